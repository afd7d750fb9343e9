/*
 * Describes a zone model that listens to component events, exposes label, key, value, text and
 * path, sets its value with or without selection and maps a field path to a cursor column.
 */
package fr.pcsoft.wdjava.ui.component.model;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.component.WDComponentListener;
import fr.pcsoft.wdjava.database.hf.HFCursor;

public interface ZoneModel  extends WDComponentListener {

  boolean hasProperty(String name);

  String getLabel();

  void setFlag(int index,boolean flag);

  boolean isDefined(String name);

  String getKey();

  boolean containsKey(String key);

  String getValue();

  boolean canApply(String name);

  String getText();

  boolean matches(String path);

  boolean setValue(WDObjet valeur,boolean avecSelection);

  String getPath();

  int resolveColumn(HFCursor curseurFichier,String fieldPath,boolean create,int maxIndex);

}
