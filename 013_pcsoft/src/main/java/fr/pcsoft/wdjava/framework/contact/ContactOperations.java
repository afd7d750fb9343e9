/*
 * Static entry points for the contact store: finding device accounts, binding a contact to an
 * account, listing the accounts that can hold contacts, and loading contacts, optionally limited
 * to one account and to members of a matching group. Delete, presence and identifier lookups are
 * handed to URI helpers inherited from ContactIntentHelper. Every provider query goes through the
 * ContentResolver of ActiviteContext's context, and each cursor is closed in a finally block.
 * Lists returned to callers are one-dimensional WDTableauSimple arrays filled from index 1, and
 * the string table supplies column names, selections and message keys.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Arrays;

public class ContactOperations extends ContactIntentHelper {
    private static final String excludedAccountType;
    /**
     * These are the values of regleRechercheGroupe in loadContacts, and each one selects a pair of
     * name column and group filter. Any other positive value is logged and disables group
     * filtering.
     */
    private static final int MODE_FIRST = 1;
    private static final int MODE_SECOND = 2;
    private static final int MODE_THIRD = 3;
    private static final int MODE_FOURTH = 4;
    private static final int MODE_FIFTH = 5;
    private static final String[] strings;
    static {
        // Filled once at class load. Methods refer to entries by fixed index, so reordering them
        // changes queries and messages.
        String[] values = new String[29];
        excludedAccountType = decodeString(encodeChars(""));
        values[0] = decodeString(encodeChars(""));
        values[1] = decodeString(encodeChars(""));
        values[2] = decodeString(encodeChars(""));
        values[3] = decodeString(encodeChars(""));
        values[4] = decodeString(encodeChars(""));
        values[5] = decodeString(encodeChars(""));
        values[6] = decodeString(encodeChars(""));
        values[7] = decodeString(encodeChars(""));
        values[8] = decodeString(encodeChars(""));
        values[9] = decodeString(encodeChars(""));
        values[10] = decodeString(encodeChars(""));
        values[11] = decodeString(encodeChars(""));
        values[12] = decodeString(encodeChars(""));
        values[13] = decodeString(encodeChars(""));
        values[14] = decodeString(encodeChars(""));
        values[15] = decodeString(encodeChars(""));
        values[16] = decodeString(encodeChars(""));
        values[17] = decodeString(encodeChars(""));
        values[18] = decodeString(encodeChars(""));
        values[19] = decodeString(encodeChars(""));
        values[20] = decodeString(encodeChars(""));
        values[21] = decodeString(encodeChars(""));
        values[22] = decodeString(encodeChars(""));
        values[23] = decodeString(encodeChars(""));
        values[24] = decodeString(encodeChars(""));
        values[25] = decodeString(encodeChars(""));
        values[26] = decodeString(encodeChars(""));
        values[27] = decodeString(encodeChars(""));
        values[28] = decodeString(encodeChars(""));
        strings = values;
    }

    /**
     * Returns an empty array rather than null when no AccountManager is available, so callers can
     * loop without a null check.
     */
    private static final Account[] getAccounts() {
        AccountManager gestionnaireComptes = AccountManager.get(ActiviteContext.getContext());
        if (gestionnaireComptes != null)
            return gestionnaireComptes.getAccounts();
        else
            ErrorLog.logMessage(strings[6]);
        return new Account[0];
    }


    /**
     * A null source, or one whose type and name are both empty, passes nulls to setAccount.
     * Otherwise type and name must both match a device account, ignoring case, and the device's
     * own spelling is stored. If nothing matches, ContactException is raised before the contact is
     * touched.
     */
    public static final void applyAccount(WDContact wdContact, WDContactSource contactSource)
            throws ContactException {
        String accountType = null;
        String accountName = null;

        // Recherche du compte correspondant à la source spécifiée
        if (contactSource != null && (!contactSource.accountType.equals("") || !contactSource.accountName.equals(""))) {
            final Account[] listeComptes = getAccounts();
            for (int i = 0; i < listeComptes.length; i++) {
                if (listeComptes[i].type.equalsIgnoreCase(contactSource.accountType) &&
                        listeComptes[i].name.equalsIgnoreCase(contactSource.accountName)) {
                    accountType = listeComptes[i].type;
                    accountName = listeComptes[i].name;
                    break;
                }
            }

            // && binds tighter than ||, so this means no match was found, or the match has an
            // empty type and an empty name.
            if (accountType == null || accountType.equals("") && accountName.equals("")) {
                throw new ContactException(WDMSG.getMessage(strings[5]));
            }
        }
        // Application du compte à  la fiche courante
        wdContact.setAccount(accountType, accountName);
    }

    public static final void deleteContact(WDContact wdContact) throws ContactException {
        wdContact.delete();
    }

    public static final void saveContact(WDContact wdContact) throws ContactException {
        wdContact.save();
    }

    /**
     * An account whose lowercased type equals excludedAccountType, or contains strings[0] or
     * strings[3], is kept without a test; a null type counts as empty. Any other account is kept
     * only if the raw-contact table already holds a row for its name and type. For example, with
     * three accounts where one passes the type test and one other owns raw contacts, nbComptes
     * ends at 2.
     */
    public static final WDTableauSimple getAccountSources() {
        final Account[] listeComptes = getAccounts();
        // Sized for the worst case; only the first nbComptes slots are filled and copied out.
        final Account[] listeComptesFiltrees = new Account[listeComptes.length];

        String typeCompte;
        int nbComptes = 0;
        for (int i = 0; i < listeComptes.length; i++) {
            final Account compte = listeComptes[i];
            // Les comptes des types particuliers sont ajoutés directement,
            // les autres seulement s'ils contiennent déjà des contacts
            typeCompte = compte.type != null ? compte.type.toLowerCase() : "";
            if (!typeCompte.equalsIgnoreCase(excludedAccountType) &&
                    typeCompte.indexOf(strings[0]) < 0 && typeCompte.indexOf(strings[3]) < 0) {
                Cursor curseur = null;
                boolean supportContacts = false;
                try {
                    curseur = ActiviteContext.getContext().getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                            new String[]{strings[2]},
                            strings[1],
                            new String[]{compte.name, compte.type}, null);
                    // A null cursor counts as having no contacts, so the account is left out.
                    if (curseur != null && curseur.getCount() > 0) {
                        supportContacts = true;
                    }
                } finally {
                    if (curseur != null && !curseur.isClosed()) {
                        curseur.close();
                    }
                }
                // Compte ajouté pour pouvoir stocker des contacts
                if (supportContacts) {
                    listeComptesFiltrees[nbComptes++] = compte;
                }
            } else {
                // Compte ajouté sans tests de compatibilité au système de stockage
                listeComptesFiltrees[nbComptes++] = compte;
            }
        }
        // Les comptes sont ajoutés dans un tableau à  une dimension
        final WDTableauSimple gestionnaireComptes = new WDTableauSimple(1, new int[]{nbComptes}, 0, new ContactSourceDescriptor());
        if (nbComptes > 0) {
            int indexCourant;
            for (indexCourant = 0; indexCourant < nbComptes; indexCourant++) {
                gestionnaireComptes.setXiemeElement(indexCourant + 1, new WDContactSource(listeComptesFiltrees[indexCourant]));
            }
        }
        return gestionnaireComptes;
    }

    /**
     * Group filtering applies only when regleRechercheGroupe is positive and rechercheGroupePrenom
     * is non-null, and a non-null rechercheGroupeNom adds a second bound value. With no source, or
     * a null-valued source, all aggregated contacts load in provider order. Otherwise the raw
     * contacts of that account are loaded and then sorted by display name.
     */
    public static final WDTableauSimple loadContacts(
            final WDContactSource contactSource,
            final int regleRechercheGroupe,
            final String rechercheGroupePrenom,
            final String rechercheGroupeNom) {
        final Context ctx = ActiviteContext.getContext();
        Uri requeteContact = null;
        String[] champsRecherche = null;
        Cursor curseur = null;
        long[] listeContactsFiltrees = null;
        int nbContactsFiltres = 0;
        boolean tousLesContacts;
        try {
            // This flag picks both the identifier column used in the group query and the factory
            // used to build each contact later.
            tousLesContacts = (contactSource == null || contactSource.isValeurNull());
            if (regleRechercheGroupe > 0 && rechercheGroupePrenom != null) {
                String filtreGroup = "";
                String champPrenom = "";
                // Recherche préalable de tous les ids de contacts contenant des groupes
                // correspondants aux critères demandés
                switch (regleRechercheGroupe) {
                    case MODE_FIRST:
                        champPrenom = strings[7];
                        filtreGroup = strings[14];
                        break;
                    case MODE_SECOND:
                        champPrenom = strings[18];
                        filtreGroup = strings[25];
                        break;
                    case MODE_THIRD:
                        champPrenom = strings[22];
                        filtreGroup = strings[25];
                        break;
                    case MODE_FOURTH:
                        champPrenom = strings[7];
                        filtreGroup = strings[27];
                        break;
                    case MODE_FIFTH:
                        champPrenom = strings[7];
                        filtreGroup = strings[16];
                        break;
                    default:
                        champPrenom = "";
                        ErrorLog.logMessage(strings[24]);
                        break;
                }

                // Empty only after the default branch, in which case listeContactsFiltrees stays
                // null and no filtering happens.
                if (!champPrenom.equals("")) {
                    final StringBuilder filtre = new StringBuilder();
                    String[] valeursFiltre = null;

                    if (rechercheGroupeNom != null) {
                        filtre.append(champPrenom).append(strings[21]).append("");

                        filtre.append(strings[20]).append(champPrenom).append(strings[8]).append("");
                        valeursFiltre = new String[]{rechercheGroupePrenom, rechercheGroupeNom};
                    }
                    else {
                        filtre.append(champPrenom).append(strings[10]).append("");
                        valeursFiltre = new String[]{rechercheGroupePrenom};
                    }
                    filtre.append(strings[20]).append(strings[28]).append(strings[17]).append(filtreGroup).append("");
                    // Ordering the query by the same column the ids are read from keeps
                    // listeContactsFiltrees ascending, as Arrays.binarySearch below requires.
                    final String champIdentifiantContactDansGroup = tousLesContacts ? strings[11] : strings[26];
                    try {
                        curseur = ctx.getContentResolver().query(
                                ContactsContract.Data.CONTENT_URI,
                                new String[]{champIdentifiantContactDansGroup},
                                filtre.toString(),
                                valeursFiltre,
                                // order by (liste triée pour la recherche dichotomique)
                                champIdentifiantContactDansGroup);

                        // If the group query returns no rows, this array is empty but not null, so
                        // every contact is later rejected and the result is empty.
                        listeContactsFiltrees = new long[curseur.getCount()];
                        int numFilter = curseur.getColumnIndex(champIdentifiantContactDansGroup);
                        for (curseur.moveToFirst(); !curseur.isAfterLast(); curseur.moveToNext())
                            listeContactsFiltrees[nbContactsFiltres++] = curseur.getLong(numFilter);
                    } finally {
                        if (curseur != null && !curseur.isClosed()) {
                            curseur.close();
                        }
                    }
                }
            }
            if (tousLesContacts) {
                curseur = ctx.getContentResolver().query(
                        ContactsContract.Contacts.CONTENT_URI,
                        new String[]{strings[2], strings[9], strings[13]},
                        null, null,
                        // order by
                        strings[12]);
            } else {
                requeteContact = ContactsContract.RawContacts.CONTENT_URI.buildUpon().
                        appendQueryParameter(strings[19], contactSource.accountName).
                        appendQueryParameter(strings[23], contactSource.accountType).
                        build();
                champsRecherche = new String[]{strings[2], strings[11], strings[13]};
                curseur = ctx.getContentResolver().query(
                        requeteContact, champsRecherche, strings[15], null, null);
            }
            // count starts at the row total and drops by one for each rejected row, so after the
            // loop it equals num. For example, ids 1, 3, 5, 7 with a filter list of {3, 7} give
            // count 2: slots 0 and 1 are filled and the tail stays null.
            int count = curseur.getCount();
            final WDContact[] listeContacts = new WDContact[count];
            final int IDNumber = tousLesContacts ? curseur.getColumnIndex(strings[2]) :
                    curseur.getColumnIndex(strings[2]);
            int num = 0;
            for (curseur.moveToFirst(); !curseur.isAfterLast(); curseur.moveToNext()) {
                // Eventuel filtrage du contact
                if (listeContactsFiltrees != null &&
                        Arrays.binarySearch(listeContactsFiltrees, curseur.getLong(IDNumber)) < 0) {
                    count--;
                    continue;
                }
                listeContacts[num++] =
                        (tousLesContacts ? WDContact.fromContactCursor(curseur) : WDContact.fromRawContactCursor(curseur));
            }
            // Sorting only the first count slots keeps the null tail away from the comparator,
            // which dereferences both arguments.
            if (!tousLesContacts)
                Arrays.sort(listeContacts, 0, count, new ContactNameComparator());

            WDTableauSimple tableauContacts;
            // Sized to count rather than to the cursor total, so rejected rows leave no gaps.
            tableauContacts = new WDTableauSimple(1, new int[]{count}, 0, new ContactDescriptor());
            for (int i = 0; i < count; i++) {
                tableauContacts.setXiemeElement(i + 1, listeContacts[i]);
            }
            return tableauContacts;
        } finally {
            if (curseur != null && !curseur.isClosed()) {
                curseur.close();
            }
        }
    }

    /**
     * A negative identifier raises ContactException; otherwise the contact's URI is handed to
     * startUriActivity.
     */
    public static final void deleteContactById(final WDContact contact)
            throws ContactException {
        final long contactId = contact.getId();
        if (contactId < 0) {
            throw new ContactException(WDMSG.getMessage(strings[4]));
        }
        startUriActivity(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
    }

    /**
     * Presence is decided by isUriHandled on the contact's URI. As in deleteContactById, a
     * negative identifier raises ContactException instead of returning false.
     */
    public static final boolean isContactPresent(final WDContact contact)
            throws ContactException {
        final long contactId = contact.getId();
        if (contactId >= 0) {
            final Uri uriContact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
            return isUriHandled(uriContact);
        }
        throw new ContactException(WDMSG.getMessage(strings[4]));
    }

    /**
     * The contact is updated only when queryUriId gives a non-negative identifier, and the return
     * value tells the caller which case occurred. For example, -1 leaves the contact unchanged and
     * returns false.
     */
    public static final boolean attachContactId(final WDContact contact, final boolean p_bAjoutContact)
            throws ContactException {
        final long contactId = queryUriId(ContactsContract.Contacts.CONTENT_URI, p_bAjoutContact);
        if (contactId >= 0) {
            // Transfert de l'identifiant au contact
            contact.setId(contactId, true);
        }
        return contactId >= 0;
    }

    private static char[] encodeChars(String string){
        final char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x68;
        }
        return chars;
    }
    /**
     * Each character is XORed with a key that cycles through five values by index modulo 5; for
     * example, index 7 uses the third key, 0x3d. The result is interned so equal values share one
     * instance.
     */
    private static String decodeString(char[] chars)  {
        int index=0;
        for (int length = chars.length; (length = length) > index; index++) {
            chars[index] ^= ((index % 5) == 0) ? 0x46 :
                    (((index % 5) == 1) ? 0x50 :
                            (((index % 5) == 2) ? 0x3d :
                                    (((index % 5) == 3) ? 0x18 :
                                            0x68)));
        }
        return new String(chars).intern();
    }
}
