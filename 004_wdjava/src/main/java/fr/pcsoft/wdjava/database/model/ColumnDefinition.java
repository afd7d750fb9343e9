/*
 * Reads and writes one named field of a file's current record, which is held in
 * TableDefinition.valeurs. The field's index is asked of WDHF_Manager on every access. Reads turn
 * the raw Java value into a runtime value (buffer, integer, real or string), and every getter goes
 * through that conversion. Writes store a plain Java value at the same index, growing the array
 * when needed. A column built without a file resolves against whichever file WDHF_Manager holds as
 * current at the moment of access, so the same object can read different files over time.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Une rubrique d'un fichier HF (getRubriqueSansCasseNiAccent) : sa valeur est celle de
 * l'enregistrement courant du fichier ; l'affecter change cet enregistrement (hAjoute et hModifie
 * l'écrivent).
 */
public class ColumnDefinition extends WDObjet
{
	private final TableDefinition fichier;
	private final String nom;

	ColumnDefinition(TableDefinition fichier, String nom)
	{
		this.fichier = fichier;
		this.nom = nom;
	}

	/** Le fichier de la rubrique (null pour une rubrique nommée seule). */
	public TableDefinition getFichier()
	{
		return fichier;
	}

	/** Le fichier dont la rubrique se lit : le sien, sinon le fichier en cours. */
	private TableDefinition fichier()
	{
		// A null file is resolved at each access, not when the column is built.
		return fichier != null ? fichier : WDHF_Manager.fichierCourant();
	}

	public String getNomRubrique()
	{
		return nom;
	}

	/** Indice de la rubrique dans l'enregistrement, -1 si le fichier ne l'a pas. */
	int getIndice()
	{
		// The index is never cached, and an engine failure during the lookup yields -1.
		return (int) WDHF_Manager.idRubrique(fichier(), nom);
	}

	private Object brute()
	{
		int i = getIndice();
		// An index of -1 or one past the end of the record gives null, which getValeur turns into
		// an empty string.
		return i >= 0 && i < fichier().valeurs.length ? fichier().valeurs[i] : null;
	}

	@Override
	public WDObjet getValeur()
	{
		Object v = brute();
		if (v instanceof byte[])
			return new WDBuffer((byte[]) v);
		// Integral boxes become WDEntier; any other Number, such as Double or Float, becomes
		// WDReel.
		if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte)
			return new WDEntier(((Number) v).longValue());
		if (v instanceof Number)
			return new WDReel(((Number) v).doubleValue());
		// Booleans read back as 1 or 0, the same form the setters store.
		if (v instanceof Boolean)
			return new WDEntier((Boolean) v ? 1 : 0);
		return new WDChaine(v == null ? "" : v.toString());
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	@Override
	public double getDouble()
	{
		return getValeur().getDouble();
	}

	@Override
	public long getLong()
	{
		return getValeur().getLong();
	}

	@Override
	public boolean getBoolean()
	{
		return getValeur().getBoolean();
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		Object v = brute();
		return v instanceof byte[] ? (byte[]) v : getValeur().getDonneeBinaire();
	}

	@Override
	public boolean isNumerique()
	{
		return getValeur().isNumerique();
	}

	@Override
	public boolean isMemoBinaire()
	{
		return brute() instanceof byte[];
	}

	private void ecrire(Object v)
	{
		TableDefinition f = fichier();
		int i = getIndice();
		// For index 5 in a 3-value record whose file has 8 fields, the array grows to 8; if the
		// file has 4 fields, it grows to 6.
		if (i >= f.valeurs.length)
			f.valeurs = java.util.Arrays.copyOf(f.valeurs, Math.max(i + 1, WDHF_Manager.nbRubriques(f)));
		// An unknown field (-1) stores nothing.
		if (i >= 0)
			f.valeurs[i] = v;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Binary memos are kept as they are; any other value is first reduced through getValeur.
		WDObjet v = valeur.isMemoBinaire() ? valeur : valeur.getValeur();
		// The checks run from binary to boolean, integer, other numeric and finally string, so a
		// boolean is stored as 1 or 0, not as text.
		if (v instanceof WDBuffer || v.isMemoBinaire())
			ecrire(v.getDonneeBinaire());
		else if (v.isBooleen())
			ecrire(v.getBoolean() ? 1 : 0);
		else if (v.isEntier())
			ecrire(v.getLong());
		else if (v.isNumerique())
			ecrire(v.getDouble());
		else
			ecrire(v.getString());
	}

	@Override
	public void setValeur(String valeur)
	{
		ecrire(valeur);
	}

	@Override
	public void setValeur(int valeur)
	{
		// The int is widened to long so that integers are always stored as the same boxed type.
		ecrire((long) valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		ecrire(valeur);
	}

	@Override
	public void setValeur(double valeur)
	{
		ecrire(valeur);
	}

	@Override
	public void setValeur(boolean valeur)
	{
		ecrire(valeur ? 1 : 0);
	}

	@Override
	public void setValeur(byte[] valeur)
	{
		ecrire(valeur);
	}

	@Override
	public void setValeur(Object valeur)
	{
		// A plain Java object is wrapped by WDObjet.valeurDe and then goes through the same type
		// dispatch.
		if (valeur instanceof WDObjet)
			setValeur((WDObjet) valeur);
		else
			setValeur(WDObjet.valeurDe(valeur));
	}
}
