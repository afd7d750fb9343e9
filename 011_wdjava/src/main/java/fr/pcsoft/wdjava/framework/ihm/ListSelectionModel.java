/*
 * Selection model for the file-backed list that copies each Swing selection change into the list's
 * own array of selected lines, written as absolute line numbers rather than visible row positions.
 * Each override first lets DefaultListSelectionModel update its own state, then does the copying
 * only while the list does not report its selection as suspended. Adding appends the new range and
 * re-sorts, setting rebuilds the whole array from the component, and removing hands the range to
 * the list.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Arrays;

import javax.swing.DefaultListSelectionModel;

/**
 * Modèle de la selection de la liste.<br>
 * <br>
 * Reporte les valeurs souhaitées lors des défilements de page, 
 * pour simuler un défilement en continu dans la liste.
 *
 */
class ListSelectionModel extends DefaultListSelectionModel {
   /**
    * Liste associée.
    */
   private final WDListeFichier list;

   /**
    * Constructeur.
    * @param _list Liste associée.
    */
   ListSelectionModel( final WDListeFichier _list) {
      list = _list;
   }
   
   /* (non-Javadoc)
    * @see javax.swing.DefaultListSelectionModel#addSelectionInterval(int, int)
    */
   public void addSelectionInterval( final int _index1, final int _index2) {
      // Calling super first keeps the Swing model up to date even while the copying is suspended.
      super.addSelectionInterval( _index1, _index2);
      if ( ! WDListeFichier.estSelectionSuspendue( list)) {
         // The new array holds the existing entries plus the inclusive interval: 3 existing lines
         // and interval 5..7 give 3 + 2 + 1 = 6 slots. It assumes _index1 is not above _index2.
         final int[] oldTab = new int[ WDListeFichier.getLignesSelectionnees( list).length + ( _index2 - _index1) + 1];
         System.arraycopy( WDListeFichier.getLignesSelectionnees( list), 0, oldTab, 0, WDListeFichier.getLignesSelectionnees( list).length);
         
         // The list's first index turns visible positions into absolute lines: with a first index
         // of 100, interval 2..3 appends 102 and 103.
         final int offset = WDListeFichier.getPremierIndice( list);
         for (int i = 0; i < _index2 - _index1 + 1; i++) {
            oldTab[ WDListeFichier.getLignesSelectionnees( list).length + i] = offset + _index1 + i;
         }
         WDListeFichier.setLignesSelectionnees( list, oldTab);
         // Sorting the array returned by the getter keeps the selected lines in ascending order.
         Arrays.sort( WDListeFichier.getLignesSelectionnees( list));
      }
   }
   
   /* (non-Javadoc)
    * @see javax.swing.DefaultListSelectionModel#setSelectionInterval(int, int)
    */
   public void setSelectionInterval( final int _index0, final int _index1) {
      super.setSelectionInterval( _index0, _index1);
      if ( ! WDListeFichier.estSelectionSuspendue( list)) {
         // The array is rebuilt from every index the component selects, not just from the
         // interval, so it replaces the whole previous selection.
         final int[] select = list.composantListe.getSelectedIndices();
         WDListeFichier.setLignesSelectionnees( list, new int[select.length]);
         for (int i = 0; i < WDListeFichier.getLignesSelectionnees( list).length; i++) {
            WDListeFichier.getLignesSelectionnees( list)[i] = list.defilement.getVerticalScrollBar().getValue() / list.hauteurLigne + select[i];
         }
      }
   }
   
   /* (non-Javadoc)
    * @see javax.swing.DefaultListSelectionModel#removeSelectionInterval(int, int)
    */
   public void removeSelectionInterval( final int _index0, final int _index1) {
      super.removeSelectionInterval( _index0, _index1);
      if ( ! WDListeFichier.estSelectionSuspendue( list)) {
         // The list receives the visible indices as they are, without any offset.
         WDListeFichier.retirerSelection( list, _index0, _index1);
      }
   }
}
