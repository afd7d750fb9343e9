/*
 * Shows a small window where the user views, picks and saves the data directory held in the
 * project global GWDPBP4JAVA.vWD_datadirectory. creerChamps constructs one instance per control,
 * and initialiserObjet then configures the window and initializes and registers each control in
 * turn, so creerChamps must run first or the control fields are still null. init copies the
 * current directory into the EDIT1 field. Button3 fills EDIT1 from a directory selector, BUTTON1
 * saves the edited value to the global and to the local.dat file and then opens the createfiles
 * window, and both BUTTON2 and the system close button just close the window.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Fenêtre de changement du répertoire de données.
 */
public class GWDFchangedirectory extends WDFenetre {

	/**
	 * Container for the title-bar style close button; its initialiserObjet sets its own
	 * properties, then initializes and registers the inner button through initialiserSousObjets
	 * before finishing.
	 */
	class GWDSCSystemButtons extends WDSuperChamp {

		/**
		 * Close button inside the supercontrol; a click closes the window and then runs predefined
		 * action 1.
		 */
		class GWDBTN_SYST_CLOSE extends WDBouton {
			/**
			 * Initialisation du bouton.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();

				// Binds the button to the enclosing window instance reached through the outer
				// class, not to the supercontrol.
				super.setFenetre( GWDFchangedirectory.this.getWDFenetreThis());

				super.setQuid(3028697309489759032L);
				super.setChecksum("710517376");
				super.setNom("BTN_SYST_CLOSE");
				super.setType(4);
				super.setBulle("Close");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// With the supercontrol at x=428 and 72 wide (right edge 500), the x of 476 and
				// width of 24 put the button in the rightmost 24 pixels of that area.
				super.setPositionInitiale(476	,3);
				super.setTailleInitiale(24	,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0	,0);
				super.setTailleMax(134217727	,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0	,1000	,1000	,500	,1000);
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(0	,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Close.gif"	,0	,1);
				super.setStyleLibelleRepos(-201326592	,creerPolice("Trebuchet MS"	,-11d	,0));
				super.setStyleLibelleSurvol(-201326592	,creerPolice("Trebuchet MS"	,-11d	,0));
				super.setStyleLibelleEnfonce(-201326592	,creerPolice("Trebuchet MS"	,-11d	,0));
				super.setStyleCadreRepos(1	,-1	,-251658240	,-218103808	,4	,4);
				super.setStyleCadreSurvol(1	,-1	,-251658240	,-218103808	,4	,4);
				super.setStyleCadreEnfonce(1	,-1	,-251658240	,-218103808	,4	,4);
				super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_System.gif"	,1	,0	,2	,0);
				// Registers the click listener before terminerInitialisation, so the button reacts
				// to clicks as soon as initialization ends.
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Activation des écouteurs du champ.
			 */
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}

			/**
			 * Traitement du clic bouton gauche sur le bouton.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();

				// Closes the window first; the predefined action set up with
				// setTypeActionPredefinie(1) is executed only after that.
				WDAPIFenetre.ferme();

				WDActionPredefinie.executeActionPredefinie(1, null);
			}
		}

		/**
		 * Created when the supercontrol itself is constructed, whereas the window's own control
		 * fields are only created in creerChamps.
		 */
		public GWDBTN_SYST_CLOSE mWD_BTN_SYST_CLOSE = new GWDBTN_SYST_CLOSE();

		/**
		 * Initialisation des composants enfant du SuperChamp.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();

			// The child is fully configured before ajouter registers it under the name it was
			// given in setNom.
			mWD_BTN_SYST_CLOSE.initialiserObjet();
			super.ajouter("BTN_SYST_CLOSE", mWD_BTN_SYST_CLOSE);
		}

		/**
		 * Initialisation du SuperChamp.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			super.setFenetre( GWDFchangedirectory.this.getWDFenetreThis());

			super.setQuid(3028697309489693496L);
			super.setChecksum("710468256");
			super.setNom("SCSystemButtons");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("This supercontrol is very useful for windows without title bar.\r\n"
					+"It simulates the system buttons found in the window title bar:\r\n"
					+"- Close\r\n"
					+"- Maximize/Restore\r\n"
					+"- Iconize");
			// Tab numbers 1, 2 and 3 go to this supercontrol, BUTTON1 and BUTTON2; every other
			// control in the window uses -1.
			super.setNumTab(1);
			super.setEtatInitial(0);
			super.setPositionInitiale(428	,3);
			super.setTailleInitiale(72	,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0	,0);
			super.setTailleMax(Integer.MAX_VALUE	,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4	,1000	,1000	,1000	,1000);
			super.setPersistant(false);
			super.setTailleUtile(72	,24);
			super.setCadreExterieur(1	,-1	,-251658240	,-218103808	,4	,4);
			activerEcoute();

			// Children are set up after the supercontrol's own properties and listeners, but
			// before terminerInitialisation closes its initialization.
			initialiserSousObjets();

			super.terminerInitialisation();
		}

		/**
		 * Activation des écouteurs du champ.
		 */
		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Static label that shows the window heading; it registers no listeners.
	 */
	class GWDRadTitle extends WDLibelle {
		/**
		 * Initialisation du libellé.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			super.setFenetre( GWDFchangedirectory.this.getWDFenetreThis());

			super.setQuid(3028697309489824568L);
			super.setChecksum("710582456");
			super.setNom("RadTitle");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Change Data Directory");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(58	,7);
			super.setTailleInitiale(152	,51);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0	,0);
			super.setTailleMax(134217727	,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0	,1000	,1000	,1000	,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685	,-1	,creerPolice("Trebuchet MS"	,-13d	,0)	,3);
			super.setCadreExterieur(1	,-1	,14737632	,8421504	,4	,4);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Activation des écouteurs du champ.
		 */
		@Override
		public void activerEcoute() {
			
		}

	}

