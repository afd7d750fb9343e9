/*
 * Reads, converts and changes colors held as 32-bit ints laid out as alpha, red, green and blue
 * from the top byte down, and hands out shared Color2 objects for them. The channel accessors and
 * pack feed the simple operations (darker, lighter, lighten, blend, invert), while rgbToHsl and
 * hslToRgb form a round trip that adjustHsl and getVariant build on. getCached keeps one weakly
 * referenced Color2 per packed value, and darker, lighter and getColorObject go through it.
 * parseColor turns text into a packed color, taking names and messages from a string table read
 * through s(). The cache and paletteCursor are static mutable state shared by every caller.
 */
package fr.pcsoft.wdjava.ui.color;

import fr.pcsoft.wdjava.core.datetime.NumberParser;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds only static helpers. Packed colors keep alpha in bits 24 to 31, red in 16 to 23, green in
 * 8 to 15 and blue in 0 to 7, except where a method swaps red and blue.
 */
@SuppressWarnings("unused")
public class ColorUtil {

	/**
	 * Shade indexes 1 up to this value make a palette color lighter. Higher indexes up to
	 * SHADE_LEVELS - 1 make it darker.
	 */
	private static final int	SHADE_GROUP		= 2;
	/**
	 * Number of shade slots in one cycle of getVariant. Slot 0 is the unchanged palette color, so
	 * indexes repeat their color after this many passes over the palette.
	 */
	private static final int	SHADE_LEVELS	= 11;
	/**
	 * Lightness points, out of 100, added or removed for each shade slot away from the base color.
	 */
	private static final double	SHADE_STEP		= 4.5f;
	/**
	 * Upper bound on the lightness getVariant produces, so light shades never reach white.
	 */
	private static final double	MAX_LIGHTNESS	= 92f;
	/**
	 * Lower bound on the lightness getVariant produces, so dark shades never reach black.
	 */
	private static final double	MIN_LIGHTNESS	= 10f;

	/**
	 * Base colors that getVariant indexes into. Its length is the period of the index wrap in
	 * getVariant.
	 */
	private static final int[]	palette			= new int[]{};


	/**
	 * Next palette slot handed out when getVariant is called with 0. It only ever increases and is
	 * shared across all callers.
	 */
	private static int			paletteCursor	= 0;

	/**
	 * Maps an Integer packed color to a WeakReference to its Color2, so a color object can be
	 * collected once nothing else holds it. Only getCached reads and writes it.
	 */
	public static final HashMap	instanceCache	= new HashMap( 16 );


	/**
	 * Shifts the red byte down and masks it, so the result is always 0 to 255 whatever the sign of
	 * the int.
	 */
	public static final int red( final int color ) {
		return ( color >> 16 ) & 0xff;
	}

	public static final int green( final int color ) {
		return ( color >> 8 ) & 0xff;
	}

	public static final int blue( final int color ) {
		return ( color >> 0 ) & 0xff;
	}

	/**
	 * The mask is needed because the right shift keeps the sign, so 0xFF000000 would otherwise
	 * give -1 instead of 255.
	 */
	public static final int alpha( final int color ) {
		return ( color >> 24 ) & 0xff;
	}

	/**
	 * Alpha is ignored, so a fully transparent 0x00000000 also counts as black.
	 */
	public static final boolean isBlack( final int color ) {
		return ( red( color ) == 0 && green( color ) == 0 && blue( color ) == 0 );
	}

	/**
	 * Alpha is ignored, so any alpha with all three channels at 0xFF counts as white.
	 */
	public static final boolean isWhite( final int color ) {
		return ( red( color ) == 0xFF && green( color ) == 0xFF && blue( color ) == 0xFF );
	}

	/**
	 * True when any single channel is at most 128. Pure yellow 0xFFFFFF00 counts as dark because
	 * its blue is 0.
	 */
	public static final boolean isDark( final int color ) {
		return ( red( color ) <= 128 || green( color ) <= 128 || blue( color ) <= 128 );
	}

	/**
	 * Each argument is masked to its low byte before shifting, so out-of-range values wrap instead
	 * of spilling into a neighbour channel. For example, 0x1FF as red stores 0xFF.
	 */
	private static final int pack(final int red, final int green, final int blue, final int alpha) {
		return ( ( alpha & 0xff ) << 24 | ( red & 0xff ) << 16 | ( green & 0xff ) << 8 | ( blue & 0xff ) << 0 );
	}

