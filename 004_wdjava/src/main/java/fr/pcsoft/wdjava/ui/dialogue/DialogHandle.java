/*
 * Represents a dialog created by a DialogFactory, with operations to show it, close it, read its
 * integer result and read its title.
 */
package fr.pcsoft.wdjava.ui.dialogue;

public interface DialogHandle {

	void show3();
	
	void close();
	
	int getResult();
	
	String getTitle();
	
}
