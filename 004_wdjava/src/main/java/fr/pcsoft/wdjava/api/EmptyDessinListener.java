/*
 * Supplies a drawing target that accepts every DessinApi call and does nothing with it. Each void
 * method has an empty body and each boolean method returns false. The numeric getters return 0 and
 * the object getters return null, so callers get no drawing, no surface and no copy. No state is
 * held, so calls in any number and order leave it unchanged.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.dessin.DessinApi;
import fr.pcsoft.wdjava.ui.dessin.DessinSurface;
import fr.pcsoft.wdjava.ui.dessin.graphics.Painter;

final class EmptyDessinListener implements DessinApi
{
	@Override
	public void release()
	{
	}

	@Override
	public DessinApi copy()
	{
		// Returns null rather than a new instance, so a caller copying this target gets no object
		// back and must handle null.
		return null;
	}

	@Override
	public boolean isReleased()
	{
		// Reports not released even after release() runs, because release keeps no state to
		// change.
		return false;
	}

	@Override
	public void setDashed(boolean p_bDashed)
	{
	}

	@Override
	public void setStroke(int p_nLineWidth, int p_nMiterLimit, int p_nJoinStyle, int p_nEndCap)
	{
	}

	@Override
	public void setFill(int p_nFillRule, int p_nInterpolation, int p_nHatchType, int p_nHatchColor)
	{
	}

	@Override
	public void drawRotatedText(String p_sText, int p_nX, int p_nY, int p_dAngle)
	{
	}

	@Override
	public void setTransparent(boolean p_bTransparent)
	{
	}

	@Override
	public void setAntialias(boolean p_bAntialias)
	{
	}

	@Override
	public void fillPoint(int x, int y, int width, int height)
	{
	}

	@Override
	public boolean fillWithColor(int p_nColor, int p_nR, int p_nG)
	{
		// Returns false for every color and component, so no fill is ever reported.
		return false;
	}

	@Override
	public boolean flush()
	{
		return false;
	}

	@Override
	public int getThickness()
	{
		return 0;
	}

	@Override
	public DessinSurface getSurface()
	{
		// No surface stands behind this target, so code that draws on the returned surface has to
		// check for null first.
		return null;
	}

	@Override
	public int getPenColor()
	{
		return 0;
	}

	@Override
	public boolean drawShapeRotated(Painter p_varShape, double p_dAngle)
	{
		// Returns false for every shape and angle, like the other shape methods here.
		return false;
	}

	@Override
	public void drawText(int nX, int nY, String sText, int nWidth, boolean bMultiLine)
	{
	}

	@Override
	public void drawRotatedShape(int p_nX, int p_nY, int p_nWidth, int p_nHeight, int p_nAngle, int p_nTotalWidth, int p_nTotalHeight)
	{
	}

	@Override
	public void drawRectangle(int nX, int nY, int nW, int nH, int nType, int nTaille)
	{
	}

	@Override
	public void drawPolygon(int p_nNbPoints, double[] p_tabPoints, int p_nTotalWidth, int p_nTotalHeight, boolean p_bClosed)
	{
	}

	@Override
	public void drawPoint(int p_nX, int p_nY, int p_nWidth, int p_nHeight)
	{
	}

	@Override
	public void drawLine(int nX1, int nY1, int nX2, int nY2, int p_nTotalWidth, int p_nTotalHeight)
	{
	}

	@Override
	public boolean fillShape(Painter p_varShape, int nX, int nY, int nWidth, int nHeight)
	{
		return false;
	}

	@Override
	public boolean drawShape(Painter p_varShape, int nX, int nY, int nWidth, int nHeight)
	{
		return false;
	}

	@Override
	public void drawArc(int p_nX, int p_nY, int p_nWidth, int p_nHeight, int corner1X, int corner1Y, int corner2X, int corner2Y, int arc1X, int arc1Y, int arc2X, int arc2Y)
	{
	}

	@Override
	public void fillRectangle(int nX, int nY, int nW, int nH, int nType, int nTaille)
	{
	}

	@Override
	public void drawBordered(int nX, int nY, int nTexteW, int nTexteH, WDObjet varCouleurBordure, WDObjet varMargeInterieurBordure)
	{
	}
}
