package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.conversion.NumericComparison;
import fr.pcsoft.wdjava.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.SerieException;
import fr.pcsoft.wdjava.framework.exception.XMLDeserializationException;
import fr.pcsoft.wdjava.framework.fabrique.WDObjetFactory;
import fr.pcsoft.wdjava.framework.hachage.HashCalculator;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.curseur.TableauCursor;
import fr.pcsoft.wdjava.framework.pourtout.curseur.TableauEntreeCursor;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serialisation.XMLReader;
import fr.pcsoft.wdjava.framework.serialisation.XMLSerializable;
import fr.pcsoft.wdjava.framework.serialisation.XMLWriter;
import fr.pcsoft.wdjava.framework.xml.XMLException;
import fr.pcsoft.wdjava.framework.xml.XMLNavigator;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Arrays;

import org.w3c.dom.Node;

/**
 * Tableau associatif.
 */
public class WDTableauAssociatif
   extends WDTypeComplexe
   implements IWDTableau, XMLSerializable
{

   /**
    * The minimum capacity, used if a lower value is implicitly specified
    * by either of the constructors with arguments.
    * MUST be a power of two <= MAX_CAPACITY.
    */
   private static final int MIN_CAPACITY = 16;

   /**
    * The maximum capacity, used if a higher value is implicitly specified
    * by either of the constructors with arguments.
    * MUST be a power of two <= 1<<30.
    */
   private static final int MAX_CAPACITY = 1 << 30;

   /**
    * The load factor used when none specified in constructor.
    */
   private static final float LOAD_FACTOR = 0.75f;

   // The hash table.
   private Entree[] buckets;

   // The number of key-value mappings contained in this map.
   private int nbElement     = 0;

   // The next size value at which to resize (capacity * load factor).
   private int threshold     = 0;

   // Les caractéristiques de la hashmap
   private int typeCle       = 19;
   /**
    * Type des éléments
    */
   private int typeElement   = 19;
   private int options       = 0;
   private boolean avecDoublons = false;

   // La valeur par défaut du tableau associatif
   private WDObjet valeurDefaut  = null;

   /**
    * Le constructeur en cours si on travaille avec une classe
    */
   protected Constructor constructeurClasse = null;
   /**
    * <code>true</code> si objet dynamique (si classe donné par nom)
    */
   protected boolean objetDynamique = false;

   // Entrée d'en-tête
   private Entree header     = new Entree(null, null, 0);

   /**
    * Constructeur d'un tableau associatif.
    * 
    * @param _iOptions
    *           partie des options du tableau associatif
    * @param _wdvDefaut
    *           la valeur par défaut à utiliser lorsque l'on accède à une
    *           clé qui n'existe pas.
    * @param _iTypeCle
    *           le type de code utilisé dans la clé (de type WB...)
    * @param _iTaille
    *           la taille du tableau associatif lors de la création.
    */
   public WDTableauAssociatif( int _iOptions, WDObjet _wdvDefaut, int _iTypeCle, int _iTaille )
   {
      this( _iOptions, _wdvDefaut, _iTypeCle, _iTaille, 19, null, false );
   }

   public WDTableauAssociatif( int _iOptions, WDObjet _wdvDefaut, int _iTypeCle )
   {
      this( _iOptions, _wdvDefaut, _iTypeCle, MIN_CAPACITY, 19, null, false );
   }

   public WDTableauAssociatif( int _iOptions, WDObjet _wdvDefaut )
   {
      this( _iOptions, _wdvDefaut, 19, MIN_CAPACITY, 19, null, false );
   }

   public WDTableauAssociatif( int _iOptions )
   {
      this( _iOptions, null, 19, MIN_CAPACITY, 19, null, false );
   }

   public WDTableauAssociatif()
   {
      this( 0, null, 19, MIN_CAPACITY, 19, null, false );
   }

   /**
    * Constructeur d'un tableau associatif de classe
    * 
    * @param _iOptions
    *           partie des options du tableau associatif
    * @param _wdvDefaut
    *           la valeur par défaut à utiliser lorsque l'on accède à une
    *           clé qui n'existe pas.
    * @param _iTypeCle
    *           le type de code utilisé dans la clé (de type WB...)
    * @param _iTaille
    *           la taille du tableau associatif lors de la création.
    * @param _sNomClasse
    *           le nom de la classe si le tableau associatif est un tableau
    *           de classe (<code>null</code> sinon).
    * @param _bObjetDynamique
    *           indique si on utilise le mode dynamique ou non.
    */
   public WDTableauAssociatif( int _iOptions, WDObjet _wdvDefaut, int _iTypeCle, int _iTaille, String _sNomClasse, boolean _bObjetDynamique )
   {
      this( _iOptions, _wdvDefaut, _iTypeCle, _iTaille, 19, _sNomClasse, _bObjetDynamique );
   }

   public WDTableauAssociatif( int _iOptions, WDObjet _wdvDefaut, int _iTypeCle, String _sNomClasse, boolean _bObjetDynamique )
   {
      this( _iOptions, _wdvDefaut, _iTypeCle, MIN_CAPACITY, 19, _sNomClasse, _bObjetDynamique );
   }

   public WDTableauAssociatif( int _iOptions, WDObjet _wdvDefaut, String _sNomClasse, boolean _bObjetDynamique )
   {
      this( _iOptions, _wdvDefaut, 19, MIN_CAPACITY, 19, _sNomClasse, _bObjetDynamique );
   }

   public WDTableauAssociatif( int _iOptions, String _sNomClasse, boolean _bObjetDynamique )
   {
      this( _iOptions, null, 19, MIN_CAPACITY, 19, _sNomClasse, _bObjetDynamique );
   }

   public WDTableauAssociatif( String _sNomClasse, boolean _bObjetDynamique )
   {
      this( 0, null, 19, MIN_CAPACITY, 19, _sNomClasse, _bObjetDynamique );
   }

   /**
    * Constructeur d'un tableau associatif.
    * 
    * @param _iOptions
    *           partie des options du tableau associatif
    * @param _wdvDefaut
    *           la valeur par défaut à utiliser lorsque l'on accède à une
    *           clé qui n'existe pas.
    * @param _iTypeCle
    *           le type de code utilisé dans la clé (de type WB...)
    * @param _iTaille
    *           la taille du tableau associatif lors de la création.
    * @param _iTypeElement
    *           Le type des éléments du tableau
    */
   public WDTableauAssociatif( int _iOptions, WDObjet _wdvDefaut, int _iTypeCle, int _iTaille, int _iTypeElement )
   {
      this( _iOptions, _wdvDefaut, _iTypeCle, _iTaille, _iTypeElement, null, false );
   }

   public WDTableauAssociatif( int _iOptions, WDObjet _wdvDefaut, int _iTypeCle, int _iTaille, int _iTypeElement, String _sNomClasse, boolean _bObjetDynamique )
   {

      super();
      options = _iOptions;

      // Option "avec doublons"
      if( ( options & 0x40000000 ) == 0x40000000 )
      {
         avecDoublons = true;
         options -= 0x40000000;
      }

      int c = _iTaille;
      if( c <= 0 )
      {
         c = MIN_CAPACITY;
         threshold = (int) ( c * LOAD_FACTOR );
      }
      else
      {
         //Find a power of 2 >= initialCapacity
         c = Math.min( Math.max( c, MIN_CAPACITY ), MAX_CAPACITY );
         int capacity = 1;
         while( capacity < c )
         {
            capacity <<= 1;
         }
         c = capacity;
         threshold = (int) ( c * LOAD_FACTOR );
      }

      buckets = new Entree[c];

      // Vérification du type de la clé
      if( _iTypeCle > 0 )
      {
         switch( _iTypeCle )
         {
            case 1 :
            case 4 :
            case 5 :
            case 8 :
            case 9 :
            case 10 :
            case 12 :
            case 14 :
            case 19 :
            case 24 :
            case 25 :
            case 26 :
            {
               // => ok
               typeCle = _iTypeCle;
               break;
            }
            default :
            {
               WDAPIJava.erreur( WDMSG.formater( messages[21], ValueConverter.messageForCode( _iTypeCle ) ) );
               return;
            }
         }
      }

      if( _iTypeElement > 0 )
      {
         // On note le type des éléments du tableau
         typeElement = _iTypeElement;
      }

      if( _sNomClasse != null && !_sNomClasse.equals( "" ) )
      {
         // On note le constructeur de la classe
         constructeurClasse = WDPOOUtils.getConstructeurClasseTableau( _sNomClasse, _bObjetDynamique );
         // On note si on doit utiliser une classe dynamique ou non
         objetDynamique = _bObjetDynamique;
         valeurDefaut = WDObjet.NULL;
      }
      else
      {
         if( !avecDoublons )
         {
            // On note la valeur par défaut
            valeurDefaut = WDObjetFactory.creer( typeElement );
            if( _wdvDefaut != null )
            {
               valeurDefaut.setValeur( _wdvDefaut );
            }
         }
      }

      // Initialiser l'en-tête
      header.precedent = header.suivant = header;
   }

   @Override
   public String getNomType()
   {
      return WDMSG.getLibelle( messages[2] );
   }

   @Override
   public int getTypeVar()
   {
      return 62;
   }

   @Override
   public boolean isTableau()
   {
      return true;
   }

   @Override
   public boolean isTableauAssociatif()
   {
      return true;
   }

   /**
    * Indique si les éléments du tableau sont de type classe.
    * 
    * @return Vrai si le tableau est de classe, Faux sinon.
    */
   public final boolean isTableauClasse()
   {
      return typeElement == 37 || typeElement == 36
             || typeElement == 111;
   }

   @Override
   public WDObjet getValeur()
   {
       return this;
   }

   @Override
   public void setValeur(WDObjet _wdValeur)
   {
      // Vérifier la validité de la valeur
      if( _wdValeur.isSerie() )
      {
         initFromSerie( (WDSerie) _wdValeur );
         return;
      }
      WDAPIJava.erreur( WDMSG.getMessage( messages[23] ) );
   }

   /**
    * Renvoie une copie du tableau.
    */
   @Override
   public WDObjet getClone()
   {
      final WDTableauAssociatif clone = (WDTableauAssociatif) super.getClone();
      clone.header = new Entree( null, null, 0 );
      clone.buckets = new Entree[buckets.length];
      // Réinitialiser l'en-tête
      clone.header.precedent = clone.header.suivant = clone.header;

      // Copier toutes les entrées
      Entree entree = header.suivant;
      Entree entreeCopie;
      while( entree != header )
      {
         entreeCopie = entree.getClone();
         Entree.setValeur( entreeCopie, null );
         Entree.setCle( entreeCopie, null );
         entreeCopie.suivant = entreeCopie.precedent = null;

         // Ajouter cette entrée à la table
         clone.insertEntree( entreeCopie );

         entree = entree.suivant;
      }

      return clone;
   }

   /**
    * Initialiser à partir d'une série
    * 
    * @param _wdSerie
    *           la série (liste de couples clé / valeur)
    */
   private void initFromSerie( WDSerie _wdSerie )
   {
      // Vérifier le format de la série
      int[] iFormat = new int[10];
      Arrays.fill( iFormat, -1 );
      boolean bConformite = true;
      try
      {
         _wdSerie.getNbElementSerie( iFormat, 0, true );
      }
      catch( SerieException e )
      {
         bConformite = false;
      }
      if( iFormat[1] != 2 )
      {
         // la série n'est pas de dimension(1, 2)
         bConformite = false;
      }
      if( !bConformite )
      {
         GestionErreur.erreur( WDMSG.getMessage( messages[12] ) );
      }

      // Les données sont conformes
      WDObjet[] tabWDObjet = _wdSerie.getTabValeurs();
      WDObjet[] tabWDValeurs;
      for( int i = 0; i < tabWDObjet.length; i++ )
      {

         if( tabWDObjet[i].isSerie() )
         {
            tabWDValeurs = ( (WDSerie) tabWDObjet[i] ).getTabValeurs();
            if( tabWDValeurs.length >= 2 )
            {
               insererElement( tabWDValeurs[1], tabWDValeurs[0] );
            }
         }

      }
   }

   /**
    * Vider le tableau associatif
    */
   private void reset()
   {

      if( nbElement == 0 )
      {
         return;
      }
      for( int j = 0, len = buckets.length; j < len; j++ )
      {
         Entree e = buckets[j];
         if( e != null )
         {
            Entree.setValeur( e, null );
            Entree.setCle( e, null );
            e.precedent = null;
            e.suivant = null;
         }
      }

      // Redimensionner le tableau des buckets
      threshold = MIN_CAPACITY - 4;
      buckets = new Entree[threshold];
      // Initialiser l'en-tête
      header.precedent = header.suivant = header;
   }

   @Override
   public void free()
   {
      super.free();
      reset();
      constructeurClasse = null;
      header = null;
      buckets = null;
      valeurDefaut = null;
   }

   @Override
   public void razVariable()
   {

   }

   /**
    * Indique si le tableau est vide.
    * 
    * @return Vrai si le tableau est vide, Faux sinon.
    */
   @Override
   public WDBooleen getVide()
   {
      return new WDBooleen( getNbElementTotal() == 0 );
   }

   /**
    * Renvoie le nombre d'éléments du tableau.
    * 
    * @return Nombre d'éléments
    */
   @Override
   public WDEntier getOccurrence()
   {
      return new WDEntier( getNbElementTotal() );
   }

   @Override
   public String getNomTableau()
   {
      return "";
   }

   @Override
   public boolean estDynamique()
   {
      return false;
   }

   @Override
   public int getNbColonne()
   {
      return 0;
   }

   @Override
   public int getNbDimension()
   {
      return 1;
   }

   @Override
   public int getNbElement( int _iRang )
   {
      return getNbElementTotal();
   }

   @Override
   public int getNbElement()
   {
      return getNbElementTotal();
   }

   @Override
   public synchronized int getNbElementTotal()
   {
      return nbElement;
   }

   /**
    * Renvoie le nom de la classe si le tableau associatif contient un
    * tableau de classe.
    * 
    * @return Le nom de la classe (ou chaine vide si tableau associatif
    *         ne contient pas de classe).
    */
   public final String getNomClasse()
   {
      if( !isTableauClasse() || constructeurClasse == null )
      {
         return "";
      }

      return constructeurClasse.getDeclaringClass().getName();
   }

   /**
    * Renvoie le type de la clé
    * 
    * @return type de la clé.
    */
   public int getTypeCleTableau()
   {
      return typeCle;
   }

   /**
    * Renvoie le type des éléments du tableau
    * 
    * @return type des éléments.
    */
   public int getTypeElement()
   {
      return typeElement;
   }

   /**
    * Renvoie la partie des options du tableau associatif.
    * 
    * @return la partie des options du tableau associatif.
    */
   public int getOptionsTableauAssoc()
   {
      int res = options;
      if( avecDoublons )
      {
         res += 0x40000000;
      }
      return res;
   }

   /**
    * Test si le tableau associatif est alloué ou non.
    * 
    * @return <code>true</code> si le tableau associatif est alloué,
    *         <code>false</code> sinon.
    */
   public boolean isAlloue()
   {
      return true;
   }

   /**
    * Indique si le tableau associatif est créé "avec doublons" ou non.
    * 
    * @return <code>true</code> si le tableau associatif est créé "avec
    *         doublons", <code>false</code> sinon.
    */
   public boolean isAvecDoublons()
   {
      return avecDoublons;
   }

   /**
    * Renvoie l'entrée d'en-tête
    */
   public Entree getHeader()
   {
      return header;
   }

   public Entree getPremiereEntree()
   {
      return ( header.suivant != header ) ? header.suivant : null;
   }

   public Entree getPremiereEntree( WDObjet _wdCle, int _iHash )
   {
      if( _wdCle == null )
      {
         return getPremiereEntree();
      }

      int index = bucketIndex( _iHash, buckets.length );
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == _iHash && isCleEgale( e.getCle(), _wdCle ) )
         {
            return e;
         }
      }
      return null;
   }

   public Entree getEntreeSuivante( Entree _entree )
   {
      return ( _entree.suivant != header ) ? _entree.suivant : null;
   }

   public Entree getEntreeSuivante( Entree _entree, WDObjet _wdCle, int _iHash )
   {

      if( _wdCle == null )
      {
         return getEntreeSuivante( _entree );
      }

      // Chercher l'entrée suivante de même clé
      for( Entree e = _entree.getEntreeSuivanteBucket(); e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == _iHash && isCleEgale( e.getCle(), _wdCle ) )
         {
            return e;
         }
      }

      return null;
   }

   public Entree getDerniereEntree()
   {
      return ( header.precedent != header ) ? header.precedent : null;
   }

   public Entree getDerniereEntree( WDObjet _wdCle, int _iHash )
   {
      if( _wdCle == null )
      {
         return getDerniereEntree();
      }

      int index = bucketIndex( _iHash, buckets.length );
      // Partir de la dernière entrée du bucket
      Entree e = buckets[index];
      while( e != null && e.getEntreeSuivanteBucket() != null )
      {
         e = e.getEntreeSuivanteBucket();
      }
      for( ; e != null; e = e.getEntreePrecedenteBucket() )
      {
         if( e.getValeurHachage() == _iHash && isCleEgale( e.getCle(), _wdCle ) )
         {
            return e;
         }
      }

      return null;
   }

   public Entree getEntreePrecedente( Entree _entree )
   {
      return ( _entree.precedent != header ) ? _entree.precedent : null;
   }

   public Entree getEntreePrecedente( Entree _entree, WDObjet _wdCle, int _iHash )
   {
      if( _wdCle == null )
      {
         return getEntreePrecedente( _entree );
      }

      // Chercher l'entrée précédente de même clé
      for( Entree e = _entree.getEntreePrecedenteBucket(); e != null; e = e.getEntreePrecedenteBucket() )
      {
         if( e.getValeurHachage() == _iHash && isCleEgale( e.getCle(), _wdCle ) )
         {
            return e;
         }
      }

      return null;
   }

   /**
    * Ajoute une entrée au hashtable
    */
   private void insertEntree( Entree _entree )
   {

      // Ajouter l'entrée à la fin du bucket
      int index = bucketIndex( _entree.getValeurHachage(), buckets.length );
      Entree e = buckets[index];
      if( e == null )
      {
         buckets[index] = _entree;
      }
      else
      {
         while( e.getEntreeSuivanteBucket() != null )
         {
            e = e.getEntreeSuivanteBucket();
         }
         e.setEntreeSuivanteBucket( _entree );
         _entree.setEntreePrecedenteBucket( e );

      }
      // Ajouter l'entrée à la table
      _entree.suivant = header;
      _entree.precedent = header.precedent;
      _entree.precedent.suivant = _entree;
      _entree.suivant.precedent = _entree;

      if( nbElement++ >= threshold )
      {
         resize( 2 * buckets.length );
      }
   }

   /**
    * Redimensionner la table. Si la capacité actuelle = MAX_CAPACITY, le
    * <code>threshold</code> prend la valeur
    * 
    * <code>Integer.MAX_VALUE</code> pour éviter que ça recommence à
    * chaque nouvel ajout en dépassant le <code>threshold</code>.
    * 
    * @param newCapacity
    *           la nouvelle taille du tableau
    */
   private void resize( int newCapacity )
   {
      if( buckets.length == MAX_CAPACITY )
      {
         threshold = Integer.MAX_VALUE;
         return;
      }

      Entree[] newTable = new Entree[newCapacity];
      Entree[] tab = buckets;
      // rehasher celles qui étaient
      for( int j = 0; j < tab.length; ++j )
      {

         Entree entreeBucket = tab[j];
         if( entreeBucket != null )
         {
            tab[j] = null;
            do
            {
               Entree next = entreeBucket.getEntreeSuivanteBucket();
               int index = bucketIndex( entreeBucket.getValeurHachage(), newTable.length );
               entreeBucket.setEntreeSuivanteBucket( null );// réinitialiser le bucket suivant

               Entree e = newTable[index];
               if( e == null )
               {
                  newTable[index] = entreeBucket;
                  entreeBucket.setEntreePrecedenteBucket( null );// C'est la premiere entrée de ce bucket
               }
               else
               {
                  while( e.getEntreeSuivanteBucket() != null )
                  {
                     e = e.getEntreeSuivanteBucket();
                  }
                  e.setEntreeSuivanteBucket( entreeBucket );
                  entreeBucket.setEntreePrecedenteBucket( e );

               }

               entreeBucket = next;
            }
            while( entreeBucket != null );
         }

      }
      buckets = newTable;
      threshold = (int) ( newCapacity * LOAD_FACTOR );
   }

   @Override
   public synchronized void copierTableau( IWDTableau _wdSource )
   {

      if( !_wdSource.isTableauAssociatif() )
      {
         GestionErreur.erreur( WDMSG.getMessage( messages[8] ) );
      }
      WDTableauAssociatif source = (WDTableauAssociatif) _wdSource;
      if( source.getTypeCleTableau() != getTypeCleTableau() //
             || source.getTypeElement() != getTypeElement() //
             || source.getOptionsTableauAssoc() != getOptionsTableauAssoc() )
      {
         GestionErreur.erreur( WDMSG.getMessage( messages[7] ) );
      }

      viderTableau();

      Entree entreeSource = source.getHeader().suivant;

      while( entreeSource != null && entreeSource != source.getHeader() )
      {
         insererElement( entreeSource.getValeur(), entreeSource.getCle() );
         entreeSource = entreeSource.suivant;
      }
   }

   /**
    * Crée une instance de la classe ou du type des éléments du tableau.
    * @return l'instance créée
    */
   public WDObjet creerInstanceElement()
   {
      return WDObjetFactory.creer( typeElement, constructeurClasse, objetDynamique );
   }

   @Override
   public synchronized void insererElement( WDObjet _wdValeur, WDObjet _wdCle )
   {
      if( _wdValeur == null )
      {
         WDAPIJava.erreur( WDMSG.formater( messages[11], WDAppelContexte.getContexte()
            .getNomFonctionWLEnCours() ) );
      }
      int iHash = HashCalculator.hacher( _wdCle, options, true, typeCle );
      EntreeReference op = null;

      if( !avecDoublons )
      {
         if( getValeurPourCle( _wdCle, iHash ) != null )
         {
            // Erreur clé déjà existante
            WDAPIJava.erreurAparte( WDMSG.getMessage( messages[10] ), "", WDMSG.formater( messages[9] ) );
         }
         op = new NewEntreeReference( this, _wdCle, iHash );
      }
      else
      {
         op = new DuplicateEntreeReference( this, _wdCle, iHash );
      }

      op.setValeur( _wdValeur );
   }

   @Override
   public synchronized void supprimerElement( WDObjet _wdCle )
   {
      if( _wdCle.isVoid() )
      {
         // Supprimer l'élément pointé par le curseur
         IWDParcours wdParcours = WDAppelContexte.getContexte()
            .getLastParcours();
         if( wdParcours != null && ( (TableauCursor) wdParcours ).getTableau() == this )
         {
            Entree ent = ( (TableauEntreeCursor) wdParcours ).getEntreeCourante();
            if( ent != null )
            {
               supprimerEntree( ent, bucketIndex( ent.getValeurHachage(), buckets.length ) );
               return;
            }
         }
         GestionErreur.erreur( WDMSG.getMessage( messages[22] ) );
      }
      int iHash = HashCalculator.hacher( _wdCle, options, true, typeCle );
      int index = bucketIndex( iHash, buckets.length );
      Entree e = buckets[index];
      while( e != null )
      {
         Entree next = e.getEntreeSuivanteBucket();
         if( e.getValeurHachage() == iHash && isCleEgale( e.getCle(), _wdCle ) )
         {
            supprimerEntree( e, index );
            if( !avecDoublons )
            {
               return;
            }
         }
         e = next;
      }
   }

   /**
    * Supprime une entrée donnée avec un index prédéfini du tableau des buckets
    * 
    * @param _entree
    *           entrée à supprimer
    * @param _iBucketIndex
    *           index bucket
    */
   public void supprimerEntree( Entree _entree, int _iBucketIndex )
   {
      nbElement--;
      Entree n = _entree.getEntreeSuivanteBucket();
      Entree p = _entree.getEntreePrecedenteBucket();

      if( p == null )
      {
         buckets[_iBucketIndex] = n;
         if( n != null )
         {
            n.setEntreePrecedenteBucket( null );
         }
      }
      else
      {
         p.setEntreeSuivanteBucket( n );
         if( n != null )
         {
            n.setEntreePrecedenteBucket( p );
         }
      }

      _entree.precedent.suivant = _entree.suivant;
      _entree.suivant.precedent = _entree.precedent;

      _entree.suivant = null;
      _entree.precedent = null;
   }

   @Override
   public synchronized void viderTableau()
   {
      // Réinitialiser l'en-tête
      header.suivant = header.precedent = header;

      // vider le tableau
      for( int i = 0; i < buckets.length; i++ )
      {
         buckets[i] = null;
      }
      nbElement = 0;
   }

   @Override
   public WDObjet get( WDObjet _wdCle )
   {
      int iHash = HashCalculator.hacher( _wdCle, options, true, typeCle );
      WDObjet op = null;

      if( !avecDoublons )
      {
         int index = bucketIndex( iHash, buckets.length );
         // Boucler sur les entrées du bucket correspondant pour trouver
         // l'entrée qui a la même clé
         Entree e = buckets[index];
         while( true )
         {
            if( e == null )
            {
               // On n'a pas trouvé l'entrée
               op = new NewEntreeReference( this, _wdCle, iHash );
               break;
            }
            else if( e.getValeurHachage() == iHash && isCleEgale( e.getCle(), _wdCle ) )
            {
               op = e.getValeur();
               break;
            }
            e = e.getEntreeSuivanteBucket();
         }
      }
      else
      {
         op = new DuplicateEntreeReference( this, _wdCle, iHash );
      }

      return op;
   }
   
   /**
    * Calcule la valeur de hachage d'une clé entière selon le type de la clé.
    */
   private int hashInt(int _int, boolean _bInsensible)
   {
       int iHash = 0;
       switch (typeCle)
       {
           case 1:
               iHash = HashCalculator.hacher(_int != 0, _bInsensible);
               break;
           case 26:
               iHash = HashCalculator.hacher(new WDDateHeure(_int)
                       .getString(), 0, _bInsensible);
               break;
           case 24:
               iHash = HashCalculator.hacher(new WDDate(_int)
                       .getString(), 0, _bInsensible);
               break;
           case 27:
               iHash = HashCalculator.hacher(new WDDuree(_int)
                       .getString(), 0, _bInsensible);
               break;
           case 9:
               iHash = HashCalculator.hacher((long) _int, _bInsensible);
               break;
           case 8:
               iHash = HashCalculator.hacher(_int, _bInsensible);
               break;
           case 25:
               iHash = HashCalculator.hacher(new WDHeure(_int)
                       .getString(), 0, _bInsensible);
               break;
           case 12:
               iHash = HashCalculator.hacher((double) _int, _bInsensible);
               break;
           case 19:
           case 21:
           case 22:
           case 23:
           case 28:
               iHash = HashCalculator.hacher(String.valueOf(_int), options, _bInsensible);
               break;
           default:
               iHash = HashCalculator.hacher(_int, _bInsensible);
               break;
       }

       return iHash;
   }
   
  /**
   * Calcule la valeur de hachage d'une clé entière longue selon le type de la clé.
   */
  private int hashLong(long _long, boolean _bInsensible)
  {
      int iHash = 0;
      switch( typeCle )
      {
          case 1:
              iHash = HashCalculator.hacher(_long != 0L, _bInsensible);
              break;
          case 26:
              iHash = HashCalculator.hacher(new WDDateHeure(_long)
                      .getString(), 0, _bInsensible);
              break;
          case 24:
              iHash = HashCalculator.hacher(new WDDate(_long).getString(), 0, _bInsensible);
              break;
          case 27:
              iHash = HashCalculator.hacher(new WDDuree(_long)
                      .getString(), 0, _bInsensible);
              break;
          case 9:
              iHash = HashCalculator.hacher(_long, _bInsensible);
              break;
          case 8:
              iHash = HashCalculator.hacher((int) _long, _bInsensible);
              break;
          case 25:
              iHash = HashCalculator.hacher(new WDHeure(_long)
                      .getString(), 0, _bInsensible);
              break;
          case 12:
              iHash = HashCalculator.hacher((double) _long, _bInsensible);
              break;
          case 19:
          case 21:
          case 22:
          case 23:
          case 28:
              iHash = HashCalculator.hacher(String.valueOf(_long), options, _bInsensible);
              break;
          default:
              // type par défaut long
              iHash = HashCalculator.hacher(_long, _bInsensible);
              break;
      }

      return iHash;
  }
  
 /**
  * Calcule la valeur de hachage d'une clé réelle selon le type de la clé.
  */
 private int hashDouble(double _double, boolean _bInsensible)
 {
     int iHash = 0;
     switch( typeCle )
     {
         case 1:
             iHash = HashCalculator.hacher(_double != 0.0, _bInsensible);
             break;
         case 26:
             iHash = HashCalculator.hacher(new WDDateHeure(_double)
                     .getString(), 0, _bInsensible);
             break;
         case 24:
             iHash = HashCalculator.hacher(new WDDate(_double).getString(), 0, _bInsensible);
             break;
         case 27:
             iHash = HashCalculator.hacher(new WDDuree(_double)
                     .getString(), 0, _bInsensible);
             break;
         case 9:
             iHash = HashCalculator.hacher((long) _double, _bInsensible);
             break;
         case 8:
             iHash = HashCalculator.hacher((int) _double, _bInsensible);
             break;
         case 25:
             iHash = HashCalculator.hacher(new WDHeure(_double).getString(), 0, _bInsensible);
             break;
         case 12:
             iHash = HashCalculator.hacher(_double, _bInsensible);
             break;
         case 19:
         case 21:
         case 22:
         case 23:
         case 28:
             iHash = HashCalculator.hacher(String.valueOf(_double), options, _bInsensible);
             break;
         default:
             // type par défaut double
             iHash = HashCalculator.hacher(_double, _bInsensible);
             break;
     }

     return iHash;
 }

