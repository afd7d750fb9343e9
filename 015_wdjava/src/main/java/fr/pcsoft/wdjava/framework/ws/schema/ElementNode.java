package fr.pcsoft.wdjava.framework.ws.schema;

import fr.pcsoft.wdjava.framework.ws.description.Service;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Représente un nœud du document XML. Un nœud possède un nom auquel est associée une table de déclaration d'éléments
 * enfants et une autre table pour les déclarations d'attribut.
 */
public class ElementNode {
    private static final String sentinel = xorDecode(toXorChars(""));
    private String name = "";
    private Service owner = null;
    private String text = "";
    private Map<fr.pcsoft.wdjava.framework.xml.QualifiedName, TypeBase> attributes = null;
    private Map<fr.pcsoft.wdjava.framework.xml.QualifiedName, ElementDecl> elements = null;
    private boolean sealed = false;

    /**
     * Crée une instance de nœud avec son nom.
     * @param parentNodeId nom du nœud
     */
    public ElementNode(String parentNodeId) {
        this.name = parentNodeId;
    }

    /**
     * Libère la ressource : les attributs et sous-éléments sont libérés puis les tableaux sont vidés et oubliés.
     */
    public void release() {
        this.owner = null;
        this.name = null;
        this.text = null;
        if (this.attributes != null) {
            Iterator<TypeBase> it = this.attributes.values().iterator();
            while (it.hasNext()) {
                it.next().release();
            }
            this.attributes.clear();
            this.attributes = null;
        }
        if (this.elements != null) {
            Iterator<ElementDecl> it = this.elements.values().iterator();
            while (it.hasNext()) {
                it.next().release();
            }
            this.elements.clear();
            this.elements = null;
        }
    }

    /**
     * Renvoie le nom du nœud
     * @return le nom du nœud
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Modifie le service propriétaire.
     * @param owner le service propriétaire.
     */
    public final void setOwner(final Service owner) {
        this.owner = owner;
    }

    /**
     * Renvoie le service propriétaire.
     * @return le service propriétaire.
     */
    public final Service getOwner() {
        return this.owner;
    }

    /**
     * Modifie le texte associé au nœud.
     * @param text le texte associé au nœud.
     */
    public final void setText(final String text) {
        this.text = (text == null) ? "" : text;
    }

    /**
     * Renvoie le texte associé au nœud.
     * @return le texte associé au nœud.
     */
    public String getText() {
        return this.text;
    }

    /**
     * Modifie l'état de scellage du nœud : le nœud est scellé si le texte fourni correspond au texte de scellage attendu.
     * @param sealed le texte de scellage.
     */
    public final void setSealed(String sealed) {
        this.sealed = sentinel.equals(sealed);
    }

    /**
     * Indique si le nœud est scellé ou non. Par défaut, un nœud n'est pas scellé.
     * @return true si le nœud est scellé sinon false.
     */
    public final boolean isSealed() {
        return this.sealed;
    }

    /**
     * Ajoute un attribut au sein du tableau des attributs qui est créé si nécessaire.
     * @param attribute l'instance de déclaration d'un attribut.
     */
    private final void putAttribute(TypeBase attribute) {
        if (this.attributes == null) {
            this.attributes = new HashMap<fr.pcsoft.wdjava.framework.xml.QualifiedName, TypeBase>();
        }
        this.attributes.put(attribute.getQualifiedName(), attribute);
    }

    /**
     * Crée un attribut de type tableau et l'enregistre dans le nœud si demandé.
     * @param name nom de l'attribut
     * @param attribute si true, l'attribut n'est pas enregistré dans le nœud
     * @return l'instance de l'attribut.
     */
    public final ArrayType createAttribute(final String name, boolean attribute) {
        final ArrayType element = new ArrayType(name, this);
        if (!attribute) {
            putAttribute(element);
        }
        return element;
    }

    /**
     * Crée un attribut de type simple et l'enregistre dans le nœud si demandé.
     * @param name nom de l'attribut
     * @param attribute si true, l'attribut n'est pas enregistré dans le nœud
     * @return l'instance de l'attribut.
     */
    public final SimpleType createGroup(final String name, boolean attribute) {
        final SimpleType element = new SimpleType(name, this);
        if (!attribute) {
            putAttribute(element);
        }
        return element;
    }

    /**
     * Crée et met en place un sous-élément.
     * @param name nom du sous-élément
     * @return l'instance du sous-élément
     */
    public final ElementDecl createElement(final String name) {
        final ElementDecl element = new ElementDecl(name, this);
        putElement(element);
        return element;
    }

    /**
     * Met en place le sous-élément. Si nécessaire, le tableau des sous élément est créé.
     * @param element l'instance de sous-élément
     */
    private final void putElement(ElementDecl element) {
        if (this.elements == null) {
            this.elements = new HashMap<fr.pcsoft.wdjava.framework.xml.QualifiedName, ElementDecl>();
        }
        this.elements.put(element.getQualifiedName(), element);
    }

    /**
     * Recherche un sous-élément ou un attribut répondant au nom fournit.
     * @param name le nom recherché.
     * @return l'instance de sous-élément ou d'attribut répondant au nom fourni si il est trouvé sinon null.
     */
    public final ElementBase findNode(final fr.pcsoft.wdjava.framework.xml.QualifiedName name) {
        ElementBase enode = (this.elements != null) ? this.elements.get(name) : null;
        if (enode == null) {
            enode = (this.attributes != null) ? this.attributes.get(name) : null;
        }
        return enode;
    }

    /**
     * Renvoie l'attribut dont le nom est fourni.
     * @param name le nom qualifié de l'attribut.
     * @return l'attribut correspondant au nom.
     */
    public final TypeBase getAttribute(final fr.pcsoft.wdjava.framework.xml.QualifiedName name) {
        return (this.attributes != null) ? this.attributes.get(name) : null;
    }

    private static char[] toXorChars(String src) {
        char[] result = src.toCharArray();
        if (result.length == 1) {
            result[0] ^= 0x61;
        }
        return result;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0, t = chars.length; i < t; i++) {
            int seed;
            switch (i % 5) {
                case 0:
                    seed = 0x2F;
                    break;
                case 1:
                    seed = 0x54;
                    break;
                case 2:
                    seed = 0x3A;
                    break;
                case 3:
                    seed = 0x6D;
                    break;
                default:
                    seed = 0x61;
            }
            chars[i] = (char) ((int) (chars[i]) ^ seed);
        }
        return new String(chars).intern();
    }

}
