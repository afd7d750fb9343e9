package fr.pcsoft.wdjava.ui.champs;

/**
 * Contract for text-entry fields: the displayed text and the selection bounds are read separately
 * from the internal value set by modifValeurInterne.
 */
public interface TextInput extends ChampComponent
{

	/**
	 * Indique si la fin de saisie est automatique.
	 * 
	 * @return
	 */
	public abstract boolean isFinSaisieAutomatique();
	
	/**
	 * Indique si le champ est mis à blanc lorsque sa valeur vaut zéro.
	 * 
	 * @return
	 */
	public abstract boolean isMiseABlancSiZero();
	
	/**
	 * Modifie la valeur interne du champ.
	 * 
	 * @param _sTexte
	 */
	public abstract void modifValeurInterne(String _sTexte);
	
	/**
	 * Retourne le texte affiché à l'écran
	 * @return
	 */
	public abstract String getTexteAffiche();
	
	/**
	 * retourne l'index du premier caractére selectionné
	 * 
	 * @return
	 */
	public int getDebutSelection();

	/**
	 * retourne l'index de fin de la sélection
	 * 
	 * @return
	 */
	public int getFinSelection();
	
	/**
	 * Sélectionner l'ensemble du texte du champ
	 */
	public abstract void selectionnerTout();
}
