/*
 * Writes and reads a fixed-layout stream header: a length-prefixed magic byte sequence, a system
 * version, a user version and four reserved fields. Lazily cached static constants fix the magic,
 * the field widths and the reserved count, and both write() and read() take their sizes from them,
 * so changing one constant changes both sides together. write() is static and emits a header whose
 * reserved data is all zero; read() fills an instance, after which valid() reports whether reading
 * completed and the magic matched. Each I/O step runs only if the previous one left the FileError
 * at success, and checks gated by _eSystem flags and a nesting counter enforce non-negative values
 * and the class invariant.
 */
package Altalio;

/**
 * A file header for a stream. This contains system-specific information, such as the system version, as well as user information such as application version and reserved values.
 */
public final class _eStreamHeader extends _eAny 
{

  /**
   * Class invariant: once the header is initialised and its magic equals the expected constant,
   * rsvdVals must give the reserved-field count (4) through _oHash(), or _xClassInvariantItem is
   * thrown carrying the caller's location string.
   */
  final void _lc_StreamHeader(java.lang.String _pc_source)
  {
    // Checks run only when their flag is on and the nesting depth has not passed the maximum; the
    // counter is raised around the test so checks triggered from inside a check stop at that
    // depth, and _xCannotEvaluate is swallowed so a check that cannot be computed counts as
    // passed.
    if (_eSystem.enableClassInvariantItem && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      try {
        if (initialised) {
          if (((_aMagic())._lEqual(magic))) {
            if ((rsvdVals._oHash() != _aNumRsvdNumFields())) {
              throw (new _xClassInvariantItem("_eStreamHeader.pd:46,33", _pc_source));
            }
          }
        }
      }
      catch (_xCannotEvaluate _pc_exception) {
      }
      _eSystem.currentCheckNesting--;
    }
  }

  /**
   * Called at the end of readMagic() and read(), so the invariant is tested after the magic or the
   * whole header has been replaced.
   */
  void _lClassInvariantCheck(java.lang.String _pc_source)
  {
    _lc_StreamHeader(_pc_source);
  }
  
  private static boolean _li_Magic = false;
  private static _eSeq _vMagic;
  /**
   * The flag-plus-field pattern builds the value on the first call and returns the same cached
   * sequence afterwards; every other constant here follows the same pattern.
   */
  private static _eSeq _aMagic() 
  {
    if (!_li_Magic) 
    {
      // Eight bytes are appended in order, each character turned into a byte through _oPlus and
      // _lNatToByte; writeMagic() emits them and valid() compares a read magic against them.
      _vMagic = new _eSeq()._lAppend(new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus('E'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus('s'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus('c'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus('h'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus('e'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus('r'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus('!'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus('J'))));
      _li_Magic = true;
    }
    return _vMagic;
  }
  
  private static boolean _li_SysVer = false;
  private static int _vSysVer;
  /**
   * Always 0 once cached, and it is the system version write() puts on the stream; the constraint
   * block holds no test, so only the nesting counter moves.
   */
  public static int _aSysVer() 
  {
    if (!_li_SysVer) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
          // Versions are always unsigned.
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      _vSysVer = 0;
      _li_SysVer = true;
    }
    return _vSysVer;
  }
  
  private static boolean _li_MagicLength = false;
  private static int _vMagicLength;
  private static int _aMagicLength() 
  {
    if (!_li_MagicLength) 
    {
      {
        // Two bytes for the length prefix plus the magic's _oHash(); with the eight bytes appended
        // above that comes to 10 if _oHash() counts the elements.
        int _pc_temp = 2 + (_aMagic())._oHash();
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          try {
            if ((0 > _pc_temp)) {
              throw (new _xConstraint("builtin.pd:90,18"));
            }
          }
          catch (_xCannotEvaluate _pc_exception) {
          }
          _eSystem.currentCheckNesting--;
        }
        _vMagicLength = _pc_temp;
      }
      _li_MagicLength = true;
    }
    return _vMagicLength;
  }
  
  private static boolean _li_VersionSize = false;
  private static int _vVersionSize;
  private static int _aVersionSize() 
  {
    if (!_li_VersionSize) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
          // Versions are written as short's (assume a short is two bytes).
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      // The width used for both sysVer and usrVer on write and read, so both versions must fit in
      // two bytes.
      _vVersionSize = 2;
      _li_VersionSize = true;
    }
    return _vVersionSize;
  }
  
  private static boolean _li_RsvdHdrDataFieldSize = false;
  private static int _vRsvdHdrDataFieldSize;
  private static int _aRsvdHdrDataFieldSize() 
  {
    if (!_li_RsvdHdrDataFieldSize) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
          // The bytes used by reserved values are 8 byte values.
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      _vRsvdHdrDataFieldSize = 8;
      _li_RsvdHdrDataFieldSize = true;
    }
    return _vRsvdHdrDataFieldSize;
  }
  
  private static boolean _li_NumRsvdNumFields = false;
  private static int _vNumRsvdNumFields;
  /**
   * Multiplied by the 8-byte field size, this gives the 32 zero bytes write() emits, and it is the
   * number of values read() loops over and the invariant expects in rsvdVals.
   */
  private static int _aNumRsvdNumFields() 
  {
    if (!_li_NumRsvdNumFields) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
          // The number of reserved 8-byte values.
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      _vNumRsvdNumFields = 4;
      _li_NumRsvdNumFields = true;
    }
    return _vNumRsvdNumFields;
  }
  
