/*
 * Applies a numeric input mask built from '9', '0', ',', '+', '%' and '$' characters to a text
 * control. setText resets all derived state and calls compilePattern, which counts the digit
 * positions, builds the regex that every edit must match and configures a DecimalFormat.
 * formatText and formatTextWithOptions splice a pending keystroke into the displayed text, reject
 * it when the regex fails, and otherwise store the normalized number as the control's internal
 * value. formatDisplay and formatStoredValue render numbers back through the mask, and
 * parseDisplay strips display characters before reformatting. Until setText compiles a mask, regex
 * is empty, so only an empty text is accepted.
 */
package fr.pcsoft.wdjava.framework.ihm.format;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;

import java.text.DecimalFormat;
import java.text.StringCharacterIterator;
import java.util.Currency;
import java.util.Locale;

public class MaskedNumberFormatter implements TextEntryHandler{
    /**
     * Code point 160 is the no-break space. formatDisplay inserts it where the mask has a blank or
     * '.' separator.
     */
    private static final char BLANK_RESERVED = (char)160;
    private String pattern = "";
    /**
     * Number of digit positions before the ','. It becomes the DecimalFormat maximum integer digit
     * count and the overflow limit in formatStoredValue.
     */
    private int integerDigits = 0;
    /**
     * Number of digit positions after the ','. It becomes the maximum fraction digit count.
     */
    private int totalDigits = 0;
    /**
     * Count of every '9' and '0' in the mask. autoAdvanceIfFull compares typed digits against it.
     */
    private int digitCount = 0;
    private boolean hasPlusSign = false;
    private boolean hasDecimal = false;
    private String regex = "";
    private boolean valid = true;
    private DecimalFormat decimalFormat = new DecimalFormat();
    private String decimalPattern = "";
    /**
     * Index of the first digit position in the mask, or -1 until one is seen. formatDisplay drops
     * separators from that index rightward once the value's digits run out.
     */
    private int firstDigitIndex = -1;
    /**
     * Count of '0' positions after the ','. totalDigits minus this value is the minimum fraction
     * digit count.
     */
    private int fractionDigits = 0;
    private TextComponent textControl;
    private boolean monetary = false;
    private boolean suppressPrefix = false;
    private boolean percent = false;
    /**
     * Set only by the third alias in setText. When it is true, rejected edits select the whole
     * text, and formatDisplay and parseDisplay skip the mask.
     */
    private boolean selectOnInvalid = false;
    /**
     * Refreshed from a default-locale DecimalFormat in every setText call, so formatDisplay and
     * parseDisplay look for the locale's separator, not a literal ','.
     */
    private char decimalSeparator = ',';
    /**
     * setText compares each mask string against these aliases and replaces a matching mask with an
     * entry from decodedStrings.
     */
    private static final String maskAlias = decodeString(decodeChars(""));
    private static final String alternateMaskAlias = decodeString(decodeChars(""));
    private static final String selectAllMaskAlias = decodeString(decodeChars(""));

    /**
     * Table of mask and regex fragments, built once at class load. setText and compilePattern read
     * it by index, so its order must not change.
     */
    private static String[] decodedStrings = new String[]{
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
    };

    /**
     * The boolean selects monetary mode, where accepted values are stored through WDMonetaire
     * instead of as the raw string.
     */
    public MaskedNumberFormatter(TextComponent textComponent, boolean flag){
        textControl = textComponent;
        monetary = flag;
    }

    /**
     * Drops the compiled mask state and the control reference.
     */
    public void reset(){
        pattern = null;
        regex = null;
        decimalFormat = null;
        decimalPattern = null;
        textControl = null;
    }

