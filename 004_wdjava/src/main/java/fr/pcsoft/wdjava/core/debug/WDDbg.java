package fr.pcsoft.wdjava.core.debug;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.support.LittleEndianOutputStream;
import fr.pcsoft.wdjava.core.support.StringComparator;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Outils du mode debug.
 */
public final class WDDbg
{
	// Exception levée par stop().
	public static final class StopException extends RuntimeException
	{
	}

	public static final String dbgLabel                   = decodeString( prepareChars("") ); //$NON-NLS-1$


	private static final String		   TAG               = decodeString( prepareChars("") ); //$NON-NLS-1$

	/** Taille maximale d'une valeur évaluée */
	private static final int		   MAX_VALEUR        = 200 * 1024;

	// Pour évaluer une valeur en utilisant la valeur sous forme de chaine
	private static final int		   EVAL_FLAG_CHAINE  = 0x01;
	private static final int		   EVAL_FLAG_BINAIRE = 0x02;

	// Attached (ie debugger is there)
	private static boolean			   m_bDbgAttached    = false;

	public static boolean isAttached()
	{
		return m_bDbgAttached;
	}

	public static void attach()
	{
		m_bDbgAttached = true;
		WDAssert.setAssertionActive(true);
	}

	public static String eval(WDObjet valeur,int debutSequence)
	{
		try
		{
			WDObjet wdOut = valeur.dbgValue();
			if(wdOut==null)
			{
				return null;
			}
	
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			LittleEndianOutputStream stream = new LittleEndianOutputStream(baos,-1,1);
			
			if(wdOut.isDbgEvaluable())
			{
				// Est-ce que la valeur est évaluable ?
				stream.writeBoolean(true);
				if((debutSequence & EVAL_FLAG_BINAIRE) > 0)
				{
					// Il faut ecrire les données binaire
					stream.writeBoolean(!stream.writeBytes(wdOut.getDonneeBinaire(),MAX_VALEUR));
				}
				else
				{
					// Écriture de la valeur sous forme de chaine
					stream.writeBoolean(!stream.writeString(wdOut.toDbgString((debutSequence & EVAL_FLAG_CHAINE) > 0),MAX_VALEUR));
				}
			}
			else
			{
				// Valeur non évaluable
				stream.writeBoolean(false);
			}
			
			wdOut.dbgWriteInfoType(stream);
			
			return CalendarFactory.newString( StringComparator.encode(baos.toByteArray()),StandardCharsets.ISO_8859_1.name());
		}
		catch (Exception e)
		{
			DebugAssert.logError(TAG,e);
		}

		return null;
	}

	/**
	 * Lève puis intercepte aussitôt une StopException si le debugger est attaché.
	 */
	public static void stop()
	{
		if(isAttached())
		{
			// L'exception ne sort pas de la méthode.
			try
			{
				throw new StopException();
			}
			catch (StopException e)
			{
				return;
			}
		}
	}

	// Chaines encodées, décodées au chargement de la classe.
	private static char[] prepareChars(final String p_strCharacters)
	{
		final char[] labCaracteres = p_strCharacters.toCharArray();
		if ( labCaracteres.length < 2 )
		{
			labCaracteres[0] = (char)( labCaracteres[0] ^ 81 );
		}
		return labCaracteres;
	}

	private static String decodeString(final char[] p_labCaracteres)
	{
		final int nSize = p_labCaracteres.length;
		for(int i=0;i<nSize;i++)
		{
			p_labCaracteres[i] = (char)( p_labCaracteres[i] ^ (i % 5 == 0 ? 14 : i % 5 == 1 ? 16 : i % 5 == 2 ? 116 : i % 5 == 3 ? 101 : 81));
		}
		return new String(p_labCaracteres).intern();
	}
}
