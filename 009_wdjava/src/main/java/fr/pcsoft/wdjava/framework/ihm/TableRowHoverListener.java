package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableRowHoverListener extends MouseMotionAdapter {
  private final WDTable table;
  
  TableRowHoverListener(WDTable table) {
    this.table = table;
  }
  
  @Override
  public void mouseMoved(MouseEvent e) {
    table.gestionMouvementSouris(e);
    // Le survol n'a lieu que si l'image de survol existe
    if(WDTable.getImageSurvol(table)!=null && table.afficherBandeauSelection()){
      // On récupère l'indice de la ligne à la position du pointeur de la souris
      int indiceLigne = table.table.rowAtPoint(e.getPoint());
      if ((indiceLigne >= 0
      // On repeint la ligne survolée seulement si ce n'est pas la dernière ligne survolée.
          && indiceLigne != WDTable.getIndiceLigneSurvol(table))) {
        Rectangle grandRectanglePourRepaint = table.table.getCellRect(indiceLigne, -1, true);
        Rectangle petitRectanglePourRepaint;
        if (WDTable.getIndiceLigneSurvol(table) >= 0) {
          // Repeindre aussi la dernière ligne survolée par le pointeur de la souris.
          petitRectanglePourRepaint = table.table.getCellRect(
              WDTable.getIndiceLigneSurvol(table), -1, true);
        } else {
          petitRectanglePourRepaint = grandRectanglePourRepaint;
        }
        WDTable.setIndiceLigneSurvol(table, indiceLigne);
        // Si le pointeur de la souris survole une ligne supérieure à la
        // dernière ligne sélectionnable, alors aucun survol ne devra avoir
        // lieu.
        if(WDTable.getIndiceLigneSurvol(table) > table.getIndiceMaxLigneSelectionnable()){
          WDTable.setIndiceLigneSurvol(table, -1);
        }else if (table.table.isRowSelected(WDTable.getIndiceLigneSurvol(table)) ||
            (table.table.getEditingRow() == WDTable.getIndiceLigneSurvol(table))) {
          // La ligne survolée est déjà sélectionnée ou en cours d'édition :
          // pas d'effet de survol.
          WDTable.setIndiceLigneSurvol(table, -1);
        }
        // Repaint de la zone couvrant l'ancienne et la nouvelle ligne survolée,
        // sur toute la largeur de la table.
        table.table.repaint(
            Math.min((int)grandRectanglePourRepaint.getX(),(int)petitRectanglePourRepaint.getX()),
            Math.min((int)grandRectanglePourRepaint.getY(),(int)petitRectanglePourRepaint.getY()),
            table.table.getWidth(),
            (int) (Math.abs(grandRectanglePourRepaint.getY()-petitRectanglePourRepaint.getY()) +
                Math.max(grandRectanglePourRepaint.getHeight(),petitRectanglePourRepaint.getHeight())));
      }
    }
}
  
  @Override
  // On ne survole plus une ligne de la table si le pointeur de la
  // souris est déplacé en appuyant sur l'un des boutons de la souris.
  public void mouseDragged(MouseEvent e) {
    WDTable.setIndiceLigneSurvol(table, -1);
  }
}
