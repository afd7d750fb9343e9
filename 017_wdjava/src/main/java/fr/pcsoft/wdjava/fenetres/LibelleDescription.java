/*
 * A static text label on FenetreRapportIncident. initialiserObjet binds it to the owner window and
 * sets its caption, position, size limits, text style and outer frame. It then calls
 * activerEcoute, whose body is empty. All strings come from the labels table, decoded once when
 * the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class LibelleDescription extends WDLibelle
{
	private final FenetreRapportIncident owner;

	LibelleDescription( FenetreRapportIncident aOwner )
	{
		super();
		owner = aOwner;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setQuid(2576799198740311918L);
		setChecksum(labels[3]);
		setNom(labels[0]);
		setType(3);
		setBulle("");
		setLibelle( WDChaineMultilangue.getString( labels[4], labels[2] ) );
		setNote("");
		setCurseurSouris(0);
		setEtatInitial(0);
		// Size is given twice, as separate width and height and again through setTailleInitiale,
		// both 454 by 123. Changing one without the other leaves them disagreeing.
		setPositionInitiale(62, 168);
		setLargeurInitiale(454);
		setHauteurInitiale(123);
		setTailleInitiale(454, 123);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(0);
		setAncrage(10);
		setTailleMin(0, 0);
		// Maximum size is likewise set separately and combined, both 134217727, and must be kept
		// in step.
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setTailleMax(134217727, 134217727);
		setVisibleInitial(true);
		setAltitude(5);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setEllipse(0);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale(false);
		setPresenceLibelle(true);
		// Text colour, background and font (labels[1] at size -11) are set together here; the
		// frame colours follow on the next line.
		setStyleLibelle(2960685, -1, creerPolice( labels[1] , -11.000000000000000 , 0), 3);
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
			// The position modulo 5 selects 22, 24, 7, 67 or 64. For example, index 9 gives 9 % 5
			// = 4 and uses 64.
			switch( i%5 )
			{
				case 0: c = (char)(c^(char)22);break;
				case 1: c = (char)(c^(char)24);break;
				case 2: c = (char)(c^(char)7);break;
				case 3: c = (char)(c^(char)67);break;
				default: c = (char)(c^(char)64);break;
			}
			content[i] = c;
		}
		return new String(content).intern();
	}

	private static char[] toXorChars( final String content )
	{
		final char[] chars = content.toCharArray();
		// Only input of exactly one character is XORed with 64 here; decoding then also applies 22
		// to it.
		if( chars.length == 1 )
			chars[0] ^= '\u0040';
		return chars;
	}
	
	/**
	 * Five entries decoded once at class load and read by index in initialiserObjet.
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