    /**
     * While FilterContext.flag is false, each alias match leaves the block, so at most one alias
     * replaces the mask.
     */
    public void setText(String s){
        boolean flag = FilterContext.flag;
        label0: {
            if(s.equals(maskAlias)){
                s = decodedStrings[9];
                if(!flag)
                    break label0;
            }
            if(s.equals(alternateMaskAlias)){
                s = decodedStrings[10];
                if(!flag)
                    break label0;
            }
            if(s.equals(selectAllMaskAlias)){
                s = decodedStrings[8];
                selectOnInvalid = true;
            }
        }
        // Records whether an earlier mask existed, so the current value can be re-applied through
        // the new mask. On the first call pattern is "", so this step is skipped.
        boolean flag1 = !pattern.equals("");
        // compilePattern only increments counters and sets flags, so every derived field must be
        // cleared first. Otherwise counts from the previous mask would accumulate.
        integerDigits = 0;
        totalDigits = 0;
        digitCount = 0;
        hasPlusSign = false;
        hasDecimal = false;
        regex = "";
        valid = true;
        decimalFormat = new DecimalFormat();
        decimalSeparator = decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
        decimalPattern = "";
        firstDigitIndex = -1;
        fractionDigits = 0;
        pattern = s;
        compilePattern(pattern);
        // Re-setting the control's own value makes it reformat through the newly compiled mask.
        if(flag1)
            ((ChampBase)textControl).setValeur(((ChampBase)textControl).getValeur().getString());
        if(WDObjet.controlCounter != 0){
            FilterContext.flag = !flag;
        }
    }

    /**
     * Makes a single pass over the mask. With FilterContext.flag false, each case ends at its
     * break. Example: "999,90" gives integerDigits 3, totalDigits 2 and fractionDigits 1, so
     * DecimalFormat shows between 1 and 2 fraction digits.
     */
    private void compilePattern(String s){
        boolean flag = FilterContext.flag;
        for(StringCharacterIterator stringcharacteriterator = new StringCharacterIterator(s); stringcharacteriterator.getIndex() < stringcharacteriterator.getEndIndex();) {
            switch(stringcharacteriterator.current()){
            case '+':
                hasPlusSign = true;
                if(!flag)
                    break;

            case '9':
                if(firstDigitIndex == -1)
                    firstDigitIndex = stringcharacteriterator.getIndex();
                // A digit position counts toward the integer side until a ',' has been seen, and
                // toward the fraction side afterwards.
                if(!hasDecimal){
                    integerDigits++;
                    if(flag)
                        totalDigits++;
                } else{
                    totalDigits++;
                }
                digitCount++;
                if(!flag)
                    break;

            case '0':
                if(firstDigitIndex == -1)
                    firstDigitIndex = stringcharacteriterator.getIndex();
                if(!hasDecimal){
                    integerDigits++;
                    if(flag){
                        fractionDigits++;
                        totalDigits++;
                    }
                } else{
                    fractionDigits++;
                    totalDigits++;
                }
                digitCount++;
                if(!flag)
                    break;

            case ',':
                hasDecimal = true;
                if(!flag)
                    break;

            // A '%' that is the last mask character sets percent mode. Typed values are then
            // divided by 100 and stored values multiplied by 100.
            case '%':
                if(stringcharacteriterator.getIndex() < s.length() - 1 && s.charAt(stringcharacteriterator.getIndex()) == '%'){
                    pattern = (new StringBuffer()).append(pattern.substring(0, stringcharacteriterator.getIndex())).append(pattern.substring(stringcharacteriterator.getIndex() + 1, pattern.length())).toString();
                    stringcharacteriterator.next();
                    if(!flag)
                        break;
                }
                percent = true;
                if(!flag)
                    break;

            case '$':
                if(stringcharacteriterator.getIndex() < s.length() - 1 && s.charAt(stringcharacteriterator.getIndex()) == '$'){
                    pattern = (new StringBuffer()).append(pattern.substring(0, stringcharacteriterator.getIndex())).append(pattern.substring(stringcharacteriterator.getIndex() + 1, pattern.length())).toString();
                    stringcharacteriterator.next();
                    if(!flag)
                        break;
                }
                // Replaces the '$' in the stored pattern with the default locale's currency
                // symbol, so the display shows the symbol literally.
                pattern = (new StringBuffer()).append(pattern.substring(0, stringcharacteriterator.getIndex())).append(Currency.getInstance(Locale.getDefault()).getSymbol()).append(pattern.substring(stringcharacteriterator.getIndex() + 1, pattern.length())).toString();
                break;

            default:
                break;
            }
            stringcharacteriterator.next();
            if(flag)
                break;
        }
        label1: {
            // A mask without digit positions gets a fixed regex from the table. Otherwise the
            // regex is assembled from table fragments, with integerDigits and totalDigits spliced
            // in, and gets an optional sign prefix when the mask contains '+'.
            if (digitCount == 0) {
                regex = decodedStrings[5];
                if (!flag) {
                  break label1;
                }
            }
            label2: {
                if (hasPlusSign) {
                    regex = decodedStrings[7];
                    regex = new StringBuffer().append(regex).append(decodedStrings[2]).append(integerDigits)
                          .append("").toString();
                    if (!flag) {
                        break label2;
                    }
                }
                regex = new StringBuffer().append(decodedStrings[2]).append(integerDigits).append("").toString();
            }
            if(hasDecimal){
                regex = (new StringBuffer()).append(regex).append(decodedStrings[1]).toString();
                regex = (new StringBuffer()).append(regex).append(decodedStrings[6]).append(totalDigits).append(decodedStrings[0]).toString();
                if(!flag)
                    break label1;
            }
            regex = (new StringBuffer()).append(regex).append(decodedStrings[4]).toString();
        }

        decimalPattern = "";
        if(hasDecimal)
            decimalPattern = (new StringBuffer()).append(decimalPattern).append(decodedStrings[3]).toString();
        // The decimal sub-pattern is applied only when the mask has a ','. A grouping size of 0
        // keeps DecimalFormat from inserting grouping separators.
        decimalFormat.applyPattern(decimalPattern);
        decimalFormat.setGroupingSize(0);
        // DecimalFormat drops high-order digits beyond this count: with 3 integer positions, 12345
        // formats as "345". A minimum of 1 keeps a leading "0" for values below 1.
        decimalFormat.setMaximumIntegerDigits(integerDigits);
        decimalFormat.setMinimumIntegerDigits(1);
        if(hasDecimal){
            decimalFormat.setMinimumFractionDigits(totalDigits - fractionDigits);
            decimalFormat.setMaximumFractionDigits(totalDigits);
        }
    }

