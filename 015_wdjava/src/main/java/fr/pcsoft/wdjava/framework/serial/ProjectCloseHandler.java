/*
 * When the project closes, closes every CommPort in SerialPortManager.ports and releases every
 * callback in SerialPortManager.callbacks, then empties both shared maps. A map that is still null
 * is skipped.
 */
package fr.pcsoft.wdjava.framework.serial;

import fr.pcsoft.wdjava.framework.error.SerialPortManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet.IEcouteurFermetureProjet;

import gnu.io.CommPort;

import java.util.Collection;

/**
* Implémentation de l'interface {@link IEcouteurFermetureProjet} : ferme les ports et libère
* les callbacks à la fermeture du projet.
*/
public final class ProjectCloseHandler implements IEcouteurFermetureProjet
{
	@Override
	public void onFermetureProjet()
	{
		if(SerialPortManager.ports!=null)
		{
			Collection<CommPort> commPorts=SerialPortManager.ports.values();
			for(CommPort commPort : commPorts)
				commPort.close();
			// The map is emptied only after every port is closed, so later lookups cannot return a
			// closed port.
			SerialPortManager.ports.clear();
		}
		if(SerialPortManager.callbacks!=null)
		{
			Collection<WDCallback> callbackCol=SerialPortManager.callbacks.values();
			for(WDCallback callack : callbackCol)
				callack.release();
			// Same for callbacks: they are released first, then their entries are removed.
			SerialPortManager.callbacks.clear();
		}
	}
}
