package fr.pcsoft.wdjava.h.pdf;

import java.io.IOException;

/**
 * Class that allows to manage PDF document attribute especially by the management of
 * attribute name and value.
 */
public class Attribute extends PdfObject {
    private String name;
    private FontEncoding value;

    public Attribute(String name, FontEncoding value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void reset() {
        name = null;
        value = null;
    }

    /**
     * Permet de connaître le nom de l'attribut
     *
     * @return le nom de l'attribut
     */
    public final String getName() {
        return name;
    }

    /**
     * Permet de connaître la valeur de l'attribut
     *
     * @return la valeur de l'attribut
     */
    public final FontEncoding getValue2() {
        return value;
    }

    /**
     * Method used to write all text content defined by instance of this class
     *
     * @param pdfDocument Associated PDF document
     * @throws IOException Throws when an error occurs during writing operation
     */
    @Override
    protected void writeContent(PdfDocument pdfDocument) throws IOException {
        PdfStream pdfStream = pdfDocument.getStream();
        pdfStream.beginDict();
        pdfStream.writeLine(strings[2]);
        pdfStream.writeLine(strings[3]);
        pdfStream.writeLines(strings[0], getName());
        pdfStream.writeLines(strings[1], getValue2().getValue());
        pdfStream.endDict();


    }

    private static java.lang.String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 35;
                case 1 -> 79;
                case 2 -> 23;
                case 3 -> 82;
                default -> 17;
            };
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(java.lang.String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 17;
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
            (xorDecode(toXorChars(""))) // [3]
    };

}
