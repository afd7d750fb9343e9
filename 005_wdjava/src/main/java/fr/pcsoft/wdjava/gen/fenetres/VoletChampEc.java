/*
 * Defines the general pane of the details tab. initialiserObjet attaches the pane to the window
 * and the tab, has the tab's quid set through a helper, and sets the pane's multilingual label. It
 * then initialises the message field and adds it as the pane's child.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;

class VoletChampEc extends WDVoletOnglet
{
	final OngletDetails ongletDetails;
	
	VoletChampEc(OngletDetails p_ongletDetails) {
		ongletDetails = p_ongletDetails;
	}
	
	
	@Override
	public void initialiserSousObjets()
	{
		// champMessage was created in the tab's constructor, so it exists by the time this runs.
		ongletDetails.champMessage.initialiserObjet();
		ajouterFils(chaines[2], ongletDetails.champMessage);
	}
	
	/**
	 * Initialisation de l'objet.<br>
	 * Permet de déclarer tous les objets du formulaire
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
        
		setFenetre(ongletDetails.formulaire.getWDFenetreThis());
		// The tab is read back through the window's field. That field is assigned only after the
		// tab's constructor returns, which is fine here because this runs later, from the tab's
		// initialiserObjet.
		setOnglet(ongletDetails.formulaire.ongletDetails);
		OngletDetails.setQuidVoletGeneral(ongletDetails, 2585697817428602720L);
		
		setType(0);
		setLibelle(WDChaineMultilangue.getString(chaines[0], chaines[1]));
		setEtatInitial(0);
		setVisibleInitial(true);
		setLettreAppel(0);

		initialiserSousObjets();
	}
	
	
	// @formatter:off
	private static final String [] chaines = new String[]
	{
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars(""))
	};
	// @formatter:on
	
	private static char[] stringToChars(String p_valeur) {
		char[] l_tableau = p_valeur.toCharArray();
		// A one-char array is XORed with 0x48, the key xorDecode uses at index mod 5 = 4. Other
		// lengths pass unchanged.
		if (l_tableau.length < 2 && l_tableau.length > 0)
		{
			l_tableau[0]^=0x48;
		}
		return l_tableau;
	}
		
	/**
	 * XORs each char in place with a key chosen by index mod 5. For example, index 1 gives key
	 * 0x0e and index 6 gives 6 % 5 = 1, the same key. The result is interned.
	 */
	private static String xorDecode(char[] p_valeur) {
		int l_nb=p_valeur.length;
		for(int i=0 ; i<l_nb ; ++i) 
		{
			switch (i %5)
			{
				default: p_valeur[i]^=0x48;break;
				case 0: p_valeur[i]^=0x7a;break;
				case 1: p_valeur[i]^=0x0e;break;
				case 2: p_valeur[i]^=0x19;break;
				case 3: p_valeur[i]^=0x72;break;
			}
		}		
		return (new String(p_valeur)).intern();
	}

}
