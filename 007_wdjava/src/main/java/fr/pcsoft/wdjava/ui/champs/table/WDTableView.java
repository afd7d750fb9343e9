package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.table.colonne.IWDColonneConteneur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.focus.FocusNavigator;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;

/*
                        TABLE VIEWER
 * JTable spécialisée pour la table - Gère notamment les infobulles
 * et les clics souris
                        +-----------------------------+
 */
class WDTableView
  extends JTable
{
  private static final String[] tooltipTexts = { decodeString(toChars("")), decodeString(toChars("")) };

  final WDTable table;

  WDTableView(final WDTable _table)
  {
    super();
    table = _table;
  }

  /**
   * Lors de l'édition d'une cellule, on désactive la gestion du focus par le {@link FocusNavigator}
   */
  @Override
  public boolean editCellAt(final int row, final int column, final EventObject event)
  {
    FocusNavigator.getInstance().setEnabled(false);
    try
    {
      return super.editCellAt(row, column, event);
    }
    finally
    {
      FocusNavigator.getInstance().setEnabled(true);
    }
  }

  @Override
  public String getToolTipText(final MouseEvent _evt)
  {
    if (null != table.currentColumn)
    {
      final int row = table.view.rowAtPoint(_evt.getPoint());
      if (row >= 0)
      {
        // S'il y a une bulle associée à la ligne de la table
        final Object wdObject =
            table.getProprieteCellule(EWDPropriete.PROP_BULLE, table.currentColumn, row, false);
        if (null != wdObject && !wdObject.toString().equals(""))//$NON-NLS-1$
        {
          String toolTip = wdObject.toString();

          if (toolTip.indexOf(10) != -1)
          {
            // Gestion des retours à la ligne multiple
            toolTip = StringUtil.replace(toolTip, "\n", tooltipTexts[1]);
            toolTip = tooltipTexts[0] + toolTip;
          }
          return toolTip;
        }
      }

      if (!table.currentColumn.getToolTipText().equals("")) //$NON-NLS-1$
      {
        // S'il y a une bulle associée à la colonne de la table
        return table.currentColumn.getToolTipText();
      }
    }

    final String superText = super.getToolTipText(_evt);
    return superText != null && !superText.equals("") ? superText : null; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected void processMouseEvent(final MouseEvent _evt)
  {
    // Si le clic intervient directement sur une sélection, on mémorise cette info car lors du
    // relâchement
    // du clic on pourra traiter "l'édition" de retour (optionnelle) de la ligne sélectionnée.
    if (_evt.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(_evt))
    {
      final int row = table.view.rowAtPoint(_evt.getPoint());
      table.clickedSelectedRow = (row < 0 ? false : table.isLigneSelectionnee(row, false));
    }

    if (table.view.rowAtPoint(_evt.getPoint()) < 0
        || 5 == table.mode)
    {
      // Dans le cas d'un clic à un emplacement où il n'y a pas de lignes de la table
      table.gestionClicSouris(_evt);
    }
    else
    {
      super.processMouseEvent(_evt);
    }
  }

  @Override
  protected void processMouseMotionEvent(final MouseEvent _evt)
  {
    // Traitement spécifique pour le déplacement de la souris afin de gérer les curseurs
    // de souris associés aux colonnes.

    final int index = table.view.convertColumnIndexToModel(table.view.columnAtPoint(_evt
        .getPoint()));
    if (index != table.lastColumnIndex)
    {
      table.currentColumn = table.getColumnByIndex(index, true);
      if (null != table.currentColumn && null != table.currentColumn.getMouseCursor())
      {
        table.view.setCursor(table.currentColumn.getMouseCursor());
      }
      else
      {
        table.view.setCursor(table.defaultCursor);
      }
      table.lastColumnIndex = index;
    }

    if (_evt.getID() == MouseEvent.MOUSE_DRAGGED)
    {
      if (table.view.rowAtPoint(_evt.getPoint()) >= 0
          && 5 != table.mode)
      {
        super.processMouseMotionEvent(_evt);
      }
    }
    else
    {
      super.processMouseMotionEvent(_evt);
    }
  }

  @Override
  protected void paintComponent(final java.awt.Graphics _g)
  {
    if (table.afficherBandeauSelection())
    {
      if (null != table.selectionBandPaint)
      {
        table.drawSelectionBand(_g);
      }

      if (null != table.selectionBandOverlay)
      {
        table.drawSelectionFrame(_g);
      }
    }

    // Indique que la table est en cours de dessin
    table.painting = true;
    if (table.containerColumnCount > 0)
    {
      IWDColonneConteneur tc;
      final IWDColonneConteneur[] containerColArray = new IWDColonneConteneur[table.containerColumnCount];
      int containerColCount = 0;

      for (final WDColonne wdc : (Collection<WDColonne>) table.columns.values())
      {
        if (wdc.isColonneConteneur())
        {
          // Récupére la liste des colonnes contenant un composant JAVA

          tc = (IWDColonneConteneur) wdc;
          containerColArray[containerColCount] = tc;

          // Si on est en train d'éditer une colonne contenant un contrôle, on sauve
          // sa valeur dans le tableau d'enregistrement pour ne pas la perdre !
          if (table.view.isEditing() && table.isColonneEditee(wdc.getDisplayIndex(), false))
          {
            table.model.setCellValue(tc.sauverValeurCellule(wdc.getCellEditor().getCellEditorValue()), table.view
                .getEditingRow(), wdc.getCreationIndex(), false);
          }
          // Indique aux colonnes spéciales qu'une nouvelle session de dessin est lancée
          tc.notifDebutDessinTable();
          containerColCount++;
        }
      }

      super.paintComponent(_g);

      for (int i = 0; i < table.containerColumnCount; i++)
      {
        final IWDColonneConteneur tcc = containerColArray[i];
        if (null != tcc)
        {
          tcc.notifFinDessinTable();
        }
      }
    }
    else
    {
      super.paintComponent(_g);
    }
    table.painting = false;

    // Dessine la grille verticale
    if (table.view.getShowVerticalLines())
    {
      _g.setColor(table.gridColor);

      int x = -1;
      final int y = table.view.getHeight();
      final int nb = table.view.getColumnCount();
      for (int i = 0; i < nb; i++)
      {
        x += table.view.getColumnModel().getColumn(i).getWidth();
        _g.drawLine(x, 0, x, y);
      }
    }
  }

  @Override
  public void columnMoved(final TableColumnModelEvent _evt)
  {
    super.columnMoved(_evt);

    // Permet le redessin de la table lors du déplacement d'une colonne si l'option est activée
    if (table.repaintOnColumnMove)
    {
      final JTableHeader header = table.view.getTableHeader();
      if (null != header.getDraggedColumn() && header.getDraggedDistance() == 0)
      {
        table.scrollPane.getViewport().repaint();
      }
    }
  }

  /**
   * Permet de crypter des chaines de caractères de manière simplifiée.
   *
   * @return Les caractères cryptés.
   */
  private static char[] toChars(final String _s)
  {
    final char[] c = _s.toCharArray();
    if (c.length < 2)
    {
      c[0] ^= 0x15;
    }

    return c;
  }

  /**
   * Méthode permettant de décrypter une chaine de caractères cryptés par la méthode
   * {@link #toChars(String)}.
   *
   * @return La valeur décryptée.
   */
  private static String decodeString(final char[] _d)
  {
    final char[] d = _d;
    final int l = _d.length;
    for (int i = 0; i < l; i++)
    {
      d[i] ^= (char) (i % 5 == 3 ? 42 : i % 5 == 0 ? 82 : i % 5 == 1 ? 122 : i % 5 == 2 ? 57 : 21);
    }
    return new String(d).intern();
  }
}
