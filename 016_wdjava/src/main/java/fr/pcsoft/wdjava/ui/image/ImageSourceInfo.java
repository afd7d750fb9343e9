package fr.pcsoft.wdjava.ui.image;

/**
 * La taille de l'image source, lue avant son décodage (l'image décodée peut être réduite).
 */
public class ImageSourceInfo
{
	private final ImageSize size = new ImageSize();

	/**
	 * Only the bounds are read here, into size, and the image is not decoded. Read them before
	 * decoding, because a downscaled decode no longer shows the source size.
	 */
	public static ImageSourceInfo fromPath(String chemin)
	{
		ImageSourceInfo info = new ImageSourceInfo();
		BitmapLoader.readImageBounds(chemin, info.size);
		return info;
	}

	public static ImageSourceInfo fromBytes(byte[] octets)
	{
		ImageSourceInfo info = new ImageSourceInfo();
		BitmapLoader.readImageBounds(octets, info.size);
		return info;
	}
}
