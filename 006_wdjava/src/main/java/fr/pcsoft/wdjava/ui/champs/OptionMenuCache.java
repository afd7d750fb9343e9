package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.WDWindow;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.ConteneurMenu;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Classe de cache d'options de menu. Permet d'optimiser les accès aux options de menu d'un menu parent.
 * 
 * 
 *
 */
public class OptionMenuCache {

  private ConteneurMenu menuParent = null;
  private ArrayList<WeakReference<WDOptionMenu>> menuRefs = null;
  //---------------------------------------------------------------------------
  static OptionMenuCache instance = null;

  /**
   * Constructeur privé.
   * 
   * @param pMenuParent
   *          l'objet {@link ConteneurMenu menu parent}.
   */
  private OptionMenuCache(ConteneurMenu pMenuParent) {
    super();
    menuParent = pMenuParent;
    menuRefs = new ArrayList<WeakReference<WDOptionMenu>>();
    // Assumes the parent menu is also a WDWindow and that its parent window is a FenetreControl;
    // otherwise the cast throws.
    FenetreControl vo_Fenetre = (FenetreControl) ((WDWindow) pMenuParent).getFenetreMere();
    if (vo_Fenetre != null) {
      // Registers a listener on the parent window for the life of the cache, so that window can
      // reach the cache through it.
      vo_Fenetre.ajouterEcouteurFenetre(new OptionMenuCacheListener(this));
    }
    // On précharge les références faibles.
    Iterator it = (vo_Fenetre != null) ? ((WDFenetre) vo_Fenetre).getIterateurOptionMenu() : null;
    if (it != null) {
      WDOptionMenu optionMenu = null;
      while (it.hasNext()) {
        optionMenu = (WDOptionMenu) it.next();
        // Keeps only the options whose parent is this exact menu, comparing by reference, in the
        // order the window returns them.
        if (optionMenu.getMenuParent() == menuParent) {
          // Weak references let an option be collected, so getMenu can later return null for a
          // position.
          menuRefs.add(new WeakReference<WDOptionMenu>(optionMenu));
        }
      } // while
    } // if(it != null)
  }

  /**
   * Méthode de nettoyage des références.
   */
  public void release() {
    // After release, forMenuParent no longer treats this instance as a match, so the next call
    // builds a new cache.
    menuParent = null;
    if (menuRefs != null) {
      for (WeakReference<WDOptionMenu> reference : menuRefs) {
        if (reference != null) {
          reference.clear();
        }
      } // for
      // On vide complétement la liste des références.
      menuRefs.clear();
      menuRefs = null;
    }
  }

  /**
   * Permet de récupérer le cache du menu parent.
   * 
   * @param pMenuParent
   *          l'objet {@link ConteneurMenu menu parent} dont on veut récupérer les options.
   * @return l'instance si elle existe, une nouvelle sinon.
   */
  public synchronized static final OptionMenuCache forMenuParent(ConteneurMenu pMenuParent) {

    // Only one cache exists at a time; asking for a different parent throws away the previous one.
    if (instance == null || instance.menuParent != pMenuParent) {
      // On détruit l'ancienne instance si elle existe.
      if (instance != null) {
        instance.release();
      }
      // Créer de suite la nouvelle instance.
      instance = new OptionMenuCache(pMenuParent);
    } // if(instance == null || instance.menuParent != pMenuParent)

    return instance;
  }

  /**
   * 
   * @return le nombre de références retenues dans notre cache.
   */
  public int size() {
    // Returns 0 after release, because the list is then null.
    return (menuRefs != null) ? menuRefs.size() : 0;
  }

  /**
   * 
   * Récupère la référence éventuelle sur un menu.
   * 
   * @param position
   *          la position (à partir de 1) à laquelle est stockée la référence.
   * @return la référence.
   * @throws IndexOutOfBoundsException
   *           si l'index n'est pas contenu dans la taille du cache.
   */
  public synchronized WDOptionMenu getMenu(int position) throws IndexOutOfBoundsException {

    if (menuRefs != null) {
      // The position starts at 1: position 1 reads index 0, and 0 or any value past size() throws
      // IndexOutOfBoundsException.
      WeakReference<WDOptionMenu> weakRef = menuRefs.get(position - 1);
      if (weakRef != null) {
        // Can return null when the option has been garbage collected or the reference cleared.
        return weakRef.get();
      }
    }
    return null;
  }
}
