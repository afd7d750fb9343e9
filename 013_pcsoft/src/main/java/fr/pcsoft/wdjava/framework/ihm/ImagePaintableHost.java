package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.dessin.Dessinable;
import fr.pcsoft.wdjava.framework.ihm.canvas.Image;

import java.io.OutputStream;

/**
 * Expose les méthodes utilisées pour peindre sur l'image d'un champ.
 */
public interface ImagePaintableHost extends ImageSource , Dessinable {

	Image getImagePeintre( int idImage );

	boolean sauverImage( OutputStream os );

	boolean isClicable();

	void convertirPositionDansImage( int[] pos );
}
