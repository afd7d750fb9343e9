/*
 * Resource object that pairs a name with a FontStyle and writes them as a PDF dictionary. The
 * dictionary holds two fixed lines, then the name and the style's value, each after a fixed key.
 * After reset, getValue2 returns null and writeContent can no longer read the value, so writing
 * has to happen before reset.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.IOException;

public class ResourceEntry extends PdfObject {
    private String name;
    private FontStyle value;
    private static final String[] lookup = { decodeXor(toXorChars("")),decodeXor(toXorChars("")),
            decodeXor(toXorChars("")),decodeXor(toXorChars("")) };

    public ResourceEntry(String name, FontStyle value) {
        this.name = name;
        this.value = value;
    }

    public void reset() {
        name = null;
        value = null;
    }

    public final String getName() {
        return name;
    }

    public final FontStyle getValue2() {
        return value;
    }

    protected void writeContent(PdfContext context) throws IOException {
        PdfWriter writer = context.getWriter();
        writer.beginDict();
        writer.writeLine(lookup[3]);
        writer.writeLine(lookup[2]);
        // The key and the name are joined with no separator on one line.
        writer.writeLines(lookup[0], getName());
        writer.writeLines(lookup[1], getValue2().getValue());
        writer.endDict();
    }

// DEOBFUSCATION

    private static char[] toXorChars(String s) {
        char[] r = s.toCharArray();
        if(r.length < 2) {
            r[0] ^= '\022';
        }
        return r;
    }
    private static String decodeXor(final char[] s) {
        for(int i=0,n=s.length;i<n;i++) {
            s[i] ^= (char)((i % 5) == 0 ? '\025' : (i % 5) == 1 ? '\031' : (i % 5) == 2 ? 'p' : (i % 5) == 3 ? 's' : '\022');
        }
        return new String(s).intern();
    }
}
