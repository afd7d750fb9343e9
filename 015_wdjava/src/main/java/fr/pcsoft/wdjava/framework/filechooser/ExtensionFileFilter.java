package fr.pcsoft.wdjava.framework.filechooser;

import fr.pcsoft.wdjava.framework.automation.Base64Codec;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter
{
	private final  ArrayList  patterns    = new ArrayList() ;
	private        String     description = ""  ;
	private        String     extension   = ""  ;

	static private final String defaultPattern = decode(prepare(""));
	
	
	public ExtensionFileFilter(String extensions)
	{
		//On decoupe la description en separant la derscription(nom) des extension et en separant les extensions
		String extensionValues = "" ;
		
		// On cherche les s\u00E9parateurs de colonne
		int finNom = extensions.indexOf("\t");
		if(finNom!=-1){
			this.description = extensions.substring(0,finNom) ;
			int finExtension = extensions.indexOf("\t", finNom+1);
			if(finExtension!=-1){
				extensionValues = extensions.substring(finNom+1,finExtension);
			}else{
				extensionValues = extensions.substring(finNom+1,extensions.length());
			}
		}
		
		//Si on a aucune extension en parametre alors on ajoute le motif par defaut
		if( extensionValues.equals("")  )
		{
			patterns.add( defaultPattern ) ;
		}		
					
		// Tableau des extensions attendues
		StringTokenizer ext  = new StringTokenizer(extensionValues ,";") ;
		// Ajout des extensions possible
		while ( ext.hasMoreElements() )
		{
			String str = ext.nextToken() ;
			// Extraction d'une extension
			if (this.extension.equals("") && !str.equals(defaultPattern))
			{
				int posPoint = str.lastIndexOf('.');
				if(posPoint!=-1){
					this.extension = str.substring(posPoint, str.length()) ;
				}
			}
			String pattern = Base64Codec.toRegex(str, true);
			patterns.add(pattern) ;	
		}
	}

	@Override
	public boolean accept(File f)
	{
		// V\u00E9rifie si ce fichier est un dossier
		if(f.isDirectory()){
			return true;
		}
		for(String pattern:(ArrayList<String>)patterns)
		{
			// Comparaison sans tenir compte des majuscules et minuscules
			if(f.getName().toLowerCase().matches(pattern.toLowerCase())){
				return true ;
			}
		}
		return false;
	}
	
	
	@Override
	public String getDescription()
	{
		return this.description ;
	}
	
	public String getExtension()
	{
		return this.extension ;
	}

	// D\u00E9chiffrement des cha\u00EEnes constantes
	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2 && chars.length > 0){
			chars[0] ^= 5;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i=0;i<chars.length;i++){
			int key;
			switch(i % 5){
				case 0:
					key = 125;
					break;
				case 1:
					key = 82;
					break;
				case 2:
					key = 61;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 5;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
