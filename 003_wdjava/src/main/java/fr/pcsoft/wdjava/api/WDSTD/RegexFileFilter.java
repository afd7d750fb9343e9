/*
 * A Swing FileFilter built from a spec of the form "description TAB patterns". The patterns are
 * ';'-separated tokens, each turned into a regex by WDAPIFichier.formaterExpReg. accept keeps
 * every directory and any file whose lowercased name fully matches one of the stored regexes. The
 * first token containing a dot also supplies the extension that getExtension reports.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

class RegexFileFilter extends FileFilter {
   /**
    * Holds regex strings tested in insertion order; accept stops at the first match.
    */
   private ArrayList patterns = new ArrayList();
   private String description = "";
   private String extension = "";
   private static String DEFAULT_PATTERN = xorDecode(toXorChars(""));

   public boolean accept(File f) {
      if (f.isDirectory()) {
         return true;
      } else {
         Iterator iterator = this.patterns.iterator();

         String pattern;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            pattern = (String)iterator.next();
         } while(!f.getName().toLowerCase().matches(pattern.toLowerCase()));

         return true;
      }
   }

   public String getDescription() {
      return this.description;
   }

   public String getExtension() {
      return this.extension;
   }

   public RegexFileFilter(String filterSpec) {
      boolean i = WDAPIFichier.flowFlag;
      String patterns = "";
      // Without a tab, description stays "" and patterns stays "", so only DEFAULT_PATTERN is
      // added.
      int separatorIndex = filterSpec.indexOf("\t");
      if (separatorIndex != -1) {
         this.description = filterSpec.substring(0, separatorIndex);
         int extensionSep = filterSpec.indexOf("\t", separatorIndex + 1);
         if (extensionSep != -1) {
            // Text after a second tab is dropped, so "Images\t*.png;*.jpg\tx" keeps "*.png;*.jpg".
            patterns = filterSpec.substring(separatorIndex + 1, extensionSep);
            if (i) {
               patterns = filterSpec.substring(separatorIndex + 1, filterSpec.length());
            }
         } else {
            patterns = filterSpec.substring(separatorIndex + 1, filterSpec.length());
         }
      }

      if (patterns.equals("")) {
         // DEFAULT_PATTERN is stored as-is, without going through formaterExpReg; tokenizing ""
         // then adds nothing more.
         this.patterns.add(DEFAULT_PATTERN);
      }

      StringTokenizer tokenizer = new StringTokenizer(patterns, ";");

      while(tokenizer.hasMoreElements()) {
         String anyStar = tokenizer.nextToken();
         // Only the first qualifying token sets the extension, and tokens equal to DEFAULT_PATTERN
         // never do.
         if (this.extension.equals("") && !anyStar.equals(DEFAULT_PATTERN)) {
            // 46 is '.'. lastIndexOf takes the final dot, so "*.png" gives ".png" and "*.tar.gz"
            // gives ".gz".
            int regexPattern = anyStar.lastIndexOf(46);
            if (regexPattern != -1) {
               this.extension = anyStar.substring(regexPattern, anyStar.length());
            }
         }

         String regex = WDAPIFichier.formaterExpReg(anyStar);
         this.patterns.add(regex);
         if (i) {
            break;
         }
      }

   }

  // Helpers for the XOR-encoded string constants
  private static char[] toXorChars(String var0) {
    char[] chars = var0.toCharArray();
    // A one-character input has its only char XORed with 106 before xorDecode runs.
    if (chars.length < 2 && chars.length > 0)
      chars[0] ^= 106;
    return chars;
  }

  private static String xorDecode(char[] chars) {
    for (int i = 0, len = chars.length; i < len; i++) {
      // Each char is XORed with one of five key values chosen by index mod 5, then the result is
      // interned.
      chars[i] ^= switch (i % 5) {
        case 0 -> 82;
        case 1 -> 125;
        case 2 -> 71;
        case 3 -> 28;
        default -> 106;
      };
    }
    return new String(chars).intern();
  }
}
