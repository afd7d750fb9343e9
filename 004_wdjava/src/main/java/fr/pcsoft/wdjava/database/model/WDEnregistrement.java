package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ObjectCreator;
import fr.pcsoft.wdjava.core.annotations.Name;
import fr.pcsoft.wdjava.core.annotations.Uses;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.oop.WDObjetPOO;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * L'objet <code>Enregistrement</code> mémorise les valeurs d'un enregistrement d'une source de données.
 */
@Name("Enregistrement")
@Uses(types = WDAPIHF.class)
public class WDEnregistrement extends WDObjetPOO {
	/**
	 * Les propriétés de l'enregistrement
	 */
	public final static EWDPropriete[] contentProperties = { EWDPropriete.PROP_CONTENU, EWDPropriete.PROP_FICHIERASSOCIE };

	public final static EWDPropriete[] valueProperties = { EWDPropriete.PROP_VALEUR, EWDPropriete.PROP_NULL };

	/**
	 * Les valeurs de l'enregistrement
	 */
	Object[] 		values = null;

	/**
	 * Source de l'enregistrement
	 */
	private TableDefinition			source = null;

	/**
	 * Créé sans source : la source des valeurs affectées est reprise
	 */
	private boolean 	detached = false;

	public final static ObjectCreator<WDEnregistrement> CREATOR = new RecordCreator();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() {
		source = null;
	}

	@Override
	public String getNomType()
	{
		return MessageBuilder.getText(messages[2]);
	}

	@Override
	protected int getTypeId()
	{
		return 2058;
	}

	/**
	 * Constructeur par défaut
	 */
	public WDEnregistrement() {
		detached = true;
	}

	/**
	 * Constructeur d'un <code>Enregistrement</code> dans la table "source".
	 * @param table : la TABLE contenant l'enregistrement
	 */
	public WDEnregistrement(TableDefinition table) {
		source = table;
		detached = false;
		values = source.createValues();
	}

	/**
	 * Construit l'enregistrement à partir d'un descripteur de table et de ses valeurs
	 * @param descripteurTable
	 * @param valeurs
	 */
	public WDEnregistrement(byte[] descripteurTable, Object[] valeurs) {
		source = TableDefinition.fromDescriptor(descripteurTable, true);
		setValues(valeurs, source); // les valeurs seront associées à la nouvelle source
	}

	/**
	 * Affecte à <code>Enregistrement</code> l'enregistrement fourni en paramètre
	 * @param val : une variable <code>Enregistrement</code>
	 */
	@Override
	public void setValeur(WDObjet val) {
		// recherche des valeurs contenues dans la variable
		WDEnregistrement evariante = val.checkType(WDEnregistrement.class);
		if (evariante != null) {
			setValues(evariante.getValues(), evariante.getSource());
		}
		else {
			// recherche la structure sous-jacente à la variable
			TableDefinition table = val.checkType(TableDefinition.class);
			if (table == null) {
				WDErreurManager.raiseError(MessageBuilder.getMessage(messages[0], val.getString()));
			}
			else {
				setValues(table.getValues(), table);
			}
		}
	}

	/**
	 * Initialise l'enregistrement avec les valeurs de la structure fournie en paramètre
	 * @param values
	 * @param source
	 */
	public final void setValues(Object[] values, TableDefinition source) {
		if (!detached) {
			if (source == this.source) {
				this.values = this.source.copyValues(values);
			}
			else {
				int ok = 0;
				ColumnDefinition field;

				for (ColumnDefinition champSource : source.getFields().values()) {
					// recherche si le champ existe dans l'enregistrement dans la table en cours
					field = (ColumnDefinition) this.source.getField(champSource.getName());
					if (field != null) {
						ok++;
						if (field.isReadOnly() == false) {
							int index = field.getIndex();
							if (index < 0 || index >= values.length) {
								continue;
							}
							this.values[field.getIndex()] = values[champSource.getIndex()];
						}
					}
				}
				if (ok == 0) {
					WDErreurManager.raiseError(MessageBuilder.getMessage(messages[3], this.source.getName() , source.getName()));
				}
			}
		}
		else {
			this.source = source;
			this.values = this.source.copyValues(values);
		}
	}

	/**
	 * Copie les valeurs de l'enregistrement dans la structure fournie en paramètre
	 * @param structure
	 */
	public final void copyValuesTo(TableDefinition structure) {
		if (structure == source) {
			structure.setValues(values);
		}
		else {
			int ok = 0;
			ColumnDefinition field;
			for (ColumnDefinition champSource : source.getFields().values()) {
				// recherche si le champ existe dans la structure cible
				field = (ColumnDefinition) structure.getField(champSource.getName());

				if (field != null) {
					ok++;
					if (field.isReadOnly() == false) {
						if (field.isAutoIncrement() == false) {
							field.setValue(values[champSource.getIndex()]);
						}
					}
				}
			}
			if (ok == 0) {
				WDErreurManager.raiseError(MessageBuilder.getMessage(messages[3], source.getName() , structure.getName()));
			}
		}
	}

