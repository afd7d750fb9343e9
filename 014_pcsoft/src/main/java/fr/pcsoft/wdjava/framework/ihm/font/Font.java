package fr.pcsoft.wdjava.framework.ihm.font;

/***
 * Définir dans un seul objet toutes les caractéristiques d'une police de caractères. <br>
 * La nature exacte de la police est masqué en offrant un mécanisme de modifications par delta afin de ne faire hériter que
 * les caractéristiques de fonts nécessaires aux controles.
 *
 */
public interface Font
{
  /***
   * Une police s'affiche normalement (pas de Gras ni d'Italique)
   */
  public static final int STYLE_NORMAL = 0;
  
  /***
   * Une police s'affiche en Gras
   */
  public static final int STYLE_BOLD = 1;
  
  /***
   * Une police s'affiche en Italique
   */
  public static final int STYLE_ITALIC = 1<<1;
  
  /***
   * Une police s'affiche avec le texte souligné
   */
  public static final int STYLE_UNDERLINE = 1<<2;
  
  /***
   * Une police s'affiche avec le texte barré
   */
  public static final int STYLE_STRIKETHROUGH = 1<<3;

  /***
   * Permet de savoir si la font est complète ou doit être résolue (car ses caractéristiques ne sont pas toutes définies)
   * @return true si la font doit être résolue, false si c'est une font complète
   */
  boolean isCustomFont();
  
  /***
   * Obtenir la chaine représentant la font ( pour le framework : facename)
   * @return la chaine d'identification de la font
   */
  String getFaceName();
  
  /***
   * Obtenir la taille de la font
   * @return la taille de la font
   */
  double getSize();
  
  /***
   * Indique si la police est en caractère gras ou non
   * @return true si la font  est le gras sinon false
   */
  boolean isBold();
  
  /***
   * Indique si la police est en caractère italiques ou non
   * @return true si la font est en italiques sinon false
   */
  boolean isItalic();
  
  /***
   * Indique si la font est souligné ou pas
   * @return true si la font est souligné sinon False
   */
  boolean isUnderline();
  
  /***
   * Indique si la font est barré ou non
   * @return true si la font est barré sinon False
   */
  boolean isStrikeThrough();
}
