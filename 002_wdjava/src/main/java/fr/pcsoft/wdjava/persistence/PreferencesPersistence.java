/*
 * Stores UI persistence data in the per-user java.util.prefs tree: each window, column or field
 * gets a node path from buildNodeKey, encoded with LineJoiner and lowercased under the instance
 * prefix, and the save/load pairs write and read string values in that node under key names taken
 * from the keys table. Field data, window layouts and window state carry a verification value
 * under keys[5] (a checksum, plus the QUID for field data), and the loaders compare it with the
 * live object so that stale data is ignored. Generic key/value calls go through splitKey to map a
 * caller key to a node and a record name, and global settings live in a fixed child node of the
 * prefix. A Preferences failure caught inside a method becomes a lost save or a null or empty
 * result rather than an exception.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * La Persistence utilisant le système de Préférences.<br>
 */
public class PreferencesPersistence extends Persistence
{
   /**
    * Préfixe pour la clé de stockage des préférences.<br>
    */
   protected String prefix = "";
   /**
    * Constructeur.<br>
    * 
    * @param pPrefix
    *           Préfixe pour la clé de stockage des préférences.
    */
   public PreferencesPersistence(String pPrefix)
   {
      // Every node path built by buildNodeKey, splitKey and the settings methods starts with this
      // prefix, and removeStore deletes the node it names together with everything below it.
      prefix = pPrefix;
   }

   @Override
   public String getKeyPrefix()
   {
      return "";
   }

   @Override
   public int getStorageType()
   {
      // Storage type tag 0 is recorded next to each cached node name, so saveData can tell whether
      // a name cached on a field was built by this storage type.
      return 0;
   }

   /**
    * {@inheritDoc}<br>
    */
   public void saveData(ChampBase pChamp, String pDonnees)
   {
      String nomKey = pChamp.getNomNoeudPersistance();

      // The node name cached on the field is reused; it is rebuilt when none is cached or when it
      // was cached under another storage type.
      if(nomKey.equals("") || pChamp.getTypeSupportPersistance() != getStorageType())
      {
         // buildNodeKey already caches the name on the element; the setter repeats it with this
         // store's type.
         nomKey = buildNodeKey((UIElement)pChamp);
         pChamp.setNomNoeudPersistance(nomKey, getStorageType());
      }

      try
      {
         // A null value is stored as an empty string because Preferences.put rejects null values.
         if(pDonnees==null)
         {
            pDonnees = "";
         }
         // Values longer than Preferences.MAX_VALUE_LENGTH make put throw
         // IllegalArgumentException, so the data is cut to that length; e.g. with a limit of 8192,
         // a 10000-char value keeps only its first 8192 chars.
         int taillePourData = Preferences.MAX_VALUE_LENGTH;
         if(pDonnees.length() > taillePourData)
         {
            pDonnees = pDonnees.substring(0, taillePourData);
         }

         // node() creates the node and any missing parents when needed.
         Preferences pref = Preferences.userRoot().node(nomKey);

         pref.put(keys[8], pDonnees);
         // Gestion du QUID et du checksum du champ
         pref.put(keys[7], pChamp.getQUID() + "");
         // The QUID and checksum written here are what loadData compares before it returns the
         // data.
         pref.put(keys[5], pChamp.getChecksum());
      }
      catch(SecurityException e)
      {
      }
      catch(IllegalArgumentException e)
      {
      }
      catch(IllegalStateException e)
      {
      }
   }

   /**
    * {@inheritDoc}<br>
    */
   public String loadData(ChampBase pChamp)
   {
      // Unlike saveData, the name is always rebuilt, which also refreshes the name cached on the
      // field.
      String nomKey = buildNodeKey((UIElement)pChamp);
      try
      {
         // Checking existence first avoids creating an empty node just to read from it.
         if(Preferences.userRoot().nodeExists(nomKey))
         {
            Preferences pref = Preferences.userRoot().node(nomKey);
            // Gestion du checksum et du QUID du champ
            String quid = pref.get(keys[7], "");
            String version = pref.get(keys[5], "");
            // Both values must equal the live field's; e.g. data saved under checksum A is not
            // returned once the field reports checksum B, and null is returned as if nothing had
            // been saved.
            if(quid.equals(pChamp.getQUID() + "") && version.equals(pChamp.getChecksum()))
            {
               // This can still be null when the node holds a QUID and checksum but no data value.
               return pref.get(keys[8], null);
            }
         }
         return null;

      }
      catch(SecurityException e)
      {
         // Every caught Preferences failure is reported the same way as absent data.
         return null;
      }
      catch(IllegalStateException e)
      {
         return null;
      }
      catch(IllegalArgumentException e)
      {
         return null;
      }
      catch(BackingStoreException e)
      {
         return null;
      }
   }


