package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDResultat;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.EnregistrementHF;
import fr.pcsoft.wdjava.framework.hf.SourceHF;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonRubrique;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee.WDItemZR;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.ScrollerFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.ScrollerFichierAbstrait;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller.ScrollerZoneRepeteeFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.ModeleSelectionFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.selection.ModeleSelectionZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Collection;

import javax.swing.JScrollPane;

/**
 * Classe de base des zone répétées en liaison fichier.
 */
public class ZoneRepeteeFichier
	extends WDZoneRepetee
	implements ChampFichier
{
	private boolean												m_bInitialiser				= false;
	private ModeleSelectionFichier												m_modeleSelection			= null;

	private boolean									         m_bEnregistrementSortieLigne = true;

	public boolean m_bCelluleModifiee = false;

	private static String[] libellesErreur = {
		xorDecodeString(toXorChars("")),
		xorDecodeString(toXorChars("")),
		xorDecodeString(toXorChars("")),
		xorDecodeString(toXorChars("")) };

   // Décodage des libellés.
   private static char[] toXorChars( String _sMessage ) {
      char[] c = _sMessage.toCharArray();
      if( c.length < 2 ) {
         c[0] =  ((char)( c[0] ^ 0x4 ) );
      }
      return (c);
   }

   private static String xorDecodeString( char[] _tcBuffer ) {
      for (int _i=0,_n = _tcBuffer.length; _n>_i; ++_i) {
         char _xor = 0x4;
         switch(_i%5){
            case 0:{
               _xor = 0x21;
               break;
            }
            case 1:{
               _xor = 0x19;
               break;
            }
            case 2:{
               _xor = 0x74;
               break;
            }
            case 3:{
               _xor = 0x16;
               break;
            }
         }
         _tcBuffer[_i] = ( (char) ( _tcBuffer[_i] ^ _xor ));
      }
      return new String(_tcBuffer).intern();
   }

	// ---------------------------------- CONSTRUCTEURS ------------------------------------------//
	public ZoneRepeteeFichier()
	{
		super();

		m_modeleSelection = new ModeleSelectionZoneRepetee(this);

		m_composant
			.setSelectionModel(m_modeleSelection);
	}

	@Override
	protected javax.swing.JScrollPane creerScroller()
	{
		// On va écrire ici un scroller fichier qui remplace 
		// celui créé par la superclasse.
		m_scroller = new ScrollerZoneRepeteeFichier(this);
      // Le scroller utilise comme vue un panel qui lui est propre.
		m_scroller.setViewport(((ScrollerFichier) m_scroller).getVuePropre());
		return m_scroller;		
	}
	
	/**
	 * On modifie la définition de la source de remplissage. On va l'ajouter directement
	 * dans le scroller afin de pouvoir mettre en oeuvre toute la logique nécessaire dans
	 * ce dernier point propre à une zone répétée en liaison fichier.
	 */
	@Override
	protected void setSourceRemplissage(String pszNomSource, String pszJour, String pszMois,
					String pszAnnee, boolean bTriDecroissant, String pszFiltre, boolean bCreerVueIndexe)
	{
		// Si le second paramètre est vide, on reprend le premier.
		if (pszMois.equals("")) {
	       pszMois = pszJour;
	    }
	    
		try {
		
			getScrollerFichier().definirSourceRemplissage(pszNomSource, 
			    new String[] { pszJour, pszMois, pszAnnee, "" }, 
			    pszFiltre, bCreerVueIndexe,  bTriDecroissant );
		
		} catch (WDException e) {
		   WDAPIJava.raiseError( WDMSG.formater(libellesErreur[3], _getNom(), e.getMessage()) );
      }
	}

	@Override
	protected void postInit()
	{
		// On défini que l'initialisation est terminée.
		m_bInitialiser = true;
		// Dans la zone fichier, le lancement du remplissage est 
		// géré par le scroller. 
		try {
		
			getScrollerFichier().lancerRemplissage();
			
			// si une ligne par défaut à sélectionner
			if (!isVide() && !isSansSelection())
			{
				getModeleSelectionFichier().setSelectionInterval(0, 0);
			}
		} catch (WDException e) {
         String s = "";
         if( e.getMessageDetail() != null ) {
            s = e.getMessageDetail();
         }
		   WDAPIJava.raiseErrorWithMessage(WDMSG.formater(libellesErreur[3], getNom().getString(), e.getMessage()), s);
      }
	}

	/**
	 * A surcharger éventuellement.
	 */
	public void initLiaisonFichier()
	{}

	// ---------------------------------- METHODES PUBLIQUES ------------------------------------------//

	// Implémentation de l'interface ChampFichier //

	// Rubrique liée à la zone répétée
	// Position
	public void setValeur(int position) {
		getScrollerFichier().positionner(position-1, true, false);
	}

	public void setValeur(WDObjet objet) {
		setValeur(objet.getInt());
	}

	public WDObjet getValeur(){
		// On va retourner l'objet associé à la rubrique  
		// définie comme valeur de la zone répétée.
		return(((ScrollerFichierAbstrait) getScrollerFichier()).getValeur());
	}

   public WDResultat getValeurAffichee() {
      return(new WDChaine(((ScrollerFichierAbstrait) getScrollerFichier()).getValeurAffichee()));
   }

	public WDChaine getValeurMemorisee(){
      return(new WDChaine(((ScrollerFichierAbstrait) getScrollerFichier()).getValeurMemorisee()));		
	}

//	Rubrique parcourue
	public void setRubriqueParcourue(String rubrique) {
		((ScrollerFichierAbstrait) getScrollerFichier()).setRubriqueParcourue(rubrique);
	}

	public WDChaine getRubriqueParcourue() {
		return new WDChaine(getScrollerFichier().getRubriqueParcourue());
	}

//	 Fichier parcouru
	public void setFichierParcouru(String fichier) {
		((ScrollerFichierAbstrait) getScrollerFichier()).setFichierParcouru(fichier);
	}

	public WDChaine getFichierParcouru() {
		return new WDChaine(getScrollerFichier().getFichierParcouru());
	}

//	Rubrique affichée
   public void setRubriqueAffichee(String rubrique) {
		((ScrollerFichierAbstrait) getScrollerFichier()).setRubriqueAffichee(rubrique);
	}

   public WDChaine getRubriqueAffichee() {
		return(new WDChaine(getScrollerFichier().getRubriqueAffichee()));
	}

   public WDChaine getRubriqueMemorisee(){
      return(new WDChaine(getScrollerFichier().getRubriqueMemorisee()));
   }

   public void setRubriqueMemorisee(String rubrique){
      getScrollerFichier().setRubriqueMemorisee(rubrique);
   }

   public WDChaine getFiltre(){
      return(new WDChaine(getScrollerFichier().getFiltre()));
   }

   public void setFiltre(String filtre){
      setFiltre( new WDChaine(filtre));
   }

   public void setFiltre(WDObjet filtre){
      ((ScrollerFichierAbstrait) getScrollerFichier()).setFiltre(filtre, m_bInitialiser);
   }

	/**
	 * La source de remplissage est celle qui est définie par le scroller.
	 */
	@Override
	public SourceHF getMaSource() {
	   // Si j'ai une source spécifique sur le scroller on la retourne.
	   if( getScrollerFichier().getSource() != null ) {
         return getScrollerFichier().getSource();
      }
	   // Sinon on retourne la source globale de la zone répétée.
		return super.getMaSource();
	}

	public WDEntier getOccurrence() {
      return(new WDEntier(_getOccurrence()));
   }
	
	/**
	 * On retourne le nombre d'occurrences de la zone répétée.
	 * @return le nombre d'occurrences.
	 */ 
	@Override
   public int _getOccurrence() {
      // Le comptage est délégué au scroller qui en a la charge.
      return(getScrollerFichier().getNbOccurrence());
   }

   public WDBooleen getVide() {
      return(new WDBooleen( _getOccurrence() == 0 ));
   }

	public WDObjet get(int position) {
		return( (WDItemZR) getScrollerFichier().getItem(position-1));
	}

	@Override
	public boolean isMemoire() {
		return false;
	}

	public WDEntier getTypeRemplissage() {
		return new WDEntier(1);
	}

	@Override
	public boolean isAccesDirect() {
		return true;
	}

	public void setTriee(boolean triee) {
	}

	public void entreeSaisieLigne() {
	   // On commence par faire un positionnement en fonction de la ligne en cours 
	   // d'édition afin d'être sur le bon enregistrement.
	   WDItemZR item = getItemEnEdition();
	   if( item != null ) {
         item.setIndiceItem( item.getIndiceItem() 
                  + getScrollerFichier().getIndicePremierAffiche() );
         // Et on vient regler la ligne en cours de saisie.
         ( (ScrollerZoneRepeteeFichier) getScrollerFichier()).setItemEnSaisie(item);
      }
	   // Ensuite on appelle la méthode de lecture de la ligne en saisie.
		super.entreeSaisieLigne();
	}

	@Override
	public void modification() {
		super.modification();
		m_bCelluleModifiee = true;
	}

	public int getNbElement() {
      // Le comptage est délégué au scroller qui en a la charge.
 		int iNb = getScrollerFichier().getNbElement( true );
      if (((ScrollerZoneRepeteeFichier) getScrollerFichier()).getItemAjout() != null) {
         iNb++;
      }
      return( iNb );
	}

	public void getPosition(int position) throws WDException {
      if (_getOccurrence() == 0)
         return;
      if (position <= 0) {
         position = 1;
         if( !Indicateurs.bModeAlternatif ) {
            ((ScrollerFichierAbstrait) getScrollerFichier()).allerA(position);
            return;
         }
      }
      
      if (position > _getOccurrence())
         position = _getOccurrence();
      
      // On effectue le positionnement dans le scroller.
      ((ScrollerFichierAbstrait) getScrollerFichier()).allerA(position);
	}

	public int getPosition() {
		return getScrollerFichier().getIndicePremierAffiche() +1;
	}

	public void listeAffiche(String rubrique) {
		((ScrollerFichierAbstrait) getScrollerFichier()).afficherListeRubrique(rubrique);
	}

	public void listeAffiche(int numeroListe) {
		getScrollerFichier().afficherListeNumero(numeroListe-1);
		
	    if ( !isSansSelection() && !isVide())
      {
         // WD doit positionné l'enregistrement en cours comme enregistrement sélectionné.
	     m_modeleSelection.positionnerSelection(0, 0);
      }
	}

	public int chercherElement(String rubrique, boolean sensible, int nDebut)
	{
      // Non géré en liaison fichier.
	   return -1;
	}
	
	/**
	 * Positionne sur l'enregsitrement dont la valeur est trouvée sur la rubrique correspondant à l'attribut.
	 * <br>La recherche est une recherche explicite basée sur l'egalité de contenu.
	 * @param _attr l'attribut permettant le calcul de la liaison fichier servant à définir la rubrique à parcourir.
	 * @param _sValeur la valeur de la rubrique à rechercher.
	 * @param _bCaseSentive indique si la chaine recherchée est sensible à la casse.
	 * @param _nPosition la position début de recherche.
	 * @return la position de l'enregistrement ou -1 si non trouvé.
	 */
	public int chercherElementSurAttribut( WDAttributZR _attr , String _sValeur, boolean _bCaseSentive, int _nPosition )
	{
      LiaisonRubrique _liaisonFichier = _attr.getLiaisonFichier();
      if( _liaisonFichier != null ) {
         return( getScrollerFichier().chercher(_liaisonFichier.getRubrique(), _sValeur, _bCaseSentive, _nPosition) );
      }
      return -1;
	}

	/**
	 * Récupère le tableau des valeurs des cellules (en mémoire) venant du Fichier si on est en liaison Fichier.
	 * <br>
	 * La taille du tableau est le nombre d'attributs de la ZR.
	 */
	public WDObjet[] getValeurCelluleLiaisonFichier() {
	    WDObjet[] valeurs = new WDObjet[getNbAttribut()];
	    for (WDAttributZR attr : (Collection<WDAttributZR>) m_attributs.values()) {
	        if (  attr == null) {
                continue;
            }
	        LiaisonRubrique liaisonFichier =  attr.getLiaisonFichier();
	        if (liaisonFichier == null) {
                continue;
            }
	        valeurs[attr.getIndiceAttribut()] = liaisonFichier.getValeurCellule();
	        if( Indicateurs.bModeAlternatif ) {
	           break;
	        }
      }
	    return valeurs;
	}
	
	public int getElementSelectionne() {
		return (m_modeleSelection.isAucuneSelection()) ? -1 : m_modeleSelection
				.getPremiereSelection() + 1;
	}

	public int getElementSelectionne(int nIndiceOccurrence) {
		int i = (m_modeleSelection.isAucuneSelection()) ? -1 : m_modeleSelection
				.getIndiceSelection(nIndiceOccurrence) + 1;
		return i>0?i:-1;
	}

	public int getNbElementSelectionne() {
		return m_modeleSelection.getNbSelection();
	}

	public void ajouterSelection() {
		if (isMultiselection())
		{
			m_modeleSelection.selectionnerJusqua(_getOccurrence());
		}
	}

	public void ajouterSelection(int[] positions) throws WDException {
		if (!isMultiselection() && positions.length > 0)
		{
			int n = positions[0];
			if (n >= 1 && n <= _getOccurrence()) {
				setValeur(n);
			}
		} else {
		    ((ScrollerFichierAbstrait) getScrollerFichier()).ajouterSelection(positions);
		}
	}

	public void supprimerSelection() {
		m_modeleSelection.viderSelection();
	}

	public void supprimerSelection(int[] numerosElements) throws WDException {
	    ((ScrollerFichierAbstrait) getScrollerFichier()).supprimerSelection(numerosElements);
	}

	public void _tableEnregistre() {
	   int _element_en_edition = ((ScrollerZoneRepeteeFichier) getScrollerFichier()).getIndiceEdition(); 
	   if( _element_en_edition >= 0 ) {
	      // On commence par mettre à jour la ligne précédemment en édition au cas ou elle aurait été modifiée.
	      saveModifiedCell( _element_en_edition );
	   }
	   // Ensuite on voit si l'on a positionné un enregistrement en vue de son ajout.
	   WDItemZR _item = ((ScrollerZoneRepeteeFichier) getScrollerFichier()).getItemAjout();
	   // Si j'avais positionné un enregistrement à rajouter 
	   if( _item != null ) {
	      // je peux l'injecter.
	      writeItemToFile( _item );
	   }
	   ((ScrollerZoneRepeteeFichier) getScrollerFichier()).finEnregistrement();
	}

   protected void setEnregistrementSortieLigne(boolean _enregistrementSortieLigne) {
      this.m_bEnregistrementSortieLigne = _enregistrementSortieLigne;
   }

   @Override
   protected void editionTerminee(int ligne) {
      super.editionTerminee(ligne);
      if (ligne>=0) {
         if( this.m_bEnregistrementSortieLigne ) {
            saveModifiedCell( ligne );
         }
      }
      m_bCelluleModifiee = false;
   }

   private void writeItemToFile( WDItemZR _item ) {
      if( _item != null ) {
         // je purge le support de l'écriture.
         getScrollerFichier().getSource().raz((EnregistrementHF) null);
         for (WDAttributZR _at : (Collection<WDAttributZR>) m_attributs.values()) {
             LiaisonRubrique _liaison = _at.getLiaisonFichier();
             if( _liaison != null && _liaison.isModifiable() ) {
                _liaison.getValeurRubrique().setValeur( _item.getValeurAttribut(_at.getIndiceAttribut()) );
                if( Indicateurs.bModeAlternatif ) {
                   break;
                }
             }
          }
         // Je sauvegarde.
         getScrollerFichier().getSource().ajouter(0);
      }
   }

	private void saveModifiedCell(int _row) {
      if( !m_bCelluleModifiee ) {
         return;
      }
      // Je vais compter cette saisie comme enregistré.
      m_bCelluleModifiee = false;
	   // Si l'index de la ligne est invalide je ne fais rien.
      if( _row < 0 || _row >= m_listeItems.taille() ) {
         return;
      }
      // Je vais récupérer l'item au format fichier pour pouvoir positionner son 
      // enregistrement d'origine comme enregistrement en cours.
      WDItemZR _item = (WDItemZR)m_listeItems.getElementA(_row);
      if( _item.isItemFichier() ) {
         ItemZRFichier _itemF = (ItemZRFichier)_item;
         int _record_number = _itemF.getPositionHF();
         if( _record_number >= 0 ) {
            
            if( !getScrollerFichier().getSource().lire(_record_number,2) ) {
                  return;
            }
            boolean _is_validation_necessaire = false;
            for (WDAttributZR _at : (Collection<WDAttributZR>) m_attributs.values()) {
	             LiaisonRubrique _liaison = _at.getLiaisonFichier();
	             if( _liaison != null && _liaison.isModifiable() ) {
	                _liaison.getValeurRubrique().setValeur( _item.getValeurAttribut(_at.getIndiceAttribut()) );
	                _is_validation_necessaire=true;
	                if( Indicateurs.bModeAlternatif ) {
	                   break;
	                }
	             }
             }
            if( _is_validation_necessaire ) {
               // Je sauvegarde     
               if( !getScrollerFichier().getSource().modifier(0L,0) ) {
                  WDLogger.logErreur(WDAPIHF.hErreurInfo().getString(), new StackTraceElement[0]);
               }
            }
         }         
      }
	}

   @Override
   protected int _insererItem(WDItemZR _item, int _indice, boolean _bRecyclage) {
      if( _indice >= _getOccurrence()) {
		 _indice = _getOccurrence();
	  }
      if( _indice < 0 ) {
         // Un indice invalide revient à écrire en début de fichier.
         _indice = 0;
      }
	  if (((ScrollerZoneRepeteeFichier) getScrollerFichier()).insererItem(_indice, _item)) {
      return(_indice);
      }
	  return( -1 );
   }

   /**
    * Spécialisation pour les zones répétées fichier en liaison fichier le mode modification ne se fait 
    * que sur les enregistrements valides.
    */
   @Override
   protected boolean _modifierItem(WDItemZR _item, int _nPosition) {
      if( !getScrollerFichier().atteindre(_nPosition) ) {
         // L'enregistrement en position demandé ne peut pas être atteint.
         return false;
      }
      return super._modifierItem(_item, _nPosition - getScrollerFichier().getIndicePremierAffiche());
   }

   public void supprimerTout() {
	}

	public void supprimerElementA(int position) throws WDException {
      boolean modeAlternatif = Indicateurs.bModeAlternatif;

      if( position == -1 ) {
         // On supprime l'élement sélectionnée.
         supprimerElementSelectionne();
         return;
      }
      
      if( (position-1) < 0 || (position-1) >= getNbElement() ) {
         if( isVide() ) {
            GestionErreur.declencher( WDMSG.getMessage(libellesErreur[1]) + "\n" +
          		  WDMSG.formater( libellesErreur[0], _getNom(), String.valueOf(position) ) );
            if( !modeAlternatif ) {
               return;
            }
         }
         GestionErreur.declencher(
            WDMSG.formaterDetail( libellesErreur[2]
            , String.valueOf(position)
            , _getNom()
            , ""
            , String.valueOf(getNbElement()) ) );
         if( !modeAlternatif ) {
            return;
         }
      }
      
      // On commence par effectuer un appel à un arrêter édition sur le scroller.
      stopperEdition();
      // On supprime l'élement en cours.
      ((ScrollerZoneRepeteeFichier) getScrollerFichier()).supprimerElement(position-1 );
      // On répercute cette suppression sur la sélection
      m_modeleSelection.recalerSelection(getScrollerFichier().getIndicePremierAffiche());
	}

   /**
    * Library method used to delete selected item in list.<br>
    * We have to know the current item and remove it from list.
    */
   public void supprimerElementSelectionne() {
      if( m_modeleSelection.isAucuneSelection() ) {
         return;
      }
      // On commence par effectuer un appel à un arrêter édition sur le scroller.
      stopperEdition();
      
      int _occurrence = m_modeleSelection.getNbSelection();
      while (_occurrence>=1) {
         int _pos = m_modeleSelection.getIndiceSelection(_occurrence);
         // Si l'élement à supprimer est valide.
         if( _pos >= 0 ) {
            // On supprime l'élement en cours.
            ((ScrollerZoneRepeteeFichier) getScrollerFichier()).supprimerElement(_pos);
         }
         if( _pos >= getNbElement() ) {
            // On retire l'indice de la sélection.
            m_modeleSelection.retirerSelection(_pos);            
         }
         _occurrence --;
         if( Indicateurs.bModeAlternatif ) {
            break;
         }
      };
      
      // On répercute cette suppression sur la sélection
      m_modeleSelection.recalerSelection(getScrollerFichier().getIndicePremierAffiche());
   }

	public void ajouterEnreg(String rubrique, String valeur, int occurrenceFichier, int positionDansZR) {
	}

	public void ajouterEnreg(String rubrique, String valeur, WDObjet objet, int occurrenceFichier, int positionDansZR) {
	}

	public void ajouterEnreg(Object[] valeurs, Object filtreApplique, int indice, int position) {
        ItemZRFichier item = new ItemZRFichier(this, (WDObjet[]) valeurs);
        item.setPositionHF(position);
		super._insererItem(item, indice, false);
	}

	public int getHauteurElement() {
		return _getHauteurLigne();
	}

	public ModeleSelectionFichier getModeleSelectionFichier() {
		return m_modeleSelection;
	}

	public int getNbEnregAffiche() {
		return m_listeItems.taille();
	}

	public int getNbLigneAffiche() {
      return (int) Math.ceil((double) getNbEnregAffiche() / getNbMaxColonneVisible() );
	}

	public int getNbLigneAfficheApresAjout(int occurrenceFichier) {
		return (int) Math.ceil((double)(getNbEnregAffiche() + occurrenceFichier) / getNbMaxColonneVisible() );
	}

	public int getNbMaxColonneVisible() {
		return getNbColonne();
	}

	public String getNomChampLie() {
		return _getNom();
	}

	public int getPositionHFEnreg(int position) {
		// l'élément est dans la plage des enregistrements affichés ?
		if (position >= 0 && position < getNbEnregAffiche()) {
			// je récupère le n+1 ème élément à l'écran dans la liste des éléments.
			WDItemZR itemZR = (WDItemZR)m_listeItems.getElementA(position);
			// Si l'élément de la liste contient un élément de fichier on va
			// utiliser son indice comme indice de fichier.
			if( itemZR != null &&  itemZR.isItemFichier() ) {
				return ((ItemZRFichier)itemZR).getPositionHF();
			}				
		}
		return -1;
	}

	public boolean isOrientationVerticale() {
		return true;
	}

	public boolean isVide() {
		return getNbEnregAffiche() == 0;
	}

	public void supprimerEnreg(int positionDansZR) {
		// La position est comptée à partir de 0.
	    ((WDItemZR)getElement(positionDansZR)).setIndiceItem(-1);
		m_listeItems.supprimer(positionDansZR, false);
	}

	public Object creerElement(String rubrique, String valeur, int occurrenceFichier) {
		return null;
	}

	public Object creerElement(String rubrique, String valeur, WDObjet objet, int occurrenceFichier) {
		return null;
	}

	public Object getElement(int position) {
		WDItemZR itemZR = null;
		// l'élément est dans la plage des enregistrements affichés ?
		if (position >= 0 && position < getNbEnregAffiche()) {
			// je récupère le n+1 ème élément à l'écran dans la liste des éléments.
			itemZR = (WDItemZR)m_listeItems.getElementA(position);
		}
		return itemZR;
	}

	public void setValeurMemoriseeElement(int position, WDObjet rubrique) {
	}

   public final ScrollerFichier getScrollerFichier() {
		return (ScrollerFichier)m_scroller;
	}

	@Override
   public void majAffichage() {
      // Annulation de celle de la super classe.
   }
	
	// Spécialisation de la gestion du code Init()
	@Override
	public boolean isExecCodeInit() {
		return m_bInitialiser;
	}

	@Override
	public void execCodeInit() {
		appelPCode( 14 );
	}

   @Override
   public void gestionSaisieCascade() {
      // Annulation de celle de la super classe.
   }
   
	public boolean isPositionnementDansFichierEnSelection()
	{
		return true;
	}

}
