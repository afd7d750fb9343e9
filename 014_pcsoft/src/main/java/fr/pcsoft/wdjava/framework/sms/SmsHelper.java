/*
 * Gives static access to the device's SMS inbox and to SMS sending, moving data between a content
 * provider and the WDAPISMS properties. Reading shares one static cursor: moveToFirstMessage opens
 * or refreshes it, moveToNextMessage steps it and closes it at the end, and loadCurrentMessage
 * copies the current row into WDAPISMS. getMessageCount and deleteMessage each open their own
 * short-lived query instead, and a successful delete refreshes the shared cursor. sendSms
 * validates and reformats the number, then waits on a blocking task and turns its result code into
 * an exception. getSimCountry maps a two-letter SIM or locale country code to an entry of the
 * static string table.
 */
package fr.pcsoft.wdjava.framework.sms;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.api.WDCOM.WDAPISMS;
import fr.pcsoft.wdjava.support.BlockingOperation;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.support.DateFormatter;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDExceptionNine;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Date;
import java.util.Locale;

/**
 * Holds only static state and methods, so every caller in the process shares the same reading
 * cursor, debug mode and string table.
 */
public class SmsHelper
{

  /**
   * Content URI queried by queryInbox for every inbox read, count and delete lookup.
   */
  private static final String							inboxUri;
  /**
   * Column name of the message timestamp, used both to fill DateReception and as the selection
   * argument when deleting.
   */
  private static final String							dateColumn;
  private static final String							bodyColumn;
  private static final String							addressColumn;
  /**
   * Column name of the thread id, which deleteMessage appends to a URI prefix to target the
   * message.
   */
  private static final String							threadIdColumn;

  /**
   * Shared reading cursor, non-null only between moveToFirstMessage and the end of iteration or a
   * call to release; moveToNextMessage throws while it is null.
   */
  private static Cursor								cursor;

  /**
   * Wait limit passed to the blocking send task in sendSms.
   */
  private static int									timeout;

  /**
   * When non-zero, changes several paths: moveToFirstMessage re-queries into a new cursor,
   * loadCurrentMessage always logs, and a successful send increments WDObjet.counter instead of
   * returning.
   */
  public static int									debugMode;

  public static int									counter;

  /**
   * Message keys and country results, read by fixed index: low indices feed WDMSG error messages,
   * the rest feed getSimCountry.
   */
  private static String[]								strings;

