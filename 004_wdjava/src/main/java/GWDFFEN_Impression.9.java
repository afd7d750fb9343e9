import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre
{
	
	// Prints the annual amortization table, one line per row of the annual schedule, then ends the page.
	public void fWD_pl_imprimeETAT_Amortissement_Annuel()
	{
		// Must be paired with finExecProcLocale in the finally block below.
		initExecProcLocale("Pl_imprimeETAT_Amortissement_Annuel");
		try
		{


			
			WDObjet vWD_wNbignes = new WDEntier4();
			WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 5 )).opPlus( 2 ).opPlus( WDAPIPrint.iPosX( 10.0 ) ).opPlus( WDAPIPrint.iPosY( 70.0 ) ).opPlus( "Tableau d'amortissement annuel :" ).getString() );
			WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 80.0 ) ).opPlus( "N° :" ).opPlus( "\t" ).opPlus( "Echeance" ).opPlus( "\t" ).opPlus( "Mensualité HA" ).opPlus( "\t" ).opPlus( "Intérêts Mensuels" ).opPlus( "\t" ).opPlus( "Capital Amorti" ).opPlus( "\t" ).opPlus( "Assur. Mensuelle" ).opPlus( "\t" ).opPlus( "Coût Total Amorti" ).opPlus( "\t" ).opPlus( "Coût Total Assur." ).opPlus( "\t" ).opPlus( "Coût Total Prêt" ).opPlus( "\t" ).opPlus( "Cap. Restant Dû" ).getString() );
			// Base Y for the rows. Each row is printed 7 units below the previous one.
			vWD_wNbignes.setValeur(73);
			// The row count is read once before the loop. Rows added to the annual schedule while
			// printing are not printed.
			WDEntier4 vWD_wNbl = new WDEntier4( WDAPIZoneRepetee.zoneRepeteeOccurrence( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL ) );
			// Schedule rows are 1-based, so the loop runs from 1 to the row count inclusive. With
			// an empty schedule no row is printed, but both headings and the page break still are.
			WDObjet vWD_wIno = new WDEntier4( 1);
			while(vWD_wIno.opInfEgal( vWD_wNbl))/* Boucle tant-que (wIno<=wNbl) */
			{
				// Y is advanced before each print, so row n lands at 73 + 7n: the first row at 80,
				// the second at 87.
				vWD_wNbignes.setValeur(vWD_wNbignes.opPlus( 7));
				// SAI_ZR_Palier10 is printed first and then Palier1 to Palier9, so the row's first
				// column lines up under the "N° :" heading. Columns are tab-separated to follow
				// the header's order.
				WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 5.0 ) ).opPlus( WDAPIPrint.iPosY( vWD_wNbignes.getDouble() ) ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier10" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier1" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier2" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier3" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier4" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier5" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier6" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier7" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier8" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_ANNUEL.get(vWD_wIno).get( "SAI_ZR_Palier9" ) ).getString() );
			
				vWD_wIno.opInc();
			}
			// Ends the page once, after all rows. No page break is issued inside the loop,
			// whatever the row count.
			WDAPIPrint.iSautePage(  );
		}
		finally
		{
			// Runs even if a print call throws, so every initExecProcLocale is matched.
			finExecProcLocale();
		}
	}
	
	
	// Prints the monthly amortization table, one line per row of the monthly schedule, then ends the page.
	public void fWD_pl_imprimeETAT_Amortissement_Mensuel()
	{
		initExecProcLocale("Pl_imprimeETAT_Amortissement_Mensuel");
		try
		{
			
			WDObjet vWD_wNbignes = new WDEntier4();
			WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 5 )).opPlus( WDAPIPrint.iPosX( 10.0 ) ).opPlus( WDAPIPrint.iPosY( 70.0 ) ).opPlus( "Tableau d'amortissement mensuel : " ).getString() );
			WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 80.0 ) ).opPlus( "N° :" ).opPlus( "\t" ).opPlus( "Echeance" ).opPlus( "\t" ).opPlus( "Mensualité HA" ).opPlus( "\t" ).opPlus( "Intérêts Mensuels" ).opPlus( "\t" ).opPlus( "Capital Amorti" ).opPlus( "\t" ).opPlus( "Assur. Mensuelle" ).opPlus( "\t" ).opPlus( "Coût Total Amorti" ).opPlus( "\t" ).opPlus( "Coût Total Assur." ).opPlus( "\t" ).opPlus( "Coût Total Prêt" ).opPlus( "\t" ).opPlus( "Cap. Restant Dû" ).getString() );
			// Base Y for the rows. Each row is printed 7 units below the previous one.
			vWD_wNbignes.setValeur(7);
			// The row count is read once before the loop, from the monthly schedule.
			WDEntier4 vWD_wNbl = new WDEntier4( WDAPIZoneRepetee.zoneRepeteeOccurrence( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL ) );
			// Schedule rows are 1-based. With an empty schedule only the headings and the page
			// break are printed.
			WDObjet vWD_wIno = new WDEntier4( 1);
			while(vWD_wIno.opInfEgal( vWD_wNbl))/* Boucle tant-que (wIno<=wNbl) */
			{
				// Y is advanced before each print, so row n lands at 7 + 7n: the first row at 14,
				// the second at 21.
				vWD_wNbignes.setValeur(vWD_wNbignes.opPlus( 7));
				// SAI_ZR_Palier10 goes first and then Palier1 to Palier9, matching the header
				// column order.
				WDAPIPrint.iImprime( ((WDObjet) WDAPIPrint.iPolice( 10 )).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( vWD_wNbignes.getDouble() ) ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier10" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier1" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier2" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier3" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier4" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier5" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier6" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier7" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier8" ) ).opPlus( "\t" ).opPlus( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_ZR_ECHEANCIER_MENSUEL.get(vWD_wIno).get( "SAI_ZR_Palier9" ) ).getString() );
				vWD_wIno.opInc();
			}
			WDAPIPrint.iSautePage(  );
		}
		finally
		{
			// Runs even if a print call throws, so every initExecProcLocale is matched.
			finExecProcLocale();
		}
	}
	

}
