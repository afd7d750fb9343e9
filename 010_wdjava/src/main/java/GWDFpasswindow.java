/*
 * Implements a registration window that shows a generated number as a question, accepts a numeric
 * answer, and records a licence flag when the answer matches a fixed formula. creerChamps builds
 * one instance of each control, initialiserObjet configures the window, initialises each control
 * and registers it by name, and init then fills the question field with a random number. The Check
 * button reads the question field, computes the expected answer and compares it with the answer
 * field. On a match it writes is_licenced into the first record of the parameters file, sets the
 * project-level licenceok value to 1 and closes the window. The two close controls only close the
 * window.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Registration window; each control is a field of the inner class type declared just above it, and
 * that field stays null until creerChamps runs.
 */
public class GWDFpasswindow extends WDFenetre {

/**
 * Supercontrol that groups the window's custom system buttons; in this window its only child is
 * BTN_SYST_CLOSE.
 */
class GWDSCSystemButtons extends WDSuperChamp {
	public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();
	/**
	 * Image-only close button placed inside the supercontrol; its tooltip reads "Close" and it
	 * shows no caption.
	 */
	class GWDBTN_SYST_CLOSE extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
			super.setQuid(3029129204755394094L);
			super.setChecksum("-1640065468");
			super.setNom("BTN_SYST_CLOSE");
			super.setType(4);
			super.setBulle("Close");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 3);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			// Its anchoring arguments differ from the other controls' 0, 1000, 1000, 1000, 1000,
			// so the button follows the supercontrol's right edge instead of keeping a fixed
			// offset.
			super.setAncrageInitial(0, 1000, 1000, 500, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(1073741824);
			super.setTypeBouton(0);
			// The predefined action code set here is the same code 1 that clicSurBoutonGauche runs
			// explicitly after closing.
			super.setTypeActionPredefinie(1);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif", 0, 1);
			super.setStyleLibelleRepos(-201326592, creerPolice("Trebuchet MS", -11.00000, 0));
			super.setStyleLibelleSurvol(-201326592, creerPolice("Trebuchet MS", -11.00000, 0));
			super.setStyleLibelleEnfonce(-201326592, creerPolice("Trebuchet MS", -11.00000, 0));
			super.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
			super.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
			super.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif", 1, 0, 2, 0);
			// Listeners are enabled before terminerInitialisation so the click handler is live
			// once the control finishes initialising.
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		/**
		 * The base handler runs first, then the window closes and predefined action 1 runs with no
		 * argument.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			
			WDAPIFenetre.ferme();
			WDActionPredefinie.executeActionPredefinie(1, null);
		}
	}
	/**
	 * @Constructeur
	 */
	public GWDSCSystemButtons() {
		super();
	}
	/**
	 * Properties are set first, then listeners, then the child button via initialiserSousObjets,
	 * and terminerInitialisation comes last, so the child is registered before the supercontrol is
	 * marked complete.
	 */
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
		super.setQuid(3029129204755328558L);
		super.setChecksum("-1640114588");
		super.setNom("SCSystemButtons");
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("This supercontrol is very useful for windows without title bar.\r\nIt simulates the system buttons found in the window title bar:\r\n- Close\r\n- Maximize/Restore\r\n- Iconize");
		super.setNumTab(1);
		super.setEtatInitial(0);
		super.setPositionInitiale(320, 3);
		super.setTailleInitiale(72, 24);
		super.setValeurInitiale("");
		super.setPlan(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(2147483647, 2147483647);
		super.setVisibleInitial(true);
		super.setAltitude(1);
		super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
		super.setPersistant(false);
		super.setTailleUtile(72, 24);
		super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
		activerEcoute();
		// initialiserSousObjets must run here, because mWD_BTN_SYST_CLOSE is created with the
		// supercontrol but is configured only by this call.
		initialiserSousObjets();
		super.terminerInitialisation();
	}
	public void activerEcoute() {
	}
	/**
	 * The child is initialised before ajouter so it is registered already configured, under the
	 * name BTN_SYST_CLOSE.
	 */
	public void initialiserSousObjets() {
		super.initialiserSousObjets();
		mWD_BTN_SYST_CLOSE.initialiserObjet();
		super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
	}
}
/**
 * Created in creerChamps and initialised in the window's initialiserObjet; the other control
 * fields follow the same pattern.
 */
public GWDSCSystemButtons mWD_SCSystemButtons;
/**
 * Static label that shows the "Registration" heading at the top left of the window.
 */
class GWDRadTitle extends WDLibelle {
	public GWDRadTitle() {
		super();
	}
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
		super.setQuid(3029129204755459630L);
		super.setChecksum("-1640000388");
		super.setNom("RadTitle");
		super.setType(3);
		super.setBulle("");
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU("0"));
		super.setLibelle("Registration");
		super.setNote("");
		super.setCurseurSouris(0);
		super.setEtatInitial(0);
		super.setPositionInitiale(55, 8);
		super.setTailleInitiale(103, 51);
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(2);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
		super.setEllipse(32768);
		super.setAnimationInitiale(false);
		super.setTypeAnimation(2);
		super.setCouleurClignotement(-1);
		super.setDureeAnimation(300);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13.00000, 0), 3);
		super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		activerEcoute();
		super.terminerInitialisation();
	}
	public void activerEcoute() {
	}
}
public GWDRadTitle mWD_RadTitle;
/**
 * Image control that shows a restore-button picture; its initial position has negative
 * coordinates, so it starts above and to the left of the window origin.
 */
