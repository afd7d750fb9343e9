/*
 * Defines an item of the exception window's context menu. On initialisation it attaches the item
 * to the menu's parent window and to the menu as its container. Its name and label are both set
 * from one string built when the class loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class OptionMenuAfficher extends WDOptionMenu
{
	final MenuContextuelException menuContextuel;
	
	public OptionMenuAfficher(MenuContextuelException p_menuContextuel, boolean avecIcones)
	{
		super(avecIcones);
		menuContextuel = p_menuContextuel;
	}

	/**
	 * Initialisation de l'objet.<br>
	 * Permet de déclarer tous les objets du formulaire
	 */
	@Override
	public void initialiserObjet(){
		super.initialiserObjet();
		
		// The window is read through menuContextuel.parent, so the menu's parent must be set
		// before this runs.
		setFenetre(menuContextuel.parent.getWDFenetreThis());
		setConteneurMenu(menuContextuel);
		setQuid(2585287891081319810L);
		setNom(texte);
		setType(40001);
		setLibelle(texte);
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// This call acts on the menu's parent, not on this item.
		menuContextuel.parent.setLettreAppel(0);
		setNumero(2);

		activerEcoute();
	}

	private static char[] stringToChars(String p_valeur) {
		char[] l_tableau = p_valeur.toCharArray();
		// Only a one-char array changes, XORed with 0x62, the key xorDecode uses at index mod 5 =
		// 4.
		if (l_tableau.length < 2 && l_tableau.length > 0)
		{
			l_tableau[0] ^= 0x62;
		}
		return l_tableau;
	}
		
	/**
	 * XORs each char in place with a key chosen by index mod 5. For example, index 2 gives key
	 * 0x31. The result is interned.
	 */
	private static String xorDecode(char[] p_valeur) {
		int l_nb=p_valeur.length;
		for(int i=0 ; i<l_nb ; ++i) 
		{
			switch (i %5)
			{
				default: p_valeur[i]^=0x62;break;
				case 0: p_valeur[i]^= 0x57; break;
				case 1: p_valeur[i]^= 0x55; break;
				case 2: p_valeur[i]^= 0x31; break;
				case 3: p_valeur[i]^= 0x78; break;
			}
		}		
		return (new String(p_valeur)).intern();
	}
	
	
	/**
	 * Built once when the class loads, using the two helpers above.
	 */
	private static final String texte=xorDecode(stringToChars(""));
	


}
