/*
 * Replays one mouse action at a point given in compPrint's coordinates, without modifier keys.
 * perform converts the point to screen coordinates on each call, moves the pointer there, then
 * presses and/or releases the button according to clickType. It does nothing when the shared Robot
 * is null.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class
		MouseAction 
	extends 
		InputAction
{

	final static int CLICK = 0;
	final static int PRESS = 1;
	final static int RELEASE = 2;
	final static int DOUBLE_CLICK = 3;
	final static int MOVE_ONLY = 4;

	private int x = 0;
	private int y = 0;
	
	/**
	 * An InputEvent button mask, as Robot.mousePress and mouseRelease expect.
	 */
	private final int button;
	
	private int clickType = CLICK;
	
	private JComponent compPrint = null;

	public MouseAction(final JComponent p_xCompPrint, final int p_iButton, final int p_iClickType, final int p_iX, final int p_iY)
	{
		super();
		compPrint = p_xCompPrint;
		button = p_iButton;
		clickType = p_iClickType;
		x = p_iX;
		y = p_iY;
	}
	
	@Override
	public void release()
	{
		compPrint = null;
	}

	@Override
	public void perform()
	{
		if (robot != null)
		{
			Point p = new Point(x, y);
			SwingUtilities.convertPointToScreen(p, compPrint);
			// A clickType outside the five constants does nothing at all. PRESS and RELEASE let a
			// drag be split across two actions.
			switch (clickType)
			{
			case CLICK:
				robot.mouseMove(p.x, p.y);
				robot.mousePress(button);
				robot.mouseRelease(button);
				break;
			case PRESS:
				robot.mouseMove(p.x, p.y);
				robot.mousePress(button);				
				break;
			case RELEASE:
				robot.mouseMove(p.x, p.y);
				robot.mouseRelease(button);
				break;
			case DOUBLE_CLICK:
				robot.mouseMove(p.x, p.y);
				robot.mousePress(button);
				robot.mouseRelease(button);
				robot.mousePress(button);
				robot.mouseRelease(button);
				break;
			case MOVE_ONLY:
				robot.mouseMove(p.x, p.y);
				break;
			}
		}		
	}
}
