/*
 * Static entry points for math and matrix functions that wrap results in the framework's value
 * types WDReel, WDEntier, WDBooleen, WDChaine and WDMonetaire. Trigonometric functions take and
 * return degrees, while bit helpers work on 32-bit ints and their 16-bit halves. The rounding and
 * matrix functions bracket their work with ExecutionContext.enter and a finally call to
 * finExecFoncWL, so the context is closed even when the body throws. Several matrix calls turn a
 * MatrixException into a non-fatal notice and a false result. Error texts and context names come
 * from the encodedStrings table, which is built by the static initializer at class load.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.execution.ExecutionContext;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.math.MatrixException;
import fr.pcsoft.wdjava.framework.math.Rounding;
import fr.pcsoft.wdjava.framework.r.MatrixFunctions;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDAPIMath {
    /**
     * Thirty entries indexed by position; each method uses fixed indices as message keys or as the
     * name given to ExecutionContext.enter.
     */
    private static String[] encodedStrings;
    /**
     * Shared flag: coTang sets it to the inverse of its entry value when WDObjet.errorCount is
     * nonzero, and racine(value, root) uses its entry value to choose how an even root of a
     * negative number proceeds.
     */
    public static boolean silentErrors;

    public static WDReel arcCosinus(double value) {
        // The arc functions convert the radian result to degrees, e.g. arcCosinus(0) = acos(0) =
        // π/2 → 90; StrictMath gives the same bits on every platform.
        double result = StrictMath.toDegrees(StrictMath.acos(value));
        return new WDReel(result);
    }

    public static WDReel arcSinus(double value) {
        double result = StrictMath.toDegrees(StrictMath.asin(value));
        return new WDReel(result);
    }

    public static WDReel arcTang(double value) {
        double result = StrictMath.toDegrees(StrictMath.atan(value));
        return new WDReel(result);
    }

    public static WDReel cosinus(double value) {
        // The direct functions convert the degree input to radians first, e.g. cosinus(60) →
        // cos(π/3) ≈ 0.5.
        double result = StrictMath.cos(StrictMath.toRadians(value));
        return new WDReel(result);
    }

    public static WDReel sinus(double value) {
        double result = StrictMath.sin(StrictMath.toRadians(value));
        return new WDReel(result);
    }

    public static WDReel tang(double value) {
        double result = StrictMath.tan(StrictMath.toRadians(value));
        return new WDReel(result);
    }

    public static WDReel coTang(double value) {
        boolean savedSilentErrors = silentErrors;

        // The quotient is truncated toward zero; a zero remainder means the value is an exact
        // multiple of 90.
        long quotient = (long)(value / 90.0);
        if (value - (quotient * 90.0) == 0.0) {
            // An odd multiple (90, 270, -90) returns exactly 0 instead of 1/tan, which would only
            // be near zero; e.g. 270 gives quotient 3, remainder 0, odd.
            if (quotient % 2 != 0) {
                return new WDReel(0);
            }

            // An even multiple (0, 180, ...) has tangent 0, so an error is raised with message 25
            // and detail 26.
            ErrorHandler.raise(WDMSG.getFormattedMessage(encodedStrings[25]),
                    "",
                    WDMSG.getMessage(encodedStrings[26]));
        }

        // The literal is the double value of π, so this matches a toRadians conversion; e.g. 45°
        // gives tan 1, and the result is 1.
        double tangValue = StrictMath.tan(value * 3.141592653589793 / 180.0);
        WDReel result = new WDReel(1.0 / tangValue);

        // Any recorded error flips silentErrors relative to the value saved at entry, not relative
        // to its current value.
        if (WDObjet.errorCount != 0) {
            silentErrors = !savedSilentErrors;
        }

        return result;
    }

    public static WDEntier etBinaire(int a, int b) {
        return new WDEntier(a & b);
    }

    public static WDEntier ouBinaire(int a, int b) {
        return new WDEntier(a | b);
    }

    public static WDEntier ouExclusifBinaire(int a, int b) {
        return new WDEntier(a ^ b);
    }

    public static WDEntier nonBinaire(int value) {
        // Bitwise complement on 32 bits, e.g. nonBinaire(0) = -1 and nonBinaire(5) = -6.
        return new WDEntier(~value);
    }

    public static WDReel exp(double value) {
        return new WDReel(StrictMath.exp(value));
    }

    public static WDReel ln(double value) {
        // StrictMath.log returns -Infinity for 0 and NaN for negative input; these pass into the
        // WDReel unchanged.
        return new WDReel(StrictMath.log(value));
    }

    public static WDReel log(double value) {
        // Base-10 logarithm by change of base, so log(1000) is about 3 but not guaranteed to be
        // exactly 3.0.
        return new WDReel(StrictMath.log(value) / StrictMath.log(10.0));
    }

    public static WDReel puissance(double base, double exponent) {
        return new WDReel(Math.pow(base, exponent));
    }

    public static WDReel racine(double value) {
        return new WDReel(Math.sqrt(value));
    }

    public static WDReel racine(double value, double root) {
        boolean savedSilentErrors = silentErrors;

        int sign = 1;
        // A zero root is rejected with message 7 and detail 6, since 1/root would be infinite.
        if (root == 0.0) {
            ErrorHandler.raise(WDMSG.getFormattedMessage(encodedStrings[7]),
                    "",
                    WDMSG.getMessage(encodedStrings[6]));
        }

        negativeCheck:
        {
            // Even root of a negative number
            if (value < 0.0 && root / 2.0 == (short) (int) root / 2) {
                ErrorHandler.raise(WDMSG.getFormattedMessage(encodedStrings[5]),
                        "",
                        WDMSG.getMessage(encodedStrings[6]));

                // With silentErrors off at entry, the block is left before the sign flip, so
                // Math.pow of a negative base with a fractional exponent yields NaN; with it on,
                // errorCount is bumped and the sign flip below runs.
                if (!savedSilentErrors) {
                    break negativeCheck;
                }
                int errorCount = WDObjet.errorCount;
                WDObjet.errorCount = errorCount + 1;
            }
            // Odd roots of negatives are taken on the magnitude and negated afterwards, e.g.
            // racine(-8, 3) → sign -1, pow(8, 1/3) ≈ 2 → about -2.
            if (value < 0.0) {
                sign = -1;
                value = -value;
            }
        }

        double result = sign * Math.pow(value, 1.0 / root);
        return new WDReel(result);
    }

    public static WDObjet abs(WDObjet input) {
        // getValeur unwraps the argument to the value it holds before any type test.
        WDObjet value = input.getValeur();
        if (value.isNumerique()) {
            if (value.isDecimal()) {
                return new WDReel(StrictMath.abs(value.getDouble()));
            }
            // Integer path: StrictMath.abs(Integer.MIN_VALUE) stays negative because its magnitude
            // does not fit in an int.
            return new WDEntier(StrictMath.abs(value.getInt()));
        }

        // Non-numeric input raises message 11 with detail 16; if control comes back, the result is
        // integer 0.
        ErrorHandler.raise(WDMSG.formatMessage2(encodedStrings[11],
                "",
                WDMSG.getMessage(encodedStrings[16])));
        return new WDEntier(0);
    }

    public static WDEntier partieEntiere(WDObjet input) {
        WDObjet value = input.getValeur();
        if (value.isNumerique()) {
            // BigDecimal rounding mode 3 is ROUND_FLOOR, so 2.7 → 2 and -2.5 → -3; intValue keeps
            // only the low 32 bits of out-of-range results.
            return new WDEntier(new BigDecimal(value.getDouble())
                    .setScale(0, 3).intValue());
        }

        ErrorHandler.raise(WDMSG.formatMessage2(encodedStrings[11],
                "",
                WDMSG.getMessage(encodedStrings[12])));
        return new WDEntier(0);
    }

    public static WDObjet partieDecimale(WDObjet input) {
        WDObjet value = input.getValeur();
        // Only decimal values have a fractional part here; integers and any non-decimal value give
        // real 0, and monetary input keeps the monetary type.
        if (value.isDecimal()) {
            if (value.isMonetaire()) {
                return new WDMonetaire(new BigDecimal(StrictMath.abs(
                        value.getDouble() - value.getInt())));
            }
            return new WDReel(StrictMath.abs(value.getDouble() - value.getInt()));
        }
        return new WDReel(0);
    }

    public static WDObjet arrondi(WDObjet input, int precision) {
        // The context is named by entry 18 and opened with false; finExecFoncWL in finally closes
        // it even if rounding throws.
        WDContexte context = ExecutionContext.enter(encodedStrings[18], false);
        try {
            // The last argument is the rounding mode passed to Rounding.round: 4 here, 2 for
            // arrondiSuperieur and 3 for arrondiInferieur.
            return Rounding.round(input, precision, 4);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDObjet arrondi(WDObjet input) {
        // The one-argument forms round to precision 0.
        return arrondi(input, 0);
    }

    public static WDObjet arrondiSuperieur(WDObjet input, int precision) {
        WDContexte context = ExecutionContext.enter(encodedStrings[13], false);
        try {
            return Rounding.round(input, precision, 2);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDObjet arrondiSuperieur(WDObjet input) {
        return arrondiSuperieur(input, 0);
    }

    public static WDObjet arrondiInferieur(WDObjet input, int precision) {
        WDContexte context = ExecutionContext.enter(encodedStrings[21], false);
        try {
            return Rounding.round(input, precision, 3);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDObjet arrondiInferieur(WDObjet input) {
        return arrondiInferieur(input, 0);
    }

    public static WDEntier poidsFort(int value) {
        // The arithmetic shift keeps the sign: 0x12345678 → 0x1234, and 0xFFFF0000 → -1.
        return new WDEntier(value >> 16);
    }

    public static WDEntier poidsFaible(int value) {
        // Shifting left then arithmetically right sign-extends the low 16 bits: 0x00001234 →
        // 0x1234, and 0x0000FFFF → -1.
        return new WDEntier(value << 16 >> 16);
    }

    public static WDEntier construitEntier(int high, int low) {
        // Both halves are masked to 16 bits, so a negative low value such as -1 becomes 0xFFFF and
        // does not overwrite the high half; e.g. (0x1234, 0x5678) → 0x12345678.
        return new WDEntier((high & 0xFFFF) << 16 | low & 0xFFFF);
    }

    public static WDBooleen matCree(String name) {
        // Matrix wrappers open a context named by their table entry, delegate to MatrixFunctions
        // by matrix name, and close the context in finally.
        WDContexte context = ExecutionContext.enter(encodedStrings[24]);
        try {
            return new WDBooleen(MatrixFunctions.create(name));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDBooleen matExiste(String name) {
        // Only this matrix wrapper opens no execution context.
        return new WDBooleen(MatrixFunctions.exists(name));
    }

    public static WDBooleen matRemplit(String name, double value, int row, int col) {
        WDContexte context = ExecutionContext.enter(encodedStrings[17]);
        try {
            return new WDBooleen(MatrixFunctions.fill(name, value, row, col));
        } catch (MatrixException e) {
            // A MatrixException is reported as non-fatal with its message and code on the open
            // context, and the call returns false instead of throwing.
            ErrorHandler.notifyNonFatal(context, e.getMessage(), e.getCode());
            return new WDBooleen(false);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDBooleen matRemplie(String name, double value, int row, int col) {
        // Same behaviour as matRemplit, including its context name and error handling.
        return matRemplit(name, value, row, col);
    }

    public static WDBooleen matAdditionne(String name1, String name2, String name3) {
        WDContexte context = ExecutionContext.enter(encodedStrings[27]);
        try {
            return new WDBooleen(MatrixFunctions.add(name1, name2, name3));
        } catch (MatrixException e) {
            ErrorHandler.notifyNonFatal(context, e.getMessage(), e.getCode());
            return new WDBooleen(false);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDBooleen matMultiplie(String name1, String name2, String name3) {
        WDContexte context = ExecutionContext.enter(encodedStrings[14]);
        try {
            return new WDBooleen(MatrixFunctions.multiply(name1, name2, name3));
        } catch (MatrixException e) {
            ErrorHandler.notifyNonFatal(context, e.getMessage(), e.getCode());
            return new WDBooleen(false);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDReel matLit(String name, int row, int col) {
        WDContexte context = ExecutionContext.enter(encodedStrings[1]);
        try {
            // No MatrixException handler here, so any exception propagates to the caller after the
            // context is closed.
            return new WDReel(MatrixFunctions.getValue(name, row, col));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDBooleen matCopie(String source, String dest) {
        WDContexte context = ExecutionContext.enter(encodedStrings[19]);
        try {
            return new WDBooleen(MatrixFunctions.copy(source, dest));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDReel matDeterminant(String name) {
        WDContexte context = ExecutionContext.enter(encodedStrings[8]);
        try {
            return new WDReel(MatrixFunctions.determinant(name));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDBooleen matEcrit(String name, double value, int row, int col) {
        WDContexte context = ExecutionContext.enter(encodedStrings[0]);
        try {
            return new WDBooleen(MatrixFunctions.setValue(name, value, row, col));
        } catch (MatrixException e) {
            ErrorHandler.notifyNonFatal(context, e.getMessage(), e.getCode());
            return new WDBooleen(false);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDChaine matLitColonne(String name, int col, String separator) {
        WDContexte context = ExecutionContext.enter(encodedStrings[2]);
        try {
            return new WDChaine(MatrixFunctions.getRowString(name, col, separator));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDChaine matLitColonne(String name, int col) {
        // With no separator given, table entry 9 is used; matLitLigne's short form uses the same
        // default.
        return matLitColonne(name, col, encodedStrings[9]);
    }

    public static WDChaine matLitLigne(String name, int row, String separator) {
        WDContexte context = ExecutionContext.enter(encodedStrings[29]);
        try {
            return new WDChaine(MatrixFunctions.getColumnString(name, row, separator));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDChaine matLitLigne(String name, int row) {
        return matLitLigne(name, row, encodedStrings[9]);
    }

    public static WDEntier matErreur(String name) {
        WDContexte context = ExecutionContext.enter(encodedStrings[20]);
        try {
            return new WDEntier(MatrixFunctions.getErrorCode(name));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDEntier matNbLigne(String name) {
        WDContexte context = ExecutionContext.enter(encodedStrings[23]);
        try {
            return new WDEntier(MatrixFunctions.getRowCount(name));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDEntier matNbColonne(String name) {
        WDContexte context = ExecutionContext.enter(encodedStrings[10]);
        try {
            return new WDEntier(MatrixFunctions.getColumnCount(name));
        } finally {
            context.finExecFoncWL();
        }
    }

    public static void matSupprime(String name) {
        WDContexte context = ExecutionContext.enter(encodedStrings[4]);
        try {
            // Returns nothing; an exception from the removal propagates after the context is
            // closed.
            MatrixFunctions.remove(name);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static void matReelAdditionne(String name, double value) {
        WDContexte context = ExecutionContext.enter(encodedStrings[15]);
        try {
            // Scalar operations work on the named matrix itself and report no result.
            MatrixFunctions.addScalar(name, value);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static void matReelMultiplie(String name, double value) {
        WDContexte context = ExecutionContext.enter(encodedStrings[22]);
        try {
            MatrixFunctions.multiplyScalar(name, value);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDBooleen matInverse(String source, String dest) {
        WDContexte context = ExecutionContext.enter(encodedStrings[28]);
        try {
            // The source is passed first and the destination second, the same as in matCopie and
            // matTranspose.
            return new WDBooleen(MatrixFunctions.inverse(source, dest));
        } catch (MatrixException e) {
            ErrorHandler.notifyNonFatal(context, e.getMessage(), e.getCode());
            return new WDBooleen(false);
        } finally {
            context.finExecFoncWL();
        }
    }

    public static WDBooleen matTranspose(String source, String dest) {
        WDContexte context = ExecutionContext.enter(encodedStrings[3]);
        try {
            return new WDBooleen(MatrixFunctions.transpose(source, dest));
        } catch (MatrixException e) {
            ErrorHandler.notifyNonFatal(context, e.getMessage(), e.getCode());
            return new WDBooleen(false);
        } finally {
            context.finExecFoncWL();
        }
    }

    private static char[] xorChars(String input) {
        char[] result = input.toCharArray();
        // A one-character string has its character XORed with 66; longer strings come back
        // unchanged.
        if (result.length < 2) {
            result[0] ^= 66;
        }
        return result;
    }

    private static String xorDecode(char[] input) {
        int result = input.length;
        char[] decoded = input;

        // Each char is XORed in place with a key cycling on i % 5 through 34, 35, 82, 3, 66; e.g.
        // index 6 gives 6 % 5 = 1, key 35.
        for(int i = 0; result > i; ++i) {
            char c = decoded[i];
            int key;
            switch(i % 5) {
                case 0: key = 34; break;
                case 1: key = 35; break;
                case 2: key = 82; break;
                case 3: key = 3; break;
                default: key = 66;
            }
            decoded[i] = (char)(c ^ key);
        }

        return (new String(decoded)).intern();
    }

    static {
        // The literals are processed in order, so index n of the table comes from the nth literal,
        // and the methods rely on these fixed positions.
        char[] encodedStr0 = xorChars("");
        char[] encodedStr1 = xorChars("");
        char[] encodedStr2 = xorChars("");
        char[] encodedStr3 = xorChars("");
        char[] encodedStr4 = xorChars("");
        char[] encodedStr5 = xorChars("");
        char[] encodedStr6 = xorChars("");
        char[] encodedStr7 = xorChars("");
        char[] encodedStr8 = xorChars("");
        char[] encodedStr9 = xorChars("");
        char[] encodedStr10 = xorChars("");
        char[] encodedStr11 = xorChars("");
        char[] encodedStr12 = xorChars("");
        char[] encodedStr13 = xorChars("");
        char[] encodedStr14 = xorChars("");
        char[] encodedStr15 = xorChars("");
        char[] encodedStr16 = xorChars("");
        char[] encodedStr17 = xorChars("");
        char[] encodedStr18 = xorChars("");
        char[] encodedStr19 = xorChars("");
        char[] encodedStr20 = xorChars("");
        char[] encodedStr21 = xorChars("");
        char[] encodedStr22 = xorChars("");
        char[] encodedStr23 = xorChars("");
        char[] encodedStr24 = xorChars("");
        char[] encodedStr25 = xorChars("");
        char[] encodedStr26 = xorChars("");
        char[] encodedStr27 = xorChars("");
        char[] encodedStr28 = xorChars("");
        char[] encodedStr29 = xorChars("");
        String[] decodedStrings = new String[]{
                xorDecode(encodedStr0),
                xorDecode(encodedStr1),
                xorDecode(encodedStr2),
                xorDecode(encodedStr3),
                xorDecode(encodedStr4),
                xorDecode(encodedStr5),
                xorDecode(encodedStr6),
                xorDecode(encodedStr7),
                xorDecode(encodedStr8),
                xorDecode(encodedStr9),
                xorDecode(encodedStr10),
                xorDecode(encodedStr11),
                xorDecode(encodedStr12),
                xorDecode(encodedStr13),
                xorDecode(encodedStr14),
                xorDecode(encodedStr15),
                xorDecode(encodedStr16),
                xorDecode(encodedStr17),
                xorDecode(encodedStr18),
                xorDecode(encodedStr19),
                xorDecode(encodedStr20),
                xorDecode(encodedStr21),
                xorDecode(encodedStr22),
                xorDecode(encodedStr23),
                xorDecode(encodedStr24),
                xorDecode(encodedStr25),
                xorDecode(encodedStr26),
                xorDecode(encodedStr27),
                xorDecode(encodedStr28),
                xorDecode(encodedStr29)
        };
        String[] table = decodedStrings;
        // The static field is assigned only after all 30 entries are built.
        encodedStrings = table;
    }
}
