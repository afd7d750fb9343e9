/*
 * Builds an 80×20 button on an IncidentDetailsWindow that, when left-clicked, passes one of the
 * parent's controls to WDAPIDiversSTD.versPressePapier. initialiserObjet applies layout, font,
 * label, tooltip and images from the static strings table, then attaches the click listener
 * through activerEcoute. That table is filled once at class initialization via toKeyedChars and
 * unscramble. The click handler reads the parent's detail control inside mWD_Onglet1 and its
 * mWD_MessageErreur control, so mWD_Onglet1 and mWD_AfficheDetail must be non-null when a click
 * arrives.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class CopyDetailButton extends WDBouton {
    private final IncidentDetailsWindow parentWindow;

    /**
     * Index 2 is the font, 3 the name, 8 the checksum, 0 the button image and 6 the background
     * image. The pairs 5/7 and 4/1 are the tooltip and label lookups.
     */
    private static String[] strings = new String[]{unscramble(toKeyedChars(""))
            , unscramble(toKeyedChars(""))
            , unscramble(toKeyedChars(""))
            , unscramble(toKeyedChars(""))
            , unscramble(toKeyedChars(""))
            , unscramble(toKeyedChars(""))
            , unscramble(toKeyedChars(""))
            , unscramble(toKeyedChars(""))
            , unscramble(toKeyedChars(""))};

    CopyDetailButton(IncidentDetailsWindow parentWindow) {
        this.parentWindow = parentWindow;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // parentWindow here is an IncidentDetailsWindow, not the IncidentReportWindow the other
        // buttons use, and must be non-null by this call.
        setFenetre(parentWindow.getWDFenetreThis());
        setNouvellePolice(strings[2], 8.25, false, false);
        setQuid(2576799722965782220L);
        setChecksum(strings[8]);
        setNom(strings[3]);
        setType(4);
        setBulle(WDChaineMultilangue.getString(strings[5], strings[7]));
        setLibelle(WDChaineMultilangue.getString(strings[4], strings[1]));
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
        setTauxAncrageLargeur(1000);
        setTauxAncrageBas(1000);
        setTauxAncrageHauteur(1000);
        setLettreAppel(65535);
        setTypeBouton(0);
        setPresenceLibelle(true);
        setLibelleVAlign(1);
        setLibelleHAlign(2);
        setImage(strings[0], 0, 1);
        setImageFondTroisImage(false);
        // Uses the four-argument setImageFond. Unlike the report-window buttons, this one sets no
        // label or frame styles and no nine-image background.
        setImageFond(strings[6], 1, 0, 2);
        activerEcoute();
    }

    @Override
    public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // An empty detail text sends the error message control to the clipboard instead.
        if (parentWindow.mWD_Onglet1.mWD_AfficheDetail.getString().equals("")) {
            WDAPIDiversSTD.versPressePapier(parentWindow.mWD_MessageErreur);
            // When suppressChecks is true, execution does not return and falls through, so the
            // detail control is also copied right after the error message.
            if (!IncidentDetailsWindow.suppressChecks)
                return;
        }
        // Reached when the detail text is non-empty, or when it is empty and suppressChecks is
        // true.
        WDAPIDiversSTD.versPressePapier(parentWindow.mWD_Onglet1.mWD_AfficheDetail);
    }

    @Override
    public void activerEcoute() {
        activerEcouteurClic();
    }

    // Single-character strings get their only character pre-XORed with the last key.
    private static char[] toKeyedChars(String value) {
        final char[] cs = value.toCharArray();
        // A single-character value is XORed with 0x5A here, and unscramble then applies 0x13 at
        // index 0, a combined XOR of 0x49.
        if (cs.length < 2)
            cs[0] ^= 0x5A;
        return cs;
    }

    // XOR-decodes the characters with a repeating five-value key.
    private static String unscramble(char[] cs) {
        char key;
        for (int i = 0, l = cs.length; l > i; i++) {
            // For example, index 8 gives slot 3 and key 0x14, and index 5 wraps back to slot 0 and
            // key 0x13.
            switch (i % 5) {
                case 0:
                    key = (char) 0x13;
                    break;
                case 1:
                    key = (char) 0x33;
                    break;
                case 2:
                    key = (char) 0x0F;
                    break;
                case 3:
                    key = (char) 0x14;
                    break;
                default:
                    key = (char) 0x5A;
            }
            cs[i] = (char) (((int) cs[i]) ^ key);
        }
        // The array edited above came fresh from toCharArray. intern() returns the canonical
        // String for the result.
        return new String(cs).intern();
    }

}
