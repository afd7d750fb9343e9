/*
 * Holds one key/value pair of an INI section and renders it as a line. The constructor replaces an
 * empty key, or a key containing '=', with an empty string. It then passes the value through
 * setValue, which trims it and removes every delimiter character before storing it. toString
 * writes the trimmed key and value joined by " = ", and clear drops both references.
 */
package fr.pcsoft.wdjava.framework.ini;

import java.util.StringTokenizer;

//////////////////////////////////////////////////////////////////////////////////
// CLASSE IniEntry
//////////////////////////////////////////////////////////////////////////////////
class IniEntry
{
	private static final char equalsChar = '=';
	
	/**
	 * Computed once at class load; setValue treats each of its characters as a separator and drops
	 * it from the stored value.
	 */
	private final static String delimiters = decodeString(toXorChars(""));
	  
	//////////////////////////////////////////////////////////////////////////////
	// Déclaration des variables membres
	private String key;
	private String value;

	
	//////////////////////////////////////////////////////////////////////////////
	// Constructeur
	public IniEntry(String key_e, final String value_e)
	{		
		// "a=b" or "  " becomes ""; any other key is kept exactly as given, untrimmed, and is
		// trimmed only when printed by toString.
		if(! isValidKey (key_e))
			key_e = "";
		key = key_e;
		
		value = value_e;
		setValue(value_e);
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// Méthodes publiques
	public void clear()
	{
		key = null;
		value = null;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public String getKey()
	{
		return key;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public String getValue()
	{
		return value;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public boolean setValue(final String value_e)
	{
		// The flag is read once so the whole call follows one path; when it is set, the loop below
		// keeps only the first token.
		boolean bTest = IniFile.stopFlag;
		if (value_e == null)
		{
			value = value_e;
			if(!bTest)
				return true;
		}
		// on retire de la valeur les délimiteurs
		StringTokenizer st = new StringTokenizer(value_e.trim(), delimiters);
		StringBuffer sBuffer = new StringBuffer();
		while(st.hasMoreTokens()) 
		{
			sBuffer.append(st.nextToken());
			if(bTest)
				break;
		}
		
		value = sBuffer.toString();
		return true;
	}
		
	//////////////////////////////////////////////////////////////////////////////
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Key " k " and value " v " print as "k = v"; the spaces around '=' are added only here,
		// not stored in either field.
		sb.append(key.trim());
		sb.append(' ');
		sb.append(equalsChar);
		sb.append(' ');
		sb.append(value.trim());
		return sb.toString();
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// Méthodes privées
	private static boolean isValidKey(String chaine_e)
	{
		// on ignore la chaine si elle ne contient pas de caratères
		if(chaine_e.trim().equals(""))
			return false;
		
		// on ignore la chaine si elle contient le separateur de clé valeur (sinon la valeur sera erronée)
		if(chaine_e.indexOf(equalsChar) >= 0)
			return false;
		
		return true;
	}
	
	 //////////////////////////////////////////////////////////////////////////////
	   //////////////////////////////////////////////////////////////////////////////
	   // Prépare les caractères de la chaîne obfusquée
		private static char[] toXorChars(String str)
		{
			char[] chars = str.toCharArray();
		
			if(chars.length < 2)
				chars[0] ^= 114;
			return chars;
		}
		//////////////////////////////////////////////////////////////////////////////
		// Décodage XOR de la chaîne obfusquée
		private static String decodeString(char[] chars) 
		{		
		   final int size = chars.length;
		   for(int i=0;i<size;i++)
		   {
	    	  int mask;
	    	  switch(i%5)
	    	  {
	    	  	case 0:
	    	  		mask = 49;
	    	  	break;
	    	  	case 1:
	    	  		mask = 127;
	    	  	break;
	    	  	case 2:
	    	  		mask = 51;
	    	  	break;
	    	  	case 3:
	    	  		mask = 97;
	    	  	break;
	    	  	default:
	    	  		mask = 114;
	    	  	break;
	    	  }
	    	  chars[i] = (char)(chars[i] ^ mask);
		   }
		   return new String(chars).intern();
		}
	
}
