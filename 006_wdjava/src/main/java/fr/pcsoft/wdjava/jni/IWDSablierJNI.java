/*
 * Contract with show(titre), updateMessage, updateUI and hide; implementations decide what each
 * call does.
 */
package fr.pcsoft.wdjava.jni;

public interface IWDSablierJNI
{
	public void show(String titre);
	public void updateMessage(String message);
	public void updateUI();
	public void hide();
}
