package fr.pcsoft.wdjava.core.debug;

import fr.pcsoft.wdjava.core.support.ArrayUtils;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.support.StringComparator;

import java.util.Collection;

/**
 * Classe de tests internes à l'exécution
 *
 */
public class DebugAssert
{
	// 0 = désactivé, non vérifiée (off)
	private static final int	LEVEL_OFF     = 0;
	// 1 = les échecs d'assertion sont tracés
	private static final int	LEVEL_ON      = 1;
	// 2 = les échecs d'assertion lèvent une AssertionError
	private static final int	LEVEL_VERBOSE = 2;

	private static int			nNiveauTest   = LEVEL_OFF;
	private static boolean		bolLog      = false;

	private static void failWith(String message)
	{
		if (nNiveauTest == LEVEL_ON)
		{
			PlatformInfo.printOut(message);
		}
		else
		{
			throw new AssertionError(message);
		}
	}

	/**
	 * Echoue sur le message donné.
	 * 
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void fail2(final String p_strMessage)
	{
		fail(p_strMessage);
	}

	public static void fail(final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			failWith(p_strMessage);
		}
	}

	/**
	 * Vérifie que la condition est <code>true</code>
	 * 
	 * @param p_blnCondition
	 *            condition
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertTrue(final boolean p_blnCondition, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (!p_blnCondition)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que la condition est <code>false</code>
	 * 
	 * @param p_blnCondition
	 *            condition
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertFalse(final boolean p_blnCondition, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (p_blnCondition)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que la variable n'est pas <code>null</code>
	 * 
	 * @param p_labObjet
	 *            variable à tester
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertNotNull(final Object p_labObjet, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (p_labObjet == null)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que la variable soit <code>null</code>
	 * 
	 * @param p_labObjet
	 *            la variable à tester
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertNull(final Object p_labObjet, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (p_labObjet != null)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que <code>a > b</code>
	 * 
	 * @param a
	 *            valeur a
	 * @param b
	 *            valeur b
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertGreater(final long a, final long b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a <= b)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que <code>a >= b</code>
	 * 
	 * @param a
	 *            valeur a
	 * @param b
	 *            valeur b
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertGreaterOrEqual(final long a, final long b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a < b)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que <code>a >= b</code>
	 * 
	 * @param a
	 *            valeur a
	 * @param b
	 *            valeur b
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertGreaterOrEqual(final Comparable a, final Comparable b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a.compareTo(b) < 0)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que <code>a < b</code>
	 * 
	 * @param a
	 *            valeur a
	 * @param b
	 *            valeur b
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertLess(final long a, final long b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a >= b)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que <code>a <= b</code>
	 * 
	 * @param a
	 *            valeur a
	 * @param b
	 *            valeur b
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertLessOrEqual(final long a, final long b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a > b)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que <code>a == b</code>
	 * 
	 * @param a
	 *            valeur a
	 * @param b
	 *            valeur b
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertEquals(final long a, final long b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a != b)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que <code>a != b</code>
	 * 
	 * @param a
	 *            valeur a
	 * @param b
	 *            valeur b
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertNotEquals(final String a, final String b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a.equals(b))
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que <code>a != b</code>
	 * 
	 * @param a
	 *            valeur a
	 * @param b
	 *            valeur b
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertNotEquals(final long a, final long b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a == b)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie qu'une collection est vide
	 * 
	 * @param p_labCollection
	 *            collection de valeurs
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertEmpty(final Collection p_labCollection, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (!p_labCollection.isEmpty())
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie qu'une chaine de caractère n'est pas vide.
	 * 
	 * @param p_strString
	 *            chaine de caractères.
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertNotEmpty(final String p_strString, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (StringComparator.isEmpty(p_strString))
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie qu'un tableau n'est pas vide.
	 * 
	 * @param p_tabArray
	 *            tableau.
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertNotEmpty(final Object[] p_tabArray, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (ArrayUtils.isEmpty(p_tabArray))
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que la variable n'est pas une instance d'une certaine classe.<br>
	 * 
	 * @param p_labObject
	 *            objet
	 * @param p_labClazz
	 *            classe à tester
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertNotInstanceOf(final Object p_labObject, final Class p_labClazz, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (p_labClazz.isInstance(p_labObject))
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que le premier objet est identique au second (<code>a == b</code>)
	 * 
	 * @param a
	 *            objet
	 * @param b
	 *            objet
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertSame(final Object a, final Object b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a != b)
			{
				failWith(p_strMessage);
			}
		}
	}

	/**
	 * Vérifie que le premier objet n'est pas identique au second (<code>a != b</code>)
	 * 
	 * @param a
	 *            objet
	 * @param b
	 *            objet
	 * @param p_strMessage
	 *            Message de l'assertion.
	 */
	public static void assertNotSame(final Object a, final Object b, final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			if (a == b)
			{
				failWith(p_strMessage);
			}
		}
	}

	public static void signalError(final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			failWith(p_strMessage);
		}
	}

	public static void reportFailure(final String p_strMessage)
	{
		if (nNiveauTest > LEVEL_OFF)
		{
			failWith(p_strMessage);
		}
	}

	/**
	 * Trace une exception
	 * 
	 */
	public static void logError(final Throwable p_throwableError)
	{
		logError(messages[0],p_throwableError);
	}

	public static void logError(final String p_strMessage, final Throwable p_throwableError)
	{
		if (bolLog)
		{
			StringBuilder labMessage = new StringBuilder(p_strMessage);
			if (p_throwableError != null)
			{
				labMessage.append(messages[1]).append(p_throwableError.getClass());
				labMessage.append(messages[3]).append(p_throwableError.getMessage());
				if (p_throwableError.getStackTrace() != null && p_throwableError.getStackTrace().length > 0)
				{
					labMessage.append(messages[2]).append(p_throwableError.getStackTrace()[0]);
				}
			}
			PlatformInfo.printWarning(labMessage.toString());
		}
	}

	// Chaines encodées, décodées au chargement de la classe.
	private static final String[] messages = {
			decodeString( prepareChars("") ),
			decodeString( prepareChars("") ),
			decodeString( prepareChars("") ),
			decodeString( prepareChars("") )
	};

	private static char[] prepareChars(final String p_strCharacters)
	{
		final char[] labCaracteres = p_strCharacters.toCharArray();
		if (labCaracteres.length < 2 && labCaracteres.length > 0)
		{
			labCaracteres[0] = (char)( labCaracteres[0] ^ 126 );
		}
		return labCaracteres;
	}

	private static String decodeString(final char[] p_labCaracteres)
	{
		final int nSize = p_labCaracteres.length;
		for(int i=0;i<nSize;i++)
		{
			p_labCaracteres[i] = (char)( p_labCaracteres[i] ^ (i % 5 == 0 ? 31 : i % 5 == 1 ? 39 : i % 5 == 2 ? 110 : i % 5 == 3 ? 77 : 126));
		}
		return new String(p_labCaracteres).intern();
	}
}
