/*
 * Builds and configures a multi-line entry field owned by a GWDFWD_AfficheErreur window. The
 * constructor only keeps the owner, and initialiserObjet runs the base setup and takes the host
 * window from the owner. It then sets geometry, colours, scrolling, anchoring and styling, with an
 * initial value taken from texts. Compared with the assertion fields, it has no label text, turns
 * automatic clearing and selection-on-display off, and passes a single colour to the scrollbar
 * style. Its strings come from the static texts array built at class load.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ErrorMultilineField extends WDChampSaisieMultiLigne {

	final GWDFWD_AfficheErreur afficheErreur;
	
	ErrorMultilineField( GWDFWD_AfficheErreur p_parent ) {
		super();

		afficheErreur = p_parent;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(afficheErreur.getWDFenetreThis());
		// The width of 456 matches the initial width, while the height of 254 is 4 below the
		// initial 258.
		setRectCompPrincipal(0, 2, 456, 254);
		setQuid(2576799319054081745l);
		setChecksum(texts[1]);
		setNom(texts[3]);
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
		setCouleur(0x002D2D2D);
		setCouleurFond(0x00FFFFFF);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(61);
		setYInitial(71);
		setLargeurInitiale(456);
		setHauteurInitiale(258);
		setValeurInitiale(texts[4]);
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
		setStyleLibelle(0x002D2D2D, creerPolice(texts[6], -11.0, 0), 4);
		setCadreExterieur(1, 0xFFFFFFFF, 14737632, 8421504, 4, 4);
		setCadreInterne9Images(texts[5], new int[] {}, new int[] {}, 1, 5);
		// This overload takes one colour before the two strings, where the assertion fields pass
		// two colours.
		setStyleAscenseur9Images(14737632, texts[2], texts[0], 0);
		// The override below is empty and makes no super call, so nothing is attached.
		activerEcoute();
	}
	@Override
	public void activerEcoute() {
	}

	private static char[] xorChars(String str)
	{
		char tc[] = str.toCharArray();
		// For one-character strings, 0x05 is applied here and then 94 at index 0, giving 0x05 ^ 94
		// = 0x5B.
		if (tc.length < 2) tc[0] ^= 0x05;
		return tc;
	}

	// Restores the stored strings with a repeating five-value XOR key
	private static String decodeChars(char[] tc)
	{
		for(int i = 0, l = tc.length; i < l; i++)
		{
			switch (i%5){
			case 0:
				tc[i] ^= 94;
				break;
			case 1:
				tc[i] ^= 92;
				break;
			case 2:
				tc[i] ^= 55;
				break;
			case 3:
				tc[i] ^= 26;
				break;
			default:
				tc[i] ^= 5;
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
    };

	


	}
