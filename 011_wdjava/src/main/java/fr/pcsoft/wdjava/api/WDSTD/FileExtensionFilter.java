/*
 * Builds a Swing file-chooser filter from a tab-separated source string. The text before the first
 * tab becomes the description, and the text from there to the next tab (or the end) is a
 * semicolon-separated list of patterns. Each pattern is passed through WDAPIFichier.formaterExpReg
 * and stored. accept then matches lower-cased file names against every stored pattern and always
 * lets directories through. The first suitable pattern that contains a dot also supplies the value
 * returned by getExtension. For example, "Images\t*.jpg;*.png" gives the description "Images", two
 * patterns and the extension ".jpg".
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

class FileExtensionFilter extends FileFilter {
    
    private ArrayList patterns = new ArrayList();
    private String description = "";
    private String extension = "";
    private static String defaultPattern = xorDecode(toXorChars(""));
    
    public FileExtensionFilter(String sourceString) {
        
        String patternString = "";
        // Without any tab, the description and the pattern string both stay empty, so only the
        // default pattern ends up in the list.
        int j = sourceString.indexOf("\t");
        if (j != -1) {
            this.description = sourceString.substring(0, j);
            int k = sourceString.indexOf("\t", j + 1);
            if (k != -1) {
                patternString = sourceString.substring(j + 1, k);
            } else {
                patternString = sourceString.substring(j + 1, sourceString.length());
            }
        }
        
        // The default pattern is added as it is, without the regular-expression conversion applied
        // to the tokens below; the tokenizer then yields nothing for the empty string.
        if (patternString.equals("")) {
            patterns.add(defaultPattern);
        }
        
        StringTokenizer st = new StringTokenizer(patternString, ";");
        
        while (st.hasMoreElements()) {
            String tmp = st.nextToken();
            // Only the first token that differs from the default pattern and contains a dot sets
            // the extension, cut from its last dot, so "*.tar.gz" gives ".gz".
            if (this.extension.equals("") && !tmp.equals(defaultPattern)) {
                int i = tmp.lastIndexOf(46);
                if (i != -1) {
                    this.extension = tmp.substring(i, tmp.length());
                }
            }
            // The stored form is the converted expression, while the extension above is taken from
            // the raw token.
            tmp = WDAPIFichier.formaterExpReg(tmp);
            patterns.add(tmp);
        }
    }
    
    public boolean accept(File pFile) {
        // Directories are accepted regardless of the patterns, so the chooser can still navigate
        // into them.
        if (pFile.isDirectory()) {
            return true;
        }
        Iterator patternsListIterator = patterns.iterator();
        while (patternsListIterator.hasNext()) {
            // Both pattern and file name are lower-cased, so matching ignores case; String.matches
            // requires the whole name to match, not just a part of it.
            String ext = ((String) patternsListIterator.next()).toLowerCase();
            if (pFile.getName().toLowerCase().matches(ext)) {
                return true;
            }
        }
        return false;
    }
    
    public String getDescription() {
        return this.description;
    }
    
    public String getExtension() {
        return this.extension;
    }
    
    // First step of the static string decoding
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        if (c.length < 2) {
            c[0] ^= 0x25;
        }
        return c;
    }
    // XORs each character with a five-byte rotating key
    private static String xorDecode(char[] c) {
        for (int i = 0, length = c.length; i < length; i++) {
            c[i] ^= (i % 5 == 3) ? 0x55 : (i % 5 == 1) ? 0x12 : (i % 5 == 2) ? 0x27 : (i % 5 == 0) ? 0x5e : 0x25;
        }
        return new String(c).intern();
    }
    
}
