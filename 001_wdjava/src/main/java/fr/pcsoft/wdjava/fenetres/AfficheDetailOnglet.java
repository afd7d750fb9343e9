/*
 * Tab pane bound to the first tab control of the window that owns its OngletDetail.
 * initialiserObjet sets the pane's window, tab control, identifier, label and visibility, then
 * calls initialiserSousObjets to initialize the owner's mWD_AfficheDetail and attach it as the
 * pane's child, so that field must already exist when the pane is initialized.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class AfficheDetailOnglet extends WDVoletOnglet {
	private final OngletDetail parent;
	
/**
 * Built once when the class loads; index 2 keys the child and indexes 1 and 0 feed the label
 * lookup.
 */
private static String[] strings = {
    decrypt( toXorChars( ""), new int[]{13, 65, 40, 25, 49}),
    decrypt( toXorChars( ""), new int[]{13, 65, 40, 25, 49}),
    decrypt( toXorChars( ""), new int[]{13, 65, 40, 25, 49})
};


	AfficheDetailOnglet( OngletDetail owner ) {
		parent = owner;
	}

	@Override
	public void initialiserSousObjets() {
		// The child is initialized before ajouterFils attaches it.
		parent.mWD_AfficheDetail.initialiserObjet();
		ajouterFils(strings[2],parent.mWD_AfficheDetail);
	}
	
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( OngletDetail.getFenetreParente( parent ).getWDFenetreThis());
		setOnglet( OngletDetail.getFenetreParente( parent ).mWD_Onglet1);
		OngletDetail.definirQuid( parent , 2585697817428602720L);
		setType( 0 );
		setLibelle( WDChaineMultilangue.getString( strings[1] , strings[0]));
		setEtatInitial( 0 );
		setVisibleInitial( true );
		setLettreAppel( 0 );
		initialiserSousObjets();
	}

private static char[] toXorChars(String text){
			char c[] = text.toCharArray();
			if( c.length < 2 )			{
				c[0] = (char) (c[0] ^ 49);
			}
			return c;
		}

	// XOR-decodes an obfuscated string constant with a repeating key
	private static String decrypt( char chars[] , int key[] ) {
		// Position 7, for example, is XORed with key[7 % 5] = key[2], which is 40 here.
		for( int pos = 0 , length = chars.length; length > pos; pos++ ) {
			chars[ pos ] = (char) (chars[ pos ] ^ key[ pos % key.length ]);
	}
	    return new String( chars ).intern();
	}
}
