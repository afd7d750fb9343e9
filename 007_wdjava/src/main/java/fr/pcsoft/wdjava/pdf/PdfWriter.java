/*
 * Buffered output stream that writes PDF text tokens, dictionary delimiters and deflate-compressed
 * data, turning strings into bytes with BooleanConverter.toBytes and one fixed charset. Both
 * primitive write overrides add to byteCount, so every helper, the compressed path included, keeps
 * a running total of the bytes handed to this stream. Callers can read that total through
 * getByteCount as the current output position.
 */
package fr.pcsoft.wdjava.pdf;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

class PdfWriter extends BufferedOutputStream {
    private static final String charset = decodeXor(toXorChars(""));
    private static final byte NEWLINE = (byte)10;
    private static final byte LT = (byte)60;
    private static final byte GT = (byte)62;
    /**
     * Counts bytes when they are accepted, whether or not the buffer has flushed them yet.
     */
    private int byteCount = 0;

    public PdfWriter(OutputStream out) {
        super(out);
    }


    public final void reset() {

    }

    public final int getByteCount() {
        return byteCount;
    }

    /**
     * Deflates the encoded string into memory and returns the bytes, without writing to this
     * stream or changing byteCount. finish completes the deflate data before toByteArray reads it.
     */
    public final byte[] compress(String value) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream zos = null;
        try {
            zos = new DeflaterOutputStream(bos);
            zos.write(fr.pcsoft.wdjava.core.BooleanConverter.toBytes(value,charset));
            zos.finish();
        }finally {
            if(zos != null) {
                zos.close();
            }
        }
        return bos.toByteArray();
    }

    public final void writeEncoded(String value) throws IOException {
        write(fr.pcsoft.wdjava.core.BooleanConverter.toBytes(value,charset));
    }

    /**
     * The deflate output goes back into this stream, so byteCount grows by the compressed size
     * rather than the source length.
     */
    public final void writeCompressed(String value) throws IOException {
        DeflaterOutputStream zos = null;
        try {
            zos = new DeflaterOutputStream(this);
            zos.write(fr.pcsoft.wdjava.core.BooleanConverter.toBytes(value,charset));
            zos.finish();
        }finally {
            if(zos != null) {
                zos.close();
            }
        }
    }

    public final void writeLine(String value) throws IOException {
        write(fr.pcsoft.wdjava.core.BooleanConverter.toBytes(value,charset));
        write(NEWLINE);
    }

    /**
     * Writes every token back to back with no separator and ends with a single newline, so
     * writeLines("a","b") yields a, b and a newline.
     */
    public final void writeLines(String ... val) throws IOException {
        for (String value : val) {
            write(fr.pcsoft.wdjava.core.BooleanConverter.toBytes(value,charset));
        }
        write(NEWLINE);
    }

    public final void writeNewLine() throws IOException {
        write(NEWLINE);
    }

    /**
     * Writes << and a newline; endDict writes the matching >>.
     */
    public final void beginDict() throws IOException {
        write(LT);
        write(LT);
        write(NEWLINE);
    }

    public final void endDict() throws IOException {
        write(GT);
        write(GT);
        write(NEWLINE);
    }

    /**
     * The empty array adds zero to byteCount, so this method and writeEmptyLine each emit only one
     * newline.
     */
    public final void writeBlankLine() throws IOException {
        write(new byte[]{});
        write(NEWLINE);
    }

    public final void writeEmptyLine() throws IOException {
        write(new byte[]{});
        write(NEWLINE);
    }

    /**
     * Both overrides add to byteCount only after the buffered write returns, so a failing write
     * leaves the total unchanged. BufferedOutputStream routes write(byte[]) to the three-argument
     * form, so whole-array writes are counted exactly once.
     */
    @Override
    public synchronized void write(int b) throws IOException {
        super.write(b);
        byteCount++;
    }

    @Override
    public synchronized void write(byte buf[], int off, int len) throws IOException {
        super.write(buf,off,len);
        byteCount += len;
    }

// DEOBFUSCATION

    private static char[] toXorChars(String s) {
        char[] r = s.toCharArray();
        if(r.length < 2) {
            r[0] ^= 'S';
        }
        return r;
    }
    private static String decodeXor(final char[] s) {
        for(int i=0,n=s.length;i<n;i++) {
            s[i] ^= (char)((i % 5) == 0 ? '%' : (i % 5) == 1 ? 'q' : (i % 5) == 2 ? '<' : (i % 5) == 3 ? '#' : 'S');
        }
        return new String(s).intern();
    }
}
