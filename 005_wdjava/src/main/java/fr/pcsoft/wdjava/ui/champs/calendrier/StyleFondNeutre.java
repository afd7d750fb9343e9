package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import java.awt.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.state.StyleChain;
import fr.pcsoft.wdjava.ui.state.OwnedValueHolder;

/**
 * Style neutre du calendrier.
 */
class StyleFondNeutre extends OwnedValueHolder {

	/**
	 * Référence à la gestion de styles du calendrier.
	 */
	private final BaseCalendrier styles;

	/**
	 * Constructeur.
	 * @param styles Référence à la gestion de styles du calendrier.
	 * @param typeBordure Style de bordure par défaut à utiliser.
	 * @param fontStyle Style de la fonte à utiliser.
	 * @param couleurTexte Color du texte à utiliser.
	 * @param couleurFond Color de fond à utiliser.
	 */
	StyleFondNeutre(BaseCalendrier styles,ReleasableBorder typeBordure,FontStyle fontStyle,Color couleurTexte,Color couleurFond) {
		super(typeBordure,fontStyle,couleurTexte,couleurFond);
		this.styles = styles;
	}

	@Override
	public StyleChain getStyle() {
		return styles.styleDefaut;
	}

}
