/*
 * A plain-color fill: it keeps an integer color and, in apply, converts it through ColorConverter
 * into the Graphics2D color together with the inherited alpha composite.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import fr.pcsoft.wdjava.framework.ihm.style.ColorConverter;

class ColorPaintState extends AbstractAlphaState
{
	int					colorValue	= 0;

	final GraphicsCanvas canvas;

	public ColorPaintState(GraphicsCanvas pCanvas, int pColor)
	{
		super(pCanvas);
		canvas = pCanvas;
		colorValue = pColor;
	}


	public void release()
	{
	}


	public int getColor()
	{
		return colorValue;
	}


	public boolean isSolid()
	{
		// Only a color whose ColorConverter type is 0 counts as solid.
		return ColorConverter.getColorType(colorValue) == 0;
	}


	public void apply()
	{
		canvas.getGraphics2D().setColor(ColorConverter.toColor(colorValue));
		// Setting the composite as well keeps a previous state's transparency from carrying over.
		canvas.getGraphics2D().setComposite(alphaComposite);
	}
}
