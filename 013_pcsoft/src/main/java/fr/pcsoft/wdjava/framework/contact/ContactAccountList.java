/*
 * Exposes the accounts that own one contact's raw contacts as a read-only collection with 1-based
 * positions. The constructor runs one ContactsContract.RawContacts query and copies each row into
 * an Account in a list. get, getElementByName and getElementByIndice read that list and wrap each
 * entry in a WDContactSource. Adding, inserting, removing, clearing, sorting and searching all
 * report an error. After release, the collection counts zero elements.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.accounts.Account;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.AbstractWDCollection;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

public class ContactAccountList extends AbstractWDCollection {
   
   /**
    * Filled by the constructor and set to null by release; a null list counts as empty.
    */
   private ArrayList<Account> accounts = null;
   
   
   /**
    * Column names, selections and message keys used below, rebuilt at class load through
    * decodeString.
    */
   private static final String[] lookupStrings = 
   {
        decodeString(encodeChars("")),   // 0
        decodeString(encodeChars("")),   // 1
        decodeString(encodeChars("")),   // 2
        decodeString(encodeChars("")),   // 3
        decodeString(encodeChars("")),   // 4
        decodeString(encodeChars("")),   // 5
        decodeString(encodeChars(""))   // 6
   };

   protected ContactAccountList(WDContact pContact)
   {
      Cursor curseur = null;

      try
      {
         // The selection is picked by isRawContact, and the contact id is its only argument.
         curseur = WDContact.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                                       new String[] { lookupStrings[2], lookupStrings[0] },
                                       pContact.isRawContact()?lookupStrings[3]:lookupStrings[1],
                                       new String[] { String.valueOf(pContact.getContactId()) },
                                       null);

         // Sized to the row count. Following the Account constructor order, the first column read
         // becomes the account name and the second its type.
         accounts = new ArrayList<Account>( curseur.getCount() );

         for( curseur.moveToFirst(); !curseur.isAfterLast(); curseur.moveToNext() )
            accounts.add( new Account( WDContact.getColumnString(curseur, lookupStrings[2]),
                                       WDContact.getColumnString(curseur, lookupStrings[0]) ));
      }
      finally
      {
         // Runs even when reading a row throws, so the cursor is closed on every exit.
         WDContact.closeCursor(curseur);
      }
   }
   public void release()
   {
     // Guards a second call; afterwards every lookup yields null.
     if(accounts!=null){
         accounts.clear();
         accounts = null;
     }
      
   }
   @Override
   public int getTypeElement()
   {
      return 2012;
   }

   public WDObjet creerVariableParcours()
   {
      return new WDContactSource();
   }

   public IWDParcours creerParcours( WDObjet obj, WDObjet obj1, WDObjet obj2, WDObjet obj3, boolean firstOption, boolean secondOption)
   {
      return new ContactParcours( this, this, obj, obj1, obj2, firstOption, secondOption );
   }

   /**
    * Positions start at 1. With three accounts, get(3) returns list entry 2 and get(4) fails the
    * size check. get(0) passes both checks and reaches getElementByIndice(-1), which returns null.
    */
   public WDObjet get( int indice )
   {
      if( indice < 0 )
         WDErreurManager.raiseError( new String[] { WDMSG.getMessage(lookupStrings[5]) });

      long tailleCollection = getNbElementTotal();
      if( indice > tailleCollection )
         WDErreurManager.raiseError( new String[] { WDMSG.formatMessage(lookupStrings[6], String.valueOf(indice), String.valueOf(tailleCollection)) });

      return getElementByIndice( indice - 1 );
   }

   /**
    * Positions start at 0 here, and an out-of-range index returns null instead of reporting an
    * error. Each call builds a fresh WDContactSource.
    */
   public WDObjet getElementByIndice( long indice )
   {
      WDObjet element = null;
      if( indice >= 0 && indice < getNbElementTotal() )
         element = new WDContactSource( accounts.get((int)indice) );

      return element;
   }

   /**
    * The name is read as a number, so "2" resolves like get(2).
    */
   public WDObjet getElementByName( String nomElement )
   {
      return get( ValueConverter.toInt( nomElement ) );
   }

   public long getNbElementTotal()
   {
      return accounts != null ? accounts.size() : 0;
   }

   public void razVariable(){}

   public boolean isAlloue()
   {
      return true;
   }

   /**
    * The list holds only the query results, so adding reports an error formatted with the type
    * name; 0 is returned if control comes back.
    */
   public int ajouterElement( WDObjet element )
   {
      WDErreurManager.raiseError( new String[] { WDMSG.formatMessage(lookupStrings[4], getNomType()) });
      return 0;
   }

   public void insererElement( WDObjet element, WDObjet indice )
   {
      WDErreurManager.raiseError( new String[] { WDMSG.formatMessage(lookupStrings[4], getNomType()) });
   }

   public void supprimerElement( WDObjet indice )
   {
      WDErreurManager.raiseError( new String[] { WDMSG.formatMessage(lookupStrings[4], getNomType()) });
   }

   /**
    * Clearing is refused as well; release is what drops the list.
    */
   public void supprimerTout()
   {
      WDErreurManager.raiseError( new String[] { WDMSG.formatMessage(lookupStrings[4], getNomType()) });
   }

   public void trier( int option, WDObjet rubriqueOuGuide )
   {
      WDErreurManager.raiseError( new String[] { WDMSG.formatMessage(lookupStrings[4], getNomType()) });
   }

   public int chercher( int option, WDObjet[] valeurs )
   {
      WDErreurManager.raiseError( new String[] { WDMSG.formatMessage(lookupStrings[4], getNomType()) });
      return 0;
   }
   private static char[] encodeChars(String p_chars)
   {
     char[] chars = p_chars.toCharArray();
     if( chars.length < 2)
     {
       chars[0] = (char)(chars[0] ^ 0x19);
     }
     return chars;
   }
  
   /**
    * XORs each char in place with one of five masks chosen by position modulo 5, so positions 0, 5
    * and 10 share a mask. The result is interned.
    */
   private static String decodeString(char[] p_chars)
   {
     int length = p_chars.length;
     for (int i = 0; i < length; ++i)
     {
       int mask;
       switch (i % 5)
       {
         case 0:  mask = 0x22; break;
         case 1:  mask = 0x34; break;
         case 2:  mask = 0x38; break;
         case 3:  mask = 0x33; break;
         default: mask = 0x19; break;
       }
       p_chars[i] = (char)(p_chars[i] ^ mask );
     }
     return new String(p_chars).intern();
   }
}
