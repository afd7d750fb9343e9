/*
 * Forwards orientation-sensor readings to a WDCallback as WDEntier arguments whenever a selected
 * axis moves by more than a minimum change since the last reported reading. SensorController
 * configures an instance with the setters and the callback, then calls start, which registers or
 * unregisters it with the SensorManager and updates the listening flag the controller checks to
 * keep or drop the instance. stop unregisters the listener and releases the callback.
 */
package fr.pcsoft.wdjava.framework.q;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class OrientationListener implements SensorEventListener {
	private boolean 		listening 	 = false;
	private WDCallback 		_callback 	 = null;
	private int				sensorDelay	 = SensorManager.SENSOR_DELAY_GAME;
	/**
	 * Bit 1 selects values[0], bit 2 values[1] and bit 4 values[2], in that order into the first
	 * three callback arguments; 7 selects all three.
	 */
	private int				_axisMask = 7;
	/**
	 * Starting at Float.MAX_VALUE makes the first event differ by far more than any int minimum
	 * change, so the first reading is reported.
	 */
	private float			lastValues[] = {Float.MAX_VALUE,Float.MAX_VALUE,Float.MAX_VALUE};
	private int				_minChange = 0;

	public void start(SensorManager p_manager) {
		// When already registered with a callback, start leaves both the registration and the
		// baseline untouched; without a callback it unregisters and clears listening.
		if (listening) {
			if (_callback!=null) {
				return;
			}
			// On stop le capteur
			p_manager.unregisterListener(this,p_manager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
			listening = false;
			if (SensorException.controlFlag == 0) {
				return;
			}
		}
		
		// On peut lancer le capteur
		if (_callback != null) {
			// Connexion au capteur
			p_manager.registerListener(this, p_manager.getDefaultSensor(Sensor.TYPE_ORIENTATION),sensorDelay);
			listening = true;
		}

	}
	
	public void stop() throws SensorException {
		SensorManager sensorManager = SensorController.getOrientationManager();
		if (sensorManager != null) {
			sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
			if (_callback != null) {
				_callback.release();
				_callback = null;
			}
		}
	}
	
	public final boolean isListening() {
		return listening;
	}
	
	
	/**
	 * While the flag is zero, precision 2 gives SENSOR_DELAY_FASTEST, 3 gives SENSOR_DELAY_GAME
	 * and anything else SENSOR_DELAY_NORMAL; the value is read only when start registers.
	 */
	public void setSensorDelay(int p_delay) {
		// Conversion de la précision demandée en délai de rafraichissement Android
		int flag = SensorException.controlFlag;
		switch(p_delay) {
		case 2 :
			sensorDelay = SensorManager.SENSOR_DELAY_FASTEST;
			return;
		case 3 :
			break;
		default:
			sensorDelay = SensorManager.SENSOR_DELAY_NORMAL;
			if (flag != 0) {
				break;
			}
			return;
		}
		sensorDelay = SensorManager.SENSOR_DELAY_GAME;
		if (flag == 0) {
			return;
		}
		sensorDelay = SensorManager.SENSOR_DELAY_FASTEST;
	}

	public void setCallback(WDCallback p_callback) {
		_callback = p_callback;
		
	}

	public void setAxisMask(int p_axixMask) {
		_axisMask = p_axixMask;
		
	}

	public void setMinChange(int p_minChange) {
		_minChange = p_minChange;
	}

	@SuppressWarnings("unused")
  @Override
	public void onSensorChanged(SensorEvent p_event) {
		int flag = SensorException.controlFlag;
		if (p_event.sensor.getType() == Sensor.TYPE_ORIENTATION && _callback!=null) {
			long timeInMillis = p_event.timestamp / 1000000L;
			try {
				boolean changed = false;
				// The argument array length follows the callback's parameter count; axes past that
				// count are not passed and extra slots stay null.
				int nbParametre = _callback.getNbParametre();
				// Instancie le tableau des parametres de la callback
				WDEntier[] parametres = new WDEntier[nbParametre];
				// Recopie les Axes voulu
				if ((_axisMask&1) == 1) {
					if (nbParametre>=1) {
						parametres[0] = new WDEntier(p_event.values[0]);
					}
					// The int minimum change is compared with a float difference: with 5, a value
					// moving from 90.0 to 94.5 differs by 4.5 and is ignored, while 95.5 triggers
					// the call.
					if (Math.abs(lastValues[0]-p_event.values[0])>_minChange) {
						changed = true;
						if (flag != 0 && nbParametre>=1) {
							parametres[0] = new WDEntier();
						}
					}
				} else if (nbParametre>=1) {
					// An unselected axis is passed as an empty WDEntier and never triggers the
					// callback.
					parametres[0] = new WDEntier();
				}
				// Recopie les Axes voulu
				if ((_axisMask&2) == 2) {
					if (nbParametre>=2) {
						parametres[1] = new WDEntier(p_event.values[1]);
					}
					if (Math.abs(lastValues[1]-p_event.values[1])>_minChange) {
						changed = true;
						if (flag != 0 && nbParametre>=2) {
							parametres[1] = new WDEntier();
						}
					}
				} else if (nbParametre>=2) {
					parametres[1] = new WDEntier();
				}
				// Recopie les Axes voulu
				if ((_axisMask&4) == 4) {
					if (nbParametre>=3) {
						parametres[2] = new WDEntier(p_event.values[2]);
					}
					if (Math.abs(lastValues[2]-p_event.values[2])>_minChange) {
						changed = true;
						if (flag != 0 && nbParametre>=3) {
							parametres[2] = new WDEntier();
						}
					}
				} else if (nbParametre>=3) {
					parametres[2] = new WDEntier();
				}
				// Baselines update only after the callback returns, so a throwing callback leaves
				// them unchanged and the same change can be reported again on the next event.
				if (changed) {
					// on appelle la callback
					_callback.executerProcedureCallback(parametres,true);
					lastValues[0] = p_event.values[0];
					lastValues[1] = p_event.values[1];
					lastValues[2] = p_event.values[2];
				}
					
			} catch (Exception e) {
				WDAPIJava.reportError(e.getMessage());
			}
		}			
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	

}
