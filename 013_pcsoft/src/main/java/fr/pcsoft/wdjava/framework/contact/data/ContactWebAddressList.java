/*
 * Specializes ContactDataList for web addresses. Its five query constants are passed to
 * WDContact.queryData, and each row becomes a WDContactAdresseWeb. Insertions are type-checked
 * against that class, getTypeElement returns the fixed code 2017, and creerVariableParcours
 * provides a new empty item.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;

public class ContactWebAddressList extends ContactDataList<WDContactAdresseWeb>
{

   public ContactWebAddressList( WDContact _contact )
   {
      super( _contact );
   }

   @Override
   protected Cursor queryCursor( WDContact contact )
   {
      // Constants in the order 0, 1, 3, 2, 4; changing that order changes what queryData receives.
      return WDContact.queryData( contact , encodedStrings[ 0 ] , encodedStrings[ 1 ] , encodedStrings[ 3 ] , encodedStrings[ 2 ] , encodedStrings[ 4 ] );
   }

   @Override
   protected WDContactAdresseWeb createItem( Cursor cursor )
   {
      return new WDContactAdresseWeb( cursor );
   }

   public WDObjet creerVariableParcours()
   {
      return new WDContactAdresseWeb();
   }

   @Override
   public int getTypeElement()
   {
      return 2017;
   }

   @Override
   public Class<WDContactAdresseWeb> getItemClass()
   {
      return WDContactAdresseWeb.class;
   }
   /**
    * Five entries built once at class load, followed on the same line by this class's helpers: the
    * cyclic XOR uses keys 86, 103, 87, 59 and 60 by position modulo 5 and interns the result.
    */
   private static final String[] encodedStrings = new String[] {decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars(""))};private static char[] xorChars(String str){char[] chars=str.toCharArray();if(chars.length<2){chars[0]^=0x3c;}return chars;}private static String decodeString(char[] chars){int len=chars.length;for(int i=0;i<len;i++){int c;switch(i%5){case 0:c=86;break;case 1:c=103;break;case 2:c=87;break;case 3:c=59;break;default:c=60;break;}chars[i]^=c;}return new String(chars).intern();}
}
