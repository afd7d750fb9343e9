package fr.pcsoft.wdjava.ui.champs;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Panneau d'un champ : c'est lui que la fenêtre place ; il contient le composant du champ.
 */
public class ChampPanel extends JPanel
{
	private boolean cadreParticulier;

	public ChampPanel()
	{
		super(new BorderLayout());
		setOpaque(false);
	}

	/** Cadre dessiné par le champ lui-même (cadres particuliers, images). */
	public void setCadreParticulier(boolean b)
	{
		cadreParticulier = b;
	}

	public void setCustomBorder(boolean b)
	{
		setCadreParticulier(b);
	}
}
