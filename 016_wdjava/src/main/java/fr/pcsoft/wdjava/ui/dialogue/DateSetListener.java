/*
 * Writes the date chosen in a date picker into slot 0 of the caller's array.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import fr.pcsoft.wdjava.core.types.WDDate;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final WDDate[]	result;
	final WDMsgBoxManagerImpl manager;
	DateSetListener(final WDMsgBoxManagerImpl pMgr,final WDDate[]	pResult) {
		manager = pMgr;
		result = pResult;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Android months are zero-based, so March arrives as 2 and is stored as 3.
		result[0] = new WDDate(year, monthOfYear+1, dayOfMonth);
	}
}
