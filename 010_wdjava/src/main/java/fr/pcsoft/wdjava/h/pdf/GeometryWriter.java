/*
 * Writes a dictionary object for one drawing area of the PDF document and owns the text buffer
 * that holds its drawn content. Position, size and scale are not stored here: each getter reads
 * the current value from the PdfDocument given to the constructor. writeContent refers by object
 * number to the document's pages node, its resources object and the owned buffer, so all three
 * must be numbered before this object is written.
 */
package fr.pcsoft.wdjava.h.pdf;

import fr.pcsoft.wdjava.core.debug.DebugUtils;
import fr.pcsoft.wdjava.util.NumberUtils;

import java.io.IOException;

/**
 * Class used to manage graphical base element of the layout stored in a PDF document
 */
public class GeometryWriter
        extends PdfObject
        implements fr.pcsoft.wdjava.ui.dessin.primitives.Pen {
    /**
     * Created by the constructor and owned here; reset releases it with its text, and its object
     * number is the content reference written below.
     */
    private TextWriter buffer = null;
    private PdfDocument context = null;

    /**
     * Class constructor
     *
     * @param pdf Instance of the main PDF document
     */
    GeometryWriter(PdfDocument pdf) {
        context = pdf;
        buffer = new TextWriter();
    }


    @Override
    public void reset() {
        // Both references end as null, so getBuffer and getContext return null after reset and the
        // position, size and scale getters fail on the null context.
        context = null;
        if (buffer != null) {
            buffer.reset();
            buffer = null;
        }
    }

    final TextWriter getBuffer() {
        return buffer;
    }

    final PdfDocument getContext() {
        return context;
    }

    /**
     * Delegates to the context at each call, so the value follows later changes to the document
     * rather than a copy taken at construction.
     */
    public final double getX() {
        return context.getX();
    }

    public final double getY() {
        return context.getY();
    }

    public final double getWidth() {
        return context.getWidth();
    }

    public final double getHeight() {
        return context.getHeight();
    }

    public final double getScaleX() {
        return context.getScaleX();
    }

    public final double getScaleY() {
        return context.getScaleY();
    }

    /**
     * Method used to write all text content defined by instance of this class
     *
     * @param pdf Associated PDF document
     * @throws IOException Throws when an error occurs during writing operation
     */
    @Override
    protected void writeContent(PdfDocument pdf) throws IOException {
        // Coordinates are rounded to two places once, and the same pair is then written under two
        // keys below.
        double xPos = NumberUtils.round(getX(), 2);
        double yPos = NumberUtils.round(getY(), 2);
        PdfStream pdfStream = pdf.getStream();
        pdfStream.beginDict();
        pdfStream.writeLine(strings[6]);
        DebugUtils.assertTrue(pdf.getPagesNode().getObjectNumber() > 0, strings[5]);
        DebugUtils.assertTrue(pdf.getPagesNode().getObjectNumber() > 0, strings[1]);
        // Each reference is the target's object number followed by the same suffix string, which
        // is used again for the resources and the buffer.
        pdfStream.writeLines(strings[0],
                String.valueOf(pdf.getPagesNode().getObjectNumber()),
                strings[9]
        );
        pdfStream.writeLines(strings[4],
                String.valueOf(xPos), " ",
                String.valueOf(yPos), ""
        );
        pdfStream.writeLines(strings[8],
                String.valueOf(xPos), " ",
                String.valueOf(yPos), ""
        );

        pdfStream.writeLines(strings[3],
                String.valueOf(pdf.getResources().getObjectNumber()),
                strings[9]
        );

        // The buffer must already have an object number when this object is written, so it is
        // numbered ahead of its owner.
        DebugUtils.assertTrue(buffer.getObjectNumber() > 0, strings[2]);

        pdfStream.writeLines(strings[7],
                String.valueOf(buffer.getObjectNumber()),
                strings[9]
        );

        pdfStream.endDict();
    }

    /**
     * Each character is XORed with one of five keys chosen by its index modulo 5, and the result
     * is interned so that equal strings share one instance.
     */
    private static java.lang.String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 30;
                case 1 -> 25;
                case 2 -> 12;
                case 3 -> 73;
                default -> 119;
            };
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(java.lang.String str) {
        char[] chars = str.toCharArray();
        // A one-character input is XORed first with the last key, so its single character gets
        // both 119 and 30 applied.
        if (chars.length < 2) {
            chars[0] ^= 119;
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
            (xorDecode(toXorChars(""))), // [7]
            (xorDecode(toXorChars(""))), // [8]
            (xorDecode(toXorChars(""))) // [9]
    };

}
