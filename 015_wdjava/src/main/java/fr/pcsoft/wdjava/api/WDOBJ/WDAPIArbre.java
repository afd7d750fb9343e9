/*
 * Static entry points for tree-control operations. Each public method works the same way: it opens
 * an execution context under a name taken from the strings table, resolves the first argument to a
 * WDArbre through getArbre, and delegates to one WDArbre method. It then wraps the raw result in a
 * WDBooleen, WDEntier or WDChaine and closes the context in a finally block. Shorter overloads
 * only supply defaults and forward to the longest form of the same operation. The strings table
 * and SYNT_ESC_ID are built once by the static initializer, which runs before any method here can
 * be called.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ObjetErrorException;
import fr.pcsoft.wdjava.framework.exception.SimpleException;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.swing.ChampUtils;
import fr.pcsoft.wdjava.framework.Marqueur;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.utils.ContexteUtils;

/**
 * Stateless holder of static methods; the only shared state is the two final fields filled by the
 * static initializer.
 */
public class WDAPIArbre {
	/**
	 * Names and message keys looked up by fixed index, for example 11 for adding a node, 16 to 18
	 * for the search error and 19 for the argument-conversion error; an index change here must be
	 * matched in every caller.
	 */
	private static final String[] strings;
	/**
	 * Delimiter placed on both sides of an identifier by arbreId.
	 */
	public static final String SYNT_ESC_ID;
 

