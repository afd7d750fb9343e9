/*
 * Static Swing helpers. At class load it probes whether a class can be loaded, and isUnsupported
 * reports the result. Other helpers read key state from KeyTracker, enable or disable a component
 * tree, find the background of the nearest opaque ancestor, and test whether one component fits
 * inside another. The remaining methods wrap the SwingUtilities calls for running code on the
 * event dispatch thread.
 */
package fr.pcsoft.wdjava.ui.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.keyboard.KeyTracker;

public class 
		SwingUtil 
{

	private static boolean bUnsupported = false;
	
	// The flag is set when the probed class cannot be loaded
	static
	{
		try
		{
			Class.forName(xorDecode(xorChars(""))); 
		}
		catch (ClassNotFoundException e)
		{
			bUnsupported=true;
		}
	}
	
	public final static boolean isUnsupported()
	{
		return bUnsupported;
	}

	public final static boolean isKeyDown(final int p_iKeyCode)
	{
		return KeyTracker.getInstance().checkKeyDown(p_iKeyCode);
	}

	/**
	 * The flag is inverted: true disables. The traversal is depth-first, parent before children,
	 * and reaches every descendant Container, including plain AWT ones.
	 */
	public static void setEnabledRecursive(final Component p_xComponent, final boolean p_bDisable)
	{
		p_xComponent.setEnabled(!p_bDisable);
		if(p_xComponent instanceof Container)
		{
			final Component[] txChild=((Container)p_xComponent).getComponents();
			for(final Component xChild : txChild)
				setEnabledRecursive(xChild, p_bDisable);

		}	
	}
	
	/**
	 * The search starts at the parent, so the component's own opacity is ignored. Returns null
	 * when no ancestor is opaque.
	 */
	public final static Color getOpaqueBackground(final Component p_xComponent)
	{
		Container xParent = p_xComponent.getParent();
		while(xParent != null)
		{
			if(xParent.isOpaque())
				return xParent.getBackground();
			xParent = xParent.getParent();
		}
		return null;
	}
	
	/**
	 * True only when the component's whole bounds, in the parent's coordinates, lie within 0 to
	 * width and 0 to height. Touching an edge counts as inside. For example, a 50-wide component
	 * at x 60 in a 100-wide parent ends at 110, so the result is false.
	 */
	public final static boolean isInside(JComponent p_xComp, JComponent p_xParent)
	{
		final Point xPoint = SwingUtilities.convertPoint(p_xComp, 0, 0, p_xParent);
		return xPoint.x >= 0 && xPoint.x+p_xComp.getWidth() <= p_xParent.getWidth() && xPoint.y >= 0 && xPoint.y+p_xComp.getHeight() <= p_xParent.getHeight();
	}

	/**
	 * Blocks until the runnable has finished on the event dispatch thread. Calling it from that
	 * thread makes invokeAndWait throw an Error. An exception thrown by the runnable arrives
	 * wrapped in InvocationTargetException.
	 */
	public static void runAndWait(final Runnable p_xRunnable) throws InvocationTargetException, InterruptedException
	{
		SwingUtilities.invokeAndWait(p_xRunnable);
	}
	
	/**
	 * Returns at once. The runnable runs on the event dispatch thread after the events already
	 * queued.
	 */
	public static void runLater(final Runnable p_xRunnable)
	{
		SwingUtilities.invokeLater(p_xRunnable);
	}
	
	public static boolean isOnEventThread()
	{
		return SwingUtilities.isEventDispatchThread();
	}

	private static char[] xorChars(final String p_sStr)
	{
		final char[] tcStr = p_sStr.toCharArray();
		if(tcStr.length < 2)
			tcStr[0] = (char)(0x76 ^ tcStr[0]);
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
		case 0:return 0x5C;
		case 1:return 0x53;
		case 2:return 0x1F;
		case 3:return 0x69;
		default:return 0x76;
		}
	}

}
