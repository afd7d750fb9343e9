import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Impression extends WDFenetre
{
	/**
	 * Prints a one-page comparison of the five loans held in COMPAR_EMPRUNT1 to COMPAR_EMPRUNT5 on
	 * the singleton simulator project, one column per loan, then ends the page.
	 */
	public void fWD_pl_imprimeETAT_Montant_Pret(  )
	{
		// This call is paired with finExecProcLocale in the finally block, so the procedure
		// context is closed even when a print call or a checkType conversion throws.
		initExecProcLocale("pl_imprimeETAT_Montant_Pret");
		try {
			WDObjet vWD_Type_ass1 = new WDChaineU();
			WDObjet vWD_Type_ass2 = new WDChaineU();
			WDObjet vWD_Type_ass3 = new WDChaineU();
			WDObjet vWD_Type_ass4 = new WDChaineU();
			WDObjet vWD_Type_ass5 = new WDChaineU();
			WDObjet vWD_Texte_Mentions = new WDChaineU();
			
			// The logo is read from a fixed absolute path, so the image only prints on a machine
			// where that file exists at exactly this location.
			WDAPIPrint.iImprimeImage( new WDChaineU( "C:\\Mes Projets\\Version_SimulateurPC\\Logo-Horizontal.jpg" ), 50.0, 1.0, 160.0, 50.0, 999 );
			
			// Every line is a single string: the font selector and the X/Y position codes are
			// concatenated in front of the text, and the print engine reads them as it prints.
			// Changing their order or dropping one changes where or how the text lands.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 2 ) ).opPlus( WDAPIPrint.iPosX( 70.0 ) ).opPlus( WDAPIPrint.iPosY( 40.0 ) ).opPlus( "Comparatif Montants Prêts" ).getString() );
			// Underline for the title, drawn as a run of underscores in another font, five units
			// below the title's Y position.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 7 ) ).opPlus( WDAPIPrint.iPosX( 55.0 ) ).opPlus( WDAPIPrint.iPosY( 45.0 ) ).opPlus( "_______________________________" ).getString() );
			
			// This row reads only the first loan's monthly payment, unlike the rows below, which
			// read all five loans.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 80.0 ) ).opPlus( WDAPIPrint.iPosY( 70.0 ) )
					.opPlus( "Capacité d'emprunt:" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moMensualite_HA, 2 ) ) ).opPlus( " €" ).getString() );
			
			// The table rows start here. Each row's Y position is 7 more than the previous row's
			// (80, 87, 94 ... 157), so inserting a row means shifting every Y below it by 7.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 80.0 ) )
					.opPlus( "Durée (mois) :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).opPlus( "\t" ).opPlus( fWD_pltaille( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_nNb_Mensualite ) ).opPlus( "  " ).getString() );
			
			// Each value is rounded to 2 decimals before fWD_pltaille formats it. For example,
			// 3.456 becomes 3.46.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 87.0 ) )
					.opPlus( "Taux d'intérêt :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_xTaux, 2 ) ) ).opPlus( " €" ).getString() );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 94.0 ) )
					.opPlus( "Capital Emprunté :" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moMontant_Emprunte, 2 ) ) ).opPlus( " €" ).getString() );
			
			// All five labels are reset before the tests below, so none carries a value from an
			// earlier run into this page.
			vWD_Type_ass1 .setValeur( "" );
			vWD_Type_ass2 .setValeur( "" );
			vWD_Type_ass3 .setValeur( "" );
			vWD_Type_ass4 .setValeur( "" );
			vWD_Type_ass5 .setValeur( "" );
			
			// Test du type assurance Pret 1
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass1 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass1 .setValeur("sur CRD");
			}
			
			// Test du type assurance Pret 2
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass2 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass2 .setValeur("sur CRD");
			}
			
			// Test du type assurance Pret 3
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass3 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass3 .setValeur("sur CRD");
			}
			
			// Test du type assurance Pret 4
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass4 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass4 .setValeur("sur CRD");
			}
			
			// Test du type assurance Pret 5
			if( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_xTypeAssurance.opEgal( 2, 0 ) == true )
			{
				vWD_Type_ass5 .setValeur("sur C.I.");
			}
			else
			{
				vWD_Type_ass5 .setValeur("sur CRD");
			}
			
			// Each label is padded with spaces to 15 characters, so "sur CRD" (7 characters) takes
			// the same width as "sur C.I." (8 characters) and the tabs after it stay aligned.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 101.0 ) )
					.opPlus( "Type d'assurance: :" ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass1, 15, " " ) ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass2, 15, " " ) ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass3, 15, " " ) ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass4, 15, " " ) ).opPlus( "\t" ).opPlus( WDAPIChaine.complete( vWD_Type_ass5, 15, " " ) ).getString() );
			
			// The monetary rows from here on follow one pattern: loan 1 to loan 5 in order, each
			// rounded to 2 decimals and followed by a euro sign and a tab. The column order must
			// match the duration row so that each column describes the same loan.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 108.0 ) )
					.opPlus( "Mensualité Assurance :" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moMensualite_Assu, 2 ) ) ).opPlus( " €" ).getString() );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 115.0 ) )
					.opPlus( "Mensualité (ass. incl.):" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moMensualite_AI, 2 ) ) ).opPlus( " €" ).getString() );
			
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 122.0 ) )
					.opPlus( "Garantie prêt :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moFrais_Garantie, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 129.0 ) )
					.opPlus( "Frais dossier Bq : :" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moFrais_Bq, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 136.0 ) )
					.opPlus( "Total intérêts :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moTotal_Interets, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 143.0 ) )
					.opPlus( "Total assurance :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moTotal_Assurance, 2 ) ) ).opPlus( " €" ).getString() );

			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 150.0 ) )
					.opPlus( "Coût total prêt :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_moTotal_Cout, 2 ) ) ).opPlus( " €" ).getString() );

			// TEG uses three tabs because its label is the shortest in the table.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 5 ) ).opPlus( WDAPIPrint.iPosX( 30.0 ) ).opPlus( WDAPIPrint.iPosY( 157.0 ) )
					.opPlus( "TEG :" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT1.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT2.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT3.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT4.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).opPlus( "\t" ).opPlus( fWD_pltaille( WDAPIMath.arrondi( GWDPFox_Simulateur_Mac.getInstance().vWD_COMPAR_EMPRUNT5.checkType( GWDCST_Pret.class ).mWD_xTEG, 2 ) ) ).opPlus( " €" ).getString() );

			// The legal notice contains explicit CRLF breaks because it is printed as a single
			// string at one position. Without the breaks it would stay on one line.
			vWD_Texte_Mentions.setValeur("Simulation sans valeur contractuelle fournie à titre indicatif sur la base des conditions en vigueur à ce jour chez nos partenaires\r\n" + 
					"financiers – sous réserve de justification des informations fournies et du respect de la réglementation en vigueur - Ce document ne \r\n" + 
					"constitue pas un accord de crédit, ni une offre de prêt.\r\n");
			// The second paragraph is appended to the first rather than replacing it. Its embedded
			// CRLF also breaks the line in the middle of a sentence.
			vWD_Texte_Mentions.setValeur( vWD_Texte_Mentions.opPlus( "Pour tout crédit immobilier, vous êtes protégés par un délai de réflexion de 10 jours. L'achat est subordonné à l'obtention du prêt. S'il \r\n n'est pas obtenu, le vendeur doit rembourser les sommes versées." ) );
			
			// The notice uses font 4 and sits far below the last table row (Y 250 against 157), so
			// the table can gain several rows before the two overlap.
			WDAPIPrint.iImprime( ( ( WDObjet )  WDAPIPrint.iPolice( 4 ) ).opPlus( WDAPIPrint.iPosX( 20.0 ) ).opPlus( WDAPIPrint.iPosY( 250.0 ) ).opPlus( vWD_Texte_Mentions ).getString() );
			// Ends the current page, so a following print job starts on a new sheet instead of
			// drawing over this one.
			WDAPIPrint.iSautePage();
			
		} finally {
			// Must stay in finally so every exit path matches the initExecProcLocale call above.
			finExecProcLocale();
		}
	}

}
