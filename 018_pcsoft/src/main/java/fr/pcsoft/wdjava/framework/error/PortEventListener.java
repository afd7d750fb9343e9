/*
 * Relays a gnu.io serial event to the WDCallback registered for this port and event type. The
 * callback table is keyed by lower-cased port name, '_' and the event type, the same key
 * SerialPortManager.registerEventCallback builds. The callback receives as many arguments as it
 * declares, up to two: the port number, then the event mask.
 */
package fr.pcsoft.wdjava.framework.error;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

final class PortEventListener implements SerialPortEventListener
{
	private final String portName;

	PortEventListener(String portName)
	{
		this.portName = portName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * gnu.io.SerialPortEventListener#serialEvent(gnu.io.SerialPortEvent)
	 */
	public void serialEvent(SerialPortEvent evt)
	{
		// Turns the gnu.io event type into the mask bit used by registration, for example type 10
		// (break interrupt) into 64. Types with no mapping return -1 and are ignored.
		int index = SerialPortManager.indexToEventMask(evt.getEventType());
		if(index == -1)
		{
			return;
		}

		if(SerialPortManager.getCallbacks() == null)
		{
			return;
		}

		WDCallback cb = (WDCallback) SerialPortManager.getCallbacks().get(portName.toLowerCase() + '_' + evt.getEventType());
		if(cb == null)
		{
			return;
		}

		// Arguments beyond the second are left null. A callback with no parameters gets an empty
		// array.
		int nParamCount = cb.getNbParametre();
		WDObjet[] params = new WDObjet[nParamCount];
		if(nParamCount >= 1)
		{
			// Port number from SerialPortManager.parsePortNumber, which yields 0 when the name
			// matches none of its prefixes.
			params[0] = new WDEntier(SerialPortManager.parsePortNumber(portName));
		}
		if(nParamCount >= 2)
		{
			params[1] = new WDEntier(index);
		}

		try
		{
			// Callback failures are reported rather than thrown, so they do not reach the gnu.io
			// thread that delivers the event.
			cb.executerProcedureCallback(params, true);
		}
		catch(Exception e)
		{
			// The exception is handed to the framework reporter and the event is then dropped.
			ErrorReporter.reportException(e);
		}
	}
}
