/*
 * Exposes the runtime's string functions as static methods. Each method takes WDObjet arguments,
 * converts them to a String or a byte array, and hands the work to StringUtils, FileSystemUtils or
 * ValueConverter. The result comes back wrapped in a WDEntier, WDChaine, WDReel or WDBooleen. Many
 * functions branch on isMemoBinaire, so binary memos are handled byte by byte and other values as
 * text. Several functions open a context with GestionContexte.debutExecFoncWL and close it in a
 * finally block. Positions are 1-based here and 0-based in StringUtils, while position and
 * tailleCommune share the static flag WDAPIVM_Commun.shouldPreserveOccurrenceOrder and the counter
 * WDObjet.compteur.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.Tableau;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.contexte.GestionContexte;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDFonctionException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.UnsupportedEncodingException;

/**
 * Fonctions de gestion des chaines.
 *
 */
public class WDAPIChaine
{
   /**
    * Table of fourteen strings built at class initialisation by passing each literal through
    * toXorChars, then fromXorChars. Entries are read by index: as the name given to
    * debutExecFoncWL, as the charset compared in asc and caract, as the encoding for the UTF-8
    * conversions, as the message key for caract errors and as the log label.
    */
   private final static String[] encodedStrings = new String[] {
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")),
         fromXorChars(toXorChars("")) };

   /**
    * Starts the search at the given 1-based position with no option bits set.
    */
   public static WDEntier position(WDObjet _oChaine, WDObjet _oChaineRecherchee, final int _position)
   {
      return position(_oChaine, _oChaineRecherchee, _position, 0);
   }

   /**
    * Searches from the first character, position 1, with no option bits set.
    */
   public static WDEntier position(WDObjet _oChaine, WDObjet _oChaineRecherchee)
   {
      return position(_oChaine, _oChaineRecherchee, 1, 0);
   }

   /**
    * Returns the 1-based position of the searched value in _oChaine. Option bits are 1 for
    * case/accent-insensitive, 2 for reverse search and 4 for whole word, and the start position is
    * turned into a 0-based index before any StringUtils call.
    */
   public static WDEntier position(WDObjet _oChaine, WDObjet _oChaineRecherchee, final int _position, final int _nOptions)
   {

      // Reads the shared flag once, before any search. It decides whether a one-element array
      // returns 0, and its negation may be written back at the end.
      boolean bPreservTabsOccurrences = WDAPIVM_Commun.shouldPreserveOccurrenceOrder;

      // For example, _nOptions 6 sets bSensInverse and bMotEntier and leaves bNoCasePuisAccent
      // false, while _nOptions 5 gives a case-insensitive whole-word forward search.
      boolean bNoCasePuisAccent = (_nOptions & 1) == 1;
      boolean bMotEntier = (_nOptions & 4) == 4;
      boolean bSensInverse = (_nOptions & 2) == 2;

      WDObjet sChaineRecherchee;
      String sChaineDansLaquelle;

      // Arrays with two or more elements are searched as a whole by positionTableau. The 1-based
      // start becomes 0-based, and the returned index is shifted back up by one.
      if (_oChaineRecherchee.isTableau() && ((Tableau) _oChaineRecherchee).getNbElement() > 1)
      {
         int nPosition = StringUtils.positionTableau(_oChaine,
               (Tableau) _oChaineRecherchee,
               _position - 1,
               bMotEntier,
               bNoCasePuisAccent,
               bSensInverse,
               false,
               null);
         return new WDEntier(nPosition + 1);
      }

      // A one-element array is unwrapped to its only element, fetched with the 1-based index 1L.
      // An empty array returns 0 at once.
      if (_oChaineRecherchee.isTableau())
      {
         if (((Tableau) _oChaineRecherchee).getNbElement() == 1)
         {
            sChaineRecherchee = ((Tableau) _oChaineRecherchee).getXiemeElement(1L);
            // When the flag read at entry is set, a one-element array returns 0 without any
            // search.
            if (bPreservTabsOccurrences)
            {
               return new WDEntier(0);
            }
         }
         else
         {
            return new WDEntier(0);
         }
      }
      else
      {
         sChaineRecherchee = _oChaineRecherchee;
      }


      // Binary memos are searched byte by byte. Only the case option reaches this branch; the
      // whole-word and reverse bits are not passed.
      if (_oChaine.isMemoBinaire())
      {
         int nResult = StringUtils.positionBinaire(_oChaine.getDonneeBinaire(),
                                     sChaineRecherchee.getDonneeBinaire(),
                                     _position - 1,
                                     bNoCasePuisAccent);
         return new WDEntier(nResult + 1);
      }

      sChaineDansLaquelle = _oChaine.getString();
      
      int nIndicePosition;
      // Bit 2 picks the backward search. Either way the start is _position - 1, so position 1
      // searches from index 0.
      if (bSensInverse)
      {
         nIndicePosition = StringUtils.positionInverse(sChaineDansLaquelle,
               sChaineRecherchee.getString(),
               _position - 1,
               bMotEntier,
               bNoCasePuisAccent);
      }
      else
      {
         nIndicePosition = StringUtils.position(sChaineDansLaquelle,
               sChaineRecherchee.getString(),
               _position - 1,
               bMotEntier,
               bNoCasePuisAccent);
      }

      // The 0-based index from StringUtils becomes 1-based; a match at index 3 is reported as 4.
      WDEntier nResult = new WDEntier(nIndicePosition + 1);
      // When the shared counter is non-zero, the flag is set to the opposite of its value at
      // entry. This write happens only on the text path, not on the array or binary early returns.
      if (WDObjet.compteur != 0)
      {
         WDAPIVM_Commun.shouldPreserveOccurrenceOrder = !bPreservTabsOccurrences;
      }
      return nResult;
   }

