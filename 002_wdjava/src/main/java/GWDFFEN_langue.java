/*
 * Builds a small language-picker window with an OK button, a Cancel button, a language combo and a
 * picture, each one an inner class that configures itself in its own initialiserObjet. The window
 * first instantiates all four controls in creerChamps. Its initialiserObjet then sets the window's
 * properties and initialises and registers each control in turn. The combo's init fills two
 * entries and preselects the current nation. OK saves the chosen value to the configuration file,
 * switches the nation if it changed, and closes the window; Cancel only closes it.
 */
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class GWDFFEN_langue
	extends WDFenetre
{
	/**
	 * Created in creerChamps and read by the window's initialiserObjet, so it must be assigned
	 * before that method runs.
	 */
	public GWDBTN_ok mWD_BTN_ok;
	class GWDBTN_ok
		extends WDBouton
	{
		/**
		 * Sets fixed properties through the inherited setters, then enables listening, then calls
		 * terminerInitialisation last, after every property is in place.
		 */
		@Override
		public  void  initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_langue.this.getWDFenetreThis());
			super.setQuid(2328947356190790391l);
			super.setChecksum("447246174");
			super.setNom("BTN_ok");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("OK","OK"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(271, 47);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			super.setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			super.setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			super.setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			super.setImageFond9Images();
			super.setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png","E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			// Registers the click listener before initialisation finishes, so clicks reach
			// clicSurBoutonGauche.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		@Override
		public  void  activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		
		/**
		 * Runs the inherited click handling first, then saves and applies the combo's choice, and
		 * finally closes the window.
		 */
		public  void  clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// Writes the combo's stored value, converted to text, under section LANGUE and key
			// CODELANGUE in the file named by the project-wide gsFichierConfig. The write happens
			// on every OK click, even when the value equals the current nation.
			WDAPIReg.iniEcrit("LANGUE", new WDChaineU( "CODELANGUE" ), WDAPINum.numeriqueVersChaine(mWD_COMBO_langue.getValeurMemorisee()), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
			
			// The nation switch and the follow-up step run only when the selected value differs
			// from the current nation. Because the combo starts on the current nation, pressing OK
			// without changing the selection only writes the file and closes the window.
			if (WDAPIVM.nation().opDiff(mWD_COMBO_langue.getValeurMemorisee()))
			{
				
				// The stored value is converted to an int before it is passed to nation as the new
				// language.
				WDAPIVM.nation(mWD_COMBO_langue.getValeurMemorisee().getInt());
				
				// Chooses the follow-up by runtime mode. Outside Java mode, the project's main
				// window is passed to WDAPIFenetre.utilise. In Java mode, a translated notice says
				// the language takes effect after the software restarts.
				if (WDAPIVM.enModeJava().opEgal(false))
				{
					
					WDAPIFenetre.utilise(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal);
					
					
				}
				else
				{
					
					
					WDAPIDialogue.info(WDChaineMultilangue.getString("La langue sera pris en compte lors du redémarrage du logiciel\r\n","The language will be taken into account when you restart the software"));
					
				}
				
			}
			
			// Closes this window through the project-wide instance on every path, whether or not
			// the language changed.
			WDAPIFenetre.ferme(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_langue);
			
		}
		
		
	}
	
	
	public GWDBTN_annuler mWD_BTN_annuler;
	class GWDBTN_annuler
		extends WDBouton
	{
		/**
		 * Same setup as the OK button except for name, caption, position, width, altitude, tab
		 * order (2 instead of 1) and button type (3 instead of 1).
		 */
		@Override
		public  void  initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_langue.this.getWDFenetreThis());
			super.setQuid(2328947356190855927l);
			super.setChecksum("447311710");
			super.setNom("BTN_annuler");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Annuler","Annuler"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(178, 47);
			super.setTailleInitiale(88, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			super.setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			super.setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			super.setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			super.setImageFond9Images();
			super.setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png","E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		@Override
		public  void  activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		
		/**
		 * Closes the window without writing the configuration file or touching the nation, so the
		 * current language stays as it was.
		 */
		public  void  clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			WDAPIFenetre.ferme(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_langue);
			
		}
		
		
	}
	
	
	/**
	 * The OK handler reads this combo's stored value with getValeurMemorisee, which serves both as
	 * the configuration entry and as the nation code.
	 */
	public GWDCOMBO_langue mWD_COMBO_langue;
	class GWDCOMBO_langue
		extends WDCombo
	{
		/**
		 * Configures a list that accepts no typed input and keeps its entries unsorted. Nothing is
		 * added here, because the entries are filled in init.
		 */
		@Override
		public  void  initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_langue.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 65, 20);
			super.setRectCompPrincipal(65, 2, 226, 20);
			super.setQuid(2328947356190921463l);
			super.setChecksum("447925866");
			super.setNom("COMBO_langue");
			super.setType(10002);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Langue","Langue"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("", "")));
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(60, 17);
			super.setTailleInitiale(291, 24);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setContenuInitial(WDChaineMultilangue.getString("", ""));
			// Turning sorting off keeps the entries in the order init adds them, French first and
			// English second.
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			// Typing is disabled, so the stored value can only come from one of the entries that
			// init adds.
			super.setAvecSaisie(false);
			super.setSaisieAssistee(false);
			super.setDefilementHorizontal(false);
			super.setSaisieObligatoire(false);
			super.setLettreAppel(65535);
			super.setNullSiVide(false);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -2);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			super.setCadreInterne9Images("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Combo.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{6, 24, 6, 6}, 1, 5);
			super.setStyleAscenseur9Images(14408667, 16777215, "E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif", "E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif", 0);
			super.setStyleElement(0, 16777215, creerPolice("Verdana", -11.0, 0), 15);
			super.setStyleSelection(0, 16750899, creerPolice("Verdana", -11.0, 0));
			super.setStyleTexteSaisie(0, 16777215, creerPolice("Verdana", -11.0, 0));
			super.setStyleBouton(1, 0, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		/**
		 * The combo registers no listener; its value is read only when OK is clicked.
		 */
		@Override
		public  void  activerEcoute()
		{
		}
		
		
		/**
		 * Adds one entry per supported language. Each entry is a translated label joined to the
		 * result of WDAPIDessin.gLien applied to a number. The current nation is then selected as
		 * the initial value.
		 */
		public  void  init()
		{
			super.init();
			
			// The French entry is built with 5 passed to gLien. The translated label reads
			// Français or French, depending on the active language.
			WDAPIListe.listeAjoute(WDContexte.getMoiMeme(), new WDChaineU(WDChaineMultilangue.getString("Français","French")).opPlus(WDAPIDessin.gLien(new WDEntier(5).getString())).getString());
			// The English entry is built with 3 passed to gLien.
			WDAPIListe.listeAjoute(WDContexte.getMoiMeme(), new WDChaineU(WDChaineMultilangue.getString("Anglais","English")).opPlus(WDAPIDessin.gLien(new WDEntier(3).getString())).getString());
			
			// Preselecting the current nation lets the OK handler's comparison detect whether the
			// user actually changed the language.
			this.setValeur(WDAPIVM.nation());
		}
		
		
	}
	
	
	public GWDIMG_langue mWD_IMG_langue;
	/**
	 * Displays a fixed 48-by-48 picture in the top-left corner. It is not reachable by keyboard
	 * navigation and registers no listener.
	 */
	class GWDIMG_langue
		extends WDChampImage
	{
		@Override
		public  void  initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_langue.this.getWDFenetreThis());
			super.setQuid(2329301949029477811l);
			super.setChecksum("786060219");
			super.setNom("IMG_langue");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(32649);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\langue.png","E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\langue.png"));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		@Override
		public  void  activerEcoute()
		{
		}
		
		
	}
	
	
	
	
	/**
	 * The window itself registers no listener; every user action is handled by the buttons.
	 */
	@Override
	public  void  activerEcoute()
	{
	}
	
	
	/**
	 * Only instantiates the controls. Their properties are set later by initialiserObjet, which
	 * would fail on null fields if this method had not run first.
	 */
	@Override
	protected  void  creerChamps()
	{
		mWD_BTN_ok           = new GWDBTN_ok();
		mWD_BTN_annuler      = new GWDBTN_annuler();
		mWD_COMBO_langue     = new GWDCOMBO_langue();
		mWD_IMG_langue       = new GWDIMG_langue();
		
	}
	
	/**
	 * Sets the window's properties, then initialises each control and registers it under the same
	 * name its own setNom uses. Registration follows the order OK, Cancel, combo, picture, which
	 * matches their altitudes 1 to 4.
	 */
	@Override
	public  void  initialiserObjet()
	{
		super.setQuid(2328947356190724855l);
		super.setChecksum("448601823");
		super.setNom("FEN_langue");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setNote(WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(363, 106);
		super.setTitre(WDChaineMultilangue.getString("", ""));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		super.setPoigneeRedimensionnement("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		// Listening is enabled for the window before any control is initialised.
		activerEcoute();
		mWD_BTN_ok.initialiserObjet();
		super.ajouter("BTN_ok", mWD_BTN_ok);
		
		mWD_BTN_annuler.initialiserObjet();
		super.ajouter("BTN_annuler", mWD_BTN_annuler);
		
		mWD_COMBO_langue.initialiserObjet();
		super.ajouter("COMBO_langue", mWD_COMBO_langue);
		
		mWD_IMG_langue.initialiserObjet();
		super.ajouter("IMG_langue", mWD_IMG_langue);
		
		// Called only after all four controls are added, so the window finishes initialisation
		// with its complete set of controls.
		super.terminerInitialisation();
	}
	
	
}
