package com.norvoro.model.response;

import java.util.Map;

/**
 * Reply of every CLM request code, carried (escaped) in BaseResp.result:
 * {"result":1,"msg":"...","obj":{...},"map":{...}}. result 1 is success; -1001 means the login
 * is no longer valid and 2 (code login) that the account still has to be bound, with the phone
 * and user_uuid of the account centre user in map.
 */
public class AppRespVo<T> {

    private Integer result;
    private String msg;
    private T obj;
    private Map<String, Object> map;

    public boolean isSuccess() {
        return Integer.valueOf(1).equals(result);
    }

    public Integer getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
