/*
 * Maps numeric and bitwise script functions onto Java math, wrapping each result in a WDReel,
 * WDEntier or WDMonetaire. Each French-named method holds the logic, and an English-named method
 * forwards to it unchanged. Angles passed in and returned are in degrees; conversion to and from
 * radians happens around each StrictMath call. Invalid input, such as a non-numeric value, a zero
 * root index or a negative precision, builds its message from entries of encodedStrings and goes
 * through WDAPIJava.throwError.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDAPIMath {
    
    // XOR de chaque caractère avec une clé cyclique de 5 valeurs
    private static String encode(String originalText) {
        char[] chars = originalText.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) ((int) chars[0] ^ 0x42);
        }
        for (int counter = 0, limit = chars.length; counter < limit; counter++) {
            char currentChar = chars[counter];
            int xorKey;
            switch (counter % 5) {
                case 0: xorKey = 0x2B; break;
                case 1: xorKey = 0x56; break;
                case 2: xorKey = 0x60; break;
                case 3: xorKey = 0x21; break;
                default: xorKey = 0x42;
            }
            chars[counter] = (char) ((int) currentChar ^ xorKey);
        }
        return new String(chars).intern();
    }

    public static boolean enabled = false;
    /**
     * Message identifiers built once when the class loads; each method below picks entries by
     * index to build its error text, so reordering this array changes which message each error
     * shows.
     */
    private static String[] encodedStrings = {
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode(""),
        encode("")
    };
/**
 * The argument is the cosine value and the result is in degrees, e.g. 0.5 → acos gives π/3 → 60;
 * values outside [-1, 1] give NaN from StrictMath.
 */
public static WDReel arcCosinus(WDObjet vWDParamDegresArcCosinus) {
    return new WDReel(StrictMath.toDegrees(StrictMath.acos(vWDParamDegresArcCosinus.getDouble())));
}

    /**
     * English name; only forwards to the French method, as do the other one-line aliases below.
     */
    public static WDReel arcCos(WDObjet vWDParamDegresArcCosinus) {
        return arcCosinus(vWDParamDegresArcCosinus);
    }

public static WDReel arcSinus(WDObjet vWDParamDegresArcSinus) {
    return new WDReel(StrictMath.toDegrees(StrictMath.asin(vWDParamDegresArcSinus.getDouble())));
}

    public static WDReel arcSin(WDObjet vWDParamDegresArcSinus) {
        return arcSinus(vWDParamDegresArcSinus);
    }

public static WDReel arcTang(WDObjet vWDParamDegresArcTang) {
    return new WDReel(StrictMath.toDegrees(StrictMath.atan(vWDParamDegresArcTang.getDouble())));
}

    public static WDReel arcTan(WDObjet vWDParamDegresArcTang) {
        return arcTang(vWDParamDegresArcTang);
    }

/**
 * The argument is read as degrees and converted to radians first, e.g. 60 → π/3 → cos ≈ 0.5; sinus
 * and tang follow the same pattern.
 */
public static WDReel cosinus(WDObjet vWDParamRadCos) {
    return new WDReel(StrictMath.cos(StrictMath.toRadians(vWDParamRadCos.getDouble())));
}

    public static WDReel cos(WDObjet vWDParamRadCos) {
        return cosinus(vWDParamRadCos);
    }

public static WDReel sinus(WDObjet vWDParamRadSin) {
    return new WDReel(StrictMath.sin(StrictMath.toRadians(vWDParamRadSin.getDouble())));
}

    public static WDReel sin(WDObjet vWDParamRadSin) {
        return sinus(vWDParamRadSin);
    }

/**
 * Because π/2 is not exact in floating point, tang(90) returns a very large finite value rather
 * than infinity.
 */
public static WDReel tang(WDObjet vWDParamRadTan) {
    return new WDReel(StrictMath.tan(StrictMath.toRadians(vWDParamRadTan.getDouble())));
}

    public static WDReel tangent(WDObjet vWDParamRadTan) {
        return tang(vWDParamRadTan);
    }

