package fr.pcsoft.wdjava.h.pdf;

import java.io.IOException;

/**
 * Writes a dictionary that references the pages node of the document
 */
class SectionWriter extends PdfObject {
    final PdfDocument document;

    SectionWriter(PdfDocument pdf) {
        document = pdf;
    }

    @Override
    public void reset() {
    }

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
        pdfStream.writeLine(strings[0]);
        pdfStream.writeLines(strings[2], String.valueOf(pdf.getPagesNode().getObjectNumber()), strings[1]);
        pdfStream.endDict();
    }

    private static java.lang.String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 55;
                case 1 -> 7;
                case 2 -> 66;
                case 3 -> 48;
                default -> 9;
            };
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(java.lang.String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 9;
        }
        return chars;
    }

    /**
     * Encoded string table
     */
    private static final String[] strings = new String[]{
            (xorDecode(toXorChars(""))), // [0]
            (xorDecode(toXorChars(""))), // [1]
            (xorDecode(toXorChars(""))) // [2]
    };

}
