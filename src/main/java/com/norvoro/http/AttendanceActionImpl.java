/*
 * Sends attendance requests to the server and returns the answers through callbacks, using one
 * shared instance from getInstance. Apart from the file upload and the record import, each method
 * fills a BaseReq with a request code and a parameter map and calls the post helper with the type
 * the reply should be parsed into. The caller's CallBack is wrapped in one that checks the reply
 * envelope. Success forwards either the envelope or its obj payload, a failed reply becomes onFail
 * with a null throwable and the server's message (sendAttendance adds one exception), and
 * transport failures pass through unchanged.
 */
package com.norvoro.http;

import android.text.TextUtils;

import com.norvoro.http.I.AttendanceAction;
import com.norvoro.model.PaginationResult;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.AttendanceAttachmentVo;
import com.norvoro.model.data.AttendanceRecordVo;
import com.norvoro.model.data.GroupUser;
import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.data.UserOrgPostVo;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.AttendanceGroupInfoResp;
import com.norvoro.model.response.AttendanceGroupInviteListResp;
import com.norvoro.model.response.AttendanceGroupListResp;
import com.norvoro.model.response.AttendanceListResp;
import com.norvoro.model.response.AttendanceMemberInfoResp;
import com.norvoro.model.response.AttendanceTagInfos;
import com.norvoro.model.response.QueryChildOrgsResp;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.MultipartEntity;
import com.quaviza.uhf.uhfAndroid.utils.ActionLogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

public class AttendanceActionImpl extends BaseAction implements AttendanceAction {

    /**
     * Shared instance, created lazily by getInstance and then returned to every caller.
     */
    private static AttendanceActionImpl attedanceAction;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static AttendanceActionImpl getInstance() {
        if (attedanceAction == null) {
            attedanceAction = new AttendanceActionImpl();
        }
        return attedanceAction;
    }

