/*
 * Multi-line text label in the window owned by FenetreImagesParente. initialiserObjet sets its
 * name, label, a 454 by 123 box at (62, 168), anchoring, a 300 ms animation type, text style and
 * an outer frame. It attaches no event listeners.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class LibelleDetail extends WDLibelle {
	private final FenetreImagesParente parent;
	
/**
 * Index 1 is the checksum, 2 the name, 3 the font name, and 4 with 0 form the label lookup.
 */
private static String[] strings = {
    decodeString( encodeChars( ""), new int[]{39, 14, 38, 29, 125}),
    decodeString( encodeChars( ""), new int[]{39, 14, 38, 29, 125}),
    decodeString( encodeChars( ""), new int[]{39, 14, 38, 29, 125}),
    decodeString( encodeChars( ""), new int[]{39, 14, 38, 29, 125}),
    decodeString( encodeChars( ""), new int[]{39, 14, 38, 29, 125})
};


	LibelleDetail( FenetreImagesParente owner ) {
		parent = owner;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( parent.getWDFenetreThis());
		setQuid( 2576799198740311918L);
		setChecksum( strings[1]);
		setNom( strings[2]);
		setType( 3 );
		setBulle( "" );
		setLibelle( WDChaineMultilangue.getString( strings[4] , strings[0]));
		setNote( "" );
		setCurseurSouris( 0 );
		setEtatInitial( 0 );
		// Position and size are set both through the separate setters and through the combined
		// ones, with the same values, so a change must be made in both places.
		setPositionInitiale( 62 , 168 );
		setLargeurInitiale( 454 );
		setHauteurInitiale( 123 );
		setTailleInitiale( 454 , 123 );
		setPlan( 0 );
		setCadrageHorizontal( 0 );
		setCadrageVertical( 0 );
		setAncrage( 10 );
		setTailleMin( 0 , 0 );
		setLargeurMax( 134217727 );
		setHauteurMax( 134217727 );
		setTailleMax( 134217727 , 134217727 );
		setVisibleInitial( true );
		setAltitude( 5 );
		setTauxAncrage( 1000 , 1000 , 1000 , 1000 );
		setEllipse( 0 );
		setTypeAnimation( 2 );
		setCouleurClignotement( -1 );
		setDureeAnimation( 300 );
		setAnimationInitiale( false );
		setPresenceLibelle( true );
		// Label text style uses the font named by index 3 at size -11.0.
		setStyleLibelle( 2960685 , -1 , creerPolice( strings[3] , -11.0 , 0 ) , 3 );
		setCadreExterieur( 1 , -1 , 14737632 , 12632256 , 4 , 4 );
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

private static char[] encodeChars(String text) {
			char c[] = text.toCharArray();
			if( c.length < 2 )			{
				// XOR with 14 is applied only to inputs shorter than two characters.
				c[0] = (char) (c[0] ^ 125);
			}
			return c;
		}

	// XOR-decodes an obfuscated string constant with a repeating key
	private static String decodeString( char chars[] , int key[] ) {
		for( int pos = 0 , length = chars.length; length > pos; pos++ ) {
			chars[ pos ] = (char) (chars[ pos ] ^ key[ pos % key.length ]);
	}
	    return new String( chars ).intern();
	}
}
