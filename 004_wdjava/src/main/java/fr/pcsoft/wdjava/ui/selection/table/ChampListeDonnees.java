package fr.pcsoft.wdjava.ui.selection.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.source.ISourceLiee;
import fr.pcsoft.wdjava.database.model.HfDataSource;
import fr.pcsoft.wdjava.database.model.HfElement;

/**
 * Contract for a field whose list of values comes from an HfDataSource. Values are matched as
 * strings. The external value returned to the program can differ from the label shown. A flag puts
 * an added element at the first row. Searches and filters run through HfElement cursors. Row
 * arguments are line indices in the list.
 */
public interface ChampListeDonnees extends ISourceLiee<HfDataSource>
{
	/**
	 * Méthode permettant d'ajouter un élément à la liste.
	 * 
	 * @param valeurExterne
	 *            La valeur à renvoyer.
	 * @param valeursAssociees
	 *            Les valeurs associées à l'enregistrement.
	 * @param libelle
	 *            La valeur à afficher dans l'objet.
	 * @param premier
	 *            <code>true</code> si l'objet est le premier de la liste.
	 */
	public void ajouterElement(String valeurExterne, String[] valeursAssociees,
			String libelle, boolean premier);

	/**
	 * Méthode permettant de vérifier si une valeur est présente dans la
	 * liste.
	 * 
	 * @param valeur
	 *            La valeur à vérifier.
	 * @return <code>true</code> si la valeur est présente.
	 */
	public boolean estPresent(String valeur);

	/**
	 * Méthode permettant de récupérer la valeur qu'il faut renvoyer lors de
	 * l'accès à la valeur de la liste.
	 * 
	 * @return La valeur courante de la liste de donnée
	 */
	public String getValeurCourante();

	/**
	 * Permet de positionner la sélection sur une ligne de la liste de
	 * données.
	 * 
	 * @param ligne
	 *            L'indice de la ligne à sélectionner.
	 * @param estZoom
	 *            <code>true</code> si le rafraichissement qui résultera de
	 *            la sélection est provoqué par un zoom.
	 */
	public void setSelectionLigne(int ligne, boolean estZoom);

	/**
	 * Permet de récupérer le nombre d'éléments présents dans la liste.
	 * 
	 * @return Le nombre d'éléments dans la liste.
	 */
	public int getNbElements();

	/**
	 * Permet de supprimer une ligne de la liste déroulante.
	 * 
	 * @param position
	 *            L'indice de la ligne à supprimer.
	 */
	public void supprimerLigne(int position);

	/**
	 * Permet de savoir si une valeur est comprise dans les valeurs de la
	 * liste déroulante.
	 * 
	 * @param valeur
	 *            La valeur à rechercher dans la liste.
	 * @return <code>true</code> si la valeur a été trouvée dans les
	 *         valeurs de la liste.
	 */
	public boolean existeValeur(String valeur);

	/**
	 * Permet de récupérer le libellé normalisé du champ liste déroulante.
	 * 
	 * @return le libellé normalisé du champ liste déroulante
	 */
	public String getLibelle();

	/**
	 * Permet de sélectionner l'élément de la liste déroulante dont la
	 * valeur est passée en paramètre.
	 * 
	 * @param valeur
	 *            La valeur à rechercher dans la liste déroulante.
	 * @return <code>true</code> si l'élément à été correctement
	 *         sélectionné.
	 */
	public boolean selectionnerValeur(String valeur);

	/**
	 * Permet de récupérer la valeur affichée pour la ligne courante de la
	 * liste déroulante.
	 * 
	 * @return la valeur associée à la ligne en cours.
	 */
	public String getValeurAffichee();

	/**
	 * Permet de récupérer le curseur de la liste déroulante.
	 * 
	 * @return Le curseur de la liste déroulante.
	 */
	public HfElement getCursor();

	/**
	 * Permet de savoir si le filtre de recherche de la liste de données
	 * contient la chaîne passée en paramètre.
	 * 
	 * @param chaineFiltre
	 *            La chaîne définissant le filtre
	 * @return <code>true</code> si la chaîne est contenue dans le filtre.
	 */
	public boolean contientChaine(String chaineFiltre);

	/**
	 * Permet de récupérer la chaîne de recherche de la liste déroulante.
	 * 
	 * @return La chaîne de recherche.
	 */
	public String getChaineRecherche();

	/**
	 * Permet d'accéder au curseur filtre de la liste de données courante.
	 * 
	 * @return Le curseur de la liste de données supportant un filtre.
	 */
	public HfElement getCurseurFiltre();

	/**
	 * Permet de vérifier si une valeur est autorisée dans la liste
	 * déroulante.
	 * 
	 * @param valeur
	 *            La valeur à vérifier.
	 * @return <code>true</code> si la valeur est autorisée.
	 */
	public boolean estValeurAutorisee(String valeur);

	/**
	 * Permet d'ajouter un objet à la liste de données associée au composant
	 * d'édition.
	 * 
	 * @param objet
	 *            L'objet à ajouter à la liste de données.
	 * @param premier
	 *            <code>true</code> si l'objet est placé à la première ligne
	 *            de la liste de données.
	 * @return <code>true</code> si l'ajout s'est déroulé correctement.
	 */
	public boolean ajouterObjet(WDObjet objet, boolean premier);

	/**
	 * Permet de récupérer le nom du champ d'édition.
	 * 
	 * @return La propriété Nom du champ d'édition.
	 */
	public String getNomChamp();

	/**
	 * Permet de lancer la recherche d'une ligne dans la liste déroulante.
	 * 
	 * @param curseurRecherche
	 *            Le curseur utilisé pour la recherche.
	 * @param valeurRecherchee
	 *            La chaine recherchée dans la liste de données.
	 * @param colonne
	 *            La colonne à utiliser lors de la recherche.
	 * @param typerecherche
	 *            Le type de recherche.
	 * @return La ligne trouvée.
	 */
	public int rechercherLigne(HfElement curseurRecherche,
			String valeurRecherchee, int colonne, int typerecherche);

}
