/*
 * Takes both IInputData methods from ClientDataDao, since it declares no members and is not
 * abstract.
 */
package com.quaviza.uhf.uhfAndroid.input.config;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

public class InputData extends ClientDataDao implements IInputData{
}
