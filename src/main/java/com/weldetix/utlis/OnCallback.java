package com.weldetix.utlis;

/*****************************************************************************
 * Interface of callback(return data by async)
 * *************************************************************************/

public abstract class OnCallback<T> {

    /**
     * @param data    返回的参数
     * @param message 附带消息
     */
    public abstract void callback(T data, String message);

    /**
     * 加载失败时可调用此方法
     */
    public void onFail(Throwable t, String message) {

    }
}
