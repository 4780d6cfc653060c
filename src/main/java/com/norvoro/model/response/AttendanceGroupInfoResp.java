package com.norvoro.model.response;

import com.norvoro.model.data.AttendanceGroupConfigurationVo;

import java.util.List;

/**
 * 10091: the check-in places and wifis of one group.
 */
public class AttendanceGroupInfoResp {

    private List<AttendanceGroupConfigurationVo> configVoList;

    public List<AttendanceGroupConfigurationVo> getConfigVoList() {
        return configVoList;
    }
}
