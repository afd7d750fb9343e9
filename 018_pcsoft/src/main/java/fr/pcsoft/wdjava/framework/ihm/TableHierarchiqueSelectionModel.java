package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.DefaultListSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Modèle de sélection synchronisé pour la table hiérarchique.
 * <p>
 * Étend {@link DefaultListSelectionModel} pour maintenir la cohérence
 * entre la sélection de la colonne d'arbre (JTree) et celle du corps
 * de la table (JTable). Les changements de sélection sont propagés
 * bidirectionnellement entre ces deux composants.
 */
class TableHierarchiqueSelectionModel extends DefaultListSelectionModel {

	/**
	 * Table hiérarchique propriétaire
	 */
	private final WDTableHierarchique owner;

	/**
	 * Constructeur privé.
	 * 
	 * @param table La table hiérarchique associée.
	 */
	private TableHierarchiqueSelectionModel(WDTableHierarchique table) {
		super();
		this.owner = table;
	}

	/**
	 * Synchronise la sélection de la table avec celle de l'arbre.
	 */
	public void syncSelectionFromTree() {
		// Clearing through super skips this class's overrides, so rebuilding the table selection
		// from the tree does not write back to the tree.
		super.clearSelection();

		// Récupérer la sélection de l'arbre
		TreePath[] selectedPaths = WDTableHierarchique.getArbre(owner).getSelectionPaths();

		// getSelectionPaths returns null when nothing is selected in the tree; the table selection
		// then stays empty.
		if (selectedPaths != null && selectedPaths.length > 0) {
			// Ajouter chaque ligne de la sélection de l'arbre
			int taille = selectedPaths.length;
			// Without multiselection, only the first tree path is carried over, even if the tree
			// holds several.
			if (!owner.isMultiselection()) {
				taille = 1;
			}
			for (int i = 0; i < taille; i++) {
				TreePath path = selectedPaths[i];
				int row = WDTableHierarchique.getTableCorps(owner).getRowForPath(path);
				// A negative row means the path has no row in the table body, so it is skipped.
				if (row >= 0) {
					// Goes through super so the change is not pushed back into the tree.
					super.addSelectionInterval(row, row);
				}
				if (WDFlags.triMultiple) {
					break;
				}
			}
		}
	}

	/**
	 * Met à jour la sélection de l'arbre en fonction d'une plage d'indices.
	 *
	 * @param index0 Indice de la première ligne de la plage.
	 * @param index1 Indice de la dernière ligne de la plage.
	 * @param add    Indique si les chemins doivent être ajoutés à la sélection actuelle.
	 */
	private void updateSelectionRange(int index0, int index1, boolean add) {
		boolean b = WDFlags.triMultiple;
		// For a single row, or for any range without multiselection, only index0 is used. With add
		// the path joins the tree selection; otherwise it replaces it.
		if (index0 == index1 || !owner.isMultiselection()) {
			if (add) {
				WDTableHierarchique.getArbre(owner).addSelectionPath(WDTableHierarchique.getTableCorps(owner).getPathForRow(index0));
				if (!b) {
					return;
				}
			}
			WDTableHierarchique.getArbre(owner).setSelectionPath(WDTableHierarchique.getTableCorps(owner).getPathForRow(index0));
			if (!b) {
				return;
			}
		}

		int i1 = Math.max(index0, index1);
		int i0 = Math.min(index0, index1);
		// Indices may come in either order. For example, index0=7 and index1=4 give i0=4, i1=7,
		// size 4, and paths for rows 4 to 7.
		int size = i1 - i0 + 1;
		// Because i1 >= i0, size is only <= 0 when the length overflows int, as with -1 and
		// Integer.MAX_VALUE.
		if (size <= 0) {
			return;
		}

		TreePath[] paths = new TreePath[size];
		for (int i = i0, p = 0; i <= i1; i++, p++) {
			paths[p] = WDTableHierarchique.getTableCorps(owner).getPathForRow(i);
			if (b) {
				break;
			}
		}

		// Mets à jour la sélection de l'arbre
		if (add) {
			// With add, the existing tree selection is kept and the new paths join it.
			WDTableHierarchique.getArbre(owner).addSelectionPaths(paths);
			if (b) {
				WDTableHierarchique.getArbre(owner).setSelectionPaths(paths);
			}
		} else {
			WDTableHierarchique.getArbre(owner).setSelectionPaths(paths);
		}
	}

	/**
	 * Supprime une plage de chemins de la sélection de l'arbre.
	 *
	 * @param index0 Indice de la première ligne de la plage.
	 * @param index1 Indice de la dernière ligne de la plage.
	 */
	private void removeSelectionRange(int index0, int index1) {
		// Same normalisation as updateSelectionRange. For example, rows 9 and 6 give the four
		// paths for rows 6 to 9.
		int i1 = Math.max(index0, index1);
		int i0 = Math.min(index0, index1);
		int size = i1 - i0 + 1;
		if (size <= 0) {
			return;
		}

		TreePath[] paths = new TreePath[size];
		for (int i = i0, p = 0; i <= i1; i++, p++) {
			paths[p] = WDTableHierarchique.getTableCorps(owner).getPathForRow(i);
			if (WDFlags.triMultiple) {
				break;
			}
		}

		// Suprime les chemins dans la sélection de l'arbre
		WDTableHierarchique.getArbre(owner).removeSelectionPaths(paths);
	}

