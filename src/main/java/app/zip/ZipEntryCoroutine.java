/*
 * Continuation object for a suspending routine; its public fields keep that routine's locals
 * between suspensions. invokeSuspend stores the result, sets the sign bit of label, and calls
 * m_2.c again with this object.
 */
package app.zip;

import app.editor.util.m_2;

import java.util.Iterator;

import ha.h_2;
import ja.e_2;
import la.c_2;
import ub.e0_2;
import ub.r_2;
import ya.g_2;

public final class ZipEntryCoroutine extends c_2 {
	public r_2 source;
	public g_2 context;
	public Iterator entries;
	public h_2 scope;
	public e0_2 entry;
	public boolean finished, started;
	public Object result;
	public int label;
	public ZipEntryCoroutine(e_2 uCont) {
		super(uCont);
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return m_2.c(null, null, null,
				null, false, false, this);
	}
}
