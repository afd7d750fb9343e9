/*
 * Filters directory entries by name: the wildcard pattern is converted once into a
 * case-insensitive regex, and each name must match it in full. Unlike RegexFileFilter, directories
 * are not excluded and the dir argument is ignored.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.charset.TextFormat;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexFilenameFilter
        implements
        FilenameFilter
{

    String label = "";
    Pattern pattern;


    public RegexFilenameFilter(String regex)
    {
        pattern = Pattern.compile(TextFormat.wildcardToRegex(regex,
                        true),
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }


    public boolean accept(File dir,
                          String name)
    {
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

}
