/*
 * Receives orientation-sensor events for an OrientationStartTask, hands back one reading as the
 * task's result and then signals the task done.
 */
package fr.pcsoft.wdjava.framework.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class AxisEventListener implements SensorEventListener
{
	final OrientationStartTask task;

	AxisEventListener(OrientationStartTask task)
	{
		this.task = task;
	}

	/* (non-Javadoc)
	 * @see android.hardware.SensorEventListener#onAccuracyChanged(android.hardware.Sensor, int)
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	/* (non-Javadoc)
	 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
	 */
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// No need to continue
		if (task.isDone())
			return;
		// nAxe 1, 2 and 4 select values[0], values[1] and values[2], truncated to int. Any other
		// value leaves the result unset but still signals done.
		switch (task.nAxe)
		{
			case 1:
				task.setResult(new Integer((int) event.values[0]));
				break;
			case 2:
				task.setResult(new Integer((int) event.values[1]));
				break;
			case 4:
				task.setResult(new Integer((int) event.values[2]));
				break;
		}
		// Notify that the value was computed
		task.signalDone();
	}
}
