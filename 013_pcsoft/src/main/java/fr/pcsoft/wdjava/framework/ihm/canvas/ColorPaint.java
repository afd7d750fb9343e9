package fr.pcsoft.wdjava.framework.ihm.canvas;

import fr.pcsoft.wdjava.framework.ihm.widget.ColorUtils;

/**
 * Source de style qui applique une couleur unie au Paint du {@link Painter}
 */
class ColorPaint extends AlphaSource {
	final Painter painter;
	/** Couleur associée au style */
	private int color=0;
	
	public ColorPaint(Painter painter,int color) {
		super(painter);
		this.painter = painter;
		this.color=color;	
	}
	

	@Override
	public void release() {
		
	}
	public int getColor() {
		return color;
	}
	@Override
	public boolean isOpaque() {
		return ColorUtils.getTransparence(color)==0;
	}

	@Override
	public void apply() {
		painter.paint.setColor(color);
		painter.paint.setAlpha(alpha);
		painter.paint.setShader(null);
	}
}
