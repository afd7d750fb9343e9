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
import fr.pcsoft.wdjava.ui.v;

/**
 * Window holding extra borrower details; every input reads from and writes to the shared
 * EMPRUNTEUR record of GWDPFox_Simulateur_Mac.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre {
	public WDGroupe mWD_GR_RAZ;

	class GWDONG_SansNom1 extends WDOnglet {
		public GWDLIB_Situation5 mWD_LIB_Situation5 = new GWDLIB_Situation5();
		/**
		 * Static caption beside the matrimonial regime list; it has no events, so activerEcoute
		 * stays empty.
		 */
		class GWDLIB_Situation5 extends WDLibelle {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setQuid(2380046880796429443L);
				setChecksum("1336766946");
				setNom("LIB_Situation5");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Régime Matrimonial");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(593,102);
				setTailleInitiale(100,20);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setAnimationInitiale(false);// Pas d'animation en entrée
				setPresenceLibelle(true);
				setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS", -11d,0),3,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,0,1),0,0,0,0);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() {
			}
		}

		public GWDSAI_Date_Mariage1 mWD_SAI_Date_Mariage1 = new GWDSAI_Date_Mariage1();
		/**
		 * Date entry bound to EMPRUNTEUR.dDateMariage; it reads the record on init and writes it
		 * back on every change.
		 */
		class GWDSAI_Date_Mariage1 extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,2,77,21);
				setRectCompPrincipal(77,2,100,21);
				// Joining GR_RAZ puts this field in the same group as both lists, so group-wide
				// operations on GR_RAZ reach all three borrower inputs together.
				setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				setQuid(2378184025323073983L);
				setChecksum("2028364302");
				setNom("SAI_Date_Mariage1");
				setType(20002);
				setBulle("");
				setLibelle("Date Mariage");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(358,64);
				setTailleInitiale(177,25);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonVariable("EMPRUNTEUR.dDateMariage");
				setTypeSaisie(2);
				// Stored format AAAAMMJJ is the form kept in the bound variable whatever the
				// display mask; the popup calendar below declares the same format, and the two
				// must match or picked dates would be stored differently from typed ones.
				setFormatMemorise("AAAAMMJJ");
				setMasqueSaisie(new WDChaineU("UseSystemMask"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(true);
				setNumTab(2);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(2);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d,0),4,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[] {1,4,1,2,0,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d,0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() { activerEcouteurModification(); }
			/**
			 * Builds the popup calendar shown by the calendar button enabled on the field; it
			 * reuses the field's name so it is tied to SAI_Date_Mariage1.
			 */
			public WDCalendrier creerChampCalendrierPopup() {
				return new WDCalendrier() {
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
						setQuid(2934116095718340824L);
						setChecksum("1204068261");
						setNom("SAI_Date_Mariage1");
						setType(47);
						setBulle("");
						setLibelle("");
						setMenuContextuelSysteme();
						setNote("","");
						setCouleur(0);
						setCouleurFond(-1);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(0,26);
						setTailleInitiale(0,0);
						setPlan(0);
						setImage("");
						setBorneMin("");
						setBorneMax("");
						setTailleMin(0,0);
						setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
						setVisibleInitial(true);
						// Must stay equal to the stored format of SAI_Date_Mariage1, since the
						// chosen date is handed back to that field.
						setFormatMemorise("AAAAMMJJ");
						setAltitude(0);
						setAncrageInitial(0,1000,1000,1000,1000,0);
						setMultiselection(false);
						setDateDebut("");
						setDateFin("");
						setNumTab(0);
						setModeSelection(0);
						setLettreAppel(0);
						setPremierJourSemaine(1);
						setParamJourHorsMois(true,true,true);
						setFormatAffichageMois("MMMM AAAA");
						setParamBtnAjourdhui(true,"Aujourd'hui");
						setPresenceLibelle(false);
						setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,-251658240,-218103808,15790320,2d,2d,1,1),15790320,0,creerPolice_GEN("MS Shell Dlg", -11d,0),-1);
						setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-1,2d,2d,1,1),-1,0,creerPolice_GEN("MS Shell Dlg", -11d,0));
						setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-234881024,2d,2d,1,1),-234881024,0,null);
						setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-251658240,2d,2d,1,1),-251658240,0,null);
						setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2d,2d,1,1),-1,-1,null);
						setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,2d,2d,1,1),11337689,-1,null);
						setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,2d,2d,1,1),11337689,-1,null);
						setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16777215,2d,2d,1,1),16777215,12632256,creerPolice_GEN("", 0d,2,4));
						setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16771031,2d,2d,1,1),16771031,16777215,null);
						setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,255,255,-1,2d,2d,1,1),-1,0,null);
						setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-184549376,2d,2d,1,1),-184549376,0,null);
						setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,2d,2d,1,1),-1,0,"","");
						setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,2d,2d,1,1),-1,-1,null);
						setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,16771031,16771031,-1,2d,2d,1,1),-1,0,null);
						setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2d,2d,1,1),-1,-1,null);
						activerEcoute();
						terminerInitialisation();
					}
				};
			}
			public void init() {
				super.init();
				// Init event: loads the shared EMPRUNTEUR record's marriage date into the field,
				// so the screen opens showing the borrower's stored value rather than the empty
				// initial value.
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The same getInstance then checkType order as in modification applies here; the
				// read and the write must name the same member, mWD_dDateMariage, or edits would
				// not round-trip.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_dDateMariage);
			}
			/**
			 * Modification event: writes the field back into the same EMPRUNTEUR member on every
			 * change, so the record and the field stay in step without a separate save step.
			 */
			public void modification() {
				super.modification();
				// getInstance is called before touching vWD_EMPRUNTEUR so the project object
				// exists first; dropping this call could leave the static record unset when the
				// window opens before the project.
				GWDPFox_Simulateur_Mac.getInstance();
				// checkType casts the shared variable to GWDCST_Emprunteur; if EMPRUNTEUR holds
				// another type, this write fails instead of storing the date in the wrong
				// structure.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_dDateMariage.setValeur(WDContexte.getMoiMeme());
			}
		}

		public GWDEmprunteur3 mWD_Emprunteur3 = new GWDEmprunteur3();
		/**
		 * Heading label for the borrower section; display only, with no listeners.
		 */
		class GWDEmprunteur3 extends WDLibelle {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setQuid(2378187246605722531L);
				setChecksum("2085449134");
				setNom("Emprunteur3");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Emprunteur");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(303,35);
				setTailleInitiale(171,33);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(8);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setAnimationInitiale(false);// Pas d'animation en entrée
				setPresenceLibelle(true);
				setStyleLibelle(12946258,-1,creerPolice_GEN("MS Shell Dlg", -19d,0),3,2,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-234881024,-218103808,-1,2d,2d,0,1),0,0,0,0);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() {
			}
		}

		public GWDLISTE_RegimeMatrimonial mWD_LISTE_RegimeMatrimonial = new GWDLISTE_RegimeMatrimonial();
		/**
		 * Single-choice list bound to EMPRUNTEUR.sRegimeMatrimonial, kept in sync with the record
		 * through its selection listener.
		 */
		class GWDLISTE_RegimeMatrimonial extends WDListe {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				setQuid(2380045111164437955L);
				setChecksum("1231302822");
				setNom("LISTE_RegimeMatrimonial");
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
				setPositionInitiale(238,99);
				setTailleInitiale(141,20);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setLiaisonVariable("EMPRUNTEUR.sRegimeMatrimonial");
				// Entries are separated by CRLF; the text of each entry is what ends up in the
				// bound variable, so renaming an entry changes the values stored for borrowers.
				setContenuInitial("Aucun\r\nCommunauté de biens\r\nConcubinage\r\nMeubles et acquêts\r\nRégime Universel\r\nSDB avec société d'acquêts\r\nSéparation des biens\r\nVeuf");
				setTriee(false);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(9);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setNombreColonne(1);
				setNumTab(9);
				setMultiSelection(false);
				setModeAscenseur(2,2);
				setLettreAppel(65535);
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11d,0),-1,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2d,2d,1,1));
				setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg", -11d,0),18);
				setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg", -11d,0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() { activerEcouteurSelection(); }
			/**
			 * Init event: selects the line matching the borrower's stored matrimonial regime when
			 * the window opens.
			 */
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_sRegimeMatrimonial);
			}
			/**
			 * Selection event: copies the chosen line back into EMPRUNTEUR.sRegimeMatrimonial;
			 * with single selection and no sorting, the stored value follows the fixed order of
			 * the initial content.
			 */
			public void selectionLigne() {
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_sRegimeMatrimonial.setValeur(WDContexte.getMoiMeme());
			}
		}

		public GWDLISTE_Situation_Famille mWD_LISTE_Situation_Famille = new GWDLISTE_Situation_Famille();
		/**
		 * Single-choice list bound to EMPRUNTEUR.sSituationFamille, kept in sync in the same way
		 * as the regime list.
		 */
		class GWDLISTE_Situation_Famille extends WDListe {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				setQuid(2378184025322877359L);
				setChecksum("2028077036");
				setNom("LISTE_Situation_Famille");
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
				setPositionInitiale(207,67);
				setTailleInitiale(141,20);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setLiaisonVariable("EMPRUNTEUR.sSituationFamille");
				// Six entries in CRLF-separated form; these texts are the values stored in the
				// bound variable, so editing them affects saved records.
				setContenuInitial("Célibataire\r\nPacsé\r\nMarié\r\nDivorcé\r\nVeuf\r\nUnion Libre");
				setTriee(false);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(10);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setNombreColonne(1);
				// Tab order puts the family situation first, the marriage date second and the
				// regime list ninth.
				setNumTab(1);
				setMultiSelection(false);
				setModeAscenseur(2,2);
				setLettreAppel(65535);
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11d,0),-1,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2d,2d,1,1));
				setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg", -11d,0),18);
				setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg", -11d,0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() { activerEcouteurSelection(); }
			/**
			 * Init event: preselects the stored family situation from EMPRUNTEUR.
			 */
			public void init() {
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_sSituationFamille);
			}
			/**
			 * Selection event: writes the chosen family situation back into
			 * EMPRUNTEUR.sSituationFamille as soon as a line is picked.
			 */
			public void selectionLigne() {
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_sSituationFamille.setValeur(WDContexte.getMoiMeme());
			}
		}

	}

}