   /**
    * {@inheritDoc}<br>
    */
   public void saveLayout(String nomFenetre, String pResolution, String pPosition, String pTaille, String checksum)
   {
      try
      {
         // The window path is used as given, not built through buildNodeKey, so the caller must
         // pass the same path loadWindowSize builds for the window in order to read it back.
         Preferences pref = Preferences.userRoot().node(nomFenetre);
         pref.put(keys[12], pResolution);
         pref.put(keys[13], pPosition);
         pref.put(keys[9], pTaille);
         // This checksum is what loadWindowSize compares before it reads the other values.
         pref.put(keys[5], checksum);
      }
      catch(SecurityException e)
      {
      }
      catch(IllegalArgumentException e)
      {
      }
      catch(IllegalStateException e)
      {
      }
   }
   
   /**
    * {@inheritDoc}<br>
    */
   public WDEntier[] loadWindowSize(WDFenetre pFenetre)
   {
      String nomFenetre = buildNodeKey((UIElement)pFenetre);
      // Slots 0 and 1 come from keys[12], slots 2 and 3 from keys[13] and slot 4 from keys[9]; a
      // slot stays null when its value is missing or has fewer than two parts.
      WDEntier[] valeurs = new WDEntier[5];
      String aux, aux2;
      String separateur = "";
      try
      {
         if(Preferences.userRoot().nodeExists(nomFenetre))
         {
            Preferences pref = Preferences.userRoot().node(nomFenetre);
            String key = pref.get(keys[5], "");
            // A stored checksum that differs from the window's yields null, while a missing node
            // yields an all-null array, so callers must handle both results.
            if(! key.equals(pFenetre.getChecksum()))
               return null;

            aux = pref.get(keys[12], null);
            if(aux != null)
            {
               // Only the first two parts are used; any further parts are ignored.
               String[] resolution = aux.split(separateur);
               if(resolution.length >= 2)
               {
                  valeurs[0] = new WDEntier(resolution[0]);
                  valeurs[1] = new WDEntier(resolution[1]);
               }
            }
            aux = pref.get(keys[13], null);
            if(aux != null)
            {
               String[] taille = aux.split(separateur);
               if(taille.length >= 2)
               {
                  valeurs[2] = new WDEntier(taille[0]);
                  valeurs[3] = new WDEntier(taille[1]);
               }
            }
            aux2 = pref.get(keys[9], null);
            if(aux2 != null)
               valeurs[4] = new WDEntier(aux2);
         }
         return valeurs;
      }
      catch(SecurityException e)
      {
         // On failure the slots filled so far are returned as they are.
         return valeurs;
      }
      catch(IllegalStateException e)
      {
         return valeurs;
      }
      catch(IllegalArgumentException e)
      {
         return valeurs;
      }
      catch(BackingStoreException e)
      {
         return valeurs;
      }
   }
   
   /**
    * {@inheritDoc}<br>
    */
   public void saveWindowState( String pKey, String pEtat, 
                                String pVisibiliteTaskBar, String pZoneMDI, String pFenetreMDI, 
                                String pValeurElement, String pBoutonsHaut, String pSauvegardeTaille,
                                boolean pSauvegardeElements)
   {
      try
      {
         Preferences pref = Preferences.userRoot().node(pKey);
         // Each call writes only one of two groups, either the state value with its verification
         // key or the five element values, and leaves the other group in the node untouched.
         if(!pSauvegardeElements)
         {
            // keys[6] is the value that loadIntValue returns.
            pref.put(keys[6], pEtat);
            // clé de vérification : si le champ a été modifié, les infos sont ignorées au chargement
            pref.put(keys[5], pSauvegardeTaille);
         }
         else
         {
            // These are written in the order loadElementSizes reads them back: keys[3], [2], [0],
            // [1] and [4] fill its slots 0 to 4.
            pref.put(keys[3], pVisibiliteTaskBar);
            pref.put(keys[2], pZoneMDI);
            pref.put(keys[0], pFenetreMDI);
            pref.put(keys[1], pValeurElement);
            pref.put(keys[4], pBoutonsHaut);
         }
      }
      catch(SecurityException e)
      {
      }
      catch(IllegalArgumentException e)
      {
      }
      catch(IllegalStateException e)
      {
      }
   }
   
