package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Action qui transmet un contexte, un nom et une valeur au gestionnaire d'erreurs.
 */
final class ContextAction implements IWDAction {

	final WDContexte context;
	final String name;
	final int option;
	ContextAction(WDContexte p_InstProcedure,String nom,int niveau) {
		context = p_InstProcedure;
		name = nom;
		this.option = niveau;
	}
	public void execute() {
		ErrorHandler.notifyNonFatal(context,name,option);
	}
	
}
