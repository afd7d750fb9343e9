package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Permet de naviguer au sein d'une structure W3C DOM (éléments, attributs,
 * commentaires) et d'y rechercher des noeuds à partir de critères portés par
 * une pile de recherche {@link NavigationStack}.
 * <p>
 * Le navigateur conserve un noeud courant sur lequel s'appliquent les
 * opérations de lecture, de modification, d'ajout et de suppression.
 */
public class XmlNavigator
{
   // ///////////////////////////////////////////////////////////////////////////////////////////
   // Structures contenant les "textes" accessibles en mémoire
   // ///////////////////////////////////////////////////////////////////////////////////////////
   private static final String hiddenPrefix;
   private static final String reservedPrefix;
   private static final String commentLabel;
   private static String[] strings;

   static
   {
      hiddenPrefix = decodeString( toXorChars( "" ) );
      reservedPrefix = decodeString( toXorChars( "" ) );
      commentLabel = decodeString( toXorChars( "" ) );

      String[] strs = new String[9];
      strs[0] = decodeString( toXorChars( "" ) );
      strs[1] = decodeString( toXorChars( "" ) );
      strs[2] = decodeString( toXorChars( "" ) );
      strs[3] = decodeString( toXorChars( "" ) );
      strs[4] = decodeString( toXorChars( "" ) );
      strs[5] = decodeString( toXorChars( "" ) );
      strs[6] = decodeString( toXorChars( "" ) );
      strs[7] = decodeString( toXorChars( "" ) );
      strs[8] = decodeString( toXorChars( "" ) );
      strings = strs;
   }

   // ///////////////////////////////////////////////////////////////////////////////////////////
   // Membres spécifiques à la classe
   // ///////////////////////////////////////////////////////////////////////////////////////////

   /**
    * Nom de la source DOM fournie à l'instanciation.
    */
   private String sourceName = "";

   /**
    * Document W3C DOM parcouru.
    */
   private Document document;

   /**
    * Noeud courant ayant été "atteint" dans la structure DOM du document.
    */
   private Node current = null;

   /**
    * Indique si le dernier noeud recherché a été trouvé.
    */
   private boolean found = false;

   /**
    * Indique si le dernier noeud recherché n'a pas été trouvé.
    */
   private boolean notFound = true;

   /**
    * Structure pile servant lors de la recherche dans la structure DOM.
    */
   private NavigationStack stack = null;

   /**
    * Liste des états mémorisés (pile, indicateurs et noeud courant) permettant
    * de revenir ultérieurement sur un état précédent via
    * {@link #restoreState(int, int)}.
    */
   private ArrayList savedStates = null;

   // ///////////////////////////////////////////////////////////////////////////////////////////
   // Membres publics spécifiques à la classe
   // ///////////////////////////////////////////////////////////////////////////////////////////
   public XmlNavigator( String pSourceName, Document pDocument )
   {
      super();
      sourceName = pSourceName;
      document = pDocument;

      current = document.getDocumentElement();
   }

   /**
    * Annonce si l'accès à un noeud lors de la recherche n'a pas été concluant.
    * 
    * @return <code>true</code> si le noeud recherché n'est pas accessible.
    *         <code>false</code> autrement.
    */
   public boolean isNotFound()
   {
      return notFound;
   }

   /**
    * Annonce si l'accès à un noeud lors de la recherche a été concluant.
    * 
    * @return <code>true</code> si le noeud recherché est accessible.
    *         <code>false</code> autrement.
    */
   public boolean isFound()
   {
      return found;
   }

   /**
    * Réinitialise le navigateur sur l'élément racine du document XML.
    * 
    * @return <code>true</code> si le document possède un élément racine,
    *         <code>false</code> sinon.
    */
   public synchronized boolean resetToRoot()
   {
      if( document.getDocumentElement() != null )
      {
         current = document.getDocumentElement();
         return true;
      }
      else
         return false;
   }

   /**
    * Retourne le nom du noeud courant dans la structure DOM.
    * 
    * @return La chaîne associée au nom , vide dans le cas où le noeud courant
    *         est vide.
    * @throws XmlException
    */
   public synchronized String getName() throws XmlException
   {
      Node node = getCurrent( false );
      if( node == null )
         return "";

      return getNodeLabel( node, false );
   }

   /**
    * Retourne le préfixe du nom du noeud atteint.
    * 
    * @return Le préfixe, ou une chaîne vide s'il n'y en a pas.
    * @throws XmlException
    */
   public synchronized String getPrefix() throws XmlException
   {
      getCurrent( false );
      String prefix = current.getPrefix();
      if( prefix == null )
      {
         prefix = "";
      }
      return prefix;
   }

   /**
    * Retourne l'URI de l'espace de nom (si ce noeud est un noeud
    * "élément/element")
    * 
    * @return L'URI, ou une chaîne vide.
    * @throws XmlException
    */
   public synchronized String getNamespaceUri() throws XmlException
   {
      if( getCurrent( false ).getNodeType() == Node.ELEMENT_NODE )
      {
         String s = current.getNamespaceURI();
         if( s == null )
         {
            s = "";
         }
         return s;
      }
      return "";
   }

   /**
    * Modifie le nom du noeud courant.
    * 
    * @param newName
    *           Le nouveau nom
    * @return
    *         <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;tout s'est bien passé.</li>
    *         <li><b>false</b>&nbsp;:&nbsp;aucune action n'a été possible (pas
    *         de noeud courant).</li>
    *         </ul>
    * @throws XmlException
    */
   public synchronized boolean rename( String newName ) throws XmlException
   {
      if( getCurrent( false ) == null )
         return false;

      if( !isValidName( newName ) )
      {
         // Annonce qu'il y a un problème au niveau du
         // nom fourni par le programme.
         throw new XmlException( WDMSG.formatMessage( strings[1], newName ) );
      }
      Node newCurrent, parent;

      parent = getParent( current );
      if( parent == null )
         parent = document;

      // On traite tous les cas possibles
      switch( current.getNodeType() )
      {
      case Node.ATTRIBUTE_NODE:
         // Pour un attribut, on doit procéder à un remplacement : destruction
         // de l'attribut courant puis création d'un nouvel attribut
         Attr attr = document.createAttribute( newName );
         attr.setNodeValue( current.getNodeValue() );
         ( (Element)parent ).removeAttributeNode( (Attr)current );
         // on ajoute par la fonction NS correspondante
         ( (Element)parent ).setAttributeNodeNS( attr );
         current = attr;
         break;
      case Node.ELEMENT_NODE:
         // On crée un nouvel élément remplaçant l'élément courant
         newCurrent = document.createElement( newName );
         // -> ajouter tous les attributs éventuels
         NamedNodeMap at = current.getAttributes();
         if( at != null )
         {
            for( int i = 0; i < at.getLength(); i++ )
            {
               Node attribute = at.item( i );
               ( (Element)newCurrent ).setAttribute( attribute.getNodeName(), attribute.getNodeValue() );
            }
         }
         // -> ajouter tous les descendants éventuels
         NodeList c = current.getChildNodes();
         for( int i = 0; i < c.getLength(); i++ )
         {
            newCurrent.appendChild( c.item( i ).cloneNode( true ) );
         }
         parent.replaceChild( newCurrent, current );
         current = newCurrent;
         break;
      }
      return true;
   }

   /**
    * Retourne la valeur du noeud courant.
    * 
    * @return La chaîne associée à la valeur.
    */
   public synchronized String getValue() throws XmlException
   {
      Node node = getCurrent( false );
      if( node == null )
         return "";

      return getNodeText( node );
   }

