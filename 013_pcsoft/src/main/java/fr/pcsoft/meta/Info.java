package fr.pcsoft.meta;

/*
 * Annotation portant une version d'Android
 */
public @interface Info {

	/*
	 * Retourne la version d'Android associée
	 */
	public AndroidVersion value();
	
}
