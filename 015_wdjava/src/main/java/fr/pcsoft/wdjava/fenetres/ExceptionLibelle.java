/*
 * Describes a label in the window of a GWDFWD_AfficheException at (63, 21), sized 473 by 34, with
 * anchor mode 8. Unlike the other labels, it also sets an animation of type 2 lasting 300 that is
 * not started initially. Its text and strings come from a table built once at class load through
 * the two _mk helpers.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class ExceptionLibelle
	extends WDLibelle
{
	final GWDFWD_AfficheException exception;

	/** Clé XOR de décodage des chaînes. */
 	private static final int[] ARRAY_ENC_EXCEPTIONLIBELLE_P1 = {0x0028,0x000D,0x000A,0x0015,0x0035};

	private static final String[]	STRINGS_EXCEPTIONLIBELLE	= new String[] {_mk(_mk("")), _mk(_mk("")), _mk(_mk("")), _mk(_mk("")), _mk(_mk("")) };
	
	ExceptionLibelle( GWDFWD_AfficheException exception )
	{
		super();
		this.exception = exception;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(exception.getWDFenetreThis());
		setQuid(2576799722964537021L);
		setChecksum(STRINGS_EXCEPTIONLIBELLE[3]);
		setNom(STRINGS_EXCEPTIONLIBELLE[2]);
		setType( 3 );
		setBulle( "" );
		// The text is resolved from entries 4 and 1 through WDChaineMultilangue.getString, and the
		// remaining entries supply the name, checksum and font.
		setLibelle(WDChaineMultilangue.getString(STRINGS_EXCEPTIONLIBELLE[4], STRINGS_EXCEPTIONLIBELLE[1]) );
		setCurseurSouris( 0 );
		setEtatInitial( 0 );
		setPositionInitiale( 63, 21 );
		setTailleInitiale( 473, 34 );
		setPlan( 0 );
		setCadrageHorizontal( 0 );
		setCadrageVertical( 0 );
		setAncrage( 8 );
		setTailleMin( 0, 0 );
		setTailleMax( 134217727, 134217727 );
		setVisibleInitial( true );
		setAltitude( 2 );
		setTauxAncrage( 1000, 1000, 1000, 1000 );
		setTypeAnimation( 2 );
		setCouleurClignotement(-1);
		setDureeAnimation( 300 );
		setAnimationInitiale( false );
		setPresenceLibelle( true );
		// The last argument to creerPolice is 1 here, whereas the error label passes 0. Both read
		// the font name from the table.
		setStyleLibelle( 0, -1, creerPolice(STRINGS_EXCEPTIONLIBELLE[0], -11.0d, 1), 3 );
		setCadreExterieur( 1, -1, 0xe0e0e0, 0xc0c0c0, 4, 4 );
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
			a[0] = (char) (ARRAY_ENC_EXCEPTIONLIBELLE_P1[4] ^ a[0]);
		}
		return a;
	}

	private static String _mk(char[] sa) { 
		int i = 0;
		for (int j = 0, l = sa.length; j < l; j++) {
			sa[j] = (char) (sa[j] ^ ARRAY_ENC_EXCEPTIONLIBELLE_P1[i % 5]);
			i++;
		}
		return new String(sa).intern();
	}
}
