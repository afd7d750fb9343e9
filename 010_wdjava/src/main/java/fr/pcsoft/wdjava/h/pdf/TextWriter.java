package fr.pcsoft.wdjava.h.pdf;

import fr.pcsoft.wdjava.core.debug.DebugUtils;
import fr.pcsoft.wdjava.util.NumberUtils;

import java.io.IOException;

/**
 * Wrapper that allows to manage buffered string creation.
 * The text is written as a stream, compressed unless debug mode is active.
 */
public class TextWriter extends PdfObject {
    private StringBuilder text = new StringBuilder();

    @Override
    public void reset() {
        text = null;
    }

    /**
     * Method used to append a string to the container
     *
     * @param str String to be appended
     * @return Instance itself
     */
    public final TextWriter append(String str) {
        text.append(str);
        return this;
    }

    /**
     * Method used to append a double float value to the container
     *
     * @param fFloat double value to be appended
     * @return Instance itself
     */
    public final TextWriter append(double fFloat) {
        text.append(NumberUtils.round(fFloat, 2));
        return this;
    }

    /**
     * Method used to append a float value to the container
     *
     * @param iFloat float value to be appended
     * @return Instance itself
     */
    public final TextWriter append(float iFloat) {
        text.append(NumberUtils.round(iFloat, 2));
        return this;
    }

    /**
     * Method used to append an integer value to the container
     *
     * @param iInteger integer value to be appended
     * @return Instance itself
     */
    public final TextWriter append(int iInteger) {
        text.append(iInteger);
        return this;
    }

    /**
     * Method used to append a character value to the container
     *
     * @param cChar char to be appended
     * @return Instance itself
     */
    public final TextWriter append(char cChar) {
        text.append(cChar);
        return this;
    }

    // Method implementation of PdfObject abstract classes

    /**
     * Method used to write all text content defined by instance of this class
     *
     * @param pdf Associated PDF document
     * @throws IOException Throws when an error occurs during writing operation
     */
    @Override
    protected void writeContent(PdfDocument pdf) throws IOException {
        PdfStream pdfStream = pdf.getStream();
        pdfStream.beginDict();
        String strText = text.toString();
        try {
            if (DebugUtils.isDebugMode()) {
                pdfStream.writeLines(strings[1],
                        String.valueOf(strText.length()));
                pdfStream.endDict();
                pdfStream.writeEmptyStream();
                pdfStream.writeLine(strText);
                pdfStream.writeEmptyLine();
            } else {
                pdfStream.writeLine(strings[0]);
                byte compressedText[] = pdfStream.deflate(strText);
                pdfStream.writeLines(strings[1],
                        String.valueOf(compressedText.length));
                pdfStream.endDict();
                pdfStream.writeEmptyStream();
                pdfStream.write(compressedText);
                pdfStream.newline();
                pdfStream.writeEmptyLine();
            }
        } catch (IOException cause) {
            throw cause;
        }
        text = null;
    }

    private static java.lang.String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 122;
                case 1 -> 6;
                case 2 -> 111;
                case 3 -> 16;
                default -> 122;
            };
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(java.lang.String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 122;
        }
        return chars;
    }

    /**
     * Encoded string table
     */
    private static final String[] strings = new String[]{
            (xorDecode(toXorChars(""))), // [0]
            (xorDecode(toXorChars(""))) // [1]
    };

}
