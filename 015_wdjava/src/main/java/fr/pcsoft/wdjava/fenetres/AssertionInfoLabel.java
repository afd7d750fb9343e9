package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

/**
 * Label of the assertion window, placed in its information group.
 */
class AssertionInfoLabel extends WDLibelle
{
	// Encoded strings, decoded when the class is loaded.
	private static final String WD_STR_1 = decodeChars(toXorChars(""));
	private static final String WD_STR_2 = decodeChars(toXorChars(""));
	private static final String WD_STR_3 = decodeChars(toXorChars(""));
	private static final String WD_STR_4 = decodeChars(toXorChars(""));
	private static final String WD_STR_5 = decodeChars(toXorChars(""));

	final GWDFWD_AfficheAssertion owner;
	/**
	 * Creates the label for the given owning window.
	 */
	AssertionInfoLabel(GWDFWD_AfficheAssertion entity)
	{
		super();
		this.owner = entity;
	}
	/**
	 * Sets the label properties from the window description.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(this.owner.getWDFenetreThis());
		setGroupe(owner.mWD_GRP_INFORMATION);
		setQuid(2576799198740442990l);
		setChecksum(WD_STR_1);
		setNom(WD_STR_2);
		setType(3);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(WD_STR_5,WD_STR_4));
		setNote("");
		setCurseurSouris(0);
		setEtatInitial(0);
		setPositionInitiale(64,72);
		setTailleInitiale(454,75);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(0);
		setAncrage(8);
		setTailleMin(0,0);
		setTailleMax(134217727,134217727);
		setVisibleInitial(true);
		setAltitude(7);
		setTauxAncrage(1000,1000,1000,1000);
		setEllipse(0);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale(false);
		setPresenceLibelle(true);
		setStyleLibelle(0x2d2d2d,-1,creerPolice(WD_STR_3,-11.0d,0),3);
		setCadreExterieur(1,-1,0xe0e0e0,0xc0c0c0,4,4);
		activerEcoute();
	}
	public void activerEcoute()
	{
	}
	
	
	
	// Converts the text to characters, XOR-ing a single character with a fixed key.
	private static char[] toXorChars(String text)
	{
			char[] chars=text.toCharArray();
		    if (chars.length < 2 && chars.length > 0)
		 	        chars[0]^=28;
			return chars;
	}
	// XORs each character in place with a five-key cycle and returns the interned result.
	private static String decodeChars(char[] chars)
	{
			int i, count;
			for (i = 0, count = chars.length; i < count; i++)
			{
			switch(i%5)
			{
			case 0:
				chars[i]^=31;
				break;
				
			case 1:
				chars[i]^=39;
				break;
				
			case 2:
				chars[i]^=81;
				break;
				
			case 3:
				chars[i]^=6;
				break;
				
			case 4:
				chars[i]^=28;
				break;
				
			}
			
			}
			return new String(chars).intern();
		}
	
}