  private static boolean _li_SysStrLenBytes = false;
  private static int _vSysStrLenBytes;
  /**
   * Width of the length prefix in front of the magic, used by both writeMagic() and readMagic().
   */
  public static int _aSysStrLenBytes() 
  {
    if (!_li_SysStrLenBytes) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
          // When reading a _eString, we need to know how many bytes are used to represent the length of the string. Note: The same assumption is used for the magic string which uniquely identifies the system.
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      _vSysStrLenBytes = 2;
      _li_SysStrLenBytes = true;
    }
    return _vSysStrLenBytes;
  }
  
  private static boolean _li_UnusedZroRsvdValueIdx = false;
  private static int _vUnusedZroRsvdValueIdx;
  /**
   * The four constants hold 0, 1, 2 and 3, one per reserved value, in the order read() appends
   * them.
   */
  private static int _aUnusedZroRsvdValueIdx() 
  {
    if (!_li_UnusedZroRsvdValueIdx) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
          // Unused indexes based on ordinal names :)
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      _vUnusedZroRsvdValueIdx = 0;
      _li_UnusedZroRsvdValueIdx = true;
    }
    return _vUnusedZroRsvdValueIdx;
  }
  
  private static boolean _li_UnusedOneRsvdValueIdx = false;
  private static int _vUnusedOneRsvdValueIdx;
  private static int _aUnusedOneRsvdValueIdx() 
  {
    if (!_li_UnusedOneRsvdValueIdx) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      _vUnusedOneRsvdValueIdx = 1;
      _li_UnusedOneRsvdValueIdx = true;
    }
    return _vUnusedOneRsvdValueIdx;
  }
  
  private static boolean _li_UnusedTwoRsvdValueIdx = false;
  private static int _vUnusedTwoRsvdValueIdx;
  private static int _aUnusedTwoRsvdValueIdx() 
  {
    if (!_li_UnusedTwoRsvdValueIdx) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      _vUnusedTwoRsvdValueIdx = 2;
      _li_UnusedTwoRsvdValueIdx = true;
    }
    return _vUnusedTwoRsvdValueIdx;
  }
  
  private static boolean _li_UnusedThrRsvdValueIdx = false;
  private static int _vUnusedThrRsvdValueIdx;
  private static int _aUnusedThrRsvdValueIdx() 
  {
    if (!_li_UnusedThrRsvdValueIdx) 
    {
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      _vUnusedThrRsvdValueIdx = 3;
      _li_UnusedThrRsvdValueIdx = true;
    }
    return _vUnusedThrRsvdValueIdx;
  }
  
  ////////////////////////////////////////////////////////////////////
  // Stream Header Writing and Reading
  ////////////////////////////////////////////////////////////////////

  private _eSeq magic = new _eSeq();

  /**
   * Writes the count from magic._oHash() in a two-byte prefix, then the bytes themselves only if
   * the prefix was written; the caller's error holds the first failure.
   */
  private static void writeMagic(_eOutputStream os, _eSeq magic, byte padding, FileError error) 
  {
    FileError voidLocalError = new FileError();
    os.write(magic._oHash(), _aSysStrLenBytes(), voidLocalError); error.value = voidLocalError.value;
    if (error.value == FileError.success) 
    {
      FileError voidLocalError2 = new FileError();
      os.write(magic, (byte)0, voidLocalError2); error.value = voidLocalError2.value;
    }
  }

  /**
   * Reads the two-byte length, then exactly that many elements into magic; a failed length read
   * leaves magic empty so valid() cannot report a match.
   */
  private void readMagic(_eInputStream i, FileError error) 
  {
    _eWrapper_int length = new _eWrapper_int();
    FileError voidLocalError = new FileError();
    i.read(length, _aSysStrLenBytes(), voidLocalError); error.value = voidLocalError.value;
    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      try {
        // A negative length would be meaningless as an element count, so the constraint rejects it
        // before the body read.
        if ((0 > length.value)) {
          throw (new _xConstraint("builtin.pd:90,18"));
        }
      }
      catch (_xCannotEvaluate _pc_exception) {
      }
      _eSystem.currentCheckNesting--;
    }
    // In the case that we can't, properly, read in the magic we also need to make sure we're NOT valid!
    if (error.value == FileError.success) 
    {
      _eWrapper__eAny magicDyn = new _eWrapper__eAny();
      FileError voidLocalError2 = new FileError();
      i.read(magicDyn, (_eSeq)null, (byte)0, length.value, voidLocalError2); magic = (_eSeq)magicDyn.value; error.value = voidLocalError2.value;
    }
    else 
    {
      magic = new _eSeq();
    }
    // Runs with initialised already false from read(), so the invariant cannot fail here.
    _lClassInvariantCheck("_eStreamHeader.pd:61,14");
  }

  /**
   * Stream layout in order: magic prefix and bytes, system version (2 bytes), user version (2
   * bytes), then 32 zero bytes; with the eight-byte magic that is 2 + 8 + 2 + 2 + 32 = 46 bytes,
   * and read() must consume them in the same order.
   */
  public static void write(_eOutputStream os, int usrVersion, FileError error) 
  {
    FileError voidLocalError = new FileError();
    writeMagic(os, _aMagic(), (byte)0, voidLocalError); error.value = voidLocalError.value;
    if (error.value == FileError.success) 
    {
      FileError voidLocalError2 = new FileError();
      os.write(_aSysVer(), _aVersionSize(), voidLocalError2); error.value = voidLocalError2.value;
      if (error.value == FileError.success) 
      {
        FileError voidLocalError3 = new FileError();
        os.write(usrVersion, _aVersionSize(), voidLocalError3); error.value = voidLocalError3.value;
        if (error.value == FileError.success) 
        {
          // 8 bytes per field times 4 fields = 32, written below as one zero value of that width.
          int nullBytes = _aRsvdHdrDataFieldSize() * _aNumRsvdNumFields();
          if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
              if ((0 > nullBytes)) {
                throw (new _xConstraint("builtin.pd:90,18"));
              }
            }
            catch (_xCannotEvaluate _pc_exception2) {
            }
            _eSystem.currentCheckNesting--;
          }
          FileError voidLocalError4 = new FileError();
          os.write(0, nullBytes, voidLocalError4); error.value = voidLocalError4.value;
        }
      }
    }
  }

  /**
   * Filled by read() from the stream; the constructor starts both at zero.
   */
  public int sysVer;
  public int usrVer;

  /**
   * Holds the reserved values in stream order; read() resets it to empty before refilling it.
   */
  private _eSeq rsvdVals;

  /**
   * Set only when every read step succeeded; the invariant and valid() both depend on it.
   */
  private boolean initialised;

  /**
   * Fields are read in the same order write() emits them, into a header reset to uninitialised
   * with no reserved values. On any error, reading stops, initialised stays false, and fields
   * already read keep their new values.
   */
  public void read(_eInputStream i, FileError error) 
  {
    // Resetting first means a failed read never leaves the previous header looking initialised.
    initialised = false; rsvdVals = new _eSeq();
    FileError voidLocalError = new FileError();
    readMagic(i, voidLocalError); error.value = voidLocalError.value;
    if (error.value == FileError.success) 
    {
      _eWrapper_int sysVerDyn = new _eWrapper_int();
      FileError voidLocalError2 = new FileError();
      // The value is copied into sysVer before the error is examined, so a failed read still
      // overwrites the field.
      i.read(sysVerDyn, _aVersionSize(), voidLocalError2); sysVer = sysVerDyn.value; error.value = voidLocalError2.value;
      if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
        _eSystem.currentCheckNesting++;
        try {
          if ((0 > sysVer)) {
            throw (new _xConstraint("builtin.pd:90,18"));
          }
        }
        catch (_xCannotEvaluate _pc_exception) {
        }
        _eSystem.currentCheckNesting--;
      }
      if (error.value == FileError.success) 
      {
        _eWrapper_int usrVerDyn = new _eWrapper_int();
        FileError voidLocalError3 = new FileError();
        i.read(usrVerDyn, _aVersionSize(), voidLocalError3); usrVer = usrVerDyn.value; error.value = voidLocalError3.value;
        if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
          _eSystem.currentCheckNesting++;
          try {
            if ((0 > usrVer)) {
              throw (new _xConstraint("builtin.pd:90,18"));
            }
          }
          catch (_xCannotEvaluate _pc_exception2) {
          }
          _eSystem.currentCheckNesting--;
        }
        // Counts down from 4, stopping early on the first error; with no errors the loop appends
        // exactly four values.
        int remain = _aNumRsvdNumFields();
        while ((error.value == FileError.success && 0 != remain)) 
        {
          _eWrapper_int rsvdValDyn = new _eWrapper_int();
          FileError voidLocalError4 = new FileError();
          // Each reserved value takes 8 bytes on the stream but is held in an int.
          i.read(rsvdValDyn, _aRsvdHdrDataFieldSize(), voidLocalError4); int rsvdVal = rsvdValDyn.value; error.value = voidLocalError4.value;
          if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
              if ((0 > rsvdVal)) {
                throw (new _xConstraint("builtin.pd:90,18"));
              }
            }
            catch (_xCannotEvaluate _pc_exception) {
            }
            _eSystem.currentCheckNesting--;
          }
          // append returns the extended sequence, so the result must be assigned back to rsvdVals.
          rsvdVals = rsvdVals.append(new _eWrapper_int(rsvdVal));
          remain--;
          if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
            _eSystem.currentCheckNesting++;
            try {
              if ((0 > remain)) {
                throw (new _xConstraint("builtin.pd:90,18"));
              }
            }
            catch (_xCannotEvaluate _pc_exception2) {
            }
            _eSystem.currentCheckNesting--;
          }
        }
        // Only reached after the user version read, so initialised becomes true only if every
        // field read without error.
        if (error.value == FileError.success) 
        {
          initialised = true;
        }
      }
    }
    if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      try {
        // Postcondition evaluated through _jRtsGlobals over the stream, the error and this header;
        // a false result throws _xPost.
        if ((!_jRtsGlobals._lUndefinedRelation(i, error, this))) {
          throw (new _xPost("_eStreamHeader.pd:98,47"));
        }
      }
      catch (_xCannotEvaluate _pc_exception) {
      }
      _eSystem.currentCheckNesting--;
    }
    // With initialised true and the magic matching, this fails unless four reserved values were
    // appended.
    _lClassInvariantCheck("_eStreamHeader.pd:126,16");
  }

  public boolean valid() 
  {
    // A fully read header from a stream whose magic differs from the constant still returns false.
    return initialised && (_aMagic())._lEqual(magic);
  }

  /**
   * Sets both versions to zero, an empty reserved list and initialised false, so the invariant
   * holds trivially when checked at the end.
   */
  public _eStreamHeader() 
  {
    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      try {
      }
      catch (_xCannotEvaluate _pc_exception) {
      }
      _eSystem.currentCheckNesting--;
    }
    sysVer = 0;
    if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) {
      _eSystem.currentCheckNesting++;
      try {
        // Unversioned.
      }
      catch (_xCannotEvaluate _pc_exception2) {
      }
      _eSystem.currentCheckNesting--;
    }
    usrVer = 0;
    rsvdVals = new _eSeq();
    initialised = false;
    _lc_StreamHeader("_eStreamHeader.pd:133,90");
  }

  /**
   * Identity short-circuits; otherwise all five fields must match, including initialised, so an
   * unread header never equals a read one even with the same versions.
   */
  public boolean _lEqual(_eStreamHeader _pd_source) 
  {
    if (this == _pd_source) {
      return true;
    }
    else {
      return ((_pd_source.rsvdVals)._lEqual(rsvdVals)) && _pd_source.initialised == initialised && _pd_source.usrVer == usrVer && _pd_source.sysVer == sysVer && ((_pd_source.magic)._lEqual(magic));
    }
  }

  @Override
  public boolean equals(_eAny _pd_source) 
  {
    // Requires the exact runtime class; null or another type gives false before _lEqual is
    // reached.
    return _pd_source == this || (_pd_source != null && _pd_source.getClass() == _eStreamHeader.class && this._lEqual((_eStreamHeader)_pd_source));
  }
}
