/*
 * Picks the style for the calendar cell being drawn. It reads the current cell and its index from
 * the shared calendar state, so it must be asked after the calendar has set those fields for that
 * cell.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.cadre.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.fonte.FonteWD;
import fr.pcsoft.wdjava.ui.style.StyleDynamique;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

class StyleCelluleStandard extends StyleDynamique {
	final CalendrierBase calendrierBase;

	/**
	 * @param p_styleCadre
	 * @param p_fonte
	 * @param p_couleurCaractere
	 * @param p_couleurFond
	 */
	StyleCelluleStandard( CalendrierBase calendrierBase, ReleasableBorder p_styleCadre, FonteWD p_fonte,
			CouleurWD p_couleurCaractere, CouleurWD p_couleurFond ) {
		super( p_styleCadre, p_fonte, p_couleurCaractere, p_couleurFond );
		this.calendrierBase = calendrierBase;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.style.StyleDynamique#choisirStyle()
	 */
	@Override
	public StyleEntry choisirStyle() {
		// With no current cell, all state checks are skipped and only the even/odd alternation
		// applies.
		if ( calendrierBase.celluleCourante != null ) {
			// The order sets priority: selected, then out of limits, blocked, outside the month,
			// and special. For example, a selected cell outside the month gets the selection
			// style.
			if ( calendrierBase.celluleCourante.estSelectionnee() )
				return calendrierBase.styleSelection;
			if ( calendrierBase.celluleCourante.estHorsLimites( calendrierBase.dateMin, calendrierBase.dateMax ) )
				return calendrierBase.styleHorsLimites;
			if ( calendrierBase.celluleCourante.estBloquee() )
				return calendrierBase.styleBloque;
			if ( calendrierBase.celluleCourante.estHorsMois() )
				return calendrierBase.styleHorsMois;
			if ( calendrierBase.celluleCourante.estSpeciale() )
				return calendrierBase.styleSpecial;
		}
		// Si on est un jour paire, on prend la couleur de fond alternative.
		return ( calendrierBase.indiceCellule % 2 == 0 ) ? calendrierBase.styleJourPair : calendrierBase.styleJourImpair;
	}
}
