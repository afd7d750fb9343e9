/*
 * Paints that TextureFactory caches and finds again by a numeric id.
 */
package fr.pcsoft.wdjava.framework.ihm.paint.texture;

public interface CachedPaint
{
	void release();


	long getId();
}
