/*
 * Builds and takes apart colors packed into an int, with the first component in the low byte, the
 * second in the next byte and the third in the byte above, as rvb shows. The rvbX getters make the
 * color opaque through ColorUtils and then extract one component. tsl checks its ranges and
 * converts hue, saturation and luminance to the packed form, while the couleur methods go the
 * other way through ColorUtils.rgbVersHsl. Error texts for tsl come from the chaines table, which
 * is built once at class load.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIDessin_Commun
{
	public static boolean controlFlag;

	private static String[] chaines =
													{	decodeString(decodeChars("")),
														decodeString(decodeChars("")),
														decodeString(decodeChars("")),
														decodeString(decodeChars("")),
	};

	public static WDChaine gLien(String p1)
	{
		// Wraps p1 in IWDConstante.escapeString on both sides.
		return new WDChaine(IWDConstante.escapeString+p1+IWDConstante.escapeString);
	}

	public static WDEntier rvb(int p1, int p2, int p3)
	{
		// For example, rvb(255,128,0) gives 255+32768+0=33023. Components are not masked, so a
		// value above 255 spills into the bits of the next component.
		return new WDEntier(p1+(p2<<8)+(p3<<16));
	}

	public static WDEntier rvbBleu(int p1)
	{
		return new WDEntier(ColorUtils.getBleu(ColorUtils.rendreOpaque(p1)));
	}

	public static WDEntier rvbRouge(int p1)
	{
		return new WDEntier(ColorUtils.getRouge(ColorUtils.rendreOpaque(p1)));
	}

	public static WDEntier rvbVert(int p1)
	{
		return new WDEntier(ColorUtils.getVert(ColorUtils.rendreOpaque(p1)));
	}

	public static WDEntier tsl(int p1, int p2, int p3)
	{
		// Hue must be within 0..360 and the other two values within 0..100, bounds included. Each
		// failed check raises an error with chaines[1] as the message and its own label.
		// hslVersRgb takes luminance before saturation, and its result goes through inverserRgb
		// before it is returned.
		if (p1<0||p1>360)
			ErrorHandler.raise(WDMSG.getMessage(chaines[1]),WDMSG.getLibelle(chaines[3]));
		if (p2<0||p2>100)
			ErrorHandler.raise(WDMSG.getMessage(chaines[1]),WDMSG.getLibelle(chaines[0]));
		if (p3<0||p3>100)
			ErrorHandler.raise(WDMSG.getMessage(chaines[1]),WDMSG.getLibelle(chaines[2]));
		return new WDEntier(ColorUtils.inverserRgb(ColorUtils.hslVersRgb(p1,p3,p2)));
	}

	public static WDEntier couleurTeinte(int p1)
	{
		// Each couleur method reads one slot of the array from rgbVersHsl: slot 0 here, slot 1 in
		// couleurSaturation and slot 2 in couleurLuminosite.
		int[] t=ColorUtils.rgbVersHsl(ColorUtils.rendreOpaque(p1));
		return new WDEntier(t[0]);
	}

	public static WDEntier couleurSaturation(int p1)
	{
		int[] t=ColorUtils.rgbVersHsl(ColorUtils.rendreOpaque(p1));
		return new WDEntier(t[1]);
	}

	public static WDEntier couleurLuminosite(int p1)
	{
		int[] t=ColorUtils.rgbVersHsl(ColorUtils.rendreOpaque(p1));
		return new WDEntier(t[2]);
	}

	// First step of the string table decoding
	private static char[] decodeChars(String p1)
	{
		// Only a one-character input is changed here, XORed with 30; empty and longer input pass
		// through unchanged.
		char[] t=p1.toCharArray();
		if (t.length<2 && t.length>0)
			t[0]=(char)(t[0]^30);
		return t;
	}

	// XORs each character with a key chosen by its position
	private static String decodeString(char[] p1)
	{
		int l=p1.length;
		char[] t=p1;
		for(int i=0;i<l;i++)
		{
			// The keys cycle with i%5; for example, index 6 gives 1, so key 101 is used. Because t
			// aliases p1, the array is changed in place before it is interned.
			switch(i%5)
			{
			case 0:
				t[i]=(char)(t[i]^24);
				break;
			case 1:
				t[i]=(char)(t[i]^101);
				break;
			case 2:
				t[i]=(char)(t[i]^80);
				break;
			case 3:
				t[i]=(char)(t[i]^99);
				break;
			default:
				t[i]=(char)(t[i]^30);
				break;
			}
		}
		return new String(t).intern();
	}
}
