/*
 * Converts between points, inches and millimetres as static helpers, using 72 points and 25.4 mm
 * per inch; PrintServices inherits them.
 */
package fr.pcsoft.wdjava.print;

public class UnitConverter {

  private static final double POINTS_PER_INCH = 72;

  private static final double INCH_PER_POINT = 1. / POINTS_PER_INCH;

  private static final double MM_PER_INCH = 25.4;

  private static final double INCH_PER_MM = 1 / MM_PER_INCH;

  /**
   * Example: 72 points × (1/72) × 25.4 gives 25.4 mm, one inch.
   */
  public static final double pointsToMm(double p_points) {
    return p_points * INCH_PER_POINT * MM_PER_INCH;
  }

  public static final double pointsToInches(double p_points) {
    return p_points * INCH_PER_POINT;
  }

  public static final double inchesToPoints(double p_inches) {
    return p_inches * POINTS_PER_INCH;
  }

  public static final double inchesToMm(double p_inches) {
    return p_inches * MM_PER_INCH;
  }

  /**
   * Inverse of pointsToMm: 25.4 mm × (1/25.4) × 72 gives 72 points.
   */
  public static final double mmToPoints(double p_mm) {
    return (p_mm * INCH_PER_MM) * POINTS_PER_INCH;
  }

  /**
   * Returns a unchanged; b and c don't affect the result, and the Alt variant does the same.
   */
  public static final double passFirstOf3(double a, double b, double c) {
    return a;
  }

  public static final double passFirstOf3Alt(double a, double b, double c) {
    return a;
  }
}
