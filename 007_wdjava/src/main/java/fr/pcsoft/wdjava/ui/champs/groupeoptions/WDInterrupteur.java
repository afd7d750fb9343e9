package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.persistence.SessionStateStore;

import java.awt.event.ItemListener;
import java.util.StringTokenizer;

/**
 * Elément d'un groupement interrupteur.
 * Contrôle l'ensemble des CaseACocher unitaires.
 */
public class WDInterrupteur extends ChampMultiOption {
	/** Gestionnaire de la sélection/déselection */
	protected ItemListener itemListener;
	// Valeur initiale
	protected int valeurInitiale = 0;

	private static final String[] marqueurs = { decodeString(stringToChars("")),
			decodeString(stringToChars("")) };

	/**
	 * Libére tous les objets java du champ et des objets attachés.
	 * <br>Cette méthode libère de manière standard les objets.
	 */
	@Override
	public void release() {
		super.release();
		this.itemListener = null;
	}

	/**
	 * Active l'écouteur de modification de la valeur
	 */
	@Override
	public void activerEcouteurModification() {
		// Si l'écouteur n'a pas encore été créé, alors on le fait...
		if (itemListener == null)
			itemListener = new InterrupteurItemListener(this);

	}

	/**
	 * Modifie la valeur de l'interrupteur.
	 * 
	 * @param b
	 *            true si l'interrupteur est activée,
	 *            false sinon.
	 */
	@Override
	public void setValeur(boolean b) {
		// On indique qu'on est en train de positionner la valeur
		positionnementEnCours = true;
		if (nbOptions > 0)
			options[0].setValeur(b);
		// On indique la fin du positionnement de la valeur
		positionnementEnCours = false;
	}

	/**
	 * Modifier la valeur de l'interrupteur.
	 * 
	 * @param obj
	 */
	@Override
	public void setValeur(WDObjet obj) {
		// Si le champ a une mémoire interne et l'objet à positionner est une
		// chaine (cas géré uniquement si l'interrupteur a une mémoire),
		// alors on analyse les valeurs des interrupteurs..
		if (memoire != null && obj.isChaine()) {
			// On indique qu'on est en train de positionner la valeur
			positionnementEnCours = true;
			String[] tbValCheck = obj.getString().split("");
			for (int nI = 0; nI < nbOptions; nI++) {
				// Si l'on a une valeur correspondante, alors...
				if (nI < tbValCheck.length)
					options[nI].setValeur(!tbValCheck[nI].equals(""));
			}
			// On indique la fin du positionnement de la valeur
			positionnementEnCours = false;
		} else {
			// Positionnement classique de la valeur...
			setValeur(obj.getInt() > 0);
		}
	}

	/**
	 * Retourne la valeur de l'interrupteur.
	 * 
	 * @return l'état de l'interrupteur, ou la concaténation des états des
	 *         interrupteurs si le champ est en mode "mémoire".
	 */
	@Override
	public WDObjet getValeur() {
		if (nbOptions > 0) {
			// Si le champ est en mode "mémoire", alors il faut concaténer les
			// valeurs des interrupteurs.
			if (memoire != null) {
				StringBuffer sb = new StringBuffer();
				for (int nI = 0; nI < nbOptions; nI++) {
					if (nI > 0)
						sb.append("");
					sb.append(options[nI].getCompOption().isSelected() ? ""
							: "");
				}
				return new WDChaine(sb.toString());
			} else {
				return new WDBooleen(options[0].isSelectionnee());
			}
		}
		return new WDBooleen(false);
	}

	/**
	 * Retourne le type du champs.
	 * 
	 * @return le type de l'élément sous forme d'une chaine de caractère.
	 */
	@Override
	public String getNomType() {
		return MessageBundle.getMessage(marqueurs[1]);
	}

	/**
	 * Retourne la valeur initiale de l'interrupteur (permet de le placer dans
	 * son état initial).
	 * 
	 * @return une valeur "à cocher" ou "à décocher".
	 */
	@Override
	public WDObjet getValeurInitiale() {
		return new WDEntier(valeurInitiale);
	}

	/**
	 * Modifie la valeur initiale de l'interrupteur (permet de resélectionner
	 * l'état d'un élément d'un groupe d'interrupteur lors de la
	 * délecture/resélection d'un autre, ou bien donner un état initial à
	 * l'ensemble du groupe si aucun des éléments n'est pré-selectionné.
	 * 
	 * @param b
	 */
	@Override
	public void setValeurInitiale(boolean b) {
		// On modifie l'attribut interne contenant la valeur
		valeurInitiale = b ? 1 : 0;
		// On appelle la méthode de modification de la sélection.
		setValeur(b);
	}

	/**
	 * Modifie la valeur initiale de l'interrupteur (permet de le placer dans
	 * son état initial).
	 * 
	 * @param val
	 *            0 ou 1.
	 */
	@Override
	public void setValeurInitiale(int val) {
		// On modifie l'attribut interne contenant la valeur
		valeurInitiale = val;
		// On appelle la méthode de modification de la sélection.
		setValeur(val > 0);
	}

