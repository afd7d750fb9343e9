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

}
