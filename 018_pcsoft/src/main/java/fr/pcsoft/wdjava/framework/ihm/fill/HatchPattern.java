package fr.pcsoft.wdjava.framework.ihm.fill;

import fr.pcsoft.wdjava.framework.ihm.drawing.canvas.ImageGraphicsContext;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;

import java.awt.Graphics2D;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class HatchPattern extends TexturePaint implements CachedPattern
{
   private static final int TILE_SIZE = 8;
   /**
    * identifiant unique associe a l'objet de type {@link HatchPattern}
    */
   private long id = 0;

   public HatchPattern( long pId, int pTypeHachure, int pCouleur )
   {
      super( createTile( pCouleur, pTypeHachure ), new Rectangle2D.Float( 0, 0, TILE_SIZE, TILE_SIZE ) );
      // mise a jour de l'identifiant unique
      id = pId;
   }

   /**
    * {@inheritDoc}
    */
   public void dispose()
   {
      if (getImage() != null)
         getImage().flush();
   }

   /**
    * Methode permettant de produire l'image correspondant au pinceau.
    * 
    * @param pCouleur couleur utilise pour le pinceau.
    * @param pTypeHachure type de hachure
    * @return image contenant le motif
    */
   private static BufferedImage createTile( int pCouleur, int pTypeHachure )
   {
      BufferedImage bufferedImage = GraphicsUtils.createImage( TILE_SIZE, TILE_SIZE, true );
      Graphics2D g2d = (Graphics2D) bufferedImage.getGraphics();
      PatternCache.drawHatch( new ImageGraphicsContext( g2d, bufferedImage ), pTypeHachure, pCouleur );
      return bufferedImage;// on retourne l'image;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public long getId()
   {
      return id;
   }
}
