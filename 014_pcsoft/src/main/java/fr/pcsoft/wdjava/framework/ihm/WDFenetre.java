package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Une fenêtre de l'application, avec les membres que ses appelants utilisent (le titre des boîtes de message).
 */
public abstract class WDFenetre extends WDAbstractFenetre
{
	/**
	 * Le titre à donner à la prochaine fenêtre ou boîte de message ; null : aucun n'est imposé.
	 */
	public static String getTitreSuivant()
	{
		return null;
	}

	public abstract WDObjet getTitre();
}
