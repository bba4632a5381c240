/*
 * Runs the player on lecture.mp4 with two links. It checks that the player starts playing, that
 * play/pause toggles, that the time label and slider follow the position, that dragging the slider
 * seeks, that Downloads pauses the player and lists the links or a notice, and that clicking a
 * link runs the opener on exactly that link. The click check relies on stubs/open being first on
 * PATH and writing each opened link to OPENED.
 */
package remoteClass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javafx.scene.media.MediaPlayer.Status;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * All the tests share one running player, so each test starts from the state the previous one
 * left.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PlayerTest extends PlayerFixture {
  static final String NOTES = "https://example.com/notes.pdf";
  static final String SLIDES = "https://example.com/slides.pdf";
  /** Where stubs/open, first on the tests' PATH, records what it opens. */
  static final Path OPENED = Path.of("/tmp/opened-links.txt");

  @BeforeAll
  static void startPlayer() throws Exception {
    start("lecture.mp4", NOTES, SLIDES);
  }

  @AfterEach
  void closeDownloadsWindows() {
    for (Frame frame : Frame.getFrames()) {
      frame.dispose();
    }
  }

  @Test
  @Order(1)
  void windowOpensAndMediaPlays() throws Exception {
    waitForFx(() -> player.getStatus() == Status.PLAYING);
    assertEquals("JrJava Class", fx(stage::getTitle));
    assertTrue(fx(stage::isShowing));
    assertEquals("Pause", fx(playPause::getText));
  }

  @Test
  @Order(2)
  void playPauseButtonPausesAndResumes() throws Exception {
    press(playPause);
    waitForFx(() -> player.getStatus() == Status.PAUSED && playPause.getText().equals("Play"));
    press(playPause);
    waitForFx(() -> player.getStatus() == Status.PLAYING && playPause.getText().equals("Pause"));
  }

  @Test
  @Order(3)
  void timeLabelShowsPositionOfTotalAndSliderFollows() throws Exception {
    waitForFx(() -> player.getCurrentTime().toSeconds() > 2);
    String text = fx(timeLabel::getText);
    double seconds = fx(() -> player.getCurrentTime().toSeconds());
    double sliderValue = fx(slider::getValue);

    // The total of 0:00:30 comes from lecture.mp4. The hours field has no fixed width.
    Matcher time = Pattern.compile("(\\d+):(\\d\\d):(\\d\\d)/0:00:30").matcher(text);
    assertTrue(time.matches(), text);
    int shown = Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
        + Integer.parseInt(time.group(3));
    // The label truncates to whole seconds and trails the player by one timer tick.
    assertTrue(shown <= seconds && seconds < shown + 1.5, text + " at " + seconds);
    // The slider runs from 0 to 100 as a share of the duration. For example, 6 s of 30 s gives 20,
    // with a tolerance of 3 points.
    assertEquals(seconds / 30 * 100, sliderValue, 3.0);
  }

  @Test
  @Order(4)
  void draggingSliderSeeksToThatShare() throws Exception {
    fx(() -> {
      // Setting valueChanging around the new value imitates a drag that ends at 50, which is half
      // of 30 s, or 15 s.
      slider.setValueChanging(true);
      slider.setValue(50);
      slider.setValueChanging(false);
      return null;
    });
    // The lower bound sits just under 15 s to allow for seek rounding. The upper bound of 17 s
    // leaves time for playback after the seek.
    waitForFx(() -> player.getCurrentTime().toSeconds() >= 14.9
        && player.getCurrentTime().toSeconds() < 17);
  }

  @Test
  @Order(5)
  void downloadsPausesAndListsEachLinkOrTheNotice() throws Exception {
    String text = textOf(openDownloads());
    assertEquals(Status.PAUSED, fx(player::getStatus));
    assertTrue(text.contains(NOTES) && text.contains(SLIDES), text);

    // With no links the window shows the notice instead. The finally block restores both links for
    // the click test that follows.
    Launcher.setLinks(List.of());
    try {
      assertTrue(textOf(openDownloads()).contains("No links available for this lecture."));
    } finally {
      Launcher.setLinks(List.of(NOTES, SLIDES));
    }
  }

  @Test
  @Order(6)
  void clickOnSecondLinkOpensExactlyItAndCursorIsHandOverLinks() throws Exception {
    JTextPane pane = openDownloads();
    // The file is cleared so that the later read sees only what this click wrote.
    Files.deleteIfExists(OPENED);
    // The offset is three characters into the slides link, so the point falls inside the link and
    // not on its edge. It then takes the middle of the line's height.
    Rectangle bounds = pane.modelToView2D(textOf(pane).indexOf(SLIDES) + 3).getBounds();
    Point onLink = new Point(bounds.x, bounds.y + bounds.height / 2);
    SwingUtilities.convertPointToScreen(onLink, pane);

    Robot robot = new Robot();
    robot.mouseMove(onLink.x, onLink.y);
    // The hand cursor comes from PaneMouseListener.mouseMoved once the pointer is over the link.
    waitFor(() -> pane.getCursor().getType() == Cursor.HAND_CURSOR);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    // Exactly SLIDES plus a newline means the opener ran once, with only the second link.
    waitFor(() -> Files.exists(OPENED) && Files.readString(OPENED).equals(SLIDES + "\n"));

    // The point 300 pixels to the right is expected to be off the link text, where the cursor
    // returns to the default.
    robot.mouseMove(onLink.x + 300, onLink.y);
    waitFor(() -> pane.getCursor().getType() == Cursor.DEFAULT_CURSOR);
  }

  /** Presses Downloads and returns the text pane of the window that opens. */
  static JTextPane openDownloads() throws Exception {
    // A snapshot of the existing frames, so the new Downloads frame can be told apart from them.
    List<Frame> before = List.of(Frame.getFrames());
    press(downloads);
    // getFrames also lists disposed frames until they are collected, so find the new one by identity.
    waitFor(() -> Arrays.stream(Frame.getFrames()).anyMatch(frame -> !before.contains(frame)));
    JFrame frame = (JFrame) Arrays.stream(Frame.getFrames())
        .filter(candidate -> !before.contains(candidate)).findFirst().get();
    assertEquals("Downloads", frame.getTitle());
    waitFor(frame::isShowing);
    // The Downloads window's first content component is a scroll pane, and its viewport's view is
    // the text pane.
    return (JTextPane) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
  }

  static String textOf(JTextPane pane) throws Exception {
    return pane.getDocument().getText(0, pane.getDocument().getLength());
  }
}
