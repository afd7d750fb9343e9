package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.file.FilePaths;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;

public class CursorLoader {
    private static final String basePath;
    private static final String[] strings;

    static {
        String[] ss = new String[10];
        basePath = decodeString(xorChars(""));
        ss[(int) '\u0000'] = decodeString(xorChars(""));
        ss[(int) '\u0001'] = decodeString(xorChars(""));
        ss[(int) '\u0002'] = decodeString(xorChars(""));
        ss[(int) '\u0003'] = decodeString(xorChars(""));
        ss[(int) '\u0004'] = decodeString(xorChars(""));
        ss[(int) '\u0005'] = decodeString(xorChars(""));
        ss[(int) '\u0006'] = decodeString(xorChars(""));
        ss[(int) '\u0007'] = decodeString(xorChars(""));
        ss[(int) '\b'] = decodeString(xorChars(""));
        ss[(int) '\t'] = decodeString(xorChars(""));
        strings = ss;
    }

    private static char[] xorChars(String name) {
        char[] chars = name.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= '\u004d';
        }
        return chars;
    }

    // Decodes an obfuscated string by XOR-ing each char with a rotating 5-value key
    private static String decodeString(char[] chars) {
        int len = chars.length;
        for(int i = 0; i<len; ++i){
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 70;
                    break;
                case 1:
                    xor = 77;
                    break;
                case 2:
                    xor = 99;
                    break;
                case 3:
                    xor = 8;
                    break;
                default:
                    xor = 77;
            }

            chars[i] ^= xor;
        }
        return new String(chars).intern();
    }

    public Image loadImage(String string) {
        Image image = null;

        try {
            image = Toolkit.getDefaultToolkit().getImage(this.getClass().getClassLoader().getResource(basePath + string));
        } catch (Exception e) {
            WDErreurManager.signalError(MessageFormatter.format(strings[5], string));
        }

        return image;
    }

    public static Cursor loadWaitCursor() {
        Image waitImage = (new CursorLoader()).loadImage(strings[4]);
        if (waitImage != null) {
            return Toolkit.getDefaultToolkit().createCustomCursor(waitImage, new Point(11, 11), strings[3]);
        }
        return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }

    public static Cursor loadArrowCursor() {
        Image arrowImage = (new CursorLoader()).loadImage(strings[6]);
        if (arrowImage != null) {
            return Toolkit.getDefaultToolkit().createCustomCursor(arrowImage, new Point(0, 0), strings[7]);
        }
        return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }

    public static Cursor loadPenCursor() {
        Image penImage = (new CursorLoader()).loadImage(strings[8]);
        if (penImage != null) {
            return Toolkit.getDefaultToolkit().createCustomCursor(penImage, new Point(10, 3), strings[9]);
        }
        return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }

    public static Cursor loadCursorFile(String filePath) {
        String realPath = ResourceRegistry.getRegisteredPath(filePath);
        if (!(new File(realPath != null ? realPath : filePath)).exists()) {
            return null;
        } else {
            String extension = FilePaths.extractPart(filePath, 8).toLowerCase();
            if (!extension.equals(strings[2]) && !extension.equals(strings[1])) {
                Image cursorImage = Toolkit.getDefaultToolkit().createImage(filePath);
                return cursorImage != null ? Toolkit.getDefaultToolkit().createCustomCursor(cursorImage, new Point(0, 0), strings[0]) : null;
            } else {
                return Cursor.getDefaultCursor();
            }
        }
    }
}
