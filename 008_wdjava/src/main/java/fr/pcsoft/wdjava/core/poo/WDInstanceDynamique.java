package fr.pcsoft.wdjava.core.poo;

public class WDInstanceDynamique extends WDInstance {

	public WDInstanceDynamique(Class javaClass) {
		super(null,javaClass);
	}

	public WDInstanceDynamique() {
		this(ClassDescriptor.class);
	}

	@Override
	protected WDInstanceBase creerInstanceNonAllouee() {
		return new WDInstanceDynamique(classType);
	}

	@Override
	public void razVariable() {
		// Instance dynamique
		// La destruction donne lieu à une suppression
		// de la référence
		liberer();
	}

	@Override
	protected final boolean isInstanceDynamique() {
		return true;
	}
	
}
