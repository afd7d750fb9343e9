package fr.pcsoft.wdjava.ui.canvas;

/**
 * Un élément d'un document SVG, rattaché à son conteneur.
 */
abstract class SvgElement implements SvgItem {
	private String id = null;
	private ElementContainer parent = null;

	public final String getId() {
		return id;
	}

	/**
	 * Rattache l'élément à son conteneur.
	 */
	public void addChild(ElementContainer container) {
		parent = container;
	}

	public final SvgNode getParent() {
		return parent;
	}

	/**
	 * Le document de l'élément (le premier parent qui en est un), null sans document.
	 */
	public final SvgDocument getDocument() {
		SvgNode node = parent;
		while (node instanceof SvgElement)
			node = ((SvgElement) node).getParent();
		return node instanceof SvgDocument ? (SvgDocument) node : null;
	}
}
