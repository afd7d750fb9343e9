package fr.pcsoft.wdjava.framework.projet;

import java.util.ArrayList;

/**
 * Base du projet : les écouteurs que le projet prévient à sa fermeture (ports série, sockets...).
 */
public abstract class WDAbstractProjet
{
	public static int drapeauControle;
	/** La version du système, que la copie de fichiers consulte. */
	public static final String OS_VERSION = System.getProperty("os.version");

	public interface IEcouteurFermetureProjet
	{
		void onFermetureProjet();
	}

	/**
	 * Listeners are called in the order they were added.
	 */
	private final ArrayList<IEcouteurFermetureProjet> ecouteursFermeture = new ArrayList<>();

	public void ajouterEcouteurFermeture(IEcouteurFermetureProjet ecouteur)
	{
		ecouteursFermeture.add(ecouteur);
	}

	protected void prevenirFermeture()
	{
		// Iterates over a copy, so a listener may register another while being told; the new one
		// is not called this round.
		for (IEcouteurFermetureProjet ecouteur : new ArrayList<>(ecouteursFermeture))
			ecouteur.onFermetureProjet();
	}
}
