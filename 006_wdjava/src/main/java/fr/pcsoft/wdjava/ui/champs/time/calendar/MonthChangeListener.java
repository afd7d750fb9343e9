/*
 * Called by CalendarModel.setDate after the grid is refilled for a new month or year.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

interface MonthChangeListener {
	void onChangementMois();
}
