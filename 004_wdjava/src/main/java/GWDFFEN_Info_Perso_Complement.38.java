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
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

 public class  GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	//Globales
	public WDGroupe mWD_GR_RAZ;
	//OnGlets
class GWDONG_SansNom1 extends WDOnglet
{

//---------------------- Types Internes	
//-------------------------------------------------------------------------------------------------
class GWDSAI_Comment_Projet2 extends WDChampSaisieMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 126, 141);
				super.setRectCompPrincipal(126, 2, 297, 141);
				// Belongs to the GR_RAZ group, so group-wide operations on that group also reach
				// this field.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2393500943371869059L);
				super.setChecksum("1551215154");
				super.setNom("SAI_Comment_Projet2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Autres Précisions :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(638, 191);
				super.setTailleInitiale(423, 145);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "PROJET.sCommentPreci2");
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie((WDChaineU) new WDChaineU("0"));
				super.setTailleMin(0, 0);
				// Maximum size is left effectively unbounded, so anchoring never limits growth.
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(20);
				super.setModeAscenseur(2, 1);
				super.setDefilementHorizontal(false);
				// Vertical scrolling only; long comments wrap instead of scrolling sideways.
				super.setDefilementVertical(true);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage((WDChaineU) new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				// Listeners are activated before terminerInitialisation so events are already
				// wired when the field becomes live.
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Messages à associer au champ 
			@Override
			public void init()
			{
				super.init();
				// The field is loaded from the global project structure, not from the binding
				// alone, so reopening the window shows what was last stored in
				// PROJET.sCommentPreci2.
				v moiMeme = WDContexte.getMoiMeme();
				// The call is kept for its effect of making sure the project singleton exists
				// before the static project variable is read; its return value is not used.
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sCommentPreci2);
			}
		
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Every modification copies the current text straight into the project structure,
				// so no separate save step is needed when the window closes.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sCommentPreci2.setValeur(WDContexte.getMoiMeme());
			}
			
//Evênements répertoriés
			@Override
			public void activerEcoute()
			{
				// Only the modification listener is registered, so modification() fires on each
				// edit and keeps the project value current.
				super.activerEcouteurModification();			
			}
			
		}
		
		public GWDSAI_Comment_Projet2 mWD_SAI_Comment_Projet2 = new GWDSAI_Comment_Projet2();

//-------------------------------------------------------------------------------------------------
class GWDSAIS_Surface extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 85, 18);
				super.setRectCompPrincipal(85, 2, 94, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2393498923140573657L);
				super.setChecksum("-45412996");
				super.setNom("SAIS_Surface");
				super.setType(20004);
				super.setBulle("= 6\u00A0553,01 F\r\n");
				super.setLibelle("Surface hab. :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(134, 274);
				super.setTailleInitiale(179, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "PROJET.xSurface");
				// Input type 1 with the mask "9 999,99" makes this a numeric field with two
				// decimals, unlike the free text comment field.
				super.setTypeSaisie( 1 );
				super.setMasqueSaisie((WDChaineU) new WDChaineU("9 999,99"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(13);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage((WDChaineU) new WDChaineU(""));
				super.setRetraitGauche(0);
				// A zero surface is displayed blank so an unset value does not appear as 0,00.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.00, 2.00, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.00, 2.00, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.00, 2.00);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Messages à associer au champ 
			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the surface from PROJET.xSurface; with blank-if-zero set, a stored zero
				// shows as an empty field.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xSurface);
			}
		
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies each edit into the project's surface value; the input mask allows values
				// up to 9 999,99.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xSurface.setValeur(WDContexte.getMoiMeme());
			}
			
//Evênements répertoriés
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();			
			}
			
		}
		
		public GWDSAIS_Surface mWD_SAIS_Surface = new GWDSAIS_Surface();

//-------------------------------------------------------------------------------------------------
class GWDSEL_Selecteur_HLM extends WDSelecteur
		{
		
//---------------------- Controle "Options"
//OPTION 0
//------------------------		   
		class GWDSEL_Selecteur_HLM_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("HLM");
					super.setImage("");
					super.setSousLibelle( "");
					super.setHauteurOption(0);
					// Returned value "1" is what the selector yields when HLM is chosen; init()
					// and modification() only treat 0 as the other case.
					super.setValeurRenvoyee((WDChaineU) new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,2960685, 12566463, 11842740, 11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}		

			}

			public GWDSEL_Selecteur_HLM_Option_0 mWD_SEL_Selecteur_HLM_Option_0 =  new GWDSEL_Selecteur_HLM_Option_0();

//OPTION 1
//------------------------		   
		class GWDSEL_Selecteur_HLM_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Non HLM");
					super.setImage("");
					super.setSousLibelle( "");
					super.setHauteurOption(0);
					// Returned value "0" marks "Non HLM"; this is the one value the
					// synchronisation code tests for.
					super.setValeurRenvoyee((WDChaineU) new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,2960685, 12566463, 11842740, 11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}		

			}

			public GWDSEL_Selecteur_HLM_Option_1 mWD_SEL_Selecteur_HLM_Option_1 =  new GWDSEL_Selecteur_HLM_Option_1();

