/*
 * Decides whether focus may leave a text field. Empty text passes unless input is mandatory, in
 * which case a message looked up by messageKey is shown and the check fails. Non-empty text under
 * a MaskEditor is checked by verifierSaisie; when valid, its formatted form is written back, and
 * when invalid, the mask's error message is shown. Every other case passes.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.dialogue.MessageBox;
import fr.pcsoft.wdjava.ui.masque.MaskEditor;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

class InputMaskVerifier extends InputVerifier {
    final ChampSaisieTexte champSaisie;
	/**
	 * Constructeur.<br>
	 *
	 */
	InputMaskVerifier(ChampSaisieTexte champ){
		super();
		this.champSaisie=champ;
	}
	/**
     * {@inheritDoc}
     */
	@Override
	public boolean verify(JComponent input) {
		String texte = champSaisie.composantTexte.getText();
		// The test reads the component's current text, not the field's stored value.
		if (texte.equals("")) {
			if (champSaisie.saisieObligatoire) {
				// Returning false after the message tells Swing to refuse the focus transfer, so
				// the user stays in the empty mandatory field.
				MessageBox.afficher(champSaisie,MessageBuilder.getMessage(messageKey,new String[] {}));
				return false;
			} else {
				// Saisie vide + champ non obligatoire = tout est OK
				return true;
			}
		} else if (champSaisie.masque!=null && champSaisie.masque instanceof MaskEditor) {
			boolean retour = ((MaskEditor)champSaisie.masque).verifierSaisie(champSaisie,texte);
			if (retour) {
				// The flag stays raised for both the formatting and the write-back, so the rewrite
				// counts as programmatic.
				champSaisie.miseAJourEnCours=true;
				String texteAffichage = ((MaskEditor)champSaisie.masque).formater(texte,0,champSaisie);
				// The text is rewritten only when formatting changed it; if formater returns the
				// same string, nothing is written and the caret is left alone.
				if (!texte.equals(texteAffichage)) {
					champSaisie.setValeurConservantSelection(texteAffichage);
				}
				champSaisie.miseAJourEnCours=false;
			} else {
				// Message d'erreur relatif au masque
				MessageBox.afficher(champSaisie,((MaskEditor)champSaisie.masque).getMessageErreur());
			}
			return retour;
		} else {
			// Pas de masque donc pas de vérification possible
			// La saisie est correcte
			return true;
		}
	}
	/**
	 * Computed once at class load from a literal through xorChars and xorToString, the same scheme
	 * as ElementViewFactory with its own keys.
	 */
	private static final String messageKey = xorToString(xorChars(""));
	private static char[] xorChars(String v){
		char[] tCar = v.toCharArray();
		if (tCar.length<2){
			tCar[0]^='5';
		}
		return tCar;
	}
	private static String xorToString(char[] chi){
		char[] tCar = chi;
		int longueur=tCar.length;
		for (int i = 0;i<longueur;i++){
			switch (i % 5) {
				case 0: tCar[i]=(char)(tCar[i]^0x2d);break;
				case 1: tCar[i]=(char)(tCar[i]^0xd);break;
				case 2: tCar[i]=(char)(tCar[i]^0x56);break;
				case 3: tCar[i]=(char)(tCar[i]^0x7c);break;
				default: tCar[i]=(char)(tCar[i]^0x35);break;
			}
		}
		return new String(tCar).intern();
	}
}
