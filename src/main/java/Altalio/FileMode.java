/*
 * Supplies six file mode sets, each made of FileModeType values, through static accessors. Each
 * accessor builds its set on the first call and returns the cached set after that. The plain modes
 * hold one value, and the text modes also hold text.
 */
package Altalio;

/**
 * Each mode is a FileModeType set built on first call and then reused.
 */
public class FileMode {
  /**
   * Each Built flag is set only after its value field is assigned, so the first call builds the
   * set and later calls go straight to the return.
   */
  private static boolean readBuilt = false;
  private static _eSet readValue;
  public static _eSet read() {
    if (!readBuilt) {
      // A single-element set, so read() holds only FileModeType.read and not text.
      readValue = new _eSet(new FileModeType(FileModeType.read));
      readBuilt = true;
    }
    return readValue;
  }
  private static boolean createBuilt = false;
  private static _eSet createValue;
  public static _eSet create() {
    if (!createBuilt) {
      createValue = new _eSet(new FileModeType(FileModeType.create));
      createBuilt = true;
    }
    return createValue;
  }
  private static boolean appendBuilt = false;
  private static _eSet appendValue;
  public static _eSet append() {
    if (!appendBuilt) {
      appendValue = new _eSet(new FileModeType(FileModeType.append));
      appendBuilt = true;
    }
    return appendValue;
  }
  private static boolean readTextBuilt = false;
  private static _eSet readTextValue;
  public static _eSet readText() {
    if (!readTextBuilt) {
      // The text variants add text to the base mode, so readText holds {read, text}.
      readTextValue = new _eSet()._lAppend(new FileModeType(FileModeType.read),new FileModeType(FileModeType.text));
      readTextBuilt = true;
    }
    return readTextValue;
  }
  private static boolean createTextBuilt = false;
  private static _eSet createTextValue;
  public static _eSet createText() {
    if (!createTextBuilt) {
      // Holds {create, text} and is built the same way as readText.
      createTextValue = new _eSet()._lAppend(new FileModeType(FileModeType.create),new FileModeType(FileModeType.text));
      createTextBuilt = true;
    }
    return createTextValue;
  }
  private static boolean appendTextBuilt = false;
  private static _eSet appendTextValue;
  public static _eSet appendText() {
    if (!appendTextBuilt) {
      appendTextValue = new _eSet()._lAppend(new FileModeType(FileModeType.append),new FileModeType(FileModeType.text));
      appendTextBuilt = true;
    }
    return appendTextValue;
  }

}
