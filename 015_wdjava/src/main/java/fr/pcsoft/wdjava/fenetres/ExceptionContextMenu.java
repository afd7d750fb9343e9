/*
 * Builds a context menu for the window of a GWDFWD_AfficheException that holds one option,
 * MenuOptionItem. initialiserObjet sets the name and the normal and hover styles, then calls
 * initialiserSousObjets, which initialises the option and adds it to the menu.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;

class ExceptionContextMenu
	extends WDMenuContextuel
{
	/**
	 * The option is created during field initialisation, before the constructor assigns exception.
	 * Its initialiserObjet reads menu.exception, so it may only run after construction, and that
	 * holds because initialiserSousObjets is reached from initialiserObjet.
	 */
	public MenuOptionItem mWD_Option1 = new MenuOptionItem(this, true);

	final GWDFWD_AfficheException exception;

	/** Clé XOR de décodage des chaînes. */
	private static final int[] ARRAY_ENC_EXCEPTIONCONTEXTMENU_P1 = {0x0065,0x0057,0x0061,0x000C,0x001F};

	private static final String[]	STRINGS_EXCEPTIONCONTEXTMENU	= new String[] {_mk(_mk("")), _mk(_mk("")) };

	ExceptionContextMenu( GWDFWD_AfficheException exception )
	{
		super();
		this.exception = exception;
	}

	public void initialiserSousObjets()
	{
		mWD_Option1.initialiserObjet();
		ajouterMenu( mWD_Option1 );
	}

	/**
	 * Initialise l'objet {@code Menu Contextuel}.<br>
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(exception.getWDFenetreThis());
		setNom(STRINGS_EXCEPTIONCONTEXTMENU[1]);
		setType(40001);
		// The normal and hover styles build their fonts from the same entry 0 and differ only in
		// their two colour values.
		setStyleOptionRepos( -150994944, -150994943, ChampAbstrait.creerPolice(STRINGS_EXCEPTIONCONTEXTMENU[0], -11.0, 0) );
		setStyleOptionSurvol( -176160768, -184549376, ChampAbstrait.creerPolice(STRINGS_EXCEPTIONCONTEXTMENU[0], -11.0, 0) );
		initialiserSousObjets();
	}

	private static char[] _mk(String s) { 
		char[] a = s.toCharArray();
		if (a.length < 2 && a.length > 0) { 
			a[0] = (char) (ARRAY_ENC_EXCEPTIONCONTEXTMENU_P1[4] ^ a[0]);
		}
		return a;
	}

	private static String _mk(char[] sa) { 
		int i = 0;
		for (int j = 0, l = sa.length; j < l; j++) {
			sa[j] = (char) (sa[j] ^ ARRAY_ENC_EXCEPTIONCONTEXTMENU_P1[i % 5]);
			i++;
		}
		return new String(sa).intern();
	}
}
