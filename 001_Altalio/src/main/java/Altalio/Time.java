package Altalio;

public final class Time extends _eStorable
{
	
   public  /*const */ int seconds;
   public  /*const */ int minutes;
   public  /*const */ int hours;
   public  /*const */ int day;
   public  /*const */ int date;
   public  /*const */ int month;
   public  /*const */ int year;
	
	public _eSeq _rtoString()
	{
		return _eSystem._lString("Year=")._oPlusPlus(_eSystem._ltoString(this.year),null)._oPlusPlus(_eSystem._lString(";Month="),null)._oPlusPlus(_eSystem._ltoString(this.month),null)._oPlusPlus(_eSystem._lString(";Date="),null)._oPlusPlus(_eSystem._ltoString(this.date),null)._oPlusPlus(_eSystem._lString(";Day="),null)._oPlusPlus(_eSystem._ltoString(this.day),null)._oPlusPlus(_eSystem._lString(";Hour="),null)._oPlusPlus(_eSystem._ltoString(this.hours),null)._oPlusPlus(_eSystem._lString(";Min="),null)._oPlusPlus(_eSystem._ltoString(this.minutes),null)._oPlusPlus(_eSystem._lString(";Sec="),null)._oPlusPlus(_eSystem._ltoString(this.seconds),null);
	}

	/**
	 * Returns 0 for less, 1 for equal and 2 for greater, matching _oLess and _oLessOrEqual below.
	 */
	public int _lRank( Time v)
	{
		if (this == v)
		{
			return 1;
		}
		else
		{
			int r;
			// The first field that differs decides, in the order year, month, date, day, hours,
			// minutes, seconds. So day only matters when year, month and date agree.
			if (1 == ( r=_eSystem._oRank(this.year,v.year)) )
			{
				if (1 == (r=_eSystem._oRank(this.month,v.month)) )
				{
					if (1 == (r=_eSystem._oRank(this.date,v.date)) )
					{
						if (1 == (r=_eSystem._oRank(this.day,v.day)) )
						{
							if (1 == (r=_eSystem._oRank(this.hours,v.hours)) )
							{
								if (1 == (r=_eSystem._oRank(this.minutes,v.minutes)) )
								{
									r = _eSystem._oRank(this.seconds,v.seconds);
								} 
							} 
						} 
					} 
				} 
			} 
			return r;
		}
	}

	/**
	 * Equal times fall back to class rank. A non-Time argument is ranked by the superclass.
	 */
	public int _oRank( _eAny v)
	{
		int r;
		if (v instanceof Time)
		{
			if (1 == (r=this._lRank((Time)v)) )
			{
				r = this._lClassRank(v);
			}  
		}
		else
		{
			r = super._oRank(v);
		} 
		return r;
	}

	public Time(int seconds, int minutes, int hours, int day, int date, int month, int year)
	{
		this.seconds = seconds;
		this.minutes = minutes;
		this.hours = hours;
		this.day = day;
		this.date = date;
		this.month = month;
		this.year = year;
	}

	public boolean _lEqual(Time v)
	{
		boolean r;
		if (this == v)
		{
			r = true;
		}
		else
		{
			r = v.month == this.month && v.year == this.year && v.date == this.date && v.day == this.day && v.hours == this.hours && v.minutes == this.minutes && v.seconds == this.seconds;
		} 
		return r;
	}

	public boolean _oLess(Time v)
	{
		return this._oRank(v) == 0;
	}

	public boolean _oLessOrEqual(Time v)
	{
		return this._oRank(v) != 2;
	}

	/**
	 * Only an exact Time is accepted and null gives false. This overloads equals rather than
	 * overriding equals(Object).
	 */
	public boolean equals( _eAny a1)
	{
		return ( a1 == this)  ||  (null != a1  &&  a1.getClass() == Time .class   && this._lEqual((Time)a1));
	}

}
