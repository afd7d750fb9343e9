package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.ScrollSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.FichierScroller;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.TableScrollBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll.TimedScrollBinding;
import fr.pcsoft.wdjava.framework.ihm.cell.CellData;
import fr.pcsoft.wdjava.framework.ihm.cell.EditedCellData;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollPane;

public class WDTableFichierEnMemoire 
  extends FichierTableWidget {
  
  /**
   * @see FichierTableWidget#creerScroller()
   */
  protected JScrollPane creerScroller() {
    // Later casts expect this scroller to be both a TimedScrollBinding and a TableScrollBinding.
    scroller=new TableScrollBinding(this);
    scroller.setViewport(((FichierScroller)scroller).createViewport());
    return scroller;
  }

  /**
   * @see FichierTableWidget#setValeur(int)
   */
  public void setValeur(int pIndice) {    
    // Si le chargement de la liste n'est pas terminer
    if(pIndice>getNbEnregAffiche()  && !isDessinTableEnCours()) {
      // Skipped while the table is being drawn, so a paint pass does not block waiting for the
      // load.
      TimedScrollBinding sb=(TimedScrollBinding)getScrollerFichier();        
      // On force l'arret du chargement le temps d'attribuer la valeur
      sb.stopTimerAndWait();
    }
    super.setValeur(pIndice);
  }
    
  public boolean isAccesDirect() {
    return false;
  }
  
  /**
   * @return Le type de remplissage.
   */
  public WDEntier getTypeRemplissage() {
    return new WDEntier(2);
  }
  
  /**
   * @see FichierTableWidget#_tableOccurrence(int)
   */
  public WDEntier _tableOccurrence(int pNumeroCol) {
    // Si on souhaite le nb d'occurence tout il faut attendre la fin de remplissage de la Table
    if(pNumeroCol==1) {
      // Column 1 asks for the full count, which is only final once loading has been stopped.
      TimedScrollBinding sb=(TimedScrollBinding)getScrollerFichier();        
      // On force l'arret du chargement
      sb.stopTimerAndWait();
    }
    return super._tableOccurrence(pNumeroCol);
  }  
    
  /**
   * @see FichierTableWidget#get(int)
   */
  public WDObjet get(int pNumeroEnreg) {    
    // Si le chargement de la liste n'est pas terminer
    if(pNumeroEnreg>getNbEnregAffiche() && !isDessinTableEnCours()) {
      // Same rule as setValeur: no wait during drawing or for rows already displayed.
      TimedScrollBinding sb=(TimedScrollBinding)getScrollerFichier();        
      // On force l'arret du chargement le temps d'initier la modification de l'item
      sb.stopTimerAndWait();
    }
    return super.get(pNumeroEnreg);
  }
  
  /**
   * @see FichierTableWidget#creerModeleSelection()
   */
  protected DefaultListSelectionModel creerModeleSelection() {
    return new ScrollSelectionModel(this);      
  }
 
  /**
   * @see FichierTableWidget#ajouterLigneVirtuelleVide()
   */
  public int ajouterLigneVirtuelleVide() {
    // Virtual empty rows are added only when enabled; -1 means no row was added.
    if(lignesVirtuellesActives) {
      return super.ajouterLigneVirtuelleVide();
    }
    return -1;
  }
  
  /**
   * @see FichierTableWidget#ajouterLigne(Object[])
   */
  public int ajouterLigne(final Object pColValues[]) {
    // The base returns a 1-based row number, turned 0-based here, so below 0 means nothing was
    // added; e.g. 5 becomes row 4.
    int iRet=super.ajouterLigne(pColValues)-1;
    if(iRet>=0) {
      // Apres ajout de la ligne on replace la vue et on selectionne l'enregistrement
      celluleVisible(iRet,table.getSelectedColumn(),true);
      selectionnerLigne(iRet,true);
      
      TableScrollBinding sb=(TableScrollBinding)getScrollerFichier();
      sb.setCurrentCell(cellModel.getCellData(iRet));
    }
    // Back to 1-based before returning; e.g. row 4 returns 5, and a base result of 0 returns 0.
    return ++iRet;
  }  
  
  /**
   * @see FichierTableWidget#insererLigne(Object[],int)
   */
  public int insererLigne(Object[] pCellValues, int pNumeroLigne) {
    // Same 1-based to 0-based round trip as ajouterLigne.
    int iRet=super.insererLigne(pCellValues,pNumeroLigne)-1;
    if(iRet>=0) {
      // Apres ajout de la ligne on replace la vue et on selectionne l'enregistrement
      celluleVisible(iRet,table.getSelectedColumn(),true);
      selectionnerLigne(iRet,true);
      
      TableScrollBinding sb=(TableScrollBinding)getScrollerFichier();
      sb.setCurrentCell(cellModel.getCellData(iRet));
    }
    return ++iRet;
  }
  
  /**
   * @see FichierTableWidget#_supprimerLigne(int)
   */
  public void _supprimerLigne(int indiceLigne) {
    // Read before the deletion; afterwards this index would point at another row or at none.
    CellData celluleSuppr=cellModel.getCellData(indiceLigne);
    super._supprimerLigne(indiceLigne);

    FichierScroller scroller=getScrollerFichier();    
    // On vérifie si la ligne supprimée est une ligne éditée d'indice valide
    if(celluleSuppr instanceof EditedCellData && (((EditedCellData)celluleSuppr).getRowIndex()>=0) && 
       scroller.isSuppressionPossible()) {
      // Only an edited row with a record index of 0 or more updates the binding and the record
      // count.
      scroller.getTableBinding().addRecords(((EditedCellData)celluleSuppr).getRowIndex(),0);
      // On sauvegarde le range
      ColumnDef range=scroller.getTableBinding().saveState();
      // On se replace sur la position actuelle
      scroller.getTableBinding().setPosition(scroller.getPosition());
      // The range is zeroed between the save and the restore; restoreState puts the saved range
      // back.
      scroller.getTableBinding().setRange(0L,0L);
      // On restaure le range
      scroller.getTableBinding().restoreState(range);
      // Puis on maj le nombre d'enreg
      scroller.setRecordCount(scroller.getRecordCount()-1);
    }
  }
  
  /**
   * @see FichierTableWidget#modifierLigne(Object[],int)
   */
  public int modifierLigne(Object[] pCellValues, int pNumeroLigne) 
    throws WDException {
    int iRet=super.modifierLigne(pCellValues,pNumeroLigne);    
    // The returned row is 1-based; 0 or less means no row changed, so nothing is refreshed.
    if(iRet>0) {
      // Apres modification de la ligne on met à jour le scroller
      getScrollerFichier().refreshCell(cellModel.getCellData(iRet-1));
    }
    return iRet;
  }
  
  public void supprimerEnreg(int pNumeroEnreg) {
    // An index at or past getRowCount(true) clears every row instead of deleting one.
    if(pNumeroEnreg>=cellModel.getRowCount(true)) {
      cellModel.clear();
    } else {
      // Calls the base deletion directly, skipping the scroller bookkeeping in this class's
      // _supprimerLigne.
      super._supprimerLigne(pNumeroEnreg);
    }
  }
    
  /**
   * @see FichierTableWidget#listeAffiche(int)
   */
  public void listeAffiche(int pIndiceEnreg) {
    super.listeAffiche(pIndiceEnreg);
    
    // Nothing to select for an empty table or an index of 0 or less.
    if(isVide() || pIndiceEnreg<=0) {
      return;
    }   
    // Si la ligne demandée est actuellement visible 
    if(pIndiceEnreg<=_getOccurrence()) {
      // Converts the 1-based record to a 0-based row; e.g. record 3 selects row 2 only.
      getModeleSelectionFichier().selectRangeProgrammatic(pIndiceEnreg-1,pIndiceEnreg-1);
    }
  }
  
  /**
   * @see FichierTableWidget#trierTable(int)
   */
  public void trierTable(int pNumeroColTri) {
    // Loading is halted before either sort overload runs.
    TimedScrollBinding sb=(TimedScrollBinding)getScrollerFichier();        
    // On force l'arret du chargement
    sb.stopTimerAndWait();
    super.trierTable(pNumeroColTri);
  }
  
  /**
   * @see FichierTableWidget#trierTable(int[])
   */
  public boolean trierTable(int[] pNumeroColTri) {
    TimedScrollBinding sb=(TimedScrollBinding)getScrollerFichier();        
    // On force l'arret du chargement
    sb.stopTimerAndWait();
    return super.trierTable(pNumeroColTri);
  }

}
