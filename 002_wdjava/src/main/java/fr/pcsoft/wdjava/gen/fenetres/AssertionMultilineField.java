/*
 * Builds and configures a multi-line entry field owned by a GWDFWD_AfficheAssertion window and
 * placed in that window's groupMain group. The constructor only keeps the owner, and
 * initialiserObjet does the work: base setup, then host window and group from the owner, then
 * geometry, colours, scrolling, anchoring and styling. Unlike AssertionDetailField, it starts with
 * an initial value taken from texts rather than an empty one. All its strings come from the static
 * texts array, which is built once at class load through xorChars and decodeChars.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class AssertionMultilineField extends WDChampSaisieMultiLigne {

final GWDFWD_AfficheAssertion afficheAssertion;

 AssertionMultilineField( GWDFWD_AfficheAssertion p_parent ) {
 	super();

 	afficheAssertion = p_parent;
 }

 @Override
 public void initialiserObjet() {
 	super.initialiserObjet();

 	setFenetre(afficheAssertion.getWDFenetreThis());
 	// groupMain is read at this point, so the owner must have assigned it before calling
 	// initialiserObjet.
 	setGroupe(afficheAssertion.groupMain);
 	// This follows the same pattern as the initial size below: the width is 455 in both places,
 	// and the height is 72 here against 76.
 	setRectCompPrincipal(0, 2, 455, 72);
 	setQuid(2576799198740508526l);
 	setChecksum(texts[3]);
 	setNom(texts[1]);
 	setType(20001);
 	setBulle("");
 	setLibelle(WDChaineMultilangue.getString(texts[4],texts[7]));
 	setMenuContextuelSysteme();
 	setNote("");
 	setCurseurSouris(0);
 	setDndCible(0);
 	setDndSource(0);
 	setTypeSaisie(0);
 	setMasqueSaisie(new WDEntier(0));
 	setTaille(0);
 	setCouleur(0x002D2D2D);
 	setCouleurFond(0x00FFFFFF);
 	setNavigable(true);
 	setEtatInitial(1);
 	setXInitial(63);
 	setYInitial(86);
 	setLargeurInitiale(455);
 	setHauteurInitiale(76);
 	setValeurInitiale(texts[2]);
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
 	setStyleLibelle(0x002D2D2D, creerPolice(texts[8], -11.0, 0), 4);
 	setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
 	setCadreInterne9Images(texts[0], new int[] {}, new int[] {}, 1, 5);
 	setStyleAscenseur9Images(15264750, 12937777, texts[6], texts[5], 0);
 	// activerEcoute is overridden with an empty body that skips super, so no handlers are
 	// attached.
 	activerEcoute();
 }

 @Override
 public void activerEcoute() {
 }

 private static char[] xorChars(String str)
	{
		char tc[] = str.toCharArray();
		// A single-character string gets 0x47 here and 102 in the index-0 case of decodeChars,
		// which gives 0x47 ^ 102 = 0x21 overall.
		if (tc.length < 2) tc[0] ^= 0x47;
		return tc;
	}

	// Restores the stored strings with a repeating five-value XOR key
	private static String decodeChars(char[] tc)
	{
		for(int i = 0, l = tc.length; i < l; i++)
		{
			switch (i%5){
			case 0:
				tc[i] ^= 102;
				break;
			case 1:
				tc[i] ^= 45;
				break;
			case 2:
				tc[i] ^= 119;
				break;
			case 3:
				tc[i] ^= 112;
				break;
			default:
				tc[i] ^= 71;
			}
		}
		return new String(tc).intern();
	}

 private final static String texts[] = new String[] {
	decodeChars(xorChars("")),
	decodeChars(xorChars("")),
	decodeChars(xorChars("")),
	decodeChars(xorChars("")),
	decodeChars(xorChars("")),
	decodeChars(xorChars("")),
	decodeChars(xorChars("")),
	decodeChars(xorChars("")),
	decodeChars(xorChars("")),
 };
}
