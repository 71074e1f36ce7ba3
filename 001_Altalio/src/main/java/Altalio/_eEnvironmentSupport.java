package Altalio;

final class _eEnvironmentSupport {
	/**
	 * Returns the index of the next separator at or after niStart, or the path length if there is
	 * none.
	 */
	private static int findNextEndIndex(_eSeq sqPath, char ftFirst, char bSeparator, int niStart)
	{
		int niEnd = niStart;

		while (sqPath._oHash() != niEnd && ((_eWrapper_char)sqPath._oIndex(niEnd)).value !=  bSeparator)
			niEnd++;
		return niEnd;
	}
	/**
	 * Creates each directory prefix of the path in turn, stopping at the first error. A path that
	 * is not absolute gives error 16.
	 */
	public static void mkdirs(_eSeq sqPath, char ftFirst, char bSeparator, FileError ftError)
	{
		int niEnd;

		if (2 <= sqPath._oHash() && ((_eWrapper_char)sqPath._oIndex(0)).value == bSeparator && ((_eWrapper_char)sqPath._oIndex(1)).value == bSeparator)
			{	int i = 2;
				boolean j = true;
				while (sqPath._oHash() != i && j)
					if (j = 0x5C != ((_eWrapper_char)sqPath._oIndex(i)).value)
						i++;
				niEnd = i+1 < sqPath._oHash() ? i+1 : 0;
			}
		else
			niEnd = (((_eWrapper_char)sqPath._oIndex(0)).value == bSeparator || 3 <= sqPath._oHash() && 0x3A == ((_eWrapper_char)sqPath._oIndex(1)).value && 0x5C == ((_eWrapper_char)sqPath._oIndex(2)).value) ? 1 : 0;
		if (sqPath._oHash() == niEnd)
			ftError.value = 0;
		else if (0 == niEnd)
			ftError.value = 16;
		else 
			{	ftError.value = 0;
				int niJ = niEnd-1;
				while (0 == ftError.value && sqPath._oHash() != niJ)
				{
					// Each prefix ends just before a separator, so "a/b/c" creates "a", then
					// "a/b", then "a/b/c".
					niJ = findNextEndIndex(sqPath,'\0',bSeparator,niJ+1);
					FileError ftErrorCur = new FileError();
					_eLowLevelSupport.mkdircomp(sqPath.take(niJ),'\0',ftErrorCur);
					ftError.value = ftErrorCur.value;
				}
			}
	}
}
