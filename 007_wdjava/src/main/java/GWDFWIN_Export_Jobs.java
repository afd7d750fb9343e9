/*
 * Builds a small fixed-size dialog with two buttons. Export asks for an XML file, writes the jobs
 * data file to it with hExporteXML, shows a success or error message and then closes the window.
 * Close runs predefined action 1 instead. The window's initialiserObjet sets its own look first,
 * then initialises each button and adds it under its name, so the button objects that creerChamps
 * creates must exist before it runs.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * WIN_Export_Jobs: opened with a filter active on jobs (main's export buttons and menu,
 * WIN_EXPORTDATE); exports those records to a file the user picks.
 */
public class GWDFWIN_Export_Jobs extends WDFenetre {
	class GWDBTN_Export extends WDBouton {
		/**
		 * Runs the base initialisation and ties the button to the enclosing window before any
		 * property is set; the listener and terminerInitialisation calls come only after every
		 * visual property.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_Export_Jobs.this.getWDFenetreThis());
			super.setQuid(3031656370258881367L);
			super.setChecksum("812076511");
			super.setNom("BTN_Export");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export...");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At x 262 and 90 wide, the button ends at x 352, just left of Close, which starts at
			// x 355; both sit at y 12 and are 24 high.
			super.setPositionInitiale(262, 12);
			super.setTailleInitiale(90, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			// Tab stop 1, ahead of Close at 2, so keyboard focus reaches Export first.
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// Predefined action type 0 here, unlike Close's 1; all the export work is done in
			// clicSurBoutonGauche.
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
			// Registers the click listener through the override below while the button is still
			// being initialised, before terminerInitialisation.
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		/**
		 * Exports the records of jobs that the active filter keeps (the caller set it before it
		 * opened this window) to the XML file the user picks, through hExporteXML, then closes.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Opens a file picker that suggests jobs.xml, uses an XML filter and gives the chosen
			// path as its result.
			WDObjet fichier = WDAPIFichier.fSelecteur("", "jobs.xml", "Export the jobs to...", "XML\t*.xml", "xml", 2);
			// A path that is empty or only spaces, as when no file is chosen, ends the handler
			// here: nothing is exported and the window stays open.
			if (WDAPIChaine.sansEspace(fichier).opEgal(""))
				return;
			// Passes the jobs data file, the chosen path and an empty option string to
			// hExporteXML. Its boolean result decides between the info message, which repeats the
			// path, and the error message.
			if (WDAPIHF.hExporteXML(WDAPIHF.getFichierSansCasseNiAccent("jobs"), fichier, new WDChaineU("")).getBoolean())
				WDAPIDialogue.info("Jobs exported to " + fichier.getString());
			else
				WDAPIDialogue.erreur("The jobs could not be exported.");
			// Reached after success and failure alike, so any export attempt closes the window;
			// only the blank-path return above keeps it open.
			WDAPIFenetre.ferme();
		}
	}

	/**
	 * Close button: leaves without exporting.
	 */
	class GWDBTN_Close extends WDBouton {
		/**
		 * Same setup order as Export: base initialisation, window binding, properties, then the
		 * listener and terminerInitialisation.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_Export_Jobs.this.getWDFenetreThis());
			super.setQuid(3031656370258946903L);
			super.setChecksum("812142047");
			super.setNom("BTN_Close");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(355, 12);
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
			// Predefined action type 1, the same number the click handler below passes to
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
		 * Close runs predefined action 1 (closes the window without exporting).
		 */
		public void clicSurBoutonGauche() {
			// Runs the base click handling before the predefined action.
			super.clicSurBoutonGauche();
// On déclenche l'action prédéfinie du bouton
			WDActionPredefinie.executeActionPredefinie(1, null);
		}
	}

//*** Déclaration des champs
	public GWDBTN_Export mWD_BTN_Export;
	public GWDBTN_Close mWD_BTN_Close;

	/**
	 * Only hands the global zones to the base window; nothing here stores a value for this window.
	 */
	public void declarerGlobale(WDObjet[] p_zonesGlobales) {
		super.declarerGlobale(p_zonesGlobales);
		int __index = 0;
		if (p_zonesGlobales != null) {
			int p_nbLocalePlusGlobale = p_zonesGlobales.length;
		}
	}

	/**
	 * Empty: the window registers no listener of its own, and each button registers its click
	 * listener in its own initialiserObjet.
	 */
	public void activerEcoute() {
	}

	/**
	 * Only creates the two button objects; initialiserObjet sets their properties later and calls
	 * methods on them, so it needs these instances.
	 */
	protected void creerChamps() {
		mWD_BTN_Export = new GWDBTN_Export();
		mWD_BTN_Close = new GWDBTN_Close();
	}

	/**
	 * Fixed-size dialog titled Export Jobs: Export, then Close.
	 */
	public void initialiserObjet() {
		super.setQuid(3031656370258750280L);
		super.setChecksum("813060609");
		super.setNom("WIN_Export_Jobs");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// Outer size 449 by 91 with a client area of 447 by 59; the buttons span y 12 to 36 and x
		// 262 to 435, which fits inside it.
		super.setTailleInitiale(449, 91);
		super.setTitre("Export Jobs");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		// The size cannot be changed, so the fixed button positions stay inside the client area.
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(447, 59);
		activerEcoute();
		// Each button is initialised before it is added, under the name its setNom gives it.
		// terminerInitialisation runs only after both buttons are in place.
		mWD_BTN_Export.initialiserObjet();
		super.ajouter("BTN_Export", mWD_BTN_Export);
		mWD_BTN_Close.initialiserObjet();
		super.ajouter("BTN_Close", mWD_BTN_Close);
		terminerInitialisation();
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}
}
