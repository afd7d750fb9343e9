package fr.pcsoft.wdjava.framework.contexte;

import java.io.File;

/**
 * Stores contextual data information such as a label, a byte array, an alias and an associated file.
 *
 * <p>This class is used as a lightweight container for textual labels, binary data,
 * aliases and an optional file.</p>
 */
public class DataHolder implements IWDContexteListener {

	/** Textual label associated with the stored data. */
	private String label = "";

	/** Stored binary data. */
	private byte[] data = null;

	/** Alias associated with the stored data. */
	private String alias = "";

	/** File associated with the stored data. */
	private File file = null;

	@Override
	public void release() {
		this.label = null;
		this.data = null;
		this.alias = null;
		this.file = null;
	}

	/**
	 * Resets the label, the data and the alias; the file is kept.
	 */
	public void clear() {
		this.label = "";
		this.data = null;
		this.alias = "";
	}

	/**
	 * Label.
	 *
	 * @param _sLibelle the label to store
	 */
	public void setLabel(String _sLibelle) {
		this.label = _sLibelle;
	}

	/**
	 * Label.
	 *
	 * @return the stored label
	 */
	public String getLabel() {
		return this.label;
	}

	/**
	 * Binary data.
	 * 
	 * @param aByte the data to store
	 */
	public void setData(byte[] aByte) {
		this.data = aByte;
	}

	/**
	 * Binary data.
	 * 
	 * @return the stored data
	 */
	public byte[] getData() {
		return this.data;
	}

	/**
	 * Alias associated with the data.
	 *
	 * @param _sAlias the alias to store
	 */
	public void setAlias(String _sAlias) {
		this.alias = _sAlias;
	}

	/**
	 * Alias associated with the data.
	 *
	 * @return the stored alias
	 */
	public String getAlias() {
		return this.alias;
	}

	/**
	 * The file associated with the data.
	 * 
	 * @return the associated file
	 */
	public final File getFile() {
		return this.file;
	}

	/**
	 * The file associated with the data.
	 * 
	 * @param _file the file to set
	 */
	public final void setFile(File _file) {
		this.file = _file;
	}
}
