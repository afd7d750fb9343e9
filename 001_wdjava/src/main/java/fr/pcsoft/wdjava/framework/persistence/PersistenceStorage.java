/*
 * Stores persistent values of windows, controls, table columns and free keys in an INI file
 * through IniFile, each under a section name built from the object's window, parent path and own
 * name. saveValue and loadValue write and read a value together with the object's QUID and
 * checksum, and loading gives null unless both still match. Line breaks are swapped for
 * string-table entries before writing, and other entries are turned back into line breaks on
 * reading. The static strings table and section names are filled once by the static initializer
 * before any instance exists. The shared GestionValeurs.counter switches buildNodeName between
 * short names and full paths, and controls whether saveChampInfo writes its extra fields.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.AbstractTableColumn;
import fr.pcsoft.wdjava.framework.ihm.ControlHandle;
import fr.pcsoft.wdjava.framework.ini.IniFile;

import java.io.File;

/**
 * Cette classe permet de gérer la persistance dans un fichier .INI
 */
public class PersistenceStorage extends PersistenceBase {

   /**
    * Normalized path of the INI file, passed to every IniFile call and removed by deleteFile.
    */
   private String     filePath = "";

   /**
    * Section that splitKey assigns to a key when its split position is negative.
    */
   final private static String rootNode;
   /**
    * Section used only by saveGlobalInfo and loadGlobalInfo.
    */
   final private static String globalNode;
   /**
    * Twenty key names and markers, filled once by the static block; save and load pairs must use
    * the same index, for example saveValue writes content under index 2 and loadValue reads index
    * 2.
    */
   private static String[] strings;
   
   /**
    * constructeur.
    * @param p_filePath le nom du fichier.
    */
   protected PersistenceStorage(String p_filePath) {
      // Normalized once here so that every later IniFile call and deleteFile use the same path
      // form.
      filePath = FileSystemUtils.normalizePath(p_filePath);
   }

   public String getKeyPrefix() {
      return "";
   }
  
   /**
    * Sauvegarde la valeur d'un champ
    * @param p_champ le champ dont il faut sauver la valeur
    * @param p_content la valeur du champ
    */ 
   public void saveValue(WDAbstractChamp p_champ, String p_content) {
      // The cached node name is reused only when it is non-empty and was recorded for this storage
      // type (3); a name cached under another storage type is rebuilt and stored again.
      String l_nodeName = p_champ.getNomNoeudPersistance();
      if (l_nodeName.equals("") || p_champ.getTypeSupportPersistance() != getStorageType()) {
         l_nodeName = buildNodeName((WDObjetAPCodeExtended) p_champ);
         p_champ.setNomNoeudPersistance(l_nodeName, getStorageType());
      }
      
      // Each line break is replaced by a table entry so the value fits on a single INI line; "\n"
      // is handled before "\r".
      p_content = p_content.replaceAll("\n", strings[19]);
      p_content = p_content.replaceAll("\r", strings[18]);
      
      // Three entries share the section: content, QUID and checksum, and loadValue checks the last
      // two before returning the content.
      IniFile.setIniValue(l_nodeName, new WDChaine(strings[2]), new WDChaine(p_content), filePath);
      IniFile.setIniValue(l_nodeName, new WDChaine(strings[3]), new WDChaine(""+p_champ.getQUID()), filePath);
      IniFile.setIniValue(l_nodeName, new WDChaine(strings[1]), new WDChaine(p_champ.getChecksum()), filePath);
     
      // A nonzero flowState raises the shared counter, which switches later buildNodeName calls to
      // full-path mode and makes saveChampInfo write its extra fields even when p_withInfo is
      // false.
      if (WDObjet.flowState != 0) {
         GestionValeurs.counter++;
      }
   }
  
   /**
    * Charge la valeur d'un champ
    * @param p_champ le champ dont il faut charger la valeur
    * @return la valeur du champ
    */
   public String loadValue(WDAbstractChamp p_champ) {
      // The node name is always rebuilt here instead of read from the object; buildNodeName also
      // stores the rebuilt name back on the control.
      String l_nodeName = buildNodeName((WDObjetAPCodeExtended) p_champ);
      
      String l_qid = IniFile.getIniValue(l_nodeName, strings[3], "", filePath);
      String l_checksum = IniFile.getIniValue(l_nodeName, strings[1], "", filePath);
      
      // Missing entries read as "", and a stored QUID or checksum that differs from the control's
      // current one means the data is not restored, so the method returns null.
      if (!l_qid.equals(""+p_champ.getQUID()) || !l_checksum.equals(p_champ.getChecksum())) {
         return null;
      }
      
      // A default of null separates a missing entry from one holding an empty string.
      String l_content =IniFile.getIniValue(l_nodeName, strings[2], null, filePath);
      
      return l_content != null ? l_content.replaceAll(strings[0], "\n").replaceAll(strings[4], "\r") : null;
   }
   
