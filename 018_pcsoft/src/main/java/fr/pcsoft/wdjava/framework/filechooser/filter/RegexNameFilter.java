/*
 * FilenameFilter that accepts names which wholly match a wildcard spec turned into a regex,
 * ignoring case via flags 34. Unlike RegexFileFilter, it does not reject directories.
 */
package fr.pcsoft.wdjava.framework.filechooser.filter;

import fr.pcsoft.wdjava.codec.StringUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class RegexNameFilter implements FilenameFilter {
	String text = "";

	Pattern pattern = null;

	public RegexNameFilter(String s) {
		super();
		pattern = Pattern.compile(StringUtil.toRegex(s, true), 34);
	}

	/**
	 * The directory argument is ignored; only the name is tested.
	 */
	public boolean accept(File file, String s) {
		return pattern.matcher(s).matches();
	}
}
