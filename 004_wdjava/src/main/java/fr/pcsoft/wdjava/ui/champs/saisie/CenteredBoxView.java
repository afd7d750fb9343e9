/*
 * Lays out its children along one axis and then centers them as a block within the allotted span;
 * ElementViewFactory creates it with Y_AXIS for one element kind and passes itself in, though the
 * stored factory is not read here.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.text.BoxView;
import javax.swing.text.Element;

/**
 * <strong>Classe réellement utilisée</strong>.<br>
 */
class CenteredBoxView extends BoxView {
	final ElementViewFactory factory;
	public CenteredBoxView(ElementViewFactory factory,Element ele, int axis) {
		super(ele, axis);
		this.factory = factory;
	}

	@Override
	protected void layoutMajorAxis(
		int targetSpan,
		int axis,
		int[] offsets,
		int[] spans) {
		// After the normal top-to-bottom layout, each offset is shifted by half the free space.
		// Example: targetSpan 100 and spans 20 and 30 give adjust 25, so offsets 0 and 20 become
		// 25 and 45. When the children exceed the target, adjust is negative and the block moves
		// up.
		super.layoutMajorAxis(targetSpan, axis, offsets, spans);
		int textBlockHeight = 0;
		for (int i = 0; i < spans.length; i++) {
			textBlockHeight += spans[i];
		}
		int adjust = (targetSpan - textBlockHeight) / 2;
		for (int i = 0; i < offsets.length; i++) {
			offsets[i] = offsets[i] + adjust;
		}
	}

}
