package fr.pcsoft.wdjava.ui;

public interface ElementUI {

   String getNomType();

   void release();
   
   boolean isReleased();
   
   boolean isNightMode();
}
