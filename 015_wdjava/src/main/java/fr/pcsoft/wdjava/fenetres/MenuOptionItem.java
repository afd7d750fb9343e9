/*
 * Defines the single option of ExceptionContextMenu. The option reaches the window through
 * menu.exception, so it must be initialised only after the menu has been fully constructed.
 * initialiserObjet links it to its menu container and sets number 2, visible, not checked and no
 * image.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

class MenuOptionItem
	extends WDOptionMenu
{
	final ExceptionContextMenu menu;

	/** Clé XOR de décodage des chaînes. */
	private static final int[] ARRAY_ENC_MENUOPTIONITEM_P1 = {0x0057,0x001D,0x0048,0x0026,0x0003};

	/**
	 * This single decoded string serves as both the option's name and its displayed label, so
	 * changing it changes both.
	 */
	private static final String	LIBELLE_MENUOPTIONITEM	= _mk(_mk(""));

	public MenuOptionItem( ExceptionContextMenu menu, boolean flag )
	{
		super(flag);
		this.menu = menu;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(menu.exception.getWDFenetreThis());
		setConteneurMenu(menu);
		setQuid(2585287891081319810L);
		setNom(LIBELLE_MENUOPTIONITEM);
		setType(40001);
		setLibelle( LIBELLE_MENUOPTIONITEM );
		setEtat(0);
		setImage( "" );
		setVisible( true );
		setCochee(false);
		menu.exception.setLettreAppel( 0 );
		setNumero( 2 );
		activerEcoute();
	}
	
	private static char[] _mk(String s) { 
		char[] a = s.toCharArray();
		if (a.length < 2 && a.length > 0) { 
			a[0] = (char) (ARRAY_ENC_MENUOPTIONITEM_P1[4] ^ a[0]);
		}
		return a;
	}

	/**
	 * Position j is XORed with key[j % 5], and the resulting string is interned.
	 */
	private static String _mk(char[] sa) { 
		int i = 0;
		for (int j = 0, l = sa.length; j < l; j++) {
			sa[j] = (char) (sa[j] ^ ARRAY_ENC_MENUOPTIONITEM_P1[i % 5]);
			i++;
		}
		return new String(sa).intern();
	}
}
