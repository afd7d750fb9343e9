/*
 * Input filter that upper-cases typed text and, for a single digit or space, appends a separator
 * space when the displayed text holds 4, 9 or 20 non-space characters, moving the cursor past it
 * via MaskFormatter2.matchBounds.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class FiltreMajusculeEspace implements FiltreSaisie {
	final MaskFormatter2 formateur;

	FiltreMajusculeEspace(MaskFormatter2 formateur) {
		super();
		this.formateur = formateur;
	}
	
	 /**
     * @see fr.pcsoft.wdjava.ui.mask.FiltreSaisie#formater(java.lang.String,
     *      int, fr.pcsoft.wdjava.ui.champs.ChampSaisie)
     */
    @Override
    public String formater(String saisieBrut, int pos, ChampSaisie champAppli) {
		saisieBrut = saisieBrut.toUpperCase();
		if( saisieBrut.length() != 1 ) {
			return saisieBrut;
		}
		char c = saisieBrut.charAt(0);		
		// Letters leave here after upper-casing, so they never trigger the space.
		if (!Character.isDigit(c) && !(c==' ')) {
			return saisieBrut;
		}
		String texteAffiche = champAppli.getTexteAffiche();
		String valeurSansOcc = StringUtil.remplacer(texteAffiche, " ", "");
		// Example: displayed "1234" plus "5" returns "5 " with the cursor at 6.
		if (valeurSansOcc.length()==4 || valeurSansOcc.length()==9 || valeurSansOcc.length() == 20) {
			saisieBrut += ' ';
			MaskFormatter2.matchBounds[0] = texteAffiche.length() + 2;
			MaskFormatter2.matchBounds[1] = texteAffiche.length() + 2;
		}
		return saisieBrut;
	}

}
