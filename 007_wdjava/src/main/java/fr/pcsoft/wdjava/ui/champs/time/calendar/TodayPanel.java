/*
 * Builds the row that shows today's date: a text field centred between horizontal glue and, when
 * the calendar's selection mode is 2, an arrow button and a TodayPopupMenu. The panel listens for
 * mouse events on the field and the arrow. A left click opens the menu under the field when the
 * menu exists, and otherwise tells the calendar that the today button was clicked. release frees
 * the children and drops their references.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.ChildPanel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Composant graphique correspondant à la ligne affichant la date du jour.
 */
class TodayPanel extends ChildPanel implements MouseListener {
	private CalendarCell inputField;
	private ArrowCell arrowButton;
	private TodayPopupMenu todayMenu= null;
	
	final WDCalendrier calendrier;
	public TodayPanel(WDCalendrier _calendrier, JComponent _parent,String today) {
		super(_parent);
		
		calendrier = _calendrier;
		
		// On reprend l'état du champ
		setEnabled(calendrier._getEtat()!=4);		
		
		inputField = new TodayTextField(this,calendrier.getCompPrincipal(),calendrier);
		inputField.setText(today);
		
		inputField.addMouseListener(this);
		arrowButton = new ArrowButton(this,calendrier.getCompPrincipal(),2,calendrier);
		// The arrow is held to 10 pixels wide while the BoxLayout may still stretch it vertically.
		arrowButton.setMaximumSize(new Dimension(10,Integer.MAX_VALUE));
		arrowButton.setMinimumSize(new Dimension(10,0));
		arrowButton.addMouseListener(this);

		setLayout(new BoxLayout(this,BoxLayout.LINE_AXIS));

		add(Box.createHorizontalGlue());
		add(inputField);
		
		// The arrow is created in every mode but is added, and the menu created, only in this
		// mode; otherwise todayMenu stays null, which mouseClicked uses to choose its action.
		if(calendrier.selectionJours.getSelectionMode() == 2) {
			add(Box.createHorizontalStrut(2));
			add(arrowButton);
			// Création de la popup associée à la séléction multiple si nécessaire
			todayMenu = new TodayPopupMenu(calendrier);			
		}
		
		add(Box.createHorizontalGlue());
	}
	
	@Override
	public void release() {
		super.release();
		if(inputField != null) {
		    inputField.reset();
			inputField = null;
		}
		if(arrowButton != null) {
			arrowButton.release();
			arrowButton = null;
		}
		if(todayMenu != null) {
			todayMenu.release();
			todayMenu = null;
		}
	}
	
	@Override
	public Cursor getCursor() {
		// Reports the main component's cursor instead of the panel's own cursor.
		return calendrier.getCompPrincipal().getCursor();
	}

	private int preferredRowHeight() {
		// Row height is a ninth of the parent's height but never less than the font height plus 6;
		// for example, a 180 px parent with a 16 px font gives max(20, 22) = 22.
		return Math.max(getParent().getHeight() / 9, getFontMetrics(getFont()).getHeight() + 6);
	}
	
	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.height = preferredRowHeight();
		return size;
	}
	
	
	public void mouseClicked(MouseEvent mevent) {
		if(SwingUtilities.isLeftMouseButton(mevent)) {
			if(todayMenu!=null) {
				// The menu opens just below the field, aligned with its left edge, in this panel's
				// coordinates.
				todayMenu.show(this, inputField.getX(), inputField.getY() + inputField.getHeight());
			}
			else {
				calendrier.onClicBtnAjourdhui();
			}
		}
	}

	public void mousePressed(MouseEvent e) {
		
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
		
	}

	public void mouseReleased(MouseEvent e) {
	}

	static ArrowCell _access$400(TodayPanel panel) {
		return panel.arrowButton;
	}

	static CalendarCell _access$500(TodayPanel panel) {
		return panel.inputField;
	}
}
