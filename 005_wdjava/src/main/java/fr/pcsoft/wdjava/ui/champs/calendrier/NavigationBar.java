/*
 * Bar holding the month label centred between glue. When the selection mode is 2, it also holds a
 * narrow arrow button and a period popup. A left click on the label or the arrow opens that popup
 * below the label, or otherwise calls the calendar's today action. The cursor always follows the
 * calendar's main component.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.champs.ChildPanel;

class NavigationBar extends ChildPanel implements MouseListener {

	NavigationButton monthLabel;
	CalendarButton arrowButton;
	private PeriodPopupMenu periodPopup = null;


	final WDCalendrier calendar;

	public NavigationBar(WDCalendrier _calendar, JComponent _compPere,
			String _nomMois) {
		super(_compPere);
		calendar = _calendar;
		// The bar starts disabled when the calendar state is 4.
		setEnabled(_calendar._getEtat() != 4);

		monthLabel = new MonthLabelButton(this, calendar.getCompPrincipal(),
				calendar);
		monthLabel.setText(_nomMois);
		monthLabel.addMouseListener(this);

		arrowButton = new ArrowButton(this, calendar.getCompPrincipal(),
				2, calendar);
		// Largeur fixe de 10 pour le bouton fleche.
		arrowButton.setMaximumSize(new Dimension(10, Integer.MAX_VALUE));
		// Together with the maximum size set just above, this pins the arrow's width at 10 pixels
		// under BoxLayout.
		arrowButton.setMinimumSize(new Dimension(10, 0));
		arrowButton.addMouseListener(this);

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		// The glue on each side centres the label, and the arrow when present, horizontally.
		add(Box.createHorizontalGlue());
		add(monthLabel);
		// Outside mode 2, periodPopup stays null, and mouseClicked relies on that null to choose
		// the today action instead.
		if (_calendar.gestionSelection.getMode() == 2) {
			add(Box.createHorizontalStrut(2));
			add(arrowButton);
			periodPopup = new PeriodPopupMenu(_calendar);
		}
		add(Box.createHorizontalGlue());
	}

	@Override
	public void release() {
		super.release();
		// Each member is released once and then cleared, so a second call is harmless.
		if (monthLabel != null) {
			monthLabel.release();
			monthLabel = null;
		}
		if (arrowButton != null) {
			arrowButton.release();
			arrowButton = null;
		}
		if (periodPopup != null) {
			periodPopup.release();
			periodPopup = null;
		}
	}

	@Override
	public Cursor getCursor() {
		// Overridden so the bar shows whatever cursor the main component currently has.
		return calendar.getCompPrincipal().getCursor();
	}

	private int computeRowHeight() {
		// Same rule as the month panel: a ninth of the parent height, but never less than the font
		// height plus 6.
		return Math.max(getParent().getHeight() / 9, getFontMetrics(getFont())
				.getHeight() + 6);
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension _dim = super.getPreferredSize();
		_dim.height = computeRowHeight();
		return _dim;
	}

	@Override
	public void mouseClicked(MouseEvent _e) {
		if (SwingUtilities.isLeftMouseButton(_e)) {
			if (periodPopup != null) {
				// Coordinates are in the bar's space, so the popup opens at the label's
				// bottom-left corner.
				periodPopup.show(this, monthLabel.getX(), monthLabel.getY()
						+ monthLabel.getHeight());
			} else {
				calendar.onClicBtnAjourdhui();
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent _e) {
	}

	@Override
	public void mouseExited(MouseEvent _e) {
	}

	@Override
	public void mousePressed(MouseEvent _e) {
	}

	@Override
	public void mouseReleased(MouseEvent _e) {
	}

}
