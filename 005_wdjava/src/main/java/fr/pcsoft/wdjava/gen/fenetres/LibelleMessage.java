/*
 * Defines the message label of the exception window. On initialisation it attaches to that window
 * and applies fixed position, size, anchoring, animation, font and frame settings. Its name,
 * checksum, font and multilingual label text come from a static string table filled when the class
 * loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

class LibelleMessage extends WDLibelle
{
	final GWDFWD_AfficheException formulaire;
	
	LibelleMessage(GWDFWD_AfficheException p_formulaire) {
		formulaire = p_formulaire;
	}
	
	
	/**
	 * Initialisation de l'objet.<br>
	 * Permet de déclarer tous les objets du formulaire
	 */
	@Override
	public void initialiserObjet(){
		super.initialiserObjet();

		setFenetre(formulaire.getWDFenetreThis());
		setQuid(2576799722964537021L);
		setChecksum(chaines[4]);
		setNom(chaines[2]);
		setType(3);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(chaines[1], chaines[0]));
		
		setCurseurSouris(0);
		setEtatInitial(0);
		// Position and size are set as pairs: x 63, y 21, then width 473, height 34.
		setPositionInitiale(63,21);
		setTailleInitiale(473,34);
		setPlan(0);
		setCadrageHorizontal(0);
		setCadrageVertical(0);
		setAncrage(8);
		setTailleMin(0, 0);
		setTailleMax(134217727, 134217727);
		setVisibleInitial(true);
		setAltitude(2);
		setTauxAncrage(1000, 1000, 1000, 1000);
		setTypeAnimation(2);
		setCouleurClignotement(-1);
		setDureeAnimation(300);
		setAnimationInitiale(false);
		setPresenceLibelle(true);
		setStyleLibelle(0, -1, creerPolice(chaines[3], -11.0, 1), 3);
		setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);

		
		
		// activerEcoute is overridden empty below, so this call has no effect in this class.
		activerEcoute();

	}
	
	@Override
	public void activerEcoute()
	{
	}

	
	// @formatter:off
	private static final String [] chaines = new String[]
	{
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars(""))
	};
	// @formatter:on
	
	private static char[] stringToChars(String p_valeur) {
		char[] l_tableau = p_valeur.toCharArray();
		// Only a one-char array changes, XORed with 0x5c, the key xorDecode uses at index mod 5 =
		// 4.
		if (l_tableau.length < 2 && l_tableau.length > 0)
		{
			l_tableau[0] ^= 0x5c;
		}
		return l_tableau;
	}
		
	/**
	 * XORs each char in place with a key chosen by index mod 5. For example, index 6 gives 6 % 5 =
	 * 1 and key 0x44. The result is returned interned.
	 */
	private static String xorDecode(char[] p_valeur) {
		int l_nb=p_valeur.length;
		for(int i=0 ; i<l_nb ; ++i) 
		{
			switch (i %5)
			{
				default: p_valeur[i]^=0x5c;break;
				case 0: p_valeur[i]^= 0x0e; break;
				case 1: p_valeur[i]^= 0x44; break;
				case 2: p_valeur[i]^= 0x10; break;
				case 3: p_valeur[i]^= 0x49; break;
			}
		}		
		return (new String(p_valeur)).intern();
	}

}
