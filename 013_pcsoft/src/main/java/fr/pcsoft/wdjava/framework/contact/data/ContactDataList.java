/*
 * Keeps one contact's data rows of a single kind as a one-based collection backed by an ArrayList.
 * The constructor asks the subclass for a cursor through queryCursor, turns each row into an item
 * with createItem, and then closes the cursor. Subclasses also supply getItemClass, which
 * insererElement uses to type-check incoming objects. Insertions store getClone results at a
 * clamped position. Removing an item whose id is zero or more appends its delete operation to the
 * owning contact's operation list. Sorting and searching only report an error.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.AbstractWDCollection;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ContactDataList<T extends ContactDataItem> extends AbstractWDCollection
{
   /**
    * Loaded items in order; null when queryCursor returned null, after release and after
    * supprimerTout, which getNbElementTotal reports as 0.
    */
   private ArrayList<T> lstDonnee = null;

   /**
    * Owning contact; supprimerElement and supprimerTout append delete operations to its
    * getOperations list.
    */
   private WDContact contact = null;

   protected ContactDataList( WDContact wdcontact )
   {
      super();
      contact = wdcontact;
      // queryCursor and createItem run while the super constructor chain is still executing,
      // before a subclass's own instance fields and constructor body are set, so overrides may
      // rely only on the argument and static data.
      Cursor cursor = queryCursor( wdcontact );
      loadItems( cursor );
   }

   /**
    * Returns the rows for this data kind; returning null leaves lstDonnee null, so the collection
    * reads as empty.
    */
   protected abstract Cursor queryCursor( WDContact wdcontact );

   /**
    * Presizes the list to the row count and appends one item per row from the first to past the
    * last; the finally block closes the cursor through WDContact.closeCursor even if createItem
    * throws.
    */
   private final void loadItems( Cursor cursor )
   {
      if( cursor != null )
      {
         try
         {
            lstDonnee = new ArrayList<T>( cursor.getCount() );
            // On an empty cursor isAfterLast is already true, so the loop never runs and the list
            // ends up empty but not null.
            cursor.moveToFirst();
            while( !cursor.isAfterLast() )
            {
               lstDonnee.add( createItem( cursor ) );
               cursor.moveToNext();
            }
         }
         finally
         {
            WDContact.closeCursor( cursor );
         }
      }
   }

   /**
    * Builds one item from the cursor's current row; it must not move the cursor, or loadItems,
    * which advances it, would skip rows.
    */
   protected abstract T createItem( Cursor cursor );

   /**
    * Calls release on each item, clears the list and drops it; the null check makes a second call
    * do nothing.
    */
   public void release()
   {
      if( lstDonnee != null )
      {
         for( ContactDataItem item : lstDonnee )
         {
            item.release();
         }
         lstDonnee.clear();
         lstDonnee = null;
      }
   }

   public abstract Class<T> getItemClass();

   /**
    * variableParcourue is not forwarded; the iteration object receives this list plus the bounds,
    * step and direction flags.
    */
   public IWDParcours creerParcours( WDObjet expressionMinimum , WDObjet expressionMaximum , WDObjet expressionPas , WDObjet variableParcourue , boolean bDecroissant , boolean bParcoursTousCommencer )
   {
      return new ContactDataParcours( this , this , expressionMinimum , expressionMaximum , expressionPas , bDecroissant , bParcoursTousCommencer );
   }

   /**
    * One-based access: index 1 becomes list position 0 through getElementByIndice. Negative
    * indexes and indexes above the size are reported through WDErreurManager with encodedStrings 1
    * and 2.
    */
   public WDObjet get( int _iIndice )
   {
      if( _iIndice < 0 )
      {
         WDErreurManager.reportError( new String[] { WDMSG.getMessage( encodedStrings[ 1 ] ) } );
      }
      long lSizeTab = getNbElementTotal();
      if( _iIndice > lSizeTab )
      {
         WDErreurManager.reportError( new String[] { WDMSG.formatMessage( encodedStrings[ 2 ] , String.valueOf( _iIndice ) , String.valueOf( lSizeTab ) ) } );
      }
      return getElementByIndice( _iIndice - 1 );
   }

   public WDObjet getElementByIndice( long _lIndice )
   {
      // Zero-based; any position outside 0..size-1, including every position when the list is
      // null, gives null instead of throwing.
      return _lIndice >= 0 && _lIndice < getNbElementTotal() ? lstDonnee.get( (int) _lIndice ) : null;
   }

   public WDObjet getElementByName( String _sNomVariable )
   {
      // The name is converted to an int and used as a one-based index, so "2" yields the second
      // item.
      return get( ValueConverter.stringToInt( _sNomVariable ) );
   }

   public long getNbElementTotal()
   {
      return lstDonnee != null ? lstDonnee.size() : 0l;
   }

   public void razVariable()
   {
      // non pris en charge
   }

   /**
    * Reports itself allocated even when lstDonnee is null.
    */
   public boolean isAlloue()
   {
      return true;
   }

   public int ajouterElement( WDObjet a_Objet )
   {
      // Appends by inserting at one past the size: with 3 items the index is 4, which
      // insererElement turns into list position 3. Returns 0 in every case.
      insererElement( a_Objet , new WDEntier( getNbElementTotal() + 1 ) );
      return 0;
   }

   public void insererElement( WDObjet a_Objet , WDObjet _Indice )
   {
      // checkType against getItemClass returns null for objects of another type, which sends the
      // call to the error branch with the object's type name.
      @SuppressWarnings( { "unchecked" })
      T wdContact = (T) a_Objet.checkType( getItemClass() );
      if( wdContact != null )
      {
         if( lstDonnee == null )
         {
            // The first insertion into an empty or released collection creates the list.
            lstDonnee = new ArrayList<T>();
         }
         // Clamps the one-based index into 0..size: with 3 items, index 2 gives position 1, index
         // 0 or -5 gives 0, and index 10 gives 3.
         int pos = (int) Math.max( 0l , Math.min( _Indice.getInt() - 1 , getNbElementTotal() ) );
         lstDonnee.add( pos , (T) wdContact.getClone() );
      }
      else
      {
         WDErreurManager.reportError( new String[] { WDMSG.formatMessage( encodedStrings[ 0 ] , a_Objet.getNomType() ) } );
      }
   }

   public void supprimerElement( WDObjet _Indice )
   {
      // One-based: index 1 removes list position 0; the error report repeats the caller's
      // one-based value.
      int iIndice = _Indice.getInt() - 1;
      long lSize = getNbElementTotal();
      if( iIndice < 0 )
      {
         WDErreurManager.reportError( new String[] { WDMSG.getMessage( encodedStrings[ 1 ] ) } );
      }
      if( iIndice >= lSize )
      {
         WDErreurManager.reportError( new String[] { WDMSG.formatMessage( encodedStrings[ 2 ] , String.valueOf( iIndice + 1 ) , String.valueOf( lSize ) ) } );
      }
      T toRemove = lstDonnee.remove( iIndice );
      // Only items with an id of zero or more queue a delete operation built from the item on the
      // contact; items with a negative id are only removed from the list.
      if( toRemove != null && toRemove.getId() >= 0 )
      {
         contact.getOperations().add( toRemove.createDeleteOperation().build() );
      }
   }

   public void supprimerTout()
   {
      if( lstDonnee != null )
      {
         T toRemove;
         // Removes from the end so the remaining indexes stay valid. Each removed item with an id
         // of zero or more queues a delete operation, as in supprimerElement.
         for( int i = lstDonnee.size() - 1 ; i >= 0 ; i-- )
         {
            toRemove = lstDonnee.remove( i );
            if( toRemove != null && toRemove.getId() >= 0 )
            {
               contact.getOperations().add( toRemove.createDeleteOperation().build() );
            }
         }
         // The list becomes null, so getNbElementTotal reads 0 and the next insertion recreates
         // it.
         lstDonnee = null;
      }
   }

   public void trier( int _nTypeTri , WDObjet _variableSupplementaire )
   {
      // Reports an error through WDErreurManager with the collection's type name and leaves the
      // list unchanged.
      WDErreurManager.reportError( new String[] { WDMSG.formatMessage( encodedStrings[ 0 ] , getNomType() ) } );
   }

   public int chercher( int _nTypeTri , WDObjet[] _tWDParamRechVariables )
   {
      // Reports the same error as trier, then returns 0.
      WDErreurManager.reportError( new String[] { WDMSG.formatMessage( encodedStrings[ 0 ] , getNomType() ) } );
      return 0;
   }

   /**
    * Retourne un itérateur sur les données.
    * 
    * @return Un itérateur.
    */
   public final Iterator<T> getIterator()
   {
      // Returns null, not an empty iterator, when no list is loaded.
      return lstDonnee != null ? lstDonnee.iterator() : null;
   }

   /**
    * Message keys, built once at class load. Index 0 is used for rejected types and for
    * unsupported sort or search, index 1 for negative indexes, and index 2 with the index and the
    * size.
    */
   private static final String[] encodedStrings = new String[] { decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ), decodeString( xorChars( "" ) ) };

   private static char[] xorChars( String str )
   {
      char[] chars = str.toCharArray();
      if( chars.length <2 )
      {
         chars[0] ^= 0x37;
      }
      return chars;
   }

   // Décode la chaîne par un XOR cyclique sur cinq clés
   private static String decodeString( char[] chars )
   {
      int len = chars.length;
      for( int i = 0 ; i < len ; i++ )
      {
         int c;
         switch( i %5 )
         {
            case 0:
               c = 67;
               break;
            case 1:
               c = 70;
               break;
            case 2:
               c = 54;
               break;
            case 3:
               c = 67;
               break;
            default:
               c = 55;
               break;
         }
         chars[i] ^= c;
      }
      // Interning makes equal results share one String instance.
      return new String( chars ).intern();
   }
}
