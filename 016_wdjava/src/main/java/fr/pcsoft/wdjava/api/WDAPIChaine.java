/*
 * Exposes string functions as static entry points that take runtime values (WDObjet or plain Java
 * strings and ints), hand the work to TextOperations, TextFormat, StringUtils or FileUtils, and
 * wrap the result in a runtime type such as WDChaine, WDEntier4 or WDBooleen. Shorter overloads
 * fill in default arguments and delegate to the fullest form. Many full forms first get a context
 * from GestionnaireContexte by a name taken from the shared contextNames table, and release it in
 * a finally block. Some of them also catch WDFonctionException, report it through WDErreurManager
 * and return a fallback value.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.Constants;
import fr.pcsoft.wdjava.core.Convert;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.StringAllocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.exception.WDFonctionException;
import fr.pcsoft.wdjava.exception.TextOperations;
import fr.pcsoft.wdjava.core.charset.TextFormat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds only static methods and one static table, so callers never create an instance.
 */
public class WDAPIChaine
{ 
	/**
	 * Built once, at class initialisation, by passing each entry through encodeChars and then
	 * decodeChars. Methods read it by fixed index, mostly as context names and also as a charset
	 * name and a conversion argument. Indices up to 34 are read, so the array must keep at least
	 * that many entries in the same order.
	 */
	private static final String[] contextNames = {
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars("")), decodeChars(encodeChars("")),
			decodeChars(encodeChars(""))
		};


	/**
	 * Searches from the first occurrence with the last argument set to 0.
	 */
	public static WDEntier4 position(WDObjet pRefSrc, WDObjet pRefRechercher){
		return position(pRefSrc, pRefRechercher,1,0);
	
	}
	public static WDEntier4 position(WDObjet pRefSrc, WDObjet pRefRechercher, int pIOcc){
		return position(pRefSrc, pRefRechercher,pIOcc,0);
	
	}

	
	/**
	 * Returns the raw result of TextOperations.position as a WDEntier4. contient treats any value
	 * above 0 from the same call as "found".
	 */
	public static WDEntier4 position(WDObjet pRefSrc, WDObjet pRefRechercher,
	                                 int pIOcc, int pByte)
	{
		return new WDEntier4(TextOperations.position(pRefSrc,
		                                          pRefRechercher,
		                                          pIOcc,
		                                          pByte));
	}

	public static WDEntier4 asc(WDObjet pRefSrc)
	{
		return new WDEntier4(TextOperations.asciiCode(pRefSrc));
	}

	/**
	 * Reports a WDFonctionException through the global error manager rather than the one for the
	 * current context, and returns null. The finally block releases the context on both paths.
	 */
	public static WDChaine caract(int pIChar)
	{
		WDContexte lObjContexte=GestionnaireContexte.getContexte(contextNames[11]);
		try
		{
			return TextOperations.charFromCode(pIChar);
		}
		catch(WDFonctionException e)
		{
			WDErreurManager.reportError(e.getMessage(), e.getErrorCode());
			return null;
		}
		finally
		{
			lObjContexte.release();
		}
	}
	
	public static WDEntier4 chaineOccurrence(WDObjet pSource,WDObjet pARechercher){
		return chaineOccurrence(pSource, pARechercher, 0);
	}
	
	/**
	 * pILimitation is a bit mask. Bit 4 drives the first boolean and bit 2 the second. For
	 * example, 6 sets both flags, 4 sets only the first, and the default 0 sets neither.
	 */
	public static WDEntier4 chaineOccurrence(WDObjet pSource,WDObjet pARechercher,int pILimitation){
		return new WDEntier4(TextOperations.countOccurrences(pSource.getValeur(),pARechercher.getValeur(),
				(pILimitation & 4) == 4,
				(pILimitation & 2) == 2));
	}

  public static WDChaine remplace(WDObjet pRefChaineDepart, WDObjet pRefChaineHerch, WDObjet pARemplacer)
  {
		return remplace(pRefChaineDepart,pRefChaineHerch,pARemplacer,0);
	}
  /**
   * pITypeRechercheStx is passed through unchanged. chaineSupprime reuses this same replace call
   * with an empty replacement.
   */
  public static WDChaine remplace(WDObjet pRefChaineDepart, WDObjet pRefChaineRerch, WDObjet pARemplacer, int pITypeRechercheStx)
  {
		return TextOperations.replace(pRefChaineDepart,pRefChaineRerch,pARemplacer,pITypeRechercheStx);
	}
	
	/**
	 * The default fill string is a single space.
	 */
	public static WDChaine complete(WDObjet pRef, int pINbCar)
  {
		return complete(pRef,pINbCar," ");
	}
	public static WDChaine complete(WDObjet pRef, int pINbCar, String pSCarCompl)
  {
		
		// For binary memo content, pads the raw bytes with the fill character. That character goes
		// through Convert.toCharacter and is cast to byte, so only its low 8 bits are used.
		if(pRef.isMemoBinaire())
		{
			return new WDChaine(TextOperations.padBinary(pRef.getDonneeBinaire(),pINbCar, new byte[] {(byte) Convert.toCharacter(pSCarCompl, contextNames[25])})); 
		}
		else
		{
			// For text, pads with TextFormat.pad and hands pRef to StringAllocator.allocate
			// together with the padded text.
			return StringAllocator.allocate(TextFormat.pad(pRef.getString(),pINbCar,pSCarCompl),pRef);
		}
	}
	
	/**
	 * Adds a path separator to the end of the text via FileUtils. decompleteRep below removes it.
	 */
	public static WDChaine completeRep(String pSLangueCompl)
	{
		return new WDChaine(FileUtils.appendSeparator(pSLangueCompl));
	}
	
	public static WDChaine decompleteRep(String pSLangueCompl)
	{
		return new WDChaine(FileUtils.removeSeparator(pSLangueCompl));
	}

	public static WDChaine majuscule(WDObjet pRefChaine)
	{
		return new WDChaine(TextOperations.toUpperCase(pRefChaine.getString()));
	}

	public static WDChaine minuscule(WDObjet pRefChaine)
	{
		return new WDChaine(TextOperations.toLowerCase(pRefChaine.getString()));
	}
	
	public static WDChaine repete(WDObjet pRefChaine, int pNbr)
	{
		return new WDChaine(TextOperations.repeat(pRefChaine.getString(),pNbr));
	}

	public static WDChaine sansEspace(WDObjet pRefChaine)
	{
		return new WDChaine(TextOperations.trimSpaces(pRefChaine.getString()));
	}

	public static WDChaine sansAccent(WDObjet pRefChaine)
	{
		// checkType gives back the value as a WDChaine, or null when it is not one.
		WDChaine lStrCharSupAccent = pRefChaine.checkType(WDChaine.class);
		// Strings whose charset name matches table entry 33 go through StringUtils' extended
		// accent removal. All others use TextFormat.removeAccents.
		if(lStrCharSupAccent!=null && lStrCharSupAccent.getCharsetName().equals(contextNames[33]))
		{
			return new WDChaine(StringUtils.removeAccentsExtended(lStrCharSupAccent.getString()));
		}
		else
		{
			return new WDChaine(TextFormat.removeAccents(lStrCharSupAccent.getString()));
		}
	}

	public static WDEntier4 taille(WDObjet pRefChaine)
	{
		return new WDEntier4(TextOperations.length(pRefChaine));
	}

	/**
	 * Follows the same pattern as gauche and milieu. A WDFonctionException is reported against the
	 * context just acquired, and an empty default string is returned instead of null.
	 */
	public static WDChaine droite(WDObjet pRefChaine, int pNbCar) 
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[0]);
		try
		{
			return TextOperations.right(pRefChaine, pNbCar);
		}
		catch (WDFonctionException e)
		{
			WDErreurManager.reportErrorInContext(lCurContexte, e.getMessage(), e.getErrorCode());
			return new WDChaine(Constants.DEFAULT_STRING);
		}
		finally
		{
			lCurContexte.release();
		}
		
	}

	/**
	 * The one-argument form skips the context and error handling and calls rightOfString directly.
	 */
	public static WDChaine droite(WDObjet pRefChaine)
	{
		return new WDChaine(TextOperations.rightOfString(pRefChaine.getString()));
	}

	public static WDChaine gauche(WDObjet pRefChaine, int pNbCar)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[23]);
		try
		{
			return TextOperations.left(pRefChaine, pNbCar);
		}
		catch(WDFonctionException e)
		{
			WDErreurManager.reportErrorInContext(lCurContexte,e.getMessage(), e.getErrorCode());
			return new WDChaine(Constants.DEFAULT_STRING);
		}
		finally
		{
			lCurContexte.release();
		}
	}

	public static WDChaine gauche(WDObjet pRefChaine)
	{
		return new WDChaine(TextOperations.leftOfString(pRefChaine.getString()));
	}

	/**
	 * pPrem and pNbCar go straight to TextOperations.middle. No index conversion happens here.
	 */
	public static WDChaine milieu(WDObjet pRefChaine, int pPrem, int pNbCar)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[19]);
		try
		{
			return TextOperations.middle(pRefChaine, pPrem, pNbCar);
		}
		catch(WDFonctionException e)
		{
			WDErreurManager.reportErrorInContext(lCurContexte,e.getMessage(), e.getErrorCode());
			return new WDChaine(Constants.DEFAULT_STRING);
		}
		finally
		{
			lCurContexte.release();
		}
	}

	/**
	 * Uses the whole string length as the count, which is never smaller than the number of
	 * characters left after pPrem.
	 */
	public static WDChaine milieu(WDObjet pRefChaine, int pPrem)
	{
		return milieu(pRefChaine, pPrem,pRefChaine.getString().length());
	}

	/**
	 * The separator is unwrapped with getValeur before the call. On failure the error is reported
	 * globally and null is returned.
	 */
	public static WDObjet extraitChaine(WDObjet pRefChaine, int pIChamp, WDObjet pRefSep, int pTypeRechercheStx)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[5]);
		try
		{
			return TextOperations.extractString(pRefChaine,pIChamp,pRefSep.getValeur(),pTypeRechercheStx);
		}
		catch(WDFonctionException e)
		{
			WDErreurManager.reportError(e.getMessage(), e.getErrorCode());
			return null;
		}finally
		{
			lCurContexte.release();
		}
	}
	
	public static WDObjet extraitChaine(WDObjet pRefChaine, int pIChamp, WDObjet pRefSep)
	{
		return extraitChaine(pRefChaine,pIChamp,pRefSep,0);
	}

	/**
	 * The default separator is a tab, with search type 0.
	 */
	public static WDObjet extraitChaine(WDObjet pRefChaine, int pIChamp)
	{
		return extraitChaine(pRefChaine,pIChamp,new WDChaine("\t"));
	}
	
	
  public static WDChaine inverse(WDObjet pRefChaine)
  {
		return TextOperations.invert(pRefChaine);
	}

  public static WDBooleen verifieExpressionReguliere(WDObjet pRefChaine, String pSFormat, WDObjet ... pParam)
  {
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[1]);
		try
		{
			return new WDBooleen(TextOperations.matchesRegex(pRefChaine.getString(),pSFormat,pParam));
		}
		catch(WDFonctionException e)
		{
			WDErreurManager.reportError(e.getMessage(), e.getErrorCode());
			return null;
		}
		finally
		{
			lCurContexte.release();
		}
	}
  /**
   * The explicit (WDObjet[]) cast makes pParam itself null, not an empty array.
   */
  public static WDBooleen verifieExpressionReguliere(WDObjet pRefChaine, String pSFormat)
  {
		return verifieExpressionReguliere(pRefChaine,pSFormat,(WDObjet[])null);
	}
  
	/**
	 * Defaults to base 10, which yields a WDReel.
	 */
	public static WDObjet val(WDObjet pRefChaine)
	{
		return val(pRefChaine,10);
	}
	
	/**
	 * Maps a text base name onto a numeric base. Anything that is not matched falls back to base
	 * 10.
	 */
	public static WDObjet val(WDObjet pRefChaine,String pSBaseSup)
	{
		if(pSBaseSup.equals(""))
		{
			return val(pRefChaine,16);
		}
		else if(pSBaseSup.equals(""))
		{
			return val(pRefChaine,8);
		}
		return val(pRefChaine,10);
	}
	
	public static WDObjet val(WDObjet pRefChaine,int pIBase)
	{
		if(pIBase == 10)
		{
			return new WDReel(Convert.toDouble(pRefChaine.getString()));
		}
		else
		{
			return new WDEntier8(Convert.toLong(pRefChaine.getString(),pIBase));
		}
	}
	
	

	/**
	 * A numeric base argument is read as an int. Any other value is treated as a base name.
	 */
	public static WDObjet val(WDObjet pRefChaine,WDObjet pRefBase)
	{
		if(pRefBase.isNumerique())
		{
			return val(pRefChaine,pRefBase.getInt());
		}
		else
		{
			return val(pRefChaine,pRefBase.getString());
		}
	}
	
	/**
	 * The default case mode is 0.
	 */
	public static WDEntier4 chaineCompare(WDObjet pRefChaine1, WDObjet pRefChaine2)
  {
		return chaineCompare(pRefChaine1,pRefChaine2,0);
	}

	public static WDEntier4 chaineCompare(WDObjet pRefChaine1,
	                                      WDObjet pRefChaine2,
	                                      int pCaseSensitive)
  {
		return new WDEntier4(TextFormat.compare(pRefChaine1.getString(),
		                                            pRefChaine2.getString(),
		                                            pCaseSensitive));
	}
	
	/**
	 * Copies the text into a new WDChaine without any formatting. The two-argument form applies
	 * TextFormat.format.
	 */
	public static WDChaine chaineFormate(WDObjet pRefFormate)
	{		
		return new WDChaine(pRefFormate.getString());
	}

	public static WDChaine chaineFormate(WDObjet pRefFormate, int pCaseSensitive)
	{
		return new WDChaine(TextFormat.format(pRefFormate.getString(), pCaseSensitive));
	}
	
	public static WDChaine chaineConstruit(WDObjet pRefFormat, String[] pTabParams){
		return new WDChaine(TextFormat.build(pRefFormat.getString(),pTabParams));
	}

	/**
	 * A collection argument becomes one parameter per element, read by index from 0 to
	 * getCount()-1, each converted with getString. Any other value becomes a single parameter. For
	 * example, a three-element array yields a String[3] in element order.
	 */
	public static WDChaine chaineConstruit(WDObjet pRefFormat, WDObjet pTabParams){
		String[] lTabParam = null;
		WDCollection lTabParams = pTabParams.checkType(WDCollection.class);
		if(lTabParams != null)
		{
			int lListOccur = (int) lTabParams.getCount();
			lTabParam = new String[lListOccur];
			for(int i=0;i<lListOccur;i++)
			{
				lTabParam[i] = lTabParams.getElement(i).getString();
			}
		}
		else
		{
			lTabParam = new String[]{pTabParams.getString()};
		}
		return chaineConstruit(pRefFormat,lTabParam);
	}

	/**
	 * With no parameters, an empty array is passed, never null.
	 */
	public static WDChaine chaineConstruit(WDObjet pRefFormat){
		return chaineConstruit(pRefFormat,new String[0]);
	}
	
	
  /**
   * Adds 1 to the position returned by occurrencePosition, so a raw result of 4 is returned as 5.
   * On WDFonctionException it reports globally and returns null.
   */
  public static WDEntier4 positionOccurrence(WDObjet pRefChaineDepart, WDObjet pRefRechercher, int pCaseSensitive, int pIOcc) {
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[2]);
		try
		{
			return new WDEntier4( TextOperations.occurrencePosition(pRefChaineDepart,
												pRefRechercher,
												pCaseSensitive,
												pIOcc)+1);
		}
		catch(WDFonctionException e)
		{
			WDErreurManager.reportError(e.getMessage(), e.getErrorCode());
			return null;
		}
		finally
		{
			lCurContexte.release();
		}
	}

    /**
     * Defaults the occurrence argument to 0.
     */
    public static WDEntier4 positionOccurrence(WDObjet pRefChaineDepart, WDObjet pRefRechercher, int pCaseSensitive) {
		return positionOccurrence(pRefChaineDepart ,pRefRechercher,pCaseSensitive, 0);
	}
    
    /**
     * Has no catch block, so any exception from commonLength reaches the caller after the context
     * is released.
     */
    public static WDEntier4 tailleCommune(WDObjet pRefChaine1, WDObjet pRefChaine2, int pCaseSensitive)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[7]);
		try
		{
			return new WDEntier4(TextOperations.commonLength(pRefChaine1, pRefChaine2, pCaseSensitive));
		} 
		finally
		{
			lCurContexte.release();
		}
    }
    
    public static WDEntier4 tailleCommune(WDObjet pRefChaine1, WDObjet pRefChaine2)
	{
		return tailleCommune(pRefChaine1,pRefChaine2,0);
    }
    
    public static WDChaine tailleVersChaine(long pTaille, int pModeBase)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[14]);
		try
		{
			return new WDChaine(StringUtils.formatSize(pTaille, pModeBase));
		} 
		finally
		{
			lCurContexte.release();
		}
    }
    
    /**
     * Passes 5182 as the base mode to StringUtils.formatSize.
     */
    public static WDChaine tailleVersChaine(long pTaille)
	{
		return tailleVersChaine(pTaille,5182);
    }

    
    public static WDChaine chaineVersUTF8(WDObjet pStrSource, int pTailleMax)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[32]);
		try
		{
			return TextOperations.toUtf8(pStrSource,pTailleMax);
		} 
		finally
		{
			lCurContexte.release();
		}
    }
    /**
     * Like the other conversion overloads in this class, defaults the maximum size to 255.
     */
    public static WDChaine chaineVersUTF8(WDObjet pStrSource)
	{
		return chaineVersUTF8(pStrSource,255);
    }
    
    /**
     * In a project that is not in ANSI mode, the text is converted to Unicode and pTailleMax is
     * ignored. In ANSI mode, pTailleMax bounds the ANSI result.
     */
    public static WDChaine UTF8VersChaine(WDObjet pStrUTF8, int pTailleMax)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[27]);
		try
		{
			if(!WDProjet.getInstance().isModeAnsi())
			{
				return TextOperations.utf8ToUnicode(pStrUTF8);
			}
			else
			{
				return TextOperations.utf8ToAnsi(pStrUTF8,pTailleMax);
			}
		} 
		finally
		{
			lCurContexte.release();
		}
    }

    public static WDChaine UTF8VersChaine(WDObjet pStrUTF8)
	{
		return UTF8VersChaine(pStrUTF8,255);
    }
    

    /**
     * Always converts to ANSI, whatever the project mode. UTF8VersChaine is the method that checks
     * the mode.
     */
    public static final WDObjet UTF8VersAnsi(WDObjet pUTF8,int pTailleMax)
    {
    	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[22]);
		try
		{
			return TextOperations.utf8ToAnsi(pUTF8,pTailleMax);
		} 
		finally
		{
			lCurContexte.release();
		}
	}

    public static final WDObjet UTF8VersAnsi(WDObjet pUTF8)
    {
    	return UTF8VersAnsi(pUTF8,255);
    }
    
    public static final WDObjet UTF8VersUnicode(WDObjet pUTF8)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[20]);
		try
		{
			return TextOperations.utf8ToUnicode(pUTF8);
		} 
		finally
		{
			lCurContexte.release();
		}
	}
    
	/**
	 * ansiVersUnicode and UnicodeVersAnsi each use their own context entry and pass pTailleMax
	 * straight through.
	 */
	public static WDChaine ansiVersUnicode(WDObjet pAnsi, int pTailleMax)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[13]);
		try
		{
			return TextOperations.ansiToUnicode(pAnsi,pTailleMax);
		} 
		finally
		{
			lCurContexte.release();
		}
	}
	
	public static WDChaine ansiVersUnicode(WDObjet pAnsi)
	{
		return ansiVersUnicode(pAnsi, 255);
	}
	
	public static WDChaine UnicodeVersAnsi(WDObjet pUnicode, int pTailleMax)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[16]);
		try
		{
			return TextOperations.unicodeToAnsi(pUnicode,pTailleMax);
		} 
		finally
		{
			lCurContexte.release();
		}
	}
	
	public static WDChaine UnicodeVersAnsi(WDObjet pUnicode)
	{
		return UnicodeVersAnsi(pUnicode,255);
	}
	
	public static WDChaine caractUnicode(int pCode)
  {
		return new WDChaine(TextOperations.unicodeChar(pCode));
  }

	/**
	 * The characters to remove come first and the source string second. Both boolean flags are
	 * true here. sansCaractereGauche passes (false, true) and sansCaractereDroite passes (true,
	 * false).
	 */
	public static WDChaine sansCaractere(String pStrCharSup,String pStrChaine)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[4]);
		try
		{
			return new WDChaine(TextOperations.removeChars(pStrCharSup,
			                                 pStrChaine,
			                                 true,
			                                 true));
		}finally
		{
			lCurContexte.release();
		}
	}
	public static WDChaine sansCaractereGauche(String pStrCharSup,String pStrChaine)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[15]);
		try
		{
			return new WDChaine(TextOperations.removeChars(pStrCharSup,
			                                 pStrChaine,
			                                 false,
			                                 true));
		}finally
		{
			lCurContexte.release();
		}
	}
	
	public static WDChaine sansCaractereDroite(String pStrCharSup,String pStrChaine)
	{
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[18]);
		try
		{
			return new WDChaine(TextOperations.removeChars(pStrCharSup,
			                                 pStrChaine,
			                                 true,
			                                 false));
		}finally
		{
			lCurContexte.release();
		}
	}
	
	/**
	 * pMajMin is forwarded unchanged, and the two-argument form uses 0. chaineFinitPar follows the
	 * same shape.
	 */
	public static WDEntier4 chaineCommencePar(WDObjet pChaine,WDObjet pChainePrefixe,int pMajMin){
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[30]);
		try
		{
			return new WDEntier4(TextOperations.startsWith(pChaine,pChainePrefixe,pMajMin));
		}
		finally
		{
			lCurContexte.release();
		}
	}
	public static WDEntier4 chaineCommencePar(WDObjet pChaine,WDObjet pChainePrefixe){
		return chaineCommencePar(pChaine,pChainePrefixe,0);
	}

	public static WDEntier4 chaineFinitPar(WDObjet pChaine,WDObjet pChainePrefixe,int pMajMin){
		WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[12]);
		try
		{
			return new WDEntier4(TextOperations.endsWith(pChaine,pChainePrefixe,pMajMin));
		}
		finally
		{
			lCurContexte.release();
		}
	}
	public static WDEntier4 chaineFinitPar(WDObjet pChaine,WDObjet pChainePrefixe){
		return chaineFinitPar(pChaine,pChainePrefixe,0);
	}

  /**
   * chaineInverse calls TextOperations.reverse inside a context. inverse above calls
   * TextOperations.invert without one.
   */
  public static final WDObjet chaineInverse(WDObjet pString)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[21]);
		try
		{
			return TextOperations.reverse(pString);
		}
		finally
		{
			lCurContexte.release();
		}
	}
  
  /**
   * The default form passes true for pDoInsereSuspension.
   */
  public static final WDObjet tronque(WDObjet pRefChaine,int pNbCar,boolean pDoInsereSuspension)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[3]);
		try
		{
			return TextOperations.truncate(pRefChaine,pNbCar,pDoInsereSuspension);
		}
		finally
		{
			lCurContexte.release();
		}
	}
  public static final WDObjet tronque(WDObjet pRefChaine,int pNbCar)
  {
  	return tronque(pRefChaine,pNbCar,true);
	}
  
  /**
   * Checks only the first occurrence, with pCase passed as the last argument of position. Any
   * result above 0 counts as a match.
   */
  public static WDBooleen contient(WDObjet pStrSource, WDObjet pStrTagRechercherd,int pCase)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[24]);
		try
		{
			return new WDBooleen(TextOperations.position(pStrSource,pStrTagRechercherd,1,pCase)>0);
		}
		finally
		{
			lCurContexte.release();
		}
  }
  public static WDBooleen contient(WDObjet pStrSource, WDObjet pStrTagRechercher)
  {
  	return contient(pStrSource,pStrTagRechercher,0);
  }
  
  /**
   * The default form passes -1 for pNumDernierCar.
   */
  public static final WDChaine chaineIncremente(String pChaine,int pNumDernierCar)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[31]);
		try
		{
			return new WDChaine(TextOperations.increment(pChaine,pNumDernierCar));
		}
		finally
		{
			lCurContexte.release();
		}
  }

  public static final WDChaine chaineIncremente(String pChaine)
  {
  	return chaineIncremente(pChaine,-1);
  }

  public static final WDEntier4 caractType(String pChaine)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[17]);
		try
		{
			return new WDEntier4(StringUtils.characterType(pChaine));
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  public static final WDEntier4 motOccurrence(String pChaine)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[34]);
		try
		{
			return new WDEntier4(StringUtils.wordCount(pChaine));
		}
		finally
		{
			lCurContexte.release();
		}
  }

  /**
   * The position is passed through Convert.toZeroBased before StringUtils.insert uses it.
   */
  public static final WDChaine chaineInsere(String pChaine,String pChaineAInserer,int pPosition)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[29]);
		try
		{
			return new WDChaine(StringUtils.insert(pChaine,pChaineAInserer,Convert.toZeroBased(pPosition)));
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  public static final WDEntier4 caractOccurrenceType(String pChaine, int pOccurrence)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[9]);
		try
		{
			return new WDEntier4(StringUtils.characterOccurrenceType(pChaine, pOccurrence));
		}
		finally
		{
			lCurContexte.release();
		}
  }

  /**
   * A line number of 0 or below returns 0 without searching. A negative result from lineToPosition
   * also becomes 0, and any other result goes through Convert.toOneBased.
   */
  public static final WDEntier4 ligneVersPosition(String pChaine,int pNumLigne)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[26]);
		try
		{
			if(pNumLigne > 0)
			{
				int lResult= StringUtils.lineToPosition(pChaine, Convert.toZeroBased(pNumLigne),false);
				return new WDEntier4(lResult < 0 ? 0:Convert.toOneBased(lResult));
			}
			else
			{
				return  new WDEntier4(0);
			}
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  /**
   * Mirrors ligneVersPosition. A non-positive position or a negative lookup result gives 0.
   */
  public static final WDEntier4 positionVersLigne(String pChaine,int pPosition)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[6]);
		try
		{
			if(pPosition > 0)
			{
				int lResult= StringUtils.positionToLine(pChaine, Convert.toZeroBased(pPosition));
				return  new WDEntier4(lResult < 0 ? 0:Convert.toOneBased(lResult));
			}
			else
			{
				return  new WDEntier4(0);
			}
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  /**
   * A non-positive line number returns the default empty string without calling extractLine.
   */
  public static final WDChaine extraitLigne(String pChaine,int pNumLigne)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[10]);
		try
		{
			if(pNumLigne > 0)
			{
				return new WDChaine(StringUtils.extractLine(pChaine,Convert.toZeroBased(pNumLigne)));
			}
			else
			{
				return new WDChaine(Constants.DEFAULT_STRING);
			}
		}
		finally
		{
			lCurContexte.release();
		}
  }

  /**
   * When the second argument is an integer and pMajMin is above 0, it is read as a position and
   * pMajMin as the count to delete at that position. Otherwise the second argument is replaced
   * with an empty string, using pMajMin as the search type. The two-argument form passes 0, so it
   * always takes the replace path.
   */
  public static final WDObjet chaineSupprime(WDObjet pObjChaine, WDObjet pObjChainSupp,int pMajMin)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[28]);
		try
		{
			if(pObjChainSupp.isEntier() && pMajMin > 0)
			{
				return StringAllocator.allocate(StringUtils.deleteAt(pObjChaine.getString(),Convert.toZeroBased(pObjChainSupp.getInt()),pMajMin), pObjChaine);
			}
			else
			{
				return TextOperations.replace(pObjChaine,pObjChainSupp,new WDChaine(""),pMajMin);
			}
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  public static final WDObjet chaineSupprime(WDObjet pObjChaine, WDObjet pObjChainSupp)
  {
  	return chaineSupprime(pObjChaine,pObjChainSupp,0);
  }
  
  /**
   * Field numbers start at 1 and are post-incremented on each loop test. A non-zero pDecodeCar
   * re-encodes each field through TextFormat.format before it is stored. The result is a
   * WDTableauSimple typed as a string array.
   */
  public static final WDObjet chaineDecoupe(WDObjet pObjSource, WDObjet pSep, int pDecodeCar)
  {
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[8]);
		try
		{
			int i=1;
			ArrayList<WDObjet> lListResultat = new ArrayList<WDObjet>();
			WDObjet lObjValeur=null;
			// extract fields one by one until an empty field is returned
			while( !((lObjValeur = TextOperations.extractString(pObjSource,i++, pSep,0)).getString().equals(Constants.DEFAULT_STRING)))
			{
				if(pDecodeCar != 0)
				{
					lObjValeur = new WDChaine(TextFormat.format(lObjValeur.getString(), pDecodeCar));
				}
				lListResultat.add(lObjValeur);
			}
			
			return new WDTableauSimple(lListResultat, WDChaine.getTypeDescriptor());
		}
		catch(WDFonctionException e4)
		{
			WDErreurManager.reportError(e4.getMessage(), e4.getErrorCode());
			return new WDTableauSimple(new ArrayList<WDObjet>(0), WDChaine.getTypeDescriptor());
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  /**
   * Attention, le dernier paramètre peut être un entier correspondant au type de décodage des caractères spécifiques,
   * l'avant-dernier élément sera dans ce cas le/les éléments discriminants.
   * Il peut aussi y avoir plusieurs éléments discriminants.
   */
  public static final WDObjet chaineDecoupe(WDObjet pObjSource, WDObjet ... pAChamp)
  {
  	// With two or more arguments and an integer last argument, that last value is the decode mode
  	// and the earlier ones are separators. For example, (s, ",", ";", 1) splits on "," and ";"
  	// with mode 1. With a single argument, this delegates to the one-separator overload, which
  	// acquires the same context name again and releases it in its own finally block.
  	WDContexte lCurContexte=GestionnaireContexte.getContexte(contextNames[8]);
		try
		{
			if(pAChamp.length >= 2)
			{
				WDObjet lLastParam = pAChamp[pAChamp.length - 1];
				if(lLastParam.isEntier())
				{
					return StringUtils.split(pObjSource,Arrays.copyOfRange(pAChamp, 0, pAChamp.length -1),lLastParam.getInt());
				}
				else
				{
					return StringUtils.split(pObjSource, pAChamp, 0);
				}
			}
			else
			{
				return chaineDecoupe(pObjSource, pAChamp[0], 0);
			}
		}
		catch(WDFonctionException e4)
		{
			WDErreurManager.reportError(e4.getMessage(), e4.getErrorCode());
			// The fallback array is built from the source value's type.
			return new WDTableauSimple(1, new int[]{0}, 0, pObjSource.getTypeVar());
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  /**
   * The default form splits on a tab with decode mode 0.
   */
  public static final WDObjet chaineDecoupe(WDObjet pObjSource)
  {
  	return chaineDecoupe(pObjSource, new WDChaine("\t"),0);
  }
  
  
	/**
	 * Only a one-character input is changed: its single char is XORed with 'Q'. Longer inputs come
	 * back as an unmodified copy from toCharArray.
	 */
	private static char[] encodeChars(String pEnclair){
		char[] tab = pEnclair.toCharArray();
		if(tab.length==1){
			tab[0] = (char)(tab[0] ^ 'Q');
		}
		return tab;
	}
	/**
	 * XORs each char in place with a key chosen by its index modulo 5 from a repeating five-value
	 * cycle. For example, index 7 gives 7 % 5 = 2, which selects 42. The caller's array is
	 * overwritten. The result is interned, so equal decoded names share one String instance.
	 */
	private static String decodeChars(char[] pTabCrypt){
		int lIVal = 0;
		int lI=0;
		for(int lNBcar=pTabCrypt.length;lI<lNBcar;lI++){
			switch(lI%5){
			case 0:lIVal = 27;
				break;
			case 1:lIVal = 23;
				break;
			case 2:lIVal = 42;
				break;
			case 3:lIVal = 71;
				break;
			default :lIVal='Q';
				break;
			}
			pTabCrypt[lI] = (char) (pTabCrypt[lI] ^ lIVal);
		}
		return new String(pTabCrypt).intern();
	
	}


}
