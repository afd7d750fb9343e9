package fr.pcsoft.wdjava.gen.fenetres;

class OngletPrincipal extends fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet
{
	public ChampDetailGauche texteHaut						= new ChampDetailGauche(this);
	public VoletPremier premierVolet						= new VoletPremier(this);
	public ChampDetailDroite texteBas								= new ChampDetailDroite(this);
	public VoletSecond secondVolet								= new VoletSecond(this);

	final GWDFWD_AfficheException afficheException;
	
	OngletPrincipal(GWDFWD_AfficheException _wdafficheException)
	{
		super(   );
		afficheException = _wdafficheException;
	}

	@Override	
	public void initialiserSousObjets() {
		premierVolet.initialiserObjet();
		ajouterVolet(premierVolet);
		secondVolet.initialiserObjet();
		ajouterVolet(secondVolet);
	}
	
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( afficheException.getWDFenetreThis());
		setQuid(2576799722964864701L);
		setChecksum(DE0);
		setNom(DE1);
		setType( 16);
		setBulle("");
		setLibelle(DE2);
		setMenuContextuelSysteme();
		setCurseurSouris( 0);
		setCouleurFond( -1);
		setNavigable( true);
		setEtatInitial( 0);
		setXInitial( 67);
		setYInitial( 187);
		setLargeurInitiale( 479);
		setHauteurInitiale( 313);
		setValeurInitiale("");
		setPlan( 0);
		setAncrage( 10);
		setLargeurMin( 0);
		setHauteurMin( 0);
		setLargeurMax( 134217727);
		setHauteurMax( 134217727);
		setVisibleInitial( true);
		setNumTab( 5);
		setAltitude( 5);
		setTauxAncrageDroite( 1000);
		setTauxAncrageLargeur( 1000);
		setTauxAncrageBas( 1000);
		setTauxAncrageHauteur( 1000);
		setLettreAppel( 65535);
		setPersistant( false);
		setPresenceLibelle( false);
		setCadreExterieur( 23,15269887,7576479,6943,4,4);
		setStyleVoletActif( 0,15269887,creerPolice(DE3,-11.0,true,false,false,false),1,0,0);
		setStyleVoletInactif( 0,12632256,creerPolice(DE3,-11.0,false,false,false,false),1,0,0);
		setImage(DE4,true);
		activerEcoute();
		initialiserSousObjets();	}

	@Override
	public void activerEcoute() {
	}

	// Donne accès à setQuid (protégé) depuis le premier volet
	static void definirQuidPremierVolet(OngletPrincipal onglet, long quid) {
		onglet.setQuid(quid);
	}

	// Donne accès à setQuid (protégé) depuis le second volet
	static void definirQuidSecondVolet(OngletPrincipal onglet, long quid) {
		onglet.setQuid(quid);
	}

	// Déclarations des constantes
	private static final java.lang.String DE1 = DecodeStr("");
	private static final java.lang.String DE4 = DecodeStr("");
	private static final java.lang.String DE2 = DecodeStr("");
	private static final java.lang.String DE0 = DecodeStr("");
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
				return (char) 0x28; 
			case 2 :
				return (char) 0x77; 
			case 3 :
				return (char) 0x6D; 
			case 4 :
				return (char) 0x44; 
			default :
				break;
		}
		return (char) 0x18;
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
		if( chars.length < 2 ) chars[0] ^= 0x44 ;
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
