/*
 * Converts lengths between four unit codes, and maps a field's coordinates to window, screen or
 * image space. The DPI is fixed at 96, so PIXEL_SCALE is 1.0 and multiplying or dividing by it
 * changes nothing for now. The inch branches also multiply by the DPI and by 0.013888889.
 * convertUnit picks a single-unit helper by the target unit and passes it the source unit. Every
 * method that receives an unknown unit code logs the second error message and returns the value
 * more or less unchanged.
 */
package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.image.ImageField;

import java.awt.Point;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class 
		DpiUtil 
{
	
	public final static int UNIT_POINT = 1;
	public final static int UNIT_DIP = 2;
	public final static int UNIT_INCH = 3;
	public final static int UNIT_PIXEL = 4;
	
	private static final int DEFAULT_DPI = 96;
	/**
	 * Evaluates to 1.0f while DEFAULT_DPI is 96. Any change to the DPI changes every conversion
	 * that uses this factor.
	 */
	private static final float PIXEL_SCALE = DEFAULT_DPI / 96.0f;
	
	public final static int SCREEN_DPI = DEFAULT_DPI;
	
	public final static int getDpi()
	{
		return DEFAULT_DPI;
	}
	
	/**
	 * Always floors toward negative infinity. For example, UNIT_INCH with 2.0 gives 2 × 96 ×
	 * 0.013888889 ≈ 2.667, which floors to 2, and UNIT_POINT with -0.5 gives -1.
	 */
	public final static int floorToPixels(final float p_fValue, final int p_iUnit)
	{
	 	switch (p_iUnit)
		{
	 		case UNIT_DIP:
	 			return (int)Math.floor(p_fValue * PIXEL_SCALE);
	 		case UNIT_POINT:
	 			return (int)Math.floor(p_fValue);
	 		case UNIT_PIXEL:
	 			return (int)Math.floor(p_fValue * PIXEL_SCALE);
	 		case UNIT_INCH:
	 			return (int)Math.floor(p_fValue * getDpi() * 0.013888889f);
	 		default:
	 			DebugLog.logLine(errorMessages[1]);
	 			return (int) Math.floor(p_fValue);
		}
	}

	/**
	 * Returns an unrounded float. UNIT_DIP is returned as is, UNIT_POINT is divided by the scale
	 * and UNIT_PIXEL is multiplied by it.
	 */
	public final static float toPixels(final float p_fValue, final int p_iUnit)
	{
	 	switch (p_iUnit)
		{
	 		case UNIT_DIP:
			 	return p_fValue;
		 	case UNIT_POINT:
		 		return p_fValue / PIXEL_SCALE;
		 	case UNIT_PIXEL:
		 		return p_fValue * PIXEL_SCALE;
	 		case UNIT_INCH:
		 		return p_fValue * getDpi() * 0.013888889f / PIXEL_SCALE;
	 		default:
	 			DebugLog.logLine(errorMessages[1]);
	 			return p_fValue;
		}
	}

	/**
	 * Same as toPixels except in which unit the scale is applied: UNIT_PIXEL passes through
	 * unchanged and UNIT_DIP is multiplied by the scale.
	 */
	public final static float toDeviceUnits(final float p_fValue, final int p_iUnit)
	{
	 	switch (p_iUnit)
		{
		 	case UNIT_DIP:
			 	return p_fValue * PIXEL_SCALE;
		 	case UNIT_POINT:
		 		return p_fValue / PIXEL_SCALE;
		 	case UNIT_PIXEL:
		 		return p_fValue;
			case UNIT_INCH:
		 		return p_fValue * getDpi() * 0.013888889f / PIXEL_SCALE;
	 		default:
	 			DebugLog.logLine(errorMessages[1]);
	 			return p_fValue;
		}
	}
	
	/**
	 * Divides by 1.3333334 for every unit except UNIT_INCH, which is returned unchanged. For
	 * example, 4 dip gives 4 × 1.0 / 1.3333334 ≈ 3.0.
	 */
	public final static float toPoints(final float p_fValue, final int p_iUnit)
	{
	 	switch (p_iUnit)
		{
	 		case UNIT_DIP:
	 			return p_fValue * PIXEL_SCALE / 1.3333334f;
		 	case UNIT_POINT:
			 	return p_fValue / 1.3333334f;
		 	case UNIT_PIXEL:
		 		return p_fValue * PIXEL_SCALE / 1.3333334f;
	 		case UNIT_INCH:
		 		return p_fValue;
	 		default:
	 			DebugLog.logLine(errorMessages[1]);
	 			return p_fValue;
		}
	}

	/**
	 * UNIT_POINT and UNIT_INCH targets go through floorToPixels, so they always yield whole
	 * numbers. UNIT_PIXEL and UNIT_DIP targets round the float helper's result. Example: 2.6 from
	 * UNIT_POINT to UNIT_PIXEL gives toDeviceUnits 2.6 / 1.0 = 2.6, which rounds to 3.
	 */
	public final static float convertUnit(final float p_fValue, final int p_iOldUnit, final int p_iNewUnit)
	{
	 	switch (p_iNewUnit)
		{
	 		case UNIT_POINT:
	 			return Math.round(floorToPixels(p_fValue, p_iOldUnit));
		 	case UNIT_PIXEL:
		 		return Math.round(toDeviceUnits(p_fValue, p_iOldUnit));
	 		case UNIT_INCH:
		 		return floorToPixels(p_fValue, p_iOldUnit);
		 	case UNIT_DIP:
			 	return Math.round(toPixels(p_fValue, p_iOldUnit));
	 		default:
	 			DebugLog.logLine(errorMessages[1]);
	 			return p_fValue;
		}
	}

	// Target 0: relative to the window, 1: screen, 3: inside the image of an image field
	public final static int[] convertPosition(final int p_iX, final int p_iY, final ChampBase p_xChamp, final int p_iTarget)
	{
		// A fresh array is returned, so the caller's input values are never changed.
		int[] tiPos=new int[]{p_iX, p_iY};
		switch(p_iTarget)
		{
			case 1:
				final Point xPointScreen = new Point(tiPos[0], tiPos[1]);
				// The point starts out relative to the field's main component.
				SwingUtilities.convertPointToScreen(xPointScreen, p_xChamp.getCompPrincipal());
				tiPos[0] = xPointScreen.x;
				tiPos[1] = xPointScreen.y;
				break;
			case 0:
				final Point xPointWin = new Point(tiPos[0], tiPos[1]);
				SwingUtilities.convertPointToScreen(xPointWin, p_xChamp.getCompPrincipal());
				final Window xWindow = SwingUtilities.windowForComponent(p_xChamp.getCompPrincipal());
				// Subtracting the window's screen origin makes the point relative to the window's
				// top-left corner.
				tiPos[0] = xPointWin.x - xWindow.getX();
				tiPos[1] = xPointWin.y - xWindow.getY();
				break;
			case 3:
				final ImageField xImg=p_xChamp.checkType(ImageField.class);
				if(xImg!=null)
					xImg.convertirPositionDansImage(tiPos);
				else
					tiPos[1]=tiPos[0]=-1;
				break;
			default:
				// For any other target the coordinates are returned as given. The first argument
				// tells the logger whether the target was 2.
				DebugLog.logWithTime(p_iTarget==2, errorMessages[0]);
				break;
		}
		return tiPos;
	}

	
    /**
     * Index 0 is logged for unknown position targets and index 1 for unknown unit codes. It is
     * initialised after the constants above and before any conversion can run.
     */
    private final static String[] errorMessages=new String[]{xorDecode(xorChars(""))
    										,xorDecode(xorChars(""))};

	private static char[] xorChars(final String p_sStr)
	{
		final char[] tcStr = p_sStr.toCharArray();
		if(tcStr.length < 2)
			tcStr[0] = (char)(0x7B ^ tcStr[0]);
		return tcStr;
	}

	// Reverses the rolling XOR applied to the string constants
	private static String xorDecode(final char[] p_sStr)
	{
		for(int i=0, iLen=p_sStr.length; i<iLen; i++)
			p_sStr[i] = (char)(p_sStr[i] ^ xorDecodeCar(i));
		return new String(p_sStr).intern();
	}

	/**
	 * The value is chosen by the character position modulo 5, so the same five values repeat along
	 * the string.
	 */
	private static int xorDecodeCar(final int p_iPos)
	{
		switch (p_iPos%5)
		{
		case 0:return 0x2B;
		case 1:return 0x7F;
		case 2:return 0x50;
		case 3:return 0x10;
		default:return 0x7B;
		}
	}

}
