package remoteClass;

import java.util.List;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ScrollPane.ScrollBarPolicy;
import javafx.scene.control.Slider;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.stage.Stage;
import javafx.util.Duration;

/** A class to provide a quick way to launch JavaFX apps from other classes. */
public class Launcher extends Application {
  /**
   * Read once by start; must be set before launchClass, as the Media constructor rejects a null or
   * malformed URI.
   */
  private static String mediaSource;
  /**
   * Passed unchanged to DownloadsWindow, which needs a non-null list whose elements are all
   * strings.
   */
  static List links;
  MediaPlayer player;

  /**
   * Set by OnEndTask; OnPlayingTask consumes it by pausing once and then clearing it.
   */
  boolean pauseOnPlaying = false;

  /**
   * Set by OnEndTask; PlayPauseHandler consumes it by seeking to the start before playing.
   */
  boolean restartOnPlay = false;
  /**
   * Null until OnReadyTask runs; UiUpdater and SliderListener both read it.
   */
  Duration duration;
  Slider slider;
  Label timeLabel;
  String durationText;

  private int videoWidth = 1066;
  private int videoHeight = 600;

  /** Store the class-to-play in a static variable where the Launcher can see it. */
  public static void setMediaSource(String mediaPath) {
    mediaSource = mediaPath;
  }

  public static void setLinks(List linkList) {
    links = linkList;
  }

  /** Launch a JavaFX application. */
  public static void launchClass(String[] args) {
    // JavaFX allows this only once per JVM, and it blocks until the application exits.
    launch(args);
  }

  // Code to deal with multithreading
  // all UI actions must be done on the UI thread
  protected final void refreshUi() {
    // The time listener is attached before the slider and label exist, so early ticks are dropped
    // here.
    if (timeLabel != null && slider != null) {
      Platform.runLater(new UiUpdater(this));
    }
  }

  /** Start up the default media player for the provided file/URL. */
  @Override public void start(Stage stage) {
    // Create media player
    Media media = new Media(mediaSource);

    MediaView mediaView = new MediaView();

    player = new MediaPlayer(media);
    player.setAutoPlay(true);

    // create and set the size of the video viewing area
    mediaView.setSmooth(true);

    // add the player to the viewer
    mediaView.setMediaPlayer(player);
    mediaView.setFitWidth(videoWidth);
    mediaView.setFitHeight(videoHeight);

    // create the bottom toolbar
    HBox hb = new HBox();

    // create and format the toolbar for the bottom of the screen
    hb.setAlignment(Pos.CENTER);
    hb.setPadding(new Insets(5, 15, 5, 15));
    BorderPane.setAlignment(hb, Pos.CENTER);

    // create play/pause button and set initial state to 'pause'
    final Button playPause = new Button("Pause");
    playPause.setPrefSize(70, 18);
    playPause.setOnAction(new PlayPauseHandler(this));

    // set up the handler to control the slider
    player.currentTimeProperty().addListener(new RefreshListener(this));

    player.setOnPlaying(new OnPlayingTask(this, playPause));
    player.setOnPaused(new OnPausedTask(this, playPause));
    player.setOnReady(new OnReadyTask(this));
    // Play once, so end-of-media fires and OnEndTask can set the restart flags.
    player.setCycleCount(1);

    player.setOnEndOfMedia(new OnEndTask(this, playPause));

    // add the play/pause button to the toolbar
    hb.getChildren().add(playPause);
    hb.getChildren().add(new Label("   "));

    slider = new Slider();
    HBox.setHgrow(slider, Priority.ALWAYS);
    slider.setMinWidth(50);
    slider.setMaxWidth(Double.MAX_VALUE);

    // setup the handler to control what happens when the slider changes
    slider.valueProperty().addListener(new SliderListener(this));
    hb.getChildren().add(slider);

    // create the time label
    timeLabel = new Label("currentTime/totalTime");
    timeLabel.setPrefWidth(130);
    timeLabel.setMinWidth(50);

    // add the time display to the toolbar
    hb.getChildren().add(timeLabel);

    Button downloads = new Button("Downloads");
    downloads.setPrefSize(100, 18);
    downloads.setOnAction(new DownloadsHandler(this));
    // add the downloads button to the toolbar
    hb.getChildren().add(downloads);

    // Create a ScrollPane with the mediaView
    ScrollPane scrollPane = new ScrollPane(mediaView);
    scrollPane.setHbarPolicy(ScrollBarPolicy.ALWAYS);
    scrollPane.setVbarPolicy(ScrollBarPolicy.ALWAYS);

    // create a VBox to contain the scrollable media view and the toolbar
    VBox vb = new VBox();

    // add the scrollpane (with the viewer) and the toolbar to the VBox
    vb.getChildren().addAll(scrollPane, hb);

    stage.setScene(new Scene(vb));
    stage.setTitle("JrJava Class");
    stage.setAlwaysOnTop(true);
    stage.show();
    // Sizes are only real after show; the window can shrink below them but never grow past them.
    stage.setMaxWidth(stage.getWidth());
    stage.setMaxHeight(stage.getHeight());

    stage.setOnCloseRequest(new ExitHandler(this));
  }
}
