/*
 * Turns accelerometer events into calls of a user callback, firing only when an enabled axis has
 * moved more than a threshold since the last call. SensorController configures an instance through
 * the setters and then calls updateRegistration. That call registers the listener, resets it or
 * unregisters it with the SensorManager, depending on whether a callback is set. The callback
 * receives up to three reals in the order values[2], values[1], values[0], with zero passed for
 * axes that are masked out.
 */
package fr.pcsoft.wdjava.framework.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class AccelerometerListener implements SensorEventListener
{
	/**
	 * Tracks whether the listener is currently registered. SensorController discards the instance
	 * when this is false after updateRegistration.
	 */
	private boolean registered = false;
	private WDCallback callback = null;
	private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;
	/**
	 * Bit 1 enables values[2], bit 2 enables values[1] and bit 4 enables values[0]. The default 7
	 * enables all three.
	 */
	private int axisMask = 7;
	/**
	 * Readings stored at the last callback call. Each axis starts at -1, so the first event is
	 * compared against -1.
	 */
	private float[] lastValues = new float[]{-1.0f, -1.0f, -1.0f};

	private double threshold = 0d;

	public void updateRegistration(SensorManager pManager)
	{
		// There are three outcomes. A registered listener with no callback is unregistered, a
		// registered one with a callback only has lastValues reset, and an unregistered one with a
		// callback registers using the current sensorDelay, so sensorDelay changes apply only at a
		// fresh registration.
		if (registered == true)
		{
			// Unregister : no more procedure
			if (callback == null)
			{
				pManager.unregisterListener(this, pManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
				registered = false;
			} else
				// Already registered: reset the last values
				lastValues = new float[]{-1.0f, -1.0f, -1.0f};
		} else
		// No procedure : no listener
		if (callback != null)
		{
			// Start registering
			pManager.registerListener(this, pManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), sensorDelay);
			registered = true;
		}
	}

	public void unregister() throws SensorException
	{
		// Throws SensorException when the device has no accelerometer, before anything is
		// unregistered.
		SensorManager pManager = SensorController.getAccelerometerManager();
		if (pManager == null)
			return;
		pManager.unregisterListener(this, pManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
		if (callback != null)
		{
			callback.release();
			callback = null;
		}
	}

	public final boolean isRegistered()
	{
		return registered;
	}

	public void setSensorDelay(final int p)
	{
		// Maps 2 to FASTEST, 3 to GAME and any other value to NORMAL. GAME is used until this is
		// called.
		switch (p)
		{
			case 2:
				sensorDelay = SensorManager.SENSOR_DELAY_FASTEST;
				break;
			case 3:
				sensorDelay = SensorManager.SENSOR_DELAY_GAME;
				break;
			default:
				sensorDelay = SensorManager.SENSOR_DELAY_NORMAL;
		}
	}

	public void setCallback(final WDCallback cb)
	{
		callback = cb;
	}

	public void setAxisMask(final int m)
	{
		axisMask = m;
	}

	public void setThreshold(double pThreshold)
	{
		threshold = pThreshold;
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
		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
			return;
		if (callback == null)
			return;
		try
		{
			final int MB = 3;
			boolean onMove = false;
			// The params array is sized by the callback's own parameter count, so each slot is
			// filled only when the callback declares that many parameters. A one-parameter
			// callback receives just the values[2] reading.
			int noParam = callback.getNbParametre();
			WDObjet[] params = new WDReel[noParam];
			if ((axisMask & 1) == 1)
			{
				if(noParam >= 1)
					params[0] = WDCallback.creerParamCallback((double)event.values[2]);
				// check shake motion
				if (Math.abs(lastValues[2] - event.values[2]) > threshold)
					onMove = true;
			} else
			{
				if(noParam >= 1)
					params[0] = WDCallback.creerParamCallback((double)0);
			}
			if ((axisMask & 2) == 2)
			{
				if(noParam >= MB-1)
					params[1] = WDCallback.creerParamCallback((double)event.values[1]);
				// check shake motion
				if (Math.abs(lastValues[1] - event.values[1]) > threshold)
					onMove = true;
			} else
			{
				if(noParam >= MB-1)
					params[1] = WDCallback.creerParamCallback((double)0);
			}
			if ((axisMask & 4) == 4)
			{
				if(noParam >= MB)
					params[2] = WDCallback.creerParamCallback((double)event.values[0]);
				// check shake motion
				if (Math.abs(lastValues[0] - event.values[0]) > threshold)
					onMove = true;
			} else
			{
				if(noParam >= MB)
					params[2] = WDCallback.creerParamCallback((double)0);
			}

			// lastValues changes only after a call, so slow drift builds up until it crosses the
			// threshold. All three axes are stored, masked ones included.
			if (onMove == true)
			{
				callback.executerProcedureCallback(params, 0);
				lastValues[0] = event.values[0];
				lastValues[1] = event.values[1];
				lastValues[2] = event.values[2];
			}
		} catch (Exception e)
		{
			// Any failure while building parameters or running the callback is reported instead of
			// propagating out of onSensorChanged.
			WDErreurManager.reportError(e.getMessage());
		}
	}
}
