/*
 * Spells a numeric amount out in words, in French or English, optionally followed by a currency
 * name and a sub-unit name. amountToWords splits the value into a whole part and a two-digit
 * rounded fraction, and spells each with numberToWords. numberToWords walks the number in groups
 * of three digits from the highest power of a thousand down, handing each group to appendGroup.
 * appendGroup picks the English, French or French-variant group speller and appends the scale word
 * after it. All word tables are built once in the static initializer by passing literals through
 * prepare and decode.
 */
package fr.pcsoft.wdjava.numbers;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.support.LocaleMapper;
import fr.pcsoft.wdjava.core.support.StringComparator;

import java.math.BigDecimal;
import java.util.Locale;

public final class CurrencyWords {
    /**
     * Scale words indexed by exponent/3-1 (thousands at 0, millions at 1); appendGroup also uses
     * entry 0 alone for a French lone thousand.
     */
    private static final String[] FRENCH_SCALES;
    private static final String[] ENGLISH_SCALES;
    /**
     * Words for 1 to 19 indexed by value-1, also used for the hundreds multiplier.
     */
    private static final String[] FRENCH_UNITS;
    private static final String[] ENGLISH_UNITS;
    /**
     * Indexed by tens-2 for tens digits 2 to 8 only, because the French speller folds 7 onto 6 and
     * 9 onto 8.
     */
    private static final String[] FRENCH_TENS;
    /**
     * Indexed by tens-2 for every tens digit from 2 to 9, with no folding.
     */
    private static final String[] FRENCH_VARIANT_TENS;
    private static final String[] ENGLISH_TENS;
    private static final String FRENCH_HUNDRED;
    private static final String ENGLISH_HUNDRED;
    private static final String FRENCH_ZERO;
    private static final String ENGLISH_ZERO;
    private static final String FRENCH_MINUS;
    private static final String ENGLISH_MINUS;
    private static final String FRENCH_DECIMAL_SEPARATOR;
    private static final String ENGLISH_DECIMAL_SEPARATOR;
    private static final String FRENCH_AND;
    private static final String ENGLISH_AND;
    /**
     * Shared fragments read only by index: the plural marker, joiners, a language code and a
     * repeated unit word.
     */
    private static final String[] PARTS;

