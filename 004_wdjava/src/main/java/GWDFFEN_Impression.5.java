import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre
{

	/**
	 * Prints a one-page summary of the current project and its financing plan. Values are read
	 * from the project and financing objects of the GWDPFox_Simulateur_Mac instance, re-fetched
	 * through checkType each time they are used.
	 */
	public void fWD_pL_ImprimETAT_Projet()
	{
		// This opens the local procedure context under this name. It comes before the try so that
		// the finally block always has something to close.
		initExecProcLocale("PL_ImprimETAT_Projet");
		try
		{
			// PL_ImprimETAT_Projet()
			WDObjet vsZone = new WDChaineU();
			// The DPE label is filled by the if-chain below, from the project's DPE code.
			WDObjet vsDPE = new WDChaineU();
			// Holds the full legal mention, built in two steps before it is printed.
			WDObjet vsChaineMention = new WDChaineU();
			// Ajout d'une image d'en-tête
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ExemplePC\\Immo-Horizontal.jpg"), 50.0d, 1.0d, 160.0d, 50.0d, 999);
			// Titre : Votre Projet Immobilier
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.0d)).opPlus(WDAPIPrint.iPosY(40.0d)).opPlus("Votre Projet Immobilier").getString());
			// Ligne 2 :  ___________________
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.0d)).opPlus(WDAPIPrint.iPosY(45.0d)).opPlus("_______________________________").getString());
			// Section heading in font 8. The rows that follow use font 5.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0d)).opPlus(WDAPIPrint.iPosY(70.0d)).opPlus("Résumé de projet :").getString());
			// Each printed line is one string built in a fixed order: font, then X position, then
			// Y position, then the text. The tab separates the label from its value. Rows sharing
			// a Y value, such as 80 or 87, form one line across three columns at X 25, 100 and
			// 140.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(80.0d)).opPlus("Type de biens :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sTypeBien).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(87.0d)).opPlus("Location de bien :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sLocalisationBien).getString());
			// Libellé de la zone selon son code
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(1, 0))
			{
				vsZone.setValeur("A");
			}
			else if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(2, 0))
			{
				vsZone.setValeur("B1");
			}
			else if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sZone.opEgal(3, 0))
			{
				vsZone.setValeur("B2");
			}
			else
			{
				// Any zone code other than 1, 2 or 3 falls through to "C", so an empty or
				// unexpected code still prints a label rather than nothing.
				vsZone.setValeur("C");
			}
			// Libellé du DPE selon son code
			if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(1, 0))
			{
				vsDPE.setValeur("A, B, C ou D");
			}
			else if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(2, 0))
			{
				vsDPE.setValeur("E");
			}
			else if (GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sDPE.opEgal(3, 0))
			{
				vsDPE.setValeur("F");
			}
			else
			{
				// Likewise, any DPE code other than 1, 2 or 3 prints as "G".
				vsDPE.setValeur("G");
			}
			// The zone and DPE lines print the local labels built above, so those if-chains must
			// run before these calls.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(80.0d)).opPlus("Zones :").opPlus("\t").opPlus(vsZone).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(87.0d)).opPlus("BBC :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sBBC).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(140.0d)).opPlus(WDAPIPrint.iPosY(80.0d)).opPlus("DPE: :").opPlus("\t").opPlus(vsDPE).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(140.0d)).opPlus(WDAPIPrint.iPosY(87.0d)).opPlus("HLM :").opPlus("\t").opPlus(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_sHLM).getString());
			// Each amount is rounded to 2 decimals before fWD_pltaille formats it, and the euro
			// sign is appended afterwards. For example, 123456.789 is rounded to 123456.79 first.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(100.0d)).opPlus("Montant Acquisition").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moMontantAcquisition, 2))).opPlus(" €").getString());
			// Some labels get an extra tab because they are shorter than others in the same
			// column, which keeps the values aligned.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(107.0d)).opPlus("Montant Travaux").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moMontantTravaux, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(100.0d)).opPlus("Montant Terrain").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moMontantAcquisition, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(107.0d)).opPlus("Montant Construction").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moMontantConstrution, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(120.0d)).opPlus("Montant Frais Agence").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moFraisAgence, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(127.0d)).opPlus("Montant Frais Garantie").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moFraisGarantie, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(134.0d)).opPlus("Montant Autres Frais").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moAutresFrais, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(120.0d)).opPlus("Montant Frais Notaire").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moFraisNotaire, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(127.0d)).opPlus("Montant Frais Banque").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moFraisBanque, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(50.0d)).opPlus(WDAPIPrint.iPosY(144.0d)).opPlus("Montant Total du Projet").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_PROJET.checkType(GWDCST_Projet.class).mWD_moCoutTotalProjet, 2))).opPlus(" €").getString());
			// Second section heading. Its rows start at Y 170 and step down by 7 to 10 units.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(10.0d)).opPlus(WDAPIPrint.iPosY(160.0d)).opPlus("Plan de financement :").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(170.0d)).opPlus("Montant Apport :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moApportPerso, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(25.0d)).opPlus(WDAPIPrint.iPosY(177.0d)).opPlus("Montant PTZ :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moMontantPTZ, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(170.0d)).opPlus("Montant Prêt Patronal").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moPret1Logement, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(100.0d)).opPlus(WDAPIPrint.iPosY(177.0d)).opPlus("Montant Autres Prêts").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moMontant_AutrePret, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(50.0d)).opPlus(WDAPIPrint.iPosY(187.0d)).opPlus("Montant Prêt Principal").opPlus("\t").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moMontant_Pret_Principal, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(50.0d)).opPlus(WDAPIPrint.iPosY(197.0d)).opPlus("Montant Total du Financement").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_FINANCEMENT.checkType(GWDCST_Financement.class).mWD_moMontant_Total_Financement, 2))).opPlus(" €").getString());
			// The legal mention carries its own CRLF line breaks, so its layout inside the block
			// comes from the string and not from separate Y positions.
			vsChaineMention.setValeur("Simulation sans valeur contractuelle fournie à titre indicatif sur la base des conditions en vigueur à ce jour chez nos partenaires\r\nfinanciers – sous réserve de justification des informations fournies et du respect de la réglementation en vigueur - Ce document ne \r\nconstitue pas un accord de crédit, ni une offre de prêt.\r\n");
			// The second paragraph is appended to the first rather than replacing it, so the order
			// of these two assignments sets the printed order.
			vsChaineMention.setValeur(vsChaineMention.opPlus("Pour tout crédit immobilier, vous êtes protégés par un délai de réflexion de 10 jours. L'achat est subordonné à l'obtention du prêt. S'il \r\n n'est pas obtenu, le vendeur doit rembourser les sommes versées."));
			// The mention is printed at Y 250, below the last financing line at 197, in a separate
			// font.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(4)).opPlus(WDAPIPrint.iPosX(20.0d)).opPlus(WDAPIPrint.iPosY(250.0d)).opPlus(vsChaineMention).getString());
			// Ending the page here means anything printed afterwards starts on a fresh page.
			WDAPIPrint.iSautePage();
		}
		finally
		{
			// This call closes the local procedure context opened at the start, and it runs even
			// if a print call throws. Without it the context would stay open after a print
			// failure.
			finExecProcLocale();
		}
	}

}
