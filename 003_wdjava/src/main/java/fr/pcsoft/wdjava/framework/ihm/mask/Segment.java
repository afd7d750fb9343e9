package fr.pcsoft.wdjava.framework.ihm.mask;

/**
 * Description d'un segment d'un champ d'heure/date.
 */
class Segment
{
   private String       label    ="" ;
   private int       index    = 0;
   private int       width    = 15;
   private int       height   = 0 ;
   
   @SuppressWarnings("unused")
   final private DateTimeMaskField owner;
   
   /**
    * Constructeur.
    * @param _dt champ date/heure.
    * @param _label libelle du segment.
    * @param _index index du segment (non repris, voir setIndex).
    * @param _w largeur.
    * @param _h hauteur.
    */
   public Segment(DateTimeMaskField _dt, String _label, int _index, int _w, int _h)
   {
      owner = _dt;
      label = _label;
      width          = _w;
      height         = _h;
   }
   /**
    * Retourne la largeur du segment.
    * @return la largeur.
    */
   public int getWidth()
   {
      return width;
   }

   /**
    * Retourne la hauteur du segment.
    * @return la hauteur.
    */
   public int getHeight()
   {
      return height;
   }
   /**
    * Definit la position du segment.
    * @param _index
    */
   public void setIndex(int _index)
   {
      index = _index;
   }
   /**
    * Retourne l'index du segment.
    * @return l'index.
    */
   public int getIndex()
   {
      return index;
   }
}
