/*
 * Describes a 48 by 48 image control at (7, 7) in the window of a GWDFWD_AfficheException,
 * configured in initialiserObjet. Compared with the error and assertion images, it passes
 * 0xff000000 as its colour, uses transparency mode 3, sets no note and does not call
 * setZoneClicage. Its strings come from a table that is decoded once at class load through the two
 * _mk helpers.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class ExceptionImage
	extends WDImage
{
	final GWDFWD_AfficheException exception;

	/** Clé XOR de décodage des chaînes. */
	private static final int[] ARRAY_ENC_EXCEPTIONIMAGE_P1 = {0x001F,0x002F,0x007A,0x0039,0x0047};

	private static final String[]	STRINGS_EXCEPTIONIMAGE	= new String[] {_mk(_mk("")), _mk(_mk("")), _mk(_mk("")), _mk(_mk("")) };
	
	ExceptionImage( GWDFWD_AfficheException exception )
	{
		super();
		this.exception = exception;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(exception.getWDFenetreThis());
		setQuid(2576799722964471485L);
		// The table is read out of order: checksum from entry 1, name from entry 3, image value
		// from entry 2 and font from entry 0.
		setChecksum(STRINGS_EXCEPTIONIMAGE[1]);
		setNom(STRINGS_EXCEPTIONIMAGE[3]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setCurseurSouris( 0 );
		setCouleur( 0xff000000 );
		setCouleurFond(-1);
		setEtatInitial( 0 );
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale( 48 );
		setHauteurInitiale( 48 );
		setValeurInitiale( STRINGS_EXCEPTIONIMAGE[2] );
		setPlan( 0 );
		setClicDroit( "" );
		setAncrage( 0 );
		setLargeurMin( 0 );
		setHauteurMin( 0 );
		setLargeurMax( 134217727 );
		setHauteurMax( 134217727 );
		setVisibleInitial( true );
		setAltitude( 1 );
		setTauxAncrageDroite( 1000 );
		setTauxAncrageLargeur( 1000 );
		setTauxAncrageBas( 1000 );
		setTauxAncrageHauteur( 1000 );
		setTransparence( 3 );
		setLettreAppel(0);
		setPositionImage(1);
		setSymetrie( 0 );
		setPresenceLibelle( false );
		setStyleLibelle( 0, creerPolice(STRINGS_EXCEPTIONIMAGE[0], -11.0, 0), 0 );
		// The frame colours are passed as signed ints; -218103808 is the bit pattern 0xF3000000.
		setCadreExterieur( 1, -1, 0xf1000000, -218103808, 4, 4 );
		activerEcoute();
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
			a[0] = (char) (ARRAY_ENC_EXCEPTIONIMAGE_P1[4] ^ a[0]);
		}
		return a;
	}

	private static String _mk(char[] sa) { 
		int i = 0;
		for (int j = 0, l = sa.length; j < l; j++) {
			sa[j] = (char) (sa[j] ^ ARRAY_ENC_EXCEPTIONIMAGE_P1[i % 5]);
			i++;
		}
		return new String(sa).intern();
	}
}
