/*
 * Binds a table control to a data file: it maps each column's file link through a delimited string
 * and deletes records when rows are removed. It also manages one pending row that no record backs.
 * setPendingRow stores the row and its index, and insertPendingRow puts it into the control once
 * that index is on screen. getElementAt, getRowCount and removeRow treat it as one extra row.
 * lastElement remembers the last displayed row, and validateLastElement checks it is still in the
 * table model. resetState and onRowsChanged stop any cell edit before the base class changes rows.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.hf.reference.Reference;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileBoundField;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileTable;
import fr.pcsoft.wdjava.framework.ihm.celleditor.CellValue;
import fr.pcsoft.wdjava.framework.ihm.celleditor.LineModel;
import fr.pcsoft.wdjava.framework.ihm.modele.TableModele;

import java.util.Iterator;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class TableFileBinding
  extends AbstractFileBinding
{

  /**
   * Regex that setFileValues uses to split the incoming string into one member name per column.
   */
  private static String SPLIT_PATTERN;

  static 
  {
    char[] chars = "".toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x41;
    }
    for (int i = 0,size = chars.length; size > i; i++) {
      char c = chars[i];
      char key = 0;
      switch (i % 5)
      {
        default: 
          key = 'A';
          break;
        case 0: 
          key = '\024';
          break;
        case 1: 
          key = '\036';
          break;
        case 2: 
          key = '4';
          break;
        case 3: 
          key = 'x';
        case 4: 
      }
      chars[i] = ((char)(c ^ key));
    }
    SPLIT_PATTERN = new String(chars).intern();
  }

  /**
   * Absolute row index of the pending row, or -1 when there is none; setPendingRow refuses a
   * second pending row while this is set.
   */
  private int pendingIndex = -1;

  /**
   * Row held outside the data file until it is removed or the pending state is reset.
   */
  private CellValue pendingRow = null;

  /**
   * Last displayed row; it is only stored while no pending row exists (see setLastElement).
   */
  private LineModel lastElement = null;


  /**
   * True once the pending row is in the control, so insertPendingRow does not add it twice and
   * removeRow knows whether to delete it there.
   */
  private boolean  inserted = false;

  public TableFileBinding(FileBoundField avt)
  {
    super(avt);
  }

  public void clearReferences() {
		super.clearReferences();
		pendingRow = null;
		lastElement = null;
	}

  public JViewport createViewport()
  {
    SyncTableViewport view = new SyncTableViewport(this, (WDTable)control);
    // The mouse and motion listeners are given this binding, so they can act on the pending row.
    view.addMouseListener(new PendingRowMouseListener(this));
    view.addMouseMotionListener(new PendingRowMouseMotionListener(this));
    view.setView(control.getCompPrincipal());
    return view;
  }

  public boolean setFileValues(String fileValues)
  {
    int state = Flags.state;
    resetState();
    // Member names go to linked columns by position in the whole column list, so an unlinked
    // column still uses up a piece, and columns past the last piece get an empty name. E.g. pieces
    // [A, B] with columns linked, unlinked, linked give A, nothing, and an empty name.
    String[] liaisons = fileValues.split(SPLIT_PATTERN);
    int i = 0;
    Iterator<ColonneTable> itFils = ((WDTable)control).getLstFils();
    while (itFils.hasNext())
    {
      ColonneTable col = itFils.next();
      Reference liaisonFichier = col.getLiaisonFichier();
      if (liaisonFichier != null)
      {
        if (i < liaisons.length)
        {
          liaisonFichier.setMemberName(liaisons[i]);
          if (state != 0)
          {
            liaisonFichier.setMemberName("");
          }
        }
        else
        {
          liaisonFichier.setMemberName("");
        }
      }
      i++;
      if (state != 0)
      {
        break;
      }
    }
    // Only a control flagged as running its init code has its value cleared after relinking.
    if (control.isExecCodeInit())
    {
      setValue("");
    }
    return true;
  }

  public String getFileValues()
  {
    int state = Flags.state;
    // This builds one segment per column, separated by '|', with empty segments for unlinked
    // columns, so positions line up with setFileValues. A linked column gives its member's name,
    // or the stored member name when getMember throws or returns null.
    StringBuffer res = new StringBuffer();
    int indColFichier = 0;
    Reference liaisonFichier;
    FieldDescriptor champ;
    Iterator<ColonneTable> itFils = ((WDTable)control).getLstFils();
    while (itFils.hasNext())
    {
      if (indColFichier > 0)
      {
        res.append('|');
      }
      indColFichier++;
      ColonneTable col = itFils.next();
      liaisonFichier = col.getLiaisonFichier();
      if (liaisonFichier != null)
      {
        try
        {
          champ = liaisonFichier.getMember();
        }
        catch (WDException exception)
        {
          champ = null;
        }
        if (champ != null)
        {
          res.append(champ.getName());
          if (state != 0)
          {
            res.append(liaisonFichier.getMemberName());
          }
        }
        else
        {
          res.append(liaisonFichier.getMemberName());
        }
      }
      if (state != 0)
      {
        break;
      }
    }
    return res.toString();
  }

  public Object getElementAt(int index)
  {
    Object elt = null;
    // The pending row shadows whatever the base class would return at its index.
    if ((index == pendingIndex) && (pendingRow != null))
    {
      elt = pendingRow;
    }
    else
    {
      elt = super.getElementAt(index);
    }
    return elt;
  }

  protected Object createRow(final int ind)
  {
    CellValue elt = null;
    // The row is built with -1 and then takes the data file's record number for searchKey as its
    // index.
    if (valueProvider != null) {
      elt = ((FileTable)control).construitLigneTableFichier(-1, valueProvider.getValeur());
    } else {
      elt = ((FileTable)control).construitLigneTableFichier(-1, null);
    }
    elt.setIndex(dataFile.getRecordNumber(searchKey));
    return elt;
  }

  public boolean setPendingRow(final int indRow, final CellValue values)
  {
    // Only one pending row can exist at a time; a second call returns false and changes nothing.
    if (pendingIndex >= 0) {
      return false;
    }
    pendingIndex = indRow;
    pendingRow = values;
    lastElement = null;
    // pendingRow is already set by now, so setLastElement returns without storing, and lastElement
    // stays null.
    setLastElement(getLastDisplayedElement());
    // The row is inserted at once if its index is visible, and then the view moves to that index.
    insertPendingRow(true);
    goToRow(pendingIndex, true, false);
    return true;
  }

  public boolean removeRow(final int indLigne)
  {
    int state = Flags.state;
    boolean modif = false;
    int indRowOffset = getRowOffset();
    // Removing the pending row deletes no record: the row leaves the control only if it was
    // inserted, and the pending state is cleared.
    if ((indLigne == pendingIndex) && (pendingRow != null))
    {
      if (inserted)
      {
        ((FileTable)control)._supprimerLigne(indLigne - indRowOffset);
      }
      pendingRow = null;
      pendingIndex = -1;
      inserted = false;
      return true;
    }
    removeFileRow:
    {
      if (isDisplayed(indLigne))
      {
        // Control rows count from the first displayed row, hence the offset is subtracted, e.g.
        // absolute row 12 with offset 10 is control row 2.
        LineModel rowLigneFile = (LineModel)control.getElement(indLigne - indRowOffset);
        // A displayed row is deleted from the file only if it is a file row with a record index;
        // otherwise only the control row is removed.
        if ((rowLigneFile.isFileRow()) && (((CellValue)rowLigneFile).getIndex() != -1))
        {
          modif = true;
          dataFile.readRecord(((CellValue)rowLigneFile)
              .getIndex(), 0);
          // The current key is switched to searchKey for the delete and then restored.
          FieldDescriptor oldBitmap = dataFile.getCurrentKey();
          dataFile.setCurrentKey(searchKey);
          dataFile.deleteRecord(0L, 0);
          dataFile.setCurrentKey(
              oldBitmap);
          recordCount -= 1;
        }
        ((FileTable)control)._supprimerLigne(indLigne - indRowOffset);
        waitForScroll();
        if (state == 0)
        {
          break removeFileRow;
        }
      }
      // For a row that is not on screen, the first file row with a known record index is used as
      // the anchor; skipRows counts the leading file rows with index -1 that are skipped.
      int skipRows = 0;
      LineModel rowLigneFile = (LineModel)control.getElement(0);
      while ((rowLigneFile.isFileRow()) && (((CellValue)rowLigneFile).getIndex() == -1))
      {
        skipRows++;
        rowLigneFile = (LineModel)control.getElement(skipRows);
        if (state != 0)
        {
          break;
        }
      }
      if (rowLigneFile.isFileRow())
      {
        dataFile.readRecord(((CellValue)rowLigneFile)
            .getIndex(), 2);
        // The signed distance from the anchor sets the direction and count of the move, e.g.
        // indLigne 5, offset 10 and skipRows 1 give -6: the direction flag is false and the move
        // is 6 records.
        int indDepart = indLigne - (indRowOffset + skipRows);
        dataFile.move(searchKey, indDepart > 0, true, Math.abs(indDepart), 0);
        if (dataFile.isFound())
        {
          FieldDescriptor oldBitmap = dataFile.getCurrentKey();
          dataFile.setCurrentKey(searchKey);
          dataFile.deleteRecord(0L, 0);
          dataFile.setCurrentKey(
              oldBitmap);
          recordCount -= 1;
          // After an off-screen record is deleted, the scroll value moves up by one row height.
          scrollTo(getVerticalScrollBar().getValue() - control.getHauteurElement(), false);
          modif = true;
        }
      }
    }
    // lastElement is refreshed only after a record was actually deleted.
    if (modif) {
      setLastElement(getLastDisplayedElement());
    }
    return modif;
  }

  private void insertPendingRow(final boolean unique)
  {
    // The row is inserted only when a pending row exists, its index is on screen and it is not in
    // the control yet, so repeated updateSelection calls add it just once.
    if ((pendingIndex >= 0) && (pendingRow != null) && (isDisplayed(pendingIndex)) && (!inserted))
    {
      // When the displayed rows already fill the capacity of the visible area, rows are shifted by
      // one first.
      if (control.getNbEnregAffiche() >= getRowCapacity(getVisibleArea())) {
        shiftRows(1, !unique);
      }
      control.setSelectionParProgrammation(true);
      selectionValid = false;

      // The insert position is clamped between 0 and the displayed count, e.g. pending index 25,
      // offset 20 and 3 displayed rows give position 3.
      final int indRowAbsoluteFenaChamp = Math.max(0, Math.min(control.getNbEnregAffiche(), pendingIndex - getRowOffset()));
      ((FileTable)control)._insererLigne(indRowAbsoluteFenaChamp, pendingRow);
      // A refresh of the pending row is queued on the event thread, to run after this insertion.
      SwingUtilities.invokeLater(new PendingRowRefresher(this));
      inserted = true;
      control.setSelectionParProgrammation(false);
    }
  }

  public LineModel getPendingElement() {
		return pendingRow;
	}

	public CellValue getPendingItem() {
		return pendingRow;
	}

	public Object getSelectedObject() {
		return getPendingItem();
	}

	public void setInserted(boolean val) {
		inserted = val;
	}

  public void setLastElement(final Object val)
  {
    // While a pending row exists, the last element is left unchanged.
    if (pendingRow != null) {
      return;
    }
    lastElement = ((LineModel)val);
  }

  /**
   * This returns lastElement only if that same object, compared by reference, is still a row of
   * the table model; otherwise lastElement is dropped and null is returned.
   */
  public Object validateLastElement()
  {
    if (lastElement != null)
    {
      WDTable table = (WDTable)control;
      TableModele model = table.getTableModele();
      for (int i = 0,size = model.getRowCount(true); size > i; i++) {
        if (model.getRow(i) == lastElement) {
          return lastElement;
        }
        if (Flags.state != 0) {
          break;
        }
      }
      lastElement = null;
    }
    return null;
  }

