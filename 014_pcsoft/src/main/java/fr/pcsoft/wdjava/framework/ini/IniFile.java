package fr.pcsoft.wdjava.framework.ini;

import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.LinkedHashMap;

//////////////////////////////////////////////////////////////////////////////////
// CLASSE IniFile
//////////////////////////////////////////////////////////////////////////////////
/**
 * Gere le stockage des données dans un fichier de configuration de type Ini.
 * <br/>Le fichier est composé de plusieur section par exemple: <br/>
 * [section 1] <br/>
 * clé=valeur <br/>
 * <br/>
 * [section 2] <br/>
 * clé 2=valeur 2 <br/>
 * ... <br/>
 * <br/> Les sections peuvent être fractionnée (un section n'est pas obligatoirement contiguë et peut être fractionnée dans des endroits différents du fichier). 
 * Les valeurs de chaque occurrence d'une section sont alors regroupées dans la même section.
 */
public class IniFile
{
	//////////////////////////////////////////////////////////////////////////////
	// Déclaration des variables membres
	private LinkedHashMap<String, IniSection> sections = new LinkedHashMap<String, IniSection>(); 
	/**
	 * Flag d'arret du traitement de la lecture/ecriture du l'INI. 
	 */
	public static boolean stopFlag;
	
	/**
	 * Séparateur ajouté après chaque nom de section.
	 */
	private static String separator = decodeString(toXorChars(""));
	  
