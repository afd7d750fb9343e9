package fr.pcsoft.wdjava.misc;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Action effectuant un click souris sur un composant Swing.
 */
class ClickAction extends KeySender {
	static final int CLICK        = 0;
	static final int PRESS        = 1;
	static final int RELEASE      = 2;
	static final int DOUBLE_CLICK = 3;
	static final int MOVE         = 4;

	private int x      = 0;
	private int y      = 0;
	private int button = 0;
	private int type   = CLICK;

	private JComponent component = null;

	/**
	 * 
	 * Constructeur.
	 * @param composant Composant de destination.
	 * @param bouton Code système de la touche de la souris (BUTTON1, BUTTON2, etc.)
	 * @param type Type d'action
	 * @param x Position X du clic
	 * @param y Position Y du clic
	 */
	public ClickAction(JComponent composant,int bouton, int type, int x,int y) {
		component = composant;
		button = bouton;
		this.type = type;
		this.x=x;
		this.y=y;
	}

	/**
	 * Envoie un click souris sur un composant Swing.
	 */
	public void sendKey() {
		if (robot != null) {
			Point point = new Point(x, y);
			SwingUtilities.convertPointToScreen(point, component);
			switch (type) {
				case PRESS:
					robot.mouseMove(point.x, point.y);
					robot.mousePress(button);
					break;
				case RELEASE:
					robot.mouseMove(point.x, point.y);
					robot.mouseRelease(button);
					break;
				case DOUBLE_CLICK:
					robot.mouseMove(point.x, point.y);
					robot.mousePress(button);
					robot.mouseRelease(button);
					robot.mousePress(button);
					robot.mouseRelease(button);
					break;
				case CLICK:
					robot.mouseMove(point.x, point.y);
					robot.mousePress(button);
					robot.mouseRelease(button);
					break;
				case MOVE:
					robot.mouseMove(point.x, point.y);
					break;
			}
		}
	}
}
