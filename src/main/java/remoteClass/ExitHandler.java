/*
 * Close-request handler that shuts down the JavaFX runtime and then ends the JVM with status 0.
 */
package remoteClass;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventHandler;

final class ExitHandler implements EventHandler {
  ExitHandler(Launcher launcher) {}

  public final void handle(Event t) {
    Platform.exit();
    System.exit(0);
  }
}
