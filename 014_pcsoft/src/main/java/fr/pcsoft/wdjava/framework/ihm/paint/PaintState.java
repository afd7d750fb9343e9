/*
 * Holds the current color, pen, brush, alpha and font-typed shader used for drawing, plus one
 * saved slot each for color, pen and brush. save copies the parts chosen by flag bits into their
 * slots and clears the slots not chosen, and restore copies the chosen slots back. reset releases
 * and drops both current and saved pens and brushes.
 */
package fr.pcsoft.wdjava.framework.ihm.paint;

import fr.pcsoft.wdjava.framework.ihm.font.DefaultFont;

/**
 * Cette classe nous permet de memoriser et restaurer les parametres
 * graphiques affectant le dessin (couleur, style de trait, style de remplissage).
 * Il suffit d'appeler les methodes save et restore.
 * @see fr.pcsoft.wdjava.framework.ihm.paint.CanvasPainter
 */
public class PaintState {

	public static final int FLAG_COULEUR = 0x1;
public static final int FLAG_STYLE_TRACE = 0x2;
public static final int FLAG_STYLE_REMPLISSAGE = 0x4;
public static final int FLAG_TEXTE = 0x8;

private DefaultFont shader = null;
private double alpha = 0;
private int color = 0;
private Stroke pen = null;
private Fill brush = null;
/**
 * -9999 marks that no color was saved; restoring the color after a save without FLAG_COULEUR sets
 * the color to -9999.
 */
private int savedColor = -9999;
private Stroke savedPen = null;
private Fill savedBrush = null;

/**
 * Clears the shader and releases pens and brushes but leaves color and alpha unchanged.
 */
public void reset()
{
	shader = null;
	if (pen!=null) {
		pen.release();
		pen = null;
	}
	if (brush!=null) {
		brush.release();
		brush = null;
	}
	if (savedPen!=null) { 
		savedPen.release();
		savedPen = null;
	}
	if (savedBrush!=null) {
		savedBrush.release();
		savedBrush = null;
	}
}

/**
 * Flags are combined bits. For example, FLAG_COULEUR|FLAG_STYLE_TRACE = 3 saves the color and pen
 * and empties the brush slot. Pens and brushes are saved by reference, so the slot holds the same
 * object as the current value.
 */
public void save(int _flags) {
	if ( (_flags & FLAG_COULEUR)==FLAG_COULEUR ){
		savedColor = color;
	} else {
		savedColor = -9999;
	}
	if ( (_flags & FLAG_STYLE_TRACE)==FLAG_STYLE_TRACE ){
		savedPen = pen;
	} else {
		savedPen = null;
	}
	if ( (_flags & FLAG_STYLE_REMPLISSAGE)==FLAG_STYLE_REMPLISSAGE ){
		savedBrush = brush;
	} else {
		savedBrush = null;
	}
}

public void restore(int _flags) {
	if ( (_flags & FLAG_COULEUR)==FLAG_COULEUR ){
		color = savedColor;
	}
	if ( (_flags & FLAG_STYLE_TRACE)==FLAG_STYLE_TRACE ){
		pen = savedPen;
	}
	if ( (_flags & FLAG_STYLE_REMPLISSAGE)==FLAG_STYLE_REMPLISSAGE ){
		brush = savedBrush;
	}
}

public final void setPen(Stroke pen) {
	this.pen = pen;
}

public final Stroke getPen() {
	return pen;
}

public final void setBrush(Fill brush) {
	this.brush = brush;
}

public final Fill getBrush() {
	return brush;
}

public void setColor(int _color) {
	color = _color;
}

public final int getColor() {
	return color;
}

public final DefaultFont getShader() {
	return shader;
}

public final void setShader(DefaultFont tintShader) {
	shader = tintShader;
}

public final double getAlpha() {
	return alpha;
}

public final void setAlpha(double _alpha) {
	alpha = _alpha;
}

}
