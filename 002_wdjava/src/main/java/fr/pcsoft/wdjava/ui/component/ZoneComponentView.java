/*
 * Combines selection and component listening with row and cell queries and commands, such as
 * selecting, testing visibility or selection, refreshing and enabling the view.
 */
package fr.pcsoft.wdjava.ui.component;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.component.WDComponentListener;
import fr.pcsoft.wdjava.ui.listener.SelectionListener;

public interface ZoneComponentView extends SelectionListener,WDComponentListener {

  boolean acceptsValue(WDObjet candidate);

  void selectRow(int row,boolean select,boolean extend);

  void refresh();

  void selectCell(int row,int column,boolean extend);

  boolean hasSelection();

  boolean isEmpty();

  void setEnabledState(boolean enable);

  boolean isRowVisible(int i);

  boolean isRowSelected(int i);

  boolean isCellSelectable(int row,int column);

}