    static {
        String[] parts = new String[7];
        ENGLISH_HUNDRED = decode(prepare(""));
        FRENCH_ZERO = decode(prepare(""));
        FRENCH_AND = decode(prepare(""));
        FRENCH_MINUS = decode(prepare(""));
        ENGLISH_AND = decode(prepare(""));
        ENGLISH_MINUS = decode(prepare(""));
        ENGLISH_DECIMAL_SEPARATOR = decode(prepare(""));
        FRENCH_DECIMAL_SEPARATOR = decode(prepare(""));
        ENGLISH_ZERO = decode(prepare(""));
        FRENCH_HUNDRED = decode(prepare(""));
        parts[0] = decode(prepare(""));
        parts[1] = decode(prepare(""));
        parts[2] = decode(prepare(""));
        parts[3] = decode(prepare(""));
        parts[4] = decode(prepare(""));
        parts[5] = decode(prepare(""));
        parts[6] = decode(prepare(""));
        // PARTS must be filled before FRENCH_UNITS below, which reads PARTS[4] while being built.
        PARTS = parts;
        FRENCH_SCALES = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare(""))};
        ENGLISH_SCALES = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare(""))};
        // The entry for 3 (index 2) reuses PARTS[4] instead of decoding its own literal.
        FRENCH_UNITS = new String[]{decode(prepare("")), decode(prepare("")), PARTS[4], decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare(""))};
        ENGLISH_UNITS = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare(""))};
        FRENCH_TENS = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare(""))};
        FRENCH_VARIANT_TENS = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare(""))};
        ENGLISH_TENS = new String[]{decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))};
    }

    /**
     * Expects a non-null obj; a non-empty currency is read at charAt(0), and the currency and
     * subunit names may carry the plural marker handled by applyPlural.
     */
    public static final String amountToWords(WDObjet obj, String currency, String subunit) {
        StringBuilder sb = new StringBuilder();
        boolean hasCurrency = !StringComparator.isEmpty(currency);
        BigDecimal iComma = BigDecimal.valueOf(obj.getDouble());
        // Takes the fraction in hundredths, rounded half up by adding 0.5 before flooring, and
        // drops its sign; e.g. -3.25 gives -25+0.5 = -24.5, floored to -25, so 25.
        int iDecimals = (int)Math.abs(Math.floor(iComma.remainder(BigDecimal.ONE).doubleValue()*100.0D+0.5));
        // longValue truncates toward zero, so -3.25 keeps -3 as its whole part.
        long iInt = iComma.longValue();
        // A fraction that rounds to 100 hundredths carries into the whole part; e.g. 12.996 gives
        // 99.6+0.5, floored to 100, so 13 with no decimals.
        if(iDecimals ==100){
            iInt++;
            iDecimals = 0;
        }
        // Only a mapped language id of 12 selects the French tables; any other language falls back
        // to English.
        boolean french = LocaleMapper.toLanguageId(Application.getInstance().getCurrentLanguage()) == 12;
        sb.append(numberToWords(iInt, french));
        // Singular for 1, 0 and -1; plural from a magnitude of 2 up.
        boolean plural = iInt>=2L || iInt<=-2L;
        if(hasCurrency) {
            appendSpace(sb);
            if(french) {
                // A nonzero French amount that is an exact multiple of a million, such as 2000000,
                // gets a joiner before the currency, chosen by whether the currency starts with a
                // vowel.
                boolean wholeMillions = iInt %1000000L==0L && iInt!=0L;
                boolean vowel = isVowel(currency.charAt(0));
                if(wholeMillions && vowel) sb.append(PARTS[2]);
                else if(wholeMillions) sb.append(PARTS[1]);
            }
            sb.append(applyPlural(currency, plural));
        }

        if(iDecimals ==0) return sb.toString();

        // Without a currency the fraction is introduced by a separator word; with one, only a
        // sub-unit adds the "and" word below.
        if(!hasCurrency) {
            appendSpace(sb);
            sb.append(french?FRENCH_DECIMAL_SEPARATOR:ENGLISH_DECIMAL_SEPARATOR);
        }

        String decimalWords = numberToWords(iDecimals, french);
        if(StringComparator.isEmpty(decimalWords)) return sb.toString();

        if(!StringComparator.isEmpty(subunit)){
            appendSpace(sb);
            sb.append(french?FRENCH_AND:ENGLISH_AND);
        }

        appendSpace(sb);
        sb.append(decimalWords);
        if(!StringComparator.isEmpty(subunit)) {
            appendSpace(sb);
            // The sub-unit is plural from 2 hundredths up.
            sb.append(applyPlural(subunit, iDecimals >=2));
        }

        return sb.toString();
    }

    /**
     * Spells one group from 1 to 999; a lone 1 in the thousands group yields nothing, so only the
     * scale word is written.
     */
    private static String frenchGroupToWords(long value, int exponent) {
        if(exponent ==3 && value ==1L) return "";
        StringBuilder sb = new StringBuilder();
        boolean pluralEnding = false;
        boolean hasTens = false;
        boolean ninety = false;
        if(value >=100L){
            int hundreds = (int)(value/100L);
            // A multiplier of 1 is not spoken before the hundred word; a higher one marks a
            // possible plural ending, kept only if nothing follows.
            if(hundreds !=1) {
                sb.append(FRENCH_UNITS[hundreds -1]);
                pluralEnding = true;
            }
            appendSpace(sb);
            sb.append(FRENCH_HUNDRED);
            value-=(long)(hundreds*100);
        }
        if(value>=20L) {
            int tens = (int)(value/10L);
            pluralEnding = false;
            hasTens = true;
            ninety = false;
            // seventies and nineties are built on sixty and eighty followed by ten to nineteen
            if(tens ==8) pluralEnding = true;
            else if(tens ==9) {
                tens = 8;
                ninety = true;
            } else if(tens ==7) tens = 6;

            appendSpace(sb);
            sb.append(FRENCH_TENS[tens -2]);
            value-=(long)(tens*10);
        }
        if(value>0L) {
            if(hasTens){
                // After tens, a trailing 1 or 11 is joined with PARTS[5], except in the nineties;
                // e.g. 21 and 71 use it, 91 does not.
                if(value !=1L && value !=11L || ninety) sb.append("");
                else sb.append(PARTS[5]);
            }else appendSpace(sb);
            sb.append(FRENCH_UNITS[(int)(value -1L)]);
            pluralEnding = false;
        }
        if(pluralEnding) sb.append("");
        return sb.toString();
    }

    /**
     * leading is true when nothing but a minus word precedes, which decides whether the lowest
     * group gets a PARTS[6] joiner.
     */
    private static String englishGroupToWords(long value, int exponent, boolean leading) {
        boolean hasTens = false;
        StringBuilder sb = new StringBuilder();
        if(value >=100L){
            int hundreds = (int)value/100;
            sb.append(ENGLISH_UNITS[hundreds -1]);
            sb.append(" ");
            sb.append(ENGLISH_HUNDRED);
            value-=(long)(hundreds*100);
        }
        // Only the units group (exponent 0) gets the joiner, and only when hundreds or earlier
        // groups were already written; e.g. in 1005 it sits before five.
        if((sb.length()>0 || !leading) && value >0L && exponent ==0) sb.append(PARTS[6]);

        if(value>=20L) {
            int tens = (int)(value/10L);
            hasTens = true;
            sb.append(" ");
            sb.append(ENGLISH_TENS[tens -2]);
            value-=(long)(tens*10);
        }

        if(value>0L) {
            if(hasTens) sb.append("");
            else sb.append(" ");
            sb.append(ENGLISH_UNITS[(int)(value -1L)]);
        }

        return sb.toString();
    }

    /**
     * Used instead of frenchGroupToWords when the default locale's language equals PARTS[3]; each
     * tens digit has its own word, and a trailing 1 after tens is joined with the "and" word.
     */
    private static String frenchVariantGroupToWords(long value, int exponent) {
        if(exponent ==3 && value ==1L) return "";
        StringBuilder sb = new StringBuilder();
        boolean pluralEnding = false;
        boolean hasTens = false;
        if(value >=100L){
            int hundreds = (int)value/100;
            if(hundreds !=1) {
                sb.append(FRENCH_UNITS[hundreds -1]);
                pluralEnding = true;
            }
            appendSpace(sb);
            sb.append(FRENCH_HUNDRED);
            value-=(long)(hundreds*100);
        }
        if(value>=20L) {
            int tens = (int)(value/10L);
            pluralEnding = false;
            hasTens = true;
            if(tens ==8) pluralEnding = true;
            appendSpace(sb);
            sb.append(FRENCH_VARIANT_TENS[tens -2]);
            value-=(long)(tens*10);
        }
        if(value>0L) {
            if(hasTens){
                if(value ==1L) sb.append(' ').append(FRENCH_AND).append(' ');
                else sb.append("");
            }else appendSpace(sb);
            sb.append(FRENCH_UNITS[(int)(value -1L)]);
            pluralEnding = false;
        }
        if(pluralEnding) sb.append("");
        return sb.toString();
    }

    /**
     * Long.MIN_VALUE is not handled by the negation below.
     */
    private static String numberToWords(long value, boolean french) {
        if(value ==0L) return french?FRENCH_ZERO:ENGLISH_ZERO;
        StringBuilder sb = new StringBuilder();
        if(value <0L) {
            sb.append(french?FRENCH_MINUS:ENGLISH_MINUS);
            value *= -1L;
        }

        // E.g. 1234567 gives floorLog10 6, exponent 6 and divisor 1000000, then groups 1, 234 and
        // 567.
        long digits = floorLog10(value);
        int exponent = (int)(digits /3L*3L);
        long divisor = 1L;
        for(int i = 0; i <exponent; i++) {
            divisor *= 10L;
        }

        // emit one group of three digits at a time, from the highest power of a thousand down
        do {
            long group = value /divisor;
            appendGroup(sb, group, exponent, french);
            value-=group *divisor;
            exponent -=3;
            divisor /=1000L;
        } while(exponent >=0 && value !=0L);
        return sb.toString();
    }

    /**
     * Returns the name unchanged when it lacks the PARTS[0] marker; otherwise drops the three
     * characters starting at the marker and appends the plural ending when plural is true.
     */
    private static String applyPlural(String name, boolean plural) {
        int index = name.indexOf(PARTS[0]);
        if(index <0) return name;
        StringBuilder sb = new StringBuilder(name.substring(0, index));
        if(plural) sb.append("");
        sb.append(name.substring(index + 3));
        return sb.toString();
    }

    /**
     * Adds a separator only between words, never at the start.
     */
    private static void appendSpace(StringBuilder s) {
        if(s.length()>0) s.append(' ');
    }

    private static void appendGroup(StringBuilder builder, long value, int exponent, boolean french) {
        // Zero groups are skipped whole, e.g. the thousands group of 1000005.
        if(value ==0L) return;
        if(french && value ==1L && exponent ==3){
            appendSpace(builder);
            builder.append(FRENCH_SCALES[0]);
            return;
        }

        String s;
        if(french) {
            if(Locale.getDefault().getLanguage().equalsIgnoreCase(PARTS[3])) s = frenchVariantGroupToWords(value, exponent);
            else s = frenchGroupToWords(value, exponent);
        }else {
            // leading is true when the builder is empty or holds only a minus word of either
            // language.
            s = englishGroupToWords(value, exponent, builder.length()==0 || builder.toString().equals(ENGLISH_MINUS) || builder.toString().equals(FRENCH_MINUS));
        }
        if(french) {
            appendSpace(builder);
            builder.append(s);
            // For the thousands group, the last character may be removed unless the text ends with
            // PARTS[4].
            if(exponent ==3 && builder.toString().endsWith("") && !builder.toString().endsWith(PARTS[4])) builder.deleteCharAt(builder.length() -1);
            if(exponent >=3) {
                appendSpace(builder);
                // Scales above a thousand take a plural ending when the group value exceeds 1.
                builder.append(FRENCH_SCALES[exponent /3 -1]);
                if(value >1L && exponent >3) builder.append("");
            }
        }else {
            appendSpace(builder);
            builder.append(s);
            if(exponent >0){
                appendSpace(builder);
                builder.append(ENGLISH_SCALES[exponent /3 -1]);
            }
        }
    }

    /**
     * Counts divisions by 10 until the value drops below 10: 0 for 1 to 9, 6 for 1234567; assumes
     * a positive value.
     */
    private static long floorLog10(long value){
        long log = 0;
        long log10 = value;

        while(log10 >=10) {
            log10/=10;
            log++;
        }

        return log;
    }

    /**
     * Only unaccented ASCII a, e, i, o and u count; y and accented letters do not.
     */
    private static boolean isVowel(char c) {
        return c=='a' || c=='A' || c=='e' || c=='E' || c=='i' || c=='I' || c=='o' || c=='O' || c=='u' || c=='U';
    }

    /**
     * A one-character input gets an extra XOR with 13 on that character before decode; empty and
     * longer inputs pass unchanged.
     */
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if( chars.length<2 && chars.length>0 ) {
            chars[0] ^= 13;
        }
        return chars;
    }

    // strings are stored masked with a rolling five-value XOR key
    private static String decode(char[] chars) {
        int length = chars.length;
        for(int i = 0; i < length; i++) {
            int key;
            // The key cycles 59, 8, 30, 115, 13 by position; XOR is its own inverse, so the same
            // sequence applied twice restores the input.
            switch(i%5) {
                case 0:
                    key = 59;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 30;
                    break;
                case 3:
                    key = 115;
                    break;
                default:
                    key = 13;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        // intern returns the pooled instance, so equal words share one String object.
        return new String(chars).intern();
    }
}
