/*
 * Instance holding its type descriptor through a WeakReference, so getReference returns null once
 * the descriptor is collected or was set to null.
 */
package fr.pcsoft.wdjava.core.poo;

import java.lang.ref.WeakReference;

public class WDInstanceFD extends WDInstanceBase {

	protected WeakReference<TypeDescriptor> reference;
		
	public WDInstanceFD(TypeDescriptor ref) {
		// ref.getClass() requires a non-null ref here.
		this(ref,ref.getClass());
	}
	
	protected WDInstanceFD(TypeDescriptor ref,Class javaClass) {
		super(ref,javaClass);
	}

	@Override
	protected WDInstanceBase creerInstanceNonAllouee() {
		return new WDInstanceFD(null,classType);
	}

	@Override
	protected void setReference(TypeDescriptor ref) {
		reference = (ref!=null)?new WeakReference<TypeDescriptor>(ref):null;
	}
	
	@Override
	protected TypeDescriptor getReference() {
		return (reference!=null)?reference.get():null;
	}
	
}
