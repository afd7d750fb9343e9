/*
 * Calendar header button whose enabled state follows the calendar's displayed month and its
 * maximum day bound. When it reports itself disabled, it also stops the owner's timer if one is
 * running. Its preferred width is copied from its current height.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;

import javax.swing.JComponent;

class CalendarPrevButton extends BoutonCalendrier
{

	CalendarPrevButton(TimerOwner timerowner, JComponent jcomponent, int i, WDCalendrier thecalendrier)
	{
		super(timerowner.calendrier, jcomponent, i);
		timerOwner = timerowner;
		calendrier = thecalendrier;
	}

	@Override
	public boolean isEnabled()
	{
		// Enabled only while the calendar state is 0 and one of these holds: no maximum day is
		// set, the displayed year is earlier than the bound's year, or the year is the same and
		// the displayed month is earlier. For example, a bound of month 6 of 2021 with month 5 of
		// 2021 displayed gives true.
		boolean flag = timerOwner.calendrier._getEtat() == 0 && (timerOwner.calendrier.borneMaxJour == null || timerOwner.calendrier.anneeAffichee < timerOwner.calendrier.borneMaxJour.getAnnee() || timerOwner.calendrier.anneeAffichee == timerOwner.calendrier.borneMaxJour.getAnnee() && timerOwner.calendrier.moisAffiche < timerOwner.calendrier.borneMaxJour.getMois());
		// A running timer is stopped as soon as the check fails, so it cannot keep firing past the
		// bound.
		if(!flag && TimerOwner.getTimer(timerOwner) != null)
			TimerOwner.arreterTimer(timerOwner);
		return flag;
	}

	@Override
	public Dimension getPreferredSize()
	{
		Dimension dimension = super.getPreferredSize();
		// The preferred width equals the current height, so the button stays square after layout.
		dimension.width = getHeight();
		return dimension;
	}

	final WDCalendrier calendrier;
	final TimerOwner timerOwner;
}
