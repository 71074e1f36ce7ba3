/*
 * Holds a calendar time as seven int fields and orders, compares and prints it. The constructor
 * checks each field's range (year excepted) as preconditions, then again as constraints just
 * before storing it. _lRank orders two times field by field from year down to seconds. _oRank adds
 * a class-rank tie-break, and _oLess and _oLessOrEqual build on _oRank. _lEqual and equals compare
 * the seven fields directly.
 */
package Altalio;

final public class Time extends _eStorable{
	public int seconds;
	public int minutes;
	public int hours;
	/**
	 * Weekday number in 0..6, kept apart from date, which is the day of the month in 1..31.
	 */
	public int day;
	public int date;
	/**
	 * Month in 1..12; year below has no range check.
	 */
	public int month;
	public int year;
	// rank codes: 0 = less, 1 = equal, 2 = greater
	public int _lRank(Time other){
		if (this==other)
			return(1);
		int yearRank=_eSystem._oRank(this.year,other.year);
		if (yearRank==1){
			int monthRank=_eSystem._oRank(this.month,other.month);
			if (monthRank==1){
				int dateRank=_eSystem._oRank(this.date,other.date);
				if (dateRank==1){
					int dayRank=_eSystem._oRank(this.day,other.day);
					if (dayRank==1){
						int hoursRank=_eSystem._oRank(this.hours,other.hours);
						if (hoursRank==1){
							int minutesRank=_eSystem._oRank(this.minutes,other.minutes);
							// Seconds are the last key, so their rank is the result when all other
							// fields match.
							return(minutesRank==1?_eSystem._oRank(this.seconds,other.seconds):minutesRank);
						}
						return(hoursRank);
					}
					return(dayRank);
				}
				return(dateRank);
			}
			return(monthRank);
		}
		return(yearRank);
	}
	@Override
	public int _oRank(_eAny any){
		if (any instanceof Time){
			int rank=this._lRank((Time)any);
			// A field-level tie is settled by _lClassRank; values of other types go to the base
			// class ranking.
			return(rank==1?this._lClassRank(any):rank);
		}
		return(super._oRank(any));
	}
	@Override
	public _eSeq _rtoString(){
		// Prints the fields as Name=value pairs joined by ';' in the order Year, Month, Date, Day,
		// Hour, Min, Sec, for example Year=1;Month=2;Date=3;Day=4;Hour=5;Min=6;Sec=7.
		return(_eSystem._lString("Year=")._oPlusPlus(_eSystem._ltoString(this.year),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(";Month="),(_eTemplate_0)null)._oPlusPlus(_eSystem._ltoString(this.month),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(";Date="),(_eTemplate_0)null)._oPlusPlus(_eSystem._ltoString(this.date),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(";Day="),(_eTemplate_0)null)._oPlusPlus(_eSystem._ltoString(this.day),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(";Hour="),(_eTemplate_0)null)._oPlusPlus(_eSystem._ltoString(this.hours),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(";Min="),(_eTemplate_0)null)._oPlusPlus(_eSystem._ltoString(this.minutes),(_eTemplate_0)null)._oPlusPlus(_eSystem._lString(";Sec="),(_eTemplate_0)null)._oPlusPlus(_eSystem._ltoString(this.seconds),(_eTemplate_0)null));
	}
	/**
	 * All six precondition checks run before any field is stored, so with preconditions on, a bad
	 * argument fails before the object changes. The day, date and month ranges here match the
	 * constraint ranges below.
	 */
	public Time(int seconds,int minutes,int hours,int day,int date,int month,int year){
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(0,59)._ovIn(new _eWrapper_int(seconds)))
					throw new _xPre("Time.pd:53,21");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(0,59)._ovIn(new _eWrapper_int(minutes)))
					throw new _xPre("Time.pd:53,39");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(0,23)._ovIn(new _eWrapper_int(hours)))
					throw new _xPre("Time.pd:53,55");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(0,6)._ovIn(new _eWrapper_int(day)))
					throw new _xPre("Time.pd:53,69");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(1,31)._ovIn(new _eWrapper_int(date)))
					throw new _xPre("Time.pd:53,83");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enablePre&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(1,12)._ovIn(new _eWrapper_int(month)))
					throw new _xPre("Time.pd:53,99");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		// Constraint checks pair a non-negative test with the field's own range before each
		// assignment. With constraints on but preconditions off, a failure can come after earlier
		// fields were already set.
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (0>seconds)
					throw new _xConstraint("builtin.pd:90,18");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(0,59)._ovIn(new _eWrapper_int(seconds)))
					throw new _xConstraint("Time.pd:4,22");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		this.seconds=seconds;
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (0>minutes)
					throw new _xConstraint("builtin.pd:90,18");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(0,59)._ovIn(new _eWrapper_int(minutes)))
					throw new _xConstraint("Time.pd:5,22");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		this.minutes=minutes;
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (0>hours)
					throw new _xConstraint("builtin.pd:90,18");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(0,23)._ovIn(new _eWrapper_int(hours)))
					throw new _xConstraint("Time.pd:6,20");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		this.hours=hours;
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (0>day)
					throw new _xConstraint("builtin.pd:90,18");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(0,6)._ovIn(new _eWrapper_int(day)))
					throw new _xConstraint("Time.pd:7,18");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		this.day=day;
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (0>date)
					throw new _xConstraint("builtin.pd:90,18");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(1,31)._ovIn(new _eWrapper_int(date)))
					throw new _xConstraint("Time.pd:8,19");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		this.date=date;
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (0>month)
					throw new _xConstraint("builtin.pd:90,18");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		if (_eSystem.enableConstraint&&_eSystem.currentCheckNesting<=_eSystem.maxCheckNesting){
			_eSystem.currentCheckNesting++;
			try{
				if (!_eSystem._oRange(1,12)._ovIn(new _eWrapper_int(month)))
					throw new _xConstraint("Time.pd:9,20");
			}
			catch (_xCannotEvaluate e){}
			_eSystem.currentCheckNesting--;
		}
		this.month=month;
		// Year is stored without any check, so negative years are accepted.
		this.year=year;
	}
	/**
	 * Field-by-field equality over all seven fields; unlike _oRank it has no class-rank step.
	 */
	public boolean _lEqual(Time other){
		if (this==other)
			return(true);
		return(other.month==this.month&&other.year==this.year&&other.date==this.date&&other.day==this.day&&other.hours==this.hours&&other.minutes==this.minutes&&other.seconds==this.seconds);
	}
	/**
	 * True only for rank 0, so a tie or a greater value gives false.
	 */
	public boolean _oLess(Time other){
		return(this._oRank(other)==0);
	}
	/**
	 * Anything but rank 2 counts, so equal times give true.
	 */
	public boolean _oLessOrEqual(Time other){
		return(this._oRank(other)!=2);
	}
	@Override
	public boolean equals(_eAny any){
		if (any==this)
			return(true);
		if (any==null)
			return(false);
		// Only an object whose class is exactly Time can be equal; null and other _eAny types give
		// false.
		if (any.getClass()!=Time.class)
			return(false);
		Time other=(Time)any;
		return(this._lEqual(other));
	}
}
