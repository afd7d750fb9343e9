/*
 * Base for script-language class instances that work on their own fields through reflection.
 * Copying from another value, resetting, cloning, joining to and splitting from strings, binding
 * to a DataSource, sizing, and XML writing and reading each walk the field list from
 * WDPOOUtils.getAllFields. Most of them act only on the fields that getFieldValue returns:
 * non-static fields whose type passes verifTypeMembre and whose value is not null. nullState
 * records whether the object was last assigned a null value, and getValeur, isNull and isNotNull
 * all read it. Member prefixes, messages and XML templates come from the strings table filled by
 * the static initializer.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.TypeSize;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.Tableau;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDTypeComplexe;
import fr.pcsoft.wdjava.framework.exception.WDFrameworkException;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.ihm.utils.BackgroundUtil;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.XmlNavigator;
import fr.pcsoft.wdjava.framework.xml2.XMLSerializable;
import fr.pcsoft.wdjava.framework.xml2.XmlDeserializer;
import fr.pcsoft.wdjava.framework.xml2.XmlSerializer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.w3c.dom.Node;

public class WDClasse extends WDTypeComplexe implements XMLSerializable {

	/**
	 * Set by setValeur when it receives a null value, and cleared when it copies from an object of
	 * the same class or from a series.
	 */
	protected boolean nullState = false;

	protected void destructeur() {
	}

	protected void finalize() throws Throwable {
		// The destructor is not called here; it is handed to BackgroundUtil.execute as a
		// DestructorTask wrapping this object.
		BackgroundUtil.execute(new DestructorTask(this));
	}

	// Renvoie la valeur du membre, ou null si le membre est ignoré
	private Object getFieldValue(Field f, boolean checkType,
			boolean includeStatic) {
		// Returns null when the field is static and includeStatic is false, when checkType is set
		// and the type check fails, or when the reflective read throws (logged). Callers cast
		// non-null results to WDObjet, which relies on that type check.
		f.setAccessible(true);
		if (includeStatic || !Modifier.isStatic(f.getModifiers())) {
			if (checkType) {
				if (!verifTypeMembre(f.getType())) {
					return null;
				}
			}
			try {
				return f.get(this);
			} catch (IllegalAccessException e) {
				Journal.logError(strings[10], e);
			}
		}

		return null;
	}

	protected boolean verifTypeMembre(Class c) {
		// The class named by strings[2] is loaded on first use and cached in the static
		// membreClass. A field qualifies when its declared type is that class or a subtype of it.
		return (membreClass != null ? membreClass
				: (membreClass = loadClass(strings[2]))).isAssignableFrom(c);
	}

	//
	// WDObjet
	//
	public void setValeur(WDObjet param) {
		// flag is read once. When it is nonzero, each loop below stops after its first field and
		// each branch falls through to the next one instead of returning.
		int flag = WDPOOUtils.flag;
		param = param.getValeur();
		// A null value marks the object null and sets every non-static field to null. Failures to
		// set a field are ignored.
		if (param.isNull()) {
			nullState = true;

			Field[] fields = WDPOOUtils.getAllFields(getClass(), true);
			for (final Field element : fields) {
				Field fTo = element;
				fTo.setAccessible(true);
				if (!Modifier.isStatic(fTo.getModifiers())) {
					try {
						fTo.set(this, null);
					} catch (IllegalAccessException e) {
					}
				}
				if (flag != 0) {
					break;
				}
			}
			if (flag == 0) {
				return;
			}
		}

		// This branch needs the same type code and the same runtime class name. The field arrays
		// then come from equal classes, so index i names the same member on both sides.
		if (param.getTypeVar() == getTypeVar()
				&& getClass().getName().equals(param.getClass().getName())) {
			nullState = false;

			Field[] fsTo = WDPOOUtils.getAllFields(getClass(), true);
			Field[] fsFrom = WDPOOUtils.getAllFields(param.getClass(), true);

			for (int i = 0; i < fsFrom.length; i++) {
				try {
					Field fTo = fsTo[i];
					Field fFrom = fsFrom[i];

					if (!Modifier.isStatic(fFrom.getModifiers()) || flag != 0) {
						fTo.setAccessible(true);
						fFrom.setAccessible(true);

						Object value = fFrom.get(param);
						if (value != null && value instanceof WDObjet) {
							// Arrays that are not local instances are shared by reference. Every
							// other WDObjet member gets its own copy from getClone, and a null
							// clone leaves the target field unchanged.
							if ((value instanceof Tableau)
									&& !((Tableau) value).isInstanceLocale()) {
								fTo.set(this, value);
								if (flag == 0) {
									continue;
								}
							}

							// Réutilisation de la méthode getClone
							value = ((WDObjet) value).getClone();
							if (value != null) {
								fTo.set(this, value);
							}
						}
					}
				} catch (IllegalAccessException e) {
				}
				if (flag != 0) {
					break;
				}
			}
			if (flag == 0) {
				return;
			}
		}
		// Dans les types gérés il y a aussi les séries
		if (param.isSerie()) {
			nullState = false;
			Field[] fsTo = WDPOOUtils.getAllFields(getClass(), false);
			int l = fsTo.length;
			WDObjet[] v = ((WDSerie) param).getTabValeurs();
			int lmin = v.length;
			for (int i = 0; i < l && i < lmin; i++) {
				Field fTo = fsTo[i];
				fTo.setAccessible(true);
				try {
					WDObjet value = (WDObjet) fTo.get(this);
					if (value != null) {
						value.setValeur(v[i]);
					}
				} catch (IllegalAccessException e) {
					Journal.logWarning(strings[8], e);
				}
				if (flag != 0) {
					break;
				}
			}
			if (flag == 0) {
				return;
			}
		}
		// Reached when the value is not null, not of the same class and not a series, or when flag
		// is nonzero.
		WDAPIJava.reportError(WDMSG.getMessage(strings[9]));
	}

	public WDObjet getValeur() {
		return nullState ? WDObjet.NULL : this;
	}

	public WDObjet getElement(String param) {
		// Reading an element by name goes through the same member lookup as wdInvoquerMembre.
		return wdInvoquerMembre(param);
	}

	public void razVariable() {
		// Each qualifying member resets itself through its own razVariable. nullState is left
		// untouched.
		Field[] fields = WDPOOUtils.getAllFields(getClass(), true);
		for (final Field element : fields) {

			Object value = getFieldValue(element, true, false);
			if (value != null) {
				((WDObjet) value).razVariable();
			}

			if (WDPOOUtils.flag != 0) {
				break;
			}
		}
	}

	//
	// WDObjet
	//
	/**
	 * Description renvoie le membre de la classe désigné par son nom.
	 */
	public WDObjet wdInvoquerMembre(String param0) {
		// The lookup uses the strings[1] prefix, the same prefix that binderFichier and the XML
		// methods strip from field names.
		return WDPOOUtils.getMembre(this, param0, strings[1]);
	}

	public WDObjet wdInvoquerMethode(String param0, WDObjet[] param1) {
		return WDPOOUtils.appelerMethode(this, param0, param1);
	}

	//
	// Membres de la classe
	//

	/**
	 * Description fournit la valeur des membres d'une classe (convertis en
	 * chaîne).
	 */
	public String membresVersChaine() {
		StringBuffer ret = new StringBuffer();
		Field[] fields = WDPOOUtils.getAllFields(getClass(), false);
		for (int i = 0, l = fields.length; i < l; i++) {
			Object value = getFieldValue(fields[i], true, false);
			if (value != null) {
				// A tab goes before every appended value except the one at index 0.
				if (i > 0) {
					ret.append("\t");
				}
				ret.append(value);
			}

			if (WDPOOUtils.flag != 0) {
				break;
			}
		}
		return ret.toString();
	}

	/**
	 * Description fixe les membres d'une classe en fonction d'une chaine et des
	 * membres actuellement fixés.
	 */
	public void chaineVersMembre(String[] param0) {
		int flag = WDPOOUtils.flag;
		Field[] fields = WDPOOUtils.getAllFields(getClass(), false);
		int v = 0;
		// The loop covers min(fields, values) positions, and v counts the values used. v only
		// advances on qualifying fields, so skipped fields do not use up values. With 2 fields and
		// values a, b, c, the last field gets the remaining values joined with no separator: "bc".
		for (int i = 0, l = Math.min(fields.length, param0.length); i < l; i++) {
			Object value = getFieldValue(fields[i], true, false);
			if (value != null) {
				// Le dernier membre reçoit le reste des valeurs
				if ((i == l - 1) && (param0.length > l)) {
					StringBuffer back = new StringBuffer(param0[v++]);
					while (v < param0.length) {
						back.append(param0[v++]);
						if (flag != 0) {
							break;
						}
					}
					((WDObjet) value).setValeur(back.toString());
					if (flag != 0) {
						((WDObjet) value).setValeur(param0[v++]);
					}
				} else {
					((WDObjet) value).setValeur(param0[v++]);
				}
			}

			if (flag != 0) {
				break;
			}
		}
	}

	/**
	 * Globalement un clone d'objet correct est fournit par le clonage de
	 * structure. Néanmoins pour les classes il faut cloner les variables...
	 */
	public WDObjet getClone() {
		int flag = WDPOOUtils.flag;
		// super.getClone gives a copy whose members are the same references. The loop then
		// replaces each non-static WDObjet member of the copy with that member's own clone. A null
		// clone keeps the shared reference.
		WDObjet p = super.getClone();
		Field[] fsTo = WDPOOUtils.getAllFields(getClass(), true);
		Field[] fsFrom = WDPOOUtils.getAllFields(p.getClass(), true);

		for (int i = 0; i < fsFrom.length; i++) {
			try {
				Field fTo = fsTo[i];
				Field fFrom = fsFrom[i];
				fTo.setAccessible(true);
				fFrom.setAccessible(true);

				if (!Modifier.isStatic(fFrom.getModifiers()) || flag != 0) {
					Object value = fFrom.get(p);
					if (value != null && value instanceof WDObjet) {
						value = ((WDObjet) value).getClone();
						if (value != null) {
							fTo.set(p, value);
						}
					}
				}
			} catch (IllegalAccessException e) {
			}
			if (flag != 0) {
				break;
			}
		}

		return p;
	}

	/**
	 * Description lie les champs (variables membres) au DataSource passé en
	 * paramètre.
	 */
	public void binderFichier(DataSource param0, boolean param1) {
		int flag = WDPOOUtils.flag;
		// Each qualifying field is matched to a column by its name minus the strings[1] prefix,
		// and fields with no matching column are skipped. When param1 is true, column values are
		// loaded into members; when false, member values are written into columns.
		Field[] fields = WDPOOUtils.getAllFields(getClass(), true);
		for (final Field element : fields) {
			final Field f = element;
			Object v = getFieldValue(f, true, false);
			if (v != null) {
				String nom = f.getName();
				if (nom.startsWith(strings[1])) {
					nom = nom.substring(strings[1].length());
				}
				ColumnInfo col = param0.getColumn(nom);
				if (col != null) {
					if (param1) {
						((WDObjet) v).setValeur(col.getValeur());
						if (flag != 0) {
							col.setValeur(((WDObjet) v).getValeur());
						}
					} else {
						col.setValeur(((WDObjet) v).getValeur());
					}
				}
			}
			if (flag != 0) {
				break;
			}
		}
	}

	public int getSizeOf() {
		// Adds TypeSize.getSize of each qualifying member's type code. Static, null and
		// non-matching fields add nothing, so an object with no qualifying members returns 0.
		int s = 0;
		Field[] fields = WDPOOUtils.getAllFields(getClass(), true);
		for (int i = 0, l = fields.length; i < l; i++) {
			Object value = getFieldValue(fields[i], true, false);
			if (value != null) {
				s += TypeSize.getSize(((WDObjet) value).getTypeVar());
			}
			if (WDPOOUtils.flag != 0) {
				break;
			}
		}
		return s;
	}

	public boolean isNull() {
		return nullState;
	}

	public boolean isNotNull() {
		return !nullState;
	}

	public int getTypeVar() {
		// setValeur compares this fixed type code with the incoming value's type code.
		return 37;
	}

	public String getNomType() {
		return WDMSG.getText(strings[0]);
	}

	protected void initExecMethodeClasse(final String idMethode) {
		// The initExec methods register a method, constructor or destructor call with the current
		// WDAppelContexte, and each finExec method calls finPCode. So one init and one fin call
		// bracket the body.
		WDAppelContexte.getContexte().initPCodeExecMethodeClasse(idMethode,
				this, getClass().getName());
	}

	protected static void initExecMethodeStatiqueClasse(final String idMethode,
			final String classe) {
		// Static methods pass null as the instance, together with the class name given by the
		// caller.
		WDAppelContexte.getContexte().initPCodeExecMethodeClasse(idMethode,
				null, classe);
	}

	protected static void finExecMethodeClasse() {
		WDAppelContexte.getContexte().finPCode();
	}

	protected void initExecConstructeurClasse() {
		WDAppelContexte.getContexte().initPCodeExecConstructeurClasse(
				WDPOOUtils.getNomClasseSansPrefixe(this), this);
	}

	protected void finExecConstructeurClasse() {
		WDAppelContexte.getContexte().finPCode();
	}

	protected void initExecDestructeurClasse() {
		WDAppelContexte.getContexte().initPCodeExecDestructeurClasse(
				WDPOOUtils.getNomClasseSansPrefixe(this), this);
	}

	protected void finExecDestructeurClasse() {
		WDAppelContexte.getContexte().finPCode();
	}

	/**
	 * 
	 * 
	 * @exception java.io.IOException
	 * 
	 */
	public void serialiser_XML(final XmlSerializer out) throws IOException {
		//
		// On commence par les attributs
		//
		int flag = WDPOOUtils.flag;
		// The runtime class name, minus the strings[7] prefix, fills both the opening and the
		// closing template.
		String name = getClass().getName();
		if (name.startsWith(strings[7])) {
			name = name.substring(strings[7].length());
		}

		out.incIndent();
		// The opening template receives the name and the reference id from out.getReferenceId.
		out.write(StringUtils.format(strings[6], new String[] { name,
				out.getReferenceId(this, false) }));

		out.incIndent();

		//
		// Ensuite les éléments (membres)
		//
		Field[] flds = WDPOOUtils.getAllFields(getClass(), false);
		for (int i = 0, l = flds.length; i < l; i++) {
			Field fTo = flds[i];
			Object v = getFieldValue(fTo, true, false);
			if (v != null) {
				String nom = fTo.getName();
				if (nom.startsWith(strings[1])) {
					nom = nom.substring(strings[1].length());
				}
				out.writeMember(nom, (WDObjet) v);
			}
			if (flag != 0) {
				// When flag is nonzero, the shared WDObjet.counter is incremented and only the
				// first field is written.
				WDObjet.counter++;
				break;
			}
		}

		out.decIndent();
		out.write(StringUtils.format(strings[5], new String[] { name }));
		out.decIndent();
	}

	public void deserialiser_XML(XmlDeserializer caller, XmlNavigator nav)
			throws WDFrameworkException {
		int flag = WDPOOUtils.flag;
		// Nom de l'objet
		String name = WDPOOUtils.getNomClasseSansPrefixe(this);
		try {
			// Si l'objet n'est pas le bon...
			if (!nav.getNodeName().equals(name)) {
				// The current node name must equal the class name without its prefix. Otherwise,
				// and on any XmlException, a WDFrameworkException with the strings[4] message is
				// thrown.
				throw new WDFrameworkException(WDMSG.getMessage(strings[4]));
			}

			if (nav.moveToFirstChild()) {
				// Cette boucle gère l'ordre des attribut
				// Ce qui laisse le choix de l'ordre des variables
				do {
					// Only element children (DOM node type 1) are matched to fields by name, so
					// their order in the document does not matter.
					switch (nav.getNodeType()) {
					case 1:
						try {
							Field fTo = null;
							try {
								// getDeclaredField searches only the runtime class, not its
								// superclasses. When flag is 0, an unknown name leaves the switch.
								fTo = getClass().getDeclaredField(
										strings[1] + nav.getNodeName());
							} catch (NoSuchFieldException ex) {
								if (flag == 0) {
									break;
								}
							}
							Object v = getFieldValue(fTo, true, false);
							if (v != null) {
								WDObjet tfctie = (WDObjet) v;

								// Class and dynamic members are resolved by reference. The
								// navigator state is saved, a search on strings[3] reads an id,
								// and the object registered under that id in
								// caller.m_lstReferences is assigned. A missing entry throws.
								if (tfctie instanceof WDClasse
										|| tfctie instanceof WDObjetDynamique) {
									// Récupération de l'id
									int save = nav.saveState();
									nav.initStack(strings[3], false, 2, 16,
											false, 1);
									if (nav.search((Node) null)) {
										// Construction des valeurs de la
										// classe...
										WDObjet ptr = (WDObjet) caller.m_lstReferences
												.get(nav.getValue());
										if (ptr == null) {
											throw new WDFrameworkException(WDMSG
													.getMessage(strings[4]));
										}

										if (tfctie instanceof WDObjetDynamique) {
											((WDObjet) v).setValeur(ptr);
											if (flag != 0) {
												fTo.set(this, ptr);
											}
										} else {
											fTo.set(this, ptr);
										}
									}
									nav.clearStack();
									// Restoring the saved state brings the navigator back to the
									// member element, so moveToNext continues with its siblings.
									nav.restoreState(save, 0);
									if (flag == 0) {
										break;
									}
								}

								tfctie = ((WDObjet) v).getValeur();
								// Other members that are XMLSerializable read themselves from this
								// node, with the navigator state saved and restored around the
								// call. Non-serializable members take the node value through
								// setValeurXMLDeserialisation.
								if (tfctie instanceof XMLSerializable) {
									int save = nav.saveState();
									((XMLSerializable) tfctie).deserialiser_XML(
											caller, nav);
									nav.restoreState(save, 0);
									if (flag == 0) {
										break;
									}
								}
								tfctie.setValeurXMLDeserialisation(nav
										.getValue());
							}
						} catch (Exception e) {
							// A failure on one member is reported with its stack, and the loop
							// moves on to the next sibling.
							WDAPIJava.reportErrorWithStack(e.getMessage(),
									e.getStackTrace());
						}
						break;
					}
				} while (nav.moveToNext());
			}
		} catch (XmlException ex) {
			throw new WDFrameworkException(WDMSG.getMessage(strings[4]));
		}
	}

	private static String[] strings;
	static {
		String[] s = new String[11];
		s[0] = decode(toChars(""));
		s[1] = decode(toChars(""));
		s[2] = decode(toChars(""));
		s[3] = decode(toChars(""));
		s[4] = decode(toChars(""));
		s[5] = decode(toChars(""));
		s[6] = decode(toChars(""));
		s[7] = decode(toChars(""));
		s[8] = decode(toChars(""));
		s[9] = decode(toChars(""));
		s[10] = decode(toChars(""));
		strings = s;
	}

	static Class membreClass;

	/**
	 * A class that cannot be found becomes a NoClassDefFoundError carrying the same message.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static char[] toChars(String param) {
		char[] chars = param.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x61;
		}
		return chars;
	}

	private static String decode(char[] param) {
		int i = 0;
		for (int l = param.length; i < l; i++) {
			// Each char is XORed with one of five keys, chosen by its position modulo 5. The
			// result is interned so that equal texts share one instance.
			param[i] ^= (i % 5 == 0) ? 7
					: (i % 5 == 1) ? 1 : (i % 5 == 2) ? 114
							: (i % 5 == 3) ? 0x58 : 0x61;
		}
		return new String(param).intern();
	}

}
