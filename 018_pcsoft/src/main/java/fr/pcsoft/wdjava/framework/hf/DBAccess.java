package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.ErrorLog;

import java.util.Collection;
import java.util.Iterator;

/**
 * Classe normalement utilisée en interne pour exploiter et faciliter l'accès aux différentes bases
 * SQL.
 */

public abstract class DBAccess
		implements ConfigListener, Cloneable
{

	protected String prefix = ""; //$NON-NLS-1$
	protected int counter = 0;
	protected String message = ""; //$NON-NLS-1$
	protected String suffix = null;

	private static String[] strings = {
			xorDecode(xorChars("")), xorDecode(xorChars("")), //$NON-NLS-1$ //$NON-NLS-2$
			xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  
			xorDecode(xorChars(""))}; //$NON-NLS-1$

	public void clearStrings()
	{
		// suppression des chaines
		prefix = null;
		message = null;
	}

	/*
	 * Ajoute une clause a la requete SQL courante
	 * 
	 * @param nomTable
	 * 
	 * @param nomRubrique
	 * 
	 * @param operateur
	 * 
	 * @param valeur
	 * 
	 * @param autreValeur
	 * 
	 * @return Renvoie si la clause a pu etre ajoutée.
	 */
	public abstract boolean addClause(String nomTable, String nomRubrique, String operateur,
			String valeur, String autreValeur);

	public abstract boolean isPrepared();

	public abstract boolean isExecuted();

	/**
	 * Renvoie le séparateur placé autour des noms de rubriques
	 */
	public abstract String getSeparator();

	/****************************************************************** 
	 * 
	 * Entoure le nom de rubrique par le séparateur, s'il y en a un
	 * 
	 *********************************************************************/
	protected String quoteName(String nomRub)
	{
		final String prefixeSuffixe = getSeparator().trim();
		if (!prefixeSuffixe.equals("")) //$NON-NLS-1$
		{
			return new StringBuffer(nomRub.length()
					+ prefixeSuffixe.length() * 2)
					.append(prefixeSuffixe).append(nomRub).append(prefixeSuffixe).toString();
		}
		return nomRub;
	}

	/**
	 * Construit la liste des rubriques non composées de la requête
	 * 
	 * @param req requête
	 * @return code SQL formatté
	 */
	public String buildFieldList(DataSourceDef req)
	{
		final StringBuffer sb = new StringBuffer(" "); //$NON-NLS-1$
		int i = 0;
		for (FieldDescriptor r : (Collection<FieldDescriptor>) req.getFields()
				.values())
		{
			if (!r.isComposite())
			{
				if (i > 0)
					sb.append(""); //$NON-NLS-1$
				sb.append(r.getSelectExpression());
				i++;
			}
			if (DataSourceDef.shortCircuit)
				break;
		}
		return sb.toString();
	}

	/**
	 * <PRE>
	 * Méthode de contruction du code complet de la clause limit
	 * 
	 * Paramètres :
	 *  	   - table
	 *  	   - rubrique
	 *             - operateur
	 *             - valeur
	 *             - niveau
	 * Renvoie : (String)
	 *        code brut de la clause
	 * </PRE>
	 */
	public abstract String buildLimitClause(String nomTable, String nomRubrique,
			String operateur,
			String valeur, int niveau);

	/**
	 * <PRE>
	 * Méthode de contruction du code complet de la clause where
	 * 
	 * Paramètres :
	 *  	   - table
	 *  	   - rubrique
	 *             - operateur
	 *             - valeur
	 *             - type
	 *             - taille
	 *             - prefixe
	 *             - suffixeRubrique : (boolean)
	 * 
	 * Renvoie : (String)
	 * </PRE>
	 */
	public abstract String buildWhereClause(String nomTable, String nomRubrique,
			String operateur,
			String valeur, long type, long taille, String prefixe,
			boolean suffixeRubrique);

	public abstract String escapeValue(String value);

	public abstract String[] getFieldNames(DataSourceDef req);

	public static String buildFieldDefinition(DataSourceDef req, FieldDescriptor r)
	{
		boolean stop = DataSourceDef.shortCircuit;
		StringBuffer sb = new StringBuffer();
		String q = req.getQualifiedName(true, null);
		String q2 = req.getQualifiedName(false, null);
		if (r.isComposite())
		{
			if ((r.getKeyType() == 1 || r.isPrimaryKey()) && !stop)
				sb = new StringBuffer(strings[2]);
			else
				sb = new StringBuffer(strings[1]);

			sb.append(q2)
					.append("").append(r.getName()).append(strings[4]); //$NON-NLS-1$
			sb.append(strings[3]).append(q).append(""); //$NON-NLS-1$
			int c2 = 0;
			for (Iterator i2 = r.getComponents().keySet().iterator(); i2.hasNext(); c2++)
			{
				if (c2 > 0)
					sb.append(strings[0]);
				sb.append((String) i2.next());
				if (!stop)
					continue;
				break;
			}
			sb.append(""); //$NON-NLS-1$

			if (!stop)
				return sb.toString();
		}
		if (r.isPrimaryKey() || r.isUniqueKey() || r.getKeyType() == 1)
		{
			sb = new StringBuffer(strings[2]);
			sb.append(q2)
					.append("").append(r.getName()).append(strings[4]); //$NON-NLS-1$
			sb.append(strings[3]).append(q);
			sb.append("").append(r.getName()).append(""); //$NON-NLS-1$ //$NON-NLS-2$
			if (!stop)
				return sb.toString();

		}
		if (r.getKeyType() == 2)
		{
			sb = new StringBuffer(strings[1]);
			sb.append(q2)
					.append("").append(r.getName()).append(strings[4]); //$NON-NLS-1$
			sb.append(strings[3]).append(q);
			sb.append("").append(r.getName()).append(""); //$NON-NLS-1$ //$NON-NLS-2$
			return sb.toString();

		}

		return sb.toString();
	}

	public abstract boolean isSupported();

	public abstract int getTypeCode();

	/*
	 * <PRE>
	 * Methode
	 * 
	 * Pram╚tre :
	 * 		<nomOption> : (String)
	 * 		<value> : (boolean)
	 * Renvoie : (boolean)
	 * </PRE>
	 */
	public abstract boolean setBooleanOption(String nomOption, boolean value);

	/*
	 * <PRE>
	 * Methode
	 * 
	 * Pram╚tre :
	 * 		<in_sql> : (String[])
	 * Renvoie : (boolean)
	 * </PRE>
	 */
	public abstract boolean executeBatch(String[] in_sql);

	/*
	 * <PRE>
	 * Methode
	 * 
	 * Pram╚tre :
	 * 		<sql> : (String)
	 * 		<consultations> : (Object[])
	 * Renvoie : (boolean)
	 * </PRE>
	 */
	public abstract boolean execute(String sql, final Object[] consultations);

	/*
	 * <PRE>
	 * Methode
	 * 
	 * Pram╚tre :
	 * 		<sql> : (String)
	 * 		<index> : (int)
	 * 		<consultations> : (Object[])
	 * Renvoie : (boolean)
	 * </PRE>
	 */
	public abstract boolean executeWithParams(String sql, int index, Object[] consultations);

	/*
	 * <PRE>
	 * Methode
	 * 
	 * Pram╚tre :
	 * 		<sql> : (String)
	 * 		<count> : (int)
	 * Renvoie : (boolean)
	 * </PRE>
	 */
	public abstract boolean executeWithMode(String sql, int count);

	public abstract Object getConnectionHandle();

	/*
	 * <PRE>
	 * Methode
	 * 
	 * Pram╚tre :
	 * 		<value> : (int)
	 * 		<value2> : (boolean)
	 * Renvoie : (Integer)
	 * </PRE>
	 */
	public abstract Integer getValueAt(int value, boolean value2);

	public void resetCounters()
	{
		counter = 0;
		message = ""; //$NON-NLS-1$
	}

	/*
	 * <PRE> Methode
	 * 
	 * Renvoie : (int) </PRE>
	 */
	public int getCounter()
	{
		return counter;
	}

	/*
	 * <PRE> Methode
	 * 
	 * Renvoie : (String) </PRE>
	 */
	public String getMessage()
	{
		return message;
	}

	/*
	 * <PRE> Methode
	 * 
	 * Renvoie : (String) </PRE>
	 */
	public String getPrefix()
	{
		return prefix;
	}

	/*
	 * <PRE> Methode
	 * 
	 * Renvoie : (String) </PRE>
	 */
	public abstract String getDriverName();

	/*
	 * <PRE> Methode
	 * 
	 * Pram╚tre :
	 * 		<req> : (DataSourceDef)
	 * 		<type> : (FieldType)
	 * Renvoie : (int)
	 * </PRE>
	 */
	public abstract int getSizeOf(DataSourceDef req, FieldType type);

	/*
	 * <PRE> Methode
	 * 
	 * Pram╚tre :
	 * 		<value> : (Object)
	 * 		<type> : (int)
	 * Renvoie : (Object)
	 * </PRE>
	 */
	public abstract Object convertValue(Object value, int type);

	public abstract String getFieldSql(DataSourceDef req, FieldDescriptor r);

	public abstract long getFieldLength(DataSourceDef req, FieldDescriptor r);

	public abstract boolean isNullable(DataSourceDef req, FieldDescriptor r);

	public abstract boolean supportsBatch();

	/*
	 * <PRE>
	 * Methode
	 * 
	 * Pram╚tre :
	 * 		<value> : (String)
	 * 		<sql> : (String)
	 * Renvoie : (String)
	 * </PRE>
	 */
	public abstract String replaceText(String value, String sql);

	/*
	 * <PRE>
	 * Methode
	 * 
	 * Pram╚tre :
	 * 		<values> : (Object[])
	 * 		<value> : (int)
	 * 		<value2> : (int)
	 * Renvoie : (Object[])
	 * </PRE>
	 */
	public abstract Object[] sliceArray(Object[] values, int value, int value2);

	/*
	 * <PRE>
	 * Methode </PRE>
	 */
	public abstract void flush();

	public DBAccess copy()
	{
		try
		{
			return (DBAccess) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			ErrorLog.logError(strings[5], e);
		}
		return this;
	}

	private static char[] xorChars(final String s)
	{
		final char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 'X');
		}
		return chars;
	}

	private static String xorDecode(final char[] chars)
	{
		for (int i = 0, l = chars.length; i < l; i++)
		{
			switch (i % 5)
			{
				case 0:
					chars[i] = (char) (chars[i] ^ ']');
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ '\u001E');
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ '\u0012');
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 'S');
					break;
				default:
					chars[i] = (char) (chars[i] ^ 'X');
					break;
			}
		}
		return new String(chars).intern();
	}

}
