package fr.pcsoft.wdjava.framework.q;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.BlockingOperation;

public class SensorController {

	/**
	 * Liste des mots constants
	 */
	private static String[] mots = {
			deCompile(decode("")),
			deCompile(decode("")),
			deCompile(decode("")),
			deCompile(decode("")),
			deCompile(decode("")) };

	static {
		WDProjet.getInstance().ajouterEcouteurFermeture(new ProjectCloseListener());
	}


	private static ShakeListener 		 _shakeListener 	= null;
	private static AccelerometerListener _accelerometreListener = null;
	private static OrientationListener 	 _orientationListener = null;


	private static SensorEventListener _listener = null;

	private static SensorManager requireOrientation() throws SensorException {
		SensorManager sensorManager = (SensorManager) ActiviteContext.getActivity().getSystemService(mots[2]);
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
			// Pas de capteur d'orientation : on remonte une erreur
			throw new SensorException(WDMSG.getFormattedMessage(mots[4]));
		}

		return sensorManager;
	}


	private static SensorManager requireAccelerometer() throws SensorException {
		SensorManager sensorManager = (SensorManager) ActiviteContext.getActivity().getSystemService(mots[2]);
		if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			// Pas d'accéléromètre : on remonte une erreur
			throw new SensorException(WDMSG.getFormattedMessage(mots[1]));
		}

		return sensorManager;
	}
	
	public final static void stopAll() throws SensorException {
		if (_shakeListener!=null) {
			_shakeListener.stop();
			_shakeListener = null;
		}
		
		if (_accelerometreListener!=null) {
			_accelerometreListener.stop();
			_accelerometreListener = null;
		}
		
		if (_orientationListener!=null) {
			_orientationListener.stop();
			_orientationListener = null;
		}
	}
	
	private final static void shutdown() throws SensorException {
		stopAll();
	}

	
	
	/**
	 * Connexion d'une procédure sur le capteur d'orientation
	 * 
	 * @param p_procedure
	 *            Callback d'execution
	 * @throws SensorException
	 *             Erreur remontée lors du lancement du capteur. La capteur n'existe pas. Une erreur peut apparaitre
	 *             également si la procedure de callback n'existe pas.
	 */
	public final static void startOrientation(String p_procedure, int p_mask, int p_precision, int p_delta)
			throws SensorException {
		SensorManager sensorManager = requireOrientation();
		WDCallback callback = null;
		if (!p_procedure.equals("")) //$NON-NLS-1$
		{
			if (_orientationListener == null) {
				_orientationListener = new OrientationListener();
			}
			_orientationListener.setAxisMask(p_mask);
			_orientationListener.setSensorDelay(p_precision);
			_orientationListener.setMinChange(p_delta);
			callback = WDCallback.chercherProcedure(p_procedure, -1);
			if (null == callback) {
				ErrorHandler.raise(WDMSG.formatMessage1(mots[0], p_procedure));
			}

		}
		if (_orientationListener != null) {
			_orientationListener.setCallback(callback);
			_orientationListener.start(sensorManager);
			if (!_orientationListener.isListening()) {
				_orientationListener = null;
			}
		}
	}


	/**
	 * Lecture d'une valeur d'orientation forcée
	 * 
	 * @param p_mode
	 *            Mode de lecture :<br>
	 *            <br>
	 *            1=premier axe<br>
	 *            2=deuxième axe<br>
	 *            4=troisième axe
	 * @throws SensorException
	 *             Erreur remontée lors du lancement du capteur. La capteur n'existe pas
	 */
	public final static int readOrientation(int p_mode) throws SensorException {
		int flag = SensorException.controlFlag;
		SensorManager sensorManager = requireOrientation();
		BlockingOperation operation = new SensorTask(p_mode, sensorManager);

		try {
			operation.executeWithWait(0, "", 0); //$NON-NLS-1$
		} catch (Exception e) {
			throw new SensorException(WDMSG.getFormattedMessage(mots[3]), e.getMessage());
		} finally {
			if (_listener != null) {
				sensorManager.unregisterListener(_listener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
				_listener = null;
			}
		}
		Integer val = (Integer) operation.getResult();
		int result = val != null ? val.intValue() : 0;

		if (flag != 0) {
			WDObjet.controlCounter++;
		}
		return result;
	}


	/**
	 * Connexion d'une procédure sur l'accéléromètre
	 * 
	 * @param p_procedure
	 *            Callback d'execution
	 * @throws SensorException
	 *             Erreur remontée lors du lancement du capteur. La capteur n'existe pas. Une erreur peut apparaitre
	 *             également si la procedure de callback n'existe pas.
	 */
	public final static void startAccelerometer(String p_procedure, int p_mask, int p_precision, double p_treshold)
			throws SensorException {
		SensorManager sensorManager = requireAccelerometer();
		WDCallback callback = null;
		if (!p_procedure.equals("")) //$NON-NLS-1$
		{
			if (_accelerometreListener == null) {
				_accelerometreListener = new AccelerometerListener();
			}
			_accelerometreListener.setAxisMask(p_mask);
			_accelerometreListener.setSensorDelay(p_precision);
			_accelerometreListener.setThreshold(p_treshold);
			callback = WDCallback.chercherProcedure(p_procedure, -1);
			if (null == callback) {
				ErrorHandler.raise(WDMSG.formatMessage1(mots[0], p_procedure));
			}

		}
		if (_accelerometreListener != null) {
			_accelerometreListener.setCallback(callback);
			_accelerometreListener.start(sensorManager);
			if (!_accelerometreListener.isListening()) {
				_accelerometreListener = null;
			}
		}
	}

	/**
	 * Connexion du Shake sur l'accéléromètre
	 * 
	 * @param p_procedure
	 *            Callback d'execution
	 * @throws SensorException
	 *             Erreur remontée lors du lancement du capteur. La capteur n'existe pas. Une erreur peut apparaitre
	 *             également si la procedure de callback n'existe pas.
	 */
	public final static void startShake(String p_procedure, int p_sensibility, int p_shakeDelta, int p_stopDelta,
			boolean p_lancerStop) throws SensorException {
		SensorManager sensorManager = requireAccelerometer();
		WDCallback callback = null;
		if (!p_procedure.equals("")) //$NON-NLS-1$
		{
			if (_shakeListener == null) {
				_shakeListener = new ShakeListener();
			}
			_shakeListener.setMinDuration(p_shakeDelta);
			_shakeListener.setGapDuration(p_stopDelta);
			_shakeListener.setShakeThreshold(p_sensibility);
			callback = WDCallback.chercherProcedure(p_procedure, -1);
			if (null == callback) {
				ErrorHandler.raise(WDMSG.formatMessage1(mots[0], p_procedure));
			}

		}
		if (_shakeListener != null) {
			if (p_lancerStop) {
				_shakeListener.setStartCallback(callback);
				
				if (SensorException.controlFlag != 0) {
					_shakeListener.setEndCallback(callback);
				}
			} else {
				_shakeListener.setEndCallback(callback);
			}
			_shakeListener.start(sensorManager);
			if (!_shakeListener.isListening()) {
				_shakeListener = null;
			}
		}
	}
	


	static void onProjectClosed( ) throws SensorException {
		shutdown();
	}
	
	static SensorEventListener setSensorListener(SensorEventListener p_listener) {
		return _listener = p_listener;
	}
	
	static SensorEventListener getSensorListener() {
		return _listener;
	}
	
	static SensorManager getOrientationManager() throws SensorException {
		return requireOrientation();
	}
	
	static SensorManager getAccelerometerManager() throws SensorException {
		return requireAccelerometer();
	}
  
	
	
	
	/*
	 * OBFUSCATION DU CODE - DEBUT
	 */

	private static char[] decode(String p_texte) {
		char[] resultat = p_texte.toCharArray();
		if (resultat.length<2 && resultat.length>0) {
			resultat[0] ^= '\u0004';
		}
		return resultat;
	}
	
	private static String deCompile(char[] p_texte) {
		char[] tabCharClair = p_texte;
		// déchiffrage avec une clé de 5 caractères appliquée en boucle
		for (int i = 0; i < tabCharClair.length; i++) {
			int cle;
			switch (i % 5) {
			case 0:
				cle = 0x74;
				break;
			case 1:
				cle = 0x6B;
				break;
			case 2:
				cle = 0x4D;
				break;
			case 3:
				cle = 0x08;
				break;
			default:
				cle = 0x04;
				break;
			}
			tabCharClair[i] = (char) (tabCharClair[i] ^ cle);
		}
		return new String(tabCharClair).intern();
	}

/*
 * OBFUSCATION DU CODE - FIN
 */

}