    @Override
    public String formatText(TextComponent textcontrol, String s, int i, int j){
        suppressPrefix = false;
        String s1;
        try{
            s1 = (new StringBuffer()).append(textcontrol.getTexteAffiche().substring(0, i)).append(s).append(textcontrol.getTexteAffiche().substring(i + j, textcontrol.getTexteAffiche().length())).toString();
        }
        catch(StringIndexOutOfBoundsException stringindexoutofboundsexception){
            return s;
        }
        // Returning "" drops the keystroke, and valid=false is reported through isActive.
        if(!s1.matches(regex)){
            valid = false;
            if(selectOnInvalid)
                textcontrol.selectionnerTout();
            return "";
        }
        valid = true;
        // The value is normalized to a '.' decimal point before storage. In percent mode "50"
        // becomes "0.5".
        String s2 = s1.replace(',', '.');
        if(percent)
            s2 = String.valueOf(ValueConverter.parseDouble(s2) / 100D);
        if(monetary){
            // The value is written to the control given at construction, not to the textcontrol
            // argument.
            textControl.modifValeurInterne((new WDMonetaire(s2)).getString());
            if(FilterContext.flag)
                textControl.modifValeurInterne(s2);
        } else{
            textControl.modifValeurInterne(s2);
        }
        autoAdvanceIfFull(s2);
        // Returning s lets the caller insert the accepted keystroke as typed.
        return s;
    }

