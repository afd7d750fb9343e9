/*
 * Exposes the runtime's string functions as static methods that unwrap WDObjet arguments, delegate
 * to TextOperations, TextFormat, TextCodec or FileUtils, and wrap the result in WDChaine,
 * WDEntier, WDReel or WDBooleen. Shorter overloads supply default arguments and forward to the
 * fullest overload, so behaviour lives in one place per function. Many methods first obtain a
 * WDContexte keyed by an entry of functionNames and release it in a finally block, so the context
 * is freed on normal return and on exception alike. Some of those catch WDFonctionException,
 * report it through WDErreurManager and return a fallback value, while the others let the
 * exception propagate after release.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.Constants;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.exception.TextOperations;
import fr.pcsoft.wdjava.exception.WDFonctionException;

public class WDAPIChaine
{
	/**
	 * Name table built once at class load by passing each literal through decodeChars and then
	 * decodeString. Methods refer to entries only by fixed index (0 to 23) to name their context
	 * or error message, so inserting or reordering entries silently changes which name every later
	 * index resolves to.
	 */
	private static final String[] functionNames = new String[] {
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,
  decodeString(decodeChars(new String(""))) ,};

	public static WDEntier position(WDObjet expressionSource, WDObjet expressionRecherche)
	{
		// Defaults: the search starts at position 1 with option flags 0.
		return position(expressionSource,expressionRecherche,1,0);
	}
	public static WDEntier position(WDObjet expressionSource, WDObjet expressionRecherche, int nPositionDepart)
	{
		return position(expressionSource,expressionRecherche,nPositionDepart,0);
	}
  public static WDEntier position(WDObjet expressionSource, WDObjet expressionRecherche, int nPositionDepart, int nOptions)
  {
    // Whatever int TextOperations.position returns is wrapped as is; contient relies on the same
    // call and treats a result above zero as a match.
    return new WDEntier(TextOperations.position(expressionSource,expressionRecherche, nPositionDepart, nOptions));
  }
	public static WDEntier asc(WDObjet wdObjet)
	{
		return new WDEntier(TextOperations.asciiCode(wdObjet));
	}
	public static WDChaine caract(int positionObjet)
	{
		try
		{
			return TextOperations.charFromCode(positionObjet);
		} catch (WDFonctionException e)
		{
			// Entry 2 only names the error message here; no context is acquired. After the report,
			// control reaches the null return, so callers must handle a null WDChaine.
			WDErreurManager.reportErrorWithDetail(e.getMessage(), e.getErrorCode(), ErrorMessages.getMessage(functionNames[2]));
		}
		return null;
	}
	public static WDEntier chaineOccurrence(WDObjet wdObjet, WDObjet wdVariable )
	{
		return chaineOccurrence(wdObjet,wdVariable,0);
	}
  public static WDEntier chaineOccurrence(WDObjet wdObjet, WDObjet wdVariable,int nOptions)
  {
    // nOptions is read as bit flags: bit value 4 drives the third argument and bit value 2 the
    // fourth. For example 6 sets both to true, 4 sets only the third, 0 sets neither; other bits
    // are ignored. Raw values from getValeur are passed rather than strings.
    return new WDEntier(TextOperations.countOccurrences(wdObjet.getValeur(),wdVariable.getValeur(),(nOptions&4)==4,(nOptions&2)==2)); 
  }

	public static WDChaine remplace(WDObjet expressionAChercher, WDObjet expressionARemplacer, WDObjet expressionParDefaut)
	{
		return remplace(expressionAChercher,expressionARemplacer,expressionParDefaut,0);
	}
	public static WDChaine remplace(WDObjet expressionAChercher, WDObjet expressionARemplacer, WDObjet expressionParDefaut, int nOption)
	{
    return TextOperations.replace(expressionAChercher,expressionARemplacer,expressionParDefaut,nOption);

	}
	public static WDChaine complete(WDObjet wdObjet, int nNombreCaractere)
	{
		// The default fill is a single space.
		return complete(wdObjet,nNombreCaractere," ");
	}
	public static WDChaine complete(WDObjet wdObjet, int nNombreCaractere, String sCaractereCompletion)
	{
		// Binary memo content is padded at byte level, with the fill string converted to binary
		// first; any other value is padded as text through TextFormat.
		if (wdObjet.isMemoBinaire()) {
			return new WDChaine(TextOperations.padBinary(wdObjet.getDonneeBinaire(), nNombreCaractere, TextCodec.toBinary(sCaractereCompletion)));
		} else {
			return new WDChaine(TextFormat.pad(wdObjet.getString(), nNombreCaractere, sCaractereCompletion));
		}
	}
	public static WDChaine completeRep(String sChaineADecompleter){
		return new WDChaine(FileUtils.appendSeparator(sChaineADecompleter));
	}

	public static WDChaine decompleteRep(String sChaineADecompleter){
		return new WDChaine(FileUtils.removeSeparator(sChaineADecompleter));
	}
	public static WDChaine majuscule(WDObjet wdObjet)
	{
		return new WDChaine(TextOperations.toUpperCase(wdObjet.getString()));
	}
	public static WDChaine minuscule(WDObjet wdObjet)
	{
		return new WDChaine(TextOperations.toLowerCase(wdObjet.getString()));
	}
	public static WDChaine repete(WDObjet wdObjet, int nNombreCaractere)
	{
		return new WDChaine(TextOperations.repeat(wdObjet.getString(), nNombreCaractere));
	}
	public static WDChaine sansEspace(WDObjet wdObjet)
	{
		return new WDChaine(TextOperations.trimSpaces(wdObjet.getString()));
	}
	public static WDChaine sansAccent(WDObjet wdObjet)
	{
		return new WDChaine(TextFormat.removeAccents(wdObjet.getString()));
	}
	public static WDEntier taille(WDObjet wdObjet)
	{
		return new WDEntier(TextOperations.length(wdObjet));
	}
	public static WDChaine droite(WDObjet wdObjet, int nNbCharsD)
	{
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[19]);
		try
		{
			// Context entry 19 is held while TextOperations.right runs and is released in the
			// finally block, which runs before either return.
			return TextOperations.right(wdObjet,nNbCharsD);
		} catch (WDFonctionException e)
		{
			// After a WDFonctionException is reported, control falls past the try to the
			// default-string return, so this overload yields a value rather than null.
			WDErreurManager.reportErrorInContext(ctx, e.getMessage(), e.getErrorCode());
		} finally {
			ctx.release();
		}
		return new WDChaine(Constants.DEFAULT_STRING);
	}
	public static WDChaine droite(WDObjet wdObjet)
	{
		return new WDChaine(TextOperations.rightOfString(wdObjet.getString()));
	}
	public static WDChaine gauche(WDObjet wdObjet, int nNbCharsG)
	{
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[14]);
		try
		{
			// Same pattern as droite with entry 14: errors are reported in the context and a
			// default string is returned instead.
			return TextOperations.left(wdObjet,nNbCharsG);
		} catch (WDFonctionException e)
		{
			WDErreurManager.reportErrorInContext(ctx, e.getMessage(), e.getErrorCode());
		} finally {
			ctx.release();
		}
		return new WDChaine(Constants.DEFAULT_STRING);
	}
	public static WDChaine gauche(WDObjet wdObjet)
	{
		return new WDChaine(TextOperations.leftOfString(wdObjet.getString()));
	}
	public static WDChaine milieu(WDObjet wdObjet, int nPositionDebut, int nNbCharsDesires)
	{
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[21]);
		try
		{
			// Same pattern with entry 21, and the same default-string fallback when middle throws
			// WDFonctionException.
			return TextOperations.middle(wdObjet,nPositionDebut,nNbCharsDesires);
		} catch (WDFonctionException e)
		{
			WDErreurManager.reportErrorInContext(ctx, e.getMessage(), e.getErrorCode());
		} finally {
			ctx.release();
		}
		return new WDChaine(Constants.DEFAULT_STRING);
	}
	public static WDChaine milieu(WDObjet wdObjet, int nPositionDebut)
	{
		// The count passed is the full string length, so the requested span always reaches the
		// end; for "abcdef" from position 3 it asks for 6 characters and leaves any clamping to
		// TextOperations.middle.
		return milieu(wdObjet,nPositionDebut,wdObjet.getString().length());
	}
	public static WDChaine extraitChaine(WDObjet wdObjet, int nColonne, WDObjet wdSeparateur, int nParcourLigne)
	{
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[6]);
		try
		{
			return TextOperations.extractString(wdObjet.getValeur(),nColonne,wdSeparateur.getValeur(),nParcourLigne);
		} catch (WDFonctionException e)
		{
			// Unlike droite, the error is reported without the context argument, and the method
			// then returns null.
			WDErreurManager.reportError(e.getMessage(), e.getErrorCode());
		} finally {
			ctx.release();
		}
		return null;
	}
	public static WDChaine extraitChaine(WDObjet wdObjet, int nColonne, WDObjet wdSeparateur)
	{
		return extraitChaine(wdObjet,nColonne,wdSeparateur,0);
	}
	public static WDChaine extraitChaine(WDObjet wdObjet, int nColonne)
	{
		// The default separator is a tab and the line-walk argument is 0.
		return extraitChaine(wdObjet,nColonne,new WDChaine("\t"),0);
	}
	public static WDChaine inverse(WDObjet wdObjet)
	{
		return TextOperations.invert(wdObjet);
	}
	public static WDBooleen verifieExpressionReguliere(WDObjet wdObjet, String expressionReguliere, WDObjet... sChaineCorrespondance)
	{
		WDContexte ctx = GestionnaireContexte.getContexte(functionNames[18]);

		try
		{
			// The optional WDObjet array is forwarded unchanged; on WDFonctionException the error
			// is reported and null is returned.
			return new WDBooleen( TextOperations.matchesRegex(wdObjet.getString(),expressionReguliere,sChaineCorrespondance));
		} catch (WDFonctionException e)
		{
			WDErreurManager.reportError(e.getMessage(), e.getErrorCode());
		} finally {
			ctx.release();
		}
		return null;
	}
	public static WDBooleen verifieExpressionReguliere(WDObjet wdObjet, String expressionReguliere)
	{
		// The cast makes the varargs parameter itself null rather than a one-element array holding
		// null.
		return verifieExpressionReguliere(wdObjet,expressionReguliere,(WDObjet[])null);
	}
	public static WDReel val(WDObjet wdObjet)
	{
		return new WDReel(TextCodec.toReal(wdObjet.getString()));
	}
	public static WDReel val(WDObjet wdObjet, String sBase)
	{
		if( sBase.equals( "" ) )
			return new WDReel(TextCodec.parseInBase(wdObjet.getString(), 0x10));
		else if( sBase.equals( "" ) )
			return new WDReel(TextCodec.parseInBase(wdObjet.getString(), 8));
		else
			return new WDReel(TextCodec.toReal(wdObjet.getString()));
	}
	public static WDReel val(WDObjet wdObjet, int nBase)
	{
		return new WDReel(TextCodec.parseInBase(wdObjet.getString(), nBase));
	}
	public static WDReel val(WDObjet wdObjet, WDObjet wdBase)
	{
		// Numeric bases are read as ints and sent to the int overload; any other base value is
		// compared as a string.
		if( wdBase.isNumerique())
			return val(wdObjet,wdBase.getInt());
		else
			return val(wdObjet,wdBase.getString());
	}
	public static WDEntier chaineCompare(WDObjet s1, WDObjet s2)
	{
		return chaineCompare(s1,s2,0);
	}
	public static WDEntier chaineCompare(WDObjet s1, WDObjet s2, int option)
	{
		// option is forwarded untouched; 0 is what the two-argument overload supplies.
		return new WDEntier(TextFormat.compare(s1.getString(),s2.getString(),option));
	}
	public static WDChaine chaineFormate(WDObjet wdObjet)
	{
		// Without a width the value is returned only as its string form, with no TextFormat call.
		return new WDChaine(wdObjet.getString());
	}
	public static WDChaine chaineFormate(WDObjet wdObjet, int nNbreCaractere)
	{
    return new WDChaine(TextFormat.format(wdObjet.getString(),nNbreCaractere));
	}
	public static WDChaine chaineConstruit(WDObjet wdChaine, String[] sParam)
	{
		return new WDChaine(TextFormat.build(wdChaine.getString(),sParam));
	}
	/** ChaineConstruit avec ses paramètres en variables (%1, %2...). */
	public static WDChaine chaineConstruit(WDObjet wdChaine, WDObjet... params)
	{
		// Each parameter is converted with getString, so index i of the array holds params[i] as
		// text.
		String[] s = new String[params.length];
		for (int i = 0; i < params.length; i++)
			s[i] = params[i].getString();
		return chaineConstruit(wdChaine, s);
	}
	public static WDChaine chaineConstruit(WDObjet wdChaine)
	{
		// The cast is required: a bare null would match both the String[] and the WDObjet varargs
		// overloads and not compile.
		return chaineConstruit(wdChaine,(String[]) null);
	}
	public static WDEntier positionOccurrence(WDObjet wdSource, WDObjet wdRecherche, int nCaractereCherche)
	{
		return positionOccurrence(wdSource,wdRecherche,nCaractereCherche,0);
	}
  public static WDEntier positionOccurrence(WDObjet wdSource, WDObjet wdRecherche, int nCaractereCherche,int nInstance)
  {
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[17]);
    try
    {
      // The reported position is one more than what occurrencePosition returns, so 4 becomes 5;
      // WDFonctionException is reported and null returned.
      return new WDEntier(TextOperations.occurrencePosition(wdSource,wdRecherche,nCaractereCherche,nInstance)+1);
    } catch (WDFonctionException e)
    {
      WDErreurManager.reportError(e.getMessage(), e.getErrorCode());
    } finally {
      ctx.release();
    }
    return null;
  }
	public static WDEntier tailleCommune(WDObjet wdChap1,WDObjet wdChap2)
	{
		return tailleCommune(wdChap1,wdChap2,0);
	}
	public static WDEntier tailleCommune(WDObjet wdChap1,WDObjet wdChap2, int nCasse)
	{
	  WDContexte ctx = GestionnaireContexte.getContexte(functionNames[4]);
	  // No catch here: any exception from commonLength propagates to the caller after the context
	  // is released.
	  try
	  {
  	  return new WDEntier(TextOperations.commonLength(wdChap1,wdChap2,nCasse));
	  }
	  finally
	  {
	    ctx.release();
	  }
	}
	public static WDChaine tailleVersChaine(long lTaille)
	{
		// The default unit index is forwarded unchanged to TextFormat.sizeToString.
		return tailleVersChaine(lTaille,0x143e);
	}
	public static WDChaine tailleVersChaine(long lTaille, int nIndexUnite)
	{
	  WDContexte ctx = GestionnaireContexte.getContexte(functionNames[3]);
	  try
	  {
	    return new WDChaine(TextFormat.sizeToString(lTaille,nIndexUnite));
	  }
	  finally
	  {
	    ctx.release();
	  }
	}

	public static WDChaine chaineVersUTF8(WDObjet wdChar)
	{
		// 255 is the default forwarded as nBase; the same default appears in the UTF8VersChaine,
		// UTF8VersAnsi, ansiVersUnicode and UnicodeVersAnsi overloads.
		return chaineVersUTF8(wdChar,255);

	}
	public static WDChaine chaineVersUTF8(WDObjet wdChar,int nBase)
	{
	  WDContexte ctx = GestionnaireContexte.getContexte(functionNames[7]);
	  try
  	{
	    return TextOperations.toUtf8(wdChar,nBase);
	  }
	  finally
	  {
	    ctx.release();
	  }
	}
	public static WDChaine UTF8VersChaine(WDObjet wdChar)
	{
		return UTF8VersChaine(wdChar,255);
	}
	public static WDChaine UTF8VersChaine(WDObjet wdChar,int nBase)
	{
	  WDContexte ctx = GestionnaireContexte.getContexte(functionNames[8]);
	  try
	  {
	    // Outside ANSI mode the input goes to utf8ToUnicode and nBase is ignored; only in ANSI
	    // mode is nBase used, through utf8ToAnsi.
	    if (WDProjet.getInstance().isModeAnsi() == false)
	      return TextOperations.utf8ToUnicode(wdChar);

	    return TextOperations.utf8ToAnsi(wdChar,nBase);
	  }
	  finally
	  {
	    ctx.release();
	  }
	}
	public final static WDObjet UTF8VersAnsi(WDObjet wdChar)
	{
		return  UTF8VersAnsi(wdChar,255);
	}
	public final static WDObjet UTF8VersAnsi(WDObjet wdChar,int nBase)
	{
	    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[15]);
	    try
	    {
	      // Unlike UTF8VersChaine, this always converts through utf8ToAnsi whatever the project
	      // mode.
	      return TextOperations.utf8ToAnsi(wdChar,nBase);
	    }
	    finally
	    {
	      ctx.release();
	    }
	}
	public final static WDObjet UTF8VersUnicode(WDObjet wdChar)
	{
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[5]);
    try
    {
      return TextOperations.utf8ToUnicode(wdChar);
    }
    finally
    {
      ctx.release();
    }
	}
	public static WDChaine ansiVersUnicode(WDObjet wdChar)
	{

		return ansiVersUnicode(wdChar,255);
	}
	public static WDChaine ansiVersUnicode(WDObjet wdChar, int nCodePage)
	{
		WDContexte ctx = GestionnaireContexte.getContexte(functionNames[10]);
		try
		{
    	return TextOperations.ansiToUnicode(wdChar,nCodePage);
	  }
	  finally
	  {
	    ctx.release();
	  }
	}
	public static WDChaine UnicodeVersAnsi(WDObjet wdChar)
	{

		return UnicodeVersAnsi(wdChar,255);
	}
	public static WDChaine UnicodeVersAnsi(WDObjet wdChar, int nCodePage)
	{
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[20]);
    try
    {
      return TextOperations.unicodeToAnsi(wdChar,nCodePage);
    }
    finally
    {
      ctx.release();
    }
	}
	public static WDChaine caractUnicode(int index) {
		// No context is acquired; the index goes straight to TextOperations.unicodeChar.
		return new WDChaine(TextOperations.unicodeChar(index));
	}
	public static WDChaine sansCaractere(String sChaine, String sChaineASupprimer){
		WDContexte ctx = GestionnaireContexte.getContexte(functionNames[1]);
		try
		{
			// The two booleans are the only difference between the three sansCaractere methods:
			// (true, true) here, (false, true) in sansCaractereGauche and (true, false) in
			// sansCaractereDroite.
			return new WDChaine(TextOperations.removeChars(sChaine,sChaineASupprimer,true,true));
		}
	  finally
	  {
	    ctx.release();
	  }
	}
	public static WDChaine sansCaractereGauche(String sChaine, String sChaineASupprimer){
		WDContexte ctx = GestionnaireContexte.getContexte(functionNames[13]);

		try
		{
			return new WDChaine(TextOperations.removeChars(sChaine,sChaineASupprimer,false,true));
		}
	  finally
	  {
	    ctx.release();
	  }
	}
	public static WDChaine sansCaractereDroite(String sChaine, String sChaineASupprimer){
		WDContexte ctx = GestionnaireContexte.getContexte(functionNames[16]);
		try
		{
    	return new WDChaine(TextOperations.removeChars(sChaine,sChaineASupprimer,true,false));
		}
	  finally
	  {
	    ctx.release();
	  }
	}

	public static WDEntier chaineCommencePar(WDObjet wdChaine,WDObjet wdChaineCommence,int nCasse){
		WDContexte ctx = GestionnaireContexte.getContexte(functionNames[9]);
    try
    {
  	  // nCasse is forwarded as an int; the two-argument overload passes 0.
  	  return new WDEntier(TextOperations.startsWith(wdChaine,wdChaineCommence,nCasse));
    }
    finally
    {
	    ctx.release();
    }
	}
	
	public static WDEntier chaineCommencePar(WDObjet wdChaine,WDObjet wdChaineCommence){
		return chaineCommencePar(wdChaine,wdChaineCommence,0);
	}

  public static WDEntier chaineFinitPar(WDObjet wdChaine,WDObjet wdChaineFinit,int nCase){
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[22]);
    try
    {
      // Mirrors chaineCommencePar with context entry 22; the two-argument overload passes 0 for
      // nCase.
      return new WDEntier(TextOperations.endsWith(wdChaine,wdChaineFinit,nCase));
    }
    finally
    {
      ctx.release();
    }
  }

  public static WDEntier chaineFinitPar(WDObjet wdChaine,WDObjet wdChaineFinit){
    return chaineFinitPar(wdChaine,wdChaineFinit,0);
  }
  
	public final static WDObjet chaineInverse(WDObjet wdChaine){
	  WDContexte ctx = GestionnaireContexte.getContexte(functionNames[11]);
	  try
		{
    	return TextOperations.reverse(wdChaine);
		}
	  finally
	  {
	    ctx.release();
	  }
	}


	public final static WDObjet tronque(WDObjet wdChaine, int nLongueur){
		// The UTF-8 flag defaults to true.
		return tronque(wdChaine,nLongueur,true);
	}



	public final static WDObjet tronque(WDObjet wdChaine, int nLongueur, boolean bUTF8){
		WDContexte ctx = GestionnaireContexte.getContexte(functionNames[12]);
		try
	  {
			return TextOperations.truncate(wdChaine,nLongueur,bUTF8);
	  }
	  finally
	  {
	    ctx.release();
	  }
	}

	public static WDBooleen contient(WDObjet x, WDObjet y, int nOptions)
	{
		WDContexte ctx = GestionnaireContexte.getContexte(functionNames[23]);
		try
		{
			// The search always starts at position 1, and any result above zero counts as found;
			// for example 0 yields false and 3 yields true.
			return new WDBooleen(
			TextOperations.position(
					x,
					y,
					1,
					nOptions )>0);
		}
	  finally
	  {
	    ctx.release();
	  }
	}

	public static WDBooleen contient(WDObjet x, WDObjet y)
	{
		return contient(x,y,0);
	}

  public final static WDChaine chaineIncremente( String s1,int nDecalage )
  {
    WDContexte ctx = GestionnaireContexte.getContexte(functionNames[0]);
    try
    {
      return new WDChaine(TextOperations.increment(s1,nDecalage));
    }
    finally
    {
      ctx.release();
    }
  }
  
  public final static WDChaine chaineIncremente( String s )
  {
    // The default offset is -1, passed straight to TextOperations.increment.
    return chaineIncremente( s, -1 );
  }
  
  /**
   * Copies the string into a char array. Only a one-character array gets its single char XORed
   * with 65; longer or empty arrays come back unchanged. decodeString then transforms the array
   * further.
   */
  private static char[] decodeChars(String str) {
		char[] c = str.toCharArray();
		if (c.length == 1) {
			c[0] ^= 65;
			return c;
		}
		return c;
	}

	private static String decodeString(char[] c) {
		int size;
		// Each char is XORed in place with a key chosen by i % 5, cycling through 91, 60, 35, 100
		// and 65. For example index 7 has remainder 2 and so uses 35.
		for (int i = 0, n=size = c.length; n > i; i++) {
			c[i] = (char) (c[i] ^ (i % 5 == 0?91:i % 5 == 1?60:i % 5 == 2?35:i % 5 == 3?100:65));
		}
		// Interning makes equal results share one String instance.
		return new String(c).intern();
	}

}
