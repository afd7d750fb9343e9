/*
 * Makes a table column draw images. initialiserObjet installs a header renderer and an
 * ImageCellRenderer, keeping the WDImage that renderer exposes, and the position, transparency and
 * symmetry setters forward to that image. initialiserObjet must run first, because image stays
 * null until then.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.table.HeaderCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.ImageCellRenderer;

public class WDColonneImage extends fr.pcsoft.wdjava.framework.ihm.ColumnOptions
{
   private ImageCellRenderer imageRenderer;
   private WDImage image;

   public WDColonneImage()
   {
      super();
   }

   @Override
   public void initialiserObjet()
   {
      tableColumn = table.getColumnModel().getColumn(columnIndex);
      headerRenderer = new HeaderCellRenderer(champTable , this);

      headerRenderer.setHeaderStyle(champTable.headerFont,champTable.headerForeground,champTable.headerBackground);
      headerRenderer.setHeaderAlignment(champTable.headerAlignment);
      tableColumn.setHeaderRenderer(headerRenderer);
      headerRenderer.setHeaderStyle(champTable.activeHeaderFont,champTable.activeHeaderForeground,champTable.activeHeaderBackground);

      imageRenderer = new ImageCellRenderer(champTable,this);
      // Keeping the renderer's own image lets the later setters change how this renderer draws.
      image = imageRenderer.getImage();
      tableColumn.setCellRenderer(imageRenderer);
   }

   @Override
   public void setNouvellePolice(String nomPolice,int taille, boolean bGras, boolean bItalique)
   {
      // La méthode ne fait rien pour une colonne Image.
   }

   @Override
   protected void setAvecRecherche(boolean val)
   {
       // Search is always turned off for an image column, whatever value is requested.
       super.setAvecRecherche(false);        
   }
   
   @Override
   protected void setPositionImage(int setPositionImage)
   {
       image.setPositionImage( setPositionImage );
   }
   
   @Override
   protected void setTransparence( int transparence )
   {
       image.setTransparence( transparence );
   }
   
   @Override
   protected void setSymetrie( int symetrie )
   {
       image.setSymetrie( symetrie );
   }
}
