/*
 * Models one field of an HF file: its description (name, position, type, size, key membership,
 * defaults) and its value, which it reads from and writes to the owning file's current-record
 * array at its index. Many getters are synonyms returning the same fields under other names. Type
 * codes 24 and 25 are handled as Long and all other types as text, for defaults and for stored
 * values alike. Declared keys fill an ordered map of key name to direction that drives the key and
 * composite-key queries. A cursor and token-keyed saved positions hold the field's browsing state,
 * which reinitialiser clears.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Rubrique d'un fichier HF, telle que l'analyse la décrit. Sa valeur est celle de l'enregistrement
 * courant du fichier qui la contient.
 */
public class Colonne extends WDDataAccess
{
	private String nomRubrique;
	private FichierHyperFile fichier = null;
	private int indice = 0;
	/**
	 * -1 means no identifier is known yet; reinitialiser sets it back to -1 and
	 * rechargerIdRubrique fills it from HF.
	 */
	private long idRubrique = -1L;
	private int type = 2;
	private int taille = 0;
	private int precision = 0;
	private boolean automatique = false;
	private boolean obligatoire = false;
	private String valeurParDefaut = null;
	private boolean defautVide = true;
	// Les clés de la rubrique : nom de la clé, sens croissant
	private final LinkedHashMap composantes = new LinkedHashMap();
	/**
	 * Becomes 1 once any key is declared and is never set back to 0 in this class.
	 */
	private int typeIndex = 0;
	private boolean filtree = false;
	private boolean sensCroissant = true;
	private CurseurHF curseur = null;
	private final PositionHF positions = new PositionHF();

	public Colonne(String nomRubrique)
	{
		this.nomRubrique = nomRubrique;
	}

	public String getNomRubrique()
	{
		return nomRubrique;
	}

	public String getName()
	{
		return nomRubrique;
	}

	public String getNomProjete()
	{
		return nomRubrique;
	}

	public WDChaine getNom()
	{
		return new WDChaine(nomRubrique);
	}

	public void setFichier(FichierHyperFile fichier)
	{
		this.fichier = fichier;
	}

	public FichierHyperFile getFichierParent()
	{
		return fichier;
	}

	public int getIndice()
	{
		return indice;
	}

	public int getIndex()
	{
		return indice;
	}

	public void setIndice(int indice)
	{
		this.indice = indice;
	}

	public long getIdRubrique()
	{
		return idRubrique;
	}

	public void setIdRubrique(long idRubrique)
	{
		this.idRubrique = idRubrique;
	}

