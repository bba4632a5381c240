/*
 * Checks the player after short.mp4 has played to its end: one press of play/pause starts it again
 * from the beginning, and a second press pauses it.
 */
package remoteClass;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.media.MediaPlayer.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EndOfMediaTest extends PlayerFixture {
  @BeforeAll
  static void startPlayer() throws Exception {
    start("short.mp4");
  }

  @Test
  void onePressAfterTheEndPlaysAgainFromTheStart() throws Exception {
    // " Play " is set at the end; the player has paused once OnPausedTask relabels it "Play".
    waitForFx(() -> player.getStatus() == Status.PAUSED && playPause.getText().equals("Play"));
    press(playPause);
    waitForFx(() -> player.getStatus() == Status.PLAYING && playPause.getText().equals("Pause"));
    // A position under one second shows that the press went back to the start and did not resume
    // at the end.
    assertTrue(fx(() -> player.getCurrentTime().toSeconds()) < 1.0);
    waitForFx(() -> timeLabel.getText().equals("0:00:01/0:00:02"));

    press(playPause);
    waitForFx(() -> player.getStatus() == Status.PAUSED && playPause.getText().equals("Play"));
  }
}
