/*
 * Describes a text label in the window of a GWDFWD_AfficheErreur, placed at (61, 6) with a size of
 * 457 by 49. Its text is resolved through WDChaineMultilangue from two table entries. All
 * configuration happens in initialiserObjet. The strings are produced once at class load by the
 * paired _mk helpers and are read by index.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;

class ErreurLibelle
	extends WDLibelle
{
	final GWDFWD_AfficheErreur erreur;

	/** Clé XOR de décodage des chaînes. */
 	private static final int[] ARRAY_ENC_ERREURLIBELLE_P1 = {0x006A,0x007E,0x002C,0x0038,0x0041};

	private static final String[]	STRINGS_ERREURLIBELLE	= new String[] {_mk(_mk("")), _mk(_mk("")), _mk(_mk("")), _mk(_mk("")), _mk(_mk("")) };
	
	ErreurLibelle( GWDFWD_AfficheErreur erreur )
	{
		super();
		this.erreur = erreur;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(erreur.getWDFenetreThis());
		setQuid(2576799319054540497L);
		setChecksum(STRINGS_ERREURLIBELLE[3]);
		setNom(STRINGS_ERREURLIBELLE[4]);
		setType( 3 );
		setBulle( "" );
		// The displayed text is taken from entries 0 and 2 of the table through
		// WDChaineMultilangue.getString, rather than set directly, unlike the image controls.
		setLibelle(WDChaineMultilangue.getString(STRINGS_ERREURLIBELLE[0], STRINGS_ERREURLIBELLE[2]) );
		setNote( "" );
		setCurseurSouris( 0 );
		setEtatInitial( 0 );
		setPositionInitiale( 61, 6 );
		setTailleInitiale( 457, 49 );
		setPlan( 0 );
		setCadrageHorizontal( 0 );
		setCadrageVertical( 1 );
		setAncrage( 0 );
		setTailleMin( 0, 0 );
		setTailleMax( 134217727, 134217727 );
		setVisibleInitial( true );
		setAltitude( 5 );
		setTauxAncrage( 1000, 1000, 1000, 1000 );
		setPresenceLibelle( true );
		// The font is built from entry 1. Here the style call takes a separate background argument
		// (-1) before the font, which the image controls' version does not have.
		setStyleLibelle( 0x2d2d2d, -1, creerPolice(STRINGS_ERREURLIBELLE[1], -11.0d, 0), 3 );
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
			a[0] = (char) (ARRAY_ENC_ERREURLIBELLE_P1[4] ^ a[0]);
		}
		return a;
	}

	private static String _mk(char[] sa) { 
		int i = 0;
		for (int j = 0, l = sa.length; j < l; j++) {
			sa[j] = (char) (sa[j] ^ ARRAY_ENC_ERREURLIBELLE_P1[i % 5]);
			i++;
		}
		return new String(sa).intern();
	}
}
