package fr.pcsoft.wdjava.xml.classic;

import java.util.Stack;

import org.w3c.dom.Node;

/**
 * Objet stockant les éléments nécessaires pour reprendre un parsing à un endroit précis
 */
public class ParseContext {

	/**
	 * Texte du XML
	 */
	private String text = null;

	/**
	 * Indiquer si le parsing avait commencé
	 */
	private boolean enabled = false;

	/**
	 * Limite du parsing
	 */
	private int limit = 1;

	/**
	 * Profondeur de parcours
	 */
	private int depth = 1;

	/**
	 * Indique si le noeud courant est terminal
	 */
	private boolean terminal = false;

	/**
	 * Position courante
	 */
	private int position = 0;
	
	/**
	 * Stack du parsing courant
	 */
	private Stack stack = new Stack();

	/**
	 * Référence sur le noeud courant
	 */
	private Node node = null;

	/**
	 * Constructeur.
	 * @param pText Texte du XML
	 * @param pEnabled Indiquer si le parsing avait commencé
	 * @param pLimit Limite du parsing
	 * @param pPosition Position courante dans le parsing du texte
	 * @param pTerminal Indique si le noeud courant est terminal
	 * @param pDepth la profondeur de parcours
	 */
	public ParseContext(String pText, boolean pEnabled, int pLimit, int pPosition, boolean pTerminal, int pDepth) {
		// The stack is not a parameter: every new context starts with an empty stack and no
		// current node.
		this.text = pText;
		this.enabled = pEnabled;
		// Limit and depth default to 1 and position to 0 only when no value is given; this
		// constructor always overwrites them with the caller's values.
		this.limit = pLimit;
		this.position = pPosition;
		this.terminal = pTerminal;
		this.depth = pDepth;
	}

	/**
	 * Libère l'objet courant.
	 */
	public void release() {
		// After release the context keeps its limit, position, depth and flags, so only the text,
		// stack and node must be set again before reuse.
		this.text = null;

		// After a first release the stack is null, so this check lets release be called again
		// without error; getStack then returns null.
		if(this.stack != null) {
			// Clearing before dropping the reference also empties the stack for any caller still
			// holding it from getStack.
			this.stack.clear();
			this.stack = null;
		}

		this.node = null;
	}

	/**
	 * Affectation du texte
	 * @param s Texte du XML.
	 */
	public void setText(String s) {
		this.text = s;
	}

	/**
	 * Récupération du texte.
	 * @return texte
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * Affectation du flag indiquant si le parsing est en cours.
	 * @param b Valeur du flag.
	 */
	public void setEnabled(boolean b) {
		this.enabled = b;
	}

	/**
	 * Indique si le parsing est en cours
	 * @return <code>vrai</code> si le parsing est activé, sinon <code>faux</code>.
	 */
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Récupère la position du parsing courant
	 * @return position courante
	 */
	public int getPosition() {
		return this.position;
	}

	/**
	 * Récupère la limite du parsing
	 * @return <code>int</code>
	 */
	public int getLimit() {
		return this.limit;
	}

	/**
	 * Récupération du stack courant
	 * @return Stack.
	 */
	public Stack getStack() {
		return this.stack;
	}

	/**
	 * Mémorisation du noeud courant
	 * @param p Référence du noeud courant.
	 */
	public void setNode(Node p) {
		this.node = p;
	}

	/**
	 * Indique la profondeur courante de parsing
	 * @return profondeur courante
	 */
	public int getDepth() {
		return this.depth;
	}

	/**
	 * Indique si le noeud courant est terminal
	 * @return un booléen témoignant du type de noeud
	 */
	public boolean isTerminal() {
		return this.terminal;
	}

	/**
	 * Récupération du noeud courant
	 * @return Noeud courant
	 */
	public Node getNode() {
		return this.node;
	}

}
