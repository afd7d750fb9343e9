/*
 * Base behaviour for user-defined classes of the runtime, built on reflection: each operation
 * fetches the instance's fields through WDPOOUtils.getAllFields and acts on the WDObjet held in
 * each member. Assignment, cloning, reset, string conversion, size, file binding and XML reading
 * and writing all follow that field order. A null state is kept in nullFlag rather than by
 * dropping the instance, and getValeur and isNull report it. Member and method access by name is
 * delegated to WDPOOUtils. User constructor, destructor and method bodies are bracketed by init
 * and fin calls on the WDAppelContexte context, which must be paired.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.conversion.TailleType;
import fr.pcsoft.wdjava.framework.TableauBase;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDObjetDynamique;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDTypeComplexe;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.FichierHF;
import fr.pcsoft.wdjava.framework.hf.RubriqueHF;
import fr.pcsoft.wdjava.framework.ihm.utils.IHMUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.serialisation.DeserialiseurXML;
import fr.pcsoft.wdjava.framework.serialisation.ISerialisableXML;
import fr.pcsoft.wdjava.framework.serialisation.SerialiseurXML;
import fr.pcsoft.wdjava.framework.xml.LecteurXML;
import fr.pcsoft.wdjava.framework.xml.LecteurXMLException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.w3c.dom.Node;

/**
 * Type de base pour les classes utilisateur
 */
public class WDClasse extends WDTypeComplexe implements ISerialisableXML {
	/**
	 * Set when a null value is assigned, at which point the fields are also cleared. Reset by a
	 * successful assignment from an object of the same class or from a series; isNull, isNotNull
	 * and getValeur read it.
	 */
	protected boolean nullFlag = false;
	/**
	 * Filled on first use by verifTypeMembre with the class named by entry 10 of tabChaines, then
	 * shared by all instances.
	 */
	static Class typeMembreClass;
	private static String[] tabChaines = {deobfuscateString(toChars("")), deobfuscateString(toChars("")),
			deobfuscateString(toChars("")), deobfuscateString(toChars("")), deobfuscateString(toChars("")),
			deobfuscateString(toChars("")),
			deobfuscateString(toChars("")),
			deobfuscateString(toChars("")), deobfuscateString(toChars("")), deobfuscateString(toChars("")),
			deobfuscateString(toChars(""))};

	/**
	 * Hook for a user destructor body; empty by default and invoked from finalize through
	 * ExecDestructeur.
	 */
	protected void destructeur()
	{}

	/**
	 * Run by the garbage collector; the destructor is not called inline but wrapped in
	 * ExecDestructeur and handed to IHMUtils.executer.
	 */
	protected void finalize() throws Throwable {
		IHMUtils.executer(new ExecDestructeur(this));
	}

	/**
	 * Returns null for a static field when bVerifSiStatique is false, for a field whose type fails
	 * verifTypeMembre when bVerifTypeField is true, and on access failure (logged). Callers cast
	 * the result to WDObjet and treat null as "skip this member".
	 */
	private Object getMembreValue(Field field, boolean bVerifTypeField, boolean bVerifSiStatique)
	{
		field.setAccessible(true);

		if (!bVerifSiStatique && Modifier.isStatic(field.getModifiers()))
		{
			return null;
		}
		else if (bVerifTypeField && !verifTypeMembre(field.getType()))
		{
			return null;
		}

		try
		{
			return field.get(this);
		}
		catch (IllegalAccessException e)
		{
			WDLogger.log(tabChaines[6], e);
		}
		return null;
	}

	/**
	 * Teste si le type du champ passé en paramètre est assignable au type de membre attendu.
	 *
	 * @param typeField Le type du champ à tester.
	 * @return Vrai, si le type du champ est assignable au type de membre attendu.<br>
	 * Faux sinon.
	 */
	protected boolean verifTypeMembre(Class<?> typeField)
	{
		// A missing class surfaces as NoClassDefFoundError from loadClassByName.
		return (typeMembreClass == null ? (typeMembreClass = loadClassByName(tabChaines[10])) : typeMembreClass).isAssignableFrom(typeField);
	}

