/*
 * Declares a reference to one column of a table or query. It names the table and column, resolves
 * them to DataSource and Column objects, reads the current value and can open a browse over the
 * table. Compound references return true from isCompound.
 */
package fr.pcsoft.wdjava.database.hf.field;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.ValueBinding;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.model.Column;
import fr.pcsoft.wdjava.database.model.DataSource;

/**
 * Interface des références vers une rubrique d'un fichier ou d'une requête.
 * 
 */
public interface FieldReference extends ValueBinding {

    WDObjet getValue();

    String getTableName();

    void setTableName(String tableName);

    DataSource getTableObject();

    boolean matchesTable(String compatibleTableNames);

    Column getColumn();

    Column getColumnRef();

    void setFieldName(String champ);

    String getFieldName();

    boolean isCompound();

    IWDParcours createBrowser(boolean lecture_seule, String champ, int cle, boolean premier_tour);

}
