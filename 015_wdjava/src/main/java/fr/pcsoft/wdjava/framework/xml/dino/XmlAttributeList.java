package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.element.WDElementCollection;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;

import java.util.ArrayList;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

// ------------------------------------
// Attributs
// ------------------------------------

class XmlAttributeList extends WDElementCollection {

	private static final String[] strings = {
		// String #0
		decode(prepare(
			""
		)),
		// String #1
		decode(prepare(
			""
		)),
		// String #2
		decode(prepare(
			""
		)),
		// String #3
		decode(prepare(
			""
		)),
		// String #4
		decode(prepare(
			""
		)),
		// String #5
		decode(prepare(
			""
		)),
		// String #6
		decode(prepare(
			""
		))
	};
	

	
	private ArrayList<Attr>	attrList			= null;
	final WDXMLNoeud		owner;
	
	XmlAttributeList(final WDXMLNoeud nwner, final Node aNode) {
		this.owner = nwner;
		final NamedNodeMap nnm = aNode.getAttributes();
		final int nb = nnm != null ? nnm.getLength() : 0;
		this.attrList = new ArrayList<Attr>(nb);
		for (int i = 0; i < nb; i++) {
			Node n = nnm.item(i);
			// Exclut les attributs dont le nom commence par le préfixe strings[6]
			if (!n.getNodeName().startsWith(strings[6])) {
				this.attrList.add((Attr) n);
			}
		}
	}
	
	//+-------------------------------------------------------------------------+
	//| Destructor                                                 
	//+--------
	@Override
	public void release() {
		if (null != this.attrList) {
			this.attrList.clear();
			this.attrList = null;
		}
	}
	
	@Override
    public IWDParcours creerParcours(final WDObjet elementPremier, final WDObjet elementDernier, final WDObjet pas, final WDObjet elementAvance, final boolean enSens2, final boolean iterationActive) {
		return new AttributeTraversal(this,this,elementPremier,elementDernier,pas,enSens2,iterationActive);
	}

	@Override
	public WDObjet creerVariableParcours() {
		return new WDXMLAttribut();
	}
	
	//+-------------------------------------------------------------------------+
	//|                      INTERROGATION D'ELEMENT                                        |
	//+--------

	/**
	 *              Retourne une occurrence ( un élément du tableau ) d'un tableau.
	 *    
	 *      L'indice de l'occurrence doit-être compris entre un et le nombre
	 *      maximum de valeurs définies dans le tableau.
	 * 
	 * @param indice  indice de l'occurrence
	 *  
	 * @return Valeur : Contenu de l'occurrence  
	 */
	public WDObjet get(int indice) {
		if (indice < 0) {
			WDErreurManager.raiseError(new String[] { WDMSG.getMessage(strings[3]) });
		}
		WDObjet valeur = getElementByIndice(indice - 1);
		if (valeur == null) {
			WDErreurManager.raiseError(new String[] { WDMSG.formatMessageArg(strings[4],String.valueOf(indice)) });
		}
		return valeur;
	}
	
	//+-------------------------------------------------------------------------+
	//|                      INTERROGATION DE PROPRIETE                                        |
	//+--------
	/**
	 *	Pour les tableaux ( type général), permet de récupérer l'élément demandé par son indice.
	 */
	public WDObjet getElementByIndice(long indice) {
		if (this.attrList != null && getNbElementTotal() > 0 && (indice>=0 && indice < getNbElementTotal())) {
			Node a = this.attrList.get((int)indice);
			if (a!=null && a.getNodeType() == Node.ATTRIBUTE_NODE) {
				return this.owner.obtenirAttribut((Attr)a,true);
			}
		}
		return null;
	}

	/**
	 *	Pour les tableaux ( type général), permet de récupérer l'élément demandé par son nom.
	 */
	public WDObjet getElementByName(String nomElement) {
		if (this.attrList != null && getNbElementTotal() > 0 ) {
			for ( Attr a : this.attrList ) {
				if (XmlUtils.getNodeName(a,false).equals(nomElement)) {
					return this.owner.obtenirAttribut(a,true);
				}
			}
		}
		return new WDXMLAttribut(nomElement,this.owner,true);
	}

	/**
	 *	Retourner le nombre d'éléments totaux d'un tableau à deux dimensions ou de type général.
	 * 
	 * @return Valeur : Nombre d'éléments du tableau
	 */
	public long getNbElementTotal() {
		return this.attrList != null ? attrList.size() : 0;
	}
	
