package fr.pcsoft.wdjava.framework.hf.reference;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.HFManager;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.hf.HfQuery;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;

/**
 * Base concrète de définition d'une référence.<br>
 * Une référence est une association nom de champ +
 * nom de fichier (fichier, membre).<br>
 */
public class Reference
{

   protected static final WDChaine emptyValue           = new WDChaine(
                                                           xorDecode(xorChars("")));

   protected String                ownerName            = null;
   protected String                memberName           = null;
   private boolean                 active               = true;

   protected String                source;

   private static String           separator            = xorDecode(xorChars(""));
   public static int               counter              = 0;

   public Reference()
   {
      super();
   }

   public Reference(String paramString)
   {
      super();
      if((paramString != null))
      {
         String[] strs = paramString.split(separator);
         if((strs.length > 1))
         {
            this.ownerName = StringUtil.normalize(strs[0].toLowerCase());
            this.memberName = StringUtil.normalize(strs[1].toLowerCase());
         }
      }
   }

   public Reference(String paramString1, String paramString2)
   {
      super();
      this.ownerName = paramString1;
      this.memberName = paramString2;
   }

   public void reset()
   {
      this.ownerName = null;
      this.memberName = null;
      source = null;
   }

   /**
    * Parse une chaine de catalogue source et retourne la bonne implémentation
    * de Reference correspondant à cette chaine.<br>
    * 
    * @param paramString
    *           Chaine source de description de référence.
    * @return l'implémentation adéquate, ou null si la chaine est vide.
    */
   public static Reference parse(String paramString)
   {
      Reference objReturn = null;
      if(paramString != null && !paramString.equals(""))
      {
         String[] strings = paramString.split("\t");
         switch(strings.length)
         {
            default :
            case 3 :
               objReturn = new DeepReference(strings[0], strings[1], strings[2]);
               break;
            case 2 :
               objReturn = new IndirectReference(strings[0], strings[1]);
               break;
            case 0 :
            case 1 :
               objReturn = new Reference(paramString);
               break;

         }
         if(objReturn != null)
         {
            objReturn.setSource(paramString);
         }
      }
      return objReturn;
   }

   /**
    * Retourne le nom de la source de données.
    * 
    * @return le nom de la source de données.
    */
   public final String getOwnerName()
   {
      return ownerName;
   }

   /**
    * Résoud la source de données et retourne la structure DataSourceDef
    * associée.
    * 
    * @return la source de données.
    */
   public final DataSourceDef resolveOwner()
   {
      DataSourceDef dsOwner = HFManager.getInstance().findFile(ownerName);

      if(dsOwner != null)
      {
         return dsOwner;
      }

      HfQuery query = HFManager.getInstance().findQuery(ownerName);
      if(query != null)
      {
         return query;
      }
      return null;
   }

   /**
    * Définit la source de données.
    * 
    * @param paramString
    *           Nom de la source de données.
    */
   public void setOwnerName(String paramString)
   {
      ownerName = StringUtil.normalize(paramString.toLowerCase());
      setActive(resolveOwner() != null);
      source = null;
   }

   /**
    * Retourne la source de données associée à cette référence.
    * 
    * @return la source de données.
    */
   public DataSourceDef getOwner()
   {
      return resolveOwner();
   }

   /**
    * Définit le nom du champ de référence.
    * 
    * @param paramString
    *           Nom du champ.
    */
   public void setMemberName(String paramString)
   {
      memberName = StringUtil.normalize(paramString.toLowerCase());
      setActive(getOwner().getField(paramString) != null);
      source = null;
   }

   /**
    * Résoud le champ et retourne sa structure associée.
    * 
    * @return le champ.
    */
   public FieldDescriptor resolveMember()
   {
      DataSourceDef dsOwner = resolveOwner();
      FieldDescriptor fd = null;
      if(dsOwner != null)
      {
         fd = dsOwner.getField(memberName);
      }
      return fd;
   }

   /**
    * Retourne la structure de définition du champ associé à cette référence.
    * 
    * @return le champ membre.
    */
   public FieldDescriptor getMember()
   {
      return resolveMember();
   }

   /**
    * Retourne le nom du champ de référence.
    * 
    * @return le nom du champ de référence.
    */
   public String getMemberName()
   {
      return memberName;
   }

   /**
    * Retourne l'état d'activation de cette référence.<br>
    * 
    * @return état d'activation.
    */
   public boolean isActive()
   {
      return active;
   }

   /**
    * Retourne la valeur de la référence.
    * 
    * @return la valeur du champ de la référence.
    */
   public WDObjet getValue()
   {
      FieldDescriptor fd = resolveMember();
      WDObjet objValue = emptyValue;
      if(fd != null)
      {
         objValue = fd.getValeur();
      }
      return objValue;
   }

   /**
    * Drapeau d'activation de la référence.
    * 
    * @param paramBoolean
    *           Etat d'activation.
    */
   public void setActive(boolean paramBoolean)
   {
      active = paramBoolean;
   }

   public boolean isIndirect()
   {
      return false;
   }

   /**
    * Définit la source d'interprétation.<br>
    * 
    * @param paramString
    *           source.
    */
   public void setSource(String paramString)
   {
      source = paramString;
   }

   /**
    * Retourne le libellé de description de la référence.
    * 
    * @return Le libellé de description de la référence.
    */
   public String getDescription()
   {
      if(source != null)
      {
         return source;
      }
      return buildDescription();
   }

   /**
    * Construit le libellé de description.
    * 
    * @return le libellé de description.
    */
   protected String buildDescription()
   {
      StringBuffer sb = new StringBuffer(ownerName);
      sb.append("").append(memberName);
      return sb.toString();
   }

   private static char[] xorChars(String key)
   {
      char[] chars = key.toCharArray();
      if(chars.length < 2)
      {
         chars[0] ^= 47;
      }
      return chars;
   }

   private static String xorDecode(char[] chars)
   {
      for(int i = 0, nLen = chars.length; i < nLen; i++)
      {
         switch(i % 5)
         {
            case 0 :
               chars[i] ^= 36;
               break;
            case 1 :
               chars[i] ^= 17;
               break;
            case 2 :
               chars[i] ^= 45;
               break;
            case 3 :
               chars[i] ^= 124;
               break;
            case 4 :
            default :
               chars[i] ^= 47;
               break;
         }
      }
      return new String(chars).intern();
   }

}
