/*
 * Resolves a value through two chained lookups across data sources. getValue reads the owner
 * field, seeks that value in the middle source's key field and reads the leaf field of the found
 * record. It then seeks the leaf value in the deep source's key field and returns that record's
 * final field. getOwner, getMember and getMemberName refer to the deep level, so setMemberName
 * renames the final field. Each seek saves the source's current key first and restores it
 * afterwards, innermost level first; a missing source, field or record gives the shared empty
 * value.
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
 * Définit une référence profonde (indirection de deux niveaux).<br>
 */
public class DeepReference extends IndirectReference
{

   /**
    * The deep level: the source searched second, its key field matched against the leaf value, and
    * the field whose value is returned.
    */
   protected String                deepOwner            = null;
   protected String                deepMember           = null;
   protected String                finalMember          = null;

   /**
    * Splits each tab-separated level of a description into its parts in the string constructor.
    */
   private static String           separator            = xorDecode(xorChars(""));

   /**
    * Each argument is one level as split by Reference.parse. A later level is read only when the
    * earlier ones split into more than one part, and parts are lower-cased and normalized before
    * they are stored.
    */
   public DeepReference(String paramString1, String paramString2, String paramString3)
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
                  // Middle and deep levels are read as three parts: source, key field and returned
                  // field.
                  this.leafMember = StringUtil.normalize(strs[2].toLowerCase());
                  if((paramString3 != null))
                  {
                     strs = paramString3.split(separator);
                     if((strs.length > 1))
                     {
                        this.deepOwner = StringUtil.normalize(strs[0].toLowerCase());
                        this.deepMember = StringUtil.normalize(strs[1].toLowerCase());
                        this.finalMember = StringUtil.normalize(strs[2].toLowerCase());
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Stores the names as given, without the split, lower-casing or normalizing done by the string
    * constructor.
    */
   public DeepReference(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8)
   {
      super();
      this.ownerName = paramString1;
      this.memberName = paramString2;
      this.middleOwner = paramString3;
      this.middleMember = paramString4;
      this.leafMember = paramString5;
      this.deepOwner = paramString6;
      this.deepMember = paramString7;
      this.finalMember = paramString8;
      // Increases the shared Reference counter whenever the WDObjet counter is non-zero at
      // construction.
      if(WDObjet.counter != 0)
      {
         Reference.counter++;
      }
   }

   @Override
   public void reset()
   {
      // The superclass chain clears the owner, member, middle level and source; this step then
      // clears the deep level.
      super.reset();

      this.deepOwner = null;
      this.deepMember = null;
      this.finalMember = null;
   }

   /**
    * Looks up the middle level by name, trying files before queries. getOwner is overridden for
    * the deep level, so this method keeps the middle lookup for getValue.
    */
   private DataSourceDef resolveMiddleOwner()
   {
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

   /**
    * Resolves the deep source: a file with that name wins over a query with the same name, and the
    * result is null if neither exists.
    */
   @Override
   public DataSourceDef getOwner()
   {
      DataSourceDef dsOwner = HFManager.getInstance().findFile(deepOwner);

      if(dsOwner != null)
      {
         return dsOwner;
      }

      HfQuery query = HFManager.getInstance().findQuery(deepOwner);
      if(query != null)
      {
         return query;
      }

      return null;
   }

   @Override
   public void setMemberName(String paramString)
   {
      // The stored name is normalized, but the field check below uses the argument as passed.
      // Clearing source makes getDescription rebuild the text from the fields.
      finalMember = StringUtil.normalize(paramString.toLowerCase());
      setActive(getOwner().getField(paramString) != null);
      source = null;
   }

   @Override
   public FieldDescriptor getMember()
   {
      DataSourceDef dsOwner = getOwner();
      if(dsOwner != null)
      {
         return dsOwner.getField(finalMember);
      }
      return null;
   }

   @Override
   public String getMemberName()
   {
      return finalMember;
   }

   @Override
   public boolean isIndirect()
   {
      return true;
   }

   @Override
   public WDObjet getValue()
   {
      // Every nested check must pass; a failure at any level falls through to the shared empty
      // value.
      DataSourceDef dsOwner = resolveOwner();
      if(dsOwner != null)
      {
         FieldDescriptor fdOwnerMember = dsOwner.getField(memberName);
         if(fdOwnerMember != null)
         {
            DataSourceDef dsMiddleOwner = resolveMiddleOwner();
            if(dsMiddleOwner != null)
            {
               FieldDescriptor fdMiddleMember = dsMiddleOwner.getField(middleMember);
               if(fdMiddleMember != null)
               {
                  FieldDescriptor fdLeafMember = dsMiddleOwner.getField(leafMember);
                  if(fdLeafMember != null)
                  {
                     final DataSourceDef dsOwnerResolved = getOwner();
                     if(dsOwnerResolved != null)
                     {
                        FieldDescriptor fdDeepMember = dsOwnerResolved.getField(deepMember);
                        if(fdDeepMember != null)
                        {
                           final FieldDescriptor fdFinalMember = dsOwnerResolved.getField(finalMember);
                           if(fdFinalMember != null)
                           {
                              WDObjet objMiddle = null;
                              WDObjet objDeep = null;
                              // Saved before the seek moves the middle source, and restored only
                              // after the deep lookup has finished.
                              int nMiddleKey = dsMiddleOwner.saveCurrentKey(fdMiddleMember);
                              final WDObjet objOwnerValue = fdOwnerMember.getValeur();
                              // Seeks the middle record whose key equals the owner field's current
                              // value.
                              if(dsMiddleOwner.seek(fdMiddleMember, objOwnerValue, true, true, 0))
                              {
                                 if(dsMiddleOwner.isFound() != false)
                                 {
                                    // Saved only once the middle record is found, and restored
                                    // before the middle key, so keys are restored in reverse
                                    // order.
                                    int nDeepKey = dsOwnerResolved.saveCurrentKey(fdDeepMember);
                                    objMiddle = fdLeafMember.getValeur();
                                    if(dsOwnerResolved.seek(fdDeepMember, objMiddle, true, true, 0))
                                    {
                                       if(dsOwnerResolved.isFound() != false)
                                       {
                                          objDeep = fdFinalMember.getValeur();
                                       }
                                    }
                                    // A negative key means nothing was saved, so nothing is
                                    // restored.
                                    if(nDeepKey >= 0)
                                    {
                                       HyperFileManager.setFieldAtKey(nDeepKey, 0);
                                    }

                                 }
                              }
                              if(nMiddleKey >= 0)
                              {
                                 HyperFileManager.setFieldAtKey(nMiddleKey, 0);
                              }

                              // If no deep record is found, objDeep stays null and the method
                              // returns the empty value.
                              if(objDeep != null)
                              {
                                 return objDeep;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      return DeepReference.emptyValue;
   }

   @Override
   protected String buildDescription()
   {
      // The counter is read before the text is built; when it is non-zero, the WDObjet counter is
      // increased afterwards.
      int nCounter = Reference.counter;
      StringBuffer sb = new StringBuffer(ownerName);
      // Levels are joined with tabs, matching the split in Reference.parse, which picks
      // DeepReference for three or more parts.
      sb.append("").append(memberName).append("\t");
      sb.append(middleOwner).append("").append(middleMember).append("").append(leafMember).append("\t");
      sb.append(deepOwner).append("").append(deepMember).append("").append(finalMember);
      String strReturn = sb.toString();
      if(nCounter != 0)
      {
         WDObjet.counter++;
      }
      return strReturn;
   }

   /**
    * Applies only the last XOR key when the input has fewer than two characters; otherwise returns
    * the characters unchanged.
    */
   private static char[] xorChars(String key)
   {
      char[] chars = key.toCharArray();
      if(chars.length < 2)
      {
         chars[0] ^= 15;
      }
      return chars;
   }

   /**
    * XORs each character in place with five keys cycling by position, then interns the result; the
    * keys differ from those in the other reference classes.
    */
   private static String xorDecode(char[] chars)
   {
      for(int i = 0, nLen = chars.length; i < nLen; i++)
      {
         switch(i % 5)
         {
            case 0 :
               chars[i] ^= 124;
               break;
            case 1 :
               chars[i] ^= 108;
               break;
            case 2 :
               chars[i] ^= 82;
               break;
            case 3 :
               chars[i] ^= 113;
               break;
            case 4 :
            default :
               chars[i] ^= 15;
               break;
         }
      }
      return new String(chars).intern();
   }

}
