/*
 * Specializes ContactDataList for telephone numbers. Rows are fetched through WDContact.queryData
 * with nine constant arguments and wrapped in WDContactTelephone items. getItemClass limits
 * insertions to that class, and getTypeElement returns the fixed code 2020. creerVariableParcours
 * supplies a new empty telephone item as the loop variable.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;

public class ContactTelephoneList extends ContactDataList<WDContactTelephone>
{

   public ContactTelephoneList( WDContact _contact )
   {
      super( _contact );
   }

   @Override
   protected Cursor queryCursor( WDContact contact )
   {
      // The nine constants are passed in the order 2, 8, 1, 3, 7, 6, 0, 5, 4; changing that order
      // changes what queryData receives.
      return WDContact.queryData( contact , encodedStrings[ 2 ] , encodedStrings[ 8 ] , encodedStrings[ 1 ] , encodedStrings[ 3 ] , encodedStrings[ 7 ] , encodedStrings[ 6 ] , encodedStrings[ 0 ] , encodedStrings[ 5 ] , encodedStrings[ 4 ] );
   }

   @Override
   protected WDContactTelephone createItem( Cursor cursor )
   {
      return new WDContactTelephone( cursor );
   }

   public WDObjet creerVariableParcours()
   {
      return new WDContactTelephone();
   }

   @Override
   public int getTypeElement()
   {
      return 2020;
   }

   @Override
   public Class<WDContactTelephone> getItemClass()
   {
      return WDContactTelephone.class;
   }

   /**
    * Nine entries, built once at class load with this class's own key set.
    */
   private static final String[] encodedStrings = new String[] { decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ) };

   private static char[] xorChars( String str )
   {
      char[] chars = str.toCharArray();
      if( chars.length <2 )
      {
         chars[0] ^= 0x66;
      }
      return chars;
   }

   /**
    * Cyclic XOR with keys 83, 104, 64, 69 and 102: a character at position 7 uses the third key
    * because 7 modulo 5 is 2. The result is interned.
    */
   private static String decodeString( char[] chars )
   {
      int len = chars.length;
      for( int i = 0 ; i < len ; i++ )
      {
         int c;
         switch( i %5 )
         {
            case 0:
               c = 83;
               break;
            case 1:
               c = 104;
               break;
            case 2:
               c = 64;
               break;
            case 3:
               c = 69;
               break;
            default:
               c = 102;
               break;
         }
         chars[i] ^= c;
      }
      return new String( chars ).intern();
   }
}
