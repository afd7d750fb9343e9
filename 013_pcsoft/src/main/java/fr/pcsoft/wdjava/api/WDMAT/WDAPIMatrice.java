/*
 * Exposes matrix functions as static methods that address each matrix by name, delegate the work
 * to MatrixFunctions and wrap results in WDBooleen, WDReel, WDEntier or WDChaine. Every method
 * except matExiste opens a WDContexte through ContextRegistry.callFunction with a key from the
 * strings table, directly or through the overload it delegates to, and ends it with finExecFoncWL
 * in a finally block. Filling, writing, adding, multiplying, inverting and transposing catch
 * MathException, report it through ErrorHandler.notifyNonFatal and return false. The other methods
 * let exceptions reach the caller. Where a destination name is passed, this API takes it first,
 * while MatrixFunctions receives it last.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.r.MathException;
import fr.pcsoft.wdjava.framework.r.MatrixFunctions;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIMatrice
{
	/**
	 * Context keys for ContextRegistry.callFunction plus the default separator, built once at
	 * class load. Each method picks its entry by index, so the order of the array matters.
	 */
	private static final String[] strings = {decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode(""),decode("")};

	public static WDBooleen matCree(String p_nomMatrice)
	{
		// The context is opened before the matrix is created and ended in finally. Nothing is
		// caught here, so exceptions from create reach the caller.
		WDContexte l_contexte = ContextRegistry.callFunction(strings[7]);
		try
		{
			return new WDBooleen(MatrixFunctions.create(p_nomMatrice));
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDBooleen matExiste(String p_nomMatrice)
	{
		// No context is opened around this lookup, unlike every other function in the class.
		return new WDBooleen(MatrixFunctions.exists(p_nomMatrice));
	}

	public static WDBooleen matRemplit(String p_nomMatrice,double p_value,int p_nbLigne,int p_nbColonne)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[18]);
		try
		{
			// The value and both dimensions are passed through unchanged; any range checks are
			// left to MatrixFunctions.
			return new WDBooleen(MatrixFunctions.fill(p_nomMatrice, p_value, p_nbLigne, p_nbColonne));
		}
		catch (MathException e)
		{
			// The failure is reported as non-fatal with the exception's message and detail, and
			// the caller sees false instead of an exception; finally still ends the context.
			ErrorHandler.notifyNonFatal(l_contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDBooleen matRemplie(String p_nomMatrice,double p_value,int p_nbLigne,int p_nbColonne)
	{
		// Alternate spelling of matRemplit that shares its context key and error handling.
		return WDAPIMatrice.matRemplit(p_nomMatrice,p_value,p_nbLigne,p_nbColonne);
	}

	public static WDBooleen matAdditionne(String p_nomRes,String p_nomMat1,String p_nomMat2)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[6]);
		try
		{
			// MatrixFunctions.add takes the operands first and the result name last, the reverse
			// of this method's parameter order.
			return new WDBooleen(MatrixFunctions.add(p_nomMat1, p_nomMat2, p_nomRes));
		}
		catch (MathException e)
		{
			ErrorHandler.notifyNonFatal(l_contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDBooleen matMultiplie(String p_nomRes,String p_nomMat1,String p_nomMat2)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[8]);
		try
                {
                    // Same order swap as matAdditionne: both operand names first, then the result
                    // name.
                    return new WDBooleen(MatrixFunctions.multiply(p_nomMat1,
                            p_nomMat2, p_nomRes));
                }
		catch (MathException e)
		{
			ErrorHandler.notifyNonFatal(l_contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDReel matLit(String p_nomMatrice,int p_numLigne,int p_numColonne)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[1]);
		try
                {
                    // There is no catch here, so a failure inside getValue propagates to the
                    // caller after finally ends the context.
                    return new WDReel(MatrixFunctions.getValue( p_nomMatrice,
                       p_numLigne, p_numColonne));
                }
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDBooleen matCopie(String p_matDest,String p_matSrc)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[5]);
		try
		{
			// Source and destination swap places: this method reads matCopie(dest, src), while
			// copy takes (src, dest).
			return new WDBooleen(MatrixFunctions.copy(p_matSrc, p_matDest));
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDReel matDeterminant(String p_nomMatrice)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[13]);
		try
		{
			return new WDReel(MatrixFunctions.determinant( p_nomMatrice));
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDBooleen matEcrit(String p_nomMatrice,double p_value,int p_numLigne,int p_numColonne)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[17]);
		try
		{
			// Writes one cell; a MathException becomes a non-fatal report and false.
			return new WDBooleen(MatrixFunctions.setValue( p_nomMatrice,
                              p_value,
                              p_numLigne,
                              p_numColonne));
		}
		catch (MathException e)
		{
			ErrorHandler.notifyNonFatal(l_contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDChaine matLitColonne(String p_nomMatrice,int p_numColonne,String p_separator)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[11]);
		try
                {
                    // The column number goes to MatrixFunctions.getRowString, together with the
                    // separator that joins the values into one string.
                    return new WDChaine(MatrixFunctions.getRowString( p_nomMatrice,
                      p_numColonne, p_separator));
                }
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDChaine matLitColonne(String p_nomMatrice,int p_numColonne)
	{
		// Without a separator, the entry at index 9 is the default; matLitLigne uses the same one.
		return WDAPIMatrice.matLitColonne(p_nomMatrice, p_numColonne, strings[9]);
	}

	public static WDChaine matLitLigne(String p_nomMatrice,int p_numLigne,String p_separator)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[10]);
		try
                {
                    // The row number goes to MatrixFunctions.getColumnString with the separator.
                    return new WDChaine(MatrixFunctions.getColumnString( p_nomMatrice,
                       p_numLigne, p_separator));
                }
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDChaine matLitLigne(String p_nomMatrice,int p_numLigne)
	{
		return WDAPIMatrice.matLitLigne(p_nomMatrice, p_numLigne, strings[9]);
	}

	public static WDEntier matErreur(String p_nomMatrice)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[14]);
		try
		{
			return new WDEntier(MatrixFunctions.getErrorCode( p_nomMatrice));
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDEntier matNbLigne(String p_nomMatrice)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[2]);
		try
		{
			return new WDEntier(MatrixFunctions.getRowCount( p_nomMatrice));
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDEntier matNbColonne(String p_nomMatrice)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[4]);
		try
                {
                    return new WDEntier(MatrixFunctions.getColumnCount( p_nomMatrice));
                }
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static void matSupprime(String p_nomMatrice)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[12]);
		try
		{
			// Any result of remove is discarded, and the method returns nothing, so the caller
			// gets no success flag.
			MatrixFunctions.remove( p_nomMatrice);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static void matReelAdditionne(String p_nomRes,double p_reel)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[15]);
		try
		{
			// The scalar is applied to the matrix named p_nomRes. The method returns nothing, and
			// without a catch, any exception from addScalar reaches the caller.
			MatrixFunctions.addScalar( p_nomRes,
                            p_reel);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static void matReelMultiplie(String p_nomRes,double p_reel)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[16]);
		try
                {
                    // Same pattern as matReelAdditionne, but calling multiplyScalar.
                    MatrixFunctions.multiplyScalar( p_nomRes,
                            p_reel);
                }
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}

	public static WDBooleen matInverse(String p_nomRes,String p_nomMat)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[0]);
		try
                {
                    // The source name p_nomMat goes first and the result name p_nomRes second; a
                    // MathException becomes a non-fatal report and false.
                    return new WDBooleen(MatrixFunctions.inverse( p_nomMat,
                       p_nomRes));
                }
		catch (MathException e)
		{
			ErrorHandler.notifyNonFatal(l_contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}
	
	public static WDBooleen matTranspose(String p_nomRes,String p_nomMat)
	{
		WDContexte l_contexte = ContextRegistry.callFunction(strings[3]);
		try
                {
                    // Same argument order and error handling as matInverse.
                    return new WDBooleen(MatrixFunctions.transpose( p_nomMat,
                       p_nomRes));
                }
		catch (MathException e)
		{
			ErrorHandler.notifyNonFatal(l_contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			l_contexte.finExecFoncWL();
		}
	}
	
	// Decodes an obfuscated string constant
	private static String decode(String s_)
	{
		char[] l_tabChar = s_.toCharArray();
		// Only a one-character input gets this extra XOR on its single character; other lengths go
		// straight to unmask.
		if(l_tabChar.length<2 && l_tabChar.length>0)
		{
			l_tabChar[0] ^= 41;
		}
		return unmask(l_tabChar);
	}

	// XORs each character with a key cycling over five values
	private static String unmask(char[] s_)
	{
		int l_mod;
		char[] l_tabChar = s_;
		l_mod = 0;
		char l_car;
		
		while(l_tabChar.length>l_mod)
		{
			l_car = l_tabChar[l_mod];
			// Character i is XORed with the key at i % 5, a five-value cycle with different values
			// from the one in WDAPIMath; running it twice restores the input.
			switch(l_mod%5)
			{
				case 0: l_car ^= 35;break;
				case 1: l_car ^= 67;break;
				case 2: l_car ^= 34;break;
				case 3: l_car ^= 69;break;
				default: l_car ^= 41;break;
			}
			l_tabChar[l_mod] = l_car;
			l_mod++;
		}
		// intern returns the canonical instance, so equal results share one String object.
		return new String(l_tabChar).intern();
	}
}