   /**
    * Returns the code of the first character. When the current charset equals encodedStrings[1]
    * and the value is a binary memo, five first-byte values are mapped by adding 256 to the signed
    * byte: for example, -127 gives 129 and -99 gives 157. These are the same five codes caract
    * turns back into single bytes.
    */
   public static WDEntier asc(WDObjet _oChaine)
   {
      if (StringUtils.getCharsetCourant().equalsIgnoreCase(encodedStrings[1]) && _oChaine.isMemoBinaire())
      {
         byte[] abValeur = _oChaine.getDonneeBinaire();

         // An empty binary memo skips the byte check and falls through to codeCaractere on its
         // string form.
         if (abValeur.length > 0)
         {
            byte by = abValeur[0];
            switch (by)
            {
               case -127:
               case -115:
               case -113:
               case -112:
               case -99:
                  return new WDEntier(256 + abValeur[0]);
               default:
                  break;
            }
         }
         return new WDEntier(StringUtils.codeCaractere(_oChaine.getString()));
      }
      return new WDEntier(StringUtils.codeCaractere(_oChaine.getString()));
   }

   /**
    * For codes 129, 141, 143, 144 and 157 under the charset in encodedStrings[1], the result is a
    * one-byte binary WDChaine; for example, 141 is stored as the signed byte -115. Other codes go
    * through StringUtils.caractere. A WDFonctionException is raised again through ErrorRaiser,
    * with the message looked up under encodedStrings[0].
    */
   public static WDChaine caract(int _nNum)
   {
      try
      {
         if (StringUtils.getCharsetCourant().equalsIgnoreCase(encodedStrings[1]))
         {
            switch (_nNum)
            {
               case 129:
               case 141:
               case 143:
               case 144:
               case 157:
                  return new WDChaine(new byte[]
                  { (byte) _nNum });
            }
         }
         // Handles all other codes, and every code when the charset differs.
         return new WDChaine(String.valueOf(StringUtils.caractere(_nNum)));
      }
      catch (WDFonctionException e)
      {
         ErrorRaiser.throwErrorWithMessage(e.getMessage(), e.getDetail(), WDMSG.getMessage(encodedStrings[0]));
      }
      // Reached only if throwErrorWithMessage returns instead of throwing.
      return null;
   }

