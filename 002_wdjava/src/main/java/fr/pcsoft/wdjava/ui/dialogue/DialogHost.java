/*
 * Contract for a dialog that is shown, closed and queried for its chosen button.
 */
package fr.pcsoft.wdjava.ui.dialogue;

public interface DialogHost 
{

	public void close();

	public void display();

	public int getSelectedIndex();

	public String getSelectedIndexText();

}
