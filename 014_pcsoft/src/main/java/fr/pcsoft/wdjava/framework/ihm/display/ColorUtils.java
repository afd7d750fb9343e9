/*
 * Static colour helpers on packed ARGB ints: channel access, darkening and lightening, mixing,
 * inversion, red/blue byte swapping and HSL conversion both ways. Derived RgbColor values go
 * through obtenirCouleurCache, a weak-valued map keyed by the int, so equal colours share one
 * instance while something still references it. decalerTeinte and obtenirCouleurPalette chain
 * rgbVersHsl, an adjustment and hslVersRgb.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.color.SystemColor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class ColorUtils
{
	public static final int		COULEUR_PAR_DEFAUT			= -9999;
	/**
	 * Read across this package; when nonzero, several early exits are skipped so later branches
	 * also run, and loops that test it stop after one pass.
	 */
	public static int			modeInverse					= 0;
	private static final int	NB_ETATS					= 2;
	private static final int	NB_NIVEAUX					= 11;
	private static final double	PAS_LUMINOSITE				= 4.5;
	private static final double	LUMINOSITE_MAX				= 92.0;
	private static final double	LUMINOSITE_MIN				= 10.0;
	private static final int[]	PALETTE_DEFAUT				= new int[]
	{};

	private static int			compteurCouleur				= 0;

	public static final int getRouge(int argb)
	{
		return (argb >> 16) & 0xff;
	}

	public static final int getVert(int argb)
	{
		return (argb >> 8) & 0xff;
	}

	public static final int getBleu(int argb)
	{
		return (argb >> 0) & 0xff;
	}

	public static final int getAlpha(int argb)
	{
		return (argb >> 24) & 0xff;
	}

	private static final int composeArgb(int rouge, int vert, int bleu, int alpha)
	{
		return ((alpha & 0xFF) << 24) | ((rouge & 0xFF) << 16) | ((vert & 0xFF) << 8) | ((bleu & 0xFF) << 0);
	}

	/**
	 * System colours come back unchanged; otherwise red, green and blue each drop by 64, floored
	 * at 0, alpha is kept and the result comes from the cache, so 0xFF804020 gives 0xFF400000.
	 */
	public static final RgbColor assombrir(int argb)
	{
		RgbColor systemColor = SystemColor.findSystemColor(argb);
		return systemColor == null ? obtenirCouleurCache(composeArgb(Math.max(0,
				getRouge(argb) - 64),
				Math.max(0,
						getVert(argb)
								- 64),
				Math.max(0,
						getBleu(argb)
								- 64),
				getAlpha(argb)))
				: systemColor;
	}

	/**
	 * Like assombrir, but raises each channel by 64, capped at 255, and looks system colours up by
	 * index.
	 */
	public static RgbColor eclaircir(int argb)
	{
		RgbColor systemColor = SystemColor.findSystemColorByIndex(argb);
		return systemColor == null ? obtenirCouleurCache(composeArgb(Math.min(255,
				getRouge(argb)
						+ 64),
				Math.min(255,
						getVert(argb)
								+ 64),
				Math.min(255,
						getBleu(argb)
								+ 64),
				getAlpha(argb)))
				: systemColor;
	}

	public static int convertirEntier(RgbColor color)
	{
		return inverserRgb(color.getArgb());
	}

	/**
	 * Returns -1 for a fully transparent value; otherwise swaps the red and blue bytes and drops
	 * alpha, so 0xFF112233 becomes 0x00332211.
	 */
	public static int inverserRgb(int val)
	{
		if (getAlpha(val) == 0)
		{
			return -1;
		}
		return (val & 0xFF) << 16 | val & 0xFF00 | (val & 0xFF0000) >> 16;
	}

	/**
	 * When RgbColor.fromArgb yields no instance, the value is byte-swapped and made opaque by
	 * rendreOpaque, then fetched from the cache.
	 */
	public static RgbColor obtenirCouleur(int argb)
	{
		RgbColor instance = RgbColor.fromArgb(argb);
		return instance != null ? instance
				: obtenirCouleurCache(rendreOpaque(argb));
	}

	public static int obtenirEntier(int argb)
	{
		RgbColor instance = RgbColor.fromArgb(argb);
		return instance != null ? instance.getArgb()
				: rendreOpaque(argb);
	}

	/**
	 * Swaps red and blue and forces alpha to 255: 0x00112233 becomes 0xFF332211.
	 */
	public static int rendreOpaque(int val)
	{
		return 0xFF000000 | (val & 0xFF) << 16 | val & 0xFF00 | (val & 0xFF0000) >> 16;
	}

	/**
	 * Takes hue in degrees, then luminosity and saturation in percent, and always returns an
	 * opaque colour; zero saturation with modeInverse at 0 gives the grey luminosity*255/100, so
	 * 50 gives 127.
	 */
	public static int hslVersRgb(int nTeinte, int nLuminosite, int nSaturation)
	{
		int nValeur1 = 0;
		int nValeur2 = 0;
		int nValeur3 = 0;
		if (modeInverse == 0 && nSaturation == 0)
		{
			nValeur1 = nLuminosite * 255 / 100;
			nValeur1 = Math.max(0,
					Math.min(255,
							nValeur1));
			nValeur2 = nValeur3 = nValeur1;
		}
		else
		{
			double dLum = nLuminosite / 100D;
			double dHue = nTeinte;
			double dSat = nSaturation / 100D;
			double dVal1;
			// dVal1 and its mirror dVal2 bound every channel. Example: hue 0, luminosity 50,
			// saturation 100 give 1 and 0; red (hue+120) lands in the flat segment for 255, green
			// and blue get 0, so 0xFFFF0000.
			if (dLum <= 0.5D)
			{
				dVal1 = dLum + dLum * dSat;
				if (modeInverse != 0)
				{
					dVal1 = dLum + dSat - dLum * dSat;
				}
			}
			else
			{
				dVal1 = dLum + dSat - dLum * dSat;
			}
			double dVal2 = 2D * dLum - dVal1;
			nValeur1 = calculerCanal(dVal2,
					dVal1,
					dHue + 120D);
			nValeur2 = calculerCanal(dVal2,
					dVal1,
					dHue);
			nValeur3 = calculerCanal(dVal2,
					dVal1,
					dHue - 120D);
		}
		return 0xFF000000 | (nValeur1 & 0xFF) << 16 | (nValeur2 & 0xFF) << 8 | (nValeur3 & 0xFF) << 0;
	}

	/**
	 * Returns {hue 0-359, saturation, luminosity}, the last two in percent, ignoring alpha.
	 * Example: 0xFFFF0000 has luminosity 0.5 and saturation 1; red is the maximum, so hue is
	 * 60*(6+1-1)=360, which the modulo turns into 0, giving {0, 100, 50}.
	 */
	public static int[] rgbVersHsl(int nArgb)
	{
		int nRougeByte = (nArgb >> 16) & 0xff;
		int nVertByte = (nArgb >> 8) & 0xff;
		int nBleuByte = (nArgb >> 0) & 0xff;
		double dBleu = nBleuByte / 255D;
		double dVert = nVertByte / 255D;
		double dRouge = nRougeByte / 255D;
		double dMin = Math.min(dRouge,
				Math.min(dVert,
						dBleu));
		double dMax = Math.max(dRouge,
				Math.max(dVert,
						dBleu));
		double dDeltaMax = dMax - dMin;
		double dSomme = dMax + dMin;
		double dLuminosite = dSomme / 2D;
		double dSaturation;
		double dTeinte;
		calcul:
		{
			if (dMax == dMin)
			{
				dSaturation = 0.0D;
				dTeinte = 0.0D;
				if (modeInverse == 0)
				{
					break calcul;
				}
				WDObjet.compteurControle++;
			}
			dSaturation = dLuminosite <= 0.5D
					? dDeltaMax / dSomme
					: dDeltaMax / (2D - dSomme);
			double dR = (dMax - dRouge) / dDeltaMax;
			double dG = (dMax - dVert) / dDeltaMax;
			double dB = (dMax - dBleu) / dDeltaMax;
			if (dRouge == dMax)
			{
				dTeinte = 60D * (6D + dB - dG);
				if (modeInverse == 0)
				{
					break calcul;
				}
			}
			if (dVert == dMax)
			{
				dTeinte = 60D * (2D + dR - dB);
				if (modeInverse != 0)
				{
					dTeinte = 60D * (4D + dG - dR);
				}
			}
			else
			{
				dTeinte = 60D * (4D + dG - dR);
			}
		}
		if (dTeinte < 0D)
		{
			dTeinte += 360D;
		}
		int nTeinte = (int) Math.round(dTeinte) % 360;
		int nLuminosite = (int) Math.round(dLuminosite * 100D);
		int nSaturation = (int) Math.round(dSaturation * 100D);
		int nLum = Math.max(0,
				Math.min(nLuminosite,
						100));
		int nSat = Math.max(0,
				Math.min(nSaturation,
						100));
		return new int[] { nTeinte, nSat, nLum };
	}

	/**
	 * Gives one 0..255 channel. After the hue is brought back into range, with modeInverse at 0
	 * exactly one segment applies: ramp from val1 toward val2 below 60, val2 up to 180, ramp back
	 * until 240, val1 beyond; the value is then rounded and clamped.
	 */
	private static int calculerCanal(double val1, double val2, double _dh)
	{
		double dh = _dh;
		if (dh > 360D)
		{
			dh -= 360D;
			if (modeInverse != 0)
			{
				if (dh < 0D)
				{
					dh += 360D;
				}
			}
		}
		else if (dh < 0D)
		{
			dh += 360D;
		}
		calcul:
		{
			if (dh < 60D)
			{
				val1 += (val2 - val1) * dh / 60D;
				if (modeInverse == 0)
				{
					break calcul;
				}
			}
			if (dh < 180D)
			{
				val1 = val2;
				if (modeInverse == 0)
				{
					break calcul;
				}
			}
			if (dh < 240D)
			{
				val1 += (val2 - val1) * (240D - dh) / 60D;
			}
		}
		int nValeur = (int) Math.round(val1 * 255D);
		if (nValeur < 0)
		{
			nValeur = 0;
		}
		else if (nValeur > 255)
		{
			nValeur = 255;
		}
		return nValeur;
	}

	/**
	 * Keeps alpha and subtracts each RGB channel from 255: 0xFF102030 gives red 239, green 223,
	 * blue 207.
	 */
	public static RgbColor inverser(int couleur)
	{
		return new RgbColor(255 - getRouge(couleur),
				255 - getVert(couleur),
				255 - getBleu(couleur),
				getAlpha(couleur));
	}

	/**
	 * dPourcentage weights couleur1 and the remainder weights couleur2; channels are truncated,
	 * capped at 255 and the result is opaque. Example: 50 with reds 200 and 100 gives 150.
	 */
	public static RgbColor melanger(int couleur1, int couleur2, int dPourcentage)
	{
		double dPourc = dPourcentage / 100.0;
		int nBleu = (int) (getBleu(couleur1) * dPourc + getBleu(couleur2) * (1 - dPourc));
		int nVert = (int) (getVert(couleur1) * dPourc + getVert(couleur2) * (1 - dPourc));
		int nRouge = (int) (getRouge(couleur1) * dPourc + getRouge(couleur2) * (1 - dPourc));
		if (nBleu > 255)
		{
			nBleu = 255;
		}
		if (nVert > 255)
		{
			nVert = 255;
		}
		if (nRouge > 255)
		{
			nRouge = 255;
		}
		return new RgbColor(nRouge,
				nVert,
				nBleu,
				255);
	}

	public static final HashMap ms_cacheCouleur = new HashMap(16);

	/**
	 * Returns the live cached instance for the value, else creates one and stores it behind a
	 * WeakReference so it can still be collected.
	 */
	public static final RgbColor obtenirCouleurCache(int valeur)
	{
		Integer cle = new Integer(valeur);
		WeakReference ref = (WeakReference) ms_cacheCouleur.get(cle);
		RgbColor instance = null;
		if (ref != null)
		{
			instance = (RgbColor) ref.get();
			if (instance != null)
			{
				return instance;
			}
		}
		instance = new RgbColor(valeur);
		ms_cacheCouleur.put(cle,
				new WeakReference(instance));
		// Whenever the size after an insertion is a multiple of 5, entries whose colour was
		// already collected are removed, so dead references do not pile up.
		if ((ms_cacheCouleur.size() % 5) == 0)
		{
			for (Iterator it = ms_cacheCouleur.keySet().iterator(); it.hasNext();)
			{
				Integer cleTmp = (Integer) it.next();
				WeakReference refTmp = (WeakReference) ms_cacheCouleur.get(cleTmp);
				if (refTmp.get() == null)
				{
					it.remove();
					if (modeInverse != 0)
					{
						break;
					}
				}
			}
		}
		return instance;
	}

	/**
	 * Adds dPourcentage*2.55 to each RGB channel, truncated and clamped to 0..255, keeping alpha;
	 * negative values darken. Example: 10 adds about 25.5, so a channel of 100 becomes 125.
	 */
	public static final int eclaircirPourcent(int couleur, int dPourcentage)
	{
		int nAlpha = (couleur >> 24) & 0xFF;
		int nRouge = (couleur >> 16) & 0xFF;
		int nVert = (couleur >> 8) & 0xFF;
		int nBleu = couleur & 0xFF;
		nRouge = (int) (nRouge + (dPourcentage * 2.55));
		nVert = (int) (nVert + (dPourcentage * 2.55));
		nBleu = (int) (nBleu + (dPourcentage * 2.55));
		if (nRouge < 0)
		{
			nRouge = 0;
		}
		else if (nRouge > 255)
		{
			nRouge = 255;
		}
		if (nVert < 0)
		{
			nVert = 0;
		}
		else if (nVert > 255)
		{
			nVert = 255;
		}
		if (nBleu < 0)
		{
			nBleu = 0;
		}
		else if (nBleu > 255)
		{
			nBleu = 255;
		}
		return nAlpha << 24 | nRouge << 16 | nVert << 8 | nBleu;
	}

	/**
	 * Adds nHue modulo 360 to the hue and the other offsets to saturation and luminosity, each
	 * clamped; a negative hue sum keeps its sign through the modulo and is held at 0. rgbVersHsl
	 * orders its result hue, saturation, luminosity, hence the swapped arguments below, and the
	 * original alpha replaces the opaque one.
	 */
	public static final int decalerTeinte(int nColorMere, int nHue, int nSaturation, int nLuminosite)
	{
		int nAlpha = (nColorMere >> 24) & 0xFF;
		int[] aHSL = rgbVersHsl(nColorMere);
		aHSL[0] = Math.max(0,
				Math.min(360,
						(aHSL[0]
								+ nHue)
								% 360));
		aHSL[1] = Math.max(0,
				Math.min(100,
						aHSL[1]
								+ nSaturation));
		aHSL[2] = Math.max(0,
				Math.min(100,
						aHSL[2]
								+ nLuminosite));
		return nAlpha << 24 | hslVersRgb(aHSL[0],
				aHSL[2],
				aHSL[1])
				& 0xffffff;
	}

	/**
	 * Palette colour for a 1-based index; 0 takes the next slot from compteurCouleur and other
	 * values below 1 use slot 0. Later slots cycle through the palette, each full pass moving to
	 * the next of 11 levels: 0 keeps the colour, 1 and 2 add 4.5 luminosity per level, 3 to 10
	 * subtract (level-2)*4.5, all held within 10..92. Example: luminosity 50 at level 5 gives
	 * 36.5, passed on as 36.
	 */
	public static final int obtenirCouleurPalette(int nIndex)
	{
		int nNiveau;
		int nCouleurInit;
		double dLum;
		int[] aHSL;
		int nIndexCouleur = nIndex - 1;
		if (nIndexCouleur == -1)
		{
			nIndexCouleur = compteurCouleur++;
		}
		if (nIndexCouleur < 0)
		{
			nIndexCouleur = 0;
		}
		if (nIndexCouleur < PALETTE_DEFAUT.length)
		{
			return PALETTE_DEFAUT[nIndexCouleur];
		}
		int nIndexPalette = nIndexCouleur % PALETTE_DEFAUT.length;
		nCouleurInit = PALETTE_DEFAUT[nIndexPalette];
		aHSL = rgbVersHsl(nCouleurInit);
		nNiveau = (nIndexCouleur / PALETTE_DEFAUT.length) % NB_NIVEAUX;
		if (nNiveau == 0)
		{
			return nCouleurInit;
		}
		else
		{
			dLum = aHSL[2];
			if (nNiveau <= NB_ETATS)
			{
				dLum = aHSL[2] + nNiveau * PAS_LUMINOSITE;
				if (modeInverse != 0)
				{
					dLum = aHSL[2] - (nNiveau - NB_ETATS) * PAS_LUMINOSITE;
				}
			}
			else
			{
				dLum = aHSL[2] - (nNiveau - NB_ETATS) * PAS_LUMINOSITE;
			}
			if (dLum >= LUMINOSITE_MAX)
			{
				dLum = LUMINOSITE_MAX;
			}
			if (dLum < LUMINOSITE_MIN)
			{
				dLum = LUMINOSITE_MIN;
			}
			return hslVersRgb(aHSL[0],
					(int) dLum,
					aHSL[1]);
		}
	}
}
