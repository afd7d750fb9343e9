/*
 * A tab pane of the parent window's mWD_Onglet1 tab control that holds the owner's
 * mWD_AfficheDetail control. initialiserObjet attaches the pane to the window and tab control
 * reached through OngletDetail2.getFenetreParente. It also passes the id to
 * OngletDetail2.definirQuid and sets caption and state. It then calls initialiserSousObjets, which
 * initialises mWD_AfficheDetail and adds it as a child under labels[2].
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class OngletDetail extends WDVoletOnglet
{
	private final OngletDetail2 owner;

	OngletDetail( OngletDetail2 aOwner )
	{
		super();
		owner = aOwner;
	}

	public void initialiserSousObjets()
	{
		// The child is initialised before it is added to the pane.
		owner.mWD_AfficheDetail.initialiserObjet();
		ajouterFils( labels[2] , owner.mWD_AfficheDetail);
	}
	
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(OngletDetail2.getFenetreParente(owner).getWDFenetreThis());
		setOnglet(OngletDetail2.getFenetreParente(owner).mWD_Onglet1);
		// The id goes through OngletDetail2.definirQuid with the owner, not through setQuid on
		// this pane.
		OngletDetail2.definirQuid(owner, 2585697817428602720L);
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
			// The position modulo 5 picks 49, 127, 86, 83 or 81.
			switch( i%5 )
			{
				case 0: c = (char)(c^(char)49);break;
				case 1: c = (char)(c^(char)127);break;
				case 2: c = (char)(c^(char)86);break;
				case 3: c = (char)(c^(char)83);break;
				default: c = (char)(c^(char)81);break;
			}
			content[i] = c;
		}
		return new String(content).intern();
	}

	private static char[] toXorChars( final String content )
	{
		final char[] chars = content.toCharArray();
		// A single character is XORed with 81 here, then with 49 in decodeString.
		if( chars.length<2 )
			chars[0] ^= '\u0051';
		return chars;
	}
	
	private static final String[] labels = 
	{
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	};
}
