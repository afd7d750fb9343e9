/*
 * An editable row that also carries a WDObjet, taken from the filter cursor of a data list when
 * one is given, and an index that starts at -1. It extends TableRow with these two fields and
 * changes no value handling, except that clear also drops the object.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.model.HfElement;
import fr.pcsoft.wdjava.ui.champs.EditableTableRow;
import fr.pcsoft.wdjava.ui.selection.table.ChampListeDonnees;

/**
 * Ligne modifiable associée à la valeur du curseur filtre et à un index.
 */
public class TypedTableRow extends TableRow implements EditableTableRow {
	private int index = -1;
	private WDObjet wdObjet = null;
	/**
	 * Holds the same model as the field in TableRow.
	 */
	final BaseTableModel model;

	public TypedTableRow(BaseTableModel tcTableModel, int nbColonnes) {
		super(tcTableModel, nbColonnes);
		model = tcTableModel;
	}

	public TypedTableRow(BaseTableModel tcTableModel, Object[] aoData, ChampListeDonnees idld) {
		super(tcTableModel, aoData);
		model = tcTableModel;
		if (idld != null) {
			HfElement he = idld.getCurseurFiltre();
			if (he != null) {
				wdObjet = ((WDObjet) he).getValeur();
			}
		}
	}

	@Override
	public void clear() {
		super.clear();
		wdObjet = null;
	}

	/**
	 * L'objet sera automatiquement clone()
	 */
	public void setWDObjet(WDObjet objet) {
		wdObjet = objet.getClone();
	}

	public WDObjet getWDObjet() {
		// Never returns null. When no object is set, each call returns a new empty WDChaine, so
		// changes made to it are not kept.
		return wdObjet != null ? wdObjet : new WDChaine();
	}

	@Override
	public boolean isEditable() {
		return true;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
