import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

// Inner button classes that set up four export buttons and their filtered job exports.
// Members used here but declared elsewhere in the class:
//   public void activerEcoute()
//   public void initialiserObjet()
public class GWDFmain extends WDFenetre
{
	/**
	 * Button opening the export-by-date window. It takes no filter, unlike the three job-export
	 * buttons below.
	 */
	class GWDButton13 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2548546422809019989l);
			super.setChecksum("612241133");
			super.setNom("Button13");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export For Date");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 63);
			super.setTailleInitiale(156, 51);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},12,12,10,10);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png",1,0,1,6);
			// The click listener is registered before terminerInitialisation so the button reacts
			// to clicks once initialisation ends.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the date-export window with no filter on "jobs".
			WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_EXPORTDATE);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Exports jobs not yet collected. The rows the export window sees depend on the user level.
	 */
	class GWDButton14 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2548546680507446054l);
			super.setChecksum("612629498");
			super.setNom("Button14");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export Uncollected");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The buttons are stacked in one column 57 pixels apart: 51 pixels of height plus a 6
			// pixel gap (63, 120, 177, 234). Altitude and tab number follow the same order, 9 to
			// 12.
			super.setPositionInitiale(330, 120);
			super.setTailleInitiale(156, 51);
			super.setPlan(0);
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
			super.setImage("",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},12,12,10,10);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The account codes are copied into ANSI strings before they are placed into the
			// filter text, so the filter is built from ANSI values.
			WDObjet vWD_myaccount = new WDChaineA();
			WDObjet vWD_mycustomeraccount = new WDChaineA();
			WDObjet vWD_filter = new WDChaineA();
			vWD_myaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
			vWD_mycustomeraccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
			// The filter starts empty. If no level branch matches, nothing is filtered and no
			// window opens.
			vWD_filter.setValeur("");

			// The levels are tested from the highest threshold down. Each user falls into exactly
			// one branch, or into none when the level matches none of them. Reordering the tests
			// would let a broader filter capture higher levels.
			if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				// The placeholders are filled in order. With account "A1" and customer "C9" this
				// gives "Accref = 'A1' AND Cust_Accref = 'C9' AND Collected = " followed by the
				// text of false.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\' AND Cust_Accref = \'%2\' AND Collected = %3"),
						new String[]{vWD_myaccount.getString(),vWD_mycustomeraccount.getString(),new WDBooleen(false).getString()}));

				// The filter is declared first and only applies once hActiveFiltre runs. Both
				// calls must come before the window opens.
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				// The filter stays active while the export window runs. It is switched off only
				// when ouvre returns.
				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				// Switching the filter off afterwards keeps later reads of "jobs" in this window
				// from seeing only the filtered rows.
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
			{
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\'  AND Collected = %2"),
						new String[]{vWD_myaccount.getString(),new WDBooleen(false).getString()}));

				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
			{
				// A single value is passed directly rather than in a String array, since there is
				// only one placeholder.
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Collected = %1"),
						new WDBooleen(false)));

				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Same level rules and filter steps as Button14, applied to the Delivered flag.
	 */
	class GWDButton15 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2548546985450521890l);
			super.setChecksum("613027389");
			super.setNom("Button15");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export Undelivered");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 177);
			super.setTailleInitiale(156, 51);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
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
			super.setImage("",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},12,12,10,10);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_myaccount = new WDChaineA();
			WDObjet vWD_mycustomeraccount = new WDChaineA();
			WDObjet vWD_filter = new WDChaineA();
			vWD_myaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
			vWD_mycustomeraccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
			vWD_filter.setValeur("");

			// Highest levels are limited to both the account and the customer account.
			if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\' AND Cust_Accref = \'%2\' AND Delivered = %3"),
						new String[]{vWD_myaccount.getString(),vWD_mycustomeraccount.getString(),new WDBooleen(false).getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				// Filter is released after the export window closes.
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
			{
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\'  AND Delivered = %2"),
						new String[]{vWD_myaccount.getString(),new WDBooleen(false).getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
			{
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Delivered = %1"),
						new WDBooleen(false)));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Same level rules and filter steps as Button14, applied to the Invoiced flag.
	 */
	class GWDButton16 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFmain.this.getWDFenetreThis());
			super.setQuid(2548547277508692979l);
			super.setChecksum("613422418");
			super.setNom("Button16");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Export Unpaid");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(330, 234);
			super.setTailleInitiale(156, 51);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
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
			super.setImage("",0,1);
			super.setStyleLibelleRepos(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleSurvol(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setStyleLibelleEnfonce(2960685,creerPolice_GEN("Trebuchet MS",-11d,0));
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12566463, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},12,12,10,10);
			super.setImageFond("C:\\My Projects\\Logistics Manager 4 Java\\Templates\\WD\\140 iStyle\\iStyle_Btn_Menu.png",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_myaccount = new WDChaineA();
			WDObjet vWD_mycustomeraccount = new WDChaineA();
			WDObjet vWD_filter = new WDChaineA();
			vWD_myaccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_myaccount));
			vWD_mycustomeraccount.setValeur(WDAPIChaine.UnicodeVersAnsi(GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
			vWD_filter.setValeur("");

			// Highest levels are limited to both the account and the customer account.
			if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2))
			{
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\' AND Cust_Accref = \'%2\' AND Invoiced = %3"),
						new String[]{vWD_myaccount.getString(),vWD_mycustomeraccount.getString(),new WDBooleen(false).getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				// Filter is released after the export window closes.
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1))
			{
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Accref = \'%1\'  AND Invoiced  = %2"),
						new String[]{vWD_myaccount.getString(),new WDBooleen(false).getString()}));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
			else if(GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1))
			{
				vWD_filter.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Invoiced  = %1"),
						new WDBooleen(false)));
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"),vWD_filter.getString());
				WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));

				WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);

				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
}