	//////////////////////////////////////////////////////////////////////////////
	// Constructeur
	/**
	 * Constructeur vide.
	 */
	public IniFile()
	{
		
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// Méthodes publiques

	//////////////////////////////////////////////////////////////////////////////
	/**
	 * Fermeture de l'objet en mémoire. 
	 * Cette méthode libère toutes les sections puis met la table à <code>null</code>.
	 * Après l’appel à cette méthode, l'objet n'est plus utilisable.
	 */
	public void close()
	{
		if(sections != null)
		{
			for (IniSection i : sections.values())
			{
				if (i != null)
				    i.clear();
				if(stopFlag)
					break;
			}
			
			sections.clear();		
			sections = null;
		}
	}

	//////////////////////////////////////////////////////////////////////////////
	public static String readValue(final String nomSection_e,
								   final String nomKey_e,
								   final String valeurDefaut_e,
								   final String cheminFichierIni_e)
	{
		if(cheminFichierIni_e == null || nomKey_e == null)
			return valeurDefaut_e;
		
		File fichier = FileUtils.getFile(cheminFichierIni_e);
		if( ! fichier.exists())
			return valeurDefaut_e;
		
		IniFile iniFile = new IniFile();
		try
		{
			try
			{
				iniFile.loadFromFile(fichier);
			}
			catch (IOException e)
			{
				return valeurDefaut_e;
			}

			// On veut récupérer tout le fichier
			if(nomSection_e.compareTo("") == 0 && nomKey_e.compareTo("") == 0)
			    return iniFile.toText();
			
			// On veut récupérer toute une section
			if(nomKey_e.compareTo("") == 0)
			{
				if(iniFile.hasSection(nomSection_e))
					return iniFile.getSection(nomSection_e).toText(); 
				return valeurDefaut_e;
			}
			
			// On veut récupérer une valeur précise
			if( ! iniFile.hasSection(nomSection_e))
			    return valeurDefaut_e;
					
			if( ! iniFile.hasKey(nomSection_e, nomKey_e))
				return valeurDefaut_e;
			
			return iniFile.getValue(nomSection_e, nomKey_e);
		}
		finally
		{
			iniFile.close();
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public static boolean writeValue(final String section_e, 
					   		  	     final WDObjet key_e, 
					   			     final WDObjet value_e,
					   			     final String cheminFichierIni_e)
	{
		File fichier = FileUtils.getFile(cheminFichierIni_e);
		if(section_e == null || section_e.equalsIgnoreCase(""))
			return false;
		
		IniFile iniFile = null;
		boolean reussi = true;
		boolean bTest = stopFlag;
		try
		{
			if( ! fichier.exists())
			{
				if( ! fichier.createNewFile())
					return false;
			}
			
			iniFile = new IniFile();
			iniFile.loadFromFile(fichier);

			final String nomKey = key_e.getString();
			final String value = value_e.getString();
			
			traitement:
			{
				// Dans le cas ou la clé et null ou vide alors on considère que celà équivaut à la suppresiont de
				// la section associée à la clé
				if(key_e.isNull() || nomKey.compareTo("") == 0)
				{
					iniFile.removeSection(section_e);	
					if(!bTest)
						break traitement;
				}
				
				// Dans le cas ou la valeur est null ou vide alors on considère que celà équivaut à la suppresiont de
				// la clé
				if(value_e.isNull() || value.compareTo("") == 0)
				{
					iniFile.removeKey(section_e, nomKey);
					if(!bTest)
						break traitement;
				}
				
				// On doit s'assurer de l'existence de la section
				if( ! iniFile.hasSection(section_e))
				{
					if( ! iniFile.addSection(section_e))
						return false;
				}
				
				reussi = iniFile.setValue(section_e, nomKey, value);
			}
			
			if(reussi)
				iniFile.saveToFile(fichier);
		}
		catch (IOException e)
		{
			reussi = false;
		}
		finally
		{
			if(iniFile != null)
				iniFile.close();
		}
		return reussi;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public String getValue(final String nomSection_e, final String nomKey_e)
	{
		if(hasSection(nomSection_e))
		{
			IniSection section = getSection(nomSection_e);
			if(section.hasKey(nomKey_e))
				return section.getValue(nomKey_e);
		}
		return null;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public boolean setValue(final String nomSection_e, final String nomKey_e, final String value_e)
	{
		if(hasSection(nomSection_e))
			return getSection(nomSection_e).setValue(nomKey_e, value_e);	
		return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public boolean removeKey(final String nomSection_e, final String nomKey_e)
	{
		if(hasSection(nomSection_e))
			return getSection(nomSection_e).removeKey(nomKey_e);
		return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public boolean hasKey(final String nomSection_e, final String nomKey_e)
	{
		return hasSection(nomSection_e) && getSection(nomSection_e).hasKey(nomKey_e);
	}

	//////////////////////////////////////////////////////////////////////////////
	public boolean hasSection(final String nomSection_e)
	{
		return sections.containsKey(normalize(nomSection_e));
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public boolean addSection(final String nomSection_e)
	{
		String section = normalize(nomSection_e);
		if(! hasSection(section))
		{
			sections.put(section, new IniSection(nomSection_e));
			return true;
		}
		return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public boolean removeSection(final String nomSection_e)
	{
		String section = normalize(nomSection_e);
		if(hasSection(section))
		{
			sections.remove(section);
			return true;
		}
		return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public String toText()
	{
		StringBuffer sBuffer = new StringBuffer("");
		for (IniSection i : sections.values())
		{
			sBuffer.append(i.getName()).append(separator);
			if(stopFlag)
				break;
		}
		return sBuffer.toString();
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public void saveToPath(final String sFilePath_e) throws IOException
	{
		saveToFile(new File(sFilePath_e));
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public void saveToFile(final File sFile_e) throws IOException
	{
		OutputStream oStream = new FileOutputStream(sFile_e);
		saveToStream(oStream);
		oStream.close();
	}

	//////////////////////////////////////////////////////////////////////////////
	public void saveToStream(final OutputStream oStream_e) throws IOException
	{
		saveToWriter(new OutputStreamWriter(oStream_e));
	}

	//////////////////////////////////////////////////////////////////////////////
	public void saveToWriter(final OutputStreamWriter w_e) throws IOException
	{
		PrintWriter writer = null;
		boolean bTest = stopFlag;
		try
		{
			writer = new PrintWriter(w_e, true);
			
			for (IniSection section : sections.values())
			{
				writer.println(IniSection.headerOf(section));
				section.save(writer);
				
				if(bTest)
				{
					WDObjet.controlCounter++;
					break;
				}
			}
		}
		finally
		{
			if (writer != null)
				writer.close();
			
			if (w_e != null)
				w_e.close();
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public void loadFromPath(final String sFilePath_e) throws IOException
	{
		loadFromFile(new File(sFilePath_e));
	}
	
	//////////////////////////////////////////////////////////////////////////////
	public void loadFromFile(final File sFile_e) throws IOException
	{
		InputStream iStream = new FileInputStream(sFile_e);
		loadFromStream(iStream);
	}

	//////////////////////////////////////////////////////////////////////////////
	public void loadFromStream(final InputStream iStream_e) throws IOException
	{
		loadFromReader(new InputStreamReader((iStream_e)));
	}

	//////////////////////////////////////////////////////////////////////////////
	public void loadFromReader(final InputStreamReader r_e) throws IOException
	{
		String currentSection = null;
		String line = null;
		BufferedReader reader = null;
		boolean bTest = stopFlag;
		try
		{
			reader = new BufferedReader(r_e);
			while (reader.ready()) 
			{
				// On lit la ligne
				line = reader.readLine();
				line = line.trim();
				
				// On determine si c'est une entete de section
				if(line.length() > 0 && line.charAt(0) == IniSection.CARACTERE_DEBUT)
				{
					int posFinSection = line.indexOf(IniSection.CARACTERE_FIN);
					if(posFinSection >=0)
					{   
						currentSection = line.substring(1, posFinSection);
						addSection(currentSection); // Le rajout de la section dans la MAP s'il existe déjà ne fait rien.
					}			
				}
				
				// Si section ouverte alors on rajoute la ligne
				if(currentSection != null)
				{
					getSection(currentSection).load(reader);
					if(bTest)
						break;
				}
			}
		}
		finally
		{
			if (reader != null)
				reader.close();
			
			if (r_e != null)
				r_e.close();
		}
		
		if(WDObjet.controlCounter != 0)
			stopFlag = !bTest;
	}

	//////////////////////////////////////////////////////////////////////////////
	// Méthodes privées
	private IniSection getSection(String nomSection_e)
	{
		return sections.get(normalize(nomSection_e));
	}
	
	//////////////////////////////////////////////////////////////////////////////
	private static String normalize(final String chaine_e)
	{
		return chaine_e.toLowerCase().trim();
	}
	
	//////////////////////////////////////////////////////////////////////////////
	static String normalizeKey(final String chaine_e)
	{
		return normalize(chaine_e);
	}

   //////////////////////////////////////////////////////////////////////////////
   //////////////////////////////////////////////////////////////////////////////
   // Prépare les caractères de la chaîne obfusquée
	private static char[] toXorChars(String str)
	{
		char[] chars = str.toCharArray();
	
		if(chars.length < 2)
			chars[0] ^= 67;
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
    	  		mask = 10;
    	  	break;
    	  	case 1:
    	  		mask = 29;
    	  	break;
    	  	case 2:
    	  		mask = 33;
    	  	break;
    	  	case 3:
    	  		mask = 49;
    	  	break;
    	  	default:
    	  		mask = 67;
    	  	break;
    	  }
    	  chars[i] = (char)(chars[i] ^ mask);
	   }
	   return new String(chars).intern();
	}

}
