/*
 * Defines the first pane of the details tab, which hosts the tab's champCommentaire field. Its
 * initialiserObjet attaches the pane to the window, sets the tab's quid and its own label, and
 * then adds the field.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;

class VoletPrincipal extends WDVoletOnglet
{
	final OngletAffichage onglet;

	private static final String[] libelles = {
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars(""))
		};

	VoletPrincipal(OngletAffichage onglet)
	{
		super();

		// Initialisation du volet
		this.onglet = onglet;
	}

	@Override
	public void initialiserSousObjets()
	{
		onglet.champCommentaire.initialiserObjet();
		// The field is initialised before it is added under the name held in libelles[0].
		ajouterFils(libelles[0], onglet.champCommentaire);

	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

		setFenetre(onglet.fenetre.getWDFenetreThis());
		// Reads the tab through the window's onglet field, so the window's creerChamps must
		// already have run.
		setOnglet(onglet.fenetre.onglet);

		OngletAffichage.affecterQuidDepuisVoletPrincipal(onglet, 2585697817428602720l);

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
	 * A one-character input has that character XORed with 0x16; longer input is returned as its
	 * char array unchanged.
	 */
	private static char[] decodeChars(String sEncoded)
	{
		char[] chars = sEncoded.toCharArray();
		if (chars.length < 2) chars[0] ^= 0x16;
		return chars;
	}

	private static String decodeString(char[] chars)
	{
		for (int i = 0, l = chars.length; i < l; i++)
		{
			// The key repeats every five positions (82, 24, 74, 9, 22).
			chars[i] ^= i % 5 == 0 ? 82
				: i % 5 == 1 ? 24
				: i % 5 == 2 ? 74
				: i % 5 == 3 ? 9
				: 22;
		}
		return new String(chars).intern();
	}
}
