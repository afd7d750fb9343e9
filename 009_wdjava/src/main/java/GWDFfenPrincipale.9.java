import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

// Fenetre WDFenetre
public class GWDFfenPrincipale extends WDFenetre
{
/**
 * Its state is driven by intOuvertureBlkDP: 0 while that switch is unchecked, 4 once it is
 * checked.
 */
public WDGroupe mWD_grpJsModeDiaporama;
/**
 * Passed to setGroupe by controls of this tab, so it must already be created when those controls
 * initialise; otherwise they join no group.
 */
public WDGroupe mWD_grpAvecJS;

/**
 * Starts as null and is cast to GWDCConfiguration in every switch's modification handler. It must
 * hold a GWDCConfiguration before the user can toggle a switch, otherwise the handler throws a
 * NullPointerException or a ClassCastException.
 */
public WDObjet vWD_gf_strConf = null;

/**
 * Tab of the main window holding the image-opening switches and their help texts. Each nested
 * control keeps a reference to this tab and reaches the window through it, so `fenetrePrincipale`
 * must be set before any child's initialiserObjet runs.
 */
static class GWDoglParametres extends WDOnglet
{
    /**
     * Read by GWDintOuvertureJSDP.modification, so it must be assigned before the JSDP switch can
     * change, or that handler fails on null.
     */
    public GWDintOuvertureLbxDP mWD_intOuvertureLbxDP;
    private final GWDFfenPrincipale fenetrePrincipale;

    static class GWDlibAideJSTaille extends WDLibelle
    {
        
