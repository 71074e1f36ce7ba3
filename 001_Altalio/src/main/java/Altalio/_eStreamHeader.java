package Altalio;

public final class _eStreamHeader extends _eAny {
	private static boolean		magicLoaded = false;
	private static _eSeq		magicConst;

	private static boolean		sysVerLoaded = false;
	private static int			sysVerConst;

	private static boolean		magicLengthLoaded = false;
	private static int			magicLengthConst;

	private static boolean		versionSizeLoaded = false;
	private static int			versionSizeConst;

	private static boolean		rsvdHdrDataFieldSizeLoaded = false;
	private static int			rsvdHdrDataFieldSizeConst;

	private static boolean		numRsvdNumFieldsLoaded = false;
	private static int			numRsvdNumFieldsConst;

	private static boolean		sysStrLenBytesLoaded = false;
	private static int			sysStrLenBytesConst;

	private static boolean		unusedZroRsvdValueIdxLoaded = false;
	private static int			unusedZroRsvdValueIdxConst;

	private static boolean		unusedOneRsvdValueIdxLoaded = false;
	private static int			unusedOneRsvdValueIdxConst;

	private static boolean		unusedTwoRsvdValueIdxLoaded = false;
	private static int			unusedTwoRsvdValueIdxConst;

	private static boolean		unusedThrRsvdValueIdxLoaded = false;
	private static int			unusedThrRsvdValueIdxConst;

