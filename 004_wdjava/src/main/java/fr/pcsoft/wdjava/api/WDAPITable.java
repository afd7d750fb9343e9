package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContexteManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.ChampTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

public class WDAPITable
      extends WDAPITable_Commun {
   private static final String[] _str = {decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars(""))};

   /**
    * Déplace une colonne à l'emplacement spécifié lors de la conception.<br>
    * Les déplacements de colonnes sont permis si la propriété "Déplacement de colonnes" (colDeplacement) est cochée pour
    * la table concernée.<br>
    * 
    * @param identifiant
    *           [in] Identifiant de la table Chaîne
    * @param nomColonne
    *           [in] Nom de la colonne à déplacer Chaîne
    * @param emplacementDestination
    *           [in] Numéro d'emplacement dans lequel la colonne doit être déplacée Entier
    */
   public static synchronized void tableDeplaceColonne(WDObjet identifiant,
         String nomColonne,
         int emplacementDestination) {
      WDContexte contexte = ContexteManager.getContexte(_str[1]);
      WDTable table = null;
      try {
         table = resolveObjet(identifiant, 1, WDTable.class);
         table.setSelectionParProgrammation(true);
         table.deplacerColonne(nomColonne, emplacementDestination);
      } finally {
         if (table != null)
            table.setSelectionParProgrammation(false);
         contexte.release();
      }
   }

   /**
    * Détermine si une saisie est en cours dans la table.
    * 
    * @param identifiant
    *           [in] Identifiant de la table
    * @return
    *         <br><span class="rpc__label">Type de la valeur de retour</span><br>
    *         Booléen
    */
   public static synchronized WDBooleen tableSaisieEnCours(WDObjet identifiant) {
      WDContexte contexte = ContexteManager.getContexte(_str[4]);
      try {
         WDTable table = resolveObjet(identifiant, 1, WDTable.class);
         return new WDBooleen(table.getTable().isEditing());
      } finally {
         contexte.release();
      }
   }

   /**
    * Ajuste les colonnes d'une table en fonction des données affichées.
    * 
    * @param identifiant
    *           [in] Identifiant de la table ou du champ
    * @param methodeAjustement
    *           [in,out,opt] Type d'ajustement des colonnes de la table<br>
    *           <ul>
    *           <li><code>taDonnees</code> (<font color="#FF0000"><b>(hérité)</b></font>) : Les colonnes se dimensionnent en fonction des données et de l'entête.<br>
    *           Certaines colonnes peuvent déborder de la table. Dans ce cas, une barre de défilement horizontale est
    *           affichée sous la table. L'ordre des colonnes et leur taille sont préservés.
    *           <li> <code>taPage</code> : Les colonnes sont automatiquement ajustées à la largeur de la table.<br>
    *           Il n'y a pas de scrolling horizontal. Les colonnes sont de tailles différentes mais l'ordre est
    *           préservé.
    *           <li> <code>taColonne</code> : Les colonnes sont de même taille et se répartissent automatiquement à la
    *           largeur de la table.<br>
    *           Il n'y a pas de scrolling horizontal. Les colonnes sont de mêmes tailles.
    *           </ul>
    */
   public static synchronized void tableAjuste(WDObjet identifiant, String methodeAjustement) {
      WDContexte contexte = ContexteManager.getContexte(_str[0]);
      try {
         WDTable table = resolveObjet(identifiant, 1, WDTable.class);
         table.ajusterColonnes(methodeAjustement);
      } finally {
         contexte.release();
      }
   }

   /**
    * Provoque l'exécution de l'action "Enregistrement de la table" (Cet enregistrement étant automatique dès que
    * l'utilisateur modifie un cellule d'une table, il est inutile d'appeler cette fonction pour provoquer cet
    * enregistrement). Cette fonction déclenche l'action associée à l'événement "Enregistrement de la table".<br>
    * <p>
    * Remarque : cette fonction ne fonctionne pas si l'action associée au champ table est "aucune action".
    * </p>
    * 
    * @param identifiant
    *           [in] Identifiant de la table ou du champ
    */
   public static synchronized void tableEnregistre(WDObjet identifiant) {
      WDContexte contexte = ContexteManager.getContexte(_str[2]);
      try {
         ChampTable table = resolveObjet(identifiant, 1, ChampTable.class);
         table._tableEnregistre();
      } finally {
         contexte.release();
      }
   }

   /**
    * Retourne l'indice de la colonne en cours de saisie (pour les tables en saisie en ligne) ou de la colonne éditée (pour
    * les tables en saisie directe).
    * 
    * @param identifiant
    *           [in] Identifiant de la table ou du champ
    * @return
    *         <br><span class="rpc__label">Type de la valeur de retour</span><br>
    *         Entier
    */
   public static WDEntier4 colonneEnCours(WDObjet identifiant) {
      WDContexte contexte = ContexteManager.getContexte(_str[3]);
      try {
         WDTable table = resolveObjet(identifiant, 1, WDTable.class);
         return new WDEntier4(table.getIndiceColonneEditee(true));
      } finally {
         contexte.release();
      }
   }

   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x5b;
      }
      return chars;
   }

   // Décodage des chaînes masquées par un XOR cyclique sur 5 clés
   private static String decode(char[] chars) {
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 30;
               break;
            case 1:
               key = 3;
               break;
            case 2:
               key = 37;
               break;
            case 3:
               key = 39;
               break;
            default:
               key = 91;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

}
