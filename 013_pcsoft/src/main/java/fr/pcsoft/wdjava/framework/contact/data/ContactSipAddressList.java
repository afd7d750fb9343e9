/*
 * Specializes ContactDataList for SIP addresses, wrapping each row in a WDContactAdresseSIP and
 * type-checking insertions against that class. Unlike the other lists, it queries only when the
 * project is compatible with the Gingerbread platform level. Otherwise it returns no cursor, so
 * the collection stays empty. getTypeElement returns the fixed code 2016.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class ContactSipAddressList extends ContactDataList<WDContactAdresseSIP>
{

   public ContactSipAddressList( WDContact _contact )
   {
      super( _contact );
   }

   @Override
   protected Cursor queryCursor( WDContact contact )
   {
      Cursor cursor = null;
      // When the check fails, the null cursor leaves lstDonnee null: getNbElementTotal reports 0,
      // getIterator returns null, and the first insertion creates the list.
      if( WDProjet.getInstance().isVersionCompatible( AndroidVersion.GINGERBREAD.getNumero() ) )
      {
         // Five constants in the order 3, 2, 0, 4, 1.
         cursor = WDContact.queryData( contact , encodedStrings[ 3 ] , encodedStrings[ 2 ] , encodedStrings[ 0 ] , encodedStrings[ 4 ] , encodedStrings[ 1 ] );
      }
      return cursor;
   }

   @Override
   protected WDContactAdresseSIP createItem( Cursor cursor )
   {
      return new WDContactAdresseSIP( cursor );
   }

   public WDObjet creerVariableParcours()
   {
      return new WDContactAdresseSIP();
   }

   @Override
   public int getTypeElement()
   {
      return 2016;
   }

   @Override
   public Class<WDContactAdresseSIP> getItemClass()
   {
      return WDContactAdresseSIP.class;
   }

   /**
    * Built once at class load, even when the version check means they are never used.
    */
   private static final String[] encodedStrings = new String[] { decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ) };

   private static char[] xorChars( String str )
   {
      char[] chars = str.toCharArray();
      if( chars.length <2 )
      {
         chars[0] ^= 6;
      }
      return chars;
   }

   /**
    * Cyclic XOR with keys 18, 2, 40, 113 and 6, chosen by position modulo 5; the result is
    * interned.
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
               c = 18;
               break;
            case 1:
               c = 2;
               break;
            case 2:
               c = 40;
               break;
            case 3:
               c = 113;
               break;
            default:
               c = 6;
               break;
         }
         chars[i] ^= c;
      }
      return new String( chars ).intern();
   }
}