  static
  {
    // The table has 196 entries, so the valid indices run from 0 to 195 and every index used below
    // falls in that range.
    String[] table = new String[196];
    // Each constant passes first through toXorChars and then through decode, so a one-character
    // input is XORed twice on its only character.
    threadIdColumn = decode(toXorChars(""));
    inboxUri = decode(toXorChars(""));
    dateColumn = decode(toXorChars(""));
    addressColumn = decode(toXorChars(""));
    bodyColumn = decode(toXorChars(""));
    table[0] = decode(toXorChars(""));
    table[1] = decode(toXorChars(""));
    table[2] = decode(toXorChars(""));
    table[3] = decode(toXorChars(""));
    table[4] = decode(toXorChars(""));
    table[5] = decode(toXorChars(""));
    table[6] = decode(toXorChars(""));
    table[7] = decode(toXorChars(""));
    table[8] = decode(toXorChars(""));
    table[9] = decode(toXorChars(""));
    table[10] = decode(toXorChars(""));
    table[11] = decode(toXorChars(""));
    table[12] = decode(toXorChars(""));
    table[13] = decode(toXorChars(""));
    table[14] = decode(toXorChars(""));
    table[15] = decode(toXorChars(""));
    table[16] = decode(toXorChars(""));
    table[17] = decode(toXorChars(""));
    table[18] = decode(toXorChars(""));
    table[19] = decode(toXorChars(""));
    table[20] = decode(toXorChars(""));
    table[21] = decode(toXorChars(""));
    table[22] = decode(toXorChars(""));
    table[23] = decode(toXorChars(""));
    table[24] = decode(toXorChars(""));
    table[25] = decode(toXorChars(""));
    table[26] = decode(toXorChars(""));
    table[27] = decode(toXorChars(""));
    table[28] = decode(toXorChars(""));
    table[29] = decode(toXorChars(""));
    table[30] = decode(toXorChars(""));
    table[31] = decode(toXorChars(""));
    table[32] = decode(toXorChars(""));
    table[33] = decode(toXorChars(""));
    table[34] = decode(toXorChars(""));
    table[35] = decode(toXorChars(""));
    table[36] = decode(toXorChars(""));
    table[37] = decode(toXorChars(""));
    table[38] = decode(toXorChars(""));
    table[39] = decode(toXorChars(""));
    table[40] = decode(toXorChars(""));
    table[41] = decode(toXorChars(""));
    table[42] = decode(toXorChars(""));
    table[43] = decode(toXorChars(""));
    table[44] = decode(toXorChars(""));
    table[45] = decode(toXorChars(""));
    table[46] = decode(toXorChars(""));
    table[47] = decode(toXorChars(""));
    table[48] = decode(toXorChars(""));
    table[49] = decode(toXorChars(""));
    table[50] = decode(toXorChars(""));
    table[51] = decode(toXorChars(""));
    table[52] = decode(toXorChars(""));
    table[53] = decode(toXorChars(""));
    table[54] = decode(toXorChars(""));
    table[55] = decode(toXorChars(""));
    table[56] = decode(toXorChars(""));
    table[57] = decode(toXorChars(""));
    table[58] = decode(toXorChars(""));
    table[59] = decode(toXorChars(""));
    table[60] = decode(toXorChars(""));
    table[61] = decode(toXorChars(""));
    table[62] = decode(toXorChars(""));
    table[63] = decode(toXorChars(""));
    table[64] = decode(toXorChars(""));
    table[65] = decode(toXorChars(""));
    table[66] = decode(toXorChars(""));
    table[67] = decode(toXorChars(""));
    table[68] = decode(toXorChars(""));
    table[69] = decode(toXorChars(""));
    table[70] = decode(toXorChars(""));
    table[71] = decode(toXorChars(""));
    table[72] = decode(toXorChars(""));
    table[73] = decode(toXorChars(""));
    table[74] = decode(toXorChars(""));
    table[75] = decode(toXorChars(""));
    table[76] = decode(toXorChars(""));
    table[77] = decode(toXorChars(""));
    table[78] = decode(toXorChars(""));
    table[79] = decode(toXorChars(""));
    table[80] = decode(toXorChars(""));
    table[81] = decode(toXorChars(""));
    table[82] = decode(toXorChars(""));
    table[83] = decode(toXorChars(""));
    table[84] = decode(toXorChars(""));
    table[85] = decode(toXorChars(""));
    table[86] = decode(toXorChars(""));
    table[87] = decode(toXorChars(""));
    table[88] = decode(toXorChars(""));
    table[89] = decode(toXorChars(""));
    table[90] = decode(toXorChars(""));
    table[91] = decode(toXorChars(""));
    table[92] = decode(toXorChars(""));
    table[93] = decode(toXorChars(""));
    table[94] = decode(toXorChars(""));
    table[95] = decode(toXorChars(""));
    table[96] = decode(toXorChars(""));
    table[97] = decode(toXorChars(""));
    table[98] = decode(toXorChars(""));
    table[99] = decode(toXorChars(""));
    table[100] = decode(toXorChars(""));
    table[101] = decode(toXorChars(""));
    table[102] = decode(toXorChars(""));
    table[103] = decode(toXorChars(""));
    table[104] = decode(toXorChars(""));
    table[105] = decode(toXorChars(""));
    table[106] = decode(toXorChars(""));
    table[107] = decode(toXorChars(""));
    table[108] = decode(toXorChars(""));
    table[109] = decode(toXorChars(""));
    table[110] = decode(toXorChars(""));
    table[111] = decode(toXorChars(""));
    table[112] = decode(toXorChars(""));
    table[113] = decode(toXorChars(""));
    table[114] = decode(toXorChars(""));
    table[115] = decode(toXorChars(""));
    table[116] = decode(toXorChars(""));
    table[117] = decode(toXorChars(""));
    table[118] = decode(toXorChars(""));
    table[119] = decode(toXorChars(""));
    table[120] = decode(toXorChars(""));
    table[121] = decode(toXorChars(""));
    table[122] = decode(toXorChars(""));
    table[123] = decode(toXorChars(""));
    table[124] = decode(toXorChars(""));
    table[125] = decode(toXorChars(""));
    table[126] = decode(toXorChars(""));
    table[127] = decode(toXorChars(""));
    table[128] = decode(toXorChars(""));
    table[129] = decode(toXorChars(""));
    table[130] = decode(toXorChars(""));
    table[131] = decode(toXorChars(""));
    table[132] = decode(toXorChars(""));
    table[133] = decode(toXorChars(""));
    table[134] = decode(toXorChars(""));
    table[135] = decode(toXorChars(""));
    table[136] = decode(toXorChars(""));
    table[137] = decode(toXorChars(""));
    table[138] = decode(toXorChars(""));
    table[139] = decode(toXorChars(""));
    table[140] = decode(toXorChars(""));
    table[141] = decode(toXorChars(""));
    table[142] = decode(toXorChars(""));
    table[143] = decode(toXorChars(""));
    table[144] = decode(toXorChars(""));
    table[145] = decode(toXorChars(""));
    table[146] = decode(toXorChars(""));
    table[147] = decode(toXorChars(""));
    table[148] = decode(toXorChars(""));
    table[149] = decode(toXorChars(""));
    table[150] = decode(toXorChars(""));
    table[151] = decode(toXorChars(""));
    table[152] = decode(toXorChars(""));
    table[153] = decode(toXorChars(""));
    table[154] = decode(toXorChars(""));
    table[155] = decode(toXorChars(""));
    table[156] = decode(toXorChars(""));
    table[157] = decode(toXorChars(""));
    table[158] = decode(toXorChars(""));
    table[159] = decode(toXorChars(""));
    table[160] = decode(toXorChars(""));
    table[161] = decode(toXorChars(""));
    table[162] = decode(toXorChars(""));
    table[163] = decode(toXorChars(""));
    table[164] = decode(toXorChars(""));
    table[165] = decode(toXorChars(""));
    table[166] = decode(toXorChars(""));
    table[167] = decode(toXorChars(""));
    table[168] = decode(toXorChars(""));
    table[169] = decode(toXorChars(""));
    table[170] = decode(toXorChars(""));
    table[171] = decode(toXorChars(""));
    table[172] = decode(toXorChars(""));
    table[173] = decode(toXorChars(""));
    table[174] = decode(toXorChars(""));
    table[175] = decode(toXorChars(""));
    table[176] = decode(toXorChars(""));
    table[177] = decode(toXorChars(""));
    table[178] = decode(toXorChars(""));
    table[179] = decode(toXorChars(""));
    table[180] = decode(toXorChars(""));
    table[181] = decode(toXorChars(""));
    table[182] = decode(toXorChars(""));
    table[183] = decode(toXorChars(""));
    table[184] = decode(toXorChars(""));
    table[185] = decode(toXorChars(""));
    table[186] = decode(toXorChars(""));
    table[187] = decode(toXorChars(""));
    table[188] = decode(toXorChars(""));
    table[189] = decode(toXorChars(""));
    table[190] = decode(toXorChars(""));
    table[191] = decode(toXorChars(""));
    table[192] = decode(toXorChars(""));
    table[193] = decode(toXorChars(""));
    table[194] = decode(toXorChars(""));
    table[195] = decode(toXorChars(""));
    // The table is published only after every entry is filled, so no method can see a partly built
    // table.
    strings = table;
    cursor = null;
    // The value goes straight to executeWithWait and is not changed anywhere else in the class.
    timeout = 10000;
    // libère le curseur de lecture à la fermeture du projet
    WDProjet.getInstance().ajouterEcouteurFermeture(new CloseListener());
  }

