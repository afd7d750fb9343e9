/*
 * Defines an image control for an assertion window. On initialisation it attaches itself to that
 * window and applies a fixed set of position, size, anchoring, style and frame settings. Several
 * of those settings come from a static string table that the two helpers at the bottom build when
 * the class loads, so the table is filled before any instance can call initialiserObjet.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class ChampImageAssertion extends WDChampImage
{
	final GWDFWD_AfficheAssertion assertion;
	
	ChampImageAssertion(GWDFWD_AfficheAssertion p_assertion) {
		assertion=p_assertion;
	}
	
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(assertion.getWDFenetreThis());
		setQuid(2576799198740049774L);
		setChecksum(chaines[1]);
		setNom(chaines[2]);
		setType(30001);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString("", ""));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(-1);
		setCouleurFond(-1);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(chaines[3]);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setTransparence(1);
		setLettreAppel(0);
		setPositionImage(1);
		setZoneClicage(true);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, creerPolice(chaines[0], -11.0, 0), 0);
		setCadreExterieur(1, -1,14737632,8421504, 4, 4);
		// activerEcoute is overridden as an empty method below, so this call does nothing in this
		// class.
		activerEcoute();
	}
	
	@Override
	public void activerEcoute() {}
	
	// @formatter:off
		private static final String [] chaines = new String[]
		{
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars(""))
		};
		// @formatter:on
	private static char[] stringToChars(String p_valeur) {
		char[] l_tableau = p_valeur.toCharArray();
		// Only a one-char array is changed here: its char is XORed with 0x1f, the key xorDecode
		// uses at index mod 5 = 4. Empty arrays and longer ones are returned unchanged.
		if (l_tableau.length < 2 && l_tableau.length > 0)
		{
			l_tableau[0]^=0x1f;
		}
		return l_tableau;
	}
		
	/**
	 * XORs each char in place with a key picked by its index mod 5. For example, index 7 gives 7 %
	 * 5 = 2 and key 0x3a, and index 4 falls to the default 0x1f. The modified array is then turned
	 * into an interned String, so equal results share one instance.
	 */
	private static String xorDecode(char[] p_valeur) {
		int l_nb=p_valeur.length;
		for(int i=0 ; i<l_nb ; ++i) 
		{
			switch (i %5)
			{
				default: p_valeur[i]^=0x1f;break;
				case 0: p_valeur[i]^= 0x09; break;
				case 1: p_valeur[i]^= 0x1a; break;
				case 2: p_valeur[i]^= 0x3a; break;
				case 3: p_valeur[i]^= 0x01; break;
			}
		}		
		return (new String(p_valeur)).intern();
	}

}
