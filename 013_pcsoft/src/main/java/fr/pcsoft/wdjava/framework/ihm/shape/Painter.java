/*
 * Contract for shapes painted on a view's canvas. The Shape methods cover the whole view, and the
 * Rect methods take explicit bounds. Any non-null Path receives the filled outline, while stroking
 * never adds to a path.
 */
package fr.pcsoft.wdjava.framework.ihm.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

public interface Painter {
	/**
	 * Libère l'objet de ses ressources
	 */
	public void release();

	public void drawShape( Canvas canvas, View view, Path path );

	public void fillShape( Canvas canvas, View v, Path path );

	public void strokeShape( Canvas canvas, View v );

	public void drawRect( Canvas canvas, int x, int y, int width, int height, Path path );

	public void fillRect( Canvas canvas, int x, int y, int width, int height, Path path );

	public void strokeRect( Canvas canvas, int x, int y, int width, int height );

	public void setColor( int color );

	public int getColor();
}
