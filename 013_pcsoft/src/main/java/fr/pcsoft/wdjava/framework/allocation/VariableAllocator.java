package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.log.ErrorLog;
import fr.pcsoft.wdjava.framework.poo.PooElement;
import fr.pcsoft.wdjava.framework.poo.PooStructure;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Allocateur de variables du Framework.
 * 
 */
public class VariableAllocator
{
   private static final String INSTANCE_ERROR_KEY = xorDecode(toKeyChars(""));
   private static final String UNHANDLED_TYPE_LOG = xorDecode(toKeyChars(""));
   private static final String UNKNOWN_TYPE_KEY = xorDecode(toKeyChars(""));
   private static final String CLASS_NAME_TYPE_70 = xorDecode(toKeyChars(""));
   private static final String CLASS_NAME_TYPE_20 = xorDecode(toKeyChars(""));
   private static final String REFLECTION_ERROR_LOG = xorDecode(toKeyChars(""));

   /**
    * Cette fonction permet de créer une variable pour un type WL.
    * 
    * @param nTypeVariable Type variable.
    *     
    * @return Une instance de la variable allouée en fonction du type WL.
    */
   public static WDObjet createVariable(int nTypeVariable)
   {
      return createVariableWithAllocator(nTypeVariable, null);
   }

   /**
    * Cette fonction permet de créer une variable pour un type WL à l'aide d'un allocator pour une écriture dynamique.
    * 
    * @param nTypeVariable Type variable.
    *     
    * @param allocator Allocator associé à la variable, peut être null. Utilisé pour les types instance.
    * 
    * @see #createVariable(int)
    * 
    * @return Une instance de la variable allouée en fonction du type WL, null si le type est inconnu.
    */
   public static WDObjet createVariableWithAllocator(int nTypeVariable, IWDAllocateur allocator)
   {
      WDObjet variable = null;
      try
      {
         switch (nTypeVariable)
         {
            case 4:
            case 8:
               variable = new WDEntier();
               break;
            case 5:
            case 9:
            case 14:
               variable = new WDEntier8();
               break;
            case 1:
               variable = new WDBooleen();
               break;
            case 27:
               variable = new WDDuree();
               break;
            case 81:
            case 16:
               variable = new WDChaineU();
               break;
            case 17:
            case 19:
               variable = new WDChaineA();
               break;
            case 24:
               variable = new WDDate();
               break;
            case 25:
               variable = new WDHeure();
               break;
            case 30:
            case 28:
               variable = new WDBuffer();
               break;
            case 10:
               variable = new WDMonetaire();
               break;
            case 12:
               variable = new WDReel();
               break;
            case 70:
               // Classe chargée par réflexion
               try
               {
                  variable = (WDObjet) Class.forName(CLASS_NAME_TYPE_70).getConstructor(new Class[]{String.class}).newInstance(new Object[]{""});
               }
               catch (Exception e)
               {
                  ErrorLog.logException(REFLECTION_ERROR_LOG, e);
                  // doit renvoyé un chaine vide
                  variable = new WDChaine();
               }
               break;
            case 36:
            case 111:
            case 37:
               variable = createAllocatedInstance(allocator);
               break;
            case 26:
               variable = new WDDateHeure();
               break;
            case 20:
               // Classe chargée par réflexion
               try
               {
                  variable = (WDObjet) Class.forName(CLASS_NAME_TYPE_20).getConstructor(new Class[]{String.class}).newInstance(new Object[]{""});
               }
               catch (Exception e)
               {
                  ErrorLog.logException(REFLECTION_ERROR_LOG, e);
                  // doit renvoyé un chaine vide
                  variable = new WDChaine();
               }
               break;
            default:
               WDErreurManager.raiseError(WDMSG.formatMessage(UNKNOWN_TYPE_KEY, ValueConverter.toText(nTypeVariable)));
               variable = null;
               break;
         }
      }
      catch (Exception e)
      {
         throw e;
      }
      return variable;
   }

   /**
    * Créer une instance en fonction d'un allocator.
    *  
    * @param allocator Allocator permettant de connaitre le type à instancier. Si l'allocator est null, ou si l'instance l'est également, une instance dynamique vide est retournée.
    * 
    * @see #createVariableWithAllocator(int, IWDAllocateur)
    * 
    * @return Une instance associée à l'allocator. Si l'instancation est impossible, alors return null.
    */
   private static WDObjet createAllocatedInstance(IWDAllocateur allocator)
   {
      try
      {
         if (allocator == null)
         {
            return new WDInstanceDynamique();
         }
         if (allocator.isDynamique())
         {
            return new WDInstanceDynamique(allocator.getClasseWD());
         }
         WDObjet instance = allocator.creerInstance();
         if (instance == null)
         {
            instance = new WDInstanceDynamique();
         }
         else if (!PooStructure.class.isAssignableFrom(allocator.getClasseWD()))
         {
            if (instance instanceof PooElement)
            {
               instance = new WDInstance((PooElement) instance);
            }
         }
         return instance;
      }
      catch (Exception e)
      {
         WDErreurManager.raiseError(WDMSG.getMessage(INSTANCE_ERROR_KEY));
         return null;
      }
   }

