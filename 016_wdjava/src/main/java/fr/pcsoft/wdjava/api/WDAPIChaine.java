package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.Constants;
import fr.pcsoft.wdjava.core.Convert;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.StringAllocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.IntegerType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.file.PathUtils;
import fr.pcsoft.wdjava.text.StringException;
import fr.pcsoft.wdjava.text.StringFunctions;

import java.util.ArrayList;
import java.util.Arrays;

public class WDAPIChaine
{ 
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


	public static WDEntier4 position(WDObjet pRefSrc, WDObjet pRefRechercher){
		return position(pRefSrc, pRefRechercher,1,0);
	
	}
	public static WDEntier4 position(WDObjet pRefSrc, WDObjet pRefRechercher, int pIOcc){
		return position(pRefSrc, pRefRechercher,pIOcc,0);
	
	}

	
	public static WDEntier4 position(WDObjet pRefSrc, WDObjet pRefRechercher,
	                                 int pIOcc, int pByte)
	{
		return new WDEntier4(StringFunctions.position(pRefSrc,
		                                          pRefRechercher,
		                                          pIOcc,
		                                          pByte));
	}

	public static WDEntier4 asc(WDObjet pRefSrc)
	{
		return new WDEntier4(StringFunctions.asc(pRefSrc));
	}

	public static WDChaine caract(int pIChar)
	{
		WDContexte lObjContexte=ContextManager.acquire(contextNames[11], false);
		try
		{
			return StringFunctions.caract(pIChar);
		}
		catch(StringException e)
		{
			WDErreurManager.handleError(e);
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
	
	public static WDEntier4 chaineOccurrence(WDObjet pSource,WDObjet pARechercher,int pILimitation){
		return new WDEntier4(StringFunctions.countOccurrences(pSource.getValeur(),pARechercher.getValeur(),
				(pILimitation & 4) == 4,
				(pILimitation & 4) == 4,
				(pILimitation & 2) == 2));
	}

  public static WDChaine remplace(WDObjet pRefChaineDepart, WDObjet pRefChaineHerch, WDObjet pARemplacer)
  {
		return remplace(pRefChaineDepart,pRefChaineHerch,pARemplacer,0);
	}
  public static WDChaine remplace(WDObjet pRefChaineDepart, WDObjet pRefChaineRerch, WDObjet pARemplacer, int pITypeRechercheStx)
  {
		return StringFunctions.replace(pRefChaineDepart,pRefChaineRerch,pARemplacer,pITypeRechercheStx);
	}
	
	public static WDChaine complete(WDObjet pRef, int pINbCar)
  {
		return complete(pRef,pINbCar," ");
	}
	public static WDChaine complete(WDObjet pRef, int pINbCar, String pSCarCompl)
  {
		
		if(pRef.isMemoBinaire())
		{
			return new WDChaine(StringFunctions.padBinary(pRef.getDonneeBinaire(),pINbCar, Convert.toCharacter(pSCarCompl, contextNames[25]))); 
		}
		else
		{
			return StringAllocator.allocate(StringUtils.pad(pRef.getString(),pINbCar,pSCarCompl),pRef);
		}
	}
	
	public static WDChaine completeRep(String pSLangueCompl)
	{
		return new WDChaine(PathUtils.addTrailingSeparator(pSLangueCompl));
	}
	
	public static WDChaine decompleteRep(String pSLangueCompl)
	{
		return new WDChaine(PathUtils.removeTrailingSeparator(pSLangueCompl));
	}

	public static WDChaine majuscule(WDObjet pRefChaine)
	{
		return new WDChaine(StringFunctions.toUpper(pRefChaine.getString()));
	}

	public static WDChaine minuscule(WDObjet pRefChaine)
	{
		return new WDChaine(StringFunctions.toLower(pRefChaine.getString()));
	}
	
	public static WDChaine repete(WDObjet pRefChaine, int pNbr)
	{
		return new WDChaine(StringFunctions.repeat(pRefChaine.getString(),pNbr));
	}

	public static WDChaine sansEspace(WDObjet pRefChaine)
	{
		return new WDChaine(StringFunctions.removeSpaces(pRefChaine.getString()));
	}

	public static WDChaine sansAccent(WDObjet pRefChaine)
	{
		WDChaine lStrCharSupAccent = pRefChaine.checkType(WDChaine.class);
		if(lStrCharSupAccent!=null && lStrCharSupAccent.getCharsetName().equals(contextNames[33]))
		{
			return new WDChaine(StringUtils.removeAccentsExtended(lStrCharSupAccent.getString()));
		}
		else
		{
			return new WDChaine(StringUtils.removeAccents(lStrCharSupAccent.getString()));
		}
	}

	public static WDEntier4 taille(WDObjet pRefChaine)
	{
		return new WDEntier4(StringFunctions.length(pRefChaine));
	}

	public static WDChaine droite(WDObjet pRefChaine, int pNbCar) 
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[0], false);
		try
		{
			return StringFunctions.right(pRefChaine, pNbCar);
		}
		catch (StringException e)
		{
			WDErreurManager.reportError(lCurContexte, e.getMessage(), e.getErrorCode());
			return new WDChaine(Constants.EMPTY_STRING);
		}
		finally
		{
			lCurContexte.release();
		}
		
	}

