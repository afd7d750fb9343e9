package fr.pcsoft.wdjava.core.context;

/**
 * Contexte d'exécution d'une fonction du runtime : ouvert à l'entrée de la fonction, libéré à sa
 * sortie. Le contexte garde la dernière erreur du fil d'exécution (ErreurInfo).
 */
public class WDContexte implements WDContexteState
{
	/** Appels de traitements en cours du fil : (numéros d'événement, objet). */
	private static final ThreadLocal<java.util.ArrayDeque<ContexteEvenement>> appels = ThreadLocal.withInitial(java.util.ArrayDeque::new);

	/**
	 * Per thread, not per context, so every context of the thread sees the same last error. It
	 * starts as "".
	 */
	private static final ThreadLocal<String> derniereErreur = ThreadLocal.withInitial(() -> "");

	private final String nomFonction;

	WDContexte(String nomFonction)
	{
		this.nomFonction = nomFonction;
	}

	/** L'objet dont un traitement s'exécute, sinon la fenêtre en cours. */
	public Object getCurrentObjet()
	{
		ContexteEvenement appel = appels.get().peek();
		// The object of the innermost event call, or the current window when there is no call or
		// its object is null.
		return appel != null && appel.getObjet() != null ? appel.getObjet() : getFenetreCourante();
	}

	/** L'objet désigné par défaut (un nom vide) : celui dont un traitement s'exécute. */
	public fr.pcsoft.wdjava.core.WDObjet getDefaultObjet()
	{
		Object o = getCurrentObjet();
		return o instanceof fr.pcsoft.wdjava.core.WDObjet ? (fr.pcsoft.wdjava.core.WDObjet) o : null;
	}

	/** L'objet dont le code s'exécute (MoiMême) : dans le code d'un champ, le champ ; dans celui d'une fenêtre, la fenêtre. */
	public static fr.pcsoft.wdjava.ui.champs.ChampBase getMoiMeme()
	{
		// Only a ChampBase object counts; any other object gives the current window.
		ContexteEvenement appel = appels.get().peek();
		if (appel != null && appel.getObjet() instanceof fr.pcsoft.wdjava.ui.champs.ChampBase)
			return (fr.pcsoft.wdjava.ui.champs.ChampBase) appel.getObjet();
		return fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp.getFenetreEnCours();
	}

	/** La fenêtre en cours, quand elle dit son unité d'affichage. */
	public fr.pcsoft.wdjava.ui.champs.fenetre.FenetreInterface getFenetreEnCours()
	{
		Object fenetre = getFenetreCourante();
		return fenetre instanceof fr.pcsoft.wdjava.ui.champs.fenetre.FenetreInterface ? (fr.pcsoft.wdjava.ui.champs.fenetre.FenetreInterface) fenetre : null;
	}

	/** La fenêtre du code qui s'exécute (MaFenêtre). */
	public static fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp getMaFenetre()
	{
		return fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp.getFenetreEnCours();
	}

	/** Le code en cours traite lui-même les erreurs non fatales (le cas d'erreur) : elles ne l'arrêtent
	 *  pas, ErreurDétectée les signale ; elle repart de faux. */
	public void activerGestionAutoErreurNonFatale(int mode, Object parametre)
	{
		// Resets ErreurDetectee; mode and parametre make no difference here.
		fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.setValeur(false);
	}

	/** Note l'erreur de la fonction en cours ; ErreurInfo la relit. */
	public void setErreur(String message)
	{
		// null is stored as "", so getDerniereErreur never returns null.
		derniereErreur.set(message == null ? "" : message);
	}

	public static String getDerniereErreur()
	{
		return derniereErreur.get();
	}

	public void liberer()
	{
		GestionnaireContexte.sortir(this);
	}

	public void leave()
	{
		liberer();
	}

	public void exit()
	{
		liberer();
	}

	public void release()
	{
		liberer();
	}

	public void fermer()
	{
		liberer();
	}

	public void close()
	{
		liberer();
	}

	public String getNomFonction()
	{
		return nomFonction;
	}

	/** La fenêtre en cours. */
	public Object getFenetreCourante()
	{
		return fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp.getFenetreEnCours();
	}

	public void debutAppel(int evenement, Object objet)
	{
		// Event calls are stacked per thread, apart from the context stack; each debutAppel needs
		// a matching finAppel.
		appels.get().push(new ContexteEvenement(evenement, objet));
	}

	/** Le contexte de l'événement dont le traitement s'exécute, sinon null. */
	public ContexteEvenement getContexteEvenement()
	{
		return appels.get().peek();
	}

	public void finAppel()
	{
		// poll: with no open call this does nothing.
		appels.get().poll();
	}

	/** Vrai si le traitement de cet événement de cet objet est en cours. */
	public boolean isAppelEnCours(int evenement, Object objet)
	{
		// Reentrancy check over the whole call stack, not just the top; objects are compared by
		// identity.
		for (ContexteEvenement a : appels.get())
			if (a.isPCode(evenement) && a.getObjet() == objet)
				return true;
		return false;
	}

	@Override
	public void reset()
	{
		// Clears the event calls of the whole thread, shared by all of its contexts.
		appels.get().clear();
	}

	@Override
	public WDContexteState duplicate(boolean serialisation)
	{
		// Only the function name is copied; event calls and the last error belong to the thread,
		// not the object.
		return new WDContexte(nomFonction);
	}
}
