import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWIN_Simple_Form_Consignments extends WDFenetre {
	/**
	 * SAVE button: validates postcodes, towns and service limits, then adds or modifies the
	 * consignment and closes the window.
	 */
	class GWDBTN_OK extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setGroupe(mWD_GP_MODIF);
			setQuid(3027596892354662252L);
			setChecksum("1441039841");
			setNom("BTN_OK");
			setType(4);
			setBulle("");
			setLibelle("SAVE");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(910, 75);
			setTailleInitiale(80, 24);
			setPlan(0);
			setImageEtat(0x05);
			setImageFondEtat(0x05);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(26);
			setLettreAppel(0xFFFF);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_OK.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			// END INITIALISATION
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Checks run in a fixed order: required fields, TO postcode and town, FROM postcode and
		 * town, service limits, then the write. The first failure shows a message and returns,
		 * leaving the window open.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vWD_Message = null;
			vWD_Message = new WDChaineU();
			WDObjet vWD_myspace = null;
			vWD_myspace = new WDChaineU();
			WDObjet vWD_Restep = null;
			vWD_Restep = new WDEntier();
			WDObjet vWD_P1 = null;
			vWD_P1 = new WDChaineU();
			WDObjet vWD_P2 = null;
			vWD_P2 = new WDChaineU();
			
			/* We validate the from and to addresses and postcodes etc */ ;
			// A postcode that is empty after trimming spaces is rejected before any file is
			// opened.
			if( WDAPIChaine.sansEspace( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_From_Postcode ).opEgal("") ) { 
				WDAPIDialogue.info("Source Postcode required") ;
				return;
			}
			if( WDAPIChaine.sansEspace( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_To_Postcode ).opEgal("") ) { 
				WDAPIDialogue.info("Destination Postcode required") ;
				return;
			}
			// Zero items or zero weight is rejected before the gazetteer and service lookups.
			if( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Items.opEgal(0) ) { 
				WDAPIDialogue.info("Items set to zero") ;
				return;
			}
			if( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Weight.opEgal(0) ) { 
				WDAPIDialogue.info("Weight set to zero") ;
				return;
			}
			;
			
			// setup postcode for initial check
			vWD_Message.setValeur(WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_To_Postcode));
			vWD_Restep.setValeur(0);
			
			// The lookup runs only when the trimmed postcode contains an inner space. A postcode
			// typed without one (position returns 0) skips the gazetteer and town checks entirely.
			if( WDAPIChaine.sansEspace(vWD_Message).opDiff("") ) { 
				vWD_Restep.setValeur(WDAPIChaine.position(vWD_Message, new WDChaineU(" ")));
				
				
				if( vWD_Restep.opDiff(0) ) { 
					vWD_P1.setValeur(WDAPIChaine.sansEspace(vWD_Message));
					if( vWD_Restep.opSup(3) ) { 
						// A space past position 3 means the outward part is already 3+ characters,
						// so the space is dropped. Example: "AB1 2CD" has its space at 4, giving
						// P1 "AB1", P2 "2" and key "AB12". For "A1 2BC" the space is at 3, P1
						// keeps it ("A1 "), and the key is "A1 2".
						vWD_P1.setValeur(WDAPIChaine.gauche(vWD_Message, vWD_Restep.opMoins(1).getInt()));
					} else { 
						vWD_P1.setValeur(WDAPIChaine.gauche(vWD_Message, vWD_Restep.getInt()));
					}
					
					vWD_P2.setValeur(WDAPIChaine.milieu(vWD_Message, vWD_Restep.opPlus(1).getInt(), 1));
					vWD_myspace.setValeur(vWD_P1.opPlus(vWD_P2));
					
					;
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),vWD_myspace).opEgal(true) ) { 
						
						
						/* We also need to check if the gazetteer Postal Town is the same as the one on the screen!!!! */ ;
						// The trimmed screen town must equal the gazetteer's postal town for the
						// matched postcode. Each exit path closes bp_gazetteer before returning.
						if( WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_To_Address_4).opDiff( WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown") ) ) { 
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
							WDAPIDialogue.info("To Postal Town incorrect") ;
							return;
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					} else { 
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
						WDAPIDialogue.info("Cannot match TO postcode") ;
						return;
					}
					;
				}
			}
			
			// setup postcode for initial check
			vWD_Message.setValeur(WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_From_Postcode));
			vWD_Restep.setValeur(0);
			
			if( WDAPIChaine.sansEspace(vWD_Message).opDiff("") ) { 
				vWD_Restep.setValeur(WDAPIChaine.position(vWD_Message, new WDChaineU(" ")));
				
				
				if( vWD_Restep.opDiff(0) ) { 
					if( vWD_Restep.opSup(3) ) { 
						vWD_P1.setValeur(WDAPIChaine.gauche(vWD_Message, vWD_Restep.opMoins(1).getInt()));
					} else { 
						vWD_P1.setValeur(WDAPIChaine.gauche(vWD_Message, vWD_Restep.getInt()));
					}
					
					vWD_P2.setValeur(WDAPIChaine.milieu(vWD_Message, vWD_Restep.opPlus(1).getInt(), 1));
					vWD_myspace.setValeur(vWD_P1.opPlus(vWD_P2));
					
					;
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_postcode"),vWD_myspace).opEgal(true) ) { 
						
						
						/* We also need to check if the gazetteer Postal Town is the same as the one on the screen!!!! */ ;
						if( WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_From_Address_4).opDiff( WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer").getRubriqueSansCasseNiAccent("bp_postaltown") ) ) { 
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
							WDAPIDialogue.info("From Postal Town incorrect") ;
							return;
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
					} else { 
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_gazetteer"));
						WDAPIDialogue.info("Cannot match FROM postcode") ;
						return;
					}
					;
				}
			}
			
			
			/* We need to validate the Item and weight limits against the tables also Timed etc and pallets. */ ;
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
			// If the service key is not found, no limit, timed or pallet checks apply and the save
			// still goes ahead.
			if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_On_Service).opEgal(true) ) { 
				// A limit of zero or less means the service has no item limit.
				if( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").opSup(0) ) { 
					if( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Items.opSup( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit") ) ) { 
						WDAPIDialogue.info( new WDChaineU("Exceeds item limit of ").opPlus( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit") ).getString() ) ;
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						return;
					}
				}
				
				// A limit of zero or less means the service has no weight limit.
				if( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").opSup(0) ) { 
					if( GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Weight.opSup( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit") ) ) { 
						WDAPIDialogue.info( new WDChaineU("Exceeds weight limit of ").opPlus( WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit") ).getString() ) ;
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						return;
					}
				}
				
				// Timed services need a delivery time above zero.
				if( (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true) & GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Delivery_Time.opInfEgal(0)) ) { 
					WDAPIDialogue.info("Enter a delivery time") ;
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					return;
				} //if
				
				// Pallet services need non-zero pallets, items and weight.
				if( (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true) & (GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Total_Pallets.opEgal(0) | GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Items.opEgal(0) | GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_EDT_Weight.opEgal(0)) ) ) { 
					WDAPIDialogue.info("Enter the items/weight/pallets") ;
					return;
				} //if
			} //if
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
			
			// Finally store the records
			/* First check the mode - if modify or new (we need to use the current date) */ ;
			// This copies the screen controls into the consignments buffer. It must run before
			// hAjoute or hModifie, or stale buffer values would be written.
			WDAPIFenetre.ecranVersFichier();
			// Only "Creation" and "Modif" write anything. Any other mode skips saving and just
			// closes the window.
			if( vWD_OpeningMode.opEgal("Creation") ) { 
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				// The error flag is read straight after hAjoute so a failed add stops here, before
				// the account is touched and before the window closes.
				if( WDObjet.ErreurDetectee.getBoolean() ) { 
					WDAPIDialogue.info( new WDChaineU("Unable to add record\r\n").opPlus( WDAPIHF.hErreurInfo() ).getString() ) ;
					return;
				}
				/* Now modify the account record */ ;
				GWDPBP4JAVA.vWD_useaccount.setValeur(WDAPIChaine.sansEspace(GWDFWIN_Simple_Form_Consignments.this.mWD__Form_.mWD_Account_Ref));
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("accounts"),WDAPIHF.getRubriqueSansCasseNiAccent("account_number"),GWDPBP4JAVA.vWD_useaccount);
				
				// The account's last-used date is updated only when the account number was found.
				// A missing account does not block the save.
				if( !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("accounts")).getBoolean() ) { 
					WDAPIHF.getFichierSansCasseNiAccent("accounts").getRubriqueSansCasseNiAccent("account_last_used").setValeur(WDAPIDate.dateSys());
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("accounts"), 0L);
				}
				
				WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("accounts"));
				// Set only after a successful write, so the caller sees true only when
				// consignments changed.
				vWD_gbModifiedWindow.setValeur(true);
				
			} else if( vWD_OpeningMode.opEgal("Modif") ) { 
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				if( WDObjet.ErreurDetectee.getBoolean() ) { 
					WDAPIDialogue.info( new WDChaineU("Unable to modify record\r\n").opPlus( WDAPIHF.hErreurInfo() ).getString() ) ;
					return;
				}
				vWD_gbModifiedWindow.setValeur(true);
			}
			
			// The window returns vWD_gbModifiedWindow so the opener can tell whether a record was
			// saved.
			WDAPIFenetre.ferme( new WDChaineU(""), vWD_gbModifiedWindow ) ;
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	};
	/**
	 * Cancel button: in Creation mode it hands back the reserved serial number, then closes
	 * without saving.
	 */
	class GWDBTN_Cancel extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setGroupe(mWD_GP_MODIF);
			setQuid(3027596892354924428L);
			setChecksum("1441302017");
			setNom("BTN_Cancel");
			setType(4);
			setBulle("");
			setLibelle("Cancel");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(910, 131);
			setTailleInitiale(80, 24);
			setPlan(0);
			setImageEtat(0x05);
			setImageFondEtat(0x05);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(27);
			setLettreAppel(0xFFFF);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_Cancel.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			// END INITIALISATION
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			if( vWD_OpeningMode.opEgal("Creation") ) { 
				/* we have to reverse the addition of 1 on the serial number */ ;
				WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
				// The counter is kept in record 1 of nextnumber. If that record is absent, nothing
				// is reverted.
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"),1L);
				if( !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")).getBoolean() ) { 
					// Roll back only if the counter still holds exactly our number plus one.
					// Example: we took 41 and the file holds 42, so it is reset to 41. If another
					// form has since moved it to 43, it is left alone so numbers are not reused.
					if( WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse").opEgal(vWD_mynumbertouse.opPlus(1)) ) { 
						WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse").setValeur(vWD_mynumbertouse);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"), 0L);
					}
				}
			} //end of if
			
			WDAPIFenetre.ferme( new WDChaineU(""), vWD_gbModifiedWindow ) ;
		}
		
		public void activerEcoute() {
			activerEcouteurClic();
		}
	};
	class GWDBTN_OK1 extends WDBouton {
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			setGroupe(mWD_GP_MODIF);
			setQuid(3029123461799511686L);
			setChecksum("2070292835");
			setNom("BTN_OK1");
			setType(4);
			setBulle("");
			setLibelle("LABEL");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(910, 103);
			setTailleInitiale(80, 24);
			setPlan(0);
			setImageEtat(0x05);
			setImageFondEtat(0x05);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFF, 0x7FFFFFF);
			setVisibleInitial(true);
			setAltitude(8);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(28);
			setLettreAppel(0xFFFF);
			setTypeBouton(1);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("C:\\My Projects\\BP4JAVA\\Btn_Print.gif", 0, 1);
			setStyleLibelleRepos(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleSurvol(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleLibelleEnfonce(2960685, creerPolice("Trebuchet MS", -11.0, 0));
			setStyleCadreRepos(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreSurvol(1, -1, 14737632, 8421504, 4, 4);
			setStyleCadreEnfonce(1, -1, 14737632, 8421504, 4, 4);
			setImageFond9Images();
			setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 1, 1);
			// END INITIALISATION
			activerEcoute();
			super.terminerInitialisation();
		}
	};
	// Déclaration des données membres
	public GWD_Form_ mWD__Form_;
	public WDGroupe mWD_GP_MODIF;
	
	
	// Déclaration des variables globales
	public WDObjet vWD_OpeningMode = WDVarNonAllouee.ref;
	public WDObjet vWD_gbModifiedWindow = WDVarNonAllouee.ref;
	/**
	 * Cancel treats this as the serial number this form took when it was opened in Creation mode.
	 */
	public WDObjet vWD_mynumbertouse = WDVarNonAllouee.ref;
}
