package fr.pcsoft.wdjava.xml.classic;

import org.w3c.dom.Node;

import fr.pcsoft.wdjava.xml.XMLException;

/**
 * Interface du lecteur classique
 */
public interface ClassicReader {
	
	/** 
	 * @return a boolean indicating wether the reader is at the start of the document.
	 * @throws XMLException an unspecified error occurs.
	 */
	public boolean isAtStart() throws XMLException ;

	/** 
	 * @return a boolean indicating wether the reader is at the end of the document.
	 * @throws XMLException an unspecified error occurs.
	 */
	public boolean isAtEnd() throws XMLException ;
	
	/** 
	 * @return a boolean indicating wether the operation succeded.
	 * @throws XMLException an unspecified error occurs.
	 */
	public boolean advance() throws XMLException ;
	
	/** 
	 * @return an event type.
	 * @throws XMLException an unspecified error occures.
	 */
	public int getEventType() throws XMLException ;
	
	/** 
	 * @param pPos position in the document.
	 * @param pHow constant representing a way of moving.
	 * @return a boolean indicating wether the operation succeded.
	 * @throws XMLException an unspecified error occures.
	 */
	public boolean seek(int pPos, int pHow) throws XMLException ;
	
	/** 
	 * @param pNode node used to position within the document.
	 * @return a boolean indicating wether the operation succeded.
	 * @throws XMLException an unspecified error occurs.
	 */
	public boolean moveToNode(Node pNode) throws XMLException ;

	/** 
	 * @return current line number within the document.
	 * @throws XMLException an unspecified error occurs.
	 */
	public int getLineNumber() throws XMLException ;
	
	/** 
	 * @return current node (or attribute?) name.
	 * @throws XMLException an unspecified error occures.
	 */
	public String getName() throws XMLException ;
	
	/** 
	 * @return current node (or attribute?) value.
	 * @throws XMLException an unspecified error occurs.
	 */
	public String getValue() throws XMLException ;
	
	/**
	 * @param pPath
	 * @param pIsFile
	 * @param pMode
	 * @param pOptions
	 * @param pFlag
	 * @param pLevel
	 * @throws XMLException an unspecified error occurs.
	 */
	public void open(String pPath, boolean pIsFile, int pMode, int pOptions, boolean pFlag, int pLevel) throws XMLException  ;
	
	/** 
	 * Ferme le lecteur.
	 */
	public void close() ;

	/**
	 * @param node Element du noeud à inspecter
	 * @return <code>vrai</code> si le noeud est dans le document
	 * @throws XMLException
	 */
	public boolean isNodeInside(Node node) throws XMLException;
}
