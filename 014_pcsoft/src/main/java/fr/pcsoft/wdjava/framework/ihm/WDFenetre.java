package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.view.Window;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteListener;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Une fenêtre de l'application, avec les membres que ses appelants utilisent (le titre des boîtes de message,
 * ses écouteurs de fermeture, son activité et les écouteurs de celle-ci).
 */
public abstract class WDFenetre extends WDAbstractFenetre
{
	/** Les écouteurs prévenus quand la fenêtre se ferme (release). */
	private ArrayList<ClosingListener> ecouteursFermeture = null;

	/** Les écouteurs des étapes de la vie de l'activité de la fenêtre (prévenus par cette activité). */
	private ArrayList<ActiviteListener> ecouteursActivite = null;

	/** Le menu principal de la fenêtre (null sans menu) et toutes les options de ses menus. */
	private WDMenu menuPrincipal = null;
	/**
	 * Each WDOptionMenu adds itself here as it is built, so the list stays null until the first
	 * option exists.
	 */
	private ArrayList<WDOptionMenu> optionsMenu = null;

	public WDMenu getMenuPrincipal()
	{
		return menuPrincipal;
	}

	public void setMenuPrincipal(WDMenu menu)
	{
		menuPrincipal = menu;
	}

	public void ajouterOptionMenu(WDOptionMenu option)
	{
		if (optionsMenu == null)
			optionsMenu = new ArrayList<WDOptionMenu>();
		optionsMenu.add(option);
	}

	/** Les options des menus de la fenêtre, dans l'ordre où elles s'y rangent ; null sans option. */
	public Iterator getIterateurOptionMenu()
	{
		// Callers must test for null, since a window without options gives no iterator rather than
		// an empty one.
		return optionsMenu != null ? optionsMenu.iterator() : null;
	}

	/**
	 * Le titre à donner à la prochaine fenêtre ou boîte de message ; null : aucun n'est imposé.
	 */
	public static String getTitreSuivant()
	{
		// Always null, so no title is ever imposed on the next window or message box.
		return null;
	}

	public abstract WDObjet getTitre();

	/** Le fichier de données que la fenêtre parcourt et sa rubrique de parcours. */
	private String fichierParcouru = "";
	/**
	 * Both start empty rather than null; the setters store whatever they receive.
	 */
	private String rubriqueParcourue = "";

	/**
	 * Ouvre la fenêtre que désigne la valeur : la fenêtre elle-même, ou son nom (la classe GWDF&lt;nom&gt; du
	 * paquetage de l'application), qui est créée ; elle s'initialise dans l'activité en cours, quel que soit le mode
	 * d'ouverture (2 : soeur). Renvoie la fenêtre, null si aucune classe ne porte ce nom.
	 */
	public static WDFenetre ouvrirFenetre(WDObjet fenetre, int nMode, WDObjet[] parametres)
	{
		WDFenetre ouverte;
		if (fenetre instanceof WDFenetre)
			ouverte = (WDFenetre) fenetre;
		else
		{
			String nom = fenetre.getString();
			try
			{
				// The name is appended unchanged to the package root, so its case must match the
				// class name: "Accueil" loads <root>.GWDFAccueil.
				ouverte = (WDFenetre) Class.forName(WDProjet.getInstance().getPackageRacine() + ".GWDF" + nom).getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				// An unknown name raises the error and yields null, and no window is initialised.
				ErrorHandler.raise("Ouvre : la fenêtre <" + nom + "> est inconnue.");
				return null;
			}
		}
		// Runs on both paths: a window passed in directly is initialised here just like a newly
		// created one.
		ouverte.initialiserObjet();
		return ouverte;
	}

	public void setFichierParcouru(String fichier)
	{
		fichierParcouru = fichier;
	}

	public WDChaine getFichierParcouru()
	{
		return new WDChaine(fichierParcouru);
	}

	public void setRubriqueParcourue(String rubrique)
	{
		rubriqueParcourue = rubrique;
	}

	public WDChaine getRubriqueParcourue()
	{
		return new WDChaine(rubriqueParcourue);
	}

	public void ajouterEcouteurFermeture(ClosingListener ecouteur)
	{
		if (ecouteursFermeture == null)
			ecouteursFermeture = new ArrayList<ClosingListener>();
		ecouteursFermeture.add(ecouteur);
	}

	/**
	 * L'activité qui montre la fenêtre : l'activité en cours de l'application.
	 */
	public Activity getActivite()
	{
		return ActiviteContext.getActivite();
	}

	/** La fenêtre s'initialise : elle suit le focus de ses champs dans son activité (le champ précédent). */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		Activity activite = getActivite();
		// With no current activity, focus tracking is skipped but the window is still initialised.
		if (activite != null)
			suivreFocus(activite);
	}

	public void ajouterEcouteurActivite(ActiviteListener ecouteur)
	{
		if (ecouteursActivite == null)
			ecouteursActivite = new ArrayList<ActiviteListener>();
		ecouteursActivite.add(ecouteur);
	}

	public void supprimerEcouteurActivite(ActiviteListener ecouteur)
	{
		// Removing a listener that was never added, or removing before any was added, does
		// nothing.
		if (ecouteursActivite != null)
			ecouteursActivite.remove(ecouteur);
	}

	/**
	 * La fenêtre se ferme : ses écouteurs de fermeture sont prévenus.
	 */
	@Override
	public void release()
	{
		// Listeners are told before the parent release, while the window is still whole. The list
		// is then dropped, so a second release tells no one.
		if (ecouteursFermeture != null)
		{
			for (ClosingListener ecouteur : ecouteursFermeture)
				ecouteur.onFermeture();
			ecouteursFermeture = null;
		}
		super.release();
	}

	/** Vrai si la fenêtre a une barre de titre : son activité ne s'en est pas privée. */
	public boolean isAvecBarreDeTitre()
	{
		Activity activite = getActivite();
		// Without an activity, the window counts as having no title bar.
		return activite != null && !activite.getWindow().hasFeature(Window.FEATURE_NO_TITLE);
	}
}
