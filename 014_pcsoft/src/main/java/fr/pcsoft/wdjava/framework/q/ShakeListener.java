/*
 * Detects shakes from accelerometer readings and calls one WDCallback when a shake begins and
 * another when it ends. Each event derives a change rate from the summed axes and the elapsed
 * time. An unbroken run of shaking for minDuration fires the start callback, and a quiet period of
 * gapDuration then fires the end callback with the shake's duration. SensorController sets the
 * thresholds and callbacks before calling start, which registers at SENSOR_DELAY_UI; stop
 * unregisters the listener and releases both callbacks.
 */
package fr.pcsoft.wdjava.framework.q;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class ShakeListener implements SensorEventListener {
	private boolean 		listening 	  = false;
	private WDCallback 		startCallback = null;
	private WDCallback 		endCallback   = null;
	private int				shakeThreshold= 500;
	/**
	 * Index 0 holds when the current shaking run began, or the shake itself once started; index 1
	 * holds when the current quiet run began; 0 means unset.
	 */
	private long			timestamps[]  = {0,0};
	private int				minDuration   = 100; // durée du mouvement minimal
	private int				gapDuration   = 100; // durée sans mouvement avant la fin du shake
	private boolean			inShake       = false;
	private float			lastValues[]  = {-1f,-1f,-1f};
	private long			lastTime	  = 0;

	public void start(SensorManager p_manager) {
		int flag = SensorException.controlFlag;
		// When already registered with no callback left, start unregisters and clears listening;
		// otherwise it keeps the registration and only resets the detection state.
		if (listening) {
			if (startCallback==null && endCallback==null) {
				// On stop le capteur
				p_manager.unregisterListener(this,p_manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
				listening = false;
				if (flag == 0) {
					return;
				}
			}
			resetState();
			if (flag == 0) {
				return;
			}
		}
		
		// On peut lancer le capteur
		if (startCallback != null || endCallback != null) {
			// Connexion au capteur
			p_manager.registerListener(this, p_manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_UI);
			listening = true;
		}

	}
	
	public void stop() throws SensorException {
		SensorManager sensorManager = SensorController.getAccelerometerManager();
		if (sensorManager != null) {
			sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
			if (startCallback != null) {
				startCallback.release();
				startCallback = null;
			}
			if (endCallback != null) {
				endCallback.release();
				endCallback = null;
			}
		}
	}
	
	private void resetState() {
		inShake     = false;
		lastTime  = 0;
		lastValues  = new float[]{-1f,-1f,-1f};
	}
	
	
	public final boolean isListening() {
		return listening;
	}
	
	
	public void setShakeThreshold(int p_shakeThreshold) {
		// Clamped to 0..2000, so 2500 becomes 2000 and -5 becomes 0.
		shakeThreshold = Math.max(0,Math.min(2000,p_shakeThreshold));
	}

	public void setStartCallback(WDCallback p_callback) {
		startCallback = p_callback;
	}

	public void setEndCallback(WDCallback p_callback) {
		endCallback = p_callback;
	}

	public void setMinDuration(int p_minDuration) {
		minDuration = p_minDuration;
	}
	
	public void setGapDuration(int p_gapDuration) {
		gapDuration = p_gapDuration;
	}


	@Override
	public void onSensorChanged(SensorEvent p_event) {
		int flag = SensorException.controlFlag;
		if (p_event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			long timeInMillis = p_event.timestamp / 1000000L;
			long deltaTime = timeInMillis - lastTime;
			// Example: the axis sum rising from 9.8 to 12.3 over 20 ms gives 2.5 / 20 * 10000 =
			// 1250, above the default 500. The first event after a reset has lastTime 0, so
			// deltaTime is the whole timestamp and the rate is tiny.
			float acceleration = Math.abs(p_event.values[0]+p_event.values[1]+p_event.values[2] -lastValues[0]-lastValues[1]-lastValues[2]) / deltaTime*10000;
			boolean shaking = acceleration > shakeThreshold;
			if (shaking) {
				if (timestamps[0]==0) {
					timestamps[0] = timeInMillis;
				}
				// Example with minDuration 100: shaking events at 1000, 1060 and 1120 ms fire the
				// start callback at 1120, and timestamps[0] moves to 1120 so the end duration
				// counts from there.
				if (!inShake && (timeInMillis - timestamps[0])>=minDuration) {
					// On a atteint le temps minimum
					timestamps[0] = timeInMillis;
					// on appelle la callback de début
					if (startCallback!=null) {
						try {
							startCallback.executerProcedureCallback(new WDObjet[0],true);
						} catch (Exception e) {
							WDAPIJava.reportError(e.getMessage());
						}
					}
					inShake = true;
				}
				timestamps[1]=0;
			}
			// A quiet event outside a shake clears timestamps[0], so minDuration must be reached
			// by an unbroken run of shaking events.
			if (!shaking || flag != 0) {
				if (inShake) {
					if (timestamps[1]==0) {
						timestamps[1] = timeInMillis;
					}
					// Continuing the example with gapDuration 100: quiet from 1300 ms ends the
					// shake at 1400 and passes 1400 - 1120 = 280 as the first argument, a figure
					// that includes the quiet gap.
					if (timeInMillis-timestamps[1]>=gapDuration) {
						// on appelle la callback de fin
						if (endCallback!=null) {
							try {
								int nbParametre = endCallback.getNbParametre();
								WDObjet[] param = new WDObjet[nbParametre];
								if (nbParametre>=1) {
									param[0] = new WDEntier(timeInMillis-timestamps[0]);
								}							
								endCallback.executerProcedureCallback(param,true);
							} catch (Exception e) {
								WDAPIJava.reportError(e.getMessage());
							}
						}
						// On réinitialise
						inShake = false;
						timestamps[0]=0;
						timestamps[1]=0;
						if (flag != 0) {
							timestamps[0]=0;
						}
					}
				} else {
					// On réinitialise le timestamps
					timestamps[0]=0;
				}
			}
			
			// Baseline and time are updated on every accelerometer event, so the rate compares
			// consecutive readings.
			lastValues[0] = p_event.values[0];
			lastValues[1] = p_event.values[1];
			lastValues[2] = p_event.values[2];
			lastTime   = timeInMillis;
		}			
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

}
