/*
 * Base calendar cell that paints a gradient background, a hover or pressed highlight and optional
 * text within its bounds. Its own CellMouseListener sets the hover and pressed flags. Mouse events
 * are dropped while disabled, and the cursor is taken from the calendar's main component.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.EventForwardingComponent;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class CellComponent extends EventForwardingComponent {
	private String text = null;

	boolean hovered = false;

	protected boolean pressed = false;

	final WDCalendrier calendar;

	public CellComponent(WDCalendrier calendar, JComponent component) {
		super(component);
		this.calendar = calendar;
		addMouseListener(new CellMouseListener(this, calendar));
	}

	@Override
	public void detach() {
		super.detach();
		text = null;
	}

	@Override
	public Cursor getCursor() {
		return calendar.getCompPrincipal().getCursor();
	}

	@Override
	protected void processMouseEvent(MouseEvent event) {
		if (!isEnabled())
			return;
		// 501 is MouseEvent.MOUSE_PRESSED: a left press moves focus to the calendar's focus
		// component before the event is dispatched to listeners.
		if (event.getID() == 501 && SwingUtilities.isLeftMouseButton(event) && !calendar.hasFocus()) {
			calendar.focusComponent.requestFocusInWindow();
		}
		super.processMouseEvent(event);
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent mouseEvent) {
		if (!isEnabled())
			return;
		super.processMouseMotionEvent(mouseEvent);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		// Clears hover and pressed while disabled, since mouse events no longer arrive to reset
		// them.
		if (!isEnabled()) {
			hovered = false;
			pressed = false;
		}
		Color c = getBackground();
		// A null or fully transparent background falls back to the system control colour.
		if (c == null || c.getAlpha() == 0)
			c = SystemColor.control;
		ImageTransforms.paintGradient(g, 0, 0, w, h, c, Color.white, 15F);
		if (hovered || pressed) {
			g.setColor(fr.pcsoft.wdjava.ui.theme.ThemeColors.getHoverColor());
			g.fillRect(1, 1, w - 4, h - 4);
			g.setColor(SystemColor.textHighlight);
			g.drawRect(1, 1, w - 4, h - 4);
		}
		if (text != null) {
			g.setColor(getForeground());
			ImageTransforms.drawText(g, text, 0, 0, w, h, this);
		}
	}
}
