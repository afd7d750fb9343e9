/*
 * Forwards every cursor operation to a remote IWDHF_RMI object and passes the cursor's SQL text on
 * each call to identify it. Each method catches RemoteException and WDSerializableException, hands
 * them to WDAPISQL.erreurRMI (with a message looked up from strings) or WDAPISQL.erreurJNI, and
 * then returns a default value: 0, false, an empty string or an empty WDChaine. After a navigation
 * call succeeds, the remote out-of-range flag and current position are copied into the shared
 * WDAPISQL.EnDehors and EnCours fields. That flag then decides whether bound parameters are
 * reloaded from the current row.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;

import java.io.ByteArrayInputStream;
import java.rmi.RemoteException;

public class RmiSqlCursor extends SqlCursor
{
   /**
    * Every method of this class reaches the data through this object, passing the inherited sql
    * string as the cursor key.
    */
   IWDHF_RMI remote;
   
   public RmiSqlCursor(String sql, IWDHF_RMI remote)
   {
      super(sql);
      this.remote = remote;
   }
   


   /**
    * Sets state to 2 before the remote call, so isPositioned returns false afterwards even if the
    * call fails; a failed call yields WDEntier(0).
    */
   public WDEntier advance()
   {
      int ret = 0;
      state = 2;
      try
      {
         ret = remote.SQLAvance(sql);
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[0]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      return new WDEntier(ret);
   }

   /**
    * Errors are reported and then dropped, and no local field is reset, so the object still holds
    * its old state and column count.
    */
   public void closeCursor() {
      try
      {
         remote.SQLFerme(sql);
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[12]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
   }

   /**
    * pSQL is the statement and this.sql is the cursor key. columnCount is fetched only after
    * SQLExec returns, so a failure leaves the previous count in place. Any non-zero remote result
    * means true.
    */
   public boolean execute(String pSQL)
   {
      int ret = 0;
      try
      {
         ret = remote.SQLExec(pSQL, sql);
         columnCount = remote.getSQLNbCol();
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[4]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      return ret != 0;
   }

   /**
    * Callers in SqlCursor pass 1-based positions (refreshParameters and fillTable use i+1). An
    * error yields an empty string, which cannot be told apart from an empty column.
    */
   public String getColumn(int ipos)
   {
      try
      {
         return remote.SQLCol(sql, ipos);
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[2]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      return "";
   }

   public String getStringColumn(int ipos)
   {
      try
      {
         return remote.SQLLitCol(sql, ipos);
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[6]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      return "";
   }

   public String getMemoText(int colNumber)
   {
      try
      {
         return remote.SQLLitMemoTexte(sql, colNumber);
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[5]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      return "";
   }

   /**
    * A null array from the remote side becomes an empty WDChaine; otherwise the bytes are wrapped
    * in a stream for the WDChaine constructor. Errors also give an empty WDChaine, so null, empty
    * and failed reads look the same to the caller.
    */
   public WDChaine getBlob(int colNumber)
   {
      WDChaine retour = null;
      try
      {

         byte[] val = remote.SQLLitMemo(sql, colNumber);
         //          lecture memo
         if (val == null)
         {
         retour = new WDChaine("");
         }
         else
         {
            ByteArrayInputStream stream = new ByteArrayInputStream (val);
            retour = new WDChaine(stream);         
         }
         return retour;
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[11]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      return new WDChaine("");
   }

   public String getColumnList(boolean withTypes)
   {
      try 
      {
         return remote.sqlColonne(sql, withTypes);
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[9]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      return "";
   }

   /**
    * If the move fails, EnDehors keeps whatever value the last navigation set, and that stale
    * value decides whether parameters are refreshed. Because EnDehors and EnCours are global, they
    * describe the cursor that moved last.
    */
   public void moveFirst()
   {
      state = 1;
      try
      {
         remote.SQLPremier(sql, -1);
         WDAPISQL.EnDehors.setValeur(remote.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(remote.getSQLEnCours());
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[3]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      // Parameters are refreshed only when the cursor is on a valid row, since refreshParameters
      // reads each column through getColumn.
      if (!WDAPISQL.EnDehors.getBoolean())
      {
         refreshParameters();
      }
   }

   public void moveLast()
   {
      state = 1;
      try
      {
         remote.SQLDernier(sql);
         WDAPISQL.EnDehors.setValeur(remote.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(remote.getSQLEnCours());
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[8]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      if (!WDAPISQL.EnDehors.getBoolean())
      {
         refreshParameters();
      }
   }


   /**
    * Unlike moveFirst, moveLast and moveTo, this leaves state unchanged, so stepping alone never
    * makes isPositioned true.
    */
   public void moveNext()
   {
      try
      {
         remote.SQLSuivant(sql);
         WDAPISQL.EnDehors.setValeur(remote.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(remote.getSQLEnCours());
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[1]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      if (!WDAPISQL.EnDehors.getBoolean())
      {
         refreshParameters();
      }
   }

   public void movePrevious()
   {
      try
      {
         remote.SQLPrecedent(sql);
         WDAPISQL.EnDehors.setValeur(remote.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(remote.getSQLEnCours());
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[10]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      if (!WDAPISQL.EnDehors.getBoolean())
      {
         refreshParameters();
      }
   }

   /**
    * Sets state to 1 like the other absolute moves; pos goes to the remote side unchanged.
    */
   public void moveTo(int pos)
   {
      state = 1;
      try
      {
         remote.SQLPositionne(sql, pos);
         WDAPISQL.EnDehors.setValeur(remote.getSQLEnDehors());
         WDAPISQL.EnCours.setValeur(remote.getSQLEnCours());
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[7]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
      if (!WDAPISQL.EnDehors.getBoolean())
      {
         refreshParameters();
      }
   }

   public void setColumn(int col, String value)
   {
      try
      {
         remote.SQLModifie(sql, col, value);
      } catch (RemoteException exc)
      {
         WDAPISQL.erreurRMI(WDMSG.getMessage(strings[13]), exc);
      } catch (WDSerializableException e)
      {
         WDAPISQL.erreurJNI(e);
      }
   }
   
   /**
    * Copies in into a fresh char array, which unscramble then changes in place.
    */
   private static char[] scramble( String in ) {
      char[] crypt = in.toCharArray() ;
      if (crypt.length < 2)  // single-character strings get an extra XOR
         crypt[0] ^= 109;
      return crypt ;
   }

   /**
    * XORs each character in place with a mask picked by pos % 5 (for example pos 7 gives 7 % 5 =
    * 2, mask 45; remainder 4 keeps 109), then interns the result so equal texts share one
    * instance.
    */
   private static String unscramble( char[] out ) {
      int LG = out.length ;
      for (int pos = 0 ; pos < LG ; pos++)  {
         int mod = pos % 5 ;
         int mask = 109 ;
         switch (mod) {
         case 0 : mask = 118; break;
         case 1 : mask = 108; break;
         case 2 : mask = 45; break;
         case 3 : mask = 117; break;
         }
         out[pos] ^= (char)(mask) ;
      }
      return (new String(out)).intern();
   }

   
   
   /**
    * Keys passed to WDMSG.getMessage by the error handlers, one index per operation: advance 0,
    * moveNext 1, getColumn 2, moveFirst 3, execute 4, getMemoText 5, getStringColumn 6, moveTo 7,
    * moveLast 8, getColumnList 9, movePrevious 10, getBlob 11, closeCursor 12, setColumn 13.
    */
   private static String strings[] = {
      unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
      , unscramble(scramble(""))
   };

}
