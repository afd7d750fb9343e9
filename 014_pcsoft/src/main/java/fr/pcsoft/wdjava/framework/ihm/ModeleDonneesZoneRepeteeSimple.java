/*
 * Adapts a repeated zone's item list to ModeleDonneesBase. It does this by sending every operation
 * to the ArrayAdapter that the zone builds in creerModeleInterne. Because the list view is bound
 * to that same adapter, each change reaches the display through the adapter's own notifications.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.zr.ModeleDonneesBase;

import java.util.Comparator;

class ModeleDonneesZoneRepeteeSimple extends ModeleDonneesBase {
	private ArrayAdapter adaptateur;
	final WDZoneRepetee zoneRepetee;

	ModeleDonneesZoneRepeteeSimple(WDZoneRepetee zoneRepetee) {
		super();
		this.zoneRepetee = zoneRepetee;
		// On initialise le modèle interne
		adaptateur = zoneRepetee.creerModeleInterne();
	}

	public void initialiser() {
	}

	public Object getAdaptateur() {
		return adaptateur;
	}

	@SuppressWarnings("unchecked")
	public void ajouter(Object element) {
		adaptateur.add((WDAbstractZoneRepetee.WDItemZR) element);
	}

	public Object getItem(int indice) {
		return adaptateur.getItem(indice);
	}

	public int getNombreElements() {
		return adaptateur.getCount();
	}

	@SuppressWarnings("unchecked")
	public void inserer(Object element, int indice) {
		adaptateur.insert((WDAbstractZoneRepetee.WDItemZR) element, indice);
	}

	/**
	 * Inserts the element at indice and then removes the item pushed to indice + 1, which replaces
	 * the old entry. For example, [A,B,C] with X at 1 becomes [A,X,B,C] and then [A,X,C]. With
	 * notifier false, the two steps run without change notifications, and the finally block turns
	 * notification back on even if a step throws.
	 */
	@SuppressWarnings("unchecked")
	public void insererEnRemplacant(Object element, int indice, boolean notifier) {
		if (!notifier) {
			adaptateur.setNotifyOnChange(false);
		}
		try {
			adaptateur.insert((WDAbstractZoneRepetee.WDItemZR) element, indice);
			WDAbstractZoneRepetee.WDItemZR item = (WDAbstractZoneRepetee.WDItemZR) adaptateur.getItem(indice + 1);
			if (item != null) {
				adaptateur.remove(item);
			}
		} finally {
			if (!notifier) {
				adaptateur.setNotifyOnChange(true);
			}
		}

	}

	@SuppressWarnings("unchecked")
	public void supprimer(int indice) {
		adaptateur.remove(adaptateur.getItem(indice));
	}

	/**
	 * Clears the base model's state first and then empties the adapter.
	 */
	@Override
	public void vider() {
		super.vider();
		adaptateur.clear();
	}

	@SuppressWarnings("unchecked")
	public void trier(Comparator comparateur) {
		adaptateur.sort(comparateur);
	}

}
