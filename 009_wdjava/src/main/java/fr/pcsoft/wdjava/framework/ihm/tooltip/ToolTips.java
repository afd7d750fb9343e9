/*
 * Static helpers for Swing tooltips. Two setters push delays to the shared ToolTipManager and
 * replace negative values with defaults. Two others attach text to a component or to one tab of a
 * tabbed pane. Text containing a newline is rewritten: labels[1] is prefixed and each newline is
 * replaced with labels[0]. An empty string clears the tooltip by setting null.
 */
package fr.pcsoft.wdjava.framework.ihm.tooltip;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.ToolTipManager;

public class ToolTips
{
	/**
	 * Fallback delays in milliseconds for negative input: 750 before showing and 4000 before
	 * hiding.
	 */
	private static final int DEFAULT_INITIAL_DELAY = 750;

	private static final int DEFAULT_DISMISS_DELAY = 4000;

	public static int tooltipDelay;

	public ToolTips()
	{
	}

	public static void setDismissDelay2(int dismissDelay)
	{
		// Only negative values fall back to the default; 0 is passed through unchanged.
		if (dismissDelay < 0)
		{
			dismissDelay = DEFAULT_DISMISS_DELAY;
		}


		ToolTipManager.sharedInstance().setDismissDelay(dismissDelay);
	}

	public static void setInitialDelay2(int initialDelay)
	{
		if (initialDelay < 0)
		{
			initialDelay = DEFAULT_INITIAL_DELAY;
		}


		ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
	}


	public static void setToolTip(JComponent component, String toolTip)
	{
		// A zero-length toolTip removes the tooltip instead of showing empty text.
		if (toolTip.compareTo("") == 0)
		{
			component.setToolTipText(null);
		}
		else
		{
			if (toolTip.indexOf('\n') != -1)
			{
				toolTip = labels[1]+WDAPIJava.replaceAll(toolTip,"\n",labels[0]);
			}


			component.setToolTipText(toolTip);
		}
	}

	/**
	 * index selects the tab. The empty-text and newline rules are the same as in setToolTip.
	 */
	public static void setTabToolTip(JTabbedPane component, String toolTip, int index)
	{
		if (toolTip.compareTo("") == 0)
		{
			component.setToolTipTextAt(index, null);
		}
		else
		{
			if (toolTip.indexOf('\n') != -1)
			{
				toolTip = labels[1]+WDAPIJava.replaceAll(toolTip,"\n",labels[0]);
			}


			component.setToolTipTextAt(index, toolTip);
		}
	}


	static final private int [] decodePass = {9, 62, 67, 92, 1};

	private final static String labels [] = {
		decodeString(decodeChars("")), decodeString(decodeChars(""))
	};

	/* Decodage des chaines */
	static private String decodeString(char[] chars)
	{
		final int nLength = chars.length;
		for (int i = 0; i < nLength; i++)
		{
			// Each character is XORed with the key entry at its position modulo 5.
			chars[i] = (char)(chars[i] ^ decodePass[i % 5]);
		}
		return (new String(chars)).intern();
	}

	static private char[] decodeChars(String chaine)
	{
		final char[] chars = chaine.toCharArray();
		if(chars.length<2)
			chars[0] ^= 1;
		return chars;
	}
}
