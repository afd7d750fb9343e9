/*
 * Holds one input stream with its width, height and declared byte length, and writes them as a
 * stream object: a dictionary of those values followed by the raw bytes copied from the stream.
 * writeContent consumes the stream and releases it afterwards, so the object can be written only
 * once.
 */
package fr.pcsoft.wdjava.h.pdf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class that represents node that can be used to create blocks (PDF objects) that
 * contains only streamed data (typically an image)
 */
public class StreamBlock extends PdfObject {
    private int width = 0;
    private int height = 0;
    private long length = 0;
    private InputStream stream;

    /**
     * The length is written into the dictionary as given; nothing here checks it against the
     * number of bytes the stream actually yields.
     */
    public StreamBlock(InputStream iStream, int nWidth, int nHeight, long nStreamLength) {
        width = nWidth;
        height = nHeight;
        length = nStreamLength;
        stream = iStream;
    }

    @Override
    public void reset() {
        // Only the stream is released; width, height and length stay set.
        stream = null;
    }

    /**
     * Method used to write all stream content defined by instance of this class
     *
     * @param pdf Associated PDF document
     * @throws IOException Throws when an error occurs during writing operation
     */
    @Override
    protected void writeContent(PdfDocument pdf) throws IOException {
        PdfStream pdfStream = pdf.getStream();
        pdfStream.beginDict();
        pdfStream.writeLine(strings[0]);
        pdfStream.writeLine(strings[7]);
        pdfStream.writeLine(strings[3]);
        pdfStream.writeLines(strings[6], String.valueOf(width));
        pdfStream.writeLines(strings[1], String.valueOf(height));
        pdfStream.writeLine(strings[5]);
        pdfStream.writeLine(strings[2]);
        pdfStream.writeLines(strings[4], String.valueOf(length));
        pdfStream.endDict();
        // Opens the data part right after the dictionary is closed.
        pdfStream.writeEmptyStream();

        int iStreamDataLen;
        byte[] pByteBuffer = new byte[4092];
        try {
            // read returns -1 at end of input, which stops the loop; each pass copies exactly the
            // count read, so a short or zero-length read writes only those bytes.
            while ((iStreamDataLen = stream.read(pByteBuffer)) >= 0) {
                pdfStream.write(pByteBuffer, 0, iStreamDataLen);
            }
        } catch (IOException cause) {
            // A read or write failure reaches the caller with the stream still set.
            throw cause;
        }

        // A newline and an empty line end the data before the stream reference is dropped.
        pdfStream.newline();
        pdfStream.writeEmptyLine();
        // Cleared after copying, so a second writeContent call would fail on the null stream.
        stream = null;
    }

    private static java.lang.String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 99;
                case 1 -> 109;
                case 2 -> 72;
                case 3 -> 21;
                default -> 12;
            };
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(java.lang.String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 12;
        }
        return chars;
    }

    /**
     * Encoded string table
     */
    private static final String[] strings = new String[]{
            (xorDecode(toXorChars(""))), // [0]
            (xorDecode(toXorChars(""))), // [1]
            (xorDecode(toXorChars(""))), // [2]
            (xorDecode(toXorChars(""))), // [3]
            (xorDecode(toXorChars(""))), // [4]
            (xorDecode(toXorChars(""))), // [5]
            (xorDecode(toXorChars(""))), // [6]
            (xorDecode(toXorChars(""))) // [7]
    };

}
