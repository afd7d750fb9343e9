/*
 * List UI for a repeated zone that adds two behaviours to Swing's basic list painting. Before the
 * normal paint, it draws the empty rows when the zone's selectionListener flag is set. For each
 * cell, it skips the row being edited. While isPCodeAffichageLigne and isDessinZREnCours are both
 * true, it calls appelPCode(21) once per item, the first time that item's cell is painted.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.graphics.LayoutRefresher;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.basic.BasicListUI;

class ZoneRepeteeListUI extends BasicListUI
{
   private final RepeatedList list;
   private final WDZoneRepetee zone;

   ZoneRepeteeListUI(final RepeatedList list, 
         final WDZoneRepetee zr)
   {
      super();
      this.list = list;
      this.zone = zr;
   }
   
   @Override
   public void paint(Graphics g, JComponent c) {
      // On va tracer les lignes vides
      if (RepeatedList.getZone(list).selectionListener) {
         // Empty rows are placed from the viewport's vertical scroll position, the column count,
         // the visible height, the column width and the line height. They are drawn first, so
         // super.paint draws the real cells over them.
         WDZoneRepetee.getRenderer(RepeatedList.getZone(list)).dessinerLigneVide(g, (int) RepeatedList.getZone(list).scroller.getViewport().getViewPosition().getY(), RepeatedList.getZone(list).getNbColonne(), (int) RepeatedList.getZone(list).scroller.getVisibleRect().getHeight(), RepeatedList.getZone(list).getLargeurColonne(), RepeatedList.getZone(list)._getHauteurLigne());
      }
      super.paint(g, c);
   }

   @Override
   protected void paintCell(
         Graphics g
         , int row
         ,Rectangle rowBounds
         ,ListCellRenderer cellRenderer
         ,ListModel dataModel
         ,ListSelectionModel selModel
         ,int leadIndex
         ) 
  {
    // La ligne en cours d'édition n'est pas dessinée ; sinon, au premier
    // affichage d'une ligne, on déclenche le PCode de dessin de la ligne.
    if ((list.isEditing()) && 
          (row == RepeatedList.getEditingIndexOf(list))) {
      return;
    } else if (RepeatedList.getZone(list).isPCodeAffichageLigne()
          && RepeatedList.getZone(list).isDessinZREnCours() && row < 
    RepeatedList.getZone(list).model.getNbElement()) {
      // The row < getNbElement() test above keeps this lookup inside the model, and rows beyond
      // the item count never trigger the PCode.
      WDAbstractZoneRepetee$WDItemZR zri = (WDAbstractZoneRepetee$WDItemZR) RepeatedList.getZone(list).model.getElement(row);
      // The flag is set before the PCode runs, so each item triggers it only once, even if the
      // cell is repainted while the PCode is running.
      if (!zri.isCelluleAffichee()) {
        zri.setCelluleAffichee(true);
        // Marks this row as the cell being painted before the PCode is called.
        RepeatedList.getZone(list).setCellulePaintEnCours(row);
        try {
          // Layout temporisation is switched off while the PCode runs, and the finally block
          // switches it back on even if the PCode throws.
          LayoutRefresher.ms_bTemporisationActive = false;
          RepeatedList.getZone(list).appelPCode(21);
        } finally {
          LayoutRefresher.ms_bTemporisationActive = true;
        }
      }
    }
    // Every row except the one being edited, including a row whose PCode just ran, is then drawn
    // by the basic list UI.
    super.paintCell(g, row, rowBounds, cellRenderer, dataModel, selModel, leadIndex);
  }
}
