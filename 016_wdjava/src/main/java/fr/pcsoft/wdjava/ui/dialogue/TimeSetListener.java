/*
 * Writes the time chosen in a time picker into slot 0 of the caller's array.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import fr.pcsoft.wdjava.core.types.WDHeure;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final WDHeure[]	result;
	final WDMsgBoxManagerImpl manager;
	TimeSetListener(final WDMsgBoxManagerImpl pMgr,final WDHeure[]	pResult) {
		manager = pMgr;
		result = pResult;
	}
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Seconds are always 0 because the picker supplies only hours and minutes.
		result[0] = new WDHeure(hourOfDay, minute, 0);	
	}
}
