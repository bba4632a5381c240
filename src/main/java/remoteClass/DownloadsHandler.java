/*
 * Toolbar button handler that pauses playback and then opens a new Downloads window over the
 * static link list shared through Launcher.
 */
package remoteClass;

import javafx.event.Event;
import javafx.event.EventHandler;

final class DownloadsHandler implements EventHandler {
  private Launcher launcher;

  DownloadsHandler(Launcher launcher) {
    this.launcher = launcher;
  }

  public final void handle(Event ev) {
    launcher.player.pause();
    new DownloadsWindow(Launcher.links);

  }
}