  /**
   * <p>
   * Retourne le nombre de SMS présents dans la boîte de réception.
   * </p>
   */
  public static final int getMessageCount()
  {
    // Uses its own cursor rather than the shared one, so counting never moves or closes an
    // iteration that is in progress.
    Cursor cursorInbox = null;
    try
    {
      cursorInbox = queryInbox();
      // A null cursor from the provider is reported as zero messages, not as an error.
      if (cursorInbox == null)
        return 0;
      return cursorInbox.getCount();
    }
    finally
    {
      // The finally block closes the temporary cursor on both the return path and the exception
      // path.
      if (cursorInbox != null)
        cursorInbox.close();
    }
  }

  /**
   * <p>
   * Lit le premier SMS de la boîte de réception et charge ses informations.
   * </p>
   */
  public static final boolean moveToFirstMessage()
  {
    // An existing cursor is refreshed with requery so that messages that arrived or were deleted
    // since the last read become visible before moving to the first row.
    if (cursor != null)
    {// le curseur existe déjà, on le rafraîchit
      cursor.requery();
      // In debug mode the refreshed cursor is replaced by the result of a brand new query.
      if (debugMode != 0)
        cursor = queryInbox();
    }
    else
      cursor = queryInbox();

    // An empty inbox makes moveToFirst return false, so the method returns false and leaves the
    // cursor open but not on any row.
    if (cursor == null || !cursor.moveToFirst())
      return false;
    else
    {
      // Copies the first row into the WDAPISMS properties so the caller can read them right after
      // a true result.
      loadCurrentMessage(cursor);
      return true;
    }
  }

