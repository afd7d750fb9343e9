import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

/**
 * Window holding the complementary personal details. Each control on it is two-way bound to a
 * field of a borrower object held in static fields of GWDPFox_Simulateur_Mac.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre {
	/**
	 * Every control below passes this group to setGroupe while it initializes. It must therefore
	 * be assigned before the controls' initialiserObjet runs, or they join a null group.
	 */
	public WDGroupe mWD_GR_RAZ;

	
	
	/**
	 * Tab containing the controls. The controls are inner classes so they can reach the window
	 * through GWDFFEN_Info_Perso_Complement.this.
	 */
	class GWDONG_SansNom1 extends WDOnglet {
		
		
		/**
		 * Drop-down list of contract types, bound to EMPRUNTEUR.sTypeContrat. A row selection
		 * writes straight back to the borrower.
		 */
		class GWDLISTE_Contrat_EM1 extends WDListe {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The window and group are set first so that the remaining setters apply to a
				// control already attached to its parent.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186036771615L);
				super.setChecksum("1239723967");
				super.setNom("LISTE_Contrat_EM1");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(317, 97);
				super.setTailleInitiale(141, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// This binding string and the field read in init and selectionLigne must name the
				// same borrower member, or display and write-back diverge.
				super.setLiaisonVariable("EMPRUNTEUR.sTypeContrat");
				// Items are separated by CRLF, giving 17 entries with "Autre" first.
				// setTriee(false) below keeps this order, so any code relying on row positions
				// depends on it.
				super.setContenuInitial("Autre\r\nCDD\r\nCDI (essai terminé)\r\nCDI (essai en cours)\r\nCNE\r\nGérant de société salarié\r\nGérant de société non salarié\r\nIntérimaire\r\nIntermittent du spectacle\r\nInactifs avec revenus\r\nInactifs sans revenus\r\nInvalide/Handicapé\r\nRetraité/Pré-retraité\r\nRMI/RSA\r\nSaisonnier\r\nSans Profession\r\nTravailleur Non Salarié");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNombreColonne(1);
				// Tab order on this tab runs 2 and 3 for the co-borrower fields, then 12, 13 and
				// 15 for the borrower fields.
				super.setNumTab(15);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2.0d, 2.0d, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				// Listeners are registered before terminerInitialisation so that the selection or
				// modification events of this control are wired once setup completes.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				// getInstance is called only for its side effect. It makes sure the project object
				// exists before its static vWD_EMPRUNTEUR field is read.
				GWDPFox_Simulateur_Mac.getInstance();
				// checkType treats the stored borrower as a GWDCST_Emprunteur before
				// mWD_sTypeContrat is accessed.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTypeContrat);
			}

			@Override
			public void selectionLigne() {
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTypeContrat.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurSelection();			
			}
		} // fin classe
		/**
		 * Created with the outer window instance. Because this is a field initializer, the control
		 * exists as soon as the window object is constructed.
		 */
		public GWDLISTE_Contrat_EM1 mWD_LISTE_Contrat_EM1 = new GWDLISTE_Contrat_EM1();

		
		/**
		 * Entry field for the employer's town, bound to EMPRUNTEUR.sVilleEmployeur.
		 */
		class GWDSAI_Ville4 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// The label and input rectangles share the control width. Here 43 + 138 = 181, the
				// width given to setTailleInitiale. Keep these values in step when resizing.
				super.setRectLibelle(0, 2, 43, 21);
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186036247296L);
				super.setChecksum("1239197368");
				super.setNom("SAI_Ville4");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Ville");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(405, 186);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sVilleEmployeur");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((new WDChaineU("0")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(12);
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
				super.setMasqueAffichage((new WDChaineU("")));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1,
	2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Loads the borrower's employer town into the field when it is displayed.
			 */
			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVilleEmployeur);
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVilleEmployeur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();			
			}

		} // fin class
		public GWDSAI_Ville4 mWD_SAI_Ville4 = new GWDSAI_Ville4();

		
		
		
		
		/**
		 * Entry field for seniority in months, bound to EMPRUNTEUR.nAnciennetée. The member read
		 * and written in code is mWD_nAnciennetee, without the accent.
		 */
		class GWDSAI_Anciennete6 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Here the label takes 99 and the input 82, again totalling the 181 width.
				super.setRectLibelle(0, 2, 99, 21);
				super.setRectCompPrincipal(99, 2, 82, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186036378368L);
				super.setChecksum("1239328440");
				super.setNom("SAI_Anciennete6");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Ancienneté en mois");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(405, 215);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.nAnciennetée");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((new WDChaineU("0")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				// Placeholder text shown while the field is empty. It is not a value written to
				// the borrower.
				super.setIndication("Nbre mois");
				super.setBoutonCalendrier(false);
				super.setNumTab(13);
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
				super.setMasqueAffichage((new WDChaineU("")));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1,
	2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies the stored seniority into the field when it is displayed.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nAnciennetee);
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nAnciennetee.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();			
			}

		} // fin class
		public GWDSAI_Anciennete6 mWD_SAI_Anciennete6 = new GWDSAI_Anciennete6();

		
		

		/**
		 * Entry field labelled "Profession ", bound to COEMPRNTEUR.sProfession. It reads and
		 * writes the co-borrower object, not the borrower object.
		 */
		class GWDSAI_Adresse3 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Here the label takes 84 and the input 328, totalling the 412 width set in
				// setTailleInitiale.
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 328, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186034477730L);
				super.setChecksum("1237427802");
				super.setNom("SAI_Adresse3");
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
				super.setPositionInitiale(627, 127);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sProfession");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((new WDChaineU("0")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(2);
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
				super.setMasqueAffichage((new WDChaineU("")));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1,
	2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The co-borrower is also checked as a GWDCST_Emprunteur, so both parties share
				// the same member layout.
				moiMeme.setValeur(
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sProfession);
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sProfession.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();			
			}

		} // fin class
		public GWDSAI_Adresse3 mWD_SAI_Adresse3 = new GWDSAI_Adresse3();

		



		/**
		 * Entry field for the co-borrower's employer, bound to COEMPRNTEUR.sEmployeur, with the
		 * same 84 + 328 = 412 layout as the profession field above it.
		 */
		class GWDSAI_Employeur3 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 328, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186034608802L);
				super.setChecksum("1237558874");
				super.setNom("SAI_Employeur3");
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
				// It sits 29 pixels below the profession field, at 156 against 127, matching the
				// 25-pixel height plus spacing.
				super.setPositionInitiale(627, 156);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sEmployeur");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((new WDChaineU("0")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(3);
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
				super.setMasqueAffichage((new WDChaineU("")));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1,
	2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the co-borrower's employer into the field when it is displayed.
				moiMeme.setValeur(
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmployeur);
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmployeur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();			
			}

		} // fin class
		public GWDSAI_Employeur3 mWD_SAI_Employeur3 = new GWDSAI_Employeur3();




	} // fin class
} // fin class
