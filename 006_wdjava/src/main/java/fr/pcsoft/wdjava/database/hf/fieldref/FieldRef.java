package fr.pcsoft.wdjava.database.hf.fieldref;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.ValueBinding;
import fr.pcsoft.wdjava.database.sql.QueryTarget;
import fr.pcsoft.wdjava.database.sql.StateInfo;

/**
 * Représente la référence à un champ défini par une table ({@link DataSourceDef}).
 * 
 * @see DataSourceDef
 */
public interface FieldRef extends ValueBinding {

	WDObjet getValue();

	/**
	 * Renvoie la référence à la table liée à la référence au champ.
	 * 
	 * @return String le nom de la table référencée par le champ.
	 * @see FieldRef#setTableName(String)
	 */
	String getTableName();

	/**
	 * Définit la référence à la table pour la référence au champ. Cela ne valide
	 * pas automatiquement le lien vers la table.
	 * 
	 * @param sTableName
	 *            le nom de la table à référencer (peut être une table liée ou un
	 *            raccourci).
	 */
	void setTableName(String sTableName);

	/**
	 * Renvoie la référence (objet {@link DataSourceDef}) à la table liée à la
	 * référence au champ (définie avec une affectation préalable par
	 * <code>setTableName(sNomTable)</code>).
	 * 
	 * @return DataSourceDef la référence à la table liée (ou un raccourci vers une
	 *         source de données ou une table liée).
	 * 
	 * @see FieldRef#setTableName(String)
	 * @see FieldRef#getTableName()
	 */
	QueryTarget resolveSource();

	/**
	 * Indique si le surnom de la table passé en paramètre correspond bien à la table
	 * liée à la référence à la table de la référence au champ.
	 * 
	 * @param sTableName
	 *            le nom (ou surnom) de la table à tester.
	 * @return boolean <code>true</code> si la table testée correspond à la table
	 *         liée à la référence au champ.
	 */
	boolean isValidTable(String sTableName);

	StateInfo getColumn();

	StateInfo getTargetColumn();

	/**
	 * Définit le nom de référence au champ à associer à la définition de la table
	 * liée à la référence au champ. Ce nom ne valide pas automatiquement la
	 * référence au champ.
	 * 
	 * @param sFieldName
	 *            le nom de la référence au champ.
	 */
	void setFieldName(String sFieldName);

	/**
	 * Renvoie le nom de la référence au champ.
	 * 
	 * @return String le nom (ou alias) de la référence au champ.
	 * @see FieldRef#setFieldName(String)
	 */
	String getFieldName();

	/**
	 * Indique si la valeur du champ est calculé (généralement à partir d'une clé de
	 * lien externe).
	 * 
	 * @return boolean <code>true</code> si la valeur du champ est calculée, sinon
	 *         <code>false</code>.
	 */
	boolean isComputed();

}
