package fr.pcsoft.wdjava.ui.canvas;

import java.util.List;

/**
 * Contract for nodes that accept child items and list them back.
 */
interface ElementContainer extends SvgNode {
	public void addChild(SvgItem child) throws SvgException;
	public List<SvgItem> getChildren();
}