  /**
   * <p>
   * Supprime le SMS se trouvant à la position donnée (à partir de 1) dans la
   * boîte de réception.
   * </p>
   */
  public static final boolean deleteMessage(int nPosition) throws WDExceptionNine
  {
    // Deletion works on a fresh query, so the position refers to the inbox as it is now, not to
    // the shared reading cursor.
    Cursor cursorInbox = null;
    try
    {
      cursorInbox = queryInbox();
      if (cursorInbox == null)
        return false;

      // The position is 1-based, matching the Indice set by loadCurrentMessage; for example
      // nPosition 3 moves to row 2, while nPosition 0 gives -1, which moveToPosition rejects, so
      // the else branch throws.
      if (cursorInbox.moveToPosition(nPosition - 1) && cursorInbox.isAfterLast() == false && cursorInbox.isBeforeFirst() == false)
      {
        // A missing column leaves the thread id at -1 and the date at -1, and both are still used
        // to build the delete request.
        int idxMessage = cursorInbox.getColumnIndex(threadIdColumn);
        int nThreadID = -1;
        if (idxMessage != -1)
        {
          nThreadID = cursorInbox.getInt(idxMessage);
        }
        idxMessage = cursorInbox.getColumnIndex(dateColumn);
        long nDate = -1;
        if (idxMessage != -1)
        {
          nDate = cursorInbox.getLong(idxMessage);
        }
        // Targets the message by appending the thread id to the URI prefix and narrowing the match
        // with a selection whose one argument is the message date; success means at least one row
        // was deleted.
        boolean verif = ActiviteContext.getCurrentActivity().getContentResolver().delete(Uri.parse(strings[3] + nThreadID), strings[4], new String[]
        {
            Long.toString(nDate)
        }) > 0;
        // The shared cursor is refreshed only after a real deletion and only if it is still open,
        // so an iteration already in progress no longer shows the deleted message.
        if (verif && cursor != null && cursor.isClosed() == false)
        {
          // rafraîchit le curseur de lecture courant
          cursor.requery();
        }
        return verif;
      }
      else
      {
        // An out-of-range position is reported as an exception rather than as a false result,
        // which is kept for a provider delete that removed nothing.
        throw new WDExceptionNine(WDMSG.getMessage(strings[2]));
      }
    }
    finally
    {
      if (cursorInbox != null)
      {
        // Closing in finally releases the temporary cursor whether the method returns, throws the
        // position exception or fails inside the content resolver.
        cursorInbox.close();
        cursorInbox = null;
      }
    }
  }

  /**
   * <p>
   * Se positionne sur le SMS suivant du SMS courant et charge ses
   * informations. Le curseur est fermé lorsqu'il n'y a plus de SMS.
   * </p>
   */
  public static final boolean moveToNextMessage() throws WDExceptionNine
  {
    // Iteration must start with moveToFirstMessage; after the end has been reached the cursor is
    // null again, so calling this again throws until iteration restarts.
    if (cursor == null)
    {
      throw new WDExceptionNine(WDMSG.getMessage(strings[0]));
    }

    // Past the last row moveToNext returns false, and the cursor is then closed and set to null
    // instead of being left open.
    if (cursor.moveToNext())
    {
      loadCurrentMessage(cursor);
      return true;
    }
    else
    {
      closeCursor();
      return false;
    }
  }

