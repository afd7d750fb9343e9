/*
 * Builds a label on a GWDFWD_AfficheAssertion window and places it in that window's groupeCache
 * group. initialiserObjet sets its position, size, anchoring, animation, text style and frame. Its
 * checksum, text, name and font come from the strings table built once at class load.
 * activerEcoute is overridden empty, so no listeners are turned on.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Libellé en-tête d'assertion.
 */
class HeaderLabel
extends WDLibelle
{
	
	/**
	 * Owning window. At setup it supplies both the WDFenetre and the groupeCache group.
	 */
	final GWDFWD_AfficheAssertion assertion;
	
	HeaderLabel(GWDFWD_AfficheAssertion assertion)
	{
		this.assertion = assertion;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		
		setFenetre(this.assertion.getWDFenetreThis());
		// groupeCache is read from the owning window when initialiserObjet runs, so its value at
		// that moment is the one the label joins.
		setGroupe(this.assertion.groupeCache);
		setQuid(2576799198740442990l);
		setChecksum(strings[0]);
		setNom(strings[2]);
		setType(3);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(strings[1], strings[3]));
		setNote("");
		setCurseurSouris(0);
		setEtatInitial(0);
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
		setStyleLibelle(2960685, -1, creerPolice(strings[4], -11.0, 0), 3);
		setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
		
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
	 * Only a one-char literal is changed here: it is XORed with '\b', then with the index-0 key in
	 * decryptString.
	 */
	private static char[] stringToChars(String s)
	{
		char[] tc = s.toCharArray();
		if (tc.length < 2 && tc.length > 0)
			tc[0] ^= '\b';
				
		return tc;
	}
	
	/**
	 * XORs each char in place with one of five keys picked by index mod 5, so index 9 uses the
	 * index-4 key. The interned result is shared by equal texts.
	 */
	private static String decryptString(char[] s)
	{
		for(int i=0,mi = s.length; i<mi; i++)
			s[i] ^= i%5 == 0 ? '\003' : i%5 == 1 ? '5' : i%5 == 2 ? '\177' : i%5 == 3 ? 'g' : '\b';

		return new String(s).intern();
	}

	
}
