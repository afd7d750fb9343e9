/*
 * A tab pane of the parent window's mWD_Onglet1 tab control that holds the owner's mWD_AffichePile
 * control. initialiserObjet attaches the pane to the window and tab control reached through
 * OngletDetail2.getFenetreParente. It also passes the id to OngletDetail2.reinitialiserQuid and
 * sets caption and state. It then calls initialiserSousObjets, which initialises mWD_AffichePile
 * and adds it as a child under labels[2].
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class OngletPile extends WDVoletOnglet
{
	private final OngletDetail2 owner;

	OngletPile( OngletDetail2 aOwner )
	{
		super();
		owner = aOwner;
	}

	public void initialiserSousObjets()
	{
		// The child is initialised before it is added to the pane.
		owner.mWD_AffichePile.initialiserObjet();
		ajouterFils(labels[2] , owner.mWD_AffichePile);
	}
	
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(OngletDetail2.getFenetreParente(owner).getWDFenetreThis());
		setOnglet(OngletDetail2.getFenetreParente(owner).mWD_Onglet1);
		// The id goes through OngletDetail2.reinitialiserQuid with the owner, not through setQuid
		// on this pane.
		OngletDetail2.reinitialiserQuid(owner, 2585697817428799328L);
		setType(0);
		setLibelle( WDChaineMultilangue.getString( labels[0], labels[1] ) );
		setEtatInitial(0);
		setVisibleInitial(true);
		setLettreAppel(0);
		initialiserSousObjets();

	}
	
	// XOR-decodes an embedded string constant with a 5-char key
	private static final String decodeString( final char[] content )
	{
		int totalLength = content.length;
		for(int i=0;i<totalLength;i++)
		{
			char c = content[i];
			// The position modulo 5 picks 32, 121, 107, 119 or 101.
			switch( i%5 )
			{
				case 0: c = (char)(c^(char)32);break;
				case 1: c = (char)(c^(char)121);break;
				case 2: c = (char)(c^(char)107);break;
				case 3: c = (char)(c^(char)119);break;
				default: c = (char)(c^(char)101);break;
			}
			content[i] = c;
		}
		return new String(content).intern();
	}

	private static char[] toXorChars( final String content )
	{
		final char[] chars = content.toCharArray();
		// A single character is XORed with 101 here, then with 32 in decodeString.
		if( chars.length<2 )
			chars[0] ^= '\u0065';
		return chars;
	}
	
	private static final String[] labels = 
	{
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	};
}
