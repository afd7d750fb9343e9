/*
 * Drives a for-each loop over the element children of a WDXMLNoeud's DOM node. firstMatch and
 * lastMatch start from the first or last child, and nextMatch and previousMatch step between
 * siblings. Each skips nodes that matches rejects and keeps the result in currentNode.
 * updateCurrent wraps that node in a new WDXMLNoeud, cloned deeply when copyElements is set, and
 * writes index or label to the key and counter variables. finParcours hands the last element to
 * the target variable. targetVariable, keyVariable, counter, filter, index and copyElements come
 * from ForEachIterator.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.iterator.ForEachIterator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;

import org.w3c.dom.Node;

class XMLNodeIterator extends ForEachIterator
{
	/**
	 * DOM position of the loop; null before the first match and after stepping past the last one.
	 */
	private Node currentNode;	
	/**
	 * Wrapper rebuilt on each step; it keeps the previous wrapper when currentNode is null.
	 */
	private WDXMLNoeud currentElement;
 	
	final WDXMLNoeud owner;	
	
	protected XMLNodeIterator(WDXMLNoeud _owner,
								WDObjet _iVarRefObtention,
								WDObjet _iVarVarTrt,
								WDObjet _iVarCle,
								WDObjet _iCibleBouclePour,
								boolean _iBoolCibleBouclePour,
								boolean _iByRef)
	{
		super( _iVarRefObtention, _iVarVarTrt, _iVarCle,_iCibleBouclePour,_iBoolCibleBouclePour,_iByRef);
		owner = _owner;		
		currentNode = null;
		currentElement = null;
	}

	// The loop variable must have the external type code 2003
	protected void checkNodeType()
	{		
		if( targetVariable.getTypeVarExt() != 2003)
			WDErreurManager.raiseError( WDMSG.formatMessage( strings[0], targetVariable.getNomType(),owner.getNomType()));	
	}	
	
	
	protected void reset()
	{
	}

	public void finParcours()
	{
		// An empty loop (index 0) or one that never built an element leaves the target variable
		// unchanged.
		if( index > 0L && currentElement != null)
			targetVariable.setValeur( currentElement);
	}
	
	protected void updateCurrent()
	{
		// ErrorLog.log prints only when its first argument is false, so this message appears only
		// when currentNode is null.
		ErrorLog.log(currentNode != null, strings[1]);
		if( currentNode != null)
		{			
			currentElement = new WDXMLNoeud(XmlUtils.getNodeLabel( currentNode, false),owner, (copyElements ? currentNode.cloneNode(true) : currentNode));
		}
		if( keyVariable != null)
		{			
			// A numeric key variable receives the position index; any other receives the node
			// label.
			if( keyVariable.isNumerique())
				keyVariable.setValeur(index);
			else 				
				keyVariable.setValeur( XmlUtils.getNodeLabel( currentNode, false));			
		}		
		if( counter != null)
			counter.setValeur(index);
	}

	private final boolean matches(Node p_node)
	{
		// Text, comment and other non-element nodes are always skipped; a filter must also equal
		// the node label under opEgal.
		boolean ok = p_node.getNodeType() == Node.ELEMENT_NODE;
		if( ok && filter != null)
			ok = filter.opEgal( XmlUtils.getNodeLabel( p_node, false));
		return ok;
	}
	
	protected boolean firstMatch()
	{
		boolean isok = false;
		// An invalid owner yields false without changing currentNode.
		if( !owner.isInvalid())
		{
			Node node = owner.domNode.getFirstChild();
			while( (node != null) && !matches( node))
			{
				node = node.getNextSibling();
			}
			currentNode = node;
			isok = (currentNode != null);
		}
		return isok;
	}

	protected boolean lastMatch()
	{
		boolean isok = false;
		if( !owner.isInvalid())
		{
			Node node = owner.domNode.getLastChild();
			while( (node != null) && !matches( node))
			{
				node = node.getPreviousSibling();
			}
			currentNode = node;
			isok = (currentNode != null);
		}
		return isok;
	}

	protected boolean nextMatch()
	{
		boolean isok = false;
		// Once currentNode is null, this and previousMatch keep returning false until firstMatch
		// or lastMatch restarts.
		if( currentNode != null)
		{
			Node node = currentNode.getNextSibling();
			while( node != null && !matches( node))
			{
				node = node.getNextSibling();
			}
			currentNode = node;
			isok = (currentNode != null);
		}
		return isok;
	}
	
	protected boolean previousMatch()
	{		
		boolean isok = false;
		if( currentNode != null)
		{
			Node node = currentNode.getPreviousSibling();
			while( node != null && !matches( node))
				node = node.getPreviousSibling();
						
			currentNode = node;
			isok = (currentNode != null);
		}
		return isok;
	}	
 	
	public final Object getElementCourant()
	{
		// Returns the same WDXMLNoeud as getVariableParcours, typed as Object.
		return getVariableParcours();
	}

	public final WDObjet getVariableParcours()
	{
		return currentElement;
	}
	public final WDObjet getSource()
	{
		return owner;
	}
	private static final String[] strings = {
		XMLNodeIterator.decodeString(XMLNodeIterator.decodeChars("")),
		XMLNodeIterator.decodeString(XMLNodeIterator.decodeChars(""))
		
		
		
		};
	private static char[] decodeChars(String encoded) {
 		char[] decoded = encoded.toCharArray();
 		if(decoded.length < 2)
 			decoded[0]^=0x62;
 		return decoded; 
 	}
 	
 	private static String decodeString(char[] decoded) {
 
 		for(int i=0,len = decoded.length;i<len;i++) {
 			int mask;
 			switch(i%5) {
	 			case 0: {
	 				mask = 0x10;
	 				break;
	 			}
	 			case 1: {
	 				mask = 0x45;
	 				break;
	 			}
	 			case 2: {
	 				mask = 0x7b;
	 				break;
	 			}
	 			case 3: {
	 				mask = 0x15;
	 				break;
	 			}
	 			default: {
	 				mask = 0x62;
	 				break;
	 			}
 			}
 			decoded[i]=(char)(decoded[i]^mask);
 				
 			
 		};
 		return new String(decoded).intern(); 	
 	}
}
