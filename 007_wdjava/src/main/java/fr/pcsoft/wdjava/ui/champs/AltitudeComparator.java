package fr.pcsoft.wdjava.ui.champs;

import java.lang.ref.WeakReference;
import java.util.Comparator;

/**
 * AltitudeComparator
 */
class AltitudeComparator implements Comparator<WeakReference<ChampBase>> {
	final ChampContainer container;

	AltitudeComparator(ChampContainer _container) {
		container = _container;
	}

	public int compare(WeakReference<ChampBase> o1e, WeakReference<ChampBase> o2e) {
		int num1, num2;
		ChampBase wdChamp1, wdChamp2;
		wdChamp1 = o1e.get();
		wdChamp2 = o2e.get();
		// A collected reference sorts after every live entry, so cleared entries do not
		// affect the order.
		if (wdChamp1 == null || wdChamp2 == null)
			return wdChamp1 == wdChamp2 ? 0 : (wdChamp1 == null ? 1 : -1);
		// Ascending altitude order.
		num1 = wdChamp1._getAltitude();
		num2 = wdChamp2._getAltitude();
		if (num1 > num2)
			return 1;
		if (num1 < num2)
			return -1;

		return 0;
	}
}
