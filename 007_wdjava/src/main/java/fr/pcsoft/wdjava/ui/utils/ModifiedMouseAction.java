/*
 * Replays one mouse action at a point given in compPrint's coordinates, holding Shift, Ctrl and
 * Alt around it as the modifier bits ask. perform first presses the modifiers, then converts the
 * point to screen coordinates, moves the pointer there, and presses or releases the button
 * according to clickType. It releases the modifiers last. Nothing at all happens when the shared
 * Robot is null.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class
		ModifiedMouseAction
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
	 * Passed straight to Robot.mousePress and mouseRelease, so it must be an InputEvent button
	 * mask.
	 */
	private final int button;
	
	private int clickType = CLICK;
	
	private JComponent compPrint = null;

	private int iModifiers = 0;
	
	public ModifiedMouseAction(final JComponent p_xCompPrint, final int p_iButton, final int p_iClickType, final int p_iX, final int p_iY, final int p_iModifiers)
	{
		super();
		compPrint = p_xCompPrint;
		button = p_iButton;
		clickType = p_iClickType;
		x = p_iX;
		y = p_iY;
		iModifiers = p_iModifiers;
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
			boolean bShiftPressed = false;
			boolean bCtrlPressed = false;
			boolean bAltPressed = false;
			// Modifier bits: 2 = Shift, 4 = Ctrl, 8 = Alt
			if(iModifiers>0)
			{
				if ((iModifiers & 2)==2)
				{
					bShiftPressed = true;
					robot.keyPress(KeyEvent.VK_SHIFT);
				}
				if ((iModifiers & 4)==4)
				{
					bCtrlPressed = true;
					robot.keyPress(KeyEvent.VK_CONTROL);
				}
				if ((iModifiers & 8)==8)
				{
					bAltPressed = true;
					robot.keyPress(KeyEvent.VK_ALT);
				}
			}
			Point p = new Point(x, y);
			// The conversion runs on every perform, so it uses the component's position at that
			// moment.
			SwingUtilities.convertPointToScreen(p, compPrint);
			// A clickType outside the five constants sends no mouse event but still presses and
			// releases the modifiers. PRESS leaves the button held until a later RELEASE action.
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
			// Sends two press-and-release pairs at one position, spaced only by the Robot's
			// auto-delay.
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
			
			if(iModifiers>0)
			{
				if (bShiftPressed)
					robot.keyRelease(KeyEvent.VK_SHIFT);

				if (bCtrlPressed)
					robot.keyRelease(KeyEvent.VK_CONTROL);
				
				if (bAltPressed)
					robot.keyRelease(KeyEvent.VK_ALT);
			}
		}		
	}
}
