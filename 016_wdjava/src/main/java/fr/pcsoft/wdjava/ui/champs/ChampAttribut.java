package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Un attribut de zone répétée : la valeur que chaque enregistrement donne à une propriété d'un champ de la zone.
 */
public class ChampAttribut
{
	private final int m_nIndice;
	private final EWDPropriete m_propriete;

	public ChampAttribut(int indice, EWDPropriete propriete, ChampPrincipal champ)
	{
		m_nIndice = indice;
		m_propriete = propriete;
		champ.m_attributs.add(this);
	}

	public final int getIndiceAttribut()
	{
		return m_nIndice;
	}

	/** Donne au champ (le champ de la zone ou son clone dans une cellule) la valeur de l'attribut, quand l'enregistrement en donne une. */
	public void affecterValeurChampAssocie(ChampPrincipal champ, WDObjet valeur)
	{
		if (valeur != null)
			champ.setProp(m_propriete, valeur);
	}
}