class GWDBtnSyst_Restore extends WDChampImage {
	public GWDBtnSyst_Restore() {
		super();
	}
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
		super.setQuid(3029129204755525166L);
		super.setChecksum("-1639932572");
		super.setNom("BtnSyst_Restore");
		super.setType(30001);
		super.setBulle("");
		super.setLibelle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCurseurSouris(0);
		super.setNavigable(false);
		super.setEtatInitial(0);
		super.setPositionInitiale(-177, -18);
		super.setTailleInitiale(13, 12);
		super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
		super.setPlan(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(3);
		super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
		super.setTransparence(1);
		super.setPositionImage(1);
		super.setSymetrie(0);
		super.setLettreAppel(0);
		super.setZoneClicage(true);
		super.setOrientationExif(false);
		super.setPresenceLibelle(false);
		super.setStyleLibelle(2960685, creerPolice("Trebuchet MS", -11.00000, 0), -1);
		super.setCadreExterieur(1, -1, 2960685, 0, 4, 4);
		activerEcoute();
		super.terminerInitialisation();
	}
	public void activerEcoute() {
	}
}
public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
/**
 * Instruction label telling the user to obtain the answer to the displayed question by phone.
 */
class GWDStatic1 extends WDLibelle {
	public GWDStatic1() {
		super();
	}
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
		super.setQuid(3029129204755656238L);
		super.setChecksum("-1639803780");
		super.setNom("Static1");
		super.setType(3);
		super.setBulle("");
		super.setTypeSaisie(0);
		super.setMasqueSaisie(new WDChaineU("0"));
		super.setLibelle("Contact Acme Software on 01000-000000 and obtain an answer for this question.");
		super.setNote("");
		super.setCurseurSouris(0);
		super.setEtatInitial(0);
		super.setPositionInitiale(16, 68);
		super.setTailleInitiale(283, 34);
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setCadrageVertical(0);
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(4);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
		super.setEllipse(0);
		super.setAnimationInitiale(false);
		super.setTypeAnimation(2);
		super.setCouleurClignotement(-1);
		super.setDureeAnimation(300);
		super.setPresenceLibelle(true);
		super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11.00000, 0), 3);
		super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		activerEcoute();
		super.terminerInitialisation();
	}
	public void activerEcoute() {
	}
}
public GWDStatic1 mWD_Static1;
/**
 * Question field; init overwrites its empty initial value with a random number, and Button1 reads
 * it to derive the expected answer.
 */
