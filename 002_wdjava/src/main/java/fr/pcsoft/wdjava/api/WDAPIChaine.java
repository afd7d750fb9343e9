/*
 * Exposes the language's string functions as static methods that take WDObjet or plain values and
 * delegate the work to StringFunctions, LineJoiner, ConversionUtils and FilePathUtils, wrapping
 * the result in WDChaine, WDEntier, WDReel or WDBooleen. Most methods open a WDContexte named by
 * an entry of MESSAGE_KEYS before the call and restore it in a finally block, so the previous
 * context comes back whether the call returns or throws. Where a StringException is caught, it is
 * reported through WDErreurManager and a fallback value is returned: null, or an empty WDChaine
 * for the left, right and middle extractions. Short overloads only fill in default arguments and
 * forward to the full form. MESSAGE_KEYS is built once at class initialisation by passing each
 * literal through toScrambledChars and then decodeChars.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.CharsetSupport;
import fr.pcsoft.wdjava.core.ConversionUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.collection.WDValueArray;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.file.FilePathUtils;
import fr.pcsoft.wdjava.text.StringException;
import fr.pcsoft.wdjava.text.StringFunctions;

/**
 * API Language des fonctions de gestion des chaînes.
 */
public class WDAPIChaine
{
  // //////////////////////////////////////////////////////////
  private static final String[] MESSAGE_KEYS = {    
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars("")),
    decodeChars(toScrambledChars(""))
    };
  
  // //////////////////////////////////////////////////////////
  public static WDEntier position(WDObjet pChaine1, WDObjet pChaine2,
      int driver)
  {
    // Only the start is defaulted, to 0; the driver value is passed on unchanged.
    return position(pChaine1, pChaine2, driver, 0);
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier position(WDObjet pChaine1, WDObjet pChaine2)
  {
    // The two-argument form uses driver 1 and start 0; contient also passes driver 1, so both
    // searches run in the same mode.
    return position(pChaine1, pChaine2, 1, 0);
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier position(WDObjet pChaine1, WDObjet pChaine2,
      int driver, int start)
  {
    // The integer from StringFunctions.position is only wrapped here; contient treats a result
    // greater than 0 as "found", so any value of 0 or less is read as absent.
    return new WDEntier(StringFunctions.position(pChaine1, pChaine2, driver, start));
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier asc(WDObjet pChaine1)
  {
    // The character code is computed from the object itself rather than from its getString() text.
    return new WDEntier(StringFunctions.asc(pChaine1));
  }

  /**
   * No context is opened here; a StringException is reported with its message, its detail and a
   * bundle message looked up under MESSAGE_KEYS[20].
   */
  public static WDChaine caract(int pCodeCaractere)
  {
    try
    {
      return StringFunctions.caract(pCodeCaractere);
    }
    catch (StringException erreur)
    {
      WDErreurManager.reportErrorWithMessage(
        erreur.getMessage(),
        erreur.getDetail(),
        MessageBundle.getMessage(MESSAGE_KEYS[20]));
    }
    // Reached only when the conversion threw; callers then get null, unlike droite, gauche and
    // milieu, which fall back to an empty WDChaine.
    return null;
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier chaineOccurrence(WDObjet pChaineRecherche,
      WDObjet pChaineDansLaquelleRechercher)
  {
    // Driver 0 leaves both bit tests in the three-argument form false.
    return chaineOccurrence(pChaineRecherche, pChaineDansLaquelleRechercher, 0);
  }

  public static WDEntier chaineOccurrence(WDObjet pChaineRecherche,
      WDObjet pChaineDansLaquelleRechercher, int pDriver)
  {
    // Only bits 4 and 2 of pDriver are read, each turned into one boolean for countOccurrences,
    // and any other bits are ignored; for example pDriver 6 passes true, true, and pDriver 4
    // passes true, false.
    return new WDEntier(StringFunctions.countOccurrences(
        pChaineRecherche.getValeur(),
        pChaineDansLaquelleRechercher.getValeur(),
        (pDriver & 4) == 4,
        (pDriver & 2) == 2));
  }

  // //////////////////////////////////////////////////////////
  /**
   * Remplace une sous-chaîne dans une chaîne.
   *
   * @return chaîne après remplacement
   */
  public static WDChaine remplace(WDObjet pChaine,
      WDObjet pSousChaineARemplacer, WDObjet pSousChaineDeRemplacement)
  {
    // Flags 0 forward to the four-argument form with no options set.
    return remplace(
        pChaine,
        pSousChaineARemplacer,
        pSousChaineDeRemplacement,
        0);
  }

  /**
   * Remplace une sous-chaîne dans une chaîne.
   *
   * @return chaîne après remplacement
   */
  public static WDChaine remplace(WDObjet pChaine,
      WDObjet pSousChaineARemplacer, WDObjet pSousChaineDeRemplacement,int pFlags)
  {
    // The WDChaine built by StringFunctions.replace is returned as is, without being wrapped
    // again.
    return StringFunctions.replace(
        pChaine,
        pSousChaineARemplacer,
        pSousChaineDeRemplacement,
        pFlags);
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine complete(WDObjet pChaine,
      int pNombreDeCaracteres)
  {
    // The default padding text is a single space.
    return complete(pChaine, pNombreDeCaracteres, " ");
  }

  public static WDChaine complete(WDObjet pChaine,
      int pNombreDeCaracteres,
      String pCaractere)
  {
    // Binary memo content is padded as raw bytes, with the padding text reduced to a single
    // character code by ConversionUtils.toCharCode; text content goes to LineJoiner.pad with the
    // whole padding string.
    if (pChaine.isMemoBinaire())
    {
      return new WDChaine( StringFunctions.padBinary(pChaine.getDonneeBinaire(),
          pNombreDeCaracteres,
          ConversionUtils.toCharCode(pCaractere)) );
    }
    return new WDChaine(LineJoiner.pad(pChaine.getString(),
        pNombreDeCaracteres,
        pCaractere));
  }

  public static WDChaine completeRep(String pRep)
  {
    // Appends a path separator at the end of the path through FilePathUtils; decompleteRep below
    // is the matching removal.
    return new WDChaine(FilePathUtils.addTrailingSeparator(pRep));
  }

  public static WDChaine decompleteRep(String pRepComplet)
  {
    // Removes the trailing separator through FilePathUtils; the argument is a plain String, not a
    // WDObjet.
    return new WDChaine(FilePathUtils.removeTrailingSeparator(pRepComplet));
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine majuscule(WDObjet pChaine)
  {
    // Case conversion works on the getString() text, so non-string objects are converted to text
    // first.
    return new WDChaine( StringFunctions.toUpperCase(pChaine.getString()) );
  }

  // ///////////////////////////////////////////////////////////
  public static WDChaine minuscule(WDObjet pChaine)
  {
    return new WDChaine( StringFunctions.toLowerCase(pChaine.getString()) );
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine repete(WDObjet pChaine, int pNombreRepet)
  {
    // The repetition count goes unchanged to StringFunctions.repeat, which decides what a zero or
    // negative count produces.
    return new WDChaine( StringFunctions.repeat(pChaine.getString(),pNombreRepet) );
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine sansEspace(WDObjet pChaine)
  {
    // Works on the getString() text; the result is always a new WDChaine.
    return new WDChaine( StringFunctions.trimSpaces(pChaine.getString()) );
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine sansAccent(WDObjet pChaine)
  {
    boolean isToutMajuscule = false;
    
    // checkType returns the object as a WDChaine, or null when it is not one; the null test on the
    // next line sends every non-string object to the plain accent removal.
    WDChaine ws = pChaine.checkType(WDChaine.class);
    // Only a WDChaine whose subtype equals MESSAGE_KEYS[2] takes the special removal; any other
    // subtype, like any non-string object, uses LineJoiner.removeAccents on getString().
    isToutMajuscule = (ws==null)?false:(ws.getSubType().equals(MESSAGE_KEYS[2]));
    return new WDChaine( (isToutMajuscule)?
        LineJoiner.removeAccentsSpecial(ws.getString()):
        LineJoiner.removeAccents(pChaine.getString()) );
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier taille(WDObjet pChaine)
  {
    // The length is taken from the object itself, so StringFunctions.length can handle binary
    // content and text differently.
    return (new WDEntier( StringFunctions.length(pChaine)) );
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine droite(WDObjet pChaine, int pNbCar)
  {
    // The context keyed by MESSAGE_KEYS[29] stays current while the error is reported, because the
    // catch block runs before the finally block restores the previous context.
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[29],false);
    try
    {
      return StringFunctions.right(pChaine,pNbCar);
    }
    catch (StringException e)
    {
      WDErreurManager.reportErrorInContext(contexte,
          e.getMessage(),
          e.getDetail());
    }
    finally
    {
      // remise en place du contexte précédent.
      contexte.restore();
    }
    // Reached only after a reported StringException; callers get an empty string, never null.
    return new WDChaine(CharsetSupport.EMPTY_STRING);
  }

  public static WDChaine droite(WDObjet pChaine)
  {
    // The one-argument form returns only the last character and opens no context.
    return new WDChaine( StringFunctions.lastCharacter(pChaine.getString()));
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine gauche(WDObjet pChaine,
      int pNbCar)
  {
    // Same shape as droite, but with the context keyed by MESSAGE_KEYS[28]; errors are reported
    // inside that context before it is restored.
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[28],false);
    try
    {
      return StringFunctions.left(pChaine,pNbCar);
    }
    catch (StringException e)
    {
      WDErreurManager.reportErrorInContext(contexte,
          e.getMessage(),
          e.getDetail());
    }
    finally
    {
      // remise en place du contexte précédent.
      contexte.restore();
    }
    // Reached only after a reported StringException, with an empty string as the fallback.
    return new WDChaine(CharsetSupport.EMPTY_STRING);
  }
  
  public static WDChaine gauche(WDObjet pChaine)
  {
    // The one-argument form returns only the first character and opens no context.
    return new WDChaine( StringFunctions.firstCharacter(pChaine.getString()));
  }
  
  // //////////////////////////////////////////////////////////
  public static WDChaine milieu(WDObjet pChaine,
      int pPos,
      int pNb)
  {
    // pPos and pNb go unchanged to StringFunctions.middle; invalid values come back as a
    // StringException and are reported in the MESSAGE_KEYS[15] context.
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[15],false);
    try
    {
      return StringFunctions.middle(pChaine,pPos, pNb);
    }
    catch (StringException e)
    {
      WDErreurManager.reportErrorInContext(contexte,
          e.getMessage(),
          e.getDetail());
    }
    finally
    {
      // remise en place du contexte précédent.
      contexte.restore();
    }
    // Reached only after a reported error, with an empty string as the fallback.
    return new WDChaine(CharsetSupport.EMPTY_STRING);
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine milieu(WDObjet pStr,
      int pNeededParam)
  {
    // The full string length is passed as the count, which is at least the number of characters
    // left after any start inside the string, so the result runs from pPos to the end.
    return milieu(
        pStr,
        pNeededParam,
        pStr.getString().length());
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine extraitChaine(WDObjet pChaine,
      int pNumChamp,
      WDObjet pSeparateur, int pFlags)
  {
    // Unlike droite, gauche and milieu, errors here go to WDErreurManager.reportError rather than
    // reportErrorInContext, and the fallback is null.
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[4],false);
    try
    {
      // The separator goes through getValeur(), not getString(), so extractField gets the raw
      // value of the separator object.
      return StringFunctions.extractField(
          pChaine,
          pNumChamp,
          pSeparateur.getValeur(),
          pFlags);
    }
    catch (StringException e)
    {
      WDErreurManager.reportError(e.getMessage(),
          e.getDetail());
    }
    finally
    {
      // remise en place du contexte précédent.
      contexte.restore();
    }
    return null;
  }

  // //////////////////////////////////////////////////////////
  /**
   * Extrait le champ suivant le séparateur demandé dans la chaine
   * 
   * @param pChaine
   *          chaine dans laquelle chercher le champ
   * @param pNumChamp
   *          n° du champ à extraire
   * @param pSeparateur
   *          caractère de séparation des champs
   * @return contenu du champ
   */
  public static WDChaine extraitChaine(WDObjet pChaine,
      int pNumChamp,
      WDObjet pSeparateur)
  {
    // Flags 0 forward to the four-argument form with no options set.
    return extraitChaine(pChaine,
        pNumChamp,
        pSeparateur,
        0);
  }

  public static WDChaine extraitChaine(WDObjet pChaine,
      int pNumChamp)
  {
    // With no separator given, fields are split on a tab character.
    return extraitChaine(pChaine,pNumChamp,new WDChaine("\t"),0);
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine inverse(WDObjet pChaine)
  {
    // This uses StringFunctions.invert, a different call from the StringFunctions.reverse used by
    // chaineInverse.
    return StringFunctions.invert(pChaine);
  }

  // //////////////////////////////////////////////////////////
  public static WDBooleen verifieExpressionReguliere(WDObjet pChaine,
      String pRegulexp,
      WDObjet ... pOutput)
  {
    // pOutput may hold objects that matchesRegex fills; it is passed on as received, including
    // null.
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[18],false);
    try
    {
      return new WDBooleen( StringFunctions.matchesRegex(
          pChaine.getString(),
          pRegulexp,
          pOutput));
    }
    catch (StringException e)
    {
      WDErreurManager.reportError(
          e.getMessage(),
          e.getDetail());
    }
    finally
    {
      // remise en place du contexte précédent.
      contexte.restore();
    }
    // Reached only after a reported StringException; callers get null instead of a boolean.
    return null;
  }

  // //////////////////////////////////////////////////////////
  public static WDBooleen verifieExpressionReguliere(WDObjet pChaine,
      String pRegulexp)
  {
    // The cast makes the varargs array itself null, rather than an array holding one null element.
    return verifieExpressionReguliere(pChaine,pRegulexp,(WDObjet[])null);
  }

  // //////////////////////////////////////////////////////////
  public static WDReel val(WDObjet pReel)
  {
    // Parsing is left entirely to ConversionUtils.parseReal on the text of the object.
    return new WDReel(ConversionUtils.parseReal(pReel.getString()));
  }

  // //////////////////////////////////////////////////////////
  public static WDReel val(WDObjet pReel,
      String pTypeConversion)
  {
    // The tests are checked in order and the first match wins: a match here parses in base 16, a
    // match on the next test parses in base 8.
    if (pTypeConversion.equals(""))
      return new WDReel(ConversionUtils.parseWithBase(pReel.getString(),
          16));
    if (pTypeConversion.equals("")) { return new WDReel(ConversionUtils.parseWithBase(
        pReel.getString(),
        8)); }
    // Any conversion text that matches neither test falls back to the one-argument parse.
    return val(pReel);
  }

  // //////////////////////////////////////////////////////////
  public static WDReel val(WDObjet pReel,
      int pTypeConversion)
  {
    // The integer is passed straight through as the base, so val(x, 16) calls parseWithBase(text,
    // 16).
    return new WDReel(ConversionUtils.parseWithBase(pReel.getString(),
        pTypeConversion));
  }

  // //////////////////////////////////////////////////////////
  public static WDReel val(WDObjet pReel,
      WDObjet pTypeConversion)
  {
    // A numeric conversion argument picks the integer-base overload and anything else picks the
    // text overload, so the WDObjet form never parses the argument itself.
    if (pTypeConversion.isNumerique())
    {
      return val(pReel, pTypeConversion.getInt());
    }
    else
    {
      return val(pReel, pTypeConversion.getString());
    }
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier chaineCompare(WDObjet pWDString1,
      WDObjet pWDString2)
  {
    // Option 0 compares with no options set.
    return chaineCompare(pWDString1,
        pWDString2,
        0);
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier chaineCompare(WDObjet pWDString1,
      WDObjet pWDString2,
      int pOption)
  {
    // Both operands are compared as getString() text, so mixed types are compared by their text.
    return new WDEntier(LineJoiner.compare(pWDString1.getString(),
        pWDString2.getString(),
        pOption));
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine chaineFormate(WDObjet pChaine)
  {
    // With no option the text is copied unchanged into a new WDChaine.
    return new WDChaine(pChaine.getString());
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine chaineFormate(WDObjet pChaine,
      int pOption)
  {
    // The option is passed unchanged to LineJoiner.format.
    return new WDChaine(LineJoiner.format(pChaine.getString(),
        pOption));
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine chaineConstruit(WDObjet pChaine,
      String[] pArgs)
  {
    // The String array goes straight to LineJoiner.build; the other overloads make sure it is
    // never null.
    return new WDChaine(LineJoiner.build(pChaine.getString(),
        pArgs));
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine chaineConstruit(WDObjet pChaine,
      WDObjet pArgs)
  {
    String[] args = null;
    // A WDValueArray gives one argument per element; any other object becomes a single argument.
    WDValueArray argArray = pArgs.checkType(WDValueArray.class);
    if (argArray != null)
    {
      // getCount() is narrowed to int to size the array; an empty array gives a zero-length args,
      // never null.
      int nArgsCount = (int)argArray.getCount();
      args = new String[nArgsCount];
      // Construction d'un tableau de String correspondant.
      for (int i = 0; i < nArgsCount; ++i)
      {
        // Each element is turned into text with getString(); for example, an array of 3 values
        // yields 3 strings in the same order.
        args[i] = argArray.getElement(i).getString();
      }
    }
    else
    {
      // Le paramètre est une chaine, on la traite comme un tableau à 1 case
      args = new String[1];
      args[0] = pArgs.getString();
    }
    return chaineConstruit(pChaine, args);
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine chaineConstruit(WDObjet pChaine)
  {
    // An empty array, not null, so LineJoiner.build always gets a non-null list.
    return chaineConstruit(pChaine, new String[0]);
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier positionOccurrence(WDObjet pChaine,
      WDObjet pChChercher,
      int pParam,
      int pOccurrenceCount)
  {
    // Errors are reported with reportError, and the context keyed by MESSAGE_KEYS[6] is restored
    // in finally.
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[6],false);
    try
    {
      // 1 is added to the result of findOccurrence, so an index of 4 is returned as position 5,
      // and a -1, if returned, becomes 0.
      return new WDEntier(StringFunctions.findOccurrence(pChaine,
          pChChercher,
          pParam,
          pOccurrenceCount) + 1);
    }
    catch (StringException e)
    {
      WDErreurManager.reportError(e.getMessage(),
          e.getDetail());
    }
    finally
    {
      // remise en place du contexte précédent.
      contexte.restore();
    }
    // Reached only after a reported StringException; callers get null.
    return null;
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier positionOccurrence(WDObjet pChaine,
      WDObjet pChChercher,
      int pParam)
  {
    // The default occurrence count is 0, passed on unchanged to findOccurrence.
    return positionOccurrence(pChaine,
        pChChercher,
        pParam,
        0);
  }

  // //////////////////////////////////////////////////////////
  public static WDEntier tailleCommune(WDObjet pWDString1, WDObjet pWDString2, int pOption)
  {
    // There is no catch here: any exception reaches the caller, and the finally block still
    // restores the previous context.
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[10],false);
    try
    {
      // The objects themselves go to commonLength, not their text, together with the option.
      return new WDEntier( StringFunctions.commonLength(pWDString1, pWDString2, pOption) );
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static WDEntier tailleCommune(WDObjet pWDString1, WDObjet pWDString2)
  {
    return tailleCommune( pWDString1, pWDString2, 0);
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine tailleVersChaine(long pTaille, int pSigne)
  {
    // Same shape: no catch, and the context is restored in finally.
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[8],false);
    try
    {
      return new WDChaine(LineJoiner.sizeToString(pTaille, pSigne));  
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static WDChaine tailleVersChaine(long pTaille)
  {
    // The one-argument form delegates with a fixed pSigne value.
    return tailleVersChaine(pTaille, 5182);
  }

  // //////////////////////////////////////////////////////////
  public static WDChaine chaineVersUTF8(WDObjet pChaine, int pAnsi)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[23],false);
    try
    {
        // The result of toUtf8 is returned as is, without being wrapped again.
        return StringFunctions.toUtf8(pChaine, pAnsi);
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static WDChaine chaineVersUTF8(WDObjet pChaine)
  {
    // 0xFF is also the default that every single-argument encoding overload below passes for its
    // ANSI or thread argument.
    return chaineVersUTF8(pChaine,0xFF);
  }
  
  // //////////////////////////////////////////////////////////
  public static WDChaine UTF8VersChaine(WDObjet pChaine, int pForcerThreadEnAnsi)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[27],false);
    try
    {
      // The project-wide mode decides the target: outside ANSI mode the text is decoded to Unicode
      // and pForcerThreadEnAnsi is ignored; in ANSI mode it is decoded to ANSI with that argument.
      if (!WDProjet.getInstance().isModeAnsi())
      {
        return StringFunctions.utf8ToUnicode( pChaine);
      }
      return StringFunctions.utf8ToAnsi(pChaine, pForcerThreadEnAnsi);
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static WDChaine UTF8VersChaine(WDObjet pChaine)
  {
    return UTF8VersChaine(pChaine,0xFF);
  }
  
  // //////////////////////////////////////////////////////////
  public static final WDObjet UTF8VersAnsi(WDObjet pChaine, int pForcerThreadEnAnsi)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[9],false);
    try
    {
      // Unlike UTF8VersChaine, this always converts to ANSI, whatever the project mode.
      return StringFunctions.utf8ToAnsi( pChaine, pForcerThreadEnAnsi);
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static final WDObjet UTF8VersAnsi(WDObjet pChaine)
  {
    return UTF8VersAnsi(pChaine, 0xFF);
  }

  public static final WDObjet UTF8VersUnicode( WDObjet pChaine )
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[24],false);
    try
    {
      // Always converts to Unicode; there is no ANSI argument and no overload.
      return StringFunctions.utf8ToUnicode( pChaine );
    }
    finally
    {
      contexte.restore();
    }
  }
  
  // //////////////////////////////////////////////////////////
  public static WDChaine ansiVersUnicode(WDObjet pChaine,int pForcerThreadEnAnsi)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[3],false);
    try
    {
      // The ANSI argument goes unchanged to StringFunctions.ansiToUnicode.
      return StringFunctions.ansiToUnicode( pChaine, pForcerThreadEnAnsi);
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static WDChaine ansiVersUnicode(WDObjet pChaine)
  {
    return ansiVersUnicode( pChaine, 0xFF);
  }  
  
  // //////////////////////////////////////////////////////////
  public static WDChaine UnicodeVersAnsi(WDObjet pChaine, int pForcerThreadEnAnsi)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[31],false);
    try
    {
      // The ANSI argument goes unchanged to StringFunctions.unicodeToAnsi.
      return StringFunctions.unicodeToAnsi( pChaine, pForcerThreadEnAnsi);
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static WDChaine UnicodeVersAnsi(WDObjet pChaine)
  {
    return UnicodeVersAnsi( pChaine, 0xFF);
  }  
  
  // //////////////////////////////////////////////////////////
  public static WDChaine caractUnicode( int pCode)
  {
    // No context is opened here; the code point is passed straight to unicodeChar.
    return new WDChaine( StringFunctions.unicodeChar(pCode) );
  }  
  
  // //////////////////////////////////////////////////////////
  public static WDChaine sansCaractere( String pCharList, String pStr )
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[21],false);
    try
    {
      // The character list comes first and the string to clean second; both boolean flags are true
      // here.
      return new WDChaine( StringFunctions.stripCharacters(pCharList, pStr, true, true));
    }
    finally
    {
      contexte.restore();
    }
  }  
  
  // //////////////////////////////////////////////////////////
  public static WDChaine sansCaractereGauche( String pCharList, String pStr )
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[16],false);
    try
    {
      // Same call as sansCaractere, but with the flags (false, true), so only one end is
      // processed.
      return new WDChaine( StringFunctions.stripCharacters(pCharList, pStr,false, true));
    }
    finally
    {
      contexte.restore();
    }
  }  
  
  // //////////////////////////////////////////////////////////
  public static WDChaine sansCaractereDroite( String pCharList, String pStr )
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[12],false);
    try
    {
      // Same call again, with the flags (true, false), the mirror image of sansCaractereGauche.
      return new WDChaine( StringFunctions.stripCharacters(pCharList, pStr, true, false));
    }
    finally
    {
      contexte.restore();
    }
  }  
  
  // //////////////////////////////////////////////////////////
  public static WDEntier chaineCommencePar( WDObjet pChaine1, WDObjet pChaine2, int pFlags )
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[13],false);
    try
    {
      // The result is wrapped as an integer, not a boolean, so callers get whatever value
      // startsWith computes for the flags given.
      return new WDEntier( StringFunctions.startsWith(pChaine1, pChaine2,pFlags) );
    }
    finally
    {
      contexte.restore();
    }    
  }  
  
  public static WDEntier chaineCommencePar( WDObjet pChaine1, WDObjet pChaine2 )
  {
    // Flags 0 check with no options set.
    return chaineCommencePar(pChaine1, pChaine2,0);
  }  

  // //////////////////////////////////////////////////////////
  public static WDEntier chaineFinitPar( WDObjet pChaine1, WDObjet pChaine2, int pFlags )
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[7],false);
    try
    {
      // Mirrors chaineCommencePar, using endsWith and the MESSAGE_KEYS[7] context.
      return new WDEntier( StringFunctions.endsWith(pChaine1, pChaine2,pFlags) );
    }
    finally
    {
      contexte.restore();
    }    
  }  
  public static WDEntier chaineFinitPar( WDObjet pChaine1, WDObjet pChaine2)
  {
    return chaineFinitPar(pChaine1, pChaine2,0);
  }  

  // //////////////////////////////////////////////////////////
  public static final WDObjet chaineInverse( WDObjet pChaine )
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[11],false);
    try
    {
      // The WDObjet from StringFunctions.reverse is returned without wrapping.
      return StringFunctions.reverse(pChaine);
    }
    finally
    {
      contexte.restore();
    }
  }  
  // //////////////////////////////////////////////////////////
  public static final WDObjet tronque( WDObjet pChaine1, int pTaille, boolean pWithDots )
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[30],false);
    try
    {
      // pWithDots is passed on to StringFunctions.truncate; the two-argument overload sets it to
      // true.
      return StringFunctions.truncate(pChaine1,pTaille,pWithDots);
    }
    finally
    {
      contexte.restore();
    }
  }  
  public static final WDObjet tronque( WDObjet pChaine1, int pTaille )
  {
    return tronque(pChaine1,pTaille,true);
  }  

  public static WDBooleen contient(WDObjet pChRef, WDObjet pCherche, int pParam)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[25],false);
    try
    {
      // pParam goes in the start slot of position, not the driver slot, and the driver is fixed at
      // 1; any result above 0 counts as contained.
      return new WDBooleen(StringFunctions.position(pChRef, pCherche, 1, pParam) > 0);
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static WDBooleen contient(WDObjet pChRef, WDObjet pCherche)
  {
    // Start 0 searches with the same defaults as the two-argument position.
    return contient( pChRef,pCherche,0);
  }
  
  public static final WDChaine chaineIncremente(String pChRef, int pCaractereAConserver)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[26],false);
    try
    {
      // pCaractereAConserver goes unchanged to StringFunctions.increment; the one-argument
      // overload passes -1.
      return new WDChaine(StringFunctions.increment(pChRef, pCaractereAConserver));
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static final WDChaine chaineIncremente(String pChRef)
  {
    return chaineIncremente( pChRef, -1);
  }
  
  public static final WDEntier caractType(String pChRef)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[17],false);
    try
    {
      // The plain String goes straight to charType, and its result is wrapped as an integer.
      return new WDEntier(StringFunctions.charType(pChRef));
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static final WDEntier motOccurrence(String pChRef)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[19],false);
    try
    {
      // Words are counted by StringFunctions.countWords on the plain String.
      return new WDEntier(StringFunctions.countWords(pChRef));
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static final WDChaine chaineInsere(String pChRef, String pAInserer, int pPos)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[1],false);
    try
    {
      // The one-based insert position from the caller is converted with toZeroBased before
      // StringFunctions.insert gets it.
      return new WDChaine(StringFunctions.insert(pChRef, pAInserer, ConversionUtils.toZeroBased(pPos)));
    }
    finally
    {
      contexte.restore();
    }
  }  
  
  public static final WDEntier caractOccurrenceType(String pChRef, int pNumOcc)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[0],false);
    try
    {
      // pNumOcc is passed without any base conversion, unlike the line and position helpers below.
      return new WDEntier(StringFunctions.charOccurrenceType(pChRef, pNumOcc));
    }
    finally
    {
      contexte.restore();
    }
  }  
  
  public static final WDEntier ligneVersPosition(String pChRef, int pNumLigne)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[22],false);
    try
    {
      // Only positive line numbers are looked up; 0 or a negative number returns 0 without calling
      // lineToPosition.
      if (pNumLigne>0)
      {
        int posCar = StringFunctions.lineToPosition( pChRef, ConversionUtils.toZeroBased(pNumLigne), false);
        // A negative result from lineToPosition means no position and gives 0; otherwise the
        // zero-based index is made one-based, so index 0 is returned as 1.
        return new WDEntier( (posCar<0)?0:ConversionUtils.toOneBased(posCar));
      }
      return new WDEntier(0);
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static final WDEntier positionVersLigne(String pChRef, int pPosition)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[14],false);
    try
    {
      if (pPosition>0)
      {
        // Same pattern in reverse: a one-based position is made zero-based, and the zero-based
        // line found is made one-based again, with a negative result giving 0.
        int numLigne1 = StringFunctions.positionToLine(pChRef, ConversionUtils.toZeroBased(pPosition));
        return new WDEntier( (numLigne1<0)?0:ConversionUtils.toOneBased(numLigne1));
      }
      return new WDEntier(0);
    }
    finally
    {
      contexte.restore();
    }
  }
  
  public static final WDChaine extraitLigne(String pChRef, int pNumLigne)
  {
    WDContexte contexte = ContextFactory.createContext(MESSAGE_KEYS[5],false);
    try
    {
      // Non-positive line numbers give an empty string; valid ones are made zero-based for
      // extractLine.
      if (pNumLigne>0)
      {
        return new WDChaine( StringFunctions.extractLine(pChRef, ConversionUtils.toZeroBased(pNumLigne)));  
      }
      return new WDChaine(CharsetSupport.EMPTY_STRING);
    }
    finally
    {
      contexte.restore();
    }
  }  
  
  
  /**
   * Returns the characters of s as a new array from toCharArray; when the array is shorter than
   * two, its first character is XORed with 's' before decodeChars applies its own pass.
   */
  private static char[] toScrambledChars( String s )
  {
    char[] chars = s.toCharArray();    
    if (chars.length<2)
    {
      chars[0] ^= 's';
    }
    return chars;
  }
  
  // Décodage XOR avec une clé cyclique de 5 caractères
  private static String decodeChars( char[] chars )
  {
    // No copy is made: the array is changed in place, and since it came from toCharArray in
    // toScrambledChars, no String is altered.
    char[] decryptedChars = chars;
    
    for (int i = 0, n= decryptedChars.length; i < n; i++)
    {
      int voidValue;
      // The key depends on i % 5 and repeats every five characters; for example index 7 uses the
      // case 2 value, and index 10 wraps back to case 0.
      switch ( i%5 )
      {
        case 0: voidValue = 's' ^ 0x7A; break;
        case 1: voidValue = 's' ^ 0x60; break;
        case 2: voidValue = 's' ^ 0x2D; break;
        case 3: voidValue = 's' ^ 0x16; break;
        default: voidValue = 's' ^ 0x00; break;
      }
      decryptedChars[i] ^= voidValue;
    }
    // The decoded text is interned, so equal keys share one pooled String; sansAccent still
    // compares with equals, so it does not depend on this.
    return (new String(decryptedChars)).intern();
  }
  
  
}
