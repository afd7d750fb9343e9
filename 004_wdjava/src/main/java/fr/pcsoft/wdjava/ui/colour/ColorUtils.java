/*
 * Packs, unpacks and converts 32-bit ARGB colour integers, and builds HSL conversions, blends,
 * lighter or darker variants, palette colours and text forms on top of them. The channel getters
 * and pack are the building blocks that nearly every other method goes through. toNative and
 * toOpaque swap red and blue between ARGB and a native storage order, and normalize and fromNative
 * route special values through ColorValue.findSpecial before that swap. getPaletteColor picks a
 * palette by mode and hands it to getPaletteEntry, which cycles through it with lightness shifts
 * computed by rgbToHsl and hslToRgb. Two static fields hold shared state: cache, a weak-reference
 * cache used by getInstance, and cycleCounter, a rotation counter used by getPaletteColor.
 */
package fr.pcsoft.wdjava.ui.colour;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.HexConverter;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.NumericValue;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class ColorUtils {
	/** Constante utilisée pour indiquer la palette de couleur par défaut */
	public static final int MODE_NONE = 0;
	/** Constante utilisé pour indiquer la palette de couleur standard */
	public static final int MODE_STANDARD = 1;
	/** Constante utilisé pour indiquer la palette de couleur constrastée */
	public static final int MODE_CONTRAST = 2;
	/** Constante utilisé pour indiquer la palette de couleur de gabarit */
	public static final int MODE_GABARIT = 3;

	/**
	 * Number of wrap-around passes that lighten a palette entry. Passes 1 and 2 add lightness, and
	 * pass 3 onward subtracts it.
	 */
	private static final int STEP_LIMIT = 2;
	/**
	 * The pass number is taken modulo 11, so the lightness pattern starts again after 11 full
	 * passes over the palette.
	 */
	private static final int PALETTE_CYCLE = 11;
	/**
	 * Lightness points, on the 0 to 100 scale used by rgbToHsl, added or removed for each pass
	 * away from the turning point.
	 */
	private static final double LIGHTNESS_STEP = 4.5;
	/**
	 * Lightness bounds used outside contrast mode. A shifted entry is kept between 10 and 92.
	 */
	private static final double MAX_LIGHTNESS = 92;
	private static final double MIN_LIGHTNESS = 10;

	/**
	 * Lightness bounds in contrast mode. Every contrast entry, even on the first pass, is pushed
	 * into the 80 to 99 range.
	 */
	private static final double MAX_LIGHTNESS_DARK = 99;
	private static final double MIN_LIGHTNESS_DARK = 80;
	
	/**
	 * Palette tables read by getPaletteColor. MODE_STANDARD and MODE_CONTRAST both read
	 * GABARIT_PALETTE, and any unrecognised mode reads DEFAULT_PALETTE.
	 */
	private static final int[] DEFAULT_PALETTE = { };
	private static final int[] GABARIT_PALETTE = { };

	/**
	 * Rotation position for getPaletteColor calls with index 0. It is increased on each such call
	 * and is never reset in this class.
	 */
	private static int cycleCounter = 0;

	/**
	 * Raw map from an Integer ARGB key to a WeakReference of a ColorValue. Because of the raw
	 * type, getInstance casts each entry it reads.
	 */
	@SuppressWarnings("rawtypes")
	public static final HashMap cache = new HashMap(16);

	public static final int getRed(int _elementCouleurArgb_) {
		// Masks bits 16 to 23 and then shifts, so the result is always 0 to 255. For example
		// 0x80FF4020 gives 0xFF.
		return (_elementCouleurArgb_ & 0x00FF0000) >> 16;
	}

	public static final int getGreen(int _elementCouleurArgb_) {
		// Green is bits 8 to 15. For 0x80FF4020 it gives 0x40.
		return (_elementCouleurArgb_ & 0x0000FF00) >> 8;
	}

	public static final int getBlue(int _elementCouleurArgb_) {
		return (_elementCouleurArgb_ & 0x000000FF) >> 0;
	}

	/**
	 * Shifts first and masks afterwards, so a negative int (alpha 0x80 or more) does not carry
	 * sign bits into the result. 0xFF000000 gives 255.
	 */
	public static final int getAlpha(int _elementCouleurArgb_) {
		return (_elementCouleurArgb_ >> 24) & 0xff;
	}

	/**
	 * Alpha is ignored, so a fully transparent black still counts as black. The same holds for
	 * white in isWhite.
	 */
	public static final boolean isBlack(int _couleurArgb_) {
		return (getRed(_couleurArgb_) == 0 && getGreen(_couleurArgb_) == 0 && getBlue(_couleurArgb_) == 0);
	}

	public static final boolean isWhite(int _couleurArgb_) {
		return (getRed(_couleurArgb_) == 255 && getGreen(_couleurArgb_) == 255 && getBlue(_couleurArgb_) == 255);
	}

	public static final boolean isDark(int couleur) {
		// Weights the channels with the 0.299, 0.587 and 0.114 luma coefficients and calls the
		// colour dark when luma is at most 127.5. Pure red has luma 76.2, so a is 0.70 and red is
		// dark. Pure green has luma 149.7, so a is 0.41 and green is not dark.
		double a = 1 - (0.299 * getRed(couleur) + 0.587 * getGreen(couleur) + 0.114 * getBlue(couleur)) / 255;
		return a >= 0.5;
	}

	/**
	 * Each component is masked to 8 bits before shifting, so out-of-range values wrap rather than
	 * clamp: 256 becomes 0. Note the argument order red, green, blue, alpha, although alpha lands
	 * in the top byte.
	 */
	private static final int pack(int _red_, int _green_, int _blue_, int _alpha_) {
		return (_alpha_ & 0xff) << 24
				| (_red_ & 0xff) << 16
				| (_green_ & 0xff)
				<< 8
				| (_blue_ & 0xff)
				<< 0;
	}

	/**
	 * Takes ColorPalette.findDarker when it returns a colour. Otherwise it subtracts 64 from each
	 * channel with a floor of 0, keeps alpha and goes through the getInstance cache. For example
	 * 0xFF8040C0 becomes 0xFF400080.
	 */
	public static final ColorValue darken(int couleur) {
		ColorValue a;
		if ((a=ColorPalette.findDarker(couleur))==null) {			
			int r = Math.max(0, getRed(couleur) - 64);
			int g = Math.max(0, getGreen(couleur) - 64);
			int b = Math.max(0, getBlue(couleur) - 64);
			int o = getAlpha(couleur);
			return getInstance(pack(r, g, b, o));
		} 
		return a;
	}

	/**
	 * Mirror of darken. With no palette match it adds 64 per channel with a cap of 255, so
	 * 0xFF80E000 becomes 0xFFC0FF40.
	 */
	public static ColorValue lighten(int couleur) {
		ColorValue a;
		if ((a=ColorPalette.findLighter(couleur))==null) {			
			int r = Math.min(255, getRed(couleur) + 64);
			int g = Math.min(255, getGreen(couleur) + 64);
			int b = Math.min(255, getBlue(couleur) + 64);
			int o = getAlpha(couleur);
			return getInstance(pack(r, g, b, o));
		} 
		return a;
	}

	/**
	 * Despite the name, the result is in the native order produced by toNative, or -1 when the
	 * value's alpha is 0.
	 */
	public static int toArgb(ColorValue _couleurRgb_T) {
		return toNative(_couleurRgb_T.getArgb());
	}

	/**
	 * Indique, en fonction d'une couleur ARGB si cette couleur est une couleur particulière
	 * @param _couleur_ Couleur à tester
	 * @return vrai ou faux
	 */
	public static final boolean isSpecialColor(int _couleur_) {
		// -1 has all 32 bits set and -16777216 is 0xFF000000. Read through the channel getters,
		// these are white and black with alpha 255.
		return _couleur_ == -1 || _couleur_ == -16777216;
	}

	/**
	 * Conversion d'une couleur ARGB vers le format natif de stockage
	 * @param _couleurArgb_ Couleur à convertir
	 * @return couleur native convertie
	 */
	public static int toNative(int _couleurArgb_) {
		// Every fully transparent colour collapses to -1 whatever its RGB bits are.
		if (getAlpha(_couleurArgb_) == 0) {
			return -1;
		}
		// Swaps red and blue and drops alpha, so 0xFF112233 becomes 0x00332211.
		return ((_couleurArgb_ & 0x00FF0000) >> 16
				| _couleurArgb_ & 0x0000FF00
				| (_couleurArgb_ & 0x000000FF) << 16);
	}

	/**
	 * Special values take their ColorValue from findSpecial directly. Any other value is read as
	 * native order, swapped back and made opaque by toOpaque before the cache lookup.
	 */
	public static ColorValue fromNative(int i) {
		ColorValue spec;
		if ((spec=ColorValue.findSpecial(i))!=null) {
			return spec;
		}
		return getInstance(toOpaque(i));
	}

	/**
	 * -2 and -16777215 are returned unchanged, and special values become their ColorValue's ARGB.
	 * Anything else is read as native order and converted by toOpaque, so its red and blue are
	 * swapped and alpha is forced to 255.
	 */
	public static int normalize(int i) {
		int r;
		if (i == -2 || i == -16777215) {
			r=i;
		} else {
			ColorValue spec;
			if ((spec=ColorValue.findSpecial(i))!=null) {
				r=spec.getArgb();
			} else {
				r=toOpaque(i);
			}
		}
		return r;
	}

	public static int toOpaque(int i) {
		// Inverse of the swap in toNative. The input's top byte is discarded and alpha is set to
		// 0xFF, so 0x00332211 becomes 0xFF112233.
		int r = (i & 0xff) << 16
				| i & 0x0000FF00
				| (i & 0x00FF0000) >> 16;
		return 0xFF000000 | r;
	}

	/**
	 * Takes hue in degrees, then lightness and saturation in percent; note lightness comes before
	 * saturation. Zero saturation gives a grey of 255 times lightness over 100 with integer
	 * division, so 50 gives 127. Otherwise p and q bound each channel. For hue 0, lightness 50 and
	 * saturation 100, q is 1 and p is 0, which gives red 255, green 0 and blue 0. The alpha is
	 * always 255.
	 */
	public static int hslToRgb(int hue, int lightness, int saturation) {
		int r = 0;
		int g = 0;
		int b = 0;

		if (saturation == 0) {
			r = Math.max(0, Math.min(255, (255 * lightness) / 100));
			g = r;
			b = r;
		} else {
			double h = hue;
			double l = lightness / 100.0;
			double s = saturation / 100.0;

			double q, p;
			// The upper bound q is computed differently below and above 50% lightness. This keeps
			// q within 0 to 1 and p equal to 2l minus q.
			if (l <= 0.5) {
				q = l + (l * s);
			} else {
				q = l + s - (l * s);
			}

			p = 2 * l - q;

			// Red, green and blue read the same hue curve shifted by +120, 0 and -120 degrees.
			r = hueToChannel(p, q, h + 120);
			g = hueToChannel(p, q, h);
			b = hueToChannel(p, q, h - 120);
		}

		return pack(r, g, b, 255);
	}

	/**
	 * Ignores alpha and returns {hue, saturation, lightness}, which is a different order from
	 * hslToRgb's parameters. Pure red 0xFF0000 gives l 0.5, s 1 and a raw hue of 360, which the
	 * modulo turns into {0, 100, 50}.
	 */
	public static int[] rgbToHsl(int c) {
		int r = (c >> 16) & 0xFF;
		int g = (c >> 8) & 0xFF;
		int b = (c >> 0) & 0xFF;

		double r_f = (double) r / 255;
		double g_f = (double) g / 255;
		double b_f = (double) b / 255;

		double min_f = Math.min(r_f, Math.min(g_f, b_f));
		double max_f = Math.max(r_f, Math.max(g_f, b_f));

		double range = max_f - min_f;
		double sum = max_f + min_f;

		double l = sum / 2;

		double s, h;

		// For a grey (all channels equal), hue and saturation are both 0. This also avoids
		// dividing by a zero range below.
		if (max_f == min_f) {
			s = 0;
			h = 0;
		} else {
			// The saturation formula depends on which half of the lightness range the colour is
			// in, matching the q choice in hslToRgb.
			if (l <= 0.5) {
				s = range / sum;
			} else {
				s = range / (2 - sum);
			}

			double delta_r = (max_f - r_f) / range;
			double delta_g = (max_f - g_f) / range;
			double delta_b = (max_f - b_f) / range;

			// The offsets 6, 2 and 4 place the sector for a red, green or blue maximum. With the
			// offset 6, red-max hues run from 300 to 420, and values of 360 or more are folded by
			// the % 360 below.
			if (r_f == max_f) {
				h = 60 * (6 + delta_b - delta_g);
			} else if (g_f == max_f) {
				h = 60 * (2 + delta_r - delta_b);
			} else {
				h = 60 * (4 + delta_g - delta_r);
			}
		}

		if (h < 0) {
			h += 360;
		}

		// Rounding happens before the modulo, so a hue of 359.6 rounds to 360 and becomes 0.
		// Saturation and lightness are clamped to 0 to 100.
		int my_h = ((int) Math.round(h)) % 360;
		int my_s = Math.max(0, Math.min((int) Math.round(s * 100), 100));
		int my_l = Math.max(0, Math.min((int) Math.round(l * 100), 100));

		return new int[] { my_h, my_s, my_l };
	}

	/**
	 * Wraps the hue into 0 to 360 once; hslToRgb passes values from -120 to 480. The channel then
	 * rises from p to q over 0 to 60 degrees, stays at q until 180, falls back to p by 240, and
	 * stays at p beyond that. The result is scaled to 0 to 255 and clamped.
	 */
	private static int hueToChannel(double p, double q, double h) {
		if (h > 360) {
			h -= 360;
		} else if (h < 0) {
			h += 360;
		}

		if (h < 60) {
			p = p + ((q - p) * h / 60);
		} else if (h < 180) {
			p = q;
		} else if (h < 240) {
			p = p + ((q - p) * (240 - h) / 60);
		}
		int r = (int) Math.round(p * 255);
		if (r < 0) {
			r = 0;
		} else if (r > 255) {
			r = 255;
		}
		return r;
	}

	public static int invert(int c) {
		// Keeps alpha and replaces each channel with 255 minus it. Because - binds tighter than &,
		// each difference is masked as a whole. For example 0xFF102030 becomes 0xFFEFDFCF.
		return (getAlpha(c) & 0xff) << 24
				| (255 - getRed(c) & 0xff) << 16
				| (255 - getGreen(c) & 0xff) << 8
				| (255 - getBlue(c) & 0xff) << 0;
	}

	/**
	 * Linear interpolation of all four channels, alpha included. A ratio of 0 or 1 returns the
	 * matching input unchanged. Other ratios truncate, so black and white at 0.5 give 0xFF7F7F7F,
	 * because 127.5 is cut to 127.
	 */
	public static int blend(int c0, int c1, float ratio) {
		if (ratio == 0) {
			return c0;
		}
		if (ratio == 1) {
			return c1;
		}

		float iratio = 1.0f - ratio;

		int rgb0Red = getRed(c0);
		int rgb0Green = getGreen(c0);
		int rgb0Blue = getBlue(c0);

		int rgb1Red = getRed(c1);
		int rgb1Green = getGreen(c1);
		int rgb1Blue = getBlue(c1);

		int rgb0Alpha = getAlpha(c0);
		int rgb1Alpha = getAlpha(c1);

		// a, b, c and d hold blue, green, red and alpha in that order, as the final pack
		// expression shows.
		int a = (int) (rgb0Blue * iratio + rgb1Blue * ratio);
		int b = (int) (rgb0Green * iratio + rgb1Green * ratio);
		int c = (int) (rgb0Red * iratio + rgb1Red * ratio);
		int d = (int) (rgb0Alpha * iratio + rgb1Alpha * ratio);
		// Caps results above 255 for ratios beyond 1.
		if (a > 255) {
			a = 255;
		}
		if (b > 255) {
			b = 255;
		}
		if (c > 255) {
			c = 255;
		}
		if (d > 255) {
			d = 255;
		}
		return (d & 0xff) << 24 | (c & 0xff) << 16 | (b & 0xff) << 8 | (a & 0xff) << 0;
	}

	public static ColorValue blendColor(int color1, int color2, int opacity) {
		
		// The arguments are swapped and the opacity is read as a percent, so opacity 100 yields
		// color1 and 0 yields color2. The result is a new ColorValue that bypasses the getInstance
		// cache.
		return new ColorValue(blend(color2, color1, opacity / 100.0f));
	}

	/**
	 * Returns the cached ColorValue while its weak reference is still alive. Otherwise it creates
	 * one and stores it, which replaces any stale reference under the same key.
	 */
	public static final ColorValue getInstance(int _couleurArgb_) {
		Integer key = Integer.valueOf(_couleurArgb_);

		@SuppressWarnings("unchecked")
		WeakReference<ColorValue> value = (WeakReference<ColorValue>) cache.get(key);
		
		if (value!=null) {
			ColorValue existante = value.get();
			if (existante!=null) {
				// La valeur est toujours disponible
				return existante;
			}
		}

		ColorValue valeur = new ColorValue(_couleurArgb_);
		cache.put(key, new WeakReference<ColorValue>(valeur));

		// Nettoyage périodique
		if (cache.size() % 5 == 0) {
			// Removing through the iterator, rather than through the map, avoids a
			// ConcurrentModificationException while the keys are being walked.
			Iterator<Integer> iter = cache.keySet().iterator();
			while (iter.hasNext()) {
				key = iter.next();
				value = (WeakReference<ColorValue>) cache.get(key);
				if (value.get() == null) {
					iter.remove();
				}
			}
		}
		return valeur;
	}

	/**
	 * The delta is a percent of the 0 to 255 range. A delta of 10 adds 25.5, truncated per
	 * channel, so a channel of 100 becomes 125. Channels are clamped to 0 to 255, and alpha is
	 * kept.
	 */
	public static final int adjustBrightness(int _couleurArgb_, int _brightnessDelta_) {
		int a = _couleurArgb_ >> 24 & 0xff;
		int r = (int) (_couleurArgb_ >> 16 & 0xff);
		int g = (int) (_couleurArgb_ >> 8 & 0xff);
		int b = (int) (_couleurArgb_ >> 0 & 0xff);

		r = (int) (r + _brightnessDelta_ * 2.55);
		g = (int) (g + _brightnessDelta_ * 2.55);
		b = (int) (b + _brightnessDelta_ * 2.55);

		if (r < 0) {
			r = 0;
		} else if (r > 255) {
			r = 255;
		}
		if (g < 0) {
			g = 0;
		} else if (g > 255) {
			g = 255;
		}
		if (b < 0) {
			b = 0;
		} else if (b > 255) {
			b = 255;
		}

		return (a << 24
				| r << 16
				| g << 8
				| b << 0);
	}

	/**
	 * Applies the deltas to the output of rgbToHsl and clamps the results. The hue sum is taken %
	 * 360 before clamping, so hue 10 with a delta of -20 gives -10, which is clamped to 0.
	 * hslToRgb receives (h, l, s) in its own parameter order, and the original alpha replaces its
	 * fixed 255.
	 */
	public static final int adjustHsl(int _couleurArgb_, int _teinteDelta_, int _saturationDelta_, int _brightnessDelta_) {
		int a = _couleurArgb_ >> 24 & 0xff;
		int[] hsl = rgbToHsl(_couleurArgb_);
		hsl[0] = Math.max(0, Math.min(360, ((hsl[0] + _teinteDelta_) % 360)));
		hsl[1] = Math.max(0, Math.min(100, hsl[1] + _saturationDelta_));
		hsl[2] = Math.max(0, Math.min(100, hsl[2] + _brightnessDelta_));
		return (a << 24) | (hslToRgb(hsl[0], hsl[2], hsl[1]) & 0x00FFFFFF);
	}

	/**
	 * The index is 1-based: 3 selects entry 2. An index of 0 takes the next value of cycleCounter
	 * instead, so repeated calls rotate through the palette. A negative index stays negative after
	 * the decrement and is raised to 0 by getPaletteEntry.
	 */
	public static final int getPaletteColor(int _index_, int _mode_) {
		// Si l'index vaut 0, on tourne sur la table.
		if (--_index_ == -1) {
			_index_ = cycleCounter++;
		}

		boolean hasContrast = false;
		final int[] palette;
		switch (_mode_) {
			case MODE_STANDARD:
				palette = GABARIT_PALETTE;
				break;
			case MODE_CONTRAST:
				palette = GABARIT_PALETTE;
				hasContrast = true;
				break;
			case MODE_GABARIT:
				// The template palette is fetched from the current project on every call.
				palette = Application.getInstance().getProject().getPaletteCouleurGabarit();
				break;
			default:
				palette = DEFAULT_PALETTE;
		}

		return getPaletteEntry(palette, _index_, hasContrast);
	}

	/**
	 * An in-range index outside contrast mode returns the entry as stored. Otherwise the index
	 * wraps around the palette, and the pass number shifts the lightness. With 8 entries, index 19
	 * is entry 3 on pass 2, so lightness rises by 9. Index 27 is pass 3, so it falls by 4.5. Index
	 * 88 is pass 11, which gives 0 modulo 11, so it returns the plain entry.
	 */
	public static final int getPaletteEntry(int[] _palette_, int _index_, boolean _modeContrast_) {
		if (_index_ < 0) {
			_index_ = 0;
		}
		if (_index_ < _palette_.length && !_modeContrast_) {
			return _palette_[_index_];
		} 
		// On boucle sur la palette
		int basePaletteColor = _palette_[_index_ % (_palette_.length)];
		int[] hsl = rgbToHsl(basePaletteColor);

		// Counts full passes over the palette, reduced modulo PALETTE_CYCLE.
		final int paletteCycle = (_index_ / (_palette_.length)) % PALETTE_CYCLE;
		// On ne modifie pas la luminosité si on n'a pas tourné une fois et qu'on n'est pas en constrast
		if (paletteCycle == 0 && !_modeContrast_) {
			return basePaletteColor;
		}

		double newLumi = hsl[2];
		if (paletteCycle <= STEP_LIMIT) {
			newLumi = hsl[2] + (paletteCycle * LIGHTNESS_STEP);
		} else {
			newLumi = hsl[2] - ((paletteCycle - STEP_LIMIT) * LIGHTNESS_STEP);
		}

		// A result equal to the upper limit, or above it, is set to that limit. A result below the
		// lower limit is raised to it.
		double lowerLimit = _modeContrast_ ? MIN_LIGHTNESS_DARK : MIN_LIGHTNESS;
		double upperLimit = _modeContrast_ ? MAX_LIGHTNESS_DARK : MAX_LIGHTNESS;
		if (newLumi >= upperLimit) {
			newLumi = upperLimit;
		}
		if (newLumi < lowerLimit) {
			newLumi = lowerLimit;
		}

		// The (int) cast truncates the lightness, so 54.5 becomes 54.
		int lightColor = hslToRgb(hsl[0], (int) newLumi, hsl[1]);
		return lightColor;
	}

	/**
	 * Works on the upper-cased text, so hex digits and looked-up names match regardless of case.
	 * It accepts '#' with 3 or 6 hex digits, a prefixed list of three decimal components, or a
	 * name from a lookup table. Anything else reports an error and returns 0, which reads as
	 * transparent black.
	 */
	public static final int parseColor(String _valeur_) {
		String valeur = _valeur_.toUpperCase();
		int lgValeur = valeur.length();

		if (!StringComparator.isEmpty(valeur)) {
			if (valeur.charAt(0) == '#') {
				// Composition par une couleur hexa
				if (lgValeur == 4) {
					StringBuilder sCouleur = new StringBuilder(2);
					char c1 = valeur.charAt(1);
					sCouleur.append(c1).append(c1);
					int red = (int) HexConverter.parse(sCouleur.toString());
					c1 = valeur.charAt(2);
					sCouleur.setCharAt(0, c1);
					sCouleur.setCharAt(1, c1);
					sCouleur.append(c1).append(c1);
					int green = (int) HexConverter.parse(sCouleur.toString());
					c1 = valeur.charAt(3);
					sCouleur.setCharAt(0, c1);
					sCouleur.setCharAt(1, c1);
					sCouleur.append(c1).append(c1);
					int blue = (int) HexConverter.parse(sCouleur.toString());
					return pack(red, green, blue, 0xFF);
				}
				// Full "#RRGGBB" form. A '#' string of any other length falls through to the error
				// report.
				if (lgValeur == 7) {
					return pack((int) HexConverter.parse(valeur.substring(1, 3)), 
							(int) HexConverter.parse(valeur.substring(3, 5)), 
							(int) HexConverter.parse(valeur.substring(5, 7)), 
							0xFF);
				}
			} else if (valeur.startsWith(stringTable[96])) {
				// Composition par composantes décimales séparées par des virgules
				// Couleur noire par défaut
				int red = 0;
				int green = 0;
				int blue = 0;
				int indexCouleur = 0;
				StringBuilder sNombre = new StringBuilder(3);

				// Scans from index 4 and gathers digits in sNombre. On the first non-digit, the
				// gathered number goes to the current component. A '%' scales it by 255/100 and
				// steps past the '%'. For "10,50%,255)" that gives red 10, green 127 (127.5
				// truncated) and blue 255.
				for (int i = 4; i < lgValeur; i++) {
					char caractere = valeur.charAt(i);
					if (Character.isDigit(caractere)) {
						sNombre.append(caractere);
					} else {
						int nombre = CalendarFactory.parseInt(sNombre.toString());
						switch (indexCouleur) {
							case 0:
								red = nombre;
								if (caractere == '%') {
									i++;
									red = (int) ((red / 100.0) * 0xFF);
								}
								break;

							case 1:
								green = nombre;
								if (caractere == '%') {
									i++;
									green = (int) ((green / 100.0) * 0xFF);
								}
								break;

							case 2:
								blue = nombre;
								if (caractere == '%') {
									i++;
									blue = (int) ((blue / 100.0) * 0xFF);
								}
								break;
						}
						// After a '%', i already points at the following character. A ',' moves on
						// to the next component, up to blue. A ')' as the very last character
						// after the third component finishes the colour. Anything else leaves the
						// loop and ends in the error report.
						if (valeur.charAt(i) == ',' && indexCouleur < 2) {
							indexCouleur++;
							sNombre.setLength(0);
						} else if (valeur.charAt(i) == ')' && indexCouleur == 2 && i == lgValeur - 1) {
							// On a composé la couleur !
							return pack(red, green, blue, 0xFF);
						} else {
							// Caractère inattendu
							break;
						}
					}

				}

			} else {
				// Recherche dans la table de correspondance
				String[][] correspondances = new String[][] {
						{ stringTable[39], stringTable[278] }, { stringTable[49], stringTable[195] }, { stringTable[165], stringTable[168] },
						{ stringTable[260], stringTable[75] }, { stringTable[247], stringTable[233] },
						{ stringTable[132], stringTable[99] }, { stringTable[91], stringTable[246] }, { stringTable[27], stringTable[184] },
						{ stringTable[207], stringTable[81] }, { stringTable[152], stringTable[182] },
						{ stringTable[35], stringTable[217] }, { stringTable[133], stringTable[92] }, { stringTable[120], stringTable[263] },
						{ stringTable[26], stringTable[28] }, { stringTable[223], stringTable[121] },
						{ stringTable[174], stringTable[22] }, { stringTable[21], stringTable[206] }, { stringTable[130], stringTable[237] },
						{ stringTable[277], stringTable[73] }, { stringTable[172], stringTable[154] },
						{ stringTable[50], stringTable[168] }, { stringTable[268], stringTable[151] }, { stringTable[51], stringTable[241] },
						{ stringTable[171], stringTable[164] }, { stringTable[242], stringTable[161] },
						{ stringTable[175], stringTable[161] }, { stringTable[131], stringTable[259] }, { stringTable[215], stringTable[34] },
						{ stringTable[238], stringTable[8] }, { stringTable[147], stringTable[261] },
						{ stringTable[282], stringTable[266] }, { stringTable[89], stringTable[23] }, { stringTable[287], stringTable[128] },
						{ stringTable[179], stringTable[56] }, { stringTable[19], stringTable[30] },
						{ stringTable[208], stringTable[29] }, { stringTable[270], stringTable[13] }, { stringTable[2], stringTable[13] },
						{ stringTable[71], stringTable[15] }, { stringTable[265], stringTable[54] },
						{ stringTable[137], stringTable[281] }, { stringTable[210], stringTable[77] }, { stringTable[44], stringTable[235] },
						{ stringTable[194], stringTable[235] }, { stringTable[245], stringTable[25] },
						{ stringTable[253], stringTable[197] }, { stringTable[110], stringTable[244] }, { stringTable[256], stringTable[61] },
						{ stringTable[117], stringTable[181] }, { stringTable[109], stringTable[111] },
						{ stringTable[286], stringTable[173] }, { stringTable[262], stringTable[273] }, { stringTable[170], stringTable[47] },
						{ stringTable[107], stringTable[264] }, { stringTable[3], stringTable[264] },
						{ stringTable[144], stringTable[66] }, { stringTable[12], stringTable[199] }, { stringTable[24], stringTable[166] },
						{ stringTable[275], stringTable[186] }, { stringTable[162], stringTable[200] },
						{ stringTable[202], stringTable[236] }, { stringTable[98], stringTable[115] }, { stringTable[84], stringTable[203] },
						{ stringTable[280], stringTable[41] }, { stringTable[219], stringTable[221] },
						{ stringTable[125], stringTable[97] }, { stringTable[145], stringTable[220] }, { stringTable[229], stringTable[227] },
						{ stringTable[32], stringTable[60] }, { stringTable[163], stringTable[103] },
						{ stringTable[252], stringTable[40] }, { stringTable[143], stringTable[169] }, { stringTable[214], stringTable[240] },
						{ stringTable[42], stringTable[240] }, { stringTable[160], stringTable[267] },
						{ stringTable[33], stringTable[198] }, { stringTable[95], stringTable[224] }, { stringTable[156], stringTable[188] },
						{ stringTable[283], stringTable[76] }, { stringTable[104], stringTable[76] },
						{ stringTable[31], stringTable[59] }, { stringTable[180], stringTable[191] }, { stringTable[139], stringTable[258] },
						{ stringTable[134], stringTable[70] }, { stringTable[204], stringTable[108] },
						{ stringTable[106], stringTable[181] }, { stringTable[62], stringTable[226] }, { stringTable[72], stringTable[177] },
						{ stringTable[136], stringTable[193] }, { stringTable[58], stringTable[285] },
						{ stringTable[1], stringTable[88] }, { stringTable[52], stringTable[155] }, { stringTable[209], stringTable[284] },
						{ stringTable[146], stringTable[17] }, { stringTable[86], stringTable[20] },
						{ stringTable[187], stringTable[230] }, { stringTable[167], stringTable[114] }, { stringTable[122], stringTable[141] },
						{ stringTable[251], stringTable[65] }, { stringTable[100], stringTable[150] },
						{ stringTable[153], stringTable[228] }, { stringTable[274], stringTable[178] }, { stringTable[196], stringTable[249] },
						{ stringTable[90], stringTable[10] }, { stringTable[124], stringTable[212] },
						{ stringTable[225], stringTable[159] }, { stringTable[126], stringTable[46] }, { stringTable[205], stringTable[222] },
						{ stringTable[74], stringTable[82] }, { stringTable[53], stringTable[48] },
						{ stringTable[239], stringTable[192] }, { stringTable[243], stringTable[68] }, { stringTable[83], stringTable[55] },
						{ stringTable[93], stringTable[16] }, { stringTable[112], stringTable[250] },
						{ stringTable[7], stringTable[279] }, { stringTable[135], stringTable[190] }, { stringTable[211], stringTable[57] },
						{ stringTable[140], stringTable[105] }, { stringTable[149], stringTable[231] },
						{ stringTable[6], stringTable[269] }, { stringTable[257], stringTable[148] }, { stringTable[119], stringTable[38] },
						{ stringTable[272], stringTable[5] }, { stringTable[157], stringTable[218] },
						{ stringTable[118], stringTable[232] }, { stringTable[271], stringTable[63] }, { stringTable[4], stringTable[127] },
						{ stringTable[101], stringTable[18] }, { stringTable[189], stringTable[255] },
						{ stringTable[142], stringTable[254] }, { stringTable[116], stringTable[176] }, { stringTable[37], stringTable[176] },
						{ stringTable[45], stringTable[69] }, { stringTable[276], stringTable[201] },
						{ stringTable[87], stringTable[78] }, { stringTable[80], stringTable[11] }, { stringTable[79], stringTable[138] },
						{ stringTable[158], stringTable[248] }, { stringTable[102], stringTable[36] },
						{ stringTable[183], stringTable[216] }, { stringTable[43], stringTable[129] }, { stringTable[94], stringTable[113] },
						{ stringTable[234], stringTable[67] }, { stringTable[85], stringTable[213] },
						{ stringTable[64], stringTable[9] }, { stringTable[185], stringTable[14] } };

				// Linear scan over the table, which is rebuilt on every call. A matching name
				// sends its second column back through parseColor, so that text is parsed by the
				// same rules.
				int nbEntrees = correspondances.length;
				for (int i = 0; i < nbEntrees; i++) {
					String[] entree = correspondances[i];
					if (valeur.equals(entree[0])) {
						return parseColor(entree[1]);
					}
				}
			}
		}
		// Valeur incorrecte
		WDErreurManager.reportError(MessageBuilder.format(stringTable[123], _valeur_));
		return 0;
	}

	public static final String toHexString(int _couleurArgb_) {		
		// Runs the value through normalize before formatting, so it is read as native order or as
		// a special value.
		return formatHex(normalize(_couleurArgb_));
	}

	/**
	 * Writes '#' and two lowercase hex digits per channel, padding single digits with '0'. Alpha
	 * is dropped, so 0xFF0A0B0C becomes "#0a0b0c".
	 */
	public static final String formatHex(int _couleurRgb_) {
		StringBuilder builder = new StringBuilder(7);
		builder.append('#');
		String toAppend = Integer.toHexString(getRed(_couleurRgb_));
		if (toAppend.length() == 1) {
			builder.append('0');
		}
		builder.append(toAppend);
		toAppend = Integer.toHexString(getGreen(_couleurRgb_));
		if (toAppend.length() == 1) {
			builder.append('0');
		}
		builder.append(toAppend);
		toAppend = Integer.toHexString(getBlue(_couleurRgb_));
		if (toAppend.length() == 1) {
			builder.append('0');
		}
		builder.append(toAppend);

		return builder.toString();
	}

	/**
	 * Numeric objects are normalised and formatted as hex; other objects return their own string.
	 * toOpaque always sets alpha to 255, and both pass-through values in normalize have alpha 255.
	 * So a zero alpha here can only come from a special value's ARGB.
	 */
	public static String fromObject(final WDObjet objet, final boolean allowTransparent) {
		NumericValue _n = objet.checkType(NumericValue.class);
		if (_n != null) {
			// Uniformisation d'abord
			int _colorValue = normalize(_n.getInt());
			if (allowTransparent && getAlpha(_colorValue) == 0) {
				// Couleur transparente
				return stringTable[0];
			}
			return formatHex(_colorValue);
		}
		return objet.getString();

	}

	/**
	 * Built once when the class initialises, by passing each literal through xorChars and then
	 * decodeString. parseColor and fromObject reach its entries only by index.
	 */
	private static final String[] stringTable = {decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars(""))};

	/**
	 * A one-character string has its character XORed with 84. Longer strings come back as their
	 * plain character array.
	 */
	private static char[] xorChars(final String s) {
		char[] _ac = s.toCharArray();
		if (_ac.length < 2)
			_ac[0] = (char) (84 ^ _ac[0]);
		return _ac;
	}

	/**
	 * XORs each character in place with a key that repeats every five positions. It then interns
	 * the result, so equal table entries share one String instance.
	 */
	private static String decodeString(char[] _ac) {
		char[] _c = _ac;
		int j = _c.length;
		for (int i = 0; i < j; i++)
			_c[i] = (char) (_c[i] ^ (char) ((i % 5) == 0 ? 85 : ((i % 5) == 1 ? 101 : ((i % 5) == 2 ? 75 : ((i % 5) == 3 ? 59 : 84)))));
		return new String(_c).intern();
	}
}