   /**
    * Construit le nom du noeud de persistance d'un objet et le mémorise dans l'objet
    */
   public String buildNodeName(WDObjetAPCodeExtended p_champ) {
      // The name is assembled in the buffer, normalized with StringUtils.normalizeKey, then stored
      // on the object and returned, so callers and the object see the same name.
      StringBuffer l_strBuff = new StringBuffer("");

      // Simple mode holds while no saveValue call has raised the shared counter; in that mode
      // windows and columns return early with short names.
      boolean l_simpleMode = GestionValeurs.counter == 0;

      // A window contributes only its own name; in simple mode that name is final.
      if (p_champ.isFenetre()) {
         l_strBuff.append(p_champ._getNom());
         if (l_simpleMode) {
            String l_temp = StringUtils.normalizeKey(l_strBuff.toString());
            p_champ.setNomNoeudPersistance(l_temp, getStorageType()); 
            return l_temp; 
         }
      }

      // A column first builds its table's node name by recursion, which also stores that name on
      // the table, then appends its own name.
      if (p_champ.isColonne()) {
         l_strBuff.append(buildNodeName((WDObjetAPCodeExtended) ((AbstractTableColumn) p_champ).getTable()));
         l_strBuff.append("").append(p_champ._getNom());
         if (l_simpleMode) {
            String l_temp = StringUtils.normalizeKey(l_strBuff.toString());
            p_champ.setNomNoeudPersistance(l_temp, getStorageType()); 
            return l_temp; 
         }
      }
      // A control gets its parent window name, the path from getParentPath and its own name; in
      // full-path mode the window and column branches above also fall through to this point.
      if (p_champ.isChamp()) {
         l_strBuff.append(p_champ.getFenetreMere()._getNom()).append(getParentPath("", (ControlHandle)p_champ, ""));
         l_strBuff.append("").append(p_champ._getNom());
      }
      
      String l_temp = StringUtils.normalizeKey(l_strBuff.toString());
      p_champ.setNomNoeudPersistance(l_temp, getStorageType());
      return l_temp; 
   }

   /**
    * Découpe une clé en nom de noeud et nom de valeur
    * @param p_key la clé
    * @return le noeud et la valeur
    */
   public String [] splitKey(String p_key) {
      // A null key is handled as an empty key.
      if (p_key == null) {
         p_key = "";
      }
      
      // Every match of strings[5], used as a regular expression, is removed before the position is
      // searched.
      String l_keyValue = p_key.replaceAll(strings[5], "");
      
      int l_pos = l_keyValue.lastIndexOf("");
      
      // Text before the position becomes the section and text after it the value name; a negative
      // position puts the whole key under rootNode.
      if (l_pos >-1) {
         String l_value = l_keyValue.substring(l_pos+1,l_keyValue.length());
         String l_node = l_keyValue.substring(0, l_pos);
         return new String [] {l_node, l_value};
      }
      else {
         return new String [] {rootNode, l_keyValue};
      }
   }

   /**
    * Sauvegarde une chaine de caractére dans le fichier.
    */
   public void saveString(String p_key, String p_value) {
      // Same line-break replacement as saveValue, but no QUID or checksum is written, so
      // loadString returns whatever is stored.
      String [] l_node = splitKey(p_key);
      
      p_value = p_value.replaceAll("\n", strings[19]);
      p_value= p_value.replaceAll("\r", strings[18]);
      
      IniFile.setIniValue(l_node[0], new WDChaine(l_node[1]), new WDChaine(p_value), filePath);
   }
   
   /**
    * Charge une chaine de caractére dans le fichier.
    */
   public String loadString(String p_key) {
      String [] l_node = splitKey(p_key);
      // Returns null when the entry is absent, with no identity check.
      String l_content =IniFile.getIniValue(l_node[0], l_node[1], null, filePath);
      return l_content != null ? l_content.replaceAll(strings[0], "\n").replaceAll(strings[4], "\r") : null;
   }
   


