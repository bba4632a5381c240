/*
 * Turns user drags of the slider into seeks within the media.
 */
package remoteClass;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;

final class SliderListener implements InvalidationListener {
  private Launcher launcher;

  SliderListener(Launcher launcher) {
    this.launcher = launcher;
  }

  public final void invalidated(Observable ov) {
    if (launcher.slider.isValueChanging()) {
      // Only drags seek, so the position updates that UiUpdater writes into the slider do not loop
      // back into seeks. A value of 25 on a 200 s clip seeks to 50 s.
      launcher.player.seek(launcher.duration.multiply(launcher.slider.getValue() / 100.0));
    }
  }
}
