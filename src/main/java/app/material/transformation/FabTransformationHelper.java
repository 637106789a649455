package app.material.transformation;

import c.d.b.b.h.b_2;

/**
 * An empty subclass of b_2 that declares no members of its own.
 */
public class FabTransformationHelper extends b_2 {

}
