import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.v;

/**
 * Window holding extra personal details for the co-borrower: first name, birthplace and address, a
 * button that clears them and a close button.
 */
public class GWDFFEN_Info_Perso_Complement
		extends
		WDFenetre
{
	// Groupes
	public WDGroupe mWD_GR_RAZ;

	// Déclaration des champs
	public GWDBTN_Fermer mWD_BTN_Fermer;
	public GWDBTN_RAZ mWD_BTN_RAZ;

	/**
	 * Close button. Its type and predefined action are set to 1, and its click handler runs action
	 * 1 explicitly after showing the main window.
	 */
	class GWDBTN_Fermer
			extends
			WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
			super.setQuid(2403443165129614591L);
			super.setChecksum("1086253810");
			super.setNom("BTN_Fermer");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Fermer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(588, 0);
			super.setTailleInitiale(80, 27);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(1);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Pict_Close_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 15255216, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 14983806, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Btn_Std.png",4,0,1,6);
			// Listening starts after every property is set and before terminerInitialisation, so
			// no click is handled on a half-built button.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The main window is brought back to the screen first, then predefined action 1 runs.
			// Keep this order so the main window is displayed before this window's own action
			// takes effect.
			WDAPIFenetre.sourceVersEcran(GWDPFox_Simulateur_Mac.getInstance().mWD_FEN_PRINCIPALE);
			WDActionPredefinie.executeActionPredefinie(1,null);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Reset button. It has no predefined action (type 0), so its only effect is the clear done in
	 * its click handler.
	 */
	class GWDBTN_RAZ
			extends
			WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
			super.setQuid(2433135210652379880L);
			super.setChecksum("1395813789");
			super.setNom("BTN_RAZ");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("RAZ");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(325, 0);
			super.setTailleInitiale(80, 27);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
			super.setImage("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Pict_Modify_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 12566463, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 15255216, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17, 11842740, 3421236, 14983806, 2.0, 2.0, 0, 1));
			super.setImageFond9Images();
			super.setImageFond("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Btn_Std.png",4,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Clears every field attached to GR_RAZ. Only fields that call setGroupe with that
			// group are affected, so a new field must join the group to be cleared by RAZ.
			WDAPIDivers.raz(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ,true);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	// Déclaration des onglets
	public GWDONG_SansNom1 mWD_ONG_SansNom1;

	/**
	 * Tab that holds the three co-borrower fields. Each field is built when the tab object is
	 * created, through its field initialiser.
	 */
	class GWDONG_SansNom1
			extends
			WDOnglet
	{
		/**
		 * First-name field bound to COEMPRNTEUR.sPrenom. Its label takes the first 43 pixels and
		 * the input the next 138, which together give the 181-pixel width.
		 */
		class GWDSAI_PrenomCO
				extends
				WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 43, 21);
				super.setRectCompPrincipal(43, 2, 138, 21);
				// Joins GR_RAZ so the RAZ button clears this field. The group is read from the
				// outer window when this runs, so mWD_GR_RAZ must already be assigned before the
				// tab's fields initialise.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364976980395L);
				super.setChecksum("1063624247");
				super.setNom("SAI_PrenomCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Prénom");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(807, 67);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name spells the variable COEMPRNTEUR, matching vWD_COEMPRNTEUR; it
				// must be kept exactly as written for the link to resolve.
				super.setLiaisonVariable("COEMPRNTEUR.sPrenom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("Prénom  du co-emprunteur");
				super.setBoutonCalendrier(false);
				super.setNumTab(7);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				// With this false, an emptied field holds an empty string rather than null, so the
				// bound member receives "" when cleared.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The field starts from the co-borrower variable's sPrenom member each time the
				// window initialises, so it opens on the value already held rather than the empty
				// initial value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPrenom);
			}

			@Override
			public void modification()
			{
				super.modification();
				// Recopie la saisie dans le champ correspondant de la fenêtre principale
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_PrenomCO.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only modification events are listened to, so modification() runs on each edit
				// and clicks are not handled.
				super.activerEcouteurModification();
			}

		}

		public GWDSAI_PrenomCO mWD_SAI_PrenomCO = new GWDSAI_PrenomCO();

		/**
		 * Birthplace field bound to COEMPRNTEUR.sLieuNais. It uses the same 43 plus 138 pixel
		 * label and input split as the first-name field.
		 */
		class GWDSAI_LieuCO
				extends
				WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 43, 21);
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364978225579L);
				super.setChecksum("1064869431");
				super.setNom("SAI_LieuCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Lieu");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(807, 127);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sLieuNais");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("Lieu Naissance");
				super.setBoutonCalendrier(false);
				super.setNumTab(24);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the birthplace from the co-borrower variable. checkType requires that
				// variable to be a GWDCST_Emprunteur instance.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sLieuNais);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes each change straight into the co-borrower variable's sLieuNais member,
				// the same member init reads from. The field and the variable therefore stay in
				// step while typing, not only on validation.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sLieuNais.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		}

		public GWDSAI_LieuCO mWD_SAI_LieuCO = new GWDSAI_LieuCO();

		/**
		 * Address field bound to COEMPRNTEUR.sAdresse. It is wider: an 83-pixel label plus a
		 * 329-pixel input gives its 412-pixel width.
		 */
		class GWDSAI_AdresseCO
				extends
				WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 83, 21);
				super.setRectCompPrincipal(83, 2, 329, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977504683L);
				super.setChecksum("1064148535");
				super.setNom("SAI_AdresseCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Adresse");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(576, 190);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sAdresse");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(13);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				v moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the address from the co-borrower variable, which checkType requires to be
				// a GWDCST_Emprunteur instance.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAdresse);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Each edit is written into the co-borrower variable's sAdresse member, the member
				// init reads on opening.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAdresse.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		}

		public GWDSAI_AdresseCO mWD_SAI_AdresseCO = new GWDSAI_AdresseCO();

	}
}
