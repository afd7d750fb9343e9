/*
 * Saves and restores the persisted state of user-interface elements (field values, window
 * geometry, table column order and column settings) in the per-user java.util.prefs tree. Each
 * element maps to a node path under the application's base path, built by nodeKey and cached on
 * the element together with the storage type. Most readers check a stored checksum, and for fields
 * also the QUID, against the live element before trusting the data. Every storage call sits under
 * a try whose catch blocks do nothing, so a failure leaves nothing written or returns null or
 * empty results. Keys for free values are split by splitKey into a node path and a property name.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferencesStore extends PersistenceBackend
{
   /**
    * Root of every node path this store builds; each window, field, column and free-value key
    * lives beneath it.
    */
   protected String basePath = "";

   /**
    * The application name becomes the base path; keySuffix is an inherited field, reset here.
    */
   public PreferencesStore(String pAppName)
   {
      basePath = pAppName;
      keySuffix = "";
   }

   /**
    * Node path: the one cached on the field is reused unless it is empty or was recorded for
    * another storage type, in which case nodeKey rebuilds and caches it again.
    */
   public void storeKey(ChampAbstrait pChamp, String pValue)
   {
      String fullPath = pChamp.getNomNoeudPersistance();
      if (fullPath.equals("") || pChamp.getTypeSupportPersistance() != getStorageType())
      {
         fullPath = nodeKey(pChamp);
         pChamp.setNomNoeudPersistance(fullPath, getStorageType());
      }
      try
      {
         if (pValue == null) pValue = "";
         // Preferences rejects values longer than 8192 characters, so longer values are cut to a
         // short prefix instead of failing the put.
         if (pValue.length() > 8192)
         {
            pValue = pValue.substring(0, 80); // Preferences ne memorise que 8k...
         }

         Preferences p = Preferences.userRoot().node(fullPath);
         // The QUID and checksum are stored beside the value so keyFor can tell whether the data
         // belongs to this same field.
         p.put(keys[14], pValue);
         p.put(keys[15], "" + pChamp.getQUID());
         p.put(keys[5], pChamp.getChecksum());
      }
      catch (SecurityException listing)
      {}
      catch (IllegalArgumentException invalid)
      {}
      catch (IllegalStateException badstorage)
      {}
   }

   /**
    * Returns the stored value for the field, or null when its node is missing, the data was saved
    * for another field, or storage fails.
    */
   public String keyFor(ChampAbstrait pChamp)
   {
      String fullPath = nodeKey(pChamp);
      try
      {
         if (!Preferences.userRoot().nodeExists(fullPath))
         {
            return null;
         }

         Preferences p = Preferences.userRoot().node(fullPath);
         String idChamp = p.get(keys[15], "");
         String checksum = p.get(keys[5], "");

         // Both the stored QUID and the checksum must match the live field; a stored empty string
         // never matches a real value, so data from an older build is ignored.
         if (!idChamp.equals("" + pChamp.getQUID()) || !checksum.equals(pChamp.getChecksum()))
            // Le checksum ne correspond pas, on a affaire a un autre champ portant le meme nom
            return null;
         return p.get(keys[14], null);
      }
      catch (SecurityException listing)
      {}
      catch (IllegalStateException badstorage)
      {}
      catch (IllegalArgumentException e)
      {}
      catch (BackingStoreException e)
      {}
      return null;
   }

   /**
    * Writes initial size, current size, maximized state and checksum as four properties of one
    * window node.
    */
   protected void writeWindow(String pPath, String pSizeInit, String pSizeCurrent, String pMaximized, String pChecksum)
   {
      try
      {
         Preferences p = Preferences.userRoot().node(pPath);
         p.put(keys[8], pSizeInit); // (largeur,longueur)
         p.put(keys[7], pSizeCurrent);
         p.put(keys[6], pMaximized);
         p.put(keys[5], pChecksum);
      }
      catch (SecurityException listing)
      {}
      catch (IllegalArgumentException invalid)
      {}
      catch (IllegalStateException badstorage)
      {}
   }

   /**
    * Result slots: 0-1 initial width and height, 2-3 current width and height, 4 maximized state;
    * a slot stays null when its property is absent or has fewer than two parts.
    */
   public WDEntier[] readWindow(WDFenetre pFenetre)
   {
      String path = nodeKey(pFenetre);
      WDEntier[] result = new WDEntier[5];
      String sizeInit = null;
      String sizeCurrent = null;
      String maximized = null;

      try
      {
         // A window never saved gives an all-null array, while a checksum mismatch gives null
         // itself, so callers can tell "no data" from "stale data".
         if (!Preferences.userRoot().nodeExists(path))
            return result;

         Preferences p = Preferences.userRoot().node(path);
         if (!p.get(keys[5], "").equals(pFenetre.getChecksum()))
            return null;

         sizeInit = p.get(keys[8], null);
         if (sizeInit != null)
         {
            String[] valeurs = sizeInit.split("");
            if (valeurs.length >= 2)
            {
               result[0] = new WDEntier(valeurs[0]);
               result[1] = new WDEntier(valeurs[1]);
            }
         }
         sizeCurrent = p.get(keys[7], null);
         if (sizeCurrent != null)
         {
            String[] valeurs = sizeCurrent.split("");
            if (valeurs.length >= 2)
            {
               result[2] = new WDEntier(valeurs[0]);
               result[3] = new WDEntier(valeurs[1]);
            }
         }
         maximized = p.get(keys[6], null);
         if (maximized != null)
         {
            result[4] = new WDEntier(maximized);
         }
      }
      catch (SecurityException listing)
      {}
      catch (IllegalStateException badstorage)
      {}
      catch (IllegalArgumentException e)
      {}
      catch (BackingStoreException e)
      {}
      return result;
   }

   /**
    * One call writes only one of two property groups: simple mode writes the per-column settings,
    * otherwise the column order and checksum, so a table and its columns are written by separate
    * calls.
    */
   public void writeColumn(String pPath, String pColumnOrder, String pColumnSizeInit, String pColumnSizeCurrent, String pColumnVisible,
         String pColumnTotaliseur, String pCustomTitle, String pChecksum, boolean pSimpleMode)
   {
      try
      {
         Preferences p = Preferences.userRoot().node(pPath);
         if (!pSimpleMode)
         {
            p.put(keys[13], pColumnOrder);
            p.put(keys[5], pChecksum);
         }
         else
         {
            p.put(keys[2], pColumnSizeInit);
            p.put(keys[4], pColumnSizeCurrent);
            p.put(keys[3], pColumnVisible);
            p.put(keys[1], pColumnTotaliseur);
            p.put(keys[0], pCustomTitle);
         }
      }
      catch (SecurityException listing)
      {}
      catch (IllegalArgumentException invalid)
      {}
      catch (IllegalStateException badstorage)
      {}
   }

   /**
    * Only the column order is read back, as a single WDEntier; null covers a missing node, a
    * checksum mismatch, no stored order and any storage error.
    */
   public WDEntier readTable(WDTable pTable)
   {
      String path = nodeKey(pTable);
      try
      {
         if (!Preferences.userRoot().nodeExists(path))
            return null;

         Preferences p = Preferences.userRoot().node(path);
         if (!p.get(keys[5], "").equals(pTable.getChecksum()))
            return null;

         String columnOrder = p.get(keys[13], null);
         if (columnOrder == null)
            return null;
         return new WDEntier(columnOrder);
      }
      catch (SecurityException listing)
      {}
      catch (IllegalStateException badstorage)
      {}
      catch (IllegalArgumentException e)
      {}
      catch (BackingStoreException e)
      {}
      return null;
   }

   /**
    * Unlike readTable, no checksum is checked here; slots 0-4 hold initial width, current width,
    * visibility, totaliser and custom title, each null if absent.
    */
   public WDEntier[] readColumn(TableColumnField pColumn)
   {
      String path = nodeKey(pColumn);
      WDEntier[] result = new WDEntier[5];

      try
      {
         String columnWidth = "";

         if (Preferences.userRoot().nodeExists(path))
         {
            Preferences p = Preferences.userRoot().node(path);

            columnWidth = p.get(keys[2], null);
            if (columnWidth != null)
               result[0] = new WDEntier(columnWidth);

            columnWidth = p.get(keys[4], null);
            if (columnWidth != null)
               result[1] = new WDEntier(columnWidth);

            columnWidth = p.get(keys[3], null);
            if (columnWidth != null)
               result[2] = new WDEntier(columnWidth);

            columnWidth = p.get(keys[1], null);
            if (columnWidth != null)
               result[3] = new WDEntier(columnWidth);

            columnWidth = p.get(keys[0], null);
            if (columnWidth != null)
               result[4] = new WDEntier(columnWidth);
         }
      }
      catch (SecurityException listing)
      {}
      catch (IllegalStateException badstorage)
      {}
      catch (IllegalArgumentException e)
      {}
      catch (BackingStoreException e)
      {}
      return result;
   }

   /**
    * No try block here, so an exception from Preferences reaches the caller.
    */
   public void writeValue(String pKey, String pValue)
   {
      String[] parts = splitKey(pKey);
      Preferences p = Preferences.userRoot().node(parts[0]);
      // The property name goes through the same accent removal and lower-casing as in readValue
      // and hasValue, so all three address the same entry.
      p.put(WDAPIChaine.sansAccent(new WDChaine(parts[1])).getString().toLowerCase(), pValue);
   }

   public String readValue(String pKey)
   {
      String[] parts = splitKey(pKey);
      try
      {
         if (!Preferences.userRoot().nodeExists(parts[0]))
            return null;

         Preferences p = Preferences.userRoot().node(parts[0]);
         return p.get(WDAPIChaine.sansAccent(new WDChaine(parts[1])).getString().toLowerCase(), null);
      }
      catch (BackingStoreException e)
      {}
      return null;
   }

   /**
    * Deletes the entry and reports whether something was there: a child node named after the key
    * is removed first, otherwise the plain property in the parent node.
    */
   public boolean hasValue(String pKey)
   {
      String[] parts = splitKey(pKey);
      try
      {
         String key = WDAPIChaine.sansAccent(new WDChaine(parts[1])).getString().toLowerCase();
         if (Preferences.userRoot().nodeExists(parts[0] + "" + key))
         {
            Preferences.userRoot().node(parts[0] + "" + key).removeNode();
            return true;
         }
         else if (Preferences.userRoot().nodeExists(parts[0]))
         {
            Preferences p = Preferences.userRoot().node(parts[0]);
            if (p.get(key, null) != null)
            {
               p.remove(key);
               return true;
            }
         }
      }
      catch (BackingStoreException e)
      {}
      return false;
   }

   /**
    * Returns false when the base node is absent or storage fails; when present, the whole base
    * node with all saved state is removed before returning true.
    */
   public boolean isAvailable()
   {
      try
      {
         if (!Preferences.userRoot().nodeExists(basePath))
            return false;
         // Supprime le noeud de base s'il existe
         Preferences.userRoot().node(basePath).removeNode();
      }
      catch (BackingStoreException e)
      {
         return false;
      }
      return true;
   }

   /**
    * Windows hang directly under the base path, columns under their table's path and fields under
    * their parent window; any other element gets only the empty buffer.
    */
   protected String nodeKey(ElementIhm pObjetWD)
   {
      StringBuffer ITEMKey = new StringBuffer("");

      if (pObjetWD.isFenetre())
      {
         ITEMKey.append(basePath);
         ITEMKey.append("").append(pObjetWD.getNom().getString());
      }
      else if (pObjetWD.isColonne())
      {
         // Recursing on the owning table puts each column's node inside its table's node.
         ITEMKey.append(nodeKey(((TableColumnField) pObjetWD).getTable()));
         ITEMKey.append("").append(pObjetWD.getNom().getString());
      }
      else if (pObjetWD.isChamp())
      {
         ITEMKey.append(basePath);
         ITEMKey.append("").append(pObjetWD.getFenetreMere().getNom().getString());
         // withSuperChampKey adds its segment between the window name and the field name.
         ITEMKey.append(withSuperChampKey("", (ChampAbstrait) pObjetWD, ""));
         ITEMKey.append("").append(pObjetWD.getNom().getString());
      }
      // Accents are removed and the path is lower-cased so a name spelled with different accents
      // or case reaches the same node; the result is also cached on the element.
      String path = WDAPIChaine.sansAccent(new WDChaine(ITEMKey.toString())).getString().toLowerCase();
      pObjetWD.setNomNoeudPersistance(path, getStorageType());
      return path;
   }

   /**
    * Returns a two-element array: the node path (base path plus every token except the last,
    * normalized) and the raw last token as the property name; null or empty input gives the base
    * path and an empty name.
    */
   protected String[] splitKey(String pKey)
   {
      if (pKey == null)
         pKey = "";

      // keys[9] is a regular expression; every match is removed before tokenizing.
      pKey = pKey.replaceAll(keys[9], "");
      StringTokenizer st = new StringTokenizer(pKey, "");
      StringBuffer sb = new StringBuffer("");
      String propertyName = "";
      sb.append(basePath);
      // -- On empile tous les bouts jusqu'au dernier
      while (st.hasMoreElements())
      {
         String stoken = st.nextToken();
         // After nextToken, zero remaining tokens marks the final token, which becomes the
         // property name instead of a path segment.
         if (st.countTokens() == 0)
         {
            propertyName = stoken;
         }
         else
         {
            sb.append("").append(stoken);
         }
      }

      return new String[] { WDAPIChaine.sansAccent(new WDChaine(sb.toString())).getString().toLowerCase(), propertyName };
   }

   /**
    * Geometry is written only when pToolbar is true; the full-screen, offscreen and toolbar flags
    * are written on every call, all in one node below the base path.
    */
   public void writeFlags(String pSizeInit, String pSizeCurrent, boolean pReduit, boolean pFullScreen, boolean pOffscreen, boolean pToolbar)
   {
      Preferences p = Preferences.userRoot().node(basePath + "" + nodeSuffix);
      if (pToolbar)
      {
         p.put(keys[8], pSizeInit); // (largeur,longueur)
         p.put(keys[7], pSizeCurrent); // (largeur,longueur)
         p.put(keys[6], pReduit ? "" : "");
      }
      p.put(keys[12], pFullScreen ? "" : "");
      p.put(keys[10], pOffscreen ? "" : "");
      p.put(keys[11], pToolbar ? "" : "");
   }

   /**
    * Reads back what writeFlags stores: slots 0-4 as in readWindow, then 5 full screen, 6
    * offscreen, 7 toolbar; a missing node gives an all-null array.
    */
   public WDEntier[] readTableLayout()
   {
      WDEntier[] result = new WDEntier[8];
      try
      {
         if (!Preferences.userRoot().nodeExists(basePath + "" + nodeSuffix))
            return result;

         Preferences p = Preferences.userRoot().node(basePath + "" + nodeSuffix);
         String sizeInit = null;
         String sizeCurrent = null;
         String maximized = null;
         String kKey = null;

         sizeInit = p.get(keys[8], null);
         if (sizeInit != null)
         {
            String[] valeurs = sizeInit.split("");
            if (valeurs.length >= 2)
            {
               result[0] = new WDEntier(valeurs[0]);
               result[1] = new WDEntier(valeurs[1]);
            }
         }
         sizeCurrent = p.get(keys[7], null);
         if (sizeCurrent != null)
         {
            String[] valeurs = sizeCurrent.split("");
            if (valeurs.length >= 2)
            {
               result[2] = new WDEntier(valeurs[0]);
               result[3] = new WDEntier(valeurs[1]);
            }
         }
         maximized = p.get(keys[6], null);
         if (maximized != null)
         {
            result[4] = new WDEntier(maximized);
         }
         kKey = p.get(keys[12], null);
         if (kKey != null)
         {
            result[5] = new WDEntier(kKey);
         }
         kKey = p.get(keys[10], null);
         if (kKey != null)
         {
            result[6] = new WDEntier(kKey);
         }
         kKey = p.get(keys[11], null);
         if (kKey != null)
         {
            result[7] = new WDEntier(kKey);
         }
      }
      catch (SecurityException listing)
      {}
      catch (IllegalStateException badstorage)
      {}
      catch (IllegalArgumentException e)
      {}
      catch (BackingStoreException e)
      {}
      return result;
   }

   /**
    * Tag recorded with each cached node name; storeKey compares it to detect a path cached by
    * another storage backend.
    */
   public int getStorageType()
   {
      return 0;
   }

   /**
    * Name of the node under the base path that holds writeFlags data.
    */
   private static final String nodeSuffix;
   /**
    * Sixteen property names, built once in the static block and picked by index in every read and
    * write method.
    */
   private static String[] keys;
   static
   {
      keys = new String[] { xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
      };
      nodeSuffix = xorDecode(toXorChars(""));
   }

   /**
    * Only a one-character string is changed here, its character XORed with 123; longer or empty
    * strings pass through unchanged.
    */
   private static char[] toXorChars(String pString)
   {
      char[] source = pString.toCharArray();
      if (source.length < 2 && source.length > 0)
         source[0] = (char) (source[0] ^ 123);
      return source;
   }

   /**
    * XORs each character in place with one of five constants chosen by its position modulo 5, then
    * interns the result.
    */
   private static String xorDecode(char[] source)
   {
      for(int i=0; i<source.length; i++)
      {
         source[i] ^= (i%5==0) ? 41 : ((i%5==1) ? 21 : ((i%5==2) ? 68 : ((i%5==3) ? 16 : 123)));
      }
      return new String(source).intern();
   }
}
