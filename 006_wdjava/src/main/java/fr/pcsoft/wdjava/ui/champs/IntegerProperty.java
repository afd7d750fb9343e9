/*
 * Property whose value is read and written as a plain int.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.property.Property;

public interface IntegerProperty extends Property {
	void setValue(int value);
	int getValue();
}
