/*
 * Runs a two-page settings dialog for an outgoing mail server and stores the settings in section
 * SMTP of the INI file named by GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig. creerChamps builds
 * the controls, and initialiserObjet configures each one and registers it by name. init then loads
 * the stored server, port, user, encrypted password and two flags onto plane 1. Plane 2 is a
 * wizard: BTN_suivant copies the chosen provider's host and port back to plane 1 and hands over to
 * the OK code. That code tests the settings through GWDCPCOL_smtp.fWD_smtp_test and writes all six
 * keys only when the test passes.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * The window object. Each control is a public field that creerChamps fills and initialiserObjet
 * configures, and the inner control classes reach their sibling controls through
 * GWDFFEN_email_configuration.this.
 */
public class GWDFFEN_email_configuration extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{

	/**
	 * Group joined through setGroupe by SAI_mdp, SAI_utilisateur and INT_smtp_securise.
	 * INT_smtp_mdp's modification() switches its state. It must exist and be initialised before
	 * those three controls run their own initialiserObjet.
	 */
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GR_smtp_auth;

	/**
	 * Plane-1 button that tests, saves and closes. At the end of the wizard, BTN_suivant also runs
	 * code of this button through the runtime.
	 */
	class GWDBTN_OK extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		/**
		 * Applies the designer properties in a fixed outline: base initialisation first, then
		 * owning window, identity, captions, layout and styles, then activerEcoute, and
		 * terminerInitialisation last. The other top-level controls follow the same outline.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the button to the outer window instance, which the inner class reaches through
			// GWDFFEN_email_configuration.this.
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setQuid(2327702155462087024L);
			super.setChecksum("931676503");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			// getString receives the two language variants of the caption, here identical.
			super.setLibelle(WDChaineMultilangue.getString("OK", "OK"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Bottom-right slot of plane 1. BTN_suivant uses nearly the same slot (373,271) on
			// plane 2, so each page has its own confirm button at the same place.
			super.setPositionInitiale(380, 271);
			super.setTailleInitiale(80, 24);
			// Plane 1 is the manual settings page, which init, BTN_annuler1 and BTN_suivant switch
			// to.
			super.setPlan(1);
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
			super.setImageFond(
					WDChaineMultilangue.getString(
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png",
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0,
					1, 6);
			// Wires the click listener before initialisation is closed, so clicSurBoutonGauche
			// below is connected to the button.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Gathers the settings into local WD values, tests them and persists them only if the test
		 * passes. User, password and the encryption flag are read from the fields only when the
		 * authentication box is ticked. Otherwise they keep their freshly constructed values, and
		 * those values are the ones tested and then written, which replaces any credentials stored
		 * earlier.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Typed locals: the port is held as a WDEntier and the two flags as WDBooleen. They
			// are turned back into text with numeriqueVersChaine before going into the INI file.
			WDObjet vWD_smtpServeur = new WDChaineU();
			WDObjet vWD_smtpPort = new WDEntier();
			WDObjet vWD_smtpUtilisateur = new WDChaineU();
			WDObjet vWD_smtpMdp = new WDChaineU();
			WDObjet vWD_smtpMdpNecessaire = new WDBooleen();
			WDObjet vWD_smtpSecure = new WDBooleen();
			vWD_smtpServeur.setValeur(GWDFFEN_email_configuration.this.mWD_SAI_smtp);
			vWD_smtpPort.setValeur(GWDFFEN_email_configuration.this.mWD_SAI_smtp_port);
			// The tick state of INT_smtp_mdp decides which of the remaining fields are read.
			vWD_smtpMdpNecessaire.setValeur(GWDFFEN_email_configuration.this.mWD_INT_smtp_mdp);
			// Authentication ticked: copy the three grouped controls. Unticked: any text left in
			// the user and password fields is ignored.
			if (vWD_smtpMdpNecessaire.opEgal(true))
			{
				vWD_smtpUtilisateur.setValeur(GWDFFEN_email_configuration.this.mWD_SAI_utilisateur);
				vWD_smtpMdp.setValeur(GWDFFEN_email_configuration.this.mWD_SAI_mdp);
				vWD_smtpSecure.setValeur(GWDFFEN_email_configuration.this.mWD_INT_smtp_securise);
			}
			// All five values go to GWDCPCOL_smtp.fWD_smtp_test. Only a result equal to false
			// takes the error branch; any other result counts as success.
			if (GWDCPCOL_smtp.fWD_smtp_test(vWD_smtpServeur, vWD_smtpPort, vWD_smtpUtilisateur, vWD_smtpMdp,
					vWD_smtpSecure).opEgal(false))
			{
				// Shows the message together with the runtime's last error text from
				// WDAPIVM.erreurInfo. Nothing is written and the window stays open, so the user
				// can correct the fields and press OK again.
				WDAPIDialogue.info(WDChaineMultilangue.getString("Vos paramètres sont incorrecte",
						"Your settings are incorrect"), new String[] { WDAPIVM.erreurInfo().getString() });
			}
			else
			{
				// Every key goes to section SMTP of the file named by
				// GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig. These are the same file and key
				// names that init reads back, so renaming a key here needs the same change in
				// init.
				WDAPIReg.iniEcrit("SMTP", new WDChaineU("SERVEUR"), vWD_smtpServeur,
						GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
				// The port is stored as text. For example, the integer 25 becomes "25", and init
				// places that text straight back into the port field.
				WDAPIReg.iniEcrit("SMTP", new WDChaineU("PORT"), WDAPINum.numeriqueVersChaine(vWD_smtpPort),
						GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
				WDAPIReg.iniEcrit("SMTP", new WDChaineU("UTILISATEUR"), vWD_smtpUtilisateur,
						GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
				// The password is stored encrypted. init decrypts it with the same key string and
				// mode value, so changing either argument here without changing init leaves
				// passwords saved earlier unreadable.
				WDAPIReg.iniEcrit("SMTP", new WDChaineU("MDP"),
						WDAPICrypt.crypte(vWD_smtpMdp, "CRYPT_KEY_PLACEHOLDER", 67108866, true),
						GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
				// Both flags are written through numeriqueVersChaine. When a key is missing, init
				// reads AUTHEN and SECURE with the default "0", which matches an unticked box.
				WDAPIReg.iniEcrit("SMTP", new WDChaineU("AUTHEN"),
						WDAPINum.numeriqueVersChaine(vWD_smtpMdpNecessaire),
						GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
				WDAPIReg.iniEcrit("SMTP", new WDChaineU("SECURE"), WDAPINum.numeriqueVersChaine(vWD_smtpSecure),
						GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
				// The window is closed only after all six keys have been written.
				WDAPIFenetre.ferme();
			}
		}

		/**
		 * Registers the click listener. The entry fields below leave their activerEcoute empty
		 * because they carry no event code.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * OK button instance, also the target of the runtime call at the end of BTN_suivant's click
	 * code.
	 */
	public GWDBTN_OK mWD_BTN_OK;

