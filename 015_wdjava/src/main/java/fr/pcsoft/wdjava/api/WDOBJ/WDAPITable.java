package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.ObjetErrorException;
import fr.pcsoft.wdjava.framework.exception.PlainException;
import fr.pcsoft.wdjava.framework.exception.SimpleException;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.swing.ObjetResolver;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDTableOperations;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.execution.ContexteManager;

public class WDAPITable
{

  private static final String[] stringTable = 
  {
    decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars(""))
    , decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars(""))
    , decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars(""))
    , decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars(""))
    , decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars(""))
    , decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars(""))
    , decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars("")), decodeString(xorToChars(""))
  };

  /**
  * Ajoute une ligne à une table. <BR>
  * Permet de préciser quelle colonne sera utilisée pour la trie de la table.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode Ajoute de l'objet table, directement dans la procédure de ligne.</strong>
  * <br>
  * @param indiceColonne L'indice de la colonne dans laquelle aura lieu la recherche.
  * @return
  */
  public static WDBooleen tableAjoute(WDObjet indiceColonne)
  {
    return tableAjoute(indiceColonne, ""); //$NON-NLS-1$
  }

  public synchronized static WDBooleen tableAjoute(WDObjet indiceColonne, String texte)
  {
    WDBooleen resultat=null;
    WDTableOperations table;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[27]);
    try
    {
      table = resolveObjet(indiceColonne,rang++,WDTableOperations.class);
      resultat = table._tableAjoute(texte);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Ajoute une ligne à une table.<br>
  * @param tableau Tableau contenant une valeur pour chaque colonne de la table.
  * @return
  */
  public static WDEntier tableAjouteLigne(WDObjet tableau)
  {
    return tableAjouteLigne(tableau, new Object[0]);
  }

  public synchronized static WDEntier tableAjouteLigne(WDObjet tableau, Object[] mapLigne)
  {
    WDEntier resultat=null;
    WDTableOperations table;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[26]);
    try
    {
      table = resolveObjet(tableau,rang++,WDTableOperations.class);
      resultat = table._tableAjouteLigne(mapLigne);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Recherche un élément particulier dans une colonne et positionne le curseur sur la ligne correspondante s'il existe.<br>
  * @param colonne colonne dans laquelle a lieu la recherche. La fonction renverra 1 si la colonne n'existe pas.
  * @param element élément à rechercher <br>
  * @return 0 si l'élément n'est pas trouvé dans la colonne, sinon la ligne correspondante +1.
  */
  public static WDEntier tableCherche(WDObjet colonne, String element)
  {
    return tableCherche(colonne,element,true,1);
  }

  /**
  * Recherche un élément particulier dans une colonne et positionne le curseur sur la ligne correspondante s'il existe.<br>
  * @param colonne colonne dans laquelle a lieu la recherche. La fonction renverra 1 si la colonne n'existe pas.
  * @param element élément à rechercher
  * @param equal true si égalité stricte <br>Vrai | Faux
  * @return 0 si l'élément n'est pas trouvé dans la colonne, sinon la ligne correspondante +1.
  */
  public static WDEntier tableCherche(WDObjet colonne, String element, boolean equal)
  {
    return tableCherche(colonne,element,equal,1);
  }

  /**
  * Recherche un élément particulier dans une colonne et positionne le curseur sur la ligne correspondante s'il existe.<br>
  * @param colonne colonne dans laquelle a lieu la recherche. La fonction renverra 1 si la colonne n'existe pas.
  * @param element élément à rechercher
  * @param equal true si égalité stricte
  * @param offset
  * @return 0 si l'élément n'est pas trouvé dans la colonne, sinon la ligne correspondante +1.
  */
  public synchronized static WDEntier tableCherche(WDObjet colonne, String element, boolean equal, int offset)
  {
    WDEntier resultat=null;
    ChampColonne dispatch=null;
    WDContexte contexteSauve = ContexteManager.getContexte(WDAPITable.stringTable[0]);
    try
    {
      dispatch=resolveColonne(colonne,1);
      dispatch.getTable().setSelectionParProgrammation(true);
      resultat=new WDEntier(dispatch.chercherElement(element,equal,offset));
    }
    finally
    {
      if (dispatch!=null)
      {
        dispatch.getTable().setSelectionParProgrammation(false);
      }
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Retourne la liste des colonnes triées. <BR>
  * Renvoie les colonnes triées d'une table.<br>
  * @param indiceTable
  * @return
  */
  public synchronized static WDChaine tableColonnesTriees(WDObjet indiceTable)
  {
    WDChaine resultat=null;
    WDTable table;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[12]);
    try
    {
      table = resolveObjet(indiceTable,rang++,WDTable.class);
      resultat = new WDChaine(table.getListeColonneTriees());
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Déplace une colonne d'une table.<br>
  * @param indiceTable
  * @param colonneDeplacee
  * @param position
  */
  public synchronized static void tableDeplaceColonne(WDObjet indiceTable, String colonneDeplacee, int position)
  {
    WDTable table=null;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[24]);
    try
    {
      table = resolveObjet(indiceTable,rang++,WDTable.class);
      table.setSelectionParProgrammation(true);
      table.deplacerColonne(colonneDeplacee,position);
    }
    finally
    {
      if (table!=null)
      {
        table.setSelectionParProgrammation(false);
      }
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Récupère le nom d'une colonne d'une table. <BR>
  * Un nom de colonne est composé du nom de la table concaténé à un numéro.
  * @param table indice de la table.
  * @param indiceDeColonne indice de la colonne.
  * @return
  */
  public synchronized static WDChaine tableEnumereColonne(WDObjet table, int indiceDeColonne)
  {
    WDChaine resultat=null;
    WDTable indiceTable;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[3]);
    try
    {
      indiceTable=resolveObjet(table,rang++,WDTable.class);
      resultat=new WDChaine(indiceTable.getNomColonne(indiceDeColonne));
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Cette fonction permet de connaitre l'indice d'une colonne d'une table en fonction de son nom.
  * @param table Nom de la table.
  * @param colonne Nom de la colonne dont on cherche l'indice.
  * @param ocurrence Occurrence de la recherche.
  * @return
  */
  public synchronized static WDEntier tableIndiceColonne(WDObjet table, String colonne, int ocurrence)
  {
    WDEntier resultat=null;
    WDTable indiceTable;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[11]);
    try
    {
      indiceTable=resolveObjet(table,rang++,WDTable.class);
      resultat=new WDEntier(indiceTable.getIndiceColonne(colonne,ocurrence));
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Insère une ligne à une table. <BR>
  * Permet de préciser quelle colonne sera utilisée pour la trie de la table.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode TableInsère de l'objet table, directement dans la procédure de ligne.</strong>
  * <br>
  * @param indiceColonne Indice de la colonne dans laquelle aura lieu la recherche
  * @param texte Texte à rechercher dans la colonne.
  * @param occurrence Occurrence à partir de laquelle aura lieu la recherche
  * @return
  */
  public synchronized static WDBooleen tableInsere(WDObjet indiceColonne, String texte, int occurrence)
  {
    WDBooleen resultat=null;
    WDTableOperations table;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[25]);
    try
    {
      table = resolveObjet(indiceColonne,rang++,WDTableOperations.class);
      resultat = table._tableInsere(texte,occurrence);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Insère une ligne à une table. <BR>
  * Permet de préciser quelle colonne sera utilisée pour la trie de la table.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode TableInsère de l'objet table, directement dans la procédure de ligne.
  * @param indiceColonne Indice de la colonne dans laquelle aura lieu la recherche
  * @param texte Texte à rechercher dans la colonne.
  * @return
  * </strong>
  */
  public static WDBooleen tableInsere(WDObjet indiceColonne, String texte)
  {
    return tableInsere(indiceColonne,texte,1);
  }

  /**
  * Insère une ligne à une table. <BR>
  * Permet de préciser quelle colonne sera utilisée pour la trie de la table.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode TableInsere de l'objet table, directement dans la procédure de ligne.
  * @param indiceColonne Indice de la colonne dans laquelle aura lieu la recherche
  * @return
  * </strong>
  */
  public static WDBooleen tableInsere(WDObjet indiceColonne)
  {
    return tableInsere(indiceColonne,""); //$NON-NLS-1$
  }

  /**
  * Insère une ligne à une table.<br>
  * Permet de préciser de saisir les informations de chaque colonne dans le tableau d'éléments.<br>
  * <li>Note: Pour vider une cellule, il faut lui affecter l'expression "Null". Pour faire une saisie vide, il faut lui affecter "RIEN".</li>
  * @param indicetable indicetable
  * @param indiceLigne indiceLigne
  * @param mapLigne tableau
  */
  public synchronized static void tableInsereLigne(WDObjet indicetable, int indiceLigne, Object[] mapLigne)
  {
    WDTableOperations table;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[10]);
    try
    {
      table = resolveObjet(indicetable,rang++,WDTableOperations.class);
      table._tableInsereLigne(indiceLigne,mapLigne);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  public static void tableInsereLigne(WDObjet indicetable, int indiceLigne)
  {
    tableInsereLigne(indicetable,indiceLigne,new Object[0]);
  }

  /**
  * Insère une ligne à une table.<br>
  * Permet de préciser de saisir les informations de chaque colonne dans le tableau d'éléments.<br>
  * <li>Note: Pour vider une cellule, il faut lui affecter l'expression "Null". Pour faire une saisie vide, il faut lui affecter "RIEN".</li>
  * @param indicetable indicetable
  */
  public static void tableInsereLigne(WDObjet indicetable)
  {
    tableInsereLigne(indicetable,-1,new Object[0]);
  }

  /**
  * Modifie une ligne. <BR>
  * Permet de préciser la colonne à rechercher pour retrouver la ligne à modifier.<br>
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode MODIFIE de l'objet table, directement dans la procédure de ligne.
  * @param indiceDeLaColonne Indice de la colonne contenant la ligne à modifier
  * @param texte Texte contenant la ligne à modifier.
  * @param occurrence Occurrence à partir de laquelle aura lieu la modification.
  * </strong>
  */
  public synchronized static void tableModifie(WDObjet indiceDeLaColonne, String texte, int occurrence)
  {
    ChampColonne colonneEntree=null;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[16]);
    try
    {
      WDObjet objet = indiceDeLaColonne;
      if (objet.isColonne())
      {
      	colonneEntree = (ChampColonne)objet;
        colonneEntree.getTable().setSelectionParProgrammation(true);
        colonneEntree.modifierElement(texte,occurrence);
      }
      else
      {
        WDTableOperations table = resolveObjet(objet,1,WDTableOperations.class);
        table._tableModifie(texte,occurrence);
      }
    }
    finally
    {
      if (colonneEntree != null)
      {
        colonneEntree.getTable().setSelectionParProgrammation(false);
      }
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Modifie une ligne. <BR>
  * Permet de préciser la colonne à rechercher pour retrouver la ligne à modifier.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode MODIFIE de l'objet table, directement dans la procédure de ligne.
  * @param colonneAModifier Indice de la colonne contenant la ligne à modifier
  * @param texte Texte à insérer dans la ligne sélectionnée.
  * </strong>
  */
  public static void tableModifie(WDObjet colonneAModifier, String texte)
  {
    tableModifie(colonneAModifier,texte,-1);
  }

  /**
  * Modifie une ligne.<br>
  * Permet de préciser de saisir les informations de chaque colonne dans le tableau d'éléments.<br>
  * <li>Note: Pour vider une cellule, il faut lui affecter l'expression "Null". Pour faire une saisie vide, il faut lui affecter "RIEN".</li>
  * @param indiceDeLaTable indiceDeLaTable
  * @param indiceDeLigne indiceDeLigne
  * @param mapLigne tableau
  */
  public synchronized static void tableModifieLigne(WDObjet indiceDeLaTable, int indiceDeLigne, Object[] mapLigne)
  {
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[8]);
    try
    {
      WDObjet objet = indiceDeLaTable;
      WDTableOperations table = resolveObjet(objet,rang++,WDTableOperations.class);
      table._tableModifieLigne(indiceDeLigne,mapLigne);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Modifie une ligne.<br>
  * Permet de préciser de saisir les informations de chaque colonne dans le tableau d'éléments.<br>
  * <li>Note: Pour vider une cellule, il faut lui affecter l'expression "Null". Pour faire une saisie vide, il faut lui affecter "RIEN".</li>
  * @param indiceDeLaTable indiceDeLaTable
  * @param indiceDeLigne indiceDeLigne
  */
  public static void tableModifieLigne(WDObjet indiceDeLaTable, int indiceDeLigne)
  {
    tableModifieLigne(indiceDeLaTable,indiceDeLigne,new Object[0]);
  }

  /**
  * Positionne le curseur sur une ligne.
  * <strong> De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode TablePositionne de l'objet table, directement dans la procédure de ligne.</strong>
  * @param table Objet Table sur lequel sera effectué le déplacement. Si cette table est une table hiérarchique, le curseur sera positionné sur la ligne du préfixe donné.
  * @param ligne Indice de la ligne sur laquelle on veut positionner le curseur.
  */
  public synchronized static void tablePosition(WDObjet table, int ligne)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[1]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      indiceTableOperation._tablePosition(ligne);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Positionne le curseur sur une ligne.
  * <strong> De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode TablePositionne de l'objet table, directement dans la procédure de ligne.</strong>
  * @param table Objet Table sur lequel sera effectué le déplacement. Si cette table est une table hiérarchique, le curseur sera positionné sur la ligne du préfixe donné.
  * @return Entier : La position du curseur à laquelle on veut se déplacer.
  */
  public static WDEntier tablePosition(WDObjet table)
  {
    WDEntier resultat=null;
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[1]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      resultat = new WDEntier(indiceTableOperation._tablePosition());
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Renvoie "Vrai" si une cellule de la table est en cours de saisie.
  * @param table Table dans laquelle on veut savoir si une cellule est en cours de saisie.
  * @return
  */
  public synchronized static WDBooleen tableSaisieEnCours(WDObjet table)
  {
    WDBooleen resultat=null;
    WDTable indiceTable;
    int rang=1;
    WDContexte contexteSauve=ContexteManager.getContexte(stringTable[4]);
    try
    {
      indiceTable=resolveObjet(table,rang++,WDTable.class);
      resultat=new WDBooleen(indiceTable.getTable().isEditing());
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Retourne la liste des lignes sélectionnées de la table. <BR>
  * Cette fonction indique toutes les lignes sélectionnées de la table
  * @param table Objet Table sur lequel auront lieu les modifications de sélection
  * multiple.
  * @param callback
  * @return
  */
  public synchronized static WDEntier tableSelect(WDObjet table, int callback)
  {
    WDEntier resultat=null;
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[13]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      resultat = new WDEntier(indiceTableOperation._tableSelect(callback));
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Retourne la liste des lignes sélectionnées de la table. <BR>
  * Cette fonction indique toutes les lignes sélectionnées de la table
  * @param table Objet Table sur lequel auront lieu les modifications de sélection
  * multiple.
  * @return
  */
  public synchronized static WDEntier tableSelect(WDObjet table)
  {
    WDEntier resultat=null;
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[13]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      resultat = new WDEntier(indiceTableOperation._tableSelect());
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Supprime plusieurs selection de ligne(s) de la table. <BR>
  * Indique deux indices de lignes sélectionnées. Toutes les lignes incluses entre ces deux indices seront retirées des lignes sélectionnées.
  * @param table Objet Table sur lequel auront lieu les modifications de sélection
  * multiple.
  * @param tableau Tableau d'indices de lignes à exclure des lignes sélectionnées.
  */
  public synchronized static void tableSelectMoins(WDObjet table, int[] tableau)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[7]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      indiceTableOperation._tableSelectMoins(tableau);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Supprime plusieurs selection de ligne(s) de la table. <BR>
  * Indique deux indices de lignes sélectionnées. Toutes les lignes incluses entre ces deux indices seront retirées des lignes sélectionnées.
  * @param table Objet Table sur lequel auront lieu les modifications de sélection
  * multiple.
  */
  public synchronized static void tableSelectMoins(WDObjet table)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[7]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      indiceTableOperation._tableSelectMoins();
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Remplace le paramètre de visibilité des boutons d'une table d'une table hiérarchique. <BR>
  * Cette fonction n'est pas utilisée de manière courante, il faudrait se reporter à la propriété [Visibilité des boutons]. Il est possible
  * de déclarer une cellule de table hiérarchique et de figer les plus et moins. On peut ensuite utiliser la fonction
  * TableSélectPlus et TableSélectMoins et déclencher l'action automatique sur le clic droit de la table (prédéfini). Ceci permet de traiter le droit
  * sur les éléments.
  * @param table Objet Table sur lequel auront lieu les modifications de sélection
  * multiple.
  * @param tableau identifiant de ligne.
  */
  public synchronized static void tableSelectPlus(WDObjet table, int[] tableau)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[6]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      indiceTableOperation._tableSelectPlus(tableau);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Remplace le paramètre de visibilité des boutons d'une table d'une table hiérarchique. <BR>
  * Cette fonction n'est pas utilisée de manière courante, il faudrait se reporter à la propriété [Visibilité des boutons]. Il est possible
  * de déclarer une cellule de table hiérarchique et de figer les plus et moins. On peut ensuite utiliser la fonction
  * TableSélectPlus et TableSélectMoins et déclencher l'action automatique sur le clic droit de la table (prédéfini). Ceci permet de traiter le droit
  * sur les éléments.
  * @param table Objet Table sur lequel auront lieu les modifications de sélection
  * multiple.
  */
  public synchronized static void tableSelectPlus(WDObjet table)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[6]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      indiceTableOperation._tableSelectPlus();
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Supprime une ligne. <BR>
  * Cette fonction supprime la ligne pointée par le curseur si celle-ci est supprimable.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode SUPPRIME de l'objet table, directement dans la procédure de ligne.</strong>
  */
  public synchronized static void tableSupprime(WDObjet indiceDeLigne)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[15]);
    try
    {
      indiceTableOperation=resolveObjet(indiceDeLigne,rang++,WDTableOperations.class);
      indiceTableOperation._tableSupprime(-1);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Supprime une ligne. <BR>
  * Cette fonction supprime la ligne pointée par le curseur si celle-ci est supprimable.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode SUPPRIME de l'objet table, directement dans la procédure de ligne.</strong>
  * @param nombre Nombre de ligne à supprimer
  */
  public synchronized static void tableSupprime(WDObjet indiceDeLigne, int nombre)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[15]);
    try
    {
      indiceTableOperation=resolveObjet(indiceDeLigne,rang++,WDTableOperations.class);
      indiceTableOperation._tableSupprime(nombre);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Supprime l'ensemble des lignes de la table.<br>
  * @param table Objet Table dont on veut réinitialiser l'affichage.
  */
  public synchronized static void tableSupprimeTout(WDObjet table)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[23]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      indiceTableOperation._tableSupprimeTout();
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Affiche la zone de recherche associée à une table. <BR>
  * Simule le clic sur la loupe de recherche de colonne.
  * @param indiceDeLaColonne Indice de la colonne où s'effectue la recherche.
  */
  public synchronized static void tableSaisieLoupe(WDObjet indiceDeLaColonne)
  {
    ChampColonne colonne;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[9]);
    try
    {
    	colonne=resolveColonne(indiceDeLaColonne,rang++);
      colonne.afficherZoneRecherche();
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Renvoie l'occurrence d'une table.
  * @param table Nom de la table.
  * @param occurrence Occurrence de la recherche.
  * @return
  */
  public synchronized static WDEntier tableOccurrence(WDObjet table, int occurrence)
  {
    WDEntier resultat=null;
    WDTableOperations table2;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[20]);
    try
    {
      table2=resolveObjet(table,rang++,WDTableOperations.class);
      resultat=table2._tableOccurrence(occurrence);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Renvoie l'occurrence d'une table.
  * @param table Nom de la table.
  * @return
  */
  public static WDEntier tableOccurrence(WDObjet table)
  {
    return tableOccurrence(table,1);
  }

  /**
  * Modifie l'ajustement des colonnes d'une table. <BR>
  * Cette fonction permet de répartir différemment les colonnes d'une table.
  * @param table Objet Table.
  * @param paramAjustement Nouveau facteur d'ajustement de colonne.
  */
  public synchronized static void tableAjuste(WDObjet table, String paramAjustement)
  {
    WDTable indiceTable;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[14]);
    try
    {
      indiceTable=resolveObjet(table,rang++,WDTable.class);
      indiceTable.ajusterColonnes(paramAjustement);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Sélectionne une ligne de la table. <BR>
  * Cette fonction ne renvoie que la première ligne sélectionnée si l'on est
  * en sélection multiple.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode SELECTION de l'objet table, directement dans la procédure de ligne.</strong>
  * @param table Objet Table où l'on veut selectionner une ligne
  * @param rang Rang de la ligne à sélectionner
  */
  public synchronized static void tableAffiche(WDObjet table, WDObjet rang)
  {
    WDTableOperations indiceTableOperation;
    int indice=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[5]);
    try
    {
      indiceTableOperation=resolveObjet(table,indice++,WDTableOperations.class);
      if (rang.isNumerique())
      {
        indiceTableOperation._tableAffiche(rang.getInt());
      }
      else
      {
        indiceTableOperation._tableAffiche(rang.getString());
      }
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Sélectionne une ligne de la table. <BR>
  * Cette fonction ne renvoie que la première ligne sélectionnée si l'on est
  * en sélection multiple.
  * <strong>De manière générale cette fonction n'est plus conseillée dans WinDev car il est préférable d'utiliser la
  * méthode SELECTION de l'objet table, directement dans la procédure de ligne.</strong>
  * @param table Objet Table où l'on veut selectionner une ligne
  */
  public static void tableAffiche(WDObjet table)
  {
    tableAffiche(table,new WDChaine("")); //$NON-NLS-1$
  }

  /**
  * Enregistre le tri et l'affichage en cours. <BR>
  * Permet de modifier le contenu du fichier INI de la configuration de la fenêtre.
  * <strong>TableEnregistre fonctionne en mode client-serveur. </strong>
  * @param table Objet Table
  */
  public synchronized static void tableEnregistre(WDObjet table)
  {
    WDTableOperations indiceTableOperation;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[17]);
    try
    {
      indiceTableOperation=resolveObjet(table,rang++,WDTableOperations.class);
      indiceTableOperation._tableEnregistre();
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  /**
  * Trie une table sur les colonnes spécifiées. <BR>
  * Permet d'effectuer le tri du contenu d'une table selon les colonnes que l'on souhaite.
  * @param indiceTable Objet Table dont on souhaite réordonner les éléments.
  * @param critereDeTri Liste de colonnes sur lesquelles on veut trier les éléments de la table. Attention il faut conserver l'ordre des colonnes dans le tableau pour le tri.
  * @return
  */
  public synchronized static WDBooleen tableTrie(WDObjet indiceTable, String[] critereDeTri)
  {
    WDBooleen resultat=null;
    WDTable table;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[2]);
    try
    {
      table=resolveObjet(indiceTable,rang++,WDTable.class);
      if ((critereDeTri.length==1) && (critereDeTri[0].equals(String.valueOf(Conversion.toEntier(critereDeTri[0])))))
      {
        if (critereDeTri[0].equals("")) //$NON-NLS-1$
        {
          resultat=new WDBooleen(table.annulerTri());
        }
        else
        {
          resultat=new WDBooleen(table.trierPremiereColonneVisible(true));
        }
      }
      else
      {
        int[] indices=toColumnIndexes(critereDeTri,rang++);
        resultat=new WDBooleen(table.trierTable(indices));
      }
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  // Alias de tableTrie
  public static WDBooleen tableTri(WDObjet indiceTable, String[] critereDeTri)
  {
    return tableTrie(indiceTable,critereDeTri);
  }

  /**
  * Trie une table sur l'intitulé ou le numéro(sous forme alphanumérique) d'une colonne. <BR>
  * Permet d'effectuer le tri du contenu d'une table selon la colonne que l'on souhaite.
  * @param table Objet Table dont on souhaite réordonner les éléments.
  * @param colonne le critère de tri peut être donné directement sous forme chaîne de la forme onglet + nom de colonne + ou - , soit sous la forme numérique du rang de colonne. Exemple de chaîne : Todo\tNom- \tImportance. Pour trier des colonnes en ordre croissant passer +++ devant chaque nom ou numéro de colonne à trier. Pour trier des colonnes en ordre décroissant passer --- devant chaque nom ou numéro de colonne à trier. L'ordre des colonnes detérmine ordre du tri.
  * @return Booléen.
  */
  public synchronized static WDBooleen tableTrie(WDObjet table, WDObjet colonne)
  {
    WDBooleen resultat=null;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[2]);
    try
    {
      WDTable table2=null;
      WDTable table3=null;
      String colonne2=null;
      boolean triCroissant=true;
      if (table.isChaine())
      {
        colonne2=table.getString();
        if(colonne2.startsWith("")) //$NON-NLS-1$
        {
          colonne2=colonne2.substring(1,colonne2.length());
          triCroissant=false;
        }
        else if(colonne2.startsWith("")) //$NON-NLS-1$
        {
          colonne2=colonne2.substring(1,colonne2.length());
        }
        table.setValeur(colonne2);
        table3=resolveObjet(table,1,WDTable.class);
      }
      else
      {
        table3=resolveObjet(table,1,WDTable.class);
      }
      if (colonne.isBooleen())
      {
        if (!colonne.getBoolean())
        {
          resultat=new WDBooleen(table3.annulerTri());
        }
        else
        {
          resultat=new WDBooleen(table3.trierPremiereColonneVisible(triCroissant));
        }
      }
      else
      {
        resultat=tableTrie(table3,new String[] { colonne.getString() });
      }
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  // Alias de tableTrie
  public static WDBooleen tableTri(WDObjet table, WDObjet colonne)
  {
    return tableTrie(table,colonne);
  }

  /**
  * Trie une table sur l'intitulé ou le numéro(sous forme alphanumérique) d'une colonne ou sur une colonne donnée.<br>
  * Permet d'effectuer le tri du contenu d'une table selon la colonne que l'on souhaite.
  * @param table Objet Table dont on souhaite réordonner les éléments, ou liste de colonnes séparées par des tabulations, chacune pouvant être précédée de + ou -.
  * @return
  */
  public synchronized static WDBooleen tableTrie(WDObjet table)
  {
    WDBooleen resultat=null;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[2]);
    try
    {
      WDTable laTable=null;
      if (table.isTable())
      {
        WDTable table2=(WDTable)table;
        return new WDBooleen(table2.trierPremiereColonneVisible(true));
      }
      boolean orderCroissant=true;
      String[] nomsColonne=table.getString().split("\t");
      if (nomsColonne.length==0)
      {
        return new WDBooleen(false);
      }
      else if (nomsColonne.length==1)
      {
        String nomColonne=nomsColonne[0];
        if (nomColonne.length()>0)
        {
          switch (nomColonne.charAt(0))
          {
            case '+':
              orderCroissant=true;
              nomColonne=nomColonne.substring(1,nomColonne.length());
              break;
            case '-':
              orderCroissant=false;
              nomColonne=nomColonne.substring(1,nomColonne.length());
              break;
          }//fin du switch
        }
        WDObjet colonne2=WDIndirection.get2(nomColonne,4);


        if(colonne2 != null)
        {
          if(colonne2.isTable())
          {
            resultat=new WDBooleen( ( (WDTable) colonne2).trierPremiereColonneVisible(orderCroissant));
            return resultat;
          }
        }
      }
      int[] id=new int[nomsColonne.length];
      for (int i=0;i<nomsColonne.length;i++)
      {
        String nomColonne=nomsColonne[i];
        if (nomColonne.length()>0)
        {
          switch (nomColonne.charAt(0))
          {
            case '+':
              orderCroissant=true;
              nomColonne=nomColonne.substring(1,nomColonne.length());
              break;
            case '-':
              orderCroissant=false;
              nomColonne=nomColonne.substring(1,nomColonne.length());
              break;
            default:
              orderCroissant=true;
              break;
          }//fin du switch
        }
        ChampColonne colonne2=resolveColonne(new WDChaine(nomColonne),1);
        if (laTable==null)
        {
          laTable=colonne2.getTable();
        }
        id[i]=colonne2.getIndiceCreation()+1;
        if (!orderCroissant)
        {
          id[i]*=-1;
        }
      }
      return new WDBooleen(laTable.trierTable(id));
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
  }

  // Alias de tableTrie
  public static WDBooleen tableTri(WDObjet table)
  {
    return tableTrie(table);
  }

  /**
  * Déplace la ligne à la position sélectionnée (équivalent du drag & drop avec le clavier). <BR>
  * Déplace une ligne de la table ciblée dans une autre table.<br>
  * Permet de préciser l'indice de la colonne permettant d'effectuer le tri des données contenues dans la table.
  * @param tableCible Table dans laquelle la ligne déplacée sera insérée.
  * @param source l'indice de la ligne : Indice de la ligne déplacée (ex : si 2, ploc équivaut à plse2=2 : il sera donc déplacé la troisième ligne de la table).
  * @param cible Position où la ligne sera insérée par l'action de ploc. 0 signifie que la ligne déplacée sera insérée après la position du curseur de la ligne déplacée. Sinon, la nouvelle ligne est insérée selon la position absolue définie.
  * @return
  */
  public synchronized static WDEntier tableDeplaceLigne(WDObjet tableCible, int source, WDObjet cible, int donnee)
  {
    WDEntier resultat=null;
    WDTableOperations objet;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[22]);
    try
    {
      objet=resolveObjet(tableCible,rang++,WDTableOperations.class);
      resultat=objet._tableDeplaceLigne(source,cible,donnee);
    }
    catch(PlainException e)
    {
      WDErreurManager.signalerErreur(contexteSauve,e.getMessage());
      resultat=new WDEntier(-1);
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  /**
  * Déplace la ligne à la position sélectionnée (équivalent du drag & drop avec le clavier). <BR>
  * Déplace une ligne de la table ciblée dans une autre table.<br>
  * Permet de préciser l'indice de la colonne permettant d'effectuer le tri des données contenues dans la table.
  * @param tableCible Table dans laquelle la ligne déplacée sera insérée.
  * @param source l'indice de la ligne : Indice de la ligne déplacée (ex : si 2, ploc équivaut à plse2=2 : il sera donc déplacé la troisième ligne de la table).
  * @param cible Position où la ligne sera insérée par l'action de ploc. 0 signifie que la ligne déplacée sera insérée après la position du curseur de la ligne déplacée. Sinon, la nouvelle ligne est insérée selon la position absolue définie.
  * @return Entier. Nouvelle position du curseur, -1 si une erreur Windev est survenue.
  */
  public synchronized static WDEntier tableDeplaceLigne(WDObjet tableCible, int source, WDObjet cible)
  {
    return tableDeplaceLigne(tableCible,source,cible,0);
  }

  /**
  * Renvoie l'indice de la colonne éditée. <BR>
  * Cette fonction retourne l'indice de la colonne en cours d'édition dans une
  * table en grille. Elle peut être appelée à tout moment, aussi bien sur "TE"
  * (début d'édition) que sur "FE" (fin d'édition).
  * @param table Objet Table sur lequel sera effectué le déplacement. Si cette table est une table hiérarchique, le curseur sera positionné sur la ligne du préfixe donné.
  * @return
  */
  public static WDEntier colonneEnCours(WDObjet table)
  {
    WDEntier resultat=null;
    WDTable table2;
    int rang=1;
    WDContexte contexteSauve = ContexteManager.getContexte(stringTable[18]);
    try
    {
      table2=resolveObjet(table,rang++,WDTable.class);
      resultat=new WDEntier(table2.getIndiceColonneEditee(true));
    }
    finally
    {
      contexteSauve.finExecFoncWL();
    }//fin du try... finally.
    return resultat;
  }

  protected final static <T extends WDTableOperations> T resolveObjet(WDObjet objet,int rangParametre,Class<T> classeObjet)
  {
    T resultat=null;
    try
    {
      resultat=(T)ObjetResolver.resolve(objet,classeObjet);
    }
    catch(SimpleException e)
    {
      WDErreurManager.signalerErreurs(new String[] {WDMSG.getMessage(stringTable[21],String.valueOf(rangParametre)),e.getMessage()});
    }
    catch(ObjetErrorException e)
    {
      WDErreurManager.signalerErreurs(new String[] {WDMSG.getMessage(stringTable[21],String.valueOf(rangParametre)),e.buildMessage(1016)});
    }
    return resultat;
  }

  protected final static ChampColonne resolveColonne(WDObjet objet,int rangParametre)
  {
    ChampColonne resultat=null;
    try
    {
      resultat=(ChampColonne)ObjetResolver.resolve(objet,ChampColonne.class);
    }
    catch(SimpleException e)
    {
      WDErreurManager.signalerErreurs(new String[] {WDMSG.getMessage(stringTable[21],String.valueOf(rangParametre)),e.getMessage()});
    }
    catch(ObjetErrorException e)
    {
      WDErreurManager.signalerErreurs(new String[] {WDMSG.getMessage(stringTable[21],String.valueOf(rangParametre)),e.buildMessage(1004)});
    }
    return resultat;
  }

  protected static int[] toColumnIndexes(String[] wdColumnsIdentifier, int offset)
  {
    int[] windevColumnsIdentifier = new int[wdColumnsIdentifier.length];

    int signInColIdent = 1;

    WDChaine wdstr = new WDChaine();

    for (int i = 0;i<wdColumnsIdentifier.length;i++)
    {
      String strColIdent = wdColumnsIdentifier[i];

      // Support des signes + et -
      if (strColIdent.length()>0)
      {
        switch (strColIdent.charAt(0))
        {
          case '+' :
            signInColIdent = 1;
            strColIdent = strColIdent.substring(1, strColIdent.length());
            break;
          case '-' :
            signInColIdent = 0;
            strColIdent = strColIdent.substring(1, strColIdent.length());
            break;
          default :
            signInColIdent = 1;
            break;
        }//fin du switch
      }

      // Récupération de l'indice de la colonne
      wdstr.setValeur(strColIdent);
      int wdColIdentIndice = resolveColonne(wdstr,offset).getIndiceCreation() + 1;

      // Mise en place du signe si ce n'est pas du tri croissant
      if (signInColIdent == 0)
      {
        wdColIdentIndice = -wdColIdentIndice;
      }

      // Ajout de la valeur encodee dans la table d'indice des tri
      windevColumnsIdentifier[i] = wdColIdentIndice;
    }

    return windevColumnsIdentifier;
  }

  private static char[] xorToChars(String strin)
  {
    char[] chars = strin.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 'z';
    return chars;
  }

  private static String decodeString(char[] tableau_char)
  {
    for(int i=0,len=tableau_char.length;i<len;i++)
    {
      tableau_char[i] ^= ( i%5 == 0 ) ? '7' : (i%5 == 1 ) ? 'r' : (i%5 == 2 ) ? 'T' : (i%5 == 3 ) ? 'u' : 'z';
    }
    return (new String(tableau_char)).intern();
  }

}
