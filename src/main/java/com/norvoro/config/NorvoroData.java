package com.norvoro.config;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

/**
 * Declares no members, so ClientDataDao must already supply every INorvoroData method.
 */
public class NorvoroData extends ClientDataDao implements INorvoroData{
}
