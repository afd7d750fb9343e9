/*
 * When the project closes, this closes every port still held in SerialPortManager's table and
 * empties it. It then releases every registered event callback and empties that table too. Ports
 * are closed before callbacks are released.
 */
package fr.pcsoft.wdjava.framework.error;

import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAbstractProjet.IEcouteurFermetureProjet;

import gnu.io.CommPort;

import java.util.Iterator;

final class ProjectCloseListener implements IEcouteurFermetureProjet
{

	public void onFermetureProjet()
	{
		Iterator keys;
		int abort = SerialPortManager.abortFlag;
		// Fermeture de tous les ports encore ouverts.
		if(SerialPortManager.getPorts() != null)
		{
			// The iterator runs over the map values, which are CommPort objects.
			keys = SerialPortManager.getPorts().values().iterator();
			while(keys.hasNext())
			{
				((CommPort) keys.next()).close();
				if(abort != 0)
				{
					break;
				}
			}
			// Clearing after the loop removes every entry even if the loop ended early, so later
			// lookups find no closed port.
			SerialPortManager.getPorts().clear();
		}

		// Nettoyage des callbacks sur les ports.
		if(SerialPortManager.getCallbacks() != null)
		{
			// The iterator runs over the map values, which are WDCallback objects.
			keys = SerialPortManager.getCallbacks().values().iterator();
			while(keys.hasNext())
			{
				((WDCallback) keys.next()).release();
				if(abort != 0)
				{
					break;
				}
			}
			SerialPortManager.getCallbacks().clear();
		}
	}
}
