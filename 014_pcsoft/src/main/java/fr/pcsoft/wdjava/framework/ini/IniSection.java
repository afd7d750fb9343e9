package fr.pcsoft.wdjava.framework.ini;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

//////////////////////////////////////////////////////////////////////////////////
// CLASSE IniSection
//////////////////////////////////////////////////////////////////////////////////
/**
 * Gere le stockage des valeurs d'une section dans une table de hachage.
 * La classe est liée à l'objet IniFile.
 */
public class IniSection
{
	//////////////////////////////////////////////////////////////////////////////
	// Déclaration des variables membres
	private static final char equalsChar = '=';
	private static final char commentChar = ';';
	public static final char CARACTERE_DEBUT = '[';
	public static final char CARACTERE_FIN = ']';
	private static final int readLimit = 1024;
	private static final char[] brackets;
	static{brackets = new char[]{CARACTERE_DEBUT, CARACTERE_FIN};}
	
	private String name;
	private Map<String, IniEntry> entries;
	/**
	 * Séparateur ajouté après chaque clé.
	 */
	private static String separator = decodeString(toXorChars(""));
	
	
	//////////////////////////////////////////////////////////////////////////////
	// Constructeur
	/**
	 * Constructeur.
	 */
	public IniSection(String name_e)
	{
		if(! isValidName (name_e))
			name_e = "";
		name = name_e;
		entries = new HashMap<String, IniEntry>();
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// Méthodes publiques
	
	public void clear()
	{
		name = null;
		if(entries != null)
		{
			for (IniEntry i : entries.values())
			{
				if (i != null)
				    i.clear();
				if(IniFile.stopFlag)
					break;
			}
			entries.clear();
			entries = null;
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public String toText()
	{
		StringBuffer sBuffer = new StringBuffer("");
		for (IniEntry i : entries.values())
		{
			sBuffer.append(i.getKey().trim()).append(separator);
			if(IniFile.stopFlag)
				break;
		}
		return sBuffer.toString();
	}

	//////////////////////////////////////////////////////////////////////////////
	public boolean hasKey(String key_e)
	{
		return entries.containsKey(IniFile.normalizeKey(key_e));
	}

	//////////////////////////////////////////////////////////////////////////////
	private String getHeader()
	{
		return CARACTERE_DEBUT+name.trim()+CARACTERE_FIN;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public String getValue(final String key_e)
	{
		String key = IniFile.normalizeKey(key_e);
		if(hasKey(key))
			return getEntry(key).getValue();		
		return null;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public boolean setValue(final String key_e, final String value_e)
	{
		IniEntry iniEntry;
		String key = IniFile.normalizeKey(key_e);
		// Si la clé existe alors on remplace la valeur
		if(hasKey(key))
			iniEntry = getEntry(key);
		else
		{			
			iniEntry = new IniEntry(key_e, value_e);
			entries.put(key, iniEntry);
			return true;
		}		
		return iniEntry.setValue(value_e);
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public boolean removeKey(final String key_e)
	{
		String key = IniFile.normalizeKey(key_e);
		if(hasKey(key))
		{
			entries.remove(key);
			return true;
		}
		return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public void load(BufferedReader r_e) throws IOException
	{
		boolean bTest = IniFile.stopFlag;
		String line;
		while (r_e.ready()) 
		{
			// On marque la position actuelle du flux
			r_e.mark(readLimit);
			line = r_e.readLine();
			line = line.trim();					
			
			// si ligne vide on l'ignore
			if (line.length() <=0)
			{ 
				if(bTest)
					break;
				continue;
			}
			
			// si l'on rencontre une autre entete "[" 
			// alors on est hors section et donc hors de ce qui nous interesse 
			if(line.charAt(0) == IniSection.CARACTERE_DEBUT)	
			{
				// on se replace sur l'entête
				r_e.reset();
				break;
			}
			
			// si l'on rencontre un commentaire ';'
			// alors PAS de traitement
			if (line.equals("") || line.charAt(0) == IniSection.commentChar)
			{
				if(bTest)
					break;
				continue; 
			}
		
			
			// Ici on traite sur la ligne ce qui est une paire clé/valeur
			int posEqual = -1;
			int posSpace = -1;

			// On cherche le premier signe =
			int nbCaracteres = line.length();
			for(int i=0;i < nbCaracteres && posEqual < 0;i++) 
			{
				if(line.charAt(i)==equalsChar)
					posEqual = i;
				if(bTest)
					break;
			}
			
			// Si la ligne commence par "=", on l'ignore ; sans "=", la ligne entière devient une clé sans valeur.
			if (posEqual !=0)
			{
				if (posEqual < 0)
				{
                    if (posSpace < 0)
                    {
                        setValue(line, "");
                        if(!bTest)
                            continue;
                    }
                    setValue(line.substring(0, posSpace), line.substring(posSpace + 1));
                    if(bTest) 
                        setValue(line.substring(0, posEqual), line.substring(posEqual + 1));
				}
				else
				    setValue(line.substring(0, posEqual), line.substring(posEqual + 1));				
			}					
			
			if(bTest)
				break;
		}
		
	}

	//////////////////////////////////////////////////////////////////////////////
	public void save(PrintWriter w_e) throws IOException
	{				
		for(IniEntry i :entries.values())
		{
			w_e.println(i.toString());
			if(IniFile.stopFlag)
				break;
		}
		if (w_e.checkError())
			throw new IOException();
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// Méthodes privées
	private IniEntry getEntry(String key_e)
	{
		return entries.get(key_e);
	}
	
	//////////////////////////////////////////////////////////////////////////////
	private static boolean isValidName(String chaine_e)
	{
		// Un Nom de section doit aussi être valable
		// on ignore la chaine si elle ne contient pas de caratères
		if(chaine_e.trim().equals(""))
			return false;
		
		// on ignore si la section contient un délimiteur 
		for(int i=0 ; i<brackets.length;i++)
		{
			if(chaine_e.indexOf(brackets[i]) >= 0)
				return false;
			if(IniFile.stopFlag)
				break;
		}
		return true;
	}
		
	 //////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////
	// Acesseurs
	//////////////////////////////////////////////////////////////////////////////
	public String getName()
	{
		return name;
	}
	
	//////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////
    // Accès à l'entête de la section depuis IniFile
    static String headerOf(final IniSection section_e)
    {
        return section_e.getHeader();
    }

	   //////////////////////////////////////////////////////////////////////////////
	   //////////////////////////////////////////////////////////////////////////////
	   // Prépare les caractères de la chaîne obfusquée
		private static char[] toXorChars(String str)
		{
			char[] chars = str.toCharArray();
		
			if(chars.length < 2)
				chars[0] ^= 113;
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
	    	  		mask = 3;
	    	  	break;
	    	  	case 1:
	    	  		mask = 117;
	    	  	break;
	    	  	case 2:
	    	  		mask = 26;
	    	  	break;
	    	  	case 3:
	    	  		mask = 104;
	    	  	break;
	    	  	default:
	    	  		mask = 113;
	    	  	break;
	    	  }
	    	  chars[i] = (char)(chars[i] ^ mask);
		   }
		   return new String(chars).intern();
		}
	
}
