package fr.pcsoft.wdjava.ui.exif;

public class IfdEntry {
	/**
	 * tag IFD
	 */
	final int tag;

	/**
	 * valeur directement stockée
	 */
	final int value;
	
	
	/**
	 * instancie une entrée IFD
	 * @param tag tag IFD
	 * @param value valeur
	 */
	public IfdEntry(int tag, int value) {
		this.tag = tag;
		this.value = value;
	}
}
