/*
 * Joins the object, type and typed-element contracts into one structure definition, adding two
 * string-based member methods and getSizeOf.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.TypedElement;
import fr.pcsoft.wdjava.core.definition.TypeDefinition;

public interface StructureDefinition extends ObjectDefinition,TypeDefinition,TypedElement {
	String membresVersChaine(String saufMembres);
	void chaineVersMembre(String donnees[]);
	int getSizeOf();
}