   /**
    * Counts occurrences with no option bits set.
    */
   public static WDEntier chaineOccurrence(WDObjet _oChaine, WDObjet _oSousChaine)
   {
      return chaineOccurrence(_oChaine, _oSousChaine, 0);
   }

   /**
    * Reads only bit 4 (whole word) and bit 2 (reverse); bit 1 is not read here. The raw getValeur
    * objects are passed, so conversion of the value types is left to compteOccurrences.
    */
   public static WDEntier chaineOccurrence(WDObjet _oChaine, WDObjet _oSousChaine, int _nOptions)
   {
      boolean bMotEntier = (_nOptions & 4) == 4;
      boolean bSensInverse = (_nOptions & 2) == 2;

      return new WDEntier(StringUtils.compteOccurrences(_oChaine.getValeur(), _oSousChaine.getValeur(), bMotEntier, bSensInverse));
   }

   public static WDChaine remplace(WDObjet _oChaine, WDObjet _oAncien, WDObjet _oNouveau)
   {
      return remplace(_oChaine, _oAncien, _oNouveau, 0);
   }

   /**
    * Binary memos are replaced byte by byte, with only the whole-word flag, and the old and new
    * values are also taken in binary form. For text, bit 2 chooses remplaceInverse over remplace.
    */
   public static WDChaine remplace(WDObjet _oChaine, WDObjet _oAncien, WDObjet _oNouveau, int _nOptions)
   {
      boolean bMotEntier = (_nOptions & 4) == 4;

      if (_oChaine.isMemoBinaire())
      {
         return new WDChaine(StringUtils.remplaceBinaire(_oChaine.getDonneeBinaire(),
               _oAncien.getDonneeBinaire(),
               _oNouveau.getDonneeBinaire(),
               bMotEntier));
      }

      String sChaine = _oChaine.getString();
      String sAncien = _oAncien.getString();
      String sNouveau = _oNouveau.getString();
      if ((_nOptions & 2) == 2)
      {
         return new WDChaine(StringUtils.remplaceInverse(sChaine, sAncien, sNouveau, bMotEntier));
      }
      return new WDChaine(StringUtils.remplace(sChaine, sAncien, sNouveau, bMotEntier));
   }

   public static WDChaine complete(WDObjet _oChaine, int _nTaille)
   {
      // The default filler is a single space.
      return complete(_oChaine, _nTaille, " ");
   }

   /**
    * Passes the target size and filler to StringUtils. On the binary path, the filler is converted
    * with String.getBytes(), which uses the platform default charset.
    */
   public static WDChaine complete(WDObjet _oChaine, int _nTaille, String _sComplete)
   {
      if (_oChaine.isMemoBinaire())
      {
         return new WDChaine(StringUtils.completeBinaire(_oChaine.getDonneeBinaire(), _nTaille, _sComplete.getBytes()));
      }

      String sChaine = _oChaine.getString();

      sChaine = StringUtils.complete(sChaine, _nTaille, _sComplete);

      return new WDChaine(sChaine);
   }

   /**
    * Passes the path string directly to FileSystemUtils and wraps the result.
    */
   public static WDChaine completeRep(String _sChemin)
   {
      return new WDChaine(FileSystemUtils.completeRep(_sChemin));
   }

   public static WDChaine decompleteRep(String _sChemin)
   {
      return new WDChaine(FileSystemUtils.decompleteRep(_sChemin));
   }

