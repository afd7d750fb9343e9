/*
 * Specializes ContactDataList for e-mail entries. The contact's rows come from WDContact.queryData
 * with five constant arguments, each row becomes a WDContactAdresseEmail, and insertions are
 * type-checked against that class. getTypeElement returns the fixed code 2015, and
 * creerVariableParcours supplies a new empty item as the loop variable.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;

public class ContactEmailList extends ContactDataList<WDContactAdresseEmail>
{

   public ContactEmailList( WDContact _contact )
   {
      super( _contact );
   }

   @Override
   protected Cursor queryCursor( WDContact contact )
   {
      // The constants are passed in the order 2, 3, 1, 0, 4; changing that order changes what
      // queryData receives.
      return WDContact.queryData( contact , encodedStrings[ 2 ] , encodedStrings[ 3 ] , encodedStrings[ 1 ] , encodedStrings[ 0 ] , encodedStrings[ 4 ] );
   }

   @Override
   protected WDContactAdresseEmail createItem( Cursor cursor )
   {
      return new WDContactAdresseEmail( cursor );
   }

   public WDObjet creerVariableParcours()
   {
      return new WDContactAdresseEmail();
   }

   @Override
   public int getTypeElement()
   {
      return 2015;
   }

   @Override
   public Class<WDContactAdresseEmail> getItemClass()
   {
      return WDContactAdresseEmail.class;
   }

   /**
    * Built once at class load with this class's own decodeString and xorChars, whose keys differ
    * from those of the other lists.
    */
   private static final String[] encodedStrings = new String[] { decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ) };

   private static char[] xorChars( String str )
   {
      char[] chars = str.toCharArray();
      if( chars.length <2 )
      {
         chars[0] ^= 0x57;
      }
      return chars;
   }

   /**
    * Same cyclic XOR over five positions as in ContactDataList, here with keys 89, 45, 109, 56 and
    * 87; the result is interned.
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
               c = 89;
               break;
            case 1:
               c = 45;
               break;
            case 2:
               c = 109;
               break;
            case 3:
               c = 56;
               break;
            default:
               c = 87;
               break;
         }
         chars[i] ^= c;
      }
      return new String( chars ).intern();
   }
}
