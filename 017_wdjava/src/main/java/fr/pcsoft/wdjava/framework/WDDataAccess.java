/*
 * Exposes a data-access object as a value: every conversion, comparison, arithmetic, bitwise and
 * string-extraction call is forwarded to the WDObjet that getValeur() returns. Typed getters fall
 * back to empty or zero defaults when that value is null, whereas operators use it with no check.
 * Only opInc and opDec write their result back, through setValeur. Data-source properties such as
 * connection, filter, field counts or size are refused at this level. Each of their accessors
 * raises an error through WDAPIJava.declencherErreur, combining message wording defined by the
 * subclass with a label fetched from a static string table that is built when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

/**
 * Every member works on whatever getValeur() currently returns, and the class declares no instance
 * fields. A subclass therefore decides where the value lives, and which data-access properties it
 * really supports, by overriding the property accessors below.
 */
public abstract class WDDataAccess extends fr.pcsoft.wdjava.framework.WDObjet
{
  /**
   * Both overrides are empty: nothing is released or reset at this level, so any cleanup belongs
   * to subclasses.
   */
  @Override
  public void free() {}
  @Override
  public void razVariable() {}
  /**
   * Cloning is delegated to the current value, so the copy comes from that value's getClone() and
   * not from this accessor. getValeur() must not be null here, since no check is made.
   */
  @Override
  public WDObjet getClone()
  {
    return getValeur().getClone();
  }
  /**
   * The typed getters share one pattern. Each reads getValeur() once into a local, then converts
   * it, or returns a neutral default when it is null: "" for text, 0 for numbers and durations,
   * false for flags. Reading once keeps the null test and the conversion on the same object.
   */
  @Override
  public String getString()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getString() : "";
  }
  @Override
  public int getInt()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getInt() : 0;
  }
  @Override
  public long getLong()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getLong() : 0;
  }
  @Override
  public double getDouble()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getDouble() : 0;
  }
  @Override
  public boolean getBoolean()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getBoolean() : false;
  }
  /**
   * Date, time and date-time are returned as strings, so a missing value yields "" rather than
   * some sentinel date.
   */
  @Override
  public String getDate()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getDate() : "";
  }
  @Override
  public String getHeure()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getHeure() : "";
  }
  @Override
  public String getDateHeure()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getDateHeure() : "";
  }
  /**
   * With no value the amount is a BigDecimal built from 0.0, which is numerically zero and
   * compares equal to BigDecimal.ZERO through compareTo.
   */
  @Override
  public BigDecimal getMonetaire()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getMonetaire() : new BigDecimal(0.0);
  }
  @Override
  public long getDuree()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getDuree() : 0;
  }
  @Override
  public boolean isMemoBinaire()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.isMemoBinaire() : false;
  }
  /**
   * With no value the type code returned is 0.
   */
  @Override
  public int getTypeVar()
  {
    final WDObjet l_objet = getValeur();
    return l_objet != null ? l_objet.getTypeVar() : 0;
  }
  /**
   * Unlike the getters, the arithmetic, comparison, bitwise and string operators call straight
   * through getValeur() with no null test. They therefore require a current value, and a null one
   * ends in a NullPointerException. The result is whatever the value computes, and nothing is
   * stored back.
   */
  @Override
  public WDResultat opPlus(final WDObjet p_operande)
  {
    return getValeur().opPlus(p_operande);
  }
  @Override
  public WDResultat opMoins(final WDObjet p_operande)
  {
    return getValeur().opMoins(p_operande);
  }
  @Override
  public WDResultat opMult(final WDObjet p_operande)
  {
    return getValeur().opMult(p_operande);
  }
  @Override
  public WDResultat opDiv(final WDObjet p_operande)
  {
    return getValeur().opDiv(p_operande);
  }
  /**
   * Comparisons return the value's own verdict, so ordering, equality and any coercion of
   * p_operande follow the rules of the underlying object's class.
   */
  @Override
  public boolean opSup(final WDObjet p_operande)
  {
    return getValeur().opSup(p_operande);
  }
  @Override
  public boolean opSupEgal(final WDObjet p_operande)
  {
    return getValeur().opSupEgal(p_operande);
  }
  @Override
  public boolean opInf(final WDObjet p_operande)
  {
    return getValeur().opInf(p_operande);
  }
  @Override
  public boolean opInfEgal(final WDObjet p_operande)
  {
    return getValeur().opInfEgal(p_operande);
  }
  @Override
  public boolean opEgal(final WDObjet p_operande)
  {
    return getValeur().opEgal(p_operande);
  }
  @Override
  public boolean opDiff(final WDObjet p_operande)
  {
    return getValeur().opDiff(p_operande);
  }
  /**
   * opInc and opDec are the only operators whose result is stored back. The new value is computed
   * from the old one first, then passed to setValeur, and that same object is returned. If the
   * value's opInc turns 4 into 5, the accessor then holds 5 and the caller also receives 5.
   */
  @Override
  public WDResultat opInc()
  {
    final WDResultat l_res = getValeur().opInc();
    setValeur(l_res);
    return l_res;
  }
  @Override
  public WDResultat opDec()
  {
    final WDResultat l_res = getValeur().opDec();
    setValeur(l_res);
    return l_res;
  }
  @Override
  public WDResultat opMod(final WDObjet p_operande)
  {
    return getValeur().opMod(p_operande);
  }
  /**
   * Each opPuissance overload forwards its exact argument type, so Java overload resolution on the
   * value's class picks the matching variant; no conversion to WDObjet happens here.
   */
  @Override
  public WDResultat opPuissance(final WDObjet p_operande)
  {
    return getValeur().opPuissance(p_operande);
  }
  @Override
  public WDResultat opPuissance(final String operande)
  {
    return getValeur().opPuissance(operande);
  }
  @Override
  public WDResultat opPuissance(final long operande)
  {
    return getValeur().opPuissance(operande);
  }
  @Override
  public WDResultat opPuissance(final int operande)
  {
    return getValeur().opPuissance(operande);
  }
  @Override
  public WDResultat opPuissance(final double operande)
  {
    return getValeur().opPuissance(operande);
  }
  @Override
  public WDResultat opPuissance(final boolean operande)
  {
    return getValeur().opPuissance(operande);
  }
  /**
   * Bitwise AND, OR and XOR each have overloads for WDObjet, int, long, boolean, double and
   * String, and every one is forwarded unchanged to the value.
   */
  @Override
  public WDResultat opEtBinaire(final WDObjet p_operande)
  {
    return getValeur().opEtBinaire(p_operande);
  }

  @Override
  public WDResultat opEtBinaire(final int operande)
  {
    return getValeur().opEtBinaire(operande);
  }

  @Override
  public WDResultat opEtBinaire(final long operande)
  {
    return getValeur().opEtBinaire(operande);
  }

  @Override
  public WDResultat opEtBinaire(final boolean operande)
  {
    return getValeur().opEtBinaire(operande);
  }

  @Override
  public WDResultat opEtBinaire(final double operande)
  {
    return getValeur().opEtBinaire(operande);
  }

  @Override
  public WDResultat opEtBinaire(final String operande)
  {
    return getValeur().opEtBinaire(operande);
  }
  @Override
  public WDResultat opOuBinaire(final WDObjet p_operande)
  {
    return getValeur().opOuBinaire(p_operande);
  }
  @Override
  public WDResultat opOuBinaire(final int operande)
  {
    return getValeur().opOuBinaire(operande);
  }
  @Override
  public WDResultat opOuBinaire(final long operande)
  {
    return getValeur().opOuBinaire(operande);
  }
  @Override
  public WDResultat opOuBinaire(final boolean operande)
  {
    return getValeur().opOuBinaire(operande);
  }
  @Override
  public WDResultat opOuBinaire(final double operande)
  {
    return getValeur().opOuBinaire(operande);
  }
  @Override
  public WDResultat opOuBinaire(final String operande)
  {
    return getValeur().opOuBinaire(operande);
  }

  @Override
  public WDResultat opOuExclusifBinaire(final WDObjet p_operande)
  {
    return getValeur().opOuExclusifBinaire(p_operande);
  }
  @Override
  public WDResultat opOuExclusifBinaire(final int operande)
  {
    return getValeur().opOuExclusifBinaire(operande);
  }
  @Override
  public WDResultat opOuExclusifBinaire(final long operande)
  {
    return getValeur().opOuExclusifBinaire(operande);
  }
  @Override
  public WDResultat opOuExclusifBinaire(final boolean operande)
  {
    return getValeur().opOuExclusifBinaire(operande);
  }
  @Override
  public WDResultat opOuExclusifBinaire(final double operande)
  {
    return getValeur().opOuExclusifBinaire(operande);
  }
  @Override
  public WDResultat opOuExclusifBinaire(final String operande)
  {
    return getValeur().opOuExclusifBinaire(operande);
  }

  /**
   * Bitwise NOT and both shifts take no operand object, and the shift count p_decalage is passed
   * through with no range check here.
   */
  @Override
  public WDResultat opNonBinaire()
  {
    return getValeur().opNonBinaire();
  }
  @Override
  public WDResultat opDecalageBinaireGauche(final int p_decalage)
  {
    return getValeur().opDecalageBinaireGauche(p_decalage);
  }
  @Override
  public WDResultat opDecalageBinaireDroite(final int p_decalage)
  {
    return getValeur().opDecalageBinaireDroite(p_decalage);
  }
  /**
   * The prefix test and the two relaxed equalities defer wholly to the value, so how loose
   * opEgalSouple and opEgalTresSouple are is defined by the value's class.
   */
  @Override
  public boolean opCommencePar(final WDObjet p_operande)
  {
    return getValeur().opCommencePar(p_operande);
  }
  @Override
  public boolean opEgalSouple(final WDObjet p_operande)
  {
    return getValeur().opEgalSouple(p_operande);
  }
  @Override
  public boolean opEgalTresSouple(final WDObjet p_operande)
  {
    return getValeur().opEgalTresSouple(p_operande);
  }
  /**
   * The extraction variants forward the element number, or the position and length, plus the
   * optional separator p_car. The indexing base and the handling of out-of-range arguments belong
   * to the value's implementation.
   */
  @Override
  public WDChaine extraireChaine(final int p_numero)
  {
    return getValeur().extraireChaine(p_numero);
  }
  @Override
  public WDChaine extraireChaine(final int p_numero, final String p_car)
  {
    return getValeur().extraireChaine(p_numero, p_car);
  }
  @Override
  public WDChaine extraireDebutChaine(final int p_numero)
  {
    return getValeur().extraireDebutChaine(p_numero);
  }
  @Override
  public WDChaine extraireDebutChaine(final int p_numero, final String p_car)
  {
    return getValeur().extraireDebutChaine(p_numero, p_car);
  }
  @Override
  public WDChaine extraireFinChaine(final int p_numero)
  {
    return getValeur().extraireFinChaine(p_numero);
  }
  @Override
  public WDChaine extraireFinChaine(final int p_numero, final String p_car)
  {
    return getValeur().extraireFinChaine(p_numero, p_car);
  }
  @Override
  public WDChaine extrairePartieChaine(final int p_position, final int p_longueur)
  {
    return getValeur().extrairePartieChaine(p_position, p_longueur);
  }
  @Override
  public WDChaine extrairePartieChaine(final int p_position, final int p_longueur, final String p_car)
  {
    return getValeur().extrairePartieChaine(p_position, p_longueur, p_car);
  }
  @Override
  public WDChaine extraireSousChaine(final int p_position, final int p_nombre)
  {
    return getValeur().extraireSousChaine(p_position, p_nombre);
  }
  @Override
  public WDChaine extraireSousChaine(final int p_position, final int p_nombre, final String p_car)
  {
    return getValeur().extraireSousChaine(p_position, p_nombre, p_car);
  }
  /**
   * Unlike the operators, the type name is null-checked and falls back to "".
   */
  @Override
  public String getNomType()
  {
    final WDObjet valeur = getValeur();
    return valeur!=null ? valeur.getNomType() : "";
  }
  /**
   * Data-source properties from here on share one scheme. Each setter and getter calls
   * WDAPIJava.declencherErreur with a message worded by the subclass:
   * getMessageAccesPropieteInterdite for writes, getMessageLecturePropieteInterdite for reads.
   * That message wraps a label that WDMSG.getLibelle fetches from one entry of encodedStrings.
   * Setters never look at their argument.
   */
  public void setAbreviation(final String p_abreviation)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[1]))
    );
  }
  /**
   * A getter's message uses the same encodedStrings entry as its setter, here entry 1. If
   * declencherErreur returns instead of throwing, the caller receives null, so a subclass that
   * supports a property must override the getter.
   */
  public WDChaine getAbreviation()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[1]))
    );
    return null;
  }
  /**
   * Entry 19 labels both the write and the read of this property.
   */
  public void setConnexion(final String p_connexion)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[19]))
    );
  }
  public WDChaine getConnexion()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[19]))
    );
    return null;
  }
  /**
   * Entry 25 is the last slot of the table and is used only by this pair.
   */
  public void setBaseDeDonnees(final String l_bdd)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[25]))
    );
  }
  public WDChaine getBaseDeDonnees()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[25]))
    );
    return null;
  }
  public void setConditionFiltre(final String p_conditionFiltre)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[20]))
    );
  }
  public WDChaine getConditionFiltre()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[20]))
    );
    return null;
  }

  /**
   * The field-count properties use entries 8, 10 and 16. Their getters declare WDEntier but
   * produce only null here.
   */
  public void setNbRubrique(final int p_nombre)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[8]))
    );
  }

  public WDEntier getNbRubrique()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[8]))
    );
    return null;
  }

  public void setNbRubriqueCle(final int p_nombre)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[10]))
    );
  }
  public WDEntier getNbRubriqueCle()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[10]))
    );
    return null;
  }
  public void setNbRubriqueMemo(final int p_nombre)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[16]))
    );
  }
  public WDEntier getNbRubriqueMemo()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[16]))
    );
    return null;
  }
  /**
   * Flag properties like this one declare WDBooleen getters but still only report an error and
   * yield null.
   */
  public void setNullSupporte(final boolean p_null)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[18]))
    );
  }
  public WDBooleen getNullSupporte()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[18]))
    );
    return null;
  }
  public void setRubriqueFiltree(final String p_rub)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[23]))
    );
  }
  public WDChaine getRubriqueFiltree()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[23]))
    );
    return null;
  }
  public void setBinaire(final boolean p_binaire)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[14]))
    );
  }
  public WDBooleen getBinaire()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[14]))
    );
    return null;
  }

  public void setLibelle(final String p_libelle)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[12]))
    );
  }

  public WDChaine getLibelle()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[12]))
    );
    return null;
  }

  public void setMemo(final boolean p_memo)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[6]))
    );
  }

  public WDBooleen getMemo()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[6]))
    );
    return null;
  }

  public void setNbComposante(final int p_nombre)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[5]))
    );
  }

  public WDEntier getNbComposante()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[5]))
    );
    return null;
  }

  public void setNull(final boolean p_null)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[3]))
    );
  }

  public WDBooleen getNull()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[3]))
    );
    return null;
  }
  public void setNumerique(final boolean p_numerique)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[17]))
    );
  }
  public WDBooleen getNumerique()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[17]))
    );
    return null;
  }
  public void setRubriqueOrigine(final String p_origine)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[13]))
    );
  }
  public WDChaine getRubriqueOrigine()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[13]))
    );
    return null;
  }
  /**
   * Size uses entry 0, the first slot of the table.
   */
  public void setTaille(final int p_taille)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[0]))
    );
  }
  public WDEntier getTaille()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[0]))
    );
    return null;
  }
  public void setTexte(final boolean p_null)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[15]))
    );
  }
  public WDBooleen getTexte()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[15]))
    );
    return null;
  }
  public void setTypeCle(final int p_type)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[22]))
    );
  }
  public WDEntier getTypeCle()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[22]))
    );
    return null;
  }
  /**
   * This setter reports its error with entry 7.
   */
  public void setType(final int p_type)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[7]))
    );
  }
  public void setTypeTri(final int p_type)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[9]))
    );
  }
  public WDEntier getTypeTri()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[9]))
    );
    return null;
  }
  /**
   * The default value is typed WDObjet rather than a string or number, but it follows the same
   * error path as the other properties.
   */
  public void setValeurParDefaut(final WDObjet p_valeur)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[11]))
    );
  }
  public WDObjet getValeurParDefaut()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[11]))
    );
    return null;
  }
  public void setSource(final String p_source)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[2]))
    );
  }
  public WDChaine getSource()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[2]))
    );
    return null;
  }
  public void setUtilisateur(final String p_utilisateur)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[21]))
    );
  }
  public WDChaine getUtilisateur()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[21]))
    );
    return null;
  }
  public void setProvider(final String p_provider)
  {
    WDAPIJava.declencherErreur(
      getMessageAccesPropieteInterdite(WDMSG.getLibelle(encodedStrings[4]))
    );
  }
  public WDChaine getProvider()
  {
    WDAPIJava.declencherErreur(
      getMessageLecturePropieteInterdite(WDMSG.getLibelle(encodedStrings[4]))
    );
    return null;
  }

  /**
   * Uses WDMSG.getMessage rather than getLibelle, and always reads entry 24 whatever l_propriete
   * holds.
   */
  public String getMessageMauvaisePropriete(final String l_propriete)
  {
    return WDMSG.getMessage(encodedStrings[24]);
  }

  /**
   * Subclasses supply the wording of the write-forbidden and read-forbidden errors, and l_prop
   * receives the property label looked up from encodedStrings.
   */
  public abstract String getMessageAccesPropieteInterdite(String l_prop);
  public abstract String getMessageLecturePropieteInterdite(String l_prop);

  /**
   * The table is filled once, when the class is initialised, by running each literal through
   * stringToChars and then decodeString. Indexes 0 to 25 are referenced by the property accessors
   * above, so reordering entries changes which label each property reports.
   */
  private static String[] encodedStrings = new String[] {
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
  };
  /**
   * toCharArray gives a fresh array, so the in-place XOR never touches the literal. For arrays
   * shorter than two characters, the first character is XORed with 0x5F before decodeString
   * applies its own key.
   */
  private static char[] stringToChars(String s)
  {
    char[] chars=s.toCharArray();
    if (chars.length<2) {chars[0]^=0x5F;}
    return chars;
  }
  // XOR each character with a key cycling over five positions
  private static String decodeString(char[] chars)
  {
    final int length=chars.length;
    // The key depends only on i%5: 0x1F at 0, 0x4F at 1 and 2, 0x5F at 3 and 4. Index 7, for
    // instance, gives 7%5 = 2 and is XORed with 0x4F. Since XOR is its own inverse, applying the
    // same key twice restores a character. For a one-character array the first character gets 0x5F
    // from stringToChars and then 0x1F here, 0x40 combined.
    for (int i=0 ; i<length ; i++) {chars[i]^=(i%5==0 ? 0x1F : i%5==1 ? 0x4F : i%5==2 ? 0x4F : i%5==3 ? 0x5F : 0x5F);}
    // intern() returns the pooled canonical instance, so equal decoded labels share one String
    // object.
    return new String(chars).intern();
  }
}
