package fr.pcsoft.wdjava.ui.image;

/**
 * Un cache d'images décodées, par clé, dans un groupe et pour une étiquette.
 */
public interface BitmapCache<T>
{
	/**
	 * The key, the group and the tag together name one entry, so the same key under another group
	 * or tag is a separate image.
	 */
	public T get(String cle, String groupe, Object etiquette);

	public void put(String cle, T image, String groupe, Object etiquette);

	public void remove(String cle, String groupe, Object etiquette);
}
