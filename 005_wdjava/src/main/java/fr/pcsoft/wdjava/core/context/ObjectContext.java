/*
 * Context that also holds an object and a text; reset clears the base state and the object but
 * leaves the text as it is.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.UiElement;

class ObjectContext extends ContextBase {

	public ObjectContext( int p_mode , UiElement p_owner ) {
		super(p_mode, p_owner);
	}

	private WDObjet object = null;
	private String text = "";
	@Override
	public void reset() {
		super.reset( );
		object = null;
	}

}
// Fin Fichier
