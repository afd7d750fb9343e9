/*
 * Lets the user resize or move a WDFenetre by dragging inside its content panel. When resizing is
 * allowed, mouseMoved records the pointer position, sorts it into an edge or corner zone stored as
 * a Cursor type, and shows that cursor. mouseDragged reads the stored zone, computes the new
 * window bounds, clamps them with constrainBounds and applies them. When no zone is hit and the
 * window can be moved, the drag moves the window instead. dragPending drops drag events once new
 * bounds have been applied, and a FinRedimensionnement task is then queued on the event thread.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class FenetreResizeMotionListener extends MouseMotionAdapter {
  /**
   * Last pointer position from mouseMoved, in panel coordinates; it is the anchor that a move-drag
   * measures its offset from.
   */
  int mouseX;
  int mouseY;
  /**
   * A Cursor type constant for the zone under the pointer; 0 (DEFAULT_CURSOR) means no zone, which
   * falls to the move case of mouseDragged.
   */
  int edge;
  boolean dragPending;
  private final WDFenetre fenetre;
  
  FenetreResizeMotionListener(WDFenetre fenetre) {
    this.fenetre = fenetre;
    mouseX = 0;
    mouseY = 0;
    edge = 0;
    dragPending = false;
  }


  public void mouseMoved(MouseEvent e) {
    // sauvegarde la position actuelle du pointeur
    mouseX = e.getX();
    mouseY = e.getY();
      if (WDFenetre.isRedimensionnable(fenetre) && !WDFenetre.isRedimensionnementBloque(fenetre) && !fenetre.isMaximisee()) {
        int width = fenetre.m_conteneur.panneau.getWidth();
        int height = fenetre.m_conteneur.panneau.getHeight();
        edge = 0;

        // détermine si on est situé sur un coin, un bord ou le centre
        if (mouseX >= width - 8 && mouseY >= height-8)
          edge = Cursor.SE_RESIZE_CURSOR;
        else if (mouseX <= 3) { // left or corner
          if (mouseY <= 3)
            edge = Cursor.NW_RESIZE_CURSOR;
          else if (mouseY >= height - 3)
            edge = Cursor.SW_RESIZE_CURSOR;
          else
            edge = Cursor.W_RESIZE_CURSOR;
        } else if (mouseY <= 3) { // top
          if (mouseX >= width - 3)
            edge = Cursor.NE_RESIZE_CURSOR;
          else
            edge = Cursor.N_RESIZE_CURSOR;
        } else if (mouseX >= width - 3) // right
          edge = Cursor.E_RESIZE_CURSOR;
        else if (mouseY >= height - 3) // bottom
          edge = Cursor.S_RESIZE_CURSOR;
        // The cursor is changed only when its type differs, so plain moves inside one zone do not
        // reset it.
        if(edge != fenetre.m_conteneur.panneau.getCursor().getType()){
          fenetre.m_conteneur.panneau.setCursor(Cursor.getPredefinedCursor(edge));
        }
      }
  }

  public void mouseDragged(MouseEvent e) {
    if (dragPending) {
    	return;
    }
    // récupère la fenêtre contenant le panneau
    Window frame = fenetre.getFenetre();
    if (frame == null) {
    	return;
    }
    // Screen-space bounds of the window; each case edits a copy and applies it at the end.
    Rectangle bounds = frame.getBounds();
    Point point = new Point(0,0);
  
    
    switch (edge) {
     case Cursor.S_RESIZE_CURSOR: // agrandissement vertical (inférieur)
    	 //taille du composant
    	 bounds.height = e.getY() + 1;
    	 constrainBounds(bounds, point);
         break;
    case Cursor.SE_RESIZE_CURSOR:
        //taille du composant
        bounds.width = e.getX() + 1;
        bounds.height = e.getY() + 1;
        constrainBounds(bounds, point);
        break;
    case Cursor.E_RESIZE_CURSOR:
        //taille du composant
        bounds.width = e.getX() + 1;
        constrainBounds(bounds, point);
        break;
    case Cursor.W_RESIZE_CURSOR:
        // For a left edge, the pointer's screen position becomes the new x, and the width shrinks
        // by how far the pointer sits right of the left edge. For example, a 400-wide window
        // dragged to x = 10 becomes 390 wide.
        point.setLocation(e.getX(), e.getY());
        SwingUtilities.convertPointToScreen(point,fenetre.m_conteneur.panneau);
        bounds.width -= e.getX();
        constrainBounds(bounds, point);
        //position du composant
        bounds.x = point.x;
        break;
    case Cursor.NE_RESIZE_CURSOR:
        //taille du composant
        bounds.width = e.getX() + 1;
        // Falls through on purpose into the top-edge case, so a NE drag sets the width here and
        // the height and y there.
        constrainBounds(bounds, point);
        // continue avec le redimensionnement par le haut
    case Cursor.N_RESIZE_CURSOR:
        point.setLocation(e.getX(), e.getY());
        SwingUtilities.convertPointToScreen(point,fenetre.m_conteneur.panneau);
        bounds.height -= e.getY();
        constrainBounds(bounds, point);
        //position du composant
        bounds.y = point.y;
        break;
    case Cursor.NW_RESIZE_CURSOR:
        point.setLocation(e.getX(), e.getY());
        SwingUtilities.convertPointToScreen(point,fenetre.m_conteneur.panneau);
        bounds.width -= e.getX();
        bounds.height -= e.getY();
        constrainBounds(bounds, point);
        //position du composant
        bounds.x = point.x;
        bounds.y = point.y;
        break;
    case Cursor.SW_RESIZE_CURSOR:
        point.setLocation(e.getX(), e.getY());
        SwingUtilities.convertPointToScreen(point,fenetre.m_conteneur.panneau);
        bounds.width -= e.getX();
        bounds.height = e.getY() + 1;
        constrainBounds(bounds, point);
        //position du composant
        bounds.x = point.x;
        break;
    default:
        // The window moves by the pointer's offset from the anchor saved in mouseMoved; if it
        // can't move, the drag is ignored without applying bounds.
        if (WDFenetre.isDeplacable(fenetre) && !fenetre.isMaximisee()) {
          // déplace la fenêtre principale
          bounds.x = frame.getX() + (e.getX() - mouseX);
          bounds.y = frame.getY() + (e.getY() - mouseY);
          break;
        } else {
         return;
        }
  	}
    // Set before setBounds so that drag events produced while the window changes are dropped at
    // the top of this method.
    dragPending = true;
    frame.setBounds(bounds);
    SwingUtilities.invokeLater(new FinRedimensionnement(this)); }


  /**
   * Clamps the height and width between the window's min and max, and shifts point by the same
   * amount in the other direction. This keeps the opposite edge fixed when the left or top edge
   * moves: if the width becomes 390 and the minimum is 395, the width becomes 395 and point.x
   * moves 5 to the left.
   */
  private void constrainBounds(Rectangle bounds, Point point){
    if (bounds.height < fenetre._getHauteurMin()) {
     point.y -= fenetre._getHauteurMin() - bounds.height;
     bounds.height = fenetre._getHauteurMin();
    } else if (bounds.height > fenetre._getHauteurMax()) {
     point.y += bounds.height - fenetre._getHauteurMax();
     bounds.height = fenetre._getHauteurMax();
    }
    if (bounds.width < fenetre._getLargeurMin()) {
     point.x -= fenetre._getLargeurMin() - bounds.width;
     bounds.width = fenetre._getLargeurMin();
    } else if (bounds.width > fenetre._getLargeurMax()) {
     point.x += bounds.width - fenetre._getLargeurMax();
     bounds.width = fenetre._getLargeurMax();
    }
  }

}
