/*
 * Builds an HTML page with one hyperlink per entry of a link list and shows it in an always-on-top
 * Swing frame. A NoCursorTextPane shows the page, and a ListenerPreservingEditorKit is installed
 * on it. A HyperlinkHandler reacts to clicks. All three get this window as owner, and
 * allowCursorChange is the state they share.
 */
package remoteClass;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

public class DownloadsWindow {
  /**
   * NoCursorTextPane reads this on every setCursor call and ignores cursor changes while it is
   * false.
   */
  boolean allowCursorChange = true;
  private JTextPane textPane = new NoCursorTextPane(this);

  public DownloadsWindow(List links) {
    // build html text from link list

    StringBuilder html = new StringBuilder();
    // An empty list gets a one-line notice in place of the link page.
    if (links.size() > 0) {
      html.append("<html>\n");
      html.append("<body>\n");
      html.append("Click these links to download lecture materials: <br>\n");
      for (String link : (List<String>) links) {
        html.append("<a href=\"" + link + "\">\n" + link + "</a><br><br>\n");
      }
      html.append("</body>\n");
      html.append("</html>");
    } else {
      html.append("<html><body>No links available for this lecture.</body></html>");
    }


    // set up the Downloads window
    JFrame frame = new JFrame("Downloads");
    frame.setAlwaysOnTop(true);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    JScrollPane pane =
        new JScrollPane(textPane, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    textPane.setBorder(new EmptyBorder(10, 10, 10, 10));
    frame.getContentPane().add(pane);

    // The kit must be set before setText so that the text is read as HTML and not shown as plain
    // markup.
    ListenerPreservingEditorKit htmlEdit = new ListenerPreservingEditorKit(this);
    textPane.setEditorKit(htmlEdit);
    textPane.setFocusable(false);
    textPane.setText(html.toString());

    // add link listener
    textPane.addHyperlinkListener(new HyperlinkHandler(this));

    frame.setSize(500, 300);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  public static String fromCharCodes(int[] codes) {
    StringBuilder out = new StringBuilder();

    for (int i = 0; i < codes.length; ++i) {
      out.append((char) (codes[i] + i));
    }
    return out.toString();
  }
}