   /**
    * {@inheritDoc}<br>
    */
   public WDEntier loadIntValue(ChampBase pChamp)
   {
      // buildNodeKey also caches the rebuilt name on the field.
      String nomChamp = buildNodeKey(pChamp);
      try
      {
         if(Preferences.userRoot().nodeExists(nomChamp))
         {
            Preferences pref = Preferences.userRoot().node(nomChamp);
            String key = pref.get(keys[5], "");
            // A checksum mismatch returns null before the state is read, which is the same result
            // as a missing node or a missing value.
            if(! key.equals(pChamp.getChecksum()))
               return null;

            String aux = pref.get(keys[6], null);
            if(aux != null)
               return new WDEntier(aux);
         }
      }
      catch(SecurityException e)
      {
      }
      catch(IllegalStateException e)
      {
      }
      catch(IllegalArgumentException e)
      {
      }
      catch(BackingStoreException e)
      {
      }
      // Reached when the node or the value is missing or when a caught exception occurs.
      return null;
   }
   
   /**
    * {@inheritDoc}<br>
    */
   public WDEntier[] loadElementSizes(UIElement pElement)
   {
      String nomElement = buildNodeKey(pElement);
      // Unlike loadIntValue, no checksum is compared here, so the values are returned whatever the
      // element's current checksum.
      WDEntier[] valeurs = new WDEntier[5];
      String aux, aux2;
      try
      {
         aux2 = "";
         if(Preferences.userRoot().nodeExists(nomElement))
         {
            Preferences pref = Preferences.userRoot().node(nomElement);
            aux = pref.get(keys[3], null); 
            if(aux != null)
               valeurs[0] = new WDEntier(aux);
            aux = pref.get(keys[2], null);
            if(aux != null)
               valeurs[1] = new WDEntier(aux);
            aux = pref.get(keys[0], null);
            if(aux != null)
               valeurs[2] = new WDEntier(aux);
            aux2 = pref.get(keys[1], null);
            if(aux2 != null)
               valeurs[3] = new WDEntier(aux2);
            aux = pref.get(keys[4], null);
            if(aux != null)
               valeurs[4] = new WDEntier(aux);
         }
      }
      catch(SecurityException e)
      {
      }
      catch(IllegalStateException e)
      {
      }
      catch(IllegalArgumentException e)
      {
      }
      catch(BackingStoreException e)
      {
      }
      // Slots stay null for missing values, and the array is returned even when the node does not
      // exist.
      return valeurs;
   }
   
   /**
    * {@inheritDoc}<br>
    */
   public void putValue(String pCle, String pValeur)
   {
      // splitKey returns the encoded node path in slot 0 and the raw record name in slot 1; the
      // record name is encoded and lowercased here exactly as getValue and removeValue do, so all
      // three agree on the stored key.
      String[] nomEnregistrement = splitKey(pCle);
      String cle = LineJoiner.encode(nomEnregistrement[1]).toLowerCase();
      // Nothing is caught here, so Preferences failures reach the caller, unlike in getValue.
      Preferences pref = Preferences.userRoot().node(nomEnregistrement[0]);
      pref.put(cle, pValeur);
   }
   
   /**
    * {@inheritDoc}<br>
    */
   public String getValue(String pCle)
   {
      String[] nomEnregistrement = splitKey(pCle);
      String cle = LineJoiner.encode(nomEnregistrement[1]).toLowerCase();
      try
      {
         // Checking first avoids creating the node on a read; a missing node or a
         // BackingStoreException yields null.
         if(Preferences.userRoot().nodeExists(nomEnregistrement[0]))
         {
            Preferences pref = Preferences.userRoot().node(nomEnregistrement[0]);
            return pref.get(cle, null);
         }
      }
      catch(BackingStoreException e)
      {
      }
      return null;
   }
   