   /**
    * Fournit la chaine passée en paramètre après avoir remplacé les minuscules par des majuscules.
    * 
    * @param _oChaine
    * @return Fournit la chaine passée en paramètre après avoir remplacé les minuscules par des majuscules.
    */
   public static WDChaine majuscule(WDObjet _oChaine)
   {
      return new WDChaine(StringUtils.majuscule(_oChaine.getString()));
   }

   /**
    * Fournit la chaine passée en paramètre après avoir remplacé les majuscules par des minuscules.
    * 
    * @param _oChaine
    * @return Fournit la chaine passée en paramètre après avoir remplacé les majuscules par des minuscules.
    */
   public static WDChaine minuscule(WDObjet _oChaine)
   {
      return new WDChaine(StringUtils.minuscule(_oChaine.getString()));
   }

   public static WDChaine repete(WDObjet _oChaine, int _nNbRepetitions)
   {
      return new WDChaine(StringUtils.repete(_oChaine.getString(), _nNbRepetitions));
   }

   /**
    * Works on the string form only; unlike taille or droite, there is no binary branch.
    */
   public static WDChaine sansEspace(WDObjet _oChaine)
   {
      return new WDChaine(StringUtils.sansEspace(_oChaine.getString()));
   }

   public static WDChaine sansAccent(WDObjet _oChaine)
   {
      return new WDChaine(StringUtils.sansAccent(_oChaine.getString()));
   }

   /**
    * Binary memos report their byte count. Other values report the UTF-16 char count of getString,
    * so a character outside the Basic Multilingual Plane counts as 2.
    */
   public static WDEntier taille(WDObjet _oChaine)
   {
      if (_oChaine.isMemoBinaire())
      {
         return new WDEntier(_oChaine.getDonneeBinaire().length);
      }
      return new WDEntier(_oChaine.getString().length());
   }

   /**
    * Opens a context named by encodedStrings[3]. The finally block closes it on the early returns
    * as well as after an error. A WDFonctionException is reported as non-fatal, and the function
    * then falls through to the fallback value.
    */
   public static WDChaine droite(WDObjet _oChaine, int _nNbCaracteres)
   {
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[3], false);
      try
      {
         if (_oChaine.isMemoBinaire())
         {
            return new WDChaine(StringUtils.droiteBinaire(_oChaine.getDonneeBinaire(), _nNbCaracteres));
         }
         return new WDChaine(StringUtils.droite(_oChaine.getString(), _nNbCaracteres));
      }
      catch (WDFonctionException e)
      {
         ErrorRaiser.reportNonFatalError(oContexte, e.getMessage(), e.getDetail());
      }
      finally
      {
         oContexte.finExecFoncWL();
      }

