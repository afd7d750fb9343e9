import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	public WDGroupe mWD_GR_RAZ;

	class GWDONG_SansNom1 extends WDOnglet
	{
		/**
		 * Yes/no selector bound to PROJET.nPh_Active.
		 */
		class GWDSEL_Ph_Activ extends WDSelecteur
		{
			class GWDSEL_Ph_Activ_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Oui");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					// This returned value, not the label, is what ends up in PROJET.nPh_Active.
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Option instances are created as fields, when the selector itself is constructed, so
			 * they already exist when initialiserSousObjets() adds them.
			 */
			public GWDSEL_Ph_Activ_Option_0 mWD_SEL_Ph_Activ_Option_0 = new GWDSEL_Ph_Activ_Option_0();
			
			class GWDSEL_Ph_Activ_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Non");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					// Returned value for "Non". It must stay different from the "Oui" value, or
					// the two answers could not be told apart in the project variable.
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					super.terminerInitialisation();
				}
			}
			public GWDSEL_Ph_Activ_Option_1 mWD_SEL_Ph_Activ_Option_1 = new GWDSEL_Ph_Activ_Option_1();
			
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Options are added in this order, so "Oui" comes first and "Non" second.
				// positionnerOptions() must run after both are added so that it lays out the full
				// set.
				super.ajouterOption(mWD_SEL_Ph_Activ_Option_0);
				super.ajouterOption(mWD_SEL_Ph_Activ_Option_1);
				positionnerOptions();
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,0,217,16);
				super.setRectCompPrincipal(0,16,217,26);
				super.setQuid(2393493363761556533L);
				super.setChecksum("-1736795027");
				super.setNom("SEL_Ph_Activ");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Etes vous en phase active de recherche ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(340,97);
				super.setTailleInitiale(217,42);
				// The initial value "1" matches the returned value of the "Oui" option, so "Oui"
				// starts checked until init() loads the project value.
				super.setValeurInitiale("1");
				super.setPlan(0);
				super.setLiaisonVariable("PROJET.nPh_Active");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(25);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(7);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				super.setValeurRenvoyeeParProgrammation(true);
				
				
				super.setPresenceLibelle(true);
				
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1,1,2,false,0xffffff);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1,},new int[]{4,4,4,4},14983806,1,5));
				// The listener is enabled before the options are built and before
				// terminerInitialisation().
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			
			public void init()
			{
				super.init();
				// Loads the current PROJET.nPh_Active value into the selector when it is
				// initialised. Together with modification() below, this keeps the control and the
				// project field in step in both directions.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nPh_Active);
			}
			public void modification()
			{
				super.modification();
				// Writes the selector's value back into PROJET.nPh_Active on every change. The
				// stored value is the returned value of the checked option, "1" or "0", not its
				// label.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nPh_Active.setValeur(WDContexte.getMoiMeme());
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}
		/**
		 * Controls are created in declaration order when the tab object is built; their settings
		 * are only applied later, in initialiserObjet().
		 */
		public GWDSEL_Ph_Activ mWD_SEL_Ph_Activ = new GWDSEL_Ph_Activ();
		
		/**
		 * Date entry bound to PROJET.dDate_Reiter, with a popup calendar.
		 */
		class GWDSAI_Date_Reiter extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,99,21);
				super.setRectCompPrincipal(99,2,117,21);
				// The date field and the delay list both belong to the mWD_GR_RAZ group, while the
				// selector does not. Any action applied to the group affects only these two
				// controls.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2393494167989650538L);
				super.setChecksum("-667494089");
				super.setNom("SAI_Date_Reiter");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Date r\u00e9it\u00e9ration :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(824,147);
				super.setTailleInitiale(216,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("PROJET.dDate_Reiter");
				super.setTypeSaisie(2);
				// The date is stored as eight digits: year, then month, then day. The popup
				// calendar uses the same stored format, so the two must be changed together.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(26);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				// The calendar button opens the popup built by creerChampCalendrierPopup().
				super.setBoutonCalendrier(true);
				super.setNumTab(8);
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
				
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1,},new int[]{4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(0xffffff,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void init()
			{
				super.init();
				// Fills the field from PROJET.dDate_Reiter at initialisation. modification()
				// copies it back, so the project variable always holds the last value entered.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Reiter);
			}
			public void modification()
			{
				super.modification();
				// Called on each edit through the modification listener enabled in
				// activerEcoute(). If that listener is removed, PROJET.dDate_Reiter stops being
				// updated.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Reiter.setValeur(WDContexte.getMoiMeme());
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
			
			@Override
			public WDCalendrier creerChampCalendrierPopup()
			{
				return new WDCalendrier()
				{
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
						super.setQuid(2934116095718340824L);
						super.setChecksum("1204068261");
						super.setNom("SAI_Date_Reiter");
						super.setType(47);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("","");
						super.setCouleur(0);
						super.setCouleurFond(0xffffffff);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0,26);
						super.setTailleInitiale(0,0);
						super.setPlan(0);
						super.setImage("");
						// Empty bounds and empty start and end dates leave the calendar without a
						// range limit set here.
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0,0);
						super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
						super.setVisibleInitial(true);
						// Must match the entry field's stored format so that the picked date is
						// read back correctly.
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0,1000,1000,1000,1000,0);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true,true,true);
						super.setFormatAffichageMois("MMMM AAAA");
						super.setParamBtnAjourdhui(true,"Aujourd'hui");
						
						
						super.setPresenceLibelle(false);
						
						
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,-251658240,-218103808,15790320,2.0,2.0,1,1),15790320,0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-1,2.0,2.0,1,1),-1,0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-234881024,2.0,2.0,1,1),-234881024,0,null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-251658240,2.0,2.0,1,1),-251658240,0,null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),-1,-1,null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,2.0,2.0,1,1),11337689,-1,null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,2.0,2.0,1,1),11337689,-1,null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16777215,2.0,2.0,1,1),16777215,12632256,creerPolice_GEN("",0.0,2,4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16771031,2.0,2.0,1,1),16771031,16777215,null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,255,255,-1,2.0,2.0,1,1),-1,0,null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-184549376,2.0,2.0,1,1),-184549376,0,null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,2.0,2.0,1,1),-1,0,"","");
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,2.0,2.0,1,1),-1,-1,null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,16771031,16771031,-1,2.0,2.0,1,1),-1,0,null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),-1,-1,null);
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}
		}
		public GWDSAI_Date_Reiter mWD_SAI_Date_Reiter = new GWDSAI_Date_Reiter();
		
		/**
		 * Single-column, single-selection list bound to PROJET.sDelais.
		 */
		class GWDLISTE_Delai extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Same group as the date field, so group-wide actions also reach this list.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2393494752174349046L);
				super.setChecksum("-598438343");
				super.setNom("LISTE_Delai");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(934,108);
				super.setTailleInitiale(106,20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("PROJET.sDelais");
				// Rows are separated by CR LF, giving eight entries in this order. The first
				// entry, "--", stands for no delay chosen. Sorting is off, so this order is the
				// order shown.
				super.setContenuInitial("--\r\n1 mois\r\n2 mois\r\n3 mois\r\n4 mois\r\n5 mois\r\n6 mois\r\n>6 mois");
				super.setTriee(false);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(27);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNombreColonne(1);
				super.setNumTab(9);
				super.setMultiSelection(false);
				super.setModeAscenseur(2,2);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				
				
				super.setPresenceLibelle(false);
				
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,1),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0,2.0,1,1));
				super.setStyleElement(2960685,15461355,creerPolice_GEN("Trebuchet MS",-11.0,0),18);
				super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSelection(0xffffff,4243711,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void init()
			{
				super.init();
				// The list keeps PROJET.sDelais in step through selectionLigne() rather than
				// modification(), because activerEcoute() enables the selection listener and not
				// the modification listener.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDelais);
			}
			public void selectionLigne()
			{
				super.selectionLigne();
				// Copies the chosen row back into PROJET.sDelais each time a row is selected.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDelais.setValeur(WDContexte.getMoiMeme());
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
		}
		public GWDLISTE_Delai mWD_LISTE_Delai = new GWDLISTE_Delai();
		
		class GWDLIB_Cat_Prof7 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2393494752174480134L);
				super.setChecksum("-598309079");
				super.setNom("LIB_Cat_Prof7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Sinon, dans quel d\u00e9lai ? :");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(801,108);
				super.setTailleInitiale(128,20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(28);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				
				
				super.setPresenceLibelle(true);
				
				super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS",-11.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,0,1),0,0,0,0);
				
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				// A zero value is displayed as blank.
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Intentionally empty: this label enables no listener, so it raises no modification or
			 * selection events.
			 */
			public void activerEcoute()
			{
				
			}
		}
		public GWDLIB_Cat_Prof7 mWD_LIB_Cat_Prof7 = new GWDLIB_Cat_Prof7();
	}
}
