package fr.pcsoft.wdjava.framework.variable;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Une variable dont la valeur est lue et écrite par un accès (propriété d'un type avancé, entrée d'un
 * tableau associatif) : sa valeur est celle que rend lireValeur, setValeur l'écrit.
 */
public abstract class VariableAccessor extends WDObjet
{
	public abstract WDObjet lireValeur();

	@Override
	public WDObjet getValeur()
	{
		return lireValeur();
	}
}
