package fr.pcsoft.wdjava.ui.champs;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLayeredPane;

/**
 * Conteneur à plans des champs d'un superchamp (positions absolues) : sans taille imposée, il
 * couvre ses champs.
 */
public class LayeredPanel extends JLayeredPane
{
	@Override
	public Dimension getPreferredSize()
	{
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		// Reaches the farthest right and bottom child edge; with no children the size is 0 by 0.
		// Example: a child at x 10, width 50 gives width 60.
		int l = 0, h = 0;
		for (Component c : getComponents())
		{
			l = Math.max(l, c.getX() + c.getWidth());
			h = Math.max(h, c.getY() + c.getHeight());
		}
		return new Dimension(l, h);
	}
}
