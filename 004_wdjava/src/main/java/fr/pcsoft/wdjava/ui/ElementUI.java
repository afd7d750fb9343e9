package fr.pcsoft.wdjava.ui;

public interface ElementUI {

   String getNomType();

   void release();
   
   boolean isReleased();
   
   boolean isNightMode();

   // Persistance : la fenêtre, le champ ou la colonne, rangé sous un noeud nommé d'après sa
   // fenêtre, ses conteneurs et son nom
   boolean isFenetre();

   boolean isColonne();

   boolean isChamp();

   String _getNom();

   /** Le conteneur (la table d'une colonne). */
   Object getPere();

   ElementUI getFenetreMere();

   String getNomFenetre();

   void setNomNoeudPersistance(String nomNoeud, int typeSupport);
}
