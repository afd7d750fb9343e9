package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction
{
	// R√©f√©rence vers le conteneur combo
	final WDCombo	combo;

	/**
	 * Constructeur de l'action.
	 * 
	 * @param comboParent
	 *            Le conteneur combo parent.
	 * @param name
	 *            Le nom de l'action (identifiant).
	 */
	CancelAction(final WDCombo comboParent, String name)
	{
		// Appel du constructeur parent par d√©faut
		super( name );
		// Memorisation du combo
		combo = comboParent;
	}

	/**
	 * Methode appelee lors du declenchement de cette action.
	 * 
	 * @param e
	 *            Informations sur l'evenement de l'action.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Annulation de l'action du combo
		combo.annulerAction();
	}
}