public static WDReel coTang(WDObjet vWDParamRadCotan) {
    double dDegres = (vWDParamRadCotan.getDouble());
    // The long cast truncates toward zero, so 270 gives 3 and -90 gives -1; the subtraction below
    // is then zero only for exact multiples of 90.
    long nLocDegres = (long)(dDegres / 90.0);
    // Multiple de 90 degrés : cotangente nulle (multiple impair) ou infinie (multiple pair)
    if (dDegres - 90.0 * nLocDegres == 0){
        // Odd multiples such as 90, 270 or -90 (where -1 % 2 is -1, still non-zero) give cotangent
        // 0; even multiples such as 0 or 180 report an error.
        if (nLocDegres % 2 != 0){
            return new WDReel(0);
        }
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[4], WDMSG.getMessage(encodedStrings[10])) + "\n" + WDMSG.getFormattedMessage(encodedStrings[9]));
    }
    // Other angles are converted to radians by hand and inverted, e.g. 45 → tan(π/4) ≈ 1 → 1.
    return new WDReel(1/StrictMath.tan(dDegres * Math.PI / 180.0));
}

    public static WDReel coTan(WDObjet vWDParamRadCotan) {
        return coTang(vWDParamRadCotan);
    }

/**
 * Works on the 32-bit int of each operand, e.g. 12 & 10 = 8; ouBinaire gives 14 and
 * ouExclusifBinaire gives 6 for the same inputs.
 */
public static WDEntier etBinaire(WDObjet vWDParamEntier1, WDObjet vWDParamEntier2) {
    return new WDEntier(((vWDParamEntier1.getInt() & vWDParamEntier2.getInt())));
}

    public static WDEntier binaryAnd(WDObjet vWDParamEntier1, WDObjet vWDParamEntier2) {
        return etBinaire(vWDParamEntier1, vWDParamEntier2);
    }

public static WDEntier ouBinaire(WDObjet vWDParamEntier1, WDObjet vWDParamEntier2) {
    return new WDEntier(((vWDParamEntier1.getInt() | vWDParamEntier2.getInt())));
}

    public static WDEntier binaryOr(WDObjet vWDParamEntier1, WDObjet vWDParamEntier2) {
        return ouBinaire(vWDParamEntier1, vWDParamEntier2);
    }

public static WDEntier ouExclusifBinaire(WDObjet vWDParamEntier1, WDObjet vWDParamEntier2) {
    return new WDEntier(((vWDParamEntier1.getInt() ^ vWDParamEntier2.getInt())));
}

    public static WDEntier binaryXor(WDObjet vWDParamEntier1, WDObjet vWDParamEntier2) {
        return ouExclusifBinaire(vWDParamEntier1, vWDParamEntier2);
    }

public static WDEntier nonBinaire(WDObjet vWDParamEntier) {
    // ~ flips all 32 bits, so 0 gives -1 and 5 gives -6.
    return new WDEntier(((~vWDParamEntier.getInt())));
}

    public static WDEntier binaryNot(WDObjet vWDParamEntier) {
        return nonBinaire(vWDParamEntier);
    }

public static WDReel exp(WDObjet vWDParamNombre) {
    return new WDReel(StrictMath.exp(vWDParamNombre.getDouble()));
}

public static WDReel ln(WDObjet vWDParamNombre) {
    return new WDReel(StrictMath.log(vWDParamNombre.getDouble()));
}

public static WDReel log(WDObjet vWDParamNombre) {
    // Base-10 logarithm by change of base, so 1000 gives about 3; zero gives -Infinity and a
    // negative input gives NaN.
    return new WDReel((StrictMath.log(vWDParamNombre.getDouble()) / StrictMath.log(10.0)));
}

