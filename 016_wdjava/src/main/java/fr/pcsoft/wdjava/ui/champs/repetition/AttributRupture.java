package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 *	Rupture déterminée par le changement de valeur d'un attribut.
 */
public class AttributRupture extends RuptureRange {

	private WDAttributZR	attribut	= null;
	final RuptureContainer container;

	public AttributRupture(RuptureContainer container, WDRuptureZR begin, WDRuptureZR end, WDAttributZR attr) {
		super(begin,end,null);
		this.container = container;
		attribut = attr;
	}

	/**
	 *	Réinitialise cette {@link WDRuptureZR rupture} pour ne plus être attachée à ses deux bornes.
	 *	<p/>A n'utiliser que lors de l'abandon de cet objet par son propriétaire.
	 */
	@Override
	public void reset() {
		super.reset();
		attribut = null;
	}

	/**
	 *	Donne l'index de l'attribut utilisé.
	 */
	public final int getAttributIndex() {
		return attribut.getIndiceAttribut();
	}

	/**
	 * Indique si l'enregistrement commence un groupe : la valeur de l'attribut diffère de celle de l'enregistrement précédent.
	 *
	 * @param rc record à tester
	 * @param nPosition position du record
	 * @param recurse permet de consulter aussi la rupture précédente
	 */
	@Override
	public boolean isStartOfGroup(RecordContext rc, int nPosition, boolean recurse) {
		if (nPosition == 0)
			return true;
		int nAttributIndex = attribut.getIndiceAttribut();
		WDObjet current = rc.getAttributeValue(nAttributIndex), previous = container.getItemAt(nPosition-1).getAttributeValue(nAttributIndex);
		if ((current != null && previous != null && current.opDiff(previous)) ||
				((current == null || previous == null) && current != previous)
		) {
			return true;
		}
		if (recurse) {
			int nIndex = container.ruptures.indexOf(this);
			if (nIndex > 0) {
				return container.ruptures.get(nIndex-1).isStartOfGroup(rc,nPosition,recurse);
			}
		}
		return false;
	}

	/**
	 * Indique si l'enregistrement termine un groupe : la valeur de l'attribut diffère de celle de l'enregistrement suivant.
	 *
	 * @param rc record à tester
	 * @param nPosition position du record
	 * @param recurse permet de consulter aussi la rupture précédente
	 */
	@Override
	public boolean isEndOfGroup(RecordContext rc, int nPosition, boolean recurse) {
		if (nPosition >= container.getItemCount()-1)
			return true;
		int nAttributIndex = attribut.getIndiceAttribut();
		WDObjet current = rc.getAttributeValue(nAttributIndex), next = container.getItemAt(nPosition+1).getAttributeValue(nAttributIndex);
		if ((current != null && next != null && current.opDiff(next)) ||
				((current == null || next == null) && current != next)
		) {
			return true;
		}
		if (recurse) {
			int nIndex = container.ruptures.indexOf(this);
			if (nIndex > 0) {
				return container.ruptures.get(nIndex-1).isEndOfGroup(rc,nPosition,recurse);
			}
		}
		return false;
	}

}
