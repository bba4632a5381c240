/*
 * Runs the operating system's opener on the link of an activated hyperlink event: rundll32 with
 * url.dll on Windows, and "open" on any other system. An IOException from starting the command is
 * printed and not rethrown.
 */
package remoteClass;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens an activated link in the system browser with the operating system's own opener. */
final class HyperlinkHandler implements HyperlinkListener {
  HyperlinkHandler(DownloadsWindow downloadsWindow) {}

  @Override
  public final void hyperlinkUpdate(HyperlinkEvent ev) {
    if (ev.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
      return;
    }
    // The description holds the href text, because PaneMouseListener builds its events with a null
    // URL.
    String link = ev.getDescription();
    OperatingSystem os = System.getProperty("os.name").startsWith("Windows")
        ? OperatingSystem.WINDOWS : OperatingSystem.MAC;
    String[] command = os == OperatingSystem.WINDOWS
        ? new String[] {"rundll32", "url.dll,FileProtocolHandler", link}
        : new String[] {"open", link};
    try {
      Runtime.getRuntime().exec(command);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
}
