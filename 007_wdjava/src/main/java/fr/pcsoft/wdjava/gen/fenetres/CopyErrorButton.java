/*
 * A button that copies error details to the clipboard. On a left click it copies the owner's
 * tabs.content when that holds text, and otherwise copies the owner's stackField. Its setup reads
 * names, checksum, tooltip, caption and images from a strings table that is built once at class
 * load through the two init passes. Unlike the other buttons here, it configures no label font and
 * no frames.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class CopyErrorButton
		extends
		WDBouton
{
	/**
	 * The owning window object. It provides the window for setFenetre and, at click time, both
	 * candidate text sources.
	 */
	final GWDFWD_AfficheException owner;
	/**
	 * Evaluated once when the class is initialised, and read only by index in initialiserObjet.
	 */
	private final static String[] strings = {
			init(init("")), init(init("")), init(init("")),
			init(init("")), init(init("")), init(init("")),
			init(init("")), init(init(""))
	};
	CopyErrorButton( GWDFWD_AfficheException owner)
	{
		super();
		this.owner = owner;
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setQuid(2576799722965782220L);
		setChecksum(strings[6]);
		setNom(strings[2]);
		setType(4);
		setBulle(WDChaineMultilangue.getString(strings[5], strings[3]));
		setLibelle(WDChaineMultilangue.getString(strings[4], strings[0]));
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(0);
		setCouleurFond(12632256);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(378);
		setYInitial(508);
		setLargeurInitiale(80);
		setHauteurInitiale(20);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(5);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(12);
		setAltitude(7);
		setTauxAncrageDroite(1000);
		// Anchor width rate is 1000 here, while the close, copy-code and exit buttons pass 0.
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(65535);
		setTypeBouton(0);
		setPresenceLibelle(true);
		setLibelleVAlign(1);
		setLibelleHAlign(2);
		setImage(strings[1], 0, 1);
		setImageFondTroisImage(false);
		// This background image call takes four arguments, without the trailing 1 used by the
		// buttons that enable nine-image backgrounds.
		setImageFond(strings[7], 1, 0, 2);

		activerEcoute();
		terminerInitialisation();
	}
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		// The empty-text test picks the source. If the tab content is "", the stack field is
		// copied instead, so the clipboard never receives an empty tab content through this
		// button.
		if(owner.tabs.content.getString().equals(""))
			WDAPIDiversSTD_Commun.versPressePapier(owner.stackField);
		else
			WDAPIDiversSTD_Commun.versPressePapier(owner.tabs.content);
	}

	public void activerEcoute()
	{
		// Registers the click listener; without it clicSurBoutonGauche would not be invoked.
		activerEcouteurClic();
	}
    // Decodes an obfuscated string constant (first pass).
    private static char[] init(String s) {
        char[] ac = s.toCharArray();
        if (ac.length < 2) ac[0] ^= 0x7f;
        return ac;
    }
    
    // Decodes an obfuscated string constant (second pass, 5-byte XOR key).
    private static String init(char[] ac) {
        // Position i is XORed with key i % 5 from the five listed values, so index 5 reuses the
        // first key, 0x45. The decoded chars are then interned as a String.
        for (int i = 0, j = ac.length; i < j; i++)
            ac[i] ^= (i % 5) == 0 ? 0x45//69
                    : (i % 5) == 1 ? 0x1d//29
                     : (i % 5) == 2 ? 0x8//8
                     : (i % 5) == 3 ? 0x27//39
                     : 0x7f;
        return new String(ac).intern();
    }

}
