/*
 * Base selection model for a ListeControle. Subclasses supply record-level selection and lookup.
 * The base clears the selection, selects all displayed rows, and selects an interval from code
 * with the list's programmatic-selection flag raised. After detacher the list is null, so
 * selectionnerTout and selectionnerIntervalleProgrammation need a list attached before they are
 * called.
 */
package fr.pcsoft.wdjava.ui.liste.selection;

import fr.pcsoft.wdjava.ui.liste.ListeControle;

import javax.swing.DefaultListSelectionModel;

public abstract class ModeleSelectionBase extends DefaultListSelectionModel {

  protected ListeControle listeControle = null;

  public ModeleSelectionBase(ListeControle _listeControle) {
    listeControle = _listeControle;
  }
  
  public void detacher() {
    listeControle = null;
  }

  public abstract void selectionnerPosition(int pos);

  public void effacerSelection() {
    clearSelection();
  }

  public void selectionnerTout(int iToutPourFichier) {
    // Selects rows 0 to n-1 of the displayed records; iToutPourFichier is not used here.
    setSelectionInterval(0,listeControle.getNbEnregAffiche() - 1);
  }

  public abstract void selectionnerEnreg(int pos);

  public abstract void deselectionnerEnreg(int pos);

  public abstract void ajouterIntervalleSelection(int iDebut,int iFin);

  public abstract void selectionnerEnregs(int[] tPos);

  public abstract boolean isSelectionVide();

  public abstract boolean isEnregSelectionne(int i);

  public abstract int getNbEnregSelectionnes();

  public abstract int getIndexFichierPourVue(int i);

  public abstract int getIndexSelectionne();

  public abstract String rechercherParLettre(char lettre);

  public void selectionnerIntervalleProgrammation(int iDebut,int iFin) {
    boolean isSelectionParProgrammationOri = listeControle.isSelectionParProgrammation();
    listeControle.setSelectionParProgrammation(true);
    try {
      setSelectionInterval(iDebut,iFin);
    } finally {
      // Restores the caller's flag even if setSelectionInterval or a selection listener throws.
      listeControle.setSelectionParProgrammation(isSelectionParProgrammationOri);
    }
  }
}
