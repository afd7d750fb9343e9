/*
 * Specializes ContactDataList for instant-messaging entries. It passes six constant arguments to
 * WDContact.queryData, one more than the e-mail, event and web lists. Each row is wrapped in a
 * WDContactMessagerieInstantanee, and getItemClass restricts insertions to that class.
 * getTypeElement returns the fixed code 2018, and creerVariableParcours supplies a new empty item
 * as the loop variable.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;

public class ContactInstantMessagingList extends ContactDataList<WDContactMessagerieInstantanee>
{

   public ContactInstantMessagingList( WDContact _contact )
   {
      super( _contact );
   }

   @Override
   protected Cursor queryCursor( WDContact contact )
   {
      // The six constants are passed in the order 2, 4, 0, 1, 3, 5; changing that order changes
      // what queryData receives.
      return WDContact.queryData( contact , encodedStrings[ 2 ] , encodedStrings[ 4 ] , encodedStrings[ 0 ] , encodedStrings[ 1 ] , encodedStrings[ 3 ] , encodedStrings[ 5 ] );
   }

   @Override
   protected WDContactMessagerieInstantanee createItem( Cursor cursor )
   {
      return new WDContactMessagerieInstantanee( cursor );
   }

   public WDObjet creerVariableParcours()
   {
      return new WDContactMessagerieInstantanee();
   }

   @Override
   public int getTypeElement()
   {
      return 2018;
   }

   @Override
   public Class<WDContactMessagerieInstantanee> getItemClass()
   {
      return WDContactMessagerieInstantanee.class;
   }

   /**
    * Six entries, built once at class load with this class's own decodeString and xorChars.
    */
   private static final String[] encodedStrings = new String[] { decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ) };

   private static char[] xorChars( String str )
   {
      char[] chars = str.toCharArray();
      if( chars.length <2 )
      {
         chars[0] ^= 0x63;
      }
      return chars;
   }

   /**
    * Cyclic XOR over five positions with keys 103, 77, 27, 19 and 99, so positions 0 and 5 share
    * the first key; the result is interned.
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
               c = 103;
               break;
            case 1:
               c = 77;
               break;
            case 2:
               c = 27;
               break;
            case 3:
               c = 19;
               break;
            default:
               c = 99;
               break;
         }
         chars[i] ^= c;
      }
      return new String( chars ).intern();
   }
}
