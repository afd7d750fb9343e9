/*
 * Configures a multi-line entry field of the window held in afficheAssertion: geometry 454 by 108
 * at 64,183, an empty initial value, vertical-only scrolling, automatic clearing, selection shown
 * on display, tab number 4, and nine-image frame and scrollbar styles. initialiserObjet runs the
 * base setup first, attaches the field to the window, applies these settings and ends with
 * activerEcoute. The label is resolved through WDChaineMultilangue.getString from two libelles
 * entries; all libelles strings are decoded once when the class is initialised.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class AssertionTexteBas extends WDChampSaisieMultiLigne
{
	final GWDFWD_AfficheAssertion afficheAssertion;

	AssertionTexteBas(GWDFWD_AfficheAssertion p_assertion)
	{
		afficheAssertion = p_assertion;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(afficheAssertion.getWDFenetreThis());
		setRectCompPrincipal(0, 2, 454, 104);
		setQuid(2576799198740377454L);
		setChecksum(libelles[4]);
		setNom(libelles[6]);
		setType(20001);
		setBulle("");
		// The label text is picked by WDChaineMultilangue from the pair libelles[2] and
		// libelles[7], where the image and error fields set an empty label.
		setLibelle(WDChaineMultilangue.getString(libelles[2], libelles[7]));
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
		setXInitial(64);
		setYInitial(183);
		setLargeurInitiale(454);
		setHauteurInitiale(108);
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
		setNumTab(4);
		setAltitude(6);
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
		setStyleLibelle(2960685, creerPolice(libelles[0], -11.0, 0), 4);
		setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
		setCadreInterne9Images(libelles[5], new int[]{}, new int[]{}, 1, 5);
		setStyleAscenseur9Images(15264750, 12937777, libelles[3], libelles[1],
				0);
		activerEcoute();
	}

	public void activerEcoute()
	{}

	private static final String[] libelles = new String[]{xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))};

	private static char[] toXorChars(String pString)
	{
		char[] xorChars = pString.toCharArray();
		// Only arrays shorter than two chars are altered, by XORing their first char with 'P'.
		if (xorChars.length < 2)
			xorChars[0] ^= 'P';
		return xorChars;
	}

	private static String xorDecode(char[] pString)
	{
		for (int i = 0, len = pString.length; i < len; i++)
		{
			// The key index is i % 5, so for i = 6 it is 1 and the char is XORed with 56.
			pString[i] ^= (char)((i % 5 == 0 ? 109 : i % 5 == 1 ? 56 : i % 5 == 2
					? 124
					: i % 5 == 3 ? 113 : 80));
		}
		return new String(pString).intern();
	}
}
