/*
 * Field description extended with label and description strings, which travel through
 * externalization after the parent's own fields.
 */
package fr.pcsoft.wdjava.database.hf.rmi;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class WDRubriqueDescriptionEtendu extends WDRubriqueDescription {

	private String description;
	private String label;
	
	/**
	 * Both strings start empty rather than null, because writeUTF throws on null.
	 */
	public WDRubriqueDescriptionEtendu(long taille) {
		super(taille);
		label = "";
		description = "";
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		
		out.writeUTF(label);
		out.writeUTF(description);
	}

	/**
	 * Reads must follow the same order as writeExternal: parent fields first, then label, then
	 * description.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		super.readExternal(in);
		
		label = in.readUTF();
		description = in.readUTF();
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
	public final void setDescription(String description) {
		this.description = description;
	}
	public final String getDescription() {
		return description;
	}
}
