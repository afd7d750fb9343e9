/*
 * Writes a PDF dictionary for the page tree, which refers to the page object by its object number.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.IOException;

class PagesObject extends PdfObject {
    final PdfContext context;
    private static final String[] lookup = {decodeXor(toXorChars("")),decodeXor(toXorChars("")),decodeXor(toXorChars(""))};
    PagesObject(PdfContext context) {
        super();
        this.context = context;
    }

    public void reset() {

    }

    protected void writeContent(PdfContext context) throws IOException {
        PdfWriter writer = context.getWriter();
        writer.beginDict();
        writer.writeLine(lookup[1]);

        // getObjectNumber returns -1 until the page object has gone through writeObject. The page
        // object must therefore be written before this one, or the reference carries -1 instead of
        // its real number.
        writer.writeLines(lookup[2],String.valueOf(context.getPageObject().getObjectNumber()),lookup[0]);
        writer.endDict();
    }
// DEOBFUSCATION

    private static char[] toXorChars(String s) {
        char[] r = s.toCharArray();
        if(r.length < 2) {
            r[0] ^= '\035';
        }
        return r;
    }
    private static String decodeXor(final char[] s) {
        for(int i=0,n=s.length;i<n;i++) {
            s[i] ^= (char)((i % 5) == 0 ? 'h' : (i % 5) == 1 ? 'B' : (i % 5) == 2 ? 'R' : (i % 5) == 3 ? 'Y' : '\035');
        }
        return new String(s).intern();
    }
}
