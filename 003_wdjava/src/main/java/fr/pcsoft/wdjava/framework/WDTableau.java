package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Contient le code commun a la factorisation des differents types de tableaux
 * de vars.
 */
public abstract class WDTableau extends WDObjet
{
   // declaration des variables protegees
   // table contenant les sous-tableaux si le tableau
   // est a plusieurs dimensions (non nul si dim>1)
   protected WDTableau elements[] = null;
   // table des valeurs contenues si cette valeur
   // represente une valeur (sinon est nulle)
   protected WDObjet tabValeur[] = null;
   // dimension totale du tableau
   protected int dimensionTotale;
   // nombre d'elements du tableau
   protected int nb;
   // nombre de dimensions du tableau
   protected int indiceDimension;
   // type d'element du tableau
   protected int typeElement;
   // nombre de colonnes du tableau multi-colonnes ou 0 si le tableau courant n'a pas plusieurs colonnes
   protected int nbColonne = 0;
   // nombre d'elements pour chaque dimension du tableau
   protected int nbParDimensions[];
   // champs des tableaux simples et fixes
   protected WDTableau tabTableau[] = null;
   protected int nbDimension, depth, nbElement, nbElementSecondDimension;
   protected int nbElementParDimension[];

   @Override
   public WDObjet get (int indice)
   {
      WDObjet res = null;
      if (indice < 1 || indice > nb) // rg invalide ?
      {
         WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[9], "" + dimensionTotale, "" + nb,
               "" + indice));
      }
      else
      {
         if (tabValeur == null)// si tab de tableaux
         {
            res = elements[indice - 1];
         }
         else
         {
            res = tabValeur[indice - 1];
         }
      }
      return res;
   }

   @Override
   public void setValeur (WDObjet var)
   {
      if (dimensionTotale == 1)
      {
         WDAPIJava.signalerErreur (WDMSG
               .formatSecondary (chaineChiffree[16]));
         if (WDOperand.niveauDebug == 0)
         {
            return;
         }
      }
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[15], indiceDimension + "", (dimensionTotale - 1) + ""));
   }

   @Override
   public boolean isTableau ()
   {
      return true;
   }

   @Override
   public WDObjet getValeur ()
   {
      // defini ici pour que les tableaux ne puissent
      // pas supporter la transformation
      // en valeur (appel de methode getValeur())
      return this;
   }

   // ne peut pas etre transforme en chaine
   @Override
   public String getString ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[5],
            WDMSG.formatTertiary (chaineChiffree[1]), WDMSG.formatTertiary (chaineChiffree[7])));
      return null;
   }

   // ne peut pas etre transforme en entier
   @Override
   public int getInt ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[5],
            WDMSG.formatTertiary (chaineChiffree[1]), WDMSG.formatTertiary (chaineChiffree[6])));
      return 0;
   }

   // ne peut pas etre transforme en reel
   @Override
   public double getDouble ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[5],
            WDMSG.formatTertiary (chaineChiffree[1]), WDMSG.formatTertiary (chaineChiffree[10])));
      return 0;
   }

   // ne peut pas etre transforme en boolean
   @Override
   public boolean getBoolean ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[5],
            WDMSG.formatTertiary (chaineChiffree[1]), WDMSG.formatTertiary (chaineChiffree[21])));
      return false;
   }

   // ne peut pas etre transforme en date
   @Override
   public String getDate ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[5],
            WDMSG.formatTertiary (chaineChiffree[1]), WDMSG.formatTertiary (chaineChiffree[4])));
      return null;
   }

   // ne peut pas etre transforme en heure
   @Override
   public String getHeure ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[5],
            WDMSG.formatTertiary (chaineChiffree[1]), WDMSG.formatTertiary (chaineChiffree[8])));
      return null;
   }

   // ne peut pas etre transforme en dateheure
   @Override
   public String getDateHeure ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[5],
            WDMSG.formatTertiary (chaineChiffree[1]), WDMSG.formatTertiary (chaineChiffree[12])));
      return null;
   }

   // ne peut pas etre transforme en monetaire
   @Override
   public BigDecimal getMonetaire ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatMessage2 (chaineChiffree[5],
            WDMSG.formatTertiary (chaineChiffree[1]), WDMSG.formatTertiary (chaineChiffree[18])));
      return null;
   }

   // operateur +
   @Override
   public WDOperand opPlus (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], "",
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return null;
   }

   // operteur -
   @Override
   public WDOperand opMoins (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], "",
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return null;
   }

   // operateur *
   @Override
   public WDOperand opMult (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], "",
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return null;
   }

   // operteur /
   @Override
   public WDOperand opDiv (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], "",
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return null;
   }

   // la comparaison > ne supporte pas le type tableau
   @Override
   public boolean opSup (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], "",
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return false;
   }

   // la comparaison >= ne supporte pas le type tableau
   @Override
   public boolean opSupEgal (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], chaineChiffree[3],
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return false;
   }

   // la comparaison < ne supporte par le type tableau
   @Override
   public boolean opInf (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], "",
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return false;
   }

   // la comparaison <= ne supporte pas le type tableau
   @Override
   public boolean opInfEgal (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], chaineChiffree[17],
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return false;
   }

   // la comparaison = ne supporte pas le type tableau
   @Override
   public boolean opEgal (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], "",
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return false;
   }

   // la comparaison <> ne supporte pas le type tableau
   @Override
   public boolean opDiff (WDObjet var)
   {
      WDObjet nvObj = var.getValeur();
      WDAPIJava.signalerErreur (WDMSG.formatMessage3 (chaineChiffree[2], chaineChiffree[0],
            WDMSG.formatTertiary (chaineChiffree[1]), nvObj.getNomType ()));
      return false;
   }

   /**
    * operateur ++
    */
   @Override
   public WDOperand opInc ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatSecondary (chaineChiffree[19]));
      return null;
   }

   /**
    * operateur --
    */
   @Override
   public WDOperand opDec ()
   {
      WDAPIJava.signalerErreur (WDMSG.formatSecondary (chaineChiffree[22]));
      return null;
   }
   
   // la comparaison "commence par" ne supporte pas le type tableau
   @Override
   public boolean opCommencePar(WDObjet var)
   {
	   WDObjet val = var.getValeur();
	   WDAPIJava.signalerErreur(WDMSG.formatMessage3(chaineChiffree[2],chaineChiffree[20],WDMSG.formatTertiary(chaineChiffree[1]),val.getNomType()));
	   return false;
   }
   
   // la comparaison souple ne supporte pas le type tableau
   @Override
   public boolean opEgalSouple(WDObjet var)
   {
	   WDObjet val = var.getValeur();
	   WDAPIJava.signalerErreur(WDMSG.formatMessage3(chaineChiffree[2],chaineChiffree[14],WDMSG.formatTertiary(chaineChiffree[1]),val.getNomType()));
	   return false;
   }

   
   // la comparaison tres souple ne supporte pas le type tableau
   @Override
   public boolean opEgalTresSouple(WDObjet var)
   {
	   WDObjet val = var.getValeur();
	   WDAPIJava.signalerErreur(WDMSG.formatMessage3(chaineChiffree[2],chaineChiffree[13],WDMSG.formatTertiary(chaineChiffree[1]),val.getNomType()));
	   return false;
   }

   @Override
   public String getNomType ()
   {
      return WDMSG.formatTertiary (chaineChiffree[1]);
   }

   @Override
   public int getTypeVar ()
   {
      return 34;
   }

   @Override
   public String getMessageMauvaisePropriete (String propriete)
   {
      return WDMSG.formatSecondary (chaineChiffree[11]);
   }

   /**
    * Retourne le nombre de dimensions du tableau.
    * 
    * @return le nombre de dimensions du tableau. Exemple : 2 dimensions => [2][4].
    */
   public int getNbDimension ()
   {
      return indiceDimension;
   }

   /**
    * Retourne le nombre de colonnes du tableau.
    * 
    * @return le nombre de colonnes, ou 0 si le tableau n'a pas plusieurs colonnes.
    */
   public int getNbColonne ()
   {
      return nbColonne;
   }

   /**
    * Indique que la table peut s'agrandir
    * 
    * @return <code>true</code> si la table peut s'agrandir
    */
   public abstract boolean estDynamique ();

   /**
    * Retourne le nombre d'éléments dans le tableau sur la dimension donnée.
    * 
    * @param dimension
    *          la dimension dont on souhaite connaitre le nombre d'élements.
    * @return le nombre d'eléments dans la dimension spécifiée, ou 0 si la dimension n'existe pas.
    */
   public int getNbElement (int dimension)
   {
      int nb = 0;
      if (nbParDimensions != null && dimension > 0 && dimension <= nbParDimensions.length)
      {
         nb = nbParDimensions[dimension - 1];
      }
      return nb;
   }

   /**
    * Retourne le nombre d'éléments pour chaque dimension du tableau.
    * <p>
    * Le tableau retourné par cette API contient autant de valeurs qu'il y a de dimensions dans le tableau traité. Par exemple, pour le tableau `Tab[1..2, 1..3, 1..5]`, la valeur
    * retournée sera `{2,3,5}`
    * </p>
    * 
    * @return le tableau donnant le nombre d'éléments pour les dimensions.
    */
   public int[] getNbElementParDimension ()
   {
      return nbParDimensions;
   }

   /**
    * Retourne la taille du tableau.
    * 
    * @return la taille du tableau
    */
   public int getNbElement ()
   {
      int nb = 0;
      if (tabValeur != null)
      {
         nb = tabValeur.length;
      }
      else if (elements != null)
      {
         nb = elements.length;
      }
      return nb;
   }

   /**
    * Retourne le type des élements du tableau.
    * 
    * @return le type des élements du tableau
    */
   public int getTypeElement ()
   {
      return typeElement;
   }

   /**
    * Ajoute un élément au tableau.
    * 
    * @param val
    *          l'élément à ajouter.
    * @return l'indice du nouvel élément ajouté.
    * @throws WDFrameworkException
    */
   public abstract int ajouterElement (WDObjet val) throws WDFrameworkException;

   /**
    * Insère un nouvel élément dans le tableau à la position donnée. Les autres éléments seront décalés.
    * 
    * @param val
    *          l'élément à insérer
    * @param indice
    *          la position de l'élément à insérer
    * @return l'indice de position de l'élément inséré.
    * @throws WDFrameworkException
    */
   public abstract int insererElement (WDObjet val, int indice) throws WDFrameworkException;

   /**
    * Supprime l'élément à la position donnée. Les autres éléments seront décalés.
    * 
    * @param indice
    *          l'indice de l'élément à supprimer.
    * @throws WDFrameworkException
    */
   public abstract void supprimerElement (int indice) throws WDFrameworkException;

   /**
    * Supprime tous les éléments du tableau.
    */
   public abstract void viderTableau () throws WDFrameworkException;

   /**
    * Copie le tableau passé en paramètre dans le tableau courant.
    * 
    * @param src
    *          le tableau à copier.
    */
   public abstract void copierTableau (WDTableau src) throws WDFrameworkException;

   /**
    * Tri les éléments du tableau.
    * 
    * @param asc
    *          <code>true</code> si le tri est croissant.
    * @throws WDFrameworkException
    */
   public abstract void trier (boolean asc) throws WDFrameworkException;

   /**
    * Tri le tableau multi-colonne selon une de ses colonnes.
    * 
    * @param numColonne
    *          le numéro de la colonne selon laquelle effectuer le tri
    * @param asc
    *          <code>true</code> si le tri est croissant.
    * @throws WDFrameworkException
    */
   public abstract void trierColonne (int numColonne, boolean asc) throws WDFrameworkException;

   /**
    * Tri le tableau multi-colonne selon plusieurs de ses colonnes.
    * 
    * @param numColonnes
    *          le tableau des numéros des colonnes selon lesquelles effectuer le tri.
    * @throws WDFrameworkException
    */
   public abstract void trierColonnes (int numColonnes[]) throws WDFrameworkException;

   /**
    * retourne le tableau
    * 
    * @return valeurs si le tableau ne contient pas
    *         de tableaux tableaux sinon
    */
   public WDObjet[] getTableau ()
   {
      return tabValeur == null ? elements : tabValeur;
   }

   /**
    * equivalent de getTableau mais accesseur en type precis (efficacite)
    * @return tableau de valeurs
    */
   public WDObjet[] getTabValeur ()
   {
      return tabValeur;
   }

   /**
    * equivalent de getTableau mais accesseur en type precis (efficacite)
    * @return table de elements
    */
   public WDTableau[] getTabTableau ()
   {
      return elements;
   }
   
   private static String   chaineChiffree[] = {
	   	decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars(""))
       };
   private static char[] xorChars(String val)
   {
		char chiffrees[] = val.toCharArray();
	
		if (chiffrees.length < 2 && chiffrees.length > 0)
		{
			// les chaines d'un seul caractere recoivent un chiffrage supplementaire
			chiffrees[0] ^= 0x6C; 
		}
	
		return chiffrees;
	}
	
	private static String decodeString(char[] buffer)
	{
		int i=0;
		char car;
		int taille;
		
		for (taille = buffer.length;i<taille;i++)
		{
			switch (i % 5) 
			{
				default :
				case 0 :
					car = 0x0e;
					break;
				case 1 :
					car = 0x63;
					break;
				case 2 :
					car = 0x76;
					break;
				case 3 :
					car = 0x74;
					break;
				case 4 :
					car = 0x6c;
					break;
			}
	
			buffer[i]^=car;
		}
	  
		return new String(buffer).intern();
	}
}
