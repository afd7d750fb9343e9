package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/*
   Booléen dont la valeur est remise à false dès qu'elle a été lue.
*/
class ReadFlagBooleen extends WDBooleen
{
	// Constructeur
	ReadFlagBooleen(boolean _b)
	{ super(_b); }

	// Toutes les méthodes suivantes viennent surcharger des méthodes de base de WDBooleen afin de
	// remettre la valeur à false en plus d'effectuer la conversion demandée
	public WDObjet getValeur()
	{
		WDObjet ret = super.getValeur();
    value = false;
		return ret;
	}

	public String getString()
	{
		String ret = super.getString();
    value = false;
		return ret;
	}

	public int getInt()
	{
		int ret = super.getInt();
    value = false;
		return ret;
	}

	public double getDouble()
	{
		double ret = super.getDouble();
    value = false;
		return ret;
	}

	public long getLong()
	{
		long ret = super.getLong();
    value = false;
		return ret;
	}

	public BigDecimal getMonetaire()
	{
		BigDecimal ret = super.getMonetaire();
    value = false;
		return ret;
	}

	public boolean getBoolean()
	{
		boolean ret = super.getBoolean();
    value = false;
		return ret;
	}
}