   /**
    * Modification de la valeur du noeud courant
    * 
    * @param newValue
    *           Nouvelle valeur du noeud
    */
   public synchronized void setValue( String newValue ) throws XmlException
   {
      Node node = getCurrent( false );
      switch( node.getNodeType() )
      {
      case Node.ATTRIBUTE_NODE:
      case Node.COMMENT_NODE:
      case Node.CDATA_SECTION_NODE:
         node.setNodeValue( newValue );
         break;

      case Node.ELEMENT_NODE:
         setTextContent( node, newValue );
         break;
      }
   }

   /**
    * Supprime le noeud courant -et éventuellement tous ses fils.
    * <p>
    * Dans le cas où le noeud courant est la racine du document, celle-ci est
    * retirée du document et il n'y a plus de noeud courant.
    * 
    * @return <b>true</b>&nbsp;:&nbsp;le noeud a bien été détruit.
    * @throws XmlException
    */
   public synchronized boolean delete() throws XmlException
   {
      // On récupère le noeud courant
      Node curs = getCurrent( false );

      // Puis on atteint le parent de ce noeud ; s'il n'existe pas, il s'agit
      // de la racine du document et on la retire du document
      Node parent = getParent( curs );
      if( parent == null )
      {
         document.removeChild( curs );

         current = null;

         return true;
      }

      switch( curs.getNodeType() )
      {
      case Node.ATTRIBUTE_NODE:
         // Pour un attribut, il est nécessaire d'atteindre le parent de cet attribut
         // afin de procéder à la destruction de l'attribut courant.
         ( (Element)parent ).removeAttributeNode( (Attr)curs );
         break;
      default:
         // tous les autres types de noeud sont retirés de leur parent
         parent.removeChild( curs );
         break;
      }

      // Le noeud courant devient le noeud parent
      current = parent;

      return true;
   }

   /**
    * Libère toutes les ressources occupées par le parseur. Permet de libérer de
    * la mémoire
    */
   public synchronized void close()
   {
      stack = null;
      document = null;
      current = null;
   }

   /**
    * Permet de sérialiser tout ou une partie d'un document XML
    * 
    * @param mode
    *           Options de sauvegarde : 1 pour partir du noeud courant, 2 pour
    *           ne pas indenter.
    * @param depth
    * @return Le texte XML sérialisé
    * @throws Exception
    */
   public synchronized String serialize( int mode, int depth ) throws Exception
   {
      Node node = document;
      if( ( mode & 1 ) == 1 )
         node = getCurrent( false );

      try
      {
         return XmlSerializer.serialize( document, node, ( mode & 2 ) != 2, depth );
      }
      catch( Exception e )
      {
         throw e;
      }
   }

   /**
    * Retourne le nom du parent du noeud courant.
    * 
    * @return
    *         <ul>
    *         <li>""&nbsp;:&nbsp;si le noeud courant n'a pas de noeud parent.</li>
    *         <li>Le nom du parent, sinon.</li>
    *         </ul>
    * @throws XmlException
    */
   public synchronized String getParentName() throws XmlException
   {
      // Pas de noeud courant ?
      Node node = getCurrent( false );
      if( node == null || getParent( node ) == null )
         // -> on retourne une chaîne vide
         return "";

      // Puis on retourne le nom local
      return getNodeLabel( getParent( current ), false );
   }

   /**
    * Retourne un <i>Kind</i> de position dans le document.
    * 
    * @return Un <i>Kind</i> de type positionnement dans le document.<br>
    *         <ul>
    *         <li><b>1</b>&nbsp;:&nbsp;on est positionné normalement sur un
    *         noeud.</li>
    *         <li><b>2</b>&nbsp;:&nbsp;on est sur un attribut.</li>
    *         <li><b>-1</b>&nbsp;:&nbsp;on est dans un état non défini.</li>
    *         </ul>
    */
   public synchronized int getNodeKind() throws XmlException
   {
      // Dans le cas où nous ne serions pas positionnés nous retournons un code d'erreur
      if( getCurrent( false ) == null )
      {
         return -1;
      }

      // Sinon nous retournons le code de nature de noeud adéquat
      if( current.getNodeType() == Node.ATTRIBUTE_NODE )
      {
         return 2;
      }

      return 1;
   }

   /**
    * Retourne la valeur associée à l'attribut dont le nom est fourni.<br>
    * Le nom peut être comparé en entier, par son début ou par son contenu.
    * 
    * @param attname
    *           Le nom de l'attribut recherché.
    * @param mode
    *           Le mode de comparaison ; la valeur 0x10 indique une
    *           comparaison insensible à la casse.
    * @return La chaîne associée à la valeur de l'attribut.
    */
   public synchronized String getAttribute( String attname, int mode ) throws XmlException
   {
      String s = null;
      Node node = getCurrent( false );

      if( !node.hasAttributes() )
      {
         throw new XmlException( WDMSG.formatMessage( strings[0], attname ) );
      }

      boolean insensiblecasse = false;
      if( ( mode & 0x10 ) == 16 )
      {
         insensiblecasse = true;
         mode = mode - 16;
      }

      NamedNodeMap at = node.getAttributes();
      Node n;
      for( int i = 0; i < at.getLength(); i++ )
      {
         n = at.item( i );
         if( matchString( n.getNodeName(), attname, mode, insensiblecasse ) )
         {
            s = n.getNodeValue();
            break;
         }
      }
      if( s == null )
         throw new XmlException( WDMSG.formatMessage( strings[0], attname ) );

      return s;
   }

   /**
    * Procède à un déplacement au noeud de type <i>Noeud Enfant</i>.
    * 
    * @return <code>true</code> si le déplacement a eu lieu.
    * @throws XmlException
    */
   public synchronized boolean moveToFirstChild() throws XmlException
   {
      Node n = getFirstChild();
      if( n != null )
      {
         setCurrent( n );
         return true;
      }
      reset();
      return false;
   }

   /**
    * Procède à un déplacement au noeud de type <i>Noeud Parent</i>.
    * 
    * @return <code>true</code> si le déplacement a eu lieu.
    * @throws XmlException
    */
   public synchronized boolean moveToParent() throws XmlException
   {
      if( current != null )
      {
         Node n = getParent( current );
         if( n == null )
         {
            reset();
            throw new XmlException( WDMSG.getMessageText( strings[5] ) );
         }
         setCurrent( n );
         return true;
      }
      else
      {
         reset();
         throw new XmlException( WDMSG.formatMessage( strings[4], sourceName ) );
      }
   }

   /**
    * Procède à un déplacement au noeud de type <i>Noeud premier frère</i>.
    * 
    * @return <code>true</code> si le déplacement a eu lieu.
    * @throws XmlException
    */
   public synchronized boolean moveToFirstSibling() throws XmlException
   {
      if( current != null )
      {
         Node tmp, ret = current;
         tmp = getParent( current );
         if( tmp != null )
         {
            current = tmp;
            tmp = getFirstChild();
            if( tmp != null )
               ret = tmp;
         }

         setCurrent( ret );

         return true;
      }
      // Pas de noeud courant
      reset();

      return false;
   }

   /**
    * Déplace la position courante sur le dernier frere du noeud. Cette action
    * échoue s'il n'y a pas de noeud courant.
    * 
    * @return Booléen indiquant si le déplacement a eu lieu
    * @throws XmlException
    */
   public synchronized boolean moveToLastSibling() throws XmlException
   {
      if( current != null )
      {
         Node tmp, ret = current;
         tmp = getParent( current );
         if( tmp != null )
         {
            current = tmp;
            tmp = getLastChild();
            if( tmp != null )
               ret = tmp;
         }

         setCurrent( ret );

         return true;
      }
      // Pas de noeud courant
      reset();

      return false;
   }