	/**
	 * Image control with no listeners; its initial position has negative coordinates, so its
	 * top-left corner lies above and to the left of the origin.
	 */
	class GWDBtnSyst_Restore extends WDChampImage {
		/**
		 * Initialisation de l'image.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			super.setFenetre( GWDFchangedirectory.this.getWDFenetreThis());

			super.setQuid(3028697309489890104L);
			super.setChecksum("710650272");
			super.setNom("BtnSyst_Restore");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-69	,-18);
			super.setTailleInitiale(13	,12);
			super.setValeurInitiale("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Restore.gif");
			super.setPlan(0);
			super.setTailleMin(0	,0);
			super.setTailleMax(134217727	,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4	,1000	,1000	,1000	,1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685	,creerPolice("Trebuchet MS"	,-11d	,0)	,-1);
			super.setCadreExterieur(1	,-1	,2960685	,0	,4	,4);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Activation des écouteurs du champ.
		 */
		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * Text field holding the directory path; init fills it, Button3 overwrites it, and BUTTON1
	 * reads it when saving.
	 */
	class GWDEDIT1 extends WDChampSaisieSimple {
		/**
		 * Initialisation de la saisie simple.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			super.setFenetre( GWDFchangedirectory.this.getWDFenetreThis());

			// The caption takes the first 124 pixels, and the input area starts right after it at
			// x=124 and is 246 wide, so it ends at 370 within the control's 376-pixel width.
			super.setRectLibelle(0,	2,	124,	17);
			super.setRectCompPrincipal(124,	2,	246,	17);
			super.setQuid(3028697309490021176L);
			super.setChecksum("710778608");
			super.setNom("EDIT1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Current data directory");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(256);
			super.setNavigable(false);
			super.setEtatInitial(1);
			// Spans x 8 to 384 on the row at y=65, next to Button3 and BUTTON1, which sit at y=64.
			super.setPositionInitiale(8	,65);
			super.setTailleInitiale(376	,21);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0	,0);
			super.setTailleMax(Integer.MAX_VALUE	,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0	,1000	,1000	,1000	,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
			super.setModeAscenseur(2	,2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(false);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0	,creerPolice("Trebuchet MS"	,-11d	,0)	,4);
			super.setCadreExterieur(1	,-1	,14737632	,8421504	,4	,4);
			super.setCadreInterne(23	,-1	,8421504	,0	,2	,2);
			super.setStyleAscenseur(23	,16777215	,14737632	,8421504	,0	,4	,4);
			super.setStyleSaisie(0	,16777215	,creerPolice("Trebuchet MS"	,-11d	,0));
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Activation des écouteurs du champ.
		 */
		@Override
		public void activerEcoute() {
			
		}

	}

