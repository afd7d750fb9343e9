/*
 * Presents the attributes of one DOM node as a 1-based list for the WD collection framework. It
 * keeps an ArrayList snapshot of the Attr nodes next to the live DOM. Reads index or scan that
 * snapshot and wrap each Attr through the owning WDXMLNoeud. Insert and remove calls change both
 * the DOM element and the snapshot. Sorting and searching raise errors, and after release the
 * count reads as zero.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.AbstractWDList;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.log.ErrorLog;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;

import java.util.ArrayList;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class XmlAttributeCollection extends AbstractWDList {

	/**
	 * Attributes captured in the constructor, in DOM map order; set to null by release.
	 */
	private ArrayList<Attr> attributes = null;

	/**
	 * Owning node: it supplies the DOM node and wraps Attr objects into WDXMLAttribut.
	 */
	final WDXMLNoeud noeud;

	XmlAttributeCollection(WDXMLNoeud noeud, Node node) {

		this.noeud = noeud;
		// DOM getAttributes returns null for nodes that are not elements, so nLen falls back to 0
		// and the list stays empty.
		NamedNodeMap lMap = node.getAttributes();
		int nLen = lMap!=null?lMap.getLength():0;
		attributes = new ArrayList<Attr>(nLen);

		// On repporte la liste des attributs
		Node lNode = null;
		for(int i = 0; i < nLen;i++) {
			lNode = lMap.item(i);
			// Attributes whose name begins with the prefix held in sEL[0] are left out; all others
			// are kept.
			if (!lNode.getNodeName().startsWith(sEL[0])) {
				attributes.add(((Attr) lNode));
			}
		}
	}

	@Override
	public void release() {
		if (attributes != null) {
			attributes.clear();
			attributes = null;
		}
	}

	@Override
	public IWDParcours creerParcours(WDObjet pGenerateur, WDObjet pVariableParcoursSource, WDObjet pFiltre, WDObjet pVariableScrutation,
																	 boolean pDansEnsemble, boolean pUneSeuleFois) {
		return new AttributeTraversal(this,this,pGenerateur, pVariableParcoursSource, pFiltre, pDansEnsemble, pUneSeuleFois);
	}

	@Override
	public WDObjet creerVariableParcours() {
		return new WDXMLAttribut();
	}

	@Override
	public WDObjet get(int pIndice) {
		// Indexes are 1-based. A negative index raises one error. Index 0 or one past the end
		// becomes null below and raises the out-of-range error. Example: get(1) calls
		// getElementByIndice(0), which returns the first attribute.
		if (pIndice < 0) {
			WDErreurManager.raiseError(new String[] { WDMSG.getMessage(sEL[1]) });
		}
		WDObjet element = getElementByIndice(pIndice - 1);
		if (element == null) {
			WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(sEL[2], String.valueOf(pIndice)) });
		}
		return element;
	}

	@Override
	public WDObjet getElementByIndice(long pIndice) {
		// Takes a 0-based index. It returns null instead of failing when the list is released or
		// empty, or when the index is out of range.
		if(attributes!=null && getNbElementTotal()>0l && pIndice>=0 && pIndice < getNbElementTotal()) {
			Node foundNode = attributes.get((int) pIndice);
			if(foundNode!=null && foundNode.getNodeType()== Node.ATTRIBUTE_NODE) {
				return noeud.wrapAttribute((Attr)foundNode, true);
			}
		}
		return null;
	}

	@Override
	public WDObjet getElementByName(String pNomAttribut) {
		if(attributes!=null && getNbElementTotal()>0l) {
			for (Attr lAttr : attributes) {
				// Matches on the label from XmlUtils.getNodeLabel; the first attribute that
				// matches is returned.
				if(XmlUtils.getNodeLabel(lAttr, false).equals(pNomAttribut)) {
					return noeud.wrapAttribute(lAttr,true);
				}
			}
		}
		// When no attribute matches, the result is a new WDXMLAttribut with that name bound to
		// noeud, never null.
		return new WDXMLAttribut(pNomAttribut,noeud,true);
	}

	@Override
	public long getNbElementTotal() {
		return attributes!=null?attributes.size():0l;
	}

	@Override
	public int getTypeElement() {
		return 2005;
	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * Sans objet pour ce type d'élément.
	 *
	 * @see AbstractWDList#razVariable()
	 */
	public void razVariable() {
	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * Il n'y a jamais de dé-allocation à effectuer pour ce type d'élément.
	 *
	 * @see AbstractWDList#isAlloue()
	 */
	public boolean isAlloue() {
		return true;
	}

	@Override
	public int ajouterElement(WDObjet pElementAjout) {
		// Appends by inserting at count+1. Example: with 3 attributes, position 4 becomes list
		// slot 3.
		insererElement(pElementAjout,new WDEntier(getNbElementTotal()+1));
		return 0;
	}

	@Override
	public void insererElement(WDObjet pElementAjout, WDObjet pIndice) {
		WDXMLAttribut currentAttNode = (WDXMLAttribut) pElementAjout.checkType(WDXMLAttribut.class);
		if (currentAttNode != null) {
			Node elementDOM = noeud.getNode();
			if(elementDOM.getNodeType()!=Node.ELEMENT_NODE) {
				WDErreurManager.raiseError(new String[] { WDMSG.getMessage(sEL[6]) });
			}
			int nIndice = pIndice.getInt() - 1;
			long nNbNoeud = getNbElementTotal();
			if (nIndice < 0 && nIndice > nNbNoeud) {
				WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(sEL[2], String.valueOf(nIndice + 1)) });
			}
			// The attribute is copied into the element's own document because DOM setAttributeNode
			// needs both in the same document.
			currentAttNode = (WDXMLAttribut) currentAttNode.copyToDocument(elementDOM.getOwnerDocument());

			// setAttributeNode returns the attribute it replaced, if one had the same name, and
			// null otherwise.
			Attr oldAttr = ((Element)elementDOM).setAttributeNode((Attr) currentAttNode.getElementDOM());

			// Only a brand-new name adds to the snapshot. On a replacement the wrapper of the old
			// attribute is invalidated instead.
			if(oldAttr==null) {
				attributes.add(nIndice,(Attr) currentAttNode.getElementDOM());
			} else {
				WDXMLAttribut oldWDXMLAttr = noeud.wrapAttribute(oldAttr, false);
				if(oldWDXMLAttr!=null) {
					oldWDXMLAttr.invalidate();
				}
			}
			currentAttNode.setParent(noeud);
		} else {
			WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(sEL[3], pElementAjout.getNomType()) });
		}

	}

	@Override
	public void supprimerElement(WDObjet pIndiceDebut) {
		// Converts the 1-based position to the 0-based index of the snapshot.
		int nIndice = pIndiceDebut.getInt() - 1;
		long nNbNoeud = getNbElementTotal();
		if (nIndice < 0 || nIndice > nNbNoeud) {
			WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(sEL[5], String.valueOf(nIndice + 1), String.valueOf(nNbNoeud)) });
		}

		Node elementDOM = noeud.getNode();
		Attr att = attributes.get(nIndice);

		// Logs an assertion failure when the snapshot slot holds no attribute.
		ErrorLog.assertCondition(att!=null, sEL[4]);

		if(att!=null && elementDOM.getNodeType()==Node.ELEMENT_NODE) {
			// removeAttributeNode returns the removed node. That node's wrapper is invalidated,
			// and the node is then dropped from the snapshot.
			att = ((Element)elementDOM).removeAttributeNode(att);
			WDXMLAttribut currentAttNode = noeud.wrapAttribute(att, false);
			if(currentAttNode!=null) {
				currentAttNode.invalidate();
			}
			attributes.remove(att);
		}
	}

	@Override
	public void supprimerTout() {
		// Read-only nodes are left untouched; otherwise the owning node removes the attributes.
		if(!noeud.isReadOnly()) {
			noeud.removeAttributes(noeud.getNode());
		}
	}

	@Override
	public void trier(int pRangDebut, WDObjet pVariableOrdre) {
		// Sorting is not supported here; the error names this collection's type.
		WDErreurManager.raiseError(new String[]{WDMSG.formatMessage(sEL[3],getNomType())});
	}

	@Override
	public int chercher(int pRangDebut, WDObjet[] pGABCritere) {
		WDErreurManager.raiseError(new String[]{WDMSG.formatMessage(sEL[3],getNomType())});
		return 0;
	}

	// Décodage des chaînes chiffrées (XOR)
	private static char[] toChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 0x2f;
		}
		return cs;
	}

	/**
	 * Each character is XORed with a key chosen by its position modulo 5. The result is interned.
	 */
	private static String decr(char[] cs) {
		int length = cs.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 86;
					break;
				case 1:
					key = 115;
					break;
				case 2:
					key = 34;
					break;
				case 3:
					key = 111;
					break;
				default:
					key = 47;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}

	/**
	 * Message strings. sEL[0] is the name prefix filter, sEL[1] and sEL[2] are index errors,
	 * sEL[3] is the wrong-type or unsupported message, sEL[4] is the assertion text, sEL[5] is the
	 * removal range error and sEL[6] is the non-element error.
	 */
	private static final String sEL[] = {decr(toChars("")),decr(toChars("")),decr(toChars("")),decr(toChars("")),decr(toChars("")),decr(toChars("")),decr(toChars(""))};


}
