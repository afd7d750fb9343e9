/*
 * Describes a 48 by 48 image control at (7, 7) in the window of a GWDFWD_AfficheErreur, configured
 * by initialiserObjet once the owner can return its window. Its name, checksum, image value and
 * font come from a table that is built once at class load through the two _mk helpers, and later
 * calls read that table by index.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class ErreurImage
	extends WDImage
{
	final GWDFWD_AfficheErreur erreur;

	/** Clé XOR de décodage des chaînes. */
 	private static final int[] ARRAY_ENC_ERREURIMAGE_P1 = {0x006F,0x000C,0x0079,0x002D,0x006C};

	private static final String[]	STRINGS_ERREURIMAGE	= new String[] {_mk(_mk("")), _mk(_mk("")), _mk(_mk("")), _mk(_mk("")) };
	
	ErreurImage( GWDFWD_AfficheErreur erreur )
	{
		super();
		this.erreur = erreur;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(erreur.getWDFenetreThis());
		setQuid(2576799319054016209L);
		// The checksum is read from entry 2 and the name from entry 1, which is the reverse of the
		// assertion image, so the table order belongs to this class alone.
		setChecksum(STRINGS_ERREURIMAGE[2]);
		setNom(STRINGS_ERREURIMAGE[1]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote( "" );
		setCurseurSouris( 0 );
		setCouleur( -1 );
		setCouleurFond(-1);
		setEtatInitial( 0 );
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale( 48 );
		setHauteurInitiale( 48 );
		setValeurInitiale( STRINGS_ERREURIMAGE[3] );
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
		setTransparence( 1 );
		setLettreAppel(0);
		setPositionImage(1);
		setZoneClicage(true);
		setSymetrie( 0 );
		setPresenceLibelle( false );
		setStyleLibelle( 0x2d2d2d, creerPolice(STRINGS_ERREURIMAGE[0], -11.0, 0), 0 );
		setCadreExterieur( 1, -1, 0xe0e0e0, 0x808080, 4, 4 );
		activerEcoute();
	}

	/**
	 * Active l'écoute des événements.<br>
	 */
	public void activerEcoute() 
	{
	}

	/**
	 * Only a one-character input is changed here, by XOR with key[4]. Empty or longer inputs pass
	 * through untouched and get only the cyclic XOR of the second helper, so a single character
	 * ends up as c ^ key[4] ^ key[0].
	 */
	private static char[] _mk(String s) { 
		char[] a = s.toCharArray();
		if (a.length < 2 && a.length > 0) { 
			a[0] = (char) (ARRAY_ENC_ERREURIMAGE_P1[4] ^ a[0]);
		}
		return a;
	}

	private static String _mk(char[] sa) { 
		int i = 0;
		for (int j = 0, l = sa.length; j < l; j++) {
			sa[j] = (char) (sa[j] ^ ARRAY_ENC_ERREURIMAGE_P1[i % 5]);
			i++;
		}
		return new String(sa).intern();
	}
}
