/*
 * Handle for a built dialog: it shows it, reads its numeric result or text, and closes it.
 */
package fr.pcsoft.wdjava.ui.dialogue;

public interface DialogHandle
{
	public void 	show();
	public int		getResult();
	public String	getText();
	public void 	close();
}