	/**
	 * Adds at the default position: no parent, no sibling, empty label, type 0 and empty extra
	 * data.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_arbre, String p_code) {
		return arbreAjoute(p_arbre, p_code, (WDObjet) null, (WDObjet) null,
				"", 0, "");
	}

	/**
	 * Despite its name, the third argument is forwarded into the parent-code position of the full
	 * form, and the first argument is the tree.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_nouvDoubleValeur, String p_arbreOption, WDObjet p_cle) {
    return arbreAjoute(p_nouvDoubleValeur, p_arbreOption, (WDObjet) p_cle,
        (WDObjet) null, "", 0, "");
  }

	public static WDBooleen arbreAjoute(WDObjet p_arbre, String p_code, WDObjet p_codePere, WDObjet p_codeFrere) {
		return arbreAjoute(p_arbre, p_code, p_codePere, p_codeFrere, "", 0, "");

	}

	public static WDBooleen arbreAjoute(WDObjet p_arbre, String p_code,  WDObjet p_codePere, WDObjet p_codeFrere,
			String p_ressourceLibelle) {
		return arbreAjoute(p_arbre, p_code, p_codePere, p_codeFrere, p_ressourceLibelle,
				0, "");
	}

	public static WDBooleen arbreAjoute(WDObjet p_arbre, String p_code,  WDObjet p_codePere, WDObjet p_codeFrere,
			String p_ressourceLibelle, int p_type) {
		return arbreAjoute(p_arbre, p_code, p_codePere, p_codeFrere, p_ressourceLibelle,
				p_type, "");
	}

	/**
	 * The context is fetched before the try so that finExecFoncWL runs on every exit, including
	 * when getArbre or ajouterNoeud raises an error. Note that ajouterNoeud takes the extra data
	 * before the type, the reverse of this method's parameter order.
	 */
	public static WDBooleen arbreAjoute(WDObjet p_arbre, String p_code,  WDObjet p_codePere, WDObjet p_codeFrere,
			String p_ressourceLibelle, int p_type, String p_specif) {

		WDContexte contexte = ContexteUtils.getContexte(strings[11]);
		try {
			// The 1 is the argument number that getArbre puts into its error message if the object
			// is not a tree.
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.ajouterNoeud(p_code, p_codePere,
					p_codeFrere, p_ressourceLibelle,  p_specif, p_type));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Copy and move share copierNoeud; the final true here selects copying, while
	 * arbreDeplaceElement passes false.
	 */
	public static WDBooleen arbreCopieElement(WDObjet p_arbre, String p_code,
			String p_cleSrc, int p_typeDrop) {

		WDContexte contexte = ContexteUtils.getContexte(strings[13]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.copierNoeud(p_code, p_cleSrc,
					p_typeDrop, true));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreCopieElement(WDObjet p_arbre, String p_code,
			String p_cleSrc) {
		// Drop type defaults to 0, the same default used by the short form of arbreDeplaceElement.
		return arbreCopieElement(p_arbre, p_code, p_cleSrc, 0);
	}

	public static WDBooleen arbreDeplaceElement(WDObjet p_arbre, String p_code,
			String p_cleSrc, int p_typeDrop) {
		WDContexte contexte = ContexteUtils.getContexte(strings[23]);
		try {
			// Unlike arbreCopieElement, a WDException from lookup or move is swallowed and
			// reported as false; the outer finally still closes the context.
			try {
				WDArbre arbre = getArbre(p_arbre, 1);
				WDBooleen vrResultat = new WDBooleen(arbre.copierNoeud(p_code,
						p_cleSrc, p_typeDrop, false));
				return vrResultat;
			} catch (WDException exception) {
				return new WDBooleen(false);
			}
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreDeplaceElement(WDObjet p_arbre, String p_code,
			String p_cleSrc) {
		return arbreDeplaceElement(p_arbre, p_code, p_cleSrc, 0);
	}

	public static WDBooleen arbreDeroule(WDObjet p_arbre, String p_code) {
		WDContexte contexte = ContexteUtils.getContexte(strings[6]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.deroulerNoeud(p_code));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreDerouleTout(WDObjet p_arbre) {
		// An empty label is forwarded as the default argument of deroulerTout.
		return arbreDerouleTout(p_arbre, "");
	}

	public static WDBooleen arbreDerouleTout(WDObjet p_arbre,
			String p_ressourceLibelle) {
		WDContexte contexte = ContexteUtils.getContexte(strings[24]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.deroulerTout(p_ressourceLibelle));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreEnroule(WDObjet p_arbre, String p_code) {
		WDContexte contexte = ContexteUtils.getContexte(strings[4]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.enroulerNoeud(p_code));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreEnrouleTout(WDObjet p_arbre) {
		// Same default as arbreDerouleTout: an empty label.
		return arbreEnrouleTout(p_arbre, "");
	}

	public static WDBooleen arbreEnrouleTout(WDObjet p_arbre,
			String p_ressourceLibelle) {
		WDContexte contexte = ContexteUtils.getContexte(strings[20]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.enroulerTout(p_ressourceLibelle));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Returns the node state as the integer that getEtatNoeud computes.
	 */
	public static WDEntier arbreEtat(WDObjet p_arbre, String p_code) {
		WDContexte contexte = ContexteUtils.getContexte(strings[5]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDEntier viRet = new WDEntier(arbre.getEtatNoeud(p_code));
			return viRet;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Insertion defaults to type 6, whereas arbreAjoute defaults to type 0; parent, sibling,
	 * number and extra data are empty.
	 */
	public static WDBooleen arbreInsere(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle) {
		return arbreInsere(p_arbre, p_code, p_ressourceLibelle, (WDObjet) null,
				(WDObjet) null, "", 6, "");
	}

	public static WDBooleen arbreInsere(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere) {
		return arbreInsere(p_arbre, p_code, p_ressourceLibelle, p_codePere,
				(WDObjet) null, "", 6, "");
	}

	public static WDBooleen arbreInsere(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere,
			WDObjet p_codeFrere) {
		return arbreInsere(p_arbre, p_code, p_ressourceLibelle, p_codePere,
				p_codeFrere, "", 6, "");
	}

	public static WDBooleen arbreInsere(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere,
			WDObjet p_codeFrere, String p_ressourceNumero) {
		return arbreInsere(p_arbre, p_code, p_ressourceLibelle, p_codePere,
				p_codeFrere, p_ressourceNumero, 6, "");
	}

	public static WDBooleen arbreInsere(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere,
			WDObjet p_codeFrere, String p_ressourceNumero,
			int p_type) {
		return arbreInsere(p_arbre, p_code, p_ressourceLibelle, p_codePere,
				p_codeFrere, p_ressourceNumero, p_type, "");
	}

	/**
	 * Argument order differs from arbreAjoute: the label comes right after the code, and a
	 * resource number sits before the type.
	 */
	public static WDBooleen arbreInsere(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere,
			WDObjet p_codeFrere, String p_ressourceNumero,
			int p_type, String p_specif) {
		WDContexte contexte = ContexteUtils.getContexte(strings[12]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			// insererNoeud receives the extra data before the type, as ajouterNoeud does.
			WDBooleen vrResultat = new WDBooleen(arbre.insererNoeud(p_code,
					p_ressourceLibelle, p_codePere, p_codeFrere,
					p_ressourceNumero, p_specif, p_type));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Defaults: no new parent or sibling, and empty number and extra data; modifierNoeud takes no
	 * type.
	 */
	public static WDBooleen arbreModifie(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle) {
		return arbreModifie(p_arbre, p_code, p_ressourceLibelle,
				(WDObjet) null, (WDObjet) null, "", "");
	}

	public static WDBooleen arbreModifie(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere) {
		
		return arbreModifie(p_arbre, p_code, p_ressourceLibelle, p_codePere,
				(WDObjet) null, "", "");
	}

	public static WDBooleen arbreModifie(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere,
			WDObjet p_codeFrere) {
		return arbreModifie(p_arbre, p_code, p_ressourceLibelle, p_codePere,
				p_codeFrere, "", "");
	}

	public static WDBooleen arbreModifie(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere,
			WDObjet p_codeFrere, String p_ressourceNumero) {
		return arbreModifie(p_arbre, p_code, p_ressourceLibelle, p_codePere,
				p_codeFrere, p_ressourceNumero, "");
	}

	public static WDBooleen arbreModifie(WDObjet p_arbre, String p_code,
			String p_ressourceLibelle, WDObjet p_codePere,
			WDObjet p_codeFrere, String p_ressourceNumero,
			String p_specif) {
		WDContexte contexte = ContexteUtils.getContexte(strings[10]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.modifierNoeud(p_code,
					p_ressourceLibelle, p_codePere, p_codeFrere,
					p_ressourceNumero, p_specif));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier arbreOccurrence(WDObjet p_arbre) {
		// A null node code is passed to getNbFils, with option 0.
		return arbreOccurrence(p_arbre, null, 0);
	}

	/**
	 * Parameter names are swapped relative to their role: p_clePere is the tree and p_arbre is the
	 * node code.
	 */
	public static WDEntier arbreOccurrence(WDObjet p_clePere,
			String p_arbre) {
		return arbreOccurrence(p_clePere, p_arbre, 0);

	}

	public static WDEntier arbreOccurrence(WDObjet p_clePere,
			String p_arbre, int p_option) {
		WDContexte contexte = ContexteUtils.getContexte(strings[8]);
		try {
			WDArbre arbre = getArbre(p_clePere, 1);
			WDEntier viRet;
			// Option 0 counts with the flag false; any other value, for example 1 or -3, uses
			// true.
			if (p_option == 0) {
				viRet = new WDEntier(arbre.getNbFils(p_arbre, false));
			} else {
				viRet = new WDEntier(arbre.getNbFils(p_arbre, true));
			}
			return viRet;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine arbrePosition(WDObjet p_arbre) {
		WDContexte contexte = ContexteUtils.getContexte(strings[3]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDChaine vsRes = new WDChaine(arbre.getPosition(false));
			return vsRes;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * The second argument chooses the getPosition overload at run time.
	 */
	public static WDChaine arbrePosition(WDObjet p_arbre, WDObjet p_valeur) {		
			WDContexte contexte = ContexteUtils.getContexte(strings[3]);
			try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDChaine vsRes;
			// A numeric value is read as a flag through getBoolean; anything else is passed as a
			// string.
			if ( p_valeur.getValeur().isNumerique()) {
				vsRes = new WDChaine( arbre.getPosition( p_valeur.getBoolean() ) );
			} else {
				vsRes = new WDChaine(arbre.getPosition( p_valeur.getString() ) );
			}
			return vsRes;
			
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine arbreRecupereFils(WDObjet p_arbre, String p_codePere, int p_typeFils) {
		WDContexte contexte = ContexteUtils.getContexte(strings[25]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			// The child kind is forwarded unchanged to getFilsSuivant together with the parent
			// code.
			WDChaine vsRes = new WDChaine(arbre.getFilsSuivant(p_codePere,p_typeFils));
			return vsRes;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine arbreRecupereIdentifiant(WDObjet p_arbre, String p_code) {
		WDContexte contexte = ContexteUtils.getContexte(strings[22]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDChaine vsRes = new WDChaine(arbre.getIdentifiant(p_code));
			return vsRes;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine arbreSelect(WDObjet p_arbre) {
		return arbreSelect(p_arbre, false);
	}

	/**
	 * The flag goes straight to getNoeudSelectionne; the one-argument form passes false.
	 */
	public static WDChaine arbreSelect(WDObjet p_arbre, boolean p_option) {
		WDContexte contexte = ContexteUtils.getContexte(strings[15]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDChaine vsRes = new WDChaine(arbre.getNoeudSelectionne(p_option));
			return vsRes;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreSelectPlus(WDObjet p_arbre,
			String p_ressourceLibelle) {
		WDContexte contexte = ContexteUtils.getContexte(strings[0]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vRet = new WDBooleen(arbre.selectionnerNoeud(p_ressourceLibelle));
			return vRet;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreSupprime(WDObjet p_arbre, String p_code) {
		WDContexte contexte = ContexteUtils.getContexte(strings[14]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.supprimerNoeud(p_code));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}

	}

	public static WDBooleen arbreSupprimeTout(WDObjet p_arbre) {
		WDContexte contexte = ContexteUtils.getContexte(strings[21]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.supprimerTout());
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}

	}

	public static WDBooleen arbreSupprimeFils(WDObjet p_arbre, String p_code) {
		WDContexte contexte = ContexteUtils.getContexte(strings[2]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDBooleen vrResultat = new WDBooleen(arbre.supprimerFils(p_code));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDEntier arbreTypeElement(WDObjet p_arbre, String p_code) {
		WDContexte contexte = ContexteUtils.getContexte(strings[7]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			WDEntier vRet = new WDEntier(arbre.getTypeNoeud(p_code));
			return vRet;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreTrie(WDObjet p_arbre, String p_code,
			int p_mode) {
		WDContexte contexte = ContexteUtils.getContexte(strings[9]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			// Sorts from the given node code with the explicit mode.
			WDBooleen vrResultat = new WDBooleen(arbre.trierArbre(p_code,
					p_mode));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen arbreTrie(WDObjet p_arbre, WDObjet p_code) {
		WDBooleen vrResultat;

		// vrResultat is assigned inside the try and returned after the finally, so the context
		// closes before the value leaves the method.
		WDContexte contexte = ContexteUtils.getContexte(strings[9]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);

			// A numeric value is a sort mode; otherwise it is the code of the node to sort
			if ( p_code.getValeur().isNumerique() && !p_code.isNull() ) {
					int viTypeTri = p_code.getInt();
					vrResultat = new WDBooleen(arbre.trierArbre(null, viTypeTri));
				} else {
					// Non-numeric and null arguments both land here and are treated as a node code
					// sorted with mode 8, the same mode used by the one-argument form.
					vrResultat = new WDBooleen(arbre.trierArbre(p_code.getString(),8));	
			}

		} finally {
			contexte.finExecFoncWL();
		}

		return vrResultat;
	}

	public static WDBooleen arbreTrie(WDObjet p_arbre) {
		WDContexte contexte = ContexteUtils.getContexte(strings[9]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			// A null code with mode 8 is the default sort.
			WDBooleen vrResultat = new WDBooleen(arbre.trierArbre(null, 8));
			return vrResultat;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * A null id is treated as empty, so the result is always the delimiter, the id and the
	 * delimiter again; for id "abc" it is SYNT_ESC_ID + "abc" + SYNT_ESC_ID.
	 */
	public static WDChaine arbreId(String p_id) {
		if (p_id == null) {
			p_id = "";
		}
		return new WDChaine(SYNT_ESC_ID + p_id + SYNT_ESC_ID);
	}

	/**
	 * Alias that forwards to arbreId without change.
	 */
	public static WDChaine treeId(String p_id) {
		return arbreId(p_id);
	}

	public static WDChaine arbreCherche(WDObjet p_arbre,
			String p_libelle, WDObjet p_codeDepart) {
		return arbreCherche(p_arbre, p_libelle, p_codeDepart, 0);
	}

	public static WDChaine arbreCherche(WDObjet p_arbre,
			String p_libelle) {
		// With no start code given, WDObjet.NULL is passed, which the full form turns into a null
		// start.
		return arbreCherche(p_arbre, p_libelle, WDObjet.NULL, 0);
	}

	public static WDChaine arbreCherche(WDObjet p_arbre, String p_libelle, WDObjet p_codeDepart,
			int p_option) {
		WDChaine vs_vRet = null;
		String vs_codeDepart;

		WDContexte contexte = ContexteUtils.getContexte(strings[16]);
		try {
			WDArbre arbre = getArbre(p_arbre, 1);
			// A null or null-valued start code means no start node and is forwarded as null. A
			// start code that is present but empty raises an error built from message 17, which is
			// formatted with the function name (key 16), followed by a newline and message 18.
			if ((p_codeDepart != null) && (!p_codeDepart.isNull())) {
				vs_codeDepart = p_codeDepart.getString();
				if (vs_codeDepart.equals("")) {
					WDErreurManager.declencherErreur(WDMSG
							.formaterMessage(strings[17],
									WDMSG
											.getNomFonction(strings[16]))
							+ "\n"
							+ WDMSG.getMessage(strings[18]));
			
				}
			} else {
				vs_codeDepart = null;
			}
			// _arbreCherche receives the start code first and then the label, the reverse of this
			// method's parameter order.
			vs_vRet = new WDChaine(arbre._arbreCherche(vs_codeDepart,p_libelle, p_option));
			return vs_vRet;
		} finally {
			contexte.finExecFoncWL();
		}

	}

	public static WDEntier arbreListeFils(WDObjet p_arbre, WDObjet p_codeDepart,
			Marqueur p_item) {
		// Defaults: no target array and no subtree walk.
		return arbreListeFils(p_arbre, p_codeDepart, p_item, (WDObjet) null,
				false);
	}

	public static WDEntier arbreListeFils(WDObjet p_arbre, WDObjet p_codeDepart,	Marqueur p_item, WDObjet p_tableau) {
		return arbreListeFils(p_arbre, p_codeDepart, p_item, p_tableau, false);
	}

	/**
	 * The start code follows the same null rules as arbreCherche, but an empty start code here
	 * returns 0 without listing or raising an error.
	 */
	public static WDEntier arbreListeFils(WDObjet p_arbre, WDObjet p_codeDepart,
			Marqueur p_item, WDObjet p_tableau, boolean p_sousArbre) {

		WDContexte contexte = ContexteUtils.getContexte(strings[1]);
		try {

			WDArbre arbre = getArbre(p_arbre, 1);
			String vs_codeDepart;
			if ((p_codeDepart != null)
					&& (!p_codeDepart.isNull())) {
				vs_codeDepart = p_codeDepart.getString();
				if (vs_codeDepart.equals("")) {
					WDEntier viRet = new WDEntier(0);
					return viRet;
				}
			} else {
				vs_codeDepart = null;
			}
			// The marker is passed by its toString value, together with the optional array and the
			// subtree flag.
			WDEntier viRet = new WDEntier(arbre._arbreListeFils(
					vs_codeDepart, p_item.toString(), p_tableau, p_sousArbre));
			return viRet;
		} finally {
			contexte.finExecFoncWL();
		}
	}

	// Converts the argument to a tree control, reporting an error naming argument p_numArg on failure
	protected static final WDArbre getArbre(WDObjet p_objet, int p_numArg) {
		WDArbre arbre = null;
		try {
			// ChampUtils.getChamp does the conversion. Both failure kinds report message 19,
			// formatted with the argument number, followed by the detail of the exception; for
			// ObjetErrorException that detail comes from getMessageErreur with 1001.
			arbre = (WDArbre) ChampUtils.getChamp(p_objet, WDArbre.class);
		} catch (SimpleException exception) {
			WDErreurManager.declencherErreur(new String[] {
					WDMSG.formaterMessage(strings[19], String.valueOf(p_numArg)),
					exception.getMessage() });
		} catch (ObjetErrorException exception) {
			WDErreurManager.declencherErreur(new String[] {
					WDMSG.formaterMessage(strings[19], String.valueOf(p_numArg)),
					exception.getMessageErreur(1001) });
		}

		return arbre;
	}
	
	static{
		// Twenty-six table entries plus the delimiter are each built by xorToChars followed by
		// xorToString. The table is assigned to the final field only after every slot is filled.
		String[] as = new String[26];
		SYNT_ESC_ID = xorToString(xorToChars(""));
		as[0] = xorToString(xorToChars(""));
		as[1] = xorToString(xorToChars(""));
		as[2] = xorToString(xorToChars(""));
		as[3] = xorToString(xorToChars(""));
		as[4] = xorToString(xorToChars(""));
		as[5] = xorToString(xorToChars(""));
		as[6] = xorToString(xorToChars(""));
		as[7] = xorToString(xorToChars(""));
		as[8] = xorToString(xorToChars(""));
		as[9] = xorToString(xorToChars(""));
		as[10] = xorToString(xorToChars(""));
		as[11] = xorToString(xorToChars(""));
		as[12] = xorToString(xorToChars(""));
		as[13] = xorToString(xorToChars(""));
		as[14] = xorToString(xorToChars(""));
		as[15] = xorToString(xorToChars(""));
		as[16] = xorToString(xorToChars(""));
		as[17] = xorToString(xorToChars(""));
		as[18] = xorToString(xorToChars(""));
		as[19] = xorToString(xorToChars(""));
		as[20] = xorToString(xorToChars(""));
		as[21] = xorToString(xorToChars(""));
		as[22] = xorToString(xorToChars(""));
		as[23] = xorToString(xorToChars(""));
		as[24] = xorToString(xorToChars(""));
		as[25] = xorToString(xorToChars(""));
		strings = as;
	}

	/**
	 * A one-character input has its first char XORed with 0x46; longer inputs are returned
	 * unchanged, and their whole content is then processed by xorToString.
	 */
	private static char[] xorToChars(String s) {
		char[] ac = s.toCharArray();
		if (ac.length < 2) {
			ac[0] ^= 0x46;
		}
		return ac;
	}



	// Decodes a string in place with a repeating five-character XOR key
	private static String xorToString(char[] ac) {
		int end = ac.length;
		char[] ac1 = ac;
		// The key byte depends on the position modulo 5, in the order 0x46, 0x77, 0x72, 0x32,
		// 0x46; for example index 7 gives 7 % 5 = 2, which uses 0x72. The condition only compares
		// i with the array length.
		for (int i = 0; (end = end) > i; i++) {
			// ac1 is the same array as ac, so the caller's array is overwritten with the result.
			ac1[i] = (char) (ac1[i] ^ 
							  (( i % 5 == 0 ) ? 0x46 : ( 
								 ( i % 5 == 1 ) ? 0x77 : ( 
									 ( ( i % 5 == 2 ) ? 0x72 : ( 
										 ( ( i % 5 == 3 ) ? 0x32 : 0x46 ))))))) ;
												
		}
		// Interning makes equal results share one String instance.
		return new String(ac1).intern();
	}
}
