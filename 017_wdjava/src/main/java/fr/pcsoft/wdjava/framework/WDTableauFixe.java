/*
 * Builds a fixed-size, possibly multi-dimensional array of WDObjet values whose shape is set once
 * in the constructor. The constructor recurses. Each level with more than one dimension left holds
 * sub-arrays in tabTableau. The last level holds its elements in tabValeur, created by
 * WDObjetFactory with the element constructor resolved at the top level and handed down. All
 * levels share one size array. Operations that would add, remove, reorder, search, resize or
 * convert elements to or from text are overridden to raise an error, as are the null tests.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.fabrique.WDObjetFactory;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDTableauFixe
    extends TableauBase
{
    /**
     * Five texts, indexed 0 to 4, built by decoder at class load. Index 0 serves resizing, 3 the
     * null tests and 4 allocation failure. Every other refused operation uses 2, then a newline,
     * then 1.
     */
    private static String[]                 messages       = new String[] {
            decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ),
            decoder( versTableau( "" ) ) };

    
    public WDTableauFixe(int p_nbDim,int[] p_tabTailleDim, int p_indiceDim , int p_typeElement,String p_nomClasse , boolean p_bIsLocale) {
        this(p_nbDim, p_tabTailleDim, p_indiceDim, p_typeElement, p_nomClasse, null,p_bIsLocale);
    };

    public WDTableauFixe(int p_nbDim,int[] p_tabTailleDim, int p_indiceDim , int p_typeElement,String p_nomClasse ) {
        this(p_nbDim, p_tabTailleDim, p_indiceDim, p_typeElement, p_nomClasse, null,false);
    };
    
    public WDTableauFixe(int p_nbDim,int[] p_tabTailleDim, int p_indiceDim , int p_typeElement ) {
        this(p_nbDim, p_tabTailleDim, p_indiceDim, p_typeElement, "", null,false);
    };

    /**
     * p_indiceDim is the dimension this level represents, and p_nbDim the count of dimensions
     * still to build from it. Example with sizes {3,4}, p_nbDim 2 and index 0: this level gets
     * taille 1, nbColonne 4, nbElements 3 and three sub-arrays. Each sub-array is built with
     * p_nbDim 1 and index 1, so it gets taille 2, nbElements 4 and four elements.
     */
    public WDTableauFixe( int p_nbDim , int[] p_tabTailleDim , int p_indiceDim , int p_typeElement , String p_nomClasseElement , Constructor p_constructor,boolean p_bIsLocale )
    {
        super();
        
        // Snapshot of the global WDResultat.modeDeroute; each nonzero test below cuts the
        // allocation short at that level.
        int bDeroute = WDResultat.modeDeroute;
        typeElement = p_typeElement;
        estInstanceLocale = p_bIsLocale;
        
        // Only arrays of class instances need an element constructor. A constructor passed in by
        // the parent level is reused, so the lookup by class name happens at the top level only.
        if (isTableauClasse())
        {
            if (p_constructor == null)
            {
                constructeurElement = WDPOOUtils.getConstructeurClasseTableau( p_nomClasseElement ,p_bIsLocale);
                // With a nonzero mode, the looked-up constructor is replaced by the null argument.
                if (bDeroute != 0)
                {
                    constructeurElement = p_constructor;
                }
            }
            else
            {
                constructeurElement = p_constructor;
            }
        }
        
        // nbDimension comes from the size array length, not from p_nbDim, so every level reports
        // the total dimension count. nbElementParDimension keeps a reference to the caller's
        // array, shared by all levels.
        nbDimension = p_tabTailleDim.length;
        // One-based position of this level's dimension: index 0 gives 1, index 1 gives 2.
        taille = p_indiceDim + 1;
        nbElementParDimension = p_tabTailleDim;
        if( nbDimension > 1 ){
        	// nbColonne is the size of the second dimension and is set only when there are at
        	// least two dimensions.
        	nbColonne = p_tabTailleDim[1];
        }
        nbElements = p_tabTailleDim[p_indiceDim];
        
        try{
            // The labeled block lets a level with sub-arrays skip the leaf allocation below with
            // break creation.
            creation:
            {
	        if (p_nbDim > 1)
	        {
	            // One sub-array per index of the current dimension, each covering the remaining
	            // dimensions.
	            tabTableau = new WDTableauFixe[p_tabTailleDim[p_indiceDim]];
	            p_nbDim--;
	            p_indiceDim++;
	            
	            for (int i = 0; i < tabTableau.length; i++)
	            {
	                // Sub-arrays receive the constructor already resolved and an empty class name,
	                // so they never repeat the lookup.
	                tabTableau[i] = new WDTableauFixe( p_nbDim , p_tabTailleDim , p_indiceDim , p_typeElement,"",constructeurElement,estInstanceLocale );
	                if (bDeroute != 0)
	                {
	                    break;
	                }
	            }
	            
	            tabValeur = null;
	            // The elements live in the sub-arrays: nothing more to allocate at this level
	            if (bDeroute == 0)
	            {
	                break creation;
	            }
	        }
	        
	        // Reached for the last dimension, or with a nonzero mode after the sub-array loop. The
	        // level then holds its elements directly.
	        tabTableau = null;
	        tabValeur = new WDObjet[p_tabTailleDim[p_indiceDim]];
	        for( int i=0 ; i < tabValeur.length ; i++ ){
	        	// Each slot gets its own new object of the element type, not a shared instance.
	        	tabValeur[i] = WDObjetFactory.creerObjet( p_typeElement , constructeurElement , estInstanceLocale );
	        	if (bDeroute != 0){
	                break;
	            }
	        }
            }
        }
        catch( OutOfMemoryError e){
            // An OutOfMemoryError thrown during any allocation, including inside a nested
            // sub-array constructor, is reported with message 4. alloue is still set below.
            WDAPIJava.raiseError( WDMSG.getMessage( messages[ 4 ] ) );
           
        }
        
        alloue = true;
    }
    
    /**
     * Accepts only another WDTableauFixe, or a subclass of it, as a source for assignment.
     */
    protected boolean verifCompatAffectation( TableauBase p_tableau )
    {
        return p_tableau instanceof WDTableauFixe;
    }

    public boolean estDynamique()
    {
    	return false;
    }

    public boolean isTableauFixe()
    {
        return true;
    }
    
    /**
     * A fixed array does not support the null test: message 3 is raised with the type name. The
     * returned false matters only if raiseError returns.
     */
    public boolean isNull()
    {
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , getNomType() ) );
        return false;
    }
    
    public boolean isNotNull()
    {
        // Same refusal as isNull, with true as the placeholder result.
        WDAPIJava.raiseError( WDMSG.formaterMessage( messages[ 3 ] , getNomType() ) );
        return true;
    }
    
    /**
     * Adding is refused because the size is fixed. The -1 is returned as an invalid index if
     * declencher returns.
     */
    public int ajouterElement( WDObjet p_objet )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
        return -1;
    }

    public int insererElement( WDObjet p_objet , int p_indice )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
        return -1;
    }

    public void supprimerElement( int p_indice )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
    }
    
    public void viderTableau()
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
    }

    public void copierTableau( IWDTableau p_tableau )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
    }

    /**
     * Sorting in any form is refused, so element order stays as built.
     */
    public void trier(boolean p_bCroissant)
    {
        GestionErreur.declencher( WDMSG.formaterMessage( WDTableauFixe.messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( WDTableauFixe.messages[ 1 ] ) );
    }

    public void trierTableauClasse( String p_methode )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
    }

    public void trierTableauAvecCallback( WDCallback p_method )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
    }
    
    public void trierColonne( int p_indiceColonne , boolean p_bCroissant )
    {
    	GestionErreur.declencher( WDMSG.formaterMessage( WDTableauFixe.messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( WDTableauFixe.messages[ 1 ] ) );
    }
    
    public void trierColonnes( int[] p_tabIndiceColonnes )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
    }

    /**
     * The search variants all raise the same error and return -1, the usual not-found value.
     */
    public int recherche( WDObjet[] p_objet , WDObjet p_chaine  , int p_modeRecherche , int p_debutRecherche ,int p_colonne)
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
        return -1;
    }

    public int rechercheTableauClasse( WDObjet[] p_tableauChaine , String[] p_tableauObjet , WDObjet[] p_objet , int p_mode , int p_debutRecherche )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
        return -1;
    }
    
    public int rechercheMultiColonne( WDObjet[] p_chaineRecherche , WDObjet[] p_tabObjetDansLeTableau , int p_modeRecherche , int p_debutRecherche,int[] p_tabColonness )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
        return -1;
    }
    
    public int rechercheDichotomique( WDObjet[] p_tableauChaine , WDObjet p_objet ,int p_colonne )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
        return -1;
    }
    
    public int rechercheDichotomiqueClasse( WDObjet[] p_tableauTrie , WDObjet[] p_attente , String[] p_methode )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
        return -1;
    }

    /**
     * Resizing reports through WDAPIJava.raiseError with message 0, unlike the other refusals,
     * which go through GestionErreur.declencher.
     */
    public void redimensionner( int[] p_tabNouvelleTaille , int p_nbDimension )
    {
        WDAPIJava.raiseError( WDMSG.getMessage( messages[ 0 ] ) );
    }

    /**
     * Conversion to text is refused here, and conversion from text in depuisChaine below.
     */
    public void versChaine(StringBuffer p_sb,String p_ligneAfter,String p_colonneAfter)
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
    }

    public void depuisChaine( String p_texteAnalyser , String p_ligneAfter , String p_colonneAfter )
    {
        GestionErreur.declencher( WDMSG.formaterMessage( messages[ 2 ] , "" ) + "\n" + WDMSG.getMessage( messages[ 1 ] ) );
    }

    // Prepares an encoded string: a single character is pre-masked before decoding
    private static char[] versTableau( String p_chaine )
    {
        char[] tabCar = p_chaine.toCharArray();
        if (tabCar.length < 2)
        {
            // 0x50 is the key decoder uses at index 4. A single character then also meets key 96
            // at index 0, so it is XORed with 0x30 overall.
            tabCar[0] ^= 0x50;
        }
        return tabCar;
    }

    // Decodes the characters with a cyclic XOR key of five values
    private static String decoder( char[] p_tabCar )
    {
        // The key depends only on position. For example, index 7 gives 7 % 5 = 2 and key 95. The
        // array is changed in place.
        for (int i = 0; i < p_tabCar.length; i++)
        {
            int cle;
            switch (i % 5)
            {
                case 0:
                    cle = 96;
                    break;
                case 1:
                    cle = 75;
                    break;
                case 2:
                    cle = 95;
                    break;
                case 3:
                    cle = 1;
                    break;
                default:
                    cle = 80;
                    break;
            }
            p_tabCar[i] = (char) (p_tabCar[i] ^ cle);
        }
        // Interning makes equal texts share one String instance.
        return new String(p_tabCar).intern();
    }
}