//---------------------- Methode d'initialisation des Options 
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Options are added in display order, so option 0 is HLM and option 1 is Non HLM.
				super.ajouterOption(mWD_SEL_Selecteur_HLM_Option_0);
				super.ajouterOption(mWD_SEL_Selecteur_HLM_Option_1);
				// Positioning must follow the additions, since it lays out the options already
				// added.
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectCompPrincipal(0, 0, 189, 26);
				super.setQuid(2393500672787161686L);
				super.setChecksum("1549441332");
				super.setNom("SEL_Sélecteur_HLM");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("&Sélecteur 2 colonnes");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(415, 278);
				super.setTailleInitiale(189, 26);
				// Starts on "1", the HLM option, until init() copies the main window's state.
				super.setValeurInitiale("1");
				super.setPlan(0);
				super.setLiaisonVariable( "PROJET.sHLM");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0,0,1000,1000,1000,0);
				super.setNumTab(18);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions( false , 2 , false , true , false);
				super.setLookVista(false);
				// Makes the selector report the returned values set on each option ("1" or "0")
				// rather than the option index, which the 0/1 tests rely on.
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 1, 1));
				super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, false, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 14983806, 1, 5));
				this.activerEcoute();	
				// initialisation des sous objets
				initialiserSousObjets();
				super.terminerInitialisation();
			}

//Messages à associer au champ 
			@Override
			public void init()
			{
				super.init();
				// The selector is not bound directly to the project value: on init it mirrors the
				// HLM selector of the main window's choice tab, taking 0 when that one is 0 and 1
				// for any other value, so both windows show the same choice.
				if( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SEL_Selecteur_HLM.opEgal(0, 0))
				{
	WDContexte.getMoiMeme().setValeur(0);}
			else{
	WDContexte.getMoiMeme().setValeur(1);}
			}
		
			@Override
			public void modification()
			{
				super.modification();
				// Writes back to the main window's selector rather than to PROJET.sHLM, keeping
				// the two selectors in step; any value other than 0 is stored as 1.
				if( WDContexte.getMoiMeme().opEgal(0, 0))
				{
	GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SEL_Selecteur_HLM.setValeur(0);}
			else{
	GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SEL_Selecteur_HLM.setValeur(1);}
			}
			
//Evênements répertoriés
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();			
			}
			
		}
		
		public GWDSEL_Selecteur_HLM mWD_SEL_Selecteur_HLM = new GWDSEL_Selecteur_HLM();

//-------------------------------------------------------------------------------------------------
class GWDLIB_SansNom7 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2393500891831462408L);
				super.setChecksum("1550408641");
				super.setNom("LIB_SansNom7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((WDChaineU) new WDChaineU("0"));
				super.setLibelle("Perf. Energétique :");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(411, 248);
				super.setTailleInitiale(90, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Evênements répertoriés
			@Override
			public void activerEcoute()
			{			
			}
			
		}
		
		public GWDLIB_SansNom7 mWD_LIB_SansNom7 = new GWDLIB_SansNom7();

//-------------------------------------------------------------------------------------------------
class GWDLISTE_Perf_Energ extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2393500891831593495L);
				super.setChecksum("1550541552");
				super.setNom("LISTE_Perf_Energ");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(32645);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(524, 248);
				super.setTailleInitiale(48, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable( "PROJET.sDPE");
				// Each line is one list entry, so the first entry is the text "A,B,C,D" and E, F
				// and G follow as separate entries.
				super.setContenuInitial("A,B,C,D\r\nE\r\nF\r\nG");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNombreColonne(1);
				super.setNumTab(19);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				// Programmatic reads return the displayed text rather than the index, so
				// PROJET.sDPE holds the letter text of the chosen line.
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2.00, 2.00, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Messages à associer au champ 
			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the stored energy class into the list; the selection follows that value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE);
			}
		
			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				// Saves on line selection rather than on modification, since a list has no typed
				// edit; only the selection listener is registered below.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.setValeur(WDContexte.getMoiMeme());
			}
			
//Evênements répertoriés
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();			
			}
			
		}
		
		public GWDLISTE_Perf_Energ mWD_LISTE_Perf_Energ = new GWDLISTE_Perf_Energ();

//-------------------------------------------------------------------------------------------------
class GWDLIB_Cat_Prof8 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2393497368055342508L);
				super.setChecksum("-352529360");
				super.setNom("LIB_Cat_Prof8");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((WDChaineU) new WDChaineU("0"));
				super.setLibelle("Objet :");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(134, 191);
				super.setTailleInitiale(44, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Evênements répertoriés
			@Override
			public void activerEcoute()
			{			
			}
			
		}
		
		public GWDLIB_Cat_Prof8 mWD_LIB_Cat_Prof8 = new GWDLIB_Cat_Prof8();


}

}