	/**
	 * Three modes are tried in order: null clears every non-static field and sets nullFlag; an
	 * object with the same type code and exact class copies its fields; a series spreads its
	 * values over the fields by position. Anything else raises an error with message entry 4. The
	 * argument is unwrapped first, so a wrapper holding null counts as null.
	 */
	@SuppressWarnings("unchecked")
	public void setValeur(WDObjet wdObj)
	{
		/* Si on affecte null à l'objet, on simule le même comportement que pour un
		 * objet par défaut */
		wdObj = wdObj.getValeur();
		if (wdObj.isNull())
		{
			nullFlag = true;
			Field[] tabField = WDPOOUtils.getAllFields(getClass(), true);
			for (int i = 0; i < tabField.length; i++)
			{
				Field field = tabField[i];
				field.setAccessible(true);

				if (!Modifier.isStatic(field.getModifiers()))
				{
					try
					{
						// Access failures are ignored, so a field that cannot be written keeps its
						// old value.
						field.set(this, null);
					}
					catch (IllegalAccessException e)
					{
					}
				}
			}
			return;
		}

		/* Si l'objet passé en paramètre est du même type et de la même classe, on affecte
		 * les propriétés par analyse de la réflexivité */
		if (wdObj.getTypeVar() == getTypeVar() && getClass().getName().equals(wdObj.getClass().getName()))
		{
			nullFlag = false;
			Field[] tabField = WDPOOUtils.getAllFields(getClass(), true);
			Field[] tabOtherField = WDPOOUtils.getAllFields(wdObj.getClass(), true);

			// Fields of both objects are paired by index, which holds because the class names were
			// checked equal above.
			for (int i = 0; i < tabOtherField.length; i++)
			{
				try
				{
					Field field = tabField[i];
					Field otherField = tabOtherField[i];
					if (Modifier.isStatic(otherField.getModifiers()))
						continue; /* On ne gère pas les champs static */

					field.setAccessible(true);
					otherField.setAccessible(true);

					Object value = otherField.get(wdObj);
					// Only WDObjet values are copied; a null or non-WDObjet source leaves the
					// target field unchanged.
					if (value != null && value instanceof WDObjet)
					{
						/* S'il s'agit d'un tableau qui n'est pas une instance locale, on reprend
						 * simplement le même objet */
						if (value instanceof TableauBase && !((TableauBase) value).isInstanceLocale())
						{
							// A shared array that is not a local instance is assigned by
							// reference, so both objects then see the same array.
							field.set(this, value);
							continue;
						}

						/* Dans les autre cas, on cherche la valeur du clone pour affecter la propriété
						 * correspondante */
						WDObjet wdValue = ((WDObjet) value).getClone();
						if (wdValue != null)
							field.set(this, wdValue);
					}
				}
				catch (IllegalAccessException e)
				{
				}
			}
			return;
		}

		/* On contrôle l'affectation par sérialisation */
		if (wdObj.isSerie())
		{
			nullFlag = false;
			Field[] tabField = WDPOOUtils.getAllFields(getClass(), false);
			int nbField = tabField.length;

			WDObjet[] tabWDObjet = ((WDSerie) wdObj).getTabValeurs();
			int nbWDObjet = tabWDObjet.length;

			// Pairing stops at the shorter list: with 3 fields and 5 values, values 4 and 5 are
			// dropped; with 5 fields and 2 values, fields 3 to 5 keep their contents.
			for (int i = 0; i < nbField && i < nbWDObjet; i++)
			{
				Field field = tabField[i];
				field.setAccessible(true);

				try
				{
					// Each value is assigned into the existing member object rather than replacing
					// it, so a null member is skipped.
					WDObjet wdField = (WDObjet) field.get(this);
					if (wdField != null)
						wdField.setValeur(tabWDObjet[i]);
				}
				catch (IllegalAccessException e)
				{
					WDLogger.trace(tabChaines[5], e);
				}
			}
			return;
		}

		/* L'erreur est générée dans le cas ou l'on ne trouve pas un mode d'affectation
		 * correspondant entre les 2 objets */
		WDAPIJava
				.raiseError(WDMSG.getMessage(tabChaines[4]));
	}

	public WDObjet getValeur()
	{
		// A nulled instance reports WDObjet.NULL instead of itself.
		return nullFlag ? WDObjet.NULL : this;
	}

