package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.base.IndexedParcours;

import java.util.ArrayList;
import java.util.List;

/**
 * Gestion des parcours des listes, piles et files : les piles et files sont
 * parcourues sur une copie de leurs éléments, les listes sous verrou.
 * 
 *
 */
class ItemsParcours extends IndexedParcours {

	final WDTypedCollection collection;
	private List<WDObjet> items;
	/**
	 * @param source collection parcourue
	 * @param condDebut condition de début
	 * @param condFin condition de fin
	 */
	ItemsParcours( WDTypedCollection source, WDObjet dep, WDObjet fin, WDObjet condDebut, WDObjet condFin, boolean sens, boolean depart ) {
		super(dep, fin, condDebut, condFin,sens, depart);
		collection = source;
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
	protected void initParcours() {
		super.initParcours();
		if( collection.kind==CollectionKind.LIST) {
			items = collection.items;
		} else {
			collection.lock.lock();
			try {
				items = new ArrayList<WDObjet>(collection.items);
			} finally {
				collection.lock.unlock();
			}
		}
	}
	
	@Override
	public boolean testParcours() {
		if( collection.kind==CollectionKind.LIST) {
			collection.lock.lock();
			try {
				return super.testParcours();
			} finally {
				collection.lock.unlock();
			}
		}
		return super.testParcours();
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
	public void finParcours()
	{
		super.finParcours();
		if( collection.kind==CollectionKind.STACK || collection.kind==CollectionKind.QUEUE ) {			
			items.clear();
		}
	}

	/**
	 * Renvoi la valeur de la liste à l'indice index.
	 * 
	 * @param index Indice de la liste. La valeur doit être comprise entre 0 et
	 *            getNbElements()-1.
	 * @return WDObjet Renvoie l'élément de la liste à l'indice index.
	 * Renvoie null en cas d'échec
	 */
	@Override
	public WDObjet getElement(int index)
	{
		int i = getNbElements();
		if( index<0 || index>=i ) {
			return null;
		}
		return items.get((collection.kind==CollectionKind.STACK)?i-index-1:index);
	}

	/**
	 * Renvoi le nombre d'élèment du parcours
	 */
	@Override
	public int getNbElements()
	{
		return items.size();
	}

	public WDObjet getSource() {
		return collection;
	}
}
