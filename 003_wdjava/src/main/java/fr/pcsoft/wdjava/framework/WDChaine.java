/*
 * Holds either a text value or a binary byte stream and exposes it through the WDOperand
 * interface. Numeric, boolean and BigDecimal conversions parse the trimmed text with the
 * hand-written atoi and atof, which read a leading number and ignore whatever follows it. The +
 * operator and the six comparisons work on the text of both sides, while -, *, /, ++ and -- report
 * an error and return null. The extraire methods rewrite this object through setValeur(String),
 * which also drops any stream, and return it, except that extraireChaine returns a new empty
 * string for a bad position.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.InputStream;
import java.math.BigDecimal;

public class WDChaine extends WDOperand implements IWDDecimal {

    String value;
    /**
     * A non-null stream marks the object as a binary memo: isMemoBinaire, getNomType and
     * getTypeVar all switch on it, and setValeur(String) clears it.
     */
    InputStream flux;

    /**
     * Replacing the text discards any stream, so the object is plain text again.
     */
    public void setValeur(String string) {
        this.value = string;
        flux = null;
    }

    /**
     * A null argument counts as an empty string. A binary memo source hands over its stream object
     * and leaves value empty; with niveauDebug at 0 the method stops there, otherwise the source's
     * text replaces both fields.
     */
    public void setValeur(WDObjet objet) {
        if (objet == null) {
            objet = new WDChaine("");
        }
        if (objet.isMemoBinaire()) {
            flux = ((WDChaine) objet).getFluxOctet();
            value = "";
            if (niveauDebug == 0) {
                return;
            }
        }
        value = objet.getValeur().getString();
        flux = null;
    }

    /**
     * The name comes from message table entry 4 for a stream and entry 1 for text.
     */
    public String getNomType() {
        if (flux != null) {
            return WDMSG.formatTertiary(TERTIARY_TEXT[4]);
        }
        return WDMSG.formatTertiary(TERTIARY_TEXT[1]);
    }

    /**
     * Returns 30 for a binary memo and 19 for text, the same text code that
     * getTypeChaineAnsiOuUnicode returns.
     */
    public int getTypeVar() {
        if (flux != null) {
            return 30;
        }
        return 19;
    }

    /** 013 : le type des éléments chaîne d'un tableau (celui de getTypeVar, que ObjetFactory crée). */
    public static int getTypeChaineAnsiOuUnicode() {
        return 19;
    }

    public WDChaine() {
        value = "";
    }

    public WDChaine(String string) {
        value = string;
    }

    /**
     * The number or boolean is wrapped and handed to the WDOperand constructor; value is not
     * assigned here.
     */
    public WDChaine(int i) {
        super(new WDEntier(i));
    }

    public WDChaine(boolean bool) {
        super(new WDBooleen(bool));
    }

    public WDChaine(double d) {
        super(new WDReel(d));
    }

    /**
     * Bytes are decoded with the platform default charset, and null gives an empty string.
     */
    public WDChaine(byte[] val) {
        value = val == null ? "" : new String(val);
    }

    public void setValeur(byte[] val) {
        setValeur(val == null ? "" : new String(val));
    }

    /**
     * Only the stream is kept, so value stays null until a setValeur call.
     */
    public WDChaine(InputStream inputstream) {
        flux = inputstream;
    }

    public WDChaine(WDObjet objet) {
        super(objet);
    }

    public boolean isChaine() {
        return true;
    }

    public boolean isMemoBinaire() {
        return flux != null;
    }

    public String getString() {
        return value;
    }

    /**
     * The text is parsed again on every call, so "12abc" gives 12 and "abc" gives 0.
     */
    public int getInt() {
        return atoi();
    }

    public double getDouble() {
        return atof();
    }

    /**
     * Any non-zero leading integer is true: "0", "" and "abc" are false, while "-3" is true.
     */
    public boolean getBoolean() {
        return getInt() != 0;
    }

    /**
     * The date and time getters return the raw text with no parsing or checking.
     */
    public String getDate() {
        return value;
    }

    public String getHeure() {
        return value;
    }

    public String getDateHeure() {
        return value;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value of the parsed double, so "0.1" does not
     * become exactly 0.1.
     */
    public BigDecimal getMonetaire() {
        return new BigDecimal(atof());
    }

    /**
     * The right operand is turned into text through getValeur().getString() and appended, and a
     * new object is returned, so this one is unchanged.
     */
    public WDOperand opPlus(WDObjet objet) {
        return new WDChaine((new StringBuilder()).append(value).append(objet.getValeur().getString()).toString());
    }

    /**
     * Subtraction, multiplication and division report an error that names the text type and the
     * operand's type, then return null, which callers must handle.
     */
    public WDOperand opMoins(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        WDAPIJava.signalerErreur(WDMSG.formatMessage3(TERTIARY_TEXT[2], "", WDMSG.formatTertiary(TERTIARY_TEXT[1]), wdobjet.getNomType()));
        return null;
    }

    public WDOperand opMult(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        WDAPIJava.signalerErreur(WDMSG.formatMessage3(TERTIARY_TEXT[2], "", WDMSG.formatTertiary(TERTIARY_TEXT[1]), wdobjet.getNomType()));
        return null;
    }

    public WDOperand opDiv(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        WDAPIJava.signalerErreur(WDMSG.formatMessage3(TERTIARY_TEXT[2], "", WDMSG.formatTertiary(TERTIARY_TEXT[1]), wdobjet.getNomType()));
        return null;
    }

    /**
     * The comparisons use String.compareTo, which is case-sensitive and goes by UTF-16 code units,
     * so "10" sorts before "9" and "Z" before "a".
     */
    public boolean opSup(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        return getString().compareTo(wdobjet.getString()) > 0;
    }

    public boolean opSupEgal(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        return getString().compareTo(wdobjet.getString()) >= 0;
    }

    public boolean opInf(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        return getString().compareTo(wdobjet.getString()) < 0;
    }

    public boolean opInfEgal(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        return getString().compareTo(wdobjet.getString()) <= 0;
    }

    public boolean opEgal(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        return getString().compareTo(wdobjet.getString()) == 0;
    }

    public boolean opDiff(WDObjet objet) {
        WDObjet wdobjet = objet.getValeur();
        return getString().compareTo(wdobjet.getString()) != 0;
    }

    /**
     * Increment and decrement report errors built from message entries 3 and 0 and return null.
     */
    public WDOperand opInc() {
        WDAPIJava.signalerErreur(WDMSG.formatSecondary(TERTIARY_TEXT[3]));
        return null;
    }

    public WDOperand opDec() {
        WDAPIJava.signalerErreur(WDMSG.formatSecondary(TERTIARY_TEXT[0]));
        return null;
    }

    /**
     * Replaces the one character at 1-based position i with s, where null counts as empty. For
     * example, "abcd" with i=2 and s="XY" gives "aXYcd". Out of range, this object is left as it
     * is.
     */
    public WDChaine extraireChaine(int i, String s) {
        if (s == null) {
            s = "";
        }
        String s1 = getString();
        if (i < 1 || i > s1.length()) {
            return new WDChaine("");
        }
        i--;
        setValeur((new StringBuilder()).append(s1.substring(0, i)).append(s).append(s1.substring(i + 1, s1.length())).toString());
        return this;
    }

    /**
     * Keeps the first i-1 characters and appends s, so "abcd" with i=3 and s="Z" gives "abZ". A
     * position outside 1..length sets the text to s alone.
     */
    public WDChaine extraireFinChaine(int i, String s) {
        String s1 = getString();
        if (i < 1 || i > s1.length()) {
            setValeur(s);
            return this;
        }
        i--;
        setValeur((new StringBuilder()).append(s1.substring(0, i)).append(s).toString());
        return this;
    }

    /**
     * Replaces the first i characters with s, so "abcd" with i=2 and s="X" gives "Xcd". An i of
     * length or more replaces the whole text, and an i below 1 sets the text to s.
     */
    public WDChaine extraireDebutChaine(int i, String s) {
        String s1 = getString();
        if (i < 1) {
            setValeur(s);
            return this;
        }
        if (i >= s1.length()) {
            i = s1.length();
        }
        setValeur((new StringBuilder()).append(s).append(s1.substring(i, s1.length())).toString());
        return this;
    }

    /**
     * Replaces the inclusive 1-based range i..j with s, clamping j to the length. For example,
     * "abcdef" with i=2, j=4 and s="-" gives "a-ef". A bad range sets the text to s alone.
     */
    public WDChaine extraireSousChaine(int i, int j, String s) {
        String s1 = getString();
        if (i < 1 || i > s1.length() || j < i || j < 1) {
            setValeur(s);
            return this;
        }
        i--;
        if (j > s1.length()) {
            j = s1.length();
        }
        setValeur((new StringBuilder()).append(s1.substring(0, i)).append(s).append(s1.substring(j, s1.length())).toString());
        return this;
    }

    public WDChaine extrairePartieChaine(int i, int j, String s) {
        // Turns a start and a length into an inclusive end: i=2 with j=3 covers positions 2 to 4.
        return extraireSousChaine(i, (i + j) - 1, s);
    }

    /**
     * Reads an optional sign and then decimal digits from the trimmed text, stopping at the first
     * other character, so " -42x" gives -42 and blank text gives 0. A very long run of digits
     * overflows int and wraps with no error. The loops test niveauDebug, and this description
     * holds when it is 0.
     */
    public int atoi() {
        int debug = niveauDebug;
        int result = 0;
        int sign = 1;
        char chars[] = value.trim().toCharArray();
        if (chars.length == 0) {
            return result * sign;
        }
        int pos = 0;
        // With niveauDebug at 0, a '+' skips the '-' check, so "+-5" yields 0.
        readSign:
        {
            if (chars[pos] == '+') {
                pos++;
                sign = 1;
                if (debug == 0) {
                    break readSign;
                }
            }
            if (chars[pos] == '-') {
                pos++;
                sign = -1;
                if (debug != 0) {
                    sign = 1;
                }
            } else {
                sign = 1;
            }
        }
        do {
            if (pos >= chars.length || !Character.isDigit(chars[pos])) {
                break;
            }
            result = result * 10 + Character.digit(chars[pos], 10);
            pos++;
        } while (debug == 0);
        return result * sign;
    }

    /**
     * Folds the integer and fraction digits into one mantissa d, counts the fraction digits, then
     * scales once by 10^(exponent - decimals). For example, "-1.25e2" gives d=125, decimals=2 and
     * exponent=2, which is -125 × 10^0 = -125.0. The exponent marker may be e, E, d or D.
     */
    public double atof() {
        int debug = niveauDebug;
        double d = 0.0D;
        int sign = 1;
        int decimals = 0;
        int exponent = 0;
        int factor = 1;
        char chars[] = value.trim().toCharArray();
        if (chars.length == 0) {
            return d * (double) sign * Math.pow(10D, exponent - decimals);
        }
        int pos = 0;
        readSign:
        {
            if (chars[pos] == '+') {
                pos++;
                sign = 1;
                if (debug == 0) {
                    break readSign;
                }
            }
            if (chars[pos] == '-') {
                pos++;
                sign = -1;
                if (debug != 0) {
                    sign = 1;
                }
            } else {
                sign = 1;
            }
        }
        do {
            if (pos >= chars.length || !Character.isDigit(chars[pos])) {
                break;
            }
            d = d * 10D + (double) Character.digit(chars[pos], 10);
            pos++;
        } while (debug == 0);
        // A lone dot is skipped even with no digits around it, so "5." parses as 5.0 and ".5" as
        // 0.5.
        if (pos < chars.length && chars[pos] == '.') {
            pos++;
        }
        do {
            if (pos >= chars.length || !Character.isDigit(chars[pos])) {
                break;
            }
            d = d * 10D + (double) Character.digit(chars[pos], 10);
            decimals++;
            pos++;
        } while (debug == 0);
        // A marker with no digits after it adds nothing, so "3e" gives 3.0.
        if (pos < chars.length && (chars[pos] == 'e' || chars[pos] == 'E' || chars[pos] == 'd' || chars[pos] == 'D')) {
            pos++;
            int exponentSign;
            readExponentSign:
            {
                if (pos < chars.length && chars[pos] == '+') {
                    pos++;
                    exponentSign = 1;
                    if (debug == 0) {
                        break readExponentSign;
                    }
                }
                if (pos < chars.length && chars[pos] == '-') {
                    pos++;
                    exponentSign = -1;
                    if (debug != 0) {
                        exponentSign = 1;
                    }
                } else {
                    exponentSign = 1;
                }
            }
            do {
                if (pos >= chars.length || !Character.isDigit(chars[pos])) {
                    break;
                }
                exponent = exponent * 10 + Character.digit(chars[pos], 10);
                pos++;
            } while (debug == 0);
            exponent *= exponentSign;
        }
        return d * (double) sign * Math.pow(10D, exponent - decimals);
    }

    /**
     * Returns the stored stream object itself, or null for plain text.
     */
    public InputStream getFluxOctet() {
        return flux;
    }

    /**
     * Changes the string only when it has exactly one character.
     */
    private static char[] xorChars(String str) {
        char[] data = str.toCharArray();
        if (data.length < 2 && data.length > 0) {
            data[0] ^= 115;
        }
        return data;
    }

    /**
     * XORs each character with a key chosen by its index modulo 5, then interns the result.
     */
    private static String decodeString(char[] data) {
        int i = 0;
        for (int len = data.length; len > i; ) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;

                case 1:
                    key = 28;
                    break;

                case 2:
                    key = 79;
                    break;

                case 3:
                    key = 24;
                    break;

                default:
                    key = 115;
                    break;
            }
            data[i] = (char) (data[i] ^ key);
            i++;
            len = data.length;
        }

        return new String(data).intern();
    }

    /**
     * Built at class load, this table supplies the message keys for opDec (0), the text type name
     * (1), the operator error (2), opInc (3) and the stream type name (4).
     */
    private static String[] TERTIARY_TEXT = {
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars(""))
    };

	// 011 : la chaîne vue comme donnée binaire
	public byte[] getDonneeBinaire() { return getString().getBytes(); }
	/**
	 * Counts UTF-16 characters, which can differ from getDonneeBinaire().length for non-ASCII text
	 * when the default charset uses several bytes per character.
	 */
	public int sizeOf() { return getString().length(); }
}
