package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Classe de réalisation de polices de caractères avec gestion d'un cache intermédiaire (via des références faibles)
 */
public class FontFactory {
	public static final HashMap<Integer,WeakReference<StyledFont>> fontCache = new HashMap<Integer,WeakReference<StyledFont>>(10);
		
	/**
	 * Permet d'obtenir une instance de police de caractères en fonction des paramètres fournis
	 * @param name le nom de la police de caractères.
	 * @param size la taille de la police de caractères.
	 * @param style le style de police.
	 * @return l'instance de style de police de caractères correspondant.
	 */
	public static final StyledFont getFont(String name,float size,int style){
		return getCachedFont(name, Math.round(size), style);
	}

	/**
	 * Permet de créer une nouvelle instance de descripteur de police de caractères en fonction des paramètres fournis
	 * @param name le nom de la police de caractères.
	 * @param size la taille de la police de caractères.
	 * @param style le style de police.
	 * @param overrideMask masque des propriétés définies : 1 (nom), 2 (gras), 4 (italique), 8 (souligné), 16 (barré), 32 (taille).
	 * <br>Un masque égal à 0 ne produit aucun descripteur.
	 * <br>Un masque égal à 63 implique que la police de caractères est totalement déterminée.
	 * @return le descripteur de style de police de caractères, ou <code>null</code> si le masque est nul.
	 */
	public static final FontDescriptor createDescriptor(String name,float size,int style,int overrideMask) {
		if(overrideMask == 0) {
			return null;
		} else if(overrideMask == 63) {
			return FontFactory.getFont(name, size, style);
		} else {
			return new MutableFontDescriptor(name,size,(style & FontDescriptor.BOLD)>0,
									(style & FontDescriptor.ITALIC)>0,
									(style & FontDescriptor.UNDERLINE)>0,
									(style & FontDescriptor.STRIKETHROUGH)>0,
									overrideMask);
		}
	}
	
	public static final int toPoints(float pixels,ChampBase champ) {
		return (int) Math.round(0.75f * pixels);
	}
	
	public static final float toPixels(int pt,ChampBase champ) {
		return Math.round(1.3333334f * (float)pt);
	}	
	
	/**
	 * Permet d'obtenir une police de caractères déjà créée (et en cache) si elle est encore référencée.
	 * @param name son nom.
	 * @param size sa taille.
	 * @param style son style.
	 * @return son instance correspondante (sa véritable création intervient automatiquement si nécessaire). 
	 */
	private static final StyledFont getCachedFont(String name, int size, int style) {
		/*
		 * Clef de cache : hashCode du nom, taille décalée de 8 bits et style combinés par XOR
		 */
		int key = name.hashCode() ^ (size << 8) ^ style;
		
		/*
		 * Interrogation du cache
		 */
		WeakReference<StyledFont> fontWeakReference = fontCache.get(key);
		if(fontWeakReference !=null) {
			StyledFont realFont =  fontWeakReference.get();
			if(realFont!=null) {
				return realFont;
			}
		}
		/*
		 * Si non trouvé, création et ajout au cache
		 */		
		StyledFont realFont = new StyledFont(name, style, size);		
		fontCache.put(key, new WeakReference<StyledFont>(realFont));
		
		/*
		 * Nettoyage éventuel d'élements déjà récuperés par le ramasse-miette
		 */
		if(fontCache.size()%5==0) 
		{
			for (Iterator fontCacheIterator = fontCache.keySet().iterator();fontCacheIterator.hasNext();) {
                int currentKey = (Integer) fontCacheIterator.next();			
				WeakReference<?> ref = (WeakReference<?>)fontCache.get(currentKey);
				if(ref.get() == null) {
					fontCacheIterator.remove();
				}
			}
		}		
		return realFont;		
	}
	
	
}
