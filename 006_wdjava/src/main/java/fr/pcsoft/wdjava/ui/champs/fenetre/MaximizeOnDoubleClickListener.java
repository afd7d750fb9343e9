package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class MaximizeOnDoubleClickListener
  extends MouseAdapter
{
  final WDFenetre owner;
  
  MaximizeOnDoubleClickListener(WDFenetre feFenetre)
  {
    owner = feFenetre;
  }
  
  @Override 
  public void mouseClicked(MouseEvent event)
  {
    // Double clic gauche dans la marge supérieure de la fenêtre
    if(SwingUtilities.isLeftMouseButton(event))
    {

      if(event.getClickCount() == 2 && (event.getY()<=owner.frameInsets.top))
      {
        if(owner.resizable && !owner.sizeLocked)
        { // On lance l'action inverse de l'état de la fenetre
          if(owner.isMaximisee())
          {
            owner.restaure();
          }
          else
          {
            owner.maximise();
          }
        }//if(
      }//if(
    }//if(
  }
  
  @Override
  public void mouseExited(MouseEvent e)
  {
    if(owner.resizable && !(owner.sizeLocked))
    {
      if(owner.getPanel().getCursor().getType()!=Cursor.DEFAULT_CURSOR)
      { // Repositionne le curseur de souris
        owner.getPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }//if(
    }//if(
  }
}//Class
