/*
 * Builds a dialog window of seven controls: two buttons, four image controls placed at the same
 * corner, and one text label. Each control is a nested class whose initialiserObjet sets all of
 * its properties in one pass and ends with activerEcoute and then terminerInitialisation. The
 * window's creerChamps constructs all seven into public fields. Its own initialiserObjet must run
 * after that, because it calls initialiserObjet on each field and then passes the field to ajouter
 * under its name. Every activerEcoute override in the window is empty.
 */
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * The seven control classes are inner (non-static) classes, so each instance belongs to an
 * enclosing window, and initialiserObjet reaches that window through GWDFWinDevDialogBox.this.
 */
public class GWDFWinDevDialogBox extends WDFenetre
{
	// DECLARATION FENETRE
	class GWDBTN_1 extends WDBouton
	{				
		/**
		 * Sets up BTN_1, the only control here that is navigable and has a positive tab number
		 * (2). At (56, 58) with size 80 by 24, it covers x 56 to 136 and y 58 to 82 inside the 251
		 * by 123 window.
		 */
		@Override
		public void initialiserObjet()
		{
			// Base initialisation runs before any setter, and terminerInitialisation is the last
			// call; every control in this window keeps this same order.
			super.initialiserObjet();
			// Binds the control to the enclosing window instance before any of its other
			// properties are set.
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3445429238686239131L);
			super.setChecksum("2121527390");
			super.setNom("BTN_1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Button");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(56, 58);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			// The maximum size is Integer.MAX_VALUE in both directions, while every other control
			// in this window uses 134217727.
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(1, 1000, 1000, 500, 1000);
			super.setNumTab(2);
			super.setLettreAppel((char) 65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -12., 0));
			super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -12., 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -12., 0));
			// The three frame-style calls pass identical arguments, so all three styles are the
			// same for this button.
			super.setStyleCadreRepos(2, -1, 14737632, 6316128, 4, 4);
			super.setStyleCadreSurvol(2, -1, 14737632, 6316128, 4, 4);
			super.setStyleCadreEnfonce(2, -1, 14737632, 6316128, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 1, 0, 1, 1);
			// Runs just before terminerInitialisation, but the override below is empty, so the
			// call has no effect for BTN_1.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * An empty override replaces the inherited activerEcoute, so the call in initialiserObjet
		 * does nothing.
		 */
		@Override
		public void activerEcoute()
		{			
		}
	}
	
	/**
	 * Image control ICON_QUESTION. The four image classes all sit at (6, 6) and differ mainly in
	 * image file, size and altitude.
	 */
	class GWDICON_QUESTION extends WDChampImage
	{				
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3445429238686304667L);
			super.setChecksum("2121594750");
			super.setNom("ICON_QUESTION");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			// At 48 by 48 from (6, 6), the image ends at x 54, which leaves a 2-unit gap before
			// STC_INFO starts at x 56.
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-QUESTION.GIF");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			// Altitudes run from 1 to 7 in declaration order across the seven controls, so no two
			// controls share a value, even though the image controls occupy the same rectangle.
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel((char) 0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11., 0), -1);
			super.setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{			
		}
	}
	
	/**
	 * Same setup as ICON_QUESTION except for the name, the identifiers, the image file and
	 * altitude 3.
	 */
	class GWDICON_INFORMATION extends WDChampImage
	{				
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3445429238686370203L);
			super.setChecksum("2121660286");
			super.setNom("ICON_INFORMATION");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-INFO.GIF");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel((char) 0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11., 0), -1);
			super.setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{			
		}
	}
	
	/**
	 * Same setup as ICON_QUESTION except for the name, the identifiers, the image file and
	 * altitude 4.
	 */
	class GWDICON_ERROR extends WDChampImage
	{				
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3445429238686435739L);
			super.setChecksum("2121725822");
			super.setNom("ICON_ERROR");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\WDMSGBOX-ERROR.GIF");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel((char) 0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11., 0), -1);
			super.setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{			
		}
	}
	
	/**
	 * Text label STC_INFO, the only control that calls setEtatInitial with 1; all the others pass
	 * 0.
	 */
	class GWDSTC_INFO extends WDLibelle
	{				
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3445429238686501275L);
			super.setChecksum("2121789078");
			super.setNom("STC_INFO");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("<Text of Info/Error>");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(1);
			// At (56, 6) with size 170 by 46, the label spans x 56 to 226 and y 6 to 52. That
			// places it right of the 48-wide icons and above BTN_1, which starts at y 58.
			super.setPositionInitiale(56, 6);
			super.setTailleInitiale(170, 46);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11., 0), 3);
			super.setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{			
		}
	}
	
	/**
	 * Button BTN_ESC, which is not navigable and has tab number -1, unlike BTN_1.
	 */
	class GWDBTN_ESC extends WDBouton
	{				
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3445429238686566811L);
			super.setChecksum("2121855070");
			super.setNom("BTN_ESC");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&Button");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Position (-33, -14) with size 20 by 24 gives an x range of -33 to -13 and a y range
			// of -14 to 10, so horizontally the button lies entirely left of the window's origin.
			super.setPositionInitiale(-33, -14);
			super.setTailleInitiale(20, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel((char) 65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(false);
			super.setImage("", 0, 1);
			super.setStyleLibelleRepos(0, creerPolice("MS Shell Dlg", -11., 0));
			super.setStyleLibelleSurvol(0, creerPolice("MS Shell Dlg", -11., 0));
			super.setStyleLibelleEnfonce(0, creerPolice("MS Shell Dlg", -11., 0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			// Unlike BTN_1, the three frame styles are not identical: this last one passes 5 where
			// the first two pass 6.
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Brw_ActivVISTA.png", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{			
		}
	}
	
	/**
	 * Image control ICON_USER is sized 46 by 46 rather than 48. It has an empty initial value
	 * instead of an image path and passes a different setPositionImage argument from the other
	 * three image controls.
	 */
	class GWDICON_USER extends WDChampImage
	{				
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWinDevDialogBox.this.getWDFenetreThis());
			super.setQuid(3445429238686632347L);
			super.setChecksum("2121922430");
			super.setNom("ICON_USER");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(46, 46);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(2);
			super.setPositionImage(327681);
			super.setSymetrie(0);
			super.setLettreAppel((char) 0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11., 0), -1);
			super.setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{			
		}
	}
	/**
	 * Each field stays null until creerChamps assigns it. initialiserObjet dereferences all seven
	 * fields without checks, so running it first throws NullPointerException.
	 */
	public GWDBTN_1 mWD_BTN_1;
	public GWDICON_QUESTION mWD_ICON_QUESTION;
	public GWDICON_INFORMATION mWD_ICON_INFORMATION;
	public GWDICON_ERROR mWD_ICON_ERROR;
	public GWDSTC_INFO mWD_STC_INFO;
	public GWDBTN_ESC mWD_BTN_ESC;
	public GWDICON_USER mWD_ICON_USER;
	/**
	 * An empty window-level override, so the activerEcoute call in initialiserObjet below does
	 * nothing.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Creates one instance of each nested control, which must happen before initialiserObjet. Each
	 * call builds new instances and replaces any held before.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BTN_1 = new GWDBTN_1();
		mWD_ICON_QUESTION = new GWDICON_QUESTION();
		mWD_ICON_INFORMATION = new GWDICON_INFORMATION();
		mWD_ICON_ERROR = new GWDICON_ERROR();
		mWD_STC_INFO = new GWDSTC_INFO();
		mWD_BTN_ESC = new GWDBTN_ESC();
		mWD_ICON_USER = new GWDICON_USER();
	}

	@Override
	public void initialiserObjet()
	{
		// Window properties are set first. Then each control is initialised and added in the order
		// its field is declared, and terminerInitialisation runs only after all seven are added.
		super.setQuid(3445429238686173595L);
		super.setChecksum("2122941039");
		super.setNom("WinDevDialogBox");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16250871);
		super.setPositionInitiale(0, 0);
		// The 251 by 123 size contains BTN_1 (right edge 136, bottom 82) and STC_INFO (right edge
		// 226, bottom 52).
		super.setTailleInitiale(251, 123);
		super.setTitre("");
		super.setTailleMin(0, 10);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement(null);
		super.setMargeZoneCliente(0, 0, 0, 0);
		activerEcoute();
		// Each control is initialised before it is passed to ajouter. The key string equals the
		// name that control gives itself in setNom, for example BTN_1.
		mWD_BTN_1.initialiserObjet();
		super.ajouter("BTN_1", mWD_BTN_1);
		mWD_ICON_QUESTION.initialiserObjet();
		super.ajouter("ICON_QUESTION", mWD_ICON_QUESTION);
		mWD_ICON_INFORMATION.initialiserObjet();
		super.ajouter("ICON_INFORMATION", mWD_ICON_INFORMATION);
		mWD_ICON_ERROR.initialiserObjet();
		super.ajouter("ICON_ERROR", mWD_ICON_ERROR);
		mWD_STC_INFO.initialiserObjet();
		super.ajouter("STC_INFO", mWD_STC_INFO);
		mWD_BTN_ESC.initialiserObjet();
		super.ajouter("BTN_ESC", mWD_BTN_ESC);
		mWD_ICON_USER.initialiserObjet();
		super.ajouter("ICON_USER", mWD_ICON_USER);
		super.terminerInitialisation();
	}
}
