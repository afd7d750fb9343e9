package fr.pcsoft.wdjava.framework.query;

/**
 * Conteneur immuable de libellés : nom, alias, nom complet et éventuelle
 * source parente (nom et alias).
 *
 * <p>Les champs peuvent être {@code null} ; les accesseurs du parent
 * normalisent les absences en chaîne vide. {@link #hasParent()} indique si
 * le nom ou l'alias du parent est défini.
 */
public class SourceLabels {

	private final String name;
	private final String alias;
	private final String fullName;
	private final String parentName;
	private final String parentAlias;

	public SourceLabels(String name, String alias, String fullName, String parentName, String parentAlias) {
		this.name=name;
		this.alias=alias;
		this.fullName=fullName;
		this.parentName=parentName;
		this.parentAlias=parentAlias;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getFullName() {
		return fullName;
	}

	public String getParentName() {
		String s="";
		if(parentName!=null) {
			s=parentName;
		}
		return s;
	}

	/** Alias du parent : chaîne vide si absent. */
	public String getParentAlias() {
		String s="";
		if(parentAlias!=null) {
			s=parentAlias;
		}
		return s;
	}

	/** {@code true} si une source parente est définie (nom ou alias non nul). */
	public boolean hasParent() {
		return parentName!=null||parentAlias!=null;
	}
}
