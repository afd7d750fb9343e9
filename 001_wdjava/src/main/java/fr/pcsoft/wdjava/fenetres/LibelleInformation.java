/*
 * Text label placed inside the owner's mWD_GRP_INFORMATION group of FenetreImagesParente.
 * initialiserObjet sets its window and group, its identity, a 454 by 75 box at (64, 72) with
 * anchor mode 8, animation, text style and an outer frame. Its activerEcoute does nothing, so the
 * label receives no events.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class LibelleInformation extends WDLibelle {
	private final FenetreImagesParente parent;
	
/**
 * Index 2 is the checksum, 1 the name, 4 the font name, and 0 with 3 form the label lookup.
 */
private static String[] strings = {
    decodeString( encodeChars( ""), new int[]{55, 95, 94, 41, 14}),
    decodeString( encodeChars( ""), new int[]{55, 95, 94, 41, 14}),
    decodeString( encodeChars( ""), new int[]{55, 95, 94, 41, 14}),
    decodeString( encodeChars( ""), new int[]{55, 95, 94, 41, 14}),
    decodeString( encodeChars( ""), new int[]{55, 95, 94, 41, 14})
};


	LibelleInformation( FenetreImagesParente owner ) {
		parent = owner;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( parent.getWDFenetreThis());
		// Reads the group field from the owner, so that group must be created before this label is
		// initialized.
		setGroupe( parent.mWD_GRP_INFORMATION);
		setQuid( 2576799198740442990L);
		setChecksum( strings[2]);
		setNom( strings[1]);
		setType( 3 );
		setBulle( "" );
		setLibelle( WDChaineMultilangue.getString( strings[0] , strings[3]));
		setNote( "" );
		setCurseurSouris( 0 );
		setEtatInitial( 0 );
		setPositionInitiale( 64 , 72 );
		setTailleInitiale( 454 , 75 );
		setPlan( 0 );
		setCadrageHorizontal( 0 );
		setCadrageVertical( 0 );
		setAncrage( 8 );
		setTailleMin( 0 , 0 );
		setTailleMax( 134217727 , 134217727 );
		setVisibleInitial( true );
		// Altitude 7 is higher than LibelleDetail's 5.
		setAltitude( 7 );
		setTauxAncrage( 1000 , 1000 , 1000 , 1000 );
		setEllipse( 0 );
		setTypeAnimation( 2 );
		setCouleurClignotement( -1 );
		setDureeAnimation( 300 );
		setAnimationInitiale( false );
		setPresenceLibelle( true );
		setStyleLibelle( 2960685 , -1 , creerPolice( strings[4] , -11.0 , 0 ) , 3 );
		setCadreExterieur( 1 , -1 , 14737632 , 12632256 , 4 , 4 );
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

private static char[] encodeChars(String text) {
			char c[] = text.toCharArray();
			if( c.length < 2 )			{
				c[0] = (char) (c[0] ^ 14);
			}
			return c;
		}

	// XOR-decodes an obfuscated string constant with a repeating key
	private static String decodeString( char chars[] , int key[] ) {
		for( int pos = 0 , length = chars.length; length > pos; pos++ ) {
			// Position 6 uses key[1], which is 95 here.
			chars[ pos ] = (char) (chars[ pos ] ^ key[ pos % key.length ]);
	}
	    return new String( chars ).intern();
	}
}
