/*
 * Lazily creates one Robot and hands out that same instance on later calls. This Robot is separate
 * from the one InputAction creates. If creation fails, the exception is reported and null is
 * returned. Because the field stays null after a failure, the next call tries again.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.awt.AWTException;
import java.awt.Robot;

public class 
		RobotHolder
{
	private static Robot robot = null;
	
	/**
	 * The private constructor leaves static access as the only use.
	 */
	private RobotHolder()
	{
	}

	public static Robot getRobot()
	{
		if(robot == null)
		{
			try
			{
				robot = new Robot();
			}
			catch (AWTException e) 
			{
				DebugLog.reportException(logTag, e);
			}
		}
		
		return  robot;
	}
	
	private final static String logTag;

	private static char[] xorChars(final String p_sStr)
	{
		final char[] tcStr = p_sStr.toCharArray();
		if(tcStr.length < 2)
			tcStr[0] = (char)(0x4D ^ tcStr[0]);
		return tcStr;
	}

	// Reverses the rolling XOR applied to the string constants
	private static String xorDecode(final char[] p_sStr)
	{
		for(int i=0, iLen=p_sStr.length; i<iLen; i++)
			p_sStr[i] = (char)(p_sStr[i] ^ xorDecodeCar(i));
		return new String(p_sStr).intern();
	}

	private static int xorDecodeCar(final int p_iPos)
	{
		switch (p_iPos%5)
		{
		case 0:return 0x72;
		case 1:return 0x5D;
		case 2:return 0x07;
		case 3:return 0x0B;
		default:return 0x4D;
		}
	}

	static
	{		
		logTag=xorDecode(xorChars(""));
	}
}