class GWDEdit1 extends WDChampSaisieSimple {
	public GWDEdit1() {
		super();
	}
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
		super.setRectLibelle(0, 2, 59, 18);
		super.setRectCompPrincipal(59, 2, 171, 18);
		super.setQuid(3029129204755721774L);
		super.setChecksum("-1639692239");
		super.setNom("Edit1");
		super.setType(20004);
		super.setBulle("");
		super.setLibelle("Question");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCurseurSouris(0);
		super.setDndCible(0);
		super.setDndSource(0);
		super.setTaille(0);
		super.setNavigable(true);
		// Its initial state differs from Edit2's, which uses 0, even though both fields are
		// otherwise configured the same way.
		super.setEtatInitial(1);
		super.setPositionInitiale(16, 106);
		super.setTailleInitiale(230, 22);
		super.setValeurInitiale("");
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setMotDePasse(false);
		super.setTypeSaisie(1);
		// The mask string holds twenty 9 characters and is shared with Edit2, so question and
		// answer are entered in the same form.
		super.setMasqueSaisie(new WDChaineU("99999999999999999999"));
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(5);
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
		super.setPresenceLibelle(true);
		super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11.00000, 0), 4);
		super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		super.setCadreInterne(23, -1, 8421504, 0, 2, 2);
		super.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
		super.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11.00000, 0));
		activerEcoute();
		super.terminerInitialisation();
	}
	public void activerEcoute() {
	}
}
public GWDEdit1 mWD_Edit1;
/**
 * Answer field where the user types the code; Button1 compares its value with the computed
 * expected answer.
 */
class GWDEdit2 extends WDChampSaisieSimple {
	public GWDEdit2() {
		super();
	}
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
		super.setRectLibelle(0, 2, 59, 18);
		super.setRectCompPrincipal(59, 2, 171, 18);
		super.setQuid(3029129204755787310L);
		super.setChecksum("-1639626703");
		super.setNom("Edit2");
		super.setType(20004);
		super.setBulle("");
		super.setLibelle("Answer");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCurseurSouris(0);
		super.setDndCible(0);
		super.setDndSource(0);
		super.setTaille(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(16, 130);
		super.setTailleInitiale(230, 22);
		super.setValeurInitiale("");
		super.setPlan(0);
		super.setCadrageHorizontal(0);
		super.setMotDePasse(false);
		super.setTypeSaisie(1);
		super.setMasqueSaisie(new WDChaineU("99999999999999999999"));
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(6);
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
		super.setPresenceLibelle(true);
		super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11.00000, 0), 4);
		super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
		super.setCadreInterne(23, -1, 8421504, 0, 2, 2);
		super.setStyleAscenseur(23, 16777215, 14737632, 8421504, 0, 4, 4);
		super.setStyleSaisie(0, 16777215, creerPolice("Trebuchet MS", -11.00000, 0));
		activerEcoute();
		super.terminerInitialisation();
	}
	public void activerEcoute() {
	}
}
public GWDEdit2 mWD_Edit2;
/**
 * "Check" button; its click handler carries the whole verification and licence-recording logic.
 */
