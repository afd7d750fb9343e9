package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.ElementUI;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Classe gérant la persistance sous forme de préférence utilisateur de Java.
 */
public class PreferencesPersistence
   extends PersistenceBase
{
   protected String prefix = "";

   /**
    * Type de support (0)
    * @return 0
    */
   public int getStorageType()
   {
      return 0;
   }

   /**
    * Constructeur
    * @param pPrefix
    *           Préfixe des noeuds de la persistance
    */
   public PreferencesPersistence(String pPrefix)
   {
      super();
      prefix = pPrefix;
   }

   /**
    * Préfixe général de la persistance
    * @return chaîne vide
    */
   public String getPrefix()
   {
      return "";
   }

   /**
    * Remplacement des valeurs du persistant
    *
    * @param _persistentField
    *           Persistant qui vient de changer de valeur
    * @param _pchValeur
    *           Valeur d'initialisation du persistant
    */
   public void storeValue(PersistentField _persistentField, String _pchValeur)
   {
      String nodeName = _persistentField.getNomNoeudPersistance();
      if (nodeName.equals("") || _persistentField.getTypeSupportPersistance() != this.getStorageType())
      {
         // Le champ n'est pas encore associé au type de support de la persistance ( ou vient juste de changer )
         // On doit donc regénerer un identifiant de persistance pour ce nouveau support
         nodeName = buildNodeName((ElementUI) _persistentField);
         _persistentField.setNomNoeudPersistance(nodeName, this.getStorageType());
      }
      try
      {
         if (_pchValeur == null)
         {
            _pchValeur = "";
         }

         if (_pchValeur.length() > 8192)
         {
            _pchValeur = _pchValeur.substring(0, 80);
         }

         Preferences tmp = Preferences.userRoot().node(nodeName);

         tmp.put(keys[DATA_KEY], _pchValeur);
         tmp.put(keys[QUID_KEY], "" + _persistentField.getQUID());
         tmp.put(keys[CHKSUM_KEY], _persistentField.getChecksum());
      }
      catch (SecurityException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalArgumentException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalStateException e)
      {
         // On ne fait rien en cas d'erreur
      }
   }

   /**
    * Chargement des valeurs du persistant
    *
    * @param _persistentField
    *           Persistant qui vient de changer d'identifiant
    * @return La valeur contenu dans le persistant (null si aucune trouvée ou que l'initialisation a échouée)
    */
   public String loadValue(PersistentField _persistentField)
   {
      String pchValeur = null;
      String nodeName = buildNodeName((ElementUI) _persistentField);
      try
      {
         if (Preferences.userRoot().nodeExists(nodeName))
         {
            Preferences tmp = Preferences.userRoot().node(nodeName);

            String quid = tmp.get(keys[QUID_KEY], "");
            String chksum = tmp.get(keys[CHKSUM_KEY], "");
            if (quid.equals("" + _persistentField.getQUID()) && chksum.equals(_persistentField.getChecksum()))
            {
               pchValeur = tmp.get(keys[DATA_KEY], null);
            }
         }
      }
      catch (SecurityException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalArgumentException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalStateException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (BackingStoreException e)
      {
         // On ne fait rien en cas d'erreur
      }
      return pchValeur;
   }

   /**
    * Sauvegarde du layout de la fenêtre au niveau du poste de l'utilisateur
    *
    * @param _nomFenetre
    *           Nom du noeud de la fenêtre à sauvegarder
    * @param _pchPosition
    *           Position de la fenêtre
    * @param _pchTaille
    *           Taille de la fenêtre
    * @param _pchNiveau
    *           Niveau de layout de la fenêtre
    * @param _pchChecksum
    *           Checksum de la fenêtre
    */
   public void saveGeometry(String _nomFenetre, String _pchPosition, String _pchTaille, String _pchNiveau, String _pchChecksum)
   {
      try
      {
         Preferences tmp = Preferences.userRoot().node(_nomFenetre);
         tmp.put(keys[FORML_KEY], _pchPosition);
         tmp.put(keys[FORMT_KEY], _pchTaille);
         tmp.put(keys[FORMLVL_KEY], _pchNiveau);
         tmp.put(keys[CHKSUM_KEY], _pchChecksum);
      }
      catch (SecurityException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalArgumentException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalStateException e)
      {
         // On ne fait rien en cas d'erreur
      }
   }

   /**
    * Lecture du layout précédemment enregistré pour la fenêtre
    *
    * @param _wdFenetre
    *           Fenêtre qui est en cours de création
    * @return Toutes les valeurs demandées au niveau du support (null si le checksum ne correspond pas)
    */
   public WDEntier[] loadLayout(WDFenetre _wdFenetre)
   {
      String nodeName = buildNodeName((ElementUI) _wdFenetre);
      WDEntier[] setFormValue = new WDEntier[5];
      try
      {
         if (Preferences.userRoot().nodeExists(nodeName))
         {
            Preferences tmp = Preferences.userRoot().node(nodeName);
            if (!tmp.get(keys[CHKSUM_KEY], "").equals(((PersistentField) _wdFenetre).getChecksum()))
            {
               return null;
            }

            // Position de la fenêtre
            String formPos = tmp.get(keys[FORML_KEY], null);
            if (formPos != null)
            {
               String[] values = formPos.split("");
               if (values.length >= 2)
               {
                  setFormValue[0] = new WDEntier(values[0]);
                  setFormValue[1] = new WDEntier(values[1]);
               }
            }

            // Taille de la fenêtre
            formPos = tmp.get(keys[FORMT_KEY], null);
            if (formPos != null)
            {
               String[] values = formPos.split("");
               if (values.length >= 2)
               {
                  setFormValue[2] = new WDEntier(values[0]);
                  setFormValue[3] = new WDEntier(values[1]);
               }
            }

            // Niveau de layout de la fenêtre
            formPos = tmp.get(keys[FORMLVL_KEY], null);
            if (formPos != null)
            {
               setFormValue[4] = new WDEntier(formPos);
            }
         }
      }
      catch (SecurityException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalStateException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalArgumentException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (BackingStoreException e)
      {
         // On ne fait rien en cas d'erreur
      }

      return setFormValue;
   }

   /**
    * Sauvegarde des valeurs du panneau au niveau du poste de l'utilisateur
    *
    * @param _nomFenetre
    *           Nom du noeud contenant le panneau à sauvegarder
    * @param _pchIndex
    *           Nouvel index du panneau actif
    * @param _pchx
    *           Nouvelle x de la barre de scroll en X
    * @param _pchy
    *           Nouvelle y de la barre de scroll en Y
    * @param _pchw
    *           Nouvelle w de la barre de scroll en longeur
    * @param _pchh
    *           Nouvelle h de la barre de scroll en hauteur
    * @param indexMemo
    *           Index de page mémorisé
    * @param _pchChecksum
    *           Checksum enregistré avec l'index du panneau actif
    * @param _forcePanelSettings
    *           true si on doit sauvegarder les informations de positionnement des barres de scroll
    */
   public void saveLayout(String _nomFenetre, String _pchIndex, String _pchx, String _pchy, String _pchw, String _pchh, String indexMemo, String _pchChecksum, boolean _forcePanelSettings)
   {
      try
      {
         Preferences tmp = Preferences.userRoot().node(_nomFenetre);
         if (!_forcePanelSettings)
         {
            tmp.put(keys[RESTINDEX_KEY], _pchIndex);
            tmp.put(keys[CHKSUM_KEY], _pchChecksum);
         }
         else
         {
            tmp.put(keys[HSCX], _pchx);
            tmp.put(keys[HSCY], _pchy);
            tmp.put(keys[HSCW], _pchw);
            tmp.put(keys[HSCH], _pchh);
            tmp.put(keys[RESTINDEXMEMO_KEY], indexMemo);
         }
      }
      catch (SecurityException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalArgumentException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalStateException e)
      {
         // On ne fait rien en cas d'erreur
      }
   }

   /**
    * Méthode utilisée pour le chargement de l'index persistant du panneau
    *
    * @param _persistentField
    *           Persistant concerné
    * @return Cette même valeur sous forme de WDEntier
    */
   public WDEntier loadEntier(PersistentField _persistentField)
   {
      WDEntier setFormValue = null;
      String nodeName = buildNodeName((ElementUI) _persistentField);
      try
      {
         if (Preferences.userRoot().nodeExists(nodeName))
         {
            Preferences tmp = Preferences.userRoot().node(nodeName);
            if (tmp.get(keys[CHKSUM_KEY], "").equals(_persistentField.getChecksum()))
            {
               // Index du panneau actif
               String formPos = tmp.get(keys[RESTINDEX_KEY], null);
               if (formPos != null)
               {
                  setFormValue = new WDEntier(formPos);
               }
            }
         }
      }
      catch (SecurityException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalStateException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalArgumentException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (BackingStoreException e)
      {
         // On ne fait rien en cas d'erreur
      }
      return setFormValue;
   }
   
   /**
    * Chargement des offset des barres de scroll du panel
    *
    * @param _persistentField
    *           Persistant concerné
    * @return Un tableau de 5 WDEntier : x,y,w,h,indexMémo
    */
   public WDEntier[] loadEntiers(ElementUI _persistentField)
   {
      String nodeName = buildNodeName(_persistentField);
      WDEntier[] setFormValue = new WDEntier[5];
      try
      {

         String formPos;
         if (Preferences.userRoot().nodeExists(nodeName))
         {
            Preferences tmp = Preferences.userRoot().node(nodeName);

            // On lit le x de la barre de scroll horizontale
            formPos = tmp.get(keys[HSCX], null);
            if (formPos != null)
            {
               setFormValue[0] = new WDEntier(formPos);
            }

            // Puis le y
            formPos = tmp.get(keys[HSCY], null);
            if (formPos != null)
            {
               setFormValue[1] = new WDEntier(formPos);
            }

            // Le w
            formPos = tmp.get(keys[HSCW], null);
            if (formPos != null)
            {
               setFormValue[2] = new WDEntier(formPos);
            }

            // Puis le h
            formPos = tmp.get(keys[HSCH], null);
            if (formPos != null)
            {
               setFormValue[3] = new WDEntier(formPos);
            }

            // Le numéro de page mémorisé
            formPos = tmp.get(keys[RESTINDEXMEMO_KEY], null);
            if (formPos != null)
            {
               setFormValue[4] = new WDEntier(formPos);
            }
         }
      }
      catch (SecurityException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalStateException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalArgumentException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (BackingStoreException e)
      {
         // On ne fait rien en cas d'erreur
      }

      return setFormValue;
   }

   /**
    * Permettre d'ajouter une information arbitraire dans les préférences utilisateurs
    *
    * @param key
    *           Identifiant de la valeur à stocker
    * @param value
    *           Valeur à stocker
    */
   public void setValue(String key, String value)
   {
      String[] tkey = splitKey(key);
      Preferences node = Preferences.userRoot().node(tkey[0]);
      node.put(TextFormat.normalize(tkey[1]).toLowerCase(), value);
   }

   /**
    * Retour d'une information arbitraire des préférences utilisateurs
    *
    * @param key
    *           Identifiant de la valeur stockée
    * @return valeur stockée
    */
   public String getValue(String key)
   {
      String[] tkey = splitKey(key);
      try
      {
         String nodeName = TextFormat.normalize(tkey[1]).toLowerCase();
         if (Preferences.userRoot().nodeExists(tkey[0]))
         {
            Preferences node = Preferences.userRoot().node(tkey[0]);
            return node.get(nodeName, null);
         }
      }
      catch (BackingStoreException e)
      {
         // On ne fait rien en cas d'erreur
      }
      return null;
   }

   /**
    * Suppression d'une information arbitraire des préférences utilisateurs
    *
    * @param key
    *           Identifiant de la valeur stockée
    * @return true si un élément a été supprimé
    */
   public boolean removeValue(String key)
   {
      String[] tkey = splitKey(key);
      try
      {
         String nodeName = TextFormat.normalize(tkey[1]).toLowerCase();
         if (Preferences.userRoot().nodeExists(tkey[0] + "" + nodeName))
         {
            Preferences.userRoot().node(tkey[0] + "" + nodeName).removeNode();
            return true;
         }
         else if (Preferences.userRoot().nodeExists(tkey[0]))
         {
            String setFormValue = Preferences.userRoot().node(tkey[0]).get(nodeName, null);
            if (setFormValue != null)
            {
               Preferences.userRoot().node(tkey[0]).remove(nodeName);
               return true;
            }
         }
      }
      catch (BackingStoreException e)
      {
         // On ne fait rien en cas d'erreur
      }
      return false;
   }
 
   /**
    * Suppression du noeud de préférences correspondant au préfixe
    * @return true si la suppression a été effectivement exécutée
    */
   public boolean clear()
   {
      try
      {
         if (!Preferences.userRoot().nodeExists(prefix))
            return false;

         Preferences.userRoot().node(prefix).removeNode();
         return true;
      }
      catch (BackingStoreException e1)
      {
         return false;
      }
   }

   /**
    * Création du nom de noeud pour l'élément persistant.
    *
    * @param _persistentField
    *           elément persistant dont on veut le nom
    * @return nom créé et mémorisé par l'élément
    */
   public String buildNodeName(ElementUI _persistentField)
   {
      StringBuffer _sbNomNoeudPersistance = new StringBuffer("");
      if (_persistentField.isFenetre())
      {
         _sbNomNoeudPersistance.append(prefix);
         _sbNomNoeudPersistance.append("").append(_persistentField._getNom());
      }
      else if (_persistentField.isColonne())
      {
         _sbNomNoeudPersistance.append(buildColumnPath(_persistentField));
      }
      else if (_persistentField.isChamp())
      {
         _sbNomNoeudPersistance.append(prefix);
         _sbNomNoeudPersistance.append("").append(_persistentField.getFenetreMere().getNomFenetre());
         _sbNomNoeudPersistance.append(buildParentPath("", (PersistentField) _persistentField, ""));
         _sbNomNoeudPersistance.append("").append(_persistentField._getNom());
      }
      String nomNoeudPersistance = TextFormat.normalize(_sbNomNoeudPersistance.toString()).toLowerCase();
      _persistentField.setNomNoeudPersistance(nomNoeudPersistance, getStorageType());
      return nomNoeudPersistance;
   }

   /**
    * Découpage de la clef utilisable de la persistance 
    * @param key
    *           Clef complète
    * @return deux éléments : le nom du noeud et la clef associée (pour une utilisation en store/put)
    */
   public String[] splitKey(String key)
   {
      if (key == null)
      {
         key = "";
      }
      
      String cleanedkey = key.replaceAll(keys[REGEXP_KEY], "");
      StringTokenizer tokens = new StringTokenizer(cleanedkey, "");
      
      StringBuffer _sbNomNoeudPersistance = new StringBuffer("");
      String nodekey = "";

      _sbNomNoeudPersistance.append(prefix);
      while (tokens.hasMoreElements())
      {
         String cpy = tokens.nextToken();
         if (tokens.countTokens() == 0)
         {
            nodekey = cpy;
         }
         else
         {
            _sbNomNoeudPersistance.append("").append(cpy);
         }
      }

      String nomNoeudPersistance = TextFormat.normalize(_sbNomNoeudPersistance.toString()).toLowerCase();
      String[] retval = { nomNoeudPersistance, nodekey };
      
      return retval;
   }

   /**
    * Sauvegarde des indicateurs dans le noeud de réglages
    *
    * @param pchIndex_index
    *           Première valeur (enregistrée seulement si pchIndex_memoriserPanneau)
    * @param pchIndex_postTraitementForm
    *           Deuxième valeur (enregistrée seulement si pchIndex_memoriserPanneau)
    * @param pchIndex_volatile
    *           Indicateur enregistré seulement si pchIndex_memoriserPanneau
    * @param pchIndex_boucleInstance
    *           Indicateur de boucle
    * @param pchIndex_htmlExecuteTraitement
    *           Indicateur d'exécution du traitement
    * @param pchIndex_memoriserPanneau
    *           true si le panneau est mémorisé
    */
   public void saveFlags(String pchIndex_index, String pchIndex_postTraitementForm,
         boolean pchIndex_volatile, boolean pchIndex_boucleInstance,
         boolean pchIndex_htmlExecuteTraitement, boolean pchIndex_memoriserPanneau)
   {
      Preferences tmp = Preferences.userRoot().node(prefix + "" + nodeSuffix);

      if (pchIndex_memoriserPanneau)
      {
         tmp.put(keys[FORML_KEY], pchIndex_index);
         tmp.put(keys[FORMT_KEY], pchIndex_postTraitementForm);
         tmp.put(keys[FORMLVL_KEY], pchIndex_volatile ? "" : "");
      }
      tmp.put(keys[BOUCLE_KEY], pchIndex_boucleInstance ? "" : "");
      tmp.put(keys[HTMLEXEC_KEY], pchIndex_htmlExecuteTraitement ? "" : "");
      tmp.put(keys[MEMOPANNEAU_KEY], pchIndex_memoriserPanneau ? "" : "");
   }

   /**
    * Récupération des indicateurs enregistrés par saveFlags
    *
    * @return 8 valeurs : les deux paires de valeurs, le niveau, l'indicateur de boucle,
    *         l'indicateur d'exécution du traitement et l'indicateur de mémorisation du panneau
    */
   public WDEntier[] loadSettingsEntiers()
   {
      WDEntier[] setFormValue = new WDEntier[8];
      String formPos;
      try
      {
         if (Preferences.userRoot().nodeExists(prefix + "" + nodeSuffix))
         {
            Preferences tmp = Preferences.userRoot().node(prefix + "" + nodeSuffix);

            // Position de la fenêtre
            formPos = tmp.get(keys[FORML_KEY], null);
            if (formPos != null)
            {
               String[] values = formPos.split("");
               if (values.length >= 2)
               {
                  setFormValue[0] = new WDEntier(values[0]);
                  setFormValue[1] = new WDEntier(values[1]);
               }
            }

            // Taille de la fenêtre
            formPos = tmp.get(keys[FORMT_KEY], null);
            if (formPos != null)
            {
               String[] values = formPos.split("");
               if (values.length >= 2)
               {
                  setFormValue[2] = new WDEntier(values[0]);
                  setFormValue[3] = new WDEntier(values[1]);
               }
            }

            // Niveau de layout de la fenêtre
            formPos = tmp.get(keys[FORMLVL_KEY], null);
            if (formPos != null)
            {
               setFormValue[4] = new WDEntier(formPos);
            }

            // Indicateur de boucle
            formPos = tmp.get(keys[BOUCLE_KEY], null);
            if (formPos != null)
            {
               setFormValue[5] = new WDEntier(formPos);
            }

            // Indicateur d'exécution du traitement
            formPos = tmp.get(keys[HTMLEXEC_KEY], null);
            if (formPos != null)
            {
               setFormValue[6] = new WDEntier(formPos);
            }

            // Indicateur de mémorisation du panneau
            formPos = tmp.get(keys[MEMOPANNEAU_KEY], null);
            if (formPos != null)
            {
               setFormValue[7] = new WDEntier(formPos);
            }
         }
      }
      catch (SecurityException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalStateException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (IllegalArgumentException e)
      {
         // On ne fait rien en cas d'erreur
      }
      catch (BackingStoreException e)
      {
         // On ne fait rien
      }
      return setFormValue;
   }

   // Index des clefs des préférences
   private static final int FORMT_KEY = 0;
   private static final int FORML_KEY = 1;
   private static final int FORMLVL_KEY = 2;
   private static final int CHKSUM_KEY = 3;
   private static final int HTMLEXEC_KEY = 4;
   private static final int BOUCLE_KEY = 5;
   private static final int MEMOPANNEAU_KEY = 6;
   private static final int REGEXP_KEY = 7;
   private static final int DATA_KEY = 8; // Valeur pour les champs persistants
   private static final int QUID_KEY = 9; // QUID de la rubrique pour les champs persistants
   private static final int RESTINDEX_KEY = 10;
   private static final int HSCY = 11; // Position Y barre de scroll
   private static final int HSCX = 12; // Position X barre de scroll
   private static final int HSCW = 13; // Largeur barre de scroll
   private static final int HSCH = 14; // Hauteur barre de scroll
   private static final int RESTINDEXMEMO_KEY = 15;

   // Suffixe du noeud des réglages
   private static final String nodeSuffix =
   decodeString(prepareKey(""));
   private static final String[] keys = {
         decodeString(prepareKey("")), // FORMT_KEY
         decodeString(prepareKey("")), // FORML_KEY
         decodeString(prepareKey("")), // FORMLVL_KEY
         decodeString(prepareKey("")), // CHKSUM_KEY
         decodeString(prepareKey("")), // HTMLEXEC_KEY
         decodeString(prepareKey("")), // BOUCLE_KEY
         decodeString(prepareKey("")), // MEMOPANNEAU_KEY
         decodeString(prepareKey("")), // REGEXP_KEY
         decodeString(prepareKey("")), // DATA_KEY
         decodeString(prepareKey("")), // QUID_KEY
         decodeString(prepareKey("")), // RESTINDEX_KEY
         decodeString(prepareKey("")), // HSCY
         decodeString(prepareKey("")), // HSCX
         decodeString(prepareKey("")), // HSCW
         decodeString(prepareKey("")), // HSCH
         decodeString(prepareKey("")) // RESTINDEXMEMO_KEY
   };

   private static char[] prepareKey(String codedString)
   {
      char[] myKey = codedString.toCharArray();
      if (myKey.length < 2 && myKey.length > 0)
      {
         myKey[0] ^= 0x74;
      }
      return myKey;
   }

   private static String decodeString(char[] codedString)
   {
      char[] privateKeyMemory = { 0x55, 0x7f, 0x3b, 0x09, 0x74 };
      int lengthKey = privateKeyMemory.length;
      int local8Key_index = 0;
      int innerdecode_index = codedString.length;
      while (innerdecode_index > local8Key_index)
      {
         // XOR de chaque caractère avec la clef cyclique
         codedString[local8Key_index] = (char) (codedString[local8Key_index] ^ privateKeyMemory[local8Key_index % lengthKey]);
         local8Key_index++;
      }
      return new String(codedString).intern();
   }

}
