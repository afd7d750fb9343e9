import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Job entry window. Save writes the screen to the jobs record and, when vWD_gnDolabel is 1, walks
 * every item of the job by type, publishing per-item values through the application's globals.
 */
public class GWDFWIN_Form_Jobs extends WDFenetre {

	/**
	 * Starts unallocated and is compared with 1 in the save handler. Any other value skips the
	 * per-item walk.
	 */
	public WDObjet vWD_gnDolabel = WDVarNonAllouee.ref;
	public WDGroupe mWD_GR_service;
	public GWDBTN_Validate mWD_BTN_Validate;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDSTC_JobsID mWD_STC_JobsID;
	public GWDTAB_Job mWD_TAB_Job;
	public GWDIMG_Account_Logo mWD_IMG_Account_Logo;
	public GWDBTN_Validate1 mWD_BTN_Validate1;

	/**
	 * Save button. Validates the delivery name, adds or modifies the jobs record, then closes
	 * through predefined action 36 with the return value set to true.
	 */
	class GWDBTN_Validate extends WDBouton {
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche( );
			// Non-fatal errors are handled automatically from here on, so a failed add or modify
			// does not stop the rest of this handler.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null );
			// The three locals start at 0 on every click. _vWD_lnTOTALSUBTYPE keeps running across
			// all eight item types, so vWD_gnPassitem numbers items consecutively: 2 cartons and 1
			// envelope give pass items 1, 2, 3.
			final WDObjet _vWD_lnJobsID = new WDEntier8();
			final WDObjet _vWD_lnTOTALSUBTYPE = new WDEntier();
			final WDObjet _vWD_lnICPT = new WDEntier();
			_vWD_lnJobsID.setValeur(0);
			_vWD_lnTOTALSUBTYPE.setValeur(0);
			_vWD_lnICPT.setValeur(0);
			// The screen must be copied into the jobs buffer before the delivery-name check and
			// the write, since both read the current record values.
			WDAPIFenetre.ecranVersFichier( );
			// trim(GWDFWIN_Form_Jobs.this.mWD_TAB_Job.mWD_EDT_Delivery_Name) = ""
			if (WDAPIChaine.sansEspace(GWDFWIN_Form_Jobs.this.mWD_TAB_Job.mWD_EDT_Delivery_Name).opEgal( "" )) {
				// info("Enter delivery details")
				WDAPIDialogue.info( "Enter delivery details" );
				// return
				return;
			}
			// A new record is added and an existing one is modified, so saving twice in a row does
			// not create a duplicate.
			if (WDAPIHF.getFichierSansCasseNiAccent("jobs").getNouvelEnregistrement().opEgal( true )) {
				// HAjoute(jobs)
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("jobs") );
			} else {
				// HModifie(jobs)
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("jobs") );
			}
			// vWD_gnDolabel=1
			if (GWDFWIN_Form_Jobs.this.vWD_gnDolabel.opEgal( 1 )) {
				// vWD_lnJobsID=jobs.JobsID
				_vWD_lnJobsID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("jobsid") );
				// vWD_gnTotalItems=jobs.no_carton + jobs.no_envelope + jobs.no_parcel + jobs.no_q_pallet + jobs.no_h_pallet + jobs.no_f_pallet + jobs.no_hos_pallet + jobs.no_fos_pallets
				GWDPLogistics_Manager_4_Java.vWD_gnTotalItems.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_carton").opPlus(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_envelope")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_parcel")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_q_pallet")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_h_pallet")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_f_pallet")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_hos_pallet")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_fos_pallets")));
				// IF vWD_gnTotalItems>0 AND (iConfigure() =Vrai) THEN
				if (GWDPLogistics_Manager_4_Java.vWD_gnTotalItems.opSup( 0 ) && (WDAPIPrint.iConfigure().getBoolean() == true)) {
					// vWD_gnTOTALSUBTYPE=jobs.no_carton
					GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_carton") );
					// IF vWD_gnTOTALSUBTYPE>0 THEN
					if (GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.opSup( 0 )) {
						// FOR vWD_lnICPT=1 TO vWD_gnTOTALSUBTYPE
						_vWD_lnICPT.setValeur(1);
						// Loop bounds are re-read from the shared global vWD_gnTOTALSUBTYPE on
						// each pass, so nothing called inside this loop may reassign it; a count
						// of 0 or below skips the loop and leaves the globals from the previous
						// item type.
						while (_vWD_lnICPT.opInfEgal(GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE)) {
							// vWD_gnCurrentsubtype = vWD_lnICPT
							GWDPLogistics_Manager_4_Java.vWD_gnCurrentsubtype.setValeur(_vWD_lnICPT);
							// vWD_gsServiceDescription = "CARTON"
							GWDPLogistics_Manager_4_Java.vWD_gsServiceDescription.setValeur("CARTON");
							// vWD_lnTOTALSUBTYPE=vWD_lnTOTALSUBTYPE+1
							_vWD_lnTOTALSUBTYPE.setValeur(_vWD_lnTOTALSUBTYPE.opPlus(1));
							// vWD_gnPassitem=vWD_lnTOTALSUBTYPE
							GWDPLogistics_Manager_4_Java.vWD_gnPassitem.setValeur(_vWD_lnTOTALSUBTYPE);
						// The counter is incremented at the end of the body, which makes the while
						// behave as an inclusive FOR from 1 to the count.
						_vWD_lnICPT.opInc();
						}
					}
					// vWD_gnTOTALSUBTYPE=jobs.no_envelope
					GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_envelope") );
					// IF vWD_gnTOTALSUBTYPE>0 THEN
					if (GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.opSup( 0 )) {
						// FOR vWD_lnICPT=1 TO vWD_gnTOTALSUBTYPE
						_vWD_lnICPT.setValeur(1);
						// Same pattern as the carton loop. The current subtype restarts at 1 for
						// each type, while the pass item continues from the previous type's total.
						while (_vWD_lnICPT.opInfEgal(GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE)) {
							// vWD_gnCurrentsubtype = vWD_lnICPT
							GWDPLogistics_Manager_4_Java.vWD_gnCurrentsubtype.setValeur(_vWD_lnICPT);
							// vWD_gsServiceDescription = "ENVELOPE"
							GWDPLogistics_Manager_4_Java.vWD_gsServiceDescription.setValeur("ENVELOPE");
							// vWD_lnTOTALSUBTYPE=vWD_lnTOTALSUBTYPE+1
							_vWD_lnTOTALSUBTYPE.setValeur(_vWD_lnTOTALSUBTYPE.opPlus(1));
							// vWD_gnPassitem=vWD_lnTOTALSUBTYPE
							GWDPLogistics_Manager_4_Java.vWD_gnPassitem.setValeur(_vWD_lnTOTALSUBTYPE);
						_vWD_lnICPT.opInc();
						}
					}
					// vWD_gnTOTALSUBTYPE=jobs.no_parcel
					GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_parcel") );
					// IF vWD_gnTOTALSUBTYPE>0 THEN
					if (GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.opSup( 0 )) {
						// FOR vWD_lnICPT=1 TO vWD_gnTOTALSUBTYPE
						_vWD_lnICPT.setValeur(1);
						while (_vWD_lnICPT.opInfEgal(GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE)) {
							// vWD_gnCurrentsubtype = vWD_lnICPT
							GWDPLogistics_Manager_4_Java.vWD_gnCurrentsubtype.setValeur(_vWD_lnICPT);
							// vWD_gsServiceDescription = "PARCEL"
							GWDPLogistics_Manager_4_Java.vWD_gsServiceDescription.setValeur("PARCEL");
							// vWD_lnTOTALSUBTYPE=vWD_lnTOTALSUBTYPE+1
							_vWD_lnTOTALSUBTYPE.setValeur(_vWD_lnTOTALSUBTYPE.opPlus(1));
							// vWD_gnPassitem=vWD_lnTOTALSUBTYPE
							GWDPLogistics_Manager_4_Java.vWD_gnPassitem.setValeur(_vWD_lnTOTALSUBTYPE);
						_vWD_lnICPT.opInc();
						}
					}
					// vWD_gnTOTALSUBTYPE=jobs.no_q_pallet
					GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_q_pallet") );
					// IF vWD_gnTOTALSUBTYPE>0 THEN
					if (GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.opSup( 0 )) {
						// FOR vWD_lnICPT=1 TO vWD_gnTOTALSUBTYPE
						_vWD_lnICPT.setValeur(1);
						while (_vWD_lnICPT.opInfEgal(GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE)) {
							// vWD_gnCurrentsubtype = vWD_lnICPT
							GWDPLogistics_Manager_4_Java.vWD_gnCurrentsubtype.setValeur(_vWD_lnICPT);
							// vWD_gsServiceDescription = "QUARTER PALLET"
							GWDPLogistics_Manager_4_Java.vWD_gsServiceDescription.setValeur("QUARTER PALLET");
							// vWD_lnTOTALSUBTYPE=vWD_lnTOTALSUBTYPE+1
							_vWD_lnTOTALSUBTYPE.setValeur(_vWD_lnTOTALSUBTYPE.opPlus(1));
							// vWD_gnPassitem=vWD_lnTOTALSUBTYPE
							GWDPLogistics_Manager_4_Java.vWD_gnPassitem.setValeur(_vWD_lnTOTALSUBTYPE);
						_vWD_lnICPT.opInc();
						}
					}
					// vWD_gnTOTALSUBTYPE=jobs.no_h_pallet
					GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_h_pallet") );
					// IF vWD_gnTOTALSUBTYPE>0 THEN
					if (GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.opSup( 0 )) {
						// FOR vWD_lnICPT=1 TO vWD_gnTOTALSUBTYPE
						_vWD_lnICPT.setValeur(1);
						while (_vWD_lnICPT.opInfEgal(GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE)) {
							// vWD_gnCurrentsubtype = vWD_lnICPT
							GWDPLogistics_Manager_4_Java.vWD_gnCurrentsubtype.setValeur(_vWD_lnICPT);
							// vWD_gsServiceDescription = "HALF PALLET"
							GWDPLogistics_Manager_4_Java.vWD_gsServiceDescription.setValeur("HALF PALLET");
							// vWD_lnTOTALSUBTYPE=vWD_lnTOTALSUBTYPE+1
							_vWD_lnTOTALSUBTYPE.setValeur(_vWD_lnTOTALSUBTYPE.opPlus(1));
							// vWD_gnPassitem=vWD_lnTOTALSUBTYPE
							GWDPLogistics_Manager_4_Java.vWD_gnPassitem.setValeur(_vWD_lnTOTALSUBTYPE);
						_vWD_lnICPT.opInc();
						}
					}
					// vWD_gnTOTALSUBTYPE=jobs.no_f_pallet
					GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_f_pallet") );
					// IF vWD_gnTOTALSUBTYPE>0 THEN
					if (GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.opSup( 0 )) {
						// This block uses its own counter instead of the shared _vWD_lnICPT, but
						// still runs from 1 to the count inclusive and feeds the same running
						// pass-item number, so the numbering stays continuous.
						for (final WDObjet _vWD_lnICPT_1=new WDEntier(1); _vWD_lnICPT_1.opInfEgal(GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE); _vWD_lnICPT_1.opInc()) {
							// current subtype follows this loop's counter
							GWDPLogistics_Manager_4_Java.vWD_gnCurrentsubtype.setValeur(_vWD_lnICPT_1);
							// vWD_gsServiceDescription = "FULL PALLET"
							GWDPLogistics_Manager_4_Java.vWD_gsServiceDescription.setValeur("FULL PALLET");
							// vWD_lnTOTALSUBTYPE=vWD_lnTOTALSUBTYPE+1
							_vWD_lnTOTALSUBTYPE.setValeur(_vWD_lnTOTALSUBTYPE.opPlus(1));
							// vWD_gnPassitem=vWD_lnTOTALSUBTYPE
							GWDPLogistics_Manager_4_Java.vWD_gnPassitem.setValeur(_vWD_lnTOTALSUBTYPE);
						}
					}
					// vWD_gnTOTALSUBTYPE=jobs.no_hos_pallet
					GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_hos_pallet") );
					// IF vWD_gnTOTALSUBTYPE>0 THEN
					if (GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.opSup( 0 )) {
						// FOR vWD_lnICPT=1 TO vWD_gnTOTALSUBTYPE
						_vWD_lnICPT.setValeur(1);
						// Half oversize pallets continue the pass numbering after full pallets, so
						// the order of these blocks fixes each item's sequence number.
						while (_vWD_lnICPT.opInfEgal(GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE)) {
							// vWD_gnCurrentsubtype = vWD_lnICPT
							GWDPLogistics_Manager_4_Java.vWD_gnCurrentsubtype.setValeur(_vWD_lnICPT);
							// vWD_gsServiceDescription = "HALF O/S PALLET"
							GWDPLogistics_Manager_4_Java.vWD_gsServiceDescription.setValeur("HALF O/S PALLET");
							// vWD_lnTOTALSUBTYPE=vWD_lnTOTALSUBTYPE+1
							_vWD_lnTOTALSUBTYPE.setValeur(_vWD_lnTOTALSUBTYPE.opPlus(1));
							// vWD_gnPassitem=vWD_lnTOTALSUBTYPE
							GWDPLogistics_Manager_4_Java.vWD_gnPassitem.setValeur(_vWD_lnTOTALSUBTYPE);
						_vWD_lnICPT.opInc();
						}
					}
					// vWD_gnTOTALSUBTYPE=jobs.no_fos_pallets
					GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("jobs").getRubriqueSansCasseNiAccent("no_fos_pallets") );
					// IF vWD_gnTOTALSUBTYPE>0 THEN
					if (GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE.opSup( 0 )) {
						// FOR vWD_lnICPT=1 TO vWD_gnTOTALSUBTYPE
						_vWD_lnICPT.setValeur(1);
						// Full oversize pallets come last, so the final pass item equals
						// vWD_gnTotalItems when every count is non-negative.
						while (_vWD_lnICPT.opInfEgal(GWDPLogistics_Manager_4_Java.vWD_gnTOTALSUBTYPE)) {
							// vWD_gnCurrentsubtype = vWD_lnICPT
							GWDPLogistics_Manager_4_Java.vWD_gnCurrentsubtype.setValeur(_vWD_lnICPT);
							// vWD_gsServiceDescription = "FULL O/S PALLET"
							GWDPLogistics_Manager_4_Java.vWD_gsServiceDescription.setValeur("FULL O/S PALLET");
							// vWD_lnTOTALSUBTYPE=vWD_lnTOTALSUBTYPE+1
							_vWD_lnTOTALSUBTYPE.setValeur(_vWD_lnTOTALSUBTYPE.opPlus(1));
							// vWD_gnPassitem=vWD_lnTOTALSUBTYPE
							GWDPLogistics_Manager_4_Java.vWD_gnPassitem.setValeur(_vWD_lnTOTALSUBTYPE);
						_vWD_lnICPT.opInc();
						}
					}
				}
			}
			// RETOUR = vrai
			WDContexte.getMaFenetre().setValeurRenvoyee( new WDBooleen(true) );
			// Action 36 matches setTypeActionPredefinie(36) below and runs after the return value
			// is set, so the caller sees true.
			WDActionPredefinie.executeActionPredefinie(36, null );
		}
		@Override
		public void activerEcoute( ) {
			// Only the click listener is enabled, so clicSurBoutonGauche is the sole event handler
			// for this button.
			super.activerEcouteurClic();
		}


		@Override
		public void initialiserObjet( ) {
			super.initialiserObjet();
			// The owner window must be attached before terminerInitialisation runs.
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2544426587336544391L);
			super.setChecksum("848344615");
			super.setNom("BTN_Validate");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Save");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(806,6);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000) ;
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			// Ties the button to predefined action 36, which clicSurBoutonGauche also invokes
			// directly at its end.
			super.setTypeActionPredefinie(36);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_ok_16_5.gif",0, 1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(17,11842740,3421236,12566463,4,4,0,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1, 0, 1, 6);
			// Listeners are enabled before terminerInitialisation completes setup of the button.
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	

	class GWDBTN_Cancel extends WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			// The base initialisation runs before any setter, and terminerInitialisation comes
			// last. Every initialiserObjet in this window keeps that same order, and the property
			// setters in between go after the first call and before the last one.
			super.initialiserObjet();
			// The control is bound to the window instance that encloses it, so this inner class
			// needs a live GWDFWIN_Form_Jobs and cannot be created on its own.
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2544426587336609927l);
			super.setChecksum("848410151");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(806,66);
			super.setTailleInitiale(80,24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			// 134217727 is 2^27 - 1, the largest size used anywhere in this window, so the size
			// has no practical upper limit. Every control here uses the same value for both axes.
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			// A tab number of -1 keeps the button out of the numbered tab order, which matches
			// setNavigable(false) just above.
			super.setNumTab(-1);
			// 65535 is 0xFFFF, the same value every control in this window gets; no other
			// call-letter value appears here.
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(36);
			super.setTailleHalo(0,0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			// The image and background paths are absolute Windows paths, so they only resolve on a
			// machine where that folder exists.
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Cancel_16_5.gif",0,1);
			super.setStyleLibelleRepos(	2960685,
						creerPolice_GEN("Trebuchet MS",	-11,	0));
			super.setStyleLibelleSurvol(	2960685,
						creerPolice_GEN("Trebuchet MS",	-11,	0));
			super.setStyleLibelleEnfonce(	2960685,
						creerPolice_GEN("Trebuchet MS",	-11,	0));
			// The rest, hover and pressed frames are built from identical arguments, so the
			// button's border looks the same in all three states; changing one state's look means
			// changing its own call.
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(
				17,
				11842740,
				3421236,
				12566463,
				4,4,
				0,
				1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(
				17,
				11842740,
				3421236,
				12566463,
				4,4,
				0,
				1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(
				17,
				11842740,
				3421236,
				12566463,
				4,4,
				0,
				1));
			// setImageFond9Images is called just before setImageFond, so the image set in the next
			// line is used as a nine-image background.
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
			
			// activerEcoute has to run before terminerInitialisation so that the listener is in
			// place before the control counts as fully set up.
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the predefined action, so anything the parent
			// class does on a click happens first.
			super.clicSurBoutonGauche();
			// Runs the predefined action with the same code 36 that initialiserObjet passed to
			// setTypeActionPredefinie; if one of the two numbers changes, the other has to change
			// with it, or the click will do something other than what the button was set up for.
			WDActionPredefinie.executeActionPredefinie(36,null);
		}

		@Override
		public void activerEcoute()
		{
			// Only the click listener is switched on, so clicks on this button reach
			// clicSurBoutonGauche; the other fields in this window leave activerEcoute empty and
			// register no listeners.
			super.activerEcouteurClic();
		}

	}


	class GWDSTC_JobsID extends WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2544426587336740999l);
			super.setChecksum("848540767");
			super.setNom("STC_JobsID");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			// The entry mask "0" differs from the "2" used by the edit fields below, even though
			// this label is also bound to a column of the jobs file.
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("ID");
			super.setNote("");
			super.setCurseurSouris(0);
			// Initial state 1 differs from the 0 given to every other control in this window.
			super.setEtatInitial(1);
			super.setPositionInitiale(635,6);
			super.setTailleInitiale(131,17);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			// The label is bound to the jobsid column of the jobs file, so the text it shows comes
			// from that column rather than from the "ID" caption alone.
			super.setLiaisonFichier("jobs","jobsid");
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(	2960685,
						-1,
						creerPolice_GEN("Trebuchet MS",	-11,	0),
						3);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
				1,
				11842740,
				3421236,
				-1,
				4,4,
				1,
				1));
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			// The animation duration is 300, used together with animation type 2 set above.
			super.setDureeAnimation(300);
			
			this.activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}


	/**
	 * The tab control holds the customer edit fields. Each inner field class comes with a public
	 * instance field that is created when the tab object is created.
	 */
	class GWDTAB_Job extends WDOnglet
	{

		/**
		 * Entry field for the account reference, bound to jobs.cust_accref and limited to 10
		 * characters by setTaille. It is first in the tab order, at 1, and the Name and Address 1
		 * to 3 fields follow it at 2 to 5.
		 */
		class GWDEDT_Cust_Accref extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The caption rectangle is 118 wide and the input starts at x 118, so caption and
				// input sit side by side. 118 + 116 = 234 matches the initial width set below.
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,116,21);
				super.setQuid(2544426587336872071l);
				super.setChecksum("848671383");
				super.setNom("EDT_Cust_Accref");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Account Ref");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Entry is limited to 10 characters, while the name and address fields allow 50.
				super.setTaille(10);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,57);
				super.setTailleInitiale(234,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_accref");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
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
				// With NullSiVide false, an empty entry is kept as an empty value rather than
				// turned into null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				// The inner frame is drawn from iStyle_Edt.png. The first array has nine entries,
				// one for each cell of a nine-part image, and the second array gives four margins
				// of 4.
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		/**
		 * Created when GWDTAB_Job is created. Its window link is only set once initialiserObjet
		 * runs.
		 */
		public GWDEDT_Cust_Accref mWD_EDT_Cust_Accref = new GWDEDT_Cust_Accref();


		class GWDEDT_Cust_Name extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				// 118 + 246 = 364, which is the initial width set below for this field.
				super.setRectCompPrincipal(118,2,246,21);
				super.setQuid(2544426587336937607l);
				super.setChecksum("848736919");
				super.setNom("EDT_Cust_Name");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Account Name");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Holds up to 50 characters, for the cust_name column.
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Each field sits 31 pixels below the one before it: y 57, 88, 119, 150 and 181.
				// An added field should keep that step.
				super.setPositionInitiale(6,88);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_name");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(2);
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
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEDT_Cust_Name mWD_EDT_Cust_Name = new GWDEDT_Cust_Name();


		class GWDEDT_Cust_Address_1 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				// 118 + 244 = 362, the initial width; the three address fields all share this
				// geometry.
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587337003143l);
				super.setChecksum("848802455");
				super.setNom("EDT_Cust_Address_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,119);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The three address fields differ only in their bound column, their vertical
				// position, their altitude and their tab number, each of which goes up by one step
				// per line.
				super.setLiaisonFichier("jobs","cust_address_1");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// The altitude rises 1 to 5 from top to bottom, in the same order as the tab
				// numbers.
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEDT_Cust_Address_1 mWD_EDT_Cust_Address_1 = new GWDEDT_Cust_Address_1();


		class GWDEDT_Cust_Address_2 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587337068679l);
				super.setChecksum("848867991");
				super.setNom("EDT_Cust_Address_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,150);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_address_2");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEDT_Cust_Address_2 mWD_EDT_Cust_Address_2 = new GWDEDT_Cust_Address_2();


		class GWDEDT_Cust_Address_3 extends WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587337134215l);
				super.setChecksum("848933527");
				super.setNom("EDT_Cust_Address_3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Address 3");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,181);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_address_3");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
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
				super.setStyleLibelle(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0),
							4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
					1,
					11842740,
					3421236,
					-1,
					4,4,
					1,
					1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
					new int[]{1,4,1,2,2,2,1,4,1},
					new int[]{4,4,4,4},
					16777215,
					1,
					5));
				super.setStyleAscenseur9Images(	15461355,
							15461355,
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
							"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
							0);
				super.setStyleSaisie(	2960685,
							creerPolice_GEN("Trebuchet MS",	-11,	0));
				
				this.activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}

		public GWDEDT_Cust_Address_3 mWD_EDT_Cust_Address_3 = new GWDEDT_Cust_Address_3();
		/**
		 * Town text field, bound to column cust_town of "jobs". The County, Postcode, Country and
		 * Contact fields follow the same pattern, so a layout change usually has to be repeated in
		 * all of them.
		 */
		class GWDEDT_Cust_Town extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Attaches the field to the enclosing window instance rather than to the tab, the
				// same as every other field here.
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The label takes 118 px and the input starts at x=118 and is 246 px wide: 118 +
				// 246 = 364, the width passed to setTailleInitiale.
				super.setRectLibelle(0, 2,118,21);
				super.setRectCompPrincipal(118, 2,246,21);
				super.setQuid(2544426587337199751L);
				super.setChecksum("848999063");
				super.setNom("EDT_Cust_Town");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Town");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Town, County, Country and Contact pass 50 here, while Postcode passes 10.
				super.setTaille(50);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				// Fields are stacked 31 px apart: 212, 243, 274, 305. Moving one field means
				// shifting the ones below it.
				super.setPositionInitiale(6,212);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binds the field to file "jobs", column "cust_town". A column rename in the data
				// file must be matched here.
				super.setLiaisonFichier("jobs","cust_town");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude and tab number both run 6 to 9 across Town, County, Postcode and
				// Country, so the tab order follows the vertical order.
				super.setAltitude(6);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(6);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				// Called before terminerInitialisation. The override below is empty, so no
				// listeners are registered for this field.
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		/**
		 * Built when the tab is constructed; it needs a live outer instance because the class is
		 * an inner class.
		 */
		public GWDEDT_Cust_Town mWD_EDT_Cust_Town=new GWDEDT_Cust_Town();
		class GWDEDT_Cust_County extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2,118,21);
				super.setRectCompPrincipal(118, 2,246,21);
				super.setQuid(2544426587337265287L);
				super.setChecksum("849064599");
				super.setNom("EDT_Cust_County");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("County");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				super.setPositionInitiale(6,243);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_county");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDEDT_Cust_County mWD_EDT_Cust_County=new GWDEDT_Cust_County();
		class GWDEDT_Cust_Postcode extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2,118,21);
				// Postcode is narrower: 118 + 116 = 234, matching setTailleInitiale(234,25).
				super.setRectCompPrincipal(118, 2,116,21);
				super.setQuid(2544426587337330823L);
				super.setChecksum("849130135");
				super.setNom("EDT_Cust_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Postcode");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// 10 here against 50 in the other text fields.
				super.setTaille(10);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				super.setPositionInitiale(6,274);
				super.setTailleInitiale(234,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_postcode");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDEDT_Cust_Postcode mWD_EDT_Cust_Postcode=new GWDEDT_Cust_Postcode();
		class GWDEDT_Cust_Country extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2,118,21);
				super.setRectCompPrincipal(118, 2,246,21);
				super.setQuid(2544426587337396359L);
				super.setChecksum("849195671");
				super.setNom("EDT_Cust_Country");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Country");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				super.setPositionInitiale(6,305);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","cust_country");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDEDT_Cust_Country mWD_EDT_Cust_Country=new GWDEDT_Cust_Country();
		/**
		 * "On hold" switch bound to column cust_on_hold. Its visible text comes from the single
		 * option below, not from the switch's own label.
		 */
		class GWDCBOX_Cust_On_Hold extends WDInterrupteur {
			/**
			 * The only option of the switch. It only sets text and style, and it has no window or
			 * binding of its own.
			 */
			class GWDCBOX_Cust_On_Hold_Option_0 extends WDCaseACocher {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("On hold");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,786444,786444);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
					super.terminerInitialisation();
				}
			}
			/**
			 * Created in a field initializer, so it already exists when initialiserSousObjets adds
			 * it.
			 */
			public GWDCBOX_Cust_On_Hold_Option_0 mWD_CBOX_Cust_On_Hold_Option_0=new GWDCBOX_Cust_On_Hold_Option_0();
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Cust_On_Hold_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// A 70 x 1 label area, consistent with setPresenceLibelle(false) further down. The
				// option text is what is shown.
				super.setRectLibelle(0, 0,70,1);
				// The inner area is inset by 1 px on each side: 1 + 68 + 1 = 70 wide and 1 + 26 +
				// 1 = 28 high, matching setTailleInitiale(70,28).
				super.setRectCompPrincipal(1, 1,68,26);
				super.setQuid(2544426587337461895L);
				super.setChecksum("849262575");
				super.setNom("CBOX_Cust_On_Hold");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("On hold");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				// Not navigable and numTab -1, so the switch is left out of the tab sequence. The
				// next field, Contact, uses tab number 10 while its altitude is 11.
				super.setNavigable(false);
				super.setEtatInitial(0);
				// Placed at x=124, the same x where the input boxes of the text fields start (6 +
				// 118). This lines it up with them, with no label column of its own.
				super.setPositionInitiale(124,336);
				super.setTailleInitiale(70,28);
				// Starts as "0", which is the value held until the bound record is loaded.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs","cust_on_hold");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				// The switch label is hidden. Re-enabling it would show "On hold" twice, once here
				// and once on the option.
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
				super.setStyleModeVista(64,1,1,2,true,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				// Sub-objects are set up after the switch itself is configured and before
				// terminerInitialisation, so the option is registered while initialisation is
				// still open.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDCBOX_Cust_On_Hold mWD_CBOX_Cust_On_Hold=new GWDCBOX_Cust_On_Hold();
		class GWDEDT_Cust_Contact extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2,118,21);
				super.setRectCompPrincipal(118, 2,246,21);
				super.setQuid(2544426587337592967L);
				super.setChecksum("849392279");
				super.setNom("EDT_Cust_Contact");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Account Contact");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true); 
				super.setEtatInitial(0);
				// Starts 34 px below the switch at 336: its 28 px height plus a 6 px gap.
				super.setPositionInitiale(6,370);
				super.setTailleInitiale(364,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Bound to column cust_contact of "jobs", although the label reads "Account
				// Contact".
				super.setLiaisonFichier("jobs","cust_contact");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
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
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS", -11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()  {
			}
		}
		public GWDEDT_Cust_Contact mWD_EDT_Cust_Contact=new GWDEDT_Cust_Contact();

        public GWDEDT_Cust_Phone mWD_EDT_Cust_Phone = new GWDEDT_Cust_Phone();

        class GWDEDT_Cust_Phone extends WDChampSaisieSimple {

            /**
             * Left empty, so the activerEcoute() call near the end of initialiserObjet registers
             * no event handling for this field.
             */
            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                // The base initialisation must run before any setter, since every following call
                // writes into state the base class prepares.
                super.initialiserObjet();
                // Binds the field to the enclosing window instance; it comes right after base
                // initialisation so later setters already have their owning window.
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                // The label occupies x 0 to 118 and the entry box starts at x 118, so the two
                // rectangles meet without overlap; together they span 118 + 246 = 364, matching
                // the initial width set below.
                super.setRectLibelle(0, 2, 118, 21);
                super.setRectCompPrincipal(118, 2, 246, 21);
                // The id and checksum differ per field and must stay paired with the field name;
                // copying a field block without changing them would give two fields the same
                // identity.
                super.setQuid(2544426587337658503l);
                super.setChecksum("849457815");
                super.setNom("EDT_Cust_Phone");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Phone");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                // Maximum length of 50 characters; it should not exceed the size of the bound
                // cust_phone item, or stored values may be cut.
                super.setTaille(50);
                super.setNavigable(true);
                super.setEtatInitial(0);
                // Vertical positions step by 31 from field to field (401, 432, 463, 494), which is
                // the 25-pixel height plus a 6-pixel gap; inserting a field means shifting the
                // ones after it.
                super.setPositionInitiale(6, 401);
                super.setTailleInitiale(364, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Binds the value to the cust_phone item of the jobs file, so reading or saving a
                // jobs record moves this text without extra code.
                super.setLiaisonFichier("jobs", "cust_phone");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                // 134217727 is 2^27 - 1 and is used on every field here as the "no upper limit"
                // size.
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                // Altitude and tab number both rise by one per field (12/11, 13/12, 14/13, 15/14),
                // so z-order and keyboard order follow the same top-to-bottom sequence.
                super.setAltitude(12);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setEllipse(0);
                super.setIndication("");
                super.setBoutonCalendrier(false);
                super.setNumTab(11);
                super.setModeAscenseur(2, 2);
                super.setDefilementHorizontal(true);
                super.setDefilementVertical(false);
                super.setSaisieObligatoire(false);
                super.setEffacementAutomatique(true);
                super.setFinSaisieAutomatique(false);
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                // Empty input is stored as an empty string rather than null, so code reading
                // cust_phone sees "" for a blank field.
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                // The inner frame is drawn from a nine-slice image at an absolute build-machine
                // path; the file has to exist at that path wherever the frame is loaded, or the
                // field is drawn without it.
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                // Called after all properties are set, so any listener attached here would see the
                // final configuration.
                activerEcoute();
                // Must be the last step; setters called after it are not part of the initial state
                // the field is created with.
                super.terminerInitialisation();
            }
        }


        public GWDEDT_Cust_Fax mWD_EDT_Cust_Fax = new GWDEDT_Cust_Fax();

        class GWDEDT_Cust_Fax extends WDChampSaisieSimple {

            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 118, 21);
                // Entry box 246 wide from x 118 gives the same 364 total width as the phone field,
                // so both right edges line up.
                super.setRectCompPrincipal(118, 2, 246, 21);
                super.setQuid(2544426587337724039l);
                super.setChecksum("849523351");
                super.setNom("EDT_Cust_Fax");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Fax");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(50);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(6, 432);
                super.setTailleInitiale(364, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound to cust_fax of the jobs file; same 50-character limit as the phone field.
                super.setLiaisonFichier("jobs", "cust_fax");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(13);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                activerEcoute();
                super.terminerInitialisation();
            }
        }


        public GWDEDT_Cust_Email mWD_EDT_Cust_Email = new GWDEDT_Cust_Email();

        class GWDEDT_Cust_Email extends WDChampSaisieSimple {

            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 118, 21);
                // Wider entry box: 118 + 334 = 452, the initial width below, to fit the
                // 128-character limit.
                super.setRectCompPrincipal(118, 2, 334, 21);
                super.setQuid(2544426587337789575l);
                super.setChecksum("849588887");
                super.setNom("EDT_Cust_Email");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Email");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(128);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(6, 463);
                super.setTailleInitiale(452, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound to cust_email of the jobs file.
                super.setLiaisonFichier("jobs", "cust_email");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(14);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                activerEcoute();
                super.terminerInitialisation();
            }
        }


        public GWDEDT_Cust_Identity mWD_EDT_Cust_Identity = new GWDEDT_Cust_Identity();

        class GWDEDT_Cust_Identity extends WDChampSaisieSimple {

            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                super.setRectLibelle(0, 2, 118, 21);
                // Narrower box: 118 + 126 = 244 matches the initial width, sized for the
                // 20-character limit.
                super.setRectCompPrincipal(118, 2, 126, 21);
                super.setQuid(2544426587337855111l);
                super.setChecksum("849654423");
                super.setNom("EDT_Cust_Identity");
                super.setType(20001);
                super.setBulle("");
                super.setLibelle("Identity");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setDndCible(0);
                super.setDndSource(0);
                super.setTaille(20);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(6, 494);
                super.setTailleInitiale(244, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setMotDePasse(false);
                // Bound to cust_identity of the jobs file.
                super.setLiaisonFichier("jobs", "cust_identity");
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU("0"));
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(15);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
                super.setLettreAppel(65535);
                super.setSelectionEnAffichage(true);
                super.setNullSiVide(false);
                super.setPersistant(false);
                super.setMasqueAffichage(new WDChaineU(""));
                super.setRetraitGauche(2);
                super.setMiseABlancSiZero(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                activerEcoute();
                super.terminerInitialisation();
            }
        }


        public GWDCOMBO_Accref mWD_COMBO_Accref = new GWDCOMBO_Accref();

        /**
         * Read-only combo whose list comes straight from the account file while its selected value
         * is saved into jobs.accref.
         */
        class GWDCOMBO_Accref extends WDComboFichierAccesDirect {

            @Override
            public void activerEcoute() {}

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
                // The label here is only 45 wide, and 45 + 120 = 165 gives the initial width.
                super.setRectLibelle(0, 2, 45, 21);
                super.setRectCompPrincipal(45, 2, 120, 21);
                super.setQuid(2544426587336806535l);
                super.setChecksum("849507568");
                super.setNom("COMBO_Accref");
                super.setType(10002);
                super.setBulle("");
                super.setLibelle("Master");
                super.setMenuContextuelSysteme();
                super.setNote("");
                super.setCurseurSouris(0);
                super.setMasqueSaisie(new WDChaineU(""));
                // Size 0 together with no free text entry further down means the value can only be
                // one of the listed account references.
                super.setTaille(0);
                // Not navigable and tab number -1, so the keyboard never stops on this combo; it
                // is reached only with the mouse or from code.
                super.setNavigable(false);
                super.setEtatInitial(0);
                // Placed near the top of the tab at (255, 57), away from the stacked contact
                // fields, so its altitude of 16 does not fix its visual position.
                super.setPositionInitiale(255, 57);
                super.setTailleInitiale(165, 25);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setLiaisonFichier("jobs", "accref");
                // Filled from the account file, using accref both as the shown text and as the
                // stored value; the stored value must match the jobs.accref binding for the
                // current record to show as selected.
                super.setSourceRemplissage("account", "accref", "accref", "accref", true, "");
                super.setContenuInitial("");
                // Entries are left unsorted, so they appear in the order the account source
                // returns them.
                super.setTriee(false);
                super.setTailleMin(0, 0);
                super.setTailleMax(134217727, 134217727);
                super.setVisibleInitial(true);
                super.setAltitude(16);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
                super.setNumTab(-1);
                super.setAvecSaisie(false);
                super.setSaisieAssistee(false);
                super.setDefilementHorizontal(false);
                super.setSaisieObligatoire(false);
                super.setLettreAppel(65535);
                super.setNullSiVide(false);
                // The display value is returned when the combo is read from code; because display
                // and stored item are both accref here, the two give the same result.
                super.setRetourneValeurProgrammation(false);
                super.setPersistant(false);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.00, 0), 4);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, 0xffffffff, 4, 4, 1, 1));
                // The combo frame keeps 24 pixels on the right, against 4 for the edit fields,
                // leaving room for the drop-down button.
                super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Combo.png", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 24, 4, 4}, 16777215, 1, 5));
                super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
                super.setStyleElement(2960685, 0xffffff, creerPolice_GEN("Trebuchet MS", -11.00, 0), 15);
                super.setStyleSelection(0xffffff, 14983806, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                super.setStyleTexteSaisie(2960685, 0xffffff, creerPolice_GEN("Trebuchet MS", -11.00, 0));
                super.setStyleBouton(1, 2960685, 0xffffffff, 11842740, 3421236, 4, 4);
                activerEcoute();
                super.terminerInitialisation();
            }
        }

		/**
		 * This is the "Check" button that fills the address fields from the postcode through two
		 * web lookups.
		 */
		class GWDBTN_pcde extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setQuid(2547078793831243214L);
				super.setChecksum("613871513");
				super.setNom("BTN_pcde");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Check");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(246,274);
				super.setTailleInitiale(80,24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(17);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0,0);
				super.setBoutonOnOff(false);
				super.setDessinLisereFocus(true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,1);
				super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12566463,4,4,1,1));
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",1,0,1,6);
				// This registers the click listener before initialisation is finished. Without it,
				// the click handler below would never run.
				activerEcoute();
				super.terminerInitialisation();
			}
			// Looks up the postcode on Nominatim, then reverse-geocodes its coordinates to fill the address fields
			@Override
			public void clicSurBoutonGauche()
			{
				// The base click handling runs before the lookup starts.
				super.clicSurBoutonGauche();
				WDObjet url = new WDChaineA();
				WDObjet postcode = new WDChaineA();
				WDObjet reponse = new WDChaineA();
				WDObjet latitude = new WDChaineA();
				WDObjet longitude = new WDChaineA();
				WDObjet index = new WDEntier();
				WDObjet fin = new WDEntier();

				url.setValeur("");
				// The trimmed postcode is copied from the field, and every later step uses this
				// copy.
				postcode.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(mWD_EDT_Cust_Postcode));
				reponse.setValeur("");
				latitude.setValeur("");
				longitude.setValeur("");
				index.setValeur(0);
				fin.setValeur(0);

				// The postcode is trimmed at both ends first, so this test needs a space inside
				// it, such as between the two halves of "AB1 2CD". A postcode typed with no inner
				// space does nothing and shows no message. The position calls here are treated as
				// returning 0 when the text is not found.
				if (fr.pcsoft.wdjava.api.WDAPIChaine.position(postcode,new WDChaineU(" ")).opDiff(0))
				{
					url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(java.net.URLEncoder.encode(postcode.getString(), java.nio.charset.StandardCharsets.UTF_8)).opPlus("&format=xml&polygon=1&addressdetails=1"));
					if (fr.pcsoft.wdjava.api.WDAPIHttp.HTTPRequete(url.getString()).getBoolean())
					{
						reponse.setValeur(fr.pcsoft.wdjava.api.WDAPIHttp.HTTPDonneResultat(2));
						if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(reponse).opDiff(""))
						{
							// Only the first "lat='" in the response is used, so when the search
							// returns several places, the first one wins.
							index.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(reponse,new WDChaineU("lat='")));
							if (index.opSup(0))
							{
								// This skips the five characters of "lat='" so the index points at
								// the first character of the value. For example, a match at 40
								// gives a start of 45; a closing quote at 54 gives a length of 54
								// - 45 = 9.
								index.setValeur(index.opPlus(5));
								// The closing quote is searched from the start of the value, so it
								// cannot match the quote inside "lat='" itself.
								fin.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(reponse,new WDChaineU("'"),index.getInt()));
								if (fin.opSup(0))
								{
									latitude.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(reponse,index.getInt(),fin.opMoins(index).getInt()));
								}
							}
							// The same index and fin variables are reused for the longitude, so
							// the latitude's positions are overwritten here.
							index.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(reponse,new WDChaineU("lon='")));
							if (index.opSup(0))
							{
								// This skips the five characters of "lon='", as for the latitude.
								index.setValeur(index.opPlus(5));
								fin.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(reponse,new WDChaineU("'"),index.getInt()));
								if (fin.opSup(0))
								{
									longitude.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(reponse,index.getInt(),fin.opMoins(index).getInt()));
									// The reverse lookup is built and sent only inside the branch
									// where a longitude was extracted. The latitude is inserted as
									// it stands at this point.
									url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(latitude).opPlus("&lon=").opPlus(longitude).opPlus("&zoom=17&addressdetails=1"));
									if (fr.pcsoft.wdjava.api.WDAPIHttp.HTTPRequete(url.getString()).getBoolean())
									{
										// The second response replaces the first one in the same
										// variable, so the search result is no longer available
										// after this.
										reponse.setValeur(fr.pcsoft.wdjava.api.WDAPIHttp.HTTPDonneResultat(2));
										if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(reponse).opDiff(""))
										{
											// Each address part is upper-cased before it is
											// stored. Only these five fields are written; the
											// postcode field keeps what the user typed.
											mWD_EDT_Cust_Address_2.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"road",1,16)));
											mWD_EDT_Cust_Address_3.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"suburb",1,16)));
											mWD_EDT_Cust_Town.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"city",1,16)));
											mWD_EDT_Cust_County.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"county",1,16)));
											mWD_EDT_Cust_Country.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"country",1,16)));
										}
									}
								}
							}
						}
						else
						{
							// This message appears only when the first lookup returns blank text.
							// A failed request, a missing coordinate or an empty reverse response
							// leaves the fields unchanged without any message.
							fr.pcsoft.wdjava.api.WDAPIDialogue.info("Check Postcode");
						}
					}
				}
			}
			@Override
			public void activerEcoute()
			{
				// Only clicks are listened for, so the lookup starts from clicSurBoutonGauche and
				// from nothing else.
				super.activerEcouteurClic();
			}
		}
		/**
		 * A single instance is created with the tab page, and the button refers to the address
		 * fields of that same page.
		 */
		public	GWDBTN_pcde		mWD_BTN_pcde = new GWDBTN_pcde();

		/**
		 * This is the invoice number entry. It is bound to the invoice_number column of jobs.
		 */
		class GWDEDT_Invoice_Number extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,84,21);
				super.setQuid(2544426587340542087L);
				super.setChecksum("852387860");
				super.setNom("EDT_Invoice_Number");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Invoice Number");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(464,59);
				super.setTailleInitiale(202,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","invoice_number");
				super.setTypeSaisie(1);
				// The mask allows at most ten digits.
				super.setMasqueSaisie(new WDChaineU("9999999999"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(18);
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
				// An empty entry is kept as a value, not turned into null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				// A zero value is shown as blank instead of "0".
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public	GWDEDT_Invoice_Number		mWD_EDT_Invoice_Number = new GWDEDT_Invoice_Number();

		/**
		 * This is the "Invoice paid" switch, bound to the invoiced column of jobs. It has a single
		 * checkbox option.
		 */
		class GWDCBOX_Invoiced extends WDInterrupteur
		{
			class GWDCBOX_Invoiced_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Invoice Paid");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,786444,786444);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.terminerInitialisation();
				}
			}
			/**
			 * The option must exist before initialiserSousObjets adds it to the switch.
			 */
			public	GWDCBOX_Invoiced_Option_0		mWD_CBOX_Invoiced_Option_0 = new GWDCBOX_Invoiced_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The option is added before positionnerOptions so that it is included when the
				// options are laid out.
				super.ajouterOption(mWD_CBOX_Invoiced_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,0,104,1);
				super.setRectCompPrincipal(1,1,102,26);
				super.setQuid(2544426587340411015L);
				super.setChecksum("852211695");
				super.setNom("CBOX_Invoiced");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Invoice paid");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(582,90);
				super.setTailleInitiale(104,28);
				// It starts unchecked until a record is loaded into it.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs","invoiced");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(19);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				// A tab number of -1, together with navigation turned off, keeps this switch out
				// of the tab order.
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,1,true,true,false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
				super.setStyleModeVista(64,1,1,2,true,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				// The sub-options are set up after the switch's own properties and before
				// terminerInitialisation, so the option is in place when initialisation finishes.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public	GWDCBOX_Invoiced		mWD_CBOX_Invoiced = new GWDCBOX_Invoiced();

		/**
		 * This is the "Ok to delete" switch, bound to the ok_to_delete column of jobs. It is built
		 * the same way as the invoiced switch.
		 */
		class GWDCBOX_OK_to_delete extends WDInterrupteur
		{
			class GWDCBOX_OK_to_delete_Option_0 extends WDCaseACocher
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Ok to delete");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,2960685,16777215,786444,786444);
					super.setStyleLibelleOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.setStyleLibelleSousOption(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
					super.terminerInitialisation();
				}
			}
			public	GWDCBOX_OK_to_delete_Option_0		mWD_CBOX_OK_to_delete_Option_0 = new GWDCBOX_OK_to_delete_Option_0();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The option is added before positionnerOptions so that it is included when the
				// options are laid out.
				super.ajouterOption(mWD_CBOX_OK_to_delete_Option_0);
				positionnerOptions();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,0,95,1);
				super.setRectCompPrincipal(1,1,93,26);
				super.setQuid(2544426587340607623L);
				super.setChecksum("852408303");
				super.setNom("CBOX_OK_to_delete");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Ok to delete");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(582,124);
				super.setTailleInitiale(95,28);
				// It starts unchecked until a record is loaded into it.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs","ok_to_delete");
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false,1,true,true,false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11d,0),-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",6);
				super.setStyleModeVista(64,1,1,2,true,16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
				activerEcoute();
				// As with the invoiced switch, the option is attached before initialisation
				// finishes.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public	GWDCBOX_OK_to_delete		mWD_CBOX_OK_to_delete = new GWDCBOX_OK_to_delete();

		/**
		 * Account pane of the tab. It owns no controls of its own and attaches the enclosing tab's
		 * fields as its children.
		 */
		class GWDTAB_Job_Volet1 extends WDVoletOnglet
		{
			/**
			 * Each child is initialised before it is attached, so the pane always receives a fully
			 * configured control. The string key given to ajouterFils is the name the child is
			 * registered under. A key that differs from the one the child is looked up by leaves
			 * that child unreachable by name. Adding a control to this pane takes both a field on
			 * the tab and a pair of lines here.
			 */
			@Override
			public void initialiserSousObjets()
			{
				// The base pane sets up its own children first, and the tab's controls are
				// appended after them.
				super.initialiserSousObjets();
				
				mWD_EDT_Cust_Accref.initialiserObjet();
				super.ajouterFils("EDT_Cust_Accref", mWD_EDT_Cust_Accref);
		
				mWD_EDT_Cust_Name.initialiserObjet();
				super.ajouterFils("EDT_Cust_Name", mWD_EDT_Cust_Name);
		
				mWD_EDT_Cust_Address_1.initialiserObjet();
				super.ajouterFils("EDT_Cust_Address_1", mWD_EDT_Cust_Address_1);
		
				mWD_EDT_Cust_Address_2.initialiserObjet();
				super.ajouterFils("EDT_Cust_Address_2", mWD_EDT_Cust_Address_2);
		
				mWD_EDT_Cust_Address_3.initialiserObjet();
				super.ajouterFils("EDT_Cust_Address_3", mWD_EDT_Cust_Address_3);
		
				mWD_EDT_Cust_Town.initialiserObjet();
				super.ajouterFils("EDT_Cust_Town", mWD_EDT_Cust_Town);
		
				mWD_EDT_Cust_County.initialiserObjet();
				super.ajouterFils("EDT_Cust_County", mWD_EDT_Cust_County);
		
				mWD_EDT_Cust_Postcode.initialiserObjet();
				super.ajouterFils("EDT_Cust_Postcode", mWD_EDT_Cust_Postcode);
		
				mWD_EDT_Cust_Country.initialiserObjet();
				super.ajouterFils("EDT_Cust_Country", mWD_EDT_Cust_Country);
		
				mWD_CBOX_Cust_On_Hold.initialiserObjet();
				super.ajouterFils("CBOX_Cust_On_Hold", mWD_CBOX_Cust_On_Hold);
		
				mWD_EDT_Cust_Contact.initialiserObjet();
				super.ajouterFils("EDT_Cust_Contact", mWD_EDT_Cust_Contact);
		
				mWD_EDT_Cust_Phone.initialiserObjet();
				super.ajouterFils("EDT_Cust_Phone", mWD_EDT_Cust_Phone);
		
				mWD_EDT_Cust_Fax.initialiserObjet();
				super.ajouterFils("EDT_Cust_Fax", mWD_EDT_Cust_Fax);
		
				mWD_EDT_Cust_Email.initialiserObjet();
				super.ajouterFils("EDT_Cust_Email", mWD_EDT_Cust_Email);
		
				mWD_EDT_Cust_Identity.initialiserObjet();
				super.ajouterFils("EDT_Cust_Identity", mWD_EDT_Cust_Identity);
		
				mWD_COMBO_Accref.initialiserObjet();
				super.ajouterFils("COMBO_Accref", mWD_COMBO_Accref);
		
				mWD_BTN_pcde.initialiserObjet();
				super.ajouterFils("BTN_pcde", mWD_BTN_pcde);
		
				mWD_EDT_Invoice_Number.initialiserObjet();
				super.ajouterFils("EDT_Invoice_Number", mWD_EDT_Invoice_Number);
		
				mWD_CBOX_Invoiced.initialiserObjet();
				super.ajouterFils("CBOX_Invoiced", mWD_CBOX_Invoiced);
		
				mWD_CBOX_OK_to_delete.initialiserObjet();
				super.ajouterFils("CBOX_OK_to_delete", mWD_CBOX_OK_to_delete);
		
			};

			/**
			 * The order matters. The base object is set up first, then the pane is tied to the
			 * enclosing tab, then its children are built, and only then is initialisation closed.
			 * Calling terminerInitialisation before initialiserSousObjets would close the pane
			 * with no children attached.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Binds this pane to the outer GWDTAB_Job instance rather than to a new tab, so
				// the pane and the fields it attaches belong to the same tab object.
				super.setOnglet(GWDTAB_Job.this.getWDOngletThis());
				
				super.setLibelle("Account");
				
				super.setEtatInitial(0);
			
				super.setVisibleInitial(true);
				super.setImage("");
				
				initialiserSousObjets();
				
				super.terminerInitialisation();
			}
		};
		
		/**
		 * Account
		 */
		public GWDTAB_Job_Volet1 mWD_TAB_Job_Volet1 = new GWDTAB_Job_Volet1();
		/**
		 * The four Collect controls below are declared on the tab but are not attached by the
		 * Account pane's initialiserSousObjets.
		 */
		class GWDEDT_Collect_Name extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The label and input rectangles sit side by side. The label is 0 to 118, and the
				// input starts at 118 and is 244 wide. Together they are 118 + 244 = 362 wide,
				// matching the width in setTailleInitiale. Change them together.
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				
				super.setQuid(2544426587337920647L);
				super.setChecksum("849719959");
				super.setNom("EDT_Collect_Name");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Name");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
			
				super.setEtatInitial(0);
			
				// The four Collect fields are stacked 31 apart at y = 38, 69, 100 and 131, all at
				// x = 6. With a height of 25, that leaves a gap of 6 between them.
				super.setPositionInitiale(6,38);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				
				// Binds the value to the collect_name item of the jobs file. The item name must
				// match the data file, or the binding has nothing to read or write.
				super.setLiaisonFichier("jobs","collect_name");
			
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order follows the on-screen order from top to bottom: Name 1, Address 1
				// gives 2, Address 2 gives 3, Address 3 gives 4. Renumber these when moving a
				// field.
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
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
			
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				
				// Called before terminerInitialisation, so any listeners would be in place once
				// the control is finished. The override here is empty, so none are registered.
				activerEcoute();
				
				super.terminerInitialisation();
			}

			/**
			 * Intentionally empty, so this control reacts to no events of its own.
			 */
			@Override
			public void activerEcoute()
			{
			};
		}
		public GWDEDT_Collect_Name mWD_EDT_Collect_Name = new GWDEDT_Collect_Name();
		/**
		 * Declared before Collect_Address_1 in this file, but it is positioned, tab-ordered and
		 * bound as the second address line.
		 */
		class GWDEDT_Collect_Address_2 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				
				super.setQuid(2544426587338051719L);
				super.setChecksum("849851031");
				super.setNom("EDT_Collect_Address_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Address 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
			
				super.setEtatInitial(0);
			
				super.setPositionInitiale(6,100);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				
				// Bound to the collect_address_2 item of the jobs file.
				super.setLiaisonFichier("jobs","collect_address_2");
			
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude here is 2, while Collect_Address_1 has 3, so the z-order of these two
				// does not follow their top-to-bottom order. Tab order and position do follow it.
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
			
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				
				activerEcoute();
				
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			};
		}
		public GWDEDT_Collect_Address_2 mWD_EDT_Collect_Address_2 = new GWDEDT_Collect_Address_2();
		class GWDEDT_Collect_Address_1 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				
				super.setQuid(2544426587337986183L);
				super.setChecksum("849785495");
				super.setNom("EDT_Collect_Address_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Address 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
			
				super.setEtatInitial(0);
			
				super.setPositionInitiale(6,69);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				
				// Bound to the collect_address_1 item of the jobs file.
				super.setLiaisonFichier("jobs","collect_address_1");
			
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(2);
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
			
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				
				activerEcoute();
				
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			};
		}
		public GWDEDT_Collect_Address_1 mWD_EDT_Collect_Address_1 = new GWDEDT_Collect_Address_1();
		/**
		 * The control name is EDT_Collection_Address_3 and the bound item is collection_address_3,
		 * whereas the other three use the collect_ prefix. Code that refers to this control or
		 * item must use these exact names.
		 */
		class GWDEDT_Collection_Address_3 extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				
				super.setQuid(2544426587338117255L);
				super.setChecksum("849916567");
				super.setNom("EDT_Collection_Address_3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Address 3");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
			
				super.setEtatInitial(0);
			
				super.setPositionInitiale(6,131);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				
				// The item name is collection_address_3, not collect_address_3. It must match the
				// item as it exists in the jobs file.
				super.setLiaisonFichier("jobs","collection_address_3");
			
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// The last of the four Collect fields in tab order.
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
			
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
			
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
			
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},0xffffff,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				
				activerEcoute();
				
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			};
		}
		/**
		 * Fields are created in declaration order when the tab is constructed, so every control
		 * exists before any initialiserObjet call reaches it.
		 */
		public GWDEDT_Collection_Address_3 mWD_EDT_Collection_Address_3 = new GWDEDT_Collection_Address_3();
		/**
		 * Edit control for the collection town, bound to the jobs file. The other five controls
		 * follow the same setup pattern and differ only in name, binding, size, position, tab
		 * order, altitude and mask.
		 */
		class GWDEDT_Collection_Town extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				// The base initialisation runs first. Every setter below overwrites a default it
				// may have set, so moving this call later would undo them.
				super.initialiserObjet();
				// Links the control to the enclosing window before any geometry or style is
				// applied, because those settings belong to the window's layout.
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The label takes x 0 to 118, and the input area starts at x 118 with width 244.
				// Together they span 362 pixels, which matches the initial width set below. Keep
				// the two in step when resizing.
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338182791L);
				super.setChecksum("849982103");
				super.setNom("EDT_Collection_Town");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Town");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Maximum length of the entered text. The postcode control uses 10 instead of 50.
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				// The controls are stacked at x 6, each 31 pixels below the previous one (town
				// 162, county 193, postcode 224), except country, which sits 27 below postcode at
				// 251. Moving one control means checking the others for overlap.
				super.setPositionInitiale(6,162);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binds the control to column collection_town of file jobs. The column name must
				// match the data file exactly, or the value will not load or save.
				super.setLiaisonFichier("jobs","collection_town");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
				super.setTailleMin(0,0);
				// Both limits are 134217727, which is 2^27 - 1. In effect the control has no upper
				// size limit.
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude and tab number do not follow the same order. Here town is altitude 5
				// and tab 5, but county and postcode have swapped altitudes (7 and 6) against tabs
				// (6 and 7). Keyboard order therefore follows tab numbers, not stacking.
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order across the tab is town 5, county 6, postcode 7, country 8, contact 9,
				// phone 10. This matches the vertical layout even though the declaration order
				// does not.
				super.setNumTab(5);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				// With this false, an empty field is not turned into null. An untouched field
				// stays an empty string in the bound column.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				// The inner frame and scrollbar images are loaded from absolute Windows paths. On
				// a machine without those files, the look depends on how the frame factory handles
				// a missing image.
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				// Listener hookup happens after every property is set and before
				// terminerInitialisation, so any handler added to activerEcoute would see a fully
				// configured control.
				activerEcoute();
				// Must stay the last call. Every setting has to be in place before initialisation
				// is finished.
				super.terminerInitialisation();
			}

			/**
			 * No events are handled for this control, so the override is left empty.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}
		/**
		 * Creating the instance here, in a field initialiser, means it is built together with the
		 * tab object.
		 */
		public GWDEDT_Collection_Town mWD_EDT_Collection_Town = new GWDEDT_Collection_Town();
		/**
		 * Postcode control. It is narrower than the others, with a 109-pixel input area (118 + 109
		 * = 227 initial width) and a maximum length of 10.
		 */
		class GWDEDT_Collection_Postcode extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				// The input width of 109 plus the 118-pixel label gives the 227 set as the initial
				// width.
				super.setRectCompPrincipal(118,2,109,21);
				super.setQuid(2544426587338313863L);
				super.setChecksum("850113175");
				super.setNom("EDT_Collection_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Postcode");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(10);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,224);
				super.setTailleInitiale(227,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_postcode");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				// Altitude 6 places this control below county (7) in stacking, even though it
				// comes after county in tab order (7 after 6).
				super.setAltitude(6);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Collection_Postcode mWD_EDT_Collection_Postcode = new GWDEDT_Collection_Postcode();
		/**
		 * County control. It sits between town and postcode on screen and in tab order, but its
		 * altitude is 7, above postcode's 6.
		 */
		class GWDEDT_Collection_County extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338248327L);
				super.setChecksum("850047639");
				super.setNom("EDT_Collection_County");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection County");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,193);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_county");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(6);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Collection_County mWD_EDT_Collection_County = new GWDEDT_Collection_County();
		/**
		 * Country control. It is placed 27 pixels below postcode instead of the usual 31, which
		 * leaves less vertical gap above it.
		 */
		class GWDEDT_Collection_Country extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338379399L);
				super.setChecksum("850178711");
				super.setNom("EDT_Collection_Country");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Country");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,251);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_country");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Collection_Country mWD_EDT_Collection_Country = new GWDEDT_Collection_Country();
		/**
		 * Contact control, bound to collection_contact. It is 31 pixels below country, with tab
		 * number 9.
		 */
		class GWDEDT_Collection_Contact extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338444935L);
				super.setChecksum("850244247");
				super.setNom("EDT_Collection_Contact");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Contact");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,282);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_contact");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("2"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Collection_Contact mWD_EDT_Collection_Contact = new GWDEDT_Collection_Contact();
		/**
		 * Phone control. It is the only one of the six with input mask "0" rather than "2".
		 * Copying another control's setup onto it would change that mask.
		 */
		class GWDEDT_Collection_Phone extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0,2,118,21);
				super.setRectCompPrincipal(118,2,244,21);
				super.setQuid(2544426587338510471L);
				super.setChecksum("850309783");
				super.setNom("EDT_Collection_Phone");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Collection Phone");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50); // 000032h
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(6,313);
				super.setTailleInitiale(362,25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs","collection_phone");
				super.setTypeSaisie(0);
				// Differs from the "2" mask used by the other five controls. Keep it when copying
				// settings between these controls.
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(10);
				super.setModeAscenseur(2,2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535); // 0000FFFFh
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},16777215,1,5));
				super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
				super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}

		}
		/**
		 * Last control on the tab. It has the highest tab number (10) and the highest altitude
		 * (10).
		 */
		public GWDEDT_Collection_Phone mWD_EDT_Collection_Phone = new GWDEDT_Collection_Phone();
		class GWDEDT_Collection_Fax extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				// The base initialisation runs first so that every setter below overrides a
				// default rather than being reset by it.
				super.initialiserObjet();
				// Attaches the field to the enclosing window before any geometry or style is
				// applied.
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The label occupies x 0 to 118 and the input area starts at x 118 and is 244
				// wide. 118 + 244 = 362, which matches the width given to setTailleInitiale below.
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338576007L);
				this.setChecksum("850375319");
				this.setNom("EDT_Collection_Fax");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Fax");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				// Maximum input length in characters. It differs per field: 50 here, 128 for
				// email, 50 for description, 30 for reference and 50 for remarks. Keep it no
				// larger than the bound column.
				this.setTaille(50);
				this.setNavigable(true);
				this.setEtatInitial(0);
				// Fields are stacked 31 pixels apart: y is 344, 375, 406, 437 and 468. Each field
				// is 25 high, which leaves a 6-pixel gap. Moving one field means shifting the
				// others to keep this spacing.
				this.setPositionInitiale(6, 344);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				// Binds the field to column "collection_fax" of file "jobs". Renaming either
				// string without changing the data file breaks reading and saving of this value.
				this.setLiaisonFichier("jobs", "collection_fax");
				this.setTypeSaisie(0);
				// The input mask is "0" here and on the email and reference fields, and "2" on
				// description and remarks. The choice is per field, so copying settings between
				// fields changes how input is masked.
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				// 134217727 is 2^27 − 1, used as the upper bound in both dimensions so that
				// resizing is effectively unlimited.
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				// Altitude and tab number both run 11 to 15 in top-to-bottom order. Keyboard
				// navigation therefore follows the visual order; keep the two in step when
				// reordering.
				this.setAltitude(11);
				// The first value is 0 and the other four are 1000, the same on all five fields.
				// Changing one field alone makes it resize differently from its neighbours.
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(11);
				this.setModeAscenseur(2, 2);
				this.setDefilementHorizontal(true);
				this.setDefilementVertical(false);
				this.setSaisieObligatoire(false);
				this.setEffacementAutomatique(true);
				this.setFinSaisieAutomatique(false);
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				// An empty entry is stored as an empty value rather than as null.
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				// These are absolute template paths on the build machine. If the files are not
				// present at run time, the inner frame cannot load its image.
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				// Must come before terminerInitialisation so that listeners are registered while
				// the field is still being set up. The override below is empty, so no events are
				// hooked here.
				activerEcoute();
				// Ends initialisation. Property setters called after this point act on a field
				// that is already live, not on its initial state.
				this.terminerInitialisation();
			}
			/**
			 * Left empty: this field reacts to no events of its own.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Created at construction time, so initialiserObjet must still be called before the field
		 * is used. The same holds for the other four fields below.
		 */
		public GWDEDT_Collection_Fax mWD_EDT_Collection_Fax = new GWDEDT_Collection_Fax();
		/**
		 * Same layout and style as the fax field, but bound to "collection_email" with a length of
		 * 128.
		 */
		class GWDEDT_Collection_Email extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338641543L);
				this.setChecksum("850440855");
				this.setNom("EDT_Collection_Email");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Email");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(128);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 375);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setLiaisonFichier("jobs", "collection_email");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(12);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				this.setEllipse(0);
				this.setIndication("");
				this.setBoutonCalendrier(false);
				this.setNumTab(12);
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
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Collection_Email mWD_EDT_Collection_Email = new GWDEDT_Collection_Email();
		/**
		 * Bound to "collection_description"; it uses input mask "2".
		 */
		class GWDEDT_Collection_Description extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338707079L);
				this.setChecksum("850506391");
				this.setNom("EDT_Collection_Description");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Description");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(50);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 406);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setLiaisonFichier("jobs", "collection_description");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("2"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(13);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Collection_Description mWD_EDT_Collection_Description = new GWDEDT_Collection_Description();
		/**
		 * Bound to "collection_reference" and has the shortest length, 30.
		 */
		class GWDEDT_Collection_Reference extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338772615L);
				this.setChecksum("850571927");
				this.setNom("EDT_Collection_Reference");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Reference");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(30);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 437);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setLiaisonFichier("jobs", "collection_reference");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("0"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(14);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Collection_Reference mWD_EDT_Collection_Reference = new GWDEDT_Collection_Reference();
		/**
		 * Bound to "collection_remarks" and is the last field in both position and tab order, at
		 * 15. It uses input mask "2".
		 */
		class GWDEDT_Collection_Remarks extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 244, 21);
				this.setQuid(2544426587338838151L);
				this.setChecksum("850637463");
				this.setNom("EDT_Collection_Remarks");
				this.setType(20001);
				this.setBulle("");
				this.setLibelle("Collection Remarks");
				this.setMenuContextuelSysteme();
				this.setNote("");
				this.setCurseurSouris(0);
				this.setDndCible(0);
				this.setDndSource(0);
				this.setTaille(50);
				this.setNavigable(true);
				this.setEtatInitial(0);
				this.setPositionInitiale(6, 468);
				this.setTailleInitiale(362, 25);
				this.setValeurInitiale("");
				this.setPlan(0);
				this.setCadrageHorizontal(0);
				this.setMotDePasse(false);
				this.setLiaisonFichier("jobs", "collection_remarks");
				this.setTypeSaisie(0);
				this.setMasqueSaisie(new WDChaineU("2"));
				this.setTailleMin(0, 0);
				this.setTailleMax(134217727, 134217727);
				this.setVisibleInitial(true);
				this.setAltitude(15);
				this.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				this.setLettreAppel(65535);
				this.setSelectionEnAffichage(true);
				this.setNullSiVide(false);
				this.setPersistant(false);
				this.setMasqueAffichage(new WDChaineU(""));
				this.setRetraitGauche(2);
				this.setMiseABlancSiZero(false);
				this.setPresenceLibelle(true);
				this.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				this.setCadreInterne(WDCadreFactory.creerCadre_GEN(
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", 
					new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1} , 
					new int[] {4, 4, 4, 4} , 
					16777215, 1, 5));
				this.setStyleAscenseur9Images(15461355, 15461355, 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", 
					"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 
					0);
				this.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				this.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDEDT_Collection_Remarks mWD_EDT_Collection_Remarks = new GWDEDT_Collection_Remarks();
	class GWDEDT_Collection_Date extends WDChampSaisieSimple
   	{
         /**
          * Builds the calendar that appears when the field's calendar button is pressed;
          * setBoutonCalendrier(true) below turns that button on. The popup reuses the name
          * "EDT_Collection_Date" but has its own Quid.
          */
         public WDCalendrier creerChampCalendrierPopup()
   		{
   			return new WDCalendrier()
   			{
   				public void initialiserObjet()
   				{
   					super.initialiserObjet();
   					
   					// The popup takes its window from the outer form, so it belongs to the same
   					// window as the field that opens it.
   					super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   					
    				super.setQuid(2544426587322585051L);
   					super.setChecksum("834404893");
   					
    				super.setNom("EDT_Collection_Date");
   					super.setType(47);
   					super.setBulle("");
   					super.setLibelle("");
   					super.setMenuContextuelSysteme();
   					super.setNote("");
   					super.setCouleur(0x0);
   					super.setCouleurFond(-1);
   					super.setNavigable(true);
   					super.setEtatInitial(0);
   					super.setPositionInitiale(0x0, 0x0);
   					super.setTailleInitiale(0x0, 0x0);
   					super.setPlan(0);
   					super.setImage("");
   					super.setBorneMin("");
   					super.setBorneMax("");
   					super.setTailleMin(0x0, 0x0);
   					super.setTailleMax(0x7fffffff, 0x7fffffff);
   					super.setVisibleInitial(true);
   					// The popup calendar must store the same "AAAAMMJJ" format as the edit field
   					// it opens from, or a picked date would not match the field's value.
   					super.setFormatMemorise("AAAAMMJJ");
   					super.setAltitude(0x0);
   					super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   					super.setMultiselection(false);
   					super.setDateDebut("");
   					super.setDateFin("");
   					super.setNumTab(0x0);
   					super.setModeSelection(0);
   					super.setLettreAppel(0);
   					super.setPremierJourSemaine(1);
   					// Three true flags for days outside the shown month; they work with
   					// setStyleJourHorsMois below, which sets how those days are drawn.
   					super.setParamJourHorsMois(true, true, true);
   					super.setFormatAffichageMois("MMMM AAAA");
   					// "today" is the caption of the jump-to-today button.
   					super.setParamBtnAjourdhui(true, "today");
   					super.setPresenceLibelle(false);
   					super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 4, 4, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1);
    				super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 4, 4, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
    				super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 4, 4, 1, 1), -234881024, -1, null);
    				super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 4, 4, 1, 1), -251658240, -1, null);
    				super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
    				super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
    				super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
    				super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 4, 4, 1, 1), 16777215, 12632256, creerPolice_GEN("", 0.0, 2, 4));
    				super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 4, 4, 1, 1), 16771031, 12632256, null);
    				super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 4, 4, 1, 1), -1, -1, null);
    				super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 4, 4, 1, 1), -184549376, -1, null);
    				super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, 0);
    				super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
    				super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 4, 4, 1, 1), -1, 0, null);
    				super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
    				
    				// The popup calls activerEcoute before terminerInitialisation, the same order
    				// the field classes use.
    				activerEcoute();
    				
    				super.terminerInitialisation();
   				}
   			};
   		}
        
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			
   			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   			
    		// The label takes the first 118 pixels and the input starts at x 118; 118 + 114 = 232,
    		// the full width set by setTailleInitiale. Any change to one width needs the total
    		// adjusted to match.
    		super.setRectLibelle(0x0, 0x2, 118, 21);
    		super.setRectCompPrincipal(118, 2, 114, 21);
   			super.setQuid(2544426587338903687L);
   			super.setChecksum("850795921");
   			
    		super.setNom("EDT_Collection_Date");
   			super.setType(20002);
   			super.setBulle("");
   			super.setLibelle("Available On Date");
   			super.setMenuContextuelSysteme();
   			super.setNote("");
   			super.setCurseurSouris(0);
   			super.setDndCible(0);
   			super.setDndSource(0);
   			super.setTaille(0x0);
   			super.setNavigable(true);
   			super.setEtatInitial(0);
   			// This field sits at y 0x1f3 (499), one row above the time field at 0x212 (530). The
   			// Now button shares this row at x 0xf3 (243), just right of the 6 + 232 = 238 pixel
   			// edge.
   			super.setPositionInitiale(0x6, 0x1f3);
   			super.setTailleInitiale(232, 25);
   			super.setValeurInitiale("");
   			super.setPlan(0);
   			super.setCadrageHorizontal(0);
   			super.setMotDePasse(false);
   			super.setLiaisonFichier("jobs", "collection_date");
   			super.setTypeSaisie(2);
   			// Display and storage differ: the user types "JJ/MM/AAAA" (for example 25/12/2023),
   			// while the value kept and bound to "collection_date" is "AAAAMMJJ" (20231225).
   			// Changing one without the other alters what reaches the column.
   			super.setFormatMemorise("AAAAMMJJ");
   			super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
   			super.setTailleMin(0x0, 0x0);
   			super.setTailleMax(0x7ffffff, 0x7ffffff);
   			super.setVisibleInitial(true);
   			super.setAltitude(0x10);
   			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   			super.setEllipse(0x0);
   			super.setIndication("");
   			super.setBoutonCalendrier(true);
   			super.setNumTab(0x10);
   			super.setModeAscenseur(2, 2);
   			super.setDefilementHorizontal(true);
   			super.setDefilementVertical(false);
   			super.setSaisieObligatoire(false);
   			super.setEffacementAutomatique(true);
   			super.setFinSaisieAutomatique(false);
   			// 0xffff here and on the other fields, while the popup calendar uses 0.
   			super.setLettreAppel(0xffff);
   			super.setSelectionEnAffichage(true);
   			// With false, an empty field is not written as NULL.
   			super.setNullSiVide(false);
   			super.setPersistant(false);
   			super.setMasqueAffichage(new WDChaineU(""));
   			super.setRetraitGauche(0x2);
   			super.setMiseABlancSiZero(false);
   			super.setPresenceLibelle(true);
   			super.setStyleLibelle( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
   			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 0x4, 0x4, 1, 1));
   			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},0xffffff&0xff000000|0x00ffffff&0x00ffffff,1,5));
   			super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
   			super.setStyleSaisie( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			
   			activerEcoute();
   			
    		super.terminerInitialisation();
   		}
   		
   		public void activerEcoute()
   		{	   				
    	}
     }
     
     /**
      * Each control is created when the tab object is built; the Now button's handler reaches the
      * two edit fields through these members.
      */
     public GWDEDT_Collection_Date mWD_EDT_Collection_Date = new  GWDEDT_Collection_Date();
     
  	/**
  	 * The time input that pairs with the date field; it is bound to "collection_time" in the
  	 * "jobs" file.
  	 */
  	class GWDEDT_Collection_Time extends WDChampSaisieSimple
   	{
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   			
   			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   			
    		super.setRectLibelle(0x0, 0x2, 118, 21);
    		// 118 + 96 = 214, matching setTailleInitiale(214, 25).
    		super.setRectCompPrincipal(118, 2, 96, 21);
   			super.setQuid(2544426587338969223L);
   			super.setChecksum("850907918");
   			
    		super.setNom("EDT_Collection_Time");
   			super.setType(20003);
   			super.setBulle("");
   			super.setLibelle("Available At Time");
   			super.setMenuContextuelSysteme();
   			super.setNote("");
   			super.setCurseurSouris(0);
   			super.setDndCible(0);
   			super.setDndSource(0);
   			super.setTaille(0x0);
   			super.setNavigable(true);
   			super.setEtatInitial(0);
   			super.setPositionInitiale(0x6, 0x212);
   			super.setTailleInitiale(214, 25);
   			super.setValeurInitiale("");
   			super.setPlan(0);
   			super.setCadrageHorizontal(0);
   			super.setMotDePasse(false);
   			super.setLiaisonFichier("jobs", "collection_time");
   			super.setTypeSaisie(3);
   			// Input follows the "HH:MM" mask, for example 14:05, and is kept as "HHMM", 1405, in
   			// "collection_time".
   			super.setFormatMemorise("HHMM");
   			super.setMasqueSaisie(new WDChaineU("HH:MM"));
   			super.setTailleMin(0x0, 0x0);
   			super.setTailleMax(0x7ffffff, 0x7ffffff);
   			super.setVisibleInitial(true);
   			super.setAltitude(0x11);
   			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   			super.setEllipse(0x0);
   			super.setIndication("");
   			// The time field has no calendar button, unlike the date field.
   			super.setBoutonCalendrier(false);
   			super.setNumTab(0x11);
   			super.setModeAscenseur(2, 2);
   			super.setDefilementHorizontal(true);
   			super.setDefilementVertical(false);
   			super.setSaisieObligatoire(false);
   			super.setEffacementAutomatique(true);
   			super.setFinSaisieAutomatique(false);
   			super.setLettreAppel(0xffff);
   			super.setSelectionEnAffichage(true);
   			super.setNullSiVide(false);
   			super.setPersistant(false);
   			super.setMasqueAffichage(new WDChaineU(""));
   			super.setRetraitGauche(0x2);
   			super.setMiseABlancSiZero(false);
   			super.setPresenceLibelle(true);
   			super.setStyleLibelle( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
   			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 0x4, 0x4, 1, 1));
   			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},0xffffff&0xff000000|0x00ffffff&0x00ffffff,1,5));
   			super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
   			super.setStyleSaisie( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			
   			activerEcoute();
   			
    		super.terminerInitialisation();
   		}
   		
   		public void activerEcoute()
   		{	   				
    	}
     }
     
     public GWDEDT_Collection_Time mWD_EDT_Collection_Time = new  GWDEDT_Collection_Time();
     
  	/**
  	 * A single-checkbox switch bound to "jobs.collected". It starts at "0", unchecked.
  	 */
  	class GWDCBOX_Collected extends WDInterrupteur
   	{
		
		// Gestion des options
  		class GWDCBOX_Collected_Option_0 extends WDCaseACocher
   		{
  			public void initialiserObjet()
   			{
   				super.initialiserObjet();

    			super.setLibelle("We have collected");
    			super.setImage("");
    			super.setSousLibelle("");
    			super.setHauteurOption(0x0);
    			super.setStyleCoche(0xf, 0x2d2d2d, 0xffffff&0xff000000|0x00ffffff&0x00ffffff, 0xc000c&0xff000000|0x000c000c&0x00ffffff, 0xc000c&0xff000000|0x000c000c&0x00ffffff);
    			super.setStyleLibelleOption( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
    			super.setStyleLibelleSousOption( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
    			
    			super.terminerInitialisation();
   			}
   			
   		}
		
  		public GWDCBOX_Collected_Option_0 mWD_CBOX_Collected_Option_0 = new GWDCBOX_Collected_Option_0();

   		/**
   		 * The option has to be added before positionnerOptions lays it out, and initialiserObjet
   		 * calls this only after the switch's own settings are in place.
   		 */
   		public void initialiserSousObjets()
  		{	
  			super.initialiserSousObjets();
  				
  			super.ajouterOption(mWD_CBOX_Collected_Option_0);
  			positionnerOptions();
  		}
   	   		
   		public void initialiserObjet()
   		{
   			super.initialiserObjet();
   					
   			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   				
  			// The label box is 1 pixel high and setPresenceLibelle(false) is set below, so the
  			// "Collected" caption does not show; the option's own text "We have collected" is what
  			// appears.
  			super.setRectLibelle(0x0, 0x0, 125, 0x1);
  			super.setRectCompPrincipal(0x1, 0x1, 123, 26);
   			super.setQuid(2544426587339034759L);
   			super.setChecksum("850835439");
   			
    		super.setNom("CBOX_Collected");
   			super.setType(5);
   			super.setBulle("");
   			super.setLibelle("Collected");
   			super.setMenuContextuelSysteme();
   			super.setNote("");
   			super.setCurseurSouris(0);
   			// Not navigable and with tab number -1, so tabbing skips this switch; the Now button
   			// is set up the same way.
   			super.setNavigable(false);
   			super.setEtatInitial(0);
   			// Same row as the time field (0x212), to the right of it at x 243.
   			super.setPositionInitiale(0xf3, 0x212);
   			super.setTailleInitiale(125, 28);
   			super.setValeurInitiale("0");
   			super.setPlan(0);
   			super.setLiaisonFichier("jobs", "collected");
   			super.setTailleMin(0x0, 0x0);
   			super.setTailleMax(0x7ffffff, 0x7ffffff);
   			super.setVisibleInitial(true);
   			super.setAltitude(0x12);
   			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   			super.setNumTab(-1);
   			super.setLettreAppel(0xffff);
   			super.setPersistant(false);
   			super.setParamOptions(false, 0x1, true, true, false);
   			super.setLookVista(false);
   			super.setPresenceLibelle(false);
   			super.setStyleLibelle( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0),-1);
   			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 0x4, 0x4, 1, 1));
   			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 0x4, 0x4, 1, 1));
   			super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 0x6);
   			super.setStyleModeVista(0x40, 0x1, 0x1, 0x2, true, 16777215);
   			super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},14983806,1,5));
   			
   			activerEcoute();
   		
   			// Sub-objects are set up after activerEcoute and before terminerInitialisation, so the
   			// option is in place before the switch finishes initialising.
   			initialiserSousObjets();
   			super.terminerInitialisation();
   		}
   		
   		public void activerEcoute()
   		{	   				
    	}
        	
    }
     
     public GWDCBOX_Collected mWD_CBOX_Collected = new GWDCBOX_Collected();
     
  	/**
  	 * The "Now" button next to the date field. A click fills both collection fields with the
  	 * current system date and time.
  	 */
  	class GWDBTN_colldate extends WDBouton
  	{
		
  		public void initialiserObjet()
   		{
   			super.initialiserObjet();
       	
   			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
   	
    			super.setQuid(2546350556773100118L);
   			super.setChecksum("1030399437");
   			
    			super.setNom("BTN_colldate");
   			super.setType(4);
   			super.setBulle("");
   			super.setLibelle("Now");
   			super.setMenuContextuelSysteme();
   			super.setNote("");
   			super.setCurseurSouris(0);
   			super.setNavigable(false);
   			super.setEtatInitial(0);
   			super.setPositionInitiale(0xf3, 0x1f3);
  			// 0x3c is 60 pixels wide and 24 high.
  			super.setTailleInitiale(0x3c, 24);
   			super.setPlan(0);
   			super.setImageEtat(1);
   			super.setImageFondEtat(5);
   			super.setTailleMin(0x0, 0x0);
   			super.setTailleMax(0x7ffffff, 0x7ffffff);
   			super.setVisibleInitial(true);
   			super.setAltitude(0x13);
   			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
   			super.setNumTab(-1);
   			super.setLettreAppel(0xffff);
   			super.setTypeBouton(0);
   			super.setTypeActionPredefinie(0);
   			super.setTailleHalo(0x0, 0x0);
   			super.setBoutonOnOff(false);
   			super.setDessinLisereFocus(true);
   			super.setLibelleVAlign(0x1);
   			super.setLibelleHAlign(0x1);
   			super.setPresenceLibelle(true);
   			super.setImage("", 0x0, 0x1);
   			super.setStyleLibelleRepos( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			super.setStyleLibelleSurvol( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			super.setStyleLibelleEnfonce( 0x2d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
   			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 0x4, 0x4, 1, 1));
   			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 0x4, 0x4, 1, 1));
   			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 0x4, 0x4, 1, 1));
   			super.setImageFond9Images();
   			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png",0x1,0x0,0x1,0x6);
   			
   			activerEcoute();
   
    		super.terminerInitialisation();
   		}
   	
  		// Fills the collection date and time with the current system date and time
  		public void clicSurBoutonGauche()
  		{
  			// The base handler runs before the two fields are filled, so both values are written
  			// even if the base click handling fails to change them.
  			super.clicSurBoutonGauche();
  			
  			// Date and time are read by two separate calls, so a click just before midnight can
  			// pair one day's date with the next day's time, or the reverse.
  			mWD_EDT_Collection_Date.setValeur(WDAPIDate.dateSys());
  			// The time field stores "HHMM", so any seconds in the system time do not survive into
  			// the "collection_time" column.
  			mWD_EDT_Collection_Time.setValeur(WDAPIDate.heureSys());
  		}
  		
  		public void activerEcoute()
   		{	   				
    		// Without this registration the clicSurBoutonGauche override is never called, so the
    		// Now button does nothing; the other fields keep their activerEcoute empty.
    		super.activerEcouteurClic();
    	}
     }
     
     public GWDBTN_colldate mWD_BTN_colldate = new GWDBTN_colldate();

		/**
		 * The button fills the collection address from the postcode field by a forward lookup
		 * followed by a reverse lookup.
		 */
		class GWDBTN_pcde1 extends WDBouton  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The window must be attached before the remaining properties are set and
				// initialisation is finished.
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setQuid(2547080932735480287L);
				super.setChecksum("624395676");
				super.setNom("BTN_pcde1");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Check");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(247, 224);
				super.setTailleInitiale(80, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setNumTab(2);
				super.setLettreAppel(0xffff);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setTailleHalo(0, 0);
				super.setBoutonOnOff( false);
				super.setDessinLisereFocus( true);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle( true);
				super.setImage("", 0, 1);
				super.setStyleLibelleRepos(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0xBFBFBF, 4, 4, 1, 1));
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);

				// Listeners are registered before terminerInitialisation so the click handler is
				// live once the control is ready.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				// The base handler runs first, and the lookup follows it.
				super.clicSurBoutonGauche();
				WDObjet url = new WDChaineA();
				WDObjet postcode = new WDChaineA();
				WDObjet reponse = new WDChaineA();
				WDObjet latitude = new WDChaineA();
				WDObjet longitude = new WDChaineA();
				WDObjet debut = new WDEntier();
				WDObjet fin = new WDEntier();
				url.setValeur("");
				// The postcode is trimmed before the space test, so leading or trailing spaces
				// alone never satisfy it.
				postcode.setValeur(WDAPIChaine.sansEspace(mWD_EDT_Collection_Postcode));
				reponse.setValeur("");
				latitude.setValeur("");
				longitude.setValeur("");
				debut.setValeur(0);
				fin.setValeur(0);
				
				// The lookup runs only when the trimmed postcode still contains a space, as in the
				// usual two-part form. Otherwise the click does nothing and shows no message.
				if (WDAPIChaine.position(postcode, new WDChaineU(" ")).opDiff(0)) {
					// This forward search asks for XML. The latitude and longitude are then read
					// from the attributes of the first match by plain text search rather than by
					// XML parsing.
					url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(java.net.URLEncoder.encode(postcode.getString(), java.nio.charset.StandardCharsets.UTF_8)).opPlus("&format=xml&polygon=1&addressdetails=1"));
					// If the request fails, the click ends silently and the address fields keep
					// their current values.
					if (WDAPIHttp.HTTPRequete(url.getString()).getBoolean()) {
						reponse.setValeur(WDAPIHttp.HTTPDonneResultat(2));
						
						// Only a response that is blank after trimming triggers the "Check
						// Postcode" message. A non-blank response without coordinates leaves the
						// fields untouched and shows nothing.
						if (WDAPIChaine.sansEspace(reponse).opDiff("")) {
							
							// position is 1-based and returns 0 when the text is absent, so 0
							// means no latitude attribute was found.
							debut.setValeur(WDAPIChaine.position(reponse, new WDChaineU("lat='")));
							if (debut.opSup(0)) {
								// This skips the five characters of the opening text so that debut
								// points at the first digit. For example, if it is found at 10,
								// the value starts at 15. If the closing quote is at 24,
								// milieu(15, 9) takes the nine characters in between.
								debut.setValeur(debut.opPlus(5));
								// The search for the closing quote starts at debut, so it finds
								// the quote ending this value and not an earlier one.
								fin.setValeur(WDAPIChaine.position(reponse, new WDChaineU("'"), debut.getInt()));
								if (fin.opSup(0)) {
									latitude.setValeur(WDAPIChaine.milieu(reponse, debut.getInt(), fin.opMoins(debut).getInt()));
								}
							}
							
							// debut and fin are reused for longitude. The same offset rule
							// applies, and only the first occurrence in the response is read.
							debut.setValeur(WDAPIChaine.position(reponse, new WDChaineU("lon='")));
							if (debut.opSup(0)) {
								debut.setValeur(debut.opPlus(5));
								fin.setValeur(WDAPIChaine.position(reponse, new WDChaineU("'"), debut.getInt()));
								if (fin.opSup(0)) {
									longitude.setValeur(WDAPIChaine.milieu(reponse, debut.getInt(), fin.opMoins(debut).getInt()));
									
									// The reverse lookup is built only once a longitude has been
									// extracted. It uses whatever latitude text the step above
									// produced.
									url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(latitude).opPlus("&lon=").opPlus(longitude).opPlus("&zoom=17&addressdetails=1"));
									if (WDAPIHttp.HTTPRequete(url.getString()).getBoolean()) {
										// The new response overwrites the forward-search response,
										// which is no longer needed.
										reponse.setValeur(WDAPIHttp.HTTPDonneResultat(2));
	
										if (WDAPIChaine.sansEspace(reponse).opDiff("")) {
											// Each field receives the first occurrence of its XML
											// tag, converted to upper case. Each of the five tags
											// is extracted independently from the same response
											// text.
											mWD_EDT_Collect_Address_2.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"road",1,16)));
											mWD_EDT_Collection_Address_3.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"suburb",1,16)));								
											mWD_EDT_Collection_Town.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"city",1,16)));								
											mWD_EDT_Collection_County.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"county",1,16)));								
											mWD_EDT_Collection_Country.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(reponse.getString(),"country",1,16)));								
										}
									}
	
								}
							}
						} else {
							// This message appears only for a blank first response.
							WDAPIDialogue.info("Check Postcode");
						}
						
					}
				}
			}

			@Override
			public void activerEcoute() {
				// Only the click listener is registered, which is what routes user clicks to
				// clicSurBoutonGauche.
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_pcde1 mWD_BTN_pcde1 = new GWDBTN_pcde1();

		/**
		 * This edit field is bound to jobs.delivery_name and holds at most 50 characters.
		 */
		class GWDEDT_Delivery_Name extends WDChampSaisieSimple  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339165831L);
				super.setChecksum("850965143");
				super.setNom("EDT_Delivery_Name");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Name");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 38);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse( false);
				// The file binding ties the field's value to the named column.
				super.setLiaisonFichier("jobs", "delivery_name");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier( false);
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal( true);
				super.setDefilementVertical( false);
				super.setSaisieObligatoire( false);
				super.setEffacementAutomatique( true);
				super.setFinSaisieAutomatique( false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage( true);
				super.setNullSiVide( false);
				super.setPersistant( false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero( false);
				super.setPresenceLibelle( true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xB4B4B4, 0x343434, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},0xffffff, 1, 5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));

				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * The edit fields register no listeners, so they have no event code of their own.
			 */
			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Name mWD_EDT_Delivery_Name = new GWDEDT_Delivery_Name();

		/**
		 * This field is bound to jobs.delivery_address_1, with the same layout and limits as the
		 * delivery name.
		 */
		class GWDEDT_Delivery_Address_1 extends WDChampSaisieSimple  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339231367L);
				super.setChecksum("851030679");
				super.setNom("EDT_Delivery_Address_1");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Address 1");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 69);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse( false);
				super.setLiaisonFichier("jobs", "delivery_address_1");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(22);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier( false);
				super.setNumTab(2);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal( true);
				super.setDefilementVertical( false);
				super.setSaisieObligatoire( false);
				super.setEffacementAutomatique( true);
				super.setFinSaisieAutomatique( false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage( true);
				super.setNullSiVide( false);
				super.setPersistant( false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero( false);
				super.setPresenceLibelle( true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xB4B4B4, 0x343434, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},0xffffff, 1, 5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Address_1 mWD_EDT_Delivery_Address_1 = new GWDEDT_Delivery_Address_1();

		/**
		 * This field is bound to jobs.delivery_address_2. It is placed one row below address 1 and
		 * comes next in tab order.
		 */
		class GWDEDT_Delivery_Address_2 extends WDChampSaisieSimple  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339296903L);
				super.setChecksum("851096215");
				super.setNom("EDT_Delivery_Address_2");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Address 2");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 100);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse( false);
				super.setLiaisonFichier("jobs", "delivery_address_2");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(23);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier( false);
				super.setNumTab(3);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal( true);
				super.setDefilementVertical( false);
				super.setSaisieObligatoire( false);
				super.setEffacementAutomatique( true);
				super.setFinSaisieAutomatique( false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage( true);
				super.setNullSiVide( false);
				super.setPersistant( false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero( false);
				super.setPresenceLibelle( true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xB4B4B4, 0x343434, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},0xffffff, 1, 5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Address_2 mWD_EDT_Delivery_Address_2 = new GWDEDT_Delivery_Address_2();

		/**
		 * This field is bound to jobs.delivery_address_3. It is the last of the delivery rows in
		 * tab order.
		 */
		class GWDEDT_Delivery_Address_3 extends WDChampSaisieSimple  {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339362439L);
				super.setChecksum("851161751");
				super.setNom("EDT_Delivery_Address_3");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Address 3");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 131);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse( false);
				super.setLiaisonFichier("jobs", "delivery_address_3");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(24);
				super.setAncrageInitial(0 , 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier( false);
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal( true);
				super.setDefilementVertical( false);
				super.setSaisieObligatoire( false);
				super.setEffacementAutomatique( true);
				super.setFinSaisieAutomatique( false);
				super.setLettreAppel(0xffff);
				super.setSelectionEnAffichage( true);
				super.setNullSiVide( false);
				super.setPersistant( false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero( false);
				super.setPresenceLibelle( true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xB4B4B4, 0x343434, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},0xffffff, 1, 5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Address_3 mWD_EDT_Delivery_Address_3 = new GWDEDT_Delivery_Address_3();
		// region Champ Delivery Town
		class GWDEDT_Delivery_Town extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				// The base initialisation comes first, and every setter below configures the
				// object it prepares.
				super.initialiserObjet();
				// This attaches the control to the enclosing window before any other property is
				// set.
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339427975L);
				super.setChecksum(String.valueOf(851227287));
				super.setNom("EDT_Delivery_Town");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Town");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 162);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binds the field to the delivery_town column of the jobs file, so any value
				// written by the Check button goes to that column.
				super.setLiaisonFichier("jobs", "delivery_town");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				// Altitudes 25 to 29 set the stacking order of town, county, postcode, the Check
				// button and country.
				super.setAltitude(25);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab numbers 5 to 8 give town, county, postcode and country their keyboard order.
				// Changing one means renumbering the others.
				super.setNumTab(5);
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
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				// Listeners are attached before terminerInitialisation, following the same order
				// in every control here.
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				}
		}
		
		public GWDEDT_Delivery_Town  mWD_EDT_Delivery_Town = new GWDEDT_Delivery_Town();
		// region Champ Delivery County
		class GWDEDT_Delivery_County extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339493511L);
				super.setChecksum(String.valueOf(851292823));
				super.setNom("EDT_Delivery_County");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery County");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 193);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binds the field to the delivery_county column of the jobs file.
				super.setLiaisonFichier("jobs", "delivery_county");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(26);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				}
		}
		
		public GWDEDT_Delivery_County  mWD_EDT_Delivery_County = new GWDEDT_Delivery_County();
		// region Champ Delivery Postcode
		class GWDEDT_Delivery_Postcode extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				// The input area is 119 pixels wide, compared with 245 for the other delivery
				// fields, to leave room for the Check button.
				super.setRectCompPrincipal(118, 2, 119, 21);
				super.setQuid(2544426587339559047L);
				super.setChecksum(String.valueOf(851358359));
				super.setNom("EDT_Delivery_Postcode");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Postcode");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// The postcode field is limited to 10 characters, while the other delivery fields
				// allow 50.
				super.setTaille(10);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 224);
				super.setTailleInitiale(237, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binds the field to the delivery_postcode column of the jobs file.
				super.setLiaisonFichier("jobs", "delivery_postcode");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(27);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				}
		}
		
		public GWDEDT_Delivery_Postcode  mWD_EDT_Delivery_Postcode = new GWDEDT_Delivery_Postcode();
		// region Bouton pcde2
		class GWDBTN_pcde2 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setQuid(2547081495378489204L);
				super.setChecksum(String.valueOf(626688948));
				super.setNom("BTN_pcde2");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Check");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				// The button is not navigable, and the tab number of -1 below keeps it out of the
				// keyboard tab order between the postcode and country fields.
				super.setNavigable(false);
				super.setEtatInitial(0);
				// The button sits at the same vertical position as the postcode field, just to the
				// right of its narrower 237-pixel box.
				super.setPositionInitiale(621, 224);
				super.setTailleInitiale(80, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(28);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(-1);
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
				super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			// Looks up the postcode's coordinates, then reverse-geocodes them to fill the delivery address fields
			@Override
			public void clicSurBoutonGauche()
			{
				// The inherited click handling runs before the lookup starts.
				super.clicSurBoutonGauche();
				
				WDObjet varWD_url = new WDChaineA();
				WDObjet varWD_postcode = new WDChaineA();
				WDObjet varWD_reponse = new WDChaineA();
				WDObjet varWD_latitude = new WDChaineA();
				WDObjet varWD_longitude = new WDChaineA();
				WDObjet varWD_poslat = new WDEntier();
				WDObjet varWD_posfin = new WDEntier();
				varWD_url.setValeur("");
				// The postcode is read once from the field and inserted into the search URL
				// exactly as it is.
				varWD_postcode.setValeur(WDAPIChaine.sansEspace(GWDTAB_Job.this.mWD_EDT_Delivery_Postcode));
				varWD_reponse.setValeur("");
				varWD_latitude.setValeur("");
				varWD_longitude.setValeur("");
				varWD_poslat.setValeur(0);
				varWD_posfin.setValeur(0);
				// The lookup runs only when the postcode, after sansEspace, still contains a
				// space. A postcode without a space does nothing and shows no message.
				if (WDAPIChaine.position(varWD_postcode, new WDChaineU(" ")).opDiff(0))
				{
					// The first query searches by postcode text and asks for an XML response,
					// which the lat='…' and lon='…' scans below depend on.
					varWD_url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/search?q=").opPlus(java.net.URLEncoder.encode(varWD_postcode.getString(), java.nio.charset.StandardCharsets.UTF_8)).opPlus("&format=xml&polygon=1&addressdetails=1"));
					// If the request fails, nothing below runs and the address fields keep their
					// current values.
					if (WDAPIHttp.HTTPRequete(varWD_url.getString()).getBoolean())
					{
						varWD_reponse.setValeur(WDAPIHttp.HTTPDonneResultat(2));
						// A response containing only spaces counts as empty and leads to the
						// "Check Postcode" message.
						if (WDAPIChaine.sansEspace(varWD_reponse).opDiff(""))
						{
							// The coordinates are found by plain text search for the first lat='
							// in the response, not by XML parsing. Only the first match is used.
							varWD_poslat.setValeur(WDAPIChaine.position(varWD_reponse, new WDChaineU("lat='")));
							if (varWD_poslat.opSup(0))
							{
								// Skip the five characters of "lat='" so the position lands on the
								// first character of the value. For example, if "lat='" is found
								// at 10, the value starts at 15.
								varWD_poslat.setValeur(varWD_poslat.opPlus(5));
								// Search for the closing quote starting at the first value
								// character, so the quote inside "lat='" itself is never matched.
								varWD_posfin.setValeur(WDAPIChaine.position(varWD_reponse, new WDChaineU("'"), varWD_poslat.getInt()));
								if (varWD_posfin.opSup(0))
								{
									// The length passed is the closing-quote position minus the
									// start. For example, a start of 15 and a closing quote at 22
									// extract the 7 characters in between. If no closing quote is
									// found, the latitude stays empty.
									varWD_latitude.setValeur(WDAPIChaine.milieu(varWD_reponse, varWD_poslat.getInt(), varWD_posfin.opMoins(varWD_poslat).getInt()));
								}
								
							}
							
							// The position variable is reused for the longitude, so the latitude
							// positions are no longer available after this line.
							varWD_poslat.setValeur(WDAPIChaine.position(varWD_reponse, new WDChaineU("lon='")));
							if (varWD_poslat.opSup(0))
							{
								// Skip the five characters of "lon='", the same way as for the
								// latitude.
								varWD_poslat.setValeur(varWD_poslat.opPlus(5));
								varWD_posfin.setValeur(WDAPIChaine.position(varWD_reponse, new WDChaineU("'"), varWD_poslat.getInt()));
								if (varWD_posfin.opSup(0))
								{
									// The reverse lookup below runs only when a longitude was
									// extracted. The latitude is used as it stands, even if it was
									// never found and is still empty.
									varWD_longitude.setValeur(WDAPIChaine.milieu(varWD_reponse, varWD_poslat.getInt(), varWD_posfin.opMoins(varWD_poslat).getInt()));
									// The reverse query sends the extracted latitude and longitude
									// unchanged, with zoom 17 and address details requested.
									varWD_url.setValeur(new WDChaineU("https://nominatim.openstreetmap.org/reverse?format=xml&lat=").opPlus(varWD_latitude).opPlus("&lon=").opPlus(varWD_longitude).opPlus("&zoom=17&addressdetails=1"));
									if (WDAPIHttp.HTTPRequete(varWD_url.getString()).getBoolean())
									{
										varWD_reponse.setValeur(WDAPIHttp.HTTPDonneResultat(2));
										if (WDAPIChaine.sansEspace(varWD_reponse).opDiff(""))
										{
											// Each address field is overwritten with the
											// uppercased text of its XML element. The fields are
											// filled from the second response only, never from the
											// first search result.
											GWDTAB_Job.this.mWD_EDT_Delivery_Address_2.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "road", 1, 16)));
											GWDTAB_Job.this.mWD_EDT_Delivery_Address_3.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "suburb", 1, 16)));
											GWDTAB_Job.this.mWD_EDT_Delivery_Town.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "city", 1, 16)));
											GWDTAB_Job.this.mWD_EDT_Delivery_County.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "county", 1, 16)));
											GWDTAB_Job.this.mWD_EDT_Delivery_Country.setValeur(WDAPIChaine.majuscule(WDAPIXmlClassic.xmlExtraitChaine(varWD_reponse.getString(), "country", 1, 16)));
										}
										
									}
									
								}
								
							}
							
						}
						else
						{
							// This message appears only when the first search returns a blank
							// body. A failed request, a missing lat or lon, or an empty reverse
							// response ends the handler without any message.
							WDAPIDialogue.info("Check Postcode");
						}
						
					}
					
				}
				
			}
			
			
			@Override
			public void activerEcoute() {
					// Only this button registers a click listener. The edit fields' activerEcoute
					// bodies are empty, so they react to no events here.
					super.activerEcouteurClic();
				}
		}
		
		public GWDBTN_pcde2  mWD_BTN_pcde2 = new GWDBTN_pcde2();
		// region Champ Delivery Country
		class GWDEDT_Delivery_Country extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 245, 21);
				super.setQuid(2544426587339624583L);
				super.setChecksum(String.valueOf(851423895));
				super.setNom("EDT_Delivery_Country");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Country");
				
				super.setMenuContextuelSysteme();
				
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 255);
				super.setTailleInitiale(363, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// This binds the field to the delivery_country column of the jobs file. The Check
				// button overwrites it with the uppercased country text.
				super.setLiaisonFichier("jobs", "delivery_country");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("2"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(29);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", (double)(-11), 0));
				activerEcoute();
				
				super.terminerInitialisation();
			}
			
			
			@Override
			public void activerEcoute() {
				}
		}
		
		public GWDEDT_Delivery_Country  mWD_EDT_Delivery_Country = new GWDEDT_Delivery_Country();
		class GWDEDT_Delivery_Contact extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				// The input area starts at x = 118, which is exactly where the 118-pixel label
				// ends, so the two sit side by side. Their widths add up to the control width: 118
				// + 245 = 363, the width passed to setTailleInitiale.
				setRectCompPrincipal( 118 , 2 , 245 , 21 );
				setQuid( 2544426587339690119L );
				setChecksum( "851489431" );
				setNom( "EDT_Delivery_Contact" );
				setType( 20001 );
				setBulle( "" );
				setLibelle( "Delivery Contact" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				setTaille( 50 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 378 , 286 );
				setTailleInitiale( 363 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setMotDePasse( false );
				// Binds this field to the delivery_contact item of the jobs file. Renaming or
				// removing that item breaks the binding between the screen and the stored record.
				setLiaisonFichier( "jobs" , "delivery_contact" );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "2" ) );
				setTailleMin( 0 , 0 );
				// The maximum size is set identically on every field of this tab; only the minimum
				// of 0,0 and this maximum bound any resizing.
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				setAltitude( 30 );
				// Apart from altitude, tab order, position, name, binding and masks, the five
				// delivery-style fields carry the same settings. A style change made to one of
				// them has to be repeated on the others to keep the form consistent.
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				// Tab order is not the same as the vertical order on screen: Price is tab 5, while
				// the delivery fields below it are 9 to 12. Keep these numbers unique when adding
				// fields.
				setNumTab( 9 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				// The same font and colour values appear in both setStyleLibelle and
				// setStyleSaisie, so the label and the input text look alike.
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				// Image paths are absolute paths on the design machine. If the file is not found
				// at that path at run time, the frame image cannot be loaded from it.
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				// activerEcoute is overridden further down with an empty body, so this call
				// registers no listeners for this field.
				activerEcoute();
				// Runs last, after every property above has been set; any new setter has to go
				// before this call.
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		/**
		 * Created eagerly when the tab is instantiated; its initialiserObjet runs separately, when
		 * the framework calls it.
		 */
		public GWDEDT_Delivery_Contact mWD_EDT_Delivery_Contact = new GWDEDT_Delivery_Contact();
		class GWDEDT_Delivery_Phone extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				setRectCompPrincipal( 118 , 2 , 245 , 21 );
				setQuid( 2544426587339755655L );
				setChecksum( "851554967" );
				setNom( "EDT_Delivery_Phone" );
				setType( 20001 );
				setBulle( "" );
				setLibelle( "Delivery Phone" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				setTaille( 50 );
				setNavigable( true );
				setEtatInitial( 0 );
				// Rows are 31 pixels apart (286, 317, 348, 379, 410), which is a 25-pixel control
				// height plus a 6-pixel gap; a new row would go at 441.
				setPositionInitiale( 378 , 317 );
				setTailleInitiale( 363 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setMotDePasse( false );
				setLiaisonFichier( "jobs" , "delivery_phone" );
				setTypeSaisie( 0 );
				// This field uses mask "0", whereas Delivery Contact uses "2". Keep the mask that
				// matches the kind of data stored in the bound item.
				setMasqueSaisie( new WDChaineU( "0" ) );
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				// Altitude rises by one per field (30 to 34), which gives each control its own
				// stacking level on the tab.
				setAltitude( 31 );
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				setNumTab( 10 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Phone mWD_EDT_Delivery_Phone = new GWDEDT_Delivery_Phone();
		class GWDEDT_Delivery_Fax extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				setRectCompPrincipal( 118 , 2 , 245 , 21 );
				setQuid( 2544426587339821191L );
				setChecksum( "851620503" );
				setNom( "EDT_Delivery_Fax" );
				setType( 20001 );
				setBulle( "" );
				setLibelle( "Delivery Fax" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				setTaille( 50 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 378 , 348 );
				setTailleInitiale( 363 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setMotDePasse( false );
				setLiaisonFichier( "jobs" , "delivery_fax" );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				setAltitude( 32 );
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				setNumTab( 11 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Fax mWD_EDT_Delivery_Fax = new GWDEDT_Delivery_Fax();
		class GWDEDT_Delivery_Email extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				setRectCompPrincipal( 118 , 2 , 245 , 21 );
				setQuid( 2544426587339886727L );
				setChecksum( "851686039" );
				setNom( "EDT_Delivery_Email" );
				setType( 20001 );
				setBulle( "" );
				setLibelle( "Delivery Email" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				setTaille( 50 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 378 , 379 );
				setTailleInitiale( 363 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setMotDePasse( false );
				setLiaisonFichier( "jobs" , "delivery_email" );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( "0" ) );
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				setAltitude( 33 );
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				setNumTab( 12 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		public GWDEDT_Delivery_Email mWD_EDT_Delivery_Email = new GWDEDT_Delivery_Email();
		class GWDEDT_Price extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
				setRectLibelle( 0 , 2 , 118 , 21 );
				// The input area here is only 84 pixels wide, so the control width is 118 + 84 =
				// 202, the same as setTailleInitiale below.
				setRectCompPrincipal( 118 , 2 , 84 , 21 );
				setQuid( 2544426587340738695L );
				setChecksum( "852584468" );
				setNom( "EDT_Price" );
				// Type 20005 and input type 4 differ from the text fields (20001 and 0), together
				// with the money mask. These values have to be changed together, or the bound
				// price item will be entered with the wrong kind of mask.
				setType( 20005 );
				setBulle( "" );
				setLibelle( "Price w/o VAT" );
				setMenuContextuelSysteme();
				setNote( "" );
				setCurseurSouris( 0 );
				setDndCible( 0 );
				setDndSource( 0 );
				// The size is 0 here, while the text fields use 50; this field relies on its
				// numeric mask rather than on a character length.
				setTaille( 0 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 378 , 410 );
				setTailleInitiale( 202 , 25 );
				setValeurInitiale( "" );
				setPlan( 0 );
				// Horizontal alignment 2 differs from the 0 used by the text fields, so amounts
				// are aligned differently from text.
				setCadrageHorizontal( 2 );
				setMotDePasse( false );
				setLiaisonFichier( "jobs" , "price" );
				setTypeSaisie( 4 );
				// Uses the system money mask rather than a fixed pattern, so the way amounts
				// appear follows the regional settings of the machine it runs on.
				setMasqueSaisie( new WDChaineU( "MoneySystemMask$" ) );
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial( true );
				setAltitude( 34 );
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse( 0 );
				setIndication( "" );
				setBoutonCalendrier( false );
				setNumTab( 5 );
				setModeAscenseur( 2 , 2 );
				setDefilementHorizontal( true );
				setDefilementVertical( false );
				setSaisieObligatoire( false );
				setEffacementAutomatique( true );
				setFinSaisieAutomatique( false );
				setLettreAppel( 65535 );
				setSelectionEnAffichage( true );
				setNullSiVide( false );
				setPersistant( false );
				setMasqueAffichage( new WDChaineU( "" ) );
				setRetraitGauche( 2 );
				setMiseABlancSiZero( false );
				setPresenceLibelle( true );
				setStyleLibelle( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ) );
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[]{1,4,1,2,2,2,1,4,1} , new int[]{4,4,4,4} , 16777215 , 1 , 5 ) );
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN( "Trebuchet MS" , -11.0, 0 ) );
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		/**
		 * The price field is declared after the delivery fields, but its tab position (5) comes
		 * before theirs.
		 */
		public GWDEDT_Price mWD_EDT_Price = new GWDEDT_Price();

		/**
		 * Delivery On Date is a date entry field with a calendar popup, bound to the jobs file.
		 */
		class GWDEDT_Delivery_Date extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 105, 21);
				super.setQuid(2544426587339952263L);
				super.setChecksum("851844497");
				super.setNom("EDT_Delivery_Date");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Delivery On Date");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Every field in this tab uses the same anchoring, 0 with 1000 on all four sides,
				// so none of them moves or stretches when the window is resized.
				super.setPositionInitiale(378, 499);
				super.setTailleInitiale(223, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The date is bound to jobs.delivery_date. It is stored as AAAAMMJJ and typed
				// through the JJ/MM/AAAA mask, so the user enters day first while the file keeps
				// year-month-day order; 25/12/2024 is stored as 20241225.
				super.setLiaisonFichier("jobs", "delivery_date");
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(35);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				// The calendar button opens the popup built by creerChampCalendrierPopup below.
				super.setBoutonCalendrier(true);
				// The tab order runs Delivery On Date (1), Delivery At Time (2), Signed by (3).
				// The Now button and the Delivered box take -1 and stay out of tab navigation,
				// since both are also set as not navigable.
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				// With setNullSiVide(false), an empty date is written as an empty value, not as
				// null.
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				// The labels share one colour and the Trebuchet MS font, so changing one field's
				// look without the others makes the form uneven.
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				// The inner frame loads its image from an absolute path on the build machine.
				// Moving the template folder breaks this image in every field that repeats the
				// same path.
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355,
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				// activerEcoute is called after every property is set and before
				// terminerInitialisation, so a listener added here would only ever see a fully
				// configured field.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}

			@Override
			public WDCalendrier creerChampCalendrierPopup() {
				return new WDCalendrier() {
					@Override
					public void initialiserObjet() {
						super.initialiserObjet();
						super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
						super.setQuid(2544426587324747786L);
						super.setChecksum("836567628");
						super.setNom("EDT_Delivery_Date");
						super.setType(47);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("");
						super.setCouleur(0);
						super.setCouleurFond(-1);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0, 0);
						super.setTailleInitiale(0, 0);
						super.setPlan(0);
						super.setImage("");
						// The empty bounds, together with the empty start and end dates below,
						// leave the popup free to select any date.
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0, 0);
						super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
						super.setVisibleInitial(true);
						// The popup stores dates in the same AAAAMMJJ format as its edit field, so
						// a date picked here needs no conversion before it goes back into the
						// field.
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true, true, true);
						super.setFormatAffichageMois("MMMM AAAA");
						// The popup shows a today button labelled "today" next to the month title,
						// which is formatted with MMMM AAAA.
						super.setParamBtnAjourdhui(true, "today");
						super.setPresenceLibelle(false);
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 4, 4, 1, 1), 15790320, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 4, 4, 1, 1), -1, 0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 4, 4, 1, 1), -234881024, -1, null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 4, 4, 1, 1), -251658240, -1, null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 4, 4, 1, 1), 16777215, 12632256,
								creerPolice_GEN("", 0.0, 2, 4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 4, 4, 1, 1), 16771031, 12632256, null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 4, 4, 1, 1), -1, -1, null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 4, 4, 1, 1), -184549376, -1, null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, 0);
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 4, 4, 1, 1), -1, 0, null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}
		}

		/**
		 * Each control is created when the tab object is built, so the Now button can reach its
		 * sibling fields directly through GWDTAB_Job.this.
		 */
		public GWDEDT_Delivery_Date mWD_EDT_Delivery_Date = new GWDEDT_Delivery_Date();

		/**
		 * Delivered is a one-option checkbox whose ticked state is stored in jobs.delivered.
		 */
		class GWDCBOX_Delivered extends WDInterrupteur {
			class GWDCBOX_Delivered_Option_0 extends WDCaseACocher {
				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setLibelle("We have delivered");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15, 2960685, 16777215, 786444, 786444);
					super.setStyleLibelleOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			public GWDCBOX_Delivered_Option_0 mWD_CBOX_Delivered_Option_0 = new GWDCBOX_Delivered_Option_0();

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				// This box holds a single option, and the field is bound to jobs.delivered with an
				// initial value of "0", so a new record starts unticked.
				super.ajouterOption(this.mWD_CBOX_Delivered_Option_0);
				this.positionnerOptions();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 142, 1);
				super.setRectCompPrincipal(1, 1, 140, 26);
				super.setQuid(2544426587340083335L);
				super.setChecksum("851884015");
				super.setNom("CBOX_Delivered");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("Delivered");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(562, 530);
				super.setTailleInitiale(142, 28);
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs", "delivered");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(36);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif", 6);
				super.setStyleModeVista(64, 1, 1, 2, true, 16777215);
				super.setBandeauSelectionVista(
						WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, new int[] { 4, 4, 4, 4 }, 14983806, 1, 5));
				activerEcoute();
				// The options are added in initialiserSousObjets, after the box's own frames and
				// check image are set and before terminerInitialisation, so positionnerOptions
				// lays them out inside the final geometry.
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDCBOX_Delivered mWD_CBOX_Delivered = new GWDCBOX_Delivered();

		class GWDBTN_Now extends WDBouton {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setQuid(2546348787232072645L);
				super.setChecksum("1015897504");
				super.setNom("BTN_Now");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("Now");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(614, 500);
				super.setTailleInitiale(67, 24);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(37);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setNumTab(-1);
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
				super.setStyleLibelleRepos(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleSurvol(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setStyleLibelleEnfonce(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
				super.setImageFond9Images();
				super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche() {
				// The base click handling runs before the fields are filled, so anything it does
				// sees the values the user had typed, not the system date and time.
				super.clicSurBoutonGauche();
				// Pressing Now fills both delivery fields and ticks Delivered in one step, so the
				// record reads as delivered at the current system date and time. The value set
				// here is only on screen; it reaches the jobs file through the field bindings, not
				// through this click.
				GWDTAB_Job.this.mWD_EDT_Delivery_Date.setValeur(WDAPIDate.dateSys());
				// heureSys is written into a field stored as HHMM, so only hours and minutes of
				// the current time survive.
				GWDTAB_Job.this.mWD_EDT_Delivery_Time.setValeur(WDAPIDate.heureSys());
				// The tick goes on whatever the box held before, so pressing Now on a job already
				// marked delivered just replaces its date and time.
				GWDTAB_Job.this.mWD_CBOX_Delivered.setValeur(true);
			}

			@Override
			public void activerEcoute() {
				// Only the Now button registers a click listener. The edit fields and the checkbox
				// leave activerEcoute empty, so they react to no events of their own.
				super.activerEcouteurClic();
			}
		}

		public GWDBTN_Now mWD_BTN_Now = new GWDBTN_Now();

		/**
		 * Delivery At Time is an hours-and-minutes entry field with no calendar button.
		 */
		class GWDEDT_Delivery_Time extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 53, 21);
				super.setQuid(2544426587340017799L);
				super.setChecksum("851956494");
				super.setNom("EDT_Delivery_Time");
				super.setType(20003);
				super.setBulle("");
				super.setLibelle("Delivery At Time");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 530);
				super.setTailleInitiale(171, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// The time is bound to jobs.delivery_time and stored as HHMM, four digits with no
				// separator, while the user types HH:MM; 14:30 is stored as 1430. The seconds are
				// not kept.
				super.setLiaisonFichier("jobs", "delivery_time");
				super.setTypeSaisie(3);
				super.setFormatMemorise("HHMM");
				super.setMasqueSaisie(new WDChaineU("HH:MM"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(38);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355,
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		public GWDEDT_Delivery_Time mWD_EDT_Delivery_Time = new GWDEDT_Delivery_Time();

		class GWDEDT_Signed_by extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 242, 21);
				super.setQuid(2544426587340214407L);
				super.setChecksum("852013719");
				super.setNom("EDT_Signed_by");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Signed by");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Signed by accepts at most 30 characters and is bound to jobs.signed_by.
				super.setTaille(30);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 437);
				super.setTailleInitiale(360, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "signed_by");
				super.setTypeSaisie(0);
				// The mask "0" is the one this text field is given, and typing is still limited by
				// the size of 30 set above.
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(39);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0), 4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 11842740, 3421236, -1, 4, 4, 1, 1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 16777215, 1, 5));
				super.setStyleAscenseur9Images(15461355, 15461355,
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0);
				super.setStyleSaisie(2960685, creerPolice_GEN("Trebuchet MS", -11.0, 0));
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}
		/**
		 * Single-line edit field for the delivery remarks; its value is bound to column
		 * delivery_remarks of the jobs file, so renaming either breaks loading and saving of that
		 * column.
		 */
		class GWDEDT_Delivery_Remarks
				extends
				WDChampSaisieSimple
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The owning window must be set before any geometry or style call, since the field
				// resolves its parent through it; it is taken from the outer form instance, not
				// from the tab.
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// Label and entry area share one 21-pixel-high row: the label spans x 0 to 118 and
				// the entry starts at x 118 and is 242 wide, giving 118 + 242 = 360, the initial
				// width set below.
				super.setRectLibelle(0, 2, 118, 21);
				super.setRectCompPrincipal(118, 2, 242, 21);
				super.setQuid(2544426587340279943L);
				super.setChecksum("852079255");
				super.setNom("EDT_Delivery_Remarks");
				super.setType(20001);
				super.setBulle("");
				super.setLibelle("Delivery Remarks");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				// Limits input to 50 characters; values longer than the bound column can hold
				// would otherwise be rejected or cut when saved.
				super.setTaille(50);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(378, 468);
				super.setTailleInitiale(360, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				// Binds the field to jobs.delivery_remarks, so file reads and writes move data
				// between this field and that column.
				super.setLiaisonFichier("jobs", "delivery_remarks");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				// 134217727 is 2^27 - 1, used here as the no-upper-limit value for both width and
				// height.
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(40);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order position 4 within the page; keep it distinct from the other fields on
				// the From/To page to keep keyboard navigation predictable.
				super.setNumTab(4);
				super.setModeAscenseur(2, 2);
				super.setDefilementHorizontal(true);
				super.setDefilementVertical(false);
				super.setSaisieObligatoire(false);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				// 65535 means no access key letter is assigned.
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setNullSiVide(false);
				super.setPersistant(false);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2960685,
						creerPolice_GEN("Trebuchet MS", -11.0, 0),
						4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						11842740,
						3421236,
						-1,
						4,
						4,
						1,
						1));
				// The inner frame is drawn from an image sliced into a 3x3 grid, as the nine-entry
				// array shows, with 4-pixel margins on each side; the path is absolute, so the
				// image must exist at that location on the running machine.
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",
						new int[]
						{
								1, 4, 1, 2, 2, 2, 1, 4, 1
						},
						new int[]
						{
								4, 4, 4, 4
						},
						16777215,
						1,
						5));
				super.setStyleAscenseur9Images(15461355,
						15461355,
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif",
						"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",
						0);
				super.setStyleSaisie(2960685,
						creerPolice_GEN("Trebuchet MS", -11.0, 0));
				// Listeners are activated before terminerInitialisation so any handlers are in
				// place once the field is live; this override registers none.
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty on purpose: the field reacts to no events of its own.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * The From/To page of the Job tab. It holds the collection and delivery fields, the
		 * collected and delivered checkboxes, and the buttons beside them.
		 */
		class GWDTAB_Job_Volet2
				extends
				WDVoletOnglet
		{

			/**
			 * Each child is initialised before it is added under its name; adding it first would
			 * register an incomplete control. The names passed must match the names the children
			 * give themselves, since lookup by name depends on them.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_EDT_Collect_Name.initialiserObjet();
				super.ajouterFils("EDT_Collect_Name", mWD_EDT_Collect_Name);
				mWD_EDT_Collect_Address_2.initialiserObjet();
				super.ajouterFils("EDT_Collect_Address_2", mWD_EDT_Collect_Address_2);
				mWD_EDT_Collect_Address_1.initialiserObjet();
				super.ajouterFils("EDT_Collect_Address_1", mWD_EDT_Collect_Address_1);
				mWD_EDT_Collection_Address_3.initialiserObjet();
				super.ajouterFils("EDT_Collection_Address_3", mWD_EDT_Collection_Address_3);
				mWD_EDT_Collection_Town.initialiserObjet();
				super.ajouterFils("EDT_Collection_Town", mWD_EDT_Collection_Town);
				mWD_EDT_Collection_Postcode.initialiserObjet();
				super.ajouterFils("EDT_Collection_Postcode", mWD_EDT_Collection_Postcode);
				mWD_EDT_Collection_County.initialiserObjet();
				super.ajouterFils("EDT_Collection_County", mWD_EDT_Collection_County);
				mWD_EDT_Collection_Country.initialiserObjet();
				super.ajouterFils("EDT_Collection_Country", mWD_EDT_Collection_Country);
				mWD_EDT_Collection_Contact.initialiserObjet();
				super.ajouterFils("EDT_Collection_Contact", mWD_EDT_Collection_Contact);
				mWD_EDT_Collection_Phone.initialiserObjet();
				super.ajouterFils("EDT_Collection_Phone", mWD_EDT_Collection_Phone);
				mWD_EDT_Collection_Fax.initialiserObjet();
				super.ajouterFils("EDT_Collection_Fax", mWD_EDT_Collection_Fax);
				mWD_EDT_Collection_Email.initialiserObjet();
				super.ajouterFils("EDT_Collection_Email", mWD_EDT_Collection_Email);
				mWD_EDT_Collection_Description.initialiserObjet();
				super.ajouterFils("EDT_Collection_Description", mWD_EDT_Collection_Description);
				mWD_EDT_Collection_Reference.initialiserObjet();
				super.ajouterFils("EDT_Collection_Reference", mWD_EDT_Collection_Reference);
				mWD_EDT_Collection_Remarks.initialiserObjet();
				super.ajouterFils("EDT_Collection_Remarks", mWD_EDT_Collection_Remarks);
				mWD_EDT_Collection_Date.initialiserObjet();
				super.ajouterFils("EDT_Collection_Date", mWD_EDT_Collection_Date);
				mWD_EDT_Collection_Time.initialiserObjet();
				super.ajouterFils("EDT_Collection_Time", mWD_EDT_Collection_Time);
				mWD_CBOX_Collected.initialiserObjet();
				super.ajouterFils("CBOX_Collected", mWD_CBOX_Collected);
				mWD_BTN_colldate.initialiserObjet();
				super.ajouterFils("BTN_colldate", mWD_BTN_colldate);
				mWD_BTN_pcde1.initialiserObjet();
				super.ajouterFils("BTN_pcde1", mWD_BTN_pcde1);
				mWD_EDT_Delivery_Name.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Name", mWD_EDT_Delivery_Name);
				mWD_EDT_Delivery_Address_1.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Address_1", mWD_EDT_Delivery_Address_1);
				mWD_EDT_Delivery_Address_2.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Address_2", mWD_EDT_Delivery_Address_2);
				mWD_EDT_Delivery_Address_3.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Address_3", mWD_EDT_Delivery_Address_3);
				mWD_EDT_Delivery_Town.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Town", mWD_EDT_Delivery_Town);
				mWD_EDT_Delivery_County.initialiserObjet();
				super.ajouterFils("EDT_Delivery_County", mWD_EDT_Delivery_County);
				mWD_EDT_Delivery_Postcode.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Postcode", mWD_EDT_Delivery_Postcode);
				mWD_BTN_pcde2.initialiserObjet();
				super.ajouterFils("BTN_pcde2", mWD_BTN_pcde2);
				mWD_EDT_Delivery_Country.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Country", mWD_EDT_Delivery_Country);
				mWD_EDT_Delivery_Contact.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Contact", mWD_EDT_Delivery_Contact);
				mWD_EDT_Delivery_Phone.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Phone", mWD_EDT_Delivery_Phone);
				mWD_EDT_Delivery_Fax.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Fax", mWD_EDT_Delivery_Fax);
				mWD_EDT_Delivery_Email.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Email", mWD_EDT_Delivery_Email);
				mWD_EDT_Price.initialiserObjet();
				super.ajouterFils("EDT_Price", mWD_EDT_Price);
				mWD_EDT_Delivery_Date.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Date", mWD_EDT_Delivery_Date);
				mWD_CBOX_Delivered.initialiserObjet();
				super.ajouterFils("CBOX_Delivered", mWD_CBOX_Delivered);
				mWD_BTN_Now.initialiserObjet();
				super.ajouterFils("BTN_Now", mWD_BTN_Now);
				mWD_EDT_Delivery_Time.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Time", mWD_EDT_Delivery_Time);
				mWD_EDT_Signed_by.initialiserObjet();
				super.ajouterFils("EDT_Signed_by", mWD_EDT_Signed_by);
				mWD_EDT_Delivery_Remarks.initialiserObjet();
				super.ajouterFils("EDT_Delivery_Remarks", mWD_EDT_Delivery_Remarks);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The page is attached to its tab before its children are built, so they are
				// created inside a page that already has an owner.
				super.setOnglet(GWDTAB_Job.this.getWDOngletThis());
				super.setLibelle("From/To");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				// Children are created after the page's own properties and before
				// terminerInitialisation, so the page is complete only once all its fields exist.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Same-day service switch, bound to jobs.sameday_service and placed in the service group
		 * declared on the form.
		 */
		class GWDCBOX_Sameday_Service
				extends
				WDInterrupteur
		{
			/**
			 * The single option of the switch, labelled Sameday; its label and sub-label use the
			 * same colour and font as the rest of the form.
			 */
			class GWDCBOX_Sameday_Service_Option_0
					extends
					WDCaseACocher
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setLibelle("Sameday");
					super.setImage("");
					super.setSousLibelle("");
					super.setHauteurOption(0);
					super.setStyleCoche(15,
							2960685,
							16777215,
							786444,
							786444);
					super.setStyleLibelleOption(2960685,
							creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.setStyleLibelleSousOption(2960685,
							creerPolice_GEN("Trebuchet MS", -11.0, 0));
					super.terminerInitialisation();
				}
			}

			/**
			 * Created at construction time, so initialiserSousObjets can add it without checking
			 * for null.
			 */
			public GWDCBOX_Sameday_Service_Option_0
					mWD_CBOX_Sameday_Service_Option_0 = new GWDCBOX_Sameday_Service_Option_0();

			@Override
			public void activerEcoute()
			{
			}

			/**
			 * The option is added before positionnerOptions so that the layout includes it.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterOption(mWD_CBOX_Sameday_Service_Option_0);
				positionnerOptions();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				// The group field must already be assigned on the form before this runs; a null
				// group leaves the switch outside the service group.
				super.setGroupe(GWDFWIN_Form_Jobs.this.mWD_GR_service);
				// The label area is a 84x1 strip because the label is turned off further down; the
				// option itself takes the 82x26 area inset by 1 pixel.
				super.setRectLibelle(0, 0, 84, 1);
				super.setRectCompPrincipal(1, 1, 82, 26);
				super.setQuid(2546673344673844130L);
				super.setChecksum("664088180");
				super.setNom("CBOX_Sameday_Service");
				super.setType(5);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// The stored position and size are adjusted by 4 horizontally and 2 vertically for
				// the frame: position 57,81 becomes 53,79 and size 88x30 becomes 84x28, which
				// matches the 84-wide label strip.
				super.setPositionInitiale(57 - 4, 81 - 2);
				super.setTailleInitiale(88 - 4, 30 - 2);
				// Starts unchecked ("0") until a bound record supplies a value.
				super.setValeurInitiale("0");
				super.setPlan(0);
				super.setLiaisonFichier("jobs", "sameday_service");
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727,
						134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,
						1000,
						1000,
						1000,
						1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setPersistant(false);
				// Tab order position 1 places the switch ahead of the page fields.
				super.setParamOptions(false, 1, true, true, false);
				super.setLookVista(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2960685,
						creerPolice_GEN("Trebuchet MS", -11.0, 0),
						-1);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,
						11842740,
						3421236,
						-1,
						4,
						4,
						1,
						1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,
						11842740,
						3421236,
						-1,
						4,
						4,
						1,
						1));
				super.setImageCoche("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif",
						6);
				super.setStyleModeVista(64,
						1,
						1,
						2,
						true,
						16777215);
				super.setBandeauSelectionVista(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png",
						new int[]
						{
								1, 2, 1, 2, 2, 2, 1, 2, 1
						},
						new int[]
						{
								4, 4, 4, 4
						},
						14983806,
						1,
						5));
				activerEcoute();
				// Sub-objects are initialised after the listeners and the styles, and before
				// terminerInitialisation, so the option inherits the finished frame and check
				// image.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		public GWDEDT_Signed_by
			mWD_EDT_Signed_by = new GWDEDT_Signed_by();
		public GWDEDT_Delivery_Remarks
			mWD_EDT_Delivery_Remarks = new GWDEDT_Delivery_Remarks();
		public GWDTAB_Job_Volet2
			mWD_TAB_Job_Volet2 = new GWDTAB_Job_Volet2();
		public GWDCBOX_Sameday_Service
			mWD_CBOX_Sameday_Service = new GWDCBOX_Sameday_Service();
		/**
		 * Switch bound to the jobs courier_service column. Its one checkbox option is created by a
		 * field initialiser, so the option already exists when initialiserSousObjets adds it.
		 */
		class GWDCBOX_Courier_Service extends WDInterrupteur
		{
			/**
			 * The single checkbox option. Overnight and Budget use the same style calls, so change
			 * all three together to keep them looking alike.
			 */
			class GWDCBOX_Courier_Service_Option_0 extends WDCaseACocher
			{
				/**
				 * super.initialiserObjet runs first and terminerInitialisation runs last. Any
				 * setter added here belongs between those two calls.
				 */
				@Override public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle("Courier");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setStyleCoche( 15 , 2960685 , 16777215 , 786444 , 786444 );
					setStyleLibelleOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					setStyleLibelleSousOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					terminerInitialisation();
				}
			}
			public GWDCBOX_Courier_Service_Option_0 mWD_CBOX_Courier_Service_Option_0 = new GWDCBOX_Courier_Service_Option_0();
			/**
			 * ajouterOption must come before positionnerOptions, or the option is not there to be
			 * laid out.
			 */
			@Override public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption( mWD_CBOX_Courier_Service_Option_0 );
				positionnerOptions();
			}
			/**
			 * Order matters here. Base setup runs first, then the property setters, then
			 * activerEcoute, then initialiserSousObjets (which adds the option), then
			 * terminerInitialisation. The option is therefore attached only after every switch
			 * property is set.
			 */
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				// The label rect and the component rect both fit the 84 by 28 size set below. The
				// component spans x 1 to 83 and y 1 to 27.
				setRectLibelle( 0 , 0 , 84 , 1 );
				setRectCompPrincipal( 1 , 1 , 82 , 26 );
				setQuid(2546673361855814966L);
				setChecksum("666189836");
				setNom("CBOX_Courier_Service");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				// The switches sit at x 143, 233 and 323, each 84 wide. That leaves a 6-pixel gap
				// (143 + 84 = 227, then 233) between neighbours. Moving one means shifting the
				// others to keep the spacing.
				setPositionInitiale( 143 , 79 );
				setTailleInitiale( 84 , 28 );
				// Starts unticked with "0". The binding on the next lines ties the stored value to
				// the jobs.courier_service column.
				setValeurInitiale("0");
				setPlan(0);
				// Binds to file "jobs", item "courier_service". Renaming that item breaks the
				// link.
				setLiaisonFichier("jobs","courier_service");
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				// Tab order runs 2, 3, 4 across the three switches, then 5 and 6 for the envelope
				// fields. Inserting a control means renumbering the rest.
				setNumTab(2);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions( false , 1 , true , true , false );
				setLookVista(false);
				setPresenceLibelle(false);
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , -1 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setImageCoche( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif" , 6 );
				setStyleModeVista( 64 , 1 , 1 , 2 , true , 16777215 );
				setBandeauSelectionVista( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png" , new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] { 4, 4, 4, 4} , 14983806 , 1 , 5 ));
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			/**
			 * Left empty on purpose, so this switch registers no event handlers of its own.
			 */
			@Override public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Courier_Service mWD_CBOX_Courier_Service = new GWDCBOX_Courier_Service();
		/**
		 * Same layout as the courier switch, shifted 90 pixels right and bound to
		 * jobs.overnight_service.
		 */
		class GWDCBOX_Overnight_Service extends WDInterrupteur
		{
			class GWDCBOX_Overnight_Service_Option_0 extends WDCaseACocher
			{
				@Override public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle("Overnight");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setStyleCoche( 15 , 2960685 , 16777215 , 786444 , 786444 );
					setStyleLibelleOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					setStyleLibelleSousOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					terminerInitialisation();
				}
			}
			public GWDCBOX_Overnight_Service_Option_0 mWD_CBOX_Overnight_Service_Option_0 = new GWDCBOX_Overnight_Service_Option_0();
			@Override public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption( mWD_CBOX_Overnight_Service_Option_0 );
				positionnerOptions();
			}
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				setRectLibelle( 0 , 0 , 84 , 1 );
				setRectCompPrincipal( 1 , 1 , 82 , 26 );
				setQuid(2546673379037916015L);
				setChecksum("668421705");
				setNom("CBOX_Overnight_Service");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale( 233 , 79 );
				setTailleInitiale( 84 , 28 );
				setValeurInitiale("0");
				setPlan(0);
				setLiaisonFichier("jobs","overnight_service");
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setNumTab(3);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions( false , 1 , true , true , false );
				setLookVista(false);
				setPresenceLibelle(false);
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , -1 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setImageCoche( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif" , 6 );
				setStyleModeVista( 64 , 1 , 1 , 2 , true , 16777215 );
				setBandeauSelectionVista( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png" , new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] { 4, 4, 4, 4} , 14983806 , 1 , 5 ));
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Overnight_Service mWD_CBOX_Overnight_Service = new GWDCBOX_Overnight_Service();
		/**
		 * Last switch, at x 323. Its right edge, 323 + 84 = 407, lines up with the tick label's
		 * right edge, 53 + 354.
		 */
		class GWDCBOX_Budget_Service extends WDInterrupteur
		{
			class GWDCBOX_Budget_Service_Option_0 extends WDCaseACocher
			{
				@Override public void initialiserObjet()
				{
					super.initialiserObjet();
					setLibelle("Budget");
					setImage("");
					setSousLibelle("");
					setHauteurOption(0);
					setStyleCoche( 15 , 2960685 , 16777215 , 786444 , 786444 );
					setStyleLibelleOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					setStyleLibelleSousOption( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
					terminerInitialisation();
				}
			}
			public GWDCBOX_Budget_Service_Option_0 mWD_CBOX_Budget_Service_Option_0 = new GWDCBOX_Budget_Service_Option_0();
			@Override public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				ajouterOption( mWD_CBOX_Budget_Service_Option_0 );
				positionnerOptions();
			}
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				setRectLibelle( 0 , 0 , 84 , 1 );
				setRectCompPrincipal( 1 , 1 , 82 , 26 );
				setQuid(2546673391925180465L);
				setChecksum("670784270");
				setNom("CBOX_Budget_Service");
				setType(5);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale( 323 , 79 );
				setTailleInitiale( 84 , 28 );
				setValeurInitiale("0");
				setPlan(0);
				setLiaisonFichier("jobs","budget_service");
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(4);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setNumTab(4);
				setLettreAppel(65535);
				setPersistant(false);
				setParamOptions( false , 1 , true , true , false );
				setLookVista(false);
				setPresenceLibelle(false);
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , -1 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setImageCoche( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_CBox_Table.gif" , 6 );
				setStyleModeVista( 64 , 1 , 1 , 2 , true , 16777215 );
				setBandeauSelectionVista( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Select.png" , new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] { 4, 4, 4, 4} , 14983806 , 1 , 5 ));
				activerEcoute();
				initialiserSousObjets();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDCBOX_Budget_Service mWD_CBOX_Budget_Service = new GWDCBOX_Budget_Service();
		/**
		 * Static prompt above the switches. It calls no setGroupe, so it stays outside the service
		 * group, and it has no file binding.
		 */
		class GWDSTC_NoName1 extends WDLibelle
		{
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setQuid(2546673658218719950L);
				setChecksum("676350553");
				setNom("STC_NoName1");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Tick acceptable service");
				setNote("");
				setCurseurSouris(0);
				setEtatInitial(0);
				// Spans x 53 to 407, so it covers all three switches below it at y 79.
				setPositionInitiale( 53 , 54 );
				setTailleInitiale( 354 , 20 );
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(5);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse(0);
				setAnimationInitiale(false);
				setPresenceLibelle(true);
				setStyleLibelle( 2960685 , -1 , creerPolice_GEN("Trebuchet MS",-11d,0) , 3 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setTypeAnimation(2);
				setCouleurClignotement(-1);
				setDureeAnimation(300);
				activerEcoute();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDSTC_NoName1 mWD_STC_NoName1 = new GWDSTC_NoName1();
		/**
		 * Envelope count entry, bound to jobs.no_envelope. It uses input type 1 with the mask "9
		 * 999", which differs from the weight field's type 7.
		 */
		class GWDEDT_No_Envelope extends WDChampSaisieSimple
		{
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				// The caption takes 103 pixels and the input box 36. Together they give the 139
				// width set below, so widening one means shrinking the other.
				setRectLibelle( 0 , 2 , 103 , 21 );
				setRectCompPrincipal( 103 , 2 , 36 , 21 );
				setQuid(2546673903033484639L);
				setChecksum("678025432");
				setNom("EDT_No_Envelope");
				setType(20004);
				setBulle("");
				setLibelle("No. Envelopes");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale( 49 , 125 );
				setTailleInitiale( 139 , 25 );
				// Starts empty rather than "0", unlike the switches. setNullSiVide(false) below
				// applies to that empty value.
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("jobs","no_envelope");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9 999"));
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(5);
				setModeAscenseur( 2 , 2 );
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
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] { 4, 4, 4, 4} , 16777215 , 1 , 5 ));
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
				activerEcoute();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDEDT_No_Envelope mWD_EDT_No_Envelope = new GWDEDT_No_Envelope();
		/**
		 * Envelope weight entry, bound to jobs.wt_envelope, with the signed mask "+999 999,9"
		 * shown literally.
		 */
		class GWDEDT_Wt_Envelope extends WDChampSaisieSimple
		{
			@Override public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );
				// The caption (136) plus the input (66) equals the 202 width set below.
				setRectLibelle( 0 , 2 , 136 , 21 );
				setRectCompPrincipal( 136 , 2 , 66 , 21 );
				setQuid(2546673971755336937L);
				setChecksum("680401010");
				setNom("EDT_Wt_Envelope");
				setType(20004);
				setBulle("");
				setLibelle("Weight Envelope Kg");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				// Starts at x 211, which leaves 23 pixels after the count field ends at 49 + 139 =
				// 188. Both fields share y 125.
				setPositionInitiale( 211 , 125 );
				setTailleInitiale( 202 , 25 );
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(2);
				setMotDePasse(false);
				setLiaisonFichier("jobs","wt_envelope");
				setTypeSaisie(7);
				setMasqueSaisie(new WDChaineU("+999 999,9"));
				setTailleMin( 0 , 0 );
				setTailleMax( 134217727 , 134217727 );
				setVisibleInitial(true);
				setAltitude(7);
				setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 );
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				// Tab stop 6 is the last one on this tab.
				setNumTab(6);
				setModeAscenseur( 2 , 2 );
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
				setStyleLibelle( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) , 4 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 11842740 , 3421236 , -1 , 4 , 4 , 1 , 1 ));
				setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png" , new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] { 4, 4, 4, 4} , 16777215 , 1 , 5 ));
				setStyleAscenseur9Images( 15461355 , 15461355 , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif" , "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif" , 0 );
				setStyleSaisie( 2960685 , creerPolice_GEN("Trebuchet MS",-11d,0) );
				activerEcoute();
				terminerInitialisation();
			}
			@Override public void activerEcoute()
			{
			}
		}
		public GWDEDT_Wt_Envelope mWD_EDT_Wt_Envelope = new GWDEDT_Wt_Envelope();
      class GWDEDT_No_Carton extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            // This initialisation sequence appears in every field of the tab. The window and the
            // service group are set before any layout or binding, and terminerInitialisation() is
            // called last, after activerEcoute(). A new setter should go between these two points
            // and not after terminerInitialisation().
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            // mWD_GR_service is read at the moment initialiserObjet runs, not when the field
            // object is constructed. The group must therefore already be assigned on the window by
            // then, or the field is attached to no group.
            super.setGroupe(mWD_GR_service);
            // The label takes x 0 to 103 and the input box starts right at 103 with a width of 36.
            // Together they fit inside the 139-pixel width set by setTailleInitiale. The same
            // holds for the weight fields, where 136 plus 66 equals their width of 202.
            super.setRectLibelle(0,2,103,21);
            super.setRectCompPrincipal(103,2,36,21);
            super.setQuid(2546674006117441944l);
            super.setChecksum("682767657");
            super.setNom("EDT_No_Carton");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("No. Cartons");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            // The count fields sit in the column at x 49 and the weight fields in the column at x
            // 211. Each row pairs one count field with one weight field at the same y: cartons at
            // 155, quarter pallets at 219 and half pallets at 250.
            super.setPositionInitiale(49,155);
            super.setTailleInitiale(139,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            // This binds the field to column no_carton of the file "jobs", and each sibling field
            // binds to its own column. Renaming the field through setNom does not change this
            // binding, so the column name must be edited here as well.
            super.setLiaisonFichier("jobs","no_carton");
            super.setTypeSaisie(1);
            // The mask "9 999" limits the count to four digits shown with a thousands gap, so the
            // largest count that can be entered is 9 999. The quarter and half pallet count fields
            // share the same mask.
            super.setMasqueSaisie(new WDChaineU("9 999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            // The altitude increases by one per field, from 8 to 13, in the order the fields are
            // declared. Keep this sequence unique when inserting a field so that the stacking
            // order stays stable.
            super.setAltitude(8);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setBoutonCalendrier(false);
            // The tab order runs 7 and 8 for the carton row, then 11 and 12, then 13 and 14.
            // Because of the gap after 8, other controls of the window can receive focus between
            // the carton row and the quarter pallet row.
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
            // Together with setNullSiVide(false), a zero count is shown as a blank field instead
            // of "0", and an empty field is not turned into null.
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            // The frame image and the scroll images are absolute Windows paths. The same paths are
            // repeated in all six fields, so a move of the template folder must be applied to each
            // copy.
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            // This listener hook is deliberately empty, so no field on this tab reacts to events
            // of its own.
            activerEcoute();
            super.terminerInitialisation();
         }

         /**
          * This override has an empty body. Placing code here makes it run during initialisation,
          * before terminerInitialisation() is called.
          */
         @Override
         public void activerEcoute()
         {
         }
      }

      /**
       * Each field object is created when the tab object is constructed. Its setters only run
       * later, when initialiserObjet is called.
       */
      public GWDEDT_No_Carton mWD_EDT_No_Carton = new GWDEDT_No_Carton();

      class GWDEDT_Wt_Carton extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         // This field has the same initialisation sequence as the carton count field. Only its
         // layout, binding, input type and mask differ.
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,136,21);
            super.setRectCompPrincipal(136,2,66,21);
            super.setQuid(2546674027594642470l);
            super.setChecksum("685131708");
            super.setNom("EDT_Wt_Carton");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("Weight Cartons Kg");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(211,155);
            super.setTailleInitiale(202,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setLiaisonFichier("jobs","wt_carton");
            // Input type 7 is used only by this weight field. Its mask "+999 999,9" allows a sign
            // and one decimal digit, while the quarter and half pallet weights use type 1 with the
            // whole-number mask "999999". A carton weight such as 12,5 is therefore accepted here
            // but could not be typed into the pallet weight fields.
            super.setTypeSaisie(7);
            super.setMasqueSaisie(new WDChaineU("+999 999,9"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(9);
            super.setAncrageInitial(0,1000,1000,1000,1000);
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
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_Wt_Carton mWD_EDT_Wt_Carton = new GWDEDT_Wt_Carton();

      class GWDEDT_No_Q_Pallet extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,103,21);
            super.setRectCompPrincipal(103,2,36,21);
            super.setQuid(2546674044776810368l);
            super.setChecksum("687430426");
            super.setNom("EDT_No_Q_Pallet");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("No. Quarter Pallets");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(49,219);
            super.setTailleInitiale(139,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setLiaisonFichier("jobs","no_q_pallet");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("9 999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(10);
            super.setAncrageInitial(0,1000,1000,1000,1000);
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
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_No_Q_Pallet mWD_EDT_No_Q_Pallet = new GWDEDT_No_Q_Pallet();

      class GWDEDT_Wt_Q_Pallet extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,136,21);
            super.setRectCompPrincipal(136,2,66,21);
            super.setQuid(2546674061959042863l);
            super.setChecksum("689793741");
            super.setNom("EDT_Wt_Q_Pallet");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("Weight Quarter Pallets Kg");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(211,219);
            super.setTailleInitiale(202,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            // This weight is bound to wt_q_pallet and takes whole numbers of up to six digits
            // only, unlike the carton weight field.
            super.setLiaisonFichier("jobs","wt_q_pallet");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("999999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(11);
            super.setAncrageInitial(0,1000,1000,1000,1000);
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
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_Wt_Q_Pallet mWD_EDT_Wt_Q_Pallet = new GWDEDT_Wt_Q_Pallet();

      class GWDEDT_No_H_Pallet extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,103,21);
            super.setRectCompPrincipal(103,2,36,21);
            super.setQuid(2546674083436242811l);
            super.setChecksum("692157214");
            super.setNom("EDT_No_H_Pallet");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("No. Half Pallets");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(49,250);
            super.setTailleInitiale(139,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            super.setLiaisonFichier("jobs","no_h_pallet");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("9 999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(12);
            super.setAncrageInitial(0,1000,1000,1000,1000);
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
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_No_H_Pallet mWD_EDT_No_H_Pallet = new GWDEDT_No_H_Pallet();

      class GWDEDT_Wt_H_Pallet extends WDChampSaisieSimple
      {
         @Override
         public void initialiserObjet()
         {
         super.initialiserObjet();
            super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
            super.setGroupe(mWD_GR_service);
            super.setRectLibelle(0,2,136,21);
            super.setRectCompPrincipal(136,2,66,21);
            super.setQuid(2546674096323507136l);
            super.setChecksum("694519654");
            super.setNom("EDT_Wt_H_Pallet");
            super.setType(20004);
            super.setBulle("");
            super.setLibelle("Weight Half Pallets Kg");
            super.setMenuContextuelSysteme();
            super.setNote("");
            super.setCurseurSouris(0);
            super.setDndCible(0);
            super.setDndSource(0);
            super.setTaille(0);
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(211,250);
            super.setTailleInitiale(202,25);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setMotDePasse(false);
            // This weight is bound to wt_h_pallet with the same whole-number mask "999999" as the
            // quarter pallet weight.
            super.setLiaisonFichier("jobs","wt_h_pallet");
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("999999"));
            super.setTailleMin(0,0);
            super.setTailleMax(134217727,134217727);
            super.setVisibleInitial(true);
            super.setAltitude(13);
            super.setAncrageInitial(0,1000,1000,1000,1000);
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
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setNullSiVide(false);
            super.setPersistant(false);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0),4);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,11842740,3421236,-1,4,4,1,1));
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},16777215,1,5));
            super.setStyleAscenseur9Images(15461355,15461355,"C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif","C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif",0);
            super.setStyleSaisie(2960685,creerPolice_GEN("Trebuchet MS",-11.0,0));
            activerEcoute();
            super.terminerInitialisation();
         }

         @Override
         public void activerEcoute()
         {
         }
      }

      public GWDEDT_Wt_H_Pallet mWD_EDT_Wt_H_Pallet = new GWDEDT_Wt_H_Pallet();




        /**
         * Count field for full pallets, bound to jobs.no_f_pallet. It sits at the left of the
         * first row.
         */
        class GWDEDT_No_F_Pallet extends WDChampSaisieSimple
        {

            /**
             * Applies the fixed configuration of this field. The base initialiserObjet runs first,
             * then the window and group links, and terminerInitialisation runs last. Setters
             * placed after terminerInitialisation would fall outside that bracket.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                // Ties the field to the service group as it stands now. A group assigned later is
                // not picked up here.
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                // The label takes x 0 to 103 and the input takes 103 to 139 (103 + 36). That 139
                // equals the width given to setTailleInitiale below, so the label and input widths
                // must change together with it.
                super.setRectLibelle( 0, 2, 103, 21 );
                super.setRectCompPrincipal( 103, 2, 36, 21 );
                super.setQuid( 2546674203700074379l );
                super.setChecksum( "696904522" );
                super.setNom( "EDT_No_F_Pallet" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "No. Full Pallets" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // The left column is at x 49 and the first row at y 281. The rows step 31 px (281,
                // 312, 343), which is the 25 px field height plus a 6 px gap.
                super.setPositionInitiale( 49, 281 );
                super.setTailleInitiale( 139, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                // Binds the field to column no_f_pallet of the jobs file. Renaming either side
                // breaks the link between the field and the record.
                super.setLiaisonFichier( "jobs", "no_f_pallet" );
                super.setTypeSaisie( 1 );
                // Mask of four digits with a separator after the first, so at most 9999 full
                // pallets can be entered.
                super.setMasqueSaisie( new WDChaineU( "9 999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                // Altitude 14 to 19 and tab number 15 to 20 rise in step across the six fields.
                // The keyboard order is therefore count then weight, row by row, and an inserted
                // field needs both sequences renumbered.
                super.setAltitude( 14 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 15 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                // Together with the empty initial value, a zero count is shown blank rather than
                // as 0.
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                // Listeners are activated before terminerInitialisation so that finishing
                // initialisation sees the final handler state. Here the override registers
                // nothing.
                activerEcoute();
                super.terminerInitialisation();
            }

            /**
             * Intentionally empty: this field reacts to no events of its own.
             */
            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * Created when the tab instance is constructed, as an inner instance of that tab.
         * Declaration order here matches the layout order.
         */
        public GWDEDT_No_F_Pallet mWD_EDT_No_F_Pallet = new GWDEDT_No_F_Pallet();


        /**
         * Weight field for full pallets in kilograms, bound to jobs.wt_f_pallets. It sits at the
         * right of the first row.
         */
        class GWDEDT_Wt_F_Pallets extends WDChampSaisieSimple
        {

            /**
             * Same initialisation sequence as the count fields, but with the wider weight layout.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                // The label spans x 0 to 136 and the input 136 to 202 (136 + 66), matching the
                // initial width of 202. Weight fields are 63 px wider than count fields (202 vs
                // 139) to fit the longer label and six digits.
                super.setRectLibelle( 0, 2, 136, 21 );
                super.setRectCompPrincipal( 136, 2, 66, 21 );
                super.setQuid( 2546674233767211106l );
                super.setChecksum( "699270184" );
                super.setNom( "EDT_Wt_F_Pallets" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "Weight Full Pallets Kg" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // The right column starts at x 211, which is 23 px after the count column ends at
                // 49 + 139 = 188. The y value shares the row with the full-pallet count.
                super.setPositionInitiale( 211, 281 );
                super.setTailleInitiale( 202, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                super.setLiaisonFichier( "jobs", "wt_f_pallets" );
                super.setTypeSaisie( 1 );
                // Six digits with no separator, so at most 999999 kg can be entered.
                super.setMasqueSaisie( new WDChaineU( "999999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 15 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 16 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                // A zero weight is displayed blank, the same as the count fields.
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * Paired with mWD_EDT_No_F_Pallet in the first row.
         */
        public GWDEDT_Wt_F_Pallets mWD_EDT_Wt_F_Pallets = new GWDEDT_Wt_F_Pallets();


        /**
         * Count field for half OS pallets, bound to jobs.no_hos_pallet. It sits at the left of the
         * second row.
         */
        class GWDEDT_No_HOS_Pallet extends WDChampSaisieSimple
        {

            /**
             * Same sequence and geometry as the full-pallet count field. Only name, identifier,
             * label, binding, y position, altitude and tab number differ.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                super.setRectLibelle( 0, 2, 103, 21 );
                super.setRectCompPrincipal( 103, 2, 36, 21 );
                super.setQuid( 2546674276719253393l );
                super.setChecksum( "701639521" );
                super.setNom( "EDT_No_HOS_Pallet" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "No. Half OS Pallets" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // Second row: 281 + 31 = 312.
                super.setPositionInitiale( 49, 312 );
                super.setTailleInitiale( 139, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                // A binding column name differing from the field suffix only in case or plural
                // must match the jobs file exactly.
                super.setLiaisonFichier( "jobs", "no_hos_pallet" );
                super.setTypeSaisie( 1 );
                super.setMasqueSaisie( new WDChaineU( "9 999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 16 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 17 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * First field of the second row.
         */
        public GWDEDT_No_HOS_Pallet mWD_EDT_No_HOS_Pallet = new GWDEDT_No_HOS_Pallet();


        /**
         * Weight field for half OS pallets in kilograms, bound to jobs.wt_hos_pallets. It sits at
         * the right of the second row.
         */
        class GWDEDT_Wt_HOS_Pallets extends WDChampSaisieSimple
        {

            /**
             * Same sequence and geometry as the other weight fields. The y position is 312 to
             * share the row with its count.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                super.setRectLibelle( 0, 2, 136, 21 );
                super.setRectCompPrincipal( 136, 2, 66, 21 );
                super.setQuid( 2546674289606518140l );
                super.setChecksum( "704002383" );
                super.setNom( "EDT_Wt_HOS_Pallets" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "Weight Half OS Pallets Kg" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                super.setPositionInitiale( 211, 312 );
                super.setTailleInitiale( 202, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                // Column is wt_hos_pallets (plural) while the matching count column is
                // no_hos_pallet (singular). Each name is kept exactly as the jobs file has it.
                super.setLiaisonFichier( "jobs", "wt_hos_pallets" );
                super.setTypeSaisie( 1 );
                super.setMasqueSaisie( new WDChaineU( "999999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 17 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 18 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * Paired with mWD_EDT_No_HOS_Pallet in the second row.
         */
        public GWDEDT_Wt_HOS_Pallets mWD_EDT_Wt_HOS_Pallets = new GWDEDT_Wt_HOS_Pallets();


        /**
         * Count field for full OS pallets, bound to jobs.no_fos_pallets. It sits at the left of
         * the third row.
         */
        class GWDEDT_No_FOS_Pallets extends WDChampSaisieSimple
        {

            /**
             * Same sequence and geometry as the other count fields, at the third row.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                super.setRectLibelle( 0, 2, 103, 21 );
                super.setRectCompPrincipal( 103, 2, 36, 21 );
                super.setQuid( 2546674311083718650l );
                super.setChecksum( "706366418" );
                super.setNom( "EDT_No_FOS_Pallets" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "No. Full OS Pallets" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // Third row: 312 + 31 = 343.
                super.setPositionInitiale( 49, 343 );
                super.setTailleInitiale( 139, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                // Unlike the other two count columns, this one is plural (no_fos_pallets).
                super.setLiaisonFichier( "jobs", "no_fos_pallets" );
                super.setTypeSaisie( 1 );
                super.setMasqueSaisie( new WDChaineU( "9 999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 18 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 19 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * First field of the third row.
         */
        public GWDEDT_No_FOS_Pallets mWD_EDT_No_FOS_Pallets = new GWDEDT_No_FOS_Pallets();


        /**
         * Weight field for full OS pallets in kilograms, bound to jobs.wt_fos_pallets. It is the
         * last field in tab order (20) and the highest in altitude (19).
         */
        class GWDEDT_Wt_FOS_Pallets extends WDChampSaisieSimple
        {

            /**
             * Same sequence and geometry as the other weight fields, at the third row.
             */
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre( GWDFWIN_Form_Jobs.this.getWDFenetreThis() );
                super.setGroupe( GWDFWIN_Form_Jobs.this.mWD_GR_service );

                super.setRectLibelle( 0, 2, 136, 21 );
                super.setRectCompPrincipal( 136, 2, 66, 21 );
                super.setQuid( 2546674341150790857l );
                super.setChecksum( "708667560" );
                super.setNom( "EDT_Wt_FOS_Pallets" );
                super.setType( 20004 );
                super.setBulle( "" );
                super.setLibelle( "Weight Full OS Pallets Kg" );
                super.setMenuContextuelSysteme();
                super.setNote( "" );
                super.setCurseurSouris( 0 );
                super.setDndCible( 0 );
                super.setDndSource( 0 );
                super.setTaille( 0 );
                super.setNavigable( true );
                super.setEtatInitial( 0 );
                // Right column, third row, aligned with mWD_EDT_No_FOS_Pallets at y 343.
                super.setPositionInitiale( 211, 343 );
                super.setTailleInitiale( 202, 25 );
                super.setValeurInitiale( "" );
                super.setPlan( 0 );
                super.setCadrageHorizontal( 2 );
                super.setMotDePasse( false );
                super.setLiaisonFichier( "jobs", "wt_fos_pallets" );
                super.setTypeSaisie( 1 );
                super.setMasqueSaisie( new WDChaineU( "999999" ) );
                super.setTailleMin( 0, 0 );
                super.setTailleMax( 134217727, 134217727 );
                super.setVisibleInitial( true );
                super.setAltitude( 19 );
                super.setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
                super.setEllipse( 0 );
                super.setIndication( "" );
                super.setBoutonCalendrier( false );
                super.setNumTab( 20 );
                super.setModeAscenseur( 2, 2 );
                super.setDefilementHorizontal( true );
                super.setDefilementVertical( false );
                super.setSaisieObligatoire( false );
                super.setEffacementAutomatique( true );
                super.setFinSaisieAutomatique( false );
                super.setLettreAppel( 65535 );
                super.setSelectionEnAffichage( true );
                super.setNullSiVide( false );
                super.setPersistant( false );
                super.setMasqueAffichage( new WDChaineU( "" ) );
                super.setRetraitGauche( 2 );
                super.setMiseABlancSiZero( true );
                super.setPresenceLibelle( true );
                super.setStyleLibelle( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ), 4 );
                super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 11842740, 3421236, -1, 4, 4, 1, 1 ) );
                super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 16777215, 1, 5 ) );
                super.setStyleAscenseur9Images( 15461355, 15461355, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0 );
                super.setStyleSaisie( 2960685, creerPolice_GEN( "Trebuchet MS", -11.0d, 0 ) );

                activerEcoute();
                super.terminerInitialisation();
            }

            @Override
            public void activerEcoute()
            {
            }
        }

        /**
         * Last field of the tab. A field added after it would continue the sequences at altitude
         * 20 and tab number 21.
         */
        public GWDEDT_Wt_FOS_Pallets mWD_EDT_Wt_FOS_Pallets = new GWDEDT_Wt_FOS_Pallets();
		// Controls declarations
		class GWDEDT_Specified_Del_Date extends WDChampSaisieSimple
		{
			/**
			 * Sets every property between the base initialiserObjet call and
			 * terminerInitialisation. The setters are meant to run after the base setup and before
			 * initialisation is closed, so keep new settings inside that span.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_service);
				// The caption takes the first 188 px and the input starts at x=188 with a width of
				// 106, so 188 + 106 = 294 matches the initial width set below. Change both
				// rectangles together with setTailleInitiale.
				super.setRectLibelle(0, 2, 188, 21);
				super.setRectCompPrincipal(188, 2, 106, 21);
				super.setQuid(2546677197334328766L);
				super.setChecksum("739000755");
				super.setNom("EDT_Specified_Del_Date");
				super.setType(20002);
				super.setBulle("");
				super.setLibelle("Specific Delivery Date (if required)");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Sits at y=406, 45 px above the time field at y=451, and in the same column x=49.
				super.setPositionInitiale(49, 406);
				super.setTailleInitiale(294, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "specified_del_date");
				super.setTypeSaisie(2);
				// The value is held as year-month-day digits while the user types and sees
				// day/month/year. The popup calendar below uses the same stored format, so the two
				// exchange values in one layout.
				super.setFormatMemorise("AAAAMMJJ");
				// This mask only controls what the user types. The stored form comes from
				// setFormatMemorise above.
				super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(20);
				super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(true);
				// Tab order 21 puts the date just before the time field, which is 22. The parcel
				// fields come earlier, at 9 and 10.
				super.setNumTab(21);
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
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xB4B4B4, 0x343434, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {0x1, 0x4, 0x1, 0x2, 0x2, 0x2, 0x1, 0x4, 0x1}, new int[] {0x4, 0x4, 0x4, 0x4}, 0xFFFFFF, 0x1, 0x5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));			
				// Listeners are attached before terminerInitialisation. This control's
				// activerEcoute is empty, so no events are wired.
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
			
			// Builds the popup calendar shown by the calendar button
			@Override
			public WDCalendrier creerChampCalendrierPopup()
			{
				return new WDCalendrier()
				{
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
						super.setQuid(2546677197334263230L);
						super.setChecksum("738862827");
						super.setNom("EDT_Specified_Del_Date");
						super.setType(0x2F);
						super.setBulle("");
						super.setLibelle("");
						super.setMenuContextuelSysteme();
						super.setNote("");
						super.setCouleur(0);
						super.setCouleurFond(0xFFFFFFFF);
						super.setNavigable(true);
						super.setEtatInitial(0);
						super.setPositionInitiale(0, 0);
						super.setTailleInitiale(0, 0);
						super.setPlan(0);
						super.setImage("");
						// With empty bounds and empty start and end dates, no date range is
						// imposed from here.
						super.setBorneMin("");
						super.setBorneMax("");
						super.setTailleMin(0, 0);
						// The popup's maximum size uses the full int range, while the edit
						// controls use 134217727.
						super.setTailleMax(2147483647, 2147483647);
						super.setVisibleInitial(true);
						super.setFormatMemorise("AAAAMMJJ");
						super.setAltitude(0);
						super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
						super.setMultiselection(false);
						super.setDateDebut("");
						super.setDateFin("");
						super.setNumTab(0);
						super.setModeSelection(0);
						super.setLettreAppel(0);
						super.setPremierJourSemaine(1);
						super.setParamJourHorsMois(true, true, true);
						super.setFormatAffichageMois("MMMM AAAA");
						// Shows the "today" button with that caption.
						super.setParamBtnAjourdhui(true, "today");
						super.setPresenceLibelle(false);
						super.setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(0x2, 0xF1000000, 0xF3000000, 0xF0F0F0, 0x4, 0x4, 0x1, 0x1), 0xF0F0F0, 0x0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0xFFFFFFFF);
						super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(0x2, 0xFFE7D7, 0x7F6757, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0x0, creerPolice_GEN("MS Shell Dlg", -11.0, 0));
						super.setStyleLignePaire(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xF2000000, 0x4, 0x4, 0x1, 0x1), 0xF2000000, 0xFFFFFFFF, null);
						super.setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xF1000000, 0x4, 0x4, 0x1, 0x1), 0xF1000000, 0xFFFFFFFF, null);
						super.setStyleSamedi(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0xFFFFFFFF, null);
						super.setStyleDimanche(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xACFFD9, 0x4, 0x4, 0x1, 0x1), 0xACFFD9, 0xFFFFFFFF, null);
						super.setStyleJourFerie(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xACFFD9, 0x4, 0x4, 0x1, 0x1), 0xACFFD9, 0xFFFFFFFF, null);
						super.setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFF, 0xC0C0C0, creerPolice_GEN("", 0.0, 0x2, 0x4));
						super.setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xFFE7D7, 0x4, 0x4, 0x1, 0x1), 0xFFE7D7, 0xC0C0C0, null);
						super.setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(0x2, 0xFF, 0xFF, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0xFFFFFFFF, null);
						super.setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(0x2, 0xFFE7D7, 0x7F6757, 0xF5000000, 0x4, 0x4, 0x1, 0x1), 0xF5000000, 0xFFFFFFFF, null);
						super.setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(0x11, 0xF1000000, 0xF3000000, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0x0);
						super.setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(0x11, 0xF1000000, 0xF3000000, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0xFFFFFFFF, null);
						super.setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(0xD, 0xFFE7D7, 0xFFE7D7, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0x0, null);
						super.setStyleLibMois(WDCadreFactory.creerCadre_GEN(0x1, 0xF1000000, 0xF3000000, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1), 0xFFFFFFFF, 0xFFFFFFFF, null);			
						// Same order as the edit controls: listeners first, then
						// terminerInitialisation closes the setup.
						activerEcoute();
						super.terminerInitialisation();
					}
				};
			}
		}
		
		public GWDEDT_Specified_Del_Date mWD_EDT_Specified_Del_Date = new GWDEDT_Specified_Del_Date();
		/**
		 * Optional delivery time edit, bound to jobs.specified_del_time. It has no calendar
		 * button.
		 */
		class GWDEDT_Specified_Del_Time extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_service);
				super.setRectLibelle(0, 2, 187, 21);
				// 187 + 65 = 252, which equals the initial width. Keep the caption rectangle, the
				// input rectangle and the size in step.
				super.setRectCompPrincipal(187, 2, 65, 21);
				super.setQuid(2546677214516561324L);
				super.setChecksum("741410594");
				super.setNom("EDT_Specified_Del_Time");
				super.setType(20003);
				super.setBulle("");
				super.setLibelle("Specific Delivery Time (if required)");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(49, 451);
				super.setTailleInitiale(252, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "specified_del_time");
				super.setTypeSaisie(3);
				// The time is stored as four digits (hours then minutes) and typed as HH:MM.
				super.setFormatMemorise("HHMM");
				super.setMasqueSaisie(new WDChaineU("HH:MM"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(21);
				super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				super.setNumTab(22);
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
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xB4B4B4, 0x343434, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {0x1, 0x4, 0x1, 0x2, 0x2, 0x2, 0x1, 0x4, 0x1}, new int[] {0x4, 0x4, 0x4, 0x4}, 0xFFFFFF, 0x1, 0x5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));			
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		
		public GWDEDT_Specified_Del_Time mWD_EDT_Specified_Del_Time = new GWDEDT_Specified_Del_Time();
		/**
		 * Parcel count edit, bound to jobs.no_parcel. It is numeric, right-aligned and limited by
		 * the mask to six digits.
		 */
		class GWDEDT_No_Parcel extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_service);
				super.setRectLibelle(0, 2, 103, 21);
				// 103 + 36 = 139, which matches setTailleInitiale.
				super.setRectCompPrincipal(103, 2, 36, 21);
				super.setQuid(2546682471560701639L);
				super.setChecksum("745488907");
				super.setNom("EDT_No_Parcel");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("No. Parcels");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(49, 188);
				super.setTailleInitiale(139, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "no_parcel");
				super.setTypeSaisie(1);
				// Six 9s mean at most six digits can be entered, so the largest value is 999999.
				super.setMasqueSaisie(new WDChaineU("999999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(22);
				super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
				super.setEllipse(0);
				super.setIndication("");
				super.setBoutonCalendrier(false);
				// Tab order 9 places this field ahead of the weight field, which is 10.
				super.setNumTab(9);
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
				// Unlike the date and time fields, this field and the weight field set this flag
				// to true.
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xB4B4B4, 0x343434, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {0x1, 0x4, 0x1, 0x2, 0x2, 0x2, 0x1, 0x4, 0x1}, new int[] {0x4, 0x4, 0x4, 0x4}, 0xFFFFFF, 0x1, 0x5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));			
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		
		public GWDEDT_No_Parcel mWD_EDT_No_Parcel = new GWDEDT_No_Parcel();
		/**
		 * Parcel weight edit in kilograms, bound to jobs.wt_parcel. It uses the same numeric type
		 * and six-digit mask as the parcel count.
		 */
		class GWDEDT_Wt_Parcel extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setGroupe(mWD_GR_service);
				super.setRectLibelle(0, 2, 136, 21);
				// 136 + 66 = 202, which matches the initial width.
				super.setRectCompPrincipal(136, 2, 66, 21);
				super.setQuid(2546682501627772939L);
				super.setChecksum("747789142");
				super.setNom("EDT_Wt_Parcel");
				super.setType(20004);
				super.setBulle("");
				super.setLibelle("Weight Parcels Kg");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setDndCible(0);
				super.setDndSource(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// Sits on the same row as the parcel count (y=188). It starts at x=211, which
				// leaves 23 px after the count field ends at 49 + 139 = 188.
				super.setPositionInitiale(211, 188);
				super.setTailleInitiale(202, 25);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setLiaisonFichier("jobs", "wt_parcel");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999999"));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				// Altitudes 20 to 23 follow the order the four controls are declared in.
				super.setAltitude(23);
				super.setAncrageInitial(0, 0x3E8, 0x3E8, 0x3E8, 0x3E8);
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
				super.setMiseABlancSiZero(true);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0x4);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0x1, 0xB4B4B4, 0x343434, 0xFFFFFFFF, 0x4, 0x4, 0x1, 0x1));
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Edt.png", new int[] {0x1, 0x4, 0x1, 0x2, 0x2, 0x2, 0x1, 0x4, 0x1}, new int[] {0x4, 0x4, 0x4, 0x4}, 0xFFFFFF, 0x1, 0x5));
				super.setStyleAscenseur9Images(0xEBEBEB, 0xEBEBEB, "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_V.gif", "C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Scroll_H.gif", 0x0);
				super.setStyleSaisie(0x2D2D2D, creerPolice_GEN("Trebuchet MS", -11.0, 0));			
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		
		/**
		 * The field initialisers create the controls in declaration order whenever a tab instance
		 * is built.
		 */
		public GWDEDT_Wt_Parcel mWD_EDT_Wt_Parcel = new GWDEDT_Wt_Parcel();
		
		class GWDTAB_Job_Volet3 extends WDVoletOnglet
		{
			/**
			 * Each child is initialised before it is added to the pane, so the pane never holds a
			 * half-built control. The names passed to ajouterFils are the lookup names used at
			 * runtime and must match the control names.
			 */
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_CBOX_Sameday_Service.initialiserObjet();
				super.ajouterFils("CBOX_Sameday_Service", mWD_CBOX_Sameday_Service);
				mWD_CBOX_Courier_Service.initialiserObjet();
				super.ajouterFils("CBOX_Courier_Service", mWD_CBOX_Courier_Service);
				mWD_CBOX_Overnight_Service.initialiserObjet();
				super.ajouterFils("CBOX_Overnight_Service", mWD_CBOX_Overnight_Service);
				mWD_CBOX_Budget_Service.initialiserObjet();
				super.ajouterFils("CBOX_Budget_Service", mWD_CBOX_Budget_Service);
				mWD_STC_NoName1.initialiserObjet();
				super.ajouterFils("STC_NoName1", mWD_STC_NoName1);
				mWD_EDT_No_Envelope.initialiserObjet();
				super.ajouterFils("EDT_No_Envelope", mWD_EDT_No_Envelope);
				mWD_EDT_Wt_Envelope.initialiserObjet();
				super.ajouterFils("EDT_Wt_Envelope", mWD_EDT_Wt_Envelope);
				mWD_EDT_No_Carton.initialiserObjet();
				super.ajouterFils("EDT_No_Carton", mWD_EDT_No_Carton);
				mWD_EDT_Wt_Carton.initialiserObjet();
				super.ajouterFils("EDT_Wt_Carton", mWD_EDT_Wt_Carton);
				mWD_EDT_No_Q_Pallet.initialiserObjet();
				super.ajouterFils("EDT_No_Q_Pallet", mWD_EDT_No_Q_Pallet);
				mWD_EDT_Wt_Q_Pallet.initialiserObjet();
				super.ajouterFils("EDT_Wt_Q_Pallet", mWD_EDT_Wt_Q_Pallet);
				mWD_EDT_No_H_Pallet.initialiserObjet();
				super.ajouterFils("EDT_No_H_Pallet", mWD_EDT_No_H_Pallet);
				mWD_EDT_Wt_H_Pallet.initialiserObjet();
				super.ajouterFils("EDT_Wt_H_Pallet", mWD_EDT_Wt_H_Pallet);
				mWD_EDT_No_F_Pallet.initialiserObjet();
				super.ajouterFils("EDT_No_F_Pallet", mWD_EDT_No_F_Pallet);
				mWD_EDT_Wt_F_Pallets.initialiserObjet();
				super.ajouterFils("EDT_Wt_F_Pallets", mWD_EDT_Wt_F_Pallets);
				mWD_EDT_No_HOS_Pallet.initialiserObjet();
				super.ajouterFils("EDT_No_HOS_Pallet", mWD_EDT_No_HOS_Pallet);
				mWD_EDT_Wt_HOS_Pallets.initialiserObjet();
				super.ajouterFils("EDT_Wt_HOS_Pallets", mWD_EDT_Wt_HOS_Pallets);
				mWD_EDT_No_FOS_Pallets.initialiserObjet();
				super.ajouterFils("EDT_No_FOS_Pallets", mWD_EDT_No_FOS_Pallets);
				mWD_EDT_Wt_FOS_Pallets.initialiserObjet();
				super.ajouterFils("EDT_Wt_FOS_Pallets", mWD_EDT_Wt_FOS_Pallets);
				mWD_EDT_Specified_Del_Date.initialiserObjet();
				super.ajouterFils("EDT_Specified_Del_Date", mWD_EDT_Specified_Del_Date);
				mWD_EDT_Specified_Del_Time.initialiserObjet();
				super.ajouterFils("EDT_Specified_Del_Time", mWD_EDT_Specified_Del_Time);
				mWD_EDT_No_Parcel.initialiserObjet();
				super.ajouterFils("EDT_No_Parcel", mWD_EDT_No_Parcel);
				mWD_EDT_Wt_Parcel.initialiserObjet();
				super.ajouterFils("EDT_Wt_Parcel", mWD_EDT_Wt_Parcel);
			}
			/**
			 * The owning tab is set before the children are built so they attach to the right tab.
			 * terminerInitialisation runs last, after every child has been added.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDTAB_Job.this.getWDOngletThis());
				super.setLibelle("Service");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		/**
		 * Picture control on the "POD Image" pane. Its listener method is empty, so it handles no
		 * events.
		 */
		class GWDIMG_POD_image extends WDChampImage
		{
			public void activerEcoute()
			{
			}
			/**
			 * Linked to the pod_image item of the jobs file, so the picture shown follows the
			 * current jobs record instead of a fixed value. The empty initial value means nothing
			 * is shown until a record is loaded.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
				super.setQuid(2544426587340345479l);
				super.setChecksum("852147527");
				super.setNom("IMG_POD_image");
				super.setType(30001);
				super.setBulle("");
				super.setLibelle("Pod Image");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(12, 35);
				super.setTailleInitiale(754, 488);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setLiaisonFichier("jobs", "pod_image");
				super.setTailleMin(0, 0);
				// 134217727 is 2^27 - 1, used here as the largest allowed width and height, so the
				// control has no practical size limit.
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setPositionImage(10);
				super.setSymetrie(0);
				super.setLettreAppel(0);
				super.setZoneClicage(true);
				super.setOrientationExif(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0xffffffff);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00b4b4b4, 0x00343434, 0xffffffff, 4, 4, 1, 1));
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Pane holding only the POD image. The image must be initialised before it is added to the
		 * pane.
		 */
		class GWDTAB_Job_Volet4 extends WDVoletOnglet
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_IMG_POD_image.initialiserObjet();
				super.ajouterFils("IMG_POD_image", mWD_IMG_POD_image);
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDTAB_Job.this.getWDOngletThis());
				super.setLibelle("POD Image");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
		public GWDTAB_Job_Volet3 mWD_TAB_Job_Volet3 = new GWDTAB_Job_Volet3();
		public GWDIMG_POD_image mWD_IMG_POD_image = new GWDIMG_POD_image();
		public GWDTAB_Job_Volet4 mWD_TAB_Job_Volet4 = new GWDTAB_Job_Volet4();
		/**
		 * Left empty: the tab control registers no event listeners of its own.
		 */
		public void activerEcoute()
		{
		}
		/**
		 * Panes are added in this order, Volet1 to Volet4. Their position in the tab depends on
		 * this order, so reordering these calls changes which pane each index selects.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_TAB_Job_Volet1.initialiserObjet();
			super.ajouterVolet(mWD_TAB_Job_Volet1);
			mWD_TAB_Job_Volet2.initialiserObjet();
			super.ajouterVolet(mWD_TAB_Job_Volet2);
			mWD_TAB_Job_Volet3.initialiserObjet();
			super.ajouterVolet(mWD_TAB_Job_Volet3);
			mWD_TAB_Job_Volet4.initialiserObjet();
			super.ajouterVolet(mWD_TAB_Job_Volet4);
		}
		/**
		 * The tab's own properties are set before the child panes are built. The initial value of
		 * 1 selects the first pane when the window opens. setPersistant(true) may restore a
		 * previously selected pane instead.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2544427201567735302l);
			super.setChecksum("899217813");
			super.setNom("TAB_Job");
			super.setType(16);
			super.setBulle("");
			super.setLibelle("&Tab");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setCouleurFond(0xffffffff);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 3);
			super.setTailleInitiale(766, 560);
			super.setValeurInitiale(1);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(0xffff);
			super.setPersistant(true);
			super.setImageEtat(1);
			super.setStyleVoletActif(0x002d2d2d, 0x00ebebeb, creerPolice_GEN("Trebuchet MS", -11.0, 0), 1, 0, 0);
			super.setStyleVoletInactif(0x002d2d2d, 0x00b4b4b4, creerPolice_GEN("Trebuchet MS", -11.0, 0), 1, 0, 0);
			// These are absolute paths on the build machine. The template images have to exist at
			// these locations, or be packaged under the same names, for the tab to look as
			// designed.
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Tab_Top.gif", true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Tab_Top_Bg.png", new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, new int[] { 8, 8, 8, 8 }, 0x00ebebeb, 1, 1));
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

	};
	

	class GWDIMG_Account_Logo extends WDChampImage
	{
		public void activerEcoute()
		{
		}
		/**
		 * Bound to account.account_logo, so it shows the current account record's logo. Anchor
		 * mode 4 differs from the POD image's 0 and sets how the logo moves when the window is
		 * resized.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2547037094418002692l);
			super.setChecksum("1038099970");
			super.setNom("IMG_Account_Logo");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("Logo");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(783, 123);
			super.setTailleInitiale(100, 100);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setLiaisonFichier("account", "account_logo");
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(10);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0), 0xffffffff);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0x00b4b4b4, 0x00343434, 0xffffffff, 4, 4, 1, 1));
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	

	class GWDBTN_Validate1 extends WDBouton
	{
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		/**
		 * Sets gnDolabel to 1 and then runs the handler numbered 18 of BTN_Validate, so that
		 * handler can tell it was started from this button. The flag must be set before the call,
		 * because the handler reads it during the call.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Non-fatal errors raised after this point, including any from the delegated handler,
			// go to the automatic error handling with mode 4 instead of stopping the click.
			WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
			vWD_gnDolabel.setValeur(1);
			// mWD_BTN_Validate is assigned nowhere in this file. If it is still null when the
			// button is clicked, the handler cannot be found.
			WDAPIVM.executeTraitement(mWD_BTN_Validate, 18);
		}
		/**
		 * This button starts inactive (initial state 1), has no tab stop (-1), and is labelled
		 * "Label". Its click reuses BTN_Validate's handler instead of repeating that code.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Form_Jobs.this.getWDFenetreThis());
			super.setQuid(2806841448136454241l);
			super.setChecksum("670572270");
			super.setNom("BTN_Validate1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Label");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(806, 36);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Pict_Print_16_5.gif", 0, 1);
			super.setStyleLibelleRepos(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(0x002d2d2d, creerPolice_GEN("Trebuchet MS", -11.0, 0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00bfbfbf, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00bfbfbf, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 0x00bfbfbf, 4, 4, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Std.png", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	/**
	 * Declares two print fonts for the label output: font 1 at size 9 and font 2 at size 28, both
	 * "Roman". Anything printed with these font numbers depends on this running first.
	 */
	public void fWD_dolabel()
	{
		// Every path out of the body must reach finExecProcLocale, so the begin call sits outside
		// the try and the matching end call sits in the finally block.
		initExecProcLocale("dolabel");
		try
		{
			WDAPIPrint.iCreePolice(1, 9, 1, "Roman", 0);
			WDAPIPrint.iCreePolice(2, 28, 1, "Roman", 0);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Registers the window's global gnDolabel under its runtime name, starting at 0. vWD_gnDolabel
	 * holds the unallocated placeholder until this method runs, so a click that comes earlier
	 * would not find an integer there.
	 */
	public void declarerGlobale(WDObjet[] table)
	{
		super.declarerGlobale(table);
		int i = 0;
		// The parameter table may be null. Its length is only read here, and nothing else in this
		// method uses it.
		if(table != null)
		{
			int WD_NB_PARAMETRES_PROJET_COURANT = table.length;
		}
		vWD_gnDolabel = new WDEntier();
		vWD_gnDolabel.setValeur(0);
		super.ajouterVariableGlobale("gnDolabel", vWD_gnDolabel);
	}

	// proprietes
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	// fonctions membres


	@Override
	public void init()
	{
		super.init();

		// Account references are kept as ANSI copies because the key searches below are run with
		// them.
		WDObjet accountRef = new WDChaineA();
		WDObjet customerAccountRef = new WDChaineA();
		WDObjet blank = new WDChaineA();
		accountRef.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
		customerAccountRef.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
		blank.setValeur("");
		// Level 3 users get a different state on the second tab page and, further down, on several
		// service, price and delivery fields. Levels are compared as numbers, so the level-3
		// blocks also fall under the "above 2" and "above 1" checks.
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(3))
		{
			mWD_TAB_Job.get(1).setEtat(2);
		}
		// This copies the current record values into the controls, so every state change and
		// prefill below must come after it; any value set before it would be overwritten.
		WDAPIFenetre.fichierVersEcran();

		// disable the services and package types that the user's account does not offer
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(3))
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("account"), WDAPIHF.getRubriqueSansCasseNiAccent("accref"), accountRef);
			// Every field below is read only when the search landed on a record. If there is no
			// match for the account reference, all services and package types stay as they were
			// and no logo is shown.
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("account")).getBoolean())
			{
				// A service or package type is switched off only when its flag is exactly false.
				// For package types, both the count and the weight field are switched off
				// together.
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("sameday_service").opEgal(false))
				{
					mWD_TAB_Job.mWD_CBOX_Sameday_Service.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("courier_service").opEgal(false))
				{
					mWD_TAB_Job.mWD_CBOX_Courier_Service.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("overnight_service").opEgal(false))
				{
					mWD_TAB_Job.mWD_CBOX_Overnight_Service.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("budget_service").opEgal(false))
				{
					mWD_TAB_Job.mWD_CBOX_Budget_Service.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("envelope_type").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_Envelope.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_Envelope.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("carton_type").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_Carton.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_Carton.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("parcel_type").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_Parcel.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_Parcel.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("quarter_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_Q_Pallet.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_Q_Pallet.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("half_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_H_Pallet.setEtat(4);
					mWD_TAB_Job.mWD_EDT_No_H_Pallet.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("full_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_F_Pallet.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_F_Pallets.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("half_oversize_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_HOS_Pallet.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_HOS_Pallets.setEtat(4);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("full_oversize_pallet").opEgal(false))
				{
					mWD_TAB_Job.mWD_EDT_No_FOS_Pallets.setEtat(4);
					mWD_TAB_Job.mWD_EDT_Wt_FOS_Pallets.setEtat(4);
				}
				// The logo is loaded only when the account record was found, so a missing account
				// leaves the image control empty.
				mWD_IMG_Account_Logo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("account").getRubriqueSansCasseNiAccent("account_logo"));
			}
			// The account file is closed on both branches of the search so that later reads start
			// from a fresh search.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("account"));
			mWD_TAB_Job.mWD_EDT_Price.setEtat(1);
		}
		// A new job gets defaults and a customer prefill. An existing job keeps the values loaded
		// above and only has fields locked depending on its progress.
		if (WDAPIHF.getFichierSansCasseNiAccent("jobs").getNouvelEnregistrement().opEgal(true))
		{
			mWD_STC_JobsID.setEtat(2);
			mWD_TAB_Job.mWD_EDT_Cust_Accref.setValeur(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount);
			mWD_TAB_Job.mWD_COMBO_Accref.setValeur(GWDPLogistics_Manager_4_Java.vWD_myaccount);
			// The collection date and time default to the moment the window opens, not to any
			// stored value.
			mWD_TAB_Job.mWD_EDT_Collection_Date.setValeur(WDAPIDate.dateSys());
			mWD_TAB_Job.mWD_EDT_Collection_Time.setValeur(WDAPIDate.heureSys());
			// prefill customer and collection details from the customer account
			WDObjet customerAccountKey = new WDChaineU();
			// The composite key is built from the ANSI copies of both account references in that
			// order, so the lookup only matches the customer record that belongs to the current
			// account and customer account pair.
			customerAccountKey.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), new String[]{accountRef.getString(), customerAccountRef.getString()}));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"), WDAPIHF.getRubriqueSansCasseNiAccent("accrefcust_accref"), customerAccountKey);
			// If no customer record matches the key, the customer and collection fields stay as
			// loaded, and the file is still closed below.
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts")).getBoolean())
			{
				mWD_TAB_Job.mWD_EDT_Cust_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_name"));
				mWD_TAB_Job.mWD_EDT_Cust_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_1"));
				mWD_TAB_Job.mWD_EDT_Cust_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_2"));
				mWD_TAB_Job.mWD_EDT_Cust_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_3"));
				mWD_TAB_Job.mWD_EDT_Cust_Town.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_town"));
				mWD_TAB_Job.mWD_EDT_Cust_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_postcode"));
				mWD_TAB_Job.mWD_EDT_Cust_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_county"));
				mWD_TAB_Job.mWD_EDT_Cust_Country.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_country"));
				mWD_TAB_Job.mWD_EDT_Cust_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_contact"));
				mWD_TAB_Job.mWD_EDT_Cust_Phone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_phone"));
				mWD_TAB_Job.mWD_EDT_Cust_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_email"));
				mWD_TAB_Job.mWD_EDT_Cust_Fax.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_fax"));
				mWD_TAB_Job.mWD_EDT_Cust_Identity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_identity"));
				// The collection details start as a copy of the customer's own address and
				// contact, so the user only has to edit them when the pickup point differs.
				mWD_TAB_Job.mWD_EDT_Collect_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_name"));
				mWD_TAB_Job.mWD_EDT_Collect_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_1"));
				mWD_TAB_Job.mWD_EDT_Collect_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_2"));
				mWD_TAB_Job.mWD_EDT_Collection_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_address_3"));
				mWD_TAB_Job.mWD_EDT_Collection_Town.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_town"));
				mWD_TAB_Job.mWD_EDT_Collection_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_postcode"));
				mWD_TAB_Job.mWD_EDT_Collection_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_county"));
				mWD_TAB_Job.mWD_EDT_Collection_Country.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_country"));
				mWD_TAB_Job.mWD_EDT_Collection_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_contact"));
				mWD_TAB_Job.mWD_EDT_Collection_Phone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_phone"));
				mWD_TAB_Job.mWD_EDT_Collection_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_email"));
				mWD_TAB_Job.mWD_EDT_Collection_Fax.setValeur(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts").getRubriqueSansCasseNiAccent("cust_fax"));
			}
			// The file is closed whether or not the search found a record, so no position is left
			// open on it after the window opens.
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("customer_accounts"));
		}
		else
		{
			// Higher-level users editing an existing job cannot change the collection side once it
			// is marked collected, or the delivery side once it is marked delivered. The checkbox
			// values come from the record loaded above.
			if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				if (mWD_TAB_Job.mWD_CBOX_Collected.opEgal(true))
				{
					mWD_TAB_Job.mWD_EDT_Collect_Name.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collect_Address_1.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collect_Address_2.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Address_3.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Town.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Postcode.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_County.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Country.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Contact.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Date.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Collection_Time.setEtat(1);
					mWD_TAB_Job.mWD_BTN_colldate.setEtat(1);
					mWD_TAB_Job.mWD_BTN_pcde1.setEtat(1);
				}
				if (mWD_TAB_Job.mWD_CBOX_Delivered.opEgal(true))
				{
					mWD_TAB_Job.mWD_EDT_Delivery_Name.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Address_1.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Address_2.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Address_3.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Town.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_County.setEtat(1);
					mWD_TAB_Job.mWD_EDT_Delivery_Country.setEtat(1);
					mWD_GR_service.setEtat(1);
					mWD_TAB_Job.mWD_BTN_pcde2.setEtat(1);
				}
			}
		}
		// This runs for new and existing jobs alike, after the branch above, so for level 3 it
		// sets the same state on the Delivered and Collected checkboxes regardless of the job's
		// progress.
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(3))
		{
			mWD_TAB_Job.mWD_EDT_Delivery_Date.setEtat(1);
			mWD_TAB_Job.mWD_EDT_Delivery_Time.setEtat(1);
			mWD_TAB_Job.mWD_CBOX_Delivered.setEtat(1);
			mWD_TAB_Job.mWD_CBOX_Collected.setEtat(1);
			mWD_TAB_Job.mWD_EDT_Signed_by.setEtat(1);
			mWD_TAB_Job.mWD_EDT_Delivery_Remarks.setEtat(1);
			mWD_TAB_Job.mWD_BTN_Now.setEtat(1);
		}
		// Any level above 1 gets the identity field set to one state and the two account reference
		// fields set to another. This runs last in init, so it overrides any earlier state set on
		// these controls.
		if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
		{
			mWD_TAB_Job.mWD_EDT_Cust_Identity.setEtat(1);
			mWD_TAB_Job.mWD_COMBO_Accref.setEtat(4);
			mWD_TAB_Job.mWD_EDT_Cust_Accref.setEtat(4);
		}

		// The window starts with a false return value. Anything that closes it without setting
		// another value reports false to the caller.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDBooleen(false));
	}


	@Override
	public void activerEcoute()
	{
	}


	/**
	 * Every field created here must also be initialised and added in initialiserObjet. Otherwise
	 * later references, such as those in init, reach a control that was never registered.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_service = new WDGroupe();
		mWD_BTN_Validate = new GWDBTN_Validate();
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_STC_JobsID = new GWDSTC_JobsID();
		mWD_TAB_Job = new GWDTAB_Job();
		mWD_IMG_Account_Logo = new GWDIMG_Account_Logo();
		mWD_BTN_Validate1 = new GWDBTN_Validate1();
	}




	// initialisations globales
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2544426587336478839L);
		super.setChecksum("854821248");
		super.setNom("WIN_Form_Jobs");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");

		super.setCouleur(0);
		super.setCouleurFond(16053492);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(896, 597);
		super.setTitre("Create/Amend Jobs");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(2);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 1, 0, 1);
		super.setPoigneeRedimensionnement("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);

		// The client area is set before the controls are added, so the controls are placed inside
		// the final area.
		super.setTailleZoneCliente(894, 565);
		activerEcoute();
		// Creation des champs
		mWD_GR_service.init("GR_service");
		ajouter("GR_service", mWD_GR_service);

		mWD_BTN_Validate.initialiserObjet();
		super.ajouter("BTN_Validate", mWD_BTN_Validate);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_STC_JobsID.initialiserObjet();
		super.ajouter("STC_JobsID", mWD_STC_JobsID);
		mWD_TAB_Job.initialiserObjet();
		super.ajouter("TAB_Job", mWD_TAB_Job);
		mWD_IMG_Account_Logo.initialiserObjet();
		super.ajouter("IMG_Account_Logo", mWD_IMG_Account_Logo);
		mWD_BTN_Validate1.initialiserObjet();
		super.ajouter("BTN_Validate1", mWD_BTN_Validate1);
		// This must run after every control has been added.
		super.terminerInitialisation();
	}

}