   /**
    * {@inheritDoc}<br>
    */
   public boolean removeValue(String pCle)
   {
      String[] nomEnregistrement = splitKey(pCle);
      String stringValeur;
      try
      {
         String cle = LineJoiner.encode(nomEnregistrement[1]).toLowerCase();
         // La clé peut désigner un noeud complet ou une simple valeur
         if(Preferences.userRoot().nodeExists(nomEnregistrement[0] + "" + cle))
         {
            // removeNode deletes the child node together with all its descendants and values.
            Preferences.userRoot().node(nomEnregistrement[0] + "" + cle).removeNode();
            return true;
         }
         else if(Preferences.userRoot().nodeExists(nomEnregistrement[0]))
         {
            // The value is looked up first so that the result tells whether something was actually
            // removed; e.g. a missing key returns false and changes nothing.
            stringValeur = Preferences.userRoot().node(nomEnregistrement[0]).get(cle, null);
            if(stringValeur != null)
            {
               Preferences.userRoot().node(nomEnregistrement[0]).remove(cle);
               return true;
            }
         }
         return false;
      }
      catch(BackingStoreException e)
      {
         return false;
      }
   }

   /**
    * {@inheritDoc}<br>
    */
   public boolean removeStore()
   {
      try
      {
         // This removes everything this instance stored under its prefix, including the settings
         // node.
         if(Preferences.userRoot().nodeExists(prefix))
         {
            Preferences.userRoot().node(prefix).removeNode();
            return true;
         }
         return false;
      }
      catch(BackingStoreException e)
      {
         return false;
      }
   }

   /**
    * {@inheritDoc}<br>
    */
   public String buildNodeKey(UIElement pObjet)
   {
      // The order of the tests matters: an element is handled as a window first, then as a column,
      // then as a field, and any other element gets nothing appended before encoding.
      StringBuffer nomNoeud = new StringBuffer("");
      if (pObjet.isFenetre())
      {
         nomNoeud.append(prefix);
         nomNoeud.append("").append(pObjet._getNom());
      }
      else if (pObjet.isColonne())
      {
         // Column paths come from getColumnNodeName, and the prefix is not added to them here.
         nomNoeud.append(getColumnNodeName(pObjet));
      }
      else if (pObjet.isChamp())
      {
         nomNoeud.append(prefix);
         // A field's path goes through its parent window's name, then the part buildNodeName
         // returns for the field, then the field's own name.
         nomNoeud.append("").append(pObjet.getFenetreMere().getNomFenetre());
         nomNoeud.append(buildNodeName("", (ChampBase)pObjet, ""));
         nomNoeud.append("").append(pObjet._getNom());
      }

      // Encodage du nom du noeud
      String nom = LineJoiner.encode(nomNoeud.toString()).toLowerCase();
      // Lowercasing makes names that differ only by case map to the same node; the result is
      // cached on the element with this store's type, which saveData checks.
      pObjet.setNomNoeudPersistance(nom, getStorageType());
      return nom;

   }

   /**
    * {@inheritDoc}<br>
    */
   public String[] splitKey(String pCle)
   {
      if(pCle == null)
         pCle = "";
      // replaceAll treats keys[15] as a regular expression, and every match is dropped before
      // tokenizing.
      pCle = pCle.replaceAll(keys[15], "");
      StringTokenizer tokenizer = new StringTokenizer(pCle, "");

      StringBuffer nomKey = new StringBuffer("");
      nomKey.append(prefix);
      String nomEnregistrement = "";
      // Constitution du nom du noeud
      while(tokenizer.hasMoreElements())
      {
         String section = tokenizer.nextToken();
         // countTokens is 0 only after the last token has been taken, so the last token becomes
         // the record name and the earlier ones extend the node path; e.g. tokens A, B, C give the
         // node path prefix+A+B and the record C.
         if(tokenizer.countTokens() == 0)
            nomEnregistrement = section;
         else
            nomKey.append("").append(section);
      }
      // Only the node path is encoded and lowercased here; the record name is returned raw and the
      // callers encode it.
      return (new String[] { LineJoiner.encode(nomKey.toString()).toLowerCase(), nomEnregistrement });
   }

   /**
    * {@inheritDoc}<br>
    */
   public void saveSettings(String pResolution, String pPosition, boolean pPanneauFilleVisible,
                            boolean pZoneMdiVisible, boolean pTaskbarVisible, boolean pAfficheBarreTitres)
   {
      // Settings are kept in a fixed child node, nodeSuffix, under the prefix rather than in a
      // window's node.
      Preferences pref = Preferences.userRoot().node(prefix + "" + nodeSuffix);
      // Resolution, position and the child-pane flag are written only when the title-bar flag is
      // set, so otherwise their previous values remain; the three flags below are always written.
      if(pAfficheBarreTitres)
      {
         pref.put(keys[12], pResolution);
         pref.put(keys[13], pPosition);
         pref.put(keys[9], pPanneauFilleVisible ? "" : "");
      }
      pref.put(keys[10], pZoneMdiVisible ? "" : "");
      pref.put(keys[14], pTaskbarVisible ? "" : "");
      pref.put(keys[11], pAfficheBarreTitres ? "" : "");
   }

