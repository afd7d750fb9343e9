package fr.pcsoft.wdjava.file.preview;

import fr.pcsoft.wdjava.core.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.filechooser.FileFilter;

@SuppressWarnings({ "unchecked","rawtypes" })
class PatternFileFilter extends FileFilter
{

	private final ArrayList patterns = new ArrayList();
	private String description = "";
	// Gère la représentation de l'extension pour permettre d'ajout à
	// l'utilistaeur une extension par défaut en cas de saisi
	private String extension = "";	
	/**
	 * Constructeur de l'objet
	 * 
	 * @param pattern Description et patterns séparés par une tabulation
	 */
	public PatternFileFilter(String pattern)
	{
		String patterns = "";
		int index = pattern.indexOf("\t");
		// En cas de présence d'un patter
		if(index != -1)
		{
			description = pattern.substring(0,index);
			// Recherche si nous avons une autre tabulation
			int index2 = pattern.indexOf("\t",index+1);
			if(index2!= -1)
			{
				patterns = pattern.substring(index+1,index2);
			}
			else
			{
				patterns = pattern.substring(index+1,pattern.length());
			}
		}
		// Si nous n'avons pas de pattern on ajoute le pattern par défaut
		if(patterns.equals(""))
		{
			this.patterns.add(allFilesPattern);
		}
		java.util.StringTokenizer patternsToken = new java.util.StringTokenizer(patterns,";");
		while (patternsToken.hasMoreElements())
		{
			// Gestion de l'extension par défaut :
			// c'est l'extension du premier pattern qui sera retenue
			String patternStr = patternsToken.nextToken();
			if(extension.equals("") && !patternStr.equals(allFilesPattern))
			{
				int position = patternStr.lastIndexOf('.');
				if(position!=-1)
				{
					extension =	patternStr.substring(position,patternStr.length());
				}
			}
			String regex = StringUtil.wildcardToRegex(patternStr,true);
			this.patterns.add(regex);
		}
	}

	@Override
	public boolean accept(File file)
	{
		if(file.isDirectory())
		{
			return true;
		}

		Iterator itPattern = patterns.iterator();
		while (itPattern.hasNext())
		{
			String pattern = (String)itPattern.next();
			if(file.getName().toLowerCase().matches(pattern.toLowerCase()))
			{
				return true;
			}
		}
		return false;
	}
	public String getDescription()
	{
		return description;
	}
	
	/**
	 * Retourne l'extension par défaut d'un type de fichier
	 * @return Extension par défaut
	 */
	public String getExtension()
	{
		return extension;
	}
	private static final char[] toXorChars(String ch)
	{
		char[] res = ch.toCharArray();
		if(res.length < 2)
		{
			res[0] ^= 9;
		}
		return res;
	}
	private static final String xorDecode(char[] cryptedData)
	{
		for(int i = 0,size = cryptedData.length; i < size; i++)
		{
			char c = cryptedData[i];
			switch(i % 5)
			{
				case 0:
					c ^= 77;
					break;
				case 1:
					c ^= 13;
					break;
				case 2:
					c ^= 41;
					break;
				case 3:
					c ^= 48;
					break;
				default:
					c ^= 9;
					break;
			}
			cryptedData[i] = c;
		}
		return new String(cryptedData).intern();
	}
	private static final String allFilesPattern;
	
	static
	{
		allFilesPattern = xorDecode(toXorChars(""));

	}
}
