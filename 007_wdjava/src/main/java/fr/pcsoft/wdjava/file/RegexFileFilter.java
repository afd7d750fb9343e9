/*
 * File filter that tests file names against a pattern built once in the constructor from
 * StringUtil.toRegex and compiled case-insensitive.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.util.StringUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class RegexFileFilter implements FileFilter{

	String name = "";
	Pattern pattern;
	
	public RegexFileFilter(String p_filenameRegExp) {
		pattern = Pattern.compile(StringUtil.toRegex(p_filenameRegExp,true), 32 | Pattern.CASE_INSENSITIVE);
	}
	
	@Override
	public boolean accept(File pathname) {
		// Checked first so that a directory is excluded even when its name fits the pattern.
		if(pathname.isDirectory())
			return false;
		// matches() requires the whole name to fit the pattern, not just part of it.
		return pattern.matcher(pathname.getName()).matches();
	}

}
