package fr.pcsoft.wdjava.framework.ws.schema;

/**
 * Interface de traitement des déclarations d'éléments du schéma.
 */
public interface NodeVisitor {
    /**
     * Méthode à implémenter pour traiter une déclaration d'élément.
     * @param e la déclaration à traiter.
     */
    void handle(ElementDecl e);
}
