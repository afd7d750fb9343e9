package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDColonneConteneur$CelluleColonneConteneur
{
	private final WDColonneConteneur	colonne;
	private WDObjet[]	valeurs			= null;

	public WDColonneConteneur$CelluleColonneConteneur(WDColonneConteneur _conteneur)
	{
		colonne = _conteneur;
		valeurs = null;
		int taille = 0;
		if (WDColonneConteneur.getAttributs(colonne) != null)
		{
			taille = WDColonneConteneur.getAttributs(colonne).size();
		}
		valeurs = new WDObjet[taille];
	}
	
	public WDColonneConteneur getColonneConteneur()
	{
		return colonne;
	}
	
	public void setValeurCellule(WDObjet _vall)
	{
		WDChamp champPrincipal = colonne.getChampPrincipal();
		if (champPrincipal != null)
		{
			setValeurAttribut(champPrincipal.getPremierAttribut().getIndiceAttribut(), _vall);
			if (!WDFlags.triMultiple)
			{
				return;
			}
		}
		setValeurAttribut(0, _vall);
	}
	
	public WDObjet getValeurAttribut(int _indiceAttribut)
	{
		if (_indiceAttribut >= 0 && _indiceAttribut < valeurs.length)
		{
			return valeurs[_indiceAttribut];
		}
		return null;
	}
	
	public void setValeurAttribut(int _indiceAttribut, WDObjet _valeur)
	{
		if (_valeur != null)
		{
			_valeur = _valeur.getClone();
		}
		if (_indiceAttribut >= 0 && _indiceAttribut < valeurs.length)
		{
			valeurs[_indiceAttribut] = _valeur;
			if (!WDFlags.triMultiple)
			{
				return;
			}
		}
		if (_indiceAttribut >= valeurs.length)
		{
			WDObjet[] newVals = new WDObjet[_indiceAttribut + 1];
			System.arraycopy(valeurs, 0, newVals, 0, valeurs.length);
			valeurs = newVals;
			valeurs[_indiceAttribut] = _valeur;
		}
	}
	
	@Override
	public String toString()
	{
		if (WDColonneConteneur.getChampPrincipalDe(colonne) != null)
		{
			WDAttribut a = WDColonneConteneur.getChampPrincipalDe(colonne).getPremierAttribut();
			if (a != null)
			{
				WDObjet o = getValeurAttribut(a.getIndiceAttribut());
				if (o != null)
				{
					return o.getString();
				}
			}
			if (!WDFlags.triMultiple)
			{
				return "";//$NON-NLS-1$
			}
		}
		WDObjet o = getValeurAttribut(0);
		if (o != null)
		{
			return o.getString();
		}
		return "";//$NON-NLS-1$
	}

}
