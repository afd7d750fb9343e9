/*
 * Drives a window that attaches an image to a job record. The user types a numeric job number,
 * picks an image file with the browse button, and sees it previewed in the image control. The
 * Attach button looks up the job in the "jobs" data file and checks that its account matches the
 * shared global vWD_myaccount. It then asks for confirmation with a summary of the job, stores the
 * image in the pod_image item, saves the record and clears the inputs. creerChamps builds the
 * control objects and the window's initialiserObjet configures and registers each one, so
 * creerChamps must run first. The Clear button resets the same three controls without touching the
 * data file, and Close runs predefined action 1.
 */
import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_POD_Upload extends WDFenetre {
	/**
	 * Job number control; the Attach handler reads it both as the greater-than-zero test and as
	 * the search key, and Attach and Clear reset it to 0.
	 */
	public GWDEDT_job mWD_EDT_job;
	/**
	 * Plain edit control whose only behaviour is its setup; it has no click or change handlers of
	 * its own.
	 */
	class GWDEDT_job extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_POD_Upload.this.getWDFenetreThis());
			super.setRectLibelle(0,2,67,20);
			super.setRectCompPrincipal(67,2,111,20);
			super.setQuid(3131130677500314652L);
			super.setChecksum("758169580");
			super.setNom("EDT_job");
			super.setType(20004);
			super.setBulle("");
			super.setLibelle("Job Number");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6,9);
			super.setTailleInitiale(178,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			// The same mask string is set again as the display mask below, so typed and displayed
			// values follow one pattern.
			super.setMasqueSaisie(new WDChaineU("9999999999"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setMasqueAffichage(new WDChaineU("9999999999"));
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,4,4,1,1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},0xffffff,1,5));
			super.setStyleAscenseur9Images(0xebebeb,0xebebeb,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
			super.setStyleSaisie(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			// activerEcoute is overridden empty below, so this control registers no listeners; the
			// buttons override it to register click listeners instead.
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Holds the chosen image path as text; Attach only checks that it is non-blank, while the
	 * image actually saved comes from the image control.
	 */
	public GWDEDT_File mWD_EDT_File;
	/**
	 * Filled only by the browse handler and emptied by Clear or after a successful attach.
	 */
	class GWDEDT_File extends WDChampSaisieSimple {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_POD_Upload.this.getWDFenetreThis());
			super.setRectLibelle(0,2,67,20);
			super.setRectCompPrincipal(67,2,373,20);
			super.setQuid(3131131240142144296L);
			super.setChecksum("759237118");
			super.setNom("EDT_File");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Image file");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(6,39);
			super.setTailleInitiale(440,24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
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
			super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xb4b4b4,0x343434,-1,4,4,1,1));
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},0xffffff,1,5));
			super.setStyleAscenseur9Images(0xebebeb,0xebebeb,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
			super.setStyleSaisie(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Browse button that feeds both the path field and the image preview.
	 */
	public GWDBTN_search mWD_BTN_search;
	class GWDBTN_search extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_POD_Upload.this.getWDFenetreThis());
			super.setQuid(3131131622395567777L);
			super.setChecksum("760572256");
			super.setNom("BTN_search");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(450,39);
			super.setTailleInitiale(20,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Browse_16_5.gif",0,2);
			super.setStyleLibelleRepos(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},8,8,8,8);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Brw.png",1,0,2,6);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			// Registering the click listener is what routes left clicks to clicSurBoutonGauche
			// below; without it the handler never runs.
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vL_picture;
			// Local string that holds the picker result for this click only.
			vL_picture = new WDChaineU();

			{
				// Reset to empty so a stale value can never be used if the picker result is not
				// assigned.
				vL_picture.setValeur("");
				// Let the user pick the image file to attach
				{
					vL_picture.setValeur(WDAPIFichier.fSelecteur("","","Select an image file","All the files (*.*)\t*.*","*.*"));
				};
				// Trims the result before comparing, so an empty or all-space result leaves both
				// controls unchanged and the previous selection stays in place; for example "   "
				// trims to "" and nothing is copied.
				if (WDAPIChaine.sansEspace(vL_picture).opDiff("")) {
					{
						// The same path goes to the text field, for display and the Attach blank
						// check, and to the image control, whose value Attach writes into the
						// record.
						mWD_EDT_File.setValeur(vL_picture);
						mWD_IMG_POD_image.setValeur(vL_picture);
					};
				}

			};

		}
	}
	/**
	 * Button that closes the window through a predefined action instead of custom logic.
	 */
	public GWDBTN_Close mWD_BTN_Close;
	class GWDBTN_Close extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_POD_Upload.this.getWDFenetreThis());
			super.setQuid(3131131643870605412L);
			super.setChecksum("760773416");
			super.setNom("BTN_Close");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(658,6);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			// The predefined-action number configured here is the same 1 that the click handler
			// passes to executeActionPredefinie.
			super.setTypeActionPredefinie(1);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Close_16_5.gif",0,1);
			super.setStyleLibelleRepos(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			// Needed so the click handler below is called.
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();

			{
				// Predefined "close" action
				WDActionPredefinie.executeActionPredefinie(1, null);

			};

		}
	}
	/**
	 * Button labelled "Attach"; its click handler performs the only write to the data file in this
	 * window.
	 */
	public GWDBTN_NoName2 mWD_BTN_NoName2;
	class GWDBTN_NoName2 extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_POD_Upload.this.getWDFenetreThis());
			super.setQuid(3131132666089051441L);
			super.setChecksum("777003235");
			super.setNom("BTN_NoName2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Attach");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(473,39);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000);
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
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Link_16_5.gif",0,2);
			super.setStyleLibelleRepos(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			// Calls the base handler, then validates input, looks up the job and saves the image.
			super.clicSurBoutonGauche();
			WDObjet vL_filename;
			// Local buffer, reused as the confirmation message text.
			vL_filename = new WDChaineU();

			{
				vL_filename.setValeur("");
				// Only attach when a job number and a file are given, and the job belongs to the current account
				if (mWD_EDT_job.opSup(0)&&(WDAPIChaine.sansEspace(mWD_EDT_File).opDiff(""))) {
					// The file is opened on each click and closed at the end of this branch,
					// whether or not the job is found.
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
					// Searches the jobsid key for the typed job number; the found record becomes
					// the current record that the following reads and the later hModifie work on.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("jobs"),WDAPIHF.getRubriqueSansCasseNiAccent("jobsid"),mWD_EDT_job,0x80000L);
					// When no record matches, no message is shown and control falls through to the
					// close call.
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("jobs")).getBoolean()) {
						// Trims the record's accref before comparing it with the global account,
						// so trailing spaces stored in the item do not cause a mismatch; any other
						// difference shows "Wrong Job" and saves nothing.
						if (GWDPLogistics_Manager_4_Java.vWD_myaccount.opEgal(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("accref")))) {
							{
								// Builds the prompt from trimmed record items and a formatted
								// collection date, for example "Account C1 from P1 to P2 on
								// DD/MM/YYYY - OK?", so the user can check that the right job was
								// found.
								vL_filename.setValeur(new WDChaineU("Account ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("cust_accref"))).opPlus(" from ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("collection_postcode"))).opPlus(" to ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("delivery_postcode"))).opPlus(" on ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("collection_date"),"DD/MM/YYYY")).opPlus(" - OK?"));
								// ouiNon returns 1 for yes; any other answer skips the save and
								// leaves all inputs filled, so the user can correct them and
								// retry.
								if (WDAPIDialogue.ouiNon(vL_filename.getString()).opEgal(1)) {
									// Copies the image control's current value into the pod_image
									// item of the record found above; this must come before
									// hModifie or the old image would be written back.
									WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("pod_image").setValeur(mWD_IMG_POD_image);
									// Writes the modified current record back to the "jobs" file.
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("jobs"),0L);
									{
										// Inputs are reset only after a save, which forces a new
										// job number and file before the next attach.
										mWD_EDT_job.setValeur(0);
										mWD_EDT_File.setValeur("");
										mWD_IMG_POD_image.setValeur("");
									};
								}
							};
						} else {
							WDAPIDialogue.info("Wrong Job");
						}
					}
					// Closes the file opened above on every path through the job-number check,
					// including the not-found and wrong-account cases.
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
				}

			};

		}
	}
	/**
	 * Preview control whose value is the picked file path and is the source of the image stored by
	 * Attach.
	 */
	public GWDIMG_POD_image mWD_IMG_POD_image;
	class GWDIMG_POD_image extends WDChampImage {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_POD_Upload.this.getWDFenetreThis());
			super.setQuid(3131141625507735437L);
			super.setChecksum("893911685");
			super.setNom("IMG_POD_image");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("Pod Image");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(6,79);
			super.setTailleInitiale(732,495);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Links the control to the same "jobs" item, pod_image, that the Attach handler fills.
			super.setLiaisonFichier("jobs","pod_image");
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			// Preview is set up with no listeners; it only displays what the browse handler
			// assigns.
			super.setTransparence(1);
			super.setPositionImage(10);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0),-1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,0xb4b4b4,0x343434,-1,4,4,1,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Button that discards the current input without touching the data file.
	 */
	public GWDBTN_Clear mWD_BTN_Clear;
	class GWDBTN_Clear extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_POD_Upload.this.getWDFenetreThis());
			super.setQuid(3131151607020412490L);
			super.setChecksum("902593334");
			super.setNom("BTN_Clear");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Clear");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(473,10);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Cancel_16_5.gif",0,1);
			super.setStyleLibelleRepos(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(0x2d2d2d,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0xbfbfbf,4,4,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			// Calls the base handler, then resets the inputs.
			super.clicSurBoutonGauche();
			{
				// Same three resets as after a successful attach; job 0 makes the next Attach
				// click a no-op until a positive number is typed.
				mWD_EDT_job.setValeur(0);
				mWD_EDT_File.setValeur("");
				mWD_IMG_POD_image.setValeur("");
			};

		}
	}
	/**
	 * Permet de déclarer les variables globales qui sont utilisées dans ce programme.
	 * @param param Paramètre utilisé lors de l'exécution de la fonction "declarerGlobale".
	 */
	@Override
	public void declarerGlobale(WDObjet[] param) {
		// Forwards the parameters to the base window; this window declares no globals of its own.
		super.declarerGlobale(param);
		int i=0;
		if(param!=null) {
			int nb=param.length;

		}
	}
	/**
	 * Activation de l'écoute des événements IHM.
	 */
	@Override
	public void activerEcoute() {
	}
	@Override
	protected void creerChamps() {
		// Only instantiates the controls; their setup happens later in initialiserObjet, which
		// would fail on null fields if this had not run first.
		mWD_EDT_job=new GWDEDT_job();
		mWD_EDT_File=new GWDEDT_File();
		mWD_BTN_search=new GWDBTN_search();
		mWD_BTN_Close=new GWDBTN_Close();
		mWD_BTN_NoName2=new GWDBTN_NoName2();
		mWD_IMG_POD_image=new GWDIMG_POD_image();
		mWD_BTN_Clear=new GWDBTN_Clear();
	}
	/**
	 * Procédure associée à la fenêtre WIN_POD_Upload
	 */
	@Override
	public void initialiserObjet() {
		// Configures the window itself before any control is initialised.
		super.setQuid(3131130595895261871L);
		super.setChecksum("763992040");
		super.setNom("WIN_POD_Upload");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(0xf4f4f4);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(746,612);
		// Title text shown in the window's title bar.
		super.setTitre("Attach POD");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("",1,0,1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0,0,0,0);
		super.setTailleZoneCliente(744,580);
		// The window's own activerEcoute is empty, so only the buttons listen for events.
		activerEcoute();
		// Each control is initialised before being added under the same name it gives itself in
		// setNom, so it is fully configured when the window registers it.
		mWD_EDT_job.initialiserObjet();
		super.ajouter("EDT_job",mWD_EDT_job);
		mWD_EDT_File.initialiserObjet();
		super.ajouter("EDT_File",mWD_EDT_File);
		mWD_BTN_search.initialiserObjet();
		super.ajouter("BTN_search",mWD_BTN_search);
		mWD_BTN_Close.initialiserObjet();
		super.ajouter("BTN_Close",mWD_BTN_Close);
		mWD_BTN_NoName2.initialiserObjet();
		super.ajouter("BTN_NoName2",mWD_BTN_NoName2);
		mWD_IMG_POD_image.initialiserObjet();
		super.ajouter("IMG_POD_image",mWD_IMG_POD_image);
		mWD_BTN_Clear.initialiserObjet();
		super.ajouter("BTN_Clear",mWD_BTN_Clear);
		// Called only after all seven controls are added, closing the window's setup.
		super.terminerInitialisation();
	}
	/**
	 * Returns a fixed false for every instance of this window.
	 */
	public boolean isUniteAffichageLogique() {
		return false;
	}
}
