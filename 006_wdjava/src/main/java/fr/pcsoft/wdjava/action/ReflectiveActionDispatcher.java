package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public class ReflectiveActionDispatcher extends WDActionPredefinie {

    // Encoded class name, method name and log text, decoded at class load
    private static final String[] ENCODED_TEXTS = {
        decodeChars(toKeyedChars("")),
        decodeChars(toKeyedChars("")),
        decodeChars(toKeyedChars("")),
    };

    public static boolean dispatch(int i, WDObjet[] wDObjetArr) {
        switch (i) {
            case 20:
                return invokeExternalAction(wDObjetArr);
            default:
                return false;
        }
    }

    // Calls a static method looked up by name, passing all arguments
    private static boolean invokeExternalAction(WDObjet[] wDObjetArr) {
        checkArgumentCount(8, wDObjetArr);
        try {
            return ((Boolean) Class.forName(ENCODED_TEXTS[2])
                    .getMethod(ENCODED_TEXTS[0], new Class[]{WDObjet[].class})
                    .invoke(null, new Object[]{wDObjetArr})
            ).booleanValue();
        } catch (Exception e) {
            DebugLog.logError(ENCODED_TEXTS[1], e);
            return false;
        }
    }

    // First decoding step: single-character strings are xored with a fixed key
    private static char[] toKeyedChars(String str) {
        char[] charArray = str.toCharArray();
        return charArray.length < 2 ? new char[]{(char) (charArray[0] ^ 'a')} : charArray;
    }

    // Second decoding step: xor each character with a key cycling over five values
    private static String decodeChars(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; i < length; i++) {
            char c = 'a';
            switch (i % 5) {
                case 0:
                    c = 0x24;
                    break;
                case 1:
                    c = 0x4B;
                    break;
                case 2:
                    c = '\f';
                    break;
                case 3:
                    c = 0x02;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ c);
        }
        return new String(cArr).intern();
    }
}
