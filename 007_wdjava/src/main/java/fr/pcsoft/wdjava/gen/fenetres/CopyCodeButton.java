/*
 * A push button that sets its own position, tooltip, caption, icon and styling when initialised,
 * and copies the owner's messageBlock to the clipboard on a left click. The static strings table
 * is produced once by running each literal through both init overloads and is read by index
 * throughout initialiserObjet. The owner reference is used twice: to attach the button to its
 * window during setup, and to fetch the text to copy at click time. Listener activation must come
 * before terminerInitialisation for the click to be handled.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class CopyCodeButton
		extends
		WDBouton
{
	/**
	 * The owning window object. It supplies the window for setFenetre and, on each click, the
	 * messageBlock to copy.
	 */
	final GWDFWD_AfficheErreur owner;
	/**
	 * Built during class loading. The indices used below (for example 2 and 7 for the tooltip, 0
	 * and 1 for the caption) must stay aligned with this order.
	 */
	private final static String[] strings = {
			init(init("")), init(init("")), init(init("")),
			init(init("")), init(init("")), init(init("")),
			init(init("")), init(init("")), init(init(""))
	};
	CopyCodeButton( GWDFWD_AfficheErreur owner)
	{
		super();
		this.owner = owner;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setQuid(2576799319054671569L);
		setChecksum(strings[8]);
		setNom(strings[4]);
		setType(4);
		// Unlike the caption lookups in the close and exit buttons, tooltip and caption each take
		// two different table entries here.
		setBulle(WDChaineMultilangue.getString(strings[2], strings[7]));
		setLibelle(WDChaineMultilangue.getString(strings[0], strings[1]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(438);
		setYInitial(335);
		setLargeurInitiale(80);
		setHauteurInitiale(24);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(5);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		// Visible from the start, so it can be clicked as soon as the window is shown.
		setVisibleInitial(true);
		setNumTab(4);
		setAltitude(6);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(0);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		// Sets an icon from the table, where the sibling close and exit buttons pass an empty
		// image name.
		setImage(strings[5], 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(4);
		setStyleLibelleRepos(2960685, creerPolice_GEN(strings[3], -11.-0.0, 0));
		setStyleLibelleSurvol(2960685, creerPolice_GEN(strings[3], -11.-0.0, 0));
		setStyleLibelleEnfonce(2960685, creerPolice_GEN(strings[3], -11.-0.0, 0));
		setCadreRepos(WDCadreFactory.creerCadre_GEN(6, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		setCadreSurvol(WDCadreFactory.creerCadre_GEN(6, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		// The pressed state is the only one whose frame differs, using first argument 5 instead of
		// 6.
		setCadreEnfonce(WDCadreFactory.creerCadre_GEN(5, 12632256, 8421504, 12632256, 4, 4, 1, 1));
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(strings[6], 1, 0, 2, 1);

		activerEcoute();
		terminerInitialisation();
	}
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Reads owner.messageBlock at click time rather than during setup, so any change made to
		// it after initialisation is what gets copied.
		WDAPIDiversSTD_Commun.versPressePapier(owner.messageBlock);
	}

	public void activerEcoute()
	{
		// Only the click listener is enabled; this button handles no other event.
		activerEcouteurClic();
	}
    // Decodes an obfuscated string constant (first pass).
    private static char[] init(String s) {
        char[] ac = s.toCharArray();
        if (ac.length < 2) ac[0] ^= 0x10;
        return ac;
    }
    
    // Decodes an obfuscated string constant (second pass, 5-byte XOR key).
    private static String init(char[] ac) {
        // XORs each char with a key picked from five values by its index modulo 5 (index 3 uses
        // 0x5, index 9 uses 0x10), then interns the built String.
        for (int i = 0, j = ac.length; i < j; i++)
            ac[i] ^= (i % 5) == 0 ? 0x6e//110
                    : (i % 5) == 1 ? 0x13//19
                     : (i % 5) == 2 ? 0x79//121
                     : (i % 5) == 3 ? 0x5//5
                     : 0x10;
        return new String(ac).intern();
    }

}
