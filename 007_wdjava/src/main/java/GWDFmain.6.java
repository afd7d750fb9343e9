import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenuSeparateur;

public class GWDFmain extends WDFenetre
{
	class GWDM_Menu extends WDMenuPrincipal
	{
		class GWDMOPT_Utilities extends WDOptionMenu
		{ 
		
			class GWDMOPT_Export_Jobs_SUB0 extends WDOptionMenu
			{ 
			
				public GWDMOPT_All_Jobs_SUB1 mWD_OPT_All_Jobs_SUB1 = new GWDMOPT_All_Jobs_SUB1(true);
						
				public GWDMOPT_Export_for_Date_SUB1 mWD_OPT_Export_for_Date_SUB1 = new GWDMOPT_Export_for_Date_SUB1(true);
						
				public GWDMOPT_Separator2_SUB1 mWD_OPT_Separator2_SUB1 = new GWDMOPT_Separator2_SUB1(true);
						
				/**
				 * Menu option that exports jobs not yet collected, with the "jobs" file filtered
				 * by the user's level before the export window opens.
				 */
				class GWDMOPT_All_Uncollected_SUB1 extends WDOptionMenu
				{ 
					public GWDMOPT_All_Uncollected_SUB1(boolean actif)
					{
						super(actif);		
					}		
			
					@Override
					public void initialiserObjet()
					{		
						super.initialiserObjet();	
						super.setFenetre(GWDFmain.this.getWDFenetreThis());	
						super.setConteneurMenu(GWDM_Menu.this);	
						super.setQuid(2546709036253253898L);	
						super.setNom("OPT_All_Uncollected");	
						super.setType(40001);	
						super.setLibelle("Export All Uncollected");	
						super.setEtat(0);	
						// The image path is absolute, so it only resolves on a machine where that
						// file exists at this path.
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH15320.png");	
						super.setVisible(true);	
						super.setCochee(false);	
						super.setNumero(17);	
				
						// Listening is turned on last, after every property is set, so a selection
						// is never handled by a half-set-up option.
						activerEcoute();	
					}		
			
					@Override
					public void selectionOptionMenu() {
						super.selectionOptionMenu();
						WDObjet 
							ohwd_AccRef,	
							ohwd_Cust_AccRef,	
							ohwd_Cond;
						ohwd_AccRef = new WDChaineA();
						ohwd_Cust_AccRef = new WDChaineA();
						ohwd_Cond = new WDChaineA();
						// Both account values are converted to ANSI before they go into the
						// condition, which is then kept in an ANSI string.
						ohwd_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_myaccount));
						ohwd_Cust_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						// The condition starts out empty and keeps that value when no level branch
						// applies.
						ohwd_Cond .setValeur( "");
						// Branches are tested highest level first, so a level above 2 gets the
						// narrowest filter (own account and customer account); reordering the
						// tests would let that level fall into a broader branch.
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
							// The account values are placed inside quotes in the condition as they
							// stand, so a quote in either value changes the condition text. The
							// boolean is written with its string form so the condition compares
							// against false.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Collected = %3"),new String[]{ohwd_AccRef .getString(),ohwd_Cust_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							// The filter must already be active when the export window opens,
							// because that window reads "jobs" through it.
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							// The filter is turned off after the window call returns; if that call
							// throws, the filter stays active on "jobs" for whatever reads it
							// next.
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
							// Levels above 1 and up to 2 are limited to their own account only;
							// the customer account is read but not used here. The double space in
							// the text has no effect on the condition.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Collected = %2"),new String[]{ohwd_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
							// A single argument is passed here, so the template has only %1.
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Collected = %1"),new WDBooleen(false)));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						}
					}		
			
					@Override
					public void activerEcoute()	{		
						activerEcouteurSelectionMenu();	
					}		
				}		
			
				public GWDMOPT_All_Uncollected_SUB1 mWD_OPT_All_Uncollected_SUB1 = new GWDMOPT_All_Uncollected_SUB1(true);
						
