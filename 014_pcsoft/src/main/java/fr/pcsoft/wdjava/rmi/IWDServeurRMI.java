/*
 * Declares a remote server contract whose operations return a ContexteHF, connect, disconnect,
 * export and unexport, each able to throw WDIOException.
 */
package fr.pcsoft.wdjava.rmi;

import fr.pcsoft.wdjava.api.WDHF.ContexteHF;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDIOException;

public interface IWDServeurRMI extends WDRemote
{

	/**
	 * Of all five methods, only this one can also throw WDException.
	 */
	public ContexteHF getHF()
		throws WDIOException,
			WDException;

	public void connection()
		throws WDIOException;

	public void deconnection()
		throws WDIOException;

	public void export()
		throws WDIOException;

	public void unexport()
		throws WDIOException;

}
