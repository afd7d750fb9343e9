package fr.pcsoft.wdjava.ui.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.keyboard.KeyTracker;

/**
 * Classe utilitaire de gestion des composants de la bibliothèque IHM.<br>
 */
public class ComponentUtils {

  /**
   * Indique si la classe recherchée au chargement est absente.
   */
  private static boolean classMissing = false;
  static {
    final String nomClasse = unmaskChars(prepareChars(""));
    try {
      Class.forName(nomClasse);
    } catch(ClassNotFoundException e) {
      classMissing = true;
    }
  }
  
  /**
   * La classe recherchée au chargement est-elle absente ?
   * @return true si la classe n'a pas été trouvée
   */
  public final static boolean isClassMissing() {
    return classMissing;
  }

  /**
   * Permet de savoir si une option d'implémentation est utilisée dans l'IHM Graphique.
   * @param _nSymbole Nature de l'option dont l'état est testé
   * @return true si l'option est active, false sinon
   */
  public final static boolean isFeatureEnabled(int _nSymbole) {
    return KeyTracker.getInstance().isKeyDown(_nSymbole);
  }

  /**
   * Active ou désactive le composant indiqué ainsi que ses enfants.
   * @param component Composant à activer/désactiver.
   * @param disabled true si désactivé, false sinon.
   */
  public static void setEnabledRecursive(Component component, boolean disabled) {
    component.setEnabled(!disabled);
    if (component instanceof Container) {
      for (Component child : ((Container)component).getComponents()) {
        setEnabledRecursive(child, disabled);
      }
    }
  }
  
  /**
   * Recherche la couleur de fond du premier parent opaque d'un composant.
   *
   * @param component Composant pour lequel on recherche une couleur de fond opaque.
   * @return Couleur de fond du premier parent opaque, null si aucun.
   */
  public final static Color findOpaqueBackground(Component component) {
    Container parent = component.getParent();
    while (parent != null) {
      if (parent.isOpaque()) {
        return parent.getBackground();
      }
      parent = parent.getParent();
    }
    return null;
  }

  /**
   * Indique si <code>composant1</code> est entièrement contenu dans les limites de <code>composant</code>.
   */
  public final static boolean isInside(JComponent composant1, JComponent composant) {
    Point topLeft = SwingUtilities.convertPoint(composant1, 0, 0, composant);
    return ((topLeft.x >= 0) && (topLeft.x + composant1.getWidth() <= composant.getWidth()) && topLeft.y >= 0 && (topLeft.y + composant1.getHeight() <= composant.getHeight()));
  }

  /**
   * Exécuter une commande sur le thread EDT de manière synchrone.<br>
   * Cette méthode doit IMPERATIVEMENT etre appel sur un thread NON EDT.
   * @param runnable Commande à exécuter.
   * @throws InterruptedException Si une interruption est intervenue durant l'exécution de la commande EDT.
   * @throws InvocationTargetException Si une erreur est survenue durant l'exécution de la commande.
   * @see SwingUtilities#invokeAndWait(Runnable)
   */
  public static void invokeAndWaitOnEdt(Runnable runnable) throws InvocationTargetException, InterruptedException {
    SwingUtilities.invokeAndWait(runnable);
  }

  /**
   * Exécuter une commande sur le thread EDT en mode "Asynchrone".
   * @param runnable Commande à exécuter.
   * @see SwingUtilities#invokeLater(Runnable)
   */
  public static void invokeOnEdt(Runnable runnable) {
    SwingUtilities.invokeLater(runnable);
  }

  /**
   * Est-ce exécuté depuis le thread EDT ?
   * @return true si vrai, false sinon.
   */
  public static boolean isEdt() {
    return SwingUtilities.isEventDispatchThread();
  }

  // Décodage des chaînes masquées.
  private static char[] prepareChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2 && chars.length > 0) {
      chars[0] ^= 0x79;
    }
    return chars;
  }

  private static String unmaskChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 50;
          break;
        case 1:
          key = 36;
          break;
        case 2:
          key = 115;
          break;
        case 3:
          key = 26;
          break;
        default:
          key = 121;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