				/**
				 * Menu option that exports jobs not yet delivered; the level rules match the
				 * uncollected option.
				 */
				class GWDMOPT_All_Undelivered_SUB1 extends WDOptionMenu
				{ 
					public GWDMOPT_All_Undelivered_SUB1(boolean actif)
					{
						super(actif);		
					}		
			
					@Override
					public void initialiserObjet()
					{		
						super.initialiserObjet();	
						super.setFenetre(GWDFmain.this.getWDFenetreThis());	
						super.setConteneurMenu(GWDM_Menu.this);	
						super.setQuid(2546709573125994490L);	
						super.setNom("OPT_All_Undelivered");	
						super.setType(40001);	
						super.setLibelle("Export All Undelivered");	
						super.setEtat(0);	
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH20451.png");	
						super.setVisible(true);	
						super.setCochee(false);	
						super.setNumero(24);	
				
						activerEcoute();	
					}		
			
					@Override
					public void selectionOptionMenu() {
						super.selectionOptionMenu();
						WDObjet 
							ohwd_AccRef,	
							ohwd_Cust_AccRef,	
							ohwd_Cond;
						ohwd_AccRef = new WDChaineA();
						ohwd_Cust_AccRef = new WDChaineA();
						ohwd_Cond = new WDChaineA();
						ohwd_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_myaccount));
						ohwd_Cust_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						ohwd_Cond .setValeur( "");
						// Same level order as the uncollected export, but this one filters on
						// Delivered instead of Collected.
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Delivered = %3"),new String[]{ohwd_AccRef .getString(),ohwd_Cust_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Delivered = %2"),new String[]{ohwd_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Delivered = %1"),new WDBooleen(false)));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						}
					}		
			
