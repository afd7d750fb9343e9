/*
 * Relays gnu.io serial events for one port to the script callback registered for that port and
 * event type in the shared SerialPortManager.callbacks map. The callback key is the lower-cased
 * port name, an underscore and the raw event type. An event is passed on only when
 * indexToEventMask maps its type to something other than -1 and a callback exists for the key.
 */
package fr.pcsoft.wdjava.framework.serial;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.error.SerialPortManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

public final class PortEventDispatcher implements SerialPortEventListener
{
	/**
	 * Kept as given to the constructor; it is lower-cased only when the key is built, so "COM1"
	 * and "com1" reach the same entry.
	 */
	final String portName;
	
	/**
	 * Constructeur.
	 * 
	 * @param portProperty Nom du port.
	 */
	public PortEventDispatcher(String portProperty)
	{
		portName = portProperty;
	}
	
	@Override
	public void serialEvent(SerialPortEvent event)
	{
		int eventType = SerialPortManager.indexToEventMask(event.getEventType());
		if(eventType!=-1)
		{
			if(SerialPortManager.callbacks!=null)
			{
				// For port "COM3" and raw event type 1, the key is "com3_1".
				WDCallback callback=SerialPortManager.callbacks.get(portName.toLowerCase()+'_'+event.getEventType());
				if(callback!=null)
				{
					// The array is sized to the callback's declared parameter count. A callback
					// with no parameters gets an empty array; slots past index 1 stay null.
					WDObjet[] listParam=new WDObjet[callback.getNbParametre()];
					if(listParam.length>=1)
						listParam[0] = WDCallback.creerParamCallback(SerialPortManager.parsePortNumber(portName));
					if(listParam.length>=2)
						listParam[1] = WDCallback.creerParamCallback(eventType);
					
					try
					{
						// Any exception is handed to WDErreurManager, so it does not propagate out
						// of serialEvent.
						callback.executerProcedureCallback(listParam, 0);
					}
					catch(Exception e)
					{
						WDErreurManager.traiterException(e);
					}
				}
			}
		}
	}
}
