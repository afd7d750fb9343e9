package fr.pcsoft.wdjava.framework.ihm.swing;

import fr.pcsoft.wdjava.framework.keyboard.KeyPressTracker;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Classe outil sur les composants swing.
 * 
 */
public class ComponentUtils {
	private static boolean classMissing = false;

	static {
		try {
			Class.forName(decrypt(xorChars("")));
		} catch (ClassNotFoundException e) {
			classMissing = true;
		}
	}

	/**
	 * Retourne <code>true</code> si la classe recherchée au chargement est absente.
	 *
	 * @return Un booléen.
	 */
	public static final boolean isClassMissing() {
		return classMissing;
	}

	/**
	 * Retourne <code>true</code> si le code donné est suivi par le {@link KeyPressTracker}.
	 *
	 * @param featureKey
	 *            le code à tester.
	 * @return Un booléen.
	 */
	public static final boolean isFeatureEnabled(final int featureKey) {
		return KeyPressTracker.getInstance().isKeyTracked(featureKey);
	}

	/**
	 * Applique l'activation ou la désactivation du composant et de ses enfants.
	 * 
	 * @param component
	 *            le composant.
	 * @param disabled
	 *            <code>true</code> pour désactiver.
	 */
	public static void setEnabledRecursive(final Component component, final boolean disabled) {
		component.setEnabled(!disabled);
		if (component instanceof Container) {
			for (Component comp : ((Container) component).getComponents()) {
				setEnabledRecursive(comp, disabled);
			}
		}
	}

	/**
	 * Retourne la couleur de fond du premier parent opaque. Si aucun parent n'est opaque, retourne
	 * <code>null</code>.
	 * 
	 * @param component
	 *            le composant.
	 * @return la couleur de fond opaque.
	 */
	public static final Color findOpaqueBackground(Component component) {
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
	 * Détermine si le composant enfant est à l'intérieur du composant parent.
	 * 
	 * @param child
	 *            le composant enfant.
	 * @param parent
	 *            le composant parent.
	 * @return un booléen.
	 */
	public static final boolean isInside(JComponent child, JComponent parent) {
		final Point p = SwingUtilities.convertPoint(child, 0, 0, parent);
		return (p.x >= 0) && (p.x + child.getWidth() <= parent.getWidth()) && (p.y >= 0)
				&& (p.y + child.getHeight() <= parent.getHeight());
	}

	/**
	 * Exécute le {@link Runnable} dans le thread EDT et attend la fin de son exécution
	 * 
	 * @param runnable
	 *            le traitement à exécuter.
	 * @throws InvocationTargetException
	 *             si le traitement lève une exception.
	 * @throws InterruptedException
	 *             si l'attente est interrompue.
	 */
	public static void runOnEdtAndWait(final Runnable runnable) throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeAndWait(runnable);
	}


	/**
	 * Exécute le {@link Runnable} plus tard dans le thread EDT
	 * 
	 * @param runnable
	 *            le traitement à exécuter.
	 */
	public static void runOnEdt(final Runnable runnable) {
		SwingUtilities.invokeLater(runnable);
	}
	
	/**
	 * Retourne si le contexte est EDT
	 * 
	 * @return un booléen
	 */
	public static boolean isOnEdt() {
		return SwingUtilities.isEventDispatchThread();
	}

	private static char[] xorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2 && chars.length > 0)
			chars[0] = (char) (chars[0] ^ 0x35);
		return chars;
	}

	private static String decrypt(char[] chars) {
		char[] res = chars;
		for (int i = 0, end = res.length; i < end; i++) {
			res[i] = (char) (res[i] ^ ((char) (i % 5) == 0 ? 0x34 : (char) (i % 5) == 1 ? 0x46 : (char) (i % 5) == 2 ? 0x03
					: (char) (i % 5) == 3 ? 0x4c : 0x35));
		}
		return new String(res).intern();
	}

}
