/*
 * At class load, resolves through the context class loader a static field value and a Method
 * taking a CharSequence and that field's class; the class and member names come from decodeString.
 * A missing loader or any failure leaves loaded false with method and target null.
 */
package fr.pcsoft.wdjava.core.support;

import java.lang.reflect.Method;

/**
 * Loads an optional method by reflection through the context class loader.
 */
class OptionalMethodLoader {
    private static boolean loaded = false;
    private static Method method = null;
    private static Object target = null;

    static {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader != null) {
                Class<?> providerClass = loader.loadClass(decodeString(toXorChars("")));
                target = providerClass.getField(decodeString(toXorChars(""))).get(null);
                method = loader.loadClass(decodeString(toXorChars(""))).getMethod(decodeString(toXorChars("")), new Class[]{CharSequence.class, providerClass});
                loaded = true;
            }
        } catch (Exception e) {
            // Resetting all three keeps the state consistent when the failure occurs after target
            // or method was already set.
            loaded = false;
            method = null;
            target = null;
        }
    }


    private static char[] toXorChars(String str) {
        char[] chars=str.toCharArray();
        // Only a one-character array has its first char XORed with 0x42; an empty array is
        // returned unchanged.
        if (chars.length < 2 && chars.length > 0)	chars[0]^=0x42;
        return chars;
    }

    /**
     * Each char is XORed with one of five keys chosen by its index mod 5, and the result is
     * interned.
     */
    private static String decodeString(char[] translation) {
        for(int i=0, stop=translation.length;i<stop;i++) {
            char c=translation[i];
            int key;
            switch(i%5) {
            case 0:
                key	=	'8'; 	// '8'
                break;
            case 1:
                key	=	'\n'; 	// '\n'
                break;
            case 2:
                key	=	'Q'; 	// 'Q'
                break;
            case 3:
                key	=	'\021'; 	// '\021'
                break;
            default:
                key	=	'B'; 	// 'B'
                break;
            }
            translation[i]=(char)(c^key);
        }
        return new String(translation).intern();
    }

    private OptionalMethodLoader() {
    }
}
