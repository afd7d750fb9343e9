package fr.pcsoft.wdjava.framework.ihm.paint;

import fr.pcsoft.wdjava.framework.exception.WDExceptionFive;

public interface ImageSource {

	public static final String EXT_JPG = "jpg";
	public static final String EXT_PNG = "png";

	/**
	 * Renvoi l'image encapsulé par cet objet
	 * @return
	 * 	l'image encapsulé par cet objet
	 */
	public Object getImage();

	public void recycle();

	public int getWidth();

	public int getHeight();

	public boolean saveToFile(String fichier, int quality, int options, String format) throws WDExceptionFive;

	public byte[] encode(int quality, int options, String format) throws WDExceptionFive;

}
