/*
 * File filter built from a tab-separated spec. The text before the first tab is the description,
 * and the text up to the next tab holds semicolon-separated wildcard patterns, each turned into a
 * regular expression. Directories are always accepted, and a file is accepted when its lower-cased
 * name fully matches any pattern. The first pattern that is not the default one and contains a dot
 * supplies the extension, e.g. "*.txt;*.log" gives ".txt" as long as neither pattern is the
 * default one.
 */
package fr.pcsoft.wdjava.file.chooser;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

import fr.pcsoft.wdjava.core.support.StringComparator;

class PatternFileFilter extends FileFilter
{

  /**
   * Holds regex strings, or just defaultPattern, unconverted, when the spec has no pattern text.
   */
  private final ArrayList patterns = new ArrayList();

  private       String description = "";
  private       String extension   = "";

  public PatternFileFilter(String patterns_desc)
  {
	  // Without a tab the whole spec is ignored: the description stays empty and only the default
	  // pattern is used.
	  String patterns_str = "";
    int index = patterns_desc.indexOf("\t");
    if (index != -1)
    {
      description = patterns_desc.substring(0,index);
      int index2 = patterns_desc.indexOf("\t",index+1);
      if (index2 != -1)
      {
        patterns_str = patterns_desc.substring(index+1,index2);
      }
      else
      {
        patterns_str = patterns_desc.substring(index+1,patterns_desc.length());
      }
    }
    // An empty pattern section falls back to defaultPattern, which is not converted to a regex;
    // the tokenizer then yields no tokens.
    if (patterns_str.equals(""))
      patterns.add(defaultPattern);

    StringTokenizer st = new StringTokenizer(patterns_str,";");
    while (st.hasMoreElements())
    {
      patterns_str = (String)st.nextToken();
      // Only the first eligible pattern sets the extension, taken from its last dot to the end,
      // e.g. "a.b.gz" gives ".gz".
      if (extension.equals("") && !patterns_str.equals(defaultPattern))
      {
        index = patterns_str.lastIndexOf('.');
        if (index!=-1)
          extension = patterns_str.substring(index,patterns_str.length());
      }
	  patterns_str = StringComparator.toRegex(patterns_str,true);
      patterns.add(patterns_str);
    }
  }

  public boolean accept(File f)
  {
    if (f.isDirectory())
      return true;
    ArrayList pat = patterns;
    String filename;
    String cursor;
    for(int i=0;i<pat.size();i++)
    {
      cursor = (String)pat.get(i);
      // Both the name and the pattern are lower-cased, so matching ignores case.
      filename = f.getName().toLowerCase();
      cursor = cursor.toLowerCase();
      if (filename.matches(cursor))
      {
        return true;
      }
    }
    return false;
  }

  public String getDescription()
  {
    return description;
  }

  public String getExtension()
  {
    return extension;
  }

  private static final String defaultPattern = decode(toChars(""));

    private static char[] toChars(String s)
    {
    	char[] c=s.toCharArray();
        if (c.length<2)
            c[0]^=13;
        return c;
    }

    // XOR-decodes an obfuscated string
    private static String decode(char[] c)
    {
    	for (int i = 0, len=c.length; i < len; i++)
        {
            int k;
            switch(i%((int)5))
            {
	            case 0:
                    k = 60;
                    break;
                case 1:
                    k = 26;
                    break;
                case 2:
                    k = 94;
                    break;
                case 3:
                    k = 105;
                    break;
                default:
                    k = 13;
                    break;
                
            }
            c[i] ^= k;
        }
        
        return (new String(c)).intern();
    }
}
