package fr.pcsoft.wdjava.framework.ihm;

/**
 * Interface de visiteur de champs de formulaire.
 */
public interface ChampVisiteur
{
	/**
	 * Visite un champ enfant.
	 * @param _cv le champ visité.
	 */
	public void visitValue(ChildElement _cv);
	/**
	 * Visite un champ lors d'un changement de plan.
	 * @param _ef le champ visité.
	 */
	public void visitPlan(EditeurFichier _ef);
}
