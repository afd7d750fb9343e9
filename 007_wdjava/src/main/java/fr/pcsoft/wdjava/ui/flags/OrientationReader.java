/*
 * Reads the Exif orientation of an image and builds the matching AffineTransform. readOrientation
 * opens the input through ImageIO and accepts only the two format names held in encodedStrings. It
 * then walks the reader's metadata tree to the byte blocks whose first four bytes equal
 * expectedHeader and scans the TIFF IFD that follows for tag 0x0112 with readIfdEntry.
 * orientationTransform maps each ImageOrientation constant to a mix of translate, rotate and scale
 * in the image's pixel coordinates. The string constants are built at class load by toXorChars and
 * decodeXor.
 */
package fr.pcsoft.wdjava.ui.flags;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OrientationReader
{
    private static final String expectedHeader = decodeXor(toXorChars(""));
    
    private static final String[] encodedStrings = new String[] {
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
    };
    
    /**
     * Input can be anything ImageIO.createImageInputStream accepts; the callers pass a File or an
     * InputStream. Null is returned when no stream or reader exists, when the format does not
     * match, or when no orientation entry is found. Exceptions are logged, not thrown, and the
     * stream is always closed.
     */
    public static ImageOrientation readOrientation(Object input) throws IOException {
        ImageInputStream iis = null;
        ImageReader reader;
        try {
            iis = ImageIO.createImageInputStream(input);
            if (iis == null) {
                return null;
            }
            Iterator readers = ImageIO.getImageReaders(iis);
            if (!readers.hasNext()) {
                return null;
            }
            // Only the first reader ImageIO offers is used.
            reader = (ImageReader) readers.next();
            reader.setInput(iis);
            String format = reader.getFormatName();
            if (!format.equalsIgnoreCase(encodedStrings[5]) && !format.equalsIgnoreCase(encodedStrings[0])) {
                return null;
            }
            // Only the metadata of image 0 is examined.
            IIOMetadata md = reader.getImageMetadata(0);
            Node rootNode = md.getAsTree(encodedStrings[4]);
            NodeList list = rootNode.getChildNodes();
            for (int i=0, n=list.getLength(); i<n; i++) {
                Node node = list.item(i);
                if (encodedStrings[3].equals(node.getNodeName())) {
                    NodeList children = node.getChildNodes();
                    for (int j=0; j<children.getLength(); j++) {
                        // Only nodes whose user object is a byte array carry a payload; other
                        // nodes are skipped.
                        byte[] buffer = (byte[]) (((IIOMetadataNode) children.item(j)).getUserObject());
                        if (buffer == null) {
                            continue;
                        }
                        // Le header a une longueur de 6 octets (les 4 premiers sont une chaine de caractères puis 2 octets)
                        final byte[] header = new byte[4];
                        final ByteBuffer headerBuffer = ByteBuffer.wrap(buffer);
                        headerBuffer.get(header);
                        final String strHeader = new String(header, encodedStrings[2]);
                        if (!strHeader.equals(expectedHeader)) {
                            continue;
                        }
                        headerBuffer.get();
                        headerBuffer.get();
                        // Les 8 suivants concernent le TIFF
                        final byte[] tiffHeader = new byte[8];
                        headerBuffer.get(tiffHeader);
                        // Déterminer le type d'alignement
                        final ByteOrder order;
                        // In TIFF, the bytes 0x49 0x49 ("II") mark little-endian order. Any other
                        // value is treated as big-endian.
                        if (tiffHeader[0] == (byte) 0x49 && tiffHeader[1] == (byte) 0x49) {
                            order = ByteOrder.LITTLE_ENDIAN;
                        } else {
                            order = ByteOrder.BIG_ENDIAN;
                        }
                        final byte[] ifdCountBuffer = new byte[2];
                        headerBuffer.get(ifdCountBuffer);
                        // The entry count is read right after the 8-byte TIFF header, so the first
                        // IFD is taken to start at offset 8. A short block makes the ByteBuffer
                        // throw, and the outer catch logs the exception and returns null.
                        final int ifdCount = ByteBuffer.wrap(ifdCountBuffer).order(order).getShort();
                        final byte[] ifdBuffer = new byte[12];
                        // Each IFD entry is 12 bytes long, and the loop stops at the first entry
                        // with tag 0x0112, the TIFF Orientation tag.
                        for (int k=0; k<ifdCount; k++) {
                            headerBuffer.get(ifdBuffer);
                            final IfdEntry ifdEntry = readIfdEntry(ifdBuffer, order);
                            if (ifdEntry.tag == 0x0112) {
                                return ImageOrientation.getOrientation(ifdEntry.value);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logException(encodedStrings[1], e);
        } finally {
            if (iis != null) {
                try {
                    iis.close();
                } catch (IOException ea) {
                }
            }
        }
        return null;
    }
    
    /**
     * Returns null for any constant without a case, and the callers then leave the image
     * untouched. The mappings work out as follows. ROTATE_90 maps (x,y) to (height-y, x): with
     * width 200 and height 100, corner (200,0) goes to (100,200), so the result is 100 wide and
     * 200 high. ROTATE_180 maps to (width-x, height-y), ROTATE_270 to (y, width-x),
     * FLIP_HORIZONTAL to (width-x, y) and FLIP_VERTICAL to (x, height-y).
     */
    public final static AffineTransform orientationTransform(ImageOrientation orientation, int width, int height) {
        AffineTransform at = null;
        switch (orientation) {
        case ROTATE_90:
            at = new AffineTransform();
            at.translate(height, 0.0);
            at.rotate(0.5 * Math.PI);
            break;
        case ROTATE_180:
            at = new AffineTransform();
            at.translate(width, height);
            at.rotate(Math.PI);
            break;
        case ROTATE_270:
            at = new AffineTransform();
            at.translate(0.0, width);
            at.rotate((double) 1.5 * Math.PI);
            break;
        case FLIP_HORIZONTAL:
            at = new AffineTransform();
            at.scale(-1d, 1d);
            at.translate(-width, 0d);
            break;
        case FLIP_VERTICAL:
            at = new AffineTransform();
            at.scale(1d, -1d);
            at.translate(0d, -height);
            break;
        case TRANSPOSE:
            // Rotation(0) -> Sym H
            at = new AffineTransform();
            // With the scale that follows, a point goes through the scale first and the rotation
            // second: (x,y) becomes (-x,y) and then (y,x). No translation is needed.
            at.rotate(-0.5 * Math.PI); // -=Rotation(1) -> Sym H
            at.scale(-1d, 1d);
            break;
        case TRANSVERSE:
            // Rotation(3) -> Sym Vertic
            at = new AffineTransform();
            // The four operations compose to map (x,y) to (height-y, width-x). For example, with
            // width 200 and height 100, the origin lands at (100,200).
            at.scale(-1d, 1d);
            at.translate(-height, 0d);
            
            // Symétrie Vertic
            at.translate(0d, width);
            // Rotation(3)
            at.rotate((double) 1.5 * Math.PI);
            break;
        }
        return at;
    }
    
    /**
     * An entry holds a 2-byte tag, a 2-byte type, a 4-byte component count and a 4-byte value or
     * offset. Null is returned for a type that ExifDataType does not know.
     */
    private static IfdEntry readIfdEntry(byte[] bytes, ByteOrder order) {
        final ByteBuffer buffer = ByteBuffer.wrap(bytes).order(order);
        final int tag, type, component, value;
        tag = buffer.getShort();
        type = buffer.getShort();
        final ExifDataType dataType = ExifDataType.getTypeIFD((short) type);
        if (dataType == null) {
            return null;
        }
        component = buffer.getInt();
        // pas plus de 4 octets, la valeur sera contenue dans ce bloc
        if ((component * dataType.getTaille()) <= 4) {
            switch (dataType) {
            case ASCII:
            case BYTE:
            case UNDEFINED:
                // Pas de traitement particulier, on avance d'un octet à la fois
                int value2 = 0;
                // With several components, only the last one read is kept. Bytes are
                // sign-extended.
                for (int k=0; k<component; k++) {
                    value2 = buffer.get();
                }
                value = value2;
                break;
            case SHORT:
                value2 = 0;
                // For example, big-endian bytes 00 06 00 00 with a count of 1 give the value 6. A
                // short of 0x8000 or more comes back negative.
                for (int k=0; k<component; k++) {
                    value2 = buffer.getShort();
                }
                value = value2;
                break;
            default:
                value = buffer.getInt();
                break;
            }
        } else {
            value = buffer.getInt();
        }
        return new IfdEntry(tag, value);
    }

    private static char[] toXorChars(final String text) {
        char[] chars = text.toCharArray();
        // Chaîne de moins de 2 caractères : seul le premier est modifié ici
        if (chars.length < 2)
            chars[0] ^= 0x68;
        return chars;
    }

    private static String decodeXor(final char[] chars) {
        final int n = chars.length;
        for (int i = 0; i < n; i++) {
            char c = chars[i];
            char key;
            switch (i % 5) {
            case 0 :
                key = 0x59;
                break;
            case 1 :
                key = 0x18;
                break;
            case 2 :
                key = 0x62;
                break;
            case 3 :
                key = 0x40;
                break;
            default :
                key = 0x68;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

}
