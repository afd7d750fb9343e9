/*
 * Context menu of the incident details window holding a single option, mWD_Option1. The
 * constructor creates the option with a reference back to the menu. initialiserObjet sets the
 * menu's window, name, type and idle and hover option styles, then initializes the option and adds
 * it. getParent gives the option access to the menu's owning window.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

class MenuContextuel extends WDMenuContextuel {
	private final IncidentDetailsWindow parent;
	
private static String[] strings = {
    decrypt( toXorChars( ""), new int[]{102, 39, 70, 62, 103}),
    decrypt( toXorChars( ""), new int[]{102, 39, 70, 62, 103})
};


	MenuContextuel( IncidentDetailsWindow owner ) {
		parent = owner;
		// parent is assigned first because OptionMenu later reaches the window through getParent;
		// the option only keeps the reference while the constructor is still running.
		mWD_Option1 = new OptionMenu( this , true );
	}

	public OptionMenu mWD_Option1;

	@Override
	public void initialiserSousObjets() {
		mWD_Option1.initialiserObjet();
		// Added only after its own initialiserObjet has set its window and container.
		ajouterMenu( mWD_Option1);
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( parent.getWDFenetreThis());
		setNom( strings[1]);
		setType( 40001 );
		// Index 0 is the font for both the idle and hover styles.
		setStyleOptionRepos( -150994944 , -150994943 , strings[0] , -11.0 , false , false );
		setStyleOptionSurvol( -176160768 , -184549376 , strings[0] , -11.0 , false , false );
		initialiserSousObjets();
	}

	/**
	 * Static accessor so OptionMenu can reach the private parent.
	 */
	static IncidentDetailsWindow getParent(MenuContextuel t) {
		return t.parent;
	}

private static char[] toXorChars(String text){
			char c[] = text.toCharArray();
			if( c.length < 2 )			{
				c[0] = (char) (c[0] ^ 103);
			}
			return c;
		}

	// XOR-decodes an obfuscated string constant with a repeating key
	private static String decrypt( char chars[] , int key[] ) {
		for( int pos = 0 , length = chars.length; length > pos; pos++ ) {
			chars[ pos ] = (char) (chars[ pos ] ^ key[ pos % key.length ]);
	}
	    return new String( chars ).intern();
	}
}
