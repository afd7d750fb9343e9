import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

public class GWDFWIN_Form_Jobs extends WDFenetre {

	class GWDTAB_Job extends WDOnglet {

		/**
		 * Delivery On Date is a date entry field with a calendar popup, bound to the jobs file.
		 */
		class GWDEDT_Delivery_Date extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 105, 21);
				super.setQuid(2544426587339952263L);
				super.setChecksum("851844497");
				super.setNom("EDT_Delivery_Date");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Delivery On Date");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Every field in this tab uses the same anchoring, 0 with 1000 on all four sides,
				// so none of them moves or stretches when the window is resized.
				super.setPositionInitiale(378, 499);
				super.setTailleInitiale(223, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The date is bound to jobs.delivery_date. It is stored as AAAAMMJJ and typed
				// through the JJ/MM/AAAA mask, so the user enters day first while the file keeps
				// year-month-day order; 25/12/2024 is stored as 20241225.
				super.setLiaisonFichier("jobs", "delivery_date");
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(35);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				// The calendar button opens the popup built by creerChampCalendrierPopup below.
				super.setBoutonCalendrier(true);
				// The tab order runs Delivery On Date (1), Delivery At Time (2), Signed by (3).
				// The Now button and the Delivered box take -1 and stay out of tab navigation,
				// since both are also set as not navigable.
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				// With setNullSiVide(false), an empty date is written as an empty value, not as
				// null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				// The labels share one colour and the Trebuchet MS font, so changing one field's
				// look without the others makes the form uneven.
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				// The inner frame loads its image from an absolute path on the build machine.
				// Moving the template folder breaks this image in every field that repeats the
				// same path.
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355,
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				// activerEcoute is called after every property is set and before
				// terminerInitialisation, so a listener added here would only ever see a fully
				// configured field.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}

			@Override
			public WDCalendrier creerChampCalendrierPopup() {
				return new WDCalendrier() {
					@Override
					public void initialiserObjet() {
						super.initialiserObjet();
						super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
						super.setQuid(2544426587324747786L);
						super.setChecksum("836567628");
						super.setNom("EDT_Delivery_Date");
						super.setType(47);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("");
						super.setCouleur(0);
						super.setCouleurFond(-1);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0, 0);
						super.setTailleInitiale(0, 0);
						super.setPlan(0);
						super.setImage("");
						// The empty bounds, together with the empty start and end dates below,
						// leave the popup free to select any date.
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0, 0);
						super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
						super.setVisibleInitial(true);
						// The popup stores dates in the same AAAAMMJJ format as its edit field, so
						// a date picked here needs no conversion before it goes back into the
						// field.
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true, true, true);
						super.setFormatAffichageMois("MMMM AAAA");
						// The popup shows a today button labelled "today" next to the month title,
						// which is formatted with MMMM AAAA.
						super.setParamBtnAjourdhui(true, "today");
						super.setPresenceLibelle(false);
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 4, 4, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 4, 4, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 4, 4, 1, 1), -234881024, -1, null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 4, 4, 1, 1), -251658240, -1, null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 4, 4, 1, 1), 16777215, 12632256,
								creerPolice_GEN("", 0.0, 2, 4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 4, 4, 1, 1), 16771031, 12632256, null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 4, 4, 1, 1), -1, -1, null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 4, 4, 1, 1), -184549376, -1, null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, 0);
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 4, 4, 1, 1), -1, 0, null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}
		}

		/**
		 * Each control is created when the tab object is built, so the Now button can reach its
		 * sibling fields directly through GWDTAB_Job.this.
		 */
		public GWDEDT_Delivery_Date mWD_EDT_Delivery_Date = new GWDEDT_Delivery_Date();

		/**
		 * Delivered is a one-option checkbox whose ticked state is stored in jobs.delivered.
		 */
		class GWDCBOX_Delivered extends WDInterrupteur {
			class GWDCBOX_Delivered_Option_0 extends WDCaseACocher {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("We have delivered");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			public GWDCBOX_Delivered_Option_0 mWD_CBOX_Delivered_Option_0 = new GWDCBOX_Delivered_Option_0();

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// This box holds a single option, and the field is bound to jobs.delivered with an
				// initial value of "0", so a new record starts unticked.
				super.ajouterOption(this.mWD_CBOX_Delivered_Option_0);
				this.positionnerOptions();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 142, 1);
				super.setRectCompPrincipal(1, 1, 140, 26);
				super.setQuid(2544426587340083335L);
				super.setChecksum("851884015");
				super.setNom("CBOX_Delivered");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Delivered");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(562, 530);
				super.setTailleInitiale(142, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs", "delivered");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(36);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(
						WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, new int[] { 4, 4, 4, 4 }, 14983806, 1, 5));
				activerEcoute();
				// The options are added in initialiserSousObjets, after the box's own frames and
				// check image are set and before terminerInitialisation, so positionnerOptions
				// lays them out inside the final geometry.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDCBOX_Delivered mWD_CBOX_Delivered = new GWDCBOX_Delivered();

		class GWDBTN_Now extends WDBouton {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setQuid(2546348787232072645L);
				super.setChecksum("1015897504");
				super.setNom("BTN_Now");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Now");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(614, 500);
				super.setTailleInitiale(67, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(37);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 1);
				super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				// The base click handling runs before the fields are filled, so anything it does
				// sees the values the user had typed, not the system date and time.
				super.clicSurBoutonGauche();
				// Pressing Now fills both delivery fields and ticks Delivered in one step, so the
				// record reads as delivered at the current system date and time. The value set
				// here is only on screen; it reaches the jobs file through the field bindings, not
				// through this click.
				GWDTAB_Job.this.mWD_EDT_Delivery_Date.setValeur(WDAPIDate.dateSys());
				// heureSys is written into a field stored as HHMM, so only hours and minutes of
				// the current time survive.
				GWDTAB_Job.this.mWD_EDT_Delivery_Time.setValeur(WDAPIDate.heureSys());
				// The tick goes on whatever the box held before, so pressing Now on a job already
				// marked delivered just replaces its date and time.
				GWDTAB_Job.this.mWD_CBOX_Delivered.setValeur(true);
			}

			@Override
			public void activerEcoute() {
				// Only the Now button registers a click listener. The edit fields and the checkbox
				// leave activerEcoute empty, so they react to no events of their own.
				super.activerEcouteurClic();
			}
		}

		public GWDBTN_Now mWD_BTN_Now = new GWDBTN_Now();

		/**
		 * Delivery At Time is an hours-and-minutes entry field with no calendar button.
		 */
		class GWDEDT_Delivery_Time extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 53, 21);
				super.setQuid(2544426587340017799L);
				super.setChecksum("851956494");
				super.setNom("EDT_Delivery_Time");
				super.setType(20003);
				super.setBulle("");
				super.setLibelle("Delivery At Time");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 530);
				super.setTailleInitiale(171, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The time is bound to jobs.delivery_time and stored as HHMM, four digits with no
				// separator, while the user types HH:MM; 14:30 is stored as 1430. The seconds are
				// not kept.
				super.setLiaisonFichier("jobs", "delivery_time");
				super.setTypeSaisie(3);
				super.setFormatMemorise("HHMM");
				super.setMasqueSaisie(new WDChaineU("HH:MM"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(38);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355,
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Delivery_Time mWD_EDT_Delivery_Time = new GWDEDT_Delivery_Time();

		class GWDEDT_Signed_by extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 242, 21);
				super.setQuid(2544426587340214407L);
				super.setChecksum("852013719");
				super.setNom("EDT_Signed_by");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Signed by");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Signed by accepts at most 30 characters and is bound to jobs.signed_by.
				super.setTaille(30);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 437);
				super.setTailleInitiale(360, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "signed_by");
				super.setTypeSaisie(0);
				// The mask "0" is the one this text field is given, and typing is still limited by
				// the size of 30 set above.
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(39);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355,
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
	}
}
