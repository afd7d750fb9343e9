/*
 * Base class for all framework values: W-Langage variables, operands, arrays and fields share its
 * conversions, operators and properties. Conversions and operators delegate to the object returned
 * by getValeur, which is the object itself unless a subclass redirects it. With nothing to
 * delegate to, conversions fall back to neutral results (empty string, zero, false). Operators,
 * element access and properties a type does not override report a W-Langage error through
 * erreurAppelPropriete. Overloads taking plain Java values wrap them into WDChaine, WDEntier,
 * WDReel or WDBooleen and re-enter the WDObjet form, so subclasses override only that form.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.math.BigDecimal;

/**
 * Racine de toutes les valeurs du framework : variables, opérandes, tableaux et champs.
 * Les opérations et les propriétés qu'un type ne sait pas traiter lèvent une erreur W-Langage.
 */
public abstract class WDObjet implements Cloneable
{
	// Indicateurs globaux basculés par le code généré
	public static boolean indicateurBascule, bIndicateurBascule, bascule, basculeCompatibilite, controlFlag,
	      drapeau, drapeauControle, flowToggle, inversionCompatibilite, invertFlag, toggleFlag, toggled, a_2;
	public static int operationCounter, flowFlag, counter, checkCounter;
	// 013, 014 : compteurs morts lus et incrémentés par le code Android
	public static int checkLevel, compteur, compteurControle, compteurEtat, compteurObjets, controlCounter,
	      debugCounter, debugFlag, debugMode, errorCount, flowCounter, guardCounter, nextId, operationCount, sharedCounter,
	      stateCounter;
	// 011 : la variable ErreurDétectée du langage
	public static WDBooleen ErreurDetectee = new WDBooleen(false);
	// 011 : la valeur NULL (vide) des fonctions INI
	public static WDObjet NULL = new WDChaine("");

	public WDObjet()
	{
	}

	// valeur
	public WDObjet getValeur()
	{
		// By default the object is its own value. Subclasses that wrap another value return it
		// here, and the getters below compare the result with this to tell the two cases apart.
		return this;
	}