public static WDReel puissance(WDObjet vWDParamBase, WDObjet vWDParamExposant) {
    // Only the exponent is resolved through getValeur before reading; the base is read as passed.
    vWDParamExposant = vWDParamExposant.getValeur();
    return new WDReel(Math.pow(vWDParamBase.getDouble(), vWDParamExposant.getDouble()));
}

    public static WDReel power(WDObjet vWDParamBase, WDObjet vWDParamExposant) {
        return puissance(vWDParamBase, vWDParamExposant);
    }

public static WDReel racine(WDObjet vWDParamA) {
    // Square root; a negative input gives NaN.
    return new WDReel(Math.sqrt(vWDParamA.getDouble()));
}

public static WDReel racine(WDObjet vWDParamA, WDObjet vWDParamN) {
    int nSigne = 1;
    double dA = vWDParamA.getDouble();
    double dN = vWDParamN.getDouble();
    double vRetour = 0;

    // Si l'exposant est égal à zéro
    if (dN == 0) {
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[4], WDMSG.getMessage(encodedStrings[3]))
                + "\n" + WDMSG.getFormattedMessage(encodedStrings[6]));
    }
    // Si A est négatif et N pair
    if (dA < 0 && (dN / 2) == (short) (dN) / 2) {
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[4], WDMSG.getMessage(encodedStrings[3]))
                + "\n" + WDMSG.getFormattedMessage(encodedStrings[5]));
    } else if (dA < 0) {
        // Negative A with odd or fractional N: the root is taken on |A| and the sign restored,
        // e.g. A = -8, N = 3 → 8^(1/3) = 2 → -2.
        dA = -dA;
        nSigne = -1;
    }
    // 1 / dN turns the N-th root into a power, e.g. A = 16, N = 4 → 16^0.25 = 2.
    vRetour = nSigne * Math.pow(dA, 1 / dN);
    return new WDReel(vRetour);
}

    public static WDReel root(WDObjet vWDParamA) {
        return racine(vWDParamA);
    }

    public static WDReel root(WDObjet vWDParamA, WDObjet vWDParamN) {
        return racine(vWDParamA, vWDParamN);
    }

public static WDObjet abs(WDObjet vWDParamAbs) {
    // getValeur resolves the argument first. Decimal values keep a real result, and other numbers
    // go through int abs; a non-numeric value reports an error and yields WDEntier(0).
    WDObjet vL_Return = vWDParamAbs.getValeur();
    if (vL_Return.isNumerique()) {
        if (vL_Return.isDecimal()) {
            vL_Return = new WDReel(StrictMath.abs(vL_Return.getDouble()));
        } else {
            vL_Return = new WDEntier(StrictMath.abs(vL_Return.getInt()));
        }
    } else {
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[0], WDMSG
                .getMessage(encodedStrings[1])));
        vL_Return = new WDEntier(0);
    }
    return vL_Return;
}

public static WDEntier partieEntiere(WDObjet vWDParamA) {
    int nRet = 0;
    WDObjet vL_Return = vWDParamA.getValeur();
    if (vL_Return.isNumerique()) {
        // new BigDecimal(double) keeps the exact binary value and ROUND_FLOOR rounds toward
        // negative infinity, so 2.7 → 2 and -2.5 → -3.
        BigDecimal nBD = new BigDecimal(vL_Return.getDouble());
        nRet = nBD.setScale(0, BigDecimal.ROUND_FLOOR).intValue();
        vL_Return = new WDEntier(nRet);
    } else {
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[0], WDMSG
                .getMessage(encodedStrings[2])));
        vL_Return = new WDEntier(0);
    }
    return (WDEntier) vL_Return;
}

    public static WDEntier integerPart(WDObjet vWDParamA) {
        return partieEntiere(vWDParamA);
    }

