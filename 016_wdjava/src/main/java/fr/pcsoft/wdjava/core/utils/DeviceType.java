package fr.pcsoft.wdjava.core.utils;

/**
 * Les appareils que le runtime reconnaît à leur modèle.
 */
public enum DeviceType
{
	/**
	 * Compared with Build.MODEL as a whole string, ignoring case.
	 */
	KINDLE_FIRE("Kindle Fire");

	private final String modele;

	DeviceType(String modele) {
		this.modele = modele;
	}

	public String getModele() {
		return modele;
	}
}
