package fr.pcsoft.wdjava.framework.file.filter.regex;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Le filtre des fichiers et dossiers de <code>File.list()</code> et <code>File.listFiles(FilenameFilter)</code>.<br>
 */
public class RegexFilenameFilter implements FilenameFilter {
	/**
	 * Le pattern de filtrage des fichiers.
	 */
	Pattern pattern;

	String text="";

	/**
	 * Le filtre de fichier permettant de filter les fichiers par expression régulière.<br>
	 * @param s  L'expression régulière de filtrage des fichiers.
	 */
	public RegexFilenameFilter(String s) {
		int count=RegexFileFilter.instanceCount;
		pattern=Pattern.compile(StringUtils.toRegex(s,true),0x22);
		if(count!=0) {
			WDObjet.sharedCounter++;
		}
	}

	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override
	public boolean accept(File file,String s) {
		return pattern.matcher(s).matches();
	}
}
