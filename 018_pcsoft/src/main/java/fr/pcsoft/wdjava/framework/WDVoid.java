/*
 * Stands for a variable that holds no value. Every read (conversions, operators, property access)
 * goes through getValeur, which reports an error and returns null. The error names the variable
 * when a non-empty name is known and uses a generic message otherwise. Writing through setValeur
 * is also reported. The type code is 0 and isVoid answers true.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDVoid extends WDObjet {
    /**
     * Variable name shown in the error text; null or empty selects the generic message.
     */
    private String nomVariable;
    private static String[] messages = new String[]{
            decodeString(encodeChars("")),//0
            decodeString(encodeChars("")),//1
            decodeString(encodeChars("")),//2
            decodeString(encodeChars("")),//3
            decodeString(encodeChars(""))//4
    };

    public WDVoid() {
        // No name, so reads report the generic message.
        nomVariable = "";
    }

    public WDVoid(String nomVariable) {
        this.nomVariable = nomVariable;
    }

    public void release() {
        // Clears the name; later reads fall back to the generic message.
        nomVariable = null;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(fr.pcsoft.wdjava.framework.WDObjet)
     */
    public void setValeur(WDObjet valeur) {
        // The assigned value is ignored; only the error is reported.
        WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[0]));
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#getValeur()
     */
    public WDObjet getValeur() {
        // A non-empty name gives messages[2] with the name as argument; otherwise messages[3] is
        // used.
        if (nomVariable != null && !nomVariable.equals("")) {
            WDAPIJava.reportError(WDMSG.getMessageWithArg(messages[2], nomVariable));
        } else {
            WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[3]));
        }
        return null;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#razVariable()
     */
    public void razVariable() {
    }

    public String getString() {
        // Every conversion and operator below forwards to the result of getValeur, so a subclass
        // overriding getValeur changes all of them at once.
        return getValeur().getString();
    }

    public int getInt() {
        return getValeur().getInt();
    }

    public long getLong() {
        return getValeur().getLong();
    }

    public double getDouble() {
        return getValeur().getDouble();
    }

    public boolean getBoolean() {
        return getValeur().getBoolean();
    }

    public String getDate() {
        return getValeur().getDate();
    }

    public String getHeure() {
        return getValeur().getHeure();
    }

    public String getDateHeure() {
        return getValeur().getDateHeure();
    }

    public BigDecimal getMonetaire() {
        return getValeur().getMonetaire();
    }

    public long getDuree() {
        return getValeur().getDuree();
    }

    public ObjetTypeXML opPlus(WDObjet operande) {
        // Operators forward the operand unchanged to the value returned by getValeur.
        return getValeur().opPlus(operande);
    }

    public ObjetTypeXML opMoins(WDObjet operande) {
        return getValeur().opMoins(operande);
    }

    public ObjetTypeXML opMult(WDObjet operande) {
        return getValeur().opMult(operande);
    }

    public ObjetTypeXML opDiv(WDObjet operande) {
        return getValeur().opDiv(operande);
    }

    public boolean opSup(WDObjet operande) {
        return getValeur().opSup(operande);
    }

    public boolean opSupEgal(WDObjet operande) {
        return getValeur().opSupEgal(operande);
    }

    public boolean opInf(WDObjet operande) {
        return getValeur().opInf(operande);
    }

    public boolean opInfEgal(WDObjet operande) {
        return getValeur().opInfEgal(operande);
    }

    public boolean opEgal(WDObjet operande) {
        return getValeur().opEgal(operande);
    }

    public boolean opDiff(WDObjet operande) {
        return getValeur().opDiff(operande);
    }

    public ObjetTypeXML opInc() {
        return getValeur().opInc();
    }

    public ObjetTypeXML opDec() {
        return getValeur().opDec();
    }

    public boolean opCommencePar(WDObjet operande) {
        return getValeur().opCommencePar(operande);
    }

    public boolean opEgalSouple(WDObjet operande) {
        return getValeur().opEgalSouple(operande);
    }

    public boolean opEgalTresSouple(WDObjet operande) {
        return getValeur().opEgalTresSouple(operande);
    }

    public String getNomType() {
        // Type name is a label from messages[1], not derived from nomVariable.
        return WDMSG.getFormattedMessageC(messages[1]);
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#getTypeVar()
     */
    public int getTypeVar() {
        // Type code 0 identifies the no-value type.
        return 0;
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#getMessageMauvaisePropriete(String)
     */
    public String getMessageMauvaisePropriete(String titre) {
        // The same fixed text is returned whatever titre is passed.
        return WDMSG.getFormattedMessage(messages[4]);
    }

    /**
     * @see fr.pcsoft.wdjava.framework.WDObjet#getElement(java.lang.String)
     */
    public WDObjet getElement(String strPropriete) {
        // Property lookup also goes through getValeur, so it reports the same no-value error
        // first.
        return getValeur().getElement(strPropriete);
    }


    public boolean isVoid() {
        return true;
    }


    /**
     * A one-character input has its first character XORed once more; longer inputs come back
     * unchanged.
     */
    private static char[] encodeChars(String s) {
        char[] k = s.toCharArray();
        if (k.length < 2) {
            k[0] = (char) (k[0] ^ 46);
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
                    key = 44;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 46;
                    break;
            }
            k[i] = (char) (k[i] ^ key);
        }
        // Interning lets equal message texts share one instance.
        return new String(k).intern();
    }

}
