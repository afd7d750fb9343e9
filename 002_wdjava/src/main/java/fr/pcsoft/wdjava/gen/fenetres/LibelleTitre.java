package fr.pcsoft.wdjava.gen.fenetres;

class LibelleTitre extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
{
	final GWDFWD_AfficheException afficheException;

	LibelleTitre(GWDFWD_AfficheException _wdafficheException)
	{
		super(  );
		afficheException = _wdafficheException;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( afficheException.getWDFenetreThis());
		setQuid(2576799722964537021L);
		setChecksum(DE0);
		setNom(DE1);
		setType( 3);
		setBulle("");
		setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(DE2,DE3));
		setCurseurSouris( 0);
		setEtatInitial( 0);
		setPositionInitiale( 63,21);
		setTailleInitiale( 473,34);
		setPlan( 0);
		setCadrageHorizontal( 0);
		setCadrageVertical( 0);
		setAncrage( 8);
		setTailleMin( 0,0);
		setTailleMax( 134217727,134217727);
		setVisibleInitial( true);
		setAltitude( 2);
		setTauxAncrage( 1000,1000,1000,1000);
		setTypeAnimation( 2);
		setCouleurClignotement( -1);
		setDureeAnimation( 300);
		setAnimationInitiale( false);
		setPresenceLibelle( true);
		setStyleLibelle( 0,-1,creerPolice(DE4,-11.0,1),3);
		setCadreExterieur( 1,-1,14737632,12632256,4,4);
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

	// Déclarations des constantes
	private static final java.lang.String DE4 = DecodeStr("");
	private static final java.lang.String DE3 = DecodeStr("");
	private static final java.lang.String DE1 = DecodeStr("");
	private static final java.lang.String DE0 = DecodeStr("");
	private static final java.lang.String DE2 = DecodeStr("");
	
	/**
	 * Méthode générant une clé de décodage temporaire en fonction de la position des
	 * caractères dans la chaîne et d'un vecteur fixe.
	 * 
	 * @param _positionInChaine Position du caractère dans la chaîne codée.
	 * @return Code de décodage.
	 */
	private static char getKeyToDecode(final int _positionInChaine)
	{
		switch (_positionInChaine % 5)
		{
			case 1 :
				return (char) 0x49; 
			case 2 :
				return (char) 0x73; 
			case 3 :
				return (char) 0x6B; 
			case 4 :
				return (char) 0x4A; 
			default :
				break;
		}
		return (char) 0x3B;
	}

	/**
	 * Méthode générant une chaîne de caractères "décodée" à partir d'une chaîne de
	 * caractères "encodée".
	 * 
	 * @param _sentence Chaîne de caractères "encodée"
	 * @return Chaîne de caractères "décodée"
	 */
	private static java.lang.String DecodeStr(java.lang.String _sentence)
	{
		final char[] chars = _sentence.toCharArray();
		if( chars.length < 2 ) chars[0] ^= 0x4a ;
		java.lang.String _key;
		// La clé ne dépend que de la position du caractère
		int _posit = 0;
		final int _count = chars.length;
		for( ; _posit < _count; _posit ++ )
		{
			// Pour chaque caractère, on effectue un ou exclusif entre le caractère à décoder et la clé
			// générée par la méthode getKeyToDecode(_posit)
			chars[ _posit ] ^= getKeyToDecode( _posit);
		}
		_key = new java.lang.String(chars);
		return _key.intern();
	}
}