	/**
	 * Asks ColorPalette for a darker match first. Only when it returns null does it subtract 0x40
	 * from each channel, floored at 0, keep the alpha, and take the shared Color2 from getCached.
	 * For example, 0xFF808080 gives 0xFF404040, and 0xFF302010 gives 0xFF000000.
	 */
	public static final Color2 darker( final int color ) {
		Color2 col = ColorPalette.findDarker(color);
		if ( col == null) {
			col = getCached(pack( Math.max( 0 , red( color ) - 0x40 ) , Math.max( 0 , green( color ) - 0x40 ) ,
					Math.max( 0 , blue( color ) - 0x40 ) , alpha( color ) ));
		}
		return col;
	}

	/**
	 * Mirror of darker. When ColorPalette has no lighter match, 0x40 is added to each channel,
	 * capped at 0xFF, with alpha kept. For example, 0xFF80C0F0 gives 0xFFC0FFFF.
	 */
	public static Color2 lighter( final int color ) {
		Color2 col = ColorPalette.findLighter(color);
		if ( col == null) {
			
			col = getCached(pack( Math.min( 0xff , red( color ) + 0x40 ) , Math.min( 0xff , green( color ) + 0x40 ) ,
					Math.min( 0xff , blue( color ) + 0x40 ) , alpha( color ) ));
		}
		return col;
	}

	/**
	 * Converts the Color2 packed value into the red/blue-swapped form, so a fully transparent
	 * Color2 gives -1.
	 */
	public static int toInt( final Color2 c ) {
		return toNativeRgb( c.getValue() );
	}

	/**
	 * Compares the whole int, alpha included, so only opaque black and opaque white match.
	 * 0x00FFFFFF returns false.
	 */
	public static final boolean isBlackOrWhite( final int c ) {
		return c == 0xFFFFFFFF || c == 0xFF000000;
	}

	// Swaps the red and blue channels; a fully transparent color gives -1
	public static int toNativeRgb( final int c ) {
		// The -1 result is a plain int, so it equals an opaque white 0xFFFFFFFF that has been
		// through the swap. Callers cannot tell the two apart from the value alone.
		if ( alpha( c ) == 0 ) return -1;
		// The low byte moves up to bits 16 to 23, green stays, bits 16 to 23 move down, and alpha
		// is dropped. For example, 0xFF112233 gives 0x00332211.
		return ( ( c & 0xff ) << 16 ) | ( c & 0xff00 ) | ( ( c & 0xff0000 ) >> 16 );
	}

	/**
	 * Returns the Color2 that Color2.findCached knows for the value if there is one. Otherwise the
	 * value goes through withFullAlpha, which swaps red and blue and forces it opaque, before
	 * being cached, so the object's value can differ from the argument.
	 */
	public static Color2 getColorObject( int argb ) {
		Color2 col = Color2.findCached( argb );
		if ( col != null ) return col;
		return getCached( withFullAlpha(argb));
	}

	/**
	 * Same lookup as getColorObject, but returns the int value. On a miss it does not create or
	 * cache a Color2.
	 */
	public static int resolveRgb(final int colorIndex) {
		Color2 col = Color2.findCached(colorIndex);
		if ( col != null ) return col.getValue();
		return withFullAlpha(colorIndex);
	}

	/**
	 * Reads the argument with blue-order bytes, swaps the low and third bytes, and forces alpha to
	 * 0xFF. For example, 0x0000FF gives opaque red 0xFFFF0000, and any alpha in the argument is
	 * discarded.
	 */
	public static int withFullAlpha(final int colorIndex) {
		return 0xFF000000 | ( ( colorIndex & 0xFF ) << 16 ) | ( colorIndex & 0xFF00 ) | ( ( colorIndex & 0xFF0000 ) >> 16 );
	}



