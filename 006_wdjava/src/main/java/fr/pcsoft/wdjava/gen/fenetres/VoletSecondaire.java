/*
 * Defines the second pane of the details tab, which hosts the tab's champDetails field.
 * Initialisation attaches the pane, sets the tab's quid, sets its label and then adds the field.
 * Because this pane is added after the principal pane, its quid is the one the tab keeps.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;

class VoletSecondaire extends WDVoletOnglet
{
	final OngletAffichage onglet;

	private static final String[] libelles = {
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars(""))
		};

	VoletSecondaire(OngletAffichage onglet)
	{
		super();

		// Initialisation du volet
		this.onglet = onglet;
	}

	@Override
	public void initialiserSousObjets()
	{
		onglet.champDetails.initialiserObjet();
		// The field is initialised before it is added under the name held in libelles[0].
		ajouterFils(libelles[0], onglet.champDetails);

	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		setFenetre(onglet.fenetre.getWDFenetreThis());
		// Reads the tab through the window's onglet field, so the window's creerChamps must
		// already have run.
		setOnglet(onglet.fenetre.onglet);

		OngletAffichage.affecterQuidDepuisVoletSecondaire(onglet, 2585697817428799328l);

		setType(0);
		// The label is resolved by WDChaineMultilangue from two entries of libelles.
		setLibelle(WDChaineMultilangue.getString(libelles[2], libelles[1]));
		setEtatInitial(0);
		setVisibleInitial(true);
		setLettreAppel(0);

		initialiserSousObjets();

		terminerInitialisation();
	}

	/**
	 * A one-character input has that character XORed with 0xb; longer input is returned as its
	 * char array unchanged.
	 */
	private static char[] decodeChars(String sEncoded)
	{
		char[] chars = sEncoded.toCharArray();
		if (chars.length < 2) chars[0] ^= 0xb;
		return chars;
	}

	private static String decodeString(char[] chars)
	{
		for (int i = 0, l = chars.length; i < l; i++)
		{
			// The key repeats every five positions (124, 39, 124, 120, 11).
			chars[i] ^= i % 5 == 0 ? 124
				: i % 5 == 1 ? 39
				: i % 5 == 2 ? 124
				: i % 5 == 3 ? 120
				: 11;
		}
		return new String(chars).intern();
	}
}
