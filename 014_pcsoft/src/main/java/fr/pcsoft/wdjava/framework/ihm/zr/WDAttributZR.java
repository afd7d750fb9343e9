package fr.pcsoft.wdjava.framework.ihm.zr;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonFichier;
import fr.pcsoft.wdjava.framework.ihm.ChampConteneur;
import fr.pcsoft.wdjava.framework.ihm.WDAttribut;

/**
 * Un attribut de zone répétée : une valeur par ligne (à l'indice de l'attribut dans la ligne), liée à une propriété
 * d'un champ de la zone (1 : sa valeur) et, dans une zone liée à un fichier, à une rubrique.
 */
public class WDAttributZR extends WDAttribut
{
	private final int indiceAttribut;
	private final int idPropriete;
	private final ChampConteneur champAssocie;
	/**
	 * Not final, because setLiaisonFichier can bind the attribute after construction.
	 */
	private LiaisonFichier liaisonFichier;

	public WDAttributZR(int indiceAttribut, int idPropriete, ChampConteneur champAssocie, LiaisonFichier liaisonFichier)
	{
		this.indiceAttribut = indiceAttribut;
		this.idPropriete = idPropriete;
		this.champAssocie = champAssocie;
		this.liaisonFichier = liaisonFichier;
	}

	@Override
	public boolean isAttributZR()
	{
		return true;
	}

	public int getIndiceAttribut()
	{
		return indiceAttribut;
	}

	public int getIdPropriete()
	{
		return idPropriete;
	}

	public ChampConteneur getChampAssocie()
	{
		return champAssocie;
	}

	public LiaisonFichier getLiaisonFichier()
	{
		return liaisonFichier;
	}

	/** Lie l'attribut à une rubrique : chaque ligne lue dans le fichier en prend la valeur. */
	public void setLiaisonFichier(LiaisonFichier liaison)
	{
		liaisonFichier = liaison;
	}

	/** Donne la valeur de la ligne à la propriété de l'attribut du champ (sa valeur pour la propriété 1). */
	public void affecterValeurChampAssocie(ChampConteneur champ, WDObjet valeur)
	{
		// Only property 1, the value, is applied. Any other property, or a null value, leaves the
		// field unchanged.
		if (valeur != null && idPropriete == 1)
			champ.setValeur(valeur);
	}
}
