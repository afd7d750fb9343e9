/*
 * Input filter that upper-cases typed text and groups it by four: a typed digit or space is
 * followed by a space when the displayed non-space count is 3 modulo 4 and below 42.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class FiltreMajusculeEspaceGroupe implements FiltreSaisie {
	final MaskFormatter2 formateur;

	FiltreMajusculeEspaceGroupe(MaskFormatter2 formateur) {
		super();
		this.formateur = formateur;
	}

	@Override
	public String formater(String saisieBrut, int pos, ChampSaisie champAppli) {
		saisieBrut = saisieBrut.toUpperCase();
		if (saisieBrut.length() != 1) {
			return saisieBrut;
		}
		char c = saisieBrut.charAt(0);
		if (!Character.isDigit(c) && !(c == ' ')) {
			return saisieBrut;
		}
		String texteAffiche = champAppli.getTexteAffiche();
		String valeurSansOcc = StringUtil.remplacer(texteAffiche, " ", "");
		int l = valeurSansOcc.length();
		// Un espace après chaque groupe de 4 caractères
		if (l%4 == 3 && l < 42) {
			saisieBrut += ' ';
			MaskFormatter2.matchBounds[0] = texteAffiche.length() + 2;
			MaskFormatter2.matchBounds[1] = texteAffiche.length() + 2;
		}
		return saisieBrut;
	}

}
