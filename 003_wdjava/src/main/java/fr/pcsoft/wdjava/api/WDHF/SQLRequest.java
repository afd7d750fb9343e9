package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.AbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

/**
 * <p>
 * Requete SQL simple.
 * </p>
 * <p>
 * Cette classe encapsule une requete SQL permettant de recuperer des resultats
 * via une connection SQL.
 * </p>
 *
 * @see {@link fr.pcsoft.wdjava.api.WDHF.SqlDirectConnection}
 * @see {@link fr.pcsoft.wdjava.api.WDHF.SqlHfConnection}
 *
 */
public abstract class SQLRequest {
  /**
   * Nom de la requete
   */
  protected String name;
  /**
   * nombre de coonnes de la requete
   */
  protected int    columnCount = 0;
  /**
   * Code de hachage de la requete, calcule a la construction
   */
  protected int    hashId;
  /**
   * Objets alimentes par les colonnes de la requete
   */
  protected WDObjet bindings[];
  protected boolean enabled  = true;
  /**
   * Etat de la requete (0 : non ouverte)
   */
  protected int     state    = 0;
  /**
   * connection proprietaire de la requete
   */
  protected AbstractSQLConnection owner;

  /**
   * <p>
   * Constructeur d'une requete SQL
   * </p>
   * 
   * @param name
   *          le nom de la requete SQL.
   */
  public SQLRequest(String name) {
    this.name = name;
    hashId = hashCode();
    m_id = name;
    requestName = name;
  }

  /**
   * <p>
   * Execute la requete SQL.
   * </p>
   * 
   */
  public void execute() {
    owner.selectDatabase(name);
  }

  /**
   * <p>
   * Methode associant un parametre a la requete SQL.
   * </p>
   * 
   * @param requete
   *          la chaine de parametrage
   * @return TRUE si l'operation a reussi
   */
  public abstract boolean bindParameter(String requete);

  /**
   * <p>
   * Realise un reset du query SQL local.
   * </p>
   * 
   */
  public abstract void reset();

  /**
   * <p>
   * Retourne l'etat de traitement de la requete.
   * </p>
   * 
   * @return TRUE si la requete a ete completement traitee, FALSE dans le cas
   *         contraire
   */
  public boolean isDone() {
    return (state == 1);
  }

  /**
   * <p>
   * Retourne le nom de la requete SQL.
   * </p>
   * 
   * @return le nom de la requete
   */
  public String getName() {
    return name;
  }

  /**
   * <p>
   * Retourne le nombre de colonnes dans la requete SQL.
   * </p>
   * 
   * @return le nnombre de colonnes.
   */
  public int getColumnCount() {
    return columnCount;
  }

  /**
   * <p>
   * Positionne le statut du query SQL.
   * </p>
   * 
   * @param flag
   *          le statut.
   */
  public void setEnabled(boolean flag) {
    enabled = flag;
  }

  /**
   * <p>
   * retourne le statut du query SQL.
   * </p>
   * 
   * @return le statut du query.
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * <p>
   * Retourne le hash du query SQL.
   * </p>
   * 
   * @return the hash
   */
  public int getHash() {
    return hashId;
  }

  /**
   * <p>
   * Positionne le proprietaire du query SQL.
   * </p>
   * 
   * @param owner
   *          Le proprietaire du query.
   */
  public void setOwner(AbstractSQLConnection owner) {
    this.owner = owner;
  }

  /**
   * <p>
   * Retourne la valeur actuelle d'une case du query SQL sous la forme d'une
   * chaine de caracteres.
   * </p>
   *
   * @param index
   *          l'index de la case
   * @return la valeur actuelle de la case.
   */
  public abstract String getColumnValue(int index);

  /**
   * <p>
   * Retourne un compteur entier de la requete SQL.
   * </p>
   *
   * @return le compteur sous la forme d'un WDEntier.
   */
  public abstract WDEntier getCount();

  /**
   * <p>
   * Etablit une valeur dans une case du query SQL
   * </p>
   * 
   * @param index
   *          L'index ou placer la valeur
   * @param value
   *          La nouvelle valeur a positionner
   */
  public abstract void setValue(int index,String value);

  /**
   * <p>
   * Accede au nom d'une case du query SQL.
   * </p>
   * 
   * @param index
   *          L'index de la case
   * @return le nom de la case SQL.
   */
  public abstract String getColumnName(int index);

  /**
   * <p>
   * Accede au nom de la colonne correspondant a une case du query SQL.
   * </p>
   * 
   * @param index
   *          l'index de la case
   * @return le nom de la colonne associee a la case SQL
   */
  public abstract String getColumnTitle(int index);
  /**
   * <p>
   * Accede a la valeur encapsulee dans une WDClasseDeBase
   * </p>
   * 
   * @param index
   *          L'index de la case.
   * @return l'objet WDChaine
   */
  public abstract WDChaine getWDValue(int index);

  /**
   * <p>
   * Interroge la requete SQL pour connaitre son contenu.
   * </p>
   * 
   * @param full
   *          Requete complete ou simplifiee.
   * @return La requete SQL sous la forme d'une chaine de caracteres.
   */
  public abstract String toSqlText(boolean full);

  /**
   * <p>
   * Ouvre la requete SQL.
   * </p>
   * 
   */
  public abstract void open();

  /**
   * <p>
   * Ferme la requete SQL .
   * </p>
   * 
   */
  public abstract void closeCursor();

