/*
 * Builds a dialog window with eight controls (two buttons, four images and two labels), each an
 * inner class. Each control's initialiserObjet runs its base initialisation, binds itself to the
 * enclosing window, sets a fixed list of position, size, text and style properties, then calls its
 * own empty activerEcoute. creerChamps creates one instance of each control into the public mWD_
 * fields. The window's initialiserObjet then sets the window's own properties and, control by
 * control, initialises each field and registers it by name with ajouter. Those fields stay null
 * until creerChamps has run, so it must be called before initialiserObjet.
 */
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

/**
 * Window subclass holding its controls as non-static inner classes, so every control instance
 * needs an enclosing window instance to exist.
 */
public class GWDFWinDevDialogBox extends WDFenetre {

	/**
	 * The one button placed fully inside the window's client area and reachable by tab navigation.
	 */
	class GWDBTN_1 extends WDBouton {
		public GWDBTN_1() {
			super();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			// GWDFWinDevDialogBox.this is the window that created this control in creerChamps, so
			// the control is bound to that window and no other.
			setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			setQuid(3200484529724511191l);
			setChecksum("1002914480");
			setNom("BTN_1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Bouton", "Bouton"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// Spans x 56 to 136 and y 58 to 82. Its top sits 6 pixels below the bottom of LIB_INFO
			// (6 + 46 = 52), and its left edge lines up with LIB_INFO's.
			setPositionInitiale(56,58);
			setTailleInitiale(80,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(1);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			// Tab number 2, while BTN_ESC uses -1 and is set non-navigable, so this is the only
			// button reached by tabbing.
			setNumTab(2);
			setAltitude(1);
			setTauxAncrage(1000,1000,500,1000);
			setLettreAppel(0xffff);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(6, 0xf2000000,0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreSurvol(6, 0xf2000000,0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreEnfonce(5, 0xf2000000,0xf2000000, 0xf3000000, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2,1);
			// Called last, after every property is set; the override below has no body, so no
			// handlers are attached here.
			activerEcoute();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * First of three 48 by 48 icons placed at the same point (6,6). They differ only in
	 * identifiers, name, picture file and altitude (2, 3 and 4), so all three occupy one spot.
	 */
	class GWDICON_Question extends WDImage {
		public GWDICON_Question() {
			super();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			setQuid(3200484529724576727l);
			setChecksum("1002981840");
			setNom("ICON_Question");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			// Covers x 6 to 54, leaving a 2 pixel gap before LIB_INFO's left edge at 56.
			setPositionInitiale(6,6);
			setTailleInitiale(48,48);
			// The initial value is an absolute path string naming a picture file. ICON_INFORMATION
			// and ICON_ERREUR differ here only in the file name.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-question.gif", "C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-question.gif"));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(0x2);
			setLettreAppel(0);
			setPositionImage(1);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, 0xf1000000,0xf3000000, 4, 4);
			activerEcoute();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * Same layout and style as ICON_Question at (6,6), with its own picture file and altitude 3.
	 */
	class GWDICON_INFORMATION extends WDImage {
		public GWDICON_INFORMATION() {
			super();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			setQuid(3200484529724642263l);
			setChecksum("1003047376");
			setNom("ICON_INFORMATION");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(6,6);
			setTailleInitiale(48,48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-info.gif", "C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-info.gif"));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			// Altitude 3 lies between ICON_Question's 2 and ICON_ERREUR's 4; altitudes follow the
			// order in which the window registers the controls.
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(0x2);
			setLettreAppel(0);
			setPositionImage(1);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, 0xf1000000,0xf3000000, 4, 4);
			activerEcoute();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * Third overlapping icon at (6,6), identical to the other two except for its picture file and
	 * altitude 4.
	 */
	class GWDICON_ERREUR extends WDImage {
		public GWDICON_ERREUR() {
			super();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			setQuid(3200484529724707799l);
			setChecksum("1003112912");
			setNom("ICON_ERREUR");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(6,6);
			setTailleInitiale(48,48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-erreur.gif", "C:\\MES PROJETS\\GH_HQVIS\\WDMSGBOX-erreur.gif"));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(0x2);
			setLettreAppel(0);
			setPositionImage(1);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, 0xf1000000,0xf3000000, 4, 4);
			activerEcoute();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * Text label placed to the right of the icons and above BTN_1; its text is a placeholder
	 * string.
	 */
	class GWDLIB_INFO extends WDLibelle {
		public GWDLIB_INFO() {
			super();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			setQuid(3200484529724773335l);
			setChecksum("1003176168");
			setNom("LIB_INFO");
			setType(3);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("<Libellé de Info/Erreur>", "<Libellé de Info/Erreur>"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			// The only control here whose initial state is 0x1 rather than 0.
			setEtatInitial(0x1);
			// Spans x 56 to 226 and y 6 to 52, leaving 25 pixels to the right edge of the 251-wide
			// window.
			setPositionInitiale(56,6);
			setTailleInitiale(170,46);
			setPlan(0x0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0xa);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setTypeAnimation(2);
			setCouleurClignotement(0xffffffff);
			setDureeAnimation(300);
			setAnimationInitiale(false);
			setPresenceLibelle(true);
			// Unlike LIB_TITRE, which passes 0xffffffff as the second colour, this label passes
			// 0xf2000000, the same value the window uses for its background colour.
			setStyleLibelle(0xf4000000, 0xf2000000, creerPolice("MS Shell Dlg", -11.0, 0), 3);
			setCadreExterieur(1, 0xf2000000,0xf1000000, 0xf3000000, 4, 4);
			activerEcoute();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * Second button: not navigable, tab number -1, button type 3 (BTN_1 uses 0), and positioned
	 * outside the client area.
	 */
	class GWDBTN_ESC extends WDBouton {
		public GWDBTN_ESC() {
			super();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			setQuid(3200484529724838886l);
			setChecksum("1003242175");
			setNom("BTN_ESC");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&Bouton", "&Bouton"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			// Spans x -33 to -9 and y -14 to 10, so it lies wholly to the left of the client
			// origin.
			setPositionInitiale(-33,-14);
			setTailleInitiale(24,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			// Image state 5, where BTN_1 uses 1; every other style value matches BTN_1.
			setImageEtat(5);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setNumTab(-1);
			setAltitude(6);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(0xffff);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleSurvol(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleLibelleEnfonce(0xf4000000, creerPolice("MS Shell Dlg", -11.0, 0));
			setStyleCadreRepos(6, 0xf2000000,0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreSurvol(6, 0xf2000000,0xf2000000, 0xf3000000, 4, 4);
			setStyleCadreEnfonce(5, 0xf2000000,0xf2000000, 0xf3000000, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2,1);
			activerEcoute();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * Fourth icon at (6,6), but 46 by 46 rather than 48, with an empty initial value and a
	 * different image position value.
	 */
	class GWDICON_PERSO extends WDImage {
		public GWDICON_PERSO() {
			super();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			setQuid(3200484529724904422l);
			setChecksum("1003309535");
			setNom("ICON_PERSO");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(6,6);
			setTailleInitiale(46,46);
			// Empty value, while the other three icons each name a picture file.
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(0x2);
			setLettreAppel(0);
			// 0x50001 here, where the other icons pass 1.
			setPositionImage(0x50001);
			setZoneClicage(true);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.0, 0), 0);
			setCadreExterieur(1, -1, 0xf1000000,0xf3000000, 4, 4);
			activerEcoute();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * Label with a placeholder title text, placed above the client origin.
	 */
	class GWDLIB_TITRE extends WDLibelle {
		public GWDLIB_TITRE() {
			super();
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			setQuid(3200484529724969958l);
			setChecksum("1003372791");
			setNom("LIB_TITRE");
			setType(3);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("<Titre de la fenêtre>", "<Titre de la fenêtre>"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			// With height 20 it spans y -55 to -35, fully above the client origin.
			setPositionInitiale(6,-55);
			setTailleInitiale(100,20);
			setPlan(0x0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(8);
			// The first anchoring rate is 0, where every other label and icon passes 1000.
			setTauxAncrage(0,1000,1000,1000);
			setEllipse(0);
			setTypeAnimation(2);
			setCouleurClignotement(0xffffffff);
			setDureeAnimation(300);
			setAnimationInitiale(false);
			setPresenceLibelle(true);
			setStyleLibelle(0xf4000000, 0xffffffff, creerPolice("MS Shell Dlg", -11.0, 0), 3);
			setCadreExterieur(1, 0xffffffff,0xf1000000, 0xf3000000, 4, 4);
			activerEcoute();
		}
		public void activerEcoute() {
		}
	}

	/**
	 * The window's own listener hook has no body; initialiserObjet calls it before any control is
	 * initialised.
	 */
	public void activerEcoute() {
	}

	/**
	 * Public and null until creerChamps assigns them; initialiserObjet dereferences every one of
	 * them.
	 */
	public GWDBTN_1 mWD_BTN_1;
	public GWDICON_Question mWD_ICON_Question;
	public GWDICON_INFORMATION mWD_ICON_INFORMATION;
	public GWDICON_ERREUR mWD_ICON_ERREUR;
	public GWDLIB_INFO mWD_LIB_INFO;
	public GWDBTN_ESC mWD_BTN_ESC;
	public GWDICON_PERSO mWD_ICON_PERSO;
	public GWDLIB_TITRE mWD_LIB_TITRE;

	/**
	 * Creates each control once, in the same order initialiserObjet later initialises and
	 * registers them. Calling it again replaces the fields with new, uninitialised instances.
	 */
	protected void creerChamps() {
		mWD_BTN_1 = new GWDBTN_1();
		mWD_ICON_Question = new GWDICON_Question();
		mWD_ICON_INFORMATION = new GWDICON_INFORMATION();
		mWD_ICON_ERREUR = new GWDICON_ERREUR();
		mWD_LIB_INFO = new GWDLIB_INFO();
		mWD_BTN_ESC = new GWDBTN_ESC();
		mWD_ICON_PERSO = new GWDICON_PERSO();
		mWD_LIB_TITRE = new GWDLIB_TITRE();
	}

	/**
	 * Sets the window's properties first, then handles each control as an initialise-then-ajouter
	 * pair. The key passed to ajouter matches the name that control gives itself with setNom.
	 */
	public void initialiserObjet() {
		setQuid(3200484529724445655l);
		setChecksum("1004228129");
		setNom("WinDevDialogBox");
		setType(1);
		setBulle(WDChaineMultilangue.getString("", ""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(0xf2000000);
		setPositionInitiale(0,0);
		// 251 by 113. The in-window controls fit inside it: LIB_INFO ends at x 226 and BTN_1 ends
		// at y 82.
		setTailleInitiale(251,113);
		setTitre(WDChaineMultilangue.getString("", ""));
		setClicDroit("");
		setTailleMin(0,0);
		setTailleMax(20000,20000);
		setBarreDeMessage(false);
		setPositionFenetre(2);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(true);
		setMenuOfficeXP(true);
		setThemeXP(true);
		setPersistant(false);
		setGFI(true);
		setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		setPoigneeRedimensionnement(null);
		setMargeZoneCliente(0,0,0,0);
		activerEcoute();
		// Initialising before ajouter means each control already carries its window binding and
		// properties when it is registered. The eight pairs run in altitude order 1 to 8.
		mWD_BTN_1.initialiserObjet();
		ajouter("BTN_1",mWD_BTN_1);
		mWD_ICON_Question.initialiserObjet();
		ajouter("ICON_Question",mWD_ICON_Question);
		mWD_ICON_INFORMATION.initialiserObjet();
		ajouter("ICON_INFORMATION",mWD_ICON_INFORMATION);
		mWD_ICON_ERREUR.initialiserObjet();
		ajouter("ICON_ERREUR",mWD_ICON_ERREUR);
		mWD_LIB_INFO.initialiserObjet();
		ajouter("LIB_INFO",mWD_LIB_INFO);
		mWD_BTN_ESC.initialiserObjet();
		ajouter("BTN_ESC",mWD_BTN_ESC);
		mWD_ICON_PERSO.initialiserObjet();
		ajouter("ICON_PERSO",mWD_ICON_PERSO);
		mWD_LIB_TITRE.initialiserObjet();
		ajouter("LIB_TITRE",mWD_LIB_TITRE);
	}


}
