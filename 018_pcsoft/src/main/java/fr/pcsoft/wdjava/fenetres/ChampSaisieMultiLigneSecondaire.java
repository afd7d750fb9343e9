/*
 * Configures a multi-line entry control placed in an OngletDetail. Four masked literals are
 * unmasked at class load by toXorChars followed by xorDecode. initialiserObjet reads them as font,
 * checksum, name and caption. The window is not read from the stored parent itself but obtained by
 * handing that parent to the static OngletDetail.obtenirFenetre. Automatic clearing and selection
 * on display are enabled, and activerEcoute, called last, attaches nothing.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampSaisieMultiLigneSecondaire extends WDChampSaisieMultiLigne
{
	/**
	 * All four entries are read in initialiserObjet. Entry 1 serves both setNouvellePolice and
	 * setStyleLibelle.
	 */
	private static String[] chaines={
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))};
		
		/**
		 * Passed to OngletDetail.obtenirFenetre during initialiserObjet; read nowhere else.
		 */
		private final OngletDetail fenetreParente;
	ChampSaisieMultiLigneSecondaire(OngletDetail parent)
	{
		fenetreParente=parent;
	}

	public void initialiserObjet()
	{
	super.initialiserObjet();
			// The window object comes back from the static helper, and getWDFenetreThis is called
			// on its result.
			setFenetre(OngletDetail.obtenirFenetre(fenetreParente).getWDFenetreThis());
		setXInterne(0);
		setYInterne(2);
		setNouvellePolice(chaines[1], 8.25, false, false);
		setQuid(2576799722964995773l);
		setChecksum(chaines[3]);
		setNom(chaines[0]);
		setType(20001);
		setBulle("");
		setLibelle(chaines[2]);
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(0);
		setCouleurFond(16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(73);
		setYInitial(226);
		setLargeurInitiale(467);
		setHauteurInitiale(268);
		setValeurInitiale("");
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(10);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(7);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setModeAscenseur(2, 0);
		setSaisieObligatoire(false);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(0xFFFF);
		setSelectionEnAffichage(true);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(true);
		setStyleLibelle(0, chaines[1], -11.0, false, false, 4);
		setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
		setCadreInterne(23, -1, 12946258, 4524800, 4, 4);
		setStyleAscenseur(17, 14215660, 16635331, 16777215, 8355711, 4, 4);
	// Final step once every setter has run; the override is empty.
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
			// 0x67 is 103, equal to the key xorDecode uses at positions 4, 9 and so on. A
			// one-character string is therefore XORed with 103 here and with 81 at index 0.
			caracteres[0]^=0x67;
		}
		return caracteres;
	}

	// Démasque chaque caractère par XOR avec une clé tournante de cinq valeurs
	private static String xorDecode(char[] caracteres)
	{
		for (int i=0; i < caracteres.length; i++)
		{
			int cle;
			// Key cycles every five characters: index 8 gives 8 % 5 = 3, so key 93.
			switch (i % 5)
			{
				case 0:
					cle=81;
					break;
				case 1:
					cle=42;
					break;
				case 2:
					cle=121;
					break;
				case 3:
					cle=93;
					break;
				default:
					cle=103;
					break;
			}
			caracteres[i]=(char) (caracteres[i] ^ cle);
		}
		// intern() makes equal decoded strings share one instance.
		return new String(caracteres).intern();
	}
}
