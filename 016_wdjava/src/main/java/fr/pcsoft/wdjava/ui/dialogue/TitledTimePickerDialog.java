/*
 * Time picker dialog whose setTitle override substitutes the caller's title whenever it is
 * non-null. During the superclass constructor the field is not yet assigned, so titles set there
 * pass through unchanged.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.TimePickerDialog;
import android.content.Context;

class TitledTimePickerDialog extends TimePickerDialog {
	final String title;
	final WDMsgBoxManagerImpl manager;
	TitledTimePickerDialog(final WDMsgBoxManagerImpl pMgr,
			Context context, TimePickerDialog.OnTimeSetListener callBack,
			int hourOfDay, int minute, boolean is24HourView, final String pTitle) {
		super(context, callBack, hourOfDay, minute, is24HourView);
		manager = pMgr;
		title = pTitle;
	}
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle( this.title!=null ? this.title : title);
	}
}
