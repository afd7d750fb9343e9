package fr.pcsoft.wdjava.h.pdf;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Class used to manage list of element that can be stored in the geometry node (e.g., individual drawing elements that can be drawn to the PDF document)
 */
public class ShapeListWriter extends PdfObject {
    private LinkedList<GeometryWriter> items = null;

    @Override
    public void reset() {
        if (items != null) {
            for (GeometryWriter item : items) {
                item.reset();
            }
            items.clear();
            items = null;
        }
    }

    /**
     * @param oShape Element to be appended to the container
     */
    final void add(GeometryWriter oShape) {
        if (items == null) {
            items = new LinkedList<GeometryWriter>();
        }

        items.add(oShape);
    }

    /**
     * @return The number of elements included in the container
     */
    public final int size() {
        return items != null ? items.size() : 0;
    }

    /**
     * @return The latest element stored in the container
     */
    public final GeometryWriter last() {
        return items != null ? items.getLast() : null;
    }

    /**
     * @return Iterator associated with graphical elements defined in the container
     */
    public final Iterator<GeometryWriter> iterator() {
        return items != null ? items.iterator() : null;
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
        StringBuilder builder = new StringBuilder(strings[1]);
        if (items != null && !items.isEmpty()) {
            // Elements are numbered right after this object
            int iObjNum = objectNumber + 1;
            for (GeometryWriter item : items) {
                builder.append(iObjNum++).append(strings[3]);
            }
        }
        pdfStream.writeLines(builder.toString(), "");
        pdfStream.writeLines(strings[2],
                String.valueOf(size()));

        pdfStream.endDict();
    }

    // Private operation used to create xor decoded strings from the specified character sequence

    private static java.lang.String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 92;
                case 1 -> 117;
                case 2 -> 103;
                case 3 -> 25;
                default -> 29;
            };
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(java.lang.String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 29;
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
