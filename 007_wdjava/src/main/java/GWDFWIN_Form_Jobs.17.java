import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window class for the jobs form. Its tab holds six inline edit fields in three rows, each pairing
 * a count field with a weight field. Every field is a separate inner class because each overrides
 * initialiserObjet with its own fixed layout and data binding.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre
{
    /**
     * Every field in the tab reads this group during its own initialiserObjet. The value at that
     * moment is the one used, so it has to be assigned before the fields are initialised.
     */
    public WDGroupe mWD_GR_service;


    /**
     * Tab control holding the pallet count and weight fields. The classes are inner, not static,
     * because their init code reaches the enclosing window through GWDFWIN_Form_Jobs.this.
     */
    class GWDTAB_Job extends WDOnglet
    {




        /**
         * Count field for full pallets, bound to jobs.no_f_pallet. It sits at the left of the
         * first row.
         */
        class GWDEDT_No_F_Pallet extends WDChampSaisieSimple
        {

            /**
             * Applies the fixed configuration of this field. The base initialiserObjet runs first,
             * then the window and group links, and terminerInitialisation runs last. Setters
             * placed after terminerInitialisation would fall outside that bracket.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                // Ties the field to the service group as it stands now. A group assigned later is
                // not picked up here.
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                // The label takes x 0 to 103 and the input takes 103 to 139 (103 + 36). That 139
                // equals the width given to setTailleInitiale below, so the label and input widths
                // must change together with it.
                super.setRectLibelle( 0, 2, 103, 21 );
                super.setRectCompPrincipal( 103, 2, 36, 21 );
                super.setQuid( 2546674203700074379l );
                super.setChecksum( "696904522" );
                super.setNom( "EDT_No_F_Pallet" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "No. Full Pallets" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // The left column is at x 49 and the first row at y 281. The rows step 31 px (281,
                // 312, 343), which is the 25 px field height plus a 6 px gap.
                super.setPositionInitiale( 49, 281 );
                super.setTailleInitiale( 139, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                // Binds the field to column no_f_pallet of the jobs file. Renaming either side
                // breaks the link between the field and the record.
                super.setLiaisonFichier( "jobs", "no_f_pallet" );
                super.setTypeSaisie( 1 );
                // Mask of four digits with a separator after the first, so at most 9999 full
                // pallets can be entered.
                super.setMasqueSaisie( new WDChaineU( "9 999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                // Altitude 14 to 19 and tab number 15 to 20 rise in step across the six fields.
                // The keyboard order is therefore count then weight, row by row, and an inserted
                // field needs both sequences renumbered.
                super.setAltitude( 14 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 15 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                // Together with the empty initial value, a zero count is shown blank rather than
                // as 0.
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                // Listeners are activated before terminerInitialisation so that finishing
                // initialisation sees the final handler state. Here the override registers
                // nothing.
                activerEcoute();
                super.terminerInitialisation();
            }

            /**
             * Intentionally empty: this field reacts to no events of its own.
             */
            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * Created when the tab instance is constructed, as an inner instance of that tab.
         * Declaration order here matches the layout order.
         */
        public GWDEDT_No_F_Pallet mWD_EDT_No_F_Pallet = new GWDEDT_No_F_Pallet();


        /**
         * Weight field for full pallets in kilograms, bound to jobs.wt_f_pallets. It sits at the
         * right of the first row.
         */
        class GWDEDT_Wt_F_Pallets extends WDChampSaisieSimple
        {

            /**
             * Same initialisation sequence as the count fields, but with the wider weight layout.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                // The label spans x 0 to 136 and the input 136 to 202 (136 + 66), matching the
                // initial width of 202. Weight fields are 63 px wider than count fields (202 vs
                // 139) to fit the longer label and six digits.
                super.setRectLibelle( 0, 2, 136, 21 );
                super.setRectCompPrincipal( 136, 2, 66, 21 );
                super.setQuid( 2546674233767211106l );
                super.setChecksum( "699270184" );
                super.setNom( "EDT_Wt_F_Pallets" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "Weight Full Pallets Kg" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // The right column starts at x 211, which is 23 px after the count column ends at
                // 49 + 139 = 188. The y value shares the row with the full-pallet count.
                super.setPositionInitiale( 211, 281 );
                super.setTailleInitiale( 202, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                super.setLiaisonFichier( "jobs", "wt_f_pallets" );
                super.setTypeSaisie( 1 );
                // Six digits with no separator, so at most 999999 kg can be entered.
                super.setMasqueSaisie( new WDChaineU( "999999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 15 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 16 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                // A zero weight is displayed blank, the same as the count fields.
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * Paired with mWD_EDT_No_F_Pallet in the first row.
         */
        public GWDEDT_Wt_F_Pallets mWD_EDT_Wt_F_Pallets = new GWDEDT_Wt_F_Pallets();


        /**
         * Count field for half OS pallets, bound to jobs.no_hos_pallet. It sits at the left of the
         * second row.
         */
        class GWDEDT_No_HOS_Pallet extends WDChampSaisieSimple
        {

            /**
             * Same sequence and geometry as the full-pallet count field. Only name, identifier,
             * label, binding, y position, altitude and tab number differ.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                super.setRectLibelle( 0, 2, 103, 21 );
                super.setRectCompPrincipal( 103, 2, 36, 21 );
                super.setQuid( 2546674276719253393l );
                super.setChecksum( "701639521" );
                super.setNom( "EDT_No_HOS_Pallet" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "No. Half OS Pallets" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // Second row: 281 + 31 = 312.
                super.setPositionInitiale( 49, 312 );
                super.setTailleInitiale( 139, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                // A binding column name differing from the field suffix only in case or plural
                // must match the jobs file exactly.
                super.setLiaisonFichier( "jobs", "no_hos_pallet" );
                super.setTypeSaisie( 1 );
                super.setMasqueSaisie( new WDChaineU( "9 999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 16 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 17 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * First field of the second row.
         */
        public GWDEDT_No_HOS_Pallet mWD_EDT_No_HOS_Pallet = new GWDEDT_No_HOS_Pallet();


        /**
         * Weight field for half OS pallets in kilograms, bound to jobs.wt_hos_pallets. It sits at
         * the right of the second row.
         */
        class GWDEDT_Wt_HOS_Pallets extends WDChampSaisieSimple
        {

            /**
             * Same sequence and geometry as the other weight fields. The y position is 312 to
             * share the row with its count.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                super.setRectLibelle( 0, 2, 136, 21 );
                super.setRectCompPrincipal( 136, 2, 66, 21 );
                super.setQuid( 2546674289606518140l );
                super.setChecksum( "704002383" );
                super.setNom( "EDT_Wt_HOS_Pallets" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "Weight Half OS Pallets Kg" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                super.setPositionInitiale( 211, 312 );
                super.setTailleInitiale( 202, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                // Column is wt_hos_pallets (plural) while the matching count column is
                // no_hos_pallet (singular). Each name is kept exactly as the jobs file has it.
                super.setLiaisonFichier( "jobs", "wt_hos_pallets" );
                super.setTypeSaisie( 1 );
                super.setMasqueSaisie( new WDChaineU( "999999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 17 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 18 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * Paired with mWD_EDT_No_HOS_Pallet in the second row.
         */
        public GWDEDT_Wt_HOS_Pallets mWD_EDT_Wt_HOS_Pallets = new GWDEDT_Wt_HOS_Pallets();


        /**
         * Count field for full OS pallets, bound to jobs.no_fos_pallets. It sits at the left of
         * the third row.
         */
        class GWDEDT_No_FOS_Pallets extends WDChampSaisieSimple
        {

            /**
             * Same sequence and geometry as the other count fields, at the third row.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                super.setRectLibelle( 0, 2, 103, 21 );
                super.setRectCompPrincipal( 103, 2, 36, 21 );
                super.setQuid( 2546674311083718650l );
                super.setChecksum( "706366418" );
                super.setNom( "EDT_No_FOS_Pallets" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "No. Full OS Pallets" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // Third row: 312 + 31 = 343.
                super.setPositionInitiale( 49, 343 );
                super.setTailleInitiale( 139, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                // Unlike the other two count columns, this one is plural (no_fos_pallets).
                super.setLiaisonFichier( "jobs", "no_fos_pallets" );
                super.setTypeSaisie( 1 );
                super.setMasqueSaisie( new WDChaineU( "9 999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 18 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 19 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * First field of the third row.
         */
        public GWDEDT_No_FOS_Pallets mWD_EDT_No_FOS_Pallets = new GWDEDT_No_FOS_Pallets();


        /**
         * Weight field for full OS pallets in kilograms, bound to jobs.wt_fos_pallets. It is the
         * last field in tab order (20) and the highest in altitude (19).
         */
        class GWDEDT_Wt_FOS_Pallets extends WDChampSaisieSimple
        {

            /**
             * Same sequence and geometry as the other weight fields, at the third row.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                super.setRectLibelle( 0, 2, 136, 21 );
                super.setRectCompPrincipal( 136, 2, 66, 21 );
                super.setQuid( 2546674341150790857l );
                super.setChecksum( "708667560" );
                super.setNom( "EDT_Wt_FOS_Pallets" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "Weight Full OS Pallets Kg" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // Right column, third row, aligned with mWD_EDT_No_FOS_Pallets at y 343.
                super.setPositionInitiale( 211, 343 );
                super.setTailleInitiale( 202, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                super.setLiaisonFichier( "jobs", "wt_fos_pallets" );
                super.setTypeSaisie( 1 );
                super.setMasqueSaisie( new WDChaineU( "999999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 19 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 20 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * Last field of the tab. A field added after it would continue the sequences at altitude
         * 20 and tab number 21.
         */
        public GWDEDT_Wt_FOS_Pallets mWD_EDT_Wt_FOS_Pallets = new GWDEDT_Wt_FOS_Pallets();

    }


}
