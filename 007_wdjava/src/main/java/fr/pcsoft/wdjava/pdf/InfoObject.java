/*
 * Writes a PDF dictionary object whose entries pair fixed keys with the application version and
 * the time of writing. PdfObject.writeObject frames it with the object number and a closing line.
 * writeContent fills the body between beginDict and endDict, using the writer from the context it
 * is passed rather than the stored field.
 */
package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.core.app.AppInfo;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class InfoObject extends PdfObject {
    final PdfContext context;
    private static final String[] lookup = {decodeXor(toXorChars("")),decodeXor(toXorChars("")),decodeXor(toXorChars("")),decodeXor(toXorChars("")),decodeXor(toXorChars(""))};
    InfoObject(PdfContext context) {
        super();
        this.context = context;
    }

    protected void writeContent(PdfContext context) throws IOException {
        PdfWriter writer = context.getWriter();
        writer.beginDict();
        // The tokens are joined with no separator onto one line, and substring(0,2) keeps the text
        // 21 from 210.
        writer.writeLines(lookup[0], String.valueOf(210).substring(0,2), lookup[2], AppInfo.getVersion(), lookup[3]);
        // The timestamp is formatted from the lookup[4] pattern each time writeContent runs, so
        // each call records the current moment; the trailing empty string adds no bytes.
        writer.writeLines(lookup[1],new SimpleDateFormat(lookup[4]).format(new Date()),"");
        writer.endDict();
    }

    public void reset() {

    }
// DEOBFUSCATION

    private static char[] toXorChars(String s) {
        char[] r = s.toCharArray();
        if(r.length < 2) {
            r[0] ^= '+';
        }
        return r;
    }
    private static String decodeXor(final char[] s) {
        for(int i=0,n=s.length;i<n;i++) {
            s[i] ^= (char)((i % 5) == 0 ? 'H' : (i % 5) == 1 ? '\177' : (i % 5) == 2 ? 'c' : (i % 5) == 3 ? '\027' : '+');
        }
        return new String(s).intern();
    }
}
