package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Classe utilisée pour les cadres sans contour.
 */
public class EmptyCadre extends StrokeBorder {
	public EmptyCadre(int fillColor) {
		super(fillColor);
	}

	public EmptyCadre(IWDDegrade degrade) {
		super(degrade);
	}
	
	@Override
	public void drawAt(Canvas canvas, int left, int top, int width, int height) {
		// Pas de contour.
	}
	
	/**
	 * Le type de trait n'a pas d'importance.
	 */
	@Override
	public void setDashStyle(int nDashStyle) {
		// nothing to do
	}
	
	@Override
	public int getStyle() {
		return 0;
	}
	
	@Override
	public int getStrokeColor() {
		return 0;
	}
	
	@Override
	protected boolean usesStroke() {
		return false;
	}
}
