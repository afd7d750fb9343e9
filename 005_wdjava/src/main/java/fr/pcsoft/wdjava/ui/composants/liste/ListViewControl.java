package fr.pcsoft.wdjava.ui.composants.liste;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.composants.liste.fichier.FileScroller;
import fr.pcsoft.wdjava.ui.listselection.SelectionModelBase;

/**
 * Contrat d'une liste d'éléments pouvant être liée à un fichier.
 */
public interface ListViewControl {
   /**
    * Retourne la nature d'orientation de la liste.
    *
    * @return {@code true} si verticale, {@code false} si horizontal.
    */
   boolean isOrientationVerticale();

   /**
    * Retourne le nombre d'enregistrement affiché.
    *
    * @return le nombre d'enregistrement.
    */
   int getNbEnregAffiche();

   /**
    * Permet d'effacer un enregistrement.<br>
    *
    * @param index indice de l'enregistrement à supprimer.
    */
   void supprimerEnreg(int index);

   /**
    * Retourne le nombre maximum de colonne visible.
    *
    * @return le nombre maximum de colonne visble.
    */
   int getNbMaxColonneVisible();

   /**
    * Retourne le nombre de ligne pouvant être affichées.
    *
    * @return le nombre de ligne affichable.
    */
   int getNbLigneAffiche();

   /**
    * Permet de demander le nombre de lignes affichées après l'ajout d'éléments.
    *
    * @param nbEnregAjoute nombre d'élément ajouté.
    * @return le nombre de lignes affichées après l'ajout.
    */
   int getNbLigneAfficheApresAjout(int nbEnregAjoute);

   int getHauteurElement();

   /**
    * Permet l'ajout des données à la liste.
    *
    * @param texte        ensemble des textes à insérer.
    * @param icon         ensemble des icônes à insérer.
    * @param nIndiceLigne indice de la ligne à insérer.
    * @param nIndice      indice de la colonne à insérer.
    */
   void ajouterEnreg(String texte, String icon, int nIndiceLigne, int nIndice);

   /**
    * Permet l'ajout des données à la liste.
    *
    * @param texte          ensemble des textes à insérer.
    * @param icon           ensemble des icônes à insérer.
    * @param charteGraphIdx ensemble des indices des chates graphique à insérer.
    * @param nIndiceLigne   indice de la ligne à insérer.
    * @param nIndice        indice de la colonne à insérer.
    */
   void ajouterEnreg(String texte, String icon, WDObjet charteGraphIdx, int nIndiceLigne, int nIndice);

   /**
    * Permet l'ajout des données à la liste.<br>
    *
    * @param elements       ensemble des données à insérer.
    * @param icon           ensemble des icônes à insérer.
    * @param charteGraphIdx nom de la charte graphique à insérer.
    * @param nIndiceLigne   indice de la ligne à insérer.
    */
   void ajouterEnreg(Object[] elements, Object icon, int charteGraphIdx, int nIndiceLigne);

   /**
    * Permet de requeter le nom de la liste lié au modèle fichier.
    *
    * @return le nom de la liste lié au modèle fichier.
    */
   String getNomChampLie();

   void setSelectionParProgrammation(boolean value);

   boolean isSelectionParProgrammation();

   int getPositionHFEnreg(int indiceEnreg);

   SelectionModelBase getModeleSelectionFichier();

   /**
    * Mémorise la valeur associée à un élément.
    *
    * @param index   l'indice de la position concernée.
    * @param element la valeur associée à l'élément.
    */
   void setValeurMemoriseeElement(int index, WDObjet element);

   Object getElement(int nPosition);

   /**
    * Permet d'insérer des données.<br>
    *
    * @param nColonne la colonne d'insertion.
    * @param nLigne   la ligne d'insertion.
    * @param sContenu les données textuelles à insérer.
    */
   Object creerElement(String nColonne, String nLigne, int sContenu);

   /**
    * Permet d'insérer des données.<br>
    *
    * @param nColonne     la colonne d'insertion.
    * @param nLigne       la ligne d'insertion.
    * @param sContenu     les données textuelles à insérer.
    * @param sIcone       les données d'icône à ajouter.
    */
   Object creerElement(String nColonne, String nLigne, WDObjet sContenu, int sIcone);

   /**
    * Récupération des informations liées au fichier.
    *
    * @return les informations.
    */
   abstract FileScroller getScrollerFichier();

   /**
    * Rafraichissement de l'affichage.
    */
   void majAffichage();

   /**
    * Requete le l'exécution du code initial à la création.
    *
    * @return retourne la présence d'un code à la création.
    */
   boolean isExecCodeInit();

   void execCodeInit();

   /**
    * Requete la composantte principal associée.<br>
    *
    * @return la composante principale.
    */
   javax.swing.JComponent getCompPrincipal();

   /**
    * Méthode gérant la saisie en cascade selon les paramètres de la liste.
    */
   void gestionSaisieCascade();

   /**
    * Récupération du modèle de donnée.
    *
    * @return le modèle de donnée.
    */
   Object getModeleDonnees();

   /**
    * Requeter le type de saisie
    *
    * @return si aucun élément
    */
   boolean isSansSelection();

   /**
    * Initialisation de la liaison fichier.
    */
   void initLiaisonFichier();

   boolean isPositionnementDansFichierEnSelection();

   /**
    * Invalidation du cache de dessin.
    */
   void invalidateDrawCache();
}
