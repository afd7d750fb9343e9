/*
 * Accepts regular files whose name matches a wildcard pattern, which is converted to a
 * case-insensitive regex once at construction.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.charset.TextFormat;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexFileFilter
        implements
        FileFilter
{

    String label = "";
    Pattern pattern;


    public RegexFileFilter(String regex)
    {
        pattern = Pattern.compile(TextFormat.wildcardToRegex(regex,
                        true),
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }


    public boolean accept(File f)
    {
        // Directories are rejected before any matching, whatever the pattern.
        if (f.isDirectory())
        {
            return false;
        }
        Matcher matcher = pattern.matcher(f.getName());
        // matches() requires the whole name to fit the pattern, not just a substring.
        return matcher.matches();
    }

}