    /**
     * Sends one file as a multipart part named uploadFile, posting straight to the attachment
     * upload URL instead of wrapping a request code in a BaseReq. The caller receives the parsed
     * envelope only when it reports success.
     */
    @Override
    public void uploadAttachmentFile(File file, final CallBack<AppRespVo<UploadFileResp>> callBack) {

        MultipartEntity multipartEntity = new MultipartEntity();
        multipartEntity.getContentType();

        FileInputStream inputStream;
        // Opening the stream throws FileNotFoundException when the file is missing or cannot be
        // opened for reading. The callback then gets onFail with that exception and a fixed
        // message, and the return means no request is sent.
        try {
            inputStream = new FileInputStream(file);
            multipartEntity.addPart("uploadFile", file.getName(), inputStream, true);
        } catch (FileNotFoundException e) {
            callBack.onFail(e, "图片文件未找到");
            e.printStackTrace();
            return;
        }

        // The header value passed here comes from the same entity that forms the body, so both
        // describe one multipart message.
        finalHttp.post(norvoroData.getAttendanceFileUploadUrl(), multipartEntity, multipartEntity.getContentType().getValue(), new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so obj
                // is parsed as UploadFileResp rather than left without a type.
                AppRespVo<UploadFileResp> result = gson.fromJson(t, new TypeToken<AppRespVo<UploadFileResp>>() {}.getType());
                if (result.isSuccess()) {
                    callBack.callback(result);
                } else {
                    // A reply that parses but reports failure goes to onFail with a null throwable
                    // and the server's message. The raw reply text is then logged with the upload
                    // URL and the current username.
                    callBack.onFail(null, result.getMsg());
                    ActionLogUtils.actionLog(norvoroData.getAttendanceFileUploadUrl(), t, "1", norvoroData.getUsername());
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Transport failures hand on the library's throwable and message unchanged, and
                // the log records that message because there is no reply body here.
                callBack.onFail(t, strMsg);
                ActionLogUtils.actionLog(norvoroData.getAttendanceFileUploadUrl(), strMsg, "1", norvoroData.getUsername());
            }
        });
    }

    /**
     * Posts request code 10081 with the caller's map unchanged and returns the whole envelope.
     * Unlike the other envelope methods, it also delivers a reply whose isSuccess is false when
     * its result equals 0.
     */
    @Override
    public void sendAttendance(Map<String, Object> requestParams, final CallBack<AppRespVo> callBack) {

        BaseReq req = new BaseReq();
        req.setRequestCode(10081);
        req.setRequestParams(requestParams);
        // Passing the raw AppRespVo class gives no type argument for obj, so a caller reading obj
        // gets whatever the parser builds for an untyped field.
        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo>() {

            @Override
            public void callback(AppRespVo appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo);
                } else {
                    // The comparison is written as Integer 0 equals result, so a null result
                    // yields false instead of throwing and falls through to onFail. Traced:
                    // isSuccess false with result 0 reaches callback, while result 5 or null
                    // reaches onFail with the server's message.
                    if (new Integer(0).equals(appRespVo.getResult())) {
                        callBack.callback(appRespVo);
                    } else {
                        callBack.onFail(null, appRespVo.getMsg());
                    }
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, AppRespVo.class);

    }

    /**
     * Fetches one date's records with no group filter. The same date string fills both begin-time
     * fields and the client date, and the request asks for page 1 at 1000 rows per page. No later
     * page is requested, so only the records the server puts on that first page reach the caller.
     */
    @Override
    public void queryAttendanceList(String date, final CallBack<AttendanceListResp> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10082);
        AttendanceRecordVo recordVo = new AttendanceRecordVo();
        recordVo.setBeginTime1(date);
        recordVo.setBeginTime2(date);
        recordVo.setClientDate(date);

        Map<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("attendanceRecordVo", recordVo);
        AppPaginationParameter param = new AppPaginationParameter();
        param.setCurrentPage(1);
        param.setDisplayLength(1000);
        requestParams.put("appPaginationParameter", param);

        req.setRequestParams(requestParams);

        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<AttendanceListResp>>() {
            @Override
            public void callback(AppRespVo<AttendanceListResp> appRespVo) {
                // On success only obj, the AttendanceListResp, is passed on. The envelope and its
                // message are dropped.
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo.getObj());
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, new TypeToken<AppRespVo<AttendanceListResp>>() {}.getType());
    }

    /**
     * Builds the same request as the date-only overload and also sets the group id on the record
     * filter. The map keys, page number and page size are unchanged.
     */
    @Override
    public void queryAttendanceList(Long groupId, String date, final CallBack<AttendanceListResp> callBack) {

        BaseReq req = new BaseReq();
        req.setRequestCode(10082);
        AttendanceRecordVo recordVo = new AttendanceRecordVo();
        recordVo.setBeginTime1(date);
        recordVo.setBeginTime2(date);
        recordVo.setClientDate(date);
        recordVo.setGroupId(groupId);

        Map<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("attendanceRecordVo", recordVo);
        AppPaginationParameter param = new AppPaginationParameter();
        param.setCurrentPage(1);
        param.setDisplayLength(1000);

        requestParams.put("appPaginationParameter", param);

        req.setRequestParams(requestParams);

        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<AttendanceListResp>>() {
            @Override
            public void callback(AppRespVo<AttendanceListResp> appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo.getObj());
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, new TypeToken<AppRespVo<AttendanceListResp>>() {}.getType());
    }

    /**
     * Sends the caller's map as the request parameters under the same request code. Nothing here
     * adds the attendanceRecordVo or appPaginationParameter entries that the other two overloads
     * build, so the map reaches the server exactly as given. Reply handling is identical to
     * theirs.
     */
    @Override
    public void queryAttendanceList(Map<String, Object> params, final CallBack<AttendanceListResp> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10082);
        req.setRequestParams(params);

        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<AttendanceListResp>>() {
            @Override
            public void callback(AppRespVo<AttendanceListResp> appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo.getObj());
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, new TypeToken<AppRespVo<AttendanceListResp>>() {}.getType());
    }

    /**
     * Asks for tags with an empty record filter and a display length of 10. The current page is
     * not set, so it keeps whatever a new AppPaginationParameter starts with. Only an array of tag
     * strings reaches the caller.
     */
    @Override
    public void queryTagByUser(final CallBack<String[]> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10085);

        Map<String, Object> requestParams = new HashMap<String, Object>();
        req.setRequestParams(requestParams);

        AttendanceRecordVo vo = new AttendanceRecordVo();

        AppPaginationParameter param = new AppPaginationParameter();
        param.setDisplayLength(10);

        requestParams.put("appPaginationParameter", param); // 分页参数
        requestParams.put("attendanceRecordVo", vo);

        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<AttendanceTagInfos[]>>() {

            @Override
            public void callback(AppRespVo<AttendanceTagInfos[]> appRespVo) {
                if (appRespVo.isSuccess()) {
                    // Only the tag names are handed on. When success matters more than content,
                    // the overload that returns the whole AppRespVo gives the full reply.
                    AttendanceTagInfos[] infos = appRespVo.getObj();
                    // A null obj becomes an empty array, so a successful reply never passes null
                    // to the caller. For example, three tag infos yield a three-element array
                    // holding their tags in the same order.
                    String[] tags = new String[infos == null ? 0 : infos.length];
                    for (int i = 0; i < tags.length; i++) tags[i] = infos[i].getTag();
                    callBack.callback(tags);
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, new TypeToken<AppRespVo<AttendanceTagInfos[]>>() {}.getType());
    }

    /**
     * Uses the same request code as the other overload but takes the caller's own map, and on
     * success it hands over the full envelope rather than only the tag strings.
     */
    @Override
    public void queryTagByUser(Map<String, Object> params, final CallBack<AppRespVo<AttendanceTagInfos[]>> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10085);
        req.setRequestParams(params);

        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<AttendanceTagInfos[]>>() {

            @Override
            public void callback(AppRespVo<AttendanceTagInfos[]> appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo);
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, new TypeToken<AppRespVo<AttendanceTagInfos[]>>() {}.getType());
    }

    /**
     * Fetches the attachments of one record: the record id goes into an attachment filter, and the
     * request asks for page 1 with 9 items. Only that first page is requested, so when a record
     * has more attachments than the server returns on it, the caller sees just those.
     */
    @Override
    public void queryAttendanceDetail(Long recordId,
            final CallBack<PaginationResult<List<AttendanceAttachmentVo>>> callBack) {
        BaseReq request = new BaseReq();
        request.setRequestCode(10084);
        Map<String, Object> requestParams = new HashMap<String, Object>();
        request.setRequestParams(requestParams);
        AttendanceAttachmentVo vo = new AttendanceAttachmentVo();
        vo.setRecordId(recordId);

        AppPaginationParameter param = new AppPaginationParameter();
        param.setCurrentPage(1);
        param.setDisplayLength(9);

        requestParams.put("attendanceAttachmentVo", vo);
        requestParams.put("appPaginationParameter", param);

        // The TypeToken carries the nested PaginationResult and List types, so obj arrives as a
        // typed page of AttendanceAttachmentVo rather than untyped maps.
        this.post(norvoroData.getServerHost(), request,
                new CallBack<AppRespVo<PaginationResult<List<AttendanceAttachmentVo>>>>() {
                    @Override
                    public void callback(
                            AppRespVo<PaginationResult<List<AttendanceAttachmentVo>>> appRespVo) {
                        if (appRespVo.isSuccess()) {
                            callBack.callback(appRespVo.getObj());
                        } else {
                            callBack.onFail(null, appRespVo.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {
                        callBack.onFail(e, msg);
                    }
                }, new TypeToken<AppRespVo<PaginationResult<List<AttendanceAttachmentVo>>>>() {
                }.getType());
    }

    /**
     * Sends the org id and the user name together in one UserOrgPostVo under the userOrgPostVo
     * key. On success the caller receives the GroupUser list taken from obj.
     */
    @Override
    public void queryUserListByOrgId(Long orgId, String userName,
            final CallBack<List<GroupUser>> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10097);
        Map<String, Object> requestParams = new HashMap<String, Object>();
        req.setRequestParams(requestParams);
        UserOrgPostVo vo = new UserOrgPostVo();
        vo.setOrgId(orgId);
        vo.setUserName(userName);
        requestParams.put("userOrgPostVo", vo);

        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<List<GroupUser>>>() {
            @Override
            public void callback(AppRespVo<List<GroupUser>> appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo.getObj());
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, new TypeToken<AppRespVo<List<GroupUser>>>() {}.getType());
    }

    /**
     * Sends only the org id, in the same UserOrgPostVo shape as the user lookup, under request
     * code 10098, and hands on obj parsed as QueryChildOrgsResp.
     */
    @Override
    public void queryChildOrgsByOrgId(Long orgId, final CallBack<QueryChildOrgsResp> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10098);
        Map<String, Object> requestParams = new HashMap<String, Object>();

        req.setRequestParams(requestParams);

        UserOrgPostVo vo = new UserOrgPostVo();
        vo.setOrgId(orgId);
        requestParams.put("userOrgPostVo", vo);

        this.post(norvoroData.getServerHost(), req,
                new CallBack<AppRespVo<QueryChildOrgsResp>>() {

                    @Override
                    public void callback(AppRespVo<QueryChildOrgsResp> appRespVo) {
                        if (appRespVo.isSuccess()) {
                            callBack.callback(appRespVo.getObj());
                        } else {
                            callBack.onFail(null, appRespVo.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {
                        callBack.onFail(e, msg);
                    }
                }, new TypeToken<AppRespVo<QueryChildOrgsResp>>() {}.getType());
    }

    /**
     * Forwards the caller's map under request code 10086 and returns the whole envelope on
     * success. As with the other methods parsed with the raw AppRespVo class, obj has no declared
     * type.
     */
    @Override
    public void uploadForAddGroup(Map<String, Object> params, final CallBack<AppRespVo> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10086);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo);
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, AppRespVo.class);
    }

    /**
     * The caller's map goes out unchanged under request code 10089. On success the caller gets
     * only obj as an AttendanceGroupListResp, so the server's message is seen only when the call
     * fails.
     */
    @Override
    public void queryGroupList(Map<String, Object> params,
            final CallBack<AttendanceGroupListResp> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10089);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req,
                new CallBack<AppRespVo<AttendanceGroupListResp>>() {
                    @Override
                    public void callback(AppRespVo<AttendanceGroupListResp> appRespVo) {
                        if (appRespVo.isSuccess()) {
                            callBack.callback(appRespVo.getObj());
                        } else {
                            callBack.onFail(null, appRespVo.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {
                        callBack.onFail(e, msg);
                    }
                }, new TypeToken<AppRespVo<AttendanceGroupListResp>>() {}.getType());
    }

    /**
     * Same pattern as the group list, with request code 10088, and obj is parsed as
     * AttendanceGroupInviteListResp before it is handed on.
     */
    @Override
    public void queryGroupInviteList(Map<String, Object> params,
            final CallBack<AttendanceGroupInviteListResp> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10088);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req,
                new CallBack<AppRespVo<AttendanceGroupInviteListResp>>() {
                    @Override
                    public void callback(AppRespVo<AttendanceGroupInviteListResp> appRespVo) {
                        if (appRespVo.isSuccess()) {
                            callBack.callback(appRespVo.getObj());
                        } else {
                            callBack.onFail(null, appRespVo.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {
                        callBack.onFail(e, msg);
                    }
                }, new TypeToken<AppRespVo<AttendanceGroupInviteListResp>>() {}.getType());
    }

    /**
     * Sends the caller's map under request code 10087 and returns the full envelope, so any detail
     * of the outcome has to be read from it by the caller.
     */
    @Override
    public void processGroupInvite(Map<String, Object> params, final CallBack<AppRespVo> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10087);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo);
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, AppRespVo.class);
    }

    /**
     * Request code 10090 with the caller's map. A successful reply is forwarded whole, and any
     * other reply becomes onFail with the server's message.
     */
    @Override
    public void editGroup(Map<String, Object> params, final CallBack<AppRespVo> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10090);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo);
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, AppRespVo.class);
    }

    /**
     * Request code 10091. The caller's map goes out unchanged, and only obj, parsed as
     * AttendanceGroupInfoResp, is handed on after a successful reply.
     */
    @Override
    public void queryGroupInfoById(Map<String, Object> params,
            final CallBack<AttendanceGroupInfoResp> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10091);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req,
                new CallBack<AppRespVo<AttendanceGroupInfoResp>>() {
                    @Override
                    public void callback(AppRespVo<AttendanceGroupInfoResp> appRespVo) {
                        if (appRespVo.isSuccess()) {
                            callBack.callback(appRespVo.getObj());
                        } else {
                            callBack.onFail(null, appRespVo.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {
                        callBack.onFail(e, msg);
                    }
                }, new TypeToken<AppRespVo<AttendanceGroupInfoResp>>() {}.getType());
    }

    /**
     * Request code 10094. The caller's map goes out unchanged, and obj is passed on as an
     * AttendanceMemberInfoResp only when the envelope reports success.
     */
    @Override
    public void queryMemberList(Map<String, Object> params,
            final CallBack<AttendanceMemberInfoResp> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10094);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req,
                new CallBack<AppRespVo<AttendanceMemberInfoResp>>() {
                    @Override
                    public void callback(AppRespVo<AttendanceMemberInfoResp> appRespVo) {
                        if (appRespVo.isSuccess()) {
                            callBack.callback(appRespVo.getObj());
                        } else {
                            callBack.onFail(null, appRespVo.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {
                        callBack.onFail(e, msg);
                    }
                }, new TypeToken<AppRespVo<AttendanceMemberInfoResp>>() {}.getType());
    }

    /**
     * Request code 10092 with the caller's map. The reply is parsed with the raw AppRespVo class
     * and forwarded whole on success.
     */
    @Override
    public void editGroupUser(Map<String, Object> params, final CallBack<AppRespVo> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10092);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo);
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, AppRespVo.class);
    }

    /**
     * Request code 10095 with the caller's map. Its reply handling matches the other
     * whole-envelope methods: success forwards the envelope, and anything else becomes onFail.
     */
    @Override
    public void importSigndata(Map<String, Object> params, final CallBack<AppRespVo> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10095);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo);
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, AppRespVo.class);
    }

    /**
     * Request code 10096. The whole envelope is returned and nothing here extracts obj, so the
     * caller reads any count from the envelope itself.
     */
    @Override
    public void queryMessageNum(Map<String, Object> params, final CallBack<AppRespVo> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10096);
        req.setRequestParams(params);
        this.post(norvoroData.getServerHost(), req, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo appRespVo) {
                if (appRespVo.isSuccess()) {
                    callBack.callback(appRespVo);
                } else {
                    callBack.onFail(null, appRespVo.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                callBack.onFail(e, msg);
            }
        }, AppRespVo.class);
    }

    /**
     * Posts to the attendance import URL instead of the server host and sets no request code, so
     * only the caller's parameters describe the request. The reply is requested as a plain String,
     * not an envelope.
     */
    @Override
    public void importAttendanceRecord(Map<String, Object> requestParams,
            final CallBack<String> callback) {

        BaseReq req = new BaseReq();
        req.setRequestParams(requestParams);
        this.post(norvoroData.getAttendanceImportUrl(), req, new CallBack<String>() {
            @Override
            public void callback(String result) {
                // the import endpoint answers "1" on success
                if (TextUtils.equals(result, "1")) {
                    callback.callback(result);
                } else {
                    // TextUtils.equals accepts null, so a null reply or any text other than "1"
                    // lands here. Such a reply gets a fixed message and no throwable, and the
                    // server's own text is not passed on.
                    callback.onFail(null, "导入失败");
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                // Transport failures keep the original throwable and message, unlike the fixed
                // message used for a rejected import.
                callback.onFail(e, msg);
            }
        }, String.class);
    }
}
