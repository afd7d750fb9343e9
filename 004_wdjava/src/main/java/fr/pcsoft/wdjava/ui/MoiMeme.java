package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * L'objet dont le code s'exécute (MoiMême : un champ ou une fenêtre), tel que le code généré le
 * reçoit de WDContexte.getMoiMeme().
 */
public interface MoiMeme
{
	/**
	 * Gives a new value to the field or window whose code is running.
	 */
	void setValeur(WDObjet valeur);
}
