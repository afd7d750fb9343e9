/*
 * Defines a fixed-size dialog telling the user that a newer version is available, with a heading
 * label, an icon image, an info label and two buttons. The window receives two arguments, the new
 * version and a URL. declarerGlobale stores them in fields, registers them as window globals and
 * writes the version into the info label text. creerChamps builds the five control objects, then
 * initialiserObjet configures the window, initialises each control and adds it under its name, so
 * creerChamps must run first. Both buttons end the program on click, but the update button first
 * passes the URL to a helper and writes an entry to the configuration file.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFFEN_update extends WDFenetre
{
	public GWDFFEN_update( )
	{
		super();
	}

	// Initialisation des paramètres de la fenêtre
	public void declarerGlobale( WDObjet[] aArgumentsFenetre )
	{
		// The parent call runs before the arguments are read, and a null argument array is then
		// treated as zero arguments.
		super.declarerGlobale(aArgumentsFenetre);
		int nArgumentsFenetre = 0;
		if ( aArgumentsFenetre != null )
			nArgumentsFenetre = aArgumentsFenetre.length;
			
		// With no arguments the version becomes null, and erreurPassageParametreFenetre gets the
		// count received and the position required, here (0, 1).
		if ( 0 < nArgumentsFenetre )
			vWD_gsNouvelleVersion = aArgumentsFenetre[0];
		else 
		{
			vWD_gsNouvelleVersion = null;
			erreurPassageParametreFenetre( nArgumentsFenetre, 1 ); 
		}
		// The value is registered as a global here, before traiterParametre processes it further
		// down.
		super.ajouterVariableGlobale( "gsNouvelleVersion", vWD_gsNouvelleVersion );			
								
		// Example: a call with only the version gives nArgumentsFenetre = 1, so 1 < 1 fails, gsURL
		// becomes null and the error call receives (1, 2).
		if ( 1 < nArgumentsFenetre )
			vWD_gsURL = aArgumentsFenetre[1];
		else 
		{
			vWD_gsURL = null;
			erreurPassageParametreFenetre( nArgumentsFenetre, 2 ); 
		}
		super.ajouterVariableGlobale( "gsURL", vWD_gsURL );			
								
		// Each value passes through traiterParametre with its 1-based position, and the result
		// replaces the field, which is the value the update button later reads.
		vWD_gsNouvelleVersion = WDParametre.traiterParametre( vWD_gsNouvelleVersion, 1, false, 16 );
		vWD_gsURL = WDParametre.traiterParametre( vWD_gsURL, 2, false, 16 );
		
		// chaineConstruit puts the version in place of %1 in the message picked by
		// WDChaineMultilangue, French text first and English second. For example, version 2.1
		// gives "The version 2.1 of the software is available." followed by the click hint.
		// mWD_LIB_info is dereferenced here, so creerChamps must already have created it.
		mWD_LIB_info.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("La version %1 du logiciel est disponible.\r\nCliquez sur \"Mettre à jour\" pour téléchager cette mise à jour.", "The version %1 of the software is available.\r\nClick \"Update\" to download this update.")), vWD_gsNouvelleVersion));

	}

	/**
	 * Both fields hold WDVarNonAllouee.ref until declarerGlobale assigns them.
	 */
	public WDObjet vWD_gsNouvelleVersion = WDVarNonAllouee.ref;
	public WDObjet vWD_gsURL = WDVarNonAllouee.ref;

	public GWDBTN_miseajour		mWD_BTN_miseajour;
	/**
	 * Update button at x 367, y 116, size 119x29, so its right edge is at 486, 12 pixels inside
	 * the 498-wide window. Tab number 1 makes it first in keyboard order.
	 */
	class GWDBTN_miseajour extends WDBouton
	{
	 
			@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();			
			setFenetre( GWDFFEN_update.this.getWDFenetreThis() );
			setQuid( 2328797274051775244l );
			setChecksum( "1645387508" );
			setNom( "BTN_miseajour" );
			setType( 4 );
			setBulle( WDChaineMultilangue.getString("", "") );
			setLibelle( WDChaineMultilangue.getString("Mettre à jour", "Update") );
			setMenuContextuelSysteme( );
			setNote( WDChaineMultilangue.getString("", "") );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 367, 116 );
			setTailleInitiale( 119, 29 );
			setPlan( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 1 );
			setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			setNumTab( 1 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setTailleHalo(0, 0);
			setBoutonOnOff( false );
			setDessinLisereFocus( true );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 1 );
			setPresenceLibelle( true );
			setImage( WDChaineMultilangue.getString("", ""), 0, 1 );
			setStyleLibelleRepos( 0, creerPolice( "Verdana", -11d, 0 ) ); 
			setStyleLibelleSurvol( 0, creerPolice( "Verdana", -11d, 0 ) );
			setStyleLibelleEnfonce( 0, creerPolice( "Verdana", -11d, 0 ) );
			setStyleCadreRepos( 2, 14408667, 0, 0, 4, 4 );
			setStyleCadreSurvol( 2, 14408667, 0, 0, 4, 4 );
			setStyleCadreEnfonce( 2, 14408667, 0, 0, 4, 4 );
			setImageFond9Images( );
			setImageFond( WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6 );

			// Listener setup comes before terminerInitialisation, the same order used by every
			// control in this window.
			activerEcoute( );
			terminerInitialisation();
		}
			
		@Override
		public void clicSurBoutonGauche( )
		{
			super.clicSurBoutonGauche( ); 
			// The URL is read from the outer window's field, so the value processed in
			// declarerGlobale is the one used.
			GWDCPCOL_divers.fWD_ouvreNavigateurInternet( GWDFFEN_update.this.vWD_gsURL );
			// Calls iniEcrit with section "UPDATE", key "DRECHERCHE", an empty value and the path
			// held in GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.
			WDAPIReg.iniEcrit( "UPDATE", new WDChaineU("DRECHERCHE"), new WDChaineU(""), GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString() );
			// finProgramme ends the application, which is why the helper call and the
			// configuration write must come before it.
			WDAPIVM.finProgramme( new WDObjet[]{ new WDBooleen(true) } );
					
		}
	
		@Override
		public void activerEcoute( )
		{
			// Registers the click listener that leads to clicSurBoutonGauche, while the label and
			// image classes override activerEcoute with an empty body.
			activerEcouteurClic();
		}
	}

	public GWDBTN_quitter		mWD_BTN_quitter;
	/**
	 * Quit button with the same size and row as the update button, but at x 238: 238 + 119 = 357,
	 * which leaves a 10-pixel gap before 367. Tab number 2 puts it second.
	 */
	class GWDBTN_quitter extends WDBouton
	{
	 
			@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();			
			setFenetre( GWDFFEN_update.this.getWDFenetreThis() );
			setQuid( 2328797458772243767l );
			setChecksum( "1682262346" );
			setNom( "BTN_quitter" );
			setType( 4 );
			setBulle( WDChaineMultilangue.getString("", "") );
			setLibelle( WDChaineMultilangue.getString("Quitter", "Quit") );
			setMenuContextuelSysteme( );
			setNote( WDChaineMultilangue.getString("", "") );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 238, 116 );
			setTailleInitiale( 119, 29 );
			setPlan( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 2 );
			setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			setNumTab( 2 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setTailleHalo(0, 0);
			setBoutonOnOff( false );
			setDessinLisereFocus( true );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 1 );
			setPresenceLibelle( true );
			setImage( WDChaineMultilangue.getString("", ""), 0, 1 );
			setStyleLibelleRepos( 0, creerPolice( "Verdana", -11d, 0 ) ); 
			setStyleLibelleSurvol( 0, creerPolice( "Verdana", -11d, 0 ) );
			setStyleLibelleEnfonce( 0, creerPolice( "Verdana", -11d, 0 ) );
			setStyleCadreRepos( 2, 14408667, 0, 0, 4, 4 );
			setStyleCadreSurvol( 2, 14408667, 0, 0, 4, 4 );
			setStyleCadreEnfonce( 2, 14408667, 0, 0, 4, 4 );
			setImageFond9Images( );
			setImageFond( WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6 );

			activerEcoute( );
			terminerInitialisation();
		}
			
		@Override
		public void clicSurBoutonGauche( )
		{
			super.clicSurBoutonGauche( ); 
			// Ends the program with the same argument as the update button, but without touching
			// the URL or the configuration file.
			WDAPIVM.finProgramme( new WDObjet[]{ new WDBooleen(true) } );
					
		}
	
		@Override
		public void activerEcoute( )
		{
			activerEcouteurClic();
		}
	}

	public GWDLIB_SansNom1		mWD_LIB_SansNom1;
	/**
	 * Heading label at (60, 20), 426 wide, so it ends at x 486 in line with the update button. Its
	 * text is fixed in both languages and never changed by this window.
	 */
	class GWDLIB_SansNom1 extends WDLibelle
	{
	 
			@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();			
			setFenetre( GWDFFEN_update.this.getWDFenetreThis() );
			setQuid( 2328797922680265041l );
			setChecksum( "1733815304" );
			setNom( "LIB_SansNom1" );
			setType( 3 );
			setBulle( WDChaineMultilangue.getString("", "") );
			setTypeSaisie( 0 );
			setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle( WDChaineMultilangue.getString("Une mise à jour est disponible", "An update is available") );
			setNote( WDChaineMultilangue.getString("", "") );
			setCurseurSouris( 0 );
			setEtatInitial( 0 );
			setPositionInitiale( 60, 20 );
			setTailleInitiale( 426, 20 );
			setPlan( 0 );
			setCadrageHorizontal( 0 );
			setCadrageVertical( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 3 );
			setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			setEllipse( 0 );
			setAnimationInitiale( false );
			setTypeAnimation( 2 );
			setCouleurClignotement( -1 );
			setDureeAnimation( 300 );
			setPresenceLibelle( true );
			setStyleLibelle( 0, -1, creerPolice( "Verdana", -13d, 1 ), 3 );
			setCadreExterieur( 1, -1, 9800841, 1379337, 4, 4 ); 

		
			activerEcoute( );
			terminerInitialisation();
		}

		@Override
		public void activerEcoute( )
		{
		}
	}

	public GWDIMG_SansNom1		mWD_IMG_SansNom1;
	/**
	 * Icon image at (6, 6), 48x48, ending at x 54 just left of the labels that start at x 60.
	 * setValeurInitiale supplies the image file path, and navigation is off so it takes no focus.
	 */
	class GWDIMG_SansNom1 extends WDChampImage
	{
	 
			@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();			
			setFenetre( GWDFFEN_update.this.getWDFenetreThis() );
			setQuid( 2328812560655669792l );
			setChecksum( "-1834286321" );
			setNom( "IMG_SansNom1" );
			setType( 30001 );
			setBulle( WDChaineMultilangue.getString("", "") );
			setLibelle( WDChaineMultilangue.getString("", "") );
			setMenuContextuelSysteme( );
			setNote( WDChaineMultilangue.getString("", "") );
			setCurseurSouris( 0 );
			setNavigable( false );
			setEtatInitial( 0 );
			setPositionInitiale( 6, 6 );
			setTailleInitiale( 48, 48 );
			setValeurInitiale( WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\info48.png", "E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\info48.png"));
			setPlan( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 4 );
			setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			setTransparence( 1 );
			setPositionImage( 1 );
			setSymetrie( 0 );
			setLettreAppel( 0 );
			setZoneClicage( true );
			setOrientationExif( false );
			setPresenceLibelle( false );
			setStyleLibelle( 0, creerPolice( "Verdana", -11d, 0 ), -1 );
			setCadreExterieur( 1, -1, 9800841, 1379337, 4, 4 ); 

		
			activerEcoute( );
			terminerInitialisation();
		}

		@Override
		public void activerEcoute( )
		{
		}
	}

	public GWDLIB_info		mWD_LIB_info;
	/**
	 * Info label at (60, 60), 426x50. Its placeholder text "Lib" is overwritten by the version
	 * message built in declarerGlobale.
	 */
	class GWDLIB_info extends WDLibelle
	{
	 
			@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();			
			setFenetre( GWDFFEN_update.this.getWDFenetreThis() );
			setQuid( 2328813484195160474l );
			setChecksum( "-1712766344" );
			setNom( "LIB_info" );
			setType( 3 );
			setBulle( WDChaineMultilangue.getString("", "") );
			setTypeSaisie( 0 );
			setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle( WDChaineMultilangue.getString("Lib", "Lib") );
			setNote( WDChaineMultilangue.getString("", "") );
			setCurseurSouris( 0 );
			setEtatInitial( 0 );
			setPositionInitiale( 60, 60 );
			setTailleInitiale( 426, 50 );
			setPlan( 0 );
			setCadrageHorizontal( 0 );
			setCadrageVertical( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 134217727, 134217727 );
			setVisibleInitial( true );
			setAltitude( 5 );
			setAncrageInitial( 0, 1000, 1000, 1000, 1000 );
			setEllipse( 0 );
			setAnimationInitiale( false );
			setTypeAnimation( 2 );
			setCouleurClignotement( -1 );
			setDureeAnimation( 300 );
			setPresenceLibelle( true );
			setStyleLibelle( 0, -1, creerPolice( "Verdana", -11d, 0 ), 3 );
			setCadreExterieur( 1, -1, 9800841, 1379337, 4, 4 ); 

		
			activerEcoute( );
			terminerInitialisation();
		}

		@Override
		public void activerEcoute( )
		{
		}
	}


	/**
	 * Only constructs the control objects and sets no properties. initialiserObjet dereferences
	 * these fields, so this must run before it.
	 */
	protected void creerChamps()
	{
		mWD_BTN_miseajour = new GWDBTN_miseajour();		
		mWD_BTN_quitter = new GWDBTN_quitter();		
		mWD_LIB_SansNom1 = new GWDLIB_SansNom1();		
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();		
		mWD_LIB_info = new GWDLIB_info();		
	} 


 	/**
 	 * Sets the window's own properties first (498x180, not resizable), then initialises each
 	 * control and adds it under the same name its setNom gives.
 	 */
 	public void initialiserObjet( )
	{
		super.setQuid( 2328797020562727881l );
		super.setChecksum( "1561706735" );
		super.setNom( "FEN_update" );
		super.setType( 1 );
		super.setBulle( WDChaineMultilangue.getString("", "") );
		super.setMenuContextuelSysteme( );
		super.setNote( WDChaineMultilangue.getString("", "") );
		super.setCouleur( 0 );
		super.setCouleurFond( 16777215 );
		super.setPositionInitiale( 0, 0 );
		super.setTailleInitiale( 498, 180 );
		super.setTitre( WDChaineMultilangue.getString("", "") );
		super.setTailleMin( -1, -1 );
		super.setTailleMax( 20000, 20000 );
		super.setVisibleInitial( true );
		super.setBarreDeMessage( false );
		super.setPositionFenetre( 3 );
		super.setBarreDeTitre( true );
		super.setTypeCadre( 0 );
		super.setRedimensionnable( false );
		super.setDeplacementParLeFond( false );
		super.setMenuOfficeXP( true );
		super.setThemeXP( false );
		super.setPersistant( false );
		super.setGFI( true );
		super.setImageFond( WDChaineMultilangue.getString("", ""), 1, 0, 1 );
		super.setPoigneeRedimensionnement( "E:\\Dev\\Windev\\Projets\\Acme\\Mac\\Photo Réducteur\\Elegant_Resize.gif" );
		super.setMargeZoneCliente( 0, 0, 0, 0 );
		 
		activerEcoute( );
		// Each control is initialised before ajouter registers it, in the same order as their
		// altitudes 1 to 5.
		mWD_BTN_miseajour.initialiserObjet(); 
		super.ajouter( "BTN_miseajour", mWD_BTN_miseajour );		
		mWD_BTN_quitter.initialiserObjet(); 
		super.ajouter( "BTN_quitter", mWD_BTN_quitter );		
		mWD_LIB_SansNom1.initialiserObjet(); 
		super.ajouter( "LIB_SansNom1", mWD_LIB_SansNom1 );		
		mWD_IMG_SansNom1.initialiserObjet(); 
		super.ajouter( "IMG_SansNom1", mWD_IMG_SansNom1 );		
		mWD_LIB_info.initialiserObjet(); 
		super.ajouter( "LIB_info", mWD_LIB_info );		
		
		// terminerInitialisation runs only after all five controls are added.
		terminerInitialisation();
	}

	/**
	 * The window registers no listeners of its own; clicks are handled by the two button classes.
	 */
	@Override
	public void activerEcoute( )
	{
		
	}
 
}