	/**
	 * Browse button that lets the user pick a directory and copies the result into EDIT1.
	 */
	class GWDButton3 extends WDBouton {
		/**
		 * Initialisation du bouton.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			super.setFenetre( GWDFchangedirectory.this.getWDFenetreThis());

			super.setQuid(3028697309490086712L);
			super.setChecksum("710845056");
			super.setNom("Button3");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(382	,64);
			super.setTailleInitiale(24	,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0	,0);
			super.setTailleMax(134217727	,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0	,1000	,1000	,1000	,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0	,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Search.gif"	,0	,2);
			super.setStyleLibelleRepos(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleLibelleSurvol(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleLibelleEnfonce(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleCadreRepos(2	,-1	,14737632	,8421504	,4	,4);
			super.setStyleCadreSurvol(2	,-1	,14737632	,8421504	,4	,4);
			super.setStyleCadreEnfonce(2	,-1	,14737632	,8421504	,4	,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif"	,1	,0	,1	,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Activation des écouteurs du champ.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		/**
		 * Traitement du clic bouton gauche sur le bouton.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();

			WDObjet l_search;

			// Holds the selector result as a Unicode string.
			l_search = new WDChaineU();

			// The selector's result is trimmed before it is stored, so a result made only of
			// spaces becomes empty.
			l_search.setValeur( WDAPIChaine.sansEspace(WDAPIFichier.fRepSelecteur("", "Select the new data directory", "")));

			// When the trimmed result is empty, EDIT1 keeps its previous value; otherwise the path
			// goes through completeRep before it is written to EDIT1.
			if (WDAPIChaine.sansEspace(l_search).opDiff("")) {
				GWDFchangedirectory.this.mWD_EDIT1.setValeur( WDAPIChaine.completeRep(WDAPIChaine.sansEspace(l_search).getString()));
			}
		}
	}

	/**
	 * Change button, which commits the directory typed in EDIT1 and closes the window.
	 */
	class GWDBUTTON1 extends WDBouton {
		/**
		 * Initialisation du bouton.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			super.setFenetre( GWDFchangedirectory.this.getWDFenetreThis());

			super.setQuid(3028697309490152248L);
			super.setChecksum("710910592");
			super.setNom("BUTTON1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Change");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(410	,64);
			super.setTailleInitiale(80	,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0	,0);
			super.setTailleMax(Integer.MAX_VALUE	,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0	,1000	,1000	,1000	,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0	,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Modif.gif"	,0	,1);
			super.setStyleLibelleRepos(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleLibelleSurvol(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleLibelleEnfonce(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleCadreRepos(1	,-1	,14737632	,8421504	,4	,4);
			super.setStyleCadreSurvol(1	,-1	,14737632	,8421504	,4	,4);
			super.setStyleCadreEnfonce(1	,-1	,14737632	,8421504	,4	,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif"	,1	,0	,1	,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Activation des écouteurs du champ.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		/**
		 * Traitement du clic bouton gauche sur le bouton.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();

			WDObjet lWD_l_newdatadir, l_h;

			// l_h receives a file handle from the file API calls below.
			lWD_l_newdatadir = new WDChaineU();
			l_h = new WDEntier();

			// Trims EDIT1 so that leading and trailing spaces never reach the global or the file.
			lWD_l_newdatadir.setValeur( WDAPIChaine.sansEspace(GWDFchangedirectory.this.mWD_EDIT1));

			// An empty field skips the global update, the file write and the createfiles window;
			// the window is still closed at the end.
			if (WDAPIChaine.sansEspace(lWD_l_newdatadir).opDiff("")) {
				// Updates the project-wide global, so later code that reads vWD_datadirectory sees
				// the new path.
				GWDPBP4JAVA.vWD_datadirectory.setValeur(lWD_l_newdatadir);
				// The file path is built by plain concatenation, so vWD_startdirectory must
				// already end with a separator; for example, a start directory of D:\App\ gives
				// D:\App\local.dat.
				GWDPBP4JAVA.vWD_lookfor.setValeur(GWDPBP4JAVA.vWD_startdirectory.opPlus("local.dat"));
				l_h.setValeur( WDAPIFichier.fOuvre(GWDPBP4JAVA.vWD_lookfor.getString(), 3));
				// The handle returned by fCree is the one that the write and close below use.
				l_h.setValeur( WDAPIFichier.fCree(GWDPBP4JAVA.vWD_lookfor.getString()));

				// Writes the directory as a single line; if the write fails, an error naming the
				// file is shown, but execution goes on to close the file and open createfiles.
				if (!WDAPIFichier.fEcritLigne(l_h.getInt(), GWDPBP4JAVA.vWD_datadirectory.getString()).getBoolean()) {
					WDAPIDialogue.erreur(new WDChaineU("Cannot write file ").opPlus(GWDPBP4JAVA.vWD_lookfor).getString());
				}
				// Runs whether or not the write succeeded, so the handle is released on both
				// paths.
				WDAPIFichier.fFerme(l_h.getInt());

				// Opens the createfiles window of the project object, which starts only after
				// local.dat has been written and closed.
				WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_createfiles);
			}

			// Reached on every path, so the window closes whether or not a new directory was
			// saved.
			WDAPIFenetre.ferme();
		}
	}

	/**
	 * Close button that only closes the window; edits in EDIT1 are discarded and the global is
	 * left unchanged.
	 */
	class GWDBUTTON2 extends WDBouton {
		/**
		 * Initialisation du bouton.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();

			super.setFenetre( GWDFchangedirectory.this.getWDFenetreThis());

			super.setQuid(3028697309490217784L);
			super.setChecksum("710976128");
			super.setNom("BUTTON2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(410	,92);
			super.setTailleInitiale(80	,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0	,0);
			super.setTailleMax(Integer.MAX_VALUE	,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0	,1000	,1000	,1000	,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0	,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\Btn_Close.gif"	,0	,1);
			super.setStyleLibelleRepos(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleLibelleSurvol(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleLibelleEnfonce(2960685	,creerPolice("Trebuchet MS"	,-11d	,0));
			super.setStyleCadreRepos(1	,-1	,14737632	,8421504	,4	,4);
			super.setStyleCadreSurvol(1	,-1	,14737632	,8421504	,4	,4);
			super.setStyleCadreEnfonce(1	,-1	,14737632	,8421504	,4	,4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif"	,1	,0	,1	,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Activation des écouteurs du champ.
		 */
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}

