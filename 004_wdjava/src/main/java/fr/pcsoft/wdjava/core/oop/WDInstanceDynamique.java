package fr.pcsoft.wdjava.core.oop;

/**
 * <p>
 * Super classe de gestion des instances de classe dynamique.
 * </p>
 * 
 */
public class WDInstanceDynamique extends WDInstance {

	/**
	 * Constructeur permettant de créer une instance WL suivant un identifiant
	 * de type.
	 * 
	 * @param cl
	 *            Type java de la classe que l'on doit créer.
	 */
	public WDInstanceDynamique(Class<?> cl) {
		super(null, cl);
	}

	/**
	 * Constructeur par défaut pour gérer une instance dynamique de WDPooObject.
	 */
	public WDInstanceDynamique() {
		this(WDPooObject.class);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.oop.WDInstance#creerInstanceNonAllouee() */
	@Override
	public WDAbstractInstance creerInstanceNonAllouee() {
		return new WDInstanceDynamique(instanceClass);
	}

	@Override
	public void razVariable() {
		// La raz de l'instance → libération
		liberer();
	}

	@Override
	protected final boolean isInstanceDynamique() {
		return true;
	}
}
