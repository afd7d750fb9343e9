package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator sur les éléments d'un tableau.
 */
public class ElementIterator implements Iterator<WDObjet> {

	/** L'indice du prochain élément. */
	int position=0;

	/** Le dernier index retourné par {@link #next}. */
	int lastIndex=-1;

	/** Le tableau à itérer. */
	final BaseArray owner;

	/**
	 * Créé un nouvel iterator sur les éléments du tableau donné.
	 * 
	 * @param owner
	 *           le tableau donné
	 * @throws IllegalStateException
	 *            si le tableau donné n'a pas de liste d'éléments
	 */
	public ElementIterator(BaseArray owner) {
		if (owner.elements==null) {
			throw new IllegalStateException();
		}
		this.owner=owner;
	}

	@Override
	public boolean hasNext() {
		return position<owner.elements.size();
	}

	@Override
	public WDObjet next() {
		try {
			WDObjet val=owner.elements.get(position);
			lastIndex=position;
			++position;

			return val;
		} catch (IndexOutOfBoundsException ooe) {
			throw new NoSuchElementException();
		}
	}

	@Override
	public void remove() {
		if (lastIndex<0) {
			throw new IllegalStateException();
		}

		owner.elements.remove(lastIndex);

		if (lastIndex<position) {
			--position;
		}
		lastIndex=-1;
	}
}
