/*
 * Paints a clickable navigation cell for the calendar field: a gradient background, a hover or
 * pressed highlight and optional text. Mouse events are dropped while disabled, and a left press
 * first moves keyboard focus to the calendar. The cursor follows the calendar's main component.
 * Hover is set from outside through setHover, while pressed is protected.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.ChildPanel;
import fr.pcsoft.wdjava.ui.color.ThemeColors;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class NavigationButton extends ChildPanel {

	private String text = null;
	private boolean highlighted = false;
	protected boolean pressed = false;
	final WDCalendrier calendrier;

	public NavigationButton(WDCalendrier calendrier, JComponent parent) {
		super(parent);
		this.calendrier = calendrier;
		addMouseListener(new EcouteurSourisCase(this,calendrier));
	}

	/** {@inheritDoc} */
	@Override
	public void release() {
		super.release();
		text = null;
	}

	/** {@inheritDoc} */
	@Override
	public Cursor getCursor() {
		return calendrier.getCompPrincipal().getCursor();
	}

	/** {@inheritDoc} */
	@Override
	protected void processMouseEvent(MouseEvent ev) {

		// A disabled button swallows every mouse event, so the listener added in the constructor
		// never sees them.
		if (!isEnabled()) {
			return;
		}
		
		if (ev.getID() == MouseEvent.MOUSE_PRESSED) {
			if (SwingUtilities.isLeftMouseButton(ev)) {    				
				// Focus goes to the calendar's main component rather than to this button, so
				// keyboard input stays with the calendar.
				if (!calendrier.hasFocus()) {
					calendrier.getCompPrincipal().requestFocusInWindow();
				}
			}
		}
		super.processMouseEvent(ev);
	}

	/** {@inheritDoc} */
	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		if (!isEnabled()) {
			return;
		}
		super.processMouseMotionEvent(e);
	}

	/**
	 * Static, so other classes in the package can toggle the highlight. It does not repaint; the
	 * caller must.
	 */
	static void setHover(NavigationButton bouton, boolean survol) {
		bouton.highlighted = survol;
	}

	public void setText(String t) {
		text = t;
	}
	
	public String getText() {
		return text;
	}

	/** {@inheritDoc} */
	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth(), h = getHeight();

		// A disabled button clears both states while painting, so it is drawn without highlight
		// and re-enabling shows no stale highlight.
		if (!isEnabled()) {
			highlighted = false;
			pressed = false;
		}

		Color fond = getBackground();

		// A null or fully transparent background would leave the gradient invisible, so the system
		// control colour is used instead.
		if (fond == null || fond.getAlpha() == 0) {
			fond = SystemColor.control;
		}
		ImageUtil.drawGradient(g,0,0,w,h,fond,Color.white,15);

		if (highlighted || pressed) {
			g.setColor(ThemeColors.getHoverColor());
			// The highlight box starts at (1,1) and is 4 pixels smaller in each direction: a 30x20
			// button gets a 26x16 box.
			g.fillRect(1,1,w-4,h-4);
			g.setColor(SystemColor.textHighlight);
			g.drawRect(1,1,w-4,h-4);
		}
		if (text != null) {
			g.setColor(getForeground());
			ImageUtil.drawText(g,text,0,0,w,h,this);
		}
	}
}
