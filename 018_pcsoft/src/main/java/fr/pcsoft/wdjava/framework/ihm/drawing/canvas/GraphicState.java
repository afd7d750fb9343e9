/*
 * Holds the font, rotation, color, pen and fill that Canvas reads when drawing, plus one saved
 * copy of the color, pen and fill. The FLAG_ constants are bits combined in one int; they select
 * which parts Canvas.setFill, hasState, saveState and restoreState touch. A restoreState should
 * follow a saveState with the same flags, because parts that were not saved hold a sentinel or
 * null.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.canvas;

import fr.pcsoft.wdjava.framework.ihm.widget.font.FontProvider;

public class GraphicState {

    public static final int	FLAG_COULEUR				= 0x00000001;
    public static final int	FLAG_STYLE_TRACE			= 0x00000002;
    public static final int	FLAG_STYLE_REMPLISSAGE		= 0x00000004;
    public static final int	FLAG_TEXTE					= 0x00000008;


    private FontProvider	font   = null;
    
	private double	rotation = 0;

	
    private int color   = 0;


    private PaintStyle	stroke   = null;

    private Translucent	paint   = null;
    


    /**
     * -9999 marks that no color is saved; restoring the color after a save without FLAG_COULEUR
     * sets the color to -9999.
     */
    private int couleurSauvegardee   = -9999;

    private PaintStyle	styleTraceSauvegarde   = null;

    private Translucent	styleRemplissageSauvegarde   = null;

    

    public final FontProvider getFont() {
        return font;
    }

    public final void setFont(FontProvider _police) {
        font = _police;
    }

    public final double getRotation() {
		return rotation;
	}
	public final void setRotation(double _rotation) {
		rotation = _rotation;
	}

    public final int getColor() {
        return (int)color;
    }


    public void setColor(int _couleur) {
        color = _couleur;
    }

    /**
     * Clears the font, pen and fill and both saved styles, releasing each. Pens are released
     * through apply, which makes a StrokeStyle drop its BasicStroke, and fills through reset,
     * which makes a PatternPaint release its hatch pattern. Color and rotation are kept.
     */
    public void reset() {
    	font = null;
    	if (stroke != null) {
	    	stroke.apply();
	    	stroke = null;
    	}
    	if (paint != null) {
	    	paint.reset();
	    	paint = null;
    	}
    	if (styleTraceSauvegarde != null) {
	    	styleTraceSauvegarde.apply();
	    	styleTraceSauvegarde = null;
    	}
    	if (styleRemplissageSauvegarde != null) {
	    	styleRemplissageSauvegarde.reset();
	    	styleRemplissageSauvegarde  = null;
    	}
    }

	/**
	 * With controlFlag non-zero, every selected part is stored as empty instead of its current
	 * value.
	 */
	public void saveState(int _flags) {
    	int	temp = Canvas.controlFlag;
        if ((_flags & FLAG_COULEUR) == FLAG_COULEUR) {
            couleurSauvegardee = color;
	        if (temp != 0) {
	        	couleurSauvegardee = -9999;
	        }
        } else {
            couleurSauvegardee = -9999;
        }
        if ((_flags & FLAG_STYLE_TRACE) == FLAG_STYLE_TRACE) {
            styleTraceSauvegarde = stroke;
	        if (temp != 0) {
	        	styleTraceSauvegarde = null;
	        }
        } else {
        	styleTraceSauvegarde = null;
        }
        if ((_flags & FLAG_STYLE_REMPLISSAGE) == FLAG_STYLE_REMPLISSAGE) {
        	styleRemplissageSauvegarde = paint;
	        if (temp != 0) {
	        	styleRemplissageSauvegarde = null;
	        }
        } else {
        	styleRemplissageSauvegarde = null;
        }
	}

	/**
	 * Copies back only the parts named in _flags; the saved copies stay in place, so the same
	 * state can be restored again.
	 */
	public void restoreState(int _flags) {
        if ((_flags & FLAG_COULEUR) == FLAG_COULEUR) {
            color = couleurSauvegardee;
        }
        if ((_flags & FLAG_STYLE_TRACE) == FLAG_STYLE_TRACE) {
        	stroke = styleTraceSauvegarde;
        }
        if ((_flags & FLAG_STYLE_REMPLISSAGE) == FLAG_STYLE_REMPLISSAGE) {
        	paint = styleRemplissageSauvegarde;
        }
	}

	
	public final void setStroke(PaintStyle _stylePlume) {
		stroke = _stylePlume;
	}
	
	public final PaintStyle getStroke() {
		return stroke;
	}

	public final Translucent getPaint() {
		return paint;
	}
	
	public final void setPaint(Translucent _paint) {
		this.paint = _paint;
		
	}
}
