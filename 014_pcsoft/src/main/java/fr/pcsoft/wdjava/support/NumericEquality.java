/*
 * Compares numbers that mix double, int and long, and treats them as equal when their absolute
 * difference is below 1e-6. Each overload converts its int or long argument to double before
 * subtracting.
 */
package fr.pcsoft.wdjava.support;

public class NumericEquality {
    /**
     * The test is strict, so a difference of exactly 1e-6 counts as not equal.
     */
    private static double EPSILON = 1.0E-6d;

    public static boolean almostEqual(double expected, double resultat) {
        return Math.abs(expected - resultat) < EPSILON;
    }

    public static boolean almostEqual(double expected, int resultat) {
        return Math.abs(expected - ((double) resultat)) < EPSILON;
    }

    public static boolean almostEqual(double expected, long resultat) {
        return Math.abs(expected - ((double) resultat)) < EPSILON;
    }

    public static boolean almostEqual(int expected, double resultat) {
        return Math.abs(((double) expected) - resultat) < EPSILON;
    }

    /**
     * The long is converted to double implicitly, so values above 2^53 can lose precision.
     */
    public static boolean almostEqual(long expected, double resultat) {
        return Math.abs(expected - resultat) < EPSILON;
    }
}
