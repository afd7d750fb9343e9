/*
 * Configures a multi-line entry field of the window held in afficheErreur. initialiserObjet runs
 * the base setup, attaches the field, then sets geometry (456 by 258 at 61,71, inner rectangle 456
 * by 254), colours, vertical-only scrolling, anchoring, tab order and nine-image frame and
 * scrollbar styles, ending with activerEcoute. Name, checksum, initial value, font and image names
 * come from libelles, decoded once when the class is initialised.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class AfficheErreurTexte extends WDChampSaisieMultiLigne
{
	final GWDFWD_AfficheErreur afficheErreur;

	AfficheErreurTexte(GWDFWD_AfficheErreur p_erreur)
	{
		afficheErreur = p_erreur;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The constructor must have stored afficheErreur before this runs, since the owning window
		// is read from it.
		setFenetre(afficheErreur.getWDFenetreThis());
		setRectCompPrincipal(0, 2, 456, 254);
		setQuid(2576799319054081745L);
		setChecksum(libelles[4]);
		setNom(libelles[2]);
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
		setValeurInitiale(libelles[3]);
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
		setLettreAppel(65535);
		setSelectionEnAffichage(false);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, creerPolice(libelles[5], -11.0, 0), 4);
		setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
		setCadreInterne9Images(libelles[0], new int[]{}, new int[]{}, 1, 5);
		setStyleAscenseur9Images(14737632, libelles[6], libelles[1], 0);
		activerEcoute();
	}

	public void activerEcoute()
	{}

	private static final String[] libelles = new String[]{xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	private static char[] toXorChars(String pString)
	{
		char[] xorChars = pString.toCharArray();
		// Only arrays of fewer than two chars have their first char XORed with '6'; longer arrays
		// are returned unchanged and are decoded by xorDecode alone.
		if (xorChars.length < 2)
			xorChars[0] ^= '6';
		return xorChars;
	}

	private static String xorDecode(char[] pString)
	{
		for (int i = 0, len = pString.length; i < len; i++)
		{
			// The key cycles with period five: index 3 gives 3 % 5 = 3 and key 35, and index 5
			// wraps back to key 59.
			pString[i] ^= (char)((i % 5 == 0 ? 59 : i % 5 == 1 ? 96 : i % 5 == 2
					? 38
					: i % 5 == 3 ? 35 : 54));
		}
		return new String(pString).intern();
	}
}