	/**
	 *	Obtenir le type d'un élément précis d'un tableau à une dimension.
	 * 
	 * @return Descripteur : descripteur de l'élément demandé.
	 */
	public int getTypeElement() {
		return 2005;
	}

	//+-------------------------------------------------------------------------+
	//|                      ACTION SUR CONTENU                                             |
	//+--------
	public void razVariable() {
		// nop
	}
	
	//+-------------------------------------------------------------------------+
	//|                      GESTION ALLOCATION                                             |
	//+--------
	/**
	 *	Connaitre si une variable ou une liste est allouée en mémoire.
	 */
	public boolean isAlloue() {
		return true;
	}
	
	

	//+-------------------------------------------------------------------------+
	//|                      OPERATION sur UNICITE                                          |
	//+--------
	
	/**
	 *	Ajouter un élément dans un tableau à une dimension.
	 * 
	 */
	public int ajouterElement(WDObjet element) {
		insererElement(element,new WDEntier(getNbElementTotal()+1));
		return 0;
	}

	/**
	 *		Insérer l'élément à la position pos précisée en paramètre.
	 * 
	 * @param element   Valeur à copier   
	 * @param pos   Position d'insertion, commence à 1
	 *
	 */
	public void insererElement(final WDObjet element, final WDObjet pos) {
		
		WDXMLAttribut attr = (WDXMLAttribut) element.checkType( WDXMLAttribut.class);
		if (null != attr) {
			
			Node nd = this.owner.getNoeudDOM();
			if (nd.getNodeType() != Node.ELEMENT_NODE) {
				WDErreurManager.raiseError( new String[] { WDMSG.getMessage(strings[5])});
			}
			
			final int ndx = pos.getInt() - 1;
			
			final long nb = getNbElementTotal();
			
			if (ndx < 0 || ndx > nb) {
				WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArg(strings[4],String.valueOf(ndx + 1))});
			}
			
			// Clone l'attribut dans le document du noeud
			attr = (WDXMLAttribut)attr.cloneForDocument(nd.getOwnerDocument());
			Attr test = ((Element)nd).setAttributeNode((Attr)attr.getElementDOM());
			if (null == test) {
				this.attrList.add(ndx, (Attr)attr.getElementDOM());
			} else {
				final WDXMLAttribut current = this.owner.obtenirAttribut(test,false);
				if (null != current) {
					current.detach();
				}
			}
			
			attr.attachTo(this.owner);
		
		} else {
			WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArg(strings[2],element.getNomType())});
		}

	}

	/**
	 *	Supprimer d'un tableau à une dimension l'occurences à la position pos.
	 * 
	 * @param pos   Position, commence à 1
	 *
	 */
	public void supprimerElement(final WDObjet pos) {
		final int ndx = pos.getInt() - 1;

		final long nb = getNbElementTotal();

		if (ndx < 0 || ndx > nb) {
			WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArgs(strings[0],String.valueOf(ndx + 1),String.valueOf(nb))});
		}

		final Node nd = this.owner.getNoeudDOM();
		final Attr aToDelete = this.attrList.get(ndx);
		DebugLog.log(aToDelete!=null,strings[1]);
		if (null != aToDelete && (nd.getNodeType() == Node.ELEMENT_NODE)) {
			final Attr aDeleted = ((Element)nd).removeAttributeNode(aToDelete);
			final WDXMLAttribut current = this.owner.obtenirAttribut(aDeleted,false);
			if (null != current) {
				current.detach();
			}
			this.attrList.remove(aDeleted);
		}

	}

	/**
	 *	Supprimer toutes les occurrences d'un tableau.
	 */
	public void supprimerTout() {
		if (!this.owner.estInvalide()) {
			this.owner.supprimerAttributs(this.owner.getNoeudDOM());
		}
	}
	
	//+-------------------------------------------------------------------------+
	//|                      OPERATION                                                      |
	//+--------
	
	public void trier(int typeTri, WDObjet fonction) {
		WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArg(strings[2], getNomType())});
	}
	
	public int chercher(int indice, WDObjet[] valeurs) {
		WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArg(strings[2], getNomType())});
		return 0;
	}

	// Prépare une chaîne chiffrée avant décodage
	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x6d;
		}
		return chars;
	}

	// Décode une chaîne chiffrée par XOR
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 2;
					break;
				case 2:
					key = 111;
					break;
				case 3:
					key = 64;
					break;
				default:
					key = 109;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
