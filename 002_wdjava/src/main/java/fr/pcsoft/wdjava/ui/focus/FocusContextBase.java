package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreWindow;

/**
 * Classe de base des différents contextes de focus
 */
public abstract class FocusContextBase
{
	/**
	 * Composant associée au contexte
	 */
	private ColumnControl  composant = null;
	
	/**
	 * Indique si le gestionnaire est actif ou pas<br>
	 * Les contextes sont actifs par défaut.
	 */
	protected boolean 		estActif = true;
	
	/**
	 * Permet de spécifier qu'un contexte est actif ou pas<br>
	 * Quand un contexte est désactivé alors aucune navigation relative au gestionnaire de focus ne sera prise en compte tant qu'il ne sera pas réactivé.<br>
	 * La propriété est positionnée à true (actif) à la création.
	 * @param p_bActif EN - Indique si le gestionnaire est actif ou pas
	 */
	public void setEnabled(boolean p_bActif)
	{
		estActif = p_bActif;
	}

	/**
	 * Retourne la fenêtre du composant associé (ou le composant lui-même s'il s'agit d'une fenêtre).
	 * @return La fenêtre, ou <code>null</code> si aucun composant n'est associé
	 */
	public FenetreWindow getFenetre()
	{
		final ColumnControl l_composant = getComponent();
		return l_composant!=null ? (l_composant.isFenetre() ? (FenetreWindow)l_composant : (FenetreWindow)l_composant.getFenetreMere()) : null;
	}

	/**
	 * Permet de définir le composant associé au contexte de focus
	 * @param p_composant EN - Composant embarquant le contexte de focus
	 */
	public final void setComponent(ColumnControl p_composant)
	{
		composant = p_composant;
	}

	/**
	 * Retourne le composant associé au contexte de focus
	 */
	public final ColumnControl getComponent()
	{
		return composant;
	}
}
