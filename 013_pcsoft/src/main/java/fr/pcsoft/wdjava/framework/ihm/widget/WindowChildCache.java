package fr.pcsoft.wdjava.framework.ihm.widget;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.ComposantBase;
import fr.pcsoft.wdjava.framework.ihm.Conteneur;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Cache des champs fils d'un composant (fenêtre, groupe, conteneur ou volet d'onglet)
 */
public class WindowChildCache {

	static WindowChildCache instance = null;

	private WeakReference<ComposantBase> parentRef = null;

	private int sortMode = 0;
	
	private ArrayList<WeakReference<Champ>> champs = null;

	@SuppressWarnings("unchecked")
	private WindowChildCache(ComposantBase parent, int mode) {
		sortMode = mode;

		Iterator<?> lstFils = null;

		champs = new ArrayList<WeakReference<Champ>>();

		if (parent.isFenetre()) {
			lstFils = ((WDFenetre) parent).getLstFils();
		} else if (parent.isGroupe()) {
			lstFils = ((WDGroupe) parent).getLstChamps().iterator();
		} else if (parent instanceof Conteneur) {
			lstFils = ((Conteneur) parent).getLstFils();
		} else if (parent.isVoletOnglet()) {
			final WDVoletOnglet volet = (WDVoletOnglet) parent;
			lstFils = volet.getOnglet().getLstFils();
			while (lstFils.hasNext()) {
				final ComposantBase compo = (ComposantBase) lstFils.next();
				if (compo.isChamp() && volet.isChampDuVolet((Champ) compo)) {
					champs.add(new WeakReference<Champ>((Champ) compo));
				}
			}
		} else {
			WDErreurManager.signalerErreur(WDMSG.getMessage(errorMessageKey, parent.getNom().getString()));
		}

		// La référence sur l'objet parent (classe WDFenetre, Conteneur ou WDGroupe) se fait par WeakReference, pour ne
		// pas empêcher le garbage collector de le libérer.
		parentRef = new WeakReference<ComposantBase>(parent);
		// on s'abonne à la fermeture de la fenetre en cours pour pouvoir effacer les éléments de notre cache
		// dans l'objet WDFenetre.

		WDFenetre fenetre = parent.isFenetre() ? (WDFenetre) parent : parent.getFenetreMere();

		if (null != fenetre) {
			fenetre.ajouterEcouteurFermeture(new CacheCloseListener(this));
		}
		
		// Cas général
		if (!parent.isVoletOnglet()) {
			while (lstFils.hasNext()) {
				final ComposantBase compo = (ComposantBase) lstFils.next();
				if (compo.isChamp()) {
					champs.add(new WeakReference<Champ>((Champ) compo));
				}
			}
		}

		// Tri des champs selon le mode demandé (1 ou 2), sinon ordre des fils
		switch (mode) {
			case 2:
				Collections.sort(champs, new AltitudeComparator(this));
				break;
			case 1:
				Collections.sort(champs, new ChampComparator(this));
				break;
		}
	}

	public void clearChamps() {
		parentRef = null;
		if (champs != null) {
			for (WeakReference<Champ> champ : champs) {
				if (champ != null) {
					champ.clear();
				}
			}
			champs.clear();
			champs = null;
		}
	}

	/**
	 * Retourne le cache du parent et du mode de tri donnés. Si l'instance courante concerne un autre parent ou un
	 * autre mode de tri, elle est libérée et remplacée par une nouvelle instance.
	 *
	 * @param parent parent du cache
	 * @param mode mode de tri des champs
	 * @return une instance de cache
	 */
	public synchronized static final WindowChildCache getInstance(ComposantBase parent, int mode) {

		if (instance == null || instance.getParent() != parent ||
				instance.getSortMode() != mode) {

			if (instance != null) {
				instance.clearChamps();
			}

			instance = new WindowChildCache(parent, mode);
		}
		return instance;
	}

	/**
	 * @return le tri actuel
	 */
	public final int getSortMode() {
		return sortMode;
	}

	/**
	 * @return le parent du cache
	 */
	public final ComposantBase getParent() {
		return parentRef == null ? null : parentRef.get();
	}

	/**
	 * retourne le nombre de champs mis en cache
	 */
	public int getChampCount() {
		return champs == null ? 0 : champs.size();
	}

	/**
	 * retourne le i-eme champ mis en cache. La première position est la position 1. La méthode retourne null si
	 * le cache a été vidé ; un index hors limites lève une IndexOutOfBoundsException.
	 */
	public synchronized Champ getChamp(int index) throws IndexOutOfBoundsException {
		final WeakReference<Champ> weakChamp = champs == null ? null
				: champs.get(index - 1);
		return weakChamp == null ? null : weakChamp.get();
	}

	private static final String errorMessageKey = fromXorChars(toXorChars(""));

	private static char[] toXorChars(String str) {
		char[] xorChars = str.toCharArray();
		if (xorChars.length < 2) {
			xorChars[0] ^= 0x69;
		}
		return xorChars;
	}

	private static String fromXorChars(char[] xorChars) {
		char[] resultChars = xorChars;
		int keySize = 5;
		int xorMasks[] = new int[] { 19, 88, 86, 6, 105 };
		int maskIndex = 0;

		for (int i = 0, len = resultChars.length; i < len; i++) {
			resultChars[i] = (char) ((int) resultChars[i] ^ xorMasks[maskIndex]);
			maskIndex++;
			maskIndex %= keySize;
		}

		return new String(resultChars).intern();
	}

}
