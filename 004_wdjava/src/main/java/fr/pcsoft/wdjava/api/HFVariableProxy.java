/*
 * Exposes a numbered HF variable as a WDVariable. Each read and write goes through the HF object
 * of the current WDHF_Contexte, and no value is cached. Every typed setValeur wraps its argument
 * in the matching WD type and funnels into setValeur(WDObjet). A WDJNIException from the HF layer
 * is passed to WDHF_Manager.handleError and not thrown on.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVariable;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.model.WDHF;
import fr.pcsoft.wdjava.database.model.WDHF_Contexte;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Variable donnant accès à une variable HF par son numéro.
 */
final class HFVariableProxy extends WDVariable
{
	/**
	 * Index passed to getVariable and setVariable; it is fixed for the life of the proxy.
	 */
	final int nVariable;

	HFVariableProxy(int p_nVariable)
	{
		super();
		nVariable = p_nVariable;
	}

	@Override
	public void release()
	{
	}

	@Override
	public WDObjet getValeur()
	{
		WDHF var = WDHF_Contexte.getContexte().getHF();
		WDObjet varResult = null;
		try
		{
			varResult = var.getVariable(nVariable);
		}
		catch(WDJNIException e)
		{
			WDHF_Manager.handleError(e,var);
		}
		// Stays null when getVariable threw and handleError returned.
		return varResult;
	}

	@Override
	public void setValeur(boolean p_bValue)
	{
		setValeur(new WDBooleen(p_bValue));
	}

	@Override
	public void setValeur(double p_dValue)
	{
		setValeur(new WDReel(p_dValue));
	}

	@Override
	public void setValeur(int p_nValue)
	{
		setValeur(new WDEntier4(p_nValue));
	}

	@Override
	public void setValeur(long p_lValue)
	{
		setValeur(new WDEntier8(p_lValue));
	}

	@Override
	public void setValeur(String p_sValue)
	{
		setValeur(new WDChaine(p_sValue));
	}

	@Override
	public void setValeur(WDObjet p_varValue)
	{
		WDHF_Contexte contexte=WDHF_Contexte.getContexte();
		WDHF var = null;
		try
		{
      var = contexte.getHF();
      var.setVariable(nVariable,p_varValue);
    }
    catch(WDJNIException e)
    {
      WDHF_Manager.handleError(e,var);
    }
	}

	@Override
	public WDObjet getRefProxy()
	{
		// Dereferencing the proxy reads the current HF value afresh on each call.
		return getValeur();
	}
}
