/*
 * Builds a message-box window on WDFenetre. Each nested control class configures one button, image
 * or label; creerChamps instantiates them, and initialiserObjet initializes and registers them in
 * a fixed order. When the window opens, declarerGlobale reads up to four arguments (title,
 * message, type, preferred button). It shows the buttons and icon that match the type, presets a
 * return value, then runs the resize, centering and beep procedures in that order. Each shown
 * button closes the window with its own code (OK 1, Oui 6, Non 7, Annuler 2), and an off-screen
 * button copies the title and message to the clipboard.
 */
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Window-level parameters live in the vWD_ fields that declarerGlobale fills and the local
 * procedures read. The mWD_ control fields stay null until creerChamps runs, so initialiserObjet
 * and every procedure here depend on that call having happened first.
 */
public class GWDFWinDevMessageBox extends WDFenetre {
	/**
	 * Cancel-labelled button, hidden at start and shown by declarerGlobale only for type 3. For
	 * type 5 its label is copied onto BTN_NON rather than the button itself being shown.
	 */
	class GWDBTN_ANNULER extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the control to the enclosing window object through the inner-class outer
			// reference; every control class here does this right after the parent initialisation.
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224498037L);
			super.setChecksum("1146748691");
			super.setNom("BTN_ANNULER");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&Annuler");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Only the Y of 206 lasts past opening: centreLesBoutons overwrites the X with a value
			// computed from the resized window's interior width.
			super.setPositionInitiale(267, 206);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			// Starts hidden; no control is shown unless the type branch in declarerGlobale sets
			// its Visible property.
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0);
			// Tab positions 1 to 5 run BTN_OK, BTN_OUI, BTN_NON, BTN_ANNULER, then the copy
			// button.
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
			super.setImage("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Pict_Close_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			// The rest, hover and pressed frames differ only in their fourth colour argument, so
			// only that colour changes between the three states.
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 15255216, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 14983806, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			// Calls this class's activerEcoute, which enables click listening; that listener is
			// what routes a left click to clicSurBoutonGauche below.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Evenement Clic sur Bouton Gauche.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The parent handler runs first, then the window closes with return value 2. Type 3 is
			// the only branch that shows this button.
			super.clicSurBoutonGauche();
			// ferme ( "" , 2 )
			WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier4(2));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Visible button placed at negative coordinates, outside the client area. When clicked, it
	 * copies the window title and the message label to the clipboard as a framed block of text.
	 */
	class GWDBTN_Copier_cache extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224956789L);
			super.setChecksum("1147207443");
			super.setNom("BTN_Copier_caché");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Copier (caché)");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The negative position (-33, -24) keeps the 24x24 button out of the drawn client
			// area, even though it is visible and navigable.
			super.setPositionInitiale(-33, -24);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 0, 1000, 1000, 1000, 0);
			// Tab position 5, after the four buttons that declarerGlobale shows on demand.
			super.setNumTab(5);
			super.setLettreAppel(536870979);
			super.setTypeBouton(2);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			// All three frame states are identical here, unlike the other buttons, where the hover
			// and pressed colours differ.
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Evenement Clic sur Bouton Gauche.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The text sent to versPressePapier is: separator, CRLF, current window title, CRLF,
			// separator, CRLF, LIB_INFO value. With the default arguments this yields the dash
			// line, Test, the dash line, and Message de Test, each on its own line with no
			// trailing line break.
			WDObjet vLREF_nomFenetre;
			vLREF_nomFenetre = new WDChaineU();
			// nomFenetre = "---------------------------"
			vLREF_nomFenetre.setValeur("---------------------------");
			// VersPressePapier ( nomFenetre + RC + MaFenêtre.Titre + RC + nomFenetre + RC + LIB_INFO )
			WDAPIDiversSTD.versPressePapier(vLREF_nomFenetre.opPlus("\r\n").opPlus(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE)).opPlus("\r\n").opPlus(vLREF_nomFenetre).opPlus("\r\n").opPlus(GWDFWinDevMessageBox.this.mWD_LIB_INFO));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * No-labelled button, shown for types 2, 3 and 5. For type 5 it carries BTN_ANNULER's label
	 * but still closes with 7.
	 */
	class GWDBTN_NON extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224432501L);
			super.setChecksum("1146683155");
			super.setNom("BTN_NON");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&Non");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The design X of 178 equals 92 + 80 + 6, the same 6-pixel gap after BTN_OUI that
			// centreLesBoutons reproduces at run time.
			super.setPositionInitiale(178, 206);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(4);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Pict_Close_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 15255216, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 14983806, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Evenement Clic sur Bouton Gauche.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// Closes with 7. declarerGlobale also presets ValeurRenvoyee to 7 for types 2 and 5,
			// so pressing this button and the preset agree for those types.
			super.clicSurBoutonGauche();
			// ferme ( "" , 7 )
			WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier4(7));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * OK button, shown for types 0, 1 and 4. It closes with 1, the same value declarerGlobale
	 * presets for those types. Its label is copied onto BTN_OUI for type 5.
	 */
	class GWDBTN_OK extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224235893L);
			super.setChecksum("1146486547");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The design X of 6 is replaced by the centred nX in centreLesBoutons. BTN_OUI
			// receives the same nX, since no branch in declarerGlobale shows both.
			super.setPositionInitiale(6, 206);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(1);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0);
			// Tab position 1, so it comes first among the buttons in tab order.
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Pict_ok_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 15255216, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 14983806, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Evenement Clic sur Bouton Gauche.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The close value 1 does not depend on the type that showed the button.
			super.clicSurBoutonGauche();
			// ferme ( "" , 1 )
			WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier4(1));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Yes-labelled button, shown for types 2, 3 and 5. For type 5 it carries BTN_OK's label, which
	 * is why its click handler branches on nType.
	 */
	class GWDBTN_OUI extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224366965L);
			super.setChecksum("1146617619");
			super.setNom("BTN_OUI");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&Oui");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(92, 206);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Pict_ok_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 15255216, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 14983806, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Evenement Clic sur Bouton Gauche.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// Reads the window-level vWD_nType set in declarerGlobale. For type 5 the button acts
			// as OK and first requests return value 1. The close with 6 sits outside the if, so it
			// is reached on every path through this method.
			super.clicSurBoutonGauche();
			// Si nType = 5
			if (vWD_nType.opEgal(5, 0))
			{
				// ferme ( "" , 1 )
				WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier4(1));
			}
			// ferme ( "" , 6 )
			WDAPIFenetre.ferme(new WDChaineU(""), new WDEntier4(6));
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Error icon, shown only for type 1. centreLesBoutons gives it the same Y as ICON_INFORMATION,
	 * so it lines up with the label like the other icons.
	 */
	class GWDICON_ERREUR extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224891253L);
			super.setChecksum("1147143731");
			super.setNom("ICON_ERREUR");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// The design position (6, 106) stacks it below the question icon at (6, 56) and the
			// information icon at (6, 6). At run time all three share one Y.
			super.setPositionInitiale(6, 106);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-ERROR.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Empty: image controls register no listener, unlike the buttons, which enable click
		 * listening.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Same image, size and position as ICON_ERREUR but at altitude 8. declarerGlobale and the two
	 * layout procedures in this class only ever set the unsuffixed icons.
	 */
	class GWDICON_ERREUR1 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224694645L);
			super.setChecksum("1146947123");
			super.setNom("ICON_ERREUR1");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 106);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-ERROR.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Information icon, shown for types 0 and 4. Its height is the minimum that
	 * redimensionneDialogue gives the message label, and its Y is the value the question and error
	 * icons copy in centreLesBoutons.
	 */
	class GWDICON_INFORMATION extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224760181L);
			super.setChecksum("1147012659");
			super.setNom("ICON_INFORMATION");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			// The 48-pixel height here is what redimensionneDialogue reads through PROP_HAUTEUR as
			// the floor for the label's height.
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-INFO.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Same image and position as ICON_INFORMATION at a lower altitude. No shown procedure changes
	 * its visibility or position.
	 */
	class GWDICON_INFORMATION1 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224563573L);
			super.setChecksum("1146816051");
			super.setNom("ICON_INFORMATION1");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-INFO.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Question icon, shown for types 2, 3 and 5. Its Y is overwritten with ICON_INFORMATION's
	 * centred Y.
	 */
	class GWDICON_QUESTION extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224825717L);
			super.setChecksum("1147078195");
			super.setNom("ICON_QUESTION");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 56);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-QUESTION.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Duplicate of ICON_QUESTION at altitude 7. The type branches and layout procedures here
	 * address only ICON_QUESTION.
	 */
	class GWDICON_QUESTION1 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224629109L);
			super.setChecksum("1146881587");
			super.setNom("ICON_QUESTION1");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 56);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-QUESTION.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Message label. declarerGlobale stores szLibelle in it, redimensionneDialogue sizes it to the
	 * measured text, and the copy button reads its value into the clipboard text.
	 */
	class GWDLIB_INFO extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevMessageBox.this.getWDFenetreThis());
			super.setQuid(3422065556224301429L);
			super.setChecksum("1146551627");
			super.setNom("LIB_INFO");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Design-time placeholder text; declarerGlobale replaces it with szLibelle before any
			// measurement takes place.
			super.setLibelle("<Libellé de Info/Erreur>");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(74, 6);
			// This 273x142 initial size is what the resize procedure subtracts (LargeurInitiale,
			// HauteurInitiale) to work out how much of the window surrounds the label.
			super.setTailleInitiale(273, 142);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(true);
			// The label uses Trebuchet MS at -13.0, larger than the -11.0 of the buttons.
			// texteLargeur and texteHauteur receive this control, so measurements follow its
			// style.
			super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -13.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Control references: null until creerChamps assigns them, and used directly by every
	 * procedure below.
	 */
	public GWDBTN_OK mWD_BTN_OK;
	public GWDLIB_INFO mWD_LIB_INFO;
	public GWDBTN_OUI mWD_BTN_OUI;
	public GWDBTN_NON mWD_BTN_NON;
	public GWDBTN_ANNULER mWD_BTN_ANNULER;
	public GWDICON_INFORMATION1 mWD_ICON_INFORMATION1;
	public GWDICON_QUESTION1 mWD_ICON_QUESTION1;
	public GWDICON_ERREUR1 mWD_ICON_ERREUR1;
	public GWDICON_INFORMATION mWD_ICON_INFORMATION;
	public GWDICON_QUESTION mWD_ICON_QUESTION;
	public GWDICON_ERREUR mWD_ICON_ERREUR;
	public GWDBTN_Copier_cache mWD_BTN_Copier_cache;
	/**
	 * Parameters start as the shared unallocated marker WDVarNonAllouee.ref; declarerGlobale
	 * replaces each one with an argument or a default before any procedure reads it.
	 */
	public WDObjet vWD_szTitre = WDVarNonAllouee.ref;
	public WDObjet vWD_szLibelle = WDVarNonAllouee.ref;
	/**
	 * Message type. Values 0 to 5 select the buttons, icon and preset return value. Any other
	 * value matches no branch, so nothing is shown and nLargeurBtn stays 0.
	 */
	public WDObjet vWD_nType = WDVarNonAllouee.ref;
	/**
	 * Chooses the button passed to ecranPremier: 2 picks BTN_NON for types 2, 3 and 5; 3 picks
	 * BTN_ANNULER for type 3 only. Any other value leaves the default first control.
	 */
	public WDObjet vWD_nNumBouton = WDVarNonAllouee.ref;
	/**
	 * Width of the visible button row, set per type from the 80-pixel design width. One button
	 * gives 80, two give 80 * 2 + 6 = 166, three give 80 * 3 + 12 = 252. Both
	 * redimensionneDialogue and centreLesBoutons read it.
	 */
	public WDObjet vWD_nLargeurBtn = WDVarNonAllouee.ref;
	/**
	 * Procédure locale RedimensionneDialogue
	 */
	public void fWD_redimensionneDialogue()
	{
		// initExecProcLocale and finExecProcLocale bracket the body. The finally block makes the
		// closing call run even if a measurement or property write throws.
		initExecProcLocale("RedimensionneDialogue");
		try
		{
			// The label width is the text width plus 10, capped at 600; its height is the text
			// height, raised to at least the icon height. The window then grows or shrinks by the
			// label's change, stays at least button row + 20 wide, and keeps its center.
			WDObjet vLREF_nLargMax = new WDEntier4();
			// Width example: type 0 gives nLargeurBtn 80, so nMax is 100. A message measuring 190
			// gives nLLib 200, under the 600 cap. In a 356-wide window with initial label width
			// 273, nNewW = 200 + 356 - 273 = 283, above nMax. X then decreases by (283 - 356) / 2,
			// moving the window right by about 36.
			WDObjet vLREF_nLLib = new WDEntier4();
			// Height example: a one-line message measuring 20 is raised to the icon's 48. With
			// window height 270 and initial label height 142, nNewH = 270 + 48 - 142 = 176, and Y
			// decreases by (176 - 270) / 2, moving the window down by 47.
			WDObjet vLREF_nHLib = new WDEntier4();
			// nMax keeps the window wide enough for the button row plus 20 pixels when the message
			// is short. For an unmatched type, nLargeurBtn is 0 and the floor is just 20.
			WDObjet vLREF_nMax = new WDEntier4();
			// The X and Y shifts must run before fenTaille. They read MaFenêtre.Largeur and
			// Hauteur, which after the resize would already equal nNewW and nNewH and yield a
			// shift of 0.
			WDObjet vLREF_nNewW = new WDEntier4();
			// The label's width and height are written again after fenTaille so that they end at
			// the computed values once the window has been resized. The text is assigned last,
			// after all sizing.
			WDObjet vLREF_nNewH = new WDEntier4();
			// nMax = nLargeurBtn + 20
			vLREF_nMax.setValeur(vWD_nLargeurBtn.opPlus(20));
			// nLargMax = 600
			vLREF_nLargMax.setValeur(600);
			// nLLib = TexteLargeur ( LIB_INFO , szLibelle ) + 10
			vLREF_nLLib.setValeur(((WDObjet)WDAPIDivers.texteLargeur(mWD_LIB_INFO, vWD_szLibelle.getString())).opPlus(10));
			// Si nLLib > nLargMax
			if (vLREF_nLLib.opSup(vLREF_nLargMax))
			{
				// nLLib = nLargMax
				vLREF_nLLib.setValeur(vLREF_nLargMax);
			}
			// LIB_INFO.Largeur = nLLib
			mWD_LIB_INFO.setProp(EWDPropriete.PROP_LARGEUR, vLREF_nLLib);
			// nHLib = TexteHauteur ( LIB_INFO , szLibelle, 1 )
			vLREF_nHLib.setValeur(WDAPIDivers.texteHauteur(mWD_LIB_INFO, vWD_szLibelle.getString(), 1));
			// Si nHLib < ICON_INFORMATION.Hauteur
			if (vLREF_nHLib.opInf(mWD_ICON_INFORMATION.getProp(EWDPropriete.PROP_HAUTEUR)))
			{
				// nHLib = ICON_INFORMATION.Hauteur
				vLREF_nHLib.setValeur(mWD_ICON_INFORMATION.getProp(EWDPropriete.PROP_HAUTEUR));
			}
			// LIB_INFO.CadrageVertical = 1
			mWD_LIB_INFO.setProp(EWDPropriete.PROP_CADRAGEVERTICAL, 1);
			// nNewW = nLLib + MaFenêtre.Largeur - LIB_INFO.LargeurInitiale
			vLREF_nNewW.setValeur(vLREF_nLLib.opPlus(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_LARGEUR)).opMoins(mWD_LIB_INFO.getProp(EWDPropriete.PROP_LARGEURINITIALE)));
			// Si nNewW < nMax
			if (vLREF_nNewW.opInf(vLREF_nMax))
			{
				// nNewW = nMax
				vLREF_nNewW.setValeur(vLREF_nMax);
			}
			// nNewH = MaFenêtre.Hauteur + nHLib - LIB_INFO.HauteurInitiale
			vLREF_nNewH.setValeur(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_HAUTEUR).opPlus(vLREF_nHLib).opMoins(mWD_LIB_INFO.getProp(EWDPropriete.PROP_HAUTEURINITIALE)));
			// MaFenêtre.X -= ( nNewW - MaFenêtre.Largeur ) / 2
			WDContexte.getMaFenetre().opDecProp(EWDPropriete.PROP_X, vLREF_nNewW.opMoins(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_LARGEUR)).opDiv(2));
			// MaFenêtre.Y -= ( nNewH - MaFenêtre.Hauteur ) / 2
			WDContexte.getMaFenetre().opDecProp(EWDPropriete.PROP_Y, vLREF_nNewH.opMoins(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_HAUTEUR)).opDiv(2));
			// fenTaille ( "" , nNewW , nNewH )
			WDAPIFenetre.fenTaille(new WDChaineU(""), vLREF_nNewW.getInt(), vLREF_nNewH.getInt());
			// LIB_INFO.Largeur = nLLib
			mWD_LIB_INFO.setProp(EWDPropriete.PROP_LARGEUR, vLREF_nLLib);
			// LIB_INFO.Hauteur = nHLib
			mWD_LIB_INFO.setProp(EWDPropriete.PROP_HAUTEUR, vLREF_nHLib);
			// LIB_INFO = szLibelle
			mWD_LIB_INFO.setValeur(vWD_szLibelle);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Procédure locale CentreLesBoutons
	 */
	public void fWD_centreLesBoutons()
	{
		// Both BTN_OK and BTN_OUI take nX, because no type shows them together. BTN_NON and
		// BTN_ANNULER follow with 6-pixel gaps, matching the + 6 and + 12 in nLargeurBtn.
		initExecProcLocale("CentreLesBoutons");
		// Icon centring: with LIB_INFO at Y 6 and height 48, the information icon gets 6 + (48 -
		// 48) / 2 = 6. The question and error icons copy that Y, so whichever icon the type shows
		// is centred on the label.
		try
		{
			// Must run after redimensionneDialogue, since it uses fenIntLarg after the resize and
			// LIB_INFO's final height. Example for type 3 with interior width 354: nX = (354 -
			// 252) / 2 = 51, BTN_NON.X = 51 + 80 + 6 = 137, BTN_ANNULER.X = 137 + 80 + 6 = 223.
			// The row ends at 303 = 51 + 252.
			WDObjet vLREF_nX = new WDEntier4();
			// nX = ( fenIntLarg ( ) - nLargeurBtn ) / 2
			vLREF_nX.setValeur(((WDObjet)WDAPIFenetre.fenIntLarg()).opMoins(vWD_nLargeurBtn).opDiv(2));
			// BTN_OK.X = nX
			mWD_BTN_OK.setProp(EWDPropriete.PROP_X, vLREF_nX);
			// BTN_OUI.X = nX
			mWD_BTN_OUI.setProp(EWDPropriete.PROP_X, vLREF_nX);
			// BTN_NON.X = nX + BTN_OUI.Largeur + 6
			mWD_BTN_NON.setProp(EWDPropriete.PROP_X, vLREF_nX.opPlus(mWD_BTN_OUI.getProp(EWDPropriete.PROP_LARGEUR)).opPlus(6));
			// BTN_ANNULER.X = BTN_NON.X + BTN_NON.Largeur + 6
			mWD_BTN_ANNULER.setProp(EWDPropriete.PROP_X, mWD_BTN_NON.getProp(EWDPropriete.PROP_X).opPlus(mWD_BTN_NON.getProp(EWDPropriete.PROP_LARGEUR)).opPlus(6));
			// ICON_INFORMATION.Y = LIB_INFO.Y + ( LIB_INFO.Hauteur - ICON_INFORMATION.Hauteur ) / 2
			mWD_ICON_INFORMATION.setProp(EWDPropriete.PROP_Y, mWD_LIB_INFO.getProp(EWDPropriete.PROP_Y).opPlus(mWD_LIB_INFO.getProp(EWDPropriete.PROP_HAUTEUR).opMoins(mWD_ICON_INFORMATION.getProp(EWDPropriete.PROP_HAUTEUR)).opDiv(2)));
			// ICON_QUESTION.Y = ICON_INFORMATION.Y
			mWD_ICON_QUESTION.setProp(EWDPropriete.PROP_Y, mWD_ICON_INFORMATION.getProp(EWDPropriete.PROP_Y));
			// ICON_ERREUR.Y = ICON_INFORMATION.Y
			mWD_ICON_ERREUR.setProp(EWDPropriete.PROP_Y, mWD_ICON_INFORMATION.getProp(EWDPropriete.PROP_Y));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Procédure locale AvertissementSonore
	 */
	public void fWD_avertissementSonore()
	{
		// Plays the beep through WDAPIDivers.bip. declarerGlobale calls it unconditionally, after
		// the layout, for every type including unmatched ones.
		initExecProcLocale("AvertissementSonore");
		try
		{
			// Bip ( )
			WDAPIDivers.bip();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Code exécuté à l'ouverture de la fenêtre
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_vArgLocales)
	{
		// Hands the argument array to the parent together with the bounds 0 and 4, then binds each
		// position to a window variable. A null array counts as zero arguments, so every default
		// applies.
		super.declarerGlobale(p_vArgLocales, 0, 4);
		// A missing trailing argument falls back to its default: title Test, message Message de
		// Test, type 1 (OK with the error icon), button number 1. Arguments are positional, so a
		// caller cannot pass a type without also passing a title and a message.
		int vLocNbArgs = 0;
		if (p_vArgLocales != null)
		{
			vLocNbArgs = p_vArgLocales.length;
		}
		if ( 0 < vLocNbArgs)
		{
			vWD_szTitre = p_vArgLocales[0];
		}
		else
		{
			vWD_szTitre = new WDChaineU("Test");
		}
		// Each variable is registered under its name as soon as it is bound, before the next
		// argument is examined.
		super.ajouterVariableGlobale("szTitre", vWD_szTitre);
		if ( 1 < vLocNbArgs)
		{
			vWD_szLibelle = p_vArgLocales[1];
		}
		else
		{
			vWD_szLibelle = new WDChaineU("Message de Test");
		}
		super.ajouterVariableGlobale("szLibelle", vWD_szLibelle);
		if ( 2 < vLocNbArgs)
		{
			vWD_nType = p_vArgLocales[2];
		}
		else
		{
			vWD_nType = new WDEntier4(1);
		}
		super.ajouterVariableGlobale("nType", vWD_nType);
		if ( 3 < vLocNbArgs)
		{
			vWD_nNumBouton = p_vArgLocales[3];
		}
		else
		{
			vWD_nNumBouton = new WDEntier4(1);
		}
		super.ajouterVariableGlobale("nNumBouton", vWD_nNumBouton);
		// nLargeurBtn is never an argument. It starts at 0 each time the window opens and is then
		// set by the type branch that follows.
		vWD_nLargeurBtn = new WDEntier4();
		vWD_nLargeurBtn.setValeur(0);
		// Types 0 and 4 show OK with the information icon, 1 shows OK with the error icon, 2 shows
		// Oui/Non with the question icon, 3 adds Annuler, and 5 shows Oui/Non relabelled
		// OK/Annuler. ValeurRenvoyee is preset to 1 for types 0, 1 and 4, to 7 for 2 and 5, and to
		// 2 for 3. The resize, centring and beep calls come afterwards, in that order.
		super.ajouterVariableGlobale("nLargeurBtn", vWD_nLargeurBtn);
		// LIB_INFO = szLibelle
		mWD_LIB_INFO.setValeur(vWD_szLibelle);
		// MoiMême.Titre = szTitre
		WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_TITRE, vWD_szTitre);
		// Si nType = 0
		if (vWD_nType.opEgal(0, 0))
		{
			// BTN_OK.Visible = vrai
			mWD_BTN_OK.setProp(EWDPropriete.PROP_VISIBLE, true);
			// ICON_INFORMATION.Visible = vrai
			mWD_ICON_INFORMATION.setProp(EWDPropriete.PROP_VISIBLE, true);
			// nLargeurBtn = BTN_OK.Largeur
			vWD_nLargeurBtn.setValeur(mWD_BTN_OK.getProp(EWDPropriete.PROP_LARGEUR));
			// MoiMême.ValeurRenvoyee = 1
			WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VALEURRENVOYEE, 1);
		}
		else if (vWD_nType.opEgal(1, 0))
		{
		// Sinon Si nType = 1
			// BTN_OK.Visible = vrai
			mWD_BTN_OK.setProp(EWDPropriete.PROP_VISIBLE, true);
			// ICON_ERREUR.Visible = vrai
			mWD_ICON_ERREUR.setProp(EWDPropriete.PROP_VISIBLE, true);
			// nLargeurBtn = BTN_OK.Largeur
			vWD_nLargeurBtn.setValeur(mWD_BTN_OK.getProp(EWDPropriete.PROP_LARGEUR));
			// MoiMême.ValeurRenvoyee = 1
			WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VALEURRENVOYEE, 1);
		}
		else if (vWD_nType.opEgal(2, 0))
		{
		// Sinon Si nType = 2
			// BTN_OUI.Visible = vrai
			mWD_BTN_OUI.setProp(EWDPropriete.PROP_VISIBLE, true);
			// BTN_NON.Visible = vrai
			mWD_BTN_NON.setProp(EWDPropriete.PROP_VISIBLE, true);
			// ICON_QUESTION.Visible = vrai
			mWD_ICON_QUESTION.setProp(EWDPropriete.PROP_VISIBLE, true);
			// nLargeurBtn = BTN_OUI.Largeur * 2 + 6
			vWD_nLargeurBtn.setValeur(mWD_BTN_OUI.getProp(EWDPropriete.PROP_LARGEUR).opMult(2).opPlus(6));
			// Si nNumBouton = 2
			if (vWD_nNumBouton.opEgal(2, 0))
			{
				// ecranPremier ( BTN_NON )
				WDAPIDivers.ecranPremier(mWD_BTN_NON);
			}
			// MoiMême.ValeurRenvoyee = 7
			WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VALEURRENVOYEE, 7);
		}
		else if (vWD_nType.opEgal(3, 0))
		{
		// Sinon Si nType = 3
			// BTN_OUI.Visible = vrai
			mWD_BTN_OUI.setProp(EWDPropriete.PROP_VISIBLE, true);
			// BTN_NON.Visible = vrai
			mWD_BTN_NON.setProp(EWDPropriete.PROP_VISIBLE, true);
			// BTN_ANNULER.Visible = vrai
			mWD_BTN_ANNULER.setProp(EWDPropriete.PROP_VISIBLE, true);
			// ICON_QUESTION.Visible = vrai
			mWD_ICON_QUESTION.setProp(EWDPropriete.PROP_VISIBLE, true);
			// nLargeurBtn = BTN_OUI.Largeur * 3 + 12
			vWD_nLargeurBtn.setValeur(mWD_BTN_OUI.getProp(EWDPropriete.PROP_LARGEUR).opMult(3).opPlus(12));
			// Si nNumBouton = 2
			if (vWD_nNumBouton.opEgal(2, 0))
			{
				// ecranPremier ( BTN_NON )
				WDAPIDivers.ecranPremier(mWD_BTN_NON);
			}
			// Si nNumBouton = 3
			if (vWD_nNumBouton.opEgal(3, 0))
			{
				// ecranPremier ( BTN_ANNULER )
				WDAPIDivers.ecranPremier(mWD_BTN_ANNULER);
			}
			// MoiMême.ValeurRenvoyee = 2
			WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VALEURRENVOYEE, 2);
		}
		else if (vWD_nType.opEgal(4, 0))
		{
		// Sinon Si nType = 4
			// BTN_OK.Visible = vrai
			mWD_BTN_OK.setProp(EWDPropriete.PROP_VISIBLE, true);
			// ICON_INFORMATION.Visible = vrai
			mWD_ICON_INFORMATION.setProp(EWDPropriete.PROP_VISIBLE, true);
			// nLargeurBtn = BTN_OK.Largeur
			vWD_nLargeurBtn.setValeur(mWD_BTN_OK.getProp(EWDPropriete.PROP_LARGEUR));
			// MoiMême.ValeurRenvoyee = 1
			WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VALEURRENVOYEE, 1);
		}
		else if (vWD_nType.opEgal(5, 0))
		{
		// Sinon Si nType = 5
			// BTN_OUI.Visible = vrai
			mWD_BTN_OUI.setProp(EWDPropriete.PROP_VISIBLE, true);
			// BTN_NON.Visible = vrai
			mWD_BTN_NON.setProp(EWDPropriete.PROP_VISIBLE, true);
			// ICON_QUESTION.Visible = vrai
			mWD_ICON_QUESTION.setProp(EWDPropriete.PROP_VISIBLE, true);
			// BTN_OUI.libelle = BTN_OK.libelle
			mWD_BTN_OUI.setProp(EWDPropriete.PROP_LIBELLE, mWD_BTN_OK.getProp(EWDPropriete.PROP_LIBELLE));
			// BTN_NON.libelle = BTN_ANNULER.libelle
			mWD_BTN_NON.setProp(EWDPropriete.PROP_LIBELLE, mWD_BTN_ANNULER.getProp(EWDPropriete.PROP_LIBELLE));
			// nLargeurBtn = BTN_OUI.Largeur * 2 + 6
			vWD_nLargeurBtn.setValeur(mWD_BTN_OUI.getProp(EWDPropriete.PROP_LARGEUR).opMult(2).opPlus(6));
			// Si nNumBouton = 2
			if (vWD_nNumBouton.opEgal(2, 0))
			{
				// ecranPremier ( BTN_NON )
				WDAPIDivers.ecranPremier(mWD_BTN_NON);
			}
			// MoiMême.ValeurRenvoyee = 7
			WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VALEURRENVOYEE, 7);
		}
		// RedimensionneDialogue ( )
		fWD_redimensionneDialogue();
		// CentreLesBoutons ( )
		fWD_centreLesBoutons();
		// AvertissementSonore ( )
		fWD_avertissementSonore();
	}

	/**
	 * Empty: the window itself enables no listener. Only the button classes turn on click
	 * listening.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Only creates the twelve control objects. initialiserObjet dereferences these fields, so
	 * calling it before this method would throw NullPointerException.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BTN_OK = new GWDBTN_OK();
		mWD_LIB_INFO = new GWDLIB_INFO();
		mWD_BTN_OUI = new GWDBTN_OUI();
		mWD_BTN_NON = new GWDBTN_NON();
		mWD_BTN_ANNULER = new GWDBTN_ANNULER();
		mWD_ICON_INFORMATION1 = new GWDICON_INFORMATION1();
		mWD_ICON_QUESTION1 = new GWDICON_QUESTION1();
		mWD_ICON_ERREUR1 = new GWDICON_ERREUR1();
		mWD_ICON_INFORMATION = new GWDICON_INFORMATION();
		mWD_ICON_QUESTION = new GWDICON_QUESTION();
		mWD_ICON_ERREUR = new GWDICON_ERREUR();
		mWD_BTN_Copier_cache = new GWDBTN_Copier_cache();
	}

	/**
	 * Configures the window, then initializes each control and registers it with ajouter under the
	 * name its setNom uses, in the same order as creerChamps. It ends with terminerInitialisation
	 * once all twelve controls are added.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3422065556224170357L);
		super.setChecksum("1149153196");
		super.setNom("WinDevMessageBox");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// Design size 356x270 with a 354x238 client area. redimensionneDialogue later resizes from
		// the window's run-time size, not from these constants.
		super.setTailleInitiale(356, 270);
		super.setTitre("");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMode9Images(new int[] {0, 0, 0, 0, 0, 0, 0, 4, 0}, 0, 0, 0, 42);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Bg_Light.jpg", 1, 0, 1);
		super.setPoigneeRedimensionnement("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		super.setTailleZoneCliente(354, 238);
		activerEcoute();
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		mWD_LIB_INFO.initialiserObjet();
		super.ajouter("LIB_INFO", mWD_LIB_INFO);
		mWD_BTN_OUI.initialiserObjet();
		super.ajouter("BTN_OUI", mWD_BTN_OUI);
		mWD_BTN_NON.initialiserObjet();
		super.ajouter("BTN_NON", mWD_BTN_NON);
		mWD_BTN_ANNULER.initialiserObjet();
		super.ajouter("BTN_ANNULER", mWD_BTN_ANNULER);
		mWD_ICON_INFORMATION1.initialiserObjet();
		super.ajouter("ICON_INFORMATION1", mWD_ICON_INFORMATION1);
		mWD_ICON_QUESTION1.initialiserObjet();
		super.ajouter("ICON_QUESTION1", mWD_ICON_QUESTION1);
		mWD_ICON_ERREUR1.initialiserObjet();
		super.ajouter("ICON_ERREUR1", mWD_ICON_ERREUR1);
		mWD_ICON_INFORMATION.initialiserObjet();
		super.ajouter("ICON_INFORMATION", mWD_ICON_INFORMATION);
		mWD_ICON_QUESTION.initialiserObjet();
		super.ajouter("ICON_QUESTION", mWD_ICON_QUESTION);
		mWD_ICON_ERREUR.initialiserObjet();
		super.ajouter("ICON_ERREUR", mWD_ICON_ERREUR);
		mWD_BTN_Copier_cache.initialiserObjet();
		// Registered under the accented name BTN_Copier_caché to match its setNom, while the Java
		// field and class names omit the accent.
		super.ajouter("BTN_Copier_caché", mWD_BTN_Copier_cache);
		super.terminerInitialisation();
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Renvoie le projet auquel appartient la page.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	/**
	 * Renvoie l'ensemble auxquels appartient la page.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		// Returns the same GWDPFox_Simulateur_Mac instance as getProjet, seen here through its
		// IWDEnsembleElement type.
		return GWDPFox_Simulateur_Mac.getInstance();
	}

	/**
	 * Renvoie l'indicateur de type de fenetre HF
	 * @return Type de fenetre HF
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