/**
 * Calcule la valeur de hachage d'une clé booléenne selon le type de la clé.
 */
private int hashBoolean(boolean _bool, boolean _bInsensible)
{
   int iHash = 0;
   switch (typeCle)
   {
       case 1:
           iHash = HashCalculator.hacher(_bool, _bInsensible);
           break;
       case 26:
           iHash = HashCalculator.hacher(new WDDateHeure(_bool)
                   .getString(), 0, _bInsensible);
           break;
       case 24:
           iHash = HashCalculator.hacher(new WDDate(_bool).getString(), 0, _bInsensible);
           break;
       case 27:
           iHash = HashCalculator.hacher(new WDDuree(_bool ? 1 : 0)
                   .getString(), 0, _bInsensible);
           break;
       case 9:
           iHash = HashCalculator.hacher(_bool ? 1L : 0L, _bInsensible);
           break;
       case 8:
           iHash = HashCalculator.hacher(_bool ? 1 : 0, _bInsensible);
           break;
       case 25:
           iHash = HashCalculator.hacher(new WDHeure(_bool).getString(), 0, _bInsensible);
           break;
       case 12:
           iHash = HashCalculator.hacher(_bool ? 1.0 : 0.0, _bInsensible);
           break;
       case 19:
       case 21:
       case 22:
       case 23:
       case 28:
           iHash = HashCalculator.hacher(_bool ? "" : "",
                   options, _bInsensible);
           break;
       default:
           // type par défaut booléen
           iHash = HashCalculator.hacher(_bool, _bInsensible);
           break;
   }

   return iHash;
}

   /**
    * Calcule la valeur de hachage d'une clé chaîne selon le type de la clé.
    */
   private int hashString( String _string, boolean _bInsensible )
   {
      int iHash = 0;
      switch( typeCle )
      {
         case 1:
            iHash = HashCalculator.hacher( ValueConverter.isNonZero( _string ), _bInsensible );
            break;
         case 26:
            iHash = HashCalculator.hacher( _string, 0, _bInsensible );
            break;
         case 24:
            iHash = HashCalculator.hacher( _string, 0, _bInsensible );
            break;
         case 27:
            iHash = HashCalculator.hacher( _string, 0, _bInsensible );
            break;
         case 9:
            iHash = HashCalculator.hacher( ValueConverter.parseLong( _string ), _bInsensible );
            break;
         case 8:
            iHash = HashCalculator.hacher( ValueConverter.parseInt( _string ), _bInsensible );
            break;
         case 25:
            iHash = HashCalculator.hacher( _string, 0, _bInsensible );
            break;
         case 12:
            iHash = HashCalculator.hacher( ValueConverter.parseDouble( _string ), _bInsensible );
            break;
         case 19:
         case 21:
         case 22:
         case 23:
         case 28:
            iHash = HashCalculator.hacher( _string, options, _bInsensible );
            break;
         default:
            // type par défaut : une chaine
            iHash = HashCalculator.hacher( _string, 0, _bInsensible );
            break;
      }

      return iHash;
   }

   @Override
   public WDObjet get( WDObjet _wdCle, int _iNumOcc )
   {
      WDObjet op = null;
      int iOcc = 0;
      int iHash = HashCalculator.hacher( _wdCle, options, true, typeCle );
      int index = bucketIndex( iHash, buckets.length );
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == iHash && isCleEgale( e.getCle(), _wdCle ) )
         {
            iOcc++;
            op = e.getValeur();
            if( _iNumOcc == iOcc )
            {
               return op;
            }
         }
      }
      if( op != null )
      {
         WDAPIJava.erreur( WDMSG.formater( messages[0], String.valueOf( iOcc ), String.valueOf( _iNumOcc ) ) );
      }
      else
      {
         WDAPIJava.erreur( WDMSG.getMessage( messages[1] ) );
      }

      return null;
   }

   public WDObjet get( int clef )
   {
      WDObjet op = null;
      int iHash = hashInt( clef, true );

      if( !avecDoublons )
      {
         int index = bucketIndex( iHash, buckets.length );
         // Boucler sur les entrées du bucket correspondant pour trouver
         // l'entrée qui a la même clé
         Entree e = buckets[index];
         while( true )
         {
            if( e == null )
            {
               // On n'a pas trouvé l'entrée
               op = new NewEntreeReference( this, clef, iHash );
               break;
            }
            else if( e.getValeurHachage() == iHash && isCleEgaleEntier( e.getCle(), clef ) )
            {
               op = e.getValeur();
               break;
            }
            e = e.getEntreeSuivanteBucket();
         }
      }
      else
      {
         op = new DuplicateEntreeReference( this, clef, iHash );
      }

      return op;
   }

   public WDObjet get( int clef, int iOcc )
   {
      WDObjet op = null;
      int iIndexOcc = 0;
      int iHash = hashInt( clef, true );
      int index = bucketIndex( iHash, buckets.length );
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == iHash && isCleEgaleEntier( e.getCle(), clef ) )
         {
            iIndexOcc++;
            op = e.getValeur();
            if( iOcc == iIndexOcc )
            {
               return op;
            }
         }
      }
      if( op != null )
      {
         WDAPIJava.erreur( WDMSG.formater( messages[0], String.valueOf( iIndexOcc ), String.valueOf( iOcc ) ) );
      }
      else
      {
         WDAPIJava.erreur( WDMSG.getMessage( messages[1] ) );
      }

      return null;
   }

   public WDObjet get( long clef )
   {
      WDObjet op = null;
      int iHash = hashLong( clef, true );

      if( !avecDoublons )
      {
         int index = bucketIndex( iHash, buckets.length );
         // Boucler sur les entrées du bucket correspondant pour trouver
         // l'entrée qui a la même clé
         Entree e = buckets[index];
         while( true )
         {
            if( e == null )
            {
               // On n'a pas trouvé l'entrée
               op = new NewEntreeReference( this, clef, iHash );
               break;
            }
            else if( e.getValeurHachage() == iHash && isCleEgaleLong( e.getCle(), clef ) )
            {
               op = e.getValeur();
               break;
            }
            e = e.getEntreeSuivanteBucket();
         }
      }
      else
      {
         op = new DuplicateEntreeReference( this, clef, iHash );
      }

      return op;
   }

   public WDObjet get( long clef, int iOcc )
   {
      WDObjet op = null;
      int iIndexOcc = 0;
      int iHash = hashLong( clef, true );
      int index = bucketIndex( iHash, buckets.length );
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == iHash && isCleEgaleLong( e.getCle(), clef ) )
         {
            iIndexOcc++;
            op = e.getValeur();
            if( iOcc == iIndexOcc )
            {
               return op;
            }
         }
      }
      if( op != null )
      {
         WDAPIJava.erreur( WDMSG.formater( messages[0], String.valueOf( iIndexOcc ), String.valueOf( iOcc ) ) );
      }
      else
      {
         WDAPIJava.erreur( WDMSG.getMessage( messages[1] ) );
      }

      return null;

   }

   public WDObjet get( double clef )
   {
      WDObjet op = null;
      int iHash = hashDouble( clef, true );

      if( !avecDoublons )
      {
         int index = bucketIndex( iHash, buckets.length );
         // Boucler sur les entrées du bucket correspondant pour trouver
         // l'entrée qui a la même clé
         Entree e = buckets[index];
         while( true )
         {
            if( e == null )
            {
               // On n'a pas trouvé l'entrée
               op = new NewEntreeReference( this, clef, iHash );
               break;
            }
            else if( e.getValeurHachage() == iHash && isCleEgaleDouble( e.getCle(), clef ) )
            {
               op = e.getValeur();
               break;
            }
            e = e.getEntreeSuivanteBucket();
         }
      }
      else
      {
         op = new DuplicateEntreeReference( this, clef, iHash );
      }

      return op;
   }

   public WDObjet get( double clef, int iOcc )
   {
      WDObjet op = null;
      int iIndexOcc = 0;
      int iHash = hashDouble( clef, true );
      int index = bucketIndex( iHash, buckets.length );
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == iHash && isCleEgaleDouble( e.getCle(), clef ) )
         {
            iIndexOcc++;
            op = e.getValeur();
            if( iOcc == iIndexOcc )
            {
               return op;
            }
         }
      }
      if( op != null )
      {
         WDAPIJava.erreur( WDMSG.formater( messages[0], String.valueOf( iIndexOcc ), String.valueOf( iOcc ) ) );
      }
      else
      {
         WDAPIJava.erreur( WDMSG.getMessage( messages[1] ) );
      }

      return null;
   }

   public WDObjet get( boolean clef )
   {
      WDObjet op = null;
      int iHash = hashBoolean( clef, true );

      if( !avecDoublons )
      {
         int index = bucketIndex( iHash, buckets.length );
         // Boucler sur les entrées du bucket correspondant pour trouver
         // l'entrée qui a la même clé
         Entree e = buckets[index];
         while( true )
         {
            if( e == null )
            {
               // On n'a pas trouvé l'entrée
               op = new NewEntreeReference( this, clef, iHash );
               break;
            }
            else if( e.getValeurHachage() == iHash && isCleEgaleBoolean( e.getCle(), clef ) )
            {
               op = e.getValeur();
               break;
            }
            e = e.getEntreeSuivanteBucket();
         }
      }
      else
      {
         op = new DuplicateEntreeReference( this, clef, iHash );
      }

      return op;
   }

   public WDObjet get( boolean clef, int iOcc )
   {
      WDObjet op = null;
      int iIndexOcc = 0;
      int iHash = hashBoolean( clef, true );
      int index = bucketIndex( iHash, buckets.length );
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == iHash && isCleEgaleBoolean( e.getCle(), clef ) )
         {
            iIndexOcc++;
            op = e.getValeur();
            if( iOcc == iIndexOcc )
            {
               return op;
            }
         }
      }
      if( op != null )
      {
         WDAPIJava.erreur( WDMSG.formater( messages[0], String.valueOf( iIndexOcc ), String.valueOf( iOcc ) ) );
      }
      else
      {
         WDAPIJava.erreur( WDMSG.getMessage( messages[1] ) );
      }

      return null;
   }

   public WDObjet get( String clef )
   {
      WDObjet op = null;
      int iHash = hashString( clef, true );

      if( !avecDoublons )
      {
         int index = bucketIndex( iHash, buckets.length );
         // Boucler sur les entrées du bucket correspondant pour trouver
         // l'entrée qui a la même clé
         Entree e = buckets[index];
         while( true )
         {
            if( e == null )
            {
               // On n'a pas trouvé l'entrée
               op = new NewEntreeReference( this, clef, iHash );
               break;
            }
            else if( e.getValeurHachage() == iHash && isCleEgaleString( e.getCle(), clef ) )
            {
               op = e.getValeur();
               break;
            }
            e = e.getEntreeSuivanteBucket();
         }
      }
      else
      {
         op = new DuplicateEntreeReference( this, clef, iHash );
      }

      return op;
   }

   public WDObjet get( String clef, int iOcc )
   {
      WDObjet op = null;
      int iIndexOcc = 0;
      int iHash = hashString( clef, true );
      int index = bucketIndex( iHash, buckets.length );
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == iHash && isCleEgaleString( e.getCle(), clef ) )
         {
            iIndexOcc++;
            op = e.getValeur();
            if( iOcc == iIndexOcc )
            {
               return op;
            }
         }
      }
      if( op != null )
      {
         WDAPIJava.erreur( WDMSG.formater( messages[0], String.valueOf( iIndexOcc ), String.valueOf( iOcc ) ) );
      }
      else
      {
         WDAPIJava.erreur( WDMSG.getMessage( messages[1] ) );
      }

      return null;
   }

   
   /**
    * Compte le nombre d'occurrences d'une certaine clé
    */
   private int countOccurrences( WDObjet _wdCle, int _iHash )
   {
      // Calculer le hash si nécessaire
      int iHash = _iHash;
      if( iHash == -1 )
      {
         iHash = HashCalculator.hacher( _wdCle, options, true, typeCle );
      }
      int index = bucketIndex( iHash, buckets.length );

      int iOcc = 0;// Le nombre d'occurrence de l'entrée dans le tableau associatif

      // Boucler sur les entrées du bucket dont la clé est _wdCle
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == iHash && isCleEgale( e.getCle(), _wdCle ) )
         {
            iOcc++;
         }
      }

      return iOcc;
   }
   
   /**
    * Vérifie si une entrée du bucket correspondant a une clé égale à _wdCle
    * @return la valeur associée à la clé s'il y a une occurrence de la clé, <code>null</code> sinon
    */
   private WDObjet getValeurPourCle( WDObjet _wdCle, int _iHash )
   {

      // Calculer le hash si nécessaire
      int iHash = _iHash;
      if( iHash == -1 )
      {
         iHash = HashCalculator.hacher( _wdCle, options, true, typeCle );
      }
      int index = bucketIndex( iHash, buckets.length );

      // Boucler sur les entrées du bucket correspondant pour trouver
      // l'entrée qui a la même clé
      for( Entree e = buckets[index]; e != null; e = e.getEntreeSuivanteBucket() )
      {
         if( e.getValeurHachage() == iHash && isCleEgale( e.getCle(), _wdCle ) )
         {
            return e.getValeur();
         }
      }

      return null;
   }

   private boolean isCleEgale( WDObjet _wdCle1, WDObjet _wdCle2 )
   {
      if( _wdCle1 == _wdCle2 )
      {
         return true;
      }

      switch( typeCle )
      {
         case 4:
         case 8:
            return _wdCle1.getInt() == _wdCle2.getInt();
         case 5:
         case 9:
         case 14:
            return _wdCle1.getLong() == _wdCle2.getLong();
         case 10:
            return _wdCle1.getMonetaire()
               .equals( _wdCle2.getMonetaire() );
         case 12:
         case 13:
            return NumericComparison.egal( _wdCle1.getDouble(), _wdCle2.getDouble() );
         case 19:
         {
            if( options > 0 )
            {
               return ChaineUtil.comparer( _wdCle1.getString(), _wdCle2.getString(), options ) == 0;
            }
            else
            {
               return _wdCle1.getString()
                  .equals( _wdCle2.getString() );
            }
         }
         case 24:
            return _wdCle1.getDate()
               .equals( _wdCle2.getDate() );
         case 25:
            return _wdCle1.getHeure()
               .equals( _wdCle2.getHeure() );
         case 26:
            return _wdCle1.getDateHeure()
               .equals( _wdCle2.getDateHeure() );
         default:
            return _wdCle1.opEgal( _wdCle2 );
      }
   }

   private boolean isCleEgaleEntier( WDObjet _wdCle, int _iVal )
   {
      switch( typeCle )
      {
         case 4:
         case 8:
            return _wdCle.getInt() == _iVal;
         case 5:
         case 9:
         case 14:
            return _wdCle.getLong() == _iVal;
         case 10:
            return _wdCle.getMonetaire()
               .toString()
               .equals( String.valueOf( _iVal ) );
         case 12:
         case 13:
            return NumericComparison.egal( _wdCle.getDouble(), _iVal );
         case 19:
            return _wdCle.getString()
               .equals( String.valueOf( _iVal ) );
         case 24:
            return _wdCle.getDate()
               .equals( ValueConverter.dateToDayMonthYear( ValueConverter.dateFromDayNumber( _iVal ) ) );
         case 25:
            return _wdCle.getHeure()
               .equals( ValueConverter.formatYearMonthDay( ValueConverter.dateFromMillis( _iVal, false ) ) );
         case 26:
            WDAPIJava.erreur( WDMSG.formater( messages[4], getNomType(), WDMSG.getLibelle( messages[3] ) ) );
            return false;
         default:
            return _wdCle.opEgal( _iVal );
      }
   }

   private boolean isCleEgaleLong( WDObjet _wdCle, long _lVal )
   {
      switch( typeCle )
      {
         case 4:
         case 8:
            return _wdCle.getInt() == _lVal;
         case 5:
         case 9:
         case 14:
            return _wdCle.getLong() == _lVal;
         case 10:
            return _wdCle.getMonetaire()
               .toString()
               .equals( String.valueOf( _lVal ) );
         case 12:
         case 13:
            return NumericComparison.egal( _wdCle.getDouble(), _lVal );
         case 19:
            return _wdCle.getString()
               .equals( String.valueOf( _lVal ) );
         case 24:
            WDAPIJava.erreur( WDMSG.formater( messages[4], getNomType(), WDMSG.getLibelle( messages[6] ) ) );
            return false;
         case 25:
            WDAPIJava.erreur( WDMSG.formater( messages[4], getNomType(), WDMSG.getLibelle( messages[5] ) ) );
            return false;
         case 26:
            WDAPIJava.erreur( WDMSG.formater( messages[4], getNomType(), WDMSG.getLibelle( messages[3] ) ) );
            return false;
         default:
            return _wdCle.opEgal( _lVal );
      }
   }

   private boolean isCleEgaleDouble( WDObjet _wdCle, double _dVal )
   {
      switch( typeCle )
      {
         case 4:
         case 8:
            return NumericComparison.egal( _wdCle.getInt(), _dVal );
         case 5:
         case 9:
         case 14:
            return NumericComparison.egal( _wdCle.getLong(), _dVal );
         case 10:
            return _wdCle.getMonetaire()
               .toString()
               .equals( String.valueOf( _dVal ) );
         case 12:
         case 13:
            return NumericComparison.egal( _wdCle.getDouble(), _dVal );
         case 19:
            return _wdCle.getString()
               .equals( String.valueOf( _dVal ) );
         case 24:
            WDAPIJava.erreur( WDMSG.formater( messages[4], getNomType(), WDMSG.getLibelle( messages[6] ) ) );
            return false;
         case 25:
            WDAPIJava.erreur( WDMSG.formater( messages[4], getNomType(), WDMSG.getLibelle( messages[5] ) ) );
            return false;
         case 26:
            WDAPIJava.erreur( WDMSG.formater( messages[4], getNomType(), WDMSG.getLibelle( messages[3] ) ) );
            return false;
         default:
            return _wdCle.opEgal( _dVal );
      }
   }

   private boolean isCleEgaleBoolean( WDObjet _wdCle, boolean _bVal )
   {
      return isCleEgaleEntier( _wdCle, _bVal ? 1 : 0 );
   }

   private boolean isCleEgaleString( WDObjet _wdCle, String _str )
   {
      switch( typeCle )
      {
         case 4:
         case 8:
            return _wdCle.getInt() == ValueConverter.parseInt( _str );
         case 5:
         case 9:
         case 14:
            return _wdCle.getLong() == ValueConverter.parseLong( _str );
         case 10:
            return _wdCle.getMonetaire()
               .equals( _str );
         case 12:
         case 13:
            return NumericComparison.egal( _wdCle.getDouble(), ValueConverter.parseDouble( _str ) );
         case 19:
         {
            if( options > 0 )
            {
               return ChaineUtil.comparer( _wdCle.getString(), _str, options ) == 0;
            }
            else
            {
               return _wdCle.getString()
                  .equals( _str );
            }
         }
         case 24:
         {
            String str = ( _str.length() > 8 ) ? _str.substring( 0, 8 ) : _str;
            return _wdCle.getDate()
               .equals( str );
         }
         case 25:
         {
            String str = ( _str.length() > 9 ) ? _str.substring( 0, 9 ) : _str;
            return _wdCle.getDateHeure()
               .equals( str );
         }
         case 26:
         {
            String str = ( _str.length() > 17 ) ? _str.substring( 0, 17 ) : _str;
            return _wdCle.getDateHeure()
               .equals( str );
         }
         default:
            return _wdCle.opEgal( _str );
      }

   }

   /**
    * Returns the index for hash code h.
    */
   private int bucketIndex( int h, int length )
   {
      return h & ( length - 1 );
   }

   // SERIALISATION_XML 

   @Override
   public void serialiser_XML( XMLWriter serialiseur ) throws IOException
   {
      serialiseur.ecrire( ChaineUtil.formater( messages[17], new String[] { getNomTableau() } ) );
      serialiseur.indenter();

      String sType;
      Entree e = header.suivant;
      WDObjet wdCle, wdValeur;

      while( e != header )
      {
         serialiseur.ecrire( ChaineUtil.formater( messages[17], new String[] { messages[13] } ) );
         serialiseur.indenter();

         wdCle = e.getCle();
         if( wdCle != null )
         {
            sType = ( (WDResultat) wdCle ).getTypeXMLPourSerialisation();
            if( !sType.equals( "" ) )
            {
               serialiseur.ecrire( ChaineUtil.formater( messages[14], new String[] { sType, ( (WDResultat) wdCle ).getValeurXMLPourSerialisation() } ) );
            }
            else
            {
               serialiseur.ecrire( ChaineUtil.formater( messages[14], new String[] { ( (WDResultat) wdCle ).getValeurXMLPourSerialisation() } ) );
            }
         }

         wdValeur = e.getValeur();
         if( wdValeur != null )
         {
            serialiseur.ecrireValeur( messages[16], wdValeur );
         }

         serialiseur.desindenter();
         serialiseur.ecrire( ChaineUtil.formater( messages[15], new String[] { messages[13] } ) );

         e = e.suivant;

      }
      serialiseur.desindenter();
      serialiseur.ecrire( ChaineUtil.formater( messages[15], new String[] { getNomTableau() } ) );
   }

   @Override
   public void deserialiser_XML( XMLReader deserialiseur, XMLNavigator navigateur ) throws XMLDeserializationException
   {
      reset();
      try
      {
         if( navigateur.allerPremierFils() )
         {
            int iType;
            int iPos;
            int iPosCle;
            WDObjet wdCle, wdValeur;
            do
            {

               // Initialiser les variables
               iPos = navigateur.getPosition();
               wdCle = null;
               wdValeur = null;

               // La table contient des groupes
               // On boucle sur les enfants de ce groupe
               if( navigateur.allerPremierFils() )
               {
                  do
                  {
                     // Est-ce la clé
                     if( navigateur.getTypeNoeud() == 1 && navigateur.getNomNoeud()
                        .equals( messages[19] ) )
                     {
                        // Lire le type
                        iType = typeCle;
                        iPosCle = navigateur.getPosition();
                        navigateur.rechercher( messages[18], false, 2, 16, false, 1 );
                        if( navigateur.positionner( (Node) null ) )
                        {
                           iType = ValueConverter.typeCodeFromName( navigateur.getValeur() );
                        }
                        navigateur.finRecherche();
                        navigateur.setPosition( iPosCle, 0 );

                        // Lire la valeur
                        wdCle = WDObjetFactory.creer( iType );
                        wdCle.setValeur( navigateur.getValeur() );
                     }

                     // Est-ce la valeur
                     else if( wdCle != null && navigateur.getTypeNoeud() == 1 && navigateur.getNomNoeud()
                        .equals( messages[16] ) )
                     {
                        Object valeurLue = deserialiseur.lire( navigateur );
                        if( valeurLue != null )
                        {
                           // Attention ! La valeur lue peut être : 
                           // - soit un objet simple qui hérite de WDObjet, 
                           // - soit une valeur lue à partir du navigateur

                           // Si on a lu un objet de type WD               
                           if( valeurLue instanceof WDObjet )
                           {
                              if( objetDynamique )
                              {
                                 wdValeur = new WDObjetDynamique( ( constructeurClasse != null ) ? constructeurClasse.getDeclaringClass() : null );
                                 wdValeur.setValeur( (WDObjet) valeurLue );
                              }
                              else
                              {
                                 wdValeur = (WDObjet) valeurLue;
                              }

                           }
                           // Sinon, il s'agit d'une valeur lue par le navigateur
                           else
                           {
                              // Créer une variable, donner le type des éléments car peut être une série ou une classe 
                              // et ensuite donner la valeur
                              wdValeur = WDObjetFactory.creer( typeElement, constructeurClasse, objetDynamique );
                              wdValeur.setValeurXMLDeserialisation( valeurLue.toString() );
                           }
                        }
                     }
                     if( wdCle != null && wdValeur != null )
                     {
                        iType = HashCalculator.hacher( wdCle, options, true, typeCle );
                        insertEntree( new Entree( wdCle, wdValeur, iType ) );

                        // Passer à l'entrée suivante
                        break;
                     }
                  }
                  while( navigateur.allerFrereSuivant() );
                  wdCle = null;
                  wdValeur = null;

                  // Revenir au groupe parent
                  navigateur.setPosition( iPos, 0 );

               }

            }
            while( navigateur.allerFrereSuivant() );
         }
      }
      catch( XMLException e1 )
      {
         throw new XMLDeserializationException( WDMSG.getMessage( messages[20] ) );
      }
   }

   // Fin SERIALISATION_XML
   
   /**
    * Returns type of Key
    *
    * @param _from
    *           Calling Table
    */
   static int getTypeCle( WDTableauAssociatif _from )
   {
      return _from.typeCle;
   }

   /**
    * Returns type of Element
    *
    * @param _from
    *           Instance Table
    */
   static int getTypeElement2( WDTableauAssociatif _from )
   {
      return _from.typeElement;
   }

   /**
    * Returns value associated to Key
    *
    * @param _from
    *           Calling table
    * @param _wdKey
    *           Searched key
    * @param _iHash
    *           Hash of key
    * @return Value of searched key
    */
   static WDObjet findValueOf( WDTableauAssociatif _from, WDObjet _wdKey, int _iHash )
   {
      return _from.getValeurPourCle( _wdKey, _iHash );
   }

   /**
    * Returns instance of default value.
    *
    * @param _from
    *           the calling table
    * @return default value
    */
   static WDObjet getLastValeur( WDTableauAssociatif _from )
   {
      return _from.valeurDefaut;
   }

   /**
    * Add a new entry to the table.
    *
    * @param _from
    *           the calling table
    * @param _entree
    *           the new entry
    */
   static void addEntreeTo( WDTableauAssociatif _from, Entree _entree )
   {
      _from.insertEntree( _entree );
   }

   /**
    * Method giving access to {@link #countOccurrences(WDObjet, int)} but which
    * can be called from other classes.
    *
    * @param _from
    *           the calling table
    * @param _wdCle
    *           key
    * @param _iHash
    *           Hash of Key
    * @return number of occurrences of the key
    */
   static int countOccurrencesOf( WDTableauAssociatif _from, WDObjet _wdCle, int _iHash )
   {
      return _from.countOccurrences( _wdCle, _iHash );
   }

   //
   // INTERNATIONALISATION

   private static String[] messages = {
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) ),
      dechiffrer( preparer( "" ) )
   };

   /**
    * Première étape du déchiffrement des chaînes.
    */
   private static char[] preparer( String _s )
   {
      char[] tabCar = _s.toCharArray();
      if( tabCar.length < 2 )
      {
         tabCar[0] ^= 0x4d;
      }
      return tabCar;
   }

   /**
    * Déchiffre une chaîne par un XOR sur une clé de 5 valeurs.
    */
   private static String dechiffrer( char[] _tabCar )
   {
      for( int i = 0; i < _tabCar.length; i++ )
      {
         int iCle;
         switch( i % 5 )
         {
            case 0:
               iCle = 101;
               break;
            case 1:
               iCle = 7;
               break;
            case 2:
               iCle = 27;
               break;
            case 3:
               iCle = 106;
               break;
            default:
               iCle = 77;
               break;
         }
         _tabCar[i] = (char) ( _tabCar[i] ^ iCle );
      }
      return new String( _tabCar ).intern();
   }

   // fin INTERNATIONALISATION

}
