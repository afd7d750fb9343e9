package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Classe de stockage dans les préférences utilisateur de l'OS.
 * Implémentation de PersistenceBackend.
 */
public class PreferencesStore extends PersistenceBackend {

   /**
    * Préfixe pour les clés.
    */
   protected String keyPrefix = "";

   // Clés chiffrées en XOR, décodées au chargement de la classe
   private static final String nodeSuffix = xorDecode(toXorChars(""));
   private static final String READ_VALUE_TEXT_S = xorDecode(toXorChars(""));
   private static final String READ_VALUE_CHECKSUM_S = xorDecode(toXorChars(""));
   private static final String READ_VALUE_ID_ELEMENT_S = xorDecode(toXorChars(""));
   private static final String READ_WINDOW_POS_XY_S = xorDecode(toXorChars(""));
   private static final String READ_WINDOW_POS_W_S = xorDecode(toXorChars(""));
   private static final String READ_WINDOW_POS_H_S = xorDecode(toXorChars(""));
   private static final String SPLIT_KEY_S = xorDecode(toXorChars(""));
   private static final String READ_FLAG_ZOOM_S = xorDecode(toXorChars(""));
   private static final String READ_FLAG_COL_FROZEN_S = xorDecode(toXorChars(""));
   private static final String READ_FLAG_COL_MOVING_S = xorDecode(toXorChars(""));
   private static final String READ_COLUMN_WIDTH_S = xorDecode(toXorChars(""));
   private static final String READ_VALUE_HIGHLIGHTED_S = xorDecode(toXorChars(""));
   private static final String READ_COLUMN_FROZEN_S = xorDecode(toXorChars(""));
   private static final String READ_COLUMN_SORT_S = xorDecode(toXorChars(""));
   private static final String READ_COLUMN_VISIBLE_S = xorDecode(toXorChars(""));
   private static final String READ_COLUMN_INVISIBLE_S = xorDecode(toXorChars(""));

   /**
    * Crée une nouvelle instance de la classe PreferencesStore.
    *
    * @param prefix Préfixe pour les clés.
    */
   public PreferencesStore(String prefix) {
      keyPrefix = prefix;
      // Aucun préfixe supplémentaire.
      namePrefix = "";
   }

   @Override
   public void storeNodeName(AnchoredComponent component, String idElement) {
      String key = component.getNomNoeudPersistance();
      if (key.equals("") || (component.getTypeSupportPersistance() != getTypeSupport())) {
         key = buildNodeName((WDObjetAPCodeExtended) component);
         component.setNomNoeudPersistance(key, getTypeSupport());
      }
      try {
         if (idElement == null) {
            idElement = "";
         }
         if (idElement.length() > 8 * 1024) {
            idElement = idElement.substring(0, 10 * 8);
         }
         Preferences prefs = Preferences.userRoot().node(key);
         prefs.put(READ_VALUE_TEXT_S, idElement);
         prefs.put(READ_VALUE_ID_ELEMENT_S, component.getQUID() + "");
         prefs.put(READ_VALUE_CHECKSUM_S, component.getChecksum());
      } catch (SecurityException se) {
         // On ne fait rien !
         // Ne provoque pas de plantage de l'application !
      } catch (IllegalArgumentException iae) {
         // On ne fait rien non plus.
      } catch (IllegalStateException ise) {
         // On ne fait rien non plus.
      }
   }

   @Override
   public String getNodeName(AnchoredComponent component) {
      String key = buildNodeName((WDObjetAPCodeExtended) component);
      try {
         if (!Preferences.userRoot().nodeExists(key)) {
            return null;
         }
         Preferences prefs = Preferences.userRoot().node(key);
         String id = prefs.get(READ_VALUE_ID_ELEMENT_S, "");
         String checksum = prefs.get(READ_VALUE_CHECKSUM_S, "");
         if (!id.equals(component.getQUID() + "")
               || !checksum.equals(component.getChecksum())) {
            // L'identifiant ou le checksum enregistré ne correspond plus : on ignore la valeur.
            return null;
         }
         return prefs.get(READ_VALUE_TEXT_S, null);
      } catch (BackingStoreException bse) {
         // On ne fait rien !
         // On retourne la valeur nulle !
         return null;
      } catch (SecurityException e) {
         // On ne fait rien !
         // On retourne la valeur nulle !
         return null;
      } catch (IllegalStateException e) {
         // On ne fait rien !
         // On retourne la valeur nulle !
         return null;
      } catch (IllegalArgumentException e) {
         // On ne fait rien !
         // On retourne la valeur nulle !
         return null;
      }
   }

