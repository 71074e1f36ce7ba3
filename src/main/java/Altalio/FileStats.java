/*
 * A record of a file's three times, attribute set and size. The constructor stores each value,
 * _rtoString joins all five with single spaces, and _lEqual compares all five fields.
 */
package Altalio;

/**
 * Altalio FileStats - times, attributes and size of a file, as given by Environment.fileStatus
 *
 */
public class FileStats extends _eStorable {
  public Time created;
  public Time accessed;
  public Time changed;
  public _eSet attributes;
  public int size;

  /**
   * attributes holds FileAttribute values; size is in bytes.
   */
  public  FileStats(Time created, Time accessed, Time changed, _eSet attributes, final FileAttribute dummyVar, int size) {
    this.created = created;
    this.accessed = accessed;
    this.changed = changed;
    this.attributes = attributes;
    this.size = size;
  }

  /**
   * Each Time prints in its own form, such as
   * "Year=1999;Month=12;Date=31;Day=2;Hour=23;Min=59;Sec=59", and the size ends the text as a
   * plain number.
   */
  public _eSeq _rtoString() {
    return created._rtoString()._oPlusPlus(_eSystem._lString(" "),(_eTemplate_0)null)
      ._oPlusPlus(accessed._rtoString(),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(" "),(_eTemplate_0)null)
      ._oPlusPlus(changed._rtoString(),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(" "),(_eTemplate_0)null)
      ._oPlusPlus(attributes._rtoString(),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(" "),(_eTemplate_0)null)
      ._oPlusPlus(_eSystem._ltoString(size),(_eTemplate_0)null);
  }

  public boolean _lEqual(FileStats b) {
    if(this == b) return true;
    // The size is compared first; the other fields are reached through b, so b's times and set
    // must be non-null.
    return b.size == size && b.attributes._lEqual(attributes) && b.created._lEqual(created) && b.accessed._lEqual(accessed) && b.changed._lEqual(changed);
  }

  /**
   * Requires the exact class FileStats, so an instance of a subclass never counts as equal.
   */
  public boolean equals(_eAny b) {return (b == this) || (b!=null) && (b.getClass() == FileStats.class) && this._lEqual((FileStats)b);}
}