class GWDButton1 extends WDBouton {
	public GWDButton1() {
		super();
	}
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
		super.setQuid(3029129204755852846L);
		super.setChecksum("-1639606716");
		super.setNom("Button1");
		super.setType(4);
		super.setBulle("Verify code");
		super.setLibelle("Check");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(303, 65);
		super.setTailleInitiale(80, 24);
		super.setPlan(0);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(7);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
		super.setNumTab(4);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setTailleHalo(0, 0);
		super.setBoutonOnOff(false);
		super.setDessinLisereFocus(false);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
		super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.00000, 0));
		super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.00000, 0));
		super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.00000, 0));
		super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
		super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
		super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
		super.setImageFond9Images();
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
		activerEcoute();
		super.terminerInitialisation();
	}
	public void activerEcoute() {
		super.activerEcouteurClic();
	}
	/**
	 * Computes the expected answer from Edit1, skips everything when that value is not above zero,
	 * and otherwise compares it with Edit2; only a match touches the parameters file.
	 */
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		
		// expected answer: integer part of (question / 6 + 53) / 2
		WDObjet local_res;
		// An 8-byte integer holder, so the truncated result is stored as a whole number before the
		// comparisons.
		local_res = new WDEntier8();
		// Divides, adds, divides again, then truncates; for a question of 120: 120 / 6 = 20, + 53
		// = 73, / 2 = 36.5, integer part 36, so the answer field must hold 36.
		local_res.setValeur(WDAPIMath.partieEntiere(mWD_Edit1.opDiv(6).opPlus(53).opDiv(2)));
		// When the expected value is zero or negative, neither branch below runs: no message
		// appears and the window stays open.
		if (local_res.opSup(0)) {
				// This is the only comparison between the answer field and the computed value; the
				// else branch below belongs to it.
				if (mWD_Edit2.opEgal(local_res)) {
			// The parameters file is opened before the read; each access looks the file up again
			// by name through getFichierSansCasseNiAccent.
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			// Reads record number 1; the flag is always stored in that single record.
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
			// hEnDehors is true when the read found no record, so a new record is added instead of
			// updating an existing one.
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean()) {
				WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("is_licenced").setValeur(true);
				// hAjoute writes the current buffer, including is_licenced = true, as a new
				// record.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
				}
			else {
				// Same flag assignment as the add branch, applied to the buffer loaded from record
				// 1 by hLit.
				WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("is_licenced").setValeur(true);
				// hModifie rewrites the record that hLit loaded into the buffer.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 0L);
				}
			// The file is closed on both branches before the window state changes.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			// Sets the licenceok variable of the project class GWDPBP4JAVA to 1, which other code
			// can read after this window closes.
			GWDPBP4JAVA.vWD_licenceok.setValeur(1);
			// The window closes only after a correct answer; a wrong answer leaves it open for
			// another try.
			WDAPIFenetre.ferme();
			}
		else {
			// Shown only when the expected value is positive but differs from the answer field.
			WDAPIDialogue.info("That is the wrong answer");
			}
					}
		
	}
}
public GWDButton1 mWD_Button1;
/**
 * "Close" button that dismisses the window without checking the answer or writing any data.
 */
class GWDButton2 extends WDBouton {
	public GWDButton2() {
		super();
	}
	public void initialiserObjet() {
		super.initialiserObjet();
		super.setFenetre(GWDFpasswindow.this.getWDFenetreThis());
		super.setQuid(3029129204755918382L);
		super.setChecksum("-1639541180");
		super.setNom("Button2");
		super.setType(4);
		super.setBulle("Closes this screen");
		super.setLibelle("Close");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCurseurSouris(0);
		super.setNavigable(true);
		super.setEtatInitial(0);
		super.setPositionInitiale(303, 93);
		super.setTailleInitiale(80, 24);
		super.setPlan(0);
		super.setImageEtat(5);
		super.setImageFondEtat(5);
		super.setTailleMin(0, 0);
		super.setTailleMax(134217727, 134217727);
		super.setVisibleInitial(true);
		super.setAltitude(8);
		super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
		super.setNumTab(5);
		super.setLettreAppel(65535);
		super.setTypeBouton(0);
		super.setTypeActionPredefinie(0);
		super.setTailleHalo(0, 0);
		super.setBoutonOnOff(false);
		super.setDessinLisereFocus(false);
		super.setLibelleVAlign(1);
		super.setLibelleHAlign(5);
		super.setPresenceLibelle(true);
		super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif", 0, 1);
		super.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.00000, 0));
		super.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.00000, 0));
		super.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.00000, 0));
		super.setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
		super.setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
		super.setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
		super.setImageFond9Images();
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
		activerEcoute();
		super.terminerInitialisation();
	}
	public void activerEcoute() {
		super.activerEcouteurClic();
	}
	public void clicSurBoutonGauche() {
		super.clicSurBoutonGauche();
		
		// Unlike BTN_SYST_CLOSE, this handler runs no predefined action after closing.
		WDAPIFenetre.ferme();
	}
}
public GWDButton2 mWD_Button2;
/**
 * @Constructeur
 */
