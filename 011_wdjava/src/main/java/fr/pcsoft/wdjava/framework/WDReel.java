/*
 * Holds a floating-point number as a double and implements the runtime's conversions, arithmetic
 * and comparison operators for it. Arithmetic with reals, integers and booleans stays in double
 * and returns a new WDReel. A monetary operand switches the result to WDMonetaire, and text-like
 * operands to WDChaine concatenation. Text output comes from formatWithPrecision, which sizes the
 * decimals against a 15-character precision using an English-locale NumberFormat. Unsupported
 * operand types are reported through WDAPIJava.reportError, using keys from the static strings
 * table that prepare and decode fill once at class load; the operator then returns null or false.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class WDReel
    extends WDObjetBase
    implements IWDDecimal
{
    /**
     * Package-visible, so other classes in this package can read or write it without going through
     * the setters.
     */
    double value;
    /**
     * Filled once during class initialization. Methods pick message keys and operator labels by
     * fixed index, so the order of entries matters.
     */
    private static String[] strings = {decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare(""))};

    public WDReel()
    {
        this.value = 0.0D;
    }

    public WDReel(double d)
    {
        this.value = d;
    }
    
    public WDReel(int i)
    {
        // Every int converts to double exactly.
        this.value = i;
    }
    
    public WDReel(long l)
    {
        // longs above 2^53 in magnitude lose low-order digits here: 9007199254740993 becomes
        // 9007199254740992.0.
        this.value = l;
    }

    public WDReel(String s)
    {
        super(new WDChaine(s));
    }

    public WDReel(boolean b)
    {
        super(new WDBooleen(b));
    }

    public WDReel(WDObjet val)
    {
        super(val);
    }

    public void setValeur(double d)
    {
        this.value = d;
    }

    public void setValeur(int i)
    {
        this.value = i;
    }

    public void setValeur(WDObjet val)
    {
        // The operand is unwrapped and converted to double, so a monetary operand loses any digits
        // beyond double precision.
        this.value = val.getValeur().getDouble();
    }

    public String getNomType()
    {
        return WDMSG.getMessage(strings[1]);
    }

    public int getTypeVar()
    {
        // Fixed type code; WDMonetaire returns 10 instead.
        return 12;
    }

    public boolean isReel()
    {
        return true;
    }

    public boolean isNumerique()
    {
        return true;
    }

    public boolean isDecimal()
    {
        return true;
    }

    public boolean isNull()
    {
        // Null here means numerically equal to integer zero.
        return opEgal(0);
    }

    public boolean isNotNull()
    {
        return opDiff(0);
    }

    public String getString()
    {
        // Text is always produced by formatWithPrecision with a budget of 15.
        return formatWithPrecision(this.value, 15);
    }

    public int getInt()
    {
        // This is a narrowing conversion. It truncates toward zero, maps NaN to 0 and clamps
        // out-of-range values: 2.9 gives 2, and 1e12 gives 2147483647.
        return new Double(this.value).intValue();
    }

    public long getLong()
    {
        // Same truncation and clamping, but into the long range.
        return new Double(this.value).longValue();
    }

    public double getDouble()
    {
        return this.value;
    }

    public boolean getBoolean()
    {
        // Because getInt truncates, values strictly between -1 and 1 are false: 0.9 gives false,
        // and NaN also gives false.
        try
        {
            return getInt() != 0;
        }
        catch(Exception e)
        {
        }
        return false;
    }

    public String getDate()
    {
        // A real has no date form. The method reports a conversion error built from WDMSG keys and
        // returns null; getHeure and getDateHeure do the same for their target types.
        WDAPIJava.reportError(WDMSG.formatMessage(strings[4], WDMSG.getMessage(strings[1]), WDMSG.getMessage(strings[9])));
        return null;
    }

    public String getHeure()
    {
        WDAPIJava.reportError(WDMSG.formatMessage(strings[4], WDMSG.getMessage(strings[1]), WDMSG.getMessage(strings[11])));
        return null;
    }

    public String getDateHeure()
    {
        WDAPIJava.reportError(WDMSG.formatMessage(strings[4], WDMSG.getMessage(strings[1]), WDMSG.getMessage(strings[3])));
        return null;
    }

    public BigDecimal getMonetaire()
    {
        // No rounding is applied: 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625, and receivers such as
        // WDMonetaire apply their own scale. A NaN or infinite value makes the constructor throw
        // NumberFormatException.
        return new BigDecimal(this.value);
    }

    public WDObjetBase opPlus(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Numeric operands add in double with binary rounding, so 0.1 + 0.2 gives
        // 0.30000000000000004 before formatting. With a monetary operand, this real enters through
        // its getString text, and WDMonetaire rounds the sum to six places. Text, date and time
        // operands turn + into concatenation of both texts.
        if ((valeur.isReel()) || (valeur.isEntier()) || (valeur.isBooleen()))
            return new WDReel(getDouble() + valeur.getDouble());
        else if (valeur.isMonetaire())
            return new WDMonetaire(valeur.getMonetaire().add(new BigDecimal(getString())));
        else if ((valeur.isChaine()) || (valeur.isDate()) || (valeur.isHeure()) || (valeur.isHeure()))
            return new WDChaine(getString() + valeur.getString());
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    public WDObjetBase opMoins(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // With money the operand order is kept: this real's text value minus the money, rounded to
        // six places by WDMonetaire.
        if ((valeur.isReel()) || (valeur.isEntier()) || (valeur.isBooleen()))
            return new WDReel(getDouble() - valeur.getDouble());
        else if (valeur.isMonetaire())
            return new WDMonetaire(new BigDecimal(getString()).subtract(valeur.getMonetaire()));
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    public WDObjetBase opMult(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Numeric products stay in double; a monetary operand gives a WDMonetaire built from this
        // real's text times the money.
        if ((valeur.isReel()) || (valeur.isEntier()) || (valeur.isBooleen()))
            return new WDReel(getDouble() * valeur.getDouble());
        else if (valeur.isMonetaire())
            return new WDMonetaire(new BigDecimal(getString()).multiply(valeur.getMonetaire()));
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    public WDObjetBase opDiv(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Integer and boolean divisors are tested after truncation with getInt, while real and
        // monetary divisors are tested on their exact double value. So a real or monetary divisor
        // of 0.5 is accepted, but this branch never sees it.
        if ((valeur.isEntier()) || (valeur.isBooleen()))
        {
            if (valeur.getInt() == 0)
            {
                WDAPIJava.reportError(WDMSG.getErrorMessage(strings[7]));
                return null;
            }
            // Double division, for example 1.0 / 4 gives 0.25.
            return new WDReel(getDouble() / valeur.getDouble());
        } else if (valeur.isReel())
        {
            if (valeur.getDouble() == 0.0D)
            {
                WDAPIJava.reportError(WDMSG.getErrorMessage(strings[7]));
                return null;
            }
            return new WDReel(getDouble() / valeur.getDouble());
        } else if (valeur.isMonetaire())
        {
            if (valeur.getDouble() == 0.0D)
            {
                WDAPIJava.reportError(WDMSG.getErrorMessage(strings[7]));
                return null;
            }
            // The quotient is computed in double and then converted: 1.0 / 3 gives
            // 0.3333333333333333, which WDMonetaire rounds to 0.333333.
            return new WDMonetaire(this.value / valeur.getDouble());
        }
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    public boolean opSup(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Against text, the comparison runs on strings character by character, so 10 sorts before
        // 9.
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) > 0;
        // Compares the sign of the difference, with money first converted to double. If either
        // side is NaN, the difference is NaN and opSup, opSupEgal, opInf and opInfEgal all return
        // false.
        if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()) || (valeur.isMonetaire()))
            return (getDouble() - valeur.getDouble() > 0.0D);
        else
            WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        // Reached after an unsupported type has been reported, so the caller gets false together
        // with the error.
        return false;
    }

    public boolean opSupEgal(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) >= 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()) || (valeur.isMonetaire()))
            return (getDouble() - valeur.getDouble() >= 0.0D);
        else
            WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], strings[8], WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opInf(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) < 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()) || (valeur.isMonetaire()))
            return (getDouble() - valeur.getDouble() < 0.0D);
        else
            WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opInfEgal(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) <= 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()) || (valeur.isMonetaire()))
            return (getDouble() - valeur.getDouble() <= 0.0D);
        else
            WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], strings[2], WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opEgal(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Every numeric type, including money, is compared as doubles through WDComparator; opDiff
        // negates the same call.
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) == 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()) || (valeur.isMonetaire()))
            return WDComparator.compare(getDouble(), valeur.getDouble());
        else
            WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opDiff(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) != 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()) || (valeur.isMonetaire()))
            return !WDComparator.compare(getDouble(), valeur.getDouble());
        else
            WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], strings[10], WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public WDObjetBase opInc()
    {
        // Changes this instance in place and returns it, whereas opMoinsUnaire returns a new
        // WDReel.
        this.value += 1.0D;
        return this;
    }

    public WDObjetBase opDec()
    {
        this.value -= 1.0D;
        return this;
    }

    public WDObjetBase opMoinsUnaire()
    {
        return new WDReel(-this.value);
    }

    public WDObjetBase opMod(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Booleans are rejected here, and the divisor is truncated before the zero test, so 0.5
        // counts as zero.
        if ((valeur.isEntier()) || (valeur.isReel()) || (valeur.isMonetaire()))
        {
            if (valeur.getInt() == 0)
            {
                WDAPIJava.reportError(WDMSG.getErrorMessage(strings[7]));
                return null;
            }
            // Both sides are truncated to int, and the remainder takes the dividend's sign: 7.9
            // mod 2.5 gives 7 % 2 = 1, returned as a WDEntier.
            return new WDEntier(getInt() % valeur.getInt());
        }
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[0], strings[6], WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    private String formatWithPrecision(double d, int precision)
    {
        // Infinity of either sign returns a fixed entry of the strings table; NaN is not tested
        // here and goes on to NumberFormat.
        if (Double.isInfinite(d))
            return strings[5];
        // The sign is taken before the absolute value, so the digit logic below only sees
        // non-negative numbers and the sign is added back as a prefix at the end.
        boolean signe = (d < 0.0D) ? true : false;

        int pos = 0;
        if (d < 0.0D)
            d = Math.abs(d);
        // Locale.ENGLISH fixes the decimal separator to a dot whatever the device locale, and
        // turning off grouping removes thousands separators, so Double.parseDouble can read the
        // text below.
        NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
        nf.setGroupingUsed(false);
        String r = nf.format(d);
        if ((pos = r.indexOf("")) != -1)

            r = r.substring(0, pos);
        String shifted;
        // When r is longer than the precision, the text is split at the precision, Math.round
        // rounds the shifted value to a whole number, and WDAPIChaine.complete pads those digits
        // to the shifted text's length minus one.
        if (r.length() > precision)
        {
            shifted = new StringBuffer().append(r.substring(0, precision)).append("").append(r.substring(precision, r.length())).toString();
            long rounded = Math.round(Double.parseDouble(shifted));
            return new StringBuffer().append(signe ? "" : "").append(WDAPIChaine.complete(new WDChaine(Long.toString(rounded)), shifted.length() - 1, "").getString()).toString();
        }
        // Otherwise the remaining budget goes to decimals. With precision 15 and an r of 4
        // characters, up to 11 fraction digits are printed, and trailing zeros are dropped because
        // the minimum is 0.
        nf.setMaximumFractionDigits(precision - r.length());
        nf.setMinimumFractionDigits(0);
        String formatted = nf.format(d);
        return new StringBuffer().append(signe ? "" : "").append(formatted).toString();
    }

    private static char[] prepare(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            // For entries shorter than two characters, the first char is XORed with 'w', the key
            // decode uses at the last position of its five-key cycle. Longer entries pass through
            // unchanged.
            chars[0] ^= 'w';
        }
        return chars;
    }

    // XOR-decodes an entry of the string table with a 5-character key
    private static String decode(char[] chars)
    {
        int length = chars.length;
        for (int index = 0; length > index; index++)
        {
            char ch = chars[index];
            int key;
            switch (index % 5)
            {
            case 0:
                key = '[';
                break;
            case 1:
                key = 'R';
                break;
            case 2:
                key = 'D';
                break;
            case 3:
                key = 's';
                break;
            default:
                key = 'w';
                break;
            }
            chars[index] = ((char)(ch ^ key));
        }
        // intern makes entries share the JVM's canonical String instance.
        return new String(chars).intern();
    }
}