	/**
	 * Définit l'intervalle de sélection et met à jour la sélection de l'arbre
	 * en conséquence.
	 *
	 * @param index0 Indice de la première ligne de la plage.
	 * @param index1 Indice de la dernière ligne de la plage.
	 */
	@Override
	public void setSelectionInterval(int index0, int index1) {
		// While the owner's sync state is in progress, the tree is left alone, so a change coming
		// from the tree is not sent back to it.
		if (!WDTableHierarchique.getEtatSynchro(owner).estEnCours()) {
			// Mets à jour la sélection de l'arbre
			updateSelectionRange(index0, index1, false);
		}
		// The tree is updated first. super then changes the table selection and notifies its
		// listeners.
		super.setSelectionInterval(index0, index1);
	}

	/**
	 * Ajoute un intervalle à la sélection de l'arbre.
	 *
	 * @param index0 Indice de la première ligne de la plage.
	 * @param index1 Indice de la dernière ligne de la plage.
	 */
	@Override
	public void addSelectionInterval(int index0, int index1) {
		if (!WDTableHierarchique.getEtatSynchro(owner).estEnCours()) {
			// Mets à jour la sélection de l'arbre
			updateSelectionRange(index0, index1, true);
		}
		super.addSelectionInterval(index0, index1);
	}

	/**
	 * Insère un intervalle à la sélection de l'arbre.
	 *
	 * @param index0 Indice du point d'insertion.
	 * @param length Longueur de l'intervalle.
	 * @param before Indique si l'intervalle doit être inséré avant ou après l'indice donné.
	 */
	@Override
	public void insertIndexInterval(int index0, int length, boolean before) {
		if (!WDTableHierarchique.getEtatSynchro(owner).estEnCours()) {
			// Mets à jour la sélection de l'arbre en ajoutant les nouveaux chemins
			int i0 = index0;
			int i1 = 0;
			// Example with index0=5 and length=3: before gives rows 5 to 7, and otherwise rows 3
			// to 5.
			if (before) {
				i1 = i0 + length - 1;
				if (WDFlags.triMultiple) {
					i1 = i0 - length + 1;
				}

			} else {
				i1 = i0 - length + 1;
			}

			updateSelectionRange(i0, i1, true);
		}

		// Insère l'intervalle dans la sélection
		super.insertIndexInterval(index0, length, before);
	}

	/**
	 * Définit l'indice de sélection principal.
	 *
	 * @param index Indice de sélection principal.
	 */
	@Override
	public void setLeadSelectionIndex(int index) {
		super.setLeadSelectionIndex(index);
		// The range between the new lead and the anchor is added to the tree only when the lead
		// row is selected in the table.
		if (isSelectedIndex(index) && !WDTableHierarchique.getEtatSynchro(owner).estEnCours()) {
			updateSelectionRange(index, getAnchorSelectionIndex(), true);
		}
	}

	/**
	 * Définit l'indice d'ancrage de la sélection.
	 *
	 * @param index Indice d'ancrage de la sélection.
	 */
	@Override
	public void setAnchorSelectionIndex(int index) {
		super.setAnchorSelectionIndex(index);
		// The anchor was just set to index, so the range is that single row.
		if (isSelectedIndex(index) && !WDTableHierarchique.getEtatSynchro(owner).estEnCours()) {
			updateSelectionRange(index, getAnchorSelectionIndex(), true);
		}
	}

	/**
	 * Supprime un intervalle de la sélection de l'arbre.
	 *
	 * @param index0 Indice de la première ligne de la plage.
	 * @param index1 Indice de la dernière ligne de la plage.
	 */
	@Override
	public void removeIndexInterval(int index0, int index1) {
		// The tree paths are removed before super drops the rows from the table selection.
		if (!WDTableHierarchique.getEtatSynchro(owner).estEnCours()) {
			// Supprime les chemins dans la sélection de l'arbre
			removeSelectionRange(index0, index1);
		}
		super.removeIndexInterval(index0, index1);
	}

	/**
	 * Supprime un intervalle de la sélection de l'arbre.
	 *
	 * @param index0 Indice de la première ligne de la plage.
	 * @param index1 Indice de la dernière ligne de la plage.
	 */
	@Override
	public void removeSelectionInterval(int index0, int index1) {
		// Mets à jour la sélection de l'arbre
		if (!WDTableHierarchique.getEtatSynchro(owner).estEnCours()) {
			// Supprime les chemins dans la sélection de l'arbre
			removeSelectionRange(index0, index1);
		}
		super.removeSelectionInterval(index0, index1);
	}

	/**
	 * Définit le mode de sélection de l'arbre en fonction du mode de
	 * sélection de la table.
	 *
	 * @param selectionMode Mode de sélection de la table.
	 */
	@Override
	public void setSelectionMode(int selectionMode) {
		super.setSelectionMode(selectionMode);
		// The tree mode follows owner.isMultiselection(), not the selectionMode argument.
		// Multiselection gives discontiguous tree selection; otherwise it is single.
		if (owner.isMultiselection()) {
			WDTableHierarchique.getArbre(owner).setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
			if (!WDFlags.triMultiple) {
				return;
			}
		}
		WDTableHierarchique.getArbre(owner).setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	}

}
