package fr.pcsoft.wdjava.crypto;

/**
 *  Dans de Nombreuses API il a été décidé de manipuler des fp indifferemment
 * il devient alors nécessaire de tester les égalités avec une tolérance.
 */
public class DoubleUtils
{
  private static double EPSILON = 0.000001d;

  public static boolean nearlyEqual(double dA, double dB)
  {
    return Math.abs(dA - dB) < EPSILON;
  }

  public static boolean nearlyEqualToInt(double dA, int nB)
  {
    return Math.abs(dA - nB) < EPSILON;
  }
  
  public static boolean intNearlyEqual(int nA, double dB)
  {
    return Math.abs(nA - dB) < EPSILON;
  }

}
