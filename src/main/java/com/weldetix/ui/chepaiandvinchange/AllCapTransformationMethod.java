package com.weldetix.ui.chepaiandvinchange;

import com.quaviza.uhf.uhfAndroid.input.transformationMethod.UpperCaseTransformer;

/**
 * Shows typed lower-case letters in upper case (UpperCaseTransformer).
 */
public class AllCapTransformationMethod extends UpperCaseTransformer {
}
