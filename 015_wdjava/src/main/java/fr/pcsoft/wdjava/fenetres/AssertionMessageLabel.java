package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

/**
 * Label of the assertion window.
 */
class AssertionMessageLabel extends WDLibelle
{
	// Encoded strings, decoded when the class is loaded.
	private static final String WD_STR_5 = decodeChars(toXorChars(""));
	private static final String WD_STR_3 = decodeChars(toXorChars(""));
	private static final String WD_STR_6 = decodeChars(toXorChars(""));
	private static final String WD_STR_4 = decodeChars(toXorChars(""));
	private static final String WD_STR_7 = decodeChars(toXorChars(""));

	final GWDFWD_AfficheAssertion owner;
	/**
	 * Creates the label for the given owning window.
	 */
	AssertionMessageLabel(GWDFWD_AfficheAssertion entity)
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
		setQuid(2576799198740311918l);
		setChecksum(WD_STR_7);
		setNom(WD_STR_4);
		setType(3);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(WD_STR_6,WD_STR_3));
		setNote("");
		setCurseurSouris(0);
		setEtatInitial(0);
		setPositionInitiale(62,168);
		setLargeurInitiale(454);
		setHauteurInitiale(123);
		setTailleInitiale(454,123);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(0);
		setAncrage(10);
		setTailleMin(0,0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setTailleMax(134217727,134217727);
		setVisibleInitial(true);
		setAltitude(5);
		setTauxAncrage(1000,1000,1000,1000);
		setEllipse(0);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale(false);
		setPresenceLibelle(true);
		setStyleLibelle(0x2d2d2d,-1,creerPolice(WD_STR_5,-11.0d,0),3);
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
		 	        chars[0]^=97;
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
				chars[i]^=106;
				break;
				
			case 1:
				chars[i]^=64;
				break;
				
			case 2:
				chars[i]^=42;
				break;
				
			case 3:
				chars[i]^=57;
				break;
				
			case 4:
				chars[i]^=97;
				break;
				
			}
			
			}
			return new String(chars).intern();
		}
	
}
