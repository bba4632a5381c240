package remoteClass;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.media.MediaPlayer;

final class PlayPauseHandler implements EventHandler {
  private Launcher launcher;

  PlayPauseHandler(Launcher launcher) {
    this.launcher = launcher;
  }

  public final void handle(Event ev) {
    MediaPlayer.Status status = launcher.player.getStatus();

    // doesn't do anything if we don't know what media is involved
    if (status == MediaPlayer.Status.UNKNOWN || status == MediaPlayer.Status.HALTED) {
      return;
    }
    // handle play_pause button for all statuses where the media is ready to go
    if (status == MediaPlayer.Status.PAUSED || status == MediaPlayer.Status.READY
        || status == MediaPlayer.Status.STOPPED) {
      // rewind the movie when play button hit at the end of the media
      if (launcher.restartOnPlay) {
        // Plays from the start even if the slider was moved after end-of-media.
        launcher.player.seek(launcher.player.getStartTime());
        launcher.restartOnPlay = false;
      }
      launcher.player.play();
    } else {
      // pause the video
      launcher.player.pause();
    }

  }

}
