/*
 * Runs on the JavaFX thread through Launcher.refreshUi. It writes the elapsed time in h:mm:ss and
 * the cached total into the time label. It also moves the slider to the playback position as a
 * percentage.
 */
package remoteClass;

import javafx.util.Duration;

final class UiUpdater implements Runnable {
  private Launcher launcher;

  UiUpdater(Launcher launcher) {
    this.launcher = launcher;
  }

  @Override
  public final void run() {
    Duration currentTime = launcher.player.getCurrentTime();
    int currentSeconds = (int) (currentTime.toMillis() / 1000.0);
    int hours = currentSeconds / 3600;
    int minutes = (currentSeconds - (hours * 3600)) / 60;
    int seconds = currentSeconds - (hours * 3600) - (minutes * 60);

    // format currentTime as h:mm:ss
    String time;
    time =
        hours + ":" + (minutes >= 10 ? minutes : "0" + minutes) + ":"
            + ((seconds >= 10) ? seconds : "0" + seconds);

    // update timeLabel
    launcher.timeLabel.setText(time + "/" + launcher.durationText);
    // A disabled slider also skips the position update below, so no percentage is computed against
    // an unknown length.
    launcher.slider.setDisable(launcher.duration.isUnknown());
    // Skipping while a drag is in progress keeps these updates from fighting the user's thumb.
    if (!launcher.slider.isDisabled() && launcher.duration.greaterThan(Duration.ZERO)
        && !launcher.slider.isValueChanging()) {
      // The value is a percentage of the total: 30 s into a 120 s clip sets 25.
      launcher.slider.setValue(launcher.player.getCurrentTime().toMillis()
          / launcher.player.getTotalDuration().toMillis() * 100.0);
    }
  }
}
