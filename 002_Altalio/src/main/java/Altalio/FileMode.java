package Altalio;

/**
 * Each mode is a FileModeType set built on first call and then reused. The numbers are the
 * FileModeType codes: read 0, create 1, append 2, text 3.
 */
public class FileMode {
  private static boolean readBuilt = false;
  private static _eSet readValue;
  public static _eSet read() {
    if (!readBuilt) {
      readValue = new _eSet(new FileModeType(0));
      readBuilt = true;
    }
    return readValue;
  }
  private static boolean createBuilt = false;
  private static _eSet createValue;
  public static _eSet create() {
    if (!createBuilt) {
      createValue = new _eSet(new FileModeType(1));
      createBuilt = true;
    }
    return createValue;
  }
  private static boolean appendBuilt = false;
  private static _eSet appendValue;
  public static _eSet append() {
    if (!appendBuilt) {
      appendValue = new _eSet(new FileModeType(2));
      appendBuilt = true;
    }
    return appendValue;
  }
  private static boolean readTextBuilt = false;
  private static _eSet readTextValue;
  public static _eSet readText() {
    if (!readTextBuilt) {
      // The text variants add text (3) to the base mode, so readText holds {read, text}.
      readTextValue = new _eSet()._lAppend(new FileModeType(0),new FileModeType(3));
      readTextBuilt = true;
    }
    return readTextValue;
  }
  private static boolean createTextBuilt = false;
  private static _eSet createTextValue;
  public static _eSet createText() {
    if (!createTextBuilt) {
      // Holds {create, text}.
      createTextValue = new _eSet()._lAppend(new FileModeType(1),new FileModeType(3));
      createTextBuilt = true;
    }
    return createTextValue;
  }
  private static boolean appendTextBuilt = false;
  private static _eSet appendTextValue;
  public static _eSet appendText() {
    if (!appendTextBuilt) {
      // Holds {append, text}.
      appendTextValue = new _eSet()._lAppend(new FileModeType(2),new FileModeType(3));
      appendTextBuilt = true;
    }
    return appendTextValue;
  }

}
