import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.jauge.WDJauge;

/**
 * <p>Description of window GWDFdayend.</p>
 * <p>
 * This class includes the description of a WinDev window.
 * </p>
 */
public class GWDFdayend extends WDFenetre
{
	/*Liste de tous les composants de la fenêtre.*/
	///@Link{EDT_Edit1}
	public GWDEDT_Edit1 mWD_EDT_Edit1;
	///@Link{progressbar1}
	public GWDprogressbar1 mWD_progressbar1;


	class GWDBTN_Button5 extends WDBouton {
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3029126038891638712L);
			super.setChecksum("-2112924435");
			super.setNom("BTN_Button5");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("PT DISK");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(98, 251);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\SXP18475.png", 0, 2);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Procedure associee a l'evenement ClicGauche
		 * <BR>
		 * Evenement declenche lors d'un clic gauche sur le bouton
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			///#GENCODE_DEBUT{GWDBTN_Button5.ClicGauche}
			WDObjet What_We_Have_Got/*local*/ = new WDEntier();
			WDObjet Export_Path/*local*/ = new WDChaineU();
			WDObjet Export_File/*local*/ = new WDChaineU();
			WDObjet Current_Handle/*local*/ = new WDEntier();
			WDObjet Csv_Line/*local*/ = new WDChaineU();
			WDObjet CC_Date/*local*/ = new WDChaineU();
			WDObjet Speech_Mark/*local*/ = new WDChaineU();
			WDObjet Speech_Mark_Comma_Speech_Mark/*local*/ = new WDChaineU();
			WDObjet Cc_Docket_No/*local*/ = new WDChaineU();
			WDObjet CC_Customer_Ref/*local*/ = new WDChaineU();
			WDObjet CC_to_Name/*local*/ = new WDChaineU();
			WDObjet CC_To_Address_1/*local*/ = new WDChaineU();
			WDObjet CC_To_Address_2/*local*/ = new WDChaineU();
			WDObjet CC_To_Address_3/*local*/ = new WDChaineU();
			WDObjet CC_To_Address_4/*local*/ = new WDChaineU();
			WDObjet CC_To_Postcode/*local*/ = new WDChaineU();
			WDObjet CC_PT_Service/*local*/ = new WDChaineU();
			WDObjet CC_Pt_Surcharge/*local*/ = new WDChaineU();
			WDObjet Default_PT_Service/*local*/ = new WDChaineU();
			WDObjet Default_PT_Surcharge/*local*/ = new WDChaineU();
			WDObjet Default_PT_Depot/*local*/ = new WDChaineU();
			WDObjet CC_Count/*local*/ = new WDEntier();
			What_We_Have_Got .setValeur(0);
			Export_Path .setValeur("");
			Export_File .setValeur("");

