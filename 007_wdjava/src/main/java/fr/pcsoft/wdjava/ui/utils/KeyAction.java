/*
 * Simulates one keystroke, either from a key code or from a character. Shift, Ctrl and Alt are
 * pressed before the key as the modifier bits ask, and released after it. Letters and digits go
 * through the shared Robot and do nothing when it is null. Any other character is posted as a
 * KEY_TYPED event aimed at compPrint. release() drops the component reference, so the posted-event
 * path needs perform to run before release.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

class
		KeyAction 
	extends 
		InputAction
{

	/**
	 * Used only when iKeyCode is zero. The key-code constructor leaves this field at zero, and a
	 * nonzero key code always takes priority.
	 */
	private char cKeyCar = (char)0;
	
	private int iModifiers = 0;
	
	private int iKeyCode = 0;
	
	private JComponent compPrint = null;
	
	public KeyAction(final char p_cKeyCar, final int p_iModifiers, final JComponent p_xCompPrint)
	{
		super();
		cKeyCar = p_cKeyCar;
		iModifiers = p_iModifiers;
		compPrint = p_xCompPrint;
	}
	
	public KeyAction(final int p_iKeyCode, final int p_iModifiers, final JComponent p_xCompPrint)
	{
		super();
		iKeyCode = p_iKeyCode;
		iModifiers = p_iModifiers;
		compPrint = p_xCompPrint;
	}
	
	@Override
	public void release()
	{
		compPrint = null;
	}
	
	@Override
	public void perform()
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
				pressKey(KeyEvent.VK_SHIFT);
			}
			if ((iModifiers & 4)==4)
			{
				bCtrlPressed = true;
				pressKey(KeyEvent.VK_CONTROL);
			}
			if ((iModifiers & 8)==8)
			{
				bAltPressed = true;
				pressKey(KeyEvent.VK_ALT);
			}
		}
		
		if(iKeyCode != 0)
			typeKey(iKeyCode);
		else if (cKeyCar >= 'A' && cKeyCar <= 'Z')
		{
			// With modifiers set, an uppercase letter is typed without extra Shift. Without
			// modifiers, Shift is held around it so that it comes out uppercase.
			if(iModifiers>0)
				typeKey(Character.toUpperCase(cKeyCar));
			else
				typeShifted(cKeyCar);
		}
		else if (cKeyCar >= 'a' && cKeyCar <= 'z')
			typeKey(Character.toUpperCase(cKeyCar));
		else if (cKeyCar >= '0' && cKeyCar <= '9')
			typeShifted(cKeyCar);
		else
		{
			// Other characters are posted directly as a KEY_TYPED event
			final KeyEvent e = new KeyEvent(compPrint, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, cKeyCar);
			// Unlike the other branches, this one does not depend on the Robot being available.
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);				
		}

		// Only the modifiers that were pressed are released, in the order Shift, Ctrl, Alt.
		if(iModifiers>0)
		{
			if (bShiftPressed)
				releaseKey(KeyEvent.VK_SHIFT);

			if (bCtrlPressed)
				releaseKey(KeyEvent.VK_CONTROL);
			
			if (bAltPressed)
				releaseKey(KeyEvent.VK_ALT);
		}
	}

	private void pressKey(final int p_iKeyCode)
	{
		if (robot != null)
			robot.keyPress(p_iKeyCode);		
	}
	
	private void releaseKey(final int p_iKeyCode)
	{
		if (robot != null)
			robot.keyRelease(p_iKeyCode);
	}

	// Types the key while Shift is held down
	private void typeShifted(final int p_iKeyCode)
	{
		if (robot != null)
		{
			robot.keyPress(KeyEvent.VK_SHIFT);
			robot.keyPress(p_iKeyCode);
			robot.keyRelease(p_iKeyCode);
			robot.keyRelease(KeyEvent.VK_SHIFT);
		}
	}

	/**
	 * A full press and release of one key. It is silently skipped when no Robot exists.
	 */
	private void typeKey(final int p_iKeyCode)
	{
		if (robot != null)
		{
			robot.keyPress(p_iKeyCode);
			robot.keyRelease(p_iKeyCode);
		}
	}
}
