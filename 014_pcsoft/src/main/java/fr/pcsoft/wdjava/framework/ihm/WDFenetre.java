package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;

/**
 * Une fenêtre de l'application, avec les membres que ses appelants utilisent (le titre des boîtes de message,
 * ses écouteurs de fermeture).
 */
public abstract class WDFenetre extends WDAbstractFenetre
{
	/** Les écouteurs prévenus quand la fenêtre se ferme (release). */
	private ArrayList<ClosingListener> ecouteursFermeture = null;

	/**
	 * Le titre à donner à la prochaine fenêtre ou boîte de message ; null : aucun n'est imposé.
	 */
	public static String getTitreSuivant()
	{
		return null;
	}

	public abstract WDObjet getTitre();

	public void ajouterEcouteurFermeture(ClosingListener ecouteur)
	{
		if (ecouteursFermeture == null)
			ecouteursFermeture = new ArrayList<ClosingListener>();
		ecouteursFermeture.add(ecouteur);
	}

	/**
	 * La fenêtre se ferme : ses écouteurs de fermeture sont prévenus.
	 */
	@Override
	public void release()
	{
		if (ecouteursFermeture != null)
		{
			for (ClosingListener ecouteur : ecouteursFermeture)
				ecouteur.onFermeture();
			ecouteursFermeture = null;
		}
		super.release();
	}
}
