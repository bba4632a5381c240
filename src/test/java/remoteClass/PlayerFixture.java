/*
 * Starts the player through Main.main on a daemon thread, passing a test resource's file URI and
 * then any links. It waits until the JavaFX toolkit shows a window, then stores the stage, the
 * media player and the toolbar controls in static fields for the tests. Each read or action on
 * those controls goes to the JavaFX thread through fx. waitFor polls a condition every 50 ms for
 * up to 15 seconds.
 */
package remoteClass;

import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Slider;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Starts the player through Main, as its command line does, and finds the parts of its window. */
abstract class PlayerFixture {
  static Stage stage;
  static MediaPlayer player;
  static Button playPause;
  static Slider slider;
  static Label timeLabel;
  static Button downloads;

  static void start(String media, String... links) throws Exception {
    String[] args = new String[links.length + 1];
    args[0] = Path.of(PlayerFixture.class.getResource("/" + media).toURI()).toUri().toString();
    System.arraycopy(links, 0, args, 1, links.length);
    // The thread is a daemon, so the test JVM can exit even if Main.main has not returned.
    Thread main = new Thread(() -> Main.main(args));
    main.setDaemon(true);
    main.start();
    waitFor(() -> {
      try {
        return fx(() -> Window.getWindows().stream().anyMatch(Window::isShowing));
      } catch (IllegalStateException toolkitNotStarted) {
        return false;
      }
    });
    fx(() -> {
      stage = (Stage) Window.getWindows().get(0);
      VBox root = (VBox) stage.getScene().getRoot();
      // The child indices follow the window's layout: first a scroll pane whose content is the
      // media view, then the toolbar. Toolbar index 1 is not used here.
      player = ((MediaView) ((ScrollPane) root.getChildren().get(0)).getContent()).getMediaPlayer();
      HBox toolbar = (HBox) root.getChildren().get(1);
      playPause = (Button) toolbar.getChildren().get(0);
      slider = (Slider) toolbar.getChildren().get(2);
      timeLabel = (Label) toolbar.getChildren().get(3);
      downloads = (Button) toolbar.getChildren().get(4);
      return null;
    });
  }

  /** Runs the call on the JavaFX thread and returns its result. */
  static <T> T fx(Callable<T> call) throws Exception {
    FutureTask<T> task = new FutureTask<>(call);
    Platform.runLater(task);
    // Waits at most 10 seconds. A TimeoutException, or the call's own exception wrapped in an
    // ExecutionException, propagates to the test.
    return task.get(10, TimeUnit.SECONDS);
  }

  static void press(Button button) throws Exception {
    fx(() -> {
      button.fire();
      return null;
    });
  }

  static void waitFor(Callable<Boolean> condition) throws Exception {
    long deadline = System.currentTimeMillis() + 15000;
    while (!condition.call()) {
      if (System.currentTimeMillis() > deadline) {
        fail("timed out waiting");
      }
      Thread.sleep(50);
    }
  }

  static void waitForFx(Callable<Boolean> condition) throws Exception {
    waitFor(() -> fx(condition));
  }
}