	/** Redemande à HF l'identifiant de la rubrique dans le fichier. */
	public void rechargerIdRubrique(IWDHF_RMI hf, long idFichier) throws RemoteException
	{
		// Overwrites any value given to setIdRubrique; if the call throws RemoteException, the
		// previous id stays in place.
		idRubrique = hf.getIdRubriqueHF(idFichier, nomRubrique);
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getTypeHF()
	{
		return type;
	}

	public int getType()
	{
		return type;
	}

	public int getTypeRubrique()
	{
		return type;
	}

	public void setTaille(int taille)
	{
		this.taille = taille;
	}

	public int getTaille()
	{
		return taille;
	}

	public int getSize()
	{
		return taille;
	}

	public void setPrecision(int precision)
	{
		this.precision = precision;
	}

	public void setAutomatique(boolean automatique)
	{
		this.automatique = automatique;
	}

	public boolean isAutoIncrement()
	{
		return automatique;
	}

	public boolean isIdentifiant()
	{
		return automatique;
	}

	public void setObligatoire(boolean obligatoire)
	{
		this.obligatoire = obligatoire;
	}

	public boolean isNullSupporte()
	{
		return !obligatoire;
	}

	public boolean isNullable()
	{
		return !obligatoire;
	}

	public boolean isOptional()
	{
		return !obligatoire;
	}

	public void setValeurParDefaut(String valeur)
	{
		valeurParDefaut = valeur;
	}

	public void setDefautVide(boolean defautVide)
	{
		this.defautVide = defautVide;
	}

	public boolean isDefaultValueIgnored()
	{
		// True only when empty defaults are on and no explicit default was set; setting any
		// default string makes this false.
		return defautVide && valeurParDefaut == null;
	}

	/** La valeur d'une rubrique d'un enregistrement vide. */
	public Object getValeurParDefaut()
	{
		// An explicit default goes through convertir, so a numeric field with default "abc" yields
		// 0L; with none, numeric fields give 0L and others an empty string.
		if (valeurParDefaut != null) return convertir(valeurParDefaut);
		return estNumerique() ? (Object) Long.valueOf(0) : "";
	}

	public Object getDefaultValue()
	{
		// Unlike getValeurParDefaut, returns the raw string, or null when none was set.
		return valeurParDefaut;
	}

	/** Déclare une clé portant sur la rubrique. */
	public void ajouterCle(String nomCle, boolean croissant)
	{
		// A null or empty key name falls back to the field name; declaring an existing name again
		// only replaces its direction and keeps its place in the order, so the count does not
		// grow.
		composantes.put(nomCle == null || nomCle.equals("") ? nomRubrique : nomCle, Boolean.valueOf(croissant));
		typeIndex = 1;
	}

	public boolean isCle()
	{
		return !composantes.isEmpty();
	}

	public boolean isIndexed()
	{
		return isCle();
	}

	public boolean isPrimaryKey()
	{
		return automatique;
	}

	public int getKeyType()
	{
		// 0 when no key is declared, 1 when the field is both a key and automatic, 2 for any other
		// key.
		return isCle() ? (automatique ? 1 : 2) : 0;
	}

	public int getTypeIndex()
	{
		return typeIndex;
	}

	public boolean isCleComposee()
	{
		return composantes.size() > 1;
	}

	public boolean isComposite()
	{
		return isCleComposee();
	}

	public boolean isVirtual()
	{
		return isCleComposee();
	}

	public Iterator getComposantes()
	{
		return composantes.keySet().iterator();
	}

	public LinkedHashMap getComponents()
	{
		// Returns the live map, so changes made through it change this field's keys.
		return composantes;
	}

	public HashMap getSensComposantes()
	{
		// A separate HashMap, so changing it leaves this field's keys untouched, but insertion
		// order is not kept.
		return new HashMap(composantes);
	}

	public int getNbComposantes()
	{
		return composantes.size();
	}

	public String getNomPremiereComposante()
	{
		return composantes.isEmpty() ? nomRubrique : (String) composantes.keySet().iterator().next();
	}

	public String getClauseTri(boolean decroissant)
	{
		// " DESC" is added when decroissant equals sensCroissant: an ascending field gives "NAME
		// DESC" for decroissant true and "NAME" for false, while a descending field gives the
		// reverse.
		return nomRubrique + (decroissant != sensCroissant ? "" : " DESC");
	}

	public boolean isSensCroissant()
	{
		return sensCroissant;
	}

	public void setSensCroissant(boolean sensCroissant)
	{
		this.sensCroissant = sensCroissant;
	}

	public boolean isMemo()
	{
		return false;
	}

	public boolean isMasquee()
	{
		return false;
	}

	public boolean isEnErreur()
	{
		// Stays in error until a file is attached with setFichier.
		return fichier == null;
	}

	public boolean isFiltree()
	{
		return filtree;
	}

	public void setFiltree(boolean filtree)
	{
		this.filtree = filtree;
	}

	public CurseurHF getCurseur()
	{
		return curseur;
	}

	public void setCurseur(CurseurHF curseur)
	{
		this.curseur = curseur;
	}

	public PositionHF getPositions()
	{
		return positions;
	}

	public void memoriserJeton(Integer jeton)
	{
		positions.memoriser(jeton, curseur);
	}

	public void restaurerJeton(Integer jeton, int version, boolean garder)
	{
		// Unless garder is set, the entry saved under the token is released once it has been read
		// back.
		curseur = (CurseurHF) positions.get(jeton);
		if (!garder) positions.liberer(jeton);
	}

	public void reinitialiser()
	{
		curseur = null;
		idRubrique = -1L;
		positions.liberer(null);
	}

	public Object getValeurMin()
	{
		// Numeric fields span the whole long range; for text, the empty string is the lowest value
		// and a single U+FFFF character the highest.
		return estNumerique() ? (Object) Long.valueOf(Long.MIN_VALUE) : "";
	}

	public Object getValeurMax()
	{
		return estNumerique() ? (Object) Long.valueOf(Long.MAX_VALUE) : "\uffff";
	}

	public String getDescription(boolean avecId, boolean avecLibelle)
	{
		return nomRubrique;
	}

	private boolean estNumerique()
	{
		return type == 24 || type == 25;
	}

	/** Convertit une valeur W-Langage dans le type de la rubrique. */
	public Object convertirValeur(WDObjet valeur)
	{
		return convertir(valeur.getString());
	}

	private Object convertir(String s)
	{
		// Text passes through unchanged; numeric text is trimmed and parsed, so " 42 " gives 42L
		// and unparsable text such as "abc" gives 0L.
		if (!estNumerique()) return s;
		try {
			return Long.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return Long.valueOf(0);
		}
	}

	public boolean isRubrique()
	{
		return true;
	}

	/** La valeur de la rubrique dans l'enregistrement courant du fichier. */
	public WDObjet getValeur()
	{
		// The default is used when no file is attached, the file has no current values, or the
		// slot at indice is null.
		Object[] valeurs = fichier == null ? null : fichier.getValeursCourantes();
		Object v = valeurs == null ? getValeurParDefaut() : valeurs[indice];
		if (v == null) v = getValeurParDefaut();
		// Numeric values are reparsed from their text and narrowed to int, so a stored 4294967297L
		// comes back as 1.
		if (estNumerique()) return new WDEntier((int) ((Number) convertir(v.toString())).longValue());
		return new WDChaine(v.toString());
	}

	public void setValeur(WDObjet valeur)
	{
		// Without a file the write is silently dropped; otherwise the value array is built through
		// construireValeurs when absent, and indice must fall within its length.
		if (fichier == null) return;
		if (fichier.getValeursCourantes() == null) fichier.setValeursCourantes(fichier.construireValeurs());
		fichier.getValeursCourantes()[indice] = convertirValeur(valeur);
	}

	public String getString()
	{
		// Goes through getValeur, so numeric values come out in their narrowed int form.
		return getValeur().getString();
	}
}
