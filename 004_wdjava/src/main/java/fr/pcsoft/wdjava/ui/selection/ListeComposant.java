package fr.pcsoft.wdjava.ui.selection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.source.ISourceLiee;
import fr.pcsoft.wdjava.ui.events.SelectionListener;

/**
 * Contract for list widgets: they receive selection and position notifications and are bound to a
 * data source of type T. Positions and indices are row numbers in the list model. A range is given
 * by its first and last positions. sauvePosition controls whether the selected row is remembered
 * as the saved position.
 */
public interface ListeComposant<T> extends SelectionListener, ISourceLiee<T>
{

	/**
	 * Permet d'ajouter un objet au modèle de données de la liste.
	 * 
	 * @param objet
	 *            L'objet de données à ajouter.
	 * @return <code>true</code> si l'ajout s'est fait correctement.
	 */
	public boolean ajouterObjet(WDObjet objet);

	/**
	 * Permet de sélectionner une ligne de la liste.
	 * 
	 * @param position
	 *            La position de la ligne à sélectionner.
	 * @param sauvePosition
	 *            <code>true</code> pour sauver la position de la ligne.
	 * @param visible
	 *            <code>true</code> pour rendre visible la ligne sélectionnée.
	 */
	public void selectionnerLigne(int position, boolean sauvePosition,
			boolean visible);

	/**
	 * Permet de mettre à jour l'affichage de la liste après une mise à jour du
	 * modèle de données.
	 */
	public void rafraichir();

	/**
	 * Permet de sélectionner une étendue de lignes dans la liste.
	 * 
	 * @param premiere
	 *            La première position à sélectionner.
	 * @param derniere
	 *            La dernière position à sélectionner.
	 * @param sauvePosition
	 *            indique si la position doit être sauvée.
	 */
	public void selectionnerPlage(int premiere, int derniere,
			boolean sauvePosition);

	/**
	 * Méthode permettant de savoir si le contrôle prend en charge la
	 * sélection multiple.
	 * 
	 * @return <code>true</code> si la sélection multiple est prise en
	 *         compte par le composant Swing.
	 */
	public boolean estSelectionMultiple();

	/**
	 * Méthode permettant de savoir si le modèle de données d'une liste est
	 * vide.
	 * 
	 * @return <code>true</code> si le modèle de données de la liste est
	 *         vide.
	 */
	public boolean estVide();

	/**
	 * Méthode permettant d'activer ou de désactiver l'affichage de la
	 * sélection.
	 * 
	 * @param actif
	 *            <code>true</code> si l'affichage de la sélection doit
	 *            être activé.
	 */
	public void setAffichageActif(boolean actif);

	/**
	 * Méthode permettant d'indiquer si une ligne de la liste est
	 * sélectionnée.
	 * 
	 * @param indice
	 *            L'indice de la ligne à vérifier.
	 * @return <code>true</code> si la ligne correspondant à l'indice en
	 *         paramètre est sélectionnée.
	 */
	public boolean estSelectionnee(int indice);

	/**
	 * Permet de trouver si l'élément est affiché.
	 * 
	 * @param element
	 *            L'élément à vérifier
	 * @return <code>true</code> si l'élément est visible.
	 */
	public boolean estVisible(int element);

	/**
	 * Méthode permettant de mettre à jour la sélection d'une cellule de la
	 * liste.
	 * 
	 * @param ligne
	 *            La rangée de la cellule sélectionnée.
	 * @param colonne
	 *            La colonne de la cellule sélectionnée.
	 * @return <code>true</code> si la cellule peut être sélectionnée.
	 *         <code>false</code> sinon.
	 */
	public boolean selectionnerCellule(int ligne, int colonne);
}