  /**
   * <p>
   * Envoie le SMS décrit par les propriétés de <c>WDAPISMS</c> (numéro et
   * message). Le message ne doit pas dépasser 160 caractères.
   * </p>
   */
  public static final void sendSms() throws WDExceptionNine
  {
    // Captured once at the start so the whole send uses the debug mode that was in force when it
    // began.
    boolean serieSMS = SmsHelper.debugMode != 0;
    String sTel = WDAPISMS.Numero.getString();
    // An empty number is rejected before any other check, so the message text is not validated in
    // that case.
    if (sTel.equals(""))
    {
      throw new WDExceptionNine(WDMSG.getMessage(strings[5]));
    }
    String sMsg = WDAPISMS.Message.getString();

    // The 160-character limit is checked on the raw text, before the replacement below inserts
    // newlines.
    if (sMsg.length() > 160)
    {
      throw new WDExceptionNine(WDMSG.getMessage(strings[8]));
    }
    // Every occurrence of strings[12] in the text is replaced with a newline character.
    sMsg = StringUtils.replace(sMsg, strings[12], "\n");

    // Number rewriting is skipped in the emulator, so the number goes to the address check exactly
    // as entered.
    if (WDProjet.getInstance().isExecDansEmulateur() == false)
    {
      // For TypeNumero 1 a leading 0 is replaced by the national prefix when one is set, then a
      // plus is added if missing; for example "0612345678" with prefix "33" becomes "33612345678"
      // and then "+33612345678".
      if (WDAPISMS.TypeNumero.opEgal(1))
      {// Si le numéro est du type international
        String sPrefixeNational = WDAPISMS.PrefixeNational.getString();

        // indexOf('0') == 0 is true only when the number starts with 0, so a 0 anywhere else is
        // left alone.
        if ((sTel.indexOf('0') == 0))
        {
          if (sPrefixeNational.equals("") == false)
          {
            sTel = sPrefixeNational + sTel.substring(1);
          }
        }

        if (sTel.indexOf('+') != 0)
        {

          sTel = "+" + sTel;
        }
      }
    }

    // A number that PhoneNumberUtils does not accept as an SMS address fails before the send task
    // is created.
    if (PhoneNumberUtils.isWellFormedSmsAddress(sTel) == false)
    {
      throw new WDExceptionNine(WDMSG.getMessage(strings[11]));
    }
    else
    {

      // The send runs as a blocking operation, and the call waits up to timeout for the task to
      // finish before reading its result.
      BlockingOperation sAction = new SmsSendTask(sTel, sMsg);
      try
      {
        sAction.executeWithWait(0x1, "", timeout);
      }
      catch (Exception e)
      {
        // Any failure while waiting, including an exception thrown by the task, is turned into a
        // WDExceptionNine that carries the original exception message.
        throw new WDExceptionNine(WDMSG.getMessage(strings[6]), e.getMessage());
      }
      // A null result means the task produced no code; it is mapped to -16 so the switch can
      // handle it like any other value.
      Integer nReturn = (Integer) sAction.getResult();
      if (nReturn == null)
        nReturn = -16;

      switch (nReturn)
      {
      // Breaking here leads to the final throw after the switch, so a missing result is reported
      // with the strings[7] message.
      case -16:
        // aucun résultat reçu
        break;

      // Activity.RESULT_OK is the only code that lets the method return normally, and only when
      // debug mode was off at the start.
      case Activity.RESULT_OK:
        if (serieSMS)
        {
          WDObjet.counter++;
          break;
        }
        return;

      // Codes 2, 3 and 4 each throw a message built from the strings[13] template with its own
      // detail entry, while any other unlisted code gets the generic strings[6] message.
      case 2:
        throw new WDExceptionNine(WDMSG.formatMessage(strings[13], strings[9]));

      case 3:
        throw new WDExceptionNine(WDMSG.formatMessage(strings[13], strings[10]));
      case 4:
        throw new WDExceptionNine(WDMSG.formatMessage(strings[13], strings[14]));
      default:
        throw new WDExceptionNine(WDMSG.getMessage(strings[6]));
      }
      // Reached only through a break, that is for a missing result or for a successful send in
      // debug mode.
      throw new WDExceptionNine(WDMSG.getMessage(strings[7]));
    }
  }

