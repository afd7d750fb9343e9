package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Classe utilisée pour mémoriser l'appui d'une touche
 * (hors touches d'action) dans le champ combo.
 */
class WDComboKeyAdapter
extends KeyAdapter
{
	final WDCombo combo;

	WDComboKeyAdapter(WDCombo aCombo)
	{
		super();
		combo = aCombo;
	}

	/*
	 * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent e)
	{
		if (e.isActionKey())
		{
			return;
		}
		// Une touche a été pressée (c'est donc suite à une action utilisateur)
        combo.keyDown=true;
	}

	/*
	 * @see java.awt.event.KeyAdapter#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent e)
	{
		if (e.isActionKey())
		{
			return;
		}
		// La touche a été relâchée
		combo.keyDown=false;
	}
}
