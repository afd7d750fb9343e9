package fr.pcsoft.wdjava.framework.ihm.shape;

import android.graphics.Canvas;

public class EmptyShape extends PaintedShape {

	public EmptyShape(int fillColor) {
		super(0, fillColor);
	}

	@Override
	public void strokeRect(Canvas canvas, int x, int y, int cx, int cy) {
		// On ne peut pas dessiner de bordure. 
	}
}
