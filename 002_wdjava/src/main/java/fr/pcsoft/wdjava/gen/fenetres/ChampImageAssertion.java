package fr.pcsoft.wdjava.gen.fenetres;

class ChampImageAssertion extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
{
	final GWDFWD_AfficheAssertion afficheAssertion;

	ChampImageAssertion(GWDFWD_AfficheAssertion _wdafficheAssertion)
	{
		super(      );
		afficheAssertion = _wdafficheAssertion;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( afficheAssertion.getWDFenetreThis());
		setQuid(2576799198740049774L);
		setChecksum(DE0);
		setNom(DE3);
		setType( 30001);
		setBulle("");
		setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("",""));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris( 0);
		setCouleur( -1);
		setCouleurFond( -1);
		setEtatInitial( 0);
		setXInitial( 7);
		setYInitial( 7);
		setLargeurInitiale( 48);
		setHauteurInitiale( 48);
		setValeurInitiale(DE2);
		setPlan( 0);
		setClicDroit("");
		setAncrage( 0);
		setLargeurMin( 0);
		setHauteurMin( 0);
		setLargeurMax( 134217727);
		setHauteurMax( 134217727);
		setVisibleInitial( true);
		setAltitude( 1);
		setTauxAncrageDroite( 1000);
		setTauxAncrageLargeur( 1000);
		setTauxAncrageBas( 1000);
		setTauxAncrageHauteur( 1000);
		setTransparence( 1);
		setLettreAppel( 0);
		setPositionImage( 1);
		setZoneClicage( true);
		setSymetrie( 0);
		setPresenceLibelle( false);
		setStyleLibelle( 2960685,creerPolice(DE1,-11.0,0),0);
		setCadreExterieur( 1,-1,14737632,8421504,4,4);
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}

	// Déclarations des constantes
	private static final java.lang.String DE0 = DecodeStr("");
	private static final java.lang.String DE1 = DecodeStr("");
	private static final java.lang.String DE2 = DecodeStr("");
	private static final java.lang.String DE3 = DecodeStr("");
	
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
				return (char) 0x1D; 
			case 2 :
				return (char) 0x3E; 
			case 3 :
				return (char) 0x7C; 
			case 4 :
				return (char) 0x76; 
			default :
				break;
		}
		return (char) 0x70;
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
		if( chars.length < 2 ) chars[0] ^= 0x76 ;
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