	/**
	 * Modifie la valeur initiale de l'interrupteur (permet de le placer dans
	 * son état initial).
	 * 
	 * @param val
	 *            WDBooleen ou WDEntier.
	 */
	@Override
	public void setValeurInitiale(WDObjet val) {
		// On modifie l'attribut interne contenant la valeur
		valeurInitiale = val.getInt();
		// On appelle la méthode de modification de la sélection.
		setValeur(valeurInitiale > 0);
	}

	/**
	 * Ajout un bouton unitaire à l'ensemble.
	 * Ajoute une case à cocher unitaire.
	 * 
	 * @param libelle
	 *            le libellé du bouton à ajouter.
	 * @return true si l'ajout s'est correctement déroulé.
	 */
	@Override
	public boolean ajouterOption(String libelle) {
		WDCaseACocher obj = new WDCaseACocher();
		obj.setLibelle(libelle);
		return ajouterOption(obj);
	}

	/**
	 * Ajout un bouton unitaire à l'ensemble.
	 * Ajoute un interrupteur unitaire.
	 * 
	 * @param objOption
	 *            une nouvelle case à cocher.
	 * @return true si l'ajout s'est correctement déroulé.
	 */
	@Override
	public boolean ajouterOption(ChampOptionBase objOption) {
		boolean ret = super.ajouterOption(objOption);

		// Si une valeur de pré-sélection a été définie, est que l'on a un
		// premier bouton unitaire, alors on le sélectionne par défaut...
		if (valeurInitiale > 0 && nbOptions == 1)
			objOption.setValeur(true);

		// Si le gestionnaire d'affectation de la valeur est défini, alors on
		// l'affecte au bouton unitaire
		if (itemListener != null)
			objOption.getCompOption().addItemListener(itemListener);
		return ret;
	}

	/**
	 * Met à RAZ les cases à cocher.
	 * 
	 * @param first
	 */
	@Override
	public void raz(boolean first) {
		// On indique qu'on est en train de positionner la valeur
		positionnementEnCours = true;
		// On parcourt la liste des boutons unitaires de l'ensemble...
		for (int nI = 0; nI < nbOptions; nI++) {
			options[nI].setValeur(false);
		}
		// On applique la valeur par défaut.
		setValeur(valeurInitiale);
		// On indique la fin du positionnement de la valeur
		positionnementEnCours = false;
	}

	/**
	 * Méthode appelée lors de la libération de la page afin de sauvegarder
	 * l'état des cases à cocher.<br>
	 * Ne fait rien si le champ n'a pas l'option "avec mémoire de session".
	 */
	@Override
	public void sauverValeur() {
		if (this.avecMemoireSession) {
			String etat = "";
			for (int nI = 0; nI < nbOptions; nI++) {
				// On construit en série les informations concernant l'etat des
				// cases
				if (options[nI].isSelectionnee())
					etat += "";
				else
					etat += marqueurs[0];
				if (nI < nbOptions - 1)
					etat += "";
			}
			SessionStateStore.getInstance().sauverValeur(this, etat);
		}
	}

	/**
	 * Méthode appelée lors de l'affichage de la page afin de restaurer la
	 * valeur des cases à cocher.<br>
	 * Ne fait rien si le champ n'a pas l'option "avec mémoire de session".
	 * 
	 * @return true si la méthode a mis à la bonne valeur le champ.
	 */
	@Override
	public boolean restaurerValeur() {
		if (this.avecMemoireSession) {
			String etat = SessionStateStore.getInstance().restaurerValeur(this);
			if (etat != null) {
				// On parcourt la liste des boutons unitaires de l'ensemble...
				int nI = 0;
				StringTokenizer st = new StringTokenizer(etat, "");
				while (st.hasMoreElements()) {
					final String sVal = st.nextToken();
					if (nI < nbOptions)
						options[nI].setValeur(sVal.equals(""));
					nI++;
				}
				return true;
			}
		}
		return false;
	}

	private static char[] stringToChars(String s) {

		char[] chars = s.toCharArray();
		// Une chaîne d'un seul caractère a son premier caractère masqué en plus
		if (chars.length < 2)
			chars[0] ^= '@';
		return chars;
	}

	private static String decodeString(char[] chars) {
		// Masquage par XOR avec une clé de 5 caractères
		int n;
		for (int nI = 0, len = chars.length; nI < len; nI++) {
			char c = chars[nI];
			switch (nI % 5) {
			case 1:
				n = '}';
				break;
			case 2:
				n = 's';
				break;
			case 3:
				n = 17;
				break;
			case 0:
				n = 's';
				break;
			default:
			case 4:
				n = '@';
				break;
			}
			chars[nI] = (char) (c ^ n);
		}
		return new String(chars).intern();
	}
}