	public WDObjet getElement(String nomElement)
	{
		return wdInvoquerMembre(nomElement);
	}

	public void razVariable()
	{
		Field[] tabField = WDPOOUtils.getAllFields(getClass(), true);
		for (int i = 0; i < tabField.length; i++)
		{
			// Static fields and fields failing verifTypeMembre are skipped; each remaining member
			// resets itself.
			WDObjet wdField = (WDObjet) getMembreValue(tabField[i], true, false);
			if (wdField != null)
				wdField.razVariable();
		}
	}

	public String membresVersChaine()
	{
		StringBuffer sb = new StringBuffer();

		Field[] tabField = WDPOOUtils.getAllFields(getClass(), false);
		for (int i = 0; i < tabField.length; i++)
		{
			WDObjet wdField = (WDObjet) getMembreValue(tabField[i], true, false);
			if (wdField != null)
			{
				// The separator depends on the field index, not on how much has been written: with
				// fields a and b where a is skipped, the result is a tab followed by b.
				if (i > 0)
					sb.append("\t");
				sb.append(wdField);
			}
		}
		return sb.toString();
	}

	public void chaineVersMembre(String[] tabValeur)
	{
		Field[] tabField = WDPOOUtils.getAllFields(getClass(), false);
		int nbField = tabField.length;
		int nbValeur = tabValeur.length;

		int i = 0;
		int j = 0;
		// Index i walks fields and j walks values. A field skipped by getMembreValue advances i
		// without consuming a value.
		while (i < nbField && j < nbValeur)
		{
			WDObjet field = (WDObjet) getMembreValue(tabField[i], true, false);
			if (field != null)
			{
				/* Le dernier membre reçoit les valeurs restantes mises bout à bout */
				if (i == nbField - 1 && tabValeur.length > nbField)
				{
					StringBuffer sb = new StringBuffer(tabValeur[j++]);
					for (; j < tabValeur.length; j++)
					{
						sb.append(tabValeur[j]);
					}
					field.setValeur(sb.toString());
				}
				else
				{
					field.setValeur(tabValeur[j++]);
				}
			}
			i++;
		}
	}

	public WDObjet getClone()
	{
		WDObjet copy = super.getClone();

		Field[] tabField = WDPOOUtils.getAllFields(getClass(), true);
		Field[] tabOtherField = WDPOOUtils.getAllFields(copy.getClass(), true);

		for (int i = 0; i < tabOtherField.length; i++)
		{
			try
			{
				Field field = tabField[i];
				Field otherField = tabOtherField[i];

				field.setAccessible(true);
				otherField.setAccessible(true);

				if (Modifier.isStatic(otherField.getModifiers()))
					continue; /* On ne gère pas les champs static */

				// Each WDObjet member in the copy is replaced, in the copy, by its own clone, so
				// the copy keeps no member objects shared with this instance. Static fields, null
				// values and null clones are left as they are.
				Object value = otherField.get(copy);
				if (value != null && value instanceof WDObjet)
				{
					WDObjet wdValue = ((WDObjet) value).getClone();
					if (wdValue != null)
						field.set(copy, wdValue);
				}
			}
			catch (IllegalAccessException e)
			{
			}
		}
		return copy;
	}

	/**
	 * bBinderTotal chooses the direction: true loads each member from the file item of the same
	 * name, and false writes the member values into the items.
	 */
	public void binderFichier(FichierHF wdFichier, boolean bBinderTotal)
	{
		Field[] tabField = WDPOOUtils.getAllFields(getClass(), true);
		for (int i = 0; i < tabField.length; i++)
		{
			Field field = tabField[i];
			WDObjet wdField = (WDObjet) getMembreValue(field, true, false);

			if (wdField != null)
			{
				String nom = field.getName();
				// Field names carry the prefix in entry 1 of tabChaines, which is removed to get
				// the item name; members with no matching item are skipped.
				if (nom.startsWith(tabChaines[1]))
					nom = nom.substring(tabChaines[1].length());

				RubriqueHF rub = wdFichier.getRubrique(nom);
				if (rub != null)
				{
					if (bBinderTotal)
					{
						wdField.setValeur(rub.getValeur());
					}
					else
					{
						rub.setValeur(wdField.getValeur());
					}
				}
			}
		}
	}

