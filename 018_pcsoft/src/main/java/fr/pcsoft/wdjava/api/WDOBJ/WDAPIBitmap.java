/*
 * Exposes label-animation and image-information functions. The animation calls resolve a WDObjet
 * to a WDLibelle through verifLibelle, then set or read its animation type and integer parameters.
 * infoBitmap resolves a path with FileUtil and reads image details through GraphicsUtils. Each
 * function opens a context named from the strings table and closes it in finally, and the three
 * animation functions are synchronized on the class.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

import java.io.File;

public class WDAPIBitmap
{
	private static String[] strings = {

decodeChars(toXorChars ("")), //0
decodeChars(toXorChars ("")), //1
decodeChars(toXorChars ("")), //2
decodeChars(toXorChars ("")), //3
decodeChars(toXorChars ("")), //4
decodeChars(toXorChars ("")), //5
decodeChars(toXorChars ("")) //6

	};

 
//---------------------------------------

	public static synchronized void animationChangeParametre(WDObjet pLibelle, String pNomParam, WDObjet pVal)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[6]);

		try
		{
			WDLibelle cTmpLibelle_ = WDObjetLocator.verifLibelle(pLibelle);
			// The value is converted to an int with getInt before it is stored.
			cTmpLibelle_.setParametreAnimation(pNomParam,pVal.getInt());
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}	
	}

	public static synchronized void animationChangeType(WDObjet pLibelle, String pTypeAnim)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[2]);

		try
		{
			WDLibelle cTmpLibelle_ = WDObjetLocator.verifLibelle(pLibelle);	
			// A match on entry 1 sets type 2 and returns early only when
			// WDAPIFenetre.compatibilityFlag is 0; otherwise control falls through to the second
			// comparison. A name matching neither entry leaves the type unchanged.
			if (pTypeAnim.compareToIgnoreCase(strings[1])==0)
			{
				cTmpLibelle_.setTypeAnimation(2);
				if(WDAPIFenetre.compatibilityFlag == 0) return;
			}
			if (pTypeAnim.compareToIgnoreCase(strings[0])==0)
				cTmpLibelle_.setTypeAnimation(1);
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}		
	}

	public static synchronized WDObjet animationLitParametre(WDObjet pLibelle, String pNomParam)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[5]);

		try
		{
			WDLibelle cTmpLibelle_ = WDObjetLocator.verifLibelle(pLibelle);
			return new WDEntier(cTmpLibelle_.getParametreAnimation(pNomParam));
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}

	public static WDChaine infoBitmap(String pCheminAcces)
	{
		WDContexte cPileContexte_ = WDContextManager.startFunction(strings[3]);

		try
		{
			// A null or empty path, a missing file, and a null or empty info string all return the
			// same fallback, entry 4.
			if (pCheminAcces==null || pCheminAcces.equals("")) 
			{
				return new WDChaine(strings[4]);
			}
			
			File cThisFile = FileUtil.resolveFile(pCheminAcces);
			String cRet = null;
			
			if(cThisFile.exists())
			{				
				cRet = GraphicsUtils.readImageInfo(cThisFile); 
			}
			return new WDChaine(cRet != null && !cRet.equals("")?cRet:strings[4]);
		}
		finally
		{
			cPileContexte_.finExecFoncWL();
		}
	}

	private static char[] toXorChars(String ch)
	{
		char[] vtemp = ch.toCharArray();
		// Same scheme as the tree helpers, but with '/' and the keys 47, 76, 50, 13 and 47.
		final char cXor='/';
		if (vtemp.length<2)vtemp[0]^=cXor;
		return vtemp;
	}

	private static String decodeChars(char[] ch)
	{
		for (int cpt=0,max=ch.length;max>cpt;++cpt)
		{
			int cle;
			switch (cpt % 5)
			{
				case 0:
					cle = 47;
					break;
				case 1:
					cle = 76;
					break;
				case 2:
					cle = 50;
					break;
				case 3:
					cle = 13;
					break;
				default:
					cle = 47;
					break;
			}
			ch[cpt]^=cle; 
		}
		return new String(ch).intern();
	}	
}
