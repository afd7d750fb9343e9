package fr.pcsoft.wdjava.framework.ihm.bulle;

import javax.swing.JComponent;

/**
 * Pose les bulles d'aide (infobulles) des champs.
 */
public class BulleHelper
{
	/**
	 * Affiche le texte en bulle sur le composant ; un texte vide retire la bulle.
	 */
	public static void appliquerBulle(JComponent composant, String texte)
	{
		// A null or empty text removes the tooltip instead of showing an empty one.
		composant.setToolTipText(texte == null || texte.length() == 0 ? null : texte);
	}

	/**
	 * Bulle de l'onglet d'indice donné ; un texte vide la retire.
	 */
	public static void setBulleAt(javax.swing.JTabbedPane onglets, String texte, int indice)
	{
		// An out-of-range index is ignored without error.
		if (indice >= 0 && indice < onglets.getTabCount())
			onglets.setToolTipTextAt(indice, texte == null || texte.length() == 0 ? null : texte);
	}

	/**
	 * Bulle courte : n'est posée que si le composant n'a pas déjà de bulle.
	 */
	public static void bulleCourteUnique(JComponent composant, String texte)
	{
		// An existing tooltip is never replaced.
		if (composant.getToolTipText() == null)
			appliquerBulle(composant, texte);
	}
}
