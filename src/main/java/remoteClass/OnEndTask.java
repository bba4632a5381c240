package remoteClass;

import javafx.scene.control.Button;

final class OnEndTask implements Runnable {
  private Button button;
  private Launcher launcher;

  OnEndTask(Launcher launcher, Button button) {
    this.launcher = launcher;
    this.button = button;

  }

  @Override
  public final void run() {
    // The padded text differs from OnPausedTask's "Play", so text comparisons must allow both.
    button.setText(" Play ");
    launcher.pauseOnPlaying = true;
    launcher.restartOnPlay = true;
    // At end of media the player stays PLAYING and ignores pause(). A seek leaves that state but
    // resumes playback at once with no PLAYING report, so the PLAYING handler is run here instead.
    launcher.player.seek(launcher.player.getStartTime());
    launcher.player.getOnPlaying().run();
  }
}