   @Override
   protected void writeWindow(String key, String sPosition, String sSize, String zoomMode, String idElement) {
      try {
         Preferences prefs = Preferences.userRoot().node(key);
         prefs.put(READ_WINDOW_POS_XY_S, sPosition);
         prefs.put(READ_WINDOW_POS_W_S, sSize);
         prefs.put(READ_WINDOW_POS_H_S, zoomMode);
         prefs.put(READ_VALUE_CHECKSUM_S, idElement);
      } catch (SecurityException se) {
         // On ne fait rien !
         // Ne provoque pas de plantage de l'application !
      } catch (IllegalArgumentException iae) {
         // On ne fait rien non plus.
      } catch (IllegalStateException ise) {
         // On ne fait rien non plus.
      }
   }

   @Override
   public WDEntier[] readWindow(WDFenetre fenetre) {
      String key = buildNodeName((WDObjetAPCodeExtended) fenetre);
      WDEntier[] res = new WDEntier[5];
      try {
         if (!Preferences.userRoot().nodeExists(key)) {
            return res;
         }
         Preferences prefs = Preferences.userRoot().node(key);
         if (prefs.get(READ_VALUE_CHECKSUM_S, "").equals(fenetre.getChecksum())) {
            String s = prefs.get(READ_WINDOW_POS_XY_S, null);
            String[] values;
            if (s != null) {
               values = s.split("");
               if (values.length >= 2) {
                  res[0] = new WDEntier(values[0]);
                  res[1] = new WDEntier(values[1]);
               }
            }
            s = prefs.get(READ_WINDOW_POS_W_S, null);
            if (s != null) {
               values = s.split("");
               if (values.length >= 2) {
                  res[2] = new WDEntier(values[0]);
                  res[3] = new WDEntier(values[1]);
               }
            }
            s = prefs.get(READ_WINDOW_POS_H_S, null);
            if (s != null) {
               res[4] = new WDEntier(s);
            }
         } else {
            return null;
         }
      } catch (BackingStoreException bse) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (SecurityException se) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (IllegalStateException ise) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (IllegalArgumentException iae) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      }
      return res;
   }

   @Override
   public void writeColumn(String key, String position, String frozen, String width, String visible, String bInvisible,
                           String modeTri, String idElement, boolean bSimple) {
      try {
         Preferences prefs = Preferences.userRoot().node(key);
         if (!bSimple) {
            prefs.put(READ_VALUE_HIGHLIGHTED_S, position);
            prefs.put(READ_VALUE_CHECKSUM_S, idElement);
         } else {
            prefs.put(READ_COLUMN_FROZEN_S, frozen);
            prefs.put(READ_COLUMN_WIDTH_S, width);
            prefs.put(READ_COLUMN_VISIBLE_S, visible);
            prefs.put(READ_COLUMN_INVISIBLE_S, bInvisible);
            prefs.put(READ_COLUMN_SORT_S, modeTri);
         }
      } catch (SecurityException se) {
         // On ne fait rien !
         // Ne provoque pas de plantage de l'application !
      } catch (IllegalArgumentException iae) {
         // On ne fait rien non plus.
      } catch (IllegalStateException ise) {
         // On ne fait rien non plus.
      }
   }

   @Override
   public WDEntier readTable(WDTable table) {
      String key = buildNodeName((WDObjetAPCodeExtended) table);
      try {
         if (!Preferences.userRoot().nodeExists(key)) {
            return null;
         }
         Preferences prefs = Preferences.userRoot().node(key);
         if (!prefs.get(READ_VALUE_CHECKSUM_S, "")
               .equals(table.getChecksum())) {
            return null;
         }
         String s = prefs.get(READ_VALUE_HIGHLIGHTED_S, null);
         return (s == null) ? null : new WDEntier(s);
      } catch (BackingStoreException bse) {
         // On ne fait rien !
         // On retournera la valeur nulle !
      } catch (SecurityException se) {
         // On ne fait rien !
         // On retournera la valeur nulle !
      } catch (IllegalStateException ise) {
         // On ne fait rien !
         // On retournera la valeur nulle !
      } catch (IllegalArgumentException iae) {
         // On ne fait rien !
         // On retournera la valeur nulle !
      }
      return null;
   }

   @Override
   public WDEntier[] readColumns(ColumnBase col) {
      String key = buildNodeName((WDObjetAPCodeExtended) col);
      WDEntier[] res = new WDEntier[5];
      try {
         String s = "";
         if (Preferences.userRoot().nodeExists(key)) {
            Preferences prefs = Preferences.userRoot().node(key);
            s = prefs.get(READ_COLUMN_FROZEN_S, null);
            if (s != null) {
               res[0] = new WDEntier(s);
            }
            s = prefs.get(READ_COLUMN_WIDTH_S, null);
            if (s != null) {
               res[1] = new WDEntier(s);
            }
            s = prefs.get(READ_COLUMN_VISIBLE_S, null);
            if (s != null) {
               res[2] = new WDEntier(s);
            }
            s = prefs.get(READ_COLUMN_INVISIBLE_S, null);
            if (s != null) {
               res[3] = new WDEntier(s);
            }
            s = prefs.get(READ_COLUMN_SORT_S, null);
            if (s != null) {
               res[4] = new WDEntier(s);
            }
         }
      } catch (BackingStoreException bse) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (SecurityException se) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (IllegalStateException ise) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (IllegalArgumentException iae) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      }
      return res;
   }

   @Override
   public void writeValue(String key, String valeur) {
      String[] parts = splitKey(key);
      Preferences.userRoot().node(parts[0]).put(WDAPIChaine
            .sansAccent(new WDChaine(parts[1])).getString()
            .toLowerCase(), valeur);
   }

   @Override
   public String readValue(String key) {
      String[] parts = splitKey(key);
      try {
         if (!Preferences.userRoot().nodeExists(parts[0])) {
            return null;
         }
         return Preferences.userRoot().node(parts[0]).get(
               WDAPIChaine.sansAccent(new WDChaine(parts[1])).getString().toLowerCase(), null);
      } catch (BackingStoreException bse) {
         // On ne fait rien !
         // On retournera la valeur nulle !
         return null;
      }
   }

   @Override
   public boolean hasValue(String key) {
      String[] parts = splitKey(key);
      try {
         String element = WDAPIChaine.sansAccent(new WDChaine(parts[1])).getString().toLowerCase();
         if (Preferences.userRoot().nodeExists(parts[0] + "" + element)) {
            Preferences.userRoot().node(parts[0] + "" + element).removeNode();
            return true;
         }
         if (Preferences.userRoot().nodeExists(parts[0])) {
            String v = Preferences.userRoot().node(parts[0]).get(element, null);
            if (v != null) {
               Preferences.userRoot().node(parts[0]).remove(element);
               return true;
            }
         }
         return false;
      } catch (BackingStoreException bse) {
         return false;
      }
   }

   @Override
   public boolean isAvailable() {
      try {
         if (!Preferences.userRoot().nodeExists(keyPrefix)) {
            return false;
         }
         Preferences.userRoot().node(keyPrefix).removeNode();
         return true;
      } catch (BackingStoreException bse) {
         return false;
      }
   }

   /**
    * Construit la clé complète.
    *
    * @param objet Objet WLanguage.
    * @return Clé.
    */
   protected String buildNodeName(WDObjetAPCodeExtended objet) {
      StringBuffer buf = new StringBuffer("");
      if (objet.isFenetre()) {
         buf.append(keyPrefix);
         buf.append("" + objet.getNom().getString());

      } else if (objet.isColonne()) {
         buf.append(buildNodeName((WDObjetAPCodeExtended) ((ColumnBase) objet)
               .getTable()));
         buf.append("" + objet.getNom().getString());
      } else if (objet.isChamp()) {
         buf.append(keyPrefix);
         buf.append("" + objet.getFenetreMere().getNom().getString());
         buf.append(prefixWithSuperChamp("", (AnchoredComponent) objet, ""));
         buf.append("" + objet.getNom().getString());
      }
      String nom = WDAPIChaine.sansAccent(
            new WDChaine(buf.toString())).getString()
            .toLowerCase();
      objet.setNomNoeudPersistance(nom, getTypeSupport());
      return nom;
   }

   /**
    * Extrait la clé et le nom de la propriété.
    *
    * @param sFullKey Clé complète.
    * @return tableau String contenant la clé et le nom de la propriété.
    */
   protected String[] splitKey(String sFullKey) {
      if (sFullKey == null) {
         sFullKey = "";
      }
      sFullKey = sFullKey.replaceAll(SPLIT_KEY_S, "");
      StringTokenizer st = new StringTokenizer(sFullKey, "");
      StringBuffer buf = new StringBuffer("");
      buf.append(keyPrefix);
      String prop = "";
      while (st.hasMoreElements()) {
         String s = st.nextToken();
         if (st.countTokens() == 0) {
            prop = s;
         } else {
            buf.append("" + s);
         }
      }
      return new String[]{WDAPIChaine
            .sansAccent(new WDChaine(buf.toString())).getString().toLowerCase(), prop};
   }

   @Override
   public void writeFlags(String positionXY, String taille, boolean zoomState, boolean cellsFrozen, boolean columnMoving,
                          boolean uniteDlg) {
      Preferences prefs = Preferences.userRoot().node(keyPrefix + "" + nodeSuffix);
      if (uniteDlg) {
         prefs.put(READ_WINDOW_POS_XY_S, positionXY);
         prefs.put(READ_WINDOW_POS_W_S, taille);
         prefs.put(READ_WINDOW_POS_H_S, zoomState ? "" : "");
      }
      prefs.put(READ_FLAG_ZOOM_S, cellsFrozen ? "" : "");
      prefs.put(READ_FLAG_COL_FROZEN_S, columnMoving ? "" : "");
      prefs.put(READ_FLAG_COL_MOVING_S, uniteDlg ? "" : "");
   }

   @Override
   public WDEntier[] readAll() {
      WDEntier[] res = new WDEntier[8];
      try {
         if (Preferences.userRoot().nodeExists(keyPrefix + "" + nodeSuffix)) {
            Preferences prefs = Preferences.userRoot().node(keyPrefix + "" + nodeSuffix);
            String s = prefs.get(READ_WINDOW_POS_XY_S, null);
            String[] values;
            if (s != null) {
               values = s.split("");
               if (values.length >= 2) {
                  res[0] = new WDEntier(values[0]);
                  res[1] = new WDEntier(values[1]);
               }
            }
            s = prefs.get(READ_WINDOW_POS_W_S, null);
            if (s != null) {
               values = s.split("");
               if (values.length >= 2) {
                  res[2] = new WDEntier(values[0]);
                  res[3] = new WDEntier(values[1]);
               }
            }
            s = prefs.get(READ_WINDOW_POS_H_S, null);
            if (s != null) {
               res[4] = new WDEntier(s);
            }
            s = prefs.get(READ_FLAG_ZOOM_S, null);
            if (s != null) {
               res[5] = new WDEntier(s);
            }
            s = prefs.get(READ_FLAG_COL_FROZEN_S, null);
            if (s != null) {
               res[6] = new WDEntier(s);
            }
            s = prefs.get(READ_FLAG_COL_MOVING_S, null);
            if (s != null) {
               res[7] = new WDEntier(s);
            }
         }
      } catch (BackingStoreException bse) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (SecurityException se) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (IllegalStateException ise) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      } catch (IllegalArgumentException iae) {
         // On ne fait rien !
         // On retournera le tableau de valeurs nulles !
      }
      return res;
   }

   @Override
   public int getTypeSupport() {
      return 0;
   }

   // Utilitaires pour décoder les valeurs en XOR au runtime
   private static char[] toXorChars(String raw) {
      char[] chars = raw.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 0x72);
      }
      return chars;
   }

   private static String xorDecode(char[] chars) {
      String[] mask = {"^", "P", "+", "!", "r"};
      for (int i = 0, n = chars.length; i < n; i++) {
         chars[i] = (char) (chars[i] ^ mask[i % mask.length].charAt(0));
      }
      return new String(chars).intern();
   }
}
