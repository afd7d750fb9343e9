package fr.pcsoft.wdjava.ui.canvas;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

/**
 * Lit un document SVG : le moteur SVG AndroidSVG le lit, le document en reçoit la racine
 * (sa taille en pixels et sa zone d'affichage) et le moteur le dessine (SvgRenderer).
 */
final class SvgParser {
	SvgParser() {
	}

	public final SvgDocument parse(InputStream input, int flags) throws SvgException {
		final SVG svg;
		try {
			svg = SVG.getFromInputStream(input);
		} catch (SVGParseException e) {
			throw new SvgException(e.getMessage(), e);
		}
		SvgDocument document = new SvgDocument();
		SvgViewport root = new SvgViewport();
		root.engineDocument = svg;
		if (svg.getDocumentWidth() >= 0)
			root.width = new SvgLength(svg.getDocumentWidth(), SvgUnit.px);
		if (svg.getDocumentHeight() >= 0)
			root.height = new SvgLength(svg.getDocumentHeight(), SvgUnit.px);
		if (svg.getDocumentViewBox() != null)
			root.setViewBox(SvgAttribute.viewBox, svg.getDocumentViewBox());
		document.attach(document, root);
		return document;
	}

	public final void release() {
	}
}
