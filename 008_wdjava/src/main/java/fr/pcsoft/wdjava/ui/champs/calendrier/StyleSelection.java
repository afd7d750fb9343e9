/*
 * Picks the chained style from the state of the renderer's current cell, with selection first and
 * hover second. When there is no current cell, or it is in neither state, it falls back on the
 * alternating even and odd styles.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.StyleBase;
import fr.pcsoft.wdjava.ui.style.StyleChain;

/**
 * Style rattaché selon l'état de la cellule courante, sinon au style alterné.
 * 
 */
class StyleSelection extends StyleBase {

	final CalendrierRenderer renderer;

    /**
     * Constructeur.
     * @param renderer renderer
     */
    StyleSelection(CalendrierRenderer renderer, ReleasableBorder border, FontStyle fontStyle, ColorWrapper couleur, ColorWrapper couleurFond) {
    	super(border, fontStyle, couleur, couleurFond);
    	this.renderer = renderer;
	}
	
	@Override
	public StyleChain getStyle() {
		// Selection beats hover: a cell that is both selected and hovered gets styleSelection.
		if (renderer.celluleCourante != null) {
			if (renderer.celluleCourante.isSelectionnee()) {
				return renderer.styleSelection;
			}
			if (renderer.celluleCourante.isSurvolee()) {
				return renderer.styleSurvol;
			}
		}
		// Parity decides the fallback: indiceAlternance 4 gives stylePair, 3 gives styleImpair,
		// and a negative odd value such as -3 also gives styleImpair, since -3 % 2 is -1.
		if ((renderer.indiceAlternance % 2) == 0) {
			return renderer.stylePair;
		} else {
			return renderer.styleImpair;
		}
	}
	
	
}
