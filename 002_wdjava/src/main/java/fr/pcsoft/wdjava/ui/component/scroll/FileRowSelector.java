package fr.pcsoft.wdjava.ui.component.scroll;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.ui.component.ZoneComponent;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.MemorizedRowItem;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.RowItem;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.WDZoneRepeteeFichier;
import fr.pcsoft.wdjava.ui.champs.zoneRepetee.ZoneRepeatedModel;

import javax.swing.JScrollPane;

public class FileRowSelector extends RepeatedZoneScroller {
  /**
   * Cellule en attente (voir getPendingIndex()).
   */
  private RowItem pendingCell = null;
  /**
   * Index de la ligne de l'élément inséré (-1 si aucun).
   */
  private int insertIndex = -1;
  /**
   * Elément inséré à l'index insertIndex.
   */
  private RowItem insertItem = null;

  public FileRowSelector(ZoneComponent component,JScrollPane pane) {

    super(component,pane);
  }

  @Override
  public void invalidate() {
    super.invalidate();
    // On invalide la cellule en attente
    pendingCell = null;
    insertIndex = -1;
    insertItem = null;
  }

  @Override
  protected void addElements(int startRow,int rowCount) {
    WDObjet[] liaison = ((WDZoneRepeteeFichier)component).getValeurCelluleLiaisonFichier();
    WDObjet valeurRupture = null;
    if (breakField != null) {
      valeurRupture = breakField.getValeur();
    }
    this.component.addElement(liaison,valeurRupture,startRow,rowCount);
  }

  @Override
  protected Object createRowElement(int rowIndex) {
    WDZoneRepeteeFichier zone = (WDZoneRepeteeFichier)this.component;
    MemorizedRowItem row = new MemorizedRowItem(zone,zone.getValeurCelluleLiaisonFichier(),null);
    row.setRow(rowIndex,false);
    return row;
  }

  @Override
  public Object getExtraElement() {
    // Peut être null
    return this.insertItem;
  }

  @Override
  public void resetPending() {
    this.insertIndex = -1;
    this.insertItem = null;
    this.pendingCell = null;
  }

  @Override
  public void reinitialize() {
    super.reinitialize();
    resetPending();
  }

  public void setPendingCell(RowItem pendingCell) {
    this.pendingCell = pendingCell;
  }

  public int getPendingIndex() {
    int toupdate = -1;
    if (pendingCell != null) {
      if (pendingCell.getRowIndex() >= 0) {
        toupdate = pendingCell.getRowIndex();
      } else {
        pendingCell = null;
      }
    }
    return toupdate;
  }

  public RowItem getPendingElement() {
    return insertItem;
  }

  @Override
  public int getTotalCount() {
    int nb = super.getTotalCount();
    if (insertIndex >= 0 && insertItem != null) {
      nb++;
    }
    return nb;
  }

  @Override
  public void setPosition(int flag,int ecart) {
    if (((WDZoneRepeteeFichier)component).isEnEdition()) {
      ((WDZoneRepeteeFichier)component).stopperEdition();
    }
    super.setPosition(flag,ecart);
  }
  @Override
  protected int getFirstRecordPosition() {
    int i = 0;
    // On saute les éléments non réels en début de modèle
    RowItem item = (RowItem)component.getElementAt(i);
    while (item != null && !item.isReal())
      item = (RowItem)component.getElementAt(++i);

    if (item != null && item.isReal()) {
      return ((MemorizedRowItem)item).getIndex();
    }
    return -1;
  }

  @Override
  protected int getLastRecordPosition() {
    // On saute les éléments non réels en fin de modèle
    int n = component.getElementsCount() - 1;
    RowItem item = (RowItem)component.getElementAt(n);
    while (item != null && !item.isReal())
    	item = (RowItem)component.getElementAt(--n);

    if (item != null && item.isReal()) {
      return ((MemorizedRowItem)item).getIndex();
    }
    return -1;
  }

  @Override
  protected void afterScroll(boolean avant,boolean verticalScroll) {
    super.afterScroll(avant,verticalScroll);
    commitPending(avant);
  }

