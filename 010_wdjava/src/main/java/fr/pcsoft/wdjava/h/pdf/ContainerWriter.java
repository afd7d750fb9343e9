package fr.pcsoft.wdjava.h.pdf;

import fr.pcsoft.wdjava.core.debug.DebugUtils;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Container that writes references to its attribute and stream block objects
 */
public class ContainerWriter extends PdfObject {
    private LinkedList<PdfObject> children = null;


    @Override
    public void reset() {
        if (children != null) {
            for (PdfObject oItem : children) {
                oItem.reset();
            }
            children.clear();
        }
        children = null;
    }

    /**
     * Method used to append the specified node to the canvas content
     *
     * @param oRef Specified node to be appended
     * @return <code>true</code> when the node has been added, else <code>false</code>
     */
    private final boolean add(PdfObject oRef) {
        if (children == null) {
            children = new LinkedList<PdfObject>();
        }
        return children.add(oRef);
    }


    /**
     * Method used to append the specified attribute to the canvas content
     *
     * @param attribute attribute to be appended
     * @return <code>true</code> when the attribute has been added, else <code>false</code>
     */
    boolean addAttribute(Attribute attribute) {
        return add(attribute);
    }

    final Attribute findAttribute(String nameOfAttribute) {
        if (children == null) {
            return null;
        }
        for (PdfObject object : children) {
            if (object instanceof Attribute) {
                if (((Attribute) object).getName().
                        equalsIgnoreCase(nameOfAttribute)) {
                    return (Attribute) object;
                }
            }
        }
        return null;
    }


    /**
     * Method used to append the specified stream block node to the canvas content
     *
     * @param block Stream block to be appended
     * @return <code>true</code> when the block has been added, else <code>false</code>
     */
    final boolean addStream(StreamBlock block) {
        return add(block);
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
        if (children != null) {
            int nObjectCount = 0;
            StringBuilder pStr = null;
            StringBuilder pFontSb = null;
            for (PdfObject item : children) {
                nObjectCount = item.getObjectNumber();
                if (item instanceof Attribute) {
                    if (pStr == null) {
                        pStr = new StringBuilder();
                    }
                    DebugUtils.assertTrue(nObjectCount > 0, strings[6]);
                    pStr.append(strings[5]).append(nObjectCount).
                            append(' ').
                            append(nObjectCount).append(strings[4]);
                } else if (item instanceof StreamBlock) {
                    if (pFontSb == null) {
                        pFontSb = new StringBuilder();
                    }
                    DebugUtils.assertTrue(nObjectCount > 0, strings[7]);
                    pFontSb.append(strings[3]).append(nObjectCount).append(' ').
                            append(nObjectCount).append(strings[4]);
                }
            }
            if (pStr != null) {
                pdfStream.writeLine(strings[2]);
                pdfStream.beginDict();
                pdfStream.writeEncoded(pStr.toString());
                pdfStream.endDict();
            }
            if (pFontSb != null) {
                pdfStream.writeLine(strings[1]);
                pdfStream.beginDict();
                pdfStream.writeEncoded(pFontSb.toString());
                pdfStream.endDict();
            }
            pdfStream.writeLine(strings[0]);
        }
        pdfStream.endDict();
    }

    private static java.lang.String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 24;
                case 1 -> 120;
                case 2 -> 70;
                case 3 -> 71;
                default -> 93;
            };
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(java.lang.String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 93;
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
