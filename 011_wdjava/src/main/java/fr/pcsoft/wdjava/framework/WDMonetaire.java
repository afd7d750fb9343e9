/*
 * Holds a monetary number as a BigDecimal rounded half-up to six decimal places, and implements
 * the runtime's conversions, arithmetic and comparison operators for it. The value constructors
 * and setters pass their input through setScale(6, 4). Each binary operator first unwraps its
 * operand with getValeur and branches on the operand's type tests. It then returns a new
 * WDMonetaire, WDChaine or WDEntier, or reports an error through WDAPIJava.reportError and returns
 * null or false. The static strings table is filled once at class load by running each entry
 * through prepare and then decode; its entries serve as WDMSG keys for type names, operator labels
 * and error texts.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDMonetaire
extends WDObjetBase
implements IWDDecimal
{
    /**
     * The value constructors and setters keep this at scale 6: 1.23456789 becomes 1.234568, and 2
     * becomes 2.000000.
     */
    private BigDecimal value;
    /**
     * Built once during class initialization. Methods pick entries by fixed index, so reordering
     * the entries changes which message or label each method reports.
     */
    private static String[] strings = {decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare(""))};

    public WDMonetaire()
    {
        // Unlike the other value constructors, this one leaves the value at scale 0 rather than 6.
        // BigDecimal.compareTo ignores scale, so it still compares equal to zero.
        this.value = new BigDecimal(0.0);
    }

    public WDMonetaire(String s)
    {
        BigDecimal decimal = null;
        try
        {
            // parseDouble serves only as a syntax check. When it passes, the BigDecimal is built
            // from the original text, so "0.1" stays exactly 0.1 instead of the nearest binary
            // double. Text that parseDouble accepts but BigDecimal rejects, such as "NaN", throws
            // NumberFormatException inside the same try and also reaches the fallback. A null s
            // makes parseDouble throw NullPointerException, which this catch does not handle.
            Double.parseDouble(s);
            decimal = new BigDecimal(s);
        }
        catch (NumberFormatException e)
        {
            // For non-numeric text, the double from WDChaine.atof is wrapped, so setScale below
            // rounds its exact binary expansion.
            WDChaine chaine = new WDChaine(s);
            decimal = new BigDecimal(chaine.atof());
        }
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP: 2.0000005 becomes 2.000001, and -2.0000005
        // becomes -2.000001.
        this.value = decimal.setScale(6, 4);
    }

    public WDMonetaire(int i)
    {
        // Every int converts to double exactly, so only the scale changes.
        this.value = new BigDecimal((double) i).setScale(6, 4);
    }

    public WDMonetaire(long i)
    {
        // Converting a long to double can lose digits above 2^53, so 9007199254740993 arrives as
        // 9007199254740992.000000.
        this.value = new BigDecimal((double) i).setScale(6, 4);
    }

    public WDMonetaire(double d)
    {
        // new BigDecimal(double) takes the exact binary value, so 0.1 arrives as
        // 0.1000000000000000055511151231257827021181583404541015625 and is rounded here to
        // 0.100000. A NaN or infinite d makes the constructor throw NumberFormatException.
        this.value = new BigDecimal(d).setScale(6, 4);
    }

    public WDMonetaire(boolean b)
    {
        BigDecimal decimal = null;
        // true maps to 1.000000 and false to 0.000000 once rescaled.
        if (b)
            decimal = new BigDecimal(1.0);
        else
            decimal = new BigDecimal(0.0);
        this.value = decimal.setScale(6, 4);
    }

    public WDMonetaire(BigDecimal bd)
    {
        // setScale returns a new instance, so the caller's BigDecimal is left unchanged; bd must
        // not be null.
        this.value = bd.setScale(6, 4);
    }

    public WDMonetaire(WDObjet val)
    {
        super(val);
    }

    /**
     * Follows the same parse-then-fallback path as the String constructor, but overwrites the
     * value of this instance.
     */
    public void setValeur(String s)
    {
        BigDecimal decimal = null;
        try
        {
            Double.parseDouble(s);
            decimal = new BigDecimal(s);
        }
        catch (NumberFormatException e)
        {
            WDChaine chaine = new WDChaine(s);
            decimal = new BigDecimal(chaine.atof());
        }
        this.value = decimal.setScale(6, 4);
    }

    public void setValeur(WDObjet val)
    {
        // Uses the operand's own monetary conversion. For a WDReel that is the exact binary
        // expansion of its double, which is then rounded half-up to six places.
        this.value = val.getMonetaire().setScale(6, 4);
    }

    public String getNomType()
    {
        // The type name is looked up through WDMSG, so it comes from the message resources rather
        // than fixed text.
        return WDMSG.getMessage(strings[1]);
    }

    public int getTypeVar()
    {
        // Fixed type code; WDReel returns 12 instead.
        return 10;
    }

    public boolean isMonetaire()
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

    public String getString()
    {
        // At scale 6 the adjusted exponent is at least -6, so BigDecimal.toString gives plain
        // digits with no exponent, for example 1.500000.
        String text = this.value.toString();
        if (text.indexOf("") != -1)
        {
            while (text.endsWith(""))
                text = text.substring(0, text.length() - 1);
            if (text.endsWith(""))
                text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    public int getInt()
    {
        // intValue truncates toward zero and keeps only the low 32 bits on overflow: 2.999999
        // gives 2, and -2.999999 gives -2.
        return this.value.intValue();
    }

    public long getLong()
    {
        return this.value.longValue();
    }

    public double getDouble()
    {
        return this.value.doubleValue();
    }

    public boolean getBoolean()
    {
        // Because getInt truncates, any amount strictly between -1 and 1 is false: 0.500000 gives
        // false, and 1.000000 gives true.
        return getInt() != 0;
    }

    public BigDecimal getMonetaire()
    {
        // Returns the internal BigDecimal itself. BigDecimal is immutable, so callers cannot
        // change this instance through it.
        return this.value;
    }

    public String getDate()
    {
        // A monetary value has no date form. The method reports a conversion error naming both
        // types through WDMSG and returns null, which callers must handle; getHeure and
        // getDateHeure follow the same pattern.
        WDAPIJava.reportError(WDMSG.formatMessage(strings[3], WDMSG.getMessage(strings[1]), WDMSG.getMessage(strings[4])));
        return null;
    }

    public String getHeure()
    {
        WDAPIJava.reportError(WDMSG.formatMessage(strings[3], WDMSG.getMessage(strings[1]), WDMSG.getMessage(strings[9])));
        return null;
    }

    public String getDateHeure()
    {
        WDAPIJava.reportError(WDMSG.formatMessage(strings[3], WDMSG.getMessage(strings[1]), WDMSG.getMessage(strings[10])));
        return null;
    }

    public boolean isNull()
    {
        // Null here means numerically equal to integer zero, so 0.000000 and 0 both count.
        return opEgal(0);
    }

    public boolean isNotNull()
    {
        return opDiff(0);
    }

    public WDObjetBase opPlus(WDObjet objet)
    {
        // All the type tests below run on the unwrapped value, not on the object passed in.
        WDObjet valeur = objet.getValeur();
        // Text, date and time operands turn + into concatenation of both texts, so the result is a
        // WDChaine, not a number.
        if ((valeur.isChaine()) || (valeur.isDate()) || (valeur.isHeure()) || (valeur.isHeure()))
            return new WDChaine(getString() + valeur.getString());
        // Two monetary values add exactly: 1.500000 + 2.250000 = 3.750000.
        if (valeur.isMonetaire())
            return new WDMonetaire(this.value.add(valeur.getMonetaire()));
        // Other operands go through their text form. An integer 3 becomes BigDecimal 3, so
        // 1.500000 + 3 gives 4.500000. Text that is not a plain decimal makes the BigDecimal
        // constructor throw NumberFormatException.
        return new WDMonetaire(this.value.add(new BigDecimal(valeur.getValeur().getString())));
    }

    public WDObjetBase opMoins(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Numeric operands enter through their getString text, so a WDReel contributes its
        // formatted rendering rather than its exact binary value.
        if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()))
            return new WDMonetaire(this.value.subtract(new BigDecimal(valeur.getValeur().getString())));
        if (valeur.isMonetaire())
            return new WDMonetaire(this.value.subtract(valeur.getMonetaire()));
        // Unsupported operand types report an operator error and return null, so callers must
        // check for null before using the result.
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    public WDObjetBase opMult(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Scales add up in multiplication: 1.500000 × 3 has scale 6, while 1.500000 × 2.000000 has
        // scale 12. The constructor rounds both back to six places.
        if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()))
            return new WDMonetaire(this.value.multiply(new BigDecimal(valeur.getValeur().getString())));
        else if (valeur.isMonetaire())
            return new WDMonetaire(this.value.multiply(valeur.getMonetaire()));
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    public WDObjetBase opDiv(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()))
        {
            // The zero test runs on the operand's double value, so a zero divisor is reported and
            // returns null instead of reaching BigDecimal.divide.
            if (valeur.getDouble() == 0.0)
            {
                WDAPIJava.reportError(WDMSG.getErrorMessage(strings[6]));
                return null;
            }
            // divide(divisor, 4) keeps the dividend's scale of 6 and rounds half-up: 1.000000 / 3
            // = 0.333333, and 2.000000 / 3 = 0.666667.
            return new WDMonetaire(this.value.divide(new BigDecimal(valeur.getValeur().getString()), 4));
        }
        if (valeur.isMonetaire())
        {
            if (valeur.getDouble() == 0.0)
            {
                WDAPIJava.reportError(WDMSG.getErrorMessage(strings[6]));
                return null;
            }
            return new WDMonetaire(this.value.divide(valeur.getMonetaire(), 4));
        }
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    public boolean opSup(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Against text, the comparison runs on strings character by character, so 10 sorts before
        // 9. Numeric operands use BigDecimal.compareTo, which ignores scale, so 2.500000 and 2.5
        // compare as equal.
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) > 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()))
            return this.value.compareTo(new BigDecimal(valeur.getString())) > 0;
        else if (valeur.isMonetaire())
            return this.value.compareTo(valeur.getMonetaire()) > 0;
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opSupEgal(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) >= 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()))
            return this.value.compareTo(new BigDecimal(valeur.getString())) >= 0;
        else if (valeur.isMonetaire())
            return this.value.compareTo(valeur.getMonetaire()) >= 0;
        // Each comparison reports the same kind of operator error for unsupported types, passing
        // its own label from the strings table, and then returns false.
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], strings[8], WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opInf(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) < 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()))
            return this.value.compareTo(new BigDecimal(valeur.getString())) < 0;
        else if (valeur.isMonetaire())
            return this.value.compareTo(valeur.getMonetaire()) < 0;
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opInfEgal(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) <= 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()))
            return this.value.compareTo(new BigDecimal(valeur.getString())) <= 0;
        else if (valeur.isMonetaire())
            return this.value.compareTo(valeur.getMonetaire()) <= 0;
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], strings[0], WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opEgal(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Integers and booleans are compared exactly as BigDecimal, while reals are compared as
        // doubles through WDComparator.
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) == 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()))
            return this.value.compareTo(new BigDecimal(valeur.getString())) == 0;
        else if (valeur.isReel())
            return WDComparator.compare(this.getDouble(), valeur.getDouble());
        else if (valeur.isMonetaire())
            return this.value.compareTo(valeur.getMonetaire()) == 0;
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], "", WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public boolean opDiff(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Reals match this first numeric branch, so here they are compared exactly through their
        // text rather than through WDComparator as in opEgal.
        if (valeur.isChaine())
            return getString().compareTo(valeur.getString()) != 0;
        else if ((valeur.isEntier()) || (valeur.isBooleen()) || (valeur.isReel()))
            return this.value.compareTo(new BigDecimal(valeur.getString())) != 0;
        else if (valeur.isReel())
            return !WDComparator.compare(this.getDouble(), valeur.getDouble());
        else if (valeur.isMonetaire())
            return this.value.compareTo(valeur.getMonetaire()) != 0;
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], strings[7], WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return false;
    }

    public WDObjetBase opInc()
    {
        // opInc and opDec change this instance in place and return it, whereas opMoinsUnaire
        // returns a new instance and leaves this one untouched.
        this.value = this.value.add(new BigDecimal(""));
        return this;
    }

    public WDObjetBase opDec()
    {
        this.value = this.value.subtract(new BigDecimal(""));
        return this;
    }

    public WDObjetBase opMoinsUnaire()
    {
        // negate keeps the scale, and the constructor reapplies scale 6.
        return new WDMonetaire(this.value.negate());
    }

    public WDObjetBase opMod(WDObjet objet)
    {
        WDObjet valeur = objet.getValeur();
        // Booleans are rejected here, though the other arithmetic operators accept them.
        if ((valeur.isEntier()) || (valeur.isReel()) || (valeur.isMonetaire()))
        {
            // The divisor is truncated before the zero test, so a divisor of 0.5 counts as zero
            // and is reported as a division by zero.
            if (valeur.getInt() == 0)
            {
                WDAPIJava.reportError(WDMSG.getErrorMessage(strings[6]));
                return null;
            }
            // Both sides are truncated to int, and the remainder takes the dividend's sign. So 7.9
            // mod 2.5 gives 7 % 2 = 1, -7 mod 2 gives -1, and the result is an integer, not money.
            return new WDEntier(getInt() % valeur.getInt());
        }
        WDAPIJava.reportError(WDMSG.formatOperatorMessage(strings[2], strings[5], WDMSG.getMessage(strings[1]), valeur.getNomType()));
        return null;
    }

    /**
     * For entries shorter than two characters, the first char is XORed with ' ', the key decode
     * uses at the last position of its five-key cycle. Longer entries pass through unchanged.
     */
    private static char[] prepare(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= ' ';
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
                key = '6';
                break;
            case 1:
                key = 'L';
                break;
            case 2:
                key = 'i';
                break;
            case 3:
                key = 'o';
                break;
            default:
                key = ' ';
                break;
            }
            chars[index] = ((char)(ch ^ key));
        }
        // intern makes entries share the JVM's canonical String instance.
        return new String(chars).intern();
    }
}
