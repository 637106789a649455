/*
 * An empty subclass of a_2 that declares no members of its own.
 */
package app.material.transformation;

import c.d.b.b.h.a.a_2;

public class ExpandableTransformationBehavior extends a_2{

}
