package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.TypeDescriptor;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ws.model.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.model.schema.Schema;
import fr.pcsoft.wdjava.ws.model.schema.SchemaType;
import fr.pcsoft.wdjava.ws.soap.CompositeValue;
import fr.pcsoft.wdjava.ws.soap.Entity;

/**
 * Une entité d'un schéma de Webservice (un élément XSD) vue comme une valeur : ses membres se
 * lisent et s'écrivent par get(nom), ses éléments répétés par get(indice) (à partir de 1), sa
 * valeur simple par getValeur / setValeur. Elle porte sa valeur dans une entité de ws.soap
 * (CompositeValue pour un type complexe, ScalarValue pour un type simple), celle que le client
 * SOAP écrit et remplit.
 */
public class WDWSEntiteXSD extends WDObjet implements TypeDescriptor
{
	Schema schema = null;
	SchemaType elementType = null;
	Entity valueEntity = null;
	private String nomElement = "";
	/** Vue sur des membres répétés : le composite qui les porte, leur nom et l'indice choisi (0 : aucun encore). */
	private CompositeValue parent = null;
	private int indice = 0;

	/** L'élément global de ce nom du Webservice déclaré. */
	public WDWSEntiteXSD(String webService, String nomElement)
	{
		this(WDWSManager.getDescription(webService).findPartValue(nomElement));
	}

	WDWSEntiteXSD(ElementDecl decl)
	{
		if (decl == null)
			WDErreurManager.raiseError("XSD element not found");
		schema = decl.getOwner();
		elementType = decl.getType();
		nomElement = decl.getNameString();
		createValueEntity();
	}

	/** Une entité vide (une réponse sans élément). */
	WDWSEntiteXSD()
	{
	}

	private WDWSEntiteXSD(CompositeValue parent, String nom, int indice)
	{
		this.parent = parent;
		this.nomElement = nom;
		this.indice = indice;
		// Indices 0 and 1 both select the first occurrence. With three "item" children, indice 2
		// selects the second. Past the count, valueEntity stays null and the view reads as empty.
		int n = 0;
		for (int i = 0; i < parent.getPropertyCount(); i++)
		{
			Entity e = parent.getChild(i);
			// Children are matched by their value, which holds the element name (see
			// createValueEntity). The comparison is case-sensitive.
			if (e.getValue().equals(nom) && ++n == Math.max(indice, 1))
				valueEntity = e;
		}
	}

	final void createValueEntity()
	{
		valueEntity = elementType != null ? elementType.toElement() : null;
		if (valueEntity != null)
			valueEntity.setValue(nomElement);
	}

	public final SchemaType getElementType()
	{
		return elementType;
	}

	final String getNomElement()
	{
		return nomElement;
	}

	/** Le membre de ce nom (le premier s'il se répète ; get(indice) choisit ensuite) ; celui d'un élément absent est vide. */
	@Override
	public WDObjet get(String nom)
	{
		// An absent element yields an empty entity, so chained member reads do not fail.
		if (valueEntity == null)
			return new WDWSEntiteXSD();
		if (!(valueEntity instanceof CompositeValue))
		{
			WDErreurManager.raiseError("Unknown member " + nom + " of " + nomElement);
			return null;
		}
		// Index 0 selects the first occurrence.
		return new WDWSEntiteXSD((CompositeValue) valueEntity, nom, 0);
	}

	/** L'élément de cet indice (à partir de 1) parmi les membres répétés ; au-delà, une entité vide. */
	@Override
	public WDObjet get(WDObjet indice)
	{
		if (parent == null)
		{
			WDErreurManager.raiseError(nomElement + " is not an array");
			return null;
		}
		return new WDWSEntiteXSD(parent, nomElement, indice.getInt());
	}

	@Override
	public WDObjet getValeur()
	{
		if (valueEntity == null)
			return new WDChaine("");
		if (valueEntity instanceof CompositeValue)
			return this;
		WDObjet v = valueEntity.getObject();
		return v != null ? v : new WDChaine("");
	}

	@Override
	public String getString()
	{
		WDObjet v = getValeur();
		return v != this ? v.getString() : "";
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Assigning another entity takes its type and a copy of its value entity, keeping this
		// name and view. Any other value sets the scalar, and is ignored when there is no entity.
		WDWSEntiteXSD autre = valeur != null ? valeur.checkType(WDWSEntiteXSD.class) : null;
		if (autre != null && autre != this)
		{
			elementType = autre.elementType;
			valueEntity = autre.valueEntity != null ? autre.valueEntity.copy() : null;
		}
		else if (valueEntity != null && valeur != null)
		{
			valueEntity.setObject(valeur.getValeur());
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		setValeur(new WDChaine(valeur));
	}

	@Override
	public String getNomType()
	{
		return nomElement;
	}
}