	/**
	 * Arguments are in hue, lightness, saturation order, with hue in degrees and the other two in
	 * percent. The result is always opaque. For example, (0, 50, 100) gives ll 0.5, ss 1, q 1 and
	 * p 0. The channels are then 255, 0 and 0, giving 0xFFFF0000.
	 */
	public static int hslToRgb( int hue, int lightness, int saturation ) {

		int red, green, blue;

		// With no saturation the color is grey at the lightness. For example, lightness 50 gives
		// 50 * 255 / 100 = 127 in integer division, so the result is 0xFF7F7F7F.
		if ( saturation == 0 ) {

			int lum = Math.max( 0, Math.min( 255, lightness * 255 / 100 ) );
			blue = green = red = lum;

		} else {

			double q;
			double hh = (double) hue;
			double ll = (double) lightness / 100;
			double ss = (double) saturation / 100;

			// q is the top of the channel range and p the bottom. Their midpoint is always the
			// lightness, and their spread grows with saturation.
			if ( ll <= 0.5 ) {
				q = ll + ll * ss;
			} else {
				q = ll + ss - ll * ss;
			}

			double p = 2 * ll - q;
			// Red and blue sample the hue curve 120 degrees either side of the hue, and green
			// samples the hue itself.
			red = hueToChannel( p, q, hh + 120d );
			green = hueToChannel( p, q, hh );
			blue = hueToChannel( p, q, hh - 120d );
		}
		
		return ( 0xff << 24 ) | ( ( ( ( red & 0xff ) << 16 ) | ( ( green & 0xff ) << 8 ) | ( ( blue & 0xff ) << 0 ) ) );
	}

	// Returns { hue, saturation, lightness }
	public static int[] rgbToHsl( int color ) {

		int hue;
		int light;
		int sat;
		double dh;
		double ds;
		double dl;

		// Channels are scaled to 0..1. Alpha is read nowhere, so it plays no part in the result.
		double r = (double) ( ( color >> 16 ) & 0xff ) / 255;
		double g = (double) ( ( color >> 8 ) & 0xff ) / 255;
		double b = (double) ( ( color >> 0 ) & 0xff ) / 255;

		double min = Math.min( r, Math.min( g, b ) );
		double max = Math.max( r, Math.max( g, b ) );
		double delta = max - min;
		double sum = max + min;
		// Lightness is the mean of the largest and smallest channel.
		dl = sum / 2;
		// A grey has no hue or saturation, so both are 0 and only lightness carries information.
		if ( max == min ) {
			ds = 0;
			dh = 0;
		} else {
			// Saturation is the spread relative to how far the lightness can move, using 2 - sum
			// above the midpoint, so it stays within 0..1 on both sides.
			if ( dl <= 0.5 ) {
				ds = delta / sum;
			} else {
				ds = delta / ( 2 - sum );
			}
			// These are each channel's distance from the maximum, scaled by the spread. For
			// example, when red is the maximum, db - dg equals (g - b) / delta, which places the
			// hue between -60 and +60 degrees around red before the +6 offset.
			double dr = ( max - r ) / delta;
			double dg = ( max - g ) / delta;
			double db = ( max - b ) / delta;
			if ( r == max ) {
				// The offset of 6 sectors keeps this case non-negative. Pure red 0xFF0000 gives 60
				// * 6 = 360, which the modulo then maps to 0, so the result is {0, 100, 50}.
				dh = 60 * ( 6 + db - dg );
			} else if ( g == max ) {
				dh = 60 * ( 2 + dr - db );
			} else {
				dh = 60 * ( 4 + dg - dr );
			}
		}

		if ( dh < 0 ) dh += 360;
		// Rounding can give 360, and the % 360 folds it back to 0.
		hue = (int) Math.round( dh ) % 360;
		light = Math.max( 0, Math.min( (int) Math.round( dl * 100 ), 100 ) );
		sat = Math.max( 0, Math.min( (int) Math.round( ds * 100 ), 100 ) );

		return new int[] { hue, sat, light };
	}

	/**
	 * Gives one 0..255 channel for a hue position. The value ramps up from p to q over 0 to 60
	 * degrees, holds at q until 180, ramps back down to p until 240, and stays at p for the rest
	 * of the circle.
	 */
	private static int hueToChannel( double p, double q, double hue ) {

		double t = hue;

		// Only one wrap is applied. The calls from hslToRgb shift by 120 degrees at most, so one
		// step brings a hue of 0 to 360 back into range.
		if ( t > 360 ) {
			t -= 360;
		} else if ( t < 0 ) {
			t += 360;
		}

		// For example, t 30 with p 0 and q 1 gives 0.5, which rounds to 128.
		if ( t < 60 ) {
			p += ( q - p ) * t / 60;
		} else if ( t < 180 ) {
			p = q;
		} else if ( t < 240 ) {
			p += ( q - p ) * ( 240 - t ) / 60;
		}

		// Clamping guards against rounding pushing p * 255 just past the byte range.
		int value = (int) Math.round( p * 255 );
		if ( value < 0 ) {
			value = 0;
		} else if ( value > 255 ) {
			value = 255;
		}
		return value;
	}

