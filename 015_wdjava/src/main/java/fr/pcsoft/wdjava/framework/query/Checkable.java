package fr.pcsoft.wdjava.framework.query;

/**
 * Composant exposant un texte et deux indicateurs d'état.
 */
public interface Checkable {

	String getText();

	boolean isValid();

	boolean isEditable();

}
