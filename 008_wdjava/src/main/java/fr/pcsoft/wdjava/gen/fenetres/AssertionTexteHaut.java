/*
 * Configures a multi-line entry field of the window held in afficheAssertion and places it in that
 * window's groupeMasque group: geometry 455 by 76 at 63,86, anchoring 8, tab number 3,
 * vertical-only scrolling, and nine-image frame and scrollbar styles. initialiserObjet runs the
 * base setup, attaches the field to the window and the group, applies these settings and ends with
 * the empty activerEcoute. The label is resolved through WDChaineMultilangue.getString, and the
 * other strings come from libelles, decoded once at class initialisation.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class AssertionTexteHaut extends WDChampSaisieMultiLigne
{
	final GWDFWD_AfficheAssertion afficheAssertion;

	AssertionTexteHaut(GWDFWD_AfficheAssertion p_assertion)
	{
		afficheAssertion = p_assertion;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(afficheAssertion.getWDFenetreThis());
		// afficheAssertion.groupeMasque is read here, so that group must already exist when
		// initialiserObjet runs.
		setGroupe(afficheAssertion.groupeMasque);
		setRectCompPrincipal(0, 2, 455, 72);
		setQuid(2576799198740508526L);
		setChecksum(libelles[2]);
		setNom(libelles[5]);
		setType(20001);
		setBulle("");
		// The label comes from the multilingual lookup over libelles[1] and libelles[8]; the array
		// has nine entries, so index 8 is its last.
		setLibelle(WDChaineMultilangue.getString(libelles[1], libelles[8]));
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
		setXInitial(63);
		setYInitial(86);
		setLargeurInitiale(455);
		setHauteurInitiale(76);
		setValeurInitiale(libelles[0]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(8);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(3);
		setAltitude(8);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setEllipse(0);
		setModeAscenseur(2, 0);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setSaisieObligatoire(false);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(false);
		setStyleLibelle(2960685, creerPolice(libelles[3], -11.0, 0), 4);
		setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
		setCadreInterne9Images(libelles[7], new int[]{}, new int[]{}, 1, 5);
		setStyleAscenseur9Images(15264750, 12937777, libelles[4], libelles[6],
				0);
		activerEcoute();
	}

	public void activerEcoute()
	{}

	private static final String[] libelles = new String[]{xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	private static char[] toXorChars(String pString)
	{
		char[] xorChars = pString.toCharArray();
		if (xorChars.length < 2)
			xorChars[0] ^= '\t';
		return xorChars;
	}

	private static String xorDecode(char[] pString)
	{
		for (int i = 0, len = pString.length; i < len; i++)
		{
			// The key repeats every five chars: i = 4 gives key 9, and i = 5 wraps back to key 41.
			pString[i] ^= (char)((i % 5 == 0 ? 41 : i % 5 == 1 ? 50 : i % 5 == 2
					? 93
					: i % 5 == 3 ? 4 : 9));
		}
		return new String(pString).intern();
	}
}
