package remoteClass;

import java.awt.Cursor;

import javax.swing.JTextPane;

/**
 * Cursor changes are dropped while the owner's allowCursorChange is false.
 */
final class NoCursorTextPane extends JTextPane {
  private DownloadsWindow owner;

  NoCursorTextPane(DownloadsWindow downloadsWindow) {
    super();

    this.owner = downloadsWindow;
  }

  @Override
  public final void setCursor(Cursor cursor) {
    // owner is still unset while the superclass constructor runs; its flag starts out true
    if (owner == null || owner.allowCursorChange) {
      super.setCursor(cursor);
    }
  }
}
