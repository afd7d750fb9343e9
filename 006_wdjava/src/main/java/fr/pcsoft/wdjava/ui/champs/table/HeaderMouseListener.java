/*
 * Mouse handling for the table header: a left press ends any cell edit, lights the pressed
 * column's header and gives focus to the table, and the matching release turns the light off. A
 * right press opens the column context menu, and a left click may sort by the clicked column.
 * Leaving the header clears the hover state. All of it works through the owning WDTable's shared
 * fields: jTable, contextMenu, sortReversed, lastSortColumn, sortModelColumn and hoveredColumn.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

class HeaderMouseListener extends MouseAdapter
{
  /**
   * Propriétaire.
   */
  final WDTable table;

  /**
   * Constructeur.
   */
  HeaderMouseListener(WDTable table)
  {
    super();
    this.table = table;
  }

  @Override
  public void mousePressed(MouseEvent e)
  {
    if (e.getButton() == MouseEvent.BUTTON1)
    {
      // Any pending cell edit is ended first, so a press on the header never leaves an editor open
      // while a sort or a focus change follows.
      table.stopperEdition();
      // On récupère l'index du click
      int index = table.jTable.getTableHeader().columnAtPoint(e.getPoint());
      // columnAtPoint returns -1 when the point is not over any column, and then no header
      // highlight is applied.
      if (index!=-1)
      {
        // On s'occupe de l'effet graphique du click
        TableColumn tc;
        tc = table.jTable.getColumnModel().getColumn(index);
        // The cast assumes every header renderer is a TableHeaderRenderer. The background lit here
        // is switched off again in mouseReleased.
        if (tc!=null)
        {
          ((TableHeaderRenderer)tc.getHeaderRenderer()).enableBackground();
        }
      }
      table.jTable.requestFocus();
    } else if (SwingUtilities.isRightMouseButton(e) && table.columnMenuEnabled && table.jTable.getColumnCount() > 1)
    {
      // This branch is reached only when the column menu is enabled and the table has more than
      // one column.
      if (table.contextMenu != null)
      {
        table.contextMenu.showAt(e);
      }
    }
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
    if (SwingUtilities.isLeftMouseButton(e))
    {
      // On récupère l'index du click
      int index = table.jTable.getTableHeader().columnAtPoint(e.getPoint());
      if (index!=-1)
      {
        // On s'occupe de l'effet graphique du click
        TableColumn tc;
        tc = table.jTable.getColumnModel().getColumn(index);
        if (tc!=null)
        {
          ((TableHeaderRenderer)tc.getHeaderRenderer()).disableBackground();
        }
      }
    }
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    if(e.getButton() == MouseEvent.BUTTON1 && !table.sortDisabled)
    {
      // On récupère l'index du click
      int viewIndex = table.jTable.getTableHeader().columnAtPoint(e.getPoint());
      if (viewIndex!=-1)
      {
        // Columns can be reordered on screen, so the view index is turned into a model index
        // before it is stored or sorted on.
        int modelIndex = table.jTable.getTableHeader().getTable().convertColumnIndexToModel(viewIndex);
        TableColumn tc;
        tc = table.jTable.getColumnModel().getColumn(viewIndex);
        table.sortModelColumn = modelIndex;
        // The header renderer decides whether the click counts as a sort request.
        if (((TableHeaderRenderer)tc.getHeaderRenderer()).handleMouseClick(e,viewIndex))
        {
          // The direction toggles per column. A first click on a column sets sortReversed true, a
          // second click on the same column sets it false, and a third click sets it true again.
          // On an empty table the reverse-to-false step returns without sorting.
          if (table.sortReversed && table.lastSortColumn==modelIndex)
          {
            if (table.isVide())
              return;
            table.sortReversed = false;
          }
          else
          {
            table.sortReversed = true;
          }
          table.sort(modelIndex);
          // The last sorted column is recorded only after the sort, so the next click can compare
          // against it.
          table.lastSortColumn = table.jTable.convertColumnIndexToModel(viewIndex);
        }
      }
    }
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
    // When the pointer leaves the header, the hover effect of the last hovered column is reset.
    // This is skipped when sorting is disabled.
    if (!table.sortDisabled && table.hoveredColumn!=null)
    {
      ((TableHeaderRenderer)table.hoveredColumn.getHeaderRenderer()).resetHover();
    }
  }
}
