/*
 * Binds a repeater control to a data file, building one file item per record and deleting records
 * when items are removed. It keeps a pending item that goes into the repeater model once its index
 * is on screen. That item counts as one extra row and shadows the base element at its index. A
 * separate tracked item supplies getItemIndex. findFirstFileItem and findLastFileItem scan the
 * displayed items from either end and return the record index of the first file item they meet.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileBoundField;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileItem;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileRepeater;
import fr.pcsoft.wdjava.framework.ihm.zr.ZRModel;

public class ZoneRepeteeFileBinding extends AbstractFileBinding {

	/**
	 * Item set by setPendingItem and read by getItemIndex; it is separate from pendingItem.
	 */
	private WDAbstractZoneRepetee.WDItemZR trackedItem = null;

	/**
	 * Absolute index of the pending item, or -1 when there is none; addPendingItem refuses another
	 * item while this is set.
	 */
	private int pendingIndex = -1;

	private WDAbstractZoneRepetee.WDItemZR pendingItem = null;

	public ZoneRepeteeFileBinding(FileBoundField avt) {
		super(avt);
	}

	public void clearReferences() {
		super.clearReferences();
		trackedItem = null;
		pendingItem = null;
	}

	protected void addRecord(int indFirstRecord, int indLastRecord) {
		WDObjet[] tabElt = ((FileRepeater) control).getValeurCelluleLiaisonFichier();
		WDObjet param = null;
		if (valueProvider != null) {
			param = valueProvider.getValeur();
		}
		control.ajouterEnreg(tabElt, param, indFirstRecord, indLastRecord);

	}

	protected Object createRow(int ind) {

		WDAbstractZoneRepetee.WDItemZR retour;
		// Each new item gets the repeater's linked cell values, and its position becomes its item
		// index.
		retour = new FileItem((FileRepeater) control, ((FileRepeater) control)
				.getValeurCelluleLiaisonFichier(), null);
		retour.setIndiceItem(ind);
		return retour;
	}

	public Object getSelectedObject() {
		return pendingItem;
	}

	public void resetPending() {
		pendingIndex = -1;
		pendingItem = null;
		trackedItem = null;
	}

	protected void resetState() {
		super.resetState();
		resetPending();
	}

	public void setPendingItem(WDAbstractZoneRepetee.WDItemZR itemPending) {
		trackedItem = itemPending;
	}

	/**
	 * The tracked item's index is returned while it is non-negative; a negative index means the
	 * item has left the repeater, so it is forgotten and -1 is returned.
	 */
	public int getItemIndex() {
		int ind;
		if (trackedItem != null) {
			if (trackedItem.getIndiceItem() >= 0) {
				ind = trackedItem.getIndiceItem();
			} else {
				trackedItem = null;
				ind = -1;
			}
		} else {
			ind = -1;
		}
		return ind;
	}

	public WDAbstractZoneRepetee.WDItemZR getCurrentItem() {
		return pendingItem;
	}

	public int getRowCount() {
		int row = super.getRowCount();
		if ((pendingIndex >= 0) && (pendingItem != null)) {
			row++;
		}
		return row;
	}

	public void onRowsChanged(int start, int length) {
		// An edit in progress is stopped before the base class changes rows.
		if (((FileRepeater) control).isEnEdition()) {
			((FileRepeater) control).stopperEdition();
		}
		super.onRowsChanged(start, length);
	}

	protected int findFirstFileItem() {
		// The scan starts at the first displayed item and skips non-file items; it returns -1 if
		// it reaches a null element first.
		int fenaItemRang = 0;

		WDAbstractZoneRepetee.WDItemZR item = (WDAbstractZoneRepetee.WDItemZR) control
				.getElement(fenaItemRang);
		while ((item != null) && (!item.isItemFichier())) {
			item = (WDAbstractZoneRepetee.WDItemZR) control
					.getElement(++fenaItemRang);
			if (Flags.state != 0) {
				break;
			}
		}

		if ((item != null) && (item.isItemFichier())) {
			return ((FileItem) item).getRecordIndex();
		} else {
			return -1;
		}
	}

	protected int findLastFileItem() {
		// The same scan runs backward from the last displayed item, e.g. 8 displayed items start
		// at position 7.
		int fenaItemRangEnd = control.getNbEnregAffiche() - 1;

		WDAbstractZoneRepetee.WDItemZR item = (WDAbstractZoneRepetee.WDItemZR) control
				.getElement(fenaItemRangEnd);
		while ((item != null) && (!item.isItemFichier())) {
			item = (WDAbstractZoneRepetee.WDItemZR) control
					.getElement(--fenaItemRangEnd);
			if (Flags.state != 0) {
				break;
			}
		}
		if ((item != null) && (item.isItemFichier())) {
			return ((FileItem) item).getRecordIndex();
		} else {
			return -1;
		}
	}

	protected void updateSelection(boolean updateState, boolean ajout) {
		super.updateSelection(updateState, ajout);
		insertPendingItem(updateState);
	}

	public boolean addPendingItem(int indRowAfter,
			WDAbstractZoneRepetee.WDItemZR item) {

		if (pendingIndex >= 0) {
			return false;
		}
		pendingIndex = indRowAfter;
		pendingItem = item;
		// The last displayed element is recorded before insertion, and the view then moves to the
		// pending index.
		setLastElement(getLastDisplayedElement());
		insertPendingItem(true);
		goToRow(pendingIndex, true, false);
		return true;
	}

	private void insertPendingItem(boolean b) {
		// A negative item index marks the pending item as not yet in the model, which stops it
		// being inserted twice; the insertion then sets its index to pendingIndex.
		if ((pendingIndex >= 0) && (pendingItem != null) && (isDisplayed(pendingIndex))
				&& (pendingItem.getIndiceItem() < 0)) {
			// When the displayed items already fill the visible capacity, rows are shifted by one
			// first.
			if (control.getNbEnregAffiche() >= getRowCapacity(getVisibleArea())) {
				shiftRows(1, !b);
			}
			control.setSelectionParProgrammation(true);
			pendingItem.setIndiceItem(pendingIndex);
			ZRModel model;
			model = (ZRModel) control
					.getModeleDonnees();
			// Model positions count from the first displayed row, e.g. pending index 15 with
			// offset 12 inserts at position 3.
			model.insertItem(pendingItem, pendingIndex
					- getRowOffset(), false);
			control.setSelectionParProgrammation(false);
		}
	}

	public Object getElementAt(int index) {

		Object elt = null;

		if ((index == pendingIndex) && (pendingItem != null)) {
			elt = pendingItem;
		} else {
			elt = super.getElementAt(index);
		}
		return elt;
	}
	
	public boolean removeRow(int indLigne) {

		int state = Flags.state;
		boolean modif = false;
		int indRowOffset = getRowOffset();
		// Removing the pending item deletes no record; it leaves the model only if its item index
		// shows it was inserted.
		if ((indLigne == pendingIndex) && (pendingItem != null)) {
			if (pendingItem.getIndiceItem() >= 0) {
				ZRModel model;
				model = (ZRModel) control
						.getModeleDonnees();
				model.removeItem(indLigne - indRowOffset, false);
			}
			pendingItem = null;
			pendingIndex = -1;
			return true;
		}

		removeFileItem: {
			if (isDisplayed(indLigne)) {
				WDAbstractZoneRepetee.WDItemZR itemFichier = (WDAbstractZoneRepetee.WDItemZR) control
						.getElement(indLigne - indRowOffset);
				// Only file items with a record index are deleted from the file; other items just
				// leave the model.
				if ((itemFichier.isItemFichier())
						&& (((FileItem) itemFichier).getRecordIndex() != -1)) {
					modif = true;
					dataFile.readRecord(
							((FileItem) itemFichier).getRecordIndex(), 0);
					// The current key is switched to searchKey for the delete and restored
					// afterwards.
					FieldDescriptor oldBitmap = dataFile.getCurrentKey();
					dataFile.setCurrentKey(searchKey);
					dataFile.deleteRecord(0L, 0);
					dataFile.setCurrentKey(
							oldBitmap);
					recordCount -= 1;
				}
				ZRModel model;
				model = (ZRModel) control
						.getModeleDonnees();
				model.removeItem(indLigne - indRowOffset, false);
				waitForScroll();
				if (state == 0) {
					break removeFileItem;
				}
			}
			// For an item that is not on screen, the first file item with a known record index
			// becomes the anchor, after any leading file items with -1 are skipped.
			int skipItems = 0;
			WDAbstractZoneRepetee.WDItemZR item = (WDAbstractZoneRepetee.WDItemZR) control
					.getElement(0);

			while ((item.isItemFichier())
					&& (((FileItem) item).getRecordIndex() == -1)) {
				skipItems++;
				item = (WDAbstractZoneRepetee.WDItemZR) control
						.getElement(skipItems);
				if (state != 0) {
					break;
				}
			}

			if (item.isItemFichier()) {
				dataFile.readRecord(
						((FileItem) item).getRecordIndex(), 2);
				// The signed distance from the anchor gives the direction and count of the move,
				// e.g. indLigne 20, offset 10 and skipItems 2 give 8 records forward.
				int indDepart = indLigne - (indRowOffset + skipItems);
				dataFile.move(searchKey, indDepart > 0, true, Math
						.abs(indDepart), 0);
				if (dataFile.isFound()) {
					FieldDescriptor oldBitmap = dataFile.getCurrentKey();
					dataFile.setCurrentKey(searchKey);
					dataFile.deleteRecord(0L, 0);
					dataFile.setCurrentKey(
							oldBitmap);
					recordCount -= 1;
					// After the off-screen delete, the scroll value moves up by one item height.
					scrollTo(getVerticalScrollBar().getValue() - control.getHauteurElement(),
							false);
					modif = true;
				}
			}
		}

		// lastElement is refreshed only when a record was deleted.
		if (modif) {
			setLastElement(getLastDisplayedElement());
		}

		return modif;
	}
}