	public static WDChaine droite(WDObjet pRefChaine)
	{
		return new WDChaine(StringFunctions.lastCharacter(pRefChaine.getString()));
	}

	public static WDChaine gauche(WDObjet pRefChaine, int pNbCar)
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[23], false);
		try
		{
			return StringFunctions.left(pRefChaine, pNbCar);
		}
		catch(StringException e)
		{
			WDErreurManager.reportError(lCurContexte,e.getMessage(), e.getErrorCode());
			return new WDChaine(Constants.EMPTY_STRING);
		}
		finally
		{
			lCurContexte.release();
		}
	}

	public static WDChaine gauche(WDObjet pRefChaine)
	{
		return new WDChaine(StringFunctions.firstCharacter(pRefChaine.getString()));
	}

	public static WDChaine milieu(WDObjet pRefChaine, int pPrem, int pNbCar)
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[19], false);
		try
		{
			return StringFunctions.middle(pRefChaine, pPrem, pNbCar);
		}
		catch(StringException e)
		{
			WDErreurManager.reportError(lCurContexte,e.getMessage(), e.getErrorCode());
			return new WDChaine(Constants.EMPTY_STRING);
		}
		finally
		{
			lCurContexte.release();
		}
	}

	public static WDChaine milieu(WDObjet pRefChaine, int pPrem)
	{
		return milieu(pRefChaine, pPrem,pRefChaine.getString().length());
	}

	public static WDObjet extraitChaine(WDObjet pRefChaine, int pIChamp, WDObjet pRefSep, int pTypeRechercheStx)
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[5], false);
		try
		{
			return StringFunctions.extract(pRefChaine,pIChamp,pRefSep.getValeur(),pTypeRechercheStx);
		}
		catch(StringException e)
		{
			WDErreurManager.handleError(e);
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

	public static WDObjet extraitChaine(WDObjet pRefChaine, int pIChamp)
	{
		return extraitChaine(pRefChaine,pIChamp,new WDChaine("\t"));
	}
	
	
  public static WDChaine inverse(WDObjet pRefChaine)
  {
		return StringFunctions.invert(pRefChaine);
	}

  public static WDBooleen verifieExpressionReguliere(WDObjet pRefChaine, String pSFormat, WDObjet ... pParam)
  {
		WDContexte lCurContexte=ContextManager.acquire(contextNames[1], false);
		try
		{
			return new WDBooleen(StringFunctions.matchesRegex(pRefChaine.getString(),pSFormat,pParam));
		}
		catch(StringException e)
		{
			WDErreurManager.handleError(e);
			return null;
		}
		finally
		{
			lCurContexte.release();
		}
	}
  public static WDBooleen verifieExpressionReguliere(WDObjet pRefChaine, String pSFormat)
  {
		return verifieExpressionReguliere(pRefChaine,pSFormat,(WDObjet[])null);
	}
  
	public static WDObjet val(WDObjet pRefChaine)
	{
		return val(pRefChaine,10);
	}
	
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
	
	public static WDEntier4 chaineCompare(WDObjet pRefChaine1, WDObjet pRefChaine2)
  {
		return chaineCompare(pRefChaine1,pRefChaine2,0);
	}

	public static WDEntier4 chaineCompare(WDObjet pRefChaine1,
	                                      WDObjet pRefChaine2,
	                                      int pCaseSensitive)
  {
		return new WDEntier4(StringUtils.compare(pRefChaine1.getString(),
		                                            pRefChaine2.getString(),
		                                            pCaseSensitive));
	}
	
	public static WDChaine chaineFormate(WDObjet pRefFormate)
	{		
		return new WDChaine(pRefFormate.getString());
	}

	public static WDChaine chaineFormate(WDObjet pRefFormate, int pCaseSensitive)
	{
		return new WDChaine(StringUtils.format(pRefFormate.getString(), pCaseSensitive,0));
	}
	
	public static WDChaine chaineConstruit(WDObjet pRefFormat, String[] pTabParams){
		return new WDChaine(StringUtils.build(pRefFormat.getString(),pTabParams));
	}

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

	public static WDChaine chaineConstruit(WDObjet pRefFormat){
		return chaineConstruit(pRefFormat,new String[0]);
	}
	
	
  public static WDEntier4 positionOccurrence(WDObjet pRefChaineDepart, WDObjet pRefRechercher, int pCaseSensitive, int pIOcc) {
		WDContexte lCurContexte=ContextManager.acquire(contextNames[2], false);
		try
		{
			return new WDEntier4( StringFunctions.occurrencePosition(pRefChaineDepart,
												pRefRechercher,
												pCaseSensitive,
												pIOcc)+1);
		}
		catch(StringException e)
		{
			WDErreurManager.handleError(e);
			return null;
		}
		finally
		{
			lCurContexte.release();
		}
	}

    public static WDEntier4 positionOccurrence(WDObjet pRefChaineDepart, WDObjet pRefRechercher, int pCaseSensitive) {
		return positionOccurrence(pRefChaineDepart ,pRefRechercher,pCaseSensitive, 0);
	}
    
    public static WDEntier4 tailleCommune(WDObjet pRefChaine1, WDObjet pRefChaine2, int pCaseSensitive)
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[7], false);
		try
		{
			return new WDEntier4(StringFunctions.commonLength(pRefChaine1, pRefChaine2, pCaseSensitive));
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
		WDContexte lCurContexte=ContextManager.acquire(contextNames[14], false);
		try
		{
			return new WDChaine(StringUtils.formatSize(pTaille, pModeBase));
		} 
		finally
		{
			lCurContexte.release();
		}
    }
    
    public static WDChaine tailleVersChaine(long pTaille)
	{
		return tailleVersChaine(pTaille,5182);
    }

    
    public static WDChaine chaineVersUTF8(WDObjet pStrSource, int pTailleMax)
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[32], false);
		try
		{
			return StringFunctions.toUTF8(pStrSource,pTailleMax);
		} 
		finally
		{
			lCurContexte.release();
		}
    }
    public static WDChaine chaineVersUTF8(WDObjet pStrSource)
	{
		return chaineVersUTF8(pStrSource,255);
    }
    
    public static WDChaine UTF8VersChaine(WDObjet pStrUTF8, int pTailleMax)
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[27], false);
		try
		{
			if(!WDProjet.getInstance().isModeAnsi())
			{
				return StringFunctions.utf8ToUnicode(pStrUTF8);
			}
			else
			{
				return StringFunctions.utf8ToAnsi(pStrUTF8,pTailleMax);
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
    

    public static final WDObjet UTF8VersAnsi(WDObjet pUTF8,int pTailleMax)
    {
    	WDContexte lCurContexte=ContextManager.acquire(contextNames[22], false);
		try
		{
			return StringFunctions.utf8ToAnsi(pUTF8,pTailleMax);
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
		WDContexte lCurContexte=ContextManager.acquire(contextNames[20], false);
		try
		{
			return StringFunctions.utf8ToUnicode(pUTF8);
		} 
		finally
		{
			lCurContexte.release();
		}
	}
    
	public static WDChaine ansiVersUnicode(WDObjet pAnsi, int pTailleMax)
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[13], false);
		try
		{
			return StringFunctions.ansiToUnicode(pAnsi,pTailleMax);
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
		WDContexte lCurContexte=ContextManager.acquire(contextNames[16], false);
		try
		{
			return StringFunctions.unicodeToAnsi(pUnicode,pTailleMax);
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
		return new WDChaine(StringFunctions.unicodeCharacter(pCode));
  }

	public static WDChaine sansCaractere(String pStrCharSup,String pStrChaine)
	{
		WDContexte lCurContexte=ContextManager.acquire(contextNames[4], false);
		try
		{
			return new WDChaine(StringFunctions.removeCharacters(pStrCharSup,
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
		WDContexte lCurContexte=ContextManager.acquire(contextNames[15], false);
		try
		{
			return new WDChaine(StringFunctions.removeCharacters(pStrCharSup,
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
		WDContexte lCurContexte=ContextManager.acquire(contextNames[18], false);
		try
		{
			return new WDChaine(StringFunctions.removeCharacters(pStrCharSup,
			                                 pStrChaine,
			                                 true,
			                                 false));
		}finally
		{
			lCurContexte.release();
		}
	}
	
	public static WDEntier4 chaineCommencePar(WDObjet pChaine,WDObjet pChainePrefixe,int pMajMin){
		WDContexte lCurContexte=ContextManager.acquire(contextNames[30], false);
		try
		{
			return new WDEntier4(StringFunctions.startsWith(pChaine,pChainePrefixe,pMajMin));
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
		WDContexte lCurContexte=ContextManager.acquire(contextNames[12], false);
		try
		{
			return new WDEntier4(StringFunctions.endsWith(pChaine,pChainePrefixe,pMajMin));
		}
		finally
		{
			lCurContexte.release();
		}
	}
	public static WDEntier4 chaineFinitPar(WDObjet pChaine,WDObjet pChainePrefixe){
		return chaineFinitPar(pChaine,pChainePrefixe,0);
	}

  public static final WDObjet chaineInverse(WDObjet pString)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[21], false);
		try
		{
			return StringFunctions.reverse(pString);
		}
		finally
		{
			lCurContexte.release();
		}
	}
  
  public static final WDObjet tronque(WDObjet pRefChaine,int pNbCar,boolean pDoInsereSuspension)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[3], false);
		try
		{
			return StringFunctions.truncate(pRefChaine,pNbCar,pDoInsereSuspension);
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
  
  public static WDBooleen contient(WDObjet pStrSource, WDObjet pStrTagRechercherd,int pCase)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[24], false);
		try
		{
			return new WDBooleen(StringFunctions.position(pStrSource,pStrTagRechercherd,1,pCase)>0);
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
  
  public static final WDChaine chaineIncremente(String pChaine,int pNumDernierCar)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[31], false);
		try
		{
			return new WDChaine(StringFunctions.increment(pChaine,pNumDernierCar));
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
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[17], false);
		try
		{
			return new WDEntier4(StringFunctions.characterType(pChaine));
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  public static final WDEntier4 motOccurrence(String pChaine)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[34], false);
		try
		{
			return new WDEntier4(StringFunctions.wordCount(pChaine));
		}
		finally
		{
			lCurContexte.release();
		}
  }

  public static final WDChaine chaineInsere(String pChaine,String pChaineAInserer,int pPosition)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[29], false);
		try
		{
			return new WDChaine(StringFunctions.insert(pChaine,pChaineAInserer,Convert.toZeroBased(pPosition)));
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  public static final WDEntier4 caractOccurrenceType(String pChaine, int pOccurrence)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[9], false);
		try
		{
			return new WDEntier4(StringFunctions.characterOccurrenceType(pChaine, pOccurrence));
		}
		finally
		{
			lCurContexte.release();
		}
  }

  public static final WDEntier4 ligneVersPosition(String pChaine,int pNumLigne)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[26], false);
		try
		{
			if(pNumLigne > 0)
			{
				int lResult= StringFunctions.lineToPosition(pChaine, Convert.toZeroBased(pNumLigne),false);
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
  
  public static final WDEntier4 positionVersLigne(String pChaine,int pPosition)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[6], false);
		try
		{
			if(pPosition > 0)
			{
				int lResult= StringFunctions.positionToLine(pChaine, Convert.toZeroBased(pPosition));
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
  
  public static final WDChaine extraitLigne(String pChaine,int pNumLigne)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[10], false);
		try
		{
			if(pNumLigne > 0)
			{
				return new WDChaine(StringFunctions.extractLine(pChaine,Convert.toZeroBased(pNumLigne)));
			}
			else
			{
				return new WDChaine(Constants.EMPTY_STRING);
			}
		}
		finally
		{
			lCurContexte.release();
		}
  }

  public static final WDObjet chaineSupprime(WDObjet pObjChaine, WDObjet pObjChainSupp,int pMajMin)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[28], false);
		try
		{
			if(pObjChainSupp.checkType(IntegerType.class)!=null && pMajMin > 0)
			{
				return StringAllocator.allocate(StringFunctions.deleteAt(pObjChaine.getString(),Convert.toZeroBased(pObjChainSupp.getInt()),pMajMin), pObjChaine);
			}
			else
			{
				return StringFunctions.replace(pObjChaine,pObjChainSupp,new WDChaine(""),pMajMin);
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
  
  public static final WDObjet chaineDecoupe(WDObjet pObjSource, WDObjet pSep, int pDecodeCar)
  {
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[8], false);
		try
		{
			int i=1;
			ArrayList<WDObjet> lListResultat = new ArrayList<WDObjet>();
			WDObjet lObjValeur=null;
			// extract fields one by one until an empty field is returned
			while( !((lObjValeur = StringFunctions.extract(pObjSource,i++, pSep,0)).getString().equals(Constants.EMPTY_STRING)))
			{
				if(pDecodeCar != 0)
				{
					lObjValeur = new WDChaine(StringUtils.format(lObjValeur.getString(), pDecodeCar, 0));
				}
				lListResultat.add(lObjValeur);
			}
			
			return new WDTableauSimple(lListResultat, WDChaine.getTypeDescriptor());
		}
		catch(StringException e4)
		{
			WDErreurManager.signalError(e4);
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
  	WDContexte lCurContexte=ContextManager.acquire(contextNames[8], false);
		try
		{
			if(pAChamp.length >= 2)
			{
				WDObjet lLastParam = pAChamp[pAChamp.length - 1];
				if(lLastParam.checkType(IntegerType.class)!=null)
				{
					return StringFunctions.split(pObjSource,Arrays.copyOfRange(pAChamp, 0, pAChamp.length -1),lLastParam.getInt());
				}
				else
				{
					return StringFunctions.split(pObjSource, pAChamp, 0);
				}
			}
			else
			{
				return chaineDecoupe(pObjSource, pAChamp[0], 0);
			}
		}
		catch(StringException e4)
		{
			WDErreurManager.signalError(e4);
			return new WDTableauSimple(1, new int[]{0}, 0, pObjSource.getTypeVar());
		}
		finally
		{
			lCurContexte.release();
		}
  }
  
  public static final WDObjet chaineDecoupe(WDObjet pObjSource)
  {
  	return chaineDecoupe(pObjSource, new WDChaine("\t"),0);
  }
  
  
	private static char[] encodeChars(String pEnclair){
		char[] tab = pEnclair.toCharArray();
		if(tab.length<2){
			tab[0] = (char)(tab[0] ^ 'Q');
		}
		return tab;
	}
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
