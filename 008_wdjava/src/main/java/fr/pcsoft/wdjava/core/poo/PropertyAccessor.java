/*
 * Exposes one property of a PropertyOwner as a proxy value. Every setValeur overload forwards to
 * the owner's setProp with the bound property, and reads go through getProp, so nothing is stored
 * locally.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.PropertyProxy;

/**
 * Accesseur à une propriété
 */
class PropertyAccessor extends PropertyProxy {

	final EWDPropriete propriete;
	final PropertyOwner outer;
	

	PropertyAccessor(PropertyOwner owner,EWDPropriete p) {
		super();
		outer = owner;
		propriete = p;
	}

	@Override
	public void setValeur(WDObjet v) {
		outer.setProp(propriete,v);
	}

	@Override
	public void setValeur(int i) {
		outer.setProp(propriete,i);
	}

	@Override
	public void setValeur(long i) {
		outer.setProp(propriete,i);
	}

	@Override
	public void setValeur(String str) {
		outer.setProp(propriete,str);
	}

	@Override
	public void setValeur(boolean f) {
		outer.setProp(propriete,f);
	}

	@Override
	public void setValeur(double d) {
		outer.setProp(propriete,d);
	}

	@Override
	public WDObjet getPropertyValue() {
		return outer.getProp(propriete);
	}

	/**
	 * Does nothing; the owner and property references stay set.
	 */
	@Override
	public void release() {
	}
	
}
