package fr.pcsoft.wdjava.framework.ihm.zr;

import android.widget.ArrayAdapter;

/**
 * La base des modèles de zone répétée qui tiennent leurs éléments dans un adaptateur.
 */
public abstract class ModeleDonneesBase implements ModeleDonneesZR
{
	public void supprimerElement(int indice, boolean notifier)
	{
		final ArrayAdapter adaptateur = (ArrayAdapter) getAdaptateur();
		// Notifications are muted only for this removal. The finally turns them back on even if
		// supprimer throws.
		if (!notifier)
		{
			adaptateur.setNotifyOnChange(false);
		}
		try
		{
			supprimer(indice);
		}
		finally
		{
			if (!notifier)
			{
				adaptateur.setNotifyOnChange(true);
			}
		}
	}

	/** Vide le modèle. */
	public void vider()
	{
	}
}
