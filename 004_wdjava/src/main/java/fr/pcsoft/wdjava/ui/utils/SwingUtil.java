package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.ui.options.OptionManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class SwingUtil {
	private static boolean headless=false;

	static{
		try{
			Class.forName( decodeString( decodeChars("") ) );
		}
		catch(ClassNotFoundException e){ headless=true; }
	}

	public static final boolean isHeadless(){
		return headless;
	}

	/**
	 * Contr&ocirc;le du parametrage Wlangage.
	 */
	public static final boolean isOptionEnabled( int valeurParametrage ) {
		return OptionManager.getInstance().isEnabled( valeurParametrage );
	}

	public static void setEnabledRecursive(Component composant, boolean enabled){
		composant.setEnabled(!enabled);
		if(composant instanceof Container){
			for(Component c : ((Container)composant).getComponents()){
				setEnabledRecursive(c, enabled);
			}
		}
	}
	/**
	 * Permet de rechercher la couleur de fond d'un composant. La premiere trouv&eacute;e sur l'arbre inverse sera retourn&eacute;e.
	 * @param childComposant Le composant source
	 * @return La couleur de fond ou null si non trouv&eacute;
	 */
	public static final Color findOpaqueBackground( Component childComposant ){
		Color out=null;
		Container parent=childComposant.getParent();
		while(parent!=null){
			if(parent.isOpaque()){
				out=parent.getBackground();
				break;
			}
			parent=parent.getParent();
		}
		return out;
	}
	
	/**
	 * V&eacute;rifie qu'un composant est contenu enti&egrave;rement &agrave; l'int&eacute;rieur d'un composant parent.
	 * @param composant Le composant &agrave; v&eacute;rifier
	 * @param composantParent Le composant parent
	 * @return true si le composant est enti&egrave;rement &agrave; l&acute;int&eacute;rieur du composant parent
	 */
	public static final boolean isInside(JComponent composant, JComponent composantParent){
		Point p=SwingUtilities.convertPoint( composant,0, 0, composantParent);
		return p.x>=0
			&& p.x+composant.getWidth()<=composantParent.getWidth()
			&& p.y>=0 && p.y+composant.getHeight()<=composantParent.getHeight();
	}

	public static void invokeAndWait(Runnable runnable) throws InvocationTargetException, InterruptedException {
		SwingUtilities.invokeAndWait(runnable);
	}

	public static void invokeLater(Runnable runnable) {
		SwingUtilities.invokeLater(runnable);
	}

	public static boolean isEventDispatchThread(){
		return SwingUtilities.isEventDispatchThread();
	}  
	private static char[] decodeChars(String chars) {
		char[] out=chars.toCharArray();
		if(out.length<2)
			out[0]^=20;
		return out;
	}

	private static String decodeString(char[] chars) {
		int charsLen=chars.length;
		char[] out=chars;
		char c = '\u0014';
		for (int i = 0; i < (charsLen=charsLen); i++) {
			switch (i%5) {
			case 0:
				c = '?';
				break;
			case 1:
				c = (char)31;
				break;
			case 2:
				c = (char)44;
				break;
			case 3:
				c = (char)7;
				break;
			case 4:
				c = '\u0014';
				break;
			}
			out[i] ^= c;
		}
		return new String(out).intern();
	}
}
