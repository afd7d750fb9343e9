package fr.pcsoft.wdjava.ui.listselection;

import fr.pcsoft.wdjava.ui.composants.liste.ListViewControl;

import javax.swing.DefaultListSelectionModel;

/**
 * Modèle de base pour la sélection dans une liste.
 */
public abstract class SelectionModelBase extends DefaultListSelectionModel {

  protected ListViewControl owner = null;

  /**
   * Constructeur
   * @param owner composant
   */
  public SelectionModelBase(ListViewControl owner) {
    this.owner = owner;
  }

  public void detach() {
    owner = null;
  }

  public abstract void selectRow(int indice);
  
  public void resetSelection() {
    this.clearSelection();
  }
  
  public void selectAll(int eSelMode) {
    setSelectionInterval(0, owner.getNbEnregAffiche() - 1);
  }
    
  public abstract void isRowSelectable(int indice);
  public abstract void deselectRow(int indice);
  public abstract void deselectRange(int indiceDebut, int indiceFin);
  public abstract void selectRows(int[] _listeIndices);
  public abstract boolean hasSelection();
  public abstract boolean isRowSelected(int indice);
  public abstract int getAnchorRow();
  public abstract int getRowAt(int indice);
  public abstract int getRowCount();
  public abstract String getRowKey(char _cCarac);

  
  /**
   * Sélection d'un intervalle d'enregistrement par programmation.<br>
   * La sélection est faite par programmation via la variable temporaire 
   * {@link ListViewControl#isSelectionParProgrammation()}.
   * @param indiceDebut Indice du premier enregistrement.
   * @param indiceFin Indice du dernier enregistrement.
   */
  public void selectRangeProgrammatically(int indiceDebut, int indiceFin) {
    boolean bSelectionParProg = owner.isSelectionParProgrammation();
    owner.setSelectionParProgrammation(true);
    try {
      setSelectionInterval(indiceDebut,indiceFin);
    } finally {
      owner.setSelectionParProgrammation(bSelectionParProg);
    }
  }
}
