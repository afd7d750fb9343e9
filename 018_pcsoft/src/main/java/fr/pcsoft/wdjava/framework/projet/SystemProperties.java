/*
 * Reads JVM system properties. getValeurBooleen reports true only when the lowercased value
 * matches one of the accepted strings. getValeurString returns the raw value, or an empty string
 * when the property is unset. The two public constants hold property names built when the class
 * loads.
 */
package fr.pcsoft.wdjava.framework.projet;

public class SystemProperties 
{
	/**
	 * Sélecteur de répertoires natif
	 */
	public static final String NOM_PROP_SEL_REP_WINDOWS	= decodeString(decodeChars(""));

	/**
	 * Sélecteur de répertoires par défaut
	 */
	public static final String NOM_PROP_SEL_REP_DEFAUT = decodeString(decodeChars(""));
	
    /**
     * A property that is not set always yields false.
     */
    public static boolean getValeurBooleen(String nomPropriete_p)
	{
		String val = System.getProperty(nomPropriete_p);
		if(val != null)
		{
			// Lowercasing with the default locale makes the comparison case-insensitive.
			val = val.toLowerCase();
			if(		val.equals("") || val.equals(strings[2]) //$NON-NLS-1$ //$NON-NLS-2$
				|| val.equals("") || val.equals(strings[3]) //$NON-NLS-1$ //$NON-NLS-2$
				|| val.equals(strings[0]) || val.equals(strings[1]) )
				return true;
		}
		return false;
	}
	
	/**
	 * An unset property and a property set to an empty value both give the same empty result.
	 */
	public static String getValeurString(String nomPropriete_p)
	{
		String val = System.getProperty(nomPropriete_p);
		if(val != null)
			return val;
		return "";
	}
	/**
	 * Each char is XOR-ed with one of five keys picked by index modulo 5, and the result is
	 * interned.
	 */
	private static String decodeString(char[] value)
	{
		for(int i = 0, length = value.length;i<length;i++)
		{
			switch(i%5)
			{
				case 0:value[i] ^= 66;break;
				case 1:value[i] ^= 67;break;
				case 2:value[i] ^= 2;break;
				case 3:value[i] ^= 80;break;
				default:value[i] ^= 48;break;
			}
		}
		return new String(value).intern();
	}
	
	private static char[] decodeChars(String value)
	{
		char[] chars = value.toCharArray();
		if(chars.length == 1)
			chars[0] ^= 0x30;
		return chars;
	}

	/**
	 * These are the accepted values checked by getValeurBooleen.
	 */
	private static String[]	strings	= new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),};
};
