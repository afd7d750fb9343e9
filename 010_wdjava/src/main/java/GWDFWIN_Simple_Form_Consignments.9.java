import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Consignment form window. Its tab holds the service lookup, the fields that depend on the chosen
 * service, and the item and weight entries checked against that service's limits.
 */
public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
	/**
	 * Starts unallocated. The lookup button sets it to 2 for the length of its click handler and
	 * back to 0 afterwards.
	 */
	public WDObjet vWD_gnCurrentbutton=WDVarNonAllouee.ref ;
	/**
	 * Tab control holding the consignment fields. Its click handler reads sibling fields declared
	 * further down, which Java allows because they are instance fields.
	 */
	class GWD_Form_ extends WDOnglet
	{
		public GWDOn_Service mWD_On_Service=new GWDOn_Service() ;
		public GWDEDT_Delivery_Time mWD_EDT_Delivery_Time=new GWDEDT_Delivery_Time() ;
		public GWDEDT_Total_Pallets mWD_EDT_Total_Pallets=new GWDEDT_Total_Pallets() ;
		/**
		 * Shows the chosen service's description. The lookup button fills it, and it has no
		 * listeners of its own.
		 */
		class GWDservicetext extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,4,20);
				setRectCompPrincipal(4,2,172,20);
				setQuid(3028652438211729708l);
				setChecksum("-1044181996");
				setNom("servicetext");
				setType(20001);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(1);
				setPositionInitiale(586,207);
				setTailleInitiale(176,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(36);
				setAncrageInitial(4,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2,2);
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
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * No listeners are registered, so this field reacts to no events of its own.
			 */
			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDservicetext mWD_servicetext=new GWDservicetext() ;
		/**
		 * Service lookup button. It is the only control here that registers a click listener.
		 */
		class GWDBTN_Button2 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setQuid(3027599423046240768l);
				setChecksum("-1898085694");
				setNom("BTN_Button2");
				setType(4);
				setBulle("Look up Service");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(562,207);
				setTailleInitiale(24,24);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(37);
				setAncrageInitial(4,1000,1000,1000,1000);
				setNumTab(-1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setTailleHalo(0,0);
				setBoutonOnOff(false);
				setDessinLisereFocus(false);
				setLibelleVAlign(1);
				setLibelleHAlign(5);
				setPresenceLibelle(true);
				setImage("C:\\My Projects\\BP4JAVA\\Btn_VisionPlus.gif",0,1);
				setStyleLibelleRepos(2960685,creerPolice("Trebuchet MS",-11d, 0));
				setStyleLibelleSurvol(2960685,creerPolice("Trebuchet MS",-11d, 0));
				setStyleLibelleEnfonce(2960685,creerPolice("Trebuchet MS",-11d, 0));
				setStyleCadreRepos(1, -1,14737632,8421504,4, 4);
				setStyleCadreSurvol(1, -1,14737632,8421504,4, 4);
				setStyleCadreEnfonce(1, -1,14737632,8421504,4, 4);
				setImageFond9Images();
				setImageFond("C:\\My Projects\\BP4JAVA\\Office2007_Btn_Anim.gif",1,0,2,1);
				activerEcoute();
				super.terminerInitialisation();
			}
			// Opens the service lookup window, then applies the chosen service's options and warns on exceeded limits
			@Override
			public void clicSurBoutonGauche()
			{
				// The base click handling runs before the lookup starts.
				super.clicSurBoutonGauche();
				// Holds 2 while this button's lookup runs and goes back to 0 at the end. The reset
				// only happens if every step before it returns normally.
				vWD_gnCurrentbutton.setValeur(2);
				// Cleared first so a service picked in an earlier lookup is not taken as a new
				// choice. The check below reads this value right after ouvre returns and treats
				// any nonzero value as a selection.
				GWDPBP4JAVA.vWD_gnUsebpservice.setValeur(0);
				WDAPIFenetre.ouvre(GWDPBP4JAVA.ms_Project.mWD_WIN_Vision_BP_SERVICE);
				// Zero means no service was chosen. Everything in this block is then skipped, and
				// the service, description and field planes keep their previous values.
				if (GWDPBP4JAVA.vWD_gnUsebpservice.opDiff(0)) {
					// The service field receives the nonzero value set by the lookup window.
					mWD_On_Service.setValeur(GWDPBP4JAVA.vWD_gnUsebpservice);
					// No record is read here. These values come from whatever bp_service record is
					// current when the lookup window returns, so that window must leave the chosen
					// service current.
					mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
					if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true)) {
						// Timed services keep Delivery Time on plane 0, the plane all these fields
						// start on. Other services move it to plane 1.
						mWD_EDT_Delivery_Time.setPlan(0);
					}
					else {
						mWD_EDT_Delivery_Time.setPlan(1);
					}
					// A limit of zero or less means the service has no item limit, so no
					// comparison is made.
					if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit").opSup(0)) {
						// The comparison is strict, so a count equal to the limit passes. For
						// example, with a limit of 50, 50 items give no message, while 60 items
						// show "Exceeds item limit of 50".
						if (mWD_EDT_Items.opSup(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit"))) {
							// The message only informs the user. It neither changes the item count
							// nor undoes the service choice.
							WDAPIDialogue.info(new WDChaineU("Exceeds item limit of ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_item_limit")).getString());
						}
					}
					// Works the same way as the item limit: zero or less means no weight limit,
					// and only weights strictly above the limit trigger a message.
					if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit").opSup(0)) {
						if (mWD_EDT_Weight.opSup(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit"))) {
							WDAPIDialogue.info(new WDChaineU("Exceeds weight limit of ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_weight_limit")).getString());
						}
					}
					// Services with pallets keep Total Pallets on plane 0; other services move it
					// to plane 1, the same way as Delivery Time.
					if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true)) {
						mWD_EDT_Total_Pallets.setPlan(0);
					}
					else {
						mWD_EDT_Total_Pallets.setPlan(1);
					}
				}
				vWD_gnCurrentbutton.setValeur(0);
			}

			@Override
			public void activerEcoute()
			{
				// Without this registration, clicks would not reach clicSurBoutonGauche.
				super.activerEcouteurClic();
			}

		}
		public GWDBTN_Button2 mWD_BTN_Button2=new GWDBTN_Button2() ;
		/**
		 * Item count for the consignment, compared with the service's item limit when a service is
		 * chosen.
		 */
		class GWDEDT_Items extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,128,20);
				setRectCompPrincipal(128,2,34,20);
				setQuid(3028664651567561608l);
				setChecksum("1719676681");
				setNom("EDT_Items");
				setType(20004);
				setBulle("");
				setLibelle("Items");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(396,657);
				setTailleInitiale(162,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				// Bound to the items field of the consignments file. This is the value tested
				// against bp_item_limit.
				setLiaisonFichier("consignments","items");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(38);
				setAncrageInitial(4,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(15);
				setModeAscenseur(2,2);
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
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Items mWD_EDT_Items=new GWDEDT_Items() ;
		/**
		 * Consignment weight, compared with the service's weight limit when a service is chosen.
		 */
		class GWDEDT_Weight extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,67,20);
				setRectCompPrincipal(67,2,34,20);
				setQuid(3028664673042599828l);
				setChecksum("1719878426");
				setNom("EDT_Weight");
				setType(20004);
				setBulle("");
				setLibelle("Weight");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(595,658);
				setTailleInitiale(101,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				// Bound to the weight field of the consignments file. This is the value tested
				// against bp_weight_limit.
				setLiaisonFichier("consignments","weight");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(39);
				setAncrageInitial(4,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(16);
				setModeAscenseur(2,2);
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
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Weight mWD_EDT_Weight=new GWDEDT_Weight() ;
		/**
		 * Item height, bound to consignments.item_height. It takes no part in the service checks.
		 */
		class GWDEDT_Item_height extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,41,20);
				setRectCompPrincipal(41,2,34,20);
				setQuid(3028666717760377298l);
				setChecksum("2033223476");
				setNom("EDT_Item_height");
				setType(20004);
				setBulle("");
				setLibelle("Height");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(39,689);
				setTailleInitiale(75,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments","item_height");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(40);
				setAncrageInitial(0,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2,2);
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
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Item_height mWD_EDT_Item_height=new GWDEDT_Item_height() ;
		/**
		 * Item length, bound to consignments.item_length. It takes no part in the service checks.
		 */
		class GWDEDT_Item_length extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
				setRectLibelle(0,2,41,20);
				setRectCompPrincipal(41,2,34,20);
				setQuid(3028666786480000581l);
				setChecksum("2033370039");
				setNom("EDT_Item_length");
				setType(20004);
				setBulle("");
				setLibelle("Length");
				setMenuContextuelSysteme();
				setNote("");
				setCurseurSouris(0);
				setDndCible(0);
				setDndSource(0);
				setTaille(0);
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(120,689);
				setTailleInitiale(75,24);
				setValeurInitiale("");
				setPlan(0);
				setCadrageHorizontal(0);
				setMotDePasse(false);
				setLiaisonFichier("consignments","item_length");
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("9999"));
				setTailleMin(0,0);
				setTailleMax(134217727,134217727);
				setVisibleInitial(true);
				setAltitude(41);
				setAncrageInitial(0,1000,1000,1000,1000);
				setEllipse(0);
				setIndication("");
				setBoutonCalendrier(false);
				setNumTab(-1);
				setModeAscenseur(2,2);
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
				setPresenceLibelle(true);
				setStyleLibelle(2960685,creerPolice("Trebuchet MS",-11d, 0),4);
				setCadreExterieur(1, -1,14737632,8421504,4, 4);
				setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int[]{1,4,1,4,0,4,1,4, 1},new int[]{2,2,2, 2},1,5);
				setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif", 0);
				setStyleSaisie(2960685,16511722,creerPolice("Trebuchet MS",-11d, 0));
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}

		}
		public GWDEDT_Item_length mWD_EDT_Item_length=new GWDEDT_Item_length() ;
	}
}
