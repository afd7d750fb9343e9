package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.format.InputMask;
import fr.pcsoft.wdjava.ui.format.TextFilter;

public class FiltreMotifsSpeciaux implements TextFilter {
	final InputMask formateur;
	private final static String[] _codes = new String[]{
			dechiffrer(versCaracteres("")),
			dechiffrer(versCaracteres("")),
			dechiffrer(versCaracteres("")),
			dechiffrer(versCaracteres("")),
	};

	public FiltreMotifsSpeciaux(InputMask mf) {
		super();
		this.formateur = mf;
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.format.TextFilter#filter(java.lang.String, int,
	 *      fr.pcsoft.wdjava.ui.champs.InputField)
	 */
	@Override
	public String filter(String saisieBrut, int pos, InputField champAppli) {
		if (saisieBrut.length() != 1) {
			return saisieBrut;
		}

		final char c = saisieBrut.charAt(0);

		// On ne s'intéresse qu'aux point ou aux chiffres
		if (!Character.isDigit(c) && c != '.') {
			return saisieBrut;
		}

		// Sauvegarde du texte de saisie dans le champ
		final String texte = champAppli.getTexteAffiche();
		final int len = texte.length();

		// Un point saisi juste après un point final est ignoré
		if (c == '.') {
			if (len > 0 && texte.charAt(len - 1) == '.') {
				if (champAppli.getDebutSelection() == champAppli.getFinSelection()
						&& champAppli.getFinSelection() == len) {
					// La sélection est vide et le curseur est en fin de saisie
					return "";
				}
			}
		}

		if (texte.equals(_codes[1]) && c == '7') {
			// On remplace cela par _codes[3]
			saisieBrut = _codes[3];
			InputMask.matchBounds[0] = 3;
			InputMask.matchBounds[1] = 9;
		} else if (texte.equals(_codes[2]) && c == '2') {
			// On remplace cela par _codes[0]
			saisieBrut = _codes[0];
			InputMask.matchBounds[0] = 3;
			InputMask.matchBounds[1] = 8;
		}

		return saisieBrut;
	}

	private static char[] versCaracteres(String code) {
		char[] status = code.toCharArray();
		if (status.length < 2 && status.length > 0) {
			status[0] ^= 'P';
		}
		return status;
	}

	private static String dechiffrer(char[] data) {
		int dl = data.length;
		for (int i = 0; i < dl; i++) {
			switch (i % 5) {
			case 0:
				data[i] ^= '~';
				break;
			case 1:
				data[i] ^= 'e';
				break;
			case 2:
				data[i] ^= ']';
				break;
			case 3:
				data[i] ^= '\004';
				break;
			default:
				data[i] ^= 'P';
			}
		}
		return new String(data).intern();
	}
}
