/*
 * Declares image-field operations beyond the base field, object and drawable roles: setting and
 * saving the image, click state, coordinate conversion and releasing memory.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.CoreObject;
import fr.pcsoft.wdjava.ui.champs.IChampBase;
import fr.pcsoft.wdjava.ui.dessin.Drawable;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

public interface ImageChampInterface extends IChampBase, CoreObject, Drawable {

    void setBufferedImage(BufferedImage i);
    boolean sauverImage(OutputStream out);
    boolean isClicable();
    void convertirPositionDansImage(int[] iAIn_OUT) ;
    void libererImageMemoire();
}
