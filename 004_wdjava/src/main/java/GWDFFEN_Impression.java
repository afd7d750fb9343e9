/*
 * Builds a print-choice window: a 14-entry checkbox selector, a print button, a close button, a
 * caption, and the local procedures that lay out each printable page. Clicking the print button
 * sends output to a .pdf file named after a text field of the main window, creates font ids 1 to
 * 10, then calls one page procedure for each checked entry in a fixed order. It then ends the job
 * and opens the file. The page procedures share that font table and the print cursor set with
 * iPosX/iPosY, and read loan, borrower, project and schedule data from the project singleton and
 * the main window. Every page procedure finishes with iSautePage, and most pad amounts through
 * fWD_pltaille so tab-separated columns line up.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Window class. Each public field holds one instance of an inner control class. creerChamps
 * instantiates them and initialiserObjet configures and registers them, and declarerGlobale
 * adjusts the selector. The page procedures below are plain methods of the window, reached only
 * through the print button's click handler, and they share no state with one another beyond the
 * print job's current font and position.
 */
public class GWDFFEN_Impression extends WDFenetre
{
	/**
	 * Print button. Its click handler runs the whole print job and is the only code that reads the
	 * selector's entries to decide which pages are produced.
	 */
	public GWDBTN_Imprimer mWD_BTN_Imprimer;
	/**
	 * Selector of the 14 printable sections. Entries are read by index get(1) to get(14), and
	 * those indices follow the order in which initialiserSousObjets adds the options, not the
	 * option class numbers (get(1) is Option_0).
	 */
	public GWDSEL_Impression mWD_SEL_Impression;
	public GWDBTN_Fermer mWD_BTN_Fermer;
	/**
	 * Static caption above the selector. Its class registers no listeners and nothing else in this
	 * window reads it.
	 */
	public GWDLIB_Choisissez_les_rubriques_a mWD_LIB_Choisissez_les_rubriques_a;
	
