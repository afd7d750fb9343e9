/*
 * Extends TableRow into an editable row that also carries a row index and a WDObjet value. When
 * built from a binding source, that value comes from the source's state info. The row index is -1
 * until setRowIndex sets it, and getObjetValue returns an empty WDChaine while no value is
 * attached.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.sql.StateInfo;
import fr.pcsoft.wdjava.ui.binding.source.BindingSource;
import fr.pcsoft.wdjava.ui.champs.IntegerProperty;

public class TableRowValue extends TableRow implements IntegerProperty {
  private int                  rowIndex      = -1;
  
  private WDObjet             value         = null;
  

  public TableRowValue(SortingContext context, int length)
  {
    super(context, length);
  }
  
  public TableRowValue(SortingContext context, Object[] v, BindingSource binding) {
    super(context, v);
    if (binding != null) {
      StateInfo wdjdbtemp = binding.getStateInfo();
      if (wdjdbtemp != null) {
        // The state info is used as a WDObjet, and its getValeur result becomes the row's value.
        value = ((WDObjet)wdjdbtemp).getValeur();
      }
    }
  }
  
  @Override
  public void dispose() {
    super.dispose();
    value = null;
  }
  

  public void setObjetValue(WDObjet v)
  {
    // The row keeps the result of v.getClone() rather than v itself.
    value = v.getClone();
  }
  
  public WDObjet getObjetValue() {
    if (value != null) {
      return value;
    }
    return new WDChaine();
  }
  

  @Override
  public boolean isEditable()
  {
    // Rows of this type always report editable.
    return true;
  }
  

  public void setRowIndex(int _index)
  {
    rowIndex = _index;
  }
  
  public int getRowIndex() {
    return rowIndex;
  }
}
