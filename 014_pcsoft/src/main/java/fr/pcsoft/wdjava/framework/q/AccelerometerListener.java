/*
 * Forwards accelerometer readings to a WDCallback whenever a selected axis moves by more than a
 * threshold since the last reported reading. SensorController creates one instance, configures it
 * through the setters and the callback, then calls start, which registers or unregisters it with
 * the SensorManager and sets the listening flag the controller checks to keep or drop the
 * instance. onSensorChanged builds one WDReel argument per axis and fires the callback. stop
 * unregisters the listener and releases the callback.
 */
package fr.pcsoft.wdjava.framework.q;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class AccelerometerListener implements SensorEventListener {
	private boolean 		listening 	 = false;
	private WDCallback 		_callback 	 = null;
	private int				sensorDelay	 = SensorManager.SENSOR_DELAY_GAME;
	/**
	 * Bit 1 selects values[2], bit 2 values[1] and bit 4 values[0], filling the first three
	 * callback arguments in that order; the default 7 selects all three.
	 */
	private int				_axisMask = 7;
	/**
	 * Baseline of the last reported reading, indexed like SensorEvent.values; it changes only
	 * after a callback runs, so small drifts add up until one axis passes the threshold.
	 */
	private float			lastValues[] = {-1f,-1f,-1f};
	private double			_threshold = 0;

	public void start(SensorManager p_manager) {
		int flag = SensorException.controlFlag;
		// When already registered, a null callback unregisters the listener and clears listening;
		// a non-null one keeps the registration and only resets the baseline, so the next event is
		// compared with -1 on each axis.
		if (listening) {
			if (_callback == null) {
				// On stop le capteur
				p_manager.unregisterListener(this,p_manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
				listening = false;
				if (flag == 0) {
					return;
				}
			}
			lastValues = new float[]{-1f,-1f,-1f};
			if (flag == 0) {
				return;
			}
		}
		
		// On peut lancer le capteur
		if (_callback != null) {
			// Connexion au capteur
			p_manager.registerListener(this, p_manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),sensorDelay);
			listening = true;
		}

	}
	
	public void stop() throws SensorException {
		SensorManager sensorManager = SensorController.getAccelerometerManager();
		if (sensorManager != null) {
			sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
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
	 * and any other value SENSOR_DELAY_NORMAL. The delay is read only when start registers the
	 * listener, not when it is already listening.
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

	public void setThreshold(double p_threshold) {
		_threshold = p_threshold;
	}

	@SuppressWarnings("unused")
  @Override
	public void onSensorChanged(SensorEvent p_event) {
		int flag = SensorException.controlFlag;
		if (p_event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && _callback!=null) {
			long timeInMillis = p_event.timestamp / 1000000L;
			try {
				boolean changed = false;
				// The argument array follows the callback's declared parameter count: with fewer
				// than three, the missing axes are not passed; with more, the extra slots stay
				// null.
				int nbParametre = _callback.getNbParametre();
				// Instancie le tableau des parametres de la callback
				WDReel[] parametres = new WDReel[nbParametre];
				// Recopie les Axes voulu
				if ((_axisMask&1) == 1) {
					if (nbParametre>=1) {
						parametres[0] = new WDReel(p_event.values[2]);
					}
					// Example with threshold 0.5: a last value of 9.8 and a new one of 10.1 differ
					// by 0.3, so there is no change; 10.5 differs by 0.7 and triggers the
					// callback.
					if (Math.abs(lastValues[2]-p_event.values[2])>_threshold) {
						changed = true;
						if (flag != 0 && nbParametre>=1) {
							parametres[0] = new WDReel();
						}
					}
				} else if (nbParametre>=1) {
					// An unselected axis is passed as an empty WDReel and never triggers the
					// callback.
					parametres[0] = new WDReel();
				}
				
				// Recopie les Axes voulu
				if ((_axisMask&2) == 2) {
					if (nbParametre>=2) {
						parametres[1] = new WDReel(p_event.values[1]);
					}
					if (Math.abs(lastValues[1]-p_event.values[1])>_threshold) {
						changed = true;
						if (flag != 0 && nbParametre>=2) {
							parametres[1] = new WDReel();
						}
					}
				} else if (nbParametre>=2) {
					parametres[1] = new WDReel();
				}

				// Recopie les Axes voulu
				if ((_axisMask&4) == 4) {
					if (nbParametre>=3) {
						parametres[2] = new WDReel(p_event.values[0]);
					}
					if (Math.abs(lastValues[0]-p_event.values[0])>_threshold) {
						changed = true;
						if (flag != 0 && nbParametre>=3) {
							parametres[2] = new WDReel();
						}
					}
				} else if (nbParametre>=3) {
					parametres[2] = new WDReel();
				}
				
				
				// All three baselines are updated together and only after the callback returns; if
				// it throws, the catch reports the message and the old baseline stays.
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