public void resetPending()
  {
    pendingIndex = -1;
    pendingRow = null;
    inserted = false;
    lastElement = null;
  }

  /**
   * Any cell edit is stopped before the base reset, and the pending state is cleared after it.
   */
  protected void resetState()
  {
    ((WDTable)control).stopperEdition();
    super.resetState();
    resetPending();
  }

  public void onRowsChanged(int start, int length)
  {
    ((WDTable)control).stopperEdition();
    super.onRowsChanged(start, length);
  }

  protected void addRecord(int indFirstRecord, int indLastRecord)
  {
    WDObjet param = null;
    if (valueProvider != null) {
      param = valueProvider.getValeur();
    }
    // Row values come from the table's file line value, plus the provider's value when a provider
    // is set.
    control.ajouterEnreg(((FileTable)control).getValeurLigneFichier(), param, indFirstRecord, indLastRecord);
  }

  protected void updateSelection(boolean updateState, boolean ajout)
  {
    super.updateSelection(updateState, ajout);
    // After each selection update, the pending row is inserted if it has scrolled into view.
    insertPendingRow(updateState);
  }

  public int getRowCount()
  {
    // The pending row counts as one extra row on top of the base count.
    int row = super.getRowCount();
    if ((pendingIndex >= 0) && (pendingRow != null)) {
      row++;
    }
    return row;
  }
}
