/*
 * Date picker dialog that replaces any setTitle text with the caller's title when one is given.
 * Calls made while the superclass constructor runs see the field still null, so they keep their
 * own text.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.DatePickerDialog;
import android.content.Context;

class TitledDatePickerDialog extends DatePickerDialog {
	final String title;
	final WDMsgBoxManagerImpl manager;
	TitledDatePickerDialog(final WDMsgBoxManagerImpl pMgr,
			Context context, OnDateSetListener callBack, int year,
			int monthOfYear, int dayOfMonth, final String pTitle) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		manager = pMgr;
		title = pTitle;
	}
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle( this.title!=null ? this.title : title);
	}
}
