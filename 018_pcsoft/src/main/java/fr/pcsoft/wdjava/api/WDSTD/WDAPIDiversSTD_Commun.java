/*
 * Implements standard-library helpers inherited by WDAPIDiversSTD: parity tests, clipboard text,
 * format test and copy, seeded random numbers, URL encoding and decoding, CRC16 and CRC32
 * checksums, and text size in a control's font. Most functions enter a context named by an aS
 * entry and close it with finExecFoncWL in a finally block; estImpair, estPair and the initHasard
 * overloads do not. texteHauteur also writes the shared WDAPIFichier.callDepth after its context
 * is closed.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.codec.ChecksumUtil;
import fr.pcsoft.wdjava.codec.ClipboardUtil;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.RandomUtil;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Implémentations des fonctions diverses de la librairie Standard.
 */
public class WDAPIDiversSTD_Commun
{
	/**
	 * Context names for the methods below, indexed the same way as in the subclass but filled
	 * separately with this class's own keys.
	 */
	private static String[] aS=new String[]{
			xorDecode(
					toXorChars(
							/* 0*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 1*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 2*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 3*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 4*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 5*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 6*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 7*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 8*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 9*/""
					)
			),
	};


    /**
    * <p>Teste si un nombre est impair.
    */
	public static WDBooleen estImpair(WDObjet wdobjet)
	{
		// Tests bit 0 of the integer value, which also works for negatives in two's complement: -3
		// & 1 = 1, so -3 is odd.
		return new WDBooleen((0x00000001 & wdobjet.getInt())!=0);
	}

    /**
    * <p>Teste si un nombre est pair.
    */
	public static WDBooleen estPair(WDObjet wdobjet)
	{
		// Same bit test: -4 & 1 = 0, so -4 is even.
		return new WDBooleen((0x00000001 & wdobjet.getInt())==0);
	}

	/**
	 * <p>
	 * Récupération du contenu du presse-papier.
	 */
	public static WDChaine pressePapier()
	{
		WDContexte wdcontexte=WDContextManager.enterContext(aS[5]);
		try
		{
			return new WDChaine(ClipboardUtil.getText());
		}
		finally
		{
			wdcontexte.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Teste du type du contenu du presse-papier.
	 */
	public static WDBooleen pressePapierFormat(int i)
	{
		WDContexte wdcontexte=WDContextManager.enterContext(aS[8]);
		try
		{
			// True only when the requested code equals the current format code reported by
			// ClipboardUtil.
			return new WDBooleen(i==ClipboardUtil.getFormat());
		}
		finally
		{
			wdcontexte.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Place la valeur d'un objet dans le presse-papier.
	 */
	public static WDBooleen versPressePapier(WDObjet wdobjet)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[1]);
		try
		{
			// The boolean result of ClipboardUtil.pasteTo is returned as is.
			return new WDBooleen(ClipboardUtil.pasteTo(wdobjet));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static void initHasard()
	{
		// Passes -1 as the seed argument.
		initHasard(-1);
	}

	public static void initHasard(int i)
	{
		// No context is entered for seeding.
		RandomUtil.setSeed(i);
	}

	public static WDReel hasard()
	{
		// Shares the context name aS[2] with the overload that takes two bounds.
		WDContexte ctx=WDContextManager.enterContext(aS[2]);
		try
		{
			return new WDReel(RandomUtil.nextDouble());
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier hasard(int i,int j)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[2]);
		try
		{
			int k=RandomUtil.nextInt(i,j);
			return new WDEntier(k);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier hasard(int max)
	{
		// The lower bound is fixed at 1, so hasard(6) calls nextInt(1, 6).
		return hasard(1,max);
	}

	public static WDChaine urlEncode(String s)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[6]);
		try
		{
			return new WDChaine(FileUtil.urlEncode(s));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDChaine urlDecode(String s)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[0]);
		try
		{
			return new WDChaine(FileUtil.urlDecode(s));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	public static WDEntier sCalculeCrc16(WDObjet wdobjet)
	{
		WDContexte wdc=WDContextManager.enterContext(aS[7]);
		try
		{
			// The checksum covers the object's binary form from getDonneeBinaire, not its display
			// text; the CRC32 function below does the same.
			return new WDEntier(ChecksumUtil.crc16(wdobjet.getDonneeBinaire()));
		}
		finally
		{
			wdc.finExecFoncWL();
		}
	}

	public static WDEntier sCalculeCrc32(WDObjet wdobjet)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[9]);
		try
		{
			return new WDEntier(ChecksumUtil.crc32(wdobjet.getDonneeBinaire()));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Retourne la largeur de la chaîne avec la police d'un champ.
	 */
	public static WDEntier texteLargeur(WDObjet wdobjet,String s,int flags)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[3]);
		try
		{
			// The control is found through WDObjetFinder and measured on its main component. Only
			// bit 0 of flags is used, so flags 3 gives true and flags 2 gives false. The width is
			// truncated to an int, so 12.7 becomes 12.
			int largeur=(int)GraphicsUtils.getTextSize(WDObjetFinder.getInstance().getChamp(wdobjet).getCompPrincipal(), s, (flags&0x01)==1).getWidth();
			return new WDEntier(largeur);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Retourne la largeur de la chaîne avec la police d'un champ.
	 */
	public static WDEntier texteLargeur(WDObjet wdobjet,String s)
	{
		return texteLargeur(wdobjet,s,0);
	}

	/**
	 * <p>
	 * Retourne la hauteur de la chaîne avec la police d'un champ.
	 */
	public static WDEntier texteHauteur(WDObjet wdobjet,String s,int flags)
	{
		// Read before enterContext, so the value written back below is based on the depth at
		// entry.
		int iProf=WDAPIFichier.callDepth;
		WDContexte ctx=WDContextManager.enterContext(aS[4]);
		WDEntier hauteur;
		try
		{
			int h=(int)GraphicsUtils.getTextSize(WDObjetFinder.getInstance().getChamp(wdobjet).getCompPrincipal(), s, (flags&0x01)==1).getHeight();
			hauteur=new WDEntier(h);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
		// Runs after the context is closed, and only if measuring did not throw. With trackedCalls
		// non-zero, an entry depth of 0 leaves callDepth at 1.
		if(WDObjet.trackedCalls!=0)
			WDAPIFichier.callDepth=iProf+1;
		return hauteur;
	}

	/**
	 * <p>
	 * Retourne la hauteur de la chaîne avec la police d'un champ.
	 */
	public static WDEntier texteHauteur(WDObjet wdobjet,String s)
	{
		return texteHauteur(wdobjet,s,0);
	}

	/**
	 * Obfuscation :
	 * Encodage.
	 */
	private static char[] toXorChars(String txt) 
	{
	  final char[] chars=txt.toCharArray();
	  final int len=chars.length;
	  if(len<2) 
	  {
	    // Only an array shorter than two chars has its first char XORed with 0x3E.
	    chars[0] ^= 0x3E;
	  }
	  return chars;
	}

	/**
	 * Obfuscation :
	 * Décodage.
	 */
	private static String xorDecode(final char[] chars) 
	{
		final int len=chars.length;
		for(int i=0;len>i;i++)
		{
	    int key;
	    // Five keys chosen by position: index 6 gives 6 % 5 = 1, so key 107.
	    switch(i%5)
	    {
	      case 0: key=112; break;
	      case 1: key=107; break;
	      case 2: key=2; break;
	      case 3: key=45; break;
	      default: key=62; break;
	    }
	    chars[i]=(char)(chars[i]^key);
	  }
	  return new String(chars).intern();
	}

}
