package fr.pcsoft.wdjava.framework.poo;

/***
Cette interface permet d'indiquer qu'un objet PooElement peut être activé ou désactivé.
 */
public interface Switchable extends PooElement
{
	/****
	Méthode qui permet de changer l'activation de l'objet.
	@param _bEnabled A <code>true</code> si l'élément gérerer doit être activé,
	a <code>false</code> s'il doit être désactivé!
	 */
	public void setEnabled(boolean _bEnabled);
}