	public int getSizeOf()
	{
		int size = 0;
		Field[] tabField = WDPOOUtils.getAllFields(getClass(), true);
		for (int i = 0; i < tabField.length; i++)
		{
			WDObjet wdField = (WDObjet) getMembreValue(tabField[i], true, false);
			if (wdField != null)
			{
				// The result is the sum of TailleType sizes per member type code; for example,
				// members whose types map to 4 and 8 give 12.
				size += TailleType.getTaille(wdField.getTypeVar());
			}
		}
		return size;
	}

	public boolean isNull()
	{
		return nullFlag;
	}

	public boolean isNotNull()
	{
		return !nullFlag;
	}

	public String getNomType()
	{
		return WDMSG.getTexte(tabChaines[3]);
	}

	public int getTypeVar()
	{
		// setValeur compares this code with the source's code before a field-by-field copy.
		return 37;
	}

	public WDObjet wdInvoquerMethode(String nomMethode, WDObjet[] tabParam)
	{
		return WDPOOUtils.appelerMethode(this, nomMethode, tabParam);
	}

	public WDObjet wdInvoquerMembre(String nomMembre)
	{
		// The field-name prefix is passed so that callers can use the bare member name.
		return WDPOOUtils.getMembre(this, nomMembre, tabChaines[1]);
	}

	/**
	 * This call must be matched by finExecMethodeClasse after the method body, because both act on
	 * the same WDAppelContexte context.
	 */
	protected void initExecMethodeClasse(String nomMethode)
	{
		WDAppelContexte.getContexte().initPCodeExecMethodeClasse(nomMethode, this, getClass().getName());
	}

	protected static void initExecMethodeStatiqueClasse(String nomFct, String nomClasse)
	{
		// This is the static-method counterpart of initExecMethodeClasse and passes no instance.
		WDAppelContexte.getContexte().initPCodeExecMethodeClasse(nomFct, null,
																	   nomClasse);
	}

	protected static void finExecMethodeClasse()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	/**
	 * Prépare l'exécution du constructeur utilisateur.
	 */
	protected void initExecConstructeurClasse()
	{
		WDAppelContexte.getContexte().initPCodeExecConstructeurClasse(
				WDPOOUtils.getNomClasseSansPrefixe(this), this);
	}

	/**
	 * Termine l'exécution du constructeur utilisateur.
	 */
	protected void finExecConstructeurClasse()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	/**
	 * Prépare l'exécution du destructeur utilisateur.
	 */
	protected void initExecDestructeurClasse()
	{
		WDAppelContexte.getContexte().initPCodeExecDestructeurClasse(
				WDPOOUtils.getNomClasseSansPrefixe(this), this);
	}

	/**
	 * Termine l'exécution du destructeur utilisateur.
	 */
	protected void finExecDestructeurClasse()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	public void serialiser_XML(SerialiseurXML serialiseur) throws IOException
	{
		String nomClasse = getClass().getName();
		// The prefix held in entry 9 is removed from the class name before it is written.
		if (nomClasse.startsWith(tabChaines[9]))
			nomClasse = nomClasse.substring(tabChaines[9].length());

		// The output is nested: an opening line from format entry 8 holding the class name and
		// this object's reference, then one entry per member, then a closing line from format
		// entry 7.
		serialiseur.debutBloc();
		serialiseur.ecrire(ChaineUtil.formater(tabChaines[8], new String[]{
				nomClasse, serialiseur.getReference(this, false)}));
		serialiseur.debutBloc();
		Field[] tabField = WDPOOUtils.getAllFields(getClass(), false);
		for (int i = 0; i < tabField.length; i++)
		{
			Field field = tabField[i];
			// Only members passing getMembreValue's checks are written, each under its name
			// without the entry-1 prefix.
			WDObjet wdField = (WDObjet) getMembreValue(field, true, false);
			if (wdField != null)
			{
				String nom = field.getName();
				if (nom.startsWith(tabChaines[1]))
					nom = nom.substring(tabChaines[1].length());

				serialiseur.ecrireMembre(nom, wdField);
			}
		}
		serialiseur.finBloc();
		serialiseur.ecrire(ChaineUtil.formater(tabChaines[7], new String[]{nomClasse}));
		serialiseur.finBloc();
	}

