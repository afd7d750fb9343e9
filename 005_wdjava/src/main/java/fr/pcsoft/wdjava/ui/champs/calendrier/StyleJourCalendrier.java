package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.border.TypeBordure;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.police.FontStyle;
import fr.pcsoft.wdjava.ui.style.StyleComposant;
import fr.pcsoft.wdjava.ui.style.StyleCouleurs;

/**
 * Style des jours "normaux" du calendrier.
 */
class StyleJourCalendrier extends StyleCouleurs {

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
	 * @param couleurFond Couleur de fond à utiliser
	 */
	StyleJourCalendrier(CalendarStyles styles,TypeBordure typeBordure,FontStyle fontStyle,CouleurWD couleurTexte,CouleurWD couleurFond) {
		super(typeBordure,fontStyle,couleurTexte,couleurFond);
		this.styles = styles;
	}

	@Override
	public StyleComposant getStyle() {
		// les règles d'affichage sont testées par ordre de priorité descendante.
		// par défaut, alternance des couleurs de fond.
		RenduCalendrier iterRend = styles.jourCourant;
		if (iterRend != null) {
			if (iterRend.estSelectionne()) {
				return styles.styleJourSelectionne;
			}
			if (iterRend.estHorsBornes(styles.dateMin,styles.dateMax)) {
				return styles.styleJourHorsBornes;
			}
			if (iterRend.estFerie()) {
				return styles.styleJourFerie;
			}
			if (iterRend.estWeekEnd()) {
				return styles.styleJourWeekEnd;
			}
			if (iterRend.estHorsMois()) {
				return styles.styleJourHorsMois;
			}
		}
		if (styles.indiceAlternance % 2 == 0) {
			return styles.styleJourPair;
		} else {
			return styles.styleJourImpair;
		}
	}

}
