/*
 * Sensor error thrown by SensorController, with an optional details string alongside the message.
 */
package fr.pcsoft.wdjava.framework.device;

import fr.pcsoft.wdjava.framework.exception.WDException2;

public class SensorException extends WDException2
{
	public SensorException(String mess)
	{
		super(mess);
	}
	public SensorException(String mess, String details)
	{
		super(mess, details);
	}
}
