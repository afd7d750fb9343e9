/*
 * Input filter that shapes a hyphen-separated numeric code as it is typed, handling only
 * single-character digit or '-' input. It splits the text already displayed on '-' and treats the
 * last part as the one being filled. Keys are swallowed once that part is full, a hyphen is
 * inserted after a part's last digit, and when the fourth part completes a weighted modulo-10
 * check digit is appended. The cursor position goes back through the shared static
 * MaskFormatter2.matchBounds.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class FiltreCodeTirets implements FiltreSaisie {
	final MaskFormatter2 formateur;

	FiltreCodeTirets(MaskFormatter2 formateur) {
		super();
		this.formateur = formateur;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.mask.FiltreSaisie#formater(java.lang.String, int,
	 *      fr.pcsoft.wdjava.ui.champs.ChampSaisie)
	 */
	@Override
	public String formater(String saisieBrut, int pos, ChampSaisie champAppli) {
		if (saisieBrut.length() != 1) {
			return saisieBrut;
		}

		char c = saisieBrut.charAt(0);

		// On ne s'intéresse qu'au chiffres et aux tirets
		if (!Character.isDigit(c) && (c != '-')) {
			return saisieBrut;
		}

		// Sauvegarde du texte de saisie dans le champ
		final String texteAffiche = champAppli.getTexteAffiche();

		// on regarde la longueur de la derniere partie
		final String[] aTexte = texteAffiche.split("-", -1);
		// The limit -1 keeps trailing empty strings, so "123-" yields two parts and counts as part
		// 1 with length 0; the last part is used whatever pos is.
		int iNumeroPartie = aTexte.length - 1;
		String infoNumeroPartie = aTexte[iNumeroPartie];
		int iLongueurNumeroPartie = infoNumeroPartie.length();
		switch (iNumeroPartie) {
		case 0:
			// Part 0 holds at most 3 characters: once full, only '-' gets through, and any other
			// key is swallowed by returning an empty string.
			if (iLongueurNumeroPartie == 3 && c != '-') {
				return "";
			}
			// Typing the third digit returns digit plus '-', with the cursor at old length + 2,
			// just after the hyphen: "12" plus "3" gives "123-" with the cursor at 4.
			if (Character.isDigit(c) && iLongueurNumeroPartie == 2) {
				String nouvelleSaisie = saisieBrut + '-';
				MaskFormatter2.matchBounds[0] = texteAffiche.length() + 2;
				MaskFormatter2.matchBounds[1] = texteAffiche.length() + 2;
				return nouvelleSaisie;
			}
			break;
		case 1:
			// Part 1 takes up to 5 characters, under the same block and auto-hyphen rules.
			if (iLongueurNumeroPartie == 5 && c != '-') {
				return "";
			}
			if (Character.isDigit(c) && iLongueurNumeroPartie == 4) {
				String nouvelleSaisie = saisieBrut + '-';
				MaskFormatter2.matchBounds[0] = texteAffiche.length() + 2;
				MaskFormatter2.matchBounds[1] = texteAffiche.length() + 2;
				return nouvelleSaisie;
			}
			break;
		case 2:
			// Parts 1 and 2 share 8 characters: with a 5-digit part 1, part 2 is full at 3 and the
			// hyphen follows its third digit.
			if (iLongueurNumeroPartie == (8 - aTexte[1].length()) && c != '-') {
				return "";
			}

			if (Character.isDigit(c)
					&& iLongueurNumeroPartie == (7 - aTexte[1].length())) {
				String nouvelleSaisie = saisieBrut + '-';
				MaskFormatter2.matchBounds[0] = texteAffiche.length() + 2;
				MaskFormatter2.matchBounds[1] = texteAffiche.length() + 2;
				return nouvelleSaisie;
			}
			break;
		case 3:
			// Part 3 is full once parts 1 to 3 total 9 characters.
			if (iLongueurNumeroPartie == (9
					- (aTexte[1].length() + aTexte[2].length()))
					&& c != '-') {
				return "";
			}

			if (Character.isDigit(c)
					&& iLongueurNumeroPartie == (8
							- (aTexte[1].length() + aTexte[2].length()))) {
				String nouvelleSaisie = saisieBrut + '-';
				// The typed digit and hyphen are spliced in at pos and all hyphens are removed,
				// giving the bare digit sequence for the check.
				String Sequence_de_controle = texteAffiche.substring(0, pos) + nouvelleSaisie
						+ texteAffiche.substring(pos);

				Sequence_de_controle = StringUtil.remplacer(Sequence_de_controle, "-", "");
				int iResultat = 0;
				int iTmp = 0;

				// Somme des chiffres, ceux de rang impair pondérés par 3
				int longueur = Sequence_de_controle.length();
				for (int i = 0; i < longueur; i++) {
					final char cChiffre = Sequence_de_controle.charAt(i);

					if (i % 2 == 0) {
						iResultat += Character.digit(cChiffre, 10);
					} else {
						iResultat += (Character.digit(cChiffre, 10)) * 3;
					}
				}

				// Check = 10 minus the sum modulo 10, with 10 mapped to 0. Example:
				// "123-45678-901-" plus "2" gives 123456789012, weighted sum 92, check 8, so "2-8"
				// is returned.
				iTmp = 10 - iResultat % 10;

				if (iTmp == 10) {
					iTmp = 0;
				}

				String chiffreDeControle = "";

				if (iTmp != 10) {
					chiffreDeControle = nouvelleSaisie + iTmp;
				} else {
					chiffreDeControle = nouvelleSaisie + "";
				}

				// The cursor lands after the whole inserted text: 14 + 3 = 17 in the example
				// above.
				MaskFormatter2.matchBounds[0] = texteAffiche.length() + chiffreDeControle.length();
				MaskFormatter2.matchBounds[1] = texteAffiche.length() + chiffreDeControle.length();

				return chiffreDeControle;
			}
			break;
		case 4:
			// In part 4 only digits pass; a '-' is swallowed here as well.
			if (!Character.isDigit(c)) {
				return "";
			}
			break;
		}

		// Keys that break no rule, and parts beyond index 4, come back unchanged.
		return saisieBrut;
	}
}
