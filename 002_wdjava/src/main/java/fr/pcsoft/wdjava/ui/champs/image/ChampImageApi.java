package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.IObjet;
import fr.pcsoft.wdjava.ui.champs.IChamp;
import fr.pcsoft.wdjava.ui.dessin.IDessinable;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

/**
 * Interface définissant les méthodes pouvant être utilisées sur un objet "Champ image".
 */
public interface ChampImageApi extends IChamp, IObjet, IDessinable {

	/**
	 * Imposer une image dynamique au champ image.
	 * 
	 * @param pImage L'image à associer au champ image.
	 */
	void setBufferedImage(BufferedImage pImage);

	/**
	 * Sauvegarder l'image associée au champ image vers le flux spécifié.
	 *
	 * @param pFlux
	 *            le flux vers lequel exporter l'image
	 * @return <code>true</code> si la sauvegarde a réussi, <code>false</code> sinon
	 */
	boolean sauverImage(OutputStream pFlux);

	/**
	 * Indique si le champ est clicable.<br>
	 * Les clics souris sont transmis au parent si le champ image n'est pas clicable.
	 *
	 * @return <code>true</code> si le champ est clicable, <code>false</code> sinon
	 */
	boolean isClicable();

	/**
	 * Permet de convertir une position relative à la fenêtre en position relative à l'image.
	 * 
	 * @param pPositions position X,Y relative à la fenêtre.
	 */
	void convertirPositionDansImage(int[] pPositions);

	/**
	 * Cette méthode permet de libérer l'image gardée en mémoire par le champ Image.
	 */
	void libererImageMemoire();

}
