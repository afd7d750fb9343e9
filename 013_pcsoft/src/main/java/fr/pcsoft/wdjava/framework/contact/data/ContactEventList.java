/*
 * Specializes ContactDataList for contact events. Rows are fetched through WDContact.queryData
 * with five constant arguments, and each row is wrapped in a WDContactEvenement. getItemClass
 * restricts insertions to that class, and getTypeElement returns the fixed code 2019.
 * creerVariableParcours hands out a new empty event as the loop variable.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;

public class ContactEventList extends ContactDataList<WDContactEvenement>
{

   public ContactEventList( WDContact _contact )
   {
      super( _contact );
   }

   @Override
   protected Cursor queryCursor( WDContact contact )
   {
      // The constants are passed in the order 4, 1, 3, 0, 2; changing that order changes what
      // queryData receives.
      return WDContact.queryData( contact , encodedStrings[ 4 ] , encodedStrings[ 1 ] , encodedStrings[ 3 ] , encodedStrings[ 0 ] , encodedStrings[ 2 ] );
   }

   @Override
   protected WDContactEvenement createItem( Cursor cursor )
   {
      return new WDContactEvenement( cursor );
   }

   public WDObjet creerVariableParcours()
   {
      return new WDContactEvenement();
   }

   @Override
   public int getTypeElement()
   {
      return 2019;
   }

   @Override
   public Class<WDContactEvenement> getItemClass()
   {
      return WDContactEvenement.class;
   }

   /**
    * Built once at class load with this class's own key set.
    */
   private static final String[] encodedStrings = new String[] { decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ) };

   private static char[] xorChars( String str )
   {
      char[] chars = str.toCharArray();
      if( chars.length <2 )
      {
         chars[0] ^= 0xa;
      }
      return chars;
   }

   /**
    * Each character is XORed with one of the keys 127, 112, 8, 34 and 10, chosen by its position
    * modulo 5; the result is interned.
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
               c = 127;
               break;
            case 1:
               c = 112;
               break;
            case 2:
               c = 8;
               break;
            case 3:
               c = 34;
               break;
            default:
               c = 10;
               break;
         }
         chars[i] ^= c;
      }
      return new String( chars ).intern();
   }
}