	/**
	 * Print button placed at (16,325), 100 wide and 24 high, on the row below the selector, which
	 * ends at y 323 (39 + 284). initialiserObjet sets its look and registers click listening.
	 * clicSurBoutonGauche holds the print logic.
	 */
	class GWDBTN_Imprimer extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			// Turns on click listening for this button. initialiserObjet calls activerEcoute just
			// before terminerInitialisation, so listening is active once the button is fully set
			// up.
			super.activerEcouteurClic();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the button to the enclosing window through the outer instance, so each
			// button belongs to the FEN_Impression object that created it rather than to any other
			// open window.
			super.setFenetre(GWDFFEN_Impression.this.getWDFenetreThis());
			super.setQuid(2325185197028322080L);
			super.setChecksum("706963934");
			super.setNom("BTN_Imprimer");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Imprimer");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Position and size are in the same coordinates as the other controls: the close
			// button shares y 325 at x 179, and both sit under the selector.
			super.setPositionInitiale(16,325);
			super.setTailleInitiale(100,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			// The maximum size 134217727 on each axis is the same value the caption writes in
			// hexadecimal as 0x7FFFFFF.
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0,1000,1000,1000,1000,0);
			// Tab order runs print button 1, selector 2, close button 3; the caption sets no tab
			// number.
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Pict_Print_16_5.gif",0,1);
			// The caption style is identical for the three button states; only the frames below
			// differ.
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,8421504);
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,8421504);
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,8421504);
			// The three frames for the button's states differ only in their fourth argument; the
			// other arguments are shared, so a change to border shape must be made in all three
			// calls.
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,2.0,2.0,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,15255216,2.0,2.0,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,14983806,2.0,2.0,0,1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Btn_Std.png",1,0,1,6);
			// Listening is switched on before terminerInitialisation, the order every control in
			// this window follows.
			activerEcoute();
			
			super.terminerInitialisation();
		}
		
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The inherited click handling runs first; the print job follows in this same call, so
			// the window stays in this handler until the file has been written and handed off.
			super.clicSurBoutonGauche();
			// Deletes any file already at <exe dir>\<text>.pdf, where <text> is the current value
			// of the main window's SAI_Texte field; with "devis42" the path is <exe
			// dir>\devis42.pdf. The same expression is rebuilt for the destination and again for
			// the final launch, so all three must stay identical or the opened file would not be
			// the one just written.
			WDAPIFichier.fSupprime(((WDObjet)(WDAPIFichier.fRepExe())).opPlus("\\").opPlus(((GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE()).mWD_ONG_CHOIX.mWD_SAI_Texte)).opPlus(".pdf").getString());
			// Routes all following print calls to the file path built just above. It has to come
			// before the font creation and every page procedure, because output produced earlier
			// would not reach the file.
			WDAPIPrint.iDestination(((int)(long)(10006)),((WDObjet)(WDAPIFichier.fRepExe())).opPlus("\\").opPlus(((GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE()).mWD_ONG_CHOIX.mWD_SAI_Texte)).opPlus(".pdf").getString());
			// Creates the font table shared by every page procedure, which select fonts only by
			// number through iPolice(n); ids 1 to 10 must exist before any page runs. Titles use
			// 2, underline rows 7, section headings 8, body text 5, legal notices 4 and table rows
			// 10, while 1, 3 and 6 appear only on the cover page and 9 only on the financial
			// situation page.
			WDAPIPrint.iCreePolice(1,22,8,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(2,18,8,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(3,16,8,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(4,8,1,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(5,9,1,"Trebuchet Ms");
			WDAPIPrint.iCreePolice(6,18,1,"Trebuchet Ms");
			// Font 7 takes the same first arguments as font 6 plus a colour built with
			// rvb(208,147,46); only the underline rows printed under each page title use it.
			WDAPIPrint.iCreePolice(7,18,1,"Trebuchet Ms",WDAPIDessin.rvb(208,147,46).getInt());
			WDAPIPrint.iCreePolice(8,10,10,"Trebuchet Ms");
			// Font 9 also receives a colour, passed as a raw integer; only the borrower and
			// co-borrower column headings of the financial situation page select it.
			WDAPIPrint.iCreePolice(9,8,1,"Trebuchet Ms",8388608);
			// Font 10 is used for the amortisation tables and for the header rows of the smoothing
			// tables, all of which pack ten tab-separated columns per line.
			WDAPIPrint.iCreePolice(10,6,1,"Trebuchet Ms");
			// Each checked entry adds its pages in this fixed order, whatever order the user
			// ticked them in. get(n) is the n-th option added in initialiserSousObjets, so get(1)
			// is the dossier cover page. With nothing checked no page is produced, yet the job is
			// still ended and the file still opened.
			if(mWD_SEL_Impression.get(1).getBoolean())
			{
				fWD_pl_imprimeETAT_Dossier_Conseil();
			}
			// Entry 2 is the financial situation analysis, entry 3 the project description and
			// financing plan.
			if(mWD_SEL_Impression.get(2).getBoolean())
			{
				fWD_pL_imprimeETAT_SituationFinanciere();
			}
			if(mWD_SEL_Impression.get(3).getBoolean())
			{
				fWD_pL_ImprimETAT_Projet();
			}
			// Entries 4 and 5 print the two five-loan comparison pages, by monthly payment and by
			// loan amount.
			if(mWD_SEL_Impression.get(4).getBoolean())
			{
				fWD_pL_imrimeETAT_Montant_Mensualite();
			}
			if(mWD_SEL_Impression.get(5).getBoolean())
			{
				fWD_pl_imprimeETAT_Montant_Pret();
			}
			// Entry 6 prints the main loan summary; entries 7 and 8 print its annual and monthly
			// amortisation tables from the main window's schedule loopers.
			if(mWD_SEL_Impression.get(6).getBoolean())
			{
				fWD_pl_imprimeETAT_Echeances();
			}
			if(mWD_SEL_Impression.get(7).getBoolean())
			{
				fWD_pl_imprimeETAT_Amortissement_Annuel();
			}
			if(mWD_SEL_Impression.get(8).getBoolean())
			{
				fWD_pl_imprimeETAT_Amortissement_Mensuel();
			}
			// Entry 9 is the TEG/TAEG synthesis page.
			if(mWD_SEL_Impression.get(9).getBoolean())
			{
				fWD_pl_imprimeETAT_TEG();
			}
			if(mWD_SEL_Impression.get(10).getBoolean())
			{
				// Entries 10 to 13 are the buyback summary, the buyback monthly table, the
				// smoothing table and the deferred smoothing table, in that order.
				fWD_pL_ETAT_Rachat();
			}
			if(mWD_SEL_Impression.get(11).getBoolean())
			{
				fWD_pL_ETAT_Amortissement_Rachat();
			}
			if(mWD_SEL_Impression.get(12).getBoolean())
			{
				fWD_pL_ETAT_Lissage();
			}
			if(mWD_SEL_Impression.get(13).getBoolean())
			{
				fWD_pL_ETAT_LissageD();
			}
			// Entry 14 can only be true when declarerGlobale left it visible; in the other
			// configuration it is forced to false there, so this branch is skipped.
			if(mWD_SEL_Impression.get(14).getBoolean())
			{
				fWD_pL_ETAT_Duo();
			}
			// Ends the print job so the file is complete before it is handed to the associated
			// application on the next line; opening it earlier would show partial output.
			WDAPIPrint.iFinImprime();
			// Opens the generated file with whatever application the system associates with its
			// extension, using the same path expression as the deletion and the print destination.
			WDAPIDiversSTD.lanceAppliAssociee(((WDObjet)(WDAPIFichier.fRepExe())).opPlus("\\").opPlus(((GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE()).mWD_ONG_CHOIX.mWD_SAI_Texte)).opPlus(".pdf").getString());
		}
	}

    /**
     * Checkbox selector holding 14 options, one per printable section. Each option is a field
     * created when the selector is constructed, and initialiserSousObjets attaches them in
     * declaration order, which fixes the 1-based indices the print button and declarerGlobale
     * read. The option classes share one check style and fonts and differ only in their caption.
     */
    class GWDSEL_Impression extends WDInterrupteur
    {
        /**
         * Index 1: the dossier cover page, printed by fWD_pl_imprimeETAT_Dossier_Conseil.
         */
        class GWDSEL_Impression_Option_0 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("1\u00e8re Page Dossier");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                // Every option ends its set-up with terminerInitialisation after its caption,
                // image, sub-caption and styles are set.
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_0
        /**
         * Field initialisers run when the selector instance is built, so every option object
         * exists before initialiserSousObjets passes it to ajouterOption.
         */
        public GWDSEL_Impression_Option_0 mWD_SEL_Impression_Option_0 = new GWDSEL_Impression_Option_0();


        /**
         * Index 2: the financial situation analysis, printed by
         * fWD_pL_imprimeETAT_SituationFinanciere.
         */
        class GWDSEL_Impression_Option_1 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Analyse situation financi\u00e8re");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_1
        public GWDSEL_Impression_Option_1 mWD_SEL_Impression_Option_1 = new GWDSEL_Impression_Option_1();


        /**
         * Index 3: project description and financing plan, printed by fWD_pL_ImprimETAT_Projet.
         */
        class GWDSEL_Impression_Option_2 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Descriptif Projet + Plan de financement");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_2
        public GWDSEL_Impression_Option_2 mWD_SEL_Impression_Option_2 = new GWDSEL_Impression_Option_2();


        /**
         * Index 4: comparison of monthly payments for the five compared loans, printed by
         * fWD_pL_imrimeETAT_Montant_Mensualite.
         */
        class GWDSEL_Impression_Option_3 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Comparatif de mensualit\u00e9s");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_3
        public GWDSEL_Impression_Option_3 mWD_SEL_Impression_Option_3 = new GWDSEL_Impression_Option_3();


        /**
         * Index 5: comparison of loan amounts for the five compared loans, printed by
         * fWD_pl_imprimeETAT_Montant_Pret.
         */
        class GWDSEL_Impression_Option_4 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Comparatif montants de pr\u00eat");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_4
        public GWDSEL_Impression_Option_4 mWD_SEL_Impression_Option_4 = new GWDSEL_Impression_Option_4();


        /**
         * Index 6: details of the main loan, printed by fWD_pl_imprimeETAT_Echeances.
         */
        class GWDSEL_Impression_Option_5 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("D\u00e9tails Pr\u00eat principal");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_5
        public GWDSEL_Impression_Option_5 mWD_SEL_Impression_Option_5 = new GWDSEL_Impression_Option_5();


        /**
         * Index 7: annual amortisation of the main loan, printed by
         * fWD_pl_imprimeETAT_Amortissement_Annuel.
         */
        class GWDSEL_Impression_Option_6 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Pr\u00eat principal : Amortissement Annuel");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_6
        public GWDSEL_Impression_Option_6 mWD_SEL_Impression_Option_6 = new GWDSEL_Impression_Option_6();


        /**
         * Index 8: monthly amortisation of the main loan, printed by
         * fWD_pl_imprimeETAT_Amortissement_Mensuel.
         */
        class GWDSEL_Impression_Option_7 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Pr\u00eat principal : Amortissement Mensuel");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_7
        public GWDSEL_Impression_Option_7 mWD_SEL_Impression_Option_7 = new GWDSEL_Impression_Option_7();


        /**
         * Index 9: TEG/TAEG synthesis, printed by fWD_pl_imprimeETAT_TEG.
         */
        class GWDSEL_Impression_Option_8 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // The Java literal "\\" produces a single backslash in the displayed caption.
                super.setLibelle("Synth\u00e8se TEG \\ TAEG");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_8
        public GWDSEL_Impression_Option_8 mWD_SEL_Impression_Option_8 = new GWDSEL_Impression_Option_8();


        /**
         * Index 10: loan buyback summary, printed by fWD_pL_ETAT_Rachat.
         */
        class GWDSEL_Impression_Option_9 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Rachat de pr\u00eat");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_9
        public GWDSEL_Impression_Option_9 mWD_SEL_Impression_Option_9 = new GWDSEL_Impression_Option_9();


        /**
         * Index 11: monthly amortisation of the buyback loan, printed by
         * fWD_pL_ETAT_Amortissement_Rachat.
         */
        class GWDSEL_Impression_Option_10 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Amortissement mensuel Rachat pr\u00eat");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_10
        public GWDSEL_Impression_Option_10 mWD_SEL_Impression_Option_10 = new GWDSEL_Impression_Option_10();


        /**
         * Index 12: loan smoothing, printed by fWD_pL_ETAT_Lissage.
         */
        class GWDSEL_Impression_Option_11 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Lissage de pr\u00eat");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_11
        public GWDSEL_Impression_Option_11 mWD_SEL_Impression_Option_11 = new GWDSEL_Impression_Option_11();


        /**
         * Index 13: deferred loan smoothing, printed by fWD_pL_ETAT_LissageD.
         */
        class GWDSEL_Impression_Option_12 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Lissage de pr\u00eat Diff\u00e9r\u00e9");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_12
        public GWDSEL_Impression_Option_12 mWD_SEL_Impression_Option_12 = new GWDSEL_Impression_Option_12();


        /**
         * Index 14: duo loans, printed by fWD_pL_ETAT_Duo. declarerGlobale hides and unchecks this
         * entry unless the project configuration matches, so it is the only entry whose
         * availability varies.
         */
        class GWDSEL_Impression_Option_13 extends WDCaseACocher
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setLibelle("Pr\u00eats Duo");
                super.setImage("");
                super.setSousLibelle("");
                super.setHauteurOption(0);
                super.setNom("");
                super.setStyleCoche(15,2960685,12566463,11842740,11842740);
                super.setStyleLibelleOption(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));
                super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
                super.terminerInitialisation();
            }//Fin fonction initialiserObjet
        }//Fin classe GWDSEL_Impression_Option_13
        public GWDSEL_Impression_Option_13 mWD_SEL_Impression_Option_13 = new GWDSEL_Impression_Option_13();


        /**
         * Adds the options in index order 1 to 14. Moving an ajouterOption line renumbers every
         * entry after it, so the print button's get(n) tests and declarerGlobale's get(14) would
         * then address a different section.
         */
        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            super.ajouterOption(mWD_SEL_Impression_Option_0);
            super.ajouterOption(mWD_SEL_Impression_Option_1);
            super.ajouterOption(mWD_SEL_Impression_Option_2);
            super.ajouterOption(mWD_SEL_Impression_Option_3);
            super.ajouterOption(mWD_SEL_Impression_Option_4);
            super.ajouterOption(mWD_SEL_Impression_Option_5);
            super.ajouterOption(mWD_SEL_Impression_Option_6);
            super.ajouterOption(mWD_SEL_Impression_Option_7);
            super.ajouterOption(mWD_SEL_Impression_Option_8);
            super.ajouterOption(mWD_SEL_Impression_Option_9);
            super.ajouterOption(mWD_SEL_Impression_Option_10);
            super.ajouterOption(mWD_SEL_Impression_Option_11);
            super.ajouterOption(mWD_SEL_Impression_Option_12);
            super.ajouterOption(mWD_SEL_Impression_Option_13);
            // Layout is computed only after all 14 options have been added, so it accounts for the
            // full list.
            positionnerOptions();
        }//Fin fonction initialiserSousObjets

        /**
         * Configures the selector, then builds its option list. The order is fixed: base set-up,
         * window attachment and appearance first, then activerEcoute, then initialiserSousObjets,
         * then terminerInitialisation.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Impression.this.getWDFenetreThis());
            // The main component rectangle is 255 x 284, the same as the initial size set a few
            // lines below.
            super.setRectCompPrincipal(0,0,255,284);
            super.setQuid(2325185197028387616l);
            super.setChecksum("707029926");
            super.setNom("SEL_Impression");
            super.setType(5);
            super.setBulle("");
            super.setLibelle("&S\u00e9lecteur + sous libell\u00e9");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Placed at (21,39), just under the caption (14 + 20 = 34) and ending at y 323, right
            // above the two buttons at y 325.
            super.setPositionInitiale(21,39);
            super.setTailleInitiale(255,284);
            super.setValeurInitiale("1");
            super.setPlan(0);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(0,1000,1000,1000,1000,0);
            super.setNumTab(2);
            super.setLettreAppel(65535);
            super.setPersistant(true);
            super.setParamOptions(false,1,false,true,false);
            super.setLookVista(false);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),-1,0,8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1));
            super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_CBox_Table.gif",6);
            super.setStyleModeVista(64,1,1,2,false,16777215);
            super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
            // activerEcoute is empty for the selector, so nothing is registered; the options are
            // attached next and only then is initialisation finished.
            activerEcoute();
            // initialiserSousObjets runs inside initialiserObjet, so the options belong to the
            // selector before terminerInitialisation completes.
            initialiserSousObjets();
            super.terminerInitialisation();
        }//Fin fonction initialiserObjet


        /**
         * No listeners: the selector's state is only read when the print button is clicked and
         * only changed in code by declarerGlobale.
         */
        @Override
        public void activerEcoute()
        {
        }//Fin fonction activerEcoute
    }//Fin classe GWDSEL_Impression


    /**
     * Close button at (179,325), 80 x 24, on the same row as the print button, with the same
     * frames, image scheme and label fonts.
     */
    class GWDBTN_Fermer extends WDBouton
    {
        @Override
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            // Runs predefined action code 1 with a null second argument, the same code
            // initialiserObjet registers through setTypeActionPredefinie(1), after the inherited
            // click handling.
            WDActionPredefinie.executeActionPredefinie(1,null);
        }//Fin fonction clicSurBoutonGauche

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Impression.this.getWDFenetreThis());
            super.setQuid(2325186717895299971l);
            super.setChecksum("1155519395");
            super.setNom("BTN_Fermer");
            super.setType(4);
            super.setBulle("");
            super.setLibelle("Fermer");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setCurseurSouris(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(179,325);
            super.setTailleInitiale(80,24);
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(5);
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(0,1000,1000,1000,1000,0);
            super.setNumTab(3);
            super.setLettreAppel(65535);
            // The button type and predefined action set here differ from the print button, which
            // sets 0 for both and handles its click in its own code.
            super.setTypeBouton(3);
            super.setTypeActionPredefinie(1);
            super.setTailleHalo(0,0);
            super.setBoutonOnOff(false);
            super.setDessinLisereFocus(false);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(5);
            super.setPresenceLibelle(true);
            super.setImage("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Pict_Close_16_5.gif",0,1);
            super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),0,8421504);
            super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),0,8421504);
            super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),0,8421504);
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,2.0,2.0,0,1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,15255216,2.0,2.0,0,1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,14983806,2.0,2.0,0,1));
            super.setImageFond9Images();
            super.setImageFond("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Btn_Std.png",1,0,1,6);
            activerEcoute();
            super.terminerInitialisation();
        }//Fin fonction initialiserObjet


        /**
         * Switches on click listening, as the print button does, so the click handler above can be
         * reached.
         */
        @Override
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }//Fin fonction activerEcoute
    }
	/**
	 * Caption at (16,14), 222 x 20, above the selector. It shows fixed text, registers no
	 * listeners, and nothing in the window reads or changes it after initialisation.
	 */
	class GWDLIB_Choisissez_les_rubriques_a extends WDLibelle
	{
		// Initialisation de l'objet 
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			// Parent
			super.setFenetre(GWDFFEN_Impression.this.getWDFenetreThis()) ;
			// Quid Etendu
			super.setQuid(2325186808092189823L) ;
			super.setChecksum("1158095596") ;
			// Nom
			super.setNom("LIB_Choisissez_les_rubriques_\u00e0") ;
			// Type
			super.setType(3) ;
			// Bulle
			super.setBulle("") ;
			// Type de saisie
			super.setTypeSaisie(0) ;
			// Masque de saisie
			super.setMasqueSaisie(new WDChaineU("0")) ;
			// Libelle
			super.setLibelle("Choisissez les rubriques \u00e0 imprimer :") ;
			// Note
			super.setNote("", "") ;
			// Curseur souris
			super.setCurseurSouris(0) ;
			// Etat initial
			super.setEtatInitial(0) ;
			// Position initiale
			super.setPositionInitiale(16,14) ;
			// Taille initiale
			super.setTailleInitiale(222, 20) ;
			// Plan
			super.setPlan(0) ;
			// Cadrage horizontal
			super.setCadrageHorizontal(0) ;
			// Cadrage vertical
			super.setCadrageVertical(0) ;
			// Taille minimale du champ
			super.setTailleMin(0, 0) ;
			// Taille maximale du champ
			super.setTailleMax(0x7FFFFFF, 0x7FFFFFF) ;
			// Visible
			super.setVisibleInitial(true) ;
			// Altitude
			super.setAltitude(4) ;
			// Ancrage initial
			super.setAncrageInitial(0,1000,1000,1000,1000,0) ;
			// Ellipse
			super.setEllipse(0) ;
			// Autorisation animation
			super.setAnimationInitiale(false) ;
			// Presence du libelle
			super.setPresenceLibelle(true) ;
			// Style du libelle
			super.setStyleLibelle(2960685,-1,creerPolice_GEN("MS Shell Dlg", -11.0, 1),3,0,0x808080) ;
			// Cadre du champ
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xB4B4B4,0x343434,-1,2.,2.,0,1),0,0,0,0) ;
			// Type d'animation
			super.setTypeAnimation(2) ;
			// Couleur de clignotement
			super.setCouleurClignotement(-1) ;
			// Duree d'animation
			super.setDureeAnimation(300) ;
			// Sauvegarde avec mise a blanc si valeur zero
			super.setMiseABlancSiZero(true) ;
			// Activation
			activerEcoute() ;
		    super.terminerInitialisation() ;
		}
		// Activer ou desactiver les ecouteurs
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Prints the cover page: logo, titles, print date, borrower and co-borrower identity and
	 * contact lines, the advisor's agency block, then the legal notices, and ends with a page
	 * break. Values come from the project singleton's borrower, co-borrower and agency records,
	 * read at print time; empty fields simply print as empty text.
	 */
	public void fWD_pl_imprimeETAT_Dossier_Conseil() {
		// Opens the local-procedure context under this procedure's name; finExecProcLocale in the
		// finally block closes it on every exit, including an exception thrown by a print call.
		initExecProcLocale("Pl_imprimeETAT_Dossier_Conseil");
		try {
			// Déclaration des variables de la procédure
			WDObjet	WL_telephone = new WDChaineU();
			// Three more text buffers: borrower name, co-borrower name and the accumulated legal
			// text. Each is set to "" before it is built, so a skipped branch prints nothing.
			WDObjet	WL_Nom = new WDChaineU();
			WDObjet	WL_Nom2 = new WDChaineU();
			WDObjet	WL_trans = new WDChaineU();
			// Initialise  
			WL_telephone.setValeur("");
			// Impression 
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ReseauCreditPC\\Logo-Horizontal.jpg"), 50.0, 1.0, 160.0, 50.0, 999);
			// Impression 
			WDAPIPrint.iImprimeMot(((WDObjet) WDAPIPrint.iPolice(1)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Dossier Conseil RESEAUCREDIT.EXAMPLE").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0)).opPlus(WDAPIPrint.iPosY(50.0)).opPlus("Etude de financement").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0)).opPlus(WDAPIPrint.iPosY(55.0)).opPlus("_______________________________").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(6)).opPlus(WDAPIPrint.iPosX(90.0)).opPlus(WDAPIPrint.iPosY(70.0)).opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "JJ/MM/AAAA")).getString());
			// Initialise  
			WL_Nom.setValeur("");
			// Nom complet de l'emprunteur
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom.opDiff("")) {
				// The name is built only when the surname is non-empty, as civility + space +
				// first name + space + surname; with an empty surname it stays "" and that part of
				// the printed block is blank.
				WL_Nom.setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCivilite.opPlus(" ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPrenom).opPlus(" ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom));
			}
			// Initialise  
			WL_Nom2.setValeur("");
			// Nom complet du co-emprunteur
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom.opDiff("")) {
				// Same rule for the co-borrower: without a surname WL_Nom2 stays empty, so the
				// text after the CRLF in the names block is empty.
				WL_Nom2.setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCivilite.opPlus(" ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPrenom).opPlus(" ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom));
			}
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(3)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(90.0)).opPlus("Emprunteurs : ").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(3)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(100.0)).opPlus(WL_Nom).opPlus("\r\n").opPlus(WL_Nom2).getString());
			// Coordonnees telephoniques
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone.opDiff("")) {
				// Phone parts are appended in the order phone, mobile, fax, each only when
				// non-empty. Phone and fax set with no mobile gives "Tél. : <phone> - Fax. :
				// <fax>"; a record with only a mobile number gives text starting with " - Mob. :
				// ".
				WL_telephone.setValeur(((WDObjet) new WDChaineU("T\u00e9l. : "))
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone));
			}
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile.opDiff("")) {
				WL_telephone.setValeur(WL_telephone.opPlus(" - Mob. : ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile));
			}
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sFax.opDiff("")) {
				WL_telephone.setValeur(WL_telephone.opPlus(" - Fax. : ")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sFax));
			}
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(115.0))
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAdresse).opPlus("\r\n")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sComplement).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(127.0))
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nCode_Postal).opPlus(" ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVille).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(133.0)).opPlus(WL_telephone).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(140.0)).opPlus("Email : ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmail).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(3)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(160.0)).opPlus("Votre conseiller : ").getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(3)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(170.0))
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAgence).opPlus("\r\n")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sCivilite).opPlus(" ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sPrenom).getString());
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40.0)).opPlus(WDAPIPrint.iPosY(187.0))
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sNom).opPlus("\r\n")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAdresse).opPlus(" ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sComplement).opPlus("\r\n")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_nCode_Postal).opPlus(" ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sVille).opPlus("\r\n").opPlus("Email : ")
					.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sEmail).getString());
			// Initialise  
			WL_trans.setValeur("");
			// Mentions legales : intermediaire en operations de banque
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sIOB.opDiff("")) {
				// Legal paragraphs accumulate in order: banking intermediary when the agency's IOB
				// number is set, insurance intermediary when its sORIAS field is set, canvasser
				// card when its sDemarchage field is set. Each ends with two CRLF, so one blank
				// line separates consecutive paragraphs, and any of them may be absent.
				WL_trans.setValeur(WL_trans.opPlus(((WDObjet) new WDChaineU("La soci\u00e9t\u00e9 "))
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAgence)
						.opPlus(", membre ind\u00e9pendant du r\u00e9seau RESEAUCREDIT.EXAMPLE, agit en qualit\u00e9 d'interm\u00e9diaire en Op\u00e9rations de Banque et Service de paiement (IOBSP), immatricul\u00e9 (N\u00b0")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sIOB)
						.opPlus(") l'ORIAS (www.orias.fr) et est sous le contr\u00f4le de l'Autorit\u00e9 de Contr\u00f4le Prudentielle et de R\u00e9solutions (ACPR,  61 rue Taitbout 75436 Paris Cedex 09, web : http://www.acpr.banque-france.fr.)")
						.opPlus("\r\n").opPlus("\r\n")));
			}
			// Mentions legales : intermediaire en assurances
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sORIAS.opDiff("")) {
				WL_trans.setValeur(WL_trans.opPlus(((WDObjet) new WDChaineU("La soci\u00e9t\u00e9 "))
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAgence)
						.opPlus(", membre ind\u00e9pendant du r\u00e9seau RESEAUCREDIT.EXAMPLE, agit en qualit\u00e9 d'interm\u00e9diaire en Assurances, immatricul\u00e9 (N\u00b0")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sORIAS)
						.opPlus(") au Registre des Interm\u00e9diaires en Assurance tenu par l'ORIAS, Ce registre est consultable sur le site de l'ORIAS : http://www.orias.fr ")
						.opPlus("\r\n").opPlus("\r\n")));
			}
			// Mentions legales : demarchage bancaire ou financier
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sDemarchage.opDiff("")) {
				WL_trans.setValeur(WL_trans.opPlus(((WDObjet) new WDChaineU("La soci\u00e9t\u00e9 "))
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sAgence)
						.opPlus(", membre ind\u00e9pendant du r\u00e9seau RESEAUCREDIT.EXAMPLE, agit en qualit\u00e9 de D\u00e9marcheur Bancaire ou Financier : carte N\u00b0")
						.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_FRANCHISE.checkType(GWDCST_Franchise.class).mWD_sDemarchage)
						.opPlus(".").opPlus("\r\n").opPlus("\r\n")));
			}
			// Mention informatique et libertes
			WL_trans.setValeur(WL_trans.opPlus("En application de l'article 27 de la loi du 06 janvier 1978 relative \u00e0 l'informatique, aux fichiers et aux libert\u00e9s individuelles, il est pr\u00e9cis\u00e9 \r\nque : les r\u00e9ponses aux questions formul\u00e9es dans le pr\u00e9sent document sont obligatoires pour permettre l'\u00e9tablissement de la simulation\r\nde cr\u00e9dit. Ces informations, destin\u00e9es \u00e0 la Banque, ne seront pas utilis\u00e9es et ne feront pas l'objet de diffusion aupr\u00e8s de tiers que pour\r\n les seules n\u00e9cessit\u00e9s de la gestion des op\u00e9rations effectu\u00e9es en ex\u00e9cution de la pr\u00e9sente simulation, ou pour r\u00e9pondre aux obligations \r\n l\u00e9gales et r\u00e9glementaires. Les personnes sur lesquelles des informations nominatives ont \u00e9t\u00e9 recueillies ont le droit d'en obtenir \r\n communication aupr\u00e8s de la banque et d'en exiger, le cas \u00e9ch\u00e9ant, la rectification."));
			// Impression 
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(4)).opPlus(1).opPlus(WDAPIPrint.iPosX(20.0)).opPlus(WDAPIPrint.iPosY(240.0)).opPlus(WL_trans).getString());
			// Saut de page 
			WDAPIPrint.iSautePage();
		} finally {
			// Runs on every exit from the try block, so the context opened at the start of this
			// procedure is always closed.
			finExecProcLocale();
		}
	}
	// Processus Locaux

	public void fWD_pL_imprimeETAT_SituationFinanciere() {
		// Prints the financial situation page: monthly income on the left half (X 10) and monthly
		// charges on the right (X 110), each with borrower and co-borrower columns, followed by
		// the debt ratio, borrowing capacity, the legal notice and a page break.
		initExecProcLocale("PL_imprimeETAT_SituationFinanciere");
		try {
			// Monetary locals: a working salary, the two normalised salaries, the two weighted
			// rental incomes and the household income and charge totals. The seven computed ones
			// are filled before any value row is printed.
			WDObjet local_Sal = new WDMonetaire();
			WDObjet local_xrsme = new WDMonetaire();
			WDObjet local_xrsmc = new WDMonetaire();
			WDObjet local_xmrle = new WDMonetaire();
			WDObjet local_xmrlc = new WDMonetaire();
			WDObjet local_xmtrn = new WDMonetaire();
			WDObjet local_xmtcn = new WDMonetaire();
			// Buffer for the legal notice printed at the foot of this page.
			WDObjet local_mention = new WDChaineU();
			
	      
		      WDAPIPrint.iImprimeImage (new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg"),  50.0,  1.0,  160.0,  50.0, 999);
		
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (2)).opPlus (WDAPIPrint.iPosX (70.0)).opPlus (WDAPIPrint.iPosY (40.0)).opPlus ("Analyse situation financiere").getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (7)).opPlus (WDAPIPrint.iPosX (55.0)).opPlus (WDAPIPrint.iPosY (45.0)).opPlus ("_______________________________").getString ());
		
		      // Both section headings sit at Y 70; each block's rows then run 7 units apart from Y
		      // 80 to 115, with the totals at Y 123.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (8)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (70.0)).opPlus ("Revenus mensuels").getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (8)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (70.0)).opPlus ("Charges mensuelles").getString ());
		
		
		      // se variables locales reprennent les cts et les diviseurs par 12 si besoin
		      WDObjet typeSalaireEmprunteur = GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xNTypeSalaire;
		      // Converts the borrower's salary to a monthly figure by type: 1 as is, 2 divided by
		      // 12, 3, 4 and 5 multiplied by 13, 14 or 15 then divided by 12. Example: 2,400 with
		      // type 3 gives 2,400 × 13 / 12 = 2,600. A type outside 1 to 5 leaves local_Sal
		      // unchanged.
		      if (typeSalaireEmprunteur.opEgal("1", 0)) {
		         // mensuel
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire);
		      } else if (typeSalaireEmprunteur.opEgal("2", 0)) {
		         // annuel
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opDiv (12));
		      } else if (typeSalaireEmprunteur.opEgal("3", 0)) {
		         // 13 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (13) .opDiv (12));
		      } else if (typeSalaireEmprunteur.opEgal("4", 0)) {
		         // 14 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (14) .opDiv (12));
		      } else if (typeSalaireEmprunteur.opEgal("5", 0)) {
		         // 15 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (15) .opDiv (12));
		      }
		      // Rounds to two decimals before the suffix is appended and stored. Example: 2,000
		      // with type 3 gives 2,166.666…, rounded to 2,166.67.
		      local_xrsme.setValeur (WDAPIMath.arrondi ( local_Sal, 2) .opPlus ("€"));
		
		      // Resets the working salary so that a co-borrower type outside 1 to 5 yields 0
		      // instead of carrying over the borrower's figure computed just above.
		      local_Sal.setValeur (0);
		      // Same five-way conversion as for the borrower, applied to the co-borrower's salary
		      // field and type.
		      WDObjet typeSalaireCoemprunteur = GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xNTypeSalaire;
		      if (typeSalaireCoemprunteur.opEgal("1", 0)) {
		         // mensuel
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire);
		      } else if (typeSalaireCoemprunteur.opEgal("2", 0)) {
		         // annuel
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opDiv (12));
		      } else if (typeSalaireCoemprunteur.opEgal("3", 0)) {
		         // 13 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (13) .opDiv (12));
		      } else if (typeSalaireCoemprunteur.opEgal("4", 0)) {
		         // 14 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (14) .opDiv (12));
		      } else if (typeSalaireCoemprunteur.opEgal("5", 0)) {
		         // 15 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (15) .opDiv (12));
		      }
		      local_xrsmc.setValeur (WDAPIMath.arrondi ( local_Sal, 2) .opPlus ("€"));
		
		      // Rental income counts only its percentage share: amount × percentage / 100, rounded
		      // to two decimals. Example: 800 with 70 gives 560. The co-borrower's line below
		      // applies the same formula to its own fields.
		      local_xmrle.setValeur (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc .opMult (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xPourcenRevLov) .opDiv (100), 2) .opPlus ("€"));
		      local_xmrlc.setValeur (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc .opMult (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xPourcenRevLov) .opDiv (100), 2) .opPlus ("€"));
		
		      // Household totals add the borrower's and co-borrower's precomputed totals and round
		      // the sum to two decimals; this page does not recompute them from the rows it
		      // prints.
		      local_xmtrn.setValeur (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moTotal_Revenus .opPlus (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moTotal_Revenus), 2) .opPlus ("€"));
		      local_xmtcn.setValeur (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moTotal_Charges .opPlus (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moTotal_Charges), 2) .opPlus ("€"));
		
		      // Column headings: complete pads an empty string with spaces to 27 characters, then
		      // three tabs precede "Emprunteur" and one tab "Coemprunteur", placing them over the
		      // value columns of the rows below. The charges block repeats the same heading at X
		      // 110.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (9)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (75.0)).opPlus (WDAPIChaine.complete( new WDChaineU(""), 27, " ")) .opPlus ("\t") .opPlus ("\t") .opPlus ("\t") .opPlus ("Emprunteur") .opPlus ("\t") .opPlus ("Coemprunteur") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (9)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (75.0)).opPlus (WDAPIChaine.complete( new WDChaineU(""), 27, " ")) .opPlus ("\t") .opPlus ("\t") .opPlus ("\t") .opPlus ("Emprunteur") .opPlus ("\t") .opPlus ("Coemprunteur") .getString ());
		
		      // Each income row: label padded to 27 characters, tab, borrower value dot-padded by
		      // fWD_pltaille, " €", tab, co-borrower value. Salaries and rental income use the
		      // values computed above; the other rows print stored fields directly.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (80.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Salaires nets :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(local_xrsme)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(local_xrsmc)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (87.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Revenus locatifs :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(local_xmrle)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(local_xmrlc)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (94.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Aides au logement :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAideLogement)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAideLogement)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (101.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Allocation familiales :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (108.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Pensions alimentaires :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (115.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Autres revenus :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus)) .opPlus (" €") .getString ());
		      // The household total row is indented to X 30 and has a single value column.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (30.0)) .opPlus (WDAPIPrint.iPosY (123.0)) .opPlus ( WDAPIChaine.complete(new WDChaineU("Total revenus net :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(local_xmtrn)) .opPlus (" €") .getString ());
		
		
		      // Charge labels are padded to 25 characters instead of 27; this first row adds a
		      // second tab after the label where the other charge rows have one.
		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5))
		 	.opPlus (WDAPIPrint.iPosX (110.0))
		 	.opPlus (WDAPIPrint.iPosY (80.0)) 
		 	.opPlus (WDAPIChaine.complete(new WDChaineU( "Loyers :"), 25, " "))
		 	.opPlus ("\t")  
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moLoyer)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moLoyer)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		

		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (87.0))
		 	.opPlus (WDAPIChaine.complete(new WDChaineU("Prêts Immobiliers :"), 25, " "))
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPretImmo)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t")
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPretImmo)) 
		 	.opPlus (" €") 
		 	.getString ());
		 					
	        	WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (94.0))
		 	.opPlus (WDAPIChaine.complete(new WDChaineU("Crédits Voiture :"), 25, " ")) 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCreditVoiture)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCreditVoiture)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		

		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (101.0))
		 	.opPlus (WDAPIChaine.complete(new WDChaineU("Autres crédits :"), 25, " "))
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutreCredit)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutreCredit)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		
		 
		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (108.0))
		 	.opPlus (WDAPIChaine.complete(new WDChaineU("Pension Alimentaire :"), 25, " "))
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		

		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (115.0))
		 	.opPlus ( WDAPIChaine.complete( new WDChaineU("Autres charges : "), 25, " ")) 
		 	.opPlus ("\t") 
		 	.opPlus ( fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges)) 
		 	.opPlus (" €")
		 	.opPlus ("\t") 
		 	.opPlus ( fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		

		      // Total charges sit at X 130 with a single value column, on the same Y 123 as the
		      // income total.
		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5))
		 	.opPlus (WDAPIPrint.iPosX (130.0))
		 	.opPlus (WDAPIPrint.iPosY (123.0)) 
		 	.opPlus ( WDAPIChaine.complete( new WDChaineU("Total Charges Nettes :"), 25, " ")) 
		 	.opPlus ("\t")
		 	.opPlus ( fWD_pltaille(local_xmtcn)) 
		 	.opPlus (" €")
		 	.getString ());
		 		

		 		

		      // The ratio is rounded to two decimals before being multiplied by 100, so it comes
		      // out in whole percent: 0.3349 rounds to 0.33 and gives 33.
		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (75.0)).opPlus (WDAPIPrint.iPosY (135.0))
		 	.opPlus ("Taux Endettement Actuel :")
		 	.opPlus ("\t")
		 	.opPlus (((WDObjet) new WDEntier4(100)).opMult (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_EndetActu, 2))) 
		 	.opPlus (" %")
		 	.getString ());
		 		

		 		
		      // Capacity is rounded to two decimals; the debt limit is multiplied by 100 without
		      // rounding, so 0.33 gives 33.
		      WDAPIPrint.iImprime (((WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (30.0)).opPlus (WDAPIPrint.iPosY (145.0)).opPlus ("Capacité mensuelle d'emprunt :").opPlus ("\t").opPlus (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCapaciteEmprunt, 2)).opPlus (" € pour un taux d'endettement de ").opPlus (((WDObjet) new WDEntier4(100)).opMult ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_LimiteEndette)).opPlus ("%").getString ());
		
		
		      // The notice is built in two steps, the second part appended with opPlus; the
		      // embedded CRLF pairs break it into separate lines.
		      local_mention.setValeur ("Simulation sans valeur contractuelle fournie à titre indicatif sur la base des conditions en vigueur à ce jour chez nos partenaires financiers\r\n – sous réserve de justification des informations fournies et du respect de la réglementation en vigueur - Ce document ne constitue \r\npas un accord de crédit, ni une offre de prêt.\r\n");
		
		      local_mention.setValeur (local_mention.opPlus ("Pour tout crédit immobilier, vous êtes protégés par un délai de réflexion de 10 jours. L'achat est subordonné à l'obtention du prêt. S'il n'est \r\npas obtenu, le vendeur doit rembourser les sommes versées."));
		
		      // The notice prints at Y 250 in font 4, after which the page is closed.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (4)).opPlus (1) .opPlus (WDAPIPrint.iPosX (20.0)).opPlus (WDAPIPrint.iPosY (250.0)).opPlus (local_mention).getString ());
		      WDAPIPrint.iSautePage ();
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Prints the project page: property summary, cost breakdown in two columns (X 25 and X 100),
	 * project total, then the financing plan and its total, the legal notice and a page break.
	 */
	public void fWD_pL_ImprimETAT_Projet()
	{
		initExecProcLocale("PL_ImprimETAT_Projet");
		try
		{
			// PL_ImprimETAT_Projet()
			WDObjet vsZone = new WDChaineU();
			// Label for the energy class and buffer for the legal notice, alongside the zone
			// label.
			WDObjet vsDPE = new WDChaineU();
			WDObjet vsChaineMention = new WDChaineU();
			// Ajout d'une image d'en-tête
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ExemplePC\\Immo-Horizontal.jpg"), 50.0d, 1.0d, 160.0d, 50.0d, 999);
			// Titre : Votre Projet Immobilier
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0d)).opPlus(WDAPIPrint.iPosY(40.0d)).opPlus("Votre Projet Immobilier").getString());
			// Ligne 2 :  ___________________
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0d)).opPlus(WDAPIPrint.iPosY(45.0d)).opPlus("_______________________________").getString());
			// The summary heading at Y 70 is followed by rows 7 units apart, with property type
			// and location at X 25 and the zone, BBC, DPE and HLM values further right.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0d)).opPlus(WDAPIPrint.iPosY(70.0d)).opPlus("Résumé de projet :").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(80.0d)).opPlus("Type de biens :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sTypeBien).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(87.0d)).opPlus("Location de bien :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sLocalisationBien).getString());
			// Libellé de la zone selon son code
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(1, 0))
			{
				// Zone code 1 gives "A", 2 "B1", 3 "B2"; any other code, including 0 or an unset
				// one, falls through to "C".
				vsZone.setValeur("A");
			}
			else if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(2, 0))
			{
				vsZone.setValeur("B1");
			}
			else if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(3, 0))
			{
				vsZone.setValeur("B2");
			}
			else
			{
				vsZone.setValeur("C");
			}
			// Libellé du DPE selon son code
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(1, 0))
			{
				// DPE code 1 gives "A, B, C ou D", 2 "E", 3 "F"; every other code falls through to
				// "G".
				vsDPE.setValeur("A, B, C ou D");
			}
			else if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(2, 0))
			{
				vsDPE.setValeur("E");
			}
			else if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(3, 0))
			{
				vsDPE.setValeur("F");
			}
			else
			{
				vsDPE.setValeur("G");
			}
			// The zone and DPE labels computed above print at X 100 and X 140 on rows 80 and 87,
			// beside the property type and location at X 25.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(80.0d)).opPlus("Zones :").opPlus("\t").opPlus(vsZone).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(87.0d)).opPlus("BBC :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sBBC).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(140.0d)).opPlus(WDAPIPrint.iPosY(80.0d)).opPlus("DPE: :").opPlus("\t").opPlus(vsDPE).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(140.0d)).opPlus(WDAPIPrint.iPosY(87.0d)).opPlus("HLM :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sHLM).getString());
			// Amounts are rounded to two decimals and then dot-padded to 10 characters by
			// fWD_pltaille, so values of different lengths end at the same place after the tab.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(100.0d)).opPlus("Montant Acquisition").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moMontantAcquisition, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(107.0d)).opPlus("Montant Travaux").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moMontantTravaux, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(100.0d)).opPlus("Montant Terrain").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moMontantAcquisition, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(107.0d)).opPlus("Montant Construction").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moMontantConstrution, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(120.0d)).opPlus("Montant Frais Agence").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moFraisAgence, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(127.0d)).opPlus("Montant Frais Garantie").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moFraisGarantie, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(134.0d)).opPlus("Montant Autres Frais").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moAutresFrais, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(120.0d)).opPlus("Montant Frais Notaire").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moFraisNotaire, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(127.0d)).opPlus("Montant Frais Banque").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moFraisBanque, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(50.0d)).opPlus(WDAPIPrint.iPosY(144.0d)).opPlus("Montant Total du Projet").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moCoutTotalProjet, 2))).opPlus(" €").getString());
			// The financing block starts under its own heading at Y 160, with personal
			// contribution and PTZ at X 25 and the employer and other loans at X 100.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0d)).opPlus(WDAPIPrint.iPosY(160.0d)).opPlus("Plan de financement :").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(170.0d)).opPlus("Montant Apport :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moApportPerso, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(177.0d)).opPlus("Montant PTZ :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moMontantPTZ, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(170.0d)).opPlus("Montant Prêt Patronal").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moPret1Logement, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(177.0d)).opPlus("Montant Autres Prêts").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moMontant_AutrePret, 2))).opPlus(" €").getString());
			// The main loan and the financing total print at X 50, like the project total, on rows
			// 187 and 197.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(50.0d)).opPlus(WDAPIPrint.iPosY(187.0d)).opPlus("Montant Prêt Principal").opPlus("\t").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moMontant_Pret_Principal, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(50.0d)).opPlus(WDAPIPrint.iPosY(197.0d)).opPlus("Montant Total du Financement").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moMontant_Total_Financement, 2))).opPlus(" €").getString());
			vsChaineMention.setValeur("Simulation sans valeur contractuelle fournie à titre indicatif sur la base des conditions en vigueur à ce jour chez nos partenaires\r\nfinanciers – sous réserve de justification des informations fournies et du respect de la réglementation en vigueur - Ce document ne \r\nconstitue pas un accord de crédit, ni une offre de prêt.\r\n");
			vsChaineMention.setValeur(vsChaineMention.opPlus("Pour tout crédit immobilier, vous êtes protégés par un délai de réflexion de 10 jours. L'achat est subordonné à l'obtention du prêt. S'il \r\n n'est pas obtenu, le vendeur doit rembourser les sommes versées."));
			// Notice printed at Y 250 in font 4, then the page is closed.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(4)).opPlus(WDAPIPrint.iPosX(20.0d)).opPlus(WDAPIPrint.iPosY(250.0d)).opPlus(vsChaineMention).getString());
			WDAPIPrint.iSautePage();
		}
		finally
		{
			finExecProcLocale();
		}
	}

    /**
     * Prints a five-column comparison of the loans COMPAR_EMPRUNT1 to 5: duration, monthly payment
     * without and with insurance, insurance type, fees, totals and TEG, then the legal notice and
     * a page break. Amounts are rounded to two decimals and padded by fWD_pltaille, columns
     * separated by tabs.
     */
    public void fWD_pL_imrimeETAT_Montant_Mensualite() {
        // Opens the local-procedure context; the matching finExecProcLocale is in the finally
        // block at the end of this method.
        initExecProcLocale("PL_imrimeETAT_Montant_Mensualité") ;
        try {
            // One insurance-type label per compared loan; they are filled by the tests below and
            // then padded to 15 characters when printed.
            WDObjet vWD_typeAssurance_pretA = new WDChaineU() ;
            WDObjet vWD_typeAssurance_pretB = new WDChaineU() ;
            WDObjet vWD_typeAssurance_pretC = new WDChaineU() ;


            WDObjet vWD_typeAssurance_pretD = new WDChaineU() ;

            WDObjet vWD_typeAssurance_pretE = new WDChaineU() ;

            // Buffer for the legal notice printed at the foot of this page.
            WDObjet vWD_info_pret = new WDChaineU() ;


             // *******************************Etat montant et Mensualité ****************


                WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_CourtierPC\\Logo-Horizontal.jpg"), (double) 50, (double) 1, (double) 160, (double) 50, 999) ;


          // *******************************Titre***********************
            WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(
             WDAPIPrint.iPosX((double) 70)).opPlus(WDAPIPrint.iPosY((double) 40)).
             opPlus("Comparatif Mensualités Prêts").getString()) ;

            // Underline row under the title, 5 units lower and starting at X 55.
            WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(
             WDAPIPrint.iPosX((double) 55)).opPlus(WDAPIPrint.iPosY((double) 45)).
             opPlus("_______________________________").getString()) ;

              // première ligne***************************Capacité d'emprunt*********
              WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 80)).opPlus(
             WDAPIPrint.iPosY((double) 70)).opPlus("Capacité d'emprunt:").
             opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,2))).
             opPlus(" €").getString()) ;


              // deuxième ligne***************************  durée du prêt ****
            WDAPIPrint.iImprime(
            ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
            WDAPIPrint.iPosY((double) 80)).opPlus("Durée (mois) :").
            opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").
            opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").
            opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).getString()) ;


            // troisième ligne****Mensualité hors assurance ****
            WDAPIPrint.iImprime(
            ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
            WDAPIPrint.iPosY((double) 87)).opPlus("Mensualité (hors ass.): :").
            opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" €").
            getString()) ;


              vWD_typeAssurance_pretA.setValeur("") ;
              vWD_typeAssurance_pretB.setValeur("") ;
              vWD_typeAssurance_pretC.setValeur("") ;

              vWD_typeAssurance_pretD.setValeur("") ;

              vWD_typeAssurance_pretE.setValeur("") ;

              // Insurance code 2 prints "sur C.I."; every other value, including 0 or an unset
              // code, prints "sur CRD". Each of the five loans is tested on its own.
              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretA.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretA.setValeur("sur CRD") ;
              }
              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretB.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretB.setValeur("sur CRD") ;
              }
              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretC.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretC.setValeur("sur CRD") ;
              }

              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretD.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretD.setValeur("sur CRD") ;
              }

              if (GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2,0)){
                  vWD_typeAssurance_pretE.setValeur("sur C.I.") ;
              } else {
                  vWD_typeAssurance_pretE.setValeur("sur CRD") ;
              }

              // quatrième ligne***************************Type d'assurance *******
              WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 97)).opPlus("Type d'assurance: :").opPlus(
             "\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretA,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretB,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretC,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretD,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(vWD_typeAssurance_pretE,15," ")).getString()) ;


             // cinquième ligne ********Montant mensualité assurance****
             WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 104)).opPlus("Mensualité Assurance :").
             opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" €").
             getString()) ;


              // sixième ligne ***************Mensualité assurance incluse *************
             WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 110)).opPlus("Mensualité (ass. incl.):").
             opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" €").
             getString()) ;


              // septième ligne ****Garantie du prêt ****
             WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 117)).opPlus("Garantie prêt :").opPlus(
             "\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" €").
             getString()) ;


             // huitième ligne ***************Frais de dossier avec banque ************
             WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 124)).opPlus("Frais dossier Bq : :").opPlus(
             "\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" €").
             getString()) ;


             // neuvième ligne*****************Total des intérêts **********
              WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 130)).opPlus("Total intérêts :").opPlus(
             "\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" €").
             getString()) ;

              // dixième ligne**********Total de l'assurance **
               WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 137)).opPlus("Total assurance :").opPlus(
             "\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" €").
             getString()) ;

            // onzième ligne**************Total du coût ***
              WDAPIPrint.iImprime(
             ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
             WDAPIPrint.iPosY((double) 143)).opPlus("Coût total prêt :").opPlus(
             "\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").opPlus("\t").
             opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,2))).opPlus(" €").
             getString()) ;


           // douzième ligne***************Le TEG ***
           WDAPIPrint.iImprime(
            ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX((double) 30)).opPlus(
            WDAPIPrint.iPosY((double) 150)).opPlus("TEG :").opPlus(
            "\t").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").opPlus("\t").
            opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_xTEG,2))).opPlus(" €").
            getString()) ;

            // treizième ligne***************************** Mention impression *********
            vWD_info_pret.setValeur(
             "Simulation sans valeur contractuelle fournie à titre indicatif sur la base des conditions en vigueur à ce jour chez nos partenaires\r\n"
             + "financiers – sous réserve de justification des informations fournies et du respect de la réglementation en vigueur - Ce document ne \r\n"
             + "constitue pas un accord de crédit, ni une offre de prêt.\r\n") ;
            // Appends the second paragraph of the notice; the full text then prints at Y 250 in
            // font 4.
            vWD_info_pret.setValeur(vWD_info_pret.opPlus("Pour tout crédit immobilier, vous êtes protégés par un délai de réflexion de 10 jours. L'achat est subordonné à l'obtention du prêt. S'il \r\n"
             + " n'est pas obtenu, le vendeur doit rembourser les sommes versées.")) ;


            WDAPIPrint.iImprime(
              ((WDObjet) WDAPIPrint.iPolice(4)).opPlus(WDAPIPrint.iPosX((double) 20)).opPlus(
              WDAPIPrint.iPosY((double) 250)).opPlus(vWD_info_pret).getString()) ;


            // ******************* saut de page *****************
          WDAPIPrint.iSautePage() ;
        } finally {
            // Runs on every exit, closing the context opened at the start.
            finExecProcLocale();
        }
    }
	/**
	 * Prints the loan-amount comparison for the same five loans, adding an interest-rate row and a
	 * borrowed-capital row to the monthly-payment rows. Rows run 7 units apart from Y 80 to 157,
	 * followed by the notice and a page break.
	 */
	public void fWD_pl_imprimeETAT_Montant_Pret(  )
	{
		// Opens the local-procedure context; the finally block at the end closes it.
		initExecProcLocale("pl_imprimeETAT_Montant_Pret");
		try {
			// Insurance-type labels for loans 1 to 5, plus the notice buffer declared just below.
			WDObjet vWD_Type_ass1 = new WDChaineU();
			WDObjet vWD_Type_ass2 = new WDChaineU();
			WDObjet vWD_Type_ass3 = new WDChaineU();
			WDObjet vWD_Type_ass4 = new WDChaineU();
			WDObjet vWD_Type_ass5 = new WDChaineU();
			WDObjet vWD_Texte_Mentions = new WDChaineU();
			
			WDAPIPrint.iImprimeImage( new WDChaineU( "C:\\Mes Projets\\Version_SimulateurPC\\Logo-Horizontal.jpg" ), 50.0, 1.0, 160.0, 50.0, 999 );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 2 ) ).opPlus( WDAPIPrint.iPosX( 70.0 ) ).opPlus( WDAPIPrint.iPosY( 40.0 ) ).opPlus( "Comparatif Montants Prêts" ).getString() );
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 7 ) ).opPlus( WDAPIPrint.iPosX( 55.0 ) ).opPlus( WDAPIPrint.iPosY( 45.0 ) ).opPlus( "_______________________________" ).getString() );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 80.0 ) ).opPlus( WDAPIPrint.iPosY( 70.0 ) )
					.opPlus( "Capacité d'emprunt:" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moMensualite_HA, 2 ) ) ).opPlus( " €" ).getString() );
			
			// Durations are printed as stored, dot-padded but not rounded, each followed by two
			// spaces and a tab.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 80.0 ) )
					.opPlus( "Durée (mois) :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).getString() );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 87.0 ) )
					.opPlus( "Taux d'intérêt :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).getString() );
			
			// Borrowed capital per loan, rounded to two decimals and padded.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 94.0 ) )
					.opPlus( "Capital Emprunté :" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).getString() );
			
			vWD_Type_ass1 .setValeur( "" );
			vWD_Type_ass2 .setValeur( "" );
			vWD_Type_ass3 .setValeur( "" );
			vWD_Type_ass4 .setValeur( "" );
			vWD_Type_ass5 .setValeur( "" );
			
			// Test du type assurance Pret 1
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				// Code 2 means "sur C.I." and anything else "sur CRD", the same rule as the
				// monthly-payment comparison and the TEG page; the explicit == true compares the
				// boolean returned by opEgal.
				vWD_Type_ass1 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass1 .setValeur("sur CRD");
			}
			
			// Test du type assurance Pret 2
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass2 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass2 .setValeur("sur CRD");
			}
			
			// Test du type assurance Pret 3
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass3 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass3 .setValeur("sur CRD");
			}
			
			// Test du type assurance Pret 4
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass4 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass4 .setValeur("sur CRD");
			}
			
			// Test du type assurance Pret 5
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass5 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass5 .setValeur("sur CRD");
			}
			
			// Each label is padded to 15 characters so a shorter one does not shift the following
			// columns.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 101.0 ) )
					.opPlus( "Type d'assurance: :" ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass1, 15, " " ) ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass2, 15, " " ) ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass3, 15, " " ) ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass4, 15, " " ) ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass5, 15, " " ) ).getString() );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 108.0 ) )
					.opPlus( "Mensualité Assurance :" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).getString() );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 115.0 ) )
					.opPlus( "Mensualité (ass. incl.):" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).getString() );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 122.0 ) )
					.opPlus( "Garantie prêt :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 129.0 ) )
					.opPlus( "Frais dossier Bq : :" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 136.0 ) )
					.opPlus( "Total intérêts :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 143.0 ) )
					.opPlus( "Total assurance :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 150.0 ) )
					.opPlus( "Coût total prêt :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 157.0 ) )
					.opPlus( "TEG :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).getString() );

			// Same two-paragraph notice as the other comparison pages, split over lines by the
			// embedded CRLF pairs.
			vWD_Texte_Mentions.setValeur("Simulation sans valeur contractuelle fournie à titre indicatif sur la base des conditions en vigueur à ce jour chez nos partenaires\r\n" + 
					"financiers – sous réserve de justification des informations fournies et du respect de la réglementation en vigueur - Ce document ne \r\n" + 
					"constitue pas un accord de crédit, ni une offre de prêt.\r\n");
			vWD_Texte_Mentions.setValeur( vWD_Texte_Mentions.opPlus( "Pour tout crédit immobilier, vous êtes protégés par un délai de réflexion de 10 jours. L'achat est subordonné à l'obtention du prêt. S'il \r\n n'est pas obtenu, le vendeur doit rembourser les sommes versées." ) );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 4 ) ).opPlus( WDAPIPrint.iPosX( 20.0 ) ).opPlus( WDAPIPrint.iPosY( 250.0 ) ).opPlus( vWD_Texte_Mentions ).getString() );
			// Closes the page after the notice.
			WDAPIPrint.iSautePage();
			
		} finally {
			finExecProcLocale();
		}
	}
 // Impression de la page de synthèse de la simulation du prêt principal
 public void fWD_pl_imprimeETAT_Echeances()
 {
  // Left column (X 30) holds capital, duration, rate, first due date and payment without
  // insurance; right column (X 100) holds insurance and deferral details; a cost block follows
  // from Y 120.
  initExecProcLocale("Pl_imprimeETAT_Echeances");
  try
  {
   // Labels for zone, energy class, insurance type and deferral type, plus the notice buffer, each
   // filled before it is printed.
   WDObjet sLibelleZone = new WDChaineU();
   WDObjet sLibelleDPE = new WDChaineU();
   WDObjet sTypeAssurance = new WDChaineU();
   WDObjet sTypeDiffere = new WDChaineU();
   WDObjet sMentions = new WDChaineU();
   WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_CourtierPC\\Logo-Horizontal.jpg"),
     50.0, 1.0, 160.0, 50.0, 999);
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0))
     .opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Simulation du Pr\u00eat :").getString());
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0))
     .opPlus(WDAPIPrint.iPosY(45.0)).opPlus("_______________________________").getString());
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0))
     .opPlus(WDAPIPrint.iPosY(70.0)).opPlus("Caract\u00e9ristique du Pr\u00eat :").getString());
   // Each line is built in two steps: font, position and label first, then the value appended at
   // print time.
   WDObjet ligneCapital = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(80.0)).opPlus("Capital emprunt\u00e9 :").opPlus("\t");
   // The getInstance() result is discarded; the next line reads vWD_PRET_PRINCIPAL through the
   // class name. The same call precedes every field read below.
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneCapital.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneDuree = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(87.0)).opPlus("Dur\u00e9e (mois) :").opPlus("\t").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // Duration is padded but not rounded and has no unit.
   WDAPIPrint.iImprime(ligneDuree.opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite))
     .getString());
   WDObjet ligneTaux = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(94.0)).opPlus("Taux d'int\u00e9r\u00eat :").opPlus("\t").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // Rate rounded to two decimals with a " %" suffix.
   WDAPIPrint.iImprime(ligneTaux.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_xTaux,
     2))).opPlus(" %").getString());
   WDObjet lignePremiereEcheance = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(100.0)).opPlus("Premi\u00e8re \u00e9ch\u00e9ance :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // The date is converted by dateVersChaine without a format argument, whereas the cover page
   // passes "JJ/MM/AAAA" explicitly.
   WDAPIPrint.iImprime(lignePremiereEcheance.opPlus(WDAPIDate.dateVersChaine(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_dEchance))
     .getString());
   WDObjet ligneMensualiteHA = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(115.0)).opPlus("Mensualit\u00e9 (hors ass.):").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneMensualiteHA.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,
     2))).opPlus(" \u20ac").getString());
   // Libellé de la zone géographique (1 = A, 2 = B1, 3 = B2, sinon C)
   GWDPFox_Simulateur_Mac.getInstance();
   if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(1, 0))
   {
    sLibelleZone.setValeur("A");
   }
   else
   {
    GWDPFox_Simulateur_Mac.getInstance();
    if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(2, 0))
    {
     sLibelleZone.setValeur("B1");
    }
    else
    {
     GWDPFox_Simulateur_Mac.getInstance();
     if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(3, 0))
     {
      sLibelleZone.setValeur("B2");
     }
     else
     {
      sLibelleZone.setValeur("C");
     }
    }
   }
   // Libellé de la classe DPE (1 = A à D, 2 = E, 3 = F, sinon G)
   GWDPFox_Simulateur_Mac.getInstance();
   if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(1, 0))
   {
    sLibelleDPE.setValeur("A, B, C ou D");
   }
   else
   {
    GWDPFox_Simulateur_Mac.getInstance();
    if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(2, 0))
    {
     sLibelleDPE.setValeur("E");
    }
    else
    {
     GWDPFox_Simulateur_Mac.getInstance();
     if (GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(3, 0))
     {
      sLibelleDPE.setValeur("F");
     }
     else
     {
      sLibelleDPE.setValeur("G");
     }
    }
   }
   // Insurance and deferral details go in the right column at X 100, starting on the same Y 80 as
   // the capital line.
   WDObjet ligneTypeAssurance = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(80.0)).opPlus("Type d'assurance : :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // Here insurance code 1 prints "Sur Capital Restant Dû" and any other value "Sur Capital
   // Initial"; the comparison pages test code 2 instead, so both rules have to be kept in mind
   // when the codes change.
   if (GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(1, 0))
   {
    sTypeAssurance.setValeur("Sur Capital Restant D\u00fb");
   }
   else
   {
    sTypeAssurance.setValeur("Sur Capital Initial");
   }
   WDAPIPrint.iImprime(ligneTypeAssurance.opPlus(sTypeAssurance)
     .getString());
   WDObjet ligneMensualiteAssurance = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(87.0)).opPlus("Mensualit\u00e9 assurance : :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneMensualiteAssurance.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneTypeDiffere = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(94.0)).opPlus("Type de Diff\u00e9r\u00e9 ::").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // The deferral type is read only when the number of deferred months is positive: 0 or less
   // prints "Pas de Différé"; otherwise type 1 is total and any other type partial. Example: 6
   // months with type 2 gives "Différé  Partiel".
   if (GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_xNbDiffere.opSup(0))
   {
    GWDPFox_Simulateur_Mac.getInstance();
    if (GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_nTypeDiffere.opEgal(1, 0))
    {
     sTypeDiffere.setValeur("Diff\u00e9r\u00e9 Total");
    }
    else
    {
     sTypeDiffere.setValeur("Diff\u00e9r\u00e9  Partiel");
    }
   }
   else
   {
    sTypeDiffere.setValeur("Pas de Diff\u00e9r\u00e9");
   }
   WDAPIPrint.iImprime(ligneTypeDiffere.opPlus(sTypeDiffere)
     .getString());
   WDObjet ligneDureeDiffere = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(100.0)).opPlus("Dur\u00e9e Diff\u00e9r\u00e9 (mois)  :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // The deferral count is rounded to two decimals and padded, printed without a unit.
   WDAPIPrint.iImprime(ligneDureeDiffere.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_xNbDiffere,
     2))).getString());
   WDObjet ligneMensualiteAI = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(110.0)).opPlus("Mensualit\u00e9 (ass. incl.):  :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneMensualiteAI.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,
     2))).opPlus(" \u20ac").getString());
   // Cost block heading at Y 120 in font 8, followed by two columns of cost rows at X 30 and X
   // 100.
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0))
     .opPlus(WDAPIPrint.iPosY(120.0)).opPlus("Cout du Pr\u00eat :").getString());
   WDObjet ligneGarantie = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(130.0)).opPlus("Garantie pr\u00eat :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneGarantie.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneAutresFrais = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(137.0)).opPlus("Autres frais :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // This row reads the project's other-fees amount, not a field of the loan record.
   WDAPIPrint.iImprime(ligneAutresFrais.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moAutresFrais,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneTotalInterets = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(144.0)).opPlus("Total int\u00e9r\u00eats :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneTotalInterets.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneCoutTotal = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0))
     .opPlus(WDAPIPrint.iPosY(150.0)).opPlus("Co\u00fbt total pr\u00eat :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneCoutTotal.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moTotal_Cout,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneFraisBq = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(130.0)).opPlus("Frais dossier Bq : :").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneFraisBq.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneTotalAssurance = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(144.0)).opPlus("Total assurance :").opPlus("\t").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   WDAPIPrint.iImprime(ligneTotalAssurance.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,
     2))).opPlus(" \u20ac").getString());
   WDObjet ligneTEG = ((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0))
     .opPlus(WDAPIPrint.iPosY(150.0)).opPlus("TEG :").opPlus("\t").opPlus("\t").opPlus("\t");
   GWDPFox_Simulateur_Mac.getInstance();
   // TEG rounded to two decimals with a " %" suffix, on the last cost row at Y 150.
   WDAPIPrint.iImprime(ligneTEG.opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_PRET_PRINCIPAL.checkType(GWDCST_Pret.class).mWD_xTEG,
     2))).opPlus(" %").getString());
   // Mentions légales en bas de page
   sMentions.setValeur("Simulation sans valeur contractuelle fournie \u00e0 titre indicatif sur la base des conditions en vigueur \u00e0 ce jour chez nos partenaires\r\nfinanciers \u2013 sous r\u00e9serve de justification des informations fournies et du respect de la r\u00e9glementation en vigueur - Ce document ne \r\nconstitue pas un accord de cr\u00e9dit, ni une offre de pr\u00eat.\r\n");
   // Second notice paragraph appended; the whole text prints at Y 250 in font 4.
   sMentions.setValeur(sMentions.opPlus("Pour tout cr\u00e9dit immobilier, vous \u00eates prot\u00e9g\u00e9s par un d\u00e9lai de r\u00e9flexion de 10 jours. L'achat est subordonn\u00e9 \u00e0 l'obtention du pr\u00eat. S'il \r\n n'est pas obtenu, le vendeur doit rembourser les sommes vers\u00e9es."));
   WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(4)).opPlus(WDAPIPrint.iPosX(20.0))
     .opPlus(WDAPIPrint.iPosY(250.0)).opPlus(sMentions).getString());
   WDAPIPrint.iSautePage();
  }
  finally
  {
   finExecProcLocale();
  }
 }
	
	// Prints the annual amortization table, one line per row of the annual schedule, then ends the page.
	public void fWD_pl_imprimeETAT_Amortissement_Annuel()
	{
		// This page has no logo or title: it starts with the table heading at Y 70 and the column
		// header at Y 80.
		initExecProcLocale("Pl_imprimeETAT_Amortissement_Annuel");
		try
		{


			
			// Vertical cursor for table rows; it starts at 73 and grows by 7 before each row
			// prints, so row n lands at Y 73 + 7n.
			WDObjet vWD_wNbignes = new WDEntier4();
			WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 5 )).opPlus( 2 ).opPlus( WDAPIPrint.iPosX( 10.0 ) ).opPlus( WDAPIPrint.iPosY( 70.0 ) ).opPlus( "Tableau d'amortissement annuel :" ).getString() );
			WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 80.0 ) ).opPlus( "N° :" ).opPlus( "\t" ).opPlus( "Echeance" ).opPlus( "\t" ).opPlus( "Mensualité HA" ).opPlus( "\t" ).opPlus( "Intérêts Mensuels" ).opPlus( "\t" ).opPlus( "Capital Amorti" ).opPlus( "\t" ).opPlus( "Assur. Mensuelle" ).opPlus( "\t" ).opPlus( "Coût Total Amorti" ).opPlus( "\t" ).opPlus( "Coût Total Assur." ).opPlus( "\t" ).opPlus( "Coût Total Prêt" ).opPlus( "\t" ).opPlus( "Cap. Restant Dû" ).getString() );
			vWD_wNbignes.setValeur(73);
			// Row count of the main window's annual schedule looper, read once before the loop;
			// with zero rows only the two headings and the page break are produced.
			WDEntier4 vWD_wNbl = new WDEntier4( WDAPIZoneRepetee.zoneRepeteeOccurrence( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL ) );
			WDObjet vWD_wIno = new WDEntier4( 1);
			// Visits rows 1 to wNbl inclusive; the cursor is never reset in this loop, so row 10,
			// for instance, prints at Y 143.
			while(vWD_wIno.opInfEgal( vWD_wNbl))/* Boucle tant-que (wIno<=wNbl) */
			{
				vWD_wNbignes.setValeur(vWD_wNbignes.opPlus( 7));
				// Cells are read by control name: SAI_ZR_Palier10 first, then Palier1 to Palier9,
				// giving ten tab-separated values for the ten header columns.
				WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 5.0 ) ).opPlus( WDAPIPrint.iPosY( vWD_wNbignes.getDouble() ) ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier10" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier1" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier2" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier3" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier4" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier5" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier6" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier7" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier8" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier9" ) ).getString() );
			
				// opInc advances the row index in place; without it the while condition would
				// never become false.
				vWD_wIno.opInc();
			}
			WDAPIPrint.iSautePage(  );
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	// Prints the monthly amortization table, one line per row of the monthly schedule, then ends the page.
	public void fWD_pl_imprimeETAT_Amortissement_Mensuel()
	{
		// Opens the context for the monthly table; the finally block closes it.
		initExecProcLocale("Pl_imprimeETAT_Amortissement_Mensuel");
		try
		{
			
			// Cursor starts at 80, the header's own Y; the increment runs before the first row
			// prints.
			WDObjet vWD_wNbignes = new WDEntier4();
			WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 5 )).opPlus( WDAPIPrint.iPosX( 10.0 ) ).opPlus( WDAPIPrint.iPosY( 70.0 ) ).opPlus( "Tableau d'amortissement mensuel : " ).getString() );
			WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 80.0 ) ).opPlus( "N° :" ).opPlus( "\t" ).opPlus( "Echeance" ).opPlus( "\t" ).opPlus( "Mensualité HA" ).opPlus( "\t" ).opPlus( "Intérêts Mensuels" ).opPlus( "\t" ).opPlus( "Capital Amorti" ).opPlus( "\t" ).opPlus( "Assur. Mensuelle" ).opPlus( "\t" ).opPlus( "Coût Total Amorti" ).opPlus( "\t" ).opPlus( "Coût Total Assur." ).opPlus( "\t" ).opPlus( "Coût Total Prêt" ).opPlus( "\t" ).opPlus( "Cap. Restant Dû" ).getString() );
			vWD_wNbignes.setValeur(80);
			// Row count of the main window's monthly schedule looper, read once; zero rows means
			// only the headings and the final page break.
			WDEntier4 vWD_wNbl = new WDEntier4( WDAPIZoneRepetee.zoneRepeteeOccurrence( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL ) );
			WDObjet vWD_wIno = new WDEntier4( 1);
			while(vWD_wIno.opInfEgal( vWD_wNbl))/* Boucle tant-que (wIno<=wNbl) */
			{
				// Y is advanced before each print, so row n lands at 80 + 7n on the first page:
				// the first row at 87, the second at 94. A row past Y 277 starts a new page with
				// the header repeated.
				vWD_wNbignes.setValeur(vWD_wNbignes.opPlus( 7));
				// Page capacity: rows 1 to 28 fit on the first page (Y 87 to 276); row 29 would
				// reach 283, so it opens a new page. After the reset a page holds 34 rows, Y 43 to
				// 274.
				if (vWD_wNbignes.opSup(277))
				{
					WDAPIPrint.iSautePage(  );
					// The reset value is used as-is for the row that triggered the break, so that
					// row prints at 43, 13 units under the repeated header at Y 30.
					vWD_wNbignes.setValeur(43);
					WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 30.0 ) ).opPlus( "N° :" ).opPlus( "\t" ).opPlus( "Echeance" ).opPlus( "\t" ).opPlus( "Mensualité HA" ).opPlus( "\t" ).opPlus( "Intérêts Mensuels" ).opPlus( "\t" ).opPlus( "Capital Amorti" ).opPlus( "\t" ).opPlus( "Assur. Mensuelle" ).opPlus( "\t" ).opPlus( "Coût Total Amorti" ).opPlus( "\t" ).opPlus( "Coût Total Assur." ).opPlus( "\t" ).opPlus( "Coût Total Prêt" ).opPlus( "\t" ).opPlus( "Cap. Restant Dû" ).getString() );
				}
				// Same ten cells as the annual table, read from the monthly looper; these rows
				// print at X 30 where the annual rows use X 5.
				WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( vWD_wNbignes.getDouble() ) ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier10" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier1" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier2" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier3" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier4" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier5" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier6" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier7" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier8" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier9" ) ).getString() );
				vWD_wIno.opInc();
			}
			// Closes the last page, whether full or not.
			WDAPIPrint.iSautePage(  );
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * <p>
	 * Routine locale : imprime le comparatif des cinq prêts simulés (durée, mensualités,
	 * assurance, frais, intérêts, coût total et TEG).
	 * @wdname Pl_imprimeETAT_TEG 
	 */
	public void fWD_pl_imprimeETAT_TEG()
	{
		// Same rows as the monthly-payment comparison, 7 units apart from Y 80 to 150, but with no
		// legal notice; the borrowing-capacity line uses font 8 at X 70.
		initExecProcLocale("Pl_imprimeETAT_TEG");

		try
		{
			// Insurance-type labels for the five compared loans, filled by the tests below and
			// padded to 15 characters when printed.
			WDObjet sTypeAssurance1 = new WDChaineU();
			WDObjet sTypeAssurance2 = new WDChaineU();
			WDObjet sTypeAssurance3 = new WDChaineU();
			WDObjet sTypeAssurance4 = new WDChaineU();
			WDObjet sTypeAssurance5 = new WDChaineU();
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg"), 50.0, 1.0, 160.0, 50.0, 999);
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.000)).opPlus(WDAPIPrint.iPosY(40.000)).opPlus("Comparatif Mensualités Prêts").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.000)).opPlus(WDAPIPrint.iPosY(45.000)).opPlus("_______________________________")
					   .getString());
			// The borrowing-capacity figure shown is the first compared loan's borrowed amount,
			// rounded and padded.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(70.000)).opPlus(WDAPIPrint.iPosY(70.000)).opPlus("Capacité d'emprunt:").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, 2))).opPlus(" €").getString());
			// Durations of the five loans, padded but not rounded, each followed by two spaces and
			// a tab.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(80.000)).opPlus("Durée (mois) :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(87.000)).opPlus("Mensualité (hors ass.): :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").getString());
			sTypeAssurance1.setValeur("");
			sTypeAssurance2.setValeur("");
			sTypeAssurance3.setValeur("");
			sTypeAssurance4.setValeur("");
			sTypeAssurance5.setValeur("");
			// Type d'assurance de chaque prêt : "sur C.I." quand mWD_xTypeAssurance vaut 2, sinon "sur CRD" (capital restant dû)
			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance1.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance1.setValeur("sur CRD");
			}

			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance2.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance2.setValeur("sur CRD");
			}

			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance3.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance3.setValeur("sur CRD");
			}

			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance4.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance4.setValeur("sur CRD");
			}

			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance5.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance5.setValeur("sur CRD");
			}

			// Each label padded to 15 characters so a shorter one keeps later columns aligned.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(97.000)).opPlus("Type d'assurance: :").opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance1,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance2,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance3,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance4,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance5,15," ")).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(104.000)).opPlus("Mensualité Assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(110.000)).opPlus("Mensualité (ass. incl.):").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(117.000)).opPlus("Garantie prêt :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(124.000)).opPlus("Frais dossier Bq : :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(130.000)).opPlus("Total intérêts :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(137.000)).opPlus("Total assurance :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(143.000)).opPlus("Coût total prêt :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(150.000)).opPlus("TEG :").opPlus("\t").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").getString());
			// The page ends right after the TEG row; no notice is printed here.
			WDAPIPrint.iSautePage();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Code du procedure locale : {@code PL_ETAT_Rachat}
	 */
	public void fWD_pL_ETAT_Rachat()
	{
		// Prints the loan buyback page: the current loan vWD_ENCOURS in two columns, buyback
		// costs, the new loan vWD_RACHAT in two columns, and the gains taken from main-window
		// fields, each block under its own heading.
		initExecProcLocale("PL_ETAT_Rachat");
		// The remaining-months row subtracts the main window's elapsed-months field from the
		// current loan's payment count: 240 payments with 60 elapsed prints 180.
		try
		{
			// typeAssurance and typeDiffere are reused: set and printed for the current loan, then
			// overwritten and printed for the buyback loan.
			WDObjet typeAssurance=new WDChaineU();
			WDObjet typeDiffere=new WDChaineU();
			WDObjet mentions=new WDChaineU();
			// Impression du logo
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_CourtagePC\\Logo-Horizontal.jpg"),50.0,1.0,160.0,50.0,999);
			// iImprime (titre)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0)).opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Rachat de Pr\u00eat").getString());
			// iImprime (ligne)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0)).opPlus(WDAPIPrint.iPosY(45.0)).opPlus("_______________________________").getString());
			// iImprime (tit_pret)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(60.0)).opPlus("Caracteristique du Pr\u00eat en cours :").getString());
			// iImprime (capital)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(70.0)).opPlus("Capital emprunt\u00e9 :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,2))).getString());
			// iImprime (duree)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(77.0)).opPlus("Dur\u00e9e (mois) :").opPlus("\t").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite).getString());
			// iImprime (taux)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(84.0)).opPlus("Taux d'int\u00e9r\u00eat :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_xTaux,2))).getString());
			// iImprime (date_echeance)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(90.0)).opPlus("Premi\u00e8re \u00e9ch\u00e9ance :").opPlus("\t").opPlus(WDAPIDate.dateVersChaine(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_dEchance)).getString());
			// iImprime (mensualite)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(105.0)).opPlus("Mensualit\u00e9 (hors ass.):").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" \u20ac").getString());
			// iImprime (total_interet)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(112.0)).opPlus("Total int\u00e9rets :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" \u20ac").getString());
			// iImprime (nombre_mois_ecoule)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(120.0)).opPlus("Nombre mois \u00e9coul\u00e9s :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_MOIS_ECOULES).opPlus(" ").getString());
			// iImprime (interet_restant)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(127.0)).opPlus("Int\u00e9rets restant :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_INTERETS_RESTANT,2))).opPlus(" \u20ac").getString());
			// Insurance code 1 prints "Sur Capital Restant Dû", any other value "Sur Capital
			// Initial", the same rule as the main loan summary.
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(1, 0)) {
				typeAssurance.setValeur("Sur Capital Restant D\u00fb");
			} else {
				typeAssurance.setValeur("Sur Capital Initial");
			}
			// iImprime (TYPE_ASS)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(70.0)).opPlus("Type d'assurance : :").opPlus("\t").opPlus(typeAssurance).getString());
			// iImprime (Mensualite_Assurance)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(77.0)).opPlus("Mensualit\u00e9 assurance : :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" \u20ac").getString());
			// Deferral type is consulted only when deferred months exceed 0: type 1 is total, any
			// other partial; 0 or less prints "Pas de Différé".
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_xNbDiffere.opSup(0)) {
				if (GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_nTypeDiffere.opEgal(1, 0)) {
					typeDiffere.setValeur("Diff\u00e9r\u00e9 Total");
				} else {
					typeDiffere.setValeur("Diff\u00e9r\u00e9  Partiel");
				}
			} else {
				typeDiffere.setValeur("Pas de Diff\u00e9r\u00e9");
			}
			// iImprime (TYPE_DIFFERE)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(84.0)).opPlus("Type de Diff\u00e9r\u00e9 ::").opPlus("\t").opPlus(typeDiffere).getString());
			// iImprime (Duree_Differe)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(90.0)).opPlus("Dur\u00e9e Diff\u00e9r\u00e9 (mois)  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_xNbDiffere,2))).opPlus(" \u20ac").getString());
			// iImprime (MENSUALITE_ASS_INCL)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(105.0)).opPlus("Mensualit\u00e9 (ass. incl.):  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" \u20ac").getString());
			// iImprime (TOTAL_ASSURANCE)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(112.0)).opPlus("Total assurance :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" \u20ac").getString());
			// iImprime (Mois restant)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(120.0)).opPlus("Nombre de mois restant :").opPlus("\t").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_ENCOURS.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite.opMoins(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_MOIS_ECOULES)).getString());
			// iImprime (Assurance Reste)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(127.0)).opPlus("Assurance restante :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_ASSURANCE_RESTANTE,2))).opPlus(" \u20ac").getString());
			// Buyback costs: the penalty comes from a main-window field, guarantee and bank fees
			// from the buyback loan record.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(140.0)).opPlus("Frais de Rachat :").getString());
			// iImprime (Penalite_Rachat)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(147.0)).opPlus("P\u00e9nalit\u00e9 de rachat :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_MONTANT_PENALITES_RACHAT,2))).getString());
			// iImprime (Cout_Garantie)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(154.0)).opPlus("Garantie pr\u00eat :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie,2))).opPlus(" \u20ac").getString());
			// iImprime (Frais_Bq)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(154.0)).opPlus("Frais dossier Bq :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moFrais_Bq,2))).opPlus(" \u20ac").getString());
			// iImprime (Infos)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(160.0)).opPlus("Caracterique du pr\u00eat de rachat :").getString());
			// iImprime (capital)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(167.0)).opPlus("Capital emprunt\u00e9 :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,2))).getString());
			// iImprime (duree)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(174.0)).opPlus("Dur\u00e9e (mois) :").opPlus("\t").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite).getString());
			// iImprime (taux)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(181.0)).opPlus("Taux d'int\u00e9r\u00eat :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xTaux,2))).getString());
			// iImprime (date_echeance)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(188.0)).opPlus("Premi\u00e8re \u00e9ch\u00e9ance :").opPlus("\t").opPlus(WDAPIDate.dateVersChaine(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_dEchance)).getString());
			// iImprime (M_HA)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(195.0)).opPlus("Mensualit\u00e9 (hors ass.):").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMensualite_HA,2))).opPlus(" \u20ac").getString());
			// iImprime (total_interet)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(202.0)).opPlus("Total int\u00e9rets :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).opPlus(" \u20ac").getString());
			// iImprime (Total_Cout)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(209.0)).opPlus("Cout total pr\u00eat :").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moTotal_Cout)).opPlus(" \u20ac").getString());
			// Second use of the insurance rule, now for the buyback loan; the label for the
			// current loan is already printed at Y 70, so overwriting the variable leaves that
			// line unchanged.
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(1, 0)) {
				typeAssurance.setValeur("Sur Capital Restant D\u00fb");
			} else {
				typeAssurance.setValeur("Sur Capital Initial");
			}
			// iImprime (TYPE_ASS)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(167.0)).opPlus("Type d'assurance : :").opPlus("\t").opPlus(typeAssurance).getString());
			// iImprime (M_ASS)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(174.0)).opPlus("Mensualit\u00e9 assurance : :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu,2))).opPlus(" \u20ac").getString());
			// Same deferral rule applied to the buyback loan, printed at Y 181 in the right
			// column.
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xNbDiffere.opSup(0)) {
				if (GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_nTypeDiffere.opEgal(1, 0)) {
					typeDiffere.setValeur("Diff\u00e9r\u00e9 Total");
				} else {
					typeDiffere.setValeur("Diff\u00e9r\u00e9  Partiel");
				}
			} else {
				typeDiffere.setValeur("Pas de Diff\u00e9r\u00e9");
			}
			// iImprime (TYPE_DIFFERE)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(181.0)).opPlus("Type de Diff\u00e9r\u00e9 ::").opPlus("\t").opPlus(typeDiffere).getString());
			// iImprime (Duree_Differe)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(188.0)).opPlus("Dur\u00e9e Diff\u00e9r\u00e9 (mois)  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xNbDiffere,2))).opPlus(" \u20ac").getString());
			// iImprime (MENSUALITE_ASS_INCL)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(195.0)).opPlus("Mensualit\u00e9 (ass. incl.):  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moMensualite_AI,2))).opPlus(" \u20ac").getString());
			// iImprime (TOTAL_ASSURANCE)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(202.0)).opPlus("Total assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).opPlus(" \u20ac").getString());
			// iImprime (LIB_TEG)
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(209.0)).opPlus("TEG :").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_RACHAT.checkType(GWDCST_Pret.class).mWD_xTEG).getString());
			// Gain figures come straight from main-window fields, rounded to two decimals and
			// padded; this page does not compute them.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(217.0)).opPlus("Gains financiers de l'operation de rachat :").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(227.0)).opPlus("Gain sur int\u00earets  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Difference_Interets_Rachat,2))).opPlus(" \u20ac").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(234.0)).opPlus("Gain sur assurance  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Difference_Assurance_Rachat,2))).opPlus(" \u20ac").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(240.0)).opPlus("Gain total sur Pr\u00eat  :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Gain_Rachat,2))).opPlus(" \u20ac").getString());
			// Mentions légales en bas de page
			mentions.setValeur("Simulation sans valeur contractuelle fournie \u00e0 titre indicatif sur la base des conditions en vigueur \u00e0 ce jour chez nos partenaires\r\n"+
			"financiers \u2013 sous r\u00e9serve de justification des informations fournies et du respect de la r\u00e9glementation en vigueur - Ce document ne \r\n"+
			"constitue pas un accord de cr\u00e9dit, ni une offre de pr\u00eat.\r\n");
			mentions.setValeur(mentions.opPlus("Pour tout cr\u00e9dit immobilier, vous \u00eates prot\u00e9g\u00e9s par un d\u00e9lai de r\u00e9flexion de 10 jours. L'achat est subordonn\u00e9 \u00e0 l'obtention du pr\u00eat. S'il \r\n n'est pas obtenu, le vendeur doit rembourser les sommes vers\u00e9es."));
			// Printed at Y 250 with the small font 4, below the "total gain" line at Y 240 and at
			// X 20 instead of X 30. The embedded CRLF pairs split the notice over several
			// lines.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(4)).opPlus(WDAPIPrint.iPosX(20.0)).opPlus(WDAPIPrint.iPosY(250.0)).opPlus(mentions).getString());
			// Saut de page après l'impression
			WDAPIPrint.iSautePage();
		} finally
		{
			finExecProcLocale();
		}
	}
  /**
   * Prints the buyback loan's monthly amortisation table with logo and title, paging rows like the
   * main monthly table.
   */
  public void fWD_pL_ETAT_Amortissement_Rachat(){
    initExecProcLocale("PL_ETAT_Amortissement_Rachat"); //$NON-NLS-1$
    try {
      // Single-element arrays hold the row cursor, row count and index; every read and write goes
      // through element 0.
      WDObjet[] refContexteCode = { new WDEntier4() };
      WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg" //$NON-NLS-1$
          ), 50.0, 1.0, 160.0, 50.0, 999);
      //LIGNE 3: Impression du titre---Ajuster les positions pour l'état
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(2))
          .opPlus(WDAPIPrint.iPosX(70.0))
          .opPlus(WDAPIPrint.iPosY(40.0))
          .opPlus("Rachat : Tableau d'amortissement mensuel").getString()); //$NON-NLS-1$
      //Impression d'une ligne de soulignement
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(7))
          .opPlus(WDAPIPrint.iPosX(55.0))
          .opPlus(WDAPIPrint.iPosY(45.0))
          .opPlus("________________________________________").getString()); //$NON-NLS-1$
      //LIGNE 6: impression des entêtes de colonne
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10))
          .opPlus(WDAPIPrint.iPosX(10.0))
          .opPlus(WDAPIPrint.iPosY(60.0))
          .opPlus("N° :") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Echeance") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mensualité HA") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Intérêts Mensuels") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Capital Amorti") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Assur. Mensuelle") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Coût Total Amorti") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Coût Total Assur.") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Coût Total Prêt") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Cap. Restant Dû").getString()); //$NON-NLS-1$
      //Debut impression tableau---Impression des résultats de simulation
      refContexteCode[0].setValeur(73);
      // Row count of the buyback schedule looper, read once before the loop.
      WDObjet[] refContexteCode_0_1 = { new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT)) };
      WDObjet[] refContexteCode_0_2 = { new WDEntier4(1) };
      // Prints rows 1 to the last row inclusive. At 7 units per row from 80, row n lands at 73 +
      // 7n on the first page; a row past Y 277 starts a new page with the header repeated.
      while (refContexteCode_0_2[0].opInfEgal(refContexteCode_0_1[0])) {
        //Ajuster les positions pour l'état
        refContexteCode[0].setValeur(refContexteCode[0].opPlus(7));
        // Capacity: rows 1 to 29 fit on the first page (Y 80 to 276); row 30 reaches 283 and opens
        // a new page where rows restart at 43, 34 per page.
        if (refContexteCode[0].opSup(277)) {
          WDAPIPrint.iSautePage();
          refContexteCode[0].setValeur(43);
          WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(30.0)).opPlus("N° :").opPlus("\t").opPlus("Echeance").opPlus("\t").opPlus("Mensualité HA").opPlus("\t").opPlus("Intérêts Mensuels").opPlus("\t").opPlus("Capital Amorti").opPlus("\t").opPlus("Assur. Mensuelle").opPlus("\t").opPlus("Coût Total Amorti").opPlus("\t").opPlus("Coût Total Assur.").opPlus("\t").opPlus("Coût Total Prêt").opPlus("\t").opPlus("Cap. Restant Dû").getString()); //$NON-NLS-1$
        }
        // Ten cells per row, Palier10 first then Palier1 to Palier9, at X 10 like the header.
        WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10))
            .opPlus(WDAPIPrint.iPosX(10.0))
            .opPlus(WDAPIPrint.iPosY(refContexteCode[0].getDouble()))
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier10")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier1")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier2")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier3")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier4")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier5")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier6")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier7")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier8")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL_RACHAT.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier9")).getString()); //$NON-NLS-1$
        // Advances the row index held in the array; the while test reads the same element.
        refContexteCode_0_2[0].opInc();
      } // fin du pour
      WDAPIPrint.iSautePage();
    }
    finally {
      finExecProcLocale();
    }
  }
  /**
   * Prints the smoothing page: main loan features from vWD_LISSAGE, then a synthesis table of the
   * smoothing looper, paged at fixed row numbers.
   */
  public void fWD_pL_ETAT_Lissage(){
    initExecProcLocale("PL_ETAT_Lissage"); //$NON-NLS-1$
    try {
      // Cursor held in a one-element array, read and written through index 0.
      WDObjet[] refContexteCode = { new WDEntier4() };
      //Impression de l'image d'en-tête
      WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg" //$NON-NLS-1$
          ), 50.0, 1.0, 160.0, 50.0, 999);
      //LIGNE 3: Impression du titre---Ajuster les positions pour l'état
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(2))
          .opPlus(WDAPIPrint.iPosX(70.0))
          .opPlus(WDAPIPrint.iPosY(40.0))
          .opPlus("Lissage de Prêts").getString()); //$NON-NLS-1$
      //Impression d'une ligne de soulignement
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(7))
          .opPlus(WDAPIPrint.iPosX(55.0))
          .opPlus(WDAPIPrint.iPosY(45.0))
          .opPlus("_______________________________").getString()); //$NON-NLS-1$
      // Section heading at Y 70 in font 5, with the feature lines below in two columns at X 30 and
      // X 100.
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(10.0))
          .opPlus(WDAPIPrint.iPosY(70.0))
          .opPlus("Caracteristique prêt principal :").getString()); //$NON-NLS-1$
      //Impression des caractéristiques
      WDObjet ligneCapital = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(30.0))
          .opPlus(WDAPIPrint.iPosY(80.0))
          .opPlus("Capital emprunté :") //$NON-NLS-1$
          .opPlus("\t");
      // The getInstance() result is discarded; the following line reads vWD_LISSAGE through the
      // class name, a pattern repeated before each read.
      GWDPFox_Simulateur_Mac.getInstance();
      WDAPIPrint.iImprime(ligneCapital
          .opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte,2))).getString());
      WDObjet ligneDuree = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(30.0))
          .opPlus(WDAPIPrint.iPosY(87.0))
          .opPlus("Durée (mois) :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      WDAPIPrint.iImprime(ligneDuree
          .opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).getString());
      WDObjet ligneTaux = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(100.0))
          .opPlus(WDAPIPrint.iPosY(80.0))
          .opPlus("Taux d'intérêt :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      WDAPIPrint.iImprime(ligneTaux
          .opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_xTaux,2))).opPlus(" %").getString()); //$NON-NLS-1$
      WDObjet ligneAssurance = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(100.0))
          .opPlus(WDAPIPrint.iPosY(87.0))
          .opPlus("Mensualité assurance :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      // Insurance payment printed as stored, with no rounding or padding.
      WDAPIPrint.iImprime(ligneAssurance
          .opPlus(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu).getString());
      WDObjet ligneTotalInterets = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(70.0))
          .opPlus(WDAPIPrint.iPosY(100.0))
          .opPlus("Total intérêt :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      WDAPIPrint.iImprime(ligneTotalInterets
          .opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_moTotal_Interets,2))).getString());
      WDObjet ligneTotalAssurance = ((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(70.0))
          .opPlus(WDAPIPrint.iPosY(107.0))
          .opPlus("Total assurance :") //$NON-NLS-1$
          .opPlus("\t");
      GWDPFox_Simulateur_Mac.getInstance();
      WDAPIPrint.iImprime(ligneTotalAssurance
          .opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.vWD_LISSAGE.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance,2))).getString());
      // Synthesis heading at Y 120; the column header row follows at Y 130.
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5))
          .opPlus(WDAPIPrint.iPosX(10.0))
          .opPlus(WDAPIPrint.iPosY(120.0))
          .opPlus("Synthèse du plan de FINANCEMENT :").getString()); //$NON-NLS-1$
      WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10))
          .opPlus(WDAPIPrint.iPosX(10.0))
          .opPlus(WDAPIPrint.iPosY(130.0))
          .opPlus("N° :") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Echeance") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mensualité HA") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Prêt 1") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Prêt 2") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Prêt 3") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Prêt 4") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Totale HA") //$NON-NLS-1$
          .opPlus("\t")
          .opPlus("Mens. Totale AI").getString()); //$NON-NLS-1$
      //Debut impression tableau---Impression des résultats de simulation
      refContexteCode[0].setValeur(130);
      // Row count of the smoothing looper, read once before the loop.
      WDObjet[] refContexteCode_0_1 = { new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE)) };
      WDObjet[] refContexteCode_0_2 = { new WDEntier4(1) };
      // Row n first prints at Y 130 + 6n, so rows 1 to 21 use Y 136 to 256.
      while (refContexteCode_0_2[0].opInfEgal(refContexteCode_0_1[0])) {
        //Ajuster les positions pour l'état
        refContexteCode[0].setValeur(refContexteCode[0].opPlus(6));
        // Page breaks are tied to row numbers, not to Y: rows 22, 62, 102 up to 382, forty apart,
        // each open a new page. The | operator evaluates all ten comparisons every pass.
        if (refContexteCode_0_2[0].opEgal(22,0) | refContexteCode_0_2[0].opEgal(62,0) | refContexteCode_0_2[0].opEgal(102,0) | refContexteCode_0_2[0].opEgal(142,0) |
            refContexteCode_0_2[0].opEgal(182,0) | refContexteCode_0_2[0].opEgal(222,0) | refContexteCode_0_2[0].opEgal(262,0) | refContexteCode_0_2[0].opEgal(302,0) |
            refContexteCode_0_2[0].opEgal(342,0) | refContexteCode_0_2[0].opEgal(382,0)) {
          WDAPIPrint.iSautePage();
          // The triggering row prints at 37, 7 units below the repeated header at Y 30; the forty
          // rows 22 to 61 then fill Y 37 to 271.
          refContexteCode[0].setValeur(37);
          WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10))
              .opPlus(WDAPIPrint.iPosX(10.0))
              .opPlus(WDAPIPrint.iPosY(30.0))
              .opPlus("N° :") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Echeance") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mensualité HA") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Prêt 1") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Prêt 2") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Prêt 3") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Prêt 4") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Totale HA") //$NON-NLS-1$
              .opPlus("\t")
              .opPlus("Mens. Totale AI").getString()); //$NON-NLS-1$
        } // FIN SI
        // The first two cells print as read; Palier2 to Palier9 are formatted with the "8.2f"
        // pattern, giving two decimals each.
        WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5))
            .opPlus(WDAPIPrint.iPosX(10.0))
            .opPlus(WDAPIPrint.iPosY(refContexteCode[0].getDouble()))
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier10")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier1")) //$NON-NLS-1$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier2"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier3"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier4"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier5"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier6"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier7"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier8"),"8.2f")) //$NON-NLS-1$  //$NON-NLS-2$
            .opPlus("\t")
            .opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(refContexteCode_0_2[0]).get("SAI_ZR_Palier9"),"8.2f")).getString()); //$NON-NLS-1$  //$NON-NLS-2$
        // Advances the row index held in element 0.
        refContexteCode_0_2[0].opInc();
      } // fin du pour
      WDAPIPrint.iSautePage();
    }
    finally {
      finExecProcLocale();
    }
  }
	/**
	 * Prints the duo loan page: short loan at X 30 and long loan at X 100 with the same six rows,
	 * combined totals, an equivalent-interest figure, and a paged synthesis table.
	 */
	public void fWD_pL_ETAT_Duo() {
	    initExecProcLocale("PL_ETAT_Duo");
	    try {
	        
	        
	        // Vertical cursor for the synthesis rows, set to 150 just before the loop.
	        WDObjet wDN1nature_ligne = new WDEntier4();
	        
	        WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ExempleCreditPC\\Logo-Horizontal.jpg"), 50d, 1d, 160d, 50d, 999);
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70d)).opPlus(WDAPIPrint.iPosY(40d)).opPlus("Prêt Duo").getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55d)).opPlus(WDAPIPrint.iPosY(45d)).opPlus("_______________________________").getString());
	        
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(70d)).opPlus("Caractéristiques des prêts duo :").getString());
	        
	        
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(80d)).opPlus("Capital emprunté :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, 2))).getString());
	        // Duration printed as stored, without padding.
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(87d)).opPlus("Durée (mois) :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(94d)).opPlus("Taux d'intérêt :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_xTaux, 2))).opPlus(" %").getString());
	        // Insurance payment printed as stored, without rounding or padding; the long loan's
	        // line does the same.
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(101d)).opPlus("Mensualité assurance :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(108d)).opPlus("Total intérêt :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30d)).opPlus(WDAPIPrint.iPosY(115d)).opPlus("Total assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).getString());
	        
	        
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(80d)).opPlus("Capital emprunté :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, 2))).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(87d)).opPlus("Durée (mois) :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(94d)).opPlus("Taux d'intérêt :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_xTaux, 2))).opPlus(" %").getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(101d)).opPlus("Mensualité assurance :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(108d)).opPlus("Total intérêt :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100d)).opPlus(WDAPIPrint.iPosY(115d)).opPlus("Total assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).getString());
	        
	        
	        // Combined interest is the sum of the short and long loans' totals, rounded after
	        // adding: 1,200.004 + 3,400.003 = 4,600.007 gives 4,600.01.
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40d)).opPlus(WDAPIPrint.iPosY(122d)).opPlus("Total intérêt Duo:").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Interets.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Interets), 2))).getString());
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(40d)).opPlus(WDAPIPrint.iPosY(129d)).opPlus("Total assurance Duo :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance), 2))).getString());
	        // Passes the reference loan's amount, payment count and rate, plus the summed duo
	        // interest, to the main window's fWD_calcul_Taux_Moyen, and prints the result followed
	        // by "€", neither rounded nor padded here.
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(60d)).opPlus(WDAPIPrint.iPosY(136d)).opPlus("Total intérêts équivalent :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().fWD_calcul_Taux_Moyen(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_ref.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_ref.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite, GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_court.checkType(GWDCST_Pret.class).mWD_moTotal_Interets.opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_long.checkType(GWDCST_Pret.class).mWD_moTotal_Interets), GWDPFox_Simulateur_Mac.getInstance().vWD_DUO_ref.checkType(GWDCST_Pret.class).mWD_xTaux)).opPlus("€").getString());
	        
	        
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(141d)).opPlus("Synthèse du plan de financement :").getString());
	        // Synthesis header at Y 150 with six columns; rows start 7 units lower.
	        WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(150d)).opPlus("N° :").opPlus("\t").opPlus("Echeance").opPlus("\t").opPlus("Mens. Prêt 1").opPlus("\t").opPlus("Mens. Prêt 2").opPlus("\t").opPlus("Mens. Totale HA").opPlus("\t").opPlus("Mens. Totale AI").getString());
	        
	        
	        // Each row of the summary is printed 7 units below the previous one
	        wDN1nature_ligne.setValeur(150);
	        // Row count of the duo synthesis looper, read once before the loop.
	        WDEntier4 wDnbOccurrences = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_DUO));
	        // The for update clause runs opInc; row n first prints at 150 + 7n, so rows 1 to 18
	        // fit (157 to 276) and row 19 opens a new page.
	        for (WDObjet wDrang=new WDEntier4(1);wDrang.opInfEgal(wDnbOccurrences);wDrang.opInc()) {
	            
	            wDN1nature_ligne.setValeur(wDN1nature_ligne.opPlus(7));
	            if (wDN1nature_ligne.opSup(277)) {
	                WDAPIPrint.iSautePage();
	                // After the reset, rows print from Y 43, 34 per page, under the header
	                // repeated at Y 30.
	                wDN1nature_ligne.setValeur(43);
	                WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(30d)).opPlus("N° :").opPlus("\t").opPlus("Echeance").opPlus("\t").opPlus("Mens. Prêt 1").opPlus("\t").opPlus("Mens. Prêt 2").opPlus("\t").opPlus("Mens. Totale HA").opPlus("\t").opPlus("Mens. Totale AI").getString());
	            }
	            WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10d)).opPlus(WDAPIPrint.iPosY(wDN1nature_ligne.getDouble())).opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_DUO.get(wDrang).get("SAI_ZR_Palier10")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_DUO.get(wDrang).get("SAI_ZR_Palier1")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(wDrang).get("SAI_ZR_Palier2")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(wDrang).get("SAI_ZR_Palier3")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(wDrang).get("SAI_ZR_Palier4")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGE.get(wDrang).get("SAI_ZR_Palier5")).getString());
	        
	        }
	        
	        // Closes the last page.
	        WDAPIPrint.iSautePage();
	        
	        
	    } finally {
	        finExecProcLocale();
	    }
	}
	/**
	 * Left-pads a value with dots to 10 characters so values line up after tabs. "1234.56" (7
	 * characters) gives "...1234.56"; a value of 10 or more characters gets no dots and comes back
	 * as is; an empty value gives ten dots.
	 */
	public WDObjet fWD_pltaille(WDObjet ww_msmontant) {
	    initExecProcLocale("pltaille");
	    try {
	        
	        /* Declaration des variables locales */
	        WDObjet wD_lg=new WDEntier4();
	        WDObjet wD_montant = new WDChaineU();
	        WDObjet wDrang = new WDEntier4();
	        
	        
	        // lg is 10 minus the value's length; it is zero or negative for long values, and the
	        // while test below then fails at once.
	        wD_lg.setValeur(((WDObjet) new WDEntier4(10)).opMoins(WDAPIChaine.taille(ww_msmontant)));
	        //En fonction de la taille l'aaffichage en format texte est calculé afin de former l'impression
	        wD_montant.setValeur("");
	        wDrang.setValeur(new WDEntier4(1));
	        // Appends one dot per pass, lg passes in all.
	        while (wDrang.opInfEgal(wD_lg)) {
	            
	            wD_montant.setValeur(wD_montant.opPlus("."));
	            wDrang.opInc();
	            
	        }
	        
	        // The value follows the dots, so padding is always on the left.
	        wD_montant.setValeur(wD_montant.opPlus(ww_msmontant));
	        
	        // The padded text is the return value; finally still runs finExecProcLocale after it
	        // is computed.
	        return (wD_montant);
	    } finally {
	        finExecProcLocale();
	    }
	}
	/**
	 * Prints the deferred smoothing page from vWD_LISSAGED and its looper, with the same layout,
	 * +6 cursor step and fixed page-break rows as the plain smoothing page.
	 */
	public void fWD_pL_ETAT_LissageD() 
	{
		initExecProcLocale("PL_ETAT_LissageD");
		try
		{
			// Declaration des variables locales
			WDObjet vWD_gsCptLigne = new WDEntier4();
			// Code de la procedure
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg"),50.0,1.0,160.0,50.0,999);
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0)).opPlus(WDAPIPrint.iPosY(40.0)).opPlus("Lissage de Pr\u00eats Diff\u00e9r\u00e9s").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0)).opPlus(WDAPIPrint.iPosY(45.0)).opPlus("_______________________________").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(70.0)).opPlus("Caracteristique pr\u00eat principal :").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(80.0)).opPlus("Capital emprunt\u00e9 :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, 2))).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(87.0)).opPlus("Dur\u00e9e (mois) :").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(80.0)).opPlus("Taux d'int\u00e9r\u00eat :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_xTaux, 2))).opPlus(" %").getString());
			// Insurance payment printed as stored, with no rounding or padding.
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(87.0)).opPlus("Mensualit\u00e9 assurance :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(100.0)).opPlus("Total int\u00e9r\u00eat :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.0)).opPlus(WDAPIPrint.iPosY(107.0)).opPlus("Total assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(100.0)).opPlus("Nbre P\u00e9riodes diff. :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_xNbDiffere, 2))).opPlus(" %").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0)).opPlus(WDAPIPrint.iPosY(107.0)).opPlus("Diff\u00e9r\u00e9 total :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_LISSAGED.checkType(GWDCST_Pret.class).mWD_nTypeDiffere, 2))).opPlus(" %").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(120.0)).opPlus("Synth\u00e8se du plan de FINANCEMENT :").getString());
			WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(130.0)).opPlus("N\u00b0 :").opPlus("\t").opPlus("Echeance").opPlus("\t").opPlus("Mensualit\u00e9 HA").opPlus("\t").opPlus("Mens. Pr\u00eat 1").opPlus("\t").opPlus("Mens. Pr\u00eat 2").opPlus("\t").opPlus("Mens. Pr\u00eat 3").opPlus("\t").opPlus("Mens. Pr\u00eat 4").opPlus("\t").opPlus("Mens. Totale HA").opPlus("\t").opPlus("Mens. Totale AI").getString());
			// Cursor starts at 130, the header's Y; the first row prints at 136.
			vWD_gsCptLigne.setValeur(130);
			// Declaration des variables locales
			WDEntier4 vWD_vlNbLigne = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED));
			// Row index from 1 up to the looper's row count inclusive.
			WDObjet vWD_vlI = new WDEntier4(1);
			while (vWD_vlI.opInfEgal(vWD_vlNbLigne))
			{
				// Code de la boucle
				vWD_gsCptLigne.setValeur(vWD_gsCptLigne.opPlus(6));
				// Saut de page et reimpression de l'entete
				if ((vWD_vlI.opEgal(22,0) | vWD_vlI.opEgal(62,0)) | (vWD_vlI.opEgal(102,0) | vWD_vlI.opEgal(142,0)) | (vWD_vlI.opEgal(182,0) | vWD_vlI.opEgal(222,0)) | (vWD_vlI.opEgal(262,0) | vWD_vlI.opEgal(302,0)) | (vWD_vlI.opEgal(342,0) | vWD_vlI.opEgal(382,0)))
				{
					// Reached for rows 22, 62 up to 382, ten values forty apart; the | operators
					// evaluate every comparison.
					WDAPIPrint.iSautePage();
					// The triggering row prints at 37, below the header repeated at Y 30.
					vWD_gsCptLigne.setValeur(37);
					WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(30.0)).opPlus("N\u00b0 :").opPlus("\t").opPlus("Echeance").opPlus("\t").opPlus("Mensualit\u00e9 HA").opPlus("\t").opPlus("Mens. Pr\u00eat 1").opPlus("\t").opPlus("Mens. Pr\u00eat 2").opPlus("\t").opPlus("Mens. Pr\u00eat 3").opPlus("\t").opPlus("Mens. Pr\u00eat 4").opPlus("\t").opPlus("Mens. Totale HA").opPlus("\t").opPlus("Mens. Totale AI").getString());
				}
				// The first two cells print as read; Palier2 to Palier9 use the "8.2f" pattern,
				// two decimals each.
				WDAPIPrint.iImprime(((WDObjet)WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(10.0)).opPlus(WDAPIPrint.iPosY(vWD_gsCptLigne.getDouble())).opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier10")).opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier1")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier2"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier3"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier4"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier5"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier6"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier7"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier8"), "8.2f")).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_SYNTHESE_LISSAGED.get(vWD_vlI).get("SAI_ZR_Palier9"), "8.2f")).getString());
				vWD_vlI.opInc();
			}
			WDAPIPrint.iSautePage();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Shows the "Prêts Duo" entry (index 14) only when the project configuration string equals
	 * "GE"; otherwise it is hidden and unchecked, so the print button never calls fWD_pL_ETAT_Duo.
	 */
	@Override
	public void declarerGlobale(WDObjet [] parametres)
	{
		if (GWDPFox_Simulateur_Mac.getInstance().vWD_gsP_config.opEgal("GE", 0))
		{
			mWD_SEL_Impression.get(14).setProp(EWDPropriete.PROP_VISIBLE, true);
		}
		else
		{
			mWD_SEL_Impression.get(14).setProp(EWDPropriete.PROP_VISIBLE, false);
			// Unchecking is needed as well as hiding, because the print button reads only the
			// entry's value, never its visibility.
			mWD_SEL_Impression.get(14).setValeur(false);
		}
	}
	/**
	 * The window registers no listeners of its own; only the two buttons do.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Creates one instance of each control; initialiserObjet dereferences all four fields, so this
	 * must have run first.
	 */
	@Override
	protected void creerChamps()
	{
	mWD_BTN_Imprimer = new GWDBTN_Imprimer();
	mWD_SEL_Impression = new GWDSEL_Impression();
	mWD_BTN_Fermer = new GWDBTN_Fermer();
	mWD_LIB_Choisissez_les_rubriques_a = new GWDLIB_Choisissez_les_rubriques_a();
	}
	/**
	 * Sets window properties (title "Choix d'impression", size 284 x 391, not resizable), then
	 * initialises each control and registers it by name before terminerInitialisation.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2325185197028256544L);
		super.setChecksum("710768583");
		super.setNom("FEN_Impression");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(284, 391);
		super.setTitre("Choix d'impression");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		// A client area of 282 x 359 leaves room below the buttons, which end at y 349 (325 + 24).
		super.setTailleZoneCliente(282, 359);
		activerEcoute();
		// Each control is initialised before ajouter registers it, under the same name its own
		// setNom sets.
		mWD_BTN_Imprimer.initialiserObjet();
		super.ajouter("BTN_Imprimer", mWD_BTN_Imprimer);
		mWD_SEL_Impression.initialiserObjet();
		super.ajouter("SEL_Impression", mWD_SEL_Impression);
		mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
		mWD_LIB_Choisissez_les_rubriques_a.initialiserObjet();
		super.ajouter("LIB_Choisissez_les_rubriques_\u00e0", mWD_LIB_Choisissez_les_rubriques_a);
		super.terminerInitialisation();
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	/**
	 * getProjet and getEnsemble both return the project singleton whose records the page
	 * procedures read.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	} // class GWDBTN_Imprimer
	
}
