/*
 * Defines an 80×24 button on an IncidentReportWindow that, on left click, passes the parent's
 * mWD_MessageErreur control to WDAPIDiversSTD.versPressePapier. initialiserObjet sets geometry,
 * colors, tab order, label and frame styles and images. It reads the font name, name, checksum,
 * tooltip, label and both images from the static strings table. It then calls activerEcoute to
 * attach the click listener. The table is computed once at class initialization by running each
 * literal through toKeyedChars and then unscramble.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

class CopyErrorButton extends WDBouton {
    /**
     * Kept from the constructor and used both to attach the button in initialiserObjet and to
     * reach the error message control on each click.
     */
    private final IncidentReportWindow parentWindow;

    /**
     * Index 8 is the font, shared by setNouvellePolice and the three label styles. Index 0 is the
     * name, 4 the checksum, 3 the button image and 6 the background. The pair 2/1 builds the
     * tooltip and 7/5 the label.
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

    CopyErrorButton(IncidentReportWindow parentWindow) {
        this.parentWindow = parentWindow;
    }

    @Override
    public void initialiserObjet() {
        super.initialiserObjet();
        // Dereferences parentWindow, so a null constructor argument makes this call throw
        // NullPointerException.
        setFenetre(parentWindow.getWDFenetreThis());
        setNouvellePolice(strings[8], 8.25, false, false);
        setQuid(2576799319054671569L);
        setChecksum(strings[4]);
        setNom(strings[0]);
        setType(4);
        setBulle(WDChaineMultilangue.getString(strings[2], strings[1]));
        setLibelle(WDChaineMultilangue.getString(strings[7], strings[5]));
        setMenuContextuelSysteme();
        setNote("");
        setCurseurSouris(0);
        setCouleur(2960685);
        setCouleurFond(12632256);
        setNavigable(true);
        setEtatInitial(0);
        setXInitial(438);
        // At y 335 this sits 42 above the y 377 row used by the close and quit buttons, at the
        // same x 438 as CloseWindowPlainButton.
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
        // Visible from the start, while the close and quit buttons begin hidden.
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
        setImage(strings[3], 0, 1);
        setLibelleVAlign(1);
        setLibelleHAlign(4);
        setStyleLibelleRepos(2960685, creerPolice(strings[8], -11.0, 0));
        setStyleLibelleSurvol(2960685, creerPolice(strings[8], -11.0, 0));
        setStyleLibelleEnfonce(2960685, creerPolice(strings[8], -11.0, 0));
        setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
        setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
        setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
        setImageFondTroisImage(false);
        setImageFond9Images(true);
        setImageFond(strings[6], 1, 0, 2, 1);
        activerEcoute();
    }


    @Override
    public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // The control itself is passed, rather than a String read from it.
        WDAPIDiversSTD.versPressePapier(parentWindow.mWD_MessageErreur);
    }

    @Override
    public void activerEcoute() {
        activerEcouteurClic();
    }

    // Single-character strings get their only character pre-XORed with the last key.
    private static char[] toKeyedChars(String value) {
        final char[] cs = value.toCharArray();
        // Lengths under 2 take this branch: 0x73 here, then 0x19 at index 0 in unscramble, for a
        // net XOR of 0x6A.
        if (cs.length < 2)
            cs[0] ^= 0x73;
        return cs;
    }

    // XOR-decodes the characters with a repeating five-value key.
    private static String unscramble(char[] cs) {
        char key;
        for (int i = 0, l = cs.length; l > i; i++) {
            // i % 5 selects the key. Index 3 uses 0x46, and index 11 wraps to slot 1, 0x40.
            switch (i % 5) {
                case 0:
                    key = (char) 0x19;
                    break;
                case 1:
                    key = (char) 0x40;
                    break;
                case 2:
                    key = (char) 0x52;
                    break;
                case 3:
                    key = (char) 0x46;
                    break;
                default:
                    key = (char) 0x73;
            }
            // Worked example: 0x41 XOR 0x52 gives 0x13, and XOR with 0x52 again gives 0x41 back,
            // so the same key both encodes and decodes.
            cs[i] = (char) (((int) cs[i]) ^ key);
        }
        // intern() makes equal results resolve to one shared String instance.
        return new String(cs).intern();
    }

}
