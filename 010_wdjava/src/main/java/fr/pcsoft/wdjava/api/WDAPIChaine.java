package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.ConversionUtils;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.file.PathUtils;
import fr.pcsoft.wdjava.text.StringOperations;
import fr.pcsoft.wdjava.text.TextException;

public class WDAPIChaine
{   
   // Noms encodés, décodés au chargement de la classe
   private static final String [] contextNames = {
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars("")),
         unscramble(scrambleChars(""))

   };

   // Applique un XOR cyclique sur 5 clés à chaque caractère
   private static final String unscramble( final char[] chaine)
   {
      final int l = chaine.length;
      for (int i = 0; i < l; i++)
      {
         int key = 0;
         switch (i % 5)
         {
            case 0 :
               key = 0x005E;
               break;
            case 1 :
               key = 0x0075;
               break;
            case 2 :
               key = 0x0076;
               break;
            case 3 :
               key = 0x001E;
               break;
            default :
               key = 0x006F;
               break;
         }
         chaine[i] ^= (char) key;
      }

      return new String(chaine).intern();
   }

   private static final char[] scrambleChars(final String code)
   {
      char[] chars = code.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x006F;
      }
      return chars;
   }

   /**
    * Retourne l'index dans le texte où une chaîne est contenue ( FIN WLangage ).<br>
    * <hr>
    * @param chercheTexte : Texte à rechercher
    * @param texte : Texte dans lequel la recherche est effectuée
    * @param debut : Index dans le texte où la recherche commence
    * @return WDEntier
    **/
   public static WDEntier position(WDObjet chercheTexte, WDObjet texte, int debut)
   {
      return position(chercheTexte, texte, debut, 0);
   }
   
   /**
    * Retourne l'index dans le texte où une chaîne est contenue ( FIN WLangage ).<br>
    * <hr>
    * @param chercheTexte : Texte à rechercher
    * @param texte : Texte dans lequel la recherche est effectuée
    * @return WDEntier
    **/
   public static WDEntier position(WDObjet chercheTexte, WDObjet texte)
   {
      return position(chercheTexte, texte, 1, 0);
   }
   
   /**
    * Retourne l'index dans le texte où une chaîne est contenue ( FIN WLangage ).<br>
    * <hr>
    * @param chercheTexte : Texte à rechercher
    * @param texte : Texte dans lequel la recherche est effectuée
    * @param debut : Index dans le texte où la recherche commence
    * @param ligneOuInclus : Options de recherche
    * @return WDEntier
    **/
   public static WDEntier position(WDObjet chercheTexte, WDObjet texte, int debut, int ligneOuInclus)
   {
      return new WDEntier(StringOperations.position(chercheTexte, texte, debut, ligneOuInclus));
   }
   
   /**
    * Retourne le code ASCII d'un caractère ( FIN WLangage ).<br>
    * <hr>
    * @param caractere : Chaine contenant un caractère
    * @return WDEntier
    **/
   public static WDEntier asc(WDObjet caractere)
   {
      return new WDEntier(StringOperations.charCode(caractere));
   }
   
   /**
    * Retourne un caractère à partir de son code ASCII ( FIN WLangage ).<br>
    * <hr>
    * @param codeASCII : Code ASCII du caractère
    * @return WDChaine
    **/
   public static WDChaine caract(int codeASCII)
   {
      try
      {
         return StringOperations.charFromCode(codeASCII);
      }
      catch(TextException e)
      {
          WDErreurManager.raiseErrorWithMessage(e.getMessage(), e.getDetail(), MessageResources.getMessage(contextNames[18]));
         return null;
      }
   }
   
   /**
    * Compte le nombre d’occurrences d’une sous-chaîne dans une chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param chercheTexte : Texte à rechercher
    * @param texte : Texte dans lequel la recherche est effectuée
    * @return WDEntier
    **/
   public static WDEntier chaineOccurrence(WDObjet chercheTexte, WDObjet texte)
   {
	   return chaineOccurrence(chercheTexte, texte, 0);
   }

   /**
    * Compte le nombre d’occurrences d’une sous-chaîne dans une chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param chercheTexte : Texte à rechercher
    * @param texte : Texte dans lequel la recherche est effectuée
    * @param options : Options de recherche (combinaison de bits)
    * @return WDEntier
    **/
   public static WDEntier chaineOccurrence(WDObjet chercheTexte, WDObjet texte, int options)
   {
      return new WDEntier(StringOperations.countOccurrences(chercheTexte.getValeur(), texte.getValeur(), (options & 4) == 4, (options & 2) == 2));
   }
   
   
   /**
    * Remplace les occurrences d’une sous-chaîne dans une chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param monTexte : Texte dans lequel s’effectue les remplacements
    * @param cTexteOriginal : Texte à substituer
    * @param cTexteSubstitution : Texte de substitution
    * @return WDChaine
    **/
   public static WDChaine remplace(WDObjet monTexte, WDObjet cTexteOriginal, WDObjet cTexteSubstitution)
   {
      return remplace(monTexte, cTexteOriginal, cTexteSubstitution, 0);
   }
   
   /**
    * Remplace les occurrences d’une sous-chaîne dans une chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param monTexte : Texte dans lequel s’effectue les remplacements
    * @param cTexteOriginal : Texte à substituer
    * @param cTexteSubstitution : Texte de substitution
    * @param options : Options de remplacement
    * @return WDChaine
    **/
   public static WDChaine remplace(WDObjet monTexte, WDObjet cTexteOriginal, WDObjet cTexteSubstitution, int options)
   {
      return StringOperations.replace(monTexte, cTexteOriginal, cTexteSubstitution, options);
   }
      
   
   public static WDChaine complete(WDObjet texteComplete, int iNbCaracteres)
   {
      return complete(texteComplete, iNbCaracteres, " ");
   }
   
   /**
    * Complète une chaîne en utilisant un caractère d’espacement ( FIN WLangage ).<br>
    * <hr>
    * @param texteComplete : Texte à complèter
    * @param iNbCaracteres : Nombre de caractères
    * @param caractere : Caractère d’espacement à utiliser
    * @return WDChaine
    **/
   public static WDChaine complete(WDObjet texteComplete, int iNbCaracteres, String caractere)
   {
      if(texteComplete.isMemoBinaire())
         return new WDChaine(StringOperations.completeBinary(texteComplete.getDonneeBinaire(), iNbCaracteres, ConversionUtils.convertFillCharacter(caractere)));
      return new WDChaine(StringUtils.pad(texteComplete.getString(), iNbCaracteres, caractere));
   }
   
   /**
    * Permet de compléter un nom de répertoire ( FIN WLangage ).<br>
    * <hr>
    * @param cCheminRepertoire : Répertoire à compléter
    * @return WDChaine
    **/
   public static WDChaine completeRep(String cCheminRepertoire)
   {
      return new WDChaine(PathUtils.completeDirectory(cCheminRepertoire));
   }   
   
   /**
    * Permet de décompléter un nom de répertoire ( FIN WLangage ).<br>
    * <hr>
    * @param cCheminRepertoire : Répertoire à décompléter
    * @return WDChaine
    **/
   public static WDChaine decompleteRep(String cCheminRepertoire)
   {
      return new WDChaine(PathUtils.uncompleteDirectory(cCheminRepertoire));
   }
   
   /**
    * Convertir une chaîne en majuscule ( FIN WLangage ).<br>
    * <hr>
    * @param texte : Texte à convertir
    * @return WDChaine
    **/
   public static WDChaine majuscule(WDObjet texte)
   {
      return new WDChaine(StringOperations.toUpperCase(texte.getString()));
   }
  
   /**
    * Convertir une chaîne en minuscule ( FIN WLangage ).<br>
    * <hr>
    * @param texte : Texte à convertir
    * @return WDChaine
    **/
   public static WDChaine minuscule(WDObjet texte)
   {
      return new WDChaine(StringOperations.toLowerCase(texte.getString()));
   }
   
   /**
    * Retourne une chaîne répétée un certain nombre de fois ( FIN WLangage ).<br>
    * <hr>
    * @param caractere : Chaine à répéter
    * @param iNombreOccurrences : Nombre de répétitions
    * @return WDChaine
    **/
   public static WDChaine repete(WDObjet caractere, int iNombreOccurrences)
   {
      return new WDChaine(StringOperations.repeat(caractere.getString(), iNombreOccurrences));
   }
   
   /**
    * Supprime les espaces d’une chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param chaine : Chaine dont il faut supprimer les espaces
    * @return WDChaine
    **/
   public static WDChaine sansEspace(WDObjet chaine)
   {
      return new WDChaine(StringOperations.removeSpaces(chaine.getString()));
   }
   
   /**
    * Suppression des caractéres accentués d’une chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param texte : Chaine contenant les accents
    * @return WDChaine
    **/
   public static WDChaine sansAccent(WDObjet texte)
   {
      return new WDChaine(StringUtils.removeAccents(texte.getString()));
   }
   
   /**
    * Taille d’une variable ou d’une chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param texte : Chaine ou variable
    * @return WDEntier
    **/
   public static WDEntier taille(WDObjet texte)
   {
      return new WDEntier(StringOperations.size(texte));
   }
   
   /**
    * Extrait une partie d’une chaîne à droite
    * <hr>
    * @param texte : Texte dont il faut extraire une partie
    * @param nbCaracteres : Nombre de caractères à extraire (en partant de la droite)
    * @return WDChaine
    **/
   public static WDChaine droite(WDObjet texte, int nbCaracteres)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[1],false);
      try
      {         
         return StringOperations.right(texte,nbCaracteres);         
      }
      catch(TextException e)
      {
         WDErreurManager.raiseContextError(contexte,e.getMessage(),e.getDetail());    
         return new WDChaine(CoreConstants.DEFAULT_STRING);
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   public static WDChaine droite(WDObjet texte)
   {
      return new WDChaine(StringOperations.rightOfString(texte.getString()));
   }   
   
   /**
    * Extrait une partie d’une chaîne à gauche
    * <hr>
    * @param texte : Texte dont il faut extraire une partie
    * @param nbCaracteres : Nombre de caractères à extraire (en partant de la gauche)
    * @return WDChaine
    **/
   public static WDChaine gauche(WDObjet texte, int nbCaracteres)
   { 
      WDContexte contexte=ContextManager.openContext(contextNames[6],false);
      try
      {         
         return StringOperations.left(texte,nbCaracteres);         
      }
      catch(TextException e)
      {
         WDErreurManager.raiseContextError(contexte,e.getMessage(),e.getDetail());    
         return new WDChaine(CoreConstants.DEFAULT_STRING);
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   public static WDChaine gauche(WDObjet texte)
   {      
      return new WDChaine(StringOperations.leftOfString(texte.getString()));
   }   

   /**
    * Extrait une partie d’une chaine de caractères
    * <hr>
    * @param texte : Texte dont il faut extraire la partie
    * @param posDebut : Position de début dans le texte.
    * @param longueur : Taille de la partie à extraire
    * @return WDChaine
    **/
   public static WDChaine milieu(WDObjet texte, int posDebut, int longueur)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[10],false);
      try
      {
         return StringOperations.middle(texte, posDebut, longueur);
      }
      catch(TextException e)
      {
         WDErreurManager.raiseContextError(contexte,e.getMessage(),e.getDetail());    
         return new WDChaine(CoreConstants.DEFAULT_STRING);
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   public static WDChaine milieu(WDObjet texte, int posDebut)
   {
      return milieu(texte, posDebut, texte.getString().length());
   }
      
   /**
    * Extraire une sous-chaine à partir d’une chaîne mère découpée par un séparateur ( FIN WLangage 
    * ).<br>
    * <hr>
    * @param chaineASeparer : Chaine contenant les éléments séparés
    * @param idxElementASeparer : Index de la sous-chaine dans la chaine à séparer
    * @param sep : Séparateur (Tabulation par défaut)
    * @param iOccurrenceSepar : Numéro d’occurrence du séparateur
    * @return WDChaine
    **/
   public static WDChaine extraitChaine(WDObjet chaineASeparer, int idxElementASeparer, WDObjet sep, int iOccurrenceSepar)
   {      
      WDContexte contexte=ContextManager.openContext(contextNames[22],false);
      try
      {  
        return StringOperations.extractString(chaineASeparer.getValeur(), idxElementASeparer, sep.getValeur(), iOccurrenceSepar);        
      }
      catch(TextException e)
      {
         WDErreurManager.raiseError(e.getMessage(),e.getDetail());    
         return null;
      }
      finally
      {
        contexte.release();
      }
    }
   
   public static WDChaine extraitChaine(WDObjet chaineASeparer, int idxElementASeparer, WDObjet sep)
   {
      return extraitChaine(chaineASeparer, idxElementASeparer, sep, 0);
   }
   
   public static WDChaine extraitChaine(WDObjet chaineASeparer, int idxElementASeparer)
   {
      return extraitChaine(chaineASeparer, idxElementASeparer, new WDChaine("\t"), 0);
   }
   
   /**
    * Retourne la chaine d’origine prise de droite à gauche ( FIN WLangage ).<br>.
    * <hr>
    * @param chaine
    * @return WDChaine
    **/
   public static WDChaine inverse(WDObjet chaine)
   {
      return StringOperations.inverse(chaine);
   }

   /**
    * Vérifier si le texte correspond à l’expression régulière ( FIN WLangage ).<br>
    * <hr>
    * @param texteMatch : Texte dont il faut vérifier la conformité
    * @param motif : Expression régulière à vérifier
    * @param gabarits : Paramètres supplémentaires
    * @return WDBooleen
    **/
   public static WDBooleen verifieExpressionReguliere(WDObjet texteMatch, String motif, WDObjet... gabarits)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[20],false);
      try
      {		
         return new WDBooleen(StringOperations.matchesRegex(texteMatch.getString(), motif, gabarits));         
      }
      catch (TextException e)
      {
         WDErreurManager.raiseError(e.getMessage(), e.getDetail());
         return null;         
      }
      finally
      {
    	 contexte.release();
      }
   }
   
   public static WDBooleen verifieExpressionReguliere(WDObjet texteMatch, String cMotif)
   {   
	   return verifieExpressionReguliere(texteMatch, cMotif, (WDObjet[])null);
   }
   
   /**
    * Convertir une chaîne de caractères en double-précision ( FIN WLangage ).<br>
    * <hr>
    * @param chaine : Chaine à convertir
    * @return WDReel
    **/
   public static WDReel val(WDObjet chaine)
   {
      return new WDReel(ConversionUtils.parseReal(chaine.getString()));
   }
   
   /**
    * Convertir une chaîne de caractères en double-précision ( FIN WLangage ).<br>
    * <hr>
    * @param chaine : Chaine à convertir
    * @param cBase : Code de la base de conversion
    * @return WDReel
    **/
   public static WDReel val(WDObjet chaine, String cBase)
   {
      if(cBase.equals(""))
         return new WDReel(ConversionUtils.parseRealInBase(chaine.getString(), 16));
      else if(cBase.equals(""))
         return new WDReel(ConversionUtils.parseRealInBase(chaine.getString(), 8));
      else 
         return new WDReel(ConversionUtils.parseReal(chaine.getString()));
   }
   
   /**
    * Convertir une chaîne de caractères en double-précision ( FIN WLangage ).<br>
    * <hr>
    * @param chaine : Chaine à convertir
    * @param iBase : base de convertion
    * @return WDReel
    **/
   public static WDReel val(WDObjet chaine, int iBase)
   {
      return new WDReel(ConversionUtils.parseRealInBase(chaine.getString(), iBase));
   }
   
   public static WDReel val(WDObjet chaine, WDObjet iBase)
   {
      if(iBase.isNumerique())
         return val(chaine, iBase.getInt());
      else
         return val(chaine, iBase.getString());      
   }
   
   /**
    * Comparer deux chaînes de caractères. ( FIN WLangage )<br>
    * <hr>
    * @param chaine1 : Première chaine à comparer 
    * @param chaine2 : Deuxième chaine à comparer
    * @return WDEntier
    **/
   public static WDEntier chaineCompare(WDObjet chaine1, WDObjet chaine2)
   {
      return chaineCompare(chaine1, chaine2, 0);
   }
   
   /**
    * Comparer deux chaînes de caractères. ( FIN WLangage )<br>
    * <hr>
    * @param chaine1 : Première chaine à comparer 
    * @param chaine2 : Deuxième chaine à comparer
    * @param nOptions : Options de comparaison
    * @return WDEntier
    **/
   public static WDEntier chaineCompare(WDObjet chaine1, WDObjet chaine2, int nOptions)
   {
      return new WDEntier(StringUtils.compare(chaine1.getString(), chaine2.getString(), nOptions));
   }
   
   /**
    * Retourne le texte de la chaine de format ( FIN WLangage ).
    * <HR>
	* @param formatAllocation : Chaine contenant le format
	* @return WDChaine
    **/
   public static WDChaine chaineFormate(WDObjet formatAllocation)
   {      
	  return new WDChaine(formatAllocation.getString());
   }
   
   /**
    * Formate une chaine de caractères en appliquant un filtre ( FIN WLangage ).
    * <HR>
	* @param formatAllocation : Chaine contenant le format
	* @param iCodeFiltre : Filtre
	* @return WDChaine  
    **/
   public static WDChaine chaineFormate(WDObjet formatAllocation, int iCodeFiltre)
   {
      return new WDChaine(StringUtils.format(formatAllocation.getString(), iCodeFiltre));
   }
   

   /**
    * Construit une chaine de caractères à partir d'un format et de paramètres ( FIN WLangage ).
    * <HR>
	* @param formatAllocation : Chaine contenant le format
	* @param parametres : Valeurs des différents paramètres
	* @return WDChaine
    **/
   public static WDChaine chaineConstruit( WDObjet formatAllocation, String[] parametres)
   {
      return new WDChaine( StringUtils.build(formatAllocation.getString(), parametres));
   }
  
   public static WDChaine chaineConstruit( WDObjet formatAllocation)
   {
      return chaineConstruit(formatAllocation, null);
   }
      
   
   /**
    * Position d’une occurrence d’une sous-chaîne dans une autre chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param texte : Texte où chercher la sous-chaine
    * @param chercheTexte : Sous-chaine à chercher
    * @param posDepart : Position dans la chaine où commencer la recherche
    * @param nNumeroOccurrence : Options de recherche
    * @return WDEntier
    **/
   public static WDEntier positionOccurrence(WDObjet texte, WDObjet chercheTexte, int posDepart, int nNumeroOccurrence)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[5],false);
      try
      {
         // Index retourné à partir de 0, converti en position à partir de 1
         return new WDEntier(StringOperations.occurrencePosition(texte,chercheTexte,posDepart,nNumeroOccurrence)+1);
      }
      catch(TextException e)
      {
         WDErreurManager.raiseError(e.getMessage(),e.getDetail());
         return null;
      }
      finally
      {
    	  contexte.release();
      }

   }
   
   /**
    * Position d’une occurrence d’une sous-chaîne dans une autre chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param texte : Texte où chercher la sous-chaine
    * @param chercheTexte : Sous-chaine à chercher
    * @param posDepart : Position dans la chaine où commencer la recherche
    * @return WDEntier
    **/
   public static WDEntier positionOccurrence(WDObjet texte, WDObjet chercheTexte, int posDepart)
   {
      return positionOccurrence(texte, chercheTexte, posDepart, 0);
   }
   
   
   /**
    * Obtenir le nombre de caractères en commun entre deux chaînes ( FIN WLangage ).<br>
    * <hr>
    * @param cChaine1 : Chaine à tester
    * @param cChaine2 : Chaine à tester
    * @param nCodeFiltre : Options de recherche
    * @return WDEntier
    **/
   public static WDEntier tailleCommune(WDObjet cChaine1, WDObjet cChaine2, int nCodeFiltre)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[0],false);
      try
      {
         return new WDEntier(StringOperations.commonLength(cChaine1, cChaine2, nCodeFiltre));
      }
      finally
      {
         contexte.release();
      }
   }
   
   /**
    * Obtenir le nombre de caractères en commun entre deux chaînes ( FIN WLangage ).<br>
    * <hr>
    * @param cChaine1 : Chaine à tester
    * @param cChaine2 : Chaine à tester
    * @return WDEntier
    **/
   public static WDEntier tailleCommune(WDObjet cChaine1, WDObjet cChaine2)
   {
      return tailleCommune(cChaine1, cChaine2, 0);
   }
   
   /**
    * Retourne la chaine d’une taille en octets convertie en texte ( FIN WLangage ).
    * <hr>
    * @param fTaille : Taille en octets à convertir
    * @param nCodeExpressionFichier : Options de conversion
    * @return WDChaine
    **/
   public static WDChaine tailleVersChaine(long fTaille, int nCodeExpressionFichier)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[9],false);
      try
      {
         return new WDChaine(StringUtils.sizeToString(fTaille, nCodeExpressionFichier));
      }
      finally
      {
         contexte.release();
      }
   }
   
   /**
    * Retourne la chaine d’une taille en octets convertie en texte ( FIN WLangage ).
    * <hr>
    * @param fTaille : Taille en octets à convertir
    * @return WDChaine
    **/
   public static WDChaine tailleVersChaine(long fTaille)
   {
      return tailleVersChaine(fTaille, 5182);
   }   
   
   /**
    * Convertit une chaine en chaine UTF-8 ( FIN WLangage ). <br>
    * <hr>
    * @param cASC : Chaine à convertir en UTF-8 
    * @param nCodePage : Code page de la chaine à convertir
    * @return WDChaine
    **/
   public static WDChaine chaineVersUTF8(WDObjet cASC, int nCodePage)
   {
	   WDContexte contexte = ContextManager.openContext(contextNames[15], false);
       try {
    	   return StringOperations.toUtf8(cASC, nCodePage);
    	} finally {
    		contexte.release();
    	}
   }
   
   /**
    * Convertit une chaine en chaine UTF-8 ( FIN WLangage ). <br>
    * <hr>
    * @param cASC : Chaine à convertir en UTF-8 
    * @return WDChaine
    **/
   public static WDChaine chaineVersUTF8(WDObjet cASC)
   {
	   return chaineVersUTF8(cASC, 255);
   }
   
   
   /**
    * Convertit une chaîne UTF-8 en chaîne ( FIN WLangage ). <br>
    * Retourne une chaîne en Ansi ou en Unicode selon le mode du projet.
    * <hr>
    * @param cUTF8 : Chaine à convertir 
    * @param nCodePage : Code page utilisé pour le résultat en mode Ansi
    * @return WDChaine
    **/
   public static WDChaine UTF8VersChaine(WDObjet cUTF8, int nCodePage)
   {   
	   WDContexte contexte = ContextManager.openContext(contextNames[4], false);
       try {
    	   if(! WDProjet.getInstance().isModeAnsi())
    		   return StringOperations.utf8ToUnicode(cUTF8);
    	   return StringOperations.utf8ToAnsi(cUTF8, nCodePage);
    	} finally {
    		contexte.release();
    	}
   }

   /**
    * Convertit une chaîne UTF-8 en chaîne ( FIN WLangage ). <br>
    * Retourne une chaîne en Ansi ou en Unicode selon le mode du projet.
    * <hr>
    * @param cUTF8 : Chaine à convertir 
    * @return WDChaine
    **/
   public static WDChaine UTF8VersChaine(WDObjet cUTF8)
   {
       return UTF8VersChaine(cUTF8, 255);
   }
   
   /**
    * Convertit une chaine UTF-8 en chaine Ansi ( FIN WLangage ). <br>
    * <hr>
    * @param cUTF8 : Chaine à convertir
    * @param nCodePage : Code page utilisé pour le résultat
    * @return WDObjet
    **/
   public static final WDObjet UTF8VersAnsi( WDObjet cUTF8, int nCodePage)
   {
	   WDContexte contexte = ContextManager.openContext(contextNames[11], false);
       try {
    	   return StringOperations.utf8ToAnsi(cUTF8, nCodePage);
    	} finally {
    		contexte.release();
    	}
   }
   
   /**
    * Convertit une chaine UTF-8 en chaine Ansi ( FIN WLangage ). <br>
    * <hr>
    * @param cUTF8 : Chaine à convertir
    * @return WDObjet
    **/
   public static final WDObjet UTF8VersAnsi( WDObjet cUTF8)
   {
	   return UTF8VersAnsi(cUTF8, 255);
   }
  
   /**
    * Convertit une chaîne UTF-8 en chaîne UNICODE ( FIN WLangage ). <br>
    * <hr>
    * @param cUTF8 : Chaine à convertir 
    * @return WDObjet
    **/
   public static final WDObjet UTF8VersUnicode(WDObjet cUTF8)
   {
	   WDContexte contexte = ContextManager.openContext(contextNames[16], false);
       try {   
    	   return StringOperations.utf8ToUnicode(cUTF8);
    	} finally {
    		contexte.release();
    	}
   }

   /**
    * Convertit une chaîne en ansi en unicode ( FIN WLangage ).
    * <hr>
    * @param cChaine : Chaine à convertir
    * @param nCodeCaractere : Code page de la chaine à convertir
    * @return WDChaine
    **/
   public static WDChaine ansiVersUnicode( WDObjet cChaine, int nCodeCaractere)
   {
		WDContexte contexte = ContextManager.openContext(contextNames[13], false);
		try {
			return StringOperations.ansiToUnicode(cChaine, nCodeCaractere);			
		} finally {
			contexte.release();
		}
      
   }
   
   /**
    * Convertit une chaîne en ansi en unicode ( FIN WLangage ).
    * <hr>
    * @param cChaine : Chaine à convertir
    * @return WDChaine
    **/
   public static WDChaine ansiVersUnicode( WDObjet cChaine)
   {
      return ansiVersUnicode(cChaine, 255);
   }
   
   
   /**
    * Convertit une chaîne unicode en ansi ( FIN WLangage ).
    * <hr>
    * @param cUnicode : Chaine à convertir
    * @param nCodeCaractere : Code page utilisé pour le résultat
    * @return WDChaine
    **/
   public static WDChaine UnicodeVersAnsi(WDObjet cUnicode, int nCodeCaractere)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[7],false);
      try
      {
    	  return StringOperations.unicodeToAnsi(cUnicode,nCodeCaractere);
      }
      finally
      {
    	  contexte.release();
      }
   }

   /**
    * Convertit une chaîne unicode en ansi ( FIN WLangage ).
    * <hr>
    * @param cUnicode : Chaine à convertir
    * @return WDChaine
    **/
   public static WDChaine UnicodeVersAnsi(WDObjet cUnicode)
   {
      return UnicodeVersAnsi(cUnicode, 255);
   }
   
   /**
    * Générer un caractère unicode ( FIN WLangage ). <br>
    * <hr>
    * @param nCodeUnicode : Numéro de code en décimal du caractère
    * @return WDChaine
    **/
   public static WDChaine caractUnicode(int nCodeUnicode)
   {
      return new WDChaine(StringOperations.unicodeCharacter(nCodeUnicode));
   }
   
   /**
    * Suppression des caractères d’une chaîne ( FIN WLangage ).<br>
    * <hr>
    * @param cChaine : Chaine originale
    * @param cCarASupprimer : Caractères ou chaine à supprimer
    * @return WDChaine 
    **/
   public static WDChaine sansCaractere(String cChaine, String cCarASupprimer)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[3],false);
      try
      {
    	  return new WDChaine(StringOperations.removeCharacters(cChaine, cCarASupprimer, true, true));
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   public static WDChaine sansCaractereGauche(String cChaine, String cCarASupprimer )
   {
      WDContexte contexte=ContextManager.openContext(contextNames[21],false);
      try
      {
    	  return new WDChaine(StringOperations.removeCharacters(cChaine, cCarASupprimer, false, true));
      }
      finally
      {
    	  contexte.release();
      }
   }   
   
   public static WDChaine sansCaractereDroite(String cChaine, String cCarASupprimer )
   {
      WDContexte contexte=ContextManager.openContext(contextNames[2],false);
      try
      {
    	  return new WDChaine(StringOperations.removeCharacters(cChaine, cCarASupprimer, true, false));
      }
      finally
      {
    	  contexte.release();
      }
   }   
   
   public static WDEntier chaineCommencePar(WDObjet cChaineTravail, WDObjet cChaineTest, int options)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[12],false);
      try
      {
         return new WDEntier(StringOperations.startsWith(cChaineTravail,cChaineTest,options));
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   public static WDEntier chaineCommencePar(WDObjet cChaineTravail, WDObjet cChaineTest)
   {
      return chaineCommencePar(cChaineTravail, cChaineTest, 0);
   }   
   
   public static WDEntier chaineFinitPar(WDObjet cChaineTravail, WDObjet cChaineTest, int options)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[17],false);
      try
      {
         return new WDEntier(StringOperations.endsWith(cChaineTravail,cChaineTest,options));
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   public static WDEntier chaineFinitPar(WDObjet cChaineTravail, WDObjet cChaineTest)
   {
      return chaineFinitPar(cChaineTravail, cChaineTest, 0);
   }   
   
   /**
    * Retourne une chaine inversée.
    * <hr>
    * @param cChaine : Chaine à invérser
    * @return WDObjet
    **/
   public static final WDObjet chaineInverse(WDObjet cChaine)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[14],false);
      try
      {
         return StringOperations.reverse(cChaine);
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   /**
    * Raccourcir une chaine de caractères. ( FIN WLangage )<br>
    * <hr>
    * @param texteSource : Chaine à raccourcir
    * @param nCompteur : Compteur
    * @param raccourcir : Option de troncature
    * @return WDObjet
    **/
   public static final WDObjet tronque(WDObjet texteSource, int nCompteur, boolean raccourcir)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[19],false);
      try
      {         
         return StringOperations.truncate(texteSource, nCompteur, raccourcir);
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   public static final WDObjet tronque(WDObjet texteSource, int nCompteur)
   {
      return tronque(texteSource, nCompteur, true);
   }
   
   /**
    * Teste si une chaine est contenue dans une autre
    * @param texte : Chaine dans laquelle s'effectue la recherche
    * @param chercheTexte : Chaine cherchée
    * @param options : Options de recherche
    * @return WDBooleen
    **/   
   public static WDBooleen contient( WDObjet texte, WDObjet chercheTexte, int options)
   {
      WDContexte contexte=ContextManager.openContext(contextNames[23],false);
      try
      {         
         return new WDBooleen(StringOperations.position(texte, chercheTexte, 1, options )>0);
      }
      finally
      {
    	  contexte.release();
      }
   }
   
   public static WDBooleen contient( WDObjet texte, WDObjet chercheTexte)
   {
      return contient(texte, chercheTexte, 0);
   }
   
   /**
    * Renvoie la chaine d'origine incrémentée.
    * <hr>
    * @param cChaineAIncrementer : Chaine à incrémenter
    * @param f : Valeur d'incrémentation
    * @return WDChaine
    **/
   public static final WDChaine chaineIncremente( String cChaineAIncrementer, int f)
   {  
      WDContexte contexte=ContextManager.openContext(contextNames[8],false);
      try
      {         
          return new WDChaine(StringOperations.increment(cChaineAIncrementer,f));
      }
      finally
      {
    	  contexte.release();
      }
       
   }
   
   public static final WDChaine chaineIncremente( String cChaineAIncrementer )
   {
      return chaineIncremente(cChaineAIncrementer, -1);
   }
         
}