   /**
    * Écrit une valeur nulle pour le noeud de la clé, puis pour la valeur de la clé si la première écriture échoue.
    */
   public boolean keyExists(String p_key) {
      boolean l_result;
      String [] l_node = splitKey(p_key);
      
      // First tries a section made of node and value name joined together; only when IniFile
      // reports failure does it fall back to the value name inside the node section.
      l_result = IniFile.setIniValue(l_node[0]+""+l_node[1], WDObjet.NULL, WDObjet.NULL, filePath);
      
      if (!l_result) {
         l_result = IniFile.setIniValue(l_node[0], new WDChaine(l_node[1]), WDObjet.NULL, filePath);
      }
      
      return l_result;
   }
  
   
   /**
    * Suppression du fichier.
    * 
    * @return true si le fichier a été supprimé
    */
    public boolean deleteFile() {
      // Returns false both when no file exists and when File.delete fails.
      File file = new File(filePath);
      if (file.exists()) {
         return file.delete();
      }
      return false;
   }
    
   /**
    * Permet de sauvegarder la taille et la position d'une fenêtre
    * @param p_xpos
    * @param p_ypos
    * @param p_withXPos
    * @param p_withYPos
    * @param p_withSize
    * @param p_winSizeChanged
    */
   public void saveGlobalInfo(String p_xpos, String p_ypos, boolean p_withXPos, boolean p_withYPos, boolean p_withSize, boolean p_winSizeChanged) {
      // Position and the first flag are written only when the window size changed; the last three
      // entries are written on every call.
      if (p_winSizeChanged) {
         IniFile.setIniValue(globalNode, new WDChaine(strings[9]), new WDChaine(p_xpos), filePath);
         IniFile.setIniValue(globalNode, new WDChaine(strings[7]), new WDChaine(p_ypos), filePath);
         IniFile.setIniValue(globalNode, new WDChaine(strings[10]), new WDChaine(p_withXPos), filePath);
      }
      
      IniFile.setIniValue(globalNode, new WDChaine(strings[6]), new WDChaine(p_withYPos), filePath);
      IniFile.setIniValue(globalNode, new WDChaine(strings[11]), new WDChaine(p_withSize), filePath);
      IniFile.setIniValue(globalNode, new WDChaine(strings[8]), new WDChaine(p_winSizeChanged), filePath);
   }
   
   /**
    * Permet de charger la taille et la position d'une fenêtre
    */
   public WDEntier [] loadGlobalInfo() {
      // Eight slots filled from globalNode: 0–1 from strings[9], 2–3 from strings[7], then single
      // values from strings[10], [6], [11] and [8] in slots 4 to 7; absent entries leave null.
      WDEntier[] l_winValues = new WDEntier[8];
      
      String l_content =IniFile.getIniValue(globalNode, strings[9], null, filePath);
      if (l_content != null) {
         String [] value = l_content.split("");
         // Fewer than two parts leaves both slots of the pair null instead of filling one.
         if (value.length >= 2) {
            l_winValues[0] = new WDEntier(value[0]);
            l_winValues[1] = new WDEntier(value[1]);
         }
      }
      
      l_content =IniFile.getIniValue(globalNode, strings[7], null, filePath);
      if (l_content != null) {
         String [] value = l_content.split("");
         if (value.length >= 2) {
            l_winValues[2] = new WDEntier(value[0]);
            l_winValues[3] = new WDEntier(value[1]);
         }
      }

      l_content =IniFile.getIniValue(globalNode, strings[10], null, filePath);
      if (l_content != null) {
         l_winValues[4] = new WDEntier(l_content);
      }
      
        
      l_content =IniFile.getIniValue(globalNode, strings[6], null, filePath);
      if (l_content != null) {
         l_winValues[5] = new WDEntier(l_content);
      }
      
      l_content =IniFile.getIniValue(globalNode, strings[11], null, filePath);
      if (l_content != null) {
         l_winValues[6] = new WDEntier(l_content);
      }
      
      l_content =IniFile.getIniValue(globalNode, strings[8], null, filePath);
      if (l_content != null) {
         l_winValues[7] = new WDEntier(l_content);
      }
      
      return l_winValues;
   }
   
