package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.zr.ZoneRepeteeModelBase;

import java.util.Collections;
import java.util.Comparator;

@SuppressWarnings({"rawtypes","unchecked"})
class DataListModel extends ZoneRepeteeModelBase {
	private ListItemModel model;
	
	private final WDZoneRepetee zone;

	/**
	 * constructeur
	 */
	 DataListModel(WDZoneRepetee pZone) {
		
		zone = pZone;
		model = new ListItemModel(this);
	}
	
	/**
	 * Nettoyage des ressources.
	 */
	public void dispose() {
		// Any use after dispose fails on the null model.
		if (model != null) {
			model.clear();
			model = null;
		}
	}

	/**
	 * Ajoute un élément à la fin de la liste.
	 */
	public void addElement(Object pItem) {
		// The size before adding is the index of the new item.
		int count = model.getSize();
		ListItemModel.getItems(model).add(pItem);
		model.itemAdded(count);
	}

	/**
	 * Insère un élément dans la liste.
	 */
	public void insertElement(Object pItem, int pIndex) {
		ListItemModel.getItems(model).add(pIndex, pItem);
		model.itemAdded(pIndex);
	}

	/**
	 * Supprime un élément de la liste.
	 */
	public void removeElementAt(int pIndex) {
		ListItemModel.getItems(model).remove(pIndex);
		model.itemsRemoved(pIndex, pIndex);
	}

	/**
	 * Efface tous les éléments de la liste.
	 */
	public void clearElements() {
		super.clearElements();
		// Read before clearing, since the size is 0 afterwards. Example: 3 items report removal of
		// rows 0 to 2; an empty list reports nothing.
		int count = model.getSize() - 1;
		ListItemModel.getItems(model).clear();
		if (count >= 0) {
			model.itemsRemoved(0, count);
		}
	}

	/**
	 * Renvoie l'élément demandé.
	 */
	public Object getElementAt(int pIndex) {
		return model.getElementAt(pIndex);
	}

	/**
	 * Change un élément de la liste.
	 */
	public void setElementAt(Object pItem, int pIndex, boolean pRefresh) {
		ListItemModel.getItems(model).set(pIndex, pItem);
		if (pRefresh) {
			model.itemChanged(pIndex);
		}
	}

	/**
	 * Renvoie le nombre d'éléments de la liste.
	 */
	public int getElementCount() {
		return model.getSize();
	}

	/**
	 * Trie la liste des données.
	 */
	public void sortElements(Comparator pComparator) {
		// Sorting can move any row, yet only a change at row 0 is reported.
		Collections.sort(ListItemModel.getItems(model), pComparator);
		if (getElementCount() > 0) {
			// signale un changement à partir de la première ligne
			model.itemChanged(0);
		}
	}

	@Override
	public Object getModel() {
		return model;
	}

}
