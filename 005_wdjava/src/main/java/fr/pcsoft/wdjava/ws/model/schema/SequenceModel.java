/*
 * Subclass of ContentModel created by ParticleList.addSequence; adds no behaviour.
 */
package fr.pcsoft.wdjava.ws.model.schema;

public class SequenceModel extends ContentModel
{
}
