package fr.pcsoft.wdjava.framework.file.filter.regex;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Le filtre des fichiers et dossiers de <code>File.list()</code> et <code>File.listFiles(FileFilter)</code>.<br>
 */
public class RegexFileFilter implements FileFilter {
	/**
	 * Compteur statique mis à jour par le constructeur.
	 */
	public static int instanceCount=0;
	
	/**
	 * Le pattern de filtrage des fichiers.
	 */
	Pattern pattern;
	
	String text="";
	
	/**
	 * Créer le filtre des fichiers listés dans un dossier via <code>File.list()</code> et 
	 * <code>File.listFiles(FileFilter)</code>.<br>
	 * @param s L'expression régulière servant de filtre aux fichiers.
	 */
	public RegexFileFilter(String s) {
		int regexfileinstancecount=instanceCount;
		pattern=Pattern.compile(StringUtils.toRegex(s,true),0x22);
		if(WDObjet.sharedCounter!=0) {
			instanceCount=regexfileinstancecount+1;
		}
	}

	/* (non-Javadoc)
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	@Override
	public boolean accept(File file) {
		if(file.isDirectory()) {
			return false;
		} 
		return pattern.matcher(file.getName()).matches();
	}
}
