package fr.pcsoft.wdjava.core.context;

import java.io.File;

/**
 * Mutable holder for a name, a byte payload, a label and a file. dispose sets every field to null.
 * clearValues instead resets the two strings to empty and the payload and file to null, so after
 * dispose getName and getLabel return null rather than "".
 */
public class ContextData implements fr.pcsoft.wdjava.ws.model.Disposable {

	private String name = "";
	private byte[] payload = null;
	private String label = "";
	private File file = null;

	public void dispose() {
		this.name = null;
		this.payload = null;
		this.label = null;
		this.file = null;
	}

	public void clearValues() {
		this.name = "";
		this.payload = null;
		this.label = "";
		this.file = null;
	}

	public void setName(String p_name) {
		this.name = p_name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The array reference is stored as given, so later changes made by the caller show through
	 * getPayload.
	 */
	public void setPayload(byte[] p_payload) {
		this.payload = p_payload;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void setLabel(String p_label) {
		this.label = p_label;
	}

	public String getLabel() {
		return label;
	}

	public final File getFile( ) {
		return this.file;
	}

	public final void setFile( File p_file ) {
		this.file = p_file;
	}

}
// Fin Fichier
