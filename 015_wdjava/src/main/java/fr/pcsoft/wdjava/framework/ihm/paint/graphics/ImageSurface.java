package fr.pcsoft.wdjava.framework.ihm.paint.graphics;

import fr.pcsoft.wdjava.framework.exception.MessageException;

/**
 * Cible de destination pour les fonctions de tracé (gère aussi la disposition)
 * 
 */
public interface ImageSurface
{
	public static final String FORMAT_JPG = "jpg";
    public static final String FORMAT_PNG = "png";

	/**
	 * Supprime les resources utilisées par la cible (mémoire, cache, map de bits...)
	 */
	void release();


	/**
	 * Renvoie la référence vers l'objet image sous-jacent (image bitmap, image svg...)
	 * Ou null si ce n'a pas été créé.
	 */
	Object getImage();


	/**
	 * Renvoie la dimension de l'objet.
	 */
	int getHeight();


	/**
	 * Renvoie la dimension de l'objet.
	 */
	int getWidth();

	
	/**
	 * Enregistre l'image dans un fichier.
	 * 
	 * @param pFile
	 *            chemin du fichier où enregistrer l'image.
	 * @param pQuality
	 *            qualité de l'image (seulement pour le format JPEG!)
	 * @param pColor
	 *            couleur de remplissage même si le format n'est pas supporté par le format de fichier (JPG).
	 * @param pFormat format à créer.
	 * @return vrai si l'enregistrement a réussi
	 */
	boolean saveToFile(String pFile, int pQuality, int pColor, String pFormat) throws MessageException;
	
	
	/**
	 * Renvoie le contenu de l'image dans un tableau de byte.
	 * 
	 * @param pQuality
	 *            qualité de l'image (seulement pour le format JPEG!)
	 * @param pColor
	 *            couleur de remplissage même si le format n'est pas supporté par le format de fichier (JPG).
	 * @param pFormat format à créer.
	 * @return le contenu de l'image, ou null si l'enregistrement a échoué
	 */
	byte[] toBytes(int pQuality, int pColor, String pFormat) throws MessageException;

	
	/**
	 * Découpe une portion de l'image et la renvoie dans un nouvel objet.
	 * 
	 * @return la nouvelle image.
	 */
	ImageSurface crop(int pX, int pY, int pWidth, int pHeight);
}
