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
import fr.pcsoft.wdjava.ui.MoiMeme;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;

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
				MoiMeme moiMeme = WDContexte.getMoiMeme();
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
				MoiMeme moiMeme = WDContexte.getMoiMeme();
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
				MoiMeme moiMeme = WDContexte.getMoiMeme();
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

		/**
		 * Input field for COEMPRNTEUR.sComplement. Its layout, style and listener setup follow the
		 * same pattern as the sibling fields below, so a change to one usually belongs in all
		 * five.
		 */
		class GWDSAI_ComplementCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				// The base initialisation runs before any property is set, so the setters below
				// are applied on top of the defaults rather than being reset by them.
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// The label and input rectangles sit side by side and together fill the field
				// width. Here 83 + 329 = 412, the width passed to setTailleInitiale. Keep the
				// three values consistent when resizing.
				super.setRectLibelle(0, 2, 83, 21);
				super.setRectCompPrincipal(83, 2, 329, 21);
				// This reads mWD_GR_RAZ from the window at initialisation time, so the group must
				// already be assigned when initialiserObjet runs.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977570219L);
				super.setChecksum("1064214071");
				super.setNom("SAI_ComplémentCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Complément");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(576, 219);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binding name must name the same member that init() reads and modification()
				// writes (mWD_sComplement). Renaming one side without the other breaks the link
				// between the field and the data.
				super.setLiaisonVariable("COEMPRNTEUR.sComplement");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				// 134217727 is 2^27 - 1, the same upper bound on every field here.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order value. The order across the five fields is Complément 14, Ville 16,
				// Mobile 18, E-Mail 19, Pays 29.
				super.setNumTab(14);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				// Listeners are activated just before initialisation is finished, so
				// modification() is wired up before the field becomes live.
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				// The base init runs first, then the bound value is copied in, so the field shows
				// the stored data rather than the empty initial value.
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// The return value is discarded. The call is kept before the static
				// vWD_COEMPRNTEUR is read; keep that order in both init() and modification().
				GWDPFox_Simulateur_Mac.getInstance();
				// checkType(GWDCST_Emprunteur.class) gives typed access to the co-borrower object
				// before its member is read.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sComplement);
			}

			@Override
			public void modification()
			{
				// The base handler runs first, then the current field value is pushed into the
				// bound member, so the data follows every edit.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sComplement.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is enabled. This is what makes modification()
				// fire on user edits; other events are not listened to.
				super.activerEcouteurModification();
			}

		};
		/**
		 * Created with the tab instance. It is exposed publicly so other code can reach the
		 * control.
		 */
		public GWDSAI_ComplementCO mWD_SAI_ComplementCO = new GWDSAI_ComplementCO();

		/**
		 * Input field bound to COEMPRNTEUR.sVille, with the same load and store pattern as the
		 * complement field.
		 */
		class GWDSAI_VilleCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 43, 21);
				// The rectangles fill the field width: 43 + 138 = 181, the width passed to
				// setTailleInitiale.
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977701291L);
				super.setChecksum("1064345143");
				super.setNom("SAI_VilleCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Ville");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Ville, Pays and Mobile share x = 807 and are stacked at y = 250, 278 and 309.
				super.setPositionInitiale(807, 250);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Must match mWD_sVille, the member used in init() and modification().
				super.setLiaisonVariable("COEMPRNTEUR.sVille");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(16);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies sVille into this field when the field is initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVille);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into sVille on each modification.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVille.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		};
		public GWDSAI_VilleCO mWD_SAI_VilleCO = new GWDSAI_VilleCO();

		/**
		 * Input field bound to COEMPRNTEUR.sPays, with the same pattern as the fields above.
		 */
		class GWDSAI_PaysCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 43, 21);
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364978684331L);
				super.setChecksum("1065328183");
				super.setNom("SAI_PaysCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Pays");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(807, 278);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Must match mWD_sPays, the member used in init() and modification().
				super.setLiaisonVariable("COEMPRNTEUR.sPays");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// The tab order value 29 is higher than Mobile's 18 and E-Mail's 19, so Pays comes
				// after them in the sequence even though it sits above Mobile on screen.
				super.setNumTab(29);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				// False here and in Mobile, while Complément, Ville and E-Mail pass true.
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies sPays into this field when the field is initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPays);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into sPays on each modification.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPays.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		};
		public GWDSAI_PaysCO mWD_SAI_PaysCO = new GWDSAI_PaysCO();

		/**
		 * Input field bound to COEMPRNTEUR.sMobile. It differs from its siblings in setTaille (14)
		 * and its input mask ("21").
		 */
		class GWDSAI_MobileCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 43, 21);
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977832363L);
				super.setChecksum("1064476215");
				super.setNom("SAI_MobileCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Mobile");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// This is the only field besides E-Mail with a non-zero setTaille value. Keep it
				// aligned with whatever the bound sMobile is expected to hold.
				super.setTaille(14);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(807, 309);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Must match mWD_sMobile, the member used in init() and modification().
				super.setLiaisonVariable("COEMPRNTEUR.sMobile");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("21"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(18);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies sMobile into this field when the field is initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into sMobile on each modification.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		};
		public GWDSAI_MobileCO mWD_SAI_MobileCO = new GWDSAI_MobileCO();

		/**
		 * Input field bound to COEMPRNTEUR.sEmail. It uses setTaille 260 and input mask "17",
		 * where the plain fields use 0 and "0".
		 */
		class GWDSAI_E_MailCO extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Initialisation des propriétés du contrôle
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// The rectangles fill the field width: 83 + 329 = 412, the width passed to
				// setTailleInitiale, matching the complement field.
				super.setRectLibelle(0, 2, 83, 21);
				super.setRectCompPrincipal(83, 2, 329, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364977897899L);
				super.setChecksum("1064541751");
				super.setNom("SAI_E_MailCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("E-Mail");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(260);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// x is 577 here and 576 for the complement field, so the two wide fields are
				// offset by one pixel.
				super.setPositionInitiale(577, 339);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name is sEmail while the control is named E_MailCO. The member used
				// in code is mWD_sEmail, and the two must match.
				super.setLiaisonVariable("COEMPRNTEUR.sEmail");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("17"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(19);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0));
			
				// Activation des écouteurs
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies sEmail into this field when the field is initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmail);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into sEmail on each modification.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmail.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}

		};
		public GWDSAI_E_MailCO mWD_SAI_E_MailCO = new GWDSAI_E_MailCO();
		/**
		 * Co-borrower usage name. Unlike the sibling fields, edits here go to the main window, not
		 * to the shared object.
		 */
		class GWDSAI_NomCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,41,21);
				super.setRectCompPrincipal(41,2,145,21);
				// All five fields join the mWD_GR_RAZ group, so any action applied to that group
				// reaches each of them. mWD_GR_RAZ must be assigned before initialiserObjet()
				// runs, or null is recorded as the group.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364976849323L);
				super.setChecksum("1063493175");
				super.setNom("SAI_NomCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Nom");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(618,67);
				super.setTailleInitiale(186,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sNom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Nom d'usage co-emprunteur");
				super.setBoutonCalendrier(false);
				// The tab numbers 4, 21, 27, 15 and 17 set keyboard order. That order is not the
				// same as the vertical layout order.
				super.setNumTab(4);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				// The modification listener is switched on before terminerInitialisation(). A
				// field that skips this call never runs its modification() handler.
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				// Here the name is read from COEMPRNTEUR.sNom, but modification() below writes
				// elsewhere. Reading and writing therefore go through different paths.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom);
			}
			public void modification() {
				// This handler writes only to the main window's field, never to COEMPRNTEUR.sNom.
				// The value shown here on the next init() therefore depends on the main window
				// passing the edit on to the shared object.
				super.modification();
				// Reports the value into the co-borrower name field of the main window
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_NomCO.setValeur(WDContexte.getMoiMeme());
			}
			/**
			 * Without this listener, modification() is never called, and edits stay in the field
			 * only.
			 */
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_NomCO mWD_SAI_NomCO = new GWDSAI_NomCO();
		/**
		 * Co-borrower family name, bound to sNomJF in both directions.
		 */
		class GWDSAI_Nom_FamilleCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,83,21);
				super.setRectCompPrincipal(83,2,145,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364978028971L);
				super.setChecksum("1064672823");
				super.setNom("SAI_Nom_FamilleCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Nom de Famille");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(576,96);
				super.setTailleInitiale(228,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sNomJF");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Nom de Famille co-emprunteur");
				super.setBoutonCalendrier(false);
				super.setNumTab(21);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNomJF);
			}
			public void modification() {
				super.modification();
				// Each keystroke writes straight into the shared co-borrower object, so the value
				// is kept even if this window closes without confirmation. checkType fixes the
				// variable to GWDCST_Emprunteur before its member is used.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNomJF.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_Nom_FamilleCO mWD_SAI_Nom_FamilleCO = new GWDSAI_Nom_FamilleCO();
		/**
		 * Co-borrower nationality. It falls back to a fixed default when the stored value is
		 * empty.
		 */
		class GWDSAI_NationaliteCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364978422187L);
				super.setChecksum("1065066039");
				super.setNom("SAI_NationalitéCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Nationalité");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(575,159);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("Française");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sNationalite");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(27);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				// Defaults to "Française" when no nationality is stored
				if(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite.opEgal("", 0)) {
					// This keeps the displayed default the same as the initial value given in
					// initialiserObjet(). If one of the two literals changes, the other should
					// change with it.
					WDContexte.getMoiMeme().setValeur("Française");
				} else {
					WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite);
				}
			}
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_NationaliteCO mWD_SAI_NationaliteCO = new GWDSAI_NationaliteCO();
		/**
		 * Co-borrower postal code. It is the only field with input size 5 and its own input mask.
		 */
		class GWDSAI_Code_postalCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977635755L);
				super.setChecksum("1064279607");
				super.setNom("SAI_Code_postalCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Code postal");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input size 5 caps the postal code entry length.
				super.setTaille(5);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(575,250);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.nCode_Postal");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("29"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(15);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				// Automatic clearing is off for postal code and phone, while the text fields have
				// it on.
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				// init() runs after initialiserObjet(), so the stored postal code replaces the
				// empty initial value. An empty stored value leaves the field displaying whatever
				// that member converts to.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nCode_Postal);
			}
			public void modification() {
				super.modification();
				// The postal code member is the target here, not a text member. What a partial or
				// non-numeric entry becomes once stored depends on how that member converts the
				// field's value.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nCode_Postal.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_Code_postalCO mWD_SAI_Code_postalCO = new GWDSAI_Code_postalCO();
		/**
		 * Co-borrower phone number. Input is limited to size 14, and it has its own input mask.
		 */
		class GWDSAI_TelephoneCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977766827L);
				super.setChecksum("1064410679");
				super.setNom("SAI_TéléphoneCO");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Téléphone");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input size 14 caps the phone entry length.
				super.setTaille(14);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(575,309);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sTelephone");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("21"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(17);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init(){
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone);
			}
			public void modification() {
				super.modification();
				// The phone number is written back on each change, just like the other co-borrower
				// fields. Only the name field differs from this pattern.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute(){super.activerEcouteurModification();}
		}
		public GWDSAI_TelephoneCO mWD_SAI_TelephoneCO = new GWDSAI_TelephoneCO();
		class GWDCo_emprunteur2 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Each control is attached to the enclosing window instance through
				// GWDFFEN_Info_Perso_Complement.this.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2378187027547331773L);
				super.setChecksum("2070390421");
				super.setNom("Co_emprunteur2");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(721, 37);
				super.setTailleInitiale(145, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(14);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.00d, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				// Listeners are set up before terminerInitialisation. This label's activerEcoute
				// is empty, so it reacts to no events.
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Empty on purpose for a static caption: no listener is enabled.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDCo_emprunteur2 mWD_Co_emprunteur2 = new GWDCo_emprunteur2();

		class GWDLISTE_Region_Co extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2401284162760523173L);
				super.setChecksum("1466948950");
				super.setNom("LISTE_Region_Co");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(659, 281);
				super.setTailleInitiale(141, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// Also bound by name to COEMPRNTEUR.sRegion, the same variable that init and
				// selectionLigne copy by hand.
				super.setLiaisonVariable("COEMPRNTEUR.sRegion");
				// One item per CRLF-separated line, giving 25 entries with "Autre" first. Keep
				// setTriee(false) so this order is the display order.
				super.setContenuInitial("Autre\r\nAlsace\r\nAquitaine\r\nAuvergne\r\nBasse_Normandie\r\nBourgogne\r\nBretagne\r\nCentre\r\nChampagne-Ardennes\r\nCorse\r\nDépartements Outre-Mer\r\nFranche-Comté\r\nHaute-Normandie\r\nIle-de-France\r\nLanguedoc-Roussillon\r\nLimousin\r\nLorraine\r\nMidi-Pyrenées\r\nNords-Pas-de-Calais\r\nPays-de-Loire\r\nPicardie\r\nPoitou-Charentes\r\nProvence-Alpes-Côtes-d'Azur\r\nRhône-Alpes\r\nTerritoires Outre-Mer");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(15);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNombreColonne(1);
				super.setNumTab(31);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2d, 2d, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.00d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// super.init() runs first so the base setup is finished before the control is
				// overwritten with COEMPRNTEUR.sRegion. If the stored region matches no item, what
				// the list shows is up to WDListe.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegion);
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Writes the selection back to COEMPRNTEUR.sRegion on every selection change, not
				// only when focus leaves. Together with init this keeps the list and the variable
				// in step both ways.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegion.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Without the selection listener, selectionLigne is never called and a new choice
				// never reaches COEMPRNTEUR.sRegion.
				super.activerEcouteurSelection();
			}
		}

		public GWDLISTE_Region_Co mWD_LISTE_Region_Co = new GWDLISTE_Region_Co();

		class GWDSAI_Date_NaissanceCO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 83, 21);
				super.setRectCompPrincipal(83, 2, 119, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364978291115L);
				super.setChecksum("1065027889");
				super.setNom("SAI_Date_NaissanceCO");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Date Naissance");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(576, 128);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.dDateNais");
				super.setTypeSaisie(2);
				// Stored as year, month and day digits, so 15 March 1980 is kept as "19800315"
				// whatever mask the system uses for display.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(true);
				super.setNumTab(25);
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
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00d, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// Loads COEMPRNTEUR.dDateNais into the field after the base init. The checkType
				// call requires vWD_COEMPRNTEUR to hold a GWDCST_Emprunteur.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateNais);
			}

			@Override
			public void modification()
			{
				super.modification();
				// Copies the field into dDateNais on each modification, so the variable follows
				// partial typing as well as the final value.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateNais.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is enabled; focus and selection events do not
				// write back for this field.
				super.activerEcouteurModification();
			}

			@Override
			public WDCalendrier creerChampCalendrierPopup()
			{
				// A new popup calendar is built on each call. It keeps the field's name and the
				// same stored format, so a picked day is in the form the field stores.
				return new WDCalendrier()
				{
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
						super.setQuid(2934116095718340824L);
						super.setChecksum("1204068261");
						super.setNom("SAI_Date_NaissanceCO");
						super.setType(47);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("", "");
						super.setCouleur(0);
						super.setCouleurFond(-1);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0, 26);
						super.setTailleInitiale(0, 0);
						super.setPlan(0);
						super.setImage("");
						// Empty bounds and empty start and end dates leave the selectable range
						// open.
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0, 0);
						// The popup takes Integer.MAX_VALUE as its size limit, while the other
						// controls use 134217727.
						super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
						super.setVisibleInitial(true);
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true, true, true);
						super.setFormatAffichageMois("MMMM AAAA");
						super.setParamBtnAjourdhui(true, "Aujourd'hui");
						super.setPresenceLibelle(false);
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 2d, 2d, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), -1);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 2d, 2d, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.00d, 0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 2d, 2d, 1, 1), -234881024, 0, null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 2d, 2d, 1, 1), -251658240, 0, null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), -1, -1, null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2d, 2d, 1, 1), 11337689, -1, null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2d, 2d, 1, 1), 11337689, -1, null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 2d, 2d, 1, 1), 16777215, 12632256, creerPolice_GEN("", 0.00d, 2, 4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 2d, 2d, 1, 1), 16771031, 16777215, null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 2d, 2d, 1, 1), -1, 0, null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 2d, 2d, 1, 1), -184549376, 0, null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2d, 2d, 1, 1), -1, 0, "", "");
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2d, 2d, 1, 1), -1, -1, null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 2d, 2d, 1, 1), -1, 0, null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), -1, -1, null);
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}
		}

		public GWDSAI_Date_NaissanceCO mWD_SAI_Date_NaissanceCO = new GWDSAI_Date_NaissanceCO();

		class GWDLIB_Situation7 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2401284162760392101L);
				super.setChecksum("1466816054");
				super.setNom("LIB_Situation7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Région");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(575, 281);
				super.setTailleInitiale(78, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.00d, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Empty, so this caption enables no listener.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_Situation7 mWD_LIB_Situation7 = new GWDLIB_Situation7();

		class GWDLISTE_Civilite_CoEmprunteur extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378174364976718251L);
				super.setChecksum("1063364383");
				super.setNom("LISTE_Civilite_CoEmprunteur");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(576, 69);
				super.setTailleInitiale(36, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// Four CRLF-separated items, in this fixed order because sorting is off.
				super.setContenuInitial("M.\r\nMme\r\nMelle\r\nSCI");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNombreColonne(1);
				super.setNumTab(2);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2d, 2d, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.00d, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.00d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// Starts from the value of the civility list on the main window's ONG_CHOIX tab,
				// so both windows show the same civility when this one opens.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_CoEmprunteur);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Writes back to the main-window list when focus leaves. This catches changes that
				// did not go through a line selection.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_CoEmprunteur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Also writes back on each selection, so the main window is updated before focus
				// leaves this control.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_CoEmprunteur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Both listeners are needed: the focus listener drives sortieChamp and the
				// selection listener drives selectionLigne. Dropping either one stops that path of
				// copying the value to the main window.
				super.activerEcouteurFocus();
				super.activerEcouteurSelection();
			}
		}

		public GWDLISTE_Civilite_CoEmprunteur mWD_LISTE_Civilite_CoEmprunteur = new GWDLISTE_Civilite_CoEmprunteur();

		/**
		 * First-name field. On open it shows EMPRUNTEUR.sPrenom, and its edits are sent to the
		 * main window's matching field.
		 */
		class GWDSAI_Prenom extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,43,21);
				super.setRectCompPrincipal(43,2,138,21);
				// Every field on this tab joins the mWD_GR_RAZ group. Acting on that group (for
				// example, clearing it) reaches all five fields at once. The group is read when
				// initialiserObjet runs, so it must already be assigned by then.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364976914859L);
				super.setChecksum("1063558711");
				super.setNom("SAI_Prenom");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Prénom");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Label and edit areas split the 181-pixel width as 43 + 138 for the short fields.
				// The long fields split 412 as 84 + 328. Changing the width means changing
				// setRectLibelle and setRectCompPrincipal together.
				super.setPositionInitiale(337,68);
				super.setTailleInitiale(181,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binding names the same member that init reads from and, for most fields,
				// that modification leaves untouched. Keep the binding and the code in init
				// pointing at the same member.
				super.setLiaisonVariable("EMPRUNTEUR.sPrenom");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				// 134217727 is 2^27 − 1, used here as the largest allowed size, so the field has
				// no practical upper bound when the window is resized.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Prénom de l'emprunteur");
				super.setBoutonCalendrier(false);
				// Tab order across the tab is Prénom 5, Adresse 7, Complément 8, Ville 9, Lieu 22.
				// Lieu is therefore reached last even though it sits second on screen.
				super.setNumTab(5);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				// The modification listener is registered before terminerInitialisation. Without
				// it, modification() would never fire and typed text would stay in this window
				// only.
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				// super.init() runs first so that the value loaded from EMPRUNTEUR lands on a
				// fully set-up field and is not replaced by the initial value set in
				// initialiserObjet.
				super.init();
				// The field is filled from the shared EMPRUNTEUR instance every time init runs.
				// checkType narrows it to GWDCST_Emprunteur, so the variable must hold that type
				// before this window opens.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPrenom);
			}
			public void modification()
			{
				// The base handler runs before the value is pushed, so the main window receives
				// the field's content only after its own change handling has finished.
				super.modification();
				// The typed first name is copied into the SAI_Prenom field of the main window's
				// ONG_CHOIX tab, not into EMPRUNTEUR. The shared borrower record changes only if
				// that field's own handling writes it back. getFEN_PRINCIPALE() must return an
				// open window here, or the copy has nothing to land on.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Prenom.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		/**
		 * Each field is created when the tab object is built. Its setup then happens in
		 * initialiserObjet, which refers to the outer window, so the window must exist first.
		 */
		public GWDSAI_Prenom mWD_SAI_Prenom=new GWDSAI_Prenom();

		/**
		 * Birthplace field. It is the only one here that writes edits back into EMPRUNTEUR itself.
		 */
		class GWDSAI_Lieu extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,43,21);
				super.setRectCompPrincipal(43,2,138,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364978094507L);
				super.setChecksum("1064738359");
				super.setNom("SAI_Lieu");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Lieu");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(337,127);
				super.setTailleInitiale(181,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sLieuNais");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Lieu Naissance");
				super.setBoutonCalendrier(false);
				super.setNumTab(22);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sLieuNais);
			}
			public void modification()
			{
				super.modification();
				// Unlike the other fields of this tab, this handler writes the typed birthplace
				// straight into the shared EMPRUNTEUR.sLieuNais member rather than into a matching
				// field on the main window. Whatever reads sLieuNais sees the new value as soon as
				// the field changes.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sLieuNais.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		public GWDSAI_Lieu mWD_SAI_Lieu=new GWDSAI_Lieu();

		/**
		 * Street address field, laid out at full tab width. Its edits are sent to the main
		 * window's SAI_Adresse.
		 */
		class GWDSAI_Adresse extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,328,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977045931L);
				super.setChecksum("1063689783");
				super.setNom("SAI_Adresse");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Adresse");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,190);
				super.setTailleInitiale(412,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sAdresse");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(7);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAdresse);
			}
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Adresse.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		public GWDSAI_Adresse mWD_SAI_Adresse=new GWDSAI_Adresse();

		/**
		 * Second address line, placed directly below SAI_Adresse. Its edits are sent to the main
		 * window's SAI_Complement.
		 */
		class GWDSAI_Complement extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,328,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977111467L);
				super.setChecksum("1063755319");
				// The runtime name keeps the accented "é", while the Java class and member use
				// "Complement". Code that looks the field up by name must use the accented form.
				super.setNom("SAI_Complément");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Complément");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,219);
				super.setTailleInitiale(412,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sComplement");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(22);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sComplement);
			}
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Complement.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		public GWDSAI_Complement mWD_SAI_Complement=new GWDSAI_Complement();

		/**
		 * Town field. Its edits are sent to the main window's SAI_Ville.
		 */
		class GWDSAI_Ville extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,43,21);
				super.setRectCompPrincipal(43,2,138,21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378174364977242539L);
				super.setChecksum("1063886391");
				super.setNom("SAI_Ville");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Ville");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(337,250);
				super.setTailleInitiale(181,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sVille");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(23);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(9);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVille);
			}
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Ville.setValeur(WDContexte.getMoiMeme());
			}
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		public GWDSAI_Ville mWD_SAI_Ville=new GWDSAI_Ville();
		/**
		 * Country entry field bound to EMPRUNTEUR.sPays; it reads and writes that member directly.
		 */
		class GWDSAI_Pays extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The owning window must be set first, since the group, styles and binding set
				// below belong to it.
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				// The caption takes the first 43 pixels and the entry zone starts at 43, together
				// filling the 181-pixel width: 43 + 138 = 181.
				super.setRectLibelle(0,2,43,21 );
				super.setRectCompPrincipal(43,2,138,21 );
				// Joins the field to group GR_RAZ so that anything acting on the group, such as a
				// reset, also reaches this field.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid( 2378174364978553259L );
				super.setChecksum( "1065197111" );
				super.setNom( "SAI_Pays" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Pays" );
				super.setMenuContextuelSysteme( );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setDndCible(0 );
				super.setDndSource(0 );
				super.setTaille(0 );
				super.setNavigable( true );
				super.setEtatInitial(0 );
				super.setPositionInitiale(337,278 );
				super.setTailleInitiale(181,25 );
				super.setValeurInitiale( "" );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "EMPRUNTEUR.sPays" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "0" ) );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 24 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				// Tab order is 28, so the country field comes after the others in this tab in
				// keyboard order (name 3, mobile 11, e-mail 12).
				super.setNumTab( 28 );
				super.setModeAscenseur( 2,2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( false );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ), 4,0, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,11842740, 3421236,-1, 2.000000 , 2.000000, 1,1 ),0,0,0,0 );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Edt.png" , new int[] { 1,4,1,2,0,2,1,4,1 }, new int[] { 4,4,4,4 }, 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 16777215,15461355, "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_V.gif" ,"D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_H.gif" , 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ) );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last: it finishes setup only after every property above is set.
				super.terminerInitialisation();
			}

			public void init() {
				super.init();
				// Loads the field from the borrower held by the project singleton; checkType fixes
				// the variable to GWDCST_Emprunteur before sPays is read.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPays);

			}
			//Procedure liee a l'evenement : En modification du champ
			public void modification()
			{
				super.modification();
				// Writes each keystroke straight back into EMPRUNTEUR.sPays, so the shared
				// borrower structure always holds the field's current text without a separate save
				// step.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPays.setValeur(WDContexte.getMoiMeme());
			}

			// Activation de l'ecoute des evenements
			public void activerEcoute()
			{
				// Only the modification event is listened to; without this call the modification
				// handler would never run.
				super.activerEcouteurModification();
			}
		}
		public GWDSAI_Pays mWD_SAI_Pays = new GWDSAI_Pays();
		/**
		 * Mobile entry field bound to EMPRUNTEUR.sMobile; it reads and writes that member
		 * directly.
		 */
		class GWDSAI_Mobile extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,43,21 );
				super.setRectCompPrincipal(43,2,138,21 );
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid( 2378174364977373611L );
				super.setChecksum( "1064017463" );
				super.setNom( "SAI_Mobile" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Mobile" );
				super.setMenuContextuelSysteme( );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setDndCible(0 );
				super.setDndSource(0 );
				super.setTaille(14 );
				super.setNavigable( true );
				super.setEtatInitial(0 );
				super.setPositionInitiale(337,309 );
				super.setTailleInitiale(181,25 );
				super.setValeurInitiale( "" );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "EMPRUNTEUR.sMobile" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "21" ) );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 25 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 11 );
				super.setModeAscenseur( 2,2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( false );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ), 4,0, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,11842740, 3421236,-1, 2.000000 , 2.000000, 1,1 ),0,0,0,0 );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Edt.png" , new int[] { 1,4,1,2,0,2,1,4,1 }, new int[] { 4,4,4,4 }, 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 16777215,15461355, "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_V.gif" ,"D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_H.gif" , 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ) );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last, after listening is enabled and every property is set.
				super.terminerInitialisation();
			}

			public void init() {
				super.init();
				// Loads the field from EMPRUNTEUR.sMobile of the project singleton when the field
				// is initialised.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile);

			}
			//Procedure liee a l'evenement : En modification du champ
			public void modification()
			{
				super.modification();
				// Writes each keystroke straight back into EMPRUNTEUR.sMobile, keeping the shared
				// borrower structure in step with the field.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sMobile.setValeur(WDContexte.getMoiMeme());
			}

			// Activation de l'ecoute des evenements
			public void activerEcoute()
			{
				// Only the modification event is listened to; without this call the modification
				// handler would never run.
				super.activerEcouteurModification();
			}
		}
		public GWDSAI_Mobile mWD_SAI_Mobile = new GWDSAI_Mobile();
		/**
		 * E-mail entry field bound to EMPRUNTEUR.sEmail for loading; its edits go to the main
		 * window.
		 */
		class GWDSAI_E_Mail extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				// The caption takes the first 84 pixels and the entry starts at 84, together
				// filling the 412-pixel width: 84 + 328 = 412.
				super.setRectLibelle(0,2,84,21 );
				super.setRectCompPrincipal(84,2,328,21 );
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid( 2378174364977439147L );
				super.setChecksum( "1064082999" );
				super.setNom( "SAI_E_Mail" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "E-Mail" );
				super.setMenuContextuelSysteme( );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setDndCible(0 );
				super.setDndSource(0 );
				super.setTaille(260 );
				super.setNavigable( true );
				super.setEtatInitial(0 );
				super.setPositionInitiale(107,339 );
				super.setTailleInitiale(412,25 );
				super.setValeurInitiale( "" );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "EMPRUNTEUR.sEmail" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "17" ) );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 26 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 12 );
				super.setModeAscenseur( 2,2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				// Unlike Pays and Mobile, existing text is cleared automatically when the user
				// starts typing here.
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ), 4,0, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,11842740, 3421236,-1, 2.000000 , 2.000000, 1,1 ),0,0,0,0 );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Edt.png" , new int[] { 1,4,1,2,0,2,1,4,1 }, new int[] { 4,4,4,4 }, 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 16777215,15461355, "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_V.gif" ,"D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_H.gif" , 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ) );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last, after listening is enabled and every property is set.
				super.terminerInitialisation();
			}

			public void init() {
				super.init();
				// Loads the field from EMPRUNTEUR.sEmail, while modification sends edits to the
				// main window instead.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmail);

			}
			//Procedure liee a l'evenement : En modification du champ
			public void modification()
			{
				super.modification();
				// Unlike Pays and Mobile, this handler copies the typed e-mail into the SAI_E_Mail
				// field of the tab ONG_CHOIX in the main window, not into EMPRUNTEUR.sEmail; any
				// change to EMPRUNTEUR.sEmail has to come from that main-window field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_E_Mail.setValeur(WDContexte.getMoiMeme());
			}

			// Activation de l'ecoute des evenements
			public void activerEcoute()
			{
				// Only the modification event is listened to; without this call the modification
				// handler would never run.
				super.activerEcouteurModification();
			}
		}
		public GWDSAI_E_Mail mWD_SAI_E_Mail = new GWDSAI_E_Mail();
		/**
		 * Static title label; it has no bound variable and listens to no events.
		 */
		class GWDEmprunteur2 extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setQuid( 2378187027547200685L );
				super.setChecksum( "2070259333" );
				super.setNom( "Emprunteur2" );
				super.setType( 3 );
				super.setBulle( "" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "0" ) );
				super.setLibelle( "Emprunteur" );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setEtatInitial(0 );
				super.setPositionInitiale(270,38 );
				super.setTailleInitiale(171,33 );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setCadrageVertical(0 );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 27 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				super.setAnimationInitiale( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 12946258,-1,creerPolice_GEN("MS Shell Dlg", -19.000000, 0), 3,2, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,-234881024, -218103808,-1, 2.000000 , 2.000000, 0,1 ),0,0,0,0 );
				super.setTypeAnimation(2 );
				super.setCouleurClignotement( -1 );
				super.setDureeAnimation( 300 );
				// Blank-if-zero is on only for this label; the entry fields set it to false.
				super.setMiseABlancSiZero( true );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last, after every label property is set.
				super.terminerInitialisation();
			}

			// Activation de l'ecoute des evenements

			public void activerEcoute()
			{

			}
		}
		public GWDEmprunteur2 mWD_Emprunteur2 = new GWDEmprunteur2();
		/**
		 * Name entry field bound to EMPRUNTEUR.sNom for loading; its edits go to the main window.
		 */
		class GWDSAI_Nom extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				// The caption takes the first 42 pixels and the entry starts at 42, together
				// filling the 187-pixel width: 42 + 145 = 187.
				super.setRectLibelle(0,2,42,21 );
				super.setRectCompPrincipal(42,2,145,21 );
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid( 2378174364976783787L );
				super.setChecksum( "1063427639" );
				super.setNom( "SAI_Nom" );
				super.setType( 20001 );
				super.setBulle( "" );
				super.setLibelle( "Nom" );
				super.setMenuContextuelSysteme( );
				super.setNote( "" , "" );
				super.setCurseurSouris( 0 );
				super.setDndCible(0 );
				super.setDndSource(0 );
				super.setTaille(0 );
				super.setNavigable( true );
				super.setEtatInitial(0 );
				super.setPositionInitiale(148,68 );
				super.setTailleInitiale(187,25 );
				super.setValeurInitiale( "" );
				super.setPlan(0 );
				super.setCadrageHorizontal(0 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "EMPRUNTEUR.sNom" );
				super.setTypeSaisie(0 );
				super.setMasqueSaisie( new WDChaineU( "0" ) );
				super.setTailleMin(0,0 );
				super.setTailleMax(134217727,134217727 );
				super.setVisibleInitial( true );
				super.setAltitude( 28 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0 );
				super.setEllipse(0 );
				// Hint text shown in the empty field; it is the only field in this tab with a
				// hint.
				super.setIndication( "Nom d'usage emprunteur" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 3 );
				super.setModeAscenseur( 2,2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				// Existing text is cleared automatically when the user starts typing, as for the
				// e-mail field.
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 65535 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 2 );
				super.setMiseABlancSiZero( false );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ), 4,0, 8421504 );
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1,11842740, 3421236,-1, 2.000000 , 2.000000, 1,1 ),0,0,0,0 );
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Edt.png" , new int[] { 1,4,1,2,0,2,1,4,1 }, new int[] { 4,4,4,4 }, 16777215, 1, 5 ) );
				super.setStyleAscenseur9Images( 16777215,15461355, "D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_V.gif" ,"D:\\Mes Projets\\Version_AgenceMac\\iStyle_Scroll_H.gif" , 0 );
				super.setStyleSaisie( 2960685, creerPolice_GEN( "MS Shell Dlg" , -11.000000, 0 ) );
				// Activation de l'ecoute des evenements
				activerEcoute();
				// Must stay last, after listening is enabled and every property is set.
				super.terminerInitialisation();
			}

			public void init() {
				super.init();
				// Loads the field from EMPRUNTEUR.sNom of the project singleton when the field is
				// initialised.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNom);
			}

			//Procedure liee a l'evenement : En modification du champ
			public void modification()
			{
				super.modification();
				// Unlike Pays and Mobile, this handler copies the typed name into the SAI_Nom
				// field of the tab ONG_CHOIX in the main window, not into EMPRUNTEUR.sNom; init
				// still reads EMPRUNTEUR.sNom, so the two directions use different sources.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Nom.setValeur(WDContexte.getMoiMeme());
			}

			// Activation de l'ecoute des evenements
			public void activerEcoute()
			{
				// Only the modification event is listened to; without this call the modification
				// handler would never run.
				super.activerEcouteurModification();
			}
		}
		public GWDSAI_Nom mWD_SAI_Nom = new GWDSAI_Nom();
		public GWDSAI_Nom_Famille mWD_SAI_Nom_Famille = new GWDSAI_Nom_Famille();
		class GWDSAI_Nom_Famille extends WDChampSaisieSimple
			{
			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				// Parent window and group must be set before the geometry and binding calls that
				// follow, since the field is attached to this window instance.
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid(2378174364977963435L);
				super.setChecksum("1064607287");
				super.setNom("SAI_Nom_Famille");
				super.setType( 20001 );
				super.setBulle("");
				super.setLibelle("Nom de Famille");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,96);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan( 0 );
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name only labels the link; the actual reads and writes happen in
				// init and modification below, so both must be kept in step with it.
				super.setLiaisonVariable( "EMPRUNTEUR.sNomJF" );
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				// 134217727 is 2^27 - 1, used as an effectively unbounded maximum size.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude( 29 );
				// Anchor values of 1000 are per-mille factors; this setting is the same for all
				// four fields.
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("Nom de Famille emprunteur");
				super.setBoutonCalendrier(false);
				// Tab order across the tab is 8, 10, 20, 26: postal code, telephone, family name,
				// then nationality, which differs from the on-screen top-to-bottom order.
				super.setNumTab(20);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				// Automatic erase is on for the name and nationality fields but off for the postal
				// code and telephone, so typing into those two does not clear existing text.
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie( 2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0) );
				// Must run before terminerInitialisation so the modification listener is active
				// once the field is live; without it modification() is never called and edits are
				// not saved.
				activerEcoute();
				super.terminerInitialisation();
				}
			@Override
			public void init()
				{
				super.init();
				// Loads the current borrower value each time the field is initialised, so the
				// window reflects changes made elsewhere rather than its initial value of "".
				WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNomJF );
				}
			@Override
			public void modification()
				{
				super.modification();
				// Writes the field straight back into EMPRUNTEUR.sNomJF on every modification, so
				// the borrower record always holds the current text, including an empty string.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNomJF.setValeur( WDContexte.getMoiMeme() );
				}
			@Override
			public void activerEcoute()
			{
			super.activerEcouteurModification();
			}
			}
		public GWDSAI_Nationalite mWD_SAI_Nationalite = new GWDSAI_Nationalite();
		class GWDSAI_Nationalite extends WDChampSaisieSimple
			{
			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid(2378174364978356651L);
				super.setChecksum("1065000503");
				super.setNom("SAI_Nationalité");
				super.setType( 20001 );
				super.setBulle("");
				super.setLibelle("Nationalité");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,159);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("Française");
				super.setPlan( 0 );
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "EMPRUNTEUR.sNationalite" );
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude( 30 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(26);
				super.setModeAscenseur(2,2);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie( 2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0) );
				activerEcoute();
				super.terminerInitialisation();
				}
			@Override
			public void init()
				{
				super.init();
				// An empty stored nationality is shown as "Française", matching the initial value
				// set above, so the field never opens blank; the default is only displayed and is
				// not written back until the user edits the field.
				if (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite.opEgal("", 0))
					{
					// The literal here and in setValeurInitiale must stay identical, otherwise the
					// first display and the reload after init disagree.
					WDContexte.getMoiMeme().setValeur( "Française" );
					}
				else
					{
					WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite );
					}
				}
			@Override
			public void modification()
				{
				super.modification();
				// An emptied field stores "" here, which init above turns back into "Française"
				// the next time the window opens.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sNationalite.setValeur( WDContexte.getMoiMeme() );
				}
			@Override
			public void activerEcoute()
			{
			super.activerEcouteurModification();
			}
			}
		public GWDSAI_Code_postal mWD_SAI_Code_postal = new GWDSAI_Code_postal();
		class GWDSAI_Code_postal extends WDChampSaisieSimple
			{
			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid(2378174364977177003L);
				super.setChecksum("1063820855");
				super.setNom("SAI_Code_postal");
				super.setType( 20001 );
				super.setBulle("");
				super.setLibelle("Code postal");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input limited to 5 characters, the length of a French postal code.
				super.setTaille(5);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,250);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan( 0 );
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "EMPRUNTEUR.nCode_Postal" );
				super.setTypeSaisie(0);
				// Input mask differs from the "0" used by the text fields; the postal code and
				// telephone each carry their own mask value.
				super.setMasqueSaisie(new WDChaineU("29"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude( 31 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie( 2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0) );
				activerEcoute();
				super.terminerInitialisation();
				}
			@Override
			public void init()
				{
				super.init();
				// Reads nCode_Postal from the shared borrower record even though edits are routed
				// through the main window's field.
				WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nCode_Postal );
				}
			@Override
			public void modification()
				{
				super.modification();
				// Unlike the name and nationality fields, this edit does not write
				// EMPRUNTEUR.nCode_Postal directly; it pushes the value into SAI_Code_postal on
				// the main window's ONG_CHOIX tab, so the borrower record only changes through
				// whatever that field does with it. Renaming or removing that field breaks this
				// window.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Code_postal.setValeur( WDContexte.getMoiMeme() );
				}
			@Override
			public void activerEcoute()
			{
			super.activerEcouteurModification();
			}
			}
		public GWDSAI_Telephone mWD_SAI_Telephone = new GWDSAI_Telephone();
		class GWDSAI_Telephone extends WDChampSaisieSimple
			{
			@Override
			public void initialiserObjet()
				{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle(0,2,84,21);
				super.setRectCompPrincipal(84,2,145,21);
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ );
				super.setQuid(2378174364977308075L);
				super.setChecksum("1063951927");
				super.setNom("SAI_Téléphone");
				super.setType( 20001 );
				super.setBulle("");
				super.setLibelle("Téléphone");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input limited to 14 characters, enough for a ten-digit number with four
				// separators, e.g. "01 23 45 67 89".
				super.setTaille(14);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(106,309);
				super.setTailleInitiale(229,25);
				super.setValeurInitiale("");
				super.setPlan( 0 );
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "EMPRUNTEUR.sTelephone" );
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("21"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude( 32 );
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(
				WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(
				WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie( 2960685, creerPolice_GEN("MS Shell Dlg",-11.0,0) );
				activerEcoute();
				super.terminerInitialisation();
				}
			@Override
			public void init()
				{
				super.init();
				WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTelephone );
				}
			@Override
			public void modification()
				{
				super.modification();
				// Same pattern as the postal code: the value goes to SAI_Telephone on the main
				// window's ONG_CHOIX tab, not straight into EMPRUNTEUR.sTelephone.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_Telephone.setValeur( WDContexte.getMoiMeme() );
				}
			@Override
			public void activerEcoute()
			{
			super.activerEcouteurModification();
			}
			}
/**
 * Contrôle : SAI_Date_Naissance
 */
@SuppressWarnings("all")
class GWDSAI_Date_Naissance extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple 
{
/**
 * All setters must run before terminerInitialisation, which closes the configuration of the
 * control.
 */
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
// The label takes x 0 to 84 and the input starts at 84 with width 118, so 84 + 118 = 202 matches
// the initial width set below.
super.setRectLibelle(0,2,84,21);
super.setRectCompPrincipal(84,2,118,21);
super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
super.setQuid(2378174364978160043L);
super.setChecksum("1064896817");
super.setNom("SAI_Date_Naissance");
super.setType(20002);
super.setBulle("");
super.setLibelle("Date Naissance");
super.setMenuContextuelSysteme();
super.setNote("","");
super.setCurseurSouris(0);
super.setDndCible(0);
super.setDndSource(0);
super.setTaille(0);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(106,128);
super.setTailleInitiale(202,25);
super.setValeurInitiale("");
super.setPlan(0);
super.setCadrageHorizontal(2);
super.setMotDePasse(false);
// The binding name refers to the same field that init and modification copy by hand.
super.setLiaisonVariable("EMPRUNTEUR.dDateNais");
super.setTypeSaisie(2);
// The value is stored as year, month, day, for example 19850314. The popup calendar uses the same
// stored format, so change both together.
super.setFormatMemorise("AAAAMMJJ");
super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
super.setTailleMin(0,0);
super.setTailleMax(134217727,134217727);
super.setVisibleInitial(true);
super.setAltitude(33);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setEllipse(0);
super.setIndication("");
// Turns on the popup calendar built by creerChampCalendrierPopup.
super.setBoutonCalendrier(true);
// Tab order: civility (1), then birth date (23), then region (30).
super.setNumTab(23);
super.setModeAscenseur(2,2);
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
super.setMiseABlancSiZero(true);
super.setPresenceLibelle(true);
super.setStyleLibelle(2960685 ,creerPolice_GEN("Trebuchet MS", -11.0d, 0),4, 0, 8421504);
super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,11842740,3421236,-1 , 2.0 , 2.0 , 1 , 1 ),0,0,0,0);
super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AppliDemo\\iStyle_Edt.png",new int[]{1 , 4 , 1 , 2 , 0 , 2 , 1 , 4 , 1} ,new int[]{4,4,4,4} ,16777215 , 1 , 5 ));
super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_H.gif",0);
super.setStyleSaisie(2960685 ,creerPolice_GEN("Trebuchet MS", -11.0d, 0));
// Listeners are enabled before terminerInitialisation, so the first user edit already reaches
// modification.
activerEcoute();
super.terminerInitialisation();
}

@Override
public void init() 
{
super.init();
// Loads the control from the borrower's dDateNais when the window opens. checkType casts the
// global EMPRUNTEUR to GWDCST_Emprunteur.
WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateNais );
}


@Override
public void modification() 
{
super.modification();
// Writes every edit straight back to the borrower, so the global data follows the field without a
// separate save step.
GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateNais.setValeur( WDContexte.getMoiMeme() );
}


/**
 * Active les écouteurs de type "Modification".
 */
@Override
public void activerEcoute()
{
// Only the modification listener is enabled. Without it, edits would not reach the borrower.
super.activerEcouteurModification();
}


/**
 * Création d'un champ "Calendrier".
 * @return calendrier
 */
@Override
public WDCalendrier creerChampCalendrierPopup()
{
// Builds the calendar popup for the date field. It carries the same name as its owner and is tied
// to the same window.
return new WDCalendrier()
	{
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
super.setQuid(2934116095718340824L);
super.setChecksum("1204068261");
super.setNom("SAI_Date_Naissance");
super.setType( 47 );
super.setBulle("");
super.setLibelle("");
super.setMenuContextuelSysteme();
super.setNote("","");
super.setCouleur(0);
super.setCouleurFond(-1);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(0,26);
super.setTailleInitiale(0,0);
super.setPlan(0);
super.setImage("");
super.setBorneMin("");
super.setBorneMax("");
super.setTailleMin(0,0);
// Integer.MAX_VALUE, so the popup has no practical size limit.
super.setTailleMax(2147483647,2147483647);
super.setVisibleInitial(true);
// Must match the stored format of SAI_Date_Naissance, or the dates exchanged between them would be
// read differently.
super.setFormatMemorise("AAAAMMJJ");
super.setAltitude(0);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setMultiselection(false);
super.setDateDebut("");
super.setDateFin("");
super.setNumTab(0);
super.setModeSelection(0);
			
super.setLettreAppel(0);
super.setPremierJourSemaine(1);
			
// Days outside the current month are still shown, and the "Aujourd'hui" button below lets the user
// jump to the current date.
super.setParamJourHorsMois(true,true,true);
super.setFormatAffichageMois("MMMM AAAA");
super.setParamBtnAjourdhui(true,"Aujourd'hui");
super.setPresenceLibelle(false);
super.setStyleCadreCalendrier(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,-251658240,-218103808,15790320 , 2.0 , 2.0 , 1 , 1 ),15790320,0,creerPolice_GEN("MS Shell Dlg", -11.0d, 0),-1);
super.setStyleDefaut(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,16771031,8349527,-1 , 2.0 , 2.0 , 1 , 1 ),-1,0,creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
super.setStyleLignePaire(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,-234881024 , 2.0 , 2.0 , 1 , 1 ),-234881024,0,null);
super.setStyleLigneImpaire(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,-251658240 , 2.0 , 2.0 , 1 , 1 ),-251658240,0,null);
super.setStyleSamedi(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,-1 , 2.0 , 2.0 , 1 , 1 ),-1,-1,null);
super.setStyleDimanche(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,11337689 , 2.0 , 2.0 , 1 , 1 ),11337689,-1,null);
super.setStyleJourFerie(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,11337689 , 2.0 , 2.0 , 1 , 1 ),11337689,-1,null);
super.setStyleJourHorsBorne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,16777215 , 2.0 , 2.0 , 1 , 1 ),16777215,12632256,creerPolice_GEN("", 0.0d, 2, 4));
super.setStyleJourHorsMois(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,16771031 , 2.0 , 2.0 , 1 , 1 ),16771031,16777215,null);
super.setStyleAjourdhui(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,255,255,-1 , 2.0 , 2.0 , 1 , 1 ),-1,0,null);
super.setStyleJourSelectionne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,16771031,8349527,-184549376 , 2.0 , 2.0 , 1 , 1 ),-184549376,0,null);
super.setStyleBtnSuivPrec(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 17 ,-251658240,-218103808,-1 , 2.0 , 2.0 , 1 , 1 ),-1,0,"","");
super.setStyleBtnAjourdhui(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 17 ,-251658240,-218103808,-1 , 2.0 , 2.0 , 1 , 1 ),-1,-1,null);
super.setStyleLibJourSemaine(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 13 ,16771031,16771031,-1 , 2.0 , 2.0 , 1 , 1 ),-1,0,null);
super.setStyleLibMois(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,-1 , 2.0 , 2.0 , 1 , 1 ),-1,-1,null);
activerEcoute();
super.terminerInitialisation();
}
	};
}

}

/**
 * Contrôle : LISTE_Region_EM
 */
@SuppressWarnings("all")
class GWDLISTE_Region_EM extends fr.pcsoft.wdjava.ui.champs.liste.WDListe 
{
/**
 * Region picker bound to the borrower's sRegion.
 */
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
super.setQuid(2401282144022859418L);
super.setChecksum("1363913845");
super.setNom("LISTE_Region_EM");
super.setType( 7 );
super.setBulle("");
super.setLibelle("&Liste");
super.setMenuContextuelSysteme();
super.setNote("","");
super.setCurseurSouris(0);
super.setDndCible(0);
super.setDndSource(0);
super.setNavigable(true);
super.setEtatInitial(0);
// Placed at x 190, 5 px right of the LIB_Situation6 label, which spans 107 + 78 = 185.
super.setPositionInitiale(190,281);
super.setTailleInitiale(141,20);
super.setValeurInitiale("");
super.setPlan(0);
super.setCadrageHorizontal(0);
super.setLiaisonVariable("EMPRUNTEUR.sRegion");
// Items are separated by CRLF, giving one entry per line: 25 entries with "Autre" first.
// setTriee(false) keeps this order on screen.
super.setContenuInitial("Autre\r\nAlsace\r\nAquitaine\r\nAuvergne\r\nBasse_Normandie\r\nBourgogne\r\nBretagne\r\nCentre\r\nChampagne-Ardennes\r\nCorse\r\nD\u00E9partements Outre-Mer\r\nFranche-Comt\u00E9\r\nHaute-Normandie\r\nIle-de-France\r\nLanguedoc-Roussillon\r\nLimousin\r\nLorraine\r\nMidi-Pyren\u00E9es\r\nNords-Pas-de-Calais\r\nPays-de-Loire\r\nPicardie\r\nPoitou-Charentes\r\nProvence-Alpes-C\u00F4tes-d'Azur\r\nRh\u00F4ne-Alpes\r\nTerritoires Outre-Mer");
super.setTriee(false);
super.setTailleMin(0,0);
super.setTailleMax(134217727,134217727);
super.setVisibleInitial(true);
super.setAltitude(34);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setNombreColonne(1);
super.setNumTab(30);
super.setMultiSelection(false);
super.setModeAscenseur(2,2);
super.setLettreAppel(65535);
super.setRetourneValeurProgrammation(false);
super.setPersistant(false);
super.setPresenceLibelle(false);
super.setStyleLibelle(2960685 ,creerPolice_GEN("MS Shell Dlg", -11.0d, 0), -1, 0, 8421504);
super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,11842740,3421236,-1 , 2.0 , 2.0 , 1 , 1 ),0,0,0,0);
super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,11842740,3421236,15461355 , 2.0 , 2.0 , 1 , 1 ));
super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), 18);
super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_H.gif",0);
super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
activerEcoute();
super.terminerInitialisation();
}

@Override
public void init() 
{
super.init();
// Selects the borrower's current sRegion when the window opens.
WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegion );
}


@Override
public void selectionLigne() 
{
super.selectionLigne();
// Only a row selection updates sRegion. Leaving the list without selecting leaves the borrower
// value as it was.
GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegion.setValeur( WDContexte.getMoiMeme() );
}


/**
 * Active les écouteurs de type "Sélection".
 */
@Override
public void activerEcoute()
{
// The selection listener is the only path that calls selectionLigne and so updates sRegion.
super.activerEcouteurSelection();
}

}

/**
 * Contrôle : LIB_Situation6
 */
@SuppressWarnings("all")
class GWDLIB_Situation6 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle 
{
/**
 * Static "Région" label for the region list. It holds no data and binds to nothing.
 */
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
super.setQuid(2401282144022728346L);
super.setChecksum("1363780949");
super.setNom("LIB_Situation6");
super.setType( 3 );
super.setBulle("");
super.setTypeSaisie(0);
super.setMasqueSaisie(new WDChaineU("0"));
super.setLibelle("R\u00E9gion");
super.setNote("","");
super.setCurseurSouris(0);
super.setEtatInitial(0);
super.setPositionInitiale(107,281);
super.setTailleInitiale(78,20);
super.setPlan(0);
super.setCadrageHorizontal(0);
super.setCadrageVertical(1);
super.setTailleMin(0,0);
super.setTailleMax(134217727,134217727);
super.setVisibleInitial(true);
super.setAltitude(35);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setEllipse(0);
super.setAnimationInitiale(false);
super.setPresenceLibelle(true);
super.setStyleLibelle(2960685 ,-1 ,creerPolice_GEN("Trebuchet MS", -11.0d, 0),3, 0, 8421504);
super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,11842740,3421236,-1 , 2.0 , 2.0 , 0 , 1 ),0,0,0,0);
super.setTypeAnimation(2);
super.setCouleurClignotement(-1);
super.setDureeAnimation(300);
// This control enables no listeners, so it has no event callbacks.
super.setMiseABlancSiZero(true);
activerEcoute();
super.terminerInitialisation();
}

/**
 * Aucun écouteur à activer.
 */
@Override
public void activerEcoute()
{
}

}

/**
 * Contrôle : LISTE_Civilite_Emprunteur
 */
@SuppressWarnings("all")
class GWDLISTE_Civilite_Emprunteur extends fr.pcsoft.wdjava.ui.champs.liste.WDListe 
{
/**
 * Civility picker. Unlike the other fields, it mirrors a control of the main window
 * (FEN_PRINCIPALE, tab ONG_CHOIX) rather than a borrower variable.
 */
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
super.setQuid(2378174364976652715L);
super.setChecksum("1063298847");
super.setNom("LISTE_Civilite_Emprunteur");
super.setType( 7 );
super.setBulle("");
super.setLibelle("&Liste");
super.setMenuContextuelSysteme();
super.setNote("","");
super.setCurseurSouris(0);
super.setDndCible(0);
super.setDndSource(0);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(106,70);
super.setTailleInitiale(36,20);
super.setValeurInitiale("");
super.setPlan(0);
super.setCadrageHorizontal(0);
// Four fixed entries separated by CRLF.
super.setContenuInitial("M.\r\nMme\r\nMelle\r\nSCI");
super.setTriee(false);
super.setTailleMin(0,0);
super.setTailleMax(134217727,134217727);
super.setVisibleInitial(true);
super.setAltitude(36);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setNombreColonne(1);
super.setNumTab(1);
super.setMultiSelection(false);
super.setModeAscenseur(2,2);
super.setLettreAppel(65535);
super.setRetourneValeurProgrammation(false);
super.setPersistant(false);
super.setPresenceLibelle(false);
super.setStyleLibelle(2960685 ,creerPolice_GEN("MS Shell Dlg", -11.0d, 0), -1, 0, 8421504);
super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,11842740,3421236,-1 , 2.0 , 2.0 , 1 , 1 ),0,0,0,0);
super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,11842740,3421236,15461355 , 2.0 , 2.0 , 1 , 1 ));
super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), 18);
super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_H.gif",0);
super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
activerEcoute();
super.terminerInitialisation();
}

@Override
public void init() 
{
super.init();
// Copies the value from the matching list in the main window, so the two windows start out showing
// the same civility.
WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur );
}


@Override
public void sortieChamp() 
{
super.sortieChamp();
// Also copies back when focus leaves, so the main window is updated even when no new row was
// picked.
GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur( WDContexte.getMoiMeme() );
}


@Override
public void selectionLigne() 
{
super.selectionLigne();
// Copies the value on each row selection, so the main window follows the choice at once.
GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur( WDContexte.getMoiMeme() );
}


/**
 * Active les écouteurs de type "Focus" et "Sélection".
 */
@Override
public void activerEcoute()
{
// Both listeners are needed: focus drives sortieChamp and selection drives selectionLigne.
// Dropping either one stops that copy to the main window.
super.activerEcouteurFocus();
super.activerEcouteurSelection();
}

}

/**
 * Contrôle : SAI_Date_Naissance
 */
public GWDSAI_Date_Naissance mWD_SAI_Date_Naissance=new GWDSAI_Date_Naissance();

/**
 * Contrôle : LISTE_Region_EM
 */
public GWDLISTE_Region_EM mWD_LISTE_Region_EM=new GWDLISTE_Region_EM();

/**
 * Contrôle : LIB_Situation6
 */
public GWDLIB_Situation6 mWD_LIB_Situation6=new GWDLIB_Situation6();

/**
 * Contrôle : LISTE_Civilite_Emprunteur
 */
public GWDLISTE_Civilite_Emprunteur mWD_LISTE_Civilite_Emprunteur=new GWDLISTE_Civilite_Emprunteur();

		/**
		 * List bound to COEMPRNTEUR.sHabitation. Its value is kept in step with the list on the
		 * main window's ONG_CHOIX tab.
		 */
		class GWDLISTE_Civilite_Emprunteur2 extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The field is attached to the enclosing window instance, not to this tab object.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Joining the mWD_GR_RAZ group lets anything that acts on that group reach this
				// list too.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3252053390702753486l);
				super.setChecksum("1418911898");
				super.setNom("LISTE_Civilite_Emprunteur2");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Same row (y=159) as LIB_SansNom2, which runs from x=809 to 872. The list starts
				// just after it, at 874.
				super.setPositionInitiale(874,159);
				super.setTailleInitiale(115,20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// The selection is bound to this variable, so changing the name here changes which
				// record field is read and written.
				super.setLiaisonVariable("COEMPRNTEUR.sHabitation");
				// Four choices, separated by CRLF. Code that compares against these exact strings
				// depends on their spelling and accents.
				super.setContenuInitial("Propriétaire\r\nLocataire\r\nHébergé\r\nLogement de fonction");
				super.setTriee(false);
				super.setTailleMin(0,0);
				// 134217727 is 2^27 - 1. It is used as the largest allowed size, so the field is
				// in practice unbounded.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(37);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNombreColonne(1);
				// Tab order 6 puts this list just before LISTE_Civilite_Emprunteur1, which has tab
				// order 7.
				super.setNumTab(6);
				super.setMultiSelection(false);
				super.setModeAscenseur(2,2);
				super.setLettreAppel(0xffff);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0),-1,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0,2.0,1,1));
				super.setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg", -11.0, 0),0x12);
				super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listeners are turned on before terminerInitialisation, so events are wired by
				// the time the field counts as ready.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				// These are the only listeners this list turns on. The sortieChamp and
				// selectionLigne overrides below depend on them.
				super.activerEcouteurSelection();
			}

			@Override
			public void init()
			{
				super.init();
				// On init the field takes its value from the main window's list. It shows that
				// state rather than its own initial value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Writes the value back when focus leaves the field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Also writes back on every row selection, so the main window's list is updated
				// before focus leaves.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur(WDContexte.getMoiMeme());
			}

		}

		/**
		 * The instance is created as a field of the tab. Each list or label class has exactly one
		 * instance per tab.
		 */
		public GWDLISTE_Civilite_Emprunteur2 mWD_LISTE_Civilite_Emprunteur2 = new GWDLISTE_Civilite_Emprunteur2();

		/**
		 * Caption shown to the left of LISTE_Civilite_Emprunteur2. It has no event handlers.
		 */
		class GWDLIB_SansNom2 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3252053390702884589l);
				super.setChecksum("1419041177");
				super.setNom("LIB_SansNom2");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Habitation");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(809,159);
				super.setTailleInitiale(63,20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(38);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS", -11.0, 0),3,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,0,1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				// Shows blank instead of a zero value.
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: the label reacts to no events, but initialiserObjet still
			 * calls this.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDLIB_SansNom2 mWD_LIB_SansNom2 = new GWDLIB_SansNom2();

		/**
		 * List bound to EMPRUNTEUR.sHabitation. Its init, exit and selection handlers read and
		 * write the same main window list as LISTE_Civilite_Emprunteur2.
		 */
		class GWDLISTE_Civilite_Emprunteur1 extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3252053390703015692l);
				super.setChecksum("1419174104");
				super.setNom("LISTE_Civilite_Emprunteur1");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Same row as LIB_SansNom1, which starts at x=341 and is 63 wide.
				super.setPositionInitiale(402,159);
				super.setTailleInitiale(115,20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sHabitation");
				super.setContenuInitial("Propriétaire\r\nLocataire\r\nHébergé\r\nLogement de fonction");
				super.setTriee(false);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(39);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNombreColonne(1);
				super.setNumTab(7);
				super.setMultiSelection(false);
				super.setModeAscenseur(2,2);
				super.setLettreAppel(0xffff);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0),-1,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0,2.0,1,1));
				super.setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg", -11.0, 0),0x12);
				super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurSelection();
			}

			@Override
			public void init()
			{
				super.init();
				// Loads its value from the main window's ONG_CHOIX list on init.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Copies the value back when focus leaves the field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Copies the value back on each row selection as well.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur(WDContexte.getMoiMeme());
			}

		}

		public GWDLISTE_Civilite_Emprunteur1 mWD_LISTE_Civilite_Emprunteur1 = new GWDLISTE_Civilite_Emprunteur1();

		/**
		 * Caption for LISTE_Civilite_Emprunteur1. It mirrors LIB_SansNom2 except for position and
		 * altitude.
		 */
		class GWDLIB_SansNom1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3252053390703146780l);
				super.setChecksum("1419303368");
				super.setNom("LIB_SansNom1");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Habitation");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(341,159);
				super.setTailleInitiale(63,20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(40);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS", -11.0, 0),3,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,0,1),0,0,0,0);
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

		public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();

		/**
		 * Tab pane of GWDONG_SansNom1. Its two init methods below fill it with every field control
		 * declared on the enclosing tab.
		 */
		class GWDONG_SansNom1_Volet1 extends WDVoletOnglet
		{
			
			@Override
			public void initialiserSousObjets()
			{
				// The base pane sets itself up before any child is attached, so each ajouterFils
				// call below lands on a ready container.
				super.initialiserSousObjets();
			
				// Each control is initialised before it is registered, so the pane only ever
				// receives fully set-up children. The same two-step pattern repeats for every
				// field below.
				mWD_SAI_PrenomCO.initialiserObjet();
				// The string is the control's lookup name. It may carry accents the Java
				// identifier drops, as "SAI_ComplémentCO" does against mWD_SAI_ComplementCO, so
				// keep the string as is when renaming the field.
				super.ajouterFils("SAI_PrenomCO", mWD_SAI_PrenomCO);
			
				mWD_SAI_LieuCO.initialiserObjet();
				super.ajouterFils("SAI_LieuCO", mWD_SAI_LieuCO);
			
				mWD_SAI_AdresseCO.initialiserObjet();
				super.ajouterFils("SAI_AdresseCO", mWD_SAI_AdresseCO);
			
				mWD_SAI_ComplementCO.initialiserObjet();
				super.ajouterFils("SAI_ComplémentCO", mWD_SAI_ComplementCO);
			
				mWD_SAI_VilleCO.initialiserObjet();
				super.ajouterFils("SAI_VilleCO", mWD_SAI_VilleCO);
			
				mWD_SAI_PaysCO.initialiserObjet();
				super.ajouterFils("SAI_PaysCO", mWD_SAI_PaysCO);
			
				mWD_SAI_MobileCO.initialiserObjet();
				super.ajouterFils("SAI_MobileCO", mWD_SAI_MobileCO);
			
				mWD_SAI_E_MailCO.initialiserObjet();
				super.ajouterFils("SAI_E_MailCO", mWD_SAI_E_MailCO);
			
				mWD_SAI_NomCO.initialiserObjet();
				super.ajouterFils("SAI_NomCO", mWD_SAI_NomCO);
			
				mWD_SAI_Nom_FamilleCO.initialiserObjet();
				super.ajouterFils("SAI_Nom_FamilleCO", mWD_SAI_Nom_FamilleCO);
			
				mWD_SAI_NationaliteCO.initialiserObjet();
				super.ajouterFils("SAI_NationalitéCO", mWD_SAI_NationaliteCO);
			
				mWD_SAI_Code_postalCO.initialiserObjet();
				super.ajouterFils("SAI_Code_postalCO", mWD_SAI_Code_postalCO);
			
				mWD_SAI_TelephoneCO.initialiserObjet();
				super.ajouterFils("SAI_TéléphoneCO", mWD_SAI_TelephoneCO);
			
				// The co-borrower block (the CO-suffixed fields, its region list, its label and
				// its civility list) is registered first. The main borrower's fields follow from
				// SAI_Prenom on.
				mWD_Co_emprunteur2.initialiserObjet();
				super.ajouterFils("Co_emprunteur2", mWD_Co_emprunteur2);
			
				mWD_LISTE_Region_Co.initialiserObjet();
				super.ajouterFils("LISTE_Region_Co", mWD_LISTE_Region_Co);
			
				mWD_SAI_Date_NaissanceCO.initialiserObjet();
				super.ajouterFils("SAI_Date_NaissanceCO", mWD_SAI_Date_NaissanceCO);
			
				mWD_LIB_Situation7.initialiserObjet();
				super.ajouterFils("LIB_Situation7", mWD_LIB_Situation7);
			
				mWD_LISTE_Civilite_CoEmprunteur.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_CoEmprunteur", mWD_LISTE_Civilite_CoEmprunteur);
			
				mWD_SAI_Prenom.initialiserObjet();
				super.ajouterFils("SAI_Prenom", mWD_SAI_Prenom);
			
				mWD_SAI_Lieu.initialiserObjet();
				super.ajouterFils("SAI_Lieu", mWD_SAI_Lieu);
			
				mWD_SAI_Adresse.initialiserObjet();
				super.ajouterFils("SAI_Adresse", mWD_SAI_Adresse);
			
				mWD_SAI_Complement.initialiserObjet();
				super.ajouterFils("SAI_Complément", mWD_SAI_Complement);
			
				mWD_SAI_Ville.initialiserObjet();
				super.ajouterFils("SAI_Ville", mWD_SAI_Ville);
			
				mWD_SAI_Pays.initialiserObjet();
				super.ajouterFils("SAI_Pays", mWD_SAI_Pays);
			
				mWD_SAI_Mobile.initialiserObjet();
				super.ajouterFils("SAI_Mobile", mWD_SAI_Mobile);
			
				mWD_SAI_E_Mail.initialiserObjet();
				super.ajouterFils("SAI_E_Mail", mWD_SAI_E_Mail);
			
				mWD_Emprunteur2.initialiserObjet();
				super.ajouterFils("Emprunteur2", mWD_Emprunteur2);
			
				mWD_SAI_Nom.initialiserObjet();
				super.ajouterFils("SAI_Nom", mWD_SAI_Nom);
			
				mWD_SAI_Nom_Famille.initialiserObjet();
				super.ajouterFils("SAI_Nom_Famille", mWD_SAI_Nom_Famille);
			
				mWD_SAI_Nationalite.initialiserObjet();
				super.ajouterFils("SAI_Nationalité", mWD_SAI_Nationalite);
			
				mWD_SAI_Code_postal.initialiserObjet();
				super.ajouterFils("SAI_Code_postal", mWD_SAI_Code_postal);
			
				mWD_SAI_Telephone.initialiserObjet();
				super.ajouterFils("SAI_Téléphone", mWD_SAI_Telephone);
			
				mWD_SAI_Date_Naissance.initialiserObjet();
				super.ajouterFils("SAI_Date_Naissance", mWD_SAI_Date_Naissance);
			
				mWD_LISTE_Region_EM.initialiserObjet();
				super.ajouterFils("LISTE_Region_EM", mWD_LISTE_Region_EM);
			
				mWD_LIB_Situation6.initialiserObjet();
				super.ajouterFils("LIB_Situation6", mWD_LIB_Situation6);
			
				mWD_LISTE_Civilite_Emprunteur.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_Emprunteur", mWD_LISTE_Civilite_Emprunteur);
			
				mWD_LISTE_Civilite_Emprunteur2.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_Emprunteur2", mWD_LISTE_Civilite_Emprunteur2);
			
				mWD_LIB_SansNom2.initialiserObjet();
				super.ajouterFils("LIB_SansNom2", mWD_LIB_SansNom2);
			
				mWD_LISTE_Civilite_Emprunteur1.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_Emprunteur1", mWD_LISTE_Civilite_Emprunteur1);
			
				// This is the last child registered. Children are added in the order written, so
				// moving a pair here changes the order the pane holds them in.
				mWD_LIB_SansNom1.initialiserObjet();
				super.ajouterFils("LIB_SansNom1", mWD_LIB_SansNom1);
			
			}

			
			/**
			 * Sets the pane's own properties, then attaches the children, then closes the setup.
			 * Children are attached only after the owning tab and the label are in place.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Binds this pane to the enclosing GWDONG_SansNom1 tab instance, not to a new one,
				// through the outer-class reference.
				setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				setLibelle("Coordonnées Clients");
				// The pane starts in state 0 and is visible from the start.
				setEtatInitial(0) ;
				setVisibleInitial(true) ;
				// No image and an empty name are set here. The displayed text comes from the label
				// set above.
				setImage("");
				setNom("");

				// Must stay after the property setters and before terminerInitialisation, which
				// ends the setup once every child is attached.
				initialiserSousObjets();
				terminerInitialisation() ;
			}

		}
		
		
		/**
		 * The pane is created as the enclosing tab is built. Its initialiserObjet is not called
		 * here, so the child controls stay unattached until that call is made.
		 */
		public GWDONG_SansNom1_Volet1 mWD_ONG_SansNom1_Volet1 = new GWDONG_SansNom1_Volet1() ;
    class GWDSAI_Date_MariageC1 extends WDChampSaisieSimple
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setRectLibelle(0, 2, 0x4d, 0x15);
        super.setRectCompPrincipal(0x4d, 2, 100, 0x15);
        // The field belongs to the mWD_GR_RAZ group, like both lists on this tab. This is the
        // shared group that the three input controls use.
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2378184025323532797L);
        super.setChecksum("2028823116");
        super.setNom("SAI_Date_MariageC1");
        super.setType(20002);
        super.setBulle("");
        super.setLibelle("Date Mariage");
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x33c, 0x43);
        super.setTailleInitiale(0xb1, 0x19);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(2);
        super.setMotDePasse(false);
        // This binds the field to the dDateMariage member of COEMPRNTEUR, the same member that
        // init and modification read and write by hand.
        super.setLiaisonVariable("COEMPRNTEUR.dDateMariage");
        super.setTypeSaisie(2);
        // The date is held as year, month and day run together, matching the popup calendar below.
        // A date of 14 June 2021 is stored as 20210614, so a change here has to be made in both
        // places.
        super.setFormatMemorise("AAAAMMJJ");
        super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setIndication("");
        // With the calendar button on, creerChampCalendrierPopup builds the picker shown for this
        // field.
        super.setBoutonCalendrier(true);
        super.setNumTab(4);
        super.setModeAscenseur(2, 2);
        super.setDefilementHorizontal(true);
        super.setDefilementVertical(false);
        super.setSaisieObligatoire(false);
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setLettreAppel(65535);
        super.setSelectionEnAffichage(true);
        // An empty entry stays an empty value and is not turned into null, so the record member
        // always gets a value back.
        super.setNullSiVide(false);
        super.setPersistant(false);
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(2);
        super.setMiseABlancSiZero(true);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0D, 0), 4, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2D, 2D, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ProjetMac\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 0xffffff, 1, 5));
        super.setStyleAscenseur9Images(0xffffff, 0xebebeb, "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSaisie(0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0D, 0));

        // The listener is registered before terminerInitialisation, so the field is already wired
        // when its setup is finished.
        activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void init()
      {
        // Only after the base init has run is the current-object context set to this field, so the
        // load from the co-borrower record goes into the date field and not into a stale target.
        super.init();
        // The field starts from the date of the co-borrower record held by the project singleton.
        // checkType fixes the stored value to GWDCST_Emprunteur before the member is read, so the
        // record has to be of that type.
        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateMariage);
      }

      @Override
      public void modification()
      {
        super.modification();
        // This is the reverse of init, so each edit writes the field value back into the same
        // record member. The field and the record stay in step only while both sides name
        // mWD_dDateMariage.
        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateMariage.setValeur(WDContexte.getMoiMeme());
      }

      @Override
      public void activerEcoute()
      {
        // Only modifications are listened to, so the write-back in modification() is what keeps
        // the record current. Without this registration the record keeps its old date after an
        // edit.
        super.activerEcouteurModification();
      }

      /**
       * A new calendar is built on each call. It carries the name of the owning field and uses the
       * same stored date format.
       */
      @Override
      public WDCalendrier creerChampCalendrierPopup()
      {
        return new WDCalendrier()
        {
          @Override
          public void initialiserObjet()
          {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setQuid(2934116095718340824L);
            super.setChecksum("1204068261");
            super.setNom("SAI_Date_MariageC1");
            super.setType(47);
            super.setBulle("");
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCouleur(0);
            super.setCouleurFond(-1);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(0, 0x1a);
            super.setTailleInitiale(0, 0);
            super.setPlan(0);
            super.setImage("");
            // Empty bounds and empty start and end dates leave every day open to choice.
            super.setBorneMin("");
            super.setBorneMax("");
            super.setTailleMin(0, 0);
            super.setTailleMax(0x7fffffff, 0x7fffffff);
            super.setVisibleInitial(true);
            // This must match the format set on the owning field. If the two differ, a date picked
            // here is read back wrongly by the field.
            super.setFormatMemorise("AAAAMMJJ");
            super.setAltitude(0);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setMultiselection(false);
            super.setDateDebut("");
            super.setDateFin("");
            super.setNumTab(0);
            // Multiselection is off, so one pick gives exactly one date for the field.
            super.setModeSelection(0);
            super.setLettreAppel(0);
            super.setPremierJourSemaine(1);
            super.setParamJourHorsMois(true, true, true);
            super.setFormatAffichageMois("MMMM AAAA");
            super.setParamBtnAjourdhui(true, "Aujourd'hui");
            super.setPresenceLibelle(false);
            super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -0xf000000, -0xd000000, 0xf0f0f0, 2D, 2D, 1, 1), 0xf0f0f0, 0, creerPolice_GEN("MS Shell Dlg", -11D, 0), -1);
            super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 0xffe7d7, 0x7f6757, -1, 2D, 2D, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11D, 0));
            super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, -0xe000000, 2D, 2D, 1, 1), -0xe000000, 0, null);
            super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, -0xf000000, 2D, 2D, 1, 1), -0xf000000, 0, null);
            super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, -1, 2D, 2D, 1, 1), -1, -1, null);
            super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, 0xacffd9, 2D, 2D, 1, 1), 0xacffd9, -1, null);
            super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, 0xacffd9, 2D, 2D, 1, 1), 0xacffd9, -1, null);
            super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, 0xffffff, 2D, 2D, 1, 1), 0xffffff, 0xc0c0c0, creerPolice_GEN("", 0D, 2, 4));
            super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, 0xffe7d7, 2D, 2D, 1, 1), 0xffe7d7, 0xffffff, null);
            super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 0xff, 0xff, -1, 2D, 2D, 1, 1), -1, 0, null);
            super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 0xffe7d7, 0x7f6757, -0xb000000, 2D, 2D, 1, 1), -0xb000000, 0, null);
            super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -0xf000000, -0xd000000, -1, 2D, 2D, 1, 1), -1, 0, "", "");
            super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -0xf000000, -0xd000000, -1, 2D, 2D, 1, 1), -1, -1, null);
            super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 0xffe7d7, 0xffe7d7, -1, 2D, 2D, 1, 1), -1, 0, null);
            super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -0xf000000, -0xd000000, -1, 2D, 2D, 1, 1), -1, -1, null);

            activerEcoute();
            super.terminerInitialisation();
          }
        };
      }
    }

    /**
     * The fields are created when the tab is created. Each control then configures itself through
     * its own initialiserObjet.
     */
    public GWDSAI_Date_MariageC1 mWD_SAI_Date_MariageC1 = new GWDSAI_Date_MariageC1();

    class GWDCo_emprunteur3 extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setQuid(2378187246605853619L);
        super.setChecksum("2085580222");
        super.setNom("Co_emprunteur3");
        super.setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("0"));
        super.setLibelle("Co-emprunteur");
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x2f2, 0x24);
        super.setTailleInitiale(0x91, 0x21);
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(0);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(2);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(0xc58b52, -1, creerPolice_GEN("MS Shell Dlg", -19D, 0), 3, 2, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -0xe000000, -0xd000000, -1, 2D, 2D, 0, 1), 0, 0, 0, 0);
        super.setTypeAnimation(2);
        super.setCouleurClignotement(-1);
        super.setDureeAnimation(300);
        super.setMiseABlancSiZero(true);

        activerEcoute();
        super.terminerInitialisation();
      }

      /**
       * This label has no event handling, so nothing is registered here.
       */
      @Override
      public void activerEcoute()
      {
      }
    }

    public GWDCo_emprunteur3 mWD_Co_emprunteur3 = new GWDCo_emprunteur3();

    class GWDLISTE_Situation_FamilleCo extends WDListe
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2378184025323336158L);
        super.setChecksum("2028535835");
        super.setNom("LISTE_Situation_FamilleCo");
        super.setType(7);
        super.setBulle("");
        super.setLibelle("&Liste");
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x2a5, 0x46);
        super.setTailleInitiale(0x8d, 0x14);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setLiaisonVariable("COEMPRNTEUR.sSituationFamille");
        // These are the six choices, separated by CR LF. A record value that matches none of them
        // selects no row.
        super.setContenuInitial("Célibataire\r\nPacsé\r\nMarié\r\nDivorcé\r\nVeuf\r\nUnion Libre");
        super.setTriee(false);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(3);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNombreColonne(1);
        super.setNumTab(3);
        super.setMultiSelection(false);
        super.setModeAscenseur(2, 2);
        super.setLettreAppel(65535);
        // As set here, the list hands its value back in the form that the record member stores.
        // init and selectionLigne depend on that form staying the same.
        super.setRetourneValeurProgrammation(false);
        super.setPersistant(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(0x2d2d2d, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2D, 2D, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xb4b4b4, 0x343434, 0xebebeb, 2D, 2D, 1, 1));
        super.setStyleElement(0x2d2d2d, 0xebebeb, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 18);
        super.setStyleAscenseur9Images(0xebebeb, 0xebebeb, "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSelection(0xffffff, 0x40c0ff, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));

        activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void init()
      {
        super.init();
        // The list starts from the family situation held in the co-borrower record. The value is
        // expected to be one of the entries given in setContenuInitial.
        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sSituationFamille);
      }

      @Override
      public void selectionLigne()
      {
        super.selectionLigne();
        // Each row selection writes the chosen value straight back into the record, so the record
        // always follows the last pick.
        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sSituationFamille.setValeur(WDContexte.getMoiMeme());
      }

      @Override
      public void activerEcoute()
      {
        // Only selection is listened to, which is the event that triggers selectionLigne. Removing
        // this call stops the write-back to the record.
        super.activerEcouteurSelection();
      }
    }

    public GWDLISTE_Situation_FamilleCo mWD_LISTE_Situation_FamilleCo = new GWDLISTE_Situation_FamilleCo();

    class GWDLISTE_RegimeMatrimonial_CO extends WDListe
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2380046880796560531L);
        super.setChecksum("1336899858");
        super.setNom("LISTE_RegimeMatrimonial_CO");
        super.setType(7);
        super.setBulle("");
        super.setLibelle("&Liste");
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x2c4, 0x66);
        super.setTailleInitiale(0x8d, 0x14);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setLiaisonVariable("COEMPRNTEUR.sRegimeMatrimonial");
        // These are the eight regime choices, separated by CR LF. Their order is also the row
        // order, because sorting is turned off.
        super.setContenuInitial("Aucun\r\nCommunauté de biens\r\nConcubinage\r\nMeubles et acquêts\r\nRégime Universel\r\nSDB avec société d'acquêts\r\nSéparation des biens\r\nVeuf");
        super.setTriee(false);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(4);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNombreColonne(1);
        // The tab order of this list is 10. The situation list is 3 and the date field is 4.
        super.setNumTab(10);
        super.setMultiSelection(false);
        super.setModeAscenseur(2, 2);
        super.setLettreAppel(65535);
        super.setRetourneValeurProgrammation(false);
        super.setPersistant(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(0x2d2d2d, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2D, 2D, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xb4b4b4, 0x343434, 0xebebeb, 2D, 2D, 1, 1));
        super.setStyleElement(0x2d2d2d, 0xebebeb, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 18);
        super.setStyleAscenseur9Images(0xebebeb, 0xebebeb, "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ProjetMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSelection(0xffffff, 0x40c0ff, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));

        activerEcoute();
        super.terminerInitialisation();
      }

      @Override
      public void init()
      {
        super.init();
        // This works the same way as the situation list, but reads the matrimonial regime member
        // of the same record.
        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegimeMatrimonial);
      }

      @Override
      public void selectionLigne()
      {
        super.selectionLigne();
        // The chosen regime goes back into the record on every selection.
        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegimeMatrimonial.setValeur(WDContexte.getMoiMeme());
      }

      @Override
      public void activerEcoute()
      {
        super.activerEcouteurSelection();
      }
    }

    public GWDLISTE_RegimeMatrimonial_CO mWD_LISTE_RegimeMatrimonial_CO = new GWDLISTE_RegimeMatrimonial_CO();

    class GWDLIB_Situation3 extends WDLibelle
    {
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setQuid(2378184025323205086L);
        super.setChecksum("2028402939");
        super.setNom("LIB_Situation3");
        super.setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("0"));
        super.setLibelle("Situation");
        super.setNote("", "");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(0x251, 0x46);
        super.setTailleInitiale(100, 20);
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(5);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(0x2d2d2d, -1, creerPolice_GEN("Trebuchet MS", -11.0D, 0), 3, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2D, 2D, 0, 1), 0, 0, 0, 0);
        super.setTypeAnimation(2);
        super.setCouleurClignotement(-1);
        super.setDureeAnimation(300);
        super.setMiseABlancSiZero(true);

        activerEcoute();
        super.terminerInitialisation();
      }

      /**
       * This is a static caption, so it registers no listeners.
       */
      @Override
      public void activerEcoute()
      {
      }
    }

    public GWDLIB_Situation3 mWD_LIB_Situation3 = new GWDLIB_Situation3();
		public GWDLIB_Situation5 mWD_LIB_Situation5 = new GWDLIB_Situation5();
		/**
		 * Static caption beside the matrimonial regime list; it has no events, so activerEcoute
		 * stays empty.
		 */
		class GWDLIB_Situation5 extends WDLibelle {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setQuid(2380046880796429443L);
				setChecksum("1336766946");
				setNom("LIB_Situation5");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Régime Matrimonial");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(593,102);
				setTailleInitiale(100,20);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setAnimationInitiale(false);// Pas d'animation en entrée
				setPresenceLibelle(true);
				setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS", -11d,0),3,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,0,1),0,0,0,0);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() {
			}
		}

		public GWDSAI_Date_Mariage1 mWD_SAI_Date_Mariage1 = new GWDSAI_Date_Mariage1();
		/**
		 * Date entry bound to EMPRUNTEUR.dDateMariage; it reads the record on init and writes it
		 * back on every change.
		 */
		class GWDSAI_Date_Mariage1 extends WDChampSaisieSimple {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,2,77,21);
				setRectCompPrincipal(77,2,100,21);
				// Joining GR_RAZ puts this field in the same group as both lists, so group-wide
				// operations on GR_RAZ reach all three borrower inputs together.
				setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				setQuid(2378184025323073983L);
				setChecksum("2028364302");
				setNom("SAI_Date_Mariage1");
				setType(20002);
				setBulle("");
				setLibelle("Date Mariage");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(358,64);
				setTailleInitiale(177,25);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonVariable("EMPRUNTEUR.dDateMariage");
				setTypeSaisie(2);
				// Stored format AAAAMMJJ is the form kept in the bound variable whatever the
				// display mask; the popup calendar below declares the same format, and the two
				// must match or picked dates would be stored differently from typed ones.
				setFormatMemorise("AAAAMMJJ");
				setMasqueSaisie(new WDChaineU("UseSystemMask"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(true);
				setNumTab(2);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(65535);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(2);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d,0),4,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Edt.png",new int[] {1,4,1,2,0,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d,0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() { activerEcouteurModification(); }
			/**
			 * Builds the popup calendar shown by the calendar button enabled on the field; it
			 * reuses the field's name so it is tied to SAI_Date_Mariage1.
			 */
			public WDCalendrier creerChampCalendrierPopup() {
				return new WDCalendrier() {
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
						setQuid(2934116095718340824L);
						setChecksum("1204068261");
						setNom("SAI_Date_Mariage1");
						setType(47);
						setBulle("");
						setLibelle("");
						setMenuContextuelSysteme();
						setNote("","");
						setCouleur(0);
						setCouleurFond(-1);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(0,26);
						setTailleInitiale(0,0);
						setPlan(0);
						setImage("");
						setBorneMin("");
						setBorneMax("");
						setTailleMin(0,0);
						setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
						setVisibleInitial(true);
						// Must stay equal to the stored format of SAI_Date_Mariage1, since the
						// chosen date is handed back to that field.
						setFormatMemorise("AAAAMMJJ");
						setAltitude(0);
						setAncrageInitial(0,1000,1000,1000,1000,0);
						setMultiselection(false);
						setDateDebut("");
						setDateFin("");
						setNumTab(0);
						setModeSelection(0);
						setLettreAppel(0);
						setPremierJourSemaine(1);
						setParamJourHorsMois(true,true,true);
						setFormatAffichageMois("MMMM AAAA");
						setParamBtnAjourdhui(true,"Aujourd'hui");
						setPresenceLibelle(false);
						setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,-251658240,-218103808,15790320,2d,2d,1,1),15790320,0,creerPolice_GEN("MS Shell Dlg", -11d,0),-1);
						setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-1,2d,2d,1,1),-1,0,creerPolice_GEN("MS Shell Dlg", -11d,0));
						setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-234881024,2d,2d,1,1),-234881024,0,null);
						setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-251658240,2d,2d,1,1),-251658240,0,null);
						setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2d,2d,1,1),-1,-1,null);
						setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,2d,2d,1,1),11337689,-1,null);
						setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,2d,2d,1,1),11337689,-1,null);
						setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16777215,2d,2d,1,1),16777215,12632256,creerPolice_GEN("", 0d,2,4));
						setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16771031,2d,2d,1,1),16771031,16777215,null);
						setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,255,255,-1,2d,2d,1,1),-1,0,null);
						setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-184549376,2d,2d,1,1),-184549376,0,null);
						setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,2d,2d,1,1),-1,0,"","");
						setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,2d,2d,1,1),-1,-1,null);
						setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,16771031,16771031,-1,2d,2d,1,1),-1,0,null);
						setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2d,2d,1,1),-1,-1,null);
						activerEcoute();
						terminerInitialisation();
					}
				};
			}
			public void init() {
				super.init();
				// Init event: loads the shared EMPRUNTEUR record's marriage date into the field,
				// so the screen opens showing the borrower's stored value rather than the empty
				// initial value.
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The same getInstance then checkType order as in modification applies here; the
				// read and the write must name the same member, mWD_dDateMariage, or edits would
				// not round-trip.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_dDateMariage);
			}
			/**
			 * Modification event: writes the field back into the same EMPRUNTEUR member on every
			 * change, so the record and the field stay in step without a separate save step.
			 */
			public void modification() {
				super.modification();
				// getInstance is called before touching vWD_EMPRUNTEUR so the project object
				// exists first; dropping this call could leave the static record unset when the
				// window opens before the project.
				GWDPFox_Simulateur_Mac.getInstance();
				// checkType casts the shared variable to GWDCST_Emprunteur; if EMPRUNTEUR holds
				// another type, this write fails instead of storing the date in the wrong
				// structure.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_dDateMariage.setValeur(WDContexte.getMoiMeme());
			}
		}

		public GWDEmprunteur3 mWD_Emprunteur3 = new GWDEmprunteur3();
		/**
		 * Heading label for the borrower section; display only, with no listeners.
		 */
		class GWDEmprunteur3 extends WDLibelle {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setQuid(2378187246605722531L);
				setChecksum("2085449134");
				setNom("Emprunteur3");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Emprunteur");
				setNote("","");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(303,35);
				setTailleInitiale(171,33);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(8);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setAnimationInitiale(false);// Pas d'animation en entrée
				setPresenceLibelle(true);
				setStyleLibelle(12946258,-1,creerPolice_GEN("MS Shell Dlg", -19d,0),3,2,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-234881024,-218103808,-1,2d,2d,0,1),0,0,0,0);
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() {
			}
		}

		public GWDLISTE_RegimeMatrimonial mWD_LISTE_RegimeMatrimonial = new GWDLISTE_RegimeMatrimonial();
		/**
		 * Single-choice list bound to EMPRUNTEUR.sRegimeMatrimonial, kept in sync with the record
		 * through its selection listener.
		 */
		class GWDLISTE_RegimeMatrimonial extends WDListe {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				setQuid(2380045111164437955L);
				setChecksum("1231302822");
				setNom("LISTE_RegimeMatrimonial");
				setType(7);
				setBulle("");
				setLibelle("&Liste");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(238,99);
				setTailleInitiale(141,20);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setLiaisonVariable("EMPRUNTEUR.sRegimeMatrimonial");
				// Entries are separated by CRLF; the text of each entry is what ends up in the
				// bound variable, so renaming an entry changes the values stored for borrowers.
				setContenuInitial("Aucun\r\nCommunauté de biens\r\nConcubinage\r\nMeubles et acquêts\r\nRégime Universel\r\nSDB avec société d'acquêts\r\nSéparation des biens\r\nVeuf");
				setTriee(false);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(9);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setNombreColonne(1);
				setNumTab(9);
				setMultiSelection(false);
				setModeAscenseur(2,2);
				setLettreAppel(65535);
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11d,0),-1,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2d,2d,1,1));
				setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg", -11d,0),18);
				setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg", -11d,0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() { activerEcouteurSelection(); }
			/**
			 * Init event: selects the line matching the borrower's stored matrimonial regime when
			 * the window opens.
			 */
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_sRegimeMatrimonial);
			}
			/**
			 * Selection event: copies the chosen line back into EMPRUNTEUR.sRegimeMatrimonial;
			 * with single selection and no sorting, the stored value follows the fixed order of
			 * the initial content.
			 */
			public void selectionLigne() {
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_sRegimeMatrimonial.setValeur(WDContexte.getMoiMeme());
			}
		}

		public GWDLISTE_Situation_Famille mWD_LISTE_Situation_Famille = new GWDLISTE_Situation_Famille();
		/**
		 * Single-choice list bound to EMPRUNTEUR.sSituationFamille, kept in sync in the same way
		 * as the regime list.
		 */
		class GWDLISTE_Situation_Famille extends WDListe {
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				setQuid(2378184025322877359L);
				setChecksum("2028077036");
				setNom("LISTE_Situation_Famille");
				setType(7);
				setBulle("");
				setLibelle("&Liste");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(207,67);
				setTailleInitiale(141,20);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setLiaisonVariable("EMPRUNTEUR.sSituationFamille");
				// Six entries in CRLF-separated form; these texts are the values stored in the
				// bound variable, so editing them affects saved records.
				setContenuInitial("Célibataire\r\nPacsé\r\nMarié\r\nDivorcé\r\nVeuf\r\nUnion Libre");
				setTriee(false);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(10);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setNombreColonne(1);
				// Tab order puts the family situation first, the marriage date second and the
				// regime list ninth.
				setNumTab(1);
				setMultiSelection(false);
				setModeAscenseur(2,2);
				setLettreAppel(65535);
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11d,0),-1,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2d,2d,1,1));
				setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg", -11d,0),18);
				setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ExempleMac\\iStyle_Scroll_H.gif",0);
				setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg", -11d,0));
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute() { activerEcouteurSelection(); }
			/**
			 * Init event: preselects the stored family situation from EMPRUNTEUR.
			 */
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_sSituationFamille);
			}
			/**
			 * Selection event: writes the chosen family situation back into
			 * EMPRUNTEUR.sSituationFamille as soon as a line is picked.
			 */
			public void selectionLigne() {
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur .class).mWD_sSituationFamille.setValeur(WDContexte.getMoiMeme());
			}
		}//DEBUT Page GWDONG_SansNom1

            /**
             * Entry field for the borrower's children ages, bound to EMPRUNTEUR.sAgeEnfant. The
             * label takes the first 71 pixels and the input the next 181, giving the 252-pixel
             * width set below.
             */
            class GWDSAI_Age_Enfants1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
                  {//DEBUT Composant GWDSAI_Age_Enfants1
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setRectLibelle(0,2,71,21);
                        super.setRectCompPrincipal(71,2,181,21);
                        // Joins the shared group mWD_GR_RAZ; the group must be created on the
                        // window before this runs, since the field only stores the reference.
                        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                        super.setQuid(2378184025323794972L);

                        super.setChecksum("2028992369");
                        super.setNom("SAI_Age_Enfants1");
                        super.setType(20001);
                        super.setBulle("");
                        super.setLibelle("Age Enfants");
                        super.setMenuContextuelSysteme();
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setDndCible(0);
                        super.setDndSource(0);
                        super.setTaille(0);
                        super.setNavigable(true);
                        super.setEtatInitial(0);
                        super.setPositionInitiale(283,125);
                        super.setTailleInitiale(252,25);
                        super.setValeurInitiale("");
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setMotDePasse(false);
                        super.setLiaisonVariable("EMPRUNTEUR.sAgeEnfant");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        // Altitude rises by one per control on this page (11 to 16), fixing their
                        // stacking order where they overlap.
                        super.setAltitude(11);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setIndication("");
                        super.setBoutonCalendrier(false);
                        // Tab order on this page runs 5 (borrower count), 6 (borrower ages), 7
                        // (co-borrower count), 8 (co-borrower ages), so reordering fields means
                        // renumbering all four.
                        super.setNumTab(6);
                        super.setModeAscenseur(2,2);
                        super.setDefilementHorizontal(true);
                        super.setDefilementVertical(false);
                        super.setSaisieObligatoire(false);
                        super.setEffacementAutomatique(false);
                        super.setFinSaisieAutomatique(false);
                        super.setLettreAppel(65535);
                        super.setSelectionEnAffichage(true);
                        super.setNullSiVide(false);
                        super.setPersistant(false);
                        super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                        super.setRetraitGauche(2);
                        super.setMiseABlancSiZero(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),4,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
                        super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
                        super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
                        super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));

                        // Listeners are attached before terminerInitialisation so that
                        // modification() is wired when the field finishes setting up; without
                        // activerEcoute the edits would never reach the borrower structure.
                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        // Only the modification listener is enabled, so modification() below is
                        // the sole path by which typed values leave this field.
                        super.activerEcouteurModification();
                        }

                  public void init()
                        {
                        super.init();
                        // The field shows the borrower's children-ages value when the page is
                        // initialised; modification() writes edits back to the same member, so
                        // init and modification must name the same variable or edits land
                        // elsewhere.
                        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAgeEnfant);
                        }

                  public void modification()
                        {
                        super.modification();
                        // Writes the current field value back into the borrower structure on every
                        // change; this is the other half of the two-way binding declared by
                        // setLiaisonVariable("EMPRUNTEUR.sAgeEnfant").
                        GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAgeEnfant.setValeur(WDContexte.getMoiMeme());
                        }

                  }//FIN OBJET GWDSAI_Age_Enfants1 GWDSAI_Age_Enfants1
                  public GWDSAI_Age_Enfants1 mWD_SAI_Age_Enfants1=new GWDSAI_Age_Enfants1();


            /**
             * Entry field for the co-borrower's number of children, bound to
             * COEMPRNTEUR.nNombreEnfant. Label 84 pixels plus input 59 pixels gives the 143-pixel
             * width.
             */
            class GWDSAI_Nbre_EnfantC1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
                  {//DEBUT Composant GWDSAI_Nbre_EnfantC1
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setRectLibelle(0,2,84,21);
                        super.setRectCompPrincipal(84,2,59,21);
                        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                        super.setQuid(2378184025323926060L);

                        super.setChecksum("2029123457");
                        super.setNom("SAI_Nbre_EnfantC1");
                        super.setType(20001);
                        super.setBulle("");
                        super.setLibelle("Nbres Enfants");
                        super.setMenuContextuelSysteme();
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setDndCible(0);
                        super.setDndSource(0);
                        super.setTaille(0);
                        super.setNavigable(true);
                        super.setEtatInitial(0);
                        // Placed at y=128, three pixels below the borrower fields at y=125, on the
                        // right-hand co-borrower column starting at x=593.
                        super.setPositionInitiale(593,128);
                        super.setTailleInitiale(143,25);
                        super.setValeurInitiale("");
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setMotDePasse(false);
                        super.setLiaisonVariable("COEMPRNTEUR.nNombreEnfant");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(12);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setIndication("");
                        super.setBoutonCalendrier(false);
                        super.setNumTab(7);
                        super.setModeAscenseur(2,2);
                        super.setDefilementHorizontal(true);
                        super.setDefilementVertical(false);
                        super.setSaisieObligatoire(false);
                        super.setEffacementAutomatique(false);
                        super.setFinSaisieAutomatique(false);
                        super.setLettreAppel(65535);
                        super.setSelectionEnAffichage(true);
                        super.setNullSiVide(false);
                        super.setPersistant(false);
                        super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                        super.setRetraitGauche(2);
                        super.setMiseABlancSiZero(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),4,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
                        super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
                        super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
                        super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        super.activerEcouteurModification();
                        }

                  public void init()
                        {
                        super.init();
                        // Reads from vWD_COEMPRNTEUR, not vWD_EMPRUNTEUR: this field belongs to
                        // the co-borrower column, and its checkType target is still
                        // GWDCST_Emprunteur, so both parties share one structure type.
                        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nNombreEnfant);
                        }

                  public void modification()
                        {
                        super.modification();
                        // Co-borrower's child count is written back here; keep the variable in
                        // step with setLiaisonVariable("COEMPRNTEUR.nNombreEnfant") and with
                        // init(), or the value shown and the value stored diverge.
                        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nNombreEnfant.setValeur(WDContexte.getMoiMeme());
                        }

                  }//FIN OBJET GWDSAI_Nbre_EnfantC1 GWDSAI_Nbre_EnfantC1
                  public GWDSAI_Nbre_EnfantC1 mWD_SAI_Nbre_EnfantC1=new GWDSAI_Nbre_EnfantC1();


            /**
             * Entry field for the co-borrower's children ages, bound to COEMPRNTEUR.sAgeEnfant;
             * same 71 + 181 = 252 pixel layout as the borrower's ages field.
             */
            class GWDSAI_Age_EnfantsC1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
                  {//DEBUT Composant GWDSAI_Age_EnfantsC1
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setRectLibelle(0,2,71,21);
                        super.setRectCompPrincipal(71,2,181,21);
                        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                        super.setQuid(2378184025324057147L);

                        super.setChecksum("2029254544");
                        super.setNom("SAI_Age_EnfantsC1");
                        super.setType(20001);
                        super.setBulle("");
                        super.setLibelle("Age Enfants");
                        super.setMenuContextuelSysteme();
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setDndCible(0);
                        super.setDndSource(0);
                        super.setTaille(0);
                        super.setNavigable(true);
                        super.setEtatInitial(0);
                        // Sits right of the co-borrower count field: 593 + 143 = 736, leaving a
                        // 17-pixel gap to x=753.
                        super.setPositionInitiale(753,128);
                        super.setTailleInitiale(252,25);
                        super.setValeurInitiale("");
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setMotDePasse(false);
                        super.setLiaisonVariable("COEMPRNTEUR.sAgeEnfant");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(13);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setIndication("");
                        super.setBoutonCalendrier(false);
                        super.setNumTab(8);
                        super.setModeAscenseur(2,2);
                        super.setDefilementHorizontal(true);
                        super.setDefilementVertical(false);
                        super.setSaisieObligatoire(false);
                        super.setEffacementAutomatique(false);
                        super.setFinSaisieAutomatique(false);
                        super.setLettreAppel(65535);
                        super.setSelectionEnAffichage(true);
                        super.setNullSiVide(false);
                        super.setPersistant(false);
                        super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                        super.setRetraitGauche(2);
                        super.setMiseABlancSiZero(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),4,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
                        super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
                        super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
                        super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        super.activerEcouteurModification();
                        }

                  public void init()
                        {
                        super.init();
                        // Co-borrower's children ages are loaded from vWD_COEMPRNTEUR; the field's
                        // name ends in C1 for the co-borrower column, while the matching borrower
                        // field ends in 1 only.
                        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAgeEnfant);
                        }

                  public void modification()
                        {
                        super.modification();
                        // Stores the edited text in the co-borrower's sAgeEnfant; must stay on
                        // vWD_COEMPRNTEUR so the borrower's ages in GWDSAI_Age_Enfants1 are not
                        // overwritten.
                        GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sAgeEnfant.setValeur(WDContexte.getMoiMeme());
                        }

                  }//FIN OBJET GWDSAI_Age_EnfantsC1 GWDSAI_Age_EnfantsC1
                  public GWDSAI_Age_EnfantsC1 mWD_SAI_Age_EnfantsC1=new GWDSAI_Age_EnfantsC1();


            /**
             * Entry field for the borrower's number of children, bound to
             * EMPRUNTEUR.nNombreEnfant; first in tab order on this page.
             */
            class GWDSAI_Nbre_Enfant1 extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
                  {//DEBUT Composant GWDSAI_Nbre_Enfant1
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setRectLibelle(0,2,84,21);
                        super.setRectCompPrincipal(84,2,59,21);
                        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                        super.setQuid(2378184025323663885L);

                        super.setChecksum("2028861282");
                        super.setNom("SAI_Nbre_Enfant1");
                        super.setType(20001);
                        super.setBulle("");
                        super.setLibelle("Nbres Enfants");
                        super.setMenuContextuelSysteme();
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setDndCible(0);
                        super.setDndSource(0);
                        super.setTaille(0);
                        super.setNavigable(true);
                        super.setEtatInitial(0);
                        // Borrower column starts at x=123, aligned with the two labels below; 123
                        // + 143 = 266, leaving 17 pixels before the ages field at x=283.
                        super.setPositionInitiale(123,125);
                        super.setTailleInitiale(143,25);
                        super.setValeurInitiale("");
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setMotDePasse(false);
                        super.setLiaisonVariable("EMPRUNTEUR.nNombreEnfant");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(14);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setIndication("");
                        super.setBoutonCalendrier(false);
                        super.setNumTab(5);
                        super.setModeAscenseur(2,2);
                        super.setDefilementHorizontal(true);
                        super.setDefilementVertical(false);
                        super.setSaisieObligatoire(false);
                        super.setEffacementAutomatique(false);
                        super.setFinSaisieAutomatique(false);
                        super.setLettreAppel(65535);
                        super.setSelectionEnAffichage(true);
                        super.setNullSiVide(false);
                        super.setPersistant(false);
                        super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
                        super.setRetraitGauche(2);
                        super.setMiseABlancSiZero(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0),4,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,1,1),0,0,0,0);
                        super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
                        super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
                        super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg",-11d,0));

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        super.activerEcouteurModification();
                        }

                  public void init()
                        {
                        super.init();
                        // Borrower's child count is loaded here; the field reads and writes the
                        // same member as its binding "EMPRUNTEUR.nNombreEnfant".
                        WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nNombreEnfant);
                        }

                  public void modification()
                        {
                        super.modification();
                        // Writes the edited count back to the borrower; paired with init() above.
                        GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nNombreEnfant.setValeur(WDContexte.getMoiMeme());
                        }

                  }//FIN OBJET GWDSAI_Nbre_Enfant1 GWDSAI_Nbre_Enfant1
                  public GWDSAI_Nbre_Enfant1 mWD_SAI_Nbre_Enfant1=new GWDSAI_Nbre_Enfant1();


            /**
             * Static caption "Situation"; it has no binding and no listeners, so activerEcoute is
             * left empty.
             */
            class GWDLIB_Situation2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
                  {//DEBUT Composant GWDLIB_Situation2
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setQuid(2378184025322746271L);

                        super.setChecksum("2027944124");
                        super.setNom("LIB_Situation2");
                        super.setType(3);
                        super.setBulle("");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setLibelle("Situation");
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setEtatInitial(0);
                        super.setPositionInitiale(123,67);
                        super.setTailleInitiale(100,20);
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setCadrageVertical(1);
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(15);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setAnimationInitiale(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS",-11d,0),3,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,0,1),0,0,0,0);
                        super.setTypeAnimation(2);
                        super.setCouleurClignotement(-1);
                        super.setDureeAnimation(300);
                        super.setMiseABlancSiZero(true);

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  /**
                   * Captions take no input, so nothing is registered; the call from
                   * initialiserObjet is kept so all controls follow the same setup order.
                   */
                  public void activerEcoute()
                        {
                        }

                  }//FIN OBJET GWDLIB_Situation2 GWDLIB_Situation2
                  public GWDLIB_Situation2 mWD_LIB_Situation2=new GWDLIB_Situation2();


            /**
             * Static caption "Régime Matrimonial", placed 32 pixels below the "Situation" caption
             * at the same x=123.
             */
            class GWDLIB_Situation4 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
                  {//DEBUT Composant GWDLIB_Situation4
                  public void initialiserObjet()
                        {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());

                        super.setQuid(2380045111164306868L);

                        super.setChecksum("1231169911");
                        super.setNom("LIB_Situation4");
                        super.setType(3);
                        super.setBulle("");
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
                        super.setLibelle("Régime Matrimonial");
                        super.setNote("","");
                        super.setCurseurSouris(0);
                        super.setEtatInitial(0);
                        super.setPositionInitiale(123,99);
                        super.setTailleInitiale(100,20);
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setCadrageVertical(1);
                        super.setTailleMin(0,0);
                        super.setTailleMax(134217727,134217727);
                        super.setVisibleInitial(true);

                        super.setAltitude(16);
                        super.setAncrageInitial(0,1000,1000,1000,1000,0);
                        super.setEllipse(0);
                        super.setAnimationInitiale(false);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS",-11d,0),3,0,8421504);
                        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2d,2d,0,1),0,0,0,0);
                        super.setTypeAnimation(2);
                        super.setCouleurClignotement(-1);
                        super.setDureeAnimation(300);
                        super.setMiseABlancSiZero(true);

                        activerEcoute();

                        super.terminerInitialisation();
                        }

                  public void activerEcoute()
                        {
                        }

                  }//FIN OBJET GWDLIB_Situation4 GWDLIB_Situation4
                  public GWDLIB_Situation4 mWD_LIB_Situation4=new GWDLIB_Situation4();

		/**
		 * Second pane of the tab control, labelled "Situation Familiale"; it owns the sixteen
		 * family-situation fields declared above and registers them in a fixed order.
		 */
		class GWDONG_SansNom1_Volet2 extends WDVoletOnglet
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The tab pane is attached to its enclosing tab control before its label, state
				// and children are set, so the sub-controls join a pane that already has a parent
				// tab.
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Situation Familiale");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Sub-controls must be created and registered before terminerInitialisation closes
				// the pane's setup; adding them afterwards would leave them outside the finished
				// pane.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void initialiserSousObjets()
			{
				// Each child is initialised first and only then registered under its name, so the
				// pane never holds a half-built control; the names passed to ajouterFils are the
				// ones the runtime looks controls up by.
				super.initialiserSousObjets();
				mWD_SAI_Date_MariageC1.initialiserObjet();
				super.ajouterFils("SAI_Date_MariageC1",mWD_SAI_Date_MariageC1);
				mWD_Co_emprunteur3.initialiserObjet();
				super.ajouterFils("Co_emprunteur3",mWD_Co_emprunteur3);
				mWD_LISTE_Situation_FamilleCo.initialiserObjet();
				super.ajouterFils("LISTE_Situation_FamilleCo",mWD_LISTE_Situation_FamilleCo);
				mWD_LISTE_RegimeMatrimonial_CO.initialiserObjet();
				super.ajouterFils("LISTE_RegimeMatrimonial_CO",mWD_LISTE_RegimeMatrimonial_CO);
				mWD_LIB_Situation3.initialiserObjet();
				super.ajouterFils("LIB_Situation3",mWD_LIB_Situation3);
				mWD_LIB_Situation5.initialiserObjet();
				super.ajouterFils("LIB_Situation5",mWD_LIB_Situation5);
				mWD_SAI_Date_Mariage1.initialiserObjet();
				super.ajouterFils("SAI_Date_Mariage1",mWD_SAI_Date_Mariage1);
				mWD_Emprunteur3.initialiserObjet();
				super.ajouterFils("Emprunteur3",mWD_Emprunteur3);
				mWD_LISTE_RegimeMatrimonial.initialiserObjet();
				super.ajouterFils("LISTE_RegimeMatrimonial",mWD_LISTE_RegimeMatrimonial);
				mWD_LISTE_Situation_Famille.initialiserObjet();
				super.ajouterFils("LISTE_Situation_Famille",mWD_LISTE_Situation_Famille);
				mWD_SAI_Age_Enfants1.initialiserObjet();
				super.ajouterFils("SAI_Age_Enfants1",mWD_SAI_Age_Enfants1);
				mWD_SAI_Nbre_EnfantC1.initialiserObjet();
				super.ajouterFils("SAI_Nbre_EnfantC1",mWD_SAI_Nbre_EnfantC1);
				mWD_SAI_Age_EnfantsC1.initialiserObjet();
				super.ajouterFils("SAI_Age_EnfantsC1",mWD_SAI_Age_EnfantsC1);
				mWD_SAI_Nbre_Enfant1.initialiserObjet();
				super.ajouterFils("SAI_Nbre_Enfant1",mWD_SAI_Nbre_Enfant1);
				mWD_LIB_Situation2.initialiserObjet();
				super.ajouterFils("LIB_Situation2",mWD_LIB_Situation2);
				mWD_LIB_Situation4.initialiserObjet();
				super.ajouterFils("LIB_Situation4",mWD_LIB_Situation4);
			}
		}
		/** 
		 *   ONG_SansNom1_Volet2
		 */
		public GWDONG_SansNom1_Volet2 mWD_ONG_SansNom1_Volet2 = new GWDONG_SansNom1_Volet2();

		/**
		 * Entry field labelled "Profession", bound to EMPRUNTEUR.sProfession; it reads the value
		 * from the shared borrower object when initialised and writes it back on every change.
		 */
		class GWDSAI_Adresse4 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 328, 21);
				// Putting the field in the mWD_GR_RAZ group lets it be handled together with the
				// other fields of that group.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3242407186035985136L);
				super.setChecksum("1238935208");
				super.setNom("SAI_Adresse4");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Profession ");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 128);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name given here must match the member read in init and written in
				// modification, otherwise display and storage would refer to different data.
				super.setLiaisonVariable("EMPRUNTEUR.sProfession");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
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
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1) ,0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Edt.png", new int[] {1,4,1,2,0,2,1,4,1} ,new int[] {4,4,4,4,} , 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// The change listener is switched on before initialisation ends, so modification
				// runs for edits made once the control is live.
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Loads the current profession from the borrower object into this field when the
			 * window starts.
			 */
			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// getInstance is called first so the project object holding vWD_EMPRUNTEUR exists
				// before its static member is read; checkType fails rather than returning a wrong
				// type if the variable does not hold a GWDCST_Emprunteur.
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sProfession);
			}
			/**
			 * Copies the field's new content back into the borrower's profession after every edit,
			 * keeping the shared object in step with the screen.
			 */
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sProfession.setValeur(WDContexte.getMoiMeme());
			}
			/**
			 * Only modification events are subscribed to, so among this field's own handlers only
			 * modification fires on user input.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}
		/** 
		 *   SAI_Adresse4
		 */
		public GWDSAI_Adresse4 mWD_SAI_Adresse4 = new GWDSAI_Adresse4();

		/**
		 * Entry field labelled "Employeur", bound to EMPRUNTEUR.sEmployeur; same read-on-init,
		 * write-on-change pattern as the profession field, placed just below it with the next tab
		 * index.
		 */
		class GWDSAI_Employeur4 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 328, 21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3242407186036116224L);
				super.setChecksum("1239066296");
				super.setNom("SAI_Employeur4");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Employeur");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 157);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sEmployeur");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab indices 10, 11 and then 16 give the keyboard order between the three fields;
				// other controls may sit in the gap.
				super.setNumTab(11);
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
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1) ,0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Edt.png", new int[] {1,4,1,2,0,2,1,4,1} ,new int[] {4,4,4,4,} , 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Fills the field from the borrower's employer value when the window starts.
			 */
			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// Ensures the project object is created before the static borrower variable is
				// read.
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmployeur);
			}
			/**
			 * Writes each edit back to the borrower's employer member.
			 */
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmployeur.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}
		/** 
		 *   SAI_Employeur4
		 */
		public GWDSAI_Employeur4 mWD_SAI_Employeur4 = new GWDSAI_Employeur4();

		/**
		 * Entry field labelled "Code postal", bound to EMPRUNTEUR.xCodePostalEmployeur; it is
		 * narrower than the other two fields (202 wide against 412) and uses a different input
		 * mask.
		 */
		class GWDSAI_Code_postal4 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 118, 21);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(3242407186036902703L);
				super.setChecksum("1239852775");
				super.setNom("SAI_Code_postal4");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Code postal");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Unlike the two text fields, which pass 0 here, this field passes 5 to setTaille.
				super.setTaille(5);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 186);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.xCodePostalEmployeur");
				super.setTypeSaisie(0);
				// Input mask "29" differs from the "0" used by the text fields, so entry here is
				// constrained differently from the free-text fields.
				super.setMasqueSaisie(new WDChaineU("29"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(16);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				// Automatic clearing is off here while the two text fields have it on, so entering
				// this field does not clear its existing content.
				super.setEffacementAutomatique(false);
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
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1) ,0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Edt.png", new int[] {1,4,1,2,0,2,1,4,1} ,new int[] {4,4,4,4,} , 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulateurPret\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Fills the postal code from the borrower object when the window starts.
			 */
			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xCodePostalEmployeur);
			}
			/**
			 * Writes each edit of the postal code back to the borrower object.
			 */
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xCodePostalEmployeur.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}
		/** 
		 *   SAI_Code_postal4
		 */
		public GWDSAI_Code_postal4 mWD_SAI_Code_postal4 = new GWDSAI_Code_postal4();

		public GWDSAI_Date_Entree4 mWD_SAI_Date_Entree4 = new GWDSAI_Date_Entree4();

		class GWDSAI_Date_Entree4 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				// Base initialisation runs first and terminerInitialisation() last; every property
				// setter goes between them.
				super.initialiserObjet();
				// Links the control to its enclosing window; this must come before any setting
				// that refers to the window or its group.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 118, 21);
				// Puts the field in GR_RAZ with the category list, so any action on that group
				// reaches both controls.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186037099327L);
				super.setChecksum("1240142321");
				super.setNom("SAI_Date_Entree4");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Date d'Entrée");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 216);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.dDateEntréeEmployeur");
				super.setTypeSaisie(2);
				// Stored format is year, month, day (for example 20240315), which matches what the
				// bound variable receives; the popup calendar uses the same format, and the two
				// must agree.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setTailleMin(0, 0);
				// Upper size limit of 134217727 (2^27 - 1) in each direction, which leaves the
				// field's size effectively unlimited.
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(true);
				super.setNumTab(17);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				// An empty field keeps its empty value instead of becoming null, so the bound
				// variable gets the empty value.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				// With this setting, a zero value is shown as an empty field.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0d, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				// Texture path is absolute on the build machine; the image is only found if that
				// exact path exists where the window runs.
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0d, 0));
				// Must come before terminerInitialisation() so the modification listener is
				// already attached when the field is set up.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// Called before reading vWD_EMPRUNTEUR so the project object, which holds the
				// shared borrower, is in place first.
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies the borrower's employer-entry date into this field when the field is
				// initialised, so the field starts from the shared EMPRUNTEUR state, not from its
				// empty initial value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateEntreeEmployeur);
			}

			@Override
			public void modification()
			{
				super.modification();
				// Same ordering as in init(): the project instance is requested before the shared
				// borrower is touched.
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the field back into the shared borrower on every change, the reverse of
				// init(); together they keep field and EMPRUNTEUR.dDateEntréeEmployeur in step.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateEntreeEmployeur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Listens for modification events only; without this, modification() would never
				// run and edits would not reach the borrower.
				super.activerEcouteurModification();
			}

			@Override
			public WDCalendrier creerChampCalendrierPopup()
			{
				// Builds the popup calendar opened by the calendar button; it carries the same
				// name as the date field it belongs to.
				return new WDCalendrier()
				{

					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
						super.setQuid(2934116095718340824L);
						super.setChecksum("1204068261");
						super.setNom("SAI_Date_Entree4");
						super.setType(47);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("", "");
						super.setCouleur(0);
						super.setCouleurFond(-1);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0, 26);
						super.setTailleInitiale(0, 0);
						super.setPlan(0);
						super.setImage("");
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0, 0);
						// Here the limit is Integer.MAX_VALUE, which also leaves the calendar's
						// size effectively unlimited.
						super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
						super.setVisibleInitial(true);
						// Must match the stored format of the owning date field so a date picked
						// here is read back correctly.
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true, true, true);
						super.setFormatAffichageMois("MMMM AAAA");
						super.setParamBtnAjourdhui(true, "Aujourd\'hui");
						super.setPresenceLibelle(false);
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 2.0d, 2.0d, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), -1);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 2.0d, 2.0d, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 2.0d, 2.0d, 1, 1), -234881024, 0, null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 2.0d, 2.0d, 1, 1), -251658240, 0, null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), -1, -1, null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2.0d, 2.0d, 1, 1), 11337689, -1, null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2.0d, 2.0d, 1, 1), 11337689, -1, null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 2.0d, 2.0d, 1, 1), 16777215, 12632256, creerPolice_GEN("", 0.0d, 2, 4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 2.0d, 2.0d, 1, 1), 16771031, 16777215, null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 2.0d, 2.0d, 1, 1), -1, 0, null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 2.0d, 2.0d, 1, 1), -184549376, 0, null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), -1, 0, "", "");
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), -1, -1, null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 2.0d, 2.0d, 1, 1), -1, 0, null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), -1, -1, null);
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}

		}

		public GWDLIB_Cat_Prof13 mWD_LIB_Cat_Prof13 = new GWDLIB_Cat_Prof13();

		/**
		 * Static caption shown in front of the category list; it is not bound to any variable.
		 */
		class GWDLIB_Cat_Prof13 extends WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186037230399L);
				super.setChecksum("1240180927");
				super.setNom("LIB_Cat_Prof13");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Catégorie Professionnelle");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 71);
				super.setTailleInitiale(139, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0d, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: static labels register no event listener.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDLIB_Cat_Prof14 mWD_LIB_Cat_Prof14 = new GWDLIB_Cat_Prof14();

		/**
		 * Static caption shown in front of the work-contract line; it is not bound to any
		 * variable.
		 */
		class GWDLIB_Cat_Prof14 extends WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186037361471L);
				super.setChecksum("1240311999");
				super.setNom("LIB_Cat_Prof14");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Contrat de Travail");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(174, 97);
				super.setTailleInitiale(139, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0d, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 0, 1), 0, 0, 0, 0);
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

		public GWDEmprunteur9 mWD_Emprunteur9 = new GWDEmprunteur9();

		/**
		 * Static heading of the borrower section, set in a larger 19-size font.
		 */
		class GWDEmprunteur9 extends WDLibelle
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186036509456L);
				super.setChecksum("1239459984");
				super.setNom("Emprunteur9");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(317, 36);
				super.setTailleInitiale(171, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.0d, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2.0d, 2.0d, 0, 1), 0, 0, 0, 0);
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

		public GWDLISTE_Categ_Pro_EM1 mWD_LISTE_Categ_Pro_EM1 = new GWDLISTE_Categ_Pro_EM1();

		class GWDLISTE_Categ_Pro_EM1 extends WDListe
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Same group as the entry-date field; both are handled together through GR_RAZ.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186036640528L);
				super.setChecksum("1239592880");
				super.setNom("LISTE_Categ_Pro_EM1");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(317, 71);
				super.setTailleInitiale(141, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("EMPRUNTEUR.sCategoriePro");
				// Choices are separated by CRLF and kept in this order, since setTriee(false)
				// leaves them unsorted; adding or renaming an entry changes what can be stored in
				// sCategoriePro.
				super.setContenuInitial("Artisan\r\nAgent de maîtrise\r\nAssimilé Cadre\r\nAutre\r\nCadre\r\nCommerçant\r\nDemandeur d\'emploi\r\nDirigeant\r\nEmployé\r\nEtudiant(e)\r\nExploitant agricole\r\nFonctionnaire\r\nFonctionnaire hors classe A\r\nHomme/Femme au foyer\r\nIntermittent\r\nMilitaire\r\nOuvrier\r\nProfession libérale\r\nRetraité (cadre ou assimilé)\r\nSans Activité\r\nSans Profession");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNombreColonne(1);
				super.setNumTab(14);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				// The list does not hand back a value for programmatic use; the selection is
				// passed to the borrower by hand in selectionLigne().
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2.0d, 2.0d, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_SimulPretMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the borrower's stored category into the list at start, so a value set
				// elsewhere shows as the current selection.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCategoriePro);
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				// Stores the chosen category in the shared borrower each time a row is selected;
				// with no selection listener this would never be called.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCategoriePro.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Listens for selection events, the hook that drives selectionLigne().
				super.activerEcouteurSelection();
			}

		}
		
		
		/**
		 * Drop-down list of contract types, bound to EMPRUNTEUR.sTypeContrat. A row selection
		 * writes straight back to the borrower.
		 */
		class GWDLISTE_Contrat_EM1 extends WDListe {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The window and group are set first so that the remaining setters apply to a
				// control already attached to its parent.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186036771615L);
				super.setChecksum("1239723967");
				super.setNom("LISTE_Contrat_EM1");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(317, 97);
				super.setTailleInitiale(141, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				// This binding string and the field read in init and selectionLigne must name the
				// same borrower member, or display and write-back diverge.
				super.setLiaisonVariable("EMPRUNTEUR.sTypeContrat");
				// Items are separated by CRLF, giving 17 entries with "Autre" first.
				// setTriee(false) below keeps this order, so any code relying on row positions
				// depends on it.
				super.setContenuInitial("Autre\r\nCDD\r\nCDI (essai terminé)\r\nCDI (essai en cours)\r\nCNE\r\nGérant de société salarié\r\nGérant de société non salarié\r\nIntérimaire\r\nIntermittent du spectacle\r\nInactifs avec revenus\r\nInactifs sans revenus\r\nInvalide/Handicapé\r\nRetraité/Pré-retraité\r\nRMI/RSA\r\nSaisonnier\r\nSans Profession\r\nTravailleur Non Salarié");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNombreColonne(1);
				// Tab order on this tab runs 2 and 3 for the co-borrower fields, then 12, 13 and
				// 15 for the borrower fields.
				super.setNumTab(15);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), -1, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2.0d, 2.0d, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				// Listeners are registered before terminerInitialisation so that the selection or
				// modification events of this control are wired once setup completes.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// getInstance is called only for its side effect. It makes sure the project object
				// exists before its static vWD_EMPRUNTEUR field is read.
				GWDPFox_Simulateur_Mac.getInstance();
				// checkType treats the stored borrower as a GWDCST_Emprunteur before
				// mWD_sTypeContrat is accessed.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTypeContrat);
			}

			@Override
			public void selectionLigne() {
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTypeContrat.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurSelection();			
			}
		} // fin classe
		/**
		 * Created with the outer window instance. Because this is a field initializer, the control
		 * exists as soon as the window object is constructed.
		 */
		public GWDLISTE_Contrat_EM1 mWD_LISTE_Contrat_EM1 = new GWDLISTE_Contrat_EM1();

		
		/**
		 * Entry field for the employer's town, bound to EMPRUNTEUR.sVilleEmployeur.
		 */
		class GWDSAI_Ville4 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// The label and input rectangles share the control width. Here 43 + 138 = 181, the
				// width given to setTailleInitiale. Keep these values in step when resizing.
				super.setRectLibelle(0, 2, 43, 21);
				super.setRectCompPrincipal(43, 2, 138, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186036247296L);
				super.setChecksum("1239197368");
				super.setNom("SAI_Ville4");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Ville");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(405, 186);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sVilleEmployeur");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((new WDChaineU("0")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(12);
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
				super.setMasqueAffichage((new WDChaineU("")));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1,
	2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Loads the borrower's employer town into the field when it is displayed.
			 */
			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVilleEmployeur);
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVilleEmployeur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();			
			}

		} // fin class
		public GWDSAI_Ville4 mWD_SAI_Ville4 = new GWDSAI_Ville4();

		
		
		
		
		/**
		 * Entry field for seniority in months, bound to EMPRUNTEUR.nAnciennetée. The member read
		 * and written in code is mWD_nAnciennetee, without the accent.
		 */
		class GWDSAI_Anciennete6 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Here the label takes 99 and the input 82, again totalling the 181 width.
				super.setRectLibelle(0, 2, 99, 21);
				super.setRectCompPrincipal(99, 2, 82, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186036378368L);
				super.setChecksum("1239328440");
				super.setNom("SAI_Anciennete6");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Ancienneté en mois");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(405, 215);
				super.setTailleInitiale(181, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.nAnciennetée");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((new WDChaineU("0")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				// Placeholder text shown while the field is empty. It is not a value written to
				// the borrower.
				super.setIndication("Nbre mois");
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
				super.setMasqueAffichage((new WDChaineU("")));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1,
	2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies the stored seniority into the field when it is displayed.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nAnciennetee);
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nAnciennetee.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();			
			}

		} // fin class
		public GWDSAI_Anciennete6 mWD_SAI_Anciennete6 = new GWDSAI_Anciennete6();

		
		

		/**
		 * Entry field labelled "Profession ", bound to COEMPRNTEUR.sProfession. It reads and
		 * writes the co-borrower object, not the borrower object.
		 */
		class GWDSAI_Adresse3 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Here the label takes 84 and the input 328, totalling the 412 width set in
				// setTailleInitiale.
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 328, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186034477730L);
				super.setChecksum("1237427802");
				super.setNom("SAI_Adresse3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Profession ");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(627, 127);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sProfession");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((new WDChaineU("0")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				super.setMasqueAffichage((new WDChaineU("")));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1,
	2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The co-borrower is also checked as a GWDCST_Emprunteur, so both parties share
				// the same member layout.
				moiMeme.setValeur(
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sProfession);
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sProfession.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();			
			}

		} // fin class
		public GWDSAI_Adresse3 mWD_SAI_Adresse3 = new GWDSAI_Adresse3();

		



		/**
		 * Entry field for the co-borrower's employer, bound to COEMPRNTEUR.sEmployeur, with the
		 * same 84 + 328 = 412 layout as the profession field above it.
		 */
		class GWDSAI_Employeur3 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 328, 21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186034608802L);
				super.setChecksum("1237558874");
				super.setNom("SAI_Employeur3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Employeur");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// It sits 29 pixels below the profession field, at 156 against 127, matching the
				// 25-pixel height plus spacing.
				super.setPositionInitiale(627, 156);
				super.setTailleInitiale(412, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sEmployeur");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((new WDChaineU("0")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				super.setMasqueAffichage((new WDChaineU("")));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0), 4, 0, 8421504 );
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1,
	2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg", -11.0D, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the co-borrower's employer into the field when it is displayed.
				moiMeme.setValeur(
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmployeur);
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sEmployeur.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();			
			}

		} // fin class
		public GWDSAI_Employeur3 mWD_SAI_Employeur3 = new GWDSAI_Employeur3();
        
		class GWDSAI_Code_postal3 extends WDChampSaisieSimple
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Label takes the first 84 pixels and the input area starts right after it at 84,
				// inside the 202-pixel-wide control.
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 118, 21);
				// Attaching the field to mWD_GR_RAZ lets group-level operations act on it together
				// with the other input fields.
				super
					.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186035395297L);
				super.setChecksum("1238345369");
				super.setNom("SAI_Code_postal3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Code postal");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Five characters maximum, matching a five-digit postal code.
				super.setTaille(5);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Sits 30 pixels above the entry date field placed at 627, 215.
				super.setPositionInitiale(627, 185);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The binding name spells the variable COEMPRNTEUR as the project does; init and
				// modification read and write the same member directly.
				super
					.setLiaisonVariable("COEMPRNTEUR.xCodePostalEmployeur");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("29"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(14);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order 8 places this field just before the entry date, which uses 9.
				super.setNumTab(8);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0xFFFF);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0x2d2d2d,
						creerPolice_GEN("MS Shell Dlg", -11.0D, 0x0),
						4,
						0,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						0xb4b4b4,
						0x343434,
						-1,
						2.0D,
						2.0D,
						1,
						1),
					0,
					0,
					0,
					0);
				super.setCadreInterne(
					WDCadreFactory.creerCadre_GEN(
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Edt.png",
						new int[] {1,4,1,2,0,2,1,4,1},
						new int[] {4,4,4,4},
						0xffffff,
						1,
						5));
				super
					.setStyleAscenseur9Images(
						0xffffff,
						0xebebeb,
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Scroll_V.gif",
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Scroll_H.gif",
						0);
				super
					.setStyleSaisie(0x2d2d2d, creerPolice_GEN("MS Shell Dlg", -11.0D, 0x0));
				
				// Listeners are activated before terminerInitialisation so that modification() is
				// wired once the field is complete.
				activerEcoute();
				super.terminerInitialisation();
			}
		
			@Override
			public void activerEcoute()
			{
				// Only modification events are listened to, which is what drives modification()
				// and the write-back to the record.
				super.activerEcouteurModification();
			}
		
			@Override
			public void init()
			{
				super.init();
				
			    MoiMeme vWD_AffectationVariable = WDContexte.getMoiMeme();
			    // getInstance is called only for its side effect, so that the project object
			    // exists before its static vWD_COEMPRNTEUR is read.
			    GWDPFox_Simulateur_Mac.getInstance();
			    // Loads the field from the co-borrower's employer postal code when the field is
			    // initialised; checkType makes the call depend on vWD_COEMPRNTEUR holding a
			    // GWDCST_Emprunteur.
			    vWD_AffectationVariable.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xCodePostalEmployeur);
			}
			
			@Override
			public void modification()
			{
				super.modification();
			    // getInstance is called only for its side effect, so that the project object
			    // exists before its static vWD_COEMPRNTEUR is read.
			    GWDPFox_Simulateur_Mac.getInstance();
			    // Writes every edit straight back to the co-borrower's postal code, so the
			    // variable follows the field keystroke by keystroke rather than on validation.
			    GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xCodePostalEmployeur.setValeur(WDContexte.getMoiMeme());
			}
		}
		
		/**
		 * Champ de saisie du code postal de l'employeur du co-emprunteur
		 */
		public GWDSAI_Code_postal3 mWD_SAI_Code_postal3 = new GWDSAI_Code_postal3();
		
		class GWDSAI_Date_Entree3 extends WDChampSaisieSimple
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 84, 21);
				super.setRectCompPrincipal(84, 2, 118, 21);
				// Same group as the postal code field, so both are handled together through
				// mWD_GR_RAZ.
				super
					.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(3242407186035591905L);
				super.setChecksum("1238634899");
				super.setNom("SAI_Date_Entree3");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Date d'Entrée");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Zero leaves the length to the date input type set below.
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(627, 215);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound variable named with its accented spelling, while the Java member read in
				// init and written in modification is mWD_dDateEntreeEmployeur.
				super
					.setLiaisonVariable("COEMPRNTEUR.dDateEntréeEmployeur");
				super.setTypeSaisie(2);
				// The stored format must match the one set on the popup calendar, otherwise a date
				// picked there would not round-trip through this field.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(15);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				// Enabling the button is what makes creerChampCalendrierPopup used.
				super.setBoutonCalendrier(true);
				super.setNumTab(9);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0xFFFF);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				// An empty or zero date is shown blank instead of as a zero date.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0x2d2d2d,
						creerPolice_GEN("Trebuchet MS", -11.0D, 0x0),
						4,
						0,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						0xb4b4b4,
						0x343434,
						-1,
						2.0D,
						2.0D,
						1,
						1),
					0,
					0,
					0,
					0);
				super.setCadreInterne(
					WDCadreFactory.creerCadre_GEN(
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Edt.png",
						new int[] {1,4,1,2,0,2,1,4,1},
						new int[] {4,4,4,4},
						0xffffff,
						1,
						5));
				super
					.setStyleAscenseur9Images(
						0xffffff,
						0xebebeb,
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Scroll_V.gif",
						"D:\\Mes Projets\\Version_DemoCourtage\\iStyle_Scroll_H.gif",
						0);
				super
					.setStyleSaisie(0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0D, 0x0));
				
				// Same order as the postal code field: listeners first, then end of
				// initialisation.
				activerEcoute();
				super.terminerInitialisation();
			}
		
			@Override
			public void activerEcoute()
			{
				// Modification listener is required for the write-back done in modification().
				super.activerEcouteurModification();
			}
			
			/**
			 * Builds the popup calendar opened by the calendar button enabled in initialiserObjet;
			 * without that button this factory is not reached.
			 */
			@Override
			public WDCalendrier creerChampCalendrierPopup() {
				return new WDCalendrier() {
					 @Override
					 public void initialiserObjet()
			         {
			             super.initialiserObjet();
			         
			            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
			            super.setQuid(2934116095718340824L);
			            super.setChecksum("1204068261");
			            // The popup carries the name of the field it serves, not a name of its
			            // own.
			            super.setNom("SAI_Date_Entree3");
			            super.setType(47);
			            super.setBulle("");
			            super.setLibelle("");
			            super.setMenuContextuelSysteme();
			            super.setNote("", "");
			            super.setCouleur(0);
			            super.setCouleurFond(-1);
			            super.setNavigable(true);
			            super.setEtatInitial(0);
			            super.setPositionInitiale(0,26);
			            super.setTailleInitiale(0,0);
			            super.setPlan(0);
			            super.setImage("");
			            super.setBorneMin("");
			            super.setBorneMax("");
			            super.setTailleMin(0, 0);
			            super.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			            super.setVisibleInitial(true);
			            // Kept identical to the stored format of SAI_Date_Entree3, which this
			            // popup fills.
			            super.setFormatMemorise("AAAAMMJJ");
			            super.setAltitude(0);
			            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			            super.setMultiselection(false);
			            super.setDateDebut("");
			            super.setDateFin("");
			            super.setNumTab(0);
			            super.setModeSelection(0);
			            super.setLettreAppel(0);
			            super.setPremierJourSemaine(1);
			            super.setParamJourHorsMois(true,true,true);
			            super.setFormatAffichageMois("MMMM AAAA");
			            super.setParamBtnAjourdhui(true,"Aujourd'hui");
			            super.setPresenceLibelle(false);
			            super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 0xf0f0f0, 2.0d, 2.0d, 1, 1),0xf0f0f0,0,creerPolice_GEN("MS Shell Dlg", -11.0d, 0),-1);
			            super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 2.0d, 2.0d, 1, 1),-1,0,creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
			            super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 2.0d, 2.0d, 1, 1),-234881024,0,null);
			            super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 2.0d, 2.0d, 1, 1),-251658240,0,null);
			            super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1),-1,-1,null);
			            super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2.0d, 2.0d, 1, 1),11337689,-1,null);
			            super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 2.0d, 2.0d, 1, 1),11337689,-1,null);
			            super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 0xffffff, 2.0d, 2.0d, 1, 1),0xffffff,0xc0c0c0,creerPolice_GEN("", 0.0d, 2, 4));
			            super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 2.0d, 2.0d, 1, 1),16771031,0xffffff,null);
			            super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 0xff, 0xff, -1, 2.0d, 2.0d, 1, 1),-1,0,null);
			            super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 2.0d, 2.0d, 1, 1),-184549376,0,null);
			            super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1),-1,0,"","");
			            super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1),-1,-1,null);
			            super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 2.0d, 2.0d, 1, 1),-1,0,null);
			            super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1),-1,-1,null);
			            
			            activerEcoute();
			            super.terminerInitialisation();
			            
			         }
					};
			}
			
			@Override
			public void init()
			{
				super.init();
				
			    MoiMeme vWD_AffectationVariable = WDContexte.getMoiMeme();
			    GWDPFox_Simulateur_Mac.getInstance();
			    // Loads the entry date from the co-borrower record on init; the field stores it as
			    // AAAAMMJJ, so the record value is expected in that format.
			    vWD_AffectationVariable.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateEntreeEmployeur);
			}
			
			@Override
			public void modification()
			{
				super.modification();
			    GWDPFox_Simulateur_Mac.getInstance();
			    // Pushes each edit of the date back into the co-borrower record at once; both
			    // directions must keep using mWD_dDateEntreeEmployeur or field and record drift
			    // apart.
			    GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateEntreeEmployeur.setValeur(WDContexte.getMoiMeme());
			}
		}
		
		public GWDSAI_Date_Entree3 mWD_SAI_Date_Entree3 = new GWDSAI_Date_Entree3();
		
		/**
		 * Caption for the professional category, placed at 627, 70 above the work contract
		 * caption.
		 */
		class GWDLIB_Cat_Prof11 extends WDLibelle
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186035722992L);
				super.setChecksum("1238673520");
				super.setNom("LIB_Cat_Prof11");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Catégorie Professionnelle");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(627, 70);
				super.setTailleInitiale(139, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0x2d2d2d,
						-1,
						creerPolice_GEN("Trebuchet MS", -11.0D, 0x0),
						3,
						0,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						0xb4b4b4,
						0x343434,
						-1,
						2.0D,
						2.0D,
						0,
						1),
					0,
					0,
					0,
					0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				
				activerEcoute();
				super.terminerInitialisation();
			}
		
			/**
			 * Static label: no events to listen to, so nothing is activated.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		
		public GWDLIB_Cat_Prof11 mWD_LIB_Cat_Prof11 = new GWDLIB_Cat_Prof11();
		
		/**
		 * Caption for the work contract, placed 26 pixels below the professional category caption.
		 */
		class GWDLIB_Cat_Prof12 extends WDLibelle
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186035854064L);
				super.setChecksum("1238804592");
				super.setNom("LIB_Cat_Prof12");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Contrat de Travail");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(627, 96);
				super.setTailleInitiale(139, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0x2d2d2d,
						-1,
						creerPolice_GEN("Trebuchet MS", -11.0D, 0x0),
						3,
						0,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						0xb4b4b4,
						0x343434,
						-1,
						2.0D,
						2.0D,
						0,
						1),
					0,
					0,
					0,
					0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				
				activerEcoute();
				super.terminerInitialisation();
			}
		
			/**
			 * Static label: no events to listen to, so nothing is activated.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		
		public GWDLIB_Cat_Prof12 mWD_LIB_Cat_Prof12 = new GWDLIB_Cat_Prof12();
		
		/**
		 * Section title identifying the block as the co-borrower's, drawn larger than the other
		 * captions.
		 */
		class GWDCo_emprunteur9 extends WDLibelle
		{
		
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super
					.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(3242407186035264209L);
				super.setChecksum("1238214737");
				super.setNom("Co_emprunteur9");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(768, 37);
				super.setTailleInitiale(145, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super
					.setStyleLibelle(
						0xc58b52,
						-1,
						creerPolice_GEN("MS Shell Dlg", -19.0D, 0x0),
						3,
						2,
						0x808080);
				super.setCadreExterieur(
					WDCadreFactory.creerCadre_GEN(
						1,
						-234881024,
						-218103808,
						-1,
						2.0D,
						2.0D,
						0,
						1),
					0,
					0,
					0,
					0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				
				activerEcoute();
				super.terminerInitialisation();
			}
		
			/**
			 * Static title label: no events to listen to, so nothing is activated.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Last control of the tab; every field above is created when the tab object is created.
		 */
		public GWDCo_emprunteur9 mWD_Co_emprunteur9 = new GWDCo_emprunteur9();
		/**
		 * This is a single-column, single-selection list of professional categories, bound to the
		 * borrower's sCategoriePro.
		 */
		class GWDLISTE_Categ_Pro_CO1 extends WDListe
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
		            super.setQuid(3242407186035002034L);
		            super.setChecksum("1237954386");
				    super.setNom("LISTE_Categ_Pro_CO1");
		            super.setType(7);
		            super.setBulle("");
				    super.setLibelle("&Liste");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(770,70);
				    super.setTailleInitiale(141,20);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    // The variable link names the same field that init and selectionLigne read and
				    // write by hand. If the field is renamed, both places must change together.
				    super.setLiaisonVariable("COEMPRNTEUR.sCategoriePro");
		            // The rows are separated by CRLF, one entry per line, 21 entries in all. With
		            // setTriee(false) they are shown in the order written here. A value stored in
		            // sCategoriePro is shown by init only if it matches one of these rows.
		            super.setContenuInitial("Artisan\r\nAgent de ma\u00eetrise\r\nAssimil\u00e9 Cadre\r\nAutre\r\nCadre\r\nCommer\u00e7ant\r\nDemandeur d'emploi\r\nDirigeant\r\nEmploy\u00e9\r\nEtudiant(e)\r\nExploitant agricole\r\nFonctionnaire\r\nFonctionnaire hors classe A\r\nHomme/Femme au foyer\r\nIntermittent\r\nMilitaire\r\nOuvrier\r\nProfession lib\u00e9rale\r\nRetrait\u00e9 (cadre ou assimil\u00e9)\r\nSans Activit\u00e9\r\nSans Profession");
				    super.setTriee(false);
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(19);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setNombreColonne(1);
				    super.setNumTab(6);
				    super.setMultiSelection(false);
				    super.setModeAscenseur(2,2);
				    super.setLettreAppel(65535);
				    super.setRetourneValeurProgrammation(false);
				    super.setPersistant(false);
				    super.setPresenceLibelle(false);
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),-1,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,0x00B4B4B4,0x00343434,0x00EBEBEB,2.0,2.0,1,1));
					super.setStyleElement(0x002D2D2D,0x00EBEBEB,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),18);
				    super.setStyleAscenseur9Images(0x00EBEBEB,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSelection(0x00FFFFFF,0x0040C0FF,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            // Listeners are turned on before terminerInitialisation, so the control is
		            // fully wired when setup ends.
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
								public void init()
								{
									super.init();
		MoiMeme moiMeme = WDContexte.getMoiMeme();
		// The getInstance call comes before reading the static vWD_COEMPRNTEUR field, so the
		// project object is set up before the field is used. The same order is kept in every
		// handler below.
		GWDPFox_Simulateur_Mac.getInstance();
		// This loads the bound COEMPRNTEUR.sCategoriePro value into the list when the control
		// opens. selectionLigne copies it back, so the list and the variable stay in sync both
		// ways. checkType fails fast if the variable is not a GWDCST_Emprunteur.
		moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCategoriePro);
								}

					@Override
					public void selectionLigne()
					{
						super.selectionLigne();
		GWDPFox_Simulateur_Mac.getInstance();
		// This writes the selected row back to the borrower on each selection. Without it, choices
		// made in the list would never reach COEMPRNTEUR.sCategoriePro.
		GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCategoriePro.setValeur(WDContexte.getMoiMeme());
					}

					@Override
					public void activerEcoute()
					{
						// Only the selection listener is turned on. selectionLigne, which stores
						// the choice, runs only while this listener is active.
						super.activerEcouteurSelection();
					}
				}

                    /**
                     * The control is created when the tab object is built. Its handlers reach the
                     * window through GWDFFEN_Info_Perso_Complement.this.
                     */
                    public GWDLISTE_Categ_Pro_CO1 mWD_LISTE_Categ_Pro_CO1 = new GWDLISTE_Categ_Pro_CO1();

		/**
		 * This is a single-selection list of contract types, bound to the borrower's sTypeContrat.
		 * It is built the same way as the category list, placed 26 units lower (y 96 against 70)
		 * and next in tab order (7 against 6).
		 */
		class GWDLISTE_Contrat_CO1 extends WDListe
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
		            super.setQuid(3242407186035133122L);
		            super.setChecksum("1238085474");
				    super.setNom("LISTE_Contrat_CO1");
		            super.setType(7);
		            super.setBulle("");
				    super.setLibelle("&Liste");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(770,96);
				    super.setTailleInitiale(141,20);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    super.setLiaisonVariable("COEMPRNTEUR.sTypeContrat");
		            // There are 17 CRLF-separated entries, kept in the order written because
		            // sorting is off.
		            super.setContenuInitial("Autre\r\nCDD\r\nCDI (essai termin\u00e9)\r\nCDI (essai en cours)\r\nCNE\r\nG\u00e9rant de soci\u00e9t\u00e9 salari\u00e9\r\nG\u00e9rant de soci\u00e9t\u00e9 non salari\u00e9\r\nInt\u00e9rimaire\r\nIntermittent du spectacle\r\nInactifs avec revenus\r\nInactifs sans revenus\r\nInvalide/Handicap\u00e9\r\nRetrait\u00e9/Pr\u00e9-retrait\u00e9\r\nRMI/RSA\r\nSaisonnier\r\nSans Profession\r\nTravailleur Non Salari\u00e9");
				    super.setTriee(false);
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(20);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setNombreColonne(1);
				    super.setNumTab(7);
				    super.setMultiSelection(false);
				    super.setModeAscenseur(2,2);
				    super.setLettreAppel(65535);
				    super.setRetourneValeurProgrammation(false);
				    super.setPersistant(false);
				    super.setPresenceLibelle(false);
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),-1,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,0x00B4B4B4,0x00343434,0x00EBEBEB,2.0,2.0,1,1));
					super.setStyleElement(0x002D2D2D,0x00EBEBEB,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),18);
				    super.setStyleAscenseur9Images(0x00EBEBEB,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSelection(0x00FFFFFF,0x0040C0FF,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
								public void init()
								{
									super.init();
		MoiMeme moiMeme = WDContexte.getMoiMeme();
		GWDPFox_Simulateur_Mac.getInstance();
		// This loads the stored contract type into the list at open. selectionLigne below keeps
		// sTypeContrat updated on each pick.
		moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTypeContrat);
								}

					@Override
					public void selectionLigne()
					{
						super.selectionLigne();
		GWDPFox_Simulateur_Mac.getInstance();
		// Each row selection overwrites sTypeContrat with the current control value.
		GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sTypeContrat.setValeur(WDContexte.getMoiMeme());
					}

					@Override
					public void activerEcoute()
					{
						super.activerEcouteurSelection();
					}
				}

                    public GWDLISTE_Contrat_CO1 mWD_LISTE_Contrat_CO1 = new GWDLISTE_Contrat_CO1();

		/**
		 * This text field holds the employer's city and is bound to sVilleEmployeur. The label
		 * takes the first 43 units and the input takes the next 138, which adds up to the 181-unit
		 * width.
		 */
		class GWDSAI_Ville3 extends WDChampSaisieSimple
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setRectLibelle(0,2,43,21);
					super.setRectCompPrincipal(43,2,138,21);
		            super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
		            super.setQuid(3242407186034739890L);
		            super.setChecksum("1237689962");
				    super.setNom("SAI_Ville3");
				    super.setType(20001);
		            super.setBulle("");
				    super.setLibelle("Ville");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setTaille(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(858,185);
				    super.setTailleInitiale(181,25);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    super.setMotDePasse(false);
				    super.setLiaisonVariable("COEMPRNTEUR.sVilleEmployeur");
				    super.setTypeSaisie(0);
				    super.setMasqueSaisie(new WDChaineU("0"));
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(21);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setEllipse(0);
				    super.setIndication("");
				    super.setBoutonCalendrier(false);
				    super.setNumTab(4);
				    super.setModeAscenseur(2,2);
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
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),4,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AppliMac\\iStyle_Edt.png",new int []{1,4,1,2,0,2,1,4,1},new int []{4,4,4,4},0x00FFFFFF,1,5));
				    super.setStyleAscenseur9Images(0x00FFFFFF,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSaisie(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
								public void init()
								{
									super.init();
		MoiMeme moiMeme = WDContexte.getMoiMeme();
		GWDPFox_Simulateur_Mac.getInstance();
		// This shows the stored employer city when the field opens.
		moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVilleEmployeur);
								}

					@Override
					public void modification()
					{
						super.modification();
		GWDPFox_Simulateur_Mac.getInstance();
		// The city is written back on every modification, so the variable follows each edit and
		// not only the final value.
		GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sVilleEmployeur.setValeur(WDContexte.getMoiMeme());
					}

					@Override
					public void activerEcoute()
					{
						// Text fields listen for modification rather than selection. This is what
						// makes the modification handler run.
						super.activerEcouteurModification();
					}
				}

                    public GWDSAI_Ville3 mWD_SAI_Ville3 = new GWDSAI_Ville3();

		/**
		 * This text field holds seniority in months and is bound to nAnciennetee. Its label width
		 * is 99 and its input width is 82, which again sum to 181. Unlike the other three
		 * controls, it gets no setGroupe call, so it does not join mWD_GR_RAZ.
		 */
		class GWDSAI_Anciennete5 extends WDChampSaisieSimple
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setRectLibelle(0,2,99,21);
					super.setRectCompPrincipal(99,2,82,21);
		            super.setQuid(3242407186034870962L);
		            super.setChecksum("1237821034");
				    super.setNom("SAI_Anciennete5");
				    super.setType(20001);
		            super.setBulle("");
				    super.setLibelle("Anciennet\u00e9 en mois");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setTaille(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(858,216);
				    super.setTailleInitiale(181,25);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    super.setMotDePasse(false);
				    // The link string contains an accented name, while the Java code reads and
				    // writes mWD_nAnciennetee directly. The handlers therefore do not depend on
				    // this string.
				    super.setLiaisonVariable("COEMPRNTEUR.nAnciennet\u00e9e");
				    super.setTypeSaisie(0);
				    super.setMasqueSaisie(new WDChaineU("0"));
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(22);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setEllipse(0);
				    // This hint text is shown while the field is empty. setValeurInitiale("")
				    // leaves it empty until init loads the stored value.
				    super.setIndication("Nbre mois");
				    super.setBoutonCalendrier(false);
				    super.setNumTab(5);
				    super.setModeAscenseur(2,2);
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
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),4,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AppliMac\\iStyle_Edt.png",new int []{1,4,1,2,0,2,1,4,1},new int []{4,4,4,4},0x00FFFFFF,1,5));
				    super.setStyleAscenseur9Images(0x00FFFFFF,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSaisie(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
								public void init()
								{
									super.init();
		MoiMeme moiMeme = WDContexte.getMoiMeme();
		GWDPFox_Simulateur_Mac.getInstance();
		// This loads the stored month count into the field at open.
		moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nAnciennetee);
								}

					@Override
					public void modification()
					{
						super.modification();
		GWDPFox_Simulateur_Mac.getInstance();
		// Each edit stores the field content back into nAnciennetee straight away. A half-typed
		// number is therefore stored too.
		GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_nAnciennetee.setValeur(WDContexte.getMoiMeme());
					}

					@Override
					public void activerEcoute()
					{
						super.activerEcouteurModification();
					}
				}

                    public GWDSAI_Anciennete5 mWD_SAI_Anciennete5 = new GWDSAI_Anciennete5();
		class GWDEmprunteur5 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2378191687881993146L);
				super.setChecksum("-1929430678");
				super.setNom("Emprunteur5");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setLibelle("Emprunteur");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(291,32);
				super.setTailleInitiale(171,33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle( 12946258, -1,creerPolice_GEN("MS Shell Dlg", -19.0, 0),3,2,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDEmprunteur5 mWD_Emprunteur5=new GWDEmprunteur5();
		class GWDCo_emprunteur5 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2378191687882124234L);
				super.setChecksum("-1929299590");
				super.setNom("Co_emprunteur5");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(742,33);
				super.setTailleInitiale(145,33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle( 12946258, -1,creerPolice_GEN("MS Shell Dlg", -19.0, 0),3,2,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDCo_emprunteur5 mWD_Co_emprunteur5=new GWDCo_emprunteur5();
		class GWDSAI_Anciennete4 extends WDChampSaisieSimple
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setRectLibelle(0,2,99,21);
					super.setRectCompPrincipal(99,2,82,21);
		            super.setQuid(3242407186034871263L);
		            super.setChecksum("1237821034");
				    super.setNom("SAI_Anciennete4");
				    super.setType(20001);
		            super.setBulle("");
				    super.setLibelle("Anciennet\u00e9 en mois");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setTaille(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(129,118);
				    super.setTailleInitiale(181,25);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    super.setMotDePasse(false);
				    super.setTypeSaisie(0);
				    super.setMasqueSaisie(new WDChaineU("0"));
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(22);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setEllipse(0);
				    super.setIndication("Nbre mois");
				    super.setBoutonCalendrier(false);
				    super.setNumTab(5);
				    super.setModeAscenseur(2,2);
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
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),4,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AppliMac\\iStyle_Edt.png",new int []{1,4,1,2,0,2,1,4,1},new int []{4,4,4,4},0x00FFFFFF,1,5));
				    super.setStyleAscenseur9Images(0x00FFFFFF,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSaisie(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
					public void activerEcoute()
					{
						super.activerEcouteurModification();
					}
				}

		public GWDSAI_Anciennete4 mWD_SAI_Anciennete4=new GWDSAI_Anciennete4();
		class GWDSAI_Anciennete1 extends WDChampSaisieSimple
				{
			 @Override
			 public void initialiserObjet()
			 {
			        super.initialiserObjet();
		            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
		            super.setRectLibelle(0,2,99,21);
					super.setRectCompPrincipal(99,2,82,21);
		            super.setQuid(3242407186034871264L);
		            super.setChecksum("1237821034");
				    super.setNom("SAI_Anciennete1");
				    super.setType(20001);
		            super.setBulle("");
				    super.setLibelle("Anciennet\u00e9 en mois");
				    super.setMenuContextuelSysteme();
				    super.setNote("","");
				    super.setCurseurSouris(0);
		            super.setDndCible(0);
		            super.setDndSource(0);
				    super.setTaille(0);
				    super.setNavigable(true);
				    super.setEtatInitial(0);
				    super.setPositionInitiale(594,118);
				    super.setTailleInitiale(181,25);
				    super.setValeurInitiale("");
				    super.setPlan(0);
				    super.setCadrageHorizontal(0);
				    super.setMotDePasse(false);
				    super.setTypeSaisie(0);
				    super.setMasqueSaisie(new WDChaineU("0"));
				    super.setTailleMin(0,0);
				    super.setTailleMax(0x07FFFFFF,0x07FFFFFF);
				    super.setVisibleInitial(true);
				    super.setAltitude(22);
				    super.setAncrageInitial(0,1000,1000,1000,1000,0);
				    super.setEllipse(0);
				    super.setIndication("Nbre mois");
				    super.setBoutonCalendrier(false);
				    super.setNumTab(5);
				    super.setModeAscenseur(2,2);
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
					super.setStyleLibelle(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0),4,0x0,0x00808080);
				    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00B4B4B4,0x00343434,-1,2.0,2.0,1,1),0,0,0,0);
				    super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AppliMac\\iStyle_Edt.png",new int []{1,4,1,2,0,2,1,4,1},new int []{4,4,4,4},0x00FFFFFF,1,5));
				    super.setStyleAscenseur9Images(0x00FFFFFF,0x00EBEBEB,"D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliMac\\iStyle_Scroll_H.gif",0);
					super.setStyleSaisie(0x002D2D2D,creerPolice_GEN("MS Shell Dlg",-11.0,0x0));
		            activerEcoute();
					super.terminerInitialisation();
			 }
		
								@Override
					public void activerEcoute()
					{
						super.activerEcouteurModification();
					}
				}

		public GWDSAI_Anciennete1 mWD_SAI_Anciennete1=new GWDSAI_Anciennete1();
		public GWDSAIS_Compte_Epargne_CO mWD_SAIS_Compte_Epargne_CO=new GWDSAIS_Compte_Epargne_CO();
		public GWDSAIS_Compte_Autre_CO mWD_SAIS_Compte_Autre_CO=new GWDSAIS_Compte_Autre_CO();
		public GWDSAIS_Compte_Total_CO mWD_SAIS_Compte_Total_CO=new GWDSAIS_Compte_Total_CO();
		public GWDSAIS_Compte_Total2 mWD_SAIS_Compte_Total2=new GWDSAIS_Compte_Total2();
		public GWDSAIS_Compte_Total mWD_SAIS_Compte_Total=new GWDSAIS_Compte_Total();
		public GWDSAI_Bq_actuelle mWD_SAI_Bq_actuelle =new GWDSAI_Bq_actuelle();

		public GWDSAI_Bq_actuelle1 mWD_SAI_Bq_actuelle1=new GWDSAI_Bq_actuelle1();

		class GWDONG_SansNom1_Volet4 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				// Children are each initialised before they are attached under their field name;
				// the names given to ajouterFils match the field names set in each control.
				super.initialiserSousObjets();
				mWD_Emprunteur5.initialiserObjet();
				super.ajouterFils("Emprunteur5", mWD_Emprunteur5);
				mWD_Co_emprunteur5.initialiserObjet();
				super.ajouterFils("Co_emprunteur5", mWD_Co_emprunteur5);
				mWD_SAI_Anciennete4.initialiserObjet();
				super.ajouterFils("SAI_Anciennete4", mWD_SAI_Anciennete4);
				mWD_SAI_Anciennete1.initialiserObjet();
				super.ajouterFils("SAI_Anciennete1", mWD_SAI_Anciennete1);
				mWD_SAI_Bq_actuelle.initialiserObjet();
				super.ajouterFils("SAI_Bq_actuelle", mWD_SAI_Bq_actuelle);
				mWD_SAI_Bq_actuelle1.initialiserObjet();
				super.ajouterFils("SAI_Bq_actuelle1", mWD_SAI_Bq_actuelle1);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Binds this pane to the enclosing tab control instance; it has to be set before
				// the pane's children are initialised in initialiserSousObjets.
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Informations Bancaires");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Children are initialised last, after the pane's own label, state and visibility
				// are set.
				initialiserSousObjets();
				terminerInitialisation();
			}
		}
		public GWDONG_SansNom1_Volet4 mWD_ONG_SansNom1_Volet4=new GWDONG_SansNom1_Volet4();

		/**
		 * Static label above the main borrower's column; it has no event handling.
		 */
		class GWDEmprunteur6 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2378191687881993045L);
				super.setChecksum("-1929430678");
				super.setNom("Emprunteur6");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setLibelle("Emprunteur");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(291,32);
				super.setTailleInitiale(171,33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle( 12946258, -1,creerPolice_GEN("MS Shell Dlg", -19.0, 0),3,2,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEmprunteur6 mWD_Emprunteur6=new GWDEmprunteur6();

		/**
		 * Static label above the co-borrower's column; it has no event handling.
		 */
		class GWDCo_emprunteur6 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2378191687882124133L);
				super.setChecksum("-1929299590");
				super.setNom("Co_emprunteur6");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(742,33);
				super.setTailleInitiale(145,33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle( 12946258, -1,creerPolice_GEN("MS Shell Dlg", -19.0, 0),3,2,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1),0,0,0,0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDCo_emprunteur6 mWD_Co_emprunteur6=new GWDCo_emprunteur6();

		/**
		 * Co-borrower securities amount. It is loaded from and saved to COEMPRNTEUR.moPF_VMP and
		 * feeds the co-borrower and overall totals.
		 */
		class GWDSAIS_Valeur_Mobi_Placement_CO extends WDChampSaisieSimple
		{
			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// getInstance is called for its effect only: it makes sure the project object
				// exists before its static vWD_ members are read on the next line.
				GWDPFox_Simulateur_Mac.getInstance();
				// Seeds the field from the shared co-borrower value when it is created, so the
				// window opens showing the current moPF_VMP rather than the empty initial value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Total_CO is recomputed from the three co-borrower amounts (Autre + Epargne +
				// this field), and Total2 is then computed from it, so this order matters. With
				// Autre 1000, Epargne 2000 and this field 500, Total_CO becomes 3500 and Total2
				// becomes Total + 3500.
				mWD_SAIS_Compte_Total_CO.setValeur(mWD_SAIS_Compte_Autre_CO.opPlus(mWD_SAIS_Compte_Epargne_CO).opPlus(this));
				// Total2 must be computed after Total_CO is refreshed, or it would add the stale
				// co-borrower total.
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited value back into the bound co-borrower member, so leaving the
				// field keeps the shared COEMPRNTEUR state in step with what is displayed.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void modification()
			{
				super.modification();
				// Same recalculation as on field exit, run on every change, so the totals follow
				// each keystroke rather than waiting for focus to leave.
				mWD_SAIS_Compte_Total_CO.setValeur(mWD_SAIS_Compte_Autre_CO.opPlus(mWD_SAIS_Compte_Epargne_CO).opPlus(this));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,156,18);
				super.setRectCompPrincipal(156,2,155,18);
				// Puts the field in the window's GR_RAZ group together with the two bank fields.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378200067737382892L);
				super.setChecksum("-1555187371");
				super.setNom("SAIS_Valeur_Mobi_Placement_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n"+"Par défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\n"+"Cette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Valeurs Mobilière de placement");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(654,71);
				super.setTailleInitiale(311,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// The bound variable named here is the same member that init reads and
				// sortieChamp/modification write, so changing one without the others would split
				// the display from the stored value.
				super.setLiaisonVariable("COEMPRNTEUR.moPF_VMP");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU( "MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order on this pane: SAI_Bq_actuelle is 1, SAI_Bq_actuelle1 is 3 and this
				// field is 4.
				super.setNumTab(4);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				// With this set to false, an emptied field is not turned into null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU( ""));
				super.setRetraitGauche(0);
				// Blank-if-zero is on, so a zero amount is shown as an empty field.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg", -11.0, 0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN( 2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.000000);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				// Both focus and modification listeners are turned on, so sortieChamp and
				// modification both fire and both run the total recalculation.
				super.activerEcouteurModification();
			}
		}
		public GWDSAIS_Valeur_Mobi_Placement_CO mWD_SAIS_Valeur_Mobi_Placement_CO=new GWDSAIS_Valeur_Mobi_Placement_CO();

		/**
		 * Main borrower's current bank. It is stored in EMPRUNTEUR.sBanquePrincipale.
		 */
		class GWDSAI_Bq_actuelle extends WDChampSaisieSimple
		{
			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the main borrower's bank name into the field at creation; this field reads
				// EMPRUNTEUR, while SAI_Bq_actuelle1 reads COEMPRNTEUR.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sBanquePrincipale);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Every change is copied straight back to EMPRUNTEUR.sBanquePrincipale; there is
				// no exit handler, so the stored value matches the field after each keystroke.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sBanquePrincipale.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,103,21);
				super.setRectCompPrincipal(103,2,309,21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378191559027438409L);
				super.setChecksum("-1934966920");
				super.setNom("SAI_Bq_actuelle");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Banque Actuelle ");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(129,78);
				super.setTailleInitiale(412,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sBanquePrincipale");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(1);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU( ""));
				super.setRetraitGauche(2);
				// Blank-if-zero is off for the bank name fields, unlike the amount field.
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is turned on here, which matches this class
				// overriding modification and not sortieChamp.
				super.activerEcouteurModification();
			}
		}

		/**
		 * Co-borrower's current bank. It is stored in COEMPRNTEUR.sBanquePrincipale and sits to
		 * the right of the main borrower's field, at the same height.
		 */
		class GWDSAI_Bq_actuelle1 extends WDChampSaisieSimple
		{
			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Same as SAI_Bq_actuelle but bound to the co-borrower: it reads
				// COEMPRNTEUR.sBanquePrincipale.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sBanquePrincipale);
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies each change back into the co-borrower's bank name.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sBanquePrincipale.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,103,21);
				super.setRectCompPrincipal(103,2,309,21);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378191580503984113L);
				super.setChecksum("-1933257691");
				super.setNom("SAI_Bq_actuelle1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Banque Actuelle ");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(594,78);
				super.setTailleInitiale(412,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.sBanquePrincipale");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(3);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU( ""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN( "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 0, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

       /**
        * Co-borrower savings-account field. Any change here is summed into Total_CO and then into
        * the overall Total2, and is stored back into the co-borrower's moPF_CE.
        */
       class GWDSAIS_Compte_Epargne_CO extends WDChampSaisieSimple
      {
        public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 156, 18);
            super.setRectCompPrincipal(156, 2, 155, 18);
            // All these fields belong to the GR_RAZ group, which lets them be handled together as
            // a group.
            super.setGroupe(mWD_GR_RAZ);
            super.setQuid(2378200067737513964L);
            super.setChecksum("-1555056299");
            super.setNom("SAIS_Compte_Epargne_CO");
            super.setType(20005);
            super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
            super.setLibelle("Comptes Epargnes");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(32);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(654, 107);
            super.setTailleInitiale(311, 22);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            // Binds the field to COEMPRNTEUR.moPF_CE. The handlers below also copy the value to
            // and from mWD_moPF_CE explicitly.
            super.setLiaisonVariable("COEMPRNTEUR.moPF_CE");
            super.setTypeSaisie(4);
            super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(5);
            super.setModeAscenseur(2, 2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(0);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(0);
            // Zero is shown blank, so an empty field and a zero amount look the same to the user.
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
            super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
            super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
            this.activerEcoute();
            super.terminerInitialisation();
         }


        public void init()
         {
            super.init();
            // Loads the field from the co-borrower's moPF_CE at init time, in addition to the
            // variable binding declared in initialiserObjet. checkType casts the global to
            // GWDCST_Emprunteur before the member is read.
            WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE);
         }


        public void sortieChamp()
         {
            super.sortieChamp();
            // Total_CO is rebuilt from all three co-borrower fields (other accounts + this field +
            // securities). Keep the same three terms in every handler that writes Total_CO, or the
            // total drifts depending on which field was edited last.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Autre_CO.opPlus(this).opPlus(GWDONG_SansNom1.this.mWD_SAIS_Valeur_Mobi_Placement_CO));
            // This must run after the Total_CO update above, because Total2 reads the freshly
            // written Total_CO. Swapping the two lines would leave Total2 one edit behind.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total2.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
            // Writes the field's value back into the co-borrower structure so that other screens
            // see the edit. The same value is loaded in init(), so the field and moPF_CE stay in
            // step in both directions.
            GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE.setValeur(WDContexte.getMoiMeme());
         }


        public void modification()
         {
            super.modification();
            // Same recomputation as on leaving the field, repeated on every modification so the
            // totals follow each keystroke. The order of the three statements matters here for the
            // same reason as in sortieChamp.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Autre_CO.opPlus(this).opPlus(GWDONG_SansNom1.this.mWD_SAIS_Valeur_Mobi_Placement_CO));
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total2.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
            GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE.setValeur(WDContexte.getMoiMeme());
         }


        /**
         * Focus and modification listeners are both needed. sortieChamp and modification are the
         * handlers that keep the totals and the stored value in step.
         */
        public void activerEcoute()
         {
            super.activerEcouteurFocus();
            super.activerEcouteurModification();
         }
      }

       /**
        * Co-borrower "other accounts" field. It mirrors the savings field: it sums into Total_CO,
        * cascades into Total2 and stores its value into moPF_Autre.
        */
       class GWDSAIS_Compte_Autre_CO extends WDChampSaisieSimple
      {
        public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 156, 18);
            super.setRectCompPrincipal(156, 2, 155, 18);
            super.setGroupe(mWD_GR_RAZ);
            super.setQuid(2378200067737645051L);
            super.setChecksum("-1554925212");
            super.setNom("SAIS_Compte_Autre_CO");
            super.setType(20005);
            super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
            super.setLibelle("Autres");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(32);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(654, 143);
            super.setTailleInitiale(311, 22);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setLiaisonVariable("COEMPRNTEUR.moPF_Autre");
            super.setTypeSaisie(4);
            super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(6);
            super.setModeAscenseur(2, 2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(0);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(0);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
            super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
            super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
            this.activerEcoute();
            super.terminerInitialisation();
         }


        public void init()
         {
            super.init();
            // Initial value comes from the co-borrower's moPF_Autre.
            WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre);
         }


        public void sortieChamp()
         {
            super.sortieChamp();
            // Same three terms as the savings handler, only with this field first. Addition order
            // does not change the total, but the set of terms must stay identical in both classes.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO.setValeur(this.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Epargne_CO).opPlus(GWDONG_SansNom1.this.mWD_SAIS_Valeur_Mobi_Placement_CO));
            // Runs after Total_CO is refreshed, so Total2 includes this edit.
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total2.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
            // Persists the edit into moPF_Autre, the variable this field is bound to and loads
            // from in init().
            GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre.setValeur(WDContexte.getMoiMeme());
         }


        public void modification()
         {
            super.modification();
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO.setValeur(this.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Epargne_CO).opPlus(GWDONG_SansNom1.this.mWD_SAIS_Valeur_Mobi_Placement_CO));
            GWDONG_SansNom1.this.mWD_SAIS_Compte_Total2.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
            // Keeps moPF_Autre current on every modification, not only when focus leaves the
            // field.
            GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre.setValeur(WDContexte.getMoiMeme());
         }


        public void activerEcoute()
         {
            super.activerEcouteurFocus();
            super.activerEcouteurModification();
         }
      }

       /**
        * Co-borrower total (savings + other + securities). It is written only by the handlers of
        * the input fields and has no variable binding, so it is never saved back to the structure.
        */
       class GWDSAIS_Compte_Total_CO extends WDChampSaisieSimple
      {
        public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 156, 18);
            super.setRectCompPrincipal(156, 2, 155, 18);
            super.setGroupe(mWD_GR_RAZ);
            super.setQuid(2378200067737776139L);
            super.setChecksum("-1554794124");
            super.setNom("SAIS_Compte_Total_CO");
            super.setType(20005);
            super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
            super.setLibelle("TOTAL");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(32);
            super.setNavigable(true);
            // Initial state 1, unlike the editable fields which use 0. activerEcoute is empty, so
            // edits typed here trigger no recomputation.
            super.setEtatInitial(1);
            super.setPositionInitiale(654, 179);
            super.setTailleInitiale(311, 22);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setTypeSaisie(4);
            super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(6);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(8);
            super.setModeAscenseur(2, 2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(0);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(0);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
            super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
            super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
            this.activerEcoute();
            super.terminerInitialisation();
         }


        public void activerEcoute()
         {
         }
      }

       /**
        * Combined total: the Compte_Total field plus the co-borrower total Total_CO.
        */
       class GWDSAIS_Compte_Total2 extends WDChampSaisieSimple
      {
        public void initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 76, 18);
            super.setRectCompPrincipal(76, 2, 155, 18);
            super.setGroupe(mWD_GR_RAZ);
            super.setQuid(2378200110689555954L);
            super.setChecksum("-1552687259");
            super.setNom("SAIS_Compte_Total2");
            super.setType(20005);
            super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
            super.setLibelle("TOTAL");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(32);
            super.setNavigable(true);
            super.setEtatInitial(1);
            super.setPositionInitiale(454, 243);
            super.setTailleInitiale(231, 22);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setTypeSaisie(4);
            super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(7);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            super.setNumTab(9);
            super.setModeAscenseur(2, 2);
            super.setDefilementHorizontal(true);
            super.setDefilementVertical(false);
            super.setSaisieObligatoire(false);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(0);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(0);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
            super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
            super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
            this.activerEcoute();
            super.terminerInitialisation();
         }


        public void init()
         {
            super.init();
            // Computed once at init from the two totals. Later updates come only from the
            // input-field handlers, so a change to Compte_Total alone does not refresh this field
            // from here.
            WDContexte.getMoiMeme().setValeur(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Compte_Total_CO));
         }


        public void activerEcoute()
         {
         }
      }

		public GWDSAIS_Valeur_Mobi_Placement mWD_SAIS_Valeur_Mobi_Placement = new GWDSAIS_Valeur_Mobi_Placement();

		/**
		 * Multi-line comment field bound to EMPRUNTEUR.sCommentPFinanc. It is loaded in init and
		 * saved on exit.
		 */
		class GWDSAI_Comment_PFinanc extends WDChampSaisieMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Attaches the field to the enclosing window instance. This must come right after
				// initialiserObjet, because the group and style setters that follow rely on it.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 126, 107);
				super.setRectCompPrincipal(126, 2, 817, 107);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389794233602094467L);
				super.setChecksum("-1119119114");
				super.setNom("SAI_Comment_PFinanc");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Commentaires P. Financ. :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(101, 318);
				super.setTailleInitiale(950, 111);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sCommentPFinanc");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
				super.setModeAscenseur(2, 1);
				super.setDefilementHorizontal(false);
				super.setDefilementVertical(true);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1,4,1,2,0,2,1,4,1}, new int[]{4,4,4,4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				// Ends the setup. It comes after activerEcoute, so the listeners are in place
				// before the field is finalised.
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the stored comment from EMPRUNTEUR when the field starts. getInstance is
				// called first so that the shared vWD_EMPRUNTEUR exists before it is read.
				// checkType requires the value to be a GWDCST_Emprunteur.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentPFinanc);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies the edited text back into EMPRUNTEUR.sCommentPFinanc when focus leaves.
				// Edits are not saved while typing, because no modification listener is enabled
				// for this field.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentPFinanc.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the focus listener is active, so sortieChamp fires and modification does
				// not.
				super.activerEcouteurFocus();
			}

		}

		public GWDSAI_Comment_PFinanc mWD_SAI_Comment_PFinanc = new GWDSAI_Comment_PFinanc();

		/**
		 * Read-only subtotal of Autres, Comptes Epargnes and Valeur_Mobi_Placement, filled by the
		 * handlers of the input fields.
		 */
		class GWDSAIS_Compte_Total extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378199754138046773L);
				super.setChecksum("-1621910955");
				super.setNom("SAIS_Compte_Total");
				// This field has no setLiaisonVariable and no init or exit handlers. Its value is
				// computed by the other fields and is never stored in EMPRUNTEUR.
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("TOTAL");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				// Its initial state differs from the input fields (1 instead of 0), which the
				// setter name ties to the initial state of the field.
				super.setEtatInitial(1);
				super.setPositionInitiale(164, 179);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(7);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// Shows blank rather than 0 when the sum is zero, so an empty form does not
				// display 0 totals.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		/**
		 * Amount input bound to EMPRUNTEUR.moPF_Autre. Every change updates both totals.
		 */
		class GWDSAIS_Compte_Autre extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378199612337509090L);
				super.setChecksum("-1688527903");
				super.setNom("SAIS_Compte_Autre");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Autres");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(164, 143);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moPF_Autre");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads moPF_Autre into the field at startup. The totals are not recomputed here,
				// so they stay blank until a field is edited or left.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Recomputes the subtotal as Autres + Comptes Epargnes + Valeur_Mobi_Placement.
				// The subtotal goes into SAIS_Compte_Total, which has no variable binding, so it
				// is held only on screen. Example: 1000 + 2500 + 500 gives 4000.
				mWD_SAIS_Compte_Total.setValeur(opPlus(mWD_SAIS_Compte_Epargne).opPlus(mWD_SAIS_Valeur_Mobi_Placement));
				// Runs after the subtotal line and reads SAIS_Compte_Total back. Swapping the two
				// lines would fill Total2 from the previous subtotal. Example: a subtotal of 4000
				// plus Total_CO 1500 gives 5500.
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes this field's value to EMPRUNTEUR.moPF_Autre on exit. This is the way back
				// for the bound variable; init only reads it.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				// Runs on every edit, not only on exit, so the totals follow each keystroke. It
				// repeats the same calculation as sortieChamp, so both copies must stay identical.
				mWD_SAIS_Compte_Total.setValeur(opPlus(mWD_SAIS_Compte_Epargne).opPlus(mWD_SAIS_Valeur_Mobi_Placement));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				// Stores the value on each modification as well. EMPRUNTEUR therefore holds
				// whatever is typed even before focus leaves the field.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_Autre.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				// Both listeners are needed. Without the focus listener sortieChamp never runs,
				// and without the modification listener the totals update only when focus leaves.
				super.activerEcouteurModification();
			}

		}

		public GWDSAIS_Compte_Autre mWD_SAIS_Compte_Autre = new GWDSAIS_Compte_Autre();

		/**
		 * Amount input bound to EMPRUNTEUR.moPF_CE. Every change updates both totals.
		 */
		class GWDSAIS_Compte_Epargne extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378199251449022680L);
				super.setChecksum("-1799761533");
				super.setNom("SAIS_Compte_Epargne");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Comptes Epargnes");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(164, 107);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moPF_CE");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads moPF_CE into the field. As with Autres, the totals are not refreshed here.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// The same sum as in SAIS_Compte_Autre, with the operands in a different order. It
				// still adds the same three fields, so both handlers give the same subtotal.
				mWD_SAIS_Compte_Total.setValeur(mWD_SAIS_Compte_Autre.opPlus(this).opPlus(mWD_SAIS_Valeur_Mobi_Placement));
				// Must follow the subtotal line, because it reads the SAIS_Compte_Total value that
				// line just wrote.
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				// Recomputes on each edit, mirroring sortieChamp. A change to the formula must be
				// made in all four handlers of both fields.
				mWD_SAIS_Compte_Total.setValeur(mWD_SAIS_Compte_Autre.opPlus(this).opPlus(mWD_SAIS_Valeur_Mobi_Placement));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_CE.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				// Enables the handlers above. Leaving out activerEcouteurModification stops the
				// live recalculation.
				super.activerEcouteurModification();
			}

		}

		public GWDSAIS_Compte_Epargne mWD_SAIS_Compte_Epargne = new GWDSAIS_Compte_Epargne();
		/**
		 * Pane "Patrimoine Financier". It creates and registers the borrower and co-borrower asset
		 * fields and their totals.
		 */
		class GWDONG_SansNom1_Volet5 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				// Each child is initialised before ajouterFils registers it under its name. The
				// names passed must match the setNom of each field.
				super.initialiserSousObjets();
				mWD_Emprunteur6.initialiserObjet();
				super.ajouterFils("Emprunteur6", mWD_Emprunteur6);
				mWD_Co_emprunteur6.initialiserObjet();
				super.ajouterFils("Co_emprunteur6", mWD_Co_emprunteur6);
				mWD_SAIS_Valeur_Mobi_Placement_CO.initialiserObjet();
				super.ajouterFils("SAIS_Valeur_Mobi_Placement_CO", mWD_SAIS_Valeur_Mobi_Placement_CO);
				mWD_SAIS_Compte_Epargne_CO.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Epargne_CO", mWD_SAIS_Compte_Epargne_CO);
				mWD_SAIS_Compte_Autre_CO.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Autre_CO", mWD_SAIS_Compte_Autre_CO);
				mWD_SAIS_Compte_Total_CO.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Total_CO", mWD_SAIS_Compte_Total_CO);
				mWD_SAIS_Compte_Total2.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Total2", mWD_SAIS_Compte_Total2);
				mWD_SAI_Comment_PFinanc.initialiserObjet();
				super.ajouterFils("SAI_Comment_PFinanc", mWD_SAI_Comment_PFinanc);
				mWD_SAIS_Compte_Total.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Total", mWD_SAIS_Compte_Total);
				mWD_SAIS_Compte_Autre.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Autre", mWD_SAIS_Compte_Autre);
				mWD_SAIS_Compte_Epargne.initialiserObjet();
				super.ajouterFils("SAIS_Compte_Epargne", mWD_SAIS_Compte_Epargne);
				mWD_SAIS_Valeur_Mobi_Placement.initialiserObjet();
				super.ajouterFils("SAIS_Valeur_Mobi_Placement", mWD_SAIS_Valeur_Mobi_Placement);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Ties this pane to the enclosing tab control instance.
				setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				setLibelle("Patrimoine Financier");
				setEtatInitial(0);
				setVisibleInitial(true);
				setImage("");
				setNom("");
				// Sub-objects are built after the tab's own properties are set, and
				// terminerInitialisation runs last, once all children exist.
				initialiserSousObjets();
				terminerInitialisation();
			}
		}// FIN GWDCADRE Onglet (Volet)
		
		
		
		/**
		 * Money field for the borrower's securities. Editing it refreshes Compte_Total and
		 * Compte_Total2 and stores the value in EMPRUNTEUR.moPF_VMP.
		 */
		class GWDSAIS_Valeur_Mobi_Placement extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378198851906543343L);
				super.setChecksum("-1910282435");
				super.setNom("SAIS_Valeur_Mobi_Placement");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Valeurs Mobilière de placement");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(164, 71);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// The binding name must match the member that init and the handlers read and
				// write.
				super.setLiaisonVariable("EMPRUNTEUR.moPF_VMP");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				// Emptying the field does not make its value null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// A zero amount is displayed as an empty field, not as 0.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listening is switched on before terminerInitialisation, so focus exit and
				// modification reach the handlers below.
				activerEcoute();
				terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			
			@Override
			public void init()
			{
				super.init();
				// Loads the field from the shared EMPRUNTEUR record. The handlers below write it
				// back there, so both stay the single source of the value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Compte_Total must be set before Compte_Total2, because Total2 reads
				// Compte_Total. Swapped, Total2 would add the old total. Example: Autre 100,
				// Epargne 250 and this field 50 give Compte_Total 400. With Compte_Total_CO at
				// 300, Total2 becomes 700.
				mWD_SAIS_Compte_Total.setValeur(mWD_SAIS_Compte_Autre.opPlus(mWD_SAIS_Compte_Epargne).opPlus(this));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				// The returned instance is discarded. vWD_EMPRUNTEUR is then reached through the
				// class, not through that instance.
				GWDPFox_Simulateur_Mac.getInstance();
				// The totals are recomputed before the typed value is written back to
				// EMPRUNTEUR.moPF_VMP. The next init reloads the field from that member, so an
				// edit is kept only through this write.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Same recalculation as in sortieChamp, so totals follow each keystroke as well as
				// the exit. Keep the two handlers identical, or the totals shown will depend on
				// how the user leaves the field.
				mWD_SAIS_Compte_Total.setValeur(mWD_SAIS_Compte_Autre.opPlus(mWD_SAIS_Compte_Epargne).opPlus(this));
				mWD_SAIS_Compte_Total2.setValeur(mWD_SAIS_Compte_Total.opPlus(mWD_SAIS_Compte_Total_CO));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPF_VMP.setValeur(WDContexte.getMoiMeme());
			}
		}// FIN GWDCADRE Champ de saisie
		
		
		/**
		 * Money field for the estimated main-residence value. Editing it refreshes
		 * Total_Valeurs_Biens and stores the value in EMPRUNTEUR.moValeurRP.
		 */
		class GWDSAIS_Valeur_RP extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378203843037910901L);
				super.setChecksum("-1530911667");
				super.setNom("SAIS_Valeur_RP");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Montant Estimé RP");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(190, 97);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moValeurRP");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			
			@Override
			public void init()
			{
				// Initial value comes from EMPRUNTEUR.moValeurRP, the member that sortieChamp and
				// modification update.
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurRP);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// This field plus Valeur_Autre gives Total_Valeurs_Biens. Valeur_Autre computes
				// the same sum with the operands in the other order, so either field gives the
				// same total: 1000 and 200 make 1200.
				mWD_SAIS_Total_Valeurs_Biens.setValeur(opPlus(mWD_SAIS_Valeur_Autre));
				GWDPFox_Simulateur_Mac.getInstance();
				// The write-back to moValeurRP comes after the total is updated, matching the
				// other fields of this tab.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurRP.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Same steps as sortieChamp, so the property total follows typing as well as
				// leaving the field.
				mWD_SAIS_Total_Valeurs_Biens.setValeur(opPlus(mWD_SAIS_Valeur_Autre));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurRP.setValeur(WDContexte.getMoiMeme());
			}
		}// FIN GWDCADRE Champ de saisie
		
		
		/**
		 * Money field for other estimated property. Editing it refreshes Total_Valeurs_Biens and
		 * stores the value in EMPRUNTEUR.moValeurAutre.
		 */
		class GWDSAIS_Valeur_Autre extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378203843038041988L);
				super.setChecksum("-1530780580");
				super.setNom("SAIS_Valeur_Autre");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Montant Estimé Autres");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(190, 133);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moValeurAutre");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			
			@Override
			public void init()
			{
				super.init();
				// Initial value comes from EMPRUNTEUR.moValeurAutre, the same member that the
				// handlers below update.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurAutre);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// RP plus this field. This mirrors the sum in GWDSAIS_Valeur_RP, so editing either
				// field refreshes Total_Valeurs_Biens.
				mWD_SAIS_Total_Valeurs_Biens.setValeur(mWD_SAIS_Valeur_RP.opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurAutre.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Same steps as sortieChamp. Change both handlers together.
				mWD_SAIS_Total_Valeurs_Biens.setValeur(mWD_SAIS_Valeur_RP.opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moValeurAutre.setValeur(WDContexte.getMoiMeme());
			}
		}
		
		public GWDSAIS_Total_Valeurs_Biens mWD_SAIS_Total_Valeurs_Biens = new GWDSAIS_Total_Valeurs_Biens();
		
		/**
		 * The pane is declared after most of the fields it registers, so they already exist when
		 * its initialiserSousObjets runs.
		 */
		public GWDONG_SansNom1_Volet5 mWD_ONG_SansNom1_Volet5 = new GWDONG_SansNom1_Volet5();
		
		public GWDSAIS_Valeur_RP mWD_SAIS_Valeur_RP = new GWDSAIS_Valeur_RP();
		
		public GWDSAIS_Valeur_Autre mWD_SAIS_Valeur_Autre = new GWDSAIS_Valeur_Autre();
		class GWDSAIS_Total_Valeurs_Biens extends WDChampSaisieSimple {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,156,18);
				super.setRectCompPrincipal(156,2,155,18);
				// Both input fields belong to mWD_GR_RAZ, so actions applied to that group reach
				// them together; the selectors are not in it.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2378203843038173060L);
				super.setChecksum("-1530649508");
				super.setNom("SAIS_Total_Valeurs_Biens");
				super.setType(20005);
				// The tooltip says the value is editable but does not change the financing plan;
				// nothing in this class links it to that plan.
				super.setBulle("= 6\u00a0553,01 F\r\nPar défaut, valeur du prêt principal du plan de financement de l'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("TOTAL");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(190,169);
				super.setTailleInitiale(311,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				// Money input mask; together with setMiseABlancSiZero(true) a zero amount shows as
				// an empty field.
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(0x7fffffff,0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(3);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.000000d,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,0xffffffff,2.000000d,2.000000d,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,0xffffff,2.000000d,2.000000d,1,1));
				super.setStyleAscenseur(2,14215660,16635331,0xffffff,8355711,2.000000d,2.000000d);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.000000d,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			
			/**
			 * No listener is enabled, so this total has no init or modification handler and
			 * nothing typed here is written anywhere by this class.
			 */
			public void activerEcoute() {
			}

		}
		class GWDSAI_Comment_PImmo extends WDChampSaisieMultiLigne {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,126,107);
				super.setRectCompPrincipal(126,2,817,107);
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2389794061738612374L);
				super.setChecksum("-1183909407");
				super.setNom("SAI_Comment_PImmo");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Commentaires Pat. Immo :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(92,318);
				super.setTailleInitiale(950,111);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binding name for the variable also written by init() and modification() below.
				super.setLiaisonVariable("EMPRUNTEUR.sCommentPImmo");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(0x7ffffff,0x7ffffff);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
				super.setModeAscenseur(2,1);
				super.setDefilementHorizontal(false);
				super.setDefilementVertical(true);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[] {1, 4, 1, 2, 0, 2, 1, 4, 1},new int[] {4, 4, 4, 4},0xffffff,1,5));
				super.setStyleAscenseur9Images(0xffffff,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			
			public void activerEcoute() {
				super.activerEcouteurModification();
			}

			/**
			 * Loads the field from the shared EMPRUNTEUR object when the window opens, so the
			 * empty setValeurInitiale is overridden by whatever was stored before.
			 */
			public void init() {
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentPImmo);
			}

			/**
			 * Every edit of the comment text is copied straight into EMPRUNTEUR.sCommentPImmo;
			 * this relies on activerEcouteurModification being called in activerEcoute.
			 */
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentPImmo.setValeur(WDContexte.getMoiMeme());
			}

		}
		public GWDSAI_Comment_PImmo mWD_SAI_Comment_PImmo = new GWDSAI_Comment_PImmo();
		class GWDSEL_AvezVousHypotheque extends WDSelecteur {
			class GWDSEL_AvezVousHypotheque_Option_0 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Oui");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousHypotheque_Option_0 mWD_SEL_AvezVousHypotheque_Option_0 = new GWDSEL_AvezVousHypotheque_Option_0();
			class GWDSEL_AvezVousHypotheque_Option_1 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Non");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousHypotheque_Option_1 mWD_SEL_AvezVousHypotheque_Option_1 = new GWDSEL_AvezVousHypotheque_Option_1();
			class GWDSEL_AvezVousHypotheque_Option_2 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Ne sais pas");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("2"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousHypotheque_Option_2 mWD_SEL_AvezVousHypotheque_Option_2 = new GWDSEL_AvezVousHypotheque_Option_2();
			
			/**
			 * Options are added in the order Oui, Non, Ne sais pas before positionnerOptions lays
			 * them out; their returned values are "1", "0" and "2", so the stored value is that
			 * string, not the option's position.
			 */
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption(mWD_SEL_AvezVousHypotheque_Option_0);
				super.ajouterOption(mWD_SEL_AvezVousHypotheque_Option_1);
				super.ajouterOption(mWD_SEL_AvezVousHypotheque_Option_2);
				positionnerOptions();
			}

			
			/**
			 * activerEcoute and initialiserSousObjets must run before terminerInitialisation so
			 * listeners and the three options exist when setup is finalized.
			 */
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,0,239,16);
				super.setRectCompPrincipal(0,16,239,50);
				super.setQuid(2378205635661116546L);
				super.setChecksum("90887326");
				super.setNom("SEL_AvezVousHypotheque");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Avez vous une hypothèque sur vos biens ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(353,222);
				super.setTailleInitiale(239,66);
				super.setValeurInitiale("1");
				super.setPlan(0);
				super.setLiaisonVariable("EMPRUNTEUR.sHypothèque");
				super.setTailleMin(0,0);
				super.setTailleMax(0x7ffffff,0x7ffffff);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(8);
				super.setLettreAppel(0xffff);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				// Lets code set the selector from its returned value ("0", "1", "2") rather than
				// from an option index, which is what the init() write from mWD_sHypotheque
				// depends on.
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0),0,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1,1,2,false,0xffffff);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png",new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},new int[] {4, 4, 4, 4},14983806,1,5));
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			
			/**
			 * Only a focus listener is enabled here, which is what makes sortieChamp fire;
			 * switching this to the modification listener without moving the write-back into
			 * modification() would stop the value from being saved.
			 */
			public void activerEcoute() {
				super.activerEcouteurFocus();
			}

			/**
			 * Same pattern as the comment field: the selector starts on the stored
			 * mWD_sHypotheque, not on the "1" given as initial value.
			 */
			public void init() {
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sHypotheque);
			}

			/**
			 * Hypothesis choice is written back to the shared EMPRUNTEUR object only when focus
			 * leaves the selector (sortieChamp), not on each click, so code reading
			 * mWD_sHypotheque while focus is still on the selector sees the previous value.
			 */
			public void sortieChamp() {
				super.sortieChamp();
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sHypotheque.setValeur(WDContexte.getMoiMeme());
			}

		}
		public GWDSEL_AvezVousHypotheque mWD_SEL_AvezVousHypotheque = new GWDSEL_AvezVousHypotheque();
		class GWDSEL_AvezVousBien extends WDSelecteur {
			class GWDSEL_AvezVousBien_Option_0 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Oui");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousBien_Option_0 mWD_SEL_AvezVousBien_Option_0 = new GWDSEL_AvezVousBien_Option_0();
			class GWDSEL_AvezVousBien_Option_1 extends WDBoutonRadio {
				
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("Non");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,0x2d2d2d,12566463,0xb4b4b4,0xb4b4b4);
					super.setStyleLibelleOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.setStyleLibelleSousOption(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0));
					super.terminerInitialisation();
				}

			}
			public GWDSEL_AvezVousBien_Option_1 mWD_SEL_AvezVousBien_Option_1 = new GWDSEL_AvezVousBien_Option_1();
			
			/**
			 * Two options, Oui returning "1" and Non returning "0", added before
			 * positionnerOptions lays them out.
			 */
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption(mWD_SEL_AvezVousBien_Option_0);
				super.ajouterOption(mWD_SEL_AvezVousBien_Option_1);
				positionnerOptions();
			}

			
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,0,170,16);
				super.setRectCompPrincipal(0,16,170,26);
				super.setQuid(2378205003308431234L);
				super.setChecksum("-901605621");
				super.setNom("SEL_AvezVousBien");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Avez vous des biens immobiliers ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(473,32);
				super.setTailleInitiale(170,42);
				super.setValeurInitiale("1");
				super.setPlan(0);
				super.setLiaisonVariable("EMPRUNTEUR.sPossesionBien");
				super.setTailleMin(0,0);
				super.setTailleMax(0x7ffffff,0x7ffffff);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(7);
				super.setLettreAppel(0xffff);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				// Values read from and written to mWD_sPossesionBien are the returned strings "1"
				// or "0", not option indexes.
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.000000d,0),0,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,2.000000d,2.000000d,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1,1,2,false,0xffffff);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png",new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},new int[] {4, 4, 4, 4},14983806,1,5));
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			
			public void activerEcoute() {
				super.activerEcouteurModification();
			}

			/**
			 * Overrides the initial value "1" with the stored mWD_sPossesionBien when the window
			 * opens.
			 */
			public void init() {
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPossesionBien);
			}

			/**
			 * Unlike the hypothesis selector, this one saves on every change of option, so
			 * mWD_sPossesionBien is up to date as soon as the user clicks.
			 */
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sPossesionBien.setValeur(WDContexte.getMoiMeme());
			}

		}
		public GWDSEL_AvezVousBien mWD_SEL_AvezVousBien = new GWDSEL_AvezVousBien();
		class GWDSAIS_CRD_RP extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				// Putting the field in the window's GR_RAZ group ties it to whatever the window
				// does to that group; mWD_GR_RAZ must be set before this runs.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378203868809491013L);
				super.setChecksum("-1529135325");
				super.setNom("SAIS_CRD_RP");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Capital Restant D\u00fb RP");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(609, 97);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Binds the field to EMPRUNTEUR.moCRD_RP. init() and the handlers below also read
				// and write that same member directly.
				super.setLiaisonVariable("EMPRUNTEUR.moCRD_RP");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// setMiseABlancSiZero(true) shows a zero amount as a blank field rather than "0".
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), 4, 0, 8421504);
				super
				        .setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), 0,
				                0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2d, 2d, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2d, 2d);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				// getInstance() is called for its side effect only, so that the project object and
				// its static vWD_EMPRUNTEUR exist before the static is read on the next line.
				GWDPFox_Simulateur_Mac.getInstance();
				// Seeds the field from the borrower's stored moCRD_RP when the field opens;
				// checkType throws or fails if vWD_EMPRUNTEUR is not a GWDCST_Emprunteur.
				WDContexte.getMoiMeme().setValeur(
				        GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_RP);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Recomputes the total as this field plus SAIS_CRD_Autres on every keystroke and
				// again on focus exit, so the total stays current even when the value is pasted or
				// set without typing. opPlus is called on this field, so the sum is RP + Autres.
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.setValeur(opPlus(GWDONG_SansNom1.this.mWD_SAIS_CRD_Autres));
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the field's current value back into the borrower's moCRD_RP after the
				// total is updated; the field also carries a variable binding to
				// EMPRUNTEUR.moCRD_RP, and this keeps the global value in step between bind and
				// read-back.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_RP
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				// Same recomputation as on focus exit, run on each modification so the total
				// follows typing live.
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.setValeur(opPlus(GWDONG_SansNom1.this.mWD_SAIS_CRD_Autres));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_RP
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Both listeners are needed: focus drives sortieChamp and modification drives
				// modification; dropping one leaves the total stale for that path.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		class GWDSAIS_CRD_Autres extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378203868809622100L);
				super.setChecksum("-1529004238");
				super.setNom("SAIS_CRD_Autres");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Capital Restant D\u00fb Autres");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(609, 133);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the borrower's moCRD_Autre, the value init() reads and the handlers
				// write.
				super.setLiaisonVariable("EMPRUNTEUR.moCRD_Autre");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(5);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), 4, 0, 8421504);
				super
				        .setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), 0,
				                0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2d, 2d, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2d, 2d);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				GWDPFox_Simulateur_Mac.getInstance();
				// Seeds the field from the borrower's moCRD_Autre on opening; getInstance() above
				// makes sure the static borrower object is built first.
				WDContexte.getMoiMeme().setValeur(
				        GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_Autre);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Mirror of the RP field's handler with the operands reversed:
				// SAIS_CRD_RP.opPlus(this) gives RP + Autres, so either field keeps
				// SAIS_Total_CRD_Biens equal to the sum of both.
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.setValeur(GWDONG_SansNom1.this.mWD_SAIS_CRD_RP
				        .opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance();
				// Stores the edited value into the borrower's moCRD_Autre, matching the field's
				// binding to EMPRUNTEUR.moCRD_Autre.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_Autre
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				// Live recomputation of the total on each change, identical to the focus-exit
				// step.
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.setValeur(GWDONG_SansNom1.this.mWD_SAIS_CRD_RP
				        .opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCRD_Autre
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Same pair of listeners as the RP field, so both paths refresh the total and save
				// the value.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		/**
		 * Read-out of the sum of the two remaining-capital fields. It has no variable binding and
		 * no handlers, so its value only changes when SAIS_CRD_RP or SAIS_CRD_Autres writes it;
		 * typing into it is not saved anywhere and is overwritten by the next edit to either
		 * source.
		 */
		class GWDSAIS_Total_CRD_Biens extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 156, 18);
				super.setRectCompPrincipal(156, 2, 155, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378203868809753172L);
				super.setChecksum("-1528873166");
				super.setNom("SAIS_Total_CRD_Biens");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("TOTAL");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(609, 169);
				super.setTailleInitiale(311, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(6);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), 4, 0, 8421504);
				super
				        .setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), 0,
				                0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2d, 2d, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2d, 2d);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				// activerEcoute() must run before terminerInitialisation() so that any listeners
				// exist when the field is finalised; here it registers none.
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty so no focus or modification listener is registered; the total is driven
			 * from the two source fields only.
			 */
			@Override
			public void activerEcoute()
			{}
		}

		class GWDSAIS_Montant_Hypotheque extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 117, 18);
				super.setRectCompPrincipal(117, 2, 151, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2378206091979544078L);
				super.setChecksum("1142826226");
				super.setNom("SAIS_Montant_Hypotheque");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\nPar d\u00e9faut, valeur du pr\u00eat principal du plan de financement de l\'onglet \"Projet Immobilier\".\r\nCette valeur est modifiable mais ne modifie pas le plan de financement.");
				super.setLibelle("Montant Hypoth\u00e8que");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(652, 245);
				super.setTailleInitiale(268, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moHypoth\u00e8que");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(9);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11d, 0), 4, 0, 8421504);
				super
				        .setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2d, 2d, 1, 1), 0,
				                0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2d, 2d, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2d, 2d);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				GWDPFox_Simulateur_Mac.getInstance();
				// Seeds the field from the borrower's moHypotheque on opening.
				WDContexte.getMoiMeme().setValeur(
				        GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moHypotheque);
			}

			@Override
			public void modification()
			{
				// Unlike the capital fields, this one only listens for modifications and feeds no
				// total, so it has no sortieChamp handler.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moHypotheque
				        .setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is needed because the value is saved on every
				// change and nothing is recomputed on focus exit.
				super.activerEcouteurModification();
			}
		}

		/**
		 * The "Patrimoine Immobilier" volet of the tab. It builds each child field and then
		 * registers it under its field name.
		 */
		class GWDONG_SansNom1_Volet6 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				// Each child is initialised before ajouterFils registers it, so the volet never
				// holds a half-built field. Children are added in this listed order; the capital
				// fields come after the value, comment and selector fields.
				super.initialiserSousObjets();
				GWDONG_SansNom1.this.mWD_SAIS_Valeur_RP.initialiserObjet();
				super.ajouterFils("SAIS_Valeur_RP", GWDONG_SansNom1.this.mWD_SAIS_Valeur_RP);
				GWDONG_SansNom1.this.mWD_SAIS_Valeur_Autre.initialiserObjet();
				super.ajouterFils("SAIS_Valeur_Autre", GWDONG_SansNom1.this.mWD_SAIS_Valeur_Autre);
				GWDONG_SansNom1.this.mWD_SAIS_Total_Valeurs_Biens.initialiserObjet();
				super.ajouterFils("SAIS_Total_Valeurs_Biens", GWDONG_SansNom1.this.mWD_SAIS_Total_Valeurs_Biens);
				GWDONG_SansNom1.this.mWD_SAI_Comment_PImmo.initialiserObjet();
				super.ajouterFils("SAI_Comment_PImmo", GWDONG_SansNom1.this.mWD_SAI_Comment_PImmo);
				GWDONG_SansNom1.this.mWD_SEL_AvezVousHypotheque.initialiserObjet();
				super.ajouterFils("SEL_AvezVousHypotheque", GWDONG_SansNom1.this.mWD_SEL_AvezVousHypotheque);
				GWDONG_SansNom1.this.mWD_SEL_AvezVousBien.initialiserObjet();
				super.ajouterFils("SEL_AvezVousBien", GWDONG_SansNom1.this.mWD_SEL_AvezVousBien);
				// SAIS_CRD_RP and SAIS_CRD_Autres reference SAIS_Total_CRD_Biens only from their
				// event handlers, not during initialisation, so initialising the total after them
				// is fine.
				GWDONG_SansNom1.this.mWD_SAIS_CRD_RP.initialiserObjet();
				super.ajouterFils("SAIS_CRD_RP", GWDONG_SansNom1.this.mWD_SAIS_CRD_RP);
				GWDONG_SansNom1.this.mWD_SAIS_CRD_Autres.initialiserObjet();
				super.ajouterFils("SAIS_CRD_Autres", GWDONG_SansNom1.this.mWD_SAIS_CRD_Autres);
				GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens.initialiserObjet();
				super.ajouterFils("SAIS_Total_CRD_Biens", GWDONG_SansNom1.this.mWD_SAIS_Total_CRD_Biens);
				GWDONG_SansNom1.this.mWD_SAIS_Montant_Hypotheque.initialiserObjet();
				super.ajouterFils("SAIS_Montant_Hypotheque", GWDONG_SansNom1.this.mWD_SAIS_Montant_Hypotheque);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Patrimoine Immobilier    ");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Sub-objects are created after the volet's own label, state and owning tab are
				// set and before terminerInitialisation, so the children attach to a volet that
				// already knows its tab.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		public GWDSAIS_CRD_RP mWD_SAIS_CRD_RP = new GWDSAIS_CRD_RP();
		public GWDSAIS_CRD_Autres mWD_SAIS_CRD_Autres = new GWDSAIS_CRD_Autres();
		public GWDSAIS_Total_CRD_Biens mWD_SAIS_Total_CRD_Biens = new GWDSAIS_Total_CRD_Biens();
		public GWDSAIS_Montant_Hypotheque mWD_SAIS_Montant_Hypotheque = new GWDSAIS_Montant_Hypotheque();
		public GWDONG_SansNom1_Volet6 mWD_ONG_SansNom1_Volet6 = new GWDONG_SansNom1_Volet6();
		/**
		 * The four sibling fields declared here are created before the three field classes below,
		 * so their initialisers run first; every total in this tab sums all six fields and relies
		 * on each field already existing.
		 */
		public GWDSAIS_Alloc_Famille_EM mWD_SAIS_Alloc_Famille_EM = new GWDSAIS_Alloc_Famille_EM() ;
		public GWDSAIS_R_Pension_Alimentaire_EM mWD_SAIS_R_Pension_Alimentaire_EM = new GWDSAIS_R_Pension_Alimentaire_EM() ;
		public GWDSAIS_Autres_Revenus_EM mWD_SAIS_Autres_Revenus_EM = new GWDSAIS_Autres_Revenus_EM() ;
		class GWDSAIS_Total_Revenus_EM extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet() {
				// The parent setup runs first so the property setters below apply to an
				// initialised object.
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389770155297515779L);
				super.setChecksum("-1837003530");
				super.setNom("SAIS_Total_Revenus_EM");
				super.setType(20005);
				super.setBulle("");
				super.setLibelle("Total Revenus Emprunteur :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(240, 292);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moTotal_Revenus");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(16);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listener registration happens before terminerInitialisation. This is the same
				// order as in every other input of this window.
				activerEcoute();
				super.terminerInitialisation();
			}

			// Le total est la somme des revenus saisis du emprunteur
			@Override
			public void init() {
				super.init();
				// The sum covers only the six revenue inputs. RFR and NET_1 are never added, even
				// though editing them refreshes this total. Example: 1200 salaries + 300
				// allowances + 0 elsewhere gives 1500.
				WDContexte.getMoiMeme()
						.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_EM.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_EM));
			}

			@Override
			public void entreeChamp() {
				super.entreeChamp();
				WDContexte.getMoiMeme()
						.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_EM.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_EM));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
			}

		}

		public GWDSAIS_Total_Revenus_EM mWD_SAIS_Total_Revenus_EM = new GWDSAIS_Total_Revenus_EM() ;

		/**
		 * This is the salary input. It is bound to the borrower's salary and takes money input
		 * under the system money mask.
		 */
		class GWDSAIS_Salaires_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() ) ;
				super.setRectLibelle( 0 , 2 , 214 , 18 ) ;
				super.setRectCompPrincipal( 214 , 2 , 106 , 18 ) ;
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ ) ;
				super.setQuid( 2389767190421775379L ) ;
				super.setChecksum( "1109657017" ) ;
				super.setNom( "SAIS_Salaires_EM" ) ;
				super.setType( 20005 ) ;
				// The same tooltip text is set on all three income fields of this tab.
				super.setBulle( "= 6\u00A0553,01 F\r\n" ) ;
				super.setLibelle( "Revenus mensuels (ann\u00e9e en cours) :" ) ;
				super.setMenuContextuelSysteme( ) ;
				super.setNote( "" , "" ) ;
				super.setCurseurSouris( 0 ) ;
				super.setDndCible( 0 ) ;
				super.setDndSource( 0 ) ;
				super.setTaille( 32 ) ;
				super.setNavigable( true ) ;
				super.setEtatInitial( 0 ) ;
				super.setPositionInitiale( 240 , 61 ) ;
				super.setTailleInitiale( 320 , 22 ) ;
				super.setValeurInitiale( "" ) ;
				super.setPlan( 0 ) ;
				super.setCadrageHorizontal( 1 ) ;
				super.setMotDePasse( false ) ;
				super.setLiaisonVariable( "EMPRUNTEUR.moSalaire" ) ;
				super.setTypeSaisie( 4 ) ;
				super.setMasqueSaisie( new WDChaineU("MoneySystemMask$") ) ;
				super.setTailleMin( 0 , 0 ) ;
				// The maximum size is the largest int, so the field is never capped in either
				// direction.
				super.setTailleMax( 2147483647 , 2147483647 ) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 1 ) ;
				super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0 ) ;
				super.setEllipse( 0 ) ;
				super.setIndication( "" ) ;
				super.setBoutonCalendrier( false ) ;
				super.setNumTab( 1 ) ;
				super.setModeAscenseur( 2 , 2 ) ;
				super.setDefilementHorizontal( true ) ;
				super.setDefilementVertical( false ) ;
				super.setSaisieObligatoire( false ) ;
				super.setEffacementAutomatique( true ) ;
				super.setFinSaisieAutomatique( false ) ;
				super.setLettreAppel( 0 ) ;
				super.setSelectionEnAffichage( true ) ;
				super.setNullSiVide( false ) ;
				super.setPersistant( false ) ;
				super.setMasqueAffichage( new WDChaineU("") ) ;
				super.setRetraitGauche( 0 ) ;
				// With this flag set, a zero amount is shown as blank, so an empty field and a
				// zero income look the same.
				super.setMiseABlancSiZero( true ) ;
				super.setPresenceLibelle( true ) ;
				super.setStyleLibelle( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) , -2 , 0 , 8421504 ) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0 , 0 ) ;
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1) ) ;
				super.setStyleAscenseur( 2 , 14215660 , 16635331 , 16777215 , 8355711 , 2.0 , 2.0 ) ;
				super.setStyleSaisie( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) ) ;
				// Listeners must be switched on before initialisation ends, or modification would
				// never fire for this field.
				activerEcoute() ;
				super.terminerInitialisation() ;
			}

			@Override
			public void init()
			{
				super.init() ;
				// The field is loaded from the borrower's salary, the same member named in the
				// variable binding, so it opens on the stored value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moSalaire);
			}

			@Override
			public void modification()
			{
				super.modification() ;
				// The total is the sum of all six income fields, rebuilt on every keystroke here.
				// Example: 2 000 salary, 300 rent, 150 housing aid and zero elsewhere gives 2 450.
				mWD_SAIS_Total_Revenus_EM.setValeur( mWD_SAIS_Revenu_Locatif_EM.opPlus( mWD_SAIS_Aide_Logement_EM ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( this ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
				// Report de la saisie dans la fenêtre principale
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Salaires_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only the modification listener is enabled here, so this field has no focus
				// events and no exit handler runs for it.
				super.activerEcouteurModification( ) ;
			}
		}

		/**
		 * Each field object is created as soon as its class is declared. Handlers look up their
		 * siblings only when they run, so all of them exist by the first event.
		 */
		public GWDSAIS_Salaires_EM mWD_SAIS_Salaires_EM = new GWDSAIS_Salaires_EM() ;

		/**
		 * This is the rental income input. Unlike the salary, it writes the borrower value itself
		 * on each change and mirrors to the main window on exit.
		 */
		class GWDSAIS_Revenu_Locatif_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() ) ;
				super.setRectLibelle( 0 , 2 , 214 , 18 ) ;
				super.setRectCompPrincipal( 214 , 2 , 106 , 18 ) ;
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ ) ;
				super.setQuid( 2389767190421906467L ) ;
				super.setChecksum( "1109788105" ) ;
				super.setNom( "SAIS_Revenu_Locatif_EM" ) ;
				super.setType( 20005 ) ;
				super.setBulle( "= 6\u00A0553,01 F\r\n" ) ;
				super.setLibelle( "Revenus Locatifs Mensuels :" ) ;
				super.setMenuContextuelSysteme( ) ;
				super.setNote( "" , "" ) ;
				super.setCurseurSouris( 0 ) ;
				super.setDndCible( 0 ) ;
				super.setDndSource( 0 ) ;
				super.setTaille( 32 ) ;
				super.setNavigable( true ) ;
				super.setEtatInitial( 0 ) ;
				super.setPositionInitiale( 240 , 235 ) ;
				super.setTailleInitiale( 320 , 22 ) ;
				super.setValeurInitiale( "" ) ;
				super.setPlan( 0 ) ;
				super.setCadrageHorizontal( 1 ) ;
				super.setMotDePasse( false ) ;
				super.setLiaisonVariable( "EMPRUNTEUR.moRevenuLoc" ) ;
				super.setTypeSaisie( 4 ) ;
				super.setMasqueSaisie( new WDChaineU("MoneySystemMask$") ) ;
				super.setTailleMin( 0 , 0 ) ;
				super.setTailleMax( 2147483647 , 2147483647 ) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 2 ) ;
				super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0 ) ;
				super.setEllipse( 0 ) ;
				super.setIndication( "" ) ;
				super.setBoutonCalendrier( false ) ;
				super.setNumTab( 2 ) ;
				super.setModeAscenseur( 2 , 2 ) ;
				super.setDefilementHorizontal( true ) ;
				super.setDefilementVertical( false ) ;
				super.setSaisieObligatoire( false ) ;
				super.setEffacementAutomatique( true ) ;
				super.setFinSaisieAutomatique( false ) ;
				super.setLettreAppel( 0 ) ;
				super.setSelectionEnAffichage( true ) ;
				super.setNullSiVide( false ) ;
				super.setPersistant( false ) ;
				super.setMasqueAffichage( new WDChaineU("") ) ;
				super.setRetraitGauche( 0 ) ;
				super.setMiseABlancSiZero( true ) ;
				super.setPresenceLibelle( true ) ;
				super.setStyleLibelle( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) , -2 , 0 , 8421504 ) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0 , 0 ) ;
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1) ) ;
				super.setStyleAscenseur( 2 , 14215660 , 16635331 , 16777215 , 8355711 , 2.0 , 2.0 ) ;
				super.setStyleSaisie( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) ) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}

			@Override
			public void init()
			{
				super.init() ;
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp() ;
				// On leaving the field, the total is rebuilt and only then is the value copied to
				// the main window. Typing alone updates the borrower and the total, but the main
				// window copy waits for this step.
				mWD_SAIS_Total_Revenus_EM.setValeur( opPlus( mWD_SAIS_Aide_Logement_EM ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( mWD_SAIS_Salaires_EM ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
				// Report de la saisie dans la fenêtre principale
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Revenu_Locatif_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification() ;
				// Each change is written to the borrower's rent member first, so the stored data
				// follows the field even before focus leaves it.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc.setValeur(WDContexte.getMoiMeme());
				// This is the same six-field sum as on exit, starting from this field's own value.
				mWD_SAIS_Total_Revenus_EM.setValeur( opPlus( mWD_SAIS_Aide_Logement_EM ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( mWD_SAIS_Salaires_EM ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
			}

			@Override
			public void activerEcoute()
			{
				// The focus listener is what makes the exit handler run; without it the main
				// window copy of this field would never be updated.
				super.activerEcouteurFocus( ) ;
				super.activerEcouteurModification( ) ;
			}
		}

		public GWDSAIS_Revenu_Locatif_EM mWD_SAIS_Revenu_Locatif_EM = new GWDSAIS_Revenu_Locatif_EM() ;

		/**
		 * The housing aid input follows the same pattern as the rental income field, on its own
		 * borrower member.
		 */
		class GWDSAIS_Aide_Logement_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() ) ;
				super.setRectLibelle( 0 , 2 , 214 , 18 ) ;
				super.setRectCompPrincipal( 214 , 2 , 106 , 18 ) ;
				super.setGroupe( GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ ) ;
				super.setQuid( 2389767190422037554L ) ;
				super.setChecksum( "1109919192" ) ;
				super.setNom( "SAIS_Aide_Logement_EM" ) ;
				super.setType( 20005 ) ;
				super.setBulle( "= 6\u00A0553,01 F\r\n" ) ;
				super.setLibelle( "Aide Personnalis\u00e9e Logement Mensuelle :" ) ;
				super.setMenuContextuelSysteme( ) ;
				super.setNote( "" , "" ) ;
				super.setCurseurSouris( 0 ) ;
				super.setDndCible( 0 ) ;
				super.setDndSource( 0 ) ;
				super.setTaille( 32 ) ;
				super.setNavigable( true ) ;
				super.setEtatInitial( 0 ) ;
				super.setPositionInitiale( 240 , 177 ) ;
				super.setTailleInitiale( 320 , 22 ) ;
				super.setValeurInitiale( "" ) ;
				super.setPlan( 0 ) ;
				super.setCadrageHorizontal( 1 ) ;
				super.setMotDePasse( false ) ;
				super.setLiaisonVariable( "EMPRUNTEUR.moAideLogement" ) ;
				super.setTypeSaisie( 4 ) ;
				super.setMasqueSaisie( new WDChaineU("MoneySystemMask$") ) ;
				super.setTailleMin( 0 , 0 ) ;
				super.setTailleMax( 2147483647 , 2147483647 ) ;
				super.setVisibleInitial( true ) ;
				super.setAltitude( 3 ) ;
				super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0 ) ;
				super.setEllipse( 0 ) ;
				super.setIndication( "" ) ;
				super.setBoutonCalendrier( false ) ;
				super.setNumTab( 3 ) ;
				super.setModeAscenseur( 2 , 2 ) ;
				super.setDefilementHorizontal( true ) ;
				super.setDefilementVertical( false ) ;
				super.setSaisieObligatoire( false ) ;
				super.setEffacementAutomatique( true ) ;
				super.setFinSaisieAutomatique( false ) ;
				super.setLettreAppel( 0 ) ;
				super.setSelectionEnAffichage( true ) ;
				super.setNullSiVide( false ) ;
				super.setPersistant( false ) ;
				super.setMasqueAffichage( new WDChaineU("") ) ;
				super.setRetraitGauche( 0 ) ;
				super.setMiseABlancSiZero( true ) ;
				super.setPresenceLibelle( true ) ;
				super.setStyleLibelle( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) , -2 , 0 , 8421504 ) ;
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0 , 0 ) ;
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1) ) ;
				super.setStyleAscenseur( 2 , 14215660 , 16635331 , 16777215 , 8355711 , 2.0 , 2.0 ) ;
				super.setStyleSaisie( 0 , creerPolice_GEN( "MS Shell Dlg" , -11.0 , 0 ) ) ;
				activerEcoute() ;
				super.terminerInitialisation() ;
			}

			@Override
			public void init()
			{
				super.init() ;
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAideLogement);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp() ;
				// The sum order differs from the rent field, but all six terms are the same, so
				// the total matches.
				mWD_SAIS_Total_Revenus_EM.setValeur( mWD_SAIS_Revenu_Locatif_EM.opPlus( this ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( mWD_SAIS_Salaires_EM ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
				// Report de la saisie dans la fenêtre principale
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Aide_Logement_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification() ;
				// The housing aid is written to the borrower's record on every change, before the
				// total is recomputed.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAideLogement.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_EM.setValeur( mWD_SAIS_Revenu_Locatif_EM.opPlus( this ).opPlus( mWD_SAIS_Alloc_Famille_EM ).opPlus( mWD_SAIS_Salaires_EM ).opPlus( mWD_SAIS_Autres_Revenus_EM ).opPlus( mWD_SAIS_R_Pension_Alimentaire_EM ) ) ;
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus( ) ;
				// Focus and modification are both needed: one feeds the exit handler and its main
				// window copy, the other keeps the borrower and the total current while typing.
				super.activerEcouteurModification( ) ;
			}
		}

		public GWDSAIS_Aide_Logement_EM mWD_SAIS_Aide_Logement_EM = new GWDSAIS_Aide_Logement_EM() ;   
	
		/**
		 * Family allowance field, bound to EMPRUNTEUR.moAllocFamille and mirrored on the main
		 * window's choice tab.
		 */
		class GWDSAIS_Alloc_Famille_EM extends WDChampSaisieSimple
		{

			///#GENERATED_CODE
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// The window and group are set before any layout or style values. mWD_GR_RAZ must
				// already be assigned when this runs, or the field joins a null group.
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389767190422168626L);
				super.setChecksum("1110050264");
				super.setNom("SAIS_Alloc_Famille_EM");
				super.setType(20005);
				super.setBulle("= 6\u00A0553,01 F\r\n");
				super.setLibelle("Allocations Familiales Mensuelles :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Input length is capped at 32 characters. The size range is open above, because
				// the maximum width and height are Integer.MAX_VALUE.
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// The three income fields share the same 320x22 size and sit 58 px apart
				// vertically (148, 206, 264). Tab number and altitude rise together (4, 5, 6), so
				// keyboard order follows screen order.
				super.setPositionInitiale(240, 148);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moAllocFamille");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// Zero is shown as blank. Because null-if-empty is off, an empty field stays an
				// empty value rather than null when it is summed.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listeners are enabled before terminerInitialisation. This lets the focus and
				// modification events that call sortieChamp and modification reach this field.
				activerEcoute();
				super.terminerInitialisation();
			} 
		
		
			@Override
			public void init()
			{
				super.init();
				// The shown value comes from the borrower record, not from setValeurInitiale,
				// which is empty.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille);
			} 
		
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Leaving the field recomputes the total and copies the value to the main window.
				// Example: salaries 1500 + allowance 200 + housing aid 100, others empty, gives a
				// total of 1800.
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(this).opPlus(mWD_SAIS_Salaires_EM).opPlus(mWD_SAIS_Autres_Revenus_EM).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Alloc_Famille_EM.setValeur(WDContexte.getMoiMeme());
			} 
		
			@Override
			public void modification()
			{
				super.modification();
				// Each keystroke keeps three places in step: the main window copy, the borrower
				// record and the total. Skip any one and they drift apart until the next exit from
				// the field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Alloc_Famille_EM.setValeur(WDContexte.getMoiMeme());
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(this).opPlus(mWD_SAIS_Salaires_EM).opPlus(mWD_SAIS_Autres_Revenus_EM).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
			} 
		
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			} 
		
		}   
	
		/**
		 * Alimony field, bound to EMPRUNTEUR.moPensionAlim_R. Its sum places this field last.
		 * opPlus chains are added left to right, so the order changes no amounts.
		 */
		class GWDSAIS_R_Pension_Alimentaire_EM extends WDChampSaisieSimple
		{

			///#GENERATED_CODE
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389767194717267010L);
				super.setChecksum("1110181353");
				super.setNom("SAIS_R_Pension_Alimentaire_EM");
				super.setType(20005);
				super.setBulle("= 6\u00A0553,01 F\r\n");
				super.setLibelle("Pension Alimentaire Mensuelle :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(240, 206);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moPensionAlim_R");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(5);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			} 
		
		
			@Override
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R);
			} 
		
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Leaving the field pushes the value to the main window's alimony field after the
				// total is updated.
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(mWD_SAIS_Autres_Revenus_EM).opPlus(this));
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_R_Pension_Alimentaire_EM.setValeur(WDContexte.getMoiMeme());
			} 
		
			@Override
			public void modification()
			{
				super.modification();
				// While typing, only the borrower record and the total change here. The main
				// window copy is updated by sortieChamp.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(mWD_SAIS_Autres_Revenus_EM).opPlus(this));
			} 
		
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			} 
		
		}   
	
		/**
		 * Other-income field, bound to EMPRUNTEUR.moAutre_Revenus. It is the last income field
		 * declared.
		 */
		class GWDSAIS_Autres_Revenus_EM extends WDChampSaisieSimple
		{

			///#GENERATED_CODE
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389767194717398082L);
				super.setChecksum("1110312425");
				super.setNom("SAIS_Autres_Revenus_EM");
				super.setType(20005);
				super.setBulle("= 6\u00A0553,01 F\r\n");
				super.setLibelle("Autres Revenus Mensuels :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(240, 264);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moAutre_Revenus");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(6);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			} 
		
		
			@Override
			public void init()
			{
				super.init();
				// After loading its own value, init also recomputes the total. The total therefore
				// reflects whatever the other fields hold at that moment; a field not yet loaded
				// counts as its current value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus);
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
			} 
		
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Leaving this field only recomputes the total. The main window copy is written on
				// each modification instead.
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
			} 
		
			@Override
			public void modification()
			{
				super.modification();
				// The main window copy is written first, then the record, then the total. None of
				// these steps reads another's result, so swapping them changes nothing.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autres_Revenus_EM.setValeur(WDContexte.getMoiMeme());
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_EM.setValeur(mWD_SAIS_Revenu_Locatif_EM.opPlus(mWD_SAIS_Aide_Logement_EM).opPlus(mWD_SAIS_Alloc_Famille_EM).opPlus(mWD_SAIS_Salaires_EM).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_EM));
			} 
		
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			} 
		
		}
		public GWDSAIS_R_Pension_Alimentaire_CO mWD_SAIS_R_Pension_Alimentaire_CO = new GWDSAIS_R_Pension_Alimentaire_CO();
		public GWDSAIS_Revenu_Locatif_CO mWD_SAIS_Revenu_Locatif_CO = new GWDSAIS_Revenu_Locatif_CO();
		public GWDSAIS_Autres_Revenus_CO mWD_SAIS_Autres_Revenus_CO = new GWDSAIS_Autres_Revenus_CO();
		public GWDSAIS_Total_Revenus_CO mWD_SAIS_Total_Revenus_CO = new GWDSAIS_Total_Revenus_CO();

		class GWDSAIS_Salaires_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,214,18);
				super.setRectCompPrincipal(214,2,106,18);
				// Joins the GR_RAZ group shared by the income fields, so they can be acted on
				// together.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2400849480002661514L);
				super.setChecksum("-535843464");
				super.setNom("SAIS_Salaires_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Revenus mensuels (ann\u00e9e en cours) :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,61);
				super.setTailleInitiale(320,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				// Binding to COEMPRNTEUR.moSalaire; init() and modification() also read and write
				// the member directly.
				super.setLiaisonVariable("COEMPRNTEUR.moSalaire");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new  WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order runs salary (10), allowances (11), housing aid (12).
				super.setNumTab(10);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new  WDChaineU(""));
				super.setRetraitGauche(0);
				// A zero amount shows as blank, so an unset income displays empty while still
				// adding 0 to the total.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-2,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0, 0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				
				// Listeners must be registered before terminerInitialisation, otherwise focus-exit
				// and change events never reach sortieChamp and modification.
				activerEcoute();
				
				super.terminerInitialisation();
				
			}
			
			@Override
			public void init()
			{
				super.init();
				// Loads the field from COEMPRNTEUR.moSalaire when the window opens; checkType
				// fails if the global is not a GWDCST_Emprunteur.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moSalaire);

			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// The total is the sum of all six income fields, this one included; change the
				// addends here and in modification() together, and in the sibling fields too, or
				// the total will depend on which field was edited last.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(this).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));

				// Copies the value to the matching field on the main window's ONG_CHOIX tab, which
				// is done only on focus exit, so that window lags until the user leaves this
				// field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Salaires_CO.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Pushes the value to the main window on every change as well, so the main window
				// tracks typing here, unlike the allowance and housing-aid fields, which only push
				// on exit.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Salaires_CO.setValeur(WDContexte.getMoiMeme());
				// Writes the typed value back to COEMPRNTEUR.moSalaire so the shared borrower
				// object matches the screen before the total is recomputed.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moSalaire.setValeur(WDContexte.getMoiMeme());
				// Same six-field sum as on focus exit, recomputed on each keystroke so the total
				// stays current while typing.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(this).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
			}

			
			@Override
			public void activerEcoute()
			{				
				// Focus events drive sortieChamp, change events drive modification; without both,
				// the total and the main window stop being kept in step.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			
			}
			
		}
		
		/**
		 * Created after its class so the sums in the sibling fields find it through this member.
		 */
		public GWDSAIS_Salaires_CO mWD_SAIS_Salaires_CO = new GWDSAIS_Salaires_CO();

		class GWDSAIS_Alloc_Famille_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,214,18);
				super.setRectCompPrincipal(214,2,106,18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389769360118372062L);
				super.setChecksum("1847769725");
				super.setNom("SAIS_Alloc_Famille_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Allocations Familiales Mensuelles :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,148);
				super.setTailleInitiale(320,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moAllocFamille");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new  WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(11);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new  WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-2,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0, 0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				
				activerEcoute();
				
				super.terminerInitialisation();
				
			}
			
			@Override
			public void init()
			{
				super.init();				
				// Initial value comes from COEMPRNTEUR.moAllocFamille.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				
				// The same six addends as the salary field, with this field in place of the
				// allowance term; keep the lists identical.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(this).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
				// Allowances are pushed to the main window only on focus exit, never in
				// modification().
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Alloc_Famille_CO.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Writes back to COEMPRNTEUR.moAllocFamille on every change.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(this).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
			}

			
			@Override
			public void activerEcoute()
			{				
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			
			}
			
		}
		
		public GWDSAIS_Alloc_Famille_CO mWD_SAIS_Alloc_Famille_CO = new GWDSAIS_Alloc_Famille_CO();

		class GWDSAIS_Aide_Logement_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,214,18);
				super.setRectCompPrincipal(214,2,106,18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389769360118503150L);
				super.setChecksum("1847900813");
				super.setNom("SAIS_Aide_Logement_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Aide Personnalis\u00e9e Logement Mensuelle :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,177);
				super.setTailleInitiale(320,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moAideLogement");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new  WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(12);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new  WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-2,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0, 0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				
				activerEcoute();
				
				super.terminerInitialisation();
				
			}
			
			@Override
			public void init()
			{
				super.init();
				// Initial value comes from COEMPRNTEUR.moAideLogement.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAideLogement);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				
				// Six-field sum with this field standing for housing aid.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(this).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
				// Housing aid reaches the main window only on focus exit.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Aide_Logement_CO.setValeur(WDContexte.getMoiMeme());
			}
			
			@Override
			public void modification()
			{
				super.modification();
				// Writes back to COEMPRNTEUR.moAideLogement on every change before the total is
				// refreshed.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAideLogement.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(this).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				
			}

			
			@Override
			public void activerEcoute()
			{				
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			
			}
			
		}
		
		public GWDSAIS_Aide_Logement_CO mWD_SAIS_Aide_Logement_CO = new GWDSAIS_Aide_Logement_CO();

		/**
		 * Input field for the co-borrower's monthly alimony, bound to COEMPRNTEUR.moPensionAlim_R;
		 * editing it keeps the bound variable, the tab's income total and the matching field on
		 * the main window in step.
		 */
		class GWDSAIS_R_Pension_Alimentaire_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 214, 18);
				this.setRectCompPrincipal(214, 2, 106, 18);
				// Membership in mWD_GR_RAZ lets the whole group be handled at once; mWD_GR_RAZ
				// must already be assigned when this runs, or the field joins a null group.
				this.setGroupe(mWD_GR_RAZ);
				this.setQuid(2389769360118634222L);
				this.setChecksum("1848031885");
				this.setNom("SAIS_R_Pension_Alimentaire_CO");
				this.setType(20005);
				this.setBulle("= 6\u00a0553,01 F\r\n");
				this.setLibelle("Pension Alimentaire Mensuelle :");
				this.setMenuContextuelSysteme();
				this.setNote("", "");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(32);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(696, 206);
				this.setTailleInitiale(320, 22);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(1);
				this.setMotDePasse(false);
				// The binding name must match the member read in init() and written in
				// modification(), otherwise the screen and the shared co-borrower record drift
				// apart.
				this.setLiaisonVariable("COEMPRNTEUR.moPensionAlim_R");
				this.setTypeSaisie(4);
				this.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				this.setTailleMin(0, 0);
				this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				this.setVisibleInitial(true);
				this.setAltitude(14);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(13);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(0);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(0);
				// A zero amount shows as blank, so an empty field and a zero income look the same
				// to the user while still adding 0 to the total.
				this.setMiseABlancSiZero(true);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				this.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				this.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Calls the override below, which turns on focus and change listeners; without it
				// sortieChamp() and modification() never fire.
				this.activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// getInstance() is called for its side effect only; the record is then read
				// through the static vWD_COEMPRNTEUR.
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// The total adds all six income fields of this tab, including this one; each field
				// repeats the same sum, so a new income field must be added to every copy or the
				// total misses it.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(this));
				// Copying on exit only, not on each keystroke, keeps the main window updated once
				// per edit.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_R_Pension_Alimentaire_CO.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(this));
			}

			@Override
			public void activerEcoute() {
				// Only focus and modification listeners are enabled; other events of this field
				// are not handled.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		/**
		 * Input field for the co-borrower's monthly rental income, bound to
		 * COEMPRNTEUR.moRevenuLoc; same behaviour as the alimony field.
		 */
		class GWDSAIS_Revenu_Locatif_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 214, 18);
				this.setRectCompPrincipal(214, 2, 106, 18);
				this.setGroupe(mWD_GR_RAZ);
				this.setQuid(2389769360118765309L);
				this.setChecksum("1848162972");
				this.setNom("SAIS_Revenu_Locatif_CO");
				this.setType(20005);
				this.setBulle("= 6\u00a0553,01 F\r\n");
				this.setLibelle("Revenus Locatifs Mensuels :");
				this.setMenuContextuelSysteme();
				this.setNote("", "");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(32);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(696, 235);
				this.setTailleInitiale(320, 22);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(1);
				this.setMotDePasse(false);
				this.setLiaisonVariable("COEMPRNTEUR.moRevenuLoc");
				this.setTypeSaisie(4);
				this.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				this.setTailleMin(0, 0);
				this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				this.setVisibleInitial(true);
				this.setAltitude(15);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(14);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(0);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(0);
				this.setMiseABlancSiZero(true);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				this.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				this.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				this.activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// init() does not recompute the total here; only the other-income field refreshes
				// it at start.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// Same six-field sum, starting from this field instead of the rental-income
				// member, so the result matches the other copies.
				mWD_SAIS_Total_Revenus_CO.setValeur(this.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				// Mirrors the value into the main window's rental-income field so both windows
				// show the same amount.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Revenu_Locatif_CO.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited amount back to moRevenuLoc before the total is rebuilt.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(this.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(mWD_SAIS_Autres_Revenus_CO).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		/**
		 * Input field for the co-borrower's other monthly income, bound to
		 * COEMPRNTEUR.moAutre_Revenus.
		 */
		class GWDSAIS_Autres_Revenus_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				this.setRectLibelle(0, 2, 214, 18);
				this.setRectCompPrincipal(214, 2, 106, 18);
				this.setGroupe(mWD_GR_RAZ);
				this.setQuid(2389769360118896381L);
				this.setChecksum("1848294044");
				this.setNom("SAIS_Autres_Revenus_CO");
				this.setType(20005);
				this.setBulle("= 6\u00a0553,01 F\r\n");
				this.setLibelle("Autres Revenus Mensuels :");
				this.setMenuContextuelSysteme();
				this.setNote("", "");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(32);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(696, 264);
				this.setTailleInitiale(320, 22);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(1);
				this.setMotDePasse(false);
				this.setLiaisonVariable("COEMPRNTEUR.moAutre_Revenus");
				this.setTypeSaisie(4);
				this.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				this.setTailleMin(0, 0);
				this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				this.setVisibleInitial(true);
				this.setAltitude(16);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(15);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(0);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(0);
				this.setMiseABlancSiZero(true);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				this.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				this.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				this.activerEcoute();
				this.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// After loading its own value, this field also refreshes the total, so the total
				// is filled when the window opens and not only after a first edit.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus);
				// Fields declared after this one in the tab may not be loaded yet when this runs,
				// in which case their current value, blank or zero, goes into the sum; the next
				// exit or edit of any income field corrects it.
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
				// Mirrors the value into the main window's other-income field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autres_Revenus_CO.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited amount back to moAutre_Revenus, then rebuilds the total.
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Revenus_CO.setValeur(mWD_SAIS_Revenu_Locatif_CO.opPlus(mWD_SAIS_Aide_Logement_CO).opPlus(mWD_SAIS_Alloc_Famille_CO).opPlus(mWD_SAIS_Salaires_CO).opPlus(this).opPlus(mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		////////////
		// SAISIE //
		////////////
		class GWDSAIS_Total_Revenus_CO extends WDChampSaisieSimple {

			@Override
			public void initialiserObjet() {
				// The parent setup runs first so the property setters below apply to an
				// initialised object.
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389770155297515678L);
				super.setChecksum("-1837003530");
				super.setNom("SAIS_Total_Revenus_CO");
				super.setType(20005);
				super.setBulle("");
				super.setLibelle("Total Revenus Co-emprunteur :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(696, 292);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moTotal_Revenus");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(16);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listener registration happens before terminerInitialisation. This is the same
				// order as in every other input of this window.
				activerEcoute();
				super.terminerInitialisation();
			}

			// Le total est la somme des revenus saisis du co-emprunteur
			@Override
			public void init() {
				super.init();
				// The sum covers only the six revenue inputs. RFR and NET_1 are never added, even
				// though editing them refreshes this total. Example: 1200 salaries + 300
				// allowances + 0 elsewhere gives 1500.
				WDContexte.getMoiMeme()
						.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_CO.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void entreeChamp() {
				super.entreeChamp();
				WDContexte.getMoiMeme()
						.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_CO.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
			}

		}
		///////////////////////////////////////////////////////////////
		class GWDSAIS_RFR_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2400849239347925305L);
				super.setChecksum("-672411153");
				super.setNom("SAIS_RFR_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Revenus Fiscal R\u00e9f\u00e9rence (ann\u00e9e N-1) :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696, 120);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moRFR");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(18);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				// getInstance() is called, its result unused, before every read of the static
				// vWD_COEMPRNTEUR in this file. Keep that call ahead of the static access.
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The co-borrower is checked against GWDCST_Emprunteur, the same type used for the
				// borrower.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRFR);
			}

			@Override
			public void modification() {
				// Each edit triggers three writes in this order: the main window's SAI_RFR, then
				// the co-borrower's moRFR, then the tab total.
				super.modification();
				// Recopie le RFR dans la fenêtre principale puis dans le co-emprunteur
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_RFR
						.setValeur(opPlus(WDContexte.getMoiMeme()));
				// getInstance() is called again before the static co-borrower variable is read, as
				// in init.
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRFR
						.setValeur(WDContexte.getMoiMeme());
				// This is the same six-input sum as in the total input. The edited RFR value is
				// not part of it.
				GWDONG_SansNom1.this.mWD_SAIS_Total_Revenus_CO.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_CO.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				// A modification listener is what makes modification() run on each edit.
				super.activerEcouteurModification();
			}

		}
		public GWDSAIS_RFR_CO mWD_SAIS_RFR_CO = new GWDSAIS_RFR_CO();
		///////////////////////////////////////////////////////////////
		class GWDSAIS_NET_1_CO extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2436819104099541006L);
				super.setChecksum("-1685116117");
				super.setNom("SAIS_NET_1_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Revenus Nets Professionnels (ann\u00e9e N-1) :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696, 92);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("COEMPRNTEUR.moNet_1");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(19);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The input is loaded from the co-borrower's moNet_1 when the input is
				// initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moNet_1);
			}

			@Override
			public void modification() {
				// Unlike RFR, this input writes only to the co-borrower variable, not to the main
				// window. It then refreshes the total.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moNet_1
						.setValeur(WDContexte.getMoiMeme());
				// The six-input sum is repeated here. NET_1 itself is not included.
				GWDONG_SansNom1.this.mWD_SAIS_Total_Revenus_CO.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_CO.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_CO)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_CO));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();
			}
			
		}
		public GWDSAIS_NET_1_CO mWD_SAIS_NET_1_CO = new GWDSAIS_NET_1_CO();
		//
		class GWDCo_emprunteur7 extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2389767284922022306L);
				super.setChecksum("1120577449");
				super.setNom("Co_emprunteur7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(796, 33);
				super.setTailleInitiale(145, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.0, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1), 0,
						0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: the caption reacts to no event.
			 */
			@Override
			public void activerEcoute() {}
		}
		public GWDCo_emprunteur7 mWD_Co_emprunteur7 = new GWDCo_emprunteur7();
		//
		class GWDSAI_Comment_Revenu extends WDChampSaisieMultiLigne {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 126, 107);
				super.setRectCompPrincipal(126, 2, 817, 107);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389793730952522874L);
				super.setChecksum("-1257517192");
				super.setNom("SAI_Comment_Revenu");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Commentaires Revenus :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(107, 332);
				super.setTailleInitiale(950, 111);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sCommentRevenu");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(17);
				super.setModeAscenseur(2, 1);
				super.setDefilementHorizontal(false);
				super.setDefilementVertical(true);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0,
						0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AtelierMac\\iStyle_Edt.png",
						new int[]{1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215, 15461355,
						"D:\\Mes Projets\\Version_AtelierMac\\iStyle_Scroll_V.gif",
						"D:\\Mes Projets\\Version_AtelierMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}		

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The input is loaded from the borrower's sCommentRevenu, matching the binding at
				// setLiaisonVariable.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentRevenu);
			}

			@Override
			public void modification() {
				// Every edit is copied straight back to the borrower variable, so the variable and
				// the input stay equal while the window is open.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentRevenu
						.setValeur(WDContexte.getMoiMeme());
			}

			////////////////////////////////////////////////
			@Override
			public void activerEcoute() {
				// A modification listener is required for modification() to run, and so for the
				// comment to be saved.
				super.activerEcouteurModification();
			}
		}
		class GWDSAIS_Salaires_EM1 extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2436819104099541107L);
				super.setChecksum("-1685116117");
				super.setNom("SAIS_Salaires_EM1");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Revenus Nets Professionnels (ann\u00e9e N-1) :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(240, 92);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moNet_1");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(19);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The input is loaded from the borrower's moNet_1 when the input is
				// initialised.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moNet_1);
			}

			@Override
			public void modification() {
				// Unlike RFR, this input writes only to the borrower variable, not to the main
				// window. It then refreshes the total.
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moNet_1
						.setValeur(WDContexte.getMoiMeme());
				// The six-input sum is repeated here. NET_1 itself is not included.
				GWDONG_SansNom1.this.mWD_SAIS_Total_Revenus_EM.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_EM.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_EM));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurModification();
			}
			
		}

		public GWDSAIS_Salaires_EM1 mWD_SAIS_Salaires_EM1 = new GWDSAIS_Salaires_EM1();
		class GWDSAIS_RFR_EM extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 214, 18);
				super.setRectCompPrincipal(214, 2, 106, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2400849239347925406L);
				super.setChecksum("-672411153");
				super.setNom("SAIS_RFR_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Revenus Fiscal R\u00e9f\u00e9rence (ann\u00e9e N-1) :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(240, 120);
				super.setTailleInitiale(320, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moRFR");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(18);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				// getInstance() is called, its result unused, before every read of the static
				// vWD_EMPRUNTEUR in this file. Keep that call ahead of the static access.
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// The borrower is checked against GWDCST_Emprunteur, the same type used for the
				// borrower.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRFR);
			}

			@Override
			public void modification() {
				// Each edit triggers three writes in this order: the main window's SAI_RFR, then
				// the borrower's moRFR, then the tab total.
				super.modification();
				// Recopie le RFR dans la fenêtre principale puis dans le emprunteur
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAI_RFR
						.setValeur(opPlus(WDContexte.getMoiMeme()));
				// getInstance() is called again before the static borrower variable is read, as
				// in init.
				GWDPFox_Simulateur_Mac.getInstance();
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRFR
						.setValeur(WDContexte.getMoiMeme());
				// This is the same six-input sum as in the total input. The edited RFR value is
				// not part of it.
				GWDONG_SansNom1.this.mWD_SAIS_Total_Revenus_EM.setValeur(GWDONG_SansNom1.this.mWD_SAIS_Revenu_Locatif_EM.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Aide_Logement_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Alloc_Famille_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Salaires_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_Autres_Revenus_EM)
						.opPlus(GWDONG_SansNom1.this.mWD_SAIS_R_Pension_Alimentaire_EM));
			}

			@Override
			public void activerEcoute() {
				// A modification listener is what makes modification() run on each edit.
				super.activerEcouteurModification();
			}

		}

		public GWDSAIS_RFR_EM mWD_SAIS_RFR_EM = new GWDSAIS_RFR_EM();
		class GWDEmprunteur7 extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2389767284922022407L);
				super.setChecksum("1120577449");
				super.setNom("Emprunteur7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(340, 33);
				super.setTailleInitiale(145, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.0, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1), 0,
						0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: the caption reacts to no event.
			 */
			@Override
			public void activerEcoute() {}
		}

		public GWDEmprunteur7 mWD_Emprunteur7 = new GWDEmprunteur7();
		public GWDSAIS_Pret_Immo_Locatif_EM mWD_SAIS_Pret_Immo_Locatif_EM = new GWDSAIS_Pret_Immo_Locatif_EM();
		public GWDSAIS_Credit_Voiture_EM mWD_SAIS_Credit_Voiture_EM = new GWDSAIS_Credit_Voiture_EM();
		public GWDSAIS_Autre_Credit_EM mWD_SAIS_Autre_Credit_EM = new GWDSAIS_Autre_Credit_EM();
		public GWDSAIS_Pension_Alimentaire_EM mWD_SAIS_Pension_Alimentaire_EM = new GWDSAIS_Pension_Alimentaire_EM();
		public GWDSAIS_Autres_Charges_EM mWD_SAIS_Autres_Charges_EM = new GWDSAIS_Autres_Charges_EM();
		public GWDSAIS_PImmo_EM mWD_SAIS_PImmo_EM = new GWDSAIS_PImmo_EM();
		public GWDSAIS_Total_Charge_EM mWD_SAIS_Total_Charge_EM = new GWDSAIS_Total_Charge_EM();
		public GWDSAI_Comment_Revenu mWD_SAI_Comment_Revenu = new GWDSAI_Comment_Revenu();

		class GWDONG_SansNom1_Volet7
				extends
					WDVoletOnglet
		{

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Each child is fully initialised before ajouterFils registers it under its name,
				// so lookups by name never return a half-built field. Charge fields, the rent and
				// the charge comment are not registered on this pane.
				mWD_SAIS_Salaires_EM.initialiserObjet();
				super.ajouterFils("SAIS_Salaires_EM",mWD_SAIS_Salaires_EM);
				mWD_SAIS_Revenu_Locatif_EM.initialiserObjet();
				super.ajouterFils("SAIS_Revenu_Locatif_EM",mWD_SAIS_Revenu_Locatif_EM);
				mWD_SAIS_Aide_Logement_EM.initialiserObjet();
				super.ajouterFils("SAIS_Aide_Logement_EM",mWD_SAIS_Aide_Logement_EM);
				mWD_SAIS_Alloc_Famille_EM.initialiserObjet();
				super.ajouterFils("SAIS_Alloc_Famille_EM",mWD_SAIS_Alloc_Famille_EM);
				mWD_SAIS_R_Pension_Alimentaire_EM.initialiserObjet();
				super.ajouterFils("SAIS_R_Pension_Alimentaire_EM",mWD_SAIS_R_Pension_Alimentaire_EM);
				mWD_SAIS_Autres_Revenus_EM.initialiserObjet();
				super.ajouterFils("SAIS_Autres_Revenus_EM",mWD_SAIS_Autres_Revenus_EM);
				mWD_SAIS_Total_Revenus_EM.initialiserObjet();
				super.ajouterFils("SAIS_Total_Revenus_EM",mWD_SAIS_Total_Revenus_EM);
				mWD_SAIS_Salaires_EM1.initialiserObjet();
				super.ajouterFils("SAIS_Salaires_EM1",mWD_SAIS_Salaires_EM1);
				mWD_SAIS_RFR_EM.initialiserObjet();
				super.ajouterFils("SAIS_RFR_EM",mWD_SAIS_RFR_EM);
				mWD_Emprunteur7.initialiserObjet();
				super.ajouterFils("Emprunteur7",mWD_Emprunteur7);
				mWD_SAIS_Salaires_CO.initialiserObjet();
				super.ajouterFils("SAIS_Salaires_CO",mWD_SAIS_Salaires_CO);
				mWD_SAIS_Alloc_Famille_CO.initialiserObjet();
				super.ajouterFils("SAIS_Alloc_Famille_CO",mWD_SAIS_Alloc_Famille_CO);
				mWD_SAIS_Aide_Logement_CO.initialiserObjet();
				super.ajouterFils("SAIS_Aide_Logement_CO",mWD_SAIS_Aide_Logement_CO);
				mWD_SAIS_R_Pension_Alimentaire_CO.initialiserObjet();
				super.ajouterFils("SAIS_R_Pension_Alimentaire_CO",mWD_SAIS_R_Pension_Alimentaire_CO);
				mWD_SAIS_Revenu_Locatif_CO.initialiserObjet();
				super.ajouterFils("SAIS_Revenu_Locatif_CO",mWD_SAIS_Revenu_Locatif_CO);
				mWD_SAIS_Autres_Revenus_CO.initialiserObjet();
				super.ajouterFils("SAIS_Autres_Revenus_CO",mWD_SAIS_Autres_Revenus_CO);
				mWD_SAIS_Total_Revenus_CO.initialiserObjet();
				super.ajouterFils("SAIS_Total_Revenus_CO",mWD_SAIS_Total_Revenus_CO);
				mWD_SAIS_RFR_CO.initialiserObjet();
				super.ajouterFils("SAIS_RFR_CO",mWD_SAIS_RFR_CO);
				mWD_SAIS_NET_1_CO.initialiserObjet();
				super.ajouterFils("SAIS_NET_1_CO",mWD_SAIS_NET_1_CO);
				mWD_Co_emprunteur7.initialiserObjet();
				super.ajouterFils("Co_emprunteur7",mWD_Co_emprunteur7);
				mWD_SAI_Comment_Revenu.initialiserObjet();
				super.ajouterFils("SAI_Comment_Revenu",mWD_SAI_Comment_Revenu);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Attaches this pane to the enclosing tab control before its children are added,
				// so the children are registered under a pane that already knows its tab.
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Informations Revenus  ");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Children must be created and registered before terminerInitialisation, which
				// closes the pane's setup.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

		}
		/**
		 * Created after the income fields above, which the pane registers during its own
		 * initialisation.
		 */
		public GWDONG_SansNom1_Volet7 mWD_ONG_SansNom1_Volet7 = new GWDONG_SansNom1_Volet7();

		class GWDSAI_Comment_Charge
				extends
					WDChampSaisieMultiLigne
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,126,107);
				super.setRectCompPrincipal(126,2,817,107);
				// Belongs to group GR_RAZ, so operations applied to that group also reach this
				// field.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2389792347808628824L);
				super.setChecksum("-1421942252");
				super.setNom("SAI_Comment_Charge");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Commentaires Charges :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(69,318);
				super.setTailleInitiale(950,111);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.sCommentCharge");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0,0);
				// 134217727 is 2^27 - 1, used here as an effectively unlimited maximum size.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(17);
				super.setModeAscenseur(2,1);
				super.setDefilementHorizontal(false);
				super.setDefilementVertical(true);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				// Listeners are switched on before terminerInitialisation so no edit is missed
				// once the field is live.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Fills the comment from EMPRUNTEUR.sCommentCharge when the field starts;
				// checkType guards the cast of the shared record to the borrower structure.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentCharge);
			}

			@Override
			public void modification()
			{
				super.modification();
				// getInstance() is called first so the static borrower record is in place before
				// it is written.
				GWDPFox_Simulateur_Mac.getInstance();
				// Every edit of the comment goes straight into EMPRUNTEUR.sCommentCharge; there is
				// no separate save step for this text.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sCommentCharge.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void activerEcoute()
			{
				// Only modification is listened to, since this field has no focus-exit handling.
				super.activerEcouteurModification();
			}

		}
		public GWDSAI_Comment_Charge mWD_SAI_Comment_Charge = new GWDSAI_Comment_Charge();

		class GWDSAIS_Loyer_EM
				extends
					WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,107,18);
				super.setRectCompPrincipal(107,2,116,18);
				// In group GR_RAZ like the comment field, so group-wide operations also cover the
				// rent.
				super.setGroupe(mWD_GR_RAZ);
				super.setQuid(2389786096488041767L);
				super.setChecksum("729890815");
				super.setNom("SAIS_Loyer_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Loyer \u00e0 payer :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(231,162);
				super.setTailleInitiale(259,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moLoyer");
				super.setTypeSaisie(4);
				// Money input uses the system currency mask together with input type 4.
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				// 2147483647 is Integer.MAX_VALUE, used as an effectively unlimited maximum size.
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(1);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// Shows an empty field instead of zero when no rent is entered; the value used in
				// the sums is still zero.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// getInstance() is called for its side effect of making sure the project object
				// exists before its static vWD_EMPRUNTEUR is read on the next line.
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the field from the shared EMPRUNTEUR record when the field starts, so it
				// shows whatever the rest of the program last stored rather than the empty initial
				// value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moLoyer);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Recomputes the borrower's total charges whenever focus leaves this field,
				// summing the other credit, other charges, car credit, this rent, alimony paid,
				// the property loan and the rental-property loan. The same sum is repeated in
				// modification(), so a charge field added to one formula must be added to the
				// other, or the total will differ depending on which event fired last.
				mWD_SAIS_Total_Charge_EM.setValeur(((((((((mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM)).opPlus(mWD_SAIS_Credit_Voiture_EM)).opPlus(this)).opPlus(mWD_SAIS_Pension_Alimentaire_EM)).opPlus(mWD_SAIS_PImmo_EM)).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM)))));
				// Mirror the rent into the main window's field
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Loyer_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the edited rent back to EMPRUNTEUR.moLoyer, which is the variable named
				// in setLiaisonVariable, so the field and the shared borrower record stay in step
				// on every keystroke.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moLoyer.setValeur(WDContexte.getMoiMeme());
				// Keeps the total live while typing. It runs after the rent is written to
				// EMPRUNTEUR, so the stored rent and the displayed total come from the same value;
				// the stored total itself is not written here, only the total field.
				mWD_SAIS_Total_Charge_EM.setValeur(((((((((mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM)).opPlus(mWD_SAIS_Credit_Voiture_EM)).opPlus(this)).opPlus(mWD_SAIS_Pension_Alimentaire_EM)).opPlus(mWD_SAIS_PImmo_EM)).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM)))));
			}

			@Override
			public void activerEcoute()
			{
				// Focus listening is what makes sortieChamp fire; without it the total and the
				// main-window mirror would only update through modification().
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

		}

		public GWDSAIS_Loyer_EM mWD_SAIS_Loyer_EM = new GWDSAIS_Loyer_EM();

		class GWDSAIS_Pret_Immo_Locatif_EM extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 107, 18);
				super.setRectCompPrincipal(107, 2, 116, 18);
				// All charge fields share the window's GR_RAZ group.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389786096488172855L);
				super.setChecksum("730021903");
				super.setNom("SAIS_Pret_Immo_Locatif_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Pr\u00eat Immo. Locatif :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(231, 226);
				super.setTailleInitiale(259, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moPretImmo");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order among the charge fields: Pret_Immo_Locatif is 2, Credit_Voiture is 3
				// and Autre_Credit is 4.
				super.setNumTab(2);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				// With setNullSiVide(false), an emptied field does not become null, so the opPlus
				// chains that include it keep working.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// With setMiseABlancSiZero(true), a zero amount is shown as an empty field rather
				// than as 0.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.000000,2.000000,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.000000,2.000000,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.000000,2.000000);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0));
				// Listener registration happens before terminerInitialisation, inside
				// initialiserObjet, so each field is wired as it is set up.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				// Loads the field from EMPRUNTEUR.moPretImmo, the same member named in
				// setLiaisonVariable, so the field opens with the borrower's stored amount.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moPretImmo);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// Recomputes the total from all seven charge fields, with this field in the
				// Pret_Immo_Locatif slot. The same seven-term sum is repeated in every charge
				// field's exit and modification handlers, so adding or removing a charge means
				// editing each copy.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(this));
				// Copies this field's value to the field of the same name on the main window's
				// ONG_CHOIX tab, so both windows show the same amount once the user leaves the
				// field.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Pret_Immo_Locatif_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				// Writes the value into EMPRUNTEUR.moPretImmo before the total is recomputed, so
				// the borrower record is updated on every keystroke and not only when focus
				// leaves.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moPretImmo.setValeur(WDContexte.getMoiMeme());
				// Recomputes the total again because modification can fire without a later exit
				// from the field. The result matches the sum in sortieChamp.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(this));
			}

			@Override
			public void activerEcoute() {
				// Registers the focus and modification listeners; sortieChamp and modification
				// above are the handlers these listeners drive.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		class GWDSAIS_Credit_Voiture_EM extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 107, 18);
				super.setRectCompPrincipal(107, 2, 116, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389786096488303942L);
				super.setChecksum("730152990");
				super.setNom("SAIS_Credit_Voiture_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Cr\u00e9dit Voiture :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(231, 98);
				super.setTailleInitiale(259, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moCreditVoiture");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.000000,2.000000,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.000000,2.000000,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.000000,2.000000);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				// Initial value comes from EMPRUNTEUR.moCreditVoiture, matching
				// setLiaisonVariable.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moCreditVoiture);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// Same seven-term total as in the other fields, here with this field in the
				// Credit_Voiture slot. The order of terms differs between fields, but the set of
				// terms is the same.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(this).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
				// Mirrors the value to the matching field on the main window's ONG_CHOIX tab.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Credit_Voiture_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				// Stores the value in EMPRUNTEUR.moCreditVoiture before the total is refreshed.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moCreditVoiture.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(this).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		class GWDSAIS_Autre_Credit_EM extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 107, 18);
				super.setRectCompPrincipal(107, 2, 116, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389786096488435014L);
				super.setChecksum("730284062");
				super.setNom("SAIS_Autre_Credit_EM");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Autre Cr\u00e9dit :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(231, 130);
				super.setTailleInitiale(259, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setLiaisonVariable("EMPRUNTEUR.moAutreCredit");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.000000,2.000000,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.000000,2.000000,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.000000,2.000000);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.000000,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				// Initial value comes from EMPRUNTEUR.moAutreCredit, matching setLiaisonVariable.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAutreCredit);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// The unqualified opPlus is called on this field, so Autre_Credit is the first
				// term of the sum. The other six charges follow.
				mWD_SAIS_Total_Charge_EM.setValeur(opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
				// Mirrors the value to the matching field on the main window's ONG_CHOIX tab.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autre_Credit_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification() {
				super.modification();
				// Stores the value in EMPRUNTEUR.moAutreCredit, then refreshes the total.
				GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.<GWDCST_Emprunteur>checkType(GWDCST_Emprunteur.class).mWD_moAutreCredit.setValeur(WDContexte.getMoiMeme());
				// Same sum as in sortieChamp, starting from this field.
				mWD_SAIS_Total_Charge_EM.setValeur(opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		/**
		 * Nom : SAIS_Pension_Alimentaire_EM
		 * Uniquité : 2389786096488566102
		 */
		class GWDSAIS_Pension_Alimentaire_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// The field is attached to the enclosing window instance rather than the tab, so
				// the outer class's window context resolves for it.
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,2,107,18);
				setRectCompPrincipal(107,2,116,18);
				// All three fields share group GR_RAZ, so any action applied to the group reaches
				// every one of them.
				setGroupe(mWD_GR_RAZ);
				setQuid(2389786096488566102L);
				setChecksum("730415150");
				setNom("SAIS_Pension_Alimentaire_EM");
				setType(20005);
				setBulle("= 6\u00a0553,01 F\r\n");
				setLibelle("Pension Alimentaire :");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(32);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(231,194);
				setTailleInitiale(259,22);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(1);
				setMotDePasse(false);
				// The bound variable name must match the record member used in init and
				// modification; otherwise binding and manual sync target different data.
				setLiaisonVariable("EMPRUNTEUR.moPensionAlim_C");
				setTypeSaisie(4);
				// A money mask with type 4 means the value is handled as currency; along with
				// setMiseABlancSiZero(true), a zero amount is shown blank, not as 0.
				setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				// Tab order runs 5, 6, 7 for alimony, other charges and property loan; new fields
				// must avoid these numbers to keep keyboard order.
				setNumTab(5);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.0,0), 4, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();

				// terminerInitialisation comes after all setters, and activerEcoute comes just
				// before it, so listeners are in place once the field is finalised.
				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme chaineInit = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				
				// The field starts from the borrower record's moPensionAlim_C, the same member
				// that modification writes back to, so reopening the window shows the last edit.
				chaineInit.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// The total is the sum of seven fields: other credit, other charges, car credit,
				// rent, alimony (this), property loan and rental property loan. Each field repeats
				// the same sum with itself in its own slot, so adding or removing a charge field
				// means editing every copy of this expression.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(this).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
				// On exit, the value is copied to the field of the same name in the ONG_CHOIX tab
				// of the main window, so both windows show the same figure. This sync happens only
				// on exit, not on each keystroke.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Pension_Alimentaire_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				
				// Every edit writes the typed value straight into the shared borrower record, so
				// the record follows the field without waiting for exit. The total is then
				// recomputed, so it reflects the new value at once.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(this).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute()
			{
				// Only focus and modification listeners are enabled. Without the focus listener
				// sortieChamp would not fire, and without the modification listener the record and
				// total would not update while typing.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

		}

		/**
		 * Nom : SAIS_Autres_Charges_EM
		 * Uniquité : 2389786096488697174
		 */
		class GWDSAIS_Autres_Charges_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,2,107,18);
				setRectCompPrincipal(107,2,116,18);
				setGroupe(mWD_GR_RAZ);
				setQuid(2389786096488697174L);
				setChecksum("730546222");
				setNom("SAIS_Autres_Charges_EM");
				setType(20005);
				setBulle("= 6\u00a0553,01 F\r\n");
				setLibelle("Autres Charges :");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(32);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(231,258);
				setTailleInitiale(259,22);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(1);
				setMotDePasse(false);
				setLiaisonVariable("EMPRUNTEUR.moAutre_Charges");
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(6);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.0,0), 4, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();

				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme chaineInit = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				
				chaineInit.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges);
				// Unlike the other fields, this init also recomputes the charge total, so the
				// total is already populated when the bound value of this field is loaded. The six
				// other fields it sums may not have run their own init yet, so the total can be
				// partial until a later exit or edit recomputes it.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
				// This mirrors the other-charges value into the main window's ONG_CHOIX tab on
				// exit, the same way the alimony field does.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autres_Charges_EM.setValeur(WDContexte.getMoiMeme());
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				
				// The typed value is stored in moAutre_Charges, the same member that init reads
				// and that the variable binding names.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges.setValeur(WDContexte.getMoiMeme());
				// The sum matches the one in the alimony field, with this field in the second
				// slot; the seven fields must stay in step across all copies.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

		}

		/**
		 * Nom : SAIS_PImmo_EM
		 * Uniquité : 2389786745038347437
		 */
		class GWDSAIS_PImmo_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,2,107,18);
				setRectCompPrincipal(107,2,116,18);
				setGroupe(mWD_GR_RAZ);
				setQuid(2389786745038347437L);
				setChecksum("740134940");
				setNom("SAIS_PImmo_EM");
				setType(20005);
				setBulle("= 6\u00a0553,01 F\r\n");
				setLibelle("Pr\u00eat Immobilier :");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(32);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(231,66);
				setTailleInitiale(259,22);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(1);
				setMotDePasse(false);
				setLiaisonVariable("EMPRUNTEUR.moPImmo");
				setTypeSaisie(4);
				setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(8);
				setAncrageInitial(0,1000,1000,1000,1000,0);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(7);
				setModeAscenseur(2,2);
				setDefilementHorizontal(true);
				setDefilementVertical(false);
				setSaisieObligatoire(false);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setLettreAppel(0);
				setSelectionEnAffichage(true);
				setNullSiVide(false);
				setPersistant(false);
				setMasqueAffichage(new WDChaineU(""));
				setRetraitGauche(0);
				setMiseABlancSiZero(true);
				setPresenceLibelle(true);
				setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.0,0), 4, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2.0,2.0,1,1));
				setStyleAscenseur(2,14215660,16635331,16777215,8355711,2.0,2.0);
				setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",-11.0,0));
				activerEcoute();

				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme chaineInit = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				
				chaineInit.setValeur(GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPImmo);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Unlike the alimony and other-charges fields, property loan pushes no value to
				// the main window on exit; it only refreshes the total.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(this).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				
				// The value is written to moPImmo in the shared borrower record before the total
				// is recomputed, so the record is current even if the total update fails.
				GWDPFox_Simulateur_Mac.vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPImmo.setValeur(WDContexte.getMoiMeme());
				// Here this field takes the sixth slot of the seven-term sum.
				mWD_SAIS_Total_Charge_EM.setValeur(mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(this).opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

		}
		public GWDSAIS_Credit_Voiture_CO mWD_SAIS_Credit_Voiture_CO = new GWDSAIS_Credit_Voiture_CO();
		public GWDSAIS_Autre_Credit_CO mWD_SAIS_Autre_Credit_CO = new GWDSAIS_Autre_Credit_CO();
		public GWDSAIS_Loyer_CO mWD_SAIS_Loyer_CO = new GWDSAIS_Loyer_CO();
		public GWDSAIS_Pension_Alimentaire_CO mWD_SAIS_Pension_Alimentaire_CO = new GWDSAIS_Pension_Alimentaire_CO();
		public GWDSAIS_Pret_Immo_Locatif_CO mWD_SAIS_Pret_Immo_Locatif_CO = new GWDSAIS_Pret_Immo_Locatif_CO();
		public GWDSAIS_Autres_Charges_CO mWD_SAIS_Autres_Charges_CO = new GWDSAIS_Autres_Charges_CO();

		/**
		 * Borrower total. It is bound to EMPRUNTEUR.moTotal_Charges and is computed from the other
		 * borrower fields, not entered directly.
		 */
		class GWDSAIS_Total_Charge_EM extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 143, 18);
				super.setRectCompPrincipal(143, 2, 116, 18);
				// Joins mWD_GR_RAZ along with the other amount fields, so anything applied to that
				// group reaches this field too.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389788223428287205L);
				super.setChecksum("1661325228");
				super.setNom("SAIS_Total_Charge_EM");
				super.setType(20005);
				super.setBulle("");
				super.setLibelle("Total Charges Emprunteur :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				// Initial state 1 here against 0 on the editable PImmo_CO field. The totals start
				// in a different state from the input fields.
				super.setEtatInitial(1);
				super.setPositionInitiale(195, 294);
				super.setTailleInitiale(259, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				// Binds the field to EMPRUNTEUR.moTotal_Charges. A rename on either side breaks
				// the link.
				super.setLiaisonVariable("EMPRUNTEUR.moTotal_Charges");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab positions 15 and 16 put the two totals after the input fields, whose
				// positions are lower; for example PImmo_CO is 8.
				super.setNumTab(15);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// A zero total is shown blank, so an empty box can mean zero charges.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				// Listeners are registered before terminerInitialisation(). For the totals the
				// hook is empty, so they never react to user edits themselves.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				/* entree initialisation */
				WDContexte.getMoiMeme().setValeur(
						mWD_SAIS_Autre_Credit_EM.opPlus(mWD_SAIS_Autres_Charges_EM).opPlus(mWD_SAIS_Credit_Voiture_EM).opPlus(mWD_SAIS_Loyer_EM).opPlus(mWD_SAIS_Pension_Alimentaire_EM).opPlus(mWD_SAIS_PImmo_EM)
								.opPlus(mWD_SAIS_Pret_Immo_Locatif_EM));
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Static heading for the borrower column.
		 */
		class GWDEmprunteur8 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2389786212460247252L);
				super.setChecksum("737933330");
				super.setNom("Emprunteur8");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Emprunteur");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(281, 32);
				super.setTailleInitiale(171, 33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258, -1, creerPolice_GEN("MS Shell Dlg", -19.0, 0), 3, 2, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -234881024, -218103808, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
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

		public GWDEmprunteur8 mWD_Emprunteur8 = new GWDEmprunteur8();

		/**
		 * Co-borrower total, bound to COEMPRNTEUR.moTotal_Charges and computed from the
		 * co-borrower fields.
		 */
		class GWDSAIS_Total_Charge_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 152, 18);
				super.setRectCompPrincipal(152, 2, 119, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389788661584455734L);
				super.setChecksum("1730829667");
				super.setNom("SAIS_Total_Charge_CO");
				super.setType(20005);
				super.setBulle("");
				super.setLibelle("Total Charges Co-emprunteur :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(651, 294);
				super.setTailleInitiale(271, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// The binding name is spelled COEMPRNTEUR, matching the other co-borrower bindings
				// such as COEMPRNTEUR.moPImmo. It must stay identical to them.
				super.setLiaisonVariable("COEMPRNTEUR.moTotal_Charges");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(16);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				/* entree initialisation */
				WDContexte.getMoiMeme().setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus(mWD_SAIS_Loyer_CO).opPlus(mWD_SAIS_Pension_Alimentaire_CO).opPlus(
								mWD_SAIS_PImmo_CO).opPlus(mWD_SAIS_Pret_Immo_Locatif_CO));
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * In Java's textual initialiser order this field is assigned before mWD_SAIS_PImmo_CO,
		 * which its init() sums, so that reference is still null until line 344 runs.
		 */
		public GWDSAIS_Total_Charge_CO mWD_SAIS_Total_Charge_CO = new GWDSAIS_Total_Charge_CO();

		/**
		 * Editable co-borrower property-loan field. Unlike the totals, it listens for focus and
		 * edits, and keeps both the shared record and mWD_SAIS_Total_Charge_CO in step.
		 */
		class GWDSAIS_PImmo_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 107, 18);
				super.setRectCompPrincipal(107, 2, 119, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389787570001643603L);
				super.setChecksum("1069710466");
				super.setNom("SAIS_PImmo_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Prêt Immobilier :");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696, 70);
				super.setTailleInitiale(271, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the same record field that init() and modification() read and write
				// explicitly.
				super.setLiaisonVariable("COEMPRNTEUR.moPImmo");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(8);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.0, 2.0, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0, 2.0);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				/* entree initialisation */
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPImmo);
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Recomputes the co-borrower total when focus leaves this field. The sum must list
				// the same seven fields as GWDSAIS_Total_Charge_CO.init(), with this in place of
				// mWD_SAIS_PImmo_CO, or the two totals will disagree.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus(mWD_SAIS_Loyer_CO).opPlus(mWD_SAIS_Pension_Alimentaire_CO).opPlus(this).opPlus(mWD_SAIS_Pret_Immo_Locatif_CO));
			}

			@Override
			public void modification()
			{
				super.modification();
				// Writes the new amount back into COEMPRNTEUR.moPImmo before recomputing the
				// total, so the shared record and the field agree. The total below reads the field
				// itself, not the record, so this write does not change the sum.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPImmo.setValeur(WDContexte.getMoiMeme());
				// Same seven-field sum as in sortieChamp(), repeated here so the total follows
				// each edit and not only focus exit.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus(mWD_SAIS_Loyer_CO).opPlus(mWD_SAIS_Pension_Alimentaire_CO).opPlus(this).opPlus(mWD_SAIS_Pret_Immo_Locatif_CO));
			}

			@Override
			public void activerEcoute()
			{
				// The focus and modification listeners are what trigger sortieChamp() and
				// modification() above. Leaving this body empty, as the total fields do, would
				// stop the co-borrower total from updating.
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
		}

		public GWDSAIS_PImmo_CO mWD_SAIS_PImmo_CO = new GWDSAIS_PImmo_CO();

		/**
		 * Monthly car-credit input for the co-borrower, bound to COEMPRNTEUR.moCreditVoiture.
		 */
		class GWDSAIS_Credit_Voiture_CO extends WDChampSaisieSimple {

			/**
			 * Focus listening is needed so that sortieChamp() fires on exit, and modification
			 * listening so that modification() fires on each change; dropping either silences the
			 * matching handler.
			 */
			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 18 );
				super.setRectCompPrincipal( 107, 2, 119, 18 );
				// Membership in mWD_GR_RAZ lets the field be handled together with the rest of
				// that group. mWD_GR_RAZ must already be assigned when this runs, or the group set
				// here is null.
				super.setGroupe( mWD_GR_RAZ );
				super.setQuid( 2389787570001774675L );
				super.setChecksum( "1069841538" );
				super.setNom( "SAIS_Credit_Voiture_CO" );
				super.setType( 20005 );
				super.setBulle( "= 6\u00a0553,01 F\r\n" );
				super.setLibelle( "Cr\u00e9dit Voiture :" );
				super.setMenuContextuelSysteme();
				super.setNote( "", "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 32 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 696, 102 );
				super.setTailleInitiale( 271, 22 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 2 );
				super.setMotDePasse( false );
				// The binding name has to match the member read in init() and written in
				// modification(); if one is renamed alone, the display and the stored value drift
				// apart.
				super.setLiaisonVariable( "COEMPRNTEUR.moCreditVoiture" );
				super.setTypeSaisie( 4 );
				// The money mask combined with setMiseABlancSiZero(true) below means a zero amount
				// is shown as an empty field rather than as 0.
				super.setMasqueSaisie( new WDChaineU( "MoneySystemMask$" ) );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
				super.setVisibleInitial( true );
				super.setAltitude( 13 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				// Tab order runs 9, 10, 11 for car credit, other credit and rent, matching their
				// vertical positions 102, 134 and 166, which are 32 pixels apart.
				super.setNumTab( 9 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 0 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 0 );
				super.setMiseABlancSiZero( true );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0), 
						4, 
						0, 
						0x808080);
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
					1, 
					0xf1000000, 
					0xf3000000, 
					-1, 
					2.0, 
					2.0, 
					1, 1), 
					0, 
					0, 
					0, 
					0);
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 
					2, 
					0xc58b52, 
					0x450b00, 
					0xffffff, 
					2.0, 
					2.0, 
					1, 1));
				super.setStyleAscenseur( 2, 
					0xd8e9ec, 
					0xfdd5c3, 
					0xffffff, 
					0x7f7f7f, 
					2.0, 
					2.0);
				super.setStyleSaisie( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0));

				// Listeners are switched on only after every property is set, and before
				// terminerInitialisation(), so no handler runs against a half-configured field.
				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				// init() loads the field from the co-borrower structure held by the project
				// singleton. checkType presumes that variable holds a GWDCST_Emprunteur; the field
				// then displays whatever amount that member already carries.
				WDContexte
					.getMoiMeme()
					.setValeur( 
							GWDPFox_Simulateur_Mac
								.getInstance()
								.vWD_COEMPRNTEUR
								.checkType( GWDCST_Emprunteur.class )
								.mWD_moCreditVoiture);
			}

			@Override
			public void sortieChamp() {
				// On leaving the field, the total is recomputed once more, and then the value is
				// copied to the field of the same name on the choice tab of the main window.
				// Changes typed here reach that window only through this step; modification()
				// never updates it.
				super.sortieChamp();
				// mWD_SAIS_Total_Charge_CO =
				// SAIS_Autre_Credit_CO + SAIS_Autres_Charges_CO +
				// SAIS_Credit_Voiture_CO + SAIS_Loyer_CO +
				// SAIS_Pension_Alimentaire_CO + SAIS_PImmo_CO +
				// SAIS_Pret_Immo_Locatif_CO
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							mWD_SAIS_Autre_Credit_CO
							.opPlus( mWD_SAIS_Autres_Charges_CO )
							.opPlus( this )
							.opPlus( mWD_SAIS_Loyer_CO )
							.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
							.opPlus( mWD_SAIS_PImmo_CO )
							.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
				GWDPFox_Simulateur_Mac
					.getInstance()
					.getFEN_PRINCIPALE()
					.mWD_ONG_CHOIX
					.mWD_SAIS_Credit_Voiture_CO
					.setValeur( WDContexte.getMoiMeme() );
			}

			@Override
			public void modification() {
				super.modification();
				// COEMPRNTEUR.moCreditVoiture = SAIS_Credit_Voiture_CO
				// mWD_SAIS_Total_Charge_CO =
				// SAIS_Autre_Credit_CO + SAIS_Autres_Charges_CO +
				// SAIS_Credit_Voiture_CO + SAIS_Loyer_CO +
				// SAIS_Pension_Alimentaire_CO + SAIS_PImmo_CO +
				// SAIS_Pret_Immo_Locatif_CO
				GWDPFox_Simulateur_Mac
					.getInstance()
					.vWD_COEMPRNTEUR
					.checkType( GWDCST_Emprunteur.class)
					.mWD_moCreditVoiture
					.setValeur( WDContexte.getMoiMeme() );
				// The total is recomputed after the write-back, and it always sums the current
				// values of all seven co-borrower charge fields, so it stays right whichever field
				// the user edits. Adding a charge field means adding it to the chain in every
				// handler that recomputes the total.
				mWD_SAIS_Total_Charge_CO
					.setValeur(mWD_SAIS_Autre_Credit_CO
							.opPlus( mWD_SAIS_Autres_Charges_CO )
							.opPlus( this )
							.opPlus( mWD_SAIS_Loyer_CO )
							.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
							.opPlus( mWD_SAIS_PImmo_CO )
							.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
			}
		}

		/**
		 * Input for the co-borrower's other credit, bound to COEMPRNTEUR.moAutreCredit.
		 */
		class GWDSAIS_Autre_Credit_CO extends WDChampSaisieSimple {

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 18 );
				super.setRectCompPrincipal( 107, 2, 119, 18 );
				super.setGroupe( mWD_GR_RAZ );
				super.setQuid( 2389787570001905762L );
				super.setChecksum( "1069972625" );
				super.setNom( "SAIS_Autre_Credit_CO" );
				super.setType( 20005 );
				super.setBulle( "= 6\u00a0553,01 F\r\n" );
				super.setLibelle( "Autre Cr\u00e9dit :" );
				super.setMenuContextuelSysteme();
				super.setNote( "", "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 32 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 696, 134 );
				super.setTailleInitiale( 271, 22 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 2 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "COEMPRNTEUR.moAutreCredit" );
				super.setTypeSaisie( 4 );
				super.setMasqueSaisie( new WDChaineU( "MoneySystemMask$" ) );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
				super.setVisibleInitial( true );
				super.setAltitude( 14 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 10 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 0 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 0 );
				super.setMiseABlancSiZero( true );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0), 
						4, 
						0, 
						0x808080);
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
					1, 
					0xf1000000, 
					0xf3000000, 
					-1, 
					2.0, 
					2.0, 
					1, 1), 
					0, 
					0, 
					0, 
					0);
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 
					2, 
					0xc58b52, 
					0x450b00, 
					0xffffff, 
					2.0, 
					2.0, 
					1, 1));
				super.setStyleAscenseur( 2, 
					0xd8e9ec, 
					0xfdd5c3, 
					0xffffff, 
					0x7f7f7f, 
					2.0, 
					2.0);
				super.setStyleSaisie( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0));

				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				WDContexte
					.getMoiMeme()
					.setValeur( 
							GWDPFox_Simulateur_Mac
								.getInstance()
								.vWD_COEMPRNTEUR
								.checkType( GWDCST_Emprunteur.class)
								.mWD_moAutreCredit);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// mWD_SAIS_Total_Charge_CO =
				// this + SAIS_Autres_Charges_CO + SAIS_Credit_Voiture_CO +
				// SAIS_Loyer_CO + SAIS_Pension_Alimentaire_CO +
				// SAIS_PImmo_CO + SAIS_Pret_Immo_Locatif_CO
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							opPlus( mWD_SAIS_Autres_Charges_CO )
								.opPlus( mWD_SAIS_Credit_Voiture_CO )
								.opPlus( mWD_SAIS_Loyer_CO )
								.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
								.opPlus( mWD_SAIS_PImmo_CO )
								.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
				// Mirrors the value into the matching field on the main window's choice tab after
				// the total has been refreshed.
				GWDPFox_Simulateur_Mac
					.getInstance()
					.getFEN_PRINCIPALE()
					.mWD_ONG_CHOIX
					.mWD_SAIS_Autre_Credit_CO
					.setValeur( WDContexte.getMoiMeme() );
			}

			@Override
			public void modification() {
				super.modification();
				// COEMPRNTEUR.moAutreCredit = SAIS_Autre_Credit_CO
				// mWD_SAIS_Total_Charge_CO =
				// this + SAIS_Autres_Charges_CO + SAIS_Credit_Voiture_CO +
				// SAIS_Loyer_CO + SAIS_Pension_Alimentaire_CO +
				// SAIS_PImmo_CO + SAIS_Pret_Immo_Locatif_CO
				GWDPFox_Simulateur_Mac
					.getInstance()
					.vWD_COEMPRNTEUR
					.checkType( GWDCST_Emprunteur.class)
					.mWD_moAutreCredit
					.setValeur( WDContexte.getMoiMeme() );
				// Same seven-term sum as in sortieChamp(), starting from this field; keep both
				// chains in step when a charge field is added or removed.
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							opPlus( mWD_SAIS_Autres_Charges_CO )
								.opPlus( mWD_SAIS_Credit_Voiture_CO )
								.opPlus( mWD_SAIS_Loyer_CO )
								.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
								.opPlus( mWD_SAIS_PImmo_CO )
								.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
			}
		}

		/**
		 * Input for the rent the co-borrower pays, bound to COEMPRNTEUR.moLoyer.
		 */
		class GWDSAIS_Loyer_CO extends WDChampSaisieSimple {

			@Override
			public void activerEcoute() {
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis() );
				super.setRectLibelle( 0, 2, 107, 18 );
				super.setRectCompPrincipal( 107, 2, 119, 18 );
				super.setGroupe( mWD_GR_RAZ );
				super.setQuid( 2389787570002036850L );
				super.setChecksum( "1070103713" );
				super.setNom( "SAIS_Loyer_CO" );
				super.setType( 20005 );
				super.setBulle( "= 6\u00a0553,01 F\r\n" );
				super.setLibelle( "Loyer \u00e0 payer :" );
				super.setMenuContextuelSysteme();
				super.setNote( "", "" );
				super.setCurseurSouris( 0 );
				super.setDndCible( 0 );
				super.setDndSource( 0 );
				super.setTaille( 32 );
				super.setNavigable( true );
				super.setEtatInitial( 0 );
				super.setPositionInitiale( 696, 166 );
				super.setTailleInitiale( 271, 22 );
				super.setValeurInitiale( "" );
				super.setPlan( 0 );
				super.setCadrageHorizontal( 2 );
				super.setMotDePasse( false );
				super.setLiaisonVariable( "COEMPRNTEUR.moLoyer" );
				super.setTypeSaisie( 4 );
				super.setMasqueSaisie( new WDChaineU( "MoneySystemMask$" ) );
				super.setTailleMin( 0, 0 );
				super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
				super.setVisibleInitial( true );
				super.setAltitude( 15 );
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
				super.setEllipse( 0 );
				super.setIndication( "" );
				super.setBoutonCalendrier( false );
				super.setNumTab( 11 );
				super.setModeAscenseur( 2, 2 );
				super.setDefilementHorizontal( true );
				super.setDefilementVertical( false );
				super.setSaisieObligatoire( false );
				super.setEffacementAutomatique( true );
				super.setFinSaisieAutomatique( false );
				super.setLettreAppel( 0 );
				super.setSelectionEnAffichage( true );
				super.setNullSiVide( false );
				super.setPersistant( false );
				super.setMasqueAffichage( new WDChaineU( "" ) );
				super.setRetraitGauche( 0 );
				super.setMiseABlancSiZero( true );
				super.setPresenceLibelle( true );
				super.setStyleLibelle( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0), 
						4, 
						0, 
						0x808080);
				super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 
					1, 
					0xf1000000, 
					0xf3000000, 
					-1, 
					2.0, 
					2.0, 
					1, 1), 
					0, 
					0, 
					0, 
					0);
				super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 
					2, 
					0xc58b52, 
					0x450b00, 
					0xffffff, 
					2.0, 
					2.0, 
					1, 1));
				super.setStyleAscenseur( 2, 
					0xd8e9ec, 
					0xfdd5c3, 
					0xffffff, 
					0x7f7f7f, 
					2.0, 
					2.0);
				super.setStyleSaisie( 0, 
						creerPolice_GEN( "MS Shell Dlg", -11.0, 0));

				activerEcoute();

				super.terminerInitialisation();
			}

			@Override
			public void init() {
				super.init();
				WDContexte
					.getMoiMeme()
					.setValeur( 
							GWDPFox_Simulateur_Mac
								.getInstance()
								.vWD_COEMPRNTEUR
								.checkType( GWDCST_Emprunteur.class)
								.mWD_moLoyer);
			}

			@Override
			public void sortieChamp() {
				super.sortieChamp();
				// mWD_SAIS_Total_Charge_CO =
				// SAIS_Autre_Credit_CO + SAIS_Autres_Charges_CO +
				// SAIS_Credit_Voiture_CO + this +
				// SAIS_Pension_Alimentaire_CO + SAIS_PImmo_CO +
				// SAIS_Pret_Immo_Locatif_CO
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							mWD_SAIS_Autre_Credit_CO
							.opPlus( mWD_SAIS_Autres_Charges_CO )
							.opPlus( mWD_SAIS_Credit_Voiture_CO )
							.opPlus( this )
							.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
							.opPlus( mWD_SAIS_PImmo_CO )
							.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
				// Copies the rent amount to the matching field on the main window's choice tab;
				// without it, that window would keep the old value.
				GWDPFox_Simulateur_Mac
					.getInstance()
					.getFEN_PRINCIPALE()
					.mWD_ONG_CHOIX
					.mWD_SAIS_Loyer_CO
					.setValeur( WDContexte.getMoiMeme() );
			}

			@Override
			public void modification() {
				super.modification();
				// COEMPRNTEUR.moLoyer = SAIS_Loyer_CO
				// mWD_SAIS_Total_Charge_CO =
				// SAIS_Autre_Credit_CO + SAIS_Autres_Charges_CO +
				// SAIS_Credit_Voiture_CO + this +
				// SAIS_Pension_Alimentaire_CO + SAIS_PImmo_CO +
				// SAIS_Pret_Immo_Locatif_CO
				GWDPFox_Simulateur_Mac
					.getInstance()
					.vWD_COEMPRNTEUR
					.checkType( GWDCST_Emprunteur.class)
					.mWD_moLoyer
					.setValeur( WDContexte.getMoiMeme() );
				mWD_SAIS_Total_Charge_CO
					.setValeur( 
							mWD_SAIS_Autre_Credit_CO
								.opPlus( mWD_SAIS_Autres_Charges_CO )
								.opPlus( mWD_SAIS_Credit_Voiture_CO )
								.opPlus( this )
								.opPlus( mWD_SAIS_Pension_Alimentaire_CO )
								.opPlus( mWD_SAIS_PImmo_CO )
								.opPlus( mWD_SAIS_Pret_Immo_Locatif_CO ) );
			}
		}
		/**
		 * Alimony entry for the co-borrower, shown in the money mask and right aligned.
		 */
		class GWDSAIS_Pension_Alimentaire_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,107,18);
				super.setRectCompPrincipal(107,2,119,18);
				// Putting the field in the shared group lets group-wide operations on mWD_GR_RAZ
				// reach it along with its neighbours.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389787570002167922L);
				super.setChecksum("1070234785");
				super.setNom("SAIS_Pension_Alimentaire_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Pension Alimentaire :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,198);
				super.setTailleInitiale(271,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the co-borrower's alimony member; the same member is read in init and
				// written in modification, so a rename must change all three places.
				super.setLiaisonVariable("COEMPRNTEUR.moPensionAlim_C");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(16);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// The tab numbers 12, 13 and 14 set the keyboard order through alimony, rental
				// loan and other charges.
				super.setNumTab(12);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				// Zero is shown blank, so a charge that is not entered shows as an empty field
				// rather than 0.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2,2,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2,2,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2,2);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11,0));
				// Listeners must be switched on before terminerInitialisation; without the
				// modification listener the live total and the write-back to the structure would
				// never run.
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			@Override
			public void init()
			{
				super.init();
				// Loads the field from the co-borrower structure when the field is initialised;
				// the binding declared in initialiserObjet is not relied on for this value.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C);
			}
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Seven charge fields are summed left to right, with this field taking its own
				// place in the chain; adding or removing a charge field means updating the same
				// sum in every handler of every field, or the total will differ depending on which
				// field was last left.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						this).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));
				
				// On exit the value is also copied to the field of the same name on the main
				// window's choice tab, so the two windows show the same amount; this copy happens
				// only on leaving the field, not on each keystroke.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Pension_Alimentaire_CO.setValeur(WDContexte.getMoiMeme());					}
			@Override
			public void modification()
			{
				super.modification();
				// Each modification writes the field straight into the co-borrower structure
				// before recomputing, so the bound variable stays current even if the field is
				// never left.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C.setValeur(WDContexte.getMoiMeme());
				// The total is recomputed on every modification as well as on exit, so it follows
				// typing live; the same seven-field sum as in sortieChamp must be kept here.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						this).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));}
		}
		/**
		 * Rental real estate loan entry for the co-borrower.
		 */
		class GWDSAIS_Pret_Immo_Locatif_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,107,18);
				super.setRectCompPrincipal(107,2,119,18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389787570002299010L);
				super.setChecksum("1070365873");
				super.setNom("SAIS_Pret_Immo_Locatif_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Prêt Immo. Locatif :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,230);
				super.setTailleInitiale(271,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the co-borrower's moPretImmo member, which init, modification and the
				// main-window copy all use for this field.
				super.setLiaisonVariable("COEMPRNTEUR.moPretImmo");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(13);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2,2,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2,2,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2,2);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			@Override
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPretImmo);
			}
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Same total as the other fields, with this field in the last position of the
				// chain.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						this));
				
				// Copies the entered amount to the matching field on the main window's choice tab
				// when the field is left.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Pret_Immo_Locatif_CO.setValeur(WDContexte.getMoiMeme());					}
			@Override
			public void modification()
			{
				super.modification();
				// Keeps the co-borrower's moPretImmo in step with every edit.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPretImmo.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(mWD_SAIS_Autres_Charges_CO).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						this));}
		}
		/**
		 * Other-charges entry for the co-borrower.
		 */
		class GWDSAIS_Autres_Charges_CO extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,107,18);
				super.setRectCompPrincipal(107,2,119,18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2389787570002430082L);
				super.setChecksum("1070496945");
				super.setNom("SAIS_Autres_Charges_CO");
				super.setType(20005);
				super.setBulle("= 6\u00a0553,01 F\r\n");
				super.setLibelle("Autres Charges :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(32);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(696,262);
				super.setTailleInitiale(271,22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				// Bound to the co-borrower's moAutre_Charges member, shared by init and
				// modification below.
				super.setLiaisonVariable("COEMPRNTEUR.moAutre_Charges");
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(18);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(14);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2,2,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,12946258,4524800,16777215,2,2,1,1));
				super.setStyleAscenseur(2,14215660,16635331,16777215,8355711,2,2);
				super.setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-11,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurFocus();
				super.activerEcouteurModification();
			}
			@Override
			public void init()
			{
				super.init();
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges);
				// Autres_Charges is the only field whose init also recomputes the total, so the
				// total shows a sum as soon as this field is loaded, before any user edit; the
				// other fields' init only load their own value.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));
				}
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Here this field takes the second place in the sum, so the chain order differs
				// between fields while the set of seven operands stays the same.
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));
				
				// Copies the other-charges amount to the matching field on the main window's
				// choice tab when the field is left.
				GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SAIS_Autres_Charges_CO.setValeur(WDContexte.getMoiMeme());					}
			@Override
			public void modification()
			{
				super.modification();
				// Keeps the co-borrower's moAutre_Charges in step with every edit.
				GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges.setValeur(WDContexte.getMoiMeme());
				mWD_SAIS_Total_Charge_CO.setValeur(
						mWD_SAIS_Autre_Credit_CO.opPlus(this).opPlus(mWD_SAIS_Credit_Voiture_CO).opPlus( 
						mWD_SAIS_Loyer_CO).opPlus( 
						mWD_SAIS_Pension_Alimentaire_CO).opPlus( 
						mWD_SAIS_PImmo_CO).opPlus( 
						mWD_SAIS_Pret_Immo_Locatif_CO));}
		}
		/**
		 * The "Co-emprunteur" heading label; it has no events, so its activerEcoute is left empty
		 * on purpose.
		 */
		class GWDCo_emprunteur8 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2389786212460378340L);
				super.setChecksum("738064418");
				super.setNom("Co_emprunteur8");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Co-emprunteur");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(729,33);
				super.setTailleInitiale(145,33);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(12946258,-1,creerPolice_GEN("MS Shell Dlg",-19,0),3,2,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-234881024,-218103808,-1,2,2,0,1),0,0,0,0);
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
		public GWDCo_emprunteur8 mWD_Co_emprunteur8 = new GWDCo_emprunteur8();
		
		/**
		 * Panneau 'ONG_SansNom1'
		 */
		class GWDONG_SansNom1_Volet8 extends WDVoletOnglet
		{	
			@Override
			public void initialiserSousObjets()
			{
				// Every child is initialised before it is added under its name. The string names
				// must match the control names, because lookups by name depend on them.
				super.initialiserSousObjets();
				
				mWD_SAI_Comment_Charge             .initialiserObjet();
				super.ajouterFils("SAI_Comment_Charge", mWD_SAI_Comment_Charge); 
				mWD_SAIS_Loyer_EM                  .initialiserObjet();
				super.ajouterFils("SAIS_Loyer_EM", mWD_SAIS_Loyer_EM); 
				mWD_SAIS_Pret_Immo_Locatif_EM      .initialiserObjet();
				super.ajouterFils("SAIS_Pret_Immo_Locatif_EM", mWD_SAIS_Pret_Immo_Locatif_EM); 
				mWD_SAIS_Credit_Voiture_EM         .initialiserObjet();
				super.ajouterFils("SAIS_Credit_Voiture_EM", mWD_SAIS_Credit_Voiture_EM); 
				mWD_SAIS_Autre_Credit_EM           .initialiserObjet();
				super.ajouterFils("SAIS_Autre_Credit_EM", mWD_SAIS_Autre_Credit_EM); 
				mWD_SAIS_Pension_Alimentaire_EM    .initialiserObjet();
				super.ajouterFils("SAIS_Pension_Alimentaire_EM", mWD_SAIS_Pension_Alimentaire_EM); 
				mWD_SAIS_Autres_Charges_EM         .initialiserObjet();
				super.ajouterFils("SAIS_Autres_Charges_EM", mWD_SAIS_Autres_Charges_EM); 
				mWD_SAIS_PImmo_EM                  .initialiserObjet();
				super.ajouterFils("SAIS_PImmo_EM", mWD_SAIS_PImmo_EM); 
				mWD_SAIS_Total_Charge_EM           .initialiserObjet();
				super.ajouterFils("SAIS_Total_Charge_EM", mWD_SAIS_Total_Charge_EM); 
				mWD_Emprunteur8                    .initialiserObjet();
				super.ajouterFils("Emprunteur8", mWD_Emprunteur8); 
				mWD_SAIS_Total_Charge_CO           .initialiserObjet();
				super.ajouterFils("SAIS_Total_Charge_CO", mWD_SAIS_Total_Charge_CO); 
				mWD_SAIS_PImmo_CO                  .initialiserObjet();
				super.ajouterFils("SAIS_PImmo_CO", mWD_SAIS_PImmo_CO); 
				mWD_SAIS_Credit_Voiture_CO         .initialiserObjet();
				super.ajouterFils("SAIS_Credit_Voiture_CO", mWD_SAIS_Credit_Voiture_CO); 
				mWD_SAIS_Autre_Credit_CO           .initialiserObjet();
				super.ajouterFils("SAIS_Autre_Credit_CO", mWD_SAIS_Autre_Credit_CO); 
				mWD_SAIS_Loyer_CO                  .initialiserObjet();
				super.ajouterFils("SAIS_Loyer_CO", mWD_SAIS_Loyer_CO); 
				mWD_SAIS_Pension_Alimentaire_CO    .initialiserObjet();
				super.ajouterFils("SAIS_Pension_Alimentaire_CO", mWD_SAIS_Pension_Alimentaire_CO); 
				mWD_SAIS_Pret_Immo_Locatif_CO      .initialiserObjet();
				super.ajouterFils("SAIS_Pret_Immo_Locatif_CO", mWD_SAIS_Pret_Immo_Locatif_CO); 
				mWD_SAIS_Autres_Charges_CO         .initialiserObjet();
				super.ajouterFils("SAIS_Autres_Charges_CO", mWD_SAIS_Autres_Charges_CO); 
				mWD_Co_emprunteur8                 .initialiserObjet();
				super.ajouterFils("Co_emprunteur8", mWD_Co_emprunteur8); 
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// Attachement de l'onglet
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Information Charges ");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				
				// Child controls are registered only after the tab attachment and the panel
				// properties are set. terminerInitialisation() then closes the setup.
				initialiserSousObjets();
				
				terminerInitialisation();
			}
		}
		/**
		 * The panel is created when the tab object is created, so the child fields declared above
		 * already exist when its initialisation runs.
		 */
		public GWDONG_SansNom1_Volet8 mWD_ONG_SansNom1_Volet8 = new GWDONG_SansNom1_Volet8();
		
		/**
		 * Sélecteur 'Usage du bien ?'
		 */
		class GWDSEL_Usage extends WDSelecteur
		{	
			// Description d'une option
			/**
			 * Bouton radio 'Privé'
			 */
			class GWDSEL_Usage_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("Privé");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					// The returned values "0", "1" and "2" for Privé, Locatif and Professionnel
					// are what gets stored in PROJET.sUsage_Bien. Changing them changes the
					// meaning of data that is already saved.
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Usage_Option_0 mWD_SEL_Usage_Option_0 = new GWDSEL_Usage_Option_0();
			/**
			 * Bouton radio 'Locatif'
			 */
			class GWDSEL_Usage_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("Locatif");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Usage_Option_1 mWD_SEL_Usage_Option_1 = new GWDSEL_Usage_Option_1();
			/**
			 * Bouton radio 'Professionnel'
			 */
			class GWDSEL_Usage_Option_2 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("Professionnel");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("2"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Usage_Option_2 mWD_SEL_Usage_Option_2 = new GWDSEL_Usage_Option_2();
			
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				
				// Options are added in display order. positionnerOptions() places them afterwards,
				// so it has to run after every ajouterOption call.
				super.ajouterOption(mWD_SEL_Usage_Option_0);
				super.ajouterOption(mWD_SEL_Usage_Option_1);
				super.ajouterOption(mWD_SEL_Usage_Option_2);
				
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// The label takes the top 16 px and the options take the remaining 45 px. Together
				// they give the 61 px height set by setTailleInitiale.
				super.setRectLibelle(0,0,198,16);
				super.setRectCompPrincipal(0,16,198,45);
				super.setQuid(2393503460247735242l);
				super.setChecksum("1576240433");
				super.setNom("SEL_Usage");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Usage du bien ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(601,352);
				super.setTailleInitiale(198,61);
				// The start value "1" picks the 'Locatif' option, since that option returns "1".
				// init() then replaces it with the value stored in the project.
				super.setValeurInitiale("1");
				super.setPlan(0);

				// Binds the selector to PROJET.sUsage_Bien; init() and modification() read and
				// write the same project member by hand, so a rename must be made in all three
				// places.
				super.setLiaisonVariable("PROJET.sUsage_Bien");

				super.setTailleMin(0,0);
				// 134217727 is 2^27 - 1, which here means no practical upper size limit.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				// Tab order 21, followed by SEL_Commercial at 22, so focus moves from usage to the
				// commercial question.
				super.setNumTab(21);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				// Allows the selected value to be set from code, which is what init() relies on
				// when it pushes the project value into the selector.
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS",-11,0),0, 0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2,2,1,1),0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2,2,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_AgenceMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1, 1, 2, false,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AgenceMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1}, new int[]{4,4,4,4},14983806,1,5));

				// Listening is turned on before the options are added. That way a change made
				// while the options are set up still reaches modification().
				activerEcoute();
				initialiserSousObjets();
				
				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();				
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the stored project usage into the selector when it opens. The
				// getInstance() call on the line before runs first, so the project object exists
				// before the static vWD_PROJET is read.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sUsage_Bien);
			}	

			@Override
			public void modification()
			{
				super.modification();
				// Writes the selected value back to the project each time the user changes the
				// choice. This is what keeps the project member in sync with the screen.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sUsage_Bien.setValeur(WDContexte.getMoiMeme());
			}		
			
			@Override
			public void activerEcoute()
			{
				// Only the modification listener is turned on. Without it, modification() never
				// runs and user changes are not saved to the project.
				super.activerEcouteurModification();
			}
					
		}
		public GWDSEL_Usage mWD_SEL_Usage = new GWDSEL_Usage();
		/**
		 * Sélecteur 'Bien à usage commercial ou mixte ?'
		 */
		class GWDSEL_Commercial extends WDSelecteur
		{	
			// Description d'une option
			/**
			 * Bouton radio 'OUI'
			 */
			class GWDSEL_Commercial_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("OUI");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					// OUI returns "1" and NON returns "0". This mapping, not the position of the
					// option, is what PROJET.nCommercial holds.
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Commercial_Option_0 mWD_SEL_Commercial_Option_0 = new GWDSEL_Commercial_Option_0();
			/**
			 * Bouton radio 'NON'
			 */
			class GWDSEL_Commercial_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setLibelle("NON");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS",-11,0));

					terminerInitialisation();
				}
			}
			public GWDSEL_Commercial_Option_1 mWD_SEL_Commercial_Option_1 = new GWDSEL_Commercial_Option_1();
			
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				
				super.ajouterOption(mWD_SEL_Commercial_Option_0);
				super.ajouterOption(mWD_SEL_Commercial_Option_1);
				
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,0,198,16);
				super.setRectCompPrincipal(0,16,198,45);
				super.setQuid(2393504285956044952l);
				super.setChecksum("-1644137793");
				super.setNom("SEL_Commercial");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Bien à usage commercial ou mixte ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(834,354);
				super.setTailleInitiale(198,61);
				// The start value "1" picks 'OUI', whose returned value is "1". Note the order:
				// OUI returns "1" but sits first, and NON returns "0".
				super.setValeurInitiale("1");
				super.setPlan(0);

				// Binds the selector to PROJET.nCommercial; init() and modification() read and
				// write mWD_nCommercial directly, so keep the three in step when renaming.
				super.setLiaisonVariable("PROJET.nCommercial");

				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(22);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS",-11,0),0, 0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2,2,1,1),0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2,2,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_AgenceMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1, 1, 2, false,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AgenceMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1}, new int[]{4,4,4,4},14983806,1,5));

				activerEcoute();
				initialiserSousObjets();
				
				terminerInitialisation();
			}

			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();				
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the stored commercial flag from the project into the selector.
				// getInstance() is called first for the same reason as in SEL_Usage.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nCommercial);
			}	

			@Override
			public void modification()
			{
				super.modification();
				// Copies the new OUI/NON value back to PROJET.nCommercial on every change.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nCommercial.setValeur(WDContexte.getMoiMeme());
			}	
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
					
		}
		public GWDSEL_Commercial mWD_SEL_Commercial = new GWDSEL_Commercial();
        class GWDSAI_AdresseBien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 84, 21);
                // The input area starts where the label ends. Label width 84 plus input width 328
                // gives 412, matching the initial width 412 set below, so the two widths must
                // change together.
                super.setRectCompPrincipal(84, 2, 328, 21);
                // The group is read from the enclosing window's mWD_GR_RAZ field at the moment
                // this runs. The field is attached to whatever that member holds then.
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393504638701877318L);
                super.setChecksum("-1085625441");
                super.setNom("SAI_AdresseBien");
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
                super.setPositionInitiale(134, 356);
                super.setTailleInitiale(412, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.sAdresse_Bien");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                // Altitudes 3 to 7 are distinct across the five fields of this tab, which keeps
                // their stacking order fixed.
                super.setAltitude(3);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                // Tab order puts the address, postal code and town at 23, 24 and 25, after the
                // year and age fields at 14 and 15. Renumbering one of them changes the keyboard
                // path through the whole tab.
                super.setNumTab(23);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                // Automatic clearing is on for the address but off for the postal code. The two
                // fields do not behave the same on entry.
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236,
                        -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4,
                                1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                // - Ascenseurs
                super.setStyleAscenseur9Images(16777215,15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",
                        0);
                // - Champ
                super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                // Listeners are registered before terminerInitialisation, so the field is wired
                // for its change events by the time initialisation is declared finished.
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The field is loaded from the project instance held by
                // GWDPFox_Simulateur_Mac.getInstance(), so every screen reading this instance sees
                // the same address. checkType is applied on each access rather than cached, so the
                // project object may be replaced between calls.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sAdresse_Bien));
            }

            /**
             * The address is written back to the project on leaving the field, not on each
             * keystroke. This works only because activerEcoute below registers the focus listener.
             * Until the user leaves the field, PROJET.sAdresse_Bien still holds the previous text.
             */
            @Override
            public void sortieChamp() {
                super.sortieChamp();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sAdresse_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            /**
             * The address field registers a focus listener rather than a modification listener, so
             * its value reaches the project only when the user leaves the field, through
             * sortieChamp. If this is changed to the modification listener, sortieChamp would have
             * to be replaced by a modification handler, or edits would stop reaching the project.
             */
            @Override
            public void activerEcoute() {
                super.activerEcouteurFocus();
            }
        }

        /**
         * Each field is created as an instance member of the tab, in declaration order. The inner
         * class can therefore reach the enclosing window through
         * GWDFFEN_Info_Perso_Complement.this.
         */
        public GWDSAI_AdresseBien mWD_SAI_AdresseBien = new GWDSAI_AdresseBien();
        class GWDSAI_Code_postal_Bien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 84, 21);
                // Label 84 plus input 145 gives 229, the initial width set below. The town field
                // is placed at x 365, just after 134 + 229 = 363, which leaves a 2-pixel gap
                // between the two fields.
                super.setRectCompPrincipal(84, 2, 145, 21);
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393504638702008406L);
                super.setChecksum("-1085494353");
                super.setNom("SAI_Code_postal_Bien");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Code postal");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                // Unlike the other fields, which use 0, this field passes 5 here.
                super.setTaille(5);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(134, 389);
                super.setTailleInitiale(229, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.xCode_Postal_Bien");
                super.setTypeSaisie(0);
                // This field uses a different input mask from the address and town fields, which
                // use "0".
                super.setMasqueSaisie(new WDChaineU("29"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(4);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(24);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                // Automatic clearing is off here, while the address, town, year and age fields
                // have it on.
                super.setEffacementAutomatique(false);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236,
                        -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4,
                                1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                // - Ascenseurs
                super.setStyleAscenseur9Images(16777215,15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",
                        0);
                // - Champ
                super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The postal code is loaded from the shared project when the field starts. It is
                // the same member that modification writes back, so the two stay paired.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xCode_Postal_Bien));
            }

            /**
             * The postal code is pushed to the shared project on every modification, so the
             * project value follows the field keystroke by keystroke. This handler fires only
             * because activerEcoute registers the modification listener.
             */
            @Override
            public void modification() {
                super.modification();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xCode_Postal_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            /**
             * This listener must match the handler overridden above. Here that is modification,
             * unlike the address field, which uses the focus listener.
             */
            @Override
            public void activerEcoute() {
                super.activerEcouteurModification();
            }
        }

        public GWDSAI_Code_postal_Bien mWD_SAI_Code_postal_Bien = new GWDSAI_Code_postal_Bien();
        class GWDSAI_Ville_Bien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 43, 21);
                // Label 43 plus input 138 gives 181, matching the initial width 181.
                super.setRectCompPrincipal(43, 2, 138, 21);
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393504638702139509L);
                super.setChecksum("-1085363250");
                super.setNom("SAI_Ville_Bien");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Ville");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(365, 389);
                super.setTailleInitiale(181, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.sVille_Bien");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(5);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(25);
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
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236,
                        -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4,
                                1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
                // - Ascenseurs
                super.setStyleAscenseur9Images(16777215,15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",
                        0);
                // - Champ
                super.setStyleSaisie(2960685, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The town is loaded from PROJET.sVille_Bien, the variable also named in
                // setLiaisonVariable above.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sVille_Bien));
            }

            /**
             * The town is written back on each modification, the same way as the postal code. The
             * modification listener in activerEcoute is what makes this run.
             */
            @Override
            public void modification() {
                super.modification();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sVille_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurModification();
            }
        }

        public GWDSAI_Ville_Bien mWD_SAI_Ville_Bien = new GWDSAI_Ville_Bien();
        class GWDSAIS_Annee_Bien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 85, 18);
                // Label 85 plus input 94 gives 179, matching the initial width 179. The age field
                // uses the same total with a different split.
                super.setRectCompPrincipal(85, 2, 94, 18);
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393499073530982954L);
                super.setChecksum("21140976");
                super.setNom("SAIS_Annee_Bien");
                super.setType(20004);
                super.setBulle("= 6\u00a0553,01 F\r\n");
                super.setLibelle("Année du Bien :");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(134, 303);
                super.setTailleInitiale(179, 22);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(2);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.nAnnee_Bien");
                // Input type 1 and right alignment (2) set this field apart from the three text
                // fields above, which use type 0 and alignment 0. The age field shares these
                // settings.
                super.setTypeSaisie(1);
                // The mask for the year is "9 999"; the age field uses "999".
                super.setMasqueSaisie(new WDChaineU("9 999"));
                super.setTailleMin(0, 0);
                super.setTailleMax(2147483647, 2147483647);
                super.setVisibleInitial(true);
                super.setAltitude(6);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(14);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(0);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(0);
                // With this set, a zero year is displayed as blank, unlike the text fields, which
                // have it off.
                super.setMiseABlancSiZero(true);
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(0,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240,
                        -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800,
                        16777215, 2.0, 2.0, 1, 1));
                // - Ascenseurs
                super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0,
                        2.0);
                // - Champ
                super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The field starts from the project's year. An edit on one screen is seen by any
                // other field bound to the same member.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nAnnee_Bien));
            }

            /**
             * The year is written back on each modification. With the blank-if-zero setting, a
             * zero year shows as an empty field, but what is stored is whatever value the field
             * holds.
             */
            @Override
            public void modification() {
                super.modification();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nAnnee_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurModification();
            }
        }

        public GWDSAIS_Annee_Bien mWD_SAIS_Annee_Bien = new GWDSAIS_Annee_Bien();
        class GWDSAIS_Age_Bien extends WDChampSaisieSimple {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                // Positionnement et tailles des images
                super.setRectLibelle(0, 2, 93, 18);
                // Label 93 plus input 86 gives 179, matching the initial width 179, so this field
                // lines up in size with the year field.
                super.setRectCompPrincipal(93, 2, 86, 18);
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);

                // Initialisation des propriétés du champ
                super.setQuid(2393499494611546580L);
                super.setChecksum("194909692");
                super.setNom("SAIS_Age_Bien");
                super.setType(20004);
                super.setBulle("= 6\u00a0553,01 F\r\n");
                super.setLibelle("Age du Bien (ans) :");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(405, 303);
                super.setTailleInitiale(179, 22);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(2);
                super.setMotDePasse(false);
                super.setLiaisonVariable("PROJET.xAge_Bien");
                super.setTypeSaisie(1);
                super.setMasqueSaisie(new WDChaineU("999"));
                super.setTailleMin(0, 0);
                super.setTailleMax(2147483647, 2147483647);
                super.setVisibleInitial(true);
                super.setAltitude(7);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(15);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(0);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(0);
                // A zero age is displayed as blank, as in the year field.
                super.setMiseABlancSiZero(true);
                // Style du libellé
                super.setPresenceLibelle(true);
                super.setStyleLibelle(0,
                        creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
                // - Frame extérieure du composant
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240,
                        -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                // - Frame interne du composant
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800,
                        16777215, 2.0, 2.0, 1, 1));
                // - Ascenseurs
                super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.0,
                        2.0);
                // - Champ
                super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg",
                        -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // The field starts from the project's age value and is written back by
                // modification below.
                WDContexte.getMoiMeme().setValeur((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xAge_Bien));
            }

            /**
             * The age is written back on each modification, in the same way as the year field.
             */
            @Override
            public void modification() {
                super.modification();
                ((GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xAge_Bien)).
                        setValeur(WDContexte.getMoiMeme());
            }

            @Override
            public void activerEcoute() {
                super.activerEcouteurModification();
            }
        }

        public GWDSAIS_Age_Bien mWD_SAIS_Age_Bien = new GWDSAIS_Age_Bien();

//---------------------- Types Internes	
//-------------------------------------------------------------------------------------------------
class GWDSAI_Comment_Projet2 extends WDChampSaisieMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 126, 141);
				super.setRectCompPrincipal(126, 2, 297, 141);
				// Belongs to the GR_RAZ group, so group-wide operations on that group also reach
				// this field.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2393500943371869059L);
				super.setChecksum("1551215154");
				super.setNom("SAI_Comment_Projet2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Autres Précisions :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(638, 191);
				super.setTailleInitiale(423, 145);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "PROJET.sCommentPreci2");
				super.setTypeSaisie( 0 );
				super.setMasqueSaisie((WDChaineU) new WDChaineU("0"));
				super.setTailleMin(0, 0);
				// Maximum size is left effectively unbounded, so anchoring never limits growth.
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(20);
				super.setModeAscenseur(2, 1);
				super.setDefilementHorizontal(false);
				// Vertical scrolling only; long comments wrap instead of scrolling sideways.
				super.setDefilementVertical(true);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage((WDChaineU) new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				// Listeners are activated before terminerInitialisation so events are already
				// wired when the field becomes live.
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Messages à associer au champ 
			@Override
			public void init()
			{
				super.init();
				// The field is loaded from the global project structure, not from the binding
				// alone, so reopening the window shows what was last stored in
				// PROJET.sCommentPreci2.
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// The call is kept for its effect of making sure the project singleton exists
				// before the static project variable is read; its return value is not used.
				GWDPFox_Simulateur_Mac.getInstance();
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sCommentPreci2);
			}
		
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Every modification copies the current text straight into the project structure,
				// so no separate save step is needed when the window closes.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sCommentPreci2.setValeur(WDContexte.getMoiMeme());
			}
			
//Evênements répertoriés
			@Override
			public void activerEcoute()
			{
				// Only the modification listener is registered, so modification() fires on each
				// edit and keeps the project value current.
				super.activerEcouteurModification();			
			}
			
		}
		
		public GWDSAI_Comment_Projet2 mWD_SAI_Comment_Projet2 = new GWDSAI_Comment_Projet2();

//-------------------------------------------------------------------------------------------------
class GWDSAIS_Surface extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 85, 18);
				super.setRectCompPrincipal(85, 2, 94, 18);
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2393498923140573657L);
				super.setChecksum("-45412996");
				super.setNom("SAIS_Surface");
				super.setType(20004);
				super.setBulle("= 6\u00A0553,01 F\r\n");
				super.setLibelle("Surface hab. :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(134, 274);
				super.setTailleInitiale(179, 22);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable( "PROJET.xSurface");
				// Input type 1 with the mask "9 999,99" makes this a numeric field with two
				// decimals, unlike the free text comment field.
				super.setTypeSaisie( 1 );
				super.setMasqueSaisie((WDChaineU) new WDChaineU("9 999,99"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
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
				super.setLettreAppel(0);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage((WDChaineU) new WDChaineU(""));
				super.setRetraitGauche(0);
				// A zero surface is displayed blank so an unset value does not appear as 0,00.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.00, 2.00, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 16777215, 2.00, 2.00, 1, 1));
				super.setStyleAscenseur(2, 14215660, 16635331, 16777215, 8355711, 2.00, 2.00);
				super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Messages à associer au champ 
			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the surface from PROJET.xSurface; with blank-if-zero set, a stored zero
				// shows as an empty field.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xSurface);
			}
		
			@Override
			public void modification()
			{
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies each edit into the project's surface value; the input mask allows values
				// up to 9 999,99.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_xSurface.setValeur(WDContexte.getMoiMeme());
			}
			
//Evênements répertoriés
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();			
			}
			
		}
		
		public GWDSAIS_Surface mWD_SAIS_Surface = new GWDSAIS_Surface();

//-------------------------------------------------------------------------------------------------
class GWDSEL_Selecteur_HLM extends WDSelecteur
		{
		
//---------------------- Controle "Options"
//OPTION 0
//------------------------		   
		class GWDSEL_Selecteur_HLM_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("HLM");
					super.setImage("");
					super.setSousLibelle( "");
					super.setHauteurOption(0);
					// Returned value "1" is what the selector yields when HLM is chosen; init()
					// and modification() only treat 0 as the other case.
					super.setValeurRenvoyee((WDChaineU) new WDChaineU("1"));
					super.setNom("");
					super.setStyleCoche(14,2960685, 12566463, 11842740, 11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}		

			}

			public GWDSEL_Selecteur_HLM_Option_0 mWD_SEL_Selecteur_HLM_Option_0 =  new GWDSEL_Selecteur_HLM_Option_0();

//OPTION 1
//------------------------		   
		class GWDSEL_Selecteur_HLM_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Non HLM");
					super.setImage("");
					super.setSousLibelle( "");
					super.setHauteurOption(0);
					// Returned value "0" marks "Non HLM"; this is the one value the
					// synchronisation code tests for.
					super.setValeurRenvoyee((WDChaineU) new WDChaineU("0"));
					super.setNom("");
					super.setStyleCoche(14,2960685, 12566463, 11842740, 11842740);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}		

			}

			public GWDSEL_Selecteur_HLM_Option_1 mWD_SEL_Selecteur_HLM_Option_1 =  new GWDSEL_Selecteur_HLM_Option_1();

//---------------------- Methode d'initialisation des Options 
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Options are added in display order, so option 0 is HLM and option 1 is Non HLM.
				super.ajouterOption(mWD_SEL_Selecteur_HLM_Option_0);
				super.ajouterOption(mWD_SEL_Selecteur_HLM_Option_1);
				// Positioning must follow the additions, since it lays out the options already
				// added.
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectCompPrincipal(0, 0, 189, 26);
				super.setQuid(2393500672787161686L);
				super.setChecksum("1549441332");
				super.setNom("SEL_Sélecteur_HLM");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("&Sélecteur 2 colonnes");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(415, 278);
				super.setTailleInitiale(189, 26);
				// Starts on "1", the HLM option, until init() copies the main window's state.
				super.setValeurInitiale("1");
				super.setPlan(0);
				super.setLiaisonVariable( "PROJET.sHLM");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0,0,1000,1000,1000,0);
				super.setNumTab(18);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions( false , 2 , false , true , false);
				super.setLookVista(false);
				// Makes the selector report the returned values set on each option ("1" or "0")
				// rather than the option index, which the 0/1 tests rely on.
				super.setValeurRenvoyeeParProgrammation(true);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 1, 1));
				super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, false, 16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 14983806, 1, 5));
				this.activerEcoute();	
				// initialisation des sous objets
				initialiserSousObjets();
				super.terminerInitialisation();
			}

//Messages à associer au champ 
			@Override
			public void init()
			{
				super.init();
				// The selector is not bound directly to the project value: on init it mirrors the
				// HLM selector of the main window's choice tab, taking 0 when that one is 0 and 1
				// for any other value, so both windows show the same choice.
				if( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SEL_Selecteur_HLM.opEgal(0, 0))
				{
	WDContexte.getMoiMeme().setValeur(0);}
			else{
	WDContexte.getMoiMeme().setValeur(1);}
			}
		
			@Override
			public void modification()
			{
				super.modification();
				// Writes back to the main window's selector rather than to PROJET.sHLM, keeping
				// the two selectors in step; any value other than 0 is stored as 1.
				if( WDContexte.getMoiMeme().opEgal(0, 0))
				{
	GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SEL_Selecteur_HLM.setValeur(0);}
			else{
	GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_SEL_Selecteur_HLM.setValeur(1);}
			}
			
//Evênements répertoriés
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();			
			}
			
		}
		
		public GWDSEL_Selecteur_HLM mWD_SEL_Selecteur_HLM = new GWDSEL_Selecteur_HLM();

//-------------------------------------------------------------------------------------------------
class GWDLIB_SansNom7 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2393500891831462408L);
				super.setChecksum("1550408641");
				super.setNom("LIB_SansNom7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((WDChaineU) new WDChaineU("0"));
				super.setLibelle("Perf. Energétique :");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(411, 248);
				super.setTailleInitiale(90, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Evênements répertoriés
			@Override
			public void activerEcoute()
			{			
			}
			
		}
		
		public GWDLIB_SansNom7 mWD_LIB_SansNom7 = new GWDLIB_SansNom7();

//-------------------------------------------------------------------------------------------------
class GWDLISTE_Perf_Energ extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2393500891831593495L);
				super.setChecksum("1550541552");
				super.setNom("LISTE_Perf_Energ");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(32645);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(524, 248);
				super.setTailleInitiale(48, 20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable( "PROJET.sDPE");
				// Each line is one list entry, so the first entry is the text "A,B,C,D" and E, F
				// and G follow as separate entries.
				super.setContenuInitial("A,B,C,D\r\nE\r\nF\r\nG");
				super.setTriee(false);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNombreColonne(1);
				super.setNumTab(19);
				super.setMultiSelection(false);
				super.setModeAscenseur(2, 2);
				super.setLettreAppel(65535);
				// Programmatic reads return the displayed text rather than the index, so
				// PROJET.sDPE holds the letter text of the chosen line.
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2.00, 2.00, 1, 1));
				super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 18);
				super.setStyleAscenseur9Images(15461355, 15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
				super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Messages à associer au champ 
			@Override
			public void init()
			{
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the stored energy class into the list; the selection follows that value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE);
			}
		
			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				// Saves on line selection rather than on modification, since a list has no typed
				// edit; only the selection listener is registered below.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.setValeur(WDContexte.getMoiMeme());
			}
			
//Evênements répertoriés
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();			
			}
			
		}
		
		public GWDLISTE_Perf_Energ mWD_LISTE_Perf_Energ = new GWDLISTE_Perf_Energ();

//-------------------------------------------------------------------------------------------------
class GWDLIB_Cat_Prof8 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
	
				// Parametres de MON objet
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2393497368055342508L);
				super.setChecksum("-352529360");
				super.setNom("LIB_Cat_Prof8");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie((WDChaineU) new WDChaineU("0"));
				super.setLibelle("Objet :");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(134, 191);
				super.setTailleInitiale(44, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(13);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,-1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.00, 2.00, 0, 1), 0, 0, 0, 0);
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				super.setMiseABlancSiZero(true);
				this.activerEcoute();	
				super.terminerInitialisation();
			}

//Evênements répertoriés
			@Override
			public void activerEcoute()
			{			
			}
			
		}
		
		public GWDLIB_Cat_Prof8 mWD_LIB_Cat_Prof8 = new GWDLIB_Cat_Prof8();
    class GWDLISTE_Obj_Pret1 extends WDListe {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        // Joining mWD_GR_RAZ lets the window act on this list together with the other grouped
        // controls; the two labels are not in the group.
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2393497368055473595L);
        super.setChecksum("-352396449");
        super.setNom("LISTE_Obj_Pret1");
        super.setType(7);
        super.setBulle("");
        super.setLibelle("&Liste");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(177, 191);
        super.setTailleInitiale(136, 20);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        // The binding name must match the PROJET member read in init and written in
        // selectionLigne, mWD_sObjetPret1, or screen and data drift apart.
        super.setLiaisonVariable("PROJET.sObjetPret1");
        // Entries are separated by CRLF; the first entry "--" stands for no choice, so a project
        // with no loan object shows that line.
        super.setContenuInitial("--\r\nAppartement\r\nCommerce\r\nDuplex\r\nFond de commerce\r\nGrange\r\nImmeuble\r\nMaison de village\r\nMaison de ville\r\nMas\r\nMurs commerciaux\r\nNu propri\u00e9t\u00e9\r\nParts sociales\r\nTerrain\r\nTerrain + Construction\r\nTravaux\r\nUsufruit\r\nVilla");
        super.setTriee(false);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(14);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNombreColonne(1);
        super.setNumTab(10);
        super.setMultiSelection(false);
        // setRetourneValeurProgrammation(false) decides what the list hands back when read from
        // code; init and selectionLigne move the value through getMoiMeme, so any change here also
        // changes what is stored in PROJET.
        super.setModeAscenseur(2, 2);
        super.setLettreAppel(0xffff);
        super.setRetourneValeurProgrammation(false);
        super.setPersistant(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xb4b4b4, 0x343434, 15461355, 2.0, 2.0, 1, 1));
        super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 18);
        super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSelection(0xffffff, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
        // The listener must be attached before terminerInitialisation so the control is complete
        // with its handler in place.
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void init() {
        super.init();
        MoiMeme moiMeme = WDContexte.getMoiMeme();
        // getInstance is called first so the project singleton and its static vWD_PROJET exist
        // before being read.
        GWDPFox_Simulateur_Mac.getInstance();
        // checkType casts vWD_PROJET to GWDCST_Projet; a project of another type fails here rather
        // than writing to the wrong object.
        moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sObjetPret1);
      }
      @Override
      public void selectionLigne() {
        super.selectionLigne();
        GWDPFox_Simulateur_Mac.getInstance();
        GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sObjetPret1.setValeur(WDContexte.getMoiMeme());
      }
      @Override
      public void activerEcoute() {
        super.activerEcouteurSelection();
      }
    }
    public GWDLISTE_Obj_Pret1 mWD_LISTE_Obj_Pret1 = new GWDLISTE_Obj_Pret1();
    class GWDLIB_Cat_Prof9 extends WDLibelle {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setQuid(2393498330227986263L);
        super.setChecksum("-252559685");
        super.setNom("LIB_Cat_Prof9");
        super.setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("0"));
        super.setLibelle("Type :");
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(134, 217);
        super.setTailleInitiale(44, 20);
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(15);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
        super.setTypeAnimation(2);
        super.setCouleurClignotement(-1);
        super.setDureeAnimation(300);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void activerEcoute() {
      }
    }
    public GWDLIB_Cat_Prof9 mWD_LIB_Cat_Prof9 = new GWDLIB_Cat_Prof9();
    class GWDLISTE_Type extends WDListe {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2393498330228117350L);
        super.setChecksum("-252426774");
        super.setNom("LISTE_Type");
        super.setType(7);
        super.setBulle("");
        super.setLibelle("&Liste");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(177, 218);
        super.setTailleInitiale(136, 20);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        // Bound to PROJET.sType_Bien, the same member read in init and written in selectionLigne
        // below.
        super.setLiaisonVariable("PROJET.sType_Bien");
        // "--" again means unset, and ">F6" covers every size above F6, so the list needs no
        // open-ended entry.
        super.setContenuInitial("--\r\nStudio\r\nF1\r\nF2\r\nF3\r\nF4\r\nF5\r\nF6\r\n>F6");
        super.setTriee(false);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(16);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNombreColonne(1);
        super.setNumTab(11);
        super.setMultiSelection(false);
        super.setModeAscenseur(2, 2);
        super.setLettreAppel(0xffff);
        super.setRetourneValeurProgrammation(false);
        super.setPersistant(false);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xb4b4b4, 0x343434, 15461355, 2.0, 2.0, 1, 1));
        super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 18);
        super.setStyleAscenseur9Images(15461355, 15461355, "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif", "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
        super.setStyleSelection(0xffffff, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void init() {
        super.init();
        MoiMeme moiMeme = WDContexte.getMoiMeme();
        GWDPFox_Simulateur_Mac.getInstance();
        moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sType_Bien);
      }
      @Override
      public void selectionLigne() {
        super.selectionLigne();
        GWDPFox_Simulateur_Mac.getInstance();
        GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sType_Bien.setValeur(WDContexte.getMoiMeme());
      }
      @Override
      public void activerEcoute() {
        super.activerEcouteurSelection();
      }
    }
    public GWDLISTE_Type mWD_LISTE_Type = new GWDLISTE_Type();
    class GWDSAIS_Nbe_Pieces extends WDChampSaisieSimple {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        // Caption takes the first 85 pixels and the edit area starts at 85 and is 94 wide, ending
        // at 179, the control's full width.
        super.setRectLibelle(0, 2, 85, 18);
        super.setRectCompPrincipal(85, 2, 94, 18);
        super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
        super.setQuid(2393498755527627776L);
        super.setChecksum("-154634372");
        super.setNom("SAIS_Nbe_Pieces");
        super.setType(20004);
        super.setBulle("= 6\u00a0553,01 F\r\n");
        super.setLibelle("Nbr Pi\u00e8ces :");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setDndCible(0);
        super.setDndSource(0);
        super.setTaille(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(134, 245);
        super.setTailleInitiale(179, 22);
        super.setValeurInitiale("");
        super.setPlan(0);
        super.setCadrageHorizontal(2);
        super.setMotDePasse(false);
        // Bound to PROJET.nNbr_Piece; mask "99" below limits entry to two digits, so values run 0
        // to 99.
        super.setLiaisonVariable("PROJET.nNbr_Piece");
        super.setTypeSaisie(1);
        super.setMasqueSaisie(new WDChaineU("99"));
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(17);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setIndication("");
        super.setBoutonCalendrier(false);
        super.setNumTab(12);
        super.setModeAscenseur(2, 2);
        super.setDefilementHorizontal(true);
        super.setDefilementVertical(false);
        super.setSaisieObligatoire(false);
        // setMiseABlancSiZero(true) further down shows 0 as blank, so a project with no room count
        // displays an empty field, not "0".
        super.setEffacementAutomatique(true);
        super.setFinSaisieAutomatique(false);
        super.setLettreAppel(0);
        super.setSelectionEnAffichage(true);
        // setNullSiVide(false) keeps an emptied field from handing back null, so modification
        // always writes a value into nNbr_Piece.
        super.setNullSiVide(false);
        super.setPersistant(false);
        super.setMasqueAffichage(new WDChaineU(""));
        super.setRetraitGauche(0);
        super.setMiseABlancSiZero(true);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 4, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 12946258, 4524800, 0xffffff, 2.0, 2.0, 1, 1));
        super.setStyleAscenseur(2, 14215660, 16635331, 0xffffff, 0x7f7f7f, 2.0, 2.0);
        super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void init() {
        super.init();
        MoiMeme moiMeme = WDContexte.getMoiMeme();
        GWDPFox_Simulateur_Mac.getInstance();
        moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nNbr_Piece);
      }
      @Override
      public void modification() {
        super.modification();
        GWDPFox_Simulateur_Mac.getInstance();
        GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nNbr_Piece.setValeur(WDContexte.getMoiMeme());
      }
      @Override
      public void activerEcoute() {
        super.activerEcouteurModification();
      }
    }
    public GWDSAIS_Nbe_Pieces mWD_SAIS_Nbe_Pieces = new GWDSAIS_Nbe_Pieces();
    class GWDSEL_AncienNeuf extends WDSelecteur {
      /**
       * Option 0 returns "0" for Ancien; the returned strings, not the option order, are what
       * reach nAncien_Neuf.
       */
      class GWDSEL_AncienNeuf_Option_0 extends WDBoutonRadio {
        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setLibelle("Ancien");
          super.setImage("");
          super.setSousLibelle("");
          super.setHauteurOption(0);
          super.setValeurRenvoyee(new WDChaineU("0"));
          super.setNom("");
          super.setStyleCoche(14, 2960685, 12566463, 0xb4b4b4, 0xb4b4b4);
          super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
          super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
          super.terminerInitialisation();
        }
      }
      public GWDSEL_AncienNeuf_Option_0 mWD_SEL_AncienNeuf_Option_0 = new GWDSEL_AncienNeuf_Option_0();
      /**
       * Option 1 returns "1" for Neuf, matching setValeurInitiale("1") so the selector starts on
       * Neuf.
       */
      class GWDSEL_AncienNeuf_Option_1 extends WDBoutonRadio {
        @Override
        public void initialiserObjet() {
          super.initialiserObjet();
          super.setLibelle("Neuf");
          super.setImage("");
          super.setSousLibelle("");
          super.setHauteurOption(0);
          super.setValeurRenvoyee(new WDChaineU("1"));
          super.setNom("");
          super.setStyleCoche(14, 2960685, 12566463, 0xb4b4b4, 0xb4b4b4);
          super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
          super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
          super.terminerInitialisation();
        }
      }
      public GWDSEL_AncienNeuf_Option_1 mWD_SEL_AncienNeuf_Option_1 = new GWDSEL_AncienNeuf_Option_1();
      @Override
      public void initialiserSousObjets() {
        // Options are added in order 0 then 1 and only then positioned, since positionnerOptions
        // lays out whatever options are already added.
        super.initialiserSousObjets();
        super.ajouterOption(mWD_SEL_AncienNeuf_Option_0);
        super.ajouterOption(mWD_SEL_AncienNeuf_Option_1);
        positionnerOptions();
      }
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setRectCompPrincipal(0, 0, 188, 24);
        super.setQuid(2393499752419483095L);
        super.setChecksum("304763870");
        super.setNom("SEL_AncienNeuf");
        super.setType(6);
        super.setBulle("");
        super.setLibelle("");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setNavigable(true);
        super.setEtatInitial(0);
        super.setPositionInitiale(413, 191);
        super.setTailleInitiale(188, 24);
        // Initial value "1" selects Neuf until init overwrites it with PROJET.nAncien_Neuf.
        super.setValeurInitiale("1");
        super.setPlan(0);
        super.setLiaisonVariable("PROJET.nAncien_Neuf");
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(18);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setNumTab(16);
        super.setLettreAppel(0xffff);
        super.setPersistant(false);
        super.setParamOptions(false, 2, false, true, false);
        super.setLookVista(false);
        // The selector returns the option's value string ("0" or "1") rather than its position,
        // which is what init and modification pass to and from PROJET.
        super.setValeurRenvoyeeParProgrammation(true);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 1, 1));
        super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif", 6);
        super.setStyleModeVista(0x40, 1, 1, 2, false, 0xffffff);
        super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 14983806, 1, 5));
        activerEcoute();
        // Options are attached after the listener and before terminerInitialisation, so the
        // selector is finished with both options present.
        initialiserSousObjets();
        super.terminerInitialisation();
      }
      @Override
      public void init() {
        super.init();
        MoiMeme moiMeme = WDContexte.getMoiMeme();
        GWDPFox_Simulateur_Mac.getInstance();
        moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nAncien_Neuf);
      }
      @Override
      public void modification() {
        super.modification();
        GWDPFox_Simulateur_Mac.getInstance();
        GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nAncien_Neuf.setValeur(WDContexte.getMoiMeme());
      }
      @Override
      public void activerEcoute() {
        super.activerEcouteurModification();
      }
    }
    public GWDSEL_AncienNeuf mWD_SEL_AncienNeuf = new GWDSEL_AncienNeuf();
    class GWDLIB_Cat_Prof10 extends WDLibelle {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
        super.setQuid(2393500088439345416L);
        super.setChecksum("1317175814");
        super.setNom("LIB_Cat_Prof10");
        super.setType(3);
        super.setBulle("");
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU("0"));
        super.setLibelle("Zone g\u00e9ographique :");
        super.setNote("","");
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(409, 221);
        super.setTailleInitiale(114, 20);
        super.setPlan(0);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setTailleMin(0, 0);
        super.setTailleMax(0x7ffffff, 0x7ffffff);
        super.setVisibleInitial(true);
        super.setAltitude(19);
        super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(0);
        super.setAnimationInitiale(false);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3, 0, 0x808080);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xb4b4b4, 0x343434, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
        super.setTypeAnimation(2);
        super.setCouleurClignotement(-1);
        super.setDureeAnimation(300);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        super.terminerInitialisation();
      }
      @Override
      public void activerEcoute() {
      }
    }
    public GWDLIB_Cat_Prof10 mWD_LIB_Cat_Prof10 = new GWDLIB_Cat_Prof10();
		class GWDLISTE_Zone extends WDListe {
			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				// getInstance is called only for its side effect before the static vWD_PROJET is
				// read; dropping it would read that field without that call having run first.
				GWDPFox_Simulateur_Mac.getInstance();
				// Copies the bound project field into this list when it initialises, so the list
				// opens on the value already held in PROJET.sZone rather than on its own empty
				// initial value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone);
			}
			@Override
			public void selectionLigne() {
				super.selectionLigne();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes the chosen entry straight back into PROJET.sZone on every row selection,
				// so the project field always follows the last row picked; the list keeps no copy
				// of its own.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				setQuid(2393500088439476503L);
				setChecksum("1317308725");
				setNom("LISTE_Zone");
				setType(7);
				setBulle("");
				setLibelle("&Liste");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(524,222);
				setTailleInitiale(48,20);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				// Names the same project field that init and selectionLigne read and write by
				// hand; if the field is renamed, change this string and both methods together.
				setLiaisonVariable("PROJET.sZone");
				// The choices are separated by CRLF, giving four rows: A, B1, B2 and C.
				// PROJET.sZone receives one of these strings, so renaming a row changes what gets
				// stored.
				setContenuInitial("A\r\nB1\r\nB2\r\nC");
				setTriee(false);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(20);
				setAncrageInitial(0,1000,1000,1000,1000, 0);
				setNombreColonne(1);
				setNumTab(17);
				setMultiSelection(false);
				setModeAscenseur(2,2);
				setLettreAppel(65535);
				setRetourneValeurProgrammation(false);
				setPersistant(false);
				setPresenceLibelle(false);
				setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0,2.0,1,1));
				setStyleElement(2960685,15461355,creerPolice_GEN("MS Shell Dlg",-11.0,0),18);
				setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_DemoMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_DemoMac\\iStyle_Scroll_H.gif", 0);
				setStyleSelection(16777215,4243711,creerPolice_GEN("MS Shell Dlg",-11.0,0));
				// Listeners are attached before terminerInitialisation, so selectionLigne is
				// already wired once setup ends; without activerEcouteurSelection the write-back
				// to PROJET.sZone would never fire.
				activerEcoute();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				activerEcouteurSelection();
			}
		}
		public GWDLISTE_Zone mWD_LISTE_Zone = new GWDLISTE_Zone();
		class GWDSEL_TRV_Bien extends WDSelecteur {
			class GWDSEL_TRV_Bien_Option_0 extends WDBoutonRadio {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setLibelle("Oui");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					// The returned value is the string "1", not a label or index, so
					// PROJET.nTRV_Bien holds "1" for Oui and "0" for Non.
					setValeurRenvoyee(new WDChaineU("1"));
					setNom("");
					setStyleCoche(14,2960685,12566463,11842740,11842740);
					setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					terminerInitialisation();
				}
			}
			public GWDSEL_TRV_Bien_Option_0 mWD_SEL_TRV_Bien_Option_0 = new GWDSEL_TRV_Bien_Option_0();
			class GWDSEL_TRV_Bien_Option_1 extends WDBoutonRadio {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setLibelle("Non");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setValeurRenvoyee(new WDChaineU("0"));
					setNom("");
					setStyleCoche(14,2960685,12566463,11842740,11842740);
					setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					terminerInitialisation();
				}
			}
			public GWDSEL_TRV_Bien_Option_1 mWD_SEL_TRV_Bien_Option_1 = new GWDSEL_TRV_Bien_Option_1();
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// Options are added in order, Oui then Non, and that order sets their positions;
				// positionnerOptions must run after both are added.
				ajouterOption(mWD_SEL_TRV_Bien_Option_0);
				ajouterOption(mWD_SEL_TRV_Bien_Option_1);
				positionnerOptions();
			}
			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads the selector from PROJET.nTRV_Bien after super.init, which replaces the
				// initial value "1" whenever the project already holds a value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nTRV_Bien);
			}
			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Stores the chosen option's returned value, "1" or "0", back into
				// PROJET.nTRV_Bien on every change.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nTRV_Bien.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,0,140,16);
				setRectCompPrincipal(0,16,140,26);
				setQuid(2393492280361243507L);
				setChecksum("1489617583");
				setNom("SEL_TRV_Bien");
				setType(6);
				setBulle("");
				setLibelle("Avez vous trouv\u00e9 un bien ?");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(138,97);
				setTailleInitiale(140,42);
				// The default "1" matches the Oui option's returned value, so the selector starts
				// on Oui until init loads the project value.
				setValeurInitiale("1");
				setPlan(0);
				setLiaisonVariable("PROJET.nTRV_Bien");
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(21);
				setAncrageInitial(0,1000,1000,1000,1000, 0);
				// The tab order puts this selector third and SEL_Compromis fourth; LISTE_Zone
				// comes later at 17.
				setNumTab(3);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions(false,2,false,true,false);
				setLookVista(false);
				setValeurRenvoyeeParProgrammation(true);
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1));
				setImageCoche("D:\\Mes Projets\\Version_DemoMac\\iStyle_Radio.gif",6);
				setStyleModeVista(64,1,1,2,false,16777215);
				setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_DemoMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				// Sub-objects are initialised after activerEcoute and before
				// terminerInitialisation, so both radio options exist when setup finishes.
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				// Only the modification listener is attached, so modification is the sole path
				// that updates PROJET.nTRV_Bien.
				activerEcouteurModification();
			}
		}
		public GWDSEL_TRV_Bien mWD_SEL_TRV_Bien = new GWDSEL_TRV_Bien();
		class GWDSEL_Compromis extends WDSelecteur {
			class GWDSEL_Compromis_Option_0 extends WDBoutonRadio {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setLibelle("Oui");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setValeurRenvoyee(new WDChaineU("1"));
					setNom("");
					setStyleCoche(14,2960685,12566463,11842740,11842740);
					setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					terminerInitialisation();
				}
			}
			public GWDSEL_Compromis_Option_0 mWD_SEL_Compromis_Option_0 = new GWDSEL_Compromis_Option_0();
			class GWDSEL_Compromis_Option_1 extends WDBoutonRadio {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					setLibelle("Non");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setValeurRenvoyee(new WDChaineU("0"));
					setNom("");
					setStyleCoche(14,2960685,12566463,11842740,11842740);
					setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					terminerInitialisation();
				}
			}
			public GWDSEL_Compromis_Option_1 mWD_SEL_Compromis_Option_1 = new GWDSEL_Compromis_Option_1();
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// Same order rule as the other selector: Oui first, Non second, then
				// positionnerOptions.
				ajouterOption(mWD_SEL_Compromis_Option_0);
				ajouterOption(mWD_SEL_Compromis_Option_1);
				positionnerOptions();
			}
			@Override
			public void init() {
				super.init();
				MoiMeme moiMeme = WDContexte.getMoiMeme();
				GWDPFox_Simulateur_Mac.getInstance();
				// Loads from PROJET.nCompromis, replacing the initial value "1" whenever the
				// project already holds a value.
				moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nCompromis);
			}
			@Override
			public void modification() {
				super.modification();
				GWDPFox_Simulateur_Mac.getInstance();
				// Writes "1" or "0" into PROJET.nCompromis on every change, in the same way as the
				// first selector.
				GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nCompromis.setValeur(WDContexte.getMoiMeme());
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				setRectLibelle(0,0,161,16);
				setRectCompPrincipal(0,16,161,26);
				setQuid(2393492560003027110L);
				setChecksum("1958527011");
				setNom("SEL_Compromis");
				setType(6);
				setBulle("");
				setLibelle("Avez vous sign\u00e9 un compromis ?");
				setMenuContextuelSysteme();
				setNote("","");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(595,97);
				setTailleInitiale(161,42);
				// Starts on Oui, since "1" is the value returned by the Oui option.
				setValeurInitiale("1");
				setPlan(0);
				setLiaisonVariable("PROJET.nCompromis");
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(22);
				setAncrageInitial(0,1000,1000,1000,1000, 0);
				setNumTab(4);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions(false,2,false,true,false);
				setLookVista(false);
				setValeurRenvoyeeParProgrammation(true);
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,0,8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1));
				setImageCoche("D:\\Mes Projets\\Version_DemoMac\\iStyle_Radio.gif",6);
				setStyleModeVista(64,1,1,2,false,16777215);
				setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_DemoMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				activerEcouteurModification();
			}
		}
		public GWDSEL_Compromis mWD_SEL_Compromis = new GWDSEL_Compromis();

	/**
	 * Date entry for the compromise date, bound to PROJET.dDate_Compromis and offering a popup
	 * calendar.
	 */
	class GWDSAI_Date_Compromis extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
			// The label takes the first 109 pixels and the input starts at 109 with a width of
			// 118, filling the 227-pixel width given in setTailleInitiale.
			this.setRectLibelle(0, 2, 109, 21);
			this.setRectCompPrincipal(109, 2, 118, 21);
			// Membership in this group ties the field to the other controls of the same group, so
			// group-wide actions also reach it.
			this.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
			this.setQuid(2393492783830802015L);
			this.setChecksum("-1846873622");
			this.setNom("SAI_Date_Compromis");
			this.setType(20002);
			this.setBulle("");
			this.setLibelle("Si oui, à quelle date :");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setCurseurSouris(0);
			this.setDndCible(0);
			this.setDndSource(0);
			this.setTaille(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(138, 147);
			this.setTailleInitiale(227, 25);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setCadrageHorizontal(2);
			this.setMotDePasse(false);
			// This binding name and the member used in init() and modification() refer to the same
			// project date; renaming one without the others breaks the round trip.
			this.setLiaisonVariable("PROJET.dDate_Compromis");
			this.setTypeSaisie(2);
			// The stored form is year, month, day, for example 20240315, while the display follows
			// the system mask set on the next line.
			this.setFormatMemorise("AAAAMMJJ");
			this.setMasqueSaisie(new WDChaineU("UseSystemMask"));
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(23);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			this.setEllipse(0);
			this.setIndication("");
			this.setBoutonCalendrier(true);
			// Tab order puts this field right before the offer date, which uses 6.
			this.setNumTab(5);
			this.setModeAscenseur(2, 2);
			this.setDefilementHorizontal(true);
			this.setDefilementVertical(false);
			this.setSaisieObligatoire(false);
			this.setEffacementAutomatique(true);
			this.setFinSaisieAutomatique(false);
			this.setLettreAppel(65535);
			this.setSelectionEnAffichage(true);
			// With this false, clearing the field stores an empty value and not null.
			this.setNullSiVide(false);
			this.setPersistant(false);
			this.setMasqueAffichage(new WDChaineU(""));
			this.setRetraitGauche(2);
			this.setMiseABlancSiZero(false);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685,	creerPolice_GEN("Trebuchet MS",	-11.0,	0), 4,	0,	8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,	11842740,	3421236,	-1,	2.0,	2.0,	1,	1), 0, 0, 0, 0);
			this.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",	new int[]{1,	4,	1,	2,	0,	2,	1,	4,	1},	new int[]{4,	4,	4,	4},	16777215,	1,	5));
			this.setStyleAscenseur9Images(16777215,	15461355,	"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",	"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",	0);
			this.setStyleSaisie(2960685,	creerPolice_GEN("Trebuchet MS",	-11.0,	0));

			// Listening must be switched on before terminerInitialisation() so that later edits
			// reach modification().
			this.activerEcoute();
			// Closes the setup; all property setters above have to run before this call.
			this.terminerInitialisation();
		}
		
		public void init()
		{
			super.init();
			
			// Loads the field from the bound project date when the field is initialised;
			// modification() below writes it back, so both must name the same member or edits and
			// display drift apart.
			WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Compromis);
		}
		
		public void modification()
		{
			super.modification();
			
			// Copies the field's current value into the project date on every change, so the
			// project object stays in step with what the user typed and not only when the window
			// closes.
			GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Compromis.setValeur(WDContexte.getMoiMeme());
		}
		
		public void activerEcoute()
		{
			// Only the modification listener is enabled, which is what makes modification() fire
			// on each user edit.
			super.activerEcouteurModification();
		}
		
		/**
		 * Builds the popup calendar opened by the calendar button enabled through
		 * setBoutonCalendrier(true); a new instance is returned on each call.
		 */
		public WDCalendrier creerChampCalendrierPopup()
		{
			return new WDCalendrier()
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
					this.setQuid(2934116095718340824L);
					this.setChecksum("1204068261");
					this.setNom("SAI_Date_Compromis");
					this.setType(47);
					this.setBulle("");
					this.setLibelle("");
					this.setMenuContextuelSysteme();
					this.setNote("", "");
					this.setCouleur(0);
					this.setCouleurFond(-1);
					this.setNavigable(true);
					this.setEtatInitial(0);
					this.setPositionInitiale(0, 26);
					this.setTailleInitiale(0, 0);
					this.setPlan(0);
					this.setImage("");
					// Empty bounds leave the selectable dates unlimited in both directions.
					this.setBorneMin("");
					this.setBorneMax("");
					this.setTailleMin(0, 0);
					this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					this.setVisibleInitial(true);
					// Uses the same stored format as the field that owns it, so a date picked in
					// the popup matches the field's stored value.
					this.setFormatMemorise("AAAAMMJJ");
					this.setAltitude(0);
					this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
					this.setMultiselection(false);
					this.setDateDebut("");
					this.setDateFin("");
					this.setNumTab(0);
					this.setModeSelection(0);
					this.setLettreAppel(0);
					this.setPremierJourSemaine(1);
					this.setParamJourHorsMois(true, true, true);
					this.setFormatAffichageMois("MMMM AAAA");
					// Shows a button that selects the current date, with the caption given here.
					this.setParamBtnAjourdhui(true, "Aujourd'hui");
					this.setPresenceLibelle(false);
					this.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,	-251658240,	-218103808,	15790320,	2.0,	2.0,	1,	1), 15790320,	0,	creerPolice_GEN("MS Shell Dlg",	-11.0,	0),	-1);
					this.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,	16771031,	8349527,	-1,	2.0,	2.0,	1,	1), -1,	0,	creerPolice_GEN("MS Shell Dlg",	-11.0,	0));
					this.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-234881024,	2.0,	2.0,	1,	1), -234881024,	0,	null);
					this.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-251658240,	2.0,	2.0,	1,	1), -251658240,	0,	null);
					this.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);
					this.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	11337689,	2.0,	2.0,	1,	1), 11337689,	-1,	null);
					this.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	11337689,	2.0,	2.0,	1,	1), 11337689,	-1,	null);
					this.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	16777215,	2.0,	2.0,	1,	1), 16777215,	12632256,	creerPolice_GEN("",	0.0,	2,	4));
					this.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	16771031,	2.0,	2.0,	1,	1), 16771031,	16777215,	null);
					this.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,	255,	255,	-1,	2.0,	2.0,	1,	1), -1,	0,	null);
					this.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,	16771031,	8349527,	-184549376,	2.0,	2.0,	1,	1),	-184549376, 0, null);
					this.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	0,	"",	"");
					this.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);
					this.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,	16771031,	16771031,	-1,	2.0,	2.0,	1,	1), -1,	0,	null);
					this.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);

					this.activerEcoute();
					this.terminerInitialisation();
				}
			}
			;
		}
	}
	public GWDSAI_Date_Compromis mWD_SAI_Date_Compromis = new GWDSAI_Date_Compromis();

	/**
	 * Date entry for the date the offers were obtained, bound to PROJET.dDate_Offre and built the
	 * same way as the compromise date field.
	 */
	class GWDSAI_Date_Offre extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
			// Label width 148 plus input width 117 equals the 265-pixel field width set in
			// setTailleInitiale.
			this.setRectLibelle(0, 2, 148, 21);
			this.setRectCompPrincipal(148, 2, 117, 21);
			this.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
			this.setQuid(2393493114652674187L);
			this.setChecksum("-1737483165");
			this.setNom("SAI_Date_Offre");
			this.setType(20002);
			this.setBulle("");
			this.setLibelle("Date obtention des offres :");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setCurseurSouris(0);
			this.setDndCible(0);
			this.setDndSource(0);
			this.setTaille(0);
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(462, 147);
			this.setTailleInitiale(265, 25);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setCadrageHorizontal(2);
			this.setMotDePasse(false);
			this.setLiaisonVariable("PROJET.dDate_Offre");
			this.setTypeSaisie(2);
			this.setFormatMemorise("AAAAMMJJ");
			this.setMasqueSaisie(new WDChaineU("UseSystemMask"));
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(24);
			this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			this.setEllipse(0);
			this.setIndication("");
			this.setBoutonCalendrier(true);
			// Follows the compromise date, which uses 5, in tab order.
			this.setNumTab(6);
			this.setModeAscenseur(2, 2);
			this.setDefilementHorizontal(true);
			this.setDefilementVertical(false);
			this.setSaisieObligatoire(false);
			this.setEffacementAutomatique(true);
			this.setFinSaisieAutomatique(false);
			this.setLettreAppel(65535);
			this.setSelectionEnAffichage(true);
			this.setNullSiVide(false);
			this.setPersistant(false);
			this.setMasqueAffichage(new WDChaineU(""));
			this.setRetraitGauche(2);
			this.setMiseABlancSiZero(false);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(2960685,	creerPolice_GEN("Trebuchet MS",	-11.0,	0), 4,	0,	8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,	11842740,	3421236,	-1,	2.0,	2.0,	1,	1), 0, 0, 0, 0);
			this.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",	new int[]{1,	4,	1,	2,	0,	2,	1,	4,	1},	new int[]{4,	4,	4,	4},	16777215,	1,	5));
			this.setStyleAscenseur9Images(16777215,	15461355,	"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",	"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",	0);
			this.setStyleSaisie(2960685,	creerPolice_GEN("Trebuchet MS",	-11.0,	0));

			this.activerEcoute();
			this.terminerInitialisation();
		}
		
		public void init()
		{
			super.init();
			
			// Same load as for the compromise date, reading dDate_Offre so the field opens on the
			// value already held by the project.
			WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Offre);
		}
		
		public void modification()
		{
			super.modification();
			
			// Writes the offer date back on each modification; the target member must match the
			// one read in init() and the name passed to setLiaisonVariable.
			GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Offre.setValeur(WDContexte.getMoiMeme());
		}

		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}
		
		public WDCalendrier creerChampCalendrierPopup()
		{
			return new WDCalendrier()
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					this.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
					// The popup reuses the same identifier and checksum as the compromise popup,
					// so the two calendars share these settings.
					this.setQuid(2934116095718340824L);
					this.setChecksum("1204068261");
					this.setNom("SAI_Date_Offre");
					this.setType(47);
					this.setBulle("");
					this.setLibelle("");
					this.setMenuContextuelSysteme();
					this.setNote("", "");
					this.setCouleur(0);
					this.setCouleurFond(-1);
					this.setNavigable(true);
					this.setEtatInitial(0);
					this.setPositionInitiale(0, 26);
					this.setTailleInitiale(0, 0);
					this.setPlan(0);
					this.setImage("");
					this.setBorneMin("");
					this.setBorneMax("");
					this.setTailleMin(0, 0);
					this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					this.setVisibleInitial(true);
					this.setFormatMemorise("AAAAMMJJ");
					this.setAltitude(0);
					this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
					this.setMultiselection(false);
					this.setDateDebut("");
					this.setDateFin("");
					this.setNumTab(0);
					this.setModeSelection(0);
					this.setLettreAppel(0);
					this.setPremierJourSemaine(1);
					this.setParamJourHorsMois(true, true, true);
					this.setFormatAffichageMois("MMMM AAAA");
					this.setParamBtnAjourdhui(true, "Aujourd'hui");
					this.setPresenceLibelle(false);
					this.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,	-251658240,	-218103808,	15790320,	2.0,	2.0,	1,	1), 15790320,	0,	creerPolice_GEN("MS Shell Dlg",	-11.0,	0),	-1);
					this.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,	16771031,	8349527,	-1,	2.0,	2.0,	1,	1), -1,	0,	creerPolice_GEN("MS Shell Dlg",	-11.0,	0));
					this.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-234881024,	2.0,	2.0,	1,	1), -234881024,	0,	null);
					this.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-251658240,	2.0,	2.0,	1,	1), -251658240,	0,	null);
					this.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);
					this.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	11337689,	2.0,	2.0,	1,	1), 11337689,	-1,	null);
					this.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	11337689,	2.0,	2.0,	1,	1), 11337689,	-1,	null);
					this.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	16777215,	2.0,	2.0,	1,	1), 16777215,	12632256,	creerPolice_GEN("",	0.0,	2,	4));
					this.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	16771031,	2.0,	2.0,	1,	1), 16771031,	16777215,	null);
					this.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,	255,	255,	-1,	2.0,	2.0,	1,	1), -1,	0,	null);
					this.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,	16771031,	8349527,	-184549376,	2.0,	2.0,	1,	1),	-184549376, 0, null);
					this.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	0,	"",	"");
					this.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);
					this.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,	16771031,	16771031,	-1,	2.0,	2.0,	1,	1), -1,	0,	null);
					this.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,	-251658240,	-218103808,	-1,	2.0,	2.0,	1,	1), -1,	-1,	null);

					this.activerEcoute();
					this.terminerInitialisation();
				}
			}
			;
		}
	}
	public GWDSAI_Date_Offre mWD_SAI_Date_Offre = new GWDSAI_Date_Offre();
		/**
		 * Yes/no selector bound to PROJET.nPh_Active.
		 */
		class GWDSEL_Ph_Activ extends WDSelecteur
		{
			class GWDSEL_Ph_Activ_Option_0 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Oui");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					// This returned value, not the label, is what ends up in PROJET.nPh_Active.
					super.setValeurRenvoyee(new WDChaineU("1"));
					super.setNom("");
					
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Option instances are created as fields, when the selector itself is constructed, so
			 * they already exist when initialiserSousObjets() adds them.
			 */
			public GWDSEL_Ph_Activ_Option_0 mWD_SEL_Ph_Activ_Option_0 = new GWDSEL_Ph_Activ_Option_0();
			
			class GWDSEL_Ph_Activ_Option_1 extends WDBoutonRadio
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Non");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					// Returned value for "Non". It must stay different from the "Oui" value, or
					// the two answers could not be told apart in the project variable.
					super.setValeurRenvoyee(new WDChaineU("0"));
					super.setNom("");
					
					super.setStyleCoche(14,2960685,12566463,11842740,11842740);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
					super.terminerInitialisation();
				}
			}
			public GWDSEL_Ph_Activ_Option_1 mWD_SEL_Ph_Activ_Option_1 = new GWDSEL_Ph_Activ_Option_1();
			
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Options are added in this order, so "Oui" comes first and "Non" second.
				// positionnerOptions() must run after both are added so that it lays out the full
				// set.
				super.ajouterOption(mWD_SEL_Ph_Activ_Option_0);
				super.ajouterOption(mWD_SEL_Ph_Activ_Option_1);
				positionnerOptions();
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,0,217,16);
				super.setRectCompPrincipal(0,16,217,26);
				super.setQuid(2393493363761556533L);
				super.setChecksum("-1736795027");
				super.setNom("SEL_Ph_Activ");
				super.setType(6);
				super.setBulle("");
				super.setLibelle("Etes vous en phase active de recherche ?");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(340,97);
				super.setTailleInitiale(217,42);
				// The initial value "1" matches the returned value of the "Oui" option, so "Oui"
				// starts checked until init() loads the project value.
				super.setValeurInitiale("1");
				super.setPlan(0);
				super.setLiaisonVariable("PROJET.nPh_Active");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(25);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(7);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,2,false,true,false);
				super.setLookVista(false);
				super.setValeurRenvoyeeParProgrammation(true);
				
				
				super.setPresenceLibelle(true);
				
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),0,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1));
				super.setImageCoche("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Radio.gif",6);
				super.setStyleModeVista(64,1,1,2,false,0xffffff);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1,},new int[]{4,4,4,4},14983806,1,5));
				// The listener is enabled before the options are built and before
				// terminerInitialisation().
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			
			public void init()
			{
				super.init();
				// Loads the current PROJET.nPh_Active value into the selector when it is
				// initialised. Together with modification() below, this keeps the control and the
				// project field in step in both directions.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nPh_Active);
			}
			public void modification()
			{
				super.modification();
				// Writes the selector's value back into PROJET.nPh_Active on every change. The
				// stored value is the returned value of the checked option, "1" or "0", not its
				// label.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_nPh_Active.setValeur(WDContexte.getMoiMeme());
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}
		/**
		 * Controls are created in declaration order when the tab object is built; their settings
		 * are only applied later, in initialiserObjet().
		 */
		public GWDSEL_Ph_Activ mWD_SEL_Ph_Activ = new GWDSEL_Ph_Activ();
		
		/**
		 * Date entry bound to PROJET.dDate_Reiter, with a popup calendar.
		 */
		class GWDSAI_Date_Reiter extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setRectLibelle(0,2,99,21);
				super.setRectCompPrincipal(99,2,117,21);
				// The date field and the delay list both belong to the mWD_GR_RAZ group, while the
				// selector does not. Any action applied to the group affects only these two
				// controls.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2393494167989650538L);
				super.setChecksum("-667494089");
				super.setNom("SAI_Date_Reiter");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Date r\u00e9it\u00e9ration :");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(824,147);
				super.setTailleInitiale(216,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonVariable("PROJET.dDate_Reiter");
				super.setTypeSaisie(2);
				// The date is stored as eight digits: year, then month, then day. The popup
				// calendar uses the same stored format, so the two must be changed together.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(26);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication("");
				// The calendar button opens the popup built by creerChampCalendrierPopup().
				super.setBoutonCalendrier(true);
				super.setNumTab(8);
				super.setModeAscenseur(2,2);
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
				
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",new int[]{1,4,1,2,0,2,1,4,1,},new int[]{4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(0xffffff,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void init()
			{
				super.init();
				// Fills the field from PROJET.dDate_Reiter at initialisation. modification()
				// copies it back, so the project variable always holds the last value entered.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Reiter);
			}
			public void modification()
			{
				super.modification();
				// Called on each edit through the modification listener enabled in
				// activerEcoute(). If that listener is removed, PROJET.dDate_Reiter stops being
				// updated.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_dDate_Reiter.setValeur(WDContexte.getMoiMeme());
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
			
			@Override
			public WDCalendrier creerChampCalendrierPopup()
			{
				return new WDCalendrier()
				{
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
						super.setQuid(2934116095718340824L);
						super.setChecksum("1204068261");
						super.setNom("SAI_Date_Reiter");
						super.setType(47);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("","");
						super.setCouleur(0);
						super.setCouleurFond(0xffffffff);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0,26);
						super.setTailleInitiale(0,0);
						super.setPlan(0);
						super.setImage("");
						// Empty bounds and empty start and end dates leave the calendar without a
						// range limit set here.
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0,0);
						super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
						super.setVisibleInitial(true);
						// Must match the entry field's stored format so that the picked date is
						// read back correctly.
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0,1000,1000,1000,1000,0);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true,true,true);
						super.setFormatAffichageMois("MMMM AAAA");
						super.setParamBtnAjourdhui(true,"Aujourd'hui");
						
						
						super.setPresenceLibelle(false);
						
						
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,-251658240,-218103808,15790320,2.0,2.0,1,1),15790320,0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-1,2.0,2.0,1,1),-1,0,creerPolice_GEN("MS Shell Dlg",-11.0,0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-234881024,2.0,2.0,1,1),-234881024,0,null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-251658240,2.0,2.0,1,1),-251658240,0,null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),-1,-1,null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,2.0,2.0,1,1),11337689,-1,null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,2.0,2.0,1,1),11337689,-1,null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16777215,2.0,2.0,1,1),16777215,12632256,creerPolice_GEN("",0.0,2,4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16771031,2.0,2.0,1,1),16771031,16777215,null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,255,255,-1,2.0,2.0,1,1),-1,0,null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-184549376,2.0,2.0,1,1),-184549376,0,null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,2.0,2.0,1,1),-1,0,"","");
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,2.0,2.0,1,1),-1,-1,null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,16771031,16771031,-1,2.0,2.0,1,1),-1,0,null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),-1,-1,null);
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}
		}
		public GWDSAI_Date_Reiter mWD_SAI_Date_Reiter = new GWDSAI_Date_Reiter();
		
		/**
		 * Single-column, single-selection list bound to PROJET.sDelais.
		 */
		class GWDLISTE_Delai extends WDListe
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				// Same group as the date field, so group-wide actions also reach this list.
				super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
				super.setQuid(2393494752174349046L);
				super.setChecksum("-598438343");
				super.setNom("LISTE_Delai");
				super.setType(7);
				super.setBulle("");
				super.setLibelle("&Liste");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(934,108);
				super.setTailleInitiale(106,20);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setLiaisonVariable("PROJET.sDelais");
				// Rows are separated by CR LF, giving eight entries in this order. The first
				// entry, "--", stands for no delay chosen. Sorting is off, so this order is the
				// order shown.
				super.setContenuInitial("--\r\n1 mois\r\n2 mois\r\n3 mois\r\n4 mois\r\n5 mois\r\n6 mois\r\n>6 mois");
				super.setTriee(false);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(27);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNombreColonne(1);
				super.setNumTab(9);
				super.setMultiSelection(false);
				super.setModeAscenseur(2,2);
				super.setLettreAppel(65535);
				super.setRetourneValeurProgrammation(false);
				super.setPersistant(false);
				
				
				super.setPresenceLibelle(false);
				
				super.setStyleLibelle(2960685,creerPolice_GEN("MS Shell Dlg",-11.0,1),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,1,1),0,0,0,0);
				
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,15461355,2.0,2.0,1,1));
				super.setStyleElement(2960685,15461355,creerPolice_GEN("Trebuchet MS",-11.0,0),18);
				super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif",0);
				super.setStyleSelection(0xffffff,4243711,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void init()
			{
				super.init();
				// The list keeps PROJET.sDelais in step through selectionLigne() rather than
				// modification(), because activerEcoute() enables the selection listener and not
				// the modification listener.
				WDContexte.getMoiMeme().setValeur(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDelais);
			}
			public void selectionLigne()
			{
				super.selectionLigne();
				// Copies the chosen row back into PROJET.sDelais each time a row is selected.
				GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDelais.setValeur(WDContexte.getMoiMeme());
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
		}
		public GWDLISTE_Delai mWD_LISTE_Delai = new GWDLISTE_Delai();
		
		class GWDLIB_Cat_Prof7 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
				super.setQuid(2393494752174480134L);
				super.setChecksum("-598309079");
				super.setNom("LIB_Cat_Prof7");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Sinon, dans quel d\u00e9lai ? :");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(801,108);
				super.setTailleInitiale(128,20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(28);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setAnimationInitiale(false);
				
				
				super.setPresenceLibelle(true);
				
				super.setStyleLibelle(2960685,-1,creerPolice_GEN("Trebuchet MS",-11.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,2.0,2.0,0,1),0,0,0,0);
				
				super.setTypeAnimation(2);
				super.setCouleurClignotement(-1);
				super.setDureeAnimation(300);
				// A zero value is displayed as blank.
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Intentionally empty: this label enables no listener, so it raises no modification or
			 * selection events.
			 */
			public void activerEcoute()
			{
				
			}
		}
		public GWDLIB_Cat_Prof7 mWD_LIB_Cat_Prof7 = new GWDLIB_Cat_Prof7();
        
        class GWDONG_SansNom1_Volet9
                extends WDVoletOnglet {
            
            @Override
            public void initialiserSousObjets() {
                // Each child is initialised before it is added with ajouterFils, so the pane only
                // ever holds fully configured fields; the string passed is the name the field is
                // looked up by, and it must match the setNom value of that field.
                super.initialiserSousObjets();
                mWD_SEL_Usage.initialiserObjet();
                super.ajouterFils("SEL_Usage", mWD_SEL_Usage);
                mWD_SEL_Commercial.initialiserObjet();
                super.ajouterFils("SEL_Commercial", mWD_SEL_Commercial);
                mWD_SAI_AdresseBien.initialiserObjet();
                super.ajouterFils("SAI_AdresseBien", mWD_SAI_AdresseBien);
                mWD_SAI_Code_postal_Bien.initialiserObjet();
                super.ajouterFils("SAI_Code_postal_Bien", mWD_SAI_Code_postal_Bien);
                mWD_SAI_Ville_Bien.initialiserObjet();
                super.ajouterFils("SAI_Ville_Bien", mWD_SAI_Ville_Bien);
                mWD_SAIS_Annee_Bien.initialiserObjet();
                super.ajouterFils("SAIS_Annee_Bien", mWD_SAIS_Annee_Bien);
                mWD_SAIS_Age_Bien.initialiserObjet();
                super.ajouterFils("SAIS_Age_Bien", mWD_SAIS_Age_Bien);
                mWD_SAI_Comment_Projet2.initialiserObjet();
                super.ajouterFils("SAI_Comment_Projet2", mWD_SAI_Comment_Projet2);
                mWD_SAIS_Surface.initialiserObjet();
                super.ajouterFils("SAIS_Surface", mWD_SAIS_Surface);
                mWD_SEL_Selecteur_HLM.initialiserObjet();
                // The registered name keeps the accented "Sélecteur" while the Java member drops
                // the accent; lookups by name must use this accented spelling.
                super.ajouterFils("SEL_Sélecteur_HLM", mWD_SEL_Selecteur_HLM);
                mWD_LIB_SansNom7.initialiserObjet();
                super.ajouterFils("LIB_SansNom7", mWD_LIB_SansNom7);
                mWD_LISTE_Perf_Energ.initialiserObjet();
                super.ajouterFils("LISTE_Perf_Energ", mWD_LISTE_Perf_Energ);
                mWD_LIB_Cat_Prof8.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof8", mWD_LIB_Cat_Prof8);
                mWD_LISTE_Obj_Pret1.initialiserObjet();
                super.ajouterFils("LISTE_Obj_Pret1", mWD_LISTE_Obj_Pret1);
                mWD_LIB_Cat_Prof9.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof9", mWD_LIB_Cat_Prof9);
                mWD_LISTE_Type.initialiserObjet();
                super.ajouterFils("LISTE_Type", mWD_LISTE_Type);
                mWD_SAIS_Nbe_Pieces.initialiserObjet();
                super.ajouterFils("SAIS_Nbe_Pieces", mWD_SAIS_Nbe_Pieces);
                mWD_SEL_AncienNeuf.initialiserObjet();
                super.ajouterFils("SEL_AncienNeuf", mWD_SEL_AncienNeuf);
                mWD_LIB_Cat_Prof10.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof10", mWD_LIB_Cat_Prof10);
                mWD_LISTE_Zone.initialiserObjet();
                super.ajouterFils("LISTE_Zone", mWD_LISTE_Zone);
                mWD_SEL_TRV_Bien.initialiserObjet();
                super.ajouterFils("SEL_TRV_Bien", mWD_SEL_TRV_Bien);
                mWD_SEL_Compromis.initialiserObjet();
                super.ajouterFils("SEL_Compromis", mWD_SEL_Compromis);
                mWD_SAI_Date_Compromis.initialiserObjet();
                super.ajouterFils("SAI_Date_Compromis", mWD_SAI_Date_Compromis);
                mWD_SAI_Date_Offre.initialiserObjet();
                super.ajouterFils("SAI_Date_Offre", mWD_SAI_Date_Offre);
                mWD_SEL_Ph_Activ.initialiserObjet();
                super.ajouterFils("SEL_Ph_Activ", mWD_SEL_Ph_Activ);
                mWD_SAI_Date_Reiter.initialiserObjet();
                super.ajouterFils("SAI_Date_Reiter", mWD_SAI_Date_Reiter);
                mWD_LISTE_Delai.initialiserObjet();
                super.ajouterFils("LISTE_Delai", mWD_LISTE_Delai);
                mWD_LIB_Cat_Prof7.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof7", mWD_LIB_Cat_Prof7);
                // These three fields are declared after the volet's other children, but their
                // field initialisers still run when GWDONG_SansNom1 is constructed, so they exist
                // by the time this pane initialises them.
                mWD_SAI_Comment_Projet1.initialiserObjet();
                super.ajouterFils("SAI_Comment_Projet1", mWD_SAI_Comment_Projet1);
                mWD_LISTE_Obj_Pret.initialiserObjet();
                super.ajouterFils("LISTE_Obj_Pret", mWD_LISTE_Obj_Pret);
                mWD_LIB_Cat_Prof6.initialiserObjet();
                super.ajouterFils("LIB_Cat_Prof6", mWD_LIB_Cat_Prof6);
            }
            
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                // The tab pane must be attached to its enclosing tab control before its children
                // are built, since each child is registered on this pane in initialiserSousObjets.
                super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
                super.setLibelle("Projet Immobiliers");
                super.setEtatInitial(0);
                super.setVisibleInitial(true);
                super.setImage("");
                super.setNom("");
                // Children are built and registered only after the pane's own label, state and
                // visibility are set, and before terminerInitialisation closes the setup; moving
                // this call after it would register children on an already finished pane.
                initialiserSousObjets();
                
                
                super.terminerInitialisation();
            }
            
        }

        /**
         * Multi-line free-text field bound to PROJET.sCommentPreci1; its value is read from and
         * written back to the shared project structure rather than kept locally.
         */
        class GWDSAI_Comment_Projet1
                extends WDChampSaisieMultiLigne {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 126, 55);
                super.setRectCompPrincipal(126, 2, 517, 55);
                // Belongs to the GR_RAZ group of the window, so any operation applied to that
                // group also reaches this field; mWD_GR_RAZ must be set before this pane is
                // initialised.
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                super.setQuid(2393491842204812304l);
                super.setChecksum("1419856504");
                super.setNom("SAI_Comment_Projet1");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Autres Précisions :");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(398, 32);
                super.setTailleInitiale(643, 59);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // The binding name must match the member read in init and written in modification,
                // otherwise the screen and the project data drift apart.
                super.setLiaisonVariable("PROJET.sCommentPreci1");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                // The maximum size is left at the largest allowed value so the field has no
                // practical upper bound when the window is resized.
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(29);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(2);
                super.setModeAscenseur(2, 1);
                super.setDefilementHorizontal(false);
                super.setDefilementVertical(true);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(false);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0,
                        0, 0);
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Edt.png",
                        new int[] {1, 4, 1, 2, 0, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(16777215, 15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
                // Listening must be switched on before terminerInitialisation so no user edit made
                // right after display is missed by modification.
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                // Loads the current project comment into this field when it is first shown;
                // getInstance is called first so the shared project structure exists before
                // vWD_PROJET is read.
                MoiMeme moiMeme = WDContexte.getMoiMeme();
                GWDPFox_Simulateur_Mac.getInstance();
                // checkType fails rather than returning a wrong object if vWD_PROJET does not hold
                // a GWDCST_Projet.
                moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sCommentPreci1);
            }

            @Override
            public void modification() {
                // Runs on every edit, so the project structure always reflects the latest text
                // without a separate save step.
                super.modification();
                GWDPFox_Simulateur_Mac.getInstance();
                GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sCommentPreci1.setValeur(
                        WDContexte.getMoiMeme());
            }

            @Override
            public void activerEcoute() {
                // Only modification events are listened to; selectionLigne-style events are not
                // needed for a text field.
                super.activerEcouteurModification();
            }
        }

        public GWDSAI_Comment_Projet1 mWD_SAI_Comment_Projet1 = new GWDSAI_Comment_Projet1();

        /**
         * Single-choice list bound to PROJET.sObjetPret; the choice is copied to the project
         * structure each time a line is selected.
         */
        class GWDLISTE_Obj_Pret
                extends WDListe {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
                super.setQuid(2393488638009172592l);
                super.setChecksum("1269813284");
                super.setNom("LISTE_Obj_Pret");
                super.setType(7);
                super.setBulle("");
                super.setLibelle("&Liste");
                super.setMenuContextuelSysteme();
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(245, 35);
                super.setTailleInitiale(141, 20);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setLiaisonVariable("PROJET.sObjetPret");
                // Entries are separated by CRLF and shown in this exact order because setTriee is
                // false; adding or reordering entries changes what index-based reads of the list
                // return.
                super.setContenuInitial("Carte revolving\r\nCrédit travaux habitat\r\nCrédit auto\r\nCrédit moto\r\nCrédit bateau\r\nCrédit immobilier\r\nCrédit consommation\r\nConstruction neuve, VEFA\r\nCrédit bail\r\nEmprunt professionnel\r\nInvestissement locatif\r\nNu propriété\r\nPrêt personnel\r\nParts sociales\r\nRachat de crédit\r\nRésidence principale\r\nRéserve argent\r\nRésidence secondaire\r\nTravaux\r\nUsufruit");
                super.setTriee(false);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(30);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setNombreColonne(1);
                super.setNumTab(1);
                // Only one line can be selected at a time, so the single value stored in
                // sObjetPret always describes the whole selection.
                super.setMultiSelection(false);
                super.setModeAscenseur(2, 2);
                super.setLettreAppel(65535);
                // setRetourneValeurProgrammation is false, which governs what value the list
                // yields when read in code; the handlers here read it through getMoiMeme.
                super.setRetourneValeurProgrammation(false);
                super.setPersistant(false);
                super.setPresenceLibelle(false);
                super.setStyleLibelle(2960685, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 1, 1), 0, 0,
                        0, 0);
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, 15461355, 2.0, 2.0, 1, 1));
                super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 18);
                super.setStyleAscenseur9Images(15461355, 15461355,
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_V.gif",
                        "D:\\Mes Projets\\Version_ImmofinancesMac\\iStyle_Scroll_H.gif", 0);
                super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void init() {
                super.init();
                MoiMeme moiMeme = WDContexte.getMoiMeme();
                GWDPFox_Simulateur_Mac.getInstance();
                // Restores the previously chosen loan purpose when the list is shown, after
                // getInstance ensures the project structure exists.
                moiMeme.setValeur(GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sObjetPret);
            }

            @Override
            public void selectionLigne() {
                super.selectionLigne();
                GWDPFox_Simulateur_Mac.getInstance();
                // Written back on selection rather than on modification because a list only raises
                // selection events; activerEcoute below enables exactly that listener.
                GWDPFox_Simulateur_Mac.vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sObjetPret.setValeur(
                        WDContexte.getMoiMeme());
            }


            @Override
            public void activerEcoute() {
                // Only selection events are listened to, matching the selectionLigne handler
                // above.
                super.activerEcouteurSelection();
            }
        }

        public GWDLISTE_Obj_Pret mWD_LISTE_Obj_Pret = new GWDLISTE_Obj_Pret();

        /**
         * Static caption placed left of LISTE_Obj_Pret (x 148, width 88, ending at 236, before the
         * list at 245); it has no binding and no handlers.
         */
        class GWDLIB_Cat_Prof6
                extends WDLibelle {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
                super.setQuid(2393488638009303680l);
                super.setChecksum("1269942548");
                super.setNom("LIB_Cat_Prof6");
                super.setType(3);
                super.setBulle("");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setLibelle("Objet du prêt :");
                super.setNote("", "");
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                super.setPositionInitiale(148, 35);
                super.setTailleInitiale(88, 20);
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setCadrageVertical(1);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(31);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setAnimationInitiale(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, -1, creerPolice_GEN("Trebuchet MS", -11.0, 0), 3, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 2.0, 2.0, 0, 1), 0, 0,
                        0, 0);
                super.setTypeAnimation(2);
                super.setCouleurClignotement(-1);
                super.setDureeAnimation(300);
                // With this set, a zero value is displayed as blank rather than as 0.
                super.setMiseABlancSiZero(true);
                activerEcoute();
                super.terminerInitialisation();
            }


            /**
             * Deliberately empty: the caption has no event handlers, so no listener is registered.
             */
            @Override
            public void activerEcoute() {

            }
        }

        public GWDLIB_Cat_Prof6 mWD_LIB_Cat_Prof6 = new GWDLIB_Cat_Prof6();

        /**
         * Declared last so that every child field above is already constructed when the volet is
         * created; its initialiserObjet dereferences all of them.
         */
        public GWDONG_SansNom1_Volet9 mWD_ONG_SansNom1_Volet9 = new GWDONG_SansNom1_Volet9();

		class GWDONG_SansNom1_Volet3 extends WDVoletOnglet
		{
			@Override
			public void initialiserSousObjets()
			{
				// Children are each initialised before they are attached under their field name;
				// the names given to ajouterFils match the field names set in each control.
				super.initialiserSousObjets();
				mWD_Emprunteur9.initialiserObjet();
				super.ajouterFils("Emprunteur9", mWD_Emprunteur9);
				mWD_Co_emprunteur9.initialiserObjet();
				super.ajouterFils("Co_emprunteur9", mWD_Co_emprunteur9);
				mWD_SAI_Employeur4.initialiserObjet();
				super.ajouterFils("SAI_Employeur4", mWD_SAI_Employeur4);
				mWD_SAI_Adresse4.initialiserObjet();
				super.ajouterFils("SAI_Adresse4", mWD_SAI_Adresse4);
				mWD_SAI_Code_postal4.initialiserObjet();
				super.ajouterFils("SAI_Code_postal4", mWD_SAI_Code_postal4);
				mWD_SAI_Ville4.initialiserObjet();
				super.ajouterFils("SAI_Ville4", mWD_SAI_Ville4);
				mWD_SAI_Date_Entree4.initialiserObjet();
				super.ajouterFils("SAI_Date_Entree4", mWD_SAI_Date_Entree4);
				mWD_LIB_Cat_Prof13.initialiserObjet();
				super.ajouterFils("LIB_Cat_Prof13", mWD_LIB_Cat_Prof13);
				mWD_LIB_Cat_Prof14.initialiserObjet();
				super.ajouterFils("LIB_Cat_Prof14", mWD_LIB_Cat_Prof14);
				mWD_LISTE_Categ_Pro_EM1.initialiserObjet();
				super.ajouterFils("LISTE_Categ_Pro_EM1", mWD_LISTE_Categ_Pro_EM1);
				mWD_LISTE_Contrat_EM1.initialiserObjet();
				super.ajouterFils("LISTE_Contrat_EM1", mWD_LISTE_Contrat_EM1);
				mWD_SAI_Anciennete6.initialiserObjet();
				super.ajouterFils("SAI_Anciennete6", mWD_SAI_Anciennete6);
				mWD_SAI_Employeur3.initialiserObjet();
				super.ajouterFils("SAI_Employeur3", mWD_SAI_Employeur3);
				mWD_SAI_Adresse3.initialiserObjet();
				super.ajouterFils("SAI_Adresse3", mWD_SAI_Adresse3);
				mWD_SAI_Code_postal3.initialiserObjet();
				super.ajouterFils("SAI_Code_postal3", mWD_SAI_Code_postal3);
				mWD_SAI_Ville3.initialiserObjet();
				super.ajouterFils("SAI_Ville3", mWD_SAI_Ville3);
				mWD_SAI_Date_Entree3.initialiserObjet();
				super.ajouterFils("SAI_Date_Entree3", mWD_SAI_Date_Entree3);
				mWD_LIB_Cat_Prof11.initialiserObjet();
				super.ajouterFils("LIB_Cat_Prof11", mWD_LIB_Cat_Prof11);
				mWD_LIB_Cat_Prof12.initialiserObjet();
				super.ajouterFils("LIB_Cat_Prof12", mWD_LIB_Cat_Prof12);
				mWD_LISTE_Categ_Pro_CO1.initialiserObjet();
				super.ajouterFils("LISTE_Categ_Pro_CO1", mWD_LISTE_Categ_Pro_CO1);
				mWD_LISTE_Contrat_CO1.initialiserObjet();
				super.ajouterFils("LISTE_Contrat_CO1", mWD_LISTE_Contrat_CO1);
				mWD_SAI_Anciennete5.initialiserObjet();
				super.ajouterFils("SAI_Anciennete5", mWD_SAI_Anciennete5);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Binds this pane to the enclosing tab control instance; it has to be set before
				// the pane's children are initialised in initialiserSousObjets.
				super.setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				super.setLibelle("Situation Professionnelle");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.setNom("");
				// Children are initialised last, after the pane's own label, state and visibility
				// are set.
				initialiserSousObjets();
				terminerInitialisation();
			}
		}

        public GWDONG_SansNom1_Volet3 mWD_ONG_SansNom1_Volet3 = new GWDONG_SansNom1_Volet3();

        @Override
        public void initialiserSousObjets() {
            // Base sub-objects are set up before any pane is attached.
            super.initialiserSousObjets();
            // Each pane is initialised before ajouterVolet hands it to the tab, and panes are
            // added in field order, so pane 1 comes first and pane 9 last.
            mWD_ONG_SansNom1_Volet1.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet1);
            mWD_ONG_SansNom1_Volet2.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet2);
            mWD_ONG_SansNom1_Volet3.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet3);
            mWD_ONG_SansNom1_Volet4.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet4);
            mWD_ONG_SansNom1_Volet5.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet5);
            mWD_ONG_SansNom1_Volet6.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet6);
            mWD_ONG_SansNom1_Volet7.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet7);
            mWD_ONG_SansNom1_Volet8.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet8);
            mWD_ONG_SansNom1_Volet9.initialiserObjet();
            super.ajouterVolet(mWD_ONG_SansNom1_Volet9);
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            // Binds the tab to the enclosing window instance; this must precede the remaining
            // setters and the sub-object setup that follows.
            super.setFenetre(GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
            super.setQuid(3242405669907327188L);
            super.setChecksum("1233738779");
            super.setNom("ONG_SansNom1");
            super.setType(16);
            super.setBulle("");
            super.setLibelle("&Onglet");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setCurseurSouris(0);
            super.setCouleurFond(-1);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(6, 33);
            super.setTailleInitiale(1231, 637);
            // The initial value is 1, which appears to select the first of the nine panes at
            // start-up.
            super.setValeurInitiale(1);
            super.setPlan(0);
            super.setTailleMin(0, 0);
            // 134217727 equals 2^27 - 1, used here as an effectively unbounded maximum size.
            super.setTailleMax(134217727, 134217727);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
            super.setNumTab(5);
            super.setLettreAppel(65535);
            super.setPersistant(false);
            super.setImageEtat(1);
            super.setStyleVoletActif(2960685, 4243711, creerPolice_GEN("Trebuchet MS", -11.0, 1), 1, 0, 0);
            super.setStyleVoletInactif(2960685, 11842740, creerPolice_GEN("Trebuchet MS", -11.0, 0), 1, 0, 0);
            super.setImage("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Tab_Top.gif", true);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\WINDEV 22\\Personnel\\Gabarits\\WD\\140 iStyle\\iStyle_Tab_Top_Bg.png", new int[]{1,2,1,2,2,2,1,2,1}, new int[]{8,8,8,8}, 15461355, 1, 1));
            // Listening is enabled before the panes are built; both activerEcoute overrides here
            // are empty, so no handler is registered at this level.
            activerEcoute();
            // Panes are built only after the tab's own properties are set, then
            // terminerInitialisation closes the setup.
            initialiserSousObjets();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }

	}

    @Override
    public void activerEcoute() {
    }

    @Override
    protected void creerChamps() {
        // Only instantiation happens here; names and registration with the window happen in
        // initialiserObjet.
        mWD_GR_RAZ = new WDGroupe();
        mWD_BTN_Fermer = new GWDBTN_Fermer();
        mWD_BTN_RAZ = new GWDBTN_RAZ();
        mWD_ONG_SansNom1 = new GWDONG_SansNom1();
    }

    @Override
    public void initialiserObjet() {
        super.setQuid(2378174364976587164L);
        super.setChecksum("1071238569");
        super.setNom("FEN_Info_Perso_Complement");
        super.setType(1);
        super.setBulle("");
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setCouleur(0);
        super.setCouleurFond(16053492);
        super.setPositionInitiale(0, 0);
        super.setTailleInitiale(1259, 715);
        super.setTitre("Dossier Immobilier : Informations complémentaires emprunteurs");
        // A minimum size of -1, -1 differs from the tab's 0, 0 and is passed through as is.
        super.setTailleMin(-1, -1);
        super.setTailleMax(20000, 20000);
        super.setVisibleInitial(true);
        super.setBarreDeMessage(false);
        super.setPositionFenetre(3);
        super.setBarreDeTitre(true);
        super.setTypeCadre(0);
        super.setRedimensionnable(true);
        super.setDeplacementParLeFond(false);
        super.setMenuOfficeXP(true);
        super.setThemeXP(false);
        super.setPersistant(true);
        super.setGFI(true);
        super.setImageFond("", 1, 0, 1);
        super.setPoigneeRedimensionnement("D:\\Mes Projets\\Version_ExempleMac\\iStyle_Resize.gif");
        super.setMargeZoneCliente(0, 0, 0, 0);
        super.setTailleZoneCliente(1243, 676);
        activerEcoute();
        // The group uses init with its name, unlike the other children, which use
        // initialiserObjet; each child is registered under the same name its own setNom or init
        // uses.
        mWD_GR_RAZ.init("GR_RAZ");
        ajouter("GR_RAZ", mWD_GR_RAZ);
        mWD_BTN_Fermer.initialiserObjet();
        super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
        mWD_BTN_RAZ.initialiserObjet();
        super.ajouter("BTN_RAZ", mWD_BTN_RAZ);
        // The tab is registered last, after both buttons; its own initialiserObjet builds all nine
        // panes before it is added.
        mWD_ONG_SansNom1.initialiserObjet();
        super.ajouter("ONG_SansNom1", mWD_ONG_SansNom1);
        // Called only after every child has been added.
        super.terminerInitialisation();
    }

    @Override
    public boolean isUniteAffichageLogique() {
        return false;
    }

    @Override
    public WDProjet getProjet() {
        // Project and element set both resolve to the same singleton instance.
        return GWDPFox_Simulateur_Mac.getInstance();
    }

    @Override
    public IWDEnsembleElement getEnsemble() {
        return GWDPFox_Simulateur_Mac.getInstance();
    }

    @Override
    public int getModeContexteHF() {
        return 1;
    }
}
