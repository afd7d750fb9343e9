/*
 * Reads, creates, updates, deletes, searches and opens entries in the Android legacy Contacts
 * provider, copying one record at a time to and from the static fields of WDStructContact.
 * navigate and searchContacts share one cached people cursor in peopleCursor. queryPeople either
 * reopens that cursor or requeries it in place, depending on whether a filter was or is being
 * applied. fillFields maps the cursor's current row, plus separate phone, address, email and
 * organization queries, into WDStructContact; createContact and updateContact write those same
 * fields back through the insert helpers, using matching type codes. viewContact starts another
 * activity directly, while editContact and selectContact run BlockingOperation subclasses and read
 * their result after executeWithWait returns.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.Contacts;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.support.BlockingOperation;
import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDArray;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class ContactManager {
    /**
     * Action codes for navigate. The switch there tests the literal values 1 to 4, so these
     * constants must keep those values.
     */
    public static final int CONTACT_PREMIER = 1;
    public static final int CONTACT_SUIVANT = 2;
    public static final int CONTACT_PRECEDENT = 3;
    public static final int CONTACT_DERNIER = 4;
    public static final String ACTION_EDIT_CONTACT;
    public static final String ACTION_SELECT_CONTACT;
    public static final String EXTRA_ID_CONTACT;
    /**
     * Column lists built in the static initializer from entries of strings, so they exist only
     * after that table is filled.
     */
    private static final String[] peopleProjection;
    private static final String[] phoneProjection;
    private static final String[] contactMethodProjection;
    private static final String[] emailProjection;
    private static final String[] organizationProjection;
    private static final String sortOrder;
    /**
     * Column used to filter people by id; the static initializer chooses it from the API level.
     */
    private static final String idColumn;
    private static final String idLookupUri;
    private static final String contactsUri;
    private static final String lookupIdColumn;
    /**
     * Shared cursor over the people list, kept open between calls so that CONTACT_SUIVANT and
     * CONTACT_PRECEDENT step from wherever the previous navigate call left it.
     */
    private static Cursor peopleCursor;
    /**
     * When true, the next step by navigate requeries the cursor once and returns to the same
     * position; navigate clears it on every call.
     */
    private static boolean needsRequery;
    /**
     * Cached default group id: -1 means not looked up yet, 0 means no group was found, and a
     * positive value is the group createContact adds new contacts to.
     */
    private static long defaultGroupId;
    /**
     * True while peopleCursor holds a result restricted to an id list, so the next reload must
     * reopen an unrestricted query instead of just requerying.
     */
    private static boolean filtered;
    // Control-flow flag checked throughout this class
    public static int controlFlag;
    /**
     * Table of 45 values filled by the static initializer and used by index throughout the class
     * for column names, selections, paths and message keys.
     */
    private static String[] strings;

    /**
     * API level 5 or above selects the newer id lookup and view URI; below that, only the legacy
     * people table is used.
     */
    private static final boolean hasApiLevel5() {
        return WDProjet.getInstance().getAPILevel() >= 5;
    }

    /**
     * Sets the field to null after closing, which makes the next queryPeople(true, ...) open a
     * fresh query instead of calling requery on a closed cursor.
     */
    private static void closeCursor() {
        if (peopleCursor != null) {
            if (!peopleCursor.isClosed()) {
                peopleCursor.close();
            }
            peopleCursor = null;
        }
    }

    /**
     * With reload false, returns the cached cursor unchanged, possibly null. With reload true,
     * opens a new query when there is no cursor, when the old one was filtered, or when ids are
     * given; otherwise it only requeries. For example, after a search leaves filtered true, a
     * CONTACT_PREMIER with null ids closes the filtered cursor and reopens the full sorted list.
     */
    private static final Cursor queryPeople(boolean reload, String[] ids) {
        int flag = controlFlag;
        if (reload) {
            if (peopleCursor == null || filtered || ids != null) {
                if (peopleCursor != null) {
                    peopleCursor.close();
                }
                // Recorded before querying, so the following unfiltered reload knows this cursor
                // must be replaced.
                filtered = ids != null;
                if (filtered) {
                    ContentResolver contentResolver = ActivityHolder.getActivity().getApplicationContext().getContentResolver();
                    // The selection joins idColumn, strings[27] and the ids, so only the contacts
                    // whose ids are listed are returned.
                    peopleCursor = contentResolver.query(Contacts.People.CONTENT_URI, peopleProjection, idColumn + strings[27] + StringUtils.join(ids, "") + "", null, sortOrder);
                    if (flag == 0) {
                        return peopleCursor;
                    }
                }
                // Unfiltered query of all people in sortOrder, reached when no ids are given.
                peopleCursor = ActivityHolder.getActivity().getApplicationContext().getContentResolver().query(Contacts.People.CONTENT_URI, peopleProjection, null, null, sortOrder);
                if (flag != 0) {
                    peopleCursor.requery();
                }
            } else {
                // The cursor is already unfiltered, so it is refreshed in place instead of being
                // reopened.
                peopleCursor.requery();
            }
        }
        return peopleCursor;
    }

    /**
     * Clears WDStructContact, moves the shared cursor according to iAction and, on success, fills
     * the fields selected by the iMode bit mask. On failure EnDehors is set to true and a
     * ContactException is thrown. First and last get a message because they fail only when the
     * list is empty; next and previous get an empty message because they have simply run off an
     * end.
     */
    public static final void navigate(int iAction, String[] ids, int iMode) throws ContactException {
        boolean zResult;
        int flag = controlFlag;
        WDStructContact.reset();
        // Only first (1) and last (4) reload the cursor. Next and previous reuse it, so successive
        // calls walk the list from the current position.
        Cursor cursorQueryPeople = queryPeople(iAction == 1 || iAction == 4, ids);
        if (cursorQueryPeople == null) {
            throw new ContactException(WDMSG.getFormattedMessage(strings[30]));
        }
        // With controlFlag at 0, each case stops after its own move. Any action outside 1 to 4 is
        // logged and treated as a failed move.
        switch (iAction) {
            case 1:
                zResult = cursorQueryPeople.moveToFirst();
                if (flag == 0) {
                    break;
                }
            case 2:
                zResult = cursorQueryPeople.moveToNext();
                if (flag == 0) {
                    break;
                }
            case 3:
                zResult = cursorQueryPeople.moveToPrevious();
                if (flag == 0) {
                    break;
                }
            case 4:
                zResult = cursorQueryPeople.moveToLast();
                if (flag == 0) {
                    break;
                }
            default:
                DebugLog.logMessage(strings[32]);
                zResult = false;
                break;
        }
        try {
            // After a step, a pending requery refreshes the data and returns to the same index.
            // For example, position 3 is restored as 3; if the list has shrunk below that,
            // moveToPosition fails and the result becomes false.
            if (needsRequery && zResult && iAction != 1 && iAction != 4) {
                int iPosition = cursorQueryPeople.getPosition();
                cursorQueryPeople.requery();
                zResult = cursorQueryPeople.moveToPosition(iPosition);
            }
        } finally {
            // Cleared in finally, so the pending requery is used at most once even if requery
            // throws.
            needsRequery = false;
        }
        // EnDehors is true exactly when the cursor is not on a row.
        WDStructContact.EnDehors.setValeur(!zResult);
        if (zResult) {
            try {
                fillFields(cursorQueryPeople, iMode);
            } catch (SQLiteException e) {
                throw new ContactException(WDMSG.getFormattedMessage(strings[29]), e.getMessage());
            }
            if (WDObjet.controlFlag != 0) {
                flag++;
                controlFlag = flag;
            }
            return;
        }
        // A failed first or last move means the people list is empty.
        if (iAction == 1 || iAction == 4) {
            throw new ContactException(WDMSG.getFormattedMessage(strings[31]));
        }
        throw new ContactException("");
    }

    /**
     * Queries the single people row for the id with all columns and fills every field group (mode
     * 0). The cursor is closed in all cases. A missing contact sets EnDehors and raises an error
     * whose message includes the id.
     */
    public static final void loadContact(long lContactId) throws ContactException {
        Cursor cursorQuery = ActivityHolder.getActivity().getContentResolver().query(ContentUris.withAppendedId(Contacts.People.CONTENT_URI, lContactId), null, null, null, null);
        try {
            boolean zMoveToFirst = cursorQuery.moveToFirst();
            WDStructContact.EnDehors.setValeur(!zMoveToFirst);
            if (!zMoveToFirst) {
                throw new ContactException(WDMSG.formatMessage1(strings[4], String.valueOf(lContactId)));
            }
            try {
                fillFields(cursorQuery, 0);
            } catch (SQLiteException e) {
                throw new ContactException(WDMSG.getFormattedMessage(strings[29]), e.getMessage());
            }
        } finally {
            if (cursorQuery != null) {
                cursorQuery.close();
            }
        }
    }

    /**
     * Takes the id from WDStructContact.ID or, when that is 0, from the shared cursor's current
     * row, then deletes the people rows whose idColumn matches it.
     */
    public static final void deleteContact() throws ContactException {
        long contactId = getCurrentContactId();
        try {
            ActivityHolder.getActivity().getApplicationContext().getContentResolver().delete(Contacts.People.CONTENT_URI, idColumn + strings[7], new String[]{String.valueOf(contactId)});
        } catch (SQLiteException e) {
            throw new ContactException(WDMSG.getFormattedMessage(strings[36]), e.getMessage());
        }
    }

    /**
     * Inserts the main row with the display name and notes, then reads the new id from the last
     * path segment of the returned URI. It adds the contact to the default group when one exists,
     * then writes phones, addresses, emails and organization. When insert returns null, nothing
     * else is written and no error is raised. Any exception from the helpers is wrapped with the
     * strings[42] message.
     */
    public static final void createContact() throws ContactException {
        ContentValues contentValues = new ContentValues(2);
        String displayName = buildDisplayName();
        contentValues.put(strings[10], displayName);
        contentValues.put(strings[13], WDStructContact.Notes.getString());
        ContentResolver contentResolver = ActivityHolder.getActivity().getApplicationContext().getContentResolver();
        try {
            Uri uriInsert = contentResolver.insert(Contacts.People.CONTENT_URI, contentValues);
            if (uriInsert != null) {
                long contactId = DatabaseNames.parseId(uriInsert.getLastPathSegment());
                long groupId = getDefaultGroupId();
                if (groupId > 0) {
                    Contacts.People.addToGroup(contentResolver, contactId, groupId);
                }
                insertPhones(contactId, contentResolver);
                insertAddresses(contactId, uriInsert, contentResolver);
                insertEmails(contactId, uriInsert, contentResolver);
                insertOrganization(contactId, contentResolver);
            }
        } catch (Exception e) {
            throw new ContactException(WDMSG.getFormattedMessage(strings[42]), e.getMessage());
        }
    }

    /**
     * Updates the contact whose id comes from getCurrentContactId. The current row is read first,
     * so that several of its columns can be written back unchanged next to the new notes and
     * display name. If the contact row is not found, nothing is changed.
     */
    public static final void updateContact() throws ContactException {
        long contactId = getCurrentContactId();
        Cursor cursorQuery = null;
        try {
            ContentResolver contentResolver = ActivityHolder.getActivity().getApplicationContext().getContentResolver();
            String displayName = buildDisplayName();
            Uri uriWithAppendedId = ContentUris.withAppendedId(Contacts.People.CONTENT_URI, contactId);
            cursorQuery = contentResolver.query(uriWithAppendedId, null, null, null, null);
            if (cursorQuery.moveToFirst()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(strings[13], WDStructContact.Notes.getString());
                contentValues.put(strings[10], displayName);
                // The same display name is stored under a second column key as well as under
                // strings[10].
                contentValues.put(strings[14], displayName);
                // Each carried-over column is copied only when the cursor has it; an index of -1
                // skips it.
                int columnIndex = cursorQuery.getColumnIndex(strings[16]);
                if (columnIndex >= 0) {
                    contentValues.put(strings[16], cursorQuery.getString(columnIndex));
                }
                int columnIndex2 = cursorQuery.getColumnIndex(strings[17]);
                if (columnIndex2 >= 0) {
                    contentValues.put(strings[17], Integer.valueOf(cursorQuery.getInt(columnIndex2)));
                }
                int columnIndex3 = cursorQuery.getColumnIndex(strings[20]);
                if (columnIndex3 >= 0) {
                    contentValues.put(strings[20], cursorQuery.getString(columnIndex3));
                }
                int columnIndex4 = cursorQuery.getColumnIndex(strings[19]);
                if (columnIndex4 >= 0) {
                    contentValues.put(strings[19], cursorQuery.getString(columnIndex4));
                }
                int columnIndex5 = cursorQuery.getColumnIndex(strings[15]);
                if (columnIndex5 >= 0) {
                    contentValues.put(strings[15], Integer.valueOf(cursorQuery.getInt(columnIndex5)));
                }
                int columnIndex6 = cursorQuery.getColumnIndex(strings[23]);
                if (columnIndex6 >= 0) {
                    contentValues.put(strings[23], Integer.valueOf(cursorQuery.getInt(columnIndex6)));
                }
                int columnIndex7 = cursorQuery.getColumnIndex(strings[12]);
                if (columnIndex7 >= 0) {
                    contentValues.put(strings[12], Integer.valueOf(cursorQuery.getInt(columnIndex7)));
                }
                // Child rows are replaced only when the update changed at least one row.
                if (contentResolver.update(uriWithAppendedId, contentValues, null, null) > 0) {
                    // Each group of child rows is deleted before it is reinserted from
                    // WDStructContact, so repeated updates do not pile up duplicate phones,
                    // addresses, emails or organizations.
                    contentResolver.delete(Contacts.Phones.CONTENT_URI, strings[22], new String[]{String.valueOf(contactId)});
                    insertPhones(contactId, contentResolver);
                    contentResolver.delete(Contacts.ContactMethods.CONTENT_URI, strings[11], new String[]{String.valueOf(contactId)});
                    insertAddresses(contactId, uriWithAppendedId, contentResolver);
                    contentResolver.delete(Contacts.ContactMethods.CONTENT_URI, strings[21], new String[]{String.valueOf(contactId)});
                    insertEmails(contactId, uriWithAppendedId, contentResolver);
                    contentResolver.delete(Contacts.Organizations.CONTENT_URI, strings[18], new String[]{String.valueOf(contactId)});
                    insertOrganization(contactId, contentResolver);
                }
            }
        } catch (Exception e) {
            throw new ContactException(WDMSG.getFormattedMessage(strings[5]), e.getMessage());
        } finally {
            if (cursorQuery != null) {
                cursorQuery.close();
            }
        }
    }

    /**
     * Reads objets as pairs of value and criterion. Criteria 1 and 4 query people, 2 queries
     * emails and 3 queries organizations. From the second pair on, the query adds a clause built
     * from the ids found by the previous pair. An odd trailing element is ignored, e.g. 5 objets
     * give 2 pairs. The final id list goes to navigate(1, ids, 0), which loads the full list when
     * ids is still null.
     */
    public static final void searchContacts(WDObjet[] objets, boolean surround) throws ContactException {
        int flag = controlFlag;
        String[] ids = null;
        int length = objets.length / 2;
        int i2 = 0;
        while (i2 < length) {
            String value = objets[i2 * 2].getString();
            if (surround) {
                value = "" + value + "";
            }
            // The criterion is the element right after its value, at odd index i2*2+1.
            int iInt = objets[(i2 * 2) + 1].getInt();
            ContentResolver contentResolver = ActivityHolder.getActivity().getContentResolver();
            String str = "";
            Cursor cursorQuery = null;
            try {
                String exclusion = "";
                // Any criterion other than 1 to 4 runs no query, so cursorQuery stays null and ids
                // keeps the previous pair's result.
                switch (iInt) {
                    case 1:
                    case 4:
                        str = idColumn;
                        if (ids != null) {
                            exclusion = strings[26] + str + strings[27] + StringUtils.join(ids, "") + "";
                        }
                        cursorQuery = contentResolver.query(Contacts.People.CONTENT_URI, new String[]{strings[6]}, strings[24] + exclusion, new String[]{value}, null);
                        break;
                    case 2:
                        str = strings[0];
                        if (ids != null) {
                            exclusion = strings[26] + str + strings[27] + StringUtils.join(ids, "") + "";
                        }
                        cursorQuery = contentResolver.query(Contacts.ContactMethods.CONTENT_EMAIL_URI, new String[]{str}, strings[28] + exclusion, new String[]{value}, null);
                        break;
                    case 3:
                        str = strings[0];
                        if (ids != null) {
                            exclusion = strings[26] + str + strings[27] + StringUtils.join(ids, "") + "";
                        }
                        cursorQuery = contentResolver.query(Contacts.Organizations.CONTENT_URI, new String[]{str}, strings[25] + exclusion, new String[]{value}, null);
                        break;
                    default:
                        break;
                }
                if (cursorQuery != null) {
                    // ids is sized to the exact row count. With zero matches it becomes an empty
                    // array rather than null, so navigate still applies a filter instead of
                    // showing every contact.
                    ids = new String[cursorQuery.getCount()];
                    int i3 = 0;
                    int columnIndex = cursorQuery.getColumnIndex(str);
                    do {
                        if (!cursorQuery.moveToNext()) {
                            break;
                        }
                        ids[i3++] = cursorQuery.getString(columnIndex);
                    } while (flag == 0);
                }
            } finally {
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
            }
            i2++;
            // With controlFlag at 0, all pairs are processed.
            if (flag != 0) {
                break;
            }
        }
        navigate(1, ids, 0);
    }

    /**
     * Lazily finds the default group with selection strings[44] and caches the first row's id.
     * When no row is found it caches 0, so the lookup is not repeated. A null cursor leaves -1, so
     * the next call tries again.
     */
    private static final long getDefaultGroupId() {
        if (defaultGroupId < 0) {
            Cursor cursorQuery = ActivityHolder.getActivity().getApplicationContext().getContentResolver().query(Contacts.Groups.CONTENT_URI, new String[]{strings[6]}, strings[44], null, null);
            if (cursorQuery != null) {
                try {
                    if (cursorQuery.moveToFirst()) {
                        defaultGroupId = cursorQuery.getLong(0);
                        // With controlFlag at 0, the id read from the row is kept.
                        if (controlFlag != 0) {
                            defaultGroupId = 0L;
                        }
                    } else {
                        defaultGroupId = 0L;
                    }
                } finally {
                    cursorQuery.close();
                }
            }
        }
        return defaultGroupId;
    }

    /**
     * ID is always set, to 0 when the id column is missing; each read helper then skips its query
     * because it requires an id above 0. Mode 0 reads everything. Otherwise the bits choose the
     * groups: 1 name and notes, 2 phones, 8 addresses, 4 emails, 16 organization. For example,
     * mode 6 = 2|4 reads only phones and emails.
     */
    private static final void fillFields(Cursor cursor, int mode) throws SQLiteException {
        long contactId = 0;
        int columnIndex = cursor.getColumnIndex(strings[6]);
        if (columnIndex >= 0) {
            contactId = cursor.getLong(columnIndex);
        }
        WDStructContact.ID.setValeur(contactId);
        if (mode == 0 || (mode & 1) == 1) {
            int columnIndex2 = cursor.getColumnIndex(strings[14]);
            // A missing column yields an empty string rather than leaving the previous value.
            WDStructContact.Nom.setValeur(columnIndex2 >= 0 ? cursor.getString(columnIndex2) : "");
            int columnIndex3 = cursor.getColumnIndex(strings[13]);
            WDStructContact.Notes.setValeur(columnIndex3 >= 0 ? cursor.getString(columnIndex3) : "");
        }
        if (mode == 0 || (mode & 2) == 2) {
            readPhones(contactId);
        }
        if (mode == 0 || (mode & 8) == 8) {
            readAddresses(contactId);
        }
        if (mode == 0 || (mode & 4) == 4) {
            readEmails(contactId);
        }
        if (mode == 0 || (mode & 16) == 16) {
            readOrganization(contactId);
        }
    }

    /**
     * Returns Prenom, a space, then Nom when both are non-empty; otherwise whichever one is
     * non-empty; otherwise an empty string. For example, Prenom "A" and Nom "B" give "A B", and
     * Nom "B" alone gives "B".
     */
    private static final String buildDisplayName() {
        int flag = controlFlag;
        String name = "";
        if (!WDStructContact.Nom.getString().equals("") && !WDStructContact.Prenom.getString().equals("")) {
            name = WDStructContact.Prenom.getString() + " " + WDStructContact.Nom.getString();
            if (flag == 0) {
                return name;
            }
        }
        if (!WDStructContact.Prenom.getString().equals("")) {
            name = WDStructContact.Prenom.getString();
            if (flag == 0) {
                return name;
            }
        }
        if (!WDStructContact.Nom.getString().equals("")) {
            name = WDStructContact.Nom.getString();
        }
        return name;
    }

    /**
     * Queries the phone rows under the contact's URI with path strings[40] and files each number
     * by its type. Types 3, 2, 7, 5, 4 and 6 each map to one field, and any other value, including
     * -1 for a missing type column, goes to TelephoneDomicile. When two rows share a type, the
     * later row overwrites the earlier one.
     */
    private static final void readPhones(long contactId) throws SQLiteException {
        int flag = controlFlag;
        if (contactId > 0) {
            Uri uriWithAppendedId = ContentUris.withAppendedId(Contacts.People.CONTENT_URI, contactId);
            Cursor cursorQuery = ActivityHolder.getActivity().getApplicationContext().getContentResolver().query(Uri.withAppendedPath(uriWithAppendedId, strings[40]), phoneProjection, null, null, null);
            if (cursorQuery != null) {
                try {
                    while (cursorQuery.moveToNext()) {
                        int columnIndex = cursorQuery.getColumnIndex(strings[34]);
                        if (columnIndex >= 0) {
                            String string = cursorQuery.getString(columnIndex);
                            int columnIndex2 = cursorQuery.getColumnIndex(strings[3]);
                            // Each branch continues into the next one only when the control flag is set
                            switch (columnIndex2 >= 0 ? cursorQuery.getInt(columnIndex2) : -1) {
                                default:
                                    WDStructContact.TelephoneDomicile.setValeur(string);
                                    if (flag == 0) {
                                        break;
                                    }
                                case 3:
                                    WDStructContact.TelephoneBureau.setValeur(string);
                                    if (flag == 0) {
                                        break;
                                    }
                                case 2:
                                    WDStructContact.TelephoneMobile.setValeur(string);
                                    if (flag == 0) {
                                        break;
                                    }
                                case 7:
                                    WDStructContact.TelephoneMobileBureau.setValeur(string);
                                    if (flag == 0) {
                                        break;
                                    }
                                case 5:
                                    WDStructContact.FaxDomicile.setValeur(string);
                                    if (flag == 0) {
                                        break;
                                    }
                                case 4:
                                    WDStructContact.FaxBureau.setValeur(string);
                                    if (flag == 0) {
                                        break;
                                    }
                                case 6:
                                    WDStructContact.TelephonePager.setValeur(string);
                                    break;
                            }
                        }
                        // With controlFlag at 0, every phone row is read.
                        if (flag != 0) {
                            break;
                        }
                    }
                } finally {
                    cursorQuery.close();
                }
            }
        }
    }

    /**
     * One ContentValues is reused: the contact id is set once, and each non-empty field overwrites
     * the number and type keys before its own insert. The type codes 1, 3, 2, 7, 5, 4 and 6 are
     * the same ones readPhones maps back to these fields.
     */
    private static final void insertPhones(long contactId, ContentResolver contentResolver) {
        ContentValues contentValues = new ContentValues(3);
        contentValues.put(strings[0], Long.valueOf(contactId));
        String string = WDStructContact.TelephoneDomicile.getString();
        if (!string.equals("")) {
            contentValues.put(strings[34], string);
            contentValues.put(strings[3], (Integer) 1);
            contentResolver.insert(Contacts.Phones.CONTENT_URI, contentValues);
        }
        String string2 = WDStructContact.TelephoneBureau.getString();
        if (!string2.equals("")) {
            contentValues.put(strings[34], string2);
            contentValues.put(strings[3], (Integer) 3);
            contentResolver.insert(Contacts.Phones.CONTENT_URI, contentValues);
        }
        String string3 = WDStructContact.TelephoneMobile.getString();
        if (!string3.equals("")) {
            contentValues.put(strings[34], string3);
            contentValues.put(strings[3], (Integer) 2);
            contentResolver.insert(Contacts.Phones.CONTENT_URI, contentValues);
        }
        String string4 = WDStructContact.TelephoneMobileBureau.getString();
        if (!string4.equals("")) {
            contentValues.put(strings[34], string4);
            contentValues.put(strings[3], (Integer) 7);
            contentResolver.insert(Contacts.Phones.CONTENT_URI, contentValues);
        }
        String string5 = WDStructContact.FaxDomicile.getString();
        if (!string5.equals("")) {
            contentValues.put(strings[34], string5);
            contentValues.put(strings[3], (Integer) 5);
            contentResolver.insert(Contacts.Phones.CONTENT_URI, contentValues);
        }
        String string6 = WDStructContact.FaxBureau.getString();
        if (!string6.equals("")) {
            contentValues.put(strings[34], string6);
            contentValues.put(strings[3], (Integer) 4);
            contentResolver.insert(Contacts.Phones.CONTENT_URI, contentValues);
        }
        String string7 = WDStructContact.TelephonePager.getString();
        if (!string7.equals("")) {
            contentValues.put(strings[34], string7);
            contentValues.put(strings[3], (Integer) 6);
            contentResolver.insert(Contacts.Phones.CONTENT_URI, contentValues);
        }
    }

    /**
     * Selects contact-method rows for the id, with 2 as the second selection argument; that is the
     * kind value insertAddresses writes under strings[8]. Type 1 fills AdresseDomicile, type 2
     * fills AdresseBureau, and other types are ignored. Only the joined address string is read
     * back, not the separate city, state and country fields.
     */
    private static final void readAddresses(long contactId) throws SQLiteException {
        int flag = controlFlag;
        if (contactId > 0) {
            String str = strings[37];
            Cursor cursorQuery = ActivityHolder.getActivity().getApplicationContext().getContentResolver().query(Contacts.ContactMethods.CONTENT_URI, contactMethodProjection, str, new String[]{String.valueOf(contactId), String.valueOf(2)}, null);
            if (cursorQuery != null) {
                try {
                    int columnIndex = cursorQuery.getColumnIndex(strings[9]);
                    // If the data column is absent, no row is read at all.
                    if (columnIndex >= 0) {
                        while (cursorQuery.moveToNext()) {
                            String string = cursorQuery.getString(columnIndex);
                            int columnIndex2 = cursorQuery.getColumnIndex(strings[3]);
                            switch (columnIndex2 >= 0 ? cursorQuery.getInt(columnIndex2) : -1) {
                                case 1:
                                    WDStructContact.AdresseDomicile.setValeur(string);
                                    if (flag == 0) {
                                        break;
                                    }
                                case 2:
                                    WDStructContact.AdresseBureau.setValeur(string);
                                    break;
                                default:
                                    break;
                            }
                            if (flag != 0) {
                                break;
                            }
                        }
                    }
                } finally {
                    cursorQuery.close();
                }
            }
        }
    }

    /**
     * Writes up to two contact-method rows of kind 2: type 1 for the home address and type 2 for
     * the work address, each holding the joined string from the build helpers. The rows are
     * inserted through the contact's URI with the ContactMethods path appended. An empty address
     * is skipped.
     */
    private static final void insertAddresses(long contactId, Uri uri, ContentResolver contentResolver) {
        ContentValues contentValues = new ContentValues(4);
        String homeAddress = buildHomeAddress();
        if (!homeAddress.equals("")) {
            contentValues.put(strings[0], Long.valueOf(contactId));
            contentValues.put(strings[8], (Integer) 2);
            contentValues.put(strings[3], (Integer) 1);
            contentValues.put(strings[9], homeAddress);
            contentResolver.insert(Uri.withAppendedPath(uri, Contacts.ContactMethods.CONTENT_URI.getPath()), contentValues);
        }
        String workAddress = buildWorkAddress();
        if (workAddress.equals("")) {
            return;
        }
        // All four keys are put again, so the work row overwrites every value left from the home
        // row.
        contentValues.put(strings[0], Long.valueOf(contactId));
        contentValues.put(strings[8], (Integer) 2);
        contentValues.put(strings[3], (Integer) 2);
        contentValues.put(strings[9], workAddress);
        contentResolver.insert(Uri.withAppendedPath(uri, Contacts.ContactMethods.CONTENT_URI.getPath()), contentValues);
    }

    /**
     * Collects the non-empty home fields in this order (address, state, city, country) into the
     * front of parts and joins them with single spaces. For example, address "X" and country "Y"
     * alone give parts {"X","Y"}, i = 2, and the result "X Y"; all fields empty give "".
     */
    private static final String buildHomeAddress() {
        String[] parts = new String[4];
        int i = 0;
        if (!WDStructContact.AdresseDomicile.getString().equals("")) {
            parts[0] = WDStructContact.AdresseDomicile.getString();
            i = 1;
        }
        if (!WDStructContact.EtatDomicile.getString().equals("")) {
            parts[i] = WDStructContact.EtatDomicile.getString();
            i++;
        }
        if (!WDStructContact.VilleDomicile.getString().equals("")) {
            parts[i] = WDStructContact.VilleDomicile.getString();
            i++;
        }
        if (!WDStructContact.PaysDomicile.getString().equals("")) {
            parts[i] = WDStructContact.PaysDomicile.getString();
            i++;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            String str = parts[i2];
            if (str != null) {
                if (i2 > 0) {
                    stringBuffer.append(" ");
                }
                stringBuffer.append(str);
            }
            // With controlFlag at 0, every collected part is appended.
            if (controlFlag != 0) {
                break;
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Same joining as buildHomeAddress, applied to the work fields in the same order.
     */
    private static final String buildWorkAddress() {
        String[] parts = new String[4];
        int i = 0;
        if (!WDStructContact.AdresseBureau.getString().equals("")) {
            parts[0] = WDStructContact.AdresseBureau.getString();
            i = 1;
        }
        if (!WDStructContact.EtatBureau.getString().equals("")) {
            parts[i] = WDStructContact.EtatBureau.getString();
            i++;
        }
        if (!WDStructContact.VilleBureau.getString().equals("")) {
            parts[i] = WDStructContact.VilleBureau.getString();
            i++;
        }
        if (!WDStructContact.PaysBureau.getString().equals("")) {
            parts[i] = WDStructContact.PaysBureau.getString();
            i++;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            String str = parts[i2];
            if (str != null) {
                if (i2 > 0) {
                    stringBuffer.append(" ");
                }
                stringBuffer.append(str);
            }
            if (controlFlag != 0) {
                break;
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Replaces WDStructContact.Email with a new WDArray sized to the row count, releasing the old
     * one first, and sets NbEmail to that count. Addresses are then stored at 1-based positions.
     * With no rows, the array is empty and NbEmail is 0.
     */
    private static final void readEmails(long contactId) throws SQLiteException {
        if (contactId > 0) {
            Cursor cursorQuery = ActivityHolder.getActivity().getApplicationContext().getContentResolver().query(Contacts.ContactMethods.CONTENT_EMAIL_URI, emailProjection, strings[35], new String[]{String.valueOf(contactId)}, null);
            if (cursorQuery != null) {
                try {
                    int count = cursorQuery.getCount();
                    WDStructContact.Email.release();
                    WDStructContact.Email = new WDArray(1, new int[]{count}, 0, 19);
                    WDStructContact.NbEmail.setValeur(count);
                    int columnIndex = cursorQuery.getColumnIndex(strings[9]);
                    if (columnIndex >= 0) {
                        // WDArray positions start at 1, matching the 1-to-getNbElement loop in
                        // insertEmails.
                        int i = 1;
                        while (cursorQuery.moveToNext()) {
                            WDStructContact.Email.get(i).setValeur(cursorQuery.getString(columnIndex));
                            i++;
                            if (controlFlag != 0) {
                                return;
                            }
                        }
                    }
                } finally {
                    cursorQuery.close();
                }
            }
        }
    }

    /**
     * Every email row gets kind 1 and type 3. Only the data key changes between inserts, and one
     * row is inserted for each non-empty element from 1 to getNbElement.
     */
    private static final void insertEmails(long contactId, Uri uri, ContentResolver contentResolver) {
        ContentValues contentValues = new ContentValues(4);
        contentValues.put(strings[0], Long.valueOf(contactId));
        contentValues.put(strings[8], (Integer) 1);
        contentValues.put(strings[3], (Integer) 3);
        for (int i = 1; i <= WDStructContact.Email.getNbElement(); i++) {
            WDObjet objet = WDStructContact.Email.get(i);
            if (objet != null && !objet.getString().equals("")) {
                contentValues.put(strings[9], objet.getString());
                contentResolver.insert(Uri.withAppendedPath(uri, Contacts.ContactMethods.CONTENT_URI.getPath()), contentValues);
            }
            if (controlFlag != 0) {
                return;
            }
        }
    }

    /**
     * Queries the organization rows under the contact's URI with path strings[38]. Only rows of
     * type 1 are used, and a null column value becomes an empty string. If neither column is in
     * the result, nothing is read.
     */
    private static final void readOrganization(long contactId) throws SQLiteException {
        if (contactId > 0) {
            Uri uriWithAppendedId = ContentUris.withAppendedId(Contacts.People.CONTENT_URI, contactId);
            Cursor cursorQuery = ActivityHolder.getActivity().getApplicationContext().getContentResolver().query(Uri.withAppendedPath(uriWithAppendedId, strings[38]), organizationProjection, null, null, null);
            if (cursorQuery != null) {
                try {
                    int columnIndex = cursorQuery.getColumnIndex(strings[1]);
                    int columnIndex2 = cursorQuery.getColumnIndex(strings[2]);
                    if (columnIndex >= 0 || columnIndex2 >= 0) {
                        while (cursorQuery.moveToNext()) {
                            int columnIndex3 = cursorQuery.getColumnIndex(strings[3]);
                            int type = columnIndex3 >= 0 ? cursorQuery.getInt(columnIndex3) : -1;
                            switch (type) {
                                case 1:
                                    if (columnIndex >= 0) {
                                        String string = cursorQuery.getString(columnIndex);
                                        if (string == null) {
                                            string = "";
                                        }
                                        WDStructContact.Service.setValeur(string);
                                    }
                                    if (columnIndex2 >= 0) {
                                        String string2 = cursorQuery.getString(columnIndex2);
                                        if (string2 == null) {
                                            string2 = "";
                                        }
                                        WDStructContact.Societe.setValeur(string2);
                                    }
                                    break;
                            }
                            if (controlFlag != 0) {
                                return;
                            }
                        }
                    }
                } finally {
                    cursorQuery.close();
                }
            }
        }
    }

    /**
     * Inserts one organization row of type 1, the type readOrganization reads back, but only when
     * Societe or Service is non-empty.
     */
    private static final void insertOrganization(long contactId, ContentResolver contentResolver) {
        ContentValues contentValues = new ContentValues(4);
        contentValues.put(strings[0], Long.valueOf(contactId));
        if (!WDStructContact.Societe.getString().equals("") || !WDStructContact.Service.getString().equals("")) {
            contentValues.put(strings[2], WDStructContact.Societe.getString());
            contentValues.put(strings[1], WDStructContact.Service.getString());
            contentValues.put(strings[3], (Integer) 1);
            contentResolver.insert(Contacts.Organizations.CONTENT_URI, contentValues);
        }
    }

    /**
     * Uses WDStructContact.ID when it is non-zero. Otherwise it reads the id from the shared
     * cursor's current row without reloading, and raises an error when there is no cursor or it is
     * positioned before the first row or after the last.
     */
    private static final long getCurrentContactId() {
        long contactId = WDStructContact.ID.getLong();
        if (contactId == 0) {
            Cursor cursorQueryPeople = queryPeople(false, null);
            if (cursorQueryPeople == null || cursorQueryPeople.isBeforeFirst() || cursorQueryPeople.isAfterLast()) {
                ErrorHandler.raise(WDMSG.getFormattedMessage(strings[33]));
            }
            contactId = cursorQueryPeople.getLong(cursorQueryPeople.getColumnIndex(strings[6]));
        }
        return contactId;
    }

    /**
     * Looks up the id at idLookupUri with selection strings[39] and returns the value of
     * lookupIdColumn from the first row. No matching row raises a ContactException that names the
     * id. A null cursor returns the input id unchanged.
     */
    private static final long resolveViewId(long contactId) throws ContactException {
        Cursor cursorQuery = ActivityHolder.getActivity().getContentResolver().query(Uri.parse(idLookupUri), new String[]{lookupIdColumn}, strings[39], new String[]{String.valueOf(contactId)}, null);
        if (cursorQuery != null) {
            try {
                if (cursorQuery.moveToFirst()) {
                    contactId = cursorQuery.getLong(cursorQuery.getColumnIndex(lookupIdColumn));
                    // With controlFlag at 0, a found row returns its id here and the exception
                    // below is not reached.
                    if (controlFlag == 0) {
                        return contactId;
                    }
                }
                throw new ContactException(WDMSG.formatMessage1(strings[4], String.valueOf(contactId)));
            } finally {
                cursorQuery.close();
            }
        }
        return contactId;
    }

    /**
     * Queries idLookupUri with selection strings[43] and returns column strings[6] from the first
     * row. A missing row and a null cursor are handled as in resolveViewId.
     */
    private static final long resolvePickedId(long contactId) throws ContactException {
        Cursor cursorQuery = ActivityHolder.getActivity().getContentResolver().query(Uri.parse(idLookupUri), new String[]{strings[6]}, strings[43], new String[]{String.valueOf(contactId)}, null);
        if (cursorQuery != null) {
            try {
                if (cursorQuery.moveToFirst()) {
                    contactId = cursorQuery.getLong(cursorQuery.getColumnIndex(strings[6]));
                    if (controlFlag == 0) {
                        return contactId;
                    }
                }
                throw new ContactException(WDMSG.formatMessage1(strings[4], String.valueOf(contactId)));
            } finally {
                cursorQuery.close();
            }
        }
        return contactId;
    }

    /**
     * An id of 0 or less means the current contact. On API level 5 and above the id is resolved
     * through resolveViewId; below that, its existence is checked in the people table. The view
     * activity is then started with action strings[41] on the id appended to the chosen base URI.
     */
    public static final void viewContact(long contactId) throws ContactException {
        Uri uri;
        if (contactId <= 0) {
            contactId = getCurrentContactId();
        }
        // With the newer API the id is resolved instead of being checked in the legacy table
        lookup:
        {
            if (hasApiLevel5()) {
                contactId = resolveViewId(contactId);
                if (controlFlag == 0) {
                    break lookup;
                }
            }
            // Below API level 5, this query only checks that the row exists; it throws when there
            // is none.
            Cursor cursorQuery = ActivityHolder.getActivity().getContentResolver().query(Contacts.People.CONTENT_URI, new String[]{strings[6]}, idColumn + strings[7], new String[]{String.valueOf(contactId)}, null);
            if (cursorQuery != null) {
                try {
                    if (!cursorQuery.moveToFirst()) {
                        throw new ContactException(WDMSG.formatMessage1(strings[4], String.valueOf(contactId)));
                    }
                } finally {
                    cursorQuery.close();
                }
            }
        }
        // The base URI matches the id resolved above: the newer contacts URI for resolved ids, the
        // people URI otherwise.
        if (hasApiLevel5()) {
            uri = Uri.parse(contactsUri);
        } else {
            uri = Contacts.People.CONTENT_URI;
        }
        Uri uriWithAppendedId = ContentUris.withAppendedId(uri, contactId);
        ActivityHolder.getActivity().startActivity(new Intent(strings[41], uriWithAppendedId));
    }

    /**
     * Resolves the id in the same way as viewContact, then runs ContactLookupOperation on the
     * contact URI and blocks until it finishes. Its Boolean result is returned, and any exception
     * from the run is wrapped with the strings[5] message.
     */
    public static final boolean editContact(long contactId) throws ContactException {
        Uri uri;
        if (contactId <= 0) {
            contactId = getCurrentContactId();
        }
        // With the newer API the id is resolved instead of being checked in the legacy table
        lookup:
        {
            if (hasApiLevel5()) {
                contactId = resolveViewId(contactId);
                if (controlFlag == 0) {
                    break lookup;
                }
            }
            Cursor cursorQuery = ActivityHolder.getActivity().getContentResolver().query(Contacts.People.CONTENT_URI, new String[]{strings[6]}, idColumn + strings[7], new String[]{String.valueOf(contactId)}, null);
            if (cursorQuery != null) {
                try {
                    if (!cursorQuery.moveToFirst()) {
                        throw new ContactException(WDMSG.formatMessage1(strings[4], String.valueOf(contactId)));
                    }
                } finally {
                    cursorQuery.close();
                }
            }
        }
        if (hasApiLevel5()) {
            uri = Uri.parse(contactsUri);
        } else {
            uri = Contacts.People.CONTENT_URI;
        }
        Uri uriWithAppendedId = ContentUris.withAppendedId(uri, contactId);
        Activity activity = ActivityHolder.getActivity();
        BlockingOperation contactLookupOperation = new ContactLookupOperation(uriWithAppendedId, activity);
        try {
            contactLookupOperation.executeWithWait(0, "", 0);
        } catch (Exception e) {
            throw new ContactException(WDMSG.getFormattedMessage(strings[5]), e.getMessage());
        }
        return (Boolean) contactLookupOperation.getResult();
    }

    /**
     * Runs ContactPickOperation and blocks until it returns a Long id or null. A non-negative id
     * is resolved on API level 5 and above, then loaded with loadContact, so WDStructContact holds
     * the chosen contact. The return value is true whenever any id came back, including a negative
     * one that was not loaded.
     */
    public static final boolean selectContact(boolean zIsPickOnly) throws ContactException {
        Activity activity = ActivityHolder.getActivity();
        BlockingOperation contactPickOperation = new ContactPickOperation(zIsPickOnly, activity);
        try {
            contactPickOperation.executeWithWait(0, "", 0);
        } catch (Exception e) {
            throw new ContactException(e.getMessage());
        }
        Long result = (Long) contactPickOperation.getResult();
        long contactId = result != null ? result.longValue() : -1L;
        if (contactId >= 0) {
            if (hasApiLevel5()) {
                contactId = resolvePickedId(contactId);
            }
            loadContact(contactId);
        }
        return result != null;
    }

    /**
     * Package-visible entry point for closing the shared people cursor.
     */
    static void releaseCursor() {
        closeCursor();
    }

    /**
     * Package-visible access to the API level check.
     */
    static boolean isApiLevel5() {
        return hasApiLevel5();
    }

    // Strings are kept masked and unmasked at class initialisation
    private static char[] decode(String str) {
        // Only a one-character input is changed, by XOR of that character with 0x37; longer inputs
        // come back as their plain character array for the second decode step.
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x37);
        }
        return chars;
    }

    /**
     * XORs each character with a key chosen by its index modulo 5, cycling through 'x', 'y', 'W',
     * '}' and '7'; for example, index 7 gives 7 % 5 = 2 and the key 'W'. The result is interned,
     * so equal values share one instance.
     */
    private static String decode(char[] chars) {
        char key;
        int length = chars.length;
        int i = 0;
        while (length > i) {
            char ch = chars[i];
            switch (i % 5) {
                case 0:
                    key = 'x';
                    break;
                case 1:
                    key = 'y';
                    break;
                case 2:
                    key = 'W';
                    break;
                case 3:
                    key = '}';
                    break;
                default:
                    key = '7';
                    break;
            }
            chars[i] = (char) (ch ^ key);
            i++;
        }
        return new String(chars).intern();
    }

    static {
        // All 45 entries are filled before strings is assigned, and the projections below read
        // strings, so this order must be kept.
        String[] values = new String[45];
        contactsUri = decode(decode(""));
        idLookupUri = decode(decode(""));
        sortOrder = decode(decode(""));
        EXTRA_ID_CONTACT = decode(decode(""));
        ACTION_SELECT_CONTACT = decode(decode(""));
        lookupIdColumn = decode(decode(""));
        ACTION_EDIT_CONTACT = decode(decode(""));
        values[0] = decode(decode(""));
        values[1] = decode(decode(""));
        values[2] = decode(decode(""));
        values[3] = decode(decode(""));
        values[4] = decode(decode(""));
        values[5] = decode(decode(""));
        values[6] = decode(decode(""));
        values[7] = decode(decode(""));
        values[8] = decode(decode(""));
        values[9] = decode(decode(""));
        values[10] = decode(decode(""));
        values[11] = decode(decode(""));
        values[12] = decode(decode(""));
        values[13] = decode(decode(""));
        values[14] = decode(decode(""));
        values[15] = decode(decode(""));
        values[16] = decode(decode(""));
        values[17] = decode(decode(""));
        values[18] = decode(decode(""));
        values[19] = decode(decode(""));
        values[20] = decode(decode(""));
        values[21] = decode(decode(""));
        values[22] = decode(decode(""));
        values[23] = decode(decode(""));
        values[24] = decode(decode(""));
        values[25] = decode(decode(""));
        values[26] = decode(decode(""));
        values[27] = decode(decode(""));
        values[28] = decode(decode(""));
        values[29] = decode(decode(""));
        values[30] = decode(decode(""));
        values[31] = decode(decode(""));
        values[32] = decode(decode(""));
        values[33] = decode(decode(""));
        values[34] = decode(decode(""));
        values[35] = decode(decode(""));
        values[36] = decode(decode(""));
        values[37] = decode(decode(""));
        values[38] = decode(decode(""));
        values[39] = decode(decode(""));
        values[40] = decode(decode(""));
        values[41] = decode(decode(""));
        values[42] = decode(decode(""));
        values[43] = decode(decode(""));
        values[44] = decode(decode(""));
        strings = values;
        peopleProjection = new String[]{strings[6], strings[14], strings[13]};
        phoneProjection = new String[]{strings[34], strings[3]};
        contactMethodProjection = new String[]{strings[9], strings[3]};
        emailProjection = new String[]{strings[9]};
        organizationProjection = new String[]{strings[1], strings[2]};
        // The id column is fixed once from the API level at class load and is used by every
        // id-based selection above.
        idColumn = hasApiLevel5() ? strings[6] : decode(decode(""));
        // Registers a ClosingListener with the project's closing listeners.
        WDProjet.getInstance().ajouterEcouteurFermeture(new ClosingListener());
        peopleCursor = null;
        needsRequery = false;
        // -1 marks the default group as not yet looked up, which is what makes getDefaultGroupId
        // query it on first use.
        defaultGroupId = -1L;
        filtered = false;
    }
}
