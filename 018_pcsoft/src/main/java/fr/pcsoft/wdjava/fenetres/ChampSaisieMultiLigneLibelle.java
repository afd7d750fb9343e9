/*
 * Configures one multi-line entry control belonging to an ErrorDetailsWindow. When the class
 * loads, a static table of four strings is unmasked by passing each literal through toXorChars and
 * then xorDecode. initialiserObjet later reads that table by index. The constructor stores the
 * parent window. initialiserObjet attaches the control to that window, applies fixed geometry,
 * style and behaviour values, and ends with activerEcoute, which registers nothing.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampSaisieMultiLigneLibelle extends WDChampSaisieMultiLigne
{
	/**
	 * Filled once at class load, before any instance exists. Every index 0 to 3 is read in
	 * initialiserObjet, and entry 3 feeds both setNouvellePolice and setStyleLibelle.
	 */
	private static String[] chaines={
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))};
		
		/**
		 * initialiserObjet dereferences this directly, so the parent given to the constructor must
		 * be non-null by the time that method runs.
		 */
		private final ErrorDetailsWindow fenetreParente;
	ChampSaisieMultiLigneLibelle(ErrorDetailsWindow parent)
	{
		fenetreParente=parent;
	}

	public void initialiserObjet()
	{
	super.initialiserObjet();
			setFenetre(fenetreParente.getWDFenetreThis());
		setRectLibelle(0, 2, 6, 111);
		setXInterne(6);
		setYInterne(2);
		setNouvellePolice(chaines[3], 8.25, false, false);
		setQuid(2576799722964799165l);
		setChecksum(chaines[2]);
		setNom(chaines[0]);
		setType(20001);
		setBulle("");
		setLibelle("");
		setMenuContextuel(WDAbstractFenetre.mWD_NO_CONTEXT_MENU);
		setCurseurSouris(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(0);
		setCouleurFond(16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(63);
		setYInitial(66);
		setLargeurInitiale(483);
		setHauteurInitiale(115);
		setValeurInitiale(chaines[1]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(8);
		setLargeurMin(0);
		setHauteurMin(0);
		// 134217727 is 2^27 − 1, used alike for maximum width and height.
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(2);
		setAltitude(4);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setModeAscenseur(2, 0);
		setSaisieObligatoire(false);
		setEffacementAutomatique(false);
		setFinSaisieAutomatique(false);
		setLettreAppel(0xFFFF);
		setSelectionEnAffichage(false);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(true);
		setStyleLibelle(0, chaines[3], -11.0, false, false, 4);
		setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
		setCadreInterne(23, -1, 12946258, 4524800, 4, 4);
		setStyleAscenseur(17, 14215660, 16635331, 16777215, 8355711, 4, 4);
	// Runs after every property is set; this class's override is empty, so no listener is
	// attached.
	activerEcoute();
	}

	public void activerEcoute()
	{
		// Aucun gestionnaire d'événement
	}

	// Convertit en caractères ; une chaîne de moins de deux caractères a son premier caractère masqué
	private static char[] toXorChars(String chaine)
	{
		char[] caracteres=chaine.toCharArray();
		if (caracteres.length < 2)
		{
			// 0x36 is 54, the same key xorDecode applies at positions 4, 9 and so on. A
			// one-character string therefore ends up XORed with 54 here and with 111 at index 0.
			caracteres[0]^=0x36;
		}
		return caracteres;
	}

	// Démasque chaque caractère par XOR avec une clé tournante de cinq valeurs
	private static String xorDecode(char[] caracteres)
	{
		for (int i=0; i < caracteres.length; i++)
		{
			int cle;
			// The key repeats every five positions. Index 7 gives 7 % 5 = 2, so key 110, and index
			// 5 reuses 111.
			switch (i % 5)
			{
				case 0:
					cle=111;
					break;
				case 1:
					cle=72;
					break;
				case 2:
					cle=110;
					break;
				case 3:
					cle=62;
					break;
				default:
					cle=54;
					break;
			}
			caracteres[i]=(char) (caracteres[i] ^ cle);
		}
		// intern() returns the pooled instance, so equal decoded strings share one object.
		return new String(caracteres).intern();
	}
}
