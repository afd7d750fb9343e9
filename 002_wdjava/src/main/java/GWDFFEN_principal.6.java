import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;

/**
 * The main window works as a small wizard through plans. Plan 3 is for choosing the destination,
 * plan 5 is the e-mail form, plan 4 is shown while an e-mail is being sent, and plan 6 holds the
 * progress gauge.
 */
public class GWDFFEN_principal extends WDFenetre
{
	
	public GWDINT_destination mWD_INT_destination;

	public GWDSAI_expediteur mWD_SAI_expediteur;

	public GWDSAI_destinataire mWD_SAI_destinataire;

	public GWDSAI_sujet mWD_SAI_sujet;

	public GWDIMG_autre mWD_IMG_autre;

	public GWDIMG_autre_zip mWD_IMG_autre_zip;

	public GWDIMG_autre_dossier64 mWD_IMG_autre_dossier64;


	/**
	 * This is the Send button on plan 5. It checks the form, makes sure an SMTP server is on
	 * record, then starts sending in the background.
	 */
	class GWDBTN_BOUTON extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2326322840274708153l);
			setChecksum("1606184997");
			setNom("BTN_BOUTON");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Envoyer", "Send"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(550, 516);
			setTailleInitiale(109, 37);
			setPlan(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(31);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(18);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_sNom = new WDChaineU();
			// Both address checks only show a message and move focus back to the field. Neither
			// returns, so the click goes on to the subject default, the SMTP lookup and the send
			// thread even when an address fails the check.
			if(WDAPIEmail.emailVerifieAdresse(mWD_SAI_expediteur.getString(),0).opDiff(0)) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("Votre adresse e-mail est incorrecte", "Your email address is invalid"));
				WDAPIDivers.repriseSaisie(mWD_SAI_expediteur);
			}
			if(WDAPIEmail.emailVerifieAdresse(mWD_SAI_destinataire.getString(),0).opDiff(0)) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("L'adresse e-mail du destinataire est incorrecte", "The recipient email address is incorrect"));
				WDAPIDivers.repriseSaisie(mWD_SAI_destinataire);
			}
			// An empty subject is replaced in the field itself, so the user sees the default text
			// after sending.
			if(mWD_SAI_sujet.opEgal("")) {
				mWD_SAI_sujet.setValeur(WDChaineMultilangue.getString("Sans sujet", "No subject"));
			}
			// No SMTP server configured yet: guess it from the sender's domain and save it if it answers
			if(WDAPIReg.iniLit("SMTP", "SERVEUR", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()).opEgal("")) {
				vWD_sNom.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("smtp.%1"), WDAPIChaine.extraitChaine(mWD_SAI_expediteur, 2, new WDChaineU("@"))));
				// The probe uses port 25 with no user, no password and the last flag set to false.
				// If it fails, nothing is written to the file and the configuration window opens
				// instead of sending. The next click therefore probes again.
				if(GWDCPCOL_smtp.fWD_smtp_test(vWD_sNom, new WDEntier(25), new WDChaineU(""), new WDChaineU(""), new WDBooleen(false)).opEgal(false)) {
					WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_email_configuration);
					return;
				}
				else {
					// These six keys are written only after a successful probe, and they match the
					// probe's settings: port 25, empty credentials, authentication and secure mode
					// at "0". From then on the lookup above finds a server name, so the guess is
					// skipped for good.
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("SERVEUR"), vWD_sNom, GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("PORT"), new WDChaineU("25"), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("UTILISATEUR"), new WDChaineU(""), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("MDP"), new WDChaineU(""), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("AUTHEN"), new WDChaineU("0"), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
					WDAPIReg.iniEcrit("SMTP", new WDChaineU("SECURE"), new WDChaineU("0"), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
				}
			}
			// Plan 4 is shown before the thread starts and is left to the sending code to change.
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(4);
			// Sending runs in a background thread
			WDAPIThread.threadExecute("Envoie", 1, new WDChaineU("fWD_envoyer_vers_Email"));
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * This Configuration link opens the SMTP settings window whenever it is clicked, whether or
	 * not a server is already saved.
	 */
	class GWDBTN_Lien extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2326323196805311264l);
			setChecksum("1654502623");
			setNom("BTN_Lien");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Configuration", "Configuration"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(32649);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(513, 6);
			setTailleInitiale(146, 20);
			setPlan(5);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(32);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(11);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(true);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(2);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(13395456, creerPolice("Verdana", -11.0, 4));
			setStyleLibelleSurvol(13395456, creerPolice("Verdana", -11.0, 4));
			setStyleLibelleEnfonce(13395456, creerPolice("Verdana", -11.0, 4));
			setStyleCadreRepos(1, -1, 9800841, 1379337, 4, 4);
			setStyleCadreSurvol(1, -1, 9800841, 1379337, 4, 4);
			setStyleCadreEnfonce(1, -1, 9800841, 1379337, 4, 4);
			setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_email_configuration);
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * This is the Next button on plan 3. It shares its position with the Send button, but each one
	 * is shown on a different plan.
	 */
	class GWDBTN_suivant extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328102200916409884l);
			setChecksum("247241177");
			setNom("BTN_suivant");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Suivant", "Next"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(550, 516);
			setTailleInitiale(109, 37);
			setPlan(3);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(33);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(10);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_sRepertoire = new WDChaineU();
			WDObjet vWD_sRepertoireChoisi = new WDChaineU();
			// 1: e-mail, 2: zip archive, 3: folder
			if(mWD_INT_destination.opEgal(1)) {
				WDContexte.getMaFenetre().setPlan(5);
			}
			else if(mWD_INT_destination.opEgal(2)) {
				// If the file dialog is cancelled, it returns an empty string and nothing happens.
				// The last argument selects the dialog's mode for choosing an archive to write.
				vWD_sRepertoire.setValeur(WDAPIFichier.fSelecteur("", "", "", "Zip\t*.zip", "*.zip", 5));
				if(vWD_sRepertoire.opDiff("")) {
					// The picture is set before the transfer starts so that the progress plan
					// shows the right icon. The final true marks the target as a zip archive.
					mWD_IMG_autre.setValeur(mWD_IMG_autre_zip);
					GWDFFEN_principal.this.fWD_envoyer_vers_autre(vWD_sRepertoire, new WDBooleen(true));
				}
			}
			else if(mWD_INT_destination.opEgal(3)) {
				vWD_sRepertoireChoisi.setValeur(WDAPIFichier.fRepSelecteur("", ""));
				if(vWD_sRepertoireChoisi.opDiff("")) {
					// completeRep makes sure the path ends with a separator before the existence
					// check and the copy.
					vWD_sRepertoireChoisi.setValeur(WDAPIChaine.completeRep(vWD_sRepertoireChoisi.getString()));
					// The directory is checked again after it is chosen, because the selector can
					// return a path that is not reachable. In that case the user gets an error and
					// no copy starts.
					if(WDAPIFichier.fRepertoireExiste(vWD_sRepertoireChoisi.getString()).opEgal(false)) {
						WDAPIDialogue.erreur(WDChaineMultilangue.getString("Le répertoire n'est pas accessible", "The directory is not available"));
						return;
					}
					mWD_IMG_autre.setValeur(mWD_IMG_autre_dossier64);
					// false marks the target as a plain folder rather than an archive.
					GWDFFEN_principal.this.fWD_envoyer_vers_autre(vWD_sRepertoireChoisi, new WDBooleen(false));
				}
			}
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_SansNom8 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328103099331425111l);
			setChecksum("1014091750");
			setNom("BTN_SansNom8");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Retour", "Return"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(6, 516);
			setTailleInitiale(109, 37);
			setPlan(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(34);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(17);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The Return button goes back to plan 3, where the destination choice and the Next
			// button sit.
			WDContexte.getMaFenetre().setPlan(3);
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * The gauge runs from 0 to 100 and has no listeners, so it only changes when other code sets
	 * its value.
	 */
	class GWDJAUGE_autre extends WDJauge
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setRectCompPrincipal(0,0,459,20);
			setQuid(2328125265473204697l);
			setChecksum("829664577");
			setNom("JAUGE_autre");
			setType(10);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Jauge", "Jauge"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(103, 416);
			setTailleInitiale(459, 20);
			setPlan(6);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(35);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setNumTab(-1);
			setParamJauge(0, 100, 0, false, false);
			setImage("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_PROGBAR_Activ.jpg", 3, 0, 1, new int[]{1,2,1,2,2,2,1,2,1}, 4, 4, 4, 4);
			setImageFond("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo Réducteur\\Elegant_PROGBAR_Bg.gif", 3, 0, 1, new int[]{1,2,1,2,2,2,1,2,1}, 4, 4, 4, 4);
			setStyleJauge(16750899, 3355647, 16750899, 14408667, true);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			setCadreInterne(23, 14408667, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
}
