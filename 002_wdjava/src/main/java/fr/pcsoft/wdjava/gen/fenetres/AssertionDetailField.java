/*
 * Builds and configures a multi-line entry field owned by a GWDFWD_AfficheAssertion window. The
 * constructor only stores the owner, and all setup happens in initialiserObjet. That method runs
 * the base setup first, takes the host window from the owner, then fixes geometry, colours,
 * scrolling, anchoring and styling. Its name, checksum, label and style strings come from the
 * static texts array, which is filled once at class load by passing each literal through xorChars
 * and then decodeChars.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class AssertionDetailField extends WDChampSaisieMultiLigne {

	final GWDFWD_AfficheAssertion afficheAssertion;
	
	AssertionDetailField( GWDFWD_AfficheAssertion p_parent ) {
		super();

		afficheAssertion = p_parent;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(afficheAssertion.getWDFenetreThis());
		// The width of 454 is the full initial width, but the height of 104 is 4 below the initial
		// height of 108 set below.
		setRectCompPrincipal(0, 2, 454, 104);
		setQuid(2576799198740377454l);
		setChecksum(texts[1]);
		setNom(texts[5]);
		setType(20001);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString(texts[7],texts[3]));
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
		// 134217727 equals 0x07FFFFFF (2^27 - 1), and it is used for both maximum sizes.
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
		setStyleLibelle(0x002D2D2D, creerPolice(texts[4], -11.0, 0), 4);
		setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
		setCadreInterne9Images(texts[2], new int[] {}, new int[] {}, 1, 5);
		setStyleAscenseur9Images(15264750, 12937777, texts[6], texts[0], 0);
		// The override below has an empty body and does not call super, so this call attaches
		// nothing.
		activerEcoute();
	}
	@Override
	public void activerEcoute() {
	}
	
	private static char[] xorChars(String str)
		{
			char tc[] = str.toCharArray();
			// Only a one-character string is flipped here; combined with the 34 that decodeChars
			// applies at index 0, its character ends up XORed with 0x18 ^ 34 = 0x3A.
			if (tc.length < 2) tc[0] ^= 0x18;
			return tc;
		}

		// Restores the stored strings with a repeating five-value XOR key
		private static String decodeChars(char[] tc)
		{
			for(int i = 0, l = tc.length; i < l; i++)
			{
				switch (i%5){
				case 0:
					tc[i] ^= 34;
					break;
				case 1:
					tc[i] ^= 110;
					break;
				case 2:
					tc[i] ^= 107;
					break;
				case 3:
					tc[i] ^= 88;
					break;
				default:
					tc[i] ^= 24;
				}
			}
			// intern() returns the pooled copy, so equal decoded strings share one instance.
			return new String(tc).intern();
		}

	private final static String texts[] = new String[]{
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