   /**
    * Déplace la position courante sur le noeud suivant le noeud courant.
    * <p>
    * Cette action échoue si le noeud n'existe pas.
    * 
    * @return <code>true<code> si le déplacement a eu lieu
    *         <code>false<code> sinon.
    * @throws XmlException
    */
   public synchronized boolean moveToNext() throws XmlException
   {
      Node n = getNextSibling( getCurrent( true ) );
      if( n == null )
      {
         reset();
         return false;
      }
      setCurrent( n );
      return true;
   }

   /**
    * Déplace la position courante sur le noeud précédant le noeud courant.
    * <p>
    * Cette action échoue si le noeud n'existe pas.
    * 
    * @return <code>true<code> si le déplacement a eu lieu
    *         <code>false<code> sinon.
    * @throws XmlException
    */
   public synchronized boolean moveToPrevious() throws XmlException
   {
      Node n = getPreviousSibling( getCurrent( true ) );
      if( n == null )
      {
         reset();
         return false;
      }
      setCurrent( n );
      return true;
   }

   /**
    * Procède à la recherche d'un noeud en fonction de critères fixés par la
    * pile active.
    * 
    * @param fromNode
    *           Le noeud de départ (le noeud courant si <code>null</code>).
    * @return
    *         <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;un noeud a été trouvée.</li>
    *         <li><b>false</b>&nbsp;:&nbsp;aucun noeud n'a été trouvé.</li>
    *         </ul>
    */
   public synchronized boolean search( Node fromNode ) throws XmlException
   {
      if( fromNode == null )
      {
         fromNode = getCurrent( true );
      }

      boolean result = false;
      // Vérifie que la structure de pile de recherche est valide
      if( stack != null )
      {
         // Première recherche dans les enfants du noeud
         if( ( stack.getSearchOptions() & 0x10 ) == 16 )
         {
            result = searchChildren( fromNode );

            while( !result )
            {
               if( stack.getIndexStack().empty() )
                  break;
               Integer num = (Integer)stack.getIndexStack().pop();
               if( num != null )
               {
                  fromNode = getNextChild( num, fromNode );
                  if( fromNode != null )
                  {
                     result = matchNode( fromNode );
                     if( !result )
                     {
                        result = searchChildren( fromNode );
                     }
                  }
               }
            }
         }

         // Puis dans les noeuds frères
         if( !result && ( stack.getSearchOptions() & 0x20 ) == 32 )
         {
            Node nod = getNextSibling( stack.getStartNode() );
            if( nod != null )
            {
               stack.setStartNode( nod );
               result = matchNode( nod );
               if( !result )
               {
                  result = search( nod );
               }
            }
         }

         // Enfin dans les noeuds parents
         if( !result && ( stack.getSearchOptions() & 0x40 ) == 64 )
         {
            Node nod, tmp = null;

            // Recherche dans les frères du noeud parent
            if( ( stack.getSearchOptions() & 0x10 ) == 16 )
            {
               tmp = getNextSibling( stack.getStartNode() );
               if( tmp != null && tmp.getNodeType() == Node.ELEMENT_NODE )
               {
                  stack.setStartNode( tmp );
                  result = matchNode( tmp );
                  if( !result )
                  {
                     result = search( tmp );
                  }
               }
            }

            if( !result )
            { // Recherche globale dans les noeuds frères de chaque ancêtre.
               nod = getParent( stack.getStartNode() );
               if( nod != null )
               {
                  while( nod != null )
                  {
                     tmp = getNextSibling( nod );
                     if( tmp != null )
                     {
                        stack.setStartNode( tmp );
                        result = matchNode( tmp );
                        if( !result )
                        {
                           result = search( tmp );
                        }
                        break;
                     }
                     nod = getParent( nod );
                  }
               }
            }
         }
      }

      // Si aucune recherche n'a reussi
      if( !result )
      {
         reset();
      }
      return result;
   }

   /**
    * Recherche récursive des enfants du noeud vérifiant les critères de la
    * pile active.
    */
   private boolean searchChildren( Node parent )
   {

      boolean result = false;
      Integer num;
      Node tmp[], child;
      int i = 0;

      tmp = getSignificantChildren( parent );
      while( !result && i < tmp.length )
      {
         num = new Integer( i );
         stack.getIndexStack().push( num );
         child = tmp[i];
         result = matchNode( child );
         if( !result )
         {
            result = searchChildren( child );
            if( !result )
            {
               stack.getIndexStack().pop();
            }
         }
         i++;
      }
      return result;
   }

   /**
    * Recherche récursive, en ordre inverse, des enfants du noeud vérifiant les
    * critères de la pile active.
    */
   private boolean searchChildrenReverse( Node parent )
   {

      boolean result = false;
      Integer num;
      Node tmp[], child;
      int i;

      tmp = getSignificantChildren( parent );

      for( i = tmp.length - 1; !result && i >= 0; i-- )
      {
         num = new Integer( i );
         stack.getIndexStack().push( num );
         child = tmp[i];
         result = matchNode( child );
         if( !result )
         {
            result = searchChildrenReverse( child );
            if( !result )
            {
               stack.getIndexStack().pop();
            }
         }
      }
      return result;
   }

   /**
    * Procède à la recherche arrière d'un noeud (recherche dans le sens
    * inverse).
    * 
    * @param fromNode
    *           Le noeud de départ (le noeud courant si <code>null</code>).
    * @return
    *         <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;un noeud a été trouvé</li>
    *         <li><b>false</b>&nbsp;:&nbsp;aucun noeud n'a été trouvé</li>
    *         </ul>
    */
   public synchronized boolean searchBackward( Node fromNode ) throws XmlException
   {

      // Si aucun noeud de départ n'est spécifé, on opère en partant du noeud courant
      if( fromNode == null )
      {
         fromNode = getCurrent( true );
      }

      boolean result = false;
      if( stack != null )
      {
         // dans l'ordre :
         // dans les fils si l'option enfants est présente
         // dans les noeuds freres si l'option frères est présente
         // dans les parents si l'option parent est présente, puis jusqu'a la
         // recherche dans les ancetres

         // Commence d'abord par rechercher dans les fils.
         if( ( stack.getSearchOptions() & 0x10 ) == 16 )
         {
            result = searchChildrenReverse( fromNode );

            while( !result )
            {
               if( stack.getIndexStack().empty() )
                  break;
               Integer num = (Integer)stack.getIndexStack().pop();

               if( num != null )
               {
                  fromNode = getPreviousChild( num, fromNode );
                  if( fromNode != null )
                  {
                     result = matchNode( fromNode );
                     if( !result )
                     {
                        result = searchChildrenReverse( fromNode );
                     }
                  }
               }
            }
         }

         // Puis dans les noeuds freres si l'option est spécifiée
         if( !result && ( stack.getSearchOptions() & 0x20 ) == 32 )
         {
            Node nod = getPreviousSibling( stack.getStartNode() );
            if( nod != null )
            {
               stack.setStartNode( nod );
               result = matchNode( nod );
               if( !result )
               {
                  result = searchBackward( nod );
               }
            }
         }

         // Enfin dans les ancètres si l'option est spécifiée
         if( !result && ( stack.getSearchOptions() & 0x40 ) == 64 )
         {
            Node nod, tmp = null;
            // Recherche dans les freres du noeud parent
            if( ( stack.getSearchOptions() & 0x10 ) == 16 )
            {
               tmp = getPreviousSibling( stack.getStartNode() );
               if( tmp != null )
               {
                  stack.setStartNode( tmp );
                  result = matchNode( tmp );
                  if( !result )
                  {
                     result = searchBackward( tmp );
                  }
               }
            }
            if( !result )
            {
               nod = getParent( stack.getStartNode() );
               if( nod != null )
               {
                  while( nod != null )
                  {
                     tmp = getPreviousSibling( nod );
                     if( tmp != null )
                     {
                        stack.setStartNode( tmp );
                        result = matchNode( tmp );
                        if( !result )
                        {
                           result = searchBackward( tmp );
                        }
                        break;
                     }
                     nod = getParent( nod );
                  }
               }
            }
         }
      }

      // Si aucune recherche n'a réussi
      if( !result )
      {
         reset();
      }
      return result;
   }

