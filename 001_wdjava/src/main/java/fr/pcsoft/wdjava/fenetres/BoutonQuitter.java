/*
 * Push button on the incident details window that ends the program when it is left-clicked.
 * initialiserObjet applies a fixed 80 by 20 layout at (464, 508), plus font, colours, anchoring,
 * images and tab order. It then calls activerEcoute, which turns on click listening;
 * clicSurBoutonGauche runs the inherited click handling and then stops the program.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class BoutonQuitter extends WDBouton {
	private final IncidentDetailsWindow parent;
	
/**
 * Index 5 serves as the control name and as both arguments of the label lookup, index 0 and 1 form
 * the tooltip, 2 is the checksum, 3 the font name and 4 the background image.
 */
private static String[] strings = {
    decrypt( toXorChars( ""), new int[]{104, 41, 96, 105, 73}),
    decrypt( toXorChars( ""), new int[]{104, 41, 96, 105, 73}),
    decrypt( toXorChars( ""), new int[]{104, 41, 96, 105, 73}),
    decrypt( toXorChars( ""), new int[]{104, 41, 96, 105, 73}),
    decrypt( toXorChars( ""), new int[]{104, 41, 96, 105, 73}),
    decrypt( toXorChars( ""), new int[]{104, 41, 96, 105, 73})
};


	BoutonQuitter( IncidentDetailsWindow owner ) {
		parent = owner;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( parent.getWDFenetreThis());
		setNouvellePolice( strings[3] , 8.25 , false , false );
		setQuid( 2576799722964602557L);
		setChecksum( strings[2]);
		setNom( strings[5]);
		setType( 4 );
		setBulle( WDChaineMultilangue.getString( strings[0] , strings[1]));
		setLibelle( WDChaineMultilangue.getString( strings[5] , strings[5]));
		setMenuContextuelSysteme();
		setCurseurSouris( 0 );
		setCouleur( 0 );
		setCouleurFond( 12632256 );
		setNavigable( true );
		setEtatInitial( 0 );
		setXInitial( 464 );
		setYInitial( 508 );
		setLargeurInitiale( 80 );
		setHauteurInitiale( 20 );
		setPlan( 0 );
		setClicDroit( "" );
		setAncrage( 5 );
		setImageEtat( 1 );
		setImageFondEtat( 5 );
		setLargeurMin( 0 );
		setHauteurMin( 0 );
		// 134217727 is 2^27 − 1, the same cap used for both width and height.
		setLargeurMax( 134217727 );
		setHauteurMax( 134217727 );
		setVisibleInitial( true );
		setNumTab( 1 );
		setAltitude( 3 );
		setTauxAncrageDroite( 1000 );
		setTauxAncrageLargeur( 0 );
		setTauxAncrageBas( 1000 );
		setTauxAncrageHauteur( 1000 );
		setLettreAppel( 65535 );
		setTypeBouton( 3 );
		setPresenceLibelle( true );
		setLibelleVAlign( 1 );
		setLibelleHAlign( 1 );
		setImage( "" , 0 , 1 );
		setImageFondTroisImage( false );
		setImageFond( strings[4] , 1 , 0 , 2 );
		// Called last, so listening starts only after every property above is set.
		activerEcoute();
	}

	/**
	 * The inherited handling runs first, and then WDAPIVM.finProgramme(false) ends the program, so
	 * nothing placed after it in this method would be useful.
	 */
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		WDAPIVM.finProgramme( false);
	}

	@Override
	public void activerEcoute() {
			activerEcouteurClic();
		}

private static char[] toXorChars(String text){
			char c[] = text.toCharArray();
			// Only one-character inputs are changed here, by XOR with 73, before decrypt applies
			// the key.
			if( c.length < 2 )			{
				c[0] = (char) (c[0] ^ 73);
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
