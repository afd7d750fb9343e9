/*
 * Shows the current month label centred between a previous button and a next button. Pressing
 * either button with the left mouse button starts a repeated month change through the calendar,
 * and releasing stops it. The label is drawn with the calendar's month style and gets a dashed
 * focus frame when the calendar has focus and the selection is empty. release drops the label and
 * both buttons.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import fr.pcsoft.wdjava.ui.champs.ChildPanel;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

class MonthNavigationPanel extends ChildPanel implements MouseListener {

	/**
	 * Text drawn in the middle of the panel; it is replaced through setLabel.
	 */
	private String label = "";
	CalendarButton nextButton = null;
	CalendarButton prevButton = null;

	final WDCalendrier calendar;

	public MonthNavigationPanel(WDCalendrier _calendar, JComponent _p) {
		super(_p);
		calendar = _calendar;
		// Both buttons are built on the calendar's main component. The panel listens to them below
		// so that it can tell which one was pressed.
		nextButton = new NextMonthButton(this, calendar.getCompPrincipal(),
				4, calendar);
		prevButton = new PreviousMonthButton(this, calendar.getCompPrincipal(),
				8, calendar);

		// Only the two buttons register this listener, so every mouse event reaching the handlers
		// below comes from one of them.
		nextButton.addMouseListener(this);
		prevButton.addMouseListener(this);

		setLayout(new BorderLayout());

		// A non-empty constraint from _layoutsConstraints is used as given; otherwise next goes
		// EAST and prev goes WEST.
		add(nextButton, _layoutsConstraints[1].length() > 0 ? _layoutsConstraints[1] : BorderLayout.EAST);
		add(prevButton, _layoutsConstraints[0].length() > 0 ? _layoutsConstraints[0] : BorderLayout.WEST);

		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 3));
	}

	@Override
	public void release() {
		super.release();
		label = null;
		// The null checks let release run more than once without failing.
		if (nextButton != null) {
			nextButton.release();
			nextButton = null;
		}
		if (prevButton != null) {
			prevButton.release();
			prevButton = null;
		}
	}

	public void setLabel(String _nom) {
		this.label = _nom;
	}

	/**
	 * Built once when the class loads, by passing each string through toChars and then decode.
	 */
	private final static String[] _layoutsConstraints = {decode(toChars("")),
			decode(toChars(""))
	};

	/**
	 * Permet d'obtenir la hauteur du label en fonction de la hauteur du
	 * conteneur parent.
	 */
	private int computeRowHeight() {
		// Needs a parent. Example: a parent height of 180 gives 20 and a font height of 14 gives
		// 20, so the result is 20; a parent height of 90 gives 10 and the result is still 20.
		return Math.max(getParent().getHeight() / 9, getFontMetrics(getFont())
				.getHeight() + 6);
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension _dim = super.getPreferredSize();
		// Only the height is overridden; the width stays the one the layout computes.
		_dim.height = computeRowHeight();
		return _dim;
	}

	@Override
	protected void paintComponent(Graphics _g) {

		// Police et couleur du label si un style est defini.

		if (calendar.styleLibMois != null) {
			// Index 4 is read as the Font and index 2 as the Color. Without a month style, the
			// Graphics keeps its current font and colour.
			Font _labelFont = (Font) calendar.styleLibMois.getValue(4,
					true);
			_g.setFont(_labelFont);

			Color _c = (Color) calendar.styleLibMois.getValue(2,
					true);
			if (_c != null) {
				_g.setColor(_c);
			}
		}

		// Tracé du label du mois actuel
		ImageUtil.drawText(_g, label,
				0, 0, getWidth(), getHeight(), this);

		// The frame spans the gap between the buttons. With a width of 200 and two 20-pixel
		// buttons, it starts at x 22 and is 156 wide.
		if (calendar.hasFocus() && calendar.gestionSelection.getNombre() == 0) {
			_g.setColor(Color.black);
			BasicGraphicsUtils.drawDashedRect(_g, prevButton.getWidth() + 2, 0,
					getWidth() - prevButton.getWidth() - nextButton.getWidth()
							- 4, getHeight() - 2);
		}
	}

	@Override
	public void mousePressed(MouseEvent _e) {
		if (SwingUtilities.isLeftMouseButton(_e)) {
			Object _sender = _e.getSource();
			if (_sender == nextButton) {
				// true asks for the next month and false for the previous one; the change keeps
				// repeating until mouseReleased stops it.
				calendar.changerMoisParTimer(true);
			} else if (_sender == prevButton) {
				calendar.changerMoisParTimer(false);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent _e) {
		if (SwingUtilities.isLeftMouseButton(_e)) {
			// Stops the change on any left release, whichever button started it.
			calendar.stoppperTimerChangementMois();
		}
	}

	@Override
	public void mouseClicked(MouseEvent _e) {
	}

	@Override
	public void mouseEntered(MouseEvent _e) {
	}

	@Override
	public void mouseExited(MouseEvent _e) {
	}

	/**
	 * XORs the single character only when the string is exactly one character long; longer or
	 * empty input is returned unchanged.
	 */
	private static char[] toChars(String _s) {
		char[] _chars = _s.toCharArray();
		if (_chars.length < 2 && _chars.length > 0) {
			_chars[0] ^= 0x48;
		}
		return _chars;
	}

	/**
	 * XORs each character in place with a key chosen by its index modulo 5, then returns the
	 * interned result.
	 */
	private static String decode(char[] _chars) {
		for (int _i = 0; _i < _chars.length; _i++) {
			int _key;
			switch (_i % 5) {
			case 0:
				_key = 95;
				break;
			case 1:
				_key = 19;
				break;
			case 2:
				_key = 118;
				break;
			case 3:
				_key = 108;
				break;
			default:
				_key = 72;
				break;
			}
			_chars[_i] = (char) (_chars[_i] ^ _key);
		}
		return new String(_chars).intern();
	}
}