	public void deserialiser_XML(DeserialiseurXML deserialiseur, LecteurXML form) throws WDException
	{
		String curClasse = WDPOOUtils.getNomClasseSansPrefixe(this);
		try
		{
			// The current element must carry this class's unprefixed name; otherwise, and on any
			// reader error, a WDException with message entry 0 is raised.
			if (form.getNom().equals(curClasse))
			{
				if (form.allerPremierFils())
				{
					do
					{
						// Only node type 1 children are handled. Each is matched with
						// getDeclaredField on the name plus the entry-1 prefix, so fields declared
						// in superclasses are not found and unknown names are ignored.
						switch (form.getTypeNoeud())
						{
							case 1:
							{
								try
								{
									Field field = null;
									try
									{
										field = getClass().getDeclaredField(tabChaines[1] + form.getNom());
									}
									catch (NoSuchFieldException e)
									{
										/* Membre inconnu : l'élément est ignoré */
										break;
									}
									Object wdFieldObj = getMembreValue(field, true, false);
									if (wdFieldObj != null)
									{
										WDObjet wdField = (WDObjet) wdFieldObj;

										/* Gestion des objets de type classe ou dynamique, désignés par référence */
										if (wdField instanceof WDClasse || wdField instanceof WDObjetDynamique)
										{
											// The reader level is saved and restored around the
											// nested search so that the sibling walk resumes after
											// this member.
											int oldLevel = form.getNiveau();
											form.rechercher(tabChaines[2], false, 2, 16, false, 1);
											if (form.lire((Node) null))
											{
												WDObjet obj = (WDObjet) deserialiseur.m_lstReferences.get(form.getTexte());
												if (obj == null)
													throw new WDException(WDMSG.getMessage(tabChaines[0]));
												if (wdField instanceof WDObjetDynamique)
												{
													wdField.setValeur(obj);
												}
												else
												{
													field.set(this, obj);
												}
											}
											form.finRecherche();
											form.restaurerNiveau(oldLevel, 0);
											break;
										}
										WDObjet valeur = wdField.getValeur();
										// A value that deserialises itself reads its own subtree;
										// otherwise the element text is parsed into the value.
										if (valeur instanceof ISerialisableXML)
										{
											int sauveCompte = form.getNiveau();
											((ISerialisableXML) valeur).deserialiser_XML(deserialiseur, form);
											form.restaurerNiveau(sauveCompte, 0);
											break;
										}
										valeur.setValeurXMLDeserialisation(form.getTexte());
									}
								}
								catch (Exception e)
								{
									WDAPIJava.reportStackError(e.getMessage(), e.getStackTrace());
								}
							}
						}
					}
					while (form.allerSuivant());
				}
				return;
			}

			throw new WDException(WDMSG.getMessage(tabChaines[0]));
		}
		catch (LecteurXMLException e)
		{
			throw new WDException(WDMSG.getMessage(tabChaines[0]));
		}
	}

	/**
	 * Charge une classe à partir de son nom.
	 */
	static Class loadClassByName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// Rethrowing as an Error means callers handle no checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Returns the characters of s; for a string shorter than two characters, the first character
	 * is also XORed with 0x42.
	 */
	private static char[] toChars(String s) {
		int _salt = 0x42;
		char[] ch = s.toCharArray();
		if (ch.length < 2) {
			ch[0] ^= _salt;
		}
		return ch;
	}

	/**
	 * Each character is XORed in place with a key that cycles every five positions, and the
	 * interned result is returned, so equal results share one String instance.
	 */
	private static String deobfuscateString(final char[] ch) {
		int ix, salt, len = ch.length;
		for (ix = 0; len > ix; ix++) {
			switch (ix % 5) {
			case 0:
				salt = 8;
				break;
			case 1:
				salt = 10;
				break;
			case 2:
				salt = 100;
				break;
			case 3:
				salt = 22;
				break;
			default:
				salt = 66;
			}
			ch[ix] ^= salt;
		}
		return new StringBuilder(new String(ch)).toString().intern();
	}
}
