/*
 * Builds WDChampSaisieSimple edit fields and drives their Swing text component directly, typing
 * one character at a time or assigning whole text. With these fields it checks how InputMask's
 * predefined masks format phone, SIREN and RIB numbers. It also checks RAZ on an empty field, the
 * access letter taken from a label, and an option label ending in an ampersand.
 */
package fr.pcsoft.wdjava.framework.ihm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.filter.InputMask;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The predefined masks 21 to 63 of a built edit field run through 015's InputMask: what is typed and what the program assigns; the field's RAZ and label, an option's label. */
class MasqueSaisieTest
{
	private static JTextComponent champ(int masque)
	{
		WDChampSaisieSimple champ = new WDChampSaisieSimple();
		champ.setTypeSaisie(0);
		champ.setMasqueSaisie(new WDEntier(masque));
		return (JTextComponent) champ.getCompPrincipal();
	}

	private static void tape(JTextComponent zone, String texte)
	{
		for (char c : texte.toCharArray())
		{
			// Moving the caret to the end before each character makes every keystroke a single
			// insertion at the end, which the mask then formats as it would while typing.
			zone.setCaretPosition(zone.getText().length());
			zone.replaceSelection(String.valueOf(c));
		}
	}

	@Test
	void leTelephoneSeTapeEtSAfficheParPairesDeChiffres()
	{
		JTextComponent zone = champ(InputMask.MASQUE_TELEPHONE_FR);
		tape(zone, "0123456789");
		assertEquals("01.23.45.67.89", zone.getText());
		// setText stands for a program assignment: nine digits are grouped in pairs from the
		// right, leaving the lone 6 first.
		zone.setText("612345678");
		assertEquals("6.12.34.56.78", zone.getText());
	}

	@Test
	void leHuitiemeChiffreDuSirenRecoitSaCleDeLuhn()
	{
		JTextComponent zone = champ(InputMask.MASQUE_NUM_SIREN);
		// Eight digits are typed and the mask appends a ninth, the key digit 0.
		tape(zone, "73282932");
		assertEquals("732829320", zone.getText());
		JTextComponent rib = champ(InputMask.MASQUE_RIB);
		// The RIB is split into groups of 5, 5, 11 and 2 characters with spaces, and the lowercase
		// a comes out as A.
		tape(rib, "3000400003000123456789a");
		assertEquals("30004 00003 00012345678 9A", rib.getText());
	}

	@Test
	void razDUnChampVideNullSiVideLeLaisseVide()
	{
		WDChampSaisieSimple champ = new WDChampSaisieSimple();
		champ.setNullSiVide(true);
		champ.raz(false);
		assertEquals("", ((JTextComponent) champ.getCompPrincipal()).getText());
	}

	@Test
	void leLibelleDonneAuChampLaMemeLettreDAppelEnObjetQuEnChaine()
	{
		WDChampSaisieSimple parChaine = new WDChampSaisieSimple();
		new ChampLabel(parChaine).setValeur("&Nom");
		WDChampSaisieSimple parObjet = new WDChampSaisieSimple();
		new ChampLabel(parObjet).setValeur(new WDChaine("&Nom"));
		// The String and WDChaine forms of setValeur must derive the same access letter from
		// "&Nom".
		assertEquals(parChaine.lettreAppel, parObjet.lettreAppel);
	}

	@Test
	void uneOptionDontLeLibelleFinitParEtCommercialAfficheUnEspace()
	{
		OptionLibelle option = new OptionLibelle();
		option.setLibelle("Nom&");
		// A trailing ampersand has no letter after it to mark, so it is shown as a space.
		assertEquals("Nom ", option.toggleButton.getText());
	}
}
