/*
 * Viewport for the file-backed table. It reports a view as tall as every record while the real
 * table component stays at the top, and it fills the space below the real rows with blank striped
 * rows. getViewSize sizes the scroll range from the record count, setViewPosition pins y to 0, and
 * getViewPosition reports the scroll bar value as y whenever the bar is not being dragged.
 * paintComponent keeps the table's count of drawn filler rows up to date.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JViewport;

/**
 * Composant personnalisé utilisé dans la table.<br>
 * <br>
 * Permet de repositionner le scrolling dans tous les cas.
 *
 */
class TableViewport extends JViewport {
   /**
    * Table associée.
    */
   private final WDTableFichier table;

   /**
    * Constructeur.
    * @param _table Table à associer.
    */
   TableViewport( final WDTableFichier _table) {
      table = _table;
   }

   /* (non-Javadoc)
    * @see javax.swing.JViewport#paintComponent(java.awt.Graphics)
    */
   protected void paintComponent( final Graphics _g) {
      super.paintComponent( _g);
      // Starting one pixel left of the table puts each vertical line on the last pixel of its
      // column.
      int offset = table.composantTable.getX() - 1;

      // Starting the parity from the real row count keeps the stripes continuous: with 5 real rows
      // the first filler row uses the odd colour.
      int countLines = table.composantTable.getRowCount();
      
      // The counter is reset on each paint and raised once per filler row.
      WDTableFichier.setNbLignesDessinees( table, 0);
      int currentY = table.composantTable.getHeight();
      // Remplissage de la zone sous les lignes de la table
      while( currentY < getHeight()) {
         if( countLines % 2 == 0) {
            // On change la couleur
            _g.setColor( table.getCouleurFondLignePaire());
         } else {
            _g.setColor( table.getCouleurFondLigneImpaire());
         }
         // The fill is one pixel shorter than a row, leaving room for the grid line.
         _g.fillRect( 0, currentY, table.composantTable.getWidth(), WDTableFichier.getHauteurLigne( table) - 1);
         WDTableFichier.incrementerNbLignesDessinees( table);
         if ( table.composantTable.getShowHorizontalLines()) {
            _g.setColor( table.composantTable.getGridColor());
            // The grid line goes one pixel above each filler row, on the bottom edge of the row
            // before it.
            _g.drawLine( 0, currentY - 1, table.composantTable.getWidth() - 1, currentY - 1);
         }
         currentY += WDTableFichier.getHauteurLigne( table);
         countLines++;
      }
      if( table.composantTable.getShowVerticalLines()) {
         // Each line is drawn at the running right edge of a column, from the bottom of the table
         // down to the bottom of the viewport.
         for (int i = 0; i < table.composantTable.getColumnCount(); i++) {
            _g.setColor( table.couleurLignesVerticales);
            offset += table.composantTable.getColumnModel().getColumn( i).getWidth();
            _g.drawLine( offset, table.composantTable.getHeight(), offset, getHeight());
         }
      }
   }

   /* (non-Javadoc)
    * @see javax.swing.JViewport#getViewSize()
    */
   public Dimension getViewSize() {
      final Dimension d = super.getViewSize();
      // For example, 1000 records with 20-pixel rows give a 20000-pixel view height for the scroll
      // bar.
      d.height = WDTableFichier.getNbLignes( table) * table.composantTable.getRowHeight();
      return d;
   }
   
   /* (non-Javadoc)
    * @see javax.swing.JViewport#setViewPosition(java.awt.Point)
    */
   public void setViewPosition( final Point _p) {
      // Pinning y to 0 keeps the component from really scrolling. Rows are moved by other code
      // instead.
      _p.y = 0;
      super.setViewPosition( _p);
   }

   /* (non-Javadoc)
    * @see javax.swing.JViewport#getViewPosition()
    */
   public Point getViewPosition() {
      final Point p = super.getViewPosition();
      // While the bar is being dragged, the viewport's own position is returned unchanged. The
      // null check covers calls made before the scroll pane exists.
      if (table.defilementTable != null && ! table.defilementTable.getVerticalScrollBar().getValueIsAdjusting()) {
         p.y = table.defilementTable.getVerticalScrollBar().getValue();
      }
      return p;
   }

}
