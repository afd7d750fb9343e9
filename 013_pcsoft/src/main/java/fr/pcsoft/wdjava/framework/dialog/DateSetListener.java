/*
 * Date-picker callback that stores the chosen date in slot 0 of pickDate's array, turning the
 * picker's 0-based month into a 1-based one (month 0 becomes 1).
 */
package fr.pcsoft.wdjava.framework.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import fr.pcsoft.wdjava.framework.WDDate;

class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	final AndroidDialogs outer;
	final WDDate[] result;

	DateSetListener(AndroidDialogs outer, WDDate[] result)
	{
		this.outer = outer;
		this.result = result;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day)
	{
		result[0] = new WDDate(year, month+1, day);
	}
}
