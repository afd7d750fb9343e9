/*
 * Forwards each mouse press, release and click it receives to the table of the owning
 * ComboCellEditor, through gestionClicSouris.
 */
package fr.pcsoft.wdjava.ui.champs.table.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClicSourisListener extends MouseAdapter
{

  @Override
  public void mousePressed(MouseEvent e)
  {
    editor.table.gestionClicSouris(e);
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
    editor.table.gestionClicSouris(e);
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    editor.table.gestionClicSouris(e);
  }
  final ComboCellEditor editor;

  ClicSourisListener(ComboCellEditor e)
  {
    super();
    editor= e;
  }
}
