package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.ClassSupport;
import fr.pcsoft.wdjava.core.dynamic.DynamicObject;

/**
 * Classe de base d'une classe 
 */
public interface ClassDescriptor
	extends TypeDescriptor,DynamicObject,ClassSupport {
	
	
	
	public String membresVersChaine(String path);
	
	public void chaineVersMembre(String[] chemin);
	
	/**
	 * Retourne la taille requise pour une instance de la classe
	 * 
	 * @return int
	 */
	public int getSizeOf();
	
}
