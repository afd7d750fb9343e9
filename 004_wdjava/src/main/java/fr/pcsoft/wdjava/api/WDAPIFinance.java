/*
 * Exposes financial calculations as static entry points, each of which wraps a call to
 * CalculFinancier between entering and leaving a named context. The widest overload of each
 * function enters the context, converts arguments where needed, delegates, and wraps the result in
 * a WDBooleen, WDReel or WDEntier4. Shorter overloads fill the omitted trailing arguments with
 * fixed defaults and forward to the widest one, so the context is entered once per call. Each
 * function selects its context name from the contextNames table by its own fixed index.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.CalendarFactory;

public class WDAPIFinance
{
	/**
	 * Built once during class initialisation, with each entry passed through toXorChars and then
	 * decodeChars; indices 0 to 10 are each used by exactly one function below.
	 */
	private static final String[] contextNames =
	{
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars(""))
	};
	protected static final int DEFAULT_FLAG = 0;
	
	/**
	 * Reports success as a WDBooleen wrapping the boolean returned by
	 * CalculFinancier.amortissement; the other finAmortissement overloads all end up here.
	 */
	public static final WDObjet finAmortissement(String p_sNomAmortissement, int p_iNbPeriode, double p_dCapital, double p_dPerteFinPeriode, double p_dTauxInteret)
	{
		// The context is entered before the try block so that the finally clause only calls leave
		// on a context that was actually obtained.
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[7], 0);
		try
		{
			return new WDBooleen(fr.pcsoft.wdjava.finance.CalculFinancier.amortissement(p_sNomAmortissement, p_iNbPeriode, p_dCapital, p_dPerteFinPeriode, p_dTauxInteret));
		}
		finally
		{
			// Runs even when the calculation throws, so every enter made by this class is matched
			// by a leave.
			context.leave();
		}
	}

	/**
	 * Defaults the interest rate to 1, so finAmortissement(n, 12, 1000, 50) becomes
	 * finAmortissement(n, 12, 1000, 50, 1).
	 */
	public static final WDObjet finAmortissement(String p_sNomAmortissement, int p_iNbPeriode, double p_dCapital, double p_dPerteFinPeriode)
	{
		return finAmortissement(p_sNomAmortissement, p_iNbPeriode, p_dCapital, p_dPerteFinPeriode, 1);
	}

	public static final WDObjet finAmortissement(String p_sNomAmortissement, int p_iNbPeriode, double p_dCapital)
	{
		return finAmortissement(p_sNomAmortissement, p_iNbPeriode, p_dCapital, 1, 1);
	}

	/**
	 * With only a name and a period count, the capital defaults to 0 and the other two values to
	 * 1.
	 */
	public static final WDObjet finAmortissement(String p_sNomAmortissement, int p_iNbPeriode)
	{
		return finAmortissement(p_sNomAmortissement, p_iNbPeriode, 0, 1, 1);
	}

	/**
	 * Returns the result of CalculFinancier.amortissementDegressif unchanged, wrapped as a WDReel;
	 * p_iPeriode and p_iBase default to 1 in the shorter overloads.
	 */
	public static final WDObjet finAmortissementDegressif(double p_dCapital, double p_dPerteFinPeriode, double p_dTauxInteret, int p_iPeriode, int p_iBase)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[0], 0);
		try
		{
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.amortissementDegressif(p_dCapital, p_dPerteFinPeriode, p_dTauxInteret, p_iPeriode, p_iBase));
		}
		finally
		{
			context.leave();
		}
	}

	public static final WDObjet finAmortissementDegressif(double p_dCapital, double p_dPerteFinPeriode, double p_dTauxInteret, int p_iPeriode)
	{
		return finAmortissementDegressif(p_dCapital, p_dPerteFinPeriode, p_dTauxInteret, p_iPeriode, 1);
	}

	public static final WDObjet finAmortissementDegressif(double p_dCapital, double p_dPerteFinPeriode, double p_dTauxInteret)
	{
		return finAmortissementDegressif(p_dCapital, p_dPerteFinPeriode, p_dTauxInteret, 1, 1);
	}

	public static final WDObjet finAmortissementLineaire(double p_dCapital, double p_dPerteFinPeriode, double p_dTauxInteret)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[2], 0);
		try
		{
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.amortissementLineaire(p_dCapital, p_dPerteFinPeriode, p_dTauxInteret));
		}
		finally
		{
			context.leave();
		}
	}

	/**
	 * Reads CalculFinancier.getErreur and returns it as a 4-byte integer; it takes no arguments
	 * and does no calculation of its own.
	 */
	public static final WDObjet finErreur()
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[6], 0);
		try
		{
			return new WDEntier4(fr.pcsoft.wdjava.finance.CalculFinancier.getErreur());
		}
		finally
		{
			context.leave();
		}
	}

	/**
	 * The widest of five overloads; shorter forms default each omitted argument to 1, except the
	 * value, which defaults to 0.
	 */
	public static final WDObjet finInteretPeriode(double p_dVal, double p_dTauxInteretPeriodique, int p_iPeriode, double p_dTotPeriode)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[5], 0);
		try
		{
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.interetPeriode(p_dVal, p_dTauxInteretPeriodique, p_iPeriode, p_dTotPeriode));
		}
		finally
		{
			context.leave();
		}
	}

	public static final WDObjet finInteretPeriode(double p_dVal, double p_dTauxInteretPeriodique, int p_iPeriode)
	{
		return finInteretPeriode(p_dVal, p_dTauxInteretPeriodique, p_iPeriode, 1);
	}

	public static final WDObjet finInteretPeriode(double p_dVal, double p_dTauxInteretPeriodique)
	{
		return finInteretPeriode(p_dVal, p_dTauxInteretPeriodique, 1, 1);
	}

	public static final WDObjet finInteretPeriode(double p_dVal)
	{
		return finInteretPeriode(p_dVal, 1, 1, 1);
	}

	/**
	 * With no arguments at all this computes finInteretPeriode(0, 1, 1, 1).
	 */
	public static final WDObjet finInteretPeriode()
	{
		return finInteretPeriode(0, 1, 1, 1);
	}

	/**
	 * Forwards the three values in the same order to CalculFinancier.nbVersement; the shorter
	 * overloads default the payment and present value to 1, and the rate to 0.
	 */
	public static final WDObjet finNbVersement(double p_dTauxInteretPeriodique, double p_dVersementPeriode, double p_dValActuelle)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[10], 0);
		try
		{
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.nbVersement(p_dTauxInteretPeriodique, p_dVersementPeriode, p_dValActuelle));
		}
		finally
		{
			context.leave();
		}
	}

	public static final WDObjet finNbVersement(double p_dTauxInteretPeriodique, double p_dVersementPeriode)
	{
		return finNbVersement(p_dTauxInteretPeriodique, p_dVersementPeriode, 1);
	}

	public static final WDObjet finNbVersement(double p_dTauxInteretPeriodique)
	{
		return finNbVersement(p_dTauxInteretPeriodique, 1, 1);
	}

	public static final WDObjet finNbVersement()
	{
		return finNbVersement(0, 1, 1);
	}

	/**
	 * The payment is negated before delegation, so the caller passes it as a positive amount.
	 */
	public static final WDObjet finTauxInteret(double p_dNbVersement, double p_dVersementPeriode, double p_dValActuelle)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[4], 0);
		try
		{
			// For example, finTauxInteret(36, 250, 1000) calls tauxInteret(36, -250, 1000).
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.tauxInteret(p_dNbVersement, -p_dVersementPeriode, p_dValActuelle));
		}
		finally
		{
			context.leave();
		}
	}

	public static final WDObjet finTauxInteret(double p_dNbVersement, double p_dVersementPeriode)
	{
		return finTauxInteret(p_dNbVersement, p_dVersementPeriode, 1);
	}

	/**
	 * Here the payment defaults to 0, which the negation leaves at 0, while the present value
	 * defaults to 1.
	 */
	public static final WDObjet finTauxInteret(double p_dNbVersement)
	{
		return finTauxInteret(p_dNbVersement, 0, 1);
	}

	/**
	 * The integer flag is turned into a boolean, so any nonzero value counts as true; the shorter
	 * overloads pass 1, that is true.
	 */
	public static final WDObjet finValActuelle(double p_dNbVersement, double p_dVersementPeriode, int p_iPeriode, double p_dTauxInteretPeriodique, int p_iFlagPeriode)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[8], 0);
		try
		{
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.valActuelle(p_dNbVersement, p_dVersementPeriode, p_iPeriode, p_dTauxInteretPeriodique, p_iFlagPeriode != 0));
		}
		finally
		{
			context.leave();
		}
	}

	public static final WDObjet finValActuelle(double p_dNbVersement, double p_dVersementPeriode, int p_iPeriode, double p_dTauxInteretPeriodique)
	{
		return finValActuelle(p_dNbVersement, p_dVersementPeriode, p_iPeriode, p_dTauxInteretPeriodique, 1);
	}

	public static final WDObjet finValActuelle(double p_dNbVersement, double p_dVersementPeriode, int p_iPeriode)
	{
		return finValActuelle(p_dNbVersement, p_dVersementPeriode, p_iPeriode, 1, 1);
	}

	public static final WDObjet finValActuelle(double p_dNbVersement, double p_dVersementPeriode)
	{
		return finValActuelle(p_dNbVersement, p_dVersementPeriode, 1, 1, 1);
	}

	public static final WDObjet finValActuelle(double p_dNbVersement)
	{
		return finValActuelle(p_dNbVersement, 0, 1, 1, 1);
	}

	/**
	 * Resolves to finValActuelle(0, 0, 1, 1, 1), which passes true for the flag.
	 */
	public static final WDObjet finValActuelle()
	{
		return finValActuelle(0, 0, 1, 1, 1);
	}

	/**
	 * The cash-flow values travel as a single String handed to CalculFinancier unchanged; only the
	 * period and the flag are converted.
	 */
	public static final WDObjet finValActuelleNette(double p_dTauxInteret, String p_sValeursTresorerie, int p_iPeriode, int p_iFlagPeriode)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[1], 0);
		try
		{
			// The integer period goes through CalendarFactory.fromInt before delegation, and the
			// flag becomes flag != 0.
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.valActuelleNette(p_dTauxInteret, p_sValeursTresorerie, CalendarFactory.fromInt(p_iPeriode),
					p_iFlagPeriode != 0));
		}
		finally
		{
			context.leave();
		}
	}

	public static final WDObjet finValActuelleNette(double p_dTauxInteret, String p_sValeursTresorerie, int p_iPeriode)
	{
		return finValActuelleNette(p_dTauxInteret, p_sValeursTresorerie, p_iPeriode, 1);
	}

	public static final WDObjet finValActuelleNette(double p_dTauxInteret, String p_sValeursTresorerie)
	{
		return finValActuelleNette(p_dTauxInteret, p_sValeursTresorerie, 1, 1);
	}

	/**
	 * Argument order differs from finValActuelle: the rate comes first and the value fourth; the
	 * flag is again any nonzero int meaning true.
	 */
	public static final WDObjet finValFuture(double p_dTauxInteretPeriodique, double p_dVersementPeriode, int p_iPeriode, double p_dVal, int p_iFlagPeriode)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[3], 0);
		try
		{
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.valFuture(p_dTauxInteretPeriodique, p_dVersementPeriode, p_iPeriode, p_dVal, p_iFlagPeriode != 0));
		}
		finally
		{
			context.leave();
		}
	}

	public static final WDObjet finValFuture(double p_dTauxInteretPeriodique, double p_dVersementPeriode, int p_iPeriode, double p_dVal)
	{
		return finValFuture(p_dTauxInteretPeriodique, p_dVersementPeriode, p_iPeriode, p_dVal, 1);
	}

	public static final WDObjet finValFuture(double p_dTauxInteretPeriodique, double p_dVersementPeriode, int p_iPeriode)
	{
		return finValFuture(p_dTauxInteretPeriodique, p_dVersementPeriode, p_iPeriode, 1, 1);
	}

	public static final WDObjet finValFuture(double p_dTauxInteretPeriodique, double p_dVersementPeriode)
	{
		return finValFuture(p_dTauxInteretPeriodique, p_dVersementPeriode, 1, 1, 1);
	}

	public static final WDObjet finValFuture(double p_dTauxInteretPeriodique)
	{
		return finValFuture(p_dTauxInteretPeriodique, 0, 1, 1, 1);
	}

	/**
	 * Resolves to finValFuture(0, 0, 1, 1, 1).
	 */
	public static final WDObjet finValFuture()
	{
		return finValFuture(0, 0, 1, 1, 1);
	}

	/**
	 * Delegates to CalculFinancier.valRemboursement with the arguments unchanged and returns the
	 * result as a WDReel.
	 */
	public static final WDObjet finValRemboursement(double p_dNbVersement, int p_iPeriode, double p_dTauxInteretPeriodique)
	{
		WDContexte context = fr.pcsoft.wdjava.core.context.ContextManager.enter(contextNames[9], 0);
		try
		{
			return new WDReel(fr.pcsoft.wdjava.finance.CalculFinancier.valRemboursement(p_dNbVersement, p_iPeriode, p_dTauxInteretPeriodique));
		}
		finally
		{
			context.leave();
		}
	}

	public static final WDObjet finValRemboursement(double p_dNbVersement, int p_iPeriode)
	{
		return finValRemboursement(p_dNbVersement, p_iPeriode, 1);
	}

	public static final WDObjet finValRemboursement(double p_dNbVersement)
	{
		return finValRemboursement(p_dNbVersement, 1, 1);
	}

	/**
	 * Resolves to finValRemboursement(0, 1, 1).
	 */
	public static final WDObjet finValRemboursement()
	{
		return finValRemboursement(0, 1, 1);
	}

	// First step of the string decoding: single-character strings get an extra XOR
	private static final char[] toXorChars(final String k)
	{
		// toCharArray returns a fresh array, so the in-place XOR steps here and in decodeChars
		// never touch the argument string.
		final char[] chars = k.toCharArray();

		if (chars.length < 2)
			chars[0] ^= 'G';
		return chars;
	}

	// Second step: XOR each character with a key cycling over five values
	private static final String decodeChars(final char[] chars)
	{
		for (int i = 0, max = chars.length; max > i; i++)
		{
			// i % 5 selects the key value for each position, so positions 0, 5, 10 and so on share
			// one value, as do 1, 6, 11 and so on.
			switch (i % ((int) 5))
			{
			case 0:
				chars[i] ^= (char) 52;
				break;

			case 1:
				chars[i] ^= (char) 116;
				break;

			case 2:
				chars[i] ^= (char) 8;
				break;

			case 3:
				chars[i] ^= (char) 4;
				break;

			default:
				chars[i] ^= (char) 71;
			}
		}
		// Interning makes every resulting name share one canonical String instance with any equal
		// literal.
		return new String(chars).intern();
	}
}