   /**
    * Procède à l'ajout d'un attribut sur le noeud courant.<br>
    * Si l'ajout se produit sur un noeud <i>Element</i> on lui ajoute un
    * attribut lui étant associé. Sur un attribut, l'attribut est ajouté à son
    * élément. Sinon l'opération est ignorée.
    * 
    * @param name
    *           Le nom de l'attribut
    * @param value
    *           La valeur de l'attribut
    * @param go
    *           Indique si on se déplace sur le noeud créé si tout s'est bien
    *           passé.
    * @return
    *         <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;tout s'est bien passé.</li>
    *         <li><b>false</b>&nbsp;:&nbsp;tout s'est mal passé.</li>
    *         </ul>
    */
   public synchronized boolean addAttribute( String name, String value, boolean go ) throws XmlException
   {
      Attr attr = null;
      Node node = getCurrent( false );

      switch( node.getNodeType() )
      {
      case Node.ELEMENT_NODE:
         attr = document.createAttribute( name );
         attr.setNodeValue( value );
         ( (Element)node ).setAttributeNode( attr );
         break;
      case Node.ATTRIBUTE_NODE:
         attr = document.createAttribute( name );
         attr.setNodeValue( value );

         ( (Element)getParent( node ) ).setAttributeNode( attr );
         break;
      default:
         break;
      }

      if( go )
      {
         if( attr != null )
            setCurrent( attr );
      }
      return ( attr != null );
   }

   /**
    * Ajoute un noeud enfant selon le contexte suivant :
    * <ul>
    * <li>Création d'un noeud à la racine si le document n'en a pas</li>
    * <li>Création d'un noeud <i>Enfant</i> de l'élément courant</li>
    * <li>Création d'un noeud <i>Enfant</i> de l'élément portant l'attribut
    * courant</li>
    * </ul>
    * 
    * @param name
    *           Le nom du noeud à créer.
    * @param value
    *           Le contenu texte du noeud.
    * @param go
    *           Indique si le noeud doit être sélectionné.
    * @return
    *         <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;le noeud a bien été créé.</li>
    *         <li><b>false</b>&nbsp;:&nbsp;le noeud n'a pas été créé.</li>
    *         </ul>
    * @throws XmlException
    */
   public synchronized boolean addElement( String name, String value, boolean go ) throws XmlException
   {
      Element node = null;

      // Pas d'élément racine alors il s'agit de créer l'élément racine
      // et de s'y positionner.
      if( document.getDocumentElement() == null )
      {
         node = document.createElement( name );
         node.appendChild( document.createTextNode( value ) );
         document.appendChild( node );
         go = true;
      }
      else
      {
         Node curs = getCurrent( false );
         switch( curs.getNodeType() )
         {
         case Node.ATTRIBUTE_NODE:
            node = document.createElement( name );
            node.appendChild( document.createTextNode( value ) );
            ( (Element)getParent( curs ) ).appendChild( node );
            break;
         case Node.ELEMENT_NODE:
            node = document.createElement( name );
            node.appendChild( document.createTextNode( value ) );
            ( (Element)curs ).appendChild( node );
            break;
         }
      }

      if( go )
      {
         if( node != null )
            setCurrent( node );
      }
      return ( node != null );
   }

   /**
    * Procède à l'insertion d'un noeud dans un document XML en fonction d'un
    * nom, d'une valeur et d'une position d'insertion.
    * 
    * @param name
    *           Le nom du noeud à ajouter.
    * @param value
    *           La valeur associée au noeud à ajouter.
    * @param insertIndex
    *           Une position d'insertion (1 : avant le noeud courant, sinon
    *           après).
    * @param go
    *           Indique si le noeud doit être sélectionné.
    * @return
    *         <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;le noeud a bien été créé.</li>
    *         <li><b>false</b>&nbsp;:&nbsp;le noeud n'a pas été créé.</li>
    *         </ul>
    * @throws XmlException
    */
   public synchronized boolean insertElement( String name, String value, int insertIndex, boolean go )
         throws XmlException
   {
      Node insertedNode = null;

      // Document n'ayant pas de racine ?
      if( document.getDocumentElement() == null )
      {
         insertedNode = document.createElement( name );
         insertedNode.appendChild( document.createTextNode( value ) );
         document.appendChild( insertedNode );
      }
      else
      {
         Node currentNode = getCurrent( false );

         switch( currentNode.getNodeType() )
         {
         case Node.ELEMENT_NODE:
            Element parent = (Element)getParent( currentNode );
            // On est dans la racine ?
            if( parent == null )
            {
               return true;
            }
            insertedNode = document.createElement( name );
            insertedNode.appendChild( document.createTextNode( value ) );

            if( insertIndex == 1 )
            {
               parent.insertBefore( insertedNode, currentNode );
            }
            else
            {
               Node tmp = null;
               try
               {
                  tmp = currentNode.getNextSibling();
               }
               catch( IndexOutOfBoundsException e )
               {
                  tmp = null;
               }
               if( tmp != null )
               {
                  parent.insertBefore( insertedNode, tmp );
               }
               else
               {
                  parent.appendChild( insertedNode );
               }
            }
            break;
         case Node.ATTRIBUTE_NODE:
            insertedNode = document.createAttribute( name );
            insertedNode.setNodeValue( value );
            ( (Element)getParent( currentNode ) ).setAttributeNode( (Attr)insertedNode );
            break;
         default:
            break;
         }
      }

      if( go && insertedNode != null )
      {
         setCurrent( insertedNode );
      }

      return insertedNode != null;
   }

   /**
    * Insère le contenu d'un autre document au document courant. La racine du
    * document inséré est copiée en profondeur.
    * 
    * @param sourceOuvreur
    *           Le navigateur issu du document à ajouter.
    * @param insertIndex
    *           Une position d'insertion (16 : comme fils du noeud courant, 1 :
    *           avant le noeud courant, sinon après).
    * @return <code>false</code> si le document source n'a pas de racine,
    *         <code>true</code> sinon.
    * @throws XmlException
    */
   public synchronized boolean insertNode( XmlNavigator sourceOuvreur, int insertIndex ) throws XmlException
   {
      // Récupération du noeud courant du document courant.
      Node currentNode = getCurrent( false );

      // Récupération de la racine du document source
      Node sourceRoot = sourceOuvreur.getRootElement();
      if( sourceRoot == null )
      {
         return false;
      }
      // Duplication de ce noeud en profondeur
      Node insertedNode = this.document.importNode( sourceRoot, true );

      // Si on ne cherche pas à ajouter la racine du document source comme fils du noeud courant :
      if( insertIndex != 16 )
      {
         switch( currentNode.getNodeType() )
         {
         // Si le noeud courant est de type "Element" :
         case Node.ELEMENT_NODE:
            Element parent = (Element)getParent( currentNode ); // Récupérer le parent de ce noeud
            if( parent == null ) // (Si le noeud courant est la racine du document :)
            {
               return true; // On termine l'algorithme.
            }

            // Si on cherche à ajouter la racine du document source avant le noeud courant :
            if( insertIndex == 1 )
            {
               // On ajoute, comme noeud avant le noeud courant, la racine du document source
               // que l'on aura avant récupéré.
               parent.insertBefore( insertedNode, currentNode );
            }
            else
            // Sinon (si on cherche à ajouter la racine du document source après le noeud courant) :
            {
               Node tmp = null;
               try
               {
                  tmp = currentNode.getNextSibling();
               }
               catch( IndexOutOfBoundsException e )
               {
                  tmp = null;
               }
               if( tmp != null ) // Si le noeud courant n'est pas le dernier noeud :
               {
                  parent.insertBefore( insertedNode, tmp );
                  // On ajoute, comme nouveau noeud après le noeud courant, la racine du document source
                  // que l'on aura avant récupéré.
               }
               else
               // (Sinon (si le noeud courant est le dernier noeud))
               {
                  parent.appendChild( insertedNode );
                  // On ajoute, comme dernier noeud, la racine du document source
                  // que l'on aura avant récupéré.
               }
            }
            break; // fin du cas "Element"

         case Node.ATTRIBUTE_NODE:
            // On ajoute la racine du document source comme dernier fils de
            // l'élément portant l'attribut courant.
            ( (Element)getParent( currentNode ) ).appendChild( insertedNode );
            break;

         default: // (Sinon (pour tout autre type de noeud))
            break;
         }
      }
      else
      // (Sinon (si on cherche à ajouter la racine du document source comme fils du noeud courant))
      {
         // On ajoute, comme dernier fils du noeud courant, la racine du document source
         // que l'on aura avant récupéré.
         currentNode.appendChild( insertedNode );
      }
      return true;
   }

