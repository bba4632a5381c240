package remoteClass;

import java.util.Arrays;

/** Starts the player from the command line: the media URI, then the download links. */
public class Main {
  public static void main(String[] args) {
    Launcher.setMediaSource(args[0]);
    Launcher.setLinks(Arrays.asList(args).subList(1, args.length));
    Launcher.launchClass(args);
  }
}
