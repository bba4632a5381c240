/*
 * HTML editor kit whose install keeps a pane's mouse handling under control. It removes the mouse
 * and mouse-motion listeners that HTMLEditorKit's own install attaches and restores the listeners
 * the pane had before. It then adds one PaneMouseListener instance for both kinds of event, built
 * with this kit and kept next to the owning DownloadsWindow.
 */
package remoteClass;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLEditorKit;

public final class ListenerPreservingEditorKit extends HTMLEditorKit {
  private PaneMouseListener mouseListener = new PaneMouseListener(this);
  final DownloadsWindow owner;

  public ListenerPreservingEditorKit(DownloadsWindow downloadsWindow) {
    super();
    this.owner = downloadsWindow;
  }

  @Override
  public final void install(JEditorPane pane) {
    // The arrays are snapshots taken before super.install adds its listeners. This lets the loops
    // below clear every listener and re-add only the earlier ones.
    MouseListener[] mouseListeners = pane.getMouseListeners();
    MouseMotionListener[] mouseMotionListeners = pane.getMouseMotionListeners();
    super.install(pane);

    for (MouseListener mouseListener : pane.getMouseListeners()) {
      pane.removeMouseListener(mouseListener);
    }
    for (MouseListener mouseListener : mouseListeners) {
      pane.addMouseListener(mouseListener);
    }
    for (MouseMotionListener mouseMotionListener : pane.getMouseMotionListeners()) {
      pane.removeMouseMotionListener(mouseMotionListener);
    }
    for (MouseMotionListener mouseMotionListener : mouseMotionListeners) {
      pane.addMouseMotionListener(mouseMotionListener);
    }
    pane.addMouseListener(this.mouseListener);
    pane.addMouseMotionListener(this.mouseListener);
  }
}
