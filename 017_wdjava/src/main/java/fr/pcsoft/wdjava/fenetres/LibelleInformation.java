/*
 * A static text label on FenetreRapportIncident that also joins a group of that window.
 * initialiserObjet binds it to the owner window and passes setGroupe whatever the owner's
 * mWD_GRP_INFORMATION field holds at that moment. It then sets caption, position, size limits,
 * style and frame from the labels table and ends with an empty activerEcoute. The table is decoded
 * once at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class LibelleInformation extends WDLibelle
{
	private final FenetreRapportIncident owner;

	LibelleInformation( FenetreRapportIncident aOwner )
	{
		super();
		owner = aOwner;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		// Reads the group from the owner's field at call time, so the value seen depends on when
		// initialiserObjet is called.
		setGroupe(owner.mWD_GRP_INFORMATION);
		setQuid(2576799198740442990L);
		setChecksum(labels[2]);
		setNom(labels[4]);
		setType(3);
		setBulle("");
		setLibelle( WDChaineMultilangue.getString( labels[1], labels[0] ) );
		setNote("");
		setCurseurSouris(0);
		setEtatInitial(0);
		// Position 64,72 and size 454 by 75 are set only through the combined setters.
		setPositionInitiale(64, 72);
		setTailleInitiale(454, 75);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(0);
		setAncrage(8);
		setTailleMin(0, 0);
		setTailleMax(134217727, 134217727);
		setVisibleInitial(true);
		setAltitude(7);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale(false);
		setPresenceLibelle(true);
		// The font comes from labels[3] at size -11; text colour and frame values match
		// LibelleDescription.
		setStyleLibelle(2960685, -1, creerPolice( labels[3] , -11.000000000000000 , 0), 3);
		setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
		activerEcoute();

	}
	
	public void activerEcoute()
	{
	}
	// XOR-decodes an embedded string constant with a 5-char key
	private static final String xorToString( final char[] content )
	{
		int totalLength = content.length;
		for(int i=0;i<totalLength;i++)
		{
			char c = content[i];
			// The position modulo 5 picks 16, 1, 52, 38 or 84. For example, index 6 gives 6 % 5 =
			// 1 and uses 1.
			switch( i%5 )
			{
				case 0: c = (char)(c^(char)16);break;
				case 1: c = (char)(c^(char)1);break;
				case 2: c = (char)(c^(char)52);break;
				case 3: c = (char)(c^(char)38);break;
				default: c = (char)(c^(char)84);break;
			}
			content[i] = c;
		}
		return new String(content).intern();
	}

	private static char[] toXorChars( final String content )
	{
		final char[] chars = content.toCharArray();
		// A single character is XORed with 84 here, then with 16 in xorToString.
		if( chars.length<2 )
			chars[0] ^= '\u0054';
		return chars;
	}
	
	/**
	 * Five entries decoded at class load. initialiserObjet reads them by position.
	 */
	private static final String[] labels = 
	{
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
	};
}
