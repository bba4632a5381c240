package remoteClass;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTML;

/** Fires hyperlink events on a click on a link and shows the hand cursor over links. */
final class PaneMouseListener extends MouseAdapter {
  private ListenerPreservingEditorKit kit;

  PaneMouseListener(ListenerPreservingEditorKit kit) {
    this.kit = kit;
  }

  @Override
  public final void mouseClicked(MouseEvent ev) {
    JEditorPane pane = (JEditorPane) ev.getSource();
    Element link = linkAt(pane, ev.getPoint());
    if (link != null) {
      AttributeSet anchor = (AttributeSet) link.getAttributes().getAttribute(HTML.Tag.A);
      String href = (String) anchor.getAttribute(HTML.Attribute.HREF);
      pane.fireHyperlinkUpdate(
          new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, null, href, link));
    }
  }

  @Override
  public final void mouseMoved(MouseEvent ev) {
    JEditorPane pane = (JEditorPane) ev.getSource();
    int type = linkAt(pane, ev.getPoint()) != null ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR;
    // The text pane drops cursor changes while the flag is false, so only this one gets through.
    kit.owner.allowCursorChange = true;
    pane.setCursor(Cursor.getPredefinedCursor(type));
    kit.owner.allowCursorChange = false;
  }

  /** The text element of the link drawn under the point, or null. */
  private static Element linkAt(JEditorPane pane, Point point) {
    int pos = pane.viewToModel2D(point);
    if (pos < 0) {
      return null;
    }
    Element element = ((StyledDocument) pane.getDocument()).getCharacterElement(pos);
    if (element.getAttributes().getAttribute(HTML.Tag.A) == null) {
      return null;
    }
    try {
      // viewToModel2D also answers for points beside the text, so check the point is on the link.
      Rectangle2D first = pane.modelToView2D(element.getStartOffset());
      Rectangle2D last = pane.modelToView2D(element.getEndOffset());
      return point.x >= first.getX() && point.x <= last.getX() && point.y >= first.getY()
          && point.y <= first.getMaxY() ? element : null;
    } catch (BadLocationException ex) {
      return null;
    }
  }
}
