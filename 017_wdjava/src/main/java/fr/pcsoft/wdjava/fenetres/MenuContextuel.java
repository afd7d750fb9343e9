/*
 * A context menu for IncidentDetailsWindow holding one OptionMenu. The option is created in the
 * constructor but configured only when initialiserObjet runs. That method sets the menu's window,
 * name and option styles, then calls initialiserSousObjets, which initialises the option and adds
 * it with ajouterMenu. getOwnerWindow exposes the private owner so the option can reach the
 * window.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

class MenuContextuel extends WDMenuContextuel
{
	private final IncidentDetailsWindow owner;

	MenuContextuel( IncidentDetailsWindow aOwner )
	{
		super();
		owner = aOwner;
		// The option is created with listening enabled and keeps this menu as its owner to find
		// the window later.
		mWD_Option1 = new OptionMenu( this, true);
	}

	public OptionMenu mWD_Option1;

	public void initialiserSousObjets()
	{
		mWD_Option1.initialiserObjet();
		ajouterMenu( mWD_Option1 );
	}
	
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setNom(labels[1]);
		setType(40001);
		// Rest and hover option styles share the font argument labels[0] at size -11.
		setStyleOptionRepos(-150994944, -150994943, labels[0], -11.000000000000000 , false, false);
		setStyleOptionSurvol(-176160768, -184549376, labels[0], -11.000000000000000 , false, false);
		initialiserSousObjets();

	}
	
	/**
	 * Static accessor for the private owner, used by OptionMenu.
	 */
	static IncidentDetailsWindow getOwnerWindow( MenuContextuel aWindow )
	{
		return aWindow.owner;
	}

	// XOR-decodes an embedded string constant with a 5-char key
	private static final String decodeString( final char[] content )
	{
		int totalLength = content.length;
		for(int i=0;i<totalLength;i++)
		{
			char c = content[i];
			// The position modulo 5 picks 102, 26, 9, 59 or 97.
			switch( i%5 )
			{
				case 0: c = (char)(c^(char)102);break;
				case 1: c = (char)(c^(char)26);break;
				case 2: c = (char)(c^(char)9);break;
				case 3: c = (char)(c^(char)59);break;
				default: c = (char)(c^(char)97);break;
			}
			content[i] = c;
		}
		return new String(content).intern();
	}

	private static char[] toXorChars( final String content )
	{
		final char[] chars = content.toCharArray();
		// A single character is XORed with 97 here, then with 102 in decodeString.
		if( chars.length<2 )
			chars[0] ^= '\u0061';
		return chars;
	}
	
	private static final String[] labels = 
	{
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	};
}
