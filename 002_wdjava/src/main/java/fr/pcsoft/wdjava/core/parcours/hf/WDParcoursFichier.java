package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * POUR TOUT sur un fichier ou une requête HF : chaque tour lit l'enregistrement suivant selon la
 * rubrique donnée (la première lecture lit le premier, ou le dernier en sens décroissant).
 */
public class WDParcoursFichier implements IWDParcours
{
	private final WDObjet fichier;
	private final WDObjet rubrique;
	private final boolean croissant;
	private boolean commence = false;
	private int index = 0;

	private WDParcoursFichier(WDObjet fichier, WDObjet rubrique, boolean croissant)
	{
		this.fichier = fichier;
		this.rubrique = rubrique;
		this.croissant = croissant;
	}

	public static WDParcoursFichier pourTout(WDObjet fichier, WDObjet rubrique, boolean croissant)
	{
		return new WDParcoursFichier(fichier, rubrique, croissant);
	}

	public boolean testParcours()
	{
		// The first turn reads the first record, or the last in descending order. Later turns read
		// the next or previous one. A failed read ends the loop.
		boolean premier = !commence;
		commence = true;
		// index counts turns even when the read fails.
		index = premier ? 1 : index + 1;
		if (premier)
			return (croissant ? WDAPIHF.hLitPremier(fichier, rubrique, 0) : WDAPIHF.hLitDernier(fichier, rubrique, 0)).getBoolean();
		return (croissant ? WDAPIHF.hLitSuivant(fichier, rubrique, 0) : WDAPIHF.hLitPrecedent(fichier, rubrique, 0)).getBoolean();
	}

	public void finParcours()
	{
		// After the loop ends or is reset, the next turn starts again from the first (or last)
		// record.
		commence = false;
	}

	public void release()
	{
		finParcours();
	}

	public void reset()
	{
		commence = false;
	}

	/** Numéro du tour en cours (à partir de 1). */
	public int getIndex()
	{
		return index;
	}

	public WDObjet getVariableParcours()
	{
		return fichier;
	}

	public Object getElementCourant()
	{
		return fichier;
	}

	public WDObjet getSource()
	{
		return fichier;
	}
}
