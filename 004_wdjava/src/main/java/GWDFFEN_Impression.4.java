import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre
{
	// Processus Locaux

	public void fWD_pL_imprimeETAT_SituationFinanciere() {
		// Every path out of the body, including an exception, reaches finExecProcLocale in the
		// finally block, so each initExecProcLocale call is always paired with its closing call.
		initExecProcLocale("PL_imprimeETAT_SituationFinanciere");
		try {
			WDObjet local_Sal = new WDMonetaire();
			WDObjet local_xrsme = new WDMonetaire();
			WDObjet local_xrsmc = new WDMonetaire();
			WDObjet local_xmrle = new WDMonetaire();
			WDObjet local_xmrlc = new WDMonetaire();
			WDObjet local_xmtrn = new WDMonetaire();
			WDObjet local_xmtcn = new WDMonetaire();
			WDObjet local_mention = new WDChaineU();
			
	      
		      WDAPIPrint.iImprimeImage (new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg"),  50.0,  1.0,  160.0,  50.0, 999);
		
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (2)).opPlus (WDAPIPrint.iPosX (70.0)).opPlus (WDAPIPrint.iPosY (40.0)).opPlus ("Analyse situation financiere").getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (7)).opPlus (WDAPIPrint.iPosX (55.0)).opPlus (WDAPIPrint.iPosY (45.0)).opPlus ("_______________________________").getString ());
		
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (8)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (70.0)).opPlus ("Revenus mensuels").getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (8)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (70.0)).opPlus ("Charges mensuelles").getString ());
		
		
		      // se variables locales reprennent les cts et les diviseurs par 12 si besoin
		      WDObjet typeSalaireEmprunteur = GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xNTypeSalaire;
		      // Turns the borrower's salary into a monthly amount according to the salary type
		      // code "1" to "5". For example, with type "3" and a salary of 2600, the monthly
		      // amount is 2600 * 13 / 12 = 2816.67 after rounding.
		      if (typeSalaireEmprunteur.opEgal("1", 0)) {
		         // mensuel
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire);
		      } else if (typeSalaireEmprunteur.opEgal("2", 0)) {
		         // annuel
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opDiv (12));
		      } else if (typeSalaireEmprunteur.opEgal("3", 0)) {
		         // 13 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (13) .opDiv (12));
		      } else if (typeSalaireEmprunteur.opEgal("4", 0)) {
		         // 14 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (14) .opDiv (12));
		      } else if (typeSalaireEmprunteur.opEgal("5", 0)) {
		         // 15 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (15) .opDiv (12));
		      }
		      // Rounds the monthly salary to two decimals before the text is built. The value is
		      // not re-rounded later, so it is printed exactly as stored here.
		      local_xrsme.setValeur (WDAPIMath.arrondi ( local_Sal, 2) .opPlus ("€"));
		
		      // Applies the same conversion to the co-borrower. The same local_Sal variable is
		      // reused, so the borrower's figure must already be stored in local_xrsme before this
		      // point.
		      WDObjet typeSalaireCoemprunteur = GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xNTypeSalaire;
		      if (typeSalaireCoemprunteur.opEgal("1", 0)) {
		         // mensuel
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire);
		      } else if (typeSalaireCoemprunteur.opEgal("2", 0)) {
		         // annuel
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opDiv (12));
		      } else if (typeSalaireCoemprunteur.opEgal("3", 0)) {
		         // 13 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (13) .opDiv (12));
		      } else if (typeSalaireCoemprunteur.opEgal("4", 0)) {
		         // 14 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (14) .opDiv (12));
		      } else if (typeSalaireCoemprunteur.opEgal("5", 0)) {
		         // 15 salaires
		         local_Sal.setValeur (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moSalaire.opMult (15) .opDiv (12));
		      }
		      local_xrsmc.setValeur (WDAPIMath.arrondi ( local_Sal, 2) .opPlus ("€"));
		
		      // Only the percentage of rental income held in mWD_xPourcenRevLov is counted. For
		      // example, 1000 * 70 / 100 = 700, and the result is rounded to two decimals.
		      local_xmrle.setValeur (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc .opMult (GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xPourcenRevLov) .opDiv (100), 2) .opPlus ("€"));
		      local_xmrlc.setValeur (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moRevenuLoc .opMult (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_xPourcenRevLov) .opDiv (100), 2) .opPlus ("€"));
		
		      // The net income total and the net charges total on the next line are household
		      // figures, the sum of the borrower's and the co-borrower's values. For this reason
		      // each prints in a single column instead of two.
		      local_xmtrn.setValeur (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moTotal_Revenus .opPlus (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moTotal_Revenus), 2) .opPlus ("€"));
		      local_xmtcn.setValeur (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moTotal_Charges .opPlus (GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moTotal_Charges), 2) .opPlus ("€"));
		
		      // Fills the label column with 27 spaces so that the "Emprunteur" and "Coemprunteur"
		      // headers line up with the value columns of the left-hand rows below, whose labels
		      // are also padded to 27 characters.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (9)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (75.0)).opPlus (WDAPIChaine.complete( new WDChaineU(""), 27, " ")) .opPlus ("\t") .opPlus ("\t") .opPlus ("\t") .opPlus ("Emprunteur") .opPlus ("\t") .opPlus ("Coemprunteur") .getString ());
		      // The right-hand block reuses the 27-space header, but its own labels are padded to
		      // 25 characters. Its column alignment therefore depends on the tabs added to each
		      // row.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (9)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (75.0)).opPlus (WDAPIChaine.complete( new WDChaineU(""), 27, " ")) .opPlus ("\t") .opPlus ("\t") .opPlus ("\t") .opPlus ("Emprunteur") .opPlus ("\t") .opPlus ("Coemprunteur") .getString ());
		
		      // The rows in the income block sit 7 units apart on the Y axis, from 80 to 115. Any
		      // new row needs a Y value that keeps this spacing and stays above the total at 123.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (80.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Salaires nets :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(local_xrsme)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(local_xrsmc)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (87.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Revenus locatifs :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(local_xmrle)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(local_xmrlc)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (94.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Aides au logement :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAideLogement)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAideLogement)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (101.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Allocation familiales :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAllocFamille)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (108.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Pensions alimentaires :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_R)) .opPlus (" €") .getString ());
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (10.0)).opPlus (WDAPIPrint.iPosY (115.0)).opPlus (WDAPIChaine.complete( new WDChaineU("Autres revenus :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus)) .opPlus (" €") .opPlus ("\t") .opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Revenus)) .opPlus (" €") .getString ());
		      // Starts at X 30 rather than 10, which moves the single total value under the
		      // borrower and co-borrower columns of the rows above.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (30.0)) .opPlus (WDAPIPrint.iPosY (123.0)) .opPlus ( WDAPIChaine.complete(new WDChaineU("Total revenus net :"), 27, " ")) .opPlus ("\t") .opPlus (fWD_pltaille(local_xmtrn)) .opPlus (" €") .getString ());
		
		
		      // "Loyers :" gets an extra tab compared with the other charge rows. This keeps its
		      // values in the same tab column as the longer labels below it.
		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5))
		 	.opPlus (WDAPIPrint.iPosX (110.0))
		 	.opPlus (WDAPIPrint.iPosY (80.0)) 
		 	.opPlus (WDAPIChaine.complete(new WDChaineU( "Loyers :"), 25, " "))
		 	.opPlus ("\t")  
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moLoyer)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moLoyer)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		

		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (87.0))
		 	.opPlus (WDAPIChaine.complete(new WDChaineU("Prêts Immobiliers :"), 25, " "))
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPretImmo)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t")
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPretImmo)) 
		 	.opPlus (" €") 
		 	.getString ());
		 					
	        	WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (94.0))
		 	.opPlus (WDAPIChaine.complete(new WDChaineU("Crédits Voiture :"), 25, " ")) 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCreditVoiture)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCreditVoiture)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		

		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (101.0))
		 	.opPlus (WDAPIChaine.complete(new WDChaineU("Autres crédits :"), 25, " "))
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutreCredit)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutreCredit)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		
		 
		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (108.0))
		 	.opPlus (WDAPIChaine.complete(new WDChaineU("Pension Alimentaire :"), 25, " "))
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C)) 
		 	.opPlus (" €") 
		 	.opPlus ("\t") 
		 	.opPlus (fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moPensionAlim_C)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		

		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (110.0)).opPlus (WDAPIPrint.iPosY (115.0))
		 	.opPlus ( WDAPIChaine.complete( new WDChaineU("Autres charges : "), 25, " ")) 
		 	.opPlus ("\t") 
		 	.opPlus ( fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges)) 
		 	.opPlus (" €")
		 	.opPlus ("\t") 
		 	.opPlus ( fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COEMPRNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moAutre_Charges)) 
		 	.opPlus (" €") 
		 	.getString ());
		 		

		      // Starts at X 130 rather than 110, so the household total sits under the value
		      // columns of the charges block. Its Y value of 123 matches the income total so the
		      // two totals print on the same line.
		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5))
		 	.opPlus (WDAPIPrint.iPosX (130.0))
		 	.opPlus (WDAPIPrint.iPosY (123.0)) 
		 	.opPlus ( WDAPIChaine.complete( new WDChaineU("Total Charges Nettes :"), 25, " ")) 
		 	.opPlus ("\t")
		 	.opPlus ( fWD_pltaille(local_xmtcn)) 
		 	.opPlus (" €")
		 	.getString ());
		 		

		 		

		      // mWD_EndetActu holds a fraction, and it is rounded to two decimals before being
		      // multiplied by 100. For example, 0.3345 becomes 0.33 and prints as 33 %, so the
		      // percentage never shows decimal places.
		      WDAPIPrint.iImprime ( ( (WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (75.0)).opPlus (WDAPIPrint.iPosY (135.0))
		 	.opPlus ("Taux Endettement Actuel :")
		 	.opPlus ("\t")
		 	.opPlus (((WDObjet) new WDEntier4(100)).opMult (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_EndetActu, 2))) 
		 	.opPlus (" %")
		 	.getString ());
		 		

		 		
		      // The capacity figure and the debt limit come only from the borrower record, not the
		      // co-borrower record. mWD_LimiteEndette is also a fraction, so 0.35 prints as 35%.
		      WDAPIPrint.iImprime (((WDObjet) WDAPIPrint.iPolice (5)).opPlus (WDAPIPrint.iPosX (30.0)).opPlus (WDAPIPrint.iPosY (145.0)).opPlus ("Capacité mensuelle d'emprunt :").opPlus ("\t").opPlus (WDAPIMath.arrondi ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_moCapaciteEmprunt, 2)).opPlus (" € pour un taux d'endettement de ").opPlus (((WDObjet) new WDEntier4(100)).opMult ( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_LimiteEndette)).opPlus ("%").getString ());
		
		
		      // The embedded CRLF pairs set the line breaks of the printed notice. Editing the
		      // wording may require moving them so the lines still fit the page width.
		      local_mention.setValeur ("Simulation sans valeur contractuelle fournie à titre indicatif sur la base des conditions en vigueur à ce jour chez nos partenaires financiers\r\n – sous réserve de justification des informations fournies et du respect de la réglementation en vigueur - Ce document ne constitue \r\npas un accord de crédit, ni une offre de prêt.\r\n");
		
		      // Adds the second paragraph to the notice. It is concatenated onto the existing
		      // text, not assigned, so the first paragraph stays in place.
		      local_mention.setValeur (local_mention.opPlus ("Pour tout crédit immobilier, vous êtes protégés par un délai de réflexion de 10 jours. L'achat est subordonné à l'obtention du prêt. S'il n'est \r\npas obtenu, le vendeur doit rembourser les sommes versées."));
		
		      // The notice is printed at Y 250, near the bottom of the page, below every figure
		      // placed earlier.
		      WDAPIPrint.iImprime (((WDObjet)WDAPIPrint.iPolice (4)).opPlus (1) .opPlus (WDAPIPrint.iPosX (20.0)).opPlus (WDAPIPrint.iPosY (250.0)).opPlus (local_mention).getString ());
		      // Ends the page once all the content is placed, so anything printed after this call
		      // starts on a new page.
		      WDAPIPrint.iSautePage ();
		}
		finally {
			finExecProcLocale();
		}
	}

}
