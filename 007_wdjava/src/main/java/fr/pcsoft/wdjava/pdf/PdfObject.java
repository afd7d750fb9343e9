/*
 * Base class for numbered PDF objects. writeObject assigns the object number, writes a header
 * line, lets the subclass write its body through writeContent, and then writes a closing line. All
 * subclasses share the context's PdfWriter, so objects appear in the output in the order
 * writeObject is called.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.IOException;

public abstract class PdfObject {
    /**
     * -1 marks an object that has not been written yet.
     */
    protected int objectNumber = -1;
    private static final String[] lookup = {decodeXor(toXorChars("")),decodeXor(toXorChars("")),decodeXor(toXorChars(""))};

    public PdfObject() {
    }

    public abstract void reset();

    public final int getObjectNumber() {
        return objectNumber;
    }

    protected abstract void writeContent(PdfContext context) throws IOException;

    public final void writeObject(int objectNumber,PdfContext context) throws IOException {
        // Hands the debug log a fixed message and a flag that is true only while this object is
        // still unnumbered.
        fr.pcsoft.wdjava.core.debug.DebugLog.logWithTime(this.objectNumber==-1,lookup[2]);
        // The number is set before writeContent, so the body and any object written later can read
        // it.
        this.objectNumber = objectNumber;
        PdfWriter writer = context.getWriter();
        writer.writeLines(String.valueOf(this.objectNumber),lookup[1]);
        writeContent(context);
        writer.writeLine(lookup[0]);
    }

// DEOBFUSCATION

    private static char[] toXorChars(String s) {
        char[] r = s.toCharArray();
        if(r.length < 2) {
            r[0] ^= ')';
        }
        return r;
    }
    private static String decodeXor(final char[] s) {
        for(int i=0,n=s.length;i<n;i++) {
            s[i] ^= (char)((i % 5) == 0 ? '\b' : (i % 5) == 1 ? '1' : (i % 5) == 2 ? 'X' : (i % 5) == 3 ? '?' : ')');
        }
        return new String(s).intern();
    }
}
