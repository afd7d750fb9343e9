package fr.pcsoft.wdjava.ui.champs;

import java.lang.ref.WeakReference;
import java.util.Comparator;

/**
 * Orders weakly referenced fields: navigable first by tab number, others by altitude.
 */
class TabOrderComparator implements Comparator<WeakReference<BaseChamp>> {
	final FieldContainer outer;

	// Retourne 1 si C1 > C2
	@Override
	public int compare(WeakReference<BaseChamp> r1, WeakReference<BaseChamp> r2) {
		BaseChamp c1 = r1.get();
		BaseChamp c2 = r2.get();
		if (null != c1 && null != c2) {
			boolean nav1 = c1.estNavigable(true);
			// les champs navigables passent avant les autres
			if (nav1 != c2.estNavigable(true)) {
				return nav1 ? -1 : 1;
			} else if (!nav1) {
				// on tri sur l'altitude
				int alt1 = c1._getAltitude();
				int alt2 = c2._getAltitude();
				return alt1 > alt2 ? 1 : alt1 < alt2
						? -1
						: 0;
			} else {
				// on tri sur le numéro de tabulation :
				// à ce stade l'un et l'autre sont considérés comme naviguables
				int tab1 = c1._getNumTab();
				int tab2 = c2._getNumTab();
				return tab1 > tab2 ? 1 : tab1 < tab2
						? -1
						: 0;
			}
		}
		// A collected reference sorts after every live entry.
		return c1 == c2 ? 0 : (c1 == null ? 1 : -1);
	}

	TabOrderComparator(FieldContainer _outer) {
		outer = _outer;
	}
}
