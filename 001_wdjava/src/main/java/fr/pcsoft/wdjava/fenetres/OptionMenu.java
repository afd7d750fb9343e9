/*
 * Single entry of MenuContextuel. initialiserObjet finds its window through the menu's owner, sets
 * the menu as its container, and gives it one string as both name and label. It also sets its
 * identifier, state, visibility, unchecked mark and number 2.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

class OptionMenu extends WDOptionMenu {
	private final MenuContextuel parent;
	
/**
 * One decoded string shared by the name and the label.
 */
private static String optionName = decodeString(encodeChars( ""), new int[]{115, 112, 27, 9, 36});

	public OptionMenu( MenuContextuel owner , boolean btop ) {
		// btop is passed straight to the base class.
		super( btop );
		parent = owner;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		// Depends on the menu's parent being set, which MenuContextuel does before it creates this
		// option.
		setFenetre( MenuContextuel.getParent( parent ).getWDFenetreThis());
		setConteneurMenu( parent );
		setQuid( 2585287891081319810L);
		setNom( optionName );
		setType( 40001 );
		setLibelle( optionName );
		setEtat( 0 );
		setImage( "" );
		setVisible( true );
		setCochee( false );
		MenuContextuel.getParent( parent ).setLettreAppel( 0 );
		setNumero( 2 );
		activerEcoute();
	}

private static char[] encodeChars( String text ) {
			char c[] = text.toCharArray();
			if( c.length < 2 )			{
				c[0] = (char) (c[0] ^ 36);
			}
			return c;
		}

	// XOR-decodes an obfuscated string constant with a repeating key
	private static String decodeString( char chars[] , int key[] ) {
		for( int pos = 0 , length = chars.length; length > pos; pos++ ) {
			// Each character is XORed in place with key[pos % 5], so the input array itself holds
			// the result.
			chars[ pos ] = (char) (chars[ pos ] ^ key[ pos % key.length ]);
	}
	    return new String( chars ).intern();
	}
}
