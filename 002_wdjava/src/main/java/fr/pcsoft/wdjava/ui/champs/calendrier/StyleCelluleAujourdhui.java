package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.cadre.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.fonte.FonteWD;
import fr.pcsoft.wdjava.ui.style.StyleDynamique;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

class StyleCelluleAujourdhui extends StyleDynamique {
	final CalendrierBase calendrierBase;

	/**
	 * @param p_styleCadre
	 * @param p_fonte
	 * @param p_couleurCaractere
	 * @param p_couleurFond
	 */
	StyleCelluleAujourdhui( CalendrierBase calendrierBase, ReleasableBorder p_styleCadre, FonteWD p_fonte,
			CouleurWD p_couleurCaractere, CouleurWD p_couleurFond ) {
		super( p_styleCadre, p_fonte, p_couleurCaractere, p_couleurFond );
		this.calendrierBase = calendrierBase;
	}

	/**
	 * Retourne le style à utiliser.
	 * <p>
	 * @return l'entrée de style.
	 */
	@Override
	public StyleEntry choisirStyle() {
		// En premier, le style pour la date du jour.

		return ( calendrierBase.celluleCourante != null ) ?
				( calendrierBase.celluleCourante.estMemeJour( calendrierBase.getAujourdhui() ) ?
						calendrierBase.styleAujourdhui :
						calendrierBase.celluleCourante.estSelectionnee() ?
								calendrierBase.styleSelection :
								calendrierBase.celluleCourante.estHorsLimites( calendrierBase.dateMin, calendrierBase.dateMax ) ?
										calendrierBase.styleHorsLimites :
										( calendrierBase.celluleCourante.estBloquee() ? calendrierBase.styleBloque :
												calendrierBase.celluleCourante.estHorsMois() ? calendrierBase.styleHorsMois :
														calendrierBase.celluleCourante.estSpeciale() ?
																calendrierBase.styleSpecial :
																( calendrierBase.indiceCellule % 2 == 0 ) ?
																		calendrierBase.styleJourPair :
																		calendrierBase.styleJourImpair ) ) : // Si on est un jour paire, on prend la	couleur de fond alternative
				( ( calendrierBase.indiceCellule % 2 == 0 ) ? calendrierBase.styleJourPair : calendrierBase.styleJourImpair ); // Si on est un jour paire, on prend la couleur de fond alternative
	}
}
