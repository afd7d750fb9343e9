/*
 * List selection model for a hierarchical table that copies row selection changes into the table's
 * tree selection model, modeleSelection, turning rows into tree paths through arbre. Most
 * overrides first push the change to the tree model and then apply it to themselves. While the
 * table's synchronisation state is active, only this model changes. synchroniserSelection works
 * the other way, rebuilding this selection from the tree paths. setSelectionMode also switches the
 * tree model between single and discontiguous selection.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.DefaultListSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * La méthode "synchroniserSelection()" est à utiliser après avoir modifié la sélection du modèle original afin de
 * reproduire la sélection dans le modèle de sélection de la table
 */
class TableHierarchiqueSelectionModel extends DefaultListSelectionModel {

	final WDTableHierarchique tableHierarchique;
	
	private TableHierarchiqueSelectionModel(WDTableHierarchique tableHierarchique) {
		super();
		this.tableHierarchique = tableHierarchique;
	}

	public void synchroniserSelection() {
		// Clearing and re-adding go through super, so the overrides below do not write back into
		// the tree model.
		super.clearSelection();
		TreePath[] sel = tableHierarchique.modeleSelection.getSelectionPaths();
		if(sel!=null&&sel.length>0) {
			int nb = sel.length;
			// Without multiselection only the first tree path is copied. Paths whose row comes
			// back below 0 are skipped.
			if(!tableHierarchique.isMultiselection()) nb=1;
			for(int i=0;i<nb;i++) {
				TreePath path = sel[i];
				int l = tableHierarchique.arbre.getRowForPath(path);
				if(l>=0) super.addSelectionInterval(l,l);
			}
		}
	}
	
	private void selectionnerIntervalle(int index, int lead, boolean ajout) {
		// A range is built only when the two ends differ and multiselection is on. Otherwise only
		// the row at index is used and lead is ignored.
		if(index!=lead&&tableHierarchique.isMultiselection()) {
			int maxi = Math.max(index,lead);
			int mini = Math.min(index,lead);
			// Both ends are inclusive. Index 5 and lead 2 give mini 2, maxi 5 and four paths, for
			// rows 2 to 5.
			int diff = maxi-mini+1;
			if(diff<=0) return;
			TreePath[] sel = new TreePath[diff];
			int i=0;
			for(int l=mini;l<=maxi;l++) {
				sel[i] = tableHierarchique.arbre.getPathForRow(l);
				i++;
			}
			// With ajout the paths are added to the tree selection; without it they replace it.
			if(ajout) tableHierarchique.modeleSelection.addSelectionPaths(sel);
			else tableHierarchique.modeleSelection.setSelectionPaths(sel);
		} else {
			if(ajout) tableHierarchique.modeleSelection.addSelectionPath(tableHierarchique.arbre.getPathForRow(index));
			else tableHierarchique.modeleSelection.setSelectionPath(tableHierarchique.arbre.getPathForRow(index));
		}
	}
	private void retirerIntervalle(int index, int lead) {
		// Unlike selection, removal always uses the full inclusive range, whether or not
		// multiselection is on.
		int maxi = Math.max(index,lead);
		int mini = Math.min(index,lead);
		int diff = maxi-mini+1;
		if(diff<=0) return;
		TreePath[] sel = new TreePath[diff];
		int i=0;
		for(int l=mini;l<=maxi;l++) {
			sel[i] = tableHierarchique.arbre.getPathForRow(l);
			i++;
		}
		tableHierarchique.modeleSelection.removeSelectionPaths(sel);
	}
	
	public void setSelectionInterval(int index, int lead) {
		if(!tableHierarchique.getEtatSynchro().isActif()) selectionnerIntervalle(index, lead,false);
		super.setSelectionInterval(index, lead);
	}
	
	public void addSelectionInterval(int index, int lead) {
		if(!tableHierarchique.getEtatSynchro().isActif()) selectionnerIntervalle(index,lead,true);
		super.addSelectionInterval(index, lead);
	}
	
	public void insertIndexInterval(int index, int length, boolean before) {
		if(!tableHierarchique.getEtatSynchro().isActif()) {
			int mini = index;
			int maxi = 0;
			// The tree range covers length rows starting at index, going forward when before is
			// true and backward otherwise. Index 4 with length 3 gives rows 4 to 6 or rows 2 to 4.
			if(before) maxi = mini+length-1;
			else maxi = mini-length+1;
			selectionnerIntervalle(mini, maxi, true);
		}
		super.insertIndexInterval(index, length, before);
	}
	
	public void setLeadSelectionIndex(int index) {
		super.setLeadSelectionIndex(index);
		// Only after super has moved the lead, and only if that row is selected here, is the range
		// from the lead to the anchor added to the tree selection. It never replaces the existing
		// selection.
		if(isSelectedIndex(index)) {
			if(!tableHierarchique.getEtatSynchro().isActif()) {
				selectionnerIntervalle(index,getAnchorSelectionIndex(), true);
			}
		}
   }
	
	public void setAnchorSelectionIndex(int anchorIndex) {
	   super.setAnchorSelectionIndex(anchorIndex);
	   if(isSelectedIndex(anchorIndex)) {
			if(!tableHierarchique.getEtatSynchro().isActif()) {
				// Super has just set the anchor, so getAnchorSelectionIndex equals anchorIndex.
				// Only that single row is added to the tree selection.
				selectionnerIntervalle(anchorIndex,getAnchorSelectionIndex(), true);
			}
		}
	}
	public void removeIndexInterval(int index0, int index1) {
		if(!tableHierarchique.getEtatSynchro().isActif()) retirerIntervalle(index0, index1);
		super.removeIndexInterval(index0, index1);
	}
	public void removeSelectionInterval(int index0, int index1) {
		if(!tableHierarchique.getEtatSynchro().isActif()) retirerIntervalle(index0, index1);
		super.removeSelectionInterval(index0, index1);
	}
	
	public void setSelectionMode(int selectionMode) {
		super.setSelectionMode(selectionMode);
		// The tree mode follows isMultiselection, not the selectionMode argument.
		if(tableHierarchique.isMultiselection()) tableHierarchique.modeleSelection.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		else tableHierarchique.modeleSelection.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	}
}
