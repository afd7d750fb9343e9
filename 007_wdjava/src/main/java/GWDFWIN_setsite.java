/*
 * Shows a small window with one text field and two buttons for editing a single value kept in the
 * persistent parameter "LOGMANname". The window builds its three controls in creerChamps,
 * configures itself and then each control in initialiserObjet, and fills the field from the stored
 * parameter in init. The "Set" button passes the field text through WDAPIChaine.sansEspace, saves
 * it under the same key and closes the window. The "Close" button runs predefined action 1 and
 * stores nothing. creerChamps must run before initialiserObjet and init, because both use the
 * control fields it assigns.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window class whose inner control classes reach the enclosing instance through
 * GWDFWIN_setsite.this, so each control is tied to the window that created it.
 */
public class GWDFWIN_setsite extends WDFenetre {
	/**
	 * Single-line input control with a label. The label area starts at x 0 and is 30 wide, and the
	 * input area starts at x 30 and is 312 wide, so together they fill the 342-pixel width set
	 * below.
	 */
	class GWDEDT_Site extends WDChampSaisieSimple {
		public void initialiserObjet() {
			super.initialiserObjet();
			// Binds the control to the enclosing window before any other property is applied.
			setFenetre(GWDFWIN_setsite.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 30, 20);
			super.setRectCompPrincipal(30, 2, 312, 20);
			super.setQuid(3031656370257815831L);
			super.setChecksum("811010063");
			super.setNom("EDT_Site");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Site");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The field spans x 6 to 348, which leaves a 4-pixel gap before the "Set" button at x
			// 352.
			super.setPositionInitiale(6, 12);
			super.setTailleInitiale(342, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(1);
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
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0), 4);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
			super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
			super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			// Listeners are enabled before terminerInitialisation so that initialisation ends with
			// every property and hook in place.
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Empty on purpose: the field registers no event handling of its own and is only read by
		 * the "Set" button.
		 */
		public void activerEcoute() {
		}
	}

	/**
	 * "Set" button: stores the edited value and closes the window.
	 */
	class GWDBTN_NoName1 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_setsite.this.getWDFenetreThis());
			super.setQuid(3031656370257881367L);
			super.setChecksum("811076511");
			super.setNom("BTN_NoName1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Set");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At x 352 with width 80 this button ends at 432, and the "Close" button starts 3
			// pixels later at 435.
			super.setPositionInitiale(352, 12);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Correct_16_5.gif", 0, 2);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
			// Enables click listening, which the click handler below relies on.
			super.activerEcouteurClic();
		}

		/**
		 * Reads mWD_EDT_Site, so it depends on that field having been created in creerChamps. The
		 * text passes through sansEspace before being saved under "LOGMANname", the key init
		 * reads, so the next opening shows the saved value. The window closes only after the save.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
// Sauvegarde du libelle dans un paramètre persistant
			WDAPIPersist.sauveParametre("LOGMANname", WDAPIChaine.sansEspace(mWD_EDT_Site).getString());
// Fermeture de la fenêtre WIN_setsite
			WDAPIFenetre.ferme();
		}
	}

	/**
	 * "Close" button: leaves the persistent parameter unchanged, so any edit in the field is not
	 * kept.
	 */
	class GWDBTN_NoName2 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_setsite.this.getWDFenetreThis());
			super.setQuid(3031656370257946903L);
			super.setChecksum("811142047");
			super.setNom("BTN_NoName2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(435, 12);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// Predefined action type 1, the same number the click handler passes to
			// executeActionPredefinie.
			super.setTypeActionPredefinie(1);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Close_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.000000, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		/**
		 * Unlike the "Set" handler, this handler reads no control and writes no parameter.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
// On déclenche l'action prédéfinie du bouton
			WDActionPredefinie.executeActionPredefinie(1, null);
		}
	}

//*** Déclaration des champs
	public GWDEDT_Site mWD_EDT_Site;
	/**
	 * Both button fields, like the edit field, stay null until creerChamps assigns them.
	 */
	public GWDBTN_NoName1 mWD_BTN_NoName1;
	public GWDBTN_NoName2 mWD_BTN_NoName2;

	/**
	 * Passes the global zones to the base class. The local values computed here feed nothing else,
	 * so the window adds no globals of its own.
	 */
	public void declarerGlobale(WDObjet[] p_zonesGlobales) {
		super.declarerGlobale(p_zonesGlobales);
		int __index = 0;
		if (p_zonesGlobales != null) {
			int p_nbLocalePlusGlobale = p_zonesGlobales.length;
		}
	}

	/**
	 * Loads the stored "LOGMANname" value into the field after the base initialisation. The field
	 * therefore shows whatever the "Set" button last saved.
	 */
	public void init() {
		super.init();
		mWD_EDT_Site.setValeur(WDAPIPersist.chargeParametre("LOGMANname"));
	}

	/**
	 * No window-level listeners are registered.
	 */
	public void activerEcoute() {
	}

	/**
	 * Creates the controls without configuring them. initialiserObjet configures them later, and
	 * calling it first would dereference null fields.
	 */
	protected void creerChamps() {
		mWD_EDT_Site = new GWDEDT_Site();
		mWD_BTN_NoName1 = new GWDBTN_NoName1();
		mWD_BTN_NoName2 = new GWDBTN_NoName2();
	}

	/**
	 * Sets the window's own properties first, then initialises each control and registers it under
	 * the same name it gave itself through setNom. terminerInitialisation runs last, once all
	 * three controls are added.
	 */
	public void initialiserObjet() {
		super.setQuid(3031656370257750280L);
		super.setChecksum("812060609");
		super.setNom("WIN_setsite");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(529, 91);
		super.setTitre("Set Home Site");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		// The controls sit at y 12 and are 24 high, so they end at y 36, inside the 59-pixel
		// client height.
		super.setTailleZoneCliente(527, 59);
		activerEcoute();
		mWD_EDT_Site.initialiserObjet();
		// The registration name matches the control's setNom value "EDT_Site".
		super.ajouter("EDT_Site", mWD_EDT_Site);
		mWD_BTN_NoName1.initialiserObjet();
		super.ajouter("BTN_NoName1", mWD_BTN_NoName1);
		mWD_BTN_NoName2.initialiserObjet();
		super.ajouter("BTN_NoName2", mWD_BTN_NoName2);
		terminerInitialisation();
	}

	/**
	 * Always answers false to the base class, regardless of window state.
	 */
	public boolean isUniteAffichageLogique() {
		return false;
	}
}
