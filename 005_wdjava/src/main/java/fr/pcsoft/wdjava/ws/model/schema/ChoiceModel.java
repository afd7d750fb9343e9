/*
 * Subclass of ContentModel created by ParticleList.addChoice; adds no behaviour.
 */
package fr.pcsoft.wdjava.ws.model.schema;

public class ChoiceModel extends ContentModel
{
}