  public boolean selectPending(int rowIndex,RowItem rowItem) {
    // Un élément est déjà inséré
    if (insertIndex >= 0) {
      return false;
    }

    insertIndex = rowIndex;
    insertItem = rowItem;
    setScrollMaximum(computeScrollMaximum());
    commitPending(true);
    // On le sélectionne
    selectRow(insertIndex,true,false);
    return true;
  }

  private void commitPending(boolean avant) {
    int rowIndex = insertIndex;
    if (rowIndex < 0 || insertItem == null) {
      return;
    }
    if (isRowVisible(rowIndex) && insertItem.getRowIndex() < 0) {
      // Si le modèle est plein, on retire un élément
      if (component.getElementsCount() >= getDisplayableCount(isLastRowFull())) {
        this.removeElements(1,!avant);
      }
      component.setSelectionParProgrammation(true);
      insertItem.setRow(rowIndex,false);
      // Insertion dans le modèle de données spécifique de la zone répétée
      ((ZoneRepeatedModel)component.getModeleDonnees()).insertElement(insertItem,insertIndex - getFirstVisibleRow(),false);
      component.setSelectionParProgrammation(false);
    }
  }

  @Override
  public Object getElement(int csm) {
    if (csm == insertIndex && insertItem != null) {
      return insertItem;
    }
    return super.getElement(csm);
  }

  public boolean removeRow(int rowIndex) {
    boolean deleted = false;
    int n = getFirstVisibleRow();
    // MANIPULE SUR LA CELLULE INSEREE
    if (rowIndex == insertIndex && insertItem != null) {
      if (insertItem.getRowIndex() >= 0) {
        ((ZoneRepeatedModel)component.getModeleDonnees()).removeElement(rowIndex - n,false);
      }
      insertItem = null;
      insertIndex = -1;
      return true;
    }

    // La ligne est présente dans le modèle
    if (isRowVisible(rowIndex)) {
      RowItem elm = (RowItem)component.getElementAt(rowIndex - n);
      // Suppression physique dans le fichier si l'élément est réel
      if (elm.isReal() && ((MemorizedRowItem)elm).getIndex() != -1) {
        // On positionne l'emplacement physique
        source.goTo(((MemorizedRowItem)elm).getIndex(),0);
        Column colonnes = source.getCurrentColumn();
        // puis on se cale sur ce curseur et on supprime a cet emplacement
        source.setCurrentColumn(cursor);
        source.delete(0L,0L);
        // On rebascule sur le curseur de depart
        source.setCurrentColumn(colonnes);
        recordCount--;
        deleted = true;
      }
      // Suppression dans le modèle de données transmis au composant
      ((ZoneRepeatedModel)component.getModeleDonnees()).removeElement(rowIndex - n,false);
      refresh();
    }
    // MANIPULE un autre élément que ceux du modèle
    else {
      // On récupère le premier enregistrement existant
      int rowId = 0;
      int decalage = 0;
      RowItem elm = (RowItem)component.getElementAt(rowId);
      // On passe les éléments sans enregistrement du début du modèle de données
      while (elm.isReal() && ((MemorizedRowItem)elm).getIndex() == -1) {
        elm = (RowItem)component.getElementAt(++rowId);
        decalage++;
      }
      if (elm.isReal()) {
        // Déplacement dans le fichier à partir de cet élément réel
        source.goTo(((MemorizedRowItem)elm).getIndex(),2);
        int delta = rowIndex - (n + decalage);
        source.move(cursor,delta > 0,true,Math.abs(delta),0L);
        // Suppression physique si le fichier est positionné sur un enregistrement
        if (source.isPositioned()) {
          // On mémorise le curseur courant
          Column colonnes = source.getCurrentColumn();
          // On se cale sur ce curseur et on supprime a cet emplacement
          source.setCurrentColumn(cursor);
          source.delete(0L,0L);
          // et on rebascule sur le curseur mémorisé
          source.setCurrentColumn(colonnes);
          recordCount--;
          setFlag(getScrollBar().getValue() - component.getElementHeight(),false);
          deleted = true;
        }
      }
    }

    // Si un enregistrement a été supprimé physiquement, on met à jour le maximum du défilement
    if (deleted) {
      setScrollMaximum(computeScrollMaximum());
    }
    return deleted;
  }

}