		/**
		 * Traitement du clic bouton gauche sur le bouton.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();

			WDAPIFenetre.ferme();
		}

	}

	// Objets WL
	public GWDSCSystemButtons mWD_SCSystemButtons;
	/**
	 * These fields stay null until creerChamps assigns them, and the inner classes reach other
	 * controls through them, as Button3 and BUTTON1 do with mWD_EDIT1.
	 */
	public GWDRadTitle mWD_RadTitle;
	public GWDBtnSyst_Restore mWD_BtnSyst_Restore;
	public GWDEDIT1 mWD_EDIT1;
	public GWDButton3 mWD_Button3;
	public GWDBUTTON1 mWD_BUTTON1;
	public GWDBUTTON2 mWD_BUTTON2;

	/**
	 * Initialisations à la création de la fenêtre.
	 */
	@Override
	public void init() {
		super.init();
		
		// Shows the directory as it is when the window opens; later changes to the global are not
		// mirrored in the field.
		mWD_EDIT1.setValeur( GWDPBP4JAVA.vWD_datadirectory);
	}

	/**
	 * Activation des écouteurs de la fenêtre.
	 */
	@Override
	public void activerEcoute() {
	}

	/**
	 * Création des champs de la fenêtre.
	 */
	@Override
	protected void creerChamps() {
		// Only constructs the controls; all of their properties are applied later in
		// initialiserObjet.
		mWD_SCSystemButtons = new GWDSCSystemButtons();
		mWD_RadTitle = new GWDRadTitle();
		mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		mWD_EDIT1 = new GWDEDIT1();
		mWD_Button3 = new GWDButton3();
		mWD_BUTTON1 = new GWDBUTTON1();
		mWD_BUTTON2 = new GWDBUTTON2();
	}

	/**
	 * Initialisation de la fenêtre.
	 */
	@Override
	public void initialiserObjet() {
		// Window properties are set before any child control is initialized.
		super.setQuid(3028697309489562424L);
		super.setChecksum("712426953");
		super.setNom("changedirectory");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(14922381);
		super.setPositionInitiale(0	,0);
		// A 508 by 160 window; the supercontrol's right edge at 500 and the buttons at x=410 (80
		// wide, ending at 490) stay inside this width.
		super.setTailleInitiale(508	,160);
		super.setTitre("Change Data Directory");
		super.setTailleMin(-1	,-1);
		super.setTailleMax(-1	,-1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[]{1,	4,	1,	4,	0,	4,	1,	4,	1}	,90	,107	,142	,23);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("C:\\My Projects\\BP4JAVA\\Bg_Office2007.gif"	,1	,0	,2);
		super.setPoigneeRedimensionnement("C:\\My Projects\\BP4JAVA\\Rezise_Office2007.gif");
		super.setMargeZoneCliente(56	,23	,5	,5);
		// The window registers no listeners of its own, because its activerEcoute is empty.
		activerEcoute();

		// Children are initialized and registered in the same order as their altitude values, 1
		// through 7, and each one is initialized before ajouter so that the registered control is
		// already configured.
		mWD_SCSystemButtons.initialiserObjet();
		super.ajouter("SCSystemButtons", mWD_SCSystemButtons);

		mWD_RadTitle.initialiserObjet();
		super.ajouter("RadTitle", mWD_RadTitle);

		mWD_BtnSyst_Restore.initialiserObjet();
		super.ajouter("BtnSyst_Restore", mWD_BtnSyst_Restore);

		mWD_EDIT1.initialiserObjet();
		super.ajouter("EDIT1", mWD_EDIT1);

		mWD_Button3.initialiserObjet();
		super.ajouter("Button3", mWD_Button3);

		mWD_BUTTON1.initialiserObjet();
		super.ajouter("BUTTON1", mWD_BUTTON1);

		mWD_BUTTON2.initialiserObjet();
		super.ajouter("BUTTON2", mWD_BUTTON2);

		// Called only after all seven controls have been added, which ends the window's
		// initialization.
		super.terminerInitialisation();
	}
}