	/**
	 * Each colour channel becomes 255 minus itself while alpha is kept. For example, 0x80102030
	 * gives 0x80EFDFCF.
	 */
	public static int invert( final int color ) {
		return ( ( ( alpha( color ) & 0xff ) << 24 | ( ( 255 - red( color ) ) & 0xff ) << 16 | ( ( 255 - green( color ) ) & 0xff ) << 8 | ( ( 255 - blue( color ) ) & 0xff ) << 0 ) );
	}

	/**
	 * The ratio is the percent weight of c1, with c2 taking the rest. Each channel is truncated
	 * toward zero and the result is a new opaque Color2 that does not go through getCached. For
	 * example, ratio 25 with reds of 200 and 100 gives 0.25 * 200 + 0.75 * 100 = 125.
	 */
	public static Color2 blend( final int c1, final int c2, final int ratio ) {
		double r = ratio / 100.0;
		int blue, green, red;
		blue = (int) ( r * blue( c1 ) + ( 1 - r ) * blue( c2 ) );
		green = (int) ( r * green( c1 ) + ( 1 - r ) * green( c2 ) );
		red = (int) ( r * red( c1 ) + ( 1 - r ) * red( c2 ) );
		if ( blue > 255 ) blue = 255;
		if ( green > 255 ) green = 255;
		if ( red > 255 ) red = 255;
		return new Color2(red, green, blue, 255);
	}


	
	/**
	 * Returns the live Color2 for this packed value if the cache still holds one. Otherwise it
	 * creates one and stores a weak reference, so equal values share one object while it is in
	 * use. The HashMap is not synchronized.
	 */
	public final static Color2 getCached(int argb) {
		Integer key = Integer.valueOf(argb);
		WeakReference<Color2> ref = (WeakReference<Color2>) instanceCache.get(key);
		if (ref != null) {
			Color2 col = ref.get();
			if ( col != null) {
				return col;
			}
		}
		// Reached both for a missing key and for a key whose Color2 has been collected. In the
		// second case, put replaces the stale reference.
		Color2 newcol = new Color2(argb);
		instanceCache.put(key, new WeakReference<Color2>(newcol));
		// Periodically drop entries whose colors were garbage collected
		if ( (instanceCache.size() % 5) == 0) {
			// The sweep removes through the iterator rather than the map, which avoids a
			// ConcurrentModificationException while walking the key set.
			for ( Iterator iterator = instanceCache.keySet().iterator(); iterator.hasNext(); ) {
				Integer knew =  (Integer) iterator.next();
				ref = (WeakReference<Color2>) instanceCache.get(knew);
				if ( ref.get() == null ) {
					iterator.remove();
				}
			}
		}
		return newcol;
	}
	
	/**
	 * Adds ratio * 2.55 to each colour channel, so ratio reads as a percent of 255 and a negative
	 * ratio darkens. Each channel is clamped to 0..255 and alpha is kept. For example, 0x80102030
	 * with ratio 10 adds 25.5 and truncates, giving 0x80293949.
	 */
	public final static int lighten( final int rgb , final int ratio ) {
		int a;
		int b , g , r;
		
		a=(rgb >> 24) & 0xff;
		r=(rgb >> 16) & 0xff;
		g=(rgb >> 8) & 0xff;
		b=(rgb) & 0xff;
		r = (int) (r + (ratio * 2.55));
		g = (int) (g + (ratio * 2.55));
		b = (int) (b + (ratio * 2.55));	
		if (r < 0) r = 0; else if (r > 255) r = 255;
		if (g < 0) g = 0; else if (g > 255) g = 255;
		if (b < 0) b = 0; else if (b > 255) b = 255;
		return ( a << 24 | r << 16 | g << 8 | b );
	}


