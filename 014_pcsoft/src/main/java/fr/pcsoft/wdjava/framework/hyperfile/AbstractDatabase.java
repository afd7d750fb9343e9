package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Stand-in : la base de données d'une connexion du moteur HyperFileSQL (voir HFEngine), qui qualifie les noms des
 * sources ; ses appelants n'en passent aucune (null) et n'appellent aucun de ses membres.
 */
public abstract class AbstractDatabase
{
}
