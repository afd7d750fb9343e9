package fr.pcsoft.wdjava.ui.canvas;

/**
 * La vue d'un document SVG à une taille donnée.
 */
public final class SvgView {
	private final SvgDocument document;
	private final int width;
	private final int height;

	SvgView(SvgDocument document, int width, int height) {
		this.document = document;
		this.width = width;
		this.height = height;
	}
}
