package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/**
 * Interface d'un éditeur de champ de texte prenant en compte un masque de saisie.
 *
 */
public interface MasqueSaisie extends TextControl{

	/**
	 * Indique si le composant utilise un masque de saisie.
	 * @return
	 * 		<code>true</code> si un masque de saisie est activé, <code>false</code> sinon.
	 */
	boolean isAvecMasqueDeSaisie();
}
