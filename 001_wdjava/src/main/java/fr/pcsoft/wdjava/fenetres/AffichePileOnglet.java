/*
 * Tab pane on the same tab control as AfficheDetailOnglet, built the same way: initialiserObjet
 * configures the pane from its OngletDetail owner, then attaches the owner's mWD_AffichePile as
 * its child. It differs in calling definirQuidAlternatif instead of definirQuid, and in using
 * index 0 as the child key.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class AffichePileOnglet extends WDVoletOnglet {
	private final OngletDetail parent;
	
private static String[] strings = {
    decrypt( toXorChars( ""), new int[]{103, 102, 104, 117, 61}),
    decrypt( toXorChars( ""), new int[]{103, 102, 104, 117, 61}),
    decrypt( toXorChars( ""), new int[]{103, 102, 104, 117, 61})
};


	AffichePileOnglet( OngletDetail owner ) {
		parent = owner;
	}

	@Override
	public void initialiserSousObjets() {
		parent.mWD_AffichePile.initialiserObjet();
		// The child is attached only after its own initialiserObjet has run.
		ajouterFils(strings[0],parent.mWD_AffichePile);
	}
	
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( OngletDetail.getFenetreParente( parent ).getWDFenetreThis());
		setOnglet( OngletDetail.getFenetreParente( parent ).mWD_Onglet1);
		OngletDetail.definirQuidAlternatif( parent , 2585697817428799328L);
		setType( 0 );
		// Indexes 1 and 2 feed the label, so index 0 is used only as the child key.
		setLibelle( WDChaineMultilangue.getString( strings[1] , strings[2]));
		setEtatInitial( 0 );
		setVisibleInitial( true );
		setLettreAppel( 0 );
		initialiserSousObjets();
	}

private static char[] toXorChars(String text){
			char c[] = text.toCharArray();
			if( c.length < 2 )			{
				c[0] = (char) (c[0] ^ 61);
			}
			return c;
		}

	// XOR-decodes an obfuscated string constant with a repeating key
	private static String decrypt( char chars[] , int key[] ) {
		// The key repeats every five characters, so position 5 again uses key[0], which is 103
		// here.
		for( int pos = 0 , length = chars.length; length > pos; pos++ ) {
			chars[ pos ] = (char) (chars[ pos ] ^ key[ pos % key.length ]);
	}
	    return new String( chars ).intern();
	}
}