    @Override
    public String formatTextWithOptions(TextComponent textcontrol, String s, int i, int j, boolean flag, boolean flag1){
        if(i < 0)
            return s;
        suppressPrefix = flag1;
        s = filterPrefix(s, flag);
        String s1;
        try{
            s1 = (new StringBuffer()).append(textcontrol.getTexteAffiche().substring(0, i)).append(s).append(textcontrol.getTexteAffiche().substring(i + j, textcontrol.getTexteAffiche().length())).toString();
        }
        catch(StringIndexOutOfBoundsException stringindexoutofboundsexception){
            return s;
        }
        if(!s1.matches(regex)){
            valid = false;
            if(selectOnInvalid)
                textcontrol.selectionnerTout();
            return "";
        }
        valid = true;
        String s2 = s1.replace(',', '.');
        if(percent)
            s2 = String.valueOf(ValueConverter.parseDouble(s2) / 100D);
        if(monetary){
            textControl.modifValeurInterne((new WDMonetaire(s2)).getString());
            if(FilterContext.flag)
                textControl.modifValeurInterne(s2);
        } else{
            textControl.modifValeurInterne(s2);
        }
        autoAdvanceIfFull(s2);
        return s;
    }

    @Override
    public String formatDisplay(String s){
        boolean flag = FilterContext.flag;

        s = s.replace(',', '.');
        if(!selectOnInvalid)

        {
            double d1 = ValueConverter.parseDouble(s);
            String s1 = decimalFormat.format(d1);
            StringBuffer stringbuffer = new StringBuffer("");
            String s2 = "";

            // The sign is removed from the formatted text. s2 stays empty, so '+' positions insert
            // nothing.
            if(d1 < 0.0D){
                s2 = "";
                s1 = s1.substring(1, s1.length());
            }
            int i = 0;
            int l = 0;

            if(hasDecimal){
                i = pattern.indexOf(',') - 1;
                l = s1.indexOf(decimalSeparator) - 1;
                // indexOf returns -1 when the formatted value has no separator, which makes l -2.
                // The integer walk then starts from the last formatted character.
                if(l < -1){
                    l = s1.length() - 1;
                    if(flag){
                        i = pattern.length() - 1;
                        l = s1.length() - 1;
                    }
                }
            } else{
                i = pattern.length() - 1;
                l = s1.length() - 1;
            }
            boolean flag1 = false;
            if(l < 0)
                flag1 = true;
            // Integer part: walk the mask and the formatted value from right to left
            while(i >= 0) {
                char c = pattern.charAt(i);
                char c1 = '\0';
                if(!flag1)
                    c1 = s1.charAt(l);
                if(!flag1 && c1 == '-') {
                    l--;
                }
                switch(c){
                // A '9' position copies the next digit and is left empty once the digits are
                // exhausted. A '0' position instead pads with '0' when no digit remains.
                case '9':
                    if(flag1)
                        break;
                    stringbuffer.insert(0, c1);
                    l--;
                    if(!flag)
                        break;

                case '0':
                    if(!flag1){
                        stringbuffer.insert(0, c1);
                        l--;
                        if(!flag)
                            break;
                    }
                    stringbuffer.insert(0, '0');
                    if(!flag)
                        break;

                case '+':
                    stringbuffer.insert(0, s2);
                    if(!flag)
                        break;

                // A separator inside the digit area is dropped once the digits are exhausted. A
                // separator left of the first digit position always becomes a no-break space.
                case ' ':
                case '.':
                    if(i >= firstDigitIndex && flag1)
                        break;
                    stringbuffer.insert(0, BLANK_RESERVED);
                    if(!flag)
                        break;

                default:
                    stringbuffer.insert(0, c);
                }
                // Marks the formatted digits as exhausted, so the remaining mask positions take
                // their padding branches.
                if(!flag1 && l < 0){
                    flag1 = true;
                    l = 0;
                }
                i--;
                if(flag)
                    break;
            }
            if(hasDecimal){
                int j = pattern.indexOf(',') + 1;
                int i1 = s1.indexOf(decimalSeparator) + 1;
                // The separator is appended only when the formatted value has one. A whole value
                // with a minimum of 0 fraction digits therefore shows no decimal part.
                if(i1 == 0){
                    i1 = s1.length();
                    if(flag)
                        stringbuffer.append(decimalSeparator);
                } else{
                    stringbuffer.append(decimalSeparator);
                }

                boolean flag2 = false;
                if(i1 >= s1.length())
                    flag2 = true;
                // Fraction part: walk the mask and the formatted value from left to right
                do{
                    if(j >= pattern.length())
                        break;
                    char c2 = pattern.charAt(j);
                    char c3 = '\0';
                    if(!flag2)
                        c3 = s1.charAt(i1);
                    switch(c2){
                    case '0': 
                    case '9': 
                       if(flag2)
                           break;
                       stringbuffer.append(c3);
                       i1++;
                       if(!flag)
                           break;

                    case '+':  
                       stringbuffer.append(s2);
                       if(!flag)
                         break;

                    // Inside the fraction, a blank or '.' becomes a no-break space while digits
                    // remain, and a plain space after they run out.
                    case '.': 
                    case ' ': 
                       if(!flag2){
                           stringbuffer.append(BLANK_RESERVED);
                           if(!flag)
                               break;
                       }
                       stringbuffer.append(' ');
                       if(!flag)
                           break;

                    default: 
                       stringbuffer.append(c2);
                       break;
                    }
                    if(!flag2 && i1 >= s1.length()){
                        flag2 = true;
                        i1 = 0;
                    }
                    j++;
                } while(!flag);
            }
            return stringbuffer.toString();
        }
        // In select-all mode the mask is skipped, and the control's current string is formatted by
        // StringUtil.formatNumberCode.
        return StringUtil.formatNumberCode(ValueConverter.parseDouble(((ChampBase)textControl).getString()), 5182);
    }

