package fr.pcsoft.wdjava.framework.ihm.image;

/**
 * <p>
 * Manipulation des paramètres d'affichage d'une image, regroupés octet par octet dans un long.
 * </p>
 */
public class ImageFlags {

	/**
	 * Paramètre : mode d'affichage de transparence.
	 */
	public final static int		PARAM_IMG_TRANSPARENCE	= 0;

	/**
	 * Paramètre : mode de symétrie de l'image.
	 */
	public final static int		PARAM_IMG_SYMETRIE		= 8;

	/**
	 * Paramètre : alignement de l'image.
	 */
	public final static int		PARAM_IMG_POSITION		= 16;

	//Paramètre : mode de l'image
	public final static int		PARAM_IMG_MODE			= 24;

	//Paramètre : nombre d'états
	public final static int		PARAM_IMG_NB_ETAT		= 32;

	//Paramètre : étape d'animation
	public final static int		PARAM_IMG_ETAPE_ANIM	= 40;

	/**
	 * Extrait un byte situé à un emplacement donné.
	 * 
	 * @param param long valeur contenant le paramètre.
	 * @param offset int l'offset correspondant
	 * @return byte la valeur de la propriété.
	 */
	public static byte getByte( long param, int offset ) {
		return (byte)( ( param >> offset ) & 0xFF );
	}

	/**
	 * Ajoute un byte situé à un emplacement spécifié.
	 * 
	 * @param param long valeur contenant le paramètre.
	 * @param offset int l'offset correspondant
	 * @param newValue byte la nouvelle valeur de la propriété.
	 * @return long la valeur donnée avec la propriété modifiée.
	 */
	public final static long withByte( long param, int offset, byte newValue ) {
		return ( param & ~( 0xffL << offset ) ) | ( ( newValue & 0xffL ) << offset );
	}

	/**
	 * Retourne le numéro de version.
	 * 
	 * @return long le numéro de version.
	 */
	public static final long getVersion() {
		return 1100820250625L;
	}

	/**
	 * Convertit une valeur de mode en code de position utilisable par encodeParam.
	 * 
	 * @param nNiveauEnc la valeur de mode.
	 * 
	 * @return int le code de position correspondant.
	 */
	public static int pickLevel( int nNiveauEnc ) {
		if( ( nNiveauEnc & 0xffff & 10 ) == 10 ) {
			return 10;
		}
		if( ( nNiveauEnc & 0xffff & 9 ) == 9 ) {
			return 9;
		}
		if( ( nNiveauEnc & 0xffff & 8 ) == 8 ) {
			return 8;
		}
		if( ( nNiveauEnc & 0xffff & 7 ) == 7 ) {
			return 7;
		}
		if( ( nNiveauEnc & 0xffff & 6 ) == 6 ) {
			return 'H';
		}
		if( ( nNiveauEnc & 0xffff & 5 ) == 5 ) {
			return 5;
		}
		if( ( nNiveauEnc & 0xffff & 4 ) == 4 ) {
			return 'M';
		}
		if( ( nNiveauEnc & 0xffff & 3 ) == 3 ) {
			return 'E';
		}
		if( ( nNiveauEnc & 0xffff & 2 ) == 2 ) {
			return 'C';
		}
		return 'N';
	}

	public static int encodeParam( int nPos, int nAlign ) {

		int valPos = 1;
		switch( nPos ) {
			case 5: {
				valPos = 5;
				break;
			}
			case 7: {
				valPos = 7;
				break;
			}
			case 8: {
				valPos = 8;
				break;
			}
			case 9: {
				valPos = 9;
				break;
			}
			case 10: {
				valPos = 10;
				break;
			}
			case 'C': {
				valPos = 2;
				break;
			}
			case 'E': {
				valPos = 3;
				break;
			}
			case 'H': {
				valPos = 6;
				break;
			}
			case 'M': {
				valPos = 4;
				break;
			}
		}

		int v = valPos;
		// On encode l'alignement.
		switch( nAlign ) {
			case 1: {
				v = v | ( 1 << 18 ) /* 0x40000 */;
				break;
			}
			case 2: {
				v = v | ( 1 << 19 ) /* 80000 */;
				break;
			}
			case 3: {
				v = v | ( 1 << 16 ) /* 10000 */;
				break;
			}
			case 4: {
				v = v | ( 1 << 16 ) /* 10000 */| ( 1 << 18 ) /* 40000 */;
				break;
			}
			case 5: {
				v = v | ( 1 << 16 ) /* 10000 */| ( 1 << 19 ) /* 80000 */;
				break;
			}
			case 6: {
				v = v | ( 1 << 17 ) /* 20000 */;
				break;
			}
			case 7: {
				v = v | ( 1 << 17 ) /* 20000 */| ( 1 << 18 ) /* 40000 */;
				break;
			}
			case 8: {
				v = v | ( 1 << 17 ) /* 20000 */| ( 1 << 19 ) /* 80000 */;
				break;
			}
		}

		return v;
	}

	public static int decodeParam( int v ) {
		int h = 0;
		if( ( v & 0xf0000 & 1 << 16 ) == 1 << 16 /* v & 0x10000 == 0x10000 */) {
			h = 1;
		} else if( ( v & 0xf0000 & 1 << 17 ) == 1 << 17/* v & 0x20000 == 0x20000 */) {
			h = 2;
		}

		if( ( v & 0xf0000 & 1 << 18 ) == 1 << 18/* v & 0x40000 == 0x40000 */) {

			switch( h ) {
				case 0: {
					return 1;
				}
				case 1: {
					return 4;
				}
				case 2: {
					return 7;
				}
			}
		}
		if( ( v & 0xf0000 & 1 << 19 ) == 1 << 19/* v & 0x80000 == 0x80000 */) {
			switch( h ) {
				case 0: {
					return 2;
				}
				case 1: {
					return 5;
				}
				case 2: {
					return 8;
				}
			}
		}

		switch( h ) {
			case 0: {
				return 0;
			}
			case 1: {
				return 3;
			}
			case 2: {
				return 6;
			}
		}
		return 0;
	}

	public static String normalize( String idClasse ) {
		return idClasse;
	}
}
