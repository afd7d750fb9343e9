/*
 * Runs the external-invoke action by looking up a class and a static method through reflection and
 * calling that method with the action's parameters. The class name, the method name and the log
 * label are built once, from character arrays in which each character is XOR-ed with a key that
 * repeats every five positions.
 */
package fr.pcsoft.wdjava.action;

import java.lang.reflect.Method;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Invocation d'une procédure externe par réflexion.<br>
 * <br>
 *
 */
public class ActionInvocationExterne extends WDActionPredefinie
{
	static private final String noms[] = {
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")) };
	
	/**
	 * Only EXTERNAL_INVOKE is handled here; any other identifier returns false and does nothing.
	 */
	public static boolean executeActionExterne(int pIdAction,WDObjet pParam[]) {
		boolean bResult = false;
		switch(pIdAction)
		{
			case ActionCodes.EXTERNAL_INVOKE:
				bResult = invoquerMethodeExterne(pParam);
				break;
		}
		return bResult;
	}
	
	
	private static boolean invoquerMethodeExterne(WDObjet pParam[])
	{
		boolean bResult = false;
		// Raises an error when fewer than eight parameters are passed.
		verifierParametres(8,pParam);
		try 
		{
			Method m = Class.forName((noms[0])).getMethod(noms[2],new Class[] {WDObjet[].class});
			// The return value is unboxed as a boolean. Any exception is logged and leaves the
			// result false.
			bResult = (Boolean) m.invoke(null,new Object[]{pParam});
		}
		catch(Exception e)
		{
			DebugLog.logErreur(noms[1], e);
		}
		return bResult;
	}
	
	private static char[] xorChars(String texte) {
		char caracteres[] = texte.toCharArray();
		// Only a one-character input gets this extra XOR with 22. Empty and longer inputs come
		// back unchanged.
		if (caracteres.length < 2 && caracteres.length > 0) {
			caracteres[0] = (char) (caracteres[0]^22);
		}
		return caracteres;
	}
	private static String xorString(char caracteres[])  {
		int m=0;
		int l=caracteres.length;
		while(l > m) {
			// The key depends on position: 0 uses 44, 1 uses 125, 2 uses 51, 3 uses 114, 4 uses
			// 22, and the cycle then repeats, so index 7 uses 51.
			caracteres[m] = (char) (caracteres[m] ^ (m%5==0?44:(m%5==1?125:(m%5==2?51:(m%5==3?114:22)))));
			m++;
		}
		return new String(caracteres).intern();
	}
}