	/**
	 * Shifts hue by h degrees and saturation and lightness by s and l percent, then rebuilds the
	 * colour while keeping c's alpha. The mask strips the opaque alpha that hslToRgb always sets.
	 * When the hue sum is negative, % leaves it negative and the clamp turns it into 0 instead of
	 * wrapping it around the circle.
	 */
	public final static int adjustHsl( final int c, final int h, final int s, final int l) {
		int alpha = ( c >> 24 ) & 0xff;
		int[] hslComp = rgbToHsl( c );
		hslComp[ 0 ] = Math.max( 0, Math.min( 360, ( hslComp[ 0 ] + h ) % 360 ) );
		hslComp[ 1 ] = Math.max( 0, Math.min( 100, hslComp[ 1 ] + s ) );
		hslComp[ 2 ] = Math.max( 0, Math.min( 100, hslComp[ 2 ] + l ) );
		return ( alpha << 24 | ( hslToRgb( hslComp[ 0 ], hslComp[ 2 ], hslComp[ 1 ] ) & 0xffffff ) );
	}


	// Index 0 takes the next palette color; indexes past the palette give lighter or darker shades of it
	public static final int getVariant( int index ) {
		
		// Moves to zero-based indexing. Only an argument of 0 reaches -1 and draws from
		// paletteCursor, and the post-increment means the next such call gets the following slot.
		if (--index == -1) {
			index = paletteCursor++;
		}
		// Any negative argument lands here and is treated as the first palette color.
		if (index < 0) index = 0;
		if (index < palette.length) {
			return palette[index];
		}
		
		// Past the palette, the color repeats with period palette.length, and the number of full
		// passes chooses the shade.
		int c = palette[index % palette.length];
		int hsl[] = rgbToHsl( c );
		
		// For example, with 8 palette colors, argument 20 becomes index 19, which gives base
		// palette[3] and variant 2, so lightness rises by 9. Argument 33 becomes index 32, which
		// gives palette[0] and variant 4, so lightness falls by 9.
		int variant = (index / palette.length) % SHADE_LEVELS;
		if (variant == 0) return c;
		double lightness;
		// Variants 1 and 2 lighten by 4.5 and 9 points. Variants 3 to 10 darken by 4.5 up to 36
		// points, so the darker side has four times as many steps.
		if (variant <= SHADE_GROUP ) {
			lightness = hsl[2] + variant * SHADE_STEP;
		} else {
			lightness = hsl[2] - ((variant - SHADE_GROUP) * SHADE_STEP);
		}
		if (lightness >= MAX_LIGHTNESS) lightness = MAX_LIGHTNESS;
		if (lightness < MIN_LIGHTNESS) lightness = MIN_LIGHTNESS;
		// Lightness is truncated to an int, so 4.5-point steps lose their half point. For example,
		// 47 + 4.5 becomes 51. The result is always opaque, even if the palette color was not.
		int nc = hslToRgb((int)hsl[0], (int)lightness, (int)hsl[1]);
		return nc;
	}




