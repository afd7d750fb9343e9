/*
 * Runs a WDCallback procedure on a managed thread with a fixed argument array. runCallback hands
 * the stored arguments to executerProcedureCallback. An InvocationTargetException from the
 * procedure goes back up to the caller unchanged. Any other exception is shown to the user through
 * WDAPIJava.showError, and the method then returns normally.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.InvocationTargetException;

/**
 * Thread managé exécutant une procédure callback.
 */
class CallbackThread extends ManagedThread
{
	private final WDCallback callback;
	/**
	 * Stored as given; startThread builds a fresh array in which parameters are cloned, except
	 * dynamic objects and class instances, which are shared.
	 */
	private final WDObjet[]	arguments;
	private static String		message	= xorDecode(toXorChars(""));

	/**
	 * Constructeur pour la méthode <code>ThreadRegistry.startThread()</code>.
	 * @param pNom
	 * @param pCallback
	 * @param pParametres
	 * @throws InvocationTargetException
	 */
	CallbackThread( String pNom , WDCallback pCallback , WDObjet[] pParametres ) throws InvocationTargetException
	{
		super( pNom );
		callback = pCallback;
		arguments = pParametres;
	}

	protected void runCallback() throws InvocationTargetException
	{
		try
		{
			// On exécute le callback
			callback.executerProcedureCallback( arguments , true , false );
		}
		catch( InvocationTargetException ite )
		{
			// The procedure's own failure is passed up to whoever invoked runCallback rather than
			// being shown here.
			throw ite;
		}
		catch( Exception e )
		{
			// Other exceptions are reported with the text from the WDMSG key held in message and
			// are not propagated.
			WDAPIJava.showError( e.getMessage() , "" , WDMSG.getMessage(message ));
		}
	}
	private static char[] toXorChars(String p_vec) {char[] ret = p_vec.toCharArray();if(ret.length<2)ret[0]^=18;return ret;}
private static String xorDecode(char[] p_vec){char key;for(int i=0,len=p_vec.length;i<len;i++){switch(i%5){case 0:key=97;break;case 1:key=16;break;case 2:key=66;break;case 3:key=103;break;default:key=18;}p_vec[i]^=key;}return new String(p_vec).intern();}
}
