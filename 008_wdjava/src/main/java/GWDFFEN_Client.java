/*
 * Builds a chat-client window and sends what the user types over a named socket. The window's
 * creerChamps must run before its initialiserObjet, which configures the window and then
 * configures and registers each control in turn. declarerGlobale fills two window-level fields,
 * the socket name "Socket_Client" and the port 5500, and the rest of the code reads both. init
 * tries to connect, the Envoyer button writes the message field to the socket and then clears it,
 * and fermetureFenetre sends "BYE" before it closes the socket. A group of small buttons, each
 * tied to a predefined action code, stands in for a title bar's system buttons.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

/**
 * Every control class is a non-static inner class, so each one reaches its window through
 * GWDFFEN_Client.this and can only be created from a live window instance.
 */
public class GWDFFEN_Client extends WDFenetre {
	/**
	 * Stays null until creerChamps assigns it, and initialiserObjet dereferences it.
	 */
	public GWDRADTitre mWD_RADTitre;
	/**
	 * Title text shown in a nine-part image frame; it handles no events, so its activerEcoute is
	 * left empty.
	 */
	class GWDRADTitre extends WDLibelle {
		@Override
		public void initialiserObjet() {
			// Every control here follows the same order: the base initialisation first, then the
			// property setters, then activerEcoute, and terminerInitialisation last, so that the
			// setters apply to an object the base class has already prepared.
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
			super.setQuid(2839410986208505603L);
			super.setChecksum("-1414245990");
			super.setNom("RADTitre");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Client");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(6,0);
			super.setTailleInitiale(563,28);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(32768);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,-1,creerPolice("Trebuchet MS",-13,0),3);
			super.setCadreExtrerieur9Images(-1,"D:\\WXSpooler\\Exemples\\WD Sockets Java\\Blur-Title_ActivVista.png",new int[] {1,4,1,4,2,4,1,4,1},new int[] {4,4,4,4},5,1);
			// Calls the empty override below, so the label registers no listener; the call keeps
			// the same order as the controls that do listen.
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() { }
	}

