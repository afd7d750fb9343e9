/*
 * java.io.FileFilter that converts a wildcard spec into a regex. It accepts only entries that are
 * not directories and whose whole name matches, ignoring case.
 */
package fr.pcsoft.wdjava.framework.filechooser.filter;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class RegexFileFilter implements FileFilter {
	String description;

	Pattern pattern;

	public RegexFileFilter(String s) {
		super();
		boolean flag = ExtensionFileFilter.checkFlag;
		description = "";
		// Flags 34 are CASE_INSENSITIVE (2) plus UNICODE_CASE (32).
		pattern = Pattern.compile(StringUtil.toRegex(s, true), 34);
		if (WDObjet.NOPOS != 0) {
			ExtensionFileFilter.checkFlag = !flag;
		}
	}

	public boolean accept(File file) {
		if (file.isDirectory())
			return false;
		else
			return pattern.matcher(file.getName()).matches();
	}
}
