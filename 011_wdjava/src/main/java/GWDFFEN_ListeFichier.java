/*
 * Builds a client list window that fills a grid from the "client" data file and filters it by
 * civility, name prefix, first-name prefix, department and city prefix. It also copies the
 * selected row into a block of detail fields, and has buttons to create, edit, delete, reset the
 * filters and close. Each control is a nested class holding a final reference to the window,
 * through which it reaches sibling controls and the two shared routines, fWD_remplissageTable and
 * fWD_bVerifieCritere. The controls are created in creerChamps, configured and registered in
 * initialiserObjet, and the grid is filled in init. Filtering happens only when the grid is
 * rebuilt: at init, on Valider and after a successful creation.
 */
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDColonneTexteSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

/**
 * Overrides creerChamps, initialiserObjet, init and activerEcoute of WDFenetre. initialiserObjet
 * and every event handler dereference the mWD_ fields without null checks. creerChamps must
 * therefore have run before any of them.
 */
public class GWDFFEN_ListeFichier extends WDFenetre
{
    /**
     * Public handles on every control, each assigned once in creerChamps. Nested controls reach
     * their siblings through these handles. The grid's selectionLigne writes the Detail fields,
     * fWD_bVerifieCritere reads the Critère fields and both filter combos, and the buttons read
     * the grid's selected row. Renaming or removing one of them breaks those cross-references, not
     * just the layout.
     */
    public GWDLibCritere mWD_LibCritere;
    public GWDLibDetail mWD_LibDetail;
    public GWDTABLE_Client mWD_TABLE_Client;
    public GWDBTN_Valide_Critere mWD_BTN_Valide_Critere;
    public GWDCritereNom mWD_CritereNom;
    public GWDComboCivilite mWD_ComboCivilite;
    public GWDCriterePrenom mWD_CriterePrenom;
    public GWDCritereVille mWD_CritereVille;
    public GWDDetailNom mWD_DetailNom;
    public GWDDetailPrenom mWD_DetailPrenom;
    public GWDDetailCodePostal mWD_DetailCodePostal;
    public GWDDetailVille mWD_DetailVille;
    public GWDBTN_Nouveau mWD_BTN_Nouveau;
    public GWDBTN_Modifier mWD_BTN_Modifier;
    public GWDBTN_Supprimer mWD_BTN_Supprimer;
    public GWDBTN_Quitter mWD_BTN_Quitter;
    public GWDDetailNumTel mWD_DetailNumTel;
    public GWDDetailAdrEmail mWD_DetailAdrEmail;
    public GWDComboDepartement mWD_ComboDepartement;
    public GWDBTN_RAZ mWD_BTN_RAZ;
    public GWDDetailCivilite mWD_DetailCivilite;
    /**
     * Frame label drawn around the filter area. Its box runs from x 375 to 689 (375 + 314) and
     * from y 303 to 494 (303 + 191). That encloses the criterion inputs at x 382 and the Valider
     * and RAZ buttons at y 463 to 487, so moving any of those outside this range leaves them
     * outside the frame.
     */
    static class GWDLibCritere extends WDLibelle
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDLibCritere(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        /**
         * Calls the base initialiserObjet first and then binds to the owning window through
         * fichier, so the constructor must have stored fichier before this runs. The other setters
         * only fix font, caption, geometry and frame style. The closing activerEcoute is empty, so
         * this label hooks no event.
         */
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200143868379L);
            setChecksum("-866480504");
            setNom("LibCritère");
            setType(3);
            setBulle("");
            setLibelle("Critères de sélection des clients affichés :");
            setNote("");
            setCurseurSouris(0);
            setCouleur(0xffffff);
            setCouleurFond(0xffffffff);
            setEtatInitial(0);
            setXInitial(375);
            setYInitial(303);
            setLargeurInitiale(314);
            setHauteurInitiale(191);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setAltitude(1);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setTypeAnimation(2);
            setCouleurClignotement(0xffffffff);
            setDureeAnimation(300);
            setAnimationInitiale(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,2);
            setCadreExterieur(2,0xffffffff,0xffffff,0x7f7f7f,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Frame label for the detail block on the left. It spans x 9 to 366 (9 + 357) and y 303 to
     * 494, and holds the Detail fields placed between x 16 and 352. It shares its vertical range
     * with LibCritere, so the two frames sit side by side with a 9-pixel gap between 366 and 375.
     */
    static class GWDLibDetail extends WDLibelle
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDLibDetail(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200143933915L);
            setChecksum("-866414968");
            setNom("LibDétail");
            setType(3);
            setBulle("");
            setLibelle("Détail de la ligne sélectionnée :");
            setNote("");
            setCurseurSouris(0);
            setCouleur(0xffffff);
            setCouleurFond(0xffffffff);
            setEtatInitial(0);
            setXInitial(9);
            setYInitial(303);
            setLargeurInitiale(357);
            setHauteurInitiale(191);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setAltitude(2);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setTypeAnimation(2);
            setCouleurClignotement(0xffffffff);
            setDureeAnimation(300);
            setAnimationInitiale(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,2);
            setCadreExterieur(2,0xffffffff,0xffffff,0x7f7f7f,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * The client grid. Its eight columns are non-static inner classes, so each can read this
     * grid's fichier field to bind itself to the window. The grid sends row selection to the
     * detail block and double-click to the Modifier button.
     */
    static class GWDTABLE_Client extends WDTable
    {
        /**
         * Identifier column, first in the row layout. It is hidden but still filled, because the
         * Nouveau, Modifier and Supprimer handlers read the client key from this column at the
         * selected row.
         */
        class GWDCOL_IDCLIENT extends WDColonneTexteSimple
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(fichier.getWDFenetreThis());
                setNouvellePolice("Tahoma",8.25,false,false);
                setQuid(2676512478758192803L);
                setNom("COL_IDCLIENT");
                setType(20004);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(38);
                setTitre("IDCLIENT");
                setClicDroit("");
                setLargeurMin(14);
                setVisibleInitial(false );
                setTriable(true );
                setDeplacable(true );
                setTauxAncrageLargeur(0);
                setAjustable(true );
                setAvecRecherche(true );
                setCadrageHorizontal(2);
                setCadrageVertical(1);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false );
                setMotDePasse(false );
                setTaille(0);
                setEffacementAutomatique(true );
                setFinSaisieAutomatique(false );
                setTypeSaisie(1);
                setMasqueSaisie(new WDChaine("MoneySystemMask"));
                activerEcoute();
            }
            public void activerEcoute()
            {
            }
        }
        /**
         * Civility column shown as a combo cell. Its three entries, added in the order Mlle, Mme,
         * M., match DetailCivilite and ComboCivilite (after the latter's leading <Tous>) in value
         * and order. The same text is therefore available in all three lists when civility is
         * copied or compared.
         */
        class GWDCOL_Civilite extends WDColonneCombo
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(fichier.getWDFenetreThis());
                setNouvellePolice("Tahoma",8.25,false,false);
                setQuid(2676509278778615760L);
                setNom("COL_Civilité");
                setType(10002);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(67);
                setTitre("Civilité");
                setClicDroit("");
                setLargeurMin(14);
                setVisibleInitial(true);
                setTriable(true );
                setDeplacable(true );
                setTauxAncrageLargeur(0);
                setAjustable(true );
                setAvecRecherche(true );
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false );
                setTriee(false );
                ajouterElementInitial("Mlle");
                ajouterElementInitial("Mme");
                ajouterElementInitial("M.");
                setAvecSaisie(false );
                setTaille(0);
                setMasqueSaisie(new WDChaine(""));
                activerEcoute();
            }
            public void activerEcoute()
            {
            }
        }
        /**
         * Name column, third position. fWD_remplissageTable and the Modifier handler both write
         * the record's nom field here, and selectionLigne copies it to DetailNom.
         */
        class GWDCOL_Nom extends WDColonneTexteSimple
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(fichier.getWDFenetreThis());
                setNouvellePolice("Tahoma",8.25,false,false);
                setQuid(2665787200144130539L);
                setNom("COL_Nom");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(153);
                setTitre("Nom");
                setClicDroit("");
                setLargeurMin(14);
                setVisibleInitial(true);
                setTriable(true );
                setDeplacable(true );
                setTauxAncrageLargeur(0);
                setAjustable(true );
                setAvecRecherche(true );
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false );
                setMotDePasse(false );
                setTaille(0);
                setEffacementAutomatique(true );
                setFinSaisieAutomatique(false );
                setTypeSaisie(0);
                setMasqueSaisie(new WDEntier(0));
                activerEcoute();
            }
            public void activerEcoute()
            {
            }
        }
        /**
         * First-name column, fourth position. It is filled from the record's prenom and copied to
         * DetailPrenom when a row is selected.
         */
        class GWDCOL_Prenom extends WDColonneTexteSimple
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(fichier.getWDFenetreThis());
                setNouvellePolice("Tahoma",8.25,false,false);
                setQuid(2665787200144196075L);
                setNom("COL_Prénom");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(146);
                setTitre("Prénom");
                setClicDroit("");
                setLargeurMin(14);
                setVisibleInitial(true);
                setTriable(true );
                setDeplacable(true );
                setTauxAncrageLargeur(0);
                setAjustable(true );
                setAvecRecherche(true );
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false );
                setMotDePasse(false );
                setTaille(0);
                setEffacementAutomatique(true );
                setFinSaisieAutomatique(false );
                setTypeSaisie(0);
                setMasqueSaisie(new WDEntier(0));
                activerEcoute();
            }
            public void activerEcoute()
            {
            }
        }
        /**
         * Postal-code column, fifth position, copied to DetailCodePostal on selection. The
         * department filter does not read this column: fWD_bVerifieCritere uses the record's
         * codepostal field while the grid is being rebuilt.
         */
        class GWDCOL_CodePostal extends WDColonneTexteSimple
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(fichier.getWDFenetreThis());
                setNouvellePolice("Tahoma",8.25,false,false);
                setQuid(2665787200144261611L);
                setNom("COL_CodePostal");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(100);
                setTitre("Code postal");
                setClicDroit("");
                setLargeurMin(14);
                setVisibleInitial(true);
                setTriable(true );
                setDeplacable(true );
                setTauxAncrageLargeur(0);
                setAjustable(true );
                setAvecRecherche(true );
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false );
                setMotDePasse(false );
                setTaille(5);
                setEffacementAutomatique(true );
                setFinSaisieAutomatique(false );
                setTypeSaisie(0);
                setMasqueSaisie(new WDEntier(5));
                activerEcoute();
            }
            public void activerEcoute()
            {
            }
        }
        /**
         * City column, sixth position, copied to DetailVille when a row is selected.
         */
        class GWDCOL_Ville extends WDColonneTexteSimple
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(fichier.getWDFenetreThis());
                setNouvellePolice("Tahoma",8.25,false,false);
                setQuid(2665787200144327147L);
                setNom("COL_Ville");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(193);
                setTitre("Ville");
                setClicDroit("");
                setLargeurMin(14);
                setVisibleInitial(true);
                setTriable(true );
                setDeplacable(true );
                setTauxAncrageLargeur(0);
                setAjustable(true );
                setAvecRecherche(true );
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false );
                setMotDePasse(false );
                setTaille(0);
                setEffacementAutomatique(true );
                setFinSaisieAutomatique(false );
                setTypeSaisie(0);
                setMasqueSaisie(new WDEntier(0));
                activerEcoute();
            }
            public void activerEcoute()
            {
            }
        }
        /**
         * Telephone column, seventh position. It is hidden but still filled, so selectionLigne can
         * copy its value into DetailNumTel.
         */
        class GWDCOL_Telephone extends WDColonneTexteSimple
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(fichier.getWDFenetreThis());
                setNouvellePolice("Tahoma",8.25,false,false);
                setQuid(2665787200144392683L);
                setNom("COL_Telephone");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(100);
                setTitre("Telephone");
                setClicDroit("");
                setLargeurMin(14);
                setVisibleInitial(false );
                setTriable(true );
                setDeplacable(true );
                setTauxAncrageLargeur(0);
                setAjustable(true );
                setAvecRecherche(true );
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false );
                setMotDePasse(false );
                setTaille(0);
                setEffacementAutomatique(true );
                setFinSaisieAutomatique(false );
                setTypeSaisie(0);
                setMasqueSaisie(new WDEntier(0));
                activerEcoute();
            }
            public void activerEcoute()
            {
            }
        }
        /**
         * E-mail column, eighth and last position. It is hidden but filled like the others, so
         * selectionLigne can copy it into DetailAdrEmail.
         */
        class GWDCOL_Email extends WDColonneTexteSimple
        {
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre(fichier.getWDFenetreThis());
                setNouvellePolice("Tahoma",8.25,false,false);
                setQuid(2665787200144458219L);
                setNom("COL_Email");
                setType(20001);
                setBulle("");
                setMenuContextuelSysteme();
                setNote("");
                setCurseurSouris(0);
                setEtatInitial(0);
                setLargeurInitiale(100);
                setTitre("Email");
                setClicDroit("");
                setLargeurMin(14);
                setVisibleInitial(false );
                setTriable(true );
                setDeplacable(true );
                setTauxAncrageLargeur(0);
                setAjustable(true );
                setAvecRecherche(true );
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setAscenseurHorizontal(2);
                setAscenseurVertical(2);
                setSaisieObligatoire(false );
                setMotDePasse(false );
                setTaille(0);
                setEffacementAutomatique(true );
                setFinSaisieAutomatique(false );
                setTypeSaisie(0);
                setMasqueSaisie(new WDEntier(0));
                activerEcoute();
            }
            public void activerEcoute()
            {
            }
        }
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        /**
         * Stores the window first and then creates all eight columns, so the column fields are
         * non-null before initialiserObjet reaches initialiserSousObjets. The columns read fichier
         * only later, in their own initialiserObjet, through this grid as their enclosing
         * instance.
         */
        GWDTABLE_Client(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
            mWD_COL_IDCLIENT=new GWDCOL_IDCLIENT();
            mWD_COL_Civilite=new GWDCOL_Civilite();
            mWD_COL_Nom=new GWDCOL_Nom();
            mWD_COL_Prenom=new GWDCOL_Prenom();
            mWD_COL_CodePostal=new GWDCOL_CodePostal();
            mWD_COL_Ville=new GWDCOL_Ville();
            mWD_COL_Telephone=new GWDCOL_Telephone();
            mWD_COL_Email=new GWDCOL_Email();
        }
        /**
         * One field per column. The grid's selection handler and the buttons read cell values
         * through them, e.g. mWD_COL_Nom for the current row in selectionLigne.
         */
        public GWDCOL_IDCLIENT mWD_COL_IDCLIENT;
        public GWDCOL_Civilite mWD_COL_Civilite;
        public GWDCOL_Nom mWD_COL_Nom;
        public GWDCOL_Prenom mWD_COL_Prenom;
        public GWDCOL_CodePostal mWD_COL_CodePostal;
        public GWDCOL_Ville mWD_COL_Ville;
        public GWDCOL_Telephone mWD_COL_Telephone;
        public GWDCOL_Email mWD_COL_Email;
        /**
         * Registers all columns before initialising any of them, in a fixed order. That order is
         * the contract for every String[] row built elsewhere. fWD_remplissageTable and the
         * Modifier handler pass id, civility, name, first name, postal code, city, telephone,
         * e-mail in exactly this sequence. Inserting or reordering a column here requires the same
         * change in both arrays.
         */
        public void initialiserSousObjets()
        {
            ajouterColonne("COL_IDCLIENT", mWD_COL_IDCLIENT);
            ajouterColonne("COL_Civilité", mWD_COL_Civilite);
            ajouterColonne("COL_Nom", mWD_COL_Nom);
            ajouterColonne("COL_Prénom", mWD_COL_Prenom);
            ajouterColonne("COL_CodePostal", mWD_COL_CodePostal);
            ajouterColonne("COL_Ville", mWD_COL_Ville);
            ajouterColonne("COL_Telephone", mWD_COL_Telephone);
            ajouterColonne("COL_Email", mWD_COL_Email);
            // Each column's initialiserObjet binds it to the window and sets its title, width and
            // visibility. The calls follow the same order as the registration above.
            mWD_COL_IDCLIENT.initialiserObjet();
            mWD_COL_Civilite.initialiserObjet();
            mWD_COL_Nom.initialiserObjet();
            mWD_COL_Prenom.initialiserObjet();
            mWD_COL_CodePostal.initialiserObjet();
            mWD_COL_Ville.initialiserObjet();
            mWD_COL_Telephone.initialiserObjet();
            mWD_COL_Email.initialiserObjet();
        }
        /**
         * Configures the grid itself, then hooks selection, and builds the columns last. Because
         * initialiserSousObjets comes at the very end, the columns are added only after the grid's
         * own properties are set.
         */
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,0,678,37);
            setXInterne(24);
            setYInterne(37);
            setNouvellePolice("",0,false,false);
            setQuid(2665787200143999451L);
            setChecksum("-866346696");
            setNom("TABLE_Client");
            setType(9);
            setBulle("");
            setLibelle("Table");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0);
            setNavigable(true);
            setEtatInitial(1);
            setXInitial(9);
            setYInitial(10);
            // The grid occupies x 9 to 687 (9 + 678) and y 10 to 295 (10 + 285). That stops 8
            // pixels above both frame labels at y 303 and leaves the strip from x 699 free for the
            // Nouveau, Modifier and Supprimer buttons.
            setLargeurInitiale(678);
            setHauteurInitiale(285);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            // Double-clicking a row is routed to the Modifier button, so double-click and a button
            // click follow the same edit path. This reads the window field, so mWD_BTN_Modifier
            // must already hold the object built in creerChamps. The button's own initialiserObjet
            // runs later in the window's sequence and is not needed at this point.
            setDoubleClic(fichier.mWD_BTN_Modifier);
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            // Tab order runs from 1 here to 19 on DetailCivilite, one number per navigable
            // control. It goes grid, Valider, the name, civility, first-name and city criteria,
            // the four detail fields, Nouveau, Modifier, Supprimer, Quitter, telephone and e-mail
            // details, the department combo, RAZ, then DetailCivilite.
            setNumTab(1);
            setAltitude(3);
            setHauteurLigne(18);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setAscenseurHorizontal(1);
            setAscenseurVertical(0);
            setModeSelection(3);
            setSaisieEnCascade(true );
            setLettreAppel(0);
            setNumColonneAncree(0);
            setRetourLigneParEntree(true );
            setEnregistrementSortieLigne(true );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,0);
            setCouleurFondLignePaire(0xffffff);
            setCouleurFondLigneImpaire(0xfef7ee);
            setCouleurLignePaire(0x2d2d2d);
            setCouleurLigneImpaire(0x2d2d2d);
            setStyleSeparateurVerticaux(true,0xecc7b0);
            setStyleSeparateurHorizontaux(true,0xecc7b0);
            setCadreTitreColonne(1,23,0xecc7b0,0x808080,0x2d2d2d,4,4,true );
            setStyleTitreColonne(0xffffff,"Tahoma",-11,false,true,1);
            setCadreExterieur(24,0xffffffff,0xc0c0c0,0x808080,4,4);
            setCadreInterne(1,0xecc7b0,0xe0e0e0,0x606060,4,4);
            setStyleAscenseur(24,0xf6800000,0xe0e0e0,0x808080,0x2d2d2d,4,4,0);
            setStyleSelection(0x2d2d2d,0xfad3a0,"Tahoma",-11,false,false);
            // activerEcoute hooks row selection before the columns exist; initialiserSousObjets
            // then adds and configures all eight columns.
            activerEcoute();
            initialiserSousObjets();
        }
        /**
         * Runs after the base selection handling and mirrors the newly selected row into the
         * detail block; each column object yields its value at the current row. The id column is
         * not copied. The detail fields are overwritten on every selection, so anything typed into
         * them is replaced on the next click. Access goes through fichier.mWD_TABLE_Client, which
         * is this same grid once creerChamps has run.
         */
        public void selectionLigne()
        {
            super.selectionLigne();
            // DetailCivilite holds the same three entries, Mlle, Mme, M., in the same order as
            // COL_Civilite.
            fichier.mWD_DetailCivilite.setValeur(fichier.mWD_TABLE_Client.mWD_COL_Civilite);
            fichier.mWD_DetailNom.setValeur(fichier.mWD_TABLE_Client.mWD_COL_Nom);
            fichier.mWD_DetailPrenom.setValeur(fichier.mWD_TABLE_Client.mWD_COL_Prenom);
            fichier.mWD_DetailCodePostal.setValeur(fichier.mWD_TABLE_Client.mWD_COL_CodePostal);
            fichier.mWD_DetailVille.setValeur(fichier.mWD_TABLE_Client.mWD_COL_Ville);
            fichier.mWD_DetailNumTel.setValeur(fichier.mWD_TABLE_Client.mWD_COL_Telephone);
            fichier.mWD_DetailAdrEmail.setValeur(fichier.mWD_TABLE_Client.mWD_COL_Email);
        }
        /**
         * Registers the selection listener, pairing with the selectionLigne override above in the
         * same way each button's activerEcouteurClic pairs with its clicSurBoutonGauche.
         */
        public void activerEcoute()
        {
            activerEcouteurSelection();
        }
    }
    /**
     * Applies the current criteria by rebuilding the whole grid through fWD_remplissageTable. It
     * sits at x 514, y 463 inside the filter frame, beside RAZ at x 601.
     */
    static class GWDBTN_Valide_Critere extends WDBouton
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDBTN_Valide_Critere(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setNouvellePolice("Tahoma",9.75,false,false);
            setQuid(2665787200144523755L);
            setChecksum("-865824672");
            setNom("BTN_Valide_Critère");
            setType(4);
            setBulle("");
            setLibelle("Valider");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(31000);
            setCouleur(0x996633);
            setCouleurFond(0xffffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(514);
            setYInitial(463);
            setLargeurInitiale(81);
            setHauteurInitiale(24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(1);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(2);
            setAltitude(4);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setLettreAppel(0xffff);
            setTypeBouton(0);
            setPresenceLibelle(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setImage("",0,1);
            setImageFondTroisImage(false );
            setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\100 activosx01011.gif",1,0,2);
            activerEcoute();
        }
        /**
         * The base click handling runs first. The refill then removes every existing row,
         * including the selected one, before reloading the clients that match.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            fichier.fWD_remplissageTable();
        }
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    /**
     * Name prefix criterion. fWD_bVerifieCritere ignores it while empty; otherwise it keeps only
     * records whose nom starts with it, compared in lower case. For example "du" keeps "Dupont"
     * and "DURAND" but not "Leduc".
     */
    static class GWDCritereNom extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDCritereNom(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            // The caption occupies the first 137 pixels and the input begins at offset 137. Of the
            // 294-pixel-wide control, 157 pixels remain for typing. The first-name and city
            // criteria use the same split.
            setRectLibelle(0,2,137,18);
            setXInterne(137);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200144589291L);
            setChecksum("-865760048");
            setNom("CritèreNom");
            setType(20001);
            setBulle("");
            setLibelle("Le nom commence par :");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(0));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(382);
            setYInitial(322);
            setLargeurInitiale(294);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(3);
            setAltitude(5);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Civility filter. Index 1 is <Tous> and means no filtering. Any other selected entry makes
     * fWD_bVerifieCritere reject records whose civilite text differs from the displayed entry.
     */
    static class GWDComboCivilite extends WDCombo
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDComboCivilite(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,72,18);
            setXInterne(72);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200144654827L);
            setChecksum("-865689040");
            setNom("ComboCivilité");
            setType(10002);
            setBulle("");
            setLibelle("Civilité :");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setMasqueSaisie(new WDChaine(""));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(382);
            setYInitial(405);
            setLargeurInitiale(148);
            setHauteurInitiale(22);
            // The initial value "1" selects the first entry, <Tous>, so the grid opens unfiltered
            // by civility. RAZ restores the same index with listeSelectPlus.
            setValeurInitiale("1");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setAncrage(0);
            // Entry order matters: index 1 must remain <Tous>, because fWD_bVerifieCritere and RAZ
            // test or set index 1 by number, not by text.
            ajouterElementInitial("<Tous>");
            ajouterElementInitial("Mlle");
            ajouterElementInitial("Mme");
            ajouterElementInitial("M.");
            setTriee(false );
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
            setAvecSaisie(false );
            setSaisieAssistee(false );
            setDefilementHorizontal(false );
            setSaisieObligatoire(false );
            setLettreAppel(0xffff);
            setNullSiVide(false );
            setRetourneValeurProgrammation(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(3,0xffffff,0x808080,0x2d2d2d,4,4);
            setStyleBouton(3,0x2d2d2d,0xffffff,0xffffff,0x808080,4,4);
            setStyleAscenseur(3,0xffffff,0xe0e0e0,0x808080,0x2d2d2d,4,4);
            setHauteurLigne(15);
            setStyleSelection(0xc56a31,0xfad3a0,"Tahoma",-11,false,false);
            setStyleTexteSaisie(0x2d2d2d,0xffffff,"Tahoma",-11,false,false);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * First-name prefix criterion, checked like the name: skipped when empty, otherwise a
     * lower-case starts-with test against the record's prenom.
     */
    static class GWDCriterePrenom extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDCriterePrenom(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,137,18);
            setXInterne(137);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200144720363L);
            setChecksum("-865628976");
            setNom("CritèrePrénom");
            setType(20001);
            setBulle("");
            setLibelle("Le prénom commence par :");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(0));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(382);
            setYInitial(349);
            setLargeurInitiale(294);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(5);
            setAltitude(7);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * City prefix criterion. It is the last test in fWD_bVerifieCritere, after civility, name,
     * first name and department, so it is only evaluated for records that passed those.
     */
    static class GWDCritereVille extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDCritereVille(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,137,18);
            setXInterne(137);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200144785899L);
            setChecksum("-865563440");
            setNom("CritèreVille");
            setType(20001);
            setBulle("");
            setLibelle("La ville commence par :");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(0));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(382);
            setYInitial(377);
            setLargeurInitiale(294);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(6);
            setAltitude(8);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Detail field for the selected client's name, written only by selectionLigne. No handler in
     * this window reads it back; the buttons take their key from the grid's id column and the data
     * file.
     */
    static class GWDDetailNom extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDDetailNom(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            // Detail captions here are 68 pixels wide, and the input starts right after them.
            // DetailVille uses 30 instead because it shares a line with the postal code and has a
            // shorter caption.
            setRectLibelle(0,2,68,18);
            setXInterne(68);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200144851435L);
            setChecksum("-865497904");
            setNom("DetailNom");
            setType(20001);
            setBulle("");
            setLibelle("Nom");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(0));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(1);
            setXInitial(17);
            setYInitial(349);
            setLargeurInitiale(335);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(7);
            setAltitude(9);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * First-name detail field, written by selectionLigne from COL_Prenom. It sits at y 377, one
     * 28-pixel row below DetailNom at y 349.
     */
    static class GWDDetailPrenom extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDDetailPrenom(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,68,18);
            setXInterne(68);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200144916971L);
            setChecksum("-865432368");
            setNom("DetailPrénom");
            setType(20001);
            setBulle("");
            setLibelle("Prénom");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(0));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(1);
            setXInitial(17);
            setYInitial(377);
            setLargeurInitiale(335);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(8);
            setAltitude(10);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Postal-code detail field, 135 pixels wide at x 17. It ends at x 152, leaving a 4-pixel gap
     * before DetailVille at x 156 on the same y 405.
     */
    static class GWDDetailCodePostal extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDDetailCodePostal(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,68,18);
            setXInterne(68);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200144982507L);
            setChecksum("-865366832");
            setNom("DetailCodePostal");
            setType(20001);
            setBulle("");
            setLibelle("Code postal");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(0));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(1);
            setXInitial(17);
            setYInitial(405);
            setLargeurInitiale(135);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(9);
            setAltitude(11);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * City detail field on the postal-code line. Its right edge, 156 + 196 = 352, lines up with
     * DetailNom and DetailPrenom (17 + 335 = 352).
     */
    static class GWDDetailVille extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDDetailVille(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,30,18);
            setXInterne(30);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200145048043L);
            setChecksum("-865301296");
            setNom("DetailVille");
            setType(20001);
            setBulle("");
            setLibelle("Ville");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(0));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(1);
            setXInitial(156);
            setYInitial(405);
            setLargeurInitiale(196);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(10);
            setAltitude(12);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Creation button. It opens the record form in creation mode and rebuilds the grid when that
     * window returns true, so the new client appears subject to the current criteria.
     */
    static class GWDBTN_Nouveau extends WDBouton
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDBTN_Nouveau(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setNouvellePolice("Tahoma",9.75,false,false);
            setQuid(2665787200145113579L);
            setChecksum("-865234848");
            setNom("BTN_Nouveau");
            setType(4);
            setBulle("");
            setLibelle("Nouveau");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(31000);
            setCouleur(0x996633);
            setCouleurFond(0xffffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(699);
            setYInitial(6);
            setLargeurInitiale(81);
            setHauteurInitiale(24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(5);
            setImageFondEtat(1);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(11);
            setAltitude(13);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setLettreAppel(0xffff);
            setTypeBouton(0);
            setPresenceLibelle(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setImage("",0,1);
            setImageFondTroisImage(false );
            setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\100 activosx01011.gif",1,0,2);
            activerEcoute();
        }
        /**
         * Runs the base click handling before the lookup and the form.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Looks up the client file by idclient, using the key read from the hidden id column
            // at the selected row, before the form window opens.
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),fichier.mWD_TABLE_Client.mWD_COL_IDCLIENT.get(WDAPITable.tableSelect(fichier.mWD_TABLE_Client)));
            // FEN_Fiche is reached through GWDPWD_JAVA.ms_Project and receives the mode string
            // "Création". getBoolean on its return value decides the refill, so a false result
            // leaves the grid untouched.
            if (WDAPIFenetre.ouvre(GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche,new WDObjet[]{new WDChaine("Création")}).getBoolean()) {
                fichier.fWD_remplissageTable();
            }
        }
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    /**
     * Edit button, also triggered by double-clicking a grid row. On success it updates the
     * selected row in place instead of rebuilding the grid.
     */
    static class GWDBTN_Modifier extends WDBouton
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDBTN_Modifier(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setNouvellePolice("Tahoma",9.75,false,false);
            setQuid(2665787200145179115L);
            setChecksum("-865169312");
            setNom("BTN_Modifier");
            setType(4);
            setBulle("");
            setLibelle("Modifier");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(31000);
            setCouleur(0x996633);
            setCouleurFond(0xffffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(699);
            setYInitial(39);
            setLargeurInitiale(81);
            setHauteurInitiale(24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(5);
            setImageFondEtat(1);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(12);
            setAltitude(14);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setLettreAppel(0xffff);
            setTypeBouton(0);
            setPresenceLibelle(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setImage("",0,1);
            setImageFondTroisImage(false );
            setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\100 activosx01011.gif",1,0,2);
            activerEcoute();
        }
        /**
         * Base click handling first. Then the handler looks up the record, opens the form in
         * "Modif" mode and, if the form returns true, refreshes the selected row from the file.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            WDEntier txtNum=new WDEntier();
            WDEntier txtMontant=new WDEntier();
            new WDChaine();
            new WDChaine();
            new WDChaine();
            // Positions the client file on the record whose idclient equals the hidden id cell of
            // the selected row; this relies on a row being selected.
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),fichier.mWD_TABLE_Client.mWD_COL_IDCLIENT.get(WDAPITable.tableSelect(fichier.mWD_TABLE_Client)));
            // Opens the form with mode "Modif". The lookup, the row rewrite and the
            // executeTraitement call happen only when the returned value compares equal to true.
            if (WDAPIFenetre.ouvre(GWDPWD_JAVA.ms_Project.mWD_FEN_Fiche,new WDObjet[]{new WDChaine("Modif")}).opEgal(true)) {
                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),fichier.mWD_TABLE_Client.get(fichier.mWD_TABLE_Client));
                // hTrouve reports whether the preceding lookup matched. When it did not, the row
                // keeps its old values, but the executeTraitement call below still runs.
                if (WDAPIHF.hTrouve().getBoolean()) {
                    // Rewrites the selected row in place with the eight record fields in column
                    // order. Because the grid is not rebuilt, the criteria are not re-applied: an
                    // edited client whose new name no longer matches the name filter stays listed
                    // until the next Valider.
                    WDAPITable.tableModifieLigne(fichier.mWD_TABLE_Client,WDAPITable.tableSelect(fichier.mWD_TABLE_Client).getInt(),new String[]{WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("civilite").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("prenom").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("codepostal").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("ville").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("telephone").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("email").getString()});
                }
                // Calls executeTraitement on the grid with 33, the same call that ends
                // fWD_remplissageTable and the Supprimer handler. Every path that changes rows
                // ends with it.
                WDAPIVM.executeTraitement(fichier.mWD_TABLE_Client,33);
            }
        }
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    /**
     * Delete button. It asks for confirmation, removes the client from the data file, then removes
     * the selected row from the grid.
     */
    static class GWDBTN_Supprimer extends WDBouton
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDBTN_Supprimer(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setNouvellePolice("Tahoma",9.75,false,false);
            setQuid(2665787200145244651L);
            setChecksum("-865103776");
            setNom("BTN_Supprimer");
            setType(4);
            setBulle("");
            setLibelle("Supprimer");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(31000);
            setCouleur(0x996633);
            setCouleurFond(0xffffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(699);
            setYInitial(72);
            setLargeurInitiale(81);
            setHauteurInitiale(24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(5);
            setImageFondEtat(1);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(13);
            setAltitude(15);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setLettreAppel(0xffff);
            setTypeBouton(0);
            setPresenceLibelle(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setImage("",0,2);
            setImageFondTroisImage(false );
            setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\100 activosx01011.gif",1,0,2);
            activerEcoute();
        }
        /**
         * Base click handling first. Everything after the confirmation dialog depends on its
         * answer.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            WDEntier txtNum=new WDEntier();
            WDEntier txtMontant=new WDEntier();
            new WDChaine();
            new WDChaine();
            new WDChaine();
            // Proceeds only when ouiNon returns 1. Any other answer skips the lookup, the deletion
            // and the closing executeTraitement call.
            if (WDAPIFenetre.ouiNon(false ,"Voulez-vous réellement suprpimer la ligne sélectionnée dans la table ?").opEgal(1)) {
                // Finds the client by the hidden id of the selected row, so the data file and the
                // grid are addressed through the same key.
                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),fichier.mWD_TABLE_Client.mWD_COL_IDCLIENT.get(WDAPITable.tableSelect(fichier.mWD_TABLE_Client)));
                // A missing record produces an error message and leaves the grid row in place, so
                // this handler never removes a row whose record was not found.
                if (WDAPIHF.hTrouve().opEgal(false)) {
                    WDAPIDivers.erreur("Client non trouvé en base");
                }
                else {
                    // Deletes the record the lookup positioned on, then removes the row.
                    // tableSelect is read after hSupprime, and the grid selection has not changed
                    // in between, so it still points at the same row.
                    WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("client"));
                    WDAPITable.tableSupprime(fichier.mWD_TABLE_Client,WDAPITable.tableSelect(fichier.mWD_TABLE_Client).getInt());
                }
                // Runs on both branches, found or not, but only after a confirmed answer.
                WDAPIVM.executeTraitement(fichier.mWD_TABLE_Client,33);
            }
        }
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    /**
     * Close button, last in the right-hand column at x 699, y 463, bottom-aligned with Valider and
     * RAZ.
     */
    static class GWDBTN_Quitter extends WDBouton
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDBTN_Quitter(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setNouvellePolice("Tahoma",9.75,false,false);
            setQuid(2665787200145310187L);
            setChecksum("-865038240");
            setNom("BTN_Quitter");
            setType(4);
            setBulle("");
            setLibelle("Quitter");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(31000);
            setCouleur(0x996633);
            setCouleurFond(0xffffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(699);
            setYInitial(463);
            setLargeurInitiale(81);
            setHauteurInitiale(24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(5);
            setImageFondEtat(1);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(14);
            setAltitude(16);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setLettreAppel(0xffff);
            setTypeBouton(0);
            setPresenceLibelle(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setImage("",0,2);
            setImageFondTroisImage(false );
            setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\100 activosx01011.gif",1,0,2);
            activerEcoute();
        }
        /**
         * Base click handling runs first; ferme is then called with no argument.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            WDAPIFenetre.ferme();
        }
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    /**
     * Telephone detail field, written from the hidden COL_Telephone. At y 434 it is the first
     * detail line below the postal-code row at y 405.
     */
    static class GWDDetailNumTel extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDDetailNumTel(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,69,18);
            setXInterne(69);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200145441259L);
            setChecksum("-864908080");
            setNom("DetailNumTel");
            setType(20001);
            setBulle("");
            setLibelle("N° Tel.");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(9));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(1);
            setXInitial(16);
            setYInitial(434);
            setLargeurInitiale(182);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(15);
            setAltitude(17);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * E-mail detail field, written from the hidden COL_Email. At y 461 (bottom 483) it is the
     * lowest control in the detail frame, whose bottom edge is y 494.
     */
    static class GWDDetailAdrEmail extends WDChampSaisieSimple
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDDetailAdrEmail(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,69,18);
            setXInterne(69);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200145506795L);
            setChecksum("-864842544");
            setNom("DetailAdrEmail");
            setType(20001);
            setBulle("");
            setLibelle("Email");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDEntier(0));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(1);
            setXInitial(16);
            setYInitial(461);
            setLargeurInitiale(336);
            setHauteurInitiale(22);
            setValeurInitiale("");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setMotDePasse(false );
            setAncrage(0);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(16);
            setAltitude(18);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setDefilementHorizontal(true );
            setDefilementVertical(false );
            setAscenseurHorizontal(2);
            setAscenseurVertical(2);
            setSaisieObligatoire(false );
            setEffacementAutomatique(true );
            setFinSaisieAutomatique(false );
            setLettreAppel(0xffff);
            setSelectionEnAffichage(true );
            setNullSiVide(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(2,0xffffffff,0x808080,0x2d2d2d,4,4);
            setStyleAscenseur(24,0xffffff,0xe0e0e0,0xc0c0c0,0x808080,4,4);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Department filter. It starts with the single element <Tous>, and init appends the two-digit
     * codes, giving 99 entries in all. fWD_bVerifieCritere compares the displayed code with the
     * first two characters of the record's postal code.
     */
    static class GWDComboDepartement extends WDCombo
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDComboDepartement(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        /**
         * Builds each code by prefixing the number with "0" and keeping the last two characters.
         * This pads one-digit numbers and leaves two-digit numbers intact. The bound 98 is
         * inclusive.
         */
        public void init()
        {
            super.init();
            WDChaine codeDepartement=new WDChaine();
            WDEntier txtNum=new WDEntier();
            // Counting starts at 1, so no "00" entry is produced.
            txtNum.setValeur(1);
            // Ajoute les codes "01" à "98" sur deux chiffres
            while (txtNum.opInfEgal(98)) {
                // Examples: 7 becomes "07" and droite keeps "07"; 42 becomes "042" and droite
                // keeps "42"; 98 becomes "098" and droite keeps "98".
                codeDepartement.setValeur(new WDChaine("0").opPlus(txtNum));
                // listeAjoute appends after the initial <Tous>, so <Tous> stays at index 1 and
                // "01" becomes index 2. The call goes through the window field, which holds this
                // same combo.
                WDAPIListe.listeAjoute(fichier.mWD_ComboDepartement,WDAPIChaine.droite(codeDepartement,2).getString());
                // Incrementing last makes the loop stop once 98 has been added and txtNum reaches
                // 99.
                txtNum.opInc();
            }
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,72,18);
            setXInterne(72);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2665787200145572331L);
            setChecksum("-864771536");
            setNom("ComboDépartement");
            setType(10002);
            setBulle("");
            setLibelle("Département :");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setMasqueSaisie(new WDChaine(""));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(382);
            setYInitial(433);
            setLargeurInitiale(148);
            setHauteurInitiale(22);
            // Initial value "1" selects <Tous>, so the grid opens without a department
            // restriction; RAZ sets the same index.
            setValeurInitiale("1");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setAncrage(0);
            ajouterElementInitial("<Tous>");
            setTriee(false );
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(17);
            setAltitude(19);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setAvecSaisie(false );
            setSaisieAssistee(false );
            setDefilementHorizontal(false );
            setSaisieObligatoire(false );
            setLettreAppel(0xffff);
            setNullSiVide(false );
            setRetourneValeurProgrammation(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(3,0xffffff,0x808080,0x2d2d2d,4,4);
            setStyleBouton(3,0x2d2d2d,0xffffff,0xffffff,0x808080,4,4);
            setStyleAscenseur(3,0xffffff,0xe0e0e0,0x808080,0x2d2d2d,4,4);
            setHauteurLigne(15);
            setStyleSelection(0xc56a31,0xfad3a0,"Tahoma",-11,false,false);
            setStyleTexteSaisie(0x2d2d2d,0xffffff,"Tahoma",-11,false,false);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Resets every criterion to its neutral value but does not refill the grid. The rows shown
     * stay as they are until Valider is clicked.
     */
    static class GWDBTN_RAZ extends WDBouton
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDBTN_RAZ(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setNouvellePolice("Tahoma",9.75,false,false);
            setQuid(2665787200145637867L);
            setChecksum("-864710560");
            setNom("BTN_RAZ");
            setType(4);
            setBulle("");
            setLibelle("RAZ");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(31000);
            setCouleur(0x996633);
            setCouleurFond(0xffffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(601);
            setYInitial(463);
            setLargeurInitiale(81);
            setHauteurInitiale(24);
            setPlan(0);
            setClicDroit("");
            setAncrage(0);
            setImageEtat(1);
            setImageFondEtat(1);
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(18);
            setAltitude(20);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setLettreAppel(0xffff);
            setTypeBouton(0);
            setPresenceLibelle(true);
            setLibelleVAlign(1);
            setLibelleHAlign(1);
            setImage("",0,1);
            setImageFondTroisImage(false );
            setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\100 activosx01011.gif",1,0,2);
            activerEcoute();
        }
        /**
         * Base click handling first, then the five criteria are reset one after another.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Empty strings turn off the three prefix tests, because fWD_bVerifieCritere skips
            // each one whose criterion equals "".
            fichier.mWD_CritereNom.setValeur("");
            fichier.mWD_CriterePrenom.setValeur("");
            fichier.mWD_CritereVille.setValeur("");
            // Index 1 puts both combos back on <Tous>, the entry the filter treats as no
            // restriction.
            WDAPIListe.listeSelectPlus(fichier.mWD_ComboCivilite,new int[]{1});
            WDAPIListe.listeSelectPlus(fichier.mWD_ComboDepartement,new int[]{1});
        }
        public void activerEcoute()
        {
            activerEcouteurClic();
        }
    }
    /**
     * Civility detail combo, written by selectionLigne from COL_Civilite. Unlike ComboCivilite it
     * has no <Tous> entry, so its initial value "1" shows Mlle before any row is selected.
     */
    static class GWDDetailCivilite extends WDCombo
    {
        // Déclaration de la classe appelante.
        private final GWDFFEN_ListeFichier fichier;  
        GWDDetailCivilite(GWDFFEN_ListeFichier _fichier)
        {
            fichier=_fichier;                          
        }
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre(fichier.getWDFenetreThis());
            setRectLibelle(0,2,69,18);
            setXInterne(69);
            setYInterne(2);
            setNouvellePolice("Tahoma",8.25,false,false);
            setQuid(2676512929741267241L);
            setChecksum("1394400365");
            setNom("DétailCivilité");
            setType(10002);
            setBulle("");
            setLibelle("Civilité :");
            setMenuContextuelSysteme();
            setNote("");
            setCurseurSouris(0);
            setMasqueSaisie(new WDChaine(""));
            setTaille(0);
            setCouleur(0x2d2d2d);
            setCouleurFond(0xffffff);
            setNavigable(true);
            setEtatInitial(0);
            setXInitial(16);
            setYInitial(323);
            setLargeurInitiale(148);
            setHauteurInitiale(22);
            setValeurInitiale("1");
            setPlan(0);
            setClicDroit("");
            setCadrageHorizontal(0);
            setAncrage(0);
            ajouterElementInitial("Mlle");
            ajouterElementInitial("Mme");
            ajouterElementInitial("M.");
            setTriee(false );
            setLargeurMin(0);
            setHauteurMin(0);
            setLargeurMax(134217727);
            setHauteurMax(134217727);
            setVisibleInitial(true);
            setNumTab(19);
            setAltitude(21);
            setTauxAncrageDroite(1000);
            setTauxAncrageLargeur(1000);
            setTauxAncrageBas(1000);
            setTauxAncrageHauteur(1000);
            setAvecSaisie(false );
            setSaisieAssistee(false );
            setDefilementHorizontal(false );
            setSaisieObligatoire(false );
            setLettreAppel(0xffff);
            setNullSiVide(false );
            setRetourneValeurProgrammation(false );
            setPersistant(false );
            setPresenceLibelle(true);
            setStyleLibelle(0xffffff,"Tahoma",-11,false,false,4);
            setCadreExterieur(1,0xffffffff,0xe0e0e0,0x808080,4,4);
            setCadreInterne(3,0xffffff,0x808080,0x2d2d2d,4,4);
            setStyleBouton(3,0x2d2d2d,0xffffff,0xffffff,0x808080,4,4);
            setStyleAscenseur(3,0xffffff,0xe0e0e0,0x808080,0x2d2d2d,4,4);
            setHauteurLigne(15);
            setStyleSelection(0xc56a31,0xfad3a0,"Tahoma",-11,false,false);
            setStyleTexteSaisie(0x2d2d2d,0xffffff,"Tahoma",-11,false,false);
            activerEcoute();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Rebuilds the grid from scratch. It clears the grid, walks the client file from its first
     * record in nom order until past the end, and adds each record that passes
     * fWD_bVerifieCritere. It finishes with executeTraitement 33. With neutral criteria every
     * record is added. Each call scans the whole file, however selective the filters are.
     */
    public void fWD_remplissageTable()
    {
        // Clearing first means rows never accumulate across refills. A row from a previous call is
        // not kept even if it still matches.
        WDAPITable.tableSupprimeTout(mWD_TABLE_Client);
        WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("nom"));
        // hEnDehors becomes true once reading has moved past the last record. On an empty file it
        // is true at once, and the grid is simply left empty.
        while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
            // Passes the current record's fields to the filter. The result is a WDBooleen, hence
            // opEgal(true) rather than a Java boolean test.
            if (fWD_bVerifieCritere(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("civilite"),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom"),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("prenom"),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("codepostal"),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("ville"),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("telephone"),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("email")).opEgal(true)) {
                // Eight values in exactly the column order set by initialiserSousObjets, each
                // converted with getString.
                WDAPITable.tableAjouteLigne(mWD_TABLE_Client,new String[]{WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("idclient").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("civilite").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("nom").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("prenom").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("codepostal").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("ville").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("telephone").getString(),WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("email").getString()});
            }
            // Advances to the next record; without this step the loop would never reach hEnDehors
            // and would keep testing the same record.
            WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("client"));
        }
        // Called once after the whole scan, not per added row.
        WDAPIVM.executeTraitement(mWD_TABLE_Client,33);
    }
    /**
     * Returns WDBooleen true when the record passes every active criterion, and false at the first
     * one that fails. A combo criterion is inactive at index 1 (<Tous>); a text criterion is
     * inactive when empty. With && the comparison is not evaluated for an inactive criterion.
     */
    public WDObjet fWD_bVerifieCritere(WDObjet civilite,WDObjet nom,WDObjet prenom,WDObjet codePostal,WDObjet ville,WDObjet telephone,WDObjet email)
    {
        // Civility must equal the combo's displayed text exactly. For example, the combo on "Mme"
        // rejects a record holding "M.". Unlike the text criteria, no lower-casing is applied.
        if ((WDAPIListe.listeSelect(mWD_ComboCivilite).opDiff(1)) && (civilite.opDiff(mWD_ComboCivilite.getValeurAffichee()))) {
            return new WDBooleen(false );
        }
        // Both sides are lower-cased before the starts-with test. Criterion "DU" against record
        // "Dupont" compares "du" with "dupont" and passes.
        if ((mWD_CritereNom.opDiff("")) && (!(WDAPIChaine.minuscule(nom).opCommencePar(WDAPIChaine.minuscule(mWD_CritereNom))))) {
            return new WDBooleen(false );
        }
        // Same rule for the first name: criterion "jean" accepts "Jean-Pierre" and "JEANNE", but
        // rejects "Marie-Jeanne".
        if ((mWD_CriterePrenom.opDiff("")) && (!(WDAPIChaine.minuscule(prenom).opCommencePar(WDAPIChaine.minuscule(mWD_CriterePrenom))))) {
            return new WDBooleen(false );
        }
        // Le département correspond aux deux premiers chiffres du code postal
        if ((WDAPIListe.listeSelect(mWD_ComboDepartement).opDiff(1)) && (WDAPIChaine.gauche(codePostal,2).opDiff(mWD_ComboDepartement.getValeurAffichee()))) {
            // Example: postal code "75011" gives "75". With "13" selected the record is rejected
            // here; with "75" it goes on to the city test.
            return new WDBooleen(false );
        }
        // Same lower-cased prefix rule as the name: "saint" accepts "Saint-Denis" but not "Le
        // Saint".
        if ((mWD_CritereVille.opDiff("")) && (!(WDAPIChaine.minuscule(ville).opCommencePar(WDAPIChaine.minuscule(mWD_CritereVille))))) {
            return new WDBooleen(false );
        }
        // Reached only when every active criterion passed; with all criteria neutral, every record
        // ends here.
        return new WDBooleen(true );
    }
    /**
     * Runs initialiserAction and then fills the grid once. The window opens on the full list under
     * the default criteria: empty texts and both combos on <Tous>.
     */
    public void init()
    {
        initialiserAction();
        fWD_remplissageTable();
    }
    /**
     * The window registers no listeners itself; event handling lives in the nested controls'
     * activerEcoute overrides.
     */
    public void activerEcoute()
    {
    }
    /**
     * Creates every control and passes it this window, which each stores as fichier. Only
     * construction happens here; no control is configured until initialiserObjet. The grid also
     * creates its eight columns here, through its constructor.
     */
    protected void creerChamps()
    {
        mWD_LibCritere=new GWDLibCritere(this);
        mWD_LibDetail=new GWDLibDetail(this);
        mWD_TABLE_Client=new GWDTABLE_Client(this);
        mWD_BTN_Valide_Critere=new GWDBTN_Valide_Critere(this);
        mWD_CritereNom=new GWDCritereNom(this);
        mWD_ComboCivilite=new GWDComboCivilite(this);
        mWD_CriterePrenom=new GWDCriterePrenom(this);
        mWD_CritereVille=new GWDCritereVille(this);
        mWD_DetailNom=new GWDDetailNom(this);
        mWD_DetailPrenom=new GWDDetailPrenom(this);
        mWD_DetailCodePostal=new GWDDetailCodePostal(this);
        mWD_DetailVille=new GWDDetailVille(this);
        mWD_BTN_Nouveau=new GWDBTN_Nouveau(this);
        mWD_BTN_Modifier=new GWDBTN_Modifier(this);
        mWD_BTN_Supprimer=new GWDBTN_Supprimer(this);
        mWD_BTN_Quitter=new GWDBTN_Quitter(this);
        mWD_DetailNumTel=new GWDDetailNumTel(this);
        mWD_DetailAdrEmail=new GWDDetailAdrEmail(this);
        mWD_ComboDepartement=new GWDComboDepartement(this);
        mWD_BTN_RAZ=new GWDBTN_RAZ(this);
        mWD_DetailCivilite=new GWDDetailCivilite(this);
    }
    /**
     * Initialise l'objet {@link GWDFFEN_ListeFichier }
     */
    public void initialiserObjet()
    {
        // Sets the window's own identity, title, 792 by 536 size and position before configuring
        // any child. The children lie inside that area; the rightmost buttons end at x 780 (699 +
        // 81).
        setQuid(2665787200143737307L);
        setChecksum("-860460935");
        setNom("FEN_ListeFichier");
        setType(1);
        setBulle("");
        setNote("");
        setCouleur(0x000000);
        setCouleurFond(0xd8e9ec);
        setXInitial(5);
        setYInitial(5);
        setLargeurInitiale(792);
        setHauteurInitiale(536);
        setTitre("Liste des clients");
        setClicDroit("");
        setImageFond("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\Bg_MediaCenter.jpg");
        setLargeurMin( -1);
        setHauteurMin( -1);
        setLargeurMax(20000);
        setHauteurMax(20000);
        setBarreDeMessage(false );
        setTransparenceImage(1);
        setPositionImage(3);
        setPositionFenetre(2);
        setBarreDeTitre(true );
        setTypeCadre(0);
        setRedimensionnable(false );
        setDeplacementParLeFond(false );
        setMenuOfficeXP(false );
        setThemeXP(false );
        setPersistant(false );
        setGFI(true );
        setSymetrieImage(0);
        setPoigneeRedimensionnement("D:\\GAF\\GAF WD11\\Corriges\\WD JAVA\\Resize_MediaCenter.gif");
        // Each child is configured with initialiserObjet and then registered in the container
        // under the same name its setNom uses, e.g. "LibCritère". Keep both names in step when
        // renaming a control.
        mWD_LibCritere.initialiserObjet();
        m_conteneur.ajouterFils("LibCritère", mWD_LibCritere);
        mWD_LibDetail.initialiserObjet();
        m_conteneur.ajouterFils("LibDétail", mWD_LibDetail);
        // Configuring the grid also builds and registers its columns through
        // initialiserSousObjets. The grid only stores a reference to BTN_Modifier here and touches
        // the Detail fields only when a row is selected. That is why it can come before those
        // controls in this sequence.
        mWD_TABLE_Client.initialiserObjet();
        m_conteneur.ajouterFils("TABLE_Client", mWD_TABLE_Client);
        mWD_BTN_Valide_Critere.initialiserObjet();
        m_conteneur.ajouterFils("BTN_Valide_Critère", mWD_BTN_Valide_Critere);
        mWD_CritereNom.initialiserObjet();
        m_conteneur.ajouterFils("CritèreNom", mWD_CritereNom);
        mWD_ComboCivilite.initialiserObjet();
        m_conteneur.ajouterFils("ComboCivilité", mWD_ComboCivilite);
        mWD_CriterePrenom.initialiserObjet();
        m_conteneur.ajouterFils("CritèrePrénom", mWD_CriterePrenom);
        mWD_CritereVille.initialiserObjet();
        m_conteneur.ajouterFils("CritèreVille", mWD_CritereVille);
        mWD_DetailNom.initialiserObjet();
        m_conteneur.ajouterFils("DetailNom", mWD_DetailNom);
        mWD_DetailPrenom.initialiserObjet();
        m_conteneur.ajouterFils("DetailPrénom", mWD_DetailPrenom);
        mWD_DetailCodePostal.initialiserObjet();
        m_conteneur.ajouterFils("DetailCodePostal", mWD_DetailCodePostal);
        mWD_DetailVille.initialiserObjet();
        m_conteneur.ajouterFils("DetailVille", mWD_DetailVille);
        mWD_BTN_Nouveau.initialiserObjet();
        m_conteneur.ajouterFils("BTN_Nouveau", mWD_BTN_Nouveau);
        mWD_BTN_Modifier.initialiserObjet();
        m_conteneur.ajouterFils("BTN_Modifier", mWD_BTN_Modifier);
        mWD_BTN_Supprimer.initialiserObjet();
        m_conteneur.ajouterFils("BTN_Supprimer", mWD_BTN_Supprimer);
        mWD_BTN_Quitter.initialiserObjet();
        m_conteneur.ajouterFils("BTN_Quitter", mWD_BTN_Quitter);
        mWD_DetailNumTel.initialiserObjet();
        m_conteneur.ajouterFils("DetailNumTel", mWD_DetailNumTel);
        mWD_DetailAdrEmail.initialiserObjet();
        m_conteneur.ajouterFils("DetailAdrEmail", mWD_DetailAdrEmail);
        mWD_ComboDepartement.initialiserObjet();
        m_conteneur.ajouterFils("ComboDépartement", mWD_ComboDepartement);
        mWD_BTN_RAZ.initialiserObjet();
        m_conteneur.ajouterFils("BTN_RAZ", mWD_BTN_RAZ);
        // DetailCivilite comes last both in creerChamps and here. Adding a control means a field,
        // a creerChamps line and an init-and-register pair like these.
        mWD_DetailCivilite.initialiserObjet();
        m_conteneur.ajouterFils("DétailCivilité", mWD_DetailCivilite);
    }
}
