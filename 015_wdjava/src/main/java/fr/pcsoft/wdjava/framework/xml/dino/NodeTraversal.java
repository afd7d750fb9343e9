/*
 * Walks the element children of a WDXMLNoeud's DOM node forwards or backwards for a for-each loop,
 * optionally keeping only children whose name matches the inherited filter. The move methods
 * advance a private DOM cursor, skipping non-element siblings; updateCurrent then wraps the cursor
 * node in a new WDXMLNoeud and copies position or name into the key and counter variables.
 * finParcours writes the last wrapper back to the loop variable. moveFirst or moveLast must run
 * first, since moveNext and movePrevious return false while the cursor is null.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.impl.WDParcoursAbstrait;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;

import org.w3c.dom.Node;

class NodeTraversal extends WDParcoursAbstrait {

	/**
	 * Wrapper for the node under the cursor; null until updateCurrent finds a node, and returned
	 * by getVariableParcours.
	 */
	private WDXMLNoeud	current;

	final WDXMLNoeud owner;
	/**
	 * DOM cursor shared by the move methods; null before the first move and after running past
	 * either end.
	 */
	private Node currentNode = null;

	//+-------------------------------------------------------------------------+
	//| Constructor                                                 
	//+--------
	protected NodeTraversal(WDXMLNoeud nwner, WDObjet premier, WDObjet fin, WDObjet pas, WDObjet avance, boolean enProgNum, boolean enSens2) {
		super(premier, fin, pas, avance, enProgNum, enSens2);
		this.owner = nwner;
		this.current = null;
	}

	//+-------------------------------------------------------------------------+
	//|                      ROUTINES de CONTROLE                                           |
	//+--------
	protected void checkTypeVar() {
		// The loop variable must have extended type 2003; otherwise the error names its type and
		// the owner's type.
		if (variable.getTypeVarExt() != 2003) {
			WDErreurManager.raiseErrorMessage( WDMSG.formatMessageArgs(strings[1],variable.getNomType(),owner.getNomType()) );
		}
	}

	//+-------------------------------------------------------------------------+
	//|                      CYCLE de PERSISTENCE                                           |
	//+--------
	protected void reset() {
		//nop
	}
	
	public void finParcours() {
		// Assigns the loop variable only after at least one step with a wrapper built, so an empty
		// loop leaves it unchanged.
		if (this.position > 0 && this.current != null) {
			this.variable.setValeur(this.current);
		}	
	}

	
	//+-------------------------------------------------------------------------+
	//|                      Methode appelable resultats                                           |
	//+--------
	
	protected void updateCurrent() {
		DebugLog.log( this.currentNode != null , strings[0] );
		if (this.currentNode != null) {
			// Each step creates a new wrapper; with cloneElements set it holds a deep copy, so
			// edits through it do not reach the owner's tree.
			this.current = new WDXMLNoeud(XmlUtils.getNodeName(this.currentNode,false),this.owner,this.cloneElements ? this.currentNode.cloneNode(true):this.currentNode);
		}
		if (keyVariable != null) { 
			// A numeric key receives the position; any other key receives the name
			// XmlUtils.getNodeName gives for the cursor node.
			if (this.keyVariable.isNumerique()) {
				keyVariable.setValeur(position);			
			} else {
				keyVariable.setValeur(XmlUtils.getNodeName(this.currentNode,false));
			}
		}
		if (this.counterVariable != null) {
			this.counterVariable.setValeur(position);
		}
	}

	
	// Un noeud correspond s'il s'agit d'un élément dont le nom vérifie le filtre éventuel
	private final boolean matches(final Node nd) {
		// Text, comment and other non-element children never match; with a filter set, the name
		// must also compare equal through opEgal.
		boolean ok = nd.getNodeType() == Node.ELEMENT_NODE;
		if (ok && null != filter) {
			ok = filter.opEgal(XmlUtils.getNodeName(nd,false));
		}
		return ok;
	}
	
	protected boolean moveFirst() {
		boolean b = false;
		// An invalid owner returns false without moving the cursor.
		if (!this.owner.estInvalide()) {
			Node traverse = this.owner.noeudDOM.getFirstChild();
			// Scans forward to the first match, e.g. children text, a, b with filter "b" stop on
			// b.
			while ( traverse != null && !matches(traverse) ) {
				traverse = traverse.getNextSibling();
			}
			this.currentNode = traverse;
			b = null != traverse;
		}
		return b;
	}

	protected boolean moveLast() {
		boolean b = false;
		if (!this.owner.estInvalide()) {
			Node traverse = this.owner.noeudDOM.getLastChild();
			// Same scan from the last child backwards, for reverse loops.
			while ( traverse != null && !matches(traverse) ) {
				traverse = traverse.getPreviousSibling();
			}
			this.currentNode = traverse;
			b = null != traverse;
		}
		return b;
	}

	protected boolean moveNext() {
		boolean b = false;
		// Without a cursor there is nothing to continue from, so the walk ends.
		if (null != this.currentNode) {
			Node traverse = this.currentNode.getNextSibling();
			while ( traverse != null && !matches(traverse) ) {
				traverse = traverse.getNextSibling();
			}
			// At the end the cursor becomes null, so any further moveNext also returns false.
			this.currentNode = traverse;
			b = null != traverse;
		}
		return b;
	}

	protected boolean movePrevious() {
		boolean b = false;
		if (null != this.currentNode) {
			Node traverse = this.currentNode.getPreviousSibling();
			// Mirrors moveNext, stepping to earlier siblings.
			while ( traverse != null && !matches(traverse) ) {
				traverse = traverse.getPreviousSibling();
			}
			this.currentNode = traverse;
			b = null != traverse;
		}
		return b;
	}

	//+-------------------------------------------------------------------------+
	//|                      Valeurs                                                        |
	//+--------
	public final Object getElementCourant() {
		// Returns the XML node wrapper, not the raw DOM node.
		return getVariableParcours();
	}
	
	public final WDObjet getVariableParcours() {
		return this.current;
	}
	
	public final WDObjet getSource() {
		// The owner node is reported as the iterated source.
		return this.owner;
	}
	
    private static final String[] strings = {
		// String #0
		decode(prepare(
			""
		)),
		// String #1
		decode(prepare(
			""
		))
    };

	// Prépare une chaîne chiffrée avant décodage
	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x5c;
		}
		return chars;
	}

	// Décode une chaîne chiffrée par XOR
	private static String decode(char[] chars) {
		// The key depends on the index modulo 5, e.g. index 3 gives key 41 and index 8 gives it
		// again.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 29;
					break;
				case 1:
					key = 29;
					break;
				case 2:
					key = 54;
					break;
				case 3:
					key = 41;
					break;
				default:
					key = 92;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
 
}