   /**
    * Permet de sauvegarder la taille et la position d'une fenêtre
    * @param p_nodeName
    * @param p_content
    * @param p_length
    * @param p_keys
    * @param p_checksum
    */
   public void saveRecord(String p_nodeName, String p_content, String p_length, String p_keys, String p_checksum) {
      // Writes to a caller-chosen section using the key names read by loadWindowInfo, so a record
      // written under a window's node name with its checksum can be read back there.
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[9]), new WDChaine(p_content), filePath);
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[9]), new WDChaine(p_content), filePath);
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[7]), new WDChaine(p_length), filePath);
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[10]), new WDChaine(p_keys), filePath);
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[1]), new WDChaine(p_checksum), filePath);
   }   
   
   /**
    * Permet de charger la taille et la position d'une fenêtre
    * @param p_fen
    */
   public WDEntier [] loadWindowInfo(WDFenetre p_fen) {
      // Only the checksum is compared, not the QUID; on a mismatch the whole result is null
      // instead of an array.
      String l_nodeName = buildNodeName((WDObjetAPCodeExtended) p_fen);
      String l_checksum = IniFile.getIniValue(l_nodeName, strings[1], "", filePath);
      
      if (!l_checksum.equals(p_fen.getChecksum())) {
         return null;
      }
      
      // Five slots: two pairs from strings[9] and strings[7], then one value from strings[10]; any
      // absent entry leaves its slots null.
      WDEntier[] l_winValues = new WDEntier[5];
      
      String l_content =IniFile.getIniValue(l_nodeName, strings[9], null, filePath);
      
      if (l_content != null) {
         String [] l_valueStr = l_content.split("");
         
         if (l_valueStr.length >= 2) {
            l_winValues[0] = new WDEntier(l_valueStr[0]);
            l_winValues[1] = new WDEntier(l_valueStr[1]);
         }
      }
      
      l_content =IniFile.getIniValue(l_nodeName, strings[7], null, filePath);
      if (l_content != null) {
         String [] l_valueStr = l_content.split("");
         if (l_valueStr.length >= 2) {
            l_winValues[2] = new WDEntier(l_valueStr[0]);
            l_winValues[3] = new WDEntier(l_valueStr[1]);
         }
      }

      l_content =IniFile.getIniValue(l_nodeName, strings[10], null, filePath);
      if (l_content != null) {
         l_winValues[4] = new WDEntier(l_content);
      }
      return l_winValues;
   }
   
   
   /**
    * Sauvegarde la valeur et le checksum d'un champ, puis les informations lues par loadChampInfo
    */
   public void saveChampInfo(String p_nodeName, String p_value, String p_firstInfo, String p_secondInfo, String p_thirdInfo, String p_fourthInfo, String p_fifthInfo, String p_checksum, boolean p_withInfo) {
      // Without info, value and checksum are written and, while the counter is zero, nothing else;
      // once the counter is raised the five info entries follow too. With info, only the five info
      // entries are written.
      if (!p_withInfo) {
         IniFile.setIniValue(p_nodeName, new WDChaine(strings[15]), new WDChaine(p_value), filePath);
         IniFile.setIniValue(p_nodeName, new WDChaine(strings[1]), new WDChaine(p_checksum), filePath);
         if (GestionValeurs.counter == 0) {
            return;
         }
      }
      // Key order matches loadChampInfo slots: first info goes to slot 0 (strings[12]), second to
      // 1 (strings[17]), third to 2 (strings[14]), fourth to 3 (strings[13]), fifth to 4
      // (strings[16]).
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[12]), new WDChaine(p_firstInfo), filePath);
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[17]), new WDChaine(p_secondInfo), filePath);
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[14]), new WDChaine(p_thirdInfo), filePath);
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[13]), new WDChaine(p_fourthInfo), filePath);
      IniFile.setIniValue(p_nodeName, new WDChaine(strings[16]), new WDChaine(p_fifthInfo), filePath);
   }
   
   
   /**
    * Permet de charger la valeur d'un champ entier
    * @param p_champ
    * @return
    */
   public WDEntier loadEntier(WDAbstractChamp p_champ) {
      // Reads the value saveChampInfo writes under strings[15], after the checksum saved with it
      // has matched the control's current one.
      String l_nodeName = buildNodeName((WDObjetAPCodeExtended) p_champ);
      
      String l_checksum = IniFile.getIniValue(l_nodeName, strings[1], "", filePath);
      
      if (!l_checksum.equals(p_champ.getChecksum())) {
         return null;
      }

      WDChaine l_chaineVal = new WDChaine(IniFile.getIniValue(l_nodeName, strings[15], null, filePath));
      if (l_chaineVal != null) {
         String l_valueStr = l_chaineVal.getString();
         return new WDEntier(l_valueStr);
      }
      return null;
   }
   
   
   /**
    * Permet de charger la taille et la position d'un champ
    * @param p_champ
    * @return
    */
   public WDEntier [] loadChampInfo(WDObjetAPCodeExtended p_champ) {
      // No checksum is compared here; each absent entry leaves a null slot in the five-slot
      // result.
      String l_nodeName = buildNodeName(p_champ);
      WDEntier[] l_winValues = new WDEntier[5];
      
      String l_content =IniFile.getIniValue(l_nodeName, strings[12], null, filePath);
      if (l_content != null) {
         l_winValues[0] = new WDEntier(l_content);
      }
      
      l_content =IniFile.getIniValue(l_nodeName, strings[17], null, filePath);
      if (l_content != null) {
         l_winValues[1] = new WDEntier(l_content);
      }
      
      l_content =IniFile.getIniValue(l_nodeName, strings[14], null, filePath);
      if (l_content != null) {
         l_winValues[2] = new WDEntier(l_content);
      }
      
      l_content =IniFile.getIniValue(l_nodeName, strings[13], null, filePath);
      if (l_content != null) {
         l_winValues[3] = new WDEntier(l_content);
      }
      
      l_content =IniFile.getIniValue(l_nodeName, strings[16], null, filePath);
      if (l_content != null) {
         l_winValues[4] = new WDEntier(l_content);
      }
      return l_winValues;
   }
   
   @Override
   public int getStorageType() {
      // saveValue compares this type with the one recorded on a control to decide whether its
      // cached node name can be reused.
      return 3;
   }

   /**
    * Convertit une chaine en tableau de caractéres (un tableau d'un seul caractére est masqué)
    */
   private static char[] toChars(String p_str) {
      // Arrays of fewer than two characters get an extra XOR with 0x13 on their first character
      // before decrypt applies its own key.
      char[] l_chars = p_str.toCharArray();
      if (l_chars.length < 2) {
         l_chars[0] ^= 0x13;
      }
      return l_chars;
   }

   /**
    * Décode un tableau de caractéres avec une clé XOR cyclique de 5 valeurs
    */
   private static String decrypt(char[] p_chars) {
      int l_length = p_chars.length;
      // The key cycles by index modulo 5; for example index 7 gives 7 % 5 = 2 and key 20, and
      // index 10 gives 0 and key 2.
      for (int i = 0; i < l_length; i++) {
         int l_key;
         switch (i % 5) {
            case 0:
               l_key = 2;
               break;
            case 1:
               l_key = 40;
               break;
            case 2:
               l_key = 20;
               break;
            case 3:
               l_key = 33;
               break;
            default:
               l_key = 19;
               break;
         }
         p_chars[i] = (char) (p_chars[i] ^ l_key);
      }
      // The array is changed in place and the result is interned, so equal decoded strings share
      // one instance.
      return new String(p_chars).intern();
   }

   static {
      // Runs once when the class loads; strings is assigned only after all twenty slots are
      // filled.
      String[] l_strings =  new String[20];
      rootNode = decrypt(toChars(""));
      globalNode = decrypt(toChars(""));
      l_strings[0] = decrypt(toChars(""));
      l_strings[1] = decrypt(toChars(""));
      l_strings[2] = decrypt(toChars(""));
      l_strings[3] = decrypt(toChars(""));
      l_strings[4] = decrypt(toChars(""));
      l_strings[5] = decrypt(toChars(""));
      l_strings[6] = decrypt(toChars(""));
      l_strings[7] = decrypt(toChars(""));
      l_strings[8] = decrypt(toChars(""));
      l_strings[9] = decrypt(toChars(""));
      l_strings[10] = decrypt(toChars(""));
      l_strings[11] = decrypt(toChars(""));
      l_strings[12] = decrypt(toChars(""));
      l_strings[13] = decrypt(toChars(""));
      l_strings[14] = decrypt(toChars(""));
      l_strings[15] = decrypt(toChars(""));
      l_strings[16] = decrypt(toChars(""));
      l_strings[17] = decrypt(toChars(""));
      l_strings[18] = decrypt(toChars(""));
      l_strings[19] = decrypt(toChars(""));
      strings = l_strings;
  }
}
