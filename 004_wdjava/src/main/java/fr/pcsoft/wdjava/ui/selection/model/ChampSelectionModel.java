package fr.pcsoft.wdjava.ui.selection.model;

import fr.pcsoft.wdjava.ui.champs.ChampListeBase;

import javax.swing.DefaultListSelectionModel;

/**
 * <p>Classe de model de sélection permettant de gérer la
 * sélection du composant d'édition.</p>
 */
public abstract class ChampSelectionModel
		extends
			DefaultListSelectionModel
{
	/**
	 * Référence vers le champ Swing dont on doit faire évoluer la sélection.
	 */
	protected ChampListeBase	champ	= null;

	/**
	 * Constructeur permettant de construire un modèle de sélection associé à un
	 * champ Swing.
	 * 
	 * @param vc_champ
	 *            Le composant Swing dont il faut faire évoluer la sélection.
	 */
	public ChampSelectionModel(ChampListeBase vc_champ) {
		super();
		this.champ = vc_champ;
	}

	/**
	 * Permet de déclencher la déréférence vers le composant Swing associé à ce
	 * modèle de sélection.<br/>
	 * Le modèle n'est plus fonctionnel par la suite.
	 * 
	 */
	public void detacher() {
		this.champ = null;
	}

	/**
	 * Permet de sélectionner un index spécifique dans le cluster de sélection
	 * du composant Swing.
	 * 
	 * @param index
	 *            L'index à sélectionner.
	 */
	public abstract void selectionnerIndex(int index);

	/**
	 * Permet d'effacer la sélection du champ Swing.
	 */
	public void effacerSelection() {
		clearSelection();
	}

	/**
	 * Permet de sélectionner toutes les lignes du champ Swing.
	 * 
	 * @param indexLigne
	 *            Non utilisé.
	 */
	public void selectionnerJusquaLigne(int indexLigne) {
		setSelectionInterval(0, champ.getModelItemCount() - 1);
	}

	/**
	 * Permet d'ajuster l'index sélectionné pour le composant Swing.
	 * 
	 * @param index
	 *            L'index à ajuster dans la sélection du composant Swing.
	 */
	public abstract void ajusterIndex(int index);

	/**
	 * Permet de défiler dans le composant de saisie jusqu'à l'index passé en
	 * paramètre.
	 * 
	 * @param index
	 *            L'index jusqu'au où défiler dans le composant de saisie.
	 */
	public abstract void defilerVers(int index);

	/**
	 * Permet de sélectionner une plage d'index dans le cluster de sélection du
	 * composant Swing.
	 * 
	 * @param premier
	 *            Le premier index à sélectionner.
	 * @param dernier
	 *            Le dernier index à sélectionner.
	 */
	public abstract void setPlage(int premier, int dernier);

	/**
	 * Permet de spécifier les index à sélectionner dans le cluster de
	 * sélection du champ Swing.
	 * 
	 * @param index
	 *            Le tableau d'index à utiliser pour la sélection dans le
	 *            composant Swing.
	 */
	public abstract void setIndices(int[] index);

	/**
	 * Permet de vérifier si le modèle de sélection prend en compte les
	 * demandes de modification.
	 * 
	 * @return <code>true</code> si le model accepte les demandes de modification,
	 *         <code>false</code> sinon.
	 */
	public abstract boolean estModifiable();

	/**
	 * Permet de vérifier si l'index en paramètre est sélectionné.
	 * 
	 * @param index
	 *            L'index de la ligne du composant Swing à vérifier.
	 * @return <code>true</code> si l'index aété trouvé dans le cluster de
	 *         sélection du composant Swing.
	 */
	public abstract boolean estIndexSelectionne(int index);

	/**
	 * Permet de savoir combien d'index sont actuellement sélectionnés.
	 * 
	 * @return Le nombre de lignes sélectionnées.
	 */
	public abstract int getNbLignes();

	/**
	 * Renvoie l'index de la ligne suivante celle spécifiée pour le composant
	 * Swing.
	 * 
	 * @param indice
	 *            L'indice de la ligne à rechercher.
	 * @return L'index de la ligne suivante l'indice actuel pour le composant
	 *         Swing.
	 */
	public abstract int getIndexSuivant(int indice);

	/**
	 * Renvoie l'index de la ligne courante sélectionnée dans le cluster de
	 * sélection du champ Swing.
	 * 
	 * @return L'index de la ligne sélectionnée par le composant Swing.
	 */
	public abstract int getIndexCourant();

	/**
	 * Permet de récupérer le libellé du composant Swing correspondant à la
	 * touche passée en paramètre.
	 * 
	 * @param lettre
	 *            La touche saisie.
	 * @return Le libellé de la ligne du composant
	 */
	public abstract String getLibelleParTouche(char lettre);

	/**
	 * Permet de mettre à jour la sélection en la marquant comme faite par
	 * programmation.
	 * 
	 * @param vi_premier
	 *            le premier index à mettre à jour.
	 * @param vi_dernier
	 *            le dernier index à mettre à jour.
	 */
	public void selectionnerPlageProgrammee(int vi_premier, int vi_dernier) {
		boolean lb_selectionSave = this.champ.isSelectionParProgrammation();
		this.champ.setSelectionParProgrammation(true);
		try {
			setSelectionInterval(vi_premier, vi_dernier);
		} finally {
			this.champ.setSelectionParProgrammation(lb_selectionSave);
		}
	}
}
