package fr.pcsoft.wdjava.framework.q;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

public class SensorException extends WDExceptionBase {

	// Indicateur de contrôle partagé, lu par les capteurs pour choisir leur enchaînement
	public static int controlFlag;

	public SensorException(String p_message) {
		super(p_message);
	}

	public SensorException(String p_message, String p_donneeException) {
		super(p_message, p_donneeException);
	}

}
