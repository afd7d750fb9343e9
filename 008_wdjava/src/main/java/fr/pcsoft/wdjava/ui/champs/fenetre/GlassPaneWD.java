package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Vitre d'une fenêtre : porte les composants affichés au-dessus des champs (bulles).
 */
public class GlassPaneWD extends JComponent
{
	public GlassPaneWD()
	{
		// A null layout lets each carried component keep the bounds its caller set, so bubbles
		// stay where they were placed.
		setLayout(null);
		setOpaque(false);
	}

	public void ajouterComposant(Component c)
	{
		add(c);
		setVisible(true);
		repaint();
	}

	public void retirerComposant(Component c)
	{
		remove(c);
		// The pane hides once its last component is removed, so it stops covering the window.
		setVisible(getComponentCount() > 0);
		repaint();
	}

	/** La vitre ne laisse passer la souris qu'aux composants qu'elle porte. */
	@Override
	public boolean contains(int x, int y)
	{
		for (Component c : getComponents())
			if (c.getBounds().contains(x, y))
				return true;
		return false;
	}
}
