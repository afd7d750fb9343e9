/*
 * Solid-color fill: apply installs the color and the inherited alpha composite on the canvas
 * Graphics2D. isOpaque reports true when the color's alpha is 0, which makes Canvas.hasState skip
 * fills with it.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;

class ColorPaint extends PaintBase {

    int color = 0;
    
	public ColorPaint(final Canvas _canvas,int _color) {
		super(_canvas);
		canvas3 = _canvas;
		this.color = _color;
	}

	public void reset() {
	}

	public int getColor() {
		return color;
	}

	public boolean isOpaque() {
		return ColorUtil.alpha(color) == 0;
	}
    private final Canvas	canvas3; 
	public void apply() {
	    Canvas.graphicsOf(canvas3).setColor(ColorUtil.toColor(color));
	    Canvas.graphicsOf(canvas3).setComposite(composite);
	}
}
