package fr.pcsoft.wdjava.ui.dessin.bitmap;

public interface DrawContext
{
	double getZoom();
	
	LineCap getSurface();
	
	LineJoin getCanvas();

	LineStyle getStyle();
	
	/**
	 * Retourne l'opacité en cours de dessin
	 */
	int getOpacity();
	
	/**
	 * Définit l'opacité du dessin
	 * @param alpha
	 */
	void setOpacity(final int alpha); 
	
	void flush();
	
	void reset(); 		
}
