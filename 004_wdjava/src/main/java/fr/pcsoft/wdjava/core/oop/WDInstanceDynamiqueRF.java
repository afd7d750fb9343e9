package fr.pcsoft.wdjava.core.oop;

/**
 * <p>
 * Wrapper des instances à référence faible d'une instance de classe dynamique.
 * </p>
 * 
 */
public class WDInstanceDynamiqueRF extends WDInstanceFD {

	/**
	 * Constructeur permettant de créer une instance WL suivant un identifiant
	 * de type.
	 * 
	 * @param cl
	 *            Type java de la classe que l'on doit créer.
	 */
	public WDInstanceDynamiqueRF(Class<?> cl) {
		super(null, cl);
	}

	/**
	 * Constructeur par défaut pour gérer une instance dynamique de WDPooObject.
	 */
	public WDInstanceDynamiqueRF() {
		this(WDPooObject.class);
	}

	@Override
	protected final boolean isInstanceDynamique() {
		return true;
	}
}
