/*
 * Contract for nodes that store a transform matrix and hand back the same object.
 */
package fr.pcsoft.wdjava.ui.canvas;

import android.graphics.Matrix;

interface MatrixHolder extends SvgNode {
	public void setMatrix(Matrix matrix);
	public Matrix getMatrix();
}
