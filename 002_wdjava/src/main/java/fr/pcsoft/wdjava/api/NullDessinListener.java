/*
 * Drawing listener that does nothing: every drawing call is ignored and every query reports false,
 * 0 or null, so a caller can hold a listener without null checks. No state is kept, so setEnabled
 * and setVisible change nothing, and isEnabled and isDrawing stay false whatever was set before.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.dessin.image.DessinImage;
import fr.pcsoft.wdjava.ui.dessin.DessinContext;
import fr.pcsoft.wdjava.ui.dessin.DessinListener;

final class NullDessinListener implements DessinListener
{
	@Override
	public void reset()
	{
	}

	@Override
	public boolean isEnabled()
	{
		// Stays false even after setEnabled(true), because the argument is discarded.
		return false;
	}

	@Override
	public void setEnabled(final boolean etat)
	{
	}

	@Override
	public void drawLine(final int x1, final int y1, final int x2, final int y2)
	{
	}

	@Override
	public void drawRectangle(final int x1, final int y1, final int x2, final int y2)
	{
	}

	@Override
	public void setFont(final String texte, final int p1, final int p2, final int p3)
	{
	}

	@Override
	public void setColor(final int p1, final int p2, final int p3)
	{
	}

	@Override
	public boolean onPointerEvent(final int typeDessin, final int buttonMask, final int keyMask)
	{
		// False for every pointer event, whatever the drawing type and the button and key masks.
		return false;
	}

	@Override
	public boolean isDrawing()
	{
		return false;
	}

	@Override
	public int getMode()
	{
		// Mode 0 and line width 0 are the only values this listener reports.
		return 0;
	}

	@Override
	public void setAntialiasing(final boolean flagAntialiasing)
	{
	}

	@Override
	public void setVisible(final boolean etat)
	{
	}

	@Override
	public DessinContext getContext()
	{
		// Callers that use the drawing context must handle null, since no context exists here.
		return null;
	}

	@Override
	public int getLineWidth()
	{
		return 0;
	}

	@Override
	public boolean drawImage(DessinImage image, double alpha)
	{
		// Every image overload, including drawImagePart and drawImageScaled, returns false and
		// draws nothing.
		return false;
	}

	@Override
	public void drawText(final int x, final int y, final String texte, final int typePolice, final boolean montrerRaccourci)
	{
	}

	@Override
	public void drawArc(int x1, int y1, int x2, int y2, int x3, int y3, int x4)
	{
	}

	@Override
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
	{
	}

	@Override
	public void drawPolyline(int pointsCount, double[] points, int offset, int p4)
	{
	}

	@Override
	public void fillRectangle(int p1, int p2, int p3, int p4)
	{
	}

	@Override
	public void fillTriangle(int p1, int p2, int p3, int p4, int p5, int p6)
	{
	}

	@Override
	public boolean drawImagePart(DessinImage image, int p2, int p3, int p4, int p5)
	{
		return false;
	}

	@Override
	public boolean drawImageScaled(DessinImage image, int p2, int p3, int p4, int p5)
	{
		return false;
	}

	@Override
	public void drawGradient(int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11)
	{
	}

	@Override
	public void drawRoundRectangle(int p1, int p2, int p3, int p4, int p5, int p6)
	{
	}
}
