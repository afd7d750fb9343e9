package fr.pcsoft.wdjava.framework.automation;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Replays a mouse action at a point given in component coordinates. perform converts (posX, posY)
 * to screen coordinates through component and moves the pointer there. It then presses, releases,
 * clicks once or twice, or only moves, depending on clickMode.
 */
class MouseClickAction extends InputAction {

	/**
	 * Values of clickMode; any other value makes perform do nothing after the conversion.
	 */
	static final int MODE_CLICK = 0;
	static final int MODE_PRESS = 1;
	static final int MODE_RELEASE = 2;
	static final int MODE_DOUBLE_CLICK = 3;
	static final int MODE_MOVE = 4;

	
	private int posX = 0;
	private int posY = 0;
	/**
	 * Passed unchanged to Robot.mousePress and mouseRelease, which take button masks such as
	 * InputEvent.BUTTON1_DOWN_MASK.
	 */
	private final int button;
	private int clickMode = 0;
	private JComponent component = null;
	
	public MouseClickAction(JComponent _jcSource, int _nButton, int _nClickMode, int _nX, int _nY) {
		component = _jcSource;
		button = _nButton;
		clickMode = _nClickMode;
		posX = _nX;
		posY = _nY;
	}

	@Override
	public void release() {
		component = null;

	}

	

	@Override
	public void perform() {
		if( robot != null ) {
			// Coordonnées dans la fenêtre
			Point ptScreenPos = new Point( posX, posY );
			// Conversion en coordonnées dans l'écran
			SwingUtilities.convertPointToScreen(ptScreenPos,this.component);
			// Example: with the component's origin at screen (100, 50), posX 10 and posY 5 become
			// (110, 55).
			switch( clickMode ) {
				case MODE_CLICK:
					robot.mouseMove(ptScreenPos.x,ptScreenPos.y);
					robot.mousePress(button);
					robot.mouseRelease(button);
					break;
				// Separate press and release modes let a PRESS, MOVE, RELEASE sequence hold the
				// button across moves.
				case MODE_PRESS:
					robot.mouseMove(ptScreenPos.x,ptScreenPos.y);
					robot.mousePress(button);
					break;
				case MODE_RELEASE:
					robot.mouseMove(ptScreenPos.x,ptScreenPos.y);
					robot.mouseRelease(button);
					break;
				case MODE_DOUBLE_CLICK:
					robot.mouseMove(ptScreenPos.x,ptScreenPos.y);
					robot.mousePress(button);
					robot.mouseRelease(button);
					robot.mousePress(button);
					robot.mouseRelease(button);
					break;
				case MODE_MOVE:
					robot.mouseMove(ptScreenPos.x,ptScreenPos.y);
					break;
				default:
					// rien
			}
		}
	}
	
}
