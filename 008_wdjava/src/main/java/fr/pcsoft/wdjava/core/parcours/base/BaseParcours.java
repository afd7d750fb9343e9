/*
 * Holds the stepping logic shared by traversals; subclasses find elements through the find hooks
 * and write results in updateOutputs. The first testParcours call uses findFirst or
 * findFirstReverse, and later calls use findNext or findPrevious, chosen by forward. A success
 * increments count before updateOutputs, so the first element sees count 1. reset clears count and
 * the started flag and reruns initialize, so the next call starts from the first element again.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public abstract class BaseParcours
		implements
		IWDParcours {

	protected WDObjet		variable					= null;
	protected WDObjet		indexVariable				= null;
	protected WDObjet		source						= null;
	protected WDObjet		countVariable				= null;
	protected long			count						= 0;
	protected boolean		forward						= true;
	private boolean			started						= false;

	protected boolean		copyValues					= false;

	protected BaseParcours(WDObjet variable, WDObjet indexElementCourant, WDObjet countVariable, WDObjet source,
			boolean forward, boolean copyValues) {
		this.variable = variable;
		this.indexVariable = indexElementCourant;
		this.countVariable = countVariable;
		this.forward = forward;
		this.copyValues = copyValues;
		this.source = source;
		// Overrides run here before subclass field initializers and constructor bodies, so
		// allocate and initialize must not rely on subclass fields.
		allocate();
		initialize();
	}

	public void release() {
		this.variable = null;
		this.indexVariable = null;
		this.countVariable = null;
	}

	protected abstract void initialize();

	public void reset() {
		count = 0;
		started = false;
		initialize();
	}

	protected abstract void allocate();

	
	protected abstract boolean findFirst();

	protected abstract boolean findFirstReverse();
	
	protected abstract boolean findNext();

	protected abstract boolean findPrevious();

	protected abstract void updateOutputs();

	@Override
	public boolean testParcours() {
		boolean trouve = false;
		if (started == false) {
			started = true;
			if (forward) {
				trouve = findFirst();
			} else {
				trouve = findFirstReverse();
			}
		} else {
			if (forward) {
				trouve = findNext();
			} else {
				trouve = findPrevious();
			}
		}
		if (trouve) {
			count++;
			updateOutputs();
		}
		return trouve;
	}
}