  /**
   * Copies the row under the cursor into the WDAPISMS properties and writes a log entry when
   * nothing could be loaded or when debug mode is on.
   */
  private static final void loadCurrentMessage(Cursor _cursor)
  {

    // The copy happens only when the cursor is open and on a real row; otherwise no property
    // changes and the method goes straight to the log call.
    if (_cursor != null && _cursor.isClosed() == false && _cursor.isBeforeFirst() == false && _cursor.isAfterLast() == false)
    {
      int idxMessage = _cursor.getColumnIndex(dateColumn);
      // A missing date column leaves DateReception as an empty string; otherwise the stored long
      // value is turned into a Date and formatted by DateFormatter.
      WDAPISMS.DateReception.setValeur(idxMessage != -1 ? DateFormatter.formatDateTime(new Date(_cursor.getLong(idxMessage))) : "");

      idxMessage = _cursor.getColumnIndex(bodyColumn);
      WDAPISMS.Message.setValeur(idxMessage != -1 ? _cursor.getString(idxMessage) : "");

      idxMessage = _cursor.getColumnIndex(addressColumn);
      // The number is kept in a local variable because it is needed twice, once for Numero and
      // once to work out TypeNumero.
      String numero = idxMessage != -1 ? _cursor.getString(idxMessage) : "";

      WDAPISMS.Numero.setValeur(numero);

      // Indice is 1-based; for example the first row, position 0, gives Indice 1, which is the
      // value deleteMessage expects.
      WDAPISMS.Indice.setValeur(_cursor.getPosition() + 1);
      // on regarde si le numero commence par un +

      WDAPISMS.TypeNumero.setValeur(numero.indexOf('+') == 0 ? 1 : 2);

      // The early return happens only after a successful load with debug mode off, so every other
      // path reaches the log call.
      if (debugMode == 0)
        return;
    }
    // Writes the strings[1] entry to the debug log.
    DebugLog.logMessage(strings[1]);

  }

  /**
   * Runs an unfiltered query on the inbox URI through the current activity's content resolver; the
   * result may be null and the caller owns and must close it.
   */
  private static final Cursor queryInbox()
  {
    Uri uri = Uri.parse(inboxUri);
    // The local cursor shadows the static field, so this query never replaces the shared reading
    // cursor by itself; only callers that assign the result do.
    Cursor cursor = ActiviteContext.getCurrentActivity().getContentResolver().query(uri, // Which
        // columns
        // to
        // return. Passing
        // null will
        // return
        // all columns.
        null,
        // Which
        // rows to
        // return
        // (all
        // rows).
        null,
        // Selection
        // arguments
        // (none).
        null,
        // Ordering
        null);
    // With null projection, selection, arguments and sort order, the provider returns every column
    // and every row in its default order.
    return cursor;
  }

  /**
   * Closes the shared cursor and resets it to null, which makes moveToFirstMessage open a new
   * query and makes moveToNextMessage throw.
   */
  private static final void closeCursor()
  {
    if (cursor != null)
    {
      cursor.close();
      cursor = null;
    }
  }

