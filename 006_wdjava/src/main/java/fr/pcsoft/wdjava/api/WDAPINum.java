package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Gestion des opérateurs numériques. <br>
 */
public class WDAPINum {
    private static final String[] contextNames = {unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars(""))};

    private static char[] toScrambledChars(String v) {
        char[] tmpVal = v.toCharArray();
        if (tmpVal.length < 2) {
            tmpVal[0] ^= 0x59;
        }
        return tmpVal;
    }

    private static String unscrambleString(char[] v) {
        char[] scramble = v;
        for (int i = 0, max = scramble.length; i < max; i++) {
            switch (i % 5) {
                case 0:
                    scramble[i] ^= 51;
                    break;
                case 1:
                    scramble[i] ^= 76;
                    break;
                case 2:
                    scramble[i] ^= 108;
                    break;
                case 3:
                    scramble[i] ^= 49;
                    break;
                default:
                    scramble[i] ^= 89;
                    break;
            }
        }
        return new String(scramble).intern();
    }

    /**
     * Fonction WL qui retourne le minimum de un ou plusieurs nombres. <br>
     * <br>
     * <code>FONCTION Min( Numérique [, ... n ] ) : Numérique</code>
     */
    public static WDObjet min(WDObjet[] values) {
        return fr.pcsoft.wdjava.calcul.NumericUtils.min(values);
    }

    /**
     * Fonction WL qui retourne le maximum de un ou plusieurs nombres. <br>
     * <br>
     * <code>FONCTION Max( Numérique [, ... n ]) : Numérique</code>
     */
    public static WDObjet max(WDObjet[] values) {
        return fr.pcsoft.wdjava.calcul.NumericUtils.max(values);
    }

    /**
     * Indique si la variable est numérique. <br>
     * <br>
     * <code>FONCTION EstNumérique(variable): Booléen</code>
     *
     * @param value Variable ou expression numérique sous forme "chaîne" ou "numérique".
     */
    public static WDBooleen estNumerique(WDObjet value) {
        boolean bOk = false;
        if (value != null) {
            WDObjet operande = value.getValeur();
            if (operande.isChaine()) {
                bOk = NumberUtils.isNumeric(operande.getString());
            } else {
                bOk = operande.isNumerique();
            }
        }
        return new WDBooleen(bOk);
    }

    /**
     * Retourne la chaîne correspondant à un nombre avec le masque spécifié. <br>
     * <br>
     * <code>FONCTION NumériqueVersChaîne(Numérique [, Format]): Chaîne</code>
     */
    public static WDChaine numeriqueVersChaine(WDObjet value, String s) {
        WDContexte context = ContextManager.enter(contextNames[1]);
        try {
            WDObjet operande = value.getValeur();
            if (!operande.isNumerique()) {
                return new WDChaine(operande);
            }

            return new WDChaine(fr.pcsoft.wdjava.calcul.NumericUtils.formatNumber(operande.getDouble(), s));
        } catch (NumberFormatException e) {
            WDErreurManager.signalError(MessageFormatter.format(contextNames[0], s, MessageFormatter.getLabel(contextNames[1])));
            return new WDChaine("");
        } finally {
            context.release();
        }
    }

    /**
     * Retourne la chaîne correspondant à un nombre. <br>
     * <br>
     * <code>FONCTION NumériqueVersChaîne(Numérique): Chaîne</code>
     */
    public static WDChaine numeriqueVersChaine(WDObjet value) {
        return numeriqueVersChaine(value, "");
    }
}
