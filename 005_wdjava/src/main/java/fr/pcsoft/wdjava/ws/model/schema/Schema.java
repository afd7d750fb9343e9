package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.ws.model.Definitions;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Un schéma XML d'une description WSDL : ses éléments et ses types globaux, dans son espace
 * de noms cible. Les déclarations se créent ici (WsdlReader les remplit).
 */
public class Schema implements Resettable
{
	private String targetNamespace;
	private Definitions owner = null;
	private boolean qualified = false;
	/**
	 * Simple and complex types share one map, so a later global type with the same name replaces
	 * the earlier one.
	 */
	private Map<QualifiedName, SchemaType> types = new HashMap<QualifiedName, SchemaType>();
	private Map<QualifiedName, ElementDecl> elements = new HashMap<QualifiedName, ElementDecl>();
	/**
	 * Holds anonymous types too, so dispose and reset reach them.
	 */
	private LinkedList<ComplexType> complexTypes = new LinkedList<ComplexType>();

	public Schema(String targetNamespace)
	{
		// A null namespace is stored as "", matching how QualifiedName treats null.
		this.targetNamespace = targetNamespace != null ? targetNamespace : "";
	}

	@Override
	public void reset()
	{
		// Types are reset before the lists are cleared; once cleared, they would be unreachable.
		for (ComplexType t : complexTypes)
			t.reset();
		complexTypes.clear();
		types.clear();
		elements.clear();
		owner = null;
	}

	public final void setOwner(Definitions owner)
	{
		this.owner = owner;
	}

	public final Definitions getDefinitions()
	{
		return owner;
	}

	public final String getNamespace()
	{
		return targetNamespace;
	}

	public final String getTargetNamespace()
	{
		return targetNamespace;
	}

	/** Les éléments locaux sont qualifiés (elementFormDefault="qualified"). */
	public final void setQualified(boolean qualified)
	{
		this.qualified = qualified;
	}

	public final boolean isQualified()
	{
		return qualified;
	}

	/** Un élément ; global, il est trouvé par son nom. */
	public final ElementDecl createElement(String name, boolean global)
	{
		ElementDecl e = new ElementDecl(name, this);
		// Only global elements can be found by name. Local ones are reached only through the type
		// that contains them.
		if (global)
			elements.put(e.getName(), e);
		return e;
	}

	/** Un type complexe ; nommé, il est trouvé par son nom, anonyme il l'est par l'élément qui le porte. */
	public final ComplexType createComplexType(String name, boolean global)
	{
		ComplexType t = new ComplexType(name, this);
		complexTypes.add(t);
		if (global)
			types.put(t.getName(), t);
		return t;
	}

	public final SimpleType createSimpleType(String name, boolean global)
	{
		SimpleType t = new SimpleType(name, this);
		if (global)
			types.put(t.getName(), t);
		return t;
	}

	public final SchemaType findType(QualifiedName name)
	{
		return types.get(name);
	}

	public final ElementDecl findElement(QualifiedName name)
	{
		return elements.get(name);
	}

	/** Une fois tous les schémas lus : chaque type complexe réunit ses éléments. */
	public final void dispose()
	{
		for (ComplexType t : complexTypes)
			t.dispose();
	}
}
