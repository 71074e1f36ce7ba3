/*
 * Records a host OS as an OsType ordinal plus major and minor OS and service pack numbers. It
 * renders these as one string and compares all five fields for equality.
 */
package Altalio;

/**
 * Altalio OsInfo - Name and Version of the OS host
 *
 */
public class OsInfo extends _eStorable {
  public int type;
  public int osMajorVersion;
  public int osMinorVersion;
  public int spMajorVersion;
  public int spMinorVersion;

  /**
   * Takes no service pack numbers and sets both to 0; the OsType parameter is unused in the body
   * and only selects this overload.
   */
  public  OsInfo(int type, final OsType dummyVar, int osMajorVersion, int osMinorVersion) {
    this.type = type;
    this.osMajorVersion = osMajorVersion;
    this.osMinorVersion = osMinorVersion;
  if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
    ++_eSystem.currentCheckNesting;
    --_eSystem.currentCheckNesting;
    }
    this.spMajorVersion = 0;
  if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
    ++_eSystem.currentCheckNesting;
    --_eSystem.currentCheckNesting;
    }
    this.spMinorVersion = 0;
  }

  public  OsInfo(int type, final OsType dummyVar, int osMajorVersion, int osMinorVersion, int spMajorVersion, int spMinorVersion) {
    this.type = type;
    this.osMajorVersion = osMajorVersion;
    this.osMinorVersion = osMinorVersion;
    this.spMajorVersion = spMajorVersion;
    this.spMinorVersion = spMinorVersion;
  }
  

  /**
   * Builds the type name, a space, major.minor, then " SP" and spMajor.spMinor, so linux 2.6 with
   * no service pack gives "linux 2.6 SP0.0"; type must be 0 to 4, or the name lookup throws.
   */
  public _eSeq _rtoString() {
    return OsType._ltoString(type).append(new _eWrapper_char(' '))
      ._oPlusPlus(_eSystem._ltoString(osMajorVersion).append(new _eWrapper_char('.')),(_eTemplate_0)null)
      ._oPlusPlus(_eSystem._ltoString(osMinorVersion),(_eTemplate_0)null)
      ._oPlusPlus(_eSystem._lString(" SP"),(_eTemplate_0)null)
      ._oPlusPlus(_eSystem._ltoString(spMajorVersion).append(new _eWrapper_char('.')),(_eTemplate_0)null)
      ._oPlusPlus(_eSystem._ltoString(spMinorVersion),(_eTemplate_0)null);

  }

  public boolean _lEqual(OsInfo b) {
    if(this == b) return true;
    // Every field must match, so two records that differ only in service pack are unequal.
    return b.spMajorVersion == spMajorVersion && b.spMinorVersion == spMinorVersion && b.osMinorVersion == osMinorVersion && b.osMajorVersion == osMajorVersion && b.type == type;
  }

  public boolean equals(_eAny b) {return (b == this) || (b!=null) && (b.getClass() == OsInfo.class) && this._lEqual((OsInfo)b);}
}
