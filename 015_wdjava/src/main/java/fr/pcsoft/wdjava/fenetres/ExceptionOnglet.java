/*
 * Builds a tab control with two panes, DetailTab and PileTab, in the window of a
 * GWDFWD_AfficheException. The child fields are created with this as their parent while the object
 * is being constructed. initialiserObjet then sets the geometry, which is 479 by 313 at (67, 187)
 * with tab order 5, along with the frame and pane styles, and calls activerEcoute. It calls
 * initialiserSousObjets last, so the panes are configured after their parent. Its strings come
 * from a table built once at class load through the two _mk helpers.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;

class ExceptionOnglet
	extends WDOnglet
{
	public ExceptionLabelField mWD_AfficheDetail = new ExceptionLabelField(this);
	public DetailTab mWD_Onglet1_Volet1 = new DetailTab(this);
	public MultiLineInputField mWD_AffichePile = new MultiLineInputField(this);
	public PileTab mWD_Onglet1_Volet2 = new PileTab(this);

	final GWDFWD_AfficheException exception;

	/** Clé XOR de décodage des chaînes. */
 	private static final int[] ARRAY_ENC_EXCEPTIONONGLET_P1 = {0x0047,0x0072,0x003E,0x0051,0x002D};

	private static final String[]	STRINGS_EXCEPTIONONGLET	= new String[] {_mk(_mk("")), _mk(_mk("")), _mk(_mk("")), _mk(_mk("")), _mk(_mk("")) };
	
	ExceptionOnglet( GWDFWD_AfficheException exception )
	{
		super();
		this.exception = exception;
	}

	/**
	 * Each pane is initialised before it is added, and the panes are added in the order Volet1 and
	 * then Volet2, which sets the order they appear in the control.
	 */
	public void initialiserSousObjets()
	{
		mWD_Onglet1_Volet1.initialiserObjet();
		ajouterVolet( mWD_Onglet1_Volet1 );
		mWD_Onglet1_Volet2.initialiserObjet();
		ajouterVolet( mWD_Onglet1_Volet2 );
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(exception.getWDFenetreThis());
		setQuid(2576799722964864701L);
		setChecksum(STRINGS_EXCEPTIONONGLET[3]);
		setNom(STRINGS_EXCEPTIONONGLET[4]);
		setType( 16 );
		setBulle( "" );
		setLibelle(STRINGS_EXCEPTIONONGLET[2]);
		setMenuContextuelSysteme();
		setCurseurSouris( 0 );
		setCouleurFond(-1);
		setNavigable(true);
		setEtatInitial( 0 );
		setXInitial(67);
		setYInitial(187);
		setLargeurInitiale(479);
		setHauteurInitiale( 313 );
		setValeurInitiale( "" );
		setPlan( 0 );
		setAncrage( 10 );
		setLargeurMin( 0 );
		setHauteurMin( 0 );
		setLargeurMax( 134217727 );
		setHauteurMax( 134217727 );
		setVisibleInitial( true );
		setNumTab( 5 );
		setAltitude( 5 );
		setTauxAncrageDroite( 1000 );
		setTauxAncrageLargeur( 1000 );
		setTauxAncrageBas( 1000 );
		setTauxAncrageHauteur( 1000 );
		setLettreAppel(0XFFFF);
		setPersistant( false );
		setPresenceLibelle( false );
		setCadreExterieur( 23, 15269887, 7576479, 0x1b1f, 4, 4 );
		// The active and inactive pane styles share font entry 1 and differ in the first boolean
		// passed to creerPolice and in their background colour.
		setStyleVoletActif( 0, 15269887, creerPolice(STRINGS_EXCEPTIONONGLET[1], -11.0, true, false, false, false), 1, 0, 0 );
		setStyleVoletInactif( 0, 0xc0c0c0, creerPolice(STRINGS_EXCEPTIONONGLET[1], -11.0, false, false, false, false), 1, 0, 0 );
		setImage( STRINGS_EXCEPTIONONGLET[0], true );
		activerEcoute();
		// This comes after the control's own setup, so the panes are initialised once the tab
		// control already has its window and geometry.
		initialiserSousObjets();
	}

	/**
	 * Active l'écoute des événements.<br>
	 */
	public void activerEcoute() 
	{
	}

	private static char[] _mk(String s) { 
		char[] a = s.toCharArray();
		if (a.length < 2 && a.length > 0) { 
			a[0] = (char) (ARRAY_ENC_EXCEPTIONONGLET_P1[4] ^ a[0]);
		}
		return a;
	}

	private static String _mk(char[] sa) { 
		int i = 0;
		for (int j = 0, l = sa.length; j < l; j++) {
			sa[j] = (char) (sa[j] ^ ARRAY_ENC_EXCEPTIONONGLET_P1[i % 5]);
			i++;
		}
		return new String(sa).intern();
	}
}
