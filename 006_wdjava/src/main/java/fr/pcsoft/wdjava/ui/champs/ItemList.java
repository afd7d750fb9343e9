/*
 * Indexed collection of list items supporting insertion, lookup by value or index, removal,
 * clearing and sorting by comparator.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.util.Comparator;

public interface ItemList {

	Object getItem(int index);

	void insertItem(Object value, int index, boolean forcer);

	void removeItem(Object value);

	void setItem(Object value, int index);

	void removeItemAt(int index);

	void clear();

	int size();

	void sort(Comparator comparator);

	int indexOf(Object value);
}
