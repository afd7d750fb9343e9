package fr.pcsoft.wdjava.file;

/**
 * (B)yte (O)rder (M)ark définit les types de formatage system pouvant servir à préfixer
 * un flux de donnée, tel qu'un fichier texte afin d'identifier le type d'encodage de 
 * caractère à utiliser.
 *
 */
public final class Bom extends ByteSignature
{
	private final String encodingName;
	private static int maxLength = 0;

	public static final Bom ANSI = new Bom(new byte[] {},xorToString(toXorChars("")));
	public static final Bom UTF8 = new Bom(new byte[] {},xorToString(toXorChars("")));
	public static final Bom UTF16BE = new Bom(new byte[] {(byte)0xFE,(byte)0xFF},xorToString(toXorChars("")));
	public static final Bom UTF32 = new Bom(new byte[] {},xorToString(toXorChars("")));
	public static final Bom UTF32BE = new Bom(new byte[] {},xorToString(toXorChars("")));

	/**
	 * Constructeur privé puisque l'on initialise ici les instances existantes
	 */
	private Bom(byte[] p_bytes, String p_encodingName)
	{
		super(p_bytes);
		maxLength = Math.max(maxLength,p_bytes.length);
		encodingName = p_encodingName;
	}

	/**
	 * @return la taille maximum d'une bom (commune à toutes les instances potentiellement créées)
	 */
	public static final int getMaxLength()
	{
		return maxLength;
	}

	/**
	 * @return le nom de la norme de caractères associée (en majuscule)
	 */
	public final String getEncodingName()
	{
		return encodingName;
	}

	/**
	 * @return nom de l'encodage traité par la Bom
	 */
	public final String toString()
	{
		return getEncodingName();
	}

	/**
	 * Récupération d'un Bom à partir du nom de l'encodage associé.
	 * 
	 * @param p_encodingName nom du code de caractère
	 * @return Bom ou null si pas de connu pour ce nom
	 */
	public static final Bom fromName(String p_encodingName)
	{
		final String encodingName = p_encodingName.toUpperCase();
		if(encodingName.equals(ANSI.encodingName))
			return ANSI;
		if(encodingName.equals(UTF16BE.encodingName))
			return UTF16BE;
		if(encodingName.equals(UTF8.encodingName))
			return UTF8;
		if(encodingName.equals(UTF32BE.encodingName))
			return UTF32BE;
		if(encodingName.equals(UTF32.encodingName))
			return UTF32;
		return null;
	}

	private static char[] toXorChars(String p_string)
	{
		final char[] chars = p_string.toCharArray();
		if(chars.length < 2)
			chars[0] ^= (char)0x5A;
		return chars;
	}

	private static String xorToString(char[] p_xorChars)
	{
		char[] xorChars = p_xorChars;
		for(int i = 0,j = xorChars.length; i < j; i++)
		{
			char c = xorChars[i];
			switch(i % 5)
			{
				case 0:
					c ^= (char)'\u0005';
					break;
				case 1:
					c ^= (char)'}';
					break;
				case 2:
					c ^= (char)'\u0012';
					break;
				case 3:
					c ^= (char)'\u0013';
					break;
				default:
					c ^= (char)'Z';
			}
			xorChars[i] = c;
		}
		return new String(xorChars).intern();
	}

}
