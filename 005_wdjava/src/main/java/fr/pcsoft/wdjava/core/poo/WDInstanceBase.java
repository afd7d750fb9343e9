package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Une instance (la valeur d'une variable de type objet) : elle désigne sa référence, à
 * laquelle la lecture, l'affectation et l'accès aux membres sont passés.
 */
public abstract class WDInstanceBase extends WDObjet
{
	protected final Class classType;

	protected WDInstanceBase(TypeDescriptor ref, Class javaClass)
	{
		// Set before setReference, because the subclass override runs before the subclass's own
		// fields are initialised.
		classType = javaClass;
		setReference(ref);
	}

	protected abstract WDInstanceBase creerInstanceNonAllouee();

	public abstract void setReference(TypeDescriptor ref);

	protected abstract TypeDescriptor getReference();

	/** La référence, si c'est une valeur ; sinon une chaîne vide (instance non allouée). */
	@Override
	public WDObjet getValeur()
	{
		TypeDescriptor ref = getReference();
		// A reference that is not a WDObjet, including null, reads as "".
		return ref instanceof WDObjet ? ((WDObjet) ref).getValeur() : new WDChaine("");
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		TypeDescriptor ref = getReference();
		// Assigning to a reference that is not a value has no effect.
		if (ref instanceof WDObjet)
			((WDObjet) ref).setValeur(valeur);
	}

	@Override
	public String getNomType()
	{
		TypeDescriptor ref = getReference();
		// With no reference, falls back to WDObjet's type name.
		return ref != null ? ref.getNomType() : super.getNomType();
	}
}
