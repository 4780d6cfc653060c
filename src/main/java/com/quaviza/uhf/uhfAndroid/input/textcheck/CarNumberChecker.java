package com.quaviza.uhf.uhfAndroid.input.textcheck;

import com.norvoro.view.givecar.GiveCarDraftSaveConfig;

/**
 * Licence plate check: the plate rule of GiveCarDraftSaveConfig.CarNoChecker.
 */
public class CarNumberChecker extends GiveCarDraftSaveConfig.CarNoChecker {
}
