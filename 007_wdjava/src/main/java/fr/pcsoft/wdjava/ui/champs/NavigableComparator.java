/*
 * Orders weak references to fields for traversal. Cleared references sort last and navigable
 * fields come before non-navigable ones. Navigable fields then sort by ascending tab number and
 * the rest by ascending altitude. Equal keys return 0.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.lang.ref.WeakReference;
import java.util.Comparator;

/**
 * NavigableComparator
 */
class NavigableComparator implements Comparator<WeakReference<ChampBase>> {

	final ChampContainer container;

	NavigableComparator(ChampContainer _container) {
		container = _container;
	}

	public int compare(WeakReference<ChampBase> o1e, WeakReference<ChampBase> o2e) {
		int num1, num2;
		boolean flag1, flag2;
		ChampBase wdChamp1, wdChamp2;
		wdChamp1 = o1e.get();
		wdChamp2 = o2e.get();
		// A collected reference sorts after every live entry.
		if (wdChamp1 == null || wdChamp2 == null)
			return wdChamp1 == wdChamp2 ? 0 : (wdChamp1 == null ? 1 : -1);
		if (wdChamp1 != null && wdChamp2 != null) {
			flag1 = wdChamp1.estNavigable(true);
			flag2 = wdChamp2.estNavigable(true);
			// Les champs navigables passent avant les autres
			if (flag1 != flag2) {
				if (flag1) {
					return -1;
				} else {
					return 1;
				}
			}
			// Both fields have the same navigability here. For example, tab numbers 3 and 1 return
			// 1, so the field with tab 1 comes first.
			if (flag1) {
				num1 = wdChamp1._getNumTab();
				num2 = wdChamp2._getNumTab();
				if (num1 > num2) {
					return 1;
				}
				if (num1 < num2) {
					return -1;
				}
			} else {
				num1 = wdChamp1._getAltitude();
				num2 = wdChamp2._getAltitude();
				if (num1 > num2) {
					return 1;
				}
				if (num1 < num2) {
					return -1;
				}
			}
		}
		return 0;
	}
}
