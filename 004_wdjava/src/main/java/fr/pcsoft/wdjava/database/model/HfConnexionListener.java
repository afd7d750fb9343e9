package fr.pcsoft.wdjava.database.model;

/** Receives a connection. */
public interface HfConnexionListener {
   void onConnexion(WDHF_Connexion wdhf_connexion);
}