	/**
	 * Returns a packed opaque color. It upper-cases the text for matching but keeps the caller's
	 * text in s for the error message. Text that no branch accepts is reported through
	 * WDErreurManager and returns 0.
	 */
	public static final int parseColor( String sc ) {

		final String	s			= sc;
		sc = sc.toUpperCase();
		final int		lengthSc	= sc.length();
		int				color		= 0;

		if ( !StringUtils.isEmpty( sc ) ) {
			// Only the 4-character and 7-character hex forms are handled. Any other length after
			// '#' falls through to the error report.
			if ( sc.charAt( 0 ) == '#' ) {
				// Each shorthand digit is doubled, and pack keeps only the low byte of each parsed
				// value. For example, "#F80" gives 0xFFFF8800.
				if ( lengthSc == 4 ) {
					final StringBuilder b = new StringBuilder( 2 );
					char c = sc.charAt( 1 );
					b.append( c ).append( c );
					final int r = (int) NumberParser.parseHex( b.toString() );
					c = sc.charAt( 2 );
					b.setCharAt( 0 , c );
					b.setCharAt( 1 , c );
					b.append( c ).append( c );
					final int g = (int) NumberParser.parseHex( b.toString() );
					c = sc.charAt( 3 );
					b.setCharAt( 0 , c );
					b.setCharAt( 1 , c );
					b.append( c ).append( c );
					final int bl = (int) NumberParser.parseHex( b.toString() );
					return pack( r , g , bl , 255 );
				} else if ( lengthSc == 7 ) {
					return pack( (int) NumberParser.parseHex( sc.substring( 1 , 3 ) ) ,
							(int) NumberParser.parseHex( sc.substring( 3 , 5 ) ) ,
							(int) NumberParser.parseHex( sc.substring( 5 , 7 ) ) , 255 );
				}
			} else if ( sc.startsWith( s( 0xD9 ) ) ) {
				// Collects up to three decimal components, starting from the fifth character.
				final int[] cpn = new int[ 3 ];
				int n = 0;
				final StringBuilder b = new StringBuilder( 3 );
				for ( int i = 4; i < lengthSc; i++ ) {
					final char c = sc.charAt( i );
					// Digits build up the current component until a non-digit ends it.
					if ( Character.isDigit( c ) ) {
						b.append( c );
					} else {
						cpn[ n ] = NumberUtils.parseInt( b.toString() );
						if ( c == '%' ) {
							// A percent value is scaled to the byte range and truncated. For
							// example, 50% gives 127. The index then steps past the '%' so that
							// the separator test reads the next character.
							cpn[ n ] = (int) ( ( (double) cpn[ n ] ) / 100 * 255 );
							i++;
						}
						// A comma starts the next component only while fewer than three have been
						// read. A fourth comma takes the final else branch and ends the parse.
						if ( ( sc.charAt( i ) == ',' ) && ( n < 2 ) ) {
							n++;
							b.setLength( 0 );
						} else if ( sc.charAt( i ) == ')' ) {
							// The color is accepted only with exactly three components and the ')'
							// as the last character. Anything else breaks out to the error report.
							if ( ( n == 2 ) && ( i == lengthSc - 1 ) ) {
								return pack( cpn[ 0 ] , cpn[ 1 ] , cpn[ 2 ] , 255 );
							}
							break;
						} else {
							break;
						}
					}
				}
			} else {
				// Each row pairs a lookup entry with a string that is itself parsed by this
				// method. Several rows share the same second entry, so different names can give
				// the same color.
				final String cols[][] = { 
						{ s( 14 ) , s( 155 ) }, 
						{ s( 98 ) , s( 180 ) }, 
						{ s( 17 ) , s( 251 ) }, 
						{ s( 69 ) , s( 203 ) }, 
						{ s( 16 ) , s( 87 ) }, 
						{ s( 156 ) , s( 277 ) }, 
						{ s( 181 ) , s( 242 ) }, 
						{ s( 118 ) , s( 57 ) }, 
						{ s( 257 ) , s( 273 ) }, 
						{ s( 188 ) , s( 66 ) }, 
						{ s( 191 ) , s( 197 ) }, 
						{ s( 88 ) , s( 45 ) }, 
						{ s( 269 ) , s( 258 ) }, 
						{ s( 256 ) , s( 64 ) }, 
						{ s( 63 ) , s( 29 ) }, 
						{ s( 227 ) , s( 136 ) }, 
						{ s( 266 ) , s( 152 ) }, 
						{ s( 263 ) , s( 200 ) }, 
						{ s( 78 ) , s( 262 ) }, 
						{ s( 125 ) , s( 238 ) }, 
						{ s( 114 ) , s( 251 ) }, 
						{ s( 134 ) , s( 179 ) }, 
						{ s( 260 ) , s( 31 ) }, 
						{ s( 218 ) , s( 107 ) }, 
						{ s( 73 ) , s( 21 ) }, 
						{ s( 261 ) , s( 21 ) }, 
						{ s( 110 ) , s( 170 ) }, 
						{ s( 168 ) , s( 3 ) }, 
						{ s( 157 ) , s( 270 ) }, 
						{ s( 133 ) , s( 32 ) }, 
						{ s( 102 ) , s( 148 ) }, 
						{ s( 40 ) , s( 185 ) }, 
						{ s( 70 ) , s( 56 ) }, 
						{ s( 106 ) , s( 94 ) }, 
						{ s( 95 ) , s( 259 ) }, 
						{ s( 144 ) , s( 60 ) }, 
						{ s( 194 ) , s( 221 ) }, 
						{ s( 175 ) , s( 221 ) }, 
						{ s( 58 ) , s( 161 ) }, 
						{ s( 198 ) , s( 211 ) }, 
						{ s( 278 ) , s( 272 ) }, 
						{ s( 213 ) , s( 103 ) }, 
						{ s( 121 ) , s( 122 ) }, 
						{ s( 42 ) , s( 122 ) }, 
						{ s( 199 ) , s( 225 ) }, 
						{ s( 183 ) , s( 6 ) }, 
						{ s( 52 ) , s( 83 ) }, 
						{ s( 140 ) , s( 111 ) }, 
						{ s( 232 ) , s( 9 ) }, 
						{ s( 105 ) , s( 187 ) }, 
						{ s( 150 ) , s( 178 ) }, 
						{ s( 46 ) , s( 48 ) }, 
						{ s( 132 ) , s( 169 ) }, 
						{ s( 47 ) , s( 282 ) }, 
						{ s( 171 ) , s( 282 ) }, 
						{ s( 96 ) , s( 109 ) }, 
						{ s( 99 ) , s( 274 ) }, 
						{ s( 252 ) , s( 164 ) }, 
						{ s( 245 ) , s( 53 ) }, 
						{ s( 127 ) , s( 249 ) }, 
						{ s( 206 ) , s( 163 ) }, 
						{ s( 226 ) , s( 34 ) }, 
						{ s( 235 ) , s( 162 ) }, 
						{ s( 237 ) , s( 8 ) }, 
						{ s( 146 ) , s( 142 ) }, 
						{ s( 33 ) , s( 92 ) }, 
						{ s( 207 ) , s( 126 ) }, 
						{ s( 65 ) , s( 177 ) }, 
						{ s( 77 ) , s( 204 ) }, 
						{ s( 201 ) , s( 265 ) }, 
						{ s( 241 ) , s( 13 ) }, 
						{ s( 174 ) , s( 115 ) }, 
						{ s( 283 ) , s( 209 ) }, 
						{ s( 173 ) , s( 209 ) }, 
						{ s( 193 ) , s( 212 ) }, 
						{ s( 195 ) , s( 71 ) }, 
						{ s( 286 ) , s( 275 ) }, 
						{ s( 19 ) , s( 279 ) }, 
						{ s( 244 ) , s( 139 ) }, 
						{ s( 153 ) , s( 139 ) }, 
						{ s( 0 ) , s( 160 ) }, 
						{ s( 123 ) , s( 271 ) }, 
						{ s( 128 ) , s( 26 ) }, 
						{ s( 172 ) , s( 214 ) }, 
						{ s( 113 ) , s( 75 ) }, 
						{ s( 79 ) , s( 9 ) }, 
						{ s( 80 ) , s( 7 ) }, 
						{ s( 247 ) , s( 190 ) }, 
						{ s( 12 ) , s( 276 ) }, 
						{ s( 138 ) , s( 23 ) }, 
						{ s( 51 ) , s( 81 ) }, 
						{ s( 208 ) , s( 184 ) }, 
						{ s( 24 ) , s( 2 ) }, 
						{ s( 25 ) , s( 62 ) }, 
						{ s( 137 ) , s( 84 ) }, 
						{ s( 36 ) , s( 10 ) }, 
						{ s( 220 ) , s( 267 ) }, 
						{ s( 264 ) , s( 72 ) }, 
						{ s( 219 ) , s( 20 ) }, 
						{ s( 250 ) , s( 268 ) }, 
						{ s( 166 ) , s( 216 ) }, 
						{ s( 38 ) , s( 55 ) }, 
						{ s( 233 ) , s( 239 ) }, 
						{ s( 215 ) , s( 130 ) }, 
						{ s( 86 ) , s( 145 ) }, 
						{ s( 39 ) , s( 234 ) }, 
						{ s( 54 ) , s( 135 ) }, 
						{ s( 202 ) , s( 82 ) }, 
						{ s( 246 ) , s( 30 ) }, 
						{ s( 224 ) , s( 35 ) }, 
						{ s( 230 ) , s( 18 ) }, 
						{ s( 119 ) , s( 89 ) }, 
						{ s( 28 ) , s( 120 ) }, 
						{ s( 108 ) , s( 101 ) }, 
						{ s( 91 ) , s( 149 ) }, 
						{ s( 147 ) , s( 49 ) }, 
						{ s( 228 ) , s( 167 ) }, 
						{ s( 231 ) , s( 50 ) }, 
						{ s( 90 ) , s( 93 ) }, 
						{ s( 189 ) , s( 61 ) }, 
						{ s( 151 ) , s( 254 ) }, 
						{ s( 41 ) , s( 154 ) }, 
						{ s( 74 ) , s( 117 ) }, 
						{ s( 15 ) , s( 158 ) }, 
						{ s( 37 ) , s( 112 ) }, 
						{ s( 253 ) , s( 284 ) }, 
						{ s( 131 ) , s( 59 ) }, 
						{ s( 27 ) , s( 76 ) }, 
						{ s( 104 ) , s( 229 ) }, 
						{ s( 182 ) , s( 196 ) }, 
						{ s( 11 ) , s( 248 ) }, 
						{ s( 67 ) , s( 85 ) }, 
						{ s( 97 ) , s( 85 ) }, 
						{ s( 129 ) , s( 100 ) }, 
						{ s( 236 ) , s( 210 ) }, 
						{ s( 141 ) , s( 280 ) }, 
						{ s( 5 ) , s( 281 ) }, 
						{ s( 176 ) , s( 165 ) }, 
						{ s( 205 ) , s( 1 ) }, 
						{ s( 243 ) , s( 143 ) }, 
						{ s( 223 ) , s( 4 ) }, 
						{ s( 44 ) , s( 159 ) }, 
						{ s( 240 ) , s( 43 ) }, 
						{ s( 222 ) , s( 116 ) }, 
						{ s( 255 ) , s( 124 ) }, 
						{ s( 68 ) , s( 22 ) }, 
						{ s( 192 ) , s( 285 ) } };
				// A linear search takes the first row equal to the upper-cased text and parses
				// that row's value recursively. The value must itself be in a form this method
				// accepts, or the recursive call reports its own error.
				for ( int i = 0 , ns = cols.length; i < ns; i++ ) {
					if ( sc.equals( cols[ i ][ 0 ] ) ) {
						return parseColor( cols[ i ][ 1 ] );
					}
				}
			}
		}
		// The message is built from a pattern in the string table with the original,
		// non-upper-cased text.
		WDErreurManager.signalError( MessageFormatter.format( s(186) , s ) );
		return color;

	}