    @Override
    public String formatStoredValue(String s){
        boolean flag = FilterContext.flag;
        double d = ValueConverter.parseDouble(s);
        label0: {
            if(monetary){
                textControl.modifValeurInterne((new WDMonetaire(s)).getString());
                if (!flag)
                   break label0;
            }
            if(d - (int)d == 0.0D){
               textControl.modifValeurInterne(new WDEntier(d).getString());
               if (!flag)
                  break label0;
            }
            textControl.modifValeurInterne(new WDReel(d).getString());
        }
        // Percent masks show the stored fraction scaled up: 0.25 is displayed as 25.
        if(percent)
            d *= 100D;
        int i = integerDigits;
        // A negative value under a '+' mask gets one extra position for its '-'.
        if(hasPlusSign && d < 0.0D)
            i++;
        // Example: with integerDigits 3, the value 1234.5 has the integer text "1234", whose 4
        // characters exceed 3, so "+++" is returned instead of a truncated number.
        if((new Long((long)d)).toString().length() > i){
            StringBuffer stringbuffer = new StringBuffer("");
            for(int j = 0; j < integerDigits; j++){
                stringbuffer.append('+');
                if(flag)
                    break;
            }
            return stringbuffer.toString();
        } else{
            return formatDisplay((new StringBuffer()).append("").append(d).toString());
        }
    }

