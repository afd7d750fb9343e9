/*
 * Presents the namespace declarations of one DOM node as a 1-based list of WDXMLNamespace objects.
 * The constructor scans the node's attributes once and keeps those whose name starts with the
 * prefix in sEL[3]. From then on the list serves every read. Inserts and removals also write the
 * declaration into or out of the element through addToElement and removeFromElement. Sorting and
 * searching raise errors.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.AbstractWDList;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class XmlNamespaceCollection extends AbstractWDList {

	private ArrayList<WDXMLNamespace> namespaces = null;

	final WDXMLNoeud noeud;

	XmlNamespaceCollection(WDXMLNoeud noeud, Node pElement) {
		this.noeud = noeud;
		// Initial capacity only; the list grows as needed.
		namespaces = new ArrayList<WDXMLNamespace>(3);
		NamedNodeMap lMap = pElement.getAttributes();
		int nLen = lMap!=null?lMap.getLength():0;
		Node lAttr = null;
		WDXMLNamespace lNS;
		String sLocalName;
		// The local name is the rest of the attribute name after the prefix. Example: a
		// 9-character name with a 6-character prefix keeps its last 3 characters. The attribute
		// value becomes the namespace value.
		int nPrefixNSLen = sEL[3].length();
		for (int i = 0; i < nLen; i++) {
			lAttr = lMap.item(i);
			String sNodeName = lAttr.getNodeName();
			if (sNodeName.startsWith(sEL[3])) {
				sLocalName = sNodeName.substring(nPrefixNSLen);
				lNS = new WDXMLNamespace(sLocalName, lAttr.getNodeValue());
				namespaces.add(lNS);
			}
		}
	}

	@Override
	public void release() {
		if (namespaces != null) {
			namespaces.clear();
			namespaces = null;
		}
	}

	@Override
	public IWDParcours creerParcours(WDObjet pGenerateur, WDObjet pVariableParcoursSource, WDObjet pFiltre, WDObjet pVariableScrutation,
																	 boolean pDansEnsemble, boolean pUneSeuleFois) {
		return new NamespaceTraversal(this,this,pGenerateur, pVariableParcoursSource, pFiltre, pDansEnsemble, pUneSeuleFois);
	}

	@Override
	public WDObjet creerVariableParcours() {
		return new WDXMLNamespace();
	}

	@Override
	public WDObjet get(int pIndice) {
		// Indexes are 1-based. A negative index raises one error. Index 0 or one past the end
		// raises an error that also reports the count.
		if (pIndice < 0) {
			WDErreurManager.raiseError(new String[] { WDMSG.getMessage(sEL[0]) });
		}
		WDObjet element = getElementByIndice(pIndice - 1);
		if (element == null) {
			WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(sEL[1], String.valueOf(pIndice),String.valueOf(getNbElementTotal())) });
		}
		return element;
	}

	@Override
	public WDObjet getElementByIndice(long pIndice) {
		// Returns the stored WDXMLNamespace itself, not a fresh wrapper, or null when the index is
		// out of range.
		if(namespaces!=null && namespaces.size()>0l && pIndice>=0 && pIndice < namespaces.size()) {
			WDXMLNamespace foundNode = namespaces.get((int) pIndice);
			if(foundNode!=null) {
				return foundNode;
			}
		}
		return null;
	}

	@Override
	public WDObjet getElementByName(String pName) {
		// The name is converted with ValueConverter.toLong and used as a 0-based index, so this
		// does not look up namespaces by prefix.
		return getElementByIndice(ValueConverter.toLong(pName));
	}

	@Override
	public long getNbElementTotal() {
		return namespaces!=null?namespaces.size():0l;
	}

	@Override
	public int getTypeElement() {
		return 2006;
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
		// Appends by inserting at count+1.
		insererElement(pElementAjout,new WDEntier(getNbElementTotal()+1));
		return 0;
	}

	@Override
	public void insererElement(WDObjet pElementAjout, WDObjet pIndice) {
		WDXMLNamespace currentNSNode = (WDXMLNamespace) pElementAjout.checkType(WDXMLNamespace.class);
		if (currentNSNode != null) {
			Node elementDOM = noeud.getNode();
			if(elementDOM.getNodeType()!=Node.ELEMENT_NODE) {
				WDErreurManager.raiseError(new String[] { WDMSG.getMessage(sEL[4]) });
			}
			int nIndice = pIndice.getInt() - 1;
			long nNbNoeud = getNbElementTotal();
			// nIndice equal to the count is accepted, which appends. Example: with 2 namespaces,
			// position 3 gives nIndice 2, the end of the list.
			if (nIndice < 0 || nIndice > nNbNoeud) {
				WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(sEL[1], String.valueOf(nIndice + 1),String.valueOf(nNbNoeud)) });
			}

			// The clone, not the caller's object, is what gets written to the element and stored
			// in the list.
			currentNSNode = (WDXMLNamespace) currentNSNode.getClone();
			currentNSNode.addToElement((Element) elementDOM);
			// On ajoute dans la liste
			namespaces.add(nIndice,currentNSNode);
		} else {
			WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(sEL[2], pElementAjout.getNomType()) });
		}

	}

	@Override
	public void supprimerElement(WDObjet pIndiceDebut) {
		// Converts the 1-based position to the 0-based list index.
		int nIndice = pIndiceDebut.getInt() - 1;
		long nNbNoeud = getNbElementTotal();
		if (nIndice < 0 || nIndice > nNbNoeud) {
			WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(sEL[1], String.valueOf(nIndice + 1), String.valueOf(nNbNoeud)) });
		}

		Node elementDOM = noeud.getNode();
		WDXMLNamespace ns = namespaces.get(nIndice);

		// When the node is not an element, nothing is removed and no error is raised.
		if(ns!=null && elementDOM.getNodeType()==Node.ELEMENT_NODE) {
			ns.removeFromElement((Element) elementDOM);
			// On supprime de la liste
			namespaces.remove(ns);
		}
	}

	@Override
	public void supprimerTout() {
		Node elementDOM = noeud.getNode();
		// Non-element nodes are skipped. iterator.remove lets the list shrink during the loop
		// without a ConcurrentModificationException.
		if(elementDOM.getNodeType()==Node.ELEMENT_NODE) {
			Iterator<WDXMLNamespace> iterator = namespaces.iterator();
			while (iterator.hasNext()) {
				WDXMLNamespace wdxmlNamespace = iterator.next();
				wdxmlNamespace.removeFromElement((Element) elementDOM);
				// On supprime de la liste
				iterator.remove();
			}
		}
	}

	@Override
	public void trier(int pRangDebut, WDObjet pVariableOrdre) {
		// Sorting is not supported here; the error names this collection's type.
		WDErreurManager.raiseError(new String[]{WDMSG.formatMessage(sEL[2],getNomType())});
	}

	@Override
	public int chercher(int pRangDebut, WDObjet[] pGABCritere) {
		WDErreurManager.raiseError(new String[]{WDMSG.formatMessage(sEL[2],getNomType())});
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
					key = 112;
					break;
				case 1:
					key = 82;
					break;
				case 2:
					key = 26;
					break;
				case 3:
					key = 41;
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
	 * Message strings. sEL[0] and sEL[1] are index errors, sEL[2] is the wrong-type or unsupported
	 * message, sEL[3] is the namespace attribute prefix and sEL[4] is the non-element error.
	 */
	private static final String sEL[] = {decr(toChars("")),decr(toChars("")),decr(toChars("")),decr(toChars("")),decr(toChars(""))};

}
