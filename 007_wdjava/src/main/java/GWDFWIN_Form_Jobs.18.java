import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

/**
 * Job form window; the controls below are built as inner classes so each can reach the enclosing
 * window through GWDFWIN_Form_Jobs.this.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre
{
	// Controls declarations
	public WDGroupe mWD_GR_service;
	
	// Tab declarations
	class GWDTAB_Job extends WDOnglet
	{
		// Controls declarations
		class GWDEDT_Specified_Del_Date extends WDChampSaisieSimple
		{
			/**
			 * Sets every property between the base initialiserObjet call and
			 * terminerInitialisation. The setters are meant to run after the base setup and before
			 * initialisation is closed, so keep new settings inside that span.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_service);
				// The caption takes the first 188 px and the input starts at x=188 with a width of
				// 106, so 188 + 106 = 294 matches the initial width set below. Change both
				// rectangles together with setTailleInitiale.
				super.setRectLibelle(0, 2, 188, 21);
				super.setRectCompPrincipal(188, 2, 106, 21);
				super.setQuid(2546677197334328766L);
				super.setChecksum("739000755");
				super.setNom("EDT_Specified_Del_Date");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Specific Delivery Date (if required)");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Sits at y=406, 45 px above the time field at y=451, and in the same column x=49.
				super.setPositionInitiale(49, 406);
				super.setTailleInitiale(294, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "specified_del_date");
				super.setTypeSaisie(2);
				// The value is held as year-month-day digits while the user types and sees
				// day/month/year. The popup calendar below uses the same stored format, so the two
				// exchange values in one layout.
				super.setFormatMemorise("AAAAMMJJ");
				// This mask only controls what the user types. The stored form comes from
				// setFormatMemorise above.
				super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(true);
				// Tab order 21 puts the date just before the time field, which is 22. The parcel
				// fields come earlier, at 9 and 10.
				super.setNumTab(21);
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
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xB4B4B4, 0x343434, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {0x1, 0x4, 0x1, 0x2, 0x2, 0x2, 0x1, 0x4, 0x1}, new int[] {0x4, 0x4, 0x4, 0x4}, 0xFFFFFF, 0x1, 0x5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));			
				// Listeners are attached before terminerInitialisation. This control's
				// activerEcoute is empty, so no events are wired.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
			
			// Builds the popup calendar shown by the calendar button
			@Override
			public WDCalendrier creerChampCalendrierPopup()
			{
				return new WDCalendrier()
				{
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
						super.setQuid(2546677197334263230L);
						super.setChecksum("738862827");
						super.setNom("EDT_Specified_Del_Date");
						super.setType(0x2F);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("");
						super.setCouleur(0);
						super.setCouleurFond(0xFFFFFFFF);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0, 0);
						super.setTailleInitiale(0, 0);
						super.setPlan(0);
						super.setImage("");
						// With empty bounds and empty start and end dates, no date range is
						// imposed from here.
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0, 0);
						// The popup's maximum size uses the full int range, while the edit
						// controls use 134217727.
						super.setTailleMax(2147483647, 2147483647);
						super.setVisibleInitial(true);
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true, true, true);
						super.setFormatAffichageMois("MMMM AAAA");
						// Shows the "today" button with that caption.
						super.setParamBtnAjourdhui(true, "today");
						super.setPresenceLibelle(false);
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(0x2, 0xF1000000, 0xF3000000, 0xF0F0F0, 0x4, 0x4, 0x1, 0x1), 0xF0F0F0, 0x0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0xFFFFFFFF);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(0x2, 0xFFE7D7, 0x7F6757, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0x0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xF2000000, 0x4, 0x4, 0x1, 0x1), 0xF2000000, 0xFFFFFFFF, null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xF1000000, 0x4, 0x4, 0x1, 0x1), 0xF1000000, 0xFFFFFFFF, null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0xFFFFFFFF, null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xACFFD9, 0x4, 0x4, 0x1, 0x1), 0xACFFD9, 0xFFFFFFFF, null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xACFFD9, 0x4, 0x4, 0x1, 0x1), 0xACFFD9, 0xFFFFFFFF, null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFF, 0xC0C0C0, creerPolice_GEN("", 0.0, 0x2, 0x4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xFFE7D7, 0x4, 0x4, 0x1, 0x1), 0xFFE7D7, 0xC0C0C0, null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(0x2, 0xFF, 0xFF, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0xFFFFFFFF, null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(0x2, 0xFFE7D7, 0x7F6757, 0xF5000000, 0x4, 0x4, 0x1, 0x1), 0xF5000000, 0xFFFFFFFF, null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(0x11, 0xF1000000, 0xF3000000, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0x0);
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(0x11, 0xF1000000, 0xF3000000, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0xFFFFFFFF, null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(0xD, 0xFFE7D7, 0xFFE7D7, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0x0, null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0xFFFFFFFF, null);			
						// Same order as the edit controls: listeners first, then
						// terminerInitialisation closes the setup.
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}
		}
		
		public GWDEDT_Specified_Del_Date mWD_EDT_Specified_Del_Date = new GWDEDT_Specified_Del_Date();
		/**
		 * Optional delivery time edit, bound to jobs.specified_del_time. It has no calendar
		 * button.
		 */
		class GWDEDT_Specified_Del_Time extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_service);
				super.setRectLibelle(0, 2, 187, 21);
				// 187 + 65 = 252, which equals the initial width. Keep the caption rectangle, the
				// input rectangle and the size in step.
				super.setRectCompPrincipal(187, 2, 65, 21);
				super.setQuid(2546677214516561324L);
				super.setChecksum("741410594");
				super.setNom("EDT_Specified_Del_Time");
				super.setType(20003);
				super.setBulle("");
				super.setLibelle("Specific Delivery Time (if required)");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(49, 451);
				super.setTailleInitiale(252, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "specified_del_time");
				super.setTypeSaisie(3);
				// The time is stored as four digits (hours then minutes) and typed as HH:MM.
				super.setFormatMemorise("HHMM");
				super.setMasqueSaisie(new WDChaineU("HH:MM"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(22);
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
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xB4B4B4, 0x343434, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {0x1, 0x4, 0x1, 0x2, 0x2, 0x2, 0x1, 0x4, 0x1}, new int[] {0x4, 0x4, 0x4, 0x4}, 0xFFFFFF, 0x1, 0x5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));			
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		
		public GWDEDT_Specified_Del_Time mWD_EDT_Specified_Del_Time = new GWDEDT_Specified_Del_Time();
		/**
		 * Parcel count edit, bound to jobs.no_parcel. It is numeric, right-aligned and limited by
		 * the mask to six digits.
		 */
		class GWDEDT_No_Parcel extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_service);
				super.setRectLibelle(0, 2, 103, 21);
				// 103 + 36 = 139, which matches setTailleInitiale.
				super.setRectCompPrincipal(103, 2, 36, 21);
				super.setQuid(2546682471560701639L);
				super.setChecksum("745488907");
				super.setNom("EDT_No_Parcel");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("No. Parcels");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(49, 188);
				super.setTailleInitiale(139, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "no_parcel");
				super.setTypeSaisie(1);
				// Six 9s mean at most six digits can be entered, so the largest value is 999999.
				super.setMasqueSaisie(new WDChaineU("999999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(22);
				super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order 9 places this field ahead of the weight field, which is 10.
				super.setNumTab(9);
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
				// Unlike the date and time fields, this field and the weight field set this flag
				// to true.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xB4B4B4, 0x343434, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {0x1, 0x4, 0x1, 0x2, 0x2, 0x2, 0x1, 0x4, 0x1}, new int[] {0x4, 0x4, 0x4, 0x4}, 0xFFFFFF, 0x1, 0x5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));			
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		
		public GWDEDT_No_Parcel mWD_EDT_No_Parcel = new GWDEDT_No_Parcel();
		/**
		 * Parcel weight edit in kilograms, bound to jobs.wt_parcel. It uses the same numeric type
		 * and six-digit mask as the parcel count.
		 */
		class GWDEDT_Wt_Parcel extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_service);
				super.setRectLibelle(0, 2, 136, 21);
				// 136 + 66 = 202, which matches the initial width.
				super.setRectCompPrincipal(136, 2, 66, 21);
				super.setQuid(2546682501627772939L);
				super.setChecksum("747789142");
				super.setNom("EDT_Wt_Parcel");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Weight Parcels Kg");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Sits on the same row as the parcel count (y=188). It starts at x=211, which
				// leaves 23 px after the count field ends at 49 + 139 = 188.
				super.setPositionInitiale(211, 188);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "wt_parcel");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				// Altitudes 20 to 23 follow the order the four controls are declared in.
				super.setAltitude(23);
				super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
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
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xB4B4B4, 0x343434, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {0x1, 0x4, 0x1, 0x2, 0x2, 0x2, 0x1, 0x4, 0x1}, new int[] {0x4, 0x4, 0x4, 0x4}, 0xFFFFFF, 0x1, 0x5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));			
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		
		/**
		 * The field initialisers create the controls in declaration order whenever a tab instance
		 * is built.
		 */
		public GWDEDT_Wt_Parcel mWD_EDT_Wt_Parcel = new GWDEDT_Wt_Parcel();
	}
}
