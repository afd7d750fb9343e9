/*
 * Holds parallel arrays of argument names and schema types. A size of zero or less leaves both
 * arrays null, so size reports 0 and both getters return null for any index.
 */
package fr.pcsoft.wdjava.ws.model;

import fr.pcsoft.wdjava.ws.model.schema.SchemaType;

public class ArgumentList {

	String[] names = null;
	SchemaType[] types = null;

	public ArgumentList(int size) {
		if (size > 0) {
			names = new String[size];
			types = new SchemaType[size];
		}
	}

	public int size() {
		return names != null ? names.length : 0;
	}

	public final String getName(int index) {
		return names != null ? names[index] : null;
	}

	public final SchemaType getType(int index) {
		return types != null ? types[index] : null;
	}
}
