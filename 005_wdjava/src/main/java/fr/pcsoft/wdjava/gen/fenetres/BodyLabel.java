/*
 * Builds a label control on the window of the GWDFWD_AfficheAssertion passed in, setting its
 * position, size, anchoring, animation, text style and frame in initialiserObjet. Its checksum,
 * name, text and font come from the static strings table. That table is filled once, when the
 * class loads, by passing each literal through stringToChars and then decryptString.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Libellé de corps d'assertion.
 */
class BodyLabel
extends WDLibelle
{
	
	/**
	 * Owning window object. initialiserObjet reads it to bind the label to that window's
	 * WDFenetre.
	 */
	final GWDFWD_AfficheAssertion assertion;
	
	BodyLabel(GWDFWD_AfficheAssertion assertion)
	{
		this.assertion = assertion;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		
		setFenetre(this.assertion.getWDFenetreThis());
		setQuid(2576799198740311918l);
		setChecksum(strings[0]);
		setNom(strings[3]);
		setType(3);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(strings[2], strings[4]));
		setNote("");
		setCurseurSouris(0);
		setEtatInitial(0);
		setPositionInitiale(62, 168);
		setLargeurInitiale(454);
		setHauteurInitiale(123);
		setTailleInitiale(454, 123);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(0);
		setAncrage(10);
		setTailleMin(0, 0);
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
		setStyleLibelle(2960685, -1, creerPolice(strings[1], -11.0, 0), 3);
		setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
		
		// Called after every property is set. The override below is empty, so this label registers
		// no listeners.
		activerEcoute();
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	private static final String[] strings = 
		{
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars(""))

		};
	
	/**
	 * Non-empty arrays of two or more chars pass through unchanged. A one-char literal has that
	 * char XORed with 'o' here, then again with the index-0 key in decryptString.
	 */
	private static char[] stringToChars(String s)
	{
		char[] tc = s.toCharArray();
		if (tc.length < 2 && tc.length > 0)
			tc[0] ^= 'o';
				
		return tc;
	}
	
	/**
	 * XORs each char in place with one of five keys picked by index mod 5, so index 6 uses the
	 * same key as index 1. intern() then returns the pooled instance for equal text.
	 */
	private static String decryptString(char[] s)
	{
		for(int i=0,mi = s.length; i<mi; i++)
			s[i] ^= i%5 == 0 ? '\016' : i%5 == 1 ? '\022' : i%5 == 2 ? '\017' : i%5 == 3 ? '^' : 'o';

		return new String(s).intern();
	}

	
}
