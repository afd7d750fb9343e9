package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.border.TypeBordure;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.police.FontStyle;
import fr.pcsoft.wdjava.ui.style.StyleComposant;
import fr.pcsoft.wdjava.ui.style.StyleCouleurs;

/**
 * Style secondaire du calendrier.
 */
class StyleFondSecondaire extends StyleCouleurs {

	/**
	 * Référence à la gestion de styles du calendrier.
	 */
	private final CalendarStyles styles;

	/**
	 * Constructeur.
	 * @param styles Référence à la gestion de styles du calendrier.
	 * @param typeBordure Style de bordure par défaut à utiliser.
	 * @param fontStyle Style de la fonte à utiliser.
	 * @param couleurTexte Couleur du texte à utiliser.
	 * @param couleurFond Couleur de fond à utiliser.
	 */
	StyleFondSecondaire(CalendarStyles styles,TypeBordure typeBordure,FontStyle fontStyle,CouleurWD couleurTexte,CouleurWD couleurFond) {
		super(typeBordure,fontStyle,couleurTexte,couleurFond);
		this.styles = styles;
	}

	@Override
	public StyleComposant getStyle() {
		return styles.styleFond;
	}

}
