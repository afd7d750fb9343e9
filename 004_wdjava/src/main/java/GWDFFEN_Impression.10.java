import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * This is a window class holding the routine that prints the five-loan comparison report. All
 * values are read from the simulator's five comparison loans at the moment of printing.
 */
public class GWDFFEN_Impression extends WDFenetre
{
	/**
	 * <p>
	 * Routine locale : imprime le comparatif des cinq prêts simulés (durée, mensualités,
	 * assurance, frais, intérêts, coût total et TEG).
	 * @wdname Pl_imprimeETAT_TEG 
	 */
	public void fWD_pl_imprimeETAT_TEG()
	{
		// Opens the local-procedure context under the name "Pl_imprimeETAT_TEG". The matching
		// finExecProcLocale call sits in the finally block, so the context is closed even when a
		// print call throws partway through the report.
		initExecProcLocale("Pl_imprimeETAT_TEG");

		try
		{
			// There are five label strings, one per compared loan, in the same order as
			// vWD_COMPAR_EMPRUNT1 to vWD_COMPAR_EMPRUNT5.
			WDObjet sTypeAssurance1 = new WDChaineU();
			WDObjet sTypeAssurance2 = new WDChaineU();
			WDObjet sTypeAssurance3 = new WDChaineU();
			WDObjet sTypeAssurance4 = new WDChaineU();
			WDObjet sTypeAssurance5 = new WDChaineU();
			// The header image is drawn before any text, at X 50 and Y 1, with a size of 160 by
			// 50. The title at Y 40 therefore starts below the top of the image area.
			WDAPIPrint.iImprimeImage(new WDChaineU("C:\\Mes Projets\\Version_ImmofinancesPC\\Immo-Horizontal.jpg"), 50.0, 1.0, 160.0, 50.0, 999);
			// Each printed line is built by concatenating the font code, then the X and Y position
			// codes, then the text. The codes must come before the text so they apply to it. The
			// title uses font 2 at position (70, 40).
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(2)).opPlus(WDAPIPrint.iPosX(70.000)).opPlus(WDAPIPrint.iPosY(40.000)).opPlus("Comparatif Mensualités Prêts").getString());
			// This underline is drawn in font 7, 5 units below the title. It starts at X 55 rather
			// than 70 so that it extends to the left of the title text.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(7)).opPlus(WDAPIPrint.iPosX(55.000)).opPlus(WDAPIPrint.iPosY(45.000)).opPlus("_______________________________")
					   .getString());
			// Only the first comparison loan's borrowed amount is printed here, as one value under
			// the "Capacité d'emprunt" heading rather than five columns. It uses font 8 and sits
			// at X 70, centred above the table, unlike the table rows at X 30.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(8)).opPlus(WDAPIPrint.iPosX(70.000)).opPlus(WDAPIPrint.iPosY(70.000)).opPlus("Capacité d'emprunt:").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMontant_Emprunte, 2))).opPlus(" €").getString());
			// The Y positions grow down the page: 80, 87, 97, 104 and so on. Each line must keep a
			// larger Y than the line above, or rows will overlap. Short labels get extra tabs so
			// the five values line up under the same tab stops as the longer labels. The values
			// appear in loan order, 1 to 5, on every row.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(80.000)).opPlus("Durée (mois) :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).opPlus("  ").opPlus("\t").opPlus(fWD_pltaille(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_nNb_Mensualite)).getString());
			// Every amount is passed through WDAPIMath.arrondi with 2 decimals before formatting,
			// so 1234.5678 prints as 1234.57. Each row reads the same field from all five
			// comparison loans on the GWDPFox_Simulateur_Mac instance, and each is cast to
			// GWDCST_Pret through checkType.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(87.000)).opPlus("Mensualité (hors ass.): :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_HA, 2))).opPlus(" €").getString());
			// All five labels start empty. The if/else blocks below then give each one either "sur
			// C.I." or "sur CRD". Because every path assigns a value, the insurance-type line
			// always prints five entries.
			sTypeAssurance1.setValeur("");
			sTypeAssurance2.setValeur("");
			sTypeAssurance3.setValeur("");
			sTypeAssurance4.setValeur("");
			sTypeAssurance5.setValeur("");
			// Type d'assurance de chaque prêt : "sur C.I." quand mWD_xTypeAssurance vaut 2, sinon "sur CRD" (capital restant dû)
			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance1.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance1.setValeur("sur CRD");
			}

			// Same rule as for the first loan, applied to the second. A value of 2 means "sur
			// C.I."; any other value, including 0, means "sur CRD".
			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance2.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance2.setValeur("sur CRD");
			}

			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance3.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance3.setValeur("sur CRD");
			}

			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance4.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance4.setValeur("sur CRD");
			}

			if(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_xTypeAssurance.opEgal(2, 0))
			{
				sTypeAssurance5.setValeur("sur C.I.");
			}
			else
			{
				sTypeAssurance5.setValeur("sur CRD");
			}

			// WDAPIChaine.complete pads each insurance label with spaces to 15 characters, so the
			// five labels take equal width before each tab. For example, "sur CRD" (7 characters)
			// gets 8 trailing spaces, and "sur C.I." (8 characters) gets 7. A label longer than 15
			// characters would widen its column and push the later columns right.
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(97.000)).opPlus("Type d'assurance: :").opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance1,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance2,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance3,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance4,15," ")).opPlus("\t").opPlus(WDAPIChaine.complete(sTypeAssurance5,15," ")).getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(104.000)).opPlus("Mensualité Assurance :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_Assu, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(110.000)).opPlus("Mensualité (ass. incl.):").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moMensualite_AI, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(117.000)).opPlus("Garantie prêt :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moFrais_Garantie, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(124.000)).opPlus("Frais dossier Bq : :").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moFrais_Bq, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(130.000)).opPlus("Total intérêts :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Interets, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(137.000)).opPlus("Total assurance :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Assurance, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(143.000)).opPlus("Coût total prêt :").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_moTotal_Cout, 2))).opPlus(" €").getString());
			WDAPIPrint.iImprime(((WDObjet) WDAPIPrint.iPolice(5)).opPlus(WDAPIPrint.iPosX(30.000)).opPlus(WDAPIPrint.iPosY(150.000)).opPlus("TEG :").opPlus("\t").opPlus("\t").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").opPlus("\t").opPlus(fWD_pltaille(WDAPIMath.arrondi(GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType(GWDCST_Pret.class).mWD_xTEG, 2))).opPlus(" €").getString());
			// The page break closes the report page. Anything printed after this call starts on a
			// fresh page.
			WDAPIPrint.iSautePage();
		}
		finally
		{
			// This runs on every exit path, including an exception from any print call above. It
			// keeps the pairing with initExecProcLocale balanced, so the context opened at entry
			// is always closed.
			finExecProcLocale();
		}
	}

}