    @Override
    public String parseDisplay(String s){
        boolean flag = FilterContext.flag;
        if(selectOnInvalid)
            return s;
        if(s.equals(""))
            return decimalFormat.format(0.0D);
        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;
        StringBuffer stringbuffer = new StringBuffer("");
        for(StringCharacterIterator stringcharacteriterator = new StringCharacterIterator(s); stringcharacteriterator.getIndex() < stringcharacteriterator.getEndIndex();) {
            char c = stringcharacteriterator.current();
            label0: {
                if(Character.isDigit(c)){
                    stringbuffer.append(c);
                    if(!flag)
                        break label0;
                }
                if(c == decimalSeparator && !flag2){
                    stringbuffer.append('.');
                    flag2 = true;
                    flag3 = true;
                    if(!flag)
                        break label0;
                }
                if(c == '-' && !flag1){
                    stringbuffer.append('-');
                    flag1 = true;
                }
            }
            stringcharacteriterator.next();
            if(flag)
                break;
        }

        try{
           String s1;
    
           // Text with a separator is parsed as a double, and other text as a long. A parse
           // failure, such as from an empty buffer or a '-' after the digits, returns the input
           // unchanged.
           if(flag3){
              double d = Double.parseDouble(stringbuffer.toString());
              s1 = decimalFormat.format(d);
              if (!flag) {
                 return s1;
              }
           }
           long l = Long.parseLong(stringbuffer.toString());
           s1 = decimalFormat.format(l);
           return s1;
        }
        catch(Exception exception){
            return s;
        }
    }

    @Override
    public boolean hasDecimals(){
        // Percent masks count as having decimals because the stored value is the typed value
        // divided by 100.
        return hasDecimal || percent;
    }

    @Override
    public boolean isActive(){
        return valid;
    }

    public final int getCount(){
        return 0;
    }

    public final int getIndex(){
        return 0;
    }

    /**
     * Unless the boolean argument or suppressPrefix is set, an edit starting with one of these
     * characters is replaced by "" and the keystroke is dropped.
     */
    private String filterPrefix(String s, boolean flag){
        if(!flag && !suppressPrefix && s.length() > 0)
            switch(s.charAt(0)){
            case '-':
                if(hasPlusSign)
                    return "";
                // fall through

            case '&':
            case '\'':
            case '(':
            case '_':
            case '\u00e0':
            case '\u00e7':
            case '\u00e8':
            case '\u00e9':
               return "";

            case '"':
                return "";
            }
        return s;
    }

    public final boolean isPlusSignSet(){
        return hasPlusSign;
    }

    public final boolean hasDecimalPart(){
        return hasDecimal;
    }

    /**
     * Moves focus onward once the value is full. It counts digits before and after the first '.'
     * or ','. Example: with mask "99,99" (digitCount 4, totalDigits 2), "1.25" gives 1+2=3 digits,
     * fewer than 4, but the 2 fraction digits fill the fraction, so focus is transferred.
     */
    private void autoAdvanceIfFull(String s){
        boolean flag = FilterContext.flag;
        if(!textControl.isFinSaisieAutomatique())
            return;
        int i = 0;
        int j = 0;
        boolean flag1 = false;
        int k = s.length();
        int l = 0;
        while(l < k){
            char c = s.charAt(l);
            label0: {
                if(Character.isDigit(c)){
                    if(flag1){
                        j++;
                        if(!flag)
                            break label0;
                    }
                    i++;
                    if(!flag)
                        break label0;
                }
                if(c == '.' || c == ',')
                    flag1 = true;
            }
            l++;
            if(flag)
                break;
        }
        if(i + j < digitCount && (!hasDecimal || j < totalDigits))
            return;
        ((ChampBase)textControl).transfererFocus();
    }

    /**
     * A one-character input has that character XORed with the same key decodeString uses for its
     * fifth position.
     */
    private static char[] decodeChars(String s1){
        char ac[] = s1.toCharArray();
        if(ac.length < 2){
            int _tmp = ac[0];
            ac[0] = (char)(_tmp ^ 19);
        }
        return ac;
    }

    /**
     * Builds each table string at class initialization by XORing every character with one of five
     * keys, chosen by its position modulo 5, and interning the result.
     */
    private static String decodeString(char ac[]){
        int i = ac.length;
        for(int j = 0; i > j; j++){
            char c = ac[j];
            int k;
            switch(j % 5){
            case 0:
                k = 117;
                break;

            case 1:
                k = 127;
                break;

            case 2:
                k = 40;
                break;

            case 3:
                k = 3;
                break;

            default:
                k = 19;
                break;
            }
            ac[j] = (char)(c ^ k);
        }
        return (new String(ac)).intern();
    }
}
