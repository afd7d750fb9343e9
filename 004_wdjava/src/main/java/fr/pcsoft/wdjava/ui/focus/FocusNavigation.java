package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Moves keyboard focus between the navigable fields of the parent window. The fields selected for
 * focus are kept in a single shared instance.
 */
public class FocusNavigation extends ChampBase
{

	/**
	 * Pour conserver une référence vers le champ sélectionné.
	 */
	private Champ champCourant = null;

	/**
	 * L'instance de la classe de navigation dans les champs.
	 */
	protected static FocusNavigation instance = null;

	/**
	 * Constructeur de la classe.
	 */
	private FocusNavigation() {
		super();
	}

	/**
	 * Permet de récupérer l'instance de la classe de navigation entre les
	 * champs.
	 * 
	 * @return L'instance de la classe de navigation.
	 */
	public static final FocusNavigation getInstance() {
		if (instance == null)
			instance = new FocusNavigation();

		return instance;
	}

	/**
	 * Permet de passer le focus au champ navigable suivant.
	 * 
	 * @return <code>true</code> si le focus a été donné au champ suivant. <code>false</code>
	 *         sinon.
	 */
	public boolean focusSuivant() {
		boolean lb_resultat = false;

		// Si la navigation est active
		if (actif) {
			Champ laf_control = null;
			// On commence par récupérer la fenêtre contenant le champ
			Fenetre lc_parent = getFenetre();
			if (lc_parent != null) {
				// On récupère le champ suivant dans l'ordre de tabulation
				// des champs
				laf_control = lc_parent.getChampNavigableSuivant();
				// Si un champ a été trouvé on lui passe le focus
				if (laf_control != null) {
					// On indique que le focus a été affecté
					lb_resultat = true;
					// On affecte le focus au champ suivant
					laf_control.prendreFocus();
				}
			}
		}
		return lb_resultat;
	}

	/**
	 * Permet de passer le focus au champ navigable précédent.
	 * 
	 * @return <code>true</code> si le focus a été donné au champ précédent. <code>false</code>
	 *         sinon.
	 */
	public boolean focusPrecedent() {
		boolean lb_resultat = false;

		// Si la navigation est active
		if (actif) {
			Champ laf_control = null;
			// On commence par récupérer la fenêtre contenant le champ
			Fenetre lc_parent = getFenetre();
			if (lc_parent != null) {
				// On récupère le champ précédent dans l'ordre de tabulation
				// des champs
				laf_control = lc_parent.getChampNavigablePrecedent();
				// Si un champ a été trouvé on lui passe le focus
				if (laf_control != null) {
					// On indique que le focus a été affecté
					lb_resultat = true;
					// On affecte le focus au champ précédent
					laf_control.prendreFocus();
				}
			}
		}
		return lb_resultat;
	}

	/**
	 * @param champCourant
	 *            the champCourant to set
	 */
	public void setChampCourant(Champ champCourant) {
		this.champCourant = champCourant;
	}

	/**
	 * @return the champCourant
	 */
	public Champ getChampCourant() {
		return champCourant;
	}
}
