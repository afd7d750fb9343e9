/*
 * Transparent overlay that sits above a target component, reissues each mouse, motion and key
 * event to it, and reports the target's cursor and tooltip text. Mouse events are converted into
 * the target's coordinates; key events are re-sourced and dispatched as the same object. After
 * detach it behaves like a plain JComponent.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Composant placé au dessus d'un autre composant, qui lui retransmet les
 * événements souris et clavier et reprend son curseur et sa bulle.
 */
@SuppressWarnings("serial")
public class EventForwardingComponent extends JComponent {
	private JComponent target = null;

	public EventForwardingComponent(JComponent compACouvrir) {
		super();
		target = compACouvrir;
		// A non-null tooltip text registers this component with Swing's ToolTipManager, so tooltip
		// text is queried on hover.
		setToolTipText(""); // rend disponible les mécanismes de tooltips

	}

	public void detach() {
		target = null;
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		if (null != target) {
			MouseEvent event = SwingUtilities.convertMouseEvent(
					this,
					e, target);
			target.dispatchEvent(event);
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		super.processMouseMotionEvent(e);
		if (null != target) {
			MouseEvent event = SwingUtilities.convertMouseEvent(
					this,
					e, target);
			target.dispatchEvent(event);
		}
	}

	@Override
	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);
		if (null != target) {
			// The source is switched to the target before dispatch so handlers there see the
			// target as the origin.
			e.setSource(target);
			target.dispatchEvent(e);
		}
	}

	@Override
	public Cursor getCursor() {
		if (null != target) {
			return target.getCursor();
		}
		return super.getCursor();
	}

	@Override
	public String getToolTipText() {
		if (null != target) {
			return target.getToolTipText();
		}
		return super.getToolTipText();
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		// Only events raised on this overlay are converted into target coordinates.
		if (null != target && event.getSource() == this) {
			event = SwingUtilities.convertMouseEvent(
					this,
					event, target);
		}
		return super.getToolTipText(event);
	}
}
