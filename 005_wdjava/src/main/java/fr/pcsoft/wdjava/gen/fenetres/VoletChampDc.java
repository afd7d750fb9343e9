/*
 * Defines the details pane of the details tab. initialiserObjet attaches the pane to the window
 * and the tab, has the tab's quid set through a helper, and sets the pane's multilingual label. It
 * then initialises the details field and adds it as the pane's child.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;

class VoletChampDc extends WDVoletOnglet
{
	final OngletDetails ongletDetails;
	
	VoletChampDc(OngletDetails p_ongletDetails) {
		ongletDetails = p_ongletDetails;
	}
	
	
	@Override
	public void initialiserSousObjets() {
		// champDetails was created in the tab's constructor, so it exists by the time this runs.
		ongletDetails.champDetails.initialiserObjet();
		ajouterFils(chaines[0], ongletDetails.champDetails);
	}
	
	// @formatter:off
	private static final String [] chaines = new String[]
	{
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars(""))
	};
	// @formatter:on

	/**
	 * Initialisation de l'objet.<br>
	 * Permet de déclarer tous les objets du formulaire
	 */
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(ongletDetails.formulaire.getWDFenetreThis());
		// The tab is read back through the window's field. That field is assigned only after the
		// tab's constructor returns, which is fine here because this runs later, from the tab's
		// initialiserObjet.
		setOnglet(ongletDetails.formulaire.ongletDetails);
		OngletDetails.setQuidVoletDetails(ongletDetails, 2585697817428799328L);

		setType(0);
		setLibelle(WDChaineMultilangue.getString(chaines[1], chaines[2]));
		setEtatInitial(0);
		setVisibleInitial(true);
		setLettreAppel(0);

		initialiserSousObjets();
	}
	private static char[] stringToChars(String p_valeur) {
		char[] l_tableau = p_valeur.toCharArray();
		// A one-char array is XORed with 0x29, the key xorDecode uses at index mod 5 = 4. Other
		// lengths pass unchanged.
		if (l_tableau.length < 2 && l_tableau.length > 0)
		{
			l_tableau[0]^=0x29;
		}
		return l_tableau;
	}
		
	/**
	 * XORs each char in place with a key chosen by index mod 5. For example, index 5 gives 5 % 5 =
	 * 0 and key 0x5f. The result is interned.
	 */
	private static String xorDecode(char[] p_valeur) {
		int l_nb=p_valeur.length;
		for(int i=0 ; i<l_nb ; ++i) 
		{
			switch (i %5)
			{
				default: p_valeur[i]^=0x29;break;
				case 0: p_valeur[i]^= 0x5f; break;
				case 1: p_valeur[i]^= 0x39; break;
				case 2: p_valeur[i]^= 0x57; break;
				case 3: p_valeur[i]^= 0x18; break;
			}
		}		
		return (new String(p_valeur)).intern();
	}

}
