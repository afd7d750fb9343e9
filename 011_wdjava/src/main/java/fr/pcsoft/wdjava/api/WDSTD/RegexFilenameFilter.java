package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

class RegexFilenameFilter
				implements FilenameFilter
{
	String	label		= "";
	Pattern	pattern;


	/**
	 * @param regularExpression
	 */
	public RegexFilenameFilter(String regularExpression)
	{
		pattern = Pattern.compile(WDAPIFichier.formaterExpReg(regularExpression), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	}

	/**
	 * Tests whether the name matches the pattern
	 * @param dir File Parent directory
	 * @param name String File name
	 * @return true if the whole name matches
	 */
	public boolean accept(File dir, String name)
	{
		return pattern.matcher(name).matches();
	}
}
