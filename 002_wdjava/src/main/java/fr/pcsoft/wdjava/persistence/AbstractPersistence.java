package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.PersistableElement;
import fr.pcsoft.wdjava.ui.champs.ChampConteneur;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.PersistableChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneTable;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * Classe de base commune aux mécanismes de persistance utilisateur.
 */
public abstract class AbstractPersistence implements Persistence {
  /**
   * Clé du message d'erreur signalé pour un mode de persistance inconnu.
   */
  private static final String nodePrefix;

  static {
    nodePrefix = decodeString(stringToChars(""));
  }

  /**
   * Méthode de fabrication des instances disponibles pour mémoriser les propriétés visuelles.
   * @param _modePersistance code définissant le support de stockage des propriétés (1 à 4)
   * @param _param paramètre de l'opération en fonction du support de persistance.
   * @return instance d'un mécanisme de persistance des propriétés, null si le mode est inconnu.
   */
  public static Persistence create(final int _modePersistance, final Object _param) {
    Persistence ret;
    switch (_modePersistance) {
    case 1:
      ret = new PreferencesPersistence(_param.toString());
      break;
    case 2:
      ret = new FilePersistence(_param.toString());
      break;
    case 3:
      ret = new ObjectPersistence(_param, 0);
      break;
    case 4:
      ret = new ObjectPersistence(_param, 1);
      break;
    default:
      WDErreurManager.declencherErreur(MessageBundle.getMessage(nodePrefix ));
      ret = null;
    }
    return ret;
  }

  /**
   * Methode de mémorisation des propriétés d'une fenêtre.
   * @param _fenetre Référence à la fenêtre à mémoriser.
   */
  public void saveWindow(WDFenetre _fenetre) {
    String keyName = _fenetre.getNomNoeudPersistance();
    // Générer le nom du noeud de persistance dans le cas ou l'on n'est pas déjà initialisé
    if ( keyName.equals("") //$NON-NLS-1$
        // ou si le support de persistance de la fenêtre diffère de celui-ci
        || _fenetre.getTypeSupportPersistance() != getTypeSupport() ) {
      keyName = getNodeName( (PersistableElement) _fenetre );
      _fenetre.setNomNoeudPersistance(keyName, getTypeSupport());
    }

    // Mémorisation de la taille de la fenêtre
    Dimension taille = _fenetre.getDimensionNonMaximisee();
    if ( taille == null ) {
      // Evite le NPE !
      return;
    }
    String dimension = taille.width + "" + taille.height;  //$NON-NLS-1$

    // Mémorisation de la position de la fentetre
    Point point = _fenetre.getPositionNonMaximisee();
    String position = ""; //$NON-NLS-1$
    if (_fenetre.estRelatifMere() && _fenetre.getFenetreMere() != null) {
      Window f = ((WDFenetre)_fenetre.getFenetreMere()).getFenetre();
      position = (point.x - f.getX()) + "" + (point.y - f.getY());  //$NON-NLS-1$
    } else {
      position = point.x + "" + point.y;  //$NON-NLS-1$
    }
    boolean maximise = (((JFrame)_fenetre.getFenetre()).getExtendedState() == Frame.MAXIMIZED_BOTH);

    // Mémorisation de la checksum
    writeWindowNode(
      keyName,
      dimension,
      position,
      new WDBooleen(maximise).getString(),
      _fenetre.getChecksum()
    );
  }

