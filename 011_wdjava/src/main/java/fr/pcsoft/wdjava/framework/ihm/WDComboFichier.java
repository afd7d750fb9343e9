package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.Requete;
import fr.pcsoft.wdjava.framework.ihm.ComboItemPackage.ComboItem;
import fr.pcsoft.wdjava.framework.ihm.ComboItemPackage.ComboItemFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.rmi.RemoteException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;

public class WDComboFichier
      extends WDCombo
{

   private FichierHyperFile                fichierSource;

   private Colonne         rubriqueParcourue;

   private Colonne         rubriqueAffichee;

   private Colonne         rubriqueMemorisee;

   private int                         nbElement  = 0;

   private boolean                     ordreCroissant     = true;

   private JList                       liste;

   private int                         indexSelectionne   = -1;

   private ComboItemFichier            elementSelectionne;

   private int                         indexExclu         = -1;

   private boolean                     miseAJourEnCours   = false;

   private boolean                     enCoursAffichage   = false;

   private String[]                    parametres         = new String[4];

   boolean                             selectionAutomatique = true;

   // Indique si la liste a été initialisée.
   boolean                             listeInitialisee   = false;

   // Nombre de ligne maximum dans la combo.
   private static final int            nbLignesVisibles   = 10;

   private boolean                     valide             = true;

   private Timer                       minuterie          = null;

   private static String[]             messages           = new String[] {
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine("")),
         dechiffrerTableau(chiffrerChaine(""))             };

   /**
    * Crée une nouvelle instance de WDComboFichier.
    */
   public WDComboFichier()
   {
      combo.setMaximumRowCount(nbLignesVisibles);
      // Ajout d'un KeyListener général à la liste déroulante et au champ de saisie.
      ComboKeyListener comboKeyListener = new ComboKeyListener(this);
      combo.addKeyListener(comboKeyListener);
      champSaisie.addKeyListener(comboKeyListener);
      // Ajout d'un PopupMenuListener sur la liste déroulante.
      combo.addPopupMenuListener(new ComboPopupListener(this));
      // Ajout d'un ComboBoxModel spécifique
      combo.setModel(new ComboSelectionModel(this));
   }

   /** 
    *  nomFichier: Nom du fichier contenant les enregistrements servant à remplir la combo
    *  Rubrique1: Rubrique d'accès au fichier
    *  Rubrique2: Rubrique affichée dans la liste
    *  Rubrique3: Rubrique effectivement mémorisée
    *  Ordre: Sens de parcours du fichier
    *  Filtre: Filtre appliqué sur le fichier
    *  ModeSaisie: Mode de saisie autorisé dans la combo
    * @api 
    */
   protected void setSourceRemplissage(String nomFichier,
         String rubriqueParcouruteNom, String rubriqueAfficheeNom,
         String rubriqueMemoriseeNom, boolean ordre, String filtre,
         boolean selection)
   {
      // Mémorisation des paramètres
      try
      {
         fichierSource = WDAPIHF.getFichierSansCasseNiAccent(nomFichier);

         if (!fichierSource.ouvrir("", 3))
            throw new WDException(WDAPIHF.hErreurInfo().getString());

         parametres[0] = rubriqueParcouruteNom;
         parametres[1] = rubriqueAfficheeNom;
         parametres[2] = rubriqueMemoriseeNom;
         parametres[3] = filtre;
         ordreCroissant = ordre;
      }
      catch (WDException e)
      {
         WDAPIJava.erreur(WDMSG.formatMessage(messages[1], getNom().getString(), e
               .getMessage()));
      }
   }

   /**
    * Initialisation de la liste.
    */
   void initialiserListe()
   {
      listeInitialisee = true;
      setSelectionParProgrammation(true);
      enCoursAffichage = true;

      if (valide)
      {
         // Exécution des requêtes.
         if (fichierSource.isRequete() && !((Requete) fichierSource).isExecuted())
            ((Requete) fichierSource).execute("", 0, null);

         // Liaison des rubriques.
         if (rubriqueParcourue == null)
            if (parametres[0].equals(""))
               // ...si vide, récupère la valeur de la source de remplissage...
               rubriqueParcourue = fichierSource.getRubriqueParDefaut();
            else
               rubriqueParcourue = fichierSource
                     .getRubriqueExistante(parametres[0]);
         if (rubriqueAffichee == null)
            if (!parametres[1].equals(parametres[0]))
               rubriqueAffichee = fichierSource
                     .getRubriqueExistante(parametres[1]);
            else
               rubriqueAffichee = rubriqueParcourue;
         if (rubriqueMemorisee == null && !parametres[2].equals(""))
            rubriqueMemorisee = fichierSource
                  .getRubriqueExistante(parametres[2]);
         // Filtrage du fichier
         if (!parametres[3].equals(""))
            fichierSource.filtrerParCle(rubriqueParcourue, 2,
                  new String[] { parametres[3] });
         // Compte le nombre d'éléments dans le fichier.
         nbElement = (int) calculerNbElement();

         panneauDefilement.getVerticalScrollBar().setMaximum(nbElement * hauteurLigne);

         // On place la valeur de rubriqueParcourue sur le début du
         // fichier.
         fichierSource.lireEnregistrement(rubriqueParcourue, ordreCroissant,
               true, 0);

         remplirListe(true, true);
         valide = true;
      }

      // Impose la barre de défilement si tous les éléments ne sont pas affichés.
      if (panneauDefilement.getVerticalScrollBarPolicy() == ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
            && nbElement > combo.getItemCount())
         panneauDefilement.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

      // Écouteur de la scrollBar.
      panneauDefilement.getVerticalScrollBar().addAdjustmentListener(
            new ComboScrollListener(this));

      enCoursAffichage = false;
      setSelectionParProgrammation(false);
   }

   /**
    * @api
    * Permet de préparer la saisie de données d'une combo. Si le paramètre vaut Vrai, la combo est dite "Combo texte deroulante". Cette combo peut être modifiée par saisie.
    */
   @Override
   public void setAvecSaisie(boolean b)
   {
      modificationInterne = true;
      combo.setEditable(b);
      menuSysteme = creerMenuSysteme();
      modificationInterne = false;
      if (!b)
         combo.setKeySelectionManager(new ComboKeySelectionManager(this));
   }

   /**
    * Permet d'initialiser le contenu de la combo avec un numéro d'occurrence.
    */
   @Override
   public void setValeur(int i)
   {
      if (combo.isEditable())
      {
         modificationInterne = true;
         champSaisie.setText(String.valueOf(i));
         elementSelectionne = null;
         indexExclu = -1;
         modificationInterne = false;
      }
      else
      {
         indexSelectionne = -1;
         combo.setSelectedIndex(-1);

         if (i > 0 && i <= nbElement)
            selectionnerIndex(i - 1);
         else
         {
            elementSelectionne = null;

            if (indexExclu >= 0)
            {
               Integer position = new Integer(indexExclu);
               fichierSource.libererPosition(position, fichierSource
                     .isGereeParHF());
               if (rubriqueParcourue.getListePositions() != null)
                  rubriqueParcourue.getListePositions().supprimerPosition(position);
            }

            indexExclu = -1;
         }
      }

      combo.repaint();
   }

   /**
    * Sélectionne la position donnée.
    * @param index 
    */
   private void selectionnerIndex(int index)
   {
      // Première position visible avant sélection.
      int premierIndex = getIndexDefilement();

      indexSelectionne = index;

      // Si l'élement choisi est déjà visible.
      if (index >= premierIndex && index < premierIndex + combo.getItemCount())
      {
         // Évite la recherche de position.
         setSelectionParProgrammation(true);
         combo.setSelectedItem(combo.getItemAt(index - premierIndex));
         setSelectionParProgrammation(false);
      }
      // Si l'on choisi un élément parmi les derniers de la liste, la liste
      // défile jusqu'en bas.
      else if (index >= nbElement - combo.getItemCount())
      {
         panneauDefilement.getVerticalScrollBar().setValue(
               panneauDefilement.getVerticalScrollBar().getMaximum());

         // Évite la recherche de position.
         setSelectionParProgrammation(true);
         combo.setSelectedItem(combo.getItemAt(combo.getItemCount()
               - (nbElement - indexSelectionne)));
         setSelectionParProgrammation(false);
      }
      else
      {
         panneauDefilement.getVerticalScrollBar().setValue(index * hauteurLigne);

         // Évite la recherche de position. On force la sélection de
         // l'élément en haut de la liste.
         setSelectionParProgrammation(true);
         combo.setSelectedItem(combo.getItemAt(0));
         setSelectionParProgrammation(false);
      }
   }

   /**
    * Permet d'initialiser le contenu de la combo avec la valeur d'un objet.
    */
   @Override
   public void setValeur(WDObjet wdobjet)
   {
      if (combo.isEditable())
      {
         modificationInterne = true;
         indexExclu = -1;
         champSaisie.setText(wdobjet.getString());
         elementSelectionne = null;
         modificationInterne = false;
      }
      else
         setValeur(wdobjet.getInt());
   }

   /**
    * Retourne la valeur actuelle de la valeur.
    */
   @Override
   public WDObjet getValeur()
   {
      // Combo texte déroulante.
      if (combo.isEditable() && rubriqueMemorisee == null)
         return new WDChaine(champSaisie.getText());
      // Combo table avec une rubrique mémorisée.
      else if (rubriqueMemorisee != null)
      {
         if (indexSelectionne != -1)
            return get(indexSelectionne + 1).getValeurMemorisee();
         else
            // Si la saisie est autorisée, la combo récupère la valeur saisie
            // par l'utilisateur.
            if (combo.isEditable())
               return new WDChaine(champSaisie.getText());
            else
               // Aucune sélection.
               return new WDEntier(-1);
      }
      // Combo table sans rubrique mémorisée.
      else
      {
         if (indexSelectionne != -1)
            return new WDEntier(indexSelectionne + 1);
         else
            // Aucune sélection.
            return new WDEntier(-1);
      }
   }

   /**
    * Retourne la valeur de la rubrique mémorisée associée à la ligne en cours.
    */
   @Override
   public WDChaine getValeurMemorisee()
   {
      if (rubriqueMemorisee == null)
         return super.getValeurMemorisee();
      else
      {
         if (indexSelectionne == -1)
            return new WDChaine();

         ComboItem currentItem = (ComboItem) get(indexSelectionne + 1);
         return currentItem.getValeurMemorisee();
      }
   }

   /**
    * @api
    * Permet d'indiquer la rubrique de parcours du fichier.
    */
   @Override
   public void setRubriqueParcourue(String nomRubriqueCompose)
   {
      reinitialiser();

      parametres[0] = nomRubriqueCompose;
      rubriqueParcourue = null;

      if (fichierSource != null)
      {
         // Le préfixe indique un parcours décroissant.
         boolean decroissant = nomRubriqueCompose.startsWith("");
         if (decroissant)
            nomRubriqueCompose = nomRubriqueCompose
                  .substring(1, nomRubriqueCompose.length());

         if (!nomRubriqueCompose.equals(""))
         {
            // Définit le sens de parcours en fonction du préfixe.
            ordreCroissant = !decroissant;
            // Obtient la rubrique en fonction de son nom.
            rubriqueParcourue = fichierSource
                  .getRubriqueOuParDefaut(nomRubriqueCompose);

            // Si la rubrique est trouvée et que la liste a été initialisée,
            // on réaffiche la liste de la combo.
            if (rubriqueParcourue != null && listeInitialisee)
               listeAffiche("");
         }
      }

      // Rend invalide l'accès à la liste si la rubrique n'est pas trouvée.
      if (rubriqueParcourue == null)
         valide = false;
   }

   /**
    * @api
    * Permet de récupérer la rubrique de parcours du fichier.
    */
   @Override
   public WDChaine getRubriqueParcourue()
   {
      String resultat = "";
      if (rubriqueParcourue != null)
         resultat = rubriqueParcourue.getNomRubrique();
      else
      {
         if (parametres != null)
            resultat = parametres[0];
      }
      // En parcours décroissant, le nom est préfixé.
      if (!ordreCroissant)
         resultat = "" + resultat;
      return new WDChaine(resultat);
   }

   /**
    * @api
    * Indique le nom du fichier utilisé pour remplir le contenu de la combo table.
    */
   @Override
   public void setFichierParcouru(String nomFichier)
   {
      // Réinitialise les valeurs de la combo.
      reinitialiser();

      if (!nomFichier.equals(""))
      {
         fichierSource = WDAPIHF
               .getFichierSansCasseNiAccent(WDAPIChaine
                     .supprimerAccent_fast(nomFichier.toLowerCase()));

         if (!fichierSource.ouvrir("", 3))
            throw new WDException(WDAPIHF.hErreurInfo(1070).getString(),
                  WDAPIHF.hErreurInfo(1089).getString(), true);
         // Liaison des rubriques.
         rubriqueMemorisee = fichierSource.chercherRubrique(parametres[2]);
         rubriqueParcourue = fichierSource.chercherRubrique(parametres[0]);
         rubriqueAffichee = fichierSource.chercherRubrique(parametres[1]);

         if (rubriqueParcourue == null || rubriqueAffichee == null)
         {
            valide = false;
            return;
         }

         // Filtrage du fichier
         String filtre = parametres[3];
         if (filtre != null && !filtre.equals(""))
            fichierSource
                  .filtrerParCle(rubriqueParcourue, 2, new String[] { filtre });

         valide = true;

         if (listeInitialisee)
            listeAffiche("");
      }
      else
      {
         fichierSource = null;
         valide = false;
      }
   }

   /**
    * @api 
    * Retourne le nom du fichier parcouru par la liste déroulante.
    */
   @Override
   public WDChaine getFichierParcouru()
   {
      // Retourne "" si aucun fichier parcouru n'est attaché à la combo.
      String resultat = "";

      if (fichierSource != null)
         resultat = fichierSource.getNomFichier();

      return new WDChaine(resultat);
   }

   /**
    * @api
    * Indique la rubrique à afficher dans la liste du composant.
    */
   @Override
   public void setRubriqueAffichee(String nomRubriqueCompose)
   {
      // Réinitialise les valeurs de la combo.
      reinitialiser();

      parametres[1] = nomRubriqueCompose;
      rubriqueAffichee = null;

      if (fichierSource != null)
      {
         if (!nomRubriqueCompose.equals(""))
         {
            // Obtient la rubrique en fonction de son nom.
            rubriqueAffichee = fichierSource
                  .getRubriqueOuParDefaut(nomRubriqueCompose);
         }
         else
         {
            // Si pas de rubrique à afficher. La rubrique affichée sera la même
            // que la rubrique parcourue.
            rubriqueAffichee = rubriqueParcourue;
         }
         if (listeInitialisee)
            listeAffiche("");
      }

      // Rend invalide l'accès à la liste si la rubrique n'est pas trouvée.
      if (rubriqueAffichee == null)
         valide = false;

   }

   /**
    * @api
    * Retourne la rubrique à afficher dans la liste du composant.
    */
   @Override
   public WDChaine getRubriqueAffichee()
   {
      String resultat = "";
      if (rubriqueAffichee != null)
         resultat = rubriqueAffichee.getNomRubrique();
      else
      {
         if (parametres != null)
            resultat = parametres[1];
      }

      return new WDChaine(resultat);
   }

   /**
    * @api
    * Indique la rubrique mémorisée du composant.
    */
   @Override
   public void setRubriqueMemorisee(String nomRubriqueCompose)
   {
      parametres[2] = nomRubriqueCompose;
      rubriqueMemorisee = null;

      if (fichierSource != null && !nomRubriqueCompose.equals(""))
      {
         rubriqueMemorisee = fichierSource
               .getRubriqueOuParDefaut(nomRubriqueCompose);

         // Met à jour la valeur mémorisée des éléments affichés.
         if (rubriqueMemorisee != null)
            for (int i = 0; i < combo.getItemCount(); ++i)
            {
               ComboItemFichier tmp = (ComboItemFichier) combo.getItemAt(i);
               if (tmp != null && tmp.getNumeroEnregistrement() != -1)
               {
                  WDAPIHF.hRetourPosition(tmp.getNumeroEnregistrement(), 2);
                  tmp.setValeurMemorisee(rubriqueMemorisee.getString());
               }
            }
      }

   }

   /**
    * @api
    * Retourne la rubrique mémorisée du composant.
    */
   @Override
   public WDChaine getRubriqueMemorisee()
   {
      String resultat = "";
      if (rubriqueMemorisee != null)
         resultat = rubriqueMemorisee.getNomRubrique();
      else
      {
         if (parametres != null)
            resultat = parametres[2];
      }
      return new WDChaine(resultat);
   }

   /**
    * @api 
    * Permet d'indiquer le filtre utilisé pour remplir la liste déroulante.
    */
   @Override
   public void setFiltre(String filtre)
   {
      if (parametres != null)
         parametres[3] = filtre;
      if (listeInitialisee && fichierSource != null && rubriqueParcourue != null)
      {
         if (filtre.equals(""))
            fichierSource.desactiverFiltre();
         else
            fichierSource.filtrerParCle(rubriqueParcourue, 2,
                  new String[] { filtre });
         listeAffiche("");
      }
   }

   /**
    * @api 
    * Permet de récupérer le filtre utilisé pour remplir la liste déroulante.
    */
   @Override
   public WDChaine getFiltre()
   {
      String resultat = "";
      if (parametres != null)
         resultat = parametres[3];
      return new WDChaine(resultat);
   }

   /**
    * Une combo fichier n'est pas une combo mémoire.
    */
   @Override
   public boolean isMemoire()
   {
      return false;
   }

   /**
    * Ajout d'un élément initial.
    */
   @Override
   public void ajouterElementInitial(String s)
   {
      // Inopérant.
   }

   /**
    * @api
    * Supprime le contenu de la combo.
    */
   @Override
   public void raz(boolean flag)
   {
      // Inopérant.
   }

   /**
    * @api 
    * Renvoie le nombre d'éléments de la liste déroulante.
    */
   @Override
   public WDEntier getOccurrence()
   {
      return new WDEntier(nbElement);
   }

   /**
    * @api 
    * Indique, lorsqu'elle vaut Vrai, que la liste déroulante est vide (elle ne contient pas d'élément).
    */
   @Override
   public WDBooleen getVide()
   {
      return new WDBooleen(nbElement == 0);
   }

   /**
    * Retourne l'élément au rang donné.
    */
   @Override
   public WDObjet get(int index)
   {
      if (nbElement == 0 || !valide)
         WDAPIJava.erreur(WDMSG.getFormattedMessage(messages[2]) + "\n"
               + WDMSG.formatMessage(messages[4], getNom().getString(), ""
                     + index));

      if (index > 0 && index <= nbElement)
      {
         // Conversion de la position passée en paramètre. (Remarque : Les
         // positions de la combo commencent à 1, les positions internes à 0.)
         index--;

         int premierIndex = getIndexDefilement();
         ComboItem resultat = null;

         // si l'élément est dans la liste visible
         if (index >= premierIndex && index < premierIndex + combo.getItemCount())
            resultat = (ComboItem) combo.getItemAt(index - premierIndex);
         // sinon, l'élément n'est pas affiché à cause du scroll
         else
         {
            // On repart du début du fichier...
            fichierSource.lireEnregistrement(rubriqueParcourue, ordreCroissant,
                  true, 0);
            if (index > 0)
               // ...on place la valeur de colonne au bon enregistrement...
               fichierSource.naviguerEnregistrements(rubriqueParcourue,
                     ordreCroissant, true, index, 0);
            // ...et on lit les rubriques.
            if (!fichierSource.isFinFichier())
            {
               resultat = new ComboItemFichier(this, getValeurRubriqueAffichee(),
                     index, -1);
               if (rubriqueMemorisee != null)
                  resultat.setValeurMemorisee(rubriqueMemorisee.getString());
            }
         }

         if (resultat != null)
            return resultat;
      }

      WDAPIJava.erreur(WDMSG.formatMessage(messages[10], "" + index, getNom().getString()));
      
      return null;
   }

   /**
    * @api 
    * Indique le mode de tri de la liste déroulante.
    */
   @Override
   public void setTriee(boolean triee)
   {
      // Inopérant
   }

   /**
    * Retourne le nombre d'enregistrements de la liste.
    */
   @Override
   public int getNbElement()
   {
      return nbElement;
   }

   /**
    * @api 
    * Fait défiler la liste jusqu'à la position donnée (-1 : l'élément sélectionné).
    */
   @Override
   public void getPosition(int position) throws WDException
   {
      if (position == -1)
      {
         if (indexSelectionne == -1)
            return;
         position = indexSelectionne;
         position++;
      }

      if (position > 0 && position <= nbElement)
      {
         position--;
         // Si la position passée en paramètre est déjà visible, c'est pas la peine de bouger le curseur.
         if (position >= getIndexDefilement()
               && position < getIndexDefilement() + combo.getItemCount())
            return;
         else
            panneauDefilement.getVerticalScrollBar().setValue(position * hauteurLigne);
      }
      // La position est hors limite.
      else
      {
         if (nbElement == 0)
            throw new WDException(WDMSG.getFormattedMessage(messages[2]) + "\n"
                  + WDMSG.formatMessage(messages[4], getNom().getString(),
                        "" + position));
         else
            throw new WDException(WDMSG.formatMessage(messages[3],
                  "" + position, getNom().getString(), "", "" + nbElement));
      }
   }

   /**
    * Retourne la position actuelle dans la liste.
    */
   @Override
   public int getPosition()
   {
      return getIndexDefilement() + 1;
   }

   /**
    * @api 
    * Retourne le numéro de rang de l'élément sélectionné dans la liste déroulante. 
    */
   @Override
   public int getElementSelectionne()
   {
      if (indexSelectionne < 0)
         return -1;

      return indexSelectionne + 1;
   }

   /**
    * @api
    * Retourne le Nième élément sélectionné.
    */
   @Override
   public int getElementSelectionne(int numero)
   {
      if (numero == 1)
         return getElementSelectionne();

      // Inopérant (combo monochoix).
      return -1;
   }

   /**
    * @api 
    * Retourne le nombre d'éléments sélectionnés dans la liste déroulante.
    */
   @Override
   public int getNbElementSelectionne()
   {
      if (indexSelectionne < 0)
         return 0;

      return 1;
   }

   /**
    * Calcule le nombre total d'enregistrements dans le fichier.
    * @return
    */
   private long calculerNbElement()
   {
      if (fichierSource == null)
         return 0;

      if (fichierSource.isGereeParHF())
      {
         if (minuterie != null)
         {
            minuterie.stop();
            minuterie = null;
         }
         nbElement = 0;

         try
         {
            // Cas où la table est la requête.
            if (fichierSource.isRequete())
            {
               if (fichierSource.getConnexionRMI().isCanGiveNbEnrWhileFilling(
                     fichierSource.getIdFichier()))
               {
                  // Calcule du nombre d'enregistrements de
                  // la table.
                              long nbEnregistrement = fichierSource.getConnexionRMI()
                              .getNbEnrWhileFilling(fichierSource.getIdFichier());

                  // Valeur cohérente...
                  if (nbEnregistrement > 0)
                     nbElement = (int) nbEnregistrement;
                  // Sinon, le nombre sera mis à jour par un timer.
                  else
                  {
                     minuterie = new Timer(300,
                                       new ComboFichierRefreshListener(this));
                     minuterie.start();
                  }
                  return Math.abs(nbEnregistrement);
               }
               // Si l'on ne peut pas déterminer l'information.
               else
               {
                  // Et on peut lancer un timer
                  minuterie = new Timer(100, // intervalle en
                        // millisecondes
                        new ComboRequeteTimerListener(this));
                  minuterie.start();

                  return 0;
               }
            }
            // Cas où la table est une table HF.
            else
            {
               if (!fichierSource.getConnexionRMI().isNbEnrNeedParse(
                     fichierSource.getIdFichier(), rubriqueParcourue.getIdRubrique()))
                  return fichierSource.compterEnregistrements(0, "", null, true);
               else
               {
                  // Le nombre d'enregistrements est compté jusqu'à 1000 au
                  // plus.
                  long nbEnregistrement = fichierSource.getConnexionRMI()
                        .tableVirtualMove(fichierSource.getIdFichier(),
                              rubriqueParcourue.getIdRubrique(), 1000, 2);

                  if (nbEnregistrement < 1000)
                     return Math.max(0, nbEnregistrement);
                  // on lance le timer qui va checker toutes les 300 ms.
                  else
                  {
                     minuterie = new Timer(
                           300,
                           new ComboTableTimerListener(
                                 this));
                     minuterie.start();
                  }
                  return nbEnregistrement;
               }
            }
         }
         catch (RemoteException e)
         {
            WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
         }
         catch (WDSerializableException e)
         {
            WDAPISQL.erreurJNI(e);
         }

         return 0;
      }
      else
         return fichierSource.compterEnregistrements(0, "", null, true);
   }

   /**
    * @api
    * Sélectionne l'élément au rang donné.
    */
   @Override
   public void ajouterSelection(int[] tabIndex) throws WDException
   {
      int pos;

      if (tabIndex == null)
         return;

      pos = tabIndex[0] - 1;
      if (pos < 0 || pos >= nbElement)
         if (nbElement == 0)
            throw new WDException(WDMSG.getFormattedMessage(messages[2]) + "\n"
                  + WDMSG.formatMessage(messages[4], getNom().getString(),
                        "" + (pos + 1)));
         else
            throw new WDException(WDMSG.formatMessage(messages[3],
                  "" + (pos + 1), getNom().getString(), "", "" + nbElement));

      indexSelectionne = -1;
      combo.setSelectedIndex(-1);
      selectionnerIndex(pos);
   }

   /**
    * @api 
    * Désélectionne l'élément au rang donné.
    */
   @Override
   public void supprimerSelection(int[] tabIndex) throws WDException
   {
      int pos;

      if (tabIndex == null)
         return;

      // Calcul de la position réelle.
      pos = tabIndex[0] - 1;

      if (pos < 0 || pos >= nbElement)
         if (nbElement == 0)
            throw new WDException(WDMSG.getFormattedMessage(messages[2]) + "\n"
                  + WDMSG.formatMessage(messages[4], getNom().getString(),
                        "" + (pos + 1)));
         else
            throw new WDException(WDMSG.formatMessage(messages[3],
                  "" + (pos + 1), getNom().getString(), "", "" + nbElement));

      // On supprime toute la sélection.
      combo.setSelectedIndex(-1);
      elementSelectionne = null;
      indexExclu = -1;
      indexSelectionne = -1;
      if (combo.isEditable())
         champSaisie.setText("");
   }

   /**
    * @api
    * Recherche une valeur Chaine dans le fichier parcouru.
    * @param string Chaine à rechercher
    * @param b Valeur permettant de savoir si on fait une recherche stricte ou pas
    * @param i Numéro de l'occurrence à chercher
    * @return int la position de la valeur trouvé
    */
   @Override
   public int chercherElement(String string, boolean b, int i)
   {
      // Si la liste n'est pas valide, rien à faire!
      if (!valide)
         return -1;

      int type = 0;
      if (!b)
         type = 4096;
      // Recherche dans le fichier en utilisant la rubriqueParcourue
      fichierSource.rechercherEnregistrement(rubriqueParcourue, new WDChaine(
            string), ordreCroissant, true, type);

      // Gère le cas où l'utilisateur a demandé une restitution autre que la
      // première occurrence.
      while (i > 1 && fichierSource.isDebutFichier())
      {
         fichierSource.naviguerEnregistrements(rubriqueParcourue,
               ordreCroissant, true, 1, 0);
         --i;
      }
      fichierSource.annulerRecherche(rubriqueParcourue);

      // Si la recherche a abouti.
      if (fichierSource.isDebutFichier())
      {
         // Effectue la recherche de la position.
         int position = rechercherPosition(false, false);

         if (position >= 0)
            ++position;

         return position;
      }
      // Sinon, retourne -1.

      return -1;
   }

   /**
    * Indique si l'édition est interdite.
    */
   @Override
   boolean isEditionInterdite()
   {
      return false;
   }

   @Override
   public boolean restaurerValeur()
   {
      boolean restaure = super.restaurerValeur();

      // Si la valeur du composant est vide, on reprend la valeur initiale.
      if ((!avecRestauration || !restaure)
            && ((combo.isEditable() && champSaisie.getText().equals("")) || (!combo
                  .isEditable() && indexSelectionne == -1)))
         setValeur(valeurInitiale);

      return restaure;
   }

   /**
    * @api
    * Affiche la liste déroulante en fonction du critère donné.
    */
   @Override
   public void listeAffiche(String criteres)
   {
      if (criteres.equalsIgnoreCase(messages[6]))
      {
         appelPCode(14);
         listeAffiche(1);
         if (combo.getItemCount() > 0)
            combo.setSelectedItem(combo.getItemAt(0));
      }
      else
      {
         if (criteres.equalsIgnoreCase("") || criteres.equalsIgnoreCase(messages[5]))
         {
            listeAffiche(1);
            if (combo.getItemCount() > 0)
               combo.setSelectedItem(combo.getItemAt(0));
         }
         else
         {
            if (criteres.equalsIgnoreCase(""))
            {
               ComboItemFichier elementPrecedent = elementSelectionne;
               combo.getSelectedIndex();

               listeAffiche(((panneauDefilement.getVerticalScrollBar().getValue() / hauteurLigne) + 1));
               if (elementPrecedent != null
                     && ((DefaultComboBoxModel) combo.getModel())
                           .getIndexOf(elementPrecedent) != -1)
               {
                  combo.setSelectedItem(elementPrecedent);
               }
               else if (combo.getItemCount() > 0)
               {
                  // On prend la valeur min entre l'index sélectionné et la taille de la liste
                  int value = Math.min(indexSelectionne, combo.getItemCount() - 1);
                  combo.setSelectedItem(combo.getItemAt(value));
               }
               
            }
            else if (criteres.equalsIgnoreCase(""))
               rechercherPosition(true, true);
            else
               WDAPIJava.erreur(WDMSG.formatMessage(messages[9],WDMSG.getMessage(messages[8])) + "\n" + WDMSG.formatMessage(messages[7], criteres));
         }
      }
   }

   /**
    * @api
    * Affiche la liste à partir de la position donnée dans le fichier, après avoir recalculé le nombre total
    * d'enregistrements.
    */
   @Override
   public void listeAffiche(int position)
   {
      // Ramène la position au bon endroit pour l'accès aux éléments de la
      // combo.
      position--;
      
      if (fichierSource == null || rubriqueParcourue == null)
         return;
      
      // Compte le nombre d'éléments dans le fichier.
      int  oldNbElement =nbElement;
      nbElement = (int) calculerNbElement();
      panneauDefilement.getVerticalScrollBar().setMaximum(nbElement * hauteurLigne);

      int diff = nbElement - oldNbElement;
      
      if (position < 0 || position > nbElement)
         return;
      modificationInterne = true;
      
      // Pour être sûr du sens de défilement, on repart du début du fichier...
      fichierSource.lireEnregistrement(rubriqueParcourue, ordreCroissant, true, 0);
         
      if (position > 0)
         // ...on place la valeur de colonne au bon enregistrement...
         fichierSource.naviguerEnregistrements(rubriqueParcourue, ordreCroissant, true, position, 0);

      position = Math.max(0, position * hauteurLigne);

      // Remplit de nouveau la liste si le décalage est inférieur à une ligne.
      if (Math.abs(position - panneauDefilement.getVerticalScrollBar().getValue()) < hauteurLigne)
      {
         supprimerElements(combo.getItemCount(), true);
         remplirListe(true, true);
      }
      // Défile la liste au nouvel endroit.
      else
         panneauDefilement.getVerticalScrollBar().setValue(position);

      if (panneauDefilement.getVerticalScrollBarPolicy() == ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
            && nbElement > combo.getItemCount())
         panneauDefilement.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

      modificationInterne = false;
   }

   /**
    * Initialise les composants de la combo.
    */
   @Override
   void initialiserComposants()
   {
      super.initialiserComposants();

      // Viewport spécifique pour la liste.
      ComboViewport viewportListe = new ComboViewport(this);

      // On utilise la liste interne au composant ComboBox
      liste = popupCombo.getListe();
      liste.addListSelectionListener(new ComboValueListener(this));

      panneauDefilement.setViewport(viewportListe);
      panneauDefilement.setViewportView(liste);

      // On impose la scrollBar verticale.
      panneauDefilement.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
   }

   /**
    * Réinitialisation complète de la combo.
    */
   private void reinitialiser()
   {
      supprimerElements(combo.getItemCount(), true);

      // RAZ variables internes
      nbElement = 0;
      indexSelectionne = -1;
      enCoursAffichage = false;
      elementSelectionne = null;
      indexExclu = -1;
      miseAJourEnCours = false;
      enCoursAffichage = false;
   }

   /**
    * Retourne la valeur de la rubrique à afficher.
    * @return
    */
   private String getValeurRubriqueAffichee()
   {
      if (rubriqueAffichee != null)
         return rubriqueAffichee.getString();

      return messages[0];
   }

   /**
    * Synchronise la liste avec la nouvelle position de la scrollBar.
    * @param scrollBar La scrollBar de la liste.
    * @param oldMaximum La valeur précédente.
    * @param newMaximum La nouvelle valeur.
    */
   private void synchroniserBarre(JScrollBar scrollBar, int oldMaximum,
         int newMaximum)
   {
      if (!valide)
         return;

      // Évite la synchronisation de la scrollBar en interne.
      setSelectionParProgrammation(true);

      modificationInterne = true;

      // Il faut remplir la liste depuis le début.
      if (oldMaximum == 0)
      {
         supprimerElements(combo.getItemCount(), false);

         fichierSource.lireEnregistrement(rubriqueParcourue, ordreCroissant,
               true, 8192);

         remplirListe(true, true);
      }
      // Si l'on scroll au maximum (fond de la liste).
      else if ((scrollBar.getValue() + scrollBar.getVisibleAmount()) >= scrollBar
            .getMaximum())
      {
         // On supprime tous les éléments de la liste.
         supprimerElements(combo.getItemCount(), false);
         fichierSource.lireEnregistrement(rubriqueParcourue, !ordreCroissant,
               true, 8192);

         remplirListe(false, false);
      }
      // Sinon, on avance le curseur d'enregistrement.
      else if (newMaximum < oldMaximum)
         avancerDe(oldMaximum - newMaximum);
      // ou on le recule.
      else if (newMaximum > oldMaximum)
         reculerDe(newMaximum - oldMaximum);
      // Sinon, on ajuste la liste.
      else
         ajusterElements();

      setSelectionParProgrammation(false);
      modificationInterne = false;
   }

   /**
    * Ajuste la liste à la fenêtre.
    */
   private void ajusterElements()
   {
      if (!valide)
         return;

      if (panneauDefilement.getVerticalScrollBar().getMaximum() <= (panneauDefilement.getVerticalScrollBar()
            .getValue() + 1))
         completerListe(true);
      // S'il reste de la place pour au moins un élement dans la liste.
      else if (((liste.getPreferredSize().getHeight() + hauteurLigne / 2) < panneauDefilement
            .getViewport().getHeight()))
      {
         WDAPIHF.hRetourPosition(
               ((ComboItemFichier) combo.getItemAt(combo.getItemCount() - 1))
                     .getNumeroEnregistrement(), 2);

         // Avance d'un positionnement d'enregistrement.
         fichierSource.naviguerEnregistrements(rubriqueParcourue,
               ordreCroissant, true, 1, 0);

         // Remplissage de le liste en mode direct.
         remplirListe(true, true);
      }
      // S'il y a trop d'éléments dans la liste.
      else if (liste.getPreferredSize().getHeight() > (panneauDefilement.getViewport()
            .getHeight() + hauteurLigne / 2))
      {
         // Supprime les éléments de la fin tant qu'il faut...
         while (liste.getPreferredSize().getHeight() > (panneauDefilement.getViewport()
               .getHeight() + hauteurLigne / 2))
         {
            Integer position = new Integer(((ComboItemFichier) combo
                  .getItemAt(combo.getItemCount() - 1)).getNumeroEnregistrement());
            if (position.intValue() != indexExclu)
            {
               fichierSource.libererPosition(position, fichierSource
                     .isGereeParHF());
               if (rubriqueParcourue.getListePositions() != null)
                  rubriqueParcourue.getListePositions().supprimerPosition(position);
            }
            combo.removeItemAt(combo.getItemCount() - 1);
         }
      }
   }

   /**
    * Complète la liste de la combo à partir de la position de la scrollBar.
    * @param bottom Le sens de parcours de la liste.
    */
   private void completerListe(boolean bottom)
   {
      // Si la liste de la combo est vide et que l'on veut descendre dans la
      // liste.
      if (combo.getItemCount() == 0 && bottom)
      {
         JScrollBar scrollBar = panneauDefilement.getVerticalScrollBar();

         // Nombre de lignes sous la partie visible.
         int positionDemandee = (scrollBar.getMaximum() - scrollBar.getValue() - scrollBar
               .getVisibleAmount())
               / hauteurLigne;

         // On va en fin de fichier.
         fichierSource.lireEnregistrement(rubriqueParcourue, !ordreCroissant,
               true, 0);

         if (fichierSource.isFinFichier())
            return;

         // Et on navigue de positionDemandee enregistrement depuis le bas de la
         // liste.
         if (positionDemandee > 0)
            fichierSource
                  .naviguerEnregistrements(rubriqueParcourue, !ordreCroissant,
                        true, positionDemandee, 0);

         // On remplit la liste avec des items ajoutés en fin.
         remplirListe(true, true);
      }
      else if (!bottom)
      {
         // Ligne précédant la première ligne visible.
         int positionDemandee = (panneauDefilement.getVerticalScrollBar().getValue() / hauteurLigne) - 1;

         // On va en début de fichier.
         fichierSource.lireEnregistrement(rubriqueParcourue, ordreCroissant,
               true, 0);

         // Et on navigue de positionDemandee enregistrements.
         if (positionDemandee > 0)
            fichierSource.naviguerEnregistrements(rubriqueParcourue,
                  ordreCroissant, true, positionDemandee, 0);

         // On remplit la liste en mode "Remonte".
         remplirListe(false, false);
      }
   }

   /**
    * Remplit la liste de la combo.
    * @param bottom Indique que l'on ajoute les éléments au bas de la liste.
    * @param sensNormal Indique que le fichier est parcouru dans le sens de la liste. A faux si l'on doit insérer les éléments en début de liste.
    */
   private void remplirListe(final boolean bottom, final boolean sensNormal)
   {
      if (!valide)
         return;

      // Si le fichier n'est pas arrivé en fin.
      if (!fichierSource.isFinFichier())
      {
         boolean ordreCroissantBis = ordreCroissant;
         if (!sensNormal)
            ordreCroissantBis = !ordreCroissant;

         int itemsAdded = 0;

         // Hauteur maximale de la liste : au plus nbLignesVisibles lignes.
         int viewportHeight = (panneauDefilement.getViewport().getHeight());
         int listHeight = Math
               .min(nbLignesVisibles, nbElement)
               * hauteurLigne;

         // Les éléments lus en sens inverse sont insérés au début de la liste.
         int positionDansListe = 0;

         // Tant qu'il reste de la place dans la liste.
         while (liste.getPreferredSize().getHeight() + hauteurLigne / 2 < listHeight)
         {
            if (itemsAdded > 0)
               fichierSource.naviguerEnregistrements(rubriqueParcourue,
                     ordreCroissantBis, true, 1, 0);

            // Si la fin du fichier est atteinte, on arrête la boucle.
            if (fichierSource.isFinFichier())
               break;

            // La position en cours est nécessaire pour conserver la
            // correspondance position de la liste / position dans le fichier.
            int numeroEnr = fichierSource.sauvegarderPosition(rubriqueParcourue);

            ComboItemFichier item;
            if (sensNormal)
            {
               // S'il faut les ajouter en bas de la liste.
               if (bottom)
               {
                  item = new ComboItemFichier(this,
                        getValeurRubriqueAffichee(), combo.getItemCount(),
                        numeroEnr);
                  combo.addItem(item);
               }
               // Sinon, on ajoute les éléments en haut.
               else
               {
                  item = new ComboItemFichier(this,
                        getValeurRubriqueAffichee(), itemsAdded,
                        numeroEnr);
                  combo.insertItemAt(item, itemsAdded);
               }
            }
            else
            {
               // Sinon, on insert en position 0 de la liste.
               item = new ComboItemFichier(this, getValeurRubriqueAffichee(),
                     itemsAdded, numeroEnr);
               combo.insertItemAt(item, positionDansListe);
            }

            itemsAdded++;

            if (rubriqueMemorisee != null)
               item.setValeurMemorisee(rubriqueMemorisee.getString());
         }
      }
      // Fin de fichier.
      else
         completerListe(bottom);
   }

   /**
    * Avance dans la combo d'un nombre défini d'éléments par traitement direct.
    * @param nbEl Nombre d'éléments à avancer.
    */
   private void avancerDe(int nbEl)
   {
      // ...on se place sur le dernier élément de la liste...
      WDAPIHF.hRetourPosition(
            ((ComboItemFichier) combo.getItemAt(combo.getItemCount() - 1)).getNumeroEnregistrement(),
            2);

      // On supprime les nbEl premiers items de la liste déroulante.
      int position = nbEl - supprimerElements(nbEl, true) + 1;

      // Navigue d'un nombre donné d'enregistrement depuis le dernier élément
      // de la liste déroulante.
      fichierSource.naviguerEnregistrements(rubriqueParcourue, ordreCroissant,
            true, position, 0);

      remplirListe(true, true);
   }

   /**
    * Recule la liste déroulante du nombre d'éléments défini en paramètres.
    * @param nbElement Nombre d'éléments à reculer.
    */
   private void reculerDe(int nbElement)
   {
      // ...on se place sur le premier élément de la liste...
      WDAPIHF.hRetourPosition(((ComboItemFichier) combo.getItemAt(0))
            .getNumeroEnregistrement(), 2);

      // On supprime les nbElement derniers items de la liste déroulante.
      supprimerElements(nbElement, false);

      // Navigue d'un nombre donné d'enregistrement en sens inverse depuis le
      // premier élément de la liste déroulante.
      fichierSource.naviguerEnregistrements(rubriqueParcourue, !ordreCroissant,
            true, nbElement, 0);

      remplirListe(false, true);
   }

   /**
    * Supprime le nombre donné d'éléments de la combo.
    * @param nbASuppr Nombre d'éléments à supprimer.
    * @param enHaut Prise en compte des éléments en début de liste.
    * @return Le nombre d'éléments qui ont été effectivement supprimés.
    */
   private int supprimerElements(int nbASuppr, boolean enHaut)
   {
      int nbSuppr = 0;

      while (nbSuppr < nbASuppr && combo.getItemCount() > 0)
      {
         int indexSuppr = 0;
         if (!enHaut)
            indexSuppr = combo.getItemCount() - 1;

         Integer position = new Integer(
               ((ComboItemFichier) combo.getItemAt(indexSuppr)).getNumeroEnregistrement());
         if (position.intValue() != indexExclu)
         {
            fichierSource.libererPosition(position, fichierSource
                  .isGereeParHF());
            if (rubriqueParcourue.getListePositions() != null)
               rubriqueParcourue.getListePositions().supprimerPosition(position);
         }
         combo.removeItemAt(indexSuppr);

         nbSuppr++;
      }

      return nbSuppr;
   }

   /**
    * Met à jour la sélection de la liste du composant.
    * @param indexDepart Le premier index affiché.
    */
   private void selectionnerDansListe(int indexDepart)
   {
      if (indexSelectionne >= 0 && indexSelectionne >= indexDepart
            && indexSelectionne < indexDepart + liste.getModel().getSize())
      {
         int indexFinalSelection = indexSelectionne - indexDepart;

         liste.setSelectedIndex(indexFinalSelection);
      }
      else
         liste.clearSelection();
   }

   /**
    * Retourne le premier index visible par rapport au décalage du scroll.
    * @return L'index de départ.
    */
   private int getIndexDefilement()
   {
      return (int) Math.round((double) panneauDefilement.getVerticalScrollBar().getValue()
            / hauteurLigne);
   }

   /**
    * Recherche la position d'un enregistrement donné dans la liste de la combo.
    * @param majCle Indique si l'on doit changer la clé de parcours sur la rubrique parcourue.
    * @param selectionnerPremier Indique si l'élément trouvé doit être sélectionné.
    * @return La position de l'enregistrement ou -1 si pas trouvé.
    */
   private int rechercherPosition(boolean majCle, boolean selectionnerPremier)
   {
      if (majCle)
         fichierSource.changerCle(rubriqueParcourue, 0);

      // Position relative de l'enregistrement en cours, sur 1000.
      int position = fichierSource.getPositionRelative(rubriqueParcourue, 1041);

      if (!ordreCroissant)
         position = 1000 - position;

      if (position > -1)
      {
         int theoricalPosition = position * nbElement / 1000;

         if (ordreCroissant)
            theoricalPosition--;
         else
            theoricalPosition++;

         // En dessous de 1000, la position exacte est obtenue en comptant les
         // enregistrements précédents.
         if (theoricalPosition < 1000)
         {
            int numeroEnr = fichierSource.sauvegarderPosition(rubriqueParcourue);
            int indexCount = 0;
            fichierSource.naviguerEnregistrements(rubriqueParcourue,
                  !ordreCroissant, true, 1, 0);
            while (!fichierSource.isFinFichier())
            {
               indexCount++;
               fichierSource
                     .naviguerEnregistrements(rubriqueParcourue,
                           !ordreCroissant, true, 1, 0);
            }

            theoricalPosition = indexCount;
            WDAPIHF.hRetourPosition(numeroEnr);
         }
         // L'enregistrement fait partie des derniers : la liste défile
         // jusqu'en bas.
         if (theoricalPosition + combo.getItemCount() > nbElement)
         {
            int indexInitial = nbElement - 1;

            if (theoricalPosition >= 1000)
            {
               // Compte les enregistrements suivants.
               int currentPosition = fichierSource
                     .sauvegarderPosition(rubriqueParcourue);
               while (true)
               {
                  fichierSource.naviguerEnregistrements(rubriqueParcourue,
                        ordreCroissant, true, 1, 0);
                  if (fichierSource.isFinFichier())
                  {
                     WDAPIHF.hRetourPosition(currentPosition);
                     break;
                  }

                  indexInitial--;
               }
            }
            else
               indexInitial = theoricalPosition;

            panneauDefilement.getVerticalScrollBar().setValue(
                  panneauDefilement.getVerticalScrollBar().getMaximum());

            int temp = combo.getItemCount() - (nbElement - indexInitial);

            // Si possible.
            if (selectionnerPremier && temp >= 0 && combo.getItemCount() > temp)
            {
               combo.setSelectedItem(combo.getItemAt(temp));
            }

            return indexInitial;
         }
         else
         {
            supprimerElements(combo.getItemCount(), true);
            remplirListe(true, true);

            // Évite les appels récurrents en interne lorsque l'on modifie la
            // scrollBar.
            selectionAutomatique = false;
            enCoursAffichage = true;
            panneauDefilement.getVerticalScrollBar().setValue(theoricalPosition * hauteurLigne);
            selectionAutomatique = true;
            enCoursAffichage = false;

            // Sélection du premier élément affiché.
            if (selectionnerPremier && combo.getItemCount() > 0)
               combo.setSelectedItem(combo.getItemAt(0));

            return theoricalPosition;
         }
      }

      return -1;
   }

   /**
    * Convertit une chaîne en tableau de caractères.
    * @param chaine
    * @return Le tableau de caractères.
    */
   private static char[] chiffrerChaine(String chaine)
   {
      char[] resultat = chaine.toCharArray();

      // Une chaîne d'un seul caractère est masquée.
      if (resultat.length < 2)
         resultat[0] ^= 127;

      return resultat;
   }

   /**
    * Retourne le texte déchiffré d'un tableau de caractères.
    * @param tab
    * @return
    */
   private static String dechiffrerTableau(char[] tab)
   {
      for (int i = 0, longueur = tab.length; i < longueur; i++)
         switch (i % 5)
         {
            case 0:
               tab[i] ^= 122;
               break;
            case 1:
               tab[i] ^= 42;
               break;
            case 2:
               tab[i] ^= 1;
               break;
            case 3:
               tab[i] ^= 48;
               break;
            default:
               tab[i] ^= 127;
         }

      return new String(tab).intern();
   }
}
