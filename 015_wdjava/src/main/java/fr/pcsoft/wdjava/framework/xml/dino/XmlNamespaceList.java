package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.element.WDElementCollection;
import fr.pcsoft.wdjava.framework.util.WDUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

// ------------------------------------
// Namespaces
// ------------------------------------

class XmlNamespaceList extends WDElementCollection {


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
		))
	};
	

	private ArrayList<WDXMLNamespace>	nsList			= null;
	final WDXMLNoeud		owner;
	
	XmlNamespaceList(final WDXMLNoeud nwner, final Node aNode) {
		this.owner = nwner;
		this.nsList = new ArrayList<WDXMLNamespace>(3);
		final NamedNodeMap nnm = aNode.getAttributes();
		final int nb = nnm != null ? nnm.getLength() : 0;
		for (int i = 0; i < nb; i++) {
			Node n = nnm.item(i);
			String name = n.getNodeName();
			if (name.startsWith(strings[4])) {
				// Le reste du nom de l'attribut donne le préfixe
				String prefix = name.substring(strings[4].length());
				WDXMLNamespace nspace = new WDXMLNamespace(prefix,n.getNodeValue());
				this.nsList.add(nspace);
			}
		}
	}
	
	//+-------------------------------------------------------------------------+
	//| Destructor                                                 
	//+--------
	@Override
	public void release() {
		if (null != this.nsList) {
			this.nsList.clear();
			this.nsList = null;
		}
	}

	@Override
    public IWDParcours creerParcours(final WDObjet elementPremier, final WDObjet elementDernier, final WDObjet pas, final WDObjet elementAvance, final boolean enSens2, final boolean iterationActive) {
		return new NamespaceTraversal(this,this,elementPremier,elementDernier,pas,enSens2,iterationActive);
	}

	@Override
	public WDObjet creerVariableParcours() {
		return new WDXMLNamespace();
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
			WDErreurManager.raiseError(new String[] { WDMSG.formatMessageArgs(strings[0],String.valueOf(indice),String.valueOf(getNbElementTotal())) });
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
		if (this.nsList != null && this.nsList.size() > 0 && (indice>=0 && indice < this.nsList.size())) {
			final WDXMLNamespace ns = this.nsList.get((int)indice);
			if (null != ns) {
				return ns;
			}
		}
		return null;
	}

	/**
	 *	Pour les tableaux ( type général), permet de récupérer l'élément demandé par son nom.
	 */
	public WDObjet getElementByName(String nomElement) {
		return getElementByIndice(WDUtil.parseIndex(nomElement));
	}

	/**
	 *	Retourner le nombre d'éléments totaux d'un tableau à deux dimensions ou de type général.
	 * 
	 * @return Valeur : Nombre d'éléments du tableau
	 */
	public long getNbElementTotal() {
		return this.nsList != null ? this.nsList.size() : 0;
	}
	
	/**
	 *	Obtenir le type d'un élément précis d'un tableau à une dimension.
	 * 
	 * @return Descripteur : descripteur de l'élément demandé.
	 */
	public int getTypeElement() {
		return 2006;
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
		WDXMLNamespace wdNS = (WDXMLNamespace) element.checkType(WDXMLNamespace .class);
		if (null != wdNS) {
			
			Node nd = this.owner.getNoeudDOM();
			if (nd.getNodeType() != Node.ELEMENT_NODE) {
				WDErreurManager.raiseError( new String[] { WDMSG.getMessage(strings[2])});
			}
			
			final int ndx = pos.getInt() - 1;
			
			final long nb = getNbElementTotal();
			
			if (ndx < 0 || ndx > nb) {
				WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArgs(strings[0],String.valueOf(ndx + 1),String.valueOf(nb))});
			}
			
			wdNS = (WDXMLNamespace) wdNS.getClone();
			wdNS.addAttributeTo((Element)nd);
			this.nsList.add(ndx, wdNS);
		
		
		} else {
			WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArg(strings[1],element.getNomType())});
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
		final WDXMLNamespace nsToDelete = this.nsList.get(ndx);
		if (null != nsToDelete && (nd.getNodeType() == Node.ELEMENT_NODE)) {
			nsToDelete.removeAttributeFrom((Element)nd);
			this.nsList.remove(nsToDelete);
		}

	}

	/**
	 *	Supprimer toutes les occurrences d'un tableau.
	 */
	public void supprimerTout() {
		final Node nd = this.owner.getNoeudDOM();
		if (nd.getNodeType() == Node.ELEMENT_NODE) {
			Iterator<WDXMLNamespace> iter = this.nsList.iterator();
			while ( iter.hasNext() ) {
				iter.next().removeAttributeFrom((Element)nd);
				iter.remove();
			}
		}
	}
	
	//+-------------------------------------------------------------------------+
	//|                      OPERATION                                                      |
	//+--------
	
	public void trier(int typeTri, WDObjet fonction) {
		WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArg(strings[1], getNomType())});
	}
	
	public int chercher(int indice, WDObjet[] valeurs) {
		WDErreurManager.raiseError( new String[] { WDMSG.formatMessageArg(strings[1], getNomType())});
		return 0;
	}

	// Prépare une chaîne chiffrée avant décodage
	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x59;
		}
		return chars;
	}

	// Décode une chaîne chiffrée par XOR
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 59;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 26;
					break;
				case 3:
					key = 65;
					break;
				default:
					key = 89;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
