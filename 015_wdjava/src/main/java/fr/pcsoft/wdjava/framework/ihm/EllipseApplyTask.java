/*
 * When run, reapplies the field's stored ellipsis mode, but only once its input component exists.
 */
package fr.pcsoft.wdjava.framework.ihm;

class EllipseApplyTask implements Runnable {
	public void run() {
		if (field.composantSaisie != null)
			field._appliquerEllipse(field.modeEllipse);
	}

	EllipseApplyTask( WDChampSaisieSimple p_fld ){
		super();
		 field = p_fld;
	}

	final WDChampSaisieSimple field;
}
