package fr.pcsoft.wdjava.framework.a;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

/**
 * Fabrique d'objet créant des objets en passant par un type défini dans la
 * classe DatabaseNames.
 * 
 */
public class ObjetFactory
{
    public static int  compteur;

    /**
     * Instancie un objet en fonction de son type.
     * 
     * @param type
     *            Type de l'objet.
     * @return Instance du bon type.
     */
    public static WDObjet createByType(int type)
    {
       return createByTypeAndCtor(type, null, false);
    }

    /**
     * Instancie un objet en fonction de son type.
     * 
     * @param type
     *            Type de l'objet.
     * @param constructeurCla
     *            Constructeur classe de l'objet
     * @param avecClasseElementDeclaree
     *            Indicateur, utilisé uniquement pour les objets dynamiques.
     *            Si "vrai" alors un objet dynamique de la classe du constructeur est créé.<br/>
     *            Si "faux" alors le constructeur est appelé.
     * @return Instance du bon type.
     */
    public static WDObjet createByTypeAndCtor(int type, Constructor constructeurCla, boolean avecClasseElementDeclaree)
    {
        switch (type)
        {
            case 1:
                return new WDBooleen();
            case 4:
            case 8:
                return new WDEntier();
            case 5:
            case 9:
            case 14:
                return new WDEntier8();
            case 10:
                return new WDMonetaire();
            case 12:
                return new WDReel();
            case 17:
            case 19:
                return new WDChaine();
            case 24:
                return new WDDate();
            case 25:
                return new WDHeure();
            case 26:
                return new WDDateHeure();
            case 27:
                return new WDDuree();
            case 28:
            case 30:
                return new WDBuffer();
            case 36:
            case 37:
            case 111:
               return instantiate(constructeurCla, avecClasseElementDeclaree);
        }

        WDAPIJava.reportError(WDMSG.formatMessage1(messageKeys[1], DatabaseNames.getNomType(type)));
        return null;
    }

   /**
    * Instancie un objet à partir de son constructeur.
    * 
    * @param constructeurCla Constructeur classe de l'objet
    * @param avecClasseElementDeclaree
    *           Si "vrai" alors un objet dynamique de la classe du constructeur est créé.<br/>
    *           Si "faux" alors le constructeur est appelé.
    * @return Instance typée
    */
    private static WDObjet instantiate(Constructor constructeurCla, boolean avecClasseElementDeclaree)
    {
       WDObjet retour = null;
       try
       {
          if(constructeurCla == null)
          {
             retour = new WDObjetDynamique();
          }
          else
          {
             if(avecClasseElementDeclaree)
             {
                retour = new WDObjetDynamique(constructeurCla.getDeclaringClass());
             }
             else
             {
                retour = (WDObjet) constructeurCla.newInstance((Object[]) null);
             }
          }
       }
       catch(Exception e)
       {
          WDAPIJava.reportError(WDMSG.getFormattedMessage(messageKeys[0]));
       }
       return retour;
    }

   /**
    * Messages renvoyés par la classe.
    */
   private static String[] messageKeys = new String[] {
      xorDecode(toXorChars("")),
      xorDecode(toXorChars(""))
   };

   private static char[] toXorChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x5b;
      }
      return chars;
   }

   private static String xorDecode(char[] chars)
   {
      for (int i = 0, n = chars.length; i < n; i++)
      {
         char k;
         switch (i % 5)
         {
            case 0: k = 0x1c; break;
            case 1: k = 0x67; break;
            case 2: k = 0x05; break;
            case 3: k = 0x3e; break;
            default: k = 0x5b;
         }
         chars[i] ^= k;
      }
      return new String(chars).intern();
   }

}
