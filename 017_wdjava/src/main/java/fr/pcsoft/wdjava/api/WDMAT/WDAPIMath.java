/*
 * Exposes numeric script functions as static methods that take and return framework value objects:
 * degree-based trigonometry, 32-bit bitwise and 16-bit word helpers, logarithms, powers and roots,
 * absolute value, integer and decimal parts, rounding, and operations on named matrices. The
 * matrix methods follow one pattern: open a context named by a tb entry, delegate to
 * GestionMatrice, and always close the context in a finally block, some also turning a
 * MatriceException into a context error. The tb array is built once at class load by running each
 * literal through toXorChars then fromXorChars, and every context name, message key and default
 * separator is read from it by index. coTang and the two-argument racine share the static flipped
 * field and WDObjet.flipCount, so a racine call with a negative base and an even root can change
 * what later coTang calls do to flipped.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.matrice.GestionMatrice;
import fr.pcsoft.wdjava.framework.matrice.MatriceException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDAPIMath
{
	/**
	 * Entries are read only by index, so reordering or inserting an element silently changes which
	 * context name, message key or separator each method uses.
	 */
	private static String[] tb = new String[] {//
	fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars(""))
	};

	/**
	 * Read at entry by coTang and by the two-argument racine; only coTang writes it.
	 */
	public static boolean flipped = false;

	/**
	 * The inverse functions return degrees, matching the degree inputs of cosinus, sinus and tang.
	 */
	public static WDReel arcCosinus(WDObjet p_objet)
	{
		double d = StrictMath.acos(p_objet.getDouble());
		return new WDReel(StrictMath.toDegrees(d));
	}

	public static WDReel arcSinus(WDObjet p_objet)
	{
		double asin = StrictMath.asin(p_objet.getDouble());
		return new WDReel(StrictMath.toDegrees(asin));
	}

	public static WDReel arcTang(WDObjet p_objet)
	{
		double val = StrictMath.atan(p_objet.getDouble());
		return new WDReel(StrictMath.toDegrees(val));
	}

	/**
	 * The argument is in degrees and is converted to radians before StrictMath is called.
	 */
	public static WDReel cosinus(WDObjet p_objet)
	{
		double val = StrictMath.cos(StrictMath.toRadians(p_objet.getDouble()));
		return new WDReel(val);
	}

	/**
	 * Cotangent of an angle in degrees, handling exact multiples of 90 separately because 1/tan
	 * there would be infinite or a rounding artefact.
	 */
	public static WDReel coTang(WDObjet p_objet)
	{
		boolean bFlipped = flipped;
		double dVal = p_objet.getDouble();
		// The quotient is truncated toward zero, so dMod is exactly zero only for whole multiples
		// of 90, for example 270 gives lDiv 3 and dMod 0.
		long lDiv = (long) (dVal / 90.0);
		double dMod = dVal - (lDiv * 90.0);
		if (dMod == 0)
		{

			// An even multiple of 90 is a multiple of 180, where the tangent is zero and the
			// cotangent is undefined, for example 360 gives lDiv 4; if the error call returns,
			// execution falls through to the division below.
			if (lDiv % 2 == 0)
			{
				GestionErreur.declencherErreur(WDMSG.getMessageErreur(tb[2]), "", //$NON-NLS-2$
						WDMSG.getMessage(tb[1])
				);
			}
			else
			{
				// An odd multiple of 90, such as 90 or 270, has a cotangent of exactly zero,
				// returned directly instead of the tiny non-zero value 1/tan would give.
				return new WDReel(0);
			}
		}
		double dResult = 1d / StrictMath.tan((dVal * Math.PI) / 180.0);
		WDReel dResultatCotang = new WDReel(dResult);

		// flipped is set to the opposite of its value at entry, not toggled again from its current
		// value, and only while WDObjet.flipCount is non-zero.
		if (WDObjet.flipCount != 0)
		{
			flipped = !bFlipped;
		}

		return dResultatCotang;
	}

	public static WDReel sinus(WDObjet p_objet)
	{
		double val = StrictMath.sin(StrictMath.toRadians(p_objet.getDouble()));
		return new WDReel(val);
	}

	public static WDReel tang(WDObjet p_objet)
	{
		double val = StrictMath.tan(StrictMath.toRadians(p_objet.getDouble()));
		return new WDReel(val);
	}

	/**
	 * The three binary operators convert both operands with getInt and combine all 32 bits.
	 */
	public static WDEntier etBinaire(WDObjet p_objet1,
			WDObjet p_objet2)
	{
		int nRes = p_objet1.getInt() & p_objet2.getInt();
		return new WDEntier(nRes);
	}

	public static WDEntier ouBinaire(WDObjet p_objet1,
			WDObjet p_objet2)
	{
		int nRes = p_objet1.getInt() | p_objet2.getInt();
		return new WDEntier(nRes);
	}

	public static WDEntier ouExclusifBinaire(WDObjet p_objet1,
			WDObjet p_objet2)
	{
		int nRes = p_objet1.getInt() ^ p_objet2.getInt();
		return new WDEntier(nRes);
	}

	/**
	 * Returns the low 16 bits as a signed value.
	 */
	public static WDEntier poidsFaible(WDObjet p_objet)
	{
		int i = p_objet.getInt();
		// Shifting left then arithmetically right by 16 keeps the low word and sign-extends it, so
		// 0x0001FFFF becomes 0xFFFF and then -1.
		i = (i << 16);
		i >>= 16;
		return new WDEntier(i);
	}

	/**
	 * The arithmetic shift keeps the sign, so 0xFFFF0000 (-65536) gives -1, not 65535.
	 */
	public static WDEntier poidsFort(WDObjet p_objet)
	{
		int i = p_objet.getInt();
		i >>= 16;
		return new WDEntier(i);
	}

	/**
	 * Bitwise complement of the 32-bit value, so 0 gives -1.
	 */
	public static WDEntier nonBinaire(WDObjet p_objet)
	{
		int nRes = (~p_objet.getInt());
		return new WDEntier(nRes);
	}

	/**
	 * Unlike most matrix methods, this one catches no MatriceException, so one thrown by
	 * GestionMatrice.creer propagates after the finally block ends the context.
	 */
	public static WDBooleen matCree(String p_szNomMatrice)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[15]);
		boolean bReussite = false;

		try
		{
			bReussite = GestionMatrice.creer(p_szNomMatrice);
			return new WDBooleen(bReussite);
		}
		finally
		{
			// Each creerContexte is paired with finExecFoncWL in a finally block so the context
			// ends even when the delegate throws or the method returns from inside the try.
			contexte.finExecFoncWL();
		}
	}

	/**
	 * The only matrix method that opens no context before calling GestionMatrice.
	 */
	public static WDBooleen matExiste(String p_szNomMatrice)
	{
		boolean bExiste = GestionMatrice.existe(p_szNomMatrice);
		return new WDBooleen(bExiste);
	}

	public static WDEntier matErreur(String p_szNomMatrice)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[6]);

		try
		{
			return new WDEntier(GestionMatrice.erreur(p_szNomMatrice));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * A MatriceException is reported through declencherErreurContexte; if that call returns, the
	 * method answers false because bResultat keeps its initial value.
	 */
	public static WDBooleen matAdditionne(String p_szNomMatrice1,
			String p_szNomMatrice2, String p_szNomMatriceRes)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[4]);
		boolean bResultat = false;

		try
		{
			bResultat = GestionMatrice.additionner(p_szNomMatrice1, p_szNomMatrice2, p_szNomMatriceRes);
		}
		catch (MatriceException matriceerreur)
		{
			GestionErreur.declencherErreurContexte(contexte, matriceerreur.getMessage(),
					matriceerreur.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}

		return new WDBooleen(bResultat);
	}

	/**
	 * Copy, determinant and the other methods without a catch let a MatriceException from
	 * GestionMatrice propagate once the context is ended.
	 */
	public static WDBooleen matCopie(String p_szNomMatriceSource,
			String p_szNomMatriceDest)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[3]);
		boolean bResultat = false;

		try
		{
			bResultat = GestionMatrice.copier(p_szNomMatriceSource, p_szNomMatriceDest);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return new WDBooleen(bResultat);
	}

	/**
	 * Returns 0 only through the initial value when no exception occurs in a path that skips the
	 * assignment; otherwise the delegate's determinant is wrapped.
	 */
	public static WDReel matDeterminant(String p_szNomMatrice)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[5]);
		double dResultat = 0;

		try
		{
			dResultat = GestionMatrice.determinant(p_szNomMatrice);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		return new WDReel(dResultat);
	}

	/**
	 * Writes one cell; failures are handled like matAdditionne, reporting the exception and
	 * returning false.
	 */
	public static WDBooleen matEcrit(String p_szNomMatrice,
			double p_dValeur, int p_nNoLigne, int p_nNoColonne)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[14]);
		boolean bResultat = false;

		try
		{
			bResultat = GestionMatrice.ecrire(p_szNomMatrice, p_dValeur, p_nNoLigne,
					p_nNoColonne);
		}
		catch (MatriceException matriceerreur)
		{
			GestionErreur.declencherErreurContexte(contexte, matriceerreur.getMessage(),
					matriceerreur.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}

		return new WDBooleen(bResultat);
	}

	public static WDEntier matNbColonne(String p_szNomMatrice)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[24]);

		try
		{
			return new WDEntier(GestionMatrice.nbColonne(p_szNomMatrice));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Uses tb[19] as the default separator, the same one matLitLigne uses.
	 */
	public static WDChaine matLitColonne(String p_szNomMatrice,
			int p_iNumeroColonne)
	{
		return matLitColonne(p_szNomMatrice, p_iNumeroColonne, tb[19]);
	}

	/**
	 * GestionMatrice.lireColonne builds the string joining the column values with p_szSeparateur.
	 */
	public static WDChaine matLitColonne(String p_szNomMatrice,
			int p_iNumeroColonne, String p_szSeparateur)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[16]);

		try
		{
			return new WDChaine(GestionMatrice.lireColonne(p_szNomMatrice,
					p_iNumeroColonne, p_szSeparateur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier matNbLigne(String p_szNomMatrice)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[17]);

		try
		{
			return new WDEntier(GestionMatrice.nbLigne(p_szNomMatrice));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Two-argument form with the same default separator as matLitColonne.
	 */
	public static WDChaine matLitLigne(String p_szNomMatrice,
			int p_iNumeroLigne)
	{
		return (matLitLigne(p_szNomMatrice, p_iNumeroLigne, tb[19]));
	}

	public static WDChaine matLitLigne(String p_szNomMatrice,
			int p_iNumeroLigne, String p_szSeparateur)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[10]);
		try
		{
			return new WDChaine(GestionMatrice.lireLigne(p_szNomMatrice, p_iNumeroLigne,
					p_szSeparateur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Reads one cell as a real number; no MatriceException is caught here.
	 */
	public static WDReel matLit(String p_szNomMatrice, int p_nNoLigne,
			int p_nNoColonne)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[25]);

		try
		{
			return new WDReel(GestionMatrice.lire(p_szNomMatrice, p_nNoLigne,
					p_nNoColonne));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Result, exception handling and return value follow the matAdditionne pattern.
	 */
	public static WDBooleen matMultiplie(String p_szNomMatrice1,
			String p_szNomMatrice2, String p_szNomMatriceRes)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[9]);
		boolean bResultat = false;

		try
		{
			bResultat = GestionMatrice.multiplier(p_szNomMatrice1, p_szNomMatrice2,
					p_szNomMatriceRes);
		}
		catch (MatriceException matriceerreur)
		{
			GestionErreur.declencherErreurContexte(contexte, matriceerreur.getMessage(),
					matriceerreur.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}

		return new WDBooleen(bResultat);
	}

	/**
	 * Returns nothing, so the caller learns of a failure only through an exception from
	 * GestionMatrice.supprimer.
	 */
	public static void matSupprime(String p_szNomMatrice)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[8]);

		try
		{
			GestionMatrice.supprimer(p_szNomMatrice);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Inverts into the matrix named p_szNomMatriceRes; errors are reported and give false.
	 */
	public static WDBooleen matInverse(String p_szNomMatrice,
			String p_szNomMatriceRes)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[0]);
		boolean bResultat = false;
		try
		{
			bResultat = GestionMatrice.inverser(p_szNomMatrice, p_szNomMatriceRes);
		}
		catch (MatriceException matriceerreur)
		{
			GestionErreur.declencherErreurContexte(contexte, matriceerreur.getMessage(),
					matriceerreur.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}

		return new WDBooleen(bResultat);
	}

	/**
	 * Transposes into p_szNomMatriceRes with the same error handling as matInverse.
	 */
	public static WDBooleen matTranspose(String p_szNomMatrice,
			String p_szNomMatriceRes)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[18]);
		boolean bResultat = false;
		try
		{
			bResultat = GestionMatrice.transposer(p_szNomMatrice, p_szNomMatriceRes);
		}
		catch (MatriceException matriceerreur)
		{
			GestionErreur.declencherErreurContexte(contexte, matriceerreur.getMessage(),
					matriceerreur.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}

		return new WDBooleen(bResultat);
	}

	/**
	 * Adds p_dValeur to the named matrix in place and returns nothing.
	 */
	public static void matReelAdditionne(String p_szNomMatrice,
			double p_dValeur)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[7]);

		try
		{
			GestionMatrice.reelAdditionner(p_szNomMatrice, p_dValeur);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	public static void matReelMultiplie(String p_szNomMatrice,
			double p_dValeur)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[22]);

		try
		{
			GestionMatrice.reelMultiplier(p_szNomMatrice, p_dValeur);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Alias that forwards every argument unchanged to matRemplit.
	 */
	public static WDBooleen matRemplie(String p_szNomMatrice,
			double p_dValeur, int p_nNbLigne, int p_nNbColonne)
	{
		return matRemplit(p_szNomMatrice, p_dValeur, p_nNbLigne,
				p_nNbColonne);
	}

	/**
	 * Fills the named matrix with p_dValeur using the given row and column counts; errors are
	 * reported and give false.
	 */
	public static WDBooleen matRemplit(String p_szNomMatrice,
			double p_dValeur, int p_nNbLigne, int p_nNbColonne)
	{
		WDContexte contexte = ContexteFactory.creerContexte(tb[26]);
		boolean bReussite = false;

		try
		{
			bReussite = GestionMatrice.remplir(p_szNomMatrice, p_dValeur, p_nNbLigne,
					p_nNbColonne);
		}
		catch (MatriceException matriceerreur)
		{
			GestionErreur.declencherErreurContexte(contexte, matriceerreur.getMessage(),
					matriceerreur.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}

		return new WDBooleen(bReussite);
	}

	/**
	 * Inverse of poidsFort and poidsFaible: construitEntier(1, 2) gives 0x00010002, that is 65538.
	 */
	public static WDEntier construitEntier(int p_nPoidsFort, int p_nPoidsFaible)
	{
		// Masking first discards any bits above 16, so a negative low word such as -1 contributes
		// only 0xFFFF and cannot overwrite the high word.
		int nEntier = (p_nPoidsFort & 0xFFFF) << 16;
		nEntier |= p_nPoidsFaible & 0xFFFF;
		return new WDEntier(nEntier);
	}

	/**
	 * exp, ln and log all read the argument with getDouble and use StrictMath, so results are the
	 * same on every platform.
	 */
	public static WDReel exp(WDObjet p_objet)
	{
		double dblValeur = p_objet.getDouble();
		dblValeur = StrictMath.exp(dblValeur);
		return new WDReel(dblValeur);
	}

	public static WDReel ln(WDObjet p_objet)
	{
		double dblValeur = p_objet.getDouble();
		dblValeur = StrictMath.log(dblValeur);

		return new WDReel(dblValeur);
	}

	public static WDReel log(WDObjet p_objet)
	{
		double dblValeur = p_objet.getDouble();
		dblValeur = StrictMath.log(dblValeur);
		// Base-10 logarithm by change of base, ln(x) / ln(10), so log of 1000 is 3 up to rounding.
		dblValeur /= StrictMath.log(10.0);
		return new WDReel(dblValeur);
	}

	public static WDReel puissance(WDObjet p_objetBase, WDObjet p_objetExposant)
	{
		double dblResultat;

		// Only the exponent is unwrapped with getValeur; the base is read directly with getDouble.
		p_objetExposant = p_objetExposant.getValeur();
		dblResultat = Math.pow(p_objetBase.getDouble(), p_objetExposant.getDouble());
		return new WDReel(dblResultat);
	}

	/**
	 * Math.sqrt returns NaN for a negative argument, and this one-argument form raises no error.
	 */
	public static WDReel racine(WDObjet p_objetBase)
	{
		double dblResultat = Math.sqrt(p_objetBase.getDouble());
		return new WDReel(dblResultat);
	}

	/**
	 * n-th root computed as base to the power 1 / exponent, with special handling for a zero
	 * exponent and a negative base.
	 */
	public static WDReel racine(WDObjet p_objetBase, WDObjet p_objetExposant)
	{
		boolean bFlipped = flipped;
		double dBase = p_objetBase.getDouble();
		double dExposant = p_objetExposant.getDouble();
		int nSigne = 1;
		boolean bInverserSigne = true;

		/*
		 * On teste l'exposant à zéro puis on teste les cas ou la base est négatif. Une racine paire de base négatif n'existe pas dans le domaine réel.
		 */
		if (dExposant == 0.0)
		{
			// A zero exponent would make 1 / dExposant infinite, so it is reported first.
			GestionErreur.declencherErreur(WDMSG.getMessageErreur(tb[13]), "", //$NON-NLS-2$
					WDMSG.getMessage(tb[11])
					);
		}
		// The exponent counts as even when halving it gives the same value as halving its
		// short-truncated form in integer division: 4 gives 2.0 against 2, which is even, while 3
		// gives 1.5 against 1 and 2.5 gives 1.25 against 1, which are not.
		if (dBase < 0.0
				&& ((dExposant / 2.0) == (short) dExposant / 2))
		{
			GestionErreur.declencherErreur(WDMSG.getMessageErreur(tb[12]), "", //$NON-NLS-2$
					WDMSG.getMessage(tb[11])
					);
			// Runs only if the error call returns; when flipped is false the sign is left alone,
			// so Math.pow receives the negative base.
			if (bFlipped)
			{
				++WDObjet.flipCount;
			}
			else
			{
				bInverserSigne = false;
			}
		}
		// Racine impaire d'une base négative : calculée sur la valeur absolue puis signée
		if (bInverserSigne && dBase < 0.0)
		{
			nSigne = -1;
			dBase = -dBase;
		}

		// For an odd root of a negative base the base is made positive and the sign restored
		// afterwards, because Math.pow of a negative base with a fractional exponent is NaN; for
		// example base -8 and exponent 3 gives 8 to the power 1/3, that is 2, then -2.
		double dResultat = Math.pow(dBase, 1 / dExposant);
		return new WDReel(dResultat * nSigne);
	}

	/**
	 * The result type follows the input: a decimal value gives a WDReel, any other numeric value
	 * gives a WDEntier.
	 */
	public static WDObjet abs(WDObjet p_sourceNumber)
	{
		p_sourceNumber = p_sourceNumber.getValeur();
		if (p_sourceNumber.isNumerique())
		{
			if (p_sourceNumber.isDecimal())
			{
				double d = StrictMath.abs(p_sourceNumber.getDouble());
				return new WDReel(d);
			}
			else
			{
				int j = StrictMath.abs(p_sourceNumber.getInt());
				return new WDEntier(j);
			}
		}
		else
		{
			// Non-numeric input is reported; WDEntier(0) is returned if the error call returns.
			GestionErreur.declencherErreurMessage(WDMSG.formaterMessage(tb[20], "", //$NON-NLS-2$
					WDMSG.getMessage(tb[21])
					));
		}
		return new WDEntier(0);
	}

	/**
	 * Returns the floor of the value, not its truncation.
	 */
	public static WDEntier partieEntiere(WDObjet p_sourceNumber)
	{
		p_sourceNumber = p_sourceNumber.getValeur();
		if (p_sourceNumber.isNumerique())
		{
			double d = p_sourceNumber.getDouble();
			// The exact binary value of the double is rounded with ROUND_FLOOR, so 2.7 gives 2 and
			// -2.5 gives -3.
			BigDecimal bigdecimal = new BigDecimal(d);
			bigdecimal = bigdecimal.setScale(0, BigDecimal.ROUND_FLOOR);
			int j = bigdecimal.intValue();
			return new WDEntier(j);
		}
		else
		{
			GestionErreur.declencherErreurMessage(WDMSG.formaterMessage(tb[20],
					"", WDMSG.getMessage(tb[23]) //$NON-NLS-2$
					));
		}
		return new WDEntier(0);
	}

	/**
	 * Input that is not decimal, integers included, gives a real 0.
	 */
	public static WDObjet partieDecimale(WDObjet p_sourceNumber)
	{
		p_sourceNumber = p_sourceNumber.getValeur();
		if (p_sourceNumber.isDecimal())
		{
			double d = p_sourceNumber.getDouble();
			// The fraction is the absolute difference between the double and the int reading of
			// the same value.
			int i = p_sourceNumber.getInt();
			if (p_sourceNumber.isMonetaire())
			{
				// Monetary input keeps its type, but the BigDecimal is built from the double
				// difference and therefore carries its binary rounding.
				BigDecimal bd = new BigDecimal(StrictMath.abs(d - i));
				return new WDMonetaire(bd);
			}
			else
			{
				d = StrictMath.abs(d - i);
				return new WDReel(d);
			}
		}
		else
		{
			return new WDReel(0);
		}
	}

	/**
	 * Rounds half up to nbDecimale places and keeps the kind of number given: real, monetary or
	 * integer.
	 */
	public static WDObjet arrondi(WDObjet p_sourceNumber,
			WDObjet p_WDObjetANbDecimale)
	{
		p_sourceNumber = p_sourceNumber.getValeur();

		int nbDecimale = p_WDObjetANbDecimale.getInt();

		// A negative count is reported; if the error call returns, rounding still proceeds with
		// that count.
		if (nbDecimale < 0)
		{
			GestionErreur.declencherErreur(WDMSG.getMessageErreur(tb[27]), "", //$NON-NLS-2$
					WDMSG.getMessage(tb[28])
					);
		}
		if (p_sourceNumber.isNumerique())
		{
			if (p_sourceNumber.isReel())
			{
				double d = p_sourceNumber.getDouble();
				// BigDecimal.valueOf uses the shortest decimal text of the double, so 2.675 is
				// treated as 2.675 and rounds to 2.68 rather than to the 2.67 its exact binary
				// value would give.
				BigDecimal bigdecimal = BigDecimal.valueOf(d);
				bigdecimal = bigdecimal.setScale(nbDecimale,
						BigDecimal.ROUND_HALF_UP);
				d = bigdecimal.doubleValue();
				return new WDReel(d);
			}
			else if (p_sourceNumber.isMonetaire())
			{
				BigDecimal bigdecimal = p_sourceNumber.getMonetaire();
				bigdecimal = bigdecimal.setScale(nbDecimale,
						BigDecimal.ROUND_HALF_UP);
				return new WDMonetaire(bigdecimal);
			}
			else
			{
				double d = p_sourceNumber.getDouble();
				// For integer input the scale change cannot alter the value, so this returns the
				// same integer.
				BigDecimal bigdecimal = new BigDecimal(d);
				bigdecimal = bigdecimal.setScale(nbDecimale,
						BigDecimal.ROUND_HALF_UP);
				int j = bigdecimal.intValue();
				return new WDEntier(j);
			}
		}
		else
		{
			// Non-numeric input is reported through WDAPIJava.raiseError here, unlike abs and
			// partieEntiere, which use GestionErreur.
			WDAPIJava.raiseError(WDMSG.formaterMessage(
					tb[20], "", WDMSG.getMessage(tb[28]) //$NON-NLS-2$
					));
		}
		return new WDEntier(0);
	}

	/**
	 * Rounds to a whole number by passing 0 decimals, keeping the input's numeric kind.
	 */
	public static WDObjet arrondi(WDObjet p_sourceNumber)
	{
		return arrondi(p_sourceNumber, new WDEntier(0));
	}

	/**
	 * Returns the string's characters as a new array, altering the first character only when the
	 * string is shorter than two characters.
	 */
	private static char[] toXorChars(String p_s)
	{
		char[] ach = p_s.toCharArray();
		if (ach.length < 2)
		{
			ach[0] ^= 'I';
		}
		return (ach);
	}

	/**
	 * Modifies the given array in place, XOR-ing each character with a key picked by its index
	 * modulo 5, so the key pattern repeats every five characters.
	 */
	private static String fromXorChars(char[] p_achc)
	{
		for (int i = 0, ii = p_achc.length; i < ii; ++i)
		{
			int nXor = 0;
			switch (i % 5)
			{
				case 0:
					nXor = 0x5B; // [
					break;
				case 1:
					nXor = 0x3C; // <
					break;
				case 2:
					nXor = 0x3A; // :
					break;
				case 3:
					nXor = 0x02;
					break;
				default:
					nXor = 0x49; // I
					break;
			}
			p_achc[i] ^= nXor;
		}
		// Interning makes equal results share one String instance.
		return new String(p_achc).intern();
	}
}
