/*
 * Playing callback that normally shows Pause on the button. When the launcher's one-shot
 * pauseOnPlaying flag is set, it pauses at once and clears the flag.
 */
package remoteClass;

import javafx.scene.control.Button;

final class OnPlayingTask implements Runnable {
  private Button button;
  private Launcher launcher;

  OnPlayingTask(Launcher launcher, Button button) {
    this.launcher = launcher;
    this.button = button;

  }

  @Override
  public final void run() {
    if (launcher.pauseOnPlaying) {
      launcher.player.pause();
      launcher.pauseOnPlaying = false;
    } else {
      button.setText("Pause");
    }
  }
}
