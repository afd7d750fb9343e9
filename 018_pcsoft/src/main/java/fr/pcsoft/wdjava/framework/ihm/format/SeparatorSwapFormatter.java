/*
 * Text filter that replaces every occurrence of its first table string with its second in the
 * incoming text. The position and control arguments are ignored, and the owning FilterContext is
 * stored but never read.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

class SeparatorSwapFormatter implements TextFilter{
    private final FilterContext owner;
    /**
     * Built once at class load. Index 0 is the text searched for and index 1 is its replacement.
     */
    private static String[] decodedStrings = new String[]{
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))
    };

    SeparatorSwapFormatter(FilterContext filtercontext){
        owner = filtercontext;
    }

    @Override
    public String filter(String s, int i, TextComponent textcontrol){
        return StringUtil.replace(s, decodedStrings[0], decodedStrings[1]);
    }

    private static char[] decodeChars(String s1){
        char ac[] = s1.toCharArray();
        if(ac.length < 2){
            int _tmp = ac[0];
            ac[0] = (char)(_tmp ^ 124);
        }
        return ac;
    }

    /**
     * Each character is XORed with one of five keys, chosen by position modulo 5, and the result
     * is interned. decodeChars applies the fifth key to the sole character of a one-character
     * input.
     */
    private static String decodeString(char ac[]){
        int i = ac.length;
        for(int j = 0; i > j; j++){
            char c = ac[j];
            int k;
            switch(j % 5){
            case 0:
                k = 109;
                break;

            case 1:
                k = 70;
                break;

            case 2:
                k = 19;
                break;

            case 3:
                k = 71;
                break;

            default:
                k = 124;
                break;
            }
            ac[j] = (char)(c ^ k);
        }
        return (new String(ac)).intern();
    }
}
