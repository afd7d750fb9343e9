/*
 * Accepts non-directory files whose whole name matches a pattern built from a mask by
 * Base64Codec.toRegex, ignoring case.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class RegexFileFilter implements FileFilter {
	String			source	= "";					//$NON-NLS-1$
	Pattern			pattern;

	public RegexFileFilter(String mask) {
		// DOTALL lets '.' match line terminators inside names.
		pattern = Pattern.compile(Base64Codec.toRegex(mask,true),Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
	}

	@Override
	public boolean accept(File file) {
		if(file.isDirectory()) {
			return false;
		}
		// matches requires the entire name to match, not just a substring.
		return this.pattern.matcher(file.getName()).matches();
	}
}
