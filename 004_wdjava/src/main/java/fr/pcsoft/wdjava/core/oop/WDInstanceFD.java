package fr.pcsoft.wdjava.core.oop;

import java.lang.ref.WeakReference;

/**
 * Classe de base pour la gestion des classe WL avec une gestion par reférence
 * faible au niveau JAVA : le conteneur de haut niveau n'est pas retenu par
 * cette instance.
 * 
 */
public class WDInstanceFD extends WDAbstractInstance {

	/**
	 * Objet référence faible sur l'instance de haut niveau.
	 */
	protected WeakReference< IWDInstanceHost >	weakReference;

	/**
	 * Constructeur permettant de créer une instance de WDInstanceFD pour
	 * gérer une instance de haut niveau avec le principe des références
	 * faibles.
	 *
	 * @param ref
	 *            Instance java de haut niveau pour laquelle nous allons créer
	 *            une instance WL.
	 */
	public WDInstanceFD(IWDInstanceHost ref) {
		this(ref, ref.getClass());
	}

	/**
	 * Constructeur générique permettant de créer une instance WL avec gestion
	 * par reférence faible à partir d'un objet de haut niveau lui aussi.
	 *
	 * @param ref
	 *            Instance java de haut niveau pour laquelle nous allons créer
	 *            une instance WL.
	 * @param cl
	 *            Type java de la classe que l'on doit créer.
	 */
	protected WDInstanceFD(IWDInstanceHost ref, Class<?> cl) {
		super(ref, cl);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.oop.WDAbstractInstance#creerInstanceNonAllouee() */
	@Override
	public WDAbstractInstance creerInstanceNonAllouee() {
		return new WDInstanceFD( null, instanceClass );
	}

	@Override
	protected void setReference(IWDInstanceHost ref) {
		if (ref!=null) {
			ref.setInstanceWrapper( this );
			weakReference = new WeakReference<>( ref );
		} else {
			weakReference = null;
		}
	}

	@Override
	protected IWDInstanceHost getReference() {
		return weakReference!=null
				? weakReference.get()
				: null;
	}
}
