/*
 * Non-focusable label that paints normally, then draws its own underline under the character
 * picked by the holder's indexSoulignement.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

class UnderlineLabel extends JLabel
{

	UnderlineLabel(LibelleHolder libelleholder)
	{
		super();
		holder = libelleholder;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		String s = getText();
		// Drawn only for non-empty, enabled text with vertical alignment 1 (SwingConstants.TOP)
		// and an index inside the text.
		if(!s.equals("") && isEnabled() && holder.composant.getVerticalAlignment() == 1 && holder.indexSoulignement >= 0 && holder.indexSoulignement < s.length())
		{
			FontMetrics fontmetrics = g.getFontMetrics();
			// x is the width of the text before the index, and y is the ascent plus 1, just below
			// the baseline. The line spans the character's width minus 1 and never ends before 0.
			int i = fontmetrics.stringWidth(s.substring(0, holder.indexSoulignement));
			int j = fontmetrics.getAscent() + 1;
			g.drawLine(i, j, Math.max(0, (i + fontmetrics.charWidth(s.charAt(holder.indexSoulignement))) - 1), j);
		}
	}

	@Override
	public boolean isFocusable()
	{
		return false;
	}

	@Override
	public boolean isRequestFocusEnabled()
	{
		return false;
	}

	final LibelleHolder holder;
}
