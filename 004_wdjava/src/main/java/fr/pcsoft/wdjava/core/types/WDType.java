package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base des types de valeur (UUID, UUID 256) : leur comparaison, leur forme UUID et leur valeur JSON.
 */
public abstract class WDType extends WDObjet
{
	/** Compare la valeur à une autre (négatif, 0 ou positif) : comme chaînes par défaut. */
	protected double compare(WDObjet autre)
	{
		return getString().compareTo(autre.getString());
	}

	protected double compareValue(WDObjet autre)
	{
		return compare(autre);
	}

	@Override
	public int compareTo(WDObjet autre)
	{
		// signum keeps only the sign. A difference of 0.3 gives 1, where a plain int cast would
		// give 0.
		return (int) Math.signum(compareValue(autre));
	}

	public java.util.UUID getUUID()
	{
		return UuidParser.parse(getString());
	}

	public UUID256 getUUID256()
	{
		return RandomKeyFactory.fromString(getString());
	}

	public Object getJSONValue()
	{
		return getString();
	}
}
