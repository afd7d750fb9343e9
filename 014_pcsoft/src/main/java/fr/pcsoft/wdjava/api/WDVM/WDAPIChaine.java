package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.AbstractTableau;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.WDExceptionTen;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.support.StringUtils;

import java.io.UnsupportedEncodingException;

public class WDAPIChaine
{

   static private String[] tblStrPool    = null;

   static
   {
      tblStrPool = new String[] {

            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars(""))
      };
   }

   /*
    *    AIDE.
    * 
    *    Regex : si on veut contrôler l'intégralité d'une chaine, il faut mettre un ^ au début et un $ à la fin
    *    
    */

   /**
    * Retourne la position d'une chaine dans une autre, sans modificateurs.
    * 
    * @param texte
    *           chaine ou flux binaire dans lequel on recherche "chaineRecherchee"
    * @param chaineRecherchee
    *           chaine ou tableau de chaines à rechercher
    * @param indexDebut
    *           index de début de la recherche dans la chaine
    * @return Position de la chaine recherchée ou 0 si non trouvée
    */
   public static WDEntier position( WDObjet texte, WDObjet chaineRecherchee, int indexDebut )
   {
      return position(texte, chaineRecherchee, indexDebut, 0);
   }

   /**
    * @see #position(WDObjet, WDObjet, int)
    */
   public static WDEntier position( WDObjet texte, WDObjet chaineRecherchee )
   {
      return position(texte, chaineRecherchee, 1, 0);
   }

   /**
    * @param texte
    *           chaine ou flux binaire dans lequel on recherche "chaineRecherchee"
    * @param chaineRecherchee
    *           chaine ou tableau de chaines à rechercher
    * @param indexDebut
    *           index de début de la recherche dans la chaine
    * @param modificateurs
    *           les modificateurs pour la recherche
    * @return Position de la chaine recherchée ou 0 si non trouvée
    * @see #position(WDObjet, WDObjet, int)
    */
   public static WDEntier position( WDObjet texte, WDObjet chaineRecherchee, int indexDebut, int modificateurs )
   {
      int iPos = 0;

      boolean bAncienMode = WDAPIVM_Commun.controlFlag;
      boolean bRechInsensCaract = ( modificateurs & 1 ) == 1;
      boolean bRechAvecESpace = ( modificateurs & 4 ) == 4;
      boolean bRechAvecAccentsKeepCase = ( modificateurs & 2 ) == 2;

      if ( chaineRecherchee.isTableau() && ( (AbstractTableau) chaineRecherchee ).getNbElement() > 1 )
      {
         iPos = StringUtils.positionTableau(texte, (AbstractTableau) chaineRecherchee, indexDebut - 1, bRechAvecESpace, bRechInsensCaract, bRechAvecAccentsKeepCase, false, null);

         return new WDEntier(iPos + 1);
      }

      if ( chaineRecherchee.isTableau() )
      {
         if ( ( (AbstractTableau) chaineRecherchee ).getNbElement() == 1 )
         {
            chaineRecherchee = ( (AbstractTableau) chaineRecherchee ).getXiemeElement(1L);
            if ( bAncienMode )
            {
               return new WDEntier(0);
            }
         }
         else
         {
            return new WDEntier(0);
         }
      }

      if ( texte.isMemoBinaire() )
      {
         iPos = StringUtils.positionBinaire(texte.getDonneeBinaire(), chaineRecherchee.getDonneeBinaire(), indexDebut - 1, bRechInsensCaract);

         return new WDEntier(iPos + 1);
      }

      if ( bRechAvecAccentsKeepCase )
      {
         iPos = StringUtils.positionSansAccent(texte.getString(), chaineRecherchee.getString(), indexDebut - 1, bRechAvecESpace, bRechInsensCaract);

         return new WDEntier(iPos + 1);
      }
      else
      {
         iPos = StringUtils.position(texte.getString(), chaineRecherchee.getString(), indexDebut - 1, bRechAvecESpace, bRechInsensCaract);
      }

      WDEntier entier = new WDEntier(iPos + 1);

      if ( WDObjet.controlCounter != 0 )
      {
         WDAPIVM_Commun.controlFlag = !bAncienMode;
      }

      return entier;
   }

   /**
    * int asc(string ou mémo binaire source)
    * 
    * @param texte
    *           chaine dont il faut extraire le code du caractere
    * @return le code ASCII du caractère
    */
   public static WDEntier asc( WDObjet texte )
   {
      if ( StringUtils.getCodePage().equalsIgnoreCase(tblStrPool[5]) && texte.isMemoBinaire() )
      {
         // paramètre déjà binaire, copie de la première valeur
         byte[] bySource = texte.getDonneeBinaire();
         if ( bySource.length > 0 )
         {
            switch ( bySource[0] )
            {

               case (byte) 0x81:
               case (byte) 0x8D:
               case (byte) 0x8F:
               case (byte) 0x90:
               case (byte) 0x9D:
                  return new WDEntier(bySource[0] + 256);

            }
         }
         return new WDEntier(StringUtils.codeCaractere(texte.getString()));
      }
      if ( texte.isMemoBinaire() )
      {
         return new WDEntier(texte.getNbCaractere() > 0 ? texte.getDonneeBinaire()[0] & 0xff : 0);
      }
      else
      {
         return new WDEntier(StringUtils.codeCaractere(texte.getString()));
      }
   }

   /**
    * chaine caract(int asciiCode)
    * 
    * @param iASCIICode
    *           le code correspondant au caractère
    * @return le caractère dans un tableau binaire, null si le code est hors de 0..255
    */
   public static WDChaine caract( int iASCIICode )
   {
      try
      {
         if ( StringUtils.getCodePage().equalsIgnoreCase(tblStrPool[5]) )
         {
            switch ( iASCIICode )
            {

               // gestion des caractères ANSI
               case 0x81:
               case 0x8D:
               case 0x8F:
               case 0x90:
               case 0x9D:
                  return new WDChaine(new byte[] { (byte) iASCIICode });

            }
         }
         if ( !( iASCIICode >= 0 && iASCIICode <= 255 ) )
         {
            throw new WDExceptionTen(WDMSG.formatMessage(tblStrPool[4], String.valueOf(iASCIICode)));
         }
         return new WDChaine(new byte[] { (byte) iASCIICode });
      }
      catch ( WDExceptionTen e )
      {
         ErrorHandler.raiseWithMessage(e.getMessage(), e.getDetail(), WDMSG.getMessage(tblStrPool[6]));
      }
      return null;
   }

   /**
    * Retourne le nombre d'occurrence d'une chaine dans une autre
    * 
    * @param ligne
    *           chaine dans laquelle on recherche "chaineRecherchee"
    * @param chaineRecherchee
    *           chaine à rechercher
    * @return nombre d'occurrences
    */
   public static WDEntier chaineOccurrence( WDObjet ligne, WDObjet chaineRecherchee )
   {
      return chaineOccurrence(ligne, chaineRecherchee, 0);
   }

   /**
    * Retourne le nombre d'occurrence d'une chaine dans une autre
    * 
    * @param ligne
    *           chaine dans laquelle on recherche "chaineRecherchee"
    * @param chaineRecherchee
    *           chaine à rechercher
    * @param modificateurs
    *           Modificateurs de la recherche
    * @return nombre d'occurrences
    */
   public static WDEntier chaineOccurrence( WDObjet ligne, WDObjet chaineRecherchee, int modificateurs )
   {
      boolean bRechInsensCaract = ( modificateurs & 4 ) == 4;
      boolean bRechSansAccents = ( modificateurs & 2 ) == 2;
      return new WDEntier(StringUtils.compteOccurrences(ligne.getValeur(), chaineRecherchee.getValeur(), bRechInsensCaract, bRechSansAccents));
   }

   /**
    * Retourne une chaine où les occurences d'une chaine sont remplacés par une autre
    * 
    * @param ligne
    *           chaine dans laquelle on remplace "chaineRemplacee" par "remplacement"
    * @param chaineRemplacee
    *           chaine à remplacer
    * @param remplacement
    *           chaine de remplacement
    * @return la chaine remplacée
    * */
   public static WDChaine remplace( WDObjet ligne, WDObjet chaineRemplacee, WDObjet remplacement )
   {
      return remplace(ligne, chaineRemplacee, remplacement, 0);
   }

   /**
    * Retourne une chaine où les occurences d'une chaine sont remplacés par une autre
    * 
    * @param ligne
    *           chaine dans laquelle on remplace "chaineRemplacee" par "remplacement"
    * @param chaineRemplacee
    *           chaine à remplacer
    * @param remplacement
    *           chaine de remplacement
    * @param modificateurs
    *           Modificateurs de remplacement
    * @return la chaine remplacée
    * */
   public static WDChaine remplace( WDObjet ligne, WDObjet chaineRemplacee, WDObjet remplacement, int modificateurs )
   {
      boolean bRechInsensCaract = ( modificateurs & 4 ) == 4;
      if ( ligne.isMemoBinaire() )
      {
         return new WDChaine(StringUtils.remplaceBinaire(ligne.getDonneeBinaire(), chaineRemplacee.getDonneeBinaire(), remplacement.getDonneeBinaire(), bRechInsensCaract));
      }
      if ( ( modificateurs & 2 ) == 2 )
      {
         return new WDChaine(StringUtils.remplaceSansAccent(ligne.getString(), chaineRemplacee.getString(), remplacement.getString(), bRechInsensCaract));
      }

      return new WDChaine(StringUtils.remplace(ligne.getString(), chaineRemplacee.getString(), remplacement.getString(), bRechInsensCaract));
   }

   /**
    * Complete une chaine de caratère ou un flux binaire pour atteindre une taille donnée, avec des espaces
    * 
    * @param ligne
    *           chaine à compléter
    * @param taille
    *           taille désirée
    * @return la chaine complétée
    */
   public static WDChaine complete( WDObjet ligne, int taille )
   {
      return complete(ligne, taille, " ");
   }

   /**
    * Complete une chaine de caratère ou un flux binaire pour atteindre une taille donnée, avec un caractère complément au choix
    * 
    * @param ligne
    *           chaine à compléter
    * @param taille
    *           taille désirée
    * @param complement
    *           Caractère à rajouter
    * @return la chaine complétée
    */
   public static WDChaine complete( WDObjet ligne, int taille, String complement )
   {
      if ( ligne.isMemoBinaire() )
      {
         return new WDChaine(StringUtils.completeBinaire(ligne.getDonneeBinaire(), taille, complement.getBytes()));
      }

      return new WDChaine(StringUtils.complete(ligne.getString(), taille, complement));
   }

   /**
    * Complete un répertoire par un séparateur en fin de chaine
    * 
    * @param ligne
    *           Chaine à compléter
    * @return la chaine complétée
    */
   public static WDChaine completeRep( String ligne )
   {
      return new WDChaine(FileUtils.addTrailingSeparator(ligne));
   }

   /**
    * completeRep inverse : supprime le séparateur en fin de chaine
    * 
    * @param ligne
    *           chaine à décompléter
    * @return la chaine décomplétée
    */
   public static WDChaine decompleteRep( String ligne )
   {
      return new WDChaine(FileUtils.removeTrailingSeparator(ligne));
   }

   /**
    * majuscule : renvoie la Majuscule de toute la ligne
    * 
    * @param ligne
    *           chaine dont la majuscule est renvoyée
    * @return la chaine en majuscule
    */
   public static WDChaine majuscule( WDObjet ligne )
   {
      return new WDChaine(StringUtils.majuscule(ligne.getString()));
   }

   /**
    * minuscule : renvoie la Minuscule de toute la ligne
    * 
    * @param ligne
    *           chaine dont la minuscule est renvoyée
    * @return la chaine en minuscule
    */
   public static WDChaine minuscule( WDObjet ligne )
   {
      return new WDChaine(StringUtils.minuscule(ligne.getString()));
   }

   /**
    * chaine repete(chaine * ,entier #)
    * 
    * @param ligne
    *           chaine à répéter
    * @param nombreDeFois
    *           nombre de répétitions
    * @return la chaine répétée
    */
   public static WDChaine repete( WDObjet ligne, int nombreDeFois )
   {
      return new WDChaine(StringUtils.repete(ligne.getString(), nombreDeFois));
   }

   /**
    * sans espace : retourne la chaine source mais sans les espaces
    * 
    * @param ligne
    *           chaine dont il faut enlever les espaces
    * @return la nouvelle chaine
    */
   public static WDChaine sansEspace( WDObjet ligne )
   {
      return new WDChaine(StringUtils.sansEspace(ligne.getString()));
   }

   /**
    * sansAccent : renvoie la ligne sans les accents
    * 
    * @param ligne
    *           chaine dont il faut enlever les accents
    * @return la nouvelle chaine
    */
   public static WDChaine sansAccent( WDObjet ligne )
   {
      return new WDChaine(StringUtils.sansAccent(ligne.getString()));
   }

   /**
    * taille : Retourne la taille d'une ligne ou d'un buffer
    * 
    * @param ligne
    *           chaine (ou buffer) dont on recherche la taille
    * @return la taille trouvée
    */
   public static WDEntier taille( WDObjet ligne )
   {
      if ( ligne.isMemoBinaire() )
      {
         return new WDEntier(ligne.getDonneeBinaire().length);
      }
      return new WDEntier(ligne.getString().length());
   }

   /**
    * droite : extrait les iNbCaract derniers caractères de la ligne
    * 
    * @param ligne
    *           chaine dont on cherche à extraire la partie droite
    * @param iNbCaract
    *           le nombre de caractères à extraire
    * @return la nouvelle chaine
    */
   public static WDChaine droite( WDObjet ligne, int iNbCaract )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[7], false);
      try
      {
         if ( ligne.isMemoBinaire() )
         {
            return new WDChaine(StringUtils.droiteBinaire(ligne.getDonneeBinaire(), iNbCaract));
         }
         return new WDChaine(StringUtils.droite(ligne.getString(), iNbCaract));
      }
      catch ( WDExceptionTen e )
      {
         ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
      return new WDChaine(IWDConstante.CHAINE_DEFAUT);
   }

   /**
    * droite sans nombre de caractères
    * 
    * @param ligne
    *           chaine source
    * @return la nouvelle chaine
    */
   public static WDChaine droite( WDObjet ligne )
   {
      return new WDChaine(StringUtils.droiteDefaut(ligne.getString()));
   }

   /**
    * gauche : extrait les iNbCaract premiers caractères de la ligne
    * 
    * @param ligne
    *           chaine dont on cherche à extraire la partie gauche
    * @param iNbCaract
    *           le nombre de caractères à extraire
    * @return la nouvelle chaine
    */
   public static WDChaine gauche( WDObjet ligne, int iNbCaract )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[8], false);
      try
      {
         if ( ligne.isMemoBinaire() )
         {
            return new WDChaine(StringUtils.gaucheBinaire(ligne.getDonneeBinaire(), iNbCaract));
         }
         return new WDChaine(StringUtils.gauche(ligne.getString(), iNbCaract));
      }
      catch ( WDExceptionTen e )
      {
         ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
      return new WDChaine(IWDConstante.CHAINE_DEFAUT);
   }

   /**
    * gauche sans nombre de caractères
    * 
    * @param ligne
    *           chaine source
    * @return la nouvelle chaine
    */
   public static WDChaine gauche( WDObjet ligne )
   {
      return new WDChaine(StringUtils.gaucheDefaut(ligne.getString()));
   }

   /**
    * chaine milieu(chaine *, int #, int iNbCaracteres)
    * 
    * @param texte
    *           chaine dont on extrait une partie
    * @param iIndexDebut
    *           Index du premier caractère à extraire dans "texte"
    * @param iNbCaracteres
    *           Nombre de caractères à extraire de "texte"
    * @return une nouvelle chaine contenant les caractères extraits.
    */
   public static WDChaine milieu( WDObjet texte, int iIndexDebut, int iNbCaracteres )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[10], false);
      try
      {
         if ( texte.isMemoBinaire() )
         {
            return new WDChaine(StringUtils.milieuBinaire(texte.getDonneeBinaire(), iIndexDebut == 0 ? 0 : iIndexDebut - 1, iNbCaracteres));

         }
         return new WDChaine(StringUtils.milieu(texte.getString(), iIndexDebut == 0 ? 0 : iIndexDebut - 1, iNbCaracteres));

      }
      catch ( WDExceptionTen e )
      {
         ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
      return new WDChaine(IWDConstante.CHAINE_DEFAUT);
   }

   /**
    * chaine milieu(chaine *, int #) : extrait jusqu'à la fin de la chaine
    * 
    * @param texte
    *           chaine dont on extrait une partie
    * @param iIndexDebut
    *           Index du premier caractère à extraire dans "texte"
    * @return une nouvelle chaine contenant les caractères extraits.
    */
   public static WDChaine milieu( WDObjet texte, int iIndexDebut )
   {
      return milieu(texte, iIndexDebut, texte.getString().length());
   }

   /**
    * extraitChaine(data *,int iOccurence,data #,int iFlags)<br>
    * 
    * @param dChaineALaquelleAppliquer
    *           Chaine dans la quelle on recherche.
    * @param iOccurence
    *           Occurrence à retourner.
    * @param pSeparateurs
    *           Chaine contenant les séparateurs.
    * @param iFlags
    *           Entier contenant les modificateurs.
    * @return La chaine désirée, null en cas d'erreur.
    */
   public static WDChaine extraitChaine( WDObjet dChaineALaquelleAppliquer, int iOccurence, WDObjet pSeparateurs, int iFlags )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[20], false);
      try
      {
         return new WDChaine(StringUtils.extraitChaine(dChaineALaquelleAppliquer.getValeur(), iOccurence, pSeparateurs.getValeur(), iFlags));
      }
      catch ( WDExceptionTen e )
      {
         ErrorHandler.raise(e.getMessage(), e.getDetail());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
      return null;
   }

   /**
    * extraitChaine(data *,int iOccurence,data #)<br>
    * 
    * @param dChaineALaquelleAppliquer
    *           Chaine dans la quelle on recherche.
    * @param iOccurence
    *           Occurrence à retourner.
    * @param bExtraitContenuEntreSéparateurs
    *           Chaine contenant les séparateurs.
    * @return La chaine désirée.
    */
   public static WDChaine extraitChaine( WDObjet dChaineALaquelleAppliquer, int iOccurence, WDObjet bExtraitContenuEntreSéparateurs )
   {
      return extraitChaine(dChaineALaquelleAppliquer, iOccurence, bExtraitContenuEntreSéparateurs, 0);
   }

   /**
    * extraitChaine(data *,int iOccurence) avec #= "\t".<br>
    * 
    * @param dChaineALaquelleAppliquer
    *           Chaine dans la quelle on recherche.
    * @param iOccurence
    *           Occurrence à retourner.
    * @return La chaine désirée.
    */
   public static WDChaine extraitChaine( WDObjet dChaineALaquelleAppliquer, int iOccurence )
   {
      return extraitChaine(dChaineALaquelleAppliquer, iOccurence, new WDChaine("\t"), 0);
   }

   /**
    * chaine inverse : Inverse une chaine de caractères
    * 
    * @param texte
    *           chaine à inverser
    * @return la chaine inversée
    */
   public static WDChaine inverse( WDObjet texte )
   {
      return new WDChaine(StringUtils.inverse(texte.getString()));
   }

   /**
    * Vérifie que la chaîne passée en paramètre vérifie l'expression régulière spécifiée.
    * <br>
    * Remarque : pour que la chaîne à contrôler corresponde à l'intégralité de l'expression régulière, l'expression doit être encadrée par les
    * symboles '^' et '$'.
    * 
    * @param sChaine
    *           Chaîne à contrôler
    * @param sRegEx
    *           Expression régulière à contrôler.
    * @return le résultat de la vérification, null en cas d'erreur.
    */
   public static WDBooleen verifieExpressionReguliere( WDObjet sChaine, String sRegEx )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[11], false);
      try
      {
         return new WDBooleen(StringUtils.verifieExpressionReguliere( sChaine.getString(), sRegEx));
      }
      catch ( WDExceptionTen e )
      {
         ErrorHandler.raise(e.getMessage(), e.getDetail());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
      return null;
   }

   /**
    * Conversion d'une chaine en réel.
    * 
    * @param sChaine
    *           la chaine (ou le buffer) à convertir
    * @return la valeur numérique réelle
    */
   public static WDReel val( WDObjet sChaine )
   {
      return new WDReel(DatabaseNames.val(sChaine.getString()));
   }

   /**
    * Conversion d'une chaine en réel selon une base donnée sous forme de chaine.
    * 
    * @param sChaine
    *           la chaine à convertir
    * @param sBase
    *           base de codage
    * @return la valeur numérique réelle
    */
   public static WDReel val( WDObjet sChaine, String sBase )
   {
      if ( sBase.equals("") )
      {
         return val(sChaine, 16);

      }
      else if ( sBase.equals("") )
      {
         return val(sChaine, 8);
      }
      else
      {
         return val(sChaine);
      }

   }

   /**
    * double val(chaine *, int #)
    * 
    * @param sChaine
    *           la chaine (ou le buffer) à convertir
    * @param iBase
    *           la base de codage
    * @return la valeur numérique réelle
    */
   public static WDReel val( WDObjet sChaine, int iBase )
   {
      return new WDReel(DatabaseNames.valBase(sChaine.getString(), iBase));
   }

   /**
    * double val(chaine *, base #) la base peut être passée sous forme numérique ou sous forme de chaine.<br>
    * 
    * @param sChaine
    *           chaine à convertir
    * @param base
    *           base de codage
    * @return la valeur numérique réelle
    */
   public static WDReel val( WDObjet sChaine, WDObjet base )
   {
      if ( base.isNumerique() )
      {
         return val(sChaine, base.getInt());
      }
      else
      {
         return val(sChaine, base.getString());
      }

   }

   /**
    * entier chaineCompare(chaine *, chaine #)
    * 
    * @param sChaine
    *           chaîne à comparer
    * @param sChaine2
    *           chaîne à comparer
    * @return 0 si les 2 chaines sont identiques, 1 ou -1 sinon
    */
   public static WDEntier chaineCompare( WDObjet sChaine, WDObjet sChaine2 )
   {
      return chaineCompare(sChaine, sChaine2, 0);
   }

   /**
    * entier chaineCompare(chaine *, chaine #, entier modificateurs)
    * 
    * @param sChaine
    *           chaîne à comparer
    * @param sChaine2
    *           chaîne à comparer
    * @param iFlags
    *           modificateurs
    * @return 0 si les 2 chaines sont identiques, 1 ou -1 sinon
    */
   public static WDEntier chaineCompare( WDObjet sChaine, WDObjet sChaine2, int iFlags )
   {
      int iResultat = StringUtils.compare(sChaine.getString(), sChaine2.getString(), iFlags);

      if ( iResultat > 0 )
      {
         iResultat = 1;
      }
      else if ( iResultat < 0 )
      {
         iResultat = -1;
      }

      return new WDEntier(iResultat);
   }

   /**
    * chaine chaineFormate(data *)
    * 
    * @param objet
    *           chaine de caractères
    * @return la chaine
    */
   public static WDChaine chaineFormate( WDObjet objet )
   {
      return new WDChaine(objet.getString());
   }

   /**
    * chaine chaineFormate(data *, entier #)
    * 
    * @param objet
    *           chaine de caractères
    * @param iComplement
    *           options de formatage
    * @return la chaine formatée
    */
   public static WDChaine chaineFormate( WDObjet objet, int iComplement )
   {
      return new WDChaine(StringUtils.chaineFormate(objet.getString(), iComplement));
   }

   /**
    * chaine chaineConstruit(chaine *, ...)
    * 
    * @param sChaine
    *           chaine composite
    * @param constructionTab
    *           valeurs à insérer
    * @return la chaine construite
    */
   public static WDChaine chaineConstruit( WDObjet sChaine, String[] constructionTab )
   {
      return new WDChaine(StringUtils.chaineConstruit(sChaine.getString(), constructionTab));
   }

   /**
    * chaine chaineConstruit(chaine *)
    * 
    * @param sChaine
    *           chaine composite
    * @return la chaine construite
    */
   public static WDChaine chaineConstruit( WDObjet sChaine )
   {
      return chaineConstruit(sChaine, null);
   }

   /**
    * positionOccurrence : Position de la nième occurrence de la chaine recherchée dans la ligne.
    * 
    * @param ligne
    *           chaine dans laquelle on recherche "chaineRecherchee"
    * @param chaineRecherchee
    *           chaine recherchée
    * @param debutDansChaine
    *           premier paramètre entier de la recherche
    * @param numeroOccurrence
    *           second paramètre entier de la recherche
    * @return la position trouvée, null en cas d'erreur
    */
   public static WDEntier positionOccurrence( WDObjet ligne, WDObjet chaineRecherchee, int debutDansChaine, int numeroOccurrence )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[16], false);
      try
      {
         return new WDEntier(StringUtils.positionOccurrence(ligne, chaineRecherchee, debutDansChaine, numeroOccurrence) + 1);
      }
      catch ( WDExceptionTen e )
      {
         ErrorHandler.raise(e.getMessage(), e.getDetail());
      }
      finally
      {
         contexte.finExecFoncWL();
      }
      return null;
   }

   /**
    * positionOccurrence : Position de la nième occurrence de la chaine recherchée dans la ligne.
    * 
    * @param ligne
    *           chaine dans laquelle on recherche "chaineRecherchee"
    * @param chaineRecherchee
    *           chaine recherchée
    * @param numeroOccurrence
    *           numéro d'occurrence recherché
    * @return la position trouvée
    */
   public static WDEntier positionOccurrence( WDObjet ligne, WDObjet chaineRecherchee, int numeroOccurrence )
   {
      return positionOccurrence(ligne, chaineRecherchee, numeroOccurrence, 0);
   }

   /**
    * entier tailleCommune(chaine *, chaine #, entier modificateurs)
    * 
    * @param sChaine
    *           chaine dans laquelle comparer sChaine2
    * @param sChaine2
    *           chaine à comparer
    * @param iModif
    *           modificateurs
    * @return le nombre de caractères en commun, entre les 2 chaines, à partir du 1er caractère
    */
   public static WDEntier tailleCommune( WDObjet sChaine, WDObjet sChaine2, int iModif )
   {
      boolean bAncienMode = WDAPIVM_Commun.controlFlag;

      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[9], false);
      WDEntier entier;

      try
      {
         boolean bInsensAccent = ( iModif & 2 ) == 2;
         boolean bInsensESpace = ( iModif & 4 ) == 4;
         boolean bInsensCasse = ( iModif & 1 ) == 1;

         // pas de modificateurs d'accents ou d'espaces sur un buffer
         if ( sChaine instanceof WDBuffer || sChaine2 instanceof WDBuffer )
         {
            bInsensESpace = false;
            bInsensAccent = false;
         }

         if ( sChaine.isMemoBinaire() || sChaine2.isMemoBinaire() )
         {
            return new WDEntier(StringUtils.tailleCommuneBinaire(sChaine.getDonneeBinaire(), sChaine2.getDonneeBinaire(), bInsensCasse));
         }

         entier = new WDEntier(StringUtils.tailleCommune(sChaine.getString(), sChaine2.getString(), bInsensAccent, bInsensESpace, bInsensCasse));
      }
      finally
      {
         contexte.finExecFoncWL();
      }

      if ( bAncienMode )
      {
         WDObjet.controlCounter++;
      }

      return entier;
   }

   /**
    * entier tailleCommune(chaine *, chaine #)
    * 
    * @param sChaine
    *           chaine dans laquelle comparer sChaine2
    * @param sChaine2
    *           chaine à comparer
    * @return le nombre de caractères en commun, entre les 2 chaines, à partir du 1er caractère
    */
   public static WDEntier tailleCommune( WDObjet sChaine, WDObjet sChaine2 )
   {
      return tailleCommune(sChaine, sChaine2, 0);
   }

   /**
    * chaine tailleVersChaine(int taille, int options)
    * 
    * @param iTailleVar
    *           taille à convertir
    * @param iSaufLangue
    *           options de conversion
    * @return la taille sous forme de chaine
    */
   public static WDChaine tailleVersChaine( long iTailleVar, int iSaufLangue )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[15], false);
      try
      {
         return new WDChaine(StringUtils.tailleVersChaine(iTailleVar, iSaufLangue));
      }
      finally
      {
         contexte.finExecFoncWL();
      }

   }

   /**
    * chaine tailleVersChaine(int taille)
    * 
    * @param iTailleVar
    *           taille à convertir
    * @return la taille sous forme de chaine
    */
   public static WDChaine tailleVersChaine( long iTailleVar )
   {
      return tailleVersChaine(iTailleVar, 5182);
   }

   /**
    * Chaine vers UTF8.<br>
    * Seul le code page 127 est géré, sinon IWDConstante.CHAINE_DEFAUT est retourné.
    * 
    * @param data
    *           chaine ou buffer à convertir
    * @param iCodePage
    *           code page demandé
    * @return le buffer converti
    */
   public static WDChaine chaineVersUTF8( WDObjet data, int iCodePage )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[1], false);

      try
      {
         if ( iCodePage == 127 )
         {
            String chaine = null;
            if ( data.isMemoBinaire() )
            {
               chaine = new String(data.getDonneeBinaire(), tblStrPool[2]);
            }
            else
            {
               chaine = data.getString();
            }
            return new WDChaine(chaine.getBytes(tblStrPool[0]));
         }
         else
         {
            return new WDChaine(IWDConstante.CHAINE_DEFAUT);
         }

      }
      catch ( UnsupportedEncodingException e )
      {
         DebugLog.logError(tblStrPool[3], e);
         return new WDChaine(IWDConstante.CHAINE_DEFAUT);
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * @param data
    *           chaine ou buffer à convertir
    * @return le buffer converti
    * @see #chaineVersUTF8(WDObjet, int)
    */
   public static WDChaine chaineVersUTF8( WDObjet data )
   {
      return chaineVersUTF8(data, 0x007F);
   }

   /**
    * UTF8 vers chaine.<br>
    * Seul le code page 127 est géré, sinon IWDConstante.CHAINE_DEFAUT est retourné.
    * 
    * @param data
    *           buffer encodé à convertir
    * @param iCodePage
    *           code page demandé
    * @return la chaine convertie
    */
   public static WDChaine UTF8VersChaine( WDObjet data, int iCodePage )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[12], false);
      try
      {
         if ( iCodePage == 127 )
         {
            return new WDChaine(new String(data.getDonneeBinaire(), tblStrPool[0]));
         }
         else
         {
            return new WDChaine(IWDConstante.CHAINE_DEFAUT);
         }
      }
      catch ( UnsupportedEncodingException e )
      {
         DebugLog.logError(tblStrPool[3], e);
         return new WDChaine(IWDConstante.CHAINE_DEFAUT);
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * @param data
    *           buffer encodé à convertir
    * @return la chaine convertie
    * @see #UTF8VersChaine(WDObjet, int)
    */
   public static WDChaine UTF8VersChaine( WDObjet data )
   {
      return UTF8VersChaine(data, 0x007F);
   }

   /**
    * Ansi vers Unicode.<br>
    * Seul le code page 127 est géré, sinon IWDConstante.CHAINE_DEFAUT est retourné.
    * 
    * @param source
    *           chaine ou buffer à convertir
    * @param iCodePage
    *           code page demandé
    * @return le buffer converti
    */
   public static WDChaine ansiVersUnicode( WDObjet source, int iCodePage )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[19], false);
      try
      {
         if ( iCodePage == 127 )
         {
            String chaine = null;
            if ( source.isMemoBinaire() )
            {
               chaine = new String(source.getDonneeBinaire());
            }
            else
            {
               chaine = source.getString();
            }

            return new WDChaine(chaine.getBytes(tblStrPool[13]));
         }
         else
         {
            return new WDChaine(IWDConstante.CHAINE_DEFAUT);
         }

      }
      catch ( UnsupportedEncodingException e )
      {
         DebugLog.logError(tblStrPool[18], e);
         return new WDChaine(IWDConstante.CHAINE_DEFAUT);
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * @param data
    *           chaine ou buffer à convertir
    * @return le buffer converti
    * @see #ansiVersUnicode(WDObjet, int)
    */
   public static WDChaine ansiVersUnicode( WDObjet data )
   {
      return ansiVersUnicode(data, 0x007F);
   }

   /**
    * Unicode vers Ansi.<br>
    * Seul le code page 127 est géré, sinon IWDConstante.CHAINE_DEFAUT est retourné.
    * 
    * @param sChaine
    *           buffer à convertir
    * @param iCodePage
    *           code page demandé
    * @return le buffer converti
    */
   public static WDChaine UnicodeVersAnsi( WDObjet sChaine, int iCodePage )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[14], false);
      try
      {
         if ( iCodePage == 127 )
         {
            return new WDChaine(new String(sChaine.getDonneeBinaire(), tblStrPool[13]).getBytes());
         }
         else
         {
            return new WDChaine(IWDConstante.CHAINE_DEFAUT);
         }
      }
      catch ( UnsupportedEncodingException e )
      {
         DebugLog.logError(tblStrPool[3], e);
         return new WDChaine(IWDConstante.CHAINE_DEFAUT);
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   /**
    * @param sChaine
    *           buffer à convertir
    * @return le buffer converti
    * @see #UnicodeVersAnsi(WDObjet, int)
    */
   public static WDChaine UnicodeVersAnsi( WDObjet sChaine )
   {
      return UnicodeVersAnsi(sChaine, 0x007F);
   }

   /**
    * Retourne le caractère correspondant à un point de code Unicode.<br>
    * Au-delà de 0xFFFF, le caractère est codé par une paire de substitution.
    * 
    * @param iSigne
    *           point de code Unicode
    * @return un caractère dans une chaine, une chaine vide si le code est hors de 0..0x10FFFF.
    */
   public static WDChaine caractUnicode( int iSigne )
   {
      if ( iSigne < 0x000000 || iSigne > 0x10FFFF )
      {
         return new WDChaine();
      }

      else if ( iSigne < 0x010000 )
      {
         return new WDChaine(new String(new char[] { (char) iSigne }));
      }

      else
      {
         iSigne -= 0x010000;

         char[] tpcSrt = new char[] {

               (char) ( 0x00D800 | iSigne >>> 10 ), (char) ( 0x00DC00 | iSigne & 0x0003FF )
         };

         return new WDChaine(new String(tpcSrt));
      }
   }

   /**
    * Sans caractère<br>
    * : Retourne une chaine sans les caractères demandés
    * 
    * @param texte
    *           chaine dans laquelle on supprime les occurences de caractères de "listeCaractere"
    * @param listeCaractere
    *           liste des caractères à supprimer
    * @return la nouvelle chaine
    */
   public static WDChaine sansCaractere( String texte, String listeCaractere )
   {
      WDContexte contexte = ContextRegistry.callFunction(tblStrPool[17], false);
      try
      {
         return new WDChaine(StringUtils.sansCaractere(texte, listeCaractere));
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   
   private static char[] toXorChars( String in )
   {
      char[] toReturn = in.toCharArray();
      if ( toReturn.length < 2 ) toReturn[0] ^= 20;
      return toReturn;
   }
   
   private static String decodeString( char[] in )
   {
      for ( int i = 0, ni = in.length; i < ni; i++ )
      {
         switch ( i % 5 )
         {
            
            case 0:
               in[i] = (char) ( in[i] ^ 111 );
               break;
            case 1:
               in[i] = (char) ( in[i] ^ 74 );
               break;
            case 2:
               in[i] = (char) ( in[i] ^ 62 );
               break;
            case 3:
               in[i] = (char) ( in[i] ^ 108 );
               break;
            default:
               in[i] = (char) ( in[i] ^ 20 );
         }
      }
      return new String(in).intern();
   }
   
}
