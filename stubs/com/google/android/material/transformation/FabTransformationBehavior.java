// Stand-in for Material's floating-button transformation behaviour; the listeners only take it in.
package com.google.android.material.transformation;

public class FabTransformationBehavior {
}
