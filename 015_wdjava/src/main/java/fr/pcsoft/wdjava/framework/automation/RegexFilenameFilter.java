/*
 * Accepts names matching a pattern built from a mask by Base64Codec.toRegex, ignoring case.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class RegexFilenameFilter implements FilenameFilter {
	String			source	= "";					//$NON-NLS-1$
	Pattern			pattern;
	
	public RegexFilenameFilter(String mask) {
		pattern = Pattern.compile(Base64Codec.toRegex(mask,true),Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
	}

	@Override
	public boolean accept(File dir,String fn) {
		// The directory argument is ignored; unlike RegexFileFilter, directory names are not
		// rejected.
		return this.pattern.matcher(fn).matches();
	}
}
