/*
 * Creates each directory along a path, one prefix at a time, and reports the outcome through a
 * FileError holder. mkdirs first finds a start position p past the root: after the first backslash
 * that follows two leading separators, after a single leading separator, or after a drive letter,
 * colon and backslash. Any other path gets p=0 and fails without touching the file system. From p,
 * findNextEndIndex locates each following separator, and each prefix ending there, finally the
 * whole path, goes to _eLowLevelSupport.mkdircomp until one call fails.
 */
package Altalio;

final class _eEnvironmentSupport{
	/**
	 * Returns the position of the first separatorChar at or after nl, or the size of dirPath when
	 * there is none; nl must be below the size. For "/a/b" with '/' as separator, nl=1 gives 2 and
	 * nl=3 gives 4.
	 */
	private static int findNextEndIndex(final _eSeq dirPath,char nt,char separatorChar,int nl){
		 { if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((nl>=dirPath._oHash())) throw new _xPre("EnvironmentSupport.pd:20,31"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		{int q=nl;
		// From nl until dirPath.size()
		 { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>nl)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } }; { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((nl>dirPath._oHash())) throw new _xConstraint("EnvironmentSupport.pd:29,29"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		while((((dirPath._oHash() != q) && (((_eWrapper_char)dirPath._oIndex(q)).value != separatorChar)))) {
		q++; { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>q)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } }; { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((q>dirPath._oHash())) throw new _xConstraint("EnvironmentSupport.pd:29,29"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		};
		return(q);}
	}
	/**
	 * Requires a non-empty path; r is tested only when the path has at least two characters, and o
	 * only when r holds, so index 1 is never read on a one-character path.
	 */
	public static void mkdirs(final _eSeq dirPath,char nt,char separatorChar,FileError ue){
		 { if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>=dirPath._oHash())) throw new _xPre("EnvironmentSupport.pd:43,23"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		{boolean r;
		boolean o;
		if((2 <= dirPath._oHash())) r=(((_eWrapper_char)dirPath._oIndex(0)).value == separatorChar);
		 else r=(false);
		if(r) o=(((_eWrapper_char)dirPath._oIndex(1)).value == separatorChar);
		 else o=(false);
		int p;
		if(o){
		// Position just after the first backslash following the two leading separators, or 0 if none
		int q=2;
		while(true) {
		if((dirPath._oHash() == q)) { p=0;
		break;}
		// A backslash in the last position gives p=0, which is later reported as otherError.
		if((('\\' ==((_eWrapper_char)dirPath._oIndex(q)).value))) { if((((1+q) < dirPath._oHash()))) p=1+q; else p=0;
		break;}
		q++; { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>q)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		};}
		 else if((((_eWrapper_char)dirPath._oIndex(0)).value == separatorChar)) p=1;
		 else{
		// Here p=1 only for at least three characters with a colon second and a backslash third; a
		// relative path such as "a/b" gets p=0.
		boolean u;
		if((3 <= dirPath._oHash())) u=((':' ==((_eWrapper_char)dirPath._oIndex(1)).value));
		 else u=(false);
		boolean w;
		if(u) w=(('\\' ==((_eWrapper_char)dirPath._oIndex(2)).value));
		 else w=(false);
		if((u && w)) p=1;
		 else p=0;}
		 { if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { {boolean r1;
		 boolean o1;
		 int expected;
		 if((2 <= dirPath._oHash())) r1=(((_eWrapper_char)dirPath._oIndex(0)).value == separatorChar);
		  else r1=(false);
		 if(r1) o1=(((_eWrapper_char)dirPath._oIndex(1)).value == separatorChar);
		  else o1=(false);
		 if(o1){
		 _eSeq rest=dirPath.drop(2);
		 if(rest._ovIn(new _eWrapper_char('\\'))){
		 _eSeq positions=new _eSeq();
		 int size=rest._oHash();
		 for(int k=0; size > k; k=_eSystem._oSucc(k)) {
		 { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>k)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		 if((('\\' ==((_eWrapper_char)rest._oIndex(k)).value))) positions=positions.append(new _eWrapper_int(k));
		 };
		 int first=3+((_eWrapper_int)positions.min()).value;
		 if((first < dirPath._oHash())) expected=first;
		  else expected=0;}
		  else expected=0;}
		  else if((((_eWrapper_char)dirPath._oIndex(0)).value == separatorChar)) expected=1;
		  else{
		 boolean u1;
		 if((3 <= dirPath._oHash())) u1=((':' ==((_eWrapper_char)dirPath._oIndex(1)).value));
		  else u1=(false);
		 boolean w1;
		 if(u1) w1=(('\\' ==((_eWrapper_char)dirPath._oIndex(2)).value));
		  else w1=(false);
		 if(w1) expected=1;
		  else expected=0;}
		 if((p != expected)) throw new _xPost("EnvironmentSupport.pd:51,13"); }} catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		// When p equals the length, the path is only a root and there is nothing to create, so
		// this succeeds. When p is 0, otherError is set without any directory being created.
		if((dirPath._oHash() == p)) ue.value=FileError.success;
		 else if((0==p)) ue.value=FileError.otherError;
		 else{
		// Starting from index p-1, each pass moves index to the next separator at or after index+1
		// and creates the prefix of that length. For "/a/b" with '/', p=1, so mkdircomp gets "/a"
		// and then "/a/b". The loop ends when index reaches the last character or beyond, or when
		// a creation fails, which leaves that failure in ue.
		ue.value=FileError.success;
		{int index=p-1;
		 { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>index)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		// From index until dirPath.size(), or its last character when that is a separator
		while((((ue.value == FileError.success) && (dirPath._oHash() > 1+index)))) {
		{int next=1+index;
		 { if (_eSystem.enableConstraint && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if((0>next)) throw new _xConstraint("builtin.pd:90,18"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		index=findNextEndIndex(dirPath,(char)0,separatorChar,next);
		// Each call gets a fresh holder, and copying its value into ue lets the loop condition
		// stop at the first failure.
		FileError edir=new FileError();
		_eLowLevelSupport.mkdircomp(dirPath.take(index),(char)0,edir);
		ue.value=(edir.value);}
		};}}
		 { if (_eSystem.enablePost && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) { _eSystem.currentCheckNesting += 1; try { if(!(_jEnvironmentSupport._n_UndefinedRelation(ue))) throw new _xPost("EnvironmentSupport.pd:44,33"); } catch (_xCannotEvaluate dummy) {}; _eSystem.currentCheckNesting -= 1; } };
		}
	}
}