   /**
    * Créé une instance de chaine en fonction du mode du projet.
    * 
    * @see fr.pcsoft.wdjava.framework.projet.WDProjet#isModeAnsi()
    * 
    * @return L'instance de chaine.
    */
   public static final WDChaine createStringVariable(String value)
   {
      return ((WDProjet.getInstance().isModeAnsi() == true) ? new InternalAnsiString(value) : new InternalUnicodeString(value));
   }

   /**
    * Permet de créer une variable d'un type donné à partir d'une donnée.
    *
    * @param nTypeVariable Type WL de la variable que l'on veut créer.
    * @param donnee Donnée à partir de laquelle la variable est créée, peut être null.
    *
    * @return La variable instanciée correspondant au type WL, null si le type n'est pas géré.
    */
   public static final WDObjet createVariableFromObject(int nTypeVariable, WDObjet donnee)
   {
      WDObjet variable = null;

      switch (nTypeVariable)
      {
         case 4:
         case 8:
            variable = (donnee != null) ? new InternalIntegerWrapper(donnee) : new InternalInteger();
            break;

         case 5:
         case 9:
         case 14:
            variable = (donnee != null) ? new InternalInteger8Wrapper(donnee) : new InternalInteger8();
            break;

         case 12:
            variable = (donnee != null) ? new InternalRealWrapper(donnee) : new InternalReal();
            break;

         case 10:
            variable = (donnee != null) ? new InternalMonetaryWrapper(donnee) : new InternalMonetary();
            break;

         case 1:
            variable = (donnee != null) ? new InternalBooleanWrapper(donnee) : new InternalBoolean();
            break;

         case 24:
            variable = (donnee != null) ? new InternalDateWrapper(donnee) : new InternalDate();
            break;

         case 25:
            variable = (donnee != null) ? new InternalTimeWrapper(donnee) : new InternalTime();
            break;

         case 26:
            variable = (donnee != null) ? new InternalDateTimeWrapper(donnee) : new InternalDateTime();
            break;

         case 27:
            variable = (donnee != null) ? new InternalDurationWrapper(donnee) : new InternalDuration();
            break;

         case 17:
         case 19:
            variable = (donnee != null) ? new InternalAnsiStringWrapper(donnee) : new InternalAnsiStringEmpty();
            break;

         case 16:
         case 81:
            variable = (donnee != null) ? new InternalUnicodeStringWrapper(donnee) : new InternalUnicodeStringEmpty();
            break;

         case 30:
         case 28:
            variable = (donnee != null) ? new InternalBufferWrapper(donnee) : new InternalBuffer();
            break;

         default:
            ErrorLog.logError(UNHANDLED_TYPE_LOG);
            break;
      }
      return variable;
   }

   /**
    * Permet de créer une variable du type indiqué correspondant à une variable
    * vide (initialisée sur un constructeur vide).
    * 
    * @param nTypeVariable Type WL de la variable que l'on veut créer.
    * 
    * @return La variable instancié en fonction du type WL.
    */
   public static final WDObjet createEmptyVariable(int nTypeVariable)
   {
      return (VariableAllocator.createVariableFromObject(nTypeVariable, null));
   }

   /** Convertit une chaine en tableau de caractères ; pour une chaine de moins de deux
    * caractères, le premier caractère est passé au XOR.
    * @param value la chaine à traiter
    * @return le tableau de caractère
    */
   private static char[] toKeyChars(String value) {
       char[] valueChar = value.toCharArray();
       if (valueChar.length < 2) 
       {
           valueChar[0] ^= 0x1a;
       }
       return valueChar;
   }
   

    /** Décode un tableau de caractères encodé avec un XOR.
     * @param value le tableau à traiter
     * @return la chaine obtenue après le XOR
     */
    private static String xorDecode(char[] value) {
        int i = 0;
        for (int l = value.length, fence = l ; fence > i ; i++)
        {
            value[i] ^= (i % 5 == 0) ? 'a' : (i % 5 == 1) ? 'E' : (i % 5 == 2) ? 'Z' : (i % 5 == 3) ? 1 : 26;
        }
        return new String(value).intern();
    }
   
}
