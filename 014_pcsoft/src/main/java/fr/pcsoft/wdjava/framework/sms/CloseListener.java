/*
 * Calls SmsHelper.release whenever the project's close-listener callback fires on project closing.
 */
package fr.pcsoft.wdjava.framework.sms;

import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet.IEcouteurFermetureProjet;

final class CloseListener implements IEcouteurFermetureProjet {
	public void onFermetureProjet() {
		SmsHelper.release();
	}
}
