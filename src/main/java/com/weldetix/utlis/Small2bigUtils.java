package com.weldetix.utlis;

import com.quaviza.uhf.uhfAndroid.input.transformationMethod.UpperCaseTransformer;

/**
 * Shows typed lower-case letters in upper case (UpperCaseTransformer).
 */
public class Small2bigUtils extends UpperCaseTransformer {
}
