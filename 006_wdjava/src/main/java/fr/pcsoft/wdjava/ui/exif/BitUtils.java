package fr.pcsoft.wdjava.ui.exif;

/*****************
 * Classe d'aide à la manipulations des bits
 */
public class BitUtils
{
	/*****
	 * Lecture d'un octet dans un long
	 * @param value  Contenant des octets
	 * @param byteIndex décalage (en bits) de l'octet à extraire
	 * @return l'octet lu
	 */
	public static byte getByteAt(long value, int byteIndex)
	{
		return (byte)((value >> byteIndex) & 0xFF);
	}

	public static final int SHIFT_0 = 0x00;
	public static final int SHIFT_8 = 0x08;
	public static final int SHIFT_16 = 0x10;
	public static final int SHIFT_24 = 0x18;
	public static final int SHIFT_32 = 0x20;
	public static final int SHIFT_40 = 0x28;

	/*****
	 * écriture d'un octet dans un long
	 * @param src   Valeur sur 8 octets
	 * @param pos	Décalage (en bits) de l'octet ciblé
	 * @param octet Octet à écrire
	 * @return Résultat
	 */
	public static final long withByteAt(final long src, int pos, byte octet)
	{
		long result;
		long mask = 0xFFL << pos;
		long octetEtendu = ((long)(0xFF & octet)) << pos; // et avec le byte permet d'éliminer le signe
		result = src & ~mask;
		result = result | octetEtendu;
		return result;
	}

	private static final long version = 1100820250625L;
	public static final long getVersion()
	{
		return version;
	}

	public static int getFormatCode(int value)
	{
		if((value & 0xffff & 10) == 10) {
			return 10;
		}
		else if((value & 0xffff & 9) == 9) {
			return 9;
		}
		else if((value & 0xffff & 8) == 8) {
			return 8;
		}
		else if((value & 0xffff & 7) == 7) {
			return 7;
		}
		else if((value & 0xffff & 6) == 6) {
			return 'H';
		}
		else if((value & 0xffff & 5) == 5) {
			return 5;
		}
		else if((value & 0xffff & 4) == 4) {
			return 'M';
		}
		else if((value & 0xffff & 3) == 3) {
			return 'E';
		}
		else if((value & 0xffff & 2) == 2) {
			return 'C';
		}
		else {
			return 'N';
		}
	}

	/*****
	 * Combine un code de format et un code de palette (1 à 8) en un entier de drapeaux
	 * @param riff Code de format
	 * @param palettes Code de palette
	 * @return Les drapeaux combinés
	 */

	public static int buildFlags(int riff, int palettes)
	{
		int _do;
		int out;

		switch(riff) {
			case 'C':
				_do = 2;
				break;
			case 'E':
				_do = 3;
				break;
			case 'M':
				_do = 4;
				break;
			case 5:
				_do = 5;
				break;
			case 'H':
				_do = 6;
				break;
			case 7:
				_do = 7;
				break;
			case 8:
				_do = 8;
				break;
			case 9:
				_do = 9;
				break;
			case 10:
				_do = 10;
				break;
			default:
				_do = 1;
				break;
		}
		switch(palettes) {
			case 1:
				palettes = 0x00040000;
				break;
			case 2:
				palettes = 0x00080000;
				break;
			case 3:
				palettes = 0x00010000;
				break;
			case 4:
				palettes = 0x00040000 | 0x00010000;
				break;
			case 5:
				palettes = 0x00080000 | 0x00010000;
				break;
			case 6:
				palettes = 0x00020000;
				break;
			case 7:
				palettes = 0x00040000 | 0x00020000;
				break;
			case 8:
				palettes = 0x00080000 | 0x00020000;
				break;
			default:
				palettes = 0;
				break;
		}

		out = (0xFFFFFF & _do) | palettes;
		return out;
	}

	/*****
	 * Retrouve le code de palette (0 à 8) à partir des drapeaux construits par buildFlags
	 * @param riff Les drapeaux
	 * @return Le code de palette
	 */
	public static int extractCode(int riff)
	{
		int _br;
		int result;

		if((riff & 0x000F0000 & 0x00010000) == 0x00010000) {
			_br = 1;
		}
		else if((riff & 0x000F0000 & 0x00020000) == 0x00020000) {
			_br = 2;
		}
		else {
			_br = 0;
		}
		if((riff & 0x000F0000 & 0x00040000) == 0x00040000) {
			switch(_br) {
				case 0:
					result = 1;
					break;
				case 2:
					result = 7;
					break;
				default:
					result = 4;
					break;
			}
		}
		else if((riff & 0x000F0000 & 0x00080000) == 0x00080000) {
			switch(_br) {
				case 0:
					result = 2;
					break;
				case 2:
					result = 8;
					break;
				default:
					result = 5;
					break;
			}
		}
		else {
			switch(_br) {
				case 0:
					result = 0;
					break;
				case 2:
					result = 6;
					break;
				default:
					result = 3;
					break;
			}
		}
		return result;
	}

	/*******
	 * Retourne le texte en paramètre tel quel
	 * @param src le texte
	 * @return le même texte
	 */
	public static String identity(String src)
	{
		return src;
	}

}
