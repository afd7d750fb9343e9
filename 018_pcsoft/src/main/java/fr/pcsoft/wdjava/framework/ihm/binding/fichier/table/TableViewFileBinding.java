/*
 * Binds a table view to a data file with auto-scroll behaviour, keeping a selected element and a
 * last element instead of a pending row. The viewport is the table's own one, with table mouse
 * listeners attached. The row count comes straight from the table's element count, not from the
 * file binding.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileBoundField;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileTable;
import fr.pcsoft.wdjava.framework.ihm.celleditor.LineModel;

import javax.swing.JViewport;

public class TableViewFileBinding extends AutoScrollFileBinding {

	private LineModel selectedElement = null;

	private LineModel lastElement = null;

	public TableViewFileBinding(FileBoundField avt) {
		super(avt);
	}

	public void clearReferences() {
		super.clearReferences();
		selectedElement = null;
		lastElement = null;
	}

	public JViewport createViewport() {
		WDTable.ViewportTable view = ((WDTable) control).new ViewportTable();
		view.addMouseListener(new TableMouseListener(this));
		view.addMouseMotionListener(new TableMouseMotionListener(this));
		view.setView(control.getCompPrincipal());
		return view;
	}

	public final LineModel getSelectedElement() {
		return selectedElement;
	}

	public Object getSelectedObject() {
		return getSelectedElement();
	}

	/**
	 * Objects that are not LineModel, null included, leave the selection unchanged.
	 */
	public void setSelectedElement(Object elt) {
		if ((elt instanceof LineModel)) {
			selectedElement = ((LineModel) elt);
		}
	}

	/**
	 * Once an element is selected, the last element is no longer updated.
	 */
	public void setLastElement(Object elt) {
		if (selectedElement != null) {
			return;
		}
		lastElement = ((LineModel) elt);
	}

	/**
	 * The stored element is returned as is, without any check against the table model.
	 */
	public Object validateLastElement() {
		return lastElement;
	}

	public void resetPending() {
		selectedElement = null;
		lastElement = null;
	}

	protected void addRecord(int indFirstRecord, int indLastRecord) {
		WDObjet param = null;
		if (valueProvider != null) {
			param = valueProvider.getValeur();
		}
		control.ajouterEnreg(((FileTable) control).getValeurLigneFichier(), param, indFirstRecord, indLastRecord);
	}

	public int getRowCount() {
		return ((WDTable) control).getNbElement();
	}

	protected void adjustVirtualLine() {
		((WDTable) control).ajusterLigneVirtuelle();
	}
}
