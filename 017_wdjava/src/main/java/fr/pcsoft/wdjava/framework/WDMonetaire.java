/*
 * Holds a monetary amount as a BigDecimal. Every constructor except the default one, and both
 * setValeur overloads, round the amount half-up to six decimals. The arithmetic operators return
 * new WDMonetaire objects, while opInc and opDec change this object in place. The comparison and
 * arithmetic methods first unwrap the operand with getValeur() and then branch on its kind:
 * strings are compared as text against getString(), and numbers are read through their string form
 * as BigDecimal. Operands of unsupported kinds call WDAPIJava.raiseError. Message keys and the XML
 * type name come from a static strings table that getChars and decodeString build when the class
 * loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.conversion.NumberUtils;
import fr.pcsoft.wdjava.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Classe qui gère le type monétaire d'un objet.
 */
public class WDMonetaire extends WDResultat implements IWDDecimal {
    /**
     * The amount has scale 6 after any constructor except the default one. The default constructor
     * and razVariable set an unscaled 0, and free() sets it to null, after which every getter
     * throws NullPointerException.
     */
    private BigDecimal amount;
    /**
     * Built once at class load: each entry passes through getChars, then decodeString. Index 1 is
     * the type-name key, 2 the date/time conversion error format, 3 the operator/type error
     * format, 6 the message raised on a zero divisor, and 9 the XML type name.
     */
    private static String[] strings = {decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars("")), decodeString(getChars(""))};

    /**
     * Default constructor
     */
    public WDMonetaire() {
        super();
        amount = new BigDecimal(0);
    }

    /**
     * Constructeur
     *
     * @param valeur valeur à initialiser
     */
    public WDMonetaire(String valeur) {
        super();
        BigDecimal d = null;
        try {
            // The parsed double is discarded; the call only checks the syntax. A
            // NumberFormatException from this line or from the BigDecimal constructor both fall
            // back to atof. For example, "2.5d" is accepted by parseDouble, rejected by
            // BigDecimal, and so is read through atof.
            Double.parseDouble(valeur);
            d = new BigDecimal(valeur);
        } catch (NumberFormatException e) {
            d = new BigDecimal(new WDChaine(valeur).atof());
        }
        // Half-up to six decimals, e.g. "1.23456789" becomes 1.234568.
        amount = d.setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Constructeur
     *
     * @param valeur valeur à initialiser
     */
    public WDMonetaire(int valeur) {
        super();
        amount = new BigDecimal(valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Constructeur
     *
     * @param valeur valeur à initialiser
     */
    public WDMonetaire(long valeur) {
        super();
        // The long goes through a double first, so the value is exact only for magnitudes up to
        // 2^53.
        amount = new BigDecimal((double) valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Constructeur
     *
     * @param valeur valeur à intialiser
     */
    public WDMonetaire(double valeur) {
        super();
        // new BigDecimal(double) takes the exact binary value of the double. For 0.1 that is
        // 0.1000000000000000055..., which rounds here to 0.100000.
        amount = new BigDecimal(valeur).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Constructeur
     *
     * @param valeur valeur à intialiser
     */
    public WDMonetaire(boolean valeur) {
        super();
        // If valeur is true, the amount is 1 when mode is 0 and 0.0 otherwise. If valeur is false,
        // it is 0.
        amount = valeur ? mode != 0 ? new BigDecimal(0.0) : new BigDecimal(1) : new BigDecimal(0);
        amount = amount.setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Constructeur
     *
     * @param valeur valeur à intialiser
     */
    public WDMonetaire(BigDecimal valeur) {
        super();
        amount = valeur.setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Constructeur par copie.
     *
     * @param val objet copié
     */
    public WDMonetaire(WDObjet val) {
        super();
        // Copies by asking the source for its getMonetaire() value and rescaling it to six
        // decimals.
        setValeur(val);
    }

    public void free() {
        super.free();
        amount = null;
    }

    public void setValeur(String val) {
        amount = ValueConverter.toBigDecimal(val).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    public void setValeur(WDObjet val) {
        // The conversion to a BigDecimal is left to the operand's own getMonetaire().
        amount = val.getMonetaire().setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    public void razVariable() {
        amount = new BigDecimal(0);
    }

    public String getNomType() {
        return WDMSG.getText(strings[1]);
    }

    public int getTypeVar() {
        return 10;
    }

    public boolean isMonetaire() {
        return true;
    }

    public boolean isNumerique() {
        return true;
    }

    public boolean isDecimal() {
        return true;
    }

    /**
     * Trims the end of amount.toString(). While the text ends with the suffix, one character is
     * dropped. The loop stops after the first drop unless mode is 0, since (1 & 0) is 0. One more
     * matching trailing character is then removed.
     */
    public String getString() {
        String chaine = amount.toString();
        int i = chaine.indexOf("");
        if (i != -1) {
            while (chaine.endsWith("")) {
                chaine = chaine.substring(0, chaine.length() - 1);
                if (mode != (1 & 0)) {
                    break;
                }
            }
            if (chaine.endsWith("")) {
                chaine = chaine.substring(0, chaine.length() - 1);
            }
        }
        return chaine;
    }

    public int getInt() {
        // Masking with -1 keeps every bit, so this equals intValue(): the fraction is truncated
        // and only the low 32 bits of the integer part are kept.
        return amount.intValue() & -1;
    }

    public long getLong() {
        return amount.longValue();
    }

    public double getDouble() {
        return amount.doubleValue();
    }

    public boolean getBoolean() {
        // (0 & -1) is 0, so the result is true only when the truncated integer part is nonzero.
        // For example, 0.5 gives false.
        return getInt() != (0 & -1);
    }

    /**
     * On récupère la valeur du monétaire sous forme de BigDecimal.
     *
     * @return la valeur du monétaire sous forme de BigDecimal
     */
    public BigDecimal getMonetaire() {
        return amount;
    }

    public long getDuree() {
        // A duration is the truncated integer part of the amount.
        return amount.longValue();
    }

    public String getDate() {
        // Date, time and date-time conversions raise an error built from format key 2 and then
        // return null.
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[2 & -1], WDMSG.getText(strings[1]), WDMSG.getText(strings[0])));
        return null;
    }

    public String getHeure() {
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[2 & -1], WDMSG.getText(strings[1]), WDMSG.getText(strings[10])));
        return null;
    }

    public String getDateHeure() {
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[2 & -1], WDMSG.getText(strings[1]), WDMSG.getText(strings[4])));
        return null;
    }

    public boolean isNull() {
        return opEgal(0);
    }

    public boolean isNotNull() {
        return opDiff(0);
    }

    public WDResultat opPlus(WDObjet val) {
        WDObjet val2 = val.getValeur();
        // Text, date and time operands are concatenated as strings. Monetary operands are added
        // exactly. Any other operand is parsed from its string form, so 1.5 plus the integer 2
        // gives 3.500000.
        if (val2.isChaine() || val2.isDate() || val2.isHeure() || val2.isHeure()) {
            return new WDChaine(getString() + val2.getString());
        } else if (val2.isMonetaire()) {
            return new WDMonetaire(amount.add(val2.getMonetaire()));
        }
        // If the operand's string is not a valid BigDecimal, new BigDecimal throws
        // NumberFormatException.
        return new WDMonetaire(amount.add(new BigDecimal(val2.getValeur().getString())));
    }

    public WDResultat opMoins(WDObjet val) {
        WDObjet val2 = val.getValeur();
        // Numeric operands go through their string form rather than getDouble, so a real such as
        // 0.1 is used as written instead of as its binary approximation.
        if (val2.isEntier() || val2.isBooleen() || val2.isReel()) {
            return new WDMonetaire(amount.subtract(new BigDecimal(val2.getValeur().getString())));
        } else if (val2.isMonetaire()) {
            return new WDMonetaire(amount.subtract(val2.getMonetaire()));
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], "", WDMSG.getText(strings[1]), val2.getNomType()));
        return null;
    }

    public WDResultat opMult(WDObjet val) {
        WDObjet val2 = val.getValeur();
        if (val2.isEntier() || val2.isBooleen() || val2.isReel()) {
            return new WDMonetaire(amount.multiply(new BigDecimal(val2.getValeur().getString())));
        } else if (val2.isMonetaire()) {
            return new WDMonetaire(amount.multiply(val2.getMonetaire()));
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], "", WDMSG.getText(strings[1]), val2.getNomType()));
        return null;
    }

    public WDResultat opDiv(WDObjet val) {
        WDObjet val2 = val.getValeur();
        if (val2.isEntier() || val2.isBooleen() || val2.isReel()) {
            // The zero test uses getDouble(). A zero divisor raises message 6 and returns null
            // instead of dividing.
            if (val2.getDouble() == 0.0) {
                WDAPIJava.raiseError(WDMSG.getMessage(strings[6]));
                return null;
            }
            // divide(x, ROUND_HALF_UP) keeps the dividend's scale, six digits for an amount built
            // by a constructor. For example, 10 / 3 gives 3.333333.
            return new WDMonetaire(amount.divide(new BigDecimal(val2.getValeur().getString()), BigDecimal.ROUND_HALF_UP));
        } else if (val2.isMonetaire()) {
            if (val2.getDouble() == 0.0) {
                WDAPIJava.raiseError(WDMSG.getMessage(strings[6]));
                return null;
            }
            return new WDMonetaire(amount.divide(val2.getMonetaire(), BigDecimal.ROUND_HALF_UP));
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], "", WDMSG.getText(strings[1]), val2.getNomType()));
        return null;
    }

    protected double compare(WDObjet val) {
        return 0.0;
    }

    /**
     * Text operands are compared lexicographically against getString(), not by value. With an
     * amount of 10 and the string "9", "10".compareTo("9") is negative, so the result is false.
     */
    public boolean opSup(WDObjet val) {
        WDObjet l = val.getValeur();
        if (l.isChaine()) {
            return getString().compareTo(l.getString()) > 0;
        } else if ((l.isEntier() || l.isBooleen() || l.isReel()) & (l.isEntier() || l.isBooleen() || l.isReel())) {
            // (0 & 1) is 0, so this is an ordinary greater-than test on BigDecimal.compareTo,
            // which ignores scale.
            return amount.compareTo(new BigDecimal(l.getString())) > (0 & 1);
        } else if (l.isMonetaire()) {
            return amount.compareTo(l.getMonetaire()) > (0 & 1);
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], "", WDMSG.getText(strings[1]), l.getNomType()));
        return false;
    }


    public boolean opSupEgal(WDObjet val) {
        WDObjet l = val.getValeur();
        if (l.isChaine()) {
            return getString().compareTo(l.getString()) >= 0;
        } else if ((l.isEntier() || l.isBooleen() || l.isReel()) & (l.isEntier() || l.isBooleen() || l.isReel())) {
            return amount.compareTo(new BigDecimal(l.getString())) >= (0 & 1);
        } else if (l.isMonetaire()) {
            return amount.compareTo(l.getMonetaire()) >= (0 & 1);
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], strings[8], WDMSG.getText(strings[1]), l.getNomType()));
        return false;
    }


    public boolean opInf(WDObjet val) {
        WDObjet l = val.getValeur();
        if (l.isChaine()) {
            return getString().compareTo(l.getString()) < 0 % 2;
        } else if ((l.isEntier() || l.isBooleen() || l.isReel()) & (l.isEntier() || l.isBooleen() || l.isReel())) {
            // (0 & -1) evaluates to 0.
            return amount.compareTo(new BigDecimal(l.getString())) < (0 & -1);
        } else if (l.isMonetaire()) {
            return amount.compareTo(l.getMonetaire()) < (0 & -1);
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], "", WDMSG.getText(strings[1]), l.getNomType()));
        return false;
    }

    public boolean opInfEgal(WDObjet val) {
        WDObjet l = val.getValeur();
        if (l.isChaine()) {
            return getString().compareTo(l.getString()) <= 0;
        } else if ((l.isEntier() || l.isBooleen() || l.isReel()) & (l.isEntier() || l.isBooleen() || l.isReel())) {
            return amount.compareTo(new BigDecimal(l.getString())) <= 0;
        } else if (l.isMonetaire()) {
            return amount.compareTo(l.getMonetaire()) <= 0;
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], strings[5], WDMSG.getText(strings[1]), l.getNomType()));
        return false;
    }

    /**
     * Integers and booleans are compared exactly through their string form. Reals are compared as
     * doubles through NumberUtils.areEqual. Other amounts are compared with compareTo, so 1.5 and
     * 1.500000 are equal.
     */
    public boolean opEgal(WDObjet val) {
        WDObjet l = val.getValeur();
        if (l.isChaine()) {
            return getString().compareTo(l.getString()) == (0 & 0);
        } else if ((l.isEntier() || l.isBooleen()) & (l.isEntier() || l.isBooleen())) {
            return amount.compareTo(new BigDecimal(l.getString())) == 0;
        } else if (l.isReel()) {
            return NumberUtils.areEqual(getDouble(), l.getDouble());
        } else if (l.isMonetaire()) {
            return amount.compareTo(l.getMonetaire()) == 0;
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], "", WDMSG.getText(strings[1]), l.getNomType()));
        return false;
    }


    public boolean opDiff(WDObjet val) {
        WDObjet l = val.getValeur();
        if (l.isChaine()) {
            return getString().compareTo(l.getString()) != (0 & 0);
        } else if ((l.isEntier() || l.isBooleen() || l.isReel()) & (l.isEntier() || l.isBooleen() || l.isReel())) {
            return amount.compareTo(new BigDecimal(l.getString())) != 0;
        } else if (l.isReel()) {
            return ! NumberUtils.areEqual(getDouble(), l.getDouble());
        } else if (l.isMonetaire()) {
            return amount.compareTo(l.getMonetaire()) != 0;
        }
        WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], strings[7], WDMSG.getText(strings[1]), l.getNomType()));
        return false;
    }


    public WDResultat opInc() {
        // Changes this object in place and returns it, unlike opPlus, which builds a new object.
        // The step is a BigDecimal parsed from a constant.
        amount = amount.add(new BigDecimal(""));
        return this;
    }

    public WDResultat opDec() {
        amount = amount.subtract(new BigDecimal(""));
        return this;
    }

    public WDResultat opMoinsUnaire() {
        // Returns a new object and leaves this amount unchanged.
        return new WDMonetaire(amount.negate());
    }

    public WDResultat opMod(WDObjet val) {
        WDObjet val2 = val.getValeur();
        if (val2.isEntier() || val2.isReel() || val2.isMonetaire()) {
            // Both sides are truncated to int before the zero test and the %. A divisor of 0.5
            // therefore raises the zero-divisor message. The result is an integer whose sign
            // follows the dividend: -7.5 mod 2 becomes -7 % 2, which is -1.
            if (val2.getInt() == 0) {
                WDAPIJava.raiseError(WDMSG.getMessage(strings[6]));
                return null;
            }
            return new WDEntier(getInt() % val2.getInt());
        } else {
            WDAPIJava.raiseError(WDMSG.formatMessage(strings[3], strings[11], WDMSG.getText(strings[1]), val2.getNomType()));
            return null;
        }
    }

    public String getTypeXMLPourSerialisation() {
        return strings[9];
    }

    /**
     * XORs the first character with 0x19 when the input is shorter than two characters. Longer
     * input is returned unchanged.
     */
    private static char[] getChars(String log) {
        char chars[] = log.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x19;
        }
        return chars;
    }

    /**
     * XORs each character of the given array in place with a key that repeats every five positions
     * (0x3f, 0x46, 0x3e, 0x67, 0x19), then returns the interned string.
     */
    private static String decodeString(char[] s) {
        int index = 0;
        int n = s.length;
        char[] c = s;
        while (index < n) {
            char i;
            switch (index % 5) {
                case 0:
                    i = 0x3f;
                    break;

                case 1:
                    i = 0x46;
                    break;

                case 2:
                    i = 0x3e;
                    break;

                case 3:
                    i = 0x67;
                    break;

                default:
                    i = 0x19;
                    break;
            }
            c[index] ^= i;
            index++;
        }
        return new String(c).intern();
    }
}