   /**
    * Détecte la présence d'un fils d'un type particulier.
    * 
    * @param mask
    *           Indique le type de fils que l'on souhaite trouver (1 : noeud, 2
    *           : attribut).
    * @return
    *         <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;le fils a été trouvé.</li>
    *         <li><b>false</b>&nbsp;:&nbsp;aucun fils n'a été trouvé.</li>
    *         </ul>
    */
   public synchronized boolean hasChildOfType( int mask ) throws XmlException
   {
      int match;
      Node child, tmp[];

      Node node = getCurrent( false );

      // Commence par récupérer le noeud courant.
      if( node.getNodeType() != Node.ELEMENT_NODE )
      {
         // Le noeud n'est pas du type "Element" -> rien à faire
         return false;
      }

      // Si c'est le noeud de type "Element"
      // Récupérer tous les enfants du noeud courant.
      tmp = getSignificantChildren( node );

      // (pour chaque enfant)
      for( int i = 0; i < tmp.length; i++ )
      {
         child = tmp[i];
         match = 0;
         if( child.getNodeType() == Node.ATTRIBUTE_NODE )
         {
            match |= 2;
         }
         if( ( child.getNodeType() == Node.COMMENT_NODE )
               || ( child.getNodeType() == Node.ELEMENT_NODE ) )
         {
            match |= 1;
         }
         if( ( match & mask ) != 0 )
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Indique si la pile est valide ou non.
    * 
    * @return <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;la pile est valide.</li>
    *         <li><b>false</b>&nbsp;:&nbsp;la pile n'est pas valide.</li>
    *         </ul>
    */
   public boolean hasStack()
   {
      return stack != null;
   }

   /**
    * Détruit la pile.
    */
   public void clearStack()
   {
      stack = null;
   }

   /**
    * Retourne le noeud correspondant à la racine du document.
    */
   public Node getRootElement()
   {
      return document.getDocumentElement();
   }

   /**
    * Procède à l'initialisation de la pile de recherche à partir des critères
    * fournis, en partant du noeud courant.
    * 
    * @throws XmlException
    */
   public synchronized void initStack( String root, boolean storeRes, int prevRes, int flag,
                                       boolean insensibleCasse, int jokerlevel ) throws XmlException
   {
      stack = new NavigationStack( root, storeRes, prevRes, flag, insensibleCasse, jokerlevel );
      // On récupère le noeud courant du XML
      stack.setStartNode( getCurrent( true ) );
   }

   /**
    * Retourne une copie en profondeur du node courant sous le format dom. <br>
    * Cree un nouveau {@link XmlNavigator} sur un nouveau document W3C DOM avec
    * pour racine le node courant (une duplication).
    * 
    * @return Le navigateur sur le nouveau document.
    * @throws XmlException
    *            , ParserConfigurationException
    */
   public synchronized XmlNavigator copyToNewDocument( String nomNouveauOpaciteJavaNonMesureAyantPapier )
         throws XmlException, ParserConfigurationException
   {

      Node tmp = getCurrent( false );

      // Création d'un document W3C DOM
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document cdoc = builder.newDocument();
      // Duplication du node courant dans le document W3C DOM
      cdoc.appendChild( cdoc.importNode( tmp, true ) );
      // Création d'un navigator sur un nouveau document W3C DOM
      return new XmlNavigator( nomNouveauOpaciteJavaNonMesureAyantPapier, cdoc );
   }

   /**
    * Retourne le chemin complet du noeud passé en paramètre
    * 
    * @param node
    *           Noeud à tester
    * @return Le chemin du noeud depuis la racine.
    * @throws XmlException
    */
   public synchronized String getPath( Node node ) throws XmlException
   {
      // En cas d'absence du paramètre, on prend le noeud courant
      if( node == null )
         node = getCurrent( false );

      StringBuffer path = new StringBuffer();
      // Nous sommes dans le cas où le noeud est un attribut
      if( node.getNodeType() == Node.ATTRIBUTE_NODE )
      {
         // Puis alimentation du chemin
         path.append( strings[2] ).append( node.getNodeName() );

         // Et enfin, on ajoute le chemin au noeud parent
         return getPath( getParent( node ) ) + path.toString();
      }
      // Sinon il s'agit d'un noeud ordinaire
      else
      {
         Node parent = getParent( node );
         if( parent != null )
         {
            // On enregistre le chemin du parent
            path = new StringBuffer( getPath( parent ) );
         }

         // Puis on établit le chemin de la balise
         path.append( "" ).append( getNodeLabel( node, true ) );

         // Le noeud peut être multiple donc ajout d'un index
         // on se proposera de n'ajouter l'indexe que s'il est > 0
         int index = getSiblingIndex( node );
         if( index > 0 )
            path.append( "" ).append( index ).append( "" );

         return path.toString();
      }
   }

   /**
    * Retourne la position du noeud parmi ses frères de même nom.
    * 
    * @param sibling
    * @return
    *         <ul>
    *         <li><b>x</b>&nbsp;:&nbsp;la position du noeud.</li>
    *         <li><b>-1</b>&nbsp;:&nbsp;aucun autre frère de même nom.</li>
    *         </ul>
    */
   private int getSiblingIndex( Node sibling )
   {
      int i, idx, count;
      Node n, tmp[];

      i = idx = count = 0;

      Node child = getParent( sibling );
      if( child != null )
      {
         tmp = getSignificantChildren( child );
         while( i < tmp.length )
         {
            n = tmp[i];
            if( n.getNodeType() == Node.ELEMENT_NODE
                  && getNodeLabel( sibling, false ).equals( getNodeLabel( n, false ) ) )
            { // on compte les autres nodes de même nom
               if( n.equals( sibling ) )
                  idx = count + 1;
               else
               {
                  count++;
                  if( idx > 0 )
                     break;
               }
            }
            i++;
         }
      }
      return count > 0 ? idx : -1;
   }

   /**
    * Crée une sauvegarde du contexte courant (pile, indicateurs et noeud
    * courant).
    * 
    * @return Un index permettant de restaurer cet état via
    *         {@link #restoreState(int, int)}
    * @throws XmlException
    */
   public synchronized int saveState() throws XmlException
   {
      // Mémorisation du noeud courant
      Node tmp = getCurrent( false );
      XmlCursorState etatRetenu = new XmlCursorState();

      etatRetenu.stack = stack;
      etatRetenu.found = found;
      etatRetenu.notFound = notFound;
      etatRetenu.current = tmp;

      if( savedStates == null )
      {
         savedStates = new ArrayList();
      }

      savedStates.add( etatRetenu );

      return savedStates.size() - 1;
   }

   /**
    * Restaure un état précédemment mémorisé via {@link #saveState()}.
    * 
    * @param indexMemorization
    *           L'index de l'état à restaurer (correspond à celui retourné lors
    *           de l'appel à la fonction {@link #saveState()}).
    * @param flag
    *           Options de restauration :
    *           <ul>
    *           <li>8&nbsp;:&nbsp;restaure également la pile mémorisée.</li>
    *           <li>2&nbsp;:&nbsp;conserve l'état mémorisé pour une restauration
    *           ultérieure.</li>
    *           </ul>
    * @return Indique si le processus de replacement c'est bien déroulé.
    * @throws XmlException
    */
   public synchronized boolean restoreState( int indexMemorization, int flag ) throws XmlException
   {
      // Index de mémorisation invalide : signalement de l'erreur
      if( savedStates == null || indexMemorization < 0 || indexMemorization >= savedStates.size()
            || savedStates.get( indexMemorization ) == null )
      {
         WDAPIJava.raiseError( new StringBuffer().append( WDMSG.formatMessage( strings[7], WDMSG.getMessage( strings[6] ) ) ).append( "\n" ).append( WDMSG.formatMessage( strings[8], String.valueOf( indexMemorization ) ) ).toString() );
      }

      // Récupération de l'état sauvegardé
      XmlCursorState saved = (XmlCursorState)savedStates.get( indexMemorization );

      // On positionne les flags !
      found = saved.found;
      notFound = saved.notFound;

      if( ( flag & 8 ) == 8 )
      {
         stack = saved.stack;
      }

      // Finalement récupération du noeud courant s'il appartient encore à un document
      Node tmp = saved.current;
      if( tmp != null && tmp.getOwnerDocument() != null )
      {
         current = tmp;
      }
      else
      {
         current = null;
      }

      // Sauf demande de conservation, l'état mémorisé est libéré
      if( ( flag & 2 ) != 2 )
      {
         savedStates.set( indexMemorization, null );
      }

      return true;
   }

   private void setCurrent( Node node )
   {
      found = true;
      notFound = false;

      current = node;
   }

   private void reset()
   {
      found = false;
      notFound = true;
   }

   private Node getCurrent( boolean keep ) throws XmlException
   {
      if( current == null )
      {
         if( keep )
         {
            reset();
         }
         throw new XmlException( WDMSG.formatMessage( strings[4], sourceName ) );
      }

      return current;
   }

   /**
    * Vérifie si le noeud est conforme aux critères de recherche. Le cas
    * échéant, le noeud est flaggé comme courant
    * 
    * @param node
    * @return <code>true</code> si le noeud correspond au critère préalablement
    *         enregistré <code>false</code> sinon
    */
   private boolean matchNode( final Node node )
   {
      boolean match = false;

      if( !isSignificantType( node.getNodeType() ) )
      {
         return match;
      }

      // Compare node value and stack data
      if( stack.isValueSearch() )
      {
         if( stack.getSearchedText() == null )
            match = true;
         else
            match = matchString( getNodeText( node ), stack.getSearchedText(), stack.getMatchMode(), stack.isCaseInsensitive() );
      }

      // Compare node name and stack data
      if( !match && ( stack.getKindMask() != 0 ) )
      {
         int nodeType = 1;
         if( node.getNodeType() == Node.ATTRIBUTE_NODE )
         {
            nodeType = 2;
         }

         if( ( nodeType & stack.getKindMask() ) == nodeType )
         {
            match = stack.getSearchedText() == null;
            if( !match )
            {
               match = matchString( getNodeLabel( node, ( ( stack.getMatchMode() & 0x20 ) == 32 ) ), stack.getSearchedText(), stack.getMatchMode(), stack.isCaseInsensitive() );
            }
         }
      }
      if( match )
      {
         setCurrent( node );
      }
      return match;
   }

   private boolean isValidName( String name )
   {
      if( name == null || name.equals( "" ) )
      {
         return false;
      }
      return name.matches( strings[3] );
   }

   private boolean matchString( String str, String reg, int op, boolean ic )
   {
      if( ic )
      {
         str = str.toLowerCase();
         reg = reg.toLowerCase();
      }
      switch( op )
      {
      case 2:
         return str.startsWith( reg );
      case 4:
         return str.indexOf( reg ) >= 0;
      default:
         return str.equals( reg );
      }
   }

   private Node getNextChild( Integer index, Node node )
   {
      Node tmp[], nod = null;
      Integer num;

      if( getParent( node ) != null )
      {
         tmp = getSignificantChildren( getParent( node ) );
         if( tmp.length > index.intValue() + 1 )
         {
            nod = tmp[index.intValue() + 1];
         }
         if( nod == null )
         {
            // 	passer au fils suivant du parent
            if( stack.getIndexStack().size() > 0 )
            {
               index = (Integer)stack.getIndexStack().pop();
               if( index != null )
               {
                  nod = getNextChild( index, getParent( node ) );
               }
            }
            return nod;
         }
         num = new Integer( index.intValue() + 1 );
         stack.getIndexStack().push( num );
      }
      return nod;
   }

   private Node getPreviousChild( Integer index, Node node )
   {
      Node tmp[], nod = null;
      Integer num;

      if( getParent( node ) != null )
      {
         tmp = getSignificantChildren( getParent( node ) );
         if( index.intValue() - 1 >= 0 )
         {
            nod = tmp[index.intValue() - 1];
         }
         if( nod == null )
         {
            // 	passer au fils précédent du parent
            if( stack.getIndexStack().size() > 0 )
            {
               index = (Integer)stack.getIndexStack().pop();
               if( index != null )
               {
                  nod = getPreviousChild( index, getParent( node ) );
               }
            }
            return nod;
         }
         num = new Integer( index.intValue() - 1 );
         stack.getIndexStack().push( num );
      }
      return nod;
   }

   /**
    * Procède à l'extraction des noeuds significatifs appartenant à un noeud
    * quelconque différent de <code>null</code>.
    * 
    * @param parent
    *           Le noeud parent dont on attend la liste des noeuds
    *           significatifs le rattachant.
    * @return Un tableau de noeuds contenant les noeuds ainsi collectés.
    */
   private Node[] getSignificantChildren( Node parent )
   {
      int ia, ic;
      String name;

      // Récupération des attributs
      NamedNodeMap at = parent.getAttributes();

      ia = 0;
      // Si on a des attributs
      if( at != null )
      {
         // On récupère le nombre d'attributs du noeud parent.
         ia = at.getLength();
      }
      // On récupère également le nombre d'enfants du noeud parent
      NodeList children = parent.getChildNodes();
      ic = children.getLength();

      // On obtient le nombre total de noeuds a traiter par addition
      ArrayList list = new ArrayList( ia + ic );

      // Si on a des attributs
      if( at != null )
      {
         // Pour chacun d'eux
         for( ic = 0; ic < at.getLength(); ic++ )
         {
            name = at.item( ic ).getNodeName().toLowerCase();
            if( !name.startsWith( hiddenPrefix ) && !name.startsWith( reservedPrefix ) )
            {
               list.add( at.item( ic ) );
            }
         }
      }

      // On inclut tous les enfants significatifs dans le tableau
      for( ic = 0; ic < children.getLength(); ic++ )
      {
         if( isSignificantType( children.item( ic ).getNodeType() ) )
         {
            list.add( children.item( ic ) );
         }
      }
      list.trimToSize();
      return (Node[])list.toArray( new Node[list.size()] );
   }

   /**
    * Retourne le premier noeud enfant ou attribut du noeud courant. Les noeuds
    * significatifs de type attribut priment sur les noeuds enfant
    * 
    * @return Le premier noeud enfant ou attribut
    */
   private Node getFirstChild()
   {
      // Pas de noeud courant ?
      if( current == null )
      {
         // Ok, et on ne peut donc rien y faire
         return null;
      }

      NamedNodeMap attributes;
      NodeList children;
      Node tmp;

      // On récupère d'abord les attributs
      if( current.hasAttributes() )
      {
         attributes = current.getAttributes();

         // On parcourt tous les attributs
         for( int i = 0; i < attributes.getLength(); i++ )
         {
            // On récupère le premier attribut significatif
            tmp = attributes.item( i );

            //Si ce n'est pas un masqué
            String laToution = tmp.getNodeName().toLowerCase();
            if( !laToution.startsWith( hiddenPrefix ) && !laToution.startsWith( reservedPrefix ) )
            {
               // On le retourne à l'appelant
               return tmp;
            }
         }
      }

      // Recherche des enfants
      children = current.getChildNodes();

      // Si aucun enfant, il n'y a rien à retourner
      if( children == null || children.getLength() == 0 )
      {
         return null;
      }

      // On parcourt les enfants à la recherche du premier noeud significatif
      for( int i = 0; i < children.getLength(); i++ )
      {
         tmp = children.item( i );

         // Si son type/Kind est significatif
         if( isSignificantType( tmp.getNodeType() ) )
            // On le retourne en tant que premier noeud enfant
            return tmp;
      }
      return null;
   }

   /**
    * Retourne le dernier noeud enfant ou attribut du noeud courant. Les noeuds
    * significatifs de type enfant priment sur les noeuds attribut
    * 
    * @return Le dernier noeud enfant ou attribut
    */
   private Node getLastChild()
   {
      // Pas de noeud courant ?
      if( current == null )
      {
         // Ok, et on ne peut donc rien y faire
         return null;
      }

      NamedNodeMap attributes;
      NodeList children;
      Node tmp;

      // Récupération des enfants
      children = current.getChildNodes();

      // Si pas d'enfants, recherche des attributs
      if( children == null || children.getLength() == 0 )
      {
         // Sans attribut, il n'y a rien à retourner
         if( !current.hasAttributes() )
         {
            return null;
         }

         attributes = current.getAttributes();

         // Puis scan des attributs. On ne prend le dernier attribut que s'il ne
         // commence pas par l'un des préfixes interdits
         for( int i = attributes.getLength() - 1; i >= 0; i-- )
         {
            tmp = attributes.item( i );

            //Si ce n'est pas un masqué
            String laToution = tmp.getNodeName().toLowerCase();
            if( !laToution.startsWith( hiddenPrefix ) && !laToution.startsWith( reservedPrefix ) )
            {
               // On le retourne à l'appelant
               return tmp;
            }
         }
         return null;
      }

      // On parcourt maintenant les enfants dans l'ordre inverse à la
      // recherche du premier noeud de type significatif
      for( int i = children.getLength() - 1; i >= 0; i-- )
      {
         tmp = children.item( i );

         // S'il s'agit d'un noeud de type significatif
         if( isSignificantType( tmp.getNodeType() ) )
            // On le retourne à l'appelant
            return tmp;
      }
      return null;
   }

   /**
    * Retourne le nœud parent du nœud fourni en paramètre.
    * 
    * @param child
    *           Le noeud dont on recherche le parent.
    * @return
    *         <ul>
    *         <li><b>xx</b>&nbsp;:&nbsp;un noeud a été trouvé.</li>
    *         <li><b>null</b>&nbsp;:&nbsp;aucun noeud n'a été trouvé.</li>
    *         </ul>
    */
   private Node getParent( Node child )
   {
      // Si le noeud courant n'est pas un attribut
      if( child.getNodeType() != Node.ATTRIBUTE_NODE )
      {
         // Puis on traite la récupération du parent en cas d'un noeud ordinaire !
         child = child.getParentNode();
         // -> si parent #document alors on ignore la chose
         if( child != null && child.getNodeType() != Node.DOCUMENT_NODE )
            return child;
         // -> ignorera le parent inexistant
         return null;
      }

      // C'est un attribut donc son parent est
      // le noeud (de type element) auquel il est rattaché
      return ( (Attr)child ).getOwnerElement();
   }

   /**
    * Retourne le noeud frère suivant le noeud fourni en paramètre.
    * 
    * @param sibling
    * @return
    *         <ul>
    *         <li><b>xxx</b>&nbsp;:&nbsp;un noeud a été trouvé.</li>
    *         <li><b>null</b>&nbsp;:&nbsp;aucun noeud n'a été trouvé.</li>
    *         </ul>
    */
   private Node getNextSibling( Node sibling )
   {
      // Si la source est un attribut
      if( sibling.getNodeType() == Node.ATTRIBUTE_NODE )
      {
         // On procède en deux temps ;

         // 1. recherche d'abord dans la liste des attributs de l'élément parent
         // le noeud permettant de poursuivre
         Node tmp = ( (Attr)sibling ).getOwnerElement();
         if( tmp != null )
         {
            NamedNodeMap attrs = tmp.getAttributes();

            // Parcourt de l'ensemble de la liste à la recherche du noeud courant
            for( int i = 0; i < attrs.getLength(); i++ )
            {
               // Si l'on a trouvé le noeud et qu'il n'est pas le dernier
               if( attrs.item( i ).getNodeName().equals( sibling.getNodeName() )
                     && i < attrs.getLength() - 1 )
               {
                  Node next = attrs.item( i + 1 );

                  // Puis le retourner immédiatement s'il ne s'agit pas d'un noeud
                  // masqué
                  String laToution = next.getNodeName().toLowerCase();
                  if( !laToution.startsWith( hiddenPrefix ) && !laToution.startsWith( reservedPrefix ) )
                     return next;
               }
            }
         }
         else
         {
            return null;
         }

         // 2. recherche ensuite parmi les enfants de l'élément portant
         // l'attribut
         NodeList children = tmp.getChildNodes();
         if( children == null || children.getLength() == 0 )
            return null;
         for( int i = 0; i < children.getLength(); i++ )
         {
            tmp = children.item( i );
            // Si l'un d'entre eux est significatif, on le renvoie tout de suite
            // en tant que prochain frère
            if( isSignificantType( tmp.getNodeType() ) )
               return tmp;
         }
         return null;
      }
      Node tmp = null;

      // Recherche du prochain frère
      try
      {
         tmp = sibling.getNextSibling();
      }
      catch( IndexOutOfBoundsException e )
      {
         tmp = null;
      }

      // S'il ne s'agit pas d'un noeud significatif, on cherche le prochain
      // frère
      // significatif
      while( tmp != null && !isSignificantType( tmp.getNodeType() ) )
      {
         try
         {
            tmp = tmp.getNextSibling();
         }
         catch( IndexOutOfBoundsException e )
         {
            tmp = null;
         }
      }
      return tmp;
   }

   /**
    * Retourne le noeud frère précédant le noeud fourni en paramètre.
    * 
    * @param sibling
    * @return<ul>
    *               <li><b>xxx</b>&nbsp;:&nbsp;un noeud a été trouvé.</li>
    *               <li><b>null</b>&nbsp;:&nbsp;aucun noeud n'a été trouvé.</li>
    *               </ul>
    */
   private Node getPreviousSibling( Node sibling )
   {
      // Si la source est un attribut
      if( sibling.getNodeType() == Node.ATTRIBUTE_NODE )
      {
         // Recherche dans la liste des attributs de l'élément parent
         // le noeud permettant de poursuivre
         Node tmp = ( (Attr)sibling ).getOwnerElement();
         if( tmp != null )
         {
            NamedNodeMap attrs = tmp.getAttributes();

            // Parcourt de l'ensemble de la liste à la recherche du noeud courant
            for( int i = 0; i < attrs.getLength(); i++ )
            {
               // Si l'on a trouvé le noeud et qu'il n'est pas le premier
               if( attrs.item( i ).getNodeName().equals( sibling.getNodeName() ) && i > 0 )
               {
                  // Dans ce cas, récupère ce frère
                  tmp = attrs.item( i - 1 );

                  // Puis le retourner immédiatement s'il ne s'agit pas d'un noeud
                  // masqué
                  String laToution = tmp.getNodeName().toLowerCase();
                  if( !laToution.startsWith( hiddenPrefix ) && !laToution.startsWith( reservedPrefix ) )
                     return tmp;
               }
            }
         }
         return null;
      }
      Node tmp = null;

      // Recherche du noeud frère de type significatif qui précède
      tmp = sibling.getPreviousSibling();
      while( tmp != null && !isSignificantType( tmp.getNodeType() ) )
      {
         tmp = tmp.getPreviousSibling();
      }

      // si le node n'a aucun frere
      // et n'est pas un commentaire
      // voir s'il y a un attribut sur le parent
      if( tmp == null )
      {
         // pour le commentaire pas possible de concurence avec un attribut
         Node parent = sibling.getParentNode();
         if( ( parent != null ) && ( parent != getRootElement() ) && ( sibling.getAttributes() == null )
               && ( sibling.getNodeType() != Node.COMMENT_NODE ) )
         {
            // il peut y avoir des attributs...
            NamedNodeMap map = parent.getAttributes();
            if( map != null )
            {
               tmp = null;
               // on cherche en partant de la fin le dernier attribut non masqué
               for( int i = map.getLength() - 1; i >= 0; i-- )
               {
                  Node t = map.item( i );
                  String laToution = t.getNodeName().toLowerCase();
                  if( !laToution.startsWith( hiddenPrefix ) && !laToution.startsWith( reservedPrefix ) )
                  {
                     tmp = t;
                     break;
                  }
               }
            }
         }
      }
      return tmp;
   }

   /**
    * Indique si le type est significatif pour la navigation.
    * 
    * @param nodeType
    *           Le type à tester.
    * @return
    *         <ul>
    *         <li><b>true</b>&nbsp;:&nbsp;le type est significatif.</li>
    *         <li><b>false</b>&nbsp;:&nbsp;type est non significatif.</li>
    *         </ul>
    */
   private boolean isSignificantType( int nodeType )
   {
      switch( nodeType )
      {
      case Node.ATTRIBUTE_NODE:
      case Node.ELEMENT_NODE:
      case Node.COMMENT_NODE:
      case Node.CDATA_SECTION_NODE:
         return true;
      }
      return false;
   }

   /**
    * Retourne le contenu textuel du noeud spécifié en paramètre.
    * 
    * @param source
    *           Le noeud à tester.
    * @return Une chaîne non <code>null</code> contenant le texte associé au
    *         noeud spécifié.
    */
   private String getNodeText( Node source )
   {
      String s = "";

      // Teste la nature du noeud
      switch( source.getNodeType() )
      {
      case Node.ELEMENT_NODE:
         s = getTextContent( source );
         break;
      case Node.ATTRIBUTE_NODE:
      case Node.CDATA_SECTION_NODE:
         s = source.getNodeValue();
         break;
      case Node.COMMENT_NODE:
      default:
         s = "";
         break;
      }
      if( s == null )
         s = "";
      return s;
   }

   /**
    * Retourne le texte contenu dans un noeud quelconque.<br>
    * Seuls les noeuds texte consécutifs du premier bloc de texte sont
    * retournés.
    * 
    * @param node
    * @return La valeur du noeud ainsi sélectionné
    */
   private String getTextContent( Node node )
   {
      boolean trouve = false;
      String value;
      StringBuffer ret;
      Node nod;

      // On récupère l'amas d'enfants
      NodeList children = node.getChildNodes();

      // Si pas d'enfants
      if( children == null || children.getLength() == 0 )
      {
         // Pas possible de retourner quoique ce soit
         return "";
      }

      // Sinon, on parcourt les enfants à la recherche des noeuds texte
      ret = new StringBuffer();
      for( int i = 0; i < children.getLength(); i++ )
      {
         nod = children.item( i );
         if( nod.getNodeType() == Node.TEXT_NODE )
         {
            value = nod.getNodeValue();
            ret.append( value );
            trouve = true;
         }
         else if( trouve )
         {
            break;
         }
      }
      return ret.toString();
   }

   /**
    * Spécifie la valeur textuelle contenue dans un noeud particulier.<br>
    * Si le noeud n'a pas d'enfant, un noeud texte lui est ajouté ; tous ses
    * noeuds texte reçoivent la valeur.
    * 
    * @param node
    *           Le noeud dont on doit positionner la valeur.
    * @param content
    *           La valeur associée au noeud.
    */
   private void setTextContent( Node node, String content )
   {
      // On récupère l'amas d'enfants
      NodeList children = node.getChildNodes();
      Node child;
      // Si pas d'enfants
      if( children == null || children.getLength() == 0 )
      {
         node.appendChild( document.createTextNode( content ) );
      }

      // Puis, on parcourt les enfants à la recherche des noeuds texte
      for( int i = 0; i < children.getLength(); i++ )
      {
         child = children.item( i );
         if( child.getNodeType() == Node.TEXT_NODE )
         {
            child.setNodeValue( content );
         }
      }
   }

   /**
    * Variante à la méthode <code>getLocalName()</code> : retourne le nom
    * local du noeud, ou son nom complet si les noms qualifiés sont demandés ou
    * si le nom local n'est pas disponible.
    * 
    * @param nod
    *           Le noeud dont on doit extraire l'en-tête (nom du noeud).
    * @return Le nom éventuellement qualifié de cet élément / attribut.<br>
    *         Pour un commentaire, un texte fixe est retourné.
    */
   private String getNodeLabel( Node nod, boolean qualifiedNames )
   {
      // Dans le cas d'un commentaire
      if( nod.getNodeType() == Node.COMMENT_NODE )
      {
         return commentLabel;
      }
      else
      {
         if( qualifiedNames || nod.getLocalName() == null )
         {
            return nod.getNodeName();
         }
         return nod.getLocalName();
      }
   }

   /* ***********************************************************************
    *
    * STATIC METHOD
    *
    */

   /*
    * simple cryptage de nos chaines
    */
   private static char[] toXorChars( String pStr )
   {
      final char[] buff = pStr.toCharArray();
      final int len = buff.length;

      if( len < 2 )
      {
         buff[0] ^= 41;
      }
      return buff;
   }

   private static String decodeString( char[] pData )
   {
      char[] xorBuff = pData;
      int len = xorBuff.length;

      for( int i = 0; i < len; i++ )
      {
         int mask;
         switch(i % 5)
         {
         case 0:
            mask=38;
            break;
         case 1:
            mask=63;
            break;
         case 2:
            mask=82;
            break;
         case 3:
            mask=95;
            break;
         default :
            mask=41;
            break;            
         }

         xorBuff[i] ^= mask;
      }
      return new String( xorBuff ).intern();
   }
}
