package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public abstract class WDDataAccess extends WDObjet
{
    /**
     * Aucune réinitialisation n'est effectuée.
     */
    @Override
    public void razVariable()
    {
    }

    /**
     * Retourne une copie de l'objet.
     * 
     * @return Copie de l'objet.
     */
    @Override
    public WDObjet getClone()
    {
        return getValeur().getClone();
    }

    /**
     * Retourne la valeur en tant que chaine de caractères.
     * 
     * @return Valeur de l'objet en tant que chaine de caractères.
     */
    @Override
    public String getString()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getString();
        }
        return "";
    }

    /**
     * Retourne la valeur en tant qu'entier.
     * 
     * @return Valeur de l'objet en tant qu'entier.
     */
    @Override
    public int getInt()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getInt();
        }
        return 0;
    }

    /**
     * Retourne la valeur en tant que long.
     * 
     * @return Valeur de l'objet en tant que long.
     */
    @Override
    public long getLong()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getLong();
        }
        return 0L;
    }

    /**
     * Retourne la valeur en tant que double.
     * 
     * @return Valeur de l'objet en tant que double.
     */
    @Override
    public double getDouble()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getDouble();
        }
        return 0.;
    }

    /**
     * Retourne la valeur en tant que boolean.
     * 
     * @return Valeur de l'objet en tant que boolean.
     */
    @Override
    public boolean getBoolean()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getBoolean();
        }
        return false;
    }

    /**
     * Retourne la date de l'objet sous la forme d'une chaîne.
     * 
     * @return Date de l'objet.
     */
    @Override
    public String getDate()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getDate();
        }
        return "";
    }

    /**
     * Retourne l'heure de l'objet sous la forme d'une chaîne.
     * 
     * @return Heure de l'objet.
     */
    @Override
    public String getHeure()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getHeure();
        }
        return "";
    }

    /**
     * Retourne la date et l'heure de l'objet sous la forme d'une chaîne.
     * 
     * @return Date et heure de l'objet.
     */
    @Override
    public String getDateHeure()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getDateHeure();
        }
        return "";
    }

    /**
     * Retourne la valeur en tant que monétaire.
     * 
     * @return Valeur de l'objet en tant que monétaire.
     */
    @Override
    public BigDecimal getMonetaire()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getMonetaire();
        }
        return new BigDecimal(0);
    }

    /**
     * Retourne la durée correspondant à cet objet.
     * 
     * @return Durée de l'objet
     */
    @Override
    public long getDuree()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getDuree();
        }
        return 0L;
    }

    /**
     * Indique si l'objet est de type mémo binaire ou mémo texte.
     * 
     * @return true si l'objet est de type mémo binaire, false sinon.
     */
    @Override
    public boolean isMemoBinaire()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.isMemoBinaire();
        }
        return false;
    }

    /**
     * Retourne le type de donnée de l'objet.
     * 
     * @return Type de donnée de l'objet.
     */
    @Override
    public int getTypeVar()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getTypeVar();
        }
        return 0;
    }

    /**
     * Ajoute un objet à la classe (+).
     * 
     * @param objet Objet à ajouter.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opPlus(WDObjet objet)
    {
        return getValeur().opPlus(objet);
    }

    /**
     * Soustrait un objet à la classe (-).
     * 
     * @param objet Objet à soustraire.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opMoins(WDObjet objet)
    {
        return getValeur().opMoins(objet);
    }

    /**
     * Multiplie un objet à la classe (*).
     * 
     * @param objet Objet à multiplier.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opMult(WDObjet objet)
    {
        return getValeur().opMult(objet);
    }

    /**
     * Divise la classe par un objet (/).
     * 
     * @param objet Objet diviseur.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opDiv(WDObjet objet)
    {
        return getValeur().opDiv(objet);
    }

    /**
     * Compare un objet à la classe (>).
     * 
     * @param objet Objet à comparer.
     * @return true si l'objet comparé à la classe est supérieur à l'objet, sinon false.
     */
    @Override
    public boolean opSup(WDObjet objet)
    {
        return getValeur().opSup(objet);
    }

    /**
     * Compare un objet à la classe (>=).
     * 
     * @param objet Objet à comparer.
     * @return true si l'objet comparé à la classe est supérieur ou égal à l'objet, sinon false.
     */
    @Override
    public boolean opSupEgal(WDObjet objet)
    {
        return getValeur().opSupEgal(objet);
    }

    /**
     * Compare un objet à la classe (<).
     * 
     * @param objet Objet à comparer.
     * @return true si l'objet comparé à la classe est inférieur à l'objet, sinon false.
     */
    @Override
    public boolean opInf(WDObjet objet)
    {
        return getValeur().opInf(objet);
    }

    /**
     * Compare un objet à la classe (<=).
     * 
     * @param objet Objet à comparer.
     * @return true si l'objet comparé à la classe est inférieur ou égal à l'objet, sinon false.
     */
    @Override
    public boolean opInfEgal(WDObjet objet)
    {
        return getValeur().opInfEgal(objet);
    }

    /**
     * Compare un objet à la classe (=).
     * 
     * @param objet Objet à comparer.
     * @return true si l'objet comparé à la classe est égal à l'objet, sinon false.
     */
    @Override
    public boolean opEgal(WDObjet objet)
    {
        return getValeur().opEgal(objet);
    }

    /**
     * Compare un objet à la classe (<>).
     * 
     * @param objet Objet à comparer.
     * @return true si l'objet comparé à la classe est différent de l'objet, sinon false.
     */
    @Override
    public boolean opDiff(WDObjet objet)
    {
        return getValeur().opDiff(objet);
    }

    /**
     * Incrémente la classe de 1.
     * 
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opInc()
    {
        WDOperand resultat = getValeur().opInc();
        setValeur(resultat);
        return resultat;
    }

    /**
     * Décrémente la classe de 1.
     * 
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opDec()
    {
        WDOperand resultat = getValeur().opDec();
        setValeur(resultat);
        return resultat;
    }

    /**
     * Modulo.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opMod(WDObjet objet)
    {
        return getValeur().opMod(objet);
    }

    /**
     * Puissance.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opPuissance(WDObjet objet)
    {
        return getValeur().opPuissance(objet);
    }

    /**
     * Puissance.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opPuissance(String objet)
    {
        return getValeur().opPuissance(objet);
    }

    /**
     * Puissance.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opPuissance(long objet)
    {
        return getValeur().opPuissance(objet);
    }

    /**
     * Puissance.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opPuissance(int objet)
    {
        return getValeur().opPuissance(objet);
    }

    /**
     * Puissance.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opPuissance(double objet)
    {
        return getValeur().opPuissance(objet);
    }

    /**
     * Puissance.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opPuissance(boolean objet)
    {
        return getValeur().opPuissance(objet);
    }

    /**
     * And binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opEtBinaire(WDObjet objet)
    {
        return getValeur().opEtBinaire(objet);
    }

    /**
     * And binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opEtBinaire(int objet)
    {
        return getValeur().opEtBinaire(objet);
    }

    /**
     * And binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opEtBinaire(long objet)
    {
        return getValeur().opEtBinaire(objet);
    }

    /**
     * And binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opEtBinaire(boolean objet)
    {
        return getValeur().opEtBinaire(objet);
    }

    /**
     * And binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opEtBinaire(double objet)
    {
        return getValeur().opEtBinaire(objet);
    }

    /**
     * And binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opEtBinaire(String objet)
    {
        return getValeur().opEtBinaire(objet);
    }

    /**
     * Or binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuBinaire(WDObjet objet)
    {
        return getValeur().opOuBinaire(objet);
    }

    /**
     * Ou binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuBinaire(int objet)
    {
        return getValeur().opOuBinaire(objet);
    }

    /**
     * Ou binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuBinaire(long objet)
    {
        return getValeur().opOuBinaire(objet);
    }

    /**
     * Ou binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuBinaire(boolean objet)
    {
        return getValeur().opOuBinaire(objet);
    }

    /**
     * Ou binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuBinaire(double objet)
    {
        return getValeur().opOuBinaire(objet);
    }

    /**
     * Ou binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuBinaire(String objet)
    {
        return getValeur().opOuBinaire(objet);
    }

    /**
     * Ou exclusif binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuExclusifBinaire(WDObjet objet)
    {
        return getValeur().opOuExclusifBinaire(objet);
    }

    /**
     * Ou exclusif binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuExclusifBinaire(int objet)
    {
        return getValeur().opOuExclusifBinaire(objet);
    }

    /**
     * Ou exclusif binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuExclusifBinaire(long objet)
    {
        return getValeur().opOuExclusifBinaire(objet);
    }

    /**
     * Ou exclusif binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuExclusifBinaire(boolean objet)
    {
        return getValeur().opOuExclusifBinaire(objet);
    }

    /**
     * Ou exclusif binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuExclusifBinaire(double objet)
    {
        return getValeur().opOuExclusifBinaire(objet);
    }

    /**
     * Ou exclusif binaire.
     * 
     * @param objet Operande.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opOuExclusifBinaire(String objet)
    {
        return getValeur().opOuExclusifBinaire(objet);
    }

    /**
     * Non binaire.
     * 
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opNonBinaire()
    {
        return getValeur().opNonBinaire();
    }

    /**
     * Décalage binaire gauche.
     * 
     * @param val Nombre à décaler.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opDecalageBinaireGauche(int val)
    {
        return getValeur().opDecalageBinaireGauche(val);
    }

    /**
     * Décalage binaire droite.
     * 
     * @param val Nombre à décaler.
     * @return Objet contenant le nouveau résultat.
     */
    @Override
    public WDOperand opDecalageBinaireDroite(int val)
    {
        return getValeur().opDecalageBinaireDroite(val);
    }

    /**
     * Compare si l'objet commence par l'objet passé.
     * 
     * @param objet Objet à comparer.
     * @return return true si l'objet commence par l'objet passé, sinon false.
     */
    @Override
    public boolean opCommencePar(WDObjet objet)
    {
        return getValeur().opCommencePar(objet);
    }

    /**
     * Egalité souple.
     * 
     * @param objet Objet à comparer.
     * @return true si l'objet est égal à l'objet passé, sinon false.
     */
    @Override
    public boolean opEgalSouple(WDObjet objet)
    {
        return getValeur().opEgalSouple(objet);
    }

    /**
     * Egalité très souple.
     * 
     * @param objet Objet à comparer.
     * @return true si l'objet est égal à l'objet passé, sinon false.
     */
    @Override
    public boolean opEgalTresSouple(WDObjet objet)
    {
        return getValeur().opEgalTresSouple(objet);
    }

    /**
     * Extraire une chaîne # (extraction d'un ou plusieurs caractères).
     * 
     * @param argIndice Indice de la sous-chaîne à extraire.
     * @return Sous-chaîne extraite.
     */
    @Override
    public WDChaine extraireChaine(int argIndice)
    {
        return getValeur().extraireChaine(argIndice);
    }

    /**
     * Extraire une chaîne # (extraction de sous-chaînes).
     * 
     * @param argIndice Indice de la sous-chaîne à extraire.
     * @param argSeparateurs Séparateurs des sous-chaînes
     * @return Sous-chaîne extraite.
     */
    @Override
    public WDChaine extraireChaine(int argIndice, String argSeparateurs)
    {
        return getValeur().extraireChaine(argIndice, argSeparateurs);
    }

    /**
     * Extraire le début d'une chaîne (extraction d'un ou plusieurs caractères).
     * 
     * @param argNbre Nombre de caractères à extraire.
     * @return La sous-chaîne extraite.
     */
    @Override
    public WDChaine extraireDebutChaine(int argNbre)
    {
        return getValeur().extraireDebutChaine(argNbre);
    }

    /**
     * Extraire le début d'une chaîne (extraction de sous-chaînes).
     * 
     * @param argNbre Nombre de sous-chaînes à extraire.
     * @param argSeparateurs Séparateurs des sous-chaînes
     * @return La sous-chaîne extraite.
     */
    @Override
    public WDChaine extraireDebutChaine(int argNbre, String argSeparateurs)
    {
        return getValeur().extraireDebutChaine(argNbre, argSeparateurs);
    }

    /**
     * Extraire la fin d'une chaîne (extraction d'un ou plusieurs caractères).
     * 
     * @param argNbre Nombre de caractères à extraire.
     * @return La sous-chaîne extraite.
     */
    @Override
    public WDChaine extraireFinChaine(int argNbre)
    {
        return getValeur().extraireFinChaine(argNbre);
    }

    /**
     * Extraire la fin d'une chaîne (extraction de sous-chaînes).
     * 
     * @param argNbre Nombre de sous-chaînes à extraire.
     * @param argSeparateurs Séparateurs des sous-chaînes
     * @return La sous-chaîne extraite.
     */
    @Override
    public WDChaine extraireFinChaine(int argNbre, String argSeparateurs)
    {
        return getValeur().extraireFinChaine(argNbre, argSeparateurs);
    }

    /**
     * Extraire une sous-chaîne d'une chaîne (extraction d'un ou plusieurs caractères).
     * 
     * @param argIndice Indice de départ de la sous-chaîne à extraire.
     * @param argLongueur Nombre de caractères à extraire.
     * @return La sous-chaîne extraite.
     */
    @Override
    public WDChaine extrairePartieChaine(int argIndice, int argLongueur)
    {
        return getValeur().extrairePartieChaine(argIndice, argLongueur);
    }

    /**
     * Extraire une sous-chaîne d'une chaîne (extraction de sous-chaînes).
     * 
     * @param argIndice Indice de départ des sous-chaînes à extraire.
     * @param argNbre Nombre de sous-chaînes à extraire.
     * @param argSeparateurs Séparateurs des sous-chaînes
     * @return La sous-chaîne extraite.
     */
    @Override
    public WDChaine extrairePartieChaine(int argIndice, int argNbre, String argSeparateurs)
    {
        return getValeur().extrairePartieChaine(argIndice, argNbre, argSeparateurs);
    }

    /**
     * Extraire une sous-chaîne d'une chaîne (extraction d'un ou plusieurs caractères).
     * 
     * @param argDebut Indice de départ de la sous-chaîne à extraire.
     * @param argLongueur Indice de fin de la sous-chaîne à extraire.
     * @return La sous-chaîne extraite.
     */
    @Override
    public WDChaine extraireSousChaine(int argDebut, int argLongueur)
    {
        return getValeur().extraireSousChaine(argDebut, argLongueur);
    }

    /**
     * Extraire une sous-chaîne d'une chaîne (extraction de sous-chaînes).
     * 
     * @param argDebut Indice de départ de la sous-chaîne à extraire.
     * @param argLongueur Indice de fin de la sous-chaîne à extraire.
     * @param argSeparateurs Séparateurs des sous-chaînes
     * @return La sous-chaîne extraite.
     */
    @Override
    public WDChaine extraireSousChaine(int argDebut, int argLongueur, String argSeparateurs)
    {
        return getValeur().extraireSousChaine(argDebut, argLongueur, argSeparateurs);
    }

    /**
     * Retourne le nom du type de l'objet.
     * 
     * @return Nom du type de l'objet.
     */
    @Override
    public String getNomType()
    {
        final WDObjet valeur = getValeur();
        if (valeur != null)
        {
            return valeur.getNomType();
        }
        return "";
    }

    /**
     * Spécifie l'abréviation du nom de fichier du dictionnaire de données associé à la fichier.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setAbreviation(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[10])));
    }

    /**
     * Spécifie l'abréviation du nom de fichier du dictionnaire de données associé à la fichier.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getAbreviation()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[10])));
        return null;
    }

    /**
     * Spécifie le nom de la connexion associée au système de gestion de base de données utilisé.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setConnexion(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[0])));
    }

    /**
     * Spécifie le nom de la connexion associée au système de gestion de base de données utilisé.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getConnexion()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[0])));
        return null;
    }

    /**
     * Spécifie le nom de la base de données associée à la rubrique.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setBaseDeDonnees(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[21])));
    }

    /**
     * Spécifie le nom de la base de données associée à la rubrique.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getBaseDeDonnees()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[21])));
        return null;
    }

    /**
     * Spécifie le filtrage de la rubrique.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setConditionFiltre(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[17])));
    }

    /**
     * Spécifie le filtrage de la rubrique.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getConditionFiltre()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[17])));
        return null;
    }

    /**
     * Spécifie le nombre de rubriques.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setNbRubrique(final int pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[15])));
    }

    /**
     * Spécifie le nombre de rubriques.
     * 
     * @return Valeur.
     */
    @Override
    public WDEntier getNbRubrique()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[15])));
        return null;
    }

    /**
     * Spécifie le nombre de rubriques de la clé.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setNbRubriqueCle(final int pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[9])));
    }

    /**
     * Spécifie le nombre de rubriques de la clé.
     * 
     * @return Valeur.
     */
    @Override
    public WDEntier getNbRubriqueCle()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[9])));
        return null;
    }

    /**
     * Spécifie le nombre de rubriques mémo.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setNbRubriqueMemo(final int pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[16])));
    }

    /**
     * Spécifie le nombre de rubriques mémo.
     * 
     * @return Valeur.
     */
    @Override
    public WDEntier getNbRubriqueMemo()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[16])));
        return null;
    }

    /**
     * Spécifie si l'objet supporte la notion de Null.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setNullSupporte(final boolean pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[7])));
    }

    /**
     * Spécifie si l'objet supporte la notion de Null.
     * 
     * @return Valeur.
     */
    @Override
    public WDBooleen getNullSupporte()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[7])));
        return null;
    }

    /**
     * Spécifie la rubrique filtrée.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setRubriqueFiltree(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[8])));
    }

    /**
     * Spécifie la rubrique filtrée.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getRubriqueFiltree()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[8])));
        return null;
    }

    /**
     * Indique si la rubrique est de type binaire.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setBinaire(final boolean pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[23])));
    }

    /**
     * Indique si la rubrique est de type binaire.
     * 
     * @return Valeur.
     */
    @Override
    public WDBooleen getBinaire()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[23])));
        return null;
    }

    /**
     * Spécifie le libellé associé à la rubrique.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setLibelle(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[22])));
    }

    /**
     * Spécifie le libellé associé à la rubrique.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getLibelle()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[22])));
        return null;
    }

    /**
     * Indique si la rubrique est de type mémo.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setMemo(final boolean pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[14])));
    }

    /**
     * Indique si la rubrique est de type mémo.
     * 
     * @return Valeur.
     */
    @Override
    public WDBooleen getMemo()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[14])));
        return null;
    }

    /**
     * Spécifie le nombre de composantes de la rubrique.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setNbComposante(final int pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[25])));
    }

    /**
     * Spécifie le nombre de composantes de la rubrique.
     * 
     * @return Valeur.
     */
    @Override
    public WDEntier getNbComposante()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[25])));
        return null;
    }

    /**
     * Indique si la donnée correspondante est nulle.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setNull(final boolean pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[6])));
    }

    /**
     * Indique si la donnée correspondante est nulle.
     * 
     * @return Valeur.
     */
    @Override
    public WDBooleen getNull()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[6])));
        return null;
    }

    /**
     * Spécifie si l'objet est de type numérique.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setNumerique(final boolean pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[3])));
    }

    /**
     * Spécifie si l'objet est de type numérique.
     * 
     * @return Valeur.
     */
    @Override
    public WDBooleen getNumerique()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[3])));
        return null;
    }

    /**
     * Spécifie la rubrique d'origine associée à cette rubrique.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setRubriqueOrigine(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[20])));
    }

    /**
     * Spécifie la rubrique d'origine associée à cette rubrique.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getRubriqueOrigine()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[20])));
        return null;
    }

    /**
     * Spécifie la taille de la rubrique.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setTaille(final int pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[11])));
    }

    /**
     * Spécifie la taille de la rubrique.
     * 
     * @return Valeur.
     */
    public WDEntier getTaille()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[11])));
        return null;
    }

    /**
     * Spécifie si l'objet est de type texte.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setTexte(final boolean pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[13])));
    }

    /**
     * Spécifie si l'objet est de type texte.
     * 
     * @return Valeur.
     */
    public WDBooleen getTexte()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[13])));
        return null;
    }

    /**
     * Spécifie le type de la clé.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setTypeCle(final int pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[5])));
    }

    /**
     * Spécifie le type de la clé.
     * 
     * @return Valeur.
     */
    @Override
    public WDEntier getTypeCle()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[5])));
        return null;
    }

    /**
     * Le type de l'objet.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setType(final int pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[24])));
    }

    /**
     * Définit le type du tri.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setTypeTri(final int pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[4])));
    }

    /**
     * Définit le type du tri.
     * 
     * @return Valeur.
     */
    @Override
    public WDEntier getTypeTri()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[4])));
        return null;
    }

    /**
     * Spécifie la valeur par défaut de l'objet
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setValeurParDefaut(final WDObjet pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[18])));
    }

    /**
     * Spécifie la valeur par défaut de l'objet
     * 
     * @return Valeur.
     */
    public WDObjet getValeurParDefaut()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[18])));
        return null;
    }

    /**
     * Indique la source de la rubrique.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setSource(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[12])));
    }

    /**
     * Indique la source de la rubrique.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getSource()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[12])));
        return null;
    }

    /**
     * Permet de spécifier le nom de l'utilisateur associé aux paramètres de la connexion.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setUtilisateur(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[1])));
    }

    /**
     * Permet de spécifier le nom de l'utilisateur associé aux paramètres de la connexion.
     * 
     * @return Valeur.
     */
    @Override
    public WDChaine getUtilisateur()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[1])));
        return null;
    }

    /**
     * Affecte le nom du provider associé aux paramètres de la connexion.
     * 
     * @param pValeur Valeur
     */
    @Override
    public void setProvider(final String pValeur)
    {
        WDAPIJava.reportError(getMessageAccesPropieteInterdite(WDMSG.getTitleMessage(encodedStrings[2])));
    }

    /**
     * Affecte le nom du provider associé aux paramètres de la connexion.
     * 
     * @return Valeur.
     */
    public WDChaine getProvider()
    {
        WDAPIJava.reportError(getMessageLecturePropieteInterdite(WDMSG.getTitleMessage(encodedStrings[2])));
        return null;
    }

    /**
     * Retourne le message signalant une propriété invalide (le nom passé n'est pas utilisé).
     */
    @Override
    public String getMessageMauvaisePropriete(final String pNomPropriete)
    {
        return WDMSG.getFormattedMessage(encodedStrings[19]);
    }

    /**
     * Retourne le message signalant que l'affectation de la propriété est interdite.
     */
    public abstract String getMessageAccesPropieteInterdite(final String pNomPropriete);

    /**
     * Retourne le message signalant que la lecture de la propriété est interdite.
     */
    public abstract String getMessageLecturePropieteInterdite(final String pNomPropriete);

    /**
     * Table de chaines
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
        decodeString(stringToChars(""))
    };

    /**
     * Convertir une chaine classique en une chaine de caractères.
     * 
     * @param pChaine Chaine à convertir.
     * @return Tableau de caractères correspondant à la chaine.
     */
    private static char[] stringToChars(String pChaine)
    {
        char[] tabChar;
        tabChar = pChaine.toCharArray();
        if (tabChar.length < 2 && tabChar.length > 0)
        {
            tabChar[0] ^= 13;
        }
        return tabChar;
    }

    /**
     * Décoder une chaine de caractères (tableau de caractère) et la convertir en chaine classique.
     * 
     * @param pStr Tableau de caractères à décoder.
     * @return Chaine convertie.
     */
    private static String decodeString(char pStr[])
    {
        char[] tabChar = pStr;
        for (int i = 0, len = tabChar.length; i < len; i++)
        {
            char c = tabChar[i];
            int cle = 0;
            switch (i % 5)
            {
                case 3:
                    cle = 3;
                    break;
                case 2:
                    cle = 10;
                    break;
                case 1:
                    cle = 95;
                    break;
                case 0:
                    cle = 88;
                    break;
                default:
                    cle = 13;
                    break;
            }
            c ^= cle;
            tabChar[i] = c;
        }
        return new String(tabChar).intern();
    }
}
// Fin de classe
