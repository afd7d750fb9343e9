package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.ComparateurReels;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.ExceptionDeserialisation;
import fr.pcsoft.wdjava.framework.exception.ExceptionDonneesSerie;
import fr.pcsoft.wdjava.framework.factory.ElementFactory;
import fr.pcsoft.wdjava.framework.hachage.CalculateurHachage;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.tableau.ParcoursEntrees;
import fr.pcsoft.wdjava.framework.pourtout.tableau.ParcoursTableauAssociatif;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serialisation.LecteurXML;
import fr.pcsoft.wdjava.framework.serialisation.Serialisable;
import fr.pcsoft.wdjava.framework.serialisation.XmlSerializer;
import fr.pcsoft.wdjava.framework.xml.ExceptionLectureXML;
import fr.pcsoft.wdjava.framework.xml.LecteurNoeudXML;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Arrays;

import org.w3c.dom.Node;

public class WDTableauAssociatif extends WDTypeComplexe implements
		IWDTableau, Serialisable
{
	/**
	 * Capacité d'un mapping HashMap: 16
	 */
	private final static int DEFAULT_CAPACITY = 1 << 4;

	/**
	 * Capacité max d'un mapping HashMap: 2^30
	 */
	private final static int MAXIMUM_CAPACITY = 1 << 30;

	/**
	 * Facteur de charge d'un mapping HashMap: 0.75 Quand le seuil est
	 * atteint, le remapping est effectué. La nouvelle capacité est
	 * 2xla capacité précédente.
	 */
	private final static float LOAD_FACTOR = 0.75f;

	/**
	 * Stockage des valeurs
	 */
	private Entree[] entrees;

	/**
	 * Taille du mapping
	 */
	private int nbElement = 0;

	/**
	 * Taille de capacité max avant rehachage
	 */
	private int seuil = 0;

	/**
	 * Type de la clé
	 */
	private int typeCle = 19;

	/**
	 * Type des éléments
	 */
	private int typeElement = 19;

	/**
	 * Options du tableau
	 */
	private int options = 0;

	/**
	 * Le tableau accepte plusieurs valeurs pour une même clé
	 */
	private boolean avecDoublons = false;

	/**
	 * Valeur par défaut des éléments
	 */
	private WDObjet conteneurValeur = null;

	/**
	 * Constructeur de la classe des éléments
	 */
	protected Constructor constructeurClasse = null;

	protected boolean classeDynamique = false;

	/**
	 * En-tête du chaînage global des entrées
	 */
	private Entree entete = new Entree(null, null, 0);

	/**
	 * Chaînes du tableau (messages et balises XML)
	 */
	private static String[] messages = {
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars("")),
			decodeString(encodeChars(""))
	};

	/**
	 * Constructeur
	 */
	public WDTableauAssociatif(int pOptions, WDObjet villageois, int pTypeCle,
			int pTaille, int pTypeElement, String pNomClasse,
			boolean pClasseDynamique)
	{
		super();
		
		options = pOptions;
		
		// Option "avec doublons"
		if ((options & 0x40000000) == 0x40000000)
		{
			avecDoublons = true;
			options -= 0x40000000;
		}
		
		if (pTaille <= 0)
		{
			pTaille = DEFAULT_CAPACITY;
			seuil = (int) (pTaille * LOAD_FACTOR);
		} else
		{
			// Taille minimale 16
			int capacity = Math.min(Math.max(pTaille, DEFAULT_CAPACITY),
					MAXIMUM_CAPACITY);
			// On recherche la puissance de 2 supérieur ou égal pour configurer
			// la taille du mapping
			int tempInt = 1;
			while (tempInt < capacity)
			{
				tempInt = tempInt << 1;
			}

			pTaille = tempInt;
			seuil = (int) (pTaille * LOAD_FACTOR);
		}

		entrees = new Entree[pTaille];

		if (pTypeCle > 0)
		{
			switch (pTypeCle)
			{
				case 1:
				case 4:
				case 5:
				case 8:
				case 9:
				case 10:
				case 12:
				case 14:
				case 19:
				case 24:
				case 25:
				case 26:
					typeCle = pTypeCle;
					break;
				default:
					WDAPIJava.reportError(WDMSG.getMessageWithArg(messages[15],ValueConverter.getErrorMessage(pTypeCle)));
					return;
			}
		}

		if (pTypeElement > 0)
		{
			typeElement = pTypeElement;
		}

		// Si une classe est fournie, les éléments sont des objets de cette
		// classe ; sinon, sans doublons, on prépare la valeur par défaut
		if (pNomClasse != null && !pNomClasse.equals(""))
		{
			constructeurClasse = WDPOOUtils.getConstructeurClasseTableau(
					pNomClasse, pClasseDynamique);
			classeDynamique = pClasseDynamique;
			conteneurValeur = WDObjet.NULL;
		} else if (!avecDoublons)
		{
			conteneurValeur = ElementFactory.creer(typeElement);

			if (villageois != null)
			{
				conteneurValeur.setValeur(villageois);
			}
		}

		// Initialisation de l'en-tête
		entete.precedente = entete.suivante = entete;
	}

	public WDTableauAssociatif(int pOptions, WDObjet pValeurDefaut,
			int pTypeCle, int pTaille, String pNomClasse,
			boolean pClasseDynamique)
	{
		this(pOptions, pValeurDefaut, pTypeCle, pTaille, 19,
				pNomClasse, pClasseDynamique);
	}
	
	public WDTableauAssociatif(int pOptions, WDObjet pValeurDefaut,
			int pTypeCle, String pNomClasse,
			boolean pClasseDynamique)
	{
		this(pOptions, pValeurDefaut, pTypeCle, DEFAULT_CAPACITY, 19,
				pNomClasse, pClasseDynamique);
	}
	
	public WDTableauAssociatif(int pOptions, WDObjet pValeurDefaut,
			String pNomClasse,
			boolean pClasseDynamique)
	{
		this(pOptions, pValeurDefaut, 19, DEFAULT_CAPACITY, 19,
				pNomClasse, pClasseDynamique);
	}
	
	public WDTableauAssociatif(int pOptions, String pNomClasse,
			boolean pClasseDynamique)
	{
		this(pOptions, null, 19, DEFAULT_CAPACITY, 19,
				pNomClasse, pClasseDynamique);
	}

	public WDTableauAssociatif(String pNomClasse,
			boolean pClasseDynamique)
	{
		this(0, null, 19, DEFAULT_CAPACITY, 19,
				pNomClasse, pClasseDynamique);
	}
	
	public WDTableauAssociatif(int pOptions, WDObjet villageois, int pTypeCle,
			int pTaille, int pTypeElement)
	{
		this(pOptions, villageois, pTypeCle,
				pTaille, pTypeElement, null, false);
	}
	
	public WDTableauAssociatif(int pOptions, WDObjet villageois, int pTypeCle,
			int pTaille)
	{
		this(pOptions, villageois, pTypeCle,
				pTaille, 19, null, false);
	}
	
	public WDTableauAssociatif(int pOptions, WDObjet villageois, int pTypeCle)
	{
		this(pOptions, villageois, pTypeCle,
				DEFAULT_CAPACITY, 19, null, false);
	}
	
	public WDTableauAssociatif(int pOptions, WDObjet villageois)
	{
		this(pOptions, villageois, 19,
				DEFAULT_CAPACITY, 19, null, false);
	}
	
	public WDTableauAssociatif(int pOptions)
	{
		this(pOptions, null, 19,
				DEFAULT_CAPACITY, 19, null, false);
	}
	
	public WDTableauAssociatif()
	{
		this(0, null, 19,
				DEFAULT_CAPACITY, 19, null, false);
	}

	public String getNomType()
	{
		return WDMSG.getFormattedMessageC(messages[5]);
	}

	public int getTypeVar()
	{
		return 62;
	}

	public boolean isTableau()
	{
		return true;
	}

	public boolean isTableauAssociatif()
	{
		return true;
	}

	/**
	 * Permet de savoir si le tableau gère des objets ou non.
	 */
	public final boolean isTableauClasse()
	{
		return typeElement == 37
				|| typeElement == 36
				|| typeElement == 111;
	}

	public WDObjet getValeur()
	{
		return this;
	}

	public void setValeur(WDObjet v)
	{
		if (v.isSerie())
		{
			chargerDepuisSerie((WDSerie) v);
		} else
		{
			WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[16]));
		}
	}

	public WDObjet getClone()
	{
		WDTableauAssociatif new_tab = (WDTableauAssociatif) super.getClone();

		new_tab.entete = new Entree(null, null, 0);
		new_tab.entrees = new Entree[entrees.length];

		new_tab.entete.precedente = new_tab.entete.suivante = new_tab.entete;

		// On effectue une translation de tous les éléments du tableau tout en
		// les dissociant de l'entry d'origine

		Entree tempTabAssEntry = entete.suivante;

		while (tempTabAssEntry != entete)
		{
			Entree entry = tempTabAssEntry.getClone();
			Entree.setCle(entry, null);
			Entree.setValeur(entry, null);
			entry.suivante = null;
			entry.precedente = null;
			new_tab.insererEntree(entry);

			tempTabAssEntry = tempTabAssEntry.suivante;
		}

		return new_tab;
	}

	/**
	 * Charger le tableau associatif à partir d'une série dont chaque élément
	 * est une série [clé, valeur].
	 * 
	 * @param pSerie
	 */
	private void chargerDepuisSerie(WDSerie pSerie)
	{
		boolean erreurChargement = false;

		int[] nbElementParDimension = new int[10];
		Arrays.fill(nbElementParDimension, -1);

		try
		{
			pSerie.getNbElementSerie(nbElementParDimension, 0, true);
		} catch (ExceptionDonneesSerie e)
		{
			erreurChargement = true;
		}

		if (nbElementParDimension[1] != 2)
		{
			erreurChargement = true;
		}

		if (erreurChargement)
		{
			ErrorReporter.reportError(WDMSG
				.getFormattedMessage(messages[17]));
		}

		WDObjet[] elements = pSerie.getTabValeurs();
		WDObjet element;
		WDObjet[] tempValCles;

		for (int i = 0; i < elements.length; i++)
		{
			element = elements[i];
			if (element.isSerie())
			{
				tempValCles = ((WDSerie) element).getTabValeurs();
				if (tempValCles.length >= 2)
				{
					insererElement(tempValCles[1], tempValCles[0]);
				}
			}
		}
	}

	/**
	 * Réinitialise le tableau en libérant le chaînage des entrées.
	 */
	private void reinitialiser()
	{
		if (nbElement == 0)
		{
			return;
		}

		Entree entry;

		for (int i = 0, iCount = entrees.length; i < iCount; i++)
		{
			entry = entrees[i];
			if (entry != null)
			{
				Entree.setCle(entry, null);
				Entree.setValeur(entry, null);
				entry.precedente = null;
				entry.suivante = null;
			}
		}

		seuil = 12;
		entrees = new Entree[seuil];
		entete.precedente = entete.suivante = entete;
		nbElement = 0;
	}

	public void release()
	{
		reinitialiser();
		constructeurClasse = null;
		entete = null;
		entrees = null;
		conteneurValeur = null;
	}

	public void razVariable()
	{
	}

	// ========================== Implementation interface Tableau
	// ==========================

	public WDBooleen getVide()
	{
		return new WDBooleen(getNbElementTotal() == 0);
	}

	public WDEntier getOccurrence()
	{
		return new WDEntier(getNbElementTotal());
	}

	public String getNomTableau()
	{
		return "";
	}

	public boolean estDynamique()
	{
		return false;
	}

	public int getNbColonne()
	{
		return 0;
	}

	public int getNbDimension()
	{
		return 1;
	}

	public int getNbElement(int pDimension)
	{
		return getNbElementTotal();
	}

	public int getNbElement()
	{
		return getNbElementTotal();
	}

	public synchronized int getNbElementTotal()
	{
		return nbElement;
	}

	/**
	 * Récupérer le nom de la classe associée si les éléments sont des objets.
	 */
	public final String getNomClasse()
	{
		if (isTableauClasse() && constructeurClasse != null)
		{
			return WDPOOUtils.getNomClasseSansPackage(constructeurClasse
					.getDeclaringClass());
		} else
		{
			return "";
		}
	}

	/**
	 * Permet d'obtenir le type de la clé.
	 * 
	 * @return Type de la clé du tableau.
	 */
	public int getTypeCleTableau()
	{
		return typeCle;
	}

	/**
	 * Récupérer le type des éléments.
	 * 
	 * @return Type des éléments du tableau.
	 */
	public int getTypeElement()
	{
		return typeElement;
	}

	/**
	 * Permet d'obtenir les options du tableau.
	 * 
	 * @return Options du tableau.
	 */
	public int getOptionsTableauAssoc()
	{
		int tempOptions = options;
		if (avecDoublons)
		{
			tempOptions += 0x40000000;
		}
		return tempOptions;
	}

	public boolean isAlloue()
	{
		return true;
	}

	public boolean isAvecDoublons()
	{
		return avecDoublons;
	}

	public Entree getHeader()
	{
		return entete;
	}

	public Entree getPremiereEntree()
	{
		if (entete.suivante != entete)
		{
			return entete.suivante;
		}
		return null;
	}

	public Entree getPremiereEntree(WDObjet pCle, int pHashCode)
	{
		if (pCle == null)
		{
			return getPremiereEntree();
		}

		int index = calculerIndex(pHashCode, entrees.length);
		Entree entry = entrees[index];

		while (entry != null)
		{
			if (entry.getValeurHachage() == pHashCode
					&& cleEgale(entry.getCle(), pCle))
			{
				return entry;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return null;
	}

	public Entree getEntreeSuivante(Entree pEntry)
	{
		Entree nextEntry = pEntry.suivante;
		if (nextEntry == entete)
		{
			return null;
		}
		return nextEntry;
	}

	public Entree getEntreeSuivante(Entree pEntry, WDObjet pCle, int pHashCode)
	{
		if (pCle == null)
		{
			return getEntreeSuivante(pEntry);
		}

		Entree entry = pEntry.getEntreeSuivanteBucket();

		while (entry != null)
		{
			if (entry.getValeurHachage() == pHashCode
					&& cleEgale(entry.getCle(), pCle))
			{
				return entry;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return null;
	}

	public Entree getDerniereEntree()
	{
		if (entete.precedente != entete)
		{
			return entete.precedente;
		}
		return null;
	}

	public Entree getDerniereEntree(WDObjet pCle, int pHashCode)
	{
		if (pCle == null)
		{
			return getDerniereEntree();
		}

		int index = calculerIndex(pHashCode, entrees.length);
		Entree entry = entrees[index];

		while (entry != null)
		{
			if (entry.getValeurHachage() == pHashCode
					&& cleEgale(entry.getCle(), pCle))
			{
				return entry;
			}

			entry = entry.getEntreePrecedenteBucket();
		}

		return null;
	}

	public Entree getEntreePrecedente(Entree pEntry)
	{
		Entree nextEntry = pEntry.precedente;
		if (nextEntry == entete)
		{
			return null;
		}
		return nextEntry;
	}

	public Entree getEntreePrecedente(Entree pEntry, WDObjet pCle, int pHashCode)
	{
		if (pCle == null)
		{
			return getEntreePrecedente(pEntry);
		}

		Entree entry = pEntry.getEntreePrecedenteBucket();

		while (entry != null)
		{
			if (entry.getValeurHachage() == pHashCode
					&& cleEgale(entry.getCle(), pCle))
			{
				return entry;
			}

			entry = entry.getEntreePrecedenteBucket();
		}

		return null;
	}

	/**
	 * Insère une entrée et redimensionne le mapping si le seuil est atteint.
	 */
	private void insererEntree(Entree pEntry)
	{
		// Calcul de l'index du tableau associatif à l'aide du hashcode
		int index = calculerIndex(pEntry.getValeurHachage(), entrees.length);

		// Dernière entrée déjà présente à cet index
		Entree tailEntry = entrees[index];
		if (tailEntry == null)
		{
			// Pas d'entry présente dans le mapping
			entrees[index] = pEntry;
		} else
		{
			while (tailEntry.getEntreeSuivanteBucket() != null)
			{
				tailEntry = tailEntry.getEntreeSuivanteBucket();
			}
			tailEntry.setEntreeSuivanteBucket(pEntry);

			// Mise à jour du chainage précédent/suivant
			pEntry.setEntreePrecedenteBucket(tailEntry);

		}

		// Mise à jour du chainage global
		pEntry.suivante = entete;
		pEntry.precedente = entete.precedente;

		pEntry.precedente.suivante = pEntry;
		pEntry.suivante.precedente = pEntry;

		// On vérifie si le mapping ne dois pas redimensionner
		if (nbElement++ >= seuil)
		{
			redimensionner(2 * entrees.length);
		}
	}

	/**
	 * Redimension le mapping
	 * 
	 * @param newCapacity
	 */
	private void redimensionner(int newCapacity)
	{
		if (entrees.length == MAXIMUM_CAPACITY)
		{
			seuil = Integer.MAX_VALUE;
			return;
		}

		Entree[] newEntries = new Entree[newCapacity];
		Entree oldEntrie;
		Entree nextEntrie;
		int hashCode;
		Entree tailEntry;
		for (int i = 0, iCount = entrees.length; i < iCount; i++)
		{
			oldEntrie = entrees[i];
			if (oldEntrie != null)
			{
				entrees[i] = null;

				do
				{
					nextEntrie = oldEntrie.getEntreeSuivanteBucket();
					hashCode = calculerIndex(oldEntrie.getValeurHachage(),
							newCapacity);
					oldEntrie.setEntreeSuivanteBucket(null);

					// Dernière entrée déjà présente à cet index
					tailEntry = newEntries[hashCode];
					if (tailEntry == null)
					{
						// Pas d'entry présente dans le mapping
						newEntries[hashCode] = oldEntrie;

						// Mise à jour de l'entrée précédente
						oldEntrie.setEntreePrecedenteBucket(null);

					} else
					{
						while (tailEntry.getEntreeSuivanteBucket() != null)
						{
							tailEntry = tailEntry.getEntreeSuivanteBucket();
						}
						tailEntry.setEntreeSuivanteBucket(oldEntrie);

						// Mise à jour de l'entrée précédente
						oldEntrie.setEntreePrecedenteBucket(tailEntry);

					}

					oldEntrie = nextEntrie;
				} while (oldEntrie != null);
			}
		}
		entrees = newEntries;
		seuil = (int) (newCapacity * LOAD_FACTOR);
	}

	public synchronized void copierTableau(IWDTableau pTableauSource)
	{
		if (!pTableauSource.isTableauAssociatif())
		{
			ErrorReporter.reportError(WDMSG.getFormattedMessage(messages[6]));
		}

		WDTableauAssociatif tempTableau = (WDTableauAssociatif) pTableauSource;

		if (tempTableau.getTypeCleTableau() != getTypeCleTableau()
				|| tempTableau.getTypeElement() != getTypeElement()
				|| tempTableau.getOptionsTableauAssoc() != getOptionsTableauAssoc())
		{
			ErrorReporter
					.reportError(WDMSG.getFormattedMessage(messages[7]));
		}

		viderTableau();

		Entree entry = tempTableau.getHeader().suivante;

		while (entry != null && entry != tempTableau.getHeader())
		{
			insererElement(entry.getValeur(), entry.getCle());
			entry = entry.suivante;
		}

	}

	/**
	 * Créer une instance d'élément
	 */
	public WDObjet creerInstanceElement()
	{
		return ElementFactory.creer(typeElement, constructeurClasse,
				classeDynamique);
	}

	public synchronized void insererElement(WDObjet pValeur, WDObjet pCle)
	{
		if (pValeur == null)
		{
			WDAPIJava
					.reportError(WDMSG.getMessageWithArg(messages[1],
							WDAppelContexte.getContexte()
									.getNomFonctionWLEnCours()));
		}

		int hashcode = CalculateurHachage.calculer(pCle, this.options, true, this.typeCle);

		if (!avecDoublons)
		{
			if (chercherValeur(pCle, hashcode) != null)
			{
				WDAPIJava.reportError(WDMSG
						.getFormattedMessage(messages[0]), "",
						WDMSG.getMainMessage(messages[2]));
			}
		}

		(avecDoublons ? new ValueEntry(this, pCle, hashcode)
				: (AbstractEntryValue)(new LazyValueEntry(this, pCle, hashcode))).setValeur(pValeur);
	}

	public synchronized void supprimerElement(WDObjet pCle)
	{
		if (pCle.isVoid())
		{
			// Suppression élément en cours.
			IWDParcours parcours = WDAppelContexte.getContexte()
					.getLastParcours();

			if (parcours != null)
			{
				ParcoursTableauAssociatif parcoursT = (ParcoursTableauAssociatif) parcours;
				if (parcoursT.getTableau() == this)
				{
					Entree entree = ((ParcoursEntrees) parcours)
							.getEntreeCourante();
					if (entree != null)
					{
						// Mémoriser l'état de la sous entrée
						Entree suivante = entree.suivante;
						Entree precente = entree.precedente;

						int index = calculerIndex(entree.getValeurHachage(),
								entrees.length);
						supprimerEntree(entree, index);

						// Restaurer l'état de la sous entrée au cas
						// ou elle est réutilisée plus tard
						entree.suivante = suivante;
						entree.precedente = precente;

						return;
					}
				}

			}

			ErrorReporter.reportError(WDMSG
					.getFormattedMessage(messages[20]));

		}

		int hashcode = CalculateurHachage.calculer(pCle, this.options, true, this.typeCle);

		int index = calculerIndex(hashcode, this.entrees.length);

		Entree entry = this.entrees[index];
		while (entry != null)
		{
			Entree nextEntree = entry.getEntreeSuivanteBucket();

			if ((entry.getValeurHachage() == hashcode)
					&& cleEgale(entry.getCle(), pCle))
			{
				supprimerEntree(entry, index);

				if (!avecDoublons)
					break;
			}

			entry = nextEntree;
		}
	}

	/**
	 * Supprimer une entrée du tableau associatif
	 * 
	 * @param pEntry
	 * @param pIndex
	 */
	public void supprimerEntree(Entree pEntry, int pIndex)
	{
		nbElement--;

		Entree nextEntry = pEntry.getEntreeSuivanteBucket();
		Entree previousEntry = pEntry.getEntreePrecedenteBucket();

		// On met à jour les entrées précédente et suivante d'index
		if (previousEntry == null)
		{
			// Suppression de début de chainage
			entrees[pIndex] = nextEntry;

			// Mettre à jour la nouvelle tête de chainage
			if (nextEntry != null)
			{
				nextEntry.setEntreePrecedenteBucket(null);
			}
		} else
		{
			// Ajout d'un chainage qui sautera l'objet supprimé
			previousEntry.setEntreeSuivanteBucket(nextEntry);
			// Mise à jour du chainage de l'entrée suivante
			if (nextEntry != null)
			{
				nextEntry.setEntreePrecedenteBucket(previousEntry);
			}
		}

		// On met ensuite à jour le chainage global dans le cas d'une opération
		// de parcours de liste std
		pEntry.precedente.suivante = pEntry.suivante;
		pEntry.suivante.precedente = pEntry.precedente;

		pEntry.suivante = null;
		pEntry.precedente = null;
	}

	public synchronized void viderTableau()
	{
		entete.suivante = entete.precedente = entete;

		for (int i = 0, iCount = entrees.length; i < iCount; i++)
		{
			entrees[i] = null;
		}

		nbElement = 0;
	}

	public WDObjet get(WDObjet pCle)
	{
		int hashcode = CalculateurHachage.calculer(pCle, this.options, true, this.typeCle);

		int index = 0;
		Entree entry;
		if (avecDoublons)
		{
			return new ValueEntry(this, pCle, hashcode);
		}

		index = calculerIndex(hashcode, this.entrees.length);

		entry = this.entrees[index];
		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgale(entry.getCle(), pCle))
			{
				return entry.getValeur();
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return new LazyValueEntry(this, pCle, hashcode);
	}

	// ----------------------- Calcul du hashcode par type de clé ------------------------------

	/**
	 * Calculer hashcode pour un entier <br>
	 * Rappel du type de la clé : <code>typeCle</code> <br>
	 * Rappel des options: <code>options</code> <br>
	 * 
	 * @param pCle
	 *            à traiter
	 * @return clé calculée
	 */
	private int calculerHachageEntier(int pCle, boolean pSensibleCasse)
	{
		switch (typeCle)
		{
			case 1:
				return CalculateurHachage.calculer((pCle != 0), pSensibleCasse);
			case 8:
				return CalculateurHachage.calculer(pCle, pSensibleCasse);
			case 9:
				return CalculateurHachage.calculer((long) pCle,
						pSensibleCasse);
			case 12:
				return CalculateurHachage.calculer((double) pCle,
						pSensibleCasse);

				// Divers -> transformation en chaine
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				return CalculateurHachage.calculer(String.valueOf(pCle),
						options, pSensibleCasse);

				// Date ou heure ou dateHeure ou durée
			case 24:
				return CalculateurHachage.calculer(
						new WDDate(pCle).getString(), 0, pSensibleCasse);
			case 25:
				return CalculateurHachage.calculer(new WDHeure(pCle)
						.getString(), 0, pSensibleCasse);
			case 26:
				return CalculateurHachage.calculer(new WDDateHeure(pCle)
						.getString(), 0, pSensibleCasse);
			case 27:
				return CalculateurHachage.calculer(new WDDuree(pCle)
						.getString(), 0, pSensibleCasse);
		}

		return CalculateurHachage.calculer(pCle, pSensibleCasse);
	}

	/**
	 * Calculer hashcode pour un entier long <br>
	 * Rappel du type de la clé : <code>typeCle</code> <br>
	 * Rappel des options: <code>options</code> <br>
	 * 
	 * @param pCle
	 *            à traiter
	 * @return clé calculée
	 */
	private int calculerHachageLong(long pCle, boolean pSensibleCasse)
	{
		switch (typeCle)
		{
			case 1:
				return CalculateurHachage.calculer((pCle != 0L), pSensibleCasse);
			case 8:
				return CalculateurHachage.calculer((int) pCle, pSensibleCasse);
			case 9:
				return CalculateurHachage.calculer(pCle, pSensibleCasse);
			case 12:
				return CalculateurHachage.calculer((double) pCle,
						pSensibleCasse);

				// Divers -> transformation en chaine
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				return CalculateurHachage.calculer(String.valueOf(pCle),
						options, pSensibleCasse);

				// Date ou heure ou dateHeure ou durée
			case 24:
				return CalculateurHachage.calculer(
						new WDDate(pCle).getString(), 0, pSensibleCasse);
			case 25:
				return CalculateurHachage.calculer(new WDHeure(pCle)
						.getString(), 0, pSensibleCasse);
			case 26:
				return CalculateurHachage.calculer(new WDDateHeure(pCle)
						.getString(), 0, pSensibleCasse);
			case 27:
				return CalculateurHachage.calculer(new WDDuree(pCle)
						.getString(), 0, pSensibleCasse);
		}

		return CalculateurHachage.calculer(pCle, pSensibleCasse);
	}

	/**
	 * Calculer hashcode pour un réel <br>
	 * Rappel du type de la clé : <code>typeCle</code> <br>
	 * Rappel des options: <code>options</code> <br>
	 * 
	 * @param pCle
	 *            à traiter
	 * @return clé calculée
	 */
	private int calculerHachageReel(double pCle, boolean pSensibleCasse)
	{
		switch (typeCle)
		{
			case 1:
				return CalculateurHachage.calculer((pCle != 0.0), pSensibleCasse);
			case 8:
				return CalculateurHachage.calculer((int) pCle, pSensibleCasse);
			case 9:
				return CalculateurHachage.calculer((long) pCle,
						pSensibleCasse);
			case 12:
				return CalculateurHachage.calculer(pCle, pSensibleCasse);

				// Divers -> transformation en chaine
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				return CalculateurHachage.calculer(String.valueOf(pCle),
						options, pSensibleCasse);

				// Date ou heure ou dateHeure ou durée
			case 24:
				return CalculateurHachage.calculer(
						new WDDate(pCle).getString(), 0, pSensibleCasse);
			case 25:
				return CalculateurHachage.calculer(new WDHeure(pCle)
						.getString(), 0, pSensibleCasse);
			case 26:
				return CalculateurHachage.calculer(new WDDateHeure(pCle)
						.getString(), 0, pSensibleCasse);
			case 27:
				return CalculateurHachage.calculer(new WDDuree(pCle)
						.getString(), 0, pSensibleCasse);
		}

		return CalculateurHachage.calculer(pCle, pSensibleCasse);
	}

	/**
	 * Calculer hashcode pour un booléen <br>
	 * Rappel du type de la clé : <code>typeCle</code> <br>
	 * Rappel des options: <code>options</code> <br>
	 * 
	 * @param pCle
	 *            à traiter
	 * @return clé calculée
	 */
	private int calculerHachageBooleen(boolean pCle, boolean pSensibleCasse)
	{
		switch (typeCle)
		{
			case 1:
				return CalculateurHachage.calculer(pCle, pSensibleCasse);
			case 8:
				return CalculateurHachage.calculer((pCle ? 1 : 0),
						pSensibleCasse);
			case 9:
				return CalculateurHachage.calculer((pCle ? 1L : 0L),
						pSensibleCasse);
			case 12:
				return CalculateurHachage.calculer((pCle ? 1.0D : 0.0D),
						pSensibleCasse);

				// Divers -> transformation en chaine
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				return CalculateurHachage.calculer(
						(pCle ? "" : ""),
						options, pSensibleCasse);

				// Date ou heure ou dateHeure ou durée
			case 24:
				return CalculateurHachage.calculer(
						new WDDate(pCle).getString(), 0, pSensibleCasse);
			case 25:
				return CalculateurHachage.calculer(new WDHeure(pCle)
						.getString(), 0, pSensibleCasse);
			case 26:
				return CalculateurHachage.calculer(new WDDateHeure(pCle)
						.getString(), 0, pSensibleCasse);
			case 27:
				return CalculateurHachage.calculer(
						new WDDuree((pCle ? 1 : 0)).getString(), 0,
						pSensibleCasse);
		}

		return CalculateurHachage.calculer(pCle, pSensibleCasse);
	}

	/**
	 * Calculer le hashcode à partir d'une chaine standard <br>
	 * Rappel du type de la clé : <code>typeCle</code> <br>
	 * Rappel des options: <code>options</code> <br>
	 * 
	 * @param pCle
	 *            à traiter
	 * @return clé calculée
	 */
	private int calculerHachageChaine(String pCle, boolean pSensibleCasse)
	{
		switch (typeCle)
		{
			case 1:
				return CalculateurHachage.calculer(ValueConverter
						.parseBoolean(pCle), pSensibleCasse);
			case 8:
				return CalculateurHachage.calculer(ValueConverter
						.parseInt(pCle), pSensibleCasse);
			case 9:
				return CalculateurHachage.calculer(ValueConverter
						.parseLong(pCle), pSensibleCasse);
			case 12:
				return CalculateurHachage.calculer(ValueConverter
						.parseDouble(pCle), pSensibleCasse);

				// Divers
			case 19:
			case 21:
			case 22:
			case 23:
			case 28:
				return CalculateurHachage.calculer(pCle, options,
						pSensibleCasse);

				// Date ou heure ou dateHeure ou durée
			case 24:
				return CalculateurHachage.calculer(pCle, 0, pSensibleCasse);
			case 25:
				return CalculateurHachage.calculer(pCle, 0, pSensibleCasse);
			case 26:
				return CalculateurHachage.calculer(pCle, 0, pSensibleCasse);
			case 27:
				return CalculateurHachage.calculer(pCle, 0, pSensibleCasse);
		}

		return CalculateurHachage.calculer(pCle, 0, pSensibleCasse);
	}

	// ----------------------- ------------------------------ ------------------------------

	public WDObjet get(WDObjet pCle, int pOccurrence)
	{
		int hashcode = CalculateurHachage.calculer(pCle, this.options, true, this.typeCle);

		int index = calculerIndex(hashcode, entrees.length);
		Entree entry = entrees[index];

		// Compteur d'occurences
		int compteur = 0;
		WDObjet tempValue = null;

		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgale(entry.getCle(), pCle))
			{
				// Incrémentation du compteur d'éléments.
				compteur++;
				tempValue = entry.getValeur();

				// On vérifie si on est à l'occurence demandée.
				if (pOccurrence == compteur)
					return tempValue;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		if (tempValue == null)
		{
			WDAPIJava.reportError(WDMSG
					.getFormattedMessage(messages[3]));
			return null;
		}

		WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[4],
				String.valueOf(compteur), String.valueOf(pOccurrence)));

		return null;
	}

	// ----------------------- Accès par clé typée ------------------------------

	public WDObjet get(int pIndice)
	{
		int hashcode = calculerHachageEntier(pIndice, true);

		Entree entry;
		if (avecDoublons)
		{
			return new ValueEntry(this, pIndice, hashcode);
		}

		int index = calculerIndex(hashcode, this.entrees.length);
		entry = this.entrees[index];
		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleEntier(entry.getCle(), pIndice))
			{
				return entry.getValeur();
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return new LazyValueEntry(this, pIndice, hashcode);
	}

	public WDObjet get(int pIndice, int pOccurrence)
	{
		// Valeur recherchée.
		WDObjet tempValue = null;
		// Compteur d'occurences
		int compteur = 0;

		int hashcode = calculerHachageEntier(pIndice, true);
		int index = calculerIndex(hashcode, entrees.length);
		Entree entry = entrees[index];

		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleEntier(entry.getCle(), pIndice))
			{
				// Incrémentation du compteur d'éléments.
				compteur += 1;
				tempValue = entry.getValeur();

				// On vérifie si on est à l'occurence demandée.
				if (pOccurrence == compteur)
					return tempValue;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		if (tempValue == null)
		{
			WDAPIJava.reportError(WDMSG
					.getFormattedMessage(messages[3]));
			return null;
		}

		WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[4],
				String.valueOf(compteur), String.valueOf(pOccurrence)));

		return null;
	}

	public WDObjet get(long pIndice)
	{
		int hashcode = calculerHachageLong(pIndice, true);

		Entree entry;
		if (avecDoublons)
		{
			return new ValueEntry(this, pIndice, hashcode);
		}

		int index = calculerIndex(hashcode, this.entrees.length);
		entry = this.entrees[index];
		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleLong(entry.getCle(), pIndice))
			{
				return entry.getValeur();
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return new LazyValueEntry(this, pIndice, hashcode);
	}

	public WDObjet get(long pIndice, int pOccurrence)
	{
		// Valeur recherchée.
		WDObjet tempValue = null;
		// Compteur d'occurences
		int compteur = 0;

		int hashcode = calculerHachageLong(pIndice, true);
		int index = calculerIndex(hashcode, entrees.length);
		Entree entry = entrees[index];

		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleLong(entry.getCle(), pIndice))
			{
				// Incrémentation du compteur d'éléments.
				compteur += 1;
				tempValue = entry.getValeur();

				// On vérifie si on est à l'occurence demandée.
				if (pOccurrence == compteur)
					return tempValue;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		if (tempValue == null)
		{
			WDAPIJava.reportError(WDMSG
					.getFormattedMessage(messages[3]));
			return null;
		}

		WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[4],
				String.valueOf(compteur), String.valueOf(pOccurrence)));

		return null;
	}

	public WDObjet get(double pIndice)
	{
		int hashcode = calculerHachageReel(pIndice, true);

		Entree entry;
		if (avecDoublons)
		{
			return new ValueEntry(this, pIndice, hashcode);
		}

		int index = calculerIndex(hashcode, this.entrees.length);
		entry = this.entrees[index];
		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleReel(entry.getCle(), pIndice))
			{
				return entry.getValeur();
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return new LazyValueEntry(this, pIndice, hashcode);
	}

	public WDObjet get(double pIndice, int pOccurrence)
	{
		// Valeur recherchée.
		WDObjet tempValue = null;
		// Compteur d'occurences
		int compteur = 0;

		int hashcode = calculerHachageReel(pIndice, true);
		int index = calculerIndex(hashcode, entrees.length);
		Entree entry = entrees[index];

		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleReel(entry.getCle(), pIndice))
			{
				// Incrémentation du compteur d'éléments.
				compteur += 1;
				tempValue = entry.getValeur();

				// On vérifie si on est à l'occurence demandée.
				if (pOccurrence == compteur)
					return tempValue;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		if (tempValue == null)
		{
			WDAPIJava.reportError(WDMSG
					.getFormattedMessage(messages[3]));
			return null;
		}

		WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[4],
				String.valueOf(compteur), String.valueOf(pOccurrence)));

		return null;
	}

	public WDObjet get(boolean pIndice)
	{
		int hashcode = calculerHachageBooleen(pIndice, true);

		Entree entry;
		if (avecDoublons)
		{
			return new ValueEntry(this, pIndice, hashcode);
		}

		int index = calculerIndex(hashcode, this.entrees.length);
		entry = this.entrees[index];
		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleBooleen(entry.getCle(), pIndice))
			{
				return entry.getValeur();
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return new LazyValueEntry(this, pIndice, hashcode);
	}

	public WDObjet get(boolean pIndice, int pOccurrence)
	{
		// Valeur recherchée.
		WDObjet tempValue = null;
		// Compteur d'occurences
		int compteur = 0;

		int hashcode = calculerHachageBooleen(pIndice, true);
		int index = calculerIndex(hashcode, entrees.length);
		Entree entry = entrees[index];

		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleBooleen(entry.getCle(), pIndice))
			{
				// Incrémentation du compteur d'éléments.
				compteur += 1;
				tempValue = entry.getValeur();

				// On vérifie si on est à l'occurence demandée.
				if (pOccurrence == compteur)
					return tempValue;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		if (tempValue == null)
		{
			WDAPIJava.reportError(WDMSG
					.getFormattedMessage(messages[3]));
			return null;
		}

		WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[4],
				String.valueOf(compteur), String.valueOf(pOccurrence)));

		return null;
	}

	public WDObjet get(String pCle)
	{
		int hashcode = calculerHachageChaine(pCle, true);

		Entree entry;
		if (avecDoublons)
		{
			return new ValueEntry(this, pCle, hashcode);
		}

		int index = calculerIndex(hashcode, this.entrees.length);
		entry = this.entrees[index];
		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleChaine(entry.getCle(), pCle))
			{
				return entry.getValeur();
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return new LazyValueEntry(this, pCle, hashcode);
	}

	public WDObjet get(String pCle, int pOccurrence)
	{
		// Valeur recherchée.
		WDObjet tempValue = null;

		// Compteur d'occurences
		int compteur = 0;

		int hashcode = calculerHachageChaine(pCle, true);
		int index = calculerIndex(hashcode, entrees.length);
		Entree entry = entrees[index];

		while (entry != null)
		{
			if ((entry.getValeurHachage() == hashcode)
					&& cleEgaleChaine(entry.getCle(), pCle))
			{
				// Incrémentation du compteur d'éléments.
				compteur += 1;
				tempValue = entry.getValeur();

				// On vérifie si on est à l'occurence demandée.
				if (pOccurrence == compteur)
					return tempValue;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		if (tempValue == null)
		{
			WDAPIJava.reportError(WDMSG
					.getFormattedMessage(messages[3]));
			return null;
		}

		WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(messages[4],
				String.valueOf(compteur), String.valueOf(pOccurrence)));

		return null;
	}

	/**
	 * Permet de compter les entrées pour une clé donnée.
	 */
	private int compterOccurrences(WDObjet pCle, int pHashCode)
	{
		int compteur = 0;

		if (pHashCode == -1)
		{
			pHashCode = CalculateurHachage.calculer(pCle, this.options, true,
					this.typeCle);
		}

		Entree entry;
		int index;

		index = calculerIndex(pHashCode, this.entrees.length);
		entry = this.entrees[index];
		while (entry != null)
		{
			if ((entry.getValeurHachage() == pHashCode)
					&& cleEgale(entry.getCle(), pCle))
			{
				compteur++;
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return compteur;
	}

	/**
	 * Retourne la valeur associée à une clé.
	 */
	private WDObjet chercherValeur(WDObjet pCle, int pHashCode)
	{
		if (pHashCode == -1)
		{
			pHashCode = CalculateurHachage.calculer(pCle, this.options, true,
					this.typeCle);
		}

		Entree entry;
		int index;

		index = calculerIndex(pHashCode, this.entrees.length);
		entry = this.entrees[index];
		while (entry != null)
		{
			if ((entry.getValeurHachage() == pHashCode)
					&& cleEgale(entry.getCle(), pCle))
			{
				return entry.getValeur();
			}

			entry = entry.getEntreeSuivanteBucket();
		}

		return null;
	}

	/**
	 * Comparer la clé de donnée avec la clé fournie.
	 */
	private boolean cleEgale(WDObjet pKey, WDObjet pOtherKey)
	{
		if (pKey == pOtherKey)
			return true;

		switch (typeCle)
		{
			case 4:
			case 8:
				return (pKey.getInt() == pOtherKey.getInt());
			case 5:
			case 9:
			case 14:
				return (pKey.getLong() == pOtherKey.getLong());

			case 19:
				// Si la chaine gère les options, on effectue une comparaison
				// avec ces options
				if (options > 0)
				{
					return StringUtil.compareStrings(pKey.getString(),
							pOtherKey.getString(), options) == 0;
				} else
					return pKey.getString().equals(pOtherKey.getString());
			case 10:
				return pKey.getMonetaire().equals(pOtherKey.getMonetaire());

			case 12:
			case 13:
				return ComparateurReels.egaux(pKey.getDouble(), pOtherKey
						.getDouble());

				// Date ou heure ou dateHeure
			case 24:
				return pKey.getDate().equals(pOtherKey.getDate());
			case 25:
				return pKey.getHeure().equals(pOtherKey.getHeure());
			case 26:
				return pKey.getDateHeure().equals(pOtherKey.getDateHeure());
		}

		return (pKey.opEgal(pOtherKey));

	}

	/**
	 * Comparer la clé de donnée avec la clé fournie.
	 */
	private boolean cleEgaleEntier(WDObjet pKey, int pOtherKey)
	{
		switch (typeCle)
		{
			case 4:
			case 8:
				return (pKey.getInt() == pOtherKey);
			case 5:
			case 9:
			case 14:
				return (pKey.getLong() == pOtherKey);

			case 19:
				return pKey.getString().equals(String.valueOf(pOtherKey));
			case 10:
				return pKey.getMonetaire().toString().equals(
						String.valueOf(pOtherKey));

			case 12:
			case 13:
				return ComparateurReels.egaux(pKey.getDouble(), pOtherKey);

				// Date ou heure ou dateHeure
			case 24:
				return pKey
						.getDate()
						.equals(
								ValueConverter.toDayMonthYear(ValueConverter
										.dateFromDayNumber(pOtherKey)));
			case 25:
				return pKey.getHeure().equals(
						ValueConverter.parseDouble(ValueConverter
								.timeFromNumber(pOtherKey, false)));
			case 26:
				WDAPIJava
						.reportError(WDMSG.getMessageWithTwoArgs(messages[8],
								getNomType(),
								WDMSG.getFormattedMessageC(messages[9])));
				return false;
		}

		return (pKey.opEgal(pOtherKey));
	}

	/**
	 * Comparer la clé de donnée avec la clé fournie.
	 */
	private boolean cleEgaleLong(WDObjet pKey, long pOtherKey)
	{
		switch (typeCle)
		{
			case 4:
			case 8:
				return (pKey.getInt() == pOtherKey);
			case 5:
			case 9:
			case 14:
				return (pKey.getLong() == pOtherKey);

			case 19:
				return pKey.getString().equals(String.valueOf(pOtherKey));
			case 10:
				return pKey.getMonetaire().toString().equals(
						String.valueOf(pOtherKey));

			case 12:
			case 13:
				return ComparateurReels.egaux(pKey.getDouble(), pOtherKey);

				// Date ou heure ou dateHeure
			case 24:
				WDAPIJava
						.reportError(WDMSG.getMessageWithTwoArgs(messages[8],
								getNomType(),
								WDMSG.getFormattedMessageC(messages[19])));
				return false;
			case 25:
				WDAPIJava
						.reportError(WDMSG.getMessageWithTwoArgs(messages[8],
								getNomType(),
								WDMSG.getFormattedMessageC(messages[18])));
				return false;
			case 26:
				WDAPIJava
						.reportError(WDMSG.getMessageWithTwoArgs(messages[8],
								getNomType(),
								WDMSG.getFormattedMessageC(messages[9])));
				return false;
		}

		return (pKey.opEgal(pOtherKey));
	}

	/**
	 * Comparer la clé de donnée avec la clé fournie.
	 */
	private boolean cleEgaleReel(WDObjet pKey, double pOtherKey)
	{
		switch (typeCle)
		{
			case 4:
			case 8:
				return ComparateurReels.egaux(pKey.getInt(), pOtherKey);
			case 5:
			case 9:
			case 14:
				return ComparateurReels.egaux(pKey.getLong(), pOtherKey);

			case 19:
				return pKey.getString().equals(String.valueOf(pOtherKey));
			case 10:
				return pKey.getMonetaire().toString().equals(
						String.valueOf(pOtherKey));

			case 12:
			case 13:
				return ComparateurReels.egaux(pKey.getDouble(), pOtherKey);

				// Date ou heure ou dateHeure
			case 24:
				WDAPIJava
						.reportError(WDMSG.getMessageWithTwoArgs(messages[8],
								getNomType(),
								WDMSG.getFormattedMessageC(messages[19])));
				return false;
			case 25:
				WDAPIJava
						.reportError(WDMSG.getMessageWithTwoArgs(messages[8],
								getNomType(),
								WDMSG.getFormattedMessageC(messages[18])));
				return false;
			case 26:
				WDAPIJava
						.reportError(WDMSG.getMessageWithTwoArgs(messages[8],
								getNomType(),
								WDMSG.getFormattedMessageC(messages[9])));
				return false;
		}

		return (pKey.opEgal(pOtherKey));
	}

	/**
	 * Comparer la clé de donnée avec la clé fournie.
	 */
	private boolean cleEgaleBooleen(WDObjet pKey, boolean pOtherKey)
	{
		return cleEgaleEntier(pKey, (pOtherKey ? 1 : 0));
	}

	/**
	 * Comparer la clé de donnée avec la clé fournie.
	 */
	private boolean cleEgaleChaine(WDObjet pKey, String pOtherKey)
	{
		switch (typeCle)
		{
			case 4:
			case 8:
				return (pKey.getInt() == ValueConverter.parseInt(pOtherKey));
			case 5:
			case 9:
			case 14:
				return (pKey.getLong() == ValueConverter.parseLong(pOtherKey));

			case 19:
				// Si la chaine gère les options, on effectue une comparaison
				// avec ces options
				if (options > 0)
				{
					return StringUtil.compareStrings(pKey.getString(),
							pOtherKey, options) == 0;
				}

				return pKey.getString().equals(pOtherKey);
			case 10:
				return pKey.getMonetaire().equals(pOtherKey);

			case 12:
			case 13:
				return ComparateurReels.egaux(pKey.getDouble(),
						ValueConverter.parseDouble(pOtherKey));

				// Date ou heure ou dateHeure : la chaîne est tronquée à la
				// longueur du format
			case 24:
				if (pOtherKey.length() > 8)
				{
					pOtherKey = pOtherKey.substring(0, 8);
				}
				return pKey.getDate().equals(pOtherKey);
			case 25:
				if (pOtherKey.length() > 9)
				{
					pOtherKey = pOtherKey.substring(0, 9);
				}
				return pKey.getDateHeure().equals(pOtherKey);
			case 26:
				if (pOtherKey.length() > 17)
				{
					pOtherKey = pOtherKey.substring(0, 17);
				}
				return pKey.getDateHeure().equals(pOtherKey);
		}

		return (pKey.opEgal(pOtherKey));
	}

	/**
	 * Calculer l'index en fonction de la table de hachage du tableau.
	 * 
	 * @param h
	 *            hashcode de la clé
	 * @param length
	 *            taille de la table de hachage
	 */
	private int calculerIndex(int h, int length)
	{
		return h & (length - 1);
	}

	// =============================================================
	// ============================ XML ============================
	// =============================================================

	public void serialiser_XML(XmlSerializer pSerialisateur) throws IOException
	{
		pSerialisateur
				.writeLine(StringUtil.format(messages[10],
						new String[] { getNomTableau() }));
		pSerialisateur.increaseIndent();

		Entree entry = entete.suivante;
		String typeCle;
		WDObjet key;
		WDObjet value;
		while (entry != entete)
		{
			pSerialisateur.writeLine(StringUtil.format(
					messages[10], new String[] { messages[11] }));

			pSerialisateur.increaseIndent();

			key = entry.getCle();
			if (key != null)
			{
				typeCle = ((ObjetTypeXML) key).getTypeXMLPourSerialisation();

				if (!typeCle.equals(""))
				{
					pSerialisateur.writeLine(StringUtil.format(
							messages[14],
							new String[] {
									typeCle,
									((ObjetTypeXML) key)
											.getValeurXMLPourSerialisation() }));
				} else
				{
					pSerialisateur.writeLine(StringUtil.format(
							messages[14],
							new String[] { ((ObjetTypeXML) key)
									.getValeurXMLPourSerialisation() }));
				}
			}

			value = entry.getValeur();
			if (value != null)
				pSerialisateur.writeElement(messages[13], value);

			pSerialisateur.decreaseIndent();
			pSerialisateur
					.writeLine(StringUtil.format(
							messages[12],
							new String[] { messages[11] }));

			entry = entry.suivante;
		}

		pSerialisateur.decreaseIndent();
		pSerialisateur.writeLine(StringUtil.format(messages[12],
				new String[] { getNomTableau() }));
	}

	public void deserialiser_XML(LecteurXML pLecteurXML,
			LecteurNoeudXML pLecteurNoeud) throws ExceptionDeserialisation
	{
		reinitialiser();
		int position;
		WDObjet newKey;
		int typeCleTemp;
		int position2;

		Object data;
		WDObjet newEntry;

		try
		{
			if (pLecteurNoeud.hasChildren())
			{
				do
				{
					// Lecture de la clé
					position = pLecteurNoeud.savePosition();
					newKey = null;
					newEntry = null;

					if (pLecteurNoeud.hasChildren())
					{
						do
						{
							if ((pLecteurNoeud.getNodeType() == Node.ELEMENT_NODE)
									&& (pLecteurNoeud.getNodeName()
											.equals(messages[21])))
							{
								typeCleTemp = typeCle;
								position2 = pLecteurNoeud.savePosition();

								pLecteurNoeud.findAttribute(messages[22], false,
										2,
										16,
										false,
										1);

								if (pLecteurNoeud.hasAttribute((Node) null))
								{
									typeCleTemp = ValueConverter.typeNameToCode(pLecteurNoeud
											.getValue());
								}

								pLecteurNoeud.goToParent();
								pLecteurNoeud.restorePosition(position2, 0);

								newKey = ElementFactory.creer(typeCleTemp);
								newKey.setValeur(pLecteurNoeud.getValue());
							} else if ((newKey != null)
									&& (pLecteurNoeud.getNodeType() == Node.ELEMENT_NODE)
									&& (pLecteurNoeud.getNodeName()
											.equals(messages[13])))
							{
								// Lecture et création de la nouvelle valeur
								data = pLecteurXML.lireValeur(pLecteurNoeud);

								if (data != null)
								{
									if (data instanceof WDObjet)
									{
										if (classeDynamique)
										{
											// On crée un objet dynamique de la
											// classe gérée par le tableau (ou
											// null si aucun constructeur)
											newEntry = new WDObjetDynamique(
													constructeurClasse != null ? constructeurClasse
															.getDeclaringClass()
															: null);

											newEntry.setValeur((WDObjet) data);
										} else
										{
											newEntry = (WDObjet) data;
										}
									} else
									{
										// Création d'un élément initialisé
										// depuis la valeur lue
										newEntry = ElementFactory.creer(
												typeElement, constructeurClasse,
												classeDynamique);
										newEntry
												.setValeurXMLDeserialisation(data.toString());
									}
								}
							}

							if ((newKey != null) && (newEntry != null))
							{
								insererEntree(new Entree(newKey, newEntry,
										CalculateurHachage.calculer(newKey, options,
												true, typeCle)));

								break;
							}
						} while (pLecteurNoeud.moveNext());

						newKey = null;
						newEntry = null;
						pLecteurNoeud.restorePosition(position, 0);
					}
				} while (pLecteurNoeud.moveNext());
			}
		} catch (ExceptionLectureXML e)
		{
			throw new ExceptionDeserialisation(WDMSG.getFormattedMessage(messages[23]));
		}
	}

	/**
	 * Obtenir le type de clé du tableau associatif. <br>
	 * <b>Note :</b> depuis une classe du package.
	 * 
	 * @param pTabAssoc
	 */
	static int lireTypeCle(WDTableauAssociatif pTabAssoc)
	{
		return pTabAssoc.typeCle;
	}

	/**
	 * Obtenir le type d'élément du tableau associatif. <br>
	 * <b>Note :</b> depuis une classe du package.
	 * 
	 * @param pTabAssoc
	 */
	static int lireTypeElement(WDTableauAssociatif pTabAssoc)
	{
		return pTabAssoc.typeElement;
	}

	/**
	 * Obtenir la valeur associée à une clé donnée. <br>
	 * <b>Note :</b> depuis une classe du package. <br>
	 * Le hashcode est calculé si <code>pHashCode</code> vaut -1.
	 * 
	 * @param pTabAssoc
	 * @param pCle
	 * @param pHashCode
	 */
	static WDObjet lireValeurParCle(WDTableauAssociatif pTabAssoc,
			WDObjet pCle, int pHashCode)
	{
		return pTabAssoc.chercherValeur(pCle, pHashCode);
	}

	/**
	 * Obtenir le conteneur d'une valeur. <br>
	 * <b>Note :</b> depuis une classe du package.
	 * 
	 * @param pTabAssoc
	 */
	static WDObjet lireConteneur(WDTableauAssociatif pTabAssoc)
	{
		return pTabAssoc.conteneurValeur;
	}

	/**
	 * Ajouter une entrée depuis une classe de ce package <br>
	 * <b>Note :</b> depuis une classe du package.
	 * 
	 * @param pTabAssoc
	 * @param pEntry
	 */
	static void insererEntreeExterne(WDTableauAssociatif pTabAssoc,
			Entree pEntry)
	{
		pTabAssoc.insererEntree(pEntry);
	}

	/**
	 * Compter les éléments associatifs <br>
	 * <b>Note :</b> depuis une classe du package.
	 * 
	 * @param pTabAssoc
	 * @param pCle
	 * @param pHashCode
	 */
	static int compterOccurrencesExterne(WDTableauAssociatif pTabAssoc,
			WDObjet pCle, int pHashCode)
	{
		return pTabAssoc.compterOccurrences(pCle, pHashCode);
	}

	// ---------------------------------------------------------------------------------
	// Encodage/décodage
	// ---------------------------------------------------------------------------------

	private static char[] encodeChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length<2)
		{
			chars[0] = (char)(chars[0] ^ 0x7c);
		}
		return chars;
	}

	private static String decodeString(char[] chars)
	{
		int count = chars.length;
		for (int i = 0; i < count; i++)
		{
			// Clé de masquage cyclique sur 5 caractères
			int met;
			switch (i % 5)
			{
				case 0:
					met = 89;
					break;
				case 1:
					met = 107;
					break;
				case 2:
					met = 53;
					break;
				case 3:
					met = 109;
					break;
				default:
					met = 124;
					break;
			}
			chars[i] ^= (char)met;
		}
		return new String(chars).intern();
	}


}
