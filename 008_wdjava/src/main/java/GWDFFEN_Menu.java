/*
 * Builds a fixed-size menu window with a heading label, two instruction labels, a hidden button, a
 * group holding close and minimize buttons, and two buttons that open the windows held in the
 * project object's mWD_FEN_Client and mWD_FEN_Serveur fields. creerChamps instantiates one inner
 * class per top-level control. The window's initialiserObjet then configures each control and
 * registers it under its name with ajouter. Every control's initialiserObjet follows the same
 * order: super call, binding to the enclosing window, property setters, activerEcoute, then
 * terminerInitialisation. Runtime behaviour lives only in the click handlers, which either run a
 * predefined action by number or open another window.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Every control class is a non-static inner class, so each instance belongs to one window object
 * and reaches it through GWDFFEN_Menu.this.
 */
public class GWDFFEN_Menu extends WDFenetre
{
	/**
	 * The control fields stay null until creerChamps assigns them, and the window's
	 * initialiserObjet dereferences all seven, so calling initialiserObjet before creerChamps
	 * throws NullPointerException.
	 */
	public GWDRADTitre mWD_RADTitre;
	/**
	 * Heading label showing the text "Menu"; it reacts to no events because its activerEcoute
	 * override is empty.
	 */
	class GWDRADTitre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binding goes through the enclosing instance, so the control attaches to the window
			// that created it rather than to any other open instance of this class.
			this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
			this.setQuid(2839408327443298226L);
			this.setChecksum("-1594697762");
			this.setNom("RADTitre");
			this.setType(3);
			this.setBulle("");
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Menu");
			this.setNote("");
			this.setCurseurSouris(0);
			this.setEtatInitial(0);
			this.setPositionInitiale(6, 0);
			this.setTailleInitiale(297, 28);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(1);
			this.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			this.setEllipse(32768);
			this.setAnimationInitiale(false);
			this.setTypeAnimation(2);
			this.setCouleurClignotement(-1);
			this.setDureeAnimation(300);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685, -1, creerPolice("Trebuchet MS", -13, 0), 3);
			this.setCadreExtrerieur9Images(-1, "D:\\WXSpooler\\Exemples\\WD Sockets Java\\Blur-Title_ActivVista.png", 
				new int[] {
					1, 4, 1, 4, 2, 4, 
					1, 4, 1
				}, 
				new int[] {
					4, 4, 4, 4
				}, 5, 1);
			// activerEcoute runs before terminerInitialisation in every control here, so any
			// listener a control registers exists before its setup is declared finished.
			activerEcoute();
			terminerInitialisation();
		}

		
		/**
		 * Empty on purpose for labels: no click listener is registered, so left clicks on this
		 * label trigger no handler.
		 */
		@Override
		public void activerEcoute()
		{
		} 
			
	}
	public GWDBTN_MCU mWD_BTN_MCU;
	/**
	 * Button bound to predefined action 34; it starts hidden, and nothing in this class makes it
	 * visible.
	 */
	class GWDBTN_MCU extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
			this.setQuid(2839408327443363762L);
			this.setChecksum("-1594631770");
			this.setNom("BTN_MCU");
			this.setType(4);
			this.setBulle("");
			this.setLibelle("&Bouton");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(309, 1);
			this.setTailleInitiale(24, 24);
			this.setPlan(0);
			this.setImageEtat(1);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(false);
			this.setAltitude(2);
			this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			this.setNumTab(1);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			// This number and the one passed to executeActionPredefinie in clicSurBoutonGauche are
			// both 34; keep them equal when changing either, or the declared action and the click
			// behaviour diverge.
			this.setTypeActionPredefinie(34);
			this.setTailleHalo(8, 8);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(true);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(4);
			this.setPresenceLibelle(false);
			this.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_MCU_ActivVISTA.gif", 0, 1);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleCadreRepos(2, -1, 14737632, 6316128, 4, 4);
			this.setStyleCadreSurvol(2, -1, 14737632, 6316128, 4, 4);
			this.setStyleCadreEnfonce(2, -1, 14737632, 6316128, 4, 4);
			this.setImageFondTroisImage();
			this.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystMCU_ActivVISTA_anim.png", 1, 0, 1, 5);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, and only then the predefined action, with a null
			// second argument.
			super.clicSurBoutonGauche(); 
			/*Code de l'affectation prédéfinie*/
			WDActionPredefinie.executeActionPredefinie(34, null);
		} 
			
		@Override
		public void activerEcoute()
		{ 
			// Buttons that have a click handler call activerEcouteurClic here; the labels, the
			// group and the window leave activerEcoute empty.
			activerEcouteurClic();
		} 
			
	}
	public GWDSCBoutonsSysteme mWD_SCBoutonsSysteme;
	/**
	 * Group of two buttons, close and minimize. Unlike the window-level controls, its buttons are
	 * created by field initializers when the group is constructed, so they already exist when
	 * initialiserSousObjets configures them.
	 */
	class GWDSCBoutonsSysteme extends WDSuperChamp
	{
		public GWDBTN_SYST_FERMER mWD_BTN_SYST_FERMER = new GWDBTN_SYST_FERMER();
		class GWDBTN_SYST_FERMER extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
				this.setQuid(2839408327443560370L);
				this.setChecksum("-1594435162");
				this.setNom("BTN_SYST_FERMER");
				this.setType(4);
				this.setBulle("Fermer");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				// The button is not navigable and gets tab number -1, so it sits outside the tab
				// sequence, which runs 1 to 4 over BTN_MCU, the group, BTN_Client and BTN_Serveur.
				this.setNavigable(false);
				this.setEtatInitial(0);
				this.setPositionInitiale(388, 1);
				this.setTailleInitiale(40, 18);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(1);
				this.setAncrageInitial(0, 1000, 1000, 500, 1000);
				this.setNumTab(-1);
				this.setLettreAppel(1073741824);
				this.setTypeBouton(0);
				// Action 1 here matches the 1 passed in clicSurBoutonGauche; both must change
				// together.
				this.setTypeActionPredefinie(1);
				this.setTailleHalo(9, 5);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(false);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(false);
				this.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Close.gif", 0, 1);
				this.setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11, 0));
				this.setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11, 0));
				this.setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11, 0));
				this.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				this.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				this.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				this.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystClose_ActivVISTA_anim.png", 1, 0, 2, 5);
				activerEcoute();
				terminerInitialisation();
			}
			
			@Override
			public void clicSurBoutonGauche()
			{
				// Same pattern as BTN_MCU: base handling first, then the predefined action with a
				// null argument.
				super.clicSurBoutonGauche(); 
				/*Code de l'affectation prédéfinie*/
				WDActionPredefinie.executeActionPredefinie(1, null);
			} 
				
			@Override
			public void activerEcoute()
			{ 
				activerEcouteurClic();
			} 
				
		}
		public GWDBTN_SYST_MINIMISER mWD_BTN_SYST_MINIMISER = new GWDBTN_SYST_MINIMISER();
		class GWDBTN_SYST_MINIMISER extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
				this.setQuid(2839408327443691442L);
				this.setChecksum("-1594304090");
				this.setNom("BTN_SYST_MINIMISER");
				this.setType(4);
				this.setBulle("Réduire");
				this.setLibelle("");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				// Kept out of keyboard navigation like the close button: not navigable, tab number
				// -1.
				this.setNavigable(false);
				this.setEtatInitial(0);
				this.setPositionInitiale(364, 1);
				this.setTailleInitiale(26, 18);
				this.setPlan(0);
				this.setImageEtat(1);
				this.setImageFondEtat(5);
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(2);
				this.setAncrageInitial(0, 1000, 1000, 500, 1000);
				this.setNumTab(-1);
				this.setLettreAppel(65535);
				this.setTypeBouton(0);
				// Action 7 here matches the 7 passed in clicSurBoutonGauche below; keep the two
				// equal.
				this.setTypeActionPredefinie(7);
				this.setTailleHalo(5, 5);
				this.setBoutonOnOff(false);
				this.setDessinLisereFocus(false);
				this.setLibelleVAlign(1);
				this.setLibelleHAlign(1);
				this.setPresenceLibelle(false);
				this.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Minimize.gif", 0, 1);
				this.setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11, 0));
				this.setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11, 0));
				this.setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11, 0));
				this.setStyleCadreRepos(1, -1, -251658240, -218103808, 4, 4);
				this.setStyleCadreSurvol(1, -1, -251658240, -218103808, 4, 4);
				this.setStyleCadreEnfonce(1, -1, -251658240, -218103808, 4, 4);
				this.setImageFondTroisImage();
				this.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystMinimize_ActivVISTA_anim.png", 1, 0, 2, 5);
				activerEcoute();
				terminerInitialisation();
			}
			
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche(); 
				/*Code de l'affectation prédéfinie*/
				WDActionPredefinie.executeActionPredefinie(7, null);
			} 
				
			@Override
			public void activerEcoute()
			{ 
				activerEcouteurClic();
			} 
				
		}
		
		
		/**
		 * Each sub-button is fully initialized before ajouter registers it with the group, and the
		 * names given to ajouter are the same strings passed to setNom.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_BTN_SYST_FERMER.initialiserObjet();
			this.ajouter("BTN_SYST_FERMER", mWD_BTN_SYST_FERMER);
			mWD_BTN_SYST_MINIMISER.initialiserObjet();
			this.ajouter("BTN_SYST_MINIMISER", mWD_BTN_SYST_MINIMISER);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
			this.setQuid(2839408327443429298L);
			this.setChecksum("-1594549818");
			// The registered name contains an accented letter that the Java identifiers drop; the
			// window's ajouter call uses the same accented string, so any lookup by name must use
			// it too.
			this.setNom("SCBoutonsSystème");
			this.setBulle("");
			this.setMenuContextuelSysteme();
			this.setNote("Ce superchamp est très utile pour les fenêtres sans barre de titre.\r\n" + 
			"En effet, il simule les boutons système de la barre de titre d\'une fenêtre :\r\n" + 
			"- Fermer\r\n" + 
			"- Agrandir/Restaurer\r\n" + 
			"- Iconiser");
			this.setNumTab(2);
			this.setEtatInitial(0);
			this.setPositionInitiale(337, -2);
			this.setTailleInitiale(95, 22);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(3);
			this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			this.setPersistant(false);
			// The usable size equals the initial size, 95 by 22, so the whole group area holds the
			// two buttons.
			this.setTailleUtile(95, 22);
			this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			// Sub-objects are set up after activerEcoute and before terminerInitialisation, so
			// both buttons are registered before the group finishes initializing.
			initialiserSousObjets(); 
			terminerInitialisation();
		}

		
		@Override
		public void activerEcoute()
		{
		} 
			
	}
	public GWDBTN_Client mWD_BTN_Client;
	/**
	 * Button that opens another window instead of running a predefined action; its action type is
	 * 0, and its behaviour comes entirely from clicSurBoutonGauche.
	 */
	class GWDBTN_Client extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
			this.setQuid(2839411239709152479L);
			this.setChecksum("-1316669063");
			this.setNom("BTN_Client");
			this.setType(4);
			this.setBulle("");
			this.setLibelle("Client");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			// Placed at x 117 and BTN_Serveur at x 239, both 80 by 24 on row y 161, so the two sit
			// side by side under the instruction labels.
			this.setPositionInitiale(117, 161);
			this.setTailleInitiale(80, 24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(4);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setNumTab(3);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0, 0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(true);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\client.png", 0, 2);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleCadreRepos(2, -1, 14737632, 6316128, 4, 4);
			this.setStyleCadreSurvol(2, -1, 14737632, 6316128, 4, 4);
			this.setStyleCadreEnfonce(2, -1, 14737632, 6316128, 4, 4);
			this.setImageFondTroisImage();
			this.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_ActivVISTA_anim.gif", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche(); 
			/*Code de l'action*/
			/*Ouvre la fenetre Client dans la meme tache.*/
			WDAPIFenetre.ouvre(GWDPWD_Sockets_Java.ms_Project.mWD_FEN_Client);
		} 
			
		@Override
		public void activerEcoute()
		{ 
			activerEcouteurClic();
		} 
			
	}
	public GWDBTN_Serveur mWD_BTN_Serveur;
	/**
	 * Mirrors BTN_Client except for its label, its x position, altitude 5, tab number 4, its image
	 * and the window it opens.
	 */
	class GWDBTN_Serveur extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
			this.setQuid(2839411256889222187L);
			this.setChecksum("-1316468535");
			this.setNom("BTN_Serveur");
			this.setType(4);
			this.setBulle("");
			this.setLibelle("Serveur");
			this.setMenuContextuelSysteme();
			this.setNote("");
			this.setCurseurSouris(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(239, 161);
			this.setTailleInitiale(80, 24);
			this.setPlan(0);
			this.setImageEtat(5);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(5);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setNumTab(4);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setTailleHalo(0, 0);
			this.setBoutonOnOff(false);
			this.setDessinLisereFocus(true);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(5);
			this.setPresenceLibelle(true);
			this.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\serveur.png", 0, 2);
			this.setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -12, 0));
			this.setStyleCadreRepos(2, -1, 14737632, 6316128, 4, 4);
			this.setStyleCadreSurvol(2, -1, 14737632, 6316128, 4, 4);
			this.setStyleCadreEnfonce(2, -1, 14737632, 6316128, 4, 4);
			this.setImageFondTroisImage();
			this.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_ActivVISTA_anim.gif", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche(); 
			/*Code de l'action*/
			/*Ouvre la fenetre Serveur dans la meme tache.*/
			WDAPIFenetre.ouvre(GWDPWD_Sockets_Java.ms_Project.mWD_FEN_Serveur);
		} 
			
		@Override
		public void activerEcoute()
		{ 
			activerEcouteurClic();
		} 
			
	}
	public GWDLibelle2 mWD_Libelle2;
	/**
	 * Instruction label for the client button; it sits at y 49, above the server label at y 99,
	 * and both are 376 by 44.
	 */
	class GWDLibelle2 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
			this.setQuid(2839765422424448443L);
			this.setChecksum("1215611566");
			this.setNom("Libellé2");
			this.setType(3);
			this.setBulle("");
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Pour utiliser cet exemple en mode CLIENT, cliquez sur le bouton CLIENT.\r\n" + 
			"(Vous pouvez passer le paramètre \"/CLIENT\" à cet exemple afin d\'obtenir ce fonctionnement).");
			this.setNote("");
			this.setCurseurSouris(0);
			this.setEtatInitial(0);
			this.setPositionInitiale(30, 49);
			this.setTailleInitiale(376, 44);
			this.setPlan(0);
			// Horizontal alignment 1 here differs from the heading's 0, and vertical alignment 0
			// from its 1; the two instruction labels share these settings.
			this.setCadrageHorizontal(1);
			this.setCadrageVertical(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(6);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setEllipse(0);
			this.setAnimationInitiale(false);
			this.setTypeAnimation(2);
			this.setCouleurClignotement(-1);
			this.setDureeAnimation(300);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(0, -1, creerPolice("Tahoma", -11, 0), 3);
			this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void activerEcoute()
		{
		} 
			
	}
	public GWDLibelle1 mWD_Libelle1;
	/**
	 * Instruction label for the server button; it differs from Libelle2 only in its text, its y
	 * position and altitude 7.
	 */
	class GWDLibelle1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_Menu.this.getWDFenetreThis());
			this.setQuid(2839765422424579561L);
			this.setChecksum("1215742684");
			this.setNom("Libellé1");
			this.setType(3);
			this.setBulle("");
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Pour utiliser cet exemple en mode SERVEUR, cliquez sur le bouton SERVEUR.\r\n" + 
			"(Vous pouvez passer le paramètre \"/SERVEUR\" à cet exemple afin d\'obtenir ce fonctionnement).");
			this.setNote("");
			this.setCurseurSouris(0);
			this.setEtatInitial(0);
			this.setPositionInitiale(30, 99);
			this.setTailleInitiale(376, 44);
			this.setPlan(0);
			this.setCadrageHorizontal(1);
			this.setCadrageVertical(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(7);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			this.setEllipse(0);
			this.setAnimationInitiale(false);
			this.setTypeAnimation(2);
			this.setCouleurClignotement(-1);
			this.setDureeAnimation(300);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(0, -1, creerPolice("Tahoma", -11, 0), 3);
			this.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		
		@Override
		public void activerEcoute()
		{
		} 
			
	}
	
	
	/**
	 * The window registers no listeners of its own; all interaction comes from the buttons' click
	 * listeners.
	 */
	@Override
	public void activerEcoute()
	{
	} 
		
	/**
	 * Creates the seven top-level controls in the same order initialiserObjet later configures and
	 * adds them; creating a control here without initializing and adding it in initialiserObjet
	 * leaves it off the window.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_RADTitre = new GWDRADTitre();
		mWD_BTN_MCU = new GWDBTN_MCU();
		mWD_SCBoutonsSysteme = new GWDSCBoutonsSysteme();
		mWD_BTN_Client = new GWDBTN_Client();
		mWD_BTN_Serveur = new GWDBTN_Serveur();
		mWD_Libelle2 = new GWDLibelle2();
		mWD_Libelle1 = new GWDLibelle1();
	} 
		
	/**
	 * Window properties are set first, then activerEcoute, then each control is initialized and
	 * added in turn; the altitudes 1 to 7 set inside the controls follow this same order.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(2839408327443167154L);
		setChecksum("-1592264193");
		setNom("FEN_Menu");
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(16053492);
		setPositionInitiale(0, 0);
		// The window is 436 by 213, and setRedimensionnable(false) keeps the user from resizing
		// it, so the fixed control positions stay valid.
		setTailleInitiale(436, 213);
		setTitre("Menu");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(2);
		setRedimensionnable(false);
		setDeplacementParLeFond(true);
		setMode9Images(new int[] {1, 2, 1, 2, 0, 2, 1, 2, 1}, 8, 8, 34, 8);
		setMenuOfficeXP(true);
		setThemeXP(false);
		// The window is persistent while the group inside it is not.
		setPersistant(true);
		setGFI(true);
		setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Bg_ActivVISTA.gif", 1, 0, 2);
		setPoigneeRedimensionnement("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Resize_ActivVISTA.gif");
		setMargeZoneCliente(33, 8, 8, 8);
		activerEcoute();
		// Each control is initialized before ajouter so it is registered with all its properties
		// and listeners already in place; reversing a pair would add a bare object.
		mWD_RADTitre.initialiserObjet();
		ajouter("RADTitre", mWD_RADTitre);
		mWD_BTN_MCU.initialiserObjet();
		ajouter("BTN_MCU", mWD_BTN_MCU);
		mWD_SCBoutonsSysteme.initialiserObjet();
		ajouter("SCBoutonsSystème", mWD_SCBoutonsSysteme);
		mWD_BTN_Client.initialiserObjet();
		ajouter("BTN_Client", mWD_BTN_Client);
		mWD_BTN_Serveur.initialiserObjet();
		ajouter("BTN_Serveur", mWD_BTN_Serveur);
		mWD_Libelle2.initialiserObjet();
		ajouter("Libellé2", mWD_Libelle2);
		mWD_Libelle1.initialiserObjet();
		ajouter("Libellé1", mWD_Libelle1);
		// Called only after all seven controls are added, so the window completes setup with its
		// full set of children.
		terminerInitialisation();
	} 
		
}
