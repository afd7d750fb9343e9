package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * Tableau simple à une dimension.
 */
public class WDTableauSimple
	extends WDObjet
	implements WDCollection
{
	private final ArrayList<WDObjet> elements;

	/** Le tableau de ces éléments, du type que décrit le descripteur. */
	public WDTableauSimple(final List<WDObjet> elements, final Object descripteurType) {
		// The list is copied, so later changes to the caller's list do not reach the array.
		this.elements = new ArrayList<WDObjet>(elements);
	}

	/** Un tableau vide de ces dimensions, d'éléments de ce type. */
	public WDTableauSimple(final int nbDimensions, final int[] dimensions, final int options, final int typeElement) {
		// The first dimension only sets the initial capacity. The array starts with 0 elements.
		this.elements = new ArrayList<WDObjet>(dimensions.length > 0 ? dimensions[0] : 0);
	}

	@Override
	public long getCount() {
		return elements.size();
	}

	@Override
	public WDObjet getElement(final int indice) {
		// An index outside 0 to getCount()-1 throws IndexOutOfBoundsException.
		return elements.get(indice);
	}
}
