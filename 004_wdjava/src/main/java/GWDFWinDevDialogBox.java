/*
 * Builds a fixed dialog window holding two buttons, four image controls stacked on one 48 by 48
 * spot, and two text labels, each configured only from literal property values. creerChamps
 * instantiates the eight inner-class controls into public fields. initialiserObjet then sets the
 * window's own properties, and for each control runs its initialiserObjet and registers it with
 * ajouter, before a final terminerInitialisation. Each inner class uses the enclosing instance to
 * attach itself to this window. Every activerEcoute override here has an empty body, and the
 * project and element-set lookups both return the GWDPFox_Simulateur_Mac singleton.
 */
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFWinDevDialogBox extends WDFenetre
	{
	/**
	 * Public field assigned only in creerChamps and not reassigned anywhere in this class.
	 */
	public GWDBTN_1 mWD_BTN_1;
	/**
	 * Non-static inner class: its initialiserObjet needs GWDFWinDevDialogBox.this, so an instance
	 * can only be created through an existing window, as creerChamps does.
	 */
	class GWDBTN_1 extends WDBouton
		{
		/**
		 * Empty override, yet still called near the end of initialiserObjet, so listener setup
		 * added here would run after every property setter and before terminerInitialisation.
		 */
		@Override
		public void activerEcoute(){}
		@Override
		public void initialiserObjet()
			{
			// Base initialisation comes first, and every setter below follows it, so each property
			// set here is applied after whatever the base step does.
			super.initialiserObjet();
			// Ties the control to the enclosing window through the outer instance, which is why
			// this class cannot be static.
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			// This quid is 65536 above the window's own quid, and each later control's quid is
			// 65536 above the previous one in declaration order; for example, ICON_Question's ends
			// in 950149 against 884613 here.
			super.setQuid(3422065912759884613L);
			super.setChecksum("1199849782");
			super.setNom("BTN_1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Position and size give a rectangle from (82,108) to (162,132), inside the 245 by 140
			// client area set on the window, with 8 units to spare below.
			super.setPositionInitiale(82, 108);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			// The other controls cap their maximum size at 134217727; this button alone uses
			// Integer.MAX_VALUE in both directions.
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(5, 1000, 1000, 500, 1000, 0);
			// Tab number 2. BTN_ESC uses -1 and is not navigable, so this is the only control here
			// that calls setNavigable(true).
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			// The three label styles and the three frames below take identical arguments, so the
			// button's caption and frame do not differ between those states; changing one state
			// means editing only its own line.
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			// Called after all setters so it sees the fully configured control; here it resolves
			// to the empty override above.
			activerEcoute();
			// Kept as the last step, after every setter and activerEcoute, the same order used by
			// every control and by the window itself.
			super.terminerInitialisation();
			}
		}
	public GWDICON_Question mWD_ICON_Question;
	/**
	 * Image control with no caption and not navigable. Apart from its quid, checksum, name, image
	 * file and altitude, it is set up identically to ICON_INFORMATION and ICON_ERREUR.
	 */
	class GWDICON_Question extends WDChampImage
		{
		@Override
		public void activerEcoute(){}
		@Override
		public void initialiserObjet()
			{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3422065912759950149L);
			super.setChecksum("1199917142");
			super.setNom("ICON_Question");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// All four image controls use this same 48 by 48 rectangle at (6,6). They differ only
			// by altitude (2, 3, 4 and 7) and by the value they start with.
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-QUESTION.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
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
		}
	public GWDICON_INFORMATION mWD_ICON_INFORMATION;
	/**
	 * Same layout as ICON_Question, with altitude 3 instead of 2 and its own image file.
	 */
	class GWDICON_INFORMATION extends WDChampImage
		{
		@Override
		public void activerEcoute(){}
		@Override
		public void initialiserObjet()
			{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3422065912760015685L);
			super.setChecksum("1199982678");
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
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-INFO.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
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
		}
	public GWDICON_ERREUR mWD_ICON_ERREUR;
	/**
	 * Same layout again, with altitude 4.
	 */
	class GWDICON_ERREUR extends WDChampImage
		{
		@Override
		public void activerEcoute(){}
		@Override
		public void initialiserObjet()
			{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3422065912760081221L);
			super.setChecksum("1200048214");
			super.setNom("ICON_ERREUR");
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
			super.setValeurInitiale("D:\\Mes Projets\\Version_ExempleMac\\iStyle_WDMSGBOX-ERROR.GIF");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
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
		}
	public GWDLIB_INFO mWD_LIB_INFO;
	/**
	 * Text label placed to the right of the icons. Its rectangle runs from x 60 to 239, six units
	 * past the icons' right edge at 54 and six short of the 245 client width, and from y 6 to 54,
	 * matching the icons' height range.
	 */
	class GWDLIB_INFO extends WDLibelle
		{
		@Override
		public void activerEcoute(){}
		@Override
		public void initialiserObjet()
			{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3422065912760146757L);
			super.setChecksum("1200111470");
			super.setNom("LIB_INFO");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("<Libellé de Info/Erreur>");
			super.setNote("", "");
			super.setCurseurSouris(0);
			// Initial state 1, while every other control here starts at 0.
			super.setEtatInitial(1);
			super.setPositionInitiale(60, 6);
			super.setTailleInitiale(179, 48);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(true);
			// Font size -13.0 is larger in magnitude than the -11.0 used by the buttons and icons;
			// both labels use it.
			super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -13.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
			}
		}
	public GWDBTN_ESC mWD_BTN_ESC;
	/**
	 * Second button, built like BTN_1 but with button type 3, image state 5, tab number -1, not
	 * navigable, a 24 by 24 size, the smaller size cap and the caption "&Bouton".
	 */
	class GWDBTN_ESC extends WDBouton
		{
		@Override
		public void activerEcoute(){}
		@Override
		public void initialiserObjet()
			{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3422065912760212293L);
			super.setChecksum("1200177462");
			super.setNom("BTN_ESC");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// With x at -33 and width 24, the button spans x -33 to -9, entirely left of x 0.
			super.setPositionInitiale(-33, 0);
			super.setTailleInitiale(24, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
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
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
			}
		}
	public GWDICON_PERSO mWD_ICON_PERSO;
	/**
	 * Fourth image control on the same spot as the three message icons. Unlike them, it starts
	 * with an empty value and image position code 327681 instead of 1.
	 */
	class GWDICON_PERSO extends WDChampImage
		{
		@Override
		public void activerEcoute(){}
		@Override
		public void initialiserObjet()
			{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3422065912760277829L);
			super.setChecksum("1200244822");
			super.setNom("ICON_PERSO");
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
			// The other three icons receive an image path here; this one receives nothing to show
			// at creation.
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(2);
			super.setPositionImage(327681);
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
		}
	public GWDLIB_TITRE mWD_LIB_TITRE;
	/**
	 * Title label whose rectangle, from (-109,-32) to (-9,-12), lies entirely at negative
	 * coordinates. Its anchoring also differs from every other control: the second argument is 0
	 * rather than 1000.
	 */
	class GWDLIB_TITRE extends WDLibelle
		{
		@Override
		public void activerEcoute(){}
		@Override
		public void initialiserObjet()
			{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3422065912760343365L);
			super.setChecksum("1200308078");
			super.setNom("LIB_TITRE");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("<Titre de la fenêtre>");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(-109, -32);
			super.setTailleInitiale(100, 20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 0, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -13.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
			}
		}
	/**
	 * The window's own hook is empty too. initialiserObjet calls it after the window properties
	 * are set and before any control is initialised.
	 */
	@Override
	public void activerEcoute(){}
	/**
	 * Only instantiates the eight controls, in the same order they are later initialised and
	 * registered. No properties are set here, so each object stays unconfigured until
	 * initialiserObjet runs.
	 */
	@Override
	protected void creerChamps()
		{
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
	 * Configures the window, then each control, then finishes. It relies on creerChamps having run
	 * first; otherwise every mWD_ field is null and the first control call throws
	 * NullPointerException. Each control's own initialiserObjet runs before ajouter registers it,
	 * so no control is registered before its setup has run.
	 */
	@Override
	public void initialiserObjet()
		{
		super.setQuid(3422065912759819077L);
		super.setChecksum("1201427431");
		super.setNom("WinDevDialogBox");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		// Outer size 247 by 172, against the 245 by 140 client size set below with all margins 0,
		// leaves 2 units of width and 32 of height outside the client area.
		super.setTailleInitiale(247, 172);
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
		super.setMode9Images(new int[]{0, 0, 0, 0, 0, 0, 0, 4, 0}, 0, 0, 0, 42);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Bg_Light.jpg", 1, 0, 1);
		super.setPoigneeRedimensionnement("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		// Control rectangles fit inside this area: BTN_1's bottom edge is at 132 and LIB_INFO's
		// right edge at 239.
		super.setTailleZoneCliente(245, 140);
		activerEcoute();
		// Each pair passes ajouter the same string the control received in setNom, for example
		// "BTN_1" in both places; renaming one without the other makes them diverge.
		mWD_BTN_1.initialiserObjet();
		this.ajouter("BTN_1", mWD_BTN_1);
		mWD_ICON_Question.initialiserObjet();
		this.ajouter("ICON_Question", mWD_ICON_Question);
		mWD_ICON_INFORMATION.initialiserObjet();
		this.ajouter("ICON_INFORMATION", mWD_ICON_INFORMATION);
		mWD_ICON_ERREUR.initialiserObjet();
		this.ajouter("ICON_ERREUR", mWD_ICON_ERREUR);
		mWD_LIB_INFO.initialiserObjet();
		this.ajouter("LIB_INFO", mWD_LIB_INFO);
		mWD_BTN_ESC.initialiserObjet();
		this.ajouter("BTN_ESC", mWD_BTN_ESC);
		mWD_ICON_PERSO.initialiserObjet();
		this.ajouter("ICON_PERSO", mWD_ICON_PERSO);
		mWD_LIB_TITRE.initialiserObjet();
		this.ajouter("LIB_TITRE", mWD_LIB_TITRE);
		// Window initialisation is finished only after all eight controls are configured and
		// registered.
		super.terminerInitialisation();
		}
	/**
	 * Constant false; it is not derived from any property set in initialiserObjet.
	 */
	@Override
	public boolean isUniteAffichageLogique()
		{
		return false;
		}
	/**
	 * getProjet and getEnsemble return the same getInstance result, so that object must serve as
	 * both a WDProjet and an IWDEnsembleElement.
	 */
	@Override
	public WDProjet getProjet()
		{
		return GWDPFox_Simulateur_Mac.getInstance();
		}
	@Override
	public IWDEnsembleElement getEnsemble()
		{
		return GWDPFox_Simulateur_Mac.getInstance();
		}
	/**
	 * Returns the constant 1 whatever the window's state.
	 */
	@Override
	public int getModeContexteHF()
		{
		return 1;
		}
	}
