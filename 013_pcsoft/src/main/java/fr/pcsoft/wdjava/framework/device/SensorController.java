/*
 * Keeps at most one listener per sensor kind in static fields and offers static entry points to
 * start, reconfigure or stop them. Each start method first gets the SensorManager, which throws
 * SensorException when the needed sensor is missing, so no state changes in that case. It then
 * creates or reuses its listener, applies the settings, looks up the named procedure and calls
 * updateRegistration. A listener left unregistered is discarded, so the next start builds a fresh
 * one. readSensorValue runs a one-shot OrientationStartTask instead, and the static initializer
 * hooks a ProjectCloseHandler into project closing.
 */
package fr.pcsoft.wdjava.framework.device;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class SensorController
{
	private static final String[] encodedStrings = new String[] {
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars(""))};
	private static MotionSensorListener orientationListener = null;

	private static AccelerometerListener accelerometerListener = null;

	private static OrientationSensorListener shakeListener = null;

	/**
	 * Shared with the one-shot read: when set, readSensorValue unregisters it from the orientation
	 * sensor and clears it after the task runs.
	 */
	static SensorEventListener pendingLightListener = null;

	static
	{
		WDProjet.getInstance().ajouterEcouteurFermeture(new ProjectCloseHandler());
	}

	static SensorManager getAccelerometerManager() throws SensorException
	{
		// Both manager getters fetch the same system service and differ only in which default
		// sensor must exist.
		SensorManager accelManager = (SensorManager) ActiviteContext.getContext().getSystemService(encodedStrings[3]);
		if (accelManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			throw new SensorException(WDMSG.getMessage(encodedStrings[2]));
		return accelManager;
	}

	static SensorManager getOrientationManager() throws SensorException
	{
		SensorManager orientationManager = (SensorManager) ActiviteContext.getContext().getSystemService(encodedStrings[3]);
		if (orientationManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null)
			throw new SensorException(WDMSG.getMessage(encodedStrings[4]));
		return orientationManager;
	}

	/**
	 * Each listener is unregistered and its field cleared, so a later start creates a new one.
	 * Fields that are already null are skipped.
	 */
	public final static void stopAll() throws SensorException
	{
		if (orientationListener != null)
		{
			orientationListener.unregister();
			orientationListener = null;
		}

		if (accelerometerListener != null)
		{
			accelerometerListener.unregister();
			accelerometerListener = null;
		}

		if (shakeListener != null)
		{
			shakeListener.unregister();
			shakeListener = null;
		}
	}

	/**
	 * Package-level alias for stopAll.
	 */
	final static void stopSensors() throws SensorException
	{
		stopAll();
	}

	public final static void startShakeListener(String sProcToCall, int flags, int delay, int shake) throws SensorException
	{
		SensorManager orientationManager = getOrientationManager();

		WDCallback procToCall = null;
		// Initialize listener if necessary
		if (sProcToCall.equals("") == false)
		{
			if (shakeListener == null)
				shakeListener = new OrientationSensorListener();
			shakeListener.setAxisMask(flags);
			shakeListener.setSensorDelay(delay);
			shakeListener.setThreshold(shake);
			procToCall = WDCallback.chercherProcedure(sProcToCall, -1);
			// A failed lookup is reported but not thrown, and the null callback then goes to
			// updateRegistration the same way an empty name does.
			if (procToCall == null)
				WDErreurManager.reportError(WDMSG.formatMessage(encodedStrings[0], sProcToCall));
		}
		// Start registering sensor
		if (shakeListener == null)
			return;
		shakeListener.setCallback(procToCall);
		shakeListener.updateRegistration(orientationManager);
		// The procedure was not found
		if (shakeListener.isRegistered() == false)
			shakeListener = null;
	}

	public final static int readSensorValue(int nAxe) throws SensorException
	{
		SensorManager sensorManager = getOrientationManager();
		int iReturnValue = 0;
		// The asynchronous task deal with the registration part
		// Was the device ready before the timeout ?
		ResultTask resultTask = new OrientationStartTask(nAxe, sensorManager);
		try
		{
			// Any exception from the task is rewrapped as a SensorException carrying the original
			// message as details.
			resultTask.execute(0, "", 0);
		} catch (Exception e)
		{
			throw new SensorException(WDMSG.getMessage(encodedStrings[1]), e.getMessage());
		}
		finally
		{
			// Runs whether the task succeeded or threw, so a listener the task left behind does
			// not keep receiving orientation events.
			if (pendingLightListener != null)
			{
				sensorManager.unregisterListener(pendingLightListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
				pendingLightListener = null;
			}
		}

		// Retrieve the ultimate value
		Integer lastValue = (Integer)resultTask.getResult();
		// A missing result yields 0, which can't be told apart from a real reading of 0.
		if (lastValue != null)
			iReturnValue = lastValue.intValue();
		return iReturnValue;
	}

	public final static void startAccelerometerListener(String sProcToCall, int flags, int waitTime, double shake) throws SensorException
	{
		SensorManager accelerometerManager = getAccelerometerManager();

		WDCallback procToCall = null;
		// Initialize listener if necessary
		if (sProcToCall.equals("") == false)
		{
			if (accelerometerListener == null)
				accelerometerListener = new AccelerometerListener();
			accelerometerListener.setAxisMask(flags);
			accelerometerListener.setSensorDelay(waitTime);
			accelerometerListener.setThreshold(shake);
			procToCall = WDCallback.chercherProcedure(sProcToCall, -1);
			if (procToCall == null)
				WDErreurManager.reportError(WDMSG.formatMessage(encodedStrings[0], sProcToCall));
		}
		// Start registering sensor
		if (accelerometerListener == null)
			return;
		accelerometerListener.setCallback(procToCall);
		// With AccelerometerListener, a null callback unregisters a registered listener and leaves
		// a new one unregistered. Both paths end with the field reset to null just below.
		accelerometerListener.updateRegistration(accelerometerManager);
		// The procedure was not found
		if (accelerometerListener.isRegistered() == false)
			accelerometerListener = null;
	}

	public final static void startOrientationListener(String sProcToCall, int shake, int normalTime, int fastTime, boolean fast) throws SensorException
	{
		// Requires an accelerometer and passes that same manager to updateRegistration.
		SensorManager accelerometerManager = getAccelerometerManager();

		WDCallback procToCall = null;
		// Initialize listener if necessary
		if (sProcToCall.equals("") == false)
		{
			if (orientationListener == null)
				orientationListener = new MotionSensorListener();
			orientationListener.setNormalTime(normalTime);
			orientationListener.setFastTime(fastTime);
			orientationListener.setThreshold(shake);
			procToCall = WDCallback.chercherProcedure(sProcToCall, -1);
			if (procToCall == null)
				WDErreurManager.reportError(WDMSG.formatMessage(encodedStrings[0], sProcToCall));
		}
		// Start registering sensor
		if (orientationListener == null)
			return;
		// Set the proper procedure
		if (fast == true)
			orientationListener.setFastCallback(procToCall);
		else
			orientationListener.setNormalCallback(procToCall);

		orientationListener.updateRegistration(accelerometerManager);
		// The procedure was not found
		if (orientationListener.isRegistered() == false)
			orientationListener = null;
	}

	private static char[] toXorChars(String s)
	{
		// Only single-character input is altered, by XOR with 102.
		char[] result = s.toCharArray();
		// single-character strings get an extra XOR
		if (result.length < 2)
			result[0] = (char) (result[0] ^ 102);
		return result;
	}

	private static String fromXorChars(char[] s)
	{
		for (int i = 0, l = s.length; i < l; ++i)
		{
			int mask = 0;
			// XORs each character with a mask picked by its position modulo 5, then interns the
			// result.
			switch (i % 5)
			{
				case 0:
					mask = 43;				break;
				case 1:
					mask = 65;				break;
				case 2:
					mask = 65;				break;
				case 3:
					mask = 101;				break;
				default:
					mask = 102;
			}
			mask ^= s[i];
			s[i] = (char) mask;
		}
		return new String(s).intern();
	}
}
