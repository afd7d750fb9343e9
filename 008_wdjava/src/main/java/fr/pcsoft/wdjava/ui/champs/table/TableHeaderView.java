/*
 * Paints a table header and fills the strip to the right of the last column with a stretched frame
 * of the table's header image, or failing that a vertical gradient toward the header color. The
 * image takes precedence when both are set. Nothing extra is drawn when the table view is at least
 * as wide as the header.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import fr.pcsoft.wdjava.ui.util.ImageUtil;

class TableHeaderView extends JTableHeader
{
  final WDTable table;

  TableHeaderView( WDTable p_table, TableColumnModel colModel )
  {
    super( colModel );
    table = p_table;
  }

  @Override
  protected void paintComponent( Graphics g )
  {
    // On fait le rendu comme si nous n'étions pas dans ce paintComponent
    super.paintComponent( g );

    // Remplissage de la zone de l'en-tête située au-delà des colonnes
    if( table.vueTable.getWidth() < getWidth() )
    {
      if( table.imageEntete != null )
      {
        // Frame index 1 gives sourceX = 0, the first of nbEtatsImageEntete equal frames: a
        // 300-pixel image with 3 states yields a 100-pixel frame taken from x = 0.
        final int spriteIdx = 1;
        int h = table.imageEntete.getHeight( null );
        int w = table.imageEntete.getWidth( null );
        w = w / table.nbEtatsImageEntete;
        int sourceX = Math.max( 0, w * ( spriteIdx - 1 ) );
        BufferedImage bufferedImage = ImageUtil.extraireImage( table.imageEntete, sourceX, 0, w, h );
        Graphics2D g2d = (Graphics2D) g;

        // Origin du JTableHeader
        int trX = table.vueTable.getWidth();
        g2d.translate( trX, 0 );

        // /!\ Appliquer le style d'étirement
        ImageUtil.dessinerImageEtiree( g2d, bufferedImage, table.modeEtirementEntete, getWidth() - table.vueTable.getWidth(),
            getHeight(), table.margesImageEntete[0], table.margesImageEntete[1], table.margesImageEntete[2],
            table.margesImageEntete[3] );

        // Undoes the translation so the Graphics keeps the header's origin for later painting.
        g2d.translate( -trX, 0 );

        bufferedImage.flush();
        bufferedImage = null;
      }
      else if( table.couleurEntete != null )
      {
        // Orgine d'affichage absissse +
        int startX = table.vueTable.getWidth();
        // The gradient starts white 15% of the height above the top edge, so on a 20-pixel header
        // it starts at y = -3 and the first visible row is already tinted.
        int width = getWidth() - table.vueTable.getWidth();

        ( (Graphics2D) g ).setPaint( new GradientPaint( startX,
            -( getHeight() * 15f / 100f ), Color.WHITE,
            startX, getHeight(), table.couleurEntete, false ) );
        ( (Graphics2D) g ).fillRect( startX, 0, width, getHeight() );
      }
    }
  }
}
