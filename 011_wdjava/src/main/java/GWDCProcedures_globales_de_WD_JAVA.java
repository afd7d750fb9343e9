/**
 * Empty class whose name is registered as the project's global procedure collection by
 * setNomCollectionProcedure.
 */
class GWDCProcedures_globales_de_WD_JAVA {
}
