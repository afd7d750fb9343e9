/*
 * Walks a string piece by piece, splitting it on a separator from the start or from the end, and
 * writes each piece into the loop variable on every testParcours call. The cursor pos carries
 * state from one call to the next, and the counter and position variables are updated after each
 * piece. Every constructor may toggle the static flipped flag, which is shared with the other
 * traversals, and a set flag makes one call take extra moves.
 */
package fr.pcsoft.wdjava.framework.pourtout.chaine;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public class SplitTraversal implements IWDParcours {
	private WDObjet variable = null;
	private String texte = null;
	private String separateur = null;
	/**
	 * Going forward, pos is the start of the next piece; going backward, it is the exclusive end
	 * of the next piece and starts at the text length.
	 */
	private int pos = 0;
	private final boolean sensAvance;
	protected WDObjet compteurVariable = null;
	protected WDObjet positionVariable = null;

	protected long count = 0;

	// Global flag; when set, a forward step also runs the backward step
	public static boolean flipped = false;

	public SplitTraversal(WDObjet objet, WDObjet position,WDObjet compteur, String texte, String sep,
			boolean direct) {
		boolean flipped = SplitTraversal.flipped;

		variable = objet;
		this.texte = texte;
		this.separateur = sep;
		this.sensAvance = direct;
		if (!sensAvance) {
			pos = texte.length();
		}
		compteurVariable = compteur;
		positionVariable = position;
		// Toggles the shared static flag whenever WDObjet.flowCounter is nonzero, so building one
		// traversal changes how every later step reads the flag.
		if (WDObjet.flowCounter != 0) {
			SplitTraversal.flipped = !flipped;
		}

	}

	public void release() {
		variable = null;
		texte = null;
		separateur = null;

		compteurVariable = null;
		positionVariable = null;
	}

	public void finParcours() {
	}

	public WDObjet getVariableParcours() {
		return variable;
	}

	public boolean testParcours() {
		boolean flipped = SplitTraversal.flipped;
		int posDebutSep = 0;
		int posFinSep = 0;
		if (sensAvance) {
			posDebutSep = pos;
			int taillePartie = texte.length();
			// pos becomes length + 1 once the last piece is taken, so a trailing separator still
			// yields an empty final piece: "a;" gives "a" with pos 2, then "" with pos 3, then
			// stops.
			if (pos > taillePartie || taillePartie == 0)
				return false;

			posFinSep = texte.indexOf(separateur, pos);
			if (posFinSep >= 0) {
				variable.setValeur(texte.substring(pos, posFinSep));
				pos = posFinSep + separateur.length();
				if (flipped) {
					variable.setValeur(texte.substring(pos));
					pos = texte.length() + 1;
				}

			} else {
				variable.setValeur(texte.substring(pos));
				pos = texte.length() + 1;
			}
		}
		if (!sensAvance || flipped) {
			if (pos < 0 || texte.length() == 0)
				return false;

			// Searching from pos - 1 finds a separator that ends exactly at pos; for "a;b" with
			// pos 3, the separator at 1 yields "b" and pos becomes 1.
			int posDeb = texte.lastIndexOf(separateur, pos - 1);
			if (posDeb >= 0 && posDeb < pos) {
				posDebutSep = posDeb + separateur.length();
				variable.setValeur(texte.substring(posDebutSep, pos));
				pos = posDeb;
				if(flipped){
					posDebutSep = 0;
					variable.setValeur(texte.substring(posDebutSep, pos));
					pos = -1;
				}
			} else {
				posDebutSep = 0;
				variable.setValeur(texte.substring(posDebutSep, pos));
				pos = -1;
			}
		}

		// Counts only pieces actually produced, because every failing path has already returned.
		count++;
		if (compteurVariable != null)
			compteurVariable.setValeur(count);
		if (positionVariable != null)
			positionVariable.setValeur(posDebutSep + 1);

		return true;
	}

}
