import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	/** 
	 * Déclaration des champs 
	 */ 
	/** 
	 *   GROUPE
	 */
	public WDGroupe mWD_GR_RAZ;

	class GWDONG_SansNom1 extends WDOnglet
	{
		/** 
		 *   SAI_Date_MariageC1
		 */
		public GWDSAI_Date_MariageC1 mWD_SAI_Date_MariageC1 = new GWDSAI_Date_MariageC1();
		/** 
		 *   Co_emprunteur3
		 */
		public GWDCo_emprunteur3 mWD_Co_emprunteur3 = new GWDCo_emprunteur3();
		/** 
		 *   LISTE_Situation_FamilleCo
		 */
		public GWDLISTE_Situation_FamilleCo mWD_LISTE_Situation_FamilleCo = new GWDLISTE_Situation_FamilleCo();
		/** 
		 *   LISTE_RegimeMatrimonial_CO
		 */
		public GWDLISTE_RegimeMatrimonial_CO mWD_LISTE_RegimeMatrimonial_CO = new GWDLISTE_RegimeMatrimonial_CO();
		/** 
		 *   LIB_Situation3
		 */
		public GWDLIB_Situation3 mWD_LIB_Situation3 = new GWDLIB_Situation3();
		/** 
		 *   LIB_Situation5
		 */
		public GWDLIB_Situation5 mWD_LIB_Situation5 = new GWDLIB_Situation5();
		/** 
		 *   SAI_Date_Mariage1
		 */
		public GWDSAI_Date_Mariage1 mWD_SAI_Date_Mariage1 = new GWDSAI_Date_Mariage1();
		/** 
		 *   Emprunteur3
		 */
		public GWDEmprunteur3 mWD_Emprunteur3 = new GWDEmprunteur3();
		/** 
		 *   LISTE_RegimeMatrimonial
		 */
		public GWDLISTE_RegimeMatrimonial mWD_LISTE_RegimeMatrimonial = new GWDLISTE_RegimeMatrimonial();
		/** 
		 *   LISTE_Situation_Famille
		 */
		public GWDLISTE_Situation_Famille mWD_LISTE_Situation_Famille = new GWDLISTE_Situation_Famille();
		/** 
		 *   SAI_Age_Enfants1
		 */
		public GWDSAI_Age_Enfants1 mWD_SAI_Age_Enfants1 = new GWDSAI_Age_Enfants1();
		/** 
		 *   SAI_Nbre_EnfantC1
		 */
		public GWDSAI_Nbre_EnfantC1 mWD_SAI_Nbre_EnfantC1 = new GWDSAI_Nbre_EnfantC1();
		/** 
		 *   SAI_Age_EnfantsC1
		 */
		public GWDSAI_Age_EnfantsC1 mWD_SAI_Age_EnfantsC1 = new GWDSAI_Age_EnfantsC1();
		/** 
		 *   SAI_Nbre_Enfant1
		 */
		public GWDSAI_Nbre_Enfant1 mWD_SAI_Nbre_Enfant1 = new GWDSAI_Nbre_Enfant1();
		/** 
		 *   LIB_Situation2
		 */
		public GWDLIB_Situation2 mWD_LIB_Situation2 = new GWDLIB_Situation2();
		/** 
		 *   LIB_Situation4
		 */
		public GWDLIB_Situation4 mWD_LIB_Situation4 = new GWDLIB_Situation4();

		/**
		 * Second pane of the tab control, labelled "Situation Familiale"; it owns the sixteen
		 * family-situation fields declared above and registers them in a fixed order.
		 */
		class GWDONG_SansNom1_Volet2 extends WDVoletOnglet
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The tab pane is attached to its enclosing tab control before its label, state
				// and children are set, so the sub-controls join a pane that already has a parent
				// tab.
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Situation Familiale");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Sub-controls must be created and registered before terminerInitialisation closes
				// the pane's setup; adding them afterwards would leave them outside the finished
				// pane.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void initialiserSousObjets()
			{
				// Each child is initialised first and only then registered under its name, so the
				// pane never holds a half-built control; the names passed to ajouterFils are the
				// ones the runtime looks controls up by.
				super.initialiserSousObjets();
				mWD_SAI_Date_MariageC1.initialiserObjet();
				super.ajouterFils("SAI_Date_MariageC1",mWD_SAI_Date_MariageC1);
				mWD_Co_emprunteur3.initialiserObjet();
				super.ajouterFils("Co_emprunteur3",mWD_Co_emprunteur3);
				mWD_LISTE_Situation_FamilleCo.initialiserObjet();
				super.ajouterFils("LISTE_Situation_FamilleCo",mWD_LISTE_Situation_FamilleCo);
				mWD_LISTE_RegimeMatrimonial_CO.initialiserObjet();
				super.ajouterFils("LISTE_RegimeMatrimonial_CO",mWD_LISTE_RegimeMatrimonial_CO);
				mWD_LIB_Situation3.initialiserObjet();
				super.ajouterFils("LIB_Situation3",mWD_LIB_Situation3);
				mWD_LIB_Situation5.initialiserObjet();
				super.ajouterFils("LIB_Situation5",mWD_LIB_Situation5);
				mWD_SAI_Date_Mariage1.initialiserObjet();
				super.ajouterFils("SAI_Date_Mariage1",mWD_SAI_Date_Mariage1);
				mWD_Emprunteur3.initialiserObjet();
				super.ajouterFils("Emprunteur3",mWD_Emprunteur3);
				mWD_LISTE_RegimeMatrimonial.initialiserObjet();
				super.ajouterFils("LISTE_RegimeMatrimonial",mWD_LISTE_RegimeMatrimonial);
				mWD_LISTE_Situation_Famille.initialiserObjet();
				super.ajouterFils("LISTE_Situation_Famille",mWD_LISTE_Situation_Famille);
				mWD_SAI_Age_Enfants1.initialiserObjet();
				super.ajouterFils("SAI_Age_Enfants1",mWD_SAI_Age_Enfants1);
				mWD_SAI_Nbre_EnfantC1.initialiserObjet();
				super.ajouterFils("SAI_Nbre_EnfantC1",mWD_SAI_Nbre_EnfantC1);
				mWD_SAI_Age_EnfantsC1.initialiserObjet();
				super.ajouterFils("SAI_Age_EnfantsC1",mWD_SAI_Age_EnfantsC1);
				mWD_SAI_Nbre_Enfant1.initialiserObjet();
				super.ajouterFils("SAI_Nbre_Enfant1",mWD_SAI_Nbre_Enfant1);
				mWD_LIB_Situation2.initialiserObjet();
				super.ajouterFils("LIB_Situation2",mWD_LIB_Situation2);
				mWD_LIB_Situation4.initialiserObjet();
				super.ajouterFils("LIB_Situation4",mWD_LIB_Situation4);
			}
		}
		/** 
		 *   ONG_SansNom1_Volet2
		 */
		public GWDONG_SansNom1_Volet2 mWD_ONG_SansNom1_Volet2 = new GWDONG_SansNom1_Volet2();

		/**
		 * Entry field labelled "Profession", bound to EMPRUNTEUR.sProfession; it reads the value
		 * from the shared borrower object when initialised and writes it back on every change.
		 */
		class GWDSAI_Adresse4 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 328, 21);
				// Putting the field in the mWD_GR_RAZ group lets it be handled together with the
				// other fields of that group.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3242407186035985136L);
				super.setChecksum("1238935208");
				super.setNom("SAI_Adresse4");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Profession ");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 128);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name given here must match the member read in init and written in
				// modification, otherwise display and storage would refer to different data.
				super.setLiaisonVariable("EMPRUNTEUR.sProfession");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
				super.setModeAscenseur(2, 2);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1) ,0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Edt.png", new int[] {1,4,1,2,0,2,1,4,1} ,new int[] {4,4,4,4,} , 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// The change listener is switched on before initialisation ends, so modification
				// runs for edits made once the control is live.
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Loads the current profession from the borrower object into this field when the
			 * window starts.
			 */
			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				// getInstance is called first so the project object holding vWD_EMPRUNTEUR exists
				// before its static member is read; checkType fails rather than returning a wrong
				// type if the variable does not hold a GWDCST_Emprunteur.
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sProfession);
			}
			/**
			 * Copies the field's new content back into the borrower's profession after every edit,
			 * keeping the shared object in step with the screen.
			 */
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sProfession.setValeur(WDContexte.getMoiMeme());
			}
			/**
			 * Only modification events are subscribed to, so among this field's own handlers only
			 * modification fires on user input.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}
		/** 
		 *   SAI_Adresse4
		 */
		public GWDSAI_Adresse4 mWD_SAI_Adresse4 = new GWDSAI_Adresse4();

		/**
		 * Entry field labelled "Employeur", bound to EMPRUNTEUR.sEmployeur; same read-on-init,
		 * write-on-change pattern as the profession field, placed just below it with the next tab
		 * index.
		 */
		class GWDSAI_Employeur4 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 328, 21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3242407186036116224L);
				super.setChecksum("1239066296");
				super.setNom("SAI_Employeur4");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Employeur");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 157);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sEmployeur");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab indices 10, 11 and then 16 give the keyboard order between the three fields;
				// other controls may sit in the gap.
				super.setNumTab(11);
				super.setModeAscenseur(2, 2);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1) ,0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Edt.png", new int[] {1,4,1,2,0,2,1,4,1} ,new int[] {4,4,4,4,} , 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Fills the field from the borrower's employer value when the window starts.
			 */
			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				// Ensures the project object is created before the static borrower variable is
				// read.
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmployeur);
			}
			/**
			 * Writes each edit back to the borrower's employer member.
			 */
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmployeur.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}
		/** 
		 *   SAI_Employeur4
		 */
		public GWDSAI_Employeur4 mWD_SAI_Employeur4 = new GWDSAI_Employeur4();

		/**
		 * Entry field labelled "Code postal", bound to EMPRUNTEUR.xCodePostalEmployeur; it is
		 * narrower than the other two fields (202 wide against 412) and uses a different input
		 * mask.
		 */
		class GWDSAI_Code_postal4 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 118, 21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3242407186036902703L);
				super.setChecksum("1239852775");
				super.setNom("SAI_Code_postal4");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Code postal");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Unlike the two text fields, which pass 0 here, this field passes 5 to setTaille.
				super.setTaille(5);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 186);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.xCodePostalEmployeur");
				super.setTypeSaisie(0);
				// Input mask "29" differs from the "0" used by the text fields, so entry here is
				// constrained differently from the free-text fields.
				super.setMasqueSaisie(new WDChaineU("29"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(16);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				// Automatic clearing is off here while the two text fields have it on, so entering
				// this field does not clear its existing content.
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1) ,0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Edt.png", new int[] {1,4,1,2,0,2,1,4,1} ,new int[] {4,4,4,4,} , 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Fills the postal code from the borrower object when the window starts.
			 */
			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xCodePostalEmployeur);
			}
			/**
			 * Writes each edit of the postal code back to the borrower object.
			 */
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xCodePostalEmployeur.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}
		/** 
		 *   SAI_Code_postal4
		 */
		public GWDSAI_Code_postal4 mWD_SAI_Code_postal4 = new GWDSAI_Code_postal4();
	}
}
