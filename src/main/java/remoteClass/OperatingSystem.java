/*
 * Lists the two operating systems this code tells apart: Windows and Mac.
 */
package remoteClass;

enum OperatingSystem {
  WINDOWS, MAC
}
