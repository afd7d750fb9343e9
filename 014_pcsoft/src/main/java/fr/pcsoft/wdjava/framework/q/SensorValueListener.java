/*
 * Captures a single orientation axis into its SensorTask and then finishes the task, so later
 * events are ignored.
 */
package fr.pcsoft.wdjava.framework.q;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class SensorValueListener implements SensorEventListener {

	final SensorTask		_task;

	SensorValueListener(SensorTask p_task) {
		_task = p_task;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onSensorChanged(SensorEvent p_event) {
		int flag = SensorException.controlFlag;
		if (_task.isFinished() == true) {
			return;
		}
		// Mode 1 reads values[0], 2 reads values[1] and 4 reads values[2], truncated to int (123.9
		// gives 123); any other mode finishes the task without a result, which readOrientation
		// turns into 0.
		switch (_task.mode) {
		case 1:
			// Recuperation de l'axe X
			_task.setResult(new Integer((int) p_event.values[0]));
			if (flag == 0) {
				SensorTask.stopTask(_task);
				return;
			}
			// suite des axes
		case 2:
			// Recuperation de l'axe Y
			_task.setResult(new Integer((int) p_event.values[1]));
			if (flag == 0) {
				SensorTask.stopTask(_task);
				return;
			}
			// suite des axes
		case 4:
			// Recuperation de l'axe Z
			_task.setResult(new Integer((int) p_event.values[2]));
		default:
			SensorTask.stopTask(_task);
		}
		
	}

	@SuppressWarnings("unused")
  @Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

}
