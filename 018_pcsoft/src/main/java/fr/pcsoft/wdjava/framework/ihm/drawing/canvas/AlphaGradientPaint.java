/*
 * A non-cyclic two-colour gradient that carries its own alpha composite. The int colours go
 * through ColorUtil, setAlpha swaps in a SRC_OVER composite at the new opacity, and apply sets
 * both the gradient and that composite on the owning canvas's graphics.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;

import java.awt.AlphaComposite;
import java.awt.GradientPaint;

class AlphaGradientPaint extends GradientPaint implements Translucent
{
	final private Canvas canvas;
    protected AlphaComposite composite;
    /**
     * Constructeur de la classe.
     */
    public AlphaGradientPaint(Canvas parent, float x1,float y1,float x2,float y2,int color1,int color2)
    {
        super(x1,y1,ColorUtil.toColor(color1),x2,y2,ColorUtil.toColor(color2),false);
    	canvas = parent;
        this.composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER);
    }

    public void reset()
    {}

    public void setAlpha(int alpha) 
    {
        // Clamps alpha to 0..255, then scales it to 0..1, so 51 gives 0.2 and 300 gives 1.0.
        this.composite = AlphaComposite.getInstance( AlphaComposite.SRC_OVER, (float) Math.min( Math.max(0, alpha), 255 ) / 255.0f );
    }

    public int getAlpha()
    {
        return composite != null ? (int) (this.composite.getAlpha() * 255) : 255;
    }

    public void apply()
    {
		// A later setAlpha takes effect only when apply runs again.
		Canvas.graphicsOf(canvas).setPaint( this );
		Canvas.graphicsOf(canvas).setComposite( this.composite);
    }

	public boolean isOpaque()
	{
		return false;
	}
}
