/*
 * Invalidation listener on the player's current-time property. Each change asks the launcher to
 * refresh the toolbar on the UI thread.
 */
package remoteClass;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;

final class RefreshListener implements InvalidationListener {
  private Launcher launcher;

  RefreshListener(Launcher launcher) {
    this.launcher = launcher;
  }

  public final void invalidated(Observable ov) {

    launcher.refreshUi();
  }
}