	/**
	 * Plane-1 cancel: closes the window without writing anything, so the INI file keeps its
	 * previous values.
	 */
	class GWDBTN_annuler extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setQuid(2327702189822619074L);
			super.setChecksum("932470193");
			super.setNom("BTN_annuler");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Annuler", "Cancel"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Left of OK on the same row: 287 + 87 = 374, which leaves a 6-pixel gap before OK at
			// x = 380.
			super.setPositionInitiale(287, 271);
			super.setTailleInitiale(87, 24);
			super.setPlan(1);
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
			super.setImageFond(
					WDChaineMultilangue.getString(
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png",
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0,
					1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Closes the window directly. No test runs and no key is written.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	public GWDBTN_annuler mWD_BTN_annuler;

	/**
	 * Entry field for the server host. init fills it from SERVEUR, BTN_suivant fills it from the
	 * wizard, and BTN_OK reads it. If it is still empty after init, the window offers the wizard.
	 */
	class GWDSAI_smtp extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			// Caption and edit area split the width: 95 for the caption plus 257 for the edit area
			// gives the 352 set by setTailleInitiale below.
			super.setRectLibelle(0, 2, 95, 20);
			super.setRectCompPrincipal(95, 2, 257, 20);
			super.setQuid(2327702473409933749L);
			super.setChecksum("1051942486");
			super.setNom("SAI_smtp");
			super.setType(20001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Serveur SMTP", "SMTP server"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(24, 109);
			super.setTailleInitiale(352, 24);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication(WDChaineMultilangue.getString("", ""));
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
			super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			super.setRetraitGauche(2);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			super.setCadreInterne9Images(
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Edt.png", new int[] { 1, 4, 1,
							2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			super.setStyleAscenseur9Images(14408667, 16777215,
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif",
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif", 0);
			super.setStyleSaisie(0, 16777215, creerPolice("Verdana", -11.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * No listener, because the field has no event code of its own.
		 */
		public void activerEcoute()
		{
		}

	}

	/**
	 * Read by BTN_OK, written by init and by BTN_suivant.
	 */
	public GWDSAI_smtp mWD_SAI_smtp;

	/**
	 * Port entry. init pre-fills it with 25 when the file has no PORT key, and BTN_suivant sets it
	 * from the second tab-separated field of the chosen combo entry.
	 */
	class GWDSAI_smtp_port extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			// Caption width 33 plus edit width 45 gives the 78-pixel width set below, and the
			// field sits right of the host field (382 > 24 + 352).
			super.setRectLibelle(0, 2, 33, 20);
			super.setRectCompPrincipal(33, 2, 45, 20);
			super.setQuid(2327702653866038131L);
			super.setChecksum("1119466939");
			super.setNom("SAI_smtp_port");
			super.setType(20004);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Port", "Port"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(382, 109);
			super.setTailleInitiale(78, 24);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(1);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			// Input type and mask differ from the other entry fields, which use type 0 and mask
			// "0". BTN_OK reads this value into a WDEntier.
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999 999", "999 999")));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication(WDChaineMultilangue.getString("", ""));
			super.setBoutonCalendrier(false);
			super.setNumTab(4);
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
			super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			super.setRetraitGauche(2);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			super.setCadreInterne9Images(
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Edt.png", new int[] { 1, 4, 1,
							2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			super.setStyleAscenseur9Images(14408667, 16777215,
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif",
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif", 0);
			super.setStyleSaisie(0, 16777215, creerPolice("Verdana", -11.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

	/**
	 * Port field instance, shared by init, BTN_suivant and BTN_OK.
	 */
	public GWDSAI_smtp_port mWD_SAI_smtp_port;

	/**
	 * One-option checkbox that says whether the server needs authentication. It is not itself a
	 * member of GR_smtp_auth, so switching the group's state does not change this box.
	 */
	class GWDINT_smtp_mdp extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
	{

		/**
		 * The single option of INT_smtp_mdp. It is created with its parent and attached in
		 * initialiserSousObjets.
		 */
		class GWDINT_smtp_mdp_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle(WDChaineMultilangue.getString("Nécessite une authentification",
						"Requires authentication"));
				super.setImage(WDChaineMultilangue.getString("", ""));
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 786444, 786444);
				super.setStyleLibelleOption(0, creerPolice("Verdana", -11.0, 0));
				super.setStyleLibelleSousOption(0, creerPolice("Verdana", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		/**
		 * Built when the checkbox object is constructed, so the option already exists when
		 * initialiserSousObjets adds it.
		 */
		public GWDINT_smtp_mdp_Option_0 mWD_INT_smtp_mdp_Option_0 = new GWDINT_smtp_mdp_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_INT_smtp_mdp_Option_0);
			positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 436, 1);
			super.setRectCompPrincipal(1, 1, 434, 124);
			super.setQuid(2327702989083281356L);
			super.setChecksum("1329216061");
			super.setNom("INT_smtp_mdp");
			super.setType(5);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(24, 139);
			super.setTailleInitiale(436, 126);
			// Starts unticked. init then overwrites the value with AUTHEN from the file.
			super.setValeurInitiale("0");
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(2, -1, 9800841, 1379337, 4, 4);
			super.setCadreInterne(1, -1, 9800841, 1379337, 4, 4);
			super.setImageCoche(
					WDChaineMultilangue.getString(
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_CBox_Table.gif",
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_CBox_Table.gif"), 6);
			super.setStyleModeVista(64, 1, 1, 2, true, 0);
			super.setBandeauSelectionVista9Images(
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Select.gif", new int[] { 1, 2,
							1, 2, 2, 2, 1, 2, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			activerEcoute();
			// Options are attached after the listener is wired and before terminerInitialisation
			// closes the control.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Change code of the checkbox. getMoiMeme is the control whose code is running, here this
		 * box. Ticked puts GR_smtp_auth in state 0 and unticked puts it in state 4, and the group
		 * carries the user, password and encryption controls with it. init and BTN_suivant run
		 * this control's code through the runtime after setting its value by program.
		 */
		public void modification()
		{
			super.modification();
			if (WDContexte.getMoiMeme().opEgal(true))
			{
				GWDFFEN_email_configuration.this.mWD_GR_smtp_auth.setEtat(0);
			}
			else
			{
				GWDFFEN_email_configuration.this.mWD_GR_smtp_auth.setEtat(4);
			}
		}

		public void activerEcoute()
		{
			// Registers the modification listener, so modification() runs when the tick changes.
			super.activerEcouteurModification();
		}

	}

	/**
	 * Checkbox instance read by BTN_OK, set by init and BTN_suivant, and passed to
	 * WDAPIVM.executeTraitement by both.
	 */
	public GWDINT_smtp_mdp mWD_INT_smtp_mdp;

	/**
	 * Password entry inside GR_smtp_auth. init fills it with the decrypted MDP value, and BTN_OK
	 * reads it only when authentication is ticked.
	 */
	class GWDSAI_mdp extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			// Joins the authentication group. This needs mWD_GR_smtp_auth to be created and
			// initialised already, which creerChamps and the window's initialiserObjet ensure by
			// handling the group before any control.
			super.setGroupe(GWDFFEN_email_configuration.this.mWD_GR_smtp_auth);
			super.setRectLibelle(0, 2, 103, 20);
			super.setRectCompPrincipal(103, 2, 251, 20);
			super.setQuid(2327703304151802327L);
			super.setChecksum("-1429844080");
			super.setNom("SAI_mdp");
			super.setType(20001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Mot de passe", "Password"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(48, 198);
			super.setTailleInitiale(354, 24);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			// The only entry field with setMotDePasse(true); the host, port and user fields pass
			// false.
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication(WDChaineMultilangue.getString("", ""));
			super.setBoutonCalendrier(false);
			super.setNumTab(6);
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
			super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			super.setRetraitGauche(2);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			super.setCadreInterne9Images(
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Edt.png", new int[] { 1, 4, 1,
							2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			super.setStyleAscenseur9Images(14408667, 16777215,
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif",
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif", 0);
			super.setStyleSaisie(0, 16777215, creerPolice("Verdana", -11.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

	/**
	 * Password field instance. BTN_suivant clears it, and BTN_OK encrypts its content before
	 * writing.
	 */
	public GWDSAI_mdp mWD_SAI_mdp;

	/**
	 * User-name entry inside GR_smtp_auth, loaded from UTILISATEUR by init and saved by BTN_OK
	 * when authentication is ticked.
	 */
	class GWDSAI_utilisateur extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			// Same group as the password field, so both change state together when INT_smtp_mdp is
			// toggled.
			super.setGroupe(GWDFFEN_email_configuration.this.mWD_GR_smtp_auth);
			super.setRectLibelle(0, 2, 103, 20);
			super.setRectCompPrincipal(103, 2, 251, 20);
			super.setQuid(2327703497497858917L);
			super.setChecksum("-1357315852");
			super.setNom("SAI_utilisateur");
			super.setType(20001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Nom d'utilisateur", "User name"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at y = 168, one row (30 pixels) above the password field at y = 198, with the
			// same 48 indent.
			super.setPositionInitiale(48, 168);
			super.setTailleInitiale(354, 24);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication(WDChaineMultilangue.getString("", ""));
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
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			super.setRetraitGauche(2);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), 4);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			super.setCadreInterne9Images(
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Edt.png", new int[] { 1, 4, 1,
							2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			super.setStyleAscenseur9Images(14408667, 16777215,
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif",
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif", 0);
			super.setStyleSaisie(0, 16777215, creerPolice("Verdana", -11.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

	/**
	 * User field instance. BTN_suivant clears it before handing over to BTN_OK.
	 */
	public GWDSAI_utilisateur mWD_SAI_utilisateur;

	/**
	 * One-option checkbox for connection encryption. As a member of GR_smtp_auth it follows the
	 * authentication box, and its value is saved under SECURE.
	 */
	class GWDINT_smtp_securise extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur
	{

		class GWDINT_smtp_securise_Option_0 extends fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle(WDChaineMultilangue.getString("Cryptage de la connexion",
						"Connection encryption"));
				super.setImage(WDChaineMultilangue.getString("", ""));
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setStyleCoche(15, 0, 16777215, 786444, 786444);
				super.setStyleLibelleOption(0, creerPolice("Verdana", -11.0, 0));
				super.setStyleLibelleSousOption(0, creerPolice("Verdana", -11.0, 0));
				super.terminerInitialisation();
			}

		}

		public GWDINT_smtp_securise_Option_0 mWD_INT_smtp_securise_Option_0 = new GWDINT_smtp_securise_Option_0();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterOption(mWD_INT_smtp_securise_Option_0);
			positionnerOptions();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			// Group membership is what ties this box to INT_smtp_mdp's tick; the box has no
			// listener of its own.
			super.setGroupe(GWDFFEN_email_configuration.this.mWD_GR_smtp_auth);
			super.setRectCompPrincipal(0, 0, 198, 23);
			super.setQuid(2327703656479515894L);
			super.setChecksum("-1289447422");
			super.setNom("INT_smtp_securise");
			super.setType(5);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(151, 228);
			super.setTailleInitiale(198, 23);
			// Starts unticked. init loads SECURE with the default "0" when the key is absent.
			super.setValeurInitiale("0");
			super.setPlan(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(true);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			super.setCadreInterne(1, -1, 9800841, 1379337, 4, 4);
			super.setImageCoche(
					WDChaineMultilangue.getString(
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_CBox_Table.gif",
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_CBox_Table.gif"), 6);
			super.setStyleModeVista(64, 1, 1, 2, true, 0);
			super.setBandeauSelectionVista9Images(
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Select.gif", new int[] { 1, 2,
							1, 2, 2, 2, 1, 2, 1 }, new int[] { 4, 4, 4, 4 }, 1, 5);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * No listener, because the value is read only when BTN_OK runs.
		 */
		public void activerEcoute()
		{
		}

	}

	/**
	 * Encryption checkbox instance, reset to 0 by BTN_suivant.
	 */
	public GWDINT_smtp_securise mWD_INT_smtp_securise;

	/**
	 * Plane-2 list of providers. Each entry carries a visible name plus a hidden host-and-port
	 * pair that BTN_suivant splits.
	 */
	class GWDCOMBO_fai extends fr.pcsoft.wdjava.ui.champs.combo.WDCombo
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 448, 2);
			super.setRectCompPrincipal(0, 2, 448, 38);
			super.setQuid(2327704732615751968L);
			super.setChecksum("1107337019");
			super.setNom("COMBO_fai");
			super.setType(10002);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString(
					"Indiquez votre fournisseur d'accès à internet (FAI)",
					"Select your Internet service provider"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("", "")));
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(12, 74);
			super.setTailleInitiale(448, 42);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(2);
			super.setCadrageHorizontal(0);
			super.setContenuInitial(WDChaineMultilangue.getString("", ""));
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			// Not editable, so the choice is limited to the entries added in init.
			super.setAvecSaisie(false);
			super.setSaisieAssistee(false);
			super.setDefilementHorizontal(false);
			super.setSaisieObligatoire(false);
			super.setLettreAppel(65535);
			super.setNullSiVide(false);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), 0);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			super.setCadreInterne9Images(
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Combo.png", new int[] { 1, 4,
							1, 2, 2, 2, 1, 4, 1 }, new int[] { 6, 24, 6, 6 }, 1, 5);
			super.setStyleAscenseur9Images(14408667, 16777215,
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_V.gif",
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Scroll_H.gif", 0);
			super.setStyleElement(0, 16777215, creerPolice("Verdana", -11.0, 0), 15);
			super.setStyleSelection(0, 16750899, creerPolice("Verdana", -11.0, 0));
			super.setStyleTexteSaisie(0, 16777215, creerPolice("Verdana", -11.0, 0));
			super.setStyleBouton(1, 0, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Fills the list when the control starts. Each entry joins the visible name with
		 * gLien(host + tab + port), and that tab-separated text is what BTN_suivant later gets
		 * from getValeurMemorisee and splits into host and port.
		 */
		public void init()
		{
			super.init();
			// Entries are added in display order. The selection at the end of this method picks
			// the first one.
			WDAPIListe.listeAjoute(
					this,
					new WDChaineU("Orange")
							.opPlus(WDAPIDessin.gLien("smtp.orange.fr\t25"))
							.getString());
			WDAPIListe.listeAjoute(
					this,
					new WDChaineU("Free")
							.opPlus(WDAPIDessin.gLien("smtp.free.fr\t25"))
							.getString());
			WDAPIListe.listeAjoute(
					this,
					new WDChaineU("Alice")
							.opPlus(WDAPIDessin.gLien("smtp.alice.fr\t25"))
							.getString());
			WDAPIListe.listeAjoute(
					this,
					new WDChaineU("Sfr")
							.opPlus(WDAPIDessin.gLien("smtp.sfr.fr\t25"))
							.getString());
			WDAPIListe
					.listeAjoute(
							this,
							new WDChaineU("Bouygues Télécom")
									.opPlus(WDAPIDessin.gLien("smtp.bbox.fr\t25"))
									.getString());
			// Fallback entry: its stored text is a tab followed by 25. BTN_suivant therefore
			// empties the host field and sets port 25, leaving the host for the user to type on
			// plane 1.
			WDAPIListe.listeAjoute(
					this,
					new WDChaineU(WDChaineMultilangue.getString("Autres", "Other ISP"))
							.opPlus(WDAPIDessin.gLien("\t25"))
							.getString());
			// Preselects entry 1, so BTN_suivant has a stored value to split even if the user
			// picks nothing.
			WDAPIListe.listeSelectPlus(this, new int[] { 1 });
		}

		public void activerEcoute()
		{
		}

	}

	/**
	 * Combo instance, read only by BTN_suivant.
	 */
	public GWDCOMBO_fai mWD_COMBO_fai;

	/**
	 * Plane-2 button that ends the wizard and passes its result to the OK code.
	 */
	class GWDBTN_suivant extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setQuid(2327704943202695445L);
			super.setChecksum("1238510469");
			super.setNom("BTN_suivant");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("&Suivant", "&Next"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(373, 271);
			super.setTailleInitiale(87, 24);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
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
			super.setImageFond(
					WDChaineMultilangue.getString(
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png",
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0,
					1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Copies the chosen host and port to plane 1, clears every authentication input, switches
		 * to plane 1 and hands over to BTN_OK's code. The wizard's result is therefore tested and,
		 * on success, saved and the window closed in one step.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_choixFAI = new WDChaineU();
			// getValeurMemorisee returns the stored gLien text of the selected entry, not its
			// caption. For a stored "H\t25", the calls below take field 1 = "H" as host and field
			// 2 = "25" as port, counting from 1.
			vWD_choixFAI.setValeur(GWDFFEN_email_configuration.this.mWD_COMBO_fai.getValeurMemorisee());
			GWDFFEN_email_configuration.this.mWD_SAI_smtp.setValeur(WDAPIChaine.extraitChaine(vWD_choixFAI,
					1, new WDChaineU("\t")));
			GWDFFEN_email_configuration.this.mWD_SAI_smtp_port.setValeur(WDAPIChaine.extraitChaine(vWD_choixFAI, 2,
					new WDChaineU("\t")));
			// Wizard entries carry no credentials, so the box, user, password and encryption flag
			// are all reset. Values loaded by init therefore cannot reach BTN_OK.
			GWDFFEN_email_configuration.this.mWD_INT_smtp_mdp.setValeur(0);
			GWDFFEN_email_configuration.this.mWD_SAI_utilisateur.setValeur("");
			GWDFFEN_email_configuration.this.mWD_SAI_mdp.setValeur("");
			GWDFFEN_email_configuration.this.mWD_INT_smtp_securise.setValeur(0);
			// The box's value was set by program, so its code is run through the runtime.
			// modification() is the code that matches GR_smtp_auth to the now unticked box.
			WDAPIVM.executeTraitement(GWDFFEN_email_configuration.this.mWD_INT_smtp_mdp, 17);
			// Back to the manual page before the OK code runs. A failed test then leaves the user
			// looking at the filled fields together with the error message.
			WDContexte.getMaFenetre().setPlan(1);
			// Hands the prepared fields to BTN_OK's code through the runtime. That code tests
			// them, writes the keys and closes the window on success.
			WDAPIVM.executeTraitement(GWDFFEN_email_configuration.this.mWD_BTN_OK, 18);
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Wizard confirm button instance.
	 */
	public GWDBTN_suivant mWD_BTN_suivant;

	/**
	 * Plane-1 help text explaining where the server setting comes from.
	 */
	class GWDLIB_SansNom1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setQuid(2329564652543545455L);
			super.setChecksum("-1669440388");
			super.setNom("LIB_SansNom1");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setLibelle(WDChaineMultilangue
					.getString(
							"Le serveur SMTP permet d’envoyer vos e-mails. Il est fourni par votre fournisseur d’accès à internet.\r\nLa plupart du temps son nom est composé comme ceci « smtp.nomdufai.fr » (ou.be, .ch, .ca, .com…) sur le port 25\r\n",
							"The SMTP server to send e-mails. It is provided by your internet service provider.\r\nMost of the time the name is composed like this \"smtp.NameofISP.us\" (or .us, .ca, .com...) on port 25\r\n"));
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Placed right of the 48-pixel icon at x = 6, keeping the same margin: 6 + 48 + 6 =
			// 60.
			super.setPositionInitiale(60, 6);
			super.setTailleInitiale(400, 69);
			super.setPlan(1);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Verdana", -11.0, 0), 3);
			super.setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

	/**
	 * Help text instance. No code reads or changes it.
	 */
	public GWDLIB_SansNom1 mWD_LIB_SansNom1;

	/**
	 * Info icon in the top-left corner of the window.
	 */
	class GWDIMG_SansNom1 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setQuid(2329566052791749540L);
			super.setChecksum("-1580572193");
			super.setNom("IMG_SansNom1");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(48, 48);
			super.setValeurInitiale(WDChaineMultilangue.getString(
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\info48.png",
					"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\info48.png"));
			// Plane 0, while every other control is on plane 1 or 2.
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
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

		public void activerEcoute()
		{
		}

	}

	/**
	 * Icon instance. No code reads or changes it.
	 */
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;

	/**
	 * Plane-2 cancel: leaves the wizard for the manual page without changing any field and without
	 * closing the window.
	 */
	class GWDBTN_annuler1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setQuid(2329566435142755375L);
			super.setChecksum("-1481657437");
			super.setNom("BTN_annuler1");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("&Annuler", "&Cancel"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Ends at 280 + 87 = 367, 6 pixels before BTN_suivant at 373. This mirrors the
			// cancel/OK pair on plane 1.
			super.setPositionInitiale(280, 271);
			super.setTailleInitiale(87, 24);
			super.setPlan(2);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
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
			super.setImageFond(
					WDChaineMultilangue.getString(
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png",
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0,
					1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Only the plane changes; values already in the plane-1 fields stay as they were.
			WDContexte.getMaFenetre().setPlan(1);
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Wizard cancel instance.
	 */
	public GWDBTN_annuler1 mWD_BTN_annuler1;

	/**
	 * Plane-1 button that opens the wizard page on demand, the same page init offers when no
	 * server is stored.
	 */
	class GWDBTN_assistant extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_email_configuration.this.getWDFenetreThis());
			super.setQuid(2329591236703978230L);
			super.setChecksum("938404089");
			super.setNom("BTN_assistant");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Utiliser l'assistant (conseillé)",
					"Use the wizard (recommended)"));
			super.setMenuContextuelSysteme();
			super.setNote(WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(107, 72);
			super.setTailleInitiale(242, 24);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(12);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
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
			super.setImageFond(
					WDChaineMultilangue.getString(
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png",
							"E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0,
					1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Shows plane 2, where COMBO_fai, BTN_suivant and BTN_annuler1 are placed.
			WDContexte.getMaFenetre().setPlan(2);
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Wizard-opening button instance.
	 */
	public GWDBTN_assistant mWD_BTN_assistant;

	/**
	 * The window itself registers no listener. Its start-up logic is in init.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Start-up code, run once the controls exist. It loads the saved settings onto plane 1, brings
	 * the group state in line with AUTHEN, and offers the wizard when no server is stored.
	 */
	public void init()
	{
		super.init();
		// Holds the encrypted text read from the file so it can be checked before any decryption.
		WDObjet vWD_smtpMdp = new WDChaineU();
		// Starts on the manual page. The wizard appears only through the choice below or
		// BTN_assistant.
		WDContexte.getMaFenetre().setPlan(1);
		// Missing keys fall back to the defaults given: empty server and user, port "25", and
		// flags "0".
		mWD_SAI_smtp.setValeur(WDAPIReg.iniLit("SMTP", "SERVEUR", "",
				GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		mWD_SAI_smtp_port.setValeur(WDAPIReg.iniLit("SMTP", "PORT", "25",
				GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		mWD_SAI_utilisateur.setValeur(WDAPIReg.iniLit("SMTP", "UTILISATEUR", "",
				GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		vWD_smtpMdp.setValeur(WDAPIReg.iniLit("SMTP", "MDP", "",
				GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		// Decrypts only when the file held a password. Otherwise SAI_mdp keeps its initial value.
		if (vWD_smtpMdp.opDiff(""))
		{
			// Same key string and mode value as the crypte call in BTN_OK, and the two must stay
			// identical.
			mWD_SAI_mdp.setValeur(WDAPICrypt.decrypte(vWD_smtpMdp, "CRYPT_KEY_PLACEHOLDER",
					67108866, true));
		}
		// The stored numeric text sets the tick state. The default "0" leaves the box unticked
		// when AUTHEN is absent.
		mWD_INT_smtp_mdp.setValeur(WDAPIReg.iniLit("SMTP", "AUTHEN", "0",
				GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		mWD_INT_smtp_securise.setValeur(WDAPIReg.iniLit("SMTP", "SECURE", "0",
				GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		// Runs the checkbox's code through the runtime after its value was loaded by program, so
		// GR_smtp_auth reflects the stored AUTHEN rather than the initial unticked state.
		WDAPIVM.executeTraitement(mWD_INT_smtp_mdp, 17);
		// An empty server, as when SERVEUR is absent from the file, leads to the wizard prompt.
		if (mWD_SAI_smtp.opEgal(""))
		{
			// Two-button dialog. The code compares its result with 1 and 2, the numbers listed
			// next to the two captions.
			WDObjet vWD_choix = WDAPIDialogue
					.dialogue(
							WDChaineMultilangue
									.getString(
											"Voulez-vous utiliser l’assistant pour configurer votre serveur d’envoi de vos e-mails ?",
											"Do you want to automatically configure the data ?\r\nFrench ISP only !"),
							new String[] {
									WDChaineMultilangue.getString(
											"&Utiliser l'assistant (conseillé)", "Yes"),
									WDChaineMultilangue.getString(
											"&Configuration manuelle (Expert)", "No") },
							new int[] { 1, 2 }, 0, 1, 1, "");
			// 1 opens the wizard page. 2 does nothing, which leaves the manual fields on plane 1
			// for the user to fill.
			if (vWD_choix.opEgal(1))
			{
				WDContexte.getMaFenetre().setPlan(2);
			}
			else if (vWD_choix.opEgal(2))
			{}
		}
	}

	/**
	 * Instantiates the group and every control without configuring them; initialiserObjet
	 * configures them afterwards.
	 */
	protected void creerChamps()
	{
		// Created first because SAI_mdp, SAI_utilisateur and INT_smtp_securise pass this field to
		// setGroupe during their own initialiserObjet.
		mWD_GR_smtp_auth = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		mWD_BTN_OK = new GWDBTN_OK();
		mWD_BTN_annuler = new GWDBTN_annuler();
		mWD_SAI_smtp = new GWDSAI_smtp();
		mWD_SAI_smtp_port = new GWDSAI_smtp_port();
		mWD_INT_smtp_mdp = new GWDINT_smtp_mdp();
		mWD_SAI_mdp = new GWDSAI_mdp();
		mWD_SAI_utilisateur = new GWDSAI_utilisateur();
		mWD_INT_smtp_securise = new GWDINT_smtp_securise();
		mWD_COMBO_fai = new GWDCOMBO_fai();
		mWD_BTN_suivant = new GWDBTN_suivant();
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_BTN_annuler1 = new GWDBTN_annuler1();
		mWD_BTN_assistant = new GWDBTN_assistant();
	}

	/**
	 * Configures the window itself, then initialises each control and registers it under its name.
	 * The group is initialised and added before the three controls that attach to it.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2327702129688541258L);
		super.setChecksum("931704692");
		super.setNom("FEN_email_configuration");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setNote(WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// Fixed 472 by 330 window, not resizable. Controls use absolute coordinates inside it; for
		// example, the confirm buttons end at 380 + 80 = 460 and 373 + 87 = 460, leaving 12 pixels
		// on the right.
		super.setTailleInitiale(472, 330);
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
		super
				.setImageFond(
						WDChaineMultilangue.getString("", ""),
						1, 0, 1);
		super
				.setPoigneeRedimensionnement("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);
		activerEcoute();
		// The group gets its name and is registered before any control refers to it.
		mWD_GR_smtp_auth.init("GR_smtp_auth");
		ajouter("GR_smtp_auth", mWD_GR_smtp_auth);
		// Each control is fully initialised before ajouter registers it under its designer name.
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		mWD_BTN_annuler.initialiserObjet();
		super.ajouter("BTN_annuler", mWD_BTN_annuler);
		mWD_SAI_smtp.initialiserObjet();
		super.ajouter("SAI_smtp", mWD_SAI_smtp);
		mWD_SAI_smtp_port.initialiserObjet();
		super.ajouter("SAI_smtp_port", mWD_SAI_smtp_port);
		mWD_INT_smtp_mdp.initialiserObjet();
		super.ajouter("INT_smtp_mdp", mWD_INT_smtp_mdp);
		mWD_SAI_mdp.initialiserObjet();
		super.ajouter("SAI_mdp", mWD_SAI_mdp);
		mWD_SAI_utilisateur.initialiserObjet();
		super.ajouter("SAI_utilisateur", mWD_SAI_utilisateur);
		mWD_INT_smtp_securise.initialiserObjet();
		super.ajouter("INT_smtp_securise", mWD_INT_smtp_securise);
		mWD_COMBO_fai.initialiserObjet();
		super.ajouter("COMBO_fai", mWD_COMBO_fai);
		mWD_BTN_suivant.initialiserObjet();
		super.ajouter("BTN_suivant", mWD_BTN_suivant);
		mWD_LIB_SansNom1.initialiserObjet();
		super.ajouter("LIB_SansNom1", mWD_LIB_SansNom1);
		mWD_IMG_SansNom1.initialiserObjet();
		super.ajouter("IMG_SansNom1", mWD_IMG_SansNom1);
		mWD_BTN_annuler1.initialiserObjet();
		super.ajouter("BTN_annuler1", mWD_BTN_annuler1);
		mWD_BTN_assistant.initialiserObjet();
		super.ajouter("BTN_assistant", mWD_BTN_assistant);
		// Closes window initialisation once the group and all fourteen controls are registered;
		// init runs after this point.
		super.terminerInitialisation();
	}
}
