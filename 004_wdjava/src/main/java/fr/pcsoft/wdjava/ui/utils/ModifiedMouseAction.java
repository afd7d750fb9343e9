/*
 * Replays one mouse gesture at a point given in target's coordinates, optionally with Shift, Ctrl
 * and Alt held. execute presses the modifiers selected by bits 2, 4 and 8. It then converts the
 * point to screen coordinates, moves the pointer, and presses and/or releases button according to
 * mode, before releasing the modifiers. Nothing at all happens when the shared Robot is null.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class ModifiedMouseAction extends RobotAction {

	/**
	 * Clic souris.
	 */
	static final int MODE_CLICK = 0;

	/**
	 * Appuie souris.
	 */
	static final int MODE_PRESS = 1;

	/**
	 * Relache souris.
	 */
	static final int MODE_RELEASE = 2;

	/**
	 * Double clic.
	 */
	static final int MODE_DOUBLE_CLICK = 3;

	/**
	 * Deplacement souris.
	 */
	static final int MODE_MOVE = 4;

	private int x = 0;

	private int y = 0;

	/**
	 * Passed unchanged to Robot.mousePress and mouseRelease, so it must be a button mask such as
	 * InputEvent.BUTTON1_DOWN_MASK.
	 */
	private final int button;

	private int mode = 0;

	private JComponent target;

	private int modifiers = 0;

	/**
	 * Constructeur de l'action.
	 * @param cible cible
	 * @param button bouton
	 * @param mode mode
	 * @param x abscisse.
	 * @param y ordonnée.
	 * @param modifiers modifiers.
	 */
	public ModifiedMouseAction(JComponent cible, int button, int mode, int x,
			int y, int modifiers) {
		super();
		this.target = cible;
		this.button = button;
		this.mode = mode;
		this.x = x;
		this.y = y;
		this.modifiers = modifiers;
	}

	@Override
	public void reset() {
		target = null;
	}


	@Override
	public void execute() {
		if (robot != null) {
			boolean shift = false;
			boolean ctrl = false;
			boolean alt = false;
			if (modifiers > 0) {
				if ((modifiers & 2) == 2) {
					robot.keyPress(KeyEvent.VK_SHIFT);
					shift = true;
				}
				if ((modifiers & 4) == 4) {
					robot.keyPress(KeyEvent.VK_CONTROL);
					ctrl = true;
				}
				if ((modifiers & 8) == 8) {
					robot.keyPress(KeyEvent.VK_ALT);
					alt = true;
				}
			}
			Point point = new Point(x, y);
			// Converts in place: for x=10, y=5 on a component whose top-left is at screen (200,
			// 100), point becomes (210, 105).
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
			// The two press/release pairs are separated only by the Robot's 2 ms auto delay set in
			// RobotAction.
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
			if (modifiers > 0) {
				if (shift) {
					robot.keyRelease(KeyEvent.VK_SHIFT);
				}
				if (ctrl) {
					robot.keyRelease(KeyEvent.VK_CONTROL);
				}
				if (alt) {
					robot.keyRelease(KeyEvent.VK_ALT);
				}
			}
		}

	}
}
