/*
 * Resolves a value through one lookup across data sources. getValue reads the owner field's value,
 * seeks it in the middle source's key field and returns the leaf field of the found record. It
 * saves the middle source's current key before the seek and restores it afterwards. getOwner,
 * getMember and getMemberName refer to the middle level and its leaf field, so setMemberName
 * renames the leaf. A missing source, field or record gives the shared empty value.
 */
package fr.pcsoft.wdjava.framework.hf.reference;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.HFManager;
import fr.pcsoft.wdjava.framework.hf.HyperFileManager;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.hf.HfQuery;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;

/**
 * Implémentation indirecte d'une référence (indirection de un niveau)<br>
 */
public class IndirectReference extends Reference
{

   /**
    * The middle level: the source searched, the key field matched against the owner field's value,
    * and the field returned.
    */
   protected String                middleOwner          = null;
   protected String                middleMember         = null;
   protected String                leafMember           = null;

   private static String           separator            = xorDecode(xorChars(""));

   /**
    * Leaves every name null; DeepReference uses this constructor and fills the fields itself.
    */
   public IndirectReference()
   {
      super();
   }

   /**
    * The first argument is read only if it splits into more than one part. The second is read as
    * source, key field and returned field, and all parts are lower-cased and normalized.
    */
   public IndirectReference(String paramString1, String paramString2)
   {
      super();
      if((paramString1 != null))
      {
         String[] strs = paramString1.split(separator);
         if((strs.length > 1))
         {
            this.ownerName = StringUtil.normalize(strs[0].toLowerCase());
            this.memberName = StringUtil.normalize(strs[1].toLowerCase());
            if((paramString2 != null))
            {
               strs = paramString2.split(separator);
               if((strs.length > 1))
               {
                  this.middleOwner = StringUtil.normalize(strs[0].toLowerCase());
                  this.middleMember = StringUtil.normalize(strs[1].toLowerCase());
                  this.leafMember = StringUtil.normalize(strs[2].toLowerCase());
               }
            }
         }
      }
   }

   /**
    * Stores the names as given, without splitting or normalizing.
    */
   public IndirectReference(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
   {
      super();
      this.ownerName = paramString1;
      this.memberName = paramString2;
      this.middleOwner = paramString3;
      this.middleMember = paramString4;
      this.leafMember = paramString5;
   }

   public void reset()
   {
      // The superclass clears the owner, member and source before the middle level is cleared.
      super.reset();
      this.middleOwner = null;
      this.middleMember = null;
      this.leafMember = null;
   }

   @Override
   public DataSourceDef getOwner()
   {
      // A file with the middle name is preferred over a query with the same name; the result is
      // null when neither exists.
      DataSourceDef dsOwner = HFManager.getInstance().findFile(middleOwner);

      if(dsOwner != null)
      {
         return dsOwner;
      }

      HfQuery query = HFManager.getInstance().findQuery(middleOwner);
      if(query != null)
      {
         return query;
      }

      return null;
   }

   @Override
   public void setMemberName(String paramString)
   {
      // The normalized name is stored, but the field check uses the raw argument; clearing source
      // makes getDescription rebuild the text.
      leafMember = StringUtil.normalize(paramString.toLowerCase());
      setActive(getOwner().getField(paramString) != null);
      source = null;
   }

   @Override
   public FieldDescriptor getMember()
   {
      DataSourceDef dsOwner = getOwner();
      if(dsOwner != null)
      {
         return dsOwner.getField(leafMember);
      }
      return null;
   }

   @Override
   public String getMemberName()
   {
      return leafMember;
   }

   @Override
   public WDObjet getValue()
   {
      WDObjet objReturn = null;
      // The owner level is resolved by the final base method, so the getOwner override does not
      // affect it.
      final DataSourceDef dsOwner = resolveOwner();
      if(dsOwner != null)
      {
         FieldDescriptor fdOwnerMember = dsOwner.getField(memberName);
         if(fdOwnerMember != null)
         {
            final DataSourceDef dsMiddle = getOwner();
            if(dsMiddle != null)
            {

               final FieldDescriptor fdMiddleMember = dsMiddle.getField(middleMember);
               if(fdMiddleMember != null)
               {
                  final FieldDescriptor fdLeafMember = dsMiddle.getField(leafMember);
                  if(fdLeafMember != null)
                  {
                     objReturn = null;

                     // Saved before the seek moves the middle source; a negative result means
                     // there is nothing to restore.
                     int nOldKey = dsMiddle.saveCurrentKey(fdMiddleMember);
                     final WDObjet objOwnerValue = fdOwnerMember.getValeur();
                     // Seeks the middle record whose key equals the owner field's current value;
                     // the leaf value is read only when a record was found.
                     if(dsMiddle.seek(fdMiddleMember, objOwnerValue, true, true, 0))
                     {
                        if(dsMiddle.isFound() != false)
                        {
                           objReturn = fdLeafMember.getValeur();
                        }
                     }

                     if(nOldKey >= 0)
                     {
                        HyperFileManager.setFieldAtKey(nOldKey, 0);
                     }

                     // A null leaf value or no match falls through to the shared empty value
                     // instead of returning null.
                     if(objReturn != null)
                     {
                        return objReturn;
                     }
                  }
               }
            }
         }
      }

      return emptyValue;
   }

   @Override
   public boolean isIndirect()
   {
      return true;
   }

   @Override
   protected String buildDescription()
   {
      // Builds two tab-separated levels, which Reference.parse maps back to IndirectReference.
      StringBuffer sb = new StringBuffer(ownerName);
      sb.append("").append(memberName).append("\t");
      sb.append(middleOwner).append("").append(middleMember).append("").append(leafMember);
      return sb.toString();
   }

   /**
    * Applies the last XOR key only when the input has fewer than two characters.
    */
   private static char[] xorChars(String key)
   {
      char[] chars = key.toCharArray();
      if(chars.length < 2)
      {
         chars[0] ^= 103;
      }
      return chars;
   }

   /**
    * XORs each character in place with a key chosen by its position modulo 5, then interns the
    * result.
    */
   private static String xorDecode(char[] chars)
   {
      for(int i = 0, nLen = chars.length; i < nLen; i++)
      {
         switch(i % 5)
         {
            case 0 :
               chars[i] ^= 41;
               break;
            case 1 :
               chars[i] ^= 69;
               break;
            case 2 :
               chars[i] ^= 26;
               break;
            case 3 :
               chars[i] ^= 30;
               break;
            case 4 :
            default :
               chars[i] ^= 103;
               break;
         }
      }
      return new String(chars).intern();
   }

}
