package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.style.StyleChain;
import fr.pcsoft.wdjava.ui.style.StyleHolder;

// Classe chargée de récupèrer le Style du calendrier
class StyleSupplier extends StyleHolder {

	// Référence sur la propriété du champ
	final ProprieteChampCalendrier propriete;

	/**
	 * Constructeur.
	 * @param prop propriété pour le calendrier.
	 */
	StyleSupplier(ProprieteChampCalendrier prop) {
		propriete = prop;
	}

	/**
	 * Retourne la chaîne de style pour le composant.
	 * @return la chaîne de style.
	 */
	@Override
	public StyleChain getStyleChain() {
		// The style is read from the calendar on every call, so a change to its style type or
		// element shows up without rebuilding this holder.
		return propriete.calendrier.getStyle(propriete.calendrier.styleType,propriete.calendrier.styleElement, false);
	}
}
