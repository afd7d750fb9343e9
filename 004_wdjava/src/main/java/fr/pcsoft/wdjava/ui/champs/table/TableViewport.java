package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Viewport de la table
 * 
 */
public class TableViewport extends JViewport
{
  final WDTable table;

  public TableViewport(WDTable wdTable)
  {
    table = wdTable;
  }

  /**
   * Redéfinition de la méthode paintComponent afin de regénérer les motifs de
   * couleur de lignes lors du dessin du viewport.<br>
   *
   * @param g
   *          - un objet de type {@link Graphics} contenant le composant à
   *          dessiner.
   *
   */
  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (!this.table.fillEmptyArea)
    {
      return;
    }

    // Nombre de lignes de la jTable (sert à l'alternance des couleurs).
    int yStart = this.table.jTable.getRowCount();
    // Hauteur de la jTable : début de la zone vide du viewport.
    int viewPortYStart = this.table.jTable.getHeight();
    // Position de fin du viewport.
    int viewPortYEnd = getHeight();

    // Calcul les coordonnées de drag et drop;
    JTableHeader th = this.table.jTable.getTableHeader();
    TableColumn tc = th.getDraggedColumn();
    Rectangle rc = null;
    if (tc != null)
    {
      rc = th.getHeaderRect(this.table.jTable.convertColumnIndexToView(tc.getModelIndex()));
    }

    // On boucle sur toutes les lignes restantes du viewport de la jTable.
    for (int nbLignes = viewPortYStart; nbLignes < viewPortYEnd; nbLignes = nbLignes + this.table.jTable.getRowHeight())
    {
      // On met la couleur de fond en fonction de la ligne.
      if (yStart % 2 == 0)
      {
        g.setColor(this.table.getCouleurFondLignePaire());
      }
      else
      {
        g.setColor(this.table.getCouleurFondLigneImpaire());
      }
      if (tc != null)
      {
        // On remplit la portion de la ligne à gauche du drag&drop de la colonne.
        g.fillRect(0, nbLignes, rc.x, this.table.jTable.getRowHeight() - 1);
        // On remplit la portion de la ligne à droite du drag&drop de la colonne.
        g.fillRect(rc.x + rc.width, nbLignes, this.table.jTable.getWidth() - (rc.x + rc.width), this.table.jTable.getRowHeight() - 1);
        // On remplit le drag&drop de la colonne.
        g.fillRect(rc.x + th.getDraggedDistance(), nbLignes, rc.width, this.table.jTable.getRowHeight() - 1);
        
        if (this.table.jTable.getShowHorizontalLines())
        {
          g.setColor(this.table.jTable.getGridColor());
          g.drawLine(0,nbLignes-1,rc.x-1,nbLignes-1);
          g.drawLine(rc.x + rc.width,nbLignes-1,this.table.jTable.getWidth()-1,nbLignes-1);
          g.drawLine(rc.x+th.getDraggedDistance(),nbLignes-1,rc.x+th.getDraggedDistance()+rc.width-1,nbLignes-1);
        }
      }
      else
      {
        g.fillRect(0, nbLignes, this.table.jTable.getWidth(), this.table.jTable.getRowHeight() - 1);
        if (this.table.jTable.getShowHorizontalLines())
        {
          g.setColor(this.table.jTable.getGridColor());
          g.drawLine(0,nbLignes-1,this.table.jTable.getWidth()-1,nbLignes-1);
        }
      }

      yStart++;
    }

    // if the table has 0 row and no viewport scrolling remains then dont forget
    // to redraw the vertical lines!
    if(this.table.jTable.getShowVerticalLines() && (viewPortYStart < viewPortYEnd ))
    {
      g.setColor(this.table.verticalLineColor);
      // re-draw internal cols separations
      int sx=this.table.jTable.getX() - 1;
      int mx=this.table.jTable.getColumnCount();
      for(int i=0;i<mx;i++)
      {
        sx+=this.table.jTable.getColumnModel().getColumn(i).getWidth();
        if(sx>=0 && sx<this.getWidth())
          g.drawLine(sx,0,sx,viewPortYEnd);
      }
      // re-draw drag&drop columns separations if any!
      if ( tc != null)
      {
         int var_col=rc.x + th.getDraggedDistance();
        g.drawLine(var_col,0,var_col,viewPortYEnd);
         var_col+=rc.width;
        g.drawLine(var_col,0,var_col,viewPortYEnd);
      }
    }
  }


  /**
   * Send all mouse event for viewport of the scrollpane to the table itself!
   * Methode surchargé de propagation de l'évênement à la table<br>
   * Cette méthode envoie une référence à l'événement souris à la table et permet
   * qu'il soit traiter au niveau de celle-ci.<br>
   *
   * @param mouseevent
   *          - un objet de type {@link MouseEvent} contenant l'événement souris
   *          reçu au niveau du viewport.
   *
   */
  @Override
  protected void processMouseEvent(MouseEvent mouseevent)
  {
    super.processMouseEvent(mouseevent);
    // MOUSE_ENTERED
    if (mouseevent.getID() == 504)
    {
      this.table.onViewportMouseEntered();
    }
    
    MouseEvent tableEvent = SwingUtilities.convertMouseEvent(this, mouseevent,this.table.jTable);
    this.table.jTable.dispatchEvent(tableEvent);
  }

  
  /**
   * Methode surchargé de propagation de l'évênement à la table<br>
   *
   *
   * Cette méthode envoie une references à l'événement souris de déplacement à
   * la table <br>
   *
   * @param mouseevent
   *          - un objet de type {@link MouseEvent} contenant l'événement souris
   *          reçu au niveau du viewport.
   *
   */
  @Override
  protected void processMouseMotionEvent(MouseEvent mouseevent)
  {
    super.processMouseMotionEvent(mouseevent);
    MouseEvent tableEvent = SwingUtilities.convertMouseEvent(this, mouseevent,this.table.jTable);
    this.table.jTable.dispatchEvent(tableEvent);
  }
}
