/*
 * Paused callback for the media player that relabels the shared play/pause button to Play.
 */
package remoteClass;

import javafx.scene.control.Button;

final class OnPausedTask implements Runnable {
  private Button button;

  OnPausedTask(Launcher launcher, Button button) {
    this.button = button;
  }

  @Override
  public final void run() {
    button.setText("Play");
  }
}
