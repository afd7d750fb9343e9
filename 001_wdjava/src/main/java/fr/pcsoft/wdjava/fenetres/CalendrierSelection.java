/*
 * Date picker inside FenetreCalendrier that returns the chosen day to its window and closes it.
 * initialiserObjet sets a 160 by 160 control with a today button, Monday-relative week start and a
 * full set of cell styles. selectionJour and clicBtnAujourdhui share the owner's
 * vWD_gbClicBtnAujourdhui flag: a click on the today button sets it, and the next day selection
 * sees it, clears it and leaves the window open instead of closing it.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDCalendrier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

class CalendrierSelection extends WDCalendrier {
	private final FenetreCalendrier parent;
	
private static String[] strings = {
    decrypt( toXorChars( ""), new int[]{33, 100, 21, 66, 31}),
    decrypt( toXorChars( ""), new int[]{33, 100, 21, 66, 31}),
    decrypt( toXorChars( ""), new int[]{33, 100, 21, 66, 31}),
    decrypt( toXorChars( ""), new int[]{33, 100, 21, 66, 31}),
    decrypt( toXorChars( ""), new int[]{33, 100, 21, 66, 31}),
    decrypt( toXorChars( ""), new int[]{33, 100, 21, 66, 31}),
    decrypt( toXorChars( ""), new int[]{33, 100, 21, 66, 31})
};


	CalendrierSelection( FenetreCalendrier owner ) {
		parent = owner;
	}

	@SuppressWarnings({"static-access"})
	@Override
	public void initialiserObjet() {
		// The flag is read before any setup and kept in a local, so the increment at the end
		// depends on its value at entry even if initialization changes it.
		boolean branchTrue = IncidentDetailsWindow.branchFlag;
		super.initialiserObjet();
		setFenetre( parent.getWDFenetreThis());
		// Index 2 is the font name reused by every creerPolice call below.
		setNouvellePolice( strings[2] , 8.25 , false , false );
		setQuid( 3098880992933539925L);
		setChecksum( strings[5]);
		setNom( strings[3]);
		setType( 47 );
		setBulle( "" );
		setLibelle( strings[1]);
		setMenuContextuelSysteme();
		setNote( "" );
		setCurseurSouris( 0 );
		setCouleur( 0 );
		setCouleurFond( -1 );
		setNavigable( true );
		setEtatInitial( 0 );
		setXInitial( 0 );
		setYInitial( 0 );
		setLargeurInitiale( 160 );
		setHauteurInitiale( 160 );
		setPlan( 0 );
		setDoubleClic( "" );
		setAncrage( 10 );
		setImage( "" );
		setBorneMin( "" );
		setBorneMax( "" );
		setLargeurMin( 0 );
		setHauteurMin( 0 );
		// 2147483647 is Integer.MAX_VALUE, so width and height have no practical upper limit.
		setLargeurMax( 2147483647 );
		setHauteurMax( 2147483647 );
		setVisibleInitial( true );
		setFormatMemorise( strings[4]);
		setNumTab( 1 );
		setAltitude( 1 );
		setTauxAncrageDroite( 1000 );
		setTauxAncrageLargeur( 1000 );
		setTauxAncrageBas( 1000 );
		setTauxAncrageHauteur( 1000 );
		setMultiselection( false );
		setDateDebut( "" );
		setDateFin( "" );
		setModeSelection( 0 );
		setLettreAppel( 0 );
		// Shows the today button, labelled with index 6.
		setParamBtnAjourdhui( true , strings[6]);
		setPremierJourSemaine( 1 );
		setParamJourHorsMois( true , true , true );
		setFormatAffichageMois( strings[0]);
		setPresenceLibelle( false );
		// The first creerCadre argument picks the frame kind; the calendar frame uses 2, like the
		// default and selected-day styles, while most day styles use 1.
		setStyleCadreCalendrier( creerCadre( 2 , -251658240 , -218103808 , 4 , 4 ) , 15790320 , 0 , creerPolice( strings[2] , -11.0 , 0 ) , -1 );
		setStyleDefaut( creerCadre( 2 , 16771031 , 8349527 , 4 , 4 ) , -1 , 0 , creerPolice( strings[2] , -11.0 , 0 ));
		setStyleLignePaire( creerCadre( 1 , -251658240 , -218103808 , 4 , 4 ) , -234881024 , -1 , null );
		setStyleLigneImpaire( creerCadre( 1 , -251658240 , -218103808 , 4 , 4 ) , -251658240 , -1 , null );
		setStyleSamedi( creerCadre( 1 , -251658240 , -218103808 , 4 , 4 ) , -1 , -1 , null );
		setStyleDimanche( creerCadre( 1 , -251658240 , -218103808 , 4 , 4 ) , 11337689 , -1 , null );
		setStyleJourFerie( creerCadre( 1 , -251658240 , -218103808 , 4 , 4 ) , 11337689 , -1 , null );
		setStyleJourHorsBorne( creerCadre( 1 , -251658240 , -218103808 , 4 , 4 ) , 16777215 , 12632256 , creerPolice( strings[2] , -11.0 , 2 , 4 ));
		setStyleJourHorsMois( creerCadre( 1 , -251658240 , -218103808 , 4 , 4 ) , 16771031 , 12632256 , null );
		setStyleAjourdhui( creerCadre( 2 , 255 , 255 , 4 , 4 ) , -1 , -1 , null );
		setStyleJourSelectionne( creerCadre( 2 , 16771031 , 8349527 , 4 , 4 ) , -184549376 , -1 , null );
		setStyleBtnSuivPrec( creerCadre( 17 , -251658240 , -218103808 , 4 , 4 ) , -1 , 0 , creerPolice( strings[2] , -11.0 , 0 ));
		setStyleBtnAjourdhui( creerCadre( 17 , -251658240 , -218103808 , 4 , 4 ) , -1 , -1 , null );
		setStyleLibJourSemaine( creerCadre( 13 , 16771031 , 16771031 , 4 , 4 ) , -1 , 0 , null );
		setStyleLibMois( creerCadre( 1 , -251658240 , -218103808 , 4 , 4 ) , -1 , -1 , null );
		// activerEcoute is an empty override here, so this call registers nothing.
		activerEcoute();
		if( branchTrue ){
			// Incremented by one only when the flag read at entry was true.
			WDObjet.a_2 = (WDObjet.a_2 + 1);
		}
	}

	@Override
	public void selectionJour() {
		super.selectionJour();
		if( !parent.vWD_gbClicBtnAujourdhui.getBoolean() ) {
			WDContexte.getMaFenetre().setValeurRenvoyee( getValeur());
			WDAPIFenetre.ferme();
			// With branchFlag false, the method returns right after closing and the reset below is
			// skipped.
			if( !IncidentDetailsWindow.branchFlag )
				return;
		}
		// Also reached after closing when branchFlag is true, so the flag always ends false on
		// that path.
		parent.vWD_gbClicBtnAujourdhui.setValeur( false );
	}

	@Override
	public void clicBtnAujourdhui() {
		// Sets the flag after the inherited handling, so the next selectionJour keeps the window
		// open once.
		super.clicBtnAujourdhui();
		parent.vWD_gbClicBtnAujourdhui.setValeur( true );
	}

	@Override
	public void activerEcoute() {
	}

private static char[] toXorChars(String text){
			char c[] = text.toCharArray();
			if( c.length < 2 )			{
				c[0] = (char) (c[0] ^ 31);
			}
			return c;
		}

	// XOR-decodes an obfuscated string constant with a repeating key
	private static String decrypt( char chars[] , int key[] ) {
		for( int pos = 0 , length = chars.length; length > pos; pos++ ) {
			chars[ pos ] = (char) (chars[ pos ] ^ key[ pos % key.length ]);
	}
	    return new String( chars ).intern();
	}
}
