/*
 * Keeps one Android Matrix by reference and exposes it through MatrixHolder; clear drops the
 * reference after the parent's clear.
 */
package fr.pcsoft.wdjava.ui.canvas;

import android.graphics.Matrix;

class MatrixElement extends SvgBaseNode implements MatrixHolder {
	private Matrix matrix;

	@Override
	public void clear() {
		super.clear();
		matrix = null;
	}

	@Override
	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	@Override
	public Matrix getMatrix() {
		return matrix;
	}
}
