/*
 * Configures the main multi-line entry control of an IncidentReportWindow2. Seven masked literals
 * are turned into strings once, at class load, through decoderChaineVersChars and then
 * decoderChaine. initialiserObjet reads them by index for font, checksum, name, initial value and
 * the nine-image frame and scrollbar styles. The control is bound to the window taken from the
 * parent stored by the constructor, and activerEcoute runs last and does nothing.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampSaisieMultiLignePrincipal extends WDChampSaisieMultiLigne
{
	/**
	 * Indices 0 to 6 are all read in initialiserObjet. Entry 4 is passed to both setNouvellePolice
	 * and setStyleLibelle.
	 */
	private static String[] chaines={
		decoderChaine(decoderChaineVersChars("")),
		decoderChaine(decoderChaineVersChars("")),
		decoderChaine(decoderChaineVersChars("")),
		decoderChaine(decoderChaineVersChars("")),
		decoderChaine(decoderChaineVersChars("")),
		decoderChaine(decoderChaineVersChars("")),
		decoderChaine(decoderChaineVersChars(""))};

		/**
		 * initialiserObjet dereferences this, so it must be non-null before that call.
		 */
		private final IncidentReportWindow2 fenetreParente;
	ChampSaisieMultiLignePrincipal(IncidentReportWindow2 p_parent)
	{
		fenetreParente=p_parent;
	}

	public void initialiserObjet()
	{
	super.initialiserObjet();
			setFenetre(fenetreParente.getWDFenetreThis());
		// This control sets its rectangle through setRectCompPrincipal rather than setRectLibelle,
		// and setPresenceLibelle is false further down.
		setRectCompPrincipal(0, 2, 456, 254);
		setNouvellePolice(chaines[4], 8.25, false, false);
		setQuid(2576799319054081745l);
		setChecksum(chaines[0]);
		setNom(chaines[6]);
		setType(20001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setDndCible(0);
		setDndSource(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(2960685);
		setCouleurFond(16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(61);
		setYInitial(71);
		setLargeurInitiale(456);
		setHauteurInitiale(258);
		setValeurInitiale(chaines[2]);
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
		setNumTab(3);
		setAltitude(2);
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
		setPresenceLibelle(false);
		setStyleLibelle(2960685, chaines[4], -11.0, false, false, 4);
		setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		// The frame takes chaines[1] plus two empty int arrays. The scrollbar style on the next
		// line takes chaines[5] and chaines[3].
		setCadreInterne9Images(chaines[1], new int[] {}, new int[] {}, 1, 5);
		setStyleAscenseur9Images(14737632, chaines[5], chaines[3], 0);
	// Last step, after all properties; the override below is empty.
	activerEcoute();
	}

	public void activerEcoute()
	{
		// Aucun gestionnaire d'événement
	}

	// Convertit en caractères ; une chaîne de moins de deux caractères a son premier caractère masqué
	private static char[] decoderChaineVersChars(String chaine)
	{
		char[] caracteres=chaine.toCharArray();
		if (caracteres.length < 2)
		{
			// 0x52 is 82, the same key decoderChaine uses at positions 4, 9 and so on. A
			// one-character string is thus XORed with 82 here, then with 57 at index 0.
			caracteres[0]^=0x52;
		}
		return caracteres;
	}

	// Démasque chaque caractère par XOR avec une clé tournante de cinq valeurs
	private static String decoderChaine(char[] caracteres)
	{
		for (int i=0; i < caracteres.length; i++)
		{
			int cle;
			// Period-five key: index 6 gives 6 % 5 = 1, so key 86.
			switch (i % 5)
			{
				case 0:
					cle=57;
					break;
				case 1:
					cle=86;
					break;
				case 2:
					cle=63;
					break;
				case 3:
					cle=108;
					break;
				default:
					cle=82;
					break;
			}
			caracteres[i]=(char) (caracteres[i] ^ cle);
		}
		// Interned, so equal results share the pooled instance.
		return new String(caracteres).intern();
	}
}
