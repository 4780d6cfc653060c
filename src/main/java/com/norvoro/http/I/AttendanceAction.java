/*
 * Declares the attendance operations as asynchronous calls. Each method returns void and delivers
 * its outcome through a CallBack typed with the expected result. Most inputs are untyped
 * Map<String,Object> parameter bags, so the keys each call needs are set by the implementation,
 * not by this interface.
 */
package com.norvoro.http.I;

import com.norvoro.model.PaginationResult;
import com.norvoro.model.data.AttendanceAttachmentVo;
import com.norvoro.model.data.GroupUser;
import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.AttendanceGroupInfoResp;
import com.norvoro.model.response.AttendanceGroupInviteListResp;
import com.norvoro.model.response.AttendanceGroupListResp;
import com.norvoro.model.response.AttendanceListResp;
import com.norvoro.model.response.AttendanceMemberInfoResp;
import com.norvoro.model.response.AttendanceTagInfos;
import com.norvoro.model.response.QueryChildOrgsResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface AttendanceAction {

    /**
     * Three overloads produce the same list result from different inputs: a parameter map, a page
     * URL string, or an id plus a date string.
     */
    void queryAttendanceList(Map<String,Object> map, CallBack<AttendanceListResp> callBack);

    void queryAttendanceList(String pageUrl, CallBack<AttendanceListResp> callBack);

    void queryAttendanceList(Long id, String date, CallBack<AttendanceListResp> callBack);

    /**
     * Unlike the list queries, the result is a PaginationResult wrapping a List of attachment
     * records rather than a dedicated response class.
     */
    void queryAttendanceDetail(Long groupId, CallBack<PaginationResult<List<AttendanceAttachmentVo>>> callBack);

    void queryGroupList(Map<String,Object> map, CallBack<AttendanceGroupListResp> callBack);

    void queryGroupInfoById(Map<String,Object> map, CallBack<AttendanceGroupInfoResp>callBack);

    void queryMemberList(Map<String, Object> map, CallBack<AttendanceMemberInfoResp> callBack);

    void queryMessageNum(Map<String, Object> map, CallBack<AppRespVo> callBack);

    void editGroupUser(Map<String, Object> map, CallBack<AppRespVo> callBack);

    void processGroupInvite(Map<String, Object> map, CallBack<AppRespVo> callBack);

    void editGroup(Map<String,Object>map, CallBack<AppRespVo> callBack);

    void queryGroupInviteList(Map<String,Object>map, CallBack<AttendanceGroupInviteListResp> callBack);

    /**
     * Takes a File directly instead of a map, and the callback receives the whole AppRespVo
     * envelope with its UploadFileResp payload.
     */
    void uploadAttachmentFile(File file, CallBack<AppRespVo<UploadFileResp>> callBack);

    void uploadForAddGroup(Map<String, Object> map, CallBack<AppRespVo> callBack);

    void importAttendanceRecord(Map<String, Object> map, CallBack<String> callBack);

    void importSigndata(Map<String, Object> map, CallBack<AppRespVo> callBack);

    /**
     * The two overloads return tags in different shapes: with no arguments a plain String array,
     * with a map an AppRespVo envelope holding an AttendanceTagInfos array.
     */
    void queryTagByUser(CallBack<String[]> callBack);

    void queryTagByUser(Map<String, Object> map, CallBack<AppRespVo<AttendanceTagInfos[]>> callBack);

    void queryChildOrgsByOrgId(Long orgId, CallBack<QueryChildOrgsResp> callBack);

    /**
     * Takes both a Long orgId and a String organId, and the result is a plain List of GroupUser
     * with no envelope.
     */
    void queryUserListByOrgId(Long orgId, String organId, CallBack<List<GroupUser>> callBack);

    void sendAttendance(Map<String, Object> map, CallBack<AppRespVo> callBack);

}
