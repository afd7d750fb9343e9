/*
 * Exposes one property of a WDDino object as a variable: a write calls the dino method named
 * strings[0] followed by the property name, passing the new value, and a read calls the method
 * named strings[1] plus the property name with no arguments and returns its result. Both prefixes
 * are built once in the static block.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.variable.VariableAccessor;

class DinoVariable extends VariableAccessor
{
   final String             propertyName;
   final WDDino dino;
   
   /**
    * Prefixes joined to propertyName: index 0 for writes, index 1 for reads.
    */
   private static String []strings;
   
   static
   {
      strings = new String[] {
            DinoVariable.decodeString(DinoVariable.decodeChars("")),
            DinoVariable.decodeString(DinoVariable.decodeChars(""))
      };      
   }   
   
   DinoVariable(WDDino dino, String propertyName) {
      this.dino = dino;
      this.propertyName = propertyName;
   }

   @Override
   public void setValeur(WDObjet _parent)
   {
      dino.wdInvoquerMethode(strings[0]+propertyName, new WDObjet[]{_parent});
   }

   @Override
   public WDObjet lireValeur()
   {
      return dino.wdInvoquerMethode(strings[1]+propertyName, null);
   }
   
   /**
    * Only dino and the property name are held here, never the value itself, so there is nothing to
    * reset.
    */
   @Override
   public void razVariable()
   {
   }

   @Override
   public void release()
   {
   }

   private static char[] decodeChars(String _str_code) {
      char[] tab = _str_code.toCharArray();
      if(tab.length<2 && tab.length > 0)
         tab[0] ^=0x3E;
      return tab;
   }

   private static String decodeString(char[] _tab_code) {
      char[] tab = _tab_code;
      final int size = tab.length;
      for(int i=0;i<size;i++)
         switch (i % 5)
         {
            case 0:
               tab[i]=(char)(tab[i]^0x14);
               break;
            case 1:
               tab[i]=(char)(tab[i]^0x50);
               break;
            case 2:
               tab[i]=(char)(tab[i]^0x65);
               break;
            case 3:
               tab[i]=(char)(tab[i]^0x6B);
               break;
            default:
               tab[i]=(char)(tab[i]^0x3E);
               break;
               
         }
      return new String(tab).intern();
   }

}
