/*
 * Dynamic instance built without a descriptor and holding it weakly through WDInstanceFD;
 * ClassDescriptor is its default class type.
 */
package fr.pcsoft.wdjava.core.poo;

public class WDInstanceDynamiqueRF extends WDInstanceFD {

	public WDInstanceDynamiqueRF(Class javaClass) {
		super(null,javaClass);
	}

	public WDInstanceDynamiqueRF() {
		this(ClassDescriptor.class);
	}

	@Override
	protected final boolean isInstanceDynamique() {
		return true;
	}
	
}
