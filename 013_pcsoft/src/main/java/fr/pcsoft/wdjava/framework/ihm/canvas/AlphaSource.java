package fr.pcsoft.wdjava.framework.ihm.canvas;

abstract class AlphaSource implements PaintSource {
	/** Valeur alpha */
	protected int alpha;
	final Painter painter;
	
	AlphaSource(Painter painter) {
		this.painter = painter;
		alpha=255;
	}
	@Override
	public void setAlpha(int valeur) {
		// On borne la valeur alpha entre 0 et 255
		alpha = Math.min(Math.max(0, valeur),255);
	}
	@Override
	public int getAlpha() {
		return alpha;
	}
}
