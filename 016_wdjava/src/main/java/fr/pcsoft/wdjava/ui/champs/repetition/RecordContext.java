package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Un enregistrement de la zone répétée : la valeur de chacun de ses attributs, par indice.
 */
public class RecordContext
{
	private final WDObjet[] m_valeurs;

	public RecordContext(WDObjet[] valeurs)
	{
		m_valeurs = valeurs;
	}

	/** La valeur de l'attribut, ou null quand l'enregistrement n'en donne pas. */
	public WDObjet getAttributValue(int indice)
	{
		// An index past the values gives null (a record shorter than the attribute list); a
		// negative index throws.
		return indice < m_valeurs.length ? m_valeurs[indice] : null;
	}
}
