/*
 * Defines a context menu owned by a GWDFWD_AfficheException window that holds one OptionMenuItem.
 * initialiserObjet runs the base setup, takes the host window from the owner, and sets the name,
 * type, resting option style and hover option style. Only after that does it set up the item and
 * add it through initialiserSousObjets.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.PersistableChamp;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

class ErrorContextMenu extends WDMenuContextuel {
	final GWDFWD_AfficheException afficheException;
	/**
	 * This item is created together with the menu during field initialisation, before the
	 * constructor body stores the owner.
	 */
	public OptionMenuItem menuItems = new OptionMenuItem(this,true);


	ErrorContextMenu( GWDFWD_AfficheException p_parent ) {
		super();
		
		afficheException = p_parent;
	
	}
	@Override
	public void initialiserSousObjets() {
		// The item is initialised before ajouterMenu adds it to the menu.
		menuItems.initialiserObjet();
		ajouterMenu( menuItems );
	}
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(afficheException.getWDFenetreThis());
		setNom(texts[0]);
		setType(40001);
		setStyleOptionRepos(-150994944,-150994943, PersistableChamp.creerPolice(texts[1], -11.0, 0));
		setStyleOptionSurvol(-176160768,-184549376, PersistableChamp.creerPolice(texts[1], -11.0, 0));
		initialiserSousObjets();	
	}
	private static char[] xorChars(String str)
	{
		char tc[] = str.toCharArray();
		if (tc.length < 2) tc[0] ^= 0x3E;
		return tc;
	}

	// Restores the stored strings with a repeating five-value XOR key
	private static String decodeChars(char[] tc)
	{
		for(int i = 0, l = tc.length; i < l; i++)
		{
			switch (i%5){
			case 0:
				tc[i] ^= 110;
				break;
			case 1:
				tc[i] ^= 60;
				break;
			case 2:
				tc[i] ^= 42;
				break;
			case 3:
				tc[i] ^= 52;
				break;
			default:
				tc[i] ^= 62;
			}
		}
		return new String(tc).intern();
	}
	private final static String texts[] = new String[] {
		decodeChars(xorChars("")), 
		decodeChars(xorChars("")), 
    };

    }
