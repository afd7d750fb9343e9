/*
 * A MatrixElement that also declares SvgMatrixAware and adds no members.
 */
package fr.pcsoft.wdjava.ui.canvas;

final class MatrixElementImpl extends MatrixElement implements SvgMatrixAware {}
