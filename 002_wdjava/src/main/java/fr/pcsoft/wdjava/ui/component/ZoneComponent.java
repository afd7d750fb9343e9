/*
 * Declares the element, row, selection and display operations that the scroll controllers call on
 * a repeated zone, such as reading model elements and sizing rows.
 */
package fr.pcsoft.wdjava.ui.component;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.component.model.selection.SelectionModel;
import fr.pcsoft.wdjava.ui.component.scroll.ZoneScrollController;

import javax.swing.JComponent;

public interface ZoneComponent {
  public void initLiaisons();

  /**
   * Indique si la source des données doit-être modifiée lors de la sélection d'une ligne / élément.
   */
  public boolean isChangeSourcePositionOnSelection();

  int getHFPositionAt(int index);

  Object getElementAt(int i);

  void addElement(String display,String stored,int hfPosition,int hfOffset);

  void addElement(String display,String stored,WDObjet value,int hfPosition,int hfOffset);

  /**
   * FileRowSelector passes the file binding values and the break field value here, with its start
   * row and row count as the ints.
   */
  void addElement(Object[] array,Object selectedKey,int hfPosition,int hfOffset);

  void removeElementAt(int i);

  int getElementsCount();

  int getRowCount();

  int getRowCount(int rowIndex);

  int getMaxElementsCountPerRow();

  String getName();

  Object createElement(String s1,String s2,int i);

  Object createElement(String s1,String s2,WDObjet o,int i);

  void setElementStoredValue(int index,WDObjet value);

  boolean isExecCodeInit();

  void execCodeInit();

  /**
   * Pixel height of one row; scroll code converts between scrollbar value and row with it, so
   * value 60 at height 20 gives row 3.
   */
  int getElementHeight();

  boolean isVerticalOrientation();

  SelectionModel getSelectionModel();

  void setSelectionParProgrammation(boolean activer);

  boolean isSelectionParProgrammation();

  void gestionSaisieCascade();

  JComponent getCompPrincipal();

  Object getModeleDonnees();

  boolean isSansSelection();

  ZoneScrollController getScrollerFichier();

  void majAffichage();

  void invalidateDrawCache();

}