	private static _eSeq magicSeq() {
		if(!magicLoaded) {
			magicConst =
					new _eSeq()
							._lAppend(new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus(
									'E'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus(
									's'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus(
									'c'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus(
									'h'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus(
									'e'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus(
									'r'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus(
									'!'))),new _eWrapper_byte(_eSystem._lNatToByte(_eSystem._oPlus(
									'J'))));
			magicLoaded = true;
		}
		return magicConst;
	}

	public static int _aSysVer() {
		if(!sysVerLoaded) {
			sysVerConst = 0; sysVerLoaded = true;
		}
		return sysVerConst;
	}

	private static int magicLength() {
		if(!magicLengthLoaded) {
			magicLengthConst = (2 + magicSeq()._oHash()); magicLengthLoaded = true;
		}
		return magicLengthConst;
	}

	private static int versionSize() {
		if(!versionSizeLoaded) {
			versionSizeConst = 2; versionSizeLoaded = true;
		}
		return versionSizeConst;
	}

	private static int rsvdHdrDataFieldSize() {
		if(!rsvdHdrDataFieldSizeLoaded) {
			rsvdHdrDataFieldSizeConst = 8; rsvdHdrDataFieldSizeLoaded = true;
		}
		return rsvdHdrDataFieldSizeConst;
	}

	private static int numRsvdNumFields() {
		if(!numRsvdNumFieldsLoaded) {
			numRsvdNumFieldsConst = 4; numRsvdNumFieldsLoaded = true;
		}
		return numRsvdNumFieldsConst;
	}

	public static int _aSysStrLenBytes() {
		if(!sysStrLenBytesLoaded) {
			sysStrLenBytesConst = 2; sysStrLenBytesLoaded = true;
		}
		return sysStrLenBytesConst;
	}

	private static int unusedZroRsvdValueIdx() {
		if(!unusedZroRsvdValueIdxLoaded) {
			unusedZroRsvdValueIdxConst = 0; unusedZroRsvdValueIdxLoaded = true;
		}
		return unusedZroRsvdValueIdxConst;
	}

	private static int unusedOneRsvdValueIdx() {
		if(!unusedOneRsvdValueIdxLoaded) {
			unusedOneRsvdValueIdxConst = 1; unusedOneRsvdValueIdxLoaded = true;
		}
		return unusedOneRsvdValueIdxConst;
	}

	private static int unusedTwoRsvdValueIdx() {
		if(!unusedTwoRsvdValueIdxLoaded) {
			unusedTwoRsvdValueIdxConst = 2; unusedTwoRsvdValueIdxLoaded = true;
		}
		return unusedTwoRsvdValueIdxConst;
	}

	private static int unusedThrRsvdValueIdx() {
		if(!unusedThrRsvdValueIdxLoaded) {
			unusedThrRsvdValueIdxConst = 3; unusedThrRsvdValueIdxLoaded = true;
		}
		return unusedThrRsvdValueIdxConst;
	}

	private static void writeMagic(_eOutputStream s, _eSeq magStr, byte padCh, FileError e) {
		// Write the string length in _aSysStrLenBytes() bytes

		final FileError i=new FileError();
		s.write( magStr._oHash(), _aSysStrLenBytes(), i);
		e.value = i.value;

		// Write the system string characters.

		if(e.value == 0) {
			final FileError i1=new FileError();
			s.write( magStr,(byte)0, i1);
			e.value = i1.value;
		}
	}


	private void readMagic(_eInputStream s, FileError e) {
		final _eWrapper_int nRet=new _eWrapper_int();
		final FileError i=new FileError();
		s.read( nRet, _aSysStrLenBytes(), i);
		final int n=nRet.value;
		e.value = i.value;

		if(e.value == 0) {
			final _eWrapper__eAny magRet=new _eWrapper__eAny();
			final FileError i1=new FileError();
			s.read( magRet,(_eSeq)null,(byte)0,n, i1);
			magic=(_eSeq) magRet.value;
			e.value = i1.value;
		}
		else {
			magic = new _eSeq();
		}
	}

	public static void write(_eOutputStream s, int user_version, FileError e) {
		final FileError i=new FileError();
		writeMagic(s, magicSeq(),(byte)0, i);
		e.value = i.value;

		if(e.value == 0) {
			final FileError i1=new FileError();
			s.write( _aSysVer(), versionSize(), i1);
			e.value = i1.value;
			if(e.value == 0) {
				final FileError i2=new FileError();
				s.write( user_version, versionSize(), i2);
				e.value = i2.value;
				if(e.value == 0) {
					final FileError i3=new FileError();
					s.write(0, rsvdHdrDataFieldSize() * numRsvdNumFields(), i3);
					e.value = i3.value;
				}
			}
		}
	}

	public void read(_eInputStream s, FileError e) {
		// magic, system version, user version, reserved fields
		final FileError i=new FileError();
		readMagic( s, i);
		e.value = i.value;

		if(e.value == 0) {
			final _eWrapper_int sysRet=new _eWrapper_int();
			final FileError i1=new FileError();
			s.read( sysRet, versionSize(), i1);
			sysVer=(int) sysRet.value;
			e.value = i1.value;
			if(e.value == 0) {
				final _eWrapper_int usrRet=new _eWrapper_int();
				final FileError i2=new FileError();
				s.read( usrRet, versionSize(), i2);
				usrVer=(int) usrRet.value;
				e.value = i2.value;

				for(int i0 = numRsvdNumFields();e.value == 0 &&0!=i0; --i0) {
					final _eWrapper_int nRet=new _eWrapper_int();
					final FileError i3=new FileError();
					s.read( nRet, rsvdHdrDataFieldSize(), i3);
					final int n=nRet.value;
					e.value = i3.value;
					rsvdVals=rsvdVals.append(new _eWrapper_int(n));
				}
				if(e.value == 0)
					initialised = true;
			}
		}
	}

	public boolean valid() {
		return ( initialised && magicSeq() ._lEqual(magic));
	}

	public boolean _lEqual(_eStreamHeader other) {
		if(this == other)
			return true;
		if(!( other.rsvdVals._lEqual(rsvdVals)))
			return false;
		if(!(other.initialised == initialised))
			return false;
		if(!(other.usrVer == usrVer))
			return false;
		if(!(other.sysVer == sysVer))
			return false;
		if(!( other.magic._lEqual(magic)))
			return false;
		return true;
	}


	@Override
	public boolean equals(_eAny other) {
		return ( other == this || (other != null && other.getClass() == this.getClass() && _lEqual(( _eStreamHeader) other)));
	}

	private _eSeq		magic			;
	public int		sysVer			;
	public int		usrVer			;
	private _eSeq		rsvdVals		;
	private boolean	initialised		;

	{
		sysVer = usrVer = 0;
		magic = new _eSeq();
		rsvdVals = new _eSeq();
		initialised = false;
	}

}
