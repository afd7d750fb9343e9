package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.ChampAffichable;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

/**
 * Interface des champs qui peuvent s'afficher sous forme de popup
 *
 */
public interface CalendrierPopup extends ChampAffichable
{
									 
	/**
	 * Fonction de d'affichage du composant en popup
	 * 
	 * @param _composant<Br> le champ appelant
	 */
	public void afficherDansPopup(ChampBase _composant);
}
