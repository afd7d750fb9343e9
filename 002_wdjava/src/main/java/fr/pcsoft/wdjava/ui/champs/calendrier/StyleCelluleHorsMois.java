package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.cadre.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.fonte.FonteWD;
import fr.pcsoft.wdjava.ui.style.StyleDynamique;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

/**
 * Style de cellule qui utilise toujours le style fixe du calendrier.
 * <p>
 */
class StyleCelluleHorsMois extends StyleDynamique {
	final CalendrierBase calendrierBase;

	/**
	 * @param p_styleCadre
	 * @param p_fonte
	 * @param p_couleurCaractere
	 * @param p_couleurFond
	 */
	StyleCelluleHorsMois( CalendrierBase calendrierBase, ReleasableBorder p_styleCadre, FonteWD p_fonte,
			CouleurWD p_couleurCaractere, CouleurWD p_couleurFond ) {
		super( p_styleCadre, p_fonte, p_couleurCaractere, p_couleurFond );
		this.calendrierBase = calendrierBase;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.style.StyleDynamique#choisirStyle()
	 */
	@Override
	public StyleEntry choisirStyle() {
		return calendrierBase.styleFixe;
	}
}
