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
 * Window holding extra personal details for the co-borrower. Its controls mirror values held on
 * the project object returned by GWDPFox_Simulateur_Mac.getInstance() and on the main window,
 * rather than keeping their own state.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	/**
	 * Region, birth date and civility controls read this field inside their initialiserObjet, so
	 * it must be assigned before those controls are initialised. Otherwise they are attached to a
	 * null group.
	 */
	public WDGroupe mWD_GR_RAZ;

	/**
	 * Tab whose controls are all created eagerly as field initialisers, in declaration order.
	 */
	class GWDONG_SansNom1 extends WDOnglet
	{
		class GWDCo_emprunteur2 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Each control is attached to the enclosing window instance through
				// GWDFFEN_Info_Perso_Complement.this.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2378187027547331773L);
				super.setChecksum("2070390421");
				super.setNom("Co_emprunteur2");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(721, 37);
				super.setTailleInitiale(145, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(14);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.00d, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				// Listeners are set up before terminerInitialisation. This label's activerEcoute
				// is empty, so it reacts to no events.
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Empty on purpose for a static caption: no listener is enabled.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDCo_emprunteur2 mWD_Co_emprunteur2 = new GWDCo_emprunteur2();

		class GWDLISTE_Region_Co extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2401284162760523173L);
				super.setChecksum("1466948950");
				super.setNom("LISTE_Region_Co");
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
				super.setPositionInitiale(659, 281);
				super.setTailleInitiale(141, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// Also bound by name to COEMPRNTEUR.sRegion, the same variable that init and
				// selectionLigne copy by hand.
				super.setLiaisonVariable("COEMPRNTEUR.sRegion");
				// One item per CRLF-separated line, giving 25 entries with "Autre" first. Keep
				// setTriee(false) so this order is the display order.
				super.setContenuInitial("Autre\r\nAlsace\r\nAquitaine\r\nAuvergne\r\nBasse_Normandie\r\nBourgogne\r\nBretagne\r\nCentre\r\nChampagne-Ardennes\r\nCorse\r\nDépartements Outre-Mer\r\nFranche-Comté\r\nHaute-Normandie\r\nIle-de-France\r\nLanguedoc-Roussillon\r\nLimousin\r\nLorraine\r\nMidi-Pyrenées\r\nNords-Pas-de-Calais\r\nPays-de-Loire\r\nPicardie\r\nPoitou-Charentes\r\nProvence-Alpes-Côtes-d'Azur\r\nRhône-Alpes\r\nTerritoires Outre-Mer");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(15);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNombreColonne(1);
				super.setNumTab(31);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2d, 2d, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.00d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// super.init() runs first so the base setup is finished before the control is
				// overwritten with COEMPRNTEUR.sRegion. If the stored region matches no item, what
				// the list shows is up to WDListe.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegion);
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Writes the selection back to COEMPRNTEUR.sRegion on every selection change, not
				// only when focus leaves. Together with init this keeps the list and the variable
				// in step both ways.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegion.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Without the selection listener, selectionLigne is never called and a new choice
				// never reaches COEMPRNTEUR.sRegion.
				super.activerEcouteurSelection();
			}
		}

		public GWDLISTE_Region_Co mWD_LISTE_Region_Co = new GWDLISTE_Region_Co();

		class GWDSAI_Date_NaissanceCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 83, 21);
				super.setRectCompPrincipal(83, 2, 119, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364978291115L);
				super.setChecksum("1065027889");
				super.setNom("SAI_Date_NaissanceCO");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Date Naissance");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(576, 128);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.dDateNais");
				super.setTypeSaisie(2);
				// Stored as year, month and day digits, so 15 March 1980 is kept as "19800315"
				// whatever mask the system uses for display.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(true);
				super.setNumTab(25);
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
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00d, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// Loads COEMPRNTEUR.dDateNais into the field after the base init. The checkType
				// call requires vWD_COEMPRNTEUR to hold a GWDCST_Emprunteur.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateNais);
			}

			@Override
			public void modification()
			{
				super.modification();
				// Copies the field into dDateNais on each modification, so the variable follows
				// partial typing as well as the final value.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateNais.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is enabled; focus and selection events do not
				// write back for this field.
				super.activerEcouteurModification();
			}

			@Override
			public WDCalendrier creerChampCalendrierPopup()
			{
				// A new popup calendar is built on each call. It keeps the field's name and the
				// same stored format, so a picked day is in the form the field stores.
				return new WDCalendrier()
				{
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
						super.setQuid(2934116095718340824L);
						super.setChecksum("1204068261");
						super.setNom("SAI_Date_NaissanceCO");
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
						// Empty bounds and empty start and end dates leave the selectable range
						// open.
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0, 0);
						// The popup takes Integer.MAX_VALUE as its size limit, while the other
						// controls use 134217727.
						super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
						super.setVisibleInitial(true);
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
						super.setParamBtnAjourdhui(true, "Aujourd'hui");
						super.setPresenceLibelle(false);
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 2d, 2d, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), -1);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 2d, 2d, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.00d, 0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 2d, 2d, 1, 1), -234881024, 0, null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 2d, 2d, 1, 1), -251658240, 0, null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), -1, -1, null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2d, 2d, 1, 1), 11337689, -1, null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2d, 2d, 1, 1), 11337689, -1, null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 2d, 2d, 1, 1), 16777215, 12632256, creerPolice_GEN("", 0.00d, 2, 4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 2d, 2d, 1, 1), 16771031, 16777215, null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 2d, 2d, 1, 1), -1, 0, null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 2d, 2d, 1, 1), -184549376, 0, null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2d, 2d, 1, 1), -1, 0, "", "");
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2d, 2d, 1, 1), -1, -1, null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 2d, 2d, 1, 1), -1, 0, null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), -1, -1, null);
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}
		}

		public GWDSAI_Date_NaissanceCO mWD_SAI_Date_NaissanceCO = new GWDSAI_Date_NaissanceCO();

		class GWDLIB_Situation7 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2401284162760392101L);
				super.setChecksum("1466816054");
				super.setNom("LIB_Situation7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Région");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(575, 281);
				super.setTailleInitiale(78, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.00d, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Empty, so this caption enables no listener.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_Situation7 mWD_LIB_Situation7 = new GWDLIB_Situation7();

		class GWDLISTE_Civilite_CoEmprunteur extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364976718251L);
				super.setChecksum("1063364383");
				super.setNom("LISTE_Civilite_CoEmprunteur");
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
				super.setPositionInitiale(576, 69);
				super.setTailleInitiale(36, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// Four CRLF-separated items, in this fixed order because sorting is off.
				super.setContenuInitial("M.\r\nMme\r\nMelle\r\nSCI");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNombreColonne(1);
				super.setNumTab(2);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2d, 2d, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.00d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// Starts from the value of the civility list on the main window's ONG_CHOIX tab,
				// so both windows show the same civility when this one opens.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_CoEmprunteur);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Writes back to the main-window list when focus leaves. This catches changes that
				// did not go through a line selection.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_CoEmprunteur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Also writes back on each selection, so the main window is updated before focus
				// leaves this control.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_CoEmprunteur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Both listeners are needed: the focus listener drives sortieChamp and the
				// selection listener drives selectionLigne. Dropping either one stops that path of
				// copying the value to the main window.
				super.activerEcouteurFocus();
				super.activerEcouteurSelection();
			}
		}

		public GWDLISTE_Civilite_CoEmprunteur mWD_LISTE_Civilite_CoEmprunteur = new GWDLISTE_Civilite_CoEmprunteur();
	}

}
