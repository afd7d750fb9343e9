package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;

/**
 * API associée au fichier source WDMath.
 */
public class WDAPIMath {
    private static final String[] contextNames = {
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars("")),
            unscrambleString(toScrambledChars(""))
    };

    private static char[] toScrambledChars(String v) {
        char[] tmpVal = v.toCharArray();
        if (tmpVal.length < 2) {
            tmpVal[0] ^= 0x4e;
        }
        return tmpVal;
    }

    private static String unscrambleString(char[] v) {
        char[] scramble = v;
        for (int i = 0, max = scramble.length; i < max; i++) {
            switch (i % 5) {
                case 0:
                    scramble[i] ^= 125;
                    break;
                case 1:
                    scramble[i] ^= 9;
                    break;
                case 2:
                    scramble[i] ^= 56;
                    break;
                case 3:
                    scramble[i] ^= 36;
                    break;
                default:
                    scramble[i] ^= 78;
                    break;
            }
        }
        return new String(scramble).intern();
    }

    /**
     * Fonction WL qui calcule l'arc cosinus d'une valeur. <br>
     * <br>
     * <code>FONCTION ArcCosinus(Réel): Réel</code>
     */
    public static WDReel arcCosinus(double value) {
        return new WDReel(StrictMath.toDegrees(StrictMath.acos(value)));
    }

    /**
     * Fonction WL qui retourne l'arc sinus d'une valeur. <br>
     * <br>
     * <code>FONCTION ArcSinus(Réel): Réel</code>
     */
    public static WDReel arcSinus(double value) {
        return new WDReel(StrictMath.toDegrees(StrictMath.asin(value)));
    }

    /**
     * Fonction WL qui retourne l'arc tangente d'une valeur. <br>
     * <br>
     * <code>FONCTION ArcTang(Réel): Réel</code>
     */
    public static WDReel arcTang(double value) {
        return new WDReel(StrictMath.toDegrees(StrictMath.atan(value)));
    }

    /**
     * Fonction WL qui renvoie le cosinus d'une valeur. <br>
     * <br>
     * <code>FONCTION Cosinus(Réel): Réel</code>
     */
    public static WDReel cosinus(double angle) {
        return new WDReel(StrictMath.cos(StrictMath.toRadians(angle)));
    }

    /**
     * Fonction WL qui renvoie le sinus d'une valeur. <br>
     * <br>
     * <code>FONCTION Sinus(Réel): Réel</code>
     */
    public static WDReel sinus(double angle) {
        return new WDReel(StrictMath.sin(StrictMath.toRadians(angle)));
    }

    /**
     * Fonction WL qui retourne la tangente d'une valeur. <br>
     * <br>
     * <code>FONCTION Tang(Réel): Réel</code>
     */
    public static WDReel tang(double angle) {
        return new WDReel(StrictMath.tan(StrictMath.toRadians(angle)));
    }

    /**
     * Fonction WL qui retourne la cotangente d'une valeur. <br>
     * <br>
     * <code>FONCTION CoTang(Réel): Réel</code>
     */
    public static WDReel coTang(double angle) {
        WDContexte contexte = ContextManager.enter(contextNames[0], false);
        try {
            long i = (long) (angle / 90.0D);
            if (angle - i * 90.0D == 0.0D) {
                if (i % 2L != 0L) {
                    return new WDReel(0);
                }
                WDErreurManager.signalError(MessageFormatter.getMessage(contextNames[1]));
            }

            return new WDReel(1.0D / StrictMath.tan(angle * 3.141592653589793D / 180.0D));
        } finally {
            contexte.release();
        }
    }

    /**
     * Fonction WL qui retourne le résultat du ET binaire entre deux entiers. <br>
     * <br>
     * <code>FONCTION EtBinaire(Entier, Entier): Entier</code>
     */
    public static WDEntier etBinaire(int value1, int value2) {
        return new WDEntier(value1 & value2);
    }

    /**
     * Fonction WL qui retourne le résultat du OU binaire entre deux entiers. <br>
     * <br>
     * <code>FONCTION OuBinaire(Entier, Entier): Entier</code>
     */
    public static WDEntier ouBinaire(int value1, int value2) {
        return new WDEntier(value1 | value2);
    }

    /**
     * Fonction WL qui retourne le résultat du OU EXCLUSIF binaire entre deux entiers. <br>
     * <br>
     * <code>FONCTION OuExclusifBinaire(Entier, Entier): Entier</code>
     */
    public static WDEntier ouExclusifBinaire(int value1, int value2) {
        return new WDEntier(value1 ^ value2);
    }

    /**
     * Fonction WL qui retourne le résultat du inversion d'un entier. <br>
     * <br>
     * <code>FONCTION NonBinaire(Entier): Entier</code>
     */
    public static WDEntier nonBinaire(int value) {
        return new WDEntier(value ^ 0xFFFFFFFF);
    }

    /**
     * Fonction WL qui retourne la puissance e exposant x. <br>
     * <br>
     * <code>FONCTION Exp(Réel): Réel</code>
     */
    public static WDReel exp(double value) {
        return new WDReel(StrictMath.exp(value));
    }

    /**
     * Fonction WL qui retourne le logarithme népérien de X. <br>
     * <br>
     * <code>FONCTION Ln(Réel): Réel</code>
     */
    public static WDReel ln(double value) {
        return new WDReel(StrictMath.log(value));
    }

    /**
     * Fonction WL qui retourne le logarithme base 10 de X. <br>
     * <br>
     * <code>FONCTION Log(Réel): Réel</code>
     */
    public static WDReel log(double value) {
        return new WDReel(StrictMath.log(value) / StrictMath.log(10.0D));
    }

    /**
     * Fonction WL qui retourne une valeur élevé à une puissance. <br>
     * <br>
     * <code>FONCTION Puissance(Réel, Réel): Réel</code>
     */
    public static WDReel puissance(double base, double exponent) {
        return new WDReel(Math.pow(base, exponent));
    }

    /**
     * Fonction WL qui renvoie la racine carrée d'une valeur. <br>
     * <br>
     * <code>FONCTION Racine(Réel): Réel</code>
     */
    public static WDReel racine(double value) {
        return new WDReel(Math.sqrt(value));
    }

    /**
     * Fonction WL qui renvoie la racine de degré quelconque d'une valeur passée en paramètre. <br>
     * <br>
     * <code>FONCTION Racine(Réel, Réel): Réel</code>
     */
    public static WDReel racine(double value, double degree) {
        WDContexte contexte = ContextManager.enter(contextNames[7], false);
        try {
            int signeRacine = 1;
            if (0.0D == degree) {
                WDErreurManager.signalError(MessageFormatter.getMessage(contextNames[5]));
            }
            if ((value < 0.0D) && (degree / 2.0D == (short) (int) degree / 2)) {
                WDErreurManager.signalError(MessageFormatter.getMessage(contextNames[6]));
            } else if (value < 0.0D) {
                signeRacine = -1;
                value = -value;
            }

            return new WDReel(signeRacine * Math.pow(value, 1.0D / degree));
        } finally {
            contexte.release();
        }
    }

    /**
     * Fonction WL qui renvoie la valeur absolue d'un nombre entier ou réel. <br>
     * <br>
     * <code>FONCTION Abs(x): Entier/Réel</code>
     *
     * @param value Valeur dont on souhaite obtenir la valeur absolue.
     */
    public static WDObjet abs(WDObjet value) {
        WDObjet operande = value.getValeur();
        if (operande.isNumerique()) {
            if (operande.isDecimal()) {
                return new WDReel(StrictMath.abs(operande.getDouble()));
            }
            return new WDEntier(StrictMath.abs(operande.getInt()));
        }

        WDErreurManager.signalError(MessageFormatter.format(contextNames[9], "", MessageFormatter.getLabel(contextNames[10])));
        return new WDEntier(0);
    }

    /**
     * Retourne la partie entiere de la valeur. <br>
     * <br>
     * <code>FONCTION PartieEntiere(Réel): Entier</code>
     */
    public static WDObjet partieEntiere(WDObjet value) {
        WDObjet operande = value.getValeur();
        if (operande.isNumerique()) {
            long val = new BigDecimal(operande.getDouble()).setScale(0, 3).longValue();
            if ((val >= -2147483648L) && (val <= 2147483647L)) {
                return new WDEntier(val);
            }
            return new WDEntier8(val);
        }

        WDErreurManager.signalError(MessageFormatter.format(contextNames[9], "", MessageFormatter.getLabel(contextNames[8])));
        return new WDEntier(0);
    }

    /**
     * Fonction WL qui renvoie la partie décimale d'un nombre réel. <br>
     * <br>
     * <code>FONCTION PartieDécimale(Réel): Réel</code>
     */
    public static WDObjet partieDecimale(WDObjet value) {
        WDObjet operande = value.getValeur();
        if (operande.isDecimal()) {
            if (operande.isMonetaire()) {
                return new WDMonetaire(new BigDecimal(StrictMath.abs(operande.getDouble() - operande.getInt())));
            }
            return new WDReel(StrictMath.abs(operande.getDouble() - operande.getInt()));
        }

        return new WDReel(0);
    }

    /**
     * Fonction utilisée pour effectuer un arrondi. <br>
     * <br>
     * <code>FONCTION Arrondi(valeur [, precision]): Réel/Monétaire</code>
     *
     * @param value L'expression à arrondir
     * @param precision Spécifie le nombre de chiffres significatifs à droite de la virgule, utilisé pour l'arrondi (par défaut, 0).
     */
    public static WDObjet arrondi(WDObjet value, int precision) {
        WDContexte contexte = ContextManager.enter(contextNames[2], false);
        try {
            return fr.pcsoft.wdjava.calcul.NumericUtils.round(value, precision, 4);
        } finally {
            contexte.release();
        }
    }

    /**
     * Fonction WL qui effectue un arrondi. <br>
     * <br>
     * <code>FONCTION Arrondi(x): Réel/Monétaire</code>
     */
    public static WDObjet arrondi(WDObjet value) {
        return arrondi(value, 0);
    }

    /**
     * Renvoie la partie supérieure du nombre en paramètre. <br>
     * <br>
     * <code>FONCTION ArrondiSupérieur(Réel, Entier): Réel</code>
     */
    public static WDObjet arrondiSuperieur(WDObjet value, int precision) {
        WDContexte contexte = ContextManager.enter(contextNames[3], false);
        try {
            return fr.pcsoft.wdjava.calcul.NumericUtils.round(value, precision, 2);
        } finally {
            contexte.release();
        }
    }

    /**
     * Renvoie la partie supérieure du nombre en paramètre. <br>
     * <br>
     * <code>FONCTION ArrondiSupérieur(Réel): Réel</code>
     */
    public static WDObjet arrondiSuperieur(WDObjet value) {
        return arrondiSuperieur(value, 0);
    }

    /**
     * Arrondi utilisant la partie inférieur du nombre en paramètre. <br>
     * <br>
     * <code>FONCTION ArrondiInférieur(Réel, Entier): Réel</code>
     */
    public static WDObjet arrondiInferieur(WDObjet value, int precision) {
        WDContexte contexte = ContextManager.enter(contextNames[4], false);
        try {
            return fr.pcsoft.wdjava.calcul.NumericUtils.round(value, precision, 3);
        } finally {
            contexte.release();
        }
    }

    /**
     * Arrondi utilisant la partie inférieur du nombre en paramètre. <br>
     * <br>
     * <code>FONCTION ArrondiInférieur(Réel): Réel</code>
     */
    public static WDObjet arrondiInferieur(WDObjet value) {
        return arrondiInferieur(value, 0);
    }

    /**
     * Renvoie la partie forte d'un entier. <br>
     * <br>
     * <code>FONCTION PoidsFort(Entier): Entier</code>
     */
    public static WDEntier poidsFort(int value) {
        return new WDEntier(value >> 16);
    }

    /**
     * Renvoie la partie faible d'un entier. <br>
     * <br>
     * <code>FONCTION PoidsFaible(Entier): Entier</code>
     */
    public static WDEntier poidsFaible(int value) {
        return new WDEntier(value << 16 >> 16);
    }

    /**
     * Renvoie la valeur composite de deux entiers. <br>
     * <br>
     * <code>FONCTION ConstruitEntier(Entier, Entier): Entier</code>
     */
    public static WDEntier construitEntier(int high, int low) {
        return new WDEntier((high & 0xFFFF) << 16 | low & 0xFFFF);
    }

    /**
     * Renvoie la valeur factorielle d'un entier. <br>
     * <br>
     * <code>FONCTION Factorielle(Entier): Entier/Réel</code>
     */
    public static WDObjet factorielle(int n) {
        WDContexte contexte = ContextManager.enter(contextNames[11], false);
        try {
            if (n > 20) {
                return new WDReel(Double.POSITIVE_INFINITY);
            }
            long val = fr.pcsoft.wdjava.calcul.NumericUtils.factorial(n);
            if ((val >= -2147483648L) && (val <= 2147483647L)) {
                return new WDEntier(val);
            }
            return new WDEntier8(val);
        } finally {
            contexte.release();
        }
    }

    /**
     * Renvoie l'angle en degré depuis 0 degré. <br>
     * <br>
     * <code>FONCTION ArcTang2(Réel, Réel): Réel</code>
     */
    public static WDReel arcTang2(double y, double x) {
        return new WDReel(StrictMath.toDegrees(StrictMath.atan2(y, x)));
    }
}
