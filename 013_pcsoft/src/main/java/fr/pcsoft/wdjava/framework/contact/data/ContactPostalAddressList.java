/*
 * Specializes ContactDataList for postal addresses and converts between the stored
 * WDContactAdressePostale and another address object in both directions. insererElement also
 * accepts a WDAdresseGeo, copying its type, label, city, country, region, postal code and street
 * into a new postal item before the base insertion. get copies the same seven properties from the
 * stored item into a new object whose class is loaded by name, and falls back to the stored item
 * if that fails. Rows come from WDContact.queryData with nine constant arguments.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.geo.WDAdresseGeo;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

public class ContactPostalAddressList extends ContactDataList<WDContactAdressePostale>
{

   public ContactPostalAddressList( WDContact _contact )
   {
      super( _contact );
   }

   @Override
   protected Cursor queryCursor( WDContact contact )
   {
      // Nine constants in the order 2, 3, 6, 8, 10, 9, 4, 5, 7; entries 0 and 1 are reserved for
      // get.
      return WDContact.queryData( contact , encodedStrings[ 2 ] , encodedStrings[ 3 ] , encodedStrings[ 6 ] , encodedStrings[ 8 ] , encodedStrings[ 10 ] , encodedStrings[ 9 ] , encodedStrings[ 4 ] , encodedStrings[ 5 ] , encodedStrings[ 7 ] );
   }

   @Override
   protected WDContactAdressePostale createItem( Cursor cursor )
   {
      return new WDContactAdressePostale( cursor );
   }

   public WDObjet creerVariableParcours()
   {
      return new WDContactAdressePostale();
   }

   @Override
   public int getTypeElement()
   {
      return 2010;
   }

   @Override
   public Class<WDContactAdressePostale> getItemClass()
   {
      return WDContactAdressePostale.class;
   }

   @Override
   public void insererElement( WDObjet a_Objet , WDObjet _Indice )
   {
      // Objects that are not WDAdresseGeo skip the conversion and go straight to the base method's
      // type check.
      WDAdresseGeo wdAdresse = ( WDAdresseGeo ) a_Objet
                                     .checkType( WDAdresseGeo.class );
      if( wdAdresse != null )
      {
         WDObjet adresse = ( WDObjet ) ( Object ) wdAdresse;
         // A fresh postal item receives the seven properties; the caller's WDAdresseGeo is not
         // stored.
         a_Objet = new WDContactAdressePostale();
         a_Objet.setProp( EWDPropriete.PROP_TYPE , adresse.getProp( EWDPropriete.PROP_TYPE ) );
         a_Objet.setProp( EWDPropriete.PROP_ETIQUETTE , adresse.getProp( EWDPropriete.PROP_ETIQUETTE ) );
         a_Objet.setProp( EWDPropriete.PROP_VILLE , adresse.getProp( EWDPropriete.PROP_VILLE ) );
         a_Objet.setProp( EWDPropriete.PROP_PAYS , adresse.getProp( EWDPropriete.PROP_PAYS ) );
         a_Objet.setProp( EWDPropriete.PROP_REGION , adresse.getProp( EWDPropriete.PROP_REGION ) );
         a_Objet.setProp( EWDPropriete.PROP_CODEPOSTAL , adresse.getProp( EWDPropriete.PROP_CODEPOSTAL ) );
         a_Objet.setProp( EWDPropriete.PROP_RUE , adresse.getProp( EWDPropriete.PROP_RUE ) );
      }
      // The converted item, or the untouched object, then goes through the base path: a type check
      // against WDContactAdressePostale, index clamping and storage of getClone.
      super.insererElement( a_Objet , _Indice );
   }

   @Override
   public WDObjet get( int _iIndice )
   {
      WDObjet element = super.get( _iIndice );
      // Only a stored WDContactAdressePostale is converted; any other element is returned as it
      // is.
      WDContactAdressePostale adr = (WDContactAdressePostale) element.checkType( WDContactAdressePostale.class );
      if( adr != null )
      {
         try
         {
            // The target class is named by encodedStrings 0 and is instantiated by reflection
            // through its no-argument constructor. Any exception, whether the class is missing or
            // the constructor or a property copy fails, is logged with encodedStrings 1, and the
            // stored item is returned instead.
            WDObjet adresse = ( WDObjet ) Class.forName( encodedStrings[ 0 ] ).newInstance();
            adresse.setProp( EWDPropriete.PROP_TYPE , adr.getProp( EWDPropriete.PROP_TYPE ) );
            adresse.setProp( EWDPropriete.PROP_ETIQUETTE , adr.getProp( EWDPropriete.PROP_ETIQUETTE ) );
            adresse.setProp( EWDPropriete.PROP_VILLE , adr.getProp( EWDPropriete.PROP_VILLE ) );
            adresse.setProp( EWDPropriete.PROP_PAYS , adr.getProp( EWDPropriete.PROP_PAYS ) );
            adresse.setProp( EWDPropriete.PROP_REGION , adr.getProp( EWDPropriete.PROP_REGION ) );
            adresse.setProp( EWDPropriete.PROP_CODEPOSTAL , adr.getProp( EWDPropriete.PROP_CODEPOSTAL ) );
            adresse.setProp( EWDPropriete.PROP_RUE , adr.getProp( EWDPropriete.PROP_RUE ) );
            return adresse;
         }
         catch( Exception e )
         {
            ErrorLog.log( encodedStrings[ 1 ] , e );
         }
      }
      return element;
   }

   /**
    * Eleven entries: 0 is the class name used in get, 1 is the log message, and 2 to 10 are the
    * queryData arguments.
    */
   private static final String[] encodedStrings = new String[] { decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ) };

   private static char[] xorChars( String str )
   {
      char[] chars = str.toCharArray();
      if( chars.length <2 )
      {
         chars[0] ^= 0x23;
      }
      return chars;
   }

   /**
    * Cyclic XOR with keys 70, 60, 93, 68 and 35, chosen by position modulo 5; the result is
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
               c = 70;
               break;
            case 1:
               c = 60;
               break;
            case 2:
               c = 93;
               break;
            case 3:
               c = 68;
               break;
            default:
               c = 35;
               break;
         }
         chars[i] ^= c;
      }
      return new String( chars ).intern();
   }
}
