/*
 * Picks the chained style for the renderer's current cell. The priority order is today, then
 * focus, selection and hover. Otherwise it alternates between stylePair and styleImpair on the
 * parity of indiceAlternance.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.StyleBase;
import fr.pcsoft.wdjava.ui.style.StyleChain;

/**
 * Style rattaché selon l'état de la cellule courante (jour en priorité), sinon au style alterné.
 * 
 */
class StyleSelectionJour extends StyleBase {

	final CalendrierRenderer renderer;

    /**
     * Constructeur.
     * @param renderer renderer
	 */
	StyleSelectionJour(CalendrierRenderer renderer, ReleasableBorder border, FontStyle fontStyle, ColorWrapper couleur, ColorWrapper couleurFond) {
    	super(border, fontStyle, couleur, couleurFond);
    	this.renderer = renderer;
	}
	
	@Override
	public StyleChain getStyle() {
		if (renderer.celluleCourante != null) {
			// Checked first, so the cell matching today keeps styleAujourdhui even when it is
			// focused or selected. The test uses the renderer's aujourdhui and moisAffiche values.
			if (renderer.celluleCourante.estAujourdhui(renderer.aujourdhui, renderer.moisAffiche)) {
				return renderer.styleAujourdhui;
			}
			if (renderer.celluleCourante.isFocus()) {
				return renderer.styleFocus;
			}
			if (renderer.celluleCourante.isSelectionnee()) {
				return renderer.styleSelection;
			}
			if (renderer.celluleCourante.isSurvolee()) {
				return renderer.styleSurvol;
			}
		}
		// Reached when celluleCourante is null or no state test matched. An even index such as 0
		// gives stylePair and an odd one gives styleImpair.
		if ((renderer.indiceAlternance % 2) == 0) {
			return renderer.stylePair;
		} else {
			return renderer.styleImpair;
		}
	}
	
}
