/*
 * A button in an IncidentDetailsWindow whose left click ends the program. The constructor only
 * stores the owner. initialiserObjet must run afterwards: it reads that owner to attach the button
 * to its window, applies fixed geometry, font, tooltip, caption and background image taken from
 * the labels table, and finishes with activerEcoute, which turns on click listening. The labels
 * table is filled once, at class load, by passing each literal through toXorChars and then
 * decodeString.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class BoutonQuitter extends WDBouton
{
	/**
	 * Window this button belongs to; initialiserObjet reads it to bind the button to that window.
	 */
	private final IncidentDetailsWindow owner;

	BoutonQuitter( IncidentDetailsWindow aOwner )
	{
		super();
		owner = aOwner;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setNouvellePolice( labels[1] , 8.250000000000000 , false, false);
		setQuid(2576799722964602557L);
		setChecksum(labels[0]);
		setNom(labels[3]);
		setType(4);
		// Tooltip and caption are both resolved through WDChaineMultilangue.getString. The caption
		// passes labels[3] as both arguments, and that entry is also the control name set just
		// above.
		setBulle( WDChaineMultilangue.getString( labels[2], labels[5] ) );
		setLibelle( WDChaineMultilangue.getString( labels[3], labels[3] ) );
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(464);
		setYInitial(508);
		setLargeurInitiale(80);
		setHauteurInitiale(20);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(1);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(3);
		setPresenceLibelle(true);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setImage("", 0, 1);
		setImageFondTroisImage(false);
		setImageFond( labels[4] , 1, 0, 2);
		// Listening is switched on only after every property above has been applied.
		activerEcoute();

	}
	
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// After the inherited click handling runs, WDAPIVM.finProgramme(false) ends the program.
		WDAPIVM.finProgramme(false);

	}
	
	public void activerEcoute()
	{
		activerEcouteurClic();
	}
	// XOR-decodes an embedded string constant with a 5-char key
	private static final String decodeString( final char[] content )
	{
		int totalLength = content.length;
		for(int i=0;i<totalLength;i++)
		{
			char c = content[i];
			// The key repeats every five characters. For example, index 7 gives 7 % 5 = 2, so that
			// char is XORed with 36. Positions 3 and 4 share the value 38.
			switch( i%5 )
			{
				case 0: c = (char)(c^(char)27);break;
				case 1: c = (char)(c^(char)59);break;
				case 2: c = (char)(c^(char)36);break;
				case 3: c = (char)(c^(char)38);break;
				default: c = (char)(c^(char)38);break;
			}
			content[i] = c;
		}
		// The caller's array is overwritten in place. Interning makes equal decoded labels share
		// one String instance.
		return new String(content).intern();
	}

	private static char[] toXorChars( final String content )
	{
		final char[] chars = content.toCharArray();
		// A one-character input is XORed with 38 here, and then with 27 in decodeString.
		if( chars.length<2 )
			chars[0] ^= '\u0026';
		return chars;
	}
	
	/**
	 * Decoded once during static initialisation. initialiserObjet reads entries by position, so
	 * their order matters.
	 */
	private static final String[] labels = 
	{
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	};
}
