/*
 * Name filter that tests only the name string against a case-insensitive pattern built from
 * StringUtil.toRegex. It has no directory check, so a directory whose whole name matches is
 * accepted.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.util.StringUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class RegexFilenameFilter  implements FilenameFilter {

	String name = "";
	Pattern pattern;

	public RegexFilenameFilter(String p_filenameRegExp)
	{
		pattern = Pattern.compile(StringUtil.toRegex(p_filenameRegExp,true), 32 | Pattern.CASE_INSENSITIVE);
	}
	
	@Override
	public boolean accept(File dir, String name)
	{
		return pattern.matcher(name).matches();
	}
}
