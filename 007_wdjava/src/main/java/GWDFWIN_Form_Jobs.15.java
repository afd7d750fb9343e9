import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window holding the jobs form. Each control below sets its window and, except the tick label, its
 * group from this outer instance, so controls only initialise inside a live window object.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre
{
	/**
	 * Shared group for the three service switches and the two envelope fields. Each of those
	 * controls passes this reference to setGroupe while it initialises.
	 */
	public WDGroupe mWD_GR_service;

	// Job tab: courier, overnight and budget service switches, a tick label and the envelope entry fields.
	class GWDTAB_Job extends WDOnglet
	{
		/**
		 * Switch bound to the jobs courier_service column. Its one checkbox option is created by a
		 * field initialiser, so the option already exists when initialiserSousObjets adds it.
		 */
		class GWDCBOX_Courier_Service extends WDInterrupteur
		{
			/**
			 * The single checkbox option. Overnight and Budget use the same style calls, so change
			 * all three together to keep them looking alike.
			 */
			class GWDCBOX_Courier_Service_Option_0 extends WDCaseACocher
			{
				/**
				 * super.initialiserObjet runs first and terminerInitialisation runs last. Any
				 * setter added here belongs between those two calls.
				 */
				@Override public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle("Courier");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setStyleCoche( 15 , 2960685 , 16777215 , 786444 , 786444 );
					setStyleLibelleOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					setStyleLibelleSousOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					terminerInitialisation();
				}
			}
			public GWDCBOX_Courier_Service_Option_0 mWD_CBOX_Courier_Service_Option_0 = new GWDCBOX_Courier_Service_Option_0();
			/**
			 * ajouterOption must come before positionnerOptions, or the option is not there to be
			 * laid out.
			 */
			@Override public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption( mWD_CBOX_Courier_Service_Option_0 );
				positionnerOptions();
			}
			/**
			 * Order matters here. Base setup runs first, then the property setters, then
			 * activerEcoute, then initialiserSousObjets (which adds the option), then
			 * terminerInitialisation. The option is therefore attached only after every switch
			 * property is set.
			 */
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				// The label rect and the component rect both fit the 84 by 28 size set below. The
				// component spans x 1 to 83 and y 1 to 27.
				setRectLibelle( 0 , 0 , 84 , 1 );
				setRectCompPrincipal( 1 , 1 , 82 , 26 );
				setQuid(2546673361855814966L);
				setChecksum("666189836");
				setNom("CBOX_Courier_Service");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				// The switches sit at x 143, 233 and 323, each 84 wide. That leaves a 6-pixel gap
				// (143 + 84 = 227, then 233) between neighbours. Moving one means shifting the
				// others to keep the spacing.
				setPositionInitiale( 143 , 79 );
				setTailleInitiale( 84 , 28 );
				// Starts unticked with "0". The binding on the next lines ties the stored value to
				// the jobs.courier_service column.
				setValeurInitiale("0");
				setPlan(0);
				// Binds to file "jobs", item "courier_service". Renaming that item breaks the
				// link.
				setLiaisonFichier("jobs","courier_service");
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				// Tab order runs 2, 3, 4 across the three switches, then 5 and 6 for the envelope
				// fields. Inserting a control means renumbering the rest.
				setNumTab(2);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions( false , 1 , true , true , false );
				setLookVista(false);
				setPresenceLibelle(false);
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , -1 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setImageCoche( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif" , 6 );
				setStyleModeVista( 64 , 1 , 1 , 2 , true , 16777215 );
				setBandeauSelectionVista( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png" , new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] { 4, 4, 4, 4} , 14983806 , 1 , 5 ));
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			/**
			 * Left empty on purpose, so this switch registers no event handlers of its own.
			 */
			@Override public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Courier_Service mWD_CBOX_Courier_Service = new GWDCBOX_Courier_Service();
		/**
		 * Same layout as the courier switch, shifted 90 pixels right and bound to
		 * jobs.overnight_service.
		 */
		class GWDCBOX_Overnight_Service extends WDInterrupteur
		{
			class GWDCBOX_Overnight_Service_Option_0 extends WDCaseACocher
			{
				@Override public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle("Overnight");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setStyleCoche( 15 , 2960685 , 16777215 , 786444 , 786444 );
					setStyleLibelleOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					setStyleLibelleSousOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					terminerInitialisation();
				}
			}
			public GWDCBOX_Overnight_Service_Option_0 mWD_CBOX_Overnight_Service_Option_0 = new GWDCBOX_Overnight_Service_Option_0();
			@Override public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption( mWD_CBOX_Overnight_Service_Option_0 );
				positionnerOptions();
			}
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				setRectLibelle( 0 , 0 , 84 , 1 );
				setRectCompPrincipal( 1 , 1 , 82 , 26 );
				setQuid(2546673379037916015L);
				setChecksum("668421705");
				setNom("CBOX_Overnight_Service");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale( 233 , 79 );
				setTailleInitiale( 84 , 28 );
				setValeurInitiale("0");
				setPlan(0);
				setLiaisonFichier("jobs","overnight_service");
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setNumTab(3);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions( false , 1 , true , true , false );
				setLookVista(false);
				setPresenceLibelle(false);
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , -1 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setImageCoche( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif" , 6 );
				setStyleModeVista( 64 , 1 , 1 , 2 , true , 16777215 );
				setBandeauSelectionVista( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png" , new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] { 4, 4, 4, 4} , 14983806 , 1 , 5 ));
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Overnight_Service mWD_CBOX_Overnight_Service = new GWDCBOX_Overnight_Service();
		/**
		 * Last switch, at x 323. Its right edge, 323 + 84 = 407, lines up with the tick label's
		 * right edge, 53 + 354.
		 */
		class GWDCBOX_Budget_Service extends WDInterrupteur
		{
			class GWDCBOX_Budget_Service_Option_0 extends WDCaseACocher
			{
				@Override public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle("Budget");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setStyleCoche( 15 , 2960685 , 16777215 , 786444 , 786444 );
					setStyleLibelleOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					setStyleLibelleSousOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					terminerInitialisation();
				}
			}
			public GWDCBOX_Budget_Service_Option_0 mWD_CBOX_Budget_Service_Option_0 = new GWDCBOX_Budget_Service_Option_0();
			@Override public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption( mWD_CBOX_Budget_Service_Option_0 );
				positionnerOptions();
			}
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				setRectLibelle( 0 , 0 , 84 , 1 );
				setRectCompPrincipal( 1 , 1 , 82 , 26 );
				setQuid(2546673391925180465L);
				setChecksum("670784270");
				setNom("CBOX_Budget_Service");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale( 323 , 79 );
				setTailleInitiale( 84 , 28 );
				setValeurInitiale("0");
				setPlan(0);
				setLiaisonFichier("jobs","budget_service");
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(4);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setNumTab(4);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions( false , 1 , true , true , false );
				setLookVista(false);
				setPresenceLibelle(false);
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , -1 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setImageCoche( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif" , 6 );
				setStyleModeVista( 64 , 1 , 1 , 2 , true , 16777215 );
				setBandeauSelectionVista( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png" , new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] { 4, 4, 4, 4} , 14983806 , 1 , 5 ));
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Budget_Service mWD_CBOX_Budget_Service = new GWDCBOX_Budget_Service();
		/**
		 * Static prompt above the switches. It calls no setGroupe, so it stays outside the service
		 * group, and it has no file binding.
		 */
		class GWDSTC_NoName1 extends WDLibelle
		{
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setQuid(2546673658218719950L);
				setChecksum("676350553");
				setNom("STC_NoName1");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Tick acceptable service");
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				// Spans x 53 to 407, so it covers all three switches below it at y 79.
				setPositionInitiale( 53 , 54 );
				setTailleInitiale( 354 , 20 );
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(5);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse(0);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle( 2960685 , -1 , creerPolice_GEN("Trebuchet MS",-11d,0) , 3 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				activerEcoute();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDSTC_NoName1 mWD_STC_NoName1 = new GWDSTC_NoName1();
		/**
		 * Envelope count entry, bound to jobs.no_envelope. It uses input type 1 with the mask "9
		 * 999", which differs from the weight field's type 7.
		 */
		class GWDEDT_No_Envelope extends WDChampSaisieSimple
		{
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				// The caption takes 103 pixels and the input box 36. Together they give the 139
				// width set below, so widening one means shrinking the other.
				setRectLibelle( 0 , 2 , 103 , 21 );
				setRectCompPrincipal( 103 , 2 , 36 , 21 );
				setQuid(2546673903033484639L);
				setChecksum("678025432");
				setNom("EDT_No_Envelope");
				setType(20004);
				setBulle("");
				setLibelle("No. Envelopes");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale( 49 , 125 );
				setTailleInitiale( 139 , 25 );
				// Starts empty rather than "0", unlike the switches. setNullSiVide(false) below
				// applies to that empty value.
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("jobs","no_envelope");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9 999"));
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(5);
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(2);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] { 4, 4, 4, 4} , 16777215 , 1 , 5 ));
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
				activerEcoute();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDEDT_No_Envelope mWD_EDT_No_Envelope = new GWDEDT_No_Envelope();
		/**
		 * Envelope weight entry, bound to jobs.wt_envelope, with the signed mask "+999 999,9"
		 * shown literally.
		 */
		class GWDEDT_Wt_Envelope extends WDChampSaisieSimple
		{
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				// The caption (136) plus the input (66) equals the 202 width set below.
				setRectLibelle( 0 , 2 , 136 , 21 );
				setRectCompPrincipal( 136 , 2 , 66 , 21 );
				setQuid(2546673971755336937L);
				setChecksum("680401010");
				setNom("EDT_Wt_Envelope");
				setType(20004);
				setBulle("");
				setLibelle("Weight Envelope Kg");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				// Starts at x 211, which leaves 23 pixels after the count field ends at 49 + 139 =
				// 188. Both fields share y 125.
				setPositionInitiale( 211 , 125 );
				setTailleInitiale( 202 , 25 );
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("jobs","wt_envelope");
				setTypeSaisie(7);
				setMasqueSaisie(new WDChaineU("+999 999,9"));
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				// Tab stop 6 is the last one on this tab.
				setNumTab(6);
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(2);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] { 4, 4, 4, 4} , 16777215 , 1 , 5 ));
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
				activerEcoute();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDEDT_Wt_Envelope mWD_EDT_Wt_Envelope = new GWDEDT_Wt_Envelope();
	}

}
