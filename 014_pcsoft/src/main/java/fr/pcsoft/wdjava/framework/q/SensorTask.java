/*
 * Performs one blocking read of the orientation sensor for SensorController.readOrientation, which
 * waits on it with executeWithWait and then takes getResult.
 */
package fr.pcsoft.wdjava.framework.q;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.support.BlockingOperation;

final class SensorTask extends BlockingOperation {

	final int mode;
	final SensorManager sensorManager;
	
	SensorTask(int p_mode, SensorManager p_sensorManager) {
		super();
		mode = p_mode;
		sensorManager = p_sensorManager;
	}

	@Override
	protected void onExecute() {
		int flag = SensorException.controlFlag;
		// The listener is stored in SensorController first so the finally block in readOrientation
		// can unregister it.
		SensorController.setSensorListener(new SensorValueListener(this));
		sensorManager.registerListener(SensorController.getSensorListener(),
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_FASTEST);
		if (WDObjet.controlCounter != 0) {
			flag++;
			SensorException.controlFlag = flag;
		}
	}

	/**
	 * Called by SensorValueListener once it has captured a value.
	 */
	static void stopTask(SensorTask p_task) {
		p_task.notifyFinished();		
	}

}
