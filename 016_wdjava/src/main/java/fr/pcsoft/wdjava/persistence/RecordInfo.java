package fr.pcsoft.wdjava.persistence;

/**
 * Enregistrement stockée du storage. 
 */
public class RecordInfo {
	private String key;
	private int position;
	private long size;
	private String revision;
	
	/**
	 * Constructeur par défaut.
	 */
	public RecordInfo() {
		key = "";
		position = 0;
		size = 0;
		revision = "0";
	}

	public void clear() {
		key = null;
		revision = null;
	}
	/**
	 * Retourne la valeur de key.
	 *
	 * @return la valeur de key.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Change la valeur de key.
	 *
	 * @param key
	 *            la nouvelle valeur de key.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Retourne la valeur de position.
	 *
	 * @return la valeur de position.
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Change la valeur de position.
	 *
	 * @param position
	 *            la nouvelle valeur de position.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Retourne la valeur de size.
	 *
	 * @return la valeur de size.
	 */
	public long getSize() {
		return size;
	}

	/**
	 * Change la valeur de size.
	 *
	 * @param size
	 *            la nouvelle valeur de size.
	 */
	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * Retourne la valeur de revision.
	 *
	 * @return la valeur de revision.
	 */
	public String getRevision() {
		return revision;
	}

	/**
	 * Change la valeur de revision.
	 *
	 * @param pRevision
	 *            la nouvelle valeur de revision.
	 */
	public void setRevision(String pRevision) {
		revision = pRevision;
	}

}
