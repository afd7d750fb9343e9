/*
 * Tolerant numeric equality: each overload is true when the absolute difference is strictly below
 * 1e-6.
 */
package fr.pcsoft.wdjava.framework.automation;

public class NumericUtils {
	/**
	 * For example, 0.1 + 0.2 and 0.3 compare equal, while 1.0 and 1.000001 do not.
	 */
	private static double EPSILON = 1e-6;
	
	public static boolean isEqual(double d1, double d2) {
		return Math.abs(d1-d2) < EPSILON;
	}
	
	public static boolean isEqual(double d1, int i2) {
		return Math.abs(d1-i2) < EPSILON;
	}
	
	/**
	 * The long is widened to double before subtracting, so values above 2^53 lose precision.
	 */
	public static boolean isEqual(double d1, long l2) {
		return Math.abs(d1-l2) < EPSILON;
	}
	
	public static boolean isEqual(int i1, double d2) {
		return Math.abs(i1-d2) < EPSILON;
	}
	
	public static boolean isEqual(long l1, double d2) {
		return Math.abs(l1 - d2) < EPSILON;
	}


}
