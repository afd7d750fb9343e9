package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.DataSource;
import fr.pcsoft.wdjava.framework.ihm.listview.RecordView;
import fr.pcsoft.wdjava.framework.ihm.listview.IndexSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.listview.RecordScrollPane;
import fr.pcsoft.wdjava.framework.ihm.listview.ScrollerFichierSwing;
import fr.pcsoft.wdjava.framework.ihm.listimage.ElementFichierObjet;
import fr.pcsoft.wdjava.framework.ihm.listimage.ImageThumbnailItem;
import fr.pcsoft.wdjava.framework.ihm.listimage.ThumbnailItem;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class WDListeImageFichier extends WDListeImage implements RecordView
{
   private boolean codeInitDone = false;


   /**
    * Information si le chargement des valeurs a été lancé.
    *
    * @return boolean
    */
   public boolean isExecCodeInit()
   {
      return codeInitDone;
   }

   /**
    * Exécution du code init.
    */
   public void execCodeInit()
   {
      appelPCode(14);
   }

   /**
    * Modele de selection
    */
   private IndexSelectionModel modeleSelectionFichier = null;

   /**
    * Constructeur par défaut.
    */
   public WDListeImageFichier()
   {
      modeleSelectionFichier = new IndexSelectionModel(this);
      composantListe.setSelectionModel(modeleSelectionFichier);
   }

   /**
    * Permet d'initialiser le scroller du champ.<br>
    *
    * @return Le scroller contenant la liste.
    */
   protected JScrollPane creerScroller()
   {
      scroller = new ScrollerFichierSwing(this);
      JViewport vp = ((RecordScrollPane)scroller).createViewport();
      scroller.setViewport(vp);
      // On intègre le champ modèle dans le scroller
      scroller.setViewportView(composantListe);
      return (JScrollPane)scroller;
   }

   /**
    * Initialise la source de remplissage liée au fichier.
    */
   protected void setSourceRemplissage(String nomFichier, String rubriqueAffiche, String rubriquePosition, String rubriqueValeur, String rubriqueImage, boolean fichierPrive, String nomIndex, boolean utiliserHashdata)
   {
      try
      {
         getScrollerFichier().init(nomFichier, new String[] { rubriqueAffiche, rubriquePosition, rubriqueValeur, rubriqueImage }, nomIndex, utiliserHashdata, fichierPrive);
      }
      catch(WDException e)
      {
         WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messages[0], _getNom(), e.getMessage()));
      }
   }

   /**
    * Lancement du chargement des valeurs de la liste.
    */
   void demarrerChargement()
   {
      codeInitDone = true;
      try
      {
         getScrollerFichier().initialize();
      }
      catch(WDException e)
      {
         final String message = e.getMessage();
         String detail = "";
         if(e.getMessageDetail() != null)
         {
            detail = e.getMessageDetail();
         }
         WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messages[0], this.getNom().getString(), message), detail);
      }
   }

   /**
    * Positionne le rang de sélection dans la liste.
    *
    * @param rang
    *           Le rang du 1er élément sélectionner.
    */
   public void setValeur(int rang)
   {
      getScrollerFichier().selectIndex(rang - 1);
   }

   /**
    * Positionne la valeur de la sélection.
    *
    * @param valeur
    *           L'objet contenant la valeur à positionner dans la liste. Sans rubrique mémorisée, c'est le rang à sélectionner.
    */
   public void setValeur(WDObjet valeur)
   {
      if(getScrollerFichier().getKeyRecord() != null)
      {
         getScrollerFichier().setRecordValue(valeur);
      }
      else
      {
         setValeur(valeur.getInt());
      }
   }

   /**
    * Permet d'obtenir la valeur de la sélection.<br>
    *
    * @return La valeur de la sélection.
    */
   public WDObjet getValeur()
   {
      return ((ScrollerFichierSwing)getScrollerFichier()).getValeur();
   }

   /**
    * Permet d'obtenir la valeur affichee.<br>
    *
    * @return La valeur affichée de la sélection.
    */
   public WDOperand getValeurAffichee()
   {
      return new WDChaine(((ScrollerFichierSwing)getScrollerFichier()).getValeurAffichee());
   }

   /**
    * Permet d'obtenir la valeur mémorisée.<br>
    *
    * @return La valeur mémorisée de la sélection.
    */
   public WDChaine getValeurMemorisee()
   {
      return new WDChaine(((ScrollerFichierSwing)getScrollerFichier()).getValeurMemorisee());
   }

   /**
    * Positionne la rubrique parcourue du fichier source.
    *
    * @param rubriqueAffiche
    *           La rubrique parcourue.
    */
   public void setRubriqueParcourue(String rubriqueAffiche)
   {
      ((ScrollerFichierSwing)getScrollerFichier()).setRubriqueParcourue(rubriqueAffiche);
   }

   /**
    * Obtient la rubrique parcourue.<br>
    *
    * @return Une chaine contenant la rubrique parcourue.
    */
   public WDChaine getRubriqueParcourue()
   {
      return new WDChaine(getScrollerFichier().getStartValue());
   }

   /**
    * Initialise le nom du fichier du champ lié au fichier.
    *
    * @param nomDuFichier
    *           Le nom du fichier à utiliser par le champ.
    */
   public void setFichierParcouru(String nomDuFichier)
   {
      ((ScrollerFichierSwing)getScrollerFichier()).setFichierParcouru(nomDuFichier);
   }

   /**
    * Obtient le nom du fichier du champ
    *
    * @return Le nom du fichier parcouru.
    */
   public WDChaine getFichierParcouru()
   {
      return new WDChaine(getScrollerFichier().getFileName());
   }

   /**
    * Positionne la rubrique du fichier source à afficher dans la liste.
    *
    * @param rubriqueAffiche
    *           La rubrique à afficher.
    */
   public void setRubriqueAffichee(String rubriqueAffiche)
   {
      ((ScrollerFichierSwing)getScrollerFichier()).setRubriqueAffichee(rubriqueAffiche);
   }

   /**
    * Obtient la rubrique à afficher.<br>
    *
    * @return Une chaine contenant la rubrique à afficher.
    */
   public WDChaine getRubriqueAffichee()
   {
      return new WDChaine(getScrollerFichier().getEndValue());
   }

   /**
    * Positionne la rubrique du fichier source à mémoriser dans la liste.
    *
    * @param rubriqueMemorisee
    *           La rubrique à mémoriser.
    */
   public void setRubriqueMemorisee(String rubriqueMemorisee)
   {
      getScrollerFichier().setSearchKey(rubriqueMemorisee);
   }

   /**
    * Obtient la rubrique à mémoriser.<br>
    *
    * @return Une chaine contenant la rubrique à mémoriser.
    */
   public WDChaine getRubriqueMemorisee()
   {
      return new WDChaine(getScrollerFichier().getKeyRecord());
   }

   /**
    * Positionne le filtre du fichier source.
    *
    * @param filtre
    *           Le filtre au format chaine
    */
   public void setFiltre(String filtre)
   {
      setFiltre(new WDChaine(filtre));
   }

   /**
    * Positionne le filtre du fichier source.
    *
    * @param filtre
    *           Le filtre au format objet
    */
   public void setFiltre(WDObjet filtre)
   {
      ((ScrollerFichierSwing)getScrollerFichier()).setFiltre(filtre, codeInitDone);
   }

   /**
    * Permet d'obtenir le filtre
    *
    * @return le filtre sous forme de chaine.
    */
   public WDChaine getFiltre()
   {
      return new WDChaine(getScrollerFichier().getValueString());
   }

   /**
    * Permet de récupérer la source de cette liste.
    *
    * @return La source du fichier si elle existe, sinon celle de la classe parente.
    */
   public DataSource getMaSource()
   {
      if(getScrollerFichier().getFile() != null)
      {
         return getScrollerFichier().getFile();
      }
      return super.getMaSource();
   }

   /**
    * Sans effet pour une liste liée à un fichier.
    *
    * @param item
    *           String
    */
   public void ajouterElementInitial(String item)
   {
   }

   /**
    * Obtention du nombre d'élément total de la liste.
    *
    * @return Le nombre d'éléments de la liste;
    */
   public WDEntier getOccurrence()
   {
      return new WDEntier(_getOccurrence());
   }

   public int _getOccurrence()
   {
      return getScrollerFichier().getCount();
   }

   public WDBooleen getVide()
   {
      return new WDBooleen(getScrollerFichier().getCount() == 0);
   }

   public WDObjet get(int index)
   {
      return (ElementFichierObjet)getScrollerFichier().getElementAt(index - 1);
   }

   /**
    * Indique si cette liste stocke ses éléments en mémoire ou non.
    *
    * @return false.
    */
   public boolean isMemoire()
   {
      return false;
   }

   /**
    * Sans effet pour une liste liée à un fichier.
    *
    * @param bTriee
    *           boolean
    */
   public void setTriee(boolean bTriee)
   {
   }

   /**
    * Obtention du nombre d'élément total contenus dans la liste.
    *
    * @return Le nombre d'éléments de la liste;
    */
   public int getNbElement()
   {
      return getScrollerFichier().waitForCount(true);
   }

   /**
    * Définit la première ligne visible dans la liste.
    *
    * @param index
    *           Le rang du 1er élément à afficher.
    */
   public void getPosition(int index) throws WDException
   {
      ((ScrollerFichierSwing)getScrollerFichier()).setPosition(index);
   }

   /**
    * Obtention de la position représentée par la première ligne visible dans la liste.
    *
    * @return la position de la ligne supérieure de la liste.
    */
   public int getPosition()
   {
      return getScrollerFichier().getFirstVisibleIndex() + 1;
   }

   /**
    * Permet de localiser un élément particulier dans une liste et de l'afficher.
    *
    * @param rubrique
    *           la valeur recherchée.
    */
   public void listeAffiche(String rubrique)
   {
      ((ScrollerFichierSwing)getScrollerFichier()).listeAffiche(rubrique);
   }

   /**
    * Affiche l'élément de rang donné et sélectionne le premier élément affiché.
    *
    * @param positionAffiche
    *           Le rang de l'élément à afficher.
    */
   public void listeAffiche(int positionAffiche)
   {
      getScrollerFichier().scrollToIndex(positionAffiche - 1);
      // La sélection prend la place du premier élément affiché.
      modeleSelectionFichier.setSelectionInterval(0, 0);
   }

   /**
    * Remplace l'item désigné dans la liste s'il est affiché.
    *
    * @param chaineItem
    *           String, le nouvel item.
    * @param rang
    *           int, le rang de l'élément à modifer.
    */
   public void modifierElement(String chaineItem, int rang) throws WDException
   {
      final RecordScrollPane scroller = getScrollerFichier();
      final int occurrence = scroller.getCount();
      if(rang > 0 && rang <= occurrence)
      {
         final int firstVisible = scroller.getFirstVisibleIndex();
         if(rang >= firstVisible && rang < firstVisible + elements.size())
         {
            super.modifierElement(chaineItem, rang);
         }
      }
      else
      {
         if(occurrence == 0)
         {
            throw new WDException(WDMSG.getFormattedMessage(messages[1]) + "\n" + WDMSG.getMessageWithTwoArgs(messages[3], this.getNom().getString(), "" + rang));
         }
         throw new WDException(WDMSG.getMessageWithFourArgs(messages[2], "" + rang, this.getNom().getString(), "", "" + occurrence));
      }
   }

   /**
    * Cette méthode recherche un item dans la liste à partir de la ligne de départ indiquée.
    *
    * @param chaineADeterminer
    *           le libellé recherché.
    * @param recherchePartielle
    *           boolean, recherche partielle ou non.
    * @param ligneDepart
    *           la ligne de départ.
    * @return int, le rang de l'élément cherché.
    */
   public int chercherElement(String chaineADeterminer, boolean recherchePartielle, int ligneDepart)
   {
      return getScrollerFichier().findRecord(chaineADeterminer, recherchePartielle, ligneDepart);
   }

   /**
    * Obtient le rang de l'élément en cours de sélection.
    *
    * @return Le rang de l'élément en cours de sélection ou -1 sinon.
    */
   public int getElementSelectionne()
   {
      return modeleSelectionFichier.hasNoIndices() ? -1 : modeleSelectionFichier.firstIndex() + 1;
   }

   /**
    * Obtient le rang de l'élément en cours de sélection.
    *
    * @param ligne
    *           : l'index d'un élément sélectionné de la liste
    * @return Le rang de l'élément en cours de sélection ou -1 sinon.
    */
   public int getElementSelectionne(int ligne)
   {
      return modeleSelectionFichier.hasNoIndices() ? -1 : modeleSelectionFichier.indexAt(ligne) + 1;
   }

   /**
    * Obtient le nombre d'éléments sélectionnés dans la liste.
    *
    * @return Le nombre d'éléments sélectionnés
    */
   public int getNbElementSelectionne()
   {
      return modeleSelectionFichier.count();
   }

   /**
    * Sélectionne tous les éléments en multi-sélection.
    */
   public void ajouterSelection()
   {
      if(isMultiSelection())
      {
         modeleSelectionFichier.selectAllIndices(getScrollerFichier().getCount());
      }
   }

   /**
    * Ajoute les indices des éléments à la sélection en cours pour le champ liste.
    *
    * @param lesIndices
    *           les indices des éléments à sélectionner
    * @throws WDException
    */
   public void ajouterSelection(int[] lesIndices) throws WDException
   {
      if(isMultiSelection() || lesIndices.length <= 0)
      {
         ((ScrollerFichierSwing)getScrollerFichier()).ajouterSelection(lesIndices);
      }
      else
      {
         setValeur(lesIndices[0]);
      }
   }

   /**
    * Supprime tout élément de la sélection en cours.
    */
   public void supprimerSelection()
   {
      modeleSelectionFichier.clearSelectedIndices();
   }

   /**
    * Supprime les indices des éléments à la sélection en cours pour le champ liste.
    *
    * @param lesIndices
    *           les indices des éléments à désélectionner
    * @throws WDException
    */
   public void supprimerSelection(int[] lesIndices) throws WDException
   {
      ((ScrollerFichierSwing)getScrollerFichier()).supprimerSelection(lesIndices);
   }

   /**
    * Sauve la valeur de la liste. En multi-sélection, les index sélectionnés sont sauvés séparés par des virgules.
    */
   public void sauverValeur()
   {
      if(isMultiSelection())
      {
         if(sauvegardeActive)
         {
            int nbSelection = modeleSelectionFichier.count();
            if(nbSelection>500)
            {
               // On limite a 500 le nombre max d'index qui peuvent être sauvegardés.
               return;
            }
            String strValeurs = modeleSelectionFichier.join(',');
         	PersistenceManager.getBackend().saveValue(this,strValeurs);
         }
      }
      else
      {
         super.sauverValeur();
      }
   }

   /**
    * Restaure la valeur de la liste.
    *
    * @return boolean true si une selection est restaurée pour la liste.
    */
   public boolean restaurerValeur()
   {
      boolean bValeurPositionnee = false;

      if(!sauvegardeActive && this.getNbEnregAffiche()>0)
      {
         // par défaut on sélectionne le 1er élément affiché
         composantListe.setSelectedIndex(0);
         return false;
      }
      
      if(isMultiSelection())
      {
         if(sauvegardeActive)
         {
            String strValeurs = PersistenceManager.getBackend().loadValue(this);
            if(strValeurs == null || strValeurs.equals(""))
            {
               modeleSelectionFichier.clearSelectedIndices();
               return true;
            }
            String[] tabValeurs = strValeurs.split(",");
            int[] tIndices = new int[tabValeurs.length];
            for(int i = 0;i < tabValeurs.length; i++)
            {
               try
               {
                  tIndices[i] = Integer.parseInt(tabValeurs[i]);
               }
               catch(NumberFormatException e)
               {}
            }
            modeleSelectionFichier.setIndices(tIndices);
            modeleSelectionFichier.refreshSelection(0);
            bValeurPositionnee = true;
         }

         if(bValeurPositionnee)
         {
            if(getNbElementSelectionne()>0)
            {
               appelPCode(33);
            }
         }
      }
      else
      {
         bValeurPositionnee = super.restaurerValeur();
      }
      return bValeurPositionnee;
   }

   public void ajouterEnreg(String affiche, String valeur, int iType, int indice)
   {
      ImageThumbnailItem elt = new ImageThumbnailItem(this, affiche, valeur, null);
      elt.setIndex(indice);
      _insererItem(elt, iType);
   }

   public void ajouterEnreg(String affiche, String valeur, WDObjet oValeur, int iType, int indice)
   {
      ImageThumbnailItem elt = (ImageThumbnailItem)creerElement(affiche, valeur, oValeur, iType);
      elt.setIndex(indice);
      _insererItem(elt, iType);
   }

   public int getHauteurElement()
   {
      return orientationVerticale ? _getHauteurCelluleListe() : _getLargeurCelluleListe();
   }

   public IndexSelectionModel getModeleSelectionFichier()
   {
      return modeleSelectionFichier;
   }

   // RecordView

   public int getNbEnregAffiche()
   {
      return elements.size();
   }

   public int getNbLigneAffiche()
   {
      return (int)Math.ceil((double)getNbEnregAffiche() / getNbMaxColonneVisible());
   }

   public int getNbLigneAfficheApresAjout(int occurrence)
   {
      return (int)Math.ceil((double)(getNbEnregAffiche() + occurrence) / getNbMaxColonneVisible());
   }

   public int getNbMaxColonneVisible()
   {
      if(orientationVerticale)
      {
         return Math.max(1, (int)Math.floor((double)(getScrollerFichier().getWidth() - getScrollerFichier().getScrollBarSize()) / _getLargeurCelluleListe()));
      }
      else
      {
         return Math.max(1, (int)Math.floor((double)(getScrollerFichier().getHeight() - getScrollerFichier().getScrollBarSize()) / _getHauteurCelluleListe()));
      }
   }

   public String getNomChampLie(){
      return _getNom();
   }

   public int getPositionHFEnreg(int indice)
   {
      int pos = -1;
      if(indice >= 0 && indice < getNbEnregAffiche())
      {
         ImageThumbnailItem elt = (ImageThumbnailItem)elements.get(indice);
         if(elt != null)
         {
            pos = elt.getIndex();
         }
      }

      return pos;
   }

   public boolean isOrientationVerticale()
   {
      return orientationVerticale;
   }

   public boolean isVide()
   {
      return getNbEnregAffiche() == 0;
   }

   public int supprimerEnreg(int nbEnreg, boolean bDepuisHaut)
   {
      int supp = 0;
      while(supp < nbEnreg && getNbEnregAffiche() > 0)
      {
         int index = 0;
         if(!bDepuisHaut)
         {
            index = getNbEnregAffiche() - 1;
         }
         Integer nPositionHF = new Integer(getPositionHFEnreg(index));
         getScrollerFichier().applyNumber(nPositionHF);
         ((ThumbnailItem)getElement(index)).setDisplayIndex(-1);
         this.elements.remove(index);
         supp++;
      }
      return supp;
   }

   public Object creerElement(String affiche, String value, int numRecord)
   {
      ThumbnailItem item = new ThumbnailItem(this, affiche, value, null);
      item.setDisplayIndex(numRecord);
      return item;
   }

   public Object creerElement(String affiche, String value, WDObjet imageValue, int numRecord)
   {
      ImageThumbnailItem item = null;
      byte[] abImage = null;
      if(imageValue != null)
      {
         if(imageValue.isMemoBinaire())
         {
            abImage = imageValue.getDonneeBinaire();
            imageValue.getString();
         }
         else
         {
            imageValue.getString();
         }
      }

      item = new ImageThumbnailItem(this, affiche, value, imageValue);
      if(abImage != null)
      {
         item.setMiniatureData(abImage);
      }
      item.setDisplayIndex(numRecord);
      return item;
   }

   public Object getElement(int indice)
   {
      ThumbnailItem elt = null;
      if(indice >= 0 && indice < getNbEnregAffiche())
      {
         elt = (ThumbnailItem)elements.get(indice);
      }
      return elt;
   }

   public void setValeurMemoriseeElement(int indice, WDObjet nNumRecord)
   {
      if(indice >= 0 && indice < getNbEnregAffiche())
      {
         ThumbnailItem elt = (ThumbnailItem)elements.get(indice);
         if(elt != null)
         {
            elt.setValeurMemorisee(nNumRecord.getString());
         }
      }
   }

   public final RecordScrollPane getScrollerFichier()
   {
      return (RecordScrollPane)scroller;
   }

   public void majAffichage()
   {
      ImageThumbnailItem item;
      int i = 0;
      int iNbEltMax = elements.size();
      for(;i < iNbEltMax; i++)
      {
         item = (ImageThumbnailItem)elements.get(i);
         item.setDisplayIndex(i);
         if(item.loadThumbnail())
         {
            // Un chargement a eu lieu : on libère la main
            WDAPIVM._multitache();
         }
      }
   }

   private static String[] messages = new String[]
   {
      decodeMaskedChars(toMaskedChars("")),
      decodeMaskedChars(toMaskedChars("")),
      decodeMaskedChars(toMaskedChars("")),
      decodeMaskedChars(toMaskedChars(""))
   };

   private static char[] toMaskedChars(String strToMask)
   {
      char[] tmp = strToMask.toCharArray();
      if(tmp.length < 2)
      {
         tmp[0] ^= 1;
      }
      return tmp;
   }

   private static String decodeMaskedChars(char[] maskedChar)
   {
      int nMaxCar = maskedChar.length;
      for(int i = 0;i < nMaxCar; i++)
      {
         switch(i % 5)
         {
            case 0:
               maskedChar[i] ^= 123;
               break;
            case 1:
               maskedChar[i] ^= 30;
               break;
            case 2:
               maskedChar[i] ^= 52;
               break;
            case 3:
               maskedChar[i] ^= 80;
               break;
            default:
               maskedChar[i] ^= 01;
         }
      }
      return new String(maskedChar).intern();
   }
}
