import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFdayend extends WDFenetre
{
	public GWDEDT_Edit1 mWD_EDT_Edit1 = null;
	public GWDprogressbar1 mWD_progressbar1 = null;
	
	class GWDBTN_Button1 extends WDBouton
	{
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			//=======
			// stores the string into segments of line
			WDObjet leg_segment = new WDChaineU();
			
			//=======
			// keeps track of records and consignments exported
			WDObjet leg_reccount = new WDEntier();
			WDObjet leg_conscount = new WDEntier();
			
			//=======
			// stores the file names
			WDObjet leg_exportdir = new WDChaineU();
			WDObjet leg_manifest = new WDChaineU();
			
			//=======
			// handle for the file creation
			WDObjet leg_handle = new WDEntier();
			
			//=======
			// stores a rec of text ready for writing to file
			WDObjet leg_line = new WDChaineU();
			
			//=======
			// "defaults" are assigned here if none found in the parameter file
			WDObjet leg_defdepot = new WDChaineU();
			WDObjet leg_defsurcharge = new WDChaineU();
			WDObjet leg_defservice = new WDChaineU();
			
			//=======
			// stores text to be inserted into standard strings
			WDObjet leg_despatchdate = new WDChaineU();
			WDObjet leg_quote = new WDChaineU();
			WDObjet leg_quoted = new WDChaineU();
			
			WDObjet leg_blank = new WDChaineU();
			WDObjet leg_bpaccount = new WDChaineU();
			
			//=======
			// consignment details
			WDObjet leg_ourref = new WDChaineU();
			WDObjet leg_name = new WDChaineU();
			WDObjet leg_address1 = new WDChaineU();
			WDObjet leg_address2 = new WDChaineU();
			WDObjet leg_address3 = new WDChaineU();
			WDObjet leg_address4 = new WDChaineU();
			WDObjet leg_postcode = new WDChaineU();
			WDObjet leg_service = new WDChaineU();
			WDObjet leg_surcharge = new WDChaineU();
			
			//=======
			// the header, the exported records and the footer put together
			WDObjet leg_dbaseinfo = new WDChaineU();
			
			//=======
			// misc
			WDObjet leg_startwith = new WDEntier();
			WDObjet leg_usecrlf = new WDBooleen();
			WDObjet leg_createasdat = new WDBooleen();
			WDObjet leg_labelprefix = new WDChaineU();
			
			//===================================
			// initialise some values
			// get the file names & details of files from the PBP file setup
			//===================================
			
			leg_startwith.setValeur(0);
			leg_exportdir.setValeur( "" );
			leg_manifest.setValeur( "" );
			leg_despatchdate.setValeur( WDAPIChaine.droite( mWD_EDT_Edit1 , 2 ).opPlus( "/" ).opPlus( WDAPIChaine.milieu( mWD_EDT_Edit1 , 5 , 2 )	).opPlus( 
					"/" ).opPlus( WDAPIChaine.gauche( mWD_EDT_Edit1 , 4 ) ) );
			
			leg_quote.setValeur( WDAPIChaine.caract( 34 ) );
			leg_quoted.setValeur( leg_quote.opPlus( "," ).opPlus( leg_quote ) );
			leg_blank.setValeur( "" );
			leg_defdepot.setValeur( "A" ); //"A" depot
			leg_defsurcharge.setValeur( "" ); //zero surcharge
			leg_defservice.setValeur( "BP" );
			GWDPBP4JAVA.vWD_useaccount.setValeur( "XXX" );
			leg_conscount.setValeur( 0 );
			leg_bpaccount.setValeur( "" );   
			leg_labelprefix.setValeur( "" );

			
			// this is the "display" what's happening gauge so the user does not just get a blank screen
			mWD_progressbar1.setVisible( true );
			
			// open the parameter file to extract settings & parameters details
			WDAPIHF.hOuvre( WDAPIHF.getFichierSansCasseNiAccent("parameters") );
			WDAPIHF.hLit( WDAPIHF.getFichierSansCasseNiAccent("parameters") , 1L );
			if (! WDAPIHF.hEnDehors( WDAPIHF.getFichierSansCasseNiAccent("parameters") ).getBoolean() )
			{
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account") ).opDiff( "" ) )
					leg_bpaccount.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("bp_account") ) );
				
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ).opDiff( "" ) )
					GWDPBP4JAVA.vWD_useaccount.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_account") ) );
				
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service") ).opDiff( "" ) )
					leg_defdepot.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_service") ) );
				
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge") ).opDiff( "" ) )
					leg_defsurcharge.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_surcharge") ) );
				
				if ( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot") ).opDiff( "" ) )
					leg_defservice.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_pt_depot") ) );
				
				leg_usecrlf.setValeur( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("usecrlf") );
				leg_createasdat.setValeur( WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("createasdat") );
				leg_labelprefix.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("label_prefix")));
			}
			WDAPIHF.hFerme( WDAPIHF.getFichierSansCasseNiAccent("parameters") );		
						
			WDAPIHF.hOuvre( WDAPIHF.getFichierSansCasseNiAccent("local_parameters") );
			WDAPIHF.hLit( WDAPIHF.getFichierSansCasseNiAccent("local_parameters") , 1L );
			if (! WDAPIHF.hEnDehors( WDAPIHF.getFichierSansCasseNiAccent("local_parameters") ).getBoolean() 
					&& WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory") ).opDiff( "" ) )
			{
				leg_exportdir.setValeur(WDAPIChaine.completeRep( WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("local_parameters").getRubriqueSansCasseNiAccent("export_directory")).getString() ));
		
				// file name: "customermanifest" + BP account + DDMMYYYY date + HHMMSS time, as ".lck" or ".dat"
				if ( leg_createasdat.opEgal( false ) )
					leg_manifest.setValeur( leg_exportdir.opPlus( "customermanifest" ).opPlus( leg_bpaccount ).opPlus( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) ).opPlus( WDAPIChaine.gauche( WDAPIDate.heureSys() , 6 ) ).opPlus( ".lck" ) );
				else
					leg_manifest.setValeur( leg_exportdir.opPlus( "customermanifest" ).opPlus( leg_bpaccount ).opPlus( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) ).opPlus( WDAPIChaine.gauche( WDAPIDate.heureSys() , 6 ) ).opPlus( ".dat" ) );
				
				leg_startwith.setValeur( 1 );
			}
			WDAPIHF.hFerme( WDAPIHF.getFichierSansCasseNiAccent("local_parameters") );
						
			if (leg_startwith.opEgal(1))// only when an export directory is configured
			{
				// create the manifest file
				leg_handle.setValeur( WDAPIFichier.fOuvre( leg_manifest.getString() , 2563 ) );
				if ( leg_handle.opEgal( -1 ) )
					WDAPIDialogue.erreur( "Unable to create the BP file" , WDAPIVM.erreurInfo().getString() );
				else
				{
					WDAPIHF.hOuvre( WDAPIHF.getFichierSansCasseNiAccent("consignments") );
					WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("consignments") , WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date") , mWD_EDT_Edit1 , 524288L );
					// Search for the required bits from the file, we're looking for despatch dates ONLY equal to whats in the import box
					while ( ! WDAPIHF.hEnDehors( WDAPIHF.getFichierSansCasseNiAccent("consignments") ).getBoolean() )
					{
						if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date").opEgal( mWD_EDT_Edit1 ) )
						{
	         			leg_line.setValeur( "" );
	         
	         			//populate the address variables
	         			leg_ourref.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref") ) );
	         			leg_name.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name") ) );
	         			leg_address1.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1") ) );
	         			leg_address2.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2") ) );
	         			leg_address3.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3") ) );
	         			leg_address4.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4") ) );
	         			leg_postcode.setValeur( WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode") ) );
	         			
	         			leg_service.setValeur( leg_defdepot );
	         			leg_surcharge.setValeur( leg_defsurcharge );
	         			GWDPBP4JAVA.vWD_useservice.setValeur( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service") );
	         
	         			//create a string in the set format (and length)
	         			if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("home_delivery").opEgal( false ) )
	         			{
	         				//========
	         				//Business Parcels 
	         				//========
	         
	         				leg_line.setValeur( "" );
	         
	         				//create the record type "DOMESTIC"
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "DOMESTIC" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the MANIFEST VERSION 1.02 for this MANIFEST type
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.02" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// docket number, with the label prefix when it fits in 6 digits
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal( 999999 ) )
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( leg_labelprefix ).opPlus( WDAPIChaine.droite( new WDChaineU( "000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 6 ) ) , 14 ) );
	         				else
	         					// big numbers, no prefix
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 14 ) );

	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         				//create the TRANSACTION TYPE of I for individual
	         				leg_segment.setValeur( "I" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//the BP account
	         				leg_segment.setValeur( WDAPIChaine.gauche( leg_bpaccount.opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//next add the DESPATCH DATE
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date") , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// next add the ACCOUNT NUMBER we're using
	         				leg_segment.setValeur( WDAPIChaine.gauche( GWDPBP4JAVA.vWD_useaccount.opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 18 ) ) , 18 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now add the customers name (titles included)
	        		 		leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the first address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus( 
									WDAPIChaine.repete ( new WDChaineU(" "),40) ), 40 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the second address line of customer
	        		 		leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the thirg address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the fourth address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the county
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40) ), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),9) ), 9) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now number of items
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items") ) ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         				//the weight
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "      " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight") ) ) , 6 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now the 3 character service
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "   " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service") ) ) , 3 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//formated as 8
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "        0" ) , 8 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//formated as 2
	         				leg_segment.setValeur( " 0" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now the delivery time, 4 characters
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_time").opPlus( "    " ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//bookin
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("bookin").opEgal( true ) )
	         					leg_segment.setValeur( "Y" );
	         				else
	         					leg_segment.setValeur( "N" );
	         
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//swap out
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal( true ) )
	         					leg_segment.setValeur( "Y" );
	         				else
	         					leg_segment.setValeur( "N" );
	         
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// iod
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal( true ) )
	         					leg_segment.setValeur( "Y" );
	         				else
	         					leg_segment.setValeur( "N" );

	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// no of pallets
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("total_pallets") ) ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		//add the current date and time
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "    " ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		//add the current date and time again
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
					     
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "    " ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( "N" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );         
	         				
		         			if (leg_usecrlf.opEgal(true))
		         				leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR  
									
	         				//write out this record
	         				WDAPIFichier.fEcrit( leg_handle.getInt() , leg_line );
	         				//count the record
	         				leg_reccount.setValeur( leg_reccount.opPlus( 1 ) );
	         				      
	         
	         				//================
	         				// Business Parcel Subsequent
	         				//================   
	         
	         				leg_line.setValeur( "" );
	         
	        		 		// create the record type "DOM_SUB"
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "DOM_SUB" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the MANIFEST VERSION 1.02 for this MANIFEST type
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.02" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// docket number, with the label prefix when it fits in 6 digits
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal( 999999 ) )
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( leg_labelprefix ).opPlus( WDAPIChaine.droite( new WDChaineU( "000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 6 ) ) , 14 ) );
	         				else
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 14 ) );
					        
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the TRANSACTION TYPE of I for individual
	         				leg_segment.setValeur( "I" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//always 1
	         				leg_segment.setValeur( "   1" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now number of items
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items") ) ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//the weight
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "      " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight") ) ) , 6 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// Delivery address ID (20)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20) ), 20) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// Our reference
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20) ), 20) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Delivery instructions (30)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),30) ), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Delivery instructions (30)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),30) ), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Contact Name
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );	
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         				// telephone
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20)), 20) );
	        		 		leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// e-mail
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// E when iod is set
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal( true ) )
	         					leg_segment.setValeur( "E" );
	         				else
	         					leg_segment.setValeur( "N" );
	         
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         		 		if (leg_usecrlf.opEgal(true))
	         		 			leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR  
							
	         				//write out this record
	         				WDAPIFichier.fEcrit( leg_handle.getInt() , leg_line );
	         
	         				//count the record
	         				leg_reccount.setValeur( leg_reccount.opPlus( 1 ) );
	         				      
	         			}
	         			else
	         			{
	         				//========
	         				//HOME DELIVERY
	         				//========
	         
	         				// intitalise again and go..
	         				leg_line.setValeur( "" );
	         
	         				//create the record type "HOME"
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "HOME" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the MANIFEST VERSION 1.03 for this MANIFEST type
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.03" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// docket number, with the label prefix when it fits in 6 digits
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal( 999999 ) )
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( leg_labelprefix ).opPlus( WDAPIChaine.droite( new WDChaineU( "000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 6 ) ) , 14 ) );
	         				else
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 14 ) );
	         
					        leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         			
	         				//create the TRANSACTION TYPE of I for individual
	         				leg_segment.setValeur( "I" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//the BP account
	         				leg_segment.setValeur( WDAPIChaine.gauche( leg_bpaccount.opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		//the despatch date
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date") , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		//the despatch date again
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("despatch_date") , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// NEXT add the ACCOUNT NUMBER we're using + customer's name
	         				leg_segment.setValeur( WDAPIChaine.gauche( GWDPBP4JAVA.vWD_useaccount.opPlus( " " ).opPlus( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_name").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),18) ) ), 18) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// the first address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_1").opPlus( 
										WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the second address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_2").opPlus( 
										WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the thirg address line of customer
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_3").opPlus( 
										WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the forth line of customer's address
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_address_4").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the county
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_county").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// the postcode
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_postcode").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),9)), 9) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	        		 		// now the number of items
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items") ) ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				//the weight
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "      " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight") ) ) , 6 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	        		 		// now the 3 character service
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "   " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("on_service") ) ) , 3 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				leg_segment.setValeur( " 0" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// home delivery details
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails1").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),30)), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("homedetails2").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),30)), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation1").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),30)), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("securelocation2").opPlus( 
											WDAPIChaine.repete (new WDChaineU(" "),30)), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//current date
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//current time
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "    " ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//current date again
	         				leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//current time again
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "    " ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( "N" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				// iod
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal( true ) )
	        				{
	        					leg_segment.setValeur( "Y" );
	        				}		
	         				else
	        				{
	        					leg_segment.setValeur( "N" );
	        				}						
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	         				leg_segment.setValeur( "0" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// swap out
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("swapout").opEgal( true ) )
	        				{
	        					leg_segment.setValeur( "Y" );
	        				}						
	         				else
	        				{
	        					leg_segment.setValeur( "N" );
	        				}						
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				leg_segment.setValeur( "       0" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	        		 		 
	        		 		if (leg_usecrlf.opEgal(true))
	        		 			leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR 
								
	        			    //write out this record
	         		 		WDAPIFichier.fEcrit( leg_handle.getInt() , leg_line );
	        		 		//count the record
	         		 		leg_reccount.setValeur( leg_reccount.opPlus( 1 ) );
	         		 		
	         				//================
	         				// Home Delivery Subsequent
	         				//================   
	         
	         				leg_line.setValeur( "" );
	         
	        		 		// create the record type "HOME_SUB"
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "HOME_SUB" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the MANIFEST VERSION 1.03 for this MANIFEST type
	         				leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.03" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// docket number, with the label prefix when it fits in 6 digits
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket").opInfEgal( 999999 ) )
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( leg_labelprefix ).opPlus( WDAPIChaine.droite( new WDChaineU( "000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 6 ) ) , 14 ) );
	         				else
	         					leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "00000000000000" ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("docket") ) ) , 14 ) );
					        
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//create the TRANSACTION TYPE of I for individual
	         				leg_segment.setValeur( "I" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//always 1
	         				leg_segment.setValeur( "   1" );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//now number of items
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "    " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("items") ) ) , 4 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				//the weight
	         				leg_segment.setValeur( WDAPIChaine.droite( new WDChaineU( "      " ).opPlus( WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("weight") ) ) , 6 ) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// Delivery address ID (20)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20) ), 20) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// Our reference
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("customers_ref").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20) ), 20) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Delivery instructions (30)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_1").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),30) ), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Delivery instructions (30)
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("delivery_instructions_2").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),30) ), 30) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// Contact Name
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_contact").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );	
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         				// telephone
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("to_telephone").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),20)), 20) );
	        		 		leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	        		 		// e-mail
	         				leg_segment.setValeur( WDAPIChaine.gauche( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("from_email").opPlus( 
									WDAPIChaine.repete (new WDChaineU(" "),40)), 40) );
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	         
	         				// E when iod is set
	         				if ( WDAPIHF.getFichierSansCasseNiAccent("consignments").getRubriqueSansCasseNiAccent("iod").opEgal( true ) )
	         					leg_segment.setValeur( "E" );
	         				else
	         					leg_segment.setValeur( "N" );
	         
	         				leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	         		 		if (leg_usecrlf.opEgal(true))
	         		 			leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR  
							
	         				//write out this record
	         				WDAPIFichier.fEcrit( leg_handle.getInt() , leg_line );
	         
	         				//count the record
	         				leg_reccount.setValeur( leg_reccount.opPlus( 1 ) );
	         			}
					        			    
					    //increase the number of consignments created by 1
	        		 	leg_conscount.setValeur( leg_conscount.opPlus( 1 ) );									
						}
					    
					    //next record
					    WDAPIHF.hLitSuivant( WDAPIHF.getFichierSansCasseNiAccent("consignments") , WDAPIHF.getRubriqueSansCasseNiAccent("despatch_date") );
						
					}//end of the consignment file read/loop
					//close the file before adding the header and footer
					WDAPIFichier.fFerme( leg_handle.getInt() );
	
					// add the header, product version and footer records to the count
					leg_reccount.setValeur( leg_reccount.opPlus( 3 ) );
					leg_line.setValeur( "" );
				   
					//create the record type "simplehead"
					leg_segment.setValeur( "SIMPLEHEAD" );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//create the MANIFEST VERSION 1.01 for this MANIFEST type
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.01" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//create the COMPANY NAME
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "TRANSLINK" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 50 ) ) , 50 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//now how many records did we create (inc all counters)
					leg_segment.setValeur( WDAPIChaine.droite( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ).opPlus( WDAPINum.numeriqueVersChaine( leg_reccount ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
					
					//add the current date and time
					leg_segment.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys() , "DDMMYYYY" ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					leg_segment.setValeur( WDAPIChaine.gauche( WDAPIDate.heureSys().opPlus( "      " ) , 6 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					// the local IP address
					leg_segment.setValeur( WDAPIChaine.gauche( WDAPINet.netAdresseIP().opPlus( WDAPIChaine.repete( new WDChaineU
									( " " ) , 20 ) ) , 20 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
		
	                if (leg_usecrlf.opEgal(true))
	                	leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR 
					  
					//create the record type "PRODVERS"
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "PRODVERS" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//create the MANIFEST VERSION 1.00 for this MANIFEST type
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.00" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					//the product name
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "ZIPZAP" ).opPlus( WDAPIChaine.repete( new WDChaineU( 
									" " ) , 20 ) ) , 20 ) );
					
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.00" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
				    
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "2.03" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );

		            if (leg_usecrlf.opEgal(true))
		            	leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR 
		            
					//put the header in front of the records already written
					leg_dbaseinfo.setValeur( leg_line.opPlus( WDAPIFichier.fChargeTexte( leg_manifest.getString() ) ) );
	                  
					//create the FOOTER record
					leg_line.setValeur( "" );
	                leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "FOOTER" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
	                leg_line.setValeur( leg_line.opPlus( leg_segment ) );
	              	
				    //create the MANIFEST VERSION 1.00 for this MANIFEST type
					leg_segment.setValeur( WDAPIChaine.gauche( new WDChaineU( "1.00" ).opPlus( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );
					
					leg_segment.setValeur( WDAPIChaine.droite( WDAPIChaine.repete( new WDChaineU( " " ) , 10 ).opPlus( WDAPINum.numeriqueVersChaine( leg_reccount ) ) , 10 ) );
					leg_line.setValeur( leg_line.opPlus( leg_segment ) );

	            	if (leg_usecrlf.opEgal(true))
	            		leg_line.setValeur( leg_line.opPlus( "\r\n" ) ); //CR 
	              
	            	//append the footer
	                leg_dbaseinfo.setValeur( leg_dbaseinfo.opPlus( leg_line ) );
	            	
	            	//write out the complete manifest file
					WDAPIFichier.fSauveTexte( leg_manifest.getString() , leg_dbaseinfo );
				}
				WDAPIDialogue.info( new WDChaineU( "Exported " ).opPlus( leg_conscount ).opPlus( " consignments" ).getString() );     
			}
	        mWD_progressbar1.setEtat( 2 );
		}
	}
}
