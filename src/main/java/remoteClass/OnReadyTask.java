/*
 * Runs when the media is ready. It caches the duration in the launcher and formats it as h:mm:ss
 * into durationText, then asks for a UI refresh.
 */
package remoteClass;

final class OnReadyTask implements Runnable {
  private Launcher launcher;

  OnReadyTask(Launcher launcher) {
    this.launcher = launcher;
  }

  @Override
  public final void run() {
    launcher.duration = launcher.player.getMedia().getDuration();
    // Fractional seconds are dropped and hours are not padded. For example, 3725.9 s gives 1 hour,
    // 2 minutes and 5 seconds, shown as "1:02:05".
    int totalSeconds = (int) (launcher.duration.toMillis() / 1000.0);
    int hours = totalSeconds / 3600;
    int minutes = (totalSeconds - (hours * 3600)) / 60;
    int seconds = totalSeconds - (hours * 3600) - (minutes * 60);

    // update timeLabel properly
    launcher.durationText =
        hours + ":" + (minutes >= 10 ? minutes : "0" + minutes) + ":"
            + ((seconds >= 10) ? seconds : "0" + seconds);
    launcher.refreshUi();
  }
}
