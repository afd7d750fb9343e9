package fr.pcsoft.wdjava.progress;

public class UnitConverter
{

	private static final double POINTS_PER_INCH	= 72d;
	private static final double INCHES_PER_POINT = 0.013888888888888888D;
	private static final double MM_PER_INCH	= 25.4D;
	private static final double INCHES_PER_MM = 0.03937007874015748D;

	public static final double pointsToMillimeters(double points)
	{
		double inches = points * INCHES_PER_POINT;
		double mm = inches * MM_PER_INCH;
		return mm;
	}

	public static final double pointsToInches(double points)
	{
		return points * 0.013888888888888888D;
	}

	public static final double inchesToPoints(double inches)
	{
		return inches * 72D;
	}

	public static final double inchesToMillimeters(double inches)
	{
		return inches * 25.4D;
	}

	public static final double millimetersToPoints(double mm)
	{
		double inches = mm * INCHES_PER_MM;
		double points = inches * POINTS_PER_INCH;
		return points;
	}

	public static final double snapToGrid(double startStop, double start, double stop)
	{
		return startStop;
	}

	public static final double keepValue(double value, double min, double max)
	{
		return value;
	}
}
