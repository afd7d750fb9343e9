/*
 * Renders the SVG document that SvgParser built, through the AndroidSVG engine document kept on
 * its root viewport, either as a Picture or as an ARGB_8888 Bitmap. A width or height of 0 or less
 * is replaced by the document bounds at the screen density. Both methods return null when the
 * document has no root or the root has no engine document.
 */
package fr.pcsoft.wdjava.ui.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.RectF;

import com.caverock.androidsvg.SVG;

import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

/**
 * Dessine un document SVG par le moteur SVG (AndroidSVG), à la taille demandée
 * (0 : la taille du document).
 */
final class SvgRenderer {
	private SvgRenderer() {
	}

	static final Picture renderPicture(SvgDocument document, int width, int height) {
		SVG svg = engineDocument(document);
		if (svg == null)
			return null;
		// Bounds are measured at the screen density and rounded per axis. For example, with width
		// 0 and a bounds width of 47.6, the picture is 48 pixels wide.
		RectF bounds = document.getBounds((float) ScreenUtils.getDensityDpi());
		return svg.renderToPicture(width > 0 ? width : Math.round(bounds.width()), height > 0 ? height : Math.round(bounds.height()));
	}

	static final Bitmap renderBitmap(SvgDocument document, int width, int height) {
		SVG svg = engineDocument(document);
		if (svg == null)
			return null;
		RectF bounds = document.getBounds((float) ScreenUtils.getDensityDpi());
		if (width <= 0)
			width = Math.round(bounds.width());
		if (height <= 0)
			height = Math.round(bounds.height());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The target rectangle covers the whole bitmap, so the engine scales the drawing to the
		// size asked for.
		svg.renderToCanvas(new Canvas(bitmap), new RectF(0, 0, width, height));
		return bitmap;
	}

	private static SVG engineDocument(SvgDocument document) {
		return document.getRoot() != null ? document.getRoot().engineDocument : null;
	}
}