   /**
    * {@inheritDoc}<br>
    */
   public WDEntier[] loadSettings()
   {
      // Slots 0 and 1 come from keys[12], slots 2 and 3 from keys[13], then keys[9], keys[10],
      // keys[14] and keys[11] fill slots 4 to 7, matching what saveSettings writes.
      WDEntier[] valeurs = new WDEntier[8];
      String aux;
      try
      {
         if(Preferences.userRoot().nodeExists(prefix + "" + nodeSuffix))
         {
            Preferences pref = Preferences.userRoot().node(prefix + "" + nodeSuffix);

            aux = pref.get(keys[12], null);
            if(aux != null)
            {
               String[] resolution = aux.split("");
               if(resolution.length >= 2)
               {
                  valeurs[0] = new WDEntier(resolution[0]);
                  valeurs[1] = new WDEntier(resolution[1]);
               }
            }
            aux = pref.get(keys[13], null);
            if(aux != null)
            {
               String[] taille = aux.split("");
               if(taille.length >= 2)
               {
                  valeurs[2] = new WDEntier(taille[0]);
                  valeurs[3] = new WDEntier(taille[1]);
               }
            }
            aux = pref.get(keys[9], null);
            if(aux != null)
               valeurs[4] = new WDEntier(aux);
            aux = pref.get(keys[10], null);
            if(aux != null)
               valeurs[5] = new WDEntier(aux);
            aux = pref.get(keys[14], null);
            if(aux != null)
               valeurs[6] = new WDEntier(aux);
            aux = pref.get(keys[11], null);
            if(aux != null)
               valeurs[7] = new WDEntier(aux);

         }
      }
      catch(SecurityException e)
      {
      }
      catch(IllegalStateException e)
      {
      }
      catch(IllegalArgumentException e)
      {
      }
      catch(BackingStoreException e)
      {
      }
      // A missing node, missing values or a caught failure leave the slots null.
      return valeurs;
   }

   /**
    * Suffixe fixe pour le noeud de la clé de stockage des préférences.<br>
    */
   private static final String nodeSuffix = decodeString(stringToChars(""));

   /**
    * Copies the literal into a mutable array that decodeString then rewrites in place.
    */
   private static char[] stringToChars(String s)
   {
      char[] rdata = s.toCharArray();
      if (rdata.length < 2) rdata[0] ^= 54;
      return rdata;
   }

   private static String decodeString(char[] rdata)
   {
      // Each char is XORed with a value chosen by its index modulo 5, so the pattern repeats every
      // five chars; the result is interned so that equal names share one String instance.
      for (int i = 0, n = rdata.length; i < n; i++) {
         char rval = rdata[i];
         switch (i % 5) {
            case 0: rval ^= 54; break;
            case 1: rval ^= 122; break;
            case 2: rval ^= 79; break;
            case 3: rval ^= 114; break;
            default: rval ^= 54; break;
         }
         rdata[i] = rval;
      }
      return new String(rdata).intern();
   }

   /**
    * Le tableau des clés utilisées dans les préférences.<br>
    */
   private static final String[] keys;
   static
   {
   // The order is significant because methods address entries by index and use the same index for
   // saving and loading, so reordering would make stored nodes be read under other names; keys[5]
   // holds the verification value shared by field data, layouts and window state.
   keys = new String[] {
         /*  0 */ decodeString(stringToChars("")),
         /*  1 */ decodeString(stringToChars("")),
         /*  2 */ decodeString(stringToChars("")),
         /*  3 */ decodeString(stringToChars("")),
         /*  4 */ decodeString(stringToChars("")),
         /*  5 */ decodeString(stringToChars("")),
         /*  6 */ decodeString(stringToChars("")),
         /*  7 */ decodeString(stringToChars("")),
         /*  8 */ decodeString(stringToChars("")),
         /*  9 */ decodeString(stringToChars("")),
         /* 10 */ decodeString(stringToChars("")),
         /* 11 */ decodeString(stringToChars("")),
         /* 12 */ decodeString(stringToChars("")),
         /* 13 */ decodeString(stringToChars("")),
         /* 14 */ decodeString(stringToChars("")),
         /* 15 */ decodeString(stringToChars("")) };
   }
}
