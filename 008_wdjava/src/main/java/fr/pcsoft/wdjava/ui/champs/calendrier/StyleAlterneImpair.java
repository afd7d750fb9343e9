package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.border.ReleasableBorder;
import fr.pcsoft.wdjava.ui.couleur.ColorWrapper;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.StyleBase;
import fr.pcsoft.wdjava.ui.style.StyleChain;

/**
 * Style rattaché au style pair ou impair selon la parité de l'indice d'alternance.
 * 
 */
class StyleAlterneImpair extends StyleBase {

	final CalendrierRenderer renderer;

    /**
     * Constructeur.
     * @param renderer renderer
     */
    StyleAlterneImpair(CalendrierRenderer renderer, ReleasableBorder border, FontStyle fontStyle, ColorWrapper couleur, ColorWrapper couleurFond) {
    	super(border, fontStyle, couleur, couleurFond);
    	this.renderer = renderer;
	}

	@Override
	public StyleChain getStyle() {
		if ((renderer.indiceAlternance % 2) == 0) {
			return renderer.stylePair;
		} else {
			return renderer.styleImpair;
		}
	}
	
}
