/*
 * Builds a context menu with a single option, elementMenu, for the window held in
 * afficheException. initialiserObjet runs the base setup, attaches the menu to the window, and
 * sets its name and the fonts and colours for the idle and hover states. Only after that does it
 * initialise the option and add it. Names and font names come from libelles, decoded once at class
 * initialisation.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

class AfficheExceptionMenu extends WDMenuContextuel
{
	/**
	 * Created during field initialisation, before the constructor body assigns afficheException,
	 * and given this menu as its owner.
	 */
	public OptionMenuDetails elementMenu = new OptionMenuDetails(this, true);
	final GWDFWD_AfficheException afficheException;

	AfficheExceptionMenu(GWDFWD_AfficheException p_exception)
	{
		afficheException = p_exception;
	}

	public void initialiserSousObjets()
	{
		elementMenu.initialiserObjet();
		ajouterMenu(elementMenu);
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(afficheException.getWDFenetreThis());
		setNom(libelles[0]);
		setType(40001);
		setStyleOptionRepos(-150994944, -150994943,
				PersistentField.creerPolice(libelles[1], -11.0, 0));
		setStyleOptionSurvol(-176160768, -184549376,
				PersistentField.creerPolice(libelles[1], -11.0, 0));
		initialiserSousObjets();
	}

	private static final String[] libelles = new String[]{xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))};

	private static char[] toXorChars(String pString)
	{
		char[] xorChars = pString.toCharArray();
		if (xorChars.length < 2)
			xorChars[0] ^= ')';
		return xorChars;
	}

	private static String xorDecode(char[] pString)
	{
		for (int i = 0, len = pString.length; i < len; i++)
		{
			pString[i] ^= (char)((i % 5 == 0 ? 81 : i % 5 == 1 ? 91 : i % 5 == 2
					? 19
					: i % 5 == 3 ? 43 : 41));
		}
		return new String(pString).intern();
	}
}
