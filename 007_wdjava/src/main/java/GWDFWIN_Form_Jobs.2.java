import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_Form_Jobs extends WDFenetre
{
	

	class GWDBTN_Cancel extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			// The base initialisation runs before any setter, and terminerInitialisation comes
			// last. Every initialiserObjet in this window keeps that same order, and the property
			// setters in between go after the first call and before the last one.
			super.initialiserObjet();
			// The control is bound to the window instance that encloses it, so this inner class
			// needs a live GWDFWIN_Form_Jobs and cannot be created on its own.
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2544426587336609927l);
			super.setChecksum("848410151");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(806,66);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			// 134217727 is 2^27 - 1, the largest size used anywhere in this window, so the size
			// has no practical upper limit. Every control here uses the same value for both axes.
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			// A tab number of -1 keeps the button out of the numbered tab order, which matches
			// setNavigable(false) just above.
			super.setNumTab(-1);
			// 65535 is 0xFFFF, the same value every control in this window gets; no other
			// call-letter value appears here.
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(36);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			// The image and background paths are absolute Windows paths, so they only resolve on a
			// machine where that folder exists.
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Cancel_16_5.gif",0,1);
			super.setStyleLibelleRepos(	2960685,
						creerPolice_GEN("Trebuchet MS",	-11,	0));
			super.setStyleLibelleSurvol(	2960685,
						creerPolice_GEN("Trebuchet MS",	-11,	0));
			super.setStyleLibelleEnfonce(	2960685,
						creerPolice_GEN("Trebuchet MS",	-11,	0));
			// The rest, hover and pressed frames are built from identical arguments, so the
			// button's border looks the same in all three states; changing one state's look means
			// changing its own call.
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(
				17,
				11842740,
				3421236,
				12566463,
				4,4,
				0,
				1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(
				17,
				11842740,
				3421236,
				12566463,
				4,4,
				0,
				1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(
				17,
				11842740,
				3421236,
				12566463,
				4,4,
				0,
				1));
			// setImageFond9Images is called just before setImageFond, so the image set in the next
			// line is used as a nine-image background.
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			
			// activerEcoute has to run before terminerInitialisation so that the listener is in
			// place before the control counts as fully set up.
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the predefined action, so anything the parent
			// class does on a click happens first.
			super.clicSurBoutonGauche();
			// Runs the predefined action with the same code 36 that initialiserObjet passed to
			// setTypeActionPredefinie; if one of the two numbers changes, the other has to change
			// with it, or the click will do something other than what the button was set up for.
			WDActionPredefinie.executeActionPredefinie(36,null);
		}

		@Override
		public void activerEcoute()
		{
			// Only the click listener is switched on, so clicks on this button reach
			// clicSurBoutonGauche; the other fields in this window leave activerEcoute empty and
			// register no listeners.
			super.activerEcouteurClic();
		}

	}


	class GWDSTC_JobsID extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2544426587336740999l);
			super.setChecksum("848540767");
			super.setNom("STC_JobsID");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			// The entry mask "0" differs from the "2" used by the edit fields below, even though
			// this label is also bound to a column of the jobs file.
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("ID");
			super.setNote("");
			super.setCurseurSouris(0);
			// Initial state 1 differs from the 0 given to every other control in this window.
			super.setEtatInitial(1);
			super.setPositionInitiale(635,6);
			super.setTailleInitiale(131,17);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			// The label is bound to the jobsid column of the jobs file, so the text it shows comes
			// from that column rather than from the "ID" caption alone.
			super.setLiaisonFichier("jobs","jobsid");
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(	2960685,
						-1,
						creerPolice_GEN("Trebuchet MS",	-11,	0),
						3);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
				1,
				11842740,
				3421236,
				-1,
				4,4,
				1,
				1));
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			// The animation duration is 300, used together with animation type 2 set above.
			super.setDureeAnimation(300);
			
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * The tab control holds the customer edit fields. Each inner field class comes with a public
	 * instance field that is created when the tab object is created.
	 */
	class GWDTAB_Job extends WDOnglet
	{

		/**
		 * Entry field for the account reference, bound to jobs.cust_accref and limited to 10
		 * characters by setTaille. It is first in the tab order, at 1, and the Name and Address 1
		 * to 3 fields follow it at 2 to 5.
		 */
		class GWDEDT_Cust_Accref extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The caption rectangle is 118 wide and the input starts at x 118, so caption and
				// input sit side by side. 118 + 116 = 234 matches the initial width set below.
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,116,21);
				super.setQuid(2544426587336872071l);
				super.setChecksum("848671383");
				super.setNom("EDT_Cust_Accref");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Account Ref");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Entry is limited to 10 characters, while the name and address fields allow 50.
				super.setTaille(10);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,57);
				super.setTailleInitiale(234,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_accref");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(1);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				// With NullSiVide false, an empty entry is kept as an empty value rather than
				// turned into null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				// The inner frame is drawn from iStyle_Edt.png. The first array has nine entries,
				// one for each cell of a nine-part image, and the second array gives four margins
				// of 4.
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		/**
		 * Created when GWDTAB_Job is created. Its window link is only set once initialiserObjet
		 * runs.
		 */
		public GWDEDT_Cust_Accref mWD_EDT_Cust_Accref = new GWDEDT_Cust_Accref();


		class GWDEDT_Cust_Name extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				// 118 + 246 = 364, which is the initial width set below for this field.
				super.setRectCompPrincipal(118,2,246,21);
				super.setQuid(2544426587336937607l);
				super.setChecksum("848736919");
				super.setNom("EDT_Cust_Name");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Account Name");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Holds up to 50 characters, for the cust_name column.
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Each field sits 31 pixels below the one before it: y 57, 88, 119, 150 and 181.
				// An added field should keep that step.
				super.setPositionInitiale(6,88);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_name");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEDT_Cust_Name mWD_EDT_Cust_Name = new GWDEDT_Cust_Name();


		class GWDEDT_Cust_Address_1 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				// 118 + 244 = 362, the initial width; the three address fields all share this
				// geometry.
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587337003143l);
				super.setChecksum("848802455");
				super.setNom("EDT_Cust_Address_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,119);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The three address fields differ only in their bound column, their vertical
				// position, their altitude and their tab number, each of which goes up by one step
				// per line.
				super.setLiaisonFichier("jobs","cust_address_1");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// The altitude rises 1 to 5 from top to bottom, in the same order as the tab
				// numbers.
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEDT_Cust_Address_1 mWD_EDT_Cust_Address_1 = new GWDEDT_Cust_Address_1();


		class GWDEDT_Cust_Address_2 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587337068679l);
				super.setChecksum("848867991");
				super.setNom("EDT_Cust_Address_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,150);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_address_2");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEDT_Cust_Address_2 mWD_EDT_Cust_Address_2 = new GWDEDT_Cust_Address_2();


		class GWDEDT_Cust_Address_3 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587337134215l);
				super.setChecksum("848933527");
				super.setNom("EDT_Cust_Address_3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 3");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,181);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_address_3");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEDT_Cust_Address_3 mWD_EDT_Cust_Address_3 = new GWDEDT_Cust_Address_3();

	}

}
