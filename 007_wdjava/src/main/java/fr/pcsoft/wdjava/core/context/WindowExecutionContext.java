/*
 * An ExecutionContext that also holds an owner object and a title; reset additionally clears the
 * owner but leaves the title.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ChampContainer;

class WindowExecutionContext extends ExecutionContext {
private WDObjet owner = null; // Objet associé à l'exécution
private String title = "";

public WindowExecutionContext(int mode, ChampContainer fenetre) {
	super(mode,fenetre);
}

@Override
public void reset() {
	super.reset();
	this.owner = null;
}

}
