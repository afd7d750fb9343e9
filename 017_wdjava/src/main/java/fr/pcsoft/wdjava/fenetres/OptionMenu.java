/*
 * A single entry of a MenuContextuel. initialiserObjet reaches the window through
 * MenuContextuel.getOwnerWindow and registers this option in its container menu. It uses one
 * decoded label as both name and caption, sets number 2, and ends with activerEcoute. The label is
 * decoded once at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

class OptionMenu extends WDOptionMenu
{
	private final MenuContextuel owner;

	public OptionMenu( MenuContextuel aOwner , boolean aActiverEcoute )
	{
		super(aActiverEcoute);
		owner = aOwner;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(MenuContextuel.getOwnerWindow(owner).getWDFenetreThis());
		setConteneurMenu(owner);
		setQuid(2585287891081319810L);
		setNom(label);
		setType(40001);
		setLibelle(label);
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		// setLettreAppel is applied to the owner window, not to this option.
		MenuContextuel.getOwnerWindow(owner).setLettreAppel(0);
		setNumero(2);
		activerEcoute();

	}
	// XOR-decodes an embedded string constant with a 5-char key
	private static final String decodeString( final char[] content )
	{
		int totalLength = content.length;
		for(int i=0;i<totalLength;i++)
		{
			char c = content[i];
			// The position modulo 5 picks 38, 103, 96, 53 or 127.
			switch( i%5 )
			{
				case 0: c = (char)(c^(char)38);break;
				case 1: c = (char)(c^(char)103);break;
				case 2: c = (char)(c^(char)96);break;
				case 3: c = (char)(c^(char)53);break;
				default: c = (char)(c^(char)127);break;
			}
			content[i] = c;
		}
		return new String(content).intern();
	}

	private static char[] toXorChars( final String content )
	{
		final char[] chars = content.toCharArray();
		// A single character is XORed with 127 here, then with 38 in decodeString.
		if( chars.length<2 )
			chars[0] ^= '\u007f';
		return chars;
	}
	
	/**
	 * One decoded string is shared by setNom and setLibelle.
	 */
	private static final String label = decodeString(toXorChars(""));
}