  /**
   * Methode de mémorisation des propriétés d'une table.<br>
   * D'autres élément sont automatiquement persistés lors de ce mécanisme:<br>
   * <ul>
   * <li>Les indices de création des colonnes immédiates de la table.</li>
   * <li>Les positions actuelles des colonnes immédiates de la table.</li>
   * <li>Les largeurs initiales colonnes immédiates de la table.</li>
   * <li>Les largeurs actuelles des colonnes immédiates de la table.</li>
   * <li>Les visibilités des colonnes immédiates de la table.</li>
   * </ul>
   * @param _table table (champ) concernée par la mémorisation
   * @param _memoriserSeulementLargeurInitiale indique si le mécanisme de persistance doit se limiter à la largeur initiale
   */
  public void saveTable(PersistableChamp _table, boolean _memoriserSeulementLargeurInitiale) {
    if (!_table.isTable()) {
      return;
    }

    String keyName = _table.getNomNoeudPersistance();
    // Générer le nom du noeud de persistance dans le cas ou l'on n'est pas déjà initialisé
    if ( keyName.equals("") //$NON-NLS-1$
        // Idem fenêtre : régénérer le nom en cas d'incohérence de support de persistance
        || _table.getTypeSupportPersistance() != getTypeSupport() ) {
      keyName = getNodeName( (PersistableElement) _table );
      _table.setNomNoeudPersistance(keyName, getTypeSupport());
    }

    // ----- Persistance des propriétés de la table
    writeTableNode(
      keyName,
      String.valueOf( _table._getLargeurInitiale() ),
      "", "", "", "", "",  //$NON-NLS-1$//$NON-NLS-2$
      _table.getChecksum(),
      false
    );

    // ----- Persistance des propriétés de chaque colonne appartenant à la table
    String keyColonne;
    ColumnControl colonne;
    for (Iterator e=((ChampConteneur) _table).getLstFils();e.hasNext();) {
      colonne = (ColumnControl) e.next();
      keyColonne = keyName + getSeparator() + colonne._getNom().toLowerCase();

      writeTableNode(
        keyColonne,
        "", // Aucune largeur de table pour la colonne //$NON-NLS-1$
        String.valueOf( ((ColonneTable)colonne).getCreationIndex() ), // Indice de création de la colonne //$NON-NLS-1$
        String.valueOf( ((ColonneTable)colonne).getDisplayIndex() ), // Position de la colonne //$NON-NLS-1$
        colonne.getLargeurInitiale().getString(), // Largeur initiale de la colonne
        _memoriserSeulementLargeurInitiale ?
            colonne.getLargeurInitiale().getString() : //$NON-NLS-1$
            colonne.getLargeur().getString(), // Largeur actuelle de la colonne
        colonne.getVisible().getString(), // Visibilité de la colonne
        "", // Aucune checksum pour la colonne //$NON-NLS-1$
        true
      );
    }
  }

  /**
   * Methode utilitaire de construction des nom de noeud de persistance
   * @param _nom nom à compléter 
   * @param _superChamp champ au niveau précédent
   * @param _prefixeNiveau préfixe de niveau
   * @return nom complété avec les noms des champs parents.
   */
  public String buildNodeName(String _nom, PersistableChamp _superChamp, String _prefixeNiveau) {
    ChampNavigable cc = _superChamp.getSuperChamp();
    return cc != null ? buildNodeName(_prefixeNiveau + cc._getNom() + _nom, cc, _prefixeNiveau) : _nom;
  }
  
  /**
   * Fabrication du nom du noeud de persistance à partir d'une colonne.<br>
   * @param _colonne colonne concernée par la persistance
   * @return Clé de persistance dérivée du nom de colonne, null si l'élément n'est pas une colonne.
   */
  public String getColumnNodeName(final PersistableElement _colonne) {
    String ret = null;
    if (_colonne.isColonne()) {
      ret = getNodeName( (PersistableElement) _colonne.getPere() ) /*TABLE.nom*/+ getSeparator() + _colonne._getNom() /*TABLE.nom/colonne.nom*/;
    }
    return ret;
  }
  
  /**
   * Méthode de synchronisation avec l'environnement de stockage.
   */
  public void flush() {
  }

  // Prépare la chaîne encodée en tableau de caractères
  private static char[] stringToChars(String s) {
    char[] c = s.toCharArray();
    if (c.length < 2) {
      c[0] ^= 61;
    }
    return c;
  }

  // Décode le tableau par un masque XOR cyclique sur cinq positions
  private static String decodeString(char[] s) {
    for (int i = 0; i < s.length; i++) {
      s[i] ^= ((i % 5)==0) ? 107 : ((i % 5)==1) ? 34 : ((i % 5)==2) ? 127 : ((i % 5)==3) ? 50 : 61;
    }
    return new String(s).intern();
  }

}