  /**
   * <p>
   * Retourne la chaîne associée au code pays ISO de la carte SIM (ou de la
   * locale par défaut dans l'émulateur), ou une chaîne vide.
   * </p>
   */
  public static final String getSimCountry()
  {
    // Starts from an empty string so that every path that finds no code returns "".
    String sCountry = "";
    // In the emulator the country comes from the default Locale rather than from a SIM card.
    if (WDProjet.getInstance().isExecDansEmulateur())
    {
      Locale locale = Locale.getDefault();
      sCountry = locale.getCountry();
    }
    else
    {

      // The TelephonyManager is obtained through getSystemService with the service name stored in
      // strings[83].
      TelephonyManager telephonyManager = (TelephonyManager) ActiviteContext.getCurrentActivity().getSystemService(strings[83]);

      if (telephonyManager != null)
      {

        sCountry = telephonyManager.getSimCountryIso();
      }
    }

    // Only two-letter codes are mapped; a null, empty or longer value falls through to the final
    // return of "".
    if (sCountry != null && sCountry.length() == 2)
    {
      // Upper-casing with Locale.US keeps the switch from depending on the device locale's case
      // rules; for example "fr" becomes "FR" and returns strings[135].
      sCountry = sCountry.toUpperCase(Locale.US);
      // The switch picks the first letter and a nested switch picks the second; a pair with no
      // case breaks out and ends at the final return of "".
      switch (sCountry.charAt(0))
      {
      case 'A':
        switch (sCountry.charAt(1))
        {
        case 'D':
          return strings[113];
        case 'E':
          return strings[104];
        case 'F':
          return strings[167];
        case 'L':
          return strings[56];
        case 'M':
          return strings[28];
        case 'O':
          return strings[89];
        case 'Q':
          return strings[139];
        case 'R':
          return strings[151];
        case 'T':
          return strings[76];
        case 'U':
          return strings[136];
        case 'Z':
          return strings[66];
        }
        break;

      case 'B':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[158];
        case 'B':
          return strings[110];
        case 'D':
          return strings[162];
        case 'E':
          return strings[129];
        case 'F':
          return strings[118];
        case 'G':
          return strings[47];
        case 'H':
          return strings[16];
        case 'I':
          return strings[166];
        case 'J':
          return strings[57];
        case 'M':
          return strings[41];
        case 'N':
          return strings[142];
        case 'O':
          return strings[94];
        case 'R':
          return strings[150];
        case 'S':
          return strings[157];
        case 'T':
          return strings[146];
        case 'W':
          return strings[134];
        case 'Y':
          return strings[38];
        case 'Z':
          return strings[35];
        }
        break;

      case 'C':
        switch (sCountry.charAt(1))
        {
        case 'A':
          // Some codes, such as CA, KZ, RU and US, return an empty string directly instead of a
          // table entry.
          return "";
        case 'D':
          return strings[144];
        case 'F':
          return strings[164];
        case 'G':
          return strings[71];
        case 'H':
          return strings[133];
        case 'I':
          return strings[51];
        case 'L':
          return strings[123];
        case 'M':
          return strings[59];
        case 'N':
          return strings[165];
        case 'O':
          return strings[42];
        case 'R':
          return strings[172];
        case 'U':
          return strings[21];
        case 'V':
          return strings[168];
        case 'Y':
          return strings[178];
        case 'Z':
          return strings[26];
        }
        break;

      case 'D':
        switch (sCountry.charAt(1))
        {
        case 'E':
          return strings[187];
        case 'J':
          return strings[132];
        case 'K':
          return strings[86];
        case 'O':
          return strings[173];
        case 'Z':
          return strings[180];
        }
        break;

      case 'E':
        switch (sCountry.charAt(1))
        {
        case 'C':
          return strings[31];
        case 'E':
          return strings[156];
        case 'G':
          return strings[115];
        case 'S':
          return strings[72];
        case 'T':
          return strings[193];
        }
        break;

      case 'F':
        switch (sCountry.charAt(1))
        {
        case 'I':
          return strings[79];
        case 'R':
          return strings[135];
        case '\u00d6':
          return strings[46];
        }
        break;

      case 'G':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[43];
        case 'B':
          return strings[75];
        case 'E':
          return strings[25];
        case 'F':
          return strings[116];
        case 'H':
          return strings[177];
        case 'I':
          return strings[192];
        case 'L':
          return strings[48];
        case 'M':
          return strings[161];
        case 'N':
          // GN and GQ both return the same entry, strings[69].
          return strings[69];
        case 'P':
          return strings[152];
        case 'Q':
          return strings[69];
        case 'R':
          return strings[117];
        case 'T':
          return strings[54];
        case 'W':
          return strings[91];
        case 'Y':
          return strings[39];
        }
        break;

      case 'H':
        switch (sCountry.charAt(1))
        {
        case 'K':
          return strings[120];
        case 'N':
          return strings[194];
        case 'R':
          return strings[62];
        case 'T':
          return strings[154];
        case 'U':
          return strings[119];
        }
        break;

      case 'I':
        switch (sCountry.charAt(1))
        {
        case 'D':
          return strings[141];
        case 'E':
          return strings[125];
        case 'L':
          return strings[153];
        case 'N':
          return strings[108];
        case 'Q':
          return strings[95];
        case 'R':
          return strings[174];
        case 'S':
          return strings[171];
        case 'T':
          return strings[175];
        }
        break;

      case 'J':
        switch (sCountry.charAt(1))
        {
        case 'M':
          return strings[188];
        case 'O':
          return strings[73];
        case 'P':
          return strings[105];
        }
        break;

      case 'K':
        switch (sCountry.charAt(1))
        {
        case 'E':
          return strings[70];
        case 'G':
          return strings[148];
        case 'H':
          return strings[67];
        case 'M':
          return strings[23];
        case 'P':
          return strings[33];
        case 'R':
          return strings[99];
        case 'W':
          return strings[37];
        case 'Z':
          return "";
        }
        break;

      case 'L':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[184];
        case 'B':
          return strings[24];
        case 'I':
          return strings[190];
        case 'K':
          return strings[149];
        case 'R':
          return strings[112];
        case 'S':
          return strings[160];
        case 'T':
          return strings[84];
        case 'U':
          return strings[93];
        case 'V':
          return strings[103];
        }
        break;

