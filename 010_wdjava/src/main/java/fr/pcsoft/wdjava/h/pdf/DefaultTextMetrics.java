package fr.pcsoft.wdjava.h.pdf;

/**
 * Classe dérivée de ProgressException, construite à partir d'un ou de deux textes.<br>
 * 
 */
public class DefaultTextMetrics//
 extends
 fr.pcsoft.wdjava.progress.ProgressException{
 /**
  * Constructeur.<br>
  * 
  * @param fontName
  *           Texte transmis à la classe de base.
  */
 public DefaultTextMetrics(String fontName){
  super(fontName);
 }

 /**
  * Constructeur.<br>
  * 
  * @param name
  *           Premier texte transmis à la classe de base.
  * @param size
  *           Second texte transmis à la classe de base.
  */
 public DefaultTextMetrics(String name,String size){
  super(name,size);
 }
}
