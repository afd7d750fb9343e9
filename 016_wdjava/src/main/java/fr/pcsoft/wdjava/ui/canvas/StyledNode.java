/*
 * Declares no members beyond what it inherits from SvgBase.
 */
package fr.pcsoft.wdjava.ui.canvas;

final class StyledNode
  extends SvgBase
{}