  /**
   * <p>
   * Avance au resultat suivant.
   * </p>
   * 
   */
  public abstract void next();

  /**
   * <p>
   * Positionne la requete au premier resultat.
   * </p>
   * 
   */
  public abstract void moveFirst() throws java.sql.SQLException;

  /**
   * <p>
   * Positionne la requete sur un resultat particulier.
   * </p>
   * 
   * @param index
   *          l'index du resultat a afficher
   */
  public abstract void moveTo(int index) throws java.sql.SQLException;

  /**
   * <p>
   * Associe des objets WDJava aux colonnes de la requete SQL.
   * </p>
   * <p>
   * A chaque ouverture de la requete, les liaisons sont utilisees pour alimenter
   * automatiquement les objet.
   * </p>
   * 
   * @param bindings
   *          un tableau d'objets WDJava encapsulant les resultats de la requete.
   */
  public void setBindings(WDObjet[] bindings) {
    int length = Math.min(bindings.length, columnCount);
    this.bindings = new WDObjet[length];
    System.arraycopy(bindings, 0, this.bindings, 0, length);
  }

  /**
   * <p>
   * Alimente les objets lies avec les valeurs des colonnes de la requete.
   * </p>
   */
  protected void applyBindings() {
	boolean bContinue = WDAPISQL.loopGuard;
    if (bindings == null)
      return;
    for (int i = 0; i < bindings.length; i++) {
      if (bindings[i] != null) {
        String value = getColumnValue(i + 1);
        bindings[i].setValeur(value);
      }
      if(bContinue) {
        break;
      }
    }
  }

  /**
   * Remplissage d'une table remplie par le schema de la requete.
   * 
   * @param table
   *          Liste a remplir
   * @param total
   *          Nombre maximal de lignes a ajouter (0 pour toutes)
   */
  public void fillTable(AbstractChampListe table, int total) {
	boolean bContinue = WDAPISQL.loopGuard;
    if (state == 0) {
      open();
    }
    // Compter le nombre de colonnes
    int size = 0;
    if (table.isTable()) {
      WDTable tbl = (WDTable) table;
      size = Math.min(getColumnCount(), tbl.getNbColonne());
      if(bContinue) {
        size = getColumnCount();
      }
    } else {
      size = getColumnCount();
    }
    StringBuffer buffer = new StringBuffer("");
    int i = 0;
    // Remplir la table
    while ((total == 0 || i < total) && !WDAPISQL.EnDehors.getBoolean()) {
      for (int j = 0; j < size; j++) {
        if (j > 0)
          buffer.append("\t");
        buffer.append(getColumnValue(j + 1));
        if(bContinue) {
          break;
        }
      }
      table.setSelectionParProgrammation(true);
      table.ajouterElement(buffer.toString());
      table.setSelectionParProgrammation(false);
      buffer = new StringBuffer("");
      next();
      if(bContinue) {
        return; //Sortie fonction
      }
      i++;
    }
  }

  // ---- état et navigation communs aux curseurs (SqlResultSet, RemoteSqlCursor) et appelés par WDAPISQL ----
  /** nom du curseur côté serveur */
  protected String m_id;
  protected String requestName;
  /** 0 : fermé, 2 : parcours en cours */
  protected int m_state = 0;
  protected int nbColumns = 0;
  protected boolean outOfRange = false;
  /** 0 : résultat non chargé */
  protected int loadState = 0;
  protected WDObjet[] boundFields;

  public boolean isLoaded() { return loadState != 0; }

  public boolean isOutOfRange() { return outOfRange; }

  public void setOutOfRange(boolean flag) { outOfRange = flag; }

  public void setConnection(AbstractSQLConnection connection) { setOwner(connection); }

  /** clé de la requête dans la table des requêtes de WDAPISQL */
  public String getId() { return name == null ? "" : name.toLowerCase(); }

  public int getRequestNumber() { return hashId; }

  public abstract void updateInfo();

  public abstract boolean execute(String sql);

  /** Parcours (premier, dernier, positionne : état 1) ou lecture ligne à ligne (SQLAvance : état 2). */
  public boolean isNavigationMode() { return m_state == 1; }

  public WDEntier fetch() {
    m_state = 2;
    next();
    return new WDEntier(isOutOfRange() ? 1 : 0);
  }

  public String getTextMemo(int column) { return getColumnValue(column); }

  public WDChaine getMemo(int column) { return getWDValue(column); }

  public String getCurrentColumnValue(int column) { return getColumnValue(column); }

  public abstract String getColumnNames(boolean detailed);

  public void close() { closeCursor(); }

  public void first() {
    m_state = 1;
    try { moveFirst(); } catch (java.sql.SQLException e) { WDAPISQL.MesErreur.setValeur(e.getMessage()); }
  }

  public abstract void last();

  public abstract void previous();

  public void seek(int position) {
    m_state = 1;
    try { moveTo(position); } catch (java.sql.SQLException e) { WDAPISQL.MesErreur.setValeur(e.getMessage()); }
  }

  public void fillList(AbstractChampListe list, int option) { fillTable(list, option); }

  public void associate(WDObjet[] targets) {
    if (targets != null) setBindings(targets);
    boundFields = bindings;
  }

  public void bindParameters(WDObjet[] params) { associate(params); }

  protected void updateBoundFields() { applyBindings(); }

  protected void readCurrentRow() { applyBindings(); }

  public void setResultSet(java.sql.ResultSet result) {}

  public void modify(int column, String value) { setValue(column, value); }
}
