package fr.pcsoft.wdjava.framework.xml.parsing;

import fr.pcsoft.wdjava.framework.xml.XmlException;

import org.w3c.dom.Node;

/**
 * Classe encapsulant un curseur offrant des fonctionnalité de navigation sur un fragment XML.
 *
 */
public interface XmlCursor
{

	/**
	 * Retourne vrai pour indiquer que l'on est à la fin du fragment XML. Faux dans le cas contraire.
	 * @return
	 * @throws XmlException
	 */
	public boolean isAtEnd() throws XmlException;
	/**
	 * Détermine si on peut aller au noeud suivant.
	 * @return
	 * @throws XmlException
	 */
	public boolean hasNext() throws XmlException;
	/**
	 * Permet de savoir si le noeud courant est valide.
	 * @return
	 * @throws XmlException
	 */
	public boolean isValid() throws XmlException;
	/**
	 * Retourne la profondeur du curseur par rapport à l'origine du fragment XML.
	 * @return
	 * @throws XmlException
	 */
	public int getDepthCount() throws XmlException;
	/**
	 * Permet de tester une plage de curseur.
	 * @param _iDepth
	 * @param _iLevel
	 * @throws XmlException
	 */
	public boolean matchRange(int _iDepth, int _iLevel) throws XmlException;
	/**
	 * Retourne l'index courant du curseur.
	 * @return
	 * @throws XmlException
	 */
	public int getIndex() throws XmlException;
	/**
	 * Retourne le nom du noeud courant.
	 * @return
	 * @throws XmlException
	 */
	public String getLocalName() throws XmlException;
	/**
	 * Retourne la valeur du noeud courant.
	 * @return
	 * @throws XmlException
	 */
	public String getValue() throws XmlException;
	/**
	 * Effectue l'ouverture du fragment.
	 * @param _sName
	 * @param _bEnable
	 * @param _iDepth
	 * @param _iIndex
	 * @param _bClosed
	 * @param _iLevel
	 * @throws XmlException
	 */
	public void open(String _sName, boolean _bEnable, int _iDepth, int _iIndex, boolean _bClosed, int _iLevel) throws XmlException;
	/**
	 * Effectue la fermeture du fragment.
	 */
	public void close();
	/**
	 * Détermine si l'élément courant est contenu dans le noeud passé en argument.
	 * @param node
	 * @throws XmlException
	 */
	public boolean isChildOf(Node node) throws XmlException;
	/**
	 * Détermine si l'élément courant est le noeud passé en argument.
	 * @param node
	 * @throws XmlException
	 */
	public boolean matchesNode(Node node) throws XmlException;

}
