/*
 * Tests whether two numbers differ by strictly less than EPSILON, for a double paired with a
 * double, int or long in either order.
 */
package fr.pcsoft.wdjava.core.support;

/**
 * Comparaison approximative de valeurs numériques, à EPSILON près.
 */
public class ApproxEquality
{
  /**
   * The tolerance is absolute: 1.0000005 equals 1 (gap 5e-7), while 1.000002 does not (gap 2e-6).
   */
  private static double EPSILON = 1e-6;
  
  public static boolean approxEquals(double a, double b)
  {
    return Math.abs(a - b) < EPSILON;
  }
  
  public static boolean approxEquals(double a, int b)
  {
    return Math.abs(a - b) < EPSILON;
  }
  
  public static boolean approxEquals(double a, long b)
  {
    return Math.abs(a - b) < EPSILON;
  }
  
  public static boolean approxEquals(int a, double b)
  {
    return Math.abs(a - b) < EPSILON;
  }

  public static boolean approxEquals(long a, double b)
  {
    return Math.abs(a - b) < EPSILON;
  }
}
