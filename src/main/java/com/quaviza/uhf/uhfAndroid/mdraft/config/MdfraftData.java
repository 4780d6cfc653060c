/*
 * Satisfies IMdraftData through ClientDataDao and declares no members of its own.
 */
package com.quaviza.uhf.uhfAndroid.mdraft.config;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

public class MdfraftData extends ClientDataDao implements IMdraftData {

}