	public void setValeur(WDObjet valeur)
	{
		// The typed overloads below wrap their argument and land here, so a type that does not
		// override this WDObjet form answers every assignment with the "Valeur" property error.
		erreurAppelPropriete("Valeur");
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaine(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	public void setValeur(BigDecimal valeur)
	{
		setValeur(new WDMonetaire(valeur));
	}

	public String getString()
	{
		// Delegates to the wrapped value when there is one. An object that is its own value
		// returns "" unless it overrides this method. The numeric and boolean getters below follow
		// the same pattern with 0, 0 and false. getValeur is called twice, so it should return the
		// same object on both calls.
		return getValeur() != this ? getValeur().getString() : "";
	}

	public int getInt()
	{
		return getValeur() != this ? getValeur().getInt() : 0;
	}

	public long getLong()
	{
		// Truncates toward zero through the double form: 2.9 gives 2 and -2.9 gives -2. Doubles
		// beyond the long range saturate at Long.MAX_VALUE or Long.MIN_VALUE, as Java's narrowing
		// cast does.
		return (long) getDouble();
	}

	public double getDouble()
	{
		return getValeur() != this ? getValeur().getDouble() : 0;
	}

	public boolean getBoolean()
	{
		return getValeur() != this ? getValeur().getBoolean() : false;
	}

	public BigDecimal getMonetaire()
	{
		// Without a wrapped value, the amount comes from getDouble through BigDecimal(double),
		// which keeps the double's exact binary expansion. A subclass returning 0.1 therefore
		// yields 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
		return getValeur() != this ? getValeur().getMonetaire() : new BigDecimal(getDouble());
	}

	public String getDate()
	{
		return getValeur() != this ? getValeur().getDate() : "";
	}

	public String getHeure()
	{
		return getValeur() != this ? getValeur().getHeure() : "";
	}

	public String getDateHeure()
	{
		return getValeur() != this ? getValeur().getDateHeure() : "";
	}

	@Override
	public String toString()
	{
		// Printing or concatenating a WDObjet shows its W-Langage string form rather than a Java
		// identity.
		return getString();
	}

	public byte[] getDonneeBinaire()
	{
		// Encodes the string form in the platform default charset, so the same text can give
		// different bytes on differently configured machines.
		return getString().getBytes();
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Object.clone makes a shallow field-by-field copy. Because this class implements
		// Cloneable, the exception is raised only if a subclass overrides clone to throw it.
		return super.clone();
	}

	// 015 : l'objet s'il est du type demandé, null sinon
	public WDObjet checkType(Class type)
	{
		// Returns this only when it is an instance of the given class or one of its subclasses, so
		// callers can cast the result after a null check.
		return type.isInstance(this) ? this : null;
	}

	// 015 : une copie de l'objet
	public WDObjet getClone()
	{
		try
		{
			return (WDObjet) clone();
		}
		catch (CloneNotSupportedException e)
		{
			// A CloneNotSupportedException becomes a null result, so callers of getClone have to
			// handle null.
			return null;
		}
	}

	// 015 : libère ce que l'objet retient
	public void release()
	{
	}

	// type
	public String getNomType()
	{
		// Returns the fully qualified Java class name, and this is what the wrong-property message
		// shows.
		return getClass().getName();
	}

	public int getTypeVar()
	{
		return 0;
	}

	/**
	 * All type tests answer false here. Concrete types override the ones that describe them, so
	 * callers can test capabilities without casting.
	 */
	public boolean isChaine() { return false; }
	public boolean isEntier() { return false; }
	public boolean isReel() { return false; }
	public boolean isBooleen() { return false; }
	public boolean isMonetaire() { return false; }
	public boolean isNumerique() { return false; }
	public boolean isDecimal() { return false; }
	public boolean isDateHeure() { return false; }
	public boolean isDate() { return false; }
	public boolean isHeure() { return false; }
	public boolean isVarTemps() { return false; }
	public boolean isMemoBinaire() { return false; }
	public boolean isTableau() { return false; }
	public boolean isObjetAPCode() { return false; }
	public boolean isChamp() { return false; }
	public boolean isColonne() { return false; }
	public boolean isArbre() { return false; }
	public boolean isBouton() { return false; }
	public boolean isCaseACocher() { return false; }
	public boolean isChampListe() { return false; }
	public boolean isColonneCombo() { return false; }
	public boolean isColonneMultiligne() { return false; }
	public boolean isCombo() { return false; }
	public boolean isFenetre() { return false; }
	public boolean isGroupe() { return false; }
	public boolean isLibelle() { return false; }
	public boolean isListe() { return false; }
	public boolean isMenuContextuel() { return false; }
	public boolean isNoeud() { return false; }
	public boolean isOnglet() { return false; }
	public boolean isSuperChamp() { return false; }
	public boolean isTable() { return false; }
	public boolean isVoletOnglet() { return false; }
	public boolean isOptionMenu() { return false; }
	public boolean isChampSaisieMultiLigne() { return false; }
	public boolean isTableauFixe() { return false; }
	// 014 : les types de champs et de tableaux que le résolveur d'indirection contrôle
	public boolean isZoneRepetee() { return false; }
	public boolean isAttributZR() { return false; }
	public boolean isChampImage() { return false; }
	public boolean isForme() { return false; }
	public boolean isListeImage() { return false; }
	public boolean isTableHierarchique() { return false; }
	public boolean isChampFenetreInterne() { return false; }
	public boolean isCalendrier() { return false; }
	public boolean isChampCamera() { return false; }
	public boolean isTableauAssociatif() { return false; }
	// 011 : valeur NULL, sources de données HF
	public boolean isValeurNull() { return false; }
	/**
	 * Null-ness is defined by isValeurNull alone, so a subclass overriding that one method changes
	 * isNull and isNotNull together.
	 */
	public boolean isNull() { return isValeurNull(); }
	public boolean isFichier() { return false; }
	public boolean isRubrique() { return false; }
	public boolean isRequete() { return false; }
	public boolean isConnexion() { return false; }

	public WDChaine getNom()
	{
		// Unnamed by default. getNomComplet returns this same name unless it is overridden.
		return new WDChaine("");
	}

	public WDDate getPartieDate()
	{
		// Builds a WDDate from the date string of getValeur(), so a date-time yields its date
		// part. A value that has no date gives whatever its getDate returns, "" by default.
		return new WDDate(this);
	}

	public WDHeure getPartieHeure()
	{
		// Builds a WDHeure from the time string of getValeur(); that constructor prefixes the
		// eight-zero date part to it.
		return new WDHeure(this);
	}

	// opérateurs : délégués à la valeur
	private WDObjet valeurOperande()
	{
		// Supplies the operand for the delegating operators and extractions. It returns the
		// wrapped value, or reports the "Valeur" error when the object is its own value or wraps
		// nothing. Without this guard, an object that is its own value would call the same
		// operator on itself endlessly.
		WDObjet v = getValeur();
		if (v == this || v == null)
			erreurAppelPropriete("Valeur");
		return v;
	}

	/**
	 * Each operator forwards to the wrapped value, so the concrete value type decides both the
	 * result type and the comparison rules.
	 */
	public WDOperand opPlus(WDObjet o) { return valeurOperande().opPlus(o); }
	public WDOperand opMoins(WDObjet o) { return valeurOperande().opMoins(o); }
	public WDOperand opMult(WDObjet o) { return valeurOperande().opMult(o); }
	public WDOperand opDiv(WDObjet o) { return valeurOperande().opDiv(o); }
	public WDOperand opMod(WDObjet o) { return valeurOperande().opMod(o); }
	public WDOperand opMoinsUnaire() { return valeurOperande().opMoinsUnaire(); }
	public boolean opSup(WDObjet o) { return valeurOperande().opSup(o); }
	public boolean opSupEgal(WDObjet o) { return valeurOperande().opSupEgal(o); }
	public boolean opInf(WDObjet o) { return valeurOperande().opInf(o); }
	public boolean opInfEgal(WDObjet o) { return valeurOperande().opInfEgal(o); }
	public boolean opEgal(WDObjet o) { return valeurOperande().opEgal(o); }
	public boolean opDiff(WDObjet o) { return valeurOperande().opDiff(o); }
	public boolean opCommencePar(WDObjet o) { return valeurOperande().opCommencePar(o); }
	public boolean opEgalSouple(WDObjet o) { return valeurOperande().opEgalSouple(o); }
	public boolean opEgalTresSouple(WDObjet o) { return valeurOperande().opEgalTresSouple(o); }
	public WDOperand opInc() { return valeurOperande().opInc(); }
	public WDOperand opDec() { return valeurOperande().opDec(); }

	// opérateurs avec des valeurs Java
	public WDOperand opPlus(String s) { return opPlus(new WDChaine(s)); }
	/**
	 * Java arguments are wrapped as WDEntier, WDReel, WDChaine or WDBooleen and re-dispatched
	 * through the WDObjet overload, so overriding that single form covers these as well.
	 */
	public WDOperand opPlus(int i) { return opPlus(new WDEntier(i)); }
	public WDOperand opPlus(double d) { return opPlus(new WDReel(d)); }
	public WDOperand opMoins(int i) { return opMoins(new WDEntier(i)); }
	public WDOperand opMoins(double d) { return opMoins(new WDReel(d)); }
	public WDOperand opMult(int i) { return opMult(new WDEntier(i)); }
	public WDOperand opMult(double d) { return opMult(new WDReel(d)); }
	public WDOperand opDiv(int i) { return opDiv(new WDEntier(i)); }
	public WDOperand opDiv(double d) { return opDiv(new WDReel(d)); }
	public WDOperand opMod(int i) { return opMod(new WDEntier(i)); }
	public boolean opSup(int i) { return opSup(new WDEntier(i)); }
	public boolean opSup(double d) { return opSup(new WDReel(d)); }
	public boolean opSup(String s) { return opSup(new WDChaine(s)); }
	public boolean opSupEgal(int i) { return opSupEgal(new WDEntier(i)); }
	public boolean opSupEgal(double d) { return opSupEgal(new WDReel(d)); }
	public boolean opSupEgal(String s) { return opSupEgal(new WDChaine(s)); }
	public boolean opInf(int i) { return opInf(new WDEntier(i)); }
	public boolean opInf(double d) { return opInf(new WDReel(d)); }
	public boolean opInf(String s) { return opInf(new WDChaine(s)); }
	public boolean opInfEgal(int i) { return opInfEgal(new WDEntier(i)); }
	public boolean opInfEgal(double d) { return opInfEgal(new WDReel(d)); }
	public boolean opInfEgal(String s) { return opInfEgal(new WDChaine(s)); }
	public boolean opEgal(int i) { return opEgal(new WDEntier(i)); }
	public boolean opEgal(double d) { return opEgal(new WDReel(d)); }
	public boolean opEgal(boolean b) { return opEgal(new WDBooleen(b)); }
	public boolean opEgal(String s) { return opEgal(new WDChaine(s)); }
	public boolean opDiff(int i) { return opDiff(new WDEntier(i)); }
	public boolean opDiff(double d) { return opDiff(new WDReel(d)); }
	public boolean opDiff(boolean b) { return opDiff(new WDBooleen(b)); }
	public boolean opDiff(String s) { return opDiff(new WDChaine(s)); }

	// extraction de chaînes
	public WDChaine extraireChaine(int indice) { return valeurOperande().extraireChaine(indice); }
	/**
	 * Extractions forward to the wrapped value in the same way as the operators, with the same
	 * error when there is none.
	 */
	public WDChaine extraireChaine(int indice, String masque) { return valeurOperande().extraireChaine(indice, masque); }
	public WDChaine extraireFinChaine(int indice) { return valeurOperande().extraireFinChaine(indice); }
	public WDChaine extraireFinChaine(int indice, String masque) { return valeurOperande().extraireFinChaine(indice, masque); }
	public WDChaine extraireDebutChaine(int longueur) { return valeurOperande().extraireDebutChaine(longueur); }
	public WDChaine extraireDebutChaine(int longueur, String masque) { return valeurOperande().extraireDebutChaine(longueur, masque); }
	public WDChaine extrairePartieChaine(int debut, int longueur, String masque) { return valeurOperande().extrairePartieChaine(debut, longueur, masque); }
	public WDChaine extraireSousChaine(int debut, int fin, String masque) { return valeurOperande().extraireSousChaine(debut, fin, masque); }
	public WDChaine extrairePartieChaine(int debut, int longueur) { return valeurOperande().extrairePartieChaine(debut, longueur); }
	public WDChaine extraireSousChaine(int debut, int fin) { return valeurOperande().extraireSousChaine(debut, fin); }

	// 014 : puissance et opérateurs binaires (les types qui les traitent les redéfinissent)
	private WDOperand operationInterdite(String operation)
	{
		// Reports the operation as an unavailable property and returns null, so a caller that
		// keeps running after the error gets null rather than an operand.
		erreurAppelPropriete(operation);
		return null;
	}

	/**
	 * Power and bitwise operators are refused at this level. Types that support them override the
	 * WDObjet form, which every Java-value overload reaches.
	 */
	public WDOperand opPuissance(WDObjet o) { return operationInterdite("opPuissance"); }
	public WDOperand opPuissance(String s) { return opPuissance(new WDChaine(s)); }
	public WDOperand opPuissance(int i) { return opPuissance(new WDEntier(i)); }
	/**
	 * A long argument travels as a WDReel, not as an integer, here and in the long overloads of
	 * the three bitwise operators.
	 */
	public WDOperand opPuissance(long l) { return opPuissance(new WDReel(l)); }
	public WDOperand opPuissance(double d) { return opPuissance(new WDReel(d)); }
	public WDOperand opPuissance(boolean b) { return opPuissance(new WDBooleen(b)); }
	public WDOperand opEtBinaire(WDObjet o) { return operationInterdite("opEtBinaire"); }
	public WDOperand opEtBinaire(String s) { return opEtBinaire(new WDChaine(s)); }
	public WDOperand opEtBinaire(int i) { return opEtBinaire(new WDEntier(i)); }
	public WDOperand opEtBinaire(long l) { return opEtBinaire(new WDReel(l)); }
	public WDOperand opEtBinaire(double d) { return opEtBinaire(new WDReel(d)); }
	public WDOperand opEtBinaire(boolean b) { return opEtBinaire(new WDBooleen(b)); }
	public WDOperand opOuBinaire(WDObjet o) { return operationInterdite("opOuBinaire"); }
	public WDOperand opOuBinaire(String s) { return opOuBinaire(new WDChaine(s)); }
	public WDOperand opOuBinaire(int i) { return opOuBinaire(new WDEntier(i)); }
	public WDOperand opOuBinaire(long l) { return opOuBinaire(new WDReel(l)); }
	public WDOperand opOuBinaire(double d) { return opOuBinaire(new WDReel(d)); }
	public WDOperand opOuBinaire(boolean b) { return opOuBinaire(new WDBooleen(b)); }
	public WDOperand opOuExclusifBinaire(WDObjet o) { return operationInterdite("opOuExclusifBinaire"); }
	public WDOperand opOuExclusifBinaire(String s) { return opOuExclusifBinaire(new WDChaine(s)); }
	public WDOperand opOuExclusifBinaire(int i) { return opOuExclusifBinaire(new WDEntier(i)); }
	public WDOperand opOuExclusifBinaire(long l) { return opOuExclusifBinaire(new WDReel(l)); }
	public WDOperand opOuExclusifBinaire(double d) { return opOuExclusifBinaire(new WDReel(d)); }
	public WDOperand opOuExclusifBinaire(boolean b) { return opOuExclusifBinaire(new WDBooleen(b)); }
	public WDOperand opNonBinaire() { return operationInterdite("opNonBinaire"); }
	/**
	 * The shifts and the bitwise not take no operand object and are refused outright.
	 */
	public WDOperand opDecalageBinaireGauche(int decalage) { return operationInterdite("opDecalageBinaireGauche"); }
	public WDOperand opDecalageBinaireDroite(int decalage) { return operationInterdite("opDecalageBinaireDroite"); }

	// éléments (tableaux, tables, listes)
	public WDObjet get(int indice)
	{
		// Non-collections refuse indexing with the "[]" property error and return null.
		erreurAppelPropriete("[]");
		return null;
	}

	public WDObjet get(WDObjet indice)
	{
		// The index object is reduced to its getInt value before indexing.
		return get(indice.getInt());
	}

	public WDObjet get(String nom)
	{
		// Named access reports the requested name itself as the missing property; get("Hauteur")
		// on a non-collection produces the message for Hauteur.
		erreurAppelPropriete(nom);
		return null;
	}

	public int getNbElement()
	{
		// Non-collections count as having no elements instead of raising an error.
		return 0;
	}

	// propriétés des champs et des lignes
	public void setCouleurFond(int couleur)
	{
		erreurAppelPropriete("CouleurFond");
	}
	// 011
	public void setVisible(boolean visible) { erreurAppelPropriete("Visible"); }
	public void setHauteur(int hauteur) { erreurAppelPropriete("Hauteur"); }
	/**
	 * Getters that refuse still return a fresh zero, empty or false object, so a caller that
	 * continues after the error never receives null.
	 */
	public WDEntier getY() { erreurAppelPropriete("Y"); return new WDEntier(0); }
	public WDEntier getHauteur() { erreurAppelPropriete("Hauteur"); return new WDEntier(0); }
	public boolean opEgalSouple(String s) { return opEgalSouple(new WDChaine(s)); }

	// 014 : propriétés des rubriques et des éléments
	public WDBooleen getBinaire() { erreurAppelPropriete("Binaire"); return new WDBooleen(false); }
	/**
	 * Data-file item and element properties are all refused here. Types that represent them
	 * override the get/set pairs they support.
	 */
	public void setBinaire(boolean valeur) { erreurAppelPropriete("Binaire"); }
	public WDBooleen getMemo() { erreurAppelPropriete("Memo"); return new WDBooleen(false); }
	public void setMemo(boolean valeur) { erreurAppelPropriete("Memo"); }
	public WDBooleen getNull() { erreurAppelPropriete("Null"); return new WDBooleen(false); }
	public void setNull(boolean valeur) { erreurAppelPropriete("Null"); }
	public WDBooleen getNullSupporte() { erreurAppelPropriete("NullSupporte"); return new WDBooleen(false); }
	public void setNullSupporte(boolean valeur) { erreurAppelPropriete("NullSupporte"); }
	public WDBooleen getNumerique() { erreurAppelPropriete("Numerique"); return new WDBooleen(false); }
	public void setNumerique(boolean valeur) { erreurAppelPropriete("Numerique"); }
	public void setTexte(boolean valeur) { erreurAppelPropriete("Texte"); }
	public WDChaine getAbreviation() { erreurAppelPropriete("Abreviation"); return new WDChaine(""); }
	public void setAbreviation(String valeur) { erreurAppelPropriete("Abreviation"); }
	public WDChaine getBaseDeDonnees() { erreurAppelPropriete("BaseDeDonnees"); return new WDChaine(""); }
	public void setBaseDeDonnees(String valeur) { erreurAppelPropriete("BaseDeDonnees"); }
	public WDChaine getConditionFiltre() { erreurAppelPropriete("ConditionFiltre"); return new WDChaine(""); }
	public void setConditionFiltre(String valeur) { erreurAppelPropriete("ConditionFiltre"); }
	public WDChaine getConnexion() { erreurAppelPropriete("Connexion"); return new WDChaine(""); }
	public void setConnexion(String valeur) { erreurAppelPropriete("Connexion"); }
	public WDChaine getLibelle() { erreurAppelPropriete("Libelle"); return new WDChaine(""); }
	public void setLibelle(String valeur) { erreurAppelPropriete("Libelle"); }
	public void setProvider(String valeur) { erreurAppelPropriete("Provider"); }
	public WDChaine getRubriqueFiltree() { erreurAppelPropriete("RubriqueFiltree"); return new WDChaine(""); }
	public void setRubriqueFiltree(String valeur) { erreurAppelPropriete("RubriqueFiltree"); }
	public WDChaine getRubriqueOrigine() { erreurAppelPropriete("RubriqueOrigine"); return new WDChaine(""); }
	public void setRubriqueOrigine(String valeur) { erreurAppelPropriete("RubriqueOrigine"); }
	public WDChaine getSource() { erreurAppelPropriete("Source"); return new WDChaine(""); }
	public void setSource(String valeur) { erreurAppelPropriete("Source"); }
	public WDChaine getUtilisateur() { erreurAppelPropriete("Utilisateur"); return new WDChaine(""); }
	public void setUtilisateur(String valeur) { erreurAppelPropriete("Utilisateur"); }
	public WDEntier getNbComposante() { erreurAppelPropriete("NbComposante"); return new WDEntier(0); }
	public void setNbComposante(int valeur) { erreurAppelPropriete("NbComposante"); }
	public WDEntier getNbRubrique() { erreurAppelPropriete("NbRubrique"); return new WDEntier(0); }
	public void setNbRubrique(int valeur) { erreurAppelPropriete("NbRubrique"); }
	public WDEntier getNbRubriqueCle() { erreurAppelPropriete("NbRubriqueCle"); return new WDEntier(0); }
	public void setNbRubriqueCle(int valeur) { erreurAppelPropriete("NbRubriqueCle"); }
	public WDEntier getNbRubriqueMemo() { erreurAppelPropriete("NbRubriqueMemo"); return new WDEntier(0); }
	public void setNbRubriqueMemo(int valeur) { erreurAppelPropriete("NbRubriqueMemo"); }
	public void setTaille(int valeur) { erreurAppelPropriete("Taille"); }
	public WDEntier getTypeCle() { erreurAppelPropriete("TypeCle"); return new WDEntier(0); }
	public void setTypeCle(int valeur) { erreurAppelPropriete("TypeCle"); }
	public WDEntier getTypeTri() { erreurAppelPropriete("TypeTri"); return new WDEntier(0); }
	public void setTypeTri(int valeur) { erreurAppelPropriete("TypeTri"); }
	public void setValeurParDefaut(WDObjet valeur) { erreurAppelPropriete("ValeurParDefaut"); }
	// 014 : propriétés des notifications
	public WDObjet getTitre() { erreurAppelPropriete("Titre"); return new WDChaine(""); }
	/**
	 * Notification properties follow the same refusal pattern. getTitre is declared as WDObjet, so
	 * an override may return any value type.
	 */
	public void setTitre(String valeur) { erreurAppelPropriete("Titre"); }
	public void setMessage(String valeur) { erreurAppelPropriete("Message"); }
	public WDChaine getTexteDeroulant() { erreurAppelPropriete("TexteDeroulant"); return new WDChaine(""); }
	public void setTexteDeroulant(String valeur) { erreurAppelPropriete("TexteDeroulant"); }
	public WDChaine getSon() { erreurAppelPropriete("Son"); return new WDChaine(""); }
	public void setSon(String valeur) { erreurAppelPropriete("Son"); }
	public WDBooleen getVibration() { erreurAppelPropriete("Vibration"); return new WDBooleen(false); }
	public void setVibration(boolean valeur) { erreurAppelPropriete("Vibration"); }
	public WDChaine getActionClic() { erreurAppelPropriete("ActionClic"); return new WDChaine(""); }
	public void setActionClic(String valeur) { erreurAppelPropriete("ActionClic"); }
	public WDBooleen getAffichageLED() { erreurAppelPropriete("AffichageLED"); return new WDBooleen(false); }
	public void setAffichageLED(boolean valeur) { erreurAppelPropriete("AffichageLED"); }
	public WDEntier getCouleurLED() { erreurAppelPropriete("CouleurLED"); return new WDEntier(0); }
	public void setCouleurLED(int valeur) { erreurAppelPropriete("CouleurLED"); }
	public WDChaine getIcone() { erreurAppelPropriete("Icone"); return new WDChaine(""); }
	public void setIcone(String valeur) { erreurAppelPropriete("Icone"); }
	/**
	 * Only subclasses can set their type, and the base refuses it like a property.
	 */
	protected void setType(int type) { erreurAppelPropriete("Type"); }
	/**
	 * The full name is the plain name unless overridden, and getElement is named access under
	 * another name.
	 */
	public WDChaine getNomComplet() { return getNom(); }
	public WDObjet getElement(String nom) { return get(nom); }
	/**
	 * Negation of isNull, and therefore of isValeurNull.
	 */
	public boolean isNotNull() { return !isNull(); }
	// la valeur comme durée, remise à sa valeur initiale
	public long getDuree() { return getLong(); }
	/**
	 * Resets by assigning the empty string. On a type with no setValeur override, this reaches the
	 * "Valeur" error.
	 */
	public void razVariable() { setValeur(""); }

	// erreurs
	public String getMessageMauvaisePropriete(String propriete)
	{
		// Builds the French error text. For a class keeping the default getNomType, the message
		// reads "La propriété Hauteur n'est pas disponible pour le type
		// fr.pcsoft.wdjava.framework.WDChaine".
		return "La propriété " + propriete + " n'est pas disponible pour le type " + getNomType();
	}

	protected void erreurAppelPropriete(String propriete)
	{
		// Every refusal in this class goes through this single point, so WDAPIJava.signalerErreur
		// decides how the errors surface.
		WDAPIJava.signalerErreur(getMessageMauvaisePropriete(propriete));
	}
}