        GWDlibAideJSTaille(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // The window and group are fetched at initialisation time, so the parent window's
            // fields must be filled before the tab's children are initialised.
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setGroupe(__ogl.fenetrePrincipale.mWD_grpAvecJS);
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764508988860725256L);
            this.setChecksum("1774747559");
            this.setNom("libAideJSTaille");
            this.setType(3);
            this.setBulle("");
            // The 0 value here is the one the help text refers to; keep the wording in step with
            // how the size setting treats zero.
            this.setLibelle("Laisser à 0 pour ne pas limiter la taille.");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(8421504);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            this.setXInitial(62);
            // Sits just right of the help icon imgAideDonneesJSTaille: the icon spans x 38 to 56
            // (38 + 18), and the text starts at 62, leaving a 6 px gap. Its y of 225 is two pixels
            // below the icon's 223.
            this.setYInitial(225);
            this.setLargeurInitiale(187);
            this.setHauteurInitiale(14);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(11);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(8421504, "Arial", -11.0, false, false, 196608);
            this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            // Called last so that listeners are only enabled once every property above is in
            // place. The empty activerEcoute bodies mean these plain labels and images react to
            // nothing.
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDimgAideDonneesJSTaille extends WDImage
    {
        
        GWDimgAideDonneesJSTaille(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setGroupe(__ogl.fenetrePrincipale.mWD_grpAvecJS);
            this.setNouvellePolice("", 0.0, false, false);
            this.setQuid(2764508988860856328L);
            this.setChecksum("1774880911");
            this.setNom("imgAideDonneesJSTaille");
            this.setType(30001);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-16777216);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            this.setXInitial(38);
            this.setYInitial(223);
            this.setLargeurInitiale(18);
            this.setHauteurInitiale(18);
            this.setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(12);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTransparence(1);
            this.setLettreAppel(0);
            this.setPositionImage(327681);
            this.setZoneClicage(true);
            this.setSymetrie(0);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(0, "MS Shell Dlg", -11.0, false, false, 0);
            this.setCadreExterieur(1, -1, 0, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDlibGrpSansJs extends WDLibelle
    {
        
        GWDlibGrpSansJs(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // Unlike the neighbouring help controls, no setGroupe call is made here, so this frame
            // does not follow mWD_grpAvecJS.
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764490266393605608L);
            this.setChecksum("1070066816");
            this.setNom("libGrpSansJs");
            this.setType(3);
            this.setBulle("");
            this.setLibelle("Ouverture des images : sans Javascript");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            // Frame around the no-Javascript section: it spans x 337 to 766 (337 + 429) and y 76
            // to 189 (76 + 113). It encloses intOuvertureBlk and the libFondAideBlk panel, which
            // must stay inside these bounds if moved.
            this.setXInitial(337);
            this.setYInitial(76);
            this.setLargeurInitiale(429);
            this.setHauteurInitiale(113);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(13);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(23, -1, 8421504, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDlibFondAideBlk extends WDLibelle
    {
        
        GWDlibFondAideBlk(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764490567072449736L);
            this.setChecksum("1101200294");
            this.setNom("libFondAideBlk");
            this.setType(3);
            this.setBulle("");
            this.setLibelle("");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            // Same background colour as the frame fill passed to setCadreExterieur below; change
            // both together.
            this.setCouleurFond(15269887);
            this.setEtatInitial(0);
            // Background panel covering x 344 to 759 (344 + 415) and y 126 to 182 (126 + 56). This
            // covers the help icon at 351,133 and the help text at 375..752, 133..175.
            this.setXInitial(344);
            this.setYInitial(126);
            this.setLargeurInitiale(415);
            this.setHauteurInitiale(56);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            // Altitude 14 places this panel below the help icon (16) and help text (17), which
            // must stay higher or they are hidden by it.
            this.setAltitude(14);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 196608);
            this.setCadreExterieur(23, 15269887, 8421504, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDintOuvertureBlk extends WDInterrupteur
    {
        
        GWDintOuvertureBlk(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("MS Shell Dlg", 8.25, false, false);
            this.setQuid(2764489952814979311L);
            this.setChecksum("1024053966");
            this.setNom("intOuvertureBlk");
            this.setType(5);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setNavigable(true);
            this.setEtatInitial(0);
            this.setXInitial(344);
            this.setYInitial(97);
            this.setLargeurInitiale(398);
            this.setHauteurInitiale(23);
            // Starts unchecked; the stored configuration value is only written when the user
            // changes the switch.
            this.setValeurInitiale("0");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setImage("");
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            // Tab order: 42 here, then 47 and 48 for the diaporama switches, so keyboard focus
            // moves through the sections top to bottom.
            this.setNumTab(42);
            this.setAltitude(15);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            ajouterOption("Afficher les images dans une nouvelle fenêtre");
            setNombreColonne(1);
            this.setLettreAppel(65535);
            this.setPersistant(false);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
            this.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
            this.setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            activerEcoute();
        }

        @Override
        public void modification()
        {
            // The base handler runs first, then the new checked state is read from the current
            // call context.
            super.modification();
            ((GWDCConfiguration)__ogl.fenetrePrincipale.vWD_gf_strConf).mWD_sbOuvertureBlk.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
        }

        public void activerEcoute()
        {
            // Only the switches register a modification listener; this is what makes
            // modification() run.
            activerEcouteurModification();
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDimgAideDonneesBlk extends WDImage
    {
        
        GWDimgAideDonneesBlk(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("", 0.0, false, false);
            this.setQuid(2764490567072580808L);
            this.setChecksum("1101333646");
            this.setNom("imgAideDonneesBlk");
            this.setType(30001);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-16777216);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            this.setXInitial(351);
            this.setYInitial(133);
            this.setLargeurInitiale(18);
            this.setHauteurInitiale(18);
            this.setValeurInitiale("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\information.png");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(16);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTransparence(1);
            this.setLettreAppel(0);
            this.setPositionImage(327681);
            this.setZoneClicage(true);
            this.setSymetrie(0);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(0, "MS Shell Dlg", -11.0, false, false, 0);
            this.setCadreExterieur(1, -1, 0, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDlibAideBlk extends WDLibelle
    {
        
        GWDlibAideBlk(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764490567072318664L);
            this.setChecksum("1101069222");
            this.setNom("libAideBlk");
            this.setType(3);
            this.setBulle("");
            // Three lines separated by \r\n. The control height of 42 gives 14 px per line, the
            // same height as the one-line label libAideJSTaille.
            this.setLibelle("Ouvre une fenêtre non adaptée avec barres d'outils. \r\nOuverture garantie pour tous les visiteurs.\r\nPerte de la compatibilité XHTML Strict à cause de l'attribut target=\"_blank\".");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(8421504);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            this.setXInitial(375);
            this.setYInitial(133);
            this.setLargeurInitiale(377);
            this.setHauteurInitiale(42);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(17);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(8421504, "Arial", -11.0, false, false, 196608);
            this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDlibGrpOouvertureDP extends WDLibelle
    {
        
        GWDlibGrpOouvertureDP(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("Arial", 8.25, false, false);
            this.setQuid(2764510852979660475L);
            this.setChecksum("1877876748");
            this.setNom("libGrpOouvertureDP");
            this.setType(3);
            this.setBulle("");
            this.setLibelle("Ouvertures pour le mode diaporama");
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setEtatInitial(0);
            // Frame around the diaporama section: it spans x 337 to 766 (337 + 429) and y 207 to
            // 284 (207 + 77). It holds both diaporama switches at y 228.
            this.setXInitial(337);
            this.setYInitial(207);
            this.setLargeurInitiale(429);
            this.setHauteurInitiale(77);
            this.setPlan(0);
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(0);
            this.setAncrage(0);
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setAltitude(18);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            this.setTypeAnimation(2);
            this.setCouleurClignotement(-1);
            this.setDureeAnimation(300);
            this.setAnimationInitiale(false);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(23, -1, 8421504, 0, 4, 4);
            activerEcoute();
        }


        public void activerEcoute()
        {
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDintOuvertureBlkDP extends WDInterrupteur
    {
        
        GWDintOuvertureBlkDP(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            this.setNouvellePolice("MS Shell Dlg", 8.25, false, false);
            this.setQuid(2764511192316038612L);
            this.setChecksum("1911839492");
            this.setNom("intOuvertureBlkDP");
            this.setType(5);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setNavigable(true);
            this.setEtatInitial(0);
            // Left of the pair: it spans x 344 to 546 (344 + 202), and intOuvertureJSDP starts at
            // 552, leaving a 6 px gap.
            this.setXInitial(344);
            this.setYInitial(228);
            this.setLargeurInitiale(202);
            this.setHauteurInitiale(23);
            this.setValeurInitiale("0");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setImage("");
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setNumTab(47);
            this.setAltitude(19);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            ajouterOption("Nouvelle fenêtre, sans Javascript");
            setNombreColonne(1);
            this.setLettreAppel(65535);
            this.setPersistant(false);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
            this.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
            this.setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            activerEcoute();
        }

        @Override
        public void modification()
        {
            // Both statements below read the current object from the context again, so they see
            // the same checked state only because nothing in between changes it.
            super.modification();
            ((GWDCConfiguration)__ogl.fenetrePrincipale.vWD_gf_strConf).mWD_sbOuvertureBlkDiapo.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
            // Le groupe Javascript du diaporama change d'etat quand la case est cochee
            __ogl.fenetrePrincipale.mWD_grpJsModeDiaporama.setEtat((!WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDEntier(0) : new WDEntier(4)).getInt());
        }

        public void activerEcoute()
        {
            activerEcouteurModification();
        }

        private final GWDoglParametres __ogl;
    }

    static class GWDintOuvertureJSDP extends WDInterrupteur
    {
        
        GWDintOuvertureJSDP(GWDoglParametres __ogl)
        {
            this.__ogl = __ogl;
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            this.setFenetre(__ogl.fenetrePrincipale.getWDFenetreThis());
            // This switch belongs to mWD_grpJsModeDiaporama, so its state also follows what
            // intOuvertureBlkDP sets on that group.
            this.setGroupe(__ogl.fenetrePrincipale.mWD_grpJsModeDiaporama);
            this.setNouvellePolice("MS Shell Dlg", 8.25, false, false);
            this.setQuid(2764511394222146002L);
            this.setChecksum("1954484017");
            this.setNom("intOuvertureJSDP");
            this.setType(5);
            this.setBulle("");
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("");
            this.setCurseurSouris(0);
            this.setCouleur(-201326592);
            this.setCouleurFond(-1);
            this.setNavigable(true);
            this.setEtatInitial(0);
            // Right of the pair: it spans x 552 to 759 (552 + 207), ending inside the section
            // frame at 766.
            this.setXInitial(552);
            this.setYInitial(228);
            this.setLargeurInitiale(207);
            this.setHauteurInitiale(23);
            this.setValeurInitiale("0");
            this.setPlan(0);
            this.setClicDroit("");
            this.setAncrage(0);
            this.setImage("");
            this.setLargeurMin(0);
            this.setHauteurMin(0);
            this.setLargeurMax(134217727);
            this.setHauteurMax(134217727);
            this.setVisibleInitial(true);
            this.setNumTab(48);
            this.setAltitude(20);
            this.setTauxAncrageDroite(1000);
            this.setTauxAncrageLargeur(1000);
            this.setTauxAncrageBas(1000);
            this.setTauxAncrageHauteur(1000);
            ajouterOption("Ouvrir dans une popup Javascript");
            setNombreColonne(1);
            this.setLettreAppel(65535);
            this.setPersistant(false);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(-201326592, "Arial", -11.0, false, false, 131072);
            this.setCadreExterieur(1, -1, -218103808, -209715200, 4, 4);
            this.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
            this.setStyleCoche(15, -201326592, -192937984, -251658240, -218103808);
            activerEcoute();
        }

        @Override
        public void modification()
        {
            super.modification();
            ((GWDCConfiguration)__ogl.fenetrePrincipale.vWD_gf_strConf).mWD_sbOuvertureJsDiapo.setValeur(WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDChaine("true") : new WDChaine("false"));
            // L'interrupteur de la lightbox change d'etat quand la case est cochee
            __ogl.mWD_intOuvertureLbxDP.setEtat((WDAppelContexte.getContexte().getObjetEnCours().getBoolean() ? new WDEntier(0) : new WDEntier(4)).getInt());
        }

        public void activerEcoute()
        {
            activerEcouteurModification();
        }

        private final GWDoglParametres __ogl;
    }

}
}
