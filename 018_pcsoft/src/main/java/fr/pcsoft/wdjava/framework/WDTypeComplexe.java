/*
 * Default behaviour for complex runtime types: each scalar conversion and each operator here
 * reports an error and returns a neutral value (null, 0, 0l, 0d or false). Subclasses override
 * only what they support. Conversions name this type and the requested target type; binary
 * operators first resolve their operand through getValeur, so the message names the operand's
 * actual type. Message texts come from the messages array by index, built once at class load.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Représente les types complexes WDJava
 */
public abstract class WDTypeComplexe extends WDObjet {
    /**
     * Message templates indexed by position: index 3 is the conversion error, index 0 the operator
     * error, and the other indices supply target-type or operator labels.
     */
    private static String[] messages = new String[]{
            decodeString(encodeChars("")),//0
            decodeString(encodeChars("")),//1
            decodeString(encodeChars("")),//2
            decodeString(encodeChars("")),//3
            decodeString(encodeChars("")),//4
            decodeString(encodeChars("")),//5
            decodeString(encodeChars("")),//6
            decodeString(encodeChars("")),//7
            decodeString(encodeChars("")),//8
            decodeString(encodeChars("")),//9
            decodeString(encodeChars("")),//10
            decodeString(encodeChars("")),//11
            decodeString(encodeChars("")),//12
            decodeString(encodeChars("")),//13
            decodeString(encodeChars("")),//14
            decodeString(encodeChars("")),//15
            decodeString(encodeChars("")),//16
            decodeString(encodeChars("")),//17
            decodeString(encodeChars("")),//18
            decodeString(encodeChars("")),//19
            decodeString(encodeChars("")),//20
            decodeString(encodeChars(""))//21

    };


    /**
     * Constructeur par défaut.
     */
    public WDTypeComplexe() {
    }

    public String getString() {
        // Conversion pattern shared by every getter below: messages[3] is filled with this type's
        // name and a target label; only the label index changes between getters. The getter then
        // returns null.
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[12])));
        return null;
    }

    public int getInt() {
        // Returns 0 after the report so the caller can carry on with a neutral number.
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[18])));
        return 0;
    }

    public long getLong() {
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[20])));
        return 0l;
    }

    public double getDouble() {
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[7])));
        return 0d;
    }

    public boolean getBoolean() {
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[16])));
        return false;
    }

    public String getDate() {
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[21])));
        return null;
    }

    public String getHeure() {
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[8])));
        return null;
    }

    public String getDateHeure() {
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[19])));
        return null;
    }

    public BigDecimal getMonetaire() {
        // Currency reads return null, not zero, after the report.
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[5])));
        return null;
    }

    public long getDuree() {
        WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[3], getNomType(),
                WDMSG.getFormattedMessageC(messages[2])));
        return 0l;
    }

    public ObjetTypeXML opPlus(WDObjet operande) {
        // Resolving the operand first means the error names the type of the value behind it, not
        // that of a wrapper.
        operande = operande.getValeur();
        // The operator label argument is empty for +, -, *, /, >, <, and =, while >=, <=, <>,
        // starts-with and the two loose equalities pass a label taken from messages.
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], "", getNomType(), operande.getNomType()));
        return null;
    }

    public ObjetTypeXML opMoins(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], "", getNomType(), operande.getNomType()));
        return null;
    }

    public ObjetTypeXML opMult(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], "", getNomType(), operande.getNomType()));
        return null;
    }

    public ObjetTypeXML opDiv(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], "", getNomType(), operande.getNomType()));
        return null;
    }

    public boolean opSup(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], "", getNomType(), operande.getNomType()));
        return false;
    }

    public boolean opSupEgal(WDObjet operande) {
        operande = operande.getValeur();
        // messages[15] is passed as the operator label for greater-or-equal.
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], messages[15], getNomType(),
                operande.getNomType()));
        return false;
    }

    public boolean opInf(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], "", getNomType(), operande.getNomType()));
        return false;
    }

    public boolean opInfEgal(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], messages[4], getNomType(),
                operande.getNomType()));
        return false;
    }

    public boolean opEgal(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], "", getNomType(), operande.getNomType()));
        return false;
    }

    public boolean opDiff(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], messages[6], getNomType(),
                operande.getNomType()));
        return false;
    }

    public ObjetTypeXML opInc() {
        // Increment has no operand, so it reports a plain message with no type names.
        WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[17]));
        return null;
    }

    public ObjetTypeXML opDec() {
        WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[9]));
        return null;
    }

    public boolean opCommencePar(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], messages[14], getNomType(),
                operande.getNomType()));
        return false;
    }

    public boolean opEgalSouple(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], messages[11], getNomType(),
                operande.getNomType()));
        return false;
    }

    public boolean opEgalTresSouple(WDObjet operande) {
        operande = operande.getValeur();
        WDAPIJava.reportError(WDMSG.getMessageWithThreeArgs(messages[0], messages[13], getNomType(),
                operande.getNomType()));
        return false;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#getElement(java.lang.String)
     */
    public WDObjet getElement(String strPropriete) {
        // Property access is not supported on this base; the error is reported and null is
        // returned.
        WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[1]));
        return null;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#getMessageMauvaisePropriete(String)
     */
    public String getMessageMauvaisePropriete(String titre) {
        // The same fixed text is returned whatever titre is passed.
        return WDMSG.getFormattedMessage(messages[10]);
    }


    /**
     * A one-character input has its first character XORed once more; longer inputs come back
     * unchanged.
     */
    private static char[] encodeChars(String s) {
        char[] k = s.toCharArray();
        if (k.length < 2) {
            k[0] = (char) (k[0] ^ 31);
        }
        return k;
    }

    // XOR with a repeating five-value key
    private static String decodeString(char[] k) {
        // Works in place on the array from encodeChars.
        for (int i = 0, length0 = k.length; i < length0; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 31;
                    break;
            }
            k[i] = (char) (k[i] ^ key);
        }
        // Interning lets equal message texts share one instance.
        return new String(k).intern();
    }

}