      // Fallback returned after a non-fatal error has been reported.
      return new WDChaine(IWDConstante.be);
   }

   /**
    * Fournit la partie droite d'une chaîne qui contient le dernier mot de cette chaîne en enlevant les espaces à
    * droite.
    * 
    * @param _oChaine
    * @return Fournit la partie droite d'une chaîne qui contient le dernier mot de cette chaîne en enlevant les espaces à
    * droite.
    */
   public static WDChaine droite(WDObjet _oChaine)
   {
      return new WDChaine(StringUtils.dernierMot(_oChaine.getString()));
   }

   /**
    * Same structure as droite, using encodedStrings[12] for the context and the left-part helpers.
    */
   public static WDChaine gauche(WDObjet _oChaine, int _nNbCaracteres)
   {
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[12], false);
      try
      {
         if (_oChaine.isMemoBinaire())
         {
            return new WDChaine(StringUtils.gaucheBinaire(_oChaine.getDonneeBinaire(), _nNbCaracteres));
         }
         return new WDChaine(StringUtils.gauche(_oChaine.getString(), _nNbCaracteres));
      }
      catch (WDFonctionException e)
      {
         ErrorRaiser.reportNonFatalError(oContexte, e.getMessage(), e.getDetail());
      }
      finally
      {
         oContexte.finExecFoncWL();
      }
      return new WDChaine(IWDConstante.be);
   }

   /**
    * Fournit la partie gauche d'une chaîne qui contient le premier mot de cette chaîne en enlevant les espaces à gauche.
    * 
    * @param _oChaine
    * @return Fournit la partie gauche d'une chaîne qui contient le premier mot de cette chaîne en enlevant les espaces à
    * gauche.
    */
   public static WDChaine gauche(WDObjet _oChaine)
   {
      return new WDChaine(StringUtils.premierMot(_oChaine.getString()));
   }

   /**
    * Converts the 1-based position to a 0-based index, treating 0 like 1 so it never becomes -1.
    * For example, _nPosition 3 passes index 2, and both 0 and 1 pass index 0. Errors are reported
    * as non-fatal, and the fallback value is returned.
    */
   public static WDChaine milieu(WDObjet _oChaine, int _nPosition, int _nNbCaracteres)
   {
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[10], false);
      try
      {
         if (_oChaine.isMemoBinaire())
         {
            return new WDChaine(StringUtils.milieuBinaire(_oChaine.getDonneeBinaire(),
                                              _nPosition == 0 ? 0 : _nPosition - 1,
                                              _nNbCaracteres));
         }
         return new WDChaine(StringUtils.milieu(_oChaine.getString(),
                                           _nPosition == 0 ? 0 : _nPosition - 1,
                                           _nNbCaracteres));
      }
      catch (WDFonctionException e)
      {
         ErrorRaiser.reportNonFatalError(oContexte, e.getMessage(), e.getDetail());
      }
      finally
      {
         oContexte.finExecFoncWL();
      }
      return new WDChaine(IWDConstante.be);

   }

   /**
    * Uses the length of getString as the count, including when the value is a binary memo.
    */
   public static WDChaine milieu(WDObjet _oChaine, int _nPosition)
   {
      return milieu(_oChaine, _nPosition, _oChaine.getString().length());
   }

   /**
    * Unlike droite, a WDFonctionException here is raised through ErrorRaiser.throwError rather
    * than reported. The context is closed in finally, and the options reach StringUtils unchanged.
    */
   public static WDChaine extraitChaine(WDObjet _oChaine,
                                        int _nOccurence,
                                        WDObjet _oDelimiteur,
                                        int _nOptions)
   {
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[4], false);
      try
      {
         return new WDChaine(StringUtils.extraitChaine(_oChaine.getValeur(),
                                           _nOccurence,
                                           _oDelimiteur.getValeur(),
                                           _nOptions));
      }
      catch (WDFonctionException e)
      {
         ErrorRaiser.throwError(e.getMessage(), e.getDetail());
      }
      finally
      {
         oContexte.finExecFoncWL();
      }
      // Reached only if throwError returns instead of throwing.
      return null;
   }

   public static WDChaine extraitChaine(WDObjet _oChaine, int _nOccurence, WDObjet _oDelimiteur)
   {
      return extraitChaine(_oChaine, _nOccurence, _oDelimiteur, 0);
   }

   /**
    * The default delimiter is a tab character.
    */
   public static WDChaine extraitChaine(WDObjet _oChaine, int _nOccurence)
   {
      return extraitChaine(_oChaine, _nOccurence, new WDChaine("\t"), 0);
   }

   /**
    * There is no isMemoBinaire branch: the binary form from getDonneeBinaire is passed for every
    * kind of value.
    */
   public static WDChaine inverse(WDObjet _oChaine)
   {
      return new WDChaine(StringUtils.inverse(_oChaine.getDonneeBinaire()));
   }

   /**
    * The expression string is passed unchanged. A WDFonctionException is raised again through
    * throwError after the context is closed.
    */
   public static WDBooleen verifieExpressionReguliere(WDObjet _oChaine, String _sExpression)
   {
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[2], false);
      try
      {
         return new WDBooleen(StringUtils.verifieExpressionReguliere(_oChaine.getString(), _sExpression));
      }
      catch (WDFonctionException e)
      {
         ErrorRaiser.throwError(e.getMessage(), e.getDetail());
      }
      finally
      {
         oContexte.finExecFoncWL();
      }
      return null;
   }

   /**
    * Parses the string form as a decimal number.
    */
   public static WDReel val(WDObjet _oChaine)
   {
      return new WDReel(ValueConverter.parseDouble(_oChaine.getString()));
   }

   public static WDReel val(WDObjet _oChaine, String _sBase)
   {
      if (_sBase.equals(""))
      {
         return new WDReel(ValueConverter.parseWithRadix(_oChaine.getString(), 16));
      }
      if (_sBase.equals(""))
      {
         return new WDReel(ValueConverter.parseWithRadix(_oChaine.getString(), 8));
      }
      // Any base string not matched above falls back to a decimal parse, just like the
      // one-argument val.
      return new WDReel(ValueConverter.parseDouble(_oChaine.getString()));
   }

   public static WDReel val(WDObjet _oChaine, int _nBase)
   {
      // Parses with the given integer radix; for example, a base of 16 reads the text as
      // hexadecimal digits.
      return new WDReel(ValueConverter.parseWithRadix(_oChaine.getString(), _nBase));
   }

   /**
    * A numeric base value goes to the int overload, and any other value goes to the String
    * overload, which compares it against fixed names.
    */
   public static WDReel val(WDObjet _oChaine, WDObjet _oBase)
   {
      if (_oBase.isNumerique())
      {
         return val(_oChaine, _oBase.getInt());
      }
      return val(_oChaine, _oBase.getString());
   }

    public static WDEntier chaineCompare(WDObjet _oChaine1, WDObjet _oChaine2)
    {
        return chaineCompare(_oChaine1, _oChaine2, 0);
    }

    /**
     * Options reach StringUtils.compare unchanged. Its result is reduced to -1, 0 or 1, so callers
     * can test exact values; for example, 7 becomes 1 and -3 becomes -1.
     */
    public static WDEntier chaineCompare(WDObjet _oChaine1, WDObjet _oChaine2, int _nOptions)
    {
        String sChaine1;
        String sChaine2;
        int nRetour;
    
        sChaine1 = _oChaine1.getString();
        sChaine2 = _oChaine2.getString();
    
        nRetour = StringUtils.compare(sChaine1, sChaine2, _nOptions);
        if (nRetour > 0)
        {
            nRetour = 1;
        }
        else
        if (nRetour < 0)
        {
            nRetour = -1;
        }
        return new WDEntier(nRetour);
    }

   /**
    * Returns the string form unchanged, with no formatting step.
    */
   public static WDChaine chaineFormate(WDObjet _oPhoto)
   {
      String sPhoto = _oPhoto.getString();
      return new WDChaine(sPhoto);
   }

   public static WDChaine chaineFormate(WDObjet _oPhoto, int _nExtension)
   {
      String sPhoto = _oPhoto.getString();

      // Delegates formatting to StringUtils with the given extension value.
      return new WDChaine(StringUtils.formate(sPhoto, _nExtension));
   }

   public static WDChaine chaineConstruit(WDObjet _oChaine, String[] _asParametres)
   {
      String sChaine = _oChaine.getString();

      return new WDChaine(StringUtils.construit(sChaine, _asParametres));
   }

   public static WDChaine chaineConstruit(WDObjet _oChaine)
   {
      // Passes null as the parameter array, so handling the no-parameter case is left to
      // StringUtils.construit.
      return chaineConstruit(_oChaine, null);
   }

   /**
    * Fournit la position d'une occurrence (d'une position donnée ou de la première occurrence si la position n'est pas
    * indiquée) d'une chaîne à rechercher à l'intérieur d'une autre chaîne.
    * 
    * @param _oChaine
    * @param _oSousChaine
    * @param _nOccurence
    * @param _nOptions
    * @return Fournit la position d'une occurrence (d'une position donnée ou de la première occurrence si la position
    * n'est pas indiquée) d'une chaîne à rechercher à l'intérieur d'une autre chaîne.
    */
   public static WDEntier positionOccurrence(WDObjet _oChaine,
                                             WDObjet _oSousChaine,
                                             int _nOccurence,
                                             int _nOptions)
   {
      // Opens the context before the search and closes it in finally. The 0-based result from
      // StringUtils is shifted by one, and a WDFonctionException is raised again through
      // throwError.
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[5], false);
      try
      {
         return new WDEntier(StringUtils.positionOccurrence(_oChaine,
                                           _oSousChaine,
                                           _nOccurence,
                                           _nOptions) + 1);
      }
      catch (WDFonctionException e)
      {
         ErrorRaiser.throwError(e.getMessage(), e.getDetail());
      }
      finally
      {
         oContexte.finExecFoncWL();
      }
      return null;
   }

   public static WDEntier positionOccurrence(WDObjet _oChaine, WDObjet _oSousChaine, int _nOccurence)
   {
      // Uses no option bits.
      return positionOccurrence(_oChaine, _oSousChaine, _nOccurence, 0);
   }

   /**
    * Fournit la taille de la plus grande partie de la deuxième chaîne qui est accessible depuis le début de la première
    * chaîne.
    * 
    * @param _oChaine1
    * @param _oChaine2
    * @param _nOptions
    * @return Fournit la taille de la plus grande partie de la deuxième chaîne qui est accessible depuis le début de la
    * première chaîne.
    */
   public static WDEntier tailleCommune(WDObjet _oChaine1, WDObjet _oChaine2, int _nOptions)
   {
      // Reads the shared flag before the context opens. If it is set, WDObjet.compteur is
      // incremented after a successful text comparison, and position checks that counter before
      // writing the flag.
      boolean bPreservTabsOccurrences = WDAPIVM_Commun.shouldPreserveOccurrenceOrder;
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[11], false);
      WDEntier nResultat;
      try
      {
         // For example, _nOptions 7 sets reverse, whole-word and case-insensitive all together.
         boolean bReversePartOfString = (_nOptions & 2) == 2;
         boolean bEntireWord = (_nOptions & 4) == 4;
         boolean bCaseInsensitive = (_nOptions & 1) == 1;

         // If either operand is a WDBuffer, the reverse and whole-word flags are cleared, so only
         // case-insensitivity remains.
         if ((_oChaine1 instanceof WDBuffer) || (_oChaine2 instanceof WDBuffer))
         {
            bReversePartOfString = false;
            bEntireWord = false;
         }

         // If either operand is a binary memo, both are compared byte by byte with only the case
         // flag. This return skips the counter update below, though finally still closes the
         // context.
         if (_oChaine1.isMemoBinaire() || _oChaine2.isMemoBinaire())
         {
            return new WDEntier(StringUtils.tailleCommuneBinaire(_oChaine1.getDonneeBinaire(),
                                              _oChaine2.getDonneeBinaire(),
                                              bCaseInsensitive));
         }

         // There is no catch here: an exception from StringUtils propagates after the finally
         // block closes the context, and the counter update is then skipped.
         nResultat = new WDEntier(StringUtils.tailleCommune(_oChaine1.getString(),
                                           _oChaine2.getString(),
                                           bReversePartOfString,
                                           bEntireWord,
                                           bCaseInsensitive));
      }
      finally
      {
         oContexte.finExecFoncWL();
      }
      // Runs only after the text comparison has succeeded.
      if (bPreservTabsOccurrences)
      {
         WDObjet.compteur++;
      }
      return nResultat;
   }

   public static WDEntier tailleCommune(WDObjet _oChaine1, WDObjet _oChaine2)
   {
      return tailleCommune(_oChaine1, _oChaine2, 0);
   }

   public static WDChaine tailleVersChaine(long _lTaille, int _nFormat)
   {
      // The context is closed in finally, and any exception from tailleVersChaine propagates to
      // the caller.
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[9], false);

      try
      {
         return new WDChaine(StringUtils.tailleVersChaine(_lTaille, _nFormat));
      }
      finally
      {
         oContexte.finExecFoncWL();
      }

   }

   public static WDChaine tailleVersChaine(long _lTaille)
   {
      // Passes the fixed format code 5182 to the two-argument overload.
      return tailleVersChaine(_lTaille, 5182);
   }

   /**
    * Only format 127 is converted, and that is the value the one-argument overload passes. Any
    * other format returns IWDConstante.be. The text is encoded with the charset named by
    * encodedStrings[8].
    */
   public static WDChaine chaineVersUTF8(String _sTexte, int _nFormat)
   {
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[13], false);
      try
      {
         byte[] abRetour;

         if (_nFormat != 127)
         {
            return new WDChaine(IWDConstante.be);
         }

         abRetour = _sTexte.getBytes(encodedStrings[8]);
         return new WDChaine(abRetour);

      }
      catch (UnsupportedEncodingException e)
      {
         // An UnsupportedEncodingException is logged under encodedStrings[7], and the function
         // then returns the same fallback as an unsupported format.
         Journal.logException(encodedStrings[7], e);
      }
      finally
      {
         oContexte.finExecFoncWL();
      }
      return new WDChaine(IWDConstante.be);
   }

   public static WDChaine chaineVersUTF8(String _sTexte)
   {
      return chaineVersUTF8(_sTexte, 127);
   }

   /**
    * The reverse of chaineVersUTF8: bytes from getDonneeBinaire are decoded with the charset named
    * by encodedStrings[8]. The same 127 format gate, logging and fallback apply, and the context
    * is closed in finally on every path.
    */
   public static WDChaine UTF8VersChaine(final WDObjet _sTexte, final int _nFormat)
   {
      WDContexte oContexte = GestionContexte.debutExecFoncWL(encodedStrings[6], false);
      try
      {
         if (_nFormat != 127)
         {
            return new WDChaine(IWDConstante.be);
         }
         String sResultat = new String(_sTexte.getDonneeBinaire(), encodedStrings[8]);
         return new WDChaine(sResultat);

      }
      catch (UnsupportedEncodingException e)
      {
         Journal.logException(encodedStrings[7], e);
      }
      finally
      {
         oContexte.finExecFoncWL();
      }
      return new WDChaine(IWDConstante.be);
   }

   public static WDChaine UTF8VersChaine(final WDObjet _sTexte)
   {
      return UTF8VersChaine(_sTexte, 127);
   }

   /**
    * Copies s into a fresh array with toCharArray. For a one-character string the first char is
    * XORed with 0x4D; longer strings are returned unchanged.
    */
   private static char[] toXorChars(String s)
   {
      char[] tchars = s.toCharArray();
      if (tchars.length < 2)
      {
         tchars[0] ^= 0x4D;
      }
      return tchars;
   }

   /**
    * XORs each char in place with a key that cycles over five values by index modulo 5. For
    * example, index 7 gives 7 % 5 = 2, so key 0x47. The result is interned, so equal results share
    * one String instance.
    */
   private static String fromXorChars(char[] tChars)
   {
      char xor;

      for (int i = 0, il = tChars.length; i < il; i++)
      {
         switch (i % 5)
         {
            case 0:
               xor = 0x77;
               break;
            case 1:
               xor = 0x3E;
               break;
            case 2:
               xor = 0x47;
               break;
            case 3:
               xor = 0x6E;
               break;
            default:
               xor = 0x4D;
               break;
         }
         tChars[i] = (char) (tChars[i] ^ xor);
      }
      return new String(tChars).intern();
   }

}
