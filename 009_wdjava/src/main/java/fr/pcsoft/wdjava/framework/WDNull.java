package fr.pcsoft.wdjava.framework;

public class WDNull extends WDEntier
{
	public boolean isNull()
	{
		return true;
	}
	public boolean isValeurNull()
	{
		return true;
	}

	public boolean isNotNull()
	{
		return false;
	}
	
	// Cette classe n'a pas le droit de changer la valeur du paramètre
	public void setValeur(boolean p)
	{
	}
	public WDObjet getValeur()
	{
		return this;
	}
}