					@Override
					public void activerEcoute()	{		
						activerEcouteurSelectionMenu();	
					}		
				}		
			
				public GWDMOPT_All_Undelivered_SUB1 mWD_OPT_All_Undelivered_SUB1 = new GWDMOPT_All_Undelivered_SUB1(true);
						
				/**
				 * Menu option that exports jobs not yet invoiced; the level rules match the
				 * uncollected option.
				 */
				class GWDMOPT_All_Unpaid_SUB1 extends WDOptionMenu
				{ 
					public GWDMOPT_All_Unpaid_SUB1(boolean actif)
					{
						super(actif);		
					}		
			
					@Override
					public void initialiserObjet()
					{		
						super.initialiserObjet();	
						super.setFenetre(GWDFmain.this.getWDFenetreThis());	
						super.setConteneurMenu(GWDM_Menu.this);	
						super.setQuid(2546709942493922259L);	
						super.setNom("OPT_All_Unpaid");	
						super.setType(40001);	
						super.setLibelle("Export All Unpaid");	
						super.setEtat(0);	
						super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\WNH15450.png");	
						super.setVisible(true);	
						super.setCochee(false);	
						super.setNumero(25);	
				
						activerEcoute();	
					}		
			
					@Override
					public void selectionOptionMenu() {
						super.selectionOptionMenu();
						WDObjet 
							ohwd_AccRef,	
							ohwd_Cust_AccRef,	
							ohwd_Cond;
						ohwd_AccRef = new WDChaineA();
						ohwd_Cust_AccRef = new WDChaineA();
						ohwd_Cond = new WDChaineA();
						ohwd_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_myaccount));
						ohwd_Cust_AccRef .setValeur( WDAPIChaine.UnicodeVersAnsi( GWDPLogistics_Manager_4_Java.vWD_mycustomeraccount));
						ohwd_Cond .setValeur( "");
						// Same level order again, filtering on Invoiced; the extra spaces around
						// Invoiced have no effect on the condition.
						if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(2)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1' AND Cust_Accref = '%2' AND Invoiced = %3"),new String[]{ohwd_AccRef .getString(),ohwd_Cust_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opSup(1)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Accref = '%1'  AND Invoiced  = %2"),new String[]{ohwd_AccRef .getString(),new WDBooleen(false).getString()}));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						} else if (GWDPLogistics_Manager_4_Java.vWD_myuserlevel.opEgal(1)) {
							ohwd_Cond .setValeur( WDAPIChaine.chaineConstruit(new WDChaineU("Invoiced  = %1"),new WDBooleen(false)));
							WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"), ohwd_Cond .getString());
							WDAPIHF.hActiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
							WDAPIFenetre.ouvre(GWDPLogistics_Manager_4_Java.ms_Project.mWD_WIN_Export_Jobs);
							WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("jobs"));
						}
					}		
			
					@Override
					public void activerEcoute()	{		
						activerEcouteurSelectionMenu();	
					}		
				}		
			
				public GWDMOPT_All_Unpaid_SUB1 mWD_OPT_All_Unpaid_SUB1 = new GWDMOPT_All_Unpaid_SUB1(true);
				
				/**
				 * Each child is set up before it is added, and the order they are added in is the
				 * order they show in the submenu. The three options declared before this method
				 * are added first.
				 */
				@Override
				public void initialiserSousObjets()	{
					mWD_OPT_All_Jobs_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_All_Jobs_SUB1);		
					mWD_OPT_Export_for_Date_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_Export_for_Date_SUB1);		
					mWD_OPT_Separator2_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_Separator2_SUB1);		
					mWD_OPT_All_Uncollected_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_All_Uncollected_SUB1);		
					mWD_OPT_All_Undelivered_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_All_Undelivered_SUB1);		
					mWD_OPT_All_Unpaid_SUB1.initialiserObjet();	
					super.ajouterOptionMenu(mWD_OPT_All_Unpaid_SUB1);		
				}	
			
				public GWDMOPT_Export_Jobs_SUB0(boolean actif)
				{
					super(actif);		
				}		
		
				@Override
				public void initialiserObjet()
				{		
						
					super.initialiserObjet();	
					super.setFenetre(GWDFmain.this.getWDFenetreThis());	
					super.setConteneurMenu(GWDM_Menu.this);	
					super.setQuid(2546701185024276670L);	
					super.setNom("OPT_Export_Jobs");	
					super.setType(40001);	
					super.setLibelle("Export Jobs");	
					super.setEtat(0);	
					super.setImage("C:\\My Projects\\Logistics Manager 4 Java\\ANH19525c.png");	
					super.setVisible(true);	
					super.setCochee(false);	
					super.setNumero(22);	
			
					activerEcoute();	
					// Children are set up only after this option's own properties are in place,
					// since each child links back to the menu through GWDM_Menu.this.
					initialiserSousObjets();	
				}		
			}		
			
			/**
			 * This submenu is created with false, while its children and the separator below are
			 * created with true.
			 */
			public GWDMOPT_Export_Jobs_SUB0 mWD_OPT_Export_Jobs_SUB0 = new GWDMOPT_Export_Jobs_SUB0(false);
						
			class GWDMOPT_Separator1_SUB0 extends WDOptionMenuSeparateur
			{ 
				public GWDMOPT_Separator1_SUB0(boolean actif)
				{
					super(actif);		
				}		
		
				@Override
				public void initialiserObjet()
				{		
					super.initialiserObjet();	
					super.setFenetre(GWDFmain.this.getWDFenetreThis());	
					super.setConteneurMenu(GWDM_Menu.this);	
					super.setQuid(2546701343938169346L);	
					super.setNom("OPT_Separator1");	
					super.setType(40001);	
					super.setLibelle("Separator");	
					super.setEtat(0);	
					// A separator has no image, so the path is left empty.
					super.setImage("");	
					super.setVisible(true);	
					super.setCochee(false);	
					super.setNumero(23);	
			
					activerEcoute();	
				}		
			}		
			
			public GWDMOPT_Separator1_SUB0 mWD_OPT_Separator1_SUB0 = new GWDMOPT_Separator1_SUB0(true);
						
		}		
		
	}
	
}