public static WDObjet partieDecimale(WDObjet vWDParamA) {
    WDObjet vL_Return = vWDParamA.getValeur();
    // Only decimal values have a fractional part; anything else, integers included, gives real 0.
    // The result is the absolute gap between getDouble and getInt, so the input's sign is dropped.
    if (vL_Return.isDecimal()) {
        if (vL_Return.isMonetaire()) {
            // A monetary input keeps the monetary type for its fractional part.
            vL_Return = new WDMonetaire(new BigDecimal(
                    StrictMath.abs(vL_Return.getDouble() - vL_Return.getInt())));
        } else {
            vL_Return = new WDReel(StrictMath.abs(vL_Return.getDouble()
                    - (vL_Return.getInt())));
        }
    } else {
        vL_Return = new WDReel(0);
    }
    return vL_Return;
}

    public static WDObjet decimalPart(WDObjet vWDParamA) {
        return partieDecimale(vWDParamA);
    }

public static WDObjet arrondi(WDObjet vWDParamA, WDObjet vWDParamPrecision) {
    WDObjet vL_Return = vWDParamA.getValeur();
    int nArrondi = vWDParamPrecision.getInt();
    // A negative precision reports an error; precision 0 rounds to a whole value.
    if (nArrondi < 0) {
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[4], WDMSG
                .getMessage(encodedStrings[8]))
                + "\n" + WDMSG.getFormattedMessage(encodedStrings[7]));
    }
    if (vL_Return.isNumerique()) {
        // Real is tested before monetary, so a value reporting both is rounded as a real.
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 at
        // precision 2 becomes 2.68 under HALF_UP, where the exact binary value would give 2.67.
        if (vL_Return.isReel()) {
            vL_Return = new WDReel((BigDecimal.valueOf(vL_Return.getDouble()))
                    .setScale(nArrondi, BigDecimal.ROUND_HALF_UP)
                    .doubleValue());
        } else
            // suppose monétaire
            if (vL_Return.isMonetaire()) {
            // Monetary values are rounded on their own BigDecimal, with no trip through double.
            BigDecimal nBD = vL_Return.getMonetaire();
            vL_Return = new WDMonetaire(nBD.setScale(nArrondi,
                    BigDecimal.ROUND_HALF_UP));
        } else
            // suppose entier
            {
            // Integer values have no fraction, so any precision of zero or more returns the same
            // whole number.
            vL_Return = new WDEntier((new BigDecimal(vL_Return.getDouble()))
                    .setScale(nArrondi, BigDecimal.ROUND_HALF_UP)
                    .intValue());
        }
    } else {
        WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[0], WDMSG
                .getMessage(encodedStrings[8])));
        vL_Return = new WDEntier(0);
    }
    return vL_Return;
}

public static WDObjet arrondi(WDObjet vWDParamA) {
    // Precision 0 with HALF_UP rounds halves away from zero: 2.5 → 3 and -2.5 → -3.
    return arrondi(vWDParamA, new WDEntier(0));
}

    public static WDObjet round(WDObjet vWDParamA, WDObjet vWDParamPrecision) {
        return arrondi(vWDParamA, vWDParamPrecision);
    }

    public static WDObjet round(WDObjet vWDParamA) {
        return arrondi(vWDParamA);
    }

public static WDEntier poidsFort(WDObjet vWDParamA) {
    int nNumber = vWDParamA.getInt();
    // >> is arithmetic, so the top 16 bits come back sign-extended: 0x12345678 → 0x1234, and
    // -65536 (0xFFFF0000) → -1.
    return new WDEntier(nNumber >> 16);
}

    public static WDEntier hiWord(WDObjet vWDParamA) {
        return poidsFort(vWDParamA);
    }

public static WDEntier poidsFaible(WDObjet vWDParamA) {
    int nNumber = vWDParamA.getInt();
    // Shifting left then arithmetically right keeps the low 16 bits sign-extended: 0x00017FFF →
    // 32767, and 0x0001FFFF → -1.
    return new WDEntier((nNumber << 16) >> 16);
}

    public static WDEntier loWord(WDObjet vWDParamA) {
        return poidsFaible(vWDParamA);
    }

}
