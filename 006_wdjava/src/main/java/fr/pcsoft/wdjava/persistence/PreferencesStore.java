package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.UIElement;

import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Classe de gestion du stockage des informations dans la base de registre.
 *
 */
public class PreferencesStore
  extends PersistenceBase
{
  /**
   * Construit une nouvelle instance de stockage des informations dans la base de registre.
   *
   * @param _sNodeName préfixe ajouter à tous les noeuds.
   */
  public PreferencesStore(String _sNodeName)
  {
    nodePrefix = _sNodeName;
  }
  
  public String getKeyPrefix()
  {
    return "";
  }
  
  public void saveValue(Champ _containerDesc, String _sValue)
  {
    // On stocke le champ lui-même :
    saveValueForKey( _containerDesc,keys[0], _sValue );
  }
  
  public String loadValue(Champ _containerDesc)
  {
    // On lit le champ lui-même :
    return loadValueForKey(_containerDesc,keys[0]);
  }
  
  /***************************
   GESTION DES VALEURS
   ***************************/
  
  /**
   * Permet d'obtenir la valeur du composant fourni pour la clé indiquée. La valeur n'est rendue que si l'ID et le
   * checksum stockés correspondent à ceux du composant. Pour charger les valeurs communes, utiliser une des méthodes :
   * <ul>
	 * <li>{@link #loadValue(Champ)} pour charger la valeur d'un champ.
	 * <li>{@link #loadWindowValues(WDFenetre)} pour charger la position/état d'une fenêtre.
	 * </ul>
   * 
   * @param _containerDesc descripteur du composant.
   * @param _sKey clé utilisée pour le stockage.
   * @return la valeur obtenue ou <code>null</code> en cas d'erreur / valeur manquante.
   */
  public String loadValueForKey(Champ _containerDesc,
                                String _sKey)
  {
    // On obtient le nom du noeud.
    String sNodeName = buildNodeName(_containerDesc);
    // On essaie de lire dans le registre.
    try
    {
      // On teste si le noeud existe.
      if (Preferences.userRoot().nodeExists( sNodeName ))
      {
        // On obtient le noeud.
        Preferences oPref = Preferences.userRoot().node( sNodeName );
        // Tout chargement doit se faire par rapport à l'ID du champ et à
        // son checksum calculé.
        String sQUID = oPref.get( keys[8],"" );
        String sChecksum = oPref.get( keys[7],"" );
        
        // On compare l'ID et le checksum :
        if (sQUID.equals( "" + _containerDesc.getQUID() ) && sChecksum.equals( _containerDesc.getChecksum() ))
        {
          return oPref.get( _sKey,null );
        }
      }
    }
    catch (SecurityException _e)
    {
    }
    catch (IllegalStateException _e)
    {
    }
    catch (IllegalArgumentException _e)
    {
    }
    catch (BackingStoreException _e)
    {
    }
    return null;
  }
  
  /**
   * Permet de stocker la valeur spécifiée pour le composant fourni, avec l'ID et le checksum du composant. Pour
   * sauver la valeur d'un champ, utiliser {@link #saveValue(Champ,String)}.
   * 
   * @param _containerDesc descripteur du composant.
   * @param _sKey clé de sauvegarde.
   * @param _sValue valeur à stocker.
   */
  public void saveValueForKey(Champ _containerDesc,
                              String _sKey,
                              String _sValue)
  {
    // On regarde si le nom interne du noeud est déjà renseigné.
    String sNodeName = _containerDesc.getNomNoeudPersistance();
    try
    {
      // On test si le nom du noeud est déjà choisi.
      if (sNodeName.equals( "" ) || _containerDesc.getTypeSupportPersistance() != getStorageType())
      {
        // On construit le nom du noeud.
        sNodeName = buildNodeName(_containerDesc);
        _containerDesc.setNomNoeudPersistance( sNodeName,getStorageType() );
      }
    }
    catch (SecurityException _e)
    {
      throw _e;
    }
    // On tente de sauver le tout.
    try
    {
      if (_sValue == null)
      {
        _sValue = "";
      }
      if (_sValue.length() > 8192)
      {
        _sValue = _sValue.substring( 0,80 );
      }
      // On crée / obtient le noeud dans HKEY_CURRENT_USER\Software\JavaSoft\Prefs (User).
      Preferences oPref = Preferences.userRoot().node( sNodeName );
      // On sauve la valeur.
      oPref.put( _sKey,_sValue );
      // On sauvegarde l'id du champ.
      oPref.put( keys[8],"" + _containerDesc.getQUID() );
      // On sauvegarde la checksum.
      oPref.put( keys[7],_containerDesc.getChecksum() );
    }
    catch (SecurityException _e)
    {
    }
    catch (IllegalArgumentException _e)
    {
    }
    catch (IllegalStateException _e)
    {
    }
  }
  
  /**
   * Permet de sauver les informations spécifiées dans la base de registre.
   * 
   * @param _sNodeLoc nom du noeud.
   * @param _sPosX position X.
   * @param _sPosY position Y.
   * @param _sInfos état.
   * @param _sChecksum checksum de la fenêtre.
   */
  public void saveRawValues(String _sNodeLoc,
                            String _sPosX,
                            String _sPosY,
                            String _sInfos,
                            String _sChecksum)
  {
    try
    {
      // On crée / obtient le noeud dans HKEY_CURRENT_USER\Software\JavaSoft\Prefs (User).
      Preferences oPref = Preferences.userRoot().node( _sNodeLoc );
      // On sauve la position X
      oPref.put( keys[5],_sPosX );
      // On sauve la position Y
      oPref.put( keys[4],_sPosY );
      // On sauve l'état de la fenêtre
      oPref.put( keys[1],_sInfos );
      // On sauvegarde la checksum.
      oPref.put( keys[7],_sChecksum );
    }
    catch (SecurityException _e)
    {
    }
    catch (IllegalArgumentException _e)
    {
    }
    catch (IllegalStateException _e)
    {
    }
  }
  
  /**
   * Permet de charger la position / état d'une fenêtre.
   * 
   * @param _wdWindowDesc descripteur de la fenêtre.
   * @return <code>null</code> si le checksum stocké ne correspond pas, sinon un tableau contenant :
   *         <ol>
	 *         <li>la position X horizontale éventuellement égale à <code>null</code> si elle n'est pas stockée.</li>
	 *         <li>la position Y éventuellement égale à <code>null</code> si elle n'est pas stockée.</li>
	 *         <li>la largeur éventuellement égale à <code>null</code> si elle n'est pas stockée.</li>
	 *         <li>la hauteur éventuellement égale à <code>null</code> si elle n'est pas stockée.</li>
	 *         <li>l'état de la fenêtre sous forme de constantes.</li>
	 *         </ol>
   */
  public WDEntier[] loadWindowValues(WDFenetre _wdWindowDesc)
  {
    // On obtient le nom du noeud.
    String sNodeName = buildNodeName(_wdWindowDesc);
    // On prépare la valeur finale (5 valeurs : position de la fenêtre X & Y, taille X et Y et
    // enfin l'état).
    WDEntier[] laValues = new WDEntier[5];
    // On essaie de lire dans le registre.
    try
    {
      // On teste si le noeud existe.
      if (Preferences.userRoot().nodeExists( sNodeName ))
      {
        // On obtient le noeud.
        Preferences oPref = Preferences.userRoot().node( sNodeName );
        // On doit tester la validité des informations.
        // On récupère le checksum.
        String sChecksum = oPref.get( keys[7],"" );
        // On controle l'intégrité par rapport au checksum.
        // Si elle n'est pas valide, on sort et on ne charge rien.
        if (!sChecksum.equals( _wdWindowDesc.getChecksum() ))
        {
          return null;
        }
        // On commence par lire la position X
        String sValue = oPref.get( keys[5],null );
        // On s'assure qu'il y a bien une valeur à afficher
        if (sValue != null)
        {
          String[] laTokens = sValue.split( "" );
          if (laTokens.length >= 2)
          {
            // On met a jour les positions de la fenêtre
            laValues[0] = new WDEntier( laTokens[0] );
            laValues[1] = new WDEntier( laTokens[1] );
          }
        }
        // On charge le taille de la fenêtre (si nécessaire).
        String sDims = oPref.get( keys[4],null );
        if (sDims != null)
        {
          String[] laTokens = sDims.split( "" );
          if (laTokens.length >= 2)
          {
            laValues[2] = new WDEntier( laTokens[0] );
            laValues[3] = new WDEntier( laTokens[1] );
          }
        }
        // On charge enfin l'état de la fenêtre (si nécessaire).
        String sEtat = oPref.get( keys[1],null );
        if (sEtat != null)
        {
          laValues[4] = new WDEntier( sEtat );
        }
      }
    }
    catch (SecurityException _e)
    {
    }
    catch (BackingStoreException _e)
    {
    }
    catch (IllegalStateException _e)
    {
    }
    catch (IllegalArgumentException _e)
    {
    }
    return laValues;
  }
  
  public void saveDetails(String _sNodeName,
                          String _rowHeightLocal,
                          String _rowHeightGlobal,
                          String _bSortDirection,
                          String _bSortType,
                          String _bAlternateColor,
                          String _bGrid,
                          String _sChecksum,
                          boolean _bSortSupported)
  {
    try
    {
      // On crée / obtient le noeud dans HKEY_CURRENT_USER\Software\JavaSoft\Prefs (User).
      Preferences oPref = Preferences.userRoot().node( _sNodeName );
      try
      {
        // Seule la valeur entière est sauvée, avec le checksum.
        if (!_bSortSupported)
        {
          oPref.put( keys[9],_rowHeightLocal );
          oPref.put( keys[7],_sChecksum );
          return;
        }
      }
      catch (SecurityException _e)
      {
        throw _e;
      }
      // Sinon on sauve les détails :
      oPref.put( keys[10],_rowHeightGlobal );
      oPref.put( keys[11],_bSortDirection );
      oPref.put( keys[14],_bSortType );
      oPref.put( keys[12],_bAlternateColor );
      oPref.put( keys[13],_bGrid );
    }
    catch (SecurityException _e)
    {
    }
    catch (IllegalArgumentException _e)
    {
    }
    catch (IllegalStateException _e)
    {
    }
  }
  
  public WDEntier loadEntier(Champ _oDesc)
  {
    // On obtient le nom du noeud.
    String sNodeName = buildNodeName(_oDesc);
    try
    {
      if (Preferences.userRoot().nodeExists( sNodeName ))
      {
        // On obtient le noeud.
        Preferences oPref = Preferences.userRoot().node( sNodeName );
        // On doit tester la validité des informations.
        // On récupère le checksum.
        String sChecksum = oPref.get( keys[7],"" );
        // On controle l'intégrité par rapport au checksum.
        // Si elle n'est pas valide, on sort et on ne charge rien.
        if (!sChecksum.equals( _oDesc.getChecksum() ))
        {
          return null;
        }
        // On récupère la valeur de l'entier.
        String sValues = oPref.get( keys[9],null );
        if (sValues == null)
        {
          return null;
        }
        // On crée un entier.
        return new WDEntier( sValues );
      }
    }
    catch (SecurityException _e)
    {
    }
    catch (IllegalStateException _e)
    {
    }
    catch (IllegalArgumentException _e)
    {
    }
    catch (BackingStoreException _e)
    {
    }
    return null;
  }
  
  /**
   * Permet de charger les informations complémentaires de la table indiquée. Ces valeurs sont déjà stockées sous
   * forme d'entiers dans la base de données.
   * 
   * @param _oDesc descripteur de la table pour laquelle on chercher les informations
   * @return un tableau contenant
   *         <ol>
	 *         <li>la hauteur de ligne pour la table (et donc la colonne)</li>
	 *         <li>la hauteur de ligne globale</li>
	 *         <li>le niveau et sens de tri</li>
	 *         <li>le type de tri appliqué</li>
	 *         <li>le flag de grille à afficher</li>
	 *         </ol>
   */
  public WDEntier[] loadComponentEntiers(UIElement _oDesc)
  {
    // On obtient le nom du noeud.
    String sNodeName = buildNodeName(_oDesc);
    WDEntier[] laDetails = new WDEntier[5];
    try
    {
      // On commence par charger les détails de la table.
      String sRowHeightLocal = "";
      if (Preferences.userRoot().nodeExists( sNodeName ))
      {
        // On obtient le noeud.
        Preferences oPref = Preferences.userRoot().node( sNodeName );
        //*************************
        // On charge les informations relatives à l'aspect (hauteur de lignes).
        String sBuffer = oPref.get( keys[10],null );
        try
        {
          if (sBuffer != null)
          {
            laDetails[0] = new WDEntier( sBuffer );
          }
          // On lit la hauteur globale.
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        sBuffer = oPref.get( keys[11],null );
        try
        {
          if (sBuffer != null)
          {
            laDetails[1] = new WDEntier( sBuffer );
          }
          // On lit la direction de tri.
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        sBuffer = oPref.get( keys[14],null );
        try
        {
          if (sBuffer != null)
          {
            laDetails[2] = new WDEntier( sBuffer );
          }
          // On lit le type de tri associé.
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        sBuffer = oPref.get( keys[12],null );
        try
        {
          if (sBuffer != null)
          {
            laDetails[3] = new WDEntier( sBuffer );
          }
          //*************************
          // On charge les informations relatives à l'affichage de la grille.
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        sBuffer = oPref.get( keys[13],null );
        try
        {
          if (sBuffer != null)
          {
            laDetails[4] = new WDEntier( sBuffer );
          }
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
      }
    }
    catch (SecurityException _e)
    {
    }
    catch (IllegalStateException _e)
    {
    }
    catch (IllegalArgumentException _e)
    {
    }
    catch (BackingStoreException _e)
    {
    }
    return laDetails;
  }
  
  /******************************************************************************
   GESTION DE LA BASE DE REGISTRE PAR CLE
   ******************************************************************************/
  /**
   * Permet de stocker la valeur spécifiée dans la base de registre.
   * 
   * @param _sKey clé à laquelle est associée la valeur.
   * @param _sValue valeur associée à la clé fournie.
   */
  public void putValue(String _sKey,
                       String _sValue)
  {
    // On extrait du format complet les noms du store et de la clé.
    String[] sSplit = splitKey( _sKey );
    // On crée / obtient le noeud dans HKEY_CURRENT_USER\Software\JavaSoft\Prefs (User).
    Preferences oPref = Preferences.userRoot().node( sSplit[0] );
    // On sauve la valeur. On normalise le nom de la clé!
    oPref.put( StringUtils.normalize( sSplit[1] ).toLowerCase(),_sValue );
  }
  
  /**
   * Permet de charger la valeur spécifiée dans la base de registre.
   * 
   * @param _sKey clé recherchée.
   * @return valeur associée ou <code>null</code> si la clé n'existe pas.
   */
  public String getValue(String _sKey)
  {
    // On extrait de la clé le nom du store et de la clé.
    String[] sSplit = splitKey( _sKey );
    try
    {
      // On tente de lire la valeur dans la base de registre.
      if (!Preferences.userRoot().nodeExists( sSplit[0] ))
      {
        return null;
      }
      return Preferences.userRoot().node( sSplit[0] ).get( StringUtils.normalize( sSplit[1] ).toLowerCase(),null );
    }
    catch (BackingStoreException _e)
    {
    }
    return null;
  }
  
  /**
   * Permet de supprimer la clé fournie.
   * 
   * @param _sKey clé à supprimer.
   * @return l'état de la suppression. Cette méthode retourne :
   *         <ul>
	 *         <li><code>true</code> si la valeur existait.</li>
	 *         <li><code>false</code> si aucune action n'a été effectuée.</li>
	 *         </ul>
   */
  public boolean removeValue(String _sKey)
  {
    // On extrait de la clé le nom du store et de la clé.
    String[] sSplit = splitKey( _sKey );
    try
    {
      // Le dernier élément peut désigner un noeud complet : dans ce cas, on le supprime.
      String sStoreLeaf = StringUtils.normalize( sSplit[1] ).toLowerCase();
      if (Preferences.userRoot().nodeExists( sSplit[0] + "" + sStoreLeaf ))
      {
        // ATTENTION : cette requête détruit le Store Reg correspondant et ses KEYs!
        Preferences.userRoot().node( sSplit[0] + "" + sStoreLeaf ).removeNode();
        return true;
      }
      else
      {
        // On supprime le champ.
        // On vérifie si le noeud existe d'abord (sinon on va recréer le noeud).
        if (!Preferences.userRoot().nodeExists( sSplit[0] ))
        {
          return false;
        }
        if (Preferences.userRoot().node( sSplit[0] ).get( sStoreLeaf,null) != null)
        {
          Preferences.userRoot().node( sSplit[0] ).remove( sStoreLeaf );
          return true;
        }
      }
    }
    catch (BackingStoreException _e)
    {
    }
    return false;
  }
  
  /**
   * Permet de supprimer toutes les clés du Store de cette instance.
   * 
   * @return l'état de la suppression. Cette méthode retourne :
   *         <ul>
	 *         <li><code>true</code> si la valeur existait.</li>
	 *         <li><code>false</code> si aucune action n'a été effectuée.</li>
	 *         </ul>
   */
  public boolean removeStore()
  {
    try
    {
      // On teste l'existence du noeud pour le supprimer.
      if (!Preferences.userRoot().nodeExists( nodePrefix ))
      {
        return false;
      }
      // ATTENTION : cette requête détruit le Store Reg et toutes ses KEYs!!!!!!
      Preferences.userRoot().node( nodePrefix ).removeNode();
      return true;
    }
    catch (BackingStoreException _e)
    {
    }
    return false;
  }
  
  /***************************
   CONSTRUCTION DE LA CLE INTERNE
   ***************************/
  
  /**
   * Fonction de création du nom du Store de persistance à conserver. Pour chaque champ, le nom complet du Store est
   * constitué afin de conserver toujours le même pour le même champ.
   * 
   * @param _componentDesc descripteur du composant.
   * @return le nom du Store correspondant à afficher.
   */
  public String buildNodeName(UIElement _componentDesc)
  {
    // L'objet réponse.
    StringBuffer sbStoreName = new StringBuffer( "" );
    // On détermine le type de conteneur pour fixer le type de clé.
    try
    {
      if (_componentDesc.isFenetre())
      { // Il s'agit d'une fenêtre
        sbStoreName.append( nodePrefix );
        sbStoreName.append( "" ).append( _componentDesc.getName() );
        // On sort
        return setupStoreName(_componentDesc,sbStoreName);
      }
    }
    catch (SecurityException _e)
    {
      throw _e;
    }
    try
    {
      if (_componentDesc.isColonne())
      { // Il s'agit d'une colonne.
        sbStoreName.append( buildColumnPath(_componentDesc) );
        // On sort
        return setupStoreName(_componentDesc,sbStoreName);
      }
    }
    catch (SecurityException _e)
    {
      throw _e;
    }
    try
    {
      if (_componentDesc.isChamp())
      { // Il s'agit d'un champ.
        // On ajoute le nom de la fenêtre mère.
        sbStoreName.append( nodePrefix );
        sbStoreName.append( "" ).append( _componentDesc.getFenetreMere().getNomFenetre() );
        // On crée le chemin vers la fenêtre ou le champ libre associé.
        String sLoc = buildParentPath("",(Champ) _componentDesc,"");
        // On rajoute au nom du store :
        sbStoreName.append( sLoc );
        // On ajoute enfin le nom du champ :
        sbStoreName.append( "" ).append( _componentDesc.getName() );
      }
    }
    catch (SecurityException _e)
    {
      throw _e;
    }
    return setupStoreName(_componentDesc,sbStoreName);
  }
  
  private String setupStoreName(UIElement _oDesc, StringBuffer sbStoreName)
  {
    // Traitement final : pour éviter les problèmes de casse, on met le nom en minuscules et on le normalise.
    // En effet, une même clé ne peut être stockée avec la casse différente.
    String sName = StringUtils.normalize( sbStoreName.toString() ).toLowerCase();
    // Mise à jour du nom
    _oDesc.setNomNoeudPersistance( sName,getStorageType() );
    return sName;
  }
  
  /**
   * Permet de décomposer la clé pour obtenir le nom du Store et de la clé.
   * <p>
   * Le principe consiste à ajouter tous les éléments du chemin. Le seul, d'où la prise en compte particulière, qui soit
   * différent est le dernier qui représente le nom de la clé.
   * 
   * @param _sStrKey clé à analyser. Si elle est égale à <code>null</code>, elle est considérée égale à la chaîne
   *          vide "". La résultat donne un tableau de taille 2 avec :
   *          <ol>
	 *          <li>le nom du Store correspondant normalisé</li>
	 *          <li>le nom de la clé</li>
	 *          </ol>
   */
  public String[] splitKey(String _sStrKey)
  {
    if (_sStrKey == null)
    {
      _sStrKey = "";
    }
    StringTokenizer oSplit = new StringTokenizer( _sStrKey.replaceAll( keys[15],"" ),"" );
    // On va contruire le nom du Store pour les essais de réponses.
    StringBuffer sbStoreName = new StringBuffer( "" );
    sbStoreName.append( nodePrefix );
    String sKeyName = "";
    while (oSplit.hasMoreElements())
    {
      // On extrait l'élément.
      String sToken = oSplit.nextToken();
      // Si ce n'est pas le dernier élément, il faut l'ajouter au nom du Store,
      // sinon, il s'agit du nom de la clé.
      if (oSplit.countTokens() == 0)
      {
        sKeyName = sToken;
      }
      else
      {
        // On ajoute au chemin du Store.
        sbStoreName.append( "" ).append( sToken );
      }
    }
    String sStoreName = sbStoreName.toString();
    // On normalise le nom et on le met le tout en minuscule.
    return new String[] { StringUtils.normalize( sStoreName ).toLowerCase(),sKeyName };
  }
  
  /***************************
   SAUVEGARDE GLOBALE DES INFOS
   ***************************/
  /**
   * Permet de sauver les informations complémentaires des stores dans un noeud dédié.
   * <p>
   * Les valeurs et l'état ne sont sauvés que si <code>_bContinue</code> vaut <code>true</code>, les indicateurs
   * sont toujours sauvés.
   * 
   * @param _sPosX position X.
   * @param _sPosY position Y.
   * @param _bX indicateur d'état.
   * @param _bH indicateur sauvé en second.
   * @param _bM indicateur sauvé en troisième.
   * @param _bContinue <code>true</code> si les valeurs doivent être sauvées.
   */
  public void saveFlags(String _sPosX,
                        String _sPosY,
                        boolean _bX,
                        boolean _bH,
                        boolean _bM,
                        boolean _bContinue)
  {
    // Les valeurs sont maintenues dans un noeud
    Preferences oPref = Preferences.userRoot().node( nodePrefix + "" + nodeSuffix );
    
    try
    {
      if (_bContinue)
      {
        // On sauve la position de la fenêtre principale, puis sa taille et son mode.
        oPref.put( keys[5],_sPosX );
        oPref.put( keys[4],_sPosY );
        oPref.put( keys[1],_bX ? "" : "" );
      }
    }
    catch (SecurityException _e)
    {
      throw _e;
    }
    // Les indicateurs sont toujours sauvés.
    oPref.put( keys[2],_bH ? "" : "" );
    oPref.put( keys[6],_bM ? "" : "" );
    oPref.put( keys[3],_bContinue ? "" : "" );
  }
  
  public WDEntier[] loadAllEntiers()
  {
    // On prépare la valeur finale (8 valeurs : position de la fenêtre principale X & Y,
    // taille X et Y, son état et les indicateurs).
    WDEntier[] laValues = new WDEntier[8];
    try
    {
      if (Preferences.userRoot().nodeExists( nodePrefix + "" + nodeSuffix ))
      {
        // On obtient le noeud.
        Preferences oPref = Preferences.userRoot().node( nodePrefix + "" + nodeSuffix );
        // On charge les valeurs de la fenêtre (si nécessaire).
        // Par paquets de 2 (dims et pos).
        String sDims = oPref.get( keys[5],null );
        String[] laTokens;
        
        try
        {
          if (sDims != null)
          {
            laTokens = sDims.split( "" );
            if (laTokens.length >= 2)
            {
              laValues[0] = new WDEntier( laTokens[0] );
              laValues[1] = new WDEntier( laTokens[1] );
            }
          }
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        sDims = oPref.get( keys[4],null );
        try
        {
          if (sDims != null)
          {
            laTokens = sDims.split( "" );
            if (laTokens.length >= 2)
            {
              laValues[2] = new WDEntier( laTokens[0] );
              laValues[3] = new WDEntier( laTokens[1] );
            }
          }
          // Puis seul (état)
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        String sEtat = oPref.get( keys[1],null );
        try
        {
          if (sEtat != null)
          {
            laValues[4] = new WDEntier( sEtat );
          }
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        sEtat = oPref.get( keys[2],null );
        try
        {
          if (sEtat != null)
          {
            laValues[5] = new WDEntier( sEtat );
          }
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        sEtat = oPref.get( keys[6],null );
        try
        {
          if (sEtat != null)
          {
            laValues[6] = new WDEntier( sEtat );
          }
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
        sEtat = oPref.get( keys[3],null );
        try
        {
          if (sEtat != null)
          {
            laValues[7] = new WDEntier( sEtat );
          }
        }
        catch (SecurityException _e)
        {
          throw _e;
        }
      }
    }
    catch (SecurityException _e)
    {
    }
    catch (IllegalStateException _e)
    {
    }
    catch (IllegalArgumentException _e)
    {
    }
    catch (BackingStoreException _e)
    {
    }
    return laValues;
  }
  
  /***************************
	 DIVERS
   ***************************/
  public int getStorageType()
  {
    return 0;
  }
  
  /***************************
	 STOCKAGE INTERNE
   ***************************/
  /**
   * Première étape du décodage des chaînes internes : une chaîne d'un seul caractère est masquée.
   */
  private static char[] toScrambledChars(String _sString)
  {
    char[] laInfo = _sString.toCharArray();
    if (laInfo.length < 2)
    {
      laInfo[0] ^= 20;
    }
    return laInfo;
  }
  
  /**
   * Seconde étape du décodage des chaînes internes : chaque caractère est combiné (XOR) avec une clé cyclique de 5
   * valeurs.
   */
  private static String unscrambleChars(char[] _laChars)
  {
    char[] laInfo = _laChars;
    int nCpt = laInfo.length;
    for (int nIdx = 0; nIdx < nCpt; nIdx++)
    {
      // Le mod5 devient le coef.
      switch (nIdx % 5)
      {
        case 0 :
          laInfo[nIdx] ^= 65;
          break;
        case 1 :
          laInfo[nIdx] ^= 52;
          break;
        case 2 :
          laInfo[nIdx] ^= 62;
          break;
        case 3 :
          laInfo[nIdx] ^= 99;
          break;
        default :
          laInfo[nIdx] ^= 20;
          break;
      }
    }
    return new String( laInfo ).intern();
  }
  
  /***************************
	 VARIABLES
   ***************************/
  
  static private final String nodeSuffix = unscrambleChars( toScrambledChars( "" ) );
  
  // Clefs de sauvegarde des informations des champs :
  static private final String[] keys = {
                                        // Clé pour sauver la valeur.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé de l'état de la fenêtre.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clés d'indicateurs globaux.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clés des couples de valeurs des fenêtres.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'indicateur global.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'enregistrement de la checksum.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'enregistrement de l'ID du champ.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'enregistrement d'une valeur entière.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'enregistrement de la hauteur des lignes.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'enregistrement de la hauteur globale des lignes.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'enregistrement du type de classement.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'enregistrement de l'affichage de la grille.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Clé d'enregistrement du sens de classement.
                                        unscrambleChars( toScrambledChars( "" ) ),
                                        // Motif supprimé des clés avant décomposition.
                                        unscrambleChars( toScrambledChars( "" ) )
  };
  
  protected String nodePrefix = "";
}
