package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator sur une colonne d'un tableau à deux dimensions.
 */
public class ColumnIterator implements Iterator<WDObjet> {

	/**
	 * Le tableau à itérer.
	 * <p>
	 * Doit être une matrice de taille 2.
	 */
	final BaseArray owner;

	/** Colonne sur laquelle on itère. */
	int index=0;

	/** L'indice du prochain élément. */
	int position=0;

	/** Le dernier index retourné par {@link #next}. */
	int lastIndex=-1;

	
	/**
	 * Créé un nouvel iterator sur les éléments de la colonne donnée.
	 * 
	 * @param owner
	 *           le tableau donné
	 * @param index
	 *           l'indice de la colonne
	 * @throws IllegalStateException
	 *            si la matrice donnée n'existe pas, ne possède pas deux
	 *            dimensions ou si <code>index</code> est hors des bornes
	 */
	public ColumnIterator(BaseArray owner, int index) {
		if (owner.subArrays==null || owner.dimensionCount!=2 || index<0 || index>=owner.subArrays.length){
			throw new IllegalStateException();
		}

		this.owner=owner;
		this.index=index;
	}

	@Override
	public boolean hasNext() {
		return position<owner.subArrays.length;
	}

	@Override
	public WDObjet next() {
		try {
			WDObjet val=owner.subArrays[position].elements.get(index);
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

		owner.subArrays[position].elements.remove(lastIndex);

		if (lastIndex<position) {
			--position;
		}
		lastIndex=-1;
	}

}
