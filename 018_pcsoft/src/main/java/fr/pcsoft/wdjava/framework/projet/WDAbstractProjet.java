package fr.pcsoft.wdjava.framework.projet;

import java.util.ArrayList;

/**
 * Base du projet : les écouteurs que le projet prévient à sa fermeture (ports série, sockets...).
 */
public abstract class WDAbstractProjet
{
	public static int drapeauControle;

	public interface IEcouteurFermetureProjet
	{
		void onFermetureProjet();
	}

	private final ArrayList<IEcouteurFermetureProjet> ecouteursFermeture = new ArrayList<>();

	public void ajouterEcouteurFermeture(IEcouteurFermetureProjet ecouteur)
	{
		ecouteursFermeture.add(ecouteur);
	}

	protected void prevenirFermeture()
	{
		for (IEcouteurFermetureProjet ecouteur : new ArrayList<>(ecouteursFermeture))
			ecouteur.onFermetureProjet();
	}
}
