/**
 * Empty holder class for the project's global procedures; it declares no members.
 */
class GWDCProcedures_globales_de_WD_Appels_JAVA
{
}
