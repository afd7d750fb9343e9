/*
 * Internal window once loaded: global declaration hooks taking WDObjet arrays, the hosting field's
 * property, the active plan number, and release.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.Releasable;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.IChampBase;

public interface LoadedFenetreInterne extends IChampBase,Releasable {

	void declarerGlobale(WDObjet wdObjet[]);

	PropertyBase getChampFenetreInterne();

	void release();

	int getPlanActif();

	void execDeclarationGlobales(WDObjet wdObjet[]);

}
