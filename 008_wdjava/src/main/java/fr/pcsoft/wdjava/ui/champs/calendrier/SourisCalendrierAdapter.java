/*
 * Mouse listener that copies pointer state onto a calendar button. Entering or leaving the button
 * sets its over flag, and a left-button press or release sets its pressed flag. Each change is
 * followed by a repaint so the button redraws in its new state.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Suivi du survol et de l'appui souris sur un bouton du calendrier.
 * 
 */
class SourisCalendrierAdapter extends MouseAdapter {
	
	final CalendarButton bouton;

	final WDCalendrier calendrier;

	SourisCalendrierAdapter(CalendarButton bouton, WDCalendrier calendrier) {
		super();
		this.bouton = bouton; 
		this.calendrier = calendrier;
	}

	@Override
	public void mouseEntered(MouseEvent me) {
		bouton.over = true;
		bouton.repaint();
	}

	@Override
	public void mouseExited(MouseEvent me) {
		bouton.over = false;
		bouton.repaint();
	}

	@Override
	public void mousePressed(MouseEvent me) {
		// Other buttons leave pressed unchanged, so a right or middle click never shows the
		// pressed look.
		if (SwingUtilities.isLeftMouseButton(me)) {
			bouton.pressed = true;
			bouton.repaint();
		}
	}

	@Override
	public void mouseReleased(MouseEvent me) {
		if (SwingUtilities.isLeftMouseButton(me)) {
			bouton.pressed = false;
			bouton.repaint();
		}
	}

};
