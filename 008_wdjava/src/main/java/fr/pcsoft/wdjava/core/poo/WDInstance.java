/*
 * Instance holding its type descriptor strongly. The public constructor reads ref's class, so ref
 * must be non-null, and unallocated copies keep classType but no reference.
 */
package fr.pcsoft.wdjava.core.poo;

public class WDInstance extends WDInstanceBase {

	protected TypeDescriptor reference;
		
	public WDInstance(TypeDescriptor ref) {
		this(ref,ref.getClass());
	}
	
	protected WDInstance(TypeDescriptor ref,Class javaClass) {
		super(ref,javaClass);
	}

	@Override
	protected WDInstanceBase creerInstanceNonAllouee() {
		return new WDInstance(null,classType);
	}

	@Override
	public void setReference(TypeDescriptor ref) {
		reference = ref;
	}
	
	@Override
	protected TypeDescriptor getReference() {
		return reference;
	}
	
}