			CC_Date .setValeur(WDAPIChaine.droite(GWDFdayend.this.mWD_EDT_Edit1,2).opPlus("/").opPlus(WDAPIChaine.milieu(GWDFdayend.this.mWD_EDT_Edit1,5,2)).opPlus("/").opPlus(WDAPIChaine.gauche(GWDFdayend.this.mWD_EDT_Edit1,4)));
			Speech_Mark .setValeur(WDAPIChaine.caract(34));
			Speech_Mark_Comma_Speech_Mark .setValeur(Speech_Mark .opPlus(",").opPlus(Speech_Mark));
			Cc_Docket_No .setValeur("");
			Default_PT_Service .setValeur("A");
			Default_PT_Surcharge .setValeur("");
			Default_PT_Depot .setValeur("BP");
			GWDPBP4JAVA.vWD_useaccount .setValeur("XXX");
			CC_Count .setValeur(0);
			// Show the progress bar, which starts hidden
			GWDFdayend.this.mWD_progressbar1.setVisible(true);
			// Check for our account
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("parameters"), 1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
			{
			  if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")).opDiff(""))
			  {
				  GWDPBP4JAVA.vWD_useaccount .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account")));
			  }
			  // Get the defaults used when the ptcodes file has no service
			  if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")).opDiff(""))
			  {
				  Default_PT_Service .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service")));
			  }
			  if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")).opDiff(""))
			  {
				  Default_PT_Surcharge .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge")));
			  }
			  if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")).opDiff(""))
			  {
				  Default_PT_Depot .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot")));
			  }
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));

			// Find export location
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"), 1L);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("local_parameters")).getBoolean())
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).opDiff(""))
				{
					Export_Path .setValeur(WDAPIChaine.completeRep(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString()));
					Export_File .setValeur(Export_Path .opPlus  (GWDPBP4JAVA.vWD_useaccount ).opPlus(".CSV"));
					What_We_Have_Got .setValeur(1);
 				}
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("local_parameters"));
			if (What_We_Have_Got .opEgal(1))
			{
				// Create and open our export file
				Current_Handle .setValeur(WDAPIFichier.fOuvre(Export_File .getString(), 2563));
				if (Current_Handle .opEgal(-1))
				{
					WDAPIDialogue.erreur("Unable to create the file", new String[]{WDAPIVM.erreurInfo().getString()});
				}
				else
				{
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"), GWDFdayend.this.mWD_EDT_Edit1, 524288L);
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consignments")).getBoolean())
					{
						Csv_Line .setValeur("");
						CC_Customer_Ref .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref")));
						CC_to_Name .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name")));
						CC_To_Address_1 .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1")));
						CC_To_Address_2 .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2")));
						CC_To_Address_3 .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3")));
						CC_To_Address_4 .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4")));
						CC_To_Postcode .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode")));
						CC_PT_Service .setValeur(Default_PT_Service);
						CC_Pt_Surcharge .setValeur(Default_PT_Surcharge);
						// Check bp service for this booking
						GWDPBP4JAVA.vWD_useservice .setValeur(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service"));
						// First use the ptcodes file
						WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"), WDAPIHF.getRubriqueSansCasseNiAccent("bpcode"), GWDPBP4JAVA.vWD_useservice);
						if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ptcodes")).getBoolean())
						{
							// We've found it
							CC_PT_Service .setValeur(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptabc"));
							CC_Pt_Surcharge .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ptcodes").getRubriqueSansCasseNiAccent("ptcode")));
						}
						else
						{
							// Use the bpservice file
							WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"), WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"), GWDPBP4JAVA.vWD_useservice);
							if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
							{
								if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")).opDiff(""))
								{
									CC_PT_Service .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_service")));
								}
								if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")).opDiff(""))
								{
									CC_Pt_Surcharge .setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("pt_surcharge")));
								}
							}
							WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
						}
						WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("ptcodes"));
						Cc_Docket_No .setValeur(WDAPIChaine.droite(new WDChaineU("000000").opPlus  (WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket"))),6));
						Csv_Line .setValeur(Speech_Mark .opPlus(Cc_Docket_No ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_Customer_Ref ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_to_Name ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Address_1 ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Address_2 ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Address_3 ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Address_4 ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_To_Postcode ).opPlus(Speech_Mark ).opPlus(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items")).opPlus  (",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight")).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_PT_Service ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(CC_Pt_Surcharge ).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1"))).opPlus(Speech_Mark ).opPlus(",").opPlus(Speech_Mark ).opPlus(Default_PT_Depot ).opPlus(Speech_Mark ));
						WDAPIFichier.fEcritLigne(Current_Handle.getInt(), Csv_Line.getString());
						CC_Count .setValeur(CC_Count .opPlus(1));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consignments"), WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date"));
					}
					WDAPIFichier.fFerme(Current_Handle.getInt());
				}
				WDAPIDialogue.info(new WDChaineU("Exported ").opPlus  (CC_Count ).opPlus(" consignments").getString());
			}
			GWDFdayend.this.mWD_progressbar1.setEtat(2);
			///#GENCODE_FIN{GWDBTN_Button5.ClicGauche}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDprogressbar1 extends WDJauge {
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 68, 25);
			super.setRectCompPrincipal(68, 0, 529, 25);
			super.setQuid(3091469073019020713L);
			super.setChecksum("1179570743");
			super.setNom("progressbar1");
			super.setType(10);
			super.setBulle("");
			super.setLibelle("Creating file");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 295);
			super.setTailleInitiale(597, 25);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setParamJauge(0, 100, 0, false, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg",-11.00,0),4);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(4, -234881024, -251658240, -218103808, 4, 4);
			super.setImage("", 1, 0, 1);
			super.setImageFond("", 1, 0, 1);
			super.setStyleJauge(-184549376, 255, 16711680, 15790320, true);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}
	class GWDBTN_Button6 extends WDBouton {
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFdayend.this.getWDFenetreThis());
			super.setQuid(3091480855431511987L);
			super.setChecksum("-1798198200");
			super.setNom("BTN_Button6");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("BP FTP");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(184, 251);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\BP4JAVA\\VST13118c.png", 0, 2);
			super.setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11.00,0));
			super.setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			super.setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif", 1, 0, 2, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

}