public GWDFpasswindow() {
	super();
}
/**
 * Creates the control objects without configuring them; initialiserObjet later calls
 * initialiserObjet on each field, so this method must run first or those calls find null fields.
 */
protected void creerChamps() {
	mWD_SCSystemButtons = new GWDSCSystemButtons();
	mWD_RadTitle = new GWDRadTitle();
	mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
	mWD_Static1 = new GWDStatic1();
	mWD_Edit1 = new GWDEdit1();
	mWD_Edit2 = new GWDEdit2();
	mWD_Button1 = new GWDButton1();
	mWD_Button2 = new GWDButton2();
}
/**
 * Runs the base initialisation, then sets the question; it depends on mWD_Edit1 already existing.
 */
public void init() {
	super.init();
	// Draws a number with hasard, using 99999999 as the first bound and the int value of a
	// WDEntier8 holding 9999999999 as the second, converts it to a string and stores it in Edit1
	// as the question.
	mWD_Edit1.setValeur(WDAPINum.numeriqueVersChaine(WDAPIDiversSTD.hasard(99999999, new WDEntier8(9999999999L).getInt())));
}
/**
 * Sets window-level properties, enables listeners, then initialises and registers each control in
 * creation order before calling terminerInitialisation.
 */
public void initialiserObjet() {
	super.setQuid(3029129204755197471L);
	super.setChecksum("-1637913906");
	super.setNom("passwindow");
	super.setType(1);
	super.setBulle("");
	super.setMenuContextuelSysteme();
	super.setNote("");
	super.setCouleur(0);
	super.setCouleurFond(14922381);
	super.setPositionInitiale(0, 0);
	super.setTailleInitiale(400, 195);
	super.setTitre("Registration");
	super.setTailleMin(-1, -1);
	super.setTailleMax(-1, -1);
	super.setVisibleInitial(true);
	super.setBarreDeMessage(false);
	super.setPositionFenetre(2);
	super.setBarreDeTitre(true);
	super.setTypeCadre(2);
	super.setRedimensionnable(false);
	super.setDeplacementParLeFond(true);
	final int[] modeEtendu0;
	// Nine mode values, one per cell of the 9-image background grid passed to setMode9Images
	// together with four border sizes.
	modeEtendu0 = new int[]{1, 4, 1, 4, 0, 4, 1, 4, 1};
	super.setMode9Images(modeEtendu0, 90, 107, 142, 23);
	super.setMenuOfficeXP(true);
	super.setThemeXP(false);
	super.setPersistant(true);
	super.setGFI(true);
	super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif", 1, 0, 2);
	super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
	// Client-area margins that keep controls clear of the drawn frame in the background image.
	super.setMargeZoneCliente(56, 23, 5, 5);
	activerEcoute();
	// Each control is initialised immediately before ajouter, so every control is registered with
	// the window only after it has been configured.
	mWD_SCSystemButtons.initialiserObjet();
	super.ajouter("SCSystemButtons", mWD_SCSystemButtons);
	mWD_RadTitle.initialiserObjet();
	super.ajouter("RadTitle", mWD_RadTitle);
	mWD_BtnSyst_Restore.initialiserObjet();
	super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);
	mWD_Static1.initialiserObjet();
	super.ajouter("Static1", mWD_Static1);
	mWD_Edit1.initialiserObjet();
	super.ajouter("Edit1", mWD_Edit1);
	mWD_Edit2.initialiserObjet();
	super.ajouter("Edit2", mWD_Edit2);
	mWD_Button1.initialiserObjet();
	super.ajouter("Button1", mWD_Button1);
	mWD_Button2.initialiserObjet();
	super.ajouter("Button2", mWD_Button2);
	// Called after every control has been added, so the window finishes initialising with all
	// eight controls in place.
	super.terminerInitialisation();
}
public void activerEcoute() {
}

}
