import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.v;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre {
	public WDGroupe mWD_GR_RAZ;
	class GWDONG_SansNom1 extends WDOnglet {
		class GWDLISTE_Zone extends WDListe {
			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				// getInstance is called only for its side effect before the static vWD_PROJET is
				// read; dropping it would read that field without that call having run first.
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies the bound project field into this list when it initialises, so the list
				// opens on the value already held in PROJET.sZone rather than on its own empty
				// initial value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone);
			}
			@Override
			public void selectionLigne() {
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the chosen entry straight back into PROJET.sZone on every row selection,
				// so the project field always follows the last row picked; the list keeps no copy
				// of its own.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				setQuid(2393500088439476503L);
				setChecksum("1317308725");
				setNom("LISTE_Zone");
				setType(7);
				setBulle("");
				setLibelle("&Liste");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(524,222);
				setTailleInitiale(48,20);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				// Names the same project field that init and selectionLigne read and write by
				// hand; if the field is renamed, change this string and both methods together.
				setLiaisonVariable("PROJET.sZone");
				// The choices are separated by CRLF, giving four rows: A, B1, B2 and C.
				// PROJET.sZone receives one of these strings, so renaming a row changes what gets
				// stored.
				setContenuInitial("A\r\nB1\r\nB2\r\nC");
				setTriee(false);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(20);
				setAncrageInitial(0,1000,1000,1000,1000, 0);
				setNombreColonne(1);
				setNumTab(17);
				setMultiSelection(false);
				setModeAscenseur(2,2);
				setLettreAppel(65535);
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0,2.0,1,1));
				setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg",-11.0,0),18);
				setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_DemoMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_DemoMac\\iStyle_Scroll_H.gif", 0);
				setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				// Listeners are attached before terminerInitialisation, so selectionLigne is
				// already wired once setup ends; without activerEcouteurSelection the write-back
				// to PROJET.sZone would never fire.
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				activerEcouteurSelection();
			}
		}
		public GWDLISTE_Zone mWD_LISTE_Zone = new GWDLISTE_Zone();
		class GWDSEL_TRV_Bien extends WDSelecteur {
			class GWDSEL_TRV_Bien_Option_0 extends WDBoutonRadio {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setLibelle("Oui");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					// The returned value is the string "1", not a label or index, so
					// PROJET.nTRV_Bien holds "1" for Oui and "0" for Non.
					setValeurRenvoyee(new WDChaineU("1"));
					setNom("");
					setStyleCoche(14,2960685,12566463,11842740,11842740);
					setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					terminerInitialisation();
				}
			}
			public GWDSEL_TRV_Bien_Option_0 mWD_SEL_TRV_Bien_Option_0 = new GWDSEL_TRV_Bien_Option_0();
			class GWDSEL_TRV_Bien_Option_1 extends WDBoutonRadio {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setLibelle("Non");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setValeurRenvoyee(new WDChaineU("0"));
					setNom("");
					setStyleCoche(14,2960685,12566463,11842740,11842740);
					setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					terminerInitialisation();
				}
			}
			public GWDSEL_TRV_Bien_Option_1 mWD_SEL_TRV_Bien_Option_1 = new GWDSEL_TRV_Bien_Option_1();
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// Options are added in order, Oui then Non, and that order sets their positions;
				// positionnerOptions must run after both are added.
				ajouterOption(mWD_SEL_TRV_Bien_Option_0);
				ajouterOption(mWD_SEL_TRV_Bien_Option_1);
				positionnerOptions();
			}
			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the selector from PROJET.nTRV_Bien after super.init, which replaces the
				// initial value "1" whenever the project already holds a value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nTRV_Bien);
			}
			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Stores the chosen option's returned value, "1" or "0", back into
				// PROJET.nTRV_Bien on every change.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nTRV_Bien.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,0,140,16);
				setRectCompPrincipal(0,16,140,26);
				setQuid(2393492280361243507L);
				setChecksum("1489617583");
				setNom("SEL_TRV_Bien");
				setType(6);
				setBulle("");
				setLibelle("Avez vous trouv\u00e9 un bien ?");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(138,97);
				setTailleInitiale(140,42);
				// The default "1" matches the Oui option's returned value, so the selector starts
				// on Oui until init loads the project value.
				setValeurInitiale("1");
				setPlan(0);
				setLiaisonVariable("PROJET.nTRV_Bien");
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(21);
				setAncrageInitial(0,1000,1000,1000,1000, 0);
				// The tab order puts this selector third and SEL_Compromis fourth; LISTE_Zone
				// comes later at 17.
				setNumTab(3);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions(false,2,false,true,false);
				setLookVista(false);
				setValeurRenvoyeeParProgrammation(true);
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1));
				setImageCoche("D:\\Mes Projets\\Version_DemoMac\\iStyle_Radio.gif",6);
				setStyleModeVista(64,1,1,2,false,16777215);
				setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_DemoMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				// Sub-objects are initialised after activerEcoute and before
				// terminerInitialisation, so both radio options exist when setup finishes.
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				// Only the modification listener is attached, so modification is the sole path
				// that updates PROJET.nTRV_Bien.
				activerEcouteurModification();
			}
		}
		public GWDSEL_TRV_Bien mWD_SEL_TRV_Bien = new GWDSEL_TRV_Bien();
		class GWDSEL_Compromis extends WDSelecteur {
			class GWDSEL_Compromis_Option_0 extends WDBoutonRadio {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setLibelle("Oui");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setValeurRenvoyee(new WDChaineU("1"));
					setNom("");
					setStyleCoche(14,2960685,12566463,11842740,11842740);
					setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					terminerInitialisation();
				}
			}
			public GWDSEL_Compromis_Option_0 mWD_SEL_Compromis_Option_0 = new GWDSEL_Compromis_Option_0();
			class GWDSEL_Compromis_Option_1 extends WDBoutonRadio {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setLibelle("Non");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setValeurRenvoyee(new WDChaineU("0"));
					setNom("");
					setStyleCoche(14,2960685,12566463,11842740,11842740);
					setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					terminerInitialisation();
				}
			}
			public GWDSEL_Compromis_Option_1 mWD_SEL_Compromis_Option_1 = new GWDSEL_Compromis_Option_1();
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// Same order rule as the other selector: Oui first, Non second, then
				// positionnerOptions.
				ajouterOption(mWD_SEL_Compromis_Option_0);
				ajouterOption(mWD_SEL_Compromis_Option_1);
				positionnerOptions();
			}
			@Override
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads from PROJET.nCompromis, replacing the initial value "1" whenever the
				// project already holds a value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nCompromis);
			}
			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes "1" or "0" into PROJET.nCompromis on every change, in the same way as the
				// first selector.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nCompromis.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,0,161,16);
				setRectCompPrincipal(0,16,161,26);
				setQuid(2393492560003027110L);
				setChecksum("1958527011");
				setNom("SEL_Compromis");
				setType(6);
				setBulle("");
				setLibelle("Avez vous sign\u00e9 un compromis ?");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(595,97);
				setTailleInitiale(161,42);
				// Starts on Oui, since "1" is the value returned by the Oui option.
				setValeurInitiale("1");
				setPlan(0);
				setLiaisonVariable("PROJET.nCompromis");
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(22);
				setAncrageInitial(0,1000,1000,1000,1000, 0);
				setNumTab(4);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions(false,2,false,true,false);
				setLookVista(false);
				setValeurRenvoyeeParProgrammation(true);
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1));
				setImageCoche("D:\\Mes Projets\\Version_DemoMac\\iStyle_Radio.gif",6);
				setStyleModeVista(64,1,1,2,false,16777215);
				setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_DemoMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				activerEcouteurModification();
			}
		}
		public GWDSEL_Compromis mWD_SEL_Compromis = new GWDSEL_Compromis();
	}
}
