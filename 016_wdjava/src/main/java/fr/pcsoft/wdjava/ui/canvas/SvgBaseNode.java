package fr.pcsoft.wdjava.ui.canvas;

import android.graphics.RectF;

import com.caverock.androidsvg.SVG;

import java.util.ArrayList;
import java.util.List;

/**
 * Un élément SVG qui contient d'autres éléments, avec sa position et sa taille.
 */
abstract class SvgBaseNode extends SvgElement implements ElementContainer {
	SvgLength x = null;
	SvgLength y = null;
	SvgLength width = null;
	SvgLength height = null;

	/** Le document lu par le moteur SVG (AndroidSVG), qui le dessine : tenu par la racine. */
	SVG engineDocument = null;

	private final List<SvgItem> children = new ArrayList<SvgItem>();

	public void addChild(SvgItem child) throws SvgException {
		children.add(child);
	}

	public List<SvgItem> getChildren() {
		return children;
	}

	public abstract void setAttribute(SvgAttribute attribute, String value) throws SvgException;

	public abstract void setLength(SvgAttribute attribute, SvgLength value) throws SvgException;

	public abstract void setViewBox(SvgAttribute attribute, RectF box) throws SvgException;

	public void clear() {
		x = y = width = height = null;
		engineDocument = null;
		children.clear();
	}

	public final void release() {
		clear();
	}
}
