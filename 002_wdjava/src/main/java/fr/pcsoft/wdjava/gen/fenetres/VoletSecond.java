package fr.pcsoft.wdjava.gen.fenetres;

class VoletSecond extends fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet
{
	final OngletPrincipal ongletPrincipal;

	VoletSecond(OngletPrincipal _wdongletPrincipal)
	{
		super( );
		ongletPrincipal = _wdongletPrincipal;
	}

	@Override	
	public void initialiserSousObjets() {
		ongletPrincipal.texteBas.initialiserObjet();
		ajouterFils(DE0, ongletPrincipal.texteBas);
	}
	
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( ongletPrincipal.afficheException.getWDFenetreThis());
		setOnglet( ( ongletPrincipal.afficheException).ongletPrincipal);
		OngletPrincipal.definirQuidSecondVolet(ongletPrincipal, 2585697817428799328L);
		setType( 0);
		setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(DE1,DE2));
		setEtatInitial( 0);
		setVisibleInitial( true);
		setLettreAppel( 0);
		initialiserSousObjets();
	}

	// Déclarations des constantes
	private static final java.lang.String DE0 = DecodeStr("");
	private static final java.lang.String DE1 = DecodeStr("");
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
				return (char) 0x3F; 
			case 2 :
				return (char) 0x61; 
			case 3 :
				return (char) 0x19; 
			case 4 :
				return (char) 0x49; 
			default :
				break;
		}
		return (char) 0x6C;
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
		if( chars.length < 2 ) chars[0] ^= 0x49 ;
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
