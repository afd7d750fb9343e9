/*
 * Tests two numbers for approximate equality. Each overload widens any int or long operand to
 * double and returns true only when the absolute difference is strictly below epsilon.
 */
package fr.pcsoft.wdjava.core.util;

/**
 * Helper pour les comparaisons de double en accord avec les doubles imprécises.
 */
public class DoubleEquality {
	/**
	 * The tolerance is absolute, not relative to magnitude, so 0.0000001 and 0.0000009 count as
	 * equal (difference 0.0000008).
	 */
	private static double epsilon = 0.000001;

	public static boolean nearlyEqual(double a, double b) {
		return Math.abs(a - b) < epsilon;
	}
	public static boolean nearlyEqual(double a, int b) {
		return Math.abs(a - b) < epsilon;
	}
	/**
	 * The long is widened to double before subtracting, so values above 2^53 are rounded first.
	 */
	public static boolean nearlyEqual(double a, long b) {
		return Math.abs(a - b) < epsilon;
	}
	public static boolean nearlyEqual(int a, double b) {
		return Math.abs(a - b) < epsilon;
	}
	public static boolean nearlyEqual(long a, double b) {
		return Math.abs(a - b) < epsilon;
	}
}
