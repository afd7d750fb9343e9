import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

/**
 * Window of extra borrower details; its controls read from and write to the shared borrower held
 * by GWDPFox_Simulateur_Mac.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{

	public WDGroupe mWD_GR_RAZ;

	/**
	 * Tab that holds the borrower's additional fields; each control is created as a field of the
	 * tab and set up by its own initialiserObjet().
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{

		public GWDSAI_Date_Entree4 mWD_SAI_Date_Entree4 = new GWDSAI_Date_Entree4();

		class GWDSAI_Date_Entree4 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				// Base initialisation runs first and terminerInitialisation() last; every property
				// setter goes between them.
				super.initialiserObjet();
				// Links the control to its enclosing window; this must come before any setting
				// that refers to the window or its group.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 118, 21);
				// Puts the field in GR_RAZ with the category list, so any action on that group
				// reaches both controls.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186037099327L);
				super.setChecksum("1240142321");
				super.setNom("SAI_Date_Entree4");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Date d'Entrée");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 216);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.dDateEntréeEmployeur");
				super.setTypeSaisie(2);
				// Stored format is year, month, day (for example 20240315), which matches what the
				// bound variable receives; the popup calendar uses the same format, and the two
				// must agree.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setTailleMin(0, 0);
				// Upper size limit of 134217727 (2^27 - 1) in each direction, which leaves the
				// field's size effectively unlimited.
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(true);
				super.setNumTab(17);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				// An empty field keeps its empty value instead of becoming null, so the bound
				// variable gets the empty value.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				// With this setting, a zero value is shown as an empty field.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0d, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				// Texture path is absolute on the build machine; the image is only found if that
				// exact path exists where the window runs.
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0d, 0));
				// Must come before terminerInitialisation() so the modification listener is
				// already attached when the field is set up.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// Called before reading vWD_EMPRUNTEUR so the project object, which holds the
				// shared borrower, is in place first.
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies the borrower's employer-entry date into this field when the field is
				// initialised, so the field starts from the shared EMPRUNTEUR state, not from its
				// empty initial value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateEntreeEmployeur);
			}

			@Override
			public void modification()
			{
				super.modification();
				// Same ordering as in init(): the project instance is requested before the shared
				// borrower is touched.
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the field back into the shared borrower on every change, the reverse of
				// init(); together they keep field and EMPRUNTEUR.dDateEntréeEmployeur in step.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateEntreeEmployeur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Listens for modification events only; without this, modification() would never
				// run and edits would not reach the borrower.
				super.activerEcouteurModification();
			}

			@Override
			public WDCalendrier creerChampCalendrierPopup()
			{
				// Builds the popup calendar opened by the calendar button; it carries the same
				// name as the date field it belongs to.
				return new WDCalendrier()
				{

					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
						super.setQuid(2934116095718340824L);
						super.setChecksum("1204068261");
						super.setNom("SAI_Date_Entree4");
						super.setType(47);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("", "");
						super.setCouleur(0);
						super.setCouleurFond(-1);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0, 26);
						super.setTailleInitiale(0, 0);
						super.setPlan(0);
						super.setImage("");
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0, 0);
						// Here the limit is Integer.MAX_VALUE, which also leaves the calendar's
						// size effectively unlimited.
						super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
						super.setVisibleInitial(true);
						// Must match the stored format of the owning date field so a date picked
						// here is read back correctly.
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true, true, true);
						super.setFormatAffichageMois("MMMM AAAA");
						super.setParamBtnAjourdhui(true, "Aujourd\'hui");
						super.setPresenceLibelle(false);
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 2.0d, 2.0d, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), -1);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 2.0d, 2.0d, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 2.0d, 2.0d, 1, 1), -234881024, 0, null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 2.0d, 2.0d, 1, 1), -251658240, 0, null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), -1, -1, null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2.0d, 2.0d, 1, 1), 11337689, -1, null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2.0d, 2.0d, 1, 1), 11337689, -1, null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 2.0d, 2.0d, 1, 1), 16777215, 12632256, creerPolice_GEN("", 0.0d, 2, 4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 2.0d, 2.0d, 1, 1), 16771031, 16777215, null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 2.0d, 2.0d, 1, 1), -1, 0, null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 2.0d, 2.0d, 1, 1), -184549376, 0, null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), -1, 0, "", "");
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), -1, -1, null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 2.0d, 2.0d, 1, 1), -1, 0, null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), -1, -1, null);
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}

		}

		public GWDLIB_Cat_Prof13 mWD_LIB_Cat_Prof13 = new GWDLIB_Cat_Prof13();

		/**
		 * Static caption shown in front of the category list; it is not bound to any variable.
		 */
		class GWDLIB_Cat_Prof13 extends WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186037230399L);
				super.setChecksum("1240180927");
				super.setNom("LIB_Cat_Prof13");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Catégorie Professionnelle");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 71);
				super.setTailleInitiale(139, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0d, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: static labels register no event listener.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDLIB_Cat_Prof14 mWD_LIB_Cat_Prof14 = new GWDLIB_Cat_Prof14();

		/**
		 * Static caption shown in front of the work-contract line; it is not bound to any
		 * variable.
		 */
		class GWDLIB_Cat_Prof14 extends WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186037361471L);
				super.setChecksum("1240311999");
				super.setNom("LIB_Cat_Prof14");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Contrat de Travail");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 97);
				super.setTailleInitiale(139, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0d, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEmprunteur9 mWD_Emprunteur9 = new GWDEmprunteur9();

		/**
		 * Static heading of the borrower section, set in a larger 19-size font.
		 */
		class GWDEmprunteur9 extends WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186036509456L);
				super.setChecksum("1239459984");
				super.setNom("Emprunteur9");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(317, 36);
				super.setTailleInitiale(171, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.0d, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2.0d, 2.0d, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDLISTE_Categ_Pro_EM1 mWD_LISTE_Categ_Pro_EM1 = new GWDLISTE_Categ_Pro_EM1();

		class GWDLISTE_Categ_Pro_EM1 extends WDListe
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Same group as the entry-date field; both are handled together through GR_RAZ.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186036640528L);
				super.setChecksum("1239592880");
				super.setNom("LISTE_Categ_Pro_EM1");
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
				super.setPositionInitiale(317, 71);
				super.setTailleInitiale(141, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sCategoriePro");
				// Choices are separated by CRLF and kept in this order, since setTriee(false)
				// leaves them unsorted; adding or renaming an entry changes what can be stored in
				// sCategoriePro.
				super.setContenuInitial("Artisan\r\nAgent de maîtrise\r\nAssimilé Cadre\r\nAutre\r\nCadre\r\nCommerçant\r\nDemandeur d\'emploi\r\nDirigeant\r\nEmployé\r\nEtudiant(e)\r\nExploitant agricole\r\nFonctionnaire\r\nFonctionnaire hors classe A\r\nHomme/Femme au foyer\r\nIntermittent\r\nMilitaire\r\nOuvrier\r\nProfession libérale\r\nRetraité (cadre ou assimilé)\r\nSans Activité\r\nSans Profession");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNombreColonne(1);
				super.setNumTab(14);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				// The list does not hand back a value for programmatic use; the selection is
				// passed to the borrower by hand in selectionLigne().
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2.0d, 2.0d, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the borrower's stored category into the list at start, so a value set
				// elsewhere shows as the current selection.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCategoriePro);
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				// Stores the chosen category in the shared borrower each time a row is selected;
				// with no selection listener this would never be called.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCategoriePro.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Listens for selection events, the hook that drives selectionLigne().
				super.activerEcouteurSelection();
			}

		}

	}

}
