/*
 * Contract for a box that is displayed, closed, and read back as a result index or as text.
 */
package fr.pcsoft.wdjava.framework.msgbox;

public
interface MessageBox
{
	public
	abstract
	void display();

	public
	abstract 
	void close();
	
	public
	abstract
	int getResultIndex();
	
	public
	abstract
	String getResultText();
}
