/*
 * Tracks which WDTable header column the mouse is over, and only while the search zone is hidden.
 * When the pointer moves to a different column, the old column's hover is cleared. The new column
 * is then recorded and its HeaderRenderer is told to show the hover. Every header renderer is cast
 * to HeaderRenderer.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableColumn;

import fr.pcsoft.wdjava.framework.ihm.tablecell.HeaderRenderer;

class TableHeaderMotionListener extends MouseMotionAdapter {
  private final WDTable table;
  
  TableHeaderMotionListener(final WDTable _table) {
    super();
    this.table = _table;
  }

  public void mouseMoved(final MouseEvent _evt) {
	if(WDTable.isZoneRechercheVisible(this.table) == false ){
    final int colonne = this.table.table.columnAtPoint(_evt.getPoint());
    
    // columnAtPoint gives -1 outside every column. In that case the hover on the tracked column is
    // cleared, but the column stays recorded.
    if( colonne != -1 ){
      final TableColumn colonneCourante = this.table.table.getColumnModel().getColumn(colonne);
      if( WDTable.getColonneEnCours(this.table) != null && WDTable.getColonneEnCours(this.table) != colonneCourante){
        ((HeaderRenderer) WDTable.getColonneEnCours(this.table).getHeaderRenderer()).effacerSurvol();
      }
      
      WDTable.setColonneEnCours(this.table,colonneCourante);
      ((HeaderRenderer) colonneCourante.getHeaderRenderer()).survoler(_evt,colonne);
    }
    else
      if( WDTable.getColonneEnCours(this.table) != null ){
        ((HeaderRenderer) WDTable.getColonneEnCours(this.table).getHeaderRenderer()).effacerSurvol();
      }
	}
  }
  
}
