/*
 * Exposes the map-control functions as static entry points. Each one opens a function context
 * named from stringTable and resolves the map control from argument 1 through getCarte. It then
 * hands the work to the control or to its marker manager, and closes the context in a finally
 * block. Where a GeoException is caught, it is reported through WDErreurManager and turned into a
 * false result. Shorter overloads forward to the full form with null or default arguments.
 * getMarqueur and getPosition check argument types and report errors that name the argument
 * number.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.NotFoundException;
import fr.pcsoft.wdjava.framework.exception.InvalidChampException;
import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;
import fr.pcsoft.wdjava.framework.geo.GeoException;
import fr.pcsoft.wdjava.framework.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.framework.ihm.WDChampCarte;
import fr.pcsoft.wdjava.framework.ihm.view.ChampLookup;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.EmptyMarker;
import fr.pcsoft.wdjava.framework.util.ContexteManager;

public class WDAPICarte
{
	/**
	 * Function names and message keys, indexed by fixed positions: 2 is the "argument N" message,
	 * 0 is the type-mismatch message, and 1 and 10 are the expected-type names. All entries are
	 * filled by the static initializer before any method can run.
	 */
	private static final String[] stringTable = new String[14];

	public static WDBooleen carteAffichePosition(final WDObjet pWDCart, final WDObjet pWDPos0s)
	{
		// The context is opened before any work, and the finally block closes it on every path,
		// including exceptions this method does not catch.
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[11], true);
		try
		{
			getCarte(pWDCart, 1).positionnerCarte(pWDPos0s, true, null);
			return new WDBooleen(true);
		}
		catch(final GeoException e)
		{
			// A map error becomes a reported error plus a false result, so the caller receives a
			// boolean instead of an exception.
			WDErreurManager.signalError(ctx, e.getMessage(), e.getErrorCode());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen carteAjouteMarqueur(final WDObjet pWDCart, final WDObjet pWDLight)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[4], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			// checkType yields null when the argument is not a position; in that case the argument
			// must be a marker, which getMarqueur checks as argument 2.
			final WDGeoPosition position = (WDGeoPosition)pWDLight.checkType(WDGeoPosition.class);
			if(position != null)
			{
				carte.getMarqueurManager().ajouterMarqueur(position);
			}
			else
			{
				//C'est bien un marqueur..
				final WDMarqueur marqueur = getMarqueur(pWDLight, 2);
				carte.getMarqueurManager().ajouterMarqueur(marqueur);
			}
			return new WDBooleen(true);
		}
		catch(final GeoException e)
		{
			WDErreurManager.signalError(ctx, e.getMessage(), e.getErrorCode());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Overload that adds a marker from raw latitude and longitude instead of a position or marker
	 * object.
	 */
	public static WDBooleen carteAjouteMarqueur(final WDObjet pWDCart, final double pWDLat, final double pWDLong)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[4], true);
		try
		{
			getCarte(pWDCart, 1).getMarqueurManager().ajouterMarqueur(pWDLat, pWDLong);
			return new WDBooleen(true);
		}
		catch(final GeoException e)
		{
			WDErreurManager.signalError(ctx, e.getMessage(), e.getErrorCode());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen carteSupprimeMarqueur(final WDObjet pWDCart, final WDObjet pWDLightNom)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[8], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			// A null second argument means "remove every marker"; the one-argument and no-argument
			// overloads reach this branch.
			if(pWDLightNom != null)
			{
				//C'est bien le nom du marqueur..
				String nom = "";
				// Accepts either a marker object, whose name is used, or any other value, which is
				// converted to its string form and taken as the name.
				final WDMarqueur marqueur = (WDMarqueur)pWDLightNom.checkType(WDMarqueur.class);
				if(marqueur != null)
				{
					nom = marqueur.getNom();
				}
				else
				{
					nom = pWDLightNom.getString();
				}
				carte.getMarqueurManager().supprimerMarqueur(nom);
			}
			else
			{
				carte.getMarqueurManager().supprimerTousMarqueurs();
			}
			return new WDBooleen(true);
		}
		catch(final GeoException e)
		{
			WDErreurManager.signalError(ctx, e.getMessage(), e.getErrorCode());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen carteSupprimeMarqueur(final WDObjet pWDCart)
	{
		return carteSupprimeMarqueur(pWDCart, null);
	}

	public static WDBooleen carteSupprimeMarqueur()
	{
		// Passes a null map as well, so the map is whatever ChampLookup resolves from null, and
		// all markers are removed.
		return carteSupprimeMarqueur(null, null);
	}

	/**
	 * No GeoException handler here, so any exception reaches the caller after the finally block
	 * closes the context.
	 */
	public static void carteSupprimeTout(final WDObjet pWDCart)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[3], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			carte.getMarqueurManager().supprimerTousMarqueurs();
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static void carteSupprimeTout()
	{
		carteSupprimeTout(null);
	}

	public static WDBooleen carteModifieMarqueur(final WDObjet pWDCart, final WDObjet pWDLight)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[13], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			final WDMarqueur marqueur = getMarqueur(pWDLight, 2);
			carte.getMarqueurManager().modifierMarqueur(marqueur);
			return new WDBooleen(true);
		}
		catch(final GeoException e)
		{
			WDErreurManager.signalError(ctx, e.getMessage(), e.getErrorCode());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Returns the control's answer for the given coordinates as-is; no exception is caught here.
	 */
	public static WDGeoPosition carteInfoXY(final WDObjet pWDCart, final int pWDAbscisse, final int pWDOrdonnee)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[6], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			return carte.getInfoXY(pWDAbscisse, pWDOrdonnee);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine carteInfoPosition(final WDObjet pWDCart, final WDObjet pWDPosition)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[12], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			// The position is validated as argument 2; on a wrong type the error names that
			// argument.
			final WDGeoPosition position = getPosition(pWDPosition, 2);
			return new WDChaine(carte.getInfoPosition(position));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDGeoPosition carteRecuperePosition(final WDObjet pWDCart)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[5], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			return carte.getPositionCentrale();
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDGeoPosition carteRecuperePosition()
	{
		return carteRecuperePosition(null);
	}

	/**
	 * The optional procedure is passed on only as its toString text; when it is absent, an empty
	 * string is sent.
	 */
	public static WDBooleen carteSuitDeplacement(final WDObjet pWDCart, final boolean pWDCentre, final EmptyMarker pWDLight)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[7], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			String procedure = "";
			if(pWDLight != null) procedure = pWDLight.toString();
			carte.suivreDeplacement(pWDCentre, procedure);
			return new WDBooleen(true);
		}
		catch(final GeoException e)
		{
			WDErreurManager.signalError(ctx, e.getMessage(), e.getErrorCode());
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDBooleen carteSuitDeplacement(final WDObjet pWDCart, final boolean pWDCentre)
	{
		return carteSuitDeplacement(pWDCart, pWDCentre, null);
	}

	/**
	 * Tracking defaults to not centring and to no procedure.
	 */
	public static WDBooleen carteSuitDeplacement(final WDObjet pWDCart)
	{
		return carteSuitDeplacement(pWDCart, false, null);
	}

	public static void carteFinDeplacement(final WDObjet pWDCart)
	{
		final WDContexte ctx = ContexteManager.startFunctionWithOption(stringTable[9], true);
		try
		{
			final WDChampCarte carte = getCarte(pWDCart, 1);
			carte.stopperSuiviDeplacement();
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Accented-name variant that forwards with a null map, the same as calling
	 * carteFinDeplacement(null).
	 */
	public static void carteFinDéplacement()
	{
		carteFinDeplacement(null);
	}

	/**
	 * Looks up the map control through ChampLookup. On either lookup failure it reports two
	 * messages: "argument N" formatted with pWDNoArg, then the failure detail, with code 1025 for
	 * an invalid control. If signalErrors returns, the result is null.
	 */
	protected final static WDChampCarte getCarte(final WDObjet pWDCart, final int pWDNoArg)
	{
		WDChampCarte carte = null;
		try
		{
			carte = ChampLookup.getChamp(pWDCart, WDChampCarte.class);
		}
		catch(final NotFoundException e)
		{
			WDErreurManager.signalErrors(new String[]{WDMSG.formatMessage(stringTable[2], String.valueOf(pWDNoArg)), e.getMessage()});
		}
		catch(final InvalidChampException e)
		{
			WDErreurManager.signalErrors(new String[]{WDMSG.formatMessage(stringTable[2], String.valueOf(pWDNoArg)), e.getMessageForCode(1025)});
		}
		return carte;
	}

	/**
	 * Returns the argument as a marker. A null argument or a wrong type reports "argument N" plus
	 * a mismatch message built from the actual type name (empty for null) and the expected name
	 * from stringTable[10].
	 */
	private final static WDMarqueur getMarqueur(final WDObjet pWDMarqueur, final int pWDNoArg)
	{
		WDMarqueur marqueur = null;
		if(pWDMarqueur != null) marqueur = (WDMarqueur)pWDMarqueur.checkType(WDMarqueur.class);
		if(marqueur == null)
		{
			WDErreurManager.signalErrors(new String[]{WDMSG.formatMessage(stringTable[2], String.valueOf(pWDNoArg)),WDMSG.formatMessage(stringTable[0], pWDMarqueur != null ? pWDMarqueur.getNomType() : "", WDMSG.getMessage(stringTable[10]))});
		}
		return marqueur;
	}

	/**
	 * Same check as getMarqueur, but for geographic positions, using stringTable[1] as the
	 * expected-type name.
	 */
	private final static WDGeoPosition getPosition(final WDObjet pWDPosition, final int pWDNoArg)
	{
		WDGeoPosition position = null;
		if(pWDPosition != null) position = (WDGeoPosition)pWDPosition.checkType(WDGeoPosition.class);
		if(position == null)
		{
			WDErreurManager.signalErrors(new String[]{WDMSG.formatMessage(stringTable[2], String.valueOf(pWDNoArg)),WDMSG.formatMessage(stringTable[0], pWDPosition != null ? pWDPosition.getNomType() : "", WDMSG.getMessage(stringTable[1]))});
		}
		return position;
	}

	/**
	 * Copies the string into a fresh char array. Only a one-character input is changed, with its
	 * character XORed by 0x74, the same value decodeKeyed uses at index 4 mod 5.
	 */
	private static char[] toKeyedChars(final String s)
	{
		final char k[] = s.toCharArray();
		if (k.length < 2)
			k[0] ^= 0x74;
		return k;
	}

	/**
	 * XORs each character in place with one of five constants chosen by index mod 5; for example,
	 * index 7 gives 7 % 5 = 2, which selects 0x19. c aliases k, so the caller's array is
	 * overwritten. The result is interned.
	 */
	private static String decodeKeyed(final char k[])
	{
		final int charLen = k.length;
		char[] c = k;
		for (int i = 0; i < charLen; i++)
		{
			c[i] ^= switch (i % 5)
					 {
						 case 0 -> 0x76;
						 case 1 -> 0x25;
						 case 2 -> 0x19;
						 case 3 -> 0x26;
						 default -> 0x74;
					 };
		}
		return new String(c).intern();
	}

	/**
	 * Runs once at class initialisation, so stringTable is complete before any public method uses
	 * an index.
	 */
	static
	{
		stringTable[0] = decodeKeyed(toKeyedChars(""));
		stringTable[1] = decodeKeyed(toKeyedChars(""));
		stringTable[2] = decodeKeyed(toKeyedChars(""));
		stringTable[3] = decodeKeyed(toKeyedChars(""));
		stringTable[4] = decodeKeyed(toKeyedChars(""));
		stringTable[5] = decodeKeyed(toKeyedChars(""));
		stringTable[6] = decodeKeyed(toKeyedChars(""));
		stringTable[7] = decodeKeyed(toKeyedChars(""));
		stringTable[8] = decodeKeyed(toKeyedChars(""));
		stringTable[9] = decodeKeyed(toKeyedChars(""));
		stringTable[10] = decodeKeyed(toKeyedChars(""));
		stringTable[11] = decodeKeyed(toKeyedChars(""));
		stringTable[12] = decodeKeyed(toKeyedChars(""));
		stringTable[13] = decodeKeyed(toKeyedChars(""));
	}
}
