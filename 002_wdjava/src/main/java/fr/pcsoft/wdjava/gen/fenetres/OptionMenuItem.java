package fr.pcsoft.wdjava.gen.fenetres;

class OptionMenuItem extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu
{
	final ErrorContextMenu errorContextMenu;

	public OptionMenuItem(ErrorContextMenu _wderrorContextMenu, boolean _b)
	{
		super( _b);
		errorContextMenu = _wderrorContextMenu;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre( errorContextMenu.afficheException.getWDFenetreThis());
		setConteneurMenu( errorContextMenu);
		setQuid(2585287891081319810L);
		setNom(DE0);
		setType( 40001);
		setLibelle(DE0);
		setEtat( 0);
		setImage("");
		setVisible( true);
		setCochee( false);
		( errorContextMenu.afficheException).setLettreAppel( 0);
		setNumero( 2);
		activerEcoute();
	}

	// Déclarations des constantes
	private static final java.lang.String DE0 = DecodeStr("");
	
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
				return (char) 0x56; 
			case 2 :
				return (char) 0x4C; 
			case 3 :
				return (char) 0x03; 
			case 4 :
				return (char) 0x4E; 
			default :
				break;
		}
		return (char) 0x09;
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
		if( chars.length < 2 ) chars[0] ^= 0x4e ;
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