	/**
	 * Retourne l'enregistrement
	 */
	@Override
	public WDObjet getValeur() {
		return this;
	}

	/**
	 * Indique que cet objet n'est pas évaluable par l'appel de getValeur
	 */
	@Override
	public boolean isEvaluable() {
		return false;
	}

	/**
	 * Effacer toutes les valeurs connues de l'enregistrement
	 */
	@Override
	public void razVariable() {
		resetField((ColumnDefinition)null);
	}

	/**
	 * Efface la valeur du champ indiqué, ou toutes les valeurs si le champ est <code>null</code>
	 * @param field
	 */
	public final void resetField(ColumnDefinition field) {
		if (values != null && source != null) {
			if (field == null) {
				values = source.createValues();
			} else {
				String nomChamp = field.getName();
				ColumnDefinition champ = (ColumnDefinition) source.getField(nomChamp);
				if (champ == null) {
					WDErreurManager.raiseError(MessageBuilder.getMessage(messages[1], nomChamp, getSourceName()));
				}
				values[champ.getIndex()] = champ.getDefaultValue();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getClone() {
		return (WDEnregistrement)super.getClone();
	}

	/**
	 * Retourne le nom de la source de données
	 * @return le nom de la source de données
	 */
	final String getSourceName() {
		return source != null ? source.getNomSourceDonnees() : "";
	}

	public final TableDefinition getSource() {
		if ( source == null) {
			WDErreurManager.raiseError(MessageBuilder.getMessage(messages[4]));
		}
		return source;
	}

	public final Object[] getValues() {
		return values;
	}

	/**
	 * Retourne le champ dont le nom est transmis en paramètre
	 * @param nomChamp le nom du champ
	 * @return le champ dont le nom est transmis en paramètre, une erreur est signalée s'il n'est pas connu
	 */
	@Override
	public WDObjet getElement(String nomChamp) {
		return getElement(nomChamp, true);
	}

	/**
	 * Retourne le champ dont le nom est transmis en paramètre
	 * @param nomChamp le nom du champ
	 * @param throwException <code>true</code> si l'action doit signaler une erreur si le champ n'existe pas (nom inconnu)
	 * @return le champ dont le nom est transmis en paramètre ou <code>null</code> s'il n'est pas connu
	 */
	@Override
	public WDObjet getElement(String nomChamp, boolean throwException) {
		WDObjet[] ret = new WDObjet[1];
		ColumnDefinition champ = (ColumnDefinition) getSource().getField(nomChamp);
		if (champ == null) {
			if ((ret[0] = getPropertyAccessor(nomChamp)) == null && throwException) {
				WDErreurManager.raiseError(MessageBuilder.getMessage(messages[1], nomChamp, getSourceName()));
			}
		}
		else {
			ret[0] = new HFFieldAccessor(this, champ);
		}
		return ret[0];
	}

	@Override
	public EWDPropriete[] getProperties() {
		return contentProperties;
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet val) {
		switch (prop) {
			case PROP_FICHIERASSOCIE :
			case PROP_CONTENU : {
				WDErreurManager.raiseError(MessageBuilder.getMessage(messages[5], prop.getNom()));
				break;
			}
			default: {
				super.setProp(prop, val);
			}
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete prop) {
		WDObjet resultat = null;

		switch (prop) {
			case PROP_FICHIERASSOCIE : {
				resultat = new WDChaine(getSourceName());
				break;
			}
			case PROP_CONTENU : {
				resultat = new WDChaine(source != null ? source.formatValues(values, "\t") : "");
				break;
			}
			default : {
				resultat = super.getProp(prop);
			}
		}
		return resultat;
	}


	/**
	 * Liste des messages du module lié à l'objet.
	 */
	private static final String[] messages = {
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
				decodeString(toXorChars("")),
	};


	private static char[] toXorChars(String string) {
		char[] charTab = string.toCharArray();
		if(charTab.length < 2) {
			charTab[0] ^= 5;
		}
		return charTab;
	}

	private static String decodeString(final char[] src) {
		final int size = src.length;
		for (int i = 0; i < size; i++) {
			switch (i % 5) {
				case 0: {
					src[i] ^= 68;
					break;
				}
				case 1: {
					src[i] ^= 68;
					break;
				}
				case 2: {
					src[i] ^= 22;
					break;
				}
				case 3: {
					src[i] ^= 46;
					break;
				}
				default: {
					src[i] ^= 5;
					break;
				}
			}
		}
		return new String(src).intern();
	}
}
