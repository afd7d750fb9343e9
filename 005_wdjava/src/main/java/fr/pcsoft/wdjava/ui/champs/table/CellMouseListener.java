package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Extended mouse listener for table to take into account the mouse press for
 * the cell renderers (.e.g push button)
 */
class CellMouseListener extends MouseAdapter
{
   final WDTable table;

   /**
    * @param p_table
    */
   CellMouseListener(WDTable p_table)
   {
      table = p_table;
   }

   /**
    * Invoked when a mouse button is pressed on a component. If it's a shift or
    * ctrl click, we ignore the event and let the table handle it. Otherwise we
    * handle the click on special columns and start the edition of the cell
    * when it is editable
    * 
    * @param e
    *           The mouse event
    */
   @Override
   public void mousePressed(MouseEvent e)
   {
      // Ctrl and shift presses and non-left buttons skip the cell handling below, but the event is
      // still consumed at the end.
      if ((e.getButton() == MouseEvent.BUTTON1) && ((!e.isControlDown())
            && (!e.isShiftDown())))
      {
         // Get the position of the click
         Point p = e.getPoint();
         // What row did they click on
         int iRowIndex = table.jTable.rowAtPoint(p);

         // Invalid?
         if (iRowIndex < 0 || table.editState == 4)
         {
            e.consume();
            return;
         }

         // What column did they click on?
         int iColumnIndex = table.jTable.getSelectedColumn();
         WDColonne dta = table.getColonneA(iColumnIndex, false);

         // Get the component at the point clicked
         Component cmp = table.getComposantAt(dta, e.getPoint());

         // Editable mode?
         if (table.isCelluleEditable(iRowIndex, dta))
         {
            if (!table.clicColonneSpeciale(cmp, dta, iRowIndex, iColumnIndex, e))
            {
               // Redraw the line and set the handled flag
               table.repeindreLigne(iRowIndex);
               // This flag is reset before the double-click events so a handler that sets it can
               // suppress the default editing below.
               table.editionHandled = false;

               // On a double click, event 18 goes to eventHandler first and event 31 to the table,
               // both before editing starts.
               if (e.getClickCount() == 2)
               {
                  if (table.eventHandler != null)
                  {
                     table.eventHandler.appelPCode(18);
                  }

                  // This event is called to allow the handler to act before
                  // the edition starts
                  table.appelPCode(31);
               }

               if (!table.editionHandled)
               {
                  table.editerCellule(iRowIndex, iColumnIndex, false);
               }
            }
         }
         else
         {
            // Cancel editing
            table.stopperEdition();
            // For a cell that is not editable, editing is stopped first, and the click on a
            // special column is still handled.
            table.clicColonneSpeciale(cmp, dta, iRowIndex, iColumnIndex, e);

            // Redraw the line
            table.repeindreLigne(iRowIndex);
         }
      }

      // Consume the event
      e.consume();
   }

   /**
    * Called when the mouse leaves the table component; resets the mouse over
    * state.
    * 
    * @param e
    */
   @Override
   public void mouseExited(MouseEvent e)
   {
      // Reset the mouse over state
      table.onMouseExit();
   }
}