	public GWDBTN_MCU mWD_BTN_MCU;
	/**
	 * Starts hidden (setVisibleInitial(false)) and on a click runs predefined action 34, the same
	 * code it declares through setTypeActionPredefinie.
	 */
	class GWDBTN_MCU extends WDBouton {
		@Override
		public void clicSurBoutonGauche() {
			// The base click handling runs before the predefined action fires.
			super.clicSurBoutonGauche();
			// The code passed here must match the one given to setTypeActionPredefinie in
			// initialiserObjet, or the declared type and the real behaviour no longer agree.
			WDActionPredefinie.executeActionPredefinie(34,null);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
			super.setQuid(2839410986208571139L);
			super.setChecksum("-1414179998");
			super.setNom("BTN_MCU");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("&Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(575,1);
			super.setTailleInitiale(24,24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(34);
			super.setTailleHalo(8,8);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_MCU_ActivVISTA.gif",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleCadreRepos(2,-1,14737632,6316128,4,4);
			super.setStyleCadreSurvol(2,-1,14737632,6316128,4,4);
			super.setStyleCadreEnfonce(2,-1,14737632,6316128,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystMCU_ActivVISTA_anim.png",1,0,1,5);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			// Buttons that override clicSurBoutonGauche register a click listener here, while
			// controls with no click handling leave activerEcoute empty.
			super.activerEcouteurClic();
		}
	}

	public GWDSCBoutonsSysteme mWD_SCBoutonsSysteme;
	/**
	 * Groups four controls as one unit. Unlike the window's own fields, its children are created
	 * by field initialisers, so they exist as soon as creerChamps builds this group, and they are
	 * configured and registered only in initialiserSousObjets.
	 */
	class GWDSCBoutonsSysteme extends WDSuperChamp {
		public GWDBtnSyst_Restore mWD_BtnSyst_Restore = new GWDBtnSyst_Restore();
		/**
		 * Static picture that handles no events; its rectangle runs from 635 to 649 across, inside
		 * that of BTN_SYST_AGRANDIR (629 to 654), which is set to a different altitude.
		 */
		class GWDBtnSyst_Restore extends WDChampImage {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
				super.setQuid(2839410986208702211L);
				super.setChecksum("-1414047102");
				super.setNom("BtnSyst_Restore");
				super.setType(30001);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(635,3);
				super.setTailleInitiale(14,14);
				// The picture comes from the control's initial value, an image file path, rather
				// than from a style setter.
				super.setValeurInitiale("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Restore.gif");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setPositionImage(1);
				super.setSymetrie(0);
				super.setLettreAppel(0);
				super.setZoneClicage(true);
				super.setOrientationExif(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11,0),-1);
				super.setCadreExterieur(1,-1,8421504,2960685,4,4);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute() { }
		}

		public GWDBTN_SYST_FERMER mWD_BTN_SYST_FERMER = new GWDBTN_SYST_FERMER();
		/**
		 * On a click runs predefined action 1, the code also declared through
		 * setTypeActionPredefinie(1).
		 */
		class GWDBTN_SYST_FERMER extends WDBouton {
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDActionPredefinie.executeActionPredefinie(1,null);
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
				super.setQuid(2839410986208767747L);
				super.setChecksum("-1413983390");
				super.setNom("BTN_SYST_FERMER");
				super.setType(4);
				super.setBulle("Fermer");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(654,1);
				super.setTailleInitiale(40,18);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,500,1000);
				// The three system buttons share NumTab -1 and setNavigable(false), while the
				// window's navigable buttons use tab numbers 1, 3 and 4.
				super.setNumTab(-1);
				super.setLettreAppel(1073741824);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(1);
				super.setTailleHalo(9,5);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Close.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystClose_ActivVISTA_anim.png",1,0,2,5);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}

		public GWDBTN_SYST_AGRANDIR mWD_BTN_SYST_AGRANDIR = new GWDBTN_SYST_AGRANDIR();
		/**
		 * On a click runs predefined action 35, the code also declared in its initialiserObjet.
		 */
		class GWDBTN_SYST_AGRANDIR extends WDBouton {
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDActionPredefinie.executeActionPredefinie(35,null);
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
				super.setQuid(2839410986208833283L);
				super.setChecksum("-1413917854");
				super.setNom("BTN_SYST_AGRANDIR");
				super.setType(4);
				super.setBulle("Agrandir");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(629,1);
				super.setTailleInitiale(25,18);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(35);
				super.setTailleHalo(5,5);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Maximise.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				super.setImageFondTroisImage();
				super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystIncrease_ActivVISTA_anim.png",1,0,1,5);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}

		public GWDBTN_SYST_MINIMISER mWD_BTN_SYST_MINIMISER = new GWDBTN_SYST_MINIMISER();
		/**
		 * On a click runs predefined action 7, the code also declared in its initialiserObjet.
		 */
		class GWDBTN_SYST_MINIMISER extends WDBouton {
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDActionPredefinie.executeActionPredefinie(7,null);
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
				super.setQuid(2839410986208898819L);
				super.setChecksum("-1413852318");
				super.setNom("BTN_SYST_MINIMISER");
				super.setType(4);
				super.setBulle("R\u00e9duire");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(603,1);
				super.setTailleInitiale(26,18);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(7);
				super.setTailleHalo(5,5);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\BtnSyst_Minimize.gif",0,1);
				super.setStyleLibelleRepos(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleLibelleSurvol(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleLibelleEnfonce(-201326592,creerPolice("MS Shell Dlg",-11,0));
				super.setStyleCadreRepos(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreSurvol(1,-1,-251658240,-218103808,4,4);
				super.setStyleCadreEnfonce(1,-1,-251658240,-218103808,4,4);
				super.setImageFondTroisImage();
				super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_SystMinimize_ActivVISTA_anim.png",1,0,2,5);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}
		}

		/**
		 * Configures each child before ajouter registers it, using the same string as that child's
		 * setNom; a rename must change both strings.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_BtnSyst_Restore.initialiserObjet();
			super.ajouter("BtnSyst_Restore",mWD_BtnSyst_Restore);
			mWD_BTN_SYST_FERMER.initialiserObjet();
			super.ajouter("BTN_SYST_FERMER",mWD_BTN_SYST_FERMER);
			mWD_BTN_SYST_AGRANDIR.initialiserObjet();
			super.ajouter("BTN_SYST_AGRANDIR",mWD_BTN_SYST_AGRANDIR);
			mWD_BTN_SYST_MINIMISER.initialiserObjet();
			super.ajouter("BTN_SYST_MINIMISER",mWD_BTN_SYST_MINIMISER);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
			super.setQuid(2839410986208636675L);
			super.setChecksum("-1414098046");
			super.setNom("SCBoutonsSyst\u00e8me");
			super.setBulle("");
			super.setMenuContextuelSysteme();
			super.setNote("Ce superchamp est tr\u00e8s utile pour les fen\u00eatres sans barre de titre.\r\nEn effet, il simule les boutons syst\u00e8me de la barre de titre d'une fen\u00eatre :\r\n- Fermer\r\n- Agrandir/Restaurer\r\n- Iconiser");
			super.setNumTab(2);
			super.setEtatInitial(0);
			super.setPositionInitiale(603,-2);
			super.setTailleInitiale(95,22);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTailleUtile(95,22);
			super.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			// The order matters: the group's own listeners, then all four children through
			// initialiserSousObjets, and only then terminerInitialisation, so the children are
			// complete before the group is finished.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() { }
	}

	public GWDBTN_Envoyer mWD_BTN_Envoyer;
	/**
	 * Sends the text of SAI_Message over the client socket.
	 */
	class GWDBTN_Envoyer extends WDBouton {
		/**
		 * The flow is as follows: empty text shows an information box and stops; otherwise, if the
		 * socket named by vWD_gsNomSocketCient exists, the whole field is written. Success clears
		 * the field so the same text is not sent twice, and failure shows an error with erreurInfo
		 * and keeps the text. If the socket does not exist, the click ends with no message and no
		 * write.
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Si le message est vide, il faut prévenir
			if(mWD_SAI_Message.opEgalSouple("")) {
				// Message d'information 
				WDAPIDialogue.info(
					"Vous devez préciser le texte à envoyer");
				// The early return skips the socket check, so no socket call happens when the
				// field is empty.
				return;
			}
			// Si la socket est toujours active
			if(WDAPISocket.socketExiste(vWD_gsNomSocketCient.getString()).getBoolean()) {
				// En cas de succès
				if(WDAPISocket.socketEcrit(
					vWD_gsNomSocketCient.getString(),mWD_SAI_Message).getBoolean()) {
					// Réinitialisation du message 
					mWD_SAI_Message.setValeur("");
				} else {
					// Erreur 
					WDAPIDialogue.erreur(
						"Erreur de transmission lors de l'envoi du message"
						,new String[] { WDAPIVM.erreurInfo().getString() });
				}
			}
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
			super.setQuid(2839419537758818530L);
			super.setChecksum("-1143816952");
			super.setNom("BTN_Envoyer");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Envoyer");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(598,43);
			super.setTailleInitiale(90,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\envoyer.png",0,2);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleCadreRepos(2,-1,14737632,6316128,4,4);
			super.setStyleCadreSurvol(2,-1,14737632,6316128,4,4);
			super.setStyleCadreEnfonce(2,-1,14737632,6316128,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_ActivVISTA_anim.gif",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	public GWDBTN_Arreter mWD_BTN_Arreter;
	/**
	 * Closes the window with WDAPIFenetre.ferme and does not touch the socket itself; the BYE
	 * message and socketFerme are in fermetureFenetre.
	 */
	class GWDBTN_Arreter extends WDBouton {
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
			super.setQuid(2839767291132346058L);
			super.setChecksum("1612736312");
			super.setNom("BTN_Arr\u00eater");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Arr\u00eater");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(598,146);
			super.setTailleInitiale(90,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\WXSpooler\\Exemples\\WD Sockets Java\\arr\u00eater.png",0,2);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-12,0));
			super.setStyleCadreRepos(2,-1,14737632,6316128,4,4);
			super.setStyleCadreSurvol(2,-1,14737632,6316128,4,4);
			super.setStyleCadreEnfonce(2,-1,14737632,6316128,4,4);
			super.setImageFondTroisImage();
			super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Btn_ActivVISTA_anim.gif",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	}

	public GWDSAI_Message mWD_SAI_Message;
	/**
	 * Multi-line input whose whole value the Envoyer button writes to the socket; the field is
	 * cleared only after a successful write.
	 */
	class GWDSAI_Message extends WDChampSaisieMultiLigne {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Client.this.getWDFenetreThis());
			// The inner edit rectangle is 578 by 127, four pixels shorter than the control's 578
			// by 131 size.
			super.setRectCompPrincipal(0,2,578,127);
			super.setQuid(2839776964990722762L);
			super.setChecksum("-1090195674");
			super.setNom("SAI_Message");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(14,41);
			super.setTailleInitiale(578,131);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("\r\n\r\n");
			super.setBoutonCalendrier(false);
			super.setNumTab(5);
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
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,creerPolice("Tahoma",-11,0),4);
			super.setCadreExterieur(1,-1,-251658240,-218103808,4,4);
			super.setCadreInterne(2,-1,8421504,0,4,4);
			super.setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
			super.setStyleSaisie(-201326592,-192937984,creerPolice("Tahoma",-11,0));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() { }
	}

	@Override
	public void declarerGlobale(WDObjet[] parametres) {
        // A new object is created before setValeur, so the shared WDVarNonAllouee.ref placeholder
        // itself is never written to.
        vWD_gsNomSocketCient = new WDChaineU();
        vWD_gsNomSocketCient.setValeur("Socket_Client");
        super.ajouterVariableGlobale("gsNomSocketCient",vWD_gsNomSocketCient);
        // The port is an integer and init reads it with getInt, here 5500.
        vWD_gnPortCommunication = new WDEntier();
        vWD_gnPortCommunication.setValeur(5500);
        super.ajouterVariableGlobale("gnPortCommunication",vWD_gnPortCommunication);
	}
	@Override
	public void init() {
		super.init();
		WDAPIVM.multitache(-10);
		// Connexion à la socket 
		if(!WDAPISocket.socketConnecte(
			vWD_gsNomSocketCient.getString(), vWD_gnPortCommunication.getInt()
			).getBoolean()
		) {
			// En cas d'échec, on prévient
			WDAPIDialogue.erreur(
				new WDChaineU("Erreur de connexion ").opPlus(
					WDAPIVM.erreurInfo(1)
				).getString());
		}
	}
	@Override
	public void fermetureFenetre() {
		super.fermetureFenetre();
		// Si la socket est toujours activé
		if(WDAPISocket.socketExiste(vWD_gsNomSocketCient.getString()).getBoolean()) {
			// On indique la fermeture au serveur
			WDAPISocket.socketEcrit(
				vWD_gsNomSocketCient.getString(), new WDChaineU("BYE")
			);
			// Fermeture du client 
			WDAPISocket.socketFerme(vWD_gsNomSocketCient.getString());
		}
	}
	@Override
	public void activerEcoute() { }
	/**
	 * Both fields start out as the shared unallocated reference, and declarerGlobale assigns them
	 * their real objects.
	 */
	public WDObjet vWD_gsNomSocketCient = WDVarNonAllouee.ref;
	public WDObjet vWD_gnPortCommunication = WDVarNonAllouee.ref;
	
	@Override
	protected void creerChamps() {
		mWD_RADTitre = new GWDRADTitre();
		mWD_BTN_MCU = new GWDBTN_MCU();
		mWD_SCBoutonsSysteme = new GWDSCBoutonsSysteme();
		mWD_BTN_Envoyer = new GWDBTN_Envoyer();
		mWD_BTN_Arreter = new GWDBTN_Arreter();
		mWD_SAI_Message = new GWDSAI_Message();
	}
	@Override
	public void initialiserObjet() {
		super.setQuid(2839410986208374531L);
		super.setChecksum("-1411796421");
		super.setNom("FEN_Client");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(702,188);
		super.setTitre("Client");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,-1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(2);
		super.setRedimensionnable(true);
		super.setDeplacementParLeFond(true);
		super.setMode9Images(new int[] {1,2,1,2,0,2,1,2,1},8,8,34,8);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(true);
		super.setGFI(true);
		super.setImageFond("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Bg_ActivVISTA.gif",1,0,2);
		super.setPoigneeRedimensionnement("D:\\WXSpooler\\Exemples\\WD Sockets Java\\Resize_ActivVISTA.gif");
		super.setMargeZoneCliente(33,8,8,8);
		// The window's activerEcoute is empty, so the window registers no listener of its own.
		activerEcoute();
		// Each control's initialiserObjet, which ends with its own terminerInitialisation, runs
		// before ajouter, so only fully configured controls are registered.
		mWD_RADTitre.initialiserObjet();
		super.ajouter("RADTitre",mWD_RADTitre);
		mWD_BTN_MCU.initialiserObjet();
		super.ajouter("BTN_MCU",mWD_BTN_MCU);
		mWD_SCBoutonsSysteme.initialiserObjet();
		super.ajouter("SCBoutonsSyst\u00e8me",mWD_SCBoutonsSysteme);
		mWD_BTN_Envoyer.initialiserObjet();
		super.ajouter("BTN_Envoyer",mWD_BTN_Envoyer);
		mWD_BTN_Arreter.initialiserObjet();
		// The registered name is the accented one that the control set with setNom, not the
		// unaccented Java field name, and the two must stay identical.
		super.ajouter("BTN_Arr\u00eater",mWD_BTN_Arreter);
		mWD_SAI_Message.initialiserObjet();
		super.ajouter("SAI_Message",mWD_SAI_Message);
		// Runs last, after all six controls are registered.
		super.terminerInitialisation();
	}
}