      case 'M':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[97];
        case 'C':
          return strings[85];
        case 'D':
          return strings[65];
        case 'E':
          return strings[87];
        case 'G':
          return strings[183];
        case 'K':
          return strings[30];
        case 'L':
          return strings[126];
        case 'N':
          return strings[127];
        case 'O':
          return strings[185];
        case 'Q':
          return strings[145];
        case 'R':
          return strings[170];
        case 'T':
          return strings[92];
        case 'U':
          return strings[22];
        case 'V':
          return strings[179];
        case 'W':
          return strings[147];
        case 'X':
          return strings[128];
        case 'Y':
          return strings[182];
        case 'Z':
          return strings[18];
        }
        break;

      case 'N':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[102];
        case 'C':
          return strings[101];
        case 'E':
          return strings[130];
        case 'G':
          return strings[58];
        case 'I':
          return strings[181];
        case 'L':
          return strings[50];
        case 'O':
          return strings[29];
        case 'P':
          return strings[107];
        case 'Z':
          return strings[90];
        }
        break;

      case 'P':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[45];
        case 'E':
          return strings[77];
        case 'F':
          return strings[114];
        case 'G':
          return strings[60];
        case 'H':
          return strings[80];
        case 'K':
          return strings[34];
        case 'L':
          return strings[100];
        case 'R':
          return strings[40];
        case 'S':
          return strings[96];
        case 'T':
          return strings[131];
        case 'Y':
          return strings[88];
        }
        break;

      case 'R':
        switch (sCountry.charAt(1))
        {
        case 'O':
          return strings[98];
        case 'S':
          return strings[109];
        case 'U':
          return "";
        case 'W':
          return strings[53];
        }
        break;

      case 'S':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[143];
        case 'B':
          return strings[81];
        case 'C':
          return strings[27];
        case 'D':
          return strings[138];
        case 'E':
          return strings[32];
        case 'G':
          return strings[122];
        case 'I':
          return strings[111];
        case 'K':
          return strings[106];
        case 'L':
          return strings[52];
        case 'M':
          return strings[191];
        case 'N':
          return strings[163];
        case 'O':
          return strings[61];
        case 'R':
          return strings[121];
        case 'V':
          return strings[137];
        case 'Y':
          return strings[159];
        case 'Z':
          return strings[124];
        }
        break;

      case 'T':
        switch (sCountry.charAt(1))
        {
        case 'D':
          return strings[49];
        case 'G':
          return strings[44];
        case 'H':
          return strings[186];
        case 'J':
          return strings[189];
        case 'M':
          return strings[140];
        case 'N':
          return strings[63];
        case 'R':
          return strings[64];
        case 'T':
          return strings[15];
        case 'W':
          return strings[55];
        case 'Z':
          return strings[20];
        }
        break;

      case 'U':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[169];
        case 'G':
          return strings[74];
        case 'S':
          return "";
        case 'Y':
          return strings[82];
        case 'Z':
          return strings[176];
        }
        break;

      case 'V':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[155];
        case 'E':
          return strings[195];
        case 'N':
          return strings[17];
        }
        break;

      case 'Y':
        switch (sCountry.charAt(1))
        {
        case 'E':
          return strings[19];
        }
        break;

      case 'Z':
        switch (sCountry.charAt(1))
        {
        case 'A':
          return strings[68];
        case 'M':
          return strings[78];
        case 'W':
          return strings[36];
        }
        break;
      }
    }
    // Reached for an unmatched pair, a code that is not two letters long, or a null value.
    return "";
  }


  /**
   * Closes the shared reading cursor; package-private, so only code in the same package can call
   * it.
   */
  static void release()
  {
    closeCursor();
  }

  /**
   * Changes only an input of exactly one character, XORing it with 0x45; inputs of any other
   * length come back unchanged.
   */
  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length > 0 && chars.length < 2)
    {
      chars[0] ^= 0x45;
    }
    return chars;
  }

  // déchiffre une chaîne par un XOR cyclique sur 5 caractères
  private static String decode(char[] chars)
  {
    // The key cycles through 2, 63, 41, 88 and 69 by index mod 5; for example index 7 gives 7 % 5
    // = 2 and uses key 41.
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 2;
        break;
      case 1:
        key = 63;
        break;
      case 2:
        key = 41;
        break;
      case 3:
        key = 88;
        break;
      default:
        key = 69;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // The decoded string is interned, so equal decoded values share one String instance.
    return new String(chars).intern();
  }

}