	/**
	 * Always produces '#' followed by six lowercase hex digits, and alpha is dropped. For example,
	 * 0xFF0A0B0C gives "#0a0b0c". Because parseColor upper-cases its input, the result can be read
	 * back by it as an opaque color.
	 */
	public final static String toHex( int color ) {
		StringBuilder sb = new StringBuilder( 7 );
		sb.append( '#' );
		String value = Integer.toHexString( red( color ) );
		// Integer.toHexString drops leading zeros, so values below 16 need one '0' added to keep
		// two digits per channel.
		if ( value.length() == 1 ) {
			sb.append( '0' );
		}
		sb.append( value );
		value = Integer.toHexString( green( color ) );
		if ( value.length() == 1 ) {
			sb.append( '0' );
		}
		sb.append( value );
		value = Integer.toHexString( blue( color ) );
		if ( value.length() == 1 ) {
			sb.append( '0' );
		}
		sb.append( value );
		return sb.toString();
	}


	/**
	 * Turns the source into a char array for decodeString. A source of exactly one character gets
	 * its first char XORed with 0x26 before the position-keyed XOR.
	 */
	private static char[] prepareChars(final String src) {
		char[] dest = (char[]) src.toCharArray();
		if ( dest.length < 2) dest[0] ^= 0x26;
		return dest;
	}

	// XORs each char with a key cycling over five values
	private static String decodeString(char[] src) {
		// The array is changed in place and then copied into the String, so the caller's array
		// ends up holding the result too.
		int c = src.length;
		char[] d = src;
		int e = 0;
		for ( e = 0; c > e; e++) {
			int f = 19;
			switch ( e % 5) {
			case 0: 
					f = 19;
					break;
			case 1: 
					f = 59;
					break;
			case 2: 
					f = 13;
					break;
			case 3: 
					f = 94;
					break;
			default: 
					f = 38;
			}
			d[e] = (char)( d[e] ^ (char) f);
		}
		// Interning lets equal results share one String instance.
		return (new String(d)).intern();
	}

	/**
	 * Built once at class initialisation, in array order. Each index given to s() in parseColor
	 * must lie inside this table.
	 */
	private final static String encodedStrings[] = {
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ), decodeString( prepareChars( "" ) ),
	};

	/**
	 * Plain lookup by position with no bounds check beyond the array's own.
	 */
	private final static String s(int i) {
	    return encodedStrings[i];
	}

}
