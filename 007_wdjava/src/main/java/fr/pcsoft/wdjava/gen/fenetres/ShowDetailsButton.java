/*
 * A small icon-only button that asks its owner to show details on a left click, by calling the
 * owner's fWD_afficheDetails. Initialisation attaches it to the owner's window, then sets a plain
 * tooltip string, a caption lookup, an image and a background, with strings taken by index from a
 * table built once at class load through both init passes. The listener is activated before
 * terminerInitialisation so that clicks reach clicSurBoutonGauche.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class ShowDetailsButton
		extends
		WDBouton
{
	/**
	 * The owning window object. It gives the window for setFenetre and receives the details
	 * request on each click.
	 */
	final GWDFWD_AfficheException owner;
	/**
	 * Filled during static initialisation; the indices used in initialiserObjet must match this
	 * order.
	 */
	private final static String[] strings = {
			init(init("")), init(init("")), init(init("")),
			init(init("")), init(init("")), init(init("")), init(init(""))
	};
	ShowDetailsButton( GWDFWD_AfficheException owner)
	{
		super();
		this.owner = owner;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setQuid(2576799722965585612L);
		setChecksum(strings[2]);
		setNom(strings[5]);
		setType(4);
		// The tooltip is set straight from the table, without the multilingual lookup used for the
		// caption.
		setBulle(strings[4]);
		setLibelle(WDChaineMultilangue.getString(strings[0], strings[6]));
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0);
		setCouleurFond(-1);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(2);
		setYInitial(189);
		setLargeurInitiale(24);
		setHauteurInitiale(20);
		setPlan(0);
		setClicDroit("");
		// Anchor mode 0, while the other buttons here pass 5.
		setAncrage(0);
		setImageEtat(1);
		setImageFondEtat(5);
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
		setLettreAppel(65535);
		setTypeBouton(0);
		// The caption is configured but not displayed, so the button shows only the image set
		// below.
		setPresenceLibelle(false);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setImage(strings[1], 0, 2);
		setImageFondTroisImage(false);
		setImageFond(strings[3], 1, 0, 2);

		activerEcoute();
		terminerInitialisation();
	}
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// Delegates the action to the owner after the base click handling; what becomes visible is
		// decided by fWD_afficheDetails.
		owner.fWD_afficheDetails();
	}

	public void activerEcoute()
	{
		activerEcouteurClic();
	}
    // Decodes an obfuscated string constant (first pass).
    private static char[] init(String s) {
        char[] ac = s.toCharArray();
        if (ac.length < 2) ac[0] ^= 0x40;
        return ac;
    }
    
    // Decodes an obfuscated string constant (second pass, 5-byte XOR key).
    private static String init(char[] ac) {
        // Each char is XORed with one of five keys selected by its position modulo 5 (position 4
        // uses 0x40), and the resulting String is interned.
        for (int i = 0, j = ac.length; i < j; i++)
            ac[i] ^= (i % 5) == 0 ? 0x4f//79
                    : (i % 5) == 1 ? 0xa//10
                     : (i % 5) == 2 ? 0x20//32
                     : (i % 5) == 3 ? 0x2a//42
                     : 0x40;
        return new String(ac).intern();
    }

}
