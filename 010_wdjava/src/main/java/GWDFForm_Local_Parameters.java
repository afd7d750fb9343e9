/*
 * Builds a settings window whose input controls are bound to columns of the local_parameters data
 * file, and writes the edited values back when the user confirms. Setup runs in stages:
 * creerChamps allocates the groups and control objects, initialiserObjet configures each one and
 * registers it by name, declarerGlobale sets the opening mode and the changed-data flag, and init
 * loads the record into the controls and fills two printer combos. The OK button copies screen
 * values into the record buffer and then adds or modifies the record, depending on the opening
 * mode. Both OK and Cancel close the window and return the changed-data flag.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Each inner class configures one control in its initialiserObjet, and the matching public mWD_
 * field holds that control's single instance. Controls reach the window through
 * GWDFForm_Local_Parameters.this, so they can only be created from an instance of this window. The
 * fields stay null until creerChamps assigns them, and initialiserObjet dereferences every one of
 * them, so creerChamps must run before initialiserObjet.
 */
public class GWDFForm_Local_Parameters extends WDFenetre
{
	//region Membres
    public WDGroupe mWD_GP_MODIF;
    /**
     * This group and GP_LINK are created in creerChamps and registered in initialiserObjet, but no
     * control in this class joins either of them. Only GP_MODIF (the OK and Cancel buttons) and
     * GP_CONTROL receive members through setGroupe.
     */
    public WDGroupe mWD_GP_BROWSE;
    /**
     * Shared by the file-bound inputs: every edit field, the transfer-type selector and the
     * passive switch pass this group to setGroupe. The title, restore image, system-button
     * supercontrol, both combos and the folder button are not in any group. Each control reads
     * this field while it initializes, so the group must already exist when initialiserObjet
     * reaches the controls.
     */
    public WDGroupe mWD_GP_CONTROL;
    public WDGroupe mWD_GP_LINK;
    /**
     * Supercontrol that holds one close button. Its own activerEcoute registers nothing, so clicks
     * are handled only by the child button. Its initialiserObjet sets the container's properties
     * first, then creates and registers the child through initialiserSousObjets, and only then
     * calls terminerInitialisation.
     */
    class GWDSCSystemButtons extends WDSuperChamp
    {
        /**
         * Close button inside the supercontrol. setTypeActionPredefinie(1) in its setup matches
         * the predefined action number 1 that its click handler runs, so the two values must
         * change together.
         */
        class GWDBTN_SYST_CLOSE extends WDBouton
        {
            /**
             * Follows the same order as every control in this window: the base initialiserObjet
             * first, then the window link and properties, then listener registration, and
             * terminerInitialisation last. activerEcoute must come before terminerInitialisation,
             * because that is where the click listener is attached.
             */
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
                super.setQuid(3027263268260539871L);
                super.setChecksum("1816458470");
                super.setNom("BTN_SYST_CLOSE");
                super.setType(4);
                super.setBulle("Close");
                super.setLibelle("");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                // The button spans x 396 to 420 (396 + 24), which is the same right edge as the
                // supercontrol at 348 with width 72 (348 + 72 = 420). The button therefore sits
                // flush against the right side of its container.
                super.setPositionInitiale(396,3);
                super.setTailleInitiale(24,24);
                super.setPlan(0);
                super.setImageEtat(1);
                super.setImageFondEtat(5);
                super.setTailleMin(0,0);
                super.setTailleMax(134217727,134217727);
                super.setVisibleInitial(true);
                super.setAltitude(1);
                super.setAncrageInitial(0,1000,1000,500,1000);
                super.setNumTab(-1);
                super.setLettreAppel(1073741824);
                super.setTypeBouton(0);
                super.setTypeActionPredefinie(1);
                super.setTailleHalo(0,0);
                super.setBoutonOnOff(false);
                super.setDessinLisereFocus(false);
                super.setLibelleVAlign(1);
                super.setLibelleHAlign(1);
                super.setPresenceLibelle(false);
                super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif",0,1);
                super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS",-11d,0));
                super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS",-11d,0));
                super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS",-11d,0));
                super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
                super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
                super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
                super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif",1,0,2,0);
                activerEcoute();
                super.terminerInitialisation();
            }
            /**
             * Runs the base click handling, then asks the framework to close the current window,
             * and then executes predefined action 1 with no argument. Unlike OK and Cancel, it
             * passes no return value to ferme, so the gbModifiedWindow flag is not handed back to
             * the caller on this path.
             */
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                WDAPIFenetre.ferme();
                WDActionPredefinie.executeActionPredefinie(1, null);
            }
            /**
             * Registers the click listener that lets clicSurBoutonGauche run. In this class only
             * the controls with a click handler call activerEcouteurClic, and the combos that
             * override selectionLigne call activerEcouteurSelection instead.
             */
            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }
        }
        /**
         * Created when the supercontrol object is constructed, unlike the window-level controls,
         * which are created in creerChamps. It is configured only later, when
         * initialiserSousObjets runs.
         */
        public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
        /**
         * Initializes the child before registering it under the name "BTN_SYST_CLOSE", which
         * matches the setNom value in the child's setup. Lookups by name therefore find an already
         * configured button.
         */
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            mWD_BTN_SYST_CLOSE.initialiserObjet();
            super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setQuid(3027263268260474335L);
            super.setChecksum("1816409350");
            super.setNom("SCSystemButtons");
            super.setBulle("");
            super.setMenuContextuelSysteme();
            super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
            super.setNumTab(19);
            super.setEtatInitial(0);
            super.setPositionInitiale(348,3);
            super.setTailleInitiale(72,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setTailleMin(0,0);
            super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setPersistant(false);
            super.setTailleUtile(72,24);
            super.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
            activerEcoute();
            // Child setup is called after the supercontrol's own properties and listener and
            // before terminerInitialisation. The close button is therefore part of the container
            // when its initialization completes.
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDSCSystemButtons mWD_SCSystemButtons;
    /**
     * Static label showing the text "Local Parameters" at the top of the window. It has no
     * listeners and no file binding, so nothing in this class changes it after setup.
     */
    class GWDRadTitle extends WDLibelle
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setQuid(3027263268260736479L);
            super.setChecksum("1816654622");
            super.setNom("RadTitle");
            super.setType(3);
            super.setBulle("");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("Local Parameters");
            super.setNote("");
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(50,6);
            super.setTailleInitiale(292,51);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(32768);
            super.setAnimationInitiale(false);
            super.setTypeAnimation(2);
            super.setCouleurClignotement(-1);
            super.setDureeAnimation(300);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,-1, creerPolice("Trebuchet MS",-13d,0),3);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDRadTitle mWD_RadTitle;
    /**
     * Image control whose initial value is an image path rather than text. Its empty activerEcoute
     * means it registers no click or selection listener, so clicking it runs no code of this
     * class.
     */
    class GWDBtnSyst_Restore extends WDChampImage
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setQuid(3027263268260867567L);
            super.setChecksum("1816787990");
            super.setNom("BtnSyst_Restore");
            super.setType(30001);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(447,-18);
            super.setTailleInitiale(13,12);
            super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
            super.setPlan(0);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setTransparence(1);
            super.setPositionImage(1);
            super.setSymetrie(0);
            super.setLettreAppel(0);
            super.setZoneClicage(true);
            super.setOrientationExif(false);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),-1);
            super.setCadreExterieur(1,-1,2960685,0,4,4);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
    /**
     * Text field bound by setLiaisonFichier to the label_printer column of local_parameters.
     * fichierVersEcran fills it from the record buffer, and ecranVersFichier copies it back. It is
     * also written by Combo2's selectionLigne, and init searches Combo2's list for its value.
     */
    class GWDLabel_printer extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            // The label takes x 0 to 124, and the input area starts at 124 with width 176. 124 +
            // 176 = 300, which equals the control's initial width of 300, so the two rectangles
            // together fill the control.
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268264209918L);
            super.setChecksum("1820127605");
            super.setNom("Label_printer");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Label printer");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(50);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(449,93);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            // The first argument names the data file and the second names the column. Both must
            // match the file description, because the screen-to-record copies in rADSave and in
            // initializing rely on this pairing.
            super.setLiaisonFichier("local_parameters","label_printer");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            // Tab order runs 1 through 12 across the edit fields from Label_printer to
            // FTP_Remote_Directory, then 15 and 16 for the timeout and export fields, 17 and 18
            // for OK and Cancel, 19 for the supercontrol, and 20 and 21 for the combos. Controls
            // set to -1 here and elsewhere are left out of that numbering.
            super.setNumTab(1);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDLabel_printer mWD_Label_printer;
    /**
     * Text field bound to the manifest_printer column. Combo1's selectionLigne overwrites it with
     * the displayed combo text, and init reads its loaded value to preselect the matching entry in
     * Combo1.
     */
    class GWDManifest_printer extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268264340990L);
            super.setChecksum("1820258677");
            super.setNom("Manifest_printer");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Manifest printer");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(50);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(449,123);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","manifest_printer");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(2);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDManifest_printer mWD_Manifest_printer;
    /**
     * Text field bound to our_email_address. It uses the same layout as the other text fields but
     * with setTaille(128) instead of 100 or 50, a value it shares with FTP_Remote_Directory and
     * Export_Directory.
     */
    class GWDOur_Email_address extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268264472078L);
            super.setChecksum("1820389765");
            super.setNom("Our_Email_address");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Our Email address");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(128);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // The left-column fields are stacked 30 pixels apart: 135, 165, 195 and so on down to
            // 405. That is each field's height of 24 plus a 6-pixel gap. A new row inserted in the
            // stack needs the following positions shifted to keep that spacing.
            super.setPositionInitiale(18,135);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","our_email_address");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(6);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(3);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDOur_Email_address mWD_Our_Email_address;
    /**
     * Text field bound to the our_email_server column and labelled "SMTP Server". It sits one row
     * (30 pixels) below the email address field and has no event handling.
     */
    class GWDOur_Email_Server extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268264603150L);
            super.setChecksum("1820520837");
            super.setNom("Our_Email_Server");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("SMTP Server");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(100);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,165);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","our_email_server");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(7);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(4);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDOur_Email_Server mWD_Our_Email_Server;
    /**
     * Text field bound to our_email_username. Its value goes to and from the record only through
     * the binding declared in its setup.
     */
    class GWDOur_Email_Username extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268264734238L);
            super.setChecksum("1820651925");
            super.setNom("Our_Email_Username");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("SMTP Username");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(100);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,195);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","our_email_username");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(8);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(5);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDOur_Email_Username mWD_Our_Email_Username;
    /**
     * Text field bound to our_email_password. It follows the same initialization sequence as the
     * other bound text fields, so it is loaded by fichierVersEcran and saved by ecranVersFichier.
     */
    class GWDOur_Email_Password extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268264865310L);
            super.setChecksum("1820782997");
            super.setNom("Our_Email_Password");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("SMTP Password");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(100);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,225);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","our_email_password");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(9);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(6);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDOur_Email_Password mWD_Our_Email_Password;
    /**
     * Text field bound to the email_to column, with tab position 7 between the SMTP password field
     * and the FTP server field.
     */
    class GWDEmail_to extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268264996397L);
            super.setChecksum("1820914084");
            super.setNom("Email_to");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Email to");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(100);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,255);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","email_to");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(10);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(7);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDEmail_to mWD_Email_to;
    /**
     * Text field bound to ftp_server, the first of the FTP rows, at y 285.
     */
    class GWDFTP_Server extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268265127469L);
            super.setChecksum("1821045156");
            super.setNom("FTP_Server");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("FTP Server");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(100);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,285);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","ftp_server");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(11);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(8);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDFTP_Server mWD_FTP_Server;
    /**
     * Text field bound to ftp_username, the next 30-pixel row after the FTP server field.
     */
    class GWDFTP_Username extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268265258557L);
            super.setChecksum("1821176244");
            super.setNom("FTP_Username");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("FTP Username");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(100);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,315);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","ftp_username");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(12);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(9);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDFTP_Username mWD_FTP_Username;
    /**
     * Text field bound to ftp_password, at y 345 and tab position 10.
     */
    class GWDFTP_Password extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268265389629L);
            super.setChecksum("1821307316");
            super.setNom("FTP_Password");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("FTP Password");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(100);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,345);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","ftp_password");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(13);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(10);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDFTP_Password mWD_FTP_Password;
    /**
     * Differs from the text fields in type code (20004 instead of 20001), input type
     * (setTypeSaisie(1)), input mask "999" and width. Its 124-pixel label plus a 76-pixel input
     * area gives the 200-pixel total set by setTailleInitiale.
     */
    class GWDFTP_Port extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,76,20);
            super.setQuid(3027263268265520716L);
            super.setChecksum("1821484864");
            super.setNom("FTP_Port");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("FTP Port");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,375);
            super.setTailleInitiale(200,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            // The value read from or written to the ftp_port column passes through this control's
            // input type and mask rather than the plain text settings of the other fields.
            super.setLiaisonFichier("local_parameters","ftp_port");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(14);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(11);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDFTP_Port mWD_FTP_Port;
    class GWDFTP_Remote_Directory extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027263268265651788L);
            super.setChecksum("1821569475");
            super.setNom("FTP_Remote_Directory");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("FTP Remote Directory");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(128);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,405);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","ftp_remote_directory");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(15);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(12);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDFTP_Remote_Directory mWD_FTP_Remote_Directory;
    /**
     * Radio selector bound to ftp_transfer_type, with two options added in a fixed order. Its
     * label rectangle is 16 pixels high and its option area starts at y 16 with height 46, and 16
     * + 46 = 62 matches the selector's initial height.
     */
    class GWDFTP_Transfer_type extends WDSelecteur
    {
        class GWDFTP_Transfer_type_Option_0 extends WDBoutonRadio
        {
            /**
             * Sets the first option's caption, "Binary". Its returned value is empty and
             * setValeurRenvoyeeParProgrammation(false) is set on the selector, so the value stored
             * in the file comes from the option's position rather than from a per-option string.
             */
            public void initialiserObjet() 
            {
                super.initialiserObjet();
                super.setLibelle("Binary");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setValeurRenvoyee(new WDChaineU(""));
                super.setStyleCoche(14,2960685,16777215,8421504,8421504);
                super.setStyleLibelleOption(2960685, creerPolice("Trebuchet MS", -11.0D, 0));
                super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0D, 0));
                super.terminerInitialisation();
            }
        }
        /**
         * Option objects are created with the selector instance but configured only when the
         * framework calls their initialiserObjet after ajouterOption. Each field holds the single
         * instance of its option.
         */
        public GWDFTP_Transfer_type_Option_0 mWD_FTP_Transfer_type_Option_0 = new GWDFTP_Transfer_type_Option_0();
        class GWDFTP_Transfer_type_Option_1 extends WDBoutonRadio
        {
            /**
             * Second option, captioned "ASCII", with the same styling and empty returned value as
             * the first option.
             */
            public void initialiserObjet() 
            {
                super.initialiserObjet();
                super.setLibelle("ASCII");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setValeurRenvoyee(new WDChaineU(""));
                super.setStyleCoche(14,2960685,16777215,8421504,8421504);
                super.setStyleLibelleOption(2960685, creerPolice("Trebuchet MS", -11.0D, 0));
                super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0D, 0));
                super.terminerInitialisation();
            }
        }
        public GWDFTP_Transfer_type_Option_1 mWD_FTP_Transfer_type_Option_1 = new GWDFTP_Transfer_type_Option_1();
        /**
         * Options are added in the order Binary, then ASCII, and that order fixes their positions
         * in the selector and in the value stored in the file. positionnerOptions runs only after
         * both are added, so the layout accounts for both options.
         */
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            super.ajouterOption(mWD_FTP_Transfer_type_Option_0);
            super.ajouterOption(mWD_FTP_Transfer_type_Option_1);
            positionnerOptions();
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,0,94,16);
            super.setRectCompPrincipal(0,16,94,46);
            super.setQuid(3027263268265913948L);
            super.setChecksum("1821833459");
            super.setNom("FTP_Transfer_type");
            super.setType(6);
            super.setBulle("");
            super.setLibelle("FTP Transfer type");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(15,435);
            super.setTailleInitiale(94,62);
            // The initial value "1" selects an option by the selector's own numbering. When the
            // record is loaded, fichierVersEcran replaces it with the stored ftp_transfer_type
            // value.
            super.setValeurInitiale("1");
            super.setPlan(0);
            super.setLiaisonFichier("local_parameters","ftp_transfer_type");
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(16);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setNumTab(-1);
            super.setNombreColonne(1);
            super.setLettreAppel(65535);
            super.setColonneProportionnelle(false);
            super.setPersistant(false);
            super.setLibelleMultiligne(false);
            super.setHauteurOptionAuto(true);
            super.setLookVista(false);
            super.setValeurRenvoyeeParProgrammation(false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),2);
            super.setCadreExterieur(1,-1,8421504,2960685,4,4);
            super.setCadreInterne(1,-1,14737632,8421504,4,4);
            super.setImageCoche("C:\\My Projects\\BP4JAVA\\Office2007_Radio_Anim.gif",1);
            super.setStyleModeVista(64,1,1,2,true,-176160768);
            super.setBandeauSelectionVista(1,-184549376,-176160768,12566463,4,4);
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDFTP_Transfer_type mWD_FTP_Transfer_type;
    /**
     * Switch control holding one check box, "FTP Passive". It is bound to the ftp_passive column
     * and starts at value "0" until a record is loaded. setPresenceLibelle(false) hides the
     * control's own label, so only the check box caption shows.
     */
    class GWDFTP_Passive extends WDInterrupteur
    {
        class GWDFTP_Passive_Option_0 extends WDCaseACocher
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("FTP Passive");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setStyleCoche(3,-201326592,-192937984,-251658240,-218103808);
                super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11.0D, 0));
                super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0D, 0));
                super.terminerInitialisation();
            }
        }
        /**
         * Single check-box option. It is created with the switch and configured by its own
         * initialiserObjet, which ends with terminerInitialisation.
         */
        public GWDFTP_Passive_Option_0 mWD_FTP_Passive_Option_0 = new GWDFTP_Passive_Option_0();
        /**
         * Adds the only option and then positions it. The switch's initialiserObjet calls this
         * after activerEcoute and before its own terminerInitialisation.
         */
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            super.ajouterOption(mWD_FTP_Passive_Option_0);
            positionnerOptions();
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectCompPrincipal(0,0,93,25);
            super.setQuid(3027263268267290235L);
            super.setChecksum("1823209290");
            super.setNom("FTP_Passive");
            super.setType(5);
            super.setBulle("");
            super.setLibelle("FTP Passive");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(224,446);
            super.setTailleInitiale(93,25);
            super.setValeurInitiale("0");
            super.setPlan(0);
            super.setLiaisonFichier("local_parameters","ftp_passive");
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(17);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setNumTab(-1);
            super.setNombreColonne(1);
            super.setLettreAppel(65535);
            super.setColonneProportionnelle(true);
            super.setPersistant(false);
            super.setLibelleMultiligne(false);
            super.setHauteurOptionAuto(true);
            super.setLookVista(false);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg",-11d,0),3);
            super.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
            super.setCadreInterne(1,-1,-251658240,-218103808,4,4);
            super.setImageCoche("",1);
            super.setStyleModeVista(64,1,1,2,true,-176160768);
            super.setBandeauSelectionVista(1,-184549376,-176160768,12566463,4,4);
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDFTP_Passive mWD_FTP_Passive;
    /**
     * Numeric field bound to communication_timeout. It uses the same type code 20004, input type
     * 1, mask "999" and 124 + 76 = 200 pixel layout as FTP_Port.
     */
    class GWDCommunication_timeout extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,76,20);
            super.setQuid(3027263268267421307L);
            super.setChecksum("1823385455");
            super.setNom("Communication_timeout");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("Communication timeout");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Placed at y 501, just below the transfer-type selector, which spans 435 to 497 (435
            // + 62). That leaves a 4-pixel gap instead of the 6-pixel gap between the upper rows.
            super.setPositionInitiale(18,501);
            super.setTailleInitiale(200,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","communication_timeout");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(18);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(15);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDCommunication_timeout mWD_Communication_timeout;
    /**
     * Text field bound to export_directory. Button3 fills it with a folder chosen by the user. It
     * is wider than the other fields: 124 + 238 = 362 pixels.
     */
    class GWDExport_Directory extends WDChampSaisieSimple
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_CONTROL);
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,238,20);
            super.setQuid(3027263268267552395L);
            super.setChecksum("1823470082");
            super.setNom("Export_Directory");
            super.setType(20001);
            super.setBulle("");
            super.setLibelle("Export directory");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(128);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // The field spans x 18 to 380 (18 + 362). Button3 sits at x 386, 6 pixels to the
            // right, so widening this field means moving that button too.
            super.setPositionInitiale(18,531);
            super.setTailleInitiale(362,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            super.setLiaisonFichier("local_parameters","export_directory");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(19);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(16);
            super.setModeAscenseur(2,2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4,1},new int[]{2,2,2,2},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,16511722, creerPolice("Trebuchet MS",-11d,0));
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    public GWDExport_Directory mWD_Export_Directory;
    /**
     * Confirmation button in GP_MODIF. Its click handler copies the screen into the record buffer,
     * writes the record according to OpeningMode, and closes the window with the changed-data flag
     * as the result.
     */
    class GWDBTN_OK extends WDBouton
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_MODIF);
            super.setQuid(3027263268267683467L);
            super.setChecksum("1823602066");
            super.setNom("BTN_OK");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("OK");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(330,75);
            super.setTailleInitiale(80,24);
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(20);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setNumTab(17);
            super.setLettreAppel(65535);
            super.setTypeBouton(1);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0,0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(5);
            super.setPresenceLibelle(true);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif",0,1);
            super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
            super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
            super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
            super.setImageFond9Images();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // rADSave runs ecranVersFichier, so the record buffer holds the screen values before
            // hAjoute or hModifie writes it. If the save result compares equal to false, a message
            // is shown and the handler returns with the window still open and nothing written.
            if (GWDFForm_Local_Parameters.this.fWD_rADSave().opEgal(false))
            {
                WDAPIDialogue.info("Record backup canceled");
                return;
            }
            // Local reference to the opening mode chosen in declarerGlobale. Only "Creation" and
            // "Modif" lead to a write. Any other value skips both branches and goes straight to
            // closing with the flag unchanged.
            WDObjet vWD_OpeningMode = GWDFForm_Local_Parameters.this.vWD_OpeningMode;
            if (vWD_OpeningMode.opEgal("Creation"))
            {
                // In creation mode the buffer filled from the screen is added as a new record.
                // ErreurDetectee is read immediately after the call, so the message built with
                // hErreurInfo describes this add. On error the handler returns, leaving the window
                // open and gbModifiedWindow untouched.
                WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
                if (WDObjet.ErreurDetectee.getBoolean())
                {
                    WDAPIDialogue.info(new WDChaineU("Unable to add record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
                    return;
                }
                // Set only after a successful write, so the value returned by ferme tells the
                // caller whether the file actually changed.
                GWDFForm_Local_Parameters.this.vWD_gbModifiedWindow.setValeur(true);
            }
            else if (vWD_OpeningMode.opEgal("Modif"))
            {
                // In modification mode the current record is overwritten with the buffer contents.
                // Error handling mirrors the creation branch: show the error text from hErreurInfo
                // and return without closing.
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
                if (WDObjet.ErreurDetectee.getBoolean())
                {
                    WDAPIDialogue.info(new WDChaineU("Unable to modify record\r\n").opPlus(WDAPIHF.hErreurInfo()).getString());
                    return;
                }
                GWDFForm_Local_Parameters.this.vWD_gbModifiedWindow.setValeur(true);
            }
            // Closes the window and passes gbModifiedWindow as its result. For example, a
            // successful add in "Creation" mode returns true, while an unrecognized mode returns
            // the false set in declarerGlobale.
            WDAPIFenetre.ferme(new WDChaineU(""), GWDFForm_Local_Parameters.this.vWD_gbModifiedWindow);
        }
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }
    }
    public GWDBTN_OK mWD_BTN_OK;
    /**
     * Button in GP_MODIF that closes without saving. setTypeBouton(3) here differs from OK's
     * setTypeBouton(1).
     */
    class GWDBTN_Cancel extends WDBouton
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setGroupe(GWDFForm_Local_Parameters.this.mWD_GP_MODIF);
            super.setQuid(3027263268267945642L);
            super.setChecksum("1823864241");
            super.setNom("BTN_Cancel");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Cancel");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(330,105);
            super.setTailleInitiale(80,24);
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(21);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setNumTab(18);
            super.setLettreAppel(65535);
            super.setTypeBouton(3);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0,0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(5);
            super.setPresenceLibelle(true);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif",0,1);
            super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleCadreRepos(1,-1,14737632,8421504,4,4);
            super.setStyleCadreSurvol(1,-1,14737632,8421504,4,4);
            super.setStyleCadreEnfonce(1,-1,14737632,8421504,4,4);
            super.setImageFond9Images();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Returns the current gbModifiedWindow. In this class only a successful OK sets it to
            // true, and that path closes the window itself, so Cancel hands back whatever value
            // the flag holds at that moment.
            WDAPIFenetre.ferme(new WDChaineU(""), GWDFForm_Local_Parameters.this.vWD_gbModifiedWindow);
        }
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }
    }
    public GWDBTN_Cancel mWD_BTN_Cancel;
    /**
     * Drop-down captioned "Manifest Printer" with no file binding and no user typing
     * (setAvecSaisie(false)). init loads it with the printer list, and a selection copies the
     * shown text into Manifest_printer, which is the bound field that gets saved.
     */
    class GWDCombo1 extends WDCombo
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027265111299881558L);
            super.setChecksum("-1977732116");
            super.setNom("Combo1");
            super.setType(10002);
            super.setBulle("");
            super.setLibelle("Manifest Printer");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setMasqueSaisie(new WDChaineU(""));
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,75);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setContenuInitial("");
            super.setTriee(false);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(22);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setNumTab(20);
            super.setAvecSaisie(false);
            super.setSaisieAssistee(false);
            super.setDefilementHorizontal(false);
            super.setSaisieObligatoire(false);
            super.setLettreAppel(65535);
            super.setNullSiVide(false);
            super.setRetourneValeurProgrammation(false);
            super.setPersistant(false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,2,2,2,1,4,1},new int[]{6,16,6,6},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleElement(2960685,-1, creerPolice("Trebuchet MS",-11d,0),15);
            super.setStyleSelection(2960685,3657980, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleTexteSaisie(2960685,-1, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleBouton(1,2960685,-1,16777215,8421504,4,4);
            activerEcoute();
            super.terminerInitialisation();
        }
        /**
         * Runs after the base selection handling, so getValeurAffichee returns the newly selected
         * entry. Writing it into the bound field means the choice reaches the file only when OK
         * copies the screen with ecranVersFichier.
         */
        public void selectionLigne()
        {
            super.selectionLigne();
            GWDFForm_Local_Parameters.this.mWD_Manifest_printer.setValeur(getValeurAffichee());
        }
        public void activerEcoute()
        {
            super.activerEcouteurSelection();
        }
    }
    public GWDCombo1 mWD_Combo1;
    /**
     * Drop-down captioned "Label Printer" that works like Combo1 but feeds the Label_printer
     * field.
     */
    class GWDCombo2 extends WDCombo
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setRectLibelle(0,2,124,20);
            super.setRectCompPrincipal(124,2,176,20);
            super.setQuid(3027265145659890759L);
            super.setChecksum("-1976469275");
            super.setNom("Combo2");
            super.setType(10002);
            super.setBulle("");
            super.setLibelle("Label Printer");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setMasqueSaisie(new WDChaineU(""));
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(18,106);
            super.setTailleInitiale(300,24);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setContenuInitial("");
            super.setTriee(false);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(23);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setNumTab(21);
            super.setAvecSaisie(false);
            super.setSaisieAssistee(false);
            super.setDefilementHorizontal(false);
            super.setSaisieObligatoire(false);
            super.setLettreAppel(65535);
            super.setNullSiVide(false);
            super.setRetourneValeurProgrammation(false);
            super.setPersistant(false);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685, creerPolice("Trebuchet MS",-11d,0),4);
            super.setCadreExterieur(1,-1,14737632,8421504,4,4);
            super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,2,2,2,1,4,1},new int[]{6,16,6,6},1,5);
            super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
            super.setStyleElement(2960685,-1, creerPolice("Trebuchet MS",-11d,0),15);
            super.setStyleSelection(2960685,3657980, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleTexteSaisie(2960685,-1, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleBouton(1,2960685,-1,16777215,8421504,4,4);
            activerEcoute();
            super.terminerInitialisation();
        }
        /**
         * Copies the displayed text of the selected entry into Label_printer. Without this,
         * choosing a printer would change only the combo, and nothing would reach the
         * label_printer column.
         */
        public void selectionLigne()
        {
            super.selectionLigne();
            GWDFForm_Local_Parameters.this.mWD_Label_printer.setValeur(getValeurAffichee());
        }
        public void activerEcoute()
        {
            super.activerEcouteurSelection();
        }
    }
    public GWDCombo2 mWD_Combo2;
    /**
     * Small button next to the export-directory field that opens a folder picker. It is not in any
     * group and is excluded from the tab order.
     */
    class GWDButton3 extends WDBouton
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFForm_Local_Parameters.this.getWDFenetreThis());
            super.setQuid(3029036449926636936L);
            super.setChecksum("1939847490");
            super.setNom("Button3");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(386,533);
            super.setTailleInitiale(24,24);
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(24);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setNumTab(-1);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(0);
            super.setTailleHalo(0,0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(true);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(5);
            super.setPresenceLibelle(true);
            super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Search.gif",0,2);
            super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS",-11d,0));
            super.setStyleCadreRepos(2,-1,14737632,8421504,4,4);
            super.setStyleCadreSurvol(2,-1,14737632,8421504,4,4);
            super.setStyleCadreEnfonce(2,-1,14737632,8421504,4,4);
            super.setImageFond9Images();
            super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,1,1);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Holds the picker result as a text value so it can be trimmed and compared with the
            // framework's string operators.
            WDObjet vWD_NewDirectory = new WDChaineU();
            // The picker is opened with an empty initial folder and a fixed title, and the chosen
            // path is trimmed before being stored. If the user cancels, the result trims to an
            // empty string.
            vWD_NewDirectory.setValeur(WDAPIChaine.sansEspace(WDAPIFichier.fRepSelecteur("", "Select the new data directory", "")));
            // Updates the field only when the trimmed path is non-empty. For example, a cancelled
            // picker or a path of only spaces trims to "", and Export_Directory keeps its previous
            // value.
            if (WDAPIChaine.sansEspace(vWD_NewDirectory).opDiff(""))
            {
                // Passes the trimmed path through completeRep before storing it in the bound
                // field, so the saved export_directory value is the completed form, not the raw
                // picker output.
                GWDFForm_Local_Parameters.this.mWD_Export_Directory.setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(vWD_NewDirectory).getString()));
            }
        }
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }
    }
    public GWDButton3 mWD_Button3;
	//endregion

	//region Methodes procedures
    
    // Loads the current record into the window controls
    public void fWD_rADDisplay()
    {
        // Each local procedure brackets its body between initExecProcLocale with its name and
        // finExecProcLocale in a finally block. The end call therefore runs even when the body
        // throws, keeping every start matched by an end.
        initExecProcLocale("RADDisplay");
        try
        {
            // Loads the current record buffer of the bound file into every bound control on the
            // window.
            WDAPIFenetre.fichierVersEcran();
        }
        finally
        {
            finExecProcLocale();
        }
    }
    // Resets the window controls
    public void fWD_rADClear()
    {
        initExecProcLocale("RADClear");
        try
        {
            // Clears the window's controls; fWD_initializing calls this in creation mode right
            // after the record buffer is reset.
            WDAPIDivers.raz();
        }
        finally
        {
            finExecProcLocale();
        }
    }
    // Copies the window controls into the current record
    public WDObjet fWD_rADSave()
    {
        initExecProcLocale("RADSave");
        try
        {
            // Copies every bound control into the record buffer. It does not write to the file; OK
            // does that afterwards with hAjoute or hModifie.
            WDAPIFenetre.ecranVersFichier();
            // The true result is what OK tests with opEgal(false). If ecranVersFichier throws, no
            // value is returned and the exception passes out after finExecProcLocale runs.
            return new WDBooleen(true);
        }
        finally
        {
            finExecProcLocale();
        }
    }
    // Initializing
    public void fWD_initializing()
    {
        initExecProcLocale("Initializing");
        try
        {
            // In "Modif" mode with zero records in local_parameters, shows a message and closes
            // the window with the changed-data flag. The single & evaluates both sides, so hNbEnr
            // is called in every mode.
            if (vWD_OpeningMode.opEgal("Modif") & WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).opEgal(0))
            {
                WDAPIDialogue.info("No record found in file.");
                WDAPIFenetre.ferme(new WDChaineU(""), vWD_gbModifiedWindow);
            }
            if (vWD_OpeningMode.opEgal("Creation"))
            {
                // In "Creation" mode the record buffer is reset and the controls are cleared, so
                // the new record starts from the buffer's reset values rather than from the last
                // record read.
                WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
                fWD_rADClear();
            }
            // Runs in every mode after the checks above. In modification mode it shows the current
            // record, and in creation mode it shows the freshly reset buffer, which init then
            // relies on to preselect the printer combos.
            WDAPIFenetre.fichierVersEcran();
        }
        finally
        {
            finExecProcLocale();
        }
    }
	//endregion

	//region Variables globales
    public WDObjet vWD_OpeningMode = WDVarNonAllouee.ref;
    /**
     * Changed-data flag returned by every ferme call that passes a result. It starts false in
     * declarerGlobale and becomes true only after a successful add or modify in OK.
     */
    public WDObjet vWD_gbModifiedWindow = WDVarNonAllouee.ref;
	//endregion

    public void declarerGlobale(WDObjet[] parametres)
    {
        super.declarerGlobale(parametres);
    	int i = 0;
    	if(parametres!=null){
    		i=parametres.length;
    	}
        if (0<i)
        {
            vWD_OpeningMode = parametres[0];
        }
        else
        {
            vWD_OpeningMode = new WDChaineU("Creation");
        }
        super.ajouterVariableGlobale("OpeningMode", vWD_OpeningMode);
        // A fresh boolean set to false each time parameters are declared, so each opening of the
        // window starts with no changes reported.
        vWD_gbModifiedWindow = new WDBooleen();
        vWD_gbModifiedWindow.setValeur(false);
        super.ajouterVariableGlobale("gbModifiedWindow", vWD_gbModifiedWindow);
    }

    /**
     * Ordering matters: fWD_initializing must run first, because it loads the record into
     * Manifest_printer and Label_printer, and listeCherche then searches each combo for those
     * loaded values. Each combo gets its own printer list from a separate iListeImprimante call
     * before its search.
     */
    public void init()
    {
        super.init();
        fWD_initializing();
        WDAPIListe.listeAjoute(mWD_Combo1, WDAPIPrint.iListeImprimante().getString());
        // The index found for the stored printer name is passed to listeSelectPlus as a
        // one-element array. For example, if manifest_printer holds the third name in the list,
        // that entry is selected.
        WDAPIListe.listeSelectPlus(mWD_Combo1, new int[]{WDAPIListe.listeCherche(mWD_Combo1, mWD_Manifest_printer.getString()).getInt()});
        WDAPIListe.listeAjoute(mWD_Combo2, WDAPIPrint.iListeImprimante().getString());
        WDAPIListe.listeSelectPlus(mWD_Combo2, new int[]{WDAPIListe.listeCherche(mWD_Combo2, mWD_Label_printer.getString()).getInt()});
    }

    /**
     * The window itself registers no listeners; all event handling sits in the OK, Cancel, close
     * and folder buttons and in the two combos.
     */
    public void activerEcoute()
    {
    }

    /**
     * Only allocates objects; no control is configured here. The groups and controls must all
     * exist before initialiserObjet runs, because setup reads the group fields through setGroupe
     * and calls initialiserObjet on each control field.
     */
    protected void creerChamps()
    {
	    mWD_GP_MODIF = new WDGroupe();
	    mWD_GP_BROWSE = new WDGroupe();
	    mWD_GP_CONTROL = new WDGroupe();
	    mWD_GP_LINK = new WDGroupe();
	    mWD_SCSystemButtons = new GWDSCSystemButtons();
	    mWD_RadTitle = new GWDRadTitle();
	    mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
	    mWD_Label_printer = new GWDLabel_printer();
	    mWD_Manifest_printer = new GWDManifest_printer();
	    mWD_Our_Email_address = new GWDOur_Email_address();
	    mWD_Our_Email_Server = new GWDOur_Email_Server();
	    mWD_Our_Email_Username = new GWDOur_Email_Username();
	    mWD_Our_Email_Password = new GWDOur_Email_Password();
	    mWD_Email_to = new GWDEmail_to();
	    mWD_FTP_Server = new GWDFTP_Server();
	    mWD_FTP_Username = new GWDFTP_Username();
	    mWD_FTP_Password = new GWDFTP_Password();
	    mWD_FTP_Port = new GWDFTP_Port();
	    mWD_FTP_Remote_Directory = new GWDFTP_Remote_Directory();
	    mWD_FTP_Transfer_type = new GWDFTP_Transfer_type();
	    mWD_FTP_Passive = new GWDFTP_Passive();
	    mWD_Communication_timeout = new GWDCommunication_timeout();
	    mWD_Export_Directory = new GWDExport_Directory();
	    mWD_BTN_OK = new GWDBTN_OK();
	    mWD_BTN_Cancel = new GWDBTN_Cancel();
	    mWD_Combo1 = new GWDCombo1();
	    mWD_Combo2 = new GWDCombo2();
	    mWD_Button3 = new GWDButton3();
    }
    
    /**
     * Sets the window's own properties, initializes and registers the four groups, then
     * initializes and registers each control, and finishes with terminerInitialisation. The names
     * passed to ajouter match each control's setNom value.
     */
    public void initialiserObjet()
    {
	    super.setQuid(3027263268260343263L);
	    super.setChecksum("1822638047");
	    super.setNom("Form_Local_Parameters");
	    super.setType(1);
	    super.setBulle("");
	    super.setMenuContextuelSysteme();
	    super.setNote("");
	    super.setCouleur(0);
	    super.setCouleurFond(14922381);
	    super.setPositionInitiale(0,0);
	    // Window size of 428 by 595. Controls placed beyond these bounds, or anchored with the
	    // settings in their setup, are positioned relative to this size.
	    super.setTailleInitiale(428,595);
	    super.setTitre("Local Parameters");
	    super.setTailleMin(-1,-1);
	    super.setTailleMax(-1,-1);
	    super.setVisibleInitial(true);
	    super.setBarreDeMessage(false);
	    super.setPositionFenetre(2);
	    super.setBarreDeTitre(true);
	    super.setTypeCadre(2);
	    super.setRedimensionnable(false);
	    super.setDeplacementParLeFond(true);
	    super.setMode9Images(new int[]{1,4,1,4,0,4,1,4,1},90,107,142,23);
	    super.setMenuOfficeXP(true);
	    super.setThemeXP(false);
	    super.setPersistant(false);
	    super.setGFI(true);
	    super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif",1,0,2);
	    super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
	    super.setMargeZoneCliente(56,23,5,5);
	    activerEcoute();
	    // Groups are initialized and registered before any control, so the group objects that
	    // GP_MODIF and GP_CONTROL members attach to are already set up.
	    mWD_GP_MODIF.init("GP_MODIF");
        ajouter("GP_MODIF", mWD_GP_MODIF);
	    mWD_GP_BROWSE.init("GP_BROWSE");
        ajouter("GP_BROWSE", mWD_GP_BROWSE);
	    mWD_GP_CONTROL.init("GP_CONTROL");
        ajouter("GP_CONTROL", mWD_GP_CONTROL);
	    mWD_GP_LINK.init("GP_LINK");
        ajouter("GP_LINK", mWD_GP_LINK);
	    // Controls are initialized and added in altitude order, 1 through 24, matching the
	    // setAltitude value in each control's setup. Adding a control means giving it a new
	    // altitude and adding its initialiserObjet and ajouter calls here.
	    mWD_SCSystemButtons.initialiserObjet();
        super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
	    mWD_RadTitle.initialiserObjet();
        super.ajouter("RadTitle", mWD_RadTitle);
	    mWD_BtnSyst_Restore.initialiserObjet();
        super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
	    mWD_Label_printer.initialiserObjet();
        super.ajouter("Label_printer", mWD_Label_printer);
	    mWD_Manifest_printer.initialiserObjet();
        super.ajouter("Manifest_printer", mWD_Manifest_printer);
	    mWD_Our_Email_address.initialiserObjet();
        super.ajouter("Our_Email_address", mWD_Our_Email_address);
	    mWD_Our_Email_Server.initialiserObjet();
        super.ajouter("Our_Email_Server", mWD_Our_Email_Server);
	    mWD_Our_Email_Username.initialiserObjet();
        super.ajouter("Our_Email_Username", mWD_Our_Email_Username);
	    mWD_Our_Email_Password.initialiserObjet();
        super.ajouter("Our_Email_Password", mWD_Our_Email_Password);
	    mWD_Email_to.initialiserObjet();
        super.ajouter("Email_to", mWD_Email_to);
	    mWD_FTP_Server.initialiserObjet();
        super.ajouter("FTP_Server", mWD_FTP_Server);
	    mWD_FTP_Username.initialiserObjet();
        super.ajouter("FTP_Username", mWD_FTP_Username);
	    mWD_FTP_Password.initialiserObjet();
        super.ajouter("FTP_Password", mWD_FTP_Password);
	    mWD_FTP_Port.initialiserObjet();
        super.ajouter("FTP_Port", mWD_FTP_Port);
	    mWD_FTP_Remote_Directory.initialiserObjet();
        super.ajouter("FTP_Remote_Directory", mWD_FTP_Remote_Directory);
	    mWD_FTP_Transfer_type.initialiserObjet();
        super.ajouter("FTP_Transfer_type", mWD_FTP_Transfer_type);
	    mWD_FTP_Passive.initialiserObjet();
        super.ajouter("FTP_Passive", mWD_FTP_Passive);
	    mWD_Communication_timeout.initialiserObjet();
        super.ajouter("Communication_timeout", mWD_Communication_timeout);
	    mWD_Export_Directory.initialiserObjet();
        super.ajouter("Export_Directory", mWD_Export_Directory);
	    mWD_BTN_OK.initialiserObjet();
        super.ajouter("BTN_OK", mWD_BTN_OK);
	    mWD_BTN_Cancel.initialiserObjet();
        super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
	    mWD_Combo1.initialiserObjet();
        super.ajouter("Combo1", mWD_Combo1);
	    mWD_Combo2.initialiserObjet();
        super.ajouter("Combo2", mWD_Combo2);
	    mWD_Button3.initialiserObjet();
        super.ajouter("Button3", mWD_Button3);
        // Runs after every group and control has been registered, so the window completes its
        // initialization with its full set of children.
        super.terminerInitialisation();
    }
        
}
