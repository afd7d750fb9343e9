package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContexteFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exceptions.MessageException;
import fr.pcsoft.wdjava.core.exceptions.ObjetException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.champs.ChampException;
import fr.pcsoft.wdjava.ui.champs.ChampTableCommun;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.utils.ObjetResolver;

/**
 * API WLangage de manipulation des tables (contrôle).
 */
public class WDAPITable_Commun {

  protected final static int contextMode=12;

  /**
   * Tableau contenant les chaines clairs de la classe encodées en XOR
   */
  private final static String[] encodedStrings={
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars("")),
    decodeString(toXoredChars(""))
  };
  
  /**
   * Ajoute une nouvelle ligne en fin de la table.<br>
   * Un code vide est transmis.
   * 
   * @param table Le nom de la table ou son double
   */
  public static WDBooleen tableAjoute(WDObjet table) {
    // Redirection sur la méthode prenant en compte un code en paramètre
    return tableAjoute(table, "");
  }

  /**
   * Ajoute une nouvelle ligne en fin de la table.
   * 
   * @param table Le nom de la table ou son double
   * @param code Le code de la ligne
   */
  public static synchronized WDBooleen tableAjoute(WDObjet table, String code) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[4],contextMode);
	  try {
	    return WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableAjoute(code);
	  } finally {
	    contexte.release();
	  }	  
  }
  
  /**
   * Ajoute une nouvelle ligne en fin de la table, sans contenu.
   * 
   * @param table Le nom de la table ou son double
   */
  public static WDEntier4 tableAjouteLigne(WDObjet table) {
    // Redirection sur la méthode prenant le contenu en paramètre
    return tableAjouteLigne(table, new Object[0]);
  }
  
  /**
   * Ajoute une nouvelle ligne en fin de la table.
   * 
   * @param table Le nom de la table ou son double
   * @param contenu Le contenu de la ligne
   */
  public static synchronized WDEntier4 tableAjouteLigne(WDObjet table, Object[] contenu) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[23],contextMode);
	  try {
	    return WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableAjouteLigne(contenu);
	  } finally {
	    contexte.release();
	  }
  }  

  /**
   * Crée une nouvelle ligne et positionne son occurrence au dessus de la ligne  
   * dont le code est passé en paramètre.
   * 
   * @param table Le nom de la table ou son double
   * @param code Le code de la ligne
   */
  public static synchronized WDBooleen tableInsere(WDObjet table, String code, int occurrence) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[5],contextMode);
	  try {
	    return WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableInsere(code, occurrence);
	  } finally {
	    contexte.release();
	  }    
  }
  
  /**
   * Insère une nouvelle ligne avant la première occurrence de la ligne passée en paramètre.
   */
  public static WDBooleen tableInsere(WDObjet table, String code) {
    return tableInsere(table, code, 1);
  }
  
  /**
   * Insère une nouvelle ligne avec un code vide, à la première occurrence.
   */
  public static WDBooleen tableInsere(WDObjet table) {
    return tableInsere(table, "", 1);
  }  

  public static synchronized void tableInsereLigne(WDObjet table, int index, Object[] contenu) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[20],contextMode);
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableInsereLigne(index, contenu);
	  } finally {
	    contexte.release();
	  }    
  }
  
  /**
   * Insère une nouvelle ligne avant l'index d'occurrence de ligne passé en paramètre.
   */
  public static void tableInsereLigne(WDObjet table, int index) {
    tableInsereLigne(table, index, new Object[0]);
  }  
  
  /**
   * Insère une nouvelle ligne sans contenu, l'index -1 étant transmis.
   * 
   * @param table
   */
  public static void tableInsereLigne(WDObjet table) {
    tableInsereLigne(table, -1, new Object[0]);
  }
  
  /**
   * Modifie le contenu d'une cellule.
   */
  public static synchronized void tableModifie(WDObjet table, String nouvelleValeur, int index) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[1],contextMode);
	  WDColonne colonne=null;
	  try {
	    if (table.isColonne()) {
	       // On exploite directement la nouvelle information
	       colonne=(WDColonne)table; 
	       // On indique qu'on effectue une sélection par programmation
	       colonne.getTable().setSelectionParProgrammation(true);	       
	       colonne.setCellValue(nouvelleValeur, index);
	    } else {
	      // Redirigé sur la méthode interne
	      WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableModifie(nouvelleValeur, index);
	    }
	  } finally {
	    if (colonne!=null) colonne.getTable().setSelectionParProgrammation(false);
	    contexte.release();
	  }    
  }
  
  /**
   * Modifie le contenu d'une cellule.
   */
  public static void tableModifie(WDObjet table, String nouvelleValeur) {
    tableModifie(table, nouvelleValeur, -1);
  }

  public static synchronized void tableModifieLigne(WDObjet table, int occurrence, Object[] nouvellesValeurs) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[24],contextMode);
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableModifieLigne(occurrence, nouvellesValeurs);
	  } finally {
	    contexte.release();
	  }
  }
  
  /**
   * Modifie le contenu des cellules de la ligne indiquée.
   */
  public static void tableModifieLigne(WDObjet table, int occurrence) {
    tableModifieLigne(table, occurrence, new Object[0]);
  }

  /**
   * Recherche une chaîne de caractères dans une colonne de la table.
   */
  public static WDEntier4 tableCherche(WDObjet colonne, String valeur) {
    return tableCherche(colonne, valeur, 1, 1);
  }
  
  /**
   * Recherche une chaîne de caractères dans une colonne de la table suivant le mode de recherche indiqué.
   */
  public static WDEntier4 tableCherche(WDObjet colonne, String valeur, int modeRecherche) {
    return tableCherche(colonne, valeur, modeRecherche, 1);
  }
  
  /**
   * Recherche une chaîne de caractères dans une colonne de la table à partir d'une occurrence donnée,
   * suivant le mode de recherche indiqué.
   */
  public static synchronized WDEntier4 tableCherche(WDObjet colonne, String valeur, int modeRecherche, int debutRecherche) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[14],contextMode);
	  WDColonne laColonne=null;
    try {
      laColonne=WDAPITable_Commun.resolveColonne(colonne, 1);
      laColonne.getTable().setSelectionParProgrammation(true);
      return new WDEntier4(laColonne.seek(valeur, modeRecherche, debutRecherche));
    } finally {
      if (laColonne!=null) laColonne.getTable().setSelectionParProgrammation(false);
      contexte.release();
    }
  }  

  /**
   * Positionne la table à l'occurrence indiquée.
   */
  public static synchronized void tablePosition(WDObjet table, int occurrence) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[3],contextMode);    
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tablePosition(occurrence);
	  } finally {
	    contexte.release();
	  }
  }
    
  /**
   * Retourne la position dans la table.
   */
  public static WDEntier4 tablePosition(WDObjet table) {
    WDContexte contexte=ContexteFactory.getContexte(encodedStrings[3]);
	  try {
		  ChampTableCommun maTable=WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class);
		  return new WDEntier4(maTable._tablePosition());
	  } finally {
	    contexte.release();
	  }  
  }  
  
  /**
   * Positionne la table sur une occurrence donnée.
   * 
   * @param occurrence
   */
  public static synchronized WDEntier4 tableSelect(WDObjet table, int occurrence) {
	WDContexte contexte=ContexteFactory.getContexte(encodedStrings[7],contextMode);
    try {
      ChampTableCommun maTable=WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class);
      return new WDEntier4(maTable._tableSelect(occurrence));
    } finally {
      contexte.release();
    }
  }

  /**
   * Retourne la première occurrence sélectionnée.
   * 
   * Example :
   * <pre>
   * // Table avec la deuxième, quatrième et sixième rangée sélectionnée
   * // OCC contient la valeur 2
   * OCC=TableSelect(table)
   * </pre>
   */
  public static synchronized WDEntier4 tableSelect(WDObjet table) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[7],contextMode);
	  try {
	    ChampTableCommun maTable=WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class);
	    return new WDEntier4(maTable._tableSelect());
	  } finally {
	    contexte.release();
	  }
  }
  
  /**
   * Désélectionne dans la table les occurrences indiquées.
   */
  public static synchronized void tableSelectMoins(WDObjet table, int[] liste) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[11],contextMode);
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableSelectMoins(liste);
	  } finally {
	    contexte.release();
	  }
  }

  /**
   * Désélectionne toutes les occurrences dans la table.
   * 
   * @param table
   */
  public static synchronized void tableSelectMoins(WDObjet table) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[11],contextMode);
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableSelectMoins();
	  } finally {
	    contexte.release();
	  }
  }
  
  /**
   * Permet de connaitre le nombre d'occurrences sélectionnées dans la table.
   */
  public static synchronized WDEntier4 tableSelectOccurrence(WDObjet table) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[15],contextMode);
		  try {
		    return WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableSelectOccurrence();
		  } finally {
		    contexte.release();
		  }
  }
    
  /**
   * Sélectionne des occurrences dans la table.
   */
  public static synchronized void tableSelectPlus(WDObjet table, int[] liste) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[0],contextMode);
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableSelectPlus(liste);
	  } finally {
	    contexte.release();
	  }  
  }

  /**
   * Sélectionne toutes les occurrences de la table.
   */
  public static synchronized void tableSelectPlus(WDObjet table) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[0],contextMode);
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableSelectPlus();
	  } finally {
	    contexte.release();
	  }  
  }
  
  /**
   * Supprime la ligne de la table indiquée.
   */
  public static synchronized void tableSupprime(WDObjet table, int occurrence) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[22],contextMode);
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableSupprime(occurrence, false);
	  } finally {
	    contexte.release();
	  }
  }
  
  /**
   * Supprime la ligne courante dans la table.
   */
  public static void tableSupprime(WDObjet table) {
    tableSupprime(table, -1);
  }
  
  /**
   * Supprime toutes les lignes de la table.
   */
  public static synchronized void tableSupprimeTout(WDObjet table) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[17],contextMode);
	  try {
	    WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableSupprimeTout();
	  } finally {
	    contexte.release();
	  }  
  }
  
  /**
   * Retourne l'occurrence de la table pour l'indice indiqué. 
   */
  public static synchronized WDEntier4 tableOccurrence(WDObjet table, int indice) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[25],contextMode);
	  try {
	    return WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableOccurrence(indice);
	  } finally {
	    contexte.release();
	  }
  }

  /**
   * Retourne l'occurrence de la table pour l'indice 1.
   */
  public static WDEntier4 tableOccurrence(WDObjet table) {
    return tableOccurrence(table, 1);
  }  

  /**
   * Etablit le format d'affichage d'une table.
   * Le paramètre peut être numérique ou texte.
   */
  public static synchronized void tableAffiche(WDObjet table, WDObjet styleTable) {
	WDContexte contexte=ContexteFactory.getContexte(encodedStrings[2],contextMode);
	try {
	  ChampTableCommun maTable=WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class);
	  if (styleTable.isNumerique()) {
	    maTable._tableAffiche(styleTable.getInt());
	  } else {
	    maTable._tableAffiche(styleTable.getString());
	  }
	} finally {
	  contexte.release();
	}  
  }

  /**
   * Réinitialise le format d'affichage d'une table.
   */
  public static void tableAffiche(WDObjet table) {
    tableAffiche(table, new WDChaine(""));
  }
  
  /**
   * Déplace une ligne vers un autre table.
   */
  public static synchronized WDEntier4 tableDeplaceLigne(WDObjet table, int occurrence, WDObjet cible, int indice) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[6],contextMode);
	  try {
	    return WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableDeplaceLigne(occurrence, cible,indice);
	  } catch (ChampException e) {
      WDErreurManager.signalerErreur(contexte,e.getMessage());
      return new WDEntier4(-1);
	  } finally {
	    contexte.release();
	  }    
  } 
  
  /**
   * Déplace une ligne vers un autre table.
   */
  public static synchronized WDEntier4 tableDeplaceLigne(WDObjet table, int occurrence, WDObjet cible) {
    return tableDeplaceLigne(table, occurrence, cible, 0);
  }
  
  /**
   * Retourne le nom de la colonne correspondant au numéro passé en paramètre.
   * 
   * @param numeroColonne Le numéro de colonne
   * @return Le nom de la colonne correspondant au numéro passé en paramètre
   */
  public static synchronized WDChaine tableEnumereColonne(WDObjet table, int numeroColonne) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[8],contextMode);
	  try {
      WDTable maTable=WDAPITable_Commun.<WDTable>resolveObjet(table, 1, WDTable.class);
	    WDColonne colonne=maTable.getColumnByIndex(CalendarFactory.toInternalIndex(numeroColonne),true);
	    if (colonne==null) {
        int nbColonne = maTable.getColumnCount();
	      if (numeroColonne==nbColonne+1) {
	        // on autorise le dernier numéro+1 avec renvoi chaine vide
	        return new WDChaine();
	      }
	      WDErreurManager.signalerErreur(new String[]{
          MessageBuilder.format(encodedStrings[9],String.valueOf(2)),
	        MessageBuilder.format(encodedStrings[10],String.valueOf(1),String.valueOf(nbColonne))});
	    }
	    return new WDChaine(colonne.getName());	    
	  } finally {
		  contexte.release();
	  }
  } 
  
  /**
   * Retourne le numero de colonne correspondant au nom de colonne passe en parametre.
   * 
   * @param table Le nom de la table ou son Double
   * @param nomColonne Le nom de la colonne
   * @param modeEnumeration 0 pour avoir l'indice d'affichage de la colonne (0 si la colonne est invisible),
   *  sinon l'indice de creation de la colonne
   * @return Le numero de colonne correspondant au nom de colonne passe en parametre
   */
  public static synchronized WDEntier4 tableIndiceColonne(WDObjet table, String nomColonne, int modeEnumeration) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[18],contextMode);
	  try {
	    WDTable tableRevisee=WDAPITable_Commun.<WDTable>resolveObjet(table, 1, WDTable.class);
	    WDColonne colonne=tableRevisee.getColumnByName(nomColonne);
	    if (colonne!=null) {
	      if (modeEnumeration==0) {
	        if (!colonne.isVisible()) {
	          return new WDEntier4(0);
	        }
	        return new WDEntier4(CalendarFactory.toUserIndex(colonne.getDisplayIndex()));
	      }
	      return new WDEntier4(CalendarFactory.toUserIndex(colonne.getCreationIndex()));
	    }
	    WDErreurManager.signalerErreur(MessageBuilder.format(encodedStrings[19],nomColonne,tableRevisee.getName()));	    
	  } finally {
		  contexte.release();
	  }
	  return null;
  }
  
  /**
   * Réalise un tri sur la table courante.<br>
   * Les colonnes de tri sont exploitées dans l'ordre.
   */
  public static synchronized WDBooleen tableTrie(WDObjet table, String[] colonnesTri) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[16],contextMode);
	  try {
      WDTable maTable = WDAPITable_Commun.<WDTable>resolveObjet(table, 1, WDTable.class);
	    if (colonnesTri.length==1) {
	      String initialColumnsStr=colonnesTri[0];
	      if (initialColumnsStr.equals(String.valueOf(CalendarFactory.toInteger(initialColumnsStr)))) {
	        // cas particulier de la table trie avec un numérique en séquence d'index
	        if (colonnesTri[0].equals("")) {
	          // Faut-il supprimer le tri courant
	          return new WDBooleen(maTable.cancelSort());
	        }
	        return new WDBooleen(maTable.sort(true));
	      }
	    }
	    int[] indexToSort=toColumnIndexes(colonnesTri, 2);
	    return new WDBooleen(maTable.sort(indexToSort));
	  } finally {
		  contexte.release();
	  }
  }
  
  public static WDBooleen tableTri(WDObjet table, String[] colonnesTri) {
    return tableTrie(table, colonnesTri);
  }
    
  /**
   * Réalise un tri sur la table courante.<br>
   * Le deuxième paramètre est soit un booléen, soit le nom de la colonne de tri.
   *
   * @return true ou false suivant si le tri a été demandé ou non
   */
  public static synchronized WDBooleen tableTrie(WDObjet table, WDObjet colonne) {
	  WDContexte contexte=ContexteFactory.getContexte(WDAPITable_Commun.encodedStrings[16],contextMode);
	  try {
	    WDTable maTable=null;
	    boolean croissant=true;
	    if (table.isChaine()) {
	      // Le premier paramètre est contenu dans une variable texte
	      // Gestion des modes croissant / décroissant
	      String contenu=table.getString();
	      if (contenu.startsWith("")) {
	        // Mode décroissant
	        croissant=false;
	        contenu=contenu.substring(1,contenu.length());
	      } else if (contenu.startsWith("")) {
	        // Mode croissant
	        croissant=true;
	        contenu=contenu.substring(1,contenu.length());
	      }
	      table.setValeur(contenu);
	      maTable=WDAPITable_Commun.<WDTable>resolveObjet(table, 1, WDTable.class);
	    } else {
	      maTable=WDAPITable_Commun.<WDTable>resolveObjet(table, 1, WDTable.class);
	    }
	    if (colonne.isBooleen()) {
	      // le deuxième paramètre est un booléen
	      if (!colonne.getBoolean()) {
	        // Faut-il supprimer le tri courant
	        return new WDBooleen(maTable.cancelSort());
	      }
	      return new WDBooleen(maTable.sort(croissant));
	    }
	    // Le deuxième paramètre est le nom de la colonne
	    return tableTrie(maTable, new String[]{colonne.getString()});
	  } finally {
		  contexte.release();
	  }
  }
    
  public static WDBooleen tableTri(WDObjet table, WDObjet colonne) {
    return tableTrie(table, colonne);
  }

  /**
   * Réalise un tri sur la table courante.<br>
   * Le paramètre est soit la table, soit une liste de colonnes séparées par des tabulations.
   */
  public static synchronized WDBooleen tableTrie(WDObjet table) {
	  WDContexte contexte=ContexteFactory.getContexte(WDAPITable_Commun.encodedStrings[16],contextMode);
	  try {
	    WDTable maTable=null;
	    boolean croissant=true;
	    if (table.isTable()) {
	      maTable=(WDTable)table;
	      return new WDBooleen(maTable.sort(croissant));
	    }
	    
	    String initialColumnsStr=table.getString();
	    String[] columns=initialColumnsStr.split("\t");
	    if (columns.length==0) {
	      return new WDBooleen(false);
	    }
	    if (columns.length==1) {
	      initialColumnsStr=columns[0];
	      // Cas ou l'on doit faire le tri sur une table
	      char firstChar;
	      if (initialColumnsStr.length()>0) {
	        firstChar=initialColumnsStr.charAt(0);
	        if (firstChar=='-' || firstChar=='+') {
	          initialColumnsStr=initialColumnsStr.substring(1,initialColumnsStr.length());
	        } else {
	          firstChar='+';
	        }           
	        croissant=(firstChar!='-');
	      }
	      WDObjet referencedObj = WDIndirection.get2(initialColumnsStr, 4);
	      if (referencedObj!=null) {
	        maTable=referencedObj.checkType(WDTable.class);
	        if (maTable!=null) {
	          return new WDBooleen(maTable.sort(croissant));
	        }
	      }
	    } 
	    // on est dans le cas d'un tri sur des colonnes
	    char firstChar;
	    int indexToSort[]=new int[columns.length];
	    for (int i=0;i<columns.length;i++) {
	      String currentColumnName=columns[i];
	      if (currentColumnName.length()>0) {
	        firstChar=currentColumnName.charAt(0);   // index par défaut +
          switch (firstChar) {
            case '+':
              croissant=true;
              currentColumnName = currentColumnName.substring(1, currentColumnName.length());
              break;
            case '-':
              croissant=false;
              currentColumnName = currentColumnName.substring(1, currentColumnName.length());
              break;
            default:
              croissant=true;
          }
	      }
		  // La classe WDTable supporte le tri sur plusieurs colonnes :
		  // On doit donc transformer les colonnes en index
		  WDColonne colonne=WDAPITable_Commun.resolveColonne(new WDChaine(currentColumnName), 1);
		  if (maTable==null) {
		    maTable=colonne.getTable();
		  }
		  indexToSort[i]=colonne.getCreationIndex()+1;		  
		  if (!croissant) {
		    indexToSort[i]=-indexToSort[i];
		  }
	    }
	    return new WDBooleen(maTable.sort(indexToSort));
	  } finally {
		  contexte.release();
	  }
  }
  /**
   * Réalise un tri sur la table courante.<br/>
   * Equivalent à TableTrie.
   */
  public static WDBooleen tableTri(WDObjet table) {
    return tableTrie(table);
  }

  /**
   * Retourne la liste des colonnes enregistrées servant au tri.
   */
  public static synchronized WDChaine tableColonnesTriees(WDObjet table) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[12],contextMode);
	  try {
      WDTable maTable=WDAPITable_Commun.<WDTable>resolveObjet(table, 1, WDTable.class);
      return new WDChaine(maTable.getSortedColumnsList());
    } finally {
	    contexte.release();
    }
  }

  /**
   * Ouvre la saisie de la loupe sur la colonne de la table.
   */
  public static synchronized void tableSaisieLoupe(WDObjet table) {
	  WDContexte contexte=ContexteFactory.getContexte(encodedStrings[26],contextMode);
	  try {
	    WDColonne colonne=WDAPITable_Commun.resolveColonne(table, 1);
      WDTable maTable=colonne.getTable();    
      maTable.activateSearchOrFilter(colonne, 1, null);
	  } finally {
		  contexte.release();
	  }    
  }
  
  /**
   * Elle permet d'échanger 2 lignes de la table.
   */
  public static synchronized void tableEchangeLigne(WDObjet table, int occurrence1, int occurrence2) {
	WDContexte contexte=ContexteFactory.getContexte(encodedStrings[13],contextMode);	
	try {
	  // On appelle la méthode _tableDeplaceLigne qui est faite pour échanger de position une ligne et une autre
	  WDAPITable_Commun.<ChampTableCommun>resolveObjet(table, 1, ChampTableCommun.class)._tableDeplaceLigne(occurrence1, new WDEntier4(occurrence2), Integer.MIN_VALUE);	  
	} catch (ChampException e) {
	  WDErreurManager.signalerErreur(contexte,e.getMessage());
	} finally {
	  contexte.release();
	}  
  }

  // MÉTHODES UTILITAIRES		
	/**
	 * Retourne l'objet, fenêtre ou contrôle, désigné par son nom ou son identifiant.<br/>
	 * Cette fonction s'occupe de la gestion des doubles et détecte la levée d'exception lors de la résolution de l'objet   
	 */
	@SuppressWarnings({"unchecked"})protected static final <T extends ChampTableCommun> T resolveObjet(WDObjet objet, int rang, Class<T> classe) {
	  T resultat=null;
	  try {
	    resultat=ObjetResolver.resolve(objet, classe);
	  } catch (MessageException e) {
      WDErreurManager.signalerErreur(new String[]{
        MessageBuilder.format(encodedStrings[21],String.valueOf(rang)),
      	e.getMessage()});
	  } catch (ObjetException e) {
      WDErreurManager.signalerErreur(new String[]{
        MessageBuilder.format(encodedStrings[21],String.valueOf(rang)),
      	e.buildMessage(1016)});
	  }
	  return resultat;
	}  
  
  /**
   * Retourne la colonne de la table servant de référence obligatoire pour le test.<br/>
   * Cette fonction s'occupe de la gestion des doubles et détecte la levée d'exception lors de la résolution de la colonne
   *   
   * @param objet Le paramètre servant à identifier la colonne de la table
   */
	static final WDColonne resolveColonne(WDObjet objet, int rang) {
	  WDColonne resultat=null;
	  try {
	    resultat=ObjetResolver.resolve(objet, WDColonne.class);
	  } catch (MessageException e) {
      WDErreurManager.signalerErreur(new String[]{
        MessageBuilder.format(encodedStrings[21],String.valueOf(rang)),
        e.getMessage()});
	  } catch (ObjetException e) {
	    WDErreurManager.signalerErreur(new String[]{
        MessageBuilder.format(encodedStrings[21],String.valueOf(rang)),
        e.buildMessage(1004)});
	  }
	  return resultat;
	}
	
	/**
	 * Convertit un tableau de String contenant des noms de colonne an tableau d'index auxquels on applique
	 * le signe - pour les colonnes avec un mariquage négatif
	 */
  static int[] toColumnIndexes(String[] colonnesTri,int defaultErrorCodePrefix) {
    // on est dans le cas d'un tri sur des colonnes
    int indexToSort[]=new int[colonnesTri.length];
    boolean croissant=true;
    WDChaine currentCumnNameStr=new WDChaine();
    for (int i=0;i<colonnesTri.length;i++) {
      String currentColumnName=colonnesTri[i];
      if (currentColumnName.length()>0) {
        char firstChar=currentColumnName.charAt(0);   // index par défaut +
        switch (firstChar) {
          case '+':
            croissant=true;
            currentColumnName = currentColumnName.substring(1, currentColumnName.length());
            break;
          case '-':
            croissant=false;
            currentColumnName = currentColumnName.substring(1, currentColumnName.length());
            break;
          default:
            croissant=true;
            break;
        }
      }
      // La classe WDTable supporte le tri sur plusieurs colonnes :
      // On doit donc transformer les colonnes en index
      currentCumnNameStr.setValeur(currentColumnName);
      WDColonne colonne=WDAPITable_Commun.resolveColonne(currentCumnNameStr, defaultErrorCodePrefix);
      // Numéro de colonne à trier basé sur l'indice de création de la colonne
      int columnCreationIndex=colonne.getCreationIndex();
      indexToSort[i]=columnCreationIndex+1;
      if (!croissant) {
        indexToSort[i]=-indexToSort[i];
      }
    }
    return indexToSort;
  }
  
  /**
   * XOR du premier caractère avec 0x3F si la chaine a moins de 2 caractères
   */
  private static char[] toXoredChars(String s) {
    char[] chars=s.toCharArray();
    if (chars.length<2)
      chars[0]=(char)(chars[0]^0x3F);
    return chars;
  }
  
  /**
   * Décodage de la chaine clair de la classe encodée (XOR)
   */
  private static String decodeString(char[] value) {
    int mask,nbChars=value.length;
    char c,pSource[]=value;
    for (int i=0;i<nbChars;i++) {
      c=pSource[i];
      switch (i%5) {
        case 0:mask=0x76;break;
        case 1:mask=0x2A;break;
        case 2:mask=0xB;break;
        case 3:mask=0x76;break;
        default:mask=0x3F;
      }
      pSource[i]=(char)(c^mask);
    }
    return new String(pSource).intern();
  }  
  
}
