/*
 * Contract for a field that displays an image, adding to the field, core element and drawable
 * contracts the setting, saving, sizing and freeing of that image and conversion of a position
 * into it.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.ElementCore;
import fr.pcsoft.wdjava.ui.champs.ChampInterface;
import fr.pcsoft.wdjava.ui.dessin.Dessinable;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

public interface ImageField extends ChampInterface, ElementCore, Dessinable
{
   public void setBufferedImage(BufferedImage img);

   public boolean sauverImage(OutputStream source);

   public boolean isClicable();

   public void convertirPositionDansImage(int[] pos);

   public void libererImageMemoire();

   public abstract int getLargeurOriginaleImage();

   public abstract int getHauteurOriginaleImage();
}
