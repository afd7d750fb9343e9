/*
 * Replays one mouse gesture, without modifier keys, at a point relative to target. The point is
 * converted to screen coordinates and the pointer moved there; button is then pressed, released,
 * both, or both twice, according to mode. Nothing is sent when the shared Robot is null or the
 * mode is unknown.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class MouseClickAction extends RobotAction {

	/**
	 * Mode values match those of ModifiedMouseAction, so callers can use the same mode number with
	 * either class.
	 */
	static final int MODE_CLICK = 0;

	static final int MODE_PRESS = 1;

	static final int MODE_RELEASE = 2;

	static final int MODE_DOUBLE_CLICK = 3;

	static final int MODE_MOVE = 4;

	private int x = 0;

	private int y = 0;

	private final int button;

	private int mode = 0;

	private JComponent target;

	/**
	 * @param cible cible
	 * @param button bouton
	 * @param mode mode
	 * @param x abscisse
	 * @param y ordonnee
	 */
	public MouseClickAction(JComponent cible, int button, int mode, int x,
			int y) {
		super();
		this.target = cible;
		this.button = button;
		this.mode = mode;
		this.x = x;
		this.y = y;
	}

	@Override
	public void reset() {
		target = null;
	}


	@Override
	public void execute() {
		if (robot != null) {
			Point point = new Point(x, y);
			// Relies on target for the conversion, so run execute before reset clears it.
			SwingUtilities.convertPointToScreen(point, target);
			switch (mode) {
			case MODE_CLICK:
				robot.mouseMove(point.x, point.y);
				robot.mousePress(button);
				robot.mouseRelease(button);
				break;
			case MODE_PRESS:
				robot.mouseMove(point.x, point.y);
				robot.mousePress(button);
				break;
			case MODE_RELEASE:
				robot.mouseMove(point.x, point.y);
				robot.mouseRelease(button);
				break;
			case MODE_DOUBLE_CLICK:
				robot.mouseMove(point.x, point.y);
				robot.mousePress(button);
				robot.mouseRelease(button);
				robot.mousePress(button);
				robot.mouseRelease(button);
				break;
			case MODE_MOVE:
				robot.mouseMove(point.x, point.y);
				break;
			}
		}

	}
}
