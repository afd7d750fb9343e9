/*
 * Exposes static entry points that change or read a label's animation and report information on an
 * image file. Each public method opens an execution context with
 * ContexteFactory.debutExecFonction, using a name from chaines, and closes it with finExecFoncWL
 * in a finally block, so the close also runs on early returns and exceptions. The three animation
 * methods resolve their target through WDObjetLocator.verifLibelle and are synchronized on the
 * class, so they never run concurrently with one another. chaines is built once at class load by
 * passing each entry through decodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.util.ImageUtils;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.io.File;

public class WDAPIBitmap
{
	/**
	 * Uses below: entries 0, 3 and 6 name the animation contexts, 1 and 2 are the type names
	 * compared in animationChangeType, 4 names infoBitmap's context and 5 is infoBitmap's fallback
	 * result.
	 */
	private static String[] chaines =
													{	decodeString(decodeChars("")),
														decodeString(decodeChars("")),
														decodeString(decodeChars("")),
														decodeString(decodeChars("")),
														decodeString(decodeChars("")),
														decodeString(decodeChars("")),
														decodeString(decodeChars("")),
	};

	public static synchronized void animationChangeParametre(WDObjet p1, String p2, WDObjet p3)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[0]);
		try
		{
			WDLibelle b=WDObjetLocator.verifLibelle(p1);
			// The parameter name p2 is passed through as given, and the value p3 is read as an
			// int.
			b.setParametreAnimation(p2, p3.getInt());
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static synchronized void animationChangeType(WDObjet p1, String p2)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[3]);
		try
		{
			WDLibelle b=WDObjetLocator.verifLibelle(p1);
			// Matching ignores case. A match on chaines[1] sets type 2; with compatMode 0 the
			// method returns there, otherwise the chaines[2] test also runs. When neither matches,
			// the type is left unchanged.
			if (p2.compareToIgnoreCase(chaines[1])==0)
			{
				b.setTypeAnimation(2);
				if (WDAPIFenetre.compatMode==0)
					return ;
			}
			if (p2.compareToIgnoreCase(chaines[2])==0)
				b.setTypeAnimation(1);
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static synchronized WDObjet animationLitParametre(WDObjet p1, String p2)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[6]);
		try
		{
			WDLibelle b=WDObjetLocator.verifLibelle(p1);
			return new WDEntier(b.getParametreAnimation(p2));
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static WDChaine infoBitmap(String p1)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[4]);
		try
		{
			// chaines[5] is returned when the path is null or empty, the file does not exist, or
			// ImageUtils gives null or empty text.
			if (p1!=null&&((p1.equals("")))==false)
			{
				File f=FileUtils.toFile(p1);
				if (f.exists())
				{
					String s=ImageUtils.getInfoImage(f);
					if (s!=null&&((s.equals("")))==false)
						return new WDChaine(s);
				}
			}
			return new WDChaine(chaines[5]);
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	// First step of the string table decoding
	private static char[] decodeChars(String p1)
	{
		// A one-character input has that character XORed with 36; longer input is returned
		// unchanged.
		char[] t=p1.toCharArray();
		if (t.length<2)
			t[0]=(char)(t[0]^36);
		return t;
	}

	// XORs each character with a key chosen by its position
	private static String decodeString(char[] p1)
	{
		int l=p1.length;
		char[] t=p1;
		for(int i=0;i<l;i++)
		{
			// The keys repeat every five positions; for example, index 7 gives 7%5=2, so key 50 is
			// used. Because t aliases p1, the caller's array is changed in place.
			switch(i%5)
			{
			case 0:
				t[i]=(char)(t[i]^99);
				break;
			case 1:
				t[i]=(char)(t[i]^95);
				break;
			case 2:
				t[i]=(char)(t[i]^50);
				break;
			case 3:
				t[i]=(char)(t[i]^66);
				break;
			default:
				t[i]=(char)(t[i]^36);
				break;
			}
		}
		// intern makes equal decoded texts share one String instance.
		return new String(t).intern();
	}
}
