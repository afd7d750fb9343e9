package fr.pcsoft.wdjava.framework.utils;

import fr.pcsoft.wdjava.framework.util.ContexteUtil;

/**
 * Le contexte d'exécution des fonctions du langage sous le nom que d'autres fonctions lui
 * donnent : celui de ContexteUtil.
 */
public class ContexteUtils extends ContexteUtil
{
}
