/*
 * Exposes one HF variable, chosen by an integer index, as a readable and writable value. Reads and
 * writes go through the RMI interface of the current WDHF_Contexte. Each typed setter wraps its
 * argument in the matching WD type and then calls the WDObjet setter, so all writes share one
 * path. Remote and JNI failures go to the shared error handlers instead of being thrown, so a
 * failed read gives null.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.VariableAccessor;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.HFRemoteException;
import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;

final class HFVariableAccessor extends VariableAccessor
{
	/**
	 * Passed unchanged to getVariableHF and setVariableHF; it is fixed at construction.
	 */
	final int variableIndex;
	
	HFVariableAccessor(final int numVar)
	{
		super();
		variableIndex = numVar;
	}

	@Override
	public void release()
	{
	}

	@Override
	public WDObjet getValeur()
	{
		final WDHF_Contexte cx = WDHF_Contexte.getInstance();
        // Declared before the try so the JNI handler can receive it; it is still null if getRMI
        // itself throws.
        IWDHF_RMI rmi = null;
        try
        {
            rmi = cx.getRMI();
            return rmi.getVariableHF(variableIndex);
        }
        catch (final HFRemoteException e)
        {
            WDErreurManager.handleException(e);
        }
        catch (final WDExceptionJNI e)
        {
            WDHF_Manager.handleJniException(e, rmi);
        }      
        // Reached only after one of the handlers has returned, so callers of getValeur and
        // resolveValue must accept null.
        return null;
	}

	@Override
	public void setValeur(final boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}
	
	@Override
	public void setValeur(final double valeur)
	{
		setValeur(new WDReel(valeur));
	}
	
	@Override
	public void setValeur(final int valeur)
	{
		setValeur(new WDEntier(valeur));
	}
	
	@Override
	public void setValeur(final long valeur)
	{
		setValeur(new WDEntier8(valeur));
	}
	
	@Override
	public void setValeur(final String valeur)
	{
		setValeur(new WDChaine(valeur));
	}
	
	@Override
	public void setValeur(final WDObjet valeur)
	{
		final WDHF_Contexte cx = WDHF_Contexte.getInstance();
        IWDHF_RMI rmi = null;
        try
        {
            rmi = cx.getRMI();
            rmi.setVariableHF(variableIndex, valeur);
        }
        catch (final HFRemoteException e)
        {
            WDErreurManager.handleException(e);
        }
        catch (final WDExceptionJNI e)
        {
            WDHF_Manager.handleJniException(e, rmi);
        }
	}

	@Override
	public WDObjet resolveValue()
	{
		// Each resolve is a new remote read, because no value is cached in this class.
		return getValeur();
	}
	
}
